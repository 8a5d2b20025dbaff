/*
 * Abstract base that turns a DB2 stored procedure model into generated Java source and CREATE
 * PROCEDURE DDL. Callers run init, which sets the platform flags, status parameter names and the
 * Java parameter list, and then call generateSource, whose subclass output lands in mySPCode and
 * is then stored in the model and on disk. Status-parameter detection, DDL building and the
 * helpers for spacing, quoting and comments all read the platform flags and db2Version that init
 * sets from the connection. formatSource runs the Java formatter over generated text, first hiding
 * SQLJ clauses inside special comments and afterwards restoring them.
 */
package com.ibm.datatools.routines.core.cg;

import com.ibm.datatools.common.util.DB2Version;
import com.ibm.datatools.common.util.ReuseStringBuffer;
import com.ibm.datatools.common.util.SQLIdentifier;
import com.ibm.datatools.routines.core.RoutinesCoreMessages;
import com.ibm.datatools.routines.core.RoutinesCorePlugin;
import com.ibm.datatools.routines.core.model.ModelUtil;
import com.ibm.datatools.routines.core.model.ParameterUtil;
import com.ibm.datatools.routines.core.util.SQLAttribute;
import com.ibm.datatools.routines.core.util.SQLStatement;
import com.ibm.datatools.routines.core.util.Utility;
import com.ibm.db.models.db2.DB2ExtendedOptions;
import com.ibm.db.models.db2.DB2ModelFactory;
import com.ibm.db.models.db2.DB2Procedure;
import com.ibm.db.models.db2.DB2Source;

import java.io.File;
import java.text.CharacterIterator;
import java.text.StringCharacterIterator;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.StringTokenizer;
import java.util.Vector;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Path;
import org.eclipse.jdt.core.IJavaProject;
import org.eclipse.jdt.core.JavaCore;
import org.eclipse.jdt.internal.ui.text.JavaPartitionScanner;
import org.eclipse.jdt.internal.ui.text.comment.CommentFormattingStrategy;
import org.eclipse.jdt.internal.ui.text.java.JavaFormattingStrategy;
import org.eclipse.jface.text.Document;
import org.eclipse.jface.text.IDocument;
import org.eclipse.jface.text.IDocumentExtension3;
import org.eclipse.jface.text.formatter.ContentFormatter;
import org.eclipse.jface.text.formatter.FormattingContext;
import org.eclipse.jface.text.formatter.MultiPassContentFormatter;
import org.eclipse.jface.text.rules.FastPartitioner;
import org.eclipse.jface.text.rules.IPartitionTokenScanner;
import org.eclipse.osgi.util.NLS;
import org.eclipse.wst.rdb.internal.core.connection.ConnectionInfo;
import org.eclipse.wst.rdb.internal.core.definition.DatabaseDefinition;
import org.eclipse.wst.rdb.internal.models.sql.routines.Parameter;
import org.eclipse.wst.rdb.internal.models.sql.routines.ParameterMode;
import org.eclipse.wst.rdb.internal.models.sql.schema.Schema;

/*
 * Base class for stored procedure code generation
 */
public abstract class SPCodeMgr {
    /**
     * Indent unit for one tab level, chosen by CGUtility for the procedure's language; tabIn
     * yields nothing useful until initTabs has set it.
     */
    private String myTab;
    protected String myRegDDL;
    protected String mySPCode;
    protected String mySPParms;
    private DB2Procedure mySP;
    protected Vector myDML;
    protected boolean myThrowsSQLEXCEPTION;
    /**
     * The three status positions are 1-based parameter positions found by getSPParms, and 0 means
     * no such parameter exists.
     */
    protected int mySQLCodePosition;
    protected int mySQLStatePosition;
    protected int mySQLMsgPosition;
    /**
     * Number of OUT and INOUT parameters counted by getSPParms.
     */
    protected int myOutCount;

    protected Vector myPSValues;
    protected String mySQLStateName;
    /**
     * These host names start as the values of the getters below, and getSPParms appends
     * mySQLVarSuffixName to the state, code and message names before matching parameter names
     * against them.
     */
    protected String mySQLCodeName;  //note that these are the HOST Names
    protected String mySQLMessageName;
    protected String mySQLWhichQueryName;
    protected String mySQLVarSuffixName;

    protected String myGenErrMsg = null;  // main reason for code gen to fail

    /**
     * True only for z/OS connections at version 5 or later; it switches the status host names to
     * their short forms.
     */
    protected boolean is390V5 = false;
    protected boolean is390Con = false;
    protected boolean isAS400Con = false;
    protected boolean isUNOCon = false;
    protected boolean isIBMCloudscape = false;

    /**
     * When set, getCreateProcedureDDL writes the schema and procedure names as they are, without
     * SQL identifier formatting.
     */
    protected boolean isCreateWizard = false;
    
    protected boolean isNativeSQL = false;
    
    protected boolean isDebug = false;

    /**
     * Files whose text getHeaderFragment concatenates; headerFragment below is a separate
     * single-file setting that the two-argument setter does not touch.
     */
    protected Vector headerFragments;
    
    protected File headerFragment;

    protected DB2Version db2Version;

    protected SQLAttribute sqlAttribute;

    protected ConnectionInfo conInfo;

    protected IProject project;

    /**
     * Last catalog query chosen by defaultStmt.
     */
    String initStatement = "";
    
    private static final String INITAL_SQL_STATEMENT_UDB =
        "SELECT PROCSCHEMA, PROCNAME FROM SYSCAT.PROCEDURES";

    private static final String INITAL_SQL_STATEMENT_OS390 =
        "SELECT SCHEMA, NAME FROM SYSIBM.SYSROUTINES";

    private static final String INITAL_SQL_STATEMENT_AS400 =
        "SELECT ROUTINE_SCHEMA, ROUTINE_NAME FROM QSYS2.SYSPROCS";

    /**
     * The SQLJ markers: encloseSQLJInComments rewrites each clause from OPEN_SQLJ to CLOSE_SQLJ
     * into one from OPEN_SQLJ_COMMENT to CLOSE_SQLJ_COMMENT, and removeSQLJComments reverses it.
     */
    protected static final String OPEN_SQLJ = "#sql ";

    protected static final String CLOSE_SQLJ = ";";

    protected static final String DELIM_SQLJ = "#sqlj";

    protected static final String OPEN_COMMENT = "/**";

