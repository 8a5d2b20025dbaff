package com.ibm.datatools.xml.validate;

import com.ibm.datatools.validate.ui.nls.UIMessages;

import java.sql.ResultSet;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.datatools.sqltools.data.internal.core.DataCorePlugin;
import org.eclipse.datatools.sqltools.result.OperationCommand;
import org.eclipse.datatools.sqltools.result.ResultsViewAPI;

/**
 * Shows the validation of XML documents in the SQL Results view: each run is an entry of the view
 * (an OperationCommand) with its rows, its messages and its status.
 */
public class OutputDisplay {

	/** The entries of the table errors, by the qualified table name. */
	private static final Map<String, OperationCommand> tableItems = new HashMap<String, OperationCommand>();

	public static void displayToOutputView(Table tab, Exception e) {
		String titleID = DataCorePlugin.getQualifiedTableName(tab);
		// Reuses the output entry keyed by the qualified table name, so repeated failures on one
		// table go to that entry instead of adding entries.
		OperationCommand tab_item = tableItems.get(titleID);
		if(tab_item == null) {
			tab_item = new OperationCommand(OperationCommand.ACTION_VALIDATE, titleID, tab.getName(), null, null);
			ResultsViewAPI.getInstance().createNewInstance(tab_item, null);
			tableItems.put(titleID, tab_item);
		}
		ResultsViewAPI.getInstance().updateStatus(tab_item, OperationCommand.STATUS_FAILED);
		// Exceptions with no message show a null text.
		ResultsViewAPI.getInstance().appendStatusMessage(tab_item, e.getMessage());
	}

	/**
	 * A new output entry is created on each call, so each validation run gets its own entry in the
	 * view.
	 */
	public static void displayValidateAction(ResultSet result, String tab_name) {		
		OperationCommand tab_item = new OperationCommand(OperationCommand.ACTION_VALIDATE, tab_name, tab_name, null, null);
		ResultsViewAPI.getInstance().createNewInstance(tab_item, null);
		displayValidateAction(tab_item, result, UIMessages.XML_VALIDATE_WIZ_VALIDATE_ACTION_MSG_SUC);
	}

	public static void displayExceptionFail(Exception e, String title){
		OperationCommand tab_item = new OperationCommand(OperationCommand.ACTION_VALIDATE, title, title, null, null);
		ResultsViewAPI.getInstance().createNewInstance(tab_item, null);
		displayExceptionFail(tab_item, e, UIMessages.XML_VALIDATE_WIZ_VALIDATE_ACTION_MSG_FAIL);
	}

	/** A new entry of the view for an action (an OperationCommand action) on a column of the database. */
	public static OperationCommand initOutputItem(Database database, String name, int action) {
		OperationCommand command = new OperationCommand(action, name, name, null, database == null ? null : database.getName());
		ResultsViewAPI.getInstance().createNewInstance(command, null);
		ResultsViewAPI.getInstance().updateStatus(command, OperationCommand.STATUS_RUNNING);
		return command;
	}

	/** The validation's rows and the message in the entry; it succeeded unless its rows can't be read. */
	public static void displayValidateAction(OperationCommand command, ResultSet result, String message) {
		try {
			ResultsViewAPI.getInstance().appendResultSet(command, result);
			ResultsViewAPI.getInstance().appendStatusMessage(command, message);
			ResultsViewAPI.getInstance().updateStatus(command, OperationCommand.STATUS_SUCCEEDED);
		} catch (RuntimeException e) {
			displayExceptionFail(command, e, UIMessages.XML_VALIDATE_WIZ_VALIDATE_ACTION_MSG_FAIL);
		}
	}

	/** The failure in the entry: the message, a blank line and the error's text. */
	public static void displayExceptionFail(OperationCommand command, Exception e, String message) {
		// The failure status is set before the message is built so the entry is marked failed
		// even if showing the text fails.
		ResultsViewAPI.getInstance().updateStatus(command, OperationCommand.STATUS_FAILED);
		String endOfline = System.getProperty("line.separator");
		// Two line separators leave a blank line between the fixed failure text and the
		// driver's message.
		String msg = message + endOfline + endOfline + e.getMessage();
		ResultsViewAPI.getInstance().appendStatusMessage(command, msg);
	}
}
