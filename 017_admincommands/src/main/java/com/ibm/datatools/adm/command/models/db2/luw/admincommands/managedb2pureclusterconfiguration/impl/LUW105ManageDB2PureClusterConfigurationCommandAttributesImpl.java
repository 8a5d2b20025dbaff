package com.ibm.datatools.adm.command.models.db2.luw.admincommands.managedb2pureclusterconfiguration.impl;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.managedb2pureclusterconfiguration.LUW105ManageDB2PureClusterConfigurationCommandAttributes;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.managedb2pureclusterconfiguration.LUWManageDB2PureClusterConfigurationCommandPackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>LUW105 Manage DB2 Pure Cluster Configuration Command Attributes</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.managedb2pureclusterconfiguration.impl.LUW105ManageDB2PureClusterConfigurationCommandAttributesImpl#getHostFailureDetectionTime <em>Host Failure Detection Time</em>}</li>
 *   <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.managedb2pureclusterconfiguration.impl.LUW105ManageDB2PureClusterConfigurationCommandAttributesImpl#isAutoFailBack <em>Auto Fail Back</em>}</li>
 *   <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.managedb2pureclusterconfiguration.impl.LUW105ManageDB2PureClusterConfigurationCommandAttributesImpl#getCmTieBreaker <em>Cm Tie Breaker</em>}</li>
 *   <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.managedb2pureclusterconfiguration.impl.LUW105ManageDB2PureClusterConfigurationCommandAttributesImpl#getCfsTieBreaker <em>Cfs Tie Breaker</em>}</li>
 * </ul>
 *
 * @generated
 */
public class LUW105ManageDB2PureClusterConfigurationCommandAttributesImpl extends LUWManageDB2PureClusterConfigurationCommandAttributesImpl implements LUW105ManageDB2PureClusterConfigurationCommandAttributes {
	/**
	 * The default value of the '{@link #getHostFailureDetectionTime() <em>Host Failure Detection Time</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getHostFailureDetectionTime()
	 * @generated
	 * @ordered
	 */
	protected static final int HOST_FAILURE_DETECTION_TIME_EDEFAULT = 5;

	/**
	 * The cached value of the '{@link #getHostFailureDetectionTime() <em>Host Failure Detection Time</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getHostFailureDetectionTime()
	 * @generated
	 * @ordered
	 */
	protected int hostFailureDetectionTime = HOST_FAILURE_DETECTION_TIME_EDEFAULT;

	/**
	 * The default value of the '{@link #isAutoFailBack() <em>Auto Fail Back</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isAutoFailBack()
	 * @generated
	 * @ordered
	 */
	protected static final boolean AUTO_FAIL_BACK_EDEFAULT = true;

	/**
	 * The cached value of the '{@link #isAutoFailBack() <em>Auto Fail Back</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isAutoFailBack()
	 * @generated
	 * @ordered
	 */
	protected boolean autoFailBack = AUTO_FAIL_BACK_EDEFAULT;

	/**
	 * The default value of the '{@link #getCmTieBreaker() <em>Cm Tie Breaker</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getCmTieBreaker()
	 * @generated
	 * @ordered
	 */
	protected static final String CM_TIE_BREAKER_EDEFAULT = "";

	/**
	 * The cached value of the '{@link #getCmTieBreaker() <em>Cm Tie Breaker</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getCmTieBreaker()
	 * @generated
	 * @ordered
	 */
	protected String cmTieBreaker = CM_TIE_BREAKER_EDEFAULT;

	/**
	 * The default value of the '{@link #getCfsTieBreaker() <em>Cfs Tie Breaker</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getCfsTieBreaker()
	 * @generated
	 * @ordered
	 */
	protected static final String CFS_TIE_BREAKER_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getCfsTieBreaker() <em>Cfs Tie Breaker</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getCfsTieBreaker()
	 * @generated
	 * @ordered
	 */
	protected String cfsTieBreaker = CFS_TIE_BREAKER_EDEFAULT;

