/*
 * Adds encryption settings to the restore command model under feature IDs 22 to 25. These are two
 * references to native encryption option objects, a library string, and an encrypted-mode enum.
 * The references do not contain their targets and may hold unresolved proxies. The resolving
 * getters replace a proxy with its target on first access and report that as a RESOLVE
 * notification, while the basicGet methods return the stored object unchanged. The reflective
 * switches handle IDs 22 to 25 and pass every other ID to LUWRestoreCommandImpl, which stores all
 * other features.
 */
package com.ibm.datatools.adm.command.models.db2.luw.admincommands.restore.impl;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWNativeEncryptOptions;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.restore.LUWRestore105FP5Command;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.restore.LUWRestoreCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.restore.LUWRestoreEncryptedEnum;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

public class LUWRestore105FP5CommandImpl extends LUWRestoreCommandImpl
		implements LUWRestore105FP5Command {
	/**
     * The cached value of the '{@link #getDb2EncryptOptions() <em>Db2 Encrypt Options</em>}' reference.
     * @see #getDb2EncryptOptions()
     */
	protected LUWNativeEncryptOptions db2EncryptOptions;

	/**
     * The default value of the '{@link #getEncrlib() <em>Encrlib</em>}' attribute.
     * @see #getEncrlib()
     */
	protected static final String ENCRLIB_EDEFAULT = null;

	/**
     * The cached value of the '{@link #getEncrlib() <em>Encrlib</em>}' attribute.
     * @see #getEncrlib()
     */
	protected String encrlib = ENCRLIB_EDEFAULT;

	/**
     * The cached value of the '{@link #getNewDBEncryptOptions() <em>New DB Encrypt Options</em>}' reference.
     * @see #getNewDBEncryptOptions()
     */
	protected LUWNativeEncryptOptions newDBEncryptOptions;

	/**
     * The default value of the '{@link #getEncrypted() <em>Encrypted</em>}' attribute.
     * @see #getEncrypted()
     */
	protected static final LUWRestoreEncryptedEnum ENCRYPTED_EDEFAULT = LUWRestoreEncryptedEnum.NONE;

	/**
     * The cached value of the '{@link #getEncrypted() <em>Encrypted</em>}' attribute.
     * @see #getEncrypted()
     */
	protected LUWRestoreEncryptedEnum encrypted = ENCRYPTED_EDEFAULT;

	protected LUWRestore105FP5CommandImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return LUWRestoreCommandPackage.Literals.LUW_RESTORE105_FP5_COMMAND;
	}

	/**
	 * If the stored object is a proxy, eResolveProxy looks up its target. When a different object
	 * comes back, the field is overwritten, so later calls skip resolution, and listeners receive
	 * RESOLVE with ID 22. If resolution yields the same proxy, it stays stored and is returned.
	 */
	public LUWNativeEncryptOptions getDb2EncryptOptions() {
		if (db2EncryptOptions != null && db2EncryptOptions.eIsProxy()) {
			InternalEObject oldDb2EncryptOptions = (InternalEObject) db2EncryptOptions;
			db2EncryptOptions = (LUWNativeEncryptOptions) eResolveProxy(oldDb2EncryptOptions);
			if (db2EncryptOptions != oldDb2EncryptOptions) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, 22, oldDb2EncryptOptions, db2EncryptOptions));
			}
		}
		return db2EncryptOptions;
	}

	/**
	 * Returns the field without resolving, so the result may be a proxy. eGet uses this method
	 * when resolve is false.
	 */
	public LUWNativeEncryptOptions basicGetDb2EncryptOptions() {
		return db2EncryptOptions;
	}

	/**
	 * Stores the object as given, proxy or not, with no inverse update on the referenced object.
	 * The notification uses ID 22, the same ID as the RESOLVE event.
	 */
	public void setDb2EncryptOptions(LUWNativeEncryptOptions newDb2EncryptOptions) {
		LUWNativeEncryptOptions oldDb2EncryptOptions = db2EncryptOptions;
		db2EncryptOptions = newDb2EncryptOptions;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 22, oldDb2EncryptOptions, db2EncryptOptions));
	}

	public String getEncrlib() {
		return encrlib;
	}

	public void setEncrlib(String newEncrlib) {
		String oldEncrlib = encrlib;
		encrlib = newEncrlib;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 23, oldEncrlib, encrlib));
	}

	/**
	 * Resolves a proxy the same way as getDb2EncryptOptions, reporting under ID 24.
	 */
	public LUWNativeEncryptOptions getNewDBEncryptOptions() {
		if (newDBEncryptOptions != null && newDBEncryptOptions.eIsProxy()) {
			InternalEObject oldNewDBEncryptOptions = (InternalEObject) newDBEncryptOptions;
			newDBEncryptOptions = (LUWNativeEncryptOptions) eResolveProxy(oldNewDBEncryptOptions);
			if (newDBEncryptOptions != oldNewDBEncryptOptions) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, 24, oldNewDBEncryptOptions, newDBEncryptOptions));
			}
		}
		return newDBEncryptOptions;
	}

	public LUWNativeEncryptOptions basicGetNewDBEncryptOptions() {
		return newDBEncryptOptions;
	}

	/**
	 * Plain reference store, like setDb2EncryptOptions, notifying under ID 24.
	 */
	public void setNewDBEncryptOptions(LUWNativeEncryptOptions newNewDBEncryptOptions) {
		LUWNativeEncryptOptions oldNewDBEncryptOptions = newDBEncryptOptions;
		newDBEncryptOptions = newNewDBEncryptOptions;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 24, oldNewDBEncryptOptions, newDBEncryptOptions));
	}

	public LUWRestoreEncryptedEnum getEncrypted() {
		return encrypted;
	}

	/**
	 * Null is stored as NONE, so the field is never null and eIsSet(25) is false afterwards.
	 */
	public void setEncrypted(LUWRestoreEncryptedEnum newEncrypted) {
		LUWRestoreEncryptedEnum oldEncrypted = encrypted;
		encrypted = newEncrypted == null ? ENCRYPTED_EDEFAULT : newEncrypted;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 25, oldEncrypted, encrypted));
	}

	/**
	 * For the two references, the resolve flag chooses between the resolving getter and the raw
	 * one.
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 22:
				if (resolve)
					return getDb2EncryptOptions();
				return basicGetDb2EncryptOptions();
			case 23:
				return getEncrlib();
			case 24:
				if (resolve)
					return getNewDBEncryptOptions();
				return basicGetNewDBEncryptOptions();
			case 25:
				return getEncrypted();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * Casts newValue to the feature's type. Null clears either reference or the library string,
	 * and becomes NONE for the encrypted mode.
	 */
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 22:
				setDb2EncryptOptions((LUWNativeEncryptOptions) newValue);
				return;
			case 23:
				setEncrlib((String) newValue);
				return;
			case 24:
				setNewDBEncryptOptions((LUWNativeEncryptOptions) newValue);
				return;
			case 25:
				setEncrypted((LUWRestoreEncryptedEnum) newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * Nulls both references, resets encrlib to its null default, and sets the mode back to NONE,
	 * each through its setter so a SET is sent.
	 */
	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 22:
				setDb2EncryptOptions((LUWNativeEncryptOptions) null);
				return;
			case 23:
				setEncrlib(ENCRLIB_EDEFAULT);
				return;
			case 24:
				setNewDBEncryptOptions((LUWNativeEncryptOptions) null);
				return;
			case 25:
				setEncrypted(ENCRYPTED_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	/**
	 * Only a non-null reference, a non-null library string, or a mode other than NONE counts as
	 * set.
	 */
	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 22:
				return db2EncryptOptions != null;
			case 23:
				return ENCRLIB_EDEFAULT == null ? encrlib != null : !ENCRLIB_EDEFAULT.equals(encrlib);
			case 24:
				return newDBEncryptOptions != null;
			case 25:
				return encrypted != ENCRYPTED_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	/**
	 * Appends only the two attribute values after the superclass text. The option references are
	 * not printed.
	 */
	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (encrlib: ");
		result.append(encrlib);
		result.append(", encrypted: ");
		result.append(encrypted);
		result.append(')');
		return result.toString();
	}

} // LUWRestore105FP5CommandImpl
