/*
 * Keeps column-group distribution statistics (frequencies and histograms) and captured SQL
 * statements in a local Derby store, and reads them back as Properties maps, SQL objects or a text
 * dump. A static initializer opens one shared Connection, and every method that reaches the
 * database returns early when it is null. Each call creates its own DerbyExecutor on that
 * connection, runs numbered statements through it and releases it in finally. Checked database
 * failures are only traced, never rethrown, so callers see an empty list, false or no effect
 * instead of an error.
 */
package com.ibm.datatools.dsoe.tam.common.util;

import com.ibm.datatools.dsoe.common.da.DerbyConnectionUtils;
import com.ibm.datatools.dsoe.common.da.DerbyExecutor;
import com.ibm.datatools.dsoe.common.da.ParaType;
import com.ibm.datatools.dsoe.common.da.SQLExecutorFactory;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.common.input.SQLManager;
import com.ibm.datatools.dsoe.wcc.memory.CharArrayFactory;
import com.ibm.datatools.dsoe.wcc.memory.StringBufferFactory;
import com.ibm.datatools.dsoe.wcc.util.UnicodeFormatter;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.StringReader;
import java.sql.Clob;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;

/**
 * The methods hold no state between calls apart from the shared connection, so they can be called
 * in any order once the class is loaded.
 */
public class TAMDerbyConnUtil {
	/**
	 * Passed as the class argument to every TAMTracer call in this class.
	 */
	private final static String className = TAMDerbyConnUtil.class.getName();
	/**
	 * Set once by the static initializer and never reassigned or closed here; it stays null if
	 * initialization failed, which turns every database method into a no-op that returns its empty
	 * default.
	 */
	private static Connection conn = null;

	static {
		// Any of the four checked failures leaves conn null; they are traced only when tracing is
		// on, so a failed setup is otherwise silent.
		String methodName = "init()";
		try {
			// The same value 22 is passed to getComponetName in every method, so executors are
			// created for the same component this environment was set up for.
			conn = DerbyConnectionUtils.initOqtEnv(22);
		}catch (SQLException e){
			if(TAMTracer.isTraceEnabled()){
				TAMTracer.exceptionTraceOnly(e, className, methodName, "");
			}
		} catch (IOException e) {
			if(TAMTracer.isTraceEnabled()){
				TAMTracer.exceptionTraceOnly(e, className, methodName, "");
			}
		} catch (ConnectionFailException e) {
			if(TAMTracer.isTraceEnabled()){
				TAMTracer.exceptionTraceOnly(e, className, methodName, "");
			}
		} catch (OSCSQLException e) {
			if(TAMTracer.isTraceEnabled()){
				TAMTracer.exceptionTraceOnly(e, className, methodName, "");
			}
		}
	}
	
	/**
	 * Writes one row per map in freqDataList, each tagged with the given schema, table and
	 * column-group number, as a single batch. A map needs STATSTIME as a Timestamp, a non-null
	 * COLVALUE and FREQUENCY as either a String or a Double. The maps built by getColGroupFreqData
	 * carry these keys with these types.
	 */
	public static void insertColGroupFreqs(String tbSchema, String tbName, String colGroupNo, ArrayList<Properties> freqDataList)
	{
		if(conn==null) return;
		
		String methodName = "insertColGroupFreqs()";
		DerbyExecutor exec = null;
		try{
			exec = SQLExecutorFactory.newDerbyExecutor(conn, DerbyConnectionUtils.getComponetName(22));

			// The six types describe one row; parasList below is filled in exactly this order for
			// every map, so types and values must be changed together.
			ParaType[] types={ParaType.VARCHAR, ParaType.VARCHAR, ParaType.VARCHAR, ParaType.TIMESTAMP, ParaType.VARCHAR, ParaType.DOUBLE  };			
			ArrayList<Object> parasList = new ArrayList<Object>();
			// Values for all rows go into one flat list, six per map, so three maps give an array
			// of eighteen values for the one batch call.
			for(Properties freqData : freqDataList){
				parasList.add(tbSchema);
				parasList.add(tbName);
				parasList.add(colGroupNo);
				// A STATSTIME that is not a Timestamp throws ClassCastException; that unchecked
				// exception is not caught here and passes to the caller.
				parasList.add((Timestamp)freqData.get("STATSTIME"));

				parasList.add(freqData.get("COLVALUE").toString());

				// Properties.getProperty returns null for a value that is not a String, so the
				// type is tested before calling it. A string such as "0.25" is parsed to 0.25; a
				// non-numeric string throws NumberFormatException, which no catch here handles.
				if(freqData.get("FREQUENCY") instanceof String){
					String freq = freqData.getProperty("FREQUENCY");
					Double freqDouble = Double.valueOf(freq);						
					parasList.add(freqDouble.doubleValue());						
				}
				else{
					parasList.add((Double)freqData.get("FREQUENCY"));	
				}	
			}
			
			// Nothing is written until every map has been converted, so a conversion error in any
			// map leaves the whole batch unsent.
			exec.executeBatchUpdate(101,types,parasList.toArray());
		} catch (SQLException e) {
			if(TAMTracer.isTraceEnabled()){
				TAMTracer.exceptionTraceOnly(e, className, methodName, "");
			}
		} catch (ConnectionFailException e) {
			if(TAMTracer.isTraceEnabled()){
				TAMTracer.exceptionTraceOnly(e, className, methodName, "");
			}
		} catch (OSCSQLException e) {
			if(TAMTracer.isTraceEnabled()){
				TAMTracer.exceptionTraceOnly(e, className, methodName, "");
			}
		} finally {
			if (exec != null) {
				SQLExecutorFactory.releaseSQLExecutor(exec);
			}
		}
	}
	
