package com.ibm.datatools.server.routines.properties.options;

import com.ibm.datatools.modeler.properties.common.DataToolsFilter;
import com.ibm.db.models.db2.DB2Function;
import com.ibm.db.models.db2.DB2Procedure;
import com.ibm.db.models.db2.DB2Routine;

import org.eclipse.emf.ecore.EObject;

/**
 * Filter which indicates whether or not title selected routines share properties
 * 
 * 
 */
public class PackageNameSectionFilter extends DataToolsFilter {

	/**
	 * Determines if object should be selected
	 * 
	 * @param object the object to test
	 */
	public boolean select(Object object) {
				
		object = getObject(object);		
		// Only DB2 routines can show a package name; null or other objects are filtered out.
		if (object == null || !(object instanceof DB2Routine))
			return false;
		

		DB2Routine r = (DB2Routine) object;
		
		// Function SQLSP does not contain extended DB2 options for BIND
		if ((r instanceof DB2Function) == false) { 
			// Any SQL routine that is not a function passes, because SQL functions carry no BIND
			// options.
			if ((r.getLanguage() != null && "SQL".equals(r.getLanguage()))) {
				return true;
			}
		}
		
		if (r.getLanguage() != null && "JAVA".equals(r.getLanguage())) {
			// A Java routine passes only if it is a procedure with Java options marked as SQLJ;
			// plain JDBC Java routines are excluded.
			if ((r instanceof DB2Procedure) && 
					(((DB2Procedure)r).getJavaOptions() != null) &&
					(((DB2Procedure)r).getJavaOptions().isSqlj())) {
				return true;
			}
			
			return false;
		}
		return false;
	}

}
