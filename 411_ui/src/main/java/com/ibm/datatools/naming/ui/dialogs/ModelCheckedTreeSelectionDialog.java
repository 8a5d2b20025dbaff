package com.ibm.datatools.naming.ui.dialogs;

import org.eclipse.jface.viewers.ILabelProvider;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.dialogs.CheckedTreeSelectionDialog;

/**
 *
 * This class extends CheckedTreeSelectionDialog and adds extra code on
 * to aid the model object info specifically.  This class allows for setting
 * the depth of tree to expand too.  This is not built into CheckedTreeSelectionDialog.
 * This prevents you from having to go into the Dialog area an setting the viewer yourself.
 */
public class ModelCheckedTreeSelectionDialog extends CheckedTreeSelectionDialog {
	/**
	 * @param parent The parent shell for the dialog container.
	 * @param labelProvider The label provider for the check tree selection dialog.
	 * @param contentProvider The content provider for the check tree selection dialog.
	 */
	public ModelCheckedTreeSelectionDialog(Shell parent, ILabelProvider labelProvider, ITreeContentProvider contentProvider) {
		// Only the expansion depth is added. Everything else is the superclass behaviour.
		super(parent, labelProvider, contentProvider);
	}
	// the desired level to expand the tree to
	private int expansionDepth = 0;
	
	/**
	 * Allow for setting the expansion depth for a hierarchy.
	 * @param newLevel the desired depth of the tree.  Values < 0 will not
	 * be accepted
	 */
	public void setExpansionDepth(int newLevel){
		// Negative values are ignored and the previous depth is kept. The default is 0.
		if (newLevel >= 0)
			expansionDepth = newLevel;
	}
	
	/**
	 * Access for the desired expansion depth of the hierarchy
	 * @return the desired expansion depth
	 */
	public int getExpansionDepth(){		
		return expansionDepth;
	}
	
	/* (non-Javadoc)
	 * @see org.eclipse.ui.dialogs.CheckedTreeSelectionDialog#createDialogArea(org.eclipse.swt.widgets.Composite)
	 */
	protected Control createDialogArea(Composite parent) {
		Control result = super.createDialogArea(parent);
		// expand the tree to the desired level
		if (this.getTreeViewer() != null){
			// Applied once, while the dialog area is being built. Changing the depth after the
			// dialog opens has no effect.
			this.getTreeViewer().expandToLevel(getExpansionDepth());
		}
		
		return result;
	}

}
