/*
 * Drives the app's activities under Robolectric the way a device would, for the tests and the
 * start runner. A caller starts the first activity with start(). After that, every pass() step
 * advances the main looper by 100 ms, draws a frame, sleeps briefly in real time and calls
 * follow(). follow() turns the activities the app asked to start into live ones on the stack and
 * tears down the ones that finished. settle() and until() repeat pass() until the HTTP and image
 * pools are idle or a condition holds. The screen readers (text, find, tap, type) look only at
 * views visible on the top activity or its newest shown dialog.
 */
package com.seldefen.reader;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import com.hqf.app.common.http.BaseHttpAction;
import com.xllyll.library.utils.ImageUtils;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.function.BooleanSupplier;

/**
 * Runs the app under Robolectric as a phone would: it starts each activity the app starts, drops
 * those that finish, lets HTTP answers and timers arrive, and reads or taps what the screen shows.
 */
public class Phone {
    /**
     * One shared 1×1 target for every draw call, because drawing is needed only for the side
     * effects on the views and the pixels are never read. It is static, so all Phone instances
     * draw into the same bitmap.
     */
    private static final Bitmap FRAME = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);

    /**
     * Controllers in start order, and the last one is the top activity. start() and follow() are
     * the only places that change it, and it is empty once every activity has finished.
     */
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();

    public <T extends Activity> T start(Class<T> cls, Intent intent) {
        // setup() takes the activity through create, start and resume and makes it visible before
        // it goes on the stack. The settle() that follows lets its first requests answer before
        // the activity is returned.
        ActivityController<T> controller = Robolectric.buildActivity(cls, intent).setup();
        stack.add(controller);
        settle();
        return controller.get();
    }

    public Activity top() {
        // Null means the app has closed. StartApp checks for this to stop running steps.
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
    }

    /**
     * Lets about {@code seconds} of phone time pass, in steps, following the activities it starts
     * and closes. Each step draws a frame, as the phone's display does: Robolectric lays out but
     * never draws, and smooth scrolls (a pager's, a drawer's) move on only while drawn.
     */
    public void pass(double seconds) {
        // The step count compares an int with seconds × 10. So pass(0.5) runs 5 steps, pass(0.1)
        // runs 1, pass(0.25) runs 3 (i < 2.5), and pass(0) runs none.
        for (int i = 0; i < seconds * 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (top() != null) {
                View window = top().getWindow().getDecorView();
                window.draw(new Canvas(FRAME));
                // When a dialog is showing, screen() returns its own decor view, which is not
                // inside the activity's window, so it gets a separate draw to keep its animations
                // moving too.
                if (screen() != window) {
                    screen().draw(new Canvas(FRAME));
                }
            }
            try {
                // The 15 ms of real sleep gives the app's background threads time to post their
                // results before the next looper step runs them.
                Thread.sleep(15);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
            follow();
        }
    }

    /**
     * Half a second of phone time, then more (at most ten seconds) while a request or an image is
     * still on its way: the app's HTTP and image threads run in real time.
     */
    public void settle() {
        pass(0.5);
        // This loop is capped at 100 extra steps of 0.1 s, which is ten seconds of phone time. The
        // final pass(0.1) runs the callbacks that finished work posted to the main thread as it
        // went idle.
        for (int i = 0; i < 100 && (busy(BaseHttpAction.class, "executor") || busy(ImageUtils.class, "EXECUTOR")); i++) {
            pass(0.1);
        }
        pass(0.1);
    }

    private static boolean busy(Class<?> owner, String name) {
        try {
            // Reads a private static pool field by reflection. A missing field or a failed access
            // becomes a RuntimeException, and the field is cast to ThreadPoolExecutor. It counts
            // as busy while a task is running or one is still queued.
            Field field = owner.getDeclaredField(name);
            field.setAccessible(true);
            ThreadPoolExecutor executor = (ThreadPoolExecutor) field.get(null);
            return executor.getActiveCount() > 0 || !executor.getQueue().isEmpty();
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }

    private void follow() {
        // Robolectric records startActivity intents instead of launching them.
        // getNextStartedActivity removes one recorded intent per call, and an intent without a
        // component is discarded. The size is read again on every pass, so an activity added here
        // is checked in the same call. The old top is paused and stopped before the new one is set
        // up, as on a device.
        for (int i = 0; i < stack.size(); i++) {
            Activity activity = stack.get(i).get();
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                try {
                    @SuppressWarnings("unchecked")
                    Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
                    stack.get(stack.size() - 1).pause().stop();
                    stack.add(Robolectric.buildActivity(cls, next).setup());
                } catch (ClassNotFoundException e) {
                    throw new RuntimeException(e);
                }
            }
        }
        // Goes backwards so that removing an entry does not shift indexes still to be visited.
        // Only a removed top brings the activity below it back through restart, start and resume.
        // A finishing activity lower down is just destroyed.
        for (int i = stack.size() - 1; i >= 0; i--) {
            if (stack.get(i).get().isFinishing()) {
                boolean wasTop = i == stack.size() - 1;
                stack.remove(i).pause().stop().destroy();
                if (wasTop && !stack.isEmpty()) {
                    stack.get(stack.size() - 1).restart().start().resume();
                }
            }
        }
    }

    /** Recreates the top activity as a rotation does: the system makes its fragments again. */
    public void rotate() {
        // Always acts on the last controller, so at least one activity must be running.
        stack.get(stack.size() - 1).recreate();
        settle();
    }

    /** Lets phone time pass until {@code done} holds: the server's answers take real time (ten seconds at most). */
    public void until(BooleanSupplier done) {
        // The limit is ten seconds of real time, not phone time. If done never becomes true, this
        // simply returns, and the caller's assertion that follows reports the failure.
        long end = System.nanoTime() + 10_000_000_000L;
        while (!done.getAsBoolean() && System.nanoTime() < end) {
            pass(0.1);
        }
    }

    /**
     * A finger put on the view's centre, moved dy pixels (up when negative), held still (no fling)
     * and lifted; with dy 0, a tap.
     */
    public void drag(View view, float dy) {
        long t = SystemClock.uptimeMillis();
        // Coordinates are in the view's own space because the events go straight to its
        // dispatchTouchEvent. All events share the down time t.
        float x = view.getWidth() / 2f;
        float y = view.getHeight() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        if (dy != 0) {
            // Five moves 20 ms apart cover dy. For dy = -100 the finger is at y − 20, y − 40 … y −
            // 100 by t + 100. The last move holds the same point until t + 500, so the velocity at
            // lift-off is near zero.
            for (int i = 1; i <= 5; i++) {
                view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, MotionEvent.ACTION_MOVE, x, y + dy * i / 5, 0));
            }
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + 500, MotionEvent.ACTION_MOVE, x, y + dy, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 520, MotionEvent.ACTION_UP, x, y + dy, 0));
    }

    /**
     * Presses back as a phone does: KEYCODE_BACK down and up go to the top activity's showing
     * dialog if there is one (a cancelable one closes), else to the activity's dispatchKeyEvent.
     */
    public void back() {
        Dialog dialog = dialog();
        // Window.Callback covers both targets. Dialog and Activity each implement it, and each
        // routes the key to its own back handling.
        Window.Callback target = dialog != null ? dialog : top();
        target.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        target.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        // Settling afterwards lets a finished activity leave the stack through follow() and lets a
        // dismissed dialog go away.
        settle();
    }

    /** The newest dialog that shows over the top activity, or null. */
    private Dialog dialog() {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            Dialog dialog = shown.get(i);
            Context context = dialog.getContext();
            // A dialog's context can be a wrapper, such as a theme wrapper, around its activity.
            // Unwrapping until an Activity is reached lets a dialog shown by an activity lower in
            // the stack be ignored.
            while (context instanceof ContextWrapper && !(context instanceof Activity)) {
                context = ((ContextWrapper) context).getBaseContext();
            }
            // getShownDialogs can still list dialogs that have since been dismissed, so isShowing
            // is checked as well.
            if (dialog.isShowing() && context == top()) {
                return dialog;
            }
        }
        return null;
    }

    /** The views on screen: the top activity's newest showing dialog if any, else the activity. */
    public View screen() {
        Dialog dialog = dialog();
        return dialog != null ? dialog.getWindow().getDecorView() : top().getWindow().getDecorView();
    }

    public String text() {
        StringBuilder sb = new StringBuilder();
        for (View view : visible(screen())) {
            // Gives one trimmed line per non-empty visible TextView in tree order, and Buttons and
            // EditTexts count too. Three tab labels, for example, read "广场\n短句\n我的\n".
            if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
                sb.append(((TextView) view).getText().toString().trim()).append('\n');
            }
        }
        return sb.toString();
    }

    public String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /**
     * Taps the view on screen showing {@code word}, else the first one whose text contains it (or
     * its clickable parent); "#name" taps the view with that id.
     */
    public void tap(String word) {
        View view = find(word);
        // Climbs to the nearest clickable ancestor, so a label inside a clickable row taps the
        // row. If nothing up to the root is clickable, the found view itself gets performClick.
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        settle();
    }

    public View find(String word) {
        if (word.startsWith("#")) {
            // getIdentifier returns 0 for an unknown name, which matches no view. The word, "#"
            // included, then goes on to the text searches and usually ends in the AssertionError.
            int id = top().getResources().getIdentifier(word.substring(1), "id", "com.seldefen.reader");
            for (View view : visible(screen())) {
                if (view.getId() == id) {
                    return view;
                }
            }
        }
        for (View view : visible(screen())) {
            // An exact match on trimmed text wins over the substring pass below. That way "收藏"
            // taps the button reading exactly that, not a longer text that merely contains it.
            if (view instanceof TextView && ((TextView) view).getText().toString().trim().equals(word)) {
                return view;
            }
        }
        for (View view : visible(screen())) {
            if (view instanceof TextView && ((TextView) view).getText().toString().contains(word)) {
                return view;
            }
        }
        throw new AssertionError("no \"" + word + "\" on screen:\n" + text());
    }

    /** Types into the n-th text field on screen. */
    public void type(int n, String value) {
        int i = 0;
        for (View view : visible(screen())) {
            // n counts from 0 over visible EditTexts in tree order. The short-circuit && means i
            // only advances on EditTexts.
            if (view instanceof EditText && i++ == n) {
                ((EditText) view).setText(value);
                return;
            }
        }
        throw new AssertionError("no text field " + n);
    }

    public static List<View> visible(View root) {
        List<View> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View view, List<View> out) {
        // A view that is not shown, or whose visible rectangle is empty (scrolled away or
        // clipped), is left out together with its whole subtree. This is why a test must scroll
        // and settle before it can find content lower on the page.
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) {
            return;
        }
        out.add(view);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }
}
