/*
 * Converts an older RDB/RLogic schema and routine model into the DB2 flavour of the SQL model
 * during project migration. The create methods override superclass factory hooks so that objects
 * the superclass builds through them are DB2 model types, which is what lets the convert overrides
 * cast super.convert results to DB2 classes. Each convert override first lets the superclass copy
 * the generic data, then adds DB2-only attributes such as Java options, deploy files, jars,
 * extended options and UDF details. An unresolved alias target or an unreadable source file is
 * written to the shared logWriter, and the conversion carries on.
 */
package com.ibm.datatools.project.migration.modelmigration;

import com.ibm.db.models.db2.DB2Alias;
import com.ibm.db.models.db2.DB2ExtendedOptions;
import com.ibm.db.models.db2.DB2Jar;
import com.ibm.db.models.db2.DB2JavaOptions;
import com.ibm.db.models.db2.DB2ModelFactory;
import com.ibm.db.models.db2.DB2Procedure;
import com.ibm.db.models.db2.DB2ProcedureDeploy;
import com.ibm.db.models.db2.DB2Routine;
import com.ibm.db.models.db2.DB2Source;
import com.ibm.db.models.db2.DB2UserDefinedFunction;
import com.ibm.etools.rdbschema.RDBAbstractTable;
import com.ibm.etools.rdbschema.RDBAlias;
import com.ibm.etools.rdbschema.RDBMemberType;
import com.ibm.etools.rdbschema.RDBTable;
import com.ibm.etools.rlogic.RLDeploySupport;
import com.ibm.etools.rlogic.RLExtendedOptions;
import com.ibm.etools.rlogic.RLJar;
import com.ibm.etools.rlogic.RLRoutine;
import com.ibm.etools.rlogic.RLSource;
import com.ibm.etools.rlogic.RLStoredProcedure;
import com.ibm.etools.rlogic.RLUDF;
import com.ibm.etools.rlogic.RLogicPackage;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.util.Iterator;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IWorkspace;
import org.eclipse.core.resources.IWorkspaceRoot;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;
import org.eclipse.emf.common.util.EList;
import org.eclipse.datatools.modelbase.sql.routines.Method;
import org.eclipse.datatools.modelbase.sql.routines.Procedure;
import org.eclipse.datatools.modelbase.sql.routines.Routine;
import org.eclipse.datatools.modelbase.sql.routines.Source;
import org.eclipse.datatools.modelbase.sql.routines.UserDefinedFunction;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.IdentitySpecifier;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.datatools.modelbase.sql.tables.PersistentTable;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.datatools.modelbase.sql.tables.Trigger;
import org.eclipse.datatools.modelbase.sql.tables.ViewTable;

public class DB2ModelMigration extends SQLModelMigration {

	public DB2ModelMigration()
	{
		super();
	}
	
	public Database createDatabase() {
		return DB2ModelFactory.eINSTANCE.createDB2Database();
		
	}	

	public Schema createSchema() {
		return DB2ModelFactory.eINSTANCE.createDB2Schema();

	}
	
	public PersistentTable createPersistentTable() {
		return createDB2Table();

	}

	public PersistentTable createDB2Table() {		
		return DB2ModelFactory.eINSTANCE.createDB2Table();
	}	

	public ViewTable createViewTable() {
		return createDB2View();
	}

	public ViewTable createDB2View() {		
		return DB2ModelFactory.eINSTANCE.createDB2View();

	}

	public DB2Alias createAlias() {
		return DB2ModelFactory.eINSTANCE.createDB2Alias();

	}
	
	public Column createColumn() {
		return DB2ModelFactory.eINSTANCE.createDB2Column();

	}

	public IdentitySpecifier createIdentitySpecifier() {
		return DB2ModelFactory.eINSTANCE.createDB2IdentitySpecifier();

	}
	
