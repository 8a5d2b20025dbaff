package com.ibm.datatools.server.routines.properties.options;

import com.ibm.datatools.core.internal.ui.util.SQLObjectUtilities;
import com.ibm.datatools.modeler.properties.common.DataToolsFilter;
import com.ibm.db.models.db2.DB2ModelPackage;
import com.ibm.db.models.db2.DB2Routine;
import com.ibm.db.models.db2.DB2UserDefinedFunction;

import org.eclipse.datatools.modelbase.sql.routines.Function;
import org.eclipse.datatools.modelbase.sql.routines.Routine;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.emf.ecore.EObject;

/**
 * Filter for deciding when to show the Function Options Section
 */
public class FunctionOptionsSectionFilter extends DataToolsFilter {

	private static String DB2_UDB_ZSeries = "DB2 UDB zSeries";
	
	/**
	 * @see com.ibm.datatools.modeler.properties.common.DataToolsFilter#select(java.lang.Object)
	 */
	public boolean select(Object toTest) {
		EObject input = getObject(toTest);
		if (input != null && input instanceof DB2Routine) {
			Routine r = (Routine)input;
			if (r instanceof Function) {
				// Only SQL-language DB2 functions get this section; any other language or a null
				// language is rejected.
				if (r.getLanguage() != null && "SQL".equalsIgnoreCase(r.getLanguage()))  //$NON-NLS-1$
				{
					// Hide Function properties tab for zSeries databases
					if( DB2ModelPackage.eINSTANCE.getDB2UserDefinedFunction().isSuperTypeOf((r.eClass())) )
					{
						// Safe after the isSuperTypeOf check, which also accepts subclasses of
						// DB2UserDefinedFunction.
						DB2UserDefinedFunction f = (DB2UserDefinedFunction) r;
						
						Database db = SQLObjectUtilities.getDatabase(f);
						String vendor = db != null ? db.getVendor() : null;
						// The vendor is compared by exact, case-sensitive match; a null database
						// or vendor is not z/OS.
						if (DB2_UDB_ZSeries.equals(vendor))
							return false;
					}
					
					return true;
				}
			}
		}

		return false;
	}

}
