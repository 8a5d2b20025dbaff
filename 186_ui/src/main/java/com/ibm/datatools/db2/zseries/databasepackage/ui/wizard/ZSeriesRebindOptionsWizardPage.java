package com.ibm.datatools.db2.zseries.databasepackage.ui.wizard;

import com.ibm.datatools.db2.databasepackage.internal.ui.wizard.RebindOptionsWizardPage;

import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeItem;

/**
 * The rebind options page of z/OS: the general options area with the z/OS history of options.
 */
public class ZSeriesRebindOptionsWizardPage extends RebindOptionsWizardPage {

	public ZSeriesRebindOptionsWizardPage(String pageName, IStructuredSelection selection) {
		super(pageName, selection);
	}

	protected void createBindOptioinsArea2(Composite composite) {
		composite.setLayout(new GridLayout());
		generalComp = new ZSeriesRebindPackagePageGeneral(this, composite, SWT.NONE);
		generalComp.setLayoutData(new GridData(GridData.FILL_BOTH));
	}

	protected void populateTree(Tree tree) {
		// the options are typed on the general area; there is no tree of package elements
	}

	protected boolean isSelectionValid(TreeItem[] items) {
		return false;
	}
}
