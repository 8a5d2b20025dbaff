package com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.impl;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWGenericCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWLoadCopyMediaType;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWLoadCopyOptions;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>LUW Load Copy Options</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.impl.LUWLoadCopyOptionsImpl#isOverrideCopyNo <em>Override Copy No</em>}</li>
 *   <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.impl.LUWLoadCopyOptionsImpl#getMediaType <em>Media Type</em>}</li>
 *   <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.impl.LUWLoadCopyOptionsImpl#getCopyLocation <em>Copy Location</em>}</li>
 *   <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.impl.LUWLoadCopyOptionsImpl#getVendorDLL <em>Vendor DLL</em>}</li>
 * </ul>
 *
 * @generated
 */
public class LUWLoadCopyOptionsImpl extends EObjectImpl implements LUWLoadCopyOptions {
	/**
	 * The default value of the '{@link #isOverrideCopyNo() <em>Override Copy No</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isOverrideCopyNo()
	 * @generated
	 * @ordered
	 */
  protected static final boolean OVERRIDE_COPY_NO_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isOverrideCopyNo() <em>Override Copy No</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isOverrideCopyNo()
	 * @generated
	 * @ordered
	 */
  protected boolean overrideCopyNo = OVERRIDE_COPY_NO_EDEFAULT;

	/**
	 * The default value of the '{@link #getMediaType() <em>Media Type</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getMediaType()
	 * @generated
	 * @ordered
	 */
  protected static final LUWLoadCopyMediaType MEDIA_TYPE_EDEFAULT = LUWLoadCopyMediaType.DIRECTORY;

	/**
	 * The cached value of the '{@link #getMediaType() <em>Media Type</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getMediaType()
	 * @generated
	 * @ordered
	 */
  protected LUWLoadCopyMediaType mediaType = MEDIA_TYPE_EDEFAULT;

	/**
	 * The default value of the '{@link #getCopyLocation() <em>Copy Location</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getCopyLocation()
	 * @generated
	 * @ordered
	 */
  protected static final String COPY_LOCATION_EDEFAULT = "";

	/**
	 * The cached value of the '{@link #getCopyLocation() <em>Copy Location</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getCopyLocation()
	 * @generated
	 * @ordered
	 */
  protected String copyLocation = COPY_LOCATION_EDEFAULT;

	/**
	 * The default value of the '{@link #getVendorDLL() <em>Vendor DLL</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getVendorDLL()
	 * @generated
	 * @ordered
	 */
  protected static final String VENDOR_DLL_EDEFAULT = "";

