/*
 * Generates Java source and CREATE FUNCTION DDL for DB2 external user-defined functions from a
 * DB2UserDefinedFunction model and a connection. init binds the function and connection and
 * derives from them the tab unit, the Java parameter list, the zSeries flag and a first DML entry;
 * getSchema, getName, getUDFParms and tabIn read fields that init sets. Subclasses implement
 * getMethodPrefix, generateSource and showCreateDDL and supply myUDFCode and myRegDDL, which the
 * getters and storeUDFSourceInModel use. DDL is built either clause by clause from SQLAttribute
 * values, or by re-heading existing source read from a file or from the model body.
 */
package com.ibm.datatools.routines.core.cg;

import com.ibm.datatools.common.util.DB2Version;
import com.ibm.datatools.routines.core.RoutinesCoreMessages;
import com.ibm.datatools.routines.core.RoutinesCorePlugin;
import com.ibm.datatools.routines.core.model.ModelFactory;
import com.ibm.datatools.routines.core.model.ModelUtil;
import com.ibm.datatools.routines.core.model.ParameterUtil;
import com.ibm.datatools.routines.core.util.SQLAttribute;
import com.ibm.datatools.routines.core.util.Utility;
import com.ibm.db.models.db2.DB2ExtendedOptions;
import com.ibm.db.models.db2.DB2Routine;
import com.ibm.db.models.db2.DB2Source;
import com.ibm.db.models.db2.DB2UserDefinedFunction;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.text.CharacterIterator;
import java.text.StringCharacterIterator;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.StringTokenizer;
import java.util.Vector;

import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Status;
import org.eclipse.osgi.util.NLS;
import org.eclipse.wst.rdb.internal.core.connection.ConnectionInfo;
import org.eclipse.wst.rdb.internal.models.sql.routines.Parameter;
import org.eclipse.wst.rdb.internal.models.sql.routines.Source;
import org.eclipse.wst.rdb.internal.models.sql.schema.Schema;

/**
 * Generates code for User Defined Functions
 */
public abstract class UDFCodeMgr
{
  /**
   * Indentation unit for one tab level, set by initTabs from the function's language; tabIn
   * repeats it.
   */
  private String myTab;
  protected String myRegDDL;
  protected String myUDFCode;
  /**
   * Java parameter list text computed by getUDFParms during init.
   */
  protected String myUDFParms;
  private DB2UserDefinedFunction myUDF;
  protected Vector myDML;
  protected boolean myThrowsSQLEXCEPTION;
  protected ConnectionInfo myConInfo;
  protected Vector myPSValues;
  protected String mySQLWhichQueryName;
  protected String myGenErrMsg = null;
  protected String dbmsName;
  /**
   * File objects filled by setHeaderFragment(String) and concatenated by getHeaderFragment.
   */
  protected Vector headerFragments;
  /**
   * Set only by setHeaderFragment(File); getHeaderFragment reads the vector, not this field.
   */
  protected File headerFragment;
  protected SQLAttribute attrDefault;
  /**
   * True when the connection's product string equals "DB2 UDB zSeries"; getCreateUDFDDL uses it to
   * choose between the zSeries and the other clause sets.
   */
  protected boolean  myIsOS390;
  protected DB2Version db2Version;
  
  public void initTabs(String language)
  {
    myTab = CGUtility.getTabExpansion(language);
  }

  public void init(DB2UserDefinedFunction aUDF, ConnectionInfo info)
  {
    
    initTabs(aUDF.getLanguage());
    myConInfo = info;
    // myUDF and myConInfo must be assigned before getUDFParms runs, because it iterates myUDF's
    // parameters and asks the connection's database definition for Java type names.
    myUDF = aUDF;
    db2Version = new DB2Version(info);
    
    myDML = new Vector();
    // The DML vector starts with exactly one entry, SQLAttribute value 0 for this function, which
    // getFirstSqlStatement returns.
    myDML.add(new SQLAttribute(aUDF, info).getAttributeValue(0));

    myUDFParms = getUDFParms();
    // If the product lookup throws, the error is logged and dbmsName, myIsOS390 and attrDefault
    // keep their previous values, so a fresh instance stays non-zSeries.
    try {
      dbmsName =  myConInfo.getDatabaseDefinition().getProduct();
      myIsOS390 = dbmsName.equals("DB2 UDB zSeries");
      attrDefault = new SQLAttribute(aUDF, myConInfo);
    }
    catch (Exception e) {
      RoutinesCorePlugin.getDefault().writeLog(Status.ERROR, 0, e.getMessage(), e);;

    }
    myThrowsSQLEXCEPTION = false;
  
  }

