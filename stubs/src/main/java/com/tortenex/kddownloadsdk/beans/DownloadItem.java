// Stand-in for the maker's download module item (com.tortenex.kddownloadsdk.beans.DownloadItem, not available): one download, its file and live state; percentage in tenths of a percent (0..1000), mSpeed in KB/s.
package com.tortenex.kddownloadsdk.beans;

/**
 * Plain getters and setters. mSpeed and position are transient, so Gson leaves them out of the
 * saved list and they read 0 after a reload. With no equals or hashCode, lists and maps match an
 * item only as the very same object.
 */
public class DownloadItem {
    private String appid;
    private String gameid;
    private String gamename;
    private String gameintro;
    private String category;
    private String picurl;
    private String pkgname;
    private String downloadUrl;
    private String filePath;
    private String fileName;
    private String fileSize;
    private String pageName;
    private String pageAreaName;
    private int pagePosition;
    private int downloadState;
    private int percentage;
    private transient int mSpeed;
    private transient int position;

    public String getAppid() {
        return appid;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public String getGameid() {
        return gameid;
    }

    public void setGameid(String gameid) {
        this.gameid = gameid;
    }

    public String getGamename() {
        return gamename;
    }

    public void setGamename(String gamename) {
        this.gamename = gamename;
    }

    public String getGameintro() {
        return gameintro;
    }

    public void setGameintro(String gameintro) {
        this.gameintro = gameintro;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getPicurl() {
        return picurl;
    }

    public void setPicurl(String picurl) {
        this.picurl = picurl;
    }

    public String getPkgname() {
        return pkgname;
    }

    public void setPkgname(String pkgname) {
        this.pkgname = pkgname;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFileSize() {
        return fileSize;
    }

    public void setFileSize(String fileSize) {
        this.fileSize = fileSize;
    }

    public String getPageName() {
        return pageName;
    }

    public void setPageName(String pageName) {
        this.pageName = pageName;
    }

    public String getPageAreaName() {
        return pageAreaName;
    }

    public void setPageAreaName(String pageAreaName) {
        this.pageAreaName = pageAreaName;
    }

    public int getPagePosition() {
        return pagePosition;
    }

    public void setPagePosition(int pagePosition) {
        this.pagePosition = pagePosition;
    }

    public int getDownloadState() {
        return downloadState;
    }

    public void setDownloadState(int downloadState) {
        this.downloadState = downloadState;
    }

    public int getPercentage() {
        return percentage;
    }

    public void setPercentage(int percentage) {
        this.percentage = percentage;
    }

    public int getmSpeed() {
        return mSpeed;
    }

    public void setmSpeed(int mSpeed) {
        this.mSpeed = mSpeed;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
