package com.ibm.datatools.aqt.isaomodel2;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>TTable Informations</b></em>'.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * <ul>
 *   <li>{@link com.ibm.datatools.aqt.isaomodel2.TTableInformations#getTable <em>Table</em>}</li>
 *   <li>{@link com.ibm.datatools.aqt.isaomodel2.TTableInformations#getVersion <em>Version</em>}</li>
 * </ul>
 * </p>
 *
 * @generated
 */
public interface TTableInformations extends EObject {

	/**
	 * Returns the value of the '<em><b>Table</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Table</em>' containment reference list.
	 * @generated
	 */
	EList< TTableInformation > getTable();

	/**
	 * Returns the value of the '<em><b>Version</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Version</em>' attribute.
	 * @see #isSetVersion()
	 * @see #unsetVersion()
	 * @see #setVersion(TTableInformationsVersion)
	 * @generated
	 */
	TTableInformationsVersion getVersion();

	/**
	 * Sets the value of the '{@link com.ibm.datatools.aqt.isaomodel2.TTableInformations#getVersion <em>Version</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Version</em>' attribute.
	 * @see #isSetVersion()
	 * @see #unsetVersion()
	 * @see #getVersion()
	 * @generated
	 */
	void setVersion(TTableInformationsVersion value);

	/**
	 * Unsets the value of the '{@link com.ibm.datatools.aqt.isaomodel2.TTableInformations#getVersion <em>Version</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isSetVersion()
	 * @see #getVersion()
	 * @see #setVersion(TTableInformationsVersion)
	 * @generated
	 */
	void unsetVersion();

	/**
	 * Returns whether the value of the '{@link com.ibm.datatools.aqt.isaomodel2.TTableInformations#getVersion <em>Version</em>}' attribute is set.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return whether the value of the '<em>Version</em>' attribute is set.
	 * @see #unsetVersion()
	 * @see #getVersion()
	 * @see #setVersion(TTableInformationsVersion)
	 * @generated
	 */
	boolean isSetVersion();

} // TTableInformations
