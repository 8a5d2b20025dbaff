package com.ibm.datatools.connection.internal.ui.databases;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

class zOSConnectServerValidatorTest {

	/** The listeners hear, as each setting is entered, whether the server settings are complete, and the message tells what is missing. */
	@Test
	void tellsTheListenersWhetherTheServerSettingsAreComplete() {
		zOSConnectServerValidator validator = new zOSConnectServerValidator();
		List<Boolean> heard = new ArrayList<Boolean>();
		validator.addValidateListener(event -> heard.add(event.valid));

		validator.setPort("9443");
		validator.setUserName("zcuser");
		assertFalse(validator.isValid());
		assertEquals("Specify the password for the z/OS Connect server.", validator.getErrorMessage());
		validator.setPassword("pw");

		assertEquals(List.of(false, false, true), heard);
		assertEquals("", validator.getErrorMessage());
	}

	/** Another host must be named; a client certificate stands for the user name; a server not in use is always valid. */
	@Test
	void asksForWhatTheChoicesNeed() {
		zOSConnectServerValidator validator = new zOSConnectServerValidator("zchost", "9443", "zcuser", "pw");
		validator.setUseSameHost(false);
		assertEquals("Specify the host of the z/OS Connect server.", validator.getErrorMessage());
		validator.setHost("zchost");
		assertTrue(validator.isValid());

		validator.setUseClientCertificate(true);
		assertEquals("Specify the name of the client certificate.", validator.getErrorMessage());
		validator.setLocation("zcCert");
		assertTrue(validator.isValid());

		validator.setPassword("");
		assertFalse(validator.isValid());
		validator.setInUse(false);
		assertTrue(validator.isValid());
	}
}
