package com.ibm.datatools.aqt.isaomodel2;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>TTable Load Specifications</b></em>'.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * <ul>
 *   <li>{@link com.ibm.datatools.aqt.isaomodel2.TTableLoadSpecifications#getExternalTool <em>External Tool</em>}</li>
 *   <li>{@link com.ibm.datatools.aqt.isaomodel2.TTableLoadSpecifications#getTable <em>Table</em>}</li>
 *   <li>{@link com.ibm.datatools.aqt.isaomodel2.TTableLoadSpecifications#isUsePhysicalPartitionNumbers <em>Use Physical Partition Numbers</em>}</li>
 *   <li>{@link com.ibm.datatools.aqt.isaomodel2.TTableLoadSpecifications#getVersion <em>Version</em>}</li>
 * </ul>
 * </p>
 *
 * @generated
 */
public interface TTableLoadSpecifications extends EObject {

	/**
	 * Returns the value of the '<em><b>External Tool</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>External Tool</em>' attribute.
	 * @see #setExternalTool(ExternalToolSpecificationType)
	 * @generated
	 */
	ExternalToolSpecificationType getExternalTool();

	/**
	 * Sets the value of the '{@link com.ibm.datatools.aqt.isaomodel2.TTableLoadSpecifications#getExternalTool <em>External Tool</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>External Tool</em>' attribute.
	 * @see #getExternalTool()
	 * @generated
	 */
	void setExternalTool(ExternalToolSpecificationType value);

	/**
	 * Returns the value of the '<em><b>Table</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Table</em>' containment reference list.
	 * @generated
	 */
	EList< TTableLoadSpecification > getTable();

	/**
	 * Returns the value of the '<em><b>Use Physical Partition Numbers</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Use Physical Partition Numbers</em>' attribute.
	 * @see #isSetUsePhysicalPartitionNumbers()
	 * @see #unsetUsePhysicalPartitionNumbers()
	 * @see #setUsePhysicalPartitionNumbers(boolean)
	 * @generated
	 */
	boolean isUsePhysicalPartitionNumbers();

	/**
	 * Sets the value of the '{@link com.ibm.datatools.aqt.isaomodel2.TTableLoadSpecifications#isUsePhysicalPartitionNumbers <em>Use Physical Partition Numbers</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Use Physical Partition Numbers</em>' attribute.
	 * @see #isSetUsePhysicalPartitionNumbers()
	 * @see #unsetUsePhysicalPartitionNumbers()
	 * @see #isUsePhysicalPartitionNumbers()
	 * @generated
	 */
	void setUsePhysicalPartitionNumbers(boolean value);

	/**
	 * Unsets the value of the '{@link com.ibm.datatools.aqt.isaomodel2.TTableLoadSpecifications#isUsePhysicalPartitionNumbers <em>Use Physical Partition Numbers</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isSetUsePhysicalPartitionNumbers()
	 * @see #isUsePhysicalPartitionNumbers()
	 * @see #setUsePhysicalPartitionNumbers(boolean)
	 * @generated
	 */
	void unsetUsePhysicalPartitionNumbers();

	/**
	 * Returns whether the value of the '{@link com.ibm.datatools.aqt.isaomodel2.TTableLoadSpecifications#isUsePhysicalPartitionNumbers <em>Use Physical Partition Numbers</em>}' attribute is set.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return whether the value of the '<em>Use Physical Partition Numbers</em>' attribute is set.
	 * @see #unsetUsePhysicalPartitionNumbers()
	 * @see #isUsePhysicalPartitionNumbers()
	 * @see #setUsePhysicalPartitionNumbers(boolean)
	 * @generated
	 */
	boolean isSetUsePhysicalPartitionNumbers();

	/**
	 * Returns the value of the '<em><b>Version</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Version</em>' attribute.
	 * @see #isSetVersion()
	 * @see #unsetVersion()
	 * @see #setVersion(TTableLoadSpecificationsVersion)
	 * @generated
	 */
	TTableLoadSpecificationsVersion getVersion();

	/**
	 * Sets the value of the '{@link com.ibm.datatools.aqt.isaomodel2.TTableLoadSpecifications#getVersion <em>Version</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Version</em>' attribute.
	 * @see #isSetVersion()
	 * @see #unsetVersion()
	 * @see #getVersion()
	 * @generated
	 */
	void setVersion(TTableLoadSpecificationsVersion value);

	/**
	 * Unsets the value of the '{@link com.ibm.datatools.aqt.isaomodel2.TTableLoadSpecifications#getVersion <em>Version</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isSetVersion()
	 * @see #getVersion()
	 * @see #setVersion(TTableLoadSpecificationsVersion)
	 * @generated
	 */
	void unsetVersion();

	/**
	 * Returns whether the value of the '{@link com.ibm.datatools.aqt.isaomodel2.TTableLoadSpecifications#getVersion <em>Version</em>}' attribute is set.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return whether the value of the '<em>Version</em>' attribute is set.
	 * @see #unsetVersion()
	 * @see #getVersion()
	 * @see #setVersion(TTableLoadSpecificationsVersion)
	 * @generated
	 */
	boolean isSetVersion();

} // TTableLoadSpecifications
