/*
 * EMF container whose only content is a list of CProcedurePackage entries.
 */
package com.ibm.datatools.aqt.isaomodel2;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

public interface CProcedurePackages extends EObject {

	EList<CProcedurePackage> getPackage();
	
}
