package com.ibm.datatools.aqt.advisor.model;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * A join between a left and a right table.
 * 
 *
 * @model
 */
public interface Join extends EObject {
	/**
	 * Returns the value of the '<em><b>Left Table</b></em>' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 *
	 * @return the value of the '<em>Left Table</em>' reference.
	 * @see #setLeftTable(Table)
	 * @model
	 * @generated
	 */
	Table getLeftTable();

	/**
	 * Sets the value of the '{@link com.ibm.datatools.aqt.advisor.model.Join#getLeftTable <em>Left Table</em>}' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 *
	 * @param value the new value of the '<em>Left Table</em>' reference.
	 * @see #getLeftTable()
	 * @generated
	 */
	void setLeftTable(Table value);

	/**
	 * Returns the value of the '<em><b>Dependent Joins</b></em>' reference list.
	 * The list contents are of type {@link com.ibm.datatools.aqt.advisor.model.Join}.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 *
	 * @return the value of the '<em>Dependent Joins</em>' reference list.
	 * @model
	 * @generated
	 */
	EList<Join> getDependentJoins();

	/**
	 * Returns the value of the '<em><b>Right Table</b></em>' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 *
	 * @return the value of the '<em>Right Table</em>' reference.
	 * @see #setRightTable(Table)
	 * @model
	 * @generated
	 */
	Table getRightTable();

	/**
	 * Sets the value of the '{@link com.ibm.datatools.aqt.advisor.model.Join#getRightTable <em>Right Table</em>}' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 *
	 * @param value the new value of the '<em>Right Table</em>' reference.
	 * @see #getRightTable()
	 * @generated
	 */
	void setRightTable(Table value);

	/**
	 * Returns the value of the '<em><b>Left Table Index</b></em>' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 *
	 * @return the value of the '<em>Left Table Index</em>' reference.
	 * @see #setLeftTableIndex(UniqueIndex)
	 * @model
	 * @generated
	 */
	UniqueIndex getLeftTableIndex();

	/**
	 * Sets the value of the '{@link com.ibm.datatools.aqt.advisor.model.Join#getLeftTableIndex <em>Left Table Index</em>}' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 *
	 * @param value the new value of the '<em>Left Table Index</em>' reference.
	 * @see #getLeftTableIndex()
	 * @generated
	 */
	void setLeftTableIndex(UniqueIndex value);

	/**
	 * Returns the value of the '<em><b>Right Table Index</b></em>' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 *
	 * @return the value of the '<em>Right Table Index</em>' reference.
	 * @see #setRightTableIndex(UniqueIndex)
	 * @model
	 * @generated
	 */
	UniqueIndex getRightTableIndex();

	/**
	 * Sets the value of the '{@link com.ibm.datatools.aqt.advisor.model.Join#getRightTableIndex <em>Right Table Index</em>}' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 *
	 * @param value the new value of the '<em>Right Table Index</em>' reference.
	 * @see #getRightTableIndex()
	 * @generated
	 */
	void setRightTableIndex(UniqueIndex value);

	/**
	 * Returns the value of the '<em><b>Predicates</b></em>' reference list.
	 * The list contents are of type {@link com.ibm.datatools.aqt.advisor.model.Predicate}.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 *
	 * @return the value of the '<em>Predicates</em>' reference list.
	 * @model
	 * @generated
	 */
	EList<Predicate> getPredicates();

	/**
	 * Returns the value of the '<em><b>Type</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 *
	 * @return the value of the '<em>Type</em>' attribute.
	 * @see #setType(String)
	 * @model
	 * @generated
	 */
	String getType();

	/**
	 * Sets the value of the '{@link com.ibm.datatools.aqt.advisor.model.Join#getType <em>Type</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 *
	 * @param value the new value of the '<em>Type</em>' attribute.
	 * @see #getType()
	 * @generated
	 */
	void setType(String value);

	/**
	 * Returns the value of the '<em><b>Name</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 *
	 * @return the value of the '<em>Name</em>' attribute.
	 * @see #setName(String)
	 * @model
	 * @generated
	 */
	String getName();

	/**
	 * Sets the value of the '{@link com.ibm.datatools.aqt.advisor.model.Join#getName <em>Name</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 *
	 * @param value the new value of the '<em>Name</em>' attribute.
	 * @see #getName()
	 * @generated
	 */
	void setName(String value);

	/**
	 * Returns the value of the '<em><b>Blocks</b></em>' reference list.
	 * The list contents are of type {@link com.ibm.datatools.aqt.advisor.model.Block}.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 *
	 * @return the value of the '<em>Blocks</em>' reference list.
	 * @model
	 * @generated
	 */
	EList<Block> getBlocks();

	/**
	 * Returns the value of the '<em><b>Runtime</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 *
	 * @return the value of the '<em>Runtime</em>' attribute.
	 * @see #setRuntime(boolean)
	 * @model
	 * @generated
	 */
	boolean isRuntime();

	/**
	 * Sets the value of the '{@link com.ibm.datatools.aqt.advisor.model.Join#isRuntime <em>Runtime</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 *
	 * @param value the new value of the '<em>Runtime</em>' attribute.
	 * @see #isRuntime()
	 * @generated
	 */
	void setRuntime(boolean value);

	/**
	 * Returns the value of the '<em><b>Queries</b></em>' reference list.
	 * The list contents are of type {@link com.ibm.datatools.aqt.advisor.model.Query}.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 *
	 * @return the value of the '<em>Queries</em>' reference list.
	 * @model
	 * @generated
	 */
	EList<Query> getQueries();

	/**
	 * Returns the value of the '<em><b>Dependent Joins Calculated</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 *
	 * @return the value of the '<em>Dependent Joins Calculated</em>' attribute.
	 * @see #setDependentJoinsCalculated(boolean)
	 * @model
	 * @generated
	 */
	boolean isDependentJoinsCalculated();

	/**
	 * Sets the value of the '{@link com.ibm.datatools.aqt.advisor.model.Join#isDependentJoinsCalculated <em>Dependent Joins Calculated</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 *
	 * @param value the new value of the '<em>Dependent Joins Calculated</em>' attribute.
	 * @see #isDependentJoinsCalculated()
	 * @generated
	 */
	void setDependentJoinsCalculated(boolean value);

	/**
	 * Returns the value of the '<em><b>Delta Size</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 *
	 * @return the value of the '<em>Delta Size</em>' attribute.
	 * @see #setDeltaSize(double)
	 * @model
	 * @generated
	 */
	double getDeltaSize();

	/**
	 * Sets the value of the '{@link com.ibm.datatools.aqt.advisor.model.Join#getDeltaSize <em>Delta Size</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 *
	 * @param value the new value of the '<em>Delta Size</em>' attribute.
	 * @see #getDeltaSize()
	 * @generated
	 */
	void setDeltaSize(double value);

} // Join
