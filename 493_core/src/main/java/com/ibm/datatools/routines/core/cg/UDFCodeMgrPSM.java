/*
 * Builds the SQL text of a CREATE FUNCTION statement for a DB2 user-defined function, shaped by
 * the platform of the connection the manager was initialised with. generateSource puts together
 * the CREATE clause with its parameter list, the qualifier clauses picked by dbmsName, an optional
 * title comment block and a body, and stores the result in myUDFCode. On UNO and DB400 connections
 * the body is a labelled BEGIN…END block around a RETURN statement; on other connections it is a
 * bare RETURN. showCreateDDL builds a shorter form with no prolog or block. init must run before
 * any generation method, because myConInfo is set there and every platform check reads it.
 */
package com.ibm.datatools.routines.core.cg;

import com.ibm.datatools.common.util.ConnectionProfileUtility;
import com.ibm.datatools.common.util.DB2Version;
import com.ibm.datatools.routines.core.RoutinesCoreMessages;
import com.ibm.datatools.routines.core.model.ModelUtil;
import com.ibm.datatools.routines.core.model.ParameterUtil;
import com.ibm.datatools.routines.core.util.SQLAttribute;
import com.ibm.datatools.routines.core.util.SQLStatement;
import com.ibm.datatools.routines.core.util.Utility;
import com.ibm.db.models.db2.DB2UserDefinedFunction;

import java.io.File;
import java.util.Iterator;
import java.util.StringTokenizer;

import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.modelbase.sql.routines.UserDefinedFunction;
import org.eclipse.osgi.util.NLS;
import org.eclipse.datatools.modelbase.sql.routines.Parameter;
import org.eclipse.datatools.modelbase.sql.schema.Schema;

public class UDFCodeMgrPSM extends UDFCodeMgr {
    
    /**
     * Width in characters of the dash lines that frame the comment blocks in the generated text.
     */
    private static final int MAX_390_COL = 72;
    
    /**
     * Each fragment file stays null until a setter assigns it; while it is null or is not an
     * existing regular file, its getter returns an empty string.
     */
    private File varFragment;
    private File excFragment;
    private File preReturnFragment;
    /**
     * Label written before BEGIN and, on DB400, after END; getBegin changes it to "L1" when the
     * function itself is named "F1", and the change stays for later calls on this instance.
     */
    private String myLabel = "F1";
    /**
     * The char array starts as 72 '\0' characters, and replace turns each one into '-'.
     */
    private String separator = new String(new char[MAX_390_COL]).replace('\0', '-');
    /**
     * Set only by init and read by every platform and version check, so generation fails if init
     * has not run.
     */
    private ConnectionInfo myConInfo;

    /**
     * The connection of the function's profile is the one the platform checks below read.
     */
    public void init(UserDefinedFunction aUDF, IConnectionProfile profile) {
        // The connection info is looked up from the inherited myProfile field after super.init has
        // run, not from the profile argument.
        super.init(aUDF, profile);
        myConInfo = ConnectionProfileUtility.getConnectionInfo(myProfile);
    }

    /**
     * The cast throws ClassCastException if the function passed to init is not a
     * DB2UserDefinedFunction.
     */
    protected DB2UserDefinedFunction getUDF() {
        return (DB2UserDefinedFunction) super.getUDF();
    }

