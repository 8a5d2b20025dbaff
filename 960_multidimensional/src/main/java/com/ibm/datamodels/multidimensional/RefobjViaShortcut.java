package com.ibm.datamodels.multidimensional;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * A representation of the model object '<em><b>RefobjViaShortcut</b></em>'.
 * @model
 * @generated
 */
public interface RefobjViaShortcut extends EObject {
	/**
	 * Returns the value of the '<em><b>DataItemName</b></em>' attribute.
	 * @generated
	 */
	String getDataItemName();

	/**
	 * Sets the value of the '{@link #getDataItemName() <em>DataItemName</em>}' attribute.
	 * @generated
	 */
	void setDataItemName(String value);

	/**
	 * Returns the value of the '<em><b>Refobj</b></em>' attribute list.
	 * @generated
	 */
	EList<String> getRefobj();
} // RefobjViaShortcut
