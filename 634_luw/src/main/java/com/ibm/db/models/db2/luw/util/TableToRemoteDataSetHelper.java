package com.ibm.db.models.db2.luw.util;

import org.eclipse.datatools.modelbase.sql.tables.Table;

import com.ibm.db.models.db2.luw.LUWPackage;
import com.ibm.db.models.db2.luw.RemoteDataSet;

/**
 * From a remote table to the nickname's remote data set that stands for it.
 */
public class TableToRemoteDataSetHelper {

	/** The relational remote data set whose table is the given one, or <code>null</code>. */
	public static RemoteDataSet getRemoteDataSet(Table table) {
		return (RemoteDataSet) RemoteReferences.findSource(table, LUWPackage.Literals.RELATIONAL_REMOTE_DATA_SET__TABLE);
	}
}
