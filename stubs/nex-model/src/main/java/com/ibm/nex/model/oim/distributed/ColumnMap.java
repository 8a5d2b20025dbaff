// Stand-in for com.ibm.nex.model.oim.distributed.ColumnMap of the test data management distributed model (served by no registry).
package com.ibm.nex.model.oim.distributed;

import com.ibm.nex.model.oim.MoveCompareChoice;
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
	 * Returns the value of the '<em><b>SourceExtractFileName</b></em>' attribute.
	 * @generated
	 */
	String getSourceExtractFileName();

	/**
	 * Sets the value of the '{@link #getSourceExtractFileName() <em>SourceExtractFileName</em>}' attribute.
	 * @generated
	 */
	void setSourceExtractFileName(String value);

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
	EList<ColumnMapEntryAssignment> getColumnAssignments();
} // ColumnMap
