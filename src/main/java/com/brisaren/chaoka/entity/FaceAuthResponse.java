package com.brisaren.chaoka.entity;

/**
 * Shared by faceAuth, where data is the face page URL, and getFaceAuthStatus, where data is the
 * status "1", "2" or "3".
 */
public class FaceAuthResponse extends BaseResponse{

    private String data;

    public String getData() {
        return data;
    }
}
