package com.ibm.datatools.deployment.manager.core.model.impl;

import com.ibm.datatools.deployment.manager.core.model.IDeployArtifact;
import com.ibm.datatools.deployment.manager.core.model.IDeploymentGroup;
import com.ibm.datatools.deployment.manager.core.model.ModelPackage;
import com.ibm.datatools.server.profile.framework.core.ServerProfileManager;
import com.ibm.datatools.server.profile.framework.core.model.IServerProfile;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EDataTypeUniqueEList;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * A deployment group: its artifacts, the names of the server profiles it deploys to and whether
 * deployment goes on after an error.
 * @generated
 */
public class IDeploymentGroupImpl extends EObjectImpl implements IDeploymentGroup {
	protected static final String NAME_EDEFAULT = null;
	protected String name = NAME_EDEFAULT;
	protected EList<IDeployArtifact> artifacts;
	protected EList<String> profiles;
	protected static final boolean IS_CONTINUE_ON_ERROR_EDEFAULT = false;
	protected boolean isContinueOnError = IS_CONTINUE_ON_ERROR_EDEFAULT;

	protected IDeploymentGroupImpl() {
		super();
	}

	protected EClass eStaticClass() {
		return ModelPackage.Literals.IDEPLOYMENT_GROUP;
	}

	public String getName() {
		return name;
	}

	public void setName(String newName) {
		String oldName = name;
		name = newName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ModelPackage.IDEPLOYMENT_GROUP__NAME, oldName, name));
	}

	public EList<IDeployArtifact> getArtifacts() {
		if (artifacts == null) {
			artifacts = new EObjectContainmentEList<IDeployArtifact>(IDeployArtifact.class, this, ModelPackage.IDEPLOYMENT_GROUP__ARTIFACTS);
		}
		return artifacts;
	}

	public EList<String> getProfiles() {
		if (profiles == null) {
			profiles = new EDataTypeUniqueEList<String>(String.class, this, ModelPackage.IDEPLOYMENT_GROUP__PROFILES);
		}
		return profiles;
	}

	public boolean isIsContinueOnError() {
		return isContinueOnError;
	}

	public void setIsContinueOnError(boolean newIsContinueOnError) {
		boolean oldIsContinueOnError = isContinueOnError;
		isContinueOnError = newIsContinueOnError;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ModelPackage.IDEPLOYMENT_GROUP__IS_CONTINUE_ON_ERROR, oldIsContinueOnError, isContinueOnError));
	}

	/** @generated NOT: the workspace's server profiles named by the group, those that exist. */
	public List<IServerProfile> getIServerProfiles() {
		List<IServerProfile> result = new ArrayList<IServerProfile>();
		for (String profileName : getProfiles()) {
			IServerProfile profile = ServerProfileManager.getInstance().getProfile(profileName);
			if (profile != null) {
				result.add(profile);
			}
		}
		return result;
	}

	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case ModelPackage.IDEPLOYMENT_GROUP__ARTIFACTS:
				return ((InternalEList<?>)getArtifacts()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case ModelPackage.IDEPLOYMENT_GROUP__NAME:
				return getName();
			case ModelPackage.IDEPLOYMENT_GROUP__ARTIFACTS:
				return getArtifacts();
			case ModelPackage.IDEPLOYMENT_GROUP__PROFILES:
				return getProfiles();
			case ModelPackage.IDEPLOYMENT_GROUP__IS_CONTINUE_ON_ERROR:
				return isIsContinueOnError() ? Boolean.TRUE : Boolean.FALSE;
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case ModelPackage.IDEPLOYMENT_GROUP__NAME:
				setName((String)newValue);
				return;
			case ModelPackage.IDEPLOYMENT_GROUP__ARTIFACTS:
				getArtifacts().clear();
				getArtifacts().addAll((Collection<? extends IDeployArtifact>)newValue);
				return;
			case ModelPackage.IDEPLOYMENT_GROUP__PROFILES:
				getProfiles().clear();
				getProfiles().addAll((Collection<? extends String>)newValue);
				return;
			case ModelPackage.IDEPLOYMENT_GROUP__IS_CONTINUE_ON_ERROR:
				setIsContinueOnError(((Boolean)newValue).booleanValue());
				return;
		}
		super.eSet(featureID, newValue);
	}

	public void eUnset(int featureID) {
		switch (featureID) {
			case ModelPackage.IDEPLOYMENT_GROUP__NAME:
				setName(NAME_EDEFAULT);
				return;
			case ModelPackage.IDEPLOYMENT_GROUP__ARTIFACTS:
				getArtifacts().clear();
				return;
			case ModelPackage.IDEPLOYMENT_GROUP__PROFILES:
				getProfiles().clear();
				return;
			case ModelPackage.IDEPLOYMENT_GROUP__IS_CONTINUE_ON_ERROR:
				setIsContinueOnError(IS_CONTINUE_ON_ERROR_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case ModelPackage.IDEPLOYMENT_GROUP__NAME:
				return NAME_EDEFAULT == null ? name != null : !NAME_EDEFAULT.equals(name);
			case ModelPackage.IDEPLOYMENT_GROUP__ARTIFACTS:
				return artifacts != null && !artifacts.isEmpty();
			case ModelPackage.IDEPLOYMENT_GROUP__PROFILES:
				return profiles != null && !profiles.isEmpty();
			case ModelPackage.IDEPLOYMENT_GROUP__IS_CONTINUE_ON_ERROR:
				return isContinueOnError != IS_CONTINUE_ON_ERROR_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	public String toString() {
		if (eIsProxy()) return super.toString();
		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (name: ");
		result.append(name);
		result.append(", profiles: ");
		result.append(profiles);
		result.append(", isContinueOnError: ");
		result.append(isContinueOnError);
		result.append(')');
		return result.toString();
	}
}
