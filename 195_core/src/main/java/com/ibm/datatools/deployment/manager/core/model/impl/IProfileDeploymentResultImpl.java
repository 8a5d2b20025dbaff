/*
 * Holds the result of deploying to one profile as an EMF object: an integer status, output text, a
 * contained list of per-artifact results and a contained profile snapshot. Typed setters change a
 * field and, when adapters are attached, send a SET notification carrying the feature ID. The
 * reflective eGet, eSet, eUnset and eIsSet switch on the same IDs 0 to 3 and delegate to those
 * accessors. The IDs follow the order in which ModelPackageImpl creates this class's features, so
 * reordering either side breaks reflective access.
 */
package com.ibm.datatools.deployment.manager.core.model.impl;

import com.ibm.datatools.deployment.manager.core.model.IArtifactDeploymentResult;
import com.ibm.datatools.deployment.manager.core.model.IProfileDeploymentResult;
import com.ibm.datatools.deployment.manager.core.model.ModelPackage;
import com.ibm.datatools.server.profile.framework.core.model.IServerProfile;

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

public class IProfileDeploymentResultImpl extends EObjectImpl implements IProfileDeploymentResult {
	/**
	 * Default status 4 is the same literal the package declares for this attribute; eIsSet and
	 * eUnset compare against it.
	 */
	protected static final int STATUS_EDEFAULT = 4;
	protected int status = STATUS_EDEFAULT;
	protected static final String OUTPUT_EDEFAULT = "";
	protected String output = OUTPUT_EDEFAULT;
	protected EList<IArtifactDeploymentResult> artifactResults;
	protected IServerProfile profileSnapshot;

	protected IProfileDeploymentResultImpl() {
		super();
	}

	protected EClass eStaticClass() {
		return ModelPackage.Literals.IPROFILE_DEPLOYMENT_RESULT;
	}

	public IServerProfile getProfileSnapshot() {
		return profileSnapshot;
	}

	/**
	 * Assigns the field without touching the inverse side. If anyone listens, it appends a SET
	 * notification for feature 3 to msgs, or starts the chain when msgs is null; the caller must
	 * dispatch the returned chain.
	 */
	public NotificationChain basicSetProfileSnapshot(IServerProfile newProfileSnapshot, NotificationChain msgs) {
		IServerProfile oldProfileSnapshot = profileSnapshot;
		profileSnapshot = newProfileSnapshot;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 3, oldProfileSnapshot, newProfileSnapshot);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setProfileSnapshot(IServerProfile newProfileSnapshot) {
		// On a change, the old snapshot is detached and the new one attached with -4, EMF's code
		// for feature 3 with no opposite (-1 minus 3). All notifications are gathered into one
		// chain and dispatched once; setting the same value again only sends a touch notification.
		if (newProfileSnapshot != profileSnapshot) {
			NotificationChain msgs = null;
			if (profileSnapshot != null)
				msgs = ((InternalEObject)profileSnapshot).eInverseRemove(this, -4, null, msgs);
			if (newProfileSnapshot != null)
				msgs = ((InternalEObject)newProfileSnapshot).eInverseAdd(this, -4, null, msgs);
			msgs = basicSetProfileSnapshot(newProfileSnapshot, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 3, newProfileSnapshot, newProfileSnapshot));
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int newStatus) {
		int oldStatus = status;
		status = newStatus;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 0, oldStatus, status));
	}

	public String getOutput() {
		return output;
	}

	public void setOutput(String newOutput) {
		String oldOutput = output;
		output = newOutput;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 1, oldOutput, output));
	}

	public EList<IArtifactDeploymentResult> getArtifactResults() {
		if (artifactResults == null) {
			// Created lazily with feature ID 2 so that added results get this object as their
			// container; eIsSet reads the field directly, so a query never forces creation.
			artifactResults = new EObjectContainmentEList<IArtifactDeploymentResult>(IArtifactDeploymentResult.class, this, 2);
		}
		return artifactResults;
	}

	/**
	 * Called when a contained object leaves this one, so it drops the child without calling back
	 * into it.
	 */
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 2:
				return ((InternalEList<?>)getArtifactResults()).basicRemove(otherEnd, msgs);
			case 3:
				return basicSetProfileSnapshot(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 0:
				return new Integer(getStatus());
			case 1:
				return getOutput();
			case 2:
				return getArtifactResults();
			case 3:
				return getProfileSnapshot();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 0:
				setStatus(((Integer)newValue).intValue());
				return;
			case 1:
				setOutput((String)newValue);
				return;
			case 2:
				// Replaces the whole list. A value that is not a Collection fails with
				// ClassCastException after the list has already been cleared.
				getArtifactResults().clear();
				getArtifactResults().addAll((Collection<? extends IArtifactDeploymentResult>)newValue);
				return;
			case 3:
				setProfileSnapshot((IServerProfile)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	public void eUnset(int featureID) {
		switch (featureID) {
			case 0:
				setStatus(STATUS_EDEFAULT);
				return;
			case 1:
				setOutput(OUTPUT_EDEFAULT);
				return;
			case 2:
				getArtifactResults().clear();
				return;
			case 3:
				setProfileSnapshot((IServerProfile)null);
				return;
		}
		super.eUnset(featureID);
	}

	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 0:
				return status != STATUS_EDEFAULT;
			case 1:
				// With the default "", output counts as set whenever it differs from the empty
				// string, null included.
				return OUTPUT_EDEFAULT == null ? output != null : !OUTPUT_EDEFAULT.equals(output);
			case 2:
				return artifactResults != null && !artifactResults.isEmpty();
			case 3:
				return profileSnapshot != null;
		}
		return super.eIsSet(featureID);
	}

	public String toString() {
		// Proxies print only the base form. Otherwise status and output are appended, e.g. "
		// (status: 4, output: )" for a fresh object; the references are left out.
		if (eIsProxy()) return super.toString();
		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (status: ");
		result.append(status);
		result.append(", output: ");
		result.append(output);
		result.append(')');
		return result.toString();
	}
}
