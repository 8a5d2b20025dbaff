package com.ibm.datatools.routines.ui.wizard;

import com.ibm.datatools.common.util.ConnectionProfileUtility;
import com.ibm.datatools.common.util.DB2Version;
import com.ibm.datatools.common.util.SQLIdentifier;
import com.ibm.datatools.db2.routines.deploy.DeployStates;
import com.ibm.datatools.db2.routines.deploy.ui.wizard.DeployThread;
import com.ibm.datatools.db2.routines.deploy.workspace.DeployStatesWorkspace;
import com.ibm.datatools.project.dev.routines.util.RoutinePersistence;
import com.ibm.datatools.project.dev.util.EMFUtilities2;
import com.ibm.datatools.project.dev.util.ProjectHelper;
import com.ibm.datatools.routines.RoutinesMessages;
import com.ibm.datatools.routines.RoutinesPlugin;
import com.ibm.datatools.routines.core.cg.UDFCodeMgr;
import com.ibm.datatools.routines.core.cg.UDFCodeMgrFactory;
import com.ibm.datatools.routines.core.cg.UDFCodeMgrPSM;
import com.ibm.datatools.routines.core.model.ModelFactory;
import com.ibm.datatools.routines.core.model.ModelUtil;
import com.ibm.datatools.routines.core.model.ParameterType;
import com.ibm.datatools.routines.core.model.ParameterUtil;
import com.ibm.datatools.routines.core.util.SQLStatement;
import com.ibm.datatools.routines.core.util.Utility;
import com.ibm.datatools.routines.preferences.RoutinePreferences;
import com.ibm.datatools.routines.ui.wizard.pages.UdfCreatePageReturnType;
import com.ibm.datatools.routines.ui.wizard.pages.UdfCreatePageSQLStatement;
import com.ibm.datatools.routines.ui.wizard.pages.UdfCreatePageSchema;
import com.ibm.db.models.db2.DB2ExtendedOptions;
import com.ibm.db.models.db2.DB2Source;
import com.ibm.db.models.db2.DB2UserDefinedFunction;

import java.io.File;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Vector;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.osgi.util.NLS;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.ide.IDE;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.modelbase.sql.datatypes.DataType;
import org.eclipse.datatools.modelbase.sql.routines.Routine;
import org.eclipse.datatools.modelbase.sql.schema.Schema;

/**
* 
* Miscellaneous routines to help the user create a UDF
*
*/

public class UdfCreateWizardAssist
{
  /**
   * Detail fields, which holds things like wizard state
   */
  public static final String  DETAIL_LANGUAGE = "sLanguage"; //$NON-NLS-1$
  public static final String  DETAIL_QUERY = "sQUERY"; //$NON-NLS-1$
  public static final String  DETAIL_EXPRESSION = "bExpression"; //$NON-NLS-1$
  public static final String  DETAIL_RESULT_SET = "bResultSet"; //$NON-NLS-1$
  public static final String  DETAIL_RETURNTYPE_SCALAR = "bReturnScalar"; //$NON-NLS-1$
  public static final String  DETAIL_RETURNTYPE_TABLE = "bReturnTable"; //$NON-NLS-1$
  public static final String  DETAIL_RETURNTYPE_ROW = "bReturnRow"; //$NON-NLS-1$
  public static final String  DETAIL_BUILD = "bBuild"; //$NON-NLS-1$

  /**
   * These keys name the images shown by the wizard pages.
   */
  public static final String  DETAIL_NAME_IMAGE = "iName"; //$NON-NLS-1$
  public static final String  DETAIL_QUERY_IMAGE = "iQuery"; //$NON-NLS-1$
  public static final String  DETAIL_PARAMS_IMAGE = "iParameters"; //$NON-NLS-1$
  public static final String  DETAIL_OPTIONS_IMAGE = "iOptions"; //$NON-NLS-1$
  public static final String  DETAIL_FINISH_IMAGE = "iFinish"; //$NON-NLS-1$
  public static final String  DETAIL_TYPE_IMAGE = "iType"; //$NON-NLS-1$
  public static final String  DETAIL_GEARS_IMAGE = "iGears"; //$NON-NLS-1$

  /**
   * These keys hold generated code fragments; the constructor seeds the generic ones with empty
   * strings.
   */
  public static final String  DETAIL_HEADER_FGMT = "sHdrFgmt"; //$NON-NLS-1$
  public static final String  DETAIL_VAR_FGMT = "sVarFgmt"; //$NON-NLS-1$
  public static final String  DETAIL_EXC_FGMT = "sExcFgmt"; //$NON-NLS-1$
  public static final String  DETAIL_PRERET_FGMT = "sPreretFgmt"; //$NON-NLS-1$
  public static final String  DETAIL_IMPORT_FGMT = "sImportFgmt"; //$NON-NLS-1$
  public static final String  DETAIL_MBRDATA_FGMT = "sMbrDataFgmt"; //$NON-NLS-1$
  public static final String  DETAIL_METHOD_FGMT = "sMethodFgmt"; //$NON-NLS-1$

