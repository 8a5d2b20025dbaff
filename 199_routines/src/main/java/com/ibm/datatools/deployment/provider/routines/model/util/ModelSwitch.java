/*
 * Dispatches on the model class of an EObject, calling type-specific case methods from most
 * specific to most general until one returns a non-null value. doSwitch(EObject) starts from the
 * object's class and climbs first supertypes until it reaches a class owned by this package. It
 * then switches on that class's classifier ID. Every case method returns null here, so subclasses
 * override the ones they need, and defaultCase is the last resort.
 */
package com.ibm.datatools.deployment.provider.routines.model.util;

import com.ibm.datatools.deployment.manager.core.model.IDeployArtifact;
import com.ibm.datatools.deployment.provider.routines.model.IPLSQLPackageArtifact;
import com.ibm.datatools.deployment.provider.routines.model.IRoutineArtifact;
import com.ibm.datatools.deployment.provider.routines.model.IStoredProcedureArtifact;
import com.ibm.datatools.deployment.provider.routines.model.IUDFArtifact;
import com.ibm.datatools.deployment.provider.routines.model.ModelPackage;

import java.util.List;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;

public class ModelSwitch<T> {
	/**
	 * Static, shared by all switches, and set from the package singleton on first construction.
	 */
	protected static ModelPackage modelPackage;

	public ModelSwitch() {
		if (modelPackage == null) {
			modelPackage = ModelPackage.eINSTANCE;
		}
	}

	public T doSwitch(EObject theEObject) {
		return doSwitch(theEObject.eClass(), theEObject);
	}

	protected T doSwitch(EClass theEClass, EObject theEObject) {
		// Classes from other packages are mapped by following only the first supertype at each
		// step. For example, a foreign class whose first supertype is IUDFArtifact lands on
		// classifier ID 2, while a class with no supertypes goes straight to defaultCase.
		if (theEClass.eContainer() == modelPackage) {
			return doSwitch(theEClass.getClassifierID(), theEObject);
		}
		else {
			List<EClass> eSuperTypes = theEClass.getESuperTypes();
			return
				eSuperTypes.isEmpty() ?
					defaultCase(theEObject) :
					doSwitch(eSuperTypes.get(0), theEObject);
		}
	}

	/**
	 * Case numbers are the classifier IDs given in ModelPackageImpl.createPackageContents.
	 */
	protected T doSwitch(int classifierID, EObject theEObject) {
		switch (classifierID) {
			// IRoutineArtifact
			case 0: {
				IRoutineArtifact iRoutineArtifact = (IRoutineArtifact)theEObject;
				T result = caseIRoutineArtifact(iRoutineArtifact);
				if (result == null) result = caseIDeployArtifact(iRoutineArtifact);
				if (result == null) result = caseIDeployArtifactComparable(iRoutineArtifact);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			// IStoredProcedureArtifact
			case 1: {
				IStoredProcedureArtifact iStoredProcedureArtifact = (IStoredProcedureArtifact)theEObject;
				// For a stored procedure artifact, the order is its own case, then
				// caseIRoutineArtifact, caseIDeployArtifact, caseIDeployArtifactComparable and
				// defaultCase. The first non-null result wins, and the later cases are not called.
				T result = caseIStoredProcedureArtifact(iStoredProcedureArtifact);
				if (result == null) result = caseIRoutineArtifact(iStoredProcedureArtifact);
				if (result == null) result = caseIDeployArtifact(iStoredProcedureArtifact);
				if (result == null) result = caseIDeployArtifactComparable(iStoredProcedureArtifact);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			// IUDFArtifact
			case 2: {
				IUDFArtifact iudfArtifact = (IUDFArtifact)theEObject;
				T result = caseIUDFArtifact(iudfArtifact);
				if (result == null) result = caseIRoutineArtifact(iudfArtifact);
				if (result == null) result = caseIDeployArtifact(iudfArtifact);
				if (result == null) result = caseIDeployArtifactComparable(iudfArtifact);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			// IPLSQLPackageArtifact
			case 3: {
				IPLSQLPackageArtifact iplsqlPackageArtifact = (IPLSQLPackageArtifact)theEObject;
				T result = caseIPLSQLPackageArtifact(iplsqlPackageArtifact);
				if (result == null) result = caseIRoutineArtifact(iplsqlPackageArtifact);
				if (result == null) result = caseIDeployArtifact(iplsqlPackageArtifact);
				if (result == null) result = caseIDeployArtifactComparable(iplsqlPackageArtifact);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			// An ID outside 0 to 3 skips every typed case.
			default: return defaultCase(theEObject);
		}
	}

	/**
	 * Returning null means "not handled", which sends doSwitch on to the next, more general case.
	 */
	public T caseIRoutineArtifact(IRoutineArtifact object) {
		return null;
	}

	public T caseIStoredProcedureArtifact(IStoredProcedureArtifact object) {
		return null;
	}

	public T caseIUDFArtifact(IUDFArtifact object) {
		return null;
	}

	public T caseIPLSQLPackageArtifact(IPLSQLPackageArtifact object) {
		return null;
	}

	public T caseIDeployArtifactComparable(Comparable<IDeployArtifact> object) {
		return null;
	}

	public T caseIDeployArtifact(IDeployArtifact object) {
		return null;
	}

	public T defaultCase(EObject object) {
		return null;
	}

}
