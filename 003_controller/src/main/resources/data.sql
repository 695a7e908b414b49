INSERT IGNORE INTO park (park_name, park_code, status) VALUES ('测试车场', '420100_149025421954370', '1');
