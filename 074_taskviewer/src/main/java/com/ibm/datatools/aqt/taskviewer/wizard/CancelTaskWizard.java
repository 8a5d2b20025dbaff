/*
 * Builds a one-page wizard around CancelTaskWizardPage for an accelerator and a collection of
 * accelerated tables, titled with the List_Tasks text. Finish never completes the wizard because
 * performFinish returns false, so all the work happens on the page.
 */
package com.ibm.datatools.aqt.taskviewer.wizard;

import com.ibm.datatools.aqt.dse.AbstractAccelerator;
import com.ibm.datatools.aqt.dse.AcceleratedTable;

import java.util.Collection;

import org.eclipse.jface.wizard.Wizard;
import org.eclipse.swt.widgets.Display;

@SuppressWarnings("restriction")
public class CancelTaskWizard extends Wizard {
	private static final String COPYRIGHT =
			  "*************************************************************\n" //$NON-NLS-1$
			+ "Licensed Materials - Property of Sample Vendor\n" //$NON-NLS-1$
			+ "5697-DA7\n" //$NON-NLS-1$
			+ "(C) Copyright Sample Vendor 2010, 2017.\n" //$NON-NLS-1$
			+ "US Government Users Restricted Rights -\n" //$NON-NLS-1$
			+ "Use, duplication or disclosure restricted by GSA ADP Schedule\n" //$NON-NLS-1$
			+ "Contract with Sample Vendor\n" //$NON-NLS-1$
			+ "*************************************************************"; //$NON-NLS-1$

	private final CancelTaskWizardPage mPage;

	public CancelTaskWizard(AbstractAccelerator accel, Collection<AcceleratedTable> tables) {
		super();
		mPage = new CancelTaskWizardPage(accel, tables);
		addPage(mPage);
		// Gives the page a progress monitor area in the wizard dialog for long-running operations.
		setNeedsProgressMonitor(true);
		setWindowTitle(Messages.List_Tasks);
	}

	@Override
	public boolean performFinish() {
		// Returning false keeps the dialog open if Finish is ever triggered.
		return false;
	}

	public CancelTaskWizardPage getPage() {
		return mPage;
	}

	/**
	 * Opens the wizard on its own, with a null accelerator, null tables and no parent shell.
	 */
	public static void main(String[] args) { // Test
		System.setProperty("rbe.debug", "true"); //$NON-NLS-1$ //$NON-NLS-2$
		// Creates the SWT display before any widget is built.
		Display.getDefault();
		CancelTaskWizard wizard = new CancelTaskWizard(null, null);
		new CancelTaskWizardDlg(null, wizard).open();
	}
}
