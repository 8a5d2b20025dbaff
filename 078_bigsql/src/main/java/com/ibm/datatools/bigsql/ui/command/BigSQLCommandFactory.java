package com.ibm.datatools.bigsql.ui.command;

import com.ibm.datatools.core.internal.ui.command.AddCommand;
import com.ibm.datatools.core.internal.ui.util.resources.ResourceLoader;
import com.ibm.datatools.core.preferences.PreferenceUtil;
import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.core.internal.ui.command.IDataToolsCommand;
import com.ibm.db.models.db2.luw.LUWBaseHadoopTable;
import com.ibm.db.models.db2.luw.LUWFactory;

import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaPackage;
import org.eclipse.datatools.modelbase.sql.schema.Schema;

/**
 * The commands of the Big SQL explorer: a new Hadoop or HBase table added to a schema.
 */
public class BigSQLCommandFactory {

	public static final BigSQLCommandFactory INSTANCE = new BigSQLCommandFactory();

	private static final CommandFactory CF = CommandFactory.INSTANCE;

	public IDataToolsCommand createAddHadoopTableCommand(String label, Schema schema) {
		return createAddTableCommand(label, schema, LUWFactory.eINSTANCE.createLUWHadoopTable());
	}

	public IDataToolsCommand createAddHBaseTableCommand(String label, Schema schema) {
		return createAddTableCommand(label, schema, LUWFactory.eINSTANCE.createLUWHBaseTable());
	}

	/**
	 * The table is named as the core's new tables are (the "table_key" preference), unique among the
	 * schema's tables.
	 */
	private IDataToolsCommand createAddTableCommand(String label, Schema schema, LUWBaseHadoopTable table) {
		table.setName(CF.createUniqueTableName(schema.getTables(), ResourceLoader.DATATOOLS_CORE_UI_COMMAND_TABLE,
				PreferenceUtil.getString("table_key"))); //$NON-NLS-1$
		return new AddCommand(label, schema, SQLSchemaPackage.eINSTANCE.getSchema_Tables(), table);
	}
}
