/*
 * Builds the DDL text of an SQL-bodied DB2 user-defined function. generateSource joins the CREATE
 * FUNCTION head, the platform-specific clause list, a comment prolog and the header fragment. On
 * UNO and DB400 connections it also adds a labelled BEGIN/END block that wraps the optional
 * fragment files and the RETURN statement, and it stores the whole text in myUDFCode.
 * showCreateDDL gives a shorter form with no prolog and no block. Both entry points fill separator
 * first, because getDDLQualifiers and getProlog append it. The fragment vectors are filled by the
 * setter calls and read later, when the block is built.
 */
package com.ibm.datatools.routines.core.cg;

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
import java.util.Vector;

import org.eclipse.osgi.util.NLS;
import org.eclipse.wst.rdb.internal.models.sql.routines.Parameter;
import org.eclipse.wst.rdb.internal.models.sql.schema.Schema;

public class UDFCodeMgrPSM extends UDFCodeMgr {

	/**
	 * Sets the number of dashes in the separator comment line, which is also its buffer capacity.
	 */
	private static final int MAX_390_COL = 72;
	
	// optional fragment(s)
    private File varFragment;
    private File excFragment;
    private File preReturnFragment;
    /**
     * Each vector holds the File objects given by the matching setter, kept in order. Null means
     * no setter has run, and the getter then returns an empty string.
     */
    private Vector varFragments;
    private Vector excFragments;
    private Vector preReturnFragments;
    
    // default labels
    private String myLabel = "F1";
    
    // separator line for comments
    private String separator;
    
    /**
     * Assembles the parts in a fixed order: head, clauses, prolog, block and RETURN. getBegin must
     * run before getEnd so that both use the same label.
     */
    @Override
    public void generateSource() {

        // generate a separator string
        StringBuffer separatorBuilder = new StringBuffer(MAX_390_COL);
        for (int i = 0; i < MAX_390_COL; i++) {
            separatorBuilder.append("-");
        }
        separator = separatorBuilder.toString();
        
    	// build UDF source
        StringBuffer sb = new StringBuffer(512);
        sb.append(getCreateDeclaration())
          .append(getDDLQualifiers());
        // An iSeries product name skips both the prolog and the header fragment, so its text
        // starts directly at the CREATE and clause lines.
        if (!myConInfo.getDatabaseDefinition().getProduct().equals("DB2 UDB iSeries")){
			sb.append(getProlog())
			  .append(getHeaderFragment());
		}
        // Only UNO and DB400 get a BEGIN/END block, and DB400 gets it without the three fragments.
        // Every other connection gets a bare RETURN line after the clauses.
        if ( Utility.isUNO(myConInfo) || Utility.isDB400(myConInfo)) {
            sb.append(getBegin(0));
            if ( !Utility.isDB400(myConInfo) ) {
            	sb.append(getVarDeclarationFragment(1))
            	  .append(getExceptionFragment(1))
            	  .append(getPreReturnFragment(1));
            }
            sb.append(getDDLReturn(1))
              .append(getEnd(0));
        } else {
			sb.append(getDDLReturn(1));
		}
        
        myUDFCode = sb.toString();
    }

    /**
     * Returns an empty string when the connection is neither UNO nor DB400.
     */
    private String getBegin(int aTab) {
        String str = new String();
        // Stops the block label from matching the function name, using a case-sensitive
        // comparison. A function named F1 gets "L1: BEGIN ATOMIC". The field keeps L1 from then
        // on, so getEnd repeats the same label.
        if ( getName().equals(myLabel) )
            myLabel = "L1";
        if ( Utility.isUNO(myConInfo) ) {
            str = tabIn(aTab) + myLabel + ": BEGIN ATOMIC" + "\n";
        } else if ( Utility.isDB400(myConInfo) ) {
            str = tabIn(aTab) + myLabel + ": BEGIN" + "\n";
        }
        return str;
    }

