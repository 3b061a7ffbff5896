/*
 * Carries a flat set of settings that fastjson fills from JSON, one public field per JSONField
 * key. Most of the fields are ints or booleans, so keys absent from the input leave Java defaults
 * of 0 or false, and the string and object fields stay null. The nested examGroupInfo brings in a
 * whole ExamGroupDto, with its exams and answers, in the same parse. The four int constants name
 * values that gameType may hold.
 */
package com.syvetor.answer.bean;

import androidx.annotation.Keep;

import com.alibaba.fastjson.annotation.JSONField;

import unnamed.StringDecoder;

@Keep
public class VideoInitBean {
    /**
     * The constants run from 0 to 3 and match gameType only by value: nothing here checks that
     * gameType is one of them, so any int from the JSON is kept as is.
     */
    public static final int GAME_TYPE_EXCITATION = 0;

    public static final int GAME_TYPE_TREASURE_BOX = 1;

    public static final int GAME_TYPE_EXCITATION_TREASURE_BOX = 2;

    public static final int GAME_TYPE_CHALLENGE = 3;

    @JSONField(name = "active")
    public boolean active;

    @JSONField(name = "height")
    public int height;

    @JSONField(name = "correctTotal")
    public int correctTotal;

    @JSONField(name = "answerExamTotal")
    public int answerExamTotal;

    @JSONField(name = "adVideoStart")
    public int adVideoStart;

    @JSONField(name = "adVideoInterval")
    public int adVideoInterval;

    @JSONField(name = "adIconUrl")
    public String adIconUrl;

    @JSONField(name = "adBoxIconUrl")
    public String adBoxIconUrl;

    @JSONField(name = "answerBottom")
    public int answerBottom;

    @JSONField(name = "answerAdInterval")
    public int answerAdInterval;

    /**
     * A long rather than an int, unlike the other counts and intervals here.
     */
    @JSONField(name = "answerTimeoutSec")
    public long answerTimeoutSec;

    @JSONField(name = "challengeExamTotal")
    public int challengeExamTotal;

    /**
     * Parsed recursively into an ExamGroupDto, so its exams and answers arrive in the same call;
     * it is null when the key is missing.
     */
    @JSONField(name = "examGroupInfo")
    public ExamGroupDto examGroupInfo;

    /**
     * Compare it with the GAME_TYPE constants above; a missing key gives 0, the same value as
     * GAME_TYPE_EXCITATION.
     */
    @JSONField(name = "gameType")
    public int gameType;

    @JSONField(name = "adVideoIntervalTime")
    public int adVideoIntervalTime;

    @JSONField(name = "adBoxStart")
    public int adBoxStart;

    @JSONField(name = "adBoxInterval")
    public int adBoxInterval;

    @JSONField(name = "canSkipReward")
    public boolean canSkipReward;

    @JSONField(name = "withdrawGuide")
    public int withdrawGuide;

    @JSONField(name = "questionViewTip")
    public String questionViewTip;

    /**
     * Concatenation prints null for absent strings and delegates to ExamGroupDto.toString for
     * examGroupInfo, so the output nests the exam group's text.
     */
    @Override
    public String toString() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + active +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + height +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + correctTotal +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + answerExamTotal +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + adVideoStart +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + adVideoInterval +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + adIconUrl + '\'' +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + adBoxIconUrl + '\'' +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + answerBottom +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + answerAdInterval +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + answerTimeoutSec +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + challengeExamTotal +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + examGroupInfo +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + gameType +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + adVideoIntervalTime +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + adBoxStart +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + adBoxInterval +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + canSkipReward +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + withdrawGuide +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + questionViewTip + '\'' +
                '}';
    }
}