    protected static final String CLOSE_COMMENT = "*/";

    protected static final String OPEN_SQLJ_COMMENT = OPEN_COMMENT + " " + DELIM_SQLJ + " ";

    protected static final String CLOSE_SQLJ_COMMENT = DELIM_SQLJ + " " + CLOSE_COMMENT;

    /**
     * Description : Initializes the Tab string to be used later for
     * code generation based on the programming language being used.
     */
    public void initTabs(String language) {
        myTab=CGUtility.getTabExpansion(language);
    }

    /**
     * This initializes the instance variables that are used by CodeMgr subClasses
     * @param conInfo : DBConnectionInfo instance of the Database
     * @param aSP : DB2Procedure instance of the stored procedure
     */
    public void init( ConnectionInfo conInfo, DB2Procedure aSP){
        // Tabs come first so later output built with tabIn uses the language's indent.
        initTabs(aSP.getLanguage());
        this.conInfo  = conInfo;
        mySP = aSP;
        db2Version = new DB2Version(conInfo);

        // The DML list and parameter list are cleared so a manager reused for DDL alone holds no
        // statements from an earlier generation run.
        myDML = null;

        mySPParms = null;

        boolean is390 = com.ibm.datatools.routines.core.util.Utility.isDBZOS(conInfo);
        is390Con = com.ibm.datatools.routines.core.util.Utility.isDBZOS(conInfo);
        isAS400Con = com.ibm.datatools.routines.core.util.Utility.isDB400(conInfo);
        isUNOCon = com.ibm.datatools.routines.core.util.Utility.isUNO(conInfo);
        isIBMCloudscape =  com.ibm.datatools.routines.core.util.Utility.isIBMCloudscape(conInfo);
        // Uses the z/OS test above together with db2Version, so it must follow both assignments.
        is390V5 = is390 && db2Version.isAtLeast(5);

        myThrowsSQLEXCEPTION = false;   // default of false

        // Rebuilt on each init so attribute values reflect the procedure and connection passed
        // now.
        sqlAttribute = new SQLAttribute(aSP, conInfo);
    }

    /**
     * Order matters: the two-argument init sets is390V5, which the name getters read, and
     * getSPParms both appends the suffix to those names and matches parameters against them.
     */
    public void init(ConnectionInfo aCon, DB2Procedure aSP, Vector dmls, boolean throwsSQLEXCEPTION) {
        init(aCon, aSP);
        mySQLStateName = getSQLStateName();
        mySQLCodeName = getSQLCodeName();
        mySQLMessageName = getSQLMessageName();
        mySQLWhichQueryName = getWhichQueryName();
        mySQLVarSuffixName = getOutputSuffixName();

        myDML = dmls;
        myThrowsSQLEXCEPTION = throwsSQLEXCEPTION;
        // Example: on z/OS V5 or later the state name becomes "SQLSTA_OUT", elsewhere
        // "SQLSTATE_OUT"; an OUT or INOUT parameter with that name in any case is recorded as the
        // state position.
        mySPParms = getSPParms(); // this needs to go after the names above are set


        sqlAttribute = new SQLAttribute(aSP, aCon);
    }

    public String getSQLStateName() {
        if (is390V5) {
            return "SQLSTA";
        }
        return "SQLSTATE";
    }
    public String getSQLCodeName() {
        if (is390V5) {
            return "SQLCOD";
        }
        return "SQLCODE";
    }
    public String getSQLMessageName() {
        if (is390V5) {
            return "SQLMsg";
        }
        return "SQLMessage";
    }
    public String getWhichQueryName() {
        return "whichQuery";
    }
    public String getOutputSuffixName() {
        return "_OUT";
    }

    /**
     * A null list yields an empty statement; a non-null list must hold at least one element, since
     * nextElement is called without a check.
     */
    public SQLStatement getFirstSqlStatement(){
       if(myDML !=null){
           Enumeration e = myDML.elements();
           return (SQLStatement)e.nextElement();
       }else
           return new SQLStatement("");
   }

    protected int numberOfDmlStatements(){
        if(myDML != null){
            return myDML.size();
        }else
            return 0;
    }

    protected boolean getThrowsSQLEXCEPTION(){
        return myThrowsSQLEXCEPTION;
    }

    protected DB2Procedure getSP(){
    	return mySP;
    }

    protected ConnectionInfo getConInfo(){
    	return conInfo;
    }

    /**
     * Reduces the statement count to three cases: 0 for none or a null list, 1 for exactly one
     * statement and 2 for two or more.
     */
    protected int queries(){
        if(myDML != null && myDML.size() != 0){
            if(myDML.size() == 1){
            	return 1;
            }else{
                return 2;
            }
        }else{
            return 0;
        }
    }


    /**
     * Reports true only when SQLAttribute key 34 holds a positive Integer, the same value
     * getCreateProcedureDDL writes as the result set count.
     */
    protected boolean returnResultSet(){

        Integer resultSets = (Integer)sqlAttribute.getAttributeValue(34);
        if(resultSets !=null && resultSets.intValue()>0){
            return true;
        }
        return false;
    }


    /**
     * Counts statements whose isResultSetInDML is true; a null list gives 0.
     */
    protected int getNumberOfResultSetsInDML(){

        int count = 0;
        if(myDML != null){
            Enumeration e = myDML.elements();

            while(e.hasMoreElements()){
                if(((SQLStatement)e.nextElement()).isResultSetInDML())
                    count ++;
            }
            return count;

        }else
            return count;
    }



    /* Determine whether all of the dml statements are result sets */
    protected boolean isAllResultSetsInDML(){

        // A null or empty list counts as all result sets, because no statement contradicts it.
        if(myDML != null){
            Enumeration e = myDML.elements();

            while(e.hasMoreElements()){
                if(!((SQLStatement)e.nextElement()).isResultSetInDML()){
                    return false;
                }
            }
            return true;

        }else
            return true;
    }

    /**
     * The "any" checks return false for a null or empty list, while the "all" checks return true
     * for it.
     */
    protected boolean isAnyResultSetInDMLs(){
        if(myDML != null){
            Enumeration e = myDML.elements();

            while(e.hasMoreElements()){
                if(((SQLStatement)e.nextElement()).isResultSetInDML()){
                    return true;
                }
            }
            return false;

        }else
            return false;
    }