  public String getWhichQueryName() 
  { 
    return "whichQuery";
  }


  public String getFirstSqlStatement()
  {
    // init always places one entry in myDML, so after init the first nextElement call has an
    // element to return.
    if (myDML != null) {
      Enumeration e = myDML.elements();
      return (String) e.nextElement();
    } 
    return "";
  }
 
  protected int numberOfDmlStatements() 
  {
    if (myDML != null)
      return myDML.size();
    return 0;
  }
  protected boolean getThrowsSQLEXCEPTION()
  {
    return myThrowsSQLEXCEPTION;
  }
	 
  protected DB2UserDefinedFunction getUDF()
  {
    return myUDF;
  }
 
  protected int queries()
  {
    if (myDML == null || myDML.size() == 0)
      return 0;
    return myDML.size();
  }
  
  protected int getNumberOfResultSetsInDML()
  {
    // Counts every element of myDML regardless of content, so the result equals queries().
    int count = 0;
    if (myDML != null) {
      for(Enumeration e = myDML.elements(); e.hasMoreElements();) 
      {
        e.nextElement();
        count++;
      }
      
    }
    return count;
  }

  protected boolean isAllResultSetsInDML()
  {
    // The loop body runs at most once: any element makes this false, and a null or empty vector
    // makes it true.
    if (myDML != null) {
      for(Enumeration e = myDML.elements(); e.hasMoreElements();) 
        return false;
    }
    
    return true;
  }

  protected boolean isAnyResultSetInDMLs()
  {
    // True as soon as myDML has any element, false when it is null or empty; the update and
    // boolean checks below follow the same pattern.
    if (myDML != null) {
      for(Enumeration e = myDML.elements(); e.hasMoreElements();) 
        return true;
    }
    
    return false;
  }

  protected boolean isAllUpdatesInDMLs()
  {
    if (myDML != null) {
      for(Enumeration e = myDML.elements(); e.hasMoreElements();) 
        return false;
    }
    
    return true;
  }

  protected boolean isAnyUpdateInDMLs()
  {
    if (myDML != null) {
      for(Enumeration e = myDML.elements(); e.hasMoreElements();) 
        return true;
    }
    
    return false;
  }

  protected boolean isAnyBooleanInDMLs()
  {
    if (myDML != null) {
      for(Enumeration e = myDML.elements(); e.hasMoreElements();) 
        return true;
    }
    
    return false;
  }

  /**
   * For parameters A and B this yields "<javaTypeA> A,\n<pad><javaTypeB> B", where pad is
   * spaceIn(getMethodPrefix()) so continuation lines line up under the first parameter; no
   * parameters gives "".
   */
  public String getUDFParms() {
    String pName;
    String javaName = null;
    StringBuffer buff = new StringBuffer();
    Parameter param;
    for (Iterator params = myUDF.getParameters().iterator();
      params.hasNext(); ) {
      param = (Parameter) params.next();
      pName = param.getName().trim();
      javaName = ParameterUtil.memberType2JavaName(myConInfo.getDatabaseDefinition(), param.getDataType());
      // An empty buffer marks the first parameter, which gets no separator or padding.
      if (buff.length() == 0) 
        buff.append(javaName).append(" ");
      else 
        buff.append(",\n").append(spaceIn(getMethodPrefix())).append(javaName).append(" ");
      buff.append(pName);
      
    }
    return buff.toString();
  }//END getUDFParms