    /**
     * Gives a plain END on UNO and "END <label>" on DB400, so on DB400 it relies on getBegin
     * having set myLabel already.
     */
    private String getEnd(int aTab) {
        String str = new String();
        if ( Utility.isUNO(myConInfo) ) {
            str = tabIn(aTab) + "END" + "\n";
        } else if ( Utility.isDB400(myConInfo) ) {
            str = tabIn(aTab) + "END " + myLabel + "\n";
        } 
        return str;
    }
	
	/**
	 * Get the CREATE FUNCTION...LANGUAGE SQL declaration string
	 * @param aUDF
	 * @return (String)the UDF declaration string
	 */
	@Override
	public String showCreateDDL(DB2UserDefinedFunction aUDF) {
		init(aUDF, myConInfo);
		// Builds separator here as well, because showCreateDDL can be called without
		// generateSource having run first.
		StringBuffer separatorBuilder = new StringBuffer(MAX_390_COL);
		for (int i = 0; i < MAX_390_COL; i++) separatorBuilder.append("-");
		separator = separatorBuilder.toString();
		StringBuffer sb = new StringBuffer(512);
		sb.append(getCreateDeclaration()).append( getDDLQualifiers());
		// DB400 output from this method stops after the clauses, with no RETURN line.
		if ( !Utility.isDB400(myConInfo) )
		   sb.append( getDDLReturn( 1 ));
		return sb.toString();
	}
	
    /**
     * Generate the create declaration statement
     */
    public String getCreateDeclaration(){
    	StringBuffer sb = new StringBuffer();
        DB2UserDefinedFunction udf = getUDF();
        sb.append("CREATE FUNCTION ");

        String qualifiedName = "";
        Schema schema = udf.getSchema();
        // Adds the schema prefix only when the schema is present, not blank and not implicit.
        // Otherwise the bare function name is used.
        if(schema != null && !schema.getName().trim().equals("") && !udf.isImplicitSchema()){
            qualifiedName = schema.getName().trim() + "." ;
        }
        qualifiedName += udf.getName();
        sb.append(qualifiedName);
        
        // Parameters
        sb.append("( ");
        // parmIndent is the column just after "( ". It is used to align continuation lines and to
        // tell whether a parameter has been written yet. For "CREATE FUNCTION S.F( " it is 21, so
        // the second parameter starts a new line after 21 spaces. With no parameters the result is
        // "( )".
        int parmIndent = sb.length();
        if( udf.getParameters() != null ){
            for(Iterator params = udf.getParameters().iterator(); params.hasNext(); ){
                Parameter param = (Parameter)params.next();
                if(sb.length() > parmIndent){
                   sb.append(",\n");
                   sb.append(spaceIn(parmIndent));
                }
                sb.append( param.getName() ).append(" ").append( ParameterUtil.getDDLTypeString(param));
            }
        }
        sb.append(" )").append("\n");
        
        return sb.toString();
    }
    
