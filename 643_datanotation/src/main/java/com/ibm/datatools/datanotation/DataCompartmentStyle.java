package com.ibm.datatools.datanotation;

import org.eclipse.gmf.runtime.notation.Style;

/**
 * A representation of the model object '<em><b>DataCompartmentStyle</b></em>'.
 * @model
 * @generated
 */
public interface DataCompartmentStyle extends Style {
	/**
	 * Returns the value of the '<em><b>ShowKeyCompartment</b></em>' attribute.
	 * @generated
	 */
	boolean isShowKeyCompartment();

	/**
	 * Sets the value of the '{@link #isShowKeyCompartment() <em>ShowKeyCompartment</em>}' attribute.
	 * @generated
	 */
	void setShowKeyCompartment(boolean value);

	/**
	 * Returns the value of the '<em><b>ShowNonKeyCompartment</b></em>' attribute.
	 * @generated
	 */
	boolean isShowNonKeyCompartment();

	/**
	 * Sets the value of the '{@link #isShowNonKeyCompartment() <em>ShowNonKeyCompartment</em>}' attribute.
	 * @generated
	 */
	void setShowNonKeyCompartment(boolean value);

	/**
	 * Returns the value of the '<em><b>ShowIndexCompartment</b></em>' attribute.
	 * @generated
	 */
	boolean isShowIndexCompartment();

	/**
	 * Sets the value of the '{@link #isShowIndexCompartment() <em>ShowIndexCompartment</em>}' attribute.
	 * @generated
	 */
	void setShowIndexCompartment(boolean value);

	/**
	 * Returns the value of the '<em><b>ShowTriggerCompartment</b></em>' attribute.
	 * @generated
	 */
	boolean isShowTriggerCompartment();

	/**
	 * Sets the value of the '{@link #isShowTriggerCompartment() <em>ShowTriggerCompartment</em>}' attribute.
	 * @generated
	 */
	void setShowTriggerCompartment(boolean value);

	/**
	 * Returns the value of the '<em><b>ShowHierarchyCompartment</b></em>' attribute.
	 * @generated
	 */
	boolean isShowHierarchyCompartment();

	/**
	 * Sets the value of the '{@link #isShowHierarchyCompartment() <em>ShowHierarchyCompartment</em>}' attribute.
	 * @generated
	 */
	void setShowHierarchyCompartment(boolean value);

	/**
	 * Returns the value of the '<em><b>ShowDescriptionCompartment</b></em>' attribute.
	 * @generated
	 */
	boolean isShowDescriptionCompartment();

	/**
	 * Sets the value of the '{@link #isShowDescriptionCompartment() <em>ShowDescriptionCompartment</em>}' attribute.
	 * @generated
	 */
	void setShowDescriptionCompartment(boolean value);
} // DataCompartmentStyle
