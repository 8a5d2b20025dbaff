/*
 * Accepts a property-sheet selection only when the model object that getObject resolves from it is
 * an Index whose table is a ZSeriesAuxiliaryTable. Any other object, including a null result, is
 * rejected.
 */
package com.ibm.datatools.db2.zseries.storage.ui.properties.auxTableIndex;

import com.ibm.datatools.modeler.properties.common.DataToolsFilter;
import com.ibm.db.models.db2.zSeries.ZSeriesAuxiliaryTable;

import org.eclipse.datatools.modelbase.sql.constraints.Index;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.emf.ecore.EObject;

/**
 * Selects indexes that belong to an auxiliary table.
 */
public class AuxTableIndexFilter extends DataToolsFilter {

	/**
	 * Constructor for AuxTableIndexFilter.
	 */
	public AuxTableIndexFilter() {
		super();
	}

	public boolean select(Object toTest) {
	EObject eObj = getObject(toTest);

		if(eObj!=null && eObj instanceof Index){
			Index m_index = (Index) eObj;
			// An index without a table yields null here, which fails the instanceof test and falls
			// through to false.
			Table table = m_index.getTable();
			if (table instanceof ZSeriesAuxiliaryTable)
			return true;
		}
		return false;
	}

}