	/**
	 * This method will translate alias RDB Table to DB2 Alias. 
	 * Other tables are handed to the superclass.
	 *
	 * @param table - RDBAbstractTable to process
	 * @param schema - COREmodel schema to which table is related
	 * @return Table - will translate RDB Alias to model alias and other tables to model Table
	 */			
	protected Table translateInstanceSpecificTableInfo(RDBAbstractTable table, Schema schema) {

		// Only aliases that are RDBTable instances become a DB2Alias here; an alias of any other
		// table class, and every non-alias, falls through to the superclass.
		if(table.isAnAlias()) {
			DB2Alias mAlias = createAlias();
			mAlias.setSchema(schema);	
     		if(table instanceof RDBTable){
     			RDBTable aTable = (RDBTable) table;
     			RDBAlias rAlias = aTable.getRDBAlias();
     			if (rAlias != null && rAlias.hasIsATable())
				{
     				RDBTable s = rAlias.getIsATable();
     				RDBTable ralts = (RDBTable) s;
        			// The target is resolved through lookupManager, so the alias points at the
        			// already converted model table rather than at the old RDB table.
        			mAlias.setAliasedTable((Table)  lookupManager.lookupTable(ralts));
				}
     			else
     			{
     				// Builds a database.schema.table name for the log message; String.valueOf
     				// prints a null database name as the text null.
     				String sName = new StringBuffer(String.valueOf(schema.getDatabase().getName())).append(".").append(schema.getName()).append(".").append(table.getName()).toString();
     				logWriter.write(new StringBuffer("The referenced to the aliased table is not set for the alias ").append(sName).append("\n").toString());	
     				logWriter.flush();
     			}
    			// The alias is returned even without a target, so a missing reference is only
    			// logged and does not stop the migration.
    			return mAlias; 
     		}
     	}
		return super.translateInstanceSpecificTableInfo(table, schema);
	}
		
	/**
	 * Converts a routine RDBModel procedure to DB2 Model Procedure.  RLogic Model object is passed so that
	 * Proc related information can be copied to the Model Proc.  
	 * 
	 * @param proc - RDBRoutines.Procedure to be converted
	 * @return Procedure - will deliver model Procedure object
	 */				  
	protected Procedure convert(RLStoredProcedure proc)
	{
		// The cast depends on the superclass building the procedure as a DB2 type, which
		// createProcedure in this class does.
		DB2Procedure modelProc = (DB2Procedure) super.convert(proc);
		modelProc.setModelResultSets(proc.isModelResultSets());
		modelProc.setNullInput(proc.isNullInput());
		
		EList temp = proc.getSupportFile();
		
		// only the first deploy support file is carried over
		if (temp != null && temp.size() > 0) {
			// A null first entry leaves the procedure with no deploy information.
			if (temp.get(0) != null) {
				RLDeploySupport aDS = (RLDeploySupport) temp.get(0);
				DB2ProcedureDeploy depSup = DB2ModelFactory.eINSTANCE.createDB2ProcedureDeploy();
				depSup.setFileName(aDS.getFileName());
				modelProc.setDeploy(depSup);																					
			}
		}

		// The jar is built before the language check but attached only through the Java options,
		// so a jar on a non-Java procedure is not carried over.
		RLJar aJar = proc.getJar();
		DB2Jar mJar = null;
		if (aJar != null) {
			mJar = DB2ModelFactory.eINSTANCE.createDB2Jar();
			mJar.setPath(aJar.getQualifiedName());
			mJar.setName(aJar.getName());
			mJar.setFileName(aJar.getFileName());
		}
		
		String lang = proc.getLanguage();

		// The match ignores case, so java or JAVA also count; a null language skips the Java
		// options.
		if (lang != null && lang.equalsIgnoreCase("Java")) {//add the java options
			DB2JavaOptions jOptions = DB2ModelFactory.eINSTANCE.createDB2JavaOptions();
			jOptions.setMethodName(proc.getMethodName());
			jOptions.setClassName(proc.getClassName());
			if (mJar != null)
				jOptions.setJar(mJar);	
			modelProc.setJavaOptions(jOptions);
		}

		return modelProc;
	}

