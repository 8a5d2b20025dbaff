/*
 * Decides whether the distinct-UDT property tab applies to a selection. It accepts only a
 * DistinctUserDefinedType whose database vendor is neither DB2 UDB zSeries nor a vendor that
 * DBVendorAndVersion reports as PostgreSQL, and it rejects everything else, including selections
 * that resolve to no object.
 */
package com.ibm.datatools.modeler.properties.distinctUDT;

import com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup.DBVendorAndVersion;
import com.ibm.datatools.core.internal.ui.util.SQLObjectUtilities;
import com.ibm.datatools.modeler.properties.common.DataToolsFilter;

import org.eclipse.datatools.modelbase.sql.datatypes.DistinctUserDefinedType;
import org.eclipse.emf.ecore.EObject;

public class DistinctUDTFilter extends DataToolsFilter
{
	public boolean select(Object toTest)
	{
		EObject eObj = getObject(toTest);
		if (eObj != null)
		{
			if (eObj instanceof DistinctUserDefinedType)
			{
				//return false if it is in a zSeries or PostgreSQL model
				DistinctUserDefinedType r= (DistinctUserDefinedType)eObj;
				String vendor = SQLObjectUtilities.getDatabase(r).getVendor();
				// zSeries is matched by exact vendor string, while the PostgreSQL test is
				// delegated to DBVendorAndVersion.
				if(vendor.equals("DB2 UDB zSeries")||DBVendorAndVersion.isDBVendorPostgres(vendor)){
					return false;
				}
				return true;
			}
				return false;
		}
		else
		{
			return false;
		}
	}
}
