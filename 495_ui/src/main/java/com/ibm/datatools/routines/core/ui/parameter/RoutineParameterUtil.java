package com.ibm.datatools.routines.core.ui.parameter;

import com.ibm.datatools.common.id.ParameterID;
import com.ibm.datatools.common.util.ConnectionProfileUtility;
import com.ibm.datatools.common.util.DB2Version;
import com.ibm.datatools.common.util.ReuseStringBuffer;
import com.ibm.datatools.common.util.SQLIdentifier;
import com.ibm.datatools.routines.core.model.ModelFactory;
import com.ibm.datatools.routines.core.model.ModelUtil;
import com.ibm.datatools.routines.core.model.ParameterType;
import com.ibm.datatools.routines.core.model.ParameterUtil;
import com.ibm.datatools.routines.core.ui.RoutinesCoreUIMessages;
import com.ibm.datatools.routines.core.util.SQLStatement;
import com.ibm.datatools.routines.core.util.Utility;
import com.ibm.db.models.db2.DB2Procedure;
import com.ibm.db.models.db2.DB2Routine;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.modelbase.sql.datatypes.CharacterStringDataType;
import org.eclipse.datatools.modelbase.sql.datatypes.DataType;
import org.eclipse.datatools.modelbase.sql.datatypes.DistinctUserDefinedType;
import org.eclipse.datatools.modelbase.sql.datatypes.PredefinedDataType;
import org.eclipse.datatools.modelbase.sql.datatypes.PrimitiveType;
import org.eclipse.datatools.modelbase.sql.datatypes.SQLDataType;
import org.eclipse.datatools.modelbase.sql.datatypes.SQLDataTypesFactory;
import org.eclipse.datatools.modelbase.sql.datatypes.XMLDataType;
import org.eclipse.datatools.modelbase.sql.datatypes.impl.SQLDataTypesFactoryImpl;
import org.eclipse.datatools.modelbase.sql.query.QueryStatement;
import org.eclipse.datatools.modelbase.sql.query.ValueExpressionVariable;
import org.eclipse.datatools.modelbase.sql.query.helper.StatementHelper;
import org.eclipse.datatools.modelbase.sql.routines.Parameter;
import org.eclipse.datatools.modelbase.sql.routines.ParameterMode;
import org.eclipse.datatools.modelbase.sql.routines.Routine;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.tables.Column;

public class RoutineParameterUtil extends Vector<RoutineParameter>
{		
	private static final long serialVersionUID = 2179928044542474397L;
	
    private static final String DEFAULT_XML_AS_CLOB_LENGTH_UNIT = "K";  // XML length for DB2 - K is the default unit
	  
	private static final int DEFAULT_XML_AS_CLOB_LENGTH = 1; // default XML length value
	
    private static String INVALID_PRECISION = RoutinesCoreUIMessages.PARAMETER_INVALID_PRECISION;
    private static String INVALID_LENGTH = RoutinesCoreUIMessages.PARAMETER_INVALID_LENGTH;
    private static String INVALID_SCALE = RoutinesCoreUIMessages.PARAMETER_INVALID_SCALE;
    private static String INVALID_JAVANAME = RoutinesCoreUIMessages.PARAMETER_INVALID_NAME;
    private static String INVALID_SQLNAME = RoutinesCoreUIMessages.PARAMETER_INVALID_NAME;
    private static String INVALID_MQSTART = RoutinesCoreUIMessages.PARAMETER_INVALID_MQSTART;
    private static String INVALID_MQLENGTH = RoutinesCoreUIMessages.PARAMETER_INVALID_MQLENGTH;

	protected boolean validScale = true;
    protected boolean validLength = true;
    protected boolean validPrecision = true;  
    protected boolean validJavaName = true;  
    protected boolean validSqlName = true;  
    protected boolean validMqStartPosition = true;
    protected boolean validMqLength = true;
    protected boolean validJavaNameLength = true;  
    protected boolean validSQLNameLength = true; 
	protected boolean enableLengthForXML;
   
    // collection of valid parameter types for selected server, language and object type
    protected Vector<ParameterType> validParmTypes;
    protected DatabaseDefinition dbDef;
    protected String language = null;
    protected int objectType = -1;

    public RoutineParameterUtil() {
    	super();
    }
    public RoutineParameterUtil(DatabaseDefinition dbdef, String lang, int objType){
    	super();
    	this.dbDef = dbdef;
    	this.language = lang;
    	this.objectType = objType; 
    }
    public RoutineParameterUtil(String lang, int objType){
    	super();
    	this.language = lang;
    	this.objectType = objType; 
    }
    /**
     * @return Returns the language.
     */
    public String getLanguage() {
        return this.language;
    }
    /**
     * @return Returns the objectType.
     */
    public int getObjectType() {
        return this.objectType;
    }
    
