package com.ibm.datatools.project.dev.plsql.explorer.providers.dnd;

import com.ibm.datatools.project.dev.node.IDatabaseDevelopmentProject;
import com.ibm.datatools.project.dev.plsql.PLSQLMessages;
import com.ibm.datatools.project.dev.plsql.folders.PLSQLPackagesFolder;
import com.ibm.datatools.project.dev.plsql.util.PLSQLProjectHelper;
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
import org.eclipse.datatools.modelbase.sql.routines.Routine;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.swt.dnd.TransferData;

/**
 *  An Object of this class is responsible for handling drop of an OraclePackage
 *  object into a database development project. It uses its parent class
 *  to carry out the generic processing to perform the drop.
 *  This class provides the methods to carry out the update to the Routine object
 *  for the Routine type and check for the existence of the OraclePackage object.
 * 
 */
public class OraclePackageDropHandler extends PLSQLRoutineDropHandler<OraclePackage> {

    @Override
    protected OraclePackage getInstanceOfSourceType(Object source) {
        if (source instanceof OraclePackage) {
            return (OraclePackage) source;
        }
        return null;
    }

    @Override
    protected Routine createPlsqlRoutine(OraclePackage p) {
        // The package is deep-copied so that the project model never shares EMF objects with the
        // source tree; the schema is copied separately because containment copying does not carry
        // it across.
        OraclePackage op = (OraclePackage) EcoreUtil.copy(p);
        if (p.getSchema() != null) {
            op.setSchema((Schema) EcoreUtil.copy(p.getSchema()));
        }
        op.setLanguage("PL/SQL");
        // This must run before setBuiltFlag, and the copied source body decides whether the schema
        // was named explicitly.
        adjustImplicitFlag(op);
        PLSQLDropHelper.setBuiltFlag(op, p, ddProj);
        return op;
    }

    @Override
    protected void adjustImplicitFlag(Routine routine) {
        if (routine instanceof OraclePackage) {
            boolean explicit = hasSchema(routine.getSource());
            ((OraclePackage) routine).setImplicitSchema(!explicit);
        }
    }

   /**
    * A drop is accepted on the packages folder, or on a project node whose project is open and
    * accessible; any other target is cancelled.
    */
   public IStatus validateDrop(Object target, int operation, TransferData transferType) {
        boolean b = target instanceof PLSQLPackagesFolder;
        if (!b
            && target instanceof IDatabaseDevelopmentProject) {
            IProject p = ((IDatabaseDevelopmentProject)target).getProject();
            b = p.isAccessible();
        }
        return  (b) ? Status.OK_STATUS : Status.CANCEL_STATUS;
    }

    @Override
    protected void deletePLSQLObj(OraclePackage o, IProgressMonitor monitor) {
        // This assumes the package exists in the project, which findPLSQLObj checked before; a
        // null result would throw here. A CoreException is rethrown, so a failed delete stops the
        // overwrite.
        OraclePackage op = findPackage(o);
        IPath path = new Path(op.eResource().getURI().toPlatformString(true));
        IResource delRes = ResourcesPlugin.getWorkspace().getRoot().getFile(path);
        try {
            delRes.delete(true, monitor);
        } catch (CoreException e) {
            throw new RuntimeException(e);
        }
    }

    private OraclePackage findPackage(OraclePackage op) {
        String schema = null;
        // The schema name is only used in the lookup when the body names it explicitly; otherwise
        // the search is by package name alone.
        if (hasSchema(op.getSource()) && op.getSchema() != null) {
            schema = op.getSchema().getName();
        }
        return PLSQLProjectHelper.findPLSQLPackage(ddProj, schema, op.getName());
    }

    @Override
    protected boolean findPLSQLObj(OraclePackage op) {
        if (findPackage(op) != null) {
            return true;
        }
        return false;
    }

    @Override
    protected int confirmOverwrite(OraclePackage o) {
        return super.confirmOverwrite(o, PLSQLMessages.PLSQL_PACKAGE_ALREADY_EXISTS_IN_PROJECT);
    }

}
