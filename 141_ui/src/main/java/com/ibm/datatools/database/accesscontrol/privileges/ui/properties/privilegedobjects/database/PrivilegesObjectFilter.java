/*
 * Decides whether the privileges section applies to a selection: an element is accepted only when
 * its underlying EObject is a privileged database object that PrivilegeUtilities supports.
 */
package com.ibm.datatools.database.accesscontrol.privileges.ui.properties.privilegedobjects.database;

import com.ibm.datatools.core.internal.ui.util.PrivilegesWrapper;
import com.ibm.datatools.database.accesscontrol.ui.util.PrivilegeUtilities;
import com.ibm.datatools.modeler.properties.common.DataToolsFilter;

import org.eclipse.datatools.connectivity.sqm.core.containment.ContainmentService;
import org.eclipse.datatools.connectivity.sqm.internal.core.RDBCorePlugin;
import org.eclipse.emf.ecore.EObject;

public class PrivilegesObjectFilter extends DataToolsFilter {

	ContainmentService containment = RDBCorePlugin.getDefault()
			.getContainmentService();

	public PrivilegesObjectFilter() {
	}

	public boolean select(Object toTest) {
		EObject eObj = getObject(toTest);
		// A PrivilegesWrapper is unwrapped to its source object, which replaces whatever getObject
		// returned.
		if (toTest instanceof PrivilegesWrapper)
		{
		    eObj = (EObject) ((PrivilegesWrapper) toTest).getSourceObj();
		}	
		if (eObj != null && PrivilegeUtilities.isSupportedPrivilegedDbObject(eObj)) 
		{
		    return true;
		}
 		// Rejects both null objects and objects of unsupported types.
 		return false;
	}
}