    /**
     * @param vp ValidParmTypes     
     */
    public void setValidParmTypes(Vector<ParameterType> vp) {
        this.validParmTypes = vp;        
    }
    
    /**
     * @return ValidParmTypes
     */
    public Vector<ParameterType> getValidParmTypes() {
        return this.validParmTypes;
    }
    
    /**
     * using the given dbdef, create a collection of supported
     * parameters for the database.
     * 
     * @param dbDef DatabaseDefinition
     */
    public void createValidParamTypes(DatabaseDefinition dbDef)
    {
		this.dbDef = dbDef;
		this.validParmTypes = ParameterUtil.getValidParameters(dbDef);
	}
    
    /**
     * using dbdef, language and object type to create a collection of supported
     * parameters for the database.
     * 
     * @param dbDef DatabaseDefinition
     * @param language String
     * @param objectType int
     */
	public void createValidParamTypes(DatabaseDefinition dbDef, String language, int objectType)
    {
		this.dbDef = dbDef;
		
    	this.validParmTypes = ParameterUtil.getValidParameters(dbDef, language, objectType);    	
	}

	/**
	 * 
	 * use the target db definition to obtain supported parameter types for
	 * the target database
	 * 
	 * 
	 * @param dbDef: db definition of user selected database
	 * @param typeDBDef: db definition of target db
	 * @param language: target language type
	 * @param objectType: target object type
	 */
    public void createValidParamTypes(DatabaseDefinition dbDef, DatabaseDefinition typeDBDef, String language, int objectType)
    {
		this.dbDef = dbDef;
		
    	this.validParmTypes = ParameterUtil.getValidParameters(dbDef, typeDBDef, language, objectType);
	}	
        
    /**
     * @param rp RoutineParameter
     * @param name String
     * @return boolean
     */
    public boolean isJavaNameValid(RoutineParameter rp, String name) {
    	
        // validate java name within the collection
        boolean valid = true;;
        // The loop skips rp itself so that renaming a parameter to its own name is not counted as
        // a clash; names are compared ignoring case.
        for (int i = 0; i < this.size(); i++) {
            
            if (!this.elementAt(i).equals(rp)    // avoid invalid comparison
                && this.elementAt(i).getJavaName().equalsIgnoreCase(name)) {
                valid = false;
            }            
        }
        
        // validate java name length 
        // java identifier is restricted to max 18 characters
        int l = name.length();
        // A Java name must be 1 to 18 characters long.
        validJavaNameLength = l > 0 && l <= 18;

        validJavaName = valid;
        
        return (validJavaName && validJavaNameLength); 
    }
            
    /**
     * @param rp RoutineParameter
     * @param name String
     * @return boolean
     */
    public boolean isSqlNameValid(RoutineParameter rp, String name) {    	
    	return isSqlNameValid(rp, name, rp.getDatabaseDefinition());
    }
    
    /**
     * conInfo must not be null; its database definition sets the name-length limit.
     */
    public boolean isSqlNameValid(RoutineParameter rp, String name, ConnectionInfo conInfo) {    	
    	return isSqlNameValid(rp, name, conInfo.getDatabaseDefinition());
    }
    
