package com.ibm.datatools.aqt.isaomodel2.impl;

import com.ibm.datatools.aqt.isaomodel2.CAcceleratorTasks;
import com.ibm.datatools.aqt.isaomodel2.CAdvancedAnalyticsConfigurations;
import com.ibm.datatools.aqt.isaomodel2.CControlResult;
import com.ibm.datatools.aqt.isaomodel2.CControlResultVersion;
import com.ibm.datatools.aqt.isaomodel2.CInfo;
import com.ibm.datatools.aqt.isaomodel2.CReplicationStatusMessages;
import com.ibm.datatools.aqt.isaomodel2.CTraceConfig;
import com.ibm.datatools.aqt.isaomodel2.IsaoModelPackage;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * An implementation of the model object '<em><b>CControlResult</b></em>'.
 * @generated
 */
public class CControlResultImpl extends EObjectImpl implements CControlResult {

	protected CInfo acceleratorInfo;

	protected CTraceConfig traceConfig;

	protected CAcceleratorTasks acceleratorTasks;

	protected CReplicationStatusMessages replicationEvents;

	protected CAdvancedAnalyticsConfigurations advancedAnalyticsConfiguration;

	protected static final CControlResultVersion VERSION_EDEFAULT = CControlResultVersion.VALUES.get(0);

	protected CControlResultVersion version = VERSION_EDEFAULT;

	protected boolean versionESet;

