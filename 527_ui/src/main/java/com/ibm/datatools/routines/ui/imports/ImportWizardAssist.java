package com.ibm.datatools.routines.ui.imports;

import com.ibm.datatools.common.util.ConnectionProfileUtility;
import com.ibm.datatools.common.util.DB2Version;
import com.ibm.datatools.common.util.SQLIdentifier;
import com.ibm.datatools.project.dev.routines.util.RoutinePersistence;
import com.ibm.datatools.project.dev.routines.util.RoutineProjectHelper;
import com.ibm.datatools.project.dev.util.ProjectHelper;
import com.ibm.datatools.routines.core.model.ModelUtil;
import com.ibm.datatools.routines.core.parser.ClassInfo;
import com.ibm.datatools.routines.core.parser.MethodInfo;
import com.ibm.datatools.routines.core.util.Utility;
import com.ibm.datatools.routines.dbservices.util.DbUtil;
import com.ibm.datatools.routines.preferences.RoutinePreferences;
import com.ibm.datatools.routines.ui.util.RoutinesUtility;
import com.ibm.datatools.routines.visitors.RoutineSemanticModelException;
import com.ibm.datatools.routines.visitors.iseries.RoutineSourceEditUtilISeries;
import com.ibm.datatools.routines.visitors.luw.RoutineParserUtilLUW;
import com.ibm.datatools.routines.visitors.zseries.RoutineParserUtilZSeries;
import com.ibm.db.models.db2.DB2ExtendedOptions;
import com.ibm.db.models.db2.DB2Procedure;
import com.ibm.db.models.db2.DB2Routine;
import com.ibm.db.models.db2.DB2Source;
import com.ibm.db.models.db2.DB2Trigger;
import com.ibm.db.models.db2.DB2UserDefinedFunction;
import com.ibm.db.models.db2.zSeries.ZSeriesRoutineExtOptions;
import com.ibm.debug.spd.trigger.util.LUWCatalogTriggerToRoutineWrapper;

import java.io.File;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Vector;

import org.eclipse.core.resources.IProject;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.modelbase.sql.routines.Source;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.emf.ecore.util.EcoreUtil;

/**
 * Helper class for the routine import wizard.
 */

public class ImportWizardAssist {

    protected int iFolderType;
    protected int iOS;
    protected boolean isImportFromProject;
    protected ConnectionInfo connectionInfo;
    protected IConnectionProfile connectionProfile;
    protected DB2Routine projectSourceRoutine;

    protected DB2Procedure newSP;
    protected DB2UserDefinedFunction newUDF;
    protected String strSrcLanguage = "";
    protected String strSourceFileName = "";
    protected String strSourcePath = "";
    protected boolean isClassInfoCorrect;
    protected int resultSetsCount = 0;
    protected boolean isSQLJSourceFile = false;
    protected String newRoutineName = "";
    protected String strPackage = "";
    protected String strJarID = "";
    protected boolean bEnableDebug = false;
    protected boolean bBuild = false;
    protected boolean bReplaceExisting = false;
    protected boolean isStatic;
    protected String strCollectionID = "";
    protected String strRootPackage = ""; // qualified package for the java
                                          // class
    protected String strDB2Package = ""; // DB2 package name
    protected DB2Version db2Version = null;
    protected String projectName = "";
    protected boolean fromCheckout;
    protected Hashtable advOptions = new Hashtable(29); // Advanced options
    protected boolean likeServer;
    protected String javaFileContent;
    protected String javaClassName;

    protected IProject iProject;
    protected boolean isNative;

    protected boolean isImportFromXMIFile;
    protected ArrayList sqlSPList = new ArrayList();
    protected ArrayList sqlUDFList = new ArrayList();
    protected ClassInfo javaSPClassInfo;
    protected String statementSeparator;

    /**
     * Helper method to get the routine for the page.
     * Folder types 4 (procedures) and 8 (triggers) use the stored procedure,
     * all others use the UDF.
     * 
     * @return the routine for the page.
     */
    public DB2Routine getRoutine() {
        // Folder types 4 and 8 read newSP; every other value, including 6, reads newUDF. Either
        // can be null until it is set.
        if (getFolderType() != 4 && getFolderType() != 8) {
            return this.newUDF;
        } else {
            return this.newSP;
        }
    }

    public IProject getIProject() {
        return iProject;
    }

    public void setIProject(IProject project) {
        iProject = project;
    }

    public DB2Routine getProjectSourceRoutine() {
        return projectSourceRoutine;
    }

    public void setProjectSourceRoutine(DB2Routine projectSourceRoutine) {
        this.projectSourceRoutine = projectSourceRoutine;
    }

    /**
     * Sets the statement separator.
     * 
     * @param separator
     *            the new statement separator.
     */
    public void setStatementSeparator(String separator) {
        statementSeparator = separator;
        return;
    }

    /**
     * Get the helper's connectionInfo.
     * This may attempt a connection.
     * 
     * @return the connectionInfo that the helper currently has.
     */
    public ConnectionInfo getConnectionInfo() {
        return getConnectionInfo(true);
    }

    /**
     * Get the helper's connectionInfo.
     * 
     * @param okToConnect
     *            true if a connection can be attempted
     *            and false if no connection is to be attempted.
     * @return the connectionInfo that the helper currently has.
     */
    public ConnectionInfo getConnectionInfo(boolean okToConnect) {
        if (connectionInfo != null) {
            return connectionInfo;
        } else {
            // Returns the cached connectionInfo when one is set, and okToConnect is then ignored.
            // Otherwise the profile is asked, and this may connect.
            return ConnectionProfileUtility.getConnectionInfo(connectionProfile, okToConnect);
        }
    }

    /**
     * Set the helper's connectionInfo.
     * 
     * @param connectionInfo
     *            the connectionInfo to set.
     */
    public void setConnectionInfo(ConnectionInfo connectionInfo) {
        this.connectionInfo = connectionInfo;
        // A null connectionInfo clears the field but keeps the old profile and version.
        if (this.connectionInfo != null) {
            setConnectionProfile(this.connectionInfo.getConnectionProfile());
        }
    }

    /**
     * Get the helper's connectionProfile.
     * 
     * @return the connectionProfile that the helper currently has.
     */
    public IConnectionProfile getConnectionProfile() {
        return connectionProfile;
    }

    /**
     * Set the helper's connectionProfile.
     * 
     * @param profile
     *            the connectionProfile to set.
     */
    public void setConnectionProfile(IConnectionProfile profile) {
        // Also refreshes db2Version and iOS. A profile that matches none of the three platforms
        // leaves iOS at its previous value.
        this.connectionProfile = profile;
        this.db2Version = DB2Version.getSharedInstance(this.connectionProfile);

        // 1 = z/OS, 2 = iSeries, 3 = Linux, UNIX and Windows
        if ( db2Version.isDB390() )
        {
          iOS = 1;
        }
        else if (  db2Version.isDB400() )
        {
          iOS = 2;
        }
        else if (  db2Version.isUNO() )
        {
          iOS = 3;
        }

    }

    /**
     * Helper method to get the helper's folderType.
     * 
     * @return the folderType that the helper currently has.
     */
    public int getFolderType() {
        return iFolderType;
    }

