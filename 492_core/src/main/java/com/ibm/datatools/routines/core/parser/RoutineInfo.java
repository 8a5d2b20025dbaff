package com.ibm.datatools.routines.core.parser;

import com.ibm.datatools.common.ui.diagnoser.util.SmartUtil;
import com.ibm.datatools.common.util.SQLIdentifier;
import com.ibm.datatools.project.dev.routines.util.DatabaseResolver;
import com.ibm.datatools.routines.core.model.ModelUtil;
import com.ibm.datatools.routines.core.util.Utility;
import com.ibm.db.models.db2.DB2ExtendedOptions;
import com.ibm.db.models.db2.DB2Routine;
import com.ibm.db.models.db2.zSeries.ZSeriesRoutineExtOptions;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import org.eclipse.emf.common.util.EList;
import org.eclipse.wst.rdb.internal.core.connection.ConnectionInfo;

/**
 * <p>
 * <b>The basic routine information identified by the parser.</b>
 * 
 * Each level of information provided will have corresponding getter
 * methods defined in the subclass.
 */
public abstract class RoutineInfo
{
	/* -------------------------------------------------------------------------
	 * TYPE constants for this routine information.  This corresponds to
	 * the type of routine.
	 * -----------------------------------------------------------------------*/	
	
	/** Constant indicates routine is an UNKNOWN type. */
	public static final int TYPE_UNKNOWN = 0;
	
	/** Constant indicates routine is an JDBC type. */
	public static final int TYPE_JDBC = 1;
	
	/** Constant indicates routine is an SQLJ type. */ 
	public static final int TYPE_SQLJ = 2;
	
	/** Constant indicates routine is a SP type. */ 
	public static final int TYPE_SP = 3;
	
	/** Constant indicates routine is a UDF type. */
	public static final int TYPE_UDF = 4;
	
	/** Constant indicates routine is an EXTERNAL SCALAR UDF type. */
	public static final int TYPE_UDF_EXTERNAL_SCALAR = 5;
	
	/** Constant indicates routine is an EXTERNAL TABLE UDF type. */
	public static final int TYPE_UDF_EXTERNAL_TALBE = 6;
	
	/** Constant indicates routine is a SQL SCALAR, TABLE, ROW UDF type. */
	public static final int TYPE_UDF_SQL_SCALAR_TABLE_OR_ROW = 7;
		
	/* -------------------------------------------------------------------------
	 * SOURCE LANGUAGE constant for this routine information.  This corresponds to
	 * the language of the source (e.g SQL, or JAVA)
	 * -----------------------------------------------------------------------*/	
		
	/** Constant indicates SQL SOURCE LANGUAGE. */
	public static final int SOURCE_LANGUAGE_SQL = 0;

	/** Constant indicates JAVA SOURCE LANGUAGE. */
	public static final int SOURCE_LANGUAGE_JAVA = 1;
	
	/** Constant indicates UNKNOWN SOURCE LANGUAGE. */
	public static final int SOURCE_LANGUAGE_UNKNOWN = 2;
	
	
	/* -------------------------------------------------------------------------
	 * Inner classes
	 * -----------------------------------------------------------------------*/
	
    /**
	 *  Encapsulates the name and source locations of a parsed language element.
	 */
	public class LanguageElement
	{
		String  elementName;		// Element Name
		int elementBeginLine;		// Line that the element begins on.
		int elementBeginColumn;		// Column that the element begins on.
		int keyEndLine;             // Line that the key ends on.
		int keyEndColumn;			// Column that the key ends on.
		int valueBeginLine;			// Line that the value begins on
		int valueBeginColumn;		// Column that the value begins on
		int elementEndLine;			// Line that the element end on.
		int elementEndColumn;		// Column that the element end on.
		
		/**
		 * Constructor that takes in all of the discrete pieces of
		 * stuff that can be returned by a LanguageElement.
		 * 
		 * @param name               name of the element
		 * @param elementBeginLine   beginning line in src for lang element.
		 * @param elementBeginColumn beginning column in source for lang element.
		 * @param keyEndLine         ending line in source of the lang element key.
		 * @param keyEndColumn       ending column in source of the keyword.
		 * @param endline            ending line in source for lang element.
		 * @param endColumn          ending column in source for lang element.
		 * @param valueBeginLine     beginning line in source for the parameter value.
		 * @param valueBeginColumn   beginning column in source for the parameter value.
		 */
		LanguageElement(String name, int elementBeginLine, int elementBeginColumn,
				int keyEndLine, int keyEndColumn,
				int endline, int endColumn,
				int valueBeginLine, int valueBeginColumn)
		{
			this.elementName = name;
			this.elementBeginLine = elementBeginLine;
			this.elementBeginColumn = elementBeginColumn;
			this.keyEndLine         = keyEndLine;
			this.keyEndColumn       = keyEndColumn;
			this.elementEndLine = endline;
			this.elementEndColumn = endColumn;
			this.valueBeginLine = valueBeginLine;
			this.valueBeginColumn = valueBeginColumn;
		}
				
		public String getName()
		{
			return elementName;
		}
		
		public int getBeginLine()
		{
			return elementBeginLine;
		}
		
		public int getBeginColumn()
		{
			return elementBeginColumn;
		}
		
		public int getKeyEndLine()
		{
			return keyEndLine;
		}
		
