// Stand-in for com.ibm.nex.model.oef.ColumnMap of the test data management export file model (served by no registry).
package com.ibm.nex.model.oef;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * A representation of the model object '<em><b>ColumnMap</b></em>'.
 * @model
 * @generated
 */
public interface ColumnMap extends EObject {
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
	 * Returns the value of the '<em><b>ExtractFileName</b></em>' attribute.
	 * @generated
	 */
	String getExtractFileName();

	/**
	 * Sets the value of the '{@link #getExtractFileName() <em>ExtractFileName</em>}' attribute.
	 * @generated
	 */
	void setExtractFileName(String value);

	/**
	 * Returns the value of the '<em><b>SourceTableName</b></em>' attribute.
	 * @generated
	 */
	String getSourceTableName();

	/**
	 * Sets the value of the '{@link #getSourceTableName() <em>SourceTableName</em>}' attribute.
	 * @generated
	 */
	void setSourceTableName(String value);

	/**
	 * Returns the value of the '<em><b>DestinationTableName</b></em>' attribute.
	 * @generated
	 */
	String getDestinationTableName();

	/**
	 * Sets the value of the '{@link #getDestinationTableName() <em>DestinationTableName</em>}' attribute.
	 * @generated
	 */
	void setDestinationTableName(String value);

	/**
	 * Returns the value of the '<em><b>ValidationRule</b></em>' attribute.
	 * @generated
	 */
	MoveCompareChoice getValidationRule();

	/**
	 * Sets the value of the '{@link #getValidationRule() <em>ValidationRule</em>}' attribute.
	 * @generated
	 */
	void setValidationRule(MoveCompareChoice value);

	/**
	 * Returns the value of the '<em><b>ColumnAssignments</b></em>' containment reference list.
	 * @generated
	 */
	EList<ColumnAssignment> getColumnAssignments();
} // ColumnMap
