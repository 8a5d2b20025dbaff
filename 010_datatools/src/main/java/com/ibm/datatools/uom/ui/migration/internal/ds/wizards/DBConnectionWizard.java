/*
 * Offers one page for picking an existing JDBC connection; on finish it connects the chosen
 * profile and, if the explorer view gives a selection target, selects and reveals that profile
 * there. The explorer tree is expanded at construction and again during finish, each time only
 * when its viewer exists.
 */
package com.ibm.datatools.uom.ui.migration.internal.ds.wizards;

import com.ibm.datatools.common.ui.dialogs.ExistingJDBCConnectionsWizardPage;
import com.ibm.datatools.uom.internal.util.ObjectListUtility;

import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.wizard.IWizardContainer;
import org.eclipse.jface.wizard.IWizardContainer2;
import org.eclipse.jface.wizard.Wizard;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.part.ISetSelectionTarget;

public class DBConnectionWizard extends Wizard {

	protected ExistingJDBCConnectionsWizardPage existingConnectionsPage;
	protected IConnectionProfile myConProfile;
	protected IWorkbenchPart view= null;

	public DBConnectionWizard() {
		super();
		
	    expandAdminExplorer();
	}

	public void addPages(){
		existingConnectionsPage=new ExistingJDBCConnectionsWizardPage("Connections"); //$NON-NLS-1$
		addPage(existingConnectionsPage);
		// Resize only when the container is an IWizardContainer2, so the dialog fits the page just
		// added.
		IWizardContainer container= getContainer();
		if (container instanceof IWizardContainer2) {
			((IWizardContainer2)container).updateSize();
		}
	}
	public boolean performFinish() {
		// With no existing connection chosen, finish still returns true and the wizard closes
		// without connecting anything.
		if(!existingConnectionsPage.isExistingConnectionSelected()){
			return true;
		}
		
		expandAdminExplorer();
		
		IConnectionProfile con=existingConnectionsPage.getSelectedConnectionProfile();
		con.connect();
			
		view = ObjectListUtility.getAdminExplorerView();
	    ISetSelectionTarget targetView = (view != null) ? (ISetSelectionTarget) 
	    		view.getAdapter(ISetSelectionTarget.class) : null;
	    // Without a selection target there is nothing to reveal, but the profile is already
	    // connected and finish still succeeds.
	    if (targetView == null) {
	    	return true;
	    }
	    expandAdminExplorer();
	    
	    final ISelection targetSelection = new StructuredSelection(con); 
	    final ISetSelectionTarget target = targetView;
		// The reveal is queued with asyncExec, so it runs on the display thread after
		// performFinish has returned.
		getShell().getDisplay().asyncExec(new Runnable() {
			public void run() {
				target.selectReveal(targetSelection);
			}
			
		});
	    

		
		return true;
	}

	
	/** Expands the Administration Explorer's tree, when the explorer is open. */
	private static void expandAdminExplorer() {
		if (ObjectListUtility.getAdminExplorerViewer() != null) {
			ObjectListUtility.getAdminExplorerViewer().expandAll();
		}
	}

	public boolean performCancel() {
		return super.performCancel();
	}

    public static String copyright() {
        return "Licensed Materials - Property of Examplesoft 5724-X85 \ufffd Copyright Examplesoft Ltd. 2005, 2014. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Examplesoft Ltd."; //$NON-NLS-1$
    }
}