	/**
	 * Writes one histogram row per map in histogDataList as a single batch, in the same way
	 * insertColGroupFreqs writes frequencies. Each map needs STATSTIME as a Timestamp, CARDINALITY
	 * and FREQUENCY as String or Double, and non-null LOWVALUE and HIGHVALUE;
	 * getColGroupHistogData builds maps with these keys.
	 */
	public static void insertColGroupHistogs(String tbSchema, String tbName, String colGroupNo, ArrayList<Properties> histogDataList)
	{
		if(conn==null) return;
		
		String methodName = "insertColGroupFreqs()";
		DerbyExecutor exec = null;
		try{
			exec = SQLExecutorFactory.newDerbyExecutor(conn, DerbyConnectionUtils.getComponetName(22));
			// Eight values per row, in this order: schema, table, group number, stats time,
			// cardinality, frequency, low value, high value.
			ParaType[] types={ParaType.VARCHAR, ParaType.VARCHAR, ParaType.VARCHAR, ParaType.TIMESTAMP, 
					ParaType.DOUBLE, ParaType.DOUBLE, ParaType.VARCHAR, ParaType.VARCHAR  };
			
			ArrayList<Object> parasList = new ArrayList<Object>();
			for(Properties histogData : histogDataList){		
				parasList.add(tbSchema);
				parasList.add(tbName);
				parasList.add(colGroupNo);
				
				parasList.add((Timestamp)histogData.get("STATSTIME"));
				
				// Same String-or-Double handling as FREQUENCY, because getProperty would return
				// null for a Double value.
				if(histogData.get("CARDINALITY") instanceof String){
					String card = histogData.getProperty("CARDINALITY");
					Double cardDouble = Double.valueOf(card);
					parasList.add(cardDouble.doubleValue());						
				}
				else{	
					parasList.add((Double)histogData.get("CARDINALITY"));
				}
				
				if(histogData.get("FREQUENCY") instanceof String){
					String freq = histogData.getProperty("FREQUENCY");
					Double freqDouble = Double.valueOf(freq);
					parasList.add(freqDouble.doubleValue());						
				}
				else{
					parasList.add((Double)histogData.get("FREQUENCY"));						
				}
				
				// toString on a missing LOWVALUE or HIGHVALUE throws NullPointerException, which
				// is not caught here.
				parasList.add(histogData.get("LOWVALUE").toString());
				parasList.add(histogData.get("HIGHVALUE").toString());
			}			
			
			exec.executeBatchUpdate(102,types,parasList.toArray());
		} catch (SQLException e) {
			if(TAMTracer.isTraceEnabled()){
				TAMTracer.exceptionTraceOnly(e, className, methodName, "");
			}
		} catch (ConnectionFailException e) {
			if(TAMTracer.isTraceEnabled()){
				TAMTracer.exceptionTraceOnly(e, className, methodName, "");
			}
		} catch (OSCSQLException e) {
			if(TAMTracer.isTraceEnabled()){
				TAMTracer.exceptionTraceOnly(e, className, methodName, "");
			}
		} finally {
			if (exec != null) {
				SQLExecutorFactory.releaseSQLExecutor(exec);
			}
		}
	}
	
	/**
	 * Returns one Properties map per row of query 201 for the workload id and column group,
	 * holding COLVALUE as a String, FREQUENCY as a Double and STATSTIME as a Timestamp. The list
	 * is empty when conn is null, no rows match or the query fails.
	 */
	public static ArrayList<Properties> getColGroupFreqData(int wlid, String tbSchema, String tbName, String colGroupNo)
	{
		String methodName = "getColGroupFreq()";
		ArrayList<Properties> ret = new ArrayList<Properties>();
		if(conn==null) return ret;
		DerbyExecutor exec = null;
		try {
			exec = SQLExecutorFactory.newDerbyExecutor(conn, DerbyConnectionUtils.getComponetName(22));

			ParaType[] type = {ParaType.INTEGER, ParaType.VARCHAR, ParaType.VARCHAR, ParaType.VARCHAR};
			Object[] paras = {wlid, tbSchema, tbName, colGroupNo};
			ResultSet rs = exec.executeQuery(201, type, paras);
			
			Properties freqData = null;
			// Properties.put is used rather than setProperty, so FREQUENCY and STATSTIME keep
			// their Double and Timestamp types instead of becoming strings.
			while (rs.next()) {
				freqData = new Properties();
				freqData.put("COLVALUE", rs.getString("COLVALUE"));
				freqData.put("FREQUENCY", rs.getDouble("FREQUENCY"));
				freqData.put("STATSTIME", rs.getTimestamp("STATSTIME"));
				ret.add(freqData);
			}
			rs.close();
		} catch (SQLException e) {
			if(TAMTracer.isTraceEnabled()){
				TAMTracer.exceptionTraceOnly(e, className, methodName, "");
	        }
		} catch (ConnectionFailException e) {
			if(TAMTracer.isTraceEnabled()){
				TAMTracer.exceptionTraceOnly(e, className, methodName, "");
	        }
		} catch (OSCSQLException e) {
			if(TAMTracer.isTraceEnabled()){
				TAMTracer.exceptionTraceOnly(e, className, methodName, "");
	        }
		} finally {
			if (exec != null) {
				SQLExecutorFactory.releaseSQLExecutor(exec);
			}
		}
		
		return ret;
	}
	
