package com.ibm.datatools.routines.ui.util;

import com.ibm.datatools.common.ui.diagnoser.util.SmartUtil;
import com.ibm.datatools.common.util.ConnectionProfileUtility;
import com.ibm.datatools.common.util.DB2Version;
import com.ibm.datatools.common.util.SQLIdentifier;
import com.ibm.datatools.externalservices.ReflectionUtil;
import com.ibm.datatools.project.dev.routines.util.RoutinePersistence;
import com.ibm.datatools.project.dev.routines.util.RoutinePersistenceHelper;
import com.ibm.datatools.project.dev.routines.util.RoutineProjectHelper;
import com.ibm.datatools.project.dev.util.ProjectHelper;
import com.ibm.datatools.routines.core.model.ModelFactory;
import com.ibm.datatools.routines.core.model.ModelUtil;
import com.ibm.datatools.routines.core.model.ParameterType;
import com.ibm.datatools.routines.core.model.ParameterUtil;
import com.ibm.datatools.routines.core.util.Utility;
import com.ibm.datatools.routines.dbservices.util.BuildUtilities;
import com.ibm.datatools.routines.dbservices.util.DbUtil;
import com.ibm.datatools.routines.preferences.PreferencesPlugin;
import com.ibm.datatools.routines.preferences.RoutinePreferences;
import com.ibm.datatools.routines.ui.RoutinesUIPlugin;
import com.ibm.datatools.routines.ui.actions.IOpenRoutine;
import com.ibm.datatools.routines.actions.OpenRoutineAction;
import com.ibm.datatools.routines.ui.actions.LegacyOpenRoutine;
import com.ibm.datatools.routines.ui.i18n.RoutinesMessages;
import com.ibm.datatools.routines.ui.wizard.IRoutineSourceFileCreator;
import com.ibm.datatools.routines.visitors.RoutineSemanticModelException;
import com.ibm.datatools.routines.visitors.iseries.RoutineSourceEditUtilISeries;
import com.ibm.datatools.routines.visitors.luw.RoutineParserUtilLUW;
import com.ibm.datatools.routines.visitors.zseries.RoutineParserUtilZSeries;
import com.ibm.db.models.db2.DB2ExtendedOptions;
import com.ibm.db.models.db2.DB2Function;
import com.ibm.db.models.db2.DB2Jar;
import com.ibm.db.models.db2.DB2JavaOptions;
import com.ibm.db.models.db2.DB2ModelFactory;
import com.ibm.db.models.db2.DB2Procedure;
import com.ibm.db.models.db2.DB2Routine;
import com.ibm.db.models.db2.DB2Schema;
import com.ibm.db.models.db2.DB2Source;
import com.ibm.db.models.db2.DB2Table;
import com.ibm.db.models.db2.DB2Trigger;
import com.ibm.db.models.db2.DB2UserDefinedFunction;
import com.ibm.db.models.db2.luw.PLSQLPackage;
import com.ibm.db.models.db2.zSeries.ZSeriesRoutineExtOptions;
import com.ibm.db.models.oracle.OraclePackage;
import com.ibm.db.models.oracle.impl.OraclePackageImpl;
import com.ibm.db.parsers.util.ParserManager;
import com.ibm.db.parsers.util.plsql.PLSQLParsedVariables;
import com.ibm.db.parsers.util.plsql.PLSQLStatementInfo;
import com.ibm.db.parsers.util.plsql.ParserManagerForIDS;
import com.ibm.db.parsers.util.plsql.ParserManagerForPLSQL;
import com.ibm.debug.spd.trigger.util.LUWCatalogTriggerToRoutineWrapper;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Vector;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.jobs.ISchedulingRule;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.connectivity.sqm.core.rte.ICatalogObject;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.modelbase.sql.datatypes.DataType;
import org.eclipse.datatools.modelbase.sql.datatypes.IntervalQualifierType;
import org.eclipse.datatools.modelbase.sql.datatypes.SQLDataType;
import org.eclipse.datatools.modelbase.sql.datatypes.UserDefinedType;
import org.eclipse.datatools.modelbase.sql.routines.Function;
import org.eclipse.datatools.modelbase.sql.routines.Parameter;
import org.eclipse.datatools.modelbase.sql.routines.Procedure;
import org.eclipse.datatools.modelbase.sql.routines.ParameterMode;
import org.eclipse.datatools.modelbase.sql.routines.Routine;
import org.eclipse.datatools.modelbase.sql.routines.Source;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.schema.impl.SQLSchemaFactoryImpl;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EAnnotation;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;
import org.osgi.framework.Bundle;

/**
 * One instance serves one language and one project or connection context. The instance's methods
 * read these fields instead of taking them as arguments, so the constructor chosen decides which
 * paths can run, for example whether a file can be saved (needs proj) or an IDS parse can open a
 * connection (needs connection).
 */
public class NewRoutineModelCreationUtil {
    /**
     * Language label given to new routines and passed to ModelFactory. setLanguage can replace it
     * after construction.
     */
    private String lang;
    private String projName;
    /**
     * Null when the instance was built from a ConnectionInfo, or when the project name did not
     * resolve. createJavaSPFile then drops the location prefix, generateSPFile skips persistence,
     * and parse falls back to the profile field.
     */
    private IProject proj;
    /**
     * Profile used for version checks (isZOS, createGenericSP, createJAVASP), for the editor
     * opener and as the fallback in parse when there is no project.
     */
    private IConnectionProfile profile;
    /**
     * Null when built from an unresolved project name. createSPContents then passes a null
     * language to the factory. updateIDSModel reads its shared connection, so IDS parsing needs
     * this set.
     */
    private ConnectionInfo connection;
    
    // vars for ISeries
    private ArrayList<String> parseErrorList = new ArrayList<String>();
    
    /**
     * Read by normalizeIdentifier, which looks for a carriage return followed by this separator
     * inside trigger identifiers.
     */
    protected final String LINE_SEPARATOR = 
        System.getProperty("line.separator"); //$NON-NLS-1$
    
    /**
     * Platform keys are matched case-insensitively against the "platform" attribute of
     * routineSourceFileCreator extensions. createGenericSP picks one from the DB2 version, testing
     * z/OS first, then i, with LUW for everything else.
     */
    public static final String platformZSeries = "db2zos";
    
    public static final String platformISeries = "db2i5";
    
    public static final String platformLUW = "db2luw";
    
    /**
     * Resolves the project by name. If findProject returns null, profile and connection stay null
     * and projName is still passed to the factory as given.
     */
    public NewRoutineModelCreationUtil(String language, String projectName) {
        this.lang = language;
        this.projName = projectName;
        
        this.proj = ProjectHelper.findProject(projName);
        if (proj != null) {
            this.profile = ProjectHelper.getConnectionProfile(proj);
            this.connection = ProjectHelper.getConnectionInfo(proj);
        }
    }
    
    /**
     * The connection must be non-null because its profile is read at once. proj and projName stay
     * null, so routines created through this instance are not written to a project file.
     */
    public NewRoutineModelCreationUtil(String language, ConnectionInfo connection) {
        this.lang = language;
        this.connection = connection;
        this.profile = connection.getConnectionProfile();
    }
    
    /**
     * The project must be non-null, since its name is read immediately. Profile and connection are
     * both derived from the project.
     */
    public NewRoutineModelCreationUtil(String language, IProject project){
    	this.lang = language;
    	this.proj = project;
    	this.projName = proj.getName();
    	this.profile = ProjectHelper.getConnectionProfile(proj);
    	this.connection = ProjectHelper.getConnectionInfo(proj);
    }
    
    
    /**
     * Builds an unsaved procedure model with its name, language and source body set. On z/OS it
     * replaces any extended options with one freshly built set: native ones when isExternal is
     * false (with the version from RoutinesMessages.STARTPAGE_VERSION), external build options
     * otherwise. Returns null only when the factory fails to create the procedure.
     */
    public DB2Procedure createSPContents(String name, String src, boolean isZOS, boolean isExternal) {
        // At this point, do not consider schemas in the routine name
        DB2Procedure sp = null;
        // The language is passed to the factory only when a connection exists. Either way
        // setLanguage below stores lang on the model.
        if (connection != null) {
            sp = ModelFactory.getInstance().createStoredProcedure(this.projName, lang);
        } else {
            sp = ModelFactory.getInstance().createStoredProcedure(this.projName, null);
        }
        if(sp==null)
        {
            System.err.println("createSP: Cannot create Stored Procedure !");
            return null;
        }
        
        sp.setLanguage(lang);
        sp.setName(name);
        DB2Source s = null;
        
        // Reuses a source object the factory may already have attached, so the body is written
        // into the routine's own source rather than a detached one.
        if(sp.getSource() == null){
            s = ModelFactory.getInstance().createSource(sp);
        }else{
            s = (DB2Source)sp.getSource();
        }
        s.setBody(src);
        sp.setSource(s);
        
        // Clearing first leaves exactly one element in the list, the one built by
        // createZOSSPExtendedOptions. Later code such as updateSPModel reads only the first
        // element.
        if(isZOS){
            if(sp.getExtendedOptions() != null)
                sp.getExtendedOptions().clear();
            // Only native (non-external) z/OS procedures get a version; external ones keep
            // whatever the factory set.
            if(!isExternal){
                String version = RoutinesMessages.STARTPAGE_VERSION;
                sp.setVersion(version);
            }
            
            DB2ExtendedOptions extOpts = createZOSSPExtendedOptions(sp, isExternal);
            sp.getExtendedOptions().add(extOpts);
        }
        return sp;
    }
    
    
    /**
     * createSP: create a stored procedure.
     */
    public boolean createSP(String name, String src, boolean isZOS, boolean isExternal)
    {
        // At this point, do not consider schemas in the routine name
        DB2Procedure sp = createSPContents(name, src, isZOS, isExternal);
        
        // parse returns the merged live model, which replaces sp. A name with a dot after the
        // first character, such as "S1.P1", is treated as schema-qualified and turns implicit
        // schema off. A leading dot does not count. The routine file is saved and opened only when
        // no exception occurs before generateSPFile.
        try
        {
            sp = (DB2Procedure)parse(sp, src);
            if(name.indexOf(".") > 0)
                sp.setImplicitSchema(false);
            
            generateSPFile(sp, true, proj);
            return true;
        }
        catch (RoutineSemanticModelException e){
        	RoutinesUILog.error(RoutinesMessages.ROUTINE_WIZARD_FAIL_TO_CREATE, null);        	
        }
        catch (Exception e){
        	RoutinesUILog.error(null, e);
        }
        return false;
    }
    
    
    /**
     * createUDF--create a UDF.
     */
    public boolean createUDF(String name, String src)
    {
        // At this point, do not consider schemas in the routine name
        DB2UserDefinedFunction udf = null;
        
        // Unlike createSPContents, the language is passed to the factory whether or not a
        // connection exists.
        udf = ModelFactory.getInstance().createUDF(this.projName, lang);
        if(udf==null)
        {
            System.err.println("createUDF: Cannot create UDF !");
            return false;
        }
        
        udf.setName(name);
        udf.setLanguage(lang);    
        // Starts as implicitly schema-qualified. The dot check after parsing turns this off for
        // qualified names.
        udf.setImplicitSchema(true);
        DB2Source s = null;
        
        if(udf.getSource() == null){
            s = ModelFactory.getInstance().createSource(udf);
        }else{
            s = (DB2Source)udf.getSource();
        }
        s.setBody(src);
        udf.setSource(s);
        
        // Only non-inline UDFs on z/OS get the fixed version "V1" and extended options. They take
        // the native option set because isExternal is passed as false.
        if(isZOS() && Utility.isNonInlineUDF(udf, profile)){
            String version = "V1";
            udf.setVersion(version);

            if(udf.getExtendedOptions() != null)
                udf.getExtendedOptions().clear();

            DB2ExtendedOptions extOpts = createZOSSPExtendedOptions(udf, false);
            udf.getExtendedOptions().add(extOpts);
        }
        
        try
        {
            // Same outcome as createSP: the parsed model is saved and opened, or the error is
            // logged and false returned.
            udf = (DB2UserDefinedFunction) parse(udf, src);
            if(name.indexOf(".") > 0)
                udf.setImplicitSchema(false);
            
            generateSPFile(udf, true, proj);
            
            return true;
        }
        catch (RoutineSemanticModelException e){
        	RoutinesUILog.error(RoutinesMessages.ROUTINE_WIZARD_FAIL_TO_CREATE, null);        	
        }
        catch (Exception e){
        	RoutinesUILog.error(null, e);
        }
        return false;
    }
    
    /**
     * Creates a procedure whose body lives in a separate source file written by a plug-in. The
     * platform key comes from the DB2 version; for example a z/OS profile yields "db2zos", and the
     * creator registered for that language and platform writes sourceStr and returns a file name.
     * A blank name from a found creator aborts with false. Parse failures are logged but do not
     * stop the save, so the unparsed model is persisted.
     */
    public boolean createGenericSP(String name, String procSrc, String sourceStr) {    	
    	boolean isZOS = isZOS();
    	boolean isExternal = true;
        // Stays empty when no creator is registered for the language and platform, and that empty
        // name is still stored on the source below.
        String sourceFileName = "";
        String platform;
    	DB2Version version = DB2Version.getSharedInstance(profile);
    	if (version.isDB390()) {
    		platform = platformZSeries;
    	} else if (version.isDB400()) {
			platform = platformISeries;
    	} else {
    		platform = platformLUW;
    	}
    	// this.lang is used for the lookup, so the creator must be registered under the same
    	// language label the instance was built with.
    	IRoutineSourceFileCreator routineSourceFileCreator =  getSourceFileCreator(this.lang, platform);    	
    	if (routineSourceFileCreator != null) {
			sourceFileName = routineSourceFileCreator.writeSourceFileContents(sourceStr);
			if (sourceFileName == null || sourceFileName.trim().length()==0)
				return false;
		}        
    	DB2Procedure sp = createSPContents(name, procSrc, isZOS, isExternal);
    	if (sp == null)
    		return false;
    	
    	try {
			DB2Procedure routine = (DB2Procedure) parse(sp, procSrc);
			// A null parse result keeps the unparsed model instead of losing the routine.
			if (routine != null)
				sp = routine;
		} catch (RoutineSemanticModelException e) {
			RoutinesUILog.error(RoutinesMessages.ROUTINE_WIZARD_FAIL_TO_CREATE, null);			
        } catch (Exception e) {            
			RoutinesUILog.error(null, e);
		}
		
		// The source file name is set after parsing because parse may have swapped in a different
		// model, and this must land on the model that gets saved.
		DB2Source s = (DB2Source) sp.getSource();
		s.setFileName(sourceFileName);
		
    	if(name.indexOf(".") > 0)
    		sp.setImplicitSchema(false);
    	
    	generateSPFile(sp, true, proj);    	
		return true;
	}
    
