package com.ibm.datatools.dsoe.wcc.impl;

import com.ibm.datatools.dsoe.common.da.ConnectionFactory;
import com.ibm.datatools.dsoe.common.da.ParaType;
import com.ibm.datatools.dsoe.common.da.StaticSQLExecutor;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.exception.XMLParserFailException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.wcc.Workload;
import com.ibm.datatools.dsoe.wcc.WorkloadStatusType;
import com.ibm.datatools.dsoe.wcc.constant.WCCConst;
import com.ibm.datatools.dsoe.wcc.exception.DataAccessException;
import com.ibm.datatools.dsoe.wcc.exception.ResourceNotFoundException;
import com.ibm.datatools.dsoe.wcc.util.SQLTextManager;
import com.ibm.datatools.dsoe.wcc.util.XMLUtility;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.HashMap;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.NodeList;

/**
 * Workload backed by database rows. The import below writes statement texts, instances and runtime
 * rows through the executor.
 */
public class WorkloadImpl implements Workload
{

	private Connection con = null; // connection object
	
	private boolean isV8CM = false;
	
	private StaticSQLExecutor executor = null;
	
	private String className = "com.ibm.datatools.dsoe.dc.wcc.impl.WorkloadImpl";

	/**
	 * Imports the statements of the given document into this workload and
	 * returns a map from the old instance ids to the new ones.
	 */
	public HashMap<Integer, Integer> importStmts(Document doc, String tempDir) throws DataAccessException, 
		ResourceNotFoundException, XMLParserFailException
	{
		String methodName = "importStmts(Document doc)";

		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
			WCCConst.entryLogTrace(className, methodName, "starts to import statement from Document.");

		HashMap<Integer, Integer> idMap = new HashMap<Integer, Integer>();
		boolean isV10 = WCCConst.isDB2V10(executor.getConnection());
		
		try
		{
			boolean isV8CM = ConnectionFactory.isV8CM(executor.getConnection());
			
			Element workloadElement = doc.getDocumentElement();
			NamedNodeMap wlAttrs = workloadElement.getAttributes(); // get all the attributes
			String wlStatusStr = XMLUtility.replaceXMLStringToString(wlAttrs.getNamedItem("status"));
						
			NodeList srcList = workloadElement.getElementsByTagName("source");
			
			//for each SourceElement, we add the sql as a query statement to current workload
			boolean queryExist = false;
			boolean epioExist = false;
			// The server time is read once for the whole import. It is the default for cached_ts
			// and last_update_ts of every statement that lacks them.
			Timestamp serverTime = WCCConst.getCurrentTimestamp(con);
			
			for (int srcIdx = 0; srcIdx < srcList.getLength(); srcIdx++)
			{
				
				Element thisSrc = (Element) srcList.item(srcIdx);
				NamedNodeMap srcAttrs = thisSrc.getAttributes();
				Integer srcIDInteger = null;
				
				SourceImpl thisSrcImpl = null;

				String srcName = XMLUtility.replaceXMLStringToString(srcAttrs.getNamedItem("name"));
				
				String defaultSrcQualifier = null;
				
				// A source named "fake source" is not looked up. Its statements get a null source
				// id and the current user as qualifier, and no query count is set for it. Every
				// source element needs a name attribute.
				if (!srcName.equals("fake source"))
				{
					thisSrcImpl = (SourceImpl) getSource(srcName);
					srcIDInteger = new Integer(thisSrcImpl.getId());
					defaultSrcQualifier = getSourceQualifier(thisSrcImpl);
				}
				
				// The qualifier is chosen in this order: the statement's own attribute, then the
				// source's qualifier, then the current user's name.
				if (defaultSrcQualifier == null)
					defaultSrcQualifier = com.ibm.datatools.dsoe.wcc.SecurityManager.getCurrentUser(con).
						getName();

				NodeList instList = thisSrc.getElementsByTagName("statement");

				int queryCountInSrc = instList.getLength(); 
				int numOfEmptyStmt = 0;		
				
				for (int instIdx = 0; instIdx < queryCountInSrc; instIdx++)
				{

					int textID = 0;
					int transTextID = 0;
					int instID = 0;
					Element thisInst = (Element) instList.item(instIdx);
					NodeList textList = thisInst.getElementsByTagName("statement_text");
					// Only the first statement_text child is used, so every statement element must
					// contain one.
					Element thisText = (Element) textList.item(0); // get the first one
						
					NamedNodeMap textAttrs = thisText.getAttributes();
					String qualifier = XMLUtility.replaceXMLStringToString(textAttrs.getNamedItem("qualifier"));
					if (qualifier == null)
						qualifier = defaultSrcQualifier;
					
					String text = null;
					text = XMLUtility.replaceXMLStringToString(thisText.getFirstChild());
					
					// empty statements are skipped and not counted
					if(text == null || "".equals(text.trim()))
					{
						numOfEmptyStmt++;
						continue;
					}
					
					String hashkey = XMLUtility.replaceXMLStringToString(textAttrs.getNamedItem("hashkey"));
					// A missing hashkey becomes 0. Whatever is present must parse as an Integer,
					// or a NumberFormatException leaves the method uncaught.
					if (hashkey == null) hashkey = "0";
					textID = SQLTextManager.getQueryTextId(text, qualifier, new Integer(hashkey), executor);
					// Lookup comes before insert, so statements with the same text, qualifier and
					// hashkey share one text row.
					if (textID == 0)
						textID = SQLTextManager.addQueryText(text, qualifier, new Integer(hashkey), executor);

					// import the transformed statement text
					NodeList transTextList = thisInst.getElementsByTagName("transformed_stmt_text");
					if (transTextList.getLength() != 0) {
						Element thisTransText = (Element) transTextList.item(0);
						
						NamedNodeMap transTextAttrs = thisTransText.getAttributes();
						String trans_qualifier = XMLUtility.replaceXMLStringToString(transTextAttrs.getNamedItem("qualifier"));
						if (trans_qualifier == null)
							trans_qualifier = defaultSrcQualifier;
						
						String trans_text = null;
						trans_text = XMLUtility.replaceXMLStringToString(thisTransText.getFirstChild());
						String trans_hashkey = XMLUtility.replaceXMLStringToString(transTextAttrs.getNamedItem("hashkey"));
						
						// Unlike the statement text, this hashkey has no default. The attribute
						// must be present and numeric.
						transTextID = SQLTextManager.getQueryTextId(trans_text, trans_qualifier, new Integer(trans_hashkey), executor);
						if (transTextID == 0)
							transTextID = SQLTextManager.addQueryText(trans_text, trans_qualifier, new Integer(trans_hashkey), executor);
					}

					// read the attributes of the statement instance
					NamedNodeMap instAttrs = thisInst.getAttributes();
					String literals = XMLUtility.replaceXMLStringToString(instAttrs.getNamedItem("literals"));
					String permanent = XMLUtility.replaceXMLStringToString(instAttrs.getNamedItem("permanent"));
					// A missing permanent attribute defaults to "Y".
					if (permanent == null)
						permanent = "Y";
					String planname = XMLUtility.replaceXMLStringToString(instAttrs.getNamedItem("planname"));
					String collid = XMLUtility.replaceXMLStringToString(instAttrs.getNamedItem("collid"));
					String pkgname = XMLUtility.replaceXMLStringToString(instAttrs.getNamedItem("pkgname"));
					String version = XMLUtility.replaceXMLStringToString(instAttrs.getNamedItem("version"));
					Integer sectnoi = null;
					String sectnoiStr = XMLUtility.replaceXMLStringToString(instAttrs.getNamedItem("sectnoi"));
					// sectnoi is optional and is bound as null when absent.
					if (sectnoiStr != null) sectnoi = new Integer(sectnoiStr);					

					String reopt = XMLUtility.replaceXMLStringToString(instAttrs.getNamedItem("reopt"));
					String primauth = XMLUtility.replaceXMLStringToString(instAttrs.getNamedItem("primauth"));
					String cursqlid = XMLUtility.replaceXMLStringToString(instAttrs.getNamedItem("cursqlid"));
					String bind_iso = XMLUtility.replaceXMLStringToString(instAttrs.getNamedItem("bind_iso"));
					String bind_cdata = XMLUtility.replaceXMLStringToString(instAttrs.getNamedItem("bind_cdata"));
					String bind_dynrl = XMLUtility.replaceXMLStringToString(instAttrs.getNamedItem("bind_dynrl"));
					String bind_degree = XMLUtility.replaceXMLStringToString(instAttrs.getNamedItem("bind_degree"));
					String bind_sqlrl = XMLUtility.replaceXMLStringToString(instAttrs.getNamedItem("bind_sqlrl"));
					String bind_chold = XMLUtility.replaceXMLStringToString(instAttrs.getNamedItem("bind_chold"));
					String cached_ts_str = XMLUtility.replaceXMLStringToString(instAttrs.getNamedItem("cached_ts"));
					Timestamp cached_ts = null;
					// Timestamp.valueOf accepts only the JDBC escape format yyyy-[m]m-[d]d
					// hh:mm:ss[.f...]. Any other text throws IllegalArgumentException, which is
					// not caught here.
					if(cached_ts_str != null)
						cached_ts = Timestamp.valueOf(cached_ts_str);
					else
						cached_ts = serverTime;
					
					String last_update_ts_str = XMLUtility.replaceXMLStringToString(instAttrs.getNamedItem("last_update_ts"));
					Timestamp last_update_ts = null;
					if(last_update_ts_str != null)
						last_update_ts = Timestamp.valueOf(last_update_ts_str);
					else
						last_update_ts = serverTime;
					
					String last_explain_ts_str = XMLUtility.replaceXMLStringToString(instAttrs.getNamedItem("last_explain_ts"));
					Timestamp last_explain_ts = null;
					// Unlike the other two timestamps, last_explain_ts has no default and is bound
					// as null when absent.
					if(last_explain_ts_str != null)
						last_explain_ts = Timestamp.valueOf(last_explain_ts_str);
					
					String epStatusStr = XMLUtility.getNumericValue(instAttrs.getNamedItem("explain_status"));
					Integer explain_status = new Integer(epStatusStr);					
										
						Integer transTextIDInterger = null;
						// A transformed text id of 0 means the statement had no transformed text,
						// so the column is bound as null.
						if(transTextID != 0)
							transTextIDInterger = new Integer(transTextID);
						
						String oldInstIDInteger = XMLUtility.getNumericValue(instAttrs.getNamedItem("instid"));
						Integer oldInstID = new Integer(oldInstIDInteger );
						String stmt_token = XMLUtility.replaceXMLStringToString(instAttrs.getNamedItem("stmt_token"));						
						if (stmt_token == null) stmt_token = "";
						
						String groupMember = null;
						String literalRepl = null;
						// The two V10-only columns default to empty strings rather than null.
						if (isV10) {
							groupMember = XMLUtility.replaceXMLStringToString(instAttrs.getNamedItem("GROUP_MEMBER"));
							if (groupMember == null) groupMember = "";
							literalRepl = XMLUtility.replaceXMLStringToString(instAttrs.getNamedItem("LITERAL_REPL"));						
							if (literalRepl == null) literalRepl = "";
						}

						// Types and values are matched by position and must stay the same length:
						// 27 for V10, 24 for V8CM and 25 otherwise. V10 is checked first, so a V10
						// connection always gets the V10 layout. Only the V10 and default layouts
						// bind stmt_token.
						ParaType[] hvType = null;
						Object[] hvData = null;
						if (isV10) {
							hvType = new ParaType[] {ParaType.INTEGER, ParaType.INTEGER, 
									ParaType.VARCHAR, ParaType.VARCHAR, ParaType.VARCHAR,
									ParaType.VARCHAR, ParaType.VARCHAR, ParaType.VARCHAR, ParaType.INTEGER,
									ParaType.VARCHAR, ParaType.VARCHAR, ParaType.VARCHAR, ParaType.VARCHAR, 
									ParaType.VARCHAR, ParaType.VARCHAR, ParaType.VARCHAR, ParaType.VARCHAR,
									ParaType.VARCHAR, ParaType.TIMESTAMP, ParaType.TIMESTAMP, ParaType.TIMESTAMP,
									ParaType.INTEGER, ParaType.INTEGER, ParaType.INTEGER, ParaType.VARCHAR,
									ParaType.VARCHAR, ParaType.VARCHAR
							};
	
							hvData = new Object[] { new Integer(textID), transTextIDInterger, literals,
									permanent, planname, collid, pkgname, version, sectnoi, reopt,
									primauth, cursqlid, bind_iso, bind_cdata, bind_dynrl,
									bind_degree, bind_sqlrl, bind_chold, cached_ts, last_update_ts, last_explain_ts,
									explain_status, new Integer(getId()), srcIDInteger, stmt_token,
									groupMember, literalRepl
							};
						} else if (isV8CM) {
							hvType = new ParaType[] {ParaType.INTEGER, ParaType.INTEGER, 
									ParaType.VARCHAR, ParaType.VARCHAR, ParaType.VARCHAR,
									ParaType.VARCHAR, ParaType.VARCHAR, ParaType.VARCHAR, ParaType.INTEGER,
									ParaType.VARCHAR, ParaType.VARCHAR, ParaType.VARCHAR, ParaType.VARCHAR, 
									ParaType.VARCHAR, ParaType.VARCHAR, ParaType.VARCHAR, ParaType.VARCHAR,
									ParaType.VARCHAR, ParaType.TIMESTAMP, ParaType.TIMESTAMP, ParaType.TIMESTAMP,
									ParaType.INTEGER, ParaType.INTEGER, ParaType.INTEGER
							};
	
							hvData = new Object[] { new Integer(textID), transTextIDInterger, literals,
									permanent, planname, collid, pkgname, version, sectnoi, reopt,
									primauth, cursqlid, bind_iso, bind_cdata, bind_dynrl,
									bind_degree, bind_sqlrl, bind_chold, cached_ts, last_update_ts, last_explain_ts,
									explain_status, new Integer(getId()), srcIDInteger
							};	
						} else {
							hvType = new ParaType[] {ParaType.INTEGER, ParaType.INTEGER, 
									ParaType.VARCHAR, ParaType.VARCHAR, ParaType.VARCHAR,
									ParaType.VARCHAR, ParaType.VARCHAR, ParaType.VARCHAR, ParaType.INTEGER,
									ParaType.VARCHAR, ParaType.VARCHAR, ParaType.VARCHAR, ParaType.VARCHAR, 
									ParaType.VARCHAR, ParaType.VARCHAR, ParaType.VARCHAR, ParaType.VARCHAR,
									ParaType.VARCHAR, ParaType.TIMESTAMP, ParaType.TIMESTAMP, ParaType.TIMESTAMP,
									ParaType.INTEGER, ParaType.INTEGER, ParaType.INTEGER, ParaType.VARCHAR
							};
	
							hvData = new Object[] { new Integer(textID), transTextIDInterger, literals,
									permanent, planname, collid, pkgname, version, sectnoi, reopt,
									primauth, cursqlid, bind_iso, bind_cdata, bind_dynrl,
									bind_degree, bind_sqlrl, bind_chold, cached_ts, last_update_ts, last_explain_ts,
									explain_status, new Integer(getId()), srcIDInteger, stmt_token
							};							
						}
						
						// Statement 1173 returns the new instance id. If several rows come back,
						// the last one wins. If none come back, instID stays 0, and that 0 is what
						// goes into the map and into the runtime, explain and parse rows below.
						ResultSet rs2 = executor.executeQuery(1173, hvType, hvData);
						while (rs2.next())
						{
							instID = rs2.getInt("INSTID");
						}
						rs2.close();
						
						// The key is the instid from the document, so a repeated instid overwrites
						// the earlier mapping. Statements skipped as empty get no entry.
						idMap.put(oldInstID, instID);					
					// add all the query runtime stats in NodeList
					NodeList instRTList = thisInst.getElementsByTagName("statement_runtime");
					for (int rtIdx = 0; rtIdx < instRTList.getLength(); rtIdx++)
					{
						Element instRT = (Element) instRTList.item(rtIdx);
						NamedNodeMap rtAttrs = instRT.getAttributes();
						String endts = XMLUtility.replaceXMLStringToString(rtAttrs.getNamedItem("endts"));
						String begints = XMLUtility.replaceXMLStringToString(rtAttrs.getNamedItem("begints"));
						String stat_exec = XMLUtility.getNumericValue(rtAttrs.getNamedItem("stat_exec"));
						String stat_gpag = XMLUtility.getNumericValue(rtAttrs.getNamedItem("stat_gpag"));
						String stat_synr = XMLUtility.getNumericValue(rtAttrs.getNamedItem("stat_synr"));
						String stat_writ = XMLUtility.getNumericValue(rtAttrs.getNamedItem("stat_writ"));
						String stat_erow = XMLUtility.getNumericValue(rtAttrs.getNamedItem("stat_erow"));

						String stat_prow = XMLUtility.getNumericValue(rtAttrs.getNamedItem("stat_prow"));
						String stat_sort = XMLUtility.getNumericValue(rtAttrs.getNamedItem("stat_sort"));
						String stat_indx = XMLUtility.getNumericValue(rtAttrs.getNamedItem("stat_indx"));
						String stat_rscn = XMLUtility.getNumericValue(rtAttrs.getNamedItem("stat_rscn"));
						String stat_pgrp = XMLUtility.getNumericValue(rtAttrs.getNamedItem("stat_pgrp"));
						String stat_elap = XMLUtility.getNumericValue(rtAttrs.getNamedItem("stat_elap"));
						String stat_cpu = XMLUtility.getNumericValue(rtAttrs.getNamedItem("stat_cpu"));

						String stat_sus_synio = XMLUtility.getNumericValue(rtAttrs.getNamedItem("stat_sus_synio"));
						String stat_sus_lock = XMLUtility.getNumericValue(rtAttrs.getNamedItem("stat_sus_lock"));
						String stat_sus_swit = XMLUtility.getNumericValue(rtAttrs.getNamedItem("stat_sus_swit"));
						String stat_sus_glck = XMLUtility.getNumericValue(rtAttrs.getNamedItem("stat_sus_glck"));
						String stat_sus_othr = XMLUtility.getNumericValue(rtAttrs.getNamedItem("stat_sus_othr"));
						String stat_sus_othw = XMLUtility.getNumericValue(rtAttrs.getNamedItem("stat_sus_othw"));

						String stat_ridlimt = XMLUtility.getNumericValue(rtAttrs.getNamedItem("stat_ridlimt"));
						String stat_ridstor = XMLUtility.getNumericValue(rtAttrs.getNamedItem("stat_ridstor"));
						String exception_count = XMLUtility.getNumericValue(rtAttrs.getNamedItem("exception_count"));
						
						String STAT_EXECB = null;
						String STAT_GPAGB = null;
						String STAT_SYNRB = null;
						String STAT_WRITB = null;
						String STAT_EROWB = null;

						String STAT_PROWB = null;
						String STAT_SORTB = null;
						String STAT_INDXB = null;
						String STAT_RSCNB = null;
						String STAT_PGRPB = null;
						String STAT_RIDLIMTB = null;
						String STAT_RIDSTORB = null;
						
						String STAT_SUS_LATCH = null;
						String STAT_SUS_PLATCH = null;
						String STAT_SUS_DRAIN = null;
						String STAT_SUS_CLAIM = null;
						String STAT_SUS_LOG = null;
						
						if (isV10) {
							STAT_EXECB = XMLUtility.getNumericValue(rtAttrs.getNamedItem("STAT_EXECB"));
							STAT_GPAGB = XMLUtility.getNumericValue(rtAttrs.getNamedItem("STAT_GPAGB"));
							STAT_SYNRB = XMLUtility.getNumericValue(rtAttrs.getNamedItem("STAT_SYNRB"));
							STAT_WRITB = XMLUtility.getNumericValue(rtAttrs.getNamedItem("STAT_WRITB"));
							STAT_EROWB = XMLUtility.getNumericValue(rtAttrs.getNamedItem("STAT_EROWB"));

							STAT_PROWB = XMLUtility.getNumericValue(rtAttrs.getNamedItem("STAT_PROWB"));
							STAT_SORTB = XMLUtility.getNumericValue(rtAttrs.getNamedItem("STAT_SORTB"));
							STAT_INDXB = XMLUtility.getNumericValue(rtAttrs.getNamedItem("STAT_INDXB"));
							STAT_RSCNB = XMLUtility.getNumericValue(rtAttrs.getNamedItem("STAT_RSCNB"));
							STAT_PGRPB = XMLUtility.getNumericValue(rtAttrs.getNamedItem("STAT_PGRPB"));
							STAT_RIDLIMTB = XMLUtility.getNumericValue(rtAttrs.getNamedItem("STAT_RIDLIMTB"));
							STAT_RIDSTORB = XMLUtility.getNumericValue(rtAttrs.getNamedItem("STAT_RIDSTORB"));
							
							STAT_SUS_LATCH = XMLUtility.getNumericValue(rtAttrs.getNamedItem("STAT_SUS_LATCH"));
							STAT_SUS_PLATCH = XMLUtility.getNumericValue(rtAttrs.getNamedItem("STAT_SUS_PLATCH"));
							STAT_SUS_DRAIN = XMLUtility.getNumericValue(rtAttrs.getNamedItem("STAT_SUS_DRAIN"));
							STAT_SUS_CLAIM = XMLUtility.getNumericValue(rtAttrs.getNamedItem("STAT_SUS_CLAIM"));
							STAT_SUS_LOG = XMLUtility.getNumericValue(rtAttrs.getNamedItem("STAT_SUS_LOG"));
						}
							
						ParaType[] insertRuntimeType = null;
						Object[] insertRuntimeData = null;
						
						if (isV10) {
							// The V10 layout has 60 slots: the 43 common ones (0 to 42) plus 12
							// LONG and 5 FLOAT values appended from index 43. Both arrays must
							// stay the same length and in the column order that statement 3016
							// expects.
							insertRuntimeType = new ParaType[60];
							insertRuntimeData = new Object[60];
						} else {
							insertRuntimeType = new ParaType[43];
							insertRuntimeData = new Object[43];
						}
						
						// a count of 0 executions is treated as 1 so the per-execution averages can be computed
						int STAT_EXEC = new Integer(stat_exec);
						if(STAT_EXEC == 0) STAT_EXEC = 1;
						
						insertRuntimeType[0] = ParaType.TIMESTAMP;
						if (endts == null)
							insertRuntimeData[0] = null;
						else
							insertRuntimeData[0] = Timestamp.valueOf(endts);
						insertRuntimeType[1] = ParaType.INTEGER;
						insertRuntimeData[1] = new Integer(STAT_EXEC);
						insertRuntimeType[2] = ParaType.INTEGER;
						insertRuntimeData[2] = new Integer(stat_gpag);
						insertRuntimeType[3] = ParaType.INTEGER;
						insertRuntimeData[3] = new Integer(stat_synr);
						insertRuntimeType[4] = ParaType.INTEGER;
						insertRuntimeData[4] = new Integer(stat_writ);
						insertRuntimeType[5] = ParaType.INTEGER;
						insertRuntimeData[5] = new Integer(stat_erow);
	
						insertRuntimeType[6] = ParaType.INTEGER;
						insertRuntimeData[6] = new Integer(stat_prow);
						insertRuntimeType[7] = ParaType.INTEGER;
						insertRuntimeData[7] = new Integer(stat_sort);
						insertRuntimeType[8] = ParaType.INTEGER;
						insertRuntimeData[8] = new Integer(stat_indx);
						insertRuntimeType[9] = ParaType.INTEGER;
						insertRuntimeData[9] = new Integer(stat_rscn);
						insertRuntimeType[10] = ParaType.INTEGER;
						insertRuntimeData[10] = new Integer(stat_pgrp);
						insertRuntimeType[11] = ParaType.FLOAT;
						insertRuntimeData[11] = new Float(stat_elap);
						insertRuntimeType[12] = ParaType.FLOAT;
						insertRuntimeData[12] = new Float(stat_cpu);
	
						insertRuntimeType[13] = ParaType.FLOAT;
						insertRuntimeData[13] = new Float(stat_sus_synio);
						insertRuntimeType[14] = ParaType.FLOAT;
						insertRuntimeData[14] = new Float(stat_sus_lock);
						insertRuntimeType[15] = ParaType.FLOAT;
						insertRuntimeData[15] = new Float(stat_sus_swit);
						insertRuntimeType[16] = ParaType.FLOAT;
						insertRuntimeData[16] = new Float(stat_sus_glck);
						insertRuntimeType[17] = ParaType.FLOAT;
						insertRuntimeData[17] = new Float(stat_sus_othr);
						insertRuntimeType[18] = ParaType.FLOAT;
						insertRuntimeData[18] = new Float(stat_sus_othw);
	
						insertRuntimeType[19] = ParaType.INTEGER;
						insertRuntimeData[19] = new Integer(stat_ridlimt);
						insertRuntimeType[20] = ParaType.INTEGER;
						insertRuntimeData[20] = new Integer(stat_ridstor);
												
						insertRuntimeType[21] = ParaType.FLOAT;
						// The integer total is cast to float before dividing, so the result is not
						// truncated. For example, 7 getpages over 2 executions gives 3.5, not 3.
						insertRuntimeData[21] = new Float((float) ((Integer) insertRuntimeData[2]).intValue()
						    / STAT_EXEC);
						insertRuntimeType[22] = ParaType.FLOAT;
						insertRuntimeData[22] = new Float((float) ((Integer) insertRuntimeData[3]).intValue()
						    / STAT_EXEC);
						insertRuntimeType[23] = ParaType.FLOAT;
						insertRuntimeData[23] = new Float((float) ((Integer) insertRuntimeData[4]).intValue()
						    / STAT_EXEC);
						insertRuntimeType[24] = ParaType.FLOAT;
						insertRuntimeData[24] = new Float((float) ((Integer) insertRuntimeData[5]).intValue()
						    / STAT_EXEC);
						insertRuntimeType[25] = ParaType.FLOAT;
						insertRuntimeData[25] = new Float((float) ((Integer) insertRuntimeData[6]).intValue()
						    / STAT_EXEC);
						insertRuntimeType[26] = ParaType.FLOAT;
						insertRuntimeData[26] = new Float((float) ((Integer) insertRuntimeData[7]).intValue()
						    / STAT_EXEC);
						insertRuntimeType[27] = ParaType.FLOAT;
						insertRuntimeData[27] = new Float((float) ((Integer) insertRuntimeData[8]).intValue()
						    / STAT_EXEC);
						insertRuntimeType[28] = ParaType.FLOAT;
						insertRuntimeData[28] = new Float((float) ((Integer) insertRuntimeData[9]).intValue()
						    / STAT_EXEC);
						insertRuntimeType[29] = ParaType.FLOAT;
						insertRuntimeData[29] = new Float((float) ((Integer) insertRuntimeData[10]).intValue()
						    / STAT_EXEC);
						insertRuntimeType[30] = ParaType.FLOAT;
						// Indexes 21 to 39 hold the averages of indexes 2 to 20, in the same
						// order. Index 1, the execution count itself, is not averaged.
						insertRuntimeData[30] = new Float(((Float) insertRuntimeData[11]).floatValue()
						    / STAT_EXEC);
						insertRuntimeType[31] = ParaType.FLOAT;
						insertRuntimeData[31] = new Float(((Float) insertRuntimeData[12]).floatValue()
						    / STAT_EXEC);
						insertRuntimeType[32] = ParaType.FLOAT;
						insertRuntimeData[32] = new Float(((Float) insertRuntimeData[13]).floatValue()
						    / STAT_EXEC);
						insertRuntimeType[33] = ParaType.FLOAT;
						insertRuntimeData[33] = new Float(((Float) insertRuntimeData[14]).floatValue()
						    / STAT_EXEC);
						insertRuntimeType[34] = ParaType.FLOAT;
						insertRuntimeData[34] = new Float(((Float) insertRuntimeData[15]).floatValue()
						    / STAT_EXEC);
						insertRuntimeType[35] = ParaType.FLOAT;
						insertRuntimeData[35] = new Float(((Float) insertRuntimeData[16]).floatValue()
						    / STAT_EXEC);
						insertRuntimeType[36] = ParaType.FLOAT;
						insertRuntimeData[36] = new Float(((Float) insertRuntimeData[17]).floatValue()
						    / STAT_EXEC);
						insertRuntimeType[37] = ParaType.FLOAT;
						insertRuntimeData[37] = new Float(((Float) insertRuntimeData[18]).floatValue()
						    / STAT_EXEC);
						insertRuntimeType[38] = ParaType.FLOAT;
						insertRuntimeData[38] = new Float((float) ((Integer) insertRuntimeData[19]).intValue()
						    / STAT_EXEC);
						insertRuntimeType[39] = ParaType.FLOAT;
						insertRuntimeData[39] = new Float((float) ((Integer) insertRuntimeData[20]).intValue()
						    / STAT_EXEC);					

						insertRuntimeType[40] = ParaType.INTEGER;
						insertRuntimeData[40] = new Integer(exception_count);
						insertRuntimeType[41] = ParaType.INTEGER;
						// Runtime rows are linked to the newly created instance. They can only be
						// built after statement 1173 has run for this statement.
						insertRuntimeData[41] = new Integer(instID);
						insertRuntimeType[42] = ParaType.TIMESTAMP;
						if (begints == null)
							insertRuntimeData[42] = null;
						else
							insertRuntimeData[42] = Timestamp.valueOf(begints);
						
						// The V10-only values are raw numbers and are appended without averaging.
						int index = 43;
						if (isV10) {
							insertRuntimeType[index] = ParaType.LONG;
							insertRuntimeData[index++] = new Long(STAT_EXECB);
							insertRuntimeType[index] = ParaType.LONG;
							insertRuntimeData[index++] = new Long(STAT_GPAGB);
							insertRuntimeType[index] = ParaType.LONG;
							insertRuntimeData[index++] = new Long(STAT_SYNRB);
							insertRuntimeType[index] = ParaType.LONG;
							insertRuntimeData[index++] = new Long(STAT_WRITB);
							insertRuntimeType[index] = ParaType.LONG;
							insertRuntimeData[index++] = new Long(STAT_EROWB);
								
							insertRuntimeType[index] = ParaType.LONG;
							insertRuntimeData[index++] = new Long(STAT_PROWB);
							insertRuntimeType[index] = ParaType.LONG;
							insertRuntimeData[index++] = new Long(STAT_SORTB);
							insertRuntimeType[index] = ParaType.LONG;
							insertRuntimeData[index++] = new Long(STAT_INDXB);
							insertRuntimeType[index] = ParaType.LONG;
							insertRuntimeData[index++] = new Long(STAT_RSCNB);
							insertRuntimeType[index] = ParaType.LONG;
							insertRuntimeData[index++] = new Long(STAT_PGRPB);
							insertRuntimeType[index] = ParaType.LONG;
							insertRuntimeData[index++] = new Long(STAT_RIDLIMTB);
							insertRuntimeType[index] = ParaType.LONG;
							insertRuntimeData[index++] = new Long(STAT_RIDSTORB);
								
							insertRuntimeType[index] = ParaType.FLOAT;
							insertRuntimeData[index++] = new Float(STAT_SUS_LATCH);
							insertRuntimeType[index] = ParaType.FLOAT;
							insertRuntimeData[index++] = new Float(STAT_SUS_PLATCH);
							insertRuntimeType[index] = ParaType.FLOAT;
							insertRuntimeData[index++] = new Float(STAT_SUS_DRAIN);
							insertRuntimeType[index] = ParaType.FLOAT;
							insertRuntimeData[index++] = new Float(STAT_SUS_CLAIM);
							insertRuntimeType[index] = ParaType.FLOAT;
							insertRuntimeData[index++] = new Float(STAT_SUS_LOG);
						}
						executor.executeUpdate(3016, insertRuntimeType, insertRuntimeData);
					}					
					
					// import the explain and parse information, if present
					NodeList eioList = thisInst.getElementsByTagName("explain_info");
					// Explain and parse information need the new instID, so they are imported only
					// after the instance row exists. One statement with explain_info is enough to
					// allow the EXPLAINED status below.
					if (eioList.getLength() > 0)
					{
						epioExist = true;
							importExplainInfo(thisInst, instID, tempDir);
					}

					NodeList pioList = thisInst.getElementsByTagName("parse_info");
					if (pioList.getLength() > 0)
					{
						importParseInfo(thisInst, instID, tempDir);					
					}
				}
				
				//update the qry count, exclude those no-stmt statements
				queryCountInSrc -= numOfEmptyStmt;
				if(queryCountInSrc > 0) queryExist = true;
				
				// The count is set only for sources that were looked up, and only when at least
				// one non-empty statement remains.
				if(queryCountInSrc > 0 && srcIDInteger != null) thisSrcImpl.setQueryCount(queryCountInSrc);
								
			}
			
			// reset the workload status
			if(!queryExist) //if no query imported, add a warning message.
			{
				// When no source produced a non-empty statement, only a warning is added and the
				// status is left unchanged.
				this.addWarningMessage("WARNING:NO_STMT");
			}
			else if(epioExist && wlStatusStr.equals("EXPLAINED"))
			{	//set explained if and only if explain info is contained in the xml and the original one is "EXPLAINED".
				setStatus(WorkloadStatusType.EXPLAINED, false);
			}
			else
			{
				// Every other case ends as CAPTURED. This includes a document marked EXPLAINED
				// that carries no explain_info.
				setStatus(WorkloadStatusType.CAPTURED, false);
			}
		}
		catch (ConnectionFailException cfe)
		{
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(cfe, className, methodName, "there is no database connection");
			throw new DataAccessException(cfe, new OSCMessage("14010101"));
		}
		catch (OSCSQLException ose)
		{
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(ose, className, methodName, "fail to retrieve sqls because of JDBC error");
			throw new DataAccessException(ose, new OSCMessage("14010102"));
		}
		catch (SQLException sqle)
		{
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(sqle, className, methodName, "fail to retrieve sqls because of JDBC error");
			throw new DataAccessException(sqle, new OSCMessage("14010102"));
		}

		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
			WCCConst.exitLogTrace(className, methodName, "succeeds to import statements from Document.");
		// The map goes from each instid in the document to the instid created for it. Its keys
		// never include skipped empty statements.
		return idMap;
	}

}