	/**
	 * Dumps every frequency and histogram column group recorded for the workload and task into bw
	 * as a quoted, brace-nested text block, and returns true only if at least one group of either
	 * kind was found. With no groups nothing at all is written, not even the section headers.
	 * IOException from the writer is not caught and passes to the caller, while the executor is
	 * still released in finally.
	 */
	public static boolean saveColGroupDistDataIntoFile(int wlid, int taskID, BufferedWriter bw) throws IOException
	{
		String methodName = "saveColGroupFreqIntoFile()";
		
		if(conn==null) return false;
		
		if (TAMTracer.isTraceEnabled()){
			TAMTracer.entryTraceOnly(className, methodName,"begin to save col group feq data into file");
		}
		
		StringBuffer content = new StringBuffer();		
		boolean hasDistData = false;
		DerbyExecutor exec = null;
		try {
			exec = SQLExecutorFactory.newDerbyExecutor(conn, DerbyConnectionUtils.getComponetName(22));
			ArrayList<Properties> freqColgroupList;
			ArrayList<Properties> histgColgroupList;
			
			ParaType[] type = {ParaType.INTEGER, ParaType.INTEGER};
			Object[] paras = {wlid, taskID};
			// Query 205 lists the recorded column groups; rows are split by their TYPE column.
			ResultSet rs = exec.executeQuery(205, type, paras);
			
			freqColgroupList = new ArrayList<Properties>();
			histgColgroupList = new ArrayList<Properties>();
			while(rs.next()){
				Properties data = new Properties();
				data.put("TBOWNER", rs.getString("TBOWNER"));
				data.put("TBNAME", rs.getString("TBNAME"));
				data.put("COLGROUPNO",rs.getString("COLGROUPNO"));
				data.put("STATSTIME", rs.getTimestamp("STATSTIME"));
				
				// Rows whose TYPE is neither "F" nor "H" are dropped and appear in neither
				// section.
				if(rs.getString("TYPE").equals("F")){
					freqColgroupList.add(data);
				}else if(rs.getString("TYPE").equals("H")){
					histgColgroupList.add(data);
				}
			}
			rs.close();
			
			//save all frequency related data
			content.append(TAMCommonUtil.TAMINFO_SIGN_COLGROUP_FREQ);
			content.append(TAMPrint.lineSeparator);
			
			// Two header lines name the fields: first those of each group line, then those of each
			// value line beneath it.
			content.append("\"TBOWNER\"");
			content.append(",\"TBNAME\"");
			content.append(",\"COLGROUPNO\"");
			content.append(",\"STATSTIME\"");
			content.append(TAMPrint.lineSeparator);
			
			content.append("\"COLVALUE\"");
			content.append(",\"FREQUENCY\"");
			content.append(TAMPrint.lineSeparator);
			
			// This brace opens the list of groups in the frequency section; each group then gets
			// its own brace pair around its value lines.
			content.append("{");
			content.append(TAMPrint.lineSeparator);
			
			for (Iterator<Properties> itColGroups = freqColgroupList.iterator(); itColGroups.hasNext();) {
				Properties data = itColGroups.next();
				// The writer and buffer are handed to TAMCommonUtil before each group is appended,
				// so a large dump need not be held in the buffer all at once.
				TAMCommonUtil.writeToFileIfNeeded(bw, content);
				if(hasDistData==false){
					hasDistData = true;
				}
				
				// Each group line quotes its four fields, for example "OWNER","TB","1","2020-01-01
				// 10:00:00.0", the timestamp in Timestamp.toString format.
				content.append("\"");
				content.append((String)data.get("TBOWNER"));
				content.append("\"");
				content.append(",\"");
				content.append((String)data.get("TBNAME"));
				content.append("\"");
				content.append(",\"");
				content.append((String)data.get("COLGROUPNO"));
				content.append("\"");
				content.append(",\"");
				content.append((Timestamp)data.get("STATSTIME"));
				content.append("\"");				
				content.append(TAMPrint.lineSeparator);
				
				content.append("{");
				content.append(TAMPrint.lineSeparator);							
				
				ParaType[] type1 = {ParaType.VARCHAR, ParaType.VARCHAR, ParaType.VARCHAR, ParaType.TIMESTAMP};
				Object[] paras1 = {data.get("TBOWNER"), data.get("TBNAME"), data.get("COLGROUPNO"),data.get("STATSTIME")};
				// Query 208 reads the value rows for this one group, keyed by owner, table, group
				// number and stats time, giving one "value","frequency" line each.
				ResultSet rs1 = exec.executeQuery(208, type1, paras1);
				while (rs1.next()) {
					content.append("\"");
					content.append(rs1.getString("COLVALUE"));
					content.append("\"");
					content.append(",\"");
					content.append(rs1.getDouble("FREQUENCY"));
					content.append("\"");
					content.append(TAMPrint.lineSeparator);
				}
				rs1.close();
								
				// Closes this group's value list before the next group starts.
				content.append("}");
				content.append(TAMPrint.lineSeparator);
			}
			
			// The frequency section ends with two closing-brace lines, and the histogram section
			// below ends the same way.
			content.append("}");
			content.append(TAMPrint.lineSeparator);
			
			content.append("}");
			content.append(TAMPrint.lineSeparator);
			
			//save all histogram related data
			content.append(TAMCommonUtil.TAMINFO_SIGN_COLGROUP_HIST);
			content.append(TAMPrint.lineSeparator);
			
			content.append("\"TBOWNER\"");
			content.append(",\"TBNAME\"");
			content.append(",\"COLGROUPNO\"");
			content.append(",\"STATSTIME\"");
			content.append(TAMPrint.lineSeparator);
			
			content.append("\"CARDINALITY\"");
			content.append(",\"FREQUENCY\"");
			content.append(",\"LOWVALUE\"");
			content.append(",\"HIGHVALUE\"");
			content.append(TAMPrint.lineSeparator);
			
			content.append("{");
			content.append(TAMPrint.lineSeparator);
			
			// Same layout as the frequency loop, but value lines come from query 209 and have four
			// fields.
			for (Iterator<Properties> itColGroups = histgColgroupList.iterator(); itColGroups.hasNext();) {
				Properties data = itColGroups.next();
				TAMCommonUtil.writeToFileIfNeeded(bw, content);
				if(hasDistData==false){
					hasDistData = true;
				}
				
				content.append("\"");
				content.append((String)data.get("TBOWNER"));
				content.append("\"");
				content.append(",\"");
				content.append((String)data.get("TBNAME"));
				content.append("\"");
				content.append(",\"");
				content.append((String)data.get("COLGROUPNO"));
				content.append("\"");
				content.append(",\"");
				content.append((Timestamp)data.get("STATSTIME"));
				content.append("\"");				
				content.append(TAMPrint.lineSeparator);
				
				content.append("{");
				content.append(TAMPrint.lineSeparator);							
				
				ParaType[] type1 = {ParaType.VARCHAR, ParaType.VARCHAR, ParaType.VARCHAR, ParaType.TIMESTAMP};
				Object[] paras1 = {data.get("TBOWNER"), data.get("TBNAME"), data.get("COLGROUPNO"),data.get("STATSTIME")};
				// CARDINALITY is read as a String here while FREQUENCY is read as a double, so
				// each is printed as the driver formats that type.
				ResultSet rs1 = exec.executeQuery(209, type1, paras1);
				while(rs1.next()){
					content.append("\"");
					content.append(rs1.getString("CARDINALITY"));
					content.append("\"");
					content.append(",\"");
					content.append(rs1.getDouble("FREQUENCY"));
					content.append("\"");
					content.append(",\"");
					content.append(rs1.getString("LOWVALUE"));
					content.append("\"");
					content.append(",\"");
					content.append(rs1.getString("HIGHVALUE"));
					content.append("\"");
					content.append(TAMPrint.lineSeparator);
				}
				rs1.close();
				
				content.append("}");
				content.append(TAMPrint.lineSeparator);
			}
			
			content.append("}");
			content.append(TAMPrint.lineSeparator);
			
			content.append("}");
			content.append(TAMPrint.lineSeparator);
		}catch (SQLException e) {
			if(TAMTracer.isTraceEnabled()){
				TAMTracer.exceptionTraceOnly(e, className, methodName, "");
			}
		} catch (ConnectionFailException e) {
			if(TAMTracer.isTraceEnabled()){
				TAMTracer.exceptionTraceOnly(e, className, methodName, "");
			}
		} catch (OSCSQLException e) {
			if(TAMTracer.isTraceEnabled()){
				TAMTracer.exceptionTraceOnly(e, className, methodName, "");
			}
		} finally {
			if (exec != null) {
				SQLExecutorFactory.releaseSQLExecutor(exec);
			}
		}
		
		// The remaining buffer is written only when a group was seen, which is why an empty result
		// writes nothing.
		if(hasDistData){
			bw.write(content.toString());
			content.delete(0, content.length()-1);
		}
		
		if (TAMTracer.isTraceEnabled()){
			TAMTracer.exitTraceOnly(className, methodName,"end to save col group feq data into file");
		}
		return (hasDistData);
	}	
	
