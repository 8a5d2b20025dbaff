package com.ibm.datatools.adm.command.models.db2.luw.admincommands.setuphadr;

import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc --> A representation of the model object '<em><b>LUW Setup
 * HADR Copy Object</b></em>'. <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 * <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.setuphadr.LUWSetupHADRCopyObject#getPrimaryFileName
 * <em>Primary File Name</em>}</li>
 * <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.setuphadr.LUWSetupHADRCopyObject#isValidPrimaryFile
 * <em>Valid Primary File</em>}</li>
 * <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.setuphadr.LUWSetupHADRCopyObject#getStandbyDirectoryLocation
 * <em>Standby Directory Location</em>}</li>
 * <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.setuphadr.LUWSetupHADRCopyObject#isValidStandbyDirectoryLocation
 * <em>Valid Standby Directory Location</em>}</li>
 * <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.setuphadr.LUWSetupHADRCopyObject#getFunctionName
 * <em>Function Name</em>}</li>
 * </ul>
 *
 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.setuphadr.LUWSetupHADRCommandPackage#getLUWSetupHADRCopyObject()
 * @model
 * @generated
 */
public interface LUWSetupHADRCopyObject extends EObject {
    /**
     * Returns the value of the '<em><b>Primary File Name</b></em>' attribute.
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @return the value of the '<em>Primary File Name</em>' attribute.
     * @see #setPrimaryFileName(String)
     * @model
     * @generated
     */
    String getPrimaryFileName();

    /**
     * Sets the value of the '{@link com.ibm.datatools.adm.command.models.
     * db2.luw.admincommands.setuphadr.LUWSetupHADRCopyObject#getPrimaryFileName
     * <em>Primary File Name</em>}' attribute. <!-- begin-user-doc --> <!--
     * end-user-doc -->
     *
     * @param value
     *            the new value of the '<em>Primary File Name</em>' attribute.
     * @see #getPrimaryFileName()
     * @generated
     */
    void setPrimaryFileName(String value);

    /**
     * Returns the value of the '<em><b>Valid Primary File</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @return the value of the '<em>Valid Primary File</em>' attribute.
     * @see #setValidPrimaryFile(boolean)
     * @model
     * @generated
     */
    boolean isValidPrimaryFile();

    /**
     * Sets the value of the '<em>Valid Primary File</em>' attribute.
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @param value
     *            the new value of the '<em>Valid Primary File</em>' attribute.
     * @see #isValidPrimaryFile()
     * @generated
     */
    void setValidPrimaryFile(boolean value);

    /**
     * Returns the value of the '<em><b>Standby Directory Location</b></em>' attribute.
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @return the value of the '<em>Standby Directory Location</em>' attribute.
     * @see #setStandbyDirectoryLocation(String)
     * @model
     * @generated
     */
    String getStandbyDirectoryLocation();

    /**
     * Sets the value of the '<em>Standby Directory Location</em>' attribute.
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @param value
     *            the new value of the '<em>Standby Directory Location</em>' attribute.
     * @see #getStandbyDirectoryLocation()
     * @generated
     */
    void setStandbyDirectoryLocation(String value);

    /**
     * Returns the value of the '<em><b>Valid Standby Directory Location</b></em>' attribute.
     * <!-- begin-user-doc --> <!--   end-user-doc -->
     * @return the value of the '<em>Valid Standby Directory Location</em>' attribute.
     * @see #setValidStandbyDirectoryLocation(boolean)
     * @model
     * @generated
     */
    boolean isValidStandbyDirectoryLocation();

    /**
     * Sets the value of the '<em>Valid Standby Directory Location</em>' attribute.
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @param value
     *            the new value of the '<em>Valid Standby Directory Location</em>' attribute.
     * @see #isValidStandbyDirectoryLocation()
     * @generated
     */
    void setValidStandbyDirectoryLocation(boolean value);

    /**
     * Returns the value of the '<em><b>Function Name</b></em>' attribute.
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @return the value of the '<em>Function Name</em>' attribute.
     * @see #setFunctionName(String)
     * @model
     * @generated
     */
    String getFunctionName();

    /**
     * Sets the value of the '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.setuphadr.LUWSetupHADRCopyObject#getFunctionName <em>Function Name</em>}' attribute.
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @param value
     *            the new value of the '<em>Function Name</em>' attribute.
     * @see #getFunctionName()
     * @generated
     */
    void setFunctionName(String value);

} // LUWSetupHADRCopyObject
