/*
 * Mutable holder for four string settings: appliance, version manager, channel manager and check
 * type. None of them is checked for null or empty values when set.
 */
package com.pellavio.shengliqi.bean;

public class SwitchBean {

    private String appAppliance;
    private String versionManager;
    private String channelManager;
    private String checkType;

    /**
     * The four-argument form sets every field, so no getter returns null unless null was passed
     * in.
     */
    public SwitchBean(String appAppliance, String versionManager, String channelManager, String checkType) {
        this.appAppliance = appAppliance;
        this.versionManager = versionManager;
        this.channelManager = channelManager;
        this.checkType = checkType;
    }

    /**
     * The three-argument form skips checkType and leaves it null until setCheckType is called, so
     * readers of getCheckType must handle null.
     */
    public SwitchBean(String appAppliance, String versionManager, String channelManager) {
        this.appAppliance = appAppliance;
        this.versionManager = versionManager;
        this.channelManager = channelManager;
    }

    public String getAppAppliance() {
        return appAppliance;
    }

    public void setAppAppliance(String appAppliance) {
        this.appAppliance = appAppliance;
    }

    public String getVersionManager() {
        return versionManager;
    }

    public void setVersionManager(String versionManager) {
        this.versionManager = versionManager;
    }

    public String getChannelManager() {
        return channelManager;
    }

    public void setChannelManager(String channelManager) {
        this.channelManager = channelManager;
    }

    public String getCheckType() {
        return checkType;
    }

    public void setCheckType(String checkType) {
        this.checkType = checkType;
    }
}