  public static final String  DETAIL_SCA_HEADER_FGMT = "sSca_HdrFgmt"; //$NON-NLS-1$  
  public static final String  DETAIL_ROW_HEADER_FGMT = "sRow_HdrFgmt"; //$NON-NLS-1$  
  public static final String  DETAIL_TBL_HEADER_FGMT = "sTbl_HdrFgmt"; //$NON-NLS-1$
  public static final String  DETAIL_SCA_IMPORT_FGMT = "sSca_ImportFgmt"; //$NON-NLS-1$  
  public static final String  DETAIL_ROW_IMPORT_FGMT = "sRow_ImportFgmt"; //$NON-NLS-1$  
  public static final String  DETAIL_TBL_IMPORT_FGMT = "sTbl_ImportFgmt"; //$NON-NLS-1$  
  public static final String  DETAIL_SCA_MBRDATA_FGMT = "sSca_MbrDataFgmt"; //$NON-NLS-1$
  public static final String  DETAIL_ROW_MBRDATA_FGMT = "sRow_MbrDataFgmt"; //$NON-NLS-1$
  public static final String  DETAIL_TBL_MBRDATA_FGMT = "sTbl_MbrDataFgmt"; //$NON-NLS-1$
  public static final String  DETAIL_SCA_METHOD_FGMT = "sSca_MethodFgmt"; //$NON-NLS-1$
  public static final String  DETAIL_ROW_METHOD_FGMT = "sRow_MethodFgmt"; //$NON-NLS-1$
  public static final String  DETAIL_TBL_METHOD_FGMT = "sTbl_MethodFgmt"; //$NON-NLS-1$
  public static final String  DETAIL_SCA_VAR_FGMT = "sSca_VarFgmt"; //$NON-NLS-1$
  public static final String  DETAIL_ROW_VAR_FGMT = "sRow_VarFgmt"; //$NON-NLS-1$
  public static final String  DETAIL_TBL_VAR_FGMT = "sTbl_VarFgmt"; //$NON-NLS-1$
  public static final String  DETAIL_SCA_EXC_FGMT = "sSca_ExcFgmt"; //$NON-NLS-1$
  public static final String  DETAIL_ROW_EXC_FGMT = "sRow_ExcFgmt"; //$NON-NLS-1$
  public static final String  DETAIL_TBL_EXC_FGMT = "sTbl_ExcFgmt"; //$NON-NLS-1$
  public static final String  DETAIL_SCA_PRERET_FGMT = "sSca_PreRetFgmt"; //$NON-NLS-1$
  public static final String  DETAIL_ROW_PRERET_FGMT = "sRow_PreRetFgmt"; //$NON-NLS-1$
  public static final String  DETAIL_TBL_PRERET_FGMT = "sTbl_PreRetFgmt"; //$NON-NLS-1$

  public static final String  DETAIL_UDF_NAME = "sUdf_Name"; //$NON-NLS-1$
  public static final String  DETAIL_OPTION_SPECIFIC_NAME = "sSpecificName"; //$NON-NLS-1$
  public static final String  DETAIL_OPTION_SCHEMA_NAME = "sSchemaName"; //$NON-NLS-1$
  public static final String  DETAIL_OPTION_CURRENT_SCHEMA_NAME = "sCurrentSchemaName"; //$NON-NLS-1$
  /**
   * These are starter statements for non-scalar return types, one per server family.
   */
  public static final String  INITAL_SQL_STATEMENT_UDB = "SELECT FUNCSCHEMA, FUNCNAME FROM SYSCAT.FUNCTIONS"; //$NON-NLS-1$
  public static final String  INITAL_SQL_STATEMENT_OS390 = "1"; //$NON-NLS-1$
  public static final String  INITAL_SQL_STATEMENT_AS400 = "SELECT ROUTINE_SCHEMA, ROUTINE_NAME FROM QSYS.SYSPROCS"; //$NON-NLS-1$
  
  /**
   * These are starter statements for scalar return types, one per server family.
   */
  public static final String  INITAL_SQL_STATEMENT_UDB_SCALAR = "SELECT count(*) FROM SYSCAT.FUNCTIONS"; //$NON-NLS-1$
  public static final String  INITAL_SQL_STATEMENT_OS390_SCALAR = "INTEGER(1000*rand())"; //$NON-NLS-1$
  public static final String  INITAL_SQL_STATEMENT_AS400_SCALAR = "SELECT count(*) FROM QSYS.SYSPROCS"; //$NON-NLS-1$
  
  
  /**
   * RDBMS UDF object
   * This need to be set when saving or launching the builder to edit the UDF
   */
  protected DB2UserDefinedFunction newUDF;
  protected Vector sqlStmt;
  protected Hashtable details;

  protected int theType;
  protected StringBuffer title = new StringBuffer();
  // target OS
  protected int os = -1;
  protected int routineType = -1;
  protected int accessType = -1;
  
  protected UDFCodeMgr cm = null;
  // database version
  protected int dbVersion = -1;

  protected UdfCreateWizard myWizard; 
  DB2Source newUDFSrc;
  