    /**
     * Helper method to set the helper's folderType.
     * 
     * @param folderType
     *            the folderType to set.
     */
    public void setFolderType(int folderType) {
        this.iFolderType = folderType;
    }

    /**
     * Helper method to get the operating system type.
     * 
     * @return the operating system type.
     */
    public int getOS() {
        return iOS;
    }

    /**
     * Helper method to set the operating system type.
     * 
     * @param ios
     *            the new operating system type
     */
    public void setOS(int ios) {
        this.iOS = ios;
    }

    /**
     * Helper method to get the new stored procedure.
     * 
     * @return the newSP.
     */
    public DB2Procedure getNewSP() {
        return newSP;
    }

    /**
     * Helper method to set the new stored procedure.
     * 
     * @param newSP
     *            the newSP to set.
     */
    public void setNewSP(DB2Procedure newSP) {
        this.newSP = newSP;
        // isNative depends on connectionProfile, so the profile must be set before the procedure
        // for this flag to be correct.
        this.isNative = Utility.isNativeSQLSP(newSP, connectionProfile);
    }

    /**
     * Helper method to get the new UDF.
     * 
     * @return the newUDF.
     */
    public DB2UserDefinedFunction getNewUDF() {
        return newUDF;
    }

    /**
     * Helper method to set the new UDF.
     * 
     * @param newUDF
     *            the newUDF to set.
     */
    public void setNewUDF(DB2UserDefinedFunction newUDF) {
        this.newUDF = newUDF;
    }

    /**
     * Helper method to get the file name.
     * 
     * @return the file name.
     */
    public String getSourceFileName() {
        return strSourceFileName;
    }

    /**
     * Helper method to set the file name.
     * 
     * @param strSourceFileName
     *            the file name to set.
     */
    public void setSourceFileName(String strSourceFileName) {
        // The extension is the text after the last dot. With no dot, lastIndexOf gives -1 and the
        // whole name is compared as the extension. A null name throws.
        this.strSourceFileName = strSourceFileName;

        String fileExtension = strSourceFileName.substring(strSourceFileName.lastIndexOf(".") + 1);

        // sqlj and java set the language to Java; sqlj also marks the routine static, and java
        // clears that mark.
        if (fileExtension.equalsIgnoreCase("sqlj")
                || fileExtension.equalsIgnoreCase("java")){
            setSrcLanguage("Java");
            if (fileExtension.equalsIgnoreCase("sqlj")) {
                setStatic(true);
            } else {
                setStatic(false);
            }
        } else if (fileExtension.equalsIgnoreCase("spxmi")
                || fileExtension.equalsIgnoreCase("spsql")
                || fileExtension.equalsIgnoreCase("plspsql")
                || fileExtension.equalsIgnoreCase("javaspsql")) {
            // Procedure files are loaded and copied so that edits do not touch the loaded model.
            // The schema is copied separately with EcoreUtil, and setNewSP runs before
            // setCatRoutineName so that the name lands on the new procedure.
            DB2Routine fileSourceRoutine = RoutinePersistence.loadDB2Procedure(strSourceFileName);
            if (fileSourceRoutine != null) {
                if (fileSourceRoutine instanceof DB2Procedure) {
                    DB2Procedure newSP = ModelUtil.getCopy((DB2Procedure) fileSourceRoutine);
                    if (fileSourceRoutine.getSchema() != null) {
                        newSP.setSchema((Schema) EcoreUtil.copy(fileSourceRoutine.getSchema()));
                    }
                    setNewSP(newSP);
                    setCatRoutineName(newSP.getName());
                }
                // The loaded routine's language is used even when it is not a procedure, but newSP
                // is then left unchanged.
                setSrcLanguage(fileSourceRoutine.getLanguage());
                this.setImportFromXMIFile(true);
            } 
        } else if ( fileExtension.equalsIgnoreCase("udfxmi") ||
                    fileExtension.equalsIgnoreCase("udfsql") || 
                    fileExtension.equalsIgnoreCase("pludfsql") ) {
            // Unlike the procedure branch, a non-UDF routine here still sets the language and the
            // XMI flag, through the separate null check.
            DB2Routine fileSourceRoutine = RoutinePersistence.loadDB2UserDefinedFunction(strSourceFileName);
            if (fileSourceRoutine instanceof DB2UserDefinedFunction) {
                DB2UserDefinedFunction newUDF = ModelUtil.getCopy((DB2UserDefinedFunction) fileSourceRoutine);
                if (fileSourceRoutine.getSchema() != null) {
                    newUDF.setSchema((Schema) EcoreUtil.copy(fileSourceRoutine.getSchema()));
                }
                setNewUDF(newUDF);
                setCatRoutineName(newUDF.getName());
            }
            if (fileSourceRoutine != null) {
                setSrcLanguage(fileSourceRoutine.getLanguage());
                this.setImportFromXMIFile(true);
            }
        }
        
        // Any other extension, or a loaded language that is null or blank, falls back to SQL. A
        // language set by an earlier call is kept, because the field is checked rather than a
        // local value.
        if (strSrcLanguage == null || strSrcLanguage.trim().length() == 0) {
            setSrcLanguage("SQL");
        }

    }

    /**
     * @return the strSrcLanguage
     */
    public String getSrcLanguage() {
        return strSrcLanguage;
    }

    /**
     * @param strSrcLanguage
     *            the strSrcLanguage to set
     */
    public void setSrcLanguage(String strSrcLanguage) {
        this.strSrcLanguage = strSrcLanguage;
    }

    /**
     * @return the isClassInfoCorrect
     */
    public boolean isClassInfoCorrect() {
        return isClassInfoCorrect;
    }

    /**
     * @param isClassInfoCorrect
     *            the isClassInfoCorrect to set
     */
    public void setClassInfoCorrect(boolean isClassInfoCorrect) {
        this.isClassInfoCorrect = isClassInfoCorrect;
    }

    /**
     * Get number of result sets.
     * 
     * @return the resultSetsCount
     */
    public int getResultSetsCount() {
        return resultSetsCount;
    }

    /**
     * Set the number of result sets for Java import wizard.
     * 
     * @param resultSetsCount
     *            number of result sets
     */
    public void setResultSetsCount(int resultSetsCount) {
        this.resultSetsCount = resultSetsCount;
    }

    /**
     * True if the file to be imported is an SQLJ file.
     * 
     * @return boolean
     */
    public boolean isSQLJSourceFile() {
        return isSQLJSourceFile;
    }

    /**
     * Mark whether the file to be imported is an SQLJ file.
     * 
     * @param isSQLJSourceFile
     *            flag
     */
    public void setSQLJSourceFile(boolean isSQLJSourceFile) {
        this.isSQLJSourceFile = isSQLJSourceFile;
    }

    /**
     * Helper method to get the routine name in the SQL format.
     * 
     * @return the SQL format name.
     */
    public String getSQLRoutineName() {
        return newRoutineName;
    }

    /**
     * Helper method to get the routine name in the catalog format.
     * 
     * @return the catalog format name.
     */
    public String getNewRoutineName() {
        return getCatRoutineName();
    }

