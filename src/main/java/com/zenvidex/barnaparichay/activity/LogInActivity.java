/*
 * Collects a name, phone number and email, writes the email to Firebase Realtime Database and the
 * profile to shared preferences, then opens MainActivity. onCreate binds the views, prefills name
 * and email from earlier saved values, wires the button, and finally skips the screen if the saved
 * login flag is already true. Once saveData has run, the flag stays true, so later launches go
 * straight to MainActivity.
 */
package com.zenvidex.barnaparichay.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.zenvidex.barnaparichay.R;

public class LogInActivity extends AppCompatActivity {
    private TextInputEditText userName, userEmail, userNumber;
    private MaterialButton button;
    private ProgressDialog progressDialog;
    private FirebaseAuth mAuth;
    private String name, email, num, id;
    private SharedPreferences sharedpreferences;
    /**
     * Preferences file that holds the profile keys below; LoginStatus is the flag autoLogin reads.
     */
    public static final String mypreference = "mypref";
    public static final String Name = "NameKey";
    public static final String Email = "EmailKey";
    public static final String Img_url = "Img_url";
    public static final String LoginStatus = "Login_status";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_log_in);

        initView();
        // Needs initView first, because it writes into the text fields. It must also precede
        // autoLogin, which reads the preferences object opened here.
        sharedPreferance();
        loginClick();
        autoLogin();

    }

    private void initView() {
        userName = findViewById(R.id.et_name);
        userEmail = findViewById(R.id.et_email);
        userNumber = findViewById(R.id.et_number);
        button = findViewById(R.id.btn_login);
        progressDialog = new ProgressDialog(this);
        mAuth = FirebaseAuth.getInstance();
    }

    private void sharedPreferance() {
        sharedpreferences = getSharedPreferences(mypreference, Context.MODE_PRIVATE);
        if (sharedpreferences.contains(Name)) {
            userName.setText(sharedpreferences.getString(Name, ""));
        }
        if (sharedpreferences.contains(Email)) {
            userEmail.setText(sharedpreferences.getString(Email, ""));
        }
    }

    private void loginClick() {
        button.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // Input is trimmed, so a field holding only spaces counts as empty.
                name = userName.getText().toString().trim();
                email = userEmail.getText().toString().trim();
                num = userNumber.getText().toString().trim();

                // Checks stop at the first failure, in the order name, number, email, so only one
                // field shows an error at a time. A number needs at least seven characters:
                // "12345" fails and "1234567" passes; whether they are digits is not checked.
                if (TextUtils.isEmpty(name)) {
                    userName.setError("Name is required");
                    return;
                }
                if (num.length() < 7) {
                    userNumber.setError("Enter valid number");
                    return;
                }
                if (TextUtils.isEmpty(email)) {
                    userEmail.setError("E-mail is required");
                    return;
                }

                // The user can't cancel the dialog while the save and navigation run.
                progressDialog.setMessage("Please wait a moment");
                progressDialog.setCancelable(false);
                progressDialog.show();
                saveData();
            }
        });
    }

    private void autoLogin() {
        // Defaults to false, so a fresh install stays on this screen.
        if (sharedpreferences.getBoolean(LoginStatus, false)) {
            startActivity(new Intent(LogInActivity.this, MainActivity.class));
            finish();
        }
    }

    private void saveData() {

        FirebaseDatabase firebaseDatabase = FirebaseDatabase.getInstance();
        if (id == null) {
            id = num;
        }
        // The key is name and number joined, e.g. "abc" + "1234567" gives "abc1234567". The same
        // pair overwrites the earlier email. '.', '#', '$', '[', ']' and '/' can't stand in a
        // Firebase key, so each becomes '_'.
        DatabaseReference databaseReference = firebaseDatabase.getReference().child("User").child((name + num).replaceAll("[.#$\\[\\]/]", "_"));
        // setValue runs asynchronously; the code goes on to save locally and navigate without
        // waiting for the write to finish.
        databaseReference.setValue(email);
        SharedPreferences.Editor editor = sharedpreferences.edit();
        editor.putString(Name, name);
        editor.putString(Email, email);
        editor.putString(Img_url, "https://1.bp.blogspot.com/-VKS9nimPN1Y/XvZWYXSwQRI/AAAAAAAAAS8/KeabTgT71m479SChG2acjH27A02WjDMvwCLcBGAsYHQ/s1600/user_male_circle_filled1600.png");
        // apply writes in the background; this flag makes autoLogin skip the screen on later
        // launches.
        editor.putBoolean(LoginStatus, true);
        editor.apply();

        Intent intent = new Intent(getApplicationContext(), MainActivity.class);
        // NEW_TASK with CLEAR_TASK clears the existing task, so this login screen is removed and
        // back from MainActivity can't return here.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    /**
     * Back press is ignored on this screen.
     */
    @Override
    public void onBackPressed() {}
}