  private DB2Version			db2Version;
  private int db2VersionN;
  private int db2ReleaseN;
  private ConnectionInfo dbConnection;
  private String udfName;
  
  private IProject targetProject;
  
  /**
   * Constructor.
   * 
   * @param udf DB2UserDefinedFunction
   * @param type 0 for SQL, 1 for Java, 2 for C
   * @param theFather The wizard using this assistant
   * @param info Connection information of the target database
   * @param name UDF name
   */
  public UdfCreateWizardAssist(DB2UserDefinedFunction udf, 
		  int type,
		  UdfCreateWizard theFather, 
		  ConnectionInfo info,
		  String name)
  {
    this(udf, type, theFather, null, info, name);
  }
  
  /**
   * The assist of a wizard on a connection profile (its connection information).
   */
  public UdfCreateWizardAssist(DB2UserDefinedFunction udf, int type, UdfCreateWizard theFather,
		  IConnectionProfile profile, String name)
  {
    this(udf, type, theFather, null, ConnectionProfileUtility.getConnectionInfo(profile), name);
  }

  /**
   * The assist of a function made without a wizard, into a project, on a connection profile.
   */
  public UdfCreateWizardAssist(DB2UserDefinedFunction udf, IProject targetProject, int type,
		  IConnectionProfile profile, String name)
  {
    this(udf, type, null, targetProject, ConnectionProfileUtility.getConnectionInfo(profile), name);
  }

  protected UdfCreateWizardAssist(DB2UserDefinedFunction udf, int type, UdfCreateWizard theFather,
		  IProject targetProject, IConnectionProfile profile, String name)
  {
    this(udf, type, theFather, targetProject, ConnectionProfileUtility.getConnectionInfo(profile), name);
  }

  	public UdfCreateWizardAssist(DB2UserDefinedFunction udf,
  			IProject targetProject,
		  int type,
		  ConnectionInfo info,
		  String name)
  {
    this(udf, type, null, targetProject, info, name);
  }
    
  protected UdfCreateWizardAssist(DB2UserDefinedFunction udf, 
	  int type,
	  UdfCreateWizard theFather, 
	  IProject targetProject,
	  ConnectionInfo info,
	  String name)
  {
	dbConnection = info;
	udfName = name;
	db2Version = DB2Version.getSharedInstance(dbConnection);
	db2VersionN = db2Version.getVersion();
	db2ReleaseN = db2Version.getRelease();
	dbVersion = db2VersionN;

	// A wizard's project takes precedence; the targetProject argument is only used when no wizard
	// is given.
	if (theFather != null) {
		this.targetProject = theFather.getProject();
	} else {
		this.targetProject = targetProject;
	}
	theType = type;
	myWizard = theFather;
    // set if editing an existing function
    newUDF = udf;    
    sqlStmt = new Vector();
    // The list starts with one empty statement so that checkDml can always call firstElement
    // without an empty-vector check.
    sqlStmt.addElement(new SQLStatement("")); //$NON-NLS-1$
    // The OS codes are 1 for 390, 2 for AS/400 and 3 for everything else; is390, isAS400 and isUNO
    // test these values.
    if (db2Version.isDB390()) {
      os = 1;
    } else if (db2Version.isDB400()) {
      os = 2;
    } else {
      os = 3;
    }
    details = new Hashtable(50);
       
    // determine the SQL Language Section selected
    // EXPRESSION selection is not supported by Unified Server AND MVS built-ins become selected 
    // when selected via the wizard
    if (os == 1) {
      putDetail(DETAIL_QUERY, new Integer(0));
      putDetail(DETAIL_EXPRESSION, Boolean.TRUE);
    } else {
      putDetail(DETAIL_QUERY, new Integer(1));
      putDetail(DETAIL_EXPRESSION, Boolean.FALSE); 
    }
      
    // determine the return Type selected, by default Scalar is always selected
    putDetail(DETAIL_RETURNTYPE_SCALAR, Boolean.TRUE);
    putDetail(DETAIL_RETURNTYPE_TABLE, Boolean.FALSE);
    putDetail(DETAIL_RETURNTYPE_ROW, Boolean.FALSE);
    // newUDF must not be null here: the constructor writes the INTEGER scalar return and the
    // default type "S" straight into it.
    ModelFactory.getInstance().createReturnScalar(newUDF, dbConnection.getDatabaseDefinition().getPredefinedDataType("INTEGER")); 
	    
    // default is scalar
    newUDF.setFunctionType("S"); //$NON-NLS-1$
    newUDF.setReturnClause("1");//$NON-NLS-1$
    
    // initialize the code fragments for each type
    // scalar functions
    putDetail(DETAIL_HEADER_FGMT, ""); //$NON-NLS-1$
    putDetail(DETAIL_IMPORT_FGMT, ""); //$NON-NLS-1$
    putDetail(DETAIL_MBRDATA_FGMT, ""); //$NON-NLS-1$
    putDetail(DETAIL_VAR_FGMT, ""); //$NON-NLS-1$
    putDetail(DETAIL_METHOD_FGMT, ""); //$NON-NLS-1$
    putDetail(DETAIL_EXC_FGMT, ""); //$NON-NLS-1$
    putDetail(DETAIL_PRERET_FGMT, ""); //$NON-NLS-1$
    
    // determine if the routine will be built
    putDetail(DETAIL_BUILD, Boolean.FALSE);

    // SQL and Java both select accessType 3, which later picks the code manager and enables the
    // extra fragments; "C" leaves accessType at -1.
    if (theType == 0) {
    	putDetail(DETAIL_LANGUAGE, "SQL"); //$NON-NLS-1$
    	accessType = 3;
    } else if (theType == 1) {
    	putDetail(DETAIL_LANGUAGE, "Java"); //$NON-NLS-1$
    	accessType = 3;
    } else if (theType == 2) {
    	putDetail(DETAIL_LANGUAGE, "C");
    }

    // The default name is set before the title is built, so the title reflects "FUNCTION1" for an
    // unnamed function.
    if (newUDF.getName() == null)
      newUDF.setName("FUNCTION1"); //$NON-NLS-1$
    title.append(newUDF.toString());
  }
  
