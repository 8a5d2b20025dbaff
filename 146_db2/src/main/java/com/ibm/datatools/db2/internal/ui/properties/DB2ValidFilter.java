/*
 * The section is shown only for objects that DB2UIUtility reports as supporting the invalid state,
 * excluding LUWView instances.
 */
package com.ibm.datatools.db2.internal.ui.properties;

import com.ibm.datatools.db2.internal.ui.util.DB2UIUtility;
import com.ibm.datatools.modeler.properties.common.DataToolsFilter;
import com.ibm.db.models.db2.luw.LUWView;

public class DB2ValidFilter extends DataToolsFilter {
	public boolean select(Object toTest) {
		return DB2UIUtility.isInvalidSupported(toTest) && !(toTest instanceof LUWView) ;
	}
}