  /**
   * Cuts from the last "[" and trims, so "byte [10]" becomes "byte"; a "[" at position 0, or none
   * at all, leaves the input unchanged.
   */
  String removeArrayNotation(String aHostType)
  {
    int index = aHostType.lastIndexOf("[");
    if (index > 0) 
      return aHostType.substring(0,index).trim();
    return aHostType;
  }

  /**
   * Normalizes any array suffix to "[]": "byte [10]" becomes "byte[]", and "int[][]" becomes
   * "int[]" plus "[]", which is "int[][]" again.
   */
  String trimArrayNotation(String aHostType)
  {
    if (aHostType.indexOf("[") > 0) 
      return removeArrayNotation(aHostType) + "[]";
    return aHostType;
  }

  String tabIn(int tabs)
  {
    StringBuffer sb = new StringBuffer();
    for(int i=0; i<tabs; i++) {
      sb.append(myTab);
    }
    return sb.toString();
  }

  /**
   * Zero or a negative length gives "".
   */
  protected String spaceIn(int len)
  {
    StringBuffer sb = new StringBuffer();
    for(int i=0; i<len; i++) {
      sb.append(" ");
    }
    return sb.toString();
  }

  /**
   * Makes a blank of the same visual width as aStr: tabs are copied, and every other character
   * becomes a space, except that the first aReduce non-tab characters are dropped. Example:
   * "\tpublic " with aReduce 2 gives a tab plus 5 spaces, since "public " has 7 characters. A null
   * aStr gives "".
   */
  protected String spaceIn(String aStr, int aReduce)
  {
    int count = aReduce;
    StringBuffer sb = new StringBuffer();
    if (aStr != null) {
      for(int i=0; i<aStr.length(); i++) 
      {
        char c = aStr.charAt(i);
        if (c == '\t') 
        {
          sb.append(c); 
        }
        else
        {
          if (count-- <= 0)
            sb.append(" ");
        }
      }
    }
    return sb.toString();
  }

  protected String spaceIn(String aStr)
  {
    return spaceIn(aStr, 0);
  }

  /**
   * Returns the absolute index of the first aHostVarPrefix at or after aStartPos that is outside
   * any '...' or "..." literal, or -1 if there is none or if aStr is null or the start is out of
   * range. Trace: "'a:b' :c" with ':' from 0 skips the colon at 2 inside quotes, closes the
   * literal at 4 and returns 6.
   */
  protected int getIndexOf(String aStr, char aHostVarPrefix, int aStartPos) 
  {
    String delimitor = "'\"";
    int index = -1;	
    int delimitorPos = -1;	
    if (aStr == null || aStartPos < 0 || aStartPos >= aStr.length()) 
      return delimitorPos;
    StringCharacterIterator iter = 
      new StringCharacterIterator(aStr.substring(aStartPos));
    
    char c = iter.first();
    while(c != CharacterIterator.DONE)
    {
      // index is -1 outside a literal; otherwise it is the opening quote's position in delimitor,
      // 0 for single and 1 for double.
      if (index < 0)
      {
        if (c == aHostVarPrefix) 
        {
          delimitorPos = iter.getIndex() + aStartPos;
          break;
        }
        index = delimitor.indexOf(c);
      }
      else if (index == delimitor.indexOf(c))
      {
        // On a matching quote, the next character is checked: a doubled quote such as '' counts as
        // an escape, so the literal stays open and both are consumed; any other character is
        // stepped back over and the literal closes. A quote at the very end leaves the literal
        // open and the loop ends.
        c = iter.next();
        // The next character may or may not be the same as the one to compare
        if (c != '\uFFFF' && index != delimitor.indexOf(c))
        {
          iter.previous();
          index = -1;
        }
      }
      c = iter.next();
    }
    return delimitorPos;	
  }//END getIndexOf

