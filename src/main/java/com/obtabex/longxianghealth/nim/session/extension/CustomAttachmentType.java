/*
 * Integer type codes for custom attachments; H1DeviceAttachment passes 7 and
 * QuestionnaireAttachment passes 10 to the CustomAttachment constructor.
 */
package com.obtabex.longxianghealth.nim.session.extension;

/**
 * 自定义消息类型
 */
public interface CustomAttachmentType {
    int Guess = 1;
    int SnapChat = 2;
    int Sticker = 3;
    int RTS = 4;
    int RedPacket = 5;
    int OpenedRedPacket = 6;
    int H1Device = 7;
    int Questionnaire = 10;
}
