/*
 * Round-trips a connection's settings through the LUW SSL connection page. A Properties object
 * holding the URL and the optional JDBC properties is handed to the page, loaded into its fields
 * and then written back, and both values must come out unchanged. The page's controls are built on
 * a shell before the properties are loaded into them.
 */
package com.ibm.datatools.db2.luw.internal.ui.connection.dialogs;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Properties;

import org.eclipse.datatools.connectivity.ui.wizards.IDriverUIContributorInformation;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.junit.jupiter.api.Test;

/**
 * The LUW SSL connection page reads a connection's URL and optional JDBC properties into its fields
 * (host, port, database, tracing options, other parameters) and writes the same back.
 */
class DB2LUWSSLDriverUIContributorTest {

	private static final String URL_KEY = "org.eclipse.datatools.connectivity.db.URL"; //$NON-NLS-1$
	private static final String OPTIONAL_KEY = "org.eclipse.datatools.connectivity.db.connectionProperties"; //$NON-NLS-1$

	@Test
	void theUrlAndOptionalPropertiesAreReadAndWrittenBack() {
		// The URL carries the SSL flags, trace settings and a schema, so every field group the
		// page parses has a value. Equality after the round trip needs each parameter written back
		// in this order.
		String url = "jdbc:db2://db.example:50001/SAMPLE:retrieveMessagesFromServerOnGetMessage=true;sslConnection=true;" //$NON-NLS-1$
				+ "traceDirectory=/tmp/trc;traceFile=ssl.trc;traceLevel=-1;currentSchema=APP;"; //$NON-NLS-1$
		Properties properties = new Properties();
		properties.setProperty(URL_KEY, url);
		properties.setProperty(OPTIONAL_KEY, "loginTimeout=5,blockingReadConnectionTimeout=30"); //$NON-NLS-1$
		Shell shell = new Shell(Display.getDefault());
		try {
			DB2LUWSSLDriverUIContributor page = new DB2LUWSSLDriverUIContributor();
			// Creates the page's controls on the shell before loadProperties fills them.
			page.getContributedDriverUI(shell, false);
			page.setDriverUIContributorInformation(information(properties));
			page.loadProperties();
			page.setConnectionInformation();

			// The page writes its result into the same Properties object it was given, so the
			// assertions read that object directly.
			assertEquals(url, properties.getProperty(URL_KEY));
			assertEquals("loginTimeout=5,blockingReadConnectionTimeout=30", properties.getProperty(OPTIONAL_KEY)); //$NON-NLS-1$
		} finally {
			shell.dispose();
		}
	}

	private static IDriverUIContributorInformation information(Properties properties) {
		// Only getProperties is used to hand the shared object to the page, so setProperties is
		// left empty.
		return new IDriverUIContributorInformation() {
			public Properties getProperties() {
				return properties;
			}

			public void setProperties(Properties p) {
			}
		};
	}
}