    // allow a dbdef to be passed in to override the one passed into object constructor
    public boolean isSqlNameValid(RoutineParameter rp, String name, DatabaseDefinition dbDef) {
        // validate sql name within the collection
        boolean valid = true;;
        for (int i = 0; i < this.size(); i++) {
            if (!this.elementAt(i).equals(rp)    // avoid invalid comparison
                && this.elementAt(i).getSqlName().equalsIgnoreCase(name)) {
                valid = false;
            }
        }
        
        // validate sql name length against the catalog maximum
        int max = ParameterID.getMaxCatalogLength(dbDef);
        int len = name.length();
        validSQLNameLength = len > 0 && len <= max;
                    
        // determine overall validity
        validSqlName = valid;        
        return (validSqlName && validSQLNameLength);
    }
    
        
    /**
     * 
     * @param datatype ParameterType
     * @param length int
     * @param unit String
     * @return boolean
     */
    public boolean isLengthValid(ParameterType datatype, int length, String unit) {
    	
    	validLength = true;

        if (datatype != null) {
        	
            String typeName = datatype.getSqlTypeName();

            DataType dt = datatype.getType();
            int maxLength = -1;
            
            // obtain supported length from parameter util
			if (ParameterUtil.isLengthSupported(this.dbDef, dt))
            {
            	maxLength = ParameterUtil.getMaxLength(this.dbDef, dt);            	           	
            }
            
			// maxLength stays -1 when the type has no length, and then any length is accepted.
			if (maxLength > -1)
			{
            	// LOB lengths with a K, M or G unit are turned into bytes before the range check.
            	// XML counts only when enableLengthForXML is set. Any other unit leaves
            	// validLength true, because no branch below matches it.
            	if(!unit.equalsIgnoreCase(RoutineParameter.MAGNITUDE_BYTE) &&
            			(typeName.equalsIgnoreCase("clob") ||
                         typeName.equalsIgnoreCase("dbclob") ||
                         typeName.equalsIgnoreCase("blob") ||
                         		((typeName.equalsIgnoreCase("xml")) && enableLengthForXML)
            			))
                {
                    long originalLength = length;
                    
                    if (unit.equalsIgnoreCase(RoutineParameter.MAGNITUDE_KBYTE))
                    {
                    	// Lengths are widened to long before multiplying; in int, a value of 2 GB
                    	// would overflow (2 * 1024^3 is more than Integer.MAX_VALUE). Example: 4 K
                    	// is 4096 bytes, compared with maxLength.
                    	long lengthInBytes = originalLength * 1024; 
	                    if (!(1 <= lengthInBytes && lengthInBytes <= maxLength))
	                    	validLength = false;
                    }
                    else if (unit.equalsIgnoreCase(RoutineParameter.MAGNITUDE_MBYTE))
                    {
                    	long lengthInBytes = originalLength * 1024 * 1024; 
	                    if (!(1 <= lengthInBytes && lengthInBytes <= maxLength))
	                    	validLength = false;
                    }
                    else if (unit.equalsIgnoreCase(RoutineParameter.MAGNITUDE_GBYTE))
                    {
                    	long lengthInBytes = originalLength * 1024 * 1024 * 1024; 
	                    if (!(1 <= lengthInBytes && lengthInBytes <= maxLength))
	                    	validLength = false;
                    }
                	                    
                } else {
                    // Byte units and non-LOB types are checked as given: 1 to maxLength,
                    // inclusive.
                    if (!(1 <= length && length <= maxLength))
                    	validLength = false;
                }
            }
        }

        return validLength;
    }
    
    /**
     * 
     * @param datatype ParameterType
     * @param precision int
     * @param scale int
     * @return boolean
     */
    public boolean isPrecisionValid(ParameterType datatype, int precision, int scale) {
    
        // With a null datatype nothing is re-checked and the last precision result is returned.
        if (datatype != null) 
        {
        	DB2Version db = DB2Version.getSharedInstance(datatype.getDbDef());
        
            DataType dt = datatype.getType();
            
            String typeName = dt.getName();
                        
            // timestamp minimum precision is 0
            int minPrecision = 1; 
            // TIMESTAMP types allow precision 0; every other type needs at least 1.
            if (typeName.toUpperCase().startsWith("TIMESTAMP")) {
                minPrecision = 0;
            }
            
            int maxPrecision = -1;
            int maxScale = -1 ;
            
            // obtain supported decimal properties from parameter util
			if (ParameterUtil.isPrecisionSupported(this.dbDef, dt))
            {
            	maxPrecision = ParameterUtil.getMaxPrecision(this.dbDef, dt);
            }
            
			if (ParameterUtil.isScaleSupported(this.dbDef, dt))
            {
            	maxScale = ParameterUtil.getMaxScale(this.dbDef, dt);
                
	            // On DB2 the scale limit becomes the precision limit itself, so scale is bounded
	            // by precision, not by the type's own maximum.
	            if( db.isDB2() ){
	                maxScale = maxPrecision;
	            }
            }
            
            
            // This method also sets validScale, so calling it can change the result of a scale
            // check made before.
            if (maxScale  > -1){
                this.validScale = (scale<= maxScale);               
            }else {
                this.validScale = true;
            }
           

            if (maxPrecision > -1) {                
                
                // scale bound on precision does not apply to PL/SQL
            	String language = datatype.getLanguage();
                // Precision fails when it is below the scale (except for PL/SQL, or when scale is
                // negative, meaning not given) or outside minPrecision..maxPrecision. Example:
                // DECIMAL(3,5) fails outside PL/SQL.
                if (((scale > -1 && (language==null || !language.equalsIgnoreCase("PL/SQL")))
                		&& precision < scale) ||
                    precision < minPrecision || precision > maxPrecision)
                {
                     this.validPrecision = false;
                }
                else
                {
                	this.validPrecision = true;
                }
            } 
        }

        return this.validPrecision;
    }
    
