package com.ibm.datatools.aqt.isaomodel2.impl;

import com.ibm.datatools.aqt.isaomodel2.CAdvancedAnalyticsConfigurations;
import com.ibm.datatools.aqt.isaomodel2.CAdvancedAnalyticsSettings;
import com.ibm.datatools.aqt.isaomodel2.IsaoModelPackage;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * An implementation of the model object '<em><b>CAdvancedAnalyticsConfigurations</b></em>'.
 * @generated
 */
public class CAdvancedAnalyticsConfigurationsImpl extends EObjectImpl implements CAdvancedAnalyticsConfigurations {

	protected CAdvancedAnalyticsSettings dataAccessConfiguration;

	protected CAdvancedAnalyticsSettings analyticsEngineConfiguration;

	protected CAdvancedAnalyticsConfigurationsImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return IsaoModelPackage.Literals.CADVANCED_ANALYTICS_CONFIGURATIONS;
	}

	public CAdvancedAnalyticsSettings getDataAccessConfiguration() {
		return dataAccessConfiguration;
	}

	public NotificationChain basicSetDataAccessConfiguration(CAdvancedAnalyticsSettings newDataAccessConfiguration, NotificationChain msgs) {
		CAdvancedAnalyticsSettings oldDataAccessConfiguration = dataAccessConfiguration;
		dataAccessConfiguration = newDataAccessConfiguration;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 0, oldDataAccessConfiguration, newDataAccessConfiguration);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setDataAccessConfiguration(CAdvancedAnalyticsSettings newDataAccessConfiguration) {
		if (newDataAccessConfiguration != dataAccessConfiguration) {
			NotificationChain msgs = null;
			if (dataAccessConfiguration != null)
				msgs = ((InternalEObject)dataAccessConfiguration).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 0, null, msgs);
			if (newDataAccessConfiguration != null)
				msgs = ((InternalEObject)newDataAccessConfiguration).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 0, null, msgs);
			msgs = basicSetDataAccessConfiguration(newDataAccessConfiguration, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 0, newDataAccessConfiguration, newDataAccessConfiguration));
	}

	public CAdvancedAnalyticsSettings getAnalyticsEngineConfiguration() {
		return analyticsEngineConfiguration;
	}

	public NotificationChain basicSetAnalyticsEngineConfiguration(CAdvancedAnalyticsSettings newAnalyticsEngineConfiguration, NotificationChain msgs) {
		CAdvancedAnalyticsSettings oldAnalyticsEngineConfiguration = analyticsEngineConfiguration;
		analyticsEngineConfiguration = newAnalyticsEngineConfiguration;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 1, oldAnalyticsEngineConfiguration, newAnalyticsEngineConfiguration);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setAnalyticsEngineConfiguration(CAdvancedAnalyticsSettings newAnalyticsEngineConfiguration) {
		if (newAnalyticsEngineConfiguration != analyticsEngineConfiguration) {
			NotificationChain msgs = null;
			if (analyticsEngineConfiguration != null)
				msgs = ((InternalEObject)analyticsEngineConfiguration).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 1, null, msgs);
			if (newAnalyticsEngineConfiguration != null)
				msgs = ((InternalEObject)newAnalyticsEngineConfiguration).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 1, null, msgs);
			msgs = basicSetAnalyticsEngineConfiguration(newAnalyticsEngineConfiguration, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 1, newAnalyticsEngineConfiguration, newAnalyticsEngineConfiguration));
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 0:
				return basicSetDataAccessConfiguration(null, msgs);
			case 1:
				return basicSetAnalyticsEngineConfiguration(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 0:
				return getDataAccessConfiguration();
			case 1:
				return getAnalyticsEngineConfiguration();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 0:
				setDataAccessConfiguration((CAdvancedAnalyticsSettings)newValue);
				return;
			case 1:
				setAnalyticsEngineConfiguration((CAdvancedAnalyticsSettings)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 0:
				setDataAccessConfiguration((CAdvancedAnalyticsSettings)null);
				return;
			case 1:
				setAnalyticsEngineConfiguration((CAdvancedAnalyticsSettings)null);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 0:
				return dataAccessConfiguration != null;
			case 1:
				return analyticsEngineConfiguration != null;
		}
		return super.eIsSet(featureID);
	}

} //CAdvancedAnalyticsConfigurationsImpl
