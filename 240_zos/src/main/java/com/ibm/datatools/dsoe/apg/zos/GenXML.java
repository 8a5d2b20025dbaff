package com.ibm.datatools.dsoe.apg.zos;

import com.ibm.datatools.dsoe.common.input.SQLInfo;
import com.ibm.datatools.dsoe.common.input.SQLInfoStatus;

import java.io.InputStream;
import java.sql.Connection;
import java.sql.Timestamp;
import java.util.Vector;

/**
 * Access path graph XML generation class.
 * 
 */
public class GenXML {
	private static String className = GenXML.class.getName();

	/**
	 * Replaces '.' with ':' and '-' with ' ' in the trimmed timestamp string.
	 * 
	 * @param timestamp
	 * @return converted timestamp string
	 */
	static String getJavaTimestampString(String timestamp) {
		// The input must not be null. Only leading and trailing blanks are removed before the
		// characters are swapped.
		String time = new String(timestamp.trim());
		// Every '.' and '-' is replaced, so "2020-01-02-10.11.12" becomes "2020 01 02 10:11:12".
		return time.replace('.', ':').replace('-', ' ');
	}


	/** 
	 * The public method to call
	 * generate XML from results of explain SQL statement in our static tables
	 * 
	 * @param con - Db2Connection
	 * @param xml - to get XML string
	 * @param error_code - to get error code
	 * @param error_token - to get error token
	 */
	public static void GenXMLforSQLExplain(Connection con, String sql, int queryno, String sqlid, Timestamp timestamp,
			String[] xml, int[] error_code, String[] error_token, SQLInfo apgInfo) throws DAException {

		// Each call builds its own context, so state is not shared through a lock.
		final String methodName = "public synchronized static void GenXMLforSQLExplain(...)";
		if(InputConst.isLogEnabled() || InputConst.isTraceEnabled()){InputConst.entryLogTrace(className, methodName, "begin to generate access path graph XML.");}

		//create context object, pass the common parameters into it
		AccessPlanGraphGenerationContext context = new AccessPlanGraphGenerationContext();
		
		try {
			
			context.setSql(sql);
			context.setDbConnection(con);
			// Two forms of the same timestamp are kept: one for SQL predicates and one from
			// Timestamp.toString().
			context.setTimestamp(DB2AccessUtil.getTimestampString(timestamp));
			context.setJavaTimestamp(timestamp.toString());
			context.setQueryno(queryno);
			context.setSqlid(sqlid);
			//get the db2 version here once
			context.setDb2Version(DB2AccessUtil.getDBVersion(con));
			
			//cancel check
			if(apgInfo.getStatus()==SQLInfoStatus.CANCELING){
				// The return still runs the finally block, so clean runs a second time on this
				// path.
				clean(context);
				return;
			}
			
			//check whether the explain table for APG is missing
			checkMissingTb(context);
			
			//cancel check
			if(apgInfo.getStatus()==SQLInfoStatus.CANCELING){
				clean(context);
				return;
			}
			
			//Decide the code path according to DB2 version
			GenXMLforExplain(context,xml,error_code,error_token,apgInfo);
			
			//cancel check
			if(apgInfo.getStatus()==SQLInfoStatus.CANCELING){
				clean(context);
				return;
			}

			if(InputConst.isLogEnabled() || InputConst.isTraceEnabled()){InputConst.exitLogTrace(className, methodName, "Generates access path graph XML successfully.");}
		} catch (DAException ex) {
			ex.printStackTrace();
			// 101999 is always reported with the default token, whatever tokens the exception
			// holds.
			if (ex.getErrorCode() == 101999) {
				error_code[0] = 101999;
				error_token[0] = DAException.getDefaultErrorToken();
			}
			else{
				System.out.println(new StringBuilder("Error Code: ").append(ex.getErrorCode()).toString());
				error_code[0] = ex.getErrorCode();
				error_token[0] = ex.getErrorTokens();
			}
			if(InputConst.isLogEnabled() || InputConst.isTraceEnabled()){InputConst.infoLogTrace(className, methodName, new StringBuilder("ERROR_CODE: ").append(error_code[0]).toString());}
			if(InputConst.isLogEnabled() || InputConst.isTraceEnabled()){InputConst.infoLogTrace(className, methodName, new StringBuilder("ERROR_TOKEN: ").append(ex.getErrorMessage()).toString());}
			if(InputConst.isLogEnabled() || InputConst.isTraceEnabled()){InputConst.exceptionLogTrace(ex, className, methodName, ex.getMessage());}
		} catch (Exception ex) {
			// Any other exception is reported as the generic 101999 with the default token, so
			// callers see a single error code.
			error_code[0] = 101999;
			error_token[0] = DAException.getDefaultErrorToken();
			if(InputConst.isLogEnabled() || InputConst.isTraceEnabled()){InputConst.infoLogTrace(className, methodName, new StringBuilder("ERROR_CODE: ").append(error_code[0]).toString());}
			if(InputConst.isLogEnabled() || InputConst.isTraceEnabled()){InputConst.infoLogTrace(className, methodName, new StringBuilder("ERROR_TOKEN: ").append(ex.getMessage()).toString());}
			if(InputConst.isLogEnabled() || InputConst.isTraceEnabled()){InputConst.exceptionLogTrace(ex, className, methodName, ex.getMessage());}
		}
		finally {			
			// clean runs on every exit, so the cached maps and lists held through the context
			// never outlive one call.
			clean(context);
			if(InputConst.isLogEnabled() || InputConst.isTraceEnabled())
				if(InputConst.isLogEnabled() || InputConst.isTraceEnabled()){InputConst.infoLogTrace(className, methodName, new StringBuilder("**********").append(InputConst.getCurrentTime()).append("**********\n").toString());}
		}
	}

	
	/**
	 * Generates access path graph XML from SQL statement
	 * 
	 * @param xml - to get XML string
	 * @param error_code - to get error code
	 * @param error_token - to get error token
	 * @throws DAException
	 */
	private static void GenXMLforExplain(AccessPlanGraphGenerationContext context, 
			String[] xml, int[] error_code, String[] error_token, SQLInfo apgInfo) throws DAException {

		final String methodName = "private synchronized static void GenXMLforDynamicSQL_XML(...)";
		if(InputConst.isLogEnabled() || InputConst.isTraceEnabled()){InputConst.entryLogTrace(className, methodName, "Generates XML for dynamic SQL.");}
		
		//Load XML mapping file
		if(context.isV8()){
			// The internal flag only chooses which mapping resource is read; for a version other
			// than v7 or v8 no mapping is loaded at all.
			if(InputConst.internal){
				InputStream in = GenXML.class.getResourceAsStream("/com/ibm/db2zos/osc/sc/apg/configure/content_v8_internal.xml");
				DescContentMap.loadContentXML(in,context); 
				if(InputConst.isTraceEnabled()){InputConst.infoTraceOnly(className, methodName, "Load content XML:content_v8_internal.xml");}
			}
			else {
				InputStream in = GenXML.class.getResourceAsStream("/com/ibm/db2zos/osc/sc/apg/configure/content_v8.xml");
				if(InputConst.isTraceEnabled()){InputConst.infoTraceOnly(className, methodName, "Load content XML:content_v8.xml");}
				DescContentMap.loadContentXML(in,context);
			}
		}
		else if(context.isV7()){
			if(InputConst.internal){
				InputStream in = GenXML.class.getResourceAsStream("/com/ibm/db2zos/osc/sc/apg/configure/content_v7_internal.xml");
				if(InputConst.isTraceEnabled()){InputConst.infoTraceOnly(className, methodName, "Load content XML:content_v7_internal.xml");}
				DescContentMap.loadContentXML(in,context);
			}
			else {
				InputStream in = GenXML.class.getResourceAsStream("/com/ibm/db2zos/osc/sc/apg/configure/content_v7.xml");
				if(InputConst.isTraceEnabled()){InputConst.infoTraceOnly(className, methodName, "Load content XML:content_v7.xml");}
				DescContentMap.loadContentXML(in,context);
			}
		}
		if(InputConst.isLogEnabled() || InputConst.isTraceEnabled()){InputConst.infoLogTrace(className, methodName, new StringBuilder("Load content.xml successfully. ").append(InputConst.getCurrentTime()).toString());}
		
		//cancel check
		if(apgInfo.getStatus()==SQLInfoStatus.CANCELING){
			// An early return leaves xml and error_code untouched, so on cancel the caller's
			// arrays keep whatever they held before.
			return;
		}
		
		//read table descriptors from catalog
		CatalogCenter.putTableDesc(context);
		
		//cancel check
		if(apgInfo.getStatus()==SQLInfoStatus.CANCELING){
			return;
		}
	    if(InputConst.isLogEnabled() || InputConst.isTraceEnabled()){InputConst.infoLogTrace(className, methodName, new StringBuilder("Loaded catalog descriptors successfully. ").append(InputConst.getCurrentTime()).toString());}
		
		//cancel check
		if(apgInfo.getStatus()==SQLInfoStatus.CANCELING){
			return;
		}
		//create RootNode by calling buildQueryTree()
	    Query query = new Query(context);
	    query.buildQueryTree(apgInfo);
	    //cancel check
	    if(apgInfo.getStatus()== SQLInfoStatus.CANCELING){
	    	// The query tree is freed right away on cancel, because the outer method's clean
	    	// covers only the static, per-context data.
	    	query.clean();
	    	return;
	    }
		if(InputConst.isLogEnabled() || InputConst.isTraceEnabled()){InputConst.infoLogTrace(className, methodName, new StringBuilder("Access path graph was built successfully. ").append(InputConst.getCurrentTime()).toString());}
		//get xml string from the query object
		xml[0] = query.getXML();
	    if(InputConst.isLogEnabled() || InputConst.isTraceEnabled()){InputConst.infoLogTrace(className, methodName, new StringBuilder("Generating xml string successfully. ").append(InputConst.getCurrentTime()).toString());}
		
	    //clean the query object
		query.clean();
		query = null;
		//set error code to 0
	    error_code[0] = 0;
	    error_token[0] = DAException.getDefaultErrorToken();
	    //print warnings
	    context.printWarnings();
	    if(InputConst.isLogEnabled() || InputConst.isTraceEnabled()){InputConst.exitLogTrace(className, methodName, "XML for dynamic sql is generated successfully.");}
	}

	
	/**
	 * check whether the required explain table are missing
	 * 
	 * @throws DAException
	 */
	private static void checkMissingTb(AccessPlanGraphGenerationContext context) throws DAException
	{
		final String methodName = "private static void checkMissingTb()";
		if(InputConst.isLogEnabled() || InputConst.isTraceEnabled()){InputConst.entryLogTrace(className, methodName, "Begin to check whether any explain table missing.");}
		Vector missingTb = new Vector();
		if(ExplainCenter.isExpTbMissing(missingTb,context)) //some explain table missing
		{
			String[] errorToken = new String[missingTb.size()];
			for(int i=0;i< missingTb.size(); i++)
				errorToken[i] = (String)missingTb.elementAt(i);
			if(InputConst.isLogEnabled() || InputConst.isTraceEnabled()){InputConst.exitLogTrace(className, methodName, "Some explain table missing.");}
			throw new DAException(101008,errorToken);
		}
		if(InputConst.isLogEnabled() || InputConst.isTraceEnabled()){InputConst.exitLogTrace(className, methodName, "No explain table missing.");}
	}

	/**
	 * Frees the static space
	 */
	private static void clean(AccessPlanGraphGenerationContext context){
		final String methodName = "private static void clean()";
		if(InputConst.isTraceEnabled()){InputConst.entryTraceOnly(className, methodName, "Begin to clean static hashtables and vectors.");}
		DescContentMap.clean(context);
		CatalogCenter.clean(context);
		Query.cleanStatic(context);
		Predicates.clean(context);
		
		//Set them to null to garbage collect the memory
		context.queryForPlan = null;
		if(InputConst.isTraceEnabled()){InputConst.exitTraceOnly(className, methodName, "Clean static hashtables and vectors successfully.");}
	}
}