    /**
     * A null or empty list counts as all updates.
     */
    protected boolean isAllUpdatesInDMLs(){
        if(myDML != null){
            Enumeration e = myDML.elements();

            while(e.hasMoreElements()){
                if(!((SQLStatement)e.nextElement()).isUpdateInDML()){
                    return false;
                }
            }
            return true;

        }else
            return true;
    }

    protected boolean isAnyUpdateInDMLs(){
        if(myDML != null){
            Enumeration e = myDML.elements();

            while(e.hasMoreElements()){
                if(((SQLStatement)e.nextElement()).isUpdateInDML()){
                    return true;
                }
            }
            return false;

        }else
            return false;
    }

    protected boolean isAnyBooleanInDMLs(){
        if(myDML != null){
            Enumeration e = myDML.elements();

            while(e.hasMoreElements()){
                if(((SQLStatement)e.nextElement()).isBooleanReturnInDML()){
                   return true;
                }
            }
            return false;

        }else
            return false;
    }



    /**
     * Gives a value from 0 to 3, one for each status parameter getSPParms found.
     */
    protected int sqlExceptionReturnParmCount(){
        int count = 0;
        if(mySQLCodePosition != 0)
            count ++;
        if(mySQLStatePosition != 0)
            count ++;
        if(mySQLMsgPosition != 0)
            count ++;
       return count;
    }

    /**
     * convert signature of the parameter list to Java types
     */

    public String getSPParms(){

        // jType2 is declared outside the loop and is reassigned for each parameter before it is
        // appended.
        String jType = null;
        String jType2 = null;
        int parmPosition = 1;
        boolean firstParm = true;
        StringBuffer buff = new StringBuffer();
        // Appends the suffix to the current names, so this method relies on init having just reset
        // them; each further call appends it again.
        mySQLStateName += mySQLVarSuffixName;
        mySQLCodeName += mySQLVarSuffixName;
        mySQLMessageName += mySQLVarSuffixName;
        mySQLCodePosition = 0;
        mySQLStatePosition = 0;
        mySQLMsgPosition = 0;
        myOutCount = 0;
        ParameterMode mode;

            Iterator params = mySP.getParameters().iterator();

	        while (params.hasNext()) {
	            Parameter param = (Parameter) params.next();

	            String pName = param.getName().trim();

	    		// get the java type name for this parameter

	            DatabaseDefinition dbDefinition = conInfo.getDatabaseDefinition();
	            // Maps the parameter's SQL type to a Java type name through the connection's
	            // database definition.
	            jType = ParameterUtil.memberType2JavaName(dbDefinition, param.getDataType());
	            mode = param.getMode();


	            // Only OUT and INOUT parameters can be status parameters, are counted in
	            // myOutCount and become arrays, since Java procedures return output values through
	            // one-element arrays.
	            if (mode.getValue() == ParameterMode.OUT || mode.getValue() == ParameterMode.INOUT) {
	                if((pName.equalsIgnoreCase(mySQLStateName))){
	                    mySQLStatePosition = parmPosition;
	                }else if((pName.equalsIgnoreCase(mySQLCodeName))){
	                    mySQLCodePosition = parmPosition;
	                }else if((pName.equalsIgnoreCase(mySQLMessageName))){
	                    mySQLMsgPosition = parmPosition;
	                }

	                myOutCount++;
	                        // output parameters are passed as arrays
	                        if(jType!=null) {
	                            jType2 = jType + "[]";
	                        }
	            } else {
	                jType2 = jType;
	            }

	            // The first parameter goes on the current line; each later one starts a new line
	            // padded with spaces as wide as the method prefix, so the list lines up under the
	            // first parameter. Example: with parameter types T1 for IN id and T2 for OUT msg,
	            // the result is "T1 id,\n" plus padding plus "T2[] msg".
	            if(firstParm){
	              firstParm = false;
	              buff.append(jType2).append(" ");
	            } else
	              buff.append(",\n").append(spaceIn(getMethodPrefix())).append(jType2).append(" ");

	            buff.append(pName);

	            parmPosition ++;

	        }
    	return buff.toString();
    }


	/**
	 * Cuts at the last "[" only, and only when it is not the first character. Example: "int []"
	 * gives "int" and "int[][]" gives "int[]".
	 */
	String removeArrayNotation(String aHostType) {
	    // take the trailing array notating off
	    int index = aHostType.lastIndexOf("[");
	    if (index > 0) {
	        return aHostType.substring(0,index).trim();
	    } else
	        return aHostType;
	}

    // normalize any trailing array notation to a single "[]"
    String trimArrayNotation(String aHostType) {
        // Rewrites only the last bracket pair in canonical form: "int [ ]" becomes "int[]", while
        // "int[][]" stays "int[][]".
        if (aHostType.indexOf("[")>0)
            return removeArrayNotation(aHostType) +"[]";
        else
            return aHostType;
    }

    /**
     * Picks a catalog query that lists procedure schemas and names for the platform; z/OS is
     * tested before AS/400, and any other connection gets the SYSCAT form. The result is also kept
     * in initStatement.
     */
    protected String defaultStmt(){
        if (is390Con)
        	initStatement= INITAL_SQL_STATEMENT_OS390;
        else if(isAS400Con)
        	initStatement= INITAL_SQL_STATEMENT_AS400;

        else
        	initStatement= INITAL_SQL_STATEMENT_UDB;
    	return initStatement;
    }

    /**
     * Description : returns the tabs needed for embedding the tabbed numbers
     */
    String tabIn(int tabs){
       // Zero or a negative count gives an empty string.
       StringBuffer sb = new StringBuffer();
       for (int i = 0; i< tabs; i++)
            sb.append(myTab);
       return sb.toString();
    }

    /**
     * Tabs are copied as they are; the first aReduce other characters are dropped and each later
     * one becomes a space. Example: "ab\tcd" with aReduce 1 gives " \t  ". A negative aReduce acts
     * like 0.
     */
    protected String spaceIn(String aStr, int aReduce) {

        // -1 will make sure at all the not whitespaces are changed to ' '
        int count = aReduce;
        StringBuffer sb = new StringBuffer();

        if (aStr != null) {
            for (int i = 0; i < aStr.length(); i++) {
                char c = aStr.charAt(i);
                if (c == '\t'){
                    sb.append(c);
                } else if (count-- <= 0) {
                    sb.append(" ");
                }
            }
        }
        return sb.toString();
    }