	/**
	 * Scans extensions of the routineSourceFileCreator point in the com.ibm.datatools.routines.ui
	 * namespace. It keeps only elements named sourceFileCreator whose language and platform
	 * attributes equal the arguments, ignoring case, and whose class attribute is non-blank. The
	 * first such element whose class can be loaded and instantiated wins. Returns null when the
	 * registry is absent or nothing qualifies.
	 */
	public IRoutineSourceFileCreator getSourceFileCreator( String language, String platform) {
		IRoutineSourceFileCreator sourceFileCreator = null;

		IExtensionRegistry reg = Platform.getExtensionRegistry();
		if (reg != null) {
			IConfigurationElement[] domainConfigs = reg
					.getConfigurationElementsFor("com.ibm.datatools.routines.ui", "routineSourceFileCreator"); //$NON-NLS-1$ //$NON-NLS-2$

			for (int idx = 0; idx < domainConfigs.length; idx++) {
				String ename = domainConfigs[idx].getName();
				if ((ename != null) && (ename.equals("sourceFileCreator"))) { //$NON-NLS-1$
					IConfigurationElement config = domainConfigs[idx];
					String lang = config.getAttribute("language"); //$NON-NLS-1$
					if (lang != null && lang.equalsIgnoreCase(language)) {
						String pname = config.getAttribute("platform"); //$NON-NLS-1$
						// Both attributes are required. An element missing either one never
						// matches, even when the other attribute agrees.
						if (pname != null && pname.equalsIgnoreCase(platform)) {
							String cname = config.getAttribute("class");
							if (cname != null && cname.trim().length() > 0) {
								IRoutineSourceFileCreator sourceFileCreatorFound = getRoutineSourceFileCreatorInstance(
										config, cname);
								// A class that fails to load is skipped, so a later matching
								// element can still provide the creator.
								if (sourceFileCreatorFound != null) {									
									sourceFileCreator = sourceFileCreatorFound;
									break;
								}
							}
						}
					}
				}
			}
		}
		return sourceFileCreator;		
	}

	/**
	 * Loads the named class, first from this plug-in's bundle and then from the
	 * bundle declaring the extension, and instantiates it.
	 */
	protected static IRoutineSourceFileCreator getRoutineSourceFileCreatorInstance(IConfigurationElement config, String classname)
	{
		// Loading from this plug-in's bundle first lets built-in creators resolve without the
		// declaring bundle.
		Class cclass = null;
		Bundle currentBundle = null;
		currentBundle = RoutinesUIPlugin.getDefault().getBundle();
		try {
			// Try the default bundle first
			cclass = currentBundle.loadClass(classname);
		} catch (ClassNotFoundException e) {
			// On a miss, the declaring extension's namespace names the bundle to load from.
			String namespace = config.getDeclaringExtension().getNamespaceIdentifier();
			Bundle pbundle = Platform.getBundle(namespace);
			try {
				cclass = pbundle.loadClass(classname);
			} 
			catch (Exception | LinkageError e1){
				cclass = null;
			}
		}
		// The instance is cast to the creator interface, so the registered class must implement
		// it.
		if (cclass != null)
			return (IRoutineSourceFileCreator) ReflectionUtil.dynamicInstance(cclass, null, null);
		else								
			return null;
	}
    
    
    /**
     * createJAVASP: create a Java stored procedure.
     */
	public boolean createJAVASP(String name, String procSrc, String javaSrc, boolean isSQLJ, String packageName, boolean isZOS)
    {
        // The name without its schema is used as the Java class name, the method name and the base
        // of the Java file name, while the full name goes on the model.
        String unqualifiedName = getRoutineNameWithoutSchema(name);
        // The factory is always called without a language here; lang is set directly on the model.
        DB2Procedure sp = ModelFactory.getInstance().createStoredProcedure(this.projName, null);
        if(sp==null)
        {
            System.err.println("SpCreateAction: Cannot create Stored Procedure !");
            return false;
        }
        sp.setName(name);
        sp.setLanguage(lang);
        
        DB2Source s = null;
        if(sp.getSource() == null){
            s = ModelFactory.getInstance().createSource(sp);
        }else{
            s = (DB2Source)sp.getSource();
        }
        s.setBody(procSrc);
        
        // The package name starts as a new short name from DbUtil. On DB2 for i with version check
        // isAtLeast(3) it is replaced by the default SQLJ package from BuildUtilities. An
        // IOException keeps whatever value was assigned before the failure, which is the empty
        // string if the first call fails.
        String db2PkgName="";
        try {
            db2PkgName = DbUtil.getNewShortName();
            DB2Version db2Version = DB2Version.getSharedInstance(profile);
            if (db2Version != null && db2Version.isDB400() && db2Version.isAtLeast(3)) { 
                db2PkgName = BuildUtilities.createDefaultSQLJPackage();        
            }
        } catch (IOException e1) {
        }
        // Only SQLJ procedures record the DB2 package name on the source. The name is reused below
        // in the precompile options.
        if(isSQLJ)  
            s.setDb2PackageName(db2PkgName);
        
        // Takes the second-to-last dot-separated section of the unique path name as the subfolder
        // name. For example "A.B.C" gives "B". The path name must contain at least one dot for
        // this index to exist.
        String routineName= RoutinePersistence.createUniquePathName(proj, sp);
        String[] nameSections = routineName.split("\\.");
        String spfn = nameSections[nameSections.length-2]; 
        
        // Writes the Java file first. The returned path is relative to the project and becomes the
        // source's file name, so the model points at the written file.
        String filename = createJavaSPFile(unqualifiedName, javaSrc, isSQLJ, packageName, spfn);
        s.setFileName(filename);
        s.setPackageName(packageName);
        sp.setSource(s);
        
        try
        {
            // A null parse result keeps the unparsed model. Semantic and other errors are logged
            // and the method carries on building the model.
            DB2Procedure routine = (DB2Procedure) parse(sp, procSrc);
            if (routine != null)
            	sp = routine;
        }
        catch (RoutineSemanticModelException e){
        	RoutinesUILog.error(RoutinesMessages.ROUTINE_WIZARD_FAIL_TO_CREATE, null);        	
        }
        catch (Exception e){        	
        	RoutinesUILog.error(null, e);
        }
        
        try{
            // Parsing may already have produced Java options from an EXTERNAL NAME clause. Only
            // when none exist is a new set made, with an empty jar and class and method names
            // equal to the unqualified routine name.
            DB2JavaOptions javaSupport = sp.getJavaOptions();
            if (javaSupport == null)
            {   
                javaSupport = DB2ModelFactory.eINSTANCE.createDB2JavaOptions();
                javaSupport.setJar(DB2ModelFactory.eINSTANCE.createDB2Jar());
                javaSupport.setClassName(unqualifiedName);
                javaSupport.setMethodName(unqualifiedName);
            }
            sp.setJavaOptions(javaSupport);
            // The parameter style is forced to "JAVA" regardless of what parsing found.
            sp.setParameterStyle("Java".toUpperCase());
            // On z/OS the extended options are replaced by the Java set built from preferences, so
            // the list holds one element.
            if(isZOS){
                if(sp.getExtendedOptions() != null)
                    sp.getExtendedOptions().clear();
                DB2ExtendedOptions extOpts = createZOSJavaExtendedOptions(sp);
                sp.getExtendedOptions().add(extOpts);
                
            }
            // For SQLJ, the first extended option, or a new one when the list is null, receives
            // "PACKAGE USING" plus the package name. With db2PkgName "P1" the precompile option
            // becomes "PACKAGE USING P1". The list is then cleared and that option added back, so
            // the SQLJ setting overrides any other option.
            if (isSQLJ) {   
                javaSupport.setSqlj(isSQLJ);
                DB2ExtendedOptions extOpts = null;
                
                if(sp.getExtendedOptions()==null){
                    extOpts = ModelFactory.getInstance().createExtendedOption((DB2Routine) sp, connection, proj);
                }else if (sp.getExtendedOptions().size()>0){
                  //get the first extended option element
                  extOpts = (DB2ExtendedOptions)sp.getExtendedOptions().get(0);
                }
                                
                extOpts.setPreCompileOpts(new StringBuilder("PACKAGE USING ").append(db2PkgName).toString());
                
                if(sp.getExtendedOptions() != null)
                    sp.getExtendedOptions().clear();
                sp.getExtendedOptions().add(extOpts);
            }

            generateSPFile(sp, true, proj);
            return true;
        }
        catch(Exception e)
        {
            return false;
        }
    }

    // Write the Java source file of a Java SP
    
    public String createJavaSPFile(String name,String javaSrcStr, boolean isSQLJ, String packageName, String spFileName) {
        // Builds the relative path RoutineJavaSource/<spFileName>/<package dirs>/<unique file
        // name> and writes the body to the project location plus that path. With spFileName "P1",
        // package "a.b" and unique name "Foo.java", the result is
        // RoutineJavaSource/P1/a/b/Foo.java. The relative path is returned.
        StringBuffer shortFileName = new StringBuffer();
        StringBuffer srcFileName = new StringBuffer();

        DB2Source javaSrcObj = DB2ModelFactory.eINSTANCE.createDB2Source();
        javaSrcObj.setBody(javaSrcStr);
        
        // Without a project the prefix is empty, so the file is written relative to the process
        // working directory.
        String prefix = "";
        if(proj!=null)
            prefix = proj.getLocation()+File.separator;
        
        srcFileName.append(prefix);
        shortFileName.append("RoutineJavaSource" + File.separator);
        
        // A null spFileName simply drops that folder level.
        if (spFileName != null)
        	shortFileName.append(spFileName + File.separator);

        // A null package is treated as empty, so no package folders are added and an empty package
        // goes to the unique-name lookup.
        if(packageName == null) packageName = "";
        packageName = packageName.trim();

        // Each dot-separated package token becomes one folder level. A null token vector adds
        // none.
        Vector<String> tokenVector = Utility.getTokens(packageName, ".");
        if(tokenVector!=null){
            for(int i=0; i<tokenVector.size(); i++)
                shortFileName.append((String)tokenVector.elementAt(i)).append(File.separator);
        }
        // The unique-name helper sees the package and SQLJ flag, so the chosen name and extension
        // can depend on both.
        String nameWithExt = RoutinesUtility.getUniqueJavaSPFileName(proj, name, isSQLJ, packageName);
        shortFileName.append(nameWithExt);
        nameWithExt = shortFileName.toString();
        srcFileName.append(nameWithExt);

        // This source object only carries the body and name to writeJavaSource. It is not attached
        // to the routine model.
        javaSrcObj.setFileName(nameWithExt);

        writeJavaSource(javaSrcObj, srcFileName.toString());

        return nameWithExt.toString();
    }
    

    /**
     * Builds z/OS options for a Java procedure from the preference store. The
     * SP_JAVA_notDSNTJSPP_TAG_USE_DSNTJSPP flag chooses between the BLD_JAVA_390 keys (build
     * utility name and schema, compile, bind and WLM) and the BLD_JAVA_notDSNTJSPP keys (compile,
     * bind and WLM only). Both paths prefix bind options with PACKAGE(<collection id>). The
     * factory result is cast to ZSeriesRoutineExtOptions throughout, so it must be that type.
     */
    private DB2ExtendedOptions createZOSJavaExtendedOptions(Routine sp){
        IPreferenceStore store = PreferencesPlugin.getDefault().getPreferenceStore();
        boolean buildOnServerChecked = store.getBoolean("SP_JAVA_notDSNTJSPP_TAG_USE_DSNTJSPP");
        
        DB2ExtendedOptions extOpts = null;
        extOpts = ModelFactory.getInstance().createExtendedOption((DB2Routine) sp, connection, proj);
        
        // "NULLID" is used only when the store returns null for the collection id. It affects the
        // bind option prefix only.
        String colid =  "";
        if(store.getString("SP_JAVA_TAG_COLLID") != null)
            colid = store.getString("SP_JAVA_TAG_COLLID");
        else
            colid = "NULLID";
        
        if(buildOnServerChecked){
            ((ZSeriesRoutineExtOptions)extOpts).setBuildName(
                    store.getString("BLD_JAVA_390_BUILD_UTILITY_NAME"));
            ((ZSeriesRoutineExtOptions)extOpts).setBuildSchema(
                    store.getString("BLD_JAVA_390_BUILD_UTILITY_SCHEMA"));
            extOpts.setCompileOpts(
                    store.getString("BLD_JAVA_390_COMPILE_OPTIONS"));
            // With collection id "C1" and bind preference "X", the bind options become
            // "PACKAGE(C1) X".
            extOpts.setBindOpts(new StringBuilder("PACKAGE(").append(colid)
                    .append(") ").append(store.getString("BLD_JAVA_390_BIND_OPTIONS")).toString());
            ((ZSeriesRoutineExtOptions)extOpts).setWlm(
            		store.getString("BLD_JAVA_390_WLM_ENVIRONMENT"));
        }else{
            extOpts.setCompileOpts(
                    store.getString("BLD_JAVA_notDSNTJSPP_COMPILE_OPTIONS"));
            extOpts.setBindOpts(new StringBuilder("PACKAGE(").append(colid).append(") ")
                    .append(store.getString("BLD_JAVA_notDSNTJSPP_BIND_OPTIONS")).toString());
            ((ZSeriesRoutineExtOptions)extOpts).setWlm(
            		store.getString("BLD_JAVA_notDSNTJSPP_WLM_ENVIRONMENT"));
        }
        // The raw preference value is stored as the collection id, not the "NULLID" fallback used
        // in the bind options.
        extOpts.setColid(store.getString("SP_JAVA_TAG_COLLID"));
        // Jar classpath, precompile options and package owner are reset to empty strings rather
        // than left at factory values.
        extOpts.setClasspathCompileJars("");
        extOpts.setPreCompileOpts("");
        ((ZSeriesRoutineExtOptions)extOpts).setPackageOwner("");
        
        return extOpts;

    }

