package com.brisaren.chaoka.entity;

/**
 * Answer of the info status query; nothing reads more than code and message.
 */
public class UserInfoStatusResponse extends BaseResponse{
}