	public String getDDLQualifiers()
	{
        StringBuffer sb = new StringBuffer();
        DB2UserDefinedFunction theUDF = getUDF();
        
        String udfType = getUDF().getFunctionType();
		// A non-scalar function with no return table gets a comment block holding the
		// no-connection message, placed before its clauses.
		if ( !"S".equals(udfType) && getUDF().getReturnTable()==null ) {
        	sb.append(separator).append("\n");		
			sb.append("-- ").append(RoutinesCoreMessages.CODE_GEN_UDF_NOCONNECTION).append("\n");
        	sb.append(separator).append("\n");		
		}
		
        // There are three dialects: zSeries, the four iSeries/AS400 product names, and everything
        // else. Each dialect has its own clause set and its own column limits in the table
        // signature.
        if(dbmsName.equals("DB2 UDB zSeries")){
            sb.append(tabIn(1)).append("RETURNS ");
            if("S".equals(udfType)){
                 sb.append (ParameterUtil.getDDLTypeString(getUDF().getReturnScaler())).append("\n");
            }else{
                 sb.append("TABLE ");
                 sb.append('(');
                 if(getUDF().getReturnTable() != null){
                     sb.append(ModelUtil.getTableColumnTypeSig(getUDF().getReturnTable(), true, true, 30, 749));
                 }
                 sb.append(')').append("\n");
            }
    
            sb.append(tabIn(1)).append("LANGUAGE SQL\n");
                
            String str = getUDF().getSpecificName();
            if(str != null && str.trim().length() > 0){
                sb.append(tabIn(1)).append("SPECIFIC ").append(getSchema()).append(str).append("\n");
            }
           
            // PARAMETER CCSID is written only when the connection version is 7 or higher and a
            // value is set.
            if(Utility.getVersionInt(myConInfo) >= 7){
                str = getUDF().getParmCcsid();
                if(str != null && str.trim().length() > 0){
                    sb.append(tabIn(1)).append("PARAMETER CCSID").append(" ").append(str).append("\n");
                }
            }
            
            if(getUDF().isDeterministic()){
                sb.append(tabIn(1)).append("DETERMINISTIC").append("\n");
            }
    
            if(!getUDF().isExternalAction()){
                sb.append(tabIn(1)).append("NO EXTERNAL ACTION").append("\n");
            }
            
            if(getUDF().getSqlDataAccess() != null){
                str = getUDF().getSqlDataAccess().getName();
                if(str != null){
                    str = str.trim();
                    // On zSeries only READS SQL DATA and CONTAINS SQL are written. Any other
                    // access value, such as MODIFIES SQL DATA, adds no line.
                    if("READS SQL DATA".equalsIgnoreCase(str) || "CONTAINS SQL".equalsIgnoreCase(str)){
                        sb.append(tabIn(1)).append(str).append("\n");
                    }
                }
            }
            
            if(theUDF.getPredicate() != null && theUDF.getPredicate().trim().length() > 0 ){
                  sb.append(tabIn(1)).append("PREDICATES").append("(").append(theUDF.getPredicate()).append(")\n"); 
            }
       
            // FEDERATED requires both version 8 or higher and the model flag.
            if(Utility.getVersionInt(myConInfo) >= 8 && theUDF.isFederated()){
                sb.append(tabIn(1)).append("FEDERATED").append("\n");
            }
        }else if(dbmsName.equals("AS") || dbmsName.equals("DB2/400 SQL") || dbmsName.equals("DB2 UDB iSeries") || dbmsName.equals("DB2 UDB for AS/400")){
            sb.append(tabIn(1)).append("RETURNS ");
            if("S".equals(udfType)){
                    if(getUDF().getReturnScaler() != null){
                       sb.append (ParameterUtil.getDDLTypeString(getUDF().getReturnScaler()));
                    }
                    else {
                       // When there is no scalar return type, the text still gets " ???" after
                       // RETURNS rather than failing.
                       sb.append(" ???");		
                    }			
                    sb.append("\n");
            }else{
                    sb.append("TABLE ");
                    sb.append('(');			
                    if(getUDF().getReturnTable() != null){
                       sb.append(ModelUtil.getTableColumnTypeSig(getUDF().getReturnTable(), true, true, 128, 8000));
                    }
                    sb.append(')').append("\n");
            }
            // Collects the reasons that force DISALLOW PARALLEL: the function is not
            // deterministic, it modifies SQL data, or it has an external action.
            boolean disallowParallel = false;

            sb.append(tabIn(1)).append("LANGUAGE SQL\n");
            String str = getUDF().getSpecificName();
            if(str != null && str.trim().length() > 0){
                   sb.append(tabIn(1)).append("SPECIFIC").append(" ").append(getSchema()).append(getUDF().getSpecificName()).append("\n");
            }			

            if(getUDF().isDeterministic()){
                 sb.append(tabIn(1)).append("DETERMINISTIC").append("\n");
            }else {
                disallowParallel = true;
            }

            str = getUDF().getSqlDataAccess().getName();
            if(str != null){
              str = str.trim();
              DB2Version version = new DB2Version(myConInfo);
              // This version check comes from DB2Version, not Utility.getVersionInt. Version 5 and
              // above drop NO SQL, while older versions also accept it.
              if(version.getVersion() >= 5){
                if("READS SQL DATA".equalsIgnoreCase(str) || "MODIFIES SQL DATA".equalsIgnoreCase(str) || "CONTAINS SQL".equalsIgnoreCase(str)){
                    sb.append(tabIn(1)).append(str).append("\n");
                    if("MODIFIES SQL DATA".equalsIgnoreCase(str)) disallowParallel = true;
                }
            }
            else{
                if("READS SQL DATA".equalsIgnoreCase(str) || "MODIFIES SQL DATA".equalsIgnoreCase(str) || "NO SQL".equalsIgnoreCase(str) || "CONTAINS SQL".equalsIgnoreCase(str))	{
                    sb.append(tabIn(1)).append(str).append("\n");
                    if("MODIFIES SQL DATA".equalsIgnoreCase(str)) disallowParallel = true;
                }
            }
          }
          // This line and the clauses below, down to DBINFO, still belong to the iSeries branch,
          // whatever the indentation suggests.
          if(getUDF().getFenced() != null && "NOT FENCED".equalsIgnoreCase(getUDF().getFenced())){
                sb.append(tabIn(1)).append("NOT FENCED").append("\n");
          }
          if(!getUDF().isNullCall()){
                sb.append(tabIn(1)).append("RETURNS NULL ON NULL INPUT").append("\n");
          }
          if(!getUDF().isExternalAction()){
              sb.append(tabIn(1)).append("NO EXTERNAL ACTION").append("\n");
          }
          else {
              disallowParallel = true;
          }
          // From version 5 on, a parallel clause is always written. For example, a deterministic
          // function with READS SQL DATA, no external action and allowParallel set gets ALLOW
          // PARALLEL, while the same function with an external action gets DISALLOW. Before
          // version 5, a clause appears only when allowParallel is set.
          if(Utility.getVersionInt(myConInfo) >= 5){
              sb.append(tabIn(1));
              if(disallowParallel){
                  sb.append("DISALLOW PARALLEL");
              }else if(getUDF().isAllowParallel()){
                  sb.append("ALLOW PARALLEL");
              }else{
                  sb.append("DISALLOW PARALLEL");
              }
              sb.append("\n");
          }else{
             if(getUDF().isAllowParallel()){
                    sb.append(tabIn(1)).append("ALLOW PARALLEL").append("\n");
              }
          }
                   
          if(getUDF().isStatic()){
              sb.append(tabIn(1)).append("STATIC DISPATCH").append("\n");
          }			
          // SCRATCHPAD with its length, FINAL CALL and DBINFO are written only for versions below
          // 5.
          if(Utility.getVersionInt(myConInfo) < 5){
              if(getUDF().isScratchPad()){
                     sb.append(tabIn(1)).append("SCRATCHPAD");
                     sb.append(" ").append(getUDF().getScratchPadLength());
                     sb.append("\n");
              }
              if(getUDF().isFinalCall()){
                      sb.append(tabIn(1)).append("FINAL CALL").append("\n");
              }
              if(getUDF().isDbInfo()){
                      sb.append(tabIn(1)).append("DBINFO").append("\n");
              }
          }
        }else{

         sb.append(tabIn(1)).append("RETURNS").append(" ");
 
         if("S".equals(udfType)){
              sb.append(ParameterUtil.getDDLTypeString(getUDF().getReturnScaler())).append("\n");
         }else{
                 // Function type R writes ROW and every other non-scalar type writes TABLE, inside
                 // the same parenthesised column list.
                 if("R".equals(udfType)) sb.append("ROW ");
                 else  					 sb.append("TABLE ");
                 sb.append('(');

                 if(getUDF().getReturnTable() != null){
                      sb.append(ModelUtil.getTableColumnTypeSig(getUDF().getReturnTable(), true, true, 30, 5000));
                 }
                 sb.append(')').append("\n");
         }
         String str = getUDF().getSpecificName();
         if(str != null && str.trim().length() > 0){
                   sb.append(tabIn(1)).append("SPECIFIC").append(" ").append(getSchema()).append(str).append("\n");
         }
         if(getUDF().isDeterministic()){
                   sb.append(tabIn(1)).append("DETERMINISTIC\n");
       	 }
         if(!getUDF().isExternalAction()){
                   sb.append(tabIn(1)).append("NO EXTERNAL ACTION\n");
         }
         // In this dialect only CONTAINS SQL is written, and other access values add nothing.
         str = getUDF().getSqlDataAccess().getName();
         if(str != null)
         {
                  str = str.trim();
                  if("CONTAINS SQL".equalsIgnoreCase(str)){
                              sb.append(tabIn(1)).append("CONTAINS SQL").append("\n");
                   }
  	 		}
         // PREDICATES is written only for a scalar function that has a non-blank predicate, is
         // deterministic and has no external action.
         if("S".equals(getUDF().getFunctionType())){
                  if(getUDF().getPredicate() != null && getUDF().getPredicate().trim().length() > 0 && getUDF().isDeterministic()  && !getUDF().isExternalAction()){
                     sb.append(tabIn(1)).append("PREDICATES").append("(").append(getUDF().getPredicate()).append(")\n") ;
                  }
          }
        } 
       
        return sb.toString();
    }