    // remove all not white space (non ,\t ' ') characters and replace with white space.
    protected String spaceIn(String aStr) {
        // Keeps the width and tabs of aStr, so text placed after it starts in the same column as
        // text placed after aStr itself.
        return spaceIn(aStr, 0);
    }

    /**
     * Returns the absolute index in aStr of the first prefix character outside quoted literals, or
     * -1 if there is none or aStartPos is out of range. Example: for "NAME = ':x' AND ID = :id"
     * with ':' and start 0, the colon inside quotes is skipped and the index of ":id" is returned.
     */
    protected int getIndexOf(String aStr, char aHostVarPrefix, int aStartPos) {
    
    	// Finds the position of the host variable prefix (as in :emp_no), skipping quoted literals
    
        String delimitor = "'\"";
        // index is -1 outside a literal, and while inside one it is 0 for a single quote or 1 for
        // a double quote, meaning which character closes it.
        int index = -1, delimitorPos = -1;
        if ((aStr != null)&& (aStartPos>=0&&aStartPos<aStr.length())) {
            StringCharacterIterator iter = new StringCharacterIterator(aStr.substring(aStartPos));
            char c;
            for (c = iter.first(); c != CharacterIterator.DONE; c = iter.next()) {
                // loop untill we find the hosted variables or a delimitor
                if(index<0){ //we are not looking for a pair
                    if(c == aHostVarPrefix) {
                        // The iterator runs over the substring, so aStartPos is added back to give
                        // a position in the full string.
                        delimitorPos = iter.getIndex()+aStartPos;
                        break;
                    }
                    index = delimitor.indexOf(c);  //determines which pair of delimitor we're looking for
                } else { //we're looking for a second delimitor
                    // A closing quote is confirmed by looking one character ahead: a doubled quote
                    // is an escaped quote and keeps the scan inside the literal, while any other
                    // character steps back and ends the literal.
                    if(index == delimitor.indexOf(c)) {
                        c = iter.next(); //look for two delumitors in a row
                        if(c != CharacterIterator.DONE && index != delimitor.indexOf(c)) {
                            c = iter.previous();
                            index = -1;
                        }
                    }
                }
            }
        }
        return delimitorPos;
    }

        /**
         * Zero or a negative length gives an empty string.
         */
        protected String spaceIn(int len) {
        StringBuffer sb = new StringBuffer();
        for (int i=0; i<len;i++){
            sb.append(" ");
        }
        return sb.toString();
    }

    /**
     * The trimmed value must not be empty, since its first character is read. It is wrapped unless
     * it already begins and ends with a single quote, so "abc" becomes "'abc'" and "'abc'" is
     * returned unchanged.
     */
    protected String addSingleQuotes(String aStr) {
        String str = aStr.trim();
        if ((str.charAt(0) != '\'') ||
              (str.charAt(str.length()-1) != '\'')) {
           str = "'"+str+"'";
        }
        return str;
    }


    protected  String getProlog(String aSPType) {
        StringBuffer sb = new StringBuffer(64);
        String copyright ="";
        sb.append ("/**").append("\n");
        sb.append (" * ").append(getCommentTitle(aSPType)).append("\n");
        if(copyright.length()!=0) {
            sb.append(" *").append("\n");
            sb.append(" * ");
            for (int i=0; i<copyright.length(); i++) {
                char c = copyright.charAt(i);
                if (c=='\n' || c=='\r')
                    sb.append("\n * ");
                else
                    sb.append(c);
            }
            sb.append("\n");
        }
        String paramComments = getParameterComments(0, " * @param");
        if(sb.length() > 0)
            sb.append(paramComments);
        sb.append (" */").append("\n");
        return sb.toString();
    }

    /**
     * Builds one comment line for each parameter that has a description
     * @return string
     */
    public String getParameterComments(int aTab , String commentIndicator) {
        // Parameters with a null description are skipped. Example: aTab 0, indicator " * @param"
        // and parameter EMPNO described as "employee number" give " * @param EMPNO employee
        // number\n".
        StringBuffer sb = new StringBuffer();
        DB2Procedure sp = getSP();
        if(sp.getParameters() != null) {
	        Iterator params = sp.getParameters().iterator();

	    	while (params.hasNext()) {
	    	    Parameter param = (Parameter) params.next();
	    	    String paramComments = param.getDescription();
	            if(paramComments != null) {
	                sb.append(tabIn(aTab)).append(commentIndicator).append(" ").append(param.getName()).append(" ").append(paramComments).append("\n");
	            }
	        }
        }
        return sb.toString();
    }

    protected String getCommentTitle(String aSPType) {
        // NLS.bind puts the procedure type into placeholder {0} and the procedure name into {1} of
        // the localized title.
        return NLS.bind(RoutinesCoreMessages.CODE_GEN_PROCEDURE_TITLE, new String[] {aSPType, getName()});
    }

    protected String getComment1() {
        return RoutinesCoreMessages.CODE_GEN_COMMENT1;
    }

    protected String getComment2() {
        return RoutinesCoreMessages.CODE_GEN_ACCESS_QUERY_RESULTS;
    }

    protected String getComment3() {
        return RoutinesCoreMessages.CODE_GEN_CLOSE_OPEN_RESOURCES;
    }

    protected String getComment4(String aVarName) {
        return NLS.bind(RoutinesCoreMessages.CODE_GEN_GOOD_VAR_RETURN, new String[] {aVarName});
    }

    protected String getComment5(int aParmCount) {
        // Chooses the plural message only when more than one parameter is returned.
        return (aParmCount > 1) ? RoutinesCoreMessages.CODE_GEN_SET_RETURN_PARMS : RoutinesCoreMessages.CODE_GEN_SET_RETURN_PARM;
    }

    protected String getComment6() {
        return RoutinesCoreMessages.CODE_GEN_JDBC_CLASSES;
    }

    protected String getComment7() {
        return RoutinesCoreMessages.CODE_GEN_GET_CON_TO_DB;
    }

    protected String getComment8() {
        return RoutinesCoreMessages.CODE_GEN_IGNORE;
    }


    
    protected String getPackageName() {
        // The procedure's source must already exist and be a DB2Source, because it is cast without
        // a check.
        String pkgName = ((DB2Source)mySP.getSource()).getPackageName();
        
        // Gives "package a.b;\n\n" for package name " a.b ", and an empty string when no non-blank
        // name is set, so the class goes in the default package.
        if (pkgName != null && pkgName.trim().length() > 0) 
        		return  "package " + pkgName.trim() + ";" + "\n\n";
        else
        	return "";
    }   
    

