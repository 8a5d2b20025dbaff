/*
 * A context-menu action opens the filter wizard for a folder in the database explorer tree.
 * initVariables records the first selected element and climbs past nested flat folders to the
 * owning object. run then wraps the selected element in a SQLObjectFolderAdaptable and shows
 * FilterWizard in a WizardDialog on the shell given at construction.
 */
package com.ibm.datatools.filter.ui.actions;

import com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup.AbstractDBExplorerFilterAction;
import com.ibm.datatools.core.ui.icons.ImageDescription;
import com.ibm.datatools.uom.internal.content.flatfolders.FlatFolder;
import com.ibm.datatools.filter.ui.adapter.SQLObjectFolderAdaptable;
import com.ibm.datatools.filter.ui.i18n.IAManager;
import com.ibm.datatools.filter.ui.wizard.FilterWizard;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.widgets.Shell;

/**
 * Action to filter the objects of a folder in the DB Explorer tree.
 */
public class SQLObjectFolderFilterAction extends AbstractDBExplorerFilterAction {

	static final String TEXT = IAManager.FILTER_MENU_OPTION;
	
    private Shell shell;

    public SQLObjectFolderFilterAction(Shell shell) {
        super();
        this.shell = shell;
    }

    protected void initialize() {
        ImageDescriptor descriptor = ImageDescription.getFilterDescriptor();
        initializeAction(descriptor, descriptor, TEXT, TEXT);
    }

    /**
     * {@inheritDoc}
     */
    public void run() {
        // A restricted action does nothing when run.
        if (isRestricted()) {
        	return;
        }
        
        openFilterDialog();
    }

	private void openFilterDialog(){
		FilterWizard wizard = new FilterWizard();
		// The wizard is given the element that was selected, not the parent found by
		// initVariables.
		wizard.setElement(new SQLObjectFolderAdaptable(selectedObj));
		WizardDialog dialog = new WizardDialog(shell, wizard);
		dialog.create();
		dialog.open();
	}
	
	protected Object initVariables(IStructuredSelection aSelection) {
		selectedParent = null;
		
		// A null or empty selection yields null and leaves selectedParent null.
		if (aSelection == null || aSelection.isEmpty() || aSelection.size() == 0) {
			return null;
		}
		
		selectedObj = aSelection.getFirstElement();
		
		Object folderNode = selectedObj;
		
		// Nested flat folders are climbed until the first parent that is not a FlatFolder; a
		// folder inside a folder inside an SQLObject yields that SQLObject, which also becomes
		// selectedParent.
		while(folderNode instanceof FlatFolder){
			folderNode = ((FlatFolder)folderNode).getParent();
		}
		
		if(folderNode instanceof SQLObject){
			selectedParent = (SQLObject) folderNode;	
	    }
		
		return folderNode;		
	}

}
