/*
 * Cheat-sheet action that opens the add-table wizard on the mart diagram editor returned by
 * MartDiagramUtilities.findEditor, starting with no tables preselected. When no editor is found,
 * it shows an error dialog on the active workbench window and reports the step as failed. The
 * params and manager arguments are not used.
 */
package com.ibm.datatools.aqt.tutorial.actions;

import com.ibm.datatools.aqt.martmodel.diagram.part.MartDiagramEditor;
import com.ibm.datatools.aqt.martmodel.diagram.utilities.CreateTablesAndReferencesUtility;
import com.ibm.datatools.aqt.martmodel.diagram.utilities.MartDiagramUtilities;

import org.eclipse.datatools.modelbase.sql.tables.BaseTable;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.cheatsheets.ICheatSheetAction;
import org.eclipse.ui.cheatsheets.ICheatSheetManager;

public class AddTableToCanvasWizardAction
    extends Action
    implements ICheatSheetAction
{

    /*
     * (non-Javadoc)
     * 
     * @see
     * org.eclipse.ui.cheatsheets.ICheatSheetAction#run(java.lang.String[],
     * org.eclipse.ui.cheatsheets.ICheatSheetManager)
     */
    public void run( String[] params, ICheatSheetManager manager ) {
        MartDiagramEditor editor = MartDiagramUtilities.findEditor();
        if( editor != null ) {
            // The empty BaseTable array means the wizard opens with no tables already selected.
            CreateTablesAndReferencesUtility.openAddTableWizardWithTablesSelected( editor, new BaseTable[0], true );
        } else {
            MessageDialog.openError( PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell(),
                                     TutorialMessages.ERROR,
                                     TutorialMessages.ENSURE_DIAGRAM_IS_OPEN );
            // A false result tells the cheat sheet that this step did not complete.
            notifyResult( false );
        }
    }

}