		public int getKeyEndColumn()
		{
			return keyEndColumn;
		}		
		
		public int getEndLine()
		{
			return elementEndLine;
		}
		
		public int getEndColumn()
		{
			return elementEndColumn;
		}
		
		public int getValueBeginLine()
		{
			return valueBeginLine;
		}
		
		public int getValueBeginColumn()
		{
			return valueBeginColumn;
		}
	}
	
    /**
     *  Begin and end line & column of a routine option in the source.
     */
    public class OptionLocation
    {
    	int optionBeginLine;   	// begin line of the option
    	int optionBeginColumn;	// begin col of the option
    	int optionEndLine;		// end line of the option
    	int optionEndColumn;    // end col of the option
    	
    	OptionLocation(int optionBeginLine, int optionBeginColumn,
    					  int optionEndLine, int optionEndColumn)
    	{
    		this.optionBeginLine   = optionBeginLine;
    		this.optionBeginColumn = optionBeginColumn;
    		this.optionEndLine     = optionEndLine;
    		this.optionEndColumn   = optionEndColumn;
    	}
    	
    	public int getOptionBeginLine()
    	{
    		return optionBeginLine;
    	}
    	
    	public int getOptionBeginColumn()
    	{
    		return optionBeginColumn;
    	}
    	
    	public int getOptionEndLine()
    	{
    		return optionEndLine;
    	}
    	
    	public int getOptionEndColumn()
    	{
    		return optionEndColumn;
    	}
    }
	
	
	/* -------------------------------------------------------------------------
	 * Member variables
	 * -----------------------------------------------------------------------*/
	
	/** List of LanguageElements */
	protected ArrayList  elementList = new ArrayList();
	
	/** The type (see constants above) of routine */
	protected int routineType = TYPE_UNKNOWN;
	
	/** Default value for sourceLanguage is UNKNOWN. */
	protected int sourceLanguage = SOURCE_LANGUAGE_UNKNOWN;
	
	/** The first line of the source for which this routine was parsed. */
	protected int beginLine = 1;
	
	/** The starting line for the source parsed. */
	protected int sourceBeginLine = 1;
	
	/** The end line for the parsed source.  -1 indicates not set. */
	protected int sourceEndLine = -1;
	
	/** The first column of the source for which this routine was parsed */
	protected int sourceBeginColumn = 1;
	
	/** The end column for the parsed source.  -1 indicates not set. */
	protected int sourceEndColumn = -1;
	
	/** The name of the routine, null indicates not set */
	protected String routineName = null;
	
	/** The parameters. */
	protected Vector parameters = new Vector();
	
	/** Boolean to indicate whether the routine has DB info. null if unknown at the moment. */
	protected Boolean dbInfo = null;
	
	/** Boolean to indicate whether the routine is deterministic. null if unknown at the moment. */
	protected Boolean deterministic = null;
	
	/** Boolean to indicate whether the routine is federated. null if unknown at the moment. */
	protected Boolean federated = null;
	
	/** String to indicate the fencing on the procedure. null if unknown at the moment. */
	protected String fenced = null;
	
	/** String to indicate the language of the routine. null if unknown at the moment. */
	protected String language = null;
	
	/** location (begin and end line & col offsets) of the "language" keyword in the routine */
	protected OptionLocation languageLocation;
	
	/** Boolean to indicate whether routine is null input, null if unknown at the moment. */
	protected Boolean nullInput = null;
    
	/** String to indicate the parameter style of the routine. null if unknown at the moment. */
	protected String parameterStyle;
	
	/** the specific name. null == not set. */
	protected String specificName = null;
	
	/** the sql statement classifier for creating the routine. -1 == not set. */
	protected int sqlStatementClassifier = -1;
	
	/** the schema name. null == not set. */
	protected String schemaName = null;
	
	/** Boolean that indicates whether the schema was specified or not. */
	protected Boolean implicitSchema = null;
	
	/** Boolean to indicate whether routine is thread safe, null if unknown at the moment. */
	protected Boolean threadSafe = null;
	
	/** Integer to indicate the amount of time asu will use a resource before terminating it. null if unknown at the moment. */
	protected Integer asuTimeLimit = null;
	
	/** String to indicate the collid used in bind that creates a package. null if unknown at the moment. */
	protected String collid = null;
	
	/** location (begin and end line & col offsets) of the "collid" keyword in the routine */
	protected OptionLocation collidLocation;
	
	/** Integer to indicate the type of security used internally for the procedure. null if unknown at the moment. */
	protected Integer externalSecurity = null;
	
	/** String to indicate the runtime options for the routine. */
	protected String runTimeOptions = "";
	
	/** Boolean to indicate whether the routine stays resident. null if unknown at the moment. */
	protected Boolean stayResident = null;
	
	/** String to indicate the WLM environment of the routine. null if unknown at the moment. */
	protected String wlmEnvironment = null;
	
	/** Represents the mode of routine parameters */
	protected int mode = 0;
	
	/** Options specific to routine parsing.  */
	protected RoutineParserOptions routineParserOptions;
	
	protected OptionLocation asuTimeLimitLocation;
	protected OptionLocation stayResidentLocation;
	protected OptionLocation wlmEnvironmentLocation;
	protected OptionLocation externalSecurityLocation;
	protected OptionLocation runtimeOptionsLocation;
	
	
	/* -------------------------------------------------------------------------
	 * Constructors
	 * -----------------------------------------------------------------------*/
	