    protected String getProlog() {
    	int lineIndex = 0;
        StringBuffer sb = new StringBuffer(64);
        String copyright = "";
    	String udfType = null;
        
		    // Picks the localized type label in parentheses from the S, T or R type code. Any
		    // other code leaves the title without a label.
		    if ( "S".equals(getUDF().getFunctionType()) ) {
		    	udfType = "(" + RoutinesCoreMessages.UDF_RETURNTYPE_SCALAR + ")";
		    } else if ( "T".equals(getUDF().getFunctionType()) ) {
		    	udfType = "(" + RoutinesCoreMessages.UDF_RETURNTYPE_TABLE + ")";			
		    } else if ( "R".equals(getUDF().getFunctionType()) ) {
		    	udfType = "(" + RoutinesCoreMessages.UDF_RETURNTYPE_ROW + ")";			
		    } else {
		    	udfType = "";
		    }

		    // Fills the title message with "SQL" and the type label, between two separator lines.
		    sb.append(separator).append("\n")
		      .append("-- ").append(NLS.bind(RoutinesCoreMessages.CODE_GEN_UDF_TITLE, new String[] {"SQL", udfType})).append("\n");
		    
		// if data exists then write copyright
		if (copyright.length() != 0) {
		    sb.append("--\n")
		      .append("-- ");
				
		    for(int i = 0; i < copyright.length(); i++) {
				char c = copyright.charAt(i);
				
				if(c == '\n' || c == '\r') {
				   sb.append("\n-- ");
				   lineIndex = 0;
				} else {
						if (Character.isWhitespace(c)) { 
							if (lineIndex >= 58) {
								sb.append("\n-- ");
								lineIndex = 0;
							} else {
								sb.append(c);
								lineIndex++;
							}
						} else {
							sb.append(c);
							lineIndex++;
						}
				}				
			} //for
		    sb.append("\n");
		}
   
	    sb.append(separator).append("\n");
        return sb.toString();
    }
    
