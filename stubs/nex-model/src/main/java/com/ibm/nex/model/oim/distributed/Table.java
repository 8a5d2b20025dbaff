// Stand-in for com.ibm.nex.model.oim.distributed.Table of the test data management distributed model (served by no registry).
package com.ibm.nex.model.oim.distributed;

import com.ibm.nex.model.oim.AndOrChoice;
import com.ibm.nex.model.oim.YesNoChoice;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * A representation of the model object '<em><b>Table</b></em>'.
 * @model
 * @generated
 */
public interface Table extends EObject {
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
	 * Returns the value of the '<em><b>Reference</b></em>' attribute.
	 * @generated
	 */
	YesNoChoice getReference();

	/**
	 * Sets the value of the '{@link #getReference() <em>Reference</em>}' attribute.
	 * @generated
	 */
	void setReference(YesNoChoice value);

	/**
	 * Returns the value of the '<em><b>DeleteAfterArchive</b></em>' attribute.
	 * @generated
	 */
	YesNoChoice getDeleteAfterArchive();

	/**
	 * Sets the value of the '{@link #getDeleteAfterArchive() <em>DeleteAfterArchive</em>}' attribute.
	 * @generated
	 */
	void setDeleteAfterArchive(YesNoChoice value);

	/**
	 * Returns the value of the '<em><b>ExtractUncommittedRows</b></em>' attribute.
	 * @generated
	 */
	YesNoChoice getExtractUncommittedRows();

	/**
	 * Sets the value of the '{@link #getExtractUncommittedRows() <em>ExtractUncommittedRows</em>}' attribute.
	 * @generated
	 */
	void setExtractUncommittedRows(YesNoChoice value);

	/**
	 * Returns the value of the '<em><b>PredicateOperator</b></em>' attribute.
	 * @generated
	 */
	AndOrChoice getPredicateOperator();

	/**
	 * Sets the value of the '{@link #getPredicateOperator() <em>PredicateOperator</em>}' attribute.
	 * @generated
	 */
	void setPredicateOperator(AndOrChoice value);

	/**
	 * Returns the value of the '<em><b>VariableDelimiter</b></em>' attribute.
	 * @generated
	 */
	char getVariableDelimiter();

	/**
	 * Sets the value of the '{@link #getVariableDelimiter() <em>VariableDelimiter</em>}' attribute.
	 * @generated
	 */
	void setVariableDelimiter(char value);

	/**
	 * Returns the value of the '<em><b>ColumnsModified</b></em>' attribute.
	 * @generated
	 */
	YesNoChoice getColumnsModified();

	/**
	 * Sets the value of the '{@link #getColumnsModified() <em>ColumnsModified</em>}' attribute.
	 * @generated
	 */
	void setColumnsModified(YesNoChoice value);

	/**
	 * Returns the value of the '<em><b>WhereClause</b></em>' attribute.
	 * @generated
	 */
	String getWhereClause();

	/**
	 * Sets the value of the '{@link #getWhereClause() <em>WhereClause</em>}' attribute.
	 * @generated
	 */
	void setWhereClause(String value);

	/**
	 * Returns the value of the '<em><b>ExtractLimit</b></em>' attribute.
	 * @generated
	 */
	int getExtractLimit();

	/**
	 * Sets the value of the '{@link #getExtractLimit() <em>ExtractLimit</em>}' attribute.
	 * @generated
	 */
	void setExtractLimit(int value);

	/**
	 * Returns the value of the '<em><b>Columns</b></em>' containment reference list.
	 * @generated
	 */
	EList<Column> getColumns();
} // Table
