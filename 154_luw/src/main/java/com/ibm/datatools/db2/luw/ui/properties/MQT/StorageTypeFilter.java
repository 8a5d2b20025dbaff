/*
 * Property-sheet filter that lets a section appear only for LUW materialized query tables for
 * which ModelHelper.isVersionAbove10_5_4 returns true; a null object or any other type is
 * rejected.
 */
package com.ibm.datatools.db2.luw.ui.properties.MQT;

import com.ibm.datatools.internal.core.util.ModelHelper;
import com.ibm.datatools.modeler.properties.common.DataToolsFilter;
import com.ibm.db.models.db2.luw.LUWMaterializedQueryTable;

import org.eclipse.emf.ecore.EObject;

public class StorageTypeFilter extends DataToolsFilter {
	public boolean select(Object obj) {
		// getObject maps the selected element to its model object, which is checked for null
		// before the type test.
		EObject eObj = getObject(obj);
		if(eObj == null){
			return false;
		}else if(!(eObj instanceof LUWMaterializedQueryTable)){
			return false;
		}
		LUWMaterializedQueryTable table = (LUWMaterializedQueryTable)eObj;
		if(ModelHelper.isVersionAbove10_5_4(table))
			return true;
		else
			return false;
	}
}
