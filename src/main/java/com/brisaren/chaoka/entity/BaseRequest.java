/*
 * Base for request bodies: entranceID starts as "41" and chanType starts as null.
 */
package com.brisaren.chaoka.entity;

public class BaseRequest {
    protected String entranceID ="41";
    protected String chanType;
}
