package com.ibm.datatools.aqt.advisor.model;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * A numbered block of a query with its tables, joins and predicates.
 * 
 *
 * @model
 */
public interface Block extends EObject {
	/**
	 * Returns the value of the '<em><b>Number</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 *
	 * @return the value of the '<em>Number</em>' attribute.
	 * @see #setNumber(String)
	 * @model
	 * @generated
	 */
	String getNumber();

	/**
	 * Sets the value of the '{@link com.ibm.datatools.aqt.advisor.model.Block#getNumber <em>Number</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 *
	 * @param value the new value of the '<em>Number</em>' attribute.
	 * @see #getNumber()
	 * @generated
	 */
	void setNumber(String value);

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
	 * Sets the value of the '{@link com.ibm.datatools.aqt.advisor.model.Block#getDeltaSize <em>Delta Size</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 *
	 * @param value the new value of the '<em>Delta Size</em>' attribute.
	 * @see #getDeltaSize()
	 * @generated
	 */
	void setDeltaSize(double value);

	/**
	 * Returns the value of the '<em><b>Tables</b></em>' reference list.
	 * The list contents are of type {@link com.ibm.datatools.aqt.advisor.model.Table}.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 *
	 * @return the value of the '<em>Tables</em>' reference list.
	 * @model
	 * @generated
	 */
	EList<Table> getTables();

	/**
	 * Returns the value of the '<em><b>Joins</b></em>' reference list.
	 * The list contents are of type {@link com.ibm.datatools.aqt.advisor.model.Join}.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 *
	 * @return the value of the '<em>Joins</em>' reference list.
	 * @model
	 * @generated
	 */
	EList<Join> getJoins();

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
     * Returns the query of this block.
     *
     * @return the value of the '<em>Query</em>' reference.
     * @see #setQuery(Query)
     * @model
     * @generated
     */
	Query getQuery();

	/**
	 * Sets the '{@link com.ibm.datatools.aqt.advisor.model.Block#getQuery <em>Query</em>}' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 *
	 * @param value the new value of the '<em>Query</em>' reference.
	 * @see #getQuery()
	 * @generated
	 */
	void setQuery(Query value);

} // Block
