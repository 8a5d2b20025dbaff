/*
 * Builds DB2 routine model objects and links each one to its owner. It covers stored procedures,
 * user-defined functions, parameters, result tables, columns, data types, schemas, jars and
 * run/execution extensions, all made through the EMF factories' eINSTANCE objects, and the class
 * itself is reached through getInstance. Most create methods make the new object and attach it to
 * its owner before returning it, either by adding it to a list or by setting a reference, so
 * callers get a node that is already wired in. Type lookups go through the connection's
 * DatabaseDefinition, and a name it does not know falls back to a new distinct user-defined type.
 * The product name from ModelUtil.getProductName chooses between the zSeries extended options and
 * routine runs and the generic ones.
 */
package com.ibm.datatools.routines.core.model;

import com.ibm.datatools.common.util.DB2Version;
import com.ibm.datatools.project.dev.routines.util.DatabaseResolver;
import com.ibm.datatools.project.dev.routines.util.RoutineProjectHelper;
import com.ibm.datatools.project.dev.util.ProjectHelper;
import com.ibm.datatools.routines.core.util.Utility;
import com.ibm.datatools.routines.preferences.RoutinePreferences;
import com.ibm.db.models.db2.DB2ExtendedOptions;
import com.ibm.db.models.db2.DB2Jar;
import com.ibm.db.models.db2.DB2JavaOptions;
import com.ibm.db.models.db2.DB2ModelFactory;
import com.ibm.db.models.db2.DB2Procedure;
import com.ibm.db.models.db2.DB2Routine;
import com.ibm.db.models.db2.DB2Schema;
import com.ibm.db.models.db2.DB2Source;
import com.ibm.db.models.db2.DB2UserDefinedFunction;
import com.ibm.db.models.db2.iSeries.ISeriesCharacterSet;
import com.ibm.db.models.db2.iSeries.ISeriesCharacterSetSubtype;
import com.ibm.db.models.db2.iSeries.ISeriesFactory;
import com.ibm.db.models.db2.routine.extensions.DB2RoutineExecution;
import com.ibm.db.models.db2.routine.extensions.DB2RoutineExtensionsFactory;
import com.ibm.db.models.db2.routine.extensions.DB2RoutineRun;
import com.ibm.db.models.db2.zSeries.ZSeriesCharacterSet;
import com.ibm.db.models.db2.zSeries.ZSeriesCharacterSetSubtype;
import com.ibm.db.models.db2.zSeries.ZSeriesFactory;
import com.ibm.db.models.db2.zSeries.ZSeriesRoutineExtOptions;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.core.resources.IProject;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.modelbase.sql.datatypes.CharacterStringDataType;
import org.eclipse.datatools.modelbase.sql.datatypes.DataType;
import org.eclipse.datatools.modelbase.sql.datatypes.DistinctUserDefinedType;
import org.eclipse.datatools.modelbase.sql.datatypes.PredefinedDataType;
import org.eclipse.datatools.modelbase.sql.datatypes.SQLDataTypesFactory;
import org.eclipse.datatools.modelbase.sql.routines.DataAccess;
import org.eclipse.datatools.modelbase.sql.routines.Function;
import org.eclipse.datatools.modelbase.sql.routines.Parameter;
import org.eclipse.datatools.modelbase.sql.routines.ParameterMode;
import org.eclipse.datatools.modelbase.sql.routines.Procedure;
import org.eclipse.datatools.modelbase.sql.routines.RoutineResultTable;
import org.eclipse.datatools.modelbase.sql.routines.Routine;
import org.eclipse.datatools.modelbase.sql.routines.SQLRoutinesFactory;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.datatools.modelbase.sql.tables.SQLTablesFactory;
import org.eclipse.datatools.modelbase.sql.tables.Table;

public class ModelFactory
{
   /**
    * Only getInstance assigns this field in the shown code; it stays null until the first call.
    */
   protected static ModelFactory modelFactorySingleton = null;
   
   protected ModelFactory()
   {
   }
 
