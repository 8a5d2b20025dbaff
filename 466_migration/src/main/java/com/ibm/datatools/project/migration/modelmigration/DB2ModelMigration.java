/*
 * Converts an older relational model (RDB tables, RL routines) into the DB2 flavour of the SQL
 * model by overriding the base migration's factory methods, so that created schemas, tables,
 * columns and routines are DB2 types. It adds DB2-specific handling on top of the base
 * conversions: aliases are linked to their target tables; procedures, UDFs and routines get their
 * DB2 attributes; Java routine sources are copied into the new project. Later steps cast the base
 * class's results to DB2 types, so the factory overrides and the convert overrides depend on each
 * other. Problems are written to the shared log writer instead of being thrown.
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
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.InputStreamReader;
import java.util.Iterator;

import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;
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
import org.eclipse.emf.common.util.EList;

public class DB2ModelMigration extends SQLModelMigration {
    
    public DB2ModelMigration() {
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
     * Only aliases whose old table is an RDBTable are handled here; every other table, including
     * an alias of another kind, goes to the base translation. The new alias is added to the schema
     * before its target is resolved, so it exists even when the target link is missing.
     */
    protected Table translateInstanceSpecificTableInfo(RDBAbstractTable oldTable, Schema newContainingSchema) {
        if (oldTable.isAnAlias()) {
            
            DB2Alias newTable = createAlias();
            newTable.setSchema(newContainingSchema);
            newContainingSchema.getTables().add(newTable);

            if (oldTable instanceof RDBTable) {
                RDBTable oldTab = (RDBTable)oldTable;
                RDBAlias oldAlias = oldTab.getRDBAlias();
                // The target is resolved through lookupManager, so it is found only if that table
                // was translated and registered beforehand.
                if (oldAlias != null && oldAlias.hasIsATable()) {
                    RDBTable aliasedTable = oldAlias.getIsATable();
                    Table newAliasedTable = lookupManager.lookupTable(aliasedTable);
                    newTable.setAliasedTable(newAliasedTable);
                }
                else {
                    // Builds database.schema.table for the log, e.g. database SAMPLE, schema
                    // ADMIN, alias EMP gives "SAMPLE.ADMIN.EMP".
                    String qualTableName =
                        newContainingSchema.getDatabase().getName() + "." +
                        newContainingSchema.getName() + "." +
                        oldTable.getName();
                    logWriter.write("The referenced to the aliased table is not set for the alias " + 
                            qualTableName+"\n");
                    logWriter.flush();
                }

                // Returning here skips the base translation, so the alias gets only the schema
                // link and target set above.
                return newTable;
            }
        }

        return super.translateInstanceSpecificTableInfo(oldTable, newContainingSchema);
    }
 
    
	/**
	 * Extends the base procedure conversion with result-set, null-input, deploy-file, jar and
	 * Java-option data.
	 */
	protected Procedure convert(RLStoredProcedure oldProc)
	{
		// The cast succeeds only when the base conversion returns a DB2Procedure; createProcedure
		// in this class returns one.
		DB2Procedure newProc = (DB2Procedure)super.convert(oldProc);
		newProc.setModelResultSets(oldProc.isModelResultSets());
		newProc.setNullInput(oldProc.isNullInput());
		
		//	migrate the DB2ProcedureDeploy
		EList oldDeploys = oldProc.getSupportFile();
		// Only the first support file is carried over; any further entries in the list are
		// ignored.
		if(oldDeploys != null && oldDeploys.size() >0){
			Object obj = oldDeploys.get(0);
			if(obj != null){
				RLDeploySupport oldDeploy = (RLDeploySupport)obj;
				DB2ProcedureDeploy deploy = DB2ModelFactory.eINSTANCE.createDB2ProcedureDeploy();
				deploy.setFileName(oldDeploy.getFileName());
				newProc.setDeploy(deploy);
			}
		}

		//migrate Jar and Java Options info
		RLJar rlJar = oldProc.getJar();
		// The jar is built whenever one exists, but it is attached only through Java options
		// below, so a non-Java procedure's jar is not kept.
		DB2Jar db2Jar = null;
		if(rlJar != null){
			db2Jar = DB2ModelFactory.eINSTANCE.createDB2Jar();
			db2Jar.setPath(rlJar.getQualifiedName());
			db2Jar.setName(rlJar.getName());
			db2Jar.setFileName(rlJar.getFileName());

		}
		String language = oldProc.getLanguage();
		// The language check ignores case, so "JAVA" and "java" both create Java options.
		if(language != null && language.equalsIgnoreCase("Java")){
			DB2JavaOptions javaOpts = DB2ModelFactory.eINSTANCE.createDB2JavaOptions();
			javaOpts.setMethodName(oldProc.getMethodName());
			javaOpts.setClassName(oldProc.getClassName());			
			if(db2Jar != null)
				javaOpts.setJar(db2Jar);
			newProc.setJavaOptions(javaOpts);
		}
		
		return newProc;
	}


	/**
	 * Copies the UDF attributes onto the DB2 function returned by the base conversion, which must
	 * be a DB2UserDefinedFunction for the cast.
	 */
	protected UserDefinedFunction convert(RLUDF oldUDF)
	{
		DB2UserDefinedFunction newUDF = (DB2UserDefinedFunction)super.convert(oldUDF);
		newUDF.setFinalCall(oldUDF.isFinalCall());
		newUDF.setScratchPad(oldUDF.isScratchPad());
		// Scratch pad length and cardinality are copied only when explicitly set in the old model,
		// so an unset value does not become an explicit number in the new one.
		if (oldUDF.eIsSet(RLogicPackage.eINSTANCE.getRLFunction_ScratchPadLength())) {
			newUDF.setScratchPadLength(Integer.valueOf(oldUDF.getScratchPadLength()));
		}
		newUDF.setPredicate(oldUDF.getPredicate());
		newUDF.setExternalAction(oldUDF.isExternalAction());
		if (oldUDF.eIsSet(RLogicPackage.eINSTANCE.getRLFunction_Cardinality())) {
			newUDF.setCardinality(Integer.valueOf(oldUDF.getCardinality()));
		}
		newUDF.setAllowParallel(oldUDF.isAllowParallel());
		newUDF.setReturnClause(oldUDF.getReturns());
	
		newUDF.setTransformGroup(oldUDF.getTransformGroup());
		newUDF.setFunctionType(oldUDF.getType());
		newUDF.setFenced(oldUDF.getFenced());
		newUDF.setThreadsafe(oldUDF.getThreadsafe());
		
		return newUDF;
	}


	/**
	 * Entry point for any routine. It adds the shared DB2 routine attributes, extended options and
	 * the SQLJ flag after the base conversion. A null base result is passed straight back.
	 */
	public Routine convert(RLRoutine oldRoutine)
	{  
		DB2Routine newRoutine = (DB2Routine)super.convert(oldRoutine);
		if (newRoutine != null)
		{
			newRoutine.setFenced(oldRoutine.getFenced());
			newRoutine.setThreadsafe(oldRoutine.getThreadsafe());
			newRoutine.setDbInfo(oldRoutine.isDbInfo());
			newRoutine.setImplicitSchema(oldRoutine.isImplicitSchema());
			newRoutine.setFederated(oldRoutine.isFederated());
			newRoutine.setParmCcsid(oldRoutine.getParmCcsid());
			newRoutine.setSpecialRegister(oldRoutine.getSpecialRegister());
			// Collapses the two old dirty flags into one state code; see changeState.
			newRoutine.setChangeState(changeState(oldRoutine.getDirty(), oldRoutine.isDirtyDDL()));
			newRoutine.setDebugId(oldRoutine.getId());
			newRoutine.setProgramType(oldRoutine.getProgramType());
			newRoutine.setOrigSchemaName(oldRoutine.getOrigSchemaName());
			newRoutine.setOrigParmSig(oldRoutine.getOrigParmSig());	

        	//Migrate the RLExtendedOptions
			EList options = oldRoutine.getExtOptions();
			// Entries that are not RLExtendedOptions are skipped. Each matching entry adds one
			// converted DB2ExtendedOptions, in list order.
			Iterator iterOptions = options.iterator();
			while(iterOptions.hasNext()){
				Object content = iterOptions.next();
				if(content instanceof RLExtendedOptions){
					RLExtendedOptions oldExtOptions = (RLExtendedOptions)content;
					DB2ExtendedOptions newExtOptions = convertRLExtendedOptions(oldExtOptions);
					newRoutine.getExtendedOptions().add(newExtOptions);
				}
	    	}

	    	// A procedure whose source file name ends in ".sqlj" is marked as SQLJ, but only when
	    	// it already has Java options. The convert(RLStoredProcedure) overload creates these
	    	// only for Java-language procedures.
	    	Source newSource = newRoutine.getSource();
        	if(newSource != null && newRoutine instanceof DB2Procedure
    				&& ((DB2Source)newSource).getFileName() != null 
					&& ((DB2Source)newSource).getFileName().endsWith(".sqlj"))
        	{
        		DB2JavaOptions javaOpts = ((DB2Procedure)newRoutine).getJavaOptions();
				if(javaOpts != null){
					javaOpts.setSqlj(true);
					return newRoutine;
				}
        	}
		}
        return newRoutine;
	}
	
	/**
	 * Copies each build, compile, link and bind option field one to one into a new object from
	 * createExtendedOptions.
	 */
	public DB2ExtendedOptions convertRLExtendedOptions(RLExtendedOptions oldExtOptions){
		DB2ExtendedOptions newExtOptions = createExtendedOptions();
		newExtOptions.setClasspathCompileJars(oldExtOptions.getClasspathCompileJars());
		newExtOptions.setPreCompileOpts(oldExtOptions.getPreCompileOpts());
		newExtOptions.setForDebug(oldExtOptions.isForDebug());
		newExtOptions.setBuilt(oldExtOptions.isBuilt());
		newExtOptions.setCompileOpts(oldExtOptions.getCompileOpts());
		newExtOptions.setLinkOpts(oldExtOptions.getLinkOpts());
		newExtOptions.setBindOpts(oldExtOptions.getBindOpts());
		newExtOptions.setColid(oldExtOptions.getColid());
		return newExtOptions;
	}
	
	public DB2ExtendedOptions createExtendedOptions()
	{
		return DB2ModelFactory.eINSTANCE.createDB2ExtendedOptions();

	}
	
	/**
	 * Java routines get their source file copied into the project, and the stored file name
	 * becomes a project-relative path. For other languages with a file name and no body yet, the
	 * file's text becomes the body.
	 */
	protected Source convert(RLSource oldSource, RLRoutine oldRoutine){
		String language = oldRoutine.getLanguage();
		DB2Source newSource = (DB2Source)super.convert(oldSource, oldRoutine);
		newSource.setDb2PackageName(oldSource.getDb2PackageName());
		newSource.setPackageName(oldSource.getPackageName());

	    //	add Java source body 
        String oldFileName = oldSource.getFileName();
        if(oldFileName != null && language != null 
        && language.equalsIgnoreCase("Java")){
        	String newFileName = copyJavaSource(oldSource, oldRoutine);
        	newSource.setFileName(newFileName);// file name is RELATIVE path
        }
        else{
        	// A read failure is logged and leaves the body null, so the conversion still returns
        	// the source.
        	if (newSource.getBody() == null && oldFileName != null 
		          && language != null && !language.equalsIgnoreCase("Java")){
        		File f = new File(oldFileName);
        		try{
        			InputStreamReader in = new InputStreamReader(new FileInputStream(f));
        			// The buffer is sized from the file length in bytes. The loop stops when the
        			// buffer is full or read returns -1 at end of file, and only the chars
        			// actually read form the body; an empty file gives an empty body.
        			char [] buffer = new char [(int)f.length()];
        			int count = 0;
        			int read;
        			while (count < buffer.length && (read = in.read(buffer, count, buffer.length - count)) > 0)
        				count += read;
        			in.close();
        			String newBody = new String(buffer, 0, count);
        			newSource.setBody(newBody);
        		}catch(Exception e){
        			ModelMigration.logWriter.write("The source file could not be read for the routine body: " + oldFileName + "\n");
        			ModelMigration.logWriter.flush();
        		}
        	}
        }
        return newSource;
	}
	
	/**
	 * Copies a Java or SQLJ source file to <project location>/JavaSource/[schema/]<package
	 * path>/<ClassName>.<ext> and returns the same path relative to the project.
	 */
	protected String copyJavaSource(RLSource oldSource, RLRoutine sourceRoutine){

		String fileName = oldSource.getFileName();
		StringBuffer destFN = new StringBuffer(64);
        destFN.append(newProject.getLocation().toString()).append(java.io.File.separator);
        destFN.append("JavaSource").append(java.io.File.separator);
		// The schema folder is added only for routines without an implicit schema and with a
		// non-empty schema name.
		if(!sourceRoutine.isImplicitSchema() && (sourceRoutine.getSchema() != null) && !sourceRoutine.getSchema().getName().equals("")){
            destFN.append(sourceRoutine.getSchema().getName());
            destFN.append(java.io.File.separator);
        }
        String className = sourceRoutine.getClassName();
        // Only the simple class name is used. For example, class "pkg.util.Proc1" with package
        // "pkg.util", schema "ADMIN" and a ".sqlj" file gives
        // JavaSource/ADMIN/pkg/util/Proc1.sqlj. The package name and class name must be non-null.
        int dot = className.lastIndexOf('.');
        if (dot > -1) {
        	className = className.substring(dot+1);
        }
        destFN.append(oldSource.getPackageName().replace('.', java.io.File.separatorChar));
        destFN.append(java.io.File.separator); 
        destFN.append(className);
        destFN.append('.');
        if (fileName.endsWith(".sqlj")) {
        	destFN.append("sqlj");
		}else{
			destFN.append("java");
		}

    	java.io.File destFile = new java.io.File(destFN.toString());

        // Rebuilds the relative path from the same parts as the absolute one; the two builders
        // must stay in step for the stored name to point at the copied file.
        StringBuffer relativeDestPath = new StringBuffer(64);
        relativeDestPath.append("JavaSource").append(java.io.File.separator);
		if(!sourceRoutine.isImplicitSchema() && sourceRoutine.getSchema() != null
				&& !sourceRoutine.getSchema().getName().equals("")){
            relativeDestPath.append(sourceRoutine.getSchema().getName());
            relativeDestPath.append(File.separator);
        }
        relativeDestPath.append(oldSource.getPackageName().replace('.', java.io.File.separatorChar));
        relativeDestPath.append(File.separator); 
        relativeDestPath.append(className);
        relativeDestPath.append('.');
        if (fileName.endsWith(".sqlj")) {
        	relativeDestPath.append("sqlj");
		}else{
        	relativeDestPath.append("java");
		}

		// Creates any missing folders so that the FileWriter below can create the file.
		java.io.File parentDir = destFile.getParentFile();
		if(!parentDir.exists()){
        	parentDir.mkdirs();	
        }
		
        InputStreamReader in = null;
        BufferedWriter out = null;
        try{
        	File oldFile = new File(fileName);
        	in = new InputStreamReader(new FileInputStream(oldFile));
        	// Reads the whole file into a buffer sized from the file length in bytes, using the
        	// platform default charset.
        	char [] buffer = new char [(int)oldFile.length()];
        	int count = 0;
        	int read;
        	while (count < buffer.length && (read = in.read(buffer, count, buffer.length - count)) > 0)
        		count += read;
        	String newBody = new String(buffer, 0, count);
        	out = new BufferedWriter(new FileWriter(destFile));
        	out.write(newBody);
        	out.close();
        	in.close();
        	//	Refresh New Project	in workbench, so that new source files can be accessed later
        	IPath javaPath = new Path(destFile.getAbsolutePath());
        	// getFileForLocation gives null for a location outside the workspace, in which case no
        	// refresh happens; DEPTH_ZERO refreshes only that file.
        	IResource javaRes = ResourcesPlugin.getWorkspace().getRoot().getFileForLocation(javaPath);
        	if(javaRes != null)
        	{
        		javaRes.refreshLocal(IResource.DEPTH_ZERO, null);
        	}
         }catch(Exception e){
        	// Any copy failure is swallowed after closing both streams. The relative path is still
        	// returned, even if the file was not written.
        	try{ if(in != null) in.close(); }catch(Exception closeEx){ }
        	try{ if(out != null) out.close(); }catch(Exception closeEx){ }
         }
         
        return relativeDestPath.toString();
	} 	
	
    
    protected Source createSource() {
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
	 * Returns a two-element product and version pair for a numeric domain type. Types not listed
	 * leave both entries as empty strings. The version argument is read only for type 31.
	 */
	protected String[] convertProductAndVersion(int domainType, String version)
	{
		String[] productAndVer = new String[2];
		productAndVer[0] = "";
		productAndVer[1] = "";
		switch (domainType)
		{
		case 3:
					productAndVer[0] = "DB2 UDB";
					productAndVer[1] = "V7.1";
					break;
		case 4:
					productAndVer[0] = "DB2 UDB zSeries";
					productAndVer[1] = "6";
					break;
		case 5:
					productAndVer[0] = "DB2 UDB iSeries";
					productAndVer[1] = "4";
					break;
		case 15:
					productAndVer[0] = "DB2 UDB zSeries";
					productAndVer[1] = "V7";
					break;
		case 16:
					productAndVer[0] = "DB2 UDB iSeries";
					productAndVer[1] = "V5R1";
					break;
		case 17:
					productAndVer[0] = "DB2 UDB";
					productAndVer[1] = "V7.2";
					break;
		case 23: // luw 8.1 refresh pack
		case 26:
					productAndVer[0] = "DB2 UDB";
					productAndVer[1] = "V8.1";
					break;
		case 24:
					productAndVer[0] = "DB2 EVERYPLACE";
					productAndVer[1] = "8.1";
					break;
		case 28:
					productAndVer[0] = "DB2 UDB iSeries";
					productAndVer[1] = "V5R2";
					break;
		case 29:
					productAndVer[0] = "DB2 UDB iSeries";
					productAndVer[1] = "V5R3";
					break;
		case 30: // luw 8.2 refresh pack
		case 34:
					productAndVer[0] = "DB2 UDB";
					productAndVer[1] = "V8.2";
					break;

		case 31:
				productAndVer[0] = "DB2 UDB zSeries";
				// Needs at least eight characters in version. For example, "DSN08015" has '5' at
				// index 7, which is above '4', so it gives Compatibility Mode.
				char m = version.charAt(7);
				if (m > '4') {
					productAndVer[1] = "V8 (Compatibility Mode)";
				}else{
					productAndVer[1] = "V8 (New-Function Mode)";
				}
				break;

		case 32:
					productAndVer[0] = "Derby";
					productAndVer[1] = "10.0";
					break;
		default:
					break;
		}
       
		return productAndVer;
	}

	
	/**
	 * Returns 0 when neither flag is set, 1 when only the DDL flag is set, and 2 whenever aDirty
	 * is true; for example changeState(true, false) gives 2.
	 */
	protected int changeState(boolean aDirty, boolean aDirtyDDL) {
		int state = 2; //default
		if ((!aDirty) && (!aDirtyDDL)) { // no change
			state = 0;
		} else if ((!aDirty) && aDirtyDDL) { // implies SAVE
			state = 1;
		} else { // dirty not yet saved
			state = 2;
		}
		return state;
	}

    
}
