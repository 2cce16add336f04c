/*
 * Drives the login form on Robolectric: fills its three fields, clicks the button and checks what
 * lands in the Firebase database, in the "mypref" preferences and in the next started activity. It
 * covers trimming of the name, how the user key joins name and number, the order in which field
 * errors stop a submit, and how saved preferences prefill the form or skip it.
 */
package com.zenvidex.barnaparichay.activity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.EditText;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.zenvidex.barnaparichay.Host;
import com.zenvidex.barnaparichay.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LogInActivityTest {
    /**
     * The preferences file the login screen writes; the tests read it back and seed it.
     */
    private final SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("mypref", Context.MODE_PRIVATE);

    @Before
    public void setUp() throws Exception {
        Host.phone();
    }

    /**
     * Returns the EditText so a test can later read the error placed on it.
     */
    private static EditText field(LogInActivity login, int id, String text) {
        EditText field = login.findViewById(id);
        field.setText(text);
        return field;
    }

    private static LogInActivity logIn(String name) {
        LogInActivity login = Host.start(LogInActivity.class);
        field(login, R.id.et_name, name);
        // Number and email are fixed, so only the name changes the user key, e.g. "Rina" gives
        // "Rina0171234567".
        field(login, R.id.et_number, "0171234567");
        field(login, R.id.et_email, "rina@mail.example");
        login.findViewById(R.id.btn_login).performClick();
        return login;
    }

    private static List<String> emails(String user) {
        List<String> emails = new ArrayList<>();
        FirebaseDatabase.getInstance().getReference("User/" + user).addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                emails.add(dataSnapshot.getValue(String.class));
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
            }
        });
        // Firebase delivers the listener's callbacks on the main thread, so the looper is idled
        // before the list is read.
        shadowOf(getMainLooper()).idle();
        return emails;
    }

    @Test
    public void goodInputWritesTheUserSavesTheLoginAndOpensHome() {
        LogInActivity login = logIn(" Rina ");
        // Surrounding spaces are trimmed: " Rina " is written and saved as "Rina", and the key
        // joins that name with the number.
        assertEquals(List.of("rina@mail.example"), emails("Rina0171234567"));
        assertEquals("Rina", prefs.getString("NameKey", null));
        assertEquals("rina@mail.example", prefs.getString("EmailKey", null));
        assertTrue(prefs.getString("Img_url", "").startsWith("https://"));
        assertTrue(prefs.getBoolean("Login_status", false));
        Intent home = shadowOf(login).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        // NEW_TASK with CLEAR_TASK leaves home as the only screen in the task, so back cannot
        // return to the form.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, home.getFlags());
    }

    @Test
    public void aNameWithAPeriodOrSlashIsWrittenUnderOneUserKey() {
        logIn("R.K/Rina");
        // Firebase keys may not contain '.' and '/' splits a path, so both become '_': "R.K/Rina"
        // plus the number gives "R_K_Rina0171234567".
        assertEquals(List.of("rina@mail.example"), emails("R_K_Rina0171234567"));
    }

    @Test
    public void eachCheckStopsAtItsFieldInTheOrderNameNumberEmail() {
        LogInActivity login = Host.start(LogInActivity.class);
        // Two spaces count as empty once trimmed; only the name gets an error, showing the checks
        // stop at the first failing field.
        EditText name = field(login, R.id.et_name, "  ");
        EditText number = field(login, R.id.et_number, "123456");
        EditText email = field(login, R.id.et_email, "");
        login.findViewById(R.id.btn_login).performClick();
        assertEquals("Name is required", name.getError().toString());
        assertNull(number.getError());

        name.setText("Rina");
        login.findViewById(R.id.btn_login).performClick();
        // Six digits are rejected and, below, seven pass on to the email check.
        assertEquals("Enter valid number", number.getError().toString());
        assertNull(email.getError());

        number.setText("1234567");
        login.findViewById(R.id.btn_login).performClick();
        assertEquals("E-mail is required", email.getError().toString());
        assertNull(shadowOf(login).getNextStartedActivity());
        // A failed check writes nothing: no screen is started and the preferences stay empty.
        assertTrue(prefs.getAll().isEmpty());
    }

    @Test
    public void savedLoginSkipsTheFormAndSavedNameAndEmailAreFilledIn() {
        prefs.edit().putString("NameKey", "Rina").putString("EmailKey", "rina@mail.example").commit();
        LogInActivity login = Host.start(LogInActivity.class);
        assertEquals("Rina", ((EditText) login.findViewById(R.id.et_name)).getText().toString());
        assertEquals("rina@mail.example", ((EditText) login.findViewById(R.id.et_email)).getText().toString());
        assertEquals("", ((EditText) login.findViewById(R.id.et_number)).getText().toString());
        assertNull(shadowOf(login).getNextStartedActivity());

        prefs.edit().putBoolean("Login_status", true).commit();
        login = Host.start(LogInActivity.class);
        // With Login_status true the form is skipped: home starts and the login screen finishes.
        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        assertTrue(login.isFinishing());
    }
}