	/**
	 * Returns one Properties map per row of query 202, with STATSTIME as a Timestamp, CARDINALITY
	 * and FREQUENCY as Doubles, and LOWVALUE and HIGHVALUE as Strings. The list is empty when conn
	 * is null, no rows match or the query fails.
	 */
	public static ArrayList<Properties> getColGroupHistogData(int wlid, String tbSchema, String tbName, String colGroupNo)
	{
		String methodName = "getColGroupHistogData()";
		ArrayList<Properties> ret = new ArrayList<Properties>();
		if(conn==null) return ret;
		DerbyExecutor exec = null;
		try {
			exec = SQLExecutorFactory.newDerbyExecutor(conn, DerbyConnectionUtils.getComponetName(22));

			ParaType[] type = {ParaType.INTEGER, ParaType.VARCHAR, ParaType.VARCHAR, ParaType.VARCHAR};
			Object[] paras = {wlid, tbSchema, tbName, colGroupNo};
			ResultSet rs = exec.executeQuery(202, type, paras);
			
			Properties histogData = null;
			while (rs.next()) {
				histogData = new Properties();
				histogData.put("STATSTIME", rs.getTimestamp("STATSTIME"));
				histogData.put("CARDINALITY",rs.getDouble("CARDINALITY"));
				histogData.put("FREQUENCY",rs.getDouble("FREQUENCY"));
				histogData.put("LOWVALUE", rs.getString("LOWVALUE"));
				histogData.put("HIGHVALUE", rs.getString("HIGHVALUE"));
				ret.add(histogData);
			}
			rs.close();					
			
		} catch (SQLException e) {
			if(TAMTracer.isTraceEnabled()){
				TAMTracer.exceptionTraceOnly(e, className, methodName, "");
	        }
		} catch (ConnectionFailException e) {
			if(TAMTracer.isTraceEnabled()){
				TAMTracer.exceptionTraceOnly(e, className, methodName, "");
	        }
		} catch (OSCSQLException e) {
			if(TAMTracer.isTraceEnabled()){
				TAMTracer.exceptionTraceOnly(e, className, methodName, "");
	        }
		} finally {
			if (exec != null) {
				SQLExecutorFactory.releaseSQLExecutor(exec);
			}
		}
		
		return ret;
	}
	
