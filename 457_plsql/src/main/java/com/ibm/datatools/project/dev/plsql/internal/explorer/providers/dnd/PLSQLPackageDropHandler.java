/*
 * Copies a PL/SQL package shown as a project explorer node into a database development project.
 * findPLSQLObj and deletePLSQLObj find an existing package by name, and by schema when the source
 * names one, and delete its file. savePLSQLObj deep-copies the node's OraclePackage, sets the
 * implicit-schema and built flags, and persists it through the inherited ddProj project.
 */
package com.ibm.datatools.project.dev.plsql.internal.explorer.providers.dnd;

import com.ibm.datatools.project.dev.node.IDatabaseDevelopmentProject;
import com.ibm.datatools.project.dev.plsql.PLSQLMessages;
import com.ibm.datatools.project.dev.plsql.explorer.providers.dnd.PLSQLDropHandler;
import com.ibm.datatools.project.dev.plsql.explorer.providers.dnd.PLSQLDropHelper;
import com.ibm.datatools.project.dev.plsql.folders.PLSQLPackagesFolder;
import com.ibm.datatools.project.dev.plsql.nodes.PLSQLPackageNode;
import com.ibm.datatools.project.dev.plsql.util.PLSQLProjectHelper;
import com.ibm.datatools.project.dev.routines.util.RoutinePersistenceHelper;
import com.ibm.db.models.oracle.OraclePackage;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.Status;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.modelbase.sql.routines.Routine;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.swt.dnd.TransferData;

@SuppressWarnings({"deprecation", "restriction"})
public class PLSQLPackageDropHandler extends PLSQLDropHandler<PLSQLPackageNode> {
	protected int confirmOverwrite(PLSQLPackageNode o) {
		// The display name can be schema-qualified, for example SCHEMA.PKG, when the node's
		// package has an explicit schema.
		return PLSQLDropHelper.confirmOverwrite(ddProj.getProject(), o.getDisplayName(), 
				PLSQLMessages.PLSQL_PACKAGE_ALREADY_EXISTS_IN_PROJECT);
	}
	
	
	/**
	 * This method is responsible for finding the PL/SQL Package and deleting it
	 * before re-adding it.
	 * @param o
	 */
	protected void deletePLSQLObj(PLSQLPackageNode o, IProgressMonitor monitor) {

		// getPackage() may load the model from the node's file on first use. op is used without a
		// null check, so a matching package must already exist.
		OraclePackage op = findPackage(o.getPackage());
		
		IPath path = new Path(op.eResource().getURI().toPlatformString(true));
		// The delete is forced, so a file out of sync with the local file system is still removed.
		IResource delRes = ResourcesPlugin.getWorkspace().getRoot().getFile(path);
		try {
			// A CoreException is rethrown, so a failed delete stops the overwrite.
			delRes.delete(true, monitor);
		} catch (CoreException e) {
			throw new RuntimeException(e);
		}
		
	}
		
	/**
	 * Searches for the passed in PL/SQL Package.
	 * @param op - OraclePackage to find.
	 * @return the OraclePackage with the same name and schema, if any.
	 */
	private OraclePackage findPackage(OraclePackage op) {
		String schema = null;
		// With no schema in the source text, the lookup passes a null schema and matches by name
		// only.
		if (hasSchema(op.getSource()) && op.getSchema() != null){
			schema = op.getSchema().getName();
		}
		return PLSQLProjectHelper.findPLSQLPackage(ddProj, schema, op.getName());	
	}

	
	/**
	 * Searches for a PL/SQL Package with the same name and schema, if any.
	 * @param op the node of the package to find
	 * @return true if such a package exists in the project
	 */
	protected boolean findPLSQLObj(PLSQLPackageNode op) {
		if (findPackage(op.getPackage()) != null){
			return true;
		}
		return false;
	}

	@Override
	protected String getObjectName(PLSQLPackageNode obj) {
		// This name comes from the node's display formatting, while lookups use the package
		// model's own name.
		return obj.getDisplayName();
	}	
	
	/**
	 * @see com.ibm.datatools.project.dev.plsql.explorer.providers.dnd.PLSQLDropHandler
	 */
	@Override
	protected PLSQLPackageNode getInstanceOfSourceType(Object o){
		if (o instanceof PLSQLPackageNode){
			return (PLSQLPackageNode)o;
		}else{
			return null;
		}
	}

	@Override
	protected void savePLSQLObj(PLSQLPackageNode o) {
		OraclePackage newPackage = createPackage(o);
		RoutinePersistenceHelper.saveRoutineToProj(newPackage, ddProj.getProject());
	}

	
	private OraclePackage createPackage(PLSQLPackageNode p){
		// EcoreUtil.copy makes a deep copy, so the node's own model object is left unchanged by
		// the later flag changes.
		OraclePackage op = (OraclePackage)EcoreUtil.copy(p.getPackage());
		if (p.getPackage().getSchema() != null ){
			// The schema is copied separately and set on the new package only when the original
			// has one.
			op.setSchema((Schema)EcoreUtil.copy(p.getPackage().getSchema()));
		}
		// This runs on the copy, so its implicit flag follows the copied source text.
		adjustImplicitFlag(op);
		PLSQLDropHelper.setBuiltFlag(op, p, ddProj);
		return op;
	}
	
	@Override
	protected void adjustImplicitFlag(Routine routine) {
		if (routine instanceof OraclePackage) {
			// For example, a source that hasSchema reports as schema-qualified gives explicit
			// true, so implicitSchema is set to false.
			boolean explicit = hasSchema(routine.getSource());
			((OraclePackage) routine).setImplicitSchema(explicit==false);
		}
	}
	
	public IStatus validateDrop(Object target, int operation, TransferData transferType) 
	{	
		// Only the packages folder or an accessible project accepts the drop. Any other target
		// gets CANCEL_STATUS.
		boolean b = ((target instanceof PLSQLPackagesFolder));
		if (!b && (target instanceof IDatabaseDevelopmentProject)){
			IProject p = ((IDatabaseDevelopmentProject)target).getProject();
			b = p.isAccessible();
		}
			
		return b ? Status.OK_STATUS : Status.CANCEL_STATUS;
	}

	@Override
	protected IConnectionProfile getObjectConnectionProfile(PLSQLPackageNode obj) 
	{
		// The profile is resolved from the node itself.
		return PLSQLProjectHelper.getConnectionProfile(obj);
	}

}
