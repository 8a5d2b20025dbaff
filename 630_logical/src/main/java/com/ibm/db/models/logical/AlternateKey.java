/**
 */
package com.ibm.db.models.logical;

import org.eclipse.emf.common.util.EList;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Alternate Key</b></em>'.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link com.ibm.db.models.logical.AlternateKey#isPersistent <em>Persistent</em>}</li>
 *   <li>{@link com.ibm.db.models.logical.AlternateKey#isBusinessPeriodWithoutOverlaps <em>Business Period Without Overlaps</em>}</li>
 *   <li>{@link com.ibm.db.models.logical.AlternateKey#getPhysicalOption <em>Physical Option</em>}</li>
 *   <li>{@link com.ibm.db.models.logical.AlternateKey#getGeneralization <em>Generalization</em>}</li>
 * </ul>
 *
 * @see com.ibm.db.models.logical.LogicalDataModelPackage#getAlternateKey()
 * @model
 * @generated
 */
public interface AlternateKey extends Key {
	/**
	 * Returns the value of the '<em><b>Persistent</b></em>' attribute.
	 * The default value is <code>"true"</code>.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Persistent</em>' attribute.
	 * @see #setPersistent(boolean)
	 * @see com.ibm.db.models.logical.LogicalDataModelPackage#getAlternateKey_Persistent()
	 * @model default="true"
	 * @generated
	 */
	boolean isPersistent();

	/**
	 * Sets the value of the '{@link com.ibm.db.models.logical.AlternateKey#isPersistent <em>Persistent</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Persistent</em>' attribute.
	 * @see #isPersistent()
	 * @generated
	 */
	void setPersistent(boolean value);

	/**
	 * Returns the value of the '<em><b>Business Period Without Overlaps</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Business Period Without Overlaps</em>' attribute.
	 * @see #setBusinessPeriodWithoutOverlaps(boolean)
	 * @see com.ibm.db.models.logical.LogicalDataModelPackage#getAlternateKey_BusinessPeriodWithoutOverlaps()
	 * @model
	 * @generated
	 */
	boolean isBusinessPeriodWithoutOverlaps();

	/**
	 * Sets the value of the '{@link com.ibm.db.models.logical.AlternateKey#isBusinessPeriodWithoutOverlaps <em>Business Period Without Overlaps</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Business Period Without Overlaps</em>' attribute.
	 * @see #isBusinessPeriodWithoutOverlaps()
	 * @generated
	 */
	void setBusinessPeriodWithoutOverlaps(boolean value);

	/**
	 * Returns the value of the '<em><b>Physical Option</b></em>' attribute.
	 * The literals are from the enumeration {@link com.ibm.db.models.logical.AlternateKeyPhysicalOption}.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Physical Option</em>' attribute.
	 * @see com.ibm.db.models.logical.AlternateKeyPhysicalOption
	 * @see #setPhysicalOption(AlternateKeyPhysicalOption)
	 * @see com.ibm.db.models.logical.LogicalDataModelPackage#getAlternateKey_PhysicalOption()
	 * @model
	 * @generated
	 */
	AlternateKeyPhysicalOption getPhysicalOption();

	/**
	 * Sets the value of the '{@link com.ibm.db.models.logical.AlternateKey#getPhysicalOption <em>Physical Option</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Physical Option</em>' attribute.
	 * @see com.ibm.db.models.logical.AlternateKeyPhysicalOption
	 * @see #getPhysicalOption()
	 * @generated
	 */
	void setPhysicalOption(AlternateKeyPhysicalOption value);

	/**
	 * Returns the value of the '<em><b>Generalization</b></em>' reference list.
	 * The list contents are of type {@link com.ibm.db.models.logical.Generalization}.
	 * It is bidirectional and its opposite is '{@link com.ibm.db.models.logical.Generalization#getAlternateKey <em>Alternate Key</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Generalization</em>' reference list.
	 * @see com.ibm.db.models.logical.LogicalDataModelPackage#getAlternateKey_Generalization()
	 * @see com.ibm.db.models.logical.Generalization#getAlternateKey
	 * @model type="com.ibm.db.models.logical.Generalization" opposite="alternateKey"
	 * @generated
	 */
	EList getGeneralization();

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @model kind="operation" many="false"
	 * @generated
	 */
	EList getReferencingForeignKeys();

} // AlternateKey
