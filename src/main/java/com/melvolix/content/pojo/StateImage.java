package com.melvolix.content.pojo;

/**
 * A state's image: the same fields as AtAGlanceImages, under the name the state screens use.
 */
public class StateImage extends AtAGlanceImages {

	private static final long serialVersionUID = 1L;
}
