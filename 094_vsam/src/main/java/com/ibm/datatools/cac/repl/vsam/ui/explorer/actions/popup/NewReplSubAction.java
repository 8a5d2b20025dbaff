package com.ibm.datatools.cac.repl.vsam.ui.explorer.actions.popup;

import com.ibm.datatools.cac.change.capture.ui.virtual.ICACSubscriptionNode;
import com.ibm.datatools.cac.repl.vsam.ui.ReplVsamPlugin;
import com.ibm.datatools.cac.repl.vsam.ui.wizards.SubsWizard;
import com.ibm.datatools.db2.cac.catalog.CACCatalogDatabase;
import com.ibm.datatools.db2.cac.catalog.CACCatalogNativeSub;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.window.Window;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.widgets.Display;
import org.eclipse.datatools.connectivity.sqm.server.internal.ui.explorer.actions.popup.AbstractAction;
import org.eclipse.datatools.connectivity.sqm.server.internal.ui.services.IServicesManager;

/**
 * Action that opens the wizard for creating replication subscriptions for VSAM data sets.
 */

public class NewReplSubAction extends AbstractAction {
	/**
	 * The selection is static, so every instance of this action shares the last selection set on
	 * any of them.
	 */
	private static ISelection selection;

	
	/**
	 * Set the selection.
	 * @param newSelection the current selection.
	 */
	protected void setSelection(ISelection newSelection) {
		selection = newSelection;
	}

	
	/**
	 * Get the selection.
	 * @return the current selection.
	 */
	protected ISelection getSelection() {
		return selection;
	}
	
	
	/**
	 * Opens the new subscription wizard for the database of the selected element and
	 * refreshes that database in the explorer when the wizard finishes.
	 * 
	 * @param action the action being run
	 */
	public void run(IAction action) {
		try {
			CACCatalogDatabase db = null;
			
			// Assumes the selection is a StructuredSelection; any other type throws and is
			// reported by the catch below.
			Object sel = ((StructuredSelection)selection).getFirstElement();
			
			// A subscription, a subscription node or the database itself all resolve to the owning
			// database; any other element leaves the action doing nothing.
			if (sel instanceof CACCatalogNativeSub)
				db=(CACCatalogDatabase)((CACCatalogNativeSub)sel).getDatabase();
			else if (sel instanceof ICACSubscriptionNode)
				db=(CACCatalogDatabase)((ICACSubscriptionNode)sel).getParent();
			else if (sel instanceof CACCatalogDatabase)
				db=(CACCatalogDatabase)sel;
			else
				return;
			
			// NewSubWizard (another version) is the subscriptions wizard, SubsWizard, opened on the
			// database and the selection
			SubsWizard wizard = new SubsWizard((StructuredSelection) selection, db);
			WizardDialog dialog = new WizardDialog (Display.getCurrent().getActiveShell(), wizard);
			
			dialog.create();
			// The size is set after create(), which builds the shell, and before open(), so the
			// dialog appears at 500 by 600.
			dialog.getShell().setSize(500,600);
			dialog.open();		
			
			// Refresh only when the wizard finished with OK, so a cancelled wizard leaves the
			// explorer as it was.
			if (dialog.getReturnCode() == Window.OK){
				IServicesManager.INSTANCE.getServerExplorerRefreshService().refresh(db);
			}
		} catch (Exception e) {
			ReplVsamPlugin.getDefault().writeLog(IStatus.ERROR, 0, e.getMessage(), e);
		}
	}
}