  public void init()
  {
  }
    
  /**
   * Gets the UdfCreateWizard which is using this assistance
   * 
   * @return The wizard, or null if there is none
   */
  public UdfCreateWizard getUdfCreateWizard()
  {
    return myWizard;
  }
  
  /**
   * Save a detail in the detail store
   * 
   * @param key
   * @param val
   */
  public void putDetail(Object key, Object val)
  {
    details.put(key, val);
  }
  
  /**
   * Retrieves a detail from the detail store which may not exist; if not
   * returns the given value
   * 
   * @param key
   * @param value This is returned if no value is found
   * @return A saved detail or the given value
   */
  public Object getDetail(Object key, Object value)
  {
    // A Hashtable cannot store null, so a null from get always means the key is absent; putDetail
    // with a null value throws NullPointerException.
    Object detail = details.get(key);
    if (detail == null)
      return value;
    return detail;
  }
  
  public Object getDetail(Object key)
  {
    return details.get(key);
  }
  
  /** 
   * Returns the operating system being used: 1 for z/OS (390),
   * 2 for AS/400, 3 for Unified Server
   * 
   * @return The operating system code
   */
  public int getOS() {
    return os;
  }
  
  /**
   * Tells whether the selected operating system is z/OS (390) or not
   * 
   * @return True if OS is 390, otherwise false
   */
  public boolean is390()
  {
    if (os == 1)
      return true;
    return false;
  }
  
  /**
   * Tells whether the selected operating system is DB2 for Unified Server
   * 
   * @return True if OS is Unified Server, otherwise false
   */
  public boolean isUNO()
  {
    if (os == 3)
      return true;
    return false;
  }
  
  /**
   * Tells whether the selected operating system is AS/400
   * 
   * @return True if OS is is AS400, otherwise false
   */
  public boolean isAS400()
  {
    if (os == 2)
      return true;
    return false;
  }
  
  public boolean isJava()
  {
    // The "XXX" default makes a missing language compare false instead of failing on a null cast.
    return ((String) getDetail(DETAIL_LANGUAGE, "XXX")).equals("Java"); //$NON-NLS-1$ //$NON-NLS-2$
  }
  
  public boolean isSql()
  {
    return ((String) getDetail(DETAIL_LANGUAGE, "XXX")).equals("SQL"); //$NON-NLS-1$ //$NON-NLS-2$
  }

  /**
   * @return Vector of Strings which are the existing specific names for the schema
   */
  public Vector getSpecificNames()
  {
    Vector names = new Vector();
    Schema schema = newUDF.getSchema();
    if (schema != null) {
      Iterator iterR = schema.getRoutines().iterator();
      while (iterR.hasNext()) {
        Routine r = (Routine)iterR.next();
        // Routines with the same name as this UDF are skipped, and routines without a specific
        // name are ignored; without a schema the result is empty.
        if (!(r.getName().equals(newUDF.getName()))) {
        	if(r.getSpecificName()!=null)
        		names.addElement(r.getSpecificName());
        }
      }
      return names;
    }  
    return names;
  }
  
  /**
   * Is the newly created function to be built after it is created?
   */
  public boolean isBuild()
  {
    // DETAIL_BUILD is seeded with FALSE in the constructor, so the unboxing has a value unless the
    // entry is replaced by a non-Boolean.
    return ((Boolean) getDetail(DETAIL_BUILD)).booleanValue();
  }

  public void initCodeMgr()
  {
    // The model is first refreshed from the wizard pages, because that refresh can set accessType
    // to 3 before the factory uses it.
    if (myWizard != null) {
       getUpdatedObject();
    }
    
    // get the correct instance of codemgr for this routine
    cm = UDFCodeMgrFactory.getUDFCodeMgr(accessType);
    // The fragments are set before cm.init, so they are already in place when the manager is
    // initialised with the UDF.
    setCodeFragments();
    cm.init(newUDF, dbConnection);
  }