   /**
    * Being synchronized makes the null check and the creation one step, so concurrent first
    * callers share a single instance, and init runs once before anyone receives it.
    */
   public synchronized static ModelFactory getInstance()
   {
      if (modelFactorySingleton == null)
      {
         modelFactorySingleton = new ModelFactory();
         // init is an empty hook here; it runs right after construction, so an override gets
         // exactly one setup pass.
         modelFactorySingleton.init();
      }
      
      return modelFactorySingleton;
   }
   
   protected void init()
   {
      
   }
   
   /**
    * The overload below builds the procedure and its extended options, and only then is the schema
    * set.
    */
   public DB2Procedure createStoredProcedure(String aProjName, Schema aSchema, String aLanguage)
   {
      DB2Procedure newProc = createStoredProcedure(aProjName, aLanguage);
      newProc.setSchema(aSchema);
      return newProc;
   }
   
   public DB2Procedure createStoredProcedure(String aProjName, String aLanguage)
   {
      
      DB2Procedure newProc = DB2ModelFactory.eINSTANCE.createDB2Procedure();
      newProc.setLanguage(aLanguage);
      // Only the exact, case-sensitive string "Java" gets Java options with an empty jar; "java"
      // or "JAVA" gets none.
      if ("Java".equals(aLanguage)) { //$NON-NLS-1$
         createDB2JavaOptions(newProc);
      }
      
      // With a null project name no extended options are added. Otherwise the project is looked up
      // by name, and its connection decides which option class is used.
      if (aProjName != null)
      {
          IProject proj = ProjectHelper.findProject(aProjName);
          DB2ExtendedOptions extOpt = createExtendedOption(newProc, 
                                                           ProjectHelper.getConnectionInfo(proj),
                                                           proj);
          newProc.getExtendedOptions().add(extOpt);
      }
      
      // These defaults are applied to every new procedure whatever its language: modifies SQL
      // data, "SECURITY DB2" and parameter style "DB2SQL". Callers overwrite them as needed.
      newProc.setSqlDataAccess(DataAccess.MODIFIES_SQL_DATA_LITERAL);
      newProc.setSecurity("SECURITY DB2"); //$NON-NLS-1$
      newProc.setParameterStyle("DB2SQL"); //$NON-NLS-1$
      
      return newProc;
   }
   
   /**
    * Only the exact product name "DB2 UDB zSeries" gets ZSeriesRoutineExtOptions, whose package
    * owner comes from the project; any other name gets a generic DB2ExtendedOptions. Both helpers
    * add the option to the routine's extended options list before returning it. The product name
    * must be non-null here, since equals is called on it.
    */
   public DB2ExtendedOptions createExtendedOption(DB2Routine routine, ConnectionInfo conInfo, IProject project){
       String productName = ModelUtil.getProductName(conInfo);
       DB2ExtendedOptions o;
       if(productName.equals("DB2 UDB zSeries")){
           o = createZSeriesExtOpt(routine, conInfo, project);
       }
       else {
           o=       createExtendedOptions(routine);
       }
       return o;
   }
   
   public DB2Jar createDB2Jar()
   {
      return DB2ModelFactory.eINSTANCE.createDB2Jar(); 
   }
   
   /**
    * The fresh jar gets no schema; it is only set as the jar of the options given.
    */
   public DB2Jar createDB2Jar(DB2JavaOptions anOptions)
   {
      DB2Jar jar = createDB2Jar();
      anOptions.setJar(jar);
      return jar;
   }
   
   public DB2Jar createDB2Jar(DB2Schema aSchema)
   {
      DB2Jar jar = createDB2Jar();
      jar.setSchema(aSchema);
      return jar;
   }
   
   public DB2Jar createDB2Jar(DB2Schema aSchema, DB2JavaOptions anOptions)
   {
      DB2Jar jar = createDB2Jar(aSchema);
      anOptions.setJar(jar);
      return jar;
   }
   
   /**
    * Each call builds a new DB2Schema from the trimmed name instead of looking one up, so two jars
    * with the same schema name get separate schema objects.
    */
   public DB2Jar createDB2Jar(String aSchemaName, DB2JavaOptions anOptions)
   {
      DB2Schema schema = createSchema(aSchemaName);
      DB2Jar jar = createDB2Jar(schema);
      anOptions.setJar(jar);
      return jar;
   }
   