    /**
     * Builds z/OS options for an SQL routine. External routines take the full BLD_SQL_390 set of
     * build, precompile, compile, prelink, link, bind, runtime and WLM options plus the
     * SP_SQL_TAG_COLLID collection id. Native routines take only the native bind options, and a
     * native WLM environment when NATIVE_DEBUGGING_SETTING is on, with every build field blanked.
     */
    private DB2ExtendedOptions createZOSSPExtendedOptions(Routine sp, boolean isExternal){
        DB2ExtendedOptions extOpts = null;
        extOpts = ModelFactory.getInstance().createExtendedOption((DB2Routine) sp, connection, proj);
        
        IPreferenceStore store = PreferencesPlugin.getDefault().getPreferenceStore();
        
        if(isExternal){
            ((ZSeriesRoutineExtOptions)extOpts).setBuildName(
                    store.getString("BLD_SQL_390_BUILD_UTILITY_NAME"));
            ((ZSeriesRoutineExtOptions)extOpts).setBuildSchema(
                    store.getString("BLD_SQL_390_BUILD_UTILITY_SCHEMA"));
            extOpts.setPreCompileOpts(
                    store.getString("BLD_SQL_390_PRECOMPILE_OPTIONS"));
            extOpts.setCompileOpts(
                    store.getString("BLD_SQL_390_COMPILE_OPTIONS"));
            ((ZSeriesRoutineExtOptions)extOpts).setPrelinkOpts(
                    store.getString("BLD_SQL_390_PRELINK_OPTIONS"));
            extOpts.setLinkOpts(
                    store.getString("BLD_SQL_390_LINK_OPTIONS"));
            // The collection id preference is read twice, once into the bind prefix and once into
            // colid, so both stay consistent. For example "C1" plus bind options "Y" gives
            // "PACKAGE(C1) Y".
            extOpts.setBindOpts(new StringBuilder("PACKAGE(").
                    append(store.getString("SP_SQL_TAG_COLLID")).
                    append(") ").append(store.getString("BLD_SQL_390_BIND_OPTIONS")).toString());
            ((ZSeriesRoutineExtOptions)extOpts).setRunTimeOpts(
                    store.getString("BLD_SQL_390_RUNTIME_OPTIONS"));            
            ((ZSeriesRoutineExtOptions)extOpts).setWlm(
            		store.getString("BLD_SQL_390_WLM_ENVIRONMENT"));
            extOpts.setColid(
                    store.getString("SP_SQL_TAG_COLLID"));
            extOpts.setClasspathCompileJars("");
            ((ZSeriesRoutineExtOptions)extOpts).setPackageOwner("");
            ((ZSeriesRoutineExtOptions)extOpts).setBuildOwner("");
        }
        else{ //native SQL SP
            // Native bind options are stored as read, with no PACKAGE(...) prefix added.
            extOpts.setBindOpts(store.getString("BLD_SQL_390_BIND_OPTIONS_NATIVE"));
            // The WLM environment is set only while native debugging is on; otherwise it stays at
            // the factory value.
            if (store.getBoolean("NATIVE_DEBUGGING_SETTING"))
            	((ZSeriesRoutineExtOptions) extOpts).setWlm(store.getString("BLD_SQL_390_WLM_ENVIRONMENT_NATIVE"));
            extOpts.setClasspathCompileJars("");
            extOpts.setCompileOpts("");
            extOpts.setLinkOpts("");
            extOpts.setPreCompileOpts("");
            ((ZSeriesRoutineExtOptions)extOpts).setPrelinkOpts("");
            ((ZSeriesRoutineExtOptions)extOpts).setBuildName("");
            ((ZSeriesRoutineExtOptions)extOpts).setBuildSchema("");
            ((ZSeriesRoutineExtOptions)extOpts).setPackageOwner("");
            ((ZSeriesRoutineExtOptions)extOpts).setBuildOwner("");
        }
        
        return extOpts;

    }

    /**
     * Writes the body to the given absolute path and refreshes the matching workspace resource so
     * the IDE sees the new file. An existing file is deleted through its workspace resource before
     * writing. Missing parent folders are created. Errors are logged and not thrown.
     */
    public void writeJavaSource(DB2Source javaSrc, String fileName){
        File sfile = new File(fileName);
        IPath javaPath = new Path(sfile.getAbsolutePath());
        IResource javaRes;
        try{
            if(sfile.exists()) {
                // Deleting through the workspace, not java.io, keeps the workspace tree in step
                // with the disk.
                javaRes = ResourcesPlugin.getWorkspace().getRoot().getFileForLocation(javaPath);
                javaRes.delete(0, null);                
            }   
            File sparent = new File(sfile.getAbsolutePath()).getParentFile();
            if( sparent != null && !sparent.exists() )
                sparent.mkdirs();

            Utility.writeFile(javaSrc.getBody(), sfile);
            // The resource is looked up again after writing. It is null when the path lies outside
            // the workspace, and then no refresh happens.
            javaRes = ResourcesPlugin.getWorkspace().getRoot().getFileForLocation(javaPath);
            if(javaRes!=null)
                javaRes.refreshLocal(0, null);
        }
        catch (Exception e){
        	RoutinesUILog.error(null, e);
        }
    }
    
    
    /*
     * Generate a stored procedure file from the model and open it in an editor
     */
    private void generateSPFile(Routine sp, boolean showSP, IProject proj) {

        // All persistence runs under the workspace build rule. Saving therefore cannot interleave
        // with builds, and endRule in finally releases the rule even when saving fails.
        ISchedulingRule rule = ResourcesPlugin.getWorkspace().getRuleFactory().buildRule();
        try{
            Job.getJobManager().beginRule(rule, null);
            // Without a project nothing is saved, but the editor is still opened below.
            if(proj != null){
                // The unique path name serves both as the key for the session property and as the
                // file name inside the project.
                String routineName = RoutinePersistence.createUniquePathName(proj, sp);
                RoutinePersistenceHelper.setProp2Session(routineName, sp);
                
                // A model not yet in any EMF resource is placed into a new resource at the project
                // file's platform URI, so the EMF save below has a resource to write.
                if(sp.eResource() == null){
                    ResourceSet resourceSet = new ResourceSetImpl();
                    URI fileURI = URI.createPlatformResourceURI(proj.getFile(routineName).getFullPath().toOSString(), false);
                    Resource resource = resourceSet.createResource(fileURI);
                    resource.getContents().add(sp);
                }
                IFile file = proj.getFile(routineName);
                if(file!=null){
                    // For languages other than COBOL and PLI only the source text is written to
                    // the file. COBOL and PLI routines save the whole EMF resource instead.
                    if(!"COBOL".equalsIgnoreCase(sp.getLanguage()) && !"PLI".equalsIgnoreCase(sp.getLanguage()))
                        RoutinePersistenceHelper.saveRoutineSource(file, ((Source)sp.getSource()).getBody());
                    else
                        RoutinePersistence.save(sp.eResource());
                }
            }
        }catch(Exception e){
        	RoutinesUILog.error(null, e);
        }finally{
            Job.getJobManager().endRule(rule);
        }

        // The editor opens only when the workbench has an active window. Eclipse returns no active
        // window when called off the UI thread, so background callers save without opening.
        IWorkbench workbench = PlatformUI.getWorkbench();
        if (workbench != null) {
            IWorkbenchWindow aw = workbench.getActiveWorkbenchWindow();
            if (aw != null) {
                openEditor(sp);
                if(showSP)
                    aw.getPartService().getActivePart();
            }
        }
    }
    
    /**
     * Wraps the opener chosen for this routine in a LegacyOpenRoutine and hands it the instance's
     * profile, not one derived from the routine.
     */
    private void openEditor(Routine sp) {
        IOpenRoutine openRoutine = new LegacyOpenRoutine(OpenRoutineAction.getOpener(sp));
        openRoutine.setConnectionProfile(profile);
        openRoutine.setRoutine(sp);
        openRoutine.run();
    }
    
    
    /**
     * Rebuilds a routine model from new source text and merges it into sp. It returns null when sp
     * or its source is missing, when no parser produced a model, or when the parsed kind differs
     * from sp's kind. PL/SQL (exact, case-sensitive "PL/SQL"), IDS and Sybase return early with
     * their own results. The DB2 parsers feed the merge at the end. Semantic errors from a Java
     * routine on LUW, and from any routine on z/OS, propagate to the caller.
     */
    public Routine parse(Routine sp, String newBody) throws Exception{
        parseErrorList.clear();
        Routine newRoutine = null;
        
        if(sp != null && sp.getSource()!=null){
            // This local profile shadows the field. The project's current profile wins over the
            // one captured at construction.
            IConnectionProfile profile = null;
            if(proj!=null)
                profile = ProjectHelper.getConnectionProfile(proj);
            else                
                profile = this.profile;
            DB2Version version = DB2Version.getSharedInstance(profile);
            DatabaseDefinition dbDef = ConnectionProfileUtility.getDatabaseDefinition(profile);
            
            // Handle PLSQL language
            
            if (sp.getLanguage().equals("PL/SQL")){
                return updatePLSQLModel( sp, dbDef, newBody, null);
            }
            if (version.isUNO()){
                try {
                    newRoutine = RoutineParserUtilLUW.parseLUW(newBody, dbDef, (sp instanceof DB2UserDefinedFunction) );                    
                } 
                catch ( RoutineSemanticModelException rSME ) {
                    // Java routines surface semantic errors. Other languages continue with a copy
                    // of the original, which the merge then updates with the new body.
                    if ("java".equalsIgnoreCase(sp.getLanguage())) throw rSME;
                    newRoutine = (Routine) EcoreUtil.copy(sp);
                }
                catch (RuntimeException e){
                    RoutinesUILog.error(null, e);
                } 
            }else if (version.isDB390()){
                try{
                    newRoutine = RoutineParserUtilZSeries.parseZSeries(newBody, dbDef, (sp instanceof DB2UserDefinedFunction) );
                    if (newRoutine != null){
                        // The z/OS parser may leave language and name unset. They default to "SQL"
                        // and to the original's name, and UDFs that need a version ID get "V1".
                        if (newRoutine.getLanguage() == null)
                            newRoutine.setLanguage("SQL");
                        // set the default version ID when one is required
                        if (newRoutine instanceof DB2UserDefinedFunction
                                && Utility.requireDefaultVersionID((DB2UserDefinedFunction)newRoutine,dbDef) )
                            ((DB2UserDefinedFunction)newRoutine).setVersion("V1");        
                        if (newRoutine.getName() == null)
                            newRoutine.setName(sp.getName());
                    }
                }
                catch ( RoutineSemanticModelException rSME ) {
                    // The semantic error is rethrown regardless of language.
                    if (!"java".equalsIgnoreCase(sp.getLanguage()))
                        newRoutine = (Routine) EcoreUtil.copy(sp);
                    throw rSME;
                }
                catch (RuntimeException e){
                    RoutinesUILog.error(null, e);
                }
                
            }else if(version.isDB400()){
                // Parse errors from the DB2 for i parser are collected in parseErrorList. A null
                // result for a UDF falls back to sp itself, so the merge then runs sp against
                // itself.
                newRoutine = RoutineSourceEditUtilISeries.parseISeries(newBody, parseErrorList);
                if (newRoutine == null && sp instanceof DB2UserDefinedFunction) {
                    newRoutine = sp;
                }
            } else if (version.isIDS()) {
                return updateIDSModel( sp, dbDef, newBody);
            }
             else if(version.isSybase()){
                return updateSybaseModel( sp, dbDef, newBody);
            }
            
            // If the original was a SP or UDF and the new one is not, 
            // this value can be changed to true and then we do not follow
            // the logic to update the routine
            boolean modelError = false;
            // The parsed object must be the same kind as the original. For example, text that
            // parses to a function while editing a procedure sets modelError and the method
            // returns null instead of mixing the two kinds.
            if ( sp instanceof DB2Procedure && !( newRoutine instanceof DB2Procedure ) )
                modelError = true;
            if ( sp instanceof DB2UserDefinedFunction && !( newRoutine instanceof DB2UserDefinedFunction ) )
                modelError = true;
            if ( sp instanceof OraclePackage && !( newRoutine instanceof OraclePackage) )
                modelError = true;
            
            // The parsed model's body is set to the exact text passed in, so the merged model
            // keeps the user's formatting.
            if(newRoutine != null && newRoutine.getSource() != null && !modelError) {
                newRoutine.getSource().setBody(newBody);
                // The original's language is kept over whatever the parser inferred.
                if (sp.getLanguage() != null && ! sp.getLanguage().equalsIgnoreCase(newRoutine.getLanguage()))
                    newRoutine.setLanguage(sp.getLanguage());
                if (newRoutine instanceof DB2Procedure){
                    // Java procedures, matched ignoring case, need updateJavaSPModel, which reads
                    // Java-specific clauses straight from the text.
                    if ( sp.getLanguage().equalsIgnoreCase("Java") )
                        sp = updateJavaSPModel((DB2Procedure)newRoutine, profile, (DB2Procedure)sp);
                    else
                        sp = updateSPModel((DB2Procedure)newRoutine, profile, (DB2Procedure)sp);
                }
                else if (newRoutine instanceof DB2UserDefinedFunction)
                    sp = updateUDFModel((DB2UserDefinedFunction)newRoutine, profile, (DB2UserDefinedFunction)sp);
                return sp;
            }
            else
                return null;
        }else
            return null;
    }

    
    /**
     * parse: generate model for routine from its source.
     * @param sp the routine to update
     * @param newBody the new source of the routine
     * @param stmtTerm the statement terminator
     */
    public Routine parse(Routine sp, String newBody, String stmtTerm) throws Exception{
        // Same flow as the two-argument parse, with three differences. PL/SQL is also detected by
        // RoutinesUtility.isPLSQL. The statement terminator goes to the LUW and z/OS parsers.
        // Runtime exceptions escaping the dispatch are logged and rethrown as a checked Exception
        // carrying RoutinesMessages.MSG_ERRPR_108. A profile matching none of the branches leaves
        // newRoutine null and yields null.
        parseErrorList.clear();
        Routine newRoutine = null;
        
        if(sp != null && sp.getSource()!=null){
            IConnectionProfile profile = null;
            if(proj!=null)
                profile = ProjectHelper.getConnectionProfile(proj);
            else                
                profile = this.profile;
            DB2Version version = DB2Version.getSharedInstance(profile);
            DatabaseDefinition dbDef = ConnectionProfileUtility.getDatabaseDefinition(profile);
            
            try {

                // Handle PLSQL language
                
                if (sp.getLanguage().equals("PL/SQL") || RoutinesUtility.isPLSQL(sp)){
                    return updatePLSQLModel( sp, dbDef, newBody, null);
                }
                if (version.isUNO()){
                    try {
                        newRoutine = RoutineParserUtilLUW.parseLUW(newBody, dbDef, (sp instanceof DB2UserDefinedFunction), stmtTerm);                    
                    } 
                    catch ( RoutineSemanticModelException rSME ) {
                        // The fallback copy gets the new body and the original's schema at once,
                        // since this overload does not set the body later.
                        if ("java".equalsIgnoreCase(sp.getLanguage())) throw rSME;
                        newRoutine = (Routine) EcoreUtil.copy(sp);
                        newRoutine.getSource().setBody(newBody);                    	
                        newRoutine.setSchema(sp.getSchema());                    	
                    }
                    catch (RuntimeException e){
                    	RoutinesUILog.error(null, e);
                    } 
                }else if (version.isDB390()){
                    try{
                        newRoutine = RoutineParserUtilZSeries.parseZSeries(newBody, dbDef, (sp instanceof DB2UserDefinedFunction), stmtTerm );
                        if (newRoutine != null){
                            if (newRoutine.getLanguage() == null)
                                newRoutine.setLanguage("SQL");
                            // set the default version ID when one is required
                            if (newRoutine instanceof DB2UserDefinedFunction
                                    && Utility.requireDefaultVersionID((DB2UserDefinedFunction)newRoutine,dbDef) )
                                ((DB2UserDefinedFunction)newRoutine).setVersion("V1");        
                            if (newRoutine.getName() == null)
                                newRoutine.setName(sp.getName());
                        }
                    }
                    catch ( RoutineSemanticModelException rSME ) {
                        // z/OS semantic errors go straight to the caller with no fallback copy.
                        throw rSME;
                    }
                    catch (RuntimeException e){
                    	RoutinesUILog.error(null, e);
                    }
                    
                }else if(version.isDB400()){
                    // Unlike the two-argument overload, a null DB2 for i result is not replaced by
                    // the original, so it returns null.
                    newRoutine = RoutineSourceEditUtilISeries.parseISeries(newBody, parseErrorList);
                } else if(version.isSybase()){
                    // updateSybaseModel returns sp itself, so the merge below runs the original
                    // against itself.
                    newRoutine = updateSybaseModel( sp, dbDef, newBody);
                }
                
                // If the original was a SP or UDF and the new one is not, 
                // this value can be changed to true and then we do not follow
                // the logic to update the routine
                boolean modelError = false;
                if ( sp instanceof DB2Procedure && !( newRoutine instanceof DB2Procedure ) )
                    modelError = true;
                if ( sp instanceof DB2UserDefinedFunction && !( newRoutine instanceof DB2UserDefinedFunction ) )
                    modelError = true;
                if ( sp instanceof OraclePackage && !( newRoutine instanceof OraclePackage) )
                    modelError = true;
                
                // The parsed body is not reassigned here. The merge takes the source as the parser
                // produced it.
                if(newRoutine == null || newRoutine.getSource() == null || modelError){
                    return null;
                }
                if (sp.getLanguage() != null && ! sp.getLanguage().equalsIgnoreCase(newRoutine.getLanguage()))
                    newRoutine.setLanguage(sp.getLanguage());
                if (newRoutine instanceof DB2Procedure){
                    if ( sp.getLanguage().equalsIgnoreCase("Java") )
                        sp = updateJavaSPModel((DB2Procedure)newRoutine, profile, (DB2Procedure)sp);
                    else
                        sp = updateSPModel((DB2Procedure)newRoutine, profile, (DB2Procedure)sp);
                }
                else if (newRoutine instanceof DB2UserDefinedFunction)
                    sp = updateUDFModel((DB2UserDefinedFunction)newRoutine, profile, (DB2UserDefinedFunction)sp);
                return sp;
            }
            catch (RuntimeException e){
                RoutinesUILog.error(null, e);
                throw new Exception(RoutinesMessages.MSG_ERRPR_108);
            } 
        }else
            return null;
    }
    
