/*
 * Builds EMF adapters for routine artifact model objects by running each target through a
 * ModelSwitch whose cases call one create method per type. Every create method here returns null,
 * and a null case result makes the switch try the next, more general type. As a result, this base
 * class produces no adapter for any object. A subclass overrides the create methods for the types
 * it wants to adapt.
 */
package com.ibm.datatools.deployment.provider.routines.model.util;

import com.ibm.datatools.deployment.manager.core.model.IDeployArtifact;
import com.ibm.datatools.deployment.provider.routines.model.IPLSQLPackageArtifact;
import com.ibm.datatools.deployment.provider.routines.model.IRoutineArtifact;
import com.ibm.datatools.deployment.provider.routines.model.IStoredProcedureArtifact;
import com.ibm.datatools.deployment.provider.routines.model.IUDFArtifact;
import com.ibm.datatools.deployment.provider.routines.model.ModelPackage;

import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.common.notify.impl.AdapterFactoryImpl;
import org.eclipse.emf.ecore.EObject;

public class ModelAdapterFactory extends AdapterFactoryImpl {
	/**
	 * Static and shared by all instances; the first constructor call sets it from the package
	 * singleton.
	 */
	protected static ModelPackage modelPackage;

	public ModelAdapterFactory(){
		if (modelPackage == null) {
			modelPackage = ModelPackage.eINSTANCE;
		}
	}

	/**
	 * True for the package object itself, or for an EObject whose class belongs directly to that
	 * package. Any other object, including null, gives false.
	 */
	public boolean isFactoryForType(Object object) {
		if (object == modelPackage) {
			return true;
		}

		if (object instanceof EObject) {
			if (((EObject)object).eClass().getEPackage() == modelPackage) {
				return true;
			}
			else {
				return false;
			}
		}
		return false;
	}

	/**
	 * Each case forwards to its create method, so overriding a create method is enough to supply
	 * an adapter for that type and its subtypes.
	 */
	protected ModelSwitch<Adapter> modelSwitch = new ModelSwitch<Adapter>() {
			public Adapter caseIRoutineArtifact(IRoutineArtifact object) {
				return createIRoutineArtifactAdapter();
			}

			public Adapter caseIStoredProcedureArtifact(IStoredProcedureArtifact object) {
				return createIStoredProcedureArtifactAdapter();
			}

			public Adapter caseIUDFArtifact(IUDFArtifact object) {
				return createIUDFArtifactAdapter();
			}

			public Adapter caseIPLSQLPackageArtifact(IPLSQLPackageArtifact object) {
				return createIPLSQLPackageArtifactAdapter();
			}

			public Adapter caseIDeployArtifactComparable(Comparable<IDeployArtifact> object) {
				return createIDeployArtifactComparableAdapter();
			}

			public Adapter caseIDeployArtifact(IDeployArtifact object) {
				return createIDeployArtifactAdapter();
			}

			public Adapter defaultCase(EObject object) {
				return createEObjectAdapter();
			}
		};

	/**
	 * The target must be an EObject, or the cast throws ClassCastException.
	 */
	public Adapter createAdapter(Notifier target) {
		return modelSwitch.doSwitch((EObject)target);
	}

	public Adapter createIRoutineArtifactAdapter() {
		return null;
	}

	public Adapter createIStoredProcedureArtifactAdapter() {
		return null;
	}

	public Adapter createIUDFArtifactAdapter() {
		return null;
	}

	public Adapter createIPLSQLPackageArtifactAdapter() {
		return null;
	}

	public Adapter createIDeployArtifactComparableAdapter() {
		return null;
	}

	public Adapter createIDeployArtifactAdapter() {
		return null;
	}

	public Adapter createEObjectAdapter() {
		return null;
	}

}