  protected String getProlog(String aUDFType)
  {
    int lineIndex = 0;
    StringBuffer sb = new StringBuffer(64);
    String copyright = "";

    sb.append("/**\n");

    sb.append(" * ").append(getCommentTitle(aUDFType)).append("\n");
    if (copyright.length() != 0) 
    {
      sb.append(" *\n");
      sb.append(" * ");
      for(int i=0; i<copyright.length(); i++) 
      {
        char c = copyright.charAt(i);
        if (c == '\n' || c == '\r') 
        {
          sb.append("\n * ");
          lineIndex = 0;
          continue;
        }
        if (Character.isWhitespace(c)) 
        {
          if (lineIndex < 68) 
          {
            sb.append(c);
            lineIndex++;
          }
          else 
          {
            sb.append("\n * ");
            lineIndex = 0;
          }
        }
        else 
        {
          sb.append(c);
          lineIndex++;
        }
      } 
      sb.append("\n");
    }
    sb.append(" */\n");

    return sb.toString();
  }

  protected String getCommentTitle(String aUDFType) {
    // The type is prefixed to the bound message, which also receives the type and the
    // schema-qualified name.
    return aUDFType +
      NLS.bind(RoutinesCoreMessages.CODE_GEN_UDF_TITLE, new String[] { aUDFType, getSchema() + getName() });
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
    return NLS.bind(RoutinesCoreMessages.CODE_GEN_GOOD_VAR_RETURN, new String[] { aVarName });
  }

  protected String getComment5(int aParmCount) {
    // Plural message for more than one parameter, singular for zero or one.
    return (aParmCount > 1 ? 
            RoutinesCoreMessages.CODE_GEN_SET_RETURN_PARMS : 
              RoutinesCoreMessages.CODE_GEN_SET_RETURN_PARM);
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
    // Casts the model source to DB2Source; a null or blank package gives "", so callers can
    // prepend the result unconditionally.
    String pkgName = 
      ((DB2Source)(myUDF.getSource())).getPackageName();
    if (pkgName != null && pkgName.trim().length() > 0) {
      return "package " + pkgName.trim() + ";\n\n";
    }
    return "";
  }

  public String getUDFCode()
  {
    return myUDFCode;
  }

  public String getRegDDL()
  {
    return myRegDDL;
  }

  protected String getSchema()
  {
    // Returns "SCHEMA." with a trailing dot so callers can concatenate getName() directly, or ""
    // for an implicit schema.
    if (!myUDF.isImplicitSchema()) 
      return myUDF.getSchema().getName() + ".";
    return "";
  }

  protected String getName()
  {
    return myUDF.getName();
  }


  public void storeUDFSourceInModel()
  {
    DB2Source source = null;
    // Reuses the existing source, or creates one whose file name is Utility.sqlToJava of the
    // function name plus ".java".
    if (myUDF.getSource() != null) {
      source = (DB2Source)myUDF.getSource();
    } else {
      source = ModelFactory.getInstance().createSource(myUDF);
      source.setFileName(Utility.sqlToJava(myUDF.getName(), true) + ".java");
    }
    source.setBody(myUDFCode);

    // The file is written only when the function's source has a file name; the path is resolved
    // under the routine project location, missing parent directories are created, and write
    // failures are logged instead of thrown.
    if (((DB2Source)(myUDF.getSource())).getFileName() != null) {
      // Write UDF manually here

      String fileName = Utility.getRoutineProjectLocation(myUDF) + File.separator + ((DB2Source)(myUDF.getSource())).getFileName();
      File sfile = new File(fileName);
      File sparent = new File(sfile.getAbsolutePath()).getParentFile();
      if (sparent != null && !sparent.exists()) {
        sparent.mkdirs();
      }

      try {
        Utility.writeFile(myUDFCode, sfile);
      } catch(Exception wnc) {
    	  RoutinesCorePlugin.getDefault().writeLog(Status.ERROR, 0, wnc.getMessage(), wnc);;
      }
    }
  }

  public String getCodeGenErrMsg()
  {
    return myGenErrMsg;
  }

  public abstract String showCreateDDL(DB2UserDefinedFunction aUDF);