    /**
     * 
     * @param datatype ParameterType
     * @param precision int
     * @param scale int
     * @return boolean
     */
    public boolean isScaleValid(ParameterType datatype, int precision, int scale) {
        
        if (datatype != null) 
        {    	
        	DB2Version db = DB2Version.getSharedInstance(datatype.getDbDef());
        	
        	int maxScale = -1;

            DataType dt = datatype.getType();        	
            
            
            // obtain supported decimal properties from parameter util
			if (ParameterUtil.isScaleSupported(this.dbDef, dt))
            {
            	maxScale = ParameterUtil.getMaxScale(this.dbDef, dt);
                
	            // On DB2 the scale is bounded by the precision actually entered, but only while
	            // the last precision check passed; otherwise the type's own maximum scale applies.
	            if(this.validPrecision && db.isDB2() ){
	                maxScale = precision;
	            }
            }
            
			if (maxScale  > -1)
			{
			    // With a limit in force, a negative scale counts as invalid; with no limit, any
			    // scale passes.
			    this.validScale = (scale > -1 && scale <= maxScale);            	 
			}
            else
            {
            	this.validScale = true;            	
            }
        }

        return this.validScale;
    }
 
    /**
     * 
     * @return boolean
     */
    public boolean isParamValid() {
        // Overall validity is the combination of the flags set by the last call to each check
        // method. Call every check first, because a flag never checked stays true.
        boolean valid = this.validScale && 
                	this.validJavaNameLength && this.validSQLNameLength && 
			        this.validLength &&
			        this.validPrecision &&
			        this.validJavaName &&  this.validSqlName &&
		            this.validMqStartPosition && this.validMqLength;
        return valid;
    }
    
    /**
     * 
     * @return boolean
     */
    public boolean isMqStartPositionValid(int i) {
        
        // Accepts 1 to 2048, inclusive.
        if(1 <= i && i <= 2048){
        	validMqStartPosition = true;
        } else {
        	validMqStartPosition = false;
        }
        
        return validMqStartPosition;
    }

    /**
     * 
     * @return boolean
     */
    public boolean isMqLengthValid(int i) {
        
        // Accepts 1 to 2048, inclusive, the same range as the start position.
        if(1 <= i && i <= 2048){
        	validMqLength = true;
        } else {
        	validMqLength = false;
        }
        
        return validMqLength;
    }
    
    /**
     * Clears the type-related flags so that errors from the previous type do not stay after the
     * type changes; name and MQ flags are left as they are.
     */
    public void typeChanged() {
        this.validLength = true;
        this.validPrecision = true;
        this.validScale = true;
    }
      
    /**
     * @return String
     */
    public String getErrorMsg() {
        // Builds one line per failed check, in a fixed order; the string is empty when everything
        // is valid.
        StringBuffer error = new StringBuffer();  
        
        if (!validJavaName) {
            error.append(INVALID_JAVANAME).append('\n');
        }
        if (!validSqlName) {
            error.append(INVALID_SQLNAME).append('\n');
        }
        if (!validLength) {
            error.append(INVALID_LENGTH).append('\n');
        }
        if (!validPrecision) {
            error.append(INVALID_PRECISION).append('\n');
        }
        if (!validScale) {
            error.append(INVALID_SCALE).append('\n');
        }
        if (!validMqStartPosition) {
            error.append(INVALID_MQSTART).append('\n');
        }        
        if (!validMqLength) {
            error.append(INVALID_MQLENGTH).append('\n');
        }        
        return error.toString();
    }
    
    /**
     * Check if there is conflict naming.
     * If parameter name is not valid find a variable which is unique in list names. 
     * The user can change the name in the table
     * 
     * @param param RoutineParameter
     * @return String
     */
    public String uniqueSqlVar(RoutineParameter param) {
        
        String varname = "";
        if(param.getSqlName()!= null){
            varname = param.getSqlName();
        }

        // new parameters do not keep an OUT argument name [SQLSTATE, SQLCODE]
        if (param.isNewParameter() && isErrOutArgument(varname)) {
            varname = ""; 
        }
        
        // no name assigned -> propose name
        if (varname.length() == 0) {
            varname = getVarStem().toUpperCase();
        } 
        
        // collect existing parameter names
        Vector<String> names = new Vector<String>();
        // The parameter itself is left out of the list, so its current name does not count as a
        // clash with itself.
        for (int i = 0; i < this.size(); i++) {
        	if(!param.equals((RoutineParameter)this.get(i))){
        		names.add(get(i).getSqlName());
        	}
        }      
        
        // checkName returns true when the name already exists, so a unique name is looked for only
        // on a clash.
        if (checkName(names,varname)) {
        	varname = getUniqueVarName(names, varname);
        }

        return varname;
    }

    /**
     * @return String: internationalized variable stem
     */
    public static String getVarStem() {
        ReuseStringBuffer varStem = ReuseStringBuffer.getBuffer();
        varStem.append(RoutinesCoreUIMessages.MAPVIEW_STEM_VAR).append('0');
        return ReuseStringBuffer.toString(varStem);
    }
    
