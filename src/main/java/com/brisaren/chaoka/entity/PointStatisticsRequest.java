/*
 * Filled field by field through setters; any field left unset stays null.
 */
package com.brisaren.chaoka.entity;

/**
 * Statistics point sent after login: source, action, type and the device description.
 */
public class PointStatisticsRequest extends BaseRequest{

    /**
     * sysSource, action and type say what happened and where; their values come from the caller.
     */
    private String sysSource;
    private String action;
    private String type;
    /**
     * os, mobileName, sysVersion and model describe the device; all are plain strings with no
     * format check.
     */
    private String os;
    private String mobileName;
    private String sysVersion;
    private String model;

    public void setSysSource(String sysSource) {
        this.sysSource = sysSource;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setOs(String os) {
        this.os = os;
    }

    public void setMobileName(String mobileName) {
        this.mobileName = mobileName;
    }

    public void setSysVersion(String sysVersion) {
        this.sysVersion = sysVersion;
    }

    public void setModel(String model) {
        this.model = model;
    }
}
