/*
 * Migrates old rdbschema and rlogic model objects into DB2 model objects, building on the generic
 * migration in SQLModelMigration. The create methods supply DB2 objects from DB2ModelFactory. The
 * convert methods first call the superclass convert, cast its result to the DB2 type and then copy
 * the DB2-only attributes. Table translation separates aliases, views and plain tables, and hands
 * any other kind to the superclass. Source conversion either copies Java and SQLJ files under the
 * new project's JavaSource folder or reads other routine bodies from their files, and it writes
 * problems to ModelMigration.logWriter instead of throwing them.
 */
package com.ibm.datatools.project.migration.modelmigration;

import com.ibm.datatools.common.util.ReuseStringBuffer;
import com.ibm.db.models.db2.DB2Alias;
import com.ibm.db.models.db2.DB2ExtendedOptions;
import com.ibm.db.models.db2.DB2Jar;
import com.ibm.db.models.db2.DB2JavaOptions;
import com.ibm.db.models.db2.DB2ModelFactory;
import com.ibm.db.models.db2.DB2Procedure;
import com.ibm.db.models.db2.DB2ProcedureDeploy;
import com.ibm.db.models.db2.DB2Routine;
import com.ibm.db.models.db2.DB2Schema;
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
import com.ibm.etools.sqlquery.RDBView;
import com.ibm.etools.sqlquery.SQLQuery;
import com.ibm.etools.sqlquery.impl.SQLQueryImpl;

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
import org.eclipse.emf.common.util.EList;
import org.eclipse.datatools.modelbase.sql.expressions.QueryExpression;
import org.eclipse.datatools.modelbase.sql.expressions.SQLExpressionsFactory;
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

/**
 * Uses lookupManager to find tables that were already migrated and newProject as the destination
 * of copied sources; neither field is declared in this class.
 */
public class DB2ModelMigration extends SQLModelMigration
{

	public Database createDatabase()
	{
		return DB2ModelFactory.eINSTANCE.createDB2Database();
	}

	public Schema createSchema()
	{
		return DB2ModelFactory.eINSTANCE.createDB2Schema();
	}

	/**
	 * Delegates to createDB2Table so that the generic table type and the DB2 table can be replaced
	 * separately; LUWModelMigration overrides this method but not createDB2Table.
	 */
	public PersistentTable createPersistentTable()
	{
		return createDB2Table();
	}

	public PersistentTable createDB2Table()
	{
		return DB2ModelFactory.eINSTANCE.createDB2Table();
	}

	public ViewTable createViewTable()
	{
		return createDB2View();
	}

	public ViewTable createDB2View()
	{
		return DB2ModelFactory.eINSTANCE.createDB2View();
	}
	
	public DB2Alias createAlias()
	{
		return DB2ModelFactory.eINSTANCE.createDB2Alias();
	}
	
	public Column createColumn()
	{
		return DB2ModelFactory.eINSTANCE.createDB2Column();
	}
	
	public IdentitySpecifier createIdentitySpecifier()
	{ return DB2ModelFactory.eINSTANCE.createDB2IdentitySpecifier(); }	
	
