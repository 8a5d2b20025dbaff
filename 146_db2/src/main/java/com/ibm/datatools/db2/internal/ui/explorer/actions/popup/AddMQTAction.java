/*
 * Adds a new materialized query table (MQT) with a generated name to the schema selected in the
 * explorer. The action is enabled only for DB2 schemas whose database definition reports MQT
 * support. selectionChanged sets that enabled state. run reads the vendor of the schema's database
 * and builds a vendor-specific MQT through that database's element factory. It adds the MQT to the
 * schema's tables by executing an AddCommand, then hands the created table to the inherited post
 * action. A vendor matching none of the three strings produces no table.
 */
package com.ibm.datatools.db2.internal.ui.explorer.actions.popup;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.internal.ui.command.AddCommand;
import com.ibm.datatools.core.internal.ui.command.IDataToolsCommand;
import com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup.AbstractAction;
import com.ibm.datatools.core.internal.ui.util.CoreUIDebugOptions;
import com.ibm.datatools.core.internal.ui.util.logging.Logger;
import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.core.ui.icons.ImageDescription;
import com.ibm.datatools.db2.internal.ui.util.ResourceLoader;
import com.ibm.datatools.internal.core.util.ModelHelper;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;
import com.ibm.db.models.db2.DB2MaterializedQueryTable;
import com.ibm.db.models.db2.DB2Schema;
import com.ibm.db.models.db2.iSeries.ISeriesPackage;
import com.ibm.db.models.db2.luw.LUWPackage;
import com.ibm.db.models.db2.zSeries.ZSeriesPackage;

import org.eclipse.datatools.connectivity.sqm.core.definition.DataModelElementFactory;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.modelbase.sql.expressions.QueryExpressionDefault;
import org.eclipse.datatools.modelbase.sql.expressions.SQLExpressionsPackage;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaPackage;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;

public class AddMQTAction extends AbstractAction {

	/**
	 * Vendor names are compared case-insensitively in run, and each one selects which vendor
	 * package's MQT class gets created.
	 */
	private static final String DB2_UDB = "DB2 UDB"; //$NON-NLS-1$
	private static final String DB2_UDB_ZSERIES = "DB2 UDB zSeries"; //$NON-NLS-1$
	private static final String DB2_UDB_ISERIES = "DB2 UDB iSeries"; //$NON-NLS-1$	

	private static final String COMMAND = ResourceLoader.DATATOOLS_DB2_ACTIONS_ADD_MQT;
	private static final String TEXT = ResourceLoader.DATATOOLS_DB2_LUW_UI_ACTIONS_MQT;

	public AddMQTAction() {
		super();
	}

	/**
	 * Uses the MQT image for both image arguments of initializeAction and TEXT for both text
	 * arguments.
	 */
	public void initialize() {
		ImageDescriptor descriptor = ImageDescription.getMQTDescriptor();
		initializeAction(descriptor, descriptor, TEXT, TEXT);
	}

