package com.zenvidex.barnaparichay.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.zenvidex.barnaparichay.R;

/**
 * Only sets the activity_story layout; there is no ad or list setup.
 */
public class StoryActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_story);
    }
}
