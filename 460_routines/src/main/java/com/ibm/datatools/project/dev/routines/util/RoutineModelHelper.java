/*
 * Builds routine model objects from routine files in a workspace project and keeps each file's
 * persistent properties and its model in step. getModel loads stored xmi models or DDL through
 * RoutinePersistence. parserRoutine and parserPackage parse source text with a parser picked from
 * the file's DB2Version and extension, then write derived properties back through updateMetaData.
 * The update*, init* and set* methods fill extended, Java and z/OS build options on a routine,
 * either from the file's stored properties or from preference-store defaults. A static map caches
 * one SQLObject per IFile for any caller.
 */
package com.ibm.datatools.project.dev.routines.util;

import com.ibm.datatools.common.util.DB2Version;
import com.ibm.datatools.project.dev.routines.RoutinesDevProjPlugin;
import com.ibm.datatools.project.dev.util.ProjectHelper;
import com.ibm.datatools.routines.preferences.PreferencesPlugin;
import com.ibm.datatools.routines.visitors.iseries.RoutineSourceEditUtilISeries;
import com.ibm.datatools.routines.visitors.luw.RoutineSourceEditUtilLUW;
import com.ibm.datatools.routines.visitors.zseries.RoutineSourceEditUtilZSeries;
import com.ibm.db.models.db2.DB2ExtendedOptions;
import com.ibm.db.models.db2.DB2Jar;
import com.ibm.db.models.db2.DB2JavaOptions;
import com.ibm.db.models.db2.DB2ModelFactory;
import com.ibm.db.models.db2.DB2Procedure;
import com.ibm.db.models.db2.DB2Routine;
import com.ibm.db.models.db2.DB2Schema;
import com.ibm.db.models.db2.DB2Source;
import com.ibm.db.models.db2.DB2Trigger;
import com.ibm.db.models.db2.DB2UserDefinedFunction;
import com.ibm.db.models.db2.zSeries.ZSeriesRoutineExtOptions;
import com.ibm.db.models.oracle.OracleExtendedOption;
import com.ibm.db.models.oracle.OracleModelFactory;
import com.ibm.db.models.oracle.OraclePackage;
import com.ibm.debug.spd.trigger.util.LUWCatalogTriggerToRoutineWrapper;
import com.ibm.debug.spd.trigger.util.TriggerWrapper;
import com.ibm.debug.spd.trigger.util.ZSeriesCatalogTriggerToRoutineWrapper;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.eclipse.core.resources.IFile;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.modelbase.sql.routines.Procedure;
import org.eclipse.datatools.modelbase.sql.routines.Routine;
import org.eclipse.datatools.modelbase.sql.routines.UserDefinedFunction;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.tables.Trigger;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EAnnotation;
import org.eclipse.jface.preference.IPreferenceStore;

public class RoutineModelHelper
{
  /**
   * Picks a loader by file extension and returns null for a null file. The "pkgxmi" test must stay
   * first: "pkgxmi" also ends with "xmi", so without it a package file would go to loadDB2Routine.
   * Extensions such as "spxmi" or "udfxmi" reach the xmi branch, and any other extension, such as
   * "spsql" or "triggersql", is read as DDL.
   */
  public static Routine getModel(IFile parent)
  {
    if (parent == null)// file is removed
      return null;
 
    if (parent.getFileExtension().equals("pkgxmi"))
    {
    	//load package object from xmi file
    	Routine routine = RoutinePersistence.loadPLPackage(parent, false);
        return routine;
    }
    if (parent.getFileExtension().endsWith(xmiFileExtension))
    {
    	//load routine object from xmi file
    	Routine routine = RoutinePersistence.loadDB2Routine(parent);
        return routine;
    }
    else
    {
    	Routine routine = loadRoutine(parent);
        return routine;
    }
  }
  /**
   * Load the routine from the DDL of the file
   * @param file
   * @return
   */
  private static Routine loadRoutine(IFile file)
  {
     return RoutinePersistence.loadDB2RoutineByDDL(file, false);
  }
  /**
   * Resolves the workspace file through its location to an absolute path in the file system.
   */
  private static String getFileName(IFile file)
  {
     return file.getLocation().toFile().getAbsolutePath();
  }
  /**
   * Matched with endsWith rather than equals, so every extension with this suffix counts as a
   * stored model.
   */
  private static final String xmiFileExtension =  "xmi";
  /**
   * Maps a routine's kind and language to its file extension. Trigger is tested before Procedure,
   * and anything that is neither a procedure, a function nor a trigger, including null, gets
   * "pkgsql". For procedures and functions, getLanguage must not return null, because
   * equalsIgnoreCase is called on it. For example, a Procedure with language "java" gives
   * "javaspsql" because the test ignores case.
   */
  public static String getFileExtension(Routine obj)
  {
    String ext = "";
    if (obj instanceof Trigger)
      ext =  "triggersql";
    else if (obj instanceof Procedure)
    {
      String language = obj.getLanguage();
      if( language.equalsIgnoreCase("Java") )
        ext = "javaspsql";
      else if (language.equalsIgnoreCase("PL/SQL"))
        ext = "plspsql";
      else
        ext = "spsql";
    }
    else if (obj instanceof UserDefinedFunction)
    {
      String language = obj.getLanguage();
      if (language.equalsIgnoreCase("PL/SQL"))
        ext = "pludfsql";
      else
        ext = "udfsql";
    }
    //end with pkgsql
    else
    {
    	ext = "pkgsql";
    }
    return ext;
  }

  /**
   * Parses package source only when the version reports isUNO; for any other version it returns
   * null. Any exception from parsing, the cast or the specific-name update is traced, and the
   * result stays null or whatever was assigned before the failure.
   */
  public static OraclePackage parserPackage(IFile file, String source)
  {
	  ProjectHelper.getProject(file);
	  DB2Version version = RoutinePersistenceHelper.getDB2Version(file);

	    OraclePackage parserRoutine = null;
	    try{
	    	if (version.isUNO()){	
	    		file.getFileExtension();
	    			RoutineParser parser = RoutineParserUtil.getParser("PL/SQL");
	    			// The cast expects the PL/SQL parser to return an OraclePackage for this
	    			// source; a ClassCastException ends in the catch below and leaves the result
	    			// null.
	    			parserRoutine = (OraclePackage) parser.getRoutine(source, "\n!@!@\n");
	    	    	updateChildSpecificName(parserRoutine, file);
	    	}
	    }catch (Exception err){
	    	RoutinesDevProjPlugin.TRACE.trace(err.getMessage());

	    }
	    
	    return parserRoutine;
  }
  
