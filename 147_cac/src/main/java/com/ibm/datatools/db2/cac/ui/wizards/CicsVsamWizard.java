/*
 * CICS-only variant of the copybook table wizard: it keeps the base wizard's pages and flow and
 * changes only the window title, the banner and the DBMS type it returns, which is 7.
 */
package com.ibm.datatools.db2.cac.ui.wizards;

import com.ibm.datatools.db2.cac.internal.ui.util.Messages;
import com.ibm.datatools.db2.cac.internal.ui.util.ResourceLoader;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.ui.IWorkbench;

/**
 * The Table From Copybook Wizard (CICS only)
 */
public class CicsVsamWizard extends TableFromCopybookWizard {

	/**
	 * Wizard banner
	 */
	static final ImageDescriptor TABLEWIZARD_BANNER = ResourceLoader.INSTANCE
			.getImageDescriptor("newtable_wiz.gif");

	/**
	 * Constructor 1
	 */
	public CicsVsamWizard() {
	}

	/**
	 * Constructor 2
	 */
	public CicsVsamWizard(IWorkbench workbench, IStructuredSelection selection) {
		super(workbench, selection);
	}

	/**
	 * Setup wizard
	 */
	@Override
	protected void setupWizard() {
		// The base setup runs first so that the title and banner set here replace the base ones.
		super.setupWizard();
		setWindowTitle(Messages.TableFromCopybookWizard_2);
		setDefaultPageImageDescriptor(TABLEWIZARD_BANNER);
		setNeedsProgressMonitor(true);
	}

	/**
	 * Get DBMS type
	 */
	@Override
	int getDbmsType() {
		return 7;
	}

}
