/*
 * Rewrites SQL statement text into a form that can be explained. It drops a DECLARE ... FOR cursor
 * prefix, a trailing WHERE CURRENT OF clause and "--" comments, and replaces colon host variables
 * with "?" or with CAST text read from the SYSPROC.DSNAHVPM stored procedure. The cleanForExplain
 * overloads all funnel into commenClean; without an executor the markers are "?" and
 * cleanScalarFunnction then unwraps DATE(?)-style calls. With an executor, callSP runs once per
 * statement and its result rows are consumed in host-variable order. cleanForExplainHandleLI900
 * and cleanFor104 are separate rewrites for "&" markers and hyphenated words.
 */
package com.ibm.datatools.dsoe.common.util;

import com.ibm.datatools.dsoe.common.admin.AdminConst;
import com.ibm.datatools.dsoe.common.da.DynamicSQLExecutor;
import com.ibm.datatools.dsoe.common.da.OSCLobFactory;
import com.ibm.datatools.dsoe.common.da.ParaType;
import com.ibm.datatools.dsoe.common.da.SQLExecutorFactory;
import com.ibm.datatools.dsoe.common.da.StaticSQLExecutor;
import com.ibm.datatools.dsoe.common.da.TableManagerStaticSQLExecutorImpl;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SQLCleaner {

	/**
	 * Used as the class identifier in every AdminConst trace call.
	 */
	private static final String className = SQLCleaner.class.getName();

	/**
	 * Passes a null executor, so commenClean never calls callSP and the checked exceptions are not
	 * expected; any that occur are wrapped in RuntimeException.
	 */
	public static String cleanForExplain(String sql) {
		String result = null;
		try {
			result = commenClean(sql, null, -1, -1, null, null, null, null, null, null);
		}
		catch (ConnectionFailException e) {
			throw new RuntimeException("Impossible!", e);
		}
		catch (OSCSQLException e) {
			throw new RuntimeException("Impossible!", e);	
		}
		catch (SQLException e) {
			throw new RuntimeException("Impossible!", e);
		}
		return result;
	}
	
	/**
	 * One forward scan with five flags: comment, strLit (single quotes), quotations (double
	 * quotes), inHostVar (inside a host variable name) and afterHostVar (inside an indicator
	 * variable). A character is copied to buffer only when none of comment, inHostVar and
	 * afterHostVar holds. The other arguments are used only to call callSP.
	 */
	public static String commenClean(String sql, DynamicSQLExecutor dSQLExecutor, int stmtnoi, int sectnoi, String name,
			String plcreator, String plname, String collid, String version, String dbrm) throws ConnectionFailException,OSCSQLException,SQLException {
		boolean comment = false;
		boolean strLit = false;
		boolean quotations = false;
		boolean inHostVar = false;
		boolean afterHostVar = false;
		StringBuffer buffer = new StringBuffer();
		char ch;
		char nextCh;
		int i = 0;
		int whereClause = -1;
		ResultSet castResult = null;
		
		// Trimming first keeps leading whitespace from hiding DECLARE.
		sql = sql.trim();
		String sqlUpperCase = sql.toUpperCase();
		if(sqlUpperCase.startsWith("DECLARE")){
			try{
			//find the "FOR" key word
			Pattern pattern = Pattern.compile("\\sFOR\\s", Pattern.CASE_INSENSITIVE);
			Matcher matcher = pattern.matcher(sqlUpperCase);
			if (matcher.find()) {
				i = matcher.start();
				if(i!=-1){
					i+=4;
					sql = sql.substring(i).trim();
					sqlUpperCase = sql.toUpperCase();
				}
			}
			}catch(Exception e){
				// On failure the exception is only traced and the statement text is left as it
				// was.
				if(AdminConst.isTraceEnabled()){
					AdminConst.exceptionTraceOnly(e, className, "commenClean",e.getMessage());
				}
			}
		}
		
		//we need to remove where current of cursor.
		if(sqlUpperCase.indexOf("DELETE") > -1 || sqlUpperCase.indexOf("UPDATE") > -1){
			whereClause= sqlUpperCase.indexOf("WHERE CURRENT OF");
			if(whereClause!=-1){
				sql=sql.substring(0,whereClause);
				sqlUpperCase = sql.toUpperCase();
			}
		}
		
		int length = sql.length();
		// The loop stops at length-2 so nextCh always exists; the last character is appended
		// through nextCh when i reaches length-2.
		for (i = 0; i < length - 1; i++) {
			ch = sql.charAt(i);
			nextCh = sql.charAt(i + 1);
			// A doubled '' toggles twice, so escaped quotes leave strLit unchanged.
			if (ch == '\'' && !comment) {
				strLit = !strLit;
			}
			if (ch == '"' && !comment) {
				quotations = !quotations;
			}
			if (ch == '-' && nextCh == '-' && !strLit && !quotations) {
				comment = true;
			}
			// Resetting before the copy step means the newline that ends a comment is still
			// appended.
			if (ch == '\n') {
				comment = false;
			}
			// skip an INTO clause whose target is a host variable, e.g. INSERT INTO :A002 (";") VALUES...
			if (sqlUpperCase.substring(i).startsWith("INTO") && !strLit && !comment) {
				int savedIndex = i;
				i += 4;
				while (Character.isWhitespace(sql.charAt(i)))
					i++;
				if (sql.charAt(i) == ':') {
					int fromPos = sqlUpperCase.indexOf("FROM", i + 1);
					if (fromPos != -1) {
						i = fromPos;
						while (true) {
							if (Character.isWhitespace(sql.charAt(i - 1))
									&& Character.isWhitespace(sql.charAt(i + 4)))
								break;
							i = sqlUpperCase.indexOf("FROM", i + 1);
						}
						i--;
						continue;
					} else {
						int tmpLength = sql.substring(i).length();
						i += tmpLength - 1;
						ch = Character.MIN_VALUE;
					}
				} else
					i = savedIndex;
			}
			// The colon starts a host variable, and whitespace after it is skipped. The result set
			// is fetched lazily on the first host variable and then shared, so its rows must be in
			// the same order as the host variables. Rows whose TYPE is "O" are skipped.
			if (ch == ':' && !comment && !strLit && !quotations && !inHostVar & !afterHostVar) {
				while (Character.isWhitespace(sql.charAt(i + 1))) {
					i++;
				}
				inHostVar = true;
				if(dSQLExecutor == null){
					buffer.append('?');
				}else{
					if(castResult==null)
						castResult = callSP(dSQLExecutor, stmtnoi, sectnoi, name, plcreator, plname, collid, version, dbrm);
					if(castResult.next()) {
						while("O".equals(castResult.getString("TYPE"))){
							castResult.next();
						}
						buffer.append(castResult.getString("CAST"));
					} else {
						throw new IllegalArgumentException("DBRM and SQL not consistant!");
					}
				}
				continue;
			}
			// A host variable name ends at whitespace or ':'. If the next non-blank character is
			// ':', it is an indicator variable: a row is consumed, but nothing is appended.
			if ((Character.isWhitespace(ch) || ch == ':') && !comment && !strLit && !quotations && inHostVar && !afterHostVar) {
				inHostVar = false;
				while (Character.isWhitespace(sql.charAt(i))) {
					i++;
				}
				if (sql.charAt(i) == ':') {
					while (Character.isWhitespace(sql.charAt(i + 1))) {
						i++;
					}
					afterHostVar = true;
					if(dSQLExecutor==null)
						continue;
					if(castResult==null)
						castResult = callSP(dSQLExecutor, stmtnoi, sectnoi, name, plcreator, plname, collid, version, dbrm);
				    if(castResult.next()) {
						try{
						while(true) {
							if(!"O".equals(castResult.getString("TYPE"))){
								break;
							} else {
								castResult.next();						
							}
						}
						}catch(SQLException e){
							if (AdminConst.isTraceEnabled()) {
							AdminConst.traceOnly(className, "commenClean test", e.getMessage());
							}
						}	
					} else {
						throw new IllegalArgumentException("DBRM and SQL not consistant!");
					}
					continue;
				}else{
					// Backing up by two makes the loop revisit the last whitespace before the next
					// token with inHostVar cleared, so one separator is copied; "A = :HV AND"
					// becomes "A = ? AND".
					i = i-2;
					continue;
				}
			}
			// Whitespace ends the indicator variable, so copying resumes.
			if (Character.isWhitespace(ch) && afterHostVar)
				afterHostVar = false;
			if ((!comment && !inHostVar && !afterHostVar)) {
				buffer.append(ch);
				if (i == length - 2)
					buffer.append(nextCh);
			} else if((inHostVar || afterHostVar) && (ch == '(' || ch == ')')){
				buffer.append(ch);
			}
			if ((inHostVar || afterHostVar) && !comment && !strLit && !quotations) {
				// A comma closes the list item and is copied. A ')' that is the final character is
				// appended here because the copy branch above does not run inside a host variable.
				if (ch == ',') {
					inHostVar = false;
					afterHostVar = false;
					buffer.append(ch);
				}
				if (nextCh == ')' && i == length - 2) {
					buffer.append(nextCh);
					i++;
				}
			}
		}
		if(castResult!=null) {
			try{
				castResult.close();
			}catch(SQLException e){
				//do nothing
			}
		}
		// Scalar function unwrapping needs plain "?" markers, so it is applied only on the
		// executor-less path.
		if(dSQLExecutor==null)
			return	cleanScalarFunnction(buffer.toString().trim());
		else
			return buffer.toString().trim();
    }
	/**
	 * Replaces scalar function calls on a single parameter marker, like DATE(?) or timestamp(?),
	 * with a plain parameter marker, unless they are inside a string literal.
	 */
	private static String cleanScalarFunnction(String sql) {
		//TIMESTAMP(?) --> ?
		String[] funNames={"TIMESTAMP","DATE","TIME","DAY","DAYOFMONTH","DAYOFWEEK","DAYOFYEAR"};
		String result=sql;
		StringBuffer patternSb = new StringBuffer();
		String constPartOfPattern = "\\s*\\(\\s*\\?\\s*\\)";
		for(int i=0;i<funNames.length;i++){
			patternSb.setLength(0);
			//build the regular expression to support case insensitive.
			for(int j=0;j<funNames[i].length();j++){
				// Each letter becomes a two-case class; "DATE" gives "[Dd][Aa][Tt][Ee]".
				patternSb.append("[").append(Character.toUpperCase(funNames[i].charAt(j))).append(Character.toLowerCase(funNames[i].charAt(j))).append("]");
			}
			patternSb.append(constPartOfPattern);
			Pattern pattern = Pattern.compile(patternSb.toString());
			int start = 0;
			// After each replacement the matcher is rebuilt on the shorter string. start stays
			// valid because a replacement only changes text at or after start. For example, "D =
			// date( ? )" becomes "D = ?".
			for (Matcher matcher = pattern.matcher(result); matcher.find(start);) {
				if(!isInQuotation(result,matcher.start())){
				result=result.substring(0,matcher.start())+"?"+result.substring(matcher.end());
				matcher = pattern.matcher(result);
				}else{
					start=matcher.end();
				}
			}
		}
		return result;
	}
	
	/**
	 * Check if one position of a query is in quotation(Single quotation) or not.
	 */
	private static boolean isInQuotation(String rv,int index){
        // is Single quotes or not
		String part=rv.substring(0,index);
        // Doubled '' escapes are removed first; an odd number of remaining quotes before index
        // means index is inside a literal.
        part=part.replaceAll("''","");
        if((part.length()-part.replaceAll("'","").length())%2!=0){
        	return true;
        }
        return false;
	}
	
	//SP name and creator
	private static String SP_CREATOR = "SYSPROC";
	/**
	 * Procedure called by callSP as SYSPROC.DSNAHVPM.
	 */
	private static String SP_NAME = "DSNAHVPM";

	/**
	 * Passes hexStmt as the DBRM text, with -1 statement and section numbers. On any Throwable it
	 * falls back to the "?" version. The executor is released in every case.
	 */
	public static String cleanForExplain(String sqlText, String hexStmt, Connection con){
		String methodName = "cleanForExplain 1";
		//Try to get the object from connection
		DynamicSQLExecutor dSQLExecutor = SQLExecutorFactory.newDynamicSQLExecutor(con);
		try {
			return commenClean(sqlText, dSQLExecutor, -1, -1, "", "", "", "", "", hexStmt);
		} catch (Throwable e) {
			if (AdminConst.isTraceEnabled()) {
				AdminConst.traceOnly(className, methodName, e.getMessage());
			}
			System.err.println(e.getMessage());
			e.printStackTrace();
			return cleanForExplain(sqlText);
		} finally {
			SQLExecutorFactory.releaseSQLExecutor(dSQLExecutor);
		}
	}

	/**
	 * When stmtnoi is 0, the real STMTNOI is looked up first: static query 22 uses collid, name,
	 * version and sectnoi when plname is empty, and query 23 uses name, plname and sectnoi
	 * otherwise. If there is no row, sectnoi is used. If the lookup fails, the "?" version is
	 * returned.
	 */
	public static String cleanForExplain(String sqlText, int stmtnoi, int sectnoi,
			String name, String plcreator, String plname, String collid,
			String version, Connection con) throws OSCSQLException, ConnectionFailException{
		String methodName = "cleanForExplain";
		String ret = "";
		if (AdminConst.isTraceEnabled()) {
			AdminConst.entryTraceOnly(className, methodName, "begin to clean the sql text");
			AdminConst.traceOnly(className, methodName, "sqlText="+sqlText);
			AdminConst.traceOnly(className, methodName, "stmtnoi="+stmtnoi);
			AdminConst.traceOnly(className, methodName, "sectnoi="+sectnoi);
			AdminConst.traceOnly(className, methodName, "name="+name);
			AdminConst.traceOnly(className, methodName, "plcreator="+plcreator);
			AdminConst.traceOnly(className, methodName, "plname="+plname);
			AdminConst.traceOnly(className, methodName, "collid="+collid);
			AdminConst.traceOnly(className, methodName, "version="+version);
		}
		
		
		//Change the STMTNOI value
		if(stmtnoi == 0) {
			StaticSQLExecutor sqlExecutor = null;
			try {
				//Get the static SQL executor for the connection
				sqlExecutor = SQLExecutorFactory.newStaticSQLExecutor(con, TableManagerStaticSQLExecutorImpl.class.getName());
				ResultSet rs = null;
				if(plname == null || plname.equals(""))
				{						
					ParaType[] pType = {ParaType.VARCHAR,ParaType.VARCHAR,ParaType.VARCHAR,ParaType.INTEGER};
					Object[] hostVars = {collid,name!=null?name.toUpperCase():"",version!=null?version:"",sectnoi};
					rs = sqlExecutor.executeQuery(22, pType, hostVars);
				}else{
					ParaType[] pType = {ParaType.VARCHAR,ParaType.VARCHAR,ParaType.INTEGER};
					Object[] hostVars = {name!=null?name.toUpperCase():"",plname!=null?plname.toUpperCase():"",sectnoi};
					rs = sqlExecutor.executeQuery(23, pType, hostVars);
				}
				if(rs.next()) {
					stmtnoi = rs.getInt("STMTNOI");
					
					if (AdminConst.isTraceEnabled()) {
						AdminConst.traceOnly(className, methodName, "STMTNOI change to "+stmtnoi);
					}
				} else {
					stmtnoi = sectnoi;
					if (AdminConst.isTraceEnabled()) {
						AdminConst.traceOnly(className, methodName, "warning: STMTNOI change to "+stmtnoi);
					}
				}
				rs.close();
			} catch (Throwable e) {
				if (AdminConst.isTraceEnabled()) {
					AdminConst.traceOnly(className, methodName, e.getMessage());
				}
				return cleanForExplain(sqlText);
			} finally {
				SQLExecutorFactory.releaseSQLExecutor(sqlExecutor);
			}
		}
		
		
		//Try to get the object from connection
		DynamicSQLExecutor dSQLExecutor = SQLExecutorFactory.newDynamicSQLExecutor(con);

		try {
			// A null DBRM is sent as an empty CLOB by callSP. SQLException is wrapped in
			// OSCSQLException; the other checked exceptions are rethrown unchanged.
			ret = commenClean(sqlText, dSQLExecutor, stmtnoi, sectnoi, name,plcreator, plname, collid, version, null);					
		} catch(OSCSQLException e){
			if (AdminConst.isTraceEnabled()) {
				AdminConst.traceOnly(className, methodName, e.getMessage());
			}
			throw e;
		}catch(ConnectionFailException e){
			if (AdminConst.isTraceEnabled()) {
				AdminConst.traceOnly(className, methodName, e.getMessage());
			}
			throw e;
		}catch(SQLException e){
			OSCSQLException e1=new OSCSQLException(e);
			if (AdminConst.isTraceEnabled()) {
				AdminConst.traceOnly(className, methodName, e.getMessage());
			}
			throw e1;
		} finally {
			SQLExecutorFactory.releaseSQLExecutor(dSQLExecutor);
		}
		if (AdminConst.isTraceEnabled()) {
			AdminConst.entryTraceOnly(className, methodName, "succeed to clean the sql text");
			AdminConst.traceOnly(className, methodName, "cleaned sql text is "+ret);
		}
		return ret;
	}

	/**
	 * Binds eight IN parameters and two OUT parameters to the ten markers; null strings other than
	 * name become "". OUT[0] is an SQL code, and a negative value raises OSCSQLException carrying
	 * OUT[1]. The caller owns and closes the returned result set.
	 */
	private static ResultSet callSP(DynamicSQLExecutor dSQLExecutor,int stmtnoi, int sectnoi, String name, String plcreator, String plname, String collid, String version, String dbrm)  throws NumberFormatException, ConnectionFailException, OSCSQLException {
		String methodName = "callSP";
		ResultSet rs = null;
		
		//wrap in the dynamic SQL
		String callSql = "CALL " + SP_CREATOR + "." + SP_NAME + "(?,?,?,?,?,?,?,?,?,?)";			
		dSQLExecutor.setSQLStatement(callSql);		

		//set IN parms
		ParaType[] inTypes = {	ParaType.INTEGER, ParaType.INTEGER, ParaType.VARCHAR, ParaType.VARCHAR,
								ParaType.VARCHAR, ParaType.VARCHAR, ParaType.VARCHAR, ParaType.CLOB };
		Object[] inParas = {	new Integer(stmtnoi), new Integer(sectnoi), name, (plcreator!=null?plcreator:""),
								(plname!=null?plname:""), (collid!=null?collid:""), (version!=null?version:""), OSCLobFactory.createClob((dbrm!=null?dbrm:"")) };
		
		//set OUT parms
		ParaType[] outTypes = { ParaType.INTEGER, ParaType.VARCHAR};
		Object[] outParas = new Object[2];	
		
		//execute the SP
		rs = dSQLExecutor.executeStoredProc(inTypes, inParas, outTypes, outParas);

		//retrieve and check parms
		int sqlCode = outParas[0] != null ? ((Integer) outParas[0]).intValue() : 0;
		String errMsg = outParas[1] != null ?  outParas[1].toString() : "";
		if (sqlCode < 0) {
			SQLException sqlEx = new SQLException(errMsg);
			if (AdminConst.isTraceEnabled()) {
				AdminConst.exceptionTraceOnly(sqlEx, className, methodName, errMsg);
			}
			throw new OSCSQLException(sqlEx);
		}
		
		return rs;
	}

	
	/**
	 * Replaces each "&" marker with "?", removing a '-' directly before it. When the text has no
	 * quotes, a blanket replace is enough.
	 */
	public static String cleanForExplainHandleLI900(String sql){
		String ret=sql;
		if(sql.indexOf("'")==-1&&sql.indexOf("\"")==-1){
			ret=sql.replaceAll("-&","?");
			ret=ret.replaceAll("&","?");
		}else{
	    try{
	      int pos=sql.indexOf("&");
	      // Keys are collected in ascending order and are kept in insertion order; each value is
	      // the width to remove, 2 when a '-' precedes the '&'. For example, "X='&' AND Y=&"
	      // changes only the last '&'.
	      LinkedHashMap<Integer, Integer> needRepPositions = new LinkedHashMap<Integer,Integer>();
	      while(pos!=-1){
	        if(!isInSingleQuotes(sql,pos)&&!isInDoubleQuotes(sql,pos)){
	          if(sql.charAt(pos-1)=='-'){
	            needRepPositions.put(pos,2);
	          }else{
	            needRepPositions.put(pos,1);
	          }
	        }
	        pos=sql.indexOf("&",pos+1);
	      }
	      if(!needRepPositions.isEmpty()){
	        StringBuffer strbuf = new StringBuffer();
		    Iterator<Integer> it = needRepPositions.keySet().iterator();
	        int start = 0;
	        int end = 0;
	        while(it.hasNext()){
	        	end = it.next().intValue();
	          int temp = needRepPositions.get(end);
	          if(temp ==2){
	            // end-1 excludes the preceding '-'.
	            strbuf.append((sql.substring(start,end-1))+"?");
	          }else{
	            strbuf.append((sql.substring(start,end))+"?");
	          }
	          // Copying resumes after the '&'.
	          start = end+1;
	        }
	        strbuf.append(sql.substring(start));
	        ret = strbuf.toString();
	      }
	    }catch(Exception e){
	      // On any exception the input is returned unchanged.
	      ret=sql;
	    }
	  
		}
	    
	    return ret;
	}
	
	private static boolean isInSingleQuotes(String sql,int pos){
        String part=sql.substring(0,pos);
        part=part.replaceAll("''","");
        // Uses the same odd-count rule as isInQuotation, ignoring doubled ''.
        if((part.length()-part.replaceAll("'","").length())%2!=0){
          return true;
        }
        return false;
     }
	
	private static boolean isInDoubleQuotes(String sql,int pos){
        String part=sql.substring(0,pos);
        // Counts double quotes without any escape handling.
        if((part.length()-part.replaceAll("\"","").length())%2!=0){
          return true;
        }
        return false;
     }
	
	private static boolean isOperator(char ch){
		if(ch=='+'||ch=='-'||ch=='*'||ch=='/'||ch=='^'||ch=='%'){
			return true;
		}
		return false;
	}
	// quotes words containing '-' that are not inside string literals
	public synchronized static String cleanFor104(String sqlText){
		StringBuffer ret = new StringBuffer();
		try{
			  int start = 0;
			  String errorToken = "-";
			  int pos=-1;
			  int wordStart = -1;
			  int wordEnd = -1;
			  
			  if(sqlText.indexOf(errorToken, start) != -1)
			  {
				  while((pos=sqlText.indexOf(errorToken,start))!=-1){
					  wordStart = getWordBorder(sqlText,pos,true);
					  wordEnd = getWordBorder(sqlText,pos,false);
					  ret.append(sqlText.substring(start,wordStart));
					  if(sqlText.substring(wordStart,wordEnd).equals(errorToken)||isInSingleQuotes(sqlText,pos)){
						  ret.append(sqlText.substring(wordStart,wordEnd));
					  }else{
						  ret.append("\"");
						  ret.append(sqlText.substring(wordStart,wordEnd));
						  ret.append("\"");
					  }
					  // Moving past the word means a second '-' in the same word is not processed
					  // again.
					  start = wordEnd;
				  }
				  ret.append(sqlText.substring(wordEnd));
			  }else{
				  ret.append(sqlText);
			  } 
		}catch(Throwable e){
			if(AdminConst.isTraceEnabled())AdminConst.exceptionTraceOnly(e, className, "cleanFor104", "sqlText is "+sqlText);
			ret.setLength(0);
			ret.append(sqlText);
			
		}
		return ret.toString();
	}
	/**
	 * Walks from start until it reaches a space, '.', ',', '=', a parenthesis, CR, LF, ';' or the
	 * end of the string. Backward, it returns the index after the delimiter (the start of the
	 * word); forward, it returns the delimiter index (the exclusive end). At the string edges the
	 * results are 0 and length.
	 */
	private static int getWordBorder(String sqlText,int start,boolean isBackward){
		int ret = -1;
		char ch = sqlText.charAt(start);
		int length=sqlText.length();
		while(ch!=' '&&ch!='.'&&ch!=','&&ch!='='&&ch!='('&&ch!=')'&&ch!='\r'&&ch!='\n'&&ch!=';'){
			if(isBackward){
				start--;
			}else{
				start++;
			}
			if(start<0||start>length-1){
				break;
			}
			ch = sqlText.charAt(start);
		}
		ret = start;
		if(isBackward){
			ret++;
		}
		return ret;
	}

	
}
