package com.ibm.datatools.routines.plsql.plsqlpackage.imports;

import com.ibm.datatools.common.util.ConnectionProfileUtility;
import com.ibm.datatools.common.util.DB2Version;
import com.ibm.datatools.common.util.SQLIdentifier;
import com.ibm.datatools.project.dev.plsql.util.PLSQLRoutinePersistence;
import com.ibm.datatools.project.dev.util.ProjectHelper;
import com.ibm.db.models.oracle.OraclePackage;

import org.eclipse.core.resources.IProject;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.modelbase.sql.routines.Routine;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.emf.ecore.util.EcoreUtil;

/**
 * Holds the state collected by the package import wizard: the source (file, project or server),
 * the connection, the target project and the package being built.
 */
public class ImportPackageWizardAssist {
  
  // Attributes
  protected int iFolderType;
  protected boolean isImportFromProject;
  protected ConnectionInfo connectionInfo;
  protected IConnectionProfile connectionProfile;
  protected Routine projectSourceRoutine;
  protected OraclePackage newPackage;
  protected String strSrcLanguage = "";//$NON-NLS-1$
  protected String strSourceFileName = "";//$NON-NLS-1$
  protected String strSourcePath = "";//$NON-NLS-1$
  protected String newRoutineName = "";//$NON-NLS-1$
  protected boolean bEnableDebug = false;
  protected boolean bBuild = false;
  protected boolean bReplaceExisting = false;
  protected DB2Version db2Version = null;
  // Store the project name for dialog processing.
  protected String projectName = "";//$NON-NLS-1$
  // Represents whether it should display contents from checkout.
  protected boolean fromCheckout;
  // Represents whether it should display contents from source schema or like.
  protected boolean likeServer;
  // the project to import to
  protected IProject iProject;
  protected boolean isImportFromXMIFile;
  
  /**
   * Get routine
   * @return Returns the routine.
   */
  public OraclePackage getRoutine() {
    return newPackage;
  }
  
  /**
   * @return the iProject
   */
  public IProject getIProject() {
    return iProject;
  }
  /**
   * @param project the iProject to set
   */
  public void setIProject(IProject project) {
    iProject = project;
  }
  /**
   * Get the projectSourceRoutine.
   * @return Returns the projectSourceRoutine.
   */
  public Routine getProjectSourceRoutine() {
    return projectSourceRoutine;
  }

  /**
   * @param projectSourceRoutine The projectSourceRoutine to set.
   */
  public void setProjectSourceRoutine(Routine projectSourceRoutine) {
    this.projectSourceRoutine = projectSourceRoutine;
  }

  /**
   * Gets the connection info.
   * 
   * @return The connection info
   */
  public ConnectionInfo getConnectionInfo() {
  	return getConnectionInfo(true);
  }
  
  /**
   * Gets the connection info. This version also allows the user to specify
   *     whether a connection to the database can be established in order to
   *     gather the connection info if necessary.
   * 
   * @param okToConnect True if okay to connect to the database
   *     
   * @return The connection info
   */
  public ConnectionInfo getConnectionInfo(boolean okToConnect) {
  	// A connection info set directly wins over one derived from the profile.
  	if (connectionInfo != null) {  		
  		return connectionInfo;			
  	} 

  	//	else gather connection info from the connection profile.    
  	return ConnectionProfileUtility.getConnectionInfo(connectionProfile, okToConnect);
  }
  
  /**
   * @param connectionInfo The connectionInfo to set.
   */
  public void setConnectionInfo(ConnectionInfo connectionInfo) {
    this.connectionInfo = connectionInfo;
    // Keeps the profile, and with it the cached DB2 version, in step with the new connection info;
    // a null info leaves the old profile in place.
    if (this.connectionInfo != null)
      setConnectionProfile(this.connectionInfo.getConnectionProfile());
  }

  /**
   * @return Returns the connectionProfile.
   */
  public IConnectionProfile getConnectionProfile() {
    return connectionProfile;
  }
  
