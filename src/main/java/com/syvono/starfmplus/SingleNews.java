/*
 * Serializable data holder for one news entry, with its text fields and image list.
 */
package com.syvono.starfmplus;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SingleNews implements Serializable {
    String id;
    String title;
    String description;
    String added;
    String status;
    List<Image> images = new ArrayList<Image>();
}