    /**
     * Helper method to get the routine name in the catalog format.
     * 
     * @return the catalog format name.
     */
    public String getCatRoutineName() {
        // newRoutineName is kept in SQL format and converted on every read with the current
        // profile's database definition.
        DatabaseDefinition dbDef = ConnectionProfileUtility.getDatabaseDefinition(connectionProfile);
        return SQLIdentifier.toCatalogFormat(newRoutineName, dbDef);
    }

    /**
     * Helper method to set the routine name in the catalog format.
     * 
     * @param routineName
     *            the catalog format name of the routine to set.
     */
    public void setNewRoutineName(String routineName) {
        setCatRoutineName(routineName);
    }

    /**
     * Helper method to set the routine name in the catalog format.
     * 
     * @param routineName
     *            the catalog format name of the routine to set.
     */
    public void setCatRoutineName(String routineName) {
        // Stores the SQL-format form and puts the catalog-format name on the routine. For example,
        // a catalog name given here is kept as-is on the model and converted for newRoutineName.
        DatabaseDefinition dbDef = ConnectionProfileUtility.getDatabaseDefinition(connectionProfile);
        this.newRoutineName = SQLIdentifier.toSQLFormat(routineName, dbDef);
        if (getRoutine() != null) {
            getRoutine().setName(routineName);
        }
    }

    /**
     * Helper method to set the routine name in the SQL format.
     * 
     * @param routineName
     *            - the name of the routine to set.
     */
    public void setSQLRoutineName(String routineName) {
        // Opposite of setCatRoutineName: the field keeps the given SQL text, and the routine
        // receives the catalog form.
        this.newRoutineName = routineName;
        if (getRoutine() != null) {
            DatabaseDefinition dbDef = ConnectionProfileUtility.getDatabaseDefinition(connectionProfile);
            String catName = SQLIdentifier.toCatalogFormat(routineName, dbDef);
            getRoutine().setName(catName);
        }
    }

    /**
     * @return the Package
     */
    public String getPackage() {
        return strPackage;
    }

    /**
     * @param Package
     *            the Package to set
     */
    public void setPackage(String Package) {
        this.strPackage = Package;
    }

    /**
     * @return the build flag
     */
    public boolean isBuild() {
        return bBuild;
    }

    /**
     * @param build
     *            the build flag to set
     */
    public void setBuild(boolean build) {
        this.bBuild = build;
    }

    /**
     * @return the enableDebug
     */
    public boolean isEnableDebug() {
        return bEnableDebug;
    }

    /**
     * @param enableDebug
     *            the enableDebug to set
     */
    public void setEnableDebug(boolean enableDebug) {
        this.bEnableDebug = enableDebug;
    }

    /**
     * @return the bReplaceExisting
     */
    public boolean isReplaceExisting() {
        return bReplaceExisting;
    }

    /**
     * @param replaceExisting
     *            the bReplaceExisting to set
     */
    public void setReplaceExisting(boolean replaceExisting) {
        this.bReplaceExisting = replaceExisting;
    }

    /**
     * Gets the collection ID.
     * 
     * @return String ID
     */
    public String getCollectionID() {
        return strCollectionID;
    }

    /**
     * CollID to set.
     * 
     * @param collectionID
     *            ID
     */
    public void setCollectionID(String collectionID) {
        // A null collection ID is ignored, so the previous value, initially "", remains.
        if (collectionID != null) {
            this.strCollectionID = collectionID;
        }
    }

    /**
     * @return the jarID
     */
    public String getJarID() {
        return strJarID;
    }

    /**
     * @param JarID
     *            the jarID to set
     */
    public void setJarID(String JarID) {
        this.strJarID = JarID;
    }

    /**
     * @return the rootPackage
     */
    public String getRootPackage() {
        return strRootPackage;
    }

    /**
     * @param RootPackage
     *            the rootPackage to set
     */
    public void setRootPackage(String RootPackage) {
        this.strRootPackage = RootPackage;
    }

    /**
     * @return the DB2Package
     */
    public String getDB2Package() {
        return strDB2Package;
    }

    /**
     * @param DB2Package
     *            the DB2Package to set
     */
    public void setDB2Package(String DB2Package) {
        this.strDB2Package = DB2Package;
    }

    /**
     * @return the static flag
     */
    public boolean isStatic() {
        return isStatic;
    }

    /**
     * @param isStatic
     *            the static flag to set
     */
    public void setStatic(boolean isStatic) {
        this.isStatic = isStatic;
    }

    /**
     * @return the SourcePath
     */
    public String getSourcePath() {
        return strSourcePath;
    }

    /**
     * @param SourcePath
     *            the SourcePath to set
     */
    public void setSourcePath(String SourcePath) {
        this.strSourcePath = SourcePath;
    }

    public String getJavaFileContent() {
        return this.javaFileContent;
    }

    public void setJavaFileContent(String javaFileContent) {
        this.javaFileContent = javaFileContent;
    }

    /**
     * @return the javaClassName
     */
    public String getJavaClassName() {
        return javaClassName;
    }

    /**
     * @param javaClassName
     *            the javaClassName to set
     */
    public void setJavaClassName(String javaClassName) {
        this.javaClassName = javaClassName;
    }

    /**
     * @param javaSPClassInfo
     *            the javaSPClassInfo to set
     */
    public void setJavaSPClassInfo(ClassInfo javaSPClassInfo) {
        this.javaSPClassInfo = javaSPClassInfo;
    }

    /**
     * Returns false when the file does not exist, or when no registered parser or built-in handler
     * fits the language and folder type. PL/SQL and SPL files are accepted without parsing.
     */
    public boolean doParse() {
        boolean result = false;
        File inputFile = new File(getSourceFileName());
        if (inputFile.exists()) {
            // A parser registered for the language takes priority over the built-in SQL parsing,
            // but it handles only folder types 4 and 6.
            IImportParser parser = ImportParserExtensionManager.getInstance().getParser(getSrcLanguage());
            if (parser != null) {
                if (getFolderType() == 4) {
                    result = parser.parseStoredProcedure(getSourceFileName(), this);
                } else if (getFolderType() == 6) {
                    result = parser.parseUDF(getSourceFileName(), this);
                }
            } else if (getSrcLanguage().equalsIgnoreCase("SQL")) {
                if (getFolderType() == 4) {
                    result = parseSQLSPFile(); // SQL stored procedure
                                               // import
                } else if (getFolderType() == 6) {
                    result = parseSQLUDFFile(); // SQL user defined function
                                                // import
                } else if (getFolderType() == 8) {
                    result = parseSQLTriggerFile(); // SQL trigger import
                }
            } else if (getSrcLanguage().equalsIgnoreCase("PL/SQL") || getSrcLanguage().equalsIgnoreCase("SPL")) {
                result = true;
            }
        } else {
            result = false;
        }
        return result;
    }

    /**
     * Collects the method information from the class; searches for all the correct Java procedures contained in the class.
     * 
     * @param cl
     *            ClassInfo that contains method information
     * @return array list of methods found
     */
    public ArrayList<IWMethodInfo> getMethodInfo(ClassInfo cl) {

        ArrayList<IWMethodInfo> methodList = new ArrayList<IWMethodInfo>();
        Vector methods = cl.getMethods();

        for (int i = 0; i < methods.size(); i++) {
            MethodInfo mi = (MethodInfo) methods.elementAt(i);
            // Check to see if the method info meets all the conditions
            // (i.e. static, void return type, and public)
            // If false, don't add it to the method list
            if (isCorrectJavaMethod(mi))
                methodList.add(new IWMethodInfo(mi));
        }

        return methodList;
    }