  public String getDDL()
  {
    if (myWizard != null) {
       getUpdatedObject();
    }
    // An existing code manager is reused; a new one is only created when none exists yet.
    if (cm == null)
      cm = UDFCodeMgrFactory.getUDFCodeMgr(accessType);
    return cm.showCreateDDL(newUDF);
  }
  public void setSourceFile(){
	  ModelFactory model = ModelFactory.getInstance();
	if(newUDF.getSource() == null){
	  newUDFSrc = model.createSource(newUDF);
	}else{
		newUDFSrc = (DB2Source)newUDF.getSource();
	}
	Utility.sqlToJava(udfName, true); 
 	 StringBuffer srcFileName = new StringBuffer();
	 // The file name always begins with the source path and a separator; for SQL a unique "sql"
	 // file name is appended, and if that lookup throws, the name is only the directory path.
	 srcFileName.append(Utility.getSourceCodePath(newUDF)).append(File.separator);
	 if (getDetail(DETAIL_LANGUAGE, "SQL").equals("SQL")){//$NON-NLS-1$
	      String aSQLFileName;
		try {
			aSQLFileName = 	Utility.getUniqueFileName(Utility.getSourceCodePath(newUDF), udfName, "sql"); //$NON-NLS-1$
			srcFileName.append(aSQLFileName);
		} catch (Exception e) {
		
		}
	 }
	 newUDFSrc.setFileName(srcFileName.toString());
  }
  protected void getUpdatedObject()
  {
  	// This refresh requires a wizard: all three pages are read from it, and the first extended
  	// option is taken unconditionally, so an empty option list throws NoSuchElementException.
  	UdfCreatePageReturnType returnTypePage = getUdfCreateWizard().getReturnTypePage();
  	UdfCreatePageSQLStatement templatePage = getUdfCreateWizard().getSqlstatementsPage();
  	  
  	ModelFactory model = ModelFactory.getInstance();
	DB2ExtendedOptions bldOptions;
	if(newUDF.getSource() == null){
	  newUDFSrc = model.createSource(newUDF);
	}else{
		newUDFSrc = (DB2Source)newUDF.getSource();
	}
    bldOptions = (DB2ExtendedOptions) (newUDF.getExtendedOptions().iterator().next());
    
	
	Utility.sqlToJava(newUDF.getName(), true);
	Utility.sqlToJava(newUDF.getName(), false);
	
	updateLanguageAndSpecificName();

	setSchemaforUDF();
	
	// The return kinds are tested in order scalar, table, row, and the first true flag wins; a
	// missing scalar flag counts as true.
	if((Boolean)getDetail(DETAIL_RETURNTYPE_SCALAR, Boolean.TRUE)) {
    	newUDF.setFunctionType("S"); //$NON-NLS-1$
    	ParameterType aPT = returnTypePage.getScalarReturnType();
    	if(aPT.isForBitDataRequired()){
    		if(isUNO()){
    			aPT.setForBitData(returnTypePage.isKBitData_Selected());
    		}else if(is390()){
    			
    		}
    	}
	  
    	newUDF.setReturnScalar(model.createParameter(newUDF, aPT));
    	newUDF.setReturnTable(null);    	
    	DataType aMT = aPT.getType(); 
    	if(ParameterUtil.isLengthRequired(aMT)){
    		// The length, precision and scale texts are parsed with Integer.parseInt, so empty or
    		// non-numeric input throws NumberFormatException.
    		ParameterUtil.setLength(aMT, Integer.parseInt(returnTypePage.getTLength_text()));		
    	}
    	if(ParameterUtil.isPrecisionRequired(aMT)){
    		ParameterUtil.setPrecision(aMT, Integer.parseInt(returnTypePage.getTPrecision_text()));
    	}	
    	if(ParameterUtil.isScaleRequired(aMT)){
    		ParameterUtil.setScale(aMT, Integer.parseInt(returnTypePage.getTScale_text()));
    	}
    	// For types that need a magnitude, the length is applied again together with the selected
    	// unit multiplier.
    	if(ParameterUtil.isMagnitudeRequired(dbConnection.getDatabaseDefinition(), aMT)){
    		ParameterUtil.setLengthwithMultipler(aMT ,Integer.parseInt(returnTypePage.getTLength_text()),returnTypePage.getCUnit_selectedItem());
    	}
	} else if((Boolean)getDetail(DETAIL_RETURNTYPE_TABLE, Boolean.TRUE)){   	  
    	if(getDetail(DETAIL_LANGUAGE, "Java").equals("Java")){
    	  if(isUNO()){
		  	// On Unified Server, table functions use parameter style JAVA only when dbVersion is
		  	// above 7; otherwise DB2GENERAL is used.
		  	if (dbVersion > 7)
			  newUDF.setParameterStyle("JAVA");
		  	else
			  newUDF.setParameterStyle("DB2GENERAL");
    	  }
    	  else
		  newUDF.setParameterStyle("DB2GENERAL");
    	}
    	newUDF.setFunctionType("T"); //$NON-NLS-1$
    	if(isJava() || returnTypePage.isCurrentPage()) {
    	} else {
    		returnTypePage.commonPageSelected(); // when switching
    	}
    	returnTypePage.commonPageSelected();
	} else if((Boolean)getDetail(DETAIL_RETURNTYPE_ROW, Boolean.TRUE)){
      if(getDetail(DETAIL_LANGUAGE, "Java").equals("Java"))
        newUDF.setParameterStyle("DB2GENERAL");
      newUDF.setFunctionType("R"); //$NON-NLS-1$
      if (isJava() || returnTypePage.isCurrentPage()) {
      } else {
    	  returnTypePage.commonPageSelected(); // when switching
      }
	}
    
	// The RETURN clause is always replaced with the statement text from the template page,
	// whichever return kind was chosen.
	newUDF.setReturnClause(templatePage.getDmlText());
	
    newUDF.setChangeState(3);

    // Each refresh turns debug off and clears the compile classpath jars.
    bldOptions.setForDebug(false);
    bldOptions.setClasspathCompileJars(""); //$NON-NLS-1$
  }  
  
