/*
 * Starts the Spring Boot application; MapperScan registers the MyBatis mapper interfaces under the
 * dao package as beans for the services and tests to autowire.
 */
package com.ellerix.accesscenter;

import org.mybatis.spring.annotation.MapperScan;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;

@SpringBootApplication
@MapperScan("com.ellerix.accesscenter.dao")
public class AccessCenterApplication {

    public static void main(String[] args) {
        SpringApplication.run(AccessCenterApplication.class, args);
    }
}