    /**
     * Returns true if the method is a correct Java procedure.
     * 
     * @param mi
     *            the MethodInfo to check
     * @return boolean true or false
     */
    public boolean isCorrectJavaMethod(MethodInfo mi) {
        // Only public static methods returning void count as Java procedures.
        if (mi.isMethodStatic() && mi.isMethodPublic() && mi.getReturnType().getTypeName().equals("void"))
            return true;
        else
            return false;
    }

    /**
     * Method determineStatementTerminator.
     * 
     * @return String
     */
    public String determineStatementTerminator() {

        String language = this.getSrcLanguage();
        // Only SQL files are inspected. A terminator longer than one character is cut to its first
        // character, and ';' is reported as null because it is the default.
        if (language.equals("SQL")) {
            File sourceFile = new File(this.getSourceFileName());
            String sqlScriptText = com.ibm.datatools.common.util.Utility.getSourceFromFile(sourceFile);

            // Parses through file to find correct statement terminator.
            String term = RoutinesUtility.determineStatementTerminator(sqlScriptText, this.connectionProfile);
            if (term != null) {
                int len = term.length();
                if (len > 0) {
                    if (len > 1)
                        term = term.substring(0, 1);
                    if (term.charAt(0) == ';')
                        return null;// ';' is the default terminator
                    return term;
                }
            }
        }
        return null;

    }

    /**
     * Pre-parse the selected SQL file to look for possible SQL stored procedures to import.
     * 
     * @return boolean - result of pre-parse
     */
    public boolean parseSQLSPFile() {
        boolean result = true;
        // The list is replaced before parsing, so a parse exception leaves it empty and returns
        // false.
        sqlSPList = new ArrayList();
        if (db2Version.isUNO()) {
            try {
                sqlSPList = RoutineParserUtilLUW.parseALLFile(this.getSourceFileName(),
                        ConnectionProfileUtility.getDatabaseDefinition(this.connectionProfile), statementSeparator,
                        false);
            } catch (RoutineSemanticModelException e) {
                return false;
            }
        } else
            if (db2Version.isDB390()) {
            try {
                sqlSPList = RoutineParserUtilZSeries.parseZSeriesFile(this.getSourceFileName(),
                        ConnectionProfileUtility.getDatabaseDefinition(this.connectionProfile), statementSeparator,
                        false);
            } catch (RoutineSemanticModelException e) {
                return false;
            }
        } else if (db2Version.isDB400()) {
            // The iSeries parser passes no database definition and throws no
            // RoutineSemanticModelException. Its result is checked for null below.
            sqlSPList = RoutineSourceEditUtilISeries.parseISeriesFile(this.getSourceFileName(), null, statementSeparator);
    
        }

        // getting rid of null's
        if (sqlSPList != null) {
            int returnedRoutines = sqlSPList.size();
            // Nulls are removed from the end backwards so that removal does not shift indexes not
            // yet visited.
            for (int i = returnedRoutines - 1; i >= 0; i--) {
                Object rout = sqlSPList.get(i);
                if (rout == null) {
                    sqlSPList.remove(i);
                }
            }
        }

        if (sqlSPList != null && !sqlSPList.isEmpty()) {
            Iterator itRoutines = sqlSPList.iterator();
            // Stops at the first item that is not a procedure, and returns false.
            while (itRoutines.hasNext() && result == true) {
                DB2Routine routine = (DB2Routine) itRoutines.next();
                if (!(routine instanceof DB2Procedure))
                    result = false;
                
                // Native z/OS SQL procedures without a parsed version get a default version.
                if (db2Version.isDB390() && Utility.isNativeSQLSP(routine,this.connectionProfile) && 
                    ((DB2Procedure)routine).getVersion() == null)
                        ((DB2Procedure)routine).setVersion("V1") ;
                
            }
        }

        return result;
    }

    /**
     * Pre-parse the selected SQL file to look for possible SQL trigger to import.
     * 
     * @return boolean - result of pre-parse
     */
    public boolean parseSQLTriggerFile() {
        boolean result = true;
        sqlSPList = new ArrayList();
        // Triggers are parsed only on Linux, UNIX and Windows; other platforms leave an empty list
        // and return true.
        if (db2Version.isUNO()) {
            try {
                sqlSPList = RoutineParserUtilLUW.parseTrigger(this.getSourceFileName(),
                        ConnectionProfileUtility.getDatabaseDefinition(this.connectionProfile), statementSeparator);
            } catch (RoutineSemanticModelException e) {
                return false;
            }
        }
        
        // getting rid of null's
        int returnedTriggers = sqlSPList.size();
        for (int i = returnedTriggers - 1; i >= 0; i--) {
            Object rout = sqlSPList.get(i);
            if (rout == null) {
                sqlSPList.remove(i);
            }
        }

        // Each trigger is wrapped so that the list holds routine-like objects; sqlSPList then
        // contains wrappers, not DB2Trigger instances. A non-trigger item fails at the cast before
        // the instanceof test.
        if (!sqlSPList.isEmpty()) {
            ArrayList sqlSPListTemp = new ArrayList();
            Iterator itTriggers = sqlSPList.iterator();
            while (itTriggers.hasNext() && result == true) {
                DB2Trigger trigger = (DB2Trigger) itTriggers.next();
                if (!(trigger instanceof DB2Trigger))
                    result = false;
                LUWCatalogTriggerToRoutineWrapper w = new LUWCatalogTriggerToRoutineWrapper(trigger);
                sqlSPListTemp.add(w);
            }
            sqlSPList.clear();
            sqlSPList.addAll(sqlSPListTemp);
        }

        return result;
    }

    /**
     * Pre-parse the selected SQL file to look for possible SQL user defined function to import.
     * 
     * @return boolean - result of pre-parse
     */
    public boolean parseSQLUDFFile() {
        boolean result = true;
        sqlUDFList = new ArrayList();
        if (db2Version.isUNO()) {
            try {
                sqlUDFList = RoutineParserUtilLUW.parseALLFile(this.getSourceFileName(),
                        ConnectionProfileUtility.getDatabaseDefinition(this.connectionProfile), statementSeparator,
                        true);
            } catch (RoutineSemanticModelException e) {
                return false;
            }
        } else if (db2Version.isDB390()) {
            try {
                sqlUDFList = RoutineParserUtilZSeries.parseZSeriesFile(this.getSourceFileName(),
                        ConnectionProfileUtility.getDatabaseDefinition(this.connectionProfile), statementSeparator, true);
            } catch (RoutineSemanticModelException e) {
                return false;
            }

        } else if (db2Version.isDB400()) {
            sqlUDFList = RoutineSourceEditUtilISeries.parseISeriesFile(this.getSourceFileName(), null, statementSeparator);
        }

        // getting rid of null's
        if (sqlUDFList != null) {
            int returnedRoutines = sqlUDFList.size();
            for (int i = returnedRoutines - 1; i >= 0; i--) {
                Object rout = sqlUDFList.get(i);
                if (rout == null) {
                    sqlUDFList.remove(i);
                }
            }
        }

        // Returns false at the first item that is not a user-defined function.
        if (sqlUDFList != null && !sqlUDFList.isEmpty()) {
            Iterator itRoutines = sqlUDFList.iterator();
            while (itRoutines.hasNext() && result == true) {
                DB2Routine routine = (DB2Routine) itRoutines.next();
                if (!(routine instanceof DB2UserDefinedFunction))
                    result = false;
            }
        }

        return result;
    }