	/**
	 * Chooses the new table type from the old table. An alias that is an RDBTable becomes a
	 * DB2Alias, an RDBView becomes a DB2 view carrying its SQL text, and a plain table becomes a
	 * DB2 table. Any other table goes to the superclass, and each table built here has its schema
	 * set to newContainingSchema.
	 */
	protected Table translateInstanceSpecificTableInfo(RDBAbstractTable oldTable, Schema newContainingSchema)
	{
		/***************************************************************
		 * Prepare the translation of SQL Alias.
		 **************************************************************/
		if(oldTable.isAnAlias())
		{
			// create the DB2Alias.
			DB2Alias newTable = createAlias();
			// The alias both gets its schema and is added to the schema's table list directly.
			newTable.setSchema(newContainingSchema);
			newContainingSchema.getTables().add(newTable);
			// An alias that is not an RDBTable falls through to the view and table checks below.
			if(oldTable instanceof RDBTable)
			{				
				// set the synonym table
				RDBAlias oldAlias = ((RDBTable)oldTable).getRDBAlias();
				if(oldAlias != null && oldAlias.hasIsATable())
				{
					RDBTable aliasedTable = oldAlias.getIsATable();
					// lookupTable maps the old target to its migrated table, and the alias points
					// at whatever it returns.
					Table newAliasedTable = lookupManager.lookupTable(aliasedTable);
					newTable.setAliasedTable(newAliasedTable);
				}else {
					// A missing target is only logged, and the alias is still returned without an
					// aliased table; the message names it as database, schema and table joined by
					// dots, e.g. DB.S.T.
					ReuseStringBuffer msg = ReuseStringBuffer.getBuffer();
					msg.append("The referenced to the aliased table is not set for the alias ")
					   .append(newContainingSchema.getDatabase().getName()).append('.')
					   .append( newContainingSchema.getName()).append('.')
					   .append( oldTable.getName())
					   .append(System.getProperty("line.separator"));
					
					ModelMigration.logWriter.write(ReuseStringBuffer.toString(msg));
					ModelMigration.logWriter.flush();
				}
	
				return newTable;
			}
		}
		/***************************************************************
		 * Now, it prepares for the generic translation
		 **************************************************************/		
		if(oldTable instanceof RDBView)
		{
			ViewTable newTable = createDB2View();
			SQLQuery oldQuery = ((RDBView)oldTable).getQuery();
			QueryExpression newQuery = SQLExpressionsFactory.eINSTANCE.createQueryExpressionDefault();
			String newSQL = null;
			// Only an SQLQueryImpl supplies its SQL text, through toString; any other query leaves
			// the view's SQL null.
			if(oldQuery instanceof SQLQueryImpl)
			{
				newSQL = ((SQLQueryImpl)oldQuery).toString();
			}
			newQuery.setSQL(newSQL);
			newTable.setQueryExpression(newQuery);
			newTable.setSchema(newContainingSchema);
			return newTable;
		}else if(oldTable.isATable())
		{
			Table newTable = createDB2Table();
			newTable.setSchema(newContainingSchema);
			return newTable;
		}
		else
			return super.translateInstanceSpecificTableInfo(oldTable, newContainingSchema); 
	}
	
	/**
	 * Copies the DB2 specific procedure attributes, the deploy file and the Java options.
	 */
	protected Procedure convert(RLStoredProcedure oldProc)
	{
        // The cast holds only if the superclass returns a DB2Procedure; createProcedure below
        // yields one.
        DB2Procedure newProc = (DB2Procedure)super.convert(oldProc);
        newProc.setModelResultSets(oldProc.isModelResultSets());
        newProc.setNullInput(oldProc.isNullInput());
        // only the first support file is migrated as the deploy file
        EList oldDeploys = oldProc.getSupportFile();         
        if(oldDeploys != null && oldDeploys.size()>0)
        {
            RLDeploySupport oldDeploy = (RLDeploySupport)oldDeploys.get(0);
            // A null first entry leaves the procedure without a deploy file.
            if(oldDeploy != null){
                DB2ProcedureDeploy deploy = DB2ModelFactory.eINSTANCE.createDB2ProcedureDeploy();
                deploy.setFileName(oldDeploy.getFileName());                
                newProc.setDeploy(deploy);
            }
        }
        
        String language = oldProc.getLanguage();
        // Language is compared ignoring case, so "JAVA" and "java" both get Java options; routines
        // in other languages get none.
        if(language!= null && language.equalsIgnoreCase("Java"))
        {
        	// restore JavaOptions
        	DB2JavaOptions javaOpts = DB2ModelFactory.eINSTANCE.createDB2JavaOptions();
        	javaOpts.setMethodName(oldProc.getMethodName());
        	javaOpts.setClassName(oldProc.getClassName());
            
        	RLJar rlJar = oldProc.getJar();
        	DB2Jar db2Jar = null;
        	if(rlJar != null)
        	{
        		db2Jar = DB2ModelFactory.eINSTANCE.createDB2Jar();
        		db2Jar.setName(rlJar.getName());
        		db2Jar.setFileName(rlJar.getFileName());  
        		// The jar path comes from the old jar's qualified name, not from its file name.
        		db2Jar.setPath(rlJar.getQualifiedName());
        	}
        	if(db2Jar != null)
        	{
        		String jarSchema = oldProc.getJarSchema();
        		// Only a non-empty jar schema name creates a schema, and that new DB2Schema
        		// carries nothing but the name.
        		if(jarSchema != null && jarSchema.length()>0)
        		{
        			DB2Schema db2JarSchema = DB2ModelFactory.eINSTANCE.createDB2Schema();
        			db2JarSchema.setName(jarSchema);
        			db2Jar.setSchema(db2JarSchema);
        		}
        		javaOpts.setJar(db2Jar);
        	}
        	// Java options are set even when there is no jar, and then hold only the class and
        	// method names.
        	newProc.setJavaOptions(javaOpts);
        }
        
        return newProc;
	}
	
