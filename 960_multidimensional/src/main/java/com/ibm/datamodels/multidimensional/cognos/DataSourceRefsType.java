package com.ibm.datamodels.multidimensional.cognos;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * A representation of the model object '<em><b>DataSourceRefsType</b></em>'.
 * @model
 * @generated
 */
public interface DataSourceRefsType extends EObject {
	/**
	 * Returns the value of the '<em><b>DataSourceRef</b></em>' attribute list.
	 * @generated
	 */
	EList<String> getDataSourceRef();
} // DataSourceRefsType