  /**
   * Copies stored specific names onto the package elements in list order. The count comes from the
   * children-specifics property, and element i receives the property with that key plus "_" + i.
   * For example, with a count of 2 and three elements, elements 0 and 1 get "_0" and "_1" and the
   * third keeps its name. A non-numeric count makes Integer.valueOf throw, which parserPackage
   * catches.
   */
  private static void updateChildSpecificName(OraclePackage pkg, IFile file){
	  if(pkg == null || file == null)return;
	  EList elist =  pkg.getPackageElements();
	  if(elist == null || elist.size() == 0)return;
	  String childrenProp = RoutinePersistenceHelper.getPersistencePropertyValue(file, DevUIConstants.ROUTINE_PROPERTY_KEY_CHILDREN_SPECIFICS);
	  int childrenNum = (childrenProp == null)? 0 : Integer.valueOf(childrenProp);
	  if(childrenNum  == 0) return;
	  int i = 0;
	  for(Iterator it = elist.iterator(); it.hasNext();){
		  Routine r = (Routine)it.next();
		  r.setSpecificName(RoutinePersistenceHelper.getPersistencePropertyValue(file, DevUIConstants.ROUTINE_PROPERTY_KEY_CHILDREN_SPECIFICS + "_" + i));
		  i++;
		  
		  // Stops once the stored count is reached; the loop also ends earlier when the list is
		  // shorter than the count.
		  if(i == childrenNum) break;
	  }
  }
  
  /**
   * Parses routine source into a DB2Routine, choosing the parser from the server family reported
   * by the file's DB2Version and then from the extension. Any exception while parsing is traced
   * and leaves the result null or partly built. The Java check and updateMetaData below run in
   * every case, so the file's stored properties are rewritten from whatever was parsed. A version
   * outside the four families leaves the result null.
   */
  public static DB2Routine parserRoutine(IFile file, String source)
  {
      DB2Version version = RoutinePersistenceHelper.getDB2Version(file);

	    DB2Routine parserRoutine = null;
	    try{
	        String fileExtension = file.getFileExtension();

	    	if (version.isUNO()){
		    	if("plspsql".equals(fileExtension) || "pludfsql".equalsIgnoreCase(fileExtension)){
		    		RoutineParser parser = RoutineParserUtil.getParser("PL/SQL");
		    		parserRoutine = (DB2Routine) parser.getRoutine(source);
		    	}else {
			    	// For xmi files the language is read from the stored model, because the
			    	// extension alone does not separate PL/SQL routines from the others.
			    	if(("spxmi".equalsIgnoreCase(fileExtension) || "udfxmi".equalsIgnoreCase(fileExtension)) && "PL/SQL".equalsIgnoreCase(RoutinePersistence.loadDB2Procedure(file).getLanguage())){
		    			RoutineParser parser = RoutineParserUtil.getParser("PL/SQL");
		    			parserRoutine = (DB2Routine) parser.getRoutine(source);
			    	}else
			            if ("triggersql".equalsIgnoreCase(fileExtension))
				            parserRoutine = wrapTrigger(file,RoutineSourceEditUtilLUW.parseLUW(source ), source);
				        else {
				        	// With the default "", a file without a module property takes the
				        	// plain parse path.
				        	String moduleName =  getPropertyValue(file,DevUIConstants.ROUTINE_PROPERTY_KEY_MODULE, "");
				        	if(moduleName.trim().isEmpty())parserRoutine = RoutineSourceEditUtilLUW.parseLUW(source);
				        	else{
				        		//if it is module routine
				        		//convert to normal routine
				        		String repalcedSource = moduleRoutineToNormalRoutine(source, moduleName);
				        		//add the module annotations
				        		parserRoutine = RoutineSourceEditUtilLUW.parseLUW(repalcedSource);
				        		if(parserRoutine != null){
				        		
				        			//keep the original module source as the body
				        			parserRoutine.getSource().setBody(source);
				        			// The module name is recorded in a "moduleOptions" annotation.
				        			EAnnotation moduleAnnoation = parserRoutine.addEAnnotation("moduleOptions");
				        			parserRoutine.addEAnnotationDetail(moduleAnnoation, "moduleName", moduleName);
				        			//update schema
				        			String schemaName = RoutinePersistenceHelper.getPersistencePropertyValue(file, DevUIConstants.ROUTINE_PROPERTY_KEY_SCHEMA);
				        			Schema schema = DB2ModelFactory.eINSTANCE.createDB2Schema();
				        			schema.setName(schemaName);
				        			parserRoutine.setSchema(schema);
				        			parserRoutine.setImplicitSchema(false);
				        		}
				        	}
				     }
		    	}
		    }else if (version.isDB390()){
		    	// UDF files, by either extension, use the UDF parser; triggers are parsed and then
		    	// wrapped; everything else uses the general parser.
		    	if("udfxmi".equalsIgnoreCase(fileExtension) || "udfsql".equalsIgnoreCase(fileExtension))
		    		parserRoutine = RoutineSourceEditUtilZSeries.parseZSeriesUDF(source);
		    	else if("triggersql".equalsIgnoreCase(fileExtension))
                    parserRoutine = wrapTrigger(file, RoutineSourceEditUtilZSeries.parseZSeries(source), source);
		        else
		        	parserRoutine = RoutineSourceEditUtilZSeries.parseZSeries(source);
		    	
		    	
		    	// Native SQL routines need a version id: a blank procedure version becomes "V1". A
		    	// function gets "V1" only when requireDefaultVersionIDOnZOS asks for it.
		    	if(isNativeSQLSP(parserRoutine, RoutinePersistenceHelper.getConnProfile(file))){
		    		if(parserRoutine instanceof DB2Procedure){
		    			String version_p = ((DB2Procedure)parserRoutine).getVersion();
		    			if(version_p == null || version_p.trim().isEmpty()) ((DB2Procedure)parserRoutine).setVersion("V1");
		    		}
		    		
		    		if(parserRoutine instanceof DB2UserDefinedFunction){
		    			if(RoutineParserUtil.requireDefaultVersionIDOnZOS((DB2UserDefinedFunction)parserRoutine, ProjectHelper.getDatabaseDefintion(ProjectHelper.getProject(file)))){
		    				((DB2UserDefinedFunction)parserRoutine).setVersion("V1");
		    			}
		    		}
		    	}
		    }else if (version.isDB400()){
		    	// The list passed here is always a fresh empty ArrayList.
		    	parserRoutine = RoutineSourceEditUtilISeries.parseISeries(source, new ArrayList());
		    } else if (version.isIDS()) {
		    	RoutineParser parser = RoutineParserUtil.getParser("SPL");
	    		parserRoutine = (DB2Routine) parser.getRoutine(source);
		    }
	    }catch (Exception err){
	    	RoutinesDevProjPlugin.TRACE.trace(err.getMessage());
	    }
	    //Java related checking
	    if("javaspsql".equalsIgnoreCase(file.getFileExtension()) || (parserRoutine != null && parserRoutine.getLanguage() != null && parserRoutine.getLanguage().equalsIgnoreCase("Java"))){
	    	checkJavaOption(file, parserRoutine);
	    }
	
	    // updateMetaData returns without touching the file when parsing produced null.
	    updateMetaData(file,parserRoutine);
	    
	    return parserRoutine;
  }

