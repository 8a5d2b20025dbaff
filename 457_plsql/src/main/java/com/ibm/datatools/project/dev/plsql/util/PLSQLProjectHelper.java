/*
 * Looks up PL/SQL packages in a database development project. Some methods walk the project tree,
 * casting the children of PLSQLPackagesFolder to PLSQLPackageNode, and match packages and their
 * procedures by name. Others list project member files by extension and load packages from them
 * through PLSQLRoutinePersistence. findPackageInProject uses both approaches: it prefers the
 * folder's nodes and falls back to the files when the folder is missing or empty.
 * isUniqueInProject and the unique-name generator build on these lookups.
 */
package com.ibm.datatools.project.dev.plsql.util;

import com.ibm.datatools.plsql.core.model.PLSQLModelUtil;
import com.ibm.datatools.project.dev.node.IDatabaseDevelopmentProject;
import com.ibm.datatools.project.dev.node.IVirtual;
import com.ibm.datatools.project.dev.plsql.PLSQLPluginActivator;
import com.ibm.datatools.project.dev.plsql.folders.PLSQLPackagesFolder;
import com.ibm.datatools.project.dev.plsql.inodes.IPLSQLRoutineNode;
import com.ibm.datatools.project.dev.plsql.nodes.PLSQLPackageNode;
import com.ibm.datatools.project.dev.routines.inodes.IAllRoutineNode;
import com.ibm.datatools.project.dev.util.ProjectHelper;
import com.ibm.db.models.db2.DB2UserDefinedFunction;
import com.ibm.db.models.oracle.OraclePackage;
import com.ibm.db.models.oracle.OraclePackageFunction;
import com.ibm.db.models.oracle.OraclePackageProcedure;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.modelbase.sql.routines.Procedure;
import org.eclipse.datatools.modelbase.sql.routines.Routine;
import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaFactory;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.emf.common.util.EList;

public class PLSQLProjectHelper {
    
    /**
     * Not final, so reassigning it changes the value every later reader sees.
     */
    public static String defaultPackageName = "PACKAGE";
    
    public PLSQLProjectHelper() {
        super();
    }

    /**
     * Package nodes named pkgName (exact case) are checked from last to first; the first whose
     * schema fits is returned, else null. A
     * null schName matches only packages with an implicit schema.
     */
    public static OraclePackage findPLSQLPackage(IDatabaseDevelopmentProject myProject,
            String schName,
            String pkgName) {

        // Every child of the packages folder is cast to PLSQLPackageNode; any other child type
        // would throw ClassCastException here.
        List kids =
            ProjectHelper.getChildren(myProject, PLSQLPackagesFolder.class);
        for (int m = kids.size() - 1; m >= 0; m--) {
            PLSQLPackageNode nodePkg = (PLSQLPackageNode)kids.get(m);

            OraclePackage pkg = nodePkg.getPackage();

            // The name match here is case-sensitive, unlike the case-insensitive matches in
            // findOraclePackageProcedure and findOraclePackage.
            if (pkg.getName().equals(pkgName)) {

                if (schName != null) {
                    Schema schema = pkg.getSchema();
                    // A package with no schema never matches a non-null schName.
                    if (schema != null && schema.getName().equals(schName)) {
                        return pkg;
                    } else {
                        continue;
                    }
                } else {
                    if (pkg.isImplicitSchema()) {
                        return pkg;
                    } else {
                        continue;
                    }

                }

            }
        }
        return null;

    }

    public String getProjectSchema(IProject project) {
        return ProjectHelper.getCurrentSchema(project);
    }

    /**
     * Creates a new Schema object that carries only the project's current schema name. It is not
     * looked up from any model, so each call returns a distinct instance.
     */
    public Schema getSchema(IProject project) {
        
               String schemaName = ProjectHelper.getCurrentSchema(project);

               Schema schema = SQLSchemaFactory.eINSTANCE.createSchema();

               schema.setName(schemaName);
               return schema;
            }

