/*
 * Decides whether the routine source-details section shows for a selection, accepting only
 * routines that are neither in Cloudscape or Derby databases nor of the FederatedProcedure class.
 */
package com.ibm.datatools.modeler.properties.routine;

import com.ibm.datatools.modeler.properties.common.DataToolsFilter;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.datatools.modelbase.sql.routines.Routine;

/**
 * Filter for Source EClass Objects within Properties sheet
 */
public class SourceDetailsSectionFilter extends DataToolsFilter
{
	/**
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.ui.views.properties.IFilter#select(java.lang.Object)
	 */
	public boolean select(Object toTest)
	{
		EObject eObj = getObject(toTest);

		if (eObj != null)
		{
			if (eObj instanceof Routine)
			{
				Routine r = (Routine) eObj;
				String vendor = r.getSchema().getDatabase().getVendor();
				// Vendor matching is exact and case-sensitive, so a Derby routine returns false
				// and hides the section.
				if (
						vendor.equals("IBM Cloudscape") 
						|| vendor.equals("Derby")
						||
						r.eClass().getName().equals("FederatedProcedure"))
					return false;
				else
					return true;
			}
		}

		// Selections that resolve to null or to a non-routine also hide the section.
		return false;
	}
}