  public String getDefaultJarID() {
    // With no user name on the connection, the JVM's "user.name" property is used. The ID is the
    // upper-cased user combined with the database name, a dot, then a new name.
    String dbms = dbConnection.getName();
    String uname = dbConnection.getUserName();
    if (uname == null || uname.length()==0)
        uname = System.getProperties().getProperty("user.name");
    StringBuffer jarid = new StringBuffer();
    jarid.append(Utility.fileEquivalent(Utility.toUpperCase(uname), dbms));
    jarid.append("."); //$NON-NLS-1$
    jarid.append(Utility.getNewName());
    return jarid.toString();
  }
  
  
  /**
   * Generate the UDF's code and do the final store in the model
   */
   
  public boolean done()
  {   
    // The source is generated from the refreshed model and then stored back into it; this method
    // always returns true, and failures surface only as exceptions.
    initCodeMgr();
    cm.generateSource();
    cm.storeUDFSourceInModel();
    
    return true;
  }  //<--done

  /**
   * The function's language from the language detail (the PL/SQL assist gives its own).
   */
  protected void updateLanguageAndSpecificName() {
	String languageCode = "";
	
    // The checks run in order SQL, then Java, then C; any other language leaves languageCode as
    // the empty string. Only SQL sets the specific name, in catalog format, and forces accessType
    // 3.
    if(getDetail(DETAIL_LANGUAGE, "SQL").equals("SQL")){//$NON-NLS-1$
	  languageCode = "SQL";
	  newUDF.setSpecificName(SQLIdentifier.toCatalogFormat(getUdfCreateWizard().getSchemaPage().getSpecificName(), dbConnection));
      accessType = 3;
	} else if (getDetail(DETAIL_LANGUAGE, "Java").equals("Java")){
	  languageCode = "Java";
	} else if (getDetail(DETAIL_LANGUAGE, "C").equals("C")){
	  languageCode = "C";
	}
	newUDF.setLanguage(languageCode);
  }

  public void setSchemaforUDF(){
	  String sName = null;
	  // Without a wizard or its schema page (the PL/SQL wizard has none) the schema is left as it is.
	  if (myWizard != null && getUdfCreateWizard().getSchemaPage() != null) {
		UdfCreatePageSchema schm = getUdfCreateWizard().getSchemaPage();
		UdfCreateWizard.getAssist().getDbConnection();
		sName = schm.getSchemaName(); 
		// A missing schema name or an implicit selection marks the UDF as implicit and leaves its
		// schema object unchanged; otherwise a schema with that name is created and attached.
		if(sName == null || schm.isImplicit()){
			newUDF.setImplicitSchema(true);
		}else{
			Schema schema = null;
			schema = (Schema) ModelFactory.getInstance().createSchema(newUDF, sName);
			newUDF.setSchema(schema);
			newUDF.setImplicitSchema(false);
		}
	  } 
  }
  
