package com.ibm.datatools.cac.change.capture.wizards;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.ibm.datatools.db2.cac.catalog.CACCatalogDatabase;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.junit.jupiter.api.Test;

/**
 * Configuring the publishing queues of a database whose stored capture parameters have no
 * administration queue (the page stores an empty field as NULL): the page opens on the stored
 * values.
 */
public class ConfigureMQValuesPageTest {

	@Test
	void storedParametersWithoutAdministrationQueueOpen() throws Exception {
		try (Connection c = DriverManager.getConnection("jdbc:h2:mem:mqvalues081")) {
			try (Statement s = c.createStatement()) {
				s.execute("CREATE SCHEMA SYSIBM");
				s.execute("CREATE TABLE SYSIBM.SYSTABLES (CREATOR VARCHAR(8), NAME VARCHAR(18))");
				s.execute("INSERT INTO SYSIBM.SYSTABLES VALUES ('ASN', 'IBMQREP_SUBS')");
				s.execute("CREATE SCHEMA ASN");
				s.execute("CREATE TABLE ASN.IBMQREP_CAPPARMS (QMGR VARCHAR(48), RESTARTQ VARCHAR(48), ADMINQ VARCHAR(48), COMMIT_INTERVAL INT, ARCH_LEVEL CHAR(4))");
				s.execute("INSERT INTO ASN.IBMQREP_CAPPARMS VALUES ('CSQ1', 'ASN.RESTARTQ', NULL, 500, '0901')");
			}
			CACCatalogDatabase database = new CACCatalogDatabase(c);

			Display display = Display.getDefault();
			// the classic tools' plug-in, whose image registry the page's field decorations use
			new com.ibm.datatools.cac.CDAPlugin();
			Shell shell = new Shell(display);
			try {
				ConfigureMQValuesPage page = new ConfigureMQValuesPage(database);
				page.createControl(shell);
				List<Text> texts = new ArrayList<>();
				for (Control child : ((Composite) page.getControl()).getChildren()) {
					if (child instanceof Text) {
						texts.add((Text) child);
					}
				}
				assertEquals("CSQ1", texts.get(0).getText());
				assertEquals("ASN.RESTARTQ", texts.get(1).getText());
				assertEquals("", texts.get(2).getText());
			} finally {
				shell.dispose();
			}
		}
	}
}