  /**
   * @param profile The connectionProfile to set.
   */
  public void setConnectionProfile(IConnectionProfile profile) {
    this.connectionProfile = profile;
    // The version is looked up again on every profile change, so setting a null profile also
    // updates it.
    this.db2Version = DB2Version.getSharedInstance(connectionProfile);
  }
  
  /**
   * @return Returns the iFolderType.
   */
  public int getFolderType() {
    return iFolderType;
  }
  /**
   * @param folderType The iFolderType to set.
   */
  public void setFolderType(int folderType) {
    this.iFolderType = folderType;
  }
  /**
   * @return Returns the routine.
   */
  public OraclePackage getNewPackage() {
    return newPackage;
  }
  /**
   * @param newPackage The routine to set.
   */
  public void setNewPackage(OraclePackage newPackage) {
    this.newPackage = newPackage;
  }
  /**
   * @return Returns the strSourceFileName.
   */
  public String getSourceFileName() {
    return strSourceFileName;
  }
  /**
   * @param strSourceFileName The strSourceFileName to set.
   */
  public void setSourceFileName(String strSourceFileName) {
    this.strSourceFileName = strSourceFileName;
    // With no dot in the name, lastIndexOf gives -1 and the whole name is taken as the extension,
    // e.g. "pkg.pkgxmi" gives "pkgxmi".
    String fileExtension = strSourceFileName.substring(strSourceFileName.lastIndexOf(".") + 1);  //$NON-NLS-1$
    if (fileExtension.equalsIgnoreCase("pkgxmi") || fileExtension.equalsIgnoreCase("pkgsql")) //$NON-NLS-1$
    {
      // Only package files are loaded here; any other extension leaves the package and name as
      // they were.
      OraclePackage fileSourceRoutine = PLSQLRoutinePersistence.loadPLPackage(strSourceFileName);
      // The package is copied so wizard edits do not change the loaded model; the schema is copied
      // separately because it is not held inside the package.
      OraclePackage newPkg = (OraclePackage)EcoreUtil.copy(fileSourceRoutine);
      if (fileSourceRoutine.getSchema() != null)
        newPkg.setSchema((Schema)EcoreUtil.copy(fileSourceRoutine.getSchema()));
      
      setNewPackage(newPkg);  
      // Must run after setNewPackage so the name is also written to the new package.
      setCatRoutineName(newPkg.getName());
      setSrcLanguage(fileSourceRoutine.getLanguage());      
      setImportFromXMIFile(true);
    }
  }
  /**
   * @return Returns the strSrcLanguage.
   */
  public String getSrcLanguage() {
    return strSrcLanguage;
  }
  /**
   * @param strSrcLanguage The strSrcLanguage to set.
   */
  public void setSrcLanguage(String strSrcLanguage) {
    this.strSrcLanguage = strSrcLanguage;
  }
   
  /**
   * @return Returns the newRoutineName.
   */
  public String getSQLRoutineName() {
    return newRoutineName;
  }
  /**
   * @return Returns the newRoutineName.
   */
  public String getCatRoutineName() {
    // newRoutineName is held in SQL form; this turns it back into catalog form for the
    // connection's database.
    DatabaseDefinition dbDef = ConnectionProfileUtility.getDatabaseDefinition(connectionProfile);
    return SQLIdentifier.toCatalogFormat(newRoutineName, dbDef);
  }
  /**
   * @param pRoutineName The newRoutineName to set.
   */
  public void setCatRoutineName(String pRoutineName) {
    // Stores the name in SQL form but gives the package the catalog name unchanged.
    DatabaseDefinition dbDef = ConnectionProfileUtility.getDatabaseDefinition(connectionProfile); 
    this.newRoutineName = SQLIdentifier.toSQLFormat(pRoutineName, dbDef);
    if (getRoutine() != null)
      getRoutine().setName(pRoutineName);
  }
  /**
   * Mirror of setCatRoutineName: stores the SQL name as given and gives the package its catalog
   * form.
   */
  public void setSQLRoutineName(String pRoutineName) {
    this.newRoutineName = pRoutineName;
    if (getRoutine() != null) {
      DatabaseDefinition dbDef = ConnectionProfileUtility.getDatabaseDefinition(connectionProfile); 
      String catName = SQLIdentifier.toCatalogFormat(pRoutineName, dbDef);
      getRoutine().setName(catName);
    }
  }
  /**
   * @return Returns the bBuild.
   */
  public boolean isBuild() {
    return bBuild;
  }
  /**
   * @param build The bBuild to set.
   */
  public void setBuild(boolean build) {
    this.bBuild = build;
  }
  /**
   * @return Returns the bEnableDebug.
   */
  public boolean isEnableDebug() {
    return bEnableDebug;
  }
  /**
   * @param enableDebug The bEnableDebug to set.
   */
  public void setEnableDebug(boolean enableDebug) {
    this.bEnableDebug = enableDebug;
  }
  /**
   * @return Returns the bReplaceExisting.
   */
  public boolean isReplaceExisting() {
    return bReplaceExisting;
  }
  /**
   * @param replaceExisting The bReplaceExisting to set.
   */
  public void setReplaceExisting(boolean replaceExisting) {
    this.bReplaceExisting = replaceExisting;
  }
  /**
   * @return Returns the strSourcePath.
   */
  public String getSourcePath() {
    return strSourcePath;
  }
  
