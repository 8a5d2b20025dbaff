package com.ibm.datamodels.multidimensional.cognos;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * A representation of the model object '<em><b>DataSourcesType1</b></em>'.
 * @model
 * @generated
 */
public interface DataSourcesType1 extends EObject {
	/**
	 * Returns the value of the '<em><b>DataSource</b></em>' containment reference list.
	 * @generated
	 */
	EList<DataSourceType> getDataSource();
} // DataSourcesType1
