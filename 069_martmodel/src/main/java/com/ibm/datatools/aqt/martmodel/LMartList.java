package com.ibm.datatools.aqt.martmodel;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * A representation of the model object '<em><b>LMartList</b></em>'.
 * @see com.ibm.datatools.aqt.martmodel.MartPackage#getLMartList()
 * @model
 * @generated
 */
public interface LMartList extends EObject {

	EList<FMartStatus1> getMart();

	LMartListVersion getVersion();

	void setVersion(LMartListVersion value);


	void unsetVersion();

	boolean isSetVersion();

} // LMartList
