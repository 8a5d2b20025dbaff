package com.ibm.datatools.routines.imports;

import com.ibm.datatools.common.util.ConnectionProfileUtility;
import com.ibm.datatools.common.util.DB2Version;
import com.ibm.datatools.common.util.SQLIdentifier;
import com.ibm.datatools.project.dev.routines.util.RoutinePersistence;
import com.ibm.datatools.project.dev.routines.util.RoutineProjectHelper;
import com.ibm.datatools.project.dev.util.ProjectHelper;
import com.ibm.datatools.routines.ui.util.RoutinesUtility;
import com.ibm.datatools.routines.core.model.ModelUtil;
import com.ibm.datatools.routines.core.parser.ClassInfo;
import com.ibm.datatools.routines.core.parser.MethodInfo;
import com.ibm.datatools.routines.core.util.Utility;
import com.ibm.datatools.routines.dbservices.util.DbUtil;
import com.ibm.datatools.routines.preferences.RoutinePreferences;
import com.ibm.datatools.routines.visitors.iseries.RoutineSourceEditUtilISeries;
import com.ibm.datatools.routines.visitors.luw.RoutineParserUtilLUW;
import com.ibm.datatools.routines.visitors.luw.RoutineSourceEditUtilLUW;
import com.ibm.datatools.routines.visitors.zseries.RoutineSourceEditUtilZSeries;
import com.ibm.db.models.db2.DB2ExtendedOptions;
import com.ibm.db.models.db2.DB2ModelFactory;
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
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.emf.ecore.util.EcoreUtil;

@SuppressWarnings( { "nls", "unchecked" })
public class ImportWizardAssist {
    protected int iFolderType;
    protected int iOS;

    protected boolean isImportFromProject;

    protected ConnectionInfo connectionInfo;
    protected IConnectionProfile connectionProfile;
    protected DB2Routine projectSourceRoutine;
    protected DB2Procedure newSP;
    protected DB2UserDefinedFunction newUDF;

    protected String strSrcLanguage = ""; //$NON-NLS-1$
    protected String strSourceFileName = ""; //$NON-NLS-1$
    protected String strSourcePath = ""; //$NON-NLS-1$

    protected boolean isClassInfoCorrect; // Flag to indicate
    // whether the class
    // info of the java
    // method is correct or
    // not.
    protected int resultSetsCount = 0;
    protected boolean isSQLJSourceFile = false;

    protected String newRoutineName = ""; //$NON-NLS-1$

    protected String strPackage = ""; //$NON-NLS-1$
    protected String strJarID = ""; //$NON-NLS-1$
    protected boolean bEnableDebug = false;
    protected boolean bBuild = false;
    protected boolean bReplaceExisting = false;

    protected boolean isStatic;

    protected String strCollectionID = ""; //$NON-NLS-1$
    protected String strRootPackage = ""; //$NON-NLS-1$
    protected String strDB2Package = ""; //$NON-NLS-1$
    protected DB2Version db2Version = null;

    protected String projectName = ""; //$NON-NLS-1$

    protected boolean fromCheckout;
    protected Hashtable advOptions = new Hashtable(29);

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

    public ImportWizardAssist() {

    }

    /**
     * Get the new routine for this import
     * 
     * @return The new routine
     */
    public DB2Routine getRoutine() {
        // folder type 4 is a stored procedure, 8 a trigger (a routine wrapping it), anything else a UDF
        if (getFolderType() == 4 || getFolderType() == 8)
            return newSP;
        else
            return newUDF;
    }

    /**
     * Get the project for this import
     * 
     * @return The project
     */
    public IProject getIProject() {
        return iProject;
    }

    /**
     * Sets the project for this import.
     * 
     * @param project
     *            The project
     */
    public void setIProject(IProject project) {
        this.iProject = project;
    }

    /**
     * Returns a reference to the existing project routine.
     * 
     * @return
     */
    public DB2Routine getProjectSourceRoutine() {
        return projectSourceRoutine;
    }

    /**
     * Sets the existing project routine
     * 
     * @param projectSourceRoutine
     */
    public void setProjectSourceRoutine(DB2Routine projectSourceRoutine) {
        this.projectSourceRoutine = projectSourceRoutine;
    }

    /**
     * Sets the statement separator used to delineate individual SQL
     * statements
     * 
     * @param separator
     */
    public void setStatementSeparator(String separator) {
        this.statementSeparator = separator;
    }

    /**
     * Return the connection info for this routine if one is available
     * 
     * @return ConnectionInfo object
     */
    public ConnectionInfo getConnectionInfo() {
        return getConnectionInfo(true);
    }

    /**
     * Return the connection info for this routine if one is available
     * 
     * @return ConnectionInfo object
     */
    public ConnectionInfo getConnectionInfo(boolean okToConnect) {
        if (connectionInfo != null) {
            return connectionInfo;
        } else {
            // Not cached. Each call asks the profile again and may connect when okToConnect is
            // true.
            return ConnectionProfileUtility.getConnectionInfo(
                    connectionProfile, okToConnect);
        }
    }

    /**
     * Set the connection info for this routine
     * 
     * @param con
     *            Connection info object
     */
    public void setConnectionInfo(ConnectionInfo con) {
        this.connectionInfo = con;
        // Setting a connection also sets its profile, and so recomputes the server family in iOS.
        if (this.connectionInfo != null) {
            setConnectionProfile(this.connectionInfo.getConnectionProfile());
        }
    }

    /**
     * Return the connection profile for this routine if one is available
     * 
     * @return IConnectionProfile object
     */
    public IConnectionProfile getConnectionProfile() {
        return connectionProfile;
    }

    /**
     * Set the connection profile for this procedure
     * 
     * @param profile
     *            Connection profile object
     */
    public void setConnectionProfile(IConnectionProfile profile) {
        this.connectionProfile = profile;
        // iOS is left unchanged when the server matches none of the three families. A null profile
        // is passed straight to DB2Version.
        db2Version = DB2Version.getSharedInstance(connectionProfile);
        // 1 = z/OS, 2 = iSeries, 3 = LUW
        if (db2Version.isDB390())
            iOS = 1;
        else if (db2Version.isDB400())
            iOS = 2;
        else if (db2Version.isUNO())
            iOS = 3;
    }

    /**
     * Get the folder type for the procedure
     * 
     * @return the folder type value
     */
    public int getFolderType() {
        return iFolderType;
    }

    /*
     * Set the folder type for the procedure
     * 
     * @param folderType the folder type value set
     */
    public void setFolderType(int folderType) {
        this.iFolderType = folderType;
    }

    /**
     * Gets the DB OS
     * 
     * @return The OS value
     */
    public int getOS() {
        return iOS;
    }

    /**
     * Set the DB OS
     * 
     * @param os
     *            The OS value
     */
    public void setOS(int os) {
        iOS = os;
    }

    /**
     * @return the new SP
     */
    public DB2Procedure getNewSP() {
        return newSP;
    }

