/*
 * Serializable image record: path, size strings, type and two ids.
 */
package com.syvono.starfmplus;

import java.io.Serializable;

public class Image implements Serializable
{

    String path;
    String width;
    String height;
    String type;
    String id;
    String item_id;

}
