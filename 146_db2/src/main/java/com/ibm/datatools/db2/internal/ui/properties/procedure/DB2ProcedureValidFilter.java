/*
 * Decides whether a property section applies to a selection: it accepts only DB2 procedures for
 * which DB2UIUtility.isInvalidSupported returns true.
 */
package com.ibm.datatools.db2.internal.ui.properties.procedure;

import com.ibm.datatools.db2.internal.ui.util.DB2UIUtility;
import com.ibm.datatools.modeler.properties.common.DataToolsFilter;
import com.ibm.db.models.db2.DB2Procedure;

public class DB2ProcedureValidFilter extends DataToolsFilter {

	public boolean select(Object toTest) {
		if (DB2UIUtility.isInvalidSupported(toTest)
				&& toTest instanceof DB2Procedure) {
			return true;
		}
		return false;
	}
}
