package com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.impl;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWGenericCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWNativeEncryptOptions;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EDataTypeUniqueEList;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>LUW Native Encrypt Options</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.impl.LUWNativeEncryptOptionsImpl#getCipher <em>Cipher</em>}</li>
 *   <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.impl.LUWNativeEncryptOptionsImpl#getMode <em>Mode</em>}</li>
 *   <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.impl.LUWNativeEncryptOptionsImpl#getKeyLength <em>Key Length</em>}</li>
 *   <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.impl.LUWNativeEncryptOptionsImpl#getMasterKeyLabel <em>Master Key Label</em>}</li>
 * </ul>
 *
 * @generated
 */
public class LUWNativeEncryptOptionsImpl extends EObjectImpl implements LUWNativeEncryptOptions {
	/**
	 * The default value of the '{@link #getCipher() <em>Cipher</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getCipher()
	 * @generated
	 * @ordered
	 */
  protected static final String CIPHER_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getCipher() <em>Cipher</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getCipher()
	 * @generated
	 * @ordered
	 */
  protected String cipher = CIPHER_EDEFAULT;

	/**
	 * The default value of the '{@link #getMode() <em>Mode</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getMode()
	 * @generated
	 * @ordered
	 */
  protected static final String MODE_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getMode() <em>Mode</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getMode()
	 * @generated
	 * @ordered
	 */
  protected String mode = MODE_EDEFAULT;

	/**
	 * The default value of the '{@link #getKeyLength() <em>Key Length</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getKeyLength()
	 * @generated
	 * @ordered
	 */
  protected static final int KEY_LENGTH_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getKeyLength() <em>Key Length</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getKeyLength()
	 * @generated
	 * @ordered
	 */
  protected int keyLength = KEY_LENGTH_EDEFAULT;

	/**
	 * The cached value of the '{@link #getMasterKeyLabel() <em>Master Key Label</em>}' attribute list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getMasterKeyLabel()
	 * @generated
	 * @ordered
	 */
  protected EList<String> masterKeyLabel;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
  protected LUWNativeEncryptOptionsImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
  @Override
	protected EClass eStaticClass() {
		return LUWGenericCommandPackage.Literals.LUW_NATIVE_ENCRYPT_OPTIONS;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
  @Override
	public String getCipher() {
		return cipher;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
  @Override
	public void setCipher(String newCipher) {
		String oldCipher = cipher;
		cipher = newCipher;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LUWGenericCommandPackage.LUW_NATIVE_ENCRYPT_OPTIONS__CIPHER, oldCipher, cipher));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
  @Override
	public String getMode() {
		return mode;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
  @Override
	public void setMode(String newMode) {
		String oldMode = mode;
		mode = newMode;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LUWGenericCommandPackage.LUW_NATIVE_ENCRYPT_OPTIONS__MODE, oldMode, mode));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
  @Override
	public int getKeyLength() {
		return keyLength;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
  @Override
	public void setKeyLength(int newKeyLength) {
		int oldKeyLength = keyLength;
		keyLength = newKeyLength;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LUWGenericCommandPackage.LUW_NATIVE_ENCRYPT_OPTIONS__KEY_LENGTH, oldKeyLength, keyLength));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
  @Override
	public EList<String> getMasterKeyLabel() {
		if (masterKeyLabel == null) {
			masterKeyLabel = new EDataTypeUniqueEList<String>(String.class, this, LUWGenericCommandPackage.LUW_NATIVE_ENCRYPT_OPTIONS__MASTER_KEY_LABEL);
		}
		return masterKeyLabel;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
  @Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case LUWGenericCommandPackage.LUW_NATIVE_ENCRYPT_OPTIONS__CIPHER:
				return getCipher();
			case LUWGenericCommandPackage.LUW_NATIVE_ENCRYPT_OPTIONS__MODE:
				return getMode();
			case LUWGenericCommandPackage.LUW_NATIVE_ENCRYPT_OPTIONS__KEY_LENGTH:
				return getKeyLength();
			case LUWGenericCommandPackage.LUW_NATIVE_ENCRYPT_OPTIONS__MASTER_KEY_LABEL:
				return getMasterKeyLabel();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
  @SuppressWarnings("unchecked")
  @Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case LUWGenericCommandPackage.LUW_NATIVE_ENCRYPT_OPTIONS__CIPHER:
				setCipher((String)newValue);
				return;
			case LUWGenericCommandPackage.LUW_NATIVE_ENCRYPT_OPTIONS__MODE:
				setMode((String)newValue);
				return;
			case LUWGenericCommandPackage.LUW_NATIVE_ENCRYPT_OPTIONS__KEY_LENGTH:
				setKeyLength((Integer)newValue);
				return;
			case LUWGenericCommandPackage.LUW_NATIVE_ENCRYPT_OPTIONS__MASTER_KEY_LABEL:
				getMasterKeyLabel().clear();
				getMasterKeyLabel().addAll((Collection<? extends String>)newValue);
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
			case LUWGenericCommandPackage.LUW_NATIVE_ENCRYPT_OPTIONS__CIPHER:
				setCipher(CIPHER_EDEFAULT);
				return;
			case LUWGenericCommandPackage.LUW_NATIVE_ENCRYPT_OPTIONS__MODE:
				setMode(MODE_EDEFAULT);
				return;
			case LUWGenericCommandPackage.LUW_NATIVE_ENCRYPT_OPTIONS__KEY_LENGTH:
				setKeyLength(KEY_LENGTH_EDEFAULT);
				return;
			case LUWGenericCommandPackage.LUW_NATIVE_ENCRYPT_OPTIONS__MASTER_KEY_LABEL:
				getMasterKeyLabel().clear();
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
			case LUWGenericCommandPackage.LUW_NATIVE_ENCRYPT_OPTIONS__CIPHER:
				return CIPHER_EDEFAULT == null ? cipher != null : !CIPHER_EDEFAULT.equals(cipher);
			case LUWGenericCommandPackage.LUW_NATIVE_ENCRYPT_OPTIONS__MODE:
				return MODE_EDEFAULT == null ? mode != null : !MODE_EDEFAULT.equals(mode);
			case LUWGenericCommandPackage.LUW_NATIVE_ENCRYPT_OPTIONS__KEY_LENGTH:
				return keyLength != KEY_LENGTH_EDEFAULT;
			case LUWGenericCommandPackage.LUW_NATIVE_ENCRYPT_OPTIONS__MASTER_KEY_LABEL:
				return masterKeyLabel != null && !masterKeyLabel.isEmpty();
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
		result.append(" (cipher: ");
		result.append(cipher);
		result.append(", mode: ");
		result.append(mode);
		result.append(", keyLength: ");
		result.append(keyLength);
		result.append(", masterKeyLabel: ");
		result.append(masterKeyLabel);
		result.append(')');
		return result.toString();
	}

} //LUWNativeEncryptOptionsImpl
