/*
 * Provides static helpers for statistics analysis. They read the server version and a few catalog
 * values over a JDBC connection, decide whether a simple predicate's columns look point-skewed,
 * quote identifiers, and format literals and RUNSTATS text. The skew checks classify the predicate
 * with PredicateAnalyzer and wrap it in a SignificantPredicate. Each column then goes through
 * cardinality, null, default-value, blank and frequency tests, and literals are compared only
 * after convertLiteral normalizes them. The catalog routines get a StaticSQLExecutor from
 * SQLExecutorFactory, run a numbered statement with VARCHAR parameters and release the executor.
 * There is no instance state; the shared DecimalFormat is the only static value the formatting
 * uses.
 */
package com.ibm.datatools.dsoe.sa.zos.util;

import com.ibm.datatools.dsoe.common.admin.ZPARM;
import com.ibm.datatools.dsoe.common.admin.ZPARMViewer;
import com.ibm.datatools.dsoe.common.da.ExplainerStaticSQLExecutorImpl;
import com.ibm.datatools.dsoe.common.da.ExplainerStaticSQLExecutorImplV9;
import com.ibm.datatools.dsoe.common.da.ParaType;
import com.ibm.datatools.dsoe.common.da.SAStaticSQLExecutorImpl;
import com.ibm.datatools.dsoe.common.da.SQLExecutorFactory;
import com.ibm.datatools.dsoe.common.da.StaticSQLExecutor;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.da.exception.StaticSQLExecutorException;
import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.exception.InvalidConfigurationException;
import com.ibm.datatools.dsoe.common.trace.Tracer;
import com.ibm.datatools.dsoe.explain.zos.Column;
import com.ibm.datatools.dsoe.explain.zos.Frequency;
import com.ibm.datatools.dsoe.explain.zos.Predicate;
import com.ibm.datatools.dsoe.explain.zos.Table;
import com.ibm.datatools.dsoe.explain.zos.constants.ColumnType;
import com.ibm.datatools.dsoe.explain.zos.constants.PredicateType;
import com.ibm.datatools.dsoe.explain.zos.list.FreqSameTime;
import com.ibm.datatools.dsoe.explain.zos.list.FreqSameTimeIterator;
import com.ibm.datatools.dsoe.explain.zos.list.Frequencies;
import com.ibm.datatools.dsoe.explain.zos.list.FrequencyIterator;
import com.ibm.datatools.dsoe.sa.zos.impl.PredicateAnalyzer;
import com.ibm.datatools.dsoe.sa.zos.impl.SAParameters;
import com.ibm.datatools.dsoe.sa.zos.impl.SignificantPredicate;

import java.sql.Clob;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Properties;
import java.util.StringTokenizer;

public class SARoutines {
  /**
   * Formats doubles that have a fraction, keeping up to ten fraction digits; US symbols keep the
   * decimal separator a period whatever the default locale, so 2.50 prints as 2.5 everywhere.
   */
  private static DecimalFormat df = new DecimalFormat("##########.##########", new DecimalFormatSymbols(Locale.US));
  
  /**
   * Label passed to every Tracer call in this class; it only tags trace output.
   */
  private static String className = "com.ibm.datatools.dsoe.sc.sa.util.SARoutine";
    
  /**
   * Wait for the caller to provide a connection to retrieve database product version
   * and return the version number
   * 
   * @param con connection to db2
   */
  public static int getDB2Version(Connection con) {	  
	  if (SAConst.isTraceEnabled()) Tracer.entry(7,  className , "getDB2Version(Connection)",null);

	  // Stays -1 when reading metadata fails or the scan finds no version digit.
	  int retValue = -1;
	  char[] chars;
	  try {
		  chars = con.getMetaData().getDatabaseProductVersion().toCharArray();
		  if (SAConst.isTraceEnabled()) Tracer.trace(7,className,"getDB2Version(Connection)", String.valueOf(chars));
	  } catch (SQLException e) {
		  return -1;
	  }
		  
	  // Looks for the first nonzero digit that is 8, 9, or a 1 followed by another digit; other
	  // digits are passed over and the scan goes on. Example: "DSN09015" passes D, S, N and '0'
	  // and stops at '9', giving 9; "DSN10015" meets '1' then '0' and parses "10".
	  for (int i=0; i<chars.length; i++) {
		  if (Character.isDigit(chars[i]) && chars[i] != '0') {
			  if (chars[i] == '9') {
				  retValue = 9;
				  break;
			  } else if (chars[i] == '8') {
				  retValue = 8;
				  break;
			  } else if (chars[i] == '1' && Character.isDigit(chars[i+1])){
				  retValue = Integer.parseInt(new String(new char[]{chars[i], chars[i+1]}));
				  break;
			  }
		  }
	  }
		  
	  if (retValue == 10) retValue = 10;
	  if (SAConst.isTraceEnabled()) Tracer.exit(7,className,"getDB2Version(Connection)", String.valueOf(retValue));

	  return retValue;
  }

