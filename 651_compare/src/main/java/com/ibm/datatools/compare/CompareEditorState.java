package com.ibm.datatools.compare;

import java.util.HashMap;

/**
 * Values shared by one comparison and the editor that shows it (the comparator's key, the model
 * type, the filter map, pairing results ...), keyed by name.
 */
public class CompareEditorState extends HashMap<Object, Object> {

	private static final long serialVersionUID = 1L;
}
