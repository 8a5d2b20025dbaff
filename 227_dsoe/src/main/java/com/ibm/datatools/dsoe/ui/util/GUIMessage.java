/*
 * Holds a message text and its type, one of the four constants, INFORMATION by default.
 */
package com.ibm.datatools.dsoe.ui.util;

public class GUIMessage {

	public int type = 0;

	public final static int INFORMATION = 0;

	public final static int WARNING = 1;

	public final static int CONFIRM = 2;

	public final static int ERROR = 3;

	public String message = "";

}