  /**
   * Rewrites the first ALTER MODULE header that names this module into "CREATE ". Matching ignores
   * case, allows an optional schema qualifier and optional quotes, and quotes the module name so
   * its characters match literally. For example, "ALTER MODULE s1.mod1 PUBLISH PROCEDURE p1 ..."
   * with module "mod1" becomes "CREATE PROCEDURE p1 ...". A match returns the trimmed source; no
   * match returns the input unchanged.
   */
  private static String moduleRoutineToNormalRoutine(String source, String moduleName) {
		if(source == null || source.trim().isEmpty()) return source;
		moduleName = Pattern.quote(moduleName) + "\"?";
		Pattern p = Pattern.compile("ALTER(\\s|\\r|\\n)+MODULE(\\s|\\r|\\n)+(.+(\\s|\\r|\\n)*\\.){0,1}(\\s|\\r|\\n)*\"{0,1}" + moduleName + "(\\s|\\r|\\n)+(PUBLISH|ADD)(\\s|\\r|\\n)+", Pattern.CASE_INSENSITIVE | Pattern.MULTILINE);
		Matcher m = p.matcher(source.trim());
		if(m.find())source = m.replaceFirst("CREATE ");
		return source;
}
  /**
   * Gives a procedure Java options with a jar when it has none, naming the jar and its path from
   * file properties, with "" when a property is missing. Options that already exist are left as
   * they are.
   */
  public static void checkJavaOption(IFile file, DB2Routine parserRoutine)
  {
      if (!(parserRoutine instanceof DB2Procedure))
          return;

	  // Only procedures carry Java options here; any other routine has returned above.
	  DB2JavaOptions javaSupport = ((DB2Procedure) parserRoutine)
		  	.getJavaOptions();
	  if (javaSupport == null) {
		  javaSupport = DB2ModelFactory.eINSTANCE.createDB2JavaOptions();
		  DB2Jar db2jar = DB2ModelFactory.eINSTANCE.createDB2Jar();
		  javaSupport.setJar( db2jar );
		  ((DB2Procedure) parserRoutine).setJavaOptions(javaSupport);
		  db2jar.setName(
			getPropertyValue(file, DevUIConstants.ROUTINE_PROPERTY_KEY_JAVA_JARNAME, ""));
		  db2jar.setPath(
			getPropertyValue(file, DevUIConstants.ROUTINE_PROPERTY_KEY_JAR_PATH, ""));
}
  }

  /**
   * Update routine object metadata
   * @param file
   * @param routine
   */
  public static void updateMetaData(IFile file, Routine routine)
  {
    if(routine == null)return;
    Map persistenceProps =  RoutinePersistenceHelper.createParserRoutineProperties(routine);
    RoutinePersistenceHelper.setPersistenceProperties(file, persistenceProps);  
    RoutinePersistenceHelper.clearSessionProp(file.getName());
  }
  
  /**
   * Stores the build and debug flags as the strings "true" or "false", which updateExtendOptions
   * reads back with Boolean.valueOf. Only the first extended option is read, so the list must not
   * be empty, or get(0) throws. Other routine kinds store no flags, but their valid lines are
   * still saved.
   */
  public static void updateValidateLineMetaData(IFile file, Routine routine)
  {
	if(routine == null) return;
    Map persistenceProps =  new HashMap<String,String>();
    if (routine instanceof DB2Routine)
    {
      DB2ExtendedOptions opt = (DB2ExtendedOptions)((DB2Routine)routine).getExtendedOptions().get(0);
      persistenceProps.put(DevUIConstants.ROUTINE_PROPERTY_KEY_ISBUILD, String.valueOf(opt.isBuilt()));
      persistenceProps.put(DevUIConstants.ROUTINE_PROPERTY_KEY_ISFORDEBUG, String.valueOf(opt.isForDebug()));
    }
    else if (routine instanceof OraclePackage)
    {
    	OracleExtendedOption opt = (OracleExtendedOption)((OraclePackage)routine).getExtendedOptions().get(0);
      persistenceProps.put(DevUIConstants.ROUTINE_PROPERTY_KEY_ISBUILD, String.valueOf(opt.isBuilt()));
      persistenceProps.put(DevUIConstants.ROUTINE_PROPERTY_KEY_ISFORDEBUG, String.valueOf(opt.isForDebug()));

      
    }
    
    String validateLineString = getValideLine(routine);
    if(validateLineString != null)
    	RoutinePersistenceHelper.saveValidateLines(file, validateLineString);
    RoutinePersistenceHelper.setPersistenceProperties(file, persistenceProps); 
    RoutinePersistenceHelper.clearSessionProp(file.getName());
  }
  
  /**
   * Reads the valid-line text from an annotation whose source and detail key are the same
   * constant; it returns null when the annotation is absent.
   */
  public static String getValideLine(Routine routine)
  {
    String validLines = null;
    EAnnotation annotation;
    if ((annotation = routine.getEAnnotation(DevUIConstants.ROUTINE_ANNOTATION_VALIDLINE)) != null)
    {
      validLines = (String)routine.getEAnnotationDetail(annotation,DevUIConstants.ROUTINE_ANNOTATION_VALIDLINE);
    }
    return validLines;
  }
  
  /**
   * Transfer validate line from persistence properties
   * @param routine
   * @param file
   */
  public static void addValidateLine(Routine routine, IFile file)
  {
	String validLinesString = RoutinePersistenceHelper.getValidateLineFromProperties(file);
	if(validLinesString != null && !validLinesString.trim().isEmpty()){
		EAnnotation annotation = routine.addEAnnotation(DevUIConstants.ROUTINE_ANNOTATION_VALIDLINE);
		routine.addEAnnotationDetail(annotation, DevUIConstants.ROUTINE_ANNOTATION_VALIDLINE, validLinesString);
	}
  }
  
