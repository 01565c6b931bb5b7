/*
 * Runs one export and then one import through TextSaveBridge on a Robolectric activity, taking
 * every path from system properties. Each bridge call is followed by pick, which answers the
 * picker that was opened with the same document. The order matters: the import reads the document
 * that the export wrote just before it.
 */
package com.melrolor.textsaves;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/**
 * Plays Unity's part: exports the save at -Dsave into the document at -Ddocument, then imports that
 * document into -Drestore, answering each picker with the document. The Unity stand-in prints the
 * callbacks.
 */
@RunWith(RobolectricTestRunner.class)
public class TextSaveExample {
    @Test
    public void exportThenImport() {
        final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // System.getProperty gives null when -Ddocument is missing, and new File(null) then throws
        // a NullPointerException before any picker opens.
        final File document = new File(System.getProperty("document"));

        TextSaveBridge.exportSave(activity, "SaveMenu", System.getProperty("save"), document.getName(), "");
        pick(activity, document);
        TextSaveBridge.importSave(activity, "SaveMenu", System.getProperty("restore"), "");
        pick(activity, document);
    }

    private static void pick(final Activity activity, final File document) {
        final ShadowActivity shadow = shadowOf(activity);
        // Idling first runs any work queued on the main looper, so the picker has been started
        // before it is read; otherwise getNextStartedActivityForResult could be null and .intent
        // would throw.
        shadowOf(Looper.getMainLooper()).idle();
        shadow.receiveResult(shadow.getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(document)));
        // The second idle lets the result's handling finish before the caller moves on to the next
        // bridge call.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
