/*
 * Creates instances of the model's concrete classes by classifier ID and supplies the factory for
 * the package's namespace URI. init prefers a factory already in the global EPackage registry and
 * otherwise builds a new one. create maps IDs 0 to 4, numbered as in
 * ModelPackageImpl.createPackageContents, to the typed create methods.
 */
package com.ibm.datatools.deployment.manager.core.model.impl;

import com.ibm.datatools.deployment.manager.core.model.IArtifactDeploymentResult;
import com.ibm.datatools.deployment.manager.core.model.IDeployArtifact;
import com.ibm.datatools.deployment.manager.core.model.IDeploymentGroup;
import com.ibm.datatools.deployment.manager.core.model.IDeploymentResult;
import com.ibm.datatools.deployment.manager.core.model.IProfileDeploymentResult;
import com.ibm.datatools.deployment.manager.core.model.ModelFactory;
import com.ibm.datatools.deployment.manager.core.model.ModelPackage;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.plugin.EcorePlugin;

public class ModelFactoryImpl extends EFactoryImpl implements ModelFactory {
	public static ModelFactory init() {
		// Any failure during lookup, including a cast of a registered factory of another type, is
		// logged and falls through to a new unregistered instance.
		try {
			ModelFactory theModelFactory = (ModelFactory) EPackage.Registry.INSTANCE.getEFactory("http:///com/ibm/datatools/deployment/manager/core/model.ecore");
			if (theModelFactory != null) {
				return theModelFactory;
			}
		}
		catch (Exception exception) {
			EcorePlugin.INSTANCE.log(exception);
		}
		return new ModelFactoryImpl();
	}

	public EObject create(EClass eClass) {
		// Classifier IDs 5 to 7 are the interface classifiers, which have no implementation class
		// and reach the default branch.
		switch (eClass.getClassifierID()) {
			case 0:
				return createIDeploymentGroup();
			case 1:
				return createIDeployArtifact();
			case 2:
				return createIDeploymentResult();
			case 3:
				return createIArtifactDeploymentResult();
			case 4:
				return createIProfileDeploymentResult();
			default:
				throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
		}
	}

	public IDeploymentGroup createIDeploymentGroup() {
		IDeploymentGroupImpl iDeploymentGroup = new IDeploymentGroupImpl();
		return iDeploymentGroup;
	}

	public IDeployArtifact createIDeployArtifact() {
		IDeployArtifactImpl iDeployArtifact = new IDeployArtifactImpl();
		return iDeployArtifact;
	}

	public IDeploymentResult createIDeploymentResult() {
		IDeploymentResultImpl iDeploymentResult = new IDeploymentResultImpl();
		return iDeploymentResult;
	}

	public IArtifactDeploymentResult createIArtifactDeploymentResult() {
		IArtifactDeploymentResultImpl iArtifactDeploymentResult = new IArtifactDeploymentResultImpl();
		return iArtifactDeploymentResult;
	}

	/**
	 * Each create method returns a new object holding its field defaults;
	 * IProfileDeploymentResultImpl's constructor is protected, so code outside its package and
	 * subclasses goes through this factory.
	 */
	public IProfileDeploymentResult createIProfileDeploymentResult() {
		IProfileDeploymentResultImpl iProfileDeploymentResult = new IProfileDeploymentResultImpl();
		return iProfileDeploymentResult;
	}

	public ModelPackage getModelPackage() {
		return (ModelPackage) getEPackage();
	}

	@Deprecated
	public static ModelPackage getPackage() {
		return ModelPackage.eINSTANCE;
	}
}