	/**
	 * Converts a routine RDBModel user defined function (UDF) to Model UDF.  RLogic Model object is passed so that
	 * UserDefinedFunction related information can be copied to the Model UserDefinedFunction.  
	 * 
	 * @param func - RDBRoutines.UserDefinedFunction to be converted
	 * @return UserDefinedFunction - will deliver model UserDefinedFunction object
	 */				  
	protected UserDefinedFunction convert(RLUDF func) {
		// The cast depends on createUserDefinedFunction returning a DB2UserDefinedFunction.
		DB2UserDefinedFunction modelUDF = (DB2UserDefinedFunction) super.convert(func);
		
		// If the return type is a table (type = T) or scalar (type = S) then the 
		// returned row or DataType may not have been set on the model.
		// In this case, we will re-parse the actual UDF in order to capture the
		// returned Table or DataType.
		
		RDBTable retTable = func.getRtnTable();
		RDBMemberType retType = func.getRtnType();
		String funcType = func.getType();
		boolean needsReparse = false;
		DB2UserDefinedFunction parsedFunc = null;
		
		// Example: type T with no return table, or type S with no return type, sets the flag; no
		// other type code triggers a reparse.
		if (funcType.equals("T") && retTable == null)
		{
			needsReparse = true;
		} 
		else if (funcType.equals("S") && retType == null)
		{
			needsReparse = true;
		}
		if (needsReparse)  {
			EList temp = func.getSource();
			if (temp != null) {
				// Only the first source entry is used for the reparse.
				RLSource aSrc = (RLSource) temp.get(0);
				if (aSrc != null) {
					String fileName = aSrc.getFileName();				
					// reparseRoutine is a platform hook that gets the source file name; the
					// iSeries subclass, for one, parses the body with its own parser.
					parsedFunc = (DB2UserDefinedFunction) reparseRoutine(fileName);				
					// The return shape not chosen is cleared, so the UDF ends with one of return
					// table or return scalar and not both.
					if (funcType.equals("T"))
					{
						modelUDF.setReturnTable(parsedFunc.getReturnTable());		
						modelUDF.setReturnScaler(null);	
					}
					else
					{
						modelUDF.setReturnScaler(parsedFunc.getReturnScaler());	
						modelUDF.setReturnTable(null);	
					}
				}
			}
		}

		modelUDF.setFinalCall(func.isFinalCall());
		modelUDF.setScratchPad(func.isScratchPad());
		// eIsSet tells an explicitly set length from the EMF default, so an unset length is not
		// copied over as a default number.
		if (func.eIsSet(RLogicPackage.eINSTANCE.getRLFunction_ScratchPadLength()))
		{
			modelUDF.setScratchPadLength(new Integer(func.getScratchPadLength()));
		}
		modelUDF.setPredicate(func.getPredicate()); 
		modelUDF.setExternalAction(func.isExternalAction());
		// Same eIsSet guard as above, so an unset cardinality leaves the model value untouched.
		if (func.eIsSet(RLogicPackage.eINSTANCE.getRLFunction_Cardinality()))
		{
			modelUDF.setCardinality(new Integer(func.getCardinality()));
		}
		modelUDF.setAllowParallel(func.isAllowParallel());
		modelUDF.setReturnClause(func.getReturns());
		modelUDF.setTransformGroup(func.getTransformGroup());
		modelUDF.setFunctionType(func.getType());
		modelUDF.setFenced(func.getFenced());
		modelUDF.setThreadsafe(func.getThreadsafe());
		
		return modelUDF;
	}
	
	
	