  /**
   * Uses myConInfo from an earlier init both for SQLAttribute and for re-running init, so init
   * must already have run with a connection. Clauses are appended in a fixed order, each followed
   * by a space, so the result ends with a space and has no statement terminator.
   */
  public String getCreateUDFDDL(DB2UserDefinedFunction aUDF)
  {
    StringBuffer sb = new StringBuffer(128);
    SQLAttribute sqlAttribute = new SQLAttribute(aUDF, myConInfo);
    // Re-binds to aUDF before getSchema, getName and myIsOS390 are read below.
    init(aUDF, myConInfo);
    sb.append("CREATE FUNCTION").append(" ").append(getSchema()).append(getName()).append("( ").append(ModelUtil.getParameterSignature(aUDF, false, true)).append(" ) ");
    sb.append("RETURNS").append(" ");
    // A scalar function with a return type gets that type plus an optional CAST FROM ... AS
    // LOCATOR; every other case, including a scalar without a return type, gets a TABLE column
    // list.
    if ("S".equals(aUDF.getFunctionType()) && aUDF.getReturnScaler() !=null){
      sb.append(ParameterUtil.getDDLTypeString(aUDF.getReturnScaler())).append(' ');
      if (aUDF.getReturnCast()!=null){	
        sb.append("CAST FROM").append(' ').append(ParameterUtil.getDDLTypeString(aUDF.getReturnCast().getDataType())).append(' ');
        if(aUDF.getReturnCast().isLocator()){
          sb.append("AS LOCATOR").append(' ');
        }
      }
    }
    else{
      sb.append("TABLE").append(" (")
        .append(ModelUtil.getTableColumnTypeSig(aUDF.getReturnTable(),false,true,30,5000))
        .append(") ");	
    }		
    // The specific name gets the same schema prefix as the function name.
    String aValue = (String)sqlAttribute.getAttributeValue(1);
    if ( aValue != null && aValue.length() > 0) {
      sb.append("SPECIFIC").append(' ');
      sb.append(getSchema())
        .append(aValue).append(" ");
    }
    //		PARAMETER CCSID
    if(myIsOS390){
      if (aUDF.getParmCcsid()!=null)
        sb.append("PARAMETER CCSID").append(' ')
          .append(aUDF.getParmCcsid()).append(' ');
    }
  	
    sb.append("EXTERNAL").append(' ');
    aValue = aUDF.getExternalName();
    if ( aValue != null && aValue.length() > 0) {
      sb.append("NAME").append(" ")
        .append("'").append(aUDF.getExternalName()).append("' ");
    }
  	
    aValue = (String)sqlAttribute.getAttributeValue(3);
  	
    sb.append("LANGUAGE").append(' ')
      .append(aValue).append(' ');

    aValue = (String)sqlAttribute.getAttributeValue(4);
    // PARAMETER STYLE is written only when a value is set.
    if (aValue != null)
      sb.append("PARAMETER STYLE").append(' ')
        .append(aValue).append(' ');

    Boolean aBoolean = (Boolean)(sqlAttribute.getAttributeValue(5));
    // Kept so the PREDICATES clause can later require DETERMINISTIC.
    Boolean deterministic = aBoolean;
    if (aBoolean != null && aBoolean.booleanValue())
      sb.append("DETERMINISTIC").append(' ');
  	
    // Outside zSeries, attributes 6 and 18 are appended as raw text and NO SQL is always written;
    // zSeries appends attribute 8 instead.
    if (!myIsOS390) 
    {	
      aValue =(String) sqlAttribute.getAttributeValue(6);
      if ( aValue != null)
        sb.append(aValue).append(' ');
      aBoolean = (Boolean)sqlAttribute.getAttributeValue(18);
      if ( aBoolean != null)
        sb.append(aBoolean).append(' ');		
    }
    
    aBoolean = (Boolean)(sqlAttribute.getAttributeValue(7));
    if (aBoolean != null && aBoolean.booleanValue())
      sb.append("CALLED ON NULL INPUT").append(' ');
  	
    if(myIsOS390)
    { 
      aValue =(String) sqlAttribute.getAttributeValue(8);
      if ( aValue != null)
        sb.append(aValue).append(' ');
    }
    else
    {
      sb.append("NO SQL").append(' ');
    }//END if os390
  	
    aBoolean = (Boolean)(sqlAttribute.getAttributeValue(9));
    // Exactly one of EXTERNAL ACTION or NO EXTERNAL ACTION is written, with null counting as NO;
    // the value is kept for the PREDICATES check.
    Boolean externalAction = aBoolean;
    if (aBoolean != null && aBoolean.booleanValue())
      sb.append("EXTERNAL ACTION").append(' ');
    else
      sb.append("NO EXTERNAL ACTION").append(' ');
  	
    if (aUDF.isScratchPad())
    {
      sb.append("SCRATCHPAD").append(' ');
      aValue =(String) sqlAttribute.getAttributeValue(10);
      if (aValue != null)
      {
        try
        {
          // The length is appended only for 1 through 32766: "100" gives "SCRATCHPAD 100 ", while
          // "0", "40000" or text give "SCRATCHPAD " alone.
          int i = Integer.parseInt(aValue);
          if (i > 0 && i < 32767)
            sb.append(aValue).append(' ');
        }
        catch(NumberFormatException nfex)
        {
          // Non-numeric length is ignored
        }
      }//END if aSCRATCHPAD
    }
  	
    aBoolean = (Boolean)(sqlAttribute.getAttributeValue(11));
    if (aBoolean!= null && aBoolean.booleanValue())
      sb.append("FINAL CALL").append(' ');
  	
    
    if ("S".equals(aUDF.getFunctionType()) ){
      // A scalar function gets DISALLOW PARALLEL only when attribute 12 is explicitly false; null
      // writes nothing.
      aBoolean = (Boolean)(sqlAttribute.getAttributeValue(12));
      if (aBoolean != null && !aBoolean.booleanValue())
        sb.append("DISALLOW PARALLEL").append(' ');
    }
    else
    {
      //disallow parallel  is added for both windows and os390 for table functions		
      sb.append("DISALLOW PARALLEL").append(' ');
    	
    }
  	
    
    aBoolean = (Boolean)(sqlAttribute.getAttributeValue(13));
    if (aBoolean != null && aBoolean.booleanValue())
      sb.append("DBINFO").append(' ');
  	
    
    if(myIsOS390)
    { 
      // Needs at least one extended option; the zSeries options below are read only when the first
      // one is non-null.
      DB2ExtendedOptions lst = (DB2ExtendedOptions) aUDF.getExtendedOptions().iterator().next();
      
      if (lst!= null)
      {
    	  
        //COLLID
        aValue = (String)sqlAttribute.getAttributeValue(20);
        if( aValue != null)
          sb.append("COLLID").append(' ').append(aValue).append(' ');

        //WLM
        aValue = (String) sqlAttribute.getAttributeValue(21);
        if ( aValue != null)
          sb.append("WLM ENVIRONMENT").append(' ').append(aValue).append(' ');
        //ASUTIME
        Integer aInteger= (Integer)sqlAttribute.getAttributeValue(22);
        if ( aInteger != null)
          sb.append("ASUTIME LIMIT").append(' ').append(aInteger).append(' ');
        //STAY RESIDENT        
        aBoolean= (Boolean)sqlAttribute.getAttributeValue(23);
        if (aBoolean != null && aBoolean.booleanValue())
        	
          sb.append("STAY RESIDENT YES").append(' ');
        //SECURITY
        aInteger= (Integer)sqlAttribute.getAttributeValue(25);
        if (aInteger != null)
        {
          int aSecurity = aInteger.intValue();
          // 1 maps to USER, 2 to DEFINER, and any other value to DB2.
          switch(aSecurity)
          {
            case 1:
                  sb.append("SECURITY USER");
                  break;
            case 2:
                  sb.append("SECURITY DEFINER");
                  break;
            default:
                  sb.append("SECURITY DB2");
                  break;
          }
          sb.append(' ');
          // Table functions with USER or DEFINER security at version 7 or later also get the
          // special register; the version string is parsed with Integer.valueOf, so a non-numeric
          // version throws NumberFormatException.
          if ((aSecurity == 1 || aSecurity == 2) && "T".equals(aUDF.getFunctionType()) && 
        		  Integer.valueOf(myConInfo.getDatabaseDefinition().getVersion()).intValue()>= 7  )
          {
            if (aUDF.getSpecialRegister() != null)
              sb.append(aUDF.getSpecialRegister()).append(' ');
          }
        }//if SECURITY for os390
    	    
        //RUN OPTIONS
        aValue = (String) sqlAttribute.getAttributeValue(26);
        if ( aValue != null)
          sb.append("RUN OPTIONS").append(' ').append(aValue).append(' ');
      	  
      }
   
      if(aUDF.getProgramType()!=null)
        sb.append(aUDF.getProgramType()).append(' ');
    	
      // Only scalar functions take the special register here; table functions take it only through
      // the security branch above.
      if(Integer.valueOf(myConInfo.getDatabaseDefinition().getVersion()).intValue()>= 7)
      {
    	//SPECIAL REG,applies only to scalar udf  	  
        if ("S".equals(aUDF.getFunctionType()) && aUDF.getSpecialRegister() != null)
          sb.append(aUDF.getSpecialRegister()).append(' ');
      }
      
    }
    else
    {

      aValue =(String) sqlAttribute.getAttributeValue(14);
      if ( aValue != null)
        sb.append("TRANSFORM GROUP").append(' ').append(aValue).append(' ');
    	
      aValue =(String) sqlAttribute.getAttributeValue(15);
      // PREDICATES is written only for a scalar function with non-blank text when DETERMINISTIC is
      // true and external action is explicitly false.
      if ("S".equals(aUDF.getFunctionType())  && aValue != null && !aValue.trim().equals(""))
      {
        if (deterministic != null && deterministic.booleanValue() && externalAction != null && !externalAction.booleanValue())
          sb.append("PREDICATES").append('(').append(aValue).append(") ");
      }
      if ("T".equals(aUDF.getFunctionType()))
      {
    	    	  
        aValue =(String) sqlAttribute.getAttributeValue(16);
        if (aValue != null  && aValue.trim().length() != 0)
        {
          try
          {
            // Values from 1 to Integer.MAX_VALUE - 1 are written, e.g. "500" gives "CARDINALITY
            // 500 "; zero, negative and non-numeric values are dropped.
            int i = Integer.parseInt(aValue);
            if (i > 0 && i < Integer.MAX_VALUE)
              sb.append("CARDINALITY").append(' ').append(aValue).append(' ');
          }
          catch(NumberFormatException nfex)
          {
            // Non-numeric cardinality is ignored
          }
        }
      }//if udf TABLE function
  	 
    }

    return	sb.toString();
  }//END getCreateUDFDDL
	  