    /**
     * @return the db2Version
     */
    public DB2Version getDB2Version() {
        return db2Version;
    }

    /**
     * @return the isImportFromProject
     */
    public boolean isImportFromProject() {
        return isImportFromProject;
    }

    /**
     * @param isImportFromProject
     *            the isImportFromProject to set
     */
    public void setImportFromProject(boolean isImportFromProject) {
        this.isImportFromProject = isImportFromProject;
    }

    /**
     * @return the projectName
     */
    public String getProjectName() {
        return projectName;
    }

    /**
     * @param projectName
     *            the projectName to set
     */
    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    /**
     * @return the fromCheckout
     */
    public boolean isFromCheckout() {
        return fromCheckout;
    }

    /**
     * @param fromCheckout
     *            the fromCheckout to set
     */
    public void setFromCheckout(boolean fromCheckout) {
        this.fromCheckout = fromCheckout;
    }

    /**
     * @return the javaSPClassInfo
     */
    public ClassInfo getJavaSPClassInfo() {
        return javaSPClassInfo;
    }

    /**
     * @return the sqlSPList
     */
    public ArrayList getSqlSPList() {
        return sqlSPList;
    }

    /**
     * @return the sqlUDFList
     */
    public ArrayList getSqlUDFList() {
        return sqlUDFList;
    }

    /**
     * @return isLikeServer boolean
     */
    public boolean isLikeServer() {
        return likeServer;
    }

    /**
     * @param likeServer
     *            the likeServer flag to set
     */
    public void setLikeServer(boolean likeServer) {
        this.likeServer = likeServer;
    }

    /**
     * Fills the advanced options from preference defaults for z/OS SQL or Java routines; otherwise
     * the table is left as it is. Most keys use getDefaultString, not the current value, except
     * ADVOPTS_COMPENVJU.
     */
    public void initExtendedOptionsWithPreferenceValues() {
        if (db2Version.isDB390()) {
            if (getSrcLanguage().equalsIgnoreCase("SQL")) {
                advOptions.put("ADVOPTS_COLLECTIONID",
                        RoutinePreferences.getPreferenceStore().getDefaultString("SP_SQL_TAG_COLLID"));
                advOptions.put("ADVOPTS_WLMENVJ", RoutinePreferences.getPreferenceStore().getDefaultString(
                        "BLD_SQL_390_WLM_ENVIRONMENT"));
                advOptions.put("ADVOPTS_ASUTIMELIMIT", new Integer(RoutinePreferences.getPreferenceStore().getDefaultInt(
                        "BLD_SQL_390_ASU_TIME_LIMIT")));
                advOptions.put("ADVOPTS_RUNTIME", RoutinePreferences.getPreferenceStore().getDefaultString(
                        "BLD_SQL_390_RUNTIME_OPTIONS"));
                advOptions.put("ADVOPTS_RUNTIMETEST", RoutinePreferences.getPreferenceStore().getDefaultString(
                        "BLD_SQL_390_RUNTIME_OPTIONS_DEBUG"));
                advOptions.put("ADVOPTS_STAYRESIDENT", new Boolean(RoutinePreferences.getPreferenceStore()
                        .getDefaultBoolean("BLD_SQL_390_STAY_RESIDENT")));
                advOptions.put("ADVOPTS_EXTERNALSECURITY", new Integer(RoutinePreferences.getPreferenceStore()
                        .getDefaultInt("BLD_SQL_390_EXTERNAL_SECURITY")));
                advOptions.put("ADVOPTS_BUILDER",
                        RoutinePreferences.getPreferenceStore().getDefaultString("BLD_SQL_390_BUILD_UTILITY_NAME"));
                advOptions.put("ADVOPTS_BUILDSCHEMA", RoutinePreferences.getPreferenceStore().getDefaultString(
                        "BLD_SQL_390_BUILD_UTILITY_SCHEMA"));
                advOptions.put("ADVOPTS_PRECOMPILE", RoutinePreferences.getPreferenceStore().getDefaultString(
                        "BLD_SQL_390_PRECOMPILE_OPTIONS"));
                advOptions.put("ADVOPTS_COMPENVJ", RoutinePreferences.getPreferenceStore().getDefaultString(
                        "BLD_SQL_390_COMPILE_OPTIONS"));
                advOptions.put("ADVOPTS_COMPILETEST", RoutinePreferences.getPreferenceStore().getDefaultString(
                        "BLD_SQL_390_COMPILE_OPTIONS_DEBUG"));
                advOptions.put("ADVOPTS_ADVOPTS_PRELINK", RoutinePreferences.getPreferenceStore().getDefaultString(
                        "BLD_SQL_390_PRELINK_OPTIONS"));
                advOptions.put("ADVOPTS_LINK",
                        RoutinePreferences.getPreferenceStore().getDefaultString("BLD_SQL_390_LINK_OPTIONS"));

                // createBindParts returns an array from which element 1 is stored as the bind
                // options; the collection ID preference is passed so it can be separated out.
                String[] bindOptsSQL = Utility.createBindParts(RoutinePreferences.getPreferenceStore().getDefaultString("BLD_SQL_390_BIND_OPTIONS"),
                        RoutinePreferences.getPreferenceStore().getDefaultString("SP_SQL_TAG_COLLID"));
                advOptions.put("ADVOPTS_BINDENVJ", bindOptsSQL[1]);

                // getPackageOwner is called twice; it must give the same result both times for the
                // null check to protect the trim that follows.
                if (RoutineProjectHelper.getPackageOwner(iProject) != null) {
                    String packageOwner = RoutineProjectHelper.getPackageOwner(iProject);
                    advOptions.put("ADVOPTS_PACKAGEOWNER", packageOwner);
                    // Update the BindOpts if needed
                    if (packageOwner.trim().length() > 0) {
                        advOptions.put("ADVOPTS_BINDENVJ", Utility.combinePackageOwner((String) advOptions
                                .get("ADVOPTS_BINDENVJ"), (String) packageOwner));
                    }
                }
                // A missing build owner is stored as an empty string so set390Options never reads
                // null for it.
                if (RoutineProjectHelper.getBuildOwner(iProject) != null)
                    advOptions.put("ADVOPTS_BUILDOWNER", RoutineProjectHelper.getBuildOwner(iProject));
                else
                    advOptions.put("ADVOPTS_BUILDOWNER", "");
                advOptions.put("ADVOPTS_DEBUG", new Boolean(false));

            } else if (getSrcLanguage().equalsIgnoreCase("Java")) {
                advOptions.put("ADVOPTS_COLLECTIONID",
                        RoutinePreferences.getPreferenceStore().getDefaultString("SP_JAVA_TAG_COLLID"));
                advOptions.put("ADVOPTS_DSNTJSPP", new Boolean(RoutinePreferences.getPreferenceStore().getDefaultBoolean(
                        "SP_JAVA_notDSNTJSPP_TAG_USE_DSNTJSPP")));
                advOptions.put("ADVOPTS_WLMENVJ", RoutinePreferences.getPreferenceStore().getDefaultString(
                        "BLD_JAVA_390_WLM_ENVIRONMENT"));
                advOptions.put("ADVOPTS_WLMENVJU", RoutinePreferences.getPreferenceStore().getDefaultString(
                        "BLD_JAVA_notDSNTJSPP_WLM_ENVIRONMENT"));
                advOptions.put("ADVOPTS_ASUTIMELIMIT", new Integer(RoutinePreferences.getPreferenceStore().getDefaultInt(
                        "BLD_JAVA_390_ASU_TIME_LIMIT")));
                advOptions.put("ADVOPTS_STAYRESIDENT", new Boolean(RoutinePreferences.getPreferenceStore()
                        .getDefaultBoolean("BLD_JAVA_390_STAY_RESIDENT")));
                advOptions.put("ADVOPTS_EXTERNALSECURITY", new Integer(RoutinePreferences.getPreferenceStore()
                        .getDefaultInt("BLD_JAVA_390_EXTERNAL_SECURITY")));
                advOptions.put("ADVOPTS_BUILDER", RoutinePreferences.getPreferenceStore().getDefaultString(
                        "BLD_JAVA_390_BUILD_UTILITY_NAME"));
                advOptions.put("ADVOPTS_BUILDSCHEMA", RoutinePreferences.getPreferenceStore().getDefaultString(
                        "BLD_JAVA_390_BUILD_UTILITY_SCHEMA"));
                advOptions.put("ADVOPTS_COMPENVJ", RoutinePreferences.getPreferenceStore().getDefaultString(
                        "BLD_JAVA_390_COMPILE_OPTIONS"));
                advOptions.put("ADVOPTS_COMPENVJU", RoutinePreferences.getPreferenceStore().getString(
                        "BLD_JAVA_notDSNTJSPP_COMPILE_OPTIONS"));

                String[] bindOptsJava = Utility.createBindParts(RoutinePreferences.getPreferenceStore().getDefaultString("BLD_JAVA_390_BIND_OPTIONS"),
                        RoutinePreferences.getPreferenceStore().getDefaultString("SP_JAVA_TAG_COLLID"));
                advOptions.put("ADVOPTS_BINDENVJ", bindOptsJava[1]);

                String[] bindOptsJavaNotUsing = Utility.createBindParts(RoutinePreferences.getPreferenceStore().getDefaultString(
                        "BLD_JAVA_notDSNTJSPP_BIND_OPTIONS"), RoutinePreferences.getPreferenceStore().getDefaultString(
                        "SP_JAVA_TAG_COLLID"));
                advOptions.put("ADVOPTS_BINDENVJU", bindOptsJavaNotUsing[1]);

                // Each call generates a new short name for the root package, so running this twice
                // gives different values.
                advOptions.put("ADVOPTS_ROOTPKG", DbUtil.getNewShortName());
                advOptions.put("ADVOPTS_VERBOSE", new Boolean(false));
                advOptions.put("ADVOPTS_DEBUG", new Boolean(false));
            }
        }
    }

