package com.syvono.starfmplus;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * This is the object that is used to handle the photos.
 * This object is a list of photos.
 */

public class Photos implements Serializable {

	/**
	 * Starts as an empty list, not null, so callers can add photos directly.
	 */
	List<Photo> photo = new ArrayList<>();
	
	public Photos() {
		super();
	}
	
}