	/**
	 * The cached value of the '{@link #getVendorDLL() <em>Vendor DLL</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getVendorDLL()
	 * @generated
	 * @ordered
	 */
  protected String vendorDLL = VENDOR_DLL_EDEFAULT;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
  protected LUWLoadCopyOptionsImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
  @Override
	protected EClass eStaticClass() {
		return LUWGenericCommandPackage.Literals.LUW_LOAD_COPY_OPTIONS;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
  @Override
	public boolean isOverrideCopyNo() {
		return overrideCopyNo;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
  @Override
	public void setOverrideCopyNo(boolean newOverrideCopyNo) {
		boolean oldOverrideCopyNo = overrideCopyNo;
		overrideCopyNo = newOverrideCopyNo;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LUWGenericCommandPackage.LUW_LOAD_COPY_OPTIONS__OVERRIDE_COPY_NO, oldOverrideCopyNo, overrideCopyNo));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
  @Override
	public LUWLoadCopyMediaType getMediaType() {
		return mediaType;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
  @Override
	public void setMediaType(LUWLoadCopyMediaType newMediaType) {
		LUWLoadCopyMediaType oldMediaType = mediaType;
		mediaType = newMediaType == null ? MEDIA_TYPE_EDEFAULT : newMediaType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LUWGenericCommandPackage.LUW_LOAD_COPY_OPTIONS__MEDIA_TYPE, oldMediaType, mediaType));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
  @Override
	public String getCopyLocation() {
		return copyLocation;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
  @Override
	public void setCopyLocation(String newCopyLocation) {
		String oldCopyLocation = copyLocation;
		copyLocation = newCopyLocation;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LUWGenericCommandPackage.LUW_LOAD_COPY_OPTIONS__COPY_LOCATION, oldCopyLocation, copyLocation));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
  @Override
	public String getVendorDLL() {
		return vendorDLL;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
  @Override
	public void setVendorDLL(String newVendorDLL) {
		String oldVendorDLL = vendorDLL;
		vendorDLL = newVendorDLL;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LUWGenericCommandPackage.LUW_LOAD_COPY_OPTIONS__VENDOR_DLL, oldVendorDLL, vendorDLL));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
  @Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case LUWGenericCommandPackage.LUW_LOAD_COPY_OPTIONS__OVERRIDE_COPY_NO:
				return isOverrideCopyNo();
			case LUWGenericCommandPackage.LUW_LOAD_COPY_OPTIONS__MEDIA_TYPE:
				return getMediaType();
			case LUWGenericCommandPackage.LUW_LOAD_COPY_OPTIONS__COPY_LOCATION:
				return getCopyLocation();
			case LUWGenericCommandPackage.LUW_LOAD_COPY_OPTIONS__VENDOR_DLL:
				return getVendorDLL();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
  @Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case LUWGenericCommandPackage.LUW_LOAD_COPY_OPTIONS__OVERRIDE_COPY_NO:
				setOverrideCopyNo((Boolean)newValue);
				return;
			case LUWGenericCommandPackage.LUW_LOAD_COPY_OPTIONS__MEDIA_TYPE:
				setMediaType((LUWLoadCopyMediaType)newValue);
				return;
			case LUWGenericCommandPackage.LUW_LOAD_COPY_OPTIONS__COPY_LOCATION:
				setCopyLocation((String)newValue);
				return;
			case LUWGenericCommandPackage.LUW_LOAD_COPY_OPTIONS__VENDOR_DLL:
				setVendorDLL((String)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
  @Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case LUWGenericCommandPackage.LUW_LOAD_COPY_OPTIONS__OVERRIDE_COPY_NO:
				setOverrideCopyNo(OVERRIDE_COPY_NO_EDEFAULT);
				return;
			case LUWGenericCommandPackage.LUW_LOAD_COPY_OPTIONS__MEDIA_TYPE:
				setMediaType(MEDIA_TYPE_EDEFAULT);
				return;
			case LUWGenericCommandPackage.LUW_LOAD_COPY_OPTIONS__COPY_LOCATION:
				setCopyLocation(COPY_LOCATION_EDEFAULT);
				return;
			case LUWGenericCommandPackage.LUW_LOAD_COPY_OPTIONS__VENDOR_DLL:
				setVendorDLL(VENDOR_DLL_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
  @Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case LUWGenericCommandPackage.LUW_LOAD_COPY_OPTIONS__OVERRIDE_COPY_NO:
				return overrideCopyNo != OVERRIDE_COPY_NO_EDEFAULT;
			case LUWGenericCommandPackage.LUW_LOAD_COPY_OPTIONS__MEDIA_TYPE:
				return mediaType != MEDIA_TYPE_EDEFAULT;
			case LUWGenericCommandPackage.LUW_LOAD_COPY_OPTIONS__COPY_LOCATION:
				return COPY_LOCATION_EDEFAULT == null ? copyLocation != null : !COPY_LOCATION_EDEFAULT.equals(copyLocation);
			case LUWGenericCommandPackage.LUW_LOAD_COPY_OPTIONS__VENDOR_DLL:
				return VENDOR_DLL_EDEFAULT == null ? vendorDLL != null : !VENDOR_DLL_EDEFAULT.equals(vendorDLL);
		}
		return super.eIsSet(featureID);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
  @Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (overrideCopyNo: ");
		result.append(overrideCopyNo);
		result.append(", mediaType: ");
		result.append(mediaType);
		result.append(", copyLocation: ");
		result.append(copyLocation);
		result.append(", vendorDLL: ");
		result.append(vendorDLL);
		result.append(')');
		return result.toString();
	}

} //LUWLoadCopyOptionsImpl