    @Override
    public String getMethodPrefix(){
    	return null;
    }
	
    // ***************************************
    // Start (RETURN statment)
    // ***************************************
    
    private String getDDLReturn(int aTab) {
        StringBuffer sb = new StringBuffer();
        
        sb.append(tabIn(aTab)).append( "RETURN ");
        
        // When there is a return clause, its text comes from attribute value 0 of SQLAttribute,
        // with the host-variable prefix for the function name removed and the result trimmed.
        // Otherwise the statement is RETURN NULL.
        if( getUDF().getReturnClause() != null ){
            SQLAttribute attribute = new SQLAttribute(getUDF(), myConInfo);
            String aReturnStmt = SQLStatement.getSQLWithoutHostVarPrefix( (String)attribute.getAttributeValue(0), getUDF().getName()).trim();
            sb.append(aReturnStmt);
        }else{
            sb.append("NULL");
        }
        
        // The semicolon is added for UNO and DB400, including in showCreateDDL output. Other
        // platforms end with no terminator.
        if ( Utility.isUNO(myConInfo) || Utility.isDB400(myConInfo) )
          sb.append(";");
        
        sb.append("\n");
        return sb.toString();
    }
    // ***************************************
    // End (RETURN statment)
    // ***************************************
    
	private String formatSQL(String aDml, String aBegin, String aUDFName, boolean aFirstIndent) {
		// Returns an empty string for null input. Every CR or LF becomes a newline followed by
		// aBegin, so CRLF gives two breaks. For example, "A\r\nB" with aBegin "  " and
		// aFirstIndent set becomes "  A\n  \n  B;".
		if ( aDml==null ) 
			return "";

	    StringBuffer stuff = new StringBuffer();
	    String dml = aDml.trim();

	    if ( aFirstIndent ) 
	    	stuff.append(aBegin);
			
	    for ( int i=0; i<dml.length(); i++ ) {
			char c = dml.charAt(i);
			if(c == '\n' || c == '\r')
			   stuff.append("\n").append(aBegin);
			else 
				stuff.append(c);
        } // end of for-loop
	    stuff.append(";");
	    
	    return stuff.toString();
	}
	
