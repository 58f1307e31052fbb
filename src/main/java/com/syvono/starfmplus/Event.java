/*
 * Serializable record of one event: a datatime string, id, title, description, added, status and
 * images.
 */
package com.syvono.starfmplus;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Event implements Serializable {

    String datatime;
    String id;
    String title;
    String description;
    String added;
    String status;
    List<Image> images = new ArrayList<>();
}
