/*
 * Generates stored-procedure source text and CREATE PROCEDURE DDL for a DB2-family procedure
 * model, as an abstract base whose subclasses supply the language-specific generation, install and
 * register steps. An init overload records the procedure, connection profile, database definitions
 * and platform flags read from DB2Version; the four-argument init then fixes the feedback variable
 * names and builds the Java parameter list, which must follow because that list depends on those
 * names. Most helpers read this shared state, so init has to run first. getCreateProcedureDDL runs
 * init again and picks one clause set by platform and version. A final pair of helpers converts
 * between "#sql ...;" statements and a comment-wrapped form.
 */
package com.ibm.datatools.routines.core.cg;

import com.ibm.datatools.common.util.ConnectionProfileUtility;
import com.ibm.datatools.common.util.DB2Version;
import com.ibm.datatools.common.util.ReuseStringBuffer;
import com.ibm.datatools.common.util.SQLIdentifier;
import com.ibm.datatools.project.dev.routines.internal.explorer.providers.dnd.transfer.ISPCodeMgr;
import com.ibm.datatools.project.dev.util.ProjectHelper;
import com.ibm.datatools.routines.core.RoutinesCoreMessages;
import com.ibm.datatools.routines.core.RoutinesCorePlugin;
import com.ibm.datatools.routines.core.model.ModelUtil;
import com.ibm.datatools.routines.core.model.ParameterUtil;
import com.ibm.datatools.routines.core.util.SQLAttribute;
import com.ibm.datatools.routines.core.util.SQLStatement;
import com.ibm.datatools.routines.core.util.Utility;
import com.ibm.db.models.db2.DB2ExtendedOptions;
import com.ibm.db.models.db2.DB2JavaOptions;
import com.ibm.db.models.db2.DB2ModelFactory;
import com.ibm.db.models.db2.DB2Procedure;
import com.ibm.db.models.db2.DB2Routine;
import com.ibm.db.models.db2.DB2Source;

import java.io.File;
import java.text.CharacterIterator;
import java.text.StringCharacterIterator;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.StringTokenizer;
import java.util.Vector;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Path;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.modelbase.sql.routines.Parameter;
import org.eclipse.datatools.modelbase.sql.routines.ParameterMode;
import org.eclipse.datatools.modelbase.sql.routines.Procedure;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.osgi.util.NLS;

/**
 * Holds the state for one procedure at a time; each init call overwrites the procedure, flags and
 * statement list, so one instance should not serve two procedures at once.
 */
public abstract class SPCodeMgr implements ISPCodeMgr
{
	protected String          myLanguage;
	/**
	 * Set by initTabs from the language's tab expansion; tabIn repeats it and getTab exposes it.
	 */
	private String            myTab;                      // tab delimiter
	protected String          myRegDDL;                   // for .java register ddl
	protected String          mySPCode;                   // generated code
	/**
	 * Java-style parameter declarations built by getSPParms: type, space and name, joined by a
	 * comma, a newline and an indent.
	 */
	protected String    		mySPParms;					// complete parm list
	private Procedure         mySP;                       // Procedure modeling element
	protected Vector<SQLStatement>     myDML;                      // SQL statement info
	protected boolean         myThrowsSQLEXCEPTION;       // throws SQLException?
	/**
	 * Positions here and in the next two fields are 1-based; 0 means no OUT or INOUT parameter
	 * with that feedback name was found, which sqlExceptionReturnParmCount relies on.
	 */
	protected int             mySQLCodePosition;          // parm position of SQLCODE
	protected int             mySQLStatePosition;         // parm position of SQLSTATE
	protected int             mySQLMsgPosition;           // parm for SQLMESSAGE
	/**
	 * Number of OUT and INOUT parameters counted by getSPParms.
	 */
	protected int             myOutCount;                 // out parm count
	/**
	 * After getSPParms these feedback names carry the output suffix, e.g. SQLSTATE becomes
	 * SQLSTATE_OUT.
	 */
	protected String          mySQLStateName;             // feedback variable names
	protected String          mySQLCodeName;
	protected String          mySQLMessageName;
	protected String          mySQLWhichQueryName;
	protected String          mySQLVarSuffixName;
	protected String	      myGenErrMsg = null; 	      // codegen error
    
	/**
	 * True only when the connection is 390 and the version is at least 5; it switches the feedback
	 * names to their six-character forms.
	 */
	protected boolean  is390V5 = false;                    // target is V5 or newer 390?
	protected boolean  is390Con = false;                   // 390 connection?
	protected boolean  isAS400Con = false;                 // AS400 connection?
	protected boolean  isUNOCon	= false;                   // Universal Connection?
	protected boolean  isIBMCloudscape	= false;                   // Derby Connection?
	/**
	 * Changes how getCreateProcedureDDL writes the qualified name: raw schema and name instead of
	 * SQL-formatted identifiers.
	 */
	protected boolean  isCreateWizard	= false;               // used for create new wizard?
	protected boolean  isNativeSQL = false;                // native SQL procedure?
	protected boolean  isDebug = false;
    
    /**
     * Created on demand by setHeaderFragment(String) and replaced outright by
     * setHeaderFragment(File).
     */
    protected Vector<File>		headerFragments;         // Reusable header info to be added into SP code
    
	protected DB2Version           db2Version;             // connection DB platform version/release
	protected SQLAttribute            sqlAttribute;        // helper classes
	protected ConnectionInfo              conInfo;         // validated connection
    protected IConnectionProfile   	profile;
	protected DatabaseDefinition      dbdef;
	protected DatabaseDefinition      typeDBDef;                 // Database Definition for type mapping
	protected IProject                project;
    /**
     * Overwritten by each defaultStmt call with the catalog query for the current platform.
     */
    protected String            initStatement = "";  // SQL statement 
    /**
     * Catalog queries listing procedure schema and name; defaultStmt picks one per platform.
     */
    private static final String INITAL_SQL_STATEMENT_UDB =  "SELECT PROCSCHEMA, PROCNAME FROM SYSCAT.PROCEDURES"; 
	private static final String INITAL_SQL_STATEMENT_OS390 ="SELECT SCHEMA, NAME FROM SYSIBM.SYSROUTINES";
	private static final String INITAL_SQL_STATEMENT_AS400 ="SELECT ROUTINE_SCHEMA, ROUTINE_NAME FROM QSYS2.SYSPROCS";
	/**
	 * Separator between parameter entries; getCreateProcedureDDL declares a local constant with
	 * the same value, passes it to ModelUtil.getParameterSignature and splits the result on it.
	 */
	private static final char PARAMETER_TERMINATOR = '~';
	                                                     
    protected static final String OPEN_SQLJ = "#sql ";
    protected static final String CLOSE_SQLJ = ";";
    protected static final String DELIM_SQLJ = "#sqlj";
    protected static final String OPEN_COMMENT = "/**";
    protected static final String CLOSE_COMMENT = "*/";
    protected static final String OPEN_SQLJ_COMMENT = "/** #sqlj ";
    protected static final String CLOSE_SQLJ_COMMENT = "#sqlj */";
    protected static final String OPEN_ITERATOR = "#sql iterator";
    