	/**
	 * RoutineInfo constructor.
	 * Creates an RoutineInfo object using the information passed
	 * in.
	 */
    public RoutineInfo(int routineType, int sourceLanguage, String routineName, 
    						int beginLine, RoutineParserOptions routineParserOptions)
    {
		this.routineType = routineType;
		this.sourceLanguage = sourceLanguage;
		this.routineName = routineName;
		
		// The starting line, may or may not be the same as sourceBeginLine
	    // The code that calls this controls the value of the begin line.
		this.beginLine   = beginLine;
		
		// Source begin position defaults to 1 and the end position to -1, meaning the end has not
		// been set yet.
		sourceBeginLine = 1;
		sourceEndLine = -1;
		sourceBeginColumn = 1;
		sourceEndColumn = -1;

		mode = 0;
		
		// Same rule as the copy constructor: routineParserOptions is never left null.
		if (routineParserOptions != null)
			this.routineParserOptions = routineParserOptions;
		else {
			this.routineParserOptions = new RoutineParserOptions();
		}
       	
    }
    
    /**
	 * RoutineInfo constructor.
	 * Creates an RoutineInfo object using the information passed
	 * in.
	 */
	public RoutineInfo(RoutineInfo routineInfo, RoutineParserOptions routineParserOptions)
	{
		// Set the values directly from the passed-in routineInfo object.
		this.routineType = routineInfo.getRoutineType();
		this.sourceLanguage = routineInfo.getSourceLanguage();
		this.beginLine = routineInfo.getBeginLine();
		this.sourceBeginLine = routineInfo.getSourceBeginLine();
		this.sourceEndLine = routineInfo.getSourceEndLine();
		this.sourceBeginColumn = routineInfo.getSourceBeginColumn();
		this.sourceEndColumn = routineInfo.getSourceEndColumn();
		this.dbInfo = routineInfo.getDBInfo();
		this.deterministic = routineInfo.getDeterministic();
		this.federated = routineInfo.getFederated();
		this.fenced = routineInfo.getFenced();
		this.language = routineInfo.getLanguage();
		this.nullInput = routineInfo.getNullInput();
		// The parameter Vector is shared with the source object, not copied, so changes through
		// either RoutineInfo are visible in both.
		this.parameters = routineInfo.getParameterList();
		this.parameterStyle = routineInfo.getParameterStyle();
		this.specificName = routineInfo.getSpecificName();
		this.sqlStatementClassifier = routineInfo.getSQLStatementClassifier();
		this.threadSafe = routineInfo.getThreadSafe();
		this.routineName = routineInfo.getRoutineName();
		this.schemaName = routineInfo.getSchemaName();
		this.implicitSchema = routineInfo.getImplicitSchema();
		
		// zSeries options
		this.asuTimeLimit = routineInfo.getAsuTimeLimit();
		this.collid = routineInfo.getCollid();
		this.externalSecurity = routineInfo.getExternalSecurity();
		this.runTimeOptions = routineInfo.getRunTimeOptions();
		this.stayResident = routineInfo.getStayResident();
		this.wlmEnvironment = routineInfo.getWlmEnvironment();
		
       	this.mode = routineInfo.getMode();
       	
       	// A null options argument is replaced by a fresh default instance, so routineParserOptions
       	// is never null after construction and updateModel can use it without a check.
       	if (routineParserOptions != null)
			this.routineParserOptions = routineParserOptions;
		else {
			this.routineParserOptions = new RoutineParserOptions();
		}
	}

	
	/* -------------------------------------------------------------------------
	 * Getter Methods
	 * -----------------------------------------------------------------------*/
    
    /**
	 * Gets the type of the routine;
	 * 
	 * @return int indicating the type of the current routine.
	 */
	public int getRoutineType()
	{
		return routineType;
	}
   
	/**
	 * Gets the name of the routine
	 * 
	 * @return String indicating the name of the routine.
	 */
	public String getRoutineName()
	{
		return routineName;
	}
	
	/**
	 * Gets the Vector of parameters.
	 * @return Vector returns the Vector of parameters.
	 */
	public Vector getParameterList()
	{
		return parameters;
	}
	
	/**
	 * Gets the schema
	 * 
	 * @return String indicating the schema name of the routine.
	 */
	public String getSchemaName()
	{
		return schemaName;
	}
	
	/**
	 * Gets whether the schema was specified explicitely or not.
	 * 
	 * @return Boolean indicating whether the schema was implicit or not.
	 */
	public Boolean isImplicitSchema()
	{
		return implicitSchema;
	}	
		
	/**
	 * Gets the specificName
	 * 
	 * @return String indicating the specific name of the function/procedure.
	 */
	public String getSpecificName()
	{
		return specificName;
	}     
	
	/**
	 * Gets the source language
	 * 
	 * @return int indicating the source language (see SOURCE_LANGUAGE constants).
	 */
	public int getSourceLanguage()
	{
		return sourceLanguage;
	}
	
	/**
	 * Gets the language
	 * 
	 * @return String indicating the language value of the routine.
	 */
	public String getLanguage()
	{
		return language;
	}       
	
	/**
	 * Gets the language location
	 * 
	 * @return OptionLocation indicating begin and end line & col offsets of the "language"
	 * keyword in the routine.
	 */
	public OptionLocation getLanguageLocation()
	{
		return languageLocation;
	}
	
