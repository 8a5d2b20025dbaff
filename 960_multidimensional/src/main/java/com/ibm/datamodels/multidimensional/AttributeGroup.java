package com.ibm.datamodels.multidimensional;

import org.eclipse.emf.common.util.EList;

/**
 * A representation of the model object '<em><b>AttributeGroup</b></em>'.
 * @model
 * @generated
 */
public interface AttributeGroup extends ReportObject {
	/**
	 * Returns the value of the '<em><b>Attribute</b></em>' containment reference list.
	 * @generated
	 */
	EList<Attribute> getAttribute();
} // AttributeGroup
