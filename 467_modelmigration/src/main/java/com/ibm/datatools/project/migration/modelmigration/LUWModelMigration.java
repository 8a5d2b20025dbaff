/*
 * Specializes the DB2 migration for LUW databases: the create methods return LUW objects from
 * LUWFactory, and table translation adds nicknames before falling back to the DB2 handling.
 * Because createPersistentTable and createViewTable are overridden, calls to them now build LUW
 * tables and views, while inherited calls to createDB2Table still build plain DB2 tables.
 */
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

public class LUWModelMigration extends DB2ModelMigration{

	public Database createDatabase()
	{
		return LUWFactory.eINSTANCE.createLUWDatabase();
	}

	public PersistentTable createLUWTable(){
		return LUWFactory.eINSTANCE.createLUWTable();
	}
	
	public PersistentTable createPersistentTable(){
		return createLUWTable();
	}
	
	public LUWNickname createNickname(){
		return LUWFactory.eINSTANCE.createLUWGenericNickname();
	}
	
	public Column createColumn(){
		return LUWFactory.eINSTANCE.createLUWColumn();
	}	
	
	public ViewTable createViewTable(){
		return createLUWView();
	}
	
	public ViewTable createLUWView(){
		return LUWFactory.eINSTANCE.createLUWView();
	}
	
	/**
	 * Checks for a nickname first and then for a view or plain table. A later match replaces an
	 * earlier one, so a nickname that is also a view or table ends up as that view or table. Only
	 * when nothing matches does DB2ModelMigration handle the table, including its alias handling.
	 */
	protected Table translateInstanceSpecificTableInfo(RDBAbstractTable oldTable, Schema newContainingSchema)
	{
		Table newTable =null;
		if(oldTable.isANickName())
		{
			newTable = createNickname();
			// String.valueOf turns a null database name into the text "null" instead of failing.
			// This code sets no remote object, so every nickname is logged.
			String qualTableName = new StringBuffer(String.valueOf(newContainingSchema.getDatabase().getName()))
									.append(".").append(newContainingSchema.getName())
								    .append(".").append(oldTable.getName()).toString();
			ModelMigration.logWriter.write(new StringBuffer("The reference to the remote object is not set for the nickname ")
									.append(qualTableName).append(".")
									.append(System.getProperty("line.separator")).toString());
			ModelMigration.logWriter.flush();
		}
		if(oldTable instanceof RDBView)
		{
			newTable = createLUWView();
			SQLQuery oldQuery = ((RDBView)oldTable).getQuery();
			QueryExpression newQuery = SQLExpressionsFactory.eINSTANCE.createQueryExpressionDefault();
			String newSQL = null;
			if(oldQuery instanceof SQLQueryImpl)
			{
				newSQL = ((SQLQueryImpl)oldQuery).toString();
			}
			newQuery.setSQL(newSQL);
			((ViewTable)newTable).setQueryExpression(newQuery);
		}else if(oldTable.isATable())
		{
			newTable = createLUWTable();
		}
		
		// The schema is set in one place for nicknames, views and tables alike.
		if(newTable != null)
		{
			newTable.setSchema(newContainingSchema);
			return newTable;
		}
		
		return super.translateInstanceSpecificTableInfo(oldTable, newContainingSchema); 
		
	}
}
