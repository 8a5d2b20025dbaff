/*
 * Loads deployable routine models (DB2 stored procedures, DB2 user-defined functions and Oracle
 * PL/SQL packages) from the workspace files that routine artifacts point to. Each loader looks up
 * the artifact's file path under the Eclipse workspace root, then passes that file to a
 * persistence utility.
 */
package com.ibm.datatools.deployment.provider.routines;

import com.ibm.datatools.db2.routines.deploy.util.DeployUtility;
import com.ibm.datatools.deployment.provider.routines.model.IPLSQLPackageArtifact;
import com.ibm.datatools.deployment.provider.routines.model.IRoutineArtifact;
import com.ibm.datatools.deployment.provider.routines.model.IStoredProcedureArtifact;
import com.ibm.datatools.deployment.provider.routines.model.IUDFArtifact;
import com.ibm.datatools.project.dev.plsql.util.PLSQLRoutinePersistence;
import com.ibm.datatools.project.dev.routines.util.RoutinePersistence;
import com.ibm.db.models.db2.DB2Function;
import com.ibm.db.models.db2.DB2Procedure;
import com.ibm.db.models.db2.DB2Routine;
import com.ibm.db.models.db2.DB2Source;
import com.ibm.db.models.oracle.OraclePackage;

import java.io.File;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.ResourcesPlugin;

@SuppressWarnings("restriction")
public class RoutinesProviderUtil {
  /**
   * Chooses the loader by the artifact's runtime type. Any artifact that is neither a stored
   * procedure nor a UDF yields null.
   */
  public static DB2Routine getRoutineFromArtifact(
      String baseFolderLocation, IRoutineArtifact art) {
    
    if (art instanceof IStoredProcedureArtifact) {
      return getStoredProcedureFromArtifact(baseFolderLocation, (IStoredProcedureArtifact) art);
    } else if (art instanceof IUDFArtifact) {
      return getUDFFromArtifact(baseFolderLocation, (IUDFArtifact) art);
    } else {
      return null;
    }
  }
  
  /**
   * Overload picked at compile time when the argument's static type is a PL/SQL package artifact,
   * so no runtime type check is needed.
   */
  public static OraclePackage getRoutineFromArtifact(
      String baseFolderLocation, IPLSQLPackageArtifact art) {
    return getPLSQLPackageFromArtifact(baseFolderLocation, art);
  }

  
  protected static OraclePackage getPLSQLPackageFromArtifact(String baseFolderLocation, IPLSQLPackageArtifact art) {
    
    // The workspace member found for the artifact path is cast to IFile, so that path must name a
    // file, not a folder.
    OraclePackage orapkg = PLSQLRoutinePersistence.loadPackage((IFile)ResourcesPlugin.getWorkspace().getRoot().findMember(art.getFilePath()));
    
    return orapkg;
  }
  protected static DB2Procedure getStoredProcedureFromArtifact(
      String baseFolderLocation, IStoredProcedureArtifact art) {
    
    DB2Procedure rtn = null;
    
    // Converts the workspace member to an operating-system path through its location URI, because
    // the loader takes an absolute path. The member must exist.
    File f = new File(ResourcesPlugin.getWorkspace().getRoot().findMember(art.getFilePath()).getLocationURI()); 
    rtn = DeployUtility.loadDB2Procedure(f.getAbsolutePath());
    // Java sources are resolved relative to the artifact's folder
    if(rtn.getLanguage().equalsIgnoreCase("Java")){
     DB2Source rs = (DB2Source) rtn.getSource();
     String sourceFileName =rs.getFileName();
     File source2 = new File(f.getParent(), sourceFileName);
     // For example, an artifact file in folder D with source name Foo.java is stored as
     // D/Foo.java.
     rs.setFileName(source2.getAbsolutePath());
    }
    return rtn;
  }
  
  protected static DB2Function getUDFFromArtifact(String baseFolderLocation, IUDFArtifact art) {
    
    DB2Function fun = null;
    
    File f = new File(ResourcesPlugin.getWorkspace().getRoot().findMember(art.getFilePath()).getLocationURI());
    // Resolved the same way as procedures, but the function's source path is not rewritten.
    fun = RoutinePersistence.loadDB2UserDefinedFunction(f.getAbsolutePath());
    return fun;
  }
}
