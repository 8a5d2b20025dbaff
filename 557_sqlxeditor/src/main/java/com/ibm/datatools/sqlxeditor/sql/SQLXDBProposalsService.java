package com.ibm.datatools.sqlxeditor.sql;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.modelbase.sql.routines.Procedure;
import org.eclipse.datatools.modelbase.sql.schema.Catalog;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.datatools.modelbase.sql.tables.Table;

/**
 * The database objects content assist offers, from the connection's database model: with nothing typed before
 * the word, the schemas and the default schema's tables; after "schema." its tables (and procedures in a CALL
 * statement); after "table." (of the default schema) or "schema.table." its columns.
 */
public class SQLXDBProposalsService {

	private final ConnectionInfo fConnectionInfo;
	private final String fDefaultSchemaName;
	private String fRegionType = ""; //$NON-NLS-1$

	public SQLXDBProposalsService(ConnectionInfo connInfo, String defaultSchemaName) {
		fConnectionInfo = connInfo;
		fDefaultSchemaName = defaultSchemaName;
	}

	public ConnectionInfo getConnectionInfo() {
		return fConnectionInfo;
	}

	/** The partition type of the statement the proposals are for. */
	public void setFRegionType(String regionType) {
		fRegionType = regionType == null ? "" : regionType; //$NON-NLS-1$
	}

	public List<SQLXDBProposal> getDBProposals(List<String> context) {
		List<SQLXDBProposal> proposals = new ArrayList<SQLXDBProposal>();
		Database db = fConnectionInfo == null ? null : fConnectionInfo.getSharedDatabase();
		if (db == null) {
			return proposals;
		}
		if (context == null || context.isEmpty()) {
			for (Object o : schemas(db)) {
				proposals.add(new SQLXDBProposal((Schema) o));
			}
			addTables(proposals, findSchema(db, fDefaultSchemaName));
		} else if (context.size() == 1) {
			Schema schema = findSchema(db, context.get(0));
			if (schema != null) {
				addTables(proposals, schema);
				if ("__sql_call_statement__".equalsIgnoreCase(fRegionType)) { //$NON-NLS-1$
					for (Object o : schema.getRoutines()) {
						if (o instanceof Procedure) {
							proposals.add(new SQLXDBProposal((Procedure) o));
						}
					}
				}
			} else {
				addColumns(proposals, findTable(findSchema(db, fDefaultSchemaName), context.get(0)));
			}
		} else {
			addColumns(proposals, findTable(findSchema(db, context.get(context.size() - 2)), context.get(context.size() - 1)));
		}
		return proposals;
	}

	private static void addTables(List<SQLXDBProposal> proposals, Schema schema) {
		if (schema != null) {
			for (Object o : schema.getTables()) {
				proposals.add(new SQLXDBProposal((Table) o));
			}
		}
	}

	private static void addColumns(List<SQLXDBProposal> proposals, Table table) {
		if (table != null) {
			for (Object o : table.getColumns()) {
				proposals.add(new SQLXDBProposal((Column) o));
			}
		}
	}

	private static Schema findSchema(Database db, String name) {
		if (name != null) {
			for (Object o : schemas(db)) {
				if (name.equalsIgnoreCase(((Schema) o).getName())) {
					return (Schema) o;
				}
			}
		}
		return null;
	}

	/** The schemas of the database and of its catalogs (a Derby database keeps its schemas in its catalog). */
	private static List<Object> schemas(Database db) {
		List<Object> schemas = new ArrayList<Object>(db.getSchemas());
		for (Object catalog : db.getCatalogs()) {
			schemas.addAll(((Catalog) catalog).getSchemas());
		}
		return schemas;
	}

	private static Table findTable(Schema schema, String name) {
		if (schema != null && name != null) {
			for (Object o : schema.getTables()) {
				if (name.equalsIgnoreCase(((Table) o).getName())) {
					return (Table) o;
				}
			}
		}
		return null;
	}
}