   public DB2JavaOptions createDB2JavaOptions()
   {
      return DB2ModelFactory.eINSTANCE.createDB2JavaOptions();
   }
   
   /**
    * Each call sets new Java options, holding a fresh empty jar, on the procedure in place of any
    * it had.
    */
   public DB2JavaOptions createDB2JavaOptions(DB2Procedure aProc)
   {
      DB2JavaOptions javaSupport = createDB2JavaOptions();
      javaSupport.setJar(createDB2Jar());
      aProc.setJavaOptions(javaSupport);
      return javaSupport;
   }

   /**
    * The first DB2RoutineRun already among the routine's extensions is returned, so repeated calls
    * reuse one run. A new run is created and added only when none exists.
    */
   public DB2RoutineRun createDB2RoutineRun(DB2Routine aRoutine)
   {
      //check if already exists an routine run
		Iterator iter = aRoutine.getRoutineExtensions().iterator();
		while(iter.hasNext()){
			Object ext = iter.next();
			if(ext instanceof DB2RoutineRun)
				return (DB2RoutineRun)ext;			
		}
		//If not we will create a new one.
		DB2RoutineRun run;
		// The connection is resolved from the routine itself. The product name "DB2 UDB zSeries"
		// selects the zSeries run subtype, and any other name the plain one.
		String productName =
			ModelUtil.getProductName(
				DatabaseResolver.determineConnectionInfo(aRoutine));
		if(productName.equals("DB2 UDB zSeries")){ 
			  run =       DB2RoutineExtensionsFactory.eINSTANCE.createDB2zSeriesRoutineRun();
		} else{
			run =       DB2RoutineExtensionsFactory.eINSTANCE.createDB2RoutineRun();
		}
		 // Auto-commit is read from the "PROCESS_COMMIT_RUN" preference only when the run is
		 // created. Pre and post steps start disabled, and createPreExecution and
		 // createPostExecution add entries without changing these flags.
		 run.setAutoCommit(RoutinePreferences.getPreferenceStore()
              .getBoolean("PROCESS_COMMIT_RUN"));
		 run.setEnablePre(false);
		 run.setEnablePost(false);
		 aRoutine.getRoutineExtensions().add(run);
		 return run;
   }
   
   /**
    * The link is made both ways: the execution's pre-run points at the run, and the run's
    * pre-execution list holds the execution. Entries are appended, so they keep their creation
    * order.
    */
   public DB2RoutineExecution createPreExecution(DB2RoutineRun aRun)
   {
      DB2RoutineExecution pre = DB2RoutineExtensionsFactory.eINSTANCE.createDB2RoutineExecution();
      pre.setPreRun(aRun);
      aRun.getPreExecution().add(pre);
      return pre;
   }
   
   /**
    * This mirrors createPreExecution, using the post-run reference and the post-execution list.
    */
   public DB2RoutineExecution createPostExecution(DB2RoutineRun aRun)
   {
      DB2RoutineExecution post = DB2RoutineExtensionsFactory.eINSTANCE.createDB2RoutineExecution();
      post.setPostRun(aRun);
      aRun.getPostExecution().add(post);
      return post;
   }
   
   /**
    * The new source is set on the routine in place of any source it had.
    */
   public DB2Source createSource(DB2Routine routine)
   {
	 DB2Source source =  DB2ModelFactory.eINSTANCE.createDB2Source();
     routine.setSource(source);
     return source;
   }
   
   /**
    * The parameter is appended, so the routine's parameter order follows the order of the calls.
    */
   public Parameter createParameter(DB2Routine routine)
   {
   	    Parameter parameter = SQLRoutinesFactory.eINSTANCE.createParameter(); 
   	    routine.getParameters().add(parameter);
   	    return parameter;
   }
   
