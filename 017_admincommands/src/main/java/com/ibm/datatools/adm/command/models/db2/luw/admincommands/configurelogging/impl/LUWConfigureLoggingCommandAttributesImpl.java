package com.ibm.datatools.adm.command.models.db2.luw.admincommands.configurelogging.impl;

import com.ibm.datatools.adm.command.models.admincommands.impl.AdminCommandAttributesImpl;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configurelogging.LUWConfigureLoggingCommandAttributes;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configurelogging.LUWConfigureLoggingCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configurelogging.LUWLogArchMeth1;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '
 * <em><b>Configure Logging Command Attributes</b></em>'. <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 * <li>
 * {@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.configurelogging.impl.LUWConfigureLoggingCommandAttributesImpl#getCurrentLogArchMeth1
 * <em>Current Log Arch Meth1</em>}</li>
 * <li>
 * {@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.configurelogging.impl.LUWConfigureLoggingCommandAttributesImpl#getCurrentNewLogPath
 * <em>Current New Log Path</em>}</li>
 * <li>
 * {@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.configurelogging.impl.LUWConfigureLoggingCommandAttributesImpl#isHADR
 * <em>HADR</em>}</li>
 * </ul>
 * </p>
 * 
 * @generated
 */
public class LUWConfigureLoggingCommandAttributesImpl extends
		AdminCommandAttributesImpl implements
		LUWConfigureLoggingCommandAttributes {
	/**
	 * The default value of the '
	 * {@link #getCurrentLogArchMeth1() <em>Current Log Arch Meth1</em>}'
	 * attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getCurrentLogArchMeth1()
	 * @generated 
	 * @ordered
	 */
	protected static final LUWLogArchMeth1 CURRENT_LOG_ARCH_METH1_EDEFAULT = LUWLogArchMeth1.OFF;

	/**
	 * The cached value of the '
	 * {@link #getCurrentLogArchMeth1() <em>Current Log Arch Meth1</em>}'
	 * attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getCurrentLogArchMeth1()
	 * @generated 
	 * @ordered
	 */
	protected LUWLogArchMeth1 currentLogArchMeth1 = CURRENT_LOG_ARCH_METH1_EDEFAULT;

	/**
	 * The default value of the '
	 * {@link #getCurrentNewLogPath() <em>Current New Log Path</em>}' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getCurrentNewLogPath()
	 * @generated 
	 * @ordered
	 */
	protected static final String CURRENT_NEW_LOG_PATH_EDEFAULT = null;

	/**
	 * The cached value of the '
	 * {@link #getCurrentNewLogPath() <em>Current New Log Path</em>}'
	 * attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getCurrentNewLogPath()
	 * @generated 
	 * @ordered
	 */
	protected String currentNewLogPath = CURRENT_NEW_LOG_PATH_EDEFAULT;

	/**
	 * The default value of the '{@link #isHADR() <em>HADR</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isHADR()
	 * @generated NOT
	 * @ordered
	 */
	protected static final boolean HADR_EDEFAULT = false;


	/**
	 * The cached value of the '{@link #isHADR() <em>HADR</em>}' attribute. <!--
	 * begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isHADR()
	 * @generated NOT
	 * @ordered
	 */
	protected boolean hadr = HADR_EDEFAULT;


	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	protected LUWConfigureLoggingCommandAttributesImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return LUWConfigureLoggingCommandPackage.Literals.LUW_CONFIGURE_LOGGING_COMMAND_ATTRIBUTES;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public LUWLogArchMeth1 getCurrentLogArchMeth1() {
		return currentLogArchMeth1;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public void setCurrentLogArchMeth1(LUWLogArchMeth1 newCurrentLogArchMeth1) {
		LUWLogArchMeth1 oldCurrentLogArchMeth1 = currentLogArchMeth1;
		currentLogArchMeth1 = newCurrentLogArchMeth1 == null ? CURRENT_LOG_ARCH_METH1_EDEFAULT
				: newCurrentLogArchMeth1;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					5,
					oldCurrentLogArchMeth1, currentLogArchMeth1));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public String getCurrentNewLogPath() {
		return currentNewLogPath;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public void setCurrentNewLogPath(String newCurrentNewLogPath) {
		String oldCurrentNewLogPath = currentNewLogPath;
		currentNewLogPath = newCurrentNewLogPath;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(
					this,
					Notification.SET,
					6,
					oldCurrentNewLogPath, currentNewLogPath));
	}

	
	/**
	 * <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * @generated NOT
	 */
	public boolean isHADR() {
		return hadr;
	}

	/**
	 * <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * @generated NOT
	 */
	public void setHADR(boolean newHADR) {
		boolean oldHADR = hadr;
		hadr = newHADR;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					7, oldHADR, hadr));
	}

	
	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
		case 5:
			return getCurrentLogArchMeth1();
		case 6:
			return getCurrentNewLogPath();
		case 7:
			return isHADR() ? Boolean.TRUE : Boolean.FALSE;
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
		case 5:
			setCurrentLogArchMeth1((LUWLogArchMeth1) newValue);
			return;
		case 6:
			setCurrentNewLogPath((String) newValue);
			return;
		case 7:
			setHADR((Boolean) newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
		case 5:
			setCurrentLogArchMeth1(CURRENT_LOG_ARCH_METH1_EDEFAULT);
			return;
		case 6:
			setCurrentNewLogPath(CURRENT_NEW_LOG_PATH_EDEFAULT);
			return;
		case 7:
			setHADR(HADR_EDEFAULT);
			return;
		}
		super.eUnset(featureID);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
		case 5:
			return currentLogArchMeth1 != CURRENT_LOG_ARCH_METH1_EDEFAULT;
		case 6:
			return CURRENT_NEW_LOG_PATH_EDEFAULT == null ? currentNewLogPath != null
					: !CURRENT_NEW_LOG_PATH_EDEFAULT.equals(currentNewLogPath);
		case 7:
			return hadr;
		}
		return super.eIsSet(featureID);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public String toString() {
		if (eIsProxy())
			return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (currentLogArchMeth1: ");
		result.append(currentLogArchMeth1);
		result.append(", currentNewLogPath: ");
		result.append(currentNewLogPath);
		result.append(", HADR: ");
		result.append(hadr);
		result.append(')');
		return result.toString();
	}

} // LUWConfigureLoggingCommandAttributesImpl