	/**
	 * Converts a routine RDBModel routine to DB2 Model Routine.  RLogic Model object is passed so that
	 * routine related information can be copied to the Model routine.  
	 * 
	 * @param rtn - RDBRoutines.Routine  to be converted
	 * @return Routine - will deliver model Routine object
	 */				  
	public Routine convert(RLRoutine rtn)
	{
		// The DB2 routine fields are filled only when the superclass produced a routine; a null
		// result is returned as is.
		DB2Routine modelRtn = (DB2Routine) super.convert(rtn);

		if(modelRtn != null )
		{
			modelRtn.setFenced(rtn.getFenced());
			modelRtn.setThreadsafe(rtn.getThreadsafe());
			modelRtn.setDbInfo(rtn.isDbInfo());
			modelRtn.setImplicitSchema(rtn.isImplicitSchema());
			modelRtn.setFederated(rtn.isFederated());
			modelRtn.setParmCcsid(rtn.getParmCcsid());
			modelRtn.setSpecialRegister(rtn.getSpecialRegister());
			// changeState folds the two dirty flags into one number; see that method for the
			// mapping.
			modelRtn.setChangeState(changeState(rtn.getDirty(), rtn.isDirtyDDL()));
			modelRtn.setDebugId(rtn.getId());
			modelRtn.setProgramType(rtn.getProgramType());
			modelRtn.setOrigSchemaName(rtn.getOrigSchemaName());
			modelRtn.setOrigParmSig(rtn.getOrigParmSig());


			// Entries that are not RLExtendedOptions are skipped; each match becomes a new
			// DB2ExtendedOptions appended in source order.
			Iterator it = rtn.getExtOptions().iterator(); 
			while(it.hasNext())
			{
				Object o = it.next();
                if (o instanceof RLExtendedOptions)
				{
					RLExtendedOptions rExtOptions = (RLExtendedOptions) o;
					DB2ExtendedOptions mExtOptions = convertRLExtendedOptions(rExtOptions);
					modelRtn.getExtendedOptions().add(mExtOptions);
				}
			}
			Source mSrc = modelRtn.getSource();
			// The sqlj flag needs a procedure whose source file name ends in .sqlj and which
			// already holds Java options; in every other case nothing changes.
			if ((mSrc != null) && (modelRtn instanceof DB2Procedure))
			{
				if (((DB2Source) mSrc).getFileName() != null && ((DB2Source) mSrc).getFileName().endsWith(".sqlj"))
				{
					DB2JavaOptions jOpt = ((DB2Procedure) modelRtn).getJavaOptions();
					if (jOpt != null)
					{
						jOpt.setSqlj(true);
					}
					
				}
			}
		}

		return modelRtn;

		
	}

	/**
	 * Copies the eight option values one by one into a fresh object from createExtendedOptions, so
	 * a subclass can change the created type.
	 */
	public DB2ExtendedOptions convertRLExtendedOptions(RLExtendedOptions rExtOptions){

		DB2ExtendedOptions db2ExtOptions = createExtendedOptions();
		db2ExtOptions.setClasspathCompileJars(rExtOptions.getClasspathCompileJars());
		db2ExtOptions.setPreCompileOpts(rExtOptions.getPreCompileOpts());
		db2ExtOptions.setForDebug(rExtOptions.isForDebug());
		db2ExtOptions.setBuilt(rExtOptions.isBuilt());
		db2ExtOptions.setCompileOpts(rExtOptions.getCompileOpts());
		db2ExtOptions.setLinkOpts(rExtOptions.getLinkOpts());
		db2ExtOptions.setBindOpts(rExtOptions.getBindOpts());
		db2ExtOptions.setColid(rExtOptions.getColid());
		return db2ExtOptions;
	}


	public DB2ExtendedOptions createExtendedOptions(){

		return DB2ModelFactory.eINSTANCE.createDB2ExtendedOptions();
	}
	