   /**
    * The data type is found by JDBC type code and metadata type name, and a copy of it is set on
    * the parameter.
    */
   public Parameter createParameter(ConnectionInfo info, DB2Routine aRoutine, int aJdbcType, String aDBTypeName)
   {
      Parameter parm = createParameter(aRoutine);
      parm.setDataType(createDataType(info, aRoutine, aJdbcType, aDBTypeName));
      return parm;
   }
   
   public Parameter createParameter(DB2Routine aRoutine, ParameterMode aMode, String aName, String aDBTypeName, boolean isForBitData){
       Parameter parm = createParameter(aRoutine);
       parm.setName(aName);
       parm.setMode(aMode);
       ConnectionInfo ci = DatabaseResolver.determineConnectionInfo(aRoutine);
       // The connection comes from the routine. The type name goes through createDataType, which
       // handles FOR BIT DATA and falls back to a distinct type.
       parm.setDataType(createDataType(ci, aDBTypeName,isForBitData));
       return parm;
   }
   
   /** A parameter of any routine (a PL/SQL package's procedure or function too) of the type named, as its connection defines it. */
   public Parameter createParameter(Routine aRoutine, ParameterMode aMode, String aName, String aDBTypeName, boolean isForBitData){
       // This is the same as the DB2Routine variant but accepts any Routine; the parameter is
       // appended before it is named.
       Parameter parm = SQLRoutinesFactory.eINSTANCE.createParameter();
       aRoutine.getParameters().add(parm);
       parm.setName(aName);
       parm.setMode(aMode);
       ConnectionInfo ci = DatabaseResolver.determineConnectionInfo(aRoutine);
       parm.setDataType(createDataType(ci, aDBTypeName,isForBitData));
       return parm;
   }

   /**
    * The parameter type's data type is copied, so the new parameter does not hold the
    * ParameterType's own instance.
    */
   public Parameter createParameter(DB2Routine aRoutine, ParameterType aParmType)
   {
      return createParameter(aRoutine, aParmType.getType(), true);
   }
   
   public Parameter createParameter(DB2Routine aRoutine, ParameterType aParmType, int stringTypeOptionLength)
   {
      Parameter param = createParameter(aRoutine, aParmType.getType(), true);
      // A length of zero or less gives a null string type option; for example, 20 gives a
      // character string type of length 20.
      param.setStringTypeOption(createStringTypeOption(stringTypeOptionLength));
      return param;
   }
   
      /**
       * With makeClone true a copy from ModelUtil.getCopy is set; with false the given DataType
       * instance is set as it is.
       */
      public Parameter createParameter(DB2Routine aRoutine, DataType aRdbType, boolean makeClone)
   {
      Parameter parm = createParameter(aRoutine);
      if (makeClone)
         parm.setDataType(ModelUtil.getCopy(aRdbType));
      else
         parm.setDataType(aRdbType);
      return parm;
   }
   
   /** A parameter of any routine (a PL/SQL package's procedure or function too) of the parameter type's data type, copied. */
   public Parameter createParameter(Routine aRoutine, ParameterType aParmType)
   {
      return createParameter(aRoutine, aParmType.getType(), true);
   }

   /** A parameter of any routine of the data type, copied or (makeClone false) the instance given. */
   public Parameter createParameter(Routine aRoutine, DataType aRdbType, boolean makeClone)
   {
      Parameter parm = SQLRoutinesFactory.eINSTANCE.createParameter();
      aRoutine.getParameters().add(parm);
      parm.setDataType(makeClone ? ModelUtil.getCopy(aRdbType) : aRdbType);
      return parm;
   }

   /**
    * A procedure's result tables are appended, so there can be several; the function overload
    * below instead sets its single return table in place of any earlier one.
    */
   public RoutineResultTable createRoutineResultTable(Procedure proc)
   {
       RoutineResultTable rrt = SQLRoutinesFactory.eINSTANCE.createRoutineResultTable();
       proc.getResultSet().add(rrt);
       return rrt;
   }
   
   public RoutineResultTable createRoutineResultTable(Function fn)
   {
       RoutineResultTable rrt = SQLRoutinesFactory.eINSTANCE.createRoutineResultTable();
       fn.setReturnTable(rrt);
       return rrt;
   }
   
