/*
 * Copies a PL/SQL procedure held by a project node into the development project as a saved
 * routine. deletePLSQLObj removes the file that findRoutine locates and sets deleteFailed if
 * removal throws, and savePLSQLObj, which follows it, returns without saving in that case.
 * createDB2Procedure is called anew by find, delete and save, so each step works on its own copy
 * of the node's procedure with the same schema, implicit flag and built flag.
 */
package com.ibm.datatools.project.dev.plsql.oracle.internal.explorer.providers.dnd;

import com.ibm.datatools.project.dev.node.IDatabaseDevelopmentProject;
import com.ibm.datatools.project.dev.plsql.explorer.providers.dnd.PLSQLDropHandler;
import com.ibm.datatools.project.dev.plsql.explorer.providers.dnd.PLSQLDropHelper;
import com.ibm.datatools.project.dev.plsql.oracle.folders.PLSQLProceduresFolder;
import com.ibm.datatools.project.dev.plsql.oracle.nodes.PLSQLProcedureNode;
import com.ibm.datatools.project.dev.plsql.util.PLSQLProjectHelper;
import com.ibm.datatools.project.dev.routines.folders.SPFolder;
import com.ibm.datatools.project.dev.routines.util.RoutinePersistence;
import com.ibm.datatools.project.dev.routines.util.RoutineProjectHelper;
import com.ibm.datatools.project.dev.routines.util.RoutineResourceLoader;
import com.ibm.db.models.db2.DB2Procedure;
import com.ibm.db.models.db2.DB2Routine;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.modelbase.sql.routines.Routine;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.swt.dnd.TransferData;

/**
 * This class is used to drop a PL/SQL procedure node into a development project.
 */
@SuppressWarnings("restriction")
public class PLSQLProcedureNodeDropHandler extends PLSQLDropHandler<PLSQLProcedureNode> {

	/**
	 * Links deletePLSQLObj to the savePLSQLObj that follows it: true only after a delete threw,
	 * and cleared once a save is skipped.
	 */
	private boolean deleteFailed;

	protected int confirmOverwrite(PLSQLProcedureNode o) {
		return PLSQLDropHelper.confirmOverwrite(ddProj.getProject(), o.getDisplayName(),
				RoutineResourceLoader.DATATOOLS_PROJECT_DEV_CONFIRM_OVERWRITE_SP_MSG);
	}

	protected void deletePLSQLObj(PLSQLProcedureNode o, IProgressMonitor monitor) {
		// The lookup uses a freshly built copy of the procedure; a null in slot 0 means there is
		// no project file to remove.
		Object[] objs = RoutineProjectHelper.findRoutine(ddProj.getProject(), createDB2Procedure(o));
		// Cleared before each delete so a stale failure from a previous drop does not suppress
		// this save.
		deleteFailed = false;
		if (objs[0] != null) {
			try {
				IFile file = (IFile) objs[0];
				// A failed delete is recorded so the following save does not run against the old
				// file.
				file.delete(true, monitor);
			} catch (CoreException e) {
				deleteFailed = true;
			}
		}
	}

	protected boolean findPLSQLObj(PLSQLProcedureNode obj) {
		// Existence depends only on slot 1 of the lookup result, not on the file in slot 0.
		Object[] objs = RoutineProjectHelper.findRoutine(ddProj.getProject(), createDB2Procedure(obj));
		if (objs[1] != null) {
			return true;
		}
		return false;
	}

	protected String getObjectName(PLSQLProcedureNode obj) {
		return obj.getDisplayName();
	}

	@Override
	protected PLSQLProcedureNode getInstanceOfSourceType(Object o) {
		if (o instanceof PLSQLProcedureNode)
			return (PLSQLProcedureNode) o;
		return null;
	}

	protected void savePLSQLObj(PLSQLProcedureNode o) {
		// Resetting here makes one failed delete cancel a single save and no more.
		if (deleteFailed) {
			deleteFailed = false;
			return;
		}
		DB2Procedure db2Proc = createDB2Procedure(o);
		RoutinePersistence.save(db2Proc, ddProj.getProject());
	}

	private DB2Procedure createDB2Procedure(PLSQLProcedureNode o) {
		// The schema is copied on its own when present, giving the project procedure a separate
		// schema object rather than the node's.
		DB2Procedure db2Proc = (DB2Procedure) EcoreUtil.copy(o.getPLSQLProcedure());
		if(o.getPLSQLProcedure().getSchema() != null){
			db2Proc.setSchema((Schema) EcoreUtil.copy(o.getPLSQLProcedure().getSchema()));
		}
		adjustImplicitFlag(db2Proc);
		PLSQLDropHelper.setBuiltFlag(db2Proc, (PLSQLProcedureNode) o, ddProj);
		return db2Proc;
	}

	protected void adjustImplicitFlag(Routine routine) {
		// Non-DB2 routines keep their flag; for DB2 routines implicitSchema becomes true exactly
		// when hasSchema finds no schema in the source.
		if (routine instanceof DB2Routine) {
			// determine the implicit/explicit value
			boolean explicit = hasSchema(routine.getSource());
			((DB2Routine) routine).setImplicitSchema(!explicit);
		}
	}

	/**
	 * Procedure folders and SP folders always accept; a project accepts only when its workspace
	 * project is accessible, and other targets cancel.
	 */
	public IStatus validateDrop(Object target, int operation, TransferData transferType) {
		boolean b = (target instanceof PLSQLProceduresFolder || target instanceof SPFolder);

		if (!b && target instanceof IDatabaseDevelopmentProject) {
			IProject p = ((IDatabaseDevelopmentProject) target).getProject();
			b = p.isAccessible();
		}
		return b ? Status.OK_STATUS : Status.CANCEL_STATUS;
	}

	protected IConnectionProfile getObjectConnectionProfile(PLSQLProcedureNode obj) {
		return PLSQLProjectHelper.getConnectionProfile((PLSQLProcedureNode)obj);
	}
}