  /**
   * Wait for the caller to provide database product version
   * and return the version number
   * 
   * @param strVersion db2 version returned by connection metadata
   */
  public static int getDB2Version(String strVersion) {
	  if (SAConst.isTraceEnabled()) Tracer.entry(7,  className , "getDB2Version(String)",null);
	  int retValue = -1;
	  // Same scan as the Connection overload, on a version string the caller already holds, so no
	  // metadata round trip is made; strVersion must not be null.
	  char[] chars = strVersion.toCharArray();
	  for (int i=0; i<chars.length; i++) {
		  if (Character.isDigit(chars[i]) && chars[i] != '0') {
			  if (chars[i] == '9') {
				  retValue = 9;
				  break;
			  } else if (chars[i] == '8') {
				  retValue = 8;
				  break;
			  } else if (chars[i] == '1' && Character.isDigit(chars[i+1])){
				  retValue = Integer.parseInt(new String(new char[]{chars[i], chars[i+1]}));
				  break;
			  }
		  }
	  }
	  
	  if (retValue == 10) retValue = 10;
	  if (SAConst.isTraceEnabled()) Tracer.exit(7,className,"getDB2Version(String)", String.valueOf(retValue));
	  return retValue;
  }
  
  /**
   * Judge whether current server is V8 with a mode digit between 0 and 4
   * 
   * @param con current connection
   */
  public static boolean isV8CM(Connection con) {
	  if (SAConst.isTraceEnabled()) Tracer.entry(7,  className , "isV8CM(Connection)",null);
	  boolean flag = false;
	  char[] chars = (char[]) null;
	  
	  // The mode test runs only when the version scan gives 8; the product version is read again
	  // because getDB2Version keeps its character array to itself.
	  if (getDB2Version(con) != 8) {
		  flag = false;
	  } else {
		  try {
			  chars = con.getMetaData().getDatabaseProductVersion().toCharArray();
		  } catch (SQLException e) {
			  if (SAConst.isTraceEnabled()) Tracer.exception(7, className,"isV8CM(Connection)", e);
			  return false;
		  }
		  if (SAConst.isTraceEnabled()) Tracer.trace(7,className,"isV8CM(Connection)", String.valueOf(chars));
		  // The character at index 7 is the mode digit tested, and a string of seven characters or
		  // fewer leaves the result false. Example: "DSN08014" has '4' at index 7, so the result
		  // is true, while "DSN08015" gives false.
		  if (chars != null && chars.length > 7 ) {
			  char mode = chars[7];
			  if (mode <= '4' && mode >= '0') flag = true;
			  else flag = false;
		  } 	
	  }
	  if (SAConst.isTraceEnabled()) Tracer.exit(7,className,"isV8CM(Connection)", String.valueOf(flag));
	  return flag;
  }

  /**
   * Judge from the database product version whether the server is V8
   * with a mode digit between 0 and 4
   * 
   * @param strVersion db2 version returned by connection metadata
   */
  public static boolean isV8CM(String strVersion) {
	  if (SAConst.isTraceEnabled()) Tracer.entry(7,  className , "isV8CM(String)",null);
	  boolean flag = false;
	  char[] chars = (char[]) null;
	  
	  if (getDB2Version(strVersion) != 8) {
		  flag = false;
	  } else {
		  chars = strVersion.toCharArray();
		  // Same index-7 test as the Connection overload, on the caller's string.
		  if (chars != null && chars.length > 7 ) {
			  char mode = chars[7];
			  if (mode <= '4' && mode >= '0') flag = true;
			  else flag = false;
		  }	
	  }
	  if (SAConst.isTraceEnabled()) Tracer.exit(7,className,"isV8CM(String)", String.valueOf(flag));
	  return flag;
  }

  /** 
   * Retrieve the STATCLUS subsystem parameter.
   * 
   * @param conn the connection
   * @return STATCLUS value, or "UNKNOWN" if it cannot be found
   * @throws ConnectionFailException
   */
  public static String getStatclus(Connection conn) throws ConnectionFailException {
    if(SAConst.isTraceEnabled())
      Tracer.entry(7, className, "getStatclus", null);
    // Stays "UNKNOWN" when the parameter list lacks STATCLUS or when listing fails with a
    // DSOEException, which is traced and not rethrown.
    String strStatclus = "UNKNOWN";
    ZPARMViewer viewer = new ZPARMViewer();
    try {
      HashMap<String, ZPARM> result = viewer.list(conn);
      ZPARM statclus = (ZPARM) result.get("STATCLUS");
      if(statclus != null)
        strStatclus = statclus.getValue();
    }
    catch (DSOEException e) {
      if(SAConst.isTraceEnabled())
        Tracer.exception(7, className, "getStatclus", e);
    }
    if(SAConst.isTraceEnabled())
      Tracer.exit(7, className, "getStatclus", null);
    return strStatclus;
  }


