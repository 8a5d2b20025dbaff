package com.ibm.datatools.aqt.martmodel;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.util.FeatureMap;

/**
 * A representation of the model object '<em><b>MDiagnostics</b></em>'.
 * @see com.ibm.datatools.aqt.martmodel.MartPackage#getMDiagnostics()
 * @model
 * @generated
 */
public interface MDiagnostics extends EObject {

	FeatureMap getAny();

} // MDiagnostics
