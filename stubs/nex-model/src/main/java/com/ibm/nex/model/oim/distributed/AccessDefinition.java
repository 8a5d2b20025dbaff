// Stand-in for com.ibm.nex.model.oim.distributed.AccessDefinition of the test data management distributed model (served by no registry).
package com.ibm.nex.model.oim.distributed;

import com.ibm.nex.model.oim.YesNoChoice;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * A representation of the model object '<em><b>AccessDefinition</b></em>'.
 * @model
 * @generated
 */
public interface AccessDefinition extends EObject {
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
	 * Returns the value of the '<em><b>DefaultQualifier</b></em>' attribute.
	 * @generated
	 */
	String getDefaultQualifier();

	/**
	 * Sets the value of the '{@link #getDefaultQualifier() <em>DefaultQualifier</em>}' attribute.
	 * @generated
	 */
	void setDefaultQualifier(String value);

	/**
	 * Returns the value of the '<em><b>StartTableName</b></em>' attribute.
	 * @generated
	 */
	String getStartTableName();

	/**
	 * Sets the value of the '{@link #getStartTableName() <em>StartTableName</em>}' attribute.
	 * @generated
	 */
	void setStartTableName(String value);

	/**
	 * Returns the value of the '<em><b>DynamicallyAddTables</b></em>' attribute.
	 * @generated
	 */
	YesNoChoice getDynamicallyAddTables();

	/**
	 * Sets the value of the '{@link #getDynamicallyAddTables() <em>DynamicallyAddTables</em>}' attribute.
	 * @generated
	 */
	void setDynamicallyAddTables(YesNoChoice value);

	/**
	 * Returns the value of the '<em><b>ModifySelectionCriteria</b></em>' attribute.
	 * @generated
	 */
	YesNoChoice getModifySelectionCriteria();

	/**
	 * Sets the value of the '{@link #getModifySelectionCriteria() <em>ModifySelectionCriteria</em>}' attribute.
	 * @generated
	 */
	void setModifySelectionCriteria(YesNoChoice value);

	/**
	 * Returns the value of the '<em><b>SaveDefinitionChanges</b></em>' attribute.
	 * @generated
	 */
	YesNoChoice getSaveDefinitionChanges();

	/**
	 * Sets the value of the '{@link #getSaveDefinitionChanges() <em>SaveDefinitionChanges</em>}' attribute.
	 * @generated
	 */
	void setSaveDefinitionChanges(YesNoChoice value);

	/**
	 * Returns the value of the '<em><b>UseNew</b></em>' attribute.
	 * @generated
	 */
	YesNoChoice getUseNew();

	/**
	 * Sets the value of the '{@link #getUseNew() <em>UseNew</em>}' attribute.
	 * @generated
	 */
	void setUseNew(YesNoChoice value);

	/**
	 * Returns the value of the '<em><b>PointAndShootState</b></em>' containment reference.
	 * @generated
	 */
	PointAndShootState getPointAndShootState();

	/**
	 * Sets the value of the '{@link #getPointAndShootState() <em>PointAndShootState</em>}' reference.
	 * @generated
	 */
	void setPointAndShootState(PointAndShootState value);

	/**
	 * Returns the value of the '<em><b>Tables</b></em>' containment reference list.
	 * @generated
	 */
	EList<Table> getTables();

	/**
	 * Returns the value of the '<em><b>Relationships</b></em>' containment reference list.
	 * @generated
	 */
	EList<AccessDefinitionRelationship> getRelationships();
} // AccessDefinition
