package com.ibm.datatools.aqt.isaomodel2.impl;

import com.ibm.datatools.aqt.isaomodel2.CAcceleratorSetting;
import com.ibm.datatools.aqt.isaomodel2.CVersionInformation;
import com.ibm.datatools.aqt.isaomodel2.DDiagnosticsVersion;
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
 * An implementation of the model object '<em><b>DDiagnosticsVersion</b></em>'.
 * @generated
 */
public class DDiagnosticsVersionImpl extends EObjectImpl implements DDiagnosticsVersion {

	protected EList<CVersionInformation> versionInformation;

	protected static final String D_RDA_PROTOCOL_LEVEL_EDEFAULT = null;

	protected String dRDAProtocolLevel = D_RDA_PROTOCOL_LEVEL_EDEFAULT;

	protected static final String HIGHEST_SUPPORTED_COMPATIBILITY_LEVEL_EDEFAULT = null;

	protected String highestSupportedCompatibilityLevel = HIGHEST_SUPPORTED_COMPATIBILITY_LEVEL_EDEFAULT;

	protected EList<CAcceleratorSetting> setting;

	protected DDiagnosticsVersionImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return IsaoModelPackage.Literals.DDIAGNOSTICS_VERSION;
	}

	public EList<CVersionInformation> getVersionInformation() {
		if (versionInformation == null) {
			versionInformation = new EObjectContainmentEList<CVersionInformation>(CVersionInformation.class, this, 0);
		}
		return versionInformation;
	}

	public String getDRDAProtocolLevel() {
		return dRDAProtocolLevel;
	}

	public void setDRDAProtocolLevel(String newDRDAProtocolLevel) {
		String oldDRDAProtocolLevel = dRDAProtocolLevel;
		dRDAProtocolLevel = newDRDAProtocolLevel;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 1, oldDRDAProtocolLevel, dRDAProtocolLevel));
	}

	public String getHighestSupportedCompatibilityLevel() {
		return highestSupportedCompatibilityLevel;
	}

	public void setHighestSupportedCompatibilityLevel(String newHighestSupportedCompatibilityLevel) {
		String oldHighestSupportedCompatibilityLevel = highestSupportedCompatibilityLevel;
		highestSupportedCompatibilityLevel = newHighestSupportedCompatibilityLevel;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 2, oldHighestSupportedCompatibilityLevel, highestSupportedCompatibilityLevel));
	}

	public EList<CAcceleratorSetting> getSetting() {
		if (setting == null) {
			setting = new EObjectContainmentEList<CAcceleratorSetting>(CAcceleratorSetting.class, this, 3);
		}
		return setting;
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 0:
				return ((InternalEList<?>)getVersionInformation()).basicRemove(otherEnd, msgs);
			case 3:
				return ((InternalEList<?>)getSetting()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 0:
				return getVersionInformation();
			case 1:
				return getDRDAProtocolLevel();
			case 2:
				return getHighestSupportedCompatibilityLevel();
			case 3:
				return getSetting();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 0:
				getVersionInformation().clear();
				getVersionInformation().addAll((Collection<? extends CVersionInformation>)newValue);
				return;
			case 1:
				setDRDAProtocolLevel((String)newValue);
				return;
			case 2:
				setHighestSupportedCompatibilityLevel((String)newValue);
				return;
			case 3:
				getSetting().clear();
				getSetting().addAll((Collection<? extends CAcceleratorSetting>)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 0:
				getVersionInformation().clear();
				return;
			case 1:
				setDRDAProtocolLevel(D_RDA_PROTOCOL_LEVEL_EDEFAULT);
				return;
			case 2:
				setHighestSupportedCompatibilityLevel(HIGHEST_SUPPORTED_COMPATIBILITY_LEVEL_EDEFAULT);
				return;
			case 3:
				getSetting().clear();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 0:
				return versionInformation != null && !versionInformation.isEmpty();
			case 1:
				return D_RDA_PROTOCOL_LEVEL_EDEFAULT == null ? dRDAProtocolLevel != null : !D_RDA_PROTOCOL_LEVEL_EDEFAULT.equals(dRDAProtocolLevel);
			case 2:
				return HIGHEST_SUPPORTED_COMPATIBILITY_LEVEL_EDEFAULT == null ? highestSupportedCompatibilityLevel != null : !HIGHEST_SUPPORTED_COMPATIBILITY_LEVEL_EDEFAULT.equals(highestSupportedCompatibilityLevel);
			case 3:
				return setting != null && !setting.isEmpty();
		}
		return super.eIsSet(featureID);
	}

} //DDiagnosticsVersionImpl
