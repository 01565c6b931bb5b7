/*
 * Checks TextSaveBridge through Robolectric by driving its pickers by hand and reading back the
 * files and the Unity messages. Each test calls exportSave or importSave, pops the started picker
 * with nextPicker, and feeds it a result through answer. The test then checks the bytes on disk
 * and the last entry in UnityPlayer.messages. That list is static and shared by every test, so
 * setUp clears it first.
 */
package com.melrolor.textsaves;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.DocumentsContract;

import com.unity3d.player.UnityPlayer;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.SequenceInputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class TextSaveBridgeTest {
    private static final byte[] SAVE = "{\"level\":7,\"coins\":120}".getBytes(StandardCharsets.UTF_8);

    @Rule
    public final TemporaryFolder folder = new TemporaryFolder();

    private Activity activity;

    @Before
    public void setUp() {
        // The list outlives each test, so without this clear, stale entries from an earlier test
        // could satisfy assertMessage.
        UnityPlayer.messages.clear();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void exportCopiesTheSaveIntoTheChosenDocument() throws Exception {
        final File save = file("save.json", SAVE);
        final File document = new File(folder.getRoot(), "chosen.json");

        TextSaveBridge.exportSave(activity, "SaveMenu", save.getPath(), "backup.json", "");
        final Intent picker = nextPicker();
        assertEquals(Intent.ACTION_CREATE_DOCUMENT, picker.getAction());
        assertEquals("application/json", picker.getType());
        // The title is only the suggested name; the bytes land in chosen.json, the URI the result
        // hands back.
        assertEquals("backup.json", picker.getStringExtra(Intent.EXTRA_TITLE));
        answer(picker, Activity.RESULT_OK, Uri.fromFile(document));

        assertArrayEquals(SAVE, Files.readAllBytes(document.toPath()));
        assertMessage("OnNativeExportCompleted", Uri.fromFile(document).toString());
    }

    @Test
    public void importReplacesTheDestinationAndMakesItsFolders() throws Exception {
        final Uri document = Uri.fromFile(file("chosen.json", SAVE));
        // This file is longer than SAVE, so the exact byte match below shows that the old tail was
        // dropped rather than partly overwritten.
        final File existing = file("existing.json", "an older and longer save".getBytes(StandardCharsets.UTF_8));
        // Only the temporary root exists, so saves/slot1 must be created by the import.
        final File nested = new File(folder.getRoot(), "saves/slot1/save.json");

        for(final File destination : new File[] {existing, nested}) {
            TextSaveBridge.importSave(activity, "SaveMenu", destination.getPath(), "");
            final Intent picker = nextPicker();
            assertEquals(Intent.ACTION_OPEN_DOCUMENT, picker.getAction());
            answer(picker, Activity.RESULT_OK, document);

            assertArrayEquals(SAVE, Files.readAllBytes(destination.toPath()));
            assertMessage("OnNativeImportCompleted", document.toString());
        }

        // A document whose read fails partway leaves the existing save as it was.
        final Uri unavailable = Uri.parse("content://saves/unavailable.json");
        // This stream yields the 10 bytes of {"level":1 and then throws on the next read, so a
        // partial write would leave existing holding broken JSON.
        shadowOf(activity.getContentResolver()).registerInputStream(unavailable, new SequenceInputStream(new ByteArrayInputStream("{\"level\":1".getBytes(StandardCharsets.UTF_8)), new InputStream() {
            @Override
            public int read() throws IOException {
                throw new IOException("The document is unavailable.");
            }
        }));
        TextSaveBridge.importSave(activity, "SaveMenu", existing.getPath(), "");
        answer(nextPicker(), Activity.RESULT_OK, unavailable);
        // existing still holds SAVE from the loop's first pass, not the 10-byte fragment.
        assertArrayEquals(SAVE, Files.readAllBytes(existing.toPath()));
        // The failure message is the IOException's own message.
        assertMessage("OnNativeFailed", "The document is unavailable.");
    }

    @Test
    public void cancelledOrEmptyPicksAreReportedWithTheirDirection() throws Exception {
        final String save = file("save.json", SAVE).getPath();
        final File document = new File(folder.getRoot(), "chosen.json");
        TextSaveBridge.exportSave(activity, "SaveMenu", save, "backup.json", "");
        // A cancelled result counts as cancelled even though it carries a URI, and no document is
        // created.
        answer(nextPicker(), Activity.RESULT_CANCELED, Uri.fromFile(document));
        assertMessage("OnNativeCancelled", "export");
        assertFalse(document.exists());

        final File destination = new File(folder.getRoot(), "restore.json");
        TextSaveBridge.importSave(activity, "SaveMenu", destination.getPath(), "");
        // An OK result whose data is null is reported the same way as a cancel.
        answer(nextPicker(), Activity.RESULT_OK, null);
        assertMessage("OnNativeCancelled", "import");
        assertFalse(destination.exists());

        // A new export picker opens after the cancelled one, so cancelling must free the slot for
        // another export.
        TextSaveBridge.exportSave(activity, "SaveMenu", save, "backup.json", "");
        assertEquals(Intent.ACTION_CREATE_DOCUMENT, nextPicker().getAction());
    }

    @Test
    public void failuresAreReportedToUnity() throws Exception {
        final File missing = new File(folder.getRoot(), "missing.json");
        // The source file is never created, so the failure can only come after the pick; the test
        // checks just that the path appears in the message, not its wording.
        TextSaveBridge.exportSave(activity, "SaveMenu", missing.getPath(), "backup.json", "");
        answer(nextPicker(), Activity.RESULT_OK, Uri.fromFile(new File(folder.getRoot(), "chosen.json")));
        final String[] failure = UnityPlayer.messages.get(UnityPlayer.messages.size() - 1);
        assertEquals("OnNativeFailed", failure[1]);
        assertTrue(failure[2], failure[2].contains(missing.getPath()));

        // No idle comes before assertMessage, so a null activity must be reported during the call
        // itself.
        TextSaveBridge.importSave(null, "SaveMenu", missing.getPath(), "");
        assertMessage("OnNativeFailed", "Android activity is unavailable.");
    }

    @Test
    public void onlyOnePickerOfEachDirectionIsOpenAtOnce() throws Exception {
        final String save = file("save.json", SAVE).getPath();
        TextSaveBridge.exportSave(activity, "SaveMenu", save, "backup.json", "content://saves/tree");
        // A non-empty last argument is expected to arrive as the picker's initial URI.
        assertEquals(Uri.parse("content://saves/tree"), nextPicker().getParcelableExtra(DocumentsContract.EXTRA_INITIAL_URI));

        // The first export picker is still unanswered here, so this call must start nothing and
        // report a failure instead.
        TextSaveBridge.exportSave(activity, "SaveMenu", save, "backup.json", "");
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
        assertMessage("OnNativeFailed", "A text save picker is already open.");

        TextSaveBridge.importSave(activity, "SaveMenu", save, "");
        // An import picker still opens while the export is pending, so the one-at-a-time limit
        // applies per direction.
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, nextPicker().getAction());
    }

    private File file(final String name, final byte[] bytes) throws Exception {
        // TemporaryFolder.newFile throws if the name already exists, so each test uses each name
        // only once.
        final File file = folder.newFile(name);
        Files.write(file.toPath(), bytes);
        return file;
    }

    private Intent nextPicker() {
        shadowOf(Looper.getMainLooper()).idle();
        // This pops the started activity, so each picker can be read only once.
        final ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertNotNull("no picker was started", started);
        return started.intent;
    }

    private void answer(final Intent picker, final int resultCode, final Uri uri) {
        // The URI travels as the result Intent's data; a null uri leaves getData() null.
        shadowOf(activity).receiveResult(picker, resultCode, new Intent().setData(uri));
        // Idling here lets the bridge handle the result and send its message before the caller
        // asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void assertMessage(final String method, final String message) {
        assertFalse(UnityPlayer.messages.isEmpty());
        // Only the newest message is compared, and the game object is always expected to be
        // "SaveMenu".
        assertArrayEquals(new String[] {"SaveMenu", method, message}, UnityPlayer.messages.get(UnityPlayer.messages.size() - 1));
    }
}