    // find the routine that the packaged procedure refers to
    // in the list of routines in the current project
    public static Routine findOraclePackageProcedure(IProject iProject,
                                                      String pkgName,
                                                      String procName) {
        // orclPackProc is never assigned, so both return paths after the loop give null.
        Routine orclPackProc = null;
        try {
            IDatabaseDevelopmentProject myProject =
                ProjectHelper.getProjectNode(iProject);

            List kids =
                ProjectHelper.getChildren(myProject, PLSQLPackagesFolder.class);
            // The first procedure or function whose name matches is returned. If no name matches,
            // null is returned.
            for (int m = kids.size() - 1; m >= 0; m--) {
                PLSQLPackageNode nodePkg = (PLSQLPackageNode)kids.get(m);

                OraclePackage pkg = nodePkg.getPackage();

                // Package and routine names are both compared case-insensitively, and package
                // functions count as well as procedures.
                if (pkg.getName().equalsIgnoreCase(pkgName)) {
                    EList list = pkg.getPackageElements();
                    for (Iterator i = list.iterator(); i.hasNext(); ) {
                        Object obj = i.next();
                        if ( obj instanceof OraclePackageProcedure || obj instanceof OraclePackageFunction) {
                            Routine routine = (Routine)obj;
                            if (routine.getName().equalsIgnoreCase(procName)) {
                                return routine;
                            }
                        }
                    }
                }
            }
            return orclPackProc;
        } catch (Exception e) {
            // Any exception during the search, such as a failed cast of a folder child, is logged
            // and null is returned.
            PLSQLPluginActivator.writeLog(IStatus.ERROR, IStatus.ERROR, e.getMessage(), e);
        }

        return orclPackProc;
    }
    
    // find the package that the packaged procedure refers to
    // in the list of routines in the current project
    public static OraclePackage findOraclePackage(IDatabaseDevelopmentProject myProject, String pkgName, String procName) {
        
        List kids = ProjectHelper.getChildren(myProject, PLSQLPackagesFolder.class);
        for (int m = kids.size() - 1; m >= 0; m--) {
            PLSQLPackageNode nodePkg = (PLSQLPackageNode)kids.get(m);

            OraclePackage pkg = nodePkg.getPackage();

            if (pkg.getName().equalsIgnoreCase(pkgName)) {
                EList list = pkg.getPackageElements();
                for (Iterator i = list.iterator(); i.hasNext(); ) {
                    Object obj = i.next();
                    if ( obj instanceof OraclePackageProcedure) {
                        OraclePackageProcedure orclPackProc = (OraclePackageProcedure)obj;
                        if (orclPackProc.getName().equalsIgnoreCase(procName)) {
                            return pkg;
                        }
                    }
                }
            }
        }
        return null;
    
    }
    
    /**
     * Lists only the project's top-level members by file extension, with no recursion into
     * folders. Routine itself accepts all five routine extensions; a Procedure subtype accepts
     * spxmi, spsql and javaspsql; a DB2UserDefinedFunction subtype accepts udfxmi and udfsql.
     * members() is the only call that throws, so a CoreException returns an empty list.
     */
    public static ArrayList getRoutines(IProject aProj, Class aRoutineType) {
        ArrayList routines = new ArrayList();
        try {
            IResource[] all = aProj.members();

            for (int i = 0; i < all.length; i++) {
                String ext = all[i].getFileExtension();
                if (Routine.class.equals(aRoutineType)) {
                    if ("spxmi".equalsIgnoreCase(ext) || "spsql".equalsIgnoreCase(ext) || "udfxmi".equalsIgnoreCase(ext)
                            || "udfsql".equalsIgnoreCase(ext) || "javaspsql".equalsIgnoreCase(ext)) {
                        routines.add(all[i]);
                    }
                } else if (Procedure.class.isAssignableFrom(aRoutineType)
                        && ("spxmi".equalsIgnoreCase(ext) || "spsql".equalsIgnoreCase(ext) || "javaspsql".equalsIgnoreCase(ext))
                        || DB2UserDefinedFunction.class.isAssignableFrom(aRoutineType)
                        && ("udfxmi".equalsIgnoreCase(ext) || "udfsql".equalsIgnoreCase(ext))) {
                    routines.add(all[i]);
                }
            }
            return routines;
        } catch (CoreException e) {
        }
        return routines;
    }

  
    /**
     * Assumes the node's parent is a folder whose own parent is the project node; the casts fail
     * otherwise.
     */
    public static IProject getPLSQLRoutineNodeProject(IPLSQLRoutineNode node) {
        IVirtual parentFolder = (IVirtual) node.getParent();
        IDatabaseDevelopmentProject sourceProject = (IDatabaseDevelopmentProject) parentFolder.getParent();
        return sourceProject.getProject();
    }

    public static IConnectionProfile getConnectionProfile(IPLSQLRoutineNode node) {
        IProject sProject = getPLSQLRoutineNodeProject(node);
        // sProject is already an IProject, and getProject() on a project returns that same
        // project.
        IConnectionProfile sourceProfile = ProjectHelper.getConnectionProfile(sProject.getProject());
        return sourceProfile;
    }


  
    /**
     * Returns true when findPackageInProject finds no matching routine, including when no project
     * has the given name.
     */
    public static boolean isUniqueInProject(Routine routine, String projectName, IConnectionProfile profile) {
        if (findPackageInProject(routine, projectName, profile) == null) {
            return true;
        }
        return false;
    }

