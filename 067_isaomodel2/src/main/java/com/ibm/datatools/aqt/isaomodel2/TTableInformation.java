package com.ibm.datatools.aqt.isaomodel2;

import org.eclipse.emf.common.util.EList;

/**
 * <!-- begin-user-doc --> A representation of the model object '<em><b>TTable Information</b></em>'. <!-- end-user-doc -->
 * 
 * <p>
 * The following features are supported:
 * <ul>
 * <li>{@link com.ibm.datatools.aqt.isaomodel2.TTableInformation#getStatus <em>Status</em>}</li>
 * <li>{@link com.ibm.datatools.aqt.isaomodel2.TTableInformation#getStatistics <em>Statistics</em>}</li>
 * <li>{@link com.ibm.datatools.aqt.isaomodel2.TTableInformation#getRemote <em>Remote</em>}</li>
 * <li>{@link com.ibm.datatools.aqt.isaomodel2.TTableInformation#getTask <em>Task</em>}</li>
 * </ul>
 * </p>
 * 
 * @generated
 */
public interface TTableInformation extends TTableReference {
	/**
	 * Returns the value of the '<em><b>Status</b></em>' containment reference.
	 * 
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return the value of the '<em>Status</em>' containment reference.
	 * @see #setStatus(TTableStatus)
	 * @generated
	 */
	TTableStatus getStatus();

	/**
	 * Sets the value of the '{@link com.ibm.datatools.aqt.isaomodel2.TTableInformation#getStatus <em>Status</em>}' containment reference.
	 * 
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @param value new value of the '<em>Status</em>' containment reference.
	 * @see #getStatus()
	 * @generated
	 */
	void setStatus(TTableStatus value);

	/**
	 * Returns the value of the '<em><b>Statistics</b></em>' containment reference.
	 * 
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return the value of the '<em>Statistics</em>' containment reference.
	 * @see #setStatistics(TTableStatistics)
	 * @generated
	 */
	TTableStatistics getStatistics();

	/**
	 * Sets the value of the '{@link com.ibm.datatools.aqt.isaomodel2.TTableInformation#getStatistics <em>Statistics</em>}' containment reference.
	 * 
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @param value new value of the '<em>Statistics</em>' containment reference.
	 * @see #getStatistics()
	 * @generated
	 */
	void setStatistics(TTableStatistics value);

	/**
	 * Returns the value of the '<em><b>Remote</b></em>' containment reference.
	 * 
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return the value of the '<em>Remote</em>' containment reference.
	 * @see #setRemote(TRemoteTable)
	 * @generated
	 */
	TRemoteTable getRemote();

	/**
	 * Sets the value of the '{@link com.ibm.datatools.aqt.isaomodel2.TTableInformation#getRemote <em>Remote</em>}' containment reference.
	 * 
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @param value new value of the '<em>Remote</em>' containment reference.
	 * @see #getRemote()
	 * @generated
	 */
	void setRemote(TRemoteTable value);

	/**
	 * Returns the value of the '<em><b>Task</b></em>' containment reference list.
	 * 
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return the value of the '<em>Task</em>' containment reference list.
	 * @generated
	 */
	EList< CTask > getTask();

} // TTableInformation
