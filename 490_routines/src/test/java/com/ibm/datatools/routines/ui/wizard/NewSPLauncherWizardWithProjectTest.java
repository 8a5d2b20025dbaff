package com.ibm.datatools.routines.ui.wizard;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.lang.reflect.Proxy;

import org.eclipse.jface.wizard.IWizardContainer;
import org.eclipse.jface.wizard.IWizardNode;
import org.eclipse.jface.wizard.Wizard;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.junit.jupiter.api.Test;

import com.ibm.datatools.routines.ui.wizard.pages.SpCreatePageStartWithProject;

/**
 * Finish on the stored procedure launcher's start page finishes the language wizard chosen there,
 * which gets its pages first (they are otherwise added on Next).
 */
public class NewSPLauncherWizardWithProjectTest {

	@Test
	void finishOnTheStartPageFinishesTheChosenWizardWithItsPages() {
		Display.getDefault(); // a wizard's images live in JFace's registry of the display
		int[] pagesAtFinish = { -1 };
		Wizard sqlWizard = new Wizard() {
			public void addPages() {
				addPage(new WizardPage("Options") { //$NON-NLS-1$
					public void createControl(Composite parent) {
					}
				});
			}

			public boolean performFinish() {
				pagesAtFinish[0] = getPageCount();
				return true;
			}
		};
		IWizardNode node = (IWizardNode) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] { IWizardNode.class },
				(p, m, a) -> m.getName().equals("getWizard") ? sqlWizard //$NON-NLS-1$
						: m.getName().equals("isContentCreated") ? Boolean.valueOf(sqlWizard.getPageCount() > 0) : null); //$NON-NLS-1$
		NewSPLauncherWizardWithProject launcher = new NewSPLauncherWizardWithProject("new-stored-procedure", "RoutinesDev", //$NON-NLS-1$ //$NON-NLS-2$
				(org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo) null);
		launcher.spStartPage = new SpCreatePageStartWithProject("SpCreatePageStartWithProject", 6) { //$NON-NLS-1$
			public IWizardNode getSelectedNode() {
				return node;
			}

			public void saveSettings() {
			}
		};
		launcher.setContainer((IWizardContainer) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] { IWizardContainer.class },
				(p, m, a) -> m.getName().equals("getCurrentPage") ? launcher.spStartPage : null)); //$NON-NLS-1$

		launcher.performFinish();

		assertEquals(1, pagesAtFinish[0]);
	}
}