	/**
	 * Gets whether the routine is federated
	 * 
	 * @return Boolean value indicating the federated status of the routine.
	 */
	public Boolean getFederated()
	{
		return federated;
	}           
	
	/**
	 * Gets the parameter style
	 * 
	 * @return String indicating the parameter style of the routine.
	 */
   public String getParameterStyle()
   {
   		return parameterStyle;
   }      

	/**
	 * Gets whether the routine is deterministic
	 * 
	 * @return Boolean value indicating the deterministic status of the routine.
	 */
	public Boolean getDeterministic()
	{
		return deterministic;
	}
	
	/**
	 * Gets the fenced type
	 * 
	 * @return String indicating the fenced value of the routine.
	 */
	public String getFenced()
	{
		return fenced;
	}       
	
	/**
	 * Gets whether the routine is thread safe
	 * 
	 * @return Boolean value indicating the thread safe status of the routine.
	 */
	public Boolean getThreadSafe()
	{
		return threadSafe;
	}           
	
	/**
	 * Gets whether the routine is nullInput
	 * 
	 * @return Boolean value indicating the nullInput value of the routine.
	 */
	public Boolean getNullInput()
	{
		return nullInput;
	}        
	    
	/**
	 * Returns the classification of SQL statements to use for the routine.
	 * 
	 * @return int indicating the SQL statement classification of the routine.
	 */
	public int getSQLStatementClassifier()
	{
		return sqlStatementClassifier;
	}

	public Boolean getDBInfo()
	{
		return dbInfo;
	}
	
	/**
	 * Gets the asuTimeLimit
	 * 
	 * @return Integer asuTimeLimit value, null if not set.
	 */
	public Integer getAsuTimeLimit()
	{
		return asuTimeLimit;
	}
	
	/**
	 * Gets the asuTimeLimit location
	 * 
	 * @return OptionLocation indicating begin and end line & col offsets of the "asutime"
	 * keyword in the routine.
	 */
	public OptionLocation getAsuTimeLimitLocation()
	{
		return asuTimeLimitLocation;
	}
	
	/**
	 * Gets the collid
	 * 
	 * @return String collid, null if not set.
	 */
	public String getCollid()
	{
		return collid;
	}
	
	/**
	 * Gets the collid location
	 * 
	 * @return OptionLocation indicating begin and end line & col offsets of the "collid"
	 * keyword in the routine.
	 */
	public OptionLocation getCollidLocation()
	{
		return collidLocation;
	}
	
	/**
	 * Gets the external security
	 * 
	 * @return Integer external security value, null if not set.
	 */
	public Integer getExternalSecurity()
	{
		return externalSecurity;
	}
	
	/**
	 * Gets the external security location
	 * 
	 * @return OptionLocation indicating begin and end line & col offsets of the "security"
	 * keyword in the routine.
	 */
	public OptionLocation getExternalSecurityLocation()
	{
		return externalSecurityLocation;
	}
	
	/**
	 * Gets the runTimeOpts
	 * 
	 * @return String run time options.
	 */
	public String getRunTimeOptions()
	{
		return runTimeOptions;
	}
	
	/**
	 * Gets the runtime options location
	 * 
	 * @return OptionLocation indicating begin and end line & col offsets of the "opts"
	 * keyword in the routine.
	 */
	public OptionLocation getRunTimeOptionsLocation()
	{
		return runtimeOptionsLocation;
	}
	
	/**
	 * Gets the stayResident
	 * 
	 * @return Boolean stay resident value, null if not set.
	 */
	public Boolean getStayResident()
	{
		return stayResident;
	}
	
	/**
	 * Gets the stay resident location
	 * 
	 * @return OptionLocation indicating begin and end line & col offsets of the "resident"
	 * keyword in the routine.
	 */
	public OptionLocation getStayResidentLocation()
	{
		return stayResidentLocation;
	}
	
	/**
	 * Gets the wlmEnvironment
	 * 
	 * @return String WLM environment, null if not set.
	 */
	public String getWlmEnvironment()
	{
		return wlmEnvironment;
	}
	
	/**
	 * Gets the wlm environment location
	 * 
	 * @return OptionLocation indicating begin and end line & col offsets of the "wlm"
	 * keyword in the routine.
	 */
	public OptionLocation getWlmEnvironmentLocation()
	{
		return wlmEnvironmentLocation;
	}
	
	/**
	 * Gets the value of the beginLine
	 * 
	 * @return int first line of the routine.
	 */
	public int getBeginLine()
	{
		return beginLine;
	}
	
	/*
	 * Get the value of the sourceBeginLine
	 *
	 * @return int representing the beginning line in the source for which this routine was found.
	 */
	public int getSourceBeginLine()
	{
		return sourceBeginLine;
	}
	
	/*
	 * Get the value of the sourceBeginColumn
	 *
	 * @return int representing the beginning column in the source for which this routine was found.
	 */
	public int getSourceBeginColumn()
	{
		return sourceBeginColumn;
	}
		
	/*
	 * Get the value of the sourceEndLine
	 *
	 * @return int representing the ending line in the source for which this routine was found.
	 */
	public int getSourceEndLine()
	{
		return sourceEndLine;
	}
	