	/**
	 * Converts a routine RDBModel routine Source to DB2 Model Routine Source.  RLogic Model object is passed so that
	 * routine Body can be read.  
	 * 
	 * @param rtnSrc - RDBRoutines.Source  to be converted
	 * @param rtn - routine owning the source
	 * @return Source - will deliver model Routine Source object
	 */				  
	protected Source convert(RLSource rtnSrc, RLRoutine rtn)
	{
        String lang = rtn.getLanguage();
	      // The superclass builds the DB2Source, through createSource, and copies the generic
	      // data; the two package names are added afterwards.
	      DB2Source modelRtnSrc= (DB2Source) super.convert(rtnSrc, rtn);
	      modelRtnSrc.setDb2PackageName(rtnSrc.getDb2PackageName());
	      modelRtnSrc.setPackageName(rtnSrc.getPackageName());
	      String fileName = rtnSrc.getFileName();
	      
	      if (lang != null && lang.equalsIgnoreCase("Java"))
	      {
	      	// For Java, the source file is copied into the new project, and the model keeps the
	      	// project-relative path from copyJavaSource in place of the original file name.
	      	modelRtnSrc.setFileName(copyJavaSource(rtnSrc, rtn));
	      }        
	      
	      else if (modelRtnSrc.getBody() == null && fileName != null && lang != null)
	      {
	         if (!lang.equalsIgnoreCase("Java"))
	         try {
	        	 	// A body the superclass already set is kept; the file is read only when none
	        	 	// exists, and a read failure is logged with the body left null.
	        	 	modelRtnSrc.setBody(readSourceFile(fileName));
	        } catch (Exception e)
	        {
	             logWriter.write(new StringBuffer("Source for ").append(fileName).append(" was not found.\n").toString());
	             logWriter.flush();	           	
	        }
	      }
	      
	      return modelRtnSrc;
	}

	/**
	 * Writes the Java source of the routine into the JavaSource folder of the new project
	 * and returns its project-relative path.
	 */
	protected String copyJavaSource(RLSource rSrc, RLRoutine r)
	{		
		String sourceFileName = rSrc.getFileName();
		// Two paths are built from the same segments: destFileName is absolute under the project
		// location and is written to, fileName is relative to the project and is returned.
		StringBuffer destFileName = new StringBuffer(64);
		destFileName.append(newProject.getLocation().toString())
		.append(File.separator)
		.append("JavaSource")
		.append(File.separator);
		// The schema folder is added only for an explicit schema with a non-empty name.
		if (!(r.isImplicitSchema()) && r.getSchema() != null && !r.getSchema().getName().equals(""))
			destFileName.append(r.getSchema().getName()).append(File.separator);
		// Example: package a.b, class C, explicit schema S and source x.sqlj give
		// JavaSource/S/a/b/C.sqlj with the platform separator; any other source extension becomes
		// .java.
		destFileName.append(rSrc.getPackageName().replace('.', File.separatorChar))
		.append(File.separator)
		.append(r.getClassName())
		.append('.');
		
		if (sourceFileName.endsWith(".sqlj"))
			destFileName.append("sqlj");
		else
			destFileName.append("java");
		
		File newJavaFile = new File(destFileName.toString());	
		
		StringBuffer fileName = new StringBuffer(64);
		fileName.append("JavaSource")
		.append(File.separator);
		if (!(r.isImplicitSchema()) && r.getSchema() != null && !r.getSchema().getName().equals(""))
			fileName.append(r.getSchema().getName()).append(File.separator);
		fileName.append(rSrc.getPackageName().replace('.', File.separatorChar))
		.append(File.separator)
		.append(r.getClassName())
		.append('.');
		
		if (sourceFileName.endsWith(".sqlj"))
			fileName.append("sqlj");
		else
			fileName.append("java");
		
		// Missing folders are created first so that FileWriter can open the new file.
		File parentFile = newJavaFile.getParentFile();
		
		if(!parentFile.exists())
			parentFile.mkdirs();
		
		try {					
			String javaSource = readSourceFile(sourceFileName);
			// FileWriter replaces any file already at this path.
			BufferedWriter br = new BufferedWriter(new FileWriter(newJavaFile));	
			br.write(javaSource);
			br.close();
			IPath fullPath = new Path(newJavaFile.getAbsolutePath());
			IWorkspace workspace = ResourcesPlugin.getWorkspace();
			IWorkspaceRoot root = workspace.getRoot();
			// The refresh lets the workspace see a file written outside its API;
			// getFileForLocation gives null for a path outside the workspace, and then no refresh
			// happens.
			IFile inputfile = root.getFileForLocation(fullPath);
			if(inputfile != null){
				inputfile.refreshLocal(IResource.DEPTH_ZERO,  null);
			}
		} catch (Exception e)
		{
			// Any failure, in reading the source or in writing the copy, is logged as missing
			// source.
			logWriter.write(new StringBuffer("Source for ").append(sourceFileName).append(" was not found.\n").toString());
			logWriter.flush();


		}
	
	// The relative path is returned whether or not the copy succeeded.
	return fileName.toString();
	}

