/*
 * Drives MainActivity's contact form end to end against a local MailServer that writes what it
 * receives to an outbox file. Each test points sendgrid.url at that server, submits the form,
 * waits for the "My Response" log entry that ends the send, then checks what was mailed and which
 * screen shows. The cases cover a successful send, a rejected path and the user leaving the form
 * before home replaces it.
 */
package com.syvono.starfmplus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.util.Log;
import android.widget.EditText;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import standin.MailServer;

@RunWith(RobolectricTestRunner.class)
public class ContactUsTest {

    /**
     * Deleted before each server starts, so its existence after a test shows whether anything was
     * mailed.
     */
    private final File outbox = new File("target/outbox.txt");
    private HttpServer mail;

    @After
    public void stopMail() {
        // Stops the server with no delay and clears the property so later sends fall back to
        // DEFAULT_URL.
        mail.stop(0);
        System.clearProperty("sendgrid.url");
    }

    private static Object screen(MainActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.containerView);
    }

    /** Opens the form, fills it in and sends it; the send has finished when this returns. */
    private static void submit(MainActivity activity) throws Exception {
        // Idling the main looper after opening the item lets the fragment transaction commit
        // before the fields are looked up.
        activity.mNavigationView.getMenu().performIdentifierAction(R.id.nav_item_contact, 0);
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) activity.findViewById(R.id.name)).setText("Tendai");
        ((EditText) activity.findViewById(R.id.phone)).setText("0771234567");
        ((EditText) activity.findViewById(R.id.message)).setText("Play more sungura, please");
        ((EditText) activity.findViewById(R.id.email)).setText("tendai@mail.example");
        // Counting entries before the click makes the wait look for a new entry, not one left by
        // an earlier submit in the same test.
        final int answers = ShadowLog.getLogsForTag("My Response").size();
        activity.findViewById(R.id.submit).performClick();
        Host.waitFor(() -> ShadowLog.getLogsForTag("My Response").size() > answers);
        assertTrue(screen(activity) instanceof ContactUs);
    }

    private ActivityController<MainActivity> start(String path) throws Exception {
        outbox.delete();
        mail = MailServer.start(0, outbox);
        // Port 0 lets the system choose a free port, read back from the server's address; the path
        // argument picks which endpoint the form reaches.
        System.setProperty("sendgrid.url", "http://127.0.0.1:" + mail.getAddress().getPort() + path);
        return Host.start();
    }

    /** Sends the form and returns what the send handed back, once home has replaced the form. */
    private String submitForm(String path) throws Exception {
        MainActivity activity = start(path).get();
        submit(activity);
        // Two seconds of looper time lets the pending return to PrimaryFragment run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(screen(activity) instanceof PrimaryFragment);
        return ShadowLog.getLogsForTag("My Response").get(0).msg;
    }

    @Test
    public void formIsMailedThenHomeReturns() throws Exception {
        assertEquals("success", submitForm("/api/mail.send.json"));
        String sent = new String(Files.readAllBytes(outbox.toPath()), "UTF-8");
        assertTrue(sent, sent.startsWith("to: contact@mail.example\nfrom: contact@mail.example\n"));
        assertTrue(sent, sent.contains("subject: Message from Star FM App\n"));
        assertTrue(sent, sent.contains("You received a message from: Tendai phonenumber : 0771234567"
                + " message : Play more sungura, please with email : tendai@mail.example\n"));
        assertEquals("success", SendEmail.mMsgResponse);
    }

    @Test
    public void refusedSendIsLoggedAndHomeStillReturns() throws Exception {
        // An unknown path makes the send fail, so the logged answer is expected to read null and
        // nothing reaches the outbox.
        assertEquals("null", submitForm("/api/not-here"));
        assertTrue(!outbox.exists());
        // The failure is expected under the SendAppExample tag at error level, with
        // SendGridException in its text.
        ShadowLog.LogItem error = ShadowLog.getLogsForTag("SendAppExample").get(0);
        assertEquals(Log.ERROR, error.type);
        assertTrue(error.msg, error.msg.contains("SendGridException"));
    }

    @Test
    public void leavingTheFormBeforeHomeReturns() throws Exception {
        ActivityController<MainActivity> controller = start("/api/mail.send.json");
        MainActivity activity = controller.get();
        // The app goes into the background: home is there when it comes back.
        submit(activity);
        // Pausing and stopping first checks that home is in place when the activity resumes, not
        // only while it is visible.
        controller.pause().stop();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        controller.start().resume();
        assertTrue(screen(activity) instanceof PrimaryFragment);

        // The user opens another screen: it stays.
        submit(activity);
        // Switching to FreqFinder before the wait ends checks that the pending return does not
        // replace a screen the user chose.
        activity.mNavigationView.getMenu().performIdentifierAction(R.id.nav_item_freq, 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(screen(activity) instanceof FreqFinder);
    }
}