  /**
   * Wrap the parsed trigger as a routine
   * @param file
   * @param r
   * @param source
   * @return
   */
  private static DB2Routine wrapTrigger(IFile file, DB2Routine r, String source){
	  DB2Version version = RoutinePersistenceHelper.getDB2Version(file);
	  DB2Trigger trigger = DB2ModelFactory.eINSTANCE.createDB2Trigger();
	  
	  TriggerWrapper trigWrapper = null;
	  if (version.isUNO())		{
	      trigWrapper = new LUWCatalogTriggerToRoutineWrapper(trigger);
	  } else if (version.isDB390()) {
		  trigWrapper = new ZSeriesCatalogTriggerToRoutineWrapper(trigger);
	  }
	
	  // DDL did not define routine
	  if(r == null){
		  // With nothing parsed, the name comes from the name property, falling back to the file
		  // name without its extension.
		  trigger.setName(getPropertyValue(file, DevUIConstants.ROUTINE_PROPERTY_KEY_NAME, getRoutineName(file)));
		  // The implicit-schema flag is read from the implicit-schema property with "true" as
		  // default.
		  trigWrapper.setImplicitSchema(Boolean.valueOf(getPropertyValue(file, DevUIConstants.ROUTINE_PROPERTY_KEY_IMPLICIT_SCHEMA, "true")));
	  }
	  else {
		  trigger.setName(r.getName());
		  trigWrapper.setImplicitSchema(r.isImplicitSchema());
		  trigWrapper.setSchema(r.getSchema());
	  }
	  
	  // Every wrapper gets a "routinetype" annotation whose detail is the string "2".
	  EAnnotation annotation2 = trigWrapper.addEAnnotation("routinetype");
	  trigWrapper.addEAnnotationDetail(annotation2, "routinetype", String.valueOf(2));    
	  trigWrapper.setSource(source);
	  
	  //schema can come from the file properties
	  if(trigWrapper.getSchema() == null){
		  String sname = getPropertyValue(file, DevUIConstants.ROUTINE_PROPERTY_KEY_SCHEMA, "");
		  if(sname != null && !sname.trim().isEmpty()){
			  DB2Schema schema = DB2ModelFactory.eINSTANCE.createDB2Schema();
			  schema.setName(sname);
			  trigWrapper.setSchema(schema);
		  }
		  
	  }
	  return  (DB2Routine) trigWrapper;
  }
  
  /**
   * Parsing through parserRoutine also rewrites the file's persistent properties through
   * updateMetaData.
   */
  static DB2Routine getDB2Routine(IFile file)
  {
    String source = RoutinePersistenceHelper.getRoutineSource(file);
    return parserRoutine(file, source);
  }

  /**
   * Removes the extension and its dot: "MYPROC.spsql" has 12 characters, so 12 - 5 - 1 = 6 gives
   * "MYPROC". The file must have an extension, because its length is taken.
   */
  public static String getRoutineFileName(IFile file)
  {
    String filextension = file.getFileExtension();
    String sp = file.getName();
    
    sp = sp.substring(0, sp.length() - filextension.length() -1);
    return sp;
  }
  /**
   * Holds models in one static map shared by all callers and keyed by IFile equality. Entries stay
   * until they are removed or the whole cache is cleared.
   */
  private static Map<IFile, SQLObject> modelCache = new HashMap<IFile, SQLObject>();
  /**
   * Returns null for a file that was never cached or has been removed.
   */
  public static SQLObject getRoutineFromCache(IFile fileName)
  {
    return modelCache.get(fileName);
  }

  /**
   * A second call for the same file replaces the earlier model.
   */
  public static void cacheRoutine(IFile fileName, SQLObject routine)
  {
    modelCache.put(fileName, routine);
  }
  
  public static void clearRoutineFromCache(IFile fileName)
  {
      modelCache.remove(fileName);
  }
  
  public static void clearCache()
  {
	  modelCache.clear();
  }
  
  /**
   * Update routine options from the persistence properties of the file
   * @param file
   * @param routine
   */
  public static void updateRoutineOptions(IFile file, Routine routine)
  {
	  updateExtendOptions(file, routine);

      // Properties that are not stored fall back to empty strings, except name and language: the
      // name read from the routine's DDL, else the file's name, and the file's language.
      routine.setLastAlteredTS(
      		getPropertyValue(file, DevUIConstants.ROUTINE_PROPERTY_KEY_ALTER_TIIME, ""));
      routine.setSpecificName(
      		getPropertyValue(file, DevUIConstants.ROUTINE_PROPERTY_KEY_SPECIFIC_NAME, ""));
      // The name default is evaluated before the call, so a routine with a name keeps it when no
      // name property exists.
      routine.setName(
  		getPropertyValue(file, DevUIConstants.ROUTINE_PROPERTY_KEY_NAME, routine.getName() != null ? routine.getName() : getRoutineName(file)));
      routine.setLanguage(
      		getPropertyValue(file, DevUIConstants.ROUTINE_PROPERTY_KEY_LANGUAGE, RoutinePersistenceHelper.getLanguage(file)));
      routine.setExternalName(
      		getPropertyValue(file, DevUIConstants.ROUTINE_PROPERTY_KEY_EXTERNAL_NAME, ""));

      if (routine instanceof DB2Routine){
    	  ((DB2Routine)routine).setImplicitSchema(Boolean.valueOf(
    		getPropertyValue(file, DevUIConstants.ROUTINE_PROPERTY_KEY_IMPLICIT_SCHEMA, "true")));
    	  ((DB2Routine)routine).setFenced(
    		getPropertyValue(file, DevUIConstants.ROUTINE_PROPERTY_KEY_FENCED, null));
    	  if (routine instanceof DB2Procedure) {
    		  ((DB2Procedure)routine).setVersion(
    			getPropertyValue(file, DevUIConstants.ROUTINE_PROPERTY_KEY_VERSION, null));
    	  }
    	  if (routine instanceof DB2UserDefinedFunction) {
    		  ((DB2UserDefinedFunction)routine).setVersion(
        		getPropertyValue(file, DevUIConstants.ROUTINE_PROPERTY_KEY_VERSION, ""));
    		  ((DB2UserDefinedFunction)routine).setFunctionType(
        		getPropertyValue(file, DevUIConstants.ROUTINE_PROPERTY_KEY_FUNCTIONTYPE, ""));
    	  }
   	  }
      
      if (routine instanceof OraclePackage)
      {
    	  ((OraclePackage)routine).setImplicitSchema(Boolean.valueOf(
        		getPropertyValue(file, DevUIConstants.ROUTINE_PROPERTY_KEY_IMPLICIT_SCHEMA, "true")));
      }

	  // The schema is replaced only by a non-empty property; an empty or missing one keeps the
	  // routine's current schema.
	  String sname = getPropertyValue(file, DevUIConstants.ROUTINE_PROPERTY_KEY_SCHEMA, "");
	  if(!"".equals(sname)){
		  DB2Schema schema = DB2ModelFactory.eINSTANCE.createDB2Schema();
		  schema.setName(sname);
		  routine.setSchema(schema);
	  }
  }
  
