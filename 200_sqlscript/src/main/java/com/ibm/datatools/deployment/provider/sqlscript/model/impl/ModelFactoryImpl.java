/*
 * Creates the SQL script model's objects. init prefers the factory already registered for the
 * package's namespace URI, and create maps an EClass to its implementation by classifier ID.
 */
package com.ibm.datatools.deployment.provider.sqlscript.model.impl;

import com.ibm.datatools.deployment.provider.sqlscript.model.ISQLScriptArtifact;
import com.ibm.datatools.deployment.provider.sqlscript.model.ModelFactory;
import com.ibm.datatools.deployment.provider.sqlscript.model.ModelPackage;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.plugin.EcorePlugin;

/**
 * The factory of the SQL script provider's model.
 */
public class ModelFactoryImpl extends EFactoryImpl implements ModelFactory {
	public static ModelFactory init() {
		try {
			ModelFactory theModelFactory = (ModelFactory) EPackage.Registry.INSTANCE.getEFactory(ModelPackage.eNS_URI);
			if (theModelFactory != null) {
				return theModelFactory;
			}
		} catch (Exception exception) {
			// A failed registry lookup is only logged and falls through to a new factory, so init
			// never returns null.
			EcorePlugin.INSTANCE.log(exception);
		}
		return new ModelFactoryImpl();
	}

	public EObject create(EClass eClass) {
		switch (eClass.getClassifierID()) {
			case ModelPackage.ISQL_SCRIPT_ARTIFACT:
				return createISQLScriptArtifact();
			default:
				// Any classifier other than the script artifact is rejected.
				throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier"); //$NON-NLS-1$ //$NON-NLS-2$
		}
	}

	public ISQLScriptArtifact createISQLScriptArtifact() {
		return new ISQLScriptArtifactImpl();
	}

	public ModelPackage getModelPackage() {
		return (ModelPackage) getEPackage();
	}
}