    public String getSPCode() {
        return mySPCode;
    }

    public String getRegDDL() {
        return myRegDDL;
    }

    protected String modeName(int mode) {
        // Any mode value other than IN and OUT is named INOUT.
        switch (mode) {
        case ParameterMode.IN:
            return "IN";
        case ParameterMode.OUT:
            return "OUT";
        default:
            return "INOUT";
        }
    }



    protected String getSchema() {
        // Gives "SCHEMA." for qualifying generated names, or nothing when the procedure uses an
        // implicit schema.
        return (!mySP.isImplicitSchema())?mySP.getSchema().getName()+".":"";
    }



    protected String getName() {
        return mySP.getName();
    }



    protected String getClassName() {
        return mySP.getJavaOptions().getClassName();
    }

    protected String getMethodName() {
        return mySP.getJavaOptions().getMethodName();
    }

   // records the source string in the source object within the model
    public void storeSPSourceInModel() {
    	// A procedure without source gets a new DB2Source whose file name comes from the SQL name
    	// converted to a Java name, plus ".java".
    	DB2Source source = null;
    	if(mySP.getSource() != null) {
	    	source = (DB2Source)mySP.getSource();
    	} else {
	    	source = DB2ModelFactory.eINSTANCE.createDB2Source();
	    	mySP.setSource(source);
	    	source.setFileName(Utility.sqlToJava(mySP.getName(),true)+".java");
	    }
    	source.setBody(mySPCode);
    	// The file path is relative to the project location, so project must be set before this
    	// call; any missing parent folders are created first because the file name may contain
    	// subfolders.
    	if(((DB2Source)mySP.getSource()).getFileName() != null) {
    		String fileName = project.getLocation()+File.separator+((DB2Source)mySP.getSource()).getFileName();
    		File sfile = new File(fileName);
                File sparent = new File(sfile.getAbsolutePath()).getParentFile();
                if( sparent != null && !sparent.exists()){
                    sparent.mkdirs();
                }
    		try {
    		    Utility.writeFile(mySPCode, sfile);
    		    IPath javaPath = new Path(sfile.getAbsolutePath());
                // Refreshing the workspace resource lets the workspace see the file written
                // straight to disk; it is skipped when the path is outside the workspace.
                IResource javaRes= ResourcesPlugin.getWorkspace().getRoot().getFileForLocation(javaPath);
                if(javaRes != null)
		            javaRes.refreshLocal(IResource.DEPTH_ZERO, null);
    		}catch(Exception wnc) {
    			RoutinesCorePlugin.getDefault().writeLog(IStatus.ERROR, 0, wnc.getMessage(), wnc);
    		}
    	}
    }

    public String getCodeGenErrMsg() {
        return myGenErrMsg;
    }

    public abstract String showCreateDDL(ConnectionInfo conInfo, DB2Procedure aSP);

