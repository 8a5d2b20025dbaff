package com.ibm.datatools.deployment.manager.core.model.impl;

import com.ibm.datatools.deployment.manager.core.model.IDeployArtifact;
import com.ibm.datatools.deployment.manager.core.model.IDeploymentResult;
import com.ibm.datatools.deployment.manager.core.model.IProfileDeploymentResult;
import com.ibm.datatools.deployment.manager.core.model.ModelPackage;

import java.util.Collection;
import java.util.Date;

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
 * The result of deploying a group: when, its output and status, a result per server profile
 * (unsettable) and the artifacts as they were deployed.
 * @generated
 */
public class IDeploymentResultImpl extends EObjectImpl implements IDeploymentResult {
	protected static final String GROUP_NAME_EDEFAULT = null;
	protected String groupName = GROUP_NAME_EDEFAULT;
	protected static final Date TIMESTAMP_EDEFAULT = null;
	protected Date timestamp = TIMESTAMP_EDEFAULT;
	protected static final String OUTPUT_EDEFAULT = "";
	protected String output = OUTPUT_EDEFAULT;
	protected EList<IProfileDeploymentResult> profileResults;
	protected static final int STATUS_EDEFAULT = 4;
	protected int status = STATUS_EDEFAULT;
	protected EList<IDeployArtifact> artifactSnapshots;

	protected IDeploymentResultImpl() {
		super();
	}

	protected EClass eStaticClass() {
		return ModelPackage.Literals.IDEPLOYMENT_RESULT;
	}

	public String getGroupName() {
		return groupName;
	}