	public void run() {
		try {
			// getUniqueSelection supplies the selected schema, and its database's vendor decides
			// which branch below runs. An exception from either lookup goes to the catch at the
			// end.
			Schema schema = (Schema) getUniqueSelection(Schema.class);
			String vendor = ModelHelper.getDatabase(schema).getVendor();
			
			// Create an iSeries MQT
			if (vendor.equalsIgnoreCase(DB2_UDB_ISERIES)) {
				// The three branches differ only in the model class passed to factory.create:
				// iSeries here, then zSeries and LUW below. The factory comes from the definition
				// registered for this schema's database.
				DatabaseDefinition def = DataToolsPlugin
						.getDefault().getDatabaseDefinitionRegistry()
						.getDefinition(ModelHelper.getDatabase(schema));
				DataModelElementFactory factory = def
						.getDataModelElementFactory();
				DB2MaterializedQueryTable mqt = (DB2MaterializedQueryTable) factory
						.create(ISeriesPackage.eINSTANCE
								.getISeriesMaterializedQueryTable());
				// createUniqueName derives the name from the MQT label, given the schema's current
				// tables.
				String name = CommandFactory.INSTANCE
						.createUniqueName(
								schema
										.getTables(),
								ResourceLoader.DATATOOLS_DB2_LUW_UI_ACTIONS_MQT);
				mqt.setName(name);
				QueryExpressionDefault exp = (QueryExpressionDefault) factory
						.create(SQLExpressionsPackage.eINSTANCE
								.getQueryExpressionDefault());
				// The new MQT gets its query expression object at creation, with an empty SQL
				// string.
				exp.setSQL(""); //$NON-NLS-1$
				mqt.setQueryExpression(exp);

				// The table is added by running a command on the schema's Tables feature through
				// execute, not by editing the list directly.
				IDataToolsCommand cmd = new AddCommand(
						COMMAND,
						schema,
						SQLSchemaPackage.eINSTANCE.getSchema_Tables(), mqt);
				execute(cmd);

				// Get the last added object and post processing
				DB2MaterializedQueryTable createdMQT = (DB2MaterializedQueryTable) cmd
						.getAffectedObjects().iterator().next();
				// The created table is taken as the first affected object. If that collection is
				// empty, next() throws NoSuchElementException, which the catch logs, so no post
				// action runs.
				super.executePostAction(createdMQT);			
			}
			
			// Create a zSeries MQT
			else if (vendor.equalsIgnoreCase(DB2_UDB_ZSERIES)) {
				DatabaseDefinition def = DataToolsPlugin
						.getDefault().getDatabaseDefinitionRegistry()
						.getDefinition(ModelHelper.getDatabase(schema));
				DataModelElementFactory factory = def
						.getDataModelElementFactory();
				DB2MaterializedQueryTable mqt = (DB2MaterializedQueryTable) factory
						.create(ZSeriesPackage.eINSTANCE
								.getZSeriesMaterializedQueryTable());
				String name = CommandFactory.INSTANCE
						.createUniqueName(
								schema
										.getTables(),
								ResourceLoader.DATATOOLS_DB2_LUW_UI_ACTIONS_MQT);
				mqt.setName(name);
				QueryExpressionDefault exp = (QueryExpressionDefault) factory
						.create(SQLExpressionsPackage.eINSTANCE
								.getQueryExpressionDefault());
				exp.setSQL(""); //$NON-NLS-1$
				mqt.setQueryExpression(exp);

				IDataToolsCommand cmd = new AddCommand(
						COMMAND,
						schema,
						SQLSchemaPackage.eINSTANCE.getSchema_Tables(), mqt);
				execute(cmd);

				// Get the last added object and post processing
				DB2MaterializedQueryTable createdMQT = (DB2MaterializedQueryTable) cmd
						.getAffectedObjects().iterator().next();
				super.executePostAction(createdMQT);	
			}
			
			// Create a LUW MQT
			else if (vendor.equalsIgnoreCase(DB2_UDB)) {
				DatabaseDefinition def = DataToolsPlugin
						.getDefault().getDatabaseDefinitionRegistry()
						.getDefinition(ModelHelper.getDatabase(schema));
				DataModelElementFactory factory = def
						.getDataModelElementFactory();
				DB2MaterializedQueryTable mqt = (DB2MaterializedQueryTable) factory
						.create(LUWPackage.eINSTANCE
								.getLUWMaterializedQueryTable());
				String name = CommandFactory.INSTANCE
						.createUniqueName(
								schema
										.getTables(),
								ResourceLoader.DATATOOLS_DB2_LUW_UI_ACTIONS_MQT);
				mqt.setName(name);
				QueryExpressionDefault exp = (QueryExpressionDefault) factory
						.create(SQLExpressionsPackage.eINSTANCE
								.getQueryExpressionDefault());
				exp.setSQL(""); //$NON-NLS-1$
				mqt.setQueryExpression(exp);

				IDataToolsCommand cmd = new AddCommand(
						COMMAND,
						schema,
						SQLSchemaPackage.eINSTANCE.getSchema_Tables(), mqt);
				execute(cmd);

				// Get the last added object and post processing
				DB2MaterializedQueryTable createdMQT = (DB2MaterializedQueryTable) cmd
						.getAffectedObjects().iterator().next();
				super.executePostAction(createdMQT);	
			}
		} catch (Exception e) {
			// Any failure in run is logged and not rethrown.
			Logger.log(this, e, CoreUIDebugOptions.LOG_ME);
		}
	}

	@Override
	public void selectionChanged(SelectionChangedEvent event) {
		try {
			Object obj = ((IStructuredSelection) event.getSelection())
					.getFirstElement();

			// The superclass handles the event first. The action is then switched off and
			// re-enabled only when the first selected element is a DB2Schema whose database's
			// definition supports MQT.
			super.selectionChanged(event);
			this.setEnabled(false);
			if (obj instanceof DB2Schema) {
				DB2Schema db2Schema = (DB2Schema) obj;
				Database db = db2Schema.getDatabase();
				// A schema with no database, or a database whose definition is not found, leaves
				// the action disabled.
				if (db != null) {
					DatabaseDefinition dbDef = AbstractGUIElement.getDBDefinition(db);
					if (dbDef != null)
						setEnabled(dbDef.supportsMQT());
				}
			}
		} catch(Exception e) {
			
		}
	}
}
