/*
 * Accepts a selection only when it is a catalog database whose capture parameters exist and report
 * file manager. Databases without parameters and all other objects are rejected. Among databases
 * with parameters, its result is the exact opposite of PubTargetMQFilter's.
 */
package com.ibm.datatools.cac.change.capture.ui.properties.database;

import com.ibm.datatools.db2.cac.catalog.CACCatalogDatabase;
import com.ibm.datatools.modeler.properties.common.DataToolsFilter;
import com.ibm.db.models.db2.cac.CACCaptureParms;

import org.eclipse.emf.ecore.EObject;

public class PubTargetFileMgrFilter extends DataToolsFilter{
	
	/* (non-Javadoc)
	 * @see com.ibm.datatools.modeler.properties.common.DataToolsFilter#select(java.lang.Object)
	 */
	public boolean select(Object toTest) {
		EObject eObj = getObject(toTest);
		if (eObj != null && eObj instanceof CACCatalogDatabase) {			
			CACCaptureParms parms = ((CACCatalogDatabase) eObj).getCaptureParms();
			if (parms != null) {
				return parms.isFileMgr();
			}
			
		}
		
		return false;
	}	

}
