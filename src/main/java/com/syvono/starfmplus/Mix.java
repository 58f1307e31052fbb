package com.syvono.starfmplus;

import java.io.Serializable;

/**
 * This is a class that holds  mix details
 */

public class Mix implements Serializable {

    String id;
    String title;
    String description;
    /**
     * All fields are strings, including fileurl, added and status.
     */
    String fileurl;
    String added;
    String status;

}
