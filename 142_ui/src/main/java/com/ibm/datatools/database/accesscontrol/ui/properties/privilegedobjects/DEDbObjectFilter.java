package com.ibm.datatools.database.accesscontrol.ui.properties.privilegedobjects;

import com.ibm.datatools.core.internal.ui.util.EMFUtilities;
import com.ibm.datatools.database.accesscontrol.ui.util.PrivilegeUtilities;
import com.ibm.datatools.modeler.properties.common.DataToolsFilter;

import org.eclipse.emf.ecore.EObject;

/**
 * Database Explorer Db Object Filter
 *  
 */
public class DEDbObjectFilter extends DataToolsFilter {

	/**
	 * Accepts only supported privileged objects that have no resource in the resource set, so
	 * model-file objects are left out; a null object is rejected.
	 */
	public boolean select(Object toTest) {

		EObject eObj = getObject(toTest);

		if (eObj != null
				&& PrivilegeUtilities.isSupportedPrivilegedDbObject(eObj)) {
			// check that eObj has no resource in the resource set
			return !EMFUtilities.hasResourceInResourceSet(eObj);
		} else {
			return false;
		}
	}
}
