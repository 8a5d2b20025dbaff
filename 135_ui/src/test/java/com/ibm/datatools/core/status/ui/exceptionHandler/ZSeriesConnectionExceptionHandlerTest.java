/*
 * Checks how the z/OS connection handler turns a driver SQLException and a connection profile into
 * a ConnectionException. The first test covers an error absent from the messages file, which gets
 * the generic connection-failure text, the driver's reason as a tip, the profile's URL and links
 * built from the database version and message id. The second test covers a known error read from a
 * test messages file and shows that each call returns its own copy. The profile helper is public
 * so that other status tests can build profiles the same way.
 */
package com.ibm.datatools.core.status.ui.exceptionHandler;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.datatools.core.status.ui.exceptionHandler.known.KnownErrorsHandler;
import com.ibm.datatools.core.status.ui.statushandler.ConnectionException;

import java.lang.reflect.Proxy;
import java.sql.SQLException;
import java.util.Properties;

import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.junit.jupiter.api.Test;

public class ZSeriesConnectionExceptionHandlerTest {

	/**
	 * Builds a profile as a dynamic proxy that answers getBaseProperties with the given properties
	 * and returns null for every other method; a method of the interface with a primitive return
	 * type would therefore throw NullPointerException on unboxing, so callers may rely only on the
	 * base properties.
	 */
	public static IConnectionProfile profile(Properties properties) {
		return (IConnectionProfile) Proxy.newProxyInstance(IConnectionProfile.class.getClassLoader(),
				new Class<?>[] { IConnectionProfile.class },
				(proxy, method, args) -> "getBaseProperties".equals(method.getName()) ? properties : null);
	}

	@Test
	void unknownDriverErrorGetsTheGenericMessageTheReasonAndTheLinks() {
		Properties properties = new Properties();
		properties.setProperty("org.eclipse.datatools.connectivity.db.URL", "jdbc:db2://127.0.0.1:446/LOC1");
		properties.setProperty("org.eclipse.datatools.connectivity.db.version", "V10");
		// The vendor code -4214 and SQL state 28000 are the values the handler must copy
		// unchanged, and the text after "Reason:" is what becomes the last tip.
		SQLException cause = new SQLException("[jcc] Reason: bad password ERRORCODE=-4214", "28000", -4214);

		ConnectionException message = (ConnectionException) new ZSeriesConnectionExceptionHandler()
				.generateConnectionException(cause, profile(properties));

		assertEquals(-4214, message.getSqlCode());
		assertEquals("Connection failure", message.getCategory());
		// The message id SQL4214N matches the code -4214 without its sign; the same id closes the
		// two search links checked below.
		assertEquals("SQL4214N The connection failed.", message.getShortMessage());
		assertTrue(message.getExplanation().endsWith(cause.getLocalizedMessage()));
		assertEquals("28000", message.getSqlState());
		assertTrue(message.getTips().get(message.getTips().size() - 1).endsWith(": bad password"));
		assertEquals("jdbc:db2://127.0.0.1:446/LOC1", message.getProperty("status.url"));
		assertSame(cause, message.getTriggeringException());
		// The information center link ends with the db.version property, V10, then the message id,
		// so the version set above is what selects it.
		assertTrue(message.getLink(UrlHelper.INFO_CENTER_LINK).endsWith("V10/SQL4214N"));
		assertTrue(message.getLink(UrlHelper.DEVWORKS_DATA_SERVER_SEARCH_LINK).endsWith("SQL4214N"));
		assertEquals(UrlHelper.SUPPORT_URL, message.getLink(UrlHelper.SUPPORT_LINK));
		assertEquals(UrlHelper.ODS_FORUM_URL, message.getLink(UrlHelper.ODS_LINK));
	}

	@Test
	void knownErrorIsACopyOfItsEntryInTheMessagesFile() {
		KnownErrorsHandler handler = new KnownErrorsHandler();
		SQLException cause = new SQLException("refused", "08001", -30082);

		// Each call gets a fresh empty profile, so nothing in the known-error entry can come from
		// profile properties.
		ConnectionException first = (ConnectionException) handler.generateConnectionException(cause, profile(new Properties()));
		// Mutating the first result's tip list must not reach the second result; if the handler
		// returned a shared entry, the second list would have three tips and the assertion below
		// would fail.
		first.getTips().add("only in the first");
		ConnectionException second = (ConnectionException) handler.generateConnectionException(cause, profile(new Properties()));

		assertEquals("Security", second.getCategory());
		assertEquals("SQL30082N The user or password is wrong.", second.getShortMessage());
		assertEquals("08001", second.getSqlState());
		assertEquals(java.util.List.of("Check the user.", "Check the password."), second.getTips());
	}

	/**
	 * Delegates to JUnit's assertSame, since only assertEquals and assertTrue are imported
	 * statically.
	 */
	private static void assertSame(Object expected, Object actual) {
		org.junit.jupiter.api.Assertions.assertSame(expected, actual);
	}
}
