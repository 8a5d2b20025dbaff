/*
 * Two-page wizard that collects a connection and a schema name, then on finish stores them in the
 * cheat-sheet manager under the keys CreateSampleSchemaAction reads back. The connection page is
 * added first because the schema page casts its previous page to that type to get the selected
 * connection.
 */
package com.ibm.datatools.aqt.tutorial.actions;

import com.ibm.datatools.aqt.martmodel.diagram.wizards.NewAcceleratorMartWizardSecondPage;

import org.eclipse.jface.wizard.Wizard;
import org.eclipse.ui.cheatsheets.ICheatSheetManager;

public class CreateSampleSchemaWizard
    extends Wizard
{

    ICheatSheetManager manager;
    private NewAcceleratorMartWizardSecondPage firstPage;
    private CreateSampleSchemaWizardSchemaPage secondPage;

    public CreateSampleSchemaWizard( ICheatSheetManager manager ) {
        super();
        this.manager = manager;
        this.setWindowTitle( TutorialMessages.CREATE_TEST_SCHEMA );
        this.firstPage =
            new NewAcceleratorMartWizardSecondPage( TutorialMessages.SELECT_CONNECTION );
        this.secondPage =
            new CreateSampleSchemaWizardSchemaPage( TutorialMessages.SELECT_SCHEMA );
    }

    public void addPages() {
        this.addPage( this.firstPage );
        this.addPage( this.secondPage );
    }

    /**
     * Finish is enabled only when both pages report complete, so performFinish can read a
     * connection and a name.
     */
    public boolean canFinish() {
        if( this.firstPage.isPageComplete()
            && this.secondPage.isPageComplete() ) {
            return true;
        }
        return false;
    }

    public boolean performFinish() {
        this.manager.setData( "connectionName", this.firstPage.getSelectedConnection().getName() ); //$NON-NLS-1$
        // Stores the trimmed schema name that getSchemaName returns.
        this.manager.setData( "schemaName", this.secondPage.getSchemaName() ); //$NON-NLS-1$
        return true;
    }

}
