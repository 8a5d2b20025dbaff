/*
 * Implements an export-script handler that shows script text in a simple save dialog. One open
 * overload turns each change command into text with toString; the other passes a whole script
 * string as a single entry. Both build a fresh dialog on each call, give it the commands before
 * opening it, and print any exception instead of rethrowing. init does nothing.
 */
package com.ibm.datatools.clp.script.export;

import com.ibm.datatools.adm.ui.internal.editor.dialogs.SimpleExportScriptDialog;
import com.ibm.datatools.changecmd.core.script.export.IExportScriptHandler;
import com.ibm.datatools.clp.Copyright;
import com.ibm.datatools.core.connection.information.IConnectionDescriptor;
import com.ibm.dbtools.changecmd.ChangeCommand;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.datatools.connectivity.internal.ConnectionProfile;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.forms.widgets.FormToolkit;

public class GenericExportScriptHandler implements IExportScriptHandler {

    public void open(Shell shell,
            ConnectionProfile connectionProfile,
            FormToolkit toolkit,
            List<ChangeCommand> changeCommands) {
        
        try {
            ArrayList<String> commands = new ArrayList<String>();
            // The list keeps the iteration order of changeCommands, so the dialog shows the
            // commands in that order.
            for (ChangeCommand changeCommand : changeCommands) {
                commands.add(changeCommand.toString());
            }
            
            SimpleExportScriptDialog saveDialog = new SimpleExportScriptDialog(shell, toolkit);

            // The array is sized exactly to the list, so three commands give a String[3].
            saveDialog.setCommands(commands.toArray(new String[commands.size()]));
            saveDialog.open();
        } catch (Exception ex) {
            // Failures are only printed, so the caller gets no sign that the dialog did not
            // appear.
            ex.printStackTrace();
        }
    }

    /**
     * Opens the export of a script given as text, as one entry.
     */
    public void open(Shell shell,
            IConnectionDescriptor connDescriptor,
            FormToolkit toolkit,
            String scriptStatements) {
        try {
            SimpleExportScriptDialog saveDialog = new SimpleExportScriptDialog(shell, toolkit);
            saveDialog.setCommands(new String[] { scriptStatements });
            saveDialog.open();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public void init() {
    }

    public static String copyright()
    {
        return Copyright.IBM_COPYRIGHT;
    }
}
