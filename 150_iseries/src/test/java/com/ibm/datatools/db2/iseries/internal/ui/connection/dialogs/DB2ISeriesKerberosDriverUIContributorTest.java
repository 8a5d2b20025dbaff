/*
 * Each test creates the Kerberos connection page on a real SWT shell and hands it a Properties
 * object through an anonymous information object. It then has the page load the URL into its
 * fields and write them back, and checks what the page put into that same Properties object. Both
 * tests call the page in the same order: create the controls on the shell, attach the information,
 * load, then write.
 */
package com.ibm.datatools.db2.iseries.internal.ui.connection.dialogs;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Properties;

import org.eclipse.datatools.connectivity.ui.wizards.IDriverUIContributorInformation;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.junit.jupiter.api.Test;

/**
 * The iSeries Kerberos connection page reads a connection's URL into its fields (host, port,
 * database, server principal, tracing options, other parameters) and writes the same URL back.
 */
class DB2ISeriesKerberosDriverUIContributorTest {

	/**
	 * The connectivity key under which the URL is stored before loading and is read back after
	 * writing.
	 */
	private static final String URL_KEY = "org.eclipse.datatools.connectivity.db.URL"; //$NON-NLS-1$

	@Test
	void theUrlIsReadIntoTheFieldsAndWrittenBack() {
		// The URL has host, port 446 and database SALES, then a parameter part of name=value
		// pairs, each ending in a semicolon, kerberosServerPrincipal among them. The first
		// assertion compares the written URL character for character, so the page must keep the
		// parameter order and the trailing semicolon.
		String url = "jdbc:db2://as400.example:446/SALES:retrieveMessagesFromServerOnGetMessage=true;securityMechanism=11;" //$NON-NLS-1$
				+ "kerberosServerPrincipal=krbsrv;traceDirectory=/tmp/trc;traceFileAppend=true;traceLevel=1;loginTimeout=5;"; //$NON-NLS-1$
		Properties properties = new Properties();
		properties.setProperty(URL_KEY, url);
		// The shell is disposed in the finally block, so a failed assertion does not leave it
		// open.
		Shell shell = new Shell(Display.getDefault());
		try {
			DB2ISeriesKerberosDriverUIContributor page = new DB2ISeriesKerberosDriverUIContributor();
			page.getContributedDriverUI(shell, false);
			page.setDriverUIContributorInformation(information(properties));
			page.loadProperties();
			page.setConnectionInformation();

			assertEquals(url, properties.getProperty(URL_KEY));
			assertEquals("SALES", properties.getProperty("org.eclipse.datatools.connectivity.db.databaseName")); //$NON-NLS-1$ //$NON-NLS-2$
		} finally {
			shell.dispose();
		}
	}

	@Test
	void aUrlWithoutServerPrincipalIsRead() {
		Properties properties = new Properties();
		// This URL has no parameter part at all, so only the database name taken from the path is
		// checked.
		properties.setProperty(URL_KEY, "jdbc:db2://as400.example:446/SALES"); //$NON-NLS-1$
		Shell shell = new Shell(Display.getDefault());
		try {
			DB2ISeriesKerberosDriverUIContributor page = new DB2ISeriesKerberosDriverUIContributor();
			page.getContributedDriverUI(shell, false);
			page.setDriverUIContributorInformation(information(properties));
			page.loadProperties();
			page.setConnectionInformation();

			assertEquals("SALES", properties.getProperty("org.eclipse.datatools.connectivity.db.databaseName")); //$NON-NLS-1$ //$NON-NLS-2$
		} finally {
			shell.dispose();
		}
	}

	/**
	 * getProperties returns the test's own Properties instance, so the page's writes land where
	 * the assertions read. setProperties ignores its argument, so only in-place changes to that
	 * instance are seen.
	 */
	private static IDriverUIContributorInformation information(Properties properties) {
		return new IDriverUIContributorInformation() {
			public Properties getProperties() {
				return properties;
			}

			public void setProperties(Properties p) {
			}
		};
	}
}