    public String getCreateProcedureDDL(ConnectionInfo conInfo, DB2Procedure aSP, boolean isForDebug) {
        StringBuffer sb = new StringBuffer(128);
        
        // The parameter style is read before init, which builds its own SQLAttribute, so the value
        // seen on entry can be put back at the end.
        SQLAttribute aSQLAttribute = new SQLAttribute(aSP, conInfo);
        String originalParmStyle = (String)aSQLAttribute.getAttributeValue(4);
        
        init(conInfo, aSP);
        sb.append("CREATE PROCEDURE ");
        
        /*
         * Qualified procedure name; formatted as SQL identifiers unless
         * called from the create wizard
         */
        String qualifiedName = "";
        Schema schema = aSP.getSchema();
        // Outside the create wizard the names go through SQLIdentifier.toSQLFormat for this
        // connection; the schema is left out when it is null, blank or implicit.
        if (!isCreateWizard) {
            if (schema != null && !schema.getName().trim().equals("") && !aSP.isImplicitSchema())
                qualifiedName = SQLIdentifier.toSQLFormat(schema.getName().trim(),conInfo) + ".";
            qualifiedName += SQLIdentifier.toSQLFormat(aSP.getName(),conInfo);
        } else {
            if (schema != null && !schema.getName().trim().equals("") && !aSP.isImplicitSchema())
                qualifiedName = schema.getName().trim() + ".";        
            qualifiedName += aSP.getName();
        }
    
        sb.append(qualifiedName).append(" ( ");
        
        // The buffer holds only the header so far, so its length is the column of the first
        // parameter. Example: "CREATE PROCEDURE S.P ( " is 23 characters, so each later parameter
        // starts on a new line after 23 spaces.
        int parmIndent = sb.length();
        
        // The signature comes back joined with '@' so it can be split into one parameter per line
        // here.
        String paramSig = ModelUtil.getParameterSignature(aSP, true, true, '@');
        StringTokenizer sTokens = new StringTokenizer(paramSig, "@");
        while (sTokens.hasMoreTokens()) {
            String param = sTokens.nextToken().trim();
            if(sb.length() > parmIndent) {
                sb.append(",\n").append(spaceIn(parmIndent));
            }
            sb.append(param);
        }
        sb.append(" )").append("\n");
        
        // Full clause lists are written for LUW, Cloudscape and AS/400 at V5R3 or later, meaning
        // version 5 with release 3 or more, or version 6 and up; z/OS gets its own list below, and
        // any other connection gets only the name and parameters.
        if (isUNOCon || isIBMCloudscape ||
                (isAS400Con && ((db2Version.getVersion() == 5 && db2Version.getRelease() >= 3)
                        || db2Version.getVersion() >= 6))) {
            if (!isIBMCloudscape) {
                String specificName = (String)aSQLAttribute.getAttributeValue(1);
                if (specificName != null && specificName.length() > 0) {
                    sb.append(tabIn(1)).append("SPECIFIC ");
                	// The connection's identifier delimiter lets the tokenizer keep a dot inside a
                	// delimited name as part of that name; when it cannot be read, a double quote
                	// is used.
                	char delim = '"';
                	try {
	                	delim = ModelUtil.getDelimiter(conInfo).charAt(0);
                	} catch (Exception e){
                		delim = '"';
                	}
                	SQLStringTokenizer st = new SQLStringTokenizer(delim, specificName, ".", false);
                	// A one-part specific name is qualified with the schema, and appendSchema adds
                	// it only when it differs from the connection user's ID. Example: schema
                	// ADMIN, user JOE and name SP1 give "SPECIFIC ADMIN.SP1"; user ADMIN gives
                	// "SPECIFIC SP1".
                	if (st.countTokens() == 1) {
                		appendSchema(conInfo, sb, aSP);
                	}
                	sb.append(specificName).append("\n");
                }
            }
            
            Integer iResultSets = (Integer)aSQLAttribute.getAttributeValue(34);
            if(iResultSets != null && iResultSets.intValue()>0) {
                // Versions below 8, except Cloudscape, get the keyword "RESULT SETS"; version 8
                // and later and Cloudscape get "DYNAMIC RESULT SETS".
                if (!isIBMCloudscape && !db2Version.isAtLeast(8))
                    sb.append(tabIn(1)).append("RESULT SETS ").append(iResultSets).append("\n");
                else
                    sb.append(tabIn(1)).append("DYNAMIC RESULT SETS ").append(iResultSets).append("\n");
            }

            String sqlDataAccess = (String)aSQLAttribute.getAttributeValue(8);
            // The data access clause is written only when the model sets one and it differs from
            // the attribute's default value.
            if(aSP.getSqlDataAccess() != null  && (sqlDataAccess != null) &&
                    ! sqlDataAccess.equalsIgnoreCase((String)aSQLAttribute.getDefaultValue(8)))
                sb.append(tabIn(1)).append(sqlDataAccess).append("\n");
        
            if (!isIBMCloudscape) {
                Boolean spDeterministic = (Boolean)aSQLAttribute.getAttributeValue(5);
                // Outside Cloudscape exactly one of DETERMINISTIC or NOT DETERMINISTIC is always
                // written; NOT is used unless the attribute is present and the model marks the
                // procedure deterministic.
                if (spDeterministic != null && getSP().isDeterministic()) {
                    sb.append(tabIn(1)).append("DETERMINISTIC").append("\n");
                } else {
                    sb.append(tabIn(1)).append("NOT DETERMINISTIC").append("\n");
                }
            }
            
            sb.append(tabIn(1)).append("LANGUAGE ").append((String)aSQLAttribute.getAttributeValue(3)).append("\n");

            String externalName = ModelUtil.externalName(aSP, conInfo);
            if (externalName != null && externalName.length() > 0) {
                sb.append(tabIn(1)).append("EXTERNAL NAME ").append("'").append(externalName).append("'").append("\n");
            }
            
            // FEDERATED is written only at version 8 or later.
            if(db2Version.isAtLeast(8))
	            if (aSP.isFederated()) {
	                sb.append(tabIn(1)).append("FEDERATED").append("\n");
	            }
	    
            if (!isIBMCloudscape) {
                String fenced = (String)aSQLAttribute.getAttributeValue(6);
                sb.append(tabIn(1)).append(fenced).append("\n");                
                
                // The thread-safety clause from attribute 18 is written only at version 8 or
                // later, for FENCED procedures whose model sets a thread-safe value.
                if (db2Version.isAtLeast(8)) {
                    if (fenced != null && fenced.equalsIgnoreCase("FENCED")) {
                        if (aSP.getThreadsafe() != null) {
                            sb.append(tabIn(1)).append((String)aSQLAttribute.getAttributeValue(18)).append("\n");
                        }
                    } 
                }       
            }
            String parameterStyle = (String)aSQLAttribute.getAttributeValue(4);
            
            if(parameterStyle != null)
                sb.append(tabIn(1)).append("PARAMETER STYLE ").append(parameterStyle).append("\n");
            
            // restore the procedure's original parameter style
            if (null != originalParmStyle && null != parameterStyle)
	        	if (!originalParmStyle.equalsIgnoreCase(parameterStyle))
	            	aSP.setParameterStyle(originalParmStyle);
            

            Boolean dbInfo = (Boolean)aSQLAttribute.getAttributeValue(13);
        
            // A null DBINFO attribute means the clause is left out.
            if (dbInfo != null && dbInfo) {
                sb.append(tabIn(1)).append("DBINFO").append("\n");
            }
        } else {
		
            if(is390Con){
                
                // z/OS writes "RESULT SETS" only, with no DYNAMIC form, and puts EXTERNAL NAME
                // before LANGUAGE.
                Integer iResultSets = (Integer)aSQLAttribute.getAttributeValue(34);
                if(iResultSets != null){
                    if((iResultSets).intValue()>0)
                        sb.append(tabIn(1)).append("RESULT SETS ").append(iResultSets).append("\n");
                }
    
                String externalName = ModelUtil.externalName(aSP, conInfo);
                if (externalName != null && externalName.length() > 0) {
                    sb.append(tabIn(1)).append("EXTERNAL NAME ").append("'").append(externalName).append("'").append("\n");
                }
    
                sb.append(tabIn(1)).append("LANGUAGE ").append((String)aSQLAttribute.getAttributeValue(3)).append("\n");
    
                String parameterStyle = (String)aSQLAttribute.getAttributeValue(4);
                
                if(parameterStyle != null)
                    sb.append(tabIn(1)).append("PARAMETER STYLE ").append(parameterStyle).append("\n");
                
                // restore the procedure's original parameter style
                if (null != originalParmStyle && null != parameterStyle)
    	        	if (!originalParmStyle.equalsIgnoreCase(parameterStyle))
    	            	aSP.setParameterStyle(originalParmStyle);
    
    
                /*
                 * Add binding options to DDL if they are specified
                 */
                if (isNativeSQL && !getSP().getExtendedOptions().isEmpty()) {
                    DB2ExtendedOptions options = (DB2ExtendedOptions)getSP().getExtendedOptions().get(0);
                    if (options.getBindOpts() != null) {
                        parmIndent = sb.length();
                        StringTokenizer sTokens2 = new StringTokenizer(options.getBindOpts(), "@");
                        while (sTokens2.hasMoreTokens()) {
                            String param2 = sTokens2.nextToken().trim();
                            if(sb.length() > parmIndent) {
                                sb.append(",\n").append(spaceIn(parmIndent));
                            }
                            sb.append(param2);
                        }
                        sb.append(" )").append("\n");
                    }
                }
                        
                Boolean spDeterministic = (Boolean)aSQLAttribute.getAttributeValue(5);
    
                // DETERMINISTIC or NOT DETERMINISTIC
                if(spDeterministic != null && getSP().isDeterministic()){
                    sb.append(tabIn(1)).append("DETERMINISTIC").append("\n");
                }else{
                    sb.append(tabIn(1)).append("NOT DETERMINISTIC").append("\n");
                }
                String sqlDataAccess = (String)aSQLAttribute.getAttributeValue(8);
                if(sqlDataAccess != null && 
                        (sqlDataAccess != null) &&
                        !sqlDataAccess.equalsIgnoreCase((String)aSQLAttribute.getDefaultValue(8)))
                    sb.append(tabIn(1)).append(sqlDataAccess).append("\n");
    
                Boolean dbInfo = (Boolean)aSQLAttribute.getAttributeValue(13);
                if(dbInfo.booleanValue()) {
                    sb.append(tabIn(1)).append("DBINFO").append("\n");
                }
    
                String colid = (String)aSQLAttribute.getAttributeValue(20);
                // Each of COLLID and WLM ENVIRONMENT is always written in one form: with the value
                // when it is non-blank, otherwise as its NO form.
                if (colid != null && colid.trim().length() > 0 && colid != ""){
                    sb.append(tabIn(1)).append("COLLID ").append(colid).append("\n");
                } else {
                    sb.append(tabIn(1)).append("NO COLLID ").append("\n");
                }
    
                String wlm = (String)aSQLAttribute.getAttributeValue(21);
                if(wlm != null && wlm.trim().length() > 0){
                    sb.append(tabIn(1)).append("WLM ENVIRONMENT ").append(wlm).append("\n");
                } else {
                    sb.append(tabIn(1)).append("NO WLM ENVIRONMENT").append("\n");
                }
        
                Integer iAsu = (Integer)aSQLAttribute.getAttributeValue(22);
                // ASUTIME LIMIT is written only for a positive value.
                if (iAsu!= null && iAsu.intValue()>0){
                    sb.append(tabIn(1)).append("ASUTIME LIMIT ").append(iAsu).append("\n");
                }
    
                Boolean bStayResident = (Boolean)aSQLAttribute.getAttributeValue(23);
                /*
                 * STAY RESIDENT is only added for SQL procedures that are not native SQL
                 */
                if (!isNativeSQL){
                	if ("SQL".equalsIgnoreCase(mySP.getLanguage()))
                		if(bStayResident != null){
                            if(bStayResident.booleanValue()) {
                                sb.append(tabIn(1)).append("STAY RESIDENT YES").append("\n");
                            }
                    }
                }

                Integer iXternalSec = (Integer)aSQLAttribute.getAttributeValue(25);
                if(iXternalSec != null){
                    // Value 1 writes SECURITY USER and 2 writes SECURITY DEFINER; any other value
                    // writes no security clause.
                    switch(iXternalSec.intValue()){
                        case 1:
                            sb.append(tabIn(1)).append("SECURITY USER").append("\n");
                        break;
        
                        case 2:
                            sb.append(tabIn(1)).append("SECURITY DEFINER").append("\n");
                        break;
                    }
                }
                
                Boolean commitOpt = (Boolean)aSQLAttribute.getAttributeValue(27);
                if(commitOpt != null)
                    if(commitOpt){
                        sb.append(tabIn(1)).append("COMMIT ON RETURN YES").append("\n");
                }
                
                // when creating DDL for debugging, allow debug mode for Java procedures on DB2 V9 or above
                if (isForDebug && "JAVA".equalsIgnoreCase(mySP.getLanguage()) && db2Version.isAtLeast(9)) { 
                    sb.append("ALLOW DEBUG MODE").append("\n");
                }
            }
        }

        return sb.toString();
    }