  /**
   * Check whether a predicate is PointSkewed.
   * If it is PointSkewed, return the corresponding columns; Otherwise return null.
   * @param predicate
   * @param properties
   * @return
   */
  public static List<String> getPointSkewedColumns(Predicate predicate, Properties properties) throws InvalidConfigurationException{
	  if (SAConst.isTraceEnabled()) Tracer.entry(7,  className , "isPointSkewed",null);
	  
	  // Parameters are reloaded from the given properties on every call; they supply the XML
	  // switch, the default literals and the blank-literal switch used below.
	  SAParameters parameters = new SAParameters();
	  LinkedList<String> result = new LinkedList<String >();
	  parameters.load(properties,false);

	  PredicateAnalyzer pa = new PredicateAnalyzer();
	  // Only SIMPLE predicates are examined; any other type returns null at once.
	  if (predicate.getType() != PredicateType.SIMPLE) {
		  if (SAConst.isTraceEnabled()) Tracer.exit(7,className,"isPointSkewed","not of a SIMPLE predicate");
		  return null;
	  }

	  int kind = pa.classifyPredicate(predicate, parameters.isXMLDisabled());
	  // A classification of zero or less returns null; a positive kind is stored in the
	  // SignificantPredicate and read by the per-column tests.
	  if (kind <= 0) {
		  Tracer.exit(7,className,"isPointSkewed","low confidence predicate");
		  return null;
	  }

 	  SignificantPredicate sp = new SignificantPredicate(predicate,kind);

	  // check both left and right columns

	  Column left = sp.getLeftColumn();
	  Column right = sp.getRightColumn();
	  
	  // The tests run in a fixed order, and the first one that passes adds the column once, so a
	  // column never appears twice. When blank literals are enabled, the blank test takes the
	  // place of the frequency test, and a column that fails it is not checked against frequency
	  // statistics.
	  if (left != null) {
		  String name = getColFullPathName(left);
		  if (checkColcardFarLessThanTabcard(left, sp)){
			  Tracer.exit(7,className,"isPointSkewed","left column, COLCARD_FAR_LESS_THAN_TABCARD");
			  result.add(name);
		  } else if (checkColIsNull(left, sp)) {
			  Tracer.exit(7,className,"isPointSkewed","left column, COL_IS_NULL");
			  result.add(name);
		  } else if (checkColOpDefaultValue(left, sp, parameters.getDefaultLiterals())) {
			  Tracer.exit(7,className,"isPointSkewed","left column, COL_OP_DEFAULT_VALUE");
			  result.add(name);
		  } else if (parameters.isBlankLiteralEnabled()) {
			  if (checkColOpBlanks(left,sp)) {
				  Tracer.exit(7,className,"isPointSkewed","left column, COL_OP_BLANKS");
				  result.add(name);				  
			  }
		  } else if (checkFrequencyStatistics(left,sp)) {
			  Tracer.exit(7,className,"isPointSkewed","left column, FREQ_STATS");
			  result.add(name); 
		  }
	
		  }

	  // The right column goes through the same chain on its own, so both sides of one predicate
	  // can be returned, left first.
	  if (right != null) {
		  String name = getColFullPathName(right);
		  if (checkColcardFarLessThanTabcard(right, sp)) {
			  Tracer.exit(7,className,"isPointSkewed","right column, COLCARD_FAR_LESS_THAN_TABCARD");
			  result.add(name);
		  } else if (checkColIsNull(right, sp)) {
			  Tracer.exit(7,className,"isPointSkewed","right column, COL_IS_NULL");
			  result.add(name);
		  } else if (checkColOpDefaultValue(right, sp, parameters.getDefaultLiterals())) {
			  Tracer.exit(7,className,"isPointSkewed","right column, COL_OP_DEFAULT_VALUE");
			  result.add(name);
		  } else if (parameters.isBlankLiteralEnabled()) {
			  if (checkColOpBlanks(right,sp)) {
				  Tracer.exit(7,className,"isPointSkewed","right column, COL_OP_BLANKS");
				  result.add(name);
			  }
		  } else if (checkFrequencyStatistics(right,sp)) {
			  Tracer.exit(7,className,"isPointSkewed","right column, FREQ_STATS");
			  result.add(name);
		  }
	  }

	  if (SAConst.isTraceEnabled()) Tracer.exit(7,className,"isPointSkewed","false");
	  
	  // remove the case that result is not null but length is 0. Avoid invalid information returned.
	  if (result.isEmpty())
		  return null;
	  return result;
  }


/**
 * Joins creator, table and column with dots and wraps each part in double quotes only when
 * isOrdinary rejects it. Example: creator SYSADM, table T1 and column colA give SYSADM.T1."colA",
 * since lowercase letters are not ordinary.
 */
private static String getColFullPathName(Column col) {
	Table table = col.getTable();
	  String tbCreator = table.getCreator();
	  if (!isOrdinary(tbCreator)) {
		  tbCreator = getDelimited(tbCreator);
	  }
      String tbName = table.getName();
      if (!isOrdinary(tbName)) {
    	  tbName = getDelimited(tbName);
      }
      String name = col.getName();
      if (!isOrdinary(name)) {
    	  name = getDelimited(name);
      }
      return new StringBuilder(tbCreator).append(".").append(tbName).append(".").append(name).toString();
}


private static boolean checkColcardFarLessThanTabcard(Column col, SignificantPredicate sp) {
	if (SAConst.isTraceEnabled()) Tracer.entry(7,  className , "checkColcardFarLessThanTabcard",null);

	Table table = col.getTable();
	double tabcard = table.getCardinality();
	double colcard = col.getCardinality();

	// -1 marks missing cardinality statistics on the table or the column, and then the test fails.
	if (-1 == tabcard || -1==colcard) {
		if (SAConst.isTraceEnabled()) Tracer.entry(7,  className , "checkColcardFarLessThanTabcard","stats is missing");
		return false;
	}
	else {
		// The bound is tabcard / sqrt(tabcard / max(1, ln tabcard)), which equals sqrt(tabcard *
		// ln tabcard) once ln tabcard reaches 1. Example: tabcard 1,000,000 gives ln 13.82 and a
		// bound of about 3,717, so colcard 3,000 passes and 5,000 fails. colcard must also be
		// greater than 1.
		if (colcard > 1 && colcard < tabcard/Math.sqrt(tabcard/Math.max(1, Math.log(tabcard)))) {
			if (SAConst.isTraceEnabled()) Tracer.exit(7,className,"checkColcardFarLessThanTabcard","true");
			return true;
		}
		else {
			if (SAConst.isTraceEnabled()) Tracer.exit(7,className,"checkColcardFarLessThanTabcard","false");
			return false;
		}
	}
}


private static boolean checkColIsNull(Column col, SignificantPredicate sp) {
	if (SAConst.isTraceEnabled()) Tracer.entry(7,  className , "checkColIsNull",null);

	// True only for a nullable column in a predicate of kind 6 or 7; for any other kind,
	// nullability alone does not count.
	if (col.getNullable() && (sp.getKind() == 6 || sp.getKind() == 7)) {
		if (SAConst.isTraceEnabled()) Tracer.exit(7,className,"checkColIsNull","true");
		return true;
	}
	else {
		if (SAConst.isTraceEnabled()) Tracer.exit(7,className,"checkColIsNull","false");
		return false;
	}
}


private static boolean checkColOpDefaultValue(Column col, SignificantPredicate sp, ArrayList<String> defaultLiterals) {
	if (SAConst.isTraceEnabled()) Tracer.entry(7,  className , "checkColOpDefaultValue",null);

	String[] literals = sp.getLiterals();
	// Only kinds 1 through 5 that carry literals are compared; any other kind, or a null literal
	// array, fails at once.
	if (null == literals || 
			 (sp.getKind() != 1 && 
					  sp.getKind() != 2 && 
					  sp.getKind() != 3 &&
					  sp.getKind() != 4 && 
					  sp.getKind() != 5)) {
		if (SAConst.isTraceEnabled()) Tracer.exit(7,className,"checkColOpDefaultValue","false");
		return false;
	}
	
	// Each non-empty literal is normalized by convertLiteral and then matched against the
	// configured default literals or the column's own default value; the first match returns true.
	// Example: the unquoted literal 10.0 becomes "10" and matches a column default of "10", while
	// 'X' becomes X.
	for (int i=0; i<literals.length; i++) {
		String colDefault = col.getDefaultValue();
		if (!literals[i].equals("")) {
			String converted = convertLiteral(literals[i]);
			if (defaultLiterals.contains(converted) || 
					(colDefault != null && colDefault.equals(converted))) {
				if (SAConst.isTraceEnabled()) Tracer.exit(7,className,"checkColOpDefaultValue","true");
				return true;
			}
		}
	}
	if (SAConst.isTraceEnabled()) Tracer.exit(7,className,"checkColOpDefaultValue","false");
	return false;
}

