package com.ibm.datatools.deployment.provider.sqlscript.model.impl;

import com.ibm.datatools.deployment.manager.core.model.impl.IDeployArtifactImpl;
import com.ibm.datatools.deployment.provider.sqlscript.model.ISQLScriptArtifact;
import com.ibm.datatools.deployment.provider.sqlscript.model.ModelPackage;

import org.eclipse.emf.ecore.EClass;

/**
 * An SQL script of a deployment group (a deploy artifact of the SQL script provider).
 */
public class ISQLScriptArtifactImpl extends IDeployArtifactImpl implements ISQLScriptArtifact {
	protected ISQLScriptArtifactImpl() {
		super();
	}

	protected EClass eStaticClass() {
		return ModelPackage.Literals.ISQL_SCRIPT_ARTIFACT;
	}
}
