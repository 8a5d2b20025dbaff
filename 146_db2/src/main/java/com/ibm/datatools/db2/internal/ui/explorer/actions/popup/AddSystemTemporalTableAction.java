/*
 * Creates a new table in the selected schema through DB2CommandFactory's add-table command. The
 * action is offered only when the first selected element is an SQL object whose server supports
 * temporal tables. run executes the command and passes the first created table, if there is one,
 * to the inherited post action. Failures in either method are logged.
 */
package com.ibm.datatools.db2.internal.ui.explorer.actions.popup;

import com.ibm.datatools.core.internal.ui.command.IDataToolsCommand;
import com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup.AbstractAction;
import com.ibm.datatools.db2.internal.ui.util.ResourceLoader;
import com.ibm.datatools.db2.internal.ui.util.TemporalUtility;
import com.ibm.datatools.db2.internal.ui.util.logging.DB2UIDebugOptions;
import com.ibm.datatools.db2.internal.ui.util.logging.Logger;
import com.ibm.datatools.db2.ui.command.DB2CommandFactory;
import com.ibm.datatools.db2.ui.icons.ImageDescription;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.tables.BaseTable;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;

/**
 * AddSystemTemporalTableAction class is used to create a new system temporal
 * table in the selected schema.
 * 
 */
public class AddSystemTemporalTableAction extends AbstractAction {

	//label of the command that creates the system temporal table
	private static final String ADD_SYSTEM_TEMPORAL_TABLE = ResourceLoader.DATATOOLS_DB2_ACTIONS_ADD_SYSTEM_TEMPORAL_TABLE;
	private static final String TEXT = ResourceLoader.DATATOOLS_DB2_SYSTEM_TEMPORAL_TABLE;

	public AddSystemTemporalTableAction() {
		super();
	}

	@Override
	public void initialize() {
		ImageDescriptor descriptor = ImageDescription.getTemporalTableDescriptor();
		initializeAction(descriptor, descriptor, TEXT, TEXT);
		return;
	}

	@Override
	public void run() {
		try {
			Schema schema = (Schema) getUniqueSelection(Schema.class);

			IDataToolsCommand temporalTableCommand =
				DB2CommandFactory.INSTANCE.createAddTableCommand(
					ADD_SYSTEM_TEMPORAL_TABLE,
					schema, 3);

			execute(temporalTableCommand);

			// Checking the size first avoids calling next() on an empty collection when the
			// command added nothing, so no post action runs in that case.
			if (temporalTableCommand.getAffectedObjects().size() > 0) {
				BaseTable table =(BaseTable) temporalTableCommand.getAffectedObjects().iterator().next();
				super.executePostAction(table);
			}
		} catch (Exception e) {
			Logger.log(this, e, DB2UIDebugOptions.LOG_ME);

		}
	}

	@Override
	public void selectionChanged(SelectionChangedEvent event) {
		try {
			Object obj = ((IStructuredSelection) event.getSelection())
					.getFirstElement();

			super.selectionChanged(event);
			// After the superclass update the action starts disabled. An empty selection gives a
			// null first element, which fails instanceof and stays disabled, as does any non-SQL
			// object.
			this.setEnabled(false);
			if (obj instanceof SQLObject && TemporalUtility.isTemporalSupportedByDBServer((SQLObject) obj)) {
				this.setEnabled(true);
			}
		} catch (Exception e) {
			Logger.log(this, e, DB2UIDebugOptions.LOG_ME);
		}
	}
}