    /**
     * @param newSP
     *            the new SP to set
     */
    public void setNewSP(DB2Procedure newSP) {
        this.newSP = newSP;

        // Recomputed on each call, so set the connection profile before the procedure or this flag
        // reflects the old profile.
        isNative = Utility.isNativeSQLSP(newSP, connectionProfile);
    }

    /**
     * @return the newUDF
     */
    public DB2UserDefinedFunction getNewUDF() {
        return newUDF;
    }

    /**
     * @param newUDF
     *            the newUDF to set
     */
    public void setNewUDF(DB2UserDefinedFunction newUDF) {
        this.newUDF = newUDF;
    }

    /**
     * @return the strSourceFileName
     */
    public String getSourceFileName() {
        return strSourceFileName;
    }

    /**
     * @param strSourceFileName
     *            the strSourceFileName to set
     */
    public void setSourceFileName(String strSourceFileName) {
        this.strSourceFileName = strSourceFileName;

        // With no dot, lastIndexOf gives -1 and the whole file name is taken as the extension. For
        // example, "a.SQLJ" gives "SQLJ", which counts as Java and static.
        String fileExtension = strSourceFileName.substring(strSourceFileName
                .lastIndexOf(".") + 1); //$NON-NLS-1$
        if (fileExtension.equalsIgnoreCase("java")
                || fileExtension.equalsIgnoreCase("sqlj")) //$NON-NLS-1$ //$NON-NLS-2$
        {
            setSrcLanguage("Java"); //$NON-NLS-1$
            if (fileExtension.equalsIgnoreCase("sqlj")) //$NON-NLS-1$
                setStatic(true);
            else
                setStatic(false);
        } else if (fileExtension.equalsIgnoreCase("spxmi")
                || fileExtension.equalsIgnoreCase("spsql")) //$NON-NLS-1$ //$NON-NLS-2$
        {
            // Both .spxmi and .spsql files are loaded as procedures. The copy gets its own copied
            // schema so it does not share the loaded model's schema.
            DB2Routine fileSourceRoutine = RoutinePersistence
                    .loadDB2Procedure(strSourceFileName);
            if (fileSourceRoutine instanceof DB2Procedure) {
                DB2Procedure newSP = ModelUtil
                        .getCopy((DB2Procedure) fileSourceRoutine);
                if (fileSourceRoutine.getSchema() != null) {
                    newSP.setSchema((Schema) EcoreUtil
                            .copy(fileSourceRoutine.getSchema()));
                }
                setNewSP(newSP);
                setCatRoutineName(newSP.getName());
            }

            // Runs even when the load did not produce a procedure, and throws NullPointerException
            // if nothing was loaded.
            setSrcLanguage(fileSourceRoutine.getLanguage());
            setImportFromXMIFile(true);
        } else if (fileExtension.equalsIgnoreCase("udfxmi")) //$NON-NLS-1$
        {
            DB2Routine fileSourceRoutine = RoutinePersistence
                    .loadDB2UserDefinedFunction(strSourceFileName);
            if (fileSourceRoutine instanceof DB2UserDefinedFunction) {
                DB2UserDefinedFunction newUDF = ModelUtil
                        .getCopy((DB2UserDefinedFunction) fileSourceRoutine);
                if (fileSourceRoutine.getSchema() != null) {
                    newUDF.setSchema((Schema) EcoreUtil
                            .copy(fileSourceRoutine.getSchema()));
                }
                setNewUDF(newUDF);
                setCatRoutineName(newUDF.getName());
            }

            setSrcLanguage(fileSourceRoutine.getLanguage());
            setImportFromXMIFile(true);
        } else if (strSrcLanguage == null || strSrcLanguage.trim().length() == 0) {
            setSrcLanguage("SQL"); //$NON-NLS-1$
        }
    }

    /*
     * Return the strSrcLanguage
     * 
     * @ return String indicating the source language.
     */
    public String getSrcLanguage() {
        return strSrcLanguage;
    }

    /*
     * Set the strSrcLanguage
     * 
     * @param srcLanguage the strSrcLanguage to set
     */
    public void setSrcLanguage(String strSrcLanguage) {
        this.strSrcLanguage = strSrcLanguage;
    }

    /**
     * Returns whether the java method signature is correct or not.
     * 
     * @return the isClassInfoCorrect
     */
    public boolean isClassInfoCorrect() {
        return isClassInfoCorrect;
    }

    /**
     * Sets the java method signature correctness.
     * 
     * @param isClassInfoCorrect
     *            the isClassInfoCorrect to set
     */
    public void setClassInfoCorrect(boolean isClassInfoCorrect) {
        this.isClassInfoCorrect = isClassInfoCorrect;
    }

    /**
     * @return the numOfResultSets
     */
    public int getResultSetsCount() {
        return resultSetsCount;
    }

    /**
     * @param resultSetsCount
     *            the numOfResultSets to set
     */
    public void setResultSetsCount(int resultSetsCount) {
        this.resultSetsCount = resultSetsCount;
    }

    /**
     * @return the isSQLJSourceFile
     */
    public boolean isSQLJSourceFile() {
        return isSQLJSourceFile;
    }

    /**
     * @param isSQLJSourceFile
     *            the isSQLJSourceFile to set
     */
    public void setSQLJSourceFile(boolean isSQLJSourceFile) {
        this.isSQLJSourceFile = isSQLJSourceFile;
    }

    /**
     * @return the new routine name in SQL format
     */
    public String getSQLRoutineName() {
        return newRoutineName;
    }

    /**
     * Returns the new Routine name in catalog format
     * 
     * @return String representation of routine new name
     */
    public String getNewRoutineName() {
        return getCatRoutineName();
    }

    /**
     * Returns the Routine name in catalog format
     * 
     * @return String representation of routine new name
     */
    public String getCatRoutineName() {
        DatabaseDefinition dbDef = ConnectionProfileUtility
                .getDatabaseDefinition(connectionProfile);
        return SQLIdentifier.toCatalogFormat(newRoutineName, dbDef);
    }

    /**
     * Sets the routine name in catalog format
     * 
     * @param routineName
     */
    public void setNewRoutineName(String routineName) {
        setCatRoutineName(routineName);
    }

    /**
     * Sets the routine name in catalog format
     * 
     * @param routineName
     */
    public void setCatRoutineName(String routineName) {
        DatabaseDefinition dbDef = ConnectionProfileUtility
                .getDatabaseDefinition(connectionProfile);
        // The field keeps the SQL form of the name, while the routine gets the name as passed in,
        // in catalog form.
        this.newRoutineName = SQLIdentifier.toSQLFormat(routineName, dbDef);
        // getRoutine picks the procedure or the function by folder type, so set the folder type
        // before naming the routine.
        if (getRoutine() != null)
            getRoutine().setName(routineName);
    }

