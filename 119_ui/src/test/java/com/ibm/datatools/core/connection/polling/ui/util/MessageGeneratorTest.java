/*
 * Checks the text that MessageGenerator builds from a connection profile and an SQL exception. A
 * driver message should keep only its sentence, followed by a blank line and its SQLCODE and
 * SQLSTATE lines, and the message of an unrecoverable exception should appear in the text.
 */
package com.ibm.datatools.core.connection.polling.ui.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.datatools.core.connection.polling.UnrecoverableSQLException;

import java.lang.reflect.Proxy;
import java.sql.SQLException;
import java.util.Properties;

import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.junit.jupiter.api.Test;

class MessageGeneratorTest {

	/**
	 * A dynamic proxy of the profile interface. getBaseProperties returns one empty Properties
	 * object, made afresh for each call to profile(), and every other method returns null.
	 */
	private static IConnectionProfile profile() {
		Properties properties = new Properties();
		return (IConnectionProfile) Proxy.newProxyInstance(IConnectionProfile.class.getClassLoader(),
				new Class<?>[] { IConnectionProfile.class },
				(proxy, method, args) -> "getBaseProperties".equals(method.getName()) ? properties : null);
	}

	@Test
	void driverMessageIsToldByItsTextSqlCodeAndSqlState() {
		// The separator is taken from MessageGenerator itself, so the expected text matches
		// whatever line break it emits.
		String nl = MessageGenerator.addNewLine();
		SQLException e = new SQLException("[jcc][t4][2030] A communication error occurred. ERRORCODE=-4499, SQLSTATE=08001");

		// The bracketed driver tags are dropped, and ERRORCODE=-4499 comes back as SQLCODE=-4499,
		// each code on its own line after a blank one.
		assertEquals("A communication error occurred." + nl + nl + "SQLCODE=-4499" + nl + "SQLSTATE=08001",
				new MessageGenerator(profile(), e).toString());
	}

	@Test
	void driverClassesNotLoadedIsToldWithTheirMessage() {
		String message = new MessageGenerator(profile(), new UnrecoverableSQLException("no suitable driver", null)).toString();

		// The whole message is passed as the failure text, so a failing run shows what was
		// generated.
		assertTrue(message.contains("no suitable driver"), message);
	}
}