    /**
     * parse: generate model for routine from its source.
     * @param sp the routine to update
     * @param newBody the new source of the routine
     * @param stmtTerm the statement terminator
     * @param pm ParserManager object to use to get the updated model.
     */
    public Routine parse(Routine sp, String newBody, String stmtTerm, ParserManager pm) throws Exception{
        // Same as the three-argument parse, but the caller supplies the ParserManager. For PL/SQL
        // it is configured and run on the text, and the model itself is still rebuilt by
        // updatePLSQLModel with its own parser. The caller can therefore read diagnostics from pm
        // while receiving the rebuilt model.
        parseErrorList.clear();
        Routine newRoutine = null;
        
        if(sp != null && sp.getSource()!=null){
            IConnectionProfile profile = null;
            if(proj!=null)
                profile = ProjectHelper.getConnectionProfile(proj);
            else                
                profile = this.profile;
            DB2Version version = DB2Version.getSharedInstance(profile);
            DatabaseDefinition dbDef = ConnectionProfileUtility.getDatabaseDefinition(profile);
            
            try {

                // Handle PLSQL language
                
                if (sp.getLanguage().equals("PL/SQL") || RoutinesUtility.isPLSQL(sp)){
                    pm.setSource(newBody);
                    pm.setDatabaseDefinition(dbDef);
                    if (stmtTerm != null) {
                        pm.setStatementTerminator(stmtTerm);
                    }
                    else {
                    	// With no terminator given, the Java literal here is a single backslash
                    	// character.
                    	pm.setStatementTerminator("\\");
                    }
                    // At most 5 errors are reported, and error recovery is passed as -1.
                    pm.setMaxErrorCount(5);
                    pm.setErrorRecoveryCount(-1);
                    pm.parse();
                    return updatePLSQLModel( sp, dbDef, newBody, null);
                }
                if (version.isUNO()){
                    try {
                        // The LUW parser receives pm too, so its results are also left on the
                        // caller's manager.
                        newRoutine = RoutineParserUtilLUW.parseLUW(newBody, dbDef, (sp instanceof DB2UserDefinedFunction), stmtTerm, pm);                    
                    } 
                    catch ( RoutineSemanticModelException rSME ) {
                        if ("java".equalsIgnoreCase(sp.getLanguage())) throw rSME;
                        newRoutine = (Routine) EcoreUtil.copy(sp);
                        newRoutine.getSource().setBody(newBody);                    	
                        newRoutine.setSchema(sp.getSchema());                    	
                    }
                    catch (RuntimeException e){
                    	RoutinesUILog.error(null, e);
                    } 
                }else if (version.isDB390()){
                    try{
                        newRoutine = RoutineParserUtilZSeries.parseZSeries(newBody, dbDef, (sp instanceof DB2UserDefinedFunction), stmtTerm );
                        if (newRoutine != null){
                            if (newRoutine.getLanguage() == null)
                                newRoutine.setLanguage("SQL");
                            // set the default version ID when one is required
                            if (newRoutine instanceof DB2UserDefinedFunction
                                    && Utility.requireDefaultVersionID((DB2UserDefinedFunction)newRoutine,dbDef) )
                                ((DB2UserDefinedFunction)newRoutine).setVersion("V1");        
                            if (newRoutine.getName() == null)
                                newRoutine.setName(sp.getName());
                        }
                    }
                    catch ( RoutineSemanticModelException rSME ) {
                        throw rSME;
                    }
                    catch (RuntimeException e){
                    	RoutinesUILog.error(null, e);
                    }
                    
                }else if(version.isDB400()){
                    // DB2 for i results with a missing or blank name take the original's name, so
                    // the merge's name comparison does not see a false change.
                    newRoutine = RoutineSourceEditUtilISeries.parseISeries(newBody, parseErrorList);
                    if (newRoutine != null && (newRoutine.getName() == null || newRoutine.getName().trim().equals("")) && sp != null)
                        newRoutine.setName(sp.getName());
                } 
                else if (version.isIDS()) {
                    // IDS returns updateIDSModel's result directly. That method edits sp in place
                    // and skips the kind check and merge.
                    return updateIDSModel( sp, dbDef, newBody);
                }
                else if(version.isSybase()){
                    newRoutine = updateSybaseModel( sp, dbDef, newBody);
                }
                
                // If the original was a SP or UDF and the new one is not, 
                // this value can be changed to true and then we do not follow
                // the logic to update the routine
                boolean modelError = false;
                if ( sp instanceof DB2Procedure && !( newRoutine instanceof DB2Procedure ) )
                    modelError = true;
                if ( sp instanceof DB2UserDefinedFunction && !( newRoutine instanceof DB2UserDefinedFunction ) )
                    modelError = true;
                if ( sp instanceof OraclePackage && !( newRoutine instanceof OraclePackage) )
                    modelError = true;
                
                if(newRoutine == null || newRoutine.getSource() == null || modelError){
                    return null;
                }
                if (sp.getLanguage() != null && ! sp.getLanguage().equalsIgnoreCase(newRoutine.getLanguage()))
                    newRoutine.setLanguage(sp.getLanguage());
                if (newRoutine instanceof DB2Procedure){
                    if ( sp.getLanguage().equalsIgnoreCase("Java") )
                        sp = updateJavaSPModel((DB2Procedure)newRoutine, profile, (DB2Procedure)sp);
                    else
                        sp = updateSPModel((DB2Procedure)newRoutine, profile, (DB2Procedure)sp);
                }
                else if (newRoutine instanceof DB2UserDefinedFunction)
                    sp = updateUDFModel((DB2UserDefinedFunction)newRoutine, profile, (DB2UserDefinedFunction)sp);
                return sp;
            }
            catch (RuntimeException e){
                RoutinesUILog.error(null, e);
                throw new Exception(RoutinesMessages.MSG_ERRPR_108);
            } 
        }else
            return null;
    }
    
    /**
     * Reparses a PL/SQL package from its specification text and body text. The profile comes from
     * the routine itself, not from the instance. Routines that are neither PL/SQL by language nor
     * a PLSQLPackage are returned unchanged, and a missing routine or source gives null.
     */
    public Routine parsePLSQLPackage(Routine sp, String newSpec, String newBody, String stmtTerm) throws Exception{
        parseErrorList.clear();
        
        if(sp != null && sp.getSource()!=null){
            IConnectionProfile profile = RoutinesUtility.getProfile(sp);
            DatabaseDefinition dbDef = ConnectionProfileUtility.getDatabaseDefinition(profile);
            
            try {
                if ("PL/SQL".equals(sp.getLanguage()) || (sp instanceof PLSQLPackage)){
                    return updatePLSQLModel( sp, dbDef, newSpec, newBody);
                }else
                    return sp;
                } 
            catch (RuntimeException e){
                RoutinesUILog.error(null, e);
                throw new Exception(RoutinesMessages.MSG_ERRPR_108);
            }
        }else
        return null;
    }

    
    /**
     * Sybase text is not parsed. The original model is returned as is, and newBody is not applied.
     */
    private Routine updateSybaseModel(Routine origSp, DatabaseDefinition dbDef, String newBody){
        return origSp;
    }
    
    /**
     * Create (or update) a separate copy of the model for the original
     * routine and have it reflect changes made to the source.
     */
    private Routine updatePLSQLModel( Routine origSp, DatabaseDefinition dbDef, String newBody, String newPackageBody) {
        // Catalog objects are copied so that editing the text does not change the live catalog
        // model. Procedures and functions use ModelUtil.getCopy and anything else uses an
        // EcoreUtil deep copy. A non-catalog routine is edited in place.
        Routine sp;
        if (origSp instanceof ICatalogObject){
            sp = origSp instanceof Procedure ? ModelUtil.getCopy((Procedure) origSp, null)
            		: origSp instanceof Function ? ModelUtil.getCopy((Function) origSp) : (Routine) EcoreUtil.copy(origSp);
        }else{
            sp = origSp;
        }
        
        // The body is replaced before parsing because the parser reads the text back from the
        // routine's source.
        Source tmpSource = (Source)sp.getSource();
        tmpSource.setBody(newBody);
        sp.setSource(tmpSource);
        
        // The package body is set only when a second text is given and the routine is one of the
        // two package types; otherwise newPackageBody is ignored.
        if (newPackageBody != null && sp instanceof OraclePackageImpl){
            ((OraclePackageImpl) sp).getPackageBody().setBody(newPackageBody);
        }
        else if (newPackageBody != null && sp instanceof PLSQLPackage){
            ((PLSQLPackage) sp).getPackageBody().setBody(newPackageBody);
        }
        ParserManagerForPLSQL pm = new ParserManagerForPLSQL(dbDef);
        LinkedList<PLSQLParsedVariables> newParams = null;
        PLSQLStatementInfo si = null;
        
        if(origSp != null && sp.getSource()!=null){
            try {
                // The order of checks matters. DB2Procedure is tested before the broader
                // DB2Routine, so procedures go to getProcedure and every other DB2Routine is
                // parsed as a function. Each branch first marks the schema as implicit, and a
                // DB2Function with no function type gets "S".
                if (sp instanceof DB2Procedure){
                    si = pm.getProcedure(sp.getSource().getBody());
                    ((DB2Procedure)sp).setImplicitSchema(true);
                }
                else if (sp instanceof DB2Routine){
                    si = pm.getFunction(sp.getSource().getBody());
                    ((DB2Routine)sp).setImplicitSchema(true);
                    if (sp instanceof DB2Function && ((DB2Function)sp).getFunctionType()==null)
                        ((DB2Function)sp).setFunctionType("S");
                }
                else if (sp instanceof OraclePackage){
                    si = pm.getPackage(sp.getSource().getBody());
                    ((OraclePackage)sp).setImplicitSchema(true);
                }
                else if (sp instanceof PLSQLPackage){
                    si = pm.getPackage(sp.getSource().getBody());
                    ((PLSQLPackage)sp).setImplicitSchema(true);
                }
                
                // No statement info means the text could not be read as the expected kind.
                // Returning null tells parse to give up.
                if (si == null)
                    return null;
                sp.setName(si.getName());
                
                // A parsed schema renames the routine's existing Schema object, or a new one, and
                // turns implicit schema off. A blank parsed schema detaches the schema and leaves
                // implicit schema on from the step above.
                if (si.getSchema() != null && !si.getSchema().equals("")){
                    Schema schema = sp.getSchema();
                    if (schema == null){
                        schema = (SQLSchemaFactoryImpl.eINSTANCE).createSchema();
                    }
                    schema.setName(si.getSchema());
                    sp.setSchema(schema);
                    
                    if (sp instanceof DB2Routine)
                        ((DB2Routine)sp).setImplicitSchema(false);
                    else if (sp instanceof OraclePackage)
                        ((OraclePackage)sp).setImplicitSchema(false);
                } else {
                    sp.setSchema(null);
                }
                newParams = si.getParams();
                
                // Parameters are rebuilt only when the parser returned a list. A null list leaves
                // the existing parameters untouched.
                if (newParams != null){
                    sp.getParameters().clear();
                    Parameter parameter = null;
                    String parameterName = null;
                    Iterator<PLSQLParsedVariables> iter = newParams.iterator();
                        
                    while (iter.hasNext()){
                        PLSQLParsedVariables curResult = (PLSQLParsedVariables)iter.next();
                        parameterName = curResult.getVarName();
                        ParameterMode mode = null;
                        // The regex collapses runs of two or more spaces between words, so "IN
                        // OUT" becomes "IN OUT". That form maps to INOUT explicitly; any other
                        // mode is looked up by its literal through ParameterMode.get.
                        String varMode = curResult.getMode().trim().replaceAll("\\b\\s{2,}\\b", " "); //Remove extra spaces
                        if (varMode.equalsIgnoreCase("IN OUT")){
                            mode = ParameterMode.INOUT_LITERAL;
                        }
                        else {
                            mode = ParameterMode.get(varMode);
                        }
                        String varType =curResult.getVarType();
                        String varTypeSchema = curResult.getVarTypeSchema();
                        
                        // A parsed variable with no type is skipped, so it does not appear among
                        // the rebuilt parameters.
                        if (varType != null){
                            String[] typeParms = pm.parseTypeParms(varType);
                            // The object-type code passed to the lookup is 7 when the routine is a
                            // Function and 5 otherwise.
                            int objectType = 5;
                            if (sp instanceof Function)
                                objectType = 7;
                            ParameterType pt = ParameterUtil.getParameterTypeBySQLName(varType, dbDef, "PL/SQL", objectType);
                            // A type known for PL/SQL yields a typed parameter with sizes taken
                            // from the parsed type parameters.
                            if (pt != null){
                                parameter = ModelFactory.getInstance().createParameter(sp, pt);
                                parameter.setName(parameterName);
                                parameter.setMode(mode);
                                setParameterParameters(dbDef, parameter, typeParms);
                            }
                            else {
                                // In PL/SQL the method tends to be a package method with
                                // the parameter type being a parameter type or package
                                // element type of some other type
                                
                                DataType dt = ModelFactory.getInstance().createDistinctType(varType); 
                                
                                // Unknown type names become a distinct type with that name. Its
                                // schema is set only when the parser reported a non-empty type
                                // schema.
                                parameter =  ModelFactory.getInstance().createParameter(sp, dt, false);
                                if(!varTypeSchema.isEmpty())
                                {
                                	Schema typeSchema = SQLSchemaFactoryImpl.eINSTANCE.createSchema();                                	
                                	typeSchema.setName(varTypeSchema);                                	
                                	( (UserDefinedType)dt).setSchema(typeSchema);                                	
                                }
                                parameter.setName(parameterName);
                                parameter.setMode(mode);
                                setParameterParameters(dbDef, parameter, typeParms);
                            }
                        }
                    }
                    return sp;
                }
                else
                    return sp;
                
            }
            catch (Exception e) {
                RoutinesUILog.error(null, e);
                return null;
            }
        }
        else
            return null;
    }
    