  /**
   * Check whether a predicate is PointSkewed by this case -- COL_OP_DEFAULT_VALUE.
   * If it is PointSkewed, return the corresponding columns; Otherwise return null.
   * @param predicate
   * @param properties
   * @return
   */
  public static List<String> getPointSkewedColumnsByColOpDefaultValue(Predicate predicate, Properties properties) throws InvalidConfigurationException{
	  // Runs only the default-value test from getPointSkewedColumns, behind the same SIMPLE-type
	  // and positive-kind gates, and returns null rather than an empty list.
	  if (SAConst.isTraceEnabled()) Tracer.entry(7,  className , "isPointSkewedByColOpDefaultValue",null);
	  
	  SAParameters parameters = new SAParameters();
	  LinkedList<String> result = new LinkedList<String >();
	  parameters.load(properties,false);
	  
	  PredicateAnalyzer pa = new PredicateAnalyzer();
	  if (predicate.getType() != PredicateType.SIMPLE) {
		  if (SAConst.isTraceEnabled()) Tracer.exit(7,className,"isPointSkewedByColOpDefaultValue","not of a SIMPLE predicate");
		  return null;
	  }

	  int kind = pa.classifyPredicate(predicate, parameters.isXMLDisabled());
	  if (kind <= 0) {
		  if (SAConst.isTraceEnabled()) Tracer.exit(7,className,"isPointSkewedByColOpDefaultValue","low confidence predicate");
		  return null;
	  }

 	  SignificantPredicate sp = new SignificantPredicate(predicate,kind);

	  // check both left and right columns

	  Column left = sp.getLeftColumn();
	  Column right = sp.getRightColumn();
	  
	  if (left != null) {
		  String name = getColFullPathName(left);
		  if (checkColOpDefaultValue(left, sp, parameters.getDefaultLiterals())) {
			  if (SAConst.isTraceEnabled()) Tracer.exit(7,className,"isPointSkewedByColOpDefaultValue","left");
			  result.add(name);
		  }
	  }

	  if (right != null) {
		  String name = getColFullPathName(right);
		  if (checkColOpDefaultValue(right, sp, parameters.getDefaultLiterals())) {
			  if (SAConst.isTraceEnabled()) Tracer.exit(7,className,"isPointSkewedByColOpDefaultValue","right");
			  result.add(name);
		  }
	  }
	  if (SAConst.isTraceEnabled()) Tracer.exit(7,className,"isPointSkewedByColOpDefaultValue","false");
	  
	  // remove the case that result is not null but length is 0. Avoid invalid information returned.
	  if (result.isEmpty())
		  return null;
	  return result;
  }
  