   /**
    * The result stays null unless the length is positive; for example, 10 gives a new character
    * string type of length 10.
    */
   public CharacterStringDataType createStringTypeOption(int length)
   {
      CharacterStringDataType optionType = null;
      if (length > 0)
      {
         SQLDataTypesFactory dataFactory = SQLDataTypesFactory.eINSTANCE;
         optionType = dataFactory.createCharacterStringDataType();
         optionType.setLength(length);
      }
      return optionType;
   }
   
      public Column createColumn(Table aTbl, String aName)
   {
      Column col = SQLTablesFactory.eINSTANCE.createColumn();
      col.setName(aName);
      col.setTable(aTbl);
      aTbl.getColumns().add(col);
      return col;
   }
   
   /**
    * The column is created and attached to the table first, so it stays in the table even when no
    * type is set. Only the first entry of the lookup list is used, and it is copied.
    */
   public Column createColumn(ConnectionInfo aCon, Table aTbl, String aName, int aJdbcType, String aTypeName)
   {
      Column col = createColumn(aTbl, aName);
      
      List typeList = findByJDBCTypeAndName(aCon, aJdbcType, aTypeName);
      if (typeList != null)
      {
         Iterator iter = typeList.iterator();
         if (iter.hasNext())
         {
            DataType dt = (DataType) iter.next();
            col.setDataType(ModelUtil.getCopy(dt));
         }
      }
      
      return col;
   }
   
   /**
    * The list always has exactly one element: whatever the definition's lookup by type name and
    * JDBC type code returns.
    */
   private List findByJDBCTypeAndName(ConnectionInfo con, int jdbcType, String typeName){
       ArrayList list = new ArrayList();
       list.add(con.getDatabaseDefinition().getPredefinedDataTypeByNameAndJDBCEnumType(typeName,jdbcType));
       return list;  
   }
   
      public Column createColumn(ConnectionInfo aCon, Table aTbl, String aName, String aTypeName)
   {
      Column col = createColumn(aTbl, aName);
      
      // A predefined name gets a copy of the definition's type. Any other name gets a new distinct
      // user-defined type carrying that name.
      PredefinedDataType pddtype=aCon.getDatabaseDefinition().getPredefinedDataType(aTypeName);
      if(pddtype != null){
    	  col.setDataType(ModelUtil.getCopy(pddtype));
      }
      else{
    	  DistinctUserDefinedType dt = createDistinctType(aTypeName);
    	  col.setDataType(dt);
      }      
      
      return col;
   }
   
   public DistinctUserDefinedType createDistinctType(String typeName){
	   DistinctUserDefinedType dt = SQLDataTypesFactory.eINSTANCE.createDistinctUserDefinedType();
	   dt.setName(typeName);
	   return dt;
   }
      
   public Column createColumn(Table aTbl, String aName, DataType type)
   {
      Column col = createColumn(aTbl, aName);
      col.setDataType(ModelUtil.getCopy(type));
      return col;
   }
   
   public DataType createDataType(ConnectionInfo ci, String aTypeName){
   	return createDataType(ci,aTypeName,false);   	   	
   }
   /**
    * The call passes through the connection's database definition to the DatabaseDefinition
    * overload.
    */
   public DataType createDataType(ConnectionInfo ci, String aTypeName,boolean isForBitData)
   {
   	  return createDataType(ci.getDatabaseDefinition(), aTypeName, isForBitData);
   }

   /** The same, by the database definition (the catalog readers of the routine services have it at hand). */
   public DataType createDataType(DatabaseDefinition dbDef, String aTypeName,boolean isForBitData)
   {
   	  DataType dt = null;
   	  // With isForBitData true, a name such as "VARCHAR " is trimmed and looked up as "VARCHAR ()
   	  // FOR BIT DATA". "BLOB" in any case ignores the flag and is looked up as given. The
   	  // predefined type found here is returned without being copied.
   	  if(!aTypeName.equalsIgnoreCase("BLOB") && isForBitData){
   	  	StringBuffer sb = new StringBuffer(aTypeName.trim());
		sb.append(" () FOR BIT DATA");
		dt = dbDef.getPredefinedDataType(sb.toString());
   	  }
   	  else{
   	  	dt = dbDef.getPredefinedDataType(aTypeName);   	    	
   	  }	
	  // A name the definition does not know becomes a new distinct type named with the untrimmed
	  // name that was passed in.
	  if(dt==null){
		dt = createDistinctType(aTypeName);
   	  }
   	  return dt;
   }
   