    /**
     * Sets the new Routine name in SQL format. The routine itself gets the
     * name in catalog format.
     * 
     * @param routineName
     *            String representation of routine new name
     */
    public void setSQLRoutineName(String routineName) {
        // Here the argument is already in SQL form. Only the routine's copy is converted to
        // catalog form.
        newRoutineName = routineName;

        if (getRoutine() != null) {
            DatabaseDefinition dbDef = ConnectionProfileUtility
                    .getDatabaseDefinition(connectionProfile);
            String catName = SQLIdentifier
                    .toCatalogFormat(routineName, dbDef);
            getRoutine().setName(catName);
        }
    }

    /**
     * @return the strPackage
     */
    public String getPackage() {
        return strPackage;
    }

    /**
     * @param strPackage
     *            the strPackage to set
     */
    public void setPackage(String Package) {
        this.strPackage = Package;
    }

    /**
     * @return the bBuild
     */
    public boolean isBuild() {
        return bBuild;
    }

    /**
     * @param build
     *            the bBuild to set
     */
    public void setBuild(boolean build) {
        this.bBuild = build;
    }

    /**
     * Determine whether to enable debug
     * 
     * @return the bEnableDebug
     */
    public boolean isEnableDebug() {
        return bEnableDebug;
    }

    /**
     * Set whether to enable debug
     * 
     * @param bEnableDebug
     *            the bEnableDebug to set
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
     * @return the strCollectionID
     */
    public String getCollectionID() {
        return strCollectionID;
    }

    /**
     * @param CollectionID
     *            the strCollectionID to set
     */
    public void setCollectionID(String CollectionID) {
        // Null is ignored, so the collection id is never null after construction.
        if (CollectionID != null)
            this.strCollectionID = CollectionID;
    }

    /**
     * @return the strJarID
     */
    public String getJarID() {
        return strJarID;
    }

    /**
     * @param JarID
     *            the strJarID to set
     */
    public void setJarID(String JarID) {
        this.strJarID = JarID;
    }

    /**
     * @return the strRootPackage
     */
    public String getRootPackage() {
        return strRootPackage;
    }

    /**
     * @param rootPackage
     *            the strRootPackage to set
     */
    public void setRootPackage(String RootPackage) {
        this.strRootPackage = RootPackage;
    }

    /**
     * @return the strDB2Package
     */
    public String getDB2Package() {
        return strDB2Package;
    }

    /**
     * @param DB2Package
     *            the strDB2Package to set
     */
    public void setDB2Package(String DB2Package) {
        this.strDB2Package = DB2Package;
    }

    /**
     * @return the isStatic
     */
    public boolean isStatic() {
        return isStatic;
    }

    /**
     * @param isStatic
     *            the isStatic to set
     */
    public void setStatic(boolean isStatic) {
        this.isStatic = isStatic;
    }

    /**
     * @return the strSourcePath
     */
    public String getSourcePath() {
        return strSourcePath;
    }

    /**
     * @param SourcePath
     *            the strSourcePath to set
     */
    public void setSourcePath(String SourcePath) {
        this.strSourcePath = SourcePath;
    }

    /*
     * Returns the javaFileContent
     * 
     * @return String indicating the Java class content text
     */
    public String getJavaFileContent() {
        return javaFileContent;
    }

    /*
     * Set the javaFileContent
     * 
     * @param javaFileContent the javaFileContent to set
     */
    public void setJavaFileContent(String javaFileContent) {
        this.javaFileContent = javaFileContent;
    }

    /*
     * Returns the javaClassName
     * 
     * @return String indicating the Java class name
     */
    public String getJavaClassName() {
        return javaClassName;
    }

    /*
     * Set the javaSPClassName
     * 
     * @param javaClassName the javaSPClassName to set
     */
    public void setJavaClassName(String javaClassName) {
        this.javaClassName = javaClassName;
    }

    /*
     * Set the parsed java class info object
     * 
     * @param javaSPClassInfo the class info to set
     */
    public void setJavaSPClassInfo(ClassInfo javaSPClassInfo) {
        this.javaSPClassInfo = javaSPClassInfo;
    }

    /*
     * Parse the source file according to its language and the folder type
     * (4 = stored procedure, 6 = UDF).
     * 
     * @return true if succeed, otherwise false.
     */
    public boolean doParse() {
        boolean result = false;

        File inputFile = new File(getSourceFileName());
        if (inputFile.exists()) {
            // A registered parser for the language takes precedence. SQL, PL/SQL and SPL are
            // handled here only when no parser is registered for them. Folder types other than 4
            // and 6 give false.
            IImportParser parser = ImportParserExtensionManager.getInstance()
                    .getParser(getSrcLanguage());
            if (parser != null) {

                if (getFolderType() == 4) {
                    result = parser.parseStoredProcedure(getSourceFileName(),
                            this);
                } else if (getFolderType() == 6) {
                    result = parser.parseUDF(getSourceFileName(), this);
                }
            } else if (getSrcLanguage().equalsIgnoreCase("SQL")) //$NON-NLS-1$
            {
                if (getFolderType() == 4) {
                    result = parseSQLSPFile();
                } else if (getFolderType() == 6) {
                    result = parseSQLUDFFile();
                } else if (getFolderType() == 8) {
                    result = parseSQLTriggerFile();
                }
            } else if (getSrcLanguage().equalsIgnoreCase("PL/SQL") //$NON-NLS-1$
                    || getSrcLanguage().equalsIgnoreCase("SPL")) //$NON-NLS-1$
            {
                // for the PL/SQL and SPL source files, no parse are needed,
                // return true directly.
                result = true;
            }

        } else
            result = false;

        return result;
    }

    /*
     * Return a list of valid IWMethodInfo objects with the specified ClassInfo.
     * 
     * @param cl the ClassInfo present class
     * 
     * @return the list of valid IWMethodInfo objects
     */
    public ArrayList<IWMethodInfo> getMethodInfo(ClassInfo cl) {
        ArrayList<IWMethodInfo> methodList = new ArrayList<IWMethodInfo>();
        Vector methods = cl.getMethods();

        for (int i = 0; i < methods.size(); i++) {
            MethodInfo mi = (MethodInfo) methods.elementAt(i);
            if (isCorrectJavaMethod(mi)) {
                methodList.add(new IWMethodInfo(mi));
            }
        }
        return methodList;
    }

    /*
     * Determine whether this is a correct Java method.
     * 
     * @param mi the specified MethodInfo object
     * 
     * @return whether the java method is public static void
     */
    public boolean isCorrectJavaMethod(MethodInfo mi) {
        // Only public static void methods are accepted, which is the form a Java routine entry
        // point must take.
        if ((!mi.isMethodStatic()) || (!mi.isMethodPublic())
                || (!mi.getReturnType().getTypeName().equals("void"))) { //$NON-NLS-1$
            return false;
        }
        return true;
    }

