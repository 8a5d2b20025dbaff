package com.ibm.datatools.aqt.advisor.model;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.EMap;
import org.eclipse.emf.ecore.EObject;

/**
 * A representation of the model object '<em><b>Workload</b></em>'.
 * @model
 * @generated
 */
public interface Workload extends EObject {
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
	 * Returns the value of the '<em><b>Queries</b></em>' containment reference list.
	 * @generated
	 */
	EMap<String, Query> getQueries();

	/**
	 * Returns the value of the '<em><b>Tables</b></em>' containment reference list.
	 * @generated
	 */
	EMap<String, Table> getTables();

	/**
	 * Returns the value of the '<em><b>Joins</b></em>' containment reference list.
	 * @generated
	 */
	EList<Join> getJoins();

	/**
	 * Returns the value of the '<em><b>AQTs</b></em>' containment reference list.
	 * @generated
	 */
	EMap<String, AQT> getAQTs();

	/**
	 * Returns the value of the '<em><b>Blocks</b></em>' containment reference list.
	 * @generated
	 */
	EMap<String, Block> getBlocks();

	/**
	 * Returns the value of the '<em><b>Marts</b></em>' containment reference list.
	 * @generated
	 */
	EList<Mart> getMarts();

	/**
	 * The names of the columns the workload's queries read (kept with the workload, no feature of the model).
	 */
	java.util.TreeSet<String> getColumns();
} // Workload