	private String addSingleQuotes(String aStr)
	{
		String str = aStr.trim();
		// Wraps the trimmed text in single quotes unless it both starts and ends with one. "abc"
		// becomes "'abc'", "'x" becomes "''x'", and a lone "'" is left unchanged. A blank string
		// throws on charAt(0).
		if ( str.charAt(0)!='\'' || str.charAt(str.length()-1)!='\'' )
			str = "'" + str + "'";
		return str;
	}
	
    // ***************************************
    // Start: Exception fragment file methods
    // ***************************************
    public String getExceptionFragment(int aTab) {
 		// Reads the files in order and indents each line with tabIn(1), whatever aTab is.
 		// StringTokenizer drops empty lines, a blank line follows each non-empty file, and entries
 		// that are not Files are skipped.
 		String source = null;
		StringBuffer excFgmt = new StringBuffer();	
    	try {
    		if (excFragments!=null) {
		   		if (!excFragments.isEmpty()) {
		    		Iterator it = excFragments.iterator();
		    		while (it.hasNext()) {
		    			Object obj = it.next();
		    			if (obj instanceof File) {
			        	    source = Utility.getSourceFromFile((File)obj);
			        	    if (source != null && source.length()>0) {
				        	    // indent each source line by one tab
				        	    StringTokenizer st = new StringTokenizer(source,"\n");
				        	    while (st.hasMoreElements())
				        	    	excFgmt.append(tabIn(1)+st.nextToken()+"\n");			        	    	
				        	    excFgmt.append("\n");
		    			    }
		        	   }
		    		}
    	    	}
    		}
    	} catch (Exception e) {
    		// do nothing, return default empty string value
    	}
		return excFgmt.toString();
    }
    
    public void setExceptionFragment(String fragmentFilename) {
    	try {
    		// Replaces any earlier list, and then adds one File per ";"-separated name without
    		// checking that the file exists. An empty name yields no tokens, and a null name makes
    		// the tokenizer throw, which is caught, so both cases leave an empty list.
    		excFragments = new Vector();
    		if ((fragmentFilename!=("")) ) {
    			StringTokenizer st = new StringTokenizer(fragmentFilename,";");
    			while (st.hasMoreElements())
    				excFragments.addElement(new File(st.nextToken()));
    		}
    	} catch (NullPointerException e) {
    		// ignore a null filename
    	}
    }

    public void setExceptionFragment(File file) {
    	try {
		   	// Only an existing regular file replaces the list. A missing file keeps the earlier
		   	// list, and a null file throws inside the try and is ignored.
		   	if (file.exists() && file.isFile()) {
		   		excFragment = file;
		   		excFragments = new Vector();
		   		excFragments.addElement(file);
		   	}
    	} catch (Exception ex) {
    	}
    }
    // ***************************************
    // End: Exception fragment file methods
    // ***************************************
    
