package com.ibm.datamodels.multidimensional.cognos;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * A representation of the model object '<em><b>PackagesType</b></em>'.
 * @model
 * @generated
 */
public interface PackagesType extends EObject {
	/**
	 * Returns the value of the '<em><b>Package</b></em>' containment reference list.
	 * @generated
	 */
	EList<PackageViewType> getPackage();
} // PackagesType