    /**
     * Generate SQL code for the UDF.
     * This method sets the myUDFCode field.
     */
    public void generateSource() {

        //Generate a separator string of MAX_390_COL hyphens
        StringBuffer dashes = new StringBuffer(MAX_390_COL);
        for (int i = 0; i < MAX_390_COL; i++) {
                dashes.append("-");
        }
        // Gives the same 72 dashes the field initialiser does, and is in place before
        // getDDLQualifiers and getProlog read it.
        separator = dashes.toString();

        // Initialize and get compound statement string
        StringBuffer sb = new StringBuffer(512);

        // add create statement declaration (function clause and qualifiers)
        sb.append(getCreateDeclaration()).append(getDDLQualifiers());

        // Exact match on the product name; for "DB2 UDB iSeries" the title block and header
        // fragment are left out and the qualifiers run straight into the body.
        if (!myConInfo.getDatabaseDefinition().getProduct().equals("DB2 UDB iSeries")) {
            sb.append(getProlog()).append(getHeaderFragment());
        } 

        // add function body
        if (Utility.isUNO(myConInfo) || Utility.isDB400(myConInfo)) {
            // For a UNO function named MYF this produces "F1: BEGIN ATOMIC", then the fragments,
            // then "RETURN …;" and "END", each on its own line.
            sb.append(getBegin(0));
	    // DB400 gets the labelled block but none of the three file fragments.
	    if (!Utility.isDB400(myConInfo))
            	sb.append(this.getVarDeclarationFragment(1)).append(this.getExceptionFragment(1)).append(this.getPreReturnFragment(1));

            // The RETURN is indented one tab level inside the block; in the else branch it is the
            // whole body, with no block and no semicolon.
            sb.append(getDDLReturn(1)).append(getEnd(0));
        } else
            sb.append(getDDLReturn(1));

        myUDFCode = sb.toString();
    }

    private String getBegin(int aTab) {

        String begin = new String();        
        // Stops the block label from matching the function name.
        if (getName().equals(myLabel))
            myLabel = "L1";
        // Connections that are neither UNO nor DB400 get an empty string here and from getEnd.
        if (Utility.isUNO(myConInfo))
            begin = tabIn(aTab) + myLabel + ": BEGIN ATOMIC\n";
	else if (Utility.isDB400(myConInfo))
            begin = tabIn(aTab) + myLabel + ": BEGIN\n";
	return begin;
    }

