package com.ibm.datatools.core.db2.luw.load.catalog;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import org.eclipse.datatools.connectivity.sqm.core.rte.ICatalogObject;
import org.eclipse.datatools.connectivity.sqm.core.rte.RefreshManager;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.statements.SQLStatementDefault;
import org.eclipse.datatools.modelbase.sql.statements.SQLStatementsFactory;
import org.eclipse.datatools.modelbase.sql.tables.ActionGranularityType;
import org.eclipse.datatools.modelbase.sql.tables.ActionTimeType;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.emf.common.util.EList;

import com.ibm.datatools.core.db2.luw.load.util.LUWUtil;
import com.ibm.datatools.internal.core.util.CatalogLoadUtil;
import com.ibm.db.models.db2.impl.DB2TriggerImpl;

/**
 * A trigger of SYSCAT.TRIGGERS, loaded with its subject table: its time, event and granularity,
 * its text as its action statement.
 */
public class LUWCatalogTrigger extends DB2TriggerImpl implements ICatalogObject {

	public void refresh() {
		RefreshManager.getInstance().referesh(this);
	}

	public boolean isSystemObject() {
		return false;
	}

	public Connection getConnection() {
		Database database = getCatalogDatabase();
		return database instanceof ICatalogObject ? ((ICatalogObject) database).getConnection() : null;
	}

	public Database getCatalogDatabase() {
		return getSchema() == null ? null : getSchema().getDatabase();
	}

	/**
	 * Fills the list with the triggers of SYSCAT.TRIGGERS on the table (TRIGTIME B before, A after,
	 * I instead of; TRIGEVENT I, U or D; GRANULARITY R for each row); each trigger is one of the
	 * schema of its TRIGSCHEMA.
	 */
	public static void loadTriggers(Connection connection, EList triggerList, Table table) throws SQLException {
		triggerList.clear();
		PreparedStatement s = connection.prepareStatement("SELECT TRIGSCHEMA, TRIGNAME, TRIGTIME, TRIGEVENT, GRANULARITY, TEXT, REMARKS FROM SYSCAT.TRIGGERS WHERE TABSCHEMA = ? AND TABNAME = ? ORDER BY TRIGNAME"); //$NON-NLS-1$
		ResultSet r = null;
		try {
			s.setString(1, LUWUtil.getIdentifier(table.getSchema().getName()));
			s.setString(2, LUWUtil.getIdentifier(table.getName()));
			r = s.executeQuery();
			while (r.next()) {
				LUWCatalogTrigger trigger = new LUWCatalogTrigger();
				trigger.setName(r.getString("TRIGNAME").trim()); //$NON-NLS-1$
				trigger.setDescription(r.getString("REMARKS")); //$NON-NLS-1$
				String time = LUWCatalogDatabase.trim(r.getString("TRIGTIME")); //$NON-NLS-1$
				trigger.setActionTime("B".equals(time) ? ActionTimeType.BEFORE_LITERAL //$NON-NLS-1$
						: "I".equals(time) ? ActionTimeType.INSTEADOF_LITERAL : ActionTimeType.AFTER_LITERAL); //$NON-NLS-1$
				String event = LUWCatalogDatabase.trim(r.getString("TRIGEVENT")); //$NON-NLS-1$
				trigger.setInsertType("I".equals(event)); //$NON-NLS-1$
				trigger.setUpdateType("U".equals(event)); //$NON-NLS-1$
				trigger.setDeleteType("D".equals(event)); //$NON-NLS-1$
				trigger.setActionGranularity("R".equals(LUWCatalogDatabase.trim(r.getString("GRANULARITY"))) //$NON-NLS-1$ //$NON-NLS-2$
						? ActionGranularityType.ROW_LITERAL : ActionGranularityType.STATEMENT_LITERAL);
				SQLStatementDefault text = SQLStatementsFactory.eINSTANCE.createSQLStatementDefault();
				text.setSQL(r.getString("TEXT")); //$NON-NLS-1$
				trigger.getActionStatement().add(text);
				String schemaName = r.getString("TRIGSCHEMA").trim(); //$NON-NLS-1$
				Schema schema = schemaName.equals(table.getSchema().getName()) ? table.getSchema()
						: ((LUWCatalogDatabase) table.getSchema().getDatabase()).getSchema(schemaName);
				if (schema != null)
					schema.getTriggers().add(trigger);
				triggerList.add(trigger);
			}
		} finally {
			CatalogLoadUtil.safeClose(s, r);
		}
	}
}
