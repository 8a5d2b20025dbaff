/*
 * Property tab filter for non-inline SQL scalar user-defined functions in a database with the
 * zSeries vendor string. Its checks match NonInlineSQLScalarOptionFilter, plus one more: the
 * function is rejected when EMFUtilities.hasResourceInResourceSet returns true for it. The select
 * method unwraps the tested object with getObject and returns false on any failed test or a null
 * object.
 */
package com.ibm.datatools.core.db2.zseries.ui.filter;

import com.ibm.datatools.core.internal.ui.util.EMFUtilities;
import com.ibm.datatools.core.internal.ui.util.SQLObjectUtilities;
import com.ibm.datatools.modeler.properties.common.DataToolsFilter;
import com.ibm.db.models.db2.DB2ModelPackage;
import com.ibm.db.models.db2.DB2UserDefinedFunction;

import org.eclipse.emf.ecore.EObject;

public class NonInlineSQLScalarUDFFilter extends DataToolsFilter
{

	private static String DB2_UDB_ZSeries = "DB2 UDB zSeries"; //$NON-NLS-1$
	private static String SQL_STRING = "SQL";
	
	public NonInlineSQLScalarUDFFilter()
	{
		
	}

	public boolean select(Object toTest)
	{
		EObject eObj = getObject(toTest);
		// isSuperTypeOf accepts the function class and its subclasses, so the cast below holds.
		if (eObj != null && 
				DB2ModelPackage.eINSTANCE.getDB2UserDefinedFunction().isSuperTypeOf(eObj.eClass()))
		{
			DB2UserDefinedFunction f = (DB2UserDefinedFunction)eObj;
			String vendor = SQLObjectUtilities.getDatabase(f).getVendor();
			if (vendor.equals(DB2_UDB_ZSeries))
			{
				// The last test is the only difference from the option filter, so a function
				// accepted there can still be rejected here.
				if (!f.isInline() && f.getLanguage().equalsIgnoreCase(SQL_STRING) &&
					f.getReturnScalar() != null && !EMFUtilities.hasResourceInResourceSet(f))
				{
					return true;
				}
			}
		}
		
		return false;
	}

}