	protected Source createSource()
	{
		return DB2ModelFactory.eINSTANCE.createDB2Source();
	}
	
	public UserDefinedFunction createUserDefinedFunction() {
		return DB2ModelFactory.eINSTANCE.createDB2UserDefinedFunction();

	}
	public Method createMethod() {
		return DB2ModelFactory.eINSTANCE.createDB2Method();

	}
	public Procedure createProcedure() {
		return DB2ModelFactory.eINSTANCE.createDB2Procedure();

	}		

	public Trigger createTrigger() {
		return DB2ModelFactory.eINSTANCE.createDB2Trigger();

	}

	/**
	 * Maps a numeric product code to a product name and version pair; unlisted codes give two
	 * empty strings, never null. Example: code 23 or 26 gives DB2 UDB and V8.1.
	 */
	protected String[] convertProductAndVersion(int code, String serverVersion)
	{
		String [] prodAndVersion = new String[2];

      prodAndVersion[0]="";
      prodAndVersion[1]="";
      
      if (code == 3)
      {
      	prodAndVersion[0] = "DB2 UDB";
      	prodAndVersion[1] = "V7.1";               			           
      }
      else if (code == 4)
      {
      	prodAndVersion[0] = "DB2 UDB zSeries";
      	prodAndVersion[1] = "6";
      }
      else if (code == 5)
      {
      	prodAndVersion[0] = "DB2 UDB iSeries";
      	prodAndVersion[1] = "4";
      }
      else if (code == 15)
      {
      	prodAndVersion[0] = "DB2 UDB zSeries";
      	prodAndVersion[1] = "V7";
      }
      else if (code == 16)
      {
      	prodAndVersion[0] = "DB2 UDB iSeries";
      	prodAndVersion[1] = "V5R1";               			           
      }
      else if (code == 17)
      {
      	prodAndVersion[0] = "DB2 UDB";
      	prodAndVersion[1] = "V7.2";
      }
      else if (code == 23 || code == 26)
      {
      	prodAndVersion[0] = "DB2 UDB";
      	prodAndVersion[1] = "V8.1";
      }
      else if (code == 24)
      {
      	prodAndVersion[0] = "DB2 EVERYPLACE";
      	prodAndVersion[1] = "8.1";
      }
      else if (code == 28)
      {
      	prodAndVersion[0] = "DB2 UDB iSeries";
      	prodAndVersion[1] = "V5R2";
      }
      else if (code == 29)
      {
      	prodAndVersion[0] = "DB2 UDB iSeries";
      	prodAndVersion[1] = "V5R3";
      }
      else if (code == 30 || code == 34)
      {
      	prodAndVersion[0] = "DB2 UDB";
      	prodAndVersion[1] = "V8.2";
      }
      else if (code == 31)
      {
      	prodAndVersion[0] = "DB2 UDB zSeries";
      	// For code 31 the character at index 7 of serverVersion picks the mode: above '4' gives
      	// compatibility mode, otherwise new-function mode; serverVersion must then have at least
      	// eight characters or charAt throws.
      	if (serverVersion.charAt(7) > '4')                     			             
      		prodAndVersion[1] = "V8 (Compatibility Mode)";
      	else
      		prodAndVersion[1] = "V8 (New-Function Mode)";
      }
      else if (code == 32)
      {
      	prodAndVersion[0] = "Derby";
      	prodAndVersion[1] = "10.0";
      }
      
      return prodAndVersion;
      
	}

	/**
	 * Neither flag set gives 0, only the DDL flag set gives 1, and isDirty set gives 2 whatever
	 * the DDL flag says.
	 */
	protected int changeState(boolean isDirty, boolean isDDLDirty)
	{
		int chgState = 2;

		if (isDirty == false && isDDLDirty == false) {
			chgState = 0;
		} else if (isDirty == false && isDDLDirty == true) {
			chgState = 1;
		}


		return chgState;

	}
	
}
