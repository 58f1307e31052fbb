/*
 * Serializable record of one DJ: id, title, description, added, status and its images.
 */
package com.syvono.starfmplus;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Dj implements Serializable {

    String id;
    String title;
    String description;
    String added;
    String status;
    List<Image> images = new ArrayList<>();

}
