/*
 * Copies a PL/SQL function held by a project node into the development project as a saved routine.
 * The delete and save steps share one flag: deletePLSQLObj removes the file found for the function
 * and records whether that failed, and savePLSQLObj, called after it, skips the save when it did.
 * Every step rebuilds the function from the node with createPLSQLFunction, so find, delete and
 * save all work on a fresh copy of the same routine.
 */
package com.ibm.datatools.project.dev.plsql.oracle.internal.explorer.providers.dnd;

import com.ibm.datatools.project.dev.node.IDatabaseDevelopmentProject;
import com.ibm.datatools.project.dev.plsql.explorer.providers.dnd.PLSQLDropHandler;
import com.ibm.datatools.project.dev.plsql.explorer.providers.dnd.PLSQLDropHelper;
import com.ibm.datatools.project.dev.plsql.oracle.folders.PLSQLFunctionsFolder;
import com.ibm.datatools.project.dev.plsql.oracle.nodes.PLSQLFunctionNode;
import com.ibm.datatools.project.dev.plsql.util.PLSQLProjectHelper;
import com.ibm.datatools.project.dev.routines.folders.UDFFolder;
import com.ibm.datatools.project.dev.routines.util.RoutinePersistence;
import com.ibm.datatools.project.dev.routines.util.RoutineProjectHelper;
import com.ibm.datatools.project.dev.routines.util.RoutineResourceLoader;
import com.ibm.db.models.db2.DB2Function;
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
 * This class is used to drop a PL/SQL function node into a development project.
 */
@SuppressWarnings("restriction")
public class PLSQLFunctionNodeDropHandler extends PLSQLDropHandler<PLSQLFunctionNode> {

	/**
	 * Set when the file delete throws and cleared by savePLSQLObj, so it ties one delete to the
	 * next save on this handler instance.
	 */
	private boolean deleteFailed;

	protected int confirmOverwrite(PLSQLFunctionNode o) {
		return PLSQLDropHelper.confirmOverwrite(ddProj.getProject(), o.getDisplayName(),
				RoutineResourceLoader.DATATOOLS_PROJECT_DEV_CONFIRM_OVERWRITE_UDF_MSG);
	}

	protected void deletePLSQLObj(PLSQLFunctionNode o, IProgressMonitor monitor) {
		// Slot 0 of findRoutine's result is treated as the project file; when it is null there is
		// nothing to delete.
		Object[] objs = RoutineProjectHelper.findRoutine(ddProj.getProject(), createPLSQLFunction(o));
		// Reset before each delete so a failure from an earlier drop cannot block this save.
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

	protected boolean findPLSQLObj(PLSQLFunctionNode obj) {
		// Only slot 1 of findRoutine's result decides whether the routine already exists in the
		// project.
		Object[] objs = RoutineProjectHelper.findRoutine(ddProj.getProject(), createPLSQLFunction(obj));
		if (objs[1] != null) {
			return true;
		}
		return false;
	}

	protected String getObjectName(PLSQLFunctionNode obj) {
		return obj.getDisplayName();
	}

	@Override
	protected PLSQLFunctionNode getInstanceOfSourceType(Object o) {
		if (o instanceof PLSQLFunctionNode)
			return (PLSQLFunctionNode) o;
		return null;
	}

	protected void savePLSQLObj(PLSQLFunctionNode o) {
		// Clearing the flag before returning means that a failed delete skips exactly one save.
		if (deleteFailed) {
			deleteFailed = false;
			return;
		}
		DB2Function newFunction = createPLSQLFunction(o);
		RoutinePersistence.save(newFunction, ddProj.getProject());
	}

	/**
	 * When the node's function has a schema, the schema is copied separately and set on the copy,
	 * so the project routine gets its own schema object instead of sharing the node's.
	 */
	private DB2Function createPLSQLFunction(PLSQLFunctionNode o) {
		DB2Function targetFunc = (DB2Function) EcoreUtil.copy(o.getPLSQLFunction());
		if(o.getPLSQLFunction().getSchema() != null){
			targetFunc.setSchema((Schema) EcoreUtil.copy(o.getPLSQLFunction().getSchema()));
		}
		adjustImplicitFlag(targetFunc);
		PLSQLDropHelper.setBuiltFlag(targetFunc, (PLSQLFunctionNode) o, ddProj);
		return targetFunc;
	}

	protected void adjustImplicitFlag(Routine routine) {
		if (routine instanceof DB2Routine) {
			// determine the implicit/explicit value
			boolean explicit = hasSchema(routine.getSource());
			((DB2Routine) routine).setImplicitSchema(!explicit);
		}
	}

	/**
	 * A function folder or UDF folder always accepts the drop; any other project target accepts it
	 * only if accessible, and everything else cancels.
	 */
	public IStatus validateDrop(Object target, int operation, TransferData transferType) {
		boolean b = (target instanceof PLSQLFunctionsFolder || target instanceof UDFFolder);

		if (!b && target instanceof IDatabaseDevelopmentProject) {
			IProject p = ((IDatabaseDevelopmentProject) target).getProject();
			b = p.isAccessible();
		}
		return b ? Status.OK_STATUS : Status.CANCEL_STATUS;
	}

	protected IConnectionProfile getObjectConnectionProfile(PLSQLFunctionNode obj) {
		return PLSQLProjectHelper.getConnectionProfile((PLSQLFunctionNode)obj);
	}
}
