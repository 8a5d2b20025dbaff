/*
 * Property tab filter that accepts only non-inline SQL scalar user-defined functions in a database
 * with the zSeries vendor string. The select method unwraps the tested object with getObject,
 * checks its EMF class, then tests vendor, inline flag, language and scalar return in turn. Any
 * failed test, or a null object, yields false.
 */
package com.ibm.datatools.core.db2.zseries.ui.filter;

import com.ibm.datatools.core.internal.ui.util.SQLObjectUtilities;
import com.ibm.datatools.modeler.properties.common.DataToolsFilter;
import com.ibm.db.models.db2.DB2ModelPackage;
import com.ibm.db.models.db2.DB2UserDefinedFunction;

import org.eclipse.emf.ecore.EObject;

public class NonInlineSQLScalarOptionFilter extends DataToolsFilter
{

	private static String DB2_UDB_ZSeries = "DB2 UDB zSeries"; //$NON-NLS-1$
	private static String SQL_STRING = "SQL";
	
	public NonInlineSQLScalarOptionFilter()
	{
		
	}

	public boolean select(Object toTest)
	{
		EObject eObj = getObject(toTest);
		// isSuperTypeOf accepts the function class itself and any subclass, which makes the cast
		// below hold.
		if (eObj != null && 
				DB2ModelPackage.eINSTANCE.getDB2UserDefinedFunction().isSuperTypeOf(eObj.eClass()))
		{
			DB2UserDefinedFunction f = (DB2UserDefinedFunction)eObj;
			String vendor = SQLObjectUtilities.getDatabase(f).getVendor();
			// The vendor must match exactly, with case; the language test below ignores case.
			if (vendor.equals(DB2_UDB_ZSeries))
			{
				if (!f.isInline() && f.getLanguage().equalsIgnoreCase(SQL_STRING) &&
					f.getReturnScalar() != null)
				{
					return true;
				}
			}
		}
		
		return false;
	}

}