    /**
     * Initializes the tab expansion for the language
     */
	public void initTabs(String language) {
		myLanguage = language;
		myTab = CGUtility.getTabExpansion(language);
	}
	/**
	 * The connection passed here is stored, but the delegated init then replaces conInfo with one
	 * fetched from the profile.
	 */
	public void init(ConnectionInfo conInfo, Procedure  aSP)
	{
		this.conInfo = conInfo;
		init(conInfo.getConnectionProfile(), aSP); 
	}
	
	public void init(IConnectionProfile profile, Procedure aSP)
	{
		// Tabs come first so that myTab is ready before any text is built.
		initTabs(aSP.getLanguage());
		this.profile = profile;
		this.dbdef = ConnectionProfileUtility.getDatabaseDefinition(profile);
		// Goes through an overridable hook so subclasses can map types against a different
		// definition than dbdef.
		this.typeDBDef = getDatabaseDefinitionForTypes(profile);
		mySP           = aSP;
		db2Version = DB2Version.getSharedInstance(profile);
		// Clears the statement list and parameter list so nothing from a previous procedure
		// carries over.
		myDML          = null;
		mySPParms      = null;
		// initialize other variables
		is390Con = db2Version.isDB390();
		isAS400Con = db2Version.isDB400();
		isUNOCon = db2Version.isUNO();
		isIBMCloudscape = db2Version.isDerby();
		is390V5 = is390Con && db2Version.isAtLeast(5);
		myThrowsSQLEXCEPTION = false;
		// conInfo is always read again from the profile here, replacing any value set by the
		// ConnectionInfo overload.
		conInfo = ConnectionProfileUtility.getConnectionInfo(profile, false); 
		sqlAttribute = new SQLAttribute(aSP, profile);
    }
    /**
     * Initializes the code manager for the procedure and its SQL statements
     */
	public void init(ConnectionInfo aCon, Procedure aSP, Vector<SQLStatement> dmls, boolean throwsSQLEXCEPTION)
	{
		init(aCon.getConnectionProfile(), aSP, dmls, throwsSQLEXCEPTION); 
	}
	
	/**
	 * Initializes the code manager for the procedure and its SQL statements
	 */
	public void init(IConnectionProfile aConProfile, Procedure aSP, Vector<SQLStatement> dmls, boolean throwsSQLEXCEPTION)
	{
		// Order matters: the base init sets is390V5, which the name getters read, and the names
		// must be set before getSPParms, which appends the suffix to them and matches parameters
		// against the result.
		init(aConProfile, aSP); 
		mySQLStateName = getSQLStateName();
		mySQLCodeName = getSQLCodeName();
		mySQLMessageName = getSQLMessageName();
		mySQLWhichQueryName = getWhichQueryName();
		mySQLVarSuffixName = getOutputSuffixName();
		myDML = dmls;
		myThrowsSQLEXCEPTION = throwsSQLEXCEPTION;
		// build the parm list        
		mySPParms = getSPParms();
	    sqlAttribute = new SQLAttribute(aSP, profile);
    }

	/*
	 * Returns the correct DatabaseDefinition to use in type mapping
	 * @param profile - connection profile
	 * @return The correct DatabaseDefinition to use during type mapping
	 */
	protected DatabaseDefinition getDatabaseDefinitionForTypes(IConnectionProfile profile) {
		return (ConnectionProfileUtility.getDatabaseDefinition(profile));
	}
	
	/**
	 * Returns dialect specific feedback variable name
	 */
	public String getSQLStateName()
	{
		if (is390V5)
		{
			return "SQLSTA";
		}
		else
		{
			return "SQLSTATE";
		}
	}
	/**
	 * Returns dialect specific feedback variable name
	 */
	public String getSQLCodeName()
	{
		if (is390V5)
		{
			return "SQLCOD";
		}
		else
		{
			return "SQLCODE";
		}
	}
	/**
	 * Returns dialect specific feedback variable name
	 */
	public String getSQLMessageName()
	{
		if (is390V5)
		{
			return "SQLMSG";
		}
		else
		{
			return "SQLMESSAGE";
		}
	}
	/**
	 * Returns indicator variable for queries 
	 */
	public String getWhichQueryName()
	{
        return "whichQuery";
	}
	/**
	 * Returns the suffix for out parms 
	 */
	public String getOutputSuffixName()
	{
        return "_OUT";
	}
	/**
	 * Returns first SQL statement.
	 * @return SQLStatement
	 */
	public SQLStatement getFirstSqlStatement()
	{
		// With myDML set, the vector must be non-empty, because Enumeration.nextElement throws
		// NoSuchElementException when there is no element; with myDML null an empty-text statement
		// is returned instead.
		if (myDML != null)
		{
			Enumeration<SQLStatement> e = myDML.elements();
			return (SQLStatement)e.nextElement();
		}
		else
			return new SQLStatement("");
	}
	/**
	 * Returns number of DML statements
	 * @return int
	 */
	protected int numberOfDmlStatements()
	{
		if (myDML != null)
		{
			return myDML.size();
		}
		else
			return 0;
	}
	/**
	 * Returns true if throws SQLEXCEPTION
	 * @return boolean
	 */
	protected boolean getThrowsSQLEXCEPTION() { return myThrowsSQLEXCEPTION; }
	/**
	 * Returns modeling SP element 
	 */
	protected Procedure getSP()
	{
		return mySP;
	}
	/**
	 * Returns connection
	 */
	protected ConnectionInfo getConInfo()
	{
		return conInfo;
	}
    
    /**
     * Returns connection
     */
    protected IConnectionProfile getConnectionProfile()
    {
        return profile;
    }

	/**
	 * Returns number of queries in the SP.
	 * 0 = no queries
	 * 1 = 1 query,
	 * 2 =multiple queries
	 */
	protected int queries()
	{
		if (myDML == null || myDML.size() == 0)
			return 0;
		else if (myDML.size() == 1)
			return 1;
		else
			return 2;
	} 

	// Dynamic Result Sets returned?
	protected boolean returnResultSet()
	{
		// The attribute read with key 34 is the value getCreateProcedureDDL writes after RESULT
		// SETS; a null or non-positive value means no result sets.
		Integer resultSets = (Integer)sqlAttribute.getAttributeValue(34);
		if (resultSets != null && resultSets.intValue() > 0)
			return true;
		else
			return false;
	}

	// get number of result sets in DML
	protected int getNumberOfResultSetsInDML()
	{
		int count = 0;
		
		if (myDML != null)
		{
			Enumeration<SQLStatement> e = myDML.elements();
			
			while (e.hasMoreElements())
			{
				SQLStatement sql = e.nextElement();
				
				if (sql.isResultSetInDML())
				{
						count++;
				}
			}
			return count;
		}
		else
			return count;
	}
	
	//All DMLs return result sets?
	protected boolean isAllResultSetsInDML()
	{
		// A null list counts as "all" and returns true, and so does an empty list, since the loop
		// never finds a counterexample.
		if (myDML != null)
		{
			Enumeration<SQLStatement> e = myDML.elements();
			
			while (e.hasMoreElements())
			{
				SQLStatement sql = e.nextElement();
				
				if (!sql.isResultSetInDML())
				{
						return false;
				}
			}
			return true;
		}
		else
			return true;
	}
	
