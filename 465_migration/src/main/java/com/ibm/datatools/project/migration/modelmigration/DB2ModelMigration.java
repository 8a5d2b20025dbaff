/*
 * Migrates old rdbschema and rlogic models into DB2 kinds of the SQL model by extending
 * SQLModelMigration. Its create methods return DB2ModelFactory objects. Each convert override
 * first calls the base conversion, casts the result to the DB2 type and then copies the DB2-only
 * attributes from the old object. Source conversion handles Java routines specially: it copies the
 * file into the new project's JavaSource folder and stores the project-relative path. The
 * inherited lookupManager, logWriter and newProject are shared: aliases find their targets through
 * lookupManager, problems are written and flushed to logWriter, and copied sources land under
 * newProject.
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
	public Database createDatabase() {
		return DB2ModelFactory.eINSTANCE.createDB2Database();
	}

	public Schema createSchema() {
		return DB2ModelFactory.eINSTANCE.createDB2Schema();
	}

	/**
	 * Delegates to createDB2Table; ISeriesModelMigration overrides this method, not
	 * createDB2Table.
	 */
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

	/**
	 * Returns DB2Alias rather than Table so the alias translation can set the aliased table
	 * without a cast.
	 */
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
	 * Handle instance specify table information
	 */
	protected Table translateInstanceSpecificTableInfo(RDBAbstractTable oldTable, Schema newContainingSchema) {
		// An alias becomes a DB2Alias attached to the new schema, and an old RDBTable alias
		// returns here; every other case reaches the base translation at the end.
		if( oldTable.isAnAlias()) {
			//create alias
			DB2Alias newTable = createAlias();
			// The alias is placed in the schema before its target is resolved, so it is kept even
			// when no aliased table can be found.
			newTable.setSchema(newContainingSchema);
			newContainingSchema.getTables().add(newTable);
			if( oldTable instanceof RDBTable) {
				RDBAlias oldAlias = ((RDBTable)oldTable).getRDBAlias();
				if( oldAlias != null && oldAlias.hasIsATable()) {						
					RDBTable aliasedTable = oldAlias.getIsATable();
					// Maps the old aliased RDBTable to its counterpart in the new model through
					// lookupManager.
					Table newAliasedTable = lookupManager.lookupTable(aliasedTable);		
					newTable.setAliasedTable(newAliasedTable);
				}
				else { //log the warning
					// Builds database.schema.alias for the log; for example, database SAMPLE,
					// schema ADMIN and alias EMPA give SAMPLE.ADMIN.EMPA, and String.valueOf turns
					// a null database name into "null".
					String qualTableName = new StringBuffer(String.valueOf(newContainingSchema.getDatabase().getName()) ).append(".").append( newContainingSchema.getName() ).append(".").append( oldTable.getName() ).toString();
					logWriter.write( new StringBuffer( "The referenced to the aliased table is not set for the alias " ).append( qualTableName ).append("\n").toString() );
					logWriter.flush();
				}
				return newTable;
			}
		}//alias
		
		return super.translateInstanceSpecificTableInfo( oldTable, newContainingSchema );
	}
	
	/**
	 * Convert the old stored procedure to the new one
	 * 
	 * @param oldProc stored procedure to be converted
	 * @return a converted stored procedure
	 */
	protected Procedure convert(RLStoredProcedure oldProc) {
		// The cast expects the base conversion to yield a DB2Procedure; the DB2-specific fields
		// are copied onto it afterwards.
		DB2Procedure newProc = (DB2Procedure)super.convert( oldProc );					
		
		newProc.setModelResultSets( oldProc.isModelResultSets());
		newProc.setNullInput( oldProc.isNullInput());
		
		// Only the first deploy support entry is carried over; a null or empty list, or a null
		// first entry, leaves the procedure without a deploy.
		EList oldDeploys = oldProc.getSupportFile();	
		if( oldDeploys != null && oldDeploys.size() > 0 ) {
			RLDeploySupport oldDeploy = (RLDeploySupport)oldDeploys.get(0);
			if( oldDeploy != null ) {
				DB2ProcedureDeploy deploy = DB2ModelFactory.eINSTANCE.createDB2ProcedureDeploy();
				deploy.setFileName( oldDeploy.getFileName() );
				newProc.setDeploy( deploy);
			}
		}		
		String language = oldProc.getLanguage();
		// Java options are created only for a language equal to Java ignoring case, such as JAVA
		// or java; other languages get none.
		if( language != null && language.equalsIgnoreCase("Java") ) {
			DB2JavaOptions javaOpts = DB2ModelFactory.eINSTANCE.createDB2JavaOptions();
			javaOpts.setMethodName( oldProc.getMethodName());
			javaOpts.setClassName( oldProc.getClassName() );

			RLJar rlJar = oldProc.getJar();
			DB2Jar db2Jar = null;
			// A jar is built only when the old procedure has one, and its path takes the old jar's
			// qualified name.
			if( rlJar != null ) {
				db2Jar = DB2ModelFactory.eINSTANCE.createDB2Jar();
				db2Jar.setName( rlJar.getName() );
				db2Jar.setFileName( rlJar.getFileName() );
				db2Jar.setPath( rlJar.getQualifiedName() );
			}
			if( db2Jar != null ) {
				String jarSchema = oldProc.getJarSchema();
				// A non-empty jar schema name becomes a new DB2Schema holding just that name; a
				// null or empty one leaves the jar without a schema.
				if( jarSchema != null && jarSchema.length() > 0) {
					DB2Schema db2JarSchema = DB2ModelFactory.eINSTANCE.createDB2Schema();
					db2JarSchema.setName( jarSchema);
					db2Jar.setSchema( db2JarSchema );
				}
				javaOpts.setJar( db2Jar );
			}
			newProc.setJavaOptions(javaOpts);			
		}
		return newProc;
	}
	/**
	 * Convert the old function to the new one
	 * 
	 * @param oldUDF function to be converted
	 * @return a converted function
	 */
	protected UserDefinedFunction convert(RLUDF oldUDF) {		
		// As with procedures, the base result is cast to the DB2 type and then extended.
		DB2UserDefinedFunction newUDF = (DB2UserDefinedFunction)super.convert( oldUDF );		
		
		newUDF.setFinalCall( oldUDF.isFinalCall());
		newUDF.setScratchPad( oldUDF.isScratchPad());
		
		// eIsSet guards the optional numeric attributes, so an unset scratch pad length or
		// cardinality stays unset instead of being copied as the getter's default value.
		if(oldUDF.eIsSet( RLogicPackage.eINSTANCE.getRLFunction_ScratchPadLength()))
			newUDF.setScratchPadLength( Integer.valueOf( oldUDF.getScratchPadLength()) );
		newUDF.setPredicate( oldUDF.getPredicate());
		newUDF.setExternalAction( oldUDF.isExternalAction());
		
		if(oldUDF.eIsSet( RLogicPackage.eINSTANCE.getRLFunction_Cardinality() ))
			newUDF.setCardinality( Integer.valueOf( oldUDF.getCardinality()) );
		newUDF.setAllowParallel( oldUDF.isAllowParallel());
		newUDF.setReturnClause(oldUDF.getReturns());
		newUDF.setTransformGroup( oldUDF.getTransformGroup());
		newUDF.setFunctionType( oldUDF.getType());
		newUDF.setFenced( oldUDF.getFenced() );
		newUDF.setThreadsafe( oldUDF.getThreadsafe());		
		
		return newUDF;
	}
	
	public Routine convert(RLRoutine oldRoutine) {
		// A null base result is returned untouched; otherwise each DB2 routine attribute is copied
		// across.
		DB2Routine newRoutine = (DB2Routine)super.convert(oldRoutine);	
		if( newRoutine != null ) {
				newRoutine.setFenced( oldRoutine.getFenced() );
				newRoutine.setThreadsafe( oldRoutine.getThreadsafe());
				newRoutine.setDbInfo( oldRoutine.isDbInfo());
				newRoutine.setImplicitSchema( oldRoutine.isImplicitSchema());
				newRoutine.setFederated( oldRoutine.isFederated());
				newRoutine.setParmCcsid( oldRoutine.getParmCcsid() );
				newRoutine.setSpecialRegister( oldRoutine.getSpecialRegister());
				// Folds the two dirty flags into one state code through changeState.
				newRoutine.setChangeState( changeState( oldRoutine.getDirty(), oldRoutine.isDirtyDDL() ));
				newRoutine.setDebugId( oldRoutine.getId());
				newRoutine.setProgramType( oldRoutine.getProgramType() );
				newRoutine.setOrigSchemaName( oldRoutine.getOrigSchemaName());
				newRoutine.setOrigParmSig( oldRoutine.getOrigParmSig());
												
				EList options = oldRoutine.getExtOptions();
				// Entries that are not RLExtendedOptions are skipped; each match is converted and
				// appended in list order.
				for( Iterator iterOptions = options.iterator(); iterOptions.hasNext();) {
					Object content = iterOptions.next();
					if(content instanceof RLExtendedOptions) {
						RLExtendedOptions oldExtOptions = (RLExtendedOptions)content;
						DB2ExtendedOptions newExtOptions = convertRLExtendedOptions( oldExtOptions	);
						newRoutine.getExtendedOptions().add( newExtOptions );
					}
				}				
				// Sets the SQLJ flag only when the routine is a procedure whose source file name
				// ends in .sqlj and that already has Java options; the source is cast to DB2Source
				// for the file name.
				Source newSource = newRoutine.getSource();
				if( newSource != null && newRoutine instanceof DB2Procedure &&
						((DB2Source)newSource).getFileName() != null && ((DB2Source)newSource).getFileName().endsWith(".sqlj")) {
					DB2JavaOptions javaOpts = ((DB2Procedure)newRoutine).getJavaOptions();
					if( javaOpts != null ) {
						javaOpts.setSqlj( true );
					}						
				}
			}
		return newRoutine;
	}
	
	/**
	 * Copies the compile, link, bind, precompile, debug and built settings field by field into a
	 * new object from createExtendedOptions.
	 */
	public DB2ExtendedOptions convertRLExtendedOptions(RLExtendedOptions oldExtOptions) {
		DB2ExtendedOptions newExtOptions = createExtendedOptions();
		newExtOptions.setClasspathCompileJars( oldExtOptions.getClasspathCompileJars());
		newExtOptions.setPreCompileOpts( oldExtOptions.getPreCompileOpts());
		newExtOptions.setForDebug( oldExtOptions.isForDebug());
		newExtOptions.setBuilt(  oldExtOptions.isBuilt());
		newExtOptions.setCompileOpts( oldExtOptions.getCompileOpts());
		newExtOptions.setLinkOpts( oldExtOptions.getLinkOpts());
		newExtOptions.setBindOpts( oldExtOptions.getBindOpts());
		newExtOptions.setColid( oldExtOptions.getColid());
		return newExtOptions;
	}
	
	public DB2ExtendedOptions createExtendedOptions() {
		return DB2ModelFactory.eINSTANCE.createDB2ExtendedOptions();
	}

	protected Source convert(RLSource oldSource, RLRoutine oldRoutine) {		
		// The language is read from the routine, not the source, and it decides how the file is
		// handled.
		String language = oldRoutine.getLanguage();
		DB2Source newSource = (DB2Source)super.convert( oldSource, oldRoutine );
		
		newSource.setDb2PackageName( oldSource.getDb2PackageName());
		newSource.setPackageName( oldSource.getPackageName() );								
		String oldFileName = oldSource.getFileName();
		
		// A Java routine with a file name gets its file copied into the project, and the stored
		// name is replaced by the project-relative path from copyJavaSource.
		if( oldFileName != null && language != null && language.equalsIgnoreCase("Java")) {
			String newFileName = copyJavaSource( oldSource, oldRoutine);			
			newSource.setFileName(newFileName);
		}
		else if(  newSource.getBody() == null &&  oldFileName != null && language != null && !language.equalsIgnoreCase("Java")){
			// The file is read with the platform default charset; a missing or unreadable file
			// only logs a message, and the source is returned without a body.
			File f = new File(oldFileName);
			try{
				InputStreamReader in = new InputStreamReader( new FileInputStream(f));
				// The buffer is sized from the file length and filled until the file ends; any read
				// error leaves the body unset.
				char[] buffer = new char[(int)f.length()];
				int count = 0;
				int read;
				while (count < buffer.length && (read = in.read(buffer, count, buffer.length - count)) > 0)
					count += read;
				in.close();
				String newBody = new String(buffer, 0, count);
				newSource.setBody( newBody );
			}catch(Exception e){
				ModelMigration.logWriter.write( new StringBuffer( "The source file could not be read: " ).append( oldFileName ).append("\n").toString() );
				ModelMigration.logWriter.flush();
			}
		}
		return newSource;
	}
		
	/**
	 * Builds two matching paths, an absolute one under the project location and a relative one
	 * from JavaSource, copies the file to the absolute path and returns the relative one. For
	 * example, schema ADMIN (not implicit), package pkg.sub, class pkg.sub.Proc and file Proc.sqlj
	 * give JavaSource/ADMIN/pkg/sub/Proc.sqlj, with the platform separator.
	 */
	protected String copyJavaSource(RLSource oldSource, RLRoutine aSourceRoutine) {
		String fileName = oldSource.getFileName();
		StringBuffer destFN = new StringBuffer(64);
		destFN.append(newProject.getLocation().toString() ).append( File.separator ).append( "JavaSource" ).append( File.separator );
		// The schema folder is added only for an explicit schema with a non-empty name; with an
		// implicit schema the package folders sit directly under JavaSource.
		if( !aSourceRoutine.isImplicitSchema() && aSourceRoutine.getSchema() != null && !aSourceRoutine.getSchema().getName().equals("")) {
			destFN.append( aSourceRoutine.getSchema().getName()).append( File.separator );
		}
		String className =  aSourceRoutine.getClassName();
		// Only the simple class name is kept, so pkg.sub.Proc becomes Proc; a name without a dot
		// stays as it is.
		int dot = className.lastIndexOf('.');
		if( dot > -1 ) {
			className = className.substring( dot+1 );			
		}
		destFN.append( oldSource.getPackageName().replace('.',File.separatorChar) ).append( File.separator ).append(className).append('.'); 
		// Any file name that does not end in .sqlj is stored with a .java extension.
		if( fileName.endsWith(".sqlj") ) {
			destFN.append( "sqlj");
		}
		else
			destFN.append( "java");
		File destFile = new File(destFN.toString());

		StringBuffer relativeDestPath = new StringBuffer( 64 );
		relativeDestPath.append( "JavaSource" ).append( File.separator );
		// Uses the same schema test as the absolute path, so the relative path names the same file
		// as destFile.
		if( !aSourceRoutine.isImplicitSchema() && aSourceRoutine.getSchema() != null && !aSourceRoutine.getSchema().getName().equals("") ) {
			relativeDestPath.append( aSourceRoutine.getSchema().getName() ).append( File.separator );
		}
		relativeDestPath.append( oldSource.getPackageName().replace('.',File.separatorChar) ).append( File.separator ).append(className).append('.');
		if( fileName.endsWith(".sqlj") ) {
			relativeDestPath.append( "sqlj");
		}
		else {
			relativeDestPath.append( "java");
		}
		
		File parentDir = destFile.getParentFile();
		// Missing package folders are created before the destination file is opened.
		if( !parentDir.exists() ) {
			parentDir.mkdirs();
		}
		
		//copy source java file to the project 
		InputStreamReader in = null;
		BufferedWriter out = null;
		try
		{
			// The source is read before the destination is opened, so a failing read leaves no
			// copy behind; on any exception both files are closed.
			File oldFile = new File( fileName );
			in =  new InputStreamReader(new FileInputStream(oldFile));
			char[] buffer = new char[(int)oldFile.length()];
			int count = 0;
			int read;
			while (count < buffer.length && (read = in.read(buffer, count, buffer.length - count)) > 0)
				count += read;
			String newBody = new String(buffer, 0, count);				
			out = new BufferedWriter( new FileWriter(destFile));
			out.write( newBody );
			out.close();
			in.close();			
			//refresh the copied file in the workspace
			IPath javaPath = new Path( destFile.getAbsolutePath() );
			// Refreshing the matching workspace file lets the workspace see the copy; a location
			// outside the workspace gives null and is skipped.
			IResource javaRes = ResourcesPlugin.getWorkspace().getRoot().getFileForLocation(javaPath);
			if(javaRes != null) {
				javaRes.refreshLocal(0, null);
			}
		}
		catch(Exception e){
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
	 * Maps the old domain type to a product name and version
	 */
	protected String[] convertProductAndVersion(int domainType, String version)
	{
		// Unknown domain types leave both entries as empty strings, through the default case.
		String productAndVer[] = new String[2];
		productAndVer[0] = "";
		productAndVer[1] = "";
		// Maps each domain type to a product name and a version; for example, 17 gives DB2 UDB and
		// V7.2, while 23 and 26 share V8.1 and 30 and 34 share V8.2.
		switch (domainType) {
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
		case 30:
		case 34:
			productAndVer[0] = "DB2 UDB";
			productAndVer[1] = "V8.2";
			break;
		case 31:
		{
			productAndVer[0] = "DB2 UDB zSeries";			
			// The mode is chosen from the eighth character of version, so version needs at least
			// eight characters. A character above '4', such as '5', gives compatibility mode; '4'
			// or lower gives new-function mode.
			char m = version.charAt(7);
			productAndVer[1] = m>'4'?"V8 (Compatibility Mode)":"V8 (New-Function Mode)";
			break;
		}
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
	 * Returns 0 when neither flag is set, 1 when only the DDL is dirty, and 2 whenever aDirty is
	 * true, whatever aDirtyDDL is.
	 */
	protected int changeState( boolean aDirty, boolean aDirtyDDL) {
		int state = 2;
		if( !aDirty && !aDirtyDDL ) return 0;
		if( !aDirty && aDirtyDDL ) return 1;			
		return state;
	}
}
