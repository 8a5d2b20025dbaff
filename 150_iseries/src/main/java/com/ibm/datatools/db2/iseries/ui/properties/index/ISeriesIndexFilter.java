package com.ibm.datatools.db2.iseries.ui.properties.index;

import com.ibm.datatools.modeler.properties.common.DataToolsFilter;
import com.ibm.db.models.db2.DB2Index;
import com.ibm.db.models.db2.iSeries.ISeriesTable;

import org.eclipse.emf.ecore.EObject;

/**
 * The indexes of iSeries tables (the iSeries index sections: encoded vector).
 */
public class ISeriesIndexFilter extends DataToolsFilter
{
	public boolean select(Object toTest)
	{
		EObject object = getObject(toTest);
		return object instanceof DB2Index && ((DB2Index) object).getTable() instanceof ISeriesTable;
	}
}
