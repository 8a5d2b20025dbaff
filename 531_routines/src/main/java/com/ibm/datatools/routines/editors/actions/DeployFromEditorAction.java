/*
 * Opens the deploy wizard for a single DB2 routine taken from either a routine text editor or a
 * routine form editor. If the editor has unsaved changes, the user is first asked to save them, go
 * on without saving, or cancel. Each constructor sets one editor field. run() sends the
 * form-editor case to run(boolean) and handles the text-editor case itself. Both paths then put
 * the routine in a one-element list, resolve its connection and show the wizard in a dialog.
 */
package com.ibm.datatools.routines.editors.actions;

import com.ibm.datatools.db2.routines.deploy.ui.DeployUIPluginMessages;
import com.ibm.datatools.db2.routines.deploy.ui.wizard.DeployWizard;
import com.ibm.datatools.project.dev.routines.util.DatabaseResolver;
import com.ibm.datatools.routines.RoutinesMessages;
import com.ibm.datatools.routines.RoutinesPlugin;
import com.ibm.datatools.routines.editors.RoutineEditor;
import com.ibm.datatools.routines.editors.forms.RoutineFormEditor;
import com.ibm.db.models.db2.DB2Routine;
import com.ibm.db.models.db2.DB2UserDefinedFunction;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.ui.PlatformUI;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;

public class DeployFromEditorAction extends Action
{
    /**
     * Only one of editor and feditor is set, depending on which constructor was used; routine is
     * replaced from the editor each time run() is called.
     */
    private RoutineEditor editor;
    private RoutineFormEditor feditor;
    private DB2Routine routine;
    
    public DeployFromEditorAction(RoutineEditor editor)
    {
        super(RoutinesMessages.EDITOR_DEPLOY_ACTION);
        this.editor = editor;
    }
    
    /**
     * Deploys the routine of a routine form editor (its deploy page's links).
     */
    public DeployFromEditorAction(RoutineFormEditor feditor, DB2Routine routine)
    {
        super(RoutinesMessages.EDITOR_DEPLOY_ACTION);
        this.feditor = feditor;
        this.routine = routine;
    }
    
    public void run()
    {
        // The form editor is checked first, and its current routine replaces the one given to the
        // constructor before the shared prompt-and-deploy path runs.
        if (this.feditor != null)
        {
            routine = feditor.getRoutine();
            run(feditor.isDirty());
            return;
        }
        // Nothing to deploy without an editor
        if (this.editor == null)
        {
            return;
        }
        
        routine = editor.getRoutine();
        
        // If the routine in the editor has not been saved, prompt the user to do so
        if (this.editor.isDirty())
        {
            // Button indexes are Yes 0, No 1 and Cancel 2, with Yes as the default, which the
            // return-code checks below rely on.
            String[] buttonLabels = { IDialogConstants.YES_LABEL,
                                      IDialogConstants.NO_LABEL,
                                      IDialogConstants.CANCEL_LABEL};
            
            String msg = null;
            // The prompt text depends on whether the routine is a user-defined function or a
            // stored procedure.
            if (this.editor.getRoutine() instanceof DB2UserDefinedFunction)
            {
                msg = RoutinesMessages.EDITOR_DEPLOY_MSGDIALOG_UDF_DIRTY_MSG;
            }
            else
            {
                msg = RoutinesMessages.EDITOR_DEPLOY_MSGDIALOG_SP_DIRTY_MSG;
            }
            
            MessageDialog msgDialog = new MessageDialog(RoutinesPlugin.getDefault().getWorkbench().
                getActiveWorkbenchWindow().getShell(), RoutinesMessages.EDITOR_DEPLOY_MSGDIALOG_TITLE,
                null, msg, MessageDialog.QUESTION, buttonLabels, 0);
            
            // A return code of 1 goes on to the wizard without saving; Cancel or a closed dialog
            // stops.
            int returnCode = msgDialog.open();
            
            // Save, then proceed to launch the wizard
            if (returnCode == 0)
            {
                this.editor.doSave(null);
            }
            // Cancel or closed
            else if (returnCode != 1)
            {
                return;
            }
        }
        
        // The wizard takes a list, here holding exactly one routine.
        List routines = new ArrayList();
        routines.add(this.routine);
     
        
        // The connection is resolved from the routine itself, after any save, and handed to the
        // wizard.
        ConnectionInfo conInfo = DatabaseResolver.determineConnectionInfo(this.routine);        
 
        DeployWizard dw = 
            new DeployWizard(routines, conInfo, true, false);
        dw.setNeedsProgressMonitor(true);

        // The parent shell is reached through the active page's workbench window.
        WizardDialog dialog = new WizardDialog(
            PlatformUI.getWorkbench().getActiveWorkbenchWindow()
                .getActivePage().getWorkbenchWindow().getShell(),
            dw);

        // The minimum size is set before create(), and the title after it, because the dialog's
        // shell exists only once create() has run.
        dialog.setMinimumPageSize(300, 350);
        dialog.create();
        dialog.getShell().setText(DeployUIPluginMessages.DEPLOY_TITLE);
        dialog.open();
    }

    /**
     * Deploys the form editor's routine: with unsaved changes the user is asked first to save them
     * (Yes), deploy the saved routine (No) or cancel.
     */
    public void run(boolean isDirty)
    {
        // With no unsaved changes the prompt is skipped and the wizard opens at once.
        if (isDirty)
        {
            String[] buttonLabels = { IDialogConstants.YES_LABEL,
                                      IDialogConstants.NO_LABEL,
                                      IDialogConstants.CANCEL_LABEL};
            String msg = routine instanceof DB2UserDefinedFunction
                ? RoutinesMessages.EDITOR_DEPLOY_MSGDIALOG_UDF_DIRTY_MSG
                : RoutinesMessages.EDITOR_DEPLOY_MSGDIALOG_SP_DIRTY_MSG;
            MessageDialog msgDialog = new MessageDialog(RoutinesPlugin.getDefault().getWorkbench().
                getActiveWorkbenchWindow().getShell(), RoutinesMessages.EDITOR_DEPLOY_MSGDIALOG_TITLE,
                null, msg, MessageDialog.QUESTION, buttonLabels, 0);
            int returnCode = msgDialog.open();
            // Yes with no form editor falls through to the next test; since 0 is not 1, the method
            // then returns without deploying.
            if (returnCode == 0 && feditor != null)
            {
                feditor.doSave(null);
            }
            else if (returnCode != 1)
            {
                return;
            }
        }
        // From here the steps match the text-editor path, except that the shell comes straight
        // from the active workbench window.
        List routines = new ArrayList();
        routines.add(this.routine);
        ConnectionInfo conInfo = DatabaseResolver.determineConnectionInfo(this.routine);
        DeployWizard dw = new DeployWizard(routines, conInfo, true, false);
        dw.setNeedsProgressMonitor(true);
        WizardDialog dialog = new WizardDialog(
            PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell(), dw);
        dialog.setMinimumPageSize(300, 350);
        dialog.create();
        dialog.getShell().setText(DeployUIPluginMessages.DEPLOY_TITLE);
        dialog.open();
    }
}
