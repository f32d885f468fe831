/*
 * Collects one feedback submission through setters. Fields left unset stay null, and whatever
 * BaseRequest declares comes along too.
 */
package com.brisaren.chaoka.entity;

public class FeedBackRequest extends BaseRequest{

    private String channelSource;
    private String fileType;
    private String imagePath;
    private String problems;
    private String mail;
    private String type;

    /**
     * Plain setters with no checks: empty or null values are kept exactly as given.
     */
    public void setChannelSource(String channelSource) {
        this.channelSource = channelSource;
    }

    public void setFileType(String fileType) {
        this.fileType = fileType;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public void setProblems(String problems) {
        this.problems = problems;
    }

    public void setMail(String mail) {
        this.mail = mail;
    }

    public void setType(String type) {
        this.type = type;
    }
}