	protected CControlResultImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return IsaoModelPackage.Literals.CCONTROL_RESULT;
	}

	public CInfo getAcceleratorInfo() {
		return acceleratorInfo;
	}

	public NotificationChain basicSetAcceleratorInfo(CInfo newAcceleratorInfo, NotificationChain msgs) {
		CInfo oldAcceleratorInfo = acceleratorInfo;
		acceleratorInfo = newAcceleratorInfo;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 0, oldAcceleratorInfo, newAcceleratorInfo);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setAcceleratorInfo(CInfo newAcceleratorInfo) {
		if (newAcceleratorInfo != acceleratorInfo) {
			NotificationChain msgs = null;
			if (acceleratorInfo != null)
				msgs = ((InternalEObject)acceleratorInfo).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 0, null, msgs);
			if (newAcceleratorInfo != null)
				msgs = ((InternalEObject)newAcceleratorInfo).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 0, null, msgs);
			msgs = basicSetAcceleratorInfo(newAcceleratorInfo, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 0, newAcceleratorInfo, newAcceleratorInfo));
	}

	public CTraceConfig getTraceConfig() {
		return traceConfig;
	}

	public NotificationChain basicSetTraceConfig(CTraceConfig newTraceConfig, NotificationChain msgs) {
		CTraceConfig oldTraceConfig = traceConfig;
		traceConfig = newTraceConfig;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 1, oldTraceConfig, newTraceConfig);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setTraceConfig(CTraceConfig newTraceConfig) {
		if (newTraceConfig != traceConfig) {
			NotificationChain msgs = null;
			if (traceConfig != null)
				msgs = ((InternalEObject)traceConfig).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 1, null, msgs);
			if (newTraceConfig != null)
				msgs = ((InternalEObject)newTraceConfig).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 1, null, msgs);
			msgs = basicSetTraceConfig(newTraceConfig, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 1, newTraceConfig, newTraceConfig));
	}

	public CAcceleratorTasks getAcceleratorTasks() {
		return acceleratorTasks;
	}

	public NotificationChain basicSetAcceleratorTasks(CAcceleratorTasks newAcceleratorTasks, NotificationChain msgs) {
		CAcceleratorTasks oldAcceleratorTasks = acceleratorTasks;
		acceleratorTasks = newAcceleratorTasks;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 2, oldAcceleratorTasks, newAcceleratorTasks);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setAcceleratorTasks(CAcceleratorTasks newAcceleratorTasks) {
		if (newAcceleratorTasks != acceleratorTasks) {
			NotificationChain msgs = null;
			if (acceleratorTasks != null)
				msgs = ((InternalEObject)acceleratorTasks).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 2, null, msgs);
			if (newAcceleratorTasks != null)
				msgs = ((InternalEObject)newAcceleratorTasks).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 2, null, msgs);
			msgs = basicSetAcceleratorTasks(newAcceleratorTasks, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 2, newAcceleratorTasks, newAcceleratorTasks));
	}

	public CReplicationStatusMessages getReplicationEvents() {
		return replicationEvents;
	}

	public NotificationChain basicSetReplicationEvents(CReplicationStatusMessages newReplicationEvents, NotificationChain msgs) {
		CReplicationStatusMessages oldReplicationEvents = replicationEvents;
		replicationEvents = newReplicationEvents;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 3, oldReplicationEvents, newReplicationEvents);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setReplicationEvents(CReplicationStatusMessages newReplicationEvents) {
		if (newReplicationEvents != replicationEvents) {
			NotificationChain msgs = null;
			if (replicationEvents != null)
				msgs = ((InternalEObject)replicationEvents).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 3, null, msgs);
			if (newReplicationEvents != null)
				msgs = ((InternalEObject)newReplicationEvents).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 3, null, msgs);
			msgs = basicSetReplicationEvents(newReplicationEvents, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 3, newReplicationEvents, newReplicationEvents));
	}

	public CAdvancedAnalyticsConfigurations getAdvancedAnalyticsConfiguration() {
		return advancedAnalyticsConfiguration;
	}

	public NotificationChain basicSetAdvancedAnalyticsConfiguration(CAdvancedAnalyticsConfigurations newAdvancedAnalyticsConfiguration, NotificationChain msgs) {
		CAdvancedAnalyticsConfigurations oldAdvancedAnalyticsConfiguration = advancedAnalyticsConfiguration;
		advancedAnalyticsConfiguration = newAdvancedAnalyticsConfiguration;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 4, oldAdvancedAnalyticsConfiguration, newAdvancedAnalyticsConfiguration);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setAdvancedAnalyticsConfiguration(CAdvancedAnalyticsConfigurations newAdvancedAnalyticsConfiguration) {
		if (newAdvancedAnalyticsConfiguration != advancedAnalyticsConfiguration) {
			NotificationChain msgs = null;
			if (advancedAnalyticsConfiguration != null)
				msgs = ((InternalEObject)advancedAnalyticsConfiguration).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 4, null, msgs);
			if (newAdvancedAnalyticsConfiguration != null)
				msgs = ((InternalEObject)newAdvancedAnalyticsConfiguration).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 4, null, msgs);
			msgs = basicSetAdvancedAnalyticsConfiguration(newAdvancedAnalyticsConfiguration, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 4, newAdvancedAnalyticsConfiguration, newAdvancedAnalyticsConfiguration));
	}

	public CControlResultVersion getVersion() {
		return version;
	}

	public void setVersion(CControlResultVersion newVersion) {
		CControlResultVersion oldVersion = version;
		version = newVersion == null ? VERSION_EDEFAULT : newVersion;
		boolean oldVersionESet = versionESet;
		versionESet = true;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 5, oldVersion, version, !oldVersionESet));
	}

	public void unsetVersion() {
		CControlResultVersion oldVersion = version;
		boolean oldVersionESet = versionESet;
		version = VERSION_EDEFAULT;
		versionESet = false;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.UNSET, 5, oldVersion, VERSION_EDEFAULT, oldVersionESet));
	}

	public boolean isSetVersion() {
		return versionESet;
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 0:
				return basicSetAcceleratorInfo(null, msgs);
			case 1:
				return basicSetTraceConfig(null, msgs);
			case 2:
				return basicSetAcceleratorTasks(null, msgs);
			case 3:
				return basicSetReplicationEvents(null, msgs);
			case 4:
				return basicSetAdvancedAnalyticsConfiguration(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 0:
				return getAcceleratorInfo();
			case 1:
				return getTraceConfig();
			case 2:
				return getAcceleratorTasks();
			case 3:
				return getReplicationEvents();
			case 4:
				return getAdvancedAnalyticsConfiguration();
			case 5:
				return getVersion();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 0:
				setAcceleratorInfo((CInfo)newValue);
				return;
			case 1:
				setTraceConfig((CTraceConfig)newValue);
				return;
			case 2:
				setAcceleratorTasks((CAcceleratorTasks)newValue);
				return;
			case 3:
				setReplicationEvents((CReplicationStatusMessages)newValue);
				return;
			case 4:
				setAdvancedAnalyticsConfiguration((CAdvancedAnalyticsConfigurations)newValue);
				return;
			case 5:
				setVersion((CControlResultVersion)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 0:
				setAcceleratorInfo((CInfo)null);
				return;
			case 1:
				setTraceConfig((CTraceConfig)null);
				return;
			case 2:
				setAcceleratorTasks((CAcceleratorTasks)null);
				return;
			case 3:
				setReplicationEvents((CReplicationStatusMessages)null);
				return;
			case 4:
				setAdvancedAnalyticsConfiguration((CAdvancedAnalyticsConfigurations)null);
				return;
			case 5:
				unsetVersion();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 0:
				return acceleratorInfo != null;
			case 1:
				return traceConfig != null;
			case 2:
				return acceleratorTasks != null;
			case 3:
				return replicationEvents != null;
			case 4:
				return advancedAnalyticsConfiguration != null;
			case 5:
				return isSetVersion();
		}
		return super.eIsSet(featureID);
	}

} //CControlResultImpl
