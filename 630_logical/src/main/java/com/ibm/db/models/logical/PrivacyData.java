/**
 */
package com.ibm.db.models.logical;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;

import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Privacy Data</b></em>'.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link com.ibm.db.models.logical.PrivacyData#getClassification <em>Classification</em>}</li>
 *   <li>{@link com.ibm.db.models.logical.PrivacyData#getEnforcement <em>Enforcement</em>}</li>
 *   <li>{@link com.ibm.db.models.logical.PrivacyData#getMaskingMethod <em>Masking Method</em>}</li>
 *   <li>{@link com.ibm.db.models.logical.PrivacyData#getPolicyId <em>Policy Id</em>}</li>
 *   <li>{@link com.ibm.db.models.logical.PrivacyData#getPolicyTypeId <em>Policy Type Id</em>}</li>
 * </ul>
 *
 * @see com.ibm.db.models.logical.LogicalDataModelPackage#getPrivacyData()
 * @model
 * @generated
 */
public interface PrivacyData extends EObject, SQLObject {
	/**
	 * Returns the value of the '<em><b>Classification</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Classification</em>' attribute.
	 * @see #setClassification(String)
	 * @see com.ibm.db.models.logical.LogicalDataModelPackage#getPrivacyData_Classification()
	 * @model
	 * @generated
	 */
	String getClassification();

	/**
	 * Sets the value of the '{@link com.ibm.db.models.logical.PrivacyData#getClassification <em>Classification</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Classification</em>' attribute.
	 * @see #getClassification()
	 * @generated
	 */
	void setClassification(String value);

	/**
	 * Returns the value of the '<em><b>Enforcement</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Enforcement</em>' attribute.
	 * @see #setEnforcement(String)
	 * @see com.ibm.db.models.logical.LogicalDataModelPackage#getPrivacyData_Enforcement()
	 * @model
	 * @generated
	 */
	String getEnforcement();

	/**
	 * Sets the value of the '{@link com.ibm.db.models.logical.PrivacyData#getEnforcement <em>Enforcement</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Enforcement</em>' attribute.
	 * @see #getEnforcement()
	 * @generated
	 */
	void setEnforcement(String value);

	/**
	 * Returns the value of the '<em><b>Masking Method</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Masking Method</em>' attribute.
	 * @see #setMaskingMethod(String)
	 * @see com.ibm.db.models.logical.LogicalDataModelPackage#getPrivacyData_MaskingMethod()
	 * @model
	 * @generated
	 */
	String getMaskingMethod();

	/**
	 * Sets the value of the '{@link com.ibm.db.models.logical.PrivacyData#getMaskingMethod <em>Masking Method</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Masking Method</em>' attribute.
	 * @see #getMaskingMethod()
	 * @generated
	 */
	void setMaskingMethod(String value);

	/**
	 * Returns the value of the '<em><b>Policy Id</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Policy Id</em>' attribute.
	 * @see #setPolicyId(String)
	 * @see com.ibm.db.models.logical.LogicalDataModelPackage#getPrivacyData_PolicyId()
	 * @model
	 * @generated
	 */
	String getPolicyId();

	/**
	 * Sets the value of the '{@link com.ibm.db.models.logical.PrivacyData#getPolicyId <em>Policy Id</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Policy Id</em>' attribute.
	 * @see #getPolicyId()
	 * @generated
	 */
	void setPolicyId(String value);

	/**
	 * Returns the value of the '<em><b>Policy Type Id</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Policy Type Id</em>' attribute.
	 * @see #setPolicyTypeId(String)
	 * @see com.ibm.db.models.logical.LogicalDataModelPackage#getPrivacyData_PolicyTypeId()
	 * @model
	 * @generated
	 */
	String getPolicyTypeId();

	/**
	 * Sets the value of the '{@link com.ibm.db.models.logical.PrivacyData#getPolicyTypeId <em>Policy Type Id</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Policy Type Id</em>' attribute.
	 * @see #getPolicyTypeId()
	 * @generated
	 */
	void setPolicyTypeId(String value);

} // PrivacyData