  public void doBuild(){
  	if (myWizard != null) {
  	    // Build if selected
		if (isBuild()) {
	  
			IProject proj = myWizard.getProject();
			
			//Scheme issues - When creating an SQLJ java udf, the parser compiler needs to know the target creation schema currentSchema
			// The schema page stores the current schema as a SchemaID; its SQL form is used here.
			Object schemaDetail = getDetail(DETAIL_OPTION_CURRENT_SCHEMA_NAME);
			String currentSchema = schemaDetail == null ? null : schemaDetail.toString();
			
			//Fall back to the project's current schema, then to the user's authorization ID
			if(currentSchema == null || currentSchema.equals("")) //$NON-NLS-1$
			{	
				currentSchema = ProjectHelper.getCurrentSchema(proj);
			
				if (currentSchema == null || currentSchema.equals("")) //$NON-NLS-1$
					currentSchema = SQLIdentifier.convertAuthID(dbConnection.getUserName(),dbConnection);
			}
			
			DeployStates deployStates = new DeployStatesWorkspace(ProjectHelper.getConnectionInfo(myWizard.getProject()), false);
		
			String sqljTranslatorClassname = RoutinePreferences.getPreferenceStore().getString("BUILD_GEN_SQLJ_CLASS");
			String sqljTranslatorPath = RoutinePreferences.getPreferenceStore().getString("BUILD_GEN_SQLJ_PATH");
			
			if (isJava()){
				
				// Values in the "sLocation" and "sClassName" details override the SQLJ translator
				// preferences; these are only applied for Java UDFs.
				String sqljLocation = (String)(getDetail("sLocation"));
				String sqljClassName = (String)(getDetail("sClassName"));
				
				if (sqljClassName != null) 
					deployStates.setSqljTranslatorClassname(sqljClassName);
				else
					deployStates.setSqljTranslatorClassname(sqljTranslatorClassname);
				
				if (sqljLocation != null)
					deployStates.setSqljTranslatorPath(sqljLocation);
				else
					deployStates.setSqljTranslatorPath(sqljTranslatorPath);
			}
			deployStates.setWorkingDir(RoutinesPlugin.getWorkingDir());
			deployStates.setAlwaysBuild(true);
			deployStates.setFullDeploy(true);
			deployStates.setDuplicateHandlingCode(22);
			deployStates.setJdkLocation(RoutinePreferences.getPreferenceStore().getString("BUILD_GEN_JAVA_HOME"));
			deployStates.setTargetDatabase(dbConnection.getSharedDatabase());
			deployStates.setCurrentSchema(currentSchema);
			deployStates.setKeepFilesAfterBuildFailure(RoutinePreferences.getPreferenceStore().getBoolean("PROCESS_KEEP_FILES_AFTER_BUILD_FAILURE"));
		
			ArrayList deployCopiedRoutines = new ArrayList();
			ArrayList originalImplicitRoutines = new ArrayList();
			ArrayList originalExplicitRoutines = new ArrayList();
			
			//Building Implicit routines
			if(newUDF.isImplicitSchema())
			{
				DB2UserDefinedFunction copiedFunction = (DB2UserDefinedFunction)ModelUtil.getCopy(newUDF);	
				
				Schema newSchema = (Schema)ModelFactory.getInstance().createSchema(dbConnection, SQLIdentifier.toCatalogFormat(deployStates.getCurrentSchema(), dbConnection));
				
				//set the new Schema value according to the deployStates.getCurrentSchema()
				copiedFunction.setSchema(newSchema);
				deployCopiedRoutines.add(copiedFunction);
				originalImplicitRoutines.add(newUDF);
			}
			//Building explicit schema routines
			else
			{				
				DB2UserDefinedFunction copiedFunction = (DB2UserDefinedFunction)ModelUtil.getCopy(newUDF);					
				
				originalExplicitRoutines.add(newUDF);
				Schema newSchema = (Schema)ModelFactory.getInstance().createSchema(dbConnection, newUDF.getSchema().getName());
				
				//keep the UDF's own schema name
				copiedFunction.setSchema(newSchema);
				deployCopiedRoutines.add(copiedFunction);		
			}	
			
			DeployThread deployThread = null;
			
			deployThread = new DeployThread(deployStates, deployCopiedRoutines, originalImplicitRoutines, originalExplicitRoutines, ProjectHelper.getProject(newUDF), true, true, true);
			// The deploy runs on its own thread, so doBuild returns before the build finishes.
			deployThread.start();
			
		}// end if(isBuild())
  	}// end if(myWizard != null)	
  }//end build()

  /**
   * Return the database version selected
   * 
   * @return database version selected
   */
  public int getDBVersion()
  {
    return dbVersion;
  }  
 
  /**
   * Return the UDF being created
   * 
   * @return the UDF
   */
  public DB2UserDefinedFunction getNewUDF() {
    return newUDF;
  }

  /**
   * @return Returns the dbConnection.
   */
  public ConnectionInfo getDbConnection() {
    return dbConnection;
  }

  public DB2Version getDB2Version() {
    return db2Version;
  }

  /** The connection profile of the target database. */
  public IConnectionProfile getConnectionProfile() {
    return dbConnection == null ? null : dbConnection.getConnectionProfile();
  }

  public void setDbConnection(ConnectionInfo info) {
    dbConnection = info;
  }
  
  
  /**
   * Return the sql statement
   * 
   * @return the sql statement
   */
  public Vector getSqlStmt() {
    return sqlStmt;
  }
  
  /**
   * Set the appropriate fragments; for an sql udf set the header, var,
   * exception and pre-return fragments. Other udfs get none.
   */
  public void setCodeFragments ()
  {      
    // For accessType 3 the manager is cast to UDFCodeMgrPSM; this relies on the factory returning
    // that type for 3, otherwise the cast throws ClassCastException. cm must already be set.
    if(accessType == 3 ){
      cm.setHeaderFragment((String)getDetail(DETAIL_HEADER_FGMT));
      ((UDFCodeMgrPSM)(Object)cm).setVarDeclarationFragment((String)getDetail(DETAIL_VAR_FGMT));
      ((UDFCodeMgrPSM)(Object)cm).setExceptionFragment((String)getDetail(DETAIL_EXC_FGMT));
      ((UDFCodeMgrPSM)(Object)cm).setPreReturnFragment((String)getDetail(DETAIL_PRERET_FGMT));
    }
  }
  
