/*
 * Sets up an in-memory H2 database in which CREATE ALIAS binds the catalog's procedure names to
 * static methods of this class. It then builds a publication on a queue map, runs the page's
 * update and checks the send queue that the procedure received. The update method records its
 * argument in a static field, which is read after the shell is disposed.
 */
package com.ibm.datatools.cac.change.capture.wizards;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.datatools.db2.cac.catalog.CACCatalogDatabase;
import com.ibm.db.models.db2.cac.CACModelFactory;
import com.ibm.db.models.db2.cac.CACPubQueue;
import com.ibm.db.models.db2.cac.CACPublication;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;

import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.junit.jupiter.api.Test;

/**
 * Updating a publication calls the catalog's update procedure (an H2 alias standing in for it)
 * with the publication's send queue.
 */
public class UpdatePubWizardPageTest {

	/**
	 * Static because H2 calls the alias methods statically; the value outlives the page and shell.
	 */
	static String sendQueue;

	/** Stands in for ASN.IBMQREP_UPDATESUBS: keeps the send queue it is given. */
	public static void updatesubs(String pub, String sendQ, String type, String a, String before, String changed,
			String b, String c, String description, String topic, String d) {
		sendQueue = sendQ;
	}

	/** Stands in for ASN.IBMQREP_ADMINQSP. */
	public static void adminqsp(String command, String pub) {
	}

	@Test
	void theUpdateNamesThePublicationsSendQueue() throws Exception {
		// A named in-memory database lives while this connection is open, and its unique name
		// keeps it apart from the other tests' databases.
		try (Connection c = DriverManager.getConnection("jdbc:h2:mem:updatepub081")) {
			try (Statement s = c.createStatement()) {
				s.execute("CREATE SCHEMA SYSIBM");
				s.execute("CREATE TABLE SYSIBM.SYSTABLES (CREATOR VARCHAR(8), NAME VARCHAR(18))");
				s.execute("CREATE SCHEMA ASN");
				// H2 resolves the quoted name as class.method and passes the SQL arguments to the
				// Java parameters in order.
				s.execute("CREATE ALIAS ASN.IBMQREP_UPDATESUBS FOR \"" + UpdatePubWizardPageTest.class.getName() + ".updatesubs\"");
				// Registered so that a call to this procedure name finds a method; the method does
				// nothing.
				s.execute("CREATE ALIAS ASN.IBMQREP_ADMINQSP FOR \"" + UpdatePubWizardPageTest.class.getName() + ".adminqsp\"");
			}
			CACCatalogDatabase database = new CACCatalogDatabase(c);
			CACPubQueue queue = CACModelFactory.eINSTANCE.createCACPubQueue();
			queue.setName("ORDERSQ");
			queue.setSendQ("CSQ.ORDERS");
			queue.setMsgFormat("X");
			queue.setDatabase(database);
			CACPublication pub = CACModelFactory.eINSTANCE.createCACPublication();
			pub.setName("ORDERS");
			pub.setSendQueue(queue);
			pub.setTopic("");
			pub.setDescription("");

			Display display = Display.getDefault();
			// the classic tools' plug-in, whose image registry the page's field decorations use
			new com.ibm.datatools.cac.CDAPlugin();
			Shell shell = new Shell(display);
			try {
				UpdatePubWizardPage page = new UpdatePubWizardPage(database, pub);
				page.createControl(shell);
				// The page's error message becomes the failure text, so an SQL error raised
				// through the aliases shows up in the report.
				assertTrue(page.updatePub(new NullProgressMonitor()), String.valueOf(page.getErrorMessage()));
			} finally {
				shell.dispose();
			}
			// The second argument of the update call is the publication's queue map's send queue.
			assertEquals("CSQ.ORDERS", sendQueue);
		}
	}
}
