package com.ibm.datatools.project.migration.modelmigration;

import com.ibm.db.models.db2.luw.LUWFactory;
import com.ibm.db.models.db2.luw.LUWNickname;
import com.ibm.etools.rdbschema.RDBAbstractTable;
import com.ibm.etools.sqlquery.RDBView;
import com.ibm.etools.sqlquery.SQLQuery;
import com.ibm.etools.sqlquery.impl.SQLQueryImpl;

import org.eclipse.datatools.modelbase.sql.expressions.QueryExpression;
import org.eclipse.datatools.modelbase.sql.expressions.SQLExpressionsFactory;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.datatools.modelbase.sql.tables.PersistentTable;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.datatools.modelbase.sql.tables.ViewTable;

/**
 * This class serves as a factory to instantiate and copy configuration and
 * schema objects from an old instance of <code>RDBDatabase</code> to a new
 * <code>Database</code> for DB2 for Linux, Unix, and Windows.
 */
public class LUWModelMigration extends DB2ModelMigration {

	/**
	 * Creates a new instance of a <code>Database</code> for DB2 for Linux,
	 * Unix, and Windows.
	 */
	public Database createDatabase() {
		return (Database) LUWFactory.eINSTANCE
				.createLUWDatabase();
	}
	
	/**
	 * Creates a new instance of a <code>LUWTable</code> for DB2 for Linux,
	 * Unix, and Windows.
	 */
	public PersistentTable createLUWTable() {
		return (PersistentTable) LUWFactory.eINSTANCE.createLUWTable();
	}

	/**
	 * Creates a new instance of a <code>PersistentTable</code> for DB2 for
	 * Linux, Unix, and Windows.
	 */
	public PersistentTable createPersistentTable() {
		// Persistent tables are always created as LUW tables for this database type.
		return createLUWTable();
	}

	/**
	 * Creates a new instance of a <code>LUWNickname</code> for DB2 for Linux,
	 * Unix, and Windows.
	 */
	public LUWNickname createNickname() {
	    // Nicknames are always created as the generic kind.
	    return (LUWNickname) LUWFactory.eINSTANCE.createLUWGenericNickname();
	}

	/**
	 * Creates a new instance of a <code>LUWColumn</code> for DB2 for Linux,
	 * Unix, and Windows.
	 */
	public Column createColumn() {
		return (Column) LUWFactory.eINSTANCE.createLUWColumn();
	}

	/**
	 * Creates a new instance of a <code>ViewTable</code> for DB2 for Linux,
	 * Unix, and Windows.
	 */
	public ViewTable createViewTable() {
		return createLUWView();
	}
	
	public ViewTable createLUWView() {
	    return (ViewTable) LUWFactory.eINSTANCE.createLUWView();
	}
	
	/**
	 * Examines <code>oldTable</code>'s type and calls its respective create
	 * method to instantiate a new instance of the same type. The new instance
	 * is assigned to <code>newContainingSchema</code>. 
	 * 
	 * @param oldTable the old instance of table to use for type analysis
	 * @param newContainingSchema the new instance of <code>Schema</code> in
	 *          which to place the resulting table.
	 * @return resulting table.
	 */
	protected Table translateInstanceSpecificTableInfo(RDBAbstractTable oldTable,
            Schema newContainingSchema) {
	    Table newTable = null;
	    
        // Translate a nickname.
        if (oldTable.isANickName()) {
            newTable = createNickname();
	        // The qualified name is only used for the log message; String.valueOf keeps a null
	        // database name printable as "null" rather than throwing.
	        String qualTableName = new StringBuffer(String.valueOf(newContainingSchema.getDatabase().getName()))
                .append(".").append(newContainingSchema.getName())
                .append(".").append(oldTable.getName()).toString();
	        // The nickname is created without its remote reference, so the gap is logged for the
	        // user to fix after migration.
	        logWriter.write(new StringBuffer("The reference ")
	                .append("to the remote object is not set ")
	                .append("for the nickname ").append(qualTableName)
	                .append("\n").toString());
	        logWriter.flush();
        }
        
        // Translate a view.
        if (oldTable instanceof RDBView) {
	        newTable = createLUWView();
            SQLQuery oldQuery = ((RDBView) oldTable).getQuery();
            QueryExpression newQuery = SQLExpressionsFactory.eINSTANCE.createQueryExpressionDefault();
            String newSQL = null;
            // Only an SQLQueryImpl yields SQL text; any other query type leaves the new expression
            // with null SQL.
            if (oldQuery instanceof SQLQueryImpl)
                newSQL = ((SQLQueryImpl) oldQuery).toString();
            newQuery.setSQL(newSQL);
            ((ViewTable) newTable).setQueryExpression(newQuery);
		
        // Translate a table.    
        } else if (oldTable.isATable()) {
	        newTable = createLUWTable();
        } 
        
        // If a translation occurred, set the table's schema. Otherwise,
        // call super.
        if (newTable != null) {
            newTable.setSchema(newContainingSchema);
            return newTable;
        } else {
            return super.translateInstanceSpecificTableInfo(oldTable, newContainingSchema);
        }
	}
	
}
