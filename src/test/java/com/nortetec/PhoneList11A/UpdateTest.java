/*
 * Tests Check for Updates against a local server process. serve() starts the update server script
 * on a free port and points the http proxy properties at it, so the app's requests reach the
 * script, and the After method kills the process. check() confirms the update prompt, waits for
 * the reply and returns the screen text. The last two tests call FormEncoder and the private
 * address check directly, without the server.
 */
package com.nortetec.PhoneList11A;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.net.ServerSocket;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;

import unnamed.Ui;

public class UpdateTest {
    private Process server;

    @BeforeClass
    public static void start() throws Exception {
        Ui.start();
    }

    @After
    public void stopServer() {
        if (server != null) {
            server.destroy();
        }
    }

    /** Starts the update server stand-in as the README does, and points the app's HTTP at it. */
    private void serve(String list, String newest) throws Exception {
        // Binding port 0 lets the system pick a free port, which is closed again and passed to the
        // script.
        ServerSocket free = new ServerSocket(0);
        int port = free.getLocalPort();
        free.close();
        server = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/java").getPath(),
                "stubs/updateserver/UpdateServer.java", String.valueOf(port), list, newest, "2012")
                .redirectErrorStream(true).start();
        // Reading one line waits for the script's first output before the test goes on.
        new BufferedReader(new InputStreamReader(server.getInputStream())).readLine();
        // The proxy properties send the app's HTTP to the local port whatever host the URL names.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(port));
    }

    private static String check() throws Exception {
        HomeMenu.getInstance().show();
        Ui.settle();
        Ui.menu("Check for Updates...");
        assertTrue(Ui.text(), Ui.text().startsWith("Update\nWould you like to go online and check for Updates?\n"));
        Ui.press(Ui.LEFT_SOFT);
        // The reply comes after a delay, so the test waits 1.5 seconds before reading the screen.
        Thread.sleep(1500);
        Ui.settle();
        return Ui.text();
    }

    @Test
    public void aNewerReleaseAsksForAValidAddressAndHandsTheDownloadOn() throws Exception {
        serve("phonelist", "1.2.0");
        String text = check();
        assertTrue(text, text.startsWith("Update Available\nPhoneList 2012 ver. 1.2.0 is available for download."));
        // An address without @ is refused with an alert; after it closes, the typed text is still
        // in the field, and three CLEAR presses remove "bad" before the valid address is typed.
        Ui.type("bad");
        Ui.press(Ui.RIGHT_SOFT);
        assertTrue(Ui.text(), Ui.text().startsWith("Invalid Email (!)\nPlease enter a valid Email Address!\n"));
        Ui.press(Ui.LEFT_SOFT);
        assertTrue(Ui.text(), Ui.text().contains("\nbad\n"));
        for (int n = 0; n < 3; n++) {
            Ui.key(Ui.CLEAR);
        }
        Ui.type("Me@Example.com");
        Ui.press(Ui.RIGHT_SOFT);
        Thread.sleep(1500);
        assertEquals("http://www.vendor.example/list/downloads/phonelist-1.2.0.jad\n", Ui.requests());
        assertEquals("me@example.com", SettingsStore.getUserName());
    }

    @Test
    public void theSameReleaseHasNoUpdates() throws Exception {
        serve("phonelist", "1.1.0");
        assertTrue(Ui.text(), check().startsWith("No Updates\nYou have the latest version."));
        Ui.press(Ui.LEFT_SOFT);
    }

    @Test
    public void theServersErrorMessageIsShown() throws Exception {
        serve("otherlist", "1.2.0");
        // The script is started for another list, so it replies with an error naming the list the
        // app asked for.
        assertTrue(Ui.text(), check().startsWith("Error (!)\nUnknown list: phonelist\n"));
        Ui.press(Ui.LEFT_SOFT);
    }

    @Test
    public void aNetworkFailureGivesItsErrorCode() throws Exception {
        // The port is closed before the check, so the connection fails and the app shows its
        // generic error with a code.
        ServerSocket free = new ServerSocket(0);
        System.setProperty("http.proxyPort", String.valueOf(free.getLocalPort()));
        free.close();
        assertTrue(Ui.text(), check().startsWith("Error (!)\nAn error has occured. Error code: "));
        Ui.press(Ui.LEFT_SOFT);
    }

    @Test
    public void theFormIsUrlEncoded() {
        FormEncoder form = new FormEncoder();
        form.addParam("list", "Phone List");
        form.addParam("osversion", "1.8.0_1\n");
        // The space becomes %20, and ".", "_" and the newline are encoded too, as %2e, %5f and %0a
        // in lower-case hex; pairs are joined with &.
        assertEquals("list=Phone%20List&osversion=1%2e8%2e0%5f1%0a", form.buffer.toString());
    }

    @Test
    public void theAddressCheckWantsAnAtAndADotEachFollowedByALetterOrDigit() throws Exception {
        // The check is private and static, so reflection opens it and null is passed as the
        // target.
        Method valid = CheckUpdateCommand.class.getDeclaredMethod("isValidEmailAddress", String.class);
        valid.setAccessible(true);
        String[] good = {"me@example.com", "a.b@c1.d2"};
        // Each bad case breaks one rule: empty, a leading dot, nothing after @, a dot right after
        // @, nothing after the last dot, no @, no dot after @, or a non-ASCII letter.
        String[] bad = {"", ".me@example.com", "me@", "me@.com", "me@example.", "me.example", "me@example", "m\u00e9@x.com"};
        for (int n = 0; n < good.length; n++) {
            assertEquals(good[n], Boolean.TRUE, valid.invoke(null, good[n]));
        }
        for (int n = 0; n < bad.length; n++) {
            assertEquals(bad[n], Boolean.FALSE, valid.invoke(null, bad[n]));
        }
    }
}
