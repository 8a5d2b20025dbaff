/*
 * Offers a menu action that opens the PL/SQL package import wizard for the project of the first
 * selected tree node. As a selection listener, it turns each new selection into a structured one.
 * When the first element is a PLSQLPackageNode, it takes that node's package and enables itself
 * only if PLSQLPackageUtil reports the package as built. run ignores the stored selection and
 * reads the provider's current one, then shows the wizard in a dialog sized after creation.
 * dispose detaches the action from the provider.
 */
package com.ibm.datatools.routines.plsql.plsqlpackage.actions;

import com.ibm.datatools.project.dev.node.IVirtual;
import com.ibm.datatools.project.dev.plsql.nodes.PLSQLPackageNode;
import com.ibm.datatools.project.dev.routines.util.DatabaseResolver;
import com.ibm.datatools.project.dev.util.ProjectHelper;
import com.ibm.datatools.routines.RoutinesPlugin;
import com.ibm.datatools.routines.plsql.plsqlpackage.ui.wizard.ImportPLSQLPackageWizard;
import com.ibm.datatools.routines.plsql.plsqlpackage.util.PLSQLPackageUtil;
import com.ibm.db.models.oracle.OraclePackage;

import org.eclipse.core.resources.IProject;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.modelbase.sql.routines.Routine;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.ISelectionProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.widgets.Event;

public class ImportPLSQLPackageAction extends Action implements ISelectionChangedListener {
	
	
	protected ISelectionProvider provider;
	protected IStructuredSelection selection;
    protected OraclePackage plsqlPackage;

	public ImportPLSQLPackageAction() {
		
	}
	 
	public ImportPLSQLPackageAction(String text, ISelectionProvider selProvider) {
		super(text);
      provider = selProvider;
    }
	
	public void selectionChanged(SelectionChangedEvent event) {
        ISelection select = event.getSelection();
        // Non-structured selections become EMPTY, so updateSelection never gets null; an empty
        // selection has a null first element, so the enabled state is left as it was.
        if (select instanceof IStructuredSelection)
            selection = (IStructuredSelection) select;
        else
            selection = StructuredSelection.EMPTY;
        
        updateSelection(selection);        
    }

    public void updatePLSQLPackage(OraclePackage pkg) {
    	plsqlPackage = pkg;
        // Enablement follows the package's built state, so selecting an unbuilt package disables
        // the action.
        setEnabled(PLSQLPackageUtil.isPackageBuilt(plsqlPackage));
    }

    protected void updateSelection(IStructuredSelection selection) {
       if (selection.getFirstElement() instanceof PLSQLPackageNode){
    	   PLSQLPackageNode pkgNode = (PLSQLPackageNode) selection.getFirstElement();
    	   updatePLSQLPackage(pkgNode.getPackage());
       } 
    }
    
    public void dispose() {
        if (provider!=null) {
        	provider.removeSelectionChangedListener(this);
        }
    }
	
	public void runWithEvent(Event event) {
		   super.runWithEvent(event);
	}
	
	
    
	public void run() {
		
		// This local shadows the field set by selectionChanged, so the wizard always works from
		// what the provider reports at the moment of running.
		IStructuredSelection selection = null;
        if (provider != null) {
			selection = (IStructuredSelection) provider.getSelection();
		}

		// Without a provider there is no selection to import into, so the action does nothing.
		if (selection == null) return;
		if (selection instanceof IStructuredSelection) {
			int folderType = -1;
		    Object first = selection.getFirstElement();
		    // folder type passed to the import wizard for PL/SQL packages
		    folderType = 4;
		    // The first element must implement IVirtual or the cast throws; an empty selection
		    // casts null and passes it on to ProjectHelper.
		    IProject project = ProjectHelper.getProject((IVirtual) first);	    		    
		    
		    ImportPLSQLPackageWizard importWizard = new ImportPLSQLPackageWizard(folderType, project);

		    WizardDialog dialog = new WizardDialog(RoutinesPlugin.getDefault().getWorkbench().getActiveWorkbenchWindow().getShell(), importWizard);
            // create() must come first, because the dialog's shell and page area exist only after
            // it, and the two sizing calls below need them.
            dialog.create(); 
            dialog.setMinimumPageSize(700,500);
          
            dialog.getShell().setSize(650, 430);
	        dialog.open();		  
		}
	}
	
	/**
	 * Delegates the routine's connection lookup to DatabaseResolver; nothing else in this class
	 * calls it.
	 */
	protected ConnectionInfo getConnectionInfo(Routine routine) {
		return DatabaseResolver.determineConnectionInfo(routine);
	}	
}