    /**
     * Determine the terminating character for this source file
     * 
     * @return the terminator, or null if it is ';' or none was found
     */
    public String determineStatementTerminator() {
        String response = null;
        String language = getSrcLanguage();
        // The comparison is case-sensitive here, unlike the language checks elsewhere in the
        // class.
        if (language.equals("SQL")) {
            File sourceFile = new File(getSourceFileName());
            String sqlScriptText = com.ibm.datatools.common.util.Utility
                    .getSourceFromFile(sourceFile);
            String term = RoutinesUtility.determineStatementTerminator(
                    sqlScriptText, connectionProfile);
            if (term != null) {
                int len = term.length();
                if (len > 0) {
                    // Only the first character of the terminator is used. For example, "@@" gives
                    // "@", and ";" gives null.
                    if (len > 1) {
                        term = term.substring(0, 1);
                    }
                    if (term.charAt(0) != ';') {
                        response = term;
                    }
                }
            }
        }
        return response;
    }

    /**
     * Parse the list of SP sources from the source file, which must be set
     * before this method is called. Note that the parsed list can contain null
     * entries, so protect against this
     * 
     * @return true if all parsed routines are stored procedures
     */
    public boolean parseSQLSPFile() {
        boolean result = true;
        // The list is replaced on each parse. If the server matches none of the three families it
        // stays empty and the method returns true.
        sqlSPList = new ArrayList();

        if (db2Version.isUNO())
            sqlSPList = RoutineSourceEditUtilLUW.parseLUWFile(
                    getSourceFileName(), null, statementSeparator);
        else if (db2Version.isDB390())
            sqlSPList = RoutineSourceEditUtilZSeries.parseZSeriesFile(
                    getSourceFileName(), null, statementSeparator);
        else if (db2Version.isDB400())
            sqlSPList = RoutineSourceEditUtilISeries.parseISeriesFile(
                    getSourceFileName(), null, statementSeparator);

        // Clean list of nulls
        int returnedRoutines = sqlSPList.size();
        // Nulls are removed from the end backwards so that each removal leaves the indexes still
        // to be visited unchanged.
        for (int i = returnedRoutines - 1; i >= 0; --i) {
            Object rout = sqlSPList.get(i);
            if (rout == null) {
                sqlSPList.remove(i);
            }
        }

        // Ensure thats the DB2Routine object is really a DB2Procedure
        if (!sqlSPList.isEmpty()) {
            Iterator itRoutines = sqlSPList.iterator();
            // The loop stops at the first entry that is not a procedure, so any later entries
            // never get the default version.
            while (itRoutines.hasNext() && result) {
                DB2Routine routine = (DB2Routine) itRoutines.next();
                if (!(routine instanceof DB2Procedure)) {
                    result = false;
                }

                // For native version if no version only set to version 1
                // otherwise use the version set
                if (db2Version.isDB390()
                        && Utility.isNativeSQLSP(routine, connectionProfile)
                        && ((DB2Procedure) routine).getVersion() == null) {
                    ((DB2Procedure) routine).setVersion("V1"); //$NON-NLS-1$
                }
            }
        }
        return result;
    }

    /**
     * Parse the triggers of the source file (DB2 LUW), each wrapped as a routine in the SP list.
     * 
     * @return true if all parsed objects are triggers
     */
    public boolean parseSQLTriggerFile() {
        boolean result = true;
        sqlSPList = new ArrayList();
        if (db2Version.isUNO())
            sqlSPList = RoutineParserUtilLUW.parseTrigger(getSourceFileName(),
                    ConnectionProfileUtility.getDatabaseDefinition(connectionProfile), statementSeparator);
        ArrayList wrappers = new ArrayList();
        for (Iterator it = sqlSPList.iterator(); it.hasNext() && result;) {
            Object trigger = it.next();
            if (trigger instanceof DB2Trigger) {
                DB2Routine wrapper = new LUWCatalogTriggerToRoutineWrapper((DB2Trigger) trigger);
                // the build options it is imported with
                wrapper.getExtendedOptions().add(DB2ModelFactory.eINSTANCE.createDB2ExtendedOptions());
                wrappers.add(wrapper);
            } else if (trigger != null)
                result = false;
        }
        sqlSPList = wrappers;
        return result;
    }

    /**
     * Parse the list of UDF sources from the source file, which must be
     * set before this method is called. Note that the parsed list can contain
     * null entries, so protect against this
     * 
     * @return true if all parsed routines are user defined functions
     */
    public boolean parseSQLUDFFile() {
        boolean result = true;
        sqlUDFList = new ArrayList();

        if (db2Version.isUNO())
            sqlUDFList = RoutineSourceEditUtilLUW.parseLUWFile(
                    getSourceFileName(), null, statementSeparator);
        else if (db2Version.isDB390())
            sqlUDFList = RoutineSourceEditUtilZSeries.parseZSeriesFile(
                    getSourceFileName(), null, statementSeparator);
        else if (db2Version.isDB400())
            sqlUDFList = RoutineSourceEditUtilISeries.parseISeriesFile(
                    getSourceFileName(), null, statementSeparator);

        // Clean list of nulls
        int returnedRoutines = sqlUDFList.size();
        for (int i = returnedRoutines - 1; i >= 0; --i) {
            Object rout = sqlUDFList.get(i);
            if (rout == null) {
                sqlUDFList.remove(i);
            }
        }

        // Ensure thats the DB2Routine object is really a DB2UserDefinedFunction
        if (!sqlUDFList.isEmpty()) {
            Iterator itRoutines = sqlUDFList.iterator();
            while (itRoutines.hasNext() && result) {
                DB2Routine routine = (DB2Routine) itRoutines.next();
                if (!(routine instanceof DB2UserDefinedFunction)) {
                    result = false;
                }
            }
        }
        return result;
    }

    public DB2Version getDB2Version() {
        return db2Version;
    }

    /**
     * Determine whether this routine import is from a project routine
     * 
     * @return
     */
    public boolean isImportFromProject() {
        return isImportFromProject;
    }

    /**
     * Set whether this routine import is from a project routine
     * 
     * @param val
     */
    public void setImportFromProject(boolean val) {
        this.isImportFromProject = val;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String name) {
        this.projectName = name;
    }

    public boolean isFromCheckout() {
        return fromCheckout;
    }

    public void setFromCheckout(boolean val) {
        this.fromCheckout = val;
    }

    /**
     * Return the parsed java class info object
     * 
     * @return
     */
    public ClassInfo getJavaSPClassInfo() {
        return javaSPClassInfo;
    }

    /**
     * Get a list of partially filled SP objects
     * 
     * @return
     */
    public ArrayList getSqlSPList() {
        return sqlSPList;
    }

    /**
     * Get a list of partially filled UDF objects
     * 
     * @return
     */
    public ArrayList getSqlUDFList() {
        return sqlUDFList;
    }

    public boolean isLikeServer() {
        return likeServer;
    }

    public void setLikeServer(boolean val) {
        this.likeServer = val;
    }

