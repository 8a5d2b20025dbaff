package com.ibm.datamodels.multidimensional.cognos;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * A representation of the model object '<em><b>RefobjViaShortcutType</b></em>'.
 * @model
 * @generated
 */
public interface RefobjViaShortcutType extends EObject {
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
} // RefobjViaShortcutType
