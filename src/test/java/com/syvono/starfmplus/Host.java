package com.syvono.starfmplus;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.concurrent.Callable;

import co.syvono.starfmstream.radio.RadioPlayerService;
import standin.StationServer;

/**
 * Does the host's part for the tests: the station stand-in behind the proxy setting, the bound
 * radio service, and waiting for background work.
 */
public class Host {

    static HttpServer station;

    /** Starts the station stand-in on a free port, serving the given folder, behind the proxy. */
    static void station(File data) throws Exception {
        if (station != null)
            station.stop(0);
        station = StationServer.start(0, data);
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(station.getAddress().getPort()));
    }

    static void station() throws Exception {
        station(new File("stubs/data"));
    }

    /** Hands the radio service to bindService, as the system would. */
    static RadioPlayerService bindRadioService() {
        Application app = RuntimeEnvironment.getApplication();
        RadioPlayerService service = Robolectric.setupService(RadioPlayerService.class);
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, RadioPlayerService.class), service.onBind(null));
        return service;
    }

    static MainActivity launch() throws Exception {
        bindRadioService();
        return Robolectric.setupActivity(MainActivity.class);
    }

    /** Runs the main looper until the condition holds, for at most 10 s. */
    static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call())
                return;
            if (System.currentTimeMillis() > end)
                throw new AssertionError("timed out");
            Thread.sleep(20);
        }
    }
}