  private static boolean checkColOpBlanks(Column col, SignificantPredicate sp) {
	  if (SAConst.isTraceEnabled()) Tracer.entry(7,  className , "checkColOpBlanks",null);

	  ColumnType colType = col.getType();
	  // Blank comparison applies only to CHAR and VARCHAR columns.
	  if (colType != ColumnType.CHAR && colType != ColumnType.VARCHAR) {
		  if (SAConst.isTraceEnabled()) Tracer.entry(7,className,"checkColOpBlanks","not of CHAR or VARCHAR");
		  return false;
	  }
	  
	  String[] literals = sp.getLiterals();
	  if (null == literals || 
			  (sp.getKind() != 1 && 
					  sp.getKind() != 2 && 
					  sp.getKind() != 3 &&
					  sp.getKind() != 4 && 
					  sp.getKind() != 5)) {
		  if (SAConst.isTraceEnabled()) Tracer.exit(7,className,"checkColOpBlanks","false");
		  return false;
	  }

	  // A non-empty literal counts as blank when nothing but blanks is left after its outer quotes
	  // are stripped. Both '   ' and the two-character '' qualify, while a raw empty string is
	  // skipped.
	  for (int i=0; i<literals.length; i++) {
		  if (!literals[i].equals("") && isAllWhite(convertLiteral(literals[i]))) {
			  if (SAConst.isTraceEnabled()) Tracer.entry(7,  className , "checkColOpBlanks","true");
			  return true;
		  }
	  }
	  if (SAConst.isTraceEnabled()) Tracer.exit(7,className,"checkColOpBlanks","false");
	  return false;
}

  /**
   * return whether the name of parameter qualifier is an ordinary identifier
   * @param qualifier
   * @return
   */
  public static boolean isOrdinary(String qualifier) {
      // The empty string counts as ordinary and so is never delimited.
      if (qualifier.equals("")) {
          return true;
      }
      
      char firstChar = qualifier.charAt(0);
      // An ordinary name starts with A to Z, $, # or @ and goes on with those characters, digits 0
      // to 9 or underscore. Example: "T_1" is ordinary, while "1T" and "tab" are not.
      if (isLetter(firstChar) == false) {
          return false;
      }
      for (int i = 1; i < qualifier.length(); i++) {
          if (isLetter(qualifier.charAt(i)) == false && (qualifier.charAt(i) > '9' || qualifier.charAt(i) < '0') && qualifier.charAt(i) != '_') {
              return false;
          }
      }
      return true;
  }

  private static boolean isLetter(char ch){
      // Accepts only uppercase ASCII letters and the three characters $, # and @; lowercase
      // letters fail.
      if (ch != '$' && ch != '#' && ch != '@' && (ch>'Z' || ch<'A')) {
          return false;
      }		
      return true;
  }

  /**
   * delimit the string by doubling every embedded delimiter and enclosing the result within the delimiter
   * @param qualifier
   * @return
   */
  public static String getDelimited(String qualifier) {
      // Each embedded double quote is doubled before the whole is wrapped, so a"b becomes "a""b".
      return new StringBuilder("\"").append(qualifier.replaceAll("\"","\"\"")).append("\"").toString();			
  }