      /**
       * A null routine gives a null result without any lookup; otherwise the routine plays no part
       * in finding the type.
       */
      public DataType createDataType(ConnectionInfo info, DB2Routine aRoutine, int aJdbcType, String aJDBCMetaDataType)
   {
      DataType mt = null;
	      
      if (aRoutine != null)
         mt = createDataType(info, aJdbcType, aJDBCMetaDataType);
      
      return mt;
   }
   
   public DataType createDataType(DatabaseDefinition dbDef, int jdbcType, String metadataTypeName)
   {
       return ModelUtil.getCopy(dbDef.getPredefinedDataTypeByNameAndJDBCEnumType(metadataTypeName, jdbcType));
   }

   public DataType createDataType(ConnectionInfo ci, int jdbcType, String metadataTypeName)
   {    
       List list =  findByJDBCTypeAndName(ci, jdbcType,metadataTypeName);
       // The first element of the one-element lookup list is taken and returned as a copy.
       DataType type = (DataType) list.iterator().next();
       return ModelUtil.getCopy(type);
   }
   
   /**
    * Only a character string type on OS/390 or AS/400 gets a character set with an undefined
    * subtype attached. OS/390 is checked first. Other platforms, or types that are not character
    * strings, give null and leave dt unchanged.
    */
   public org.eclipse.datatools.modelbase.sql.datatypes.CharacterSet createCharacterSet(DatabaseDefinition dbDef, DataType dt)
   {
      if (dt instanceof org.eclipse.datatools.modelbase.sql.datatypes.CharacterStringDataType)
      {
         org.eclipse.datatools.modelbase.sql.datatypes.CharacterStringDataType csdt = (CharacterStringDataType) dt;
         if (DB2Version.isDB2OS390(dbDef))
         {
            ZSeriesCharacterSet zscs = ZSeriesFactory.eINSTANCE.createZSeriesCharacterSet();
            zscs.setSubtype(ZSeriesCharacterSetSubtype.UNDEFINED_LITERAL);
            csdt.setCharacterSet(zscs);
            return zscs;
         }
         else if (DB2Version.isDB2AS400(dbDef))
         {
            ISeriesCharacterSet iscs = ISeriesFactory.eINSTANCE.createISeriesCharacterSet();
            iscs.setSubtype(ISeriesCharacterSetSubtype.UNDEFINED_LITERAL);
            csdt.setCharacterSet(iscs);
            return iscs;
         }
      }
      
      return null;
   }
   
   public DB2UserDefinedFunction createUDF(String aProjName, Schema aSchema, String aLanguage)
   {
      DB2UserDefinedFunction udf = createUDF(aProjName, aLanguage);
      udf.setSchema(aSchema);
      return udf;
   }
   
   /**
    * A new schema is built from the trimmed name on each call, not looked up.
    */
   public DB2UserDefinedFunction createUDF(String aProjName, String aSchema, String aLanguage)
   {
      Schema schema = createSchema(aSchema);
      return createUDF(aProjName, schema, aLanguage);
   }
   
   /**
    * Unlike createStoredProcedure, the project name is always resolved here. The option class is
    * chosen by the same product-name rule as createExtendedOption.
    */
   public DB2UserDefinedFunction createUDF(String aProjName, String aLanguage)
   {
      DB2UserDefinedFunction newFunc = DB2ModelFactory.eINSTANCE.createDB2UserDefinedFunction();
      newFunc.setLanguage(aLanguage);
      
      IProject proj = ProjectHelper.findProject(aProjName);
      ConnectionInfo conInfo = ProjectHelper.getConnectionInfo(proj);
      String productName = ModelUtil.getProductName(conInfo);
      DB2ExtendedOptions o;
      if(productName.equals("DB2 UDB zSeries")){
        o = createZSeriesExtOpt(newFunc,conInfo, proj);
      }else {
        o = createExtendedOptions(newFunc);
      }
      newFunc.getExtendedOptions().add(o);
      return newFunc;
   }
   
