/*
 * Holds a group of exams that fastjson fills from JSON, where each JSONField name binds one JSON
 * key to the public field below it. A group carries a list of Exam entries and a string-to-string
 * map, and each Exam carries its own list of Answer entries. The toString methods nest: the
 * group's text prints each Exam through List.toString, which in turn prints each Answer.
 */
package com.syvetor.answer.bean;

import androidx.annotation.Keep;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;
import java.util.Map;

import unnamed.StringDecoder;

/**
 * Keep stops shrinking from removing or renaming the fields that fastjson fills by reflection.
 */
@Keep
public class ExamGroupDto {
    @JSONField(name = "exams")
    public List<Exam> exams;
    @JSONField(name = "commonUrls")
    public Map<String, String> commonUrls;

    @Override
    public String toString() {
        // Concatenation turns a null list or map into the text null, so this does not throw when a
        // key was absent from the JSON.
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + commonUrls +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + exams +
                '}';
    }

    /**
     * Static, so fastjson can build it with no enclosing ExamGroupDto instance.
     */
    public static class Exam {
        @JSONField(name = "examId")
        public int examId;
        @JSONField(name = "question")
        public String question;
        @JSONField(name = "playUrl")
        public String playUrl;
        @JSONField(name = "coverUrl")
        public String coverUrl;
        @JSONField(name = "answerVos")
        public List<Answer> answerVos;

        @Override
        public String toString() {
            // Concatenating answerVos calls List.toString, which calls each Answer's toString.
            return StringDecoder.decode(new byte[]{}, new byte[]{}) + answerVos +
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + coverUrl + '\'' +
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + examId +
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + playUrl + '\'' +
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + question + '\'' +
                    '}';
        }
    }

    public static class Answer {
        @JSONField(name = "answerName")
        public String answerName;
        /**
         * A primitive boolean, so a missing key leaves it false.
         */
        @JSONField(name = "correct")
        public boolean correct;

        @Override
        public String toString() {
            return StringDecoder.decode(new byte[]{}, new byte[]{}) + answerName + '\'' +
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + correct +
                    '}';
        }
    }
}
