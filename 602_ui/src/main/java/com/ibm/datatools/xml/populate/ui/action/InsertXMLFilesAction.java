package com.ibm.datatools.xml.populate.ui.action;

import com.ibm.datatools.xml.populate.ui.Messages;
import com.ibm.datatools.xml.populate.ui.wizard.InsertXMLFilesWizard;
import com.ibm.datatools.xml.populate.ui.wizard.InsertXMLFilesWizardState.LaunchContext;

import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.actions.SelectionListenerAction;

/**
 * InsertXMLFilesAction opens up the insert wizard for the user, which inserts xml documents into an xml column.
 */
public class InsertXMLFilesAction extends SelectionListenerAction {

	protected LaunchContext launchContext;

	/**
	 * The launch context may be null when the selection matched no known kind; it is handed to the
	 * wizard unchanged.
	 */
	public InsertXMLFilesAction(LaunchContext aLaunchContext) {
		super(Messages.InsertXMLFilesAction_actionLabel); 
		launchContext = aLaunchContext;		
	}
	
	/**
	 * Opens up the insert wizard for the current selection and launch context.
	 * 
	 * @see org.eclipse.ui.actions.BaseSelectionListenerAction#run()
	 */
	public void run() {
		// The wizard is built from the selection last passed to selectionChanged, so the provider
		// must update the selection before the action runs.
		InsertXMLFilesWizard wizard = new InsertXMLFilesWizard(getStructuredSelection(), launchContext);
		// Display.getCurrent() is only non-null on the UI thread, so run must be called from it.
		WizardDialog dialog = new WizardDialog(Display.getCurrent().getActiveShell(), wizard);
		dialog.open();
	}
	
	public void setLaunchContext(LaunchContext aLaunchContext) {
		launchContext = aLaunchContext;
	}
}