	/**
	 * Copies the DB2 specific attributes of a user-defined function.
	 */
	protected UserDefinedFunction convert(RLUDF oldUDF)
    {
        // The cast relies on the superclass returning a DB2UserDefinedFunction, which
        // createUserDefinedFunction below produces.
        DB2UserDefinedFunction newUDF = (DB2UserDefinedFunction)super.convert(oldUDF);
        
        newUDF.setFinalCall(oldUDF.isFinalCall());
        newUDF.setScratchPad(oldUDF.isScratchPad());
        // eIsSet separates an explicit value from an unset one, so an unset scratch pad length
        // stays unset instead of being copied as the primitive default.
        if(oldUDF.eIsSet(RLogicPackage.eINSTANCE.getRLFunction_ScratchPadLength())){
            newUDF.setScratchPadLength(Integer.valueOf(oldUDF.getScratchPadLength()));
        }
        newUDF.setPredicate(oldUDF.getPredicate());
        newUDF.setExternalAction(oldUDF.isExternalAction());
        // Cardinality follows the same rule: it is copied only when it was set in the old model.
        if(oldUDF.eIsSet(RLogicPackage.eINSTANCE.getRLFunction_Cardinality())){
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
     * Convert a RLRoutine object into a DB2Routine object. Note: RLRoutine can be a RLUDF,
     * RLStoredProcedure, or other types of RLRoutines.
     * @param oldRoutine
     */
    public Routine convert(RLRoutine oldRoutine)
    {
    	// Returns null unchanged when the superclass builds no routine, so callers must handle a
    	// null result.
    	DB2Routine newRoutine = (DB2Routine)super.convert(oldRoutine);
    	if(newRoutine == null)
    		return newRoutine;
    	
        // copy DB2Routine
    	newRoutine.setFenced(oldRoutine.getFenced());
    	newRoutine.setThreadsafe(oldRoutine.getThreadsafe());
    	newRoutine.setDbInfo(oldRoutine.isDbInfo());
    	newRoutine.setImplicitSchema(oldRoutine.isImplicitSchema());
    	newRoutine.setFederated(oldRoutine.isFederated());
    	newRoutine.setParmCcsid(oldRoutine.getParmCcsid());
    	newRoutine.setSpecialRegister(oldRoutine.getSpecialRegister());
        // The two old dirty flags are folded into one code; changeState below shows the mapping.
        newRoutine.setChangeState(changeState(oldRoutine.getDirty(), oldRoutine.isDirtyDDL()));
        // The old routine id is stored as the debug id.
        newRoutine.setDebugId(oldRoutine.getId());
        newRoutine.setProgramType(oldRoutine.getProgramType());

        newRoutine.setOrigSchemaName(oldRoutine.getOrigSchemaName());
        newRoutine.setOrigParmSig(oldRoutine.getOrigParmSig());

        //Convert ExtendedOptions
    	EList options = oldRoutine.getExtOptions();
    	// getExtOptions must not return null, since its iterator is taken directly.
    	Iterator iterOptions = options.iterator();
    	while(iterOptions.hasNext()){
    		Object content = iterOptions.next();
	    	// Only RLExtendedOptions entries are converted, and they are appended in their old
	    	// order; any other content is skipped.
	    	if(content instanceof RLExtendedOptions){
	    		RLExtendedOptions oldExtOptions = (RLExtendedOptions)content;
	    		DB2ExtendedOptions newExtOptions = convertRLExtendedOptions(oldExtOptions);
	    		newRoutine.getExtendedOptions().add(newExtOptions);
	    	}
    	}
    	
        RLJar rlJar = oldRoutine.getJar();
        if(rlJar != null){
            DB2Jar db2Jar = DB2ModelFactory.eINSTANCE.createDB2Jar();
            db2Jar.setPath(rlJar.getQualifiedName());
        	db2Jar.setName(rlJar.getName());
        	db2Jar.setFileName(rlJar.getFileName());            
        }
    	
        // mark Java options of procedures with an SQLJ source file
    	Source newSource = newRoutine.getSource();
    	// The cast requires the source to be a DB2Source, the type that createSource below
    	// produces.
    	if(newSource != null && newRoutine instanceof DB2Procedure)
    	{
            String fileExt = ((DB2Source)newSource).getFileName();
            if(fileExt !=null && fileExt.endsWith(".sqlj")){
                // Marking works only on Java options already set on the procedure; when there are
                // none, a .sqlj source leaves nothing marked.
                DB2JavaOptions javaOpts = ((DB2Procedure)newRoutine).getJavaOptions();
                if(javaOpts != null)
                {
                    javaOpts.setSqlj(true);
                }
            }
    	}    	
    	return newRoutine;
    }

    /**
     * Convert a RLExtendedOptions into a DB2ExtendedOptions object. 
     * @param oldExtOptions A RLExtdendedOptions.
     * @return A DB2ExtendedOptions object.
     */
    public DB2ExtendedOptions convertRLExtendedOptions(RLExtendedOptions oldExtOptions){
    	// The object is built through createExtendedOptions so a subclass can supply another
    	// options object; each attribute is then copied one to one.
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
    
    /**
     * Create a DB2ExtendedOptions object. 
     */
    public DB2ExtendedOptions createExtendedOptions(){
    	return DB2ModelFactory.eINSTANCE.createDB2ExtendedOptions();
    }
    
    /**
     * Convert a RLSource into a DB2Source, copying Java sources into the new project
     * and reading the body of other sources from their file.
     */
    protected Source convert(RLSource oldSource, RLRoutine oldRoutine)
    {
        // Set the database information (package names)
        String language = oldRoutine.getLanguage();

        // The superclass creates the source, and it must return a DB2Source for this cast.
        DB2Source newSource = (DB2Source)super.convert(oldSource, oldRoutine);
        newSource.setDb2PackageName(oldSource.getDb2PackageName());
        newSource.setPackageName(oldSource.getPackageName());
        String oldFileName = oldSource.getFileName();

        // Java routines that have a file name get the file copied, and the source stores the
        // relative path that copyJavaSource returns, e.g. JavaSource/pkg/MyProc.java.
        if ((oldFileName != null) && (language != null) && (language.equalsIgnoreCase("Java")))
        {
            String newFileName = copyJavaSource(oldSource, oldRoutine);
            newSource.setFileName(newFileName);
        }
        else if ((newSource.getBody() == null) && (oldFileName != null) && (language != null) && (!language.equalsIgnoreCase("Java"))) {
        	// Reached only for a non-Java routine that has a file name and whose body the
        	// superclass left null; the file's text becomes the body.
        	File f = new File(oldFileName);
        	try
        	{
        		InputStreamReader in = new InputStreamReader(new FileInputStream(f));
        		// The buffer holds as many chars as the file has bytes, which is enough whenever
        		// each char takes at least one byte in the default charset; a 100-byte file gives
        		// a 100-char buffer.
        		char[] buffer = new char[(int)f.length()];
        		int count = 0;
        		int read;
        		// Reads until the buffer is full or read returns no more chars; count then holds
        		// the number of chars actually read, so the string below carries no unused tail.
        		while (count < buffer.length && (read = in.read(buffer, count, buffer.length - count)) > 0)
        			count += read;
        		in.close();
        		String newBody = new String(buffer, 0, count);
       			newSource.setBody(newBody);
        	}
        	catch(Exception e){
        		// A read failure is logged only when a log writer exists, and the body then stays
        		// null.
        		if (ModelMigration.logWriter != null) {
        			ModelMigration.logWriter.write("Unable to read the source file " + oldFileName + ": " + e + System.getProperty("line.separator"));
        			ModelMigration.logWriter.flush();
        		}
        	}
        }
        return newSource;
    }

    /**
     * Copy backing Java source file to new source directory.
     * @param oldSource The old RLSource.
     * @param aSourceRoutine The RLRoutine to which the RLSource belongs.
     * @return the new path to Java source file.
     */
    protected String copyJavaSource(RLSource oldSource, RLRoutine aSourceRoutine){

    	// The routine's class name and the source's package name are read outside the try block,
    	// so they must not be null here.
    	String fileName = oldSource.getFileName();
        StringBuffer destFN = new StringBuffer(64);
        // The absolute destination is built as project location, JavaSource, an optional schema
        // folder, the package folders and then the simple class name with an sqlj or java
        // extension.
        destFN.append(newProject.getLocation().toString()).append(File.separator)
        .append("JavaSource").append(File.separator);            

        // The schema folder is added only for a non-implicit schema with a non-empty name.
        if(!aSourceRoutine.isImplicitSchema() && aSourceRoutine.getSchema() != null && !aSourceRoutine.getSchema().getName().equals(""))
        {
            destFN.append(aSourceRoutine.getSchema().getName()).append(File.separator);            
        }        
        
        String className = aSourceRoutine.getClassName();
        // Only the simple class name is kept, so pkg.sub.MyProc becomes MyProc.
        int dot = className.lastIndexOf('.');
        if(dot > -1){
        	className = className.substring(dot+1);
        }
    	// Package dots become folder separators, so package pkg.sub gives pkg/sub on a system that
    	// uses '/'.
    	destFN.append(oldSource.getPackageName().replace('.', File.separatorChar)).append(File.separator)
    	      .append(className).append('.');
    	
    	// The extension follows the old file: a .sqlj file stays .sqlj and anything else becomes
    	// .java.
    	if(fileName.endsWith(".sqlj"))
    	{    
    		destFN.append("sqlj");
    	}
    	else
    	{
    		destFN.append("java");	
    	}

        File destFile = new File(destFN.toString());
        // The relative path repeats the same segments without the project location, and it is what
        // the caller stores, so both builders must change together. Example: schema S, package
        // pkg, class pkg.MyProc and file a.sqlj give JavaSource/S/pkg/MyProc.sqlj.
        StringBuffer relativeDestPath = new StringBuffer(64);
        relativeDestPath.append("JavaSource").append(File.separator);    
        if(!aSourceRoutine.isImplicitSchema() && aSourceRoutine.getSchema() != null && !aSourceRoutine.getSchema().getName().equals(""))
        {
            relativeDestPath.append(aSourceRoutine.getSchema().getName()).append(File.separator);            
        }                    
        relativeDestPath.append(oldSource.getPackageName().replace('.', File.separatorChar)).append(File.separator)
	      .append(className).append('.');
    	
		if(fileName.endsWith(".sqlj"))
		{    
			relativeDestPath.append("sqlj");
		}
		else
		{
			relativeDestPath.append("java");	
		}
        
        // Ensure that parent folders exist for destFilde
        File parentDir = destFile.getParentFile();
        // mkdirs creates every missing folder on the way to the destination file.
        if(!parentDir.exists()){
            parentDir.mkdirs();
        }            
    	InputStreamReader in = null;
    	BufferedWriter out = null;
    	try
    	{  
    		File oldFile = new File(fileName);
    		in = new InputStreamReader(new FileInputStream(oldFile));
    		// Uses the same length-bounded read as convert(RLSource, RLRoutine).
    		char[] buffer = new char[(int)oldFile.length()];
    		int count = 0;
    		int read;
    		while (count < buffer.length && (read = in.read(buffer, count, buffer.length - count)) > 0)
    			count += read;
    		String newBody = new String(buffer, 0, count);
    		// FileWriter without append replaces any file already at the destination.
    		out = new BufferedWriter(new FileWriter(destFile));
    		out.write(newBody);
    		out.close();
    		in.close();
    	    
    		// refresh the file in workspace
    		IPath javaPath = new Path(destFile.getAbsolutePath());
    		// getFileForLocation returns null for a path outside the workspace, and then nothing
    		// is refreshed; otherwise the refresh lets the workspace see the newly written file.
    		IResource javaRes = ResourcesPlugin.getWorkspace().getRoot()
                    .getFileForLocation(javaPath); 
    		if (javaRes != null) {
    			// depflag has DEPTH_ZERO
    			javaRes.refreshLocal(IResource.DEPTH_ZERO, null);
    		}
    	}
    	catch(Exception e){
    		// Both streams are closed quietly before logging, so a failed copy does not leave them
    		// open.
    		try { if(in != null) in.close(); } catch(Exception closeEx){ }
    		try { if(out != null) out.close(); } catch(Exception closeEx){ }
    		if (ModelMigration.logWriter != null) {
    			ModelMigration.logWriter.write("Unable to copy the Java source file " + fileName + ": " + e + System.getProperty("line.separator"));
    			ModelMigration.logWriter.flush();
    		}
    	}
    	    	
    	// The relative path is returned even when the copy failed, because a failed copy is
    	// only logged above.
    	return relativeDestPath.toString();
    }
    
    /**
     * Create a DB2Source object.
     * @return DB2Source
     */
    protected Source createSource()
    {
        // The DB2Source casts in this class expect sources of this type.
        return DB2ModelFactory.eINSTANCE.createDB2Source();        
    }
    
    /**
     * Create a DB2UserDefinedFunction object.
     * @return DB2UserDefinedFunction
     */
    public UserDefinedFunction createUserDefinedFunction()
    {
        return DB2ModelFactory.eINSTANCE.createDB2UserDefinedFunction();        
    }
    
    /**
     * Create a DB2Method object
     */
    public Method createMethod()
    {
    	return DB2ModelFactory.eINSTANCE.createDB2Method();
    }

    /**
     * Create a DB2Procedure object
     */
    public Procedure createProcedure()
    {
    	return DB2ModelFactory.eINSTANCE.createDB2Procedure();
    }

    /**
     * Create a DB2Trigger object
     */
    public Trigger createTrigger()
    {
    	return DB2ModelFactory.eINSTANCE.createDB2Trigger();
    }

    /**
     * Maps the old dirty flags to the change state of a DB2Routine object.
     * @param aDirty
     * @param aDirtyDDL
     */
    protected int changeState(boolean aDirty, boolean aDirtyDDL){
        // Maps (dirty, dirtyDDL) as follows: (false, false) gives 0, (false, true) gives 1, and a
        // dirty routine gives 2 whatever dirtyDDL is.
        int state = 2;                
        if(!aDirty && !aDirtyDDL){
            return 0;
        }
        else if(!aDirty && aDirtyDDL)
        {
            return 1;
        }
        else
            return state;
    }
    
    /**
     * Constructs a product and version string.
     */
    protected String[] convertProductAndVersion(int domainSig, String buildString)
    {
        // Element 0 holds the product and element 1 the version; both stay empty strings for any
        // domainSig not listed below.
        String[] productAndVer = new String[] { "", ""};
        switch(domainSig)
        {
            case 2:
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
            case 22:
            case 30:
            case 34:
                productAndVer[0] = "DB2 UDB"; 
                productAndVer[1] = "V8.2";
                break;
            case 23:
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
            case 31:
                productAndVer[0] = "DB2 UDB zSeries"; 
                // the mode is taken from the eighth character of the build string
                char m = buildString.charAt(7);
                productAndVer[1] = m > '4' ? "V8 (Compatibility Mode)" : "V8 (New-Function Mode)";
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
}
