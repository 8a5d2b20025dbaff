package com.ibm.datatools.adm.command.models.db2.luw.admincommands.recover105fp5.impl;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWNativeEncryptOptions;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.recover.impl.LUWRecoverCommandImpl;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.recover105fp5.LUW105FP5RecoverCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.recover105fp5.LUW105FP5RecoverCommandPackage;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>LUW105FP5RecoverCommand</b></em>'.
 * @generated
 */
public class LUW105FP5RecoverCommandImpl extends LUWRecoverCommandImpl implements LUW105FP5RecoverCommand {
	protected LUWNativeEncryptOptions encrypOpts;

	protected static final String ENCRLIB_EDEFAULT = null;

	protected String encrlib = ENCRLIB_EDEFAULT;

	/**
	 * @generated
	 */
	public LUW105FP5RecoverCommandImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return LUW105FP5RecoverCommandPackage.Literals.LUW105_FP5_RECOVER_COMMAND;
	}

	public LUWNativeEncryptOptions getEncrypOpts() {
		if (encrypOpts != null && encrypOpts.eIsProxy()) {
			InternalEObject oldEncrypOpts = (InternalEObject)encrypOpts;
			encrypOpts = (LUWNativeEncryptOptions)eResolveProxy(oldEncrypOpts);
			if (encrypOpts != oldEncrypOpts) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, LUW105FP5RecoverCommandPackage.LUW105_FP5_RECOVER_COMMAND__ENCRYP_OPTS, oldEncrypOpts, encrypOpts));
			}
		}
		return encrypOpts;
	}

	public LUWNativeEncryptOptions basicGetEncrypOpts() {
		return encrypOpts;
	}

	public void setEncrypOpts(LUWNativeEncryptOptions newEncrypOpts) {
		LUWNativeEncryptOptions oldEncrypOpts = encrypOpts;
		encrypOpts = newEncrypOpts;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LUW105FP5RecoverCommandPackage.LUW105_FP5_RECOVER_COMMAND__ENCRYP_OPTS, oldEncrypOpts, encrypOpts));
	}

	public String getEncrlib() {
		return encrlib;
	}

	public void setEncrlib(String newEncrlib) {
		String oldEncrlib = encrlib;
		encrlib = newEncrlib;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LUW105FP5RecoverCommandPackage.LUW105_FP5_RECOVER_COMMAND__ENCRLIB, oldEncrlib, encrlib));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case LUW105FP5RecoverCommandPackage.LUW105_FP5_RECOVER_COMMAND__ENCRYP_OPTS:
				if (resolve) return getEncrypOpts();
				return basicGetEncrypOpts();
			case LUW105FP5RecoverCommandPackage.LUW105_FP5_RECOVER_COMMAND__ENCRLIB:
				return getEncrlib();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case LUW105FP5RecoverCommandPackage.LUW105_FP5_RECOVER_COMMAND__ENCRYP_OPTS:
				setEncrypOpts((LUWNativeEncryptOptions)newValue);
				return;
			case LUW105FP5RecoverCommandPackage.LUW105_FP5_RECOVER_COMMAND__ENCRLIB:
				setEncrlib((String)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case LUW105FP5RecoverCommandPackage.LUW105_FP5_RECOVER_COMMAND__ENCRYP_OPTS:
				setEncrypOpts((LUWNativeEncryptOptions)null);
				return;
			case LUW105FP5RecoverCommandPackage.LUW105_FP5_RECOVER_COMMAND__ENCRLIB:
				setEncrlib(ENCRLIB_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case LUW105FP5RecoverCommandPackage.LUW105_FP5_RECOVER_COMMAND__ENCRYP_OPTS:
				return encrypOpts != null;
			case LUW105FP5RecoverCommandPackage.LUW105_FP5_RECOVER_COMMAND__ENCRLIB:
				return ENCRLIB_EDEFAULT == null ? encrlib != null : !ENCRLIB_EDEFAULT.equals(encrlib);
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (encrlib: ");
		result.append(encrlib);
		result.append(')');
		return result.toString();
	}

} //LUW105FP5RecoverCommandImpl
