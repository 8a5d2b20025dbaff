/**
 */
package com.ibm.db.models.logical.impl;

import com.ibm.db.models.logical.LogicalDataModelPackage;
import com.ibm.db.models.logical.PrivacyData;

import org.eclipse.datatools.modelbase.sql.schema.impl.SQLObjectImpl;

import org.eclipse.emf.common.notify.Notification;

import org.eclipse.emf.ecore.EClass;

import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Privacy Data</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.ibm.db.models.logical.impl.PrivacyDataImpl#getClassification <em>Classification</em>}</li>
 *   <li>{@link com.ibm.db.models.logical.impl.PrivacyDataImpl#getEnforcement <em>Enforcement</em>}</li>
 *   <li>{@link com.ibm.db.models.logical.impl.PrivacyDataImpl#getMaskingMethod <em>Masking Method</em>}</li>
 *   <li>{@link com.ibm.db.models.logical.impl.PrivacyDataImpl#getPolicyId <em>Policy Id</em>}</li>
 *   <li>{@link com.ibm.db.models.logical.impl.PrivacyDataImpl#getPolicyTypeId <em>Policy Type Id</em>}</li>
 * </ul>
 *
 * @generated
 */
public class PrivacyDataImpl extends SQLObjectImpl implements PrivacyData {
	/**
	 * The default value of the '{@link #getClassification() <em>Classification</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getClassification()
	 * @generated
	 * @ordered
	 */
	protected static final String CLASSIFICATION_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getClassification() <em>Classification</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getClassification()
	 * @generated
	 * @ordered
	 */
	protected String classification = CLASSIFICATION_EDEFAULT;

	/**
	 * The default value of the '{@link #getEnforcement() <em>Enforcement</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getEnforcement()
	 * @generated
	 * @ordered
	 */
	protected static final String ENFORCEMENT_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getEnforcement() <em>Enforcement</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getEnforcement()
	 * @generated
	 * @ordered
	 */
	protected String enforcement = ENFORCEMENT_EDEFAULT;

	/**
	 * The default value of the '{@link #getMaskingMethod() <em>Masking Method</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getMaskingMethod()
	 * @generated
	 * @ordered
	 */
	protected static final String MASKING_METHOD_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getMaskingMethod() <em>Masking Method</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getMaskingMethod()
	 * @generated
	 * @ordered
	 */
	protected String maskingMethod = MASKING_METHOD_EDEFAULT;

	/**
	 * The default value of the '{@link #getPolicyId() <em>Policy Id</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getPolicyId()
	 * @generated
	 * @ordered
	 */
	protected static final String POLICY_ID_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getPolicyId() <em>Policy Id</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getPolicyId()
	 * @generated
	 * @ordered
	 */
	protected String policyId = POLICY_ID_EDEFAULT;

	/**
	 * The default value of the '{@link #getPolicyTypeId() <em>Policy Type Id</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getPolicyTypeId()
	 * @generated
	 * @ordered
	 */
	protected static final String POLICY_TYPE_ID_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getPolicyTypeId() <em>Policy Type Id</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getPolicyTypeId()
	 * @generated
	 * @ordered
	 */
	protected String policyTypeId = POLICY_TYPE_ID_EDEFAULT;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected PrivacyDataImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected EClass eStaticClass() {
		return LogicalDataModelPackage.Literals.PRIVACY_DATA;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public String getClassification() {
		return classification;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setClassification(String newClassification) {
		String oldClassification = classification;
		classification = newClassification;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LogicalDataModelPackage.PRIVACY_DATA__CLASSIFICATION, oldClassification, classification));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public String getEnforcement() {
		return enforcement;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setEnforcement(String newEnforcement) {
		String oldEnforcement = enforcement;
		enforcement = newEnforcement;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LogicalDataModelPackage.PRIVACY_DATA__ENFORCEMENT, oldEnforcement, enforcement));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public String getMaskingMethod() {
		return maskingMethod;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setMaskingMethod(String newMaskingMethod) {
		String oldMaskingMethod = maskingMethod;
		maskingMethod = newMaskingMethod;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LogicalDataModelPackage.PRIVACY_DATA__MASKING_METHOD, oldMaskingMethod, maskingMethod));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public String getPolicyId() {
		return policyId;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setPolicyId(String newPolicyId) {
		String oldPolicyId = policyId;
		policyId = newPolicyId;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LogicalDataModelPackage.PRIVACY_DATA__POLICY_ID, oldPolicyId, policyId));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public String getPolicyTypeId() {
		return policyTypeId;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setPolicyTypeId(String newPolicyTypeId) {
		String oldPolicyTypeId = policyTypeId;
		policyTypeId = newPolicyTypeId;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LogicalDataModelPackage.PRIVACY_DATA__POLICY_TYPE_ID, oldPolicyTypeId, policyTypeId));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case LogicalDataModelPackage.PRIVACY_DATA__CLASSIFICATION:
				return getClassification();
			case LogicalDataModelPackage.PRIVACY_DATA__ENFORCEMENT:
				return getEnforcement();
			case LogicalDataModelPackage.PRIVACY_DATA__MASKING_METHOD:
				return getMaskingMethod();
			case LogicalDataModelPackage.PRIVACY_DATA__POLICY_ID:
				return getPolicyId();
			case LogicalDataModelPackage.PRIVACY_DATA__POLICY_TYPE_ID:
				return getPolicyTypeId();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case LogicalDataModelPackage.PRIVACY_DATA__CLASSIFICATION:
				setClassification((String)newValue);
				return;
			case LogicalDataModelPackage.PRIVACY_DATA__ENFORCEMENT:
				setEnforcement((String)newValue);
				return;
			case LogicalDataModelPackage.PRIVACY_DATA__MASKING_METHOD:
				setMaskingMethod((String)newValue);
				return;
			case LogicalDataModelPackage.PRIVACY_DATA__POLICY_ID:
				setPolicyId((String)newValue);
				return;
			case LogicalDataModelPackage.PRIVACY_DATA__POLICY_TYPE_ID:
				setPolicyTypeId((String)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void eUnset(int featureID) {
		switch (featureID) {
			case LogicalDataModelPackage.PRIVACY_DATA__CLASSIFICATION:
				setClassification(CLASSIFICATION_EDEFAULT);
				return;
			case LogicalDataModelPackage.PRIVACY_DATA__ENFORCEMENT:
				setEnforcement(ENFORCEMENT_EDEFAULT);
				return;
			case LogicalDataModelPackage.PRIVACY_DATA__MASKING_METHOD:
				setMaskingMethod(MASKING_METHOD_EDEFAULT);
				return;
			case LogicalDataModelPackage.PRIVACY_DATA__POLICY_ID:
				setPolicyId(POLICY_ID_EDEFAULT);
				return;
			case LogicalDataModelPackage.PRIVACY_DATA__POLICY_TYPE_ID:
				setPolicyTypeId(POLICY_TYPE_ID_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case LogicalDataModelPackage.PRIVACY_DATA__CLASSIFICATION:
				return CLASSIFICATION_EDEFAULT == null ? classification != null : !CLASSIFICATION_EDEFAULT.equals(classification);
			case LogicalDataModelPackage.PRIVACY_DATA__ENFORCEMENT:
				return ENFORCEMENT_EDEFAULT == null ? enforcement != null : !ENFORCEMENT_EDEFAULT.equals(enforcement);
			case LogicalDataModelPackage.PRIVACY_DATA__MASKING_METHOD:
				return MASKING_METHOD_EDEFAULT == null ? maskingMethod != null : !MASKING_METHOD_EDEFAULT.equals(maskingMethod);
			case LogicalDataModelPackage.PRIVACY_DATA__POLICY_ID:
				return POLICY_ID_EDEFAULT == null ? policyId != null : !POLICY_ID_EDEFAULT.equals(policyId);
			case LogicalDataModelPackage.PRIVACY_DATA__POLICY_TYPE_ID:
				return POLICY_TYPE_ID_EDEFAULT == null ? policyTypeId != null : !POLICY_TYPE_ID_EDEFAULT.equals(policyTypeId);
		}
		return super.eIsSet(featureID);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (classification: ");
		result.append(classification);
		result.append(", enforcement: ");
		result.append(enforcement);
		result.append(", maskingMethod: ");
		result.append(maskingMethod);
		result.append(", policyId: ");
		result.append(policyId);
		result.append(", policyTypeId: ");
		result.append(policyTypeId);
		result.append(')');
		return result.toString();
	}

} //PrivacyDataImpl
