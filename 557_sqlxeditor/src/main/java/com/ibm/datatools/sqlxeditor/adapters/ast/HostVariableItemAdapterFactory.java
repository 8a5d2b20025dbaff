/*
 * Chooses a host-variable adapter by database type: z/OS, iSeries and Informix each get their own,
 * and anything else gets the LUW one.
 */
package com.ibm.datatools.sqlxeditor.adapters.ast;

import com.ibm.db.parsers.util.DatabaseTypeAndVersion;

public abstract class HostVariableItemAdapterFactory 
{
	private static IHostVariableItemAdapter myAdapter = null;

	public static IHostVariableItemAdapter getHostVariableAdapter(DatabaseTypeAndVersion type_and_ver)
	{
		// Every call builds a new adapter and overwrites the shared static field before returning
		// it.
		if ( type_and_ver.isDB2_zOS() )
			myAdapter = new ZSeriesHostVariableItemAdapter();
		else if ( type_and_ver.isDB2_iSeries() )
			myAdapter = new ISeriesHostVariableItemAdapter();
		else if ( type_and_ver.isInformix() )
			myAdapter = new IDSHostVariableItemAdapter();
		else
			myAdapter = new LUWHostVariableItemAdapter();
		return myAdapter;
	}
}
