package com.ibm.datatools.adm.command.models.db2.luw.admincommands.newdatabase.impl;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWNativeEncryptOptions;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.newdatabase.LUWNewDatabaseCommand105FP5;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.newdatabase.LUWNewDatabaseCommandPackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * <!-- begin-user-doc --> An implementation of the model object '<em><b>LUW New Database Command105 FP5</b></em>'. <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.newdatabase.impl.LUWNewDatabaseCommand105FP5Impl#getEncryptOpts <em>Encrypt Opts</em>}</li>
 *   <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.newdatabase.impl.LUWNewDatabaseCommand105FP5Impl#isEncrypted <em>Encrypted</em>}</li>
 * </ul>
 * </p>
 *
 * @generated
 */
public class LUWNewDatabaseCommand105FP5Impl extends LUWNewDatabaseCommandImpl implements LUWNewDatabaseCommand105FP5 {
	/**
	 * The cached value of the '{@link #getEncryptOpts() <em>Encrypt Opts</em>}' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getEncryptOpts()
	 * @generated
	 * @ordered
	 */
	protected LUWNativeEncryptOptions encryptOpts;

	/**
	 * The default value of the '{@link #isEncrypted() <em>Encrypted</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isEncrypted()
	 * @generated
	 * @ordered
	 */
	protected static final boolean ENCRYPTED_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isEncrypted() <em>Encrypted</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isEncrypted()
	 * @generated
	 * @ordered
	 */
	protected boolean encrypted = ENCRYPTED_EDEFAULT;

	protected LUWNewDatabaseCommand105FP5Impl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return LUWNewDatabaseCommandPackage.Literals.LUW_NEW_DATABASE_COMMAND105_FP5;
	}

	public LUWNativeEncryptOptions getEncryptOpts() {
		if (encryptOpts != null && encryptOpts.eIsProxy()) {
			InternalEObject oldEncryptOpts = (InternalEObject) encryptOpts;
			encryptOpts = (LUWNativeEncryptOptions) eResolveProxy(oldEncryptOpts);
			if (encryptOpts != oldEncryptOpts) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, 21, oldEncryptOpts, encryptOpts));
			}
		}
		return encryptOpts;
	}

	public LUWNativeEncryptOptions basicGetEncryptOpts() {
		return encryptOpts;
	}

	public void setEncryptOpts(LUWNativeEncryptOptions newEncryptOpts) {
		LUWNativeEncryptOptions oldEncryptOpts = encryptOpts;
		encryptOpts = newEncryptOpts;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 21, oldEncryptOpts, encryptOpts));
	}

	public boolean isEncrypted() {
		return encrypted;
	}

	public void setEncrypted(boolean newEncrypted) {
		boolean oldEncrypted = encrypted;
		encrypted = newEncrypted;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 22, oldEncrypted, encrypted));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 21:
				if (resolve)
					return getEncryptOpts();
				return basicGetEncryptOpts();
			case 22:
				return isEncrypted();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 21:
				setEncryptOpts((LUWNativeEncryptOptions) newValue);
				return;
			case 22:
				setEncrypted((Boolean) newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 21:
				setEncryptOpts((LUWNativeEncryptOptions) null);
				return;
			case 22:
				setEncrypted(ENCRYPTED_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 21:
				return encryptOpts != null;
			case 22:
				return encrypted != ENCRYPTED_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy())
			return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (encrypted: ");
		result.append(encrypted);
		result.append(')');
		return result.toString();
	}

} //LUWNewDatabaseCommand105FP5Impl
