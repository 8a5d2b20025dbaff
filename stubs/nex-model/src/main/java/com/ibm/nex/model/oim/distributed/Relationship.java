// Stand-in for com.ibm.nex.model.oim.distributed.Relationship of the test data management distributed model (served by no registry).
package com.ibm.nex.model.oim.distributed;

import com.ibm.nex.model.oim.ColumnAssignment;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * A representation of the model object '<em><b>Relationship</b></em>'.
 * @model
 * @generated
 */
public interface Relationship extends EObject {
	/**
	 * Returns the value of the '<em><b>Name</b></em>' attribute.
	 * @generated
	 */
	String getName();

	/**
	 * Sets the value of the '{@link #getName() <em>Name</em>}' attribute.
	 * @generated
	 */
	void setName(String value);

	/**
	 * Returns the value of the '<em><b>ChildTableName</b></em>' attribute.
	 * @generated
	 */
	String getChildTableName();

	/**
	 * Sets the value of the '{@link #getChildTableName() <em>ChildTableName</em>}' attribute.
	 * @generated
	 */
	void setChildTableName(String value);

	/**
	 * Returns the value of the '<em><b>ParentTableName</b></em>' attribute.
	 * @generated
	 */
	String getParentTableName();

	/**
	 * Sets the value of the '{@link #getParentTableName() <em>ParentTableName</em>}' attribute.
	 * @generated
	 */
	void setParentTableName(String value);

	/**
	 * Returns the value of the '<em><b>ColumnAssignments</b></em>' containment reference list.
	 * @generated
	 */
	EList<ColumnAssignment> getColumnAssignments();
} // Relationship
