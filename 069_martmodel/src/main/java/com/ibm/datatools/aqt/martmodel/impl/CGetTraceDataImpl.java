package com.ibm.datatools.aqt.martmodel.impl;

import com.ibm.datatools.aqt.martmodel.CGetTraceData;
import com.ibm.datatools.aqt.martmodel.CGetTraceDataEnum;
import com.ibm.datatools.aqt.martmodel.MartPackage;
import java.util.Collection;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EDataTypeEList;

/**
 * An implementation of the model object '<em><b>CGetTraceData</b></em>'.
 * @generated
 */
public class CGetTraceDataImpl extends EObjectImpl implements CGetTraceData {

	protected EList<CGetTraceDataEnum> content;

	protected static final String CONFIDENTIALITY_EDEFAULT = null;

	protected String confidentiality = CONFIDENTIALITY_EDEFAULT;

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
		return MartPackage.Literals.CGET_TRACE_DATA;
	}

	public EList<CGetTraceDataEnum> getContent() {
		if (content == null) {
			content = new EDataTypeEList<CGetTraceDataEnum>(CGetTraceDataEnum.class, this, 0);
		}
		return content;
	}

	public String getConfidentiality() {
		return confidentiality;
	}

	public void setConfidentiality(String newConfidentiality) {
		String oldConfidentiality = confidentiality;
		confidentiality = newConfidentiality;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 1, oldConfidentiality, confidentiality));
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
			eNotify(new ENotificationImpl(this, Notification.SET, 2, oldKeepConfiguration, keepConfiguration, !oldKeepConfigurationESet));
	}

	public void unsetKeepConfiguration() {
		boolean oldKeepConfiguration = keepConfiguration;
		boolean oldKeepConfigurationESet = keepConfigurationESet;
		keepConfiguration = KEEP_CONFIGURATION_EDEFAULT;
		keepConfigurationESet = false;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.UNSET, 2, oldKeepConfiguration, KEEP_CONFIGURATION_EDEFAULT, oldKeepConfigurationESet));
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
			eNotify(new ENotificationImpl(this, Notification.SET, 3, oldOutputLocation, outputLocation));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 0:
				return getContent();
			case 1:
				return getConfidentiality();
			case 2:
				return isKeepConfiguration();
			case 3:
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
				getContent().addAll((Collection<? extends CGetTraceDataEnum>)newValue);
				return;
			case 1:
				setConfidentiality((String)newValue);
				return;
			case 2:
				setKeepConfiguration((Boolean)newValue);
				return;
			case 3:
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
				setConfidentiality(CONFIDENTIALITY_EDEFAULT);
				return;
			case 2:
				unsetKeepConfiguration();
				return;
			case 3:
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
				return CONFIDENTIALITY_EDEFAULT == null ? confidentiality != null : !CONFIDENTIALITY_EDEFAULT.equals(confidentiality);
			case 2:
				return isSetKeepConfiguration();
			case 3:
				return OUTPUT_LOCATION_EDEFAULT == null ? outputLocation != null : !OUTPUT_LOCATION_EDEFAULT.equals(outputLocation);
		}
		return super.eIsSet(featureID);
	}

} //CGetTraceDataImpl
