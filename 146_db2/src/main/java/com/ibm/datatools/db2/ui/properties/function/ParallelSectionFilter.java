/*
 * Decides whether the allow-parallel section is shown. It is shown for DB2 functions, but not for
 * user-defined functions whose database vendor string equals the z/Series name below.
 */
package com.ibm.datatools.db2.ui.properties.function;

import com.ibm.datatools.core.internal.ui.util.SQLObjectUtilities;
import com.ibm.datatools.modeler.properties.common.DataToolsFilter;
import com.ibm.db.models.db2.DB2ModelPackage;
import com.ibm.db.models.db2.DB2UserDefinedFunction;

import org.eclipse.emf.ecore.EObject;

public class ParallelSectionFilter extends DataToolsFilter {
	
	/**
	 * Compared with the database vendor by exact, case-sensitive equality.
	 */
	private static String DB2_UDB_ZSeries = "DB2 UDB zSeries";
	
	public boolean select(Object toTest) {
		EObject eObj = getObject(toTest);
		// A null object is rejected, and so is any object whose class is not DB2Function or a
		// subtype of it.
		if (eObj == null || !DB2ModelPackage.eINSTANCE.getDB2Function().isSuperTypeOf(eObj.eClass())) {
			return false; // filter EObjects of type other than DB2Function.
		} else if (DB2ModelPackage.eINSTANCE.getDB2UserDefinedFunction().isSuperTypeOf(eObj
				.eClass())) {
			// User-defined functions on DB2 for z/OS do not show this section.
			DB2UserDefinedFunction f = (DB2UserDefinedFunction) eObj;
			String vendor = SQLObjectUtilities.getDatabase(f).getVendor();
			if (vendor.equals(DB2_UDB_ZSeries)) {
				return false;
			} else {
				return true;
			}
		}
		// Reached by DB2 functions that are not user-defined functions, which always show the
		// section.
		return true;
	}
}
