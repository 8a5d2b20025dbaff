// Stand-in for com.ibm.nex.model.oim.distributed.InsertTableSettings of the test data management distributed model (served by no registry).
package com.ibm.nex.model.oim.distributed;

import com.ibm.nex.model.oim.YesNoChoice;
import org.eclipse.emf.ecore.EObject;

/**
 * A representation of the model object '<em><b>InsertTableSettings</b></em>'.
 * @model
 * @generated
 */
public interface InsertTableSettings extends EObject {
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
	 * Returns the value of the '<em><b>DeleteBeforeInsertMethod</b></em>' attribute.
	 * @generated
	 */
	YesNoChoice getDeleteBeforeInsertMethod();

	/**
	 * Sets the value of the '{@link #getDeleteBeforeInsertMethod() <em>DeleteBeforeInsertMethod</em>}' attribute.
	 * @generated
	 */
	void setDeleteBeforeInsertMethod(YesNoChoice value);

	/**
	 * Returns the value of the '<em><b>InsertMethod</b></em>' attribute.
	 * @generated
	 */
	InsertTableMethod getInsertMethod();

	/**
	 * Sets the value of the '{@link #getInsertMethod() <em>InsertMethod</em>}' attribute.
	 * @generated
	 */
	void setInsertMethod(InsertTableMethod value);
} // InsertTableSettings