	public void setGroupName(String newGroupName) {
		String oldGroupName = groupName;
		groupName = newGroupName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ModelPackage.IDEPLOYMENT_RESULT__GROUP_NAME, oldGroupName, groupName));
	}

	public Date getTimestamp() {
		return timestamp;
	}

	public void setTimestamp(Date newTimestamp) {
		Date oldTimestamp = timestamp;
		timestamp = newTimestamp;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ModelPackage.IDEPLOYMENT_RESULT__TIMESTAMP, oldTimestamp, timestamp));
	}

	public String getOutput() {
		return output;
	}

	public void setOutput(String newOutput) {
		String oldOutput = output;
		output = newOutput;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ModelPackage.IDEPLOYMENT_RESULT__OUTPUT, oldOutput, output));
	}

	public EList<IProfileDeploymentResult> getProfileResults() {
		if (profileResults == null) {
			profileResults = new EObjectContainmentEList.Unsettable<IProfileDeploymentResult>(IProfileDeploymentResult.class, this, ModelPackage.IDEPLOYMENT_RESULT__PROFILE_RESULTS);
		}
		return profileResults;
	}

	public void unsetProfileResults() {
		if (profileResults != null) ((InternalEList.Unsettable<?>)profileResults).unset();
	}

	public boolean isSetProfileResults() {
		return profileResults != null && ((InternalEList.Unsettable<?>)profileResults).isSet();
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int newStatus) {
		int oldStatus = status;
		status = newStatus;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ModelPackage.IDEPLOYMENT_RESULT__STATUS, oldStatus, status));
	}

	public EList<IDeployArtifact> getArtifactSnapshots() {
		if (artifactSnapshots == null) {
			artifactSnapshots = new EObjectContainmentEList<IDeployArtifact>(IDeployArtifact.class, this, ModelPackage.IDEPLOYMENT_RESULT__ARTIFACT_SNAPSHOTS);
		}
		return artifactSnapshots;
	}

	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case ModelPackage.IDEPLOYMENT_RESULT__PROFILE_RESULTS:
				return ((InternalEList<?>)getProfileResults()).basicRemove(otherEnd, msgs);
			case ModelPackage.IDEPLOYMENT_RESULT__ARTIFACT_SNAPSHOTS:
				return ((InternalEList<?>)getArtifactSnapshots()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case ModelPackage.IDEPLOYMENT_RESULT__GROUP_NAME:
				return getGroupName();
			case ModelPackage.IDEPLOYMENT_RESULT__TIMESTAMP:
				return getTimestamp();
			case ModelPackage.IDEPLOYMENT_RESULT__OUTPUT:
				return getOutput();
			case ModelPackage.IDEPLOYMENT_RESULT__PROFILE_RESULTS:
				return getProfileResults();
			case ModelPackage.IDEPLOYMENT_RESULT__STATUS:
				return Integer.valueOf(getStatus());
			case ModelPackage.IDEPLOYMENT_RESULT__ARTIFACT_SNAPSHOTS:
				return getArtifactSnapshots();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case ModelPackage.IDEPLOYMENT_RESULT__GROUP_NAME:
				setGroupName((String)newValue);
				return;
			case ModelPackage.IDEPLOYMENT_RESULT__TIMESTAMP:
				setTimestamp((Date)newValue);
				return;
			case ModelPackage.IDEPLOYMENT_RESULT__OUTPUT:
				setOutput((String)newValue);
				return;
			case ModelPackage.IDEPLOYMENT_RESULT__PROFILE_RESULTS:
				getProfileResults().clear();
				getProfileResults().addAll((Collection<? extends IProfileDeploymentResult>)newValue);
				return;
			case ModelPackage.IDEPLOYMENT_RESULT__STATUS:
				setStatus(((Integer)newValue).intValue());
				return;
			case ModelPackage.IDEPLOYMENT_RESULT__ARTIFACT_SNAPSHOTS:
				getArtifactSnapshots().clear();
				getArtifactSnapshots().addAll((Collection<? extends IDeployArtifact>)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	public void eUnset(int featureID) {
		switch (featureID) {
			case ModelPackage.IDEPLOYMENT_RESULT__GROUP_NAME:
				setGroupName(GROUP_NAME_EDEFAULT);
				return;
			case ModelPackage.IDEPLOYMENT_RESULT__TIMESTAMP:
				setTimestamp(TIMESTAMP_EDEFAULT);
				return;
			case ModelPackage.IDEPLOYMENT_RESULT__OUTPUT:
				setOutput(OUTPUT_EDEFAULT);
				return;
			case ModelPackage.IDEPLOYMENT_RESULT__PROFILE_RESULTS:
				unsetProfileResults();
				return;
			case ModelPackage.IDEPLOYMENT_RESULT__STATUS:
				setStatus(STATUS_EDEFAULT);
				return;
			case ModelPackage.IDEPLOYMENT_RESULT__ARTIFACT_SNAPSHOTS:
				getArtifactSnapshots().clear();
				return;
		}
		super.eUnset(featureID);
	}

	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case ModelPackage.IDEPLOYMENT_RESULT__GROUP_NAME:
				return GROUP_NAME_EDEFAULT == null ? groupName != null : !GROUP_NAME_EDEFAULT.equals(groupName);
			case ModelPackage.IDEPLOYMENT_RESULT__TIMESTAMP:
				return TIMESTAMP_EDEFAULT == null ? timestamp != null : !TIMESTAMP_EDEFAULT.equals(timestamp);
			case ModelPackage.IDEPLOYMENT_RESULT__OUTPUT:
				return OUTPUT_EDEFAULT == null ? output != null : !OUTPUT_EDEFAULT.equals(output);
			case ModelPackage.IDEPLOYMENT_RESULT__PROFILE_RESULTS:
				return isSetProfileResults();
			case ModelPackage.IDEPLOYMENT_RESULT__STATUS:
				return status != STATUS_EDEFAULT;
			case ModelPackage.IDEPLOYMENT_RESULT__ARTIFACT_SNAPSHOTS:
				return artifactSnapshots != null && !artifactSnapshots.isEmpty();
		}
		return super.eIsSet(featureID);
	}

	public String toString() {
		if (eIsProxy()) return super.toString();
		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (groupName: ");
		result.append(groupName);
		result.append(", timestamp: ");
		result.append(timestamp);
		result.append(", status: ");
		result.append(status);
		result.append(')');
		return result.toString();
	}
}