    /**
     * Check if there is conflict naming.
     * If new parameter name is not valid find a variable which is unique in list names. 
     * The user can change the name in the table
     * 
     * @param param RoutineParameter
     * @return String
     */
    public String uniqueJavaVar(RoutineParameter param) {
        
        String varname = "";
        if(param.getJavaName()!= null){
            varname = param.getJavaName();
        }

        // new parameters do not keep an OUT argument name [SQLSTATE, SQLCODE]
        if (param.isNewParameter() && isErrOutArgument(varname)) {
            varname = ""; 
        }
        
        // no name assigned -> propose name
        if (varname.length() == 0) {
            // Unlike uniqueSqlVar, the proposed Java stem is not upper-cased.
            varname = RoutinesCoreUIMessages.MAPVIEW_STEM_VAR + "0" ;  
        } 
        
        // collect existing parameter names
        Vector<String> names = new Vector<String>();
        for (int i = 0; i < this.size(); i++) {
        	if(!param.equals(this.get(i))){
        		names.add(get(i).getJavaName());
        	}
        }      
        
        if (checkName(names,varname)) {
        	varname = getUniqueVarName(names, varname);
        }

        return varname;
    }

    
    
    /**
     * 
     * @param names Vector<String>
     * @param uniqueName String
     * @return boolean
     */
    public boolean checkName(Vector<String> names, String uniqueName) {
        boolean existed = false;
        int nameslength = names.size();


        for (int i = 0; i < nameslength; i++) {
            // Names are compared with Utility.equal; a null SQL or Java name in the list is
            // compared the same way as any other entry.
            if ((Utility.equal(names.get(i),uniqueName))) {
                existed = true;
                break;
            }
        }

        return existed;
    }

    /**
     * @param varNames Vector<String>
     * @param name String
     * @return String
     */
	public String getUniqueVarName(Vector<String> varNames, String name) {

    	return SQLIdentifier.getUniqueVarName(varNames, name);
	}
	    
    /**
     * @param name String
     * @param count int
     * @return String
     */
    protected String concatName(String name, int count) {
    	
    	return SQLIdentifier.concatIdentifier(name, count, '"');
    }       
    
    /**
     * Check if the name is a system generated OUT argument
     * 
     * @param selected String
     * @return boolean
     */
    private boolean isErrOutArgument(String selected) {

        // The match is case-sensitive, so a lower-case "sqlstate" is not treated as a generated
        // OUT argument.
        if( selected.equals("SQLSTATE")  ||
            selected.equals("SQLCODE")   ||
            selected.equals("SQLMESSAGE")||
            selected.equals("SQLCODE_OUT")  ||
            selected.equals("SQLSTATE_OUT"))
           return true;

        return false;
    }
    
    /**
     * Check if the length attribute is enabled in property page (only SQLSTATE, SQLMESSAGE, SQLSTATE_OUT) 
     * @param selected selected parameter name
     * @return boolean returns true if the length attribute is enabled in property page
     */
    protected boolean isErrOutArgumentWithLength(String selected) {

        if( selected.equals("SQLSTATE")  ||
            selected.equals("SQLMESSAGE") ||
            selected.equals("SQLSTATE_OUT"))
              return true;
            
        return false;
    }
 
    //------------------- SQLToolkit hooks --------------------------------------

	/**
	 * 
	 * @param queryStmt
	 * @param nameParameterMarkers assign unique names to unnamed variables
	 * @param varStem stem used for generated variable names
	 * @return List of ValueExpressionVariable objects
	 */
	public static List<ValueExpressionVariable> getAllVariablesInQueryStatement(QueryStatement queryStmt, boolean nameParameterMarkers, String varStem)
	{
		// The returned list is a new ArrayList, so callers may change it without touching the
		// helper's list; the variables in it are the same objects, and names given to them here
		// stay on the statement.
		List<ValueExpressionVariable> hostVariableSet = StatementHelper.getAllVariablesInQueryStatement(queryStmt);

		// collect existing names so that generated names are unique
		Vector<String> vHostVars = new Vector<String>();

		Iterator<ValueExpressionVariable> hi = hostVariableSet.iterator();
		while (hi.hasNext())
		{
			ValueExpressionVariable var = hi.next();
			String name = var.getName();
			if (name != null)
			{
				vHostVars.add(name);
			}
		}

		if (nameParameterMarkers)
		{
			hi = hostVariableSet.iterator();
			while (hi.hasNext())
			{
				ValueExpressionVariable var = hi.next();
		
				String name = var.getName();
				if (name == null)
				{
					String varname = SQLIdentifier.getUniqueVarName(vHostVars, varStem);
					// Each generated name is added at once, so the next unnamed marker gets a
					// different name.
					vHostVars.add(varname);
					var.setName(varname);						
				}
			}
		}

		return new ArrayList<ValueExpressionVariable>(hostVariableSet);
	}


