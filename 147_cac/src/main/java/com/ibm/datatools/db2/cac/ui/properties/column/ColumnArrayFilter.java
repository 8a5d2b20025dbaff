package com.ibm.datatools.db2.cac.ui.properties.column;

import com.ibm.datatools.modeler.properties.common.DataToolsFilter;
import com.ibm.db.models.db2.cac.CACColumn;

import org.eclipse.emf.ecore.EObject;

/**
 * This filter finds only columns that belong to or contain an array.
 */
public class ColumnArrayFilter extends DataToolsFilter {

	/**
	 * Accepts only a CACColumn that is inside an array or that holds at least one array; anything
	 * else, including null, is rejected.
	 */
	public boolean select(Object toTest) {

		EObject eObj = getObject(toTest);
		if (eObj != null && eObj instanceof CACColumn &&
				(((CACColumn)eObj).getInArray() != null || ((CACColumn)eObj).getArrays().size() > 0))
			return true;
		
		return false;
	}
}