	//Any DML returns result set?
	protected boolean isAnyResultSetInDMLs()
	{
		// A null or empty list returns false, the opposite default from isAllResultSetsInDML.
		if (myDML != null)
		{
			Enumeration<SQLStatement> e = myDML.elements();
			
			while (e.hasMoreElements())
			{
				SQLStatement sql = e.nextElement();
				
				if (sql.isResultSetInDML())
				{
						return true;
				}
			}
			return false;
		}
		else
			return false;
	}
	
	//All DML rowcounts used as update counts
	protected boolean isAllUpdatesInDMLs()
	{
		// Same vacuous-true rule as isAllResultSetsInDML, applied to update counts.
		if (myDML != null)
		{
			Enumeration<SQLStatement> e = myDML.elements();
			
			while (e.hasMoreElements())
			{
				SQLStatement sql = e.nextElement();
				
				if (!sql.isUpdateInDML())
				{
						return false;
				}
			}
			return true;
		}
		else
			return true;
	}
	
	//Any DML rowcount used as update count
	protected boolean isAnyUpdateInDMLs()
	{
		if (myDML != null)
		{
			Enumeration<SQLStatement> e = myDML.elements();
			
			while (e.hasMoreElements())
			{
				SQLStatement sql = e.nextElement();
				
				if (sql.isUpdateInDML())
				{
						return true;
				}
			}
			return false;
		}
		else
			return false;
	}
	
	//Boolean SQL testing return value?
	protected boolean isAnyBooleanInDMLs()
	{
		if (myDML != null)
		{
			Enumeration<SQLStatement> e = myDML.elements();
			
			while (e.hasMoreElements())
			{
				SQLStatement sql = e.nextElement();
				
				if (sql.isBooleanReturnInDML())
				{
						return true;
				}
			}
			return false;
		}
		else
			return false;
	}
		
	
	/**
	 * Returns number of SQLCODE, SQLSTATE, SQLMESSAGE out parms found in the parm list.
	 */
	protected int sqlExceptionReturnParmCount()
	{
		// Counts the nonzero feedback positions set by getSPParms, so the result is between 0 and
		// 3.
		int count = 0;
		
		if (mySQLCodePosition != 0)
			count++;
		if (mySQLStatePosition != 0)
			count++;
		if (mySQLMsgPosition != 0)
			count++;
			
		return count;
	}
	
	/**
	 * Returns the list of parms.
	 * This method also records the positions of the SQLCODE, SQLSTATE and SQLMESSAGE
	 * out parms in the parameter list of the Procedure.  
	 */
	public String getSPParms()
	{
		String  jType = null;
		String  jType2 = null;
		int parmPosition = 1;
		boolean firstParm  = true;
		StringBuffer buff = new StringBuffer();
	    String mySQLStateName = this.mySQLStateName;
	    // The fields get the suffix appended, and the name matching below compares parameter names
	    // against these suffixed forms.
	    this.mySQLStateName = new StringBuilder(String.valueOf(mySQLStateName)).append(mySQLVarSuffixName).toString();
	    String mySQLCodeName = this.mySQLCodeName;
	    this.mySQLCodeName = new StringBuilder(String.valueOf(mySQLCodeName)).append(mySQLVarSuffixName).toString();
	    String mySQLMessageName = this.mySQLMessageName;
	    this.mySQLMessageName = new StringBuilder(String.valueOf(mySQLMessageName)).append(mySQLVarSuffixName).toString();

 	  	// set default positions to 0
		mySQLCodePosition = 0;			
		mySQLStatePosition = 0;
		mySQLMsgPosition = 0;	
		myOutCount = 0;
		
		Iterator<Parameter> params = mySP.getParameters().iterator();
		Parameter param;
		String pName;
		
		while (params.hasNext())
		{    
			param = (Parameter) params.next();		
			pName = param.getName().trim();
		   	// Maps the SQL type to a Java type name through typeDBDef.
		   	jType = ParameterUtil.memberType2JavaName(typeDBDef, param.getDataType());
			ParameterMode mode = param.getMode();
			
			// determine if OUT modes
			if (mode.getValue() == 1 || mode.getValue() == 2) 
			{
	    		if (pName.equalsIgnoreCase(this.mySQLStateName)) {
	    			mySQLStatePosition = parmPosition;
	    		}
	    		else if (pName.equalsIgnoreCase(this.mySQLCodeName)) {
	    			mySQLCodePosition = parmPosition;
	    		}
	    		else if (pName.equalsIgnoreCase(this.mySQLMessageName)) {
	    			mySQLMsgPosition = parmPosition;
	    		}
				myOutCount++;
				// allow possibility of array datatypes
				if (jType != null)
					jType2 = new StringBuilder(String.valueOf(jType)).append("[]").toString(); 
			}
			else
			{
				jType2 = jType;
			}
 
			// append jType and parm pName
			if (firstParm)
			{
				firstParm  = false;
				buff.append(jType2).append(' ');
			}
			else
				buff.append(",\n").append(spaceIn(getMethodPrefix())).append(jType2).append(' ');
				
			buff.append(pName);
			// increment parm position
			parmPosition++;
		}	
		
		return buff.toString();
	}
    
    /**
     *  Remove array notation from String
     */
    protected String removeArrayNotation(String aHostType)
    {
    	// Cuts at the last '[' only when it is not at index 0. For example, "char[10]" becomes
    	// "char", and "int" is returned unchanged.
    	int index = aHostType.lastIndexOf('[');
    	if (index > 0)
    	{
    		return aHostType.substring(0,index).trim();
    	}
        else
            return aHostType;
    }
        
    /**
     * Change array notation to a Java array
     */
	String trimArrayNotation(String aHostType)
	{
		// Replaces the trailing bracket part with "[]". For example, "char[10]" becomes "char[]",
		// and "a[2][3]" becomes "a[2][]" because only the last bracket pair is removed.
		if (aHostType.indexOf('[') > 0)
		{
			return new StringBuilder(String.valueOf(removeArrayNotation(aHostType))).append("[]").toString();
		}
		else
			return aHostType; 
	} 
	
     /**
     *  Get initial sql statement for database platform
     */
    protected String defaultStmt()
    {	    
        // 390 is tested before AS400; every other platform, including UNO and Derby, gets the UDB
        // catalog query.
        if (is390Con)
        {
        	initStatement = INITAL_SQL_STATEMENT_OS390;
        }
        else if (isAS400Con)
        {
       		initStatement = INITAL_SQL_STATEMENT_AS400;
        }
          else
        {
       		initStatement = INITAL_SQL_STATEMENT_UDB;
        }
        return initStatement;
    }
	
	
	/**
	 * Returns a string containing the given number of tab delimiters
	 */
	protected String tabIn(int tabs)
	{
		// A zero or negative count returns an empty string.
		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < tabs; i++)
			sb.append(myTab);
		
