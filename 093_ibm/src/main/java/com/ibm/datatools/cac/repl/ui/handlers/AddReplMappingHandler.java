/*
 * Opens the replication mappings wizard for one subscription taken from the current selection. A
 * selected Subscription is used directly, and a selected mapping gives its owning subscription. An
 * empty selection falls back to the subscription currently shown in the mappings view. Any other
 * element type opens nothing.
 */
package com.ibm.datatools.cac.repl.ui.handlers;

import com.ibm.datatools.cac.common.ExtendedWizardDialog;
import com.ibm.datatools.cac.models.server.cacserver.SRM;
import com.ibm.datatools.cac.repl.ui.util.ReplUtilities;
import com.ibm.datatools.cac.repl.ui.views.ReplMappingsView;
import com.ibm.datatools.cac.repl.ui.wizards.ReplicationMappingsWizard;
import com.ibm.datatools.cac.server.repl.impl.SourceRM;
import com.ibm.datatools.cac.server.repl.impl.Subscription;
import com.ibm.datatools.cac.utils.WorkbenchUtilities;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.swt.widgets.Display;

public class AddReplMappingHandler extends AbstractHandler {
	
	/**
	 * The constructor.
	 */
	public AddReplMappingHandler() {
		super();
	}
	
	public Object execute(ExecutionEvent event) throws ExecutionException {
		ExtendedWizardDialog dialog = null;
		
		final ISelection selection = ReplUtilities.getActiveWorkbenchWindow().getActivePage().getSelection();
		if (selection != null && selection instanceof IStructuredSelection) {
			IStructuredSelection strucSelection = (IStructuredSelection) selection;
			Object obj = strucSelection.getFirstElement();
			Subscription sub = null;
			ReplicationMappingsWizard wizard = null;
			
			if (obj instanceof Subscription) {
				sub = (Subscription)obj;
				wizard = new ReplicationMappingsWizard(sub);
				// The empty anonymous subclass is instantiated in place of the class itself;
				// create builds the dialog before open shows it.
				dialog = new ExtendedWizardDialog(Display.getCurrent().getActiveShell(), wizard, wizard.getHelpId()){};
				dialog.create();
				dialog.open();
			}
			else if (obj instanceof SRM || obj == null) {
				if (obj instanceof SRM) {
					// A selected mapping leads to its subscription through the mapping's source
					// subscription.
					sub = (Subscription)((SourceRM)obj).getSSub().getSub();
				}
				else {
					// Get selected subscription from Repl Mappings view
					ReplMappingsView view = (ReplMappingsView)WorkbenchUtilities.getViewPart("com.ibm.datatools.cac.repl.ui.views.ReplMappingsView");
					// Reached only when the selection has no first element.
					sub = view.getCurrentSub();
				}
				wizard = new ReplicationMappingsWizard(sub);
				dialog = new ExtendedWizardDialog(Display.getCurrent().getActiveShell(), wizard, wizard.getHelpId()){};
				dialog.create();
				dialog.open();		
			}
		}
		return null;
	}

}