    /**
     * Set the length, precision and scale of the parameter's data type from
     * the parsed type parms, falling back to default or maximum values.
     * 
     * @param dbDef
     * @param parameter
     * @param typeParms
     */
    private void setParameterParameters(DatabaseDefinition dbDef,
            Parameter parameter, String[] typeParms)
    {
        // typeParms[1] holds the length or precision and typeParms[2] the scale; index 0 is not
        // read, and the array needs at least three entries. Length applies when the type supports
        // it, and precision and scale are used otherwise. A parse error or a missing value falls
        // back to defaults on DB2 and to maximums elsewhere.
        DB2Version dbv = DB2Version.getSharedInstance( dbDef );
        DataType dt = parameter.getDataType();
        if ( ParameterUtil.isLengthSupported( dbDef, dt ) )
        {
            if ( typeParms [1] != null )
            {
                try
                {
                    // For example typeParms[1] "20" sets length 20, while "abc" falls to the catch
                    // and uses the default (DB2) or maximum length.
                    int len = Integer.parseInt( typeParms [1] );
                    ParameterUtil.setLength( dt, len );
                }
                catch ( NumberFormatException nfe )
                {
                    if ( dbv.isDB2() )
                        ParameterUtil.setDefaultLength( dbDef, dt );
                    else
                        ParameterUtil.setMaxLength( dbDef, dt );
                }
            }
            else
            {
                // With no length given on DB2, CHAR and CHARACTER get the maximum length and the
                // VARCHAR spellings get 4096. Other length types use the default.
                if ( dbv.isDB2() )
                {
                    // Since no length was specified, set to default for DB2
                    if ( dt.getName().equalsIgnoreCase( "CHAR" )
                            || dt.getName().equalsIgnoreCase( "CHARACTER" ) )
                    {
                        ParameterUtil.setMaxLength( dbDef, dt );
                    } else 
                    {
                        if ( dt.getName().equalsIgnoreCase( "VARCHAR" )
                                || dt.getName().equalsIgnoreCase(
                                        "CHARACTER VARYING" )
                                || dt.getName().equalsIgnoreCase( "CHAR VARYING" ) )
                        {
                            ParameterUtil.setLength( dt, 4096 );
                        } else
                        {
                            ParameterUtil.setDefaultLength( dbDef, dt );
                        }
                    }
                    
                }
                else
                {
                    ParameterUtil.setMaxLength( dbDef, dt );
                }
            }
        }
        else
        {
            if ( ParameterUtil.isPrecisionSupported( dbDef, dt ) )
            {
                if ( typeParms [1] != null )
                {
                    try
                    {
                        // For example "10" in typeParms[1] with "2" in typeParms[2] gives
                        // precision 10 and scale 2.
                        int p = Integer.parseInt( typeParms [1] );
                        ParameterUtil.setPrecision( dt, p );
                    }
                    catch ( NumberFormatException nfe )
                    {
                        if ( dbv.isDB2() )
                            ParameterUtil.setDefaultPrecision( dbDef, dt );
                        else
                            ParameterUtil.setMaxPrecision( dbDef, dt );
                    }
                }
                else
                {
                    if ( dbv.isDB2() )
                        ParameterUtil.setDefaultPrecision( dbDef, dt );
                    else
                        ParameterUtil.setMaxPrecision( dbDef, dt );
                }
                if ( ParameterUtil.isScaleSupported( dbDef, dt ) )
                {
                    if ( typeParms [2] != null )
                    {
                        try
                        {
                            int s = Integer.parseInt( typeParms [2] );
                            ParameterUtil.setScale( dt, s );
                        }
                        catch ( NumberFormatException nfe )
                        {
                            
                            // On DB2 a scale that is not a number is set to the type's default
                            // precision value.
                            if ( dbv.isDB2() )
                                ParameterUtil.setScale( dt, ParameterUtil
                                        .getDefaultPrecision( dbDef, dt ) );
                            else
                                ParameterUtil.setMaxScale( dbDef, dt );
                        }
                    }
                    else
                    {
                        // No scale given means 0 on DB2 and the maximum scale elsewhere.
                        if ( dbv.isDB2() )
                            ParameterUtil.setScale( dt, 0 );
                        else
                            ParameterUtil.setMaxScale( dbDef, dt );
                    }
                }
            }
        }
    }

    
    /**
     * Replaces the language used by later create calls on this instance.
     */
    public void setLanguage(String language) {
        lang = language;
    }