    /**
     * Obtain and set up specific extended options for the routine build of this
     * new routine. The preference store contains a set of global default values
     * for all language specific datastore types. These global defaults are a
     * starting point; the package owner and build owner are taken from the
     * project where available.
     */
    public void initExtendedOptionsWithPreferenceValues() {
        // Collect defaults and project values and set into hash table
        if (db2Version.isDB390()) {
            if (getSrcLanguage().equalsIgnoreCase("SQL")) //$NON-NLS-1$
            {
                advOptions
                        .put("ADVOPTS_COLLECTIONID",
                                RoutinePreferences.getPreferenceStore()
                                        .getDefaultString(
                                                "SP_SQL_TAG_COLLID"));
                advOptions
                        .put("ADVOPTS_WLMENVJ",
                                RoutinePreferences
                                        .getPreferenceStore()
                                        .getDefaultString(
                                                "BLD_SQL_390_WLM_ENVIRONMENT"));
                advOptions
                        .put("ADVOPTS_ASUTIMELIMIT",
                                new Integer(
                                        RoutinePreferences
                                                .getPreferenceStore()
                                                .getDefaultInt(
                                                        "BLD_SQL_390_ASU_TIME_LIMIT")));
                advOptions
                        .put("ADVOPTS_RUNTIME",
                                RoutinePreferences
                                        .getPreferenceStore()
                                        .getDefaultString(
                                                "BLD_SQL_390_RUNTIME_OPTIONS"));
                advOptions
                        .put("ADVOPTS_RUNTIMETEST",
                                RoutinePreferences
                                        .getPreferenceStore()
                                        .getDefaultString(
                                                "BLD_SQL_390_RUNTIME_OPTIONS_DEBUG"));
                advOptions
                        .put("ADVOPTS_STAYRESIDENT",
                                new Boolean(
                                        RoutinePreferences
                                                .getPreferenceStore()
                                                .getDefaultBoolean(
                                                        "BLD_SQL_390_STAY_RESIDENT")));
                advOptions
                        .put("ADVOPTS_EXTERNALSECURITY",
                                new Integer(
                                        RoutinePreferences
                                                .getPreferenceStore()
                                                .getDefaultInt(
                                                        "BLD_SQL_390_EXTERNAL_SECURITY")));
                advOptions
                        .put("ADVOPTS_BUILDER",
                                RoutinePreferences
                                        .getPreferenceStore()
                                        .getDefaultString(
                                                "BLD_SQL_390_BUILD_UTILITY_NAME"));
                advOptions
                        .put("ADVOPTS_BUILDSCHEMA",
                                RoutinePreferences
                                        .getPreferenceStore()
                                        .getDefaultString(
                                                "BLD_SQL_390_BUILD_UTILITY_SCHEMA"));
                advOptions
                        .put("ADVOPTS_PRECOMPILE",
                                RoutinePreferences
                                        .getPreferenceStore()
                                        .getDefaultString(
                                                "BLD_SQL_390_PRECOMPILE_OPTIONS"));
                advOptions
                        .put("ADVOPTS_COMPENVJ",
                                RoutinePreferences
                                        .getPreferenceStore()
                                        .getDefaultString(
                                                "BLD_SQL_390_COMPILE_OPTIONS"));
                advOptions
                        .put("ADVOPTS_COMPILETEST",
                                RoutinePreferences
                                        .getPreferenceStore()
                                        .getDefaultString(
                                                "BLD_SQL_390_COMPILE_OPTIONS_DEBUG"));
                // The doubled prefix in this key is also used by the readers below, so all of them
                // must change together.
                advOptions
                        .put("ADVOPTS_ADVOPTS_PRELINK",
                                RoutinePreferences
                                        .getPreferenceStore()
                                        .getDefaultString(
                                                "BLD_SQL_390_PRELINK_OPTIONS"));
                advOptions
                        .put("ADVOPTS_LINK",
                                RoutinePreferences
                                        .getPreferenceStore()
                                        .getDefaultString(
                                                "BLD_SQL_390_LINK_OPTIONS"));

                // Split the preference bind options into their parts
                String[] bindOptsSQL = Utility
                        .createBindParts(
                                RoutinePreferences.getPreferenceStore()
                                        .getDefaultString(
                                                "BLD_SQL_390_BIND_OPTIONS"),
                                RoutinePreferences
                                        .getPreferenceStore()
                                        .getDefaultString(
                                                "SP_SQL_TAG_COLLID"));

                // Only the options portion is kept
                advOptions.put("ADVOPTS_BINDENVJ",
                        bindOptsSQL[1]);

                // Replace with project value if available
                if (RoutineProjectHelper.getPackageOwner(iProject) != null) {
                    String packageOwner = RoutineProjectHelper
                            .getPackageOwner(iProject);
                    advOptions.put("ADVOPTS_PACKAGEOWNER",
                            packageOwner);

                    // Need to add the specified package owner to the bind
                    // options string
                    if (packageOwner.trim().length() > 0) {
                        advOptions
                                .put("ADVOPTS_BINDENVJ",
                                        Utility.combinePackageOwner(
                                                (String) advOptions
                                                        .get("ADVOPTS_BINDENVJ"),
                                                packageOwner));
                    }
                }
                if (RoutineProjectHelper.getBuildOwner(iProject) != null) {
                    advOptions.put("ADVOPTS_BUILDOWNER",
                            RoutineProjectHelper.getBuildOwner(iProject));
                } else {
                    advOptions.put("ADVOPTS_BUILDOWNER", "");
                }
                advOptions.put("ADVOPTS_DEBUG", new Boolean(
                        false));
            } else if (getSrcLanguage().equalsIgnoreCase("Java")) { //$NON-NLS-1$
                advOptions.put("ADVOPTS_COLLECTIONID",
                        RoutinePreferences.getPreferenceStore()
                                .getDefaultString(
                                        "SP_JAVA_TAG_COLLID"));
                advOptions.put("ADVOPTS_DSNTJSPP",
                        new Boolean(RoutinePreferences.getPreferenceStore()
                                .getDefaultBoolean(
                                        "SP_JAVA_notDSNTJSPP_TAG_USE_DSNTJSPP")));
                advOptions
                        .put("ADVOPTS_WLMENVJ",
                                RoutinePreferences
                                        .getPreferenceStore()
                                        .getDefaultString(
                                                "BLD_JAVA_390_WLM_ENVIRONMENT"));
                advOptions
                        .put("ADVOPTS_WLMENVJU",
                                RoutinePreferences
                                        .getPreferenceStore()
                                        .getDefaultString(
                                                "BLD_JAVA_notDSNTJSPP_WLM_ENVIRONMENT"));
                advOptions
                        .put("ADVOPTS_ASUTIMELIMIT",
                                new Integer(
                                        RoutinePreferences
                                                .getPreferenceStore()
                                                .getDefaultInt(
                                                        "BLD_JAVA_390_ASU_TIME_LIMIT")));
                advOptions.put("ADVOPTS_STAYRESIDENT",
                        new Boolean(RoutinePreferences.getPreferenceStore()
                                .getDefaultBoolean(
                                        "BLD_JAVA_390_STAY_RESIDENT")));
                advOptions
                        .put("ADVOPTS_EXTERNALSECURITY",
                                new Integer(
                                        RoutinePreferences
                                                .getPreferenceStore()
                                                .getDefaultInt(
                                                        "BLD_JAVA_390_EXTERNAL_SECURITY")));
                advOptions
                        .put("ADVOPTS_BUILDER",
                                RoutinePreferences
                                        .getPreferenceStore()
                                        .getDefaultString(
                                                "BLD_JAVA_390_BUILD_UTILITY_NAME"));
                advOptions
                        .put("ADVOPTS_BUILDSCHEMA",
                                RoutinePreferences
                                        .getPreferenceStore()
                                        .getDefaultString(
                                                "BLD_JAVA_390_BUILD_UTILITY_SCHEMA"));
                advOptions
                        .put("ADVOPTS_COMPENVJ",
                                RoutinePreferences
                                        .getPreferenceStore()
                                        .getDefaultString(
                                                "BLD_JAVA_390_COMPILE_OPTIONS"));
                // Unlike the other options, this one reads the current preference value, not the
                // default.
                advOptions.put(
                        "ADVOPTS_COMPENVJU",
                        RoutinePreferences
                                .getPreferenceStore()
                                .getString(
                                        "BLD_JAVA_notDSNTJSPP_COMPILE_OPTIONS"));

                // Split the preference bind options into their parts
                String[] bindOptsJava = Utility
                        .createBindParts(
                                RoutinePreferences.getPreferenceStore()
                                        .getDefaultString(
                                                "BLD_JAVA_390_BIND_OPTIONS"),
                                RoutinePreferences.getPreferenceStore()
                                        .getDefaultString(
                                                "SP_JAVA_TAG_COLLID"));

                // Only the options portion is kept
                advOptions.put("ADVOPTS_BINDENVJ",
                        bindOptsJava[1]);

                String[] bindOptsJavaNotUsing = Utility
                        .createBindParts(
                                RoutinePreferences
                                        .getPreferenceStore()
                                        .getDefaultString(
                                                "BLD_JAVA_notDSNTJSPP_BIND_OPTIONS"),
                                RoutinePreferences.getPreferenceStore()
                                        .getDefaultString(
                                                "SP_JAVA_TAG_COLLID"));
                // Only the options portion is kept
                advOptions.put("ADVOPTS_BINDENVJU",
                        bindOptsJavaNotUsing[1]);

                // There is no preference or project value for the root
                // package, so generate one
                advOptions.put("ADVOPTS_ROOTPKG",
                        DbUtil.getNewShortName());

                advOptions.put("ADVOPTS_VERBOSE", new Boolean(
                        false));
                advOptions.put("ADVOPTS_DEBUG", new Boolean(
                        false));
            }
        }
    }

