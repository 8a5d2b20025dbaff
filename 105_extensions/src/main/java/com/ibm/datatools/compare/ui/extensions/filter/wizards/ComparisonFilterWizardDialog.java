/*
 * A wizard dialog that opens at a fixed starting size rather than at a size computed from the
 * wizard's pages.
 */
package com.ibm.datatools.compare.ui.extensions.filter.wizards;

import org.eclipse.jface.wizard.IWizard;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.widgets.Shell;

public class ComparisonFilterWizardDialog extends WizardDialog {
	
	/**
	 * The initial dialog size
	 */
	private static final int INI_DIALOG_SIZE_WIDTH = 600;
	private static final int INI_DIALOG_SIZE_HEIGHT = 600;
	
	public ComparisonFilterWizardDialog(Shell parentShell, IWizard newWizard) {
		super(parentShell, newWizard);
	}
	
	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.jface.dialogs.Dialog#getInitialSize()
	 */
	protected Point getInitialSize() {
		// Always 600 by 600 pixels, so the first layout does not depend on the preferred size of
		// any page.
		return new Point(INI_DIALOG_SIZE_WIDTH, INI_DIALOG_SIZE_HEIGHT);
	}

}