  /**
   * Sets the built and debug flags on the first extended option, creating that option when the
   * list is empty. Boolean.valueOf is true only for "true" in any case, so "TRUE" gives true while
   * "yes" or a missing property gives false. Routines that are neither DB2Routine nor
   * OraclePackage are left unchanged.
   */
  public static void updateExtendOptions(IFile file, Routine routine){
	  if (routine instanceof DB2Routine){
		  DB2ExtendedOptions extOpt = null;
		  // A newly created option object is added to the routine, so with an empty list the
		  // property values here are kept on the model.
		  if(!((DB2Routine)routine).getExtendedOptions().isEmpty())
			  extOpt = (DB2ExtendedOptions) ((DB2Routine)routine).getExtendedOptions().get(0);
		  else {
			  extOpt = DB2ModelFactory.eINSTANCE.createDB2ExtendedOptions();
			  ((DB2Routine)routine).getExtendedOptions().add(extOpt);
		  }
   		  extOpt.setBuilt( Boolean.valueOf( 
   			getPropertyValue(file, DevUIConstants.ROUTINE_PROPERTY_KEY_ISBUILD, "false")));
   		  extOpt.setForDebug( Boolean.valueOf(
   			getPropertyValue(file, DevUIConstants.ROUTINE_PROPERTY_KEY_ISFORDEBUG, "false")));
   	  } else if (routine instanceof OraclePackage){
		  OracleExtendedOption extOpt = null;
		  	  if(!((OraclePackage)routine).getExtendedOptions().isEmpty())
				   extOpt = (OracleExtendedOption) ((OraclePackage)routine).getExtendedOptions().get(0);
			  else {
				   extOpt = OracleModelFactory.eINSTANCE.createOracleExtendedOption();
				   ((OraclePackage)routine).getExtendedOptions().add(extOpt);
			  }
   		  
   		  extOpt.setBuilt( Boolean.valueOf( 
   			getPropertyValue(file, DevUIConstants.ROUTINE_PROPERTY_KEY_ISBUILD, "false")));
   		  extOpt.setForDebug( Boolean.valueOf(
   			getPropertyValue(file, DevUIConstants.ROUTINE_PROPERTY_KEY_ISFORDEBUG, "false")));
   	  }
  }
  /**
   * Get property value from persistence properties
   * @param file
   * @param propertyName
   * @param defalutValue
   * @return
   */
  private static String getPropertyValue(IFile file, String propertyName, String defalutValue){
	  String value = RoutinePersistenceHelper.getPersistencePropertyValue(file, propertyName);
	  return (value != null)? value : defalutValue;
  }
  
  /**
   * Get routine name from file name
   * @param file
   * @return
   */
  private static String getRoutineName(IFile file){
	  String filextension = file.getFileExtension();
	  String sp = file.getName();
      
      sp = sp.substring(0, sp.length() - filextension.length() -1);
      return sp;
  }
  
  /**
   * Fills z/OS Java build options from file properties, but only when the routine's first extended
   * option is a ZSeriesRoutineExtOptions. The routine is cast to DB2Routine, so another type
   * throws ClassCastException. The compile default comes from the preference store.
   */
  public static void setZOSJavaExtendedOptions(Routine routine, IFile file){
		if(!((DB2Routine)routine).getExtendedOptions().isEmpty() && ((DB2Routine)routine).getExtendedOptions().get(0) instanceof ZSeriesRoutineExtOptions){
			ZSeriesRoutineExtOptions extOpts =  (ZSeriesRoutineExtOptions)((DB2Routine)routine).getExtendedOptions().get(0);
			IPreferenceStore store = PreferencesPlugin.getDefault().getPreferenceStore();
			extOpts.setBuildName(getPropertyValue(file, DevUIConstants.ROUTINE_PROPERTY_KEY_BUILD_NAME, ""));
			extOpts.setBuildSchema(getPropertyValue(file, DevUIConstants.ROUTINE_PROPERTY_KEY_BUILD_SCHEMA, ""));
			extOpts.setPreCompileOpts(getPropertyValue(file, DevUIConstants.ROUTINE_PROPERTY_KEY_PRECOMPILEOPTS, ""));
			extOpts.setCompileOpts(getPropertyValue(file, DevUIConstants.ROUTINE_PROPERTY_KEY_COMPILEOPTS, store.getString("BLD_JAVA_notDSNTJSPP_COMPILE_OPTIONS")));
			extOpts.setPrelinkOpts(getPropertyValue(file, DevUIConstants.ROUTINE_PROPERTY_KEY_PRELINKOPTS, ""));
			extOpts.setLinkOpts(getPropertyValue(file, DevUIConstants.ROUTINE_PROPERTY_KEY_LINKOPTS, ""));
			// The default bind options use the collection id already on the options object,
			// because setColid below runs afterwards; moving that line up would put the property's
			// value into the default instead.
			extOpts.setBindOpts(getPropertyValue(file, DevUIConstants.ROUTINE_PROPERTY_KEY_BINDOPTS, "PACKAGE(" + extOpts.getColid() + ") " + store.getString("BLD_JAVA_notDSNTJSPP_BIND_OPTIONS")));
			extOpts.setColid(getPropertyValue(file, DevUIConstants.ROUTINE_PROPERTY_KEY_COLID, ""));
			extOpts.setRunTimeOpts(getPropertyValue(file, DevUIConstants.ROUTINE_PROPERTY_KEY_RUNTIMEOPTS, ""));
			extOpts.setPackageOwner(getPropertyValue(file, DevUIConstants.ROUTINE_PROPERTY_KEY_PKGOWNER, ""));
			extOpts.setBuildOwner(getPropertyValue(file, DevUIConstants.ROUTINE_PROPERTY_KEY_BUILDOWNER, ""));
		}
	}
	/**
	 * Update ZSeries routine extend options
	 * @param routine
	 * @param file
	 */
	public static void updateZSeriesRoutineExtOptions(Routine routine, IFile file){
		if(!((DB2Routine)routine).getExtendedOptions().isEmpty() && ((DB2Routine)routine).getExtendedOptions().get(0) instanceof ZSeriesRoutineExtOptions){
			ZSeriesRoutineExtOptions extOpt = (ZSeriesRoutineExtOptions)((DB2Routine)routine).getExtendedOptions().get(0);
			IPreferenceStore store = PreferencesPlugin.getDefault().getPreferenceStore();
			if( routine instanceof DB2Procedure  && (((DB2Procedure)routine).getFenced() != null || ((DB2Procedure)routine).getExternalName() != null)){
				//SQL Managed SP or SQL SP
				extOpt.setBuildName(getPropertyValue(file, DevUIConstants.ROUTINE_PROPERTY_KEY_BUILD_NAME, store.getString("BLD_SQL_390_BUILD_UTILITY_NAME")));
				extOpt.setBuildSchema(getPropertyValue(file, DevUIConstants.ROUTINE_PROPERTY_KEY_BUILD_SCHEMA, store.getString("BLD_SQL_390_BUILD_UTILITY_SCHEMA")));
				extOpt.setPreCompileOpts(getPropertyValue(file,	DevUIConstants.ROUTINE_PROPERTY_KEY_PRECOMPILEOPTS, store.getString("BLD_SQL_390_PRECOMPILE_OPTIONS")));
				extOpt.setCompileOpts(getPropertyValue(file, DevUIConstants.ROUTINE_PROPERTY_KEY_COMPILEOPTS, store.getString("BLD_SQL_390_COMPILE_OPTIONS")));
				extOpt.setPrelinkOpts(getPropertyValue(file, DevUIConstants.ROUTINE_PROPERTY_KEY_PRELINKOPTS, store.getString("BLD_SQL_390_PRELINK_OPTIONS")));
				extOpt.setLinkOpts(getPropertyValue(file, DevUIConstants.ROUTINE_PROPERTY_KEY_LINKOPTS, store.getString("BLD_SQL_390_LINK_OPTIONS")));
				// The default takes the form "PACKAGE(" + collection id + ") " + bind options; for
				// example, a collection id of C1 and options X give "PACKAGE(C1) X".
				extOpt.setBindOpts(getPropertyValue(file, DevUIConstants.ROUTINE_PROPERTY_KEY_BINDOPTS, "PACKAGE("+ store.getString("SP_SQL_TAG_COLLID")	+ ") " + store.getString("BLD_SQL_390_BIND_OPTIONS")));
			}else{
				//SQL native SP 
				extOpt.setBindOpts(getPropertyValue(file, DevUIConstants.ROUTINE_PROPERTY_KEY_BINDOPTS, store.getString("BLD_SQL_390_BIND_OPTIONS_NATIVE")));
			}
		}
	}
	
