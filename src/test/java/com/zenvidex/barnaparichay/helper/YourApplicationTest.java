/*
 * Checks that Robolectric creates the manifest's application as YourApplication with no toast yet.
 * It also checks that printHashKey toasts the Base64 SHA-1 of the signature installed for the
 * given package.
 */
package com.zenvidex.barnaparichay.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.util.Base64;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.security.MessageDigest;

@RunWith(RobolectricTestRunner.class)
public class YourApplicationTest {

    @Test
    public void theManifestsApplicationStartsAndShowsTheKeyHashOfItsPackage() throws Exception {
        YourApplication application = (YourApplication) RuntimeEnvironment.getApplication();
        assertNull(ShadowToast.getLatestToast());

        PackageInfo info = new PackageInfo();
        info.packageName = "net.simplifiedcoding.androidlogin";
        // The hex string becomes the signature bytes 0x0a 0x1b 0x2c 0x3d, which the expected hash
        // below digests.
        info.signatures = new Signature[]{new Signature("0a1b2c3d")};
        shadowOf(application.getPackageManager()).installPackage(info);
        application.printHashKey();
        // Base64.DEFAULT ends the text with a newline, so the toast must carry that newline too.
        String hash = Base64.encodeToString(MessageDigest.getInstance("SHA-1").digest(new byte[]{0x0a, 0x1b, 0x2c, 0x3d}), Base64.DEFAULT);
        assertEquals(hash, ShadowToast.getTextOfLatestToast());
    }
}
