DELETE FROM order_info;
DELETE FROM order_enex_record;
DELETE FROM park_device;
DELETE FROM park_inoutdevice;
DELETE FROM park WHERE park_code <> '420100_149025421954370';
