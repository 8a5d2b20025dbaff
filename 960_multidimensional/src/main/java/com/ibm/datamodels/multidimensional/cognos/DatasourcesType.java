package com.ibm.datamodels.multidimensional.cognos;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * A representation of the model object '<em><b>DatasourcesType</b></em>'.
 * @model
 * @generated
 */
public interface DatasourcesType extends EObject {
	/**
	 * Returns the value of the '<em><b>DataSourceRef</b></em>' containment reference list.
	 * @generated
	 */
	EList<DataSourceType> getDataSourceRef();
} // DatasourcesType