    private String getEnd(int aTab) {

        String end = new String();
	if (Utility.isUNO(myConInfo))
        	end = tabIn(aTab) + "END\n";
	else if (Utility.isDB400(myConInfo))
        	end = tabIn(aTab) + "END " + myLabel + "\n";
        return end;
    }

    
    /**
     * Generate the CREATE DDL for the given UDF, on the profile the manager was initialised with
     * (or, without one, the profile of the function's project).
     * @return SQL string
     */
    public String showCreateDDL(UserDefinedFunction aUDF) {

        // Re-initialises with the given function and the current myProfile, so myConInfo is
        // refreshed and the later getUDF calls return aUDF.
        init(aUDF, myProfile);

        StringBuffer sb = new StringBuffer(512);
        sb.append(getCreateDeclaration()).append(getDDLQualifiers());

        // DB400 output ends after the qualifiers; other platforms get a RETURN line, which ends in
        // a semicolon only on UNO.
        if (!Utility.isDB400(myConInfo)) {              // OTHER UDB TYPE
            sb.append(getDDLReturn(1));
        }
        return sb.toString();
    }

    
    /**
     * Generate only create clause for the UDF.
     * @return SQL string
     */
    public String getCreateDeclaration() {
        
        StringBuffer sb = new StringBuffer();
        DB2UserDefinedFunction udf = getUDF();
        
        sb.append("CREATE FUNCTION ");
        // create function statement
        
        String  qualifiedName = "";                  
        Schema schema = udf.getSchema();
        // A schema prefix is written only when the schema exists, has a non-blank name and the
        // function is not marked implicit-schema; for example, schema "ADMIN " and name F give
        // "ADMIN.F".
        if (schema != null && !schema.getName().trim().equals("")) {                   
            // explicit schema qualification
            if(!udf.isImplicitSchema()) {      
                qualifiedName = schema.getName().trim() + ".";
            }
        } 
        qualifiedName = qualifiedName + udf.getName();                                          
        sb.append( qualifiedName ).append("( ");
        // Column just after "( ", used to align continuation parameters under the first one.
        int parmIndent = sb.length();

        // add parameters
        if ( udf.getParameters() != null )	// Iterate over parameters
        	for ( Iterator i = udf.getParameters().iterator(); i.hasNext(); ) {
		    Parameter param = (Parameter) i.next();
		    // The buffer is still parmIndent long only before the first parameter, so the
		    // separator goes between parameters only, e.g. "A INTEGER,\n" followed by the indent
		    // and "B DATE".
		    if ( sb.length() > parmIndent)
			    sb.append(",\n").append(spaceIn(parmIndent));	 
		    sb.append(param.getName()).append(" ").append(ParameterUtil.getDDLTypeString(param));
		}
        // With no parameters the clause comes out as "(  )".
        sb.append(" )\n");
        return sb.toString();
    }

    
    /**
     * Generate the qualifier clauses of the UDF for the target database.
     * @return SQL string
     */
    public String getDDLQualifiers() {

        StringBuffer sb = new StringBuffer();
        String value = "";
	 DB2UserDefinedFunction theUDF = getUDF();

	String udfType = getUDF().getFunctionType();

        // A non-scalar function with no return table model gets a dash-framed warning comment
        // before its qualifiers.
        if ( !"S".equals(udfType) && getUDF().getReturnTable() == null ) {
        	sb.append(separator).append("\n");
        	sb.append("-- ").append(RoutinesCoreMessages.CODE_GEN_UDF_NOCONNECTION).append("\n");
		sb.append(separator).append("\n");
        }
        
        // dbmsName selects one of three qualifier layouts: zSeries, the four AS/400 and iSeries
        // names, and everything else.
        if( dbmsName.equals("DB2 UDB zSeries")) { // OS/390 and z/OS              
            sb.append(tabIn(1)).append("RETURNS ");
            if ( "S".equals(udfType) )
              sb.append(ParameterUtil.getDDLTypeString(getUDF().getReturnScalar())).append("\n");
            else { 
                sb.append("TABLE ");
                sb.append('(');
                if (getUDF().getReturnTable() != null)
                    sb.append(ModelUtil.getTableColumnTypeSig(getUDF().getReturnTable(), true, true, 30, 749));
                sb.append(')').append("\n");
            }
            sb.append(tabIn(1)).append("LANGUAGE SQL\n");

            value = getUDF().getSpecificName();
            // SPECIFIC is written only for a non-blank specific name and is prefixed with
            // getSchema().
            if (value != null && value.trim().length()>0) 
            		sb.append(tabIn(1)).append("SPECIFIC ").append(getSchema()).append(value).append("\n");

            // PARAMETER CCSID is emitted only from version 7 on and only when a value is set.
            if (Utility.getVersionInt(myConInfo) >= 7) {
                value = getUDF().getParmCcsid();
                if (value != null && value.trim().length()>0) 
                    sb.append(tabIn(1)).append("PARAMETER CCSID").append(" ").append(value).append("\n");    
            }
           
             if ( getUDF().isDeterministic() ) sb.append(tabIn(1)).append("DETERMINISTIC").append("\n");
                
	    if ( !getUDF().isExternalAction() )  sb.append(tabIn(1)).append("NO EXTERNAL ACTION").append("\n");
            	
            // On zSeries only READS SQL DATA and CONTAINS SQL are written; any other access value,
            // such as MODIFIES SQL DATA, produces no line.
            if ( getUDF().getSqlDataAccess() != null) {
                value = getUDF().getSqlDataAccess().getName();
                if(value != null) {
                    value = value.trim();
                    if ("READS SQL DATA".equalsIgnoreCase(value) ||
                            "CONTAINS SQL".equalsIgnoreCase(value))
                        sb.append(tabIn(1)).append(value).append("\n");                
                }
            }

        	if (theUDF.getPredicate() != null && theUDF.getPredicate().trim().length()>0) {
        		sb.append(tabIn(1)).append("PREDICATES").append("(").append(theUDF.getPredicate()).append(")\n");
        	}

            // FEDERATED needs both version 8 or higher and the federated flag.
            if (Utility.getVersionInt(myConInfo)>=8 && theUDF.isFederated()) 
                 sb.append(tabIn(1)).append("FEDERATED").append("\n");  

        } else if ( dbmsName.equals("AS") ||  dbmsName.equals("DB2/400 SQL") ||
        		 dbmsName.equals("DB2 UDB for AS/400") 
	             || dbmsName.equals("DB2 UDB iSeries")) {  // AS400         		

    			sb.append(tabIn(1)).append("RETURNS ");
    			if ( "S".equals(udfType) ) {
    				// If a scalar function has no return type model, " ???" is written after
    				// RETURNS.
    				if (getUDF().getReturnScalar() != null)
    					sb.append(ParameterUtil.getDDLTypeString(getUDF().getReturnScalar()));
    				else
    					sb.append(" ???");
    				sb.append("\n");
    			}
    			else {
    				sb.append("TABLE ");
    				sb.append('(');
    				if (getUDF().getReturnTable() != null)
    					sb.append(ModelUtil.getTableColumnTypeSig(getUDF().getReturnTable(), true, true, 128, 8000));
    				sb.append(')').append("\n");
    			}

		// Set by any of three conditions: not deterministic, MODIFIES SQL DATA, or external
		// action. From version 5 on, any of them forces DISALLOW PARALLEL.
		boolean disallowParallel = false; 
		sb.append(tabIn(1)).append("LANGUAGE SQL\n");
        
             	value = getUDF().getSpecificName();
            	if (value != null && value.trim().length()>0)           
            		sb.append(tabIn(1)).append("SPECIFIC").append(" ").append(getSchema()).append(getUDF().getSpecificName()).append("\n");

	    	if ( getUDF().isDeterministic() ) sb.append(tabIn(1)).append("DETERMINISTIC").append("\n");
		else  disallowParallel = true; 
                
                value = getUDF().getSqlDataAccess().getName();
                if(value != null) {
                    value = value.trim();
			DB2Version version = new DB2Version(myConInfo);
			// The version comes from DB2Version here but from Utility.getVersionInt in the later
			// checks. From version 5, NO SQL is not written; below 5, it is accepted along with
			// the other three.
			if (version.getVersion()>=5) {
	                    if ("READS SQL DATA".equalsIgnoreCase(value) ||
				"MODIFIES SQL DATA".equalsIgnoreCase(value)  ||
	                        "CONTAINS SQL".equalsIgnoreCase(value) ) {
	                        sb.append(tabIn(1)).append(value).append("\n");    
				if ("MODIFIES SQL DATA".equalsIgnoreCase(value)) disallowParallel = true;
				}
			}
			else    
	                      if ("READS SQL DATA".equalsIgnoreCase(value) ||
				  "MODIFIES SQL DATA".equalsIgnoreCase(value)  ||
	                        "NO SQL".equalsIgnoreCase(value) ||
	                        "CONTAINS SQL".equalsIgnoreCase(value) ) {
	                        sb.append(tabIn(1)).append(value).append("\n"); 
	     			if ("MODIFIES SQL DATA".equalsIgnoreCase(value)) disallowParallel = true;
				}              
                }
                
	    	// Only the exact value NOT FENCED, in any case, produces a clause; FENCED writes
	    	// nothing.
	    	if (getUDF().getFenced() != null) {
			if ("NOT FENCED".equalsIgnoreCase(getUDF().getFenced())) 
	                	sb.append(tabIn(1)).append("NOT FENCED").append("\n");
		}

		// When the function is not null-call, RETURNS NULL ON NULL INPUT is written.
		if ( ! getUDF().isNullCall() ) 
			sb.append(tabIn(1)).append("RETURNS NULL ON NULL INPUT").append("\n");

	    	if ( ! getUDF().isExternalAction() ) 
			sb.append(tabIn(1)).append("NO EXTERNAL ACTION").append("\n");
		else disallowParallel = true;

		// From version 5 a parallel clause is always written. For example, a deterministic,
		// CONTAINS SQL function with no external action and isAllowParallel true gets ALLOW
		// PARALLEL; the same function with an external action gets DISALLOW PARALLEL.
		if (Utility.getVersionInt(myConInfo)>=5) {
	        	sb.append(tabIn(1));
			if (disallowParallel)  sb.append("DISALLOW PARALLEL");   	
			else if (getUDF().isAllowParallel()) sb.append("ALLOW PARALLEL");
			else sb.append("DISALLOW PARALLEL");
	        	sb.append("\n");
		} else {
			if (getUDF().isAllowParallel())  sb.append(tabIn(1)).append("ALLOW PARALLEL").append("\n");
		}

		if ( getUDF().isStatic()) sb.append(tabIn(1)).append("STATIC DISPATCH").append("\n");

		// SCRATCHPAD with its length, FINAL CALL and DBINFO are emitted only for versions below 5.
		if (Utility.getVersionInt(myConInfo)<5) {

	        	if ( getUDF().isScratchPad() ) {
		            sb.append(tabIn(1)).append("SCRATCHPAD");
		            sb.append(" ").append(getUDF().getScratchPadLength());
		            sb.append("\n");
		        }
		        
		    	if ( getUDF().isFinalCall()) sb.append(tabIn(1)).append("FINAL CALL").append("\n");
		    	
		    	if ( getUDF().isDbInfo()) sb.append(tabIn(1)).append("DBINFO").append("\n");
		    	
		}

	}

	else {

		sb.append(tabIn(1)).append("RETURNS").append(" ");
		if ( "S".equals(udfType) )
			sb.append(ParameterUtil.getDDLTypeString(getUDF().getReturnScalar())).append("\n");
		else { 

			// Type "R" returns ROW (…); any other non-scalar type returns TABLE (…).
			if ( "R".equals(udfType) )
				sb.append("ROW ");
			else
				sb.append("TABLE ");

			sb.append('(');
			if (getUDF().getReturnTable() != null)
				sb.append(ModelUtil.getTableColumnTypeSig(getUDF().getReturnTable(), true, true, 30,  5000));
			sb.append(')').append("\n");
		}
        
             	value = getUDF().getSpecificName();
            	if (value != null && value.trim().length()>0)           
            		sb.append(tabIn(1)).append("SPECIFIC").append(" ").append(getSchema()).append(value).append("\n");

		if ( getUDF().isDeterministic() ) sb.append(tabIn(1)).append("DETERMINISTIC\n");
                
		if ( !getUDF().isExternalAction() ) sb.append(tabIn(1)).append("NO EXTERNAL ACTION\n");
            	
             	// In this layout only CONTAINS SQL is written; other access values are dropped.
             	value = getUDF().getSqlDataAccess().getName();
            	if(value != null) {
                    value = value.trim();
                    if ("CONTAINS SQL".equalsIgnoreCase(value) ) sb.append(tabIn(1)).append("CONTAINS SQL").append("\n");                
             	}

		// PREDICATES is emitted only for a scalar, deterministic function with no external action
		// and a non-blank predicate.
		if ( "S".equals(getUDF().getFunctionType()) &&
                	getUDF().getPredicate() != null && getUDF().getPredicate().trim().length()>0 && 
                	getUDF().isDeterministic() && !getUDF().isExternalAction()) {
                    
                    sb.append(tabIn(1)).append("PREDICATES").append("(").append(getUDF().getPredicate()).append(")\n");

		}
       }
        
        return sb.toString();
    }

	
    protected String getProlog() {

    	int lineIndex = 0; // wraps comment lines after 58 characters
    	StringBuffer sb = new StringBuffer(64);
        String copyright = "";
        String udfType = null;
		// Function type codes S, T and R map to a parenthesised localized label; any other code
		// gives an empty label, and the label is bound with "SQL" into the title message.
		if ("S".equals(getUDF().getFunctionType()) )
			udfType = new StringBuffer("(").append(RoutinesCoreMessages.UDF_RETURNTYPE_SCALAR).append(")").toString();
		else if ("T".equals(getUDF().getFunctionType()) )
			udfType = new StringBuffer("(").append(RoutinesCoreMessages.UDF_RETURNTYPE_TABLE).append(")").toString();
		else if ("R".equals(getUDF().getFunctionType()) )
			udfType = new StringBuffer("(").append(RoutinesCoreMessages.UDF_RETURNTYPE_ROW).append(")").toString();
		else udfType = "";

    	// title comment block
    	sb.append(separator).append("\n")
         .append("-- ").append(NLS.bind(RoutinesCoreMessages.CODE_GEN_UDF_TITLE, new String[] {"SQL", udfType})).append("\n");
    	if (copyright.length() != 0) {
	        sb.append("--\n").append("-- ");
	        for (int i = 0; i < copyright.length(); i++) {
		    char c = copyright.charAt(i);
		    if (c != '\n' && c != '\r') {        			
		        if (Character.isWhitespace( c )) { 
		            if (lineIndex >= 58) { sb.append("\n-- "); lineIndex = 0; } else {sb.append(c); lineIndex++;}
		        } else {sb.append(c); lineIndex++;}
		    } else { sb.append("\n-- "); lineIndex = 0; }
	        }     		
	        sb.append("\n"); 
    	}
	// Closes the title block; the result is a separator line, a "-- " title line and another
	// separator line.
	sb.append(separator).append("\n");

        return sb.toString();
    }

    
    /**
     * Writes RETURN indented by aTab levels, followed by the stored return expression or NULL.
     */
    private String getDDLReturn(int aTab) {

        StringBuffer sb = new StringBuffer();
        	sb.append(tabIn(aTab));
		sb.append("RETURN ");

if (getUDF().getReturnClause() != null) {

		// Attribute 0 of the SQLAttribute built for the function is the return text;
		// getSQLWithoutHostVarPrefix removes host-variable prefixes tied to the function name, and
		// the result is trimmed.
		SQLAttribute sa = new SQLAttribute(getUDF(), myProfile);
		String aReturnStmt = SQLStatement.getSQLWithoutHostVarPrefix((String) (sa.getAttributeValue(0)), getUDF().getName()).trim();
		sb.append(aReturnStmt);
}

		else {   sb.append("NULL"); }       
		// The semicolon is added only on UNO and DB400, the platforms where generateSource wraps
		// the RETURN in a BEGIN…END block.
		if (Utility.isUNO(myConInfo) || Utility.isDB400(myConInfo)) sb.append(";");
		sb.append("\n");

        return sb.toString();
    }

    
    private String formatSQL(String aDml, String aBegin, String aUDFName, boolean aFirstIndent) {

        if (aDml == null) return "";

        StringBuffer stuff = new StringBuffer();
        String dml = aDml.trim();
        if (aFirstIndent)
                stuff.append(aBegin);

        for (int i = 0; i < dml.length(); i++) {

                char c = dml.charAt(i);

                if (c != '\n' && c != '\r') {
                        stuff.append( c );
                } else
                        stuff.append("\n").append(aBegin);
        }

        return stuff.append( ";" ).toString();
    }

    
    private String addSingleQuotes(String aStr) {

        String trimmed = aStr.trim();

        if ( trimmed.charAt(0) != '\'' || trimmed.charAt(trimmed.length()-1) != '\'')
                        trimmed = new StringBuffer("'").append(trimmed).append("'").toString();

        return trimmed;
    }

    
    public String getMethodPrefix() {
        return null;
    }