		return sb.toString();
	}
	
	/**
	 * Returns a string containing a number of spaces before a string
	 */
	protected String spaceIn(String aStr, int aReduce)
	{
		int count = aReduce;
		char c;
		StringBuffer sb = new StringBuffer();
		
		if (aStr != null)
		{
			for (int i = 0; i < aStr.length(); i++)
			{
				c = aStr.charAt(i);
				if (c == '\t')
					sb.append(c);
				else if (count-- <= 0)
					sb.append(' ');
			}
		}
		return sb.toString();
	}
	protected String spaceIn(String aStr)
	{
		return spaceIn(aStr, 0);
	}
	
	/**
	 * Returns the position of the host variable prefix outside of quoted literals, or -1
	 */
	protected int getIndexOf(String aStr, char aHostVarPrefix, int aStartPos)
	{
		String delimitor = "'\"";
		int index = -1;
		int delimitorIndex = -1;
		char c;

		
		if (aStr != null && aStartPos >= 0 && aStartPos < aStr.length())
		{
			StringCharacterIterator iter = new StringCharacterIterator(aStr.substring(aStartPos));
			for (c = iter.first(); c != CharacterIterator.DONE; c = iter.next())
			{
				// index holds which quote opened the literal: 0 for single, 1 for double, -1 when
				// outside any literal.
				if (index < 0)  //no delimitor found
				{
					if (c == aHostVarPrefix)
					{
						delimitorIndex = iter.getIndex()+aStartPos;
						break;
					}
					else
						index = delimitor.indexOf(c);
				}
				else if (index == delimitor.indexOf(c))
				{
					// found end delimitor? - (a doubled delimiter stays inside the literal)
					c = iter.next();
					if (c != CharacterIterator.DONE && index != delimitor.indexOf(c))
					{
						c = iter.previous();// reset
						index = -1;
					}						
				}
			}
		}
		return delimitorIndex;
	}

	/**
	 * Returns a string containing len number of spaces
	 */
	protected String spaceIn(int len)
	{
		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < len; i++)
			sb.append(' ');
			
		return sb.toString();
	}	
	
	/**
	 * Encloses aStr in single quotes
	 */
	protected String addSingleQuotes(String aStr)
	{
		// Wraps the trimmed text unless it both starts and ends with a single quote. Example:
		// "abc" gives "'abc'" and "'abc" gives "''abc'". The argument must be non-blank, since
		// charAt(0) on an empty trimmed string throws StringIndexOutOfBoundsException.
		String str = aStr.trim();
		if (str.charAt(0) != '\'' || str.charAt(str.length()-1) != '\'')
			str = new StringBuilder().append('\'').append(str).append('\'').toString();
		return str;
	}
	
	protected String getProlog(String aSPType)
	{
		StringBuffer sb = new StringBuffer(64);
		String copyright = "";
	
		// Add codegen comment
		sb.append("/**\n");
		sb.append(" * ").append(getCommentTitle(aSPType)).append('\n');
		if (copyright.length() != 0)
		{	
			sb.append(" *\n");
			sb.append(" * ");
			for (int i = 0; i < copyright.length(); i++) 
			{
				char c = copyright.charAt(i);
				if (c == '\n' || c == '\r')
				{
					sb.append("\n * ");
				}
				else
				{
					sb.append(c);
				}
			}
			sb.append('\n');			
		}	
		String paramComments = getParameterComments(0, " * @param");
		
		if (sb.length() > 0)  // add parameter comments
			sb.append(paramComments);
		
		sb.append(" */\n");
		
		return sb.toString();
	}
	
	/**
	 * Get parameter comments
	 * @param aTab indent index
	 * @param commentIndicator string that indicates tag name (None, @param)
	 * @return string of parameter comments
	 */
	public String getParameterComments(int aTab, String commentIndicator)
	{
		// Emits one block per parameter that has a description, and skips parameters without one.
		// Lines are split on '\n'; only the first line carries the parameter name, and later lines
		// get one extra tab. Example: parameter N described "Count\nof rows" with aTab 0 gives " *
		// @param N Count", then myTab plus " * @param of rows".
		StringBuffer sb = new StringBuffer();
		String[] multiLineComments;
		String paramComments;
		Parameter param;
		Procedure sp = getSP();
		
		if (sp.getParameters() != null)
		{
			Iterator<Parameter> params = sp.getParameters().iterator();
				
			while (params.hasNext())
			{
				param = params.next();
				paramComments = param.getDescription();
				
				if (paramComments != null)
				{
					multiLineComments = paramComments.split("\n");
					
					for (int i=0; i <multiLineComments.length; i++) //multiple lines
					{
						sb.append(tabIn(aTab));
						if (i > 0)
							sb.append(tabIn(1));
						sb.append(commentIndicator).append(' ');
						if (i == 0)
							sb.append(param.getName()).append(' ');
						sb.append(multiLineComments[i]).append('\n');
					}
				}
			}
		}
		
		return sb.toString();
	}
	
	/**
	 * Returns the title of codegen
	 */
	protected String getCommentTitle(String aSPType)
	{
		// getSchema already ends in a dot or is empty, so plain concatenation yields "S.P" or just
		// "P".
		StringBuffer qname = new StringBuffer(128);
		qname.append(getSchema()).append(getName());
		return NLS.bind(RoutinesCoreMessages.CODE_GEN_PROCEDURE_TITLE, new String[] {aSPType, qname.toString()});
	}
	protected String getComment1()
	{
		return RoutinesCoreMessages.CODE_GEN_COMMENT1;
	}
	protected String getComment2()
	{
		return RoutinesCoreMessages.CODE_GEN_ACCESS_QUERY_RESULTS;
	}
	protected String getComment3()
	{
		return RoutinesCoreMessages.CODE_GEN_CLOSE_OPEN_RESOURCES;
	}
	protected String getComment4(String aVarName)
	{
		return NLS.bind(RoutinesCoreMessages.CODE_GEN_GOOD_VAR_RETURN, new String[] {aVarName});
	}
	protected String getComment5(int aParmCount)
	{
		// Chooses the plural message only for more than one parameter.
		return aParmCount > 1 ? RoutinesCoreMessages.CODE_GEN_SET_RETURN_PARMS
													: RoutinesCoreMessages.CODE_GEN_SET_RETURN_PARM;
	}
	protected String getComment6()
	{
		return RoutinesCoreMessages.CODE_GEN_JDBC_CLASSES;
	}
	protected String getComment7()
	{
		return RoutinesCoreMessages.CODE_GEN_GET_CON_TO_DB;
	}
	protected String getComment8()
	{
		return RoutinesCoreMessages.CODE_GEN_IGNORE;
	}
	
	protected String getPackageName() {
		// Requires the procedure's source to be a non-null DB2Source. It returns "package x.y;"
		// followed by a blank line, or an empty string when the package name is null or blank.
		String pkgName = ((DB2Source) mySP.getSource()).getPackageName();
		return pkgName!=null && pkgName.trim().length()>0 ? "package " + pkgName.trim() + ";\n\n" : "";
	}
	
	public String getSPCode()
	{
		return mySPCode;
	}
	/**
	 * Returns DDL needed register the SP
	 */
	public String getRegDDL()
	{	
		return myRegDDL;	
	}
    	/**
     * Returns name of parm mode as a string.
     * 0 ->in   1 ->out   2 ->inout
     */
    protected String modeName(int mode) 
    {
         // Any mode other than 0 or 1 is reported as INOUT.
         switch (mode)
         {
            case 0:
               return "IN";
            case 1:
               return "OUT";
            default:
               return "INOUT";
        }
    }
    protected String getSchema()
    {
    	// Gives the SQL-formatted schema plus "." only for a DB2Routine whose schema is not
    	// implicit; every other case gets an empty string.
    	return (mySP instanceof DB2Routine && !((DB2Routine)mySP).isImplicitSchema() ? new StringBuilder(String.valueOf(SQLIdentifier.toSQLFormat(mySP
                .getSchema().getName(), ConnectionProfileUtility
                .getDatabaseDefinition(profile)))).append(".").toString()
                : "");
    }
    protected String getName()
    {
    	return SQLIdentifier.toSQLFormat(mySP.getName(), 
                ConnectionProfileUtility
                        .getDatabaseDefinition(profile));
    }
    /**
     * Returns null for procedures that are not DB2Procedure; otherwise it reads the class name
     * from the Java options.
     */
    protected String getClassName()
    {
    	DB2JavaOptions jopts = null;
    	if (mySP instanceof DB2Procedure) {
			jopts = ((DB2Procedure)mySP).getJavaOptions();
			return jopts.getClassName();
    	} 
    	return null;
    }
    protected String getMethodName()
    {
    	DB2JavaOptions jopts = null;
    	if (mySP instanceof DB2Procedure) {
    		jopts = ((DB2Procedure)mySP).getJavaOptions();
    		return jopts.getMethodName();
    	} 
    	return null;
    }
	/**
	 * Stores the SP source in its DB2Source model element and writes it to the
	 * corresponding .java file in the project if the source has a file name.
	 */
	public void storeSPSourceInModel()
	{		
		DB2Source source = null;
		
		if (mySP.getSource()!=null) {
			source = (DB2Source) mySP.getSource();
		}
		else {
			source = DB2ModelFactory.eINSTANCE.createDB2Source();
			mySP.setSource(source);
			// set source name for embedded java routine
			source.setFileName(
					Utility.sqlToJava(mySP.getName(), true)
					+ ".java");
		}
		
		// The model body is updated before the file write, so the model holds the new code even if
		// writing fails.
		source.setBody(mySPCode);
		
        if (((DB2Source) mySP.getSource()).getFileName() != null) { 
	    	// refresh corresponding file
	    	String fileName = project.getLocation()+File.separator+((DB2Source) mySP.getSource()).getFileName();
			File sfile = new File(fileName);
			File sparent = new File(sfile.getAbsolutePath()).getParentFile();
			// Parent folders are created first, since the stored file name may include subfolders.
			if (sparent != null && !sparent.exists()) {
				sparent.mkdirs();
			}
			try {
				Utility.writeFile(mySPCode, sfile);
	       		IPath javaPath = new Path(sfile.getAbsolutePath());
	       		// Refreshes the workspace resource so Eclipse sees the rewritten file;
	       		// getFileForLocation yields null for paths outside the workspace, and then the
	       		// refresh is skipped.
	       		IResource javaRes = ResourcesPlugin.getWorkspace().getRoot().getFileForLocation(javaPath);
	       		if (javaRes != null)
	       			javaRes.refreshLocal(IResource.DEPTH_ZERO, null);
			} catch (Exception wnc) {
				RoutinesCorePlugin.getDefault().writeLog(IStatus.ERROR, 0, wnc.getMessage(), wnc);
			}
        }
	}
	public String getCodeGenErrMsg()
	{
		return myGenErrMsg;
	}
	
	/**
	 * Returns CREATE DDL for SP registration. 
	 */
	public abstract String showCreateDDL(ConnectionInfo conInfo, Procedure aSP);
	
	/**
	 * Returns CREATE DDL for SP registration. 
	 */
	public abstract String showCreateDDL(IConnectionProfile profile, Procedure aSP);
	
	/**
	 * Returns CREATE PROCEDURE DDL
	 */
    public String getCreateProcedureDDL( ConnectionInfo conInfo, Procedure aSP, boolean isForDebug )
    {
    	return getCreateProcedureDDL(conInfo.getConnectionProfile(), aSP, isForDebug);
    }
    
    public String getCreateProcedureDDL( IConnectionProfile conInfo, Procedure aSP )
    {
    	return getCreateProcedureDDL(conInfo, aSP, false);
    }
    
    /**
     * A more generic version of createProcedureDDL(Procedure) method
     * @param profile The connection profile. If null, it is resolved from the project of the procedure
     * @param aSP procedure to retrieve DDL for
     * @param isForDebug whether the procedure is created for debugging
     * @return CREATE PROCEDURE sql for the SP which takes into account the DBMS version of the connection
     */
    public String getCreateProcedureDDL( IConnectionProfile profile, Procedure aSP, boolean isForDebug )
    {
		// With no profile given, the profile is taken from the project that holds the procedure.
		if (profile==null) {
			profile = ProjectHelper.getConnectionProfile(ProjectHelper.getProject(aSP));
		}
		
        final char PARAMETER_TERMINATOR = '~';
        StringBuffer sb = new StringBuffer(128);
        
        SQLAttribute aSQLAttribute = new SQLAttribute(aSP, profile);
        
        // The parameter style is read before the clauses are built. If the value read later
        // differs, the model's style is set back to this one.
        String originalParmStyle = (String) aSQLAttribute.getAttributeValue(4);
        
        // Runs the two-argument init, which overwrites this manager's procedure, profile, flags,
        // statement list and parameter list with aSP's.
        init(profile, aSP);     

        sb.append("CREATE PROCEDURE ");


        String qualifiedName = "";
        Schema schema = aSP.getSchema();

        // only add qualifier on CREATE
	    if (!isCreateWizard)     
        {
            if (schema != null && 0 < schema.getName().trim().length() )
            {
                if ( mySP instanceof DB2Routine ) {
                	if (!((DB2Routine)aSP).isImplicitSchema()) {
                		qualifiedName 
                			= new StringBuilder(String.valueOf(SQLIdentifier.toSQLFormat(schema.getName().trim(), dbdef))).append(".").toString();
                	}
                }
            }
            qualifiedName = new StringBuilder(String.valueOf(qualifiedName)).append(SQLIdentifier.toSQLFormat(aSP.getName(), dbdef)).toString();
        }
        else	// 	isCreateWizard - simply concatenate proc schema and name
        {
            if (schema != null && 0 < schema.getName().trim().length() )
            {
                if ( mySP instanceof DB2Routine ) {
                	if (!((DB2Routine)aSP).isImplicitSchema()) {
                		qualifiedName = new StringBuilder(String.valueOf(schema.getName().trim())).append(".").toString();
                	}
                }
            }
            qualifiedName = new StringBuilder(String.valueOf(qualifiedName)).append(aSP.getName()).toString();
        }
        sb.append(qualifiedName).append(" ( ");
        
        // Records the column just after "CREATE PROCEDURE S.P ( ", which is 23 for S.P, so
        // continuation parameters line up under the first one.
        int parmIndent = sb.length();

        // add parameter signature
    	String paramSig = ModelUtil.getParameterSignature(aSP, true, true, PARAMETER_TERMINATOR);
        StringTokenizer sTokens = new StringTokenizer(paramSig, new Character(PARAMETER_TERMINATOR).toString());
        while (sTokens.hasMoreTokens()) {
        	String param = sTokens.nextToken().trim();
        	// The first token is appended directly, because the length still equals parmIndent;
        	// each later token is preceded by a comma, a newline and parmIndent spaces. An empty
        	// signature yields "(  )".
        	if (sb.length() > parmIndent)
            	sb.append(",\n").append(spaceIn(parmIndent));  
			sb.append(param);
        }
        sb.append(" )\n");
        
        // The 390-style branch runs only when the platform is not UNO or Derby and is not AS400
        // V5R3 or later, and its body then requires is390Con. An AS400 V5R2 connection therefore
        // gets only the header and parameter list, while V5R3 or V6 takes the else branch.
        if (!(isUNOCon || isIBMCloudscape || 
        			(isAS400Con && 
        					((db2Version.getVersion() == 5 && db2Version.getRelease() >= 3)
        							|| db2Version.getVersion() >= 6)) )) {
		if (is390Con)
		{

	        // RESULT SETS is written only for a positive count.
	        Integer iResultSets = (Integer) aSQLAttribute.getAttributeValue(34);
			if (iResultSets != null && iResultSets.intValue() > 0 )
			{
				sb.append(tabIn(1)).append("RESULT SETS ")
					.append(iResultSets).append('\n');
			}
			
			// External name
	        String externalName = null; 
	        if (aSP instanceof DB2Procedure)
	        	externalName = ModelUtil.externalName((DB2Procedure)aSP, profile);
	        
			if (externalName != null && externalName.length()>0)
			{
				sb.append(tabIn(1)).append("EXTERNAL NAME '")
					.append(externalName).append("'\n");
			}

			sb.append(tabIn(1)).append("LANGUAGE ")
				.append((String) aSQLAttribute.getAttributeValue(3))
				.append('\n');
			
	        String parameterStyle = (String) aSQLAttribute.getAttributeValue(4);
			if (parameterStyle!=null)
			{
				sb.append(tabIn(1)).append("PARAMETER STYLE ")
					.append(parameterStyle).append('\n');
			}
			
			if (originalParmStyle!=null && parameterStyle!=null && !originalParmStyle.equalsIgnoreCase(parameterStyle)) {
				aSP.setParameterStyle(originalParmStyle); // restore original parm style
			}

			// BIND Opts
			if (isNativeSQL && getSP() instanceof DB2Routine && !((DB2Routine)getSP()).getExtendedOptions().isEmpty()) {
				DB2Routine aRtn = (DB2Routine)getSP();
				DB2ExtendedOptions options = (DB2ExtendedOptions)aRtn.getExtendedOptions().get(0);
				if (options.getBindOpts()!=null) {
					parmIndent = sb.length();
			        sTokens = new StringTokenizer(options.getBindOpts(), "@"); //$NON-NLS-1$
			        while (sTokens.hasMoreTokens()) {
			        	String param = sTokens.nextToken().trim();
			        	if (sb.length() > parmIndent)
			            	sb.append(",\n").append(spaceIn(parmIndent));
						sb.append(param);
			        }
			        sb.append(" )\n");
				}
			}
			
	        Boolean spDeterministic = (Boolean) aSQLAttribute.getAttributeValue(5);
			// DETERMINISTIC needs both a non-null attribute and the model flag; in every other
			// case NOT DETERMINISTIC is written, so one of the two always appears.
			if ((spDeterministic != null) && getSP().isDeterministic())
			{
				sb.append(tabIn(1)).append("DETERMINISTIC").append('\n');
			}
			else
			{
				sb.append(tabIn(1)).append("NOT DETERMINISTIC").append('\n');
			}

	        String sqlDataAccess = (String) aSQLAttribute.getAttributeValue(8);
			// The data-access clause is written only when it differs, ignoring case, from the
			// attribute's default value.
			if (sqlDataAccess!=null && sqlDataAccess!=null && !sqlDataAccess.equalsIgnoreCase((String)aSQLAttribute.getDefaultValue(8)))
			{
				sb.append(tabIn(1)).append(sqlDataAccess).append('\n');
			}
		
			if (Boolean.TRUE.equals(aSQLAttribute.getAttributeValue(13)))
				sb.append(tabIn(1)).append("DBINFO\n");
			// set default empty to end clause to match DB2 defaults
	        String colid = (String) aSQLAttribute.getAttributeValue(20);
			// A blank collection id produces NO COLLID, so one of the two clauses is always
			// written.
			if (colid!=null && colid.trim().length()>0 && colid != "")
			{
				sb.append(tabIn(1)).append("COLLID ")
					.append(colid).append('\n');
			}
			else
			{
				sb.append(tabIn(1)).append("NO COLLID ")
				.append('\n');
			}
	        String wlm = (String) aSQLAttribute.getAttributeValue(21);
			// A blank WLM environment likewise produces NO WLM ENVIRONMENT.
			if (wlm!=null && wlm.trim().length()>0)
			{
				sb.append(tabIn(1)).append("WLM ENVIRONMENT ")
					.append(wlm).append('\n');
			}
			else
			{
				sb.append(tabIn(1)).append("NO WLM ENVIRONMENT\n");
			}

	        Integer iAsu = (Integer) aSQLAttribute.getAttributeValue(22);
			// ASUTIME LIMIT only for a positive value.
			if (iAsu != null && iAsu.intValue() > 0 )
			{
				sb.append(tabIn(1)).append("ASUTIME LIMIT ")
					.append(iAsu).append('\n');
			}

			//Stay resident for only non-Native SQL routines
	        Boolean bStayResident = (Boolean) aSQLAttribute.getAttributeValue(23);
			// STAY RESIDENT YES needs a non-native SQL-language routine with the attribute true.
			if (!isNativeSQL && "SQL".equalsIgnoreCase(mySP.getLanguage())
					&& (bStayResident != null && bStayResident.booleanValue()) )
			{
				sb.append(tabIn(1)).append("STAY RESIDENT YES\n");
			}
	        Integer iXternalSec = (Integer) aSQLAttribute.getAttributeValue(25);
	        if (iXternalSec != null)
	        {
				// Only values 1 and 2 produce a SECURITY clause; any other value writes nothing.
				switch (iXternalSec.intValue())
				{
				case 1 :
					sb.append(tabIn(1)).append("SECURITY USER\n");
					break;
				case 2 :
					sb.append(tabIn(1)).append("SECURITY DEFINER\n");
					break;
				}
	        } 

			Boolean commitOpt = (Boolean) aSQLAttribute.getAttributeValue(27);
			if (commitOpt != null)
			{
				if (commitOpt.booleanValue() == true)
					sb.append(tabIn(1)).append("COMMIT ON RETURN YES\n");
			}
			
			// allow debug mode
			if (isForDebug && "Java".equalsIgnoreCase(mySP.getLanguage())
					&& db2Version.isAtLeast(9))
			{
				sb.append("ALLOW DEBUG MODE\n");
			}

		}
        }
        
		else //  UNO, Derby and newer AS400
		{		
			// Derby gets no SPECIFIC clause.
			if (!isIBMCloudscape)
			{
		        String specificName = (String) aSQLAttribute.getAttributeValue(1);			
				if (specificName != null && specificName.length() > 0 )
				{
					sb.append(tabIn(1)).append("SPECIFIC ");
					sb.append(SQLIdentifier.toSQLFormat(specificName, dbdef)).append('\n');
				}
			}
	        Integer iResultSets = (Integer) aSQLAttribute.getAttributeValue(34);
			if (iResultSets != null && iResultSets.intValue() > 0 )
			{
				// Non-Derby platforms before version 8 use RESULT SETS; Derby and version 8 or
				// later use DYNAMIC RESULT SETS. Example: a UNO version 7 connection with 2 sets
				// gets "RESULT SETS 2".
				if (!isIBMCloudscape && !db2Version.isAtLeast(8))
				{
					sb.append(tabIn(1)).append("RESULT SETS ").append(iResultSets).append('\n');
				} 	
				else
				{
					sb.append(tabIn(1)).append("DYNAMIC RESULT SETS ")
							.append(iResultSets).append('\n');
				}
			}
				
	        String sqlDataAccess = (String) aSQLAttribute.getAttributeValue(8);
			// Unlike the 390 branch, this also requires the model's own data-access value to be
			// non-null.
			if (aSP.getSqlDataAccess()!=null && sqlDataAccess!= null && !sqlDataAccess.equalsIgnoreCase((String)aSQLAttribute.getDefaultValue(8)))
			{
				sb.append(tabIn(1)).append(sqlDataAccess).append('\n');
			}
			
			// not for Derby
			if (!isIBMCloudscape)
			{
		        Boolean spDeterministic = (Boolean) aSQLAttribute.getAttributeValue(5);
				if ((spDeterministic != null) && getSP().isDeterministic())
				{
					sb.append(tabIn(1)).append("DETERMINISTIC").append('\n');
				}
				else
				{
					sb.append(tabIn(1)).append("NOT DETERMINISTIC").append('\n');
				}
			}
			
	        sb.append(tabIn(1)).append("LANGUAGE ")
        		.append((String) aSQLAttribute.getAttributeValue(3))
        		.append('\n');
	        
	        // External name
	        String externalName = null; 
	        if (aSP instanceof DB2Procedure)
	        	externalName = ModelUtil.externalName((DB2Procedure)aSP, profile);
	        
			if (externalName != null && externalName.length()>0)
			{
				sb.append(tabIn(1)).append("EXTERNAL NAME '")
					.append(externalName).append("'\n");
			}

			// FEDERATED
			if (db2Version.isAtLeast(8) && (aSP instanceof DB2Routine) && ((DB2Routine)aSP).isFederated())
			{
				sb.append(tabIn(1)).append("FEDERATED").append('\n');
			}

			
			if (!isIBMCloudscape)
			{
	            String fenced = (String) aSQLAttribute.getAttributeValue(6);
				// The fenced attribute text is written as it is. The threadsafe line follows only
				// on version 8 or later when that text is FENCED and the routine has a non-null
				// threadsafe value.
				sb.append(tabIn(1)).append(fenced).append('\n');
				
				if (db2Version.isAtLeast(8) && (fenced!=null && fenced.equalsIgnoreCase("FENCED")) && (aSP instanceof DB2Routine) && (((DB2Routine)aSP).getThreadsafe()!=null) )
				{
					sb.append(tabIn(1)).append((String) aSQLAttribute.getAttributeValue(18)).append('\n'); 
				}
			}
	        String parameterStyle = (String) aSQLAttribute.getAttributeValue(4);
			if (parameterStyle!=null)
			{
				sb.append(tabIn(1)).append("PARAMETER STYLE ")
					.append(parameterStyle).append('\n');
			}
			if (originalParmStyle!=null && parameterStyle!=null && !originalParmStyle.equalsIgnoreCase(parameterStyle)) {
				aSP.setParameterStyle(originalParmStyle); // restore original parm style
			}
			
	        Boolean dbInfo = (Boolean) aSQLAttribute.getAttributeValue(13);
			if (dbInfo != null)
			{
				if (dbInfo.booleanValue() == true)
					sb.append(tabIn(1)).append("DBINFO\n");
			}			
 			
		} // end not 390 test
		
		return sb.toString();
    }
    /**
     * A null conInfo falls through to the null-profile path, which takes the profile from the
     * procedure's project.
     */
    public String getCreateProcedureDDL( ConnectionInfo conInfo, Procedure aSP)
    {
    	if (conInfo!=null) {
    		return getCreateProcedureDDL(conInfo.getConnectionProfile(), aSP, false);
    	}
    	return getCreateProcedureDDL((IConnectionProfile)null, aSP, false);
    }
	/**
	 * Initializes the code manager and generates the code for the SP.
	 */
	public void generateSource(ConnectionInfo conInfo, Procedure aSP, Vector<SQLStatement> dmls, Vector<Vector<String>> aJavaTypes, boolean throwsSQLEXCEPTION)
	{
		// Initializes with the statement list and then calls the subclass's generation step.
		init(conInfo.getConnectionProfile(), aSP, dmls, throwsSQLEXCEPTION);
		generateSource(aJavaTypes);
	}    
    
    /**
     * Return method prefix
     */
    protected abstract String getMethodPrefix();
		
	public abstract void generateSource(Vector<Vector<String>> aJavaTypes);
	
	public abstract void generateSource(Vector<Vector<String>> aJavaTypes, IProject project);
	
	/**
	 * Default does nothing; subclasses that support example output override it.
	 */
	public void generateSource(Vector<Vector<String>> aJavaTypes, IProject project, boolean showExample) {
	}
	
	/**
	 * Installs the compiled source code in the Java project.
	 */
	public abstract void installSource();
	
	/**
	 * Deletes the compiled source code in the Java project if it exists.
	 */
	public abstract void deleteSource();
	
	/**
	 * Installs the compiled .java code binary into the stored procedures build location
	 */
	public abstract void installClass();
	
	/**
	 * Deletes a SP's compiled .java code binary from stored procedures build location if it exists.
	 */
	public abstract void deleteClass();
	
	public abstract void registerSP();
	public abstract void dropSP();
	public void runSP() {
		
	}
	public String getHeaderFragment()
	{
		return CGUtility.getFragments(headerFragments,"");
	}
	
	public void setHeaderFragment(String fragmentFilenames)
	{
	   // Created on first use; each call passes the same vector to CGUtility.setFragments.
	   if (headerFragments == null)
		   headerFragments = new Vector<File>();
	   CGUtility.setFragments(fragmentFilenames, headerFragments);
	}
	
	public void setCreateWizard(boolean isWizard)
	{
		isCreateWizard = isWizard;
	}
	
	public void setNativeSQL(boolean isNative)
	{
		isNativeSQL = isNative;
	}
	
	public boolean getNativeSQL()
	{
		return this.isNativeSQL;
	}


	public boolean getDebug()
	{
		return this.isDebug;
	}
	
	public String getTab()
	{
		return this.myTab;
	}
	
	public void setDebug(boolean isDebugOn)
	{
		isDebug = isDebugOn;
	}
	
	public void setHeaderFragment(File file)
	{
	    try
	    {
	        // Each call replaces the vector, so earlier fragments are dropped. A null, missing or
	        // non-regular file leaves the vector empty.
	        headerFragments = new Vector<File>();
	        
	        if (file != null && file.exists()  && file.isFile())
	        	headerFragments.addElement(file);
	    }
	    catch (Exception e)
	    {
			 // Exceptions are swallowed; the vector has already been reset by then.
			 return;
	    }
	}
	protected void appendSchema(ConnectionInfo conInfo, StringBuffer sb, Procedure sp)
	{
		// Delegates using the dbdef field.
		appendSchema(dbdef, sb, sp);
	}
	
	/**
	 * Appends "SCHEMA." only when the schema is non-empty and differs, ignoring case, from the
	 * profile's user ID in auth-ID form. Example: schema ADMIN with user admin appends nothing,
	 * while schema SALES appends "SALES.". Without a profile nothing is appended.
	 */
	protected void appendSchema(DatabaseDefinition dbdef, StringBuffer sb, Procedure sp)
	{
		Schema spcschema = sp.getSchema(); 
		String userName = null;
		if (profile != null) {
			userName = SQLIdentifier.convertAuthID(ConnectionProfileUtility.getUID(profile), dbdef);
		}
		if (spcschema != null) {
			String sqlschema = SQLIdentifier.toSQLFormat(spcschema.getName(), dbdef);
			if (sqlschema.length() > 0 && userName != null && !sqlschema.equalsIgnoreCase(userName)) {
				sb.append(sqlschema).append('.');
			}
		}
	}
    
    protected String encloseSQLJInComments(String source) {
    	int endIndex = 0, javaIndex = 0, startIndex = 0;
    	final int openLen = OPEN_SQLJ.length();
    	final int closeLen = CLOSE_SQLJ.length();
    	
    	ReuseStringBuffer buf = ReuseStringBuffer.getBuffer();
    	
    	// The search resumes at the previous terminator, so each statement is wrapped once.
    	while ((startIndex = source.indexOf(OPEN_SQLJ, endIndex)) != -1) {
    		endIndex = source.indexOf(";", startIndex + openLen); // assume semicolon is terminator
    		if (endIndex == -1) {
    			endIndex = source.length(); // malformed SQLJ
    		}
			// Java text between the previous statement and this one is copied through unchanged.
			buf.append(source.substring(javaIndex, startIndex));
			buf.append(OPEN_SQLJ_COMMENT).append(source.substring(startIndex + openLen, endIndex)).append(CLOSE_SQLJ_COMMENT);
			javaIndex = endIndex + closeLen;
    	}
    	
		if (javaIndex < source.length()-1) {
			buf.append(source.substring(javaIndex));
		}
		
    	return ReuseStringBuffer.toString(buf);
    }
    
    protected String removeSQLJComments(String source) {
    	int endIndex = 0, javaIndex = 0;
    	
    	final int openLen = OPEN_SQLJ_COMMENT.length();
    	
    	int startIndex = source.indexOf(OPEN_SQLJ_COMMENT, javaIndex);    	
    	
    	ReuseStringBuffer buf = ReuseStringBuffer.getBuffer();
    	boolean checkIteratorSpace = true;
    	
    	while (startIndex != -1) {
    		endIndex = source.indexOf(CLOSE_SQLJ_COMMENT, startIndex + openLen);
    		if (endIndex == -1) {
    			endIndex = source.length(); // malformed SQLJ comments
    		}
			buf.append(source.substring(javaIndex, startIndex));
			buf.append(OPEN_SQLJ).append(source.substring(startIndex + openLen, endIndex)).append(CLOSE_SQLJ);
			javaIndex = endIndex + CLOSE_SQLJ_COMMENT.length();
	    	startIndex = source.indexOf(OPEN_SQLJ_COMMENT, javaIndex);

	    	// ensure a space follows the "#sql iterator" keyword
	    	if (checkIteratorSpace) {
		    	// If "#sql iterator" is directly followed by a non-space character, a space is
		    	// inserted; after the first such insert the check is turned off for the rest of
		    	// the call.
		    	int it = buf.indexOf(OPEN_ITERATOR), itoff = OPEN_ITERATOR.length();
		    	if ((it > -1) && (buf.charAt(it+itoff) != ' ')) {
		    		buf.insert(it + itoff, ' ');
		    		checkIteratorSpace = false;
		    	}
	    	}

    	}

		if (javaIndex < source.length()-1) {
			buf.append(source.substring(javaIndex));
		}
    	
		source = ReuseStringBuffer.toString(buf);
		// Line breaks become single '\n' characters so the second pass's column arithmetic counts
		// one character per break.
		source = source.replace("\r\n", "\n");
		
		int openLen1 = OPEN_COMMENT.length();
		final int closeLen1 = CLOSE_COMMENT.length();
    	final int delimLen = DELIM_SQLJ.length();
		int fore, aft;
		javaIndex = 0;
		
		startIndex = source.indexOf(OPEN_COMMENT, javaIndex);
		
		buf = ReuseStringBuffer.getBuffer();
		// Text before the first comment is copied. If there is no comment at all, the buffer stays
		// empty and the tail copy at the end supplies the text.
		if (startIndex > 0) {
			buf.append(source.substring(0, startIndex));
		}
		int linestart = 0;
		
		while (startIndex != -1) {
			endIndex = source.indexOf(CLOSE_COMMENT, startIndex + openLen1);
			// fore is the first "#sqlj" at or after the comment start, and aft is the last one
			// before its close.
			fore = source.indexOf(DELIM_SQLJ, startIndex);
			aft = source.lastIndexOf(DELIM_SQLJ, endIndex);
			
			// Conversion applies only when the first marker lies inside this comment and comes
			// before the last marker; any other comment is copied unchanged.
			if (fore > -1 && aft > -1 && fore < endIndex && fore < aft) {
				buf.append(OPEN_SQLJ);
				// The clause starts one character after the first marker, skipping its space, and
				// ends just before the last marker.
				String sqljclause = source.substring(fore + delimLen + 1, aft);
				int clauseLen = sqljclause.length();
				
				int startline = source.lastIndexOf('\n', startIndex), offset;
				if (startline < 0) {
					startline = 0;
				}
				// offset is the comment's start column plus 2. For a comment starting at column 4
				// it is 6, so each continuation line keeps the newline and columns 0 to 4, then
				// skips the aligned star and its space.
				offset = startIndex + openLen1 - startline - 2; // last star & space
				
				linestart = 0;
				startline = sqljclause.indexOf('\n');
				
				// Stops when no further newline exists or the next cut would pass the clause end.
				while (startline > -1 && (startline+offset < clauseLen)) {
					startline += offset;
					buf.append(sqljclause.substring(linestart, startline));
					linestart = startline + 2;
					if (linestart < clauseLen) {
						startline = sqljclause.indexOf('\n', linestart);
					} else {
						startline = -1;
					}
				}

				// linestart is one space after star
				buf.append(sqljclause.substring(linestart)).append(CLOSE_SQLJ);

				linestart = startline;
				
				// ensure a space follows the "#sql iterator" keyword
		    	if (checkIteratorSpace) {
			    	int it = buf.indexOf(OPEN_ITERATOR), itoff = OPEN_ITERATOR.length();
			    	
			    	if ((it > -1) && (buf.charAt(it+itoff) != ' ')) {
			    		buf.insert(it + itoff, ' ');
			    		checkIteratorSpace = false;
			    	}
		    	}
			}
			else {
				buf.append(source.substring(startIndex, endIndex + closeLen1));
			}
			
			// Copies the Java text between this comment's close and the next comment's start.
			javaIndex = endIndex + closeLen1;
			startIndex = source.indexOf(OPEN_COMMENT, javaIndex);

			if (startIndex > -1) {
				buf.append(source.substring(javaIndex, startIndex));	
			}
		}

		// Copies the text after the last comment.
		if (javaIndex < source.length()-1) {
			buf.append(source.substring(javaIndex));
		}
		
    	return ReuseStringBuffer.toString(buf);
    }
    
}