	/*
	 * Get the value of the sourceEndColumn
	 *
	 * @return int representing the ending column in the source for which this routine was found.
	 */
	public int getSourceEndColumn()
	{
		return sourceEndColumn;
	}
	
	/**
	 * Return the parameter mode 
	 * @return int parameter mode
	 */
	public int getMode()
	{
		return this.mode;
	}
	
	/* -------------------------------------------------------------------------
	 * "Setter" Methods
	 * -----------------------------------------------------------------------*/

	/**
	 * Sets the type of routine.
	 * @param type int type of routine.
	 */
	public void setRoutineType(int type)
	{
		this.routineType = type;
	}
	
	/**
	 * Sets the name of the routine.
	 * @param rName String name of routine.
	 */
	public void setRoutineName(String rName)
	{
		this.routineName = rName;
	}
		
	/**
	 * Sets the parameter list of the routine.
	 * @param paramVector Vector list of parameters
	 */
	public void setParameterList(Vector paramVector)
	{
		this.parameters = paramVector;
	}
	
	/**
	 * Sets the schema name.
	 * @param schemaName String representing the schema name.
	 */
	public void setSchemaName(String schemaName)
	{
		this.schemaName = schemaName;
		// An empty string is treated like null, so after this call implicitSchema is never null:
		// false for a named schema, true otherwise.
		if (schemaName != null && !schemaName.equals(""))
			this.setImplicitSchema(new Boolean(false));
		else
			this.setImplicitSchema(new Boolean(true));
	}
	
	/**
	 * Sets whether the schema was implicit or not.
	 */
	public void setImplicitSchema(Boolean implicitSchema)
	{
		this.implicitSchema = implicitSchema;
	}
	
	/**
	 * Gets whether the schema was implicit or not.
	 */
	public Boolean getImplicitSchema()
	{
		return this.implicitSchema;
	}
	
    /**
     * Sets the specific name of the routine.
     * @param specificName String specific name of the routine.
     */
	public void setSpecificName(String specificName)
	{
		 this.specificName = specificName;	
	}
	
	/**
     * Sets the language of the routine.
     * @param languageValue String language value of the routine.
     */
    public void setLanguage(String languageValue)
	{
		this.language = languageValue;
	}
	
	/**
     * Sets the location of the language in the routine.
     */
    public void setLanguageLocation(int beginLine, int beginColumn, int endLine, int endColumn)
	{
    	// The location is recorded only when all four coordinates are non-negative; otherwise any
    	// previously recorded location is kept, so -1 can be passed for "unknown" without clearing
    	// it.
    	if (beginLine > -1 && beginColumn > -1
    				&& endLine > -1 && endColumn > -1)
    		languageLocation = new OptionLocation(beginLine, beginColumn,
    														  endLine, endColumn);
	}
	
	/**
     * Sets whether the routine is federated 
     * @param federatedValue Boolean federated value
     */
    public void setFederated(Boolean federatedValue)
	{
		this.federated = federatedValue;
	}
    
    /**
     * Sets the parameter style.
     * @param parameterStyle String parameter style
     */
    public void setParameterStyle(String parameterStyle)
    {
    	this.parameterStyle = parameterStyle;
    }
	
    /**
     * Sets whether the routine is deterministic.
     * @param deterministicValue Boolean deterministic value of the current routine.
     */
	public void setDeterministic(Boolean deterministicValue)
	{
		this.deterministic = deterministicValue;
	}  
	
	/**
     * Sets whether the routine is fenced
     * @param fencedValue String fenced value
     */
    public void setFenced(String fencedValue)
	{
		this.fenced = fencedValue;
	}
    
    /**
     * Sets whether the routine is thread safe.
     * @param threadSafeValue Boolean thread safe value of the current routine.
     */
    public void setThreadSafe(Boolean threadSafeValue)
	{
		this.threadSafe = threadSafeValue;
	}
    
    /**
     * Sets whether the routine is null input
     * @param nullInputValue Boolean nullInput value
     */
    public void setNullInput(Boolean nullInputValue)
	{
		this.nullInput = nullInputValue;
	}
    
    /**
     * Sets the SQL Statement classifiers for creating the routine.
     * 
     * @param classifier int SQL statement classifications to use for routine.
     */
	public void setSQLStatementClassifier(int classifier)
	{
		this.sqlStatementClassifier = classifier;
	}

	/**
     * Sets whether the routine has a DB Info clause
     * @param value Boolean dbInfo value
     */
	public void setDBInfo(Boolean value)
	{
		dbInfo = value;
	}
	
    /**
     * Sets the asuTimeLimit value of the current routine.
     * @param asuTimeLimitValue Integer asuTimeLimit value
     */
	public void setAsuTimeLimit(Integer asuTimeLimitValue)
	{
		this.asuTimeLimit = asuTimeLimitValue;
	}
	
	/**
     * Sets the stay resident value of the current routine.
     * @param stayResidentValue Boolean stay resident value
     */
	public void setStayResident(Boolean stayResidentValue)
	{
		this.stayResident = stayResidentValue;
	}
	
	/**
     * Sets the stayResident location of the routine.
     */
    public void setStayResidentLocation(int beginLine, int beginColumn, int endLine, int endColumn)
	{
    	// Same rule as the language location: a -1 in any coordinate leaves the existing location
    	// in place.
    	if (beginLine > -1 && beginColumn > -1
    				&& endLine > -1 && endColumn > -1)
    		stayResidentLocation = new OptionLocation(beginLine, beginColumn,
    														  endLine, endColumn);
	}
	
