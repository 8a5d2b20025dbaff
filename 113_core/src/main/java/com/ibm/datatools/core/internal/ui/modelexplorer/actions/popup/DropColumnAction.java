/*
 * Drops a catalog column from its live database. dropSQLObject looks up the connection registered
 * for the object's database and passes it, with the object's name, to a DropDBColumn.
 */
package com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup;

import org.eclipse.datatools.connectivity.sqm.core.connection.ConnectionInfo;
import org.eclipse.datatools.connectivity.sqm.core.connection.DatabaseConnectionRegistry;
import org.eclipse.datatools.connectivity.sqm.core.rte.ICatalogObject;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;

/**
 * Drop a column attached to a table or view
 *
 */
public class DropColumnAction implements IDropSQLObject {
	/**
	 * Default Constructor
	 */
	public DropColumnAction() {
		super();
	}

	

	/**
	 * Null objects and objects that do not implement ICatalogObject are ignored without any result
	 * or message.
	 */
	public void dropSQLObject( SQLObject sqlObject ) {
		if (null != sqlObject) {
			if( sqlObject instanceof ICatalogObject ) {
				ICatalogObject catalogObject = (ICatalogObject)sqlObject;
				Database database = catalogObject.getCatalogDatabase();
				ConnectionInfo connectionInfo = DatabaseConnectionRegistry.getConnectionForDatabase(database);
				dropColumnObject( sqlObject, getSchemaQualifiedName(sqlObject), connectionInfo );
			}
		}
	}



    /**
     * Returns only the object's own name; no schema prefix is added.
     */
    protected static String getSchemaQualifiedName(SQLObject sqlObj)
    {
        StringBuffer sb = new StringBuffer();
        sb.append(sqlObj.getName());
        return sb.toString();

    }

	public static boolean dropColumnObject( SQLObject sqlObject, String qualifiedName, ConnectionInfo conInfo ) {
		final DropDBColumn dropper = new DropDBColumn( sqlObject );
		// A database with no registered connection gives null connection info; nothing is dropped then.
		if (conInfo == null) {
			return false;
		}
		// The result is whatever the dropper reports after running the drop through the
		// connection's profile.
		return dropper.dropSQLObject( sqlObject, qualifiedName, conInfo.getConnectionProfile() );
	}
}
