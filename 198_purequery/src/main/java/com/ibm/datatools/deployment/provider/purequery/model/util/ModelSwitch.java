/*
 * Dispatches an EMF object to a typed case method. doSwitch takes the object's class. If that
 * class belongs to this model's package, it dispatches by classifier id. Otherwise it climbs to
 * the first supertype, over and over, and uses defaultCase once there are none left. For the
 * static bind artifact the cases are tried from most specific to most general, and the first
 * non-null result wins. Every case here returns null, so a subclass overrides the cases it
 * handles.
 */
package com.ibm.datatools.deployment.provider.purequery.model.util;

import com.ibm.datatools.deployment.manager.core.model.IDeployArtifact;
import com.ibm.datatools.deployment.provider.purequery.model.IPureQueryStaticBindArtifact;
import com.ibm.datatools.deployment.provider.purequery.model.ModelPackage;

import java.util.List;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;

/**
 * The switch of the static bind provider's model: a case for each class and its supertypes.
 */
public class ModelSwitch<T> {
	protected static ModelPackage modelPackage;

	public ModelSwitch() {
		// The package instance is fetched once and shared through the static field by every
		// switch.
		if (modelPackage == null) {
			modelPackage = ModelPackage.eINSTANCE;
		}
	}

	public T doSwitch(EObject theEObject) {
		return doSwitch(theEObject.eClass(), theEObject);
	}

	protected T doSwitch(EClass theEClass, EObject theEObject) {
		// Membership is tested by identity with this model's package.
		if (theEClass.eContainer() == modelPackage) {
			return doSwitch(theEClass.getClassifierID(), theEObject);
		}
		List<EClass> eSuperTypes = theEClass.getESuperTypes();
		// Only the first supertype is followed, so a class reachable through a later supertype
		// alone ends in defaultCase.
		return eSuperTypes.isEmpty() ? defaultCase(theEObject) : doSwitch(eSuperTypes.get(0), theEObject);
	}

	protected T doSwitch(int classifierID, EObject theEObject) {
		switch (classifierID) {
			case ModelPackage.IPURE_QUERY_STATIC_BIND_ARTIFACT: {
				IPureQueryStaticBindArtifact artifact = (IPureQueryStaticBindArtifact) theEObject;
				T result = caseIPureQueryStaticBindArtifact(artifact);
				// Each null result falls through to the next more general case, ending in
				// defaultCase.
				if (result == null) result = caseIDeployArtifact(artifact);
				if (result == null) result = caseIDeployArtifactComparable(artifact);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			default:
				return defaultCase(theEObject);
		}
	}

	public T caseIPureQueryStaticBindArtifact(IPureQueryStaticBindArtifact object) {
		return null;
	}

	public T caseIDeployArtifact(IDeployArtifact object) {
		return null;
	}

	public T caseIDeployArtifactComparable(Comparable<IDeployArtifact> object) {
		return null;
	}

	public T defaultCase(EObject object) {
		return null;
	}
}
