package com.ibm.datatools.aqt.isaomodel2;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * A representation of the model object '<em><b>MSpEnvironment</b></em>'.
 * @see com.ibm.datatools.aqt.isaomodel2.IsaoModelPackage#getMSpEnvironment()
 * @model
 * @generated
 */
public interface MSpEnvironment extends EObject {

	EList<MSpEnvVar> getEnvironmentVariable();

} // MSpEnvironment
