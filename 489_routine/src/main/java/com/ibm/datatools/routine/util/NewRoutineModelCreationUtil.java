/*
 * Builds new routine models (procedures, user-defined functions and OraclePackage models) from
 * source text for one project, saves them and opens them in an editor, and re-reads edited text
 * back into an existing model. Most create methods get an empty model from a factory, set
 * language, name and source, add ZSeriesRoutineExtOptions from the preference store on the isZOS
 * paths, then call parse and finally generateSPFile, which saves under a workspace build rule and
 * opens the routine's editor. parse picks a parser from the routine's language and the DB2Version
 * of the project's connection profile. It then merges the parsed copy into the original through
 * updateJavaSPModel, updateSPModel or updateUDFModel, and the last two share UpdateRoutineModel.
 * The fields proj, profile and connection are set once by a constructor and read throughout.
 */
package com.ibm.datatools.routine.util;

import com.ibm.datatools.common.ui.diagnoser.util.SmartUtil;
import com.ibm.datatools.common.util.ConnectionProfileUtility;
import com.ibm.datatools.common.util.DB2Version;
import com.ibm.datatools.common.util.SQLIdentifier;
import com.ibm.datatools.plsql.core.model.PLSQLModelFactory;
import com.ibm.datatools.project.dev.routines.util.DatabaseResolver;
import com.ibm.datatools.project.dev.routines.util.RoutinePersistence;
import com.ibm.datatools.project.dev.routines.util.RoutineProjectHelper;
import com.ibm.datatools.project.dev.util.ProjectHelper;
import com.ibm.datatools.routine.RoutineMessages;
import com.ibm.datatools.routine.RoutinePlugin;
import com.ibm.datatools.routines.RoutinesMessages;
import com.ibm.datatools.routines.actions.IOpenRoutine;
import com.ibm.datatools.routines.actions.OpenRoutineAction;
import com.ibm.datatools.routines.core.model.ModelFactory;
import com.ibm.datatools.routines.core.model.ModelUtil;
import com.ibm.datatools.routines.core.model.ParameterType;
import com.ibm.datatools.routines.core.model.ParameterUtil;
import com.ibm.datatools.routines.core.util.Utility;
import com.ibm.datatools.routines.dbservices.util.BuildUtilities;
import com.ibm.datatools.routines.dbservices.util.DbUtil;
import com.ibm.datatools.routines.plsql.plsqlpackage.actions.OpenPLSQLPackage;
import com.ibm.datatools.routines.plsql.plsqlpackage.cg.PLSQLPackageCodeManager;
import com.ibm.datatools.routines.preferences.PreferencesPlugin;
import com.ibm.datatools.routines.preferences.RoutinePreferences;
import com.ibm.datatools.routines.visitors.iseries.RoutineSourceEditUtilISeries;
import com.ibm.datatools.routines.visitors.luw.RoutineParserUtilLUW;
import com.ibm.datatools.routines.visitors.luw.RoutineSourceEditUtilLUW;
import com.ibm.datatools.routines.visitors.zseries.RoutineParserUtilZSeries;
import com.ibm.datatools.routines.visitors.zseries.RoutineSourceEditUtilZSeries;
import com.ibm.db.models.db2.DB2ExtendedOptions;
import com.ibm.db.models.db2.DB2Function;
import com.ibm.db.models.db2.DB2Jar;
import com.ibm.db.models.db2.DB2JavaOptions;
import com.ibm.db.models.db2.DB2ModelFactory;
import com.ibm.db.models.db2.DB2Procedure;
import com.ibm.db.models.db2.DB2Routine;
import com.ibm.db.models.db2.DB2Schema;
import com.ibm.db.models.db2.DB2Source;
import com.ibm.db.models.db2.DB2UserDefinedFunction;
import com.ibm.db.models.db2.zSeries.ZSeriesRoutineExtOptions;
import com.ibm.db.models.oracle.OraclePackage;
import com.ibm.db.models.oracle.OraclePackageBody;
import com.ibm.db.parsers.util.plsql.PLSQLParsedVariables;
import com.ibm.db.parsers.util.plsql.PLSQLStatementInfo;
import com.ibm.db.parsers.util.plsql.ParserManagerForIDS;
import com.ibm.db.parsers.util.plsql.ParserManagerForPLSQL;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Vector;

import org.eclipse.core.internal.resources.Folder;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.jobs.ISchedulingRule;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.modelbase.sql.datatypes.DataType;
import org.eclipse.datatools.modelbase.sql.datatypes.IntervalQualifierType;
import org.eclipse.datatools.modelbase.sql.datatypes.SQLDataType;
import org.eclipse.datatools.modelbase.sql.datatypes.UserDefinedType;
import org.eclipse.datatools.modelbase.sql.routines.Function;
import org.eclipse.datatools.modelbase.sql.routines.Parameter;
import org.eclipse.datatools.modelbase.sql.routines.ParameterMode;
import org.eclipse.datatools.modelbase.sql.routines.Routine;
import org.eclipse.datatools.modelbase.sql.routines.Source;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.schema.impl.SQLSchemaFactoryImpl;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;

public class NewRoutineModelCreationUtil {
    /**
     * Language given to each model made by createSP, createUDF, createJAVASP and
     * createPLSQLPackage. setLanguage changes it for later calls only. parse dispatches on the
     * model's language, and only the exact text "PL/SQL" selects the PL/SQL parser.
     */
    private String lang;

    private String projName;

    /**
     * Target project. createJavaSPFile builds absolute paths from its location, and parse reads
     * its connection profile again on every call.
     */
    private IProject proj;

    /**
     * Connection profile of proj. It is used for the DB2Version checks in createJAVASP and isZOS
     * and for the inline test in createUDF. parse looks the profile up again instead of reading
     * this field.
     */
    private IConnectionProfile profile;

    /**
     * Connection info of proj. It is passed to ModelFactory.createExtendedOption, and
     * updateIDSModel asks it for its shared connection to build the parser.
     */
    private ConnectionInfo connection;

    /**
     * Cleared at the start of each parse call and handed to the RoutineSourceEditUtil fallback
     * parsers, so it only holds messages from the latest parse.
     */
    private ArrayList<String> parseErrorList = new ArrayList<String>();

    /**
     * Looks the project up by name. When no project has that name, proj, profile and connection
     * all stay null.
     */
    public NewRoutineModelCreationUtil(String language, String projectName) {

        this.lang = language;
        this.projName = projectName;
        proj = ProjectHelper.findProject(this.projName);
        if (proj != null) {
            profile = ProjectHelper.getConnectionProfile(proj);
            connection = ProjectHelper.getConnectionInfo(proj);
        }
    }

    /**
     * Takes the project directly, so project must be non-null: its name is read at once.
     */
    public NewRoutineModelCreationUtil(String language, IProject project) {

        this.lang = language;
        this.proj = project;
        this.projName = proj.getName();
        profile = ProjectHelper.getConnectionProfile(proj);
        connection = ProjectHelper.getConnectionInfo(proj);
    }