	/**
     * Sets the external security value of the routine.
     * @param externalSecurityValue Integer external security value
     */
	public void setExternalSecurity(Integer externalSecurityValue)
	{
		this.externalSecurity = externalSecurityValue;
	}
	
	/**
     * Sets the externalSecurity location of the routine.
     * @param beginLine int the beginning line number of the routine option
     * @param beginColumn int the beginning column of the routine option
     * @param endLine int the end line number of the routine option
     * @param endColumn int the end column of the routine option
     */
    public void setExternalSecurityLocation(int beginLine, int beginColumn, int endLine, int endColumn)
	{
    	if (beginLine > -1 && beginColumn > -1
    				&& endLine > -1 && endColumn > -1)
    		externalSecurityLocation = new OptionLocation(beginLine, beginColumn,
    														  endLine, endColumn);
	}
	/**
     * Sets the value of options that would be used when running the routine.
     * @param runTimeOpts String run time options
     */
	public void setRunTimeOptions(String runTimeOpts)
	{
		this.runTimeOptions = runTimeOpts;
	}
	
	/**
     * Sets the runtime options location of the routine.
     * @param beginLine int the beginning line number of the routine option
     * @param beginColumn int the beginning column of the routine option
     * @param endLine int the end line number of the routine option
     * @param endColumn int the end column of the routine option
     */
    public void setRunTimeOptionsLocation(int beginLine, int beginColumn, int endLine, int endColumn)
	{
    	if (beginLine > -1 && beginColumn > -1
    				&& endLine > -1 && endColumn > -1)
    		runtimeOptionsLocation = new OptionLocation(beginLine, beginColumn,
    														  endLine, endColumn);
	}
	
	/**
     * Sets the value of WLM environment for the routine.
     * @param envName String wlm environment
     */
	public void setWlmEnvironment(String envName)
	{
		this.wlmEnvironment = envName;
	}
	
	/**
     * Sets the wlm environment location of the routine.
     * @param beginLine int the beginning line number of the routine option
     * @param beginColumn int the beginning column of the routine option
     * @param endLine int the end line number of the routine option
     * @param endColumn int the end column of the routine option
     */
    public void setWlmEnvironmentLocation(int beginLine, int beginColumn, int endLine, int endColumn)
	{
    	if (beginLine > -1 && beginColumn > -1
    				&& endLine > -1 && endColumn > -1)
    		wlmEnvironmentLocation = new OptionLocation(beginLine, beginColumn,
    														  endLine, endColumn);
	}
	
	/**
     * Sets the asuTimeLimit location of the routine.
     * @param beginLine int the beginning line number of the routine option
     * @param beginColumn int the beginning column of the routine option
     * @param endLine int the end line number of the routine option
     * @param endColumn int the end column of the routine option
     */
    public void setASUTimeLimitLocation(int beginLine, int beginColumn, int endLine, int endColumn)
	{
    	if (beginLine > -1 && beginColumn > -1
    				&& endLine > -1 && endColumn > -1)
    		asuTimeLimitLocation = new OptionLocation(beginLine, beginColumn,
    														  endLine, endColumn);
	}
	
	/**
     * Sets the name of collid.
     * @param collidName String collid name
     */
	public void setCollid(String collidName)
	{
		this.collid = collidName;
	}
	
	/**
     * Sets the collid location of the routine.
     */
    public void setCollidLocation(int beginLine, int beginColumn, int endLine, int endColumn)
	{
    	if (beginLine > -1 && beginColumn > -1
    				&& endLine > -1 && endColumn > -1)
    		collidLocation = new OptionLocation(beginLine, beginColumn,
    														  endLine, endColumn);
	}
	
	/**
     * Sets the beginLine of the routine.
     * @param line int first line of the routine
     */
	public void setBeginLine(int line)
	{
		this.beginLine = line;
	}
	
	/**
     * Sets the beginLine in the source for which this routine was found.
     * @param line int first line of the routine
     */
	public void setSourceBeginLine(int line)
	{
		this.sourceBeginLine = line;
	}
	
	/**
     * Sets the beginColumn in the source for which this routine was found.
     * @param column int first column of the routine
     */
	public void setSourceBeginColumn(int column)
	{
		this.sourceBeginColumn = column;
	}
		
	/**
     * Sets the endLine in the source for which this routine was found.
     * @param line int last line of the routine
     */
	public void setSourceEndLine(int line)
	{
		this.sourceEndLine = line;
	}
	
	/**
     * Sets the endColumn in the source for which this routine was found.
     * @param column int last column of the routine
     */
	public void setSourceEndColumn(int column)
	{
		this.sourceEndColumn = column;
	}
	
	/**
	 * Sets the mode for this parameter.
	 * 
	 * @param modeString String indicating the mode of parameter.
	 */
	public void setMode(String modeString)
	{
		// Match the mode constant based on the string that was
		// passed in.
		this.mode = ParameterInfo.GetModeIntValue(modeString);
	}
	
	
	/* -------------------------------------------------------------------------
	 * LanguageElement related methods
	 * -----------------------------------------------------------------------*/

	/**
	 * Gets the list containing all of the parsed elements.
	 * 
	 * @return List list of elements.
	 */
	public List getElementList()
	{
		return elementList;
	}
	
