/*
 * EMF model object holding a list of component versions, edited through the returned list.
 */
package com.ibm.datatools.aqt.isaomodel2;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

public interface CVersionInformation extends EObject {
    EList<CComponentVersion> getComponent();

}
