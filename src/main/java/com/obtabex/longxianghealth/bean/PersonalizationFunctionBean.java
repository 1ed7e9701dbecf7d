/*
 * Carries five on/off switches for the signing workflow: signing itself, a supplementary
 * questionnaire attachment, showing first-visit status only for signed residents, texting family
 * members after a successful signing, and cross-organization signing with the resident's signing
 * organization shown. All five are primitive booleans, so any switch that was never set reads as
 * false and its feature counts as off. The class is Serializable and has plain getter and setter
 * pairs with no logic.
 */
package com.obtabex.longxianghealth.bean;

import java.io.Serializable;

/**
 * Describe: 个性化功能
 */
@SuppressWarnings({"unused", "AliControlFlowStatementWithoutBraces"})
public class PersonalizationFunctionBean implements Serializable {
    //【签约】签约(右上角按钮名字更改为“签”)
    private boolean canSign;
    //【签约】《补充问卷》附件
    private boolean canSignAttachments;
    // 【签约】已签约的居民才能查看“首诊与否”
    private boolean canSignFirstCheck;
    // 【签约】签约成功后短信通知家庭成员
    private boolean canSignSendSMS;
    // 【签约】签约流程中允许跨机构签约，并且居民信息中显示居民的签约机构
    private boolean canSignCrossOrg;

    public boolean isCanSign() {
        return canSign;
    }

    public void setCanSign(boolean canSign) {
        this.canSign = canSign;
    }

    public boolean isCanSignAttachments() {
        return canSignAttachments;
    }

    public void setCanSignAttachments(boolean canSignAttachments) {
        this.canSignAttachments = canSignAttachments;
    }

    public boolean isCanSignFirstCheck() {
        return canSignFirstCheck;
    }

    public void setCanSignFirstCheck(boolean canSignFirstCheck) {
        this.canSignFirstCheck = canSignFirstCheck;
    }

    public boolean isCanSignSendSMS() {
        return canSignSendSMS;
    }

    public void setCanSignSendSMS(boolean canSignSendSMS) {
        this.canSignSendSMS = canSignSendSMS;
    }

    public boolean isCanSignCrossOrg() {
        return canSignCrossOrg;
    }

    public void setCanSignCrossOrg(boolean canSignCrossOrg) {
        this.canSignCrossOrg = canSignCrossOrg;
    }
}
