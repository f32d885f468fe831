package com.brisaren.chaoka.entity;

/**
 * Answer of the ID card back query; nothing reads more than code and message.
 */
public class QueryIDCardBackResponse extends BaseResponse{
}