    /**
     * Overwrites the advanced options with values parsed from an imported z/OS routine. Entries
     * left unset here, for example ADVOPTS_BUILDOWNER or ADVOPTS_PACKAGEOWNER, keep their earlier
     * values. On other platforms the method does nothing.
     */
    public void updateExtendedOptionsWithParsedValues(DB2Routine routine) {
        if (db2Version.isDB390()) {
            // Assumes a z/OS routine carries at least one extended option and that the first one
            // is a ZSeriesRoutineExtOptions; an empty list or another options type throws here
            // rather than being skipped as in set390Options.
            ZSeriesRoutineExtOptions bldOptions = (ZSeriesRoutineExtOptions) routine.getExtendedOptions().get(0);
            if (bldOptions.getColid() != null) {
                advOptions.put("ADVOPTS_COLLECTIONID", bldOptions.getColid());
            }

            if (bldOptions.getWlm() != null) {
                advOptions.put("ADVOPTS_WLMENVJ", bldOptions.getWlm());
            } else {
                // No parsed WLM environment, take it from the preferences
                if (isNative) {
                    // With no parsed WLM environment, native and non-native SQL procedures read
                    // different preference keys. isNative is set only by setNewSP, so it reflects
                    // the last procedure set there.
                    String wlmFromPreference = RoutinePreferences.getPreferenceStore().getString("BLD_SQL_390_WLM_ENVIRONMENT_NATIVE");
                    advOptions.put("ADVOPTS_WLMENVJ", wlmFromPreference);
                } else {
                    String wlmFromPreference = RoutinePreferences.getPreferenceStore().getString("BLD_SQL_390_WLM_ENVIRONMENT");
                    advOptions.put("ADVOPTS_WLMENVJ", wlmFromPreference);
                }
            }

            // The parsed ASU time limit, stay-resident flag and external security always replace
            // the preference defaults, even when the parsed values are zero or false.
            advOptions.put("ADVOPTS_ASUTIMELIMIT", new Integer(bldOptions.getAsuTimeLimit()));

            advOptions.put("ADVOPTS_STAYRESIDENT", new Boolean(bldOptions.isStayResident()));

            advOptions.put("ADVOPTS_EXTERNALSECURITY", new Integer(bldOptions.getExternalSecurity()));

            // Null parsed strings become empty strings so that set390Options can cast and store
            // them without null checks.
            String name = bldOptions.getBuildName() == null ? "" : bldOptions.getBuildName();
            advOptions.put("ADVOPTS_BUILDER", name);

            String schema = bldOptions.getBuildSchema() == null ? "" : bldOptions.getBuildSchema();
            advOptions.put("ADVOPTS_BUILDSCHEMA", schema);

            String precompile = bldOptions.getPreCompileOpts() == null ? "" : bldOptions.getPreCompileOpts();
            advOptions.put("ADVOPTS_PRECOMPILE", precompile);

            String compile = bldOptions.getCompileOpts() == null ? "" : bldOptions.getCompileOpts();
            // One compile string goes to either the debug slot or the normal slot, depending on
            // isForDebug. The slot not chosen keeps whatever value it already held, such as a
            // preference default from initExtendedOptionsWithPreferenceValues.
            if (bldOptions.isForDebug()) {
                advOptions.put("ADVOPTS_COMPILETEST", compile);
            } else {
                advOptions.put("ADVOPTS_COMPENVJ", compile);
            }

            String prelink = bldOptions.getPrelinkOpts() == null ? "" : bldOptions.getPrelinkOpts();
            advOptions.put("ADVOPTS_ADVOPTS_PRELINK", prelink);

            String link = bldOptions.getLinkOpts() == null ? "" : bldOptions.getLinkOpts();
            advOptions.put("ADVOPTS_LINK", link);

            String bindOptionsString = bldOptions.getBindOpts();
            if (bldOptions.getBindOpts() != null && bldOptions.getBindOpts().length() > 0) {
                String[] bindOpts = null;
                // This is the case of an imported build option that is not
                // specific to a SQL routine in any special way but follows the
                // JSPs and SPs form where the colid is added to the PACKAGE
                // option
                // where COLLID is supposed to be but is not.
                if (bindOptionsString.indexOf("PACKAGE") < 0) {
                    // Native SQL procedures pass a null collection ID, so their bind options are
                    // split without a collection; other routines get the parsed colid.
                    if (!Utility.isNativeSQLSP(routine, connectionProfile)) {
                        bindOpts = Utility.createBindParts(bindOptionsString, (String) bldOptions.getColid());
                    } else {
                        bindOpts = Utility.createBindParts(bindOptionsString, null);
                    }
                } else {
                    // in this case, the build options have "PACKAGE" which
                    // could be
                    // string after "PACKAGE(" or some string that does NOT
                    // involve
                    // the colid. Parse it out.
                    bindOpts = Utility.getBindOptsParts(bindOptionsString);
                }
                advOptions.put("ADVOPTS_BINDENVJ", bindOpts[1]);
            } else {
                advOptions.put("ADVOPTS_BINDENVJ", "");
            }

            // The primitive boolean is autoboxed to Boolean, the same type the other ADVOPTS_DEBUG
            // entries store.
            advOptions.put("ADVOPTS_DEBUG", bldOptions.isForDebug());

            // Uses the language of getRoutine(), not of the routine argument, so the two must
            // agree. getRoutine() chooses between newSP and newUDF by folder type.
            if (getRoutine().getLanguage().equalsIgnoreCase("SQL")) {
                // Runtime options are copied only for non-native routines that have them.
                // Otherwise the matching debug or normal slot is set to an empty string so a stale
                // preference value is not carried into set390Options.
                if (!Utility.isNativeSQLSP(routine, connectionProfile) && bldOptions.getRunTimeOpts() != null) {
                    if (bldOptions.isForDebug()) {
                        advOptions.put("ADVOPTS_RUNTIMETEST", bldOptions.getRunTimeOpts());
                    } else {
                        advOptions.put("ADVOPTS_RUNTIME", bldOptions.getRunTimeOpts());
                    }
                } else
                    // Native routines and routines without runtime options
                    // get an empty runtime option
                {
                    if (bldOptions.isForDebug()) {
                        advOptions.put("ADVOPTS_RUNTIMETEST", "");
                    } else {
                        advOptions.put("ADVOPTS_RUNTIME", "");
                    }
                }

            } else if (getRoutine().getLanguage().equalsIgnoreCase("Java")) {
                // For Java, the parsed WLM environment also fills the non-DSNTJSPP slot, so both
                // build paths start from the parsed value.
                if (bldOptions.getWlm() != null) {
                    advOptions.put("ADVOPTS_WLMENVJU", bldOptions.getWlm());
                }
            }
        }
    }
    
