package com.ibm.datamodels.multidimensional;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * A representation of the model object '<em><b>Role</b></em>'.
 * @model
 * @generated
 */
public interface Role extends EObject {
	/**
	 * Returns the value of the '<em><b>Name</b></em>' containment reference list.
	 * @generated
	 */
	EList<Name> getName();

	/**
	 * Returns the value of the '<em><b>Intrinsic</b></em>' attribute.
	 * @generated
	 */
	boolean isIntrinsic();

	/**
	 * Sets the value of the '{@link #isIntrinsic() <em>Intrinsic</em>}' attribute.
	 * @generated
	 */
	void setIntrinsic(boolean value);
} // Role