	/**
	 * Stores each map in sqlAttrList as one statement row for the workload id, choosing between
	 * statements 103 and 104 by the UTF-8 byte length of SQL_TEXT. INSTID is required; the
	 * statistics keys and EXPLAINED are optional and go in as null when absent.
	 */
	public static void insertStatements(ArrayList<HashMap>  sqlAttrList, int wlid)
	{
		String methodName = "insertStatements()";
		
		if(conn==null) return;
		
		DerbyExecutor exec = null;
		try{
			exec = SQLExecutorFactory.newDerbyExecutor(conn, DerbyConnectionUtils.getComponetName(22));
			
			HashMap sqlAttrMap = null;
			
			Iterator<HashMap> sqlAttrIt = sqlAttrList.iterator();
			
			while (sqlAttrIt.hasNext()) {
				sqlAttrMap = (HashMap) sqlAttrIt.next();
				// Unboxing requires INSTID to be a non-null Integer; otherwise an unchecked
				// exception ends the method for all remaining maps.
				int instId = (Integer) sqlAttrMap.get("INSTID");		
				
				// Each optional value must have the exact boxed type cast to (Integer or Float); a
				// Double under a Float key throws ClassCastException.
				Integer statExec = null;
				if(sqlAttrMap.get("STAT_EXEC")!=null){
					statExec = (Integer)sqlAttrMap.get("STAT_EXEC");
				}
				Float statElap = null;
				if(sqlAttrMap.get("STAT_ELAP")!=null){
					statElap = (Float)sqlAttrMap.get("STAT_ELAP");
				}
				Float avgStatElap = null;
				if(sqlAttrMap.get("AVG_STAT_ELAP")!=null){
					avgStatElap = (Float)sqlAttrMap.get("AVG_STAT_ELAP");
				}
				Float stat_cpu = null;
				if(sqlAttrMap.get("STAT_CPU")!=null){
					stat_cpu = (Float)sqlAttrMap.get("STAT_CPU");
				}
				Float avg_stat_cpu = null;
				if(sqlAttrMap.get("AVG_STAT_CPU")!=null){
					avg_stat_cpu = (Float)sqlAttrMap.get("AVG_STAT_CPU");
				}
				Integer stat_gpag = null;
				if(sqlAttrMap.get("STAT_GPAG")!=null){
					stat_gpag = (Integer) sqlAttrMap.get("STAT_GPAG");
				}				
				Float avg_stat_gpag = null;
				if(sqlAttrMap.get("AVG_STAT_GPAG")!=null){
					avg_stat_gpag = (Float) sqlAttrMap.get("AVG_STAT_GPAG");
				}
				
				String explained = null;
				if(sqlAttrMap.get("EXPLAINED")!=null){
					explained = (String) sqlAttrMap.get("EXPLAINED");
				}
				String stmtText =  (String) sqlAttrMap.get("SQL_TEXT");
				String stmtText4Explain =  (String) sqlAttrMap.get("SQL_TEXT4EXPLAIN");
				
				// IOException from reading the text is handled per statement, so only that
				// statement is skipped.
				try {
			        char[] charArray = null;
			        
			        int lengthInByte = 0;
			        // The text is copied into the char array from CharArrayFactory with a single
			        // read call, and strLength is how many chars that read returned.
			        charArray = CharArrayFactory.create();
			        StringBuffer hex = StringBufferFactory.create();
		            
		            BufferedReader br = new BufferedReader(new StringReader(stmtText));
		            int strLength= br.read(charArray);
					br.close();
					
		            // The UTF-8 bytes are produced as hex with two digits per byte, so half the
		            // hex length is the byte count; "é" becomes C3A9, length 4, giving 2 bytes.
		            UnicodeFormatter.getHexStringInUTF8(charArray, strLength, hex);
		            lengthInByte = hex.length()/2;
		            
		            ParaType[] type={ParaType.INTEGER, ParaType.INTEGER, ParaType.INTEGER, 
		            		ParaType.DOUBLE, ParaType.DOUBLE, ParaType.DOUBLE, ParaType.DOUBLE,
		            		ParaType.INTEGER, ParaType.DOUBLE, ParaType.INTEGER,
		            		ParaType.VARCHAR, ParaType.VARCHAR, ParaType.VARCHAR 
		            		};			
					// Thirteen values in the order of the thirteen types: workload id, instance
					// id, the seven statistics, byte length, text, explained flag and explain
					// text.
					Object[] paras={wlid, instId, statExec, statElap, avgStatElap, stat_cpu, avg_stat_cpu, 
							stat_gpag, avg_stat_gpag, lengthInByte,
							stmtText, explained, stmtText4Explain};
					
					// statements over 3500 bytes use the long-statement insert
					if(lengthInByte<=3500){
						exec.executeUpdate(103,type,paras);
					}else{
						exec.executeUpdate(104,type,paras);
					}
					
				} catch (IOException e) {
					if(TAMTracer.isTraceEnabled()){
						TAMTracer.exceptionTraceOnly(e, className, methodName, "");
					}
				}
			}							
		} catch (SQLException e) {
			if(TAMTracer.isTraceEnabled()){
				TAMTracer.exceptionTraceOnly(e, className, methodName, "");
			}
		} catch (ConnectionFailException e) {
			if(TAMTracer.isTraceEnabled()){
				TAMTracer.exceptionTraceOnly(e, className, methodName, "");
			}
		} catch (OSCSQLException e) {
			if(TAMTracer.isTraceEnabled()){
				TAMTracer.exceptionTraceOnly(e, className, methodName, "");
	        }
		} finally {
			if (exec != null) {
				SQLExecutorFactory.releaseSQLExecutor(exec);
			}
		}
	}
	
