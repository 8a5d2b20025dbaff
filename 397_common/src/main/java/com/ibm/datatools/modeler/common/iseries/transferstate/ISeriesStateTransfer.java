/*
 * Copies the system name from a transitory column onto the persistent column, but only when that
 * column is an ISeriesColumn. The same object is returned either way.
 */
package com.ibm.datatools.modeler.common.iseries.transferstate;

import com.ibm.datatools.modeler.common.transitory.graph.models.data.IColumn;
import com.ibm.db.models.db2.iSeries.ISeriesColumn;

import org.eclipse.datatools.modelbase.sql.tables.Column;

public class ISeriesStateTransfer {
	public static Column transferState(IColumn transitoryColumn, Column persistentColumn) {
		// Columns of any other type pass through unchanged.
		if (persistentColumn instanceof ISeriesColumn) {			
			ISeriesColumn castedPersistentColumn = (ISeriesColumn) persistentColumn;			
			castedPersistentColumn.setSystemName( transitoryColumn.getSystemName() );						
		}
    	return persistentColumn;
	}

}