    /**
     * Update the stored advanced options hash table with values from the
     * routine extended options.
     * 
     * @param routine
     */
    public void updateExtendedOptionsWithParsedValues(DB2Routine routine) {
        if (db2Version.isDB390()) {
            // Only the first extended option is read, and it must be z/OS options. An empty list
            // throws here, unlike set390Options, which returns early.
            ZSeriesRoutineExtOptions bldOptions = (ZSeriesRoutineExtOptions) routine
                    .getExtendedOptions().get(0);
            // Update HashTable with values from the routine
            if (bldOptions.getColid() != null) {
                advOptions
                        .put("ADVOPTS_COLLECTIONID",
                                bldOptions.getColid());
            }

            if (bldOptions.getWlm() != null) {
                advOptions.put("ADVOPTS_WLMENVJ",
                        bldOptions.getWlm());
            } else {
                // With no WLM environment on the routine, the preference value is used. A native
                // SQL procedure has its own preference key.
                if (isNative) {
                    String wlmFromPreference = RoutinePreferences
                            .getPreferenceStore()
                            .getString(
                                    "BLD_SQL_390_WLM_ENVIRONMENT_NATIVE");
                    advOptions.put("ADVOPTS_WLMENVJ",
                            wlmFromPreference);
                } else {
                    String wlmFromPreference = RoutinePreferences
                            .getPreferenceStore()
                            .getString(
                                    "BLD_SQL_390_WLM_ENVIRONMENT");
                    advOptions.put("ADVOPTS_WLMENVJ",
                            wlmFromPreference);
                }
            }

            advOptions.put("ADVOPTS_ASUTIMELIMIT", new Integer(
                    bldOptions.getAsuTimeLimit()));
            advOptions.put("ADVOPTS_STAYRESIDENT", new Boolean(
                    bldOptions.isStayResident()));
            advOptions.put("ADVOPTS_EXTERNALSECURITY",
                    new Integer(bldOptions.getExternalSecurity()));

            // Missing values are stored as empty strings so the later String casts in
            // set390Options read "" and not null.
            String name = bldOptions.getBuildName() == null ? "" : bldOptions
                    .getBuildName();
            advOptions.put("ADVOPTS_BUILDER", name);
            String schema = bldOptions.getBuildSchema() == null ? "" : bldOptions
                    .getBuildSchema();
            advOptions.put("ADVOPTS_BUILDSCHEMA", schema);
            String precompile = bldOptions.getPreCompileOpts() == null ? ""
                    : bldOptions.getPreCompileOpts();
            advOptions.put("ADVOPTS_PRECOMPILE", precompile);
            String compile = bldOptions.getCompileOpts() == null ? ""
                    : bldOptions.getCompileOpts();
            // The debug and non-debug compile options are kept under separate keys, and only the
            // one matching the routine's debug flag is overwritten. The other keeps its preference
            // default.
            if (bldOptions.isForDebug()) {
                advOptions.put("ADVOPTS_COMPILETEST", compile);
            } else {
                advOptions.put("ADVOPTS_COMPENVJ", compile);
            }

            String prelink = bldOptions.getPrelinkOpts() == null ? ""
                    : bldOptions.getPrelinkOpts();
            advOptions.put("ADVOPTS_ADVOPTS_PRELINK", prelink);
            String link = bldOptions.getLinkOpts() == null ? "" : bldOptions
                    .getLinkOpts();
            advOptions.put("ADVOPTS_LINK", link);

            String bindOptionsString = bldOptions.getBindOpts();
            if (bldOptions.getBindOpts() != null
                    && bldOptions.getBindOpts().length() > 0) {
                String[] bindOpts = null;
                // A bind string with no PACKAGE clause is split with the collection id as its
                // package, except for a native SQL procedure, which gets no collection id; a
                // string that already names PACKAGE is split as it stands. Only the options part,
                // index 1 of the result, is kept.
                if (bindOptionsString.indexOf("PACKAGE") < 0){ //$NON-NLS-1$
                    // No PACKAGE clause: build the parts from the options,
                    // using the collection id unless this is a native SQL SP
                    if (!Utility.isNativeSQLSP(routine, connectionProfile)){
                        bindOpts = Utility.createBindParts(bindOptionsString,
                            bldOptions.getColid());
                    }
                    else {
                        bindOpts = Utility.createBindParts(bindOptionsString,
                            null);
                    }
                } else {
                    bindOpts = Utility
                    .getBindOptsParts(bindOptionsString);
                }
                // Index 1 of the split holds the options without the package part.
                advOptions.put("ADVOPTS_BINDENVJ", bindOpts[1]);
            } else {
                advOptions.put("ADVOPTS_BINDENVJ", "");
            }

            // The Boolean is autoboxed. The other values in this method are wrapped explicitly.
            advOptions.put("ADVOPTS_DEBUG",
                    bldOptions.isForDebug());
            if (getRoutine().getLanguage().equalsIgnoreCase("SQL")) //$NON-NLS-1$
            {
                // A native SQL procedure always gets empty run-time options, even when the routine
                // carries some.
                if (Utility.isNativeSQLSP(routine, connectionProfile)
                        || bldOptions.getRunTimeOpts() == null) {

                    if (bldOptions.isForDebug()) {
                        advOptions.put("ADVOPTS_RUNTIMETEST",
                                "");
                    } else {
                        advOptions.put("ADVOPTS_RUNTIME", "");
                    }
                } else {
                    if (bldOptions.isForDebug()) {
                        advOptions.put("ADVOPTS_RUNTIMETEST",
                                bldOptions.getRunTimeOpts());
                    } else {
                        advOptions.put("ADVOPTS_RUNTIME",
                                bldOptions.getRunTimeOpts());
                    }
                }
            }
            else if (getRoutine().getLanguage().equalsIgnoreCase("Java")) { //$NON-NLS-1$
                if (bldOptions.getWlm() != null) {
                    advOptions.put("ADVOPTS_WLMENVJU",
                            bldOptions.getWlm());
                }
            }
        }
    }