	/**
	 * Sets source and Java options on a procedure from file properties, inside one try block. Any
	 * exception, such as a ClassCastException for a non-procedure, is traced and skips the
	 * remaining steps. A newly created options object is attached only near the end, so a failure
	 * before that point leaves it off the routine.
	 */
	public static void setJavaSupportProperties(Routine routine, IFile file){
		try{
			if(routine == null) routine = DB2ModelFactory.eINSTANCE.createDB2Procedure();
			DB2Source source = (DB2Source) routine.getSource();
	
			DB2JavaOptions javaSupport = ((DB2Procedure)routine).getJavaOptions();
			if(javaSupport == null){
				javaSupport = DB2ModelFactory.eINSTANCE.createDB2JavaOptions();
				javaSupport.setJar(DB2ModelFactory.eINSTANCE.createDB2Jar());
			}
			String javaFileName = RoutinePersistenceHelper.getJavaFileName(file);
			if(javaFileName != null) source.setFileName(javaFileName);
			
			// Java's eager argument evaluation means the Java file is read and its package parsed
			// even when the property exists. A null file name yields "" and therefore the default
			// package "com.<user>.<user>".
			String packageName = getPropertyValue(file, DevUIConstants.ROUTINE_PROPERTY_KEY_JAVA_PKGNAME, getJavaPackage(getJavaPackageSource(file, javaFileName)));
			if(packageName != null) source.setPackageName(packageName);
			// getNewShortName is likewise evaluated before the property lookup, whether or not the
			// property is used.
			source.setDb2PackageName(getPropertyValue(file, DevUIConstants.ROUTINE_PROPERTY_KEY_SQLJ_ROOTPACKAGE, getNewShortName()));
			
			routine.setSource(source);
			
			String javaJarName = RoutinePersistenceHelper.getPersistencePropertyValue(file, DevUIConstants.ROUTINE_PROPERTY_KEY_JAVA_JARNAME);
			// With no stored jar name, the jar is named from the external name's text before its
			// first colon.
			if (javaJarName ==null || javaJarName.length() == 0)
				javaSupport.getJar().setName(getJarFileName(((DB2Procedure)routine).getExternalName()));
			else
				javaSupport.getJar().setName(RoutinePersistenceHelper.getPersistencePropertyValue(file, DevUIConstants.ROUTINE_PROPERTY_KEY_JAVA_JARNAME));
			
			
			javaSupport.setSqlj(RoutinePersistenceHelper.isSQLJ(file));
			javaSupport.setClassName(getClassName(file));
			
			String externalName = RoutinePersistenceHelper.getPersistencePropertyValue(file, DevUIConstants.ROUTINE_PROPERTY_KEY_EXTERNAL_NAME);
			if (externalName == null || externalName.length() == 0)
				javaSupport.setMethodName(getMethodName(((DB2Procedure)routine).getExternalName()));
			else
				javaSupport.setMethodName(getMethodName(RoutinePersistenceHelper.getPersistencePropertyValue(file, DevUIConstants.ROUTINE_PROPERTY_KEY_EXTERNAL_NAME)));
			((DB2Procedure)routine).setJavaOptions(javaSupport);
		
			// The max-result-sets value is parsed as an integer; a non-numeric value throws, is
			// caught, and since this is the last step only the count is lost.
			if (RoutinePersistenceHelper.getPersistencePropertyValue(file, DevUIConstants.ROUTINE_PROPERTY_KEY_MAXRESULTSETS) != null)
				((DB2Procedure)routine).setMaxResultSets( Integer.valueOf(RoutinePersistenceHelper.getPersistencePropertyValue(file, DevUIConstants.ROUTINE_PROPERTY_KEY_MAXRESULTSETS)));
			
		}catch(Exception err){
			RoutinesDevProjPlugin.TRACE.trace(err.getMessage());
		}
		
	}
  /**
   * Takes the text between the last platform separator and the last dot: "src/p/MyProc.java" gives
   * "MyProc" where the separator is '/'. A name without a separator starts at index 0. A name
   * without a dot throws, because its end index is -1.
   */
  public static String getClassName(IFile file) {
	  String javaClass = RoutinePersistenceHelper.getJavaFileName(file);
	  if (javaClass == null) return null;
	  return javaClass.substring(javaClass.lastIndexOf(File.separatorChar) + 1, javaClass.lastIndexOf("."));
  }
  /**
   * Returns the text after the last dot: "lib:p.MyProc.run" gives "run", and a name without any
   * dot comes back whole.
   */
  public static String getMethodName(String externalName){
	if (externalName == null) return null;
    return externalName.substring(externalName.lastIndexOf(".") + 1);
  }
  /**
   * Returns the text before the first colon: "lib:p.MyProc.run" gives "lib". It returns null when
   * there is no colon or when the colon is the first character.
   */
  public static String getJarFileName(String externalName)
  {
	  if (externalName == null) return null;
	  int end = externalName.indexOf(":");
	  if (end > 0)
		  return externalName.substring(0, end);
	  else
		  return null;
  }
  /**
   * The name is "DS_" followed by the current local time in the 14-digit yyyyMMddHHmmss form.
   */
  private static String getDefaultJarName(){
	  String timestamp_template = "yyyyMMddHHmmss";
	  SimpleDateFormat format = new SimpleDateFormat(timestamp_template);
	  String timestamp = format.format(new Date());
    String name = "DS_" + timestamp;
    return name;
  }
	/**
	 * Only moves the file's session properties into persistent ones; the routine argument is not
	 * read.
	 */
	public static void initMetaData(IFile file, Routine routine){
		RoutinePersistenceHelper.session2Persistence(file);
		
	}
	/**
	 * True only for a routine on a DB2Version that reports isDB390 at version 9 with modification
	 * level 5 or more, or at version 10 and later, whose language starts with "SQL". The routine
	 * must be a procedure or a function of type exactly "S", and both its fenced value and
	 * external name must be null or blank. For example, 9 with mod 1 fails, while 9 with mod 5 and
	 * 10 with any mod pass. The language must not be null.
	 */
	public static boolean isNativeSQLSP(DB2Routine r, IConnectionProfile profile){
		boolean result = false;
		// A null profile is looked up from the project that holds the routine.
		if(profile == null){
			profile	= ProjectHelper.getConnectionProfile(ProjectHelper.getProject(r));
		}
		DB2Version version = DB2Version.getSharedInstance(profile); 
		// At most the first three letters of the language are compared, so a shorter language
		// such as C does not match.
		String lang = r.getLanguage().substring(0, Math.min(3, r.getLanguage().length()));
		if(version.isDB390() && ((version.isAtLeast(9) && version.getMod() >= 5) || version.isAtLeast(10)) && lang.equalsIgnoreCase("SQL") && (r instanceof DB2Procedure || ((r instanceof DB2UserDefinedFunction) && ("S".equals(((DB2UserDefinedFunction)r).getFunctionType()))))){
			String fenced = r.getFenced();
			String extName = r.getExternalName();
			if((fenced == null || fenced.trim().length() == 0) && (extName == null || extName.trim().length() == 0)){
				result = true;
			}
		}
		return result;
	}
	/**
	 * Builds "S" + hour (12-hour clock, 0-11) + minute + second + millisecond without zero
	 * padding, cut to seven characters. For example, 3:07:45.123 gives "S3745123", which becomes
	 * "S374512".
	 */
	private static String getNewShortName() {
		Calendar now = GregorianCalendar.getInstance();

		StringBuffer sname = new StringBuffer(20);
		sname.append("S");
		sname.append(now.get(Calendar.HOUR));
		sname.append(now.get(Calendar.MINUTE));
		sname.append(now.get(Calendar.SECOND));
		sname.append(now.get(Calendar.MILLISECOND));

		int len = Math.min(7, sname.length()); // at most 7 characters

		return sname.toString().substring(0, len);
	}
	/**
	 * this method will return the package name from the source. 
	 * if it does not find an explicit package name it will use
	 * com.user.user (the default user.name varies).
	 * 
	 * - comments of type /* .. * / on a single line will be ignored. 
	 * 
	 * @param source
	 * @return
	 */
	 private static String getJavaPackage(String source){
	    // The default is built from the user.name system property and is returned when no package
	    // declaration is found.
	    String[] srcLines = source.split("\\n");
	    String userName = System.getProperty("user.name");
	    String retVal = "com." + userName + "." + userName;
	    
	    StringBuffer srcTmp = new StringBuffer();
	    
	    // The leading "# " supplies the whitespace that the split pattern needs before "package",
	    // so a declaration at the very start of the text still matches.
	    srcTmp.append("# ");
	    
	    
	    
	    for(int i = 0; i < srcLines.length; i++){
	    	String srcLine = srcLines[i];
	    	String noComments = srcLine.replaceAll("/\\*(?:.|[\\n\\r])*?\\*/", "");
	    	
	    	if(noComments.length() > 0){
	    		srcTmp.append(noComments);
	    		srcTmp.append("\n");
	    	}
	    }
	    
	    String srcL = srcTmp.toString();
	    
	    // The limit of 2 keeps everything after the first "package" word that has whitespace on
	    // both sides. For example, "package demo.util;\nclass X" yields "demo.util". A match
	    // without a later ';' makes substring throw.
	    String[] packSplit = srcL.split("(?i)(\\s)package(\\s)", 2);

	    if (packSplit.length == 2) {
	      retVal = packSplit[1].substring(0, packSplit[1].indexOf(';'));
	    }
	    return retVal;
	  }
	/**
	 * Gives a new routine its language from the file and its build and debug flags from
	 * properties, creating the first extended option if none exists. An OraclePackage gets
	 * "PL/SQL" as its language, which overrides the file language set above. z/OS preference
	 * defaults are applied afterwards, and only when the version is known and reports isDB390.
	 */
	public static void initRoutineOptions(Routine routine, IFile file) {
		if(routine == null) return;
		DB2Version version = RoutinePersistenceHelper.getDB2Version(file);
		routine.setLanguage(RoutinePersistenceHelper
				.getLanguage(file));
		if (routine instanceof DB2Routine) {
			DB2ExtendedOptions extOpt = null;
			// As in updateExtendOptions, an options object is added to the routine when none
			// exists, so the build and debug flags are kept.
			if(((DB2Routine)routine).getExtendedOptions().isEmpty()){
				extOpt = DB2ModelFactory.eINSTANCE.createDB2ExtendedOptions();
				((DB2Routine) routine).getExtendedOptions().add(extOpt);
			}else
				extOpt = (DB2ExtendedOptions)((DB2Routine)routine).getExtendedOptions().get(0);
			extOpt.setBuilt(Boolean.valueOf( 
			getPropertyValue(file, DevUIConstants.ROUTINE_PROPERTY_KEY_ISBUILD, "false")));
			extOpt.setForDebug(Boolean.valueOf( 
			getPropertyValue(file, DevUIConstants.ROUTINE_PROPERTY_KEY_ISFORDEBUG, "false")));
		} else if (routine instanceof OraclePackage) {
				OracleExtendedOption extOpt = null;
		  	if(((OraclePackage)routine).getExtendedOptions().isEmpty()){
				   extOpt = OracleModelFactory.eINSTANCE.createOracleExtendedOption();
				   ((OraclePackage) routine).getExtendedOptions().add(extOpt);
			}else
			  extOpt = (OracleExtendedOption)((OraclePackage)routine).getExtendedOptions().get(0);
  			extOpt.setBuilt(Boolean.valueOf( 
  					getPropertyValue(file, DevUIConstants.ROUTINE_PROPERTY_KEY_ISBUILD, "false")));
  			extOpt.setForDebug(Boolean.valueOf( 
  					getPropertyValue(file, DevUIConstants.ROUTINE_PROPERTY_KEY_ISFORDEBUG, "false")));
  			routine.setLanguage("PL/SQL");
		}
		
		if (version != null && version.isDB390()) {
			initZSeriesRoutineExtOption(routine);
		}
	}

