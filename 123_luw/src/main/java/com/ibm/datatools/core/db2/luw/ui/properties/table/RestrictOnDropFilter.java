package com.ibm.datatools.core.db2.luw.ui.properties.table;

import com.ibm.datatools.modeler.properties.common.DataToolsFilter;
import com.ibm.db.models.db2.luw.LUWNickname;
import com.ibm.db.models.db2.luw.LUWTable;

import org.eclipse.emf.ecore.EObject;

/**
 * Decides which selected elements get the restrict-on-drop property section.
 */
public class RestrictOnDropFilter extends DataToolsFilter {

	@Override
	public boolean select(Object toTest) {
		EObject eObj = getObject(toTest);
		// Input that getObject cannot map to an EObject is never selected.
		if (eObj == null){ return false; }
		// only allow restrict on drop properties on LUWTable and not on LUWNickname
		if(eObj instanceof LUWTable && !(eObj instanceof LUWNickname)){
			return true;
		} else {
			return false;
		}
		
	}

}
