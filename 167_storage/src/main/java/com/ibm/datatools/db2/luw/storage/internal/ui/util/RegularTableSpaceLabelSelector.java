/*
 * Matches LUW tablespaces of the REGULAR type for label selection: select returns true only for an
 * EMF object whose class is LUWTableSpace or a subtype and whose type is REGULAR_LITERAL, and
 * false for anything else, null included.
 */
package com.ibm.datatools.db2.luw.storage.internal.ui.util;

import com.ibm.db.models.db2.luw.LUWPackage;
import com.ibm.db.models.db2.luw.LUWTableSpace;
import com.ibm.db.models.db2.luw.TableSpaceType;

import org.eclipse.datatools.connectivity.sqm.core.internal.ui.services.LabelSelector;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;

public class RegularTableSpaceLabelSelector implements LabelSelector {

	@Override
	public boolean select(Object obj) {
		if(obj instanceof EObject){
			EClass eClass = LUWPackage.eINSTANCE.getLUWTableSpace();
			// The class check runs before the cast below, so any other EObject returns false
			// instead of failing the cast.
			if(eClass.isSuperTypeOf( ((EObject)obj).eClass()) ) {
				if(((LUWTableSpace) obj).getTablespaceType() == TableSpaceType.REGULAR_LITERAL) {
					return true;
				} else {
					return false;
				}
			}
		}
		return false;
	}

}