	/**
	 * Preference-free counterpart of setJavaSupportProperties: it ignores stored properties and
	 * takes every value from the Java file, the external name and a new short name. It has no try
	 * block, and the routine must be a DB2Procedure whose source is a DB2Source, or the casts
	 * throw.
	 */
	public static void initJavaSupportProperties(Routine routine, IFile file) {
		DB2Source source = (DB2Source) routine.getSource();
		DB2JavaOptions javaSupport = ((DB2Procedure) routine).getJavaOptions();
		if (javaSupport == null){
			javaSupport = DB2ModelFactory.eINSTANCE.createDB2JavaOptions();
			javaSupport.setJar(DB2ModelFactory.eINSTANCE.createDB2Jar());		
		}
		source.setFileName(RoutinePersistenceHelper
				.getJavaFileName(file));
		source
				.setPackageName(
						getJavaPackage(getJavaPackageSource(file, source
								.getFileName())));
		source.setDb2PackageName(getNewShortName());
		javaSupport.getJar().setName(getJarFileName(routine.getExternalName()));
		javaSupport.setSqlj(RoutinePersistenceHelper.isSQLJ(file));
		javaSupport.setClassName(getClassName(file));
		javaSupport.setMethodName(getMethodName(((DB2Procedure) routine)
				.getExternalName()));

		((DB2Procedure) routine).setJavaOptions(javaSupport);
	}
	/**
	 * Reads the Java file under the project's location line by line and stops after the first line
	 * that contains "package" anywhere. Lines are joined with no separator. A missing or
	 * unreadable file is traced, and then whatever was read, possibly "", is returned. The reader
	 * is closed in finally on every path.
	 */
	private static String getJavaPackageSource(IFile file, String filePath){
    	if (filePath == null || filePath.length() == 0)
    		return "";
		// The path is built as project location + filePath, so it resolves wherever the
		// project is stored.
		String workspacePath = 
		file.getProject().getLocation().toOSString();
		String javaFileName = workspacePath+File.separator+filePath;
		File jfile = new File(javaFileName);
		StringBuffer sb = new StringBuffer();
		BufferedReader br = null;
        try {
        	br = new BufferedReader(new FileReader(jfile));
            String temp = br.readLine();
             while (temp!=null){
                 sb.append(temp);
                 if (-1 != temp.indexOf("package"))
                	 break;
                temp = br.readLine();
            }
        } catch (FileNotFoundException e) {
        	RoutinesDevProjPlugin.TRACE.trace(e.getMessage());
		} catch (IOException e) {
			RoutinesDevProjPlugin.TRACE.trace(e.getMessage());
		} finally{
			if (br != null) {
				try {
					br.close();
				} catch (IOException e) {
					RoutinesDevProjPlugin.TRACE.trace(e.getMessage());
				}
			}
		}
		return sb.toString();
	}
	/**
	 * Resets z/OS Java build options to preference defaults, when the first extended option is a
	 * ZSeriesRoutineExtOptions. The bind option is "PACKAGE(" + collection id + ") " + bind
	 * defaults, with "" used when the preference returns null. The precompile options and package
	 * owner are cleared.
	 */
	public static void initZOSJavaExtendedOptions(Routine routine) {
		if (!((DB2Routine) routine).getExtendedOptions().isEmpty()
				&& ((DB2Routine) routine).getExtendedOptions().get(0) instanceof ZSeriesRoutineExtOptions) {
			ZSeriesRoutineExtOptions extOpts = (ZSeriesRoutineExtOptions) ((DB2Routine) routine)
					.getExtendedOptions().get(0);
			IPreferenceStore store = PreferencesPlugin.getDefault().getPreferenceStore();
			String colid = "";
			if(store.getString("SP_JAVA_TAG_COLLID") != null) {
				colid = store.getString("SP_JAVA_TAG_COLLID");
			}
			extOpts.setCompileOpts(store.getString("BLD_JAVA_notDSNTJSPP_COMPILE_OPTIONS"));
			extOpts.setBindOpts("PACKAGE("+colid+") "+store.getString("BLD_JAVA_notDSNTJSPP_BIND_OPTIONS"));
			extOpts.setWlm(store.getString("BLD_JAVA_notDSNTJSPP_WLM_ENVIRONMENT"));
			extOpts.setColid(store.getString("SP_JAVA_TAG_COLLID"));
			extOpts.setClasspathCompileJars("");
			extOpts.setPreCompileOpts("");
			extOpts.setPackageOwner("");
		}
	}

