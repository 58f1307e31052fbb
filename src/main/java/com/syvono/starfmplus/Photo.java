package com.syvono.starfmplus;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * This is the object that is used to handle the photo.
 */

public class Photo implements Serializable {
	String added;
	String id;
	String description;
	String status;
	String title;
	/**
	 * Starts empty, not null, so a photo without images iterates without null checks.
	 */
	List<Image> images = new ArrayList<Image>();
	
	public Photo() {
		super();
	}
}