		// Exception Fragment
		public String getExceptionFragment(int aTab) {
			// Reads the whole file, splits it on '\n' and indents each line with tabIn(1), then
			// adds a blank line. StringTokenizer drops empty tokens, so blank lines in the file
			// are lost, and any '\r' stays at the end of its line. An exception while reading
			// yields whatever was collected so far.
			StringBuffer excFgmt = new StringBuffer();
			try {
				if (excFragment != null && excFragment.exists() && excFragment.isFile()) {
					String source = com.ibm.datatools.routines.core.util.Utility.getSourceFromFile(excFragment);
					if (source != null && source.length() > 0){
						StringTokenizer st = new StringTokenizer(source, "\n");
						while (st.hasMoreTokens())
							excFgmt.append(new StringBuffer (tabIn(1)).append (st.nextToken()).append("\n").toString());
						excFgmt = excFgmt.append("\n");
					}
				}
			} catch (Exception e) {  }
			return excFgmt.toString();
		}
		public void setExceptionFragment(String fragmentFilename) {
			try {
				// Stores the path without checking it, since getExceptionFragment checks existence
				// when it reads; a null name makes the File constructor throw
				// NullPointerException, which is caught and leaves the earlier file in place.
				excFragment =  new File(fragmentFilename);
			} catch (NullPointerException e) { }
		}
		public void setExceptionFragment(File file) {
			try {
				// Keeps the file only if it exists now as a regular file; otherwise, or for a null
				// argument, the earlier setting is kept.
				if (file.exists() && file.isFile())
					excFragment =  file;
			} catch (Exception e) { }
		}

