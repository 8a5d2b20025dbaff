package com.ibm.datatools.server.profile.framework.core.model.util;

import com.ibm.datatools.server.profile.framework.core.model.IServerProfile;
import com.ibm.datatools.server.profile.framework.core.model.IServerProfileNature;
import com.ibm.datatools.server.profile.framework.core.model.ServerProfileFrameworkPackage;

import java.util.Map;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.util.Switch;

/**
 * The <b>Switch</b> for the model's inheritance hierarchy: calls the <code>caseXXX</code> method
 * for each class of the model until one returns a non null result.
 * @generated
 */
public class ServerProfileFrameworkSwitch<T> extends Switch<T> {
	protected static ServerProfileFrameworkPackage modelPackage;

	public ServerProfileFrameworkSwitch() {
		if (modelPackage == null) {
			modelPackage = ServerProfileFrameworkPackage.eINSTANCE;
		}
	}

	@Override
	protected boolean isSwitchFor(EPackage ePackage) {
		return ePackage == modelPackage;
	}

	@Override
	protected T doSwitch(int classifierID, EObject theEObject) {
		switch (classifierID) {
			case ServerProfileFrameworkPackage.ISERVER_PROFILE_NATURE: {
				IServerProfileNature iServerProfileNature = (IServerProfileNature)theEObject;
				T result = caseIServerProfileNature(iServerProfileNature);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case ServerProfileFrameworkPackage.ISERVER_PROFILE: {
				IServerProfile iServerProfile = (IServerProfile)theEObject;
				T result = caseIServerProfile(iServerProfile);
				if (result == null) result = caseIAdaptable(iServerProfile);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case ServerProfileFrameworkPackage.ESTRING_TO_ESTRING_MAP_ENTRY: {
				@SuppressWarnings("unchecked") Map.Entry<String, String> eStringToEStringMapEntry = (Map.Entry<String, String>)theEObject;
				T result = caseEStringToEStringMapEntry(eStringToEStringMapEntry);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			default: return defaultCase(theEObject);
		}
	}

	public T caseIServerProfileNature(IServerProfileNature object) {
		return null;
	}

	public T caseIServerProfile(IServerProfile object) {
		return null;
	}

	public T caseEStringToEStringMapEntry(Map.Entry<String, String> object) {
		return null;
	}

	public T caseIAdaptable(IAdaptable object) {
		return null;
	}

	@Override
	public T defaultCase(EObject object) {
		return null;
	}
}
