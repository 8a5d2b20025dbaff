package com.ibm.datamodels.multidimensional;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.util.BasicFeatureMap;
import org.eclipse.emf.ecore.util.FeatureMap;

/**
 * A representation of the model object '<em><b>CmDataSource</b></em>'.
 * @model
 * @generated
 */
public interface CmDataSource extends EObject {
	/**
	 * @model
	 * @generated NOT
	 */
	FeatureMap getMixed();
} // CmDataSource