  public boolean isUDFUnique(DB2UserDefinedFunction aUDF) {
  	// This reads the wizard's project directly, so a wizard is required. On 390 the message names
  	// only the function; on other servers it also gives the parameter count.
  	if (ModelUtil.isUniqueInProject(aUDF,myWizard.myProject))
  		return true;
  	Object[] subs = {aUDF.getName()};
  	
  	if (is390()) {
		  getUdfCreateWizard().showErrorMsg(
		    NLS.bind(RoutinesMessages.MSG_ERROR_125, subs),
		    NLS.bind(RoutinesMessages.DCEDITOR_WARNING, subs),
		    8);
		} else {
		  Object[] subs1 = {aUDF.getName(), new Integer(aUDF.getParameters().size())};
		  getUdfCreateWizard().showErrorMsg(
		    NLS.bind(RoutinesMessages.MSG_ERROR_124, subs1),
		    NLS.bind(RoutinesMessages.DCEDITOR_WARNING, subs),
		    8);
		}
  	return false;
  }
  
  public int queries()
  {
    return ((Integer) getDetail(UdfCreateWizardAssist.DETAIL_QUERY)).intValue();
  }    
  
 
  public void checkDml(String dml, int r)
  {	
  		SQLStatement s = null;
	  	// Without a parameters page, the DML is only stored on the first statement. Otherwise a
	  	// rejected DML stops processing, and only query mode 1 extracts variables, modes and
	  	// types.
	  	if (getUdfCreateWizard().getParametersPage() == null) {
	  			((SQLStatement)sqlStmt.firstElement()).setDML(dml);
	  	}else{			
	         if (queries() == 1 || queries() == 0)
	             s = ((SQLStatement)sqlStmt.firstElement());
	         if(!s.setDML(dml))
	             return;
	         if (queries() == 1) {
	             s.getVars();
	             // handle MVS
	             s.getModes();
	             s.getTypes();
	         }
	  	}
  }

  public void generateUDFFile(DB2UserDefinedFunction udf, boolean showUDF)
  {	
	// The UDF is saved before any UI work, so it is persisted even when no workbench window is
	// active.
	RoutinePersistence.save(udf, targetProject);
	
	IWorkbench workbench = PlatformUI.getWorkbench();
	IWorkbenchWindow aw = null;
		
	if (workbench != null) {
			
		aw = workbench.getActiveWorkbenchWindow();
			
		if (aw != null) {	
			openEditor(udf);
		}//end of if (aw != null)
	}//end if (workbench != null)
  }//end of generate
  
  public void openEditor(DB2UserDefinedFunction udf)
  {
	IWorkbenchPage wbPage = PlatformUI.getWorkbench()
	  .getActiveWorkbenchWindow().getActivePage();
	
	 //	Get the resource path of edited rdbartifact
	Resource routineRes = udf.eResource();
	IFile r = EMFUtilities2.getIFile(routineRes);
	try {
	  // A PartInitException is printed and swallowed; the caller never learns that the editor did
	  // not open.
	  IDE.openEditor(wbPage,r, true);
	} catch (PartInitException e) {
	  e.printStackTrace();
	}

}//end of editor open
/**
 * This method retreives the Intial string based on the Server Type and 
 * OS type 
 */
 public String getInitSQL(){
 	String initStmt;
 	
 	// The starter statement depends on the OS code and the scalar flag; a missing scalar flag
 	// counts as scalar.
 	if (is390()){
 		if((Boolean)getDetail(UdfCreateWizardAssist.DETAIL_RETURNTYPE_SCALAR, Boolean.TRUE))
 		{
 			initStmt = UdfCreateWizardAssist.INITAL_SQL_STATEMENT_OS390_SCALAR;
 		}
 		else
 		{
 			initStmt = UdfCreateWizardAssist.INITAL_SQL_STATEMENT_OS390;
 		}	
 	}else if( isAS400()){
 		if((Boolean)getDetail(UdfCreateWizardAssist.DETAIL_RETURNTYPE_SCALAR, Boolean.TRUE))
 		{ 		       	
 			initStmt = UdfCreateWizardAssist.INITAL_SQL_STATEMENT_AS400_SCALAR;
 		}
 		else
 		{
 			initStmt = UdfCreateWizardAssist.INITAL_SQL_STATEMENT_AS400;
 		}
 	}else{
		if((Boolean)getDetail(UdfCreateWizardAssist.DETAIL_RETURNTYPE_SCALAR, Boolean.TRUE))
		{ 		       	
	       	initStmt = UdfCreateWizardAssist.INITAL_SQL_STATEMENT_UDB_SCALAR;
		} else {
			initStmt = UdfCreateWizardAssist.INITAL_SQL_STATEMENT_UDB;       		
		}
 	}
 	return initStmt;	
 }// end getInitSQL
}