    // *********************************************
    // Start: Variable Declaration fragment methods
    // *********************************************
    public String getVarDeclarationFragment(int aTab) {
 		// Same reading rules as getExceptionFragment: tabIn(1) indentation, empty lines dropped,
 		// and partial output kept on failure. generateSource places this text first in the block.
 		String source = null;
		StringBuffer varFgmt = new StringBuffer();	
    	try {
    		if (varFragments != null) {
		   		if (!varFragments.isEmpty()) {
		    		Iterator it = varFragments.iterator();
		    		while (it.hasNext()) {
		    			Object obj = it.next();
		    			if (obj instanceof File) {
			        	    source = Utility.getSourceFromFile((File)obj);
			        	    if (source != null && source.length()>0) {
				        	    // indent each source line by one tab
				        	    StringTokenizer st = new StringTokenizer(source,"\n");
				        	    while (st.hasMoreElements())
				        	    	varFgmt.append(tabIn(1)+st.nextToken()+"\n");			        	    	
				        	    varFgmt = varFgmt.append("\n");
		    			    }
		        	   }
		    		}
    	    	}
    		}
    	} catch (Exception e) {
    		// do nothing, return default empty string value
    	}		
		return varFgmt.toString();
    }
    
    public void setVarDeclarationFragment(String fragmentFilename) {
    	try {
    		// Same parsing as setExceptionFragment(String): the list is replaced, split on ";",
    		// and left empty for an empty or null name.
    		varFragments = new Vector();
    		if ((fragmentFilename!=("")) ) {
    			StringTokenizer st = new StringTokenizer(fragmentFilename,";");
    			while (st.hasMoreElements())
    				varFragments.addElement(new File(st.nextToken()));
    		}
    	} catch (NullPointerException e) {
    		// ignore a null filename
    	}
    }

    public void setVarDeclarationFragment(File file) {
    	try {
		   	// Only an existing regular file replaces the variable fragment list. Otherwise the
		   	// earlier list stays.
		   	if (file.exists() && file.isFile()) {
		   		varFragment = file;
		   		varFragments = new Vector();
		   		varFragments.addElement(file);
		   	}
    	} catch (Exception ex) {}
    }
    // *********************************************
    // End: Variable Declaration fragment methods
    // *********************************************
    
    // ************************************** 
    // Start: Pre-return fragment file methods
    // **************************************
    public String getPreReturnFragment(int aTab) {
 		// Same reading rules as the other fragment getters. generateSource places this text last,
 		// just before RETURN.
 		String source = null;
		StringBuffer preReturnFgmt = new StringBuffer();	
    	try {
    		if (preReturnFragments!=null) {
		   		if (!preReturnFragments.isEmpty()) {
		    		Iterator it = preReturnFragments.iterator();
		    		while (it.hasNext()) {
		    			Object obj = it.next();
		    			if (obj instanceof File) {
			        	    source = Utility.getSourceFromFile((File)obj);
			        	    if (source != null && source.length()>0) {
				        	    // indent each source line by one tab
				        	    StringTokenizer st = new StringTokenizer(source,"\n");
				        	    while (st.hasMoreElements())
				        	    	preReturnFgmt.append(tabIn(1)+st.nextToken()+"\n");
				        	    preReturnFgmt = preReturnFgmt.append("\n");
						    }
					    }
					}
		   		}
	    	}
    	} catch (Exception e) {
    		// do nothing, return default empty string value
    	}
		return preReturnFgmt.toString();
    }
    
    public void setPreReturnFragment(String fragmentFilename) {
    	try {
    		// Same parsing as the other string setters: the list is replaced, split on ";", and
    		// left empty for an empty or null name.
    		preReturnFragments = new Vector();
    		if ((fragmentFilename!=("")) ) {
    			StringTokenizer st = new StringTokenizer(fragmentFilename,";");
    			while (st.hasMoreElements())
    				preReturnFragments.addElement(new File(st.nextToken()));
    		}
    	} catch (NullPointerException e) {
    		// ignore a null filename
    	}
    }

    public void setPreReturnFragment(File file) {
    	try {
		   	// Only an existing regular file replaces the pre-return list. Otherwise, including a
		   	// null file, the earlier list stays.
		   	if (file.exists() && file.isFile()) {
		   		preReturnFragment = file;
		   		preReturnFragments = new Vector();
		   		preReturnFragments.addElement(file);
		   	}
    	} catch (Exception ex) {
    	}
    }
    // ************************************
    // End: Pre-return fragment file methods
    // ************************************

}