	/**
	 * Resets z/OS SQL build options from preferences. A non-null fenced value selects the full
	 * build set; otherwise the routine is treated as native, with only native bind options and
	 * every build field cleared. In the native branch the WLM environment is set only when
	 * NATIVE_DEBUGGING_SETTING is true, so otherwise it keeps its previous value.
	 */
	private static void initZSeriesRoutineExtOption(Routine routine) {
		if (!((DB2Routine) routine).getExtendedOptions().isEmpty()
				&& ((DB2Routine) routine).getExtendedOptions().get(0) instanceof ZSeriesRoutineExtOptions) {
			ZSeriesRoutineExtOptions extOpts = (ZSeriesRoutineExtOptions) ((DB2Routine) routine)
					.getExtendedOptions().get(0);
			IPreferenceStore store = PreferencesPlugin.getDefault().getPreferenceStore();
			if(((DB2Routine) routine).getFenced() != null){
				//SQL Managed SP or SQL SP
				extOpts.setBuildName(store.getString("BLD_SQL_390_BUILD_UTILITY_NAME"));
				extOpts.setBuildSchema(store.getString("BLD_SQL_390_BUILD_UTILITY_SCHEMA"));
				extOpts.setPreCompileOpts(store.getString("BLD_SQL_390_PRECOMPILE_OPTIONS"));
				extOpts.setCompileOpts(store.getString("BLD_SQL_390_COMPILE_OPTIONS"));
				extOpts.setPrelinkOpts(store.getString("BLD_SQL_390_PRELINK_OPTIONS"));
				extOpts.setLinkOpts(store.getString("BLD_SQL_390_LINK_OPTIONS"));
				extOpts.setBindOpts("PACKAGE("+store.getString("SP_SQL_TAG_COLLID")+") "+store.getString("BLD_SQL_390_BIND_OPTIONS"));
				extOpts.setRunTimeOpts(store.getString("BLD_SQL_390_RUNTIME_OPTIONS"));
				extOpts.setWlm(store.getString("BLD_SQL_390_WLM_ENVIRONMENT"));
				extOpts.setColid(store.getString("SP_SQL_TAG_COLLID"));
				extOpts.setClasspathCompileJars("");
				extOpts.setPackageOwner("");
				extOpts.setBuildOwner("");
			}else{
				//SQL native SP 
				extOpts.setBindOpts(store.getString("BLD_SQL_390_BIND_OPTIONS_NATIVE"));
				if(store.getBoolean("NATIVE_DEBUGGING_SETTING")) extOpts.setWlm(store.getString("BLD_SQL_390_WLM_ENVIRONMENT_NATIVE"));
				extOpts.setClasspathCompileJars("");
				extOpts.setCompileOpts("");
				extOpts.setLinkOpts("");
				extOpts.setPreCompileOpts("");
				extOpts.setPrelinkOpts("");
				extOpts.setBuildName("");
				extOpts.setBuildSchema("");
				extOpts.setPackageOwner("");
				extOpts.setBuildOwner("");
			}
		}
	}
}