	/**
	 * Empties out the element list.  Sometimes elements are added while
	 * parsing through the routine and later discovered to be within a
	 * comment, for instance.  This method can be used to get rid of
	 * the element list and start over.
	 */
	public void emptyElementList()
	{
		// Clearing empties the list in place, so any list previously returned by getElementList
		// sees the change.
		elementList.clear();
	}

	/**
	 * Adds another element to the ArrayList.
	 */
	public void addElement(String name, int beginLine, int beginColumn,
							int keyEndLine, int keyEndColumn,
							int endLine, int endColumn,
							int valueBeginLine, int valueBeginColumn)
	{
		// Elements are kept in the order they were added, which is the order the parser reports
		// them.
		elementList.add(new LanguageElement(name, beginLine, beginColumn,
											keyEndLine, keyEndColumn,
											endLine, endColumn, 
											valueBeginLine, valueBeginColumn));
	}
	
	/* -------------------------------------------------------------------------
	 * Utility methods
	 * -----------------------------------------------------------------------*/

	/**
	 * Dump RoutineInfo
	 */
	public void dump()
	{
		System.out.println("RoutineInfo.dump(): asuTimeLimit = " + getAsuTimeLimit());
		System.out.println("RoutineInfo.dump(): collid = " + getCollid());
		System.out.println("RoutineInfo.dump(): externalSecurity = " + getExternalSecurity());
		System.out.println("RoutineInfo.dump(): runTimeOpts = " + getRunTimeOptions());
		System.out.println("RoutineInfo.dump(): stayResident = " + getStayResident());
		System.out.println("RoutineInfo.dump(): wlmEnvironment = " + getWlmEnvironment());
	}
	
	public void updateModel(DB2Routine fcn)
	{		
		// The connection info is resolved once up front because both the name/schema comparison
		// and the specific name conversion fold identifiers to catalog format against it.
		ConnectionInfo coninfo = DatabaseResolver.determineConnectionInfo(fcn);
		// update the Name-Schema combination, only when it's not JAVA language
		if( language == null || ( language!=null && !language.equalsIgnoreCase("Java")))
		{
			if( language == null )
				fcn.setLanguage("SQL");
			else
				fcn.setLanguage(this.language);
			
			// A null routine name clears the model name outright and skips the schema comparison
			// entirely.
			if( getRoutineName() == null )
			{
				fcn.setName(null);
			}
			else
			{
				//name, schema
				boolean nameChanged = false;
				String modelName = fcn.getName();
				String modelSchema = null;
				if( fcn.getSchema() != null ) 
					modelSchema = fcn.getSchema().getName();
				String sourceName = getRoutineName();
		        String modelNameFromSourceName =
		        	SQLIdentifier.toCatalogFormat(sourceName, coninfo);
		        // The comparison is made in catalog form, so a source name that differs from the
		        // model only in the way catalog formatting folds it does not count as a rename.
		        if( !modelNameFromSourceName.equals(modelName))
		        	nameChanged = true;
		        
				String sourseSchema = getSchemaName();
				String temp = null;
				if( sourseSchema != null )
					temp = SQLIdentifier.toCatalogFormat(sourseSchema, coninfo);
		        // A schema is treated as changed both when the source names a different one and
		        // when the source names none but the model still has one.
		        if( temp != null && !temp.equals(modelSchema) )
		        	nameChanged = true;
		        else if( temp == null && (modelSchema != null) )
		        	nameChanged = true;
		        
		        // A rename resets the built flag on the first extended options entry and clears
		        // the specific name; the specific name set further down from source is applied
		        // after this and wins when present.
		        if( nameChanged )
		        {
		        	fcn.setName(modelNameFromSourceName);
		        	ModelUtil.updateRoutineSchema(fcn, temp);
		        	
		        	// set built as false in DB2ExtendedOptions
					EList extOptionsList = fcn.getExtendedOptions();
					// Only the first element of the extended options list is ever consulted, here
					// and again below.
					if(extOptionsList != null && extOptionsList.iterator().hasNext())
					{
						DB2ExtendedOptions extOptions = (DB2ExtendedOptions)extOptionsList.iterator().next();
						extOptions.setBuilt(false);
					}
					// set specific name null if routine name is changed.
					fcn.setSpecificName(null);
		        }
			}
			
	        // set parameter style
			if( getParameterStyle() == null )
				fcn.setParameterStyle(null);
			else
				fcn.setParameterStyle(getParameterStyle());
			
			// set DETERMINISTIC
			if( getDeterministic() == null )
				fcn.setDeterministic(this.routineParserOptions.isDeterministic());
			else fcn.setDeterministic(getDeterministic().booleanValue());
			
			// set FEDERATED
			if( getFederated() == null )
				fcn.setFederated(false);
			else fcn.setFederated(getFederated().booleanValue());
			
			// set FENCED
			if( getFenced() == null )
				fcn.setFenced(this.routineParserOptions.getFenced());
			else fcn.setFenced(getFenced());
			
			// set SQL level
			if( getSQLStatementClassifier() == -1 )
			{
				// The numeric level values from the parser options select the data access literal;
				// any level other than these three falls through to MODIFIES SQL DATA.
				int level = this.routineParserOptions.getSQLStatementLevel();
				switch(level)
				{
					case 195:
						fcn.setSqlDataAccess(org.eclipse.wst.rdb.internal.models.sql.routines.DataAccess.CONTAINS_SQL_LITERAL);
						break;
					case 219:
						fcn.setSqlDataAccess(org.eclipse.wst.rdb.internal.models.sql.routines.DataAccess.NO_SQL_LITERAL);
						break;
					case 230:
						fcn.setSqlDataAccess(org.eclipse.wst.rdb.internal.models.sql.routines.DataAccess.READS_SQL_DATA_LITERAL);
						break;
					default:
						fcn.setSqlDataAccess(org.eclipse.wst.rdb.internal.models.sql.routines.DataAccess.MODIFIES_SQL_DATA_LITERAL);
				}
			}
			else
			{
				// The classifier values used here differ from the level values above; classifier 2
				// and any unlisted value map to MODIFIES SQL DATA.
				switch(this.getSQLStatementClassifier())
				{
					case 1:
						fcn.setSqlDataAccess(org.eclipse.wst.rdb.internal.models.sql.routines.DataAccess.CONTAINS_SQL_LITERAL);
						break;
					case 3:
						fcn.setSqlDataAccess(org.eclipse.wst.rdb.internal.models.sql.routines.DataAccess.READS_SQL_DATA_LITERAL);
						break;
					case 4:
						fcn.setSqlDataAccess(org.eclipse.wst.rdb.internal.models.sql.routines.DataAccess.NO_SQL_LITERAL);
						break;
					default:
						fcn.setSqlDataAccess(org.eclipse.wst.rdb.internal.models.sql.routines.DataAccess.MODIFIES_SQL_DATA_LITERAL);
						break;
				}
				
			}
			
			
			EList extOptionsList = fcn.getExtendedOptions();
			if(extOptionsList != null && extOptionsList.iterator().hasNext())
			{
				DB2ExtendedOptions extOptions = (DB2ExtendedOptions)extOptionsList.iterator().next();
				// zSeries specific options are copied only when the first extended option entry is
				// of the zSeries type; other platforms keep their extended options untouched.
				if( extOptions instanceof ZSeriesRoutineExtOptions )
					updateExtOpt390(fcn, (ZSeriesRoutineExtOptions)extOptions);
			}
		}
		
		// update specificName
		if (getSpecificName() != null)
		{
			// get the name without schema from source
			String source = getSpecificName();
        	// The specific name may be written as schema.name; the first character of the
        	// connection's identifier quote string is the delimiter used when locating the
        	// separating dot, and a double quote is used when the connection reports none or an
        	// empty string.
        	String qs = coninfo.getIdentifierQuoteString();
        	char delim = '"';
            if (qs != null && qs.length() > 0)
            {
            	delim = qs.charAt(0);
            }
        	// Only the part after the dot is kept, so "S1.SPEC" becomes "SPEC"; when no dot is
        	// found the whole source string is converted as it stands.
        	int dot = SmartUtil.getDot(source, true, delim);
        	String temp = source;
        	if (dot > -1)
        	{
        		temp = source.substring(dot + 1);
        	}
        	
        	// convert it to the model, set to the procedure instance
        	temp = SQLIdentifier.toCatalogFormat(temp, coninfo);
			fcn.setSpecificName(temp);
		}
		
		// update IMPLICIT SCHEMA
		if(getImplicitSchema() != null)
		{
			fcn.setImplicitSchema(getImplicitSchema().booleanValue());
		}
	}
	