    /**
     * Merges a parsed Java procedure into the live model sp. sp first gets the new body. Most
     * clauses are then re-read from the text with regexes, after quoted strings and comments are
     * masked so that keywords inside them do not match. If masking fails, the parsed copy is
     * returned instead of sp. Parameters come from the copy, and z/OS options are refreshed from
     * both the text and the copy.
     */
    private Routine updateJavaSPModel(DB2Procedure copy, IConnectionProfile profile, DB2Procedure sp){
        
        String newSPBody = copy.getSource().getBody();
        sp.getSource().setBody(newSPBody);
        
        String replaced_newSPBody="";
        try{
            ParserManagerForPLSQL pm = new ParserManagerForPLSQL();
            replaced_newSPBody = pm.replaceQuotedStrings(newSPBody);
            replaced_newSPBody = pm.replaceComments(replaced_newSPBody);
        } catch (Exception e){
            return copy;
        }
        
        String[] splits=null;
        
        // Each clause regex needs exactly one whitespace character on each side and splits at the
        // first match only. The value is the rest of that line. For example "PARAMETER STYLE
        // JAVA\n" gives "JAVA"; an absent clause sets "".
        splits = replaced_newSPBody.split("(?i)((\\s){1}?)PARAMETER(\\s)STYLE((\\s){1}?)", 2);
        // Get parameter style value from the source code
        if(splits.length>1){
            splits = splits[1].split("\\n",2);
            sp.setParameterStyle(splits[0].trim());
        }else
            sp.setParameterStyle("");
        

        // NOT DETERMINISTIC is checked first because the plain DETERMINISTIC pattern would also
        // match inside it. Neither clause means false.
        splits = replaced_newSPBody.split("(?i)((\\s){1}?)NOT(\\s)DETERMINISTIC((\\s){1}?)", 2);
        if(splits.length>1){
            sp.setDeterministic(false);
        } else {
            splits = replaced_newSPBody.split("(?i)((\\s){1}?)DETERMINISTIC((\\s){1}?)", 2);
            if(splits.length>1){
                sp.setDeterministic(true);
            }else
                sp.setDeterministic(false);
        }
        
        sp.setImplicitSchema(copy.isImplicitSchema());
        
        // The same NOT-first order applies. Neither clause leaves fenced null.
        splits = replaced_newSPBody.split("(?i)((\\s){1}?)NOT(\\s)FENCED((\\s){1}?)", 2);
        if(splits.length>1){
            sp.setFenced("NOT FENCED");
        } else {
            splits = replaced_newSPBody.split("(?i)((\\s){1}?)FENCED((\\s){1}?)", 2);
            if(splits.length>1){
                sp.setFenced("FENCED");
            }else
                sp.setFenced(null);
        }
        
        
        sp.setSqlDataAccess(copy.getSqlDataAccess());
        
        // The clause is located in the masked text, but the value is read from the original text
        // at the same distance from the end, because a quoted name is masked in the scanned copy.
        // Quotes are then dropped, so "EXTERNAL NAME 'J1:p.C.m'" gives J1:p.C.m. Without the
        // clause the copy's external name is kept.
        splits = replaced_newSPBody.split("(?i)((\\s){1}?)EXTERNAL(\\s)NAME((\\s){1}?)", 2);
        String externalName = copy.getExternalName();
        if ( splits.length>1){
            splits [1] = newSPBody.substring((newSPBody.length()-splits[1].length()-1));
            splits = splits [1].split("\\n",2);
            externalName = splits[0].trim().replaceAll("'", "");
        }
        sp.setExternalName(externalName);
        
        // A RESULT SETS value that is not an integer leaves the previous maximum unchanged. A
        // missing clause sets 0.
        splits = replaced_newSPBody.split("(?i)((\\s){1}?)RESULT(\\s)SETS((\\s){1}?)", 2);
        if(splits.length>1){
            splits = splits[1].split("\\n",2);
            try{
                Integer i = new Integer(splits[0].trim());
                sp.setMaxResultSets(i);
            }catch(Exception e){}
        }else
            sp.setMaxResultSets(0);
        
        splits = replaced_newSPBody.split("(?i)((\\s){1}?)NOT(\\s)THREADSAFE((\\s){1}?)", 2);
        if(splits.length>1){
            sp.setThreadsafe("NOT THREADSAFE");
        } else {
            splits = replaced_newSPBody.split("(?i)((\\s){1}?)THREADSAFE((\\s){1}?)", 2);
            if(splits.length>1){
                sp.setThreadsafe("THREADSAFE");
            }else
                sp.setThreadsafe(null);
        }
        
        sp.setSpecificName(copy.getSpecificName());

        
        if (externalName != null){
            // The external name has the form [schema.]jar:package.Class.method. The jar part is
            // what comes before the colon. For example, "S1.J1:p.C.m" gives jar schema S1 and jar
            // id J1. Without a colon, jar schema and jar id stay null.
            int colon = externalName.indexOf(':');
            // The dot is searched only before the colon, so dots in the package and class part
            // never count as the jar schema separator.
            int dot = colon > -1 ? externalName.substring(0, colon).lastIndexOf('.') : -1;
            String jarSchema = null;
            String jarID = null;
            if (dot > -1){
                if (externalName.charAt(0) == '\'')
                    jarSchema = externalName.substring(1, dot);
                else
                    jarSchema = externalName.substring(0, dot);
                jarID = externalName.substring(dot+1, colon);
            } else if (colon > -1 && externalName.charAt(0) == '\''){
                jarID = externalName.substring(1, colon);
            } else if (colon > -1) {
                jarID = externalName.substring(0, colon);
            }
            DB2JavaOptions javaOpts = sp.getJavaOptions();

            if (javaOpts == null) {
                javaOpts = DB2ModelFactory.eINSTANCE.createDB2JavaOptions();
            }
            if (externalName != null && externalName.length() > 0) {
                // The method name is the part after the last dot, with a trailing quote removed.
                // The class name is the segment before that dot, with any jar prefix up to a colon
                // dropped. "S1.J1:p.C.m" gives method m and class C; "J1:C.m" gives method m and
                // class C.
                int sep = externalName.lastIndexOf('.');
                if (sep >= 0) { 
                    String tmpExtName = externalName.substring(0, sep);
                    String javaMethodName = externalName.substring(sep + 1);
                    if (javaMethodName.charAt(javaMethodName.length()
                            - 1) == '\'')
                        javaMethodName = javaMethodName.substring(0,
                                javaMethodName.length() - 1);

                    javaOpts.setMethodName(javaMethodName);
                    sep = tmpExtName.lastIndexOf('.');

                    tmpExtName = tmpExtName.substring(sep + 1);
                    if (tmpExtName.lastIndexOf(':') > -1)
                        tmpExtName = tmpExtName.substring(tmpExtName.lastIndexOf(':') + 1);

                    javaOpts.setClassName(tmpExtName);
                }
            }
            // The jar is reused or created and always renamed to jarID, which may be null. A new
            // schema object is made whenever a jar schema was found.
            DB2Jar jar = javaOpts.getJar();
            if (jar == null)
                jar = DB2ModelFactory.eINSTANCE.createDB2Jar();
            jar.setName(jarID);
            if (jarSchema == null)
                jar.setSchema(null);
            else {
                DB2Schema schema = DB2ModelFactory.eINSTANCE.createDB2Schema();
                schema.setName(jarSchema);
                jar.setSchema(schema);
            }
            
            javaOpts.setJar(jar);
            // Links the options back to the procedure before attaching them, so both directions
            // agree.
            javaOpts.setProcedure(sp);
            sp.setJavaOptions(javaOpts);
       
        }
        
        
        // The old parameters are snapshotted before the list is cleared. New parameters are
        // appended in the copy's order. When a new parameter's name matches an old one, the old
        // object's locator flag is set from the new parameter.
        Vector<Parameter> modelParms = new Vector<Parameter>();
        Iterator<Parameter> iter = sp.getParameters().iterator();
        while (iter.hasNext()){
            modelParms.add((Parameter)iter.next());
        }
        
        Object[] parameters = copy.getParameters().toArray();
        
        sp.getParameters().clear();
        if ((parameters != null) && (parameters.length > 0)) {
            for (int i = 0; i < parameters.length; i++) {

                Object parm = parameters[i];
                int j = 0;
                while (j < modelParms.size()
                        && !((Parameter) parm).getName().equals(
                                ((Parameter) modelParms.elementAt(j)).getName()))
                    j++;
                if (j < (modelParms.size())) {
                    updateParameterModel(sp, (Parameter) parm);
                    // Record whether this is a locator parm
                    ((Parameter) modelParms.elementAt(j))
                            .setLocator(((Parameter) parm).isLocator());
                } else {
                    updateParameterModel(sp, (Parameter) parm);
                }
            }
        }
        
        // A parsed name of null clears sp's name. Otherwise a different name, or a schema that
        // differs or appears or disappears, counts as a rename. For example sp S1.P against copy
        // S2.P is a rename, which updates name and schema and marks the first extended option as
        // not built.
        if (copy.getName() == null){
            sp.setName(null);
        } else {
            // Set a flag so we know if the name or schema has changed
            boolean nameChanged = false;
            // Get the name and schema from the live model 
            String spName = sp.getName();
            String spSchema = null;
            if (sp.getSchema() != null)
                spSchema = sp.getSchema().getName();
            String routineNameInDB = ((Routine)copy).getName();
            // Check if Name has changed
            if (!routineNameInDB.equals(spName)){
                nameChanged = true;
            }
            // Check if Schema has changed
            String schemaNameInDB = null;
            if (copy.getSchema()!=null){
                schemaNameInDB = ((Routine)copy).getSchema().getName();
            }
            if (schemaNameInDB != null && !schemaNameInDB.equals(spSchema)){
                    nameChanged = true;
            } else if (schemaNameInDB == null && spSchema != null) {
                    nameChanged = true;
            }
            // If routine's schema or name has changed, update them and mark it as not built
            if (nameChanged){
                sp.setName(routineNameInDB);
                ModelUtil.updateRoutineSchema((DB2Routine)sp, schemaNameInDB, profile);
                EList<DB2ExtendedOptions> extendedOpts = sp.getExtendedOptions();
                if ((extendedOpts != null) && extendedOpts.iterator().hasNext()){
                    ((DB2ExtendedOptions) extendedOpts.iterator().next()).setBuilt(false);
                }
            }
        }

        // Only the first extended option is examined, and only z/OS options are refreshed. The
        // copy's first option must also be z/OS options for anything to change.
        EList<DB2ExtendedOptions> extOptionsList = sp.getExtendedOptions();
        if((extOptionsList != null) && extOptionsList.iterator().hasNext() ){
            DB2ExtendedOptions extOptions = (DB2ExtendedOptions)extOptionsList.iterator().next();
            if (extOptions instanceof ZSeriesRoutineExtOptions){
                
                ZSeriesRoutineExtOptions copyExtOptions = null;
                ZSeriesRoutineExtOptions origExtOptions = null;
                
                if (copy.getExtendedOptions()!=null && copy.getExtendedOptions().get(0) instanceof ZSeriesRoutineExtOptions){
                    copyExtOptions = (ZSeriesRoutineExtOptions)copy.getExtendedOptions().get(0);
                    if (copyExtOptions == null) {
                        ((ZSeriesRoutineExtOptions)extOptions).setCommitOnReturn(false);
                        return sp;
                    }
                    origExtOptions = (ZSeriesRoutineExtOptions)extOptions;
                    
                    // COLLID comes from the text, with null when absent. Bind options then get
                    // their PACKAGE(...) prefix rewritten with it, or with "NULLID". For example
                    // "PACKAGE(OLD) QUALIFIER(Q)" with COLLID C1 becomes "PACKAGE(C1)
                    // QUALIFIER(Q)". The copy's bind options are preferred over the original's.
                    splits = replaced_newSPBody.split("(?i)((\\s){1}?)COLLID((\\s){1}?)", 2);
                    if(splits.length > 1){
                        splits = splits[1].split("\\n",2);
                        origExtOptions.setColid(splits[0].trim());
                    }else
                        origExtOptions.setColid(null);

                    String colid = origExtOptions.getColid();
                    if(colid==null)
                        colid = "NULLID";
                    
                    // handle ASUTIME Limit 
                    origExtOptions.setAsuTimeLimit(copyExtOptions.getAsuTimeLimit());
                    
                    // Look at src as well
                    splits = replaced_newSPBody.split("(?i)((\\s){1}?)ASUTIME LIMIT((\\s){1}?)", 2);
                    // An ASUTIME LIMIT in the text overrides the value taken from the copy. A
                    // non-numeric value keeps the copy's.
                    if(splits.length > 1){
                        splits = splits[1].split("\\n",2);
                        try{
                            Integer i = new Integer(splits[0].trim());
                            origExtOptions.setAsuTimeLimit(i);
                        }catch(Exception e){}
                    }
                    

                    if(copyExtOptions.getBindOpts()!=null){
                        String tmpBindOpts = copyExtOptions.getBindOpts();
                        tmpBindOpts = tmpBindOpts.replaceFirst("(?i)PACKAGE\\([^\\)]*\\)(\\s)*", new StringBuilder("PACKAGE(").append(colid).append(") ").toString());
                        origExtOptions.setBindOpts(tmpBindOpts);
                    }
                    else if(origExtOptions.getBindOpts()!=null){
                        String tmpBindOpts = origExtOptions.getBindOpts();
                        tmpBindOpts = tmpBindOpts.replaceFirst("(?i)PACKAGE\\([^\\)]*\\)(\\s)*", new StringBuilder("PACKAGE(").append(colid).append(") ").toString());
                        origExtOptions.setBindOpts(tmpBindOpts);
                    }

                    // External security is reset to 0 and set to 1 for SECURITY USER or 2 for
                    // SECURITY DEFINER. Any other value leaves 0.
                    origExtOptions.setExternalSecurity(0);

                    splits = replaced_newSPBody.split("(?i)((\\s){1}?)SECURITY((\\s){1}?)", 2);
                    if(splits.length > 1){
                        splits = splits[1].split("\\n",2);
                        if(splits[0].trim().equalsIgnoreCase("USER")){
                            origExtOptions.setExternalSecurity(1);
                        }else if(splits[0].trim().equalsIgnoreCase("DEFINER")){
                            origExtOptions.setExternalSecurity(2);
                        }
                    }

                    // Build settings are copied from the parsed copy only where it has a value, so
                    // unset fields keep the original's.
                    if(copyExtOptions.getBuildName()!=null)
                        origExtOptions.setBuildName(copyExtOptions.getBuildName());
                    if(copyExtOptions.getBuildSchema()!=null)
                        origExtOptions.setBuildSchema(copyExtOptions.getBuildSchema());
                    if(copyExtOptions.getPreCompileOpts()!=null)
                        origExtOptions.setPreCompileOpts(copyExtOptions.getPreCompileOpts());
                    if(copyExtOptions.getPrelinkOpts()!=null)
                        origExtOptions.setPrelinkOpts(copyExtOptions.getPrelinkOpts());
                    if(copyExtOptions.getLinkOpts()!=null)
                        origExtOptions.setLinkOpts(copyExtOptions.getLinkOpts());
                    if(copyExtOptions.getCompileOpts()!=null)
                        origExtOptions.setCompileOpts(copyExtOptions.getCompileOpts());
                                        
                    splits = replaced_newSPBody.split("(?i)((\\s){1}?)RUN(\\s)OPTIONS((\\s){1}?)", 2);
                    if(splits.length > 1){
                        splits = splits[1].split("\\n",2);
                        origExtOptions.setRunTimeOpts(splits[0].trim());
                    }
                    
                    splits = replaced_newSPBody.split("(?i)((\\s){1}?)WLM(\\s)ENVIRONMENT((\\s){1}?)", 2);
                    if(splits.length>1){
                        splits = splits[1].split("\\n",2);
                        origExtOptions.setWlm(splits[0].trim());
                    }
                    
                    ((ZSeriesRoutineExtOptions)extOptions).setCommitOnReturn(false);  
                    // Commit on return is false unless the text says COMMIT ON RETURN YES, matched
                    // ignoring case.
                    splits = replaced_newSPBody.split("(?i)((\\s){1}?)COMMIT(\\s)ON(\\s)RETURN((\\s){1}?)", 2);
                    if(splits.length>1){
                        splits = splits[1].split("\\n",2);
                    if(splits[0].trim().matches("(?i)((\\s){0,1}?)YES((\\s){0,1}?)"))
                        ((ZSeriesRoutineExtOptions)extOptions).setCommitOnReturn(true);
                    }
                    
                    // After a successful refresh the options are marked built.
                    origExtOptions.setBuilt(true);
                    
                }

            }

        }
        
        return sp;
    }

    
    /**
     * Merges a parsed SQL procedure into sp. The source file name is remembered first because
     * UpdateRoutineModel replaces sp's source with the copy's. The name is written back at the
     * end. Native SQL procedures keep a version, "V1" when the copy has none, and others have it
     * cleared.
     */
    protected Routine updateSPModel(DB2Procedure copy, IConnectionProfile profile, DB2Procedure sp){
        DatabaseDefinition dbDef = ConnectionProfileUtility.getDatabaseDefinition(profile);
        String sourceLoc = null;
        
        if (sp.getSource() != null && sp.getSource() instanceof DB2Source){
            DB2Source db2source = (DB2Source)sp.getSource();
            sourceLoc = db2source.getFileName();
        }

        sp = (DB2Procedure)UpdateRoutineModel(copy, dbDef, sp);
        
        boolean isNativeSQL = false;
        
        if (Utility.isNativeSQLSP(sp, profile)){
            isNativeSQL = true;
        }
        if (isNativeSQL) {
            String newVersion = copy.getVersion();
            if (newVersion == null || newVersion.length() == 0)
                newVersion = "V1";
            sp.setVersion(newVersion);
        }
        else
            sp.setVersion(null);
        
        sp.setMaxResultSets(copy.getMaxResultSets());
        sp.setOldSavePoint(copy.isOldSavePoint());
        sp.setDbInfo(copy.isDbInfo());
        // When sp already has Java options only the class name is taken from the copy; otherwise
        // the copy's options are adopted whole.
        if ( copy.getJavaOptions() != null )
        {
            if ( sp.getJavaOptions() != null )
            {
                sp.getJavaOptions().setClassName( copy.getJavaOptions().getClassName() );
            }
            else
                sp.setJavaOptions( copy.getJavaOptions() );
        }
        sp.setNullInput(copy.isNullInput());
        
        Vector<Parameter> modelParms = new Vector<Parameter>();
        Iterator<Parameter> iter = sp.getParameters().iterator();
        while (iter.hasNext()){
            modelParms.add((Parameter)iter.next());
        }
        
        // The parameter list is replaced wholesale by the copy's parameters in their order; no
        // name matching is done here.
        Object[] parameters = copy.getParameters().toArray();
        
        sp.getParameters().clear();
        if ((parameters != null) && (parameters.length > 0)) {
            for (int i = 0; i < parameters.length; i++) {

                Object parm = parameters[i];
                updateParameterModel(sp, (Parameter)parm);
            }
        }
        
        //
        // update pre-compiler options and run-time options
        //
        EList<DB2ExtendedOptions> extOptionsList = sp.getExtendedOptions();
        // For z/OS, each of the copy's option fields is filled when empty: first from sp's current
        // options, then from a preference default. The copy's options then replace sp's first
        // option. Collection id, bind options and build utility settings are filled only for
        // non-native procedures.
        if((extOptionsList != null) && extOptionsList.iterator().hasNext() ){
            DB2ExtendedOptions extOptions = (DB2ExtendedOptions)extOptionsList.iterator().next();
            if (extOptions instanceof ZSeriesRoutineExtOptions){
                
                ZSeriesRoutineExtOptions copyExtOptions = null;
                ZSeriesRoutineExtOptions origExtOptions = null;
                
                if (copy.getExtendedOptions()!=null && copy.getExtendedOptions().get(0) instanceof ZSeriesRoutineExtOptions){
                    copyExtOptions = (ZSeriesRoutineExtOptions)copy.getExtendedOptions().get(0);
                    origExtOptions = (ZSeriesRoutineExtOptions)extOptions;
                    
                    String colid = copyExtOptions.getColid();
                    
                    if (!isNativeSQL){
                        // The collection id falls back to the original's value, then to the
                        // SP_SQL_TAG_COLLID default, then to "NULLID".
                        if(colid==null){
                            if (origExtOptions.getColid() != null){
                                copyExtOptions.setColid( origExtOptions.getColid() );
                            }
                            else {
                                copyExtOptions.setColid(RoutinePreferences.getPreferenceStore().getDefaultString("SP_SQL_TAG_COLLID"));
                            }
                            colid = copyExtOptions.getColid();
                            if(colid==null)
                            	colid = "NULLID";
                        }
                        // Reused original bind options get their PACKAGE(...) prefix rewritten
                        // with the resolved collection id. With no bind options anywhere, the
                        // prefix is added to the default BLD_SQL_390_BIND_OPTIONS.
                        if(copyExtOptions.getBindOpts()==null){
                            if(origExtOptions.getBindOpts()!=null){
                                String origBindOpts = origExtOptions.getBindOpts();
                                origBindOpts = origBindOpts.replaceFirst("(?i)PACKAGE\\([^\\)]*\\)(\\s)*", new StringBuilder("PACKAGE(").append(colid).append(") ").toString());
                                copyExtOptions.setBindOpts( origBindOpts ) ;
                            }
                            else{
                                copyExtOptions.setBindOpts(
                                        new StringBuilder("PACKAGE(").append(colid).append(") ")
                                        .append(RoutinePreferences.getPreferenceStore()
                                        .getDefaultString("BLD_SQL_390_BIND_OPTIONS")).toString() );
                            }        
                        }
                    }
                    
                    if (!isNativeSQL){
                        // For the copy an empty build name counts as missing, but the original's
                        // value is used whenever it is non-null, even if empty. The fallback reads
                        // the current preference value, unlike the other fields, which read
                        // defaults.
                        boolean nothingInModel = false;
                        if(copyExtOptions.getBuildName() == null){
                            nothingInModel = true;
                        } else if(copyExtOptions.getBuildName().length() == 0){
                            nothingInModel = true;
                        }
                        boolean somethingInOriginal = false;
                        if(origExtOptions.getBuildName() !=null) {
                            somethingInOriginal = true;
                        }
                        if(nothingInModel && somethingInOriginal){
                            copyExtOptions.setBuildName(origExtOptions.getBuildName());
                        } else if (nothingInModel && !somethingInOriginal){
                            copyExtOptions.setBuildName(RoutinePreferences.getPreferenceStore().getString("BLD_SQL_390_BUILD_UTILITY_NAME"));
                        }
                        // Check similarly for BuildSchema
                        nothingInModel = true;
                        if(copyExtOptions.getBuildSchema() != null ) {
                            if (copyExtOptions.getBuildSchema().length() != 0)
                                nothingInModel = false;
                        }
                        somethingInOriginal = false;
                        if(origExtOptions.getBuildSchema() != null){
                            somethingInOriginal = true;
                        }
                        if (nothingInModel && somethingInOriginal){
                            copyExtOptions.setBuildSchema(origExtOptions.getBuildSchema());
                        } else if (nothingInModel && !somethingInOriginal){
                            copyExtOptions.setBuildSchema(RoutinePreferences.getPreferenceStore().getString("BLD_SQL_390_BUILD_UTILITY_SCHEMA"));
                        }
                    }
                        
                    // A missing build owner comes from the original, or else from the build owner
                    // configured for the routine's project.
                    if(copyExtOptions.getBuildOwner()==null){
                        if (origExtOptions.getBuildOwner() != null){
                            copyExtOptions.setBuildOwner(origExtOptions.getBuildOwner());
                        } else {
                            IProject proj = ProjectHelper.getProject(sp);
                            if (proj != null){
                                String projName = proj.getName();
                                copyExtOptions.setBuildOwner( RoutineProjectHelper.getBuildOwner( ProjectHelper.findProject( projName ) ) );
                            }
                        }
                    }
                    if(copyExtOptions.getPreCompileOpts()==null) {
                        if (origExtOptions.getPreCompileOpts() != null) {
                            copyExtOptions.setPreCompileOpts(origExtOptions.getPreCompileOpts());
                        }
                        else {
                        	copyExtOptions.setPreCompileOpts(RoutinePreferences.getPreferenceStore().getDefaultString("BLD_SQL_390_PRECOMPILE_OPTIONS"));
                        }
                    }
                    if(copyExtOptions.getPrelinkOpts()==null){
                        if (origExtOptions.getPrelinkOpts() != null) {
                            copyExtOptions.setPrelinkOpts(origExtOptions.getPrelinkOpts());
                        }
                        else {	                    
                            copyExtOptions.setPrelinkOpts(RoutinePreferences.getPreferenceStore().getDefaultString("BLD_SQL_390_PRELINK_OPTIONS"));
                        }
                    }
                    if(copyExtOptions.getLinkOpts()==null) {
                        if (origExtOptions.getLinkOpts() != null) {
	                	    copyExtOptions.setLinkOpts(origExtOptions.getLinkOpts());
                        }
                        else {
                	        copyExtOptions.setLinkOpts(RoutinePreferences.getPreferenceStore().getDefaultString("BLD_SQL_390_LINK_OPTIONS"));
                        }
                    }
                    if(copyExtOptions.getCompileOpts()==null) {
                        if (origExtOptions.getCompileOpts() != null) {
	                	    copyExtOptions.setCompileOpts(origExtOptions.getCompileOpts());
                        }
                        else {
                	        copyExtOptions.setCompileOpts(RoutinePreferences.getPreferenceStore().getDefaultString("BLD_SQL_390_COMPILE_OPTIONS"));
                        }
                    }
                    if(copyExtOptions.getRunTimeOpts()==null) {	                    
                        if (origExtOptions.getRunTimeOpts() != null) {
                            copyExtOptions.setRunTimeOpts(origExtOptions.getRunTimeOpts());
                        }
                        else {
                            copyExtOptions.setRunTimeOpts(RoutinePreferences.getPreferenceStore().getDefaultString("BLD_SQL_390_RUNTIME_OPTIONS"));
                        }
                    }
                    // The debug flag is carried from the live options onto the copy's before the
                    // swap, for non-native procedures.
                    if(!isNativeSQL){
                        copyExtOptions.setForDebug(((ZSeriesRoutineExtOptions)extOptions).isForDebug());
                    }
                    
                }
                // If the copy had no z/OS options, sp keeps its own with commit on return turned
                // off. Otherwise the copy's options take the first slot.
                if(copyExtOptions == null){
                    // Turn off commitOnReturn
                    ((ZSeriesRoutineExtOptions)extOptions).setCommitOnReturn(false);
                }
                else{
                    extOptionsList.remove(0);
                    extOptionsList.add(0, copyExtOptions);
                }
            }
        }
            
        // Restores the remembered file name on the source now attached, which came from the copy.
        if (sp instanceof DB2Procedure && sourceLoc != null){
            DB2Procedure db2Proc = sp;
            if (db2Proc.getSource() != null && db2Proc.getSource() instanceof DB2Source){
                DB2Source db2Source = (DB2Source)db2Proc.getSource();
                db2Source.setFileName(sourceLoc);
            }   
        }
        return sp;
    }

