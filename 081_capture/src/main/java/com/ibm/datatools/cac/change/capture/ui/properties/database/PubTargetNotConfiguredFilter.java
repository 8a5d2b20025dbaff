/*
 * Accepts a selection only when it is a catalog database whose version is V95 and that has no
 * capture parameters yet. For V95 databases it gives the opposite result to
 * PubTargetConfiguredFilter. A database of any other version without parameters is matched by
 * neither filter.
 */
package com.ibm.datatools.cac.change.capture.ui.properties.database;

import com.ibm.datatools.db2.cac.catalog.CACCatalogDatabase;
import com.ibm.datatools.modeler.properties.common.DataToolsFilter;
import com.ibm.db.models.db2.cac.CACCaptureParms;

import org.eclipse.emf.ecore.EObject;

public class PubTargetNotConfiguredFilter extends DataToolsFilter
{

	public PubTargetNotConfiguredFilter() {
		super();
	}
	
	/* (non-Javadoc)
	 * @see com.ibm.datatools.modeler.properties.common.DataToolsFilter#select(java.lang.Object)
	 */
	public boolean select(Object toTest) {
		EObject eObj = getObject(toTest);
		if (eObj != null && eObj instanceof CACCatalogDatabase) {
			CACCatalogDatabase cacDatabase = (CACCatalogDatabase) eObj;
						
			// The version is compared without regard to case, so "v95" also passes.
			if (cacDatabase.getVersion().equalsIgnoreCase("V95")) { //$NON-NLS-1$
				// check the target configuration
				CACCaptureParms parms = ((CACCatalogDatabase) eObj).getCaptureParms();
				if (parms == null) {
					return true;
				}
				else {
					return false;
				}
				
			}
			else {
				return false;
			}
			
			
		}
		
		return false;
	}

}
