/*
 * Picks the outline SQL item adapter for a connection's database type. It uses the same order of
 * checks and the same LUW fallback as the label provider factory, and builds a new adapter on
 * every call.
 */
package com.ibm.datatools.sqlxeditor.adapters.ast;

import com.ibm.db.parsers.util.DatabaseTypeAndVersion;

import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;

public abstract class OutlineViewSQLItemAdapterFactory {

	/**
	 * Shared by all callers: each getSQLAdapter call replaces it, so it holds only the adapter
	 * built most recently.
	 */
	private static IOutlineViewSQLItemAdapter myAdapter = null; 
	
	public static IOutlineViewSQLItemAdapter getSQLAdapter(ConnectionInfo connInfo){
        
		DatabaseTypeAndVersion t_and_v = new DatabaseTypeAndVersion(connInfo);
					
		if (t_and_v.isDB2_zOS()){
			myAdapter = new ZSeriesOutlineViewSQLItemAdapter();
		}
		else if (t_and_v.isDB2_iSeries()) {
			myAdapter = new ISeriesOutlineViewSQLItemAdapter();
		}
		else if (t_and_v.isInformix()) {
			myAdapter = new IDSOutlineViewSQLItemAdapter();
		}
		else {
			myAdapter = new LUWOutlineViewSQLItemAdapter();
		}					
		 
		return myAdapter;
	}
	
}
