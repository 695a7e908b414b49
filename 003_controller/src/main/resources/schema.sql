CREATE TABLE IF NOT EXISTS park (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    park_name VARCHAR(128),
    park_code VARCHAR(64) NOT NULL UNIQUE,
    `key` VARCHAR(64),
    lat VARCHAR(32),
    lng VARCHAR(32),
    total_park INT,
    address VARCHAR(255),
    city_area_id INT NOT NULL DEFAULT 0,
    telphone VARCHAR(32),
    city VARCHAR(64),
    total_exit INT NOT NULL DEFAULT 0,
    total_enter INT NOT NULL DEFAULT 0,
    province_name VARCHAR(64),
    district_name VARCHAR(64),
    status VARCHAR(8),
    institution_name VARCHAR(128),
    park_property VARCHAR(32),
    institution_id BIGINT,
    license_type INT
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS order_info (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    order_num VARCHAR(64) NOT NULL,
    park_id BIGINT NOT NULL,
    plate_num VARCHAR(32),
    service_status INT DEFAULT 1,
    enter_time BIGINT,
    exit_time BIGINT,
    total_price DECIMAL(10, 2),
    paid_price DECIMAL(10, 2),
    discount_price DECIMAL(10, 2),
    type INT,
    car_type INT
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS order_enex_record (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    order_num VARCHAR(64) NOT NULL,
    park_id BIGINT NOT NULL,
    plate_num VARCHAR(32),
    record_type INT NOT NULL,
    enter_no VARCHAR(64),
    enter_time BIGINT,
    exit_no VARCHAR(64),
    exit_time BIGINT,
    type INT,
    car_type INT,
    create_time VARCHAR(32)
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS park_device (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    park_id INT NOT NULL,
    device_no VARCHAR(64) NOT NULL,
    channel_id INT
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS park_inoutdevice (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    park_id BIGINT,
    inandout_code VARCHAR(64),
    inandout_name VARCHAR(64),
    inandout_type INT,
    status INT,
    create_time VARCHAR(32),
    adder VARCHAR(64),
    update_time VARCHAR(32),
    update_user VARCHAR(64),
    is_allow_tempcarrun INT,
    is_allow_nocardrun INT,
    is_allow_yellowcarrun INT,
    is_open_vaguetype INT,
    vaguetype INT,
    is_open_qrcodetype INT,
    cache_expires INT
) DEFAULT CHARSET = utf8mb4;