	/**
	 * Runs statement 303 with the workload id as its only parameter, through the batch call;
	 * failures are traced only.
	 */
	public static void deleteOldsStatements(int wlid){
		String methodName = "deleteOldFreqHistogData()";
		if(conn==null) return;
		DerbyExecutor exec = null;
		
		try {
			exec = SQLExecutorFactory.newDerbyExecutor(conn, DerbyConnectionUtils.getComponetName(22));
			ParaType[] types={ParaType.INTEGER};
			Object[] paras={new Integer(wlid)};
			
			exec.executeBatchUpdate(303,types,paras);
			
		} catch (SQLException e) {
			if(TAMTracer.isTraceEnabled()){
				TAMTracer.exceptionTraceOnly(e, className, methodName, "");
			}
		} catch (ConnectionFailException e) {
			if(TAMTracer.isTraceEnabled()){
				TAMTracer.exceptionTraceOnly(e, className, methodName, "");
			}
		} catch (OSCSQLException e) {
			if(TAMTracer.isTraceEnabled()){
				TAMTracer.exceptionTraceOnly(e, className, methodName, "");
	        }
		} finally {
			if (exec != null) {
				SQLExecutorFactory.releaseSQLExecutor(exec);
			}
		}
	}
	
	/**
	 * Returns an SQL object for each row of query 203 for the workload id, with its statistics,
	 * explained flag and explain text attached as attributes. The list is empty when conn is null
	 * or the query fails.
	 */
	public static List<SQL> getStatementsByWlid(int wlid)
	{
		String methodName = "getStatementsByWlid()";

		List<SQL> ret = new ArrayList<SQL>();
		if(conn==null) return ret;

		DerbyExecutor exec = null;
		try {
			exec = SQLExecutorFactory.newDerbyExecutor(conn, DerbyConnectionUtils.getComponetName(22));
			
			ParaType[] type = {ParaType.INTEGER};
			Object[] paras = {wlid};
			ResultSet rs = exec.executeQuery(203, type, paras);
	
			Clob text = null;
			SQL sql = null;
			String textStr = null;
			String originalQueryText = null;
			HashMap<String,Object> props = null;
			while (rs.next()) {
				// Short texts come back in STMT_TEXT; when that is null the text is read in full
				// from the STMT_TEXT_LONG CLOB, whose positions start at 1.
				textStr = rs.getString("STMT_TEXT");
				if(textStr == null){
					text = rs.getClob("STMT_TEXT_LONG");
					textStr = text.getSubString(1, (int) text.length());
				}

				// Stored text is unescaped for &lt;, &gt; and &apos;, and runs of spaces are
				// collapsed to one space, so the returned text can differ from the text inserted.
				originalQueryText = textStr.replaceAll("&lt;", "<")
						.replaceAll("&gt;", ">").replaceAll("[ ]+", " ").replaceAll("&apos;", "'");

				// By JDBC rules getInt and getDouble return 0 for SQL NULL, so statistics stored
				// as null come back as 0 or 0.0 rather than null.
				props = new HashMap<String,Object>();
				props.put("INSTID", rs.getInt("INSTID"));
				props.put("STAT_EXEC", rs.getInt("STAT_EXEC"));
				props.put("STAT_ELAP", rs.getDouble("STAT_ELAP"));
				props.put("AVG_STAT_ELAP", rs.getDouble("AVG_STAT_ELAP"));
				props.put("STAT_CPU", rs.getDouble("STAT_CPU"));				
				props.put("AVG_STAT_CPU", rs.getDouble("AVG_STAT_CPU"));
				props.put("STAT_GPAG", rs.getInt("STAT_GPAG"));
				props.put("AVG_STAT_GPAG", rs.getDouble("AVG_STAT_GPAG"));				
				props.put("EXPLAINED", rs.getString("EXPLAINED"));
				props.put("STMT_TEXT4EXPLAIN",  rs.getString("STMT_TEXT4EXPLAIN"));
				
				
				// SQLManager.create builds the SQL object from the unescaped text and this
				// attribute map.
				sql = SQLManager.create(originalQueryText, props);
				
				ret.add(sql);
			}
			rs.close();
		} catch (SQLException e) {
			if(TAMTracer.isTraceEnabled()){
				TAMTracer.exceptionTraceOnly(e, className, methodName, "");
			}
		} catch (ConnectionFailException e) {
			if(TAMTracer.isTraceEnabled()){
				TAMTracer.exceptionTraceOnly(e, className, methodName, "");
	        }
		} catch (OSCSQLException e) {
			if(TAMTracer.isTraceEnabled()){
				TAMTracer.exceptionTraceOnly(e, className, methodName, "");
	        }
		} finally {
			if (exec != null) {
				SQLExecutorFactory.releaseSQLExecutor(exec);
			}
		}
		
		return ret;
	}
	
