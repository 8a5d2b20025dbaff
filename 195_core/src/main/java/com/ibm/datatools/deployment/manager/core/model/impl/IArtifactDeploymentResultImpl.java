package com.ibm.datatools.deployment.manager.core.model.impl;

import com.ibm.datatools.deployment.manager.core.model.IArtifactDeploymentResult;
import com.ibm.datatools.deployment.manager.core.model.IDeployArtifact;
import com.ibm.datatools.deployment.manager.core.model.ModelPackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * The result of deploying one artifact: its result text, output, status and the artifact (a
 * contained copy). Results order by their artifact.
 * @generated
 */
public class IArtifactDeploymentResultImpl extends EObjectImpl implements IArtifactDeploymentResult {
	protected static final String RESULT_EDEFAULT = null;
	protected String result = RESULT_EDEFAULT;
	protected static final String DEPLOY_OUTPUT_EDEFAULT = "";
	protected String deployOutput = DEPLOY_OUTPUT_EDEFAULT;
	protected IDeployArtifact artifact;
	protected static final int STATUS_EDEFAULT = 4;
	protected int status = STATUS_EDEFAULT;

	protected IArtifactDeploymentResultImpl() {
		super();
	}

	protected EClass eStaticClass() {
		return ModelPackage.Literals.IARTIFACT_DEPLOYMENT_RESULT;
	}

	public String getResult() {
		return result;
	}

	public void setResult(String newResult) {
		String oldResult = result;
		result = newResult;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ModelPackage.IARTIFACT_DEPLOYMENT_RESULT__RESULT, oldResult, result));
	}

	public String getDeployOutput() {
		return deployOutput;
	}

	public void setDeployOutput(String newDeployOutput) {
		String oldDeployOutput = deployOutput;
		deployOutput = newDeployOutput;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ModelPackage.IARTIFACT_DEPLOYMENT_RESULT__DEPLOY_OUTPUT, oldDeployOutput, deployOutput));
	}

	public IDeployArtifact getArtifact() {
		return artifact;
	}

	public NotificationChain basicSetArtifact(IDeployArtifact newArtifact, NotificationChain msgs) {
		IDeployArtifact oldArtifact = artifact;
		artifact = newArtifact;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, ModelPackage.IARTIFACT_DEPLOYMENT_RESULT__ARTIFACT, oldArtifact, newArtifact);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setArtifact(IDeployArtifact newArtifact) {
		if (newArtifact != artifact) {
			NotificationChain msgs = null;
			if (artifact != null)
				msgs = ((InternalEObject)artifact).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - ModelPackage.IARTIFACT_DEPLOYMENT_RESULT__ARTIFACT, null, msgs);
			if (newArtifact != null)
				msgs = ((InternalEObject)newArtifact).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - ModelPackage.IARTIFACT_DEPLOYMENT_RESULT__ARTIFACT, null, msgs);
			msgs = basicSetArtifact(newArtifact, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ModelPackage.IARTIFACT_DEPLOYMENT_RESULT__ARTIFACT, newArtifact, newArtifact));
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int newStatus) {
		int oldStatus = status;
		status = newStatus;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ModelPackage.IARTIFACT_DEPLOYMENT_RESULT__STATUS, oldStatus, status));
	}

	/** @generated NOT: by artifact (results without one first). */
	public int compareTo(IArtifactDeploymentResult other) {
		if (getArtifact() == null || other.getArtifact() == null) {
			return (getArtifact() == null ? 0 : 1) - (other.getArtifact() == null ? 0 : 1);
		}
		return getArtifact().compareTo(other.getArtifact());
	}

	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case ModelPackage.IARTIFACT_DEPLOYMENT_RESULT__ARTIFACT:
				return basicSetArtifact(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case ModelPackage.IARTIFACT_DEPLOYMENT_RESULT__RESULT:
				return getResult();
			case ModelPackage.IARTIFACT_DEPLOYMENT_RESULT__DEPLOY_OUTPUT:
				return getDeployOutput();
			case ModelPackage.IARTIFACT_DEPLOYMENT_RESULT__ARTIFACT:
				return getArtifact();
			case ModelPackage.IARTIFACT_DEPLOYMENT_RESULT__STATUS:
				return Integer.valueOf(getStatus());
		}
		return super.eGet(featureID, resolve, coreType);
	}

	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case ModelPackage.IARTIFACT_DEPLOYMENT_RESULT__RESULT:
				setResult((String)newValue);
				return;
			case ModelPackage.IARTIFACT_DEPLOYMENT_RESULT__DEPLOY_OUTPUT:
				setDeployOutput((String)newValue);
				return;
			case ModelPackage.IARTIFACT_DEPLOYMENT_RESULT__ARTIFACT:
				setArtifact((IDeployArtifact)newValue);
				return;
			case ModelPackage.IARTIFACT_DEPLOYMENT_RESULT__STATUS:
				setStatus(((Integer)newValue).intValue());
				return;
		}
		super.eSet(featureID, newValue);
	}

	public void eUnset(int featureID) {
		switch (featureID) {
			case ModelPackage.IARTIFACT_DEPLOYMENT_RESULT__RESULT:
				setResult(RESULT_EDEFAULT);
				return;
			case ModelPackage.IARTIFACT_DEPLOYMENT_RESULT__DEPLOY_OUTPUT:
				setDeployOutput(DEPLOY_OUTPUT_EDEFAULT);
				return;
			case ModelPackage.IARTIFACT_DEPLOYMENT_RESULT__ARTIFACT:
				setArtifact((IDeployArtifact)null);
				return;
			case ModelPackage.IARTIFACT_DEPLOYMENT_RESULT__STATUS:
				setStatus(STATUS_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case ModelPackage.IARTIFACT_DEPLOYMENT_RESULT__RESULT:
				return RESULT_EDEFAULT == null ? result != null : !RESULT_EDEFAULT.equals(result);
			case ModelPackage.IARTIFACT_DEPLOYMENT_RESULT__DEPLOY_OUTPUT:
				return DEPLOY_OUTPUT_EDEFAULT == null ? deployOutput != null : !DEPLOY_OUTPUT_EDEFAULT.equals(deployOutput);
			case ModelPackage.IARTIFACT_DEPLOYMENT_RESULT__ARTIFACT:
				return artifact != null;
			case ModelPackage.IARTIFACT_DEPLOYMENT_RESULT__STATUS:
				return status != STATUS_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	public String toString() {
		if (eIsProxy()) return super.toString();
		StringBuffer sb = new StringBuffer(super.toString());
		sb.append(" (result: ");
		sb.append(result);
		sb.append(", status: ");
		sb.append(status);
		sb.append(')');
		return sb.toString();
	}
}