    /**
     * 
     * @param info
     * @param aQueryStmt
     * @param routine
     * @param refStmt
     */	
    public void createParamsForSQL(ConnectionInfo info, QueryStatement aQueryStmt, Routine routine, SQLStatement refStmt) {
    	
    	if (info != null)
    	{
    		createParamsForSQL(info.getConnectionProfile(), aQueryStmt, routine, refStmt);
    	}
    }
    
    public void createParamsForSQL(IConnectionProfile profile, QueryStatement aQueryStmt, Routine routine, SQLStatement refStmt) {
    	
    	// Parameters generated earlier for this statement are dropped first, so running this again
    	// for the same statement replaces its parameters instead of adding copies.
    	deleteParamsForSQL(refStmt); 
    	
		// Unnamed parameter markers get upper-cased generated names here, so every variable passed
		// to RoutineParameter below has a name.
		List<ValueExpressionVariable> hostVariables = getAllVariablesInQueryStatement(aQueryStmt, true, getVarStem().toUpperCase());
		
		
		for (int i  = 0; i < hostVariables.size(); i++)
		{
						
			ValueExpressionVariable expVar = hostVariables.get(i);
			
			Object dataType = null;
			// create default DataType if the variable has none
			dataType = (SQLDataType)expVar.getDataType();
			
			// A variable with no data type gets VARCHAR(20), and that type is also written back to
			// the variable itself.
			if (dataType == null)
			{			
				SQLDataTypesFactory sqlFactory = SQLDataTypesFactoryImpl.init();
				dataType = sqlFactory.createCharacterStringDataType();
				((DataType)dataType).setName("VARCHAR");
				((CharacterStringDataType)dataType).setPrimitiveType(PrimitiveType.CHARACTER_LITERAL);
				((CharacterStringDataType)dataType).setLength(20);	
				expVar.setDataType((DataType)dataType);
			}
			
			// A copy of the data type goes into the parameter, so later edits to the parameter's
			// type do not change the query model's variable.
			DataType dt = ModelUtil.getCopy((DataType)dataType);			
			
			DatabaseDefinition dbdef = ConnectionProfileUtility.getDatabaseDefinition(profile);
			
			RoutineParameter rp = new RoutineParameter(dt, expVar.getName(), dbdef, language, objectType); 
			
			// set default values for length (XML for language Java only)
			if (dt instanceof XMLDataType && routine.getLanguage().equalsIgnoreCase("Java"))
			{
				rp.setEnableLengthForXML(true);
				rp.setXMLAsClobLength(1);
				rp.setXMLAsClobUnit("K");
				rp.setLengthWithMultiplier();
			}
			
            rp.setGenerated(true);
			rp.setRemoveable(true);									
			rp.setMode(0);
			rp.setSQLStatement(refStmt);
			
	    	// A parameter that already has the same SQL name or the same Java name is replaced by
	    	// the new one, so each name appears once; only the first match is removed.
	    	Iterator<RoutineParameter> iter1 = this.iterator();
	    	RoutineParameter exrp = null;
	    	while (iter1.hasNext())
	    	{
	    		exrp = iter1.next();
	    		// Names are compared case-sensitively here, while isSqlNameValid and
	    		// isJavaNameValid ignore case.
	    		if (exrp.getSqlName().equals(rp.getSqlName()) || exrp.getJavaName().equals(rp.getJavaName()))
	    			break;
	    		else
	    			exrp = null;
	    	}

	    	if (exrp != null)
	    	{
	    		this.remove(exrp);
	    	}
			this.add(rp);
		}		
	}

    public void deleteParamsForSQL(SQLStatement refStmt)
    {
    	// remove all parameters belonging to the statement
    	Iterator<RoutineParameter> iter1 = this.iterator();
    	while (iter1.hasNext())
    	{
    		RoutineParameter exrp = iter1.next();
    		if (exrp.getSQLStatement() != null && exrp.getSQLStatement().equals(refStmt))
    		{
    			this.remove(exrp);
    			// Restarting the iterator after each removal avoids the
    			// ConcurrentModificationException a Vector iterator throws once the list is
    			// changed under it; the loop ends only after a full pass finds no parameter bound
    			// to refStmt.
    			iter1 = this.iterator();	// reset and start over again
    		}
    	}    	
    }
    
	/**
	 * Always returns null; callers must handle that.
	 */
	protected ParameterType getParameterType(int jdbctype) {
		
		return null;
	}
	