	/**
	 * Returns the SQL objects for the given instance ids by querying them ten at a time through
	 * inlistGetStmts with one shared executor. Results are appended in batch order.
	 */
	public static List<SQL> getStatementsByInstIds(List<Integer> instIdList)
	{
		String methodName = "getStatementsByInstIds()";
		
		List<SQL> sqlList = new ArrayList<SQL>();
		if(conn==null) return sqlList;
		
		DerbyExecutor exec = null;
		try{
			exec = SQLExecutorFactory.newDerbyExecutor(conn, DerbyConnectionUtils.getComponetName(22));
			
			ParaType[] types={ParaType.INTEGER, ParaType.INTEGER, ParaType.INTEGER, ParaType.INTEGER, ParaType.INTEGER,
					ParaType.INTEGER, ParaType.INTEGER, ParaType.INTEGER, ParaType.INTEGER, ParaType.INTEGER};
			
			// All ten slots start at 0 and are reset to 0 after each batch.
			Object[] paras = {new Integer(0),new Integer(0),new Integer(0),new Integer(0),new Integer(0),
					new Integer(0),new Integer(0),new Integer(0),new Integer(0),new Integer(0)};
			
			// query the instance ids in batches of 10, unused slots stay 0
			int index = 0;
			int queryInstanceCount = 0;
			// A batch is sent only when a new id arrives and all ten slots are full; with 23 ids
			// this sends 10 and 10 inside the loop, and the last 3, with seven 0 slots, after it.
			while(index<instIdList.size())
			{
				if(queryInstanceCount<10){
					paras[queryInstanceCount] = instIdList.get(index);
					queryInstanceCount ++;
					index ++;
				}else{
					queryInstanceCount = 0;
					inlistGetStmts( exec, types, paras, sqlList);					
					for(int i=0; i<10; i++){
						paras[i] = new Integer(0);
					}
				}
			}
			
			// This call runs even for an empty list, with all ten parameters 0.
			inlistGetStmts( exec, types, paras, sqlList);
		} catch (SQLException e) {
			if(TAMTracer.isTraceEnabled()){
				TAMTracer.exceptionTraceOnly(e, className, methodName, "");
			}
		} finally {
			if (exec != null) {
				SQLExecutorFactory.releaseSQLExecutor(exec);
			}
		}
		
		return sqlList;
	}

	/**
	 * Looks up a single statement by instance id through getStatementsByInstIds.
	 */
	public static SQL getStatementByInstId(int instID)
	{
		List<Integer> instIdList= new ArrayList<Integer>();
		instIdList.add(Integer.valueOf(instID));
		
		SQL ret = null;
		List<SQL> retList = getStatementsByInstIds(instIdList);
		// Zero matches and more than one match both return null.
		if(retList.size() ==1){
			ret = (SQL)retList.get(0);
		}
		return ret;
	}
	
	/**
	 * Runs query 204 with the ten instance-id slots in para and appends an SQL object per row to
	 * sqlList. The executor belongs to the caller and is not released here; failures are traced
	 * and leave sqlList as it was after the rows already read.
	 */
	private static void inlistGetStmts(DerbyExecutor derbyExecutor, ParaType[] types, Object[] para, List<SQL> sqlList)
	{
		String methodName = "inlistGetStmts";
		if(conn==null) return;
		Clob text = null;
		String textStr = null;
		SQL sql = null;
		String originalQueryText = null;
		try{
			// The same text fallback and unescaping as getStatementsByWlid are applied to each
			// row.
			ResultSet rs = derbyExecutor.executeQuery(204, types, para);
			while(rs.next()){
				textStr = rs.getString("STMT_TEXT");
				if(textStr == null){
					text = rs.getClob("STMT_TEXT_LONG");
					textStr = text.getSubString(1, (int) text.length());
				}
				
				originalQueryText = textStr.replaceAll("&lt;", "<")
								.replaceAll("&gt;", ">").replaceAll("[ ]+", " ").replaceAll("&apos;", "'");
				
				HashMap<String,Object> sqlAttrs = new HashMap<String,Object> ();
				sqlAttrs.put("WLID", rs.getInt("WLID"));
				sqlAttrs.put("INSTID", rs.getInt("INSTID"));
				sqlAttrs.put("STAT_EXEC", rs.getInt("STAT_EXEC"));
				sqlAttrs.put("STAT_ELAP", rs.getDouble("STAT_ELAP"));
				sqlAttrs.put("AVG_STAT_ELAP", rs.getDouble("AVG_STAT_ELAP"));
				sqlAttrs.put("STAT_CPU", rs.getDouble("STAT_CPU"));				
				sqlAttrs.put("AVG_STAT_CPU", rs.getDouble("AVG_STAT_CPU"));
				sqlAttrs.put("STAT_GPAG", rs.getInt("STAT_GPAG"));
				sqlAttrs.put("AVG_STAT_GPAG", rs.getDouble("AVG_STAT_GPAG"));				
				// EXPLAINED is set to "Yes" for every row rather than read from the row, and WLID
				// is added, which getStatementsByWlid does not do.
				sqlAttrs.put("EXPLAINED", "Yes");
				sqlAttrs.put("STMT_TEXT4EXPLAIN",  rs.getString("STMT_TEXT4EXPLAIN"));
								
				sql = SQLManager.create(originalQueryText, sqlAttrs);
				
				sqlList.add(sql);
			}
			rs.close();
		} catch (SQLException e) {
			if(TAMTracer.isTraceEnabled()){
				TAMTracer.exceptionTraceOnly(e, className, methodName, "");
			}
		} catch (ConnectionFailException e) {
			if(TAMTracer.isTraceEnabled()){
				TAMTracer.exceptionTraceOnly(e, className, methodName, "");
	        }
		} catch (OSCSQLException e) {
			if(TAMTracer.isTraceEnabled()){
				TAMTracer.exceptionTraceOnly(e, className, methodName, "");
	        }
		} 
	}
	
