/*
 * A popup-menu action that keeps the latest structured selection and, when run, opens a
 * rebind-packages wizard for it. run resolves the stored selection to a Database, then to that
 * database's DatabaseDefinition, then to the wizard provider registered for that definition. It
 * shows the provider's rebind wizard in a WizardDialog. selectionChanged must have supplied an
 * IStructuredSelection first. A null at any step ends run without feedback to the user.
 */
package com.ibm.datatools.db2.databasepackage.internal.ui.actions.popup.providers;

import com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup.AbstractAction;
import com.ibm.datatools.db2.databasepackage.internal.ui.wizard.DatabasePackageWizardProviderRegistry;
import com.ibm.datatools.db2.databasepackage.internal.ui.wizard.IDatabasePackageWizardProvider;
import com.ibm.datatools.db2.databasepackage.ui.util.Db2PackageUtil;
import com.ibm.datatools.db2.databasepackage.ui.util.resources.ImageDescription;
import com.ibm.datatools.db2.databasepackage.ui.util.resources.ResourceLoader;

import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.wizard.Wizard;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.widgets.Display;

public class RebindPackageAction extends AbstractAction {
    private static final String MENU_TEXT  = ResourceLoader.REBINDPACKAGE_ACTION_MENU;
    
    /**
     * Null until selectionChanged receives a structured selection; non-structured selections leave
     * the previous value in place.
     */
    private IStructuredSelection selection;

    protected void initialize() {
        ImageDescriptor descriptor = ImageDescription.getRebindPackageDescriptor();
        // Same descriptor for both image arguments and the same menu string for both text
        // arguments.
        initializeAction(descriptor, descriptor, MENU_TEXT, MENU_TEXT);     
    }
    
    /**
     * Runs the RebindPackageAction and launches the Rebind Package wizard.
     */    

    public void run() {
        // Without a stored selection there is nothing to resolve, so run returns at once.
        if (selection == null) {
            return;
        }
        
        // get the current database selection
        Database database = Db2PackageUtil.getSelectionDatabase(this.selection);
        
        if (database == null) return;
        
        DatabaseDefinition dbdef = Db2PackageUtil.getDBDef(database);
        if (dbdef == null) return;
        
        // The registry picks the wizard implementation by database definition, so different
        // database types can supply different wizards.
        IDatabasePackageWizardProvider provider = DatabasePackageWizardProviderRegistry.INSTANCE.getProvider(dbdef);
        if (provider == null) {
        	return;
        }
		// The full selection is passed so the wizard can act on every selected package, not only
		// the first.
		Wizard wizard = provider.getRebindPackagesWizard(this.selection);
		// Display.getCurrent() depends on the calling thread, so this must run on the UI thread.
		WizardDialog dialog = new WizardDialog(Display.getCurrent().getActiveShell(), wizard);
		dialog.create();
		dialog.open();
        
    }

    public void selectionChanged(SelectionChangedEvent event) {
    	ISelection selection = event.getSelection();
    	// The superclass is told of every change, even when the selection is not stored here.
    	if (selection instanceof IStructuredSelection) {
    		this.selection = (IStructuredSelection) selection;
    	}
    	
    	//Refresh the selection of the Action.
    	super.selectionChanged(event);
	}
}
