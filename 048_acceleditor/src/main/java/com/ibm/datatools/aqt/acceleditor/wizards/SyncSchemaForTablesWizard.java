package com.ibm.datatools.aqt.acceleditor.wizards;

import com.ibm.datatools.aqt.dse.AbstractAccelerator;
import com.ibm.datatools.aqt.dse.AcceleratedTable;
import com.ibm.datatools.aqt.utilities.ImageProvider;

import java.util.Set;

import org.eclipse.jface.wizard.Wizard;

/**
 * Wizard to compare and synchronize with Db2 the schema of some tables.
 */
public class SyncSchemaForTablesWizard extends Wizard {
    private SyncSchemaForTablesWizardPage page;

    public SyncSchemaForTablesWizard(AbstractAccelerator anAccelerator, Set<AcceleratedTable> aTargetTables,
            Set<AcceleratedTable> aReferencedTables) {
        // The page is created once here and added in addPages, so every call to addPages would add
        // this same instance.
        this.page = new SyncSchemaForTablesWizardPage(anAccelerator, aTargetTables, aReferencedTables);

        setWindowTitle(Messages.SyncSchemaForTablesWizard_Title);
        setDefaultPageImageDescriptor(ImageProvider.getImageDescriptor("wizard/sync_tables_wizard")); //$NON-NLS-1$
    }

    @Override
    public boolean performFinish() {
        // The result of the page decides whether the dialog closes.
        return page.okPressed();
    }

    /**
     * Do not call this. The framework calls it automatically.
     * @see org.eclipse.jface.wizard.Wizard#addPages()
     */
    @Override
    public void addPages() {
        addPage(page);
    }

}
