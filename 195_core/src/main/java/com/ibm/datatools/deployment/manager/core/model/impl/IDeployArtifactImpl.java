package com.ibm.datatools.deployment.manager.core.model.impl;

import com.ibm.datatools.deployment.manager.core.model.IDeployArtifact;
import com.ibm.datatools.deployment.manager.core.model.ModelPackage;
import com.ibm.datatools.deployment.manager.core.util.DeploymentManagerUtil;

import java.math.BigDecimal;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * An artifact of a deployment group: a workspace file by its path. Artifacts order by path.
 * @generated
 */
public class IDeployArtifactImpl extends EObjectImpl implements IDeployArtifact {
	protected static final String FILE_PATH_EDEFAULT = "";
	protected String filePath = FILE_PATH_EDEFAULT;
	protected static final BigDecimal TO_DELETE_EDEFAULT = null;
	protected BigDecimal toDelete = TO_DELETE_EDEFAULT;

	protected IDeployArtifactImpl() {
		super();
	}

	protected EClass eStaticClass() {
		return ModelPackage.Literals.IDEPLOY_ARTIFACT;
	}

	public String getFilePath() {
		return filePath;
	}

	public void setFilePath(String newFilePath) {
		String oldFilePath = filePath;
		filePath = newFilePath;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ModelPackage.IDEPLOY_ARTIFACT__FILE_PATH, oldFilePath, filePath));
	}

	public BigDecimal getToDelete() {
		return toDelete;
	}

	public void setToDelete(BigDecimal newToDelete) {
		BigDecimal oldToDelete = toDelete;
		toDelete = newToDelete;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ModelPackage.IDEPLOY_ARTIFACT__TO_DELETE, oldToDelete, toDelete));
	}

	/** @generated NOT: whether the file is in the workspace. */
	public boolean isValid() {
		return DeploymentManagerUtil.isArtifactReferenceValid(getFilePath());
	}

	/** @generated NOT: by file path. */
	public int compareTo(IDeployArtifact other) {
		String mine = getFilePath() == null ? "" : getFilePath();
		String theirs = other.getFilePath() == null ? "" : other.getFilePath();
		return mine.compareTo(theirs);
	}

	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case ModelPackage.IDEPLOY_ARTIFACT__FILE_PATH:
				return getFilePath();
			case ModelPackage.IDEPLOY_ARTIFACT__TO_DELETE:
				return getToDelete();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case ModelPackage.IDEPLOY_ARTIFACT__FILE_PATH:
				setFilePath((String)newValue);
				return;
			case ModelPackage.IDEPLOY_ARTIFACT__TO_DELETE:
				setToDelete((BigDecimal)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	public void eUnset(int featureID) {
		switch (featureID) {
			case ModelPackage.IDEPLOY_ARTIFACT__FILE_PATH:
				setFilePath(FILE_PATH_EDEFAULT);
				return;
			case ModelPackage.IDEPLOY_ARTIFACT__TO_DELETE:
				setToDelete(TO_DELETE_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case ModelPackage.IDEPLOY_ARTIFACT__FILE_PATH:
				return FILE_PATH_EDEFAULT == null ? filePath != null : !FILE_PATH_EDEFAULT.equals(filePath);
			case ModelPackage.IDEPLOY_ARTIFACT__TO_DELETE:
				return TO_DELETE_EDEFAULT == null ? toDelete != null : !TO_DELETE_EDEFAULT.equals(toDelete);
		}
		return super.eIsSet(featureID);
	}

	public String toString() {
		if (eIsProxy()) return super.toString();
		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (filePath: ");
		result.append(filePath);
		result.append(", toDelete: ");
		result.append(toDelete);
		result.append(')');
		return result.toString();
	}
}
