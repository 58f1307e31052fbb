/*
 * Shared set-up helpers for the Robolectric tests. They run a local HTTP station server and route
 * the JVM's HTTP proxy to it, hand a RadioPlayerService binder to bindService, register
 * ContactsProvider, launch MainActivity, pump the main looper until a condition holds, and pin the
 * clock. start always binds the service, registers contacts and grants both contact permissions
 * before it builds the activity, so whatever the activity does during setup finds them in place.
 * Tests that need the network call station before launching.
 */
package com.syvono.starfmplus;

import static org.mockito.Mockito.CALLS_REAL_METHODS;
import static org.mockito.Mockito.mockConstruction;
import static org.mockito.Mockito.mockStatic;
import static org.mockito.Mockito.when;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ComponentName;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import org.mockito.MockedConstruction;
import org.mockito.MockedStatic;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.TimeZone;
import java.util.concurrent.Callable;

import co.syvono.starfmstream.radio.RadioPlayerService;
import standin.ContactsProvider;
import standin.StationServer;

/**
 * Does the host's part for the tests: the station stand-in behind the proxy setting, the bound
 * radio service, and waiting for background work.
 */
public class Host {

    /**
     * Holds the server from the last station call, or null before the first one; it is static so
     * the next call and the tests can stop it.
     */
    static HttpServer station;

    /** Starts the station stand-in on a free port, serving the given folder, behind the proxy. */
    static void station(File data) throws Exception {
        // Stops the previous server at once, with a zero-second delay, so servers don't pile up
        // across calls in one JVM.
        if (station != null)
            station.stop(0);
        // Port 0 lets the OS pick a free port; the real port is read back from getAddress below.
        station = StationServer.start(0, data);
        // With these standard java.net properties set, plain-HTTP requests made through Java's
        // HTTP stack go to the local server, whatever host they name.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(station.getAddress().getPort()));
    }

    static void station() throws Exception {
        station(new File("stubs/data"));
    }

    /** Hands the radio service to bindService, as the system would. */
    static RadioPlayerService bindRadioService() {
        Application app = RuntimeEnvironment.getApplication();
        // setupService takes the service through creation; onBind(null) then supplies the binder
        // that clients receive.
        RadioPlayerService service = Robolectric.setupService(RadioPlayerService.class);
        // From here on, Robolectric answers any bindService call for this component with that
        // binder.
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, RadioPlayerService.class), service.onBind(null));
        return service;
    }

    /** Registers the contacts stand-in for the authorities the app writes and reads. */
    static ContactsProvider contacts() {
        // The authority string holds two authorities separated by ";", so URIs under either one
        // reach this provider.
        return Robolectric.buildContentProvider(ContactsProvider.class).create("contacts;com.android.contacts").get();
    }

    /** Launches MainActivity with the radio service and, granted, the contacts stand-in. */
    static MainActivity launch() throws Exception {
        return start().get();
    }

    /** As launch(), keeping the controller that moves the activity through its lifecycle. */
    static ActivityController<MainActivity> start() {
        bindRadioService();
        contacts();
        // Granting before setup means the activity finds both permissions already held while it is
        // created.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS);
        // setup drives the activity through create, start, resume and visible before returning the
        // controller.
        return Robolectric.buildActivity(MainActivity.class).setup();
    }

    /** Runs the main looper until the condition holds, for at most 10 s. */
    static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            // idle runs only what is already queued on the main looper; background threads keep
            // working during the sleep between checks.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call())
                return;
            // The deadline is checked after the condition, so a condition that becomes true at the
            // last check still passes.
            if (System.currentTimeMillis() > end)
                throw new AssertionError("timed out");
            Thread.sleep(20);
        }
    }

    /**
     * Until closed, new Date() and Calendar.getInstance() on this thread give the GMT+2 time
     * "yyyy-MM-dd HH:mm".
     */
    static AutoCloseable at(String time) throws Exception {
        // Parses the string as GMT+2, so "18:29" becomes the epoch millis of that instant,
        // whatever the JVM's default zone.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        format.setTimeZone(TimeZone.getTimeZone("GMT+0200"));
        final long millis = format.parse(time).getTime();
        // Only getTime is stubbed on these mocked Dates; their other methods return Mockito
        // defaults rather than the fixed time.
        final MockedConstruction<Date> dates = mockConstruction(Date.class,
                (date, context) -> when(date.getTime()).thenReturn(millis));
        // CALLS_REAL_METHODS keeps every other static Calendar method real, so only the
        // no-argument getInstance is redirected.
        final MockedStatic<Calendar> calendars = mockStatic(Calendar.class, CALLS_REAL_METHODS);
        calendars.when(Calendar::getInstance).thenAnswer(invocation -> {
            // A fresh calendar is built on each call, so callers that change it don't affect one
            // another; it keeps the default time zone.
            Calendar calendar = new GregorianCalendar();
            calendar.setTimeInMillis(millis);
            return calendar;
        });
        // Closing releases the static mock and then the construction mock, which restores the real
        // clock.
        return () -> {
            calendars.close();
            dates.close();
        };
    }
}