		// Variable Declaration Fragment
		public String getVarDeclarationFragment(int aTab) {
			// Follows the same reading rules as getExceptionFragment: blank lines are dropped,
			// each line gets one tab level, a blank line ends the fragment, and failures give
			// partial or empty text.
			StringBuffer varFgmt = new StringBuffer();
			try {
				if (varFragment != null && varFragment.exists() && varFragment.isFile()) {
					String source = com.ibm.datatools.routines.core.util.Utility.getSourceFromFile(varFragment);
					if (source != null && source.length() > 0){
						StringTokenizer st = new StringTokenizer(source, "\n");
						while (st.hasMoreTokens())
							varFgmt.append(new StringBuffer (tabIn(1)).append (st.nextToken()).append("\n").toString());
						varFgmt = varFgmt.append("\n");
					}
				}
			} catch (Exception e) {  }
			return varFgmt.toString();
		}
		public void setVarDeclarationFragment(String fragmentFilename) {
			try {
				// A null name leaves the earlier file unchanged, because the NullPointerException
				// from the File constructor is caught.
				varFragment = new File(fragmentFilename);
			} catch (NullPointerException e) {  }
		}
		public void setVarDeclarationFragment(File file) {
			try {
				// Only an existing regular file replaces the current setting.
				if (file.exists() && file.isFile())
					varFragment = file;
			} catch (Exception e) { }
		}

