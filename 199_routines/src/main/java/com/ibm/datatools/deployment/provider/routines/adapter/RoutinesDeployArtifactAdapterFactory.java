/*
 * Lets Eclipse adapt routine tree nodes (stored procedure, UDF and PL/SQL package nodes) into
 * deployment artifacts. getAdapterList advertises IDeployArtifact as the only target type.
 * getAdapter builds a new artifact on each call from the node's model object and its workspace
 * resource. Any other requested type or node kind yields null, which the adapter framework reads
 * as no adapter available.
 */
package com.ibm.datatools.deployment.provider.routines.adapter;

import com.ibm.datatools.deployment.manager.core.model.IDeployArtifact;
import com.ibm.datatools.deployment.provider.routines.model.IPLSQLPackageArtifact;
import com.ibm.datatools.deployment.provider.routines.model.IStoredProcedureArtifact;
import com.ibm.datatools.deployment.provider.routines.model.IUDFArtifact;
import com.ibm.datatools.deployment.provider.routines.model.ModelFactory;
import com.ibm.datatools.project.dev.plsql.nodes.PLSQLPackageNode;
import com.ibm.datatools.project.dev.routines.nodes.SPNode;
import com.ibm.datatools.project.dev.routines.nodes.UDFNode;
import com.ibm.datatools.project.dev.util.ProjectHelper;
import com.ibm.db.models.oracle.OraclePackage;

import org.eclipse.core.runtime.IAdapterFactory;
import org.eclipse.datatools.modelbase.sql.routines.Procedure;
import org.eclipse.datatools.modelbase.sql.routines.UserDefinedFunction;

/**
 * IDeployArtifact adapter factory for Stored Procedures, UDFs and PL/SQL packages
 *
 */
public class RoutinesDeployArtifactAdapterFactory implements IAdapterFactory {

	/**
	 * Holds the single adapter type this factory can produce.
	 */
	private static Class[] SUPPORTED_TYPES = new Class[] {
			IDeployArtifact.class
			};
	
	/**
	 * @param adaptableObject the object to be adapted from
	 * @param adapterType the Class that the adaptableObject is being adapted to
	 * 
	 * @see org.eclipse.core.runtime.IAdapterFactory#getAdapter(java.lang.Object, java.lang.Class)
	 */
	public Object getAdapter(Object adaptableObject, Class adapterType) {

		// Requests for any other adapter type fall through to the null return at the end.
		if (IDeployArtifact.class.equals(adapterType)) {
			if (adaptableObject instanceof SPNode) {
				SPNode spNode = (SPNode) adaptableObject;
				ProjectHelper.getProject(spNode);
				Procedure proc = spNode.getProcedure();
				IStoredProcedureArtifact artifact = ModelFactory.eINSTANCE
						.createIStoredProcedureArtifact();
				// Each branch fills the same four fields: the workspace full path of the node's
				// resource, the model object's name and language, and the name of the resource's
				// project.
				artifact.setFilePath(spNode.getResource().getFullPath().toString());
				artifact.setName(proc.getName());
				artifact.setLanguage(proc.getLanguage());
				artifact.setProjectName(spNode.getResource().getProject()
						.getName());

				return artifact;
			} else if (adaptableObject instanceof UDFNode) {
				UDFNode udfNode = (UDFNode)adaptableObject;
				ProjectHelper.getProject(udfNode);
				UserDefinedFunction func = udfNode.getUDF();
				IUDFArtifact artifact = ModelFactory.eINSTANCE.createIUDFArtifact();
				artifact.setFilePath(udfNode.getResource().getFullPath().toString());
				artifact.setName(func.getName());
				artifact.setLanguage(func.getLanguage());
				artifact.setProjectName(udfNode.getResource().getProject().getName());
				
				return artifact;
			} else if(adaptableObject instanceof PLSQLPackageNode){
				// PL/SQL packages go through the same steps, using the OraclePackage held by the
				// node instead of a procedure or function.
				PLSQLPackageNode pkgNode = (PLSQLPackageNode) adaptableObject;
				ProjectHelper.getProject(pkgNode);
				OraclePackage oraclePackage = pkgNode.getPackage();
				IPLSQLPackageArtifact artifact = ModelFactory.eINSTANCE.createIPLSQLPackageArtifact();
				artifact.setFilePath(pkgNode.getResource().getFullPath().toString());
				artifact.setName(oraclePackage.getName());
				artifact.setLanguage(oraclePackage.getLanguage());
				artifact.setProjectName(pkgNode.getResource().getProject().getName());
				
				return artifact;
			}
		}
		// Reached for unsupported adapter types and for objects that are none of the three node
		// kinds.
		return null;
		
	}

	/**
	 * @see org.eclipse.core.runtime.IAdapterFactory#getAdapterList()
	 */
	public Class[] getAdapterList() {
		// The same static array is returned on every call, so all callers share one instance.
		return SUPPORTED_TYPES;
	}

}