	protected LUW105ManageDB2PureClusterConfigurationCommandAttributesImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return LUWManageDB2PureClusterConfigurationCommandPackage.Literals.LUW105_MANAGE_DB2_PURE_CLUSTER_CONFIGURATION_COMMAND_ATTRIBUTES;
	}

	public int getHostFailureDetectionTime() {
		return hostFailureDetectionTime;
	}

	public void setHostFailureDetectionTime(int newHostFailureDetectionTime) {
		int oldHostFailureDetectionTime = hostFailureDetectionTime;
		hostFailureDetectionTime = newHostFailureDetectionTime;
		// feature ID 5: hostFailureDetectionTime
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 6, oldHostFailureDetectionTime, hostFailureDetectionTime));
	}

	public boolean isAutoFailBack() {
		return autoFailBack;
	}

	public void setAutoFailBack(boolean newAutoFailBack) {
		boolean oldAutoFailBack = autoFailBack;
		autoFailBack = newAutoFailBack;
		// feature ID 6: autoFailBack
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 7, oldAutoFailBack, autoFailBack));
	}

	public String getCmTieBreaker() {
		return cmTieBreaker;
	}

	public void setCmTieBreaker(String newCmTieBreaker) {
		String oldCmTieBreaker = cmTieBreaker;
		cmTieBreaker = newCmTieBreaker;
		// feature ID 7: cmTieBreaker
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 8, oldCmTieBreaker, cmTieBreaker));
	}

	public String getCfsTieBreaker() {
		return cfsTieBreaker;
	}

	public void setCfsTieBreaker(String newCfsTieBreaker) {
		String oldCfsTieBreaker = cfsTieBreaker;
		cfsTieBreaker = newCfsTieBreaker;
		// feature ID 8: cfsTieBreaker
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 9, oldCfsTieBreaker, cfsTieBreaker));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 6:
				return getHostFailureDetectionTime();
			case 7:
				return isAutoFailBack();
			case 8:
				return getCmTieBreaker();
			case 9:
				return getCfsTieBreaker();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 6:
				setHostFailureDetectionTime((Integer)newValue);
				return;
			case 7:
				setAutoFailBack((Boolean)newValue);
				return;
			case 8:
				setCmTieBreaker((String)newValue);
				return;
			case 9:
				setCfsTieBreaker((String)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 6:
				setHostFailureDetectionTime(HOST_FAILURE_DETECTION_TIME_EDEFAULT);
				return;
			case 7:
				setAutoFailBack(AUTO_FAIL_BACK_EDEFAULT);
				return;
			case 8:
				setCmTieBreaker(CM_TIE_BREAKER_EDEFAULT);
				return;
			case 9:
				setCfsTieBreaker(CFS_TIE_BREAKER_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 6:
				return hostFailureDetectionTime != HOST_FAILURE_DETECTION_TIME_EDEFAULT;
			case 7:
				return autoFailBack != AUTO_FAIL_BACK_EDEFAULT;
			case 8:
				return CM_TIE_BREAKER_EDEFAULT == null ? cmTieBreaker != null : !CM_TIE_BREAKER_EDEFAULT.equals(cmTieBreaker);
			case 9:
				return CFS_TIE_BREAKER_EDEFAULT == null ? cfsTieBreaker != null : !CFS_TIE_BREAKER_EDEFAULT.equals(cfsTieBreaker);
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (hostFailureDetectionTime: ");
		result.append(hostFailureDetectionTime);
		result.append(", autoFailBack: ");
		result.append(autoFailBack);
		result.append(", cmTieBreaker: ");
		result.append(cmTieBreaker);
		result.append(", cfsTieBreaker: ");
		result.append(cfsTieBreaker);
		result.append(')');
		return result.toString();
	}

} //LUW105ManageDB2PureClusterConfigurationCommandAttributesImpl
