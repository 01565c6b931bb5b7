/*
 * Lets a Unity game export a local save file to a document the user picks, or import a picked
 * document over that file, through the system document picker. A static call hops to the UI thread
 * and adds a view-less picker fragment tagged by direction. The fragment launches the picker in
 * onCreate, copies the bytes in onActivityResult, reports to the named Unity object by reflection,
 * and then removes itself. Callers get OnNativeExportCompleted or OnNativeImportCompleted with the
 * document URI, OnNativeCancelled with "export" or "import", or OnNativeFailed with a message.
 */
package com.melrolor.textsaves;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.DocumentsContract;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public final class TextSaveBridge {
    /**
     * Serves both as the prefix of the fragment tags and as the log tag.
     */
    private static final String FRAGMENT_TAG_PREFIX = "RushMerge26TextSavePicker";

    private TextSaveBridge() {
    }

    /**
     * Returns at once; the outcome arrives only as a Unity callback. A null or empty initialUri
     * gives the picker no starting location.
     */
    public static void exportSave(final Activity activity, final String callbackObject, final String sourcePath, final String suggestedFileName, final String initialUri) {
        showPicker(activity, callbackObject, sourcePath, suggestedFileName, initialUri, true);
    }

    /**
     * Passes an empty suggested name because only export puts it in the picker's title.
     */
    public static void importSave(final Activity activity, final String callbackObject, final String destinationPath, final String initialUri) {
        showPicker(activity, callbackObject, destinationPath, "", initialUri, false);
    }

    private static void showPicker(final Activity activity, final String callbackObject, final String filePath, final String suggestedFileName, final String initialUri, final boolean isExport) {
        // With no activity, the failure is reported right away on the caller's thread.
        if(activity == null) {
            notifyFailure(callbackObject, "Android activity is unavailable.");
            return;
        }

        // Fragment transactions must run on the UI thread, so the whole check-and-add step is
        // posted there.
        activity.runOnUiThread(() -> {
            final String tag = FRAGMENT_TAG_PREFIX + (isExport ? "Export" : "Import");
            // The tag differs per direction, so one export and one import picker can be open
            // together, but a second picker of the same kind is refused.
            // Runs a pending add or removal first, so a call just after another sees its result.
            activity.getFragmentManager().executePendingTransactions();
            if(activity.getFragmentManager().findFragmentByTag(tag) != null) {
                notifyFailure(callbackObject, "A text save picker is already open.");
                return;
            }

            final TextSavePickerFragment fragment = TextSavePickerFragment.create(callbackObject, filePath, suggestedFileName, initialUri, isExport);
            // The fragment is added without a container because it shows no view of its own.
            activity.getFragmentManager().beginTransaction().add(fragment, tag).commit();
        });
    }

    private static void notifyFailure(final String callbackObject, final String message) {
        sendUnityMessage(callbackObject, "OnNativeFailed", message == null ? "Unknown error." : message);
    }

    private static void sendUnityMessage(final String callbackObject, final String method, final String message) {
        try {
            final Class<?> unityPlayer = Class.forName("com.unity3d.player.UnityPlayer");
            // Calls UnitySendMessage by reflection, so this compiles without Unity classes. Any
            // failure, such as the class being absent, is only logged, and the caller then
            // receives no callback at all. A null message is sent as an empty string.
            unityPlayer.getMethod("UnitySendMessage", String.class, String.class, String.class).invoke(null, callbackObject, method, message == null ? "" : message);
        }
        catch(Exception exception) {
            Log.e(FRAGMENT_TAG_PREFIX, "Unable to send a callback to Unity.", exception);
        }
    }

    public static final class TextSavePickerFragment extends Fragment {
        /**
         * Lets onActivityResult ignore results that belong to other requests.
         */
        private static final int REQUEST_CODE = 47261;
        private static final String ARG_CALLBACK_OBJECT = "callbackObject";
        private static final String ARG_FILE_PATH = "filePath";
        private static final String ARG_SUGGESTED_FILE_NAME = "suggestedFileName";
        private static final String ARG_INITIAL_URI = "initialUri";
        private static final String ARG_IS_EXPORT = "isExport";

        /**
         * Keeps every argument in the Bundle rather than in fields, so the values survive if the
         * fragment is recreated from saved state.
         */
        public static TextSavePickerFragment create(final String callbackObject, final String filePath, final String suggestedFileName, final String initialUri, final boolean isExport) {
            final Bundle arguments = new Bundle();
            arguments.putString(ARG_CALLBACK_OBJECT, callbackObject);
            arguments.putString(ARG_FILE_PATH, filePath);
            arguments.putString(ARG_SUGGESTED_FILE_NAME, suggestedFileName);
            arguments.putString(ARG_INITIAL_URI, initialUri);
            arguments.putBoolean(ARG_IS_EXPORT, isExport);
            final TextSavePickerFragment fragment = new TextSavePickerFragment();
            fragment.setArguments(arguments);
            return fragment;
        }

        @Override
        public void onCreate(final Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // A retained fragment keeps its instance across configuration changes, so onCreate
            // does not run again and launch a second picker.
            setRetainInstance(true);

            final Bundle arguments = getArguments();
            // Missing arguments fall back to import.
            final boolean isExport = arguments != null && arguments.getBoolean(ARG_IS_EXPORT);
            final Intent intent = new Intent(isExport ? Intent.ACTION_CREATE_DOCUMENT : Intent.ACTION_OPEN_DOCUMENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            // Filters the picker to JSON documents; on export it also sets the MIME type of the
            // new document.
            intent.setType("application/json");
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            intent.addFlags(Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION);

            if(isExport) {
                intent.putExtra(Intent.EXTRA_TITLE, arguments.getString(ARG_SUGGESTED_FILE_NAME));
            }

            final String initialUri = arguments.getString(ARG_INITIAL_URI);
            if(initialUri != null && !initialUri.isEmpty()) {
                // The initial location is only a hint to the picker, parsed from the caller's
                // string.
                intent.putExtra(DocumentsContract.EXTRA_INITIAL_URI, Uri.parse(initialUri));
            }

            try {
                // If no app can handle the intent, fail() reports it and removes the fragment.
                startActivityForResult(intent, REQUEST_CODE);
            }
            catch(Exception exception) {
                fail(exception);
            }
        }

        @Override
        public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            if(requestCode != REQUEST_CODE) {
                return;
            }

            // A non-OK result, or a result carrying no URI, counts as a cancel rather than a
            // failure.
            if(resultCode != Activity.RESULT_OK || data == null || data.getData() == null) {
                notify("OnNativeCancelled", isExport() ? "export" : "import");
                removeSelf();
                return;
            }

            final Uri uri = data.getData();
            try {
                if(isExport()) {
                    copyToDocument(uri);
                }
                else {
                    copyFromDocument(uri);
                }

                // Sends the chosen URI as text, which the caller can pass back later as
                // initialUri.
                notify(isExport() ? "OnNativeExportCompleted" : "OnNativeImportCompleted", uri.toString());
            }
            catch(Exception exception) {
                // fail() has already removed the fragment, so the shared removeSelf below is
                // skipped.
                fail(exception);
                return;
            }

            removeSelf();
        }

        private boolean isExport() {
            return getArguments().getBoolean(ARG_IS_EXPORT);
        }

        private String getFilePath() {
            return getArguments().getString(ARG_FILE_PATH);
        }

        private void copyToDocument(final Uri uri) throws Exception {
            // The source file is opened before the destination, so a missing save fails before the
            // chosen document is written. Try-with-resources closes both streams, and a null
            // output is skipped on close.
            try(final InputStream input = new FileInputStream(new File(getFilePath())); final OutputStream output = getActivity().getContentResolver().openOutputStream(uri)) {
                if(output == null) {
                    throw new IllegalStateException("Cannot open the selected export destination.");
                }

                copy(input, output);
            }
        }

        private void copyFromDocument(final Uri uri) throws Exception {
            final File target = new File(getFilePath());
            final File parent = target.getParentFile();
            // Directories are created only when the parent is missing; an existing parent is left
            // as it is.
            if(parent != null && !parent.exists() && !parent.mkdirs()) {
                throw new IllegalStateException("Cannot create the import directory.");
            }

            // The document is copied beside the target first, so a failed open or read leaves the
            // existing save untouched; false truncates a leftover temporary file.
            final File temporary = new File(target.getPath() + ".tmp");
            try(final InputStream input = getActivity().getContentResolver().openInputStream(uri); final OutputStream output = new FileOutputStream(temporary, false)) {
                if(input == null) {
                    throw new IllegalStateException("Cannot open the selected import file.");
                }

                copy(input, output);
            }
            catch(Exception exception) {
                // Deletes any partial temporary copy, then rethrows the original exception for
                // onActivityResult to report.
                temporary.delete();
                throw exception;
            }

            // Renaming over the target replaces the existing save in one step.
            if(!temporary.renameTo(target)) {
                // Removes the temporary copy so a failed rename leaves nothing behind beside the
                // save.
                temporary.delete();
                throw new IllegalStateException("Cannot replace the save file.");
            }
        }

        private static void copy(final InputStream input, final OutputStream output) throws Exception {
            final byte[] buffer = new byte[8192];
            // Writes only the bytes each read returns; for example, a 20000-byte file goes out as
            // 8192, 8192 and 3616 bytes.
            for(int read; (read = input.read(buffer)) != -1;) {
                output.write(buffer, 0, read);
            }

            // Flushes before the try-with-resources blocks close the streams.
            output.flush();
        }

        private void fail(final Exception exception) {
            // Falls back to toString when the exception has no message, so Unity never receives a
            // null text.
            notify("OnNativeFailed", exception.getMessage() == null ? exception.toString() : exception.getMessage());
            removeSelf();
        }

        private void notify(final String method, final String message) {
            sendUnityMessage(getArguments().getString(ARG_CALLBACK_OBJECT), method, message);
        }

        private void removeSelf() {
            // Skips removal once the fragment is detached. commitAllowingStateLoss lets a result
            // that arrives after the activity saved its state still remove the fragment instead of
            // throwing.
            if(isAdded()) {
                getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            }
        }
    }
}
