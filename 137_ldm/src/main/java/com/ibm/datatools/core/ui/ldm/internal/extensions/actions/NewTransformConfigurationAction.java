/*
 * Menu action that opens the new transformation configuration wizard, seeding it with whatever the
 * active workbench window has selected when that selection is a structured one.
 */
package com.ibm.datatools.core.ui.ldm.internal.extensions.actions;

import com.ibm.datatools.core.ui.internal.extensions.actions.AbstractAction;
import com.ibm.xtools.transform.ui.internal.wizards.newConfig.NewTransformationConfigurationWizard;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.ui.ISelectionService;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.PlatformUI;

public class NewTransformConfigurationAction extends AbstractAction {

    @Override
    protected boolean isSupported(SQLObject selectedObject) {
        // Accepts every SQL object regardless of type.
        return true;
    }
    
    /**
     * Left empty, so this action never changes its own enabled state.
     */
    protected void updateAction(IAction action) {
    }

    @Override
    public void run(IAction action) {
        NewTransformationConfigurationWizard wiz = new NewTransformationConfigurationWizard();
      IWorkbench workbench = PlatformUI.getWorkbench();
      // The selection is read from the window's selection service rather than from this action's
      // own selection state.
      ISelectionService selectionService = workbench.getActiveWorkbenchWindow().getSelectionService();
      ISelection selection = selectionService.getSelection();
      if (selection instanceof IStructuredSelection){
        wiz.init(workbench, (IStructuredSelection) selection);
      } else {
          // Any other selection kind, such as a text selection, reaches the wizard as null.
          wiz.init(workbench, null);
      }
      WizardDialog dialog = new WizardDialog(workbench.getDisplay().getActiveShell(), wiz);
      dialog.open();        
    }
    

}
