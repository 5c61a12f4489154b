package com.midaza.shortvideo.greathit;

import java.io.Serializable;

/** A song to practise or guess, filled from JSON. */
public class VideoBean implements Serializable {

    private int id;
    private String title;
    /** the lyrics */
    private String songValue;
    private String sourceUrl;
    /** the options to guess from, separated by commas or semicolons */
    private String options;
    /** the text of the right option */
    private String answer;
    /** 0: not answered, 1: first option chosen, 2: second option chosen */
    private int isAnswer;
    private boolean isPlay;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getSongValue() {
        return songValue;
    }

    public String getSourceUrl() {
        return sourceUrl;
    }

    public String getOptions() {
        return options;
    }

    public String getAnswer() {
        return answer;
    }

    public int isAnswer() {
        return isAnswer;
    }

    public void setAnswer(int isAnswer) {
        this.isAnswer = isAnswer;
    }

    public boolean isPlay() {
        return isPlay;
    }

    public void setPlay(boolean isPlay) {
        this.isPlay = isPlay;
    }
}