    /**
     * Creates a procedure model from SQL text, optionally with build options for the isZOS target,
     * then saves and opens it. isExternal selects the build-utility option set instead of the
     * native one and also skips setting a version. Returns false when the factory yields no model
     * or saving fails. A parse exception is only printed, and the unparsed model is then the one
     * saved.
     */
    public boolean createSP(String name, String src, boolean isZOS,
            boolean isExternal) {
        DB2Procedure sp;

        sp = ModelFactory.getInstance().createStoredProcedure(projName, null);
        if (sp == null) {
            System.err.println("createSP: Cannot create Stored Procedure !");
            return false;
        }
        sp.setLanguage(lang);
        sp.setName(name);
        // The body must be in place before parse, which returns null at once for a routine without
        // a source.
        DB2Source s = null;
        if (sp.getSource() == null)
            s = ModelFactory.getInstance().createSource(sp);
        else
            s = (DB2Source) sp.getSource();
        s.setBody(src);
        sp.setSource(s);

        // Implicit schema starts true. A successful parse that reaches UpdateRoutineModel replaces
        // it with the flag of the parsed copy.
        sp.setImplicitSchema(true);

        if (isZOS) {
            // Existing options are cleared so the new option sits at index 0, the only position
            // updateSPModel reads and replaces.
            if (sp.getExtendedOptions() != null)
                sp.getExtendedOptions().clear();
            // Only the native form gets a version here, taken from
            // RoutinesMessages.STARTPAGE_VERSION. If parse reaches updateSPModel, native SQL then
            // keeps the parsed version or gets "V1", and any other procedure gets null.
            if (!isExternal)
                sp.setVersion(RoutinesMessages.STARTPAGE_VERSION);
            DB2ExtendedOptions extOpts = createZOSSPExtendedOptions(sp,
                    isExternal);
            // The cast assumes the factory made a ZSeriesRoutineExtOptions. This step lies outside
            // both try blocks, so any exception here propagates to the caller instead of producing
            // false.
            sp.getExtendedOptions().add((ZSeriesRoutineExtOptions) extOpts);
        }

        try {
            // sp takes parse's result. A thrown exception is printed and leaves the unparsed model
            // in sp.
            sp = (DB2Procedure) parse(sp, src);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try{
            // generateSPFile rethrows save failures as RuntimeException, which becomes false here.
            // An exception raised while opening the editor is caught the same way.
            generateSPFile(sp, true, proj);
            return true;   
        } catch(Exception e){
            return false;
        }
    }

    /**
     * Creates a user-defined function model from text, then saves and opens it. The flow and
     * return rules are the same as in createSP, but the isZOS test is made against the connection
     * profile, and build options are added only for a non-inline function.
     */
    public boolean createUDF(String name, String src) {
        DB2UserDefinedFunction udf;

        // Unlike createStoredProcedure in createSP, this factory call receives lang as well as the
        // project name.
        udf = ModelFactory.getInstance().createUDF(projName, lang);
        if (udf == null) {
            System.err.println("createUDF: Cannot create UDF !");
            return false;
        }
        udf.setName(name);
        udf.setLanguage(lang);

        udf.setImplicitSchema(true);

        DB2Source s = null;
        if (udf.getSource() == null)
            s = ModelFactory.getInstance().createSource(udf);
        else
            s = (DB2Source) udf.getSource();
        s.setBody(src);
        udf.setSource(s);

        // isZOS() asks the profile's DB2Version on each call, and Utility.isNonInlineUDF decides
        // whether build options apply at all.
        if (isZOS() && Utility.isNonInlineUDF(udf, profile)) {
            // This "V1" can be replaced after parse, because updateUDFModel copies the parsed
            // copy's version into the model unchanged.
            udf.setVersion("V1");
            // new created z udf is not inline udf, we need to share the logic
            // with SP
            if (udf.getExtendedOptions() != null)
                udf.getExtendedOptions().clear();
            // Passing false always selects the native branch of createZOSSPExtendedOptions. Only
            // the native bind option and, when enabled, the native WLM environment get values; the
            // other build fields are set to empty text.
            DB2ExtendedOptions extOpts = createZOSSPExtendedOptions(udf, false);
            udf.getExtendedOptions().add((ZSeriesRoutineExtOptions) extOpts);
        }

        try {
            udf = (DB2UserDefinedFunction) parse(udf, src);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try{
            generateSPFile(udf, true, proj);
            return true;
        } catch (Exception e){
            return false;
        }
    }

    /**
     * Creates a new Java SP
     * 
     * @param name
     *            the name of the stored procedure
     * @param procSrc
     *            the source for the stored procedure
     * @param javaSrc
     *            the source for the associated Java class
     * @param isSQLJ
     *            whether the Java source is SQLJ
     * @param packageName
     *            the Java package of the class
     * @param isZOS
     *            whether the target is z/OS
     * @return whether the procedure was saved
     */
    public boolean createJAVASP(String name, String procSrc, String javaSrc,
            boolean isSQLJ, String packageName, boolean isZOS) {
        DB2Procedure sp;

        sp = ModelFactory.getInstance().createStoredProcedure(projName, null);
        if (sp == null) {
            System.err
                    .println("SpCreateAction: Cannot create Stored Procedure !");
            return false;
        }
        sp.setLanguage(lang);
        // procSrc goes into the model's source, while javaSrc is written to its own file by
        // createJavaSPFile below.
        DB2Source s = null;
        if (sp.getSource() == null)
            s = ModelFactory.getInstance().createSource(sp);
        else
            s = (DB2Source) sp.getSource();
        s.setBody(procSrc);

        // db2PkgName keeps this initial value when getNewShortName throws IOException, and that
        // exception is dropped.
        String db2PkgName = ""; //$NON-NLS-1$
        try {
            db2PkgName = DbUtil.getNewShortName();
            DB2Version db2Version = DB2Version.getSharedInstance(profile);

            // For a DB400 server where isAtLeast(3) holds, createDefaultSQLJPackage supplies the
            // name in place of the short name. A null version leaves the short name.
            if (db2Version != null && db2Version.isDB400()
                    && db2Version.isAtLeast(3)) {
                db2PkgName = BuildUtilities.createDefaultSQLJPackage();
            }
        } catch (IOException e) {
        }

        // Only SQLJ sources record the package name on the source. The same value also goes into
        // the PACKAGE USING option further down.
        if (isSQLJ) {
            s.setDb2PackageName(db2PkgName);
        }

        // The Java file is written before parse, so its project-relative path (for example
        // JavaSource/a/b/Foo.java) can be stored as the source's file name.
        String filename = createJavaSPFile(name, javaSrc, isSQLJ, packageName);
        s.setFileName(filename);
        s.setPackageName(packageName);
        sp.setSource(s);

        // If parse returns null, sp.getJavaOptions below throws and the catch returns false, while
        // the Java file already written remains on disk.
        try {
            sp = (DB2Procedure) parse(sp, procSrc);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            DB2JavaOptions javaSupport = sp.getJavaOptions();
            // New Java options are made only when parse left none. In that case class name and
            // method name both start from the raw name argument, and an empty jar is attached.
            if (javaSupport == null) {
                javaSupport = DB2ModelFactory.eINSTANCE.createDB2JavaOptions();
                javaSupport.setJar(DB2ModelFactory.eINSTANCE.createDB2Jar());
                javaSupport.setClassName(name);
                javaSupport.setMethodName(name);
            }
            sp.setJavaOptions(javaSupport);

            // Stores "JAVA", overriding any parameter style parse took from the text.
            sp.setParameterStyle("Java".toUpperCase());
            
            sp.setImplicitSchema(true);

            // A name wrapped in double quotes keeps its case without the quotes, so a quoted
            // myProc becomes myProc. Any other name is uppercased, so myProc becomes MYPROC. A
            // lone quote character fails the length test and is uppercased unchanged. An empty
            // name throws in charAt, and the method returns false. Either way this replaces any
            // name parse read from the text.
            if (name.charAt(0) == '\"'
                    && name.charAt(name.length() - 1) == '\"' && name.length() > 1) {
                String tmpName = name.substring(1);
                tmpName = tmpName.substring(0, tmpName.length() - 1);
                sp.setName(tmpName);
            } else {
                sp.setName(name.toUpperCase());
            }

            // Clearing first leaves the Java option as the only entry, and the SQLJ block below
            // then reuses it as element 0.
            if (isZOS) {
                if (sp.getExtendedOptions() != null)
                    sp.getExtendedOptions().clear();
                DB2ExtendedOptions extOpts = createZOSJavaExtendedOptions(sp);
                sp.getExtendedOptions().add(
                        (ZSeriesRoutineExtOptions) extOpts);
            }
            // SQLJ options reuse the first extended option, or a new one when the list is null.
            // The list is then cleared and holds just that option, with PACKAGE USING set to the
            // short name. An empty list also gets a new one.
            if (isSQLJ) {
                javaSupport.setSqlj(isSQLJ);

                DB2ExtendedOptions extOpts = null;
                if (sp.getExtendedOptions() == null || sp.getExtendedOptions().isEmpty()) {
                    extOpts = ModelFactory.getInstance().createExtendedOption(
                            sp, connection, proj);
                } else if (sp.getExtendedOptions().size() > 0) {
                    extOpts = (DB2ExtendedOptions) sp.getExtendedOptions()
                            .get(0);
                }

                extOpts.setPreCompileOpts(new StringBuilder("PACKAGE USING ")
                    .append(db2PkgName).toString());
                // Clearing before adding keeps exactly one option. When the reused option was
                // element 0, it is added back as the sole element with its PACKAGE USING value.
                if (sp.getExtendedOptions() != null)
                    sp.getExtendedOptions().clear();
                sp.getExtendedOptions().add(extOpts);
            }

            // Save failures surface here as RuntimeException and become false through the catch
            // below.
            generateSPFile(sp, true, proj);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Creates an OraclePackage model from generated spec and body text. It saves it once and runs
     * OpenPLSQLPackage, then parses the package source and lets generateSPFile save again and run
     * OpenRoutineAction's opener. Returns false only when the factory yields nothing or the final
     * save fails.
     */
    public boolean createPLSQLPackage(String name, String specSrc, String bodySrc) {
        OraclePackage sp;

        sp = PLSQLModelFactory.getInstance().createOraclePackage(projName);
        if (sp == null) {
            System.err
                    .println("SpCreateAction: Cannot create Stored Procedure !");
            return false;
        }
        sp.setLanguage(lang); 
        OraclePackageBody opb = null;

        // The body object is created for sp and attached before the code manager fills in the
        // sources.
        opb = PLSQLModelFactory.getInstance().createOraclePackageBody(sp);
        sp.setPackageBody(opb);

        sp.setImplicitSchema(true);
        
        sp.setName(name);

        // The code manager holds both generated texts. setPackageSource(sp) is the step after
        // which sp.getSource() is read below.
        PLSQLPackageCodeManager cm = new PLSQLPackageCodeManager();
        cm.setPackage(sp);
        cm.setGeneratedPackageBodySource(bodySrc);
        cm.setGeneratedPackageSpecSource(specSrc);
        cm.setPackageSource(sp);

        // This first save, with true as third argument, happens before parse and without the build
        // rule that generateSPFile takes.
        RoutinePersistence.save(sp, ProjectHelper.findProject(projName),
                true);

        if (sp != null) {
            OpenPLSQLPackage opener = new OpenPLSQLPackage();
            opener.setPackage(sp);
            opener.run();
        }

        // source stays empty when no Source object is attached, and in that case parse returns
        // null at once without changing sp.
        String source = "";

        if (sp.getSource() != null)
            source = sp.getSource().getBody();

        try {
            // The return value is ignored. When lang is exactly "PL/SQL", updatePLSQLModel changes
            // sp itself (name, schema, parameters), so the save below still sees the parsed data.
            parse(sp, source);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            generateSPFile(sp, true, proj);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Creates a new Java SP File
     * 
     * @param name
     *            the name of the stored procedure
     * @param javaSrcStr
     *            the source for the stored procedure which makes up the Java
     *            source (optional)
     * @param isSQLJ
     *            whether the file gets the SQLJ extension
     * @param packageName
     *            the Java package of the class
     * @return the project-relative name of the written file
     */

    public String createJavaSPFile(String name, String javaSrcStr,
            boolean isSQLJ, String packageName) {

        // Characters that cannot appear in file names, plus the dot, become underscores, so
        // "my.proc?" becomes "my_proc_".
        name = name.replaceAll("[/?%*:|\"<>.]", "_"); //$NON-NLS-1$ //$NON-NLS-2$

        StringBuffer shortFileName = new StringBuffer();

        StringBuffer srcFileName = new StringBuffer();

        DB2Source javaSrcObj = DB2ModelFactory.eINSTANCE.createDB2Source();

        javaSrcObj.setBody(javaSrcStr);

        // srcFileName is the absolute path on disk. shortFileName is the project-relative name
        // that is returned and stored on the source.
        srcFileName.append(proj.getLocation() + File.separator);

        shortFileName.append("JavaSource" + File.separator); //$NON-NLS-1$

        if (packageName == null)
            packageName = ""; //$NON-NLS-1$
        packageName = packageName.trim();

        // Each dotted segment of the package becomes a folder, so "a.b" yields JavaSource/a/b/. A
        // null package is treated as empty text.
        Vector<String> tokenVector = Utility.getTokens(packageName, "."); //$NON-NLS-1$
        if (tokenVector != null) {
            for (int i = 0; i < tokenVector.size(); i++)
                shortFileName.append(tokenVector.elementAt(i)).append(
                        File.separator);
        }

        // findMember gives null when the package folder does not exist yet. No name clash check is
        // made then, and writeJavaSource creates the folders.
        Folder packageLoc = (Folder) proj.findMember(shortFileName.toString());

        String extension = ""; //$NON-NLS-1$
        if (isSQLJ)
            extension = ".sqlj"; //$NON-NLS-1$
        else
            extension = ".java"; //$NON-NLS-1$

        String nameWithExt = name + extension;

        int i = 1;
        // The empty default keeps the clash loop from running when the folder is missing or
        // listing its members fails.
        IResource[] javaFiles = new IResource[0];

        try {
            if (packageLoc != null) {
                javaFiles = packageLoc.members(false);
            }
        } catch (Exception e) {
            RoutinePlugin.getDefault().writeLog(IStatus.ERROR, 0,
                    e.getMessage(), e);
        }

        // append a counter to the name until it clashes with no existing file
        boolean compareName = true;
        // Matching ignores case and restarts the scan after each rename. With FOO.java and
        // foo_1.java present, foo.java becomes foo_1.java, the next pass turns it into foo_2.java,
        // and a pass with no match ends the loop. The counter only rises, so a smaller free suffix
        // is never reused.
        if (javaFiles.length > 0) {

            while (compareName) {
                for (int j = 0; j < javaFiles.length; j++) {
                    if (nameWithExt.equalsIgnoreCase(javaFiles[j].getName())) {
                        nameWithExt = name + "_" //$NON-NLS-1$
                                + (i++) + extension;
                        compareName = true;
                        break;
                    } else
                        compareName = false;
                }
            }
        }

        shortFileName.append(nameWithExt);

        nameWithExt = shortFileName.toString();

        // The same relative name is appended to the absolute prefix, giving the project location
        // followed by, for example, JavaSource/a/b/foo_2.java.
        srcFileName.append(nameWithExt);

        // javaSrcObj only carries body and file name into writeJavaSource; it is not attached to
        // any routine.
        javaSrcObj.setFileName(nameWithExt);

        // A write failure is logged inside writeJavaSource, so the name below is returned even if
        // the file was not written.
        writeJavaSource(javaSrcObj, srcFileName.toString());

        return nameWithExt.toString();
    }

    /**
     * Builds the single extended option for a Java procedure on the isZOS path from the preference
     * store. The boolean preference SP_JAVA_notDSNTJSPP_TAG_USE_DSNTJSPP picks between two key
     * families. The BLD_JAVA_390_* keys also supply build utility name and schema, while the
     * BLD_JAVA_notDSNTJSPP_* keys set neither. Both bind option strings start with
     * PACKAGE(collection id).
     */
    private DB2ExtendedOptions createZOSJavaExtendedOptions(Routine sp) {

        String buildUtility;
        String compileOpts;
        String bindOpts;
        String wlmEnv;

        IPreferenceStore store = PreferencesPlugin.getDefault()
                .getPreferenceStore();

        boolean buildOnServerChecked = store
                .getBoolean("SP_JAVA_notDSNTJSPP_TAG_USE_DSNTJSPP");

        DB2ExtendedOptions extOpts = null;

        extOpts = ModelFactory.getInstance()
                .createExtendedOption((DB2Routine) sp, connection, proj);

        String colid = ""; //$NON-NLS-1$
        // The collection id feeds the PACKAGE(...) prefix of the bind options. "NULLID" is used
        // when getString returns null.
        if (store.getString("SP_JAVA_TAG_COLLID") != null)
            colid = store.getString("SP_JAVA_TAG_COLLID");
        else
            colid = "NULLID";

        if (buildOnServerChecked) {
            buildUtility = store.getString("BLD_JAVA_390_BUILD_UTILITY_NAME");
            String buildSchema = store
                    .getString("BLD_JAVA_390_BUILD_UTILITY_SCHEMA");
            compileOpts = store.getString("BLD_JAVA_390_COMPILE_OPTIONS");

            // With collection C1 and bind preference "X", the bind options become "PACKAGE(C1) X".
            bindOpts = "PACKAGE(" //$NON-NLS-1$
                    + colid + ") " //$NON-NLS-1$
                    + store.getString("BLD_JAVA_390_BIND_OPTIONS");

            wlmEnv = store.getString("BLD_JAVA_390_WLM_ENVIRONMENT");

            ((ZSeriesRoutineExtOptions) extOpts).setBuildName(buildUtility);
            ((ZSeriesRoutineExtOptions) extOpts).setBuildSchema(buildSchema);
            extOpts.setCompileOpts(compileOpts);
            extOpts.setBindOpts(bindOpts);
            ((ZSeriesRoutineExtOptions) extOpts).setWlm(wlmEnv);
        } else {

            compileOpts = store.getString("BLD_JAVA_notDSNTJSPP_COMPILE_OPTIONS");

            bindOpts = "PACKAGE(" //$NON-NLS-1$
                    + colid + ") " //$NON-NLS-1$
                    + store.getString("BLD_JAVA_notDSNTJSPP_BIND_OPTIONS");
            wlmEnv = store.getString("BLD_JAVA_notDSNTJSPP_WLM_ENVIRONMENT");

            extOpts.setCompileOpts(compileOpts);
            extOpts.setBindOpts(bindOpts);

            ((ZSeriesRoutineExtOptions) extOpts).setWlm(wlmEnv);
        }

        // The stored collection id is the raw preference value, not the local colid computed
        // above.
        extOpts.setColid(store.getString("SP_JAVA_TAG_COLLID"));
        // These fields are set to empty text on both branches.
        extOpts.setClasspathCompileJars("");
        extOpts.setPreCompileOpts("");
        ((ZSeriesRoutineExtOptions) extOpts).setPackageOwner(""); //$NON-NLS-1$
        
        return extOpts;
    }

    /**
     * Builds the single extended option for an SQL routine on the isZOS path. isExternal true
     * fills every build-related field from the BLD_SQL_390_* preferences, and the bind options are
     * "PACKAGE(" + SP_SQL_TAG_COLLID + ") " + the bind preference. false is the native form: it
     * takes bind options from BLD_SQL_390_BIND_OPTIONS_NATIVE and sets the other build fields to
     * empty text. createUDF always uses the native form.
     */
    private DB2ExtendedOptions createZOSSPExtendedOptions(Routine sp,
            boolean isExternal) {

        DB2ExtendedOptions extOpts = null;

        extOpts = ModelFactory.getInstance()
                .createExtendedOption((DB2Routine) sp, connection, proj);

        IPreferenceStore store = PreferencesPlugin.getDefault()
                .getPreferenceStore();

        // Set the extended options based on user preferences
        if (isExternal) {
            ((ZSeriesRoutineExtOptions) extOpts).setBuildName(store
                    .getString("BLD_SQL_390_BUILD_UTILITY_NAME"));
            ((ZSeriesRoutineExtOptions) extOpts).setBuildSchema(store
                    .getString("BLD_SQL_390_BUILD_UTILITY_SCHEMA"));
            extOpts
                    .setPreCompileOpts(store
                            .getString("BLD_SQL_390_PRECOMPILE_OPTIONS"));

            extOpts.setCompileOpts(store
                    .getString("BLD_SQL_390_COMPILE_OPTIONS"));

            ((ZSeriesRoutineExtOptions) extOpts).setPrelinkOpts(store
                    .getString("BLD_SQL_390_PRELINK_OPTIONS"));

            extOpts.setLinkOpts(store
                    .getString("BLD_SQL_390_LINK_OPTIONS"));

            // For example, collection COL and bind preference "Y" give "PACKAGE(COL) Y".
            extOpts.setBindOpts("PACKAGE(" //$NON-NLS-1$
                    + store.getString("SP_SQL_TAG_COLLID") + ") " //$NON-NLS-1$
                    + store.getString("BLD_SQL_390_BIND_OPTIONS"));

            ((ZSeriesRoutineExtOptions) extOpts).setRunTimeOpts(store
                    .getString("BLD_SQL_390_RUNTIME_OPTIONS"));

            ((ZSeriesRoutineExtOptions) extOpts).setWlm(store
                    .getString("BLD_SQL_390_WLM_ENVIRONMENT"));

            extOpts.setColid(store
                    .getString("SP_SQL_TAG_COLLID"));
            extOpts.setClasspathCompileJars("");
            ((ZSeriesRoutineExtOptions) extOpts).setPackageOwner(""); //$NON-NLS-1$
            ((ZSeriesRoutineExtOptions) extOpts).setBuildOwner(""); //$NON-NLS-1$
        } else {
            extOpts
                    .setBindOpts(store
                            .getString("BLD_SQL_390_BIND_OPTIONS_NATIVE"));

            // The WLM environment is set only when NATIVE_DEBUGGING_SETTING is on. Otherwise it
            // keeps whatever createExtendedOption gave it.
            if (store.getBoolean("NATIVE_DEBUGGING_SETTING"))
                ((ZSeriesRoutineExtOptions) extOpts)
                        .setWlm(store.getString("BLD_SQL_390_WLM_ENVIRONMENT_NATIVE"));

            // Emptying these keeps the native option free of build-utility settings.
            extOpts.setClasspathCompileJars("");
            extOpts.setCompileOpts("");
            extOpts.setLinkOpts("");
            extOpts.setPreCompileOpts("");
            ((ZSeriesRoutineExtOptions) extOpts).setPrelinkOpts("");
            ((ZSeriesRoutineExtOptions) extOpts).setBuildName("");
            ((ZSeriesRoutineExtOptions) extOpts).setBuildSchema("");
            ((ZSeriesRoutineExtOptions) extOpts).setPackageOwner(""); //$NON-NLS-1$
            ((ZSeriesRoutineExtOptions) extOpts).setBuildOwner(""); //$NON-NLS-1$
        }
        return extOpts;
    }

    /**
     * Writes javaSrc's body to fileName, creating missing parent folders first. It then refreshes
     * the matching workspace file so the workspace sees it. Failures are logged, not thrown, so
     * callers cannot tell that a write failed.
     */
    public void writeJavaSource(DB2Source javaSrc, String fileName) {
        File sfile = new File(fileName);
        File sparent = new File(sfile.getAbsolutePath()).getParentFile();
        if (sparent != null && !sparent.exists()) {
            sparent.mkdirs();
        }
        try {
            Utility.writeFile(javaSrc.getBody(), sfile);

            // getFileForLocation returns null when the path lies outside the workspace, and then
            // no refresh is done.
            IPath javaPath = new Path(sfile.getAbsolutePath());
            IResource javaRes = ResourcesPlugin.getWorkspace().getRoot()
                    .getFileForLocation(javaPath);
            if (javaRes != null) {
                javaRes.refreshLocal(IResource.DEPTH_ZERO, null);
            }
        } catch (Exception wnc) {
            RoutinePlugin.getDefault().writeLog(IStatus.ERROR, 0,
                    wnc.getMessage(), wnc);
        }
    }

    /**
     * Saves the routine while holding the workspace build rule, then opens it in an editor when an
     * active workbench window exists. A save failure is rethrown as RuntimeException after the
     * rule is released, and no editor is opened in that case. The create methods turn it into
     * false.
     */
    private void generateSPFile(Routine sp, boolean showSP, IProject proj) {

        ISchedulingRule rule = ResourcesPlugin.getWorkspace().getRuleFactory()
                .buildRule();

        try {
            // beginRule must be matched by endRule on the same thread, which is why endRule sits
            // in finally and runs even when save throws.
            Job.getJobManager().beginRule(rule, null);

            RoutinePersistence.save(sp, proj);
        } catch (Exception e) {
            e.printStackTrace();
            throw new RuntimeException(e);
        } finally {
            Job.getJobManager().endRule(rule);
        }

        IWorkbench workbench = PlatformUI.getWorkbench();
        if (workbench != null) {
            IWorkbenchWindow aw = workbench.getActiveWorkbenchWindow();

            // Without an active window the routine is still saved, but openEditor is not called.
            if (aw != null) {
                openEditor(sp);
                if (showSP)
                    aw.getPartService().getActivePart();
            }
        }
    }

    /**
     * OpenRoutineAction.getOpener chooses an opener for the routine, and the routine is handed to
     * that opener before run.
     */
    private void openEditor(Routine sp) {

        IOpenRoutine openRoutine = OpenRoutineAction
                .getOpener(sp);
        openRoutine.setRoutine(sp);
        openRoutine.run();
    }

    /**
     * Re-reads newBody into sp and returns the updated model. A routine whose language equals
     * "PL/SQL" goes to updatePLSQLModel. Otherwise the project's DB2Version decides: isUNO and
     * isDB390 try the structured parser first and fall back to the source-edit parser, which
     * writes to parseErrorList; isDB400 uses only the source-edit parser; isIDS goes to
     * updateIDSModel. Returns null for a null sp or source, or when the parsed result is missing
     * or of another routine kind. A RuntimeException becomes an Exception carrying MSG_ERRPR_108.
     */
    public Routine parse(Routine sp, String newBody) throws Exception {

        // Clearing first means messages from an earlier call never mix with this one's.
        parseErrorList.clear();
        Routine newRoutine = null;
        if (sp == null)
            return null;
        if (sp.getSource() == null) {
            return null;
        }

        // This local profile shadows the field and is read fresh from proj on each call.
        IConnectionProfile profile = ProjectHelper.getConnectionProfile(proj);
        DB2Version version = DB2Version.getSharedInstance(profile);
        DatabaseDefinition dbDef = ConnectionProfileUtility
                .getDatabaseDefinition(profile);

        try {
            // A null language throws here, and the outer catch turns that into the MSG_ERRPR_108
            // exception.
            if (sp.getLanguage().equals("PL/SQL")) {
                return updatePLSQLModel(sp, dbDef, newBody);
            } else if (version.isUNO()) {
                try {
                    // The third argument tells the parser whether a function or a procedure is
                    // expected.
                    newRoutine = RoutineParserUtilLUW.parseLUW(newBody, dbDef,
                            (sp instanceof DB2UserDefinedFunction));
                } catch (RuntimeException e) {
                    // fall back to the source edit parser below
                    newRoutine = null;
                }

                // Reached when the structured parser threw or returned null. The source-edit
                // parser collects its messages in parseErrorList.
                if (newRoutine == null)
                    newRoutine = RoutineSourceEditUtilLUW.parseLUW(newBody,
                            parseErrorList);
            } else if (version.isDB390()) {
                try {
                    newRoutine = RoutineParserUtilZSeries.parseZSeries(newBody,
                            dbDef, (sp instanceof DB2UserDefinedFunction));
                    // A parsed routine with no language is given "SQL". A function for which
                    // Utility.requireDefaultVersionID holds is given version "V1".
                    if (newRoutine != null) {
                        if (newRoutine.getLanguage() == null)
                            newRoutine.setLanguage("SQL");
                        if (newRoutine instanceof DB2UserDefinedFunction
                                && Utility.requireDefaultVersionID(
                                        (DB2UserDefinedFunction) newRoutine,
                                        dbDef))
                            ((DB2UserDefinedFunction) newRoutine)
                                    .setVersion("V1");
                    }
                } catch (RuntimeException e) {
                    // fall back to the source edit parser below
                }

                if (newRoutine == null)
                    newRoutine = RoutineSourceEditUtilZSeries.parseZSeries(
                            newBody, parseErrorList);
            } else if (version.isDB400()) {
                newRoutine = RoutineSourceEditUtilISeries.parseISeries(newBody,
                        parseErrorList);
            } else if (version.isIDS()) {
                // IDS routines are updated in place by updateIDSModel and skip the kind check and
                // merge below.
                return updateIDSModel(sp, dbDef, newBody);
            }

            // the parsed routine must be of the same kind as the original
            boolean modelError = false;
            // When no version branch matched, newRoutine is still null and null is returned below.
            // For example, if the parser returns a DB2UserDefinedFunction for a DB2Procedure sp,
            // modelError is set and null is returned.
            if (sp instanceof DB2Procedure && !(newRoutine instanceof DB2Procedure))
                modelError = true;
            if (sp instanceof DB2UserDefinedFunction
                    && !(newRoutine instanceof DB2UserDefinedFunction))
                modelError = true;
            if (sp instanceof OraclePackage && !(newRoutine instanceof OraclePackage))
                modelError = true;

            if (newRoutine == null || newRoutine.getSource() == null || modelError)
                return null;
            // The parsed copy carries exactly the text passed in. This body reaches sp because
            // UpdateRoutineModel, or updateJavaSPModel, takes it from the copy.
            newRoutine.getSource().setBody(newBody);

            // The original language wins, compared ignoring case. A "Java" sp parsed as SQL is set
            // back to "Java", and that in turn selects updateJavaSPModel below.
            if (sp.getLanguage() != null
                    && !sp.getLanguage().equalsIgnoreCase(newRoutine.getLanguage()))
                newRoutine.setLanguage(sp.getLanguage());

            // The update methods merge into sp and return it. updateJavaSPModel instead returns
            // the parsed copy when stripping quotes and comments fails. A parsed routine of any
            // other type leaves sp unchanged.
            if (newRoutine instanceof DB2Procedure) {
                if (sp.getLanguage().equalsIgnoreCase("Java")) //$NON-NLS-1$
                    sp = updateJavaSPModel((DB2Procedure) newRoutine, profile,
                            (DB2Procedure) sp);
                else
                    sp = updateSPModel((DB2Procedure) newRoutine, profile,
                            (DB2Procedure) sp);
            } else if (newRoutine instanceof DB2UserDefinedFunction) {
                sp = updateUDFModel((DB2UserDefinedFunction) newRoutine, profile,
                        (DB2UserDefinedFunction) sp);
            }

            return sp;
        } catch (RuntimeException e) {
            e.printStackTrace();
            throw new Exception(RoutinesMessages.MSG_ERRPR_108);
        }
    }

    /**
     * Same as the two-argument parse, except that stmtTerm is passed to the structured LUW and
     * zSeries parsers and the parsed copy's body is not overwritten with newBody.
     */
    public Routine parse(Routine sp, String newBody, String stmtTerm)
            throws Exception {

        parseErrorList.clear();
        Routine newRoutine = null;
        if (sp == null)
            return null;
        if (sp.getSource() == null) {
            return null;
        }

        IConnectionProfile profile = ProjectHelper.getConnectionProfile(proj);
        DB2Version version = DB2Version.getSharedInstance(profile);
        DatabaseDefinition dbDef = ConnectionProfileUtility
                .getDatabaseDefinition(profile);

        try {
            if (sp.getLanguage().equals("PL/SQL")) {
                return updatePLSQLModel(sp, dbDef, newBody);
            } else if (version.isUNO()) {
                try {
                    newRoutine = RoutineParserUtilLUW.parseLUW(newBody, dbDef,
                            (sp instanceof DB2UserDefinedFunction), stmtTerm);
                } catch (RuntimeException e) {
                    // fall back to the source edit parser below
                    newRoutine = null;
                }

                if (newRoutine == null)
                    newRoutine = RoutineSourceEditUtilLUW.parseLUW(newBody,
                            parseErrorList);
            } else if (version.isDB390()) {
                try {
                    // stmtTerm is the only extra input. The zSeries result then gets the same
                    // "SQL" and "V1" defaults as in the other parse.
                    newRoutine = RoutineParserUtilZSeries.parseZSeries(newBody,
                            dbDef, (sp instanceof DB2UserDefinedFunction),
                            stmtTerm);
                    if (newRoutine != null) {
                        if (newRoutine.getLanguage() == null)
                            newRoutine.setLanguage("SQL");
                        if (newRoutine instanceof DB2UserDefinedFunction
                                && Utility.requireDefaultVersionID(
                                        (DB2UserDefinedFunction) newRoutine,
                                        dbDef))
                            ((DB2UserDefinedFunction) newRoutine)
                                    .setVersion("V1");
                    }
                } catch (RuntimeException e) {
                    // fall back to the source edit parser below
                }

                if (newRoutine == null)
                    newRoutine = RoutineSourceEditUtilZSeries.parseZSeries(
                            newBody, parseErrorList);
            } else if (version.isDB400()) {
                newRoutine = RoutineSourceEditUtilISeries.parseISeries(newBody,
                        parseErrorList);
            } else if (version.isIDS()) {
                return updateIDSModel(sp, dbDef, newBody);
            }

            // the parsed routine must be of the same kind as the original
            boolean modelError = false;
            if (sp instanceof DB2Procedure && !(newRoutine instanceof DB2Procedure))
                modelError = true;
            if (sp instanceof DB2UserDefinedFunction
                    && !(newRoutine instanceof DB2UserDefinedFunction))
                modelError = true;
            if (sp instanceof OraclePackage && !(newRoutine instanceof OraclePackage))
                modelError = true;

            if (newRoutine == null || newRoutine.getSource() == null || modelError)
                return null;

            if (sp.getLanguage() != null
                    && !newRoutine.getLanguage().equalsIgnoreCase(sp.getLanguage()))
                newRoutine.setLanguage(sp.getLanguage());

            if (newRoutine instanceof DB2Procedure) {
                if (sp.getLanguage().equalsIgnoreCase("Java")) //$NON-NLS-1$
                    sp = updateJavaSPModel((DB2Procedure) newRoutine, profile,
                            (DB2Procedure) sp);
                else
                    sp = updateSPModel((DB2Procedure) newRoutine, profile,
                            (DB2Procedure) sp);
            } else if (newRoutine instanceof DB2UserDefinedFunction) {
                sp = updateUDFModel((DB2UserDefinedFunction) newRoutine, profile,
                        (DB2UserDefinedFunction) sp);
            }

            return sp;
        } catch (RuntimeException e) {
            e.printStackTrace();
            throw new Exception(RoutinesMessages.MSG_ERRPR_108);
        }
    }

    /**
     * Parses IDS text with ParserManagerForIDS on the project's shared connection and writes name,
     * schema, specific name and parameters straight into origSp, which is also the return value.
     * The body is stored on origSp before parsing, so it stays there even when null is returned.
     * Returns null when no statement is found or anything throws.
     */
    private Routine updateIDSModel(Routine origSp, DatabaseDefinition dbDef,
            String newBody) {
        Routine sp;
        if (origSp == null)
            return null;
        if (origSp.getSource() == null) {
            return null;
        }
        sp = origSp;
        Source tmpSource = sp.getSource();
        tmpSource.setBody(newBody);
        sp.setSource(tmpSource);

        // connection must be non-null here, since the parser is built on its shared connection.
        ParserManagerForIDS pm = new ParserManagerForIDS(dbDef, connection.getSharedConnection());
        PLSQLStatementInfo si = null;
        try {
            si = pm.getFirstResult(sp.getSource().getBody());

            // The implicit-schema flag is true when no statement is found or its schema is empty,
            // and false for a named schema. The schema block further down sets it again from the
            // same test.
            if (sp instanceof DB2Procedure) {
                if (si == null) {
                    ((DB2Procedure) sp).setImplicitSchema(true);
                } else {
                    String tmp = si.getSchema();
                    if (tmp.equals(""))
                        ((DB2Procedure) sp).setImplicitSchema(true);
                    else
                        ((DB2Procedure) sp).setImplicitSchema(false);
                }
            } else if (sp instanceof DB2UserDefinedFunction) {
                if (si == null) {
                    ((DB2UserDefinedFunction) sp).setImplicitSchema(true);
                } else {
                    String tmp = si.getSchema();
                    if (tmp.equals(""))
                        ((DB2UserDefinedFunction) sp).setImplicitSchema(true);
                    else
                        ((DB2UserDefinedFunction) sp).setImplicitSchema(false);
                }
            }

            if (si == null)
                return null;

            sp.setName(si.getName());
            Schema schema = sp.getSchema();
            // A routine with no schema gets a new Schema object, which is attached only when the
            // parsed schema name is non-empty. An empty name detaches the schema.
            if (schema == null)
                schema = SQLSchemaFactoryImpl.eINSTANCE.createSchema();

            if (!si.getSchema().equals("")) {
                String schema_name = si.getSchema().trim();
                schema.setName(schema_name);
                ((DB2Routine) sp).setImplicitSchema(false);
                sp.setSchema(schema);
            } else {
                ((DB2Routine) sp).setImplicitSchema(true);
                sp.setSchema(null);
            }

            // Element 1 decides whether a specific name is set: {"S", "N"} gives "S.N", while an
            // empty element 1 leaves the old specific name.
            String[] specName = si.getSpecificName();
            if (!specName[1].equals(""))
                sp.setSpecificName(specName[0] + "." + specName[1]);

            // Process variables
            LinkedList<PLSQLParsedVariables> newParams = null;
            newParams = si.getParams();
            // Parameters are replaced only when the parser returned a list. A null list keeps the
            // old ones.
            if (newParams != null) {
                sp.getParameters().clear();
                String parameterName = null;
                Iterator<PLSQLParsedVariables> iter = newParams.iterator();
                while (iter.hasNext()) {
                    PLSQLParsedVariables curResult = (PLSQLParsedVariables) iter
                            .next();
                    parameterName = curResult.getVarName();
                    ParameterMode mode = null;
                    // Runs of two or more whitespace characters between words collapse to one
                    // space, so "IN    OUT" becomes "IN OUT" before the comparison. Other modes
                    // are looked up with ParameterMode.get.
                    String varMode = curResult.getMode().trim()
                            .replaceAll("\\b\\s{2,}\\b", " ");
                    if (varMode.equalsIgnoreCase(ParameterMode.INOUT_LITERAL
                            .getLiteral()))
                        mode = ParameterMode.INOUT_LITERAL;
                    else
                        mode = ParameterMode.get(varMode);
                    String varType = curResult.getVarType();
                    String varTypeSchema = curResult.getVarTypeSchema();
                    if (varType != null) {
                        boolean dateTime = false;
                        // process DATETIME or interval data types if
                        // present
                        String[] dateTimeCheck = varType.split("\\s");
                        // For "DATETIME YEAR TO FRACTION(3)", the split gives four words, varType
                        // becomes "DATETIME" and dateTime is set. The type lookup sees only the
                        // first word, and the qualifiers are applied once the parameter exists.
                        if (dateTimeCheck.length > 1
                                && (dateTimeCheck[0].trim().equalsIgnoreCase(
                                        "DATETIME") || dateTimeCheck[0]
                                        .trim().equalsIgnoreCase("INTERVAL"))) {
                            varType = dateTimeCheck[0];
                            dateTime = true;
                        }
                        String[] typeParms = pm.parseTypeParms(varType);
                        // objectType is 5, or 7 when sp is a Function, and is passed unchanged to
                        // getParameterTypeBySQLName.
                        int objectType = 5;
                        if (sp instanceof Function)
                            objectType = 7;
                        ParameterType pt = ParameterUtil
                                .getParameterTypeBySQLName(varType, dbDef,
                                        sp.getLanguage(), objectType);
                        Parameter parameter;
                        if (pt != null) {
                            parameter = ModelFactory.getInstance()
                                    .createParameter(sp, pt);
                            // Qualifiers are set only with four or more words. Words two and four
                            // are read and word three is skipped, for example YEAR and
                            // FRACTION(3).
                            if (dateTime && dateTimeCheck.length > 3) {
                                SQLDataType type = parameter.getContainedType();
                                EStructuralFeature feature = type.eClass()
                                        .getEStructuralFeature(
                                                "leadingQualifier");
                                setIDSDateTimeParams(type, feature,
                                        dateTimeCheck[1].trim().toUpperCase());
                                // For a leading word such as "YEAR(4)", the digits between the
                                // parentheses become the leading precision, here 4. A value
                                // outside 1 to 5, or text that is not a number, gives 3. A word
                                // without parentheses leaves the precision unset.
                                if (dateTimeCheck[1].indexOf('(') > 0
                                        && dateTimeCheck[1].indexOf(')') > 0) {
                                    int rparen = dateTimeCheck[1].indexOf('(');
                                    int lparen = dateTimeCheck[1].indexOf(')');
                                    String lenstr = dateTimeCheck[1]
                                            .substring(rparen + 1, lparen);
                                    feature = type
                                            .eClass()
                                            .getEStructuralFeature(
                                                    "leadingFieldPrecision");
                                    Integer len = null;
                                    try {
                                        len = new Integer(lenstr);
                                    } catch (Exception e) {
                                    }
                                    if (len != null && len > 0 && len < 6) {
                                        type.eSet(feature, len);
                                    } else {
                                        type.eSet(feature, 3);
                                    }
                                }
                                feature = type.eClass().getEStructuralFeature(
                                        "trailingQualifier");
                                setIDSDateTimeParams(type, feature,
                                        dateTimeCheck[3].trim().toUpperCase());
                                // The trailing word follows the same rule: "FRACTION(3)" gives
                                // trailing precision 3, and "FRACTION(9)" also gives 3 because 9
                                // is above 5.
                                if (dateTimeCheck[3].indexOf('(') > 0
                                        && dateTimeCheck[3].indexOf(')') > 0) {
                                    int rparen = dateTimeCheck[3].indexOf('(');
                                    int lparen = dateTimeCheck[3].indexOf(')');
                                    String lenstr = dateTimeCheck[3]
                                            .substring(rparen + 1, lparen);
                                    feature = type
                                            .eClass()
                                            .getEStructuralFeature(
                                                    "trailingFieldPrecision");
                                    Integer len = null;
                                    try {
                                        len = new Integer(lenstr);
                                    } catch (Exception e) {
                                    }
                                    if (len != null && len > 0 && len < 6) {
                                        type.eSet(feature, len);
                                    } else {
                                        type.eSet(feature, 3);
                                    }
                                }
                            }
                        } else {
                            // A type name that the database definition does not know becomes a
                            // distinct user-defined type, with its schema attached when the parser
                            // reported one.
                            DataType dt = ModelFactory.getInstance()
                                    .createDistinctType(varType);
                            parameter = ModelFactory.getInstance()
                                    .createParameter(sp, dt, false);
                            if (!varTypeSchema.isEmpty()) {
                                Schema typeSchema = SQLSchemaFactoryImpl.eINSTANCE
                                        .createSchema();
                                typeSchema.setName(varTypeSchema);
                                ((UserDefinedType) dt).setSchema(typeSchema);
                            }
                            parameter.setName(parameterName);
                            parameter.setMode(mode);
                            // Set parameter parameters
                            setParameterParameters(dbDef, parameter, typeParms);
                        }
                        if (parameter != null) {
                            parameter.setName(parameterName);
                            parameter.setMode(mode);
                            setParameterParameters(dbDef, parameter, typeParms);
                        }
                    }
                }
                return sp;
            }
            return sp;
        } catch (Exception e) {
            // Any exception is printed and yields null, and the changes already made to origSp
            // stay in place.
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Parses PL/SQL text with ParserManagerForPLSQL and updates origSp in place: name, schema,
     * implicit-schema flag and parameters. The body is stored first, so it remains even when null
     * is returned. Returns null when no matching declaration is found or anything throws, and
     * origSp itself otherwise.
     */
    private Routine updatePLSQLModel(Routine origSp, DatabaseDefinition dbDef,
            String newBody) {
        Routine sp;
        sp = origSp;
        Source tmpSource = sp.getSource();
        tmpSource.setBody(newBody);
        sp.setSource(tmpSource);

        ParserManagerForPLSQL pm = new ParserManagerForPLSQL(dbDef);
        LinkedList<PLSQLParsedVariables> newParams = null;
        PLSQLStatementInfo si = null;
        if (origSp == null)
            return null;
        if (origSp.getSource() == null)
            return null;
        try {
            // DB2Procedure is tested before DB2Routine because a procedure is also a DB2Routine
            // and would otherwise be parsed as a function.
            if (sp instanceof DB2Procedure) {
                si = pm.getProcedure(sp.getSource().getBody());
                ((DB2Procedure) sp).setImplicitSchema(true);
            } else if (sp instanceof DB2Routine) {
                si = pm.getFunction(sp.getSource().getBody());
                ((DB2Routine) sp).setImplicitSchema(true);
                if (sp instanceof DB2Function) {
                	// A function with no function type gets "S" before parsing, and an existing
                	// type is kept.
                	if (((DB2Function) sp).getFunctionType() == null) {
                		((DB2Function) sp).setFunctionType("S");
                	}
                }
            } else if (sp instanceof OraclePackage) {
                si = pm.getPackage(sp.getSource().getBody());
                ((OraclePackage) sp).setImplicitSchema(true);
            }

            if (si == null)
                return null;

            sp.setName(si.getName());

            // Only a non-empty schema name is stored, and it turns the implicit flag off.
            // Otherwise the schema is detached and the flag stays true from above.
            if (si.getSchema() != null && !si.getSchema().equals("")) {
                Schema schema = sp.getSchema();
                if (schema == null)
                    schema = SQLSchemaFactoryImpl.eINSTANCE.createSchema();
                schema.setName(si.getSchema());
                sp.setSchema(schema);

                if (sp instanceof DB2Routine) {
                    ((DB2Routine) sp).setImplicitSchema(false);
                } else if (sp instanceof OraclePackage) {
                    ((OraclePackage) sp).setImplicitSchema(false);
                }
            } else {
                sp.setSchema(null);
            }

            // Process variables
            newParams = si.getParams();
            if (newParams != null) {
                sp.getParameters().clear();
                String parameterName = null;
                Iterator<PLSQLParsedVariables> iter = newParams.iterator();
                while (iter.hasNext()) {
                    PLSQLParsedVariables curResult = (PLSQLParsedVariables) iter
                            .next();
                    parameterName = curResult.getVarName();
                    ParameterMode mode = null;
                    String varMode = curResult.getMode().trim()
                            .replaceAll("\\b\\s{2,}\\b", " ");
                    // Here the in-out form is recognised by the text "IN OUT" with one space,
                    // ignoring case, so "in   out" matches after the whitespace collapse. Other
                    // modes go through ParameterMode.get.
                    if (varMode.equalsIgnoreCase("IN OUT"))
                        mode = ParameterMode.INOUT_LITERAL;
                    else
                        mode = ParameterMode.get(varMode);
                    String varType = curResult.getVarType();
                    String varTypeSchema = curResult.getVarTypeSchema();
                    if (varType != null) {
                        String[] typeParms = pm.parseTypeParms(varType);
                        int objectType = 5;
                        if (sp instanceof Function)
                            objectType = 7;
                        // Type lookup always uses the "PL/SQL" language, whatever sp's language
                        // is, with objectType 7 for a Function and 5 otherwise.
                        ParameterType pt = ParameterUtil
                                .getParameterTypeBySQLName(varType, dbDef,
                                        "PL/SQL", objectType);
                        if (pt != null) {
                            Parameter parameter = ModelFactory.getInstance()
                                    .createParameter(sp, pt);
                            parameter.setName(parameterName);
                            parameter.setMode(mode);

                            // Set parameter parameters
                            setParameterParameters(dbDef, parameter, typeParms);
                        } else {
                            DataType dt = ModelFactory.getInstance()
                                    .createDistinctType(varType);
                            Parameter parameter = ModelFactory.getInstance()
                                    .createParameter(sp, dt, false);
                            if (!varTypeSchema.isEmpty()) {
                                Schema typeSchema = SQLSchemaFactoryImpl.eINSTANCE
                                        .createSchema();
                                typeSchema.setName(varTypeSchema);
                                ((UserDefinedType) dt).setSchema(typeSchema);
                            }
                            parameter.setName(parameterName);
                            parameter.setMode(mode);
                            // Set parameter parameters
                            setParameterParameters(dbDef, parameter, typeParms);
                        }
                    }
                }
                return sp;
            }
            return sp;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Sets the length, or the precision and scale, on a parameter's data type from typeParms.
     * Index 1 holds the length or precision and index 2 the scale, each as text or null. A number
     * is used as given. Text that is not a number, or null, falls back to values chosen by
     * DB2Version.isDB2: defaults when it holds, maximums otherwise, with the per-type cases noted
     * below.
     */
    private void setParameterParameters(DatabaseDefinition dbDef,
            Parameter parameter, String[] typeParms) {
        DB2Version dbv = DB2Version.getSharedInstance(dbDef);
        DataType dt = parameter.getDataType();
        if (ParameterUtil.isLengthSupported(dbDef, dt)) {
            // typeParms[1] "20" sets length 20. "n" fails to parse and takes the default when
            // isDB2 holds, or the maximum otherwise.
            if (typeParms[1] != null) {
                try {
                    int len = Integer.parseInt(typeParms[1]);
                    ParameterUtil.setLength(dt, len);
                } catch (NumberFormatException e) {
                    if (dbv.isDB2()) {
                        ParameterUtil.setDefaultLength(dbDef, dt);
                    } else {
                        ParameterUtil.setMaxLength(dbDef, dt);
                    }
                }
            } else {
                if (dbv.isDB2()) {
                    // With no length given and isDB2 true, CHAR and CHARACTER get the maximum
                    // length, the three VARCHAR spellings get 4096, and other types get the
                    // default.
                    if (dt.getName().equalsIgnoreCase("CHAR")
                            || dt.getName().equalsIgnoreCase("CHARACTER")) {
                        ParameterUtil.setMaxLength(dbDef, dt);
                    } else if (dt.getName().equalsIgnoreCase("VARCHAR")
                            || dt.getName().equalsIgnoreCase(
                                    "CHARACTER VARYING")
                            || dt.getName().equalsIgnoreCase("CHAR VARYING")) {
                        ParameterUtil.setLength(dt, 4096);
                    } else {
                        ParameterUtil.setDefaultLength(dbDef, dt);
                    }
                } else {
                    ParameterUtil.setMaxLength(dbDef, dt);
                }
            }
        } else if (ParameterUtil.isPrecisionSupported(dbDef, dt)) {
            // Precision follows the same pattern as length, without the per-type cases:
            // typeParms[1] "10" sets precision 10.
            if (typeParms[1] != null) {
                try {
                    int p = Integer.parseInt(typeParms[1]);
                    ParameterUtil.setPrecision(dt, p);
                } catch (NumberFormatException e) {
                    if (dbv.isDB2()) {
                        ParameterUtil.setDefaultPrecision(dbDef, dt);
                    } else {
                        ParameterUtil.setMaxPrecision(dbDef, dt);
                    }
                }
            } else {
                if (dbv.isDB2()) {
                    ParameterUtil.setDefaultPrecision(dbDef, dt);
                } else {
                    ParameterUtil.setMaxPrecision(dbDef, dt);
                }
            }
            // Scale is only looked at for types that take a precision. typeParms[2] "2" sets scale
            // 2. When it is absent, isDB2 gives 0 and other servers get the maximum scale.
            if (ParameterUtil.isScaleSupported(dbDef, dt)) {
                if (typeParms[2] != null) {
                    try {
                        int s = Integer.parseInt(typeParms[2]);
                        ParameterUtil.setScale(dt, s);
                    } catch (NumberFormatException e) {
                        if (dbv.isDB2()) {
                            ParameterUtil
                                    .setScale(dt, ParameterUtil
                                            .getDefaultPrecision(dbDef, dt));
                        } else {
                            ParameterUtil.setMaxScale(dbDef, dt);
                        }
                    }
                } else {
                    if (dbv.isDB2()) {
                        ParameterUtil.setScale(dt, 0);
                    } else {
                        ParameterUtil.setMaxScale(dbDef, dt);
                    }
                }
            }
        }
    }

    /**
     * Affects only models created after the call; existing models keep their language.
     */
    public void setLanguage(String language) {
        this.lang = language;
    }

    /**
     * Merges a parsed Java procedure into sp. The body is copied over. Clauses are then found by
     * regex in a copy of the text in which quoted strings and comments have been replaced, and
     * each value is the text after the keyword up to the line end. The method also fills the Java
     * options and jar from the external name, moves the copy's parameters over, applies a name or
     * schema change and, when sp's first option is a ZSeriesRoutineExtOptions, updates it. Returns
     * sp, or the copy when the text cannot be prepared.
     */
    private Routine updateJavaSPModel(DB2Procedure copy,
            IConnectionProfile profile, DB2Procedure sp) {
        boolean nameChanged;
        String newSPBody = ((DB2Procedure) copy).getSource().getBody();
        String externalName;
        Integer i;
        String replaced_newSPBody = "";
        sp.getSource().setBody(newSPBody);

        try {
            ParserManagerForPLSQL pm = new ParserManagerForPLSQL();
            replaced_newSPBody = pm.replaceQuotedStrings(newSPBody);
            replaced_newSPBody = pm.replaceComments(replaced_newSPBody);
        } catch (Exception e) {
            // On this path sp already has the new body but none of the clause updates, and the
            // parsed copy is returned instead of sp.
            return (Routine) copy;
        }

        // Update Parameter Style
        String[] splits = replaced_newSPBody.split(
                "(?i)((\\s){1}?)PARAMETER(\\s)STYLE((\\s){1}?)", 2); //$NON-NLS-1$
        // Each keyword needs one whitespace character on each side, and the split limit of 2 keeps
        // the whole tail. For "... PARAMETER STYLE JAVA" followed by a newline, the newline split
        // leaves "JAVA". Without the clause the style becomes empty.
        if (splits.length > 1) {
            splits = splits[1].split("\\n", 2);
            sp.setParameterStyle(splits[0].trim());
        } else {
            sp.setParameterStyle("");
        }
        // Update deterministic
        splits = replaced_newSPBody.split(
                "(?i)((\\s){1}?)NOT(\\s)DETERMINISTIC((\\s){1}?)", 2); //$NON-NLS-1$		
        // NOT DETERMINISTIC is tested first because its text also contains DETERMINISTIC with
        // whitespace around it. No clause means false. FENCED and THREADSAFE below use the same
        // ordering.
        if (splits.length > 1)
            sp.setDeterministic(false);
        else {
            splits = replaced_newSPBody.split(
                    "(?i)((\\s){1}?)DETERMINISTIC((\\s){1}?)", 2); //$NON-NLS-1$
            if (splits.length > 1) {
                sp.setDeterministic(true);
            } else
                sp.setDeterministic(false);
        }

       // The implicit-schema flag comes from the parsed copy, not from the text.
       sp.setImplicitSchema(copy.isImplicitSchema());
        splits = replaced_newSPBody.split(
                "(?i)((\\s){1}?)NOT(\\s)FENCED((\\s){1}?)", 2); //$NON-NLS-1$
        // Without either FENCED form, the fenced value is set to null rather than to a word.
        if (splits.length > 1) {
            sp.setFenced("NOT FENCED");
        } else {
            splits = replaced_newSPBody.split(
                    "(?i)((\\s){1}?)FENCED((\\s){1}?)", 2); //$NON-NLS-1$
            if (splits.length > 1)
                sp.setFenced("FENCED");
            else
                sp.setFenced(null);
        }
        // Update SQLDataAcess
        sp.setSqlDataAccess(copy.getSqlDataAccess());
        // Update External Name
        splits = replaced_newSPBody.split(
                "(?i)((\\s){1}?)EXTERNAL(\\s)NAME((\\s){1}?)", 2); //$NON-NLS-1$
        externalName = copy.getExternalName();
        // The match is found in the masked text, but the value is read from the original body: the
        // tail of the same length plus one character is taken, so a quoted name is not read in its
        // masked form. After trimming, all single quotes are removed, so 'S.J:p.C.m' becomes
        // S.J:p.C.m. Without the clause, the copy's external name is kept.
        if (splits.length > 1) {
            splits[1] = newSPBody.substring(newSPBody.length()
                    - splits[1].length() - 1);
            splits = splits[1].split("\\n", 2);
            externalName = splits[0].trim().replaceAll("'", ""); //$NON-NLS-1$ //$NON-NLS-2$
        }
        sp.setExternalName(externalName);

        // Update Maximum Result Sets
        splits = replaced_newSPBody.split(
                "(?i)((\\s){1}?)RESULT(\\s)SETS((\\s){1}?)", 2);
        // "DYNAMIC RESULT SETS 2" gives 2. A value that is not a number is ignored and the old
        // count kept. No clause sets 0.
        if (splits.length > 1) {
            splits = splits[1].split("\\n", 2);
            try {
                i = new Integer(splits[0].trim());
                sp.setMaxResultSets(i);
            } catch (Exception e) {
            }
        } else {
            sp.setMaxResultSets(0);
        }
        // Update Threadsafe
        splits = replaced_newSPBody.split(
                "(?i)((\\s){1}?)NOT(\\s)THREADSAFE((\\s){1}?)", 2); //$NON-NLS-1$		
        // Neither THREADSAFE form leaves the value null.
        if (splits.length > 1)
            sp.setThreadsafe("NOT THREADSAFE"); //$NON-NLS-1$
        else {
            splits = replaced_newSPBody.split(
                    "(?i)((\\s){1}?)THREADSAFE((\\s){1}?)", 2); //$NON-NLS-1$
            if (splits.length > 1)
                sp.setThreadsafe("THREADSAFE"); //$NON-NLS-1$
            else
                sp.setThreadsafe(null);
        }
        // Update Specific Name
        sp.setSpecificName(copy.getSpecificName());
        // extract jarSchema and jarID and setExternalName again if externalName
        // from copy is not null

        if (externalName != null) {
            // Without a colon, jarSchema and jarID stay null. For 'S.J:pkg.Cls.m', jarSchema is S
            // and jarID is J. Without a dot before the
            // colon, jarSchema stays null.
            int colon = externalName.indexOf(':');
            int dot = colon > -1 ? externalName.substring(0, colon).lastIndexOf('.') : -1;
            String jarSchema = null;
            String jarID = null;
            if (dot > -1) {
                // A leading quote can only remain when the name came from the copy rather than the
                // text, and it is skipped when cutting jarSchema or jarID.
                if (externalName.charAt(0) == '\'')
                    jarSchema = externalName.substring(1, dot);
                else
                    jarSchema = externalName.substring(0, dot);
                jarID = externalName.substring(dot + 1, colon);
            } else if (colon > -1) {
                if (externalName.charAt(0) == '\'')
                    jarID = externalName.substring(1, colon);
                else
                    jarID = externalName.substring(0, colon);
            }
            DB2JavaOptions javaOpts = sp.getJavaOptions();

            if (javaOpts == null) {
                javaOpts = DB2ModelFactory.eINSTANCE.createDB2JavaOptions();
            }
            if (externalName != null && externalName.length() > 0) {
                // Method and class come from the last two dot-separated parts. For S.J:pkg.Cls.m
                // the method is m and the class is Cls. For J:Cls.m the class part J:Cls loses
                // everything up to the colon, which also gives Cls. A name without any dot leaves
                // both unchanged.
                int sep = externalName.lastIndexOf('.');
                if (sep >= 0) {

                    String tmpExtName = externalName.substring(0, sep);
                    String javaMethodName = externalName.substring(sep + 1);
                    // A trailing quote is dropped from the method, so 'J:Cls.m' gives method m.
                    if (javaMethodName.charAt(javaMethodName.length() - 1) == '\'')
                        javaMethodName = javaMethodName.substring(0,
                                javaMethodName.length() - 1);

                    javaOpts.setMethodName(javaMethodName);
                    sep = tmpExtName.lastIndexOf('.');

                    tmpExtName = tmpExtName.substring(sep + 1);
                    if (tmpExtName.lastIndexOf(':') > -1)
                        tmpExtName = tmpExtName.substring(tmpExtName
                                .lastIndexOf(':') + 1);
                    javaOpts.setClassName(tmpExtName);
                }
            }

            // An existing jar object is reused. Its name becomes jarID, possibly null, and its
            // schema is a new DB2Schema whenever jarSchema is set.
            DB2Jar jar = javaOpts.getJar();
            if (jar == null) {
                jar = DB2ModelFactory.eINSTANCE.createDB2Jar();
            }
            jar.setName(jarID);
            if (jarSchema == null)
                jar.setSchema(null);
            else {
                DB2Schema schema = DB2ModelFactory.eINSTANCE.createDB2Schema();
                schema.setName(jarSchema);
                jar.setSchema(schema);
            }
            javaOpts.setJar(jar);
            // The options are linked back to sp before being set on it.
            javaOpts.setProcedure(sp);

            sp.setJavaOptions(javaOpts);
        }

        // Update Parameters
        Vector<Parameter> modelParms = new Vector<Parameter>();
        Iterator<Parameter> iter = sp.getParameters().iterator();

        while (iter.hasNext())
            modelParms.add(iter.next());

        // sp's parameters are replaced by the copy's parameters, in the copy's order. When a name
        // matches an old parameter, the new one keeps the old one's locator flag.
        Object[] parameters = (copy.getParameters()).toArray();

        sp.getParameters().clear();

        if (parameters.length > 0) {
            for (int i1 = 0; i1 < parameters.length; i1++) {
                Object parm = parameters[i1];
                int j = 0;

                // Matching is by exact, case-sensitive name, against the snapshot of sp's old
                // parameters taken before the list was cleared.
                for (; (j < modelParms.size())
                        && !(((Parameter) parm).getName()).equals(modelParms
                                .elementAt(j).getName()); j++)
                    ;

                if (j < modelParms.size()) {
                    updateParameterModel(sp, (Parameter) parm);
                    ((Parameter) parm).setLocator(
                            modelParms.elementAt(j).isLocator());
                } else {
                    updateParameterModel(sp, (Parameter) parm);
                }
            }
        }

        // Update name
        if (copy.getName() == null) {
            sp.setName(null);
        } else {
            // A rename is recorded when the name differs or the schema differs. A copy without a
            // schema, set against sp in schema A, also counts. ModelUtil.updateRoutineSchema then
            // moves sp, and the first extended option is marked as not built.
            nameChanged = false;
            String spName = sp.getName();
            String spSchema = null;
            if (sp.getSchema() != null) {
                spSchema = sp.getSchema().getName();
            }
            String routineNameInDB = copy.getName();
            if (!routineNameInDB.equals(spName)) {
                nameChanged = true;
            }
            String schemaNameInDB = null;
            if (copy.getSchema() != null) {
                schemaNameInDB = copy.getSchema().getName();
            }

            if (schemaNameInDB != null) {
                if (!schemaNameInDB.equals(spSchema)) {
                    nameChanged = true;
                }
            } else {
                if (schemaNameInDB == null && spSchema != null) {
                    nameChanged = true;
                }
            }
            
            if (nameChanged) {
                sp.setName(routineNameInDB);
                ModelUtil.updateRoutineSchema(sp, schemaNameInDB);

                EList<DB2ExtendedOptions> extendedOpts = sp.getExtendedOptions();
                if (extendedOpts != null) {
                    Iterator<DB2ExtendedOptions> it = extendedOpts.iterator();
                    if (it.hasNext()) {
                        DB2ExtendedOptions opts = (DB2ExtendedOptions) it
                                .next();
                        opts.setBuilt(false);
                    }
                }
            }
        }
           
        // Update zos special fields    	
        EList<DB2ExtendedOptions> extOptionsList = (EList<DB2ExtendedOptions>) sp
                .getExtendedOptions();
        if (extOptionsList != null) {
            Iterator<DB2ExtendedOptions> it = extOptionsList.iterator();
            if (it.hasNext()) {
                DB2ExtendedOptions extOptions = (DB2ExtendedOptions) it.next();
                if (extOptions instanceof ZSeriesRoutineExtOptions) {
                    ZSeriesRoutineExtOptions copyExtOptions = null;
                    ZSeriesRoutineExtOptions origExtOptions = null;
                    // The fields below are read only when both sp's and the copy's first options
                    // are ZSeriesRoutineExtOptions. sp's option is updated in place, and the
                    // copy's option is only read from.
                    if (copy.getExtendedOptions() != null
                            && copy.getExtendedOptions().get(0) instanceof ZSeriesRoutineExtOptions) {
                        copyExtOptions = (ZSeriesRoutineExtOptions) copy
                                .getExtendedOptions().get(0);
                        if (copyExtOptions == null) {
                            ((ZSeriesRoutineExtOptions) extOptions)
                                    .setCommitOnReturn(false);
                            return (Routine) sp;
                        }
                        origExtOptions = (ZSeriesRoutineExtOptions) extOptions;

                        // Update COLLID
                        splits = replaced_newSPBody.split(
                                "(?i)((\\s){1}?)COLLID((\\s){1}?)", 2);
                        // "COLLID MYCOL" gives MYCOL. Without the clause the collection id is
                        // cleared, and "NULLID" is used in the bind text.
                        if (splits.length > 1) {
                            splits = splits[1].split("\\n", 2);
                            origExtOptions.setColid(splits[0].trim());
                        } else {
                            origExtOptions.setColid(null);
                        }
                        String colid = origExtOptions.getColid();
                        if (colid == null)
                            colid = "NULLID";
                        // Update ASUTIME LIMIT
                        origExtOptions
                                .setAsuTimeLimit(copyExtOptions.getAsuTimeLimit());
                        // The copy's ASUTIME limit is applied first and then overridden by a
                        // numeric ASUTIME LIMIT clause in the text.
                        splits = replaced_newSPBody.split(
                                "(?i)((\\s){1}?)ASUTIME LIMIT((\\s){1}?)", 2);
                        if (splits.length > 1) {
                            splits = splits[1].split("\\n", 2);
                            try {
                                i = new Integer(splits[0].trim());
                                origExtOptions.setAsuTimeLimit(i);
                            } catch (Exception e) {
                            }
                        }

                        // Update BIND OPTIONS
                        String tmpBindOpts;
                        // The first PACKAGE(...) and the spaces after it are replaced ignoring
                        // case: with colid NEW, "PACKAGE(OLD)   X" becomes "PACKAGE(NEW) X". The
                        // copy's bind options win; otherwise sp's own are rewritten. A string
                        // without PACKAGE(...) is left unchanged.
                        if (copyExtOptions.getBindOpts() != null) {
                            tmpBindOpts = copyExtOptions.getBindOpts();
                            tmpBindOpts = tmpBindOpts.replaceFirst(
                                    "(?i)PACKAGE\\([^\\)]*\\)(\\s)*", 
                                    "PACKAGE(" + colid + ") ");
                            origExtOptions.setBindOpts(tmpBindOpts);
                        } else if (origExtOptions.getBindOpts() != null) {
                            tmpBindOpts = origExtOptions.getBindOpts();
                            tmpBindOpts = tmpBindOpts.replaceFirst(
                                    "(?i)PACKAGE\\([^\\)]*\\)(\\s)*", 
                                    "PACKAGE(" + colid + ") ");
                            origExtOptions.setBindOpts(tmpBindOpts);
                        }

                        // Resetting before the scan means that removing the clause from the text
                        // clears the setting. A word other than USER or DEFINER leaves 0.
                        origExtOptions.setExternalSecurity(0); // NONE
                        splits = replaced_newSPBody.split(
                                "(?i)((\\s){1}?)SECURITY((\\s){1}?)", 2);
                        if (splits.length > 1) {
                            splits = splits[1].split("\\n", 2);
                            if (splits[0].trim().equalsIgnoreCase("USER"))
                                origExtOptions.setExternalSecurity(1); // USER
                            else if (splits[0].trim().equalsIgnoreCase(
                                    "DEFINER"))
                                origExtOptions.setExternalSecurity(2); // DEFINER
                        }
                        // Update buildName, buildSchema and the build options
                        if (copyExtOptions.getBuildName() != null)
                            origExtOptions.setBuildName(copyExtOptions
                                    .getBuildName());

                        // Build fields are copied only when the copy has a non-null value, so a
                        // missing value never erases sp's.
                        if (copyExtOptions.getBuildSchema() != null)
                            origExtOptions.setBuildSchema(copyExtOptions
                                    .getBuildSchema());

                        if (copyExtOptions.getPreCompileOpts() != null)
                            origExtOptions.setPreCompileOpts(copyExtOptions
                                    .getPreCompileOpts());

                        if (copyExtOptions.getPrelinkOpts() != null)
                            origExtOptions.setPrelinkOpts(copyExtOptions
                                    .getPrelinkOpts());

                        if (copyExtOptions.getLinkOpts() != null)
                            origExtOptions.setLinkOpts(copyExtOptions
                                    .getLinkOpts());

                        if (copyExtOptions.getCompileOpts() != null)
                            origExtOptions.setCompileOpts(copyExtOptions
                                    .getCompileOpts());

                        // Update RUN OPTIONS
                        splits = replaced_newSPBody.split(
                                "(?i)((\\s){1}?)RUN(\\s)OPTIONS((\\s){1}?)", 2);
                        // RUN OPTIONS and WLM ENVIRONMENT change only when the clause is present.
                        // Removing the clause keeps the old value.
                        if (splits.length > 1) {
                            splits = splits[1].split("\\n", 2);
                            origExtOptions.setRunTimeOpts(splits[0].trim());
                        }

                        // Update WLM ENVIRONMENT
                        splits = replaced_newSPBody.split(
                                "(?i)((\\s){1}?)WLM(\\s)ENVIRONMENT((\\s){1}?)",
                                2); //$NON-NLS-1$
                        if (splits.length > 1) {
                            splits = splits[1].split("\\n", 2);
                            origExtOptions.setWlm(splits[0].trim());
                        }

                        // Update COMMIT ON RETURN
                        ((ZSeriesRoutineExtOptions) extOptions)
                                .setCommitOnReturn(false);
                        // A value equal to YES, ignoring case, turns commit on return on. Any
                        // other value, or no clause, leaves it off.
                        splits = replaced_newSPBody
                                .split(
                                        "(?i)((\\s){1}?)COMMIT(\\s)ON(\\s)RETURN((\\s){1}?)",
                                        2); //$NON-NLS-1$
                        if (splits.length > 1) {
                            splits = splits[1].split("\\n", 2);
                            if (splits[0].trim().matches(
                                    "(?i)((\\s){0,1}?)YES((\\s){0,1}?)"))
                                ((ZSeriesRoutineExtOptions) extOptions)
                                        .setCommitOnReturn(true);
                        }
                        origExtOptions.setBuilt(true);
                    }
                }
            }
        }
        return (Routine) sp;
    }

    /**
     * Merges a parsed non-Java procedure into sp. UpdateRoutineModel copies the common fields,
     * then version, result sets, save point, DB info, null input and the Java class name come from
     * the copy, and parameters are replaced in copy order. For ZSeriesRoutineExtOptions, missing
     * fields of the copy's first option are filled from sp's first option or from preference
     * defaults, and the copy's option then replaces sp's. Native SQL, as decided by
     * Utility.isNativeSQLSP, skips the collection, bind and build name and schema handling.
     */
    protected Routine updateSPModel(DB2Procedure copy,
            IConnectionProfile profile, DB2Procedure sp) {
        DatabaseDefinition dbDef = ConnectionProfileUtility
                .getDatabaseDefinition(profile);
        sp = (DB2Procedure) UpdateRoutineModel(copy, dbDef, sp);
        boolean isNativeSQL = false;
        if (Utility.isNativeSQLSP(sp, profile)) {
            isNativeSQL = true;
        }
        // Native SQL keeps the parsed version, or gets "V1" when that is null or empty. Every
        // other procedure's version is set to null.
        if (isNativeSQL) {
            String newVersion = copy.getVersion();
            if (newVersion == null || newVersion.length() == 0)
                newVersion = "V1";
            sp.setVersion(newVersion);
        } else {
            sp.setVersion(null);
        }

        sp.setMaxResultSets(copy.getMaxResultSets());

        sp.setOldSavePoint(copy.isOldSavePoint());

        sp.setDbInfo(copy.isDbInfo());

        // An existing Java options object keeps everything except the class name. Only when sp has
        // none is the copy's object taken over.
        if (copy.getJavaOptions() != null) {
            if (sp.getJavaOptions() != null)
                sp.getJavaOptions().setClassName(
                        copy.getJavaOptions().getClassName());
            else
                sp.setJavaOptions(copy.getJavaOptions());
        }

        sp.setNullInput(copy.isNullInput());
        Vector<Parameter> modelParms = new Vector<Parameter>();
        Iterator<Parameter> iter = sp.getParameters().iterator();

        while (iter.hasNext())
            modelParms.add(iter.next());

        // Unlike updateJavaSPModel and updateUDFModel, no locator flag is carried over from old
        // parameters with the same name.
        Object[] parameters = (copy.getParameters()).toArray();
        sp.getParameters().clear();

        if (parameters.length > 0) {
            for (int i1 = 0; i1 < parameters.length; i1++) {
                Object parm = parameters[i1];
                updateParameterModel(sp, (Parameter) parm);
            }
        }

        // Update zos special fields
        EList<DB2ExtendedOptions> extOptionsList = (EList<DB2ExtendedOptions>) sp
                .getExtendedOptions();
        if (extOptionsList != null) {
            Iterator<DB2ExtendedOptions> it = extOptionsList.iterator();
            if (it.hasNext()) {
                DB2ExtendedOptions extOptions = (DB2ExtendedOptions) it.next();
                if (extOptions instanceof ZSeriesRoutineExtOptions) {
                    ZSeriesRoutineExtOptions copyExtOptions = null;
                    ZSeriesRoutineExtOptions origExtOptions = null;
                    if (copy.getExtendedOptions() != null
                            && copy.getExtendedOptions().get(0) instanceof ZSeriesRoutineExtOptions) {
                        copyExtOptions = (ZSeriesRoutineExtOptions) copy
                                .getExtendedOptions().get(0);
                        origExtOptions = (ZSeriesRoutineExtOptions) extOptions;

                        // The collection id falls back in order: copy, then sp's option, then the
                        // SP_SQL_TAG_COLLID default, and the value chosen is stored in the copy.
                        // "NULLID" is used for the bind text when all three are null, but it is
                        // not stored.
                        String colid = copyExtOptions.getColid();

                        if (isNativeSQL == false) {
                            if (colid == null) {
                                if (origExtOptions.getColid() != null)
                                    copyExtOptions
                                            .setColid(origExtOptions
                                                    .getColid());
                                else
                                    copyExtOptions.setColid(RoutinePreferences
                                            .getPreferenceStore()
                                            .getDefaultString("SP_SQL_TAG_COLLID"));

                                colid = copyExtOptions.getColid();
                                if (colid == null)
                                    colid = "NULLID";
                            }
                            // Bind options missing in the copy come from sp's, with the
                            // PACKAGE(...) part rewritten to colid. Otherwise they become
                            // "PACKAGE(colid) " plus the default bind preference. If the copy
                            // already had a collection id, colid is that value.
                            if (copyExtOptions.getBindOpts() == null) {
                                if (origExtOptions.getBindOpts() != null) {
                                    String origBindOpts = origExtOptions
                                            .getBindOpts();
                                    origBindOpts = origBindOpts
                                            .replaceFirst(
                                                    "(?i)PACKAGE\\([^\\)]*\\)(\\s)*",
                                                    "PACKAGE(" + colid
                                                            + ") ");
                                    copyExtOptions
                                            .setBindOpts(origBindOpts);
                                } else
                                    copyExtOptions
                                            .setBindOpts("PACKAGE("
                                                    + colid
                                                    + ") "
                                                    + RoutinePreferences
                                                            .getPreferenceStore()
                                                            .getDefaultString(
                                                                    "BLD_SQL_390_BIND_OPTIONS"));
                            }
                        }

                        if (isNativeSQL == false) {
                            // Build name: a null or empty value in the copy counts as missing.
                            // sp's value is then preferred whenever it is non-null, even if empty,
                            // and after that the BLD_SQL_390_BUILD_UTILITY_NAME preference. Build
                            // schema below follows the same rule.
                            boolean nothingInModel = false;
                            boolean somethingInOriginal = false;

                            // Update buildName

                            if (copyExtOptions.getBuildName() == null)
                                nothingInModel = true;
                            else {
                                if (copyExtOptions.getBuildName().length() == 0)
                                    nothingInModel = true;
                            }

                            if (origExtOptions.getBuildName() != null)
                                somethingInOriginal = true;

                            if (nothingInModel && somethingInOriginal)
                                copyExtOptions.setBuildName(origExtOptions
                                        .getBuildName());
                            else if (nothingInModel
                                    && somethingInOriginal == false)
                                copyExtOptions
                                        .setBuildName(RoutinePreferences
                                                .getPreferenceStore()
                                                .getString(
                                                        "BLD_SQL_390_BUILD_UTILITY_NAME"));

                            // Update buildSchema
                            nothingInModel = true;
                            somethingInOriginal = false;

                            if (copyExtOptions.getBuildSchema() != null) {
                                if (copyExtOptions.getBuildSchema()
                                        .length() != 0)
                                    nothingInModel = false;
                            }

                            if (origExtOptions.getBuildSchema() != null) {
                                somethingInOriginal = true;
                            }

                            if (nothingInModel && somethingInOriginal) {
                                copyExtOptions.setBuildSchema(origExtOptions
                                        .getBuildSchema());
                            } else if (nothingInModel
                                    && somethingInOriginal == false) {
                                copyExtOptions
                                        .setBuildSchema(RoutinePreferences
                                                .getPreferenceStore()
                                                .getString(
                                                        "BLD_SQL_390_BUILD_UTILITY_SCHEMA"));
                            }
                        }


                        // Update buildOwner
                        if (copyExtOptions.getBuildOwner() == null) {
                            // Build owner: the copy's value, then sp's option, then
                            // RoutineProjectHelper.getBuildOwner for the project that contains sp.
                            // With no such project it stays null. This local proj shadows the
                            // field.
                            if (origExtOptions.getBuildOwner() != null)
                                copyExtOptions.setBuildOwner(origExtOptions
                                        .getBuildOwner());
                            else {
                                IProject proj = ProjectHelper
                                        .getProject(sp);
                                if (proj != null) {
                                    String projName = proj.getName();
                                    copyExtOptions
                                            .setBuildOwner(RoutineProjectHelper
                                                    .getBuildOwner(ProjectHelper
                                                            .findProject(projName)));
                                }
                            }
                        }

                        // Update preCompileOpts
                        if (copyExtOptions.getPreCompileOpts() == null) {
                            // The remaining option fields use the same order: copy, then sp's
                            // option, then the default of the matching BLD_SQL_390 preference.
                            // Only null counts as missing here, so an empty value in the copy is
                            // kept.
                            if (origExtOptions.getPreCompileOpts() != null)
                                copyExtOptions.setPreCompileOpts(origExtOptions
                                        .getPreCompileOpts());
                            else
                                copyExtOptions
                                        .setPreCompileOpts(RoutinePreferences
                                                .getPreferenceStore()
                                                .getDefaultString(
                                                        "BLD_SQL_390_PRECOMPILE_OPTIONS"));
                        }

                        // Update preLinkOpts
                        if (copyExtOptions.getPrelinkOpts() == null) {
                            if (origExtOptions.getPrelinkOpts() != null) {
                                copyExtOptions.setPrelinkOpts(origExtOptions
                                        .getPrelinkOpts());
                            } else {
                                copyExtOptions
                                        .setPrelinkOpts(RoutinePreferences
                                                .getPreferenceStore()
                                                .getDefaultString(
                                                        "BLD_SQL_390_PRELINK_OPTIONS"));
                            }
                        }

                        if (copyExtOptions.getLinkOpts() == null) {
                            if (origExtOptions.getLinkOpts() != null) {
                                copyExtOptions.setLinkOpts(origExtOptions
                                        .getLinkOpts());
                            } else {
                                copyExtOptions
                                        .setLinkOpts(RoutinePreferences
                                                .getPreferenceStore()
                                                .getDefaultString(
                                                        "BLD_SQL_390_LINK_OPTIONS"));
                            }
                        }

                        // Update compileOpts
                        if (copyExtOptions.getCompileOpts() == null) {
                            if (origExtOptions.getCompileOpts() != null)
                                copyExtOptions.setCompileOpts(origExtOptions
                                        .getCompileOpts());
                            else
                                copyExtOptions
                                        .setCompileOpts(RoutinePreferences
                                                .getPreferenceStore()
                                                .getDefaultString(
                                                        "BLD_SQL_390_COMPILE_OPTIONS"));
                        }

                        // Update runTimeOpts
                        if (copyExtOptions.getRunTimeOpts() == null) {
                            if (origExtOptions.getRunTimeOpts() != null)
                                copyExtOptions.setRunTimeOpts(origExtOptions
                                        .getRunTimeOpts());
                            else
                                copyExtOptions
                                        .setRunTimeOpts(RoutinePreferences
                                                .getPreferenceStore()
                                                .getDefaultString(
                                                        "BLD_SQL_390_RUNTIME_OPTIONS"));
                        }

                        // For non-native SQL, the debug flag always comes from sp's option,
                        // overriding the copy's.
                        if (isNativeSQL == false) {
                            copyExtOptions
                                    .setForDebug(((ZSeriesRoutineExtOptions) extOptions)
                                            .isForDebug());
                        }
                    }
                    // When the copy had no ZSeries option, sp keeps its own with commit on return
                    // turned off. Otherwise the copy's option takes index 0 in place of sp's.
                    if (copyExtOptions == null) {
                        ((ZSeriesRoutineExtOptions) extOptions)
                                .setCommitOnReturn(false);
                    } else {
                        extOptionsList.remove(0);
                        extOptionsList.add(0, copyExtOptions);
                    }
                }
            }
        }
        return (Routine) sp;
    }

    /**
     * Appends a parameter to the routine.
     * 
     * @param sp
     * @param newParm
     */
    public void updateParameterModel(DB2Routine sp, Parameter newParm) {
        EList<Parameter> parms = sp.getParameters();
        parms.add(newParm);
    }

    /**
     * Merges a parsed function into udf. Common fields go through UpdateRoutineModel, then the
     * function-specific fields are copied unchanged from the copy, including the version, which
     * replaces any "V1" set at creation. Parameters are replaced in copy order and keep the
     * locator flag of an old parameter with the same name. For non-inline functions with
     * ZSeriesRoutineExtOptions, only the build owner is filled in before the copy's first option
     * replaces udf's.
     */
    protected Routine updateUDFModel(DB2UserDefinedFunction copy,
            IConnectionProfile profile, DB2UserDefinedFunction udf) {
        DatabaseDefinition dbDef = ConnectionProfileUtility
                .getDatabaseDefinition(profile);

        udf = (DB2UserDefinedFunction) UpdateRoutineModel(copy, dbDef, udf);
        udf.setScratchPadLength(copy.getScratchPadLength());
        udf.setExternalAction(copy.isExternalAction());
        udf.setAllowParallel(copy.isAllowParallel());
        udf.setFinalCall(copy.isFinalCall());
        udf.setTransformGroup(copy.getTransformGroup());
        udf.setCardinality(copy.getCardinality());
        udf.setFunctionType(copy.getFunctionType());
        udf.setVersion(copy.getVersion());
        udf.setPredicate(copy.getPredicate());
        udf.setReturnCast(copy.getReturnCast());
        udf.setReturnClause(copy.getReturnClause());
        udf.setReturnScalar(copy.getReturnScalar());
        udf.setReturnTable(copy.getReturnTable());

        Vector<Parameter> modelParms = new Vector<Parameter>();
        Iterator<Parameter> iter = udf.getParameters().iterator();

        while (iter.hasNext())
            modelParms.add(iter.next());

        Object[] parameters = (copy.getParameters()).toArray();
        udf.getParameters().clear();

        if (parameters.length > 0) {
            for (int i = 0; i < parameters.length; i++) {
                Object parm = parameters[i];
                int j = 0;

                // For example, with an old P1 whose locator flag is true, the new P1 gets true. A
                // new P2 with no old match keeps its own flag.
                for (; (j < modelParms.size())
                        && !(((Parameter) parm).getName()).equals(modelParms
                                .elementAt(j).getName()); j++)
                    ;

                if (j < modelParms.size()) {
                    updateParameterModel(udf, (Parameter) parm);
                    ((Parameter) parm).setLocator(
                            modelParms.elementAt(j).isLocator());
                } else {
                    updateParameterModel(udf, (Parameter) parm);
                }
            }
        }

        // Utility.isNonInlineFunction against the profile gates the option merge; inline functions
        // keep their options untouched.
        if (Utility.isNonInlineFunction(udf, profile)) {
            EList<DB2ExtendedOptions> extOptionsList = (EList<DB2ExtendedOptions>) udf
                    .getExtendedOptions();
            if (extOptionsList != null) {
                Iterator<DB2ExtendedOptions> it = extOptionsList.iterator();
                if (it.hasNext()) {
                    DB2ExtendedOptions extOptions = (DB2ExtendedOptions) it
                            .next();
                    if (extOptions instanceof ZSeriesRoutineExtOptions) {
                        ZSeriesRoutineExtOptions copyExtOptions = null;
                        ZSeriesRoutineExtOptions origExtOptions = null;
                        if (copy.getExtendedOptions() != null
                                && copy.getExtendedOptions().get(0) instanceof ZSeriesRoutineExtOptions) {
                            copyExtOptions = (ZSeriesRoutineExtOptions) copy
                                    .getExtendedOptions().get(0);
                            origExtOptions = (ZSeriesRoutineExtOptions) extOptions;

                            // Update buildOwner
                            if (copyExtOptions.getBuildOwner() == null) {
                                if (origExtOptions.getBuildOwner() != null)
                                    copyExtOptions.setBuildOwner(origExtOptions
                                            .getBuildOwner());
                                else {
                                    IProject proj = ProjectHelper.getProject(udf);
                                    if (proj != null) {
                                        String projName = proj.getName();
                                        copyExtOptions
                                                .setBuildOwner(RoutineProjectHelper
                                                        .getBuildOwner(ProjectHelper
                                                                .findProject(projName)));
                                    }
                                }
                            }
                        }
                        if (copyExtOptions == null) {
                            ((ZSeriesRoutineExtOptions) extOptions)
                                    .setCommitOnReturn(false);
                        } else {
                            extOptionsList.remove(0);
                            extOptionsList.add(0, copyExtOptions);
                        }
                    }
                }
            }
        }
        return (Routine) udf;
    }

    /**
     * Copies the attributes shared by procedures and functions from the parsed copy into rt,
     * handles a name or schema change and sets the unqualified specific name. The copy's Source
     * object is handed to rt last. Returns rt.
     */
    protected Routine UpdateRoutineModel(DB2Routine copy,
            DatabaseDefinition dbDef, DB2Routine rt) {

        rt.setParameterStyle(copy.getParameterStyle());
        rt.setDeterministic(copy.isDeterministic());
        rt.setFederated(copy.isFederated());

        rt.setImplicitSchema(copy.isImplicitSchema());

        rt.setFenced(copy.getFenced());

        rt.setSqlDataAccess(copy.getSqlDataAccess());

        rt.setExternalName(copy.getExternalName());

        // A copy without a language gets "SQL".
        if (copy.getLanguage() == null) {
        	rt.setLanguage("SQL");
        } else {
            rt.setLanguage(copy.getLanguage());        	
        }

        // Update name
        if (copy.getName() == null) {
            rt.setName(null);
        } else {
            // A change in name or schema, including the copy having no schema where rt has one,
            // moves rt through this class's updateRoutineSchema. It also marks the first option as
            // not built and clears the specific name, which the block below then sets again from
            // the copy.
            boolean nameChanged;
            nameChanged = false;
            String spName = rt.getName();
            String spSchema = null;
            if (rt.getSchema() != null) {
                spSchema = rt.getSchema().getName();
            }
            String routineNameInDB = copy.getName();
            if (!routineNameInDB.equals(spName)) {
                nameChanged = true;
            }
            String schemaNameInDB = null;
            if (copy.getSchema() != null) {
                schemaNameInDB = copy.getSchema().getName();
            }

            if (schemaNameInDB != null) {
                if (!schemaNameInDB.equals(spSchema)) {
                    nameChanged = true;
                }
            } else {
                if (schemaNameInDB == null && spSchema != null) {
                    nameChanged = true;
                }
            }
            
            if (nameChanged) {
                rt.setName(routineNameInDB);
                updateRoutineSchema(rt, schemaNameInDB);

                EList extendedOpts = rt.getExtendedOptions();
                if (extendedOpts != null) {
                    Iterator it = extendedOpts.iterator();
                    if (it.hasNext()) {
                        DB2ExtendedOptions opts = (DB2ExtendedOptions) it
                                .next();
                        opts.setBuilt(false);
                    }
                }
                rt.setSpecificName(null);
            }
        }

        // Keep only the unqualified part of the specific name
        if (copy.getSpecificName() != null) {
            // The dot search is given the identifier delimiter of dbDef, and the part after the
            // dot is converted with toCatalogFormat before it is stored. For example, "S.SPEC1"
            // keeps SPEC1, and a name with no dot is used whole.
            String specificNameInSource = copy.getSpecificName();
            char delim = SQLIdentifier.getDelimiter(dbDef);
            int dot = SmartUtil.getDot(specificNameInSource, true, delim);
            String unqualifiedSpecific = specificNameInSource;
            if (dot > -1) {
                unqualifiedSpecific = specificNameInSource.substring(dot + 1);
            }
            String routineNameInDB = SQLIdentifier.toCatalogFormat(
                    unqualifiedSpecific, dbDef);
            rt.setSpecificName(routineNameInDB);
        } else if (copy.getSpecificName() == null) {
            rt.setSpecificName(null);
        }
        // rt now holds the copy's Source object, which carries the new body.
        rt.setSource(copy.getSource());
        return rt;
    }

    /**
     * Saves under the workspace build rule in the same way as generateSPFile, but a failure is
     * only printed and no editor is opened.
     */
    public void updateSPFile(Routine sp, boolean showSP, IProject proj) {
        ISchedulingRule rule = ResourcesPlugin.getWorkspace().getRuleFactory()
                .buildRule();
        try {
            Job.getJobManager().beginRule(rule, null);

            RoutinePersistence.save(sp, proj);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            Job.getJobManager().endRule(rule);
        }
    }

    /**
     * True when lang equals, ignoring case, one of five trimmed language labels from
     * RoutineMessages: the SQL, Java, PL/SQL, SPL and OLEDB wizard labels. lang must be non-null.
     */
    public boolean isODSBaseLang(String lang) {
        boolean baseLang = false;

        if (lang
                .equalsIgnoreCase(RoutineMessages.ROUTINE_WIZARD_PAGE_LANGUAGE_SQL
                        .trim())) {
            baseLang = true;
        } else if (lang
                .equalsIgnoreCase(RoutineMessages.ROUTINE_WIZARD_PAGE_LANGUAGE_JAVA
                        .trim())) {
            baseLang = true;
        } else if (lang
                .equalsIgnoreCase(RoutineMessages.ROUTINE_WIZARD_PAGE_LANGUAGE_PLSQL
                        .trim())) {
            baseLang = true;
        } else if (lang
                .equalsIgnoreCase(RoutineMessages.ROUTINE_WIZARD_PAGE_LANGUAGE_SPL
                        .trim())) {
            baseLang = true;
        } else if (lang
                .equalsIgnoreCase(RoutineMessages.ROUTINE_WIZARD_PAGE_LANGUAGE_OLEDB
                        .trim())) {
            baseLang = true;
        }

        return baseLang;
    }
    /**
     * True when the profile field's DB2Version reports isDB390. Each call fetches the shared
     * version instance.
     */
    public boolean isZOS() {
        DB2Version version = DB2Version.getSharedInstance(profile);
        return version.isDB390();
    }

    /**
     * Moves aRoutine into the schema named aSchemaName, or out of its schema when the name is null
     * or blank. Comparing names needs a database definition, taken from proj's profile or else
     * from DatabaseResolver; without one nothing changes. Names are compared after toSQLFormat
     * using SQLIdentifier.equals, so the routine moves only when that comparison finds them
     * different. The new schema is made by ModelFactory.createSchema.
     */
    private void updateRoutineSchema(DB2Routine aRoutine, String aSchemaName) {
        if (aRoutine != null) {
            Schema associatedSchema = aRoutine.getSchema();
            String sName = null;
            DatabaseDefinition dbDef = null;
            if (proj != null) {
                IConnectionProfile profile = ProjectHelper
                        .getConnectionProfile(proj);
                if (profile != null) {
                    dbDef = ConnectionProfileUtility
                            .getDatabaseDefinition(profile);
                }
            }
            if (dbDef == null) {
                ConnectionInfo connectionInfo = DatabaseResolver
                        .determineConnectionInfo(aRoutine);
                if (connectionInfo != null) {
                    dbDef = connectionInfo.getDatabaseDefinition();
                }
            }
            if (dbDef == null) {
                return;
            }
            // A name made only of spaces is treated the same as null.
            if (aSchemaName != null && aSchemaName.trim().length() > 0) {
                sName = aSchemaName;
            }

            String sqlName = SQLIdentifier.toSQLFormat(sName, dbDef);

            if (sName != null && sName.trim().length() > 0) {
                // intended schema is non-empty
                if (associatedSchema != null) {
                    String sqlAssocName = SQLIdentifier.toSQLFormat(
                            associatedSchema.getName(), dbDef);
                    if (!SQLIdentifier.equals(sqlAssocName, sqlName, dbDef)) {
                        // schema change
                        associatedSchema.getRoutines().remove(aRoutine);
                        ModelFactory.getInstance().createSchema(aRoutine, sName);
                    }
                } else {
                    // original schema was empty
                    ModelFactory.getInstance().createSchema(aRoutine, sName);
                }
            } else {
                // intended schema is empty
                if (associatedSchema != null) {
                    // delete previous schema
                    associatedSchema.getRoutines().remove(aRoutine);
                } // else (intending empty, previously empty) - no changes
            }
        }
    }

    /**
     * Sets one qualifier. A precision in parentheses, as in "YEAR(4)", is ignored here; an
     * unknown word leaves the feature unset.
     */
    private void setIDSDateTimeParams(SQLDataType type,
            EStructuralFeature feature, String intervalQualifier) {
        int paren = intervalQualifier.indexOf('(');
        if (paren > 0)
            intervalQualifier = intervalQualifier.substring(0, paren);
        // Words are matched ignoring case, except FRACTION, which must be uppercase.
        // updateIDSModel uppercases the word before calling, so this makes no difference there.
        if (intervalQualifier.equalsIgnoreCase("YEAR"))
            type.eSet(feature, IntervalQualifierType.YEAR_LITERAL);
        else if (intervalQualifier.equalsIgnoreCase("MONTH"))
            type.eSet(feature, IntervalQualifierType.MONTH_LITERAL);
        else if (intervalQualifier.equalsIgnoreCase("DAY"))
            type.eSet(feature, IntervalQualifierType.DAY_LITERAL);
        else if (intervalQualifier.equalsIgnoreCase("HOUR"))
            type.eSet(feature, IntervalQualifierType.HOUR_LITERAL);
        else if (intervalQualifier.equalsIgnoreCase("MINUTE"))
            type.eSet(feature, IntervalQualifierType.MINUTE_LITERAL);
        else if (intervalQualifier.equalsIgnoreCase("SECOND"))
            type.eSet(feature, IntervalQualifierType.SECOND_LITERAL);
        else if (intervalQualifier.startsWith("FRACTION"))
            type.eSet(feature, IntervalQualifierType.FRACTION_LITERAL);
    }

}