	/**
	 * 
	 * @param theObject
	 */
	public void createParameters(DB2Routine theObject){				
		
		createParameters((Routine)theObject);
	}
		
	/**
	 * 
	 * @param theObject
	 */
	public void createParameters(Routine theObject){							
		
		ModelFactory mf = ModelFactory.getInstance();			
		
		// clear existing parameters
		theObject.getParameters().clear();
        // create new parameter record for this object
        for (int i = 0; i < this.size(); i++) {			
				
	        RoutineParameter param =  
	            	(RoutineParameter)this.get(i);			
	        
    	    ParameterType selectedType = param.getDatatype(); 			 
    	    
    	    // transfer the bitdata value from the parameter to selectedType
    		// only when the type requires it
    		
    		if(selectedType != null){
    		  // FOR BIT DATA is copied to the type only when the type needs it, so other types
    		  // keep their setting.
    		  if(selectedType.isForBitDataRequired()){
    			// store the forbitdata value directly within the parameter type
    			selectedType.setForBitData(param.getBitdata()); 
    		  }
    		}
			
			// XML length - set length in class model if length is set
			Parameter theParm;
			// The XML length is passed only when it is enabled and positive; otherwise the
			// parameter is created without a length.
			if (param.isEnableLengthForXML() && (param.getXMLAsClobLength()> 0))
			{								
				// The routine is cast to DB2Routine, so this method accepts only DB2 routines and
				// fails with ClassCastException for any other Routine.
				theParm = (Parameter)mf.createParameter((DB2Routine)theObject, selectedType, param.getXMLAsClobLength());
			}
			else
			{
				theParm = (Parameter)mf.createParameter((DB2Routine)theObject, selectedType); 
			}
			
			// Only procedures take the parameter mode; for other routines the model's default mode
			// is left.
			if (theObject instanceof DB2Procedure)
			{
				theParm.setMode(ParameterMode.get(param.getMode())); 
			}
			theParm.setName(param.getSqlName());
				
			// set parameter type properties to model class
			this.setMemberTypeAttributes (theParm.getDataType(), param); 				    
		    
			// set description
		    theParm.setDescription(param.getComment());		    
		    		    
		} 			    
	}

    /**
     * 
     * @param param Parameter
     * @return String
     */
    public static String createQualifiedSqlTypeName (Parameter param) { 
        // parse type name information from param type
        return createQualifiedSqlTypeName(param.getDataType());  
    }
    
    public static String createQualifiedSqlTypeName (Parameter param, DatabaseDefinition dbDef, String language, int objectType) { 
        // parse type name information from param type
    	if (param != null)
    	{
    		return ParameterUtil.getDDLTypeString(param, dbDef, language, objectType);  
    	}
    	return "";
    }
	
    public static String createQualifiedSqlTypeName(DataType dt,  boolean isAsLocator, DatabaseDefinition dbDef, DatabaseDefinition typeDBDef, String language, int objectType)
    {
    	if (dt != null)
    	{
    		return ParameterUtil.getDDLTypeString(dt, isAsLocator, dbDef, typeDBDef, language, objectType);    		
    	}
    	return "";
    }

    public static String createQualifiedSqlTypeName (DataType dt, boolean isAsLocator, DatabaseDefinition dbDef, String language, int objectType)
    {
    	if (dt != null)
    	{
    		return ParameterUtil.getDDLTypeString(dt, isAsLocator, dbDef, language, objectType);
    	}
    	return "";
    }
    
    /**
     * create type name without database specific details
     * 
     * @param mtype DataType
     * @return String
     */
    public static String createQualifiedSqlTypeName(DataType mtype){
    	if (mtype != null)
    	{
	    	return ParameterUtil.getDDLTypeString(mtype);
    	}
    	return "";
    }
    
