// Stand-in for com.ibm.nex.model.oim.distributed.TableMap of the test data management distributed model (served by no registry).
package com.ibm.nex.model.oim.distributed;

import com.ibm.nex.model.oim.MoveCompareChoice;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * A representation of the model object '<em><b>TableMap</b></em>'.
 * @model
 * @generated
 */
public interface TableMap extends EObject {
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
	 * Returns the value of the '<em><b>SourceQualifier1</b></em>' attribute.
	 * @generated
	 */
	String getSourceQualifier1();

	/**
	 * Sets the value of the '{@link #getSourceQualifier1() <em>SourceQualifier1</em>}' attribute.
	 * @generated
	 */
	void setSourceQualifier1(String value);

	/**
	 * Returns the value of the '<em><b>SourceQualifier2</b></em>' attribute.
	 * @generated
	 */
	String getSourceQualifier2();

	/**
	 * Sets the value of the '{@link #getSourceQualifier2() <em>SourceQualifier2</em>}' attribute.
	 * @generated
	 */
	void setSourceQualifier2(String value);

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
	 * Returns the value of the '<em><b>SourceType1</b></em>' attribute.
	 * @generated
	 */
	MapSourceType getSourceType1();

	/**
	 * Sets the value of the '{@link #getSourceType1() <em>SourceType1</em>}' attribute.
	 * @generated
	 */
	void setSourceType1(MapSourceType value);

	/**
	 * Returns the value of the '<em><b>SourceValue1</b></em>' attribute.
	 * @generated
	 */
	String getSourceValue1();

	/**
	 * Sets the value of the '{@link #getSourceValue1() <em>SourceValue1</em>}' attribute.
	 * @generated
	 */
	void setSourceValue1(String value);

	/**
	 * Returns the value of the '<em><b>SourceType2</b></em>' attribute.
	 * @generated
	 */
	MapSourceType getSourceType2();

	/**
	 * Sets the value of the '{@link #getSourceType2() <em>SourceType2</em>}' attribute.
	 * @generated
	 */
	void setSourceType2(MapSourceType value);

	/**
	 * Returns the value of the '<em><b>TableAssignments</b></em>' containment reference list.
	 * @generated
	 */
	EList<TableAssignment> getTableAssignments();
} // TableMap
