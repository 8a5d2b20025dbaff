package com.ibm.datatools.cac.change.capture.wizards;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.datatools.db2.cac.catalog.CACCatalogDatabase;
import com.ibm.db.models.db2.cac.CACCaptureParms;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.Statement;

import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.junit.jupiter.api.Test;

/**
 * Making the file manager the publication target of a database: the page creates the capture
 * parameters through the catalog's procedure (an H2 alias standing in for it, writing the row the
 * catalog reads), and the database reads them back as file manager parameters.
 */
public class ConfigureFileMgrPageTest {

	/** Stands in for ASN.IBMQREP_CRCAPPARMS: stores the capture parameters row. */
	public static void crcapparms(Connection c, String qmgr, String restartQ, String adminQ, String unused,
			int commitInterval, String archLevel) throws SQLException {
		try (PreparedStatement s = c.prepareStatement("INSERT INTO ASN.IBMQREP_CAPPARMS VALUES (?, ?, ?, ?, ?)")) {
			s.setString(1, qmgr);
			s.setString(2, restartQ);
			s.setString(3, adminQ == null ? "" : adminQ);
			s.setInt(4, commitInterval);
			s.setString(5, archLevel);
			s.executeUpdate();
		}
	}

	@Test
	void theFileManagerBecomesThePublicationTarget() throws Exception {
		try (Connection c = DriverManager.getConnection("jdbc:h2:mem:filemgr081")) {
			try (Statement s = c.createStatement()) {
				s.execute("CREATE SCHEMA SYSIBM");
				s.execute("CREATE TABLE SYSIBM.SYSTABLES (CREATOR VARCHAR(8), NAME VARCHAR(18))");
				s.execute("INSERT INTO SYSIBM.SYSTABLES VALUES ('ASN', 'IBMQREP_SUBS')");
				s.execute("CREATE SCHEMA ASN");
				s.execute("CREATE TABLE ASN.IBMQREP_CAPPARMS (QMGR VARCHAR(48), RESTARTQ VARCHAR(48), ADMINQ VARCHAR(48), COMMIT_INTERVAL INT, ARCH_LEVEL CHAR(4))");
				s.execute("CREATE ALIAS ASN.IBMQREP_CRCAPPARMS FOR \"" + ConfigureFileMgrPageTest.class.getName() + ".crcapparms\"");
			}
			CACCatalogDatabase database = new CACCatalogDatabase(c);
			assertNull(database.getCaptureParms());

			Display display = Display.getDefault();
			// the classic tools' plug-in, whose image registry the page's field decorations use
			new com.ibm.datatools.cac.CDAPlugin();
			Shell shell = new Shell(display);
			try {
				ConfigureFileMgrPage page = new ConfigureFileMgrPage(database);
				page.createControl(shell);
				Text prefix = null;
				Text interval = null;
				for (Control child : ((org.eclipse.swt.widgets.Composite) page.getControl()).getChildren()) {
					if (child instanceof Text) {
						if (prefix == null) prefix = (Text) child; else interval = (Text) child;
					}
				}
				prefix.setText("/CAC/RESTART");
				interval.setText("750");

				assertTrue(page.configureFileMgrValues(new NullProgressMonitor()), String.valueOf(page.getErrorMessage()));
			} finally {
				shell.dispose();
			}

			database.refresh();
			CACCaptureParms parms = database.getCaptureParms();
			assertTrue(parms.isFileMgr());
			assertEquals("/CAC/RESTART", parms.getRestartQ());
			assertEquals(750, parms.getCommitInterval());
		}
	}
}