	/**
	 * Runs statements 301 and then 302, neither with parameters, on one executor; a failure in 301
	 * skips 302.
	 */
	public static void deleteOldFreqHistogData(){
		String methodName = "deleteOldFreqHistogData()";
		
		if(conn==null) return;
		DerbyExecutor exec = null;
		try {
			exec = SQLExecutorFactory.newDerbyExecutor(conn, DerbyConnectionUtils.getComponetName(22));
			
			ParaType[] types={};
			Object[] paras={};
			exec.executeBatchUpdate(301,types,paras);
			exec.executeBatchUpdate(302,types,paras);
			
		} catch (SQLException e) {
			if(TAMTracer.isTraceEnabled()){
				TAMTracer.exceptionTraceOnly(e, className, methodName, "");
			}
		} catch (ConnectionFailException e) {
			if(TAMTracer.isTraceEnabled()){
				TAMTracer.exceptionTraceOnly(e, className, methodName, "");
			}
		} catch (OSCSQLException e) {
			if(TAMTracer.isTraceEnabled()){
				TAMTracer.exceptionTraceOnly(e, className, methodName, "");
	        }
		} finally {
			if (exec != null) {
				SQLExecutorFactory.releaseSQLExecutor(exec);
			}
		}
	}
	
	/**
	 * Returns true when query 207 finds at least one row for the owner, table, group number, type
	 * and stats time; false when none match, conn is null or the query fails.
	 */
	public static boolean isColGroupDistInDerby(String tbOwner, String tbName, String colGroupNum, String type, Timestamp statsTime){
		String methodName = "isColGroupDistInDerby()";
		if(conn==null) return false;
		boolean isColGroupDistInDerby = false;
		
		DerbyExecutor exec = null;
		try {
			exec = SQLExecutorFactory.newDerbyExecutor(conn, DerbyConnectionUtils.getComponetName(22));
			
			ParaType[] types={ParaType.VARCHAR, ParaType.VARCHAR, ParaType.VARCHAR, ParaType.VARCHAR, ParaType.TIMESTAMP};
			Object[] paras={tbOwner, tbName, colGroupNum, type, statsTime};
			ResultSet rs = exec.executeQuery(207, types, paras);
			
			// Only the presence of a first row matters, so the loop stops after one row.
			while (rs.next()) {
				isColGroupDistInDerby = true;
				break;
			}
		} catch (SQLException e) {
			if(TAMTracer.isTraceEnabled()){
				TAMTracer.exceptionTraceOnly(e, className, methodName, "");
			}
		} catch (ConnectionFailException e) {
			if(TAMTracer.isTraceEnabled()){
				TAMTracer.exceptionTraceOnly(e, className, methodName, "");
		    }
		} catch (OSCSQLException e) {
			if(TAMTracer.isTraceEnabled()){
				TAMTracer.exceptionTraceOnly(e, className, methodName, "");
	        }
		} finally {
			if (exec != null) {
				SQLExecutorFactory.releaseSQLExecutor(exec);	
			}
		}
		
		return isColGroupDistInDerby;
	}
	
	/**
	 * Records one column group for the workload and task through statement 105; the type argument
	 * is the value later split as "F" or "H" by saveColGroupDistDataIntoFile.
	 */
	public static void insertColGroup(int wlid, int taskid, String tbOwner, String tbName, String colGroupNum, String type, Timestamp statsTime){
		String methodName = "insertColGroup()";

		if(conn==null) return;
		
		DerbyExecutor exec = null;
		try {
			exec = SQLExecutorFactory.newDerbyExecutor(conn, DerbyConnectionUtils.getComponetName(22));
			
			ParaType[] types={ParaType.INTEGER, ParaType.INTEGER, ParaType.VARCHAR, ParaType.VARCHAR, 
					ParaType.VARCHAR, ParaType.VARCHAR, ParaType.TIMESTAMP};
			// Seven values in the order of the seven types above; failures are traced only, so a
			// failed insert is not reported to the caller.
			Object[] paras={wlid, taskid, tbOwner, tbName, colGroupNum, type, statsTime};
			exec.executeUpdate(105,types,paras);
			
		} catch (SQLException e) {
			if(TAMTracer.isTraceEnabled()){
				TAMTracer.exceptionTraceOnly(e, className, methodName, "");
			}
		} catch (ConnectionFailException e) {
			if(TAMTracer.isTraceEnabled()){
				TAMTracer.exceptionTraceOnly(e, className, methodName, "");
		    }
		} catch (OSCSQLException e) {
			if(TAMTracer.isTraceEnabled()){
				TAMTracer.exceptionTraceOnly(e, className, methodName, "");
	        }
		} finally {
			if (exec != null) {
				SQLExecutorFactory.releaseSQLExecutor(exec);	
			}
		}
	}
}