    /**
     * Collects the project's packages and asks PLSQLModelUtil.findRoutine to match routine among
     * them. If the packages folder node has children, their IAllRoutineNode routines are used;
     * otherwise packages are loaded from the pkgxmi and pkgsql member files. Returns null when
     * projectName names no project node.
     */
    public static Routine findPackageInProject(Routine routine, String projectName, IConnectionProfile profile) {

        IProject iProject = null;
        ArrayList listOfRoutines = new ArrayList();
        Routine result = null;

        if (ProjectHelper.getProjectNode(projectName) != null) {
            iProject = ProjectHelper.getProjectNode(projectName).getProject();

            IVirtual folder = null;
            ArrayList routines = null;
           if (routine instanceof OraclePackage) {
                folder = ProjectHelper.getFolder(iProject, PLSQLPackagesFolder.class);
                routines = getPLSQLPackages(iProject, OraclePackage.class);
            }

            if (folder == null || folder.getChildren().size() == 0) {
                for (Iterator itRoutines = routines.iterator(); itRoutines.hasNext();) {
                    Object resource = itRoutines.next();
                    if (resource instanceof IResource) {
                       
                            OraclePackage loadedRoutine = com.ibm.datatools.project.dev.plsql.util.PLSQLRoutinePersistence.loadPackage((IFile) resource);
                            if (loadedRoutine != null)
                                listOfRoutines.add(loadedRoutine);
                        }
                }
            } else {
                for (Iterator itFolder = folder.getChildren().iterator(); itFolder.hasNext();) {
                    Object oRoutine = itFolder.next();
                    if (oRoutine instanceof IAllRoutineNode)
                        listOfRoutines.add(((IAllRoutineNode) oRoutine).getRoutine());
                }
            }

            // When no profile is supplied, the connection profile of the project that contains
            // routine is used.
            if (profile == null) {
                profile = ProjectHelper.getConnectionProfile(ProjectHelper.getProject(routine));
            }

            result = PLSQLModelUtil.findRoutine(listOfRoutines, routine, profile);
        }
        return result;
    }
    
    /**
     * Uses the same top-level extension scan as getRoutines, limited to pkgxmi and pkgsql. Both
     * branches accept the same extensions, so Routine itself and any OraclePackage subtype give
     * the same list. A failure in members() gives an empty list.
     */
    public static ArrayList<IResource> getPLSQLPackages(IProject aProj, Class<? extends Routine> aRoutineType) {
        ArrayList<IResource> routines = new ArrayList<IResource>();
        try {
            IResource[] all = aProj.members();

            for (int i = 0; i < all.length; i++) {
                String ext = all[i].getFileExtension();
                if (Routine.class.equals(aRoutineType)) {
                    if ("pkgxmi".equalsIgnoreCase(ext) || "pkgsql".equalsIgnoreCase(ext)) {
                        routines.add(all[i]);
                    }
                } else if (OraclePackage.class.isAssignableFrom(aRoutineType)) {
                    if ("pkgxmi".equalsIgnoreCase(ext) || "pkgsql".equalsIgnoreCase(ext))
                        routines.add(all[i]);
                }
               }
            return routines;
        } catch (CoreException e) {
        }
        return routines;
    }
    
    /**
     * Returns the first name aBaseName + n, with n counting up from 1, that no package loaded from
     * the project's package files already uses, compared case-insensitively. It reads files, so
     * the project tree need not be expanded. Example: with base PKG and existing packages PKG1 and
     * pkg2, PKG1 and PKG2 both clash, and PKG3 is returned.
     */
    public static String getUniquePLSQLPackageNameInUnexpandedFolder(IProject project, String aBaseName) {
        ArrayList<IResource> rList = getPLSQLPackages(project, OraclePackage.class);
        int rListSize = rList.size();
        // With no package files, the first candidate cannot clash.
        if (rListSize < 1) return aBaseName + "1";  //$NON-NLS-1$
        int nameSuffix = 1;
        String name = null;

        // Outer loop: increase the numeric suffix of the name
        boolean isSameName;
        do {
            isSameName = false;
            // The post-increment means this candidate uses the current suffix and the next round
            // tries one higher.
            name = aBaseName + nameSuffix++;

            // Check against the names of the existing packages
            for (int i = 0; i < rListSize; i++) {
                IResource res = rList.get(i);
                String ext = res.getFileExtension();
                if (res instanceof IFile
                && ("pkgxmi".equalsIgnoreCase(ext) || "pkgsql".equalsIgnoreCase(ext))) {
                    // Every candidate reloads every package file, so the cost grows with the
                    // number of candidates times the number of files.
                    Routine pkg = PLSQLRoutinePersistence.loadPackage((IFile) res);
                    if (pkg!= null && name.equalsIgnoreCase(pkg.getName())) {
                        isSameName = true;
                        break;
                    }
                }
            }           
        } while (isSameName);
        return name;
    }
}