    /**
     * Builds the DDL without the debug clause.
     */
    public String getCreateProcedureDDL(ConnectionInfo conInfo, DB2Procedure aSP) {
        return getCreateProcedureDDL(conInfo, aSP, false);
    }

    public void generateSource(ConnectionInfo conInfo, DB2Procedure aSP, Vector dmls, Vector aJavaTypes, boolean throwsSQLEXCEPTION) {
        // Runs the full four-argument init so names, DML and the parameter list are ready before
        // the subclass generates code.
        init(conInfo, aSP, dmls, throwsSQLEXCEPTION);
        generateSource(aJavaTypes);
    }


    /**
     * Text before the parameter list in the generated method header; getSPParms uses its width to
     * pad continuation lines.
     */
    abstract String getMethodPrefix();

    public abstract void generateSource(Vector aJavaTypes);

    public abstract void generateSource(Vector aJavaTypes, IProject aProject);

    public abstract void installSource();

    public abstract void deleteSource();

    public abstract void installClass();

    public abstract void deleteClass();

    public abstract void registerSP();

    public abstract void dropSP();

    /**
     * Does nothing by default.
     */
    public void runSP() {
    }
    
    /**
     * 
     * @return The headerFragments
     */
    public String getHeaderFragment() {
        // Joins the text of each File in headerFragments, each followed by a newline; entries that
        // are not Files and files with no text are skipped. On an exception the error is logged
        // and the text read so far is returned.
        StringBuffer headerFgmt = new StringBuffer(); 
        try {
            if ((headerFragments != null) && (!headerFragments.isEmpty())) {
                Iterator iter = headerFragments.iterator();
                while (iter.hasNext()) {
                    Object obj = iter.next();
        			if (obj instanceof File) {
			        	String source = Utility.getSourceFromFile((File)obj);
				        if (source != null && source.length() > 0) 
				            headerFgmt = headerFgmt.append(source).append("\n");
                    }
                }
            }
        } catch (Exception ex) { 
            RoutinesCorePlugin.getDefault().writeLog(IStatus.ERROR, 0, ex.getMessage(), ex);
        }
        return headerFgmt.toString();
    }    

    /**
     * set the headerFragments
     * @param fragmentFilename - semicolon delimited list of filenames
     */
    public void setHeaderFragment(String fragmentFilename) {
        try {
            // Each call replaces the whole list. Example: "a.h;b.h" gives two File entries, while
            // a string with no ';' gives one.
            headerFragments = new Vector();
            if (fragmentFilename != "") {
				StringTokenizer st = new StringTokenizer(fragmentFilename,";");
				while (st.hasMoreTokens()) {
	                String tempName = st.nextToken();
	                headerFragments.addElement(new File(tempName));
	            }
            }
        } catch (Exception ex) {             
        }
    }    