		// Pre-Return Fragment
		public String getPreReturnFragment(int aTab) {
			// generateSource inserts this last, between the exception fragment and the RETURN
			// line, and it is read with the same rules as the other two fragments.
			StringBuffer preReturnFgmt = new StringBuffer();
			try {
				if (preReturnFragment != null && preReturnFragment.exists() && preReturnFragment.isFile()) {
					String source = com.ibm.datatools.routines.core.util.Utility.getSourceFromFile(preReturnFragment);
					if (source != null && source.length() > 0){
						StringTokenizer st = new StringTokenizer(source, "\n");
						while (st.hasMoreTokens())
							preReturnFgmt.append(new StringBuffer (tabIn(1)).append (st.nextToken()).append("\n").toString());
						preReturnFgmt = preReturnFgmt.append("\n");
					}
				}
			} catch (Exception e) {  }
			return preReturnFgmt.toString();
		}
		public void setPreReturnFragment(String fragmentFilename) {
			try {
				// The path is stored unchecked; existence is tested only when getPreReturnFragment
				// reads it.
				preReturnFragment = new File(fragmentFilename);
			} catch (NullPointerException e) {  }
		}

		public void setPreReturnFragment(File file) {
			try {
				// A missing file, a directory or a null argument keeps the earlier setting.
				if (file.exists() && file.isFile())
					preReturnFragment = file;
			} catch (Exception e) { }
		}

}