    /**
     * Appends the parameter to the routine's list. Callers clear the list first so the order
     * follows the parsed copy.
     */
    public void updateParameterModel(DB2Routine sp, Parameter newParm)
    {
        EList<Parameter> parms = sp.getParameters();
        parms.add(newParm);
    }
    
    /**
     * Merges a parsed UDF into udf. Common attributes go through UpdateRoutineModel, then the
     * UDF-specific ones such as scratchpad, cardinality, version and return clauses are copied.
     * Parameters are rebuilt as in updateJavaSPModel. For non-inline functions only the build
     * owner is filled, and the copy's z/OS options replace the first slot.
     */
    protected Routine updateUDFModel(DB2UserDefinedFunction copy,
            IConnectionProfile profile, DB2UserDefinedFunction udf) {
        DatabaseDefinition dbDef = ConnectionProfileUtility.getDatabaseDefinition(profile);
        udf = (DB2UserDefinedFunction)UpdateRoutineModel(copy, dbDef, udf);
        udf.setScratchPadLength(copy.getScratchPadLength());
        udf.setExternalAction(copy.isExternalAction());
        udf.setAllowParallel(copy.isAllowParallel());
        udf.setFinalCall(copy.isFinalCall());
        udf.setTransformGroup(copy.getTransformGroup());
        udf.setCardinality(copy.getCardinality());
        udf.setFunctionType(copy.getFunctionType());
        udf.setVersion( copy.getVersion() );
        udf.setPredicate( copy.getPredicate() );
        udf.setReturnCast( copy.getReturnCast() );
        udf.setReturnClause( copy.getReturnClause() );
        udf.setReturnScalar( copy.getReturnScalar() );
        udf.setReturnTable( copy.getReturnTable() );
        
        Vector<Parameter> modelParms = new Vector<Parameter>();
        Iterator<Parameter> iter = udf.getParameters().iterator();
        while (iter.hasNext()){
            modelParms.add((Parameter)iter.next());
        }
        
        Object[] parameters = copy.getParameters().toArray();
        
        udf.getParameters().clear();
        if ((parameters != null) && (parameters.length > 0)) {
            for (int i = 0; i < parameters.length; i++) {

                Object parm = parameters[i];
                int j = 0;
                while (j < modelParms.size()
                        && !((Parameter) parm).getName().equals(
                                ((Parameter) modelParms.elementAt(j)).getName()))
                    j++;
                if (j < (modelParms.size())) {
                    updateParameterModel(udf, (Parameter) parm);
                    // Record whether this is a locator parm
                    ((Parameter) modelParms.elementAt(j))
                            .setLocator(((Parameter) parm).isLocator());
                } else {
                    updateParameterModel(udf, (Parameter) parm);
                }
            }
        }
        
        // Only non-inline functions carry build options worth merging. Inline ones keep their
        // options untouched.
        if (Utility.isNonInlineFunction(udf, profile)){
            EList<DB2ExtendedOptions> extOptionsList = udf.getExtendedOptions();
            if((extOptionsList != null) && extOptionsList.iterator().hasNext() ){
                DB2ExtendedOptions extOptions = (DB2ExtendedOptions)extOptionsList.iterator().next();
                if (extOptions instanceof ZSeriesRoutineExtOptions){
                    
                    ZSeriesRoutineExtOptions copyExtOptions = null;
                    ZSeriesRoutineExtOptions origExtOptions = null;
                    
                    if (copy.getExtendedOptions()!=null && copy.getExtendedOptions().get(0) instanceof ZSeriesRoutineExtOptions){
                        copyExtOptions = (ZSeriesRoutineExtOptions)copy.getExtendedOptions().get(0);
                        origExtOptions = (ZSeriesRoutineExtOptions)extOptions;
                        
                        if(copyExtOptions.getBuildOwner()==null){
                            if (origExtOptions.getBuildOwner() != null){
                                copyExtOptions.setBuildOwner(origExtOptions.getBuildOwner());
                            } else {
                                IProject proj = ProjectHelper.getProject(udf);
                                if (proj != null){
                                    String projName = proj.getName();
                                    copyExtOptions.setBuildOwner( RoutineProjectHelper.getBuildOwner( ProjectHelper.findProject( projName ) ) );
                                }
                            }
                        }
                            
                        
                    }

                    if(copyExtOptions == null){
                        // Turn off commitOnReturn
                        ((ZSeriesRoutineExtOptions)extOptions).setCommitOnReturn(false);
                    }
                    else{
                        extOptionsList.remove(0);
                        extOptionsList.add(0, copyExtOptions);
                    }
                }

            }

        }
        return udf;
    }
    
    
    /**
     * Copies the attributes shared by procedures and functions from the parsed copy onto rt and
     * returns rt. A rename, meaning a name or schema differing from rt's, clears the specific name
     * and marks the first extended option as not built. A specific name in the text is stored
     * unqualified in catalog form. The copy's source object becomes rt's source.
     */
    protected Routine UpdateRoutineModel(DB2Routine copy,
            DatabaseDefinition dbDef, DB2Routine rt) {
        
        rt.setParameterStyle(copy.getParameterStyle());
        rt.setDeterministic(copy.isDeterministic());
        rt.setFederated( copy.isFederated() );
        rt.setImplicitSchema(copy.isImplicitSchema());
        rt.setFenced(copy.getFenced());
        rt.setSqlDataAccess(copy.getSqlDataAccess());
        rt.setExternalName( copy.getExternalName() );
        
        // An explicit schema is applied early so that the comparison below sees the updated
        // schema.
        if (! copy.isImplicitSchema() && copy.getSchema() != null)
            updateRoutineSchema(rt, ((Routine)copy).getSchema().getName(), dbDef);
        
        // A copy without a language is treated as SQL.
        if (copy.getLanguage()==null)
              rt.setLanguage("SQL");
        else
              rt.setLanguage(copy.getLanguage());
        
        if (copy.getName() == null){
            rt.setName(null);
        } else {
            // Set a flag so we know if we need to set a new specific name
            boolean nameChanged = false;
            // Get the name and schema from the live model 
            String spName = rt.getName();
            String spSchema = null;
            if (rt.getSchema() != null)
                spSchema = rt.getSchema().getName();
            String routineNameInDB = ((Routine)copy).getName();
            // Check if Name has changed
            if (!routineNameInDB.equals(spName)){
                nameChanged = true;
            }
            // Check if Schema has changed
            String schemaNameInDB = null;
            if (copy.getSchema()!=null){
                schemaNameInDB = ((Routine)copy).getSchema().getName();
            }
            if (schemaNameInDB != null && !schemaNameInDB.equals(spSchema)){
                    nameChanged = true;
            } else if (schemaNameInDB == null && spSchema != null) {
                    nameChanged = true;
            }
            // If routine's schema or name has changed, reset the specific name
            if (nameChanged){
                rt.setName(routineNameInDB);
                updateRoutineSchema(rt, schemaNameInDB, dbDef);
                EList extendedOpts = rt.getExtendedOptions();
                if ((extendedOpts != null) && extendedOpts.iterator().hasNext()){
                    ((DB2ExtendedOptions) extendedOpts.iterator().next()).setBuilt(false);
                }
                rt.setSpecificName(null);
            }
        }
        
        // Only the part after the last unquoted dot is kept, so "S1.SPEC1" is stored as the
        // catalog form of "SPEC1". A copy with no specific name clears it, which undoes nothing a
        // rename already reset.
        if (copy.getSpecificName() != null){
            String specificNameInSource = ((Routine)copy).getSpecificName();
            char delim = SQLIdentifier.getDelimiter(dbDef);
            int dot = SmartUtil.getDot(specificNameInSource, true, delim);
            
            String unqualifiedSpecific = specificNameInSource;
            if (dot > -1)
                unqualifiedSpecific = specificNameInSource.substring(dot+1);
            
            String routineNameInDB = SQLIdentifier.toCatalogFormat(unqualifiedSpecific, dbDef);
            rt.setSpecificName(routineNameInDB);
        } 
        else if (copy.getSpecificName() == null){
            rt.setSpecificName(null);
        }
        
        rt.setSource(copy.getSource());
        return rt;
    }


    /**
     * updateSPFile: update an existing stored procedure object.
     */
    public void updateSPFile(Routine sp, boolean showSP, IProject proj)
    {
        
        // Same build-rule pairing as generateSPFile. Save errors are logged and the rule is still
        // released in finally.
        ISchedulingRule rule = ResourcesPlugin.getWorkspace().getRuleFactory().buildRule();
        try{
            Job.getJobManager().beginRule(rule, null);
            RoutinePersistence.save( sp, proj );


        }catch(Exception e){
        	RoutinesUILog.error(null, e);
            return;
        }finally{
            Job.getJobManager().endRule(rule);
        }

    }
    
    /**
     * True when the label, ignoring case, matches the trimmed localized label for SQL, Java,
     * PL/SQL, SPL or OLE DB. lang must be non-null.
     */
    public boolean isODSBaseLang(String lang)
        {
            boolean baseLang = false;

            if (lang.equalsIgnoreCase(RoutinesMessages.ROUTINE_WIZARD_PAGE_LANGUAGE_SQL.trim()))
                baseLang = true;
            else if (lang.equalsIgnoreCase(RoutinesMessages.ROUTINE_WIZARD_PAGE_LANGUAGE_JAVA.trim()))
                baseLang = true;
            else if (lang.equalsIgnoreCase(RoutinesMessages.ROUTINE_WIZARD_PAGE_LANGUAGE_PLSQL.trim()))
                baseLang = true;
            else if (lang.equalsIgnoreCase(RoutinesMessages.ROUTINE_WIZARD_PAGE_LANGUAGE_SPL.trim()))
                baseLang = true;
            else if (lang.equalsIgnoreCase(RoutinesMessages.ROUTINE_WIZARD_PAGE_LANGUAGE_OLEDB.trim()))
                baseLang = true;
            
            return baseLang;
        }
    
    /**
     * Decided from the instance's profile, not the project's current one.
     */
    public boolean isZOS() {
        DB2Version version = DB2Version.getSharedInstance(profile);
        return version.isDB390();
    }