  /**
   * undelimit the string and halve every embedded delimiter
   * @param qualifier
   * @return
   */
  public static String getUnDelimited(String qualifier) {
      // Expects at least two characters, the first and last being the delimiters; these are
      // dropped and doubled quotes are halved, so "a""b" yields a"b.
      return qualifier.substring(1,qualifier.length()-1).replaceAll("\"\"","\"");
  }

  /**
   * return the qualified name whose instance separated by dot is delimited,with correlation counter appended to the table name before column if requested.
   * @param qualifiers
   * @return
   */
  public static String getAllDelimited(String qualifiers,boolean isDuplicate, int tno) {
      String token1,token2,token3;
      // The name is split on every dot regardless of quoting, and StringTokenizer skips empty
      // tokens, so "A..B" is handled like "A.B".
      StringTokenizer sToken = new StringTokenizer(qualifiers,"."); 
      String result="";
      
      token1 = token2 = token3 = null;
      if (sToken.hasMoreTokens()) token1 = sToken.nextToken();
      if (sToken.hasMoreTokens()) token2 = sToken.nextToken();
      if (sToken.hasMoreTokens()) token3 = sToken.nextToken();
      // Names with more than three parts come back unchanged and undelimited.
      if (sToken.hasMoreTokens()) {
          return qualifiers;
      }
      
      // With one part, that part is only delimited if needed. With two parts the counter follows
      // the first part, and with three it follows the second. Example: "SYSADM.T1.colA" with
      // isDuplicate true and tno 2 gives SYSADM.T1(2)."colA".
      if (token2==null) {
          if (!isOrdinary(token1)) {
              token1 = getDelimited(token1);
          }
          result += token1;
      } else if (token3 == null) {
          if (!isOrdinary(token1)) {
              token1 = getDelimited(token1);
          }
          result += token1 + (isDuplicate?("("+tno+")"):"") + ".";
          if (!isOrdinary(token2)) {
              token2 = getDelimited(token2);
          }
          result += token2;
      } else {
          if (!isOrdinary(token1)) {
              token1 = getDelimited(token1);
          }
          result += token1 +".";
          if (!isOrdinary(token2)) {
              token2 = getDelimited(token2);
          }
          result += token2 + (isDuplicate?("("+tno+")"):"") + ".";
          if (!isOrdinary(token3)) {
              token3 = getDelimited(token3);
          }
          result += token3;
      } 
      return result;
  }

  private static String convertLiteral(String literal) {
	  if (literal.equals("")) return literal;
	  
	  // A quoted literal loses only its outer single quotes and keeps its inner text as is;
	  // anything else, including a lone "'", goes through numeric formatting. Example: 'ABC'
	  // becomes ABC.
	  if (literal.length()>=2 && literal.charAt(0) == '\'' && literal.charAt(literal.length()-1) == '\'') {
		  literal = literal.substring(1,literal.length()-1);
	  } else {
		  literal = formatNumeric(literal); 
	  }
	  return literal;
  }
  
  private static String formatNumeric(String lit) {
	  // Integers are parsed again, which drops leading zeros and a plus sign: "007" becomes 7 and
	  // "+5" becomes 5.
	  if (isInteger(lit)) {
		  long l = Long.parseLong(lit);
		  return String.valueOf(l);
	  } else if (isFloat(lit)) {
		  double d = Double.parseDouble(lit);
		  // A double with no fractional part prints as a long, so "3.0" gives 3 and "1E2" gives
		  // 100; other doubles go through df, so "2.50" gives 2.5. Text that parses as neither
		  // number is returned unchanged.
		  double refraction = Math.abs(d)-(long)Math.abs(d);
		  if (Double.doubleToLongBits(refraction) == Double.doubleToLongBits(0D))
			  return String.valueOf((long)d);
		  else return df.format(d);
	  } else {
		  return lit;
	  }
  }
  /**
   * These are parse-and-catch tests, and formatNumeric parses the value once more when a test
   * passes.
   */
  private static boolean isInteger(String lit) {
	  try{
		  Long.parseLong(lit);
		  return true;
	  }catch (NumberFormatException e) {
		  return false;
	  }
  }
  private static boolean isFloat(String lit) {
	  try{
		  Double.parseDouble(lit);
		  return true;
	  }catch (NumberFormatException e) {
		  return false;
	  }	  
  }
  
  /**
   * judge if a given string is made up by blanks only
   * 
   * @param str
   *            string
   * @return true if the string is null or composed of blanks only, otherwise
   *         false
   */
  private static boolean isAllWhite(String str) {
      // trim strips every character up to and including the space, so tabs and other control
      // characters also count as blank.
      if (str == null || str.equals("") || str.trim().equals("")) {
          return true;
      } else {
          return false;
      }
  }
  
