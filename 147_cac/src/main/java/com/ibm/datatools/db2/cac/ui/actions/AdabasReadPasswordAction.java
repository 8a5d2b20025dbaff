/*
 * Lets the user set the read password on each Adabas table chosen in an explorer popup menu.
 * setSelection stores a structured selection, or null otherwise, and run later iterates over it.
 * For every CACAdabasTable, run shows a ChangePasswordDialog. On OK, it applies the typed password
 * to the table's ReadPassword attribute through a set command executed by the DataTools command
 * manager. Two static helpers generate data-capture ALTER DDL for a table or view and run it on a
 * given connection.
 */
package com.ibm.datatools.db2.cac.ui.actions;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.internal.ui.command.IDataToolsCommand;
import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.db2.cac.ddl.ClassicDdlBuilder;
import com.ibm.datatools.db2.cac.internal.ui.util.Messages;
import com.ibm.datatools.db2.cac.ui.dialogs.ChangePasswordDialog;
import com.ibm.db.models.db2.cac.CACAdabasTable;
import com.ibm.db.models.db2.cac.CACModelPackage;
import com.ibm.db.models.db2.cac.CACTable;
import com.ibm.db.models.db2.cac.CACView;

import java.sql.Connection;
import java.util.Iterator;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.swt.widgets.Display;
import org.eclipse.datatools.sqltools.internal.tabledataeditor.query.execute.QueryOutputHelper;

public class AdabasReadPasswordAction extends
		org.eclipse.datatools.connectivity.sqm.server.internal.ui.explorer.actions.popup.AbstractAction {

    /**
     * Written only by setSelection; run treats null as no work.
     */
    private IStructuredSelection selection  = null;
    
    /*
     * (non-Javadoc)
     * 
     * @see org.eclipse.datatools.connectivity.sqm.server.internal.ui.explorer.actions.popup.AbstractAction#setSelection
     * (org.eclipse.jface.viewers.ISelection)
     */
    protected void setSelection(ISelection selection) {
        if (selection instanceof IStructuredSelection) {
            this.selection = (IStructuredSelection)selection;
        } else {
            // Clearing the field for non-structured input keeps run from reusing a previous
            // selection.
            this.selection = null;
        }
    }

    /*
     * (non-Javadoc)
     * 
     * @see org.eclipse.datatools.connectivity.sqm.server.internal.ui.explorer.actions.popup.AbstractAction#getSelection()
     */
    protected ISelection getSelection() {
        return this.selection;
    }

    public AdabasReadPasswordAction() {
        super();
    }

    public void run(IAction action) {
        // Nothing selected means no dialog and no model change.
        if (selection == null || selection.isEmpty())
            return;

        CACAdabasTable cacTable = null;
        String userId = null;

        Object obj;
        // Each element is tested separately; non-Adabas elements are ignored, and every Adabas
        // table gets its own dialog in selection order.
        for (Iterator it = selection.iterator(); it.hasNext();) {
            obj = it.next();
            if (obj instanceof CACAdabasTable) {
            	cacTable = (CACAdabasTable) obj;
                String title = Messages.AdabasReadPasswordAction_0;
                // Display.getCurrent() returns a display only on the UI thread, so this action has
                // to run there.
                ChangePasswordDialog dialog = new ChangePasswordDialog(Display.getCurrent().getActiveShell(),title);

                dialog.open();
                // Cancelling one dialog affects only that table; later tables in the selection
                // still get a dialog.
                if (dialog.getReturnCode() == Dialog.OK) {
                    // Selects the ReadPassword feature as the target of the set command.
                    EAttribute att = CACModelPackage.eINSTANCE.getCACAdabasTable_ReadPassword();
                    IDataToolsCommand command = CommandFactory.INSTANCE
                            .createSetCommand(Messages.AdabasReadPasswordAction_1, cacTable,
                                att, dialog.getPassword());
                    DataToolsPlugin.getDefault().getCommandManager().execute(command);
                }
    
            }
        }

    }

	/**
	 * Asks ClassicDdlBuilder for the table's data-capture ALTER text, with both flags true, and
	 * returns the outcome reported by executeDDL on conn.
	 */
	private static boolean changeObject(Connection conn, CACTable table){

		ClassicDdlBuilder builder = new ClassicDdlBuilder(null);
		String sql = builder.alterTableDataCaptureON(table, true, true);
		QueryOutputHelper qoh = new QueryOutputHelper(sql, conn);
		return qoh.executeDDL(Messages.AlterAction);
	}

	/**
	 * View counterpart of the table overload, using the builder's view ALTER method.
	 */
	private static boolean changeObject(Connection conn, CACView table){
		ClassicDdlBuilder builder = new ClassicDdlBuilder(null);
		String sql = builder.alterViewDataCaptureON(table, true, true);
		QueryOutputHelper qoh = new QueryOutputHelper(sql, conn);
		return qoh.executeDDL(Messages.AlterAction);
	}
}
