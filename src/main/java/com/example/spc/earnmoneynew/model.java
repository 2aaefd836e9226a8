/*
 * Holds one survey question read from a JSON object: the question text, its options in order, and
 * whether it is the last question. The numbered getters map option n to array index n minus one.
 */
package com.example.spc.earnmoneynew;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * One survey question with its options, read from the survey data file.
 */
public class model {
    private final String question;
    private final String[] options;
    private final boolean is_last;

    public model(JSONObject json) {
        // optString and optBoolean fall back to an empty string and to false when a key is absent.
        question = json.optString("question");
        JSONArray array = json.optJSONArray("options");
        options = new String[array.length()];
        for (int i = 0; i < options.length; i++) {
            options[i] = array.optString(i);
        }
        is_last = json.optBoolean("is_last");
    }

    public String getQuestion() {
        return question;
    }

    /**
     * Gives the number of options, which also bounds which numbered getters can be called.
     */
    public int getNum_off() {
        return options.length;
    }

    public boolean getIs_last() {
        return is_last;
    }

    private String option(int number) {
        // Option 1 is index 0. A question with six options answers getOption6, but getOption7
        // throws ArrayIndexOutOfBoundsException.
        return options[number - 1];
    }

    public String getOption1() { return option(1); }
    public String getOption2() { return option(2); }
    public String getOption3() { return option(3); }
    public String getOption4() { return option(4); }
    public String getOption5() { return option(5); }
    public String getOption6() { return option(6); }
    public String getOption7() { return option(7); }
    public String getOption8() { return option(8); }
    public String getOption9() { return option(9); }
    public String getOption10() { return option(10); }
    public String getOption11() { return option(11); }
    public String getOption12() { return option(12); }
    public String getOption13() { return option(13); }
}