  private static boolean checkFrequencyStatistics(Column col, SignificantPredicate sp) {
	  if (SAConst.isTraceEnabled()) Tracer.entry(7,  className , "checkFrequencyStatistics",null);

	  double card = col.getCardinality();
	  Frequencies frequencies = col.getFrequencies();
	  // Missing cardinality (-1) or an empty frequency list fails the test.
	  if (-1 == card || frequencies.size() == 0) {
		  if (SAConst.isTraceEnabled()) Tracer.exit(7,className,"checkFrequencyStatistics","missing UNIFORM or FREQUENCY stats");
		  return false;
	  }
	  for (FrequencyIterator it = frequencies.iterator(); it.hasNext();) {
		  FreqSameTime freq = it.next();
		  // Zero cardinality ends the scan with false before 1.1/card is computed.
		  if (card == 0) break;
		  for (FreqSameTimeIterator stIt=freq.iterator(); stIt.hasNext();) {
			  Frequency frequency = stIt.next();
			  // Any single value whose frequency exceeds 1.1 times the uniform share 1/card
			  // passes. Example: card 100 gives a threshold of 0.011, so a value with frequency
			  // 0.02 marks the column skewed.
			  if (frequency.getFrequency() > 1.1/card) {
				  return true;
			  }
		  }
	  }
	  	  
	  if (SAConst.isTraceEnabled()) Tracer.exit(7,className,"checkFrequencyStatistics",null);
	  return false;
  }
  
	/**
	 * @param conn - Connection
	 * @param creator - String
	 * @param name - String
	 * @return char - type table
	 * get the type of the table
	 */
	
	public static char getTableType(Connection conn, String creator,
			String name) {
		String methodName = "getTableType";
		if(SAConst.isTraceEnabled())
			Tracer.entry(7, className,
					methodName, null);

		StaticSQLExecutor executor = null;
		// Only versions 8 and 9 get an executor, each from its own class; for any other version,
		// or when creation fails, the result stays the blank ' '.
		int version = getDB2Version(conn);

		char type = ' ';
		if (8 == version) {
			try {
				executor = SQLExecutorFactory.newStaticSQLExecutor(conn,
						ExplainerStaticSQLExecutorImpl.class.getName());
			} catch (StaticSQLExecutorException e) {
				if(SAConst.isTraceEnabled())
					Tracer.exception(7, className,
							methodName, e);
			}
		} 
		else if (9 == version){

			try {
				executor = SQLExecutorFactory.newStaticSQLExecutor(conn,
						ExplainerStaticSQLExecutorImplV9.class.getName());
			} catch (StaticSQLExecutorException e) {
				if(SAConst.isTraceEnabled())
					Tracer.exception(7, className,
							methodName, e);
			}

		}

		if (executor != null) {
			ParaType[] paraType = new ParaType[] { ParaType.VARCHAR,
					ParaType.VARCHAR };
			// Statement 2 is run with creator and name as its two VARCHAR parameters.
			Object[] paraData = new Object[] { creator, name };
			boolean autoCommit = true;
			boolean restore = false;
			try {
				// autoCommit starts as true and restore as false, so if getAutoCommit itself
				// fails, no rollback is attempted.
				autoCommit = conn.getAutoCommit();
				// Autocommit is switched off for the query, and its earlier setting is put back
				// afterwards; after an exception the work is rolled back first.
				conn.setAutoCommit(false);
				// restore is set only once autocommit is off and cleared only after the commit and
				// reset succeed, so the finally block rolls back and resets exactly when the query
				// path was left midway.
				restore = true;
				ResultSet rs = executor.executeQuery(
						2, paraType, paraData);
				rs.next();
				// Only the first character of BTYPE in the first row is kept.
				type = rs.getString("BTYPE").charAt(0);
				conn.commit();
				conn.setAutoCommit(autoCommit);
				restore = false;
			} catch (SQLException e) {
				if(SAConst.isTraceEnabled())
					Tracer.exception(7, className,
							methodName, e);
			} catch (ConnectionFailException e) {
				if(SAConst.isTraceEnabled())
					Tracer.exception(7, className,
							methodName, e);
			} catch (OSCSQLException e) {
				if(SAConst.isTraceEnabled())
					Tracer.exception(7, className,
							methodName, e);
			} finally {
				if (restore) {
					try {
						conn.rollback();
						conn.setAutoCommit(autoCommit);
					} catch (SQLException e) {
						if(SAConst.isTraceEnabled())
							Tracer.exception(7, className,
									methodName, e);
					}
				}
			}
		}

		SQLExecutorFactory.releaseSQLExecutor(executor);
		if(SAConst.isTraceEnabled())
			Tracer.exit(7, className,
					methodName, null);
		return type;
	}
	
