package com.ibm.datatools.aqt.isaomodel2;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>TTable Load Specification</b></em>'.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * <ul>
 *   <li>{@link com.ibm.datatools.aqt.isaomodel2.TTableLoadSpecification#getPartitions <em>Partitions</em>}</li>
 *   <li>{@link com.ibm.datatools.aqt.isaomodel2.TTableLoadSpecification#getDetectChanges <em>Detect Changes</em>}</li>
 *   <li>{@link com.ibm.datatools.aqt.isaomodel2.TTableLoadSpecification#isForceFullReload <em>Force Full Reload</em>}</li>
 * </ul>
 * </p>
 *
 * @generated
 */
public interface TTableLoadSpecification extends TTableReference {
	/**
	 * Returns the value of the '<em><b>Partitions</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Partitions</em>' attribute.
	 * @see #setPartitions(String)
	 * @generated
	 */
	String getPartitions();

	/**
	 * Sets the value of the '{@link com.ibm.datatools.aqt.isaomodel2.TTableLoadSpecification#getPartitions <em>Partitions</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Partitions</em>' attribute.
	 * @see #getPartitions()
	 * @generated
	 */
	void setPartitions(String value);

	/**
	 * Returns the value of the '<em><b>Detect Changes</b></em>' attribute.
	 * The literals are from the enumeration {@link com.ibm.datatools.aqt.isaomodel2.TDetectChangesEnum}.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Detect Changes</em>' attribute.
	 * @see com.ibm.datatools.aqt.isaomodel2.TDetectChangesEnum
	 * @see #isSetDetectChanges()
	 * @see #unsetDetectChanges()
	 * @see #setDetectChanges(TDetectChangesEnum)
	 * @generated
	 */
	TDetectChangesEnum getDetectChanges();

	/**
	 * Sets the value of the '{@link com.ibm.datatools.aqt.isaomodel2.TTableLoadSpecification#getDetectChanges <em>Detect Changes</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Detect Changes</em>' attribute.
	 * @see com.ibm.datatools.aqt.isaomodel2.TDetectChangesEnum
	 * @see #isSetDetectChanges()
	 * @see #unsetDetectChanges()
	 * @see #getDetectChanges()
	 * @generated
	 */
	void setDetectChanges(TDetectChangesEnum value);

	/**
	 * Unsets the value of the '{@link com.ibm.datatools.aqt.isaomodel2.TTableLoadSpecification#getDetectChanges <em>Detect Changes</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isSetDetectChanges()
	 * @see #getDetectChanges()
	 * @see #setDetectChanges(TDetectChangesEnum)
	 * @generated
	 */
	void unsetDetectChanges();

	/**
	 * Returns whether the value of the '{@link com.ibm.datatools.aqt.isaomodel2.TTableLoadSpecification#getDetectChanges <em>Detect Changes</em>}' attribute is set.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return whether the value of the '<em>Detect Changes</em>' attribute is set.
	 * @see #unsetDetectChanges()
	 * @see #getDetectChanges()
	 * @see #setDetectChanges(TDetectChangesEnum)
	 * @generated
	 */
	boolean isSetDetectChanges();

	/**
	 * Returns the value of the '<em><b>Force Full Reload</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Force Full Reload</em>' attribute.
	 * @see #isSetForceFullReload()
	 * @see #unsetForceFullReload()
	 * @see #setForceFullReload(boolean)
	 * @generated
	 */
	boolean isForceFullReload();

	/**
	 * Sets the value of the '{@link com.ibm.datatools.aqt.isaomodel2.TTableLoadSpecification#isForceFullReload <em>Force Full Reload</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Force Full Reload</em>' attribute.
	 * @see #isSetForceFullReload()
	 * @see #unsetForceFullReload()
	 * @see #isForceFullReload()
	 * @generated
	 */
	void setForceFullReload(boolean value);

	/**
	 * Unsets the value of the '{@link com.ibm.datatools.aqt.isaomodel2.TTableLoadSpecification#isForceFullReload <em>Force Full Reload</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isSetForceFullReload()
	 * @see #isForceFullReload()
	 * @see #setForceFullReload(boolean)
	 * @generated
	 */
	void unsetForceFullReload();

	/**
	 * Returns whether the value of the '{@link com.ibm.datatools.aqt.isaomodel2.TTableLoadSpecification#isForceFullReload <em>Force Full Reload</em>}' attribute is set.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return whether the value of the '<em>Force Full Reload</em>' attribute is set.
	 * @see #unsetForceFullReload()
	 * @see #isForceFullReload()
	 * @see #setForceFullReload(boolean)
	 * @generated
	 */
	boolean isSetForceFullReload();

} // TTableLoadSpecification
