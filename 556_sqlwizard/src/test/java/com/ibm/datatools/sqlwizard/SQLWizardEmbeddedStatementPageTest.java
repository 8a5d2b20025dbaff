/*
 * Drives the embedded statement page without its createControl: a shell is set as the page
 * control, and the source viewer and the run, parse and reset buttons are put straight into the
 * page's fields. The first test checks that typed text leaves the page incomplete until
 * parseStatement succeeds. The second checks two things: the wizard's statement shown on the page
 * completes it, and the page is complete again after an edit is reset and the page is hidden and
 * shown. Both tests reset the shared wizard assist first, so state left by other tests does not
 * carry in.
 */
package com.ibm.datatools.sqlwizard;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.datatools.sqlwizard.utils.SWCreateStatementHelper;
import com.ibm.datatools.sqlwizard.views.SWSourceViewer;

import org.eclipse.datatools.modelbase.sql.query.QueryStatement;
import org.eclipse.datatools.sqltools.sqlbuilder.model.SQLDomainModel;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.junit.jupiter.api.Test;

/** The statement page: a statement typed on it and parsed completes the page (Xvfb). */
class SQLWizardEmbeddedStatementPageTest {

	@Test
	void aTypedStatementOnceParsedCompletesThePage() {
		Shell shell = new Shell(Display.getDefault());
		try {
			// Clears the shared assist before the domain model is read from it, so the page works
			// on a fresh model.
			SQLWizardPagesAssist.resetInstance(true);
			SQLDomainModel dm = SQLWizardPagesAssist.getInstance().getDomainModel();
			SQLWizardEmbeddedStatementPage page = new SQLWizardEmbeddedStatementPage("statement") { //$NON-NLS-1$
				{
					// The instance initializer gives the page its control as soon as it is made,
					// without createControl.
					setControl(shell);
				}
			};
			page.sourceViewer = new SWSourceViewer(dm, shell);
			page.sourceViewer.setContentProvider(dm.createContentProvider());
			// The page itself listens for Modify on the viewer's text, so the setText below is
			// delivered to the page.
			page.sourceViewer.getControl().addListener(SWT.Modify, page);
			page.runButton = new Button(shell, SWT.PUSH);
			page.parseButton = new Button(shell, SWT.PUSH);
			page.resetButton = new Button(shell, SWT.PUSH);

			((Text) page.sourceViewer.getControl()).setText("SELECT O.ID FROM SALES.ORDERS O"); //$NON-NLS-1$
			// Typing fires Modify on the page, yet the page stays incomplete until the text is
			// parsed.
			assertFalse(page.isPageComplete(), "typed, not parsed");

			assertTrue(page.parseStatement());
			assertTrue(page.isPageComplete(), "the parsed statement, shown again as the model's text, finishes the page");
		} finally {
			shell.dispose();
		}
	}

	@Test
	void theNotebooksStatementCompletesThePageWhenShownAndAfterAReset() {
		Shell shell = new Shell(Display.getDefault());
		try {
			SQLWizardPagesAssist.resetInstance(true);
			SQLWizardPagesAssist assist = SQLWizardPagesAssist.getInstance();
			SQLDomainModel dm = assist.getDomainModel();
			QueryStatement statement = SWCreateStatementHelper.createNewStatement(1, null);
			assist.setSQLModel(statement);
			SQLWizardEmbeddedStatementPage page = new SQLWizardEmbeddedStatementPage("statement") { //$NON-NLS-1$
				{
					setControl(shell);
				}
			};
			// as createControl leaves it: the notebook's statement shown, not yet parsed
			page.originalStatement = statement;
			page.sourceViewer = new SWSourceViewer(dm, shell);
			page.sourceViewer.setContentProvider(dm.createContentProvider());
			// The viewer shows the same statement object that the assist holds and the page keeps
			// as its original.
			page.sourceViewer.setInput(statement);
			page.sourceViewer.getControl().addListener(SWT.Modify, page);
			page.runButton = new Button(shell, SWT.PUSH);
			page.parseButton = new Button(shell, SWT.PUSH);
			page.resetButton = new Button(shell, SWT.PUSH);

			// Showing the page must complete it with no parse step, since its text is the assist's
			// statement.
			page.setVisible(true);
			assertTrue(page.isPageComplete(), "shown first");

			((Text) page.sourceViewer.getControl()).setText("SELECT"); //$NON-NLS-1$
			// The text was cut to a bare SELECT; after resetEdit and the hide and show below, the
			// page must count as complete again.
			page.resetEdit();
			page.setVisible(false);
			page.setVisible(true);
			assertTrue(page.isPageComplete(), "shown again after the reset");
		} finally {
			shell.dispose();
		}
	}
}
