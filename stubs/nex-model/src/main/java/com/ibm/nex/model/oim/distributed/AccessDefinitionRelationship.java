// Stand-in for com.ibm.nex.model.oim.distributed.AccessDefinitionRelationship of the test data management distributed model (served by no registry).
package com.ibm.nex.model.oim.distributed;

import com.ibm.nex.model.oim.YesNoChoice;
import org.eclipse.emf.ecore.EObject;

/**
 * A representation of the model object '<em><b>AccessDefinitionRelationship</b></em>'.
 * @model
 * @generated
 */
public interface AccessDefinitionRelationship extends EObject {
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
	 * Returns the value of the '<em><b>Status</b></em>' attribute.
	 * @generated
	 */
	Status getStatus();

	/**
	 * Sets the value of the '{@link #getStatus() <em>Status</em>}' attribute.
	 * @generated
	 */
	void setStatus(Status value);

	/**
	 * Returns the value of the '<em><b>Usage</b></em>' attribute.
	 * @generated
	 */
	DormantInitialSelectedChoice getUsage();

	/**
	 * Sets the value of the '{@link #getUsage() <em>Usage</em>}' attribute.
	 * @generated
	 */
	void setUsage(DormantInitialSelectedChoice value);

	/**
	 * Returns the value of the '<em><b>Question1</b></em>' attribute.
	 * @generated
	 */
	YesNoChoice getQuestion1();

	/**
	 * Sets the value of the '{@link #getQuestion1() <em>Question1</em>}' attribute.
	 * @generated
	 */
	void setQuestion1(YesNoChoice value);

	/**
	 * Returns the value of the '<em><b>Question2</b></em>' attribute.
	 * @generated
	 */
	YesNoChoice getQuestion2();

	/**
	 * Sets the value of the '{@link #getQuestion2() <em>Question2</em>}' attribute.
	 * @generated
	 */
	void setQuestion2(YesNoChoice value);

	/**
	 * Returns the value of the '<em><b>Limit</b></em>' attribute.
	 * @generated
	 */
	int getLimit();

	/**
	 * Sets the value of the '{@link #getLimit() <em>Limit</em>}' attribute.
	 * @generated
	 */
	void setLimit(int value);

	/**
	 * Returns the value of the '<em><b>Type</b></em>' attribute.
	 * @generated
	 */
	String getType();

	/**
	 * Sets the value of the '{@link #getType() <em>Type</em>}' attribute.
	 * @generated
	 */
	void setType(String value);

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
	 * Returns the value of the '<em><b>ParentTableAccess</b></em>' attribute.
	 * @generated
	 */
	DefaultKeyScanChoice getParentTableAccess();

	/**
	 * Sets the value of the '{@link #getParentTableAccess() <em>ParentTableAccess</em>}' attribute.
	 * @generated
	 */
	void setParentTableAccess(DefaultKeyScanChoice value);

	/**
	 * Returns the value of the '<em><b>ParentKeyLimit</b></em>' attribute.
	 * @generated
	 */
	int getParentKeyLimit();

	/**
	 * Sets the value of the '{@link #getParentKeyLimit() <em>ParentKeyLimit</em>}' attribute.
	 * @generated
	 */
	void setParentKeyLimit(int value);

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
	 * Returns the value of the '<em><b>ChildTableAccess</b></em>' attribute.
	 * @generated
	 */
	DefaultKeyScanChoice getChildTableAccess();

	/**
	 * Sets the value of the '{@link #getChildTableAccess() <em>ChildTableAccess</em>}' attribute.
	 * @generated
	 */
	void setChildTableAccess(DefaultKeyScanChoice value);

	/**
	 * Returns the value of the '<em><b>ChildKeyLimit</b></em>' attribute.
	 * @generated
	 */
	int getChildKeyLimit();

	/**
	 * Sets the value of the '{@link #getChildKeyLimit() <em>ChildKeyLimit</em>}' attribute.
	 * @generated
	 */
	void setChildKeyLimit(int value);
} // AccessDefinitionRelationship
