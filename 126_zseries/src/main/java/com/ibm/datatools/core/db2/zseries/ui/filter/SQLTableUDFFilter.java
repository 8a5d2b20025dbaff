/*
 * Property tab filter that accepts SQL user-defined functions returning a table, in a database
 * with the zSeries vendor string. Unlike the scalar filters it does not look at the inline flag.
 * The select method unwraps the tested object with getObject and returns false on any failed test
 * or a null object.
 */
package com.ibm.datatools.core.db2.zseries.ui.filter;

import com.ibm.datatools.core.internal.ui.util.SQLObjectUtilities;
import com.ibm.datatools.modeler.properties.common.DataToolsFilter;
import com.ibm.db.models.db2.DB2ModelPackage;
import com.ibm.db.models.db2.DB2UserDefinedFunction;

import org.eclipse.emf.ecore.EObject;

public class SQLTableUDFFilter extends DataToolsFilter
{

	private static String DB2_UDB_ZSeries = "DB2 UDB zSeries"; //$NON-NLS-1$
	private static String SQL_STRING = "SQL";
	
	public SQLTableUDFFilter()
	{
		
	}

	public boolean select(Object toTest)
	{
		EObject eObj = getObject(toTest);
		// isSuperTypeOf accepts the function class and its subclasses, making the cast below hold.
		if (eObj != null && 
				DB2ModelPackage.eINSTANCE.getDB2UserDefinedFunction().isSuperTypeOf(eObj.eClass()))
		{
			DB2UserDefinedFunction f = (DB2UserDefinedFunction)eObj;
			String vendor = SQLObjectUtilities.getDatabase(f).getVendor();
			if (vendor.equals(DB2_UDB_ZSeries))
			{
				// Language is compared ignoring case; a non-null return table is what marks a
				// table function here.
				if (f.getLanguage().equalsIgnoreCase(SQL_STRING) &&
					f.getReturnTable() != null)
				{
					return true;
				}
			}
		}
		
		return false;
	}

}
