/*
 * Checks that SQLWizardPagesAssist is one shared instance across the embedded wizard, its method
 * page and the wizard's caller. A setting the caller makes before the pages exist, such as leaving
 * out the schema, survives the pages' reset. A new wizard run gets the same assist, with no
 * statement or database tree left from the run before. The last test adds two tables with the
 * caller's omit-schema flag and current schema set, then reads the SQL. Each test first calls
 * Display.getDefault() so an SWT display exists on the test thread before wizard objects are made.
 */
package com.ibm.datatools.sqlwizard;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.modelbase.sql.query.QueryStatement;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaFactory;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.tables.PersistentTable;
import org.eclipse.datatools.modelbase.sql.tables.SQLTablesFactory;
import org.eclipse.swt.widgets.Display;
import org.junit.jupiter.api.Test;

import com.ibm.datatools.sqlwizard.utils.SWCreateStatementHelper;

/** The SQL statement wizard's pages share one assist: what one page sets, the others and the wizard's caller read (Xvfb). */
class SQLWizardPagesAssistTest {

	@Test
	void theWizardAndItsPagesShareOneAssist() {
		Display.getDefault();
		SQLWizardEmbedded wizard = new SQLWizardEmbedded();
		// This is set on the wizard's assist before the method page is made, so the last check
		// shows that making the page does not undo it.
		wizard.getAssist().setOmitSchema(false);
		SQLWizardEmbeddedMethodPage methodPage = new SQLWizardEmbeddedMethodPage("methodPage"); //$NON-NLS-1$

		// The wizard's assist and the singleton are one object, which is how the pages and the
		// caller see each other's settings.
		assertSame(wizard.getAssist(), SQLWizardPagesAssist.getInstance());
		assertSame(methodPage.getSQLDomainModel(), SQLWizardPagesAssist.getInstance().getDomainModel(),
				"the notebook reads the domain model the method page made");
		assertFalse(SQLWizardPagesAssist.getInstance().isOmitSchema(), "the caller's schema setting outlives the pages' reset");
	}

	@Test
	void aSecondRunStartsClean() {
		Display.getDefault();
		Database db = SQLSchemaFactory.eINSTANCE.createDatabase();
		SQLWizardEmbedded first = new SQLWizardEmbedded();
		// The page object is discarded; only its effect on the shared assist is checked.
		new SQLWizardEmbeddedMethodPage("methodPage", true, (ConnectionInfo) null); //$NON-NLS-1$ as addPages makes it
		SQLWizardPagesAssist assist = first.getAssist();
		assist.setDatabase(db);
		assist.setItemProvider(db);
		assist.setSQLModel(SWCreateStatementHelper.createNewStatement(3, db));
		// The wizard reads its SQL model from the assist, so this shows the first run's statement
		// is in place before the second run starts.
		assertNotNull(first.getSQLModel());

		SQLWizardEmbedded second = new SQLWizardEmbedded();
		new SQLWizardEmbeddedMethodPage("methodPage", true, (ConnectionInfo) null); //$NON-NLS-1$
		// The second run reuses the very same assist object, so the nulls below show it was
		// cleared rather than replaced.
		assertSame(assist, second.getAssist());
		assertNull(second.getSQLModel(), "no statement of the first run");
		assertNull(assist.getRDBDatabaseItemProvider(), "no tree of the first run's database");
	}

	@Test
	void theCallersOmitSchemaLeavesTheCurrentSchemaOutOfTheStatement() {
		Display.getDefault();
		Database db = SQLSchemaFactory.eINSTANCE.createDatabase();
		Schema current = SQLSchemaFactory.eINSTANCE.createSchema();
		current.setName("S1"); //$NON-NLS-1$
		Schema other = SQLSchemaFactory.eINSTANCE.createSchema();
		other.setName("S2"); //$NON-NLS-1$
		PersistentTable inCurrent = SQLTablesFactory.eINSTANCE.createPersistentTable();
		inCurrent.setName("T1"); //$NON-NLS-1$
		inCurrent.setSchema(current);
		PersistentTable inOther = SQLTablesFactory.eINSTANCE.createPersistentTable();
		inOther.setName("T2"); //$NON-NLS-1$
		inOther.setSchema(other);
		SQLWizardEmbedded wizard = new SQLWizardEmbedded();
		SQLWizardPagesAssist assist = wizard.getAssist();
		// With omit-schema on and S1 as the current schema, a table of S1 is written bare and a
		// table of S2 keeps its schema prefix.
		assist.setOmitSchema(true);
		assist.setCurrentSchema("S1"); //$NON-NLS-1$
		SQLWizardEmbeddedMethodPage methodPage = new SQLWizardEmbeddedMethodPage("methodPage", true, (ConnectionInfo) null); //$NON-NLS-1$
		// The database and item provider are set after the method page is made, the same order the
		// second-run test uses.
		assist.setDatabase(db);
		assist.setItemProvider(db);
		QueryStatement statement = SWCreateStatementHelper.createNewStatement(1, db);
		methodPage.getSQLDomainModel().setSQLStatement(statement);
		assist.addTableToStatement(statement, inCurrent);
		assist.addTableToStatement(statement, inOther);
		// Runs of whitespace collapse to single spaces, so only the tokens and their order are
		// compared: T1 bare from S1, then S2.T2.
		assertEquals("SELECT * FROM T1, S2.T2", statement.getSQL().replaceAll("\\s+", " ").trim()); //$NON-NLS-1$
	}
}
