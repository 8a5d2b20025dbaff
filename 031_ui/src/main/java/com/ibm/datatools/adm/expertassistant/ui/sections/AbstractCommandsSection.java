/*
 * Collapsible section (title bar and twistie) that turns the editor's expert assistant command
 * into admin statements and opens them in a SQL editor. The constructor has the subclass build the
 * client, starts the section collapsed, and asks the subclass to refresh its statements whenever
 * the section is toggled. openSQLXEditor may first ask the user to confirm. A "do not show again"
 * choice is kept in a static flag shared by every instance and mirrored in the plug-in
 * preferences. After that it generates the change commands, joins them into one script and opens
 * an editor on the section's connection.
 */
package com.ibm.datatools.adm.expertassistant.ui.sections;

import com.ibm.datatools.adm.expertassistant.ExpertAssistantUtilities;
import com.ibm.datatools.adm.expertassistant.command.models.expertassistantcommands.ExpertAssistantCommand;
import com.ibm.datatools.adm.expertassistant.ui.Activator;
import com.ibm.datatools.adm.expertassistant.ui.editor.AbstractFormPage;
import com.ibm.datatools.adm.expertassistant.ui.internal.i18n.IAManager;
import com.ibm.datatools.adm.expertassistant.util.CommandHelper;
import com.ibm.datatools.core.ui.dialogs.CheckboxMessageDialog;
import com.ibm.datatools.sqlxeditor.util.SQLXUtility;
import com.ibm.dbtools.changecmd.ChangeCommand;

import java.util.ArrayList;

import org.eclipse.core.runtime.Status;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IEditorDescriptor;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.forms.events.ExpansionAdapter;
import org.eclipse.ui.forms.events.ExpansionEvent;
import org.eclipse.ui.forms.widgets.Section;

public abstract class AbstractCommandsSection extends AbstractSection {

    //preference key that hides the prompt shown before opening the SQL editor
    public static final String NO_SQLX_EDITOR_PROMPT = "doNotShowSqlxEditorPrompt";
    /**
     * Read once when the class loads, so every section sees the same value; openSQLXEditor updates
     * it and writes it back to the preference store.
     */
    private static boolean doNotShowOpenSQLEditorDialog = Activator.getDefault().getPluginPreferences().getBoolean(NO_SQLX_EDITOR_PROMPT);
    
    public AbstractCommandsSection(AbstractFormPage page, Composite form) {
        super(page, form, Section.TITLE_BAR | Section.TWISTIE);
        // Subclass createClient runs here, before the subclass's own field initializers and
        // constructor body, so it cannot rely on subclass fields being set yet.
        createClient(getSection());
        getSection().setExpanded(false);
        getSection().addExpansionListener(new ExpansionAdapter() {
            @Override
            public void expansionStateChanged(ExpansionEvent e) {
                // Fires on both expand and collapse, and the returned list is ignored; the
                // subclass refreshes its own display as a side effect.
                refreshAdminCommandStatements();
            }
        });
    }
    
    @Override
    protected abstract void createClient(Section section);
    
    protected abstract ArrayList<ChangeCommand> refreshAdminCommandStatements();
    
    public void openSQLXEditor() {
        
        // When the flag is true, the prompt is skipped and the editor opens straight away.
        if (!doNotShowOpenSQLEditorDialog) {
            //use current shell or default to active window shell
            Shell shell = Display.getCurrent().getActiveShell();
            // Falls back to the workbench window's shell when this display reports no active
            // shell.
            if (shell == null)
                shell = Activator.getDefault().getWorkbench()
                        .getActiveWorkbenchWindow().getShell();
            
            // Buttons are OK and Cancel, with index 0 (OK) as the default; the checkbox starts
            // unticked.
            CheckboxMessageDialog dialog = new CheckboxMessageDialog(
                    shell,
                    290,
                    "",
                    IAManager.DB_EDITOR_SAVE_DIALOG_OPEN_SQL_EDITOR,
                    IAManager.DB_EDITOR_SQL_EDITOR_DIALOG_TEXT,
                    IAManager.DB_EDITOR_SQL_EDITOR_DIALOG_DO_NOT_SHOW_AGAIN_TEXT,
                    new String[]{IDialogConstants.OK_LABEL, IDialogConstants.CANCEL_LABEL},
                    0 /* OK is the default */,
                    false);

            int userResponse = dialog.open();
            // The checkbox state is kept whichever button was pressed. Ticking it and pressing
            // Cancel still suppresses every later prompt, but this call returns without opening
            // anything.
            doNotShowOpenSQLEditorDialog = dialog.isCheckboxSelected();

            //set the preference to desired state
            Activator.getDefault().getPluginPreferences().setValue(
                    NO_SQLX_EDITOR_PROMPT, doNotShowOpenSQLEditorDialog);
            
            //if they clicked canceled, return out of method
            if (userResponse != Window.OK)
                return;
        }

        // Statements are generated fresh from the current command model on each call, so the
        // editor shows the state at the moment of the click.
        ExpertAssistantCommand expertAssistantCommand = this.getExpertAssistantInput().getExpertAssistantCommand();
        ArrayList<ChangeCommand> adminCommandChangeCommandsArray = generateAdminCommandChangeCommands(expertAssistantCommand);
        String adminCommandStatements = CommandHelper.concatAdminCommandStatements(adminCommandChangeCommandsArray);
        startNewSQLXEditor(adminCommandStatements, this.getConnectionInfo());
    }
    
    /**
     * Start a new SQLX Editor with the given input
     */
    private void startNewSQLXEditor(String inputSource, ConnectionInfo connectionInfo) {
        
        try {
            // The script text becomes the editor content, labelled with the admin command's
            // display name and tied to the given connection.
            IEditorInput input = SQLXUtility
                    .getEditorInput(inputSource, ExpertAssistantUtilities.getAdminCommandName((this.getExpertAssistantInput().getAdminCommand())),
                                    connectionInfo);
            
            IEditorDescriptor editorDescriptor = SQLXUtility.getEditorDescriptor(input);
    
            // Default editor id, used only when no descriptor is found for the input.
            String editorId = "com.ibm.datatools.core.sqlxeditor.extensions.SQLXEditor2";
            if (editorDescriptor != null) {
                editorId = editorDescriptor.getId();
            }
    
            Activator.getDefault().getWorkbench()
                    .getActiveWorkbenchWindow().getActivePage().openEditor(input, editorId);
        } catch (Exception exception) {
            // Any failure while building the input or opening the editor is only logged, so the
            // user sees no editor and no error dialog.
            Activator.getDefault().writeLog(Status.ERROR, 0, exception.getMessage(), exception);
        }
    }
    
    protected ConnectionInfo getConnectionInfo() {
    	// Narrows the utilities' connection info to the internal ConnectionInfo type that
    	// SQLXUtility.getEditorInput takes.
    	return(ConnectionInfo) this.getConnectionUtilities().getConnectionInfo();
    }
}