  /**
   * Replaces everything before the first '(' of the stored source with "CREATE FUNCTION " plus the
   * qualified name and two spaces. Example: "CREATE FUNCTION X.OLD (A INT) RETURNS INT ..." with
   * schema S and name F gives "CREATE FUNCTION S.F  (A INT) RETURNS INT ...". Source without '('
   * is returned unchanged.
   */
  public String getCreateUDFDDL(ConnectionInfo conInfo, DB2UserDefinedFunction aUDF) throws IOException, Exception {
    init(aUDF, conInfo);
    String source = getSource(aUDF);
    int i = source.indexOf('(');
    if (i != -1)
    {
      StringBuffer sb = new StringBuffer("CREATE FUNCTION ");
      String qualifiedName = "";
      Schema schema = aUDF.getSchema();
      // The schema prefix is left out when the schema is null, blank or implicit.
      if (schema != null && !schema.getName().trim().equals("") && !aUDF.isImplicitSchema()) {
        qualifiedName = schema.getName().trim() + ".";
      }
      qualifiedName += aUDF.getName();
      sb.append(qualifiedName).append("  ");
      sb.append(source.substring(i));
      source = sb.toString();
    }

    return source;

  }


  /**
   * A file name on a DB2Source takes priority over the body; relative names are resolved against
   * Utility.getSUBuilderProjectLoc. The body is used only when non-empty. No source, or no file
   * name with an empty body, ends in an Exception, and read errors propagate.
   */
  public static String getSource(DB2Routine aRoutine) throws IOException, Exception {
    boolean bSuccess = false;
    String sourceBody = null;
    if (aRoutine.getSource() != null) {

      Source source = aRoutine.getSource();
      String fileName = null;

      if (source instanceof DB2Source)
        fileName = ((DB2Source)source).getFileName();           

      if (fileName!=null) { 
        if (!new File(fileName ).isAbsolute()){
          IPath projectLoc = Utility.getSUBuilderProjectLoc(aRoutine);
          fileName = projectLoc.toOSString()+File.separator+fileName;
        }
        sourceBody = getSource(fileName);
        bSuccess = true;
      } else {
        if ((source.getBody() != null) && (source.getBody().length() > 0)) {
          sourceBody = source.getBody();
          bSuccess = true;
        }
      }
    }

    if (bSuccess) {
      return sourceBody;
    } else {
      String [] subs = {"UDFCodeMge.getSource(DB2Routine)", "Failed to get source, possible model error."};
      throw new Exception(NLS.bind("", subs));
    }
  }
  
  

