/*
 * Converts a DB2 PL/SQL package dropped into a database development project into a new Oracle
 * package model and saves it there. findPLSQLObj and deletePLSQLObj look up an existing project
 * package by name, and by schema when the package source names one, and remove its file.
 * savePLSQLObj builds the new OraclePackage field by field, copies the source and schema, sets the
 * implicit-schema and built flags, and persists it. All lookups and saves go through the inherited
 * ddProj project.
 */
package com.ibm.datatools.project.dev.plsql.internal.explorer.providers.dnd;

import com.ibm.datatools.project.dev.node.IDatabaseDevelopmentProject;
import com.ibm.datatools.project.dev.plsql.PLSQLMessages;
import com.ibm.datatools.project.dev.plsql.explorer.providers.dnd.PLSQLDropHandler;
import com.ibm.datatools.project.dev.plsql.explorer.providers.dnd.PLSQLDropHelper;
import com.ibm.datatools.project.dev.plsql.folders.PLSQLPackagesFolder;
import com.ibm.datatools.project.dev.plsql.util.PLSQLProjectHelper;
import com.ibm.datatools.project.dev.routines.util.DatabaseResolver;
import com.ibm.datatools.project.dev.routines.util.RoutinePersistenceHelper;
import com.ibm.db.models.db2.luw.PLSQLPackage;
import com.ibm.db.models.oracle.OracleModelFactory;
import com.ibm.db.models.oracle.OraclePackage;
import com.ibm.db.models.oracle.OraclePackageBody;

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
import org.eclipse.datatools.modelbase.sql.routines.Source;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.dnd.TransferData;

@SuppressWarnings({"restriction", "deprecation"})
public class DB2PLSQLPackageDropHandler extends PLSQLDropHandler<PLSQLPackage> {
	protected int confirmOverwrite(PLSQLPackage o) {
		// The package name alone, without schema, is shown in the overwrite prompt.
		return PLSQLDropHelper.confirmOverwrite(ddProj.getProject(), o.getName(), 
				PLSQLMessages.PLSQL_PACKAGE_ALREADY_EXISTS_IN_PROJECT);
	}
	
	
	/**
	 * This method is responsible for finding the PL/SQL Package and deleting it
	 * before re-adding it.
	 */
	protected void deletePLSQLObj(PLSQLPackage o, IProgressMonitor monitor) {
		OraclePackage op = findOraclePackage(o);
		
		// op is dereferenced without a null check, so this needs a package that findPLSQLObj has
		// already found. The platform string is a workspace-relative path, which is why it is
		// resolved against the workspace root.
		IPath path = new Path(op.eResource().getURI().toPlatformString(true));
		// delete(true, ...) forces removal even when the file is out of sync with the local file
		// system.
		IResource delRes = ResourcesPlugin.getWorkspace().getRoot().getFile(path);
		try {
			// A CoreException is rethrown, so a failed delete stops the overwrite.
			delRes.delete(true, monitor);
		} catch (CoreException e) {
			throw new RuntimeException(e);
		}
		
	}
		
	protected boolean findPLSQLObj(PLSQLPackage obj) {
		if (findOraclePackage(obj) != null){
			return true;
		}
		return false;
	}

	
	
	private OraclePackage findOraclePackage(PLSQLPackage db2p) {
		String schema = null;
		// The schema counts only when hasSchema reports one in the source text and an owning
		// schema is set. Otherwise the lookup uses the name with a null schema.
		if (hasSchema(db2p.getSource()) && db2p.getOwningSchema() != null){
			schema = db2p.getOwningSchema().getName();
		}
		return PLSQLProjectHelper.findPLSQLPackage(ddProj, schema, db2p.getName());
	}

	/**
	 * @see com.ibm.datatools.project.dev.plsql.explorer.providers.dnd.PLSQLDropHandler
	 */
	@Override
	protected PLSQLPackage getInstanceOfSourceType(Object o){
		if (o instanceof PLSQLPackage){
			return (PLSQLPackage)o;
		}else{
			return null;
		}
	}

	@Override
	protected String getObjectName(PLSQLPackage obj) {
		return obj.getName();
	}

	@Override
	protected void savePLSQLObj(PLSQLPackage o) {
		// The saved object is a new OraclePackage, not the dragged DB2 model object.
		OraclePackage newPackage = createPackage(o);
		RoutinePersistenceHelper.saveRoutineToProj(newPackage, ddProj.getProject());			
	}

	private OraclePackage createPackage(PLSQLPackage db2p) {
		OraclePackage op = OracleModelFactory.eINSTANCE.createOraclePackage();
		op.setName(db2p.getName());
		op.setAuthorizationID(db2p.getAuthorizationID());
		op.setCreationTS(db2p.getCreationTS());
		op.setDescription(db2p.getDescription());
		// The language is fixed to "PL/SQL" whatever the DB2 package carried.
		op.setLanguage("PL/SQL");
		OraclePackageBody opbody = OracleModelFactory.eINSTANCE.createOraclePackageBody();
		// getPackageBody() is dereferenced directly, so a DB2 package without a body fails here.
		opbody.setBody(db2p.getPackageBody().getBody());
		opbody.setDescription(db2p.getPackageBody().getDescription());
		opbody.setLabel(db2p.getPackageBody().getLabel());
		opbody.setName(db2p.getPackageBody().getName());
		op.setPackageBody(opbody);
		// EcoreUtil.copy makes deep copies, so the new package does not share the source or schema
		// objects with the dragged package.
		op.setSource((Source)EcoreUtil.copy(db2p.getSource()));
		if (db2p.getOwningSchema() != null){
			op.setSchema((Schema)EcoreUtil.copy(db2p.getOwningSchema()));
		}
		//if the schema is null, set it to the owning schema
		if (db2p.getSchema() == null){
			// This sets the schema on the dragged DB2 package itself, not on op.
			db2p.setSchema(db2p.getOwningSchema());
		}
			
		//These packages are implicit when there is no schema in the 
		//source of the package
		adjustImplicitFlag(op);
		PLSQLDropHelper.setBuiltFlag(op, db2p, ddProj);
		return op;
	}
	
	@Override
	protected void adjustImplicitFlag(Routine routine) {
		if (routine instanceof OraclePackage) {
			// For example, a source that hasSchema reports as unqualified gives explicit false, so
			// implicitSchema becomes true.
			boolean explicit = hasSchema(routine.getSource());
			((OraclePackage) routine).setImplicitSchema(explicit==false);
		}
	}
	
	public IStatus validateDrop(Object target, int operation, TransferData transferType) 
	{	
		// The operation and transfer type are not checked. Only the target decides.
		boolean b = ((target instanceof PLSQLPackagesFolder));
		if (!b && (target instanceof IDatabaseDevelopmentProject)){
			IProject p = ((IDatabaseDevelopmentProject)target).getProject();
			// A closed or missing project is not accessible, so a drop onto it returns
			// CANCEL_STATUS.
			b = p.isAccessible();
		}
			
		return b ? Status.OK_STATUS : Status.CANCEL_STATUS;
	}

	/**
	 * 
	 * @see com.ibm.datatools.project.dev.plsql.explorer.providers.dnd.PLSQLDropHandler#getObjectConnectionProfile(java.lang.Object)
	 */
	@Override
	protected IConnectionProfile getObjectConnectionProfile(PLSQLPackage obj) 
	{
		// The package is wrapped in a one-element selection so the resolver can find its
		// connection profile.
		return DatabaseResolver.determineConnectionProfile(new StructuredSelection(obj));
	}
}