    /**
     * Clear the bind options of a z/OS native SQL SP.
     * 
     * @param routine
     */
    public void updateZOSNativePSM(DB2Routine routine) {
        if (Utility.isNativeSQLSP(routine, connectionProfile)) {
            DB2ExtendedOptions options = null;
            // Returns early because a routine with no extended options has no bind options to
            // clear.
            if (routine.getExtendedOptions().isEmpty()) {
                return;
            }
            options = (DB2ExtendedOptions) routine
                    .getExtendedOptions().get(0);
            if (db2Version.isDB390()) {
                ZSeriesRoutineExtOptions zSeriesOptions = (ZSeriesRoutineExtOptions) options;
                zSeriesOptions.setBindOpts("");
            }
        }
    }

    /**
     * Set the given routine (may be in Zos native SQLSP format) from the hash
     * table of values
     * 
     * @param routine
     */
    public void set390Options(DB2Routine routine) {
        DB2ExtendedOptions options = null;
        // A routine with no extended options is left unchanged.
        if (routine.getExtendedOptions().isEmpty()) {
            return;
        }

        options = (DB2ExtendedOptions) routine
                .getExtendedOptions().get(0);
        if (db2Version.isDB390()) {
            ZSeriesRoutineExtOptions zSeriesOptions = (ZSeriesRoutineExtOptions) options;

            if (routine.getLanguage().equalsIgnoreCase("SQL")) { //$NON-NLS-1$
                zSeriesOptions
                        .setColid((String) advOptions
                                .get("ADVOPTS_COLLECTIONID"));
                zSeriesOptions.setWlm((String) advOptions
                        .get("ADVOPTS_WLMENVJ"));
                int asuTimeLimit = 0;
                // Throws NullPointerException if the time limit or stay-resident entries were
                // never filled by initExtendedOptionsWithPreferenceValues or
                // updateExtendedOptionsWithParsedValues.
                asuTimeLimit = ((Integer) advOptions
                        .get("ADVOPTS_ASUTIMELIMIT"))
                        .intValue();
                zSeriesOptions.setAsuTimeLimit(asuTimeLimit);
                if (zSeriesOptions.isForDebug()) {
                    zSeriesOptions
                            .setRunTimeOpts((String) advOptions
                                    .get("ADVOPTS_RUNTIMETEST"));
                } else {
                    zSeriesOptions
                            .setRunTimeOpts((String) advOptions
                                    .get("ADVOPTS_RUNTIME"));
                }
                zSeriesOptions
                        .setStayResident(((Boolean) advOptions
                                .get("ADVOPTS_STAYRESIDENT"))
                                .booleanValue());
                zSeriesOptions
                        .setExternalSecurity(((Integer) advOptions
                                .get("ADVOPTS_EXTERNALSECURITY"))
                                .intValue());
                zSeriesOptions
                        .setBuildName((String) advOptions
                                .get("ADVOPTS_BUILDER"));
                zSeriesOptions
                        .setBuildSchema((String) advOptions
                                .get("ADVOPTS_BUILDSCHEMA"));
                zSeriesOptions
                        .setBuildOwner((String) advOptions
                                .get("ADVOPTS_BUILDOWNER"));
                zSeriesOptions
                        .setPreCompileOpts((String) advOptions
                                .get("ADVOPTS_PRECOMPILE"));
                if (zSeriesOptions.isForDebug()) {
                    zSeriesOptions
                            .setCompileOpts((String) advOptions
                                    .get("ADVOPTS_COMPILETEST"));
                } else {
                    zSeriesOptions
                            .setCompileOpts((String) advOptions
                                    .get("ADVOPTS_COMPENVJ"));
                }
                zSeriesOptions
                        .setPrelinkOpts((String) advOptions
                                .get("ADVOPTS_ADVOPTS_PRELINK"));
                zSeriesOptions.setLinkOpts((String) advOptions
                        .get("ADVOPTS_LINK"));

                String bindOpts = (String) advOptions
                        .get("ADVOPTS_BINDENVJ");
                if (bindOpts == null) {
                    bindOpts = "";
                }
                zSeriesOptions.setBindOpts(bindOpts);

                String packageOwner = (String) advOptions
                        .get("ADVOPTS_PACKAGEOWNER");

                // Need to add the specified authorization ID to the bind options string
                if (packageOwner != null && !packageOwner.trim().equals("")) {
                    zSeriesOptions.setBindOpts(Utility.combinePackageOwner(
                            zSeriesOptions.getBindOpts(), packageOwner));
                }
            }
            else if (routine.getLanguage().equalsIgnoreCase("Java")) { //$NON-NLS-1$
                zSeriesOptions
                        .setColid((String) advOptions
                                .get("ADVOPTS_COLLECTIONID"));
                // Java routines on z/OS keep two sets of WLM, compile and bind values. The
                // DSNTJSPP set uses the plain keys and the other set uses keys ending in U.
                // isBuildUsing picks which set applies.
                if (isBuildUsing()) {
                    zSeriesOptions
                            .setWlm((String) advOptions
                                    .get("ADVOPTS_WLMENVJ"));
                } else {
                    zSeriesOptions
                            .setWlm((String) advOptions
                                    .get("ADVOPTS_WLMENVJU"));
                }
                int asuTimeLimit = 0;
                asuTimeLimit = ((Integer) advOptions
                        .get("ADVOPTS_ASUTIMELIMIT"))
                        .intValue();
                zSeriesOptions.setAsuTimeLimit(asuTimeLimit);
                zSeriesOptions
                        .setStayResident(((Boolean) advOptions
                                .get("ADVOPTS_STAYRESIDENT"))
                                .booleanValue());
                zSeriesOptions
                        .setExternalSecurity(((Integer) advOptions
                                .get("ADVOPTS_EXTERNALSECURITY"))
                                .intValue());
                // Below version 7 the DSNTJSPP choice is ignored, and the build, compile and bind
                // values always come from the DSNTJSPP keys.
                if (db2Version.getVersion() >= 7) {
                    if (isBuildUsing()) {
                        zSeriesOptions
                                .setBuildName((String) advOptions
                                        .get("ADVOPTS_BUILDER"));
                        zSeriesOptions
                                .setBuildSchema((String) advOptions
                                        .get("ADVOPTS_BUILDSCHEMA"));
                    } else {
                        zSeriesOptions.setBuildName("");
                        zSeriesOptions.setBuildSchema("");
                    }
                } else {
                    zSeriesOptions
                            .setBuildName((String) advOptions
                                    .get("ADVOPTS_BUILDER"));
                    zSeriesOptions
                            .setBuildSchema((String) advOptions
                                    .get("ADVOPTS_BUILDSCHEMA"));
                }
                if (db2Version.getVersion() >= 7) {
                    if (isBuildUsing()) {
                        zSeriesOptions
                                .setCompileOpts((String) advOptions
                                        .get("ADVOPTS_COMPENVJ"));
                    } else {
                        zSeriesOptions
                                .setCompileOpts((String) advOptions
                                        .get("ADVOPTS_COMPENVJU"));
                    }
                } else {
                    zSeriesOptions
                            .setCompileOpts((String) advOptions
                                    .get("ADVOPTS_COMPENVJ"));
                }
                if (db2Version.getVersion() >= 7) {
                    if (isBuildUsing()) {
                        String bindOpts = (String) advOptions
                                .get("ADVOPTS_BINDENVJ");
                        if (bindOpts == null) {
                            bindOpts = "";
                        }
                        // If no absolute package name specified use nullid
                        if ("".equals(advOptions
                                .get("ADVOPTS_COLLECTIONID"))) {
                            zSeriesOptions.setBindOpts("PACKAGE(NULLID) "
                                    + bindOpts);
                        } else {
                            zSeriesOptions
                                    .setBindOpts("PACKAGE("
                                            + (String) advOptions
                                                    .get("ADVOPTS_COLLECTIONID")
                                            + ") " + bindOpts);
                        }
                    } else {
                        String bindOpts = (String) advOptions
                                .get("ADVOPTS_BINDENVJU");
                        if (bindOpts == null) {
                            bindOpts = "";
                        }
                        // If no absolute package name specified use nullid
                        if ("".equals(advOptions
                                .get("ADVOPTS_COLLECTIONID"))) {
                            zSeriesOptions
                                    .setBindOpts("PACKAGE(NULLID) "
                                            + bindOpts);
                        } else {
                            zSeriesOptions
                                    .setBindOpts("PACKAGE("
                                            + (String) advOptions
                                                    .get("ADVOPTS_COLLECTIONID")
                                            + ") " + bindOpts);
                        }
                    }
                } else {
                    zSeriesOptions
                            .setBindOpts((String) advOptions
                                    .get("ADVOPTS_BINDENVJ"));
                }
                // For SQLJ set the DB2 package name to the root package value
                if (Utility.isSQLJ(routine)
                        && (!routine.getLanguage().equalsIgnoreCase("Java")
                        || db2Version.getVersion() < 7 || !isBuildUsing())) {
                    DB2Source theSource = (DB2Source) routine
                            .getSource();
                    theSource
                            .setDb2PackageName((String) advOptions
                                    .get("ADVOPTS_ROOTPKG"));
                }
                zSeriesOptions.setVerbose((Boolean) advOptions
                        .get("ADVOPTS_VERBOSE"));
            }
        }
    }

