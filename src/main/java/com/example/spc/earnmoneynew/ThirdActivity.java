/*
 * Loads every question in assets/survey_questions.json into model objects, then shows them one
 * page at a time inside a frame, each page a QutionRawActivity view built for the current
 * question. The page index starts at zero and is shown numbered from one. change_page works
 * through a static reference to the survey created last, so it can be called only after onCreate
 * has run.
 */
package com.example.spc.earnmoneynew;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.FrameLayout;

import org.json.JSONArray;
import org.json.JSONException;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

/**
 * The survey: shows the questions of assets/survey_questions.json one page at a time.
 */
public class ThirdActivity extends BaseActivity {
    private static ThirdActivity current;
    final List<model> questions = new ArrayList<>();
    FrameLayout survey_page;
    int page = 0;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.survey);
        survey_page = findViewById(R.id.survey_page);
        try (InputStream in = getAssets().open("survey_questions.json")) {
            JSONArray array = new JSONArray(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
            for (int i = 0; i < array.length(); i++) {
                questions.add(new model(array.getJSONObject(i)));
            }
        } catch (IOException | JSONException e) {
            // A missing or malformed file stops the screen from starting instead of showing an
            // empty survey.
            throw new IllegalStateException("survey_questions.json unreadable", e);
        }
        current = this;
        show_page();
    }

    //Moves the open survey to its next question
    public static void change_page() {
        current.page++;
        current.show_page();
    }

    private void show_page() {
        QutionRawActivity raw = new QutionRawActivity(this);
        raw.loadQuestion(questions.get(page), page + 1);
        survey_page.removeAllViews();
        survey_page.addView(raw);
    }
}
