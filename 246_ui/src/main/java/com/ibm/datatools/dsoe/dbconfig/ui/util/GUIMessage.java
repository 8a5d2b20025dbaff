package com.ibm.datatools.dsoe.dbconfig.ui.util;

/**
 * A message a background configuration job hands to the display thread: its text and its kind
 * (0 information, 1 warning, 2 confirmation, 3 error).
 */
public class GUIMessage {

	public int type;

	public String message;
}