    /**
     * Get all multi-platform supported extended options in a hash table of
     * values
     * 
     * @return Hash table
     */
    public Hashtable getAdvOptions() {
        return advOptions;
    }

    /**
     * Boolean indicating if the Java routine should be built using DSNTJSPP,
     * however this is only evaluated for OS390 (7+) and for Java
     * 
     * @return true if build using otherwise false
     */
    public boolean isBuildUsing() {
        // Defaults to true. Only a Java routine on z/OS version 7 or later consults
        // ADVOPTS_DSNTJSPP, and a missing entry also counts as true.
        boolean buildUsing = true; // default to build using
        if (getSrcLanguage().equalsIgnoreCase("Java") && db2Version.isDB390()
                && db2Version.isAtLeast(7)) {
            Boolean b = (Boolean) advOptions
                    .get("ADVOPTS_DSNTJSPP");
            // A missing entry, for example before the options are initialised, counts as build
            // using DSNTJSPP.
            buildUsing = b == null ? true : b.booleanValue();
        }
        return buildUsing;
    }

    /**
     * Get the current project schema if any, otherwise use the connection
     * userId
     * 
     * @return the current schema
     */
    public String getCurrentSchema() {
        String currentSchema = null;
        // Trimmed so that a schema made only of blanks counts as empty.
        currentSchema = ProjectHelper.getCurrentSchema(iProject);
        if (currentSchema != null) {
            currentSchema = currentSchema.trim();
        }

        // If no project or no project schema default to userid
        if (currentSchema == null || currentSchema.equals("")) {
            String uid = ConnectionProfileUtility.getUID(connectionProfile);
            DatabaseDefinition dbDef = ConnectionProfileUtility
                    .getDatabaseDefinition(connectionProfile);
            // When the project has no schema, or only a blank one, the connection user id is used
            // in authorization-id form.
            currentSchema = SQLIdentifier.convertAuthID(uid, dbDef);
        }
        return currentSchema;
    }

    /**
     * Names the Java source file (relative to the project) of the new procedure's source.
     */
    public void updatJavaFile(String javaPath) {
        if (newSP.getSource() instanceof DB2Source) {
            ((DB2Source) newSP.getSource()).setFileName(javaPath);
        }
    }

    /**
     * Return the original java class name.
     * 
     * @return
     */
    public String getOrigJavaClassName() {
        return javaClassName;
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