    /**
     * 
     * @param targetDT the data type instance to be updated
     * @param param the parameter which stores edited data
     */
    protected void setMemberTypeAttributes(DataType targetDT, RoutineParameter param){
    	
    	// Without a definition from the constructor or createValidParamTypes, the parameter's own
    	// definition is used and kept for later calls.
    	if (dbDef == null)
    	{
    		dbDef = param.getDatabaseDefinition();
    	}
	
    	PredefinedDataType predefinedDT = null;
    	
		if (targetDT instanceof PredefinedDataType)
		{
			predefinedDT = (PredefinedDataType)targetDT;
		}
		else
		{
			// Any type that is not predefined must be a distinct user-defined type; its base type
			// is the one that gets updated. Any other type causes a ClassCastException.
			predefinedDT = ((DistinctUserDefinedType)targetDT).getPredefinedRepresentation();
		}
    	
        // only set attributes that are required   
		if (ParameterUtil.isLengthRequired(predefinedDT, this.dbDef, this.language, this.objectType)){
			ParameterUtil.setLength(predefinedDT, param.getLength());		
		}
    
		if (ParameterUtil.isPrecisionRequired(predefinedDT, this.dbDef, this.language, this.objectType)) {
			ParameterUtil.setPrecision(predefinedDT, param.getPrecision());		
		}
    
		if ((ParameterUtil.isScaleRequired(predefinedDT, this.dbDef, this.language, this.objectType)))
		{
			ParameterUtil.setScale(predefinedDT, param.getScale());		
		}

		if ((ParameterUtil.isMagnitudeRequired(predefinedDT, this.dbDef, this.language, this.objectType)))
		{
			// The length is stored again with unit "B" (bytes), using the value just set.
			ParameterUtil.setLengthwithMultipler(predefinedDT, ParameterUtil.getLength(predefinedDT), "B");
		}
		
		
		if ((ParameterUtil.isSubtypesRequired(dbDef, predefinedDT )))
		{
			this.setCharSubtype(predefinedDT, param); 
		}      	
		
		if(ParameterUtil.isEncodingRequired(dbDef, predefinedDT, this.language, this.objectType))
		{
			this.setEncodingScheme(predefinedDT, param, param.getDatabase());
		}				
		
		if(ParameterUtil.isCcsidRequired(dbDef, predefinedDT)){
			// The CCSID is trimmed before it is stored; a null CCSID here causes a
			// NullPointerException.
			ParameterUtil.setCCSID(dbDef, predefinedDT, param.getCcsid().trim());
		}
    }	
	
	protected void setEncodingScheme(DataType targetMT, RoutineParameter param, Database database)
	{
		int encodingScheme = param.getEncoding();
		
		// Encoding codes are 1 for EBCDIC, 2 for ASCII and 3 for UNICODE; any other code leaves
		// the scheme as it is.
		if (encodingScheme == 2)
		{
			ParameterUtil.setEncodingScheme(param.getDatabaseDefinition(), targetMT, "ASCII");
		}
		else if (encodingScheme == 1)
		{
			ParameterUtil.setEncodingScheme(param.getDatabaseDefinition(), targetMT, "EBCDIC");
		}
		else if (encodingScheme == 3)
		{
			ParameterUtil.setEncodingScheme(param.getDatabaseDefinition(), targetMT, "UNICODE");
		}
	}
	
	/**
	 * 
	 * @param targetMT DataType
	 * @param param RoutineParameter
	 */
	protected void setCharSubtype(DataType targetMT, RoutineParameter param){
		
	              // Subtype codes 2, 3 and 4 give that byte size, code 0 gives 5, and any other
	              // code gives 1.
	              if (param.getCharSubtype() == 2)
	              {
	                     ParameterUtil.setCharacterSetByteSize(param.getDatabaseDefinition(), targetMT,
                              2);
	              }
	              else if (param.getCharSubtype() == 3)
	              {
                     ParameterUtil.setCharacterSetByteSize(param.getDatabaseDefinition(), targetMT,
                              3);
	              }
	              else if (param.getCharSubtype() == 4)
	              {
                     ParameterUtil.setCharacterSetByteSize(param.getDatabaseDefinition(), targetMT,
                              4);
	              }
	              else if (param.getCharSubtype() == 0)
	              {
                     ParameterUtil.setCharacterSetByteSize(param.getDatabaseDefinition(), targetMT,
                              5);
	              }
	              else{
                     ParameterUtil.setCharacterSetByteSize(param.getDatabaseDefinition(), targetMT,
                              1);
	              }
	}     
	
    /**
     * The getColumnType method gets the column type for a new or existing 
     * database column
     * 
     * @param rdbColumn (new or existing column)
     * @param conInfo (connection to existing database)
     * @return int jdbc type
     */
    int getColumnType(Column rdbColumn, ConnectionInfo conInfo) {

        // Stays Types.NULL when there is no column or the column has no data type.
        int colType = java.sql.Types.NULL;
  
        
        /*
         * Get the column type in jdbc format
         * The column type is returned in jdbc format (int)
         * otherwise NULL type
         */
        if (rdbColumn != null) {
            DataType type = rdbColumn.getDataType();
            if (type != null) {            	
            	colType = ModelUtil.getJdbcEnumType(conInfo, type); 
            }  
        }
        return colType;
    }
	
	/**
	 * set enable length for this parameter for XML datatype
	 *  
	 * @param enableLength
	 */
	public void setEnableLengthForXML(boolean enableLength){
		enableLengthForXML = enableLength;
	}
	
	public boolean isEnableLengthForXML(){
		return enableLengthForXML;
	}
	
}
