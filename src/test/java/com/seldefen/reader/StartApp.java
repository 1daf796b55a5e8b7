/*
 * Runs the app against the local ReaderServer and logs it to standard output for hand exploration.
 * It starts the launcher, lets the splash time pass, then turns each step from the taps property
 * into a call on Phone. After every step it prints the top activity's name, its visible text and
 * any new toast. It stops early once no activity is left.
 */
package com.seldefen.reader;

import com.seldefen.reader.core.HQFCore;
import com.seldefen.reader.launch.LaunchActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import backend.ReaderServer;

/**
 * The README's start: the backend replacement on loopback, then the app from its launcher under
 * Robolectric. It prints each screen, then follows the taps given as -Dtaps="word;word;...":
 * a word taps what shows it, "back" presses back, "wait N" lets N seconds pass, "type N=text"
 * fills the N-th text field ("{sms:MOBILE}" in it stands for the last code the server's SMS stand-in
 * made for MOBILE). Not a test: surefire runs it only when asked by name.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class StartApp {

    @Test
    public void run() {
        // The port comes from the port system property, with 0 when none is given.
        ReaderServer server = ReaderServer.start(Integer.getInteger("port", 0));
        // Both of these are set before the launcher starts, because start() already settles and
        // lets the first requests run.
        System.setProperty("reader.server", server.baseUrl());
        HQFCore.LaunchImagePath = server.baseUrl() + "/hades/image/";
        Phone phone = new Phone();
        phone.start(LaunchActivity.class, null);
        show(phone, "start");
        phone.pass(Integer.getInteger("splash", 4));
        show(phone, "after the splash");
        // With no taps property, split gives one empty step, which is skipped.
        for (String step : System.getProperty("taps", "").split(";")) {
            step = step.trim();
            if (step.isEmpty()) {
                continue;
            } else if (step.equals("back")) {
                phone.back();
            } else if (step.startsWith("wait ")) {
                phone.pass(Double.parseDouble(step.substring(5)));
            } else if (step.startsWith("type ")) {
                // Splitting at the first "=" only lets the text contain "=". "type 1=a=b" fills
                // field 1 with "a=b".
                String[] field = step.substring(5).split("=", 2);
                String value = field[1];
                if (value.startsWith("{sms:")) {
                    // substring(5, length − 1) strips "{sms:" and the closing brace, so
                    // "{sms:MOBILE}" asks the server for the code sent to MOBILE.
                    value = server.smsCode(value.substring(5, value.length() - 1));
                }
                phone.type(Integer.parseInt(field[0]), value);
            } else {
                phone.tap(step);
            }
            show(phone, step);
            // Once the app has closed, the steps that remain have no screen to act on.
            if (phone.top() == null) {
                break;
            }
        }
        server.stop();
    }

    /**
     * Static and shared across calls. A toast is printed only when its text differs from the last
     * one printed, so the same latest toast is not repeated after every step.
     */
    private static String lastToast;

    private static void show(Phone phone, String step) {
        if (phone.top() == null) {
            System.out.println("\n==== " + step + " -> the app closed ====");
            return;
        }
        System.out.println("\n==== " + step + " -> " + phone.top().getClass().getSimpleName() + " ====");
        System.out.print(phone.text());
        if (phone.toast() != null && !phone.toast().equals(lastToast)) {
            lastToast = phone.toast();
            System.out.println("[toast] " + lastToast);
        }
    }
}
