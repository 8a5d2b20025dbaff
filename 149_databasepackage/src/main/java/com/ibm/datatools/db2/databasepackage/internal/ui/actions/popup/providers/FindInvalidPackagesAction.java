/*
 * A popup-menu action that keeps the latest structured selection from the explorer and, when run,
 * opens a find-invalid-packages wizard for it. run resolves the selection step by step: first to a
 * Database, then to that database's DatabaseDefinition, then to an IDatabasePackageWizardProvider
 * registered for that definition. It opens the provider's wizard in a WizardDialog.
 * selectionChanged must have stored an IStructuredSelection before run can do anything. Any step
 * that yields null ends run quietly, with no message to the user.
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

public class FindInvalidPackagesAction extends AbstractAction {
    /**
     * Last structured selection seen by selectionChanged; it stays null until one arrives, and a
     * later non-structured selection does not clear it.
     */
    private IStructuredSelection selection;

    private static final String MENU_TEXT = ResourceLoader.FINDINVALIDPACKAGES_ACTION_MENU;

    protected void initialize() {
        ImageDescriptor descriptor = ImageDescription.getRebindPackageDescriptor();
        // Uses the rebind-package image descriptor, passing the same descriptor twice and the same
        // menu string twice.
        this.initializeAction(descriptor, descriptor, MENU_TEXT, MENU_TEXT);     
    }
    
    /**
     * Runs the FindInvalidPackagesAction and launches the Find Invalid Packages wizard.
     */    

    public void run() {
        // Running before any structured selection has been received does nothing.
        if (this.selection == null) {
            return;
        }
        // get the current database selection
        Database database = Db2PackageUtil.getSelectionDatabase(selection);

        if (database == null) {
            return;
        }
        // A database with no registered definition cannot be matched to a wizard provider, so the
        // action stops here.
        DatabaseDefinition dbdef = Db2PackageUtil.getDBDef(database);
        if (dbdef == null) {
        	return;
        }
        IDatabasePackageWizardProvider provider = DatabasePackageWizardProviderRegistry.INSTANCE.getProvider(dbdef);
        if (provider == null) {
        	return;
        }
		// The wizard gets the whole selection, not only the resolved database, so it can work on
		// every selected element.
		Wizard wizard = provider.getFindInvalidPackagesWizard(this.selection);
		// Display.getCurrent() is bound to the calling thread, so run is expected on the UI thread
		// that owns the active shell.
		WizardDialog dialog = new WizardDialog(Display.getCurrent().getActiveShell(), wizard);
		// create builds the dialog's shell and wizard pages before open shows them.
		dialog.create();
		dialog.open();
    }

    public void selectionChanged(SelectionChangedEvent event) {
    	ISelection selection = event.getSelection();
    	// Selections of other kinds are ignored for storage, but the superclass is still notified
    	// below.
    	if (selection instanceof IStructuredSelection) {
    		this.selection = (IStructuredSelection) selection;
    	}
    	
    	//Refresh the selection of the Action.
    	super.selectionChanged(event);
	}
}