    /**
     * Clears the stored bind options of native SQL procedures on z/OS.
     * 
     * @param routine
     */
    public void updateZOSNativePSM (DB2Routine routine)
    {
      // Only native SQL procedures are affected, and only on z/OS. A routine without extended
      // options returns early; the first option is cast to ZSeriesRoutineExtOptions.
      if ( Utility.isNativeSQLSP(routine, connectionProfile) )
      {
        DB2ExtendedOptions options = null;
        if (!routine.getExtendedOptions().isEmpty() )
            options = (DB2ExtendedOptions) routine.getExtendedOptions().get(0);
        else
          return;
        
        if ( db2Version.isDB390() ) 
        {
          ZSeriesRoutineExtOptions zSeriesOptions = (ZSeriesRoutineExtOptions) options;
          zSeriesOptions.setBindOpts("");
        }
      }
    }

    /**
     * Put all the stored preferences/values for build, deploy, etc.
     * into a DB2 specific routine. advOptions will have all the relevant data from a project
     * that is needed and deploy/build pages have the values directly.
     * 
     * @param routine DB2Routine type
     */
    public void set390Options(DB2Routine routine) {
        // Routines without extended options are left untouched. Otherwise only the first entry is
        // updated.
        if (!routine.getExtendedOptions().isEmpty())
            ; // keep going
        else
            return;
        DB2ExtendedOptions options = (DB2ExtendedOptions) routine.getExtendedOptions().get(0);

        // Only z/OS is handled; on other platforms the routine options are not changed by this
        // method.
        if (db2Version.isDB390()) 
        {
            ZSeriesRoutineExtOptions zSeriesOptions = (ZSeriesRoutineExtOptions) options;

            if (routine.getLanguage().equalsIgnoreCase("SQL")) {

                // Every lookup below expects initExtendedOptionsWithPreferenceValues or
                // updateExtendedOptionsWithParsedValues to have filled the table first. A missing
                // ASU time limit or stay-resident entry throws a NullPointerException when it is
                // unboxed.
                zSeriesOptions.setColid((String) advOptions.get("ADVOPTS_COLLECTIONID"));
                zSeriesOptions.setWlm((String) advOptions.get("ADVOPTS_WLMENVJ"));
                int asuTimeLimit = 0;

                asuTimeLimit =  ((Integer) advOptions.get("ADVOPTS_ASUTIMELIMIT")).intValue();

                zSeriesOptions.setAsuTimeLimit(asuTimeLimit);
                // The runtime and compile strings are read from the debug slot or the normal slot
                // according to the routine's own debug flag, matching how
                // updateExtendedOptionsWithParsedValues stored them.
                if (zSeriesOptions.isForDebug()) {
                    zSeriesOptions.setRunTimeOpts((String) advOptions.get("ADVOPTS_RUNTIMETEST"));
                } else {
                    zSeriesOptions.setRunTimeOpts((String) advOptions.get("ADVOPTS_RUNTIME"));
                }
                zSeriesOptions.setStayResident(((Boolean) advOptions.get("ADVOPTS_STAYRESIDENT")).booleanValue());
                zSeriesOptions.setBuildName((String) advOptions.get("ADVOPTS_BUILDER"));
                zSeriesOptions.setBuildSchema((String) advOptions.get("ADVOPTS_BUILDSCHEMA"));
                zSeriesOptions.setBuildOwner((String) advOptions.get("ADVOPTS_BUILDOWNER"));
                zSeriesOptions.setPreCompileOpts((String) advOptions.get("ADVOPTS_PRECOMPILE"));
                if (zSeriesOptions.isForDebug()) {
                    zSeriesOptions.setCompileOpts((String) advOptions.get("ADVOPTS_COMPILETEST"));
                } else {
                    zSeriesOptions.setCompileOpts((String) advOptions.get("ADVOPTS_COMPENVJ"));
                }
                zSeriesOptions.setPrelinkOpts((String) advOptions.get("ADVOPTS_ADVOPTS_PRELINK"));
                zSeriesOptions.setLinkOpts((String) advOptions.get("ADVOPTS_LINK"));
                
                String bindOpts = (String) advOptions.get("ADVOPTS_BINDENVJ");
        		if (bindOpts == null) bindOpts = ""; // bindOpts could be null
        		zSeriesOptions.setBindOpts(bindOpts);

                // Check for packageOwner value and update bindOpts if required
                String packageOwner = (String) advOptions.get("ADVOPTS_PACKAGEOWNER");
                if (packageOwner != null && !packageOwner.trim().equals("")) {
                    zSeriesOptions.setBindOpts( Utility.combinePackageOwner(
                            zSeriesOptions.getBindOpts(), packageOwner));
                }
            } else if (routine.getLanguage().equalsIgnoreCase("Java"))
            {
       
                zSeriesOptions.setColid((String) advOptions.get("ADVOPTS_COLLECTIONID"));

                // Pick the WLM environment that matches the build method
                if (isBuildUsing())
                    zSeriesOptions.setWlm((String) advOptions.get("ADVOPTS_WLMENVJ"));
                else
                    zSeriesOptions.setWlm((String) advOptions.get("ADVOPTS_WLMENVJU"));
                int asuTimeLimit = 0;
                
                asuTimeLimit = ((Integer) advOptions.get("ADVOPTS_ASUTIMELIMIT")).intValue();
               
                zSeriesOptions.setAsuTimeLimit(asuTimeLimit);
                zSeriesOptions.setStayResident(((Boolean) advOptions.get("ADVOPTS_STAYRESIDENT")).booleanValue());

                // ADVOPTS_EXTERNALSECURITY is unboxed here only for Java, so a missing entry
                // throws only on this path.
                zSeriesOptions.setExternalSecurity(((Integer) advOptions.get("ADVOPTS_EXTERNALSECURITY")).intValue());

                // On V7 or later, the build utility is only set when it is used.
                if (db2Version.getVersion() >= 7) {
                    if (isBuildUsing()) {
                        zSeriesOptions.setBuildName((String) advOptions.get("ADVOPTS_BUILDER"));
                        zSeriesOptions.setBuildSchema((String) advOptions.get("ADVOPTS_BUILDSCHEMA"));
                    } else {
                        zSeriesOptions.setBuildName("");
                        zSeriesOptions.setBuildSchema("");
                    }
                } else {
                    zSeriesOptions.setBuildName((String) advOptions.get("ADVOPTS_BUILDER"));
                    zSeriesOptions.setBuildSchema((String) advOptions.get("ADVOPTS_BUILDSCHEMA"));
                }
                if (db2Version.getVersion() >= 7) {
                    if (isBuildUsing())
                        zSeriesOptions.setCompileOpts((String) advOptions.get("ADVOPTS_COMPENVJ"));
                    else
                        zSeriesOptions.setCompileOpts((String) advOptions.get("ADVOPTS_COMPENVJU"));
                } else
                    zSeriesOptions.setCompileOpts((String) advOptions.get("ADVOPTS_COMPENVJ"));
                
                if (db2Version.getVersion() >= 7) {
                    if (isBuildUsing()) {
                        String bindOpts = (String) advOptions.get("ADVOPTS_BINDENVJ");
                		if (bindOpts == null) bindOpts = ""; // bindOpts could be null
                        // An empty collection ID becomes PACKAGE(NULLID). For example, collection
                        // "MYCOLL" with bind options "QUALIFIER(X)" yields "PACKAGE(MYCOLL)
                        // QUALIFIER(X)". A null collection ID does not match "" and is inserted as
                        // the text "null".
                        if ("".equals((String) advOptions.get("ADVOPTS_COLLECTIONID")))
                            zSeriesOptions.setBindOpts("PACKAGE(NULLID) " + bindOpts);
                        else
                            zSeriesOptions.setBindOpts("PACKAGE(" + (String) advOptions.get("ADVOPTS_COLLECTIONID") + ") "
                                    + bindOpts);
                    } else {
                        String bindOpts = (String) advOptions.get("ADVOPTS_BINDENVJU");
                		if (bindOpts == null) bindOpts = "";
                        if ("".equals((String) advOptions.get("ADVOPTS_COLLECTIONID")))
                            zSeriesOptions.setBindOpts("PACKAGE(NULLID) " + bindOpts);
                        else
                            zSeriesOptions.setBindOpts("PACKAGE(" + (String) advOptions.get("ADVOPTS_COLLECTIONID") + ") "
                                    + bindOpts);
                    }
                } else {
                    // Before version 7 the bind options are stored as they are, with no PACKAGE
                    // prefix, and may be null.
                    zSeriesOptions.setBindOpts((String) advOptions.get("ADVOPTS_BINDENVJ"));
                }

                if (Utility.isSQLJ(routine)) {
                    // Checking if the source is SQLJ and build is not using, then add the RootPkg name.
                    if ((!routine.getLanguage().equalsIgnoreCase("Java")) || !(db2Version.getVersion() >= 7) || !isBuildUsing()) {                    
                        DB2Source theSource = (DB2Source) routine.getSource();
                        theSource.setDb2PackageName((String) advOptions.get("ADVOPTS_ROOTPKG"));
                    }
                }
                
                 // add the -verbose option
                 zSeriesOptions.setVerbose(((Boolean) advOptions.get("ADVOPTS_VERBOSE")).booleanValue());
                
            }// end of Java

             
        }   
    }

