/*
 * EMF container whose only content is a list of CPeer objects.
 */
package com.ibm.datatools.aqt.isaomodel2;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

public interface CPeers extends EObject{
	
	EList<CPeer> getPeer();
	
}
