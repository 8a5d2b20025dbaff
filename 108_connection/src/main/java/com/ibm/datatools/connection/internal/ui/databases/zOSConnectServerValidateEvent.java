package com.ibm.datatools.connection.internal.ui.databases;

/**
 * Tells the listeners of a z/OS Connect server validator whether the server's settings are valid.
 */
public class zOSConnectServerValidateEvent {

	public final boolean valid;

	public zOSConnectServerValidateEvent(boolean valid) {
		this.valid = valid;
	}
}
