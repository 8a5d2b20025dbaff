package com.ibm.datatools.aqt.isaomodel2;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>TTable Remove Specifications</b></em>'.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * <ul>
 *   <li>{@link com.ibm.datatools.aqt.isaomodel2.TTableRemoveSpecifications#getTable <em>Table</em>}</li>
 *   <li>{@link com.ibm.datatools.aqt.isaomodel2.TTableRemoveSpecifications#isForce <em>Force</em>}</li>
 *   <li>{@link com.ibm.datatools.aqt.isaomodel2.TTableRemoveSpecifications#getVersion <em>Version</em>}</li>
 * </ul>
 * </p>
 *
 * @generated
 */
public interface TTableRemoveSpecifications extends EObject {

	/**
	 * Returns the value of the '<em><b>Table</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Table</em>' containment reference list.
	 * @generated
	 */
	EList< TTableReference > getTable();

	/**
	 * Returns the value of the '<em><b>Force</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Force</em>' attribute.
	 * @see #isSetForce()
	 * @see #unsetForce()
	 * @see #setForce(boolean)
	 * @generated
	 */
	boolean isForce();

	/**
	 * Sets the value of the '{@link com.ibm.datatools.aqt.isaomodel2.TTableRemoveSpecifications#isForce <em>Force</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Force</em>' attribute.
	 * @see #isSetForce()
	 * @see #unsetForce()
	 * @see #isForce()
	 * @generated
	 */
	void setForce(boolean value);

	/**
	 * Unsets the value of the '{@link com.ibm.datatools.aqt.isaomodel2.TTableRemoveSpecifications#isForce <em>Force</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isSetForce()
	 * @see #isForce()
	 * @see #setForce(boolean)
	 * @generated
	 */
	void unsetForce();

	/**
	 * Returns whether the value of the '{@link com.ibm.datatools.aqt.isaomodel2.TTableRemoveSpecifications#isForce <em>Force</em>}' attribute is set.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return whether the value of the '<em>Force</em>' attribute is set.
	 * @see #unsetForce()
	 * @see #isForce()
	 * @see #setForce(boolean)
	 * @generated
	 */
	boolean isSetForce();

	/**
	 * Returns the value of the '<em><b>Version</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Version</em>' attribute.
	 * @see #isSetVersion()
	 * @see #unsetVersion()
	 * @see #setVersion(TTableRemoveSpecificationsVersion)
	 * @generated
	 */
	TTableRemoveSpecificationsVersion getVersion();

	/**
	 * Sets the value of the '{@link com.ibm.datatools.aqt.isaomodel2.TTableRemoveSpecifications#getVersion <em>Version</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Version</em>' attribute.
	 * @see #isSetVersion()
	 * @see #unsetVersion()
	 * @see #getVersion()
	 * @generated
	 */
	void setVersion(TTableRemoveSpecificationsVersion value);

	/**
	 * Unsets the value of the '{@link com.ibm.datatools.aqt.isaomodel2.TTableRemoveSpecifications#getVersion <em>Version</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isSetVersion()
	 * @see #getVersion()
	 * @see #setVersion(TTableRemoveSpecificationsVersion)
	 * @generated
	 */
	void unsetVersion();

	/**
	 * Returns whether the value of the '{@link com.ibm.datatools.aqt.isaomodel2.TTableRemoveSpecifications#getVersion <em>Version</em>}' attribute is set.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return whether the value of the '<em>Version</em>' attribute is set.
	 * @see #unsetVersion()
	 * @see #getVersion()
	 * @see #setVersion(TTableRemoveSpecificationsVersion)
	 * @generated
	 */
	boolean isSetVersion();

} // TTableRemoveSpecifications