  /**
   * Reads with the platform default charset. Each line ends with "\n", so CRLF files come back
   * with LF endings. The reader is closed even if readLine throws.
   */
  public static String getSource(String sourceFilename) throws IOException {
    String line = null;
    BufferedReader buffIn = new BufferedReader( new InputStreamReader(new FileInputStream(sourceFilename)) );
    StringBuffer buffer = new StringBuffer();
    try {
      while((line = buffIn.readLine()) != null) {
        buffer.append(line).append('\n');
      }
    } finally {
      buffIn.close();
    }
    return buffer.toString();
  }

  /**
   * The width of this prefix, through spaceIn, sets the continuation indent in getUDFParms.
   */
  abstract String getMethodPrefix();

  /**
   * getUDFCode and storeUDFSourceInModel read myUDFCode, which this class never assigns; subclass
   * generation supplies it.
   */
  public abstract void generateSource(); 


  /**
   * Get the header source fragment. Read files from this vector sequently.
   */
  public String getHeaderFragment() {
    StringBuffer headerFgmt = new StringBuffer();

    // Any exception is logged and the text gathered so far is returned.
    try {

      if (headerFragments != null && ! headerFragments.isEmpty()) {
        Iterator iter = headerFragments.iterator();
        Object obj = null;
        String source = null;
        while(iter.hasNext()) {
          obj = iter.next();			
          // Elements that are not File objects, and empty or null contents, are skipped; each kept
          // fragment is followed by "\n".
          if (obj instanceof File) {
            source = Utility.getSourceFromFile((File) obj);
            if (source != null && source.length() > 0) {
              headerFgmt = headerFgmt.append(source).append("\n");
            }
          }
        }//END while
      }	
    } catch (Exception e) {
      RoutinesCorePlugin.getDefault().writeLog(Status.ERROR, 0, e.getMessage(), e);
    }

    return headerFgmt.toString();
  }


  public void setHeaderFragment(String fragmentFilename) {
    try {
      // Each call replaces the vector; "a.txt;b.txt" yields two File objects, created without any
      // existence check, and empty tokens are dropped by StringTokenizer.
      headerFragments = new Vector();

      if (fragmentFilename != "") {
        StringTokenizer st = new StringTokenizer(fragmentFilename, ";");
        String tempName = null;

        while (st.hasMoreTokens()) {
          tempName = (String) st.nextToken();
          headerFragments.addElement(new File(tempName));
        }
      }
    } catch (Exception e) {

    }

  }


  public void setHeaderFragment(File file) {
    try {

      // Keeps the file only if it exists and is a regular file; otherwise clears the field to
      // null.
      if (file != null && file.exists() && file.isFile()) {
        headerFragment = file;	
      } else {
        headerFragment = null;
      }
    } catch (Exception e) {

    }

  }


}
