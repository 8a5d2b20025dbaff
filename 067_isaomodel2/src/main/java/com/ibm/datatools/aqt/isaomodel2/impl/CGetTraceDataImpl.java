package com.ibm.datatools.aqt.isaomodel2.impl;

import com.ibm.datatools.aqt.isaomodel2.CGetTraceData;
import com.ibm.datatools.aqt.isaomodel2.CGetTraceDataContent;
import com.ibm.datatools.aqt.isaomodel2.IsaoModelPackage;
import java.util.Collection;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * An implementation of the model object '<em><b>CGetTraceData</b></em>'.
 * @generated
 */
public class CGetTraceDataImpl extends EObjectImpl implements CGetTraceData {

	protected EList<CGetTraceDataContent> content;

	protected static final boolean KEEP_CONFIGURATION_EDEFAULT = true;

	protected boolean keepConfiguration = KEEP_CONFIGURATION_EDEFAULT;

	protected boolean keepConfigurationESet;

	protected static final String OUTPUT_LOCATION_EDEFAULT = null;

	protected String outputLocation = OUTPUT_LOCATION_EDEFAULT;

	protected CGetTraceDataImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return IsaoModelPackage.Literals.CGET_TRACE_DATA;
	}

	public EList<CGetTraceDataContent> getContent() {
		if (content == null) {
			content = new EObjectContainmentEList<CGetTraceDataContent>(CGetTraceDataContent.class, this, 0);
		}
		return content;
	}

	public boolean isKeepConfiguration() {
		return keepConfiguration;
	}

	public void setKeepConfiguration(boolean newKeepConfiguration) {
		boolean oldKeepConfiguration = keepConfiguration;
		keepConfiguration = newKeepConfiguration;
		boolean oldKeepConfigurationESet = keepConfigurationESet;
		keepConfigurationESet = true;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 1, oldKeepConfiguration, keepConfiguration, !oldKeepConfigurationESet));
	}

	public void unsetKeepConfiguration() {
		boolean oldKeepConfiguration = keepConfiguration;
		boolean oldKeepConfigurationESet = keepConfigurationESet;
		keepConfiguration = KEEP_CONFIGURATION_EDEFAULT;
		keepConfigurationESet = false;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.UNSET, 1, oldKeepConfiguration, KEEP_CONFIGURATION_EDEFAULT, oldKeepConfigurationESet));
	}

	public boolean isSetKeepConfiguration() {
		return keepConfigurationESet;
	}

	public String getOutputLocation() {
		return outputLocation;
	}

	public void setOutputLocation(String newOutputLocation) {
		String oldOutputLocation = outputLocation;
		outputLocation = newOutputLocation;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 2, oldOutputLocation, outputLocation));
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 0:
				return ((InternalEList<?>)getContent()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 0:
				return getContent();
			case 1:
				return isKeepConfiguration();
			case 2:
				return getOutputLocation();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 0:
				getContent().clear();
				getContent().addAll((Collection<? extends CGetTraceDataContent>)newValue);
				return;
			case 1:
				setKeepConfiguration((Boolean)newValue);
				return;
			case 2:
				setOutputLocation((String)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 0:
				getContent().clear();
				return;
			case 1:
				unsetKeepConfiguration();
				return;
			case 2:
				setOutputLocation(OUTPUT_LOCATION_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 0:
				return content != null && !content.isEmpty();
			case 1:
				return isSetKeepConfiguration();
			case 2:
				return OUTPUT_LOCATION_EDEFAULT == null ? outputLocation != null : !OUTPUT_LOCATION_EDEFAULT.equals(outputLocation);
		}
		return super.eIsSet(featureID);
	}

} //CGetTraceDataImpl