    /**
     * Get the ADVOPTS values for advanced Java or SQL properties.
     * @return advOptions Hashtable with values
     */
    public Hashtable getAdvOptions() {
        return advOptions;
    }

    public boolean isBuildUsing() {
        boolean buildUsing = true;
        // Only Java on z/OS version 7 or later can choose between build paths. A missing
        // ADVOPTS_DSNTJSPP entry counts as using the build utility, and every other case returns
        // true.
        if (getSrcLanguage().equalsIgnoreCase("Java") && db2Version.isDB390() && db2Version.isAtLeast(7)) {
            Boolean b = (Boolean) advOptions.get("ADVOPTS_DSNTJSPP");
            buildUsing = b == null || b.booleanValue();
        }
        return buildUsing;

    }// end isBuildUsing

    public String getCurrentSchema() {
        String currentSchema = null;

        // The project's current schema is used when it is not blank. Otherwise the connection user
        // ID is converted with convertAuthID.
        currentSchema = ProjectHelper.getCurrentSchema(iProject);

        if (currentSchema != null)
            currentSchema = currentSchema.trim();

        if (currentSchema == null || currentSchema.equals("")) {
            String uid = ConnectionProfileUtility.getUID(connectionProfile);
            DatabaseDefinition dbDef = ConnectionProfileUtility.getDatabaseDefinition(connectionProfile);
            currentSchema = SQLIdentifier.convertAuthID(uid, dbDef);
        }
        return currentSchema;
    }
    
    public void updatJavaFile(String javaPath) {
        // Only a DB2Source gets the new file name; newSP must not be null.
        Source source = this.newSP.getSource();
        if (source != null) {
            if (source instanceof DB2Source) {
                ((DB2Source) this.newSP.getSource()).setFileName(javaPath);
            }
        }
        
        
    }

    
    public String getOrigJavaClassName() {
        return this.javaClassName;
    }

    /**
     * @return the isImportFromXMIFile
     */
    public boolean isImportFromXMIFile() {
        return isImportFromXMIFile;
    }

    /**
     * @param isImportFromXMIFile
     *            the isImportFromXMIFile to set
     */
    public void setImportFromXMIFile(boolean isImportFromXMIFile) {
        this.isImportFromXMIFile = isImportFromXMIFile;
    }
}
