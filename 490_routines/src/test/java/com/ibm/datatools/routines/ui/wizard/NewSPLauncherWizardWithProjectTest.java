package com.ibm.datatools.routines.ui.wizard;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.lang.reflect.Proxy;

import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.jface.wizard.IWizardContainer;
import org.eclipse.jface.wizard.IWizardNode;
import org.eclipse.jface.wizard.IWizardPage;
import org.eclipse.jface.wizard.Wizard;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.ibm.datatools.routines.ui.wizard.pages.SpCreatePageStartWithProject;
import com.ibm.datatools.routines.ui.wizard.pages.UdfCreatePageStart;

/**
 * Finish on the stored procedure launcher's start page finishes the language wizard chosen there,
 * which gets its pages first (they are otherwise added on Next).
 */
public class NewSPLauncherWizardWithProjectTest {

	private final int[] pagesAtFinish = { -1 };

	@BeforeAll
	static void display() {
		Display.getDefault(); // a wizard's images live in JFace's registry of the display
	}

	/** The language wizard chosen on the start page, as its node hands it on. */
	private IWizardNode chosenWizard() {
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
		return (IWizardNode) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] { IWizardNode.class },
				(p, m, a) -> m.getName().equals("getWizard") ? sqlWizard //$NON-NLS-1$
						: m.getName().equals("isContentCreated") ? Boolean.valueOf(sqlWizard.getPageCount() > 0) : null); //$NON-NLS-1$
	}

	private SpCreatePageStartWithProject startPage(IWizardNode node) {
		return new SpCreatePageStartWithProject("SpCreatePageStartWithProject", 6) { //$NON-NLS-1$
			public IWizardNode getSelectedNode() {
				return node;
			}

			public void saveSettings() {
			}
		};
	}

	private static IWizardContainer showing(IWizardPage page) {
		return (IWizardContainer) Proxy.newProxyInstance(NewSPLauncherWizardWithProjectTest.class.getClassLoader(),
				new Class<?>[] { IWizardContainer.class }, (p, m, a) -> m.getName().equals("getCurrentPage") ? page : null); //$NON-NLS-1$
	}

	@Test
	void finishOnTheStartPageFinishesTheChosenWizardWithItsPages() {
		NewSPLauncherWizardWithProject launcher = new NewSPLauncherWizardWithProject("new-stored-procedure", "RoutinesDev", //$NON-NLS-1$ //$NON-NLS-2$
				(ConnectionInfo) null);
		launcher.spStartPage = startPage(chosenWizard());
		launcher.setContainer(showing(launcher.spStartPage));

		launcher.performFinish();

		assertEquals(1, pagesAtFinish[0]);
	}

	/** The launcher opened on a development project's Stored Procedures folder. */
	@Test
	void finishOnTheFoldersLauncherStartPageFinishesTheChosenWizardWithItsPages() {
		NewSPLauncherWizard launcher = new NewSPLauncherWizard("new-stored-procedure", "RoutinesDev", (ConnectionInfo) null); //$NON-NLS-1$ //$NON-NLS-2$
		SpCreatePageStartWithProject page = startPage(chosenWizard());
		launcher.addPage(page);
		launcher.setContainer(showing(page));

		launcher.performFinish();

		assertEquals(1, pagesAtFinish[0]);
	}

	/** The user-defined function launcher of a development project's User-Defined Functions folder. */
	@Test
	void finishOnTheFunctionLauncherStartPageFinishesTheChosenWizardWithItsPages() {
		NewUDFLauncherWizard launcher = new NewUDFLauncherWizard("new-user-defined-function", "RoutinesDev", (ConnectionInfo) null); //$NON-NLS-1$ //$NON-NLS-2$
		IWizardNode node = chosenWizard();
		UdfCreatePageStart page = new UdfCreatePageStart("UdfCreatePageStart", 6) { //$NON-NLS-1$
			public IWizardNode getSelectedNode() {
				return node;
			}
		};
		launcher.addPage(page);
		launcher.setContainer(showing(page));

		launcher.performFinish();

		assertEquals(1, pagesAtFinish[0]);
	}
}
