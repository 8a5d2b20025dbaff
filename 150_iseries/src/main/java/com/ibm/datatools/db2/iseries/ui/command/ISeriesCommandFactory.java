package com.ibm.datatools.db2.iseries.ui.command;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.internal.ui.command.AddCommand;
import com.ibm.datatools.core.internal.ui.command.IDataToolsCommand;
import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.db2.iseries.internal.ui.util.ResourceLoader;
import com.ibm.datatools.internal.core.util.ModelHelper;
import com.ibm.db.models.db2.iSeries.ISeriesMaterializedQueryTable;
import com.ibm.db.models.db2.iSeries.ISeriesPackage;

import org.eclipse.datatools.connectivity.sqm.core.definition.DataModelElementFactory;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.modelbase.sql.expressions.QueryExpressionDefault;
import org.eclipse.datatools.modelbase.sql.expressions.SQLExpressionsPackage;
import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaPackage;
import org.eclipse.datatools.modelbase.sql.schema.Schema;

/**
 * The iSeries model's add commands.
 */
public class ISeriesCommandFactory {
	/**
	 * Shared single instance; the factory keeps no state of its own.
	 */
	public static final ISeriesCommandFactory INSTANCE = new ISeriesCommandFactory();

	/**
	 * Adds an iSeries materialized query table to the schema: made by the database definition's
	 * element factory, with an empty query and a name unique among the schema's tables.
	 */
	public IDataToolsCommand createAddMQTCommand(String label, Schema schema) {
		// The definition is found from the database that owns the schema, so the new table is made
		// with that database's element factory.
		DatabaseDefinition def = DataToolsPlugin.getDefault().getDatabaseDefinitionRegistry().getDefinition(ModelHelper.getDatabase(schema));
		DataModelElementFactory factory = def.getDataModelElementFactory();
		// The cast requires the definition's factory to return an iSeries materialized query table
		// for this metaclass.
		ISeriesMaterializedQueryTable mqt = (ISeriesMaterializedQueryTable) factory.create(ISeriesPackage.eINSTANCE.getISeriesMaterializedQueryTable());
		// The name is derived from the base text and made unique among the tables already in the
		// schema.
		mqt.setName(CommandFactory.INSTANCE.createUniqueName(schema.getTables(), ResourceLoader.UNIQUE_OBJECT_NAME_BASE_TEXT_MQT));
		QueryExpressionDefault exp = (QueryExpressionDefault) factory.create(SQLExpressionsPackage.eINSTANCE.getQueryExpressionDefault());
		// The query starts as an empty SQL string, so the table is created without a query.
		exp.setSQL(""); //$NON-NLS-1$
		mqt.setQueryExpression(exp);
		// The command is only built here; the caller runs it, and the table is added to the
		// schema's tables feature when it is executed.
		return new AddCommand(label, schema, SQLSchemaPackage.eINSTANCE.getSchema_Tables(), mqt);
	}
}
