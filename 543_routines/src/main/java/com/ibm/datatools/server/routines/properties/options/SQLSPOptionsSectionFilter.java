package com.ibm.datatools.server.routines.properties.options;

import com.ibm.datatools.modeler.properties.common.DataToolsFilter;
import com.ibm.db.models.db2.DB2Procedure;

import org.eclipse.datatools.modelbase.sql.routines.Routine;
import org.eclipse.emf.ecore.EObject;

/**
 * Filter which indicates whether or not title selected routines
 * share properties
 *
 */
public class SQLSPOptionsSectionFilter extends DataToolsFilter {

	/**
	 * Determines if object should be selected
	 * @param object the object to test
	 */
	public boolean select(Object object) {
				
		object = getObject(object);		
		if (object == null || !(object instanceof Routine))
			return false;

		Routine r = (Routine) object;

		// Only SQL-language DB2 procedures show this section; functions and other languages are
		// excluded.
		if (r instanceof DB2Procedure && r.getLanguage() != null && "SQL".equals(r.getLanguage())) {
			return true;
		}
		return false;
	}
}
