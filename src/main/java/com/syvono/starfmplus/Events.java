package com.syvono.starfmplus;

import java.util.ArrayList;
import java.util.List;

/**
 * This class stores the list of events
 */

public class Events {

    /**
     * Starts as an empty list, never null.
     */
    List<Event> event = new ArrayList<>();

}