   /**
    * The name is set last, after the schema and extended options are in place.
    */
   public DB2UserDefinedFunction createUDF(String aProjName, String aSchema, String aUdfName, String aLanguage)
   {
      DB2UserDefinedFunction udf = createUDF(aProjName, aSchema, aLanguage);
      udf.setName(aUdfName);
      return udf;
   }
   
   /**
    * The package owner is set only when a project is given. The options are added to the routine
    * before being returned.
    */
   protected ZSeriesRoutineExtOptions createZSeriesExtOpt(DB2Routine aRoutine, ConnectionInfo ci, IProject project){
       ZSeriesRoutineExtOptions zeo = ZSeriesFactory.eINSTANCE.createZSeriesRoutineExtOptions();
       if(project!=null){
       	zeo.setPackageOwner(RoutineProjectHelper.getPackageOwner(project));
       }
       aRoutine.getExtendedOptions().add(zeo);
       return zeo;
   }
   
   protected DB2ExtendedOptions createExtendedOptions(DB2Routine aRoutine){

       DB2ExtendedOptions deo = DB2ModelFactory.eINSTANCE.createDB2ExtendedOptions();
       aRoutine.getExtendedOptions().add(deo);
       return deo;
   }
   
   /**
    * A new schema is created from the name and set on the routine in place of any schema it had.
    */
   public DB2Schema createSchema(DB2Routine aRoutine, String aSchemaName)
   {
      DB2Schema s = createSchema(aSchemaName);
      aRoutine.setSchema(s);
      return s;
   }
   
   public DB2Schema createSchema(String aSchema)
   {
      DB2Schema s = createSchema();
      // The name is trimmed, so " S1 " becomes "S1". A null name throws a NullPointerException
      // here.
      s.setName(aSchema.trim());
      return s;
   }
   
   protected DB2Schema createSchema()
   {
      return DB2ModelFactory.eINSTANCE.createDB2Schema();
   }
   
   public Schema createSchema(ConnectionInfo aCon, String aSchema)
   {
      String schema;
      
      // A null or blank name falls back to the connection's default schema. A non-blank name is
      // kept untrimmed for the lookup, but createSchema trims it when a new schema is built.
      if (aSchema == null)
         schema = ModelUtil.getDefaultSchema(aCon);
      else if (aSchema.trim().length() == 0)
         schema = ModelUtil.getDefaultSchema(aCon);
      else
         schema = aSchema;
      
      Database db = null;
      // An online connection uses the shared database, and a connection working offline uses the
      // cached one.
      if (!Utility.isWorkingOffline(aCon))
         db = aCon.getSharedDatabase();
      else
         db = aCon.getCachedDatabase();
      
      // An existing schema is returned unchanged. A new one is linked to the database both ways
      // when there is one, so a later call with the same name can find it.
      Schema s = ModelUtil.findSchema(db, schema);
      if (s == null)
      {
         s = createSchema(schema);
         if (db != null)
         {
            s.setDatabase(db);
            db.getSchemas().add(s);
         }
      }
      
      return s;
   }
 
   public Parameter createReturnScalar(Function fn, DataType dt)
   {
      return createReturnScalar(fn, dt, false);
   }
   
   /**
    * The return scalar is an OUT parameter set as the function's return value, not added to its
    * parameter list. The data type is set without being copied.
    */
   public Parameter createReturnScalar(Function fn, DataType dt, boolean isLocator)
   {
      Parameter p = SQLRoutinesFactory.eINSTANCE.createParameter();
      p.setDataType(dt);
      p.setMode(ParameterMode.OUT_LITERAL);
      p.setLocator(isLocator);
      fn.setReturnScalar(p);
      return p;
   }
   
}