	 /**
     *  Update DB2 extended options for zSeries.
     */
    protected void updateExtOpt390(DB2Routine fcn, ZSeriesRoutineExtOptions extOpt390)
	{
		// update ASUTIME
		if( getAsuTimeLimit() == null )
			extOpt390.setAsuTimeLimit(this.routineParserOptions.getASU());
		else
			extOpt390.setAsuTimeLimit(getAsuTimeLimit().intValue());
		
		// update COLLID and BINDOPTS
		String temp = getCollid();
		// Both an absent collid and the literal option NO COLLID end up as an empty collid, which
		// in turn makes the package option in the bind options become NULLID.
		if( temp == null || temp.equalsIgnoreCase("NO COLLID") )
			temp = "";
		extOpt390.setColid(temp);
		if( temp.length() == 0 )
			extOpt390.setBindOpts(Utility.replacePackageOption(extOpt390.getBindOpts(), "NULLID"));
		else
			extOpt390.setBindOpts(Utility.replacePackageOption(extOpt390.getBindOpts(), temp));
		
		// update EXTERNAL SECURITY
		if( getExternalSecurity() == null )
			extOpt390.setExternalSecurity(this.routineParserOptions.getExternalSecurity());
		else
		{
			extOpt390.setExternalSecurity(getExternalSecurity().intValue());
		}
		
		// update RUNTIME OPTIONS
		if( getRunTimeOptions() == null )
			extOpt390.setRunTimeOpts(null);
		else
			extOpt390.setRunTimeOpts(getRunTimeOptions());
		
		// update STAY RESIDENT
		if( getStayResident() == null )
			extOpt390.setStayResident(this.routineParserOptions.getStayResident());
		else
			extOpt390.setStayResident(getStayResident().booleanValue());
		
		// update WLM enviroment
		if( getWlmEnvironment() == null )
			extOpt390.setWlm(this.routineParserOptions.getWLM());
		else
			extOpt390.setWlm(getWlmEnvironment());
	}
       
}
