/*
 * Holds one message as six Strings: id, title, content, sendtime, imgurl and linkurl. Each sits
 * behind a getter that turns null into "", so a view can bind every field without null checks.
 */
package com.obtabex.longxianghealth.bean;

/**
 * Describe: 系统消息详情
 */
@SuppressWarnings({"unused", "AliControlFlowStatementWithoutBraces"})
public class SystemMessageDetailsBean {

    private String id;
    private String title;
    private String content;
    // Kept as text. No time parsing or formatting is done here.
    private String sendtime;
    private String imgurl;
    private String linkurl;

    public String getId() {
        return id == null ? "" : id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title == null ? "" : title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content == null ? "" : content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getSendtime() {
        return sendtime == null ? "" : sendtime;
    }

    public void setSendtime(String sendtime) {
        this.sendtime = sendtime;
    }

    // An empty result means no image was set, so callers that want to skip loading should test for
    // "" rather than null.
    public String getImgurl() {
        return imgurl == null ? "" : imgurl;
    }

    public void setImgurl(String imgurl) {
        this.imgurl = imgurl;
    }

    public String getLinkurl() {
        return linkurl == null ? "" : linkurl;
    }

    public void setLinkurl(String linkurl) {
        this.linkurl = linkurl;
    }
}
