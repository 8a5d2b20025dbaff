// Stand-in for com.ibm.nex.model.oim.distributed.PointAndShootState of the test data management distributed model (served by no registry).
package com.ibm.nex.model.oim.distributed;

import org.eclipse.emf.ecore.EObject;

/**
 * A representation of the model object '<em><b>PointAndShootState</b></em>'.
 * @model
 * @generated
 */
public interface PointAndShootState extends EObject {
	/**
	 * Returns the value of the '<em><b>Type</b></em>' attribute.
	 * @generated
	 */
	NoneLocalNamedChoice getType();

	/**
	 * Sets the value of the '{@link #getType() <em>Type</em>}' attribute.
	 * @generated
	 */
	void setType(NoneLocalNamedChoice value);
} // PointAndShootState
