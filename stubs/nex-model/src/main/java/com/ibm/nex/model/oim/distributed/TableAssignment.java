// Stand-in for com.ibm.nex.model.oim.distributed.TableAssignment of the test data management distributed model (served by no registry).
package com.ibm.nex.model.oim.distributed;

import org.eclipse.emf.ecore.EObject;

/**
 * A representation of the model object '<em><b>TableAssignment</b></em>'.
 * @model
 * @generated
 */
public interface TableAssignment extends EObject {
	/**
	 * Returns the value of the '<em><b>Left</b></em>' attribute.
	 * @generated
	 */
	String getLeft();

	/**
	 * Sets the value of the '{@link #getLeft() <em>Left</em>}' attribute.
	 * @generated
	 */
	void setLeft(String value);

	/**
	 * Returns the value of the '<em><b>Right</b></em>' attribute.
	 * @generated
	 */
	String getRight();

	/**
	 * Sets the value of the '{@link #getRight() <em>Right</em>}' attribute.
	 * @generated
	 */
	void setRight(String value);

	/**
	 * Returns the value of the '<em><b>ColumnMapName</b></em>' attribute.
	 * @generated
	 */
	String getColumnMapName();

	/**
	 * Sets the value of the '{@link #getColumnMapName() <em>ColumnMapName</em>}' attribute.
	 * @generated
	 */
	void setColumnMapName(String value);
} // TableAssignment