    /**
     * Uses the profile's database definition, so quoting and delimiter rules follow that database.
     */
    private String getRoutineNameWithoutSchema(final String s) {
        return SQLIdentifier.getNameOnlyPart(s, ConnectionProfileUtility.getDatabaseDefinition(profile));
    }
    
    
    /**
     * Moves the routine to the named schema. Names are compared in SQL form under the database's
     * identifier rules, and no change is made when they are equal. A blank or null name detaches
     * the routine from its current schema. Without a database definition, from the argument or the
     * routine's profile, nothing happens.
     */
    private void updateRoutineSchema(DB2Routine aRoutine, String aSchemaName, DatabaseDefinition dbDef)
    {
        if(aRoutine != null)
        {
            Schema associatedSchema = aRoutine.getSchema();
            String sName = null;
                        
            if(dbDef==null)
            {
                IConnectionProfile profile = RoutinesUtility.getProfile(aRoutine);
                if(profile !=null )
                    dbDef = ConnectionProfileUtility.getDatabaseDefinition(profile);
            }
            
            if(dbDef==null)
                return;
            
            if(aSchemaName != null  &&  (aSchemaName.trim().length() > 0))
                sName = aSchemaName;  
            
            String sqlName = SQLIdentifier.toSQLFormat(sName, dbDef);
            
            if((sName != null) && (sName.trim().length() > 0))
            {
                if(associatedSchema != null)
                {
                    String sqlAssocName = SQLIdentifier.toSQLFormat(associatedSchema.getName(), dbDef);
                    if(!SQLIdentifier.equals(sqlAssocName, sqlName, dbDef))
                    {        
                        associatedSchema.getRoutines().remove(aRoutine);                            
                        ModelFactory.getInstance().createSchema(aRoutine, sName);
                    }
                }
                else
                {
                    ModelFactory.getInstance().createSchema(aRoutine, sName);
                }
            }
            else if(associatedSchema != null)
            {            
                associatedSchema.getRoutines().remove(aRoutine);    
            }    
        }
    }

    
    /**
     * Unknown qualifiers leave the feature unset. A precision in parentheses, as in DAY(3) or
     * FRACTION(3), is ignored here.
     */
    private void setIDSDateTimeParams(SQLDataType type, EStructuralFeature feature, String intervalQualifier){
        // Precision in parentheses is cut off before matching, so "DAY(3)" is treated as "DAY".
        // Callers read the precision separately.
        int paren = intervalQualifier.indexOf('(');
        if (paren > 0)
            intervalQualifier = intervalQualifier.substring(0, paren);
        if(intervalQualifier.equalsIgnoreCase("YEAR"))
            type.eSet(feature, IntervalQualifierType.YEAR_LITERAL);
        else if(intervalQualifier.equalsIgnoreCase("MONTH"))
            type.eSet(feature, IntervalQualifierType.MONTH_LITERAL);
        else if(intervalQualifier.equalsIgnoreCase("DAY"))
            type.eSet(feature, IntervalQualifierType.DAY_LITERAL);
        else if(intervalQualifier.equalsIgnoreCase("HOUR"))
            type.eSet(feature, IntervalQualifierType.HOUR_LITERAL);
        else if(intervalQualifier.equalsIgnoreCase("MINUTE"))
            type.eSet(feature, IntervalQualifierType.MINUTE_LITERAL);
        else if(intervalQualifier.equalsIgnoreCase("SECOND"))
            type.eSet(feature, IntervalQualifierType.SECOND_LITERAL);
        else if(intervalQualifier.startsWith("FRACTION"))
            type.eSet(feature, IntervalQualifierType.FRACTION_LITERAL);
    }

/**
 * createTrigger: create a Trigger
 * @param routineName String
 * @param text String
 * @param table DB2Table
 * @return true if the trigger file was generated
 */
    public boolean createTrigger(String routineName, String text, DB2Table table){
        DB2Trigger trigger = (DB2Trigger)DB2ModelFactory.eINSTANCE.createDB2Trigger();
        String schemaName = null;
        String realTriggerName = null;
        
        if(trigger==null)
        {
            System.err.println("createTrigger: Cannot create Trigger !");
            return false;
        }
        
        if (routineName.indexOf(".") != -1){

            // Only the first two parts are used. For example s1."MyTrig" gives schema S1 and name
            // MyTrig, because unquoted parts are upper-cased and quoted ones keep their case.
            String[] nameArray = routineName.split("\\.");         

            schemaName = normalizeIdentifier(nameArray[0], true);
            realTriggerName = normalizeIdentifier(nameArray[1], false);
            
            DB2Schema triggerSchema = DB2ModelFactory.eINSTANCE.createDB2Schema();
            triggerSchema.setName(schemaName);
            
            trigger.setSchema(triggerSchema);
        } else{
            realTriggerName = normalizeIdentifier(routineName, false);            
        }            
            
        trigger.setName(realTriggerName);
        
       
        if(schemaName==null) {
            EAnnotation annotation = trigger.addEAnnotation("property");
            trigger.addEAnnotationDetail(annotation,
                    "isImplicitSchema", "true"); 
        }
        
        // The trigger text is kept as a source annotation because the trigger model has no source
        // object. The wrapper also receives the text for saving.
        addAnnotation(trigger, "source", text);
               
        LUWCatalogTriggerToRoutineWrapper routine = new LUWCatalogTriggerToRoutineWrapper(trigger);
        routine.setSource(text);
        
        try {
            generateSPFile(routine,true,proj);
            return true;
        } catch (Exception e) {
            return false;
        } 
    }
        
    /**
     * Adds the annotation only if none with that name exists, so an existing value is never
     * overwritten. The detail key equals the annotation name.
     */
    public static void addAnnotation(SQLObject sqlObj, String annotationName, String source) {
        if (sqlObj.getEAnnotation(annotationName)==null){
            EAnnotation annotation = sqlObj.addEAnnotation(annotationName);
            sqlObj.addEAnnotationDetail(annotation,
                    annotationName, source);
        }
    }
    
    
    /**
     * A carriage return followed by the line separator, found after the first character, is
     * replaced by one space and the rest is trimmed. This repeats until none remain. An identifier
     * containing a double quote has its outer quotes stripped and keeps its case, with schema
     * names also trimmed; any other identifier is upper-cased.
     */
    private String normalizeIdentifier(String ident, boolean is_schema)
    {
        if ( ident != null)
        {
            int index = (ident).indexOf("\r"+LINE_SEPARATOR);
            while (index > 0)
            {
                ident = (ident).substring(0, index)+" "+ident.substring(index+2).trim();
                index = (ident).indexOf("\r"+LINE_SEPARATOR);
            }
            if ((ident).indexOf('"') >= 0)
            {
                if (is_schema)
                {
                    return stripQuote(ident).trim();
                }
                else
                {
                    return stripQuote(ident);
                }
            }
            else
                return (ident).toUpperCase();
        }
        else
        return ident;
    }

    /**
     * Strip the first and last double quote off of the passed string.  If
     * the string is not enclosed in double quotes, then the original string is returned.
     *      
     * @param   p_string    The String to scan.
     * 
     * @return  String      The String passed with the quotes stripped off of the ends.
     */
    private String stripQuote(String p_string) {
        
        // Strips only a matching pair. "\"Ab\"" becomes Ab, and a string quoted on one side only
        // is returned unchanged.
        if ( p_string != null )
        {
            int len = p_string.length();

            if ( p_string.substring(0,1).equals("\"") &&
                 p_string.substring(len-1,len).equals("\"")  )
            {       
                    p_string = p_string.substring( 1, len-1 );
            }
       
        }
        
        return p_string;
    }
        
    
    /**
     * Parses IDS routine text into origSp itself, with no copy made. Implicit schema and the
     * schema follow the parsed schema, and a dotted specific name is set when its second part is
     * non-empty. Parameters are rebuilt, including DATETIME and INTERVAL qualifiers. A null parse
     * result or any exception gives null, with the exception logged.
     */
    private Routine updateIDSModel( Routine origSp, DatabaseDefinition dbDef, String newBody){
        if(origSp == null || origSp.getSource() == null)
             return null;
        else{
            Routine sp = origSp;
            Source tmpSource= (Source)sp.getSource();
            tmpSource.setBody(newBody);
            sp.setSource(tmpSource);
            
            // The IDS parser uses the instance's shared connection, so this path needs a
            // connection field.
            ParserManagerForIDS pm = new ParserManagerForIDS(dbDef, connection.getSharedConnection());
            PLSQLStatementInfo si = null;
            try {
                si = pm.getFirstResult( sp.getSource().getBody() );
                if(sp instanceof DB2Procedure){
                    if(si==null){
                        ((DB2Procedure)sp).setImplicitSchema(true);
                    }else{
                        String tmp = si.getSchema(); 
                        if(tmp.equals("")){
                            ((DB2Procedure)sp).setImplicitSchema(true);
                        }
                        else {
                            ((DB2Procedure)sp).setImplicitSchema(false);
                        }
                    }
                }
                else if(sp instanceof DB2UserDefinedFunction){
                    if(si==null){
                        ((DB2UserDefinedFunction)sp).setImplicitSchema(true);
                    }else{
                        String tmp = si.getSchema(); 
                        if(tmp.equals("")){
                            ((DB2UserDefinedFunction)sp).setImplicitSchema(true);
                        }
                        else {
                            ((DB2UserDefinedFunction)sp).setImplicitSchema(false);
                        }
                    }
                }
                if (si == null) {
                	return null;
                }
                sp.setName(si.getName());
                Schema schema = sp.getSchema();
                if (schema == null) {
                    schema = (SQLSchemaFactoryImpl.eINSTANCE).createSchema();
                }

                // A parsed schema renames the routine's Schema object or a new one. A blank one
                // clears the schema and sets implicit schema.
                if(!si.getSchema().equals("")){
                	String schema_name = si.getSchema().trim();
                	schema.setName(schema_name);
                	((DB2Routine) sp).setImplicitSchema(false);
                    sp.setSchema(schema);
                } else {
                	((DB2Routine) sp).setImplicitSchema(true);
                	sp.setSchema(null);
                }
                String[] specName = si.getSpecificName();
                // The specific name is stored as "<first>.<second>" only when the second part is
                // non-empty, so the array needs at least two entries.
                if(!specName[1].equals(""))
                sp.setSpecificName(new StringBuilder(String.valueOf(specName[0])).append(".")
                                .append(specName[1]).toString());
                
                LinkedList<PLSQLParsedVariables> newParams = null;

                newParams = si.getParams();

                if (newParams != null){
                    sp.getParameters().clear();
                    Parameter parameter = null;
                    String parameterName = null;
                    Iterator<PLSQLParsedVariables> iter = newParams.iterator();
                        
                    while (iter.hasNext()){
                        PLSQLParsedVariables curResult = (PLSQLParsedVariables)iter.next();
                        parameterName = curResult.getVarName();
                        ParameterMode mode = null;
                        String varMode = curResult.getMode().trim().replaceAll("\\b\\s{2,}\\b", " "); //Remove extra spaces
                        // Here INOUT is matched against the literal of ParameterMode.INOUT_LITERAL
                        // rather than the "IN OUT" spelling used in updatePLSQLModel.
                        if (varMode.equalsIgnoreCase(ParameterMode.INOUT_LITERAL.getLiteral())){
                            mode = ParameterMode.INOUT_LITERAL;
                        }
                        else {
                            mode = ParameterMode.get(varMode);
                        }
                        String varType =curResult.getVarType();
                        String varTypeSchema = curResult.getVarTypeSchema();
                        
                        if (varType != null){
                            boolean dateTime=false;
                            // DATETIME and INTERVAL types are looked up by their first word only.
                            // Their qualifiers are applied after the parameter exists: "DATETIME
                            // YEAR TO SECOND" sets leading YEAR and trailing SECOND. A precision
                            // in parentheses between 1 and 5 is stored, and anything else becomes
                            // 3, as with "DAY(9)".
                            String[] dateTimeCheck = varType.split("\\s");
                            if (dateTimeCheck.length>1 && (dateTimeCheck[0].trim().equalsIgnoreCase("DATETIME") || dateTimeCheck[0].trim().equalsIgnoreCase("INTERVAL"))){
                                varType=dateTimeCheck[0];
                                dateTime=true;
                            }
                            String[] typeParms = pm.parseTypeParms(varType);
                            int objectType = 5;
                            if (sp instanceof Function)
                                objectType = 7;
                            // The routine's own language is passed to the type lookup, unlike the
                            // fixed "PL/SQL" in updatePLSQLModel.
                            ParameterType pt = ParameterUtil.getParameterTypeBySQLName(varType, dbDef, sp.getLanguage(), objectType);
                            if (pt != null){
                                parameter = ModelFactory.getInstance().createParameter(sp, pt);
                                // Qualifiers are set only when the type has at least four words,
                                // as in "INTERVAL DAY TO SECOND". The third word is not read.
                                if (dateTime && dateTimeCheck.length > 3){
                                    SQLDataType type = parameter.getContainedType();
                                    EStructuralFeature feature = type.eClass().getEStructuralFeature("leadingQualifier");
                                    setIDSDateTimeParams(type, feature, dateTimeCheck[1].trim().toUpperCase());
                                    if (dateTimeCheck[1].indexOf('(') > 0 && dateTimeCheck[1].indexOf(')') > 0){
                                        int rparen = dateTimeCheck[1].indexOf('(');
                                        int lparen = dateTimeCheck[1].indexOf(')');
                                        String lenstr = dateTimeCheck[1].substring(rparen+1, lparen);
                                        feature = type.eClass().getEStructuralFeature("leadingFieldPrecision");
                                        Integer len = null;
                                        try {
                                            len = new Integer(lenstr);
                                        }catch (Exception e){}
                                        if (len != null && len.intValue() > 0 && len.intValue() < 6){
                                            type.eSet(feature, len);
                                        }
                                        else {
                                            type.eSet(feature, new Integer(3));   
                                        }
                                    }
                                    feature = type.eClass().getEStructuralFeature("trailingQualifier");
                                    setIDSDateTimeParams(type, feature, dateTimeCheck[3].trim().toUpperCase());
                                    if (dateTimeCheck[3].indexOf('(') > 0 && dateTimeCheck[3].indexOf(')') > 0){
                                        int rparen = dateTimeCheck[3].indexOf('(');
                                        int lparen = dateTimeCheck[3].indexOf(')');
                                        String lenstr = dateTimeCheck[3].substring(rparen+1, lparen);
                                        feature = type.eClass().getEStructuralFeature("trailingFieldPrecision");
                                        Integer len = null;
                                        try {
                                            len = new Integer(lenstr);
                                        }catch (Exception e){}
                                        if (len != null && len.intValue() > 0 && len.intValue() < 6){
                                            type.eSet(feature, len);
                                        }
                                        else {
                                            type.eSet(feature, new Integer(3));
                                        }  
                                    }
                                   
                                }
                            }
                            else {
                                // In PL/SQL the method tends to be a package method with
                                // the parameter type being a parameter type or package
                                // element type of some other type
                                    
                                DataType dt = ModelFactory.getInstance().createDistinctType(varType);                                
                                // As in PL/SQL, an unknown type name becomes a distinct type, with
                                // a schema only when one was parsed.
                                parameter =  ModelFactory.getInstance().createParameter(sp, dt, false);
                                if(!varTypeSchema.isEmpty())
                                {
                                	Schema typeSchema = SQLSchemaFactoryImpl.eINSTANCE.createSchema();                                	
                                	typeSchema.setName(varTypeSchema);                                	
                                	( (UserDefinedType)dt).setSchema(typeSchema);                                	
                                }
                                parameter.setName(parameterName);
                                parameter.setMode(mode);
                                setParameterParameters(dbDef, parameter, typeParms);
                            }
                            // Applies name, mode and sizes to whichever parameter either branch
                            // created.
                            if (parameter != null){
                                parameter.setName(parameterName);
                                parameter.setMode(mode);
                                setParameterParameters(dbDef, parameter, typeParms);
                            }
                            
                        }
                    }
                    // The routine is returned edited in place, even when the parser gave no
                    // parameter list.
                    return sp;
                }
                else
                    return sp;
                
            }
            catch (Exception e) {
                RoutinesUILog.error(null, e);
                return null;
            }
        }
        
    }
    
}
