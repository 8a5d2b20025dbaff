package com.ibm.datatools.db2.internal.ui.properties.FGAC;

import com.ibm.datatools.db2.internal.ui.util.DB2UIUtility;
import com.ibm.datatools.modeler.properties.common.DataToolsFilter;
import com.ibm.db.models.db2.DB2Mask;
import com.ibm.db.models.db2.DB2Permission;

/**
 * Filter that only selects DB2Permission and DB2Mask objects for which
 * the invalid state is supported
 * */
public class DB2FGACValidFilter extends DataToolsFilter {
	public boolean select(Object toTest) {
		
		// Both the support check and the type check must pass; other objects are rejected.
		if (DB2UIUtility.isInvalidSupported(toTest) &&
			(toTest instanceof DB2Permission ||
			 toTest instanceof DB2Mask)) {
			    return true;
		}
		
		return false;
	}
}
