package com.ibm.datatools.aqt.isaomodel2.impl;

import com.ibm.datatools.aqt.isaomodel2.IsaoModelPackage;
import com.ibm.datatools.aqt.isaomodel2.SDeployedPackageType;
import com.ibm.datatools.aqt.isaomodel2.SSoftwareUpdateActivationImpactType;
import java.math.BigInteger;
import javax.xml.datatype.XMLGregorianCalendar;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * An implementation of the model object '<em><b>SDeployedPackageType</b></em>'.
 * @generated
 */
public class SDeployedPackageTypeImpl extends EObjectImpl implements SDeployedPackageType {

	protected SSoftwareUpdateActivationImpactType activationImpact;

	protected static final XMLGregorianCalendar DEPLOYMENT_TIMESTAMP_EDEFAULT = null;

	protected XMLGregorianCalendar deploymentTimestamp = DEPLOYMENT_TIMESTAMP_EDEFAULT;

	protected static final String FILE_NAME_EDEFAULT = null;

	protected String fileName = FILE_NAME_EDEFAULT;

	protected static final BigInteger FILE_SIZE_IN_BYTES_EDEFAULT = null;

	protected BigInteger fileSizeInBytes = FILE_SIZE_IN_BYTES_EDEFAULT;

	protected static final boolean REQUIRES_MANUAL_INSTALL_EDEFAULT = false;

	protected boolean requiresManualInstall = REQUIRES_MANUAL_INSTALL_EDEFAULT;

	protected boolean requiresManualInstallESet;

	protected SDeployedPackageTypeImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return IsaoModelPackage.Literals.SDEPLOYED_PACKAGE_TYPE;
	}

	public SSoftwareUpdateActivationImpactType getActivationImpact() {
		return activationImpact;
	}

	public NotificationChain basicSetActivationImpact(SSoftwareUpdateActivationImpactType newActivationImpact, NotificationChain msgs) {
		SSoftwareUpdateActivationImpactType oldActivationImpact = activationImpact;
		activationImpact = newActivationImpact;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 0, oldActivationImpact, newActivationImpact);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setActivationImpact(SSoftwareUpdateActivationImpactType newActivationImpact) {
		if (newActivationImpact != activationImpact) {
			NotificationChain msgs = null;
			if (activationImpact != null)
				msgs = ((InternalEObject)activationImpact).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 0, null, msgs);
			if (newActivationImpact != null)
				msgs = ((InternalEObject)newActivationImpact).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 0, null, msgs);
			msgs = basicSetActivationImpact(newActivationImpact, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 0, newActivationImpact, newActivationImpact));
	}

	public XMLGregorianCalendar getDeploymentTimestamp() {
		return deploymentTimestamp;
	}

	public void setDeploymentTimestamp(XMLGregorianCalendar newDeploymentTimestamp) {
		XMLGregorianCalendar oldDeploymentTimestamp = deploymentTimestamp;
		deploymentTimestamp = newDeploymentTimestamp;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 1, oldDeploymentTimestamp, deploymentTimestamp));
	}

	public String getFileName() {
		return fileName;
	}

	public void setFileName(String newFileName) {
		String oldFileName = fileName;
		fileName = newFileName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 2, oldFileName, fileName));
	}

	public BigInteger getFileSizeInBytes() {
		return fileSizeInBytes;
	}

	public void setFileSizeInBytes(BigInteger newFileSizeInBytes) {
		BigInteger oldFileSizeInBytes = fileSizeInBytes;
		fileSizeInBytes = newFileSizeInBytes;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 3, oldFileSizeInBytes, fileSizeInBytes));
	}

	public boolean isRequiresManualInstall() {
		return requiresManualInstall;
	}

	public void setRequiresManualInstall(boolean newRequiresManualInstall) {
		boolean oldRequiresManualInstall = requiresManualInstall;
		requiresManualInstall = newRequiresManualInstall;
		boolean oldRequiresManualInstallESet = requiresManualInstallESet;
		requiresManualInstallESet = true;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 4, oldRequiresManualInstall, requiresManualInstall, !oldRequiresManualInstallESet));
	}

	public void unsetRequiresManualInstall() {
		boolean oldRequiresManualInstall = requiresManualInstall;
		boolean oldRequiresManualInstallESet = requiresManualInstallESet;
		requiresManualInstall = REQUIRES_MANUAL_INSTALL_EDEFAULT;
		requiresManualInstallESet = false;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.UNSET, 4, oldRequiresManualInstall, REQUIRES_MANUAL_INSTALL_EDEFAULT, oldRequiresManualInstallESet));
	}

	public boolean isSetRequiresManualInstall() {
		return requiresManualInstallESet;
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 0:
				return basicSetActivationImpact(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 0:
				return getActivationImpact();
			case 1:
				return getDeploymentTimestamp();
			case 2:
				return getFileName();
			case 3:
				return getFileSizeInBytes();
			case 4:
				return isRequiresManualInstall();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 0:
				setActivationImpact((SSoftwareUpdateActivationImpactType)newValue);
				return;
			case 1:
				setDeploymentTimestamp((XMLGregorianCalendar)newValue);
				return;
			case 2:
				setFileName((String)newValue);
				return;
			case 3:
				setFileSizeInBytes((BigInteger)newValue);
				return;
			case 4:
				setRequiresManualInstall((Boolean)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 0:
				setActivationImpact((SSoftwareUpdateActivationImpactType)null);
				return;
			case 1:
				setDeploymentTimestamp(DEPLOYMENT_TIMESTAMP_EDEFAULT);
				return;
			case 2:
				setFileName(FILE_NAME_EDEFAULT);
				return;
			case 3:
				setFileSizeInBytes(FILE_SIZE_IN_BYTES_EDEFAULT);
				return;
			case 4:
				unsetRequiresManualInstall();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 0:
				return activationImpact != null;
			case 1:
				return DEPLOYMENT_TIMESTAMP_EDEFAULT == null ? deploymentTimestamp != null : !DEPLOYMENT_TIMESTAMP_EDEFAULT.equals(deploymentTimestamp);
			case 2:
				return FILE_NAME_EDEFAULT == null ? fileName != null : !FILE_NAME_EDEFAULT.equals(fileName);
			case 3:
				return FILE_SIZE_IN_BYTES_EDEFAULT == null ? fileSizeInBytes != null : !FILE_SIZE_IN_BYTES_EDEFAULT.equals(fileSizeInBytes);
			case 4:
				return isSetRequiresManualInstall();
		}
		return super.eIsSet(featureID);
	}

} //SDeployedPackageTypeImpl
