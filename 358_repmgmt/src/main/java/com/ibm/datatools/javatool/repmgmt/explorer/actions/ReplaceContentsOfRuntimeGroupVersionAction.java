/*
 * Offers to replace the contents of one runtime group version through the new-version wizard.
 * selectionChanged stores the single selected version and enables the action only when that
 * version is inactive and its SQL management node is not an OPM repository. run then opens the
 * wizard on the stored version, so run depends on an earlier selectionChanged call.
 */
package com.ibm.datatools.javatool.repmgmt.explorer.actions;

import com.ibm.datatools.repmgmt.explorer.actions.AbstractNavigatorViewAction;
import com.ibm.datatools.javatool.repmgmt.RepMgmtPlugin;
import com.ibm.datatools.javatool.repmgmt.ResourceLoader;
import com.ibm.datatools.javatool.repmgmt.model.RuntimeGroupVersionNode;
import com.ibm.datatools.javatool.repmgmt.wizards.NewRuntimeGroupVersionWizard;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.widgets.Display;

/**
 * Action to replace the contents of a RuntimeGroupVersion node.
 */
public class ReplaceContentsOfRuntimeGroupVersionAction extends AbstractNavigatorViewAction {
	
	protected RuntimeGroupVersionNode selectedRuntimeGroupVersion;
	
	/**
	 * @see com.ibm.datatools.javatool.repmgmt.explorer.actions.AbstractNavigatorViewAction#initialize()
	 */
	protected void initialize() {
		ImageDescriptor image = RepMgmtPlugin.getImageDescriptor("icons/contentReplace.gif"); //$NON-NLS-1$
		String text = ResourceLoader.ReplaceContentsOfRuntimeGroupVersionAction_ReplaceContents;
		String toolTip = ResourceLoader.ReplaceContentsOfRuntimeGroupVersionAction_ReplaceContentsToolTip;
		initializeAction(image, null, text, toolTip);
	}
	
	/**
	 * @see com.ibm.datatools.javatool.repmgmt.explorer.actions.AbstractNavigatorViewAction#selectionChanged(ISelection)
	 */
	public void selectionChanged(ISelection selection) {
		// A selection that is not structured leaves both the stored node and the enabled state as
		// they were.
		if (selection instanceof IStructuredSelection) {

			if (((IStructuredSelection) selection).size() == 1) {
				// The only element is cast directly to RuntimeGroupVersionNode, so this action
				// expects to be offered only for such nodes.
				selectedRuntimeGroupVersion = (RuntimeGroupVersionNode)((IStructuredSelection) selection).getFirstElement();
				if (!selectedRuntimeGroupVersion.isActive() && !selectedRuntimeGroupVersion.getSQLManagement().isOPMRepository()) {
					setEnabled(true);					
				}
				else {
					// Cannot replace an active runtime group version or an OPM runtime group version
					setEnabled(false);					
				}
			}
			else {
				// Zero or several selected elements disable the action, but the version stored
				// from an earlier selection is kept.
				setEnabled(false);				
			}			
		}
	}

	/**
	 * @see Action#run()
	 */
	public void run() {
		NewRuntimeGroupVersionWizard wizard = new NewRuntimeGroupVersionWizard(selectedRuntimeGroupVersion);
		WizardDialog dialog = new WizardDialog(Display.getCurrent().getActiveShell(), wizard);
		
		// create builds the dialog's shell and wizard pages before open shows them.
		dialog.create();
		dialog.open();		
	}
}
