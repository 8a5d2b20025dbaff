package com.ibm.datatools.sqlwizard;

import static org.junit.jupiter.api.Assertions.assertSame;

import org.eclipse.swt.widgets.Display;
import org.junit.jupiter.api.Test;

/** The SQL statement wizard's pages share one assist: what one page sets, the others and the wizard's caller read (Xvfb). */
class SQLWizardPagesAssistTest {

	@Test
	void theWizardAndItsPagesShareOneAssist() {
		Display.getDefault();
		SQLWizardEmbedded wizard = new SQLWizardEmbedded();
		wizard.getAssist().setStatementType(3);
		SQLWizardEmbeddedMethodPage methodPage = new SQLWizardEmbeddedMethodPage("methodPage"); //$NON-NLS-1$

		assertSame(wizard.getAssist(), SQLWizardPagesAssist.getInstance());
		assertSame(methodPage.getSQLDomainModel(), SQLWizardPagesAssist.getInstance().getDomainModel(),
				"the notebook reads the domain model the method page made");
		assertSame(3, SQLWizardPagesAssist.getInstance().getStatementType());
	}
}