	  public static String getStatsProfileFromServer(Connection conn, String creator, String name) 
	  throws StaticSQLExecutorException, ConnectionFailException, OSCSQLException, SQLException {
	    
	    String methodName = "getStatsProfileFromServer";
	    if(SAConst.isTraceEnabled())
	      Tracer.entry(7, className, methodName, null);
	    
	    String result = null;
	    
	    StaticSQLExecutor executor = null;
	    // The executor class here does not depend on the server version, and every failure
	    // propagates to the caller.
	    executor = SQLExecutorFactory.newStaticSQLExecutor(conn, SAStaticSQLExecutorImpl.class.getName());
	    
	    ParaType[] paraType = new ParaType[]{ParaType.VARCHAR,ParaType.VARCHAR};
		Object[] paraData = new Object[]{creator, name};
		
		// Statement 0 reads the profile. The executor is released also after an exception.
		try {
			ResultSet rs = executor.executeQuery(0, paraType, paraData);
			if (rs.next())
			{
				// The whole PROFILE CLOB is read as one string; null comes back when no row
				// matches or the column is null.
				Clob profile = rs.getClob("PROFILE");
				if (profile != null) {
					result = profile.getSubString(1, (int)profile.length());
				}
			}
		} finally {
			SQLExecutorFactory.releaseSQLExecutor(executor);
		}
		
		if(SAConst.isTraceEnabled())
			Tracer.exit(7, className, methodName, result);
	    
	    return result;
	  }
	  
	  public static boolean setStatsProfileToServer(Connection conn, String creator, String name, String profile)
	  throws StaticSQLExecutorException, ConnectionFailException, OSCSQLException {
	    
	    String methodName = "setStatsProfileToServer";
	    if(SAConst.isTraceEnabled())
	      Tracer.entry(7, className, methodName, null);
	    
	    StaticSQLExecutor executor = null;
	    executor = SQLExecutorFactory.newStaticSQLExecutor(conn, SAStaticSQLExecutorImpl.class.getName());
	    
	    int result;
	    boolean status = false;  //initial status, whether the profile of the object is set successfully.
	    
	    ParaType[] paraType = new ParaType[]{ParaType.VARCHAR,ParaType.VARCHAR,ParaType.VARCHAR};
		Object[] paraData = new Object[]{creator, name, profile};
		
		try {
			// Statement 1 runs first with creator, name and profile. Only when it affects no rows
			// is that executor released and a new one used for statement 2 with the same
			// parameters.
			result = executor.executeUpdate(1, paraType, paraData);
			if (result == 0) { //no row affected, fall back to the second statement
			  SQLExecutorFactory.releaseSQLExecutor(executor);
			  executor = null;
			  executor = SQLExecutorFactory.newStaticSQLExecutor(conn, SAStaticSQLExecutorImpl.class.getName());
			  result = executor.executeUpdate(2, paraType, paraData);
			  
			}
		} finally {
			SQLExecutorFactory.releaseSQLExecutor(executor);
		}
		
		if(SAConst.isTraceEnabled())
		  Tracer.exit(7, className, methodName, null);
	    
	    // The status reflects the last statement run: true when it reported a nonzero row count.
	    if (result != 0) status = true;
	    
	    return status;
	  }
  
  
  /**
   * The server's current timestamp; when the server can't be asked, the time of this machine.
   */
  public static java.sql.Timestamp getServerTimeStamp(Connection conn) {
    try {
      return SAConst.getServerTimeStamp(conn);
    } catch (Exception e) {
      // Any exception, checked or not, is traced and replaced by the local clock.
      if (SAConst.isTraceEnabled())
        Tracer.exception(7, className, "getServerTimeStamp", e);
      return new java.sql.Timestamp(System.currentTimeMillis());
    }
  }

  /**
   * A RUNSTATS command laid out for a utility input data set: lines longer than 72 columns are
   * broken at the last blank before column 72 and go on indented on the next line.
   */
  public static String formatRunstats(String text) {
    if (text == null)
      return null;
    StringBuilder out = new StringBuilder();
    // Splitting with limit -1 keeps trailing empty strings, so a final line break survives; lines
    // are rejoined with the platform separator.
    String[] lines = text.split("\r?\n", -1);
    for (int i = 0; i < lines.length; i++) {
      String line = lines[i];
      while (line.length() > 72) {
        // indent counts the leading blanks, and lastIndexOf finds the last blank at index 72 or
        // earlier. A cut at or before the indent would leave an empty or blank-only piece, so such
        // a line is left long.
        int indent = line.length() - line.replaceAll("^ +", "").length();
        int cut = line.lastIndexOf(' ', 72);
        if (cut <= indent)
          break;
        out.append(line, 0, cut).append(System.lineSeparator());
        // The continuation gets eleven leading blanks and drops the blank at the cut, then is
        // checked again, so long text can wrap several times. Example: an 80-character line whose
        // last blank within reach is at 65 emits 65 characters, then eleven blanks plus the
        // remaining 14.
        line = "           " + line.substring(cut + 1);
      }
      out.append(line);
      if (i < lines.length - 1)
        out.append(System.lineSeparator());
    }
    return out.toString();
  }

}
