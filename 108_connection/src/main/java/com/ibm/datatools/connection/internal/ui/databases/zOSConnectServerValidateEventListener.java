/*
 * Callback notified with the outcome each time the validator runs.
 */
package com.ibm.datatools.connection.internal.ui.databases;

public interface zOSConnectServerValidateEventListener {
	void serverValidated(zOSConnectServerValidateEvent event);
}