  /**
   * @param SourcePath The strSourcePath to set.
   */
  public void setSourcePath(String SourcePath) {
    this.strSourcePath = SourcePath;
  }
  /**
   * @return Tells whether to parse during import
   */
  public boolean doParse() {
    // Imports are always parsed.
    return true;
  }
  
  /**
   * @return Returns the db2version.
   */
  public DB2Version getDB2Version() {
    return db2Version;
  }


  /**
   * @return True, if import from project.
   * False, otherwise.
   */
  public boolean isImportFromProject() {
    return isImportFromProject;
  }

  /**
   * @param isImportFromProject A boolean attribute to mark if imported from Project
   */
  public void setImportFromProject(boolean isImportFromProject) {
    this.isImportFromProject = isImportFromProject;
  }

  /**
   * @return Returns the projectName.
   */
  public String getProjectName() {
    return projectName;
  }

  /**
   * @param projectName The projectName to set.
   */
  public void setProjectName(String projectName) {
    this.projectName = projectName;
  }
  
  /**
   * @return the boolean value of isFromCheckout
   */
  public boolean isFromCheckout() {
    return fromCheckout;
  }

  /**
   * @param fromCheckout The fromCheckout to set.
   */
  public void setFromCheckout(boolean fromCheckout) {
    this.fromCheckout = fromCheckout;
  }
  
  /**
   * @return True, if import by Like
   * False, if import by Source Schema.
   */
  public boolean isLikeServer() {
    return likeServer;
  }

  /**
   * @param likeServer The likeServer to set.
   */
  public void setLikeServer(boolean likeServer) {
    this.likeServer = likeServer;
  }
  /**
   * Get the current schema which use current connection use.
   * 
   * @return the current schema which use current connection use.
   */
  public String getCurrentSchema() {
    // Uses the project's current schema; a blank or whitespace-only value falls back to the
    // connection user id, converted to an authorization id for the database.
    String currentSchema = null;
    currentSchema = ProjectHelper.getCurrentSchema(iProject);
    if (currentSchema != null) {
      currentSchema = currentSchema.trim();
    }
    if (currentSchema == null || currentSchema.equals("")) { //$NON-NLS-1$
      // If the CurrentSchema is not set, the user id will be used as the default currentSchema.
      String uid = ConnectionProfileUtility.getUID(connectionProfile);
      DatabaseDefinition dbDef = ConnectionProfileUtility.getDatabaseDefinition(connectionProfile);
      currentSchema = SQLIdentifier.convertAuthID(uid, dbDef);
    }
    return currentSchema;
  }

  /**
   * @return the isImportFromXMIFile
   */
  public boolean isImportFromXMIFile() {
    return isImportFromXMIFile;
  }

  /**
   * @param isImportFromXMIFile the isImportFromXMIFile to set
   */
  public void setImportFromXMIFile(boolean isImportFromXMIFile) {
    this.isImportFromXMIFile = isImportFromXMIFile;
  }
}