    public void setCreateWizard(boolean isWizard) {
    	isCreateWizard = isWizard;
    }    

    public void setNativeSQL(boolean isNative) {
    	isNativeSQL = isNative;
    }    
    
    public boolean getNativeSQL() {
    	return isNativeSQL;
    }
    
    /**
     * @return the isDebug
     */
    public boolean getDebug() {
        return isDebug;
    }

    /**
     * @param isDebugOn the isDebug to set
     */
    public void setDebug(boolean isDebugOn) {
        this.isDebug = isDebugOn;
    }
    
    /**
     * set the headerFragment
     * @param file - file containing the header fragement
     */
    public void setHeaderFragment(File file) {
        try {
            // Only an existing regular file replaces the current value; otherwise the previous
            // file stays set.
            if ( file!=null  && file.exists() && file.isFile())  {
                headerFragment = file;
            }
            
        } catch (Exception ex) { 
        }
    }    
    
    protected void appendSchema(ConnectionInfo conInfo, StringBuffer sb, DB2Procedure sp) {
        Schema spcschema = sp.getSchema();
        String userName = null;
        
        // Without a connection the user ID stays null and no schema is written.
        if (conInfo != null) {
    	    userName = SQLIdentifier.convertAuthID(conInfo.getUserName(), conInfo);
        }
    	if(spcschema != null) {
    	    String sqlschema = SQLIdentifier.toSQLFormat(spcschema.getName(), conInfo);
    		// The schema and a dot are written only when the formatted schema is non-empty and
    		// differs, ignoring case, from the connection user's authorization ID.
    		if(!sqlschema.equals("") && userName != null && !sqlschema.equalsIgnoreCase(userName)) {
    			sb.append(sqlschema).append('.');
    		}
    	}
    }
    
    protected String formatSource(String source, boolean sqlj) {
    
        // SQLJ clauses are not Java syntax, so they are hidden in comments before formatting and
        // restored afterwards; this round trip happens even when there is no project to format
        // with.
        if (sqlj)
            source = encloseSQLJInComments(source);
    
        if(project != null) {
    
	        new ContentFormatter();
	        FormattingContext context = new FormattingContext();
	        context.setProperty("formatting.context.document", Boolean.TRUE);
	    
	        IJavaProject javaProject = JavaCore.create(project);
	        // Formats with the project's effective Java options, so output follows that project's
	        // formatter settings.
	        Map options = new HashMap(javaProject.getOptions(true));
	        context.setProperty("formatting.context.preferences", options);
	    
	        IDocument document = new Document(source);
	        String partitioning = "___java_partitioning";
	        // The partitioner reports only these content types; other text falls in the default
	        // partition handled by the master Java strategy.
	        String[] types = new String[] {
	                "__java_javadoc",
	                "__java_multiline_comment",
	                "__java_singleline_comment",
	                "__java_string",
	                "__java_character" };
	    
	        IPartitionTokenScanner fPartitionScanner = new JavaPartitionScanner();
	        FastPartitioner partitioner = new FastPartitioner(fPartitionScanner, types);
	        partitioner.connect(document, false);
	        ((IDocumentExtension3)document).setDocumentPartitioner(partitioning, partitioner);	
	        
	        MultiPassContentFormatter formatter = new MultiPassContentFormatter(partitioning, "__dftl_partition_content_type");
	        formatter.setMasterStrategy(new JavaFormattingStrategy());
	        if (!sqlj)
		        formatter.setSlaveStrategy(new CommentFormattingStrategy(), "__java_javadoc");
		    formatter.setSlaveStrategy(new CommentFormattingStrategy(), "__java_singleline_comment");
	        formatter.setSlaveStrategy(new CommentFormattingStrategy(), "__java_multiline_comment");

	        formatter.format(document, context);
	        source = document.get();
        }
        if (sqlj)
            source = removeSQLJComments(source);
        
        return source;
    }

	protected String encloseSQLJInComments(String source) {
	
		int endIndex = 0, javaIndex = 0, startIndex = 0;
		
		ReuseStringBuffer buf = ReuseStringBuffer.getBuffer();
	    while ((startIndex = source.indexOf(OPEN_SQLJ, endIndex)) != -1) {
	        endIndex = source.indexOf(CLOSE_SQLJ.charAt(0), startIndex+OPEN_SQLJ.length());
	
	        // A clause with no ';' runs to the end of the source; javaIndex then passes the end,
	        // so no tail is copied afterwards.
	        if (endIndex == -1) {
	            endIndex = source.length();
	        }
	       
	        buf.append(source.substring(javaIndex, startIndex));
	        buf.append(OPEN_SQLJ_COMMENT)
	           .append(source.substring(startIndex+OPEN_SQLJ.length(), endIndex))
	           .append(CLOSE_SQLJ_COMMENT);
	           
	        // Skips the ';', which is dropped here and added again by removeSQLJComments.
	        javaIndex = endIndex + CLOSE_SQLJ.length();
	    }
	
	    if (javaIndex < source.length()) {
	        buf.append(source.substring(javaIndex));
	    }
	    
	    return ReuseStringBuffer.toString(buf);
	    
	}

	protected String removeSQLJComments(String source) {
	
		int endIndex = 0, javaIndex = 0, startIndex = 0;
		
		ReuseStringBuffer buf = ReuseStringBuffer.getBuffer();
	    // The search starts at javaIndex, just past the last marker handled, so each hidden clause
	    // is restored once and in order.
	    while ((startIndex = source.indexOf(OPEN_SQLJ_COMMENT, javaIndex)) != -1) {
	        endIndex = source.indexOf(CLOSE_SQLJ_COMMENT, startIndex+OPEN_SQLJ_COMMENT.length());
	
	        if (endIndex == -1) {
	            endIndex = source.length();
	        }
	       
	        buf.append(source.substring(javaIndex, startIndex));
	        buf.append(OPEN_SQLJ)
	           .append(source.substring(startIndex+OPEN_SQLJ_COMMENT.length(), endIndex))
	           .append(CLOSE_SQLJ);
	           
	        javaIndex = endIndex + CLOSE_SQLJ_COMMENT.length();
	    }
	
	    if (javaIndex < source.length()) {
	        buf.append(source.substring(javaIndex));
	    }
	    
	    return ReuseStringBuffer.toString(buf);
	    
	}
}
