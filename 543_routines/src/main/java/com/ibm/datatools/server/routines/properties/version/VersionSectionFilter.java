package com.ibm.datatools.server.routines.properties.version;

import com.ibm.datatools.core.internal.ui.util.SQLObjectUtilities;
import com.ibm.datatools.modeler.properties.common.DataToolsFilter;
import com.ibm.db.models.db2.DB2Procedure;

import org.eclipse.datatools.modelbase.sql.routines.Routine;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.emf.ecore.EObject;

/**
 * Determine whether the caller should show the VERSION section for a
 * particular object.
 * 
 * This Filter selects procedures with a non-empty version for database vendor DB2 UDB zSeries.
 *
 */
public class VersionSectionFilter extends DataToolsFilter {

	/**
	 * 
	 * called by Framework to update filter views
	 * @param toTest the selected object on workbench page
	 */

	public boolean select(Object toTest) {
		boolean result = false;
		EObject input = getObject(toTest);
		if ((input != null) && (input instanceof Routine)) {
			Routine r = (Routine) input;
			Database db = SQLObjectUtilities.getDatabase(r);
			// A routine with no owning database, or a database with no vendor, yields a null vendor.
			String vendor = db != null ? db.getVendor() : null;
			// The vendor string must match exactly, case included.
			if ("DB2 UDB zSeries".equals(vendor)){

				// Only procedures qualify; functions never get the section, even with a version.
				if (r instanceof DB2Procedure) {
					if(((DB2Procedure) r).getVersion() != null && (((DB2Procedure) r).getVersion()).length()>0){
						result =true;
					}
				}
			}
		}
		return result;
	}
}
