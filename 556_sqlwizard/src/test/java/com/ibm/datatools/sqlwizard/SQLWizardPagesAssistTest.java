package com.ibm.datatools.sqlwizard;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaFactory;
import org.eclipse.swt.widgets.Display;
import org.junit.jupiter.api.Test;

import com.ibm.datatools.sqlwizard.utils.SWCreateStatementHelper;

/** The SQL statement wizard's pages share one assist: what one page sets, the others and the wizard's caller read (Xvfb). */
class SQLWizardPagesAssistTest {

	@Test
	void theWizardAndItsPagesShareOneAssist() {
		Display.getDefault();
		SQLWizardEmbedded wizard = new SQLWizardEmbedded();
		wizard.getAssist().setOmitSchema(false);
		SQLWizardEmbeddedMethodPage methodPage = new SQLWizardEmbeddedMethodPage("methodPage"); //$NON-NLS-1$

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
		new SQLWizardEmbeddedMethodPage("methodPage", true, (ConnectionInfo) null); //$NON-NLS-1$ as addPages makes it
		SQLWizardPagesAssist assist = first.getAssist();
		assist.setDatabase(db);
		assist.setItemProvider(db);
		assist.setSQLModel(SWCreateStatementHelper.createNewStatement(3, db));
		assertNotNull(first.getSQLModel());

		SQLWizardEmbedded second = new SQLWizardEmbedded();
		new SQLWizardEmbeddedMethodPage("methodPage", true, (ConnectionInfo) null); //$NON-NLS-1$
		assertSame(assist, second.getAssist());
		assertNull(second.getSQLModel(), "no statement of the first run");
		assertNull(assist.getRDBDatabaseItemProvider(), "no tree of the first run's database");
	}
}
