package com.evrarex.androidcustomcamera;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.evrarex.stubs.ConfigServer;
import com.evrarex.stubs.MediaStoreProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

/**
 * The host the README's start command runs: starts the config-server stand-in, then the app from its
 * launcher (or the activity in -Dstart), as a phone would, with the user's grant of its permissions.
 * Each activity the app starts is started in turn, a finished one returns to the one below it, and
 * after the start and after each step of -Dsteps (an id to tap, "id#N" for the N-th of several,
 * id=text to type, "back" for the phone's back key, or "restart" to close every screen and start
 * again) the top window
 * is saved as a PNG under target/screens/ and the top activity and any new toast are printed. The
 * files of the folder in -Dmedia are put on the phone, where the media store stand-in lists them.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
public class AppHost {
    /**
     * The head is the activity on screen, and the launcher one sits at the bottom.
     */
    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    private Application app;
    private int shots;
    private int toasts;

    @Test
    public void run() throws Exception {
        ConfigServer.start();
        app = RuntimeEnvironment.getApplication();
        // Every permission the manifest requests is granted before start, so no request dialog
        // blocks a step.
        shadowOf(app).grantPermissions(app.getPackageManager()
                .getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions);
        // Registers the external storage root so the DCIM copy below has somewhere to land.
        ShadowEnvironment.addExternalDir(Environment.getExternalStorageDirectory().getAbsolutePath());
        putMediaOnThePhone(System.getProperty("media", ""));
        Robolectric.setupContentProvider(MediaStoreProvider.class, MediaStore.AUTHORITY);
        String start = System.getProperty("start", "");
        Intent launch = start.isEmpty()
                ? app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())
                : new Intent().setClassName(app, start);
        // Drops activities started during setup, so settle follows only those started after the
        // launch.
        shadowOf(app).clearNextStartedActivities();
        open(launch);
        settle();
        report("start");
        // Steps are comma-separated. The empty default and stray commas give blank entries, which
        // are skipped.
        for (String step : System.getProperty("steps", "").split(",")) {
            if (step.isBlank()) {
                continue;
            }
            if (step.trim().equals("restart")) {
                // Only the top is paused and stopped here; open already stopped the ones below.
                stack.pop().pause().stop().destroy();
                while (!stack.isEmpty()) {
                    stack.pop().destroy();
                }
                open(launch);
            } else if (step.trim().equals("back")) {
                // onBackPressed may finish the activity; settle then removes it.
                stack.peek().get().onBackPressed();
            } else {
                perform(step.trim());
            }
            settle();
            report(step.trim());
        }
    }

    /** Copies the files of the user's folder into the phone's DCIM folder, where the media store finds them. */
    private static void putMediaOnThePhone(String folder) throws IOException {
        // listFiles gives null for a missing folder or a plain file, and then nothing is copied.
        File[] files = folder.isEmpty() ? new File[0] : new File(folder).listFiles();
        File target = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera");
        target.mkdirs();
        for (File file : files == null ? new File[0] : files) {
            if (file.isFile()) {
                Files.copy(file.toPath(), new File(target, file.getName()).toPath());
            }
        }
    }

    private void open(Intent intent) throws ClassNotFoundException {
        // Only explicit intents get here. A class missing from the classpath throws
        // ClassNotFoundException.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        ActivityController<? extends Activity> top = stack.peek();
        // A finishing top is not paused again; settle tears it down.
        if (top != null && !top.get().isFinishing()) {
            top.pause().stop();
        }
        // setup takes the new activity through create, start and resume and makes it visible.
        stack.push(Robolectric.buildActivity(type, intent).setup());
    }

    /** Runs the main looper while the app works, following the activities it starts and finishes. */
    private void settle() throws Exception {
        // Each step gets at most 25 rounds: 10 s of looper time and about 3.75 s of real time. The
        // real time lets background threads finish.
        for (int round = 0; round < 25; round++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
            Thread.sleep(150);
            Intent next;
            while ((next = shadowOf(app).getNextStartedActivity()) != null) {
                // Intents without a component would go to other apps, so they are only printed.
                if (next.getComponent() == null) {
                    System.out.println("HOST: the app asked the system for " + next);
                } else {
                    open(next);
                }
            }
            ActivityController<? extends Activity> top = stack.peek();
            // This iterates over a copy, because removing from the ArrayDeque while iterating it
            // would throw ConcurrentModificationException.
            for (ActivityController<? extends Activity> c : stack.toArray(new ActivityController[0])) {
                // The bottom activity is kept even when finishing, so the stack is never empty.
                if (c.get().isFinishing() && stack.size() > 1) {
                    // Only the top was resumed, so only it needs pausing.
                    if (c == top) {
                        c.pause();
                    }
                    c.stop().destroy();
                    stack.remove(c);
                    if (c == top) {
                        // The activity below comes back through restart and resume, as it would on
                        // a phone.
                        stack.peek().restart().resume();
                    }
                }
            }
        }
    }

    private void perform(String step) {
        // Splitting at the first "=" only lets the typed text contain "=".
        String[] parts = step.split("=", 2);
        View view = find(parts[0]);
        if (view == null) {
            System.out.println("HOST: no view '" + parts[0] + "' is shown");
        } else if (parts.length == 2) {
            ((EditText) view).setText(parts[1]);
        } else {
            // Ids often sit on inner views of a clickable row, so this climbs to the first
            // clickable ancestor and stops at the root.
            while (!view.hasOnClickListeners() && !view.isClickable() && view.getParent() instanceof View) {
                view = (View) view.getParent();
            }
            view.performClick();
        }
    }

    /** The view of that id name on the screen; "name#N" takes the N-th of several (from 0), as in a list. */
    private View find(String step) {
        String[] parts = step.split("#", 2);
        // An unknown name gives 0, which matches no view, so the step reports that no view is
        // shown.
        int id = app.getResources().getIdentifier(parts[0], "id", app.getPackageName());
        List<View> found = new ArrayList<>();
        Dialog dialog = topDialog();
        // Dialog views are collected first, so "name#0" picks the dialog's view when one is shown.
        if (dialog != null) {
            find(dialog.getWindow().getDecorView(), id, found);
        }
        find(stack.peek().get().getWindow().getDecorView(), id, found);
        // Text after "#" that is not a number throws NumberFormatException.
        int index = parts.length == 2 ? Integer.parseInt(parts[1]) : 0;
        return index < found.size() ? found.get(index) : null;
    }

    private static void find(View view, int id, List<View> found) {
        // A hidden view's whole subtree is skipped.
        if (!view.isShown()) {
            return;
        }
        // The view must also have some part on screen, so rows scrolled out of a list are not
        // counted.
        if (view.getId() == id && view.getGlobalVisibleRect(new Rect())) {
            found.add(view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                find(group.getChildAt(i), id, found);
            }
        }
    }

    private static Dialog topDialog() {
        Dialog top = null;
        // The last showing dialog in the shown list counts as the top one.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) {
                top = dialog;
            }
        }
        return top;
    }

    private void report(String step) throws Exception {
        Activity activity = stack.peek().get();
        View decor = activity.getWindow().getDecorView();
        // The decor must be laid out; a width or height of 0 makes createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        decor.draw(canvas);
        Dialog dialog = topDialog();
        if (dialog != null) {
            View dialogView = dialog.getWindow().getDecorView();
            // Black at alpha 0x99, about 60%, dims the screen under the dialog.
            canvas.drawColor(0x99000000);
            // The dialog is drawn centred whatever its real gravity.
            canvas.translate((bitmap.getWidth() - dialogView.getWidth()) / 2f,
                    (bitmap.getHeight() - dialogView.getHeight()) / 2f);
            dialogView.draw(canvas);
        }
        // The counter keeps files in step order, and non-word characters become "_": step "name#1"
        // gives "03-name_1.png".
        File file = new File("target/screens", String.format("%02d-%s.png", shots++, step.replaceAll("\\W", "_")));
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("HOST: after '" + step + "' the top activity is " + activity.getClass().getName()
                + (dialog == null ? "" : " under " + dialog.getClass().getSimpleName()) + "; screen " + file);
        // Only the latest toast is printed, so of two toasts in one step only the last shows.
        if (ShadowToast.shownToastCount() > toasts) {
            toasts = ShadowToast.shownToastCount();
            System.out.println("HOST: toast: " + ShadowToast.getTextOfLatestToast());
        }
    }
}
