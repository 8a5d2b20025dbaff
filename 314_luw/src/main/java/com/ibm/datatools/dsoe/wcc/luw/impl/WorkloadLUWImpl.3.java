package com.ibm.datatools.dsoe.wcc.luw.impl;

import com.ibm.datatools.dsoe.common.da.DynamicSQLExecutor;
import com.ibm.datatools.dsoe.common.da.ParaType;
import com.ibm.datatools.dsoe.common.da.SQLExecutorFactory;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.input.Filter;
import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.common.input.SQLCollection;
import com.ibm.datatools.dsoe.common.input.SQLIterator;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.wcc.AbstractWorkload;
import com.ibm.datatools.dsoe.wcc.Source;
import com.ibm.datatools.dsoe.wcc.SourceType;
import com.ibm.datatools.dsoe.wcc.User;
import com.ibm.datatools.dsoe.wcc.WorkloadHistoryCollection;
import com.ibm.datatools.dsoe.wcc.constant.WCCConst;
import com.ibm.datatools.dsoe.wcc.exception.DataAccessException;
import com.ibm.datatools.dsoe.wcc.exception.ResourceNotFoundException;
import com.ibm.datatools.dsoe.wcc.luw.WorkloadLUW;
import com.ibm.datatools.dsoe.wcc.luw.util.DBTemplate;
import com.ibm.datatools.dsoe.wcc.luw.util.WCCDatabaseOperation;
import com.ibm.datatools.dsoe.wcc.luw.util.WCCFilterManager;
import com.ibm.datatools.dsoe.wcc.luw.util.WCCLUWSQLs;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.sql.Blob;
import java.sql.Clob;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

public class WorkloadLUWImpl extends AbstractWorkload implements WorkloadLUW {

	private Connection connection;
	private int id = 0;
	// the query count has a special meaning: the query count never be set before (=-1), it may need to get it from database:
	private int queryCount = -1;
	
	private String name;
	private String owner;
	private String description;
	private Map<String, SourceImpl> sources = new HashMap<String, SourceImpl>();

	private String className = "com.ibm.datatools.dsoe.wcc.impl.WorkloadLUWImpl";
	
	private DynamicSQLExecutor sqlExecutor;

	/**
	 * Writes one <workload_info .../> element per row of query 1406 for this workload. When a row
	 * has a DETAIL blob, it is copied to a file in tmpDir and the file's name is put in the
	 * element's wio_fileName attribute. Every database or file failure is rethrown as
	 * DataAccessException with message 14010102, and the executor is released in every case.
	 */
	private String exportWorkloadInfo(String tmpDir) throws DataAccessException{
		String methodName = "exportWorkloadInfo";
		StringBuffer strBuffer = new StringBuffer();
		DynamicSQLExecutor analyzeExecutor = SQLExecutorFactory.newDynamicSQLExecutor(this.getConnection());
		ParaType[] inType = new ParaType[] { ParaType.INTEGER };
		Object[] inData = new Object[] { this.id };
		analyzeExecutor.setSQLStatement(WCCLUWSQLs.getSQL(1406));
		String tmpFileName = null;
		String fileName = null;
		try {
			ResultSet analyzeRS = analyzeExecutor.executeQueryPreparedStmt(inType,inData);
			while (analyzeRS.next()) {
				strBuffer.append("<workload_info ");
				this.addAttribute(strBuffer,"STATUS","status",analyzeRS);
				this.addAttribute(strBuffer,"BEGIN_TS","begin_ts",analyzeRS);
				this.addAttribute(strBuffer,"END_TS","end_ts",analyzeRS);
				this.addAttribute(strBuffer,"SEQNO","seqno",analyzeRS);
				this.addAttribute(strBuffer,"NAME","name",analyzeRS);
				this.addAttribute(strBuffer,"TYPE","type",analyzeRS);
				this.addAttribute(strBuffer,"VERSION_ID","version_id",analyzeRS);
				this.addAttribute(strBuffer,"EXPLAIN_VERSION_ID","explain_version_id",analyzeRS);
				this.addAttribute(strBuffer,"CLASSNAME","classname",analyzeRS);
				Timestamp beginTS = analyzeRS.getTimestamp("BEGIN_TS");
				int seqNo = analyzeRS.getInt("SEQNO");
				Blob detail = analyzeRS.getBlob("DETAIL");
				if (detail != null) {
					int readbyte;
			        // The timestamp text has the form "yyyy-mm-dd hh:mm:ss.fff". Each '-', ':' and
			        // ' ' becomes '.', because ':' is not allowed in Windows file names. The
			        // result looks like "WIOyyyy.mm.dd.hh.mm.ss.fff.7" for SEQNO 7, so rows
			        // differing in either value get distinct files.
			        tmpFileName = new StringBuilder("WIO").append(String.valueOf(beginTS).replaceAll("-", ".").replaceAll(":", ".").replaceAll(" ", ".")).append(".").append(seqNo).toString();
			        fileName = new StringBuilder(String.valueOf(tmpDir)).append(File.separator).append(tmpFileName).toString();
		            InputStream inStream = detail.getBinaryStream();
		            File file = new File(fileName);
		            
		            OutputStream outStream = new FileOutputStream(file);

		            // Copies one byte per read() until the stream returns -1 at its end.
		            while ((readbyte = inStream.read()) != -1){
		                outStream.write(readbyte);
		            }
		            outStream.flush();
		            outStream.close();
		        } 
				strBuffer.append(new StringBuilder("wio_fileName = '").append(tmpFileName).append("'/>\n ").toString());
			}
		} catch (ConnectionFailException e) {
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(e, this.className, methodName, "fail to export workload.");
			throw new DataAccessException(e, new OSCMessage("14010102"));
		} catch (OSCSQLException e) {
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(e, this.className, methodName, "fail to export workload.");
			throw new DataAccessException(e, new OSCMessage("14010102"));
		} catch (SQLException e) {
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(e, this.className, methodName, "fail to export workload.");
			throw new DataAccessException(e, new OSCMessage("14010102"));
		} catch (FileNotFoundException e) {
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(e, this.className, methodName, "fail to export workload.");
			throw new DataAccessException(e, new OSCMessage("14010102"));
		} catch (IOException e) {
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(e, this.className, methodName, "fail to export workload.");
			throw new DataAccessException(e, new OSCMessage("14010102"));
		} finally {
			SQLExecutorFactory.releaseSQLExecutor(analyzeExecutor);
		}
		return strBuffer.toString();
	}

	/**
	 * Appends xmlKey = 'value' with the column's string value, e.g. "status = 'C' ". A SQL NULL
	 * column appears as 'null'. If any argument is null, nothing is appended.
	 */
	private void addAttribute(StringBuffer sb,String dbKey,String xmlKey,ResultSet rs) throws SQLException{
		if(sb != null && dbKey != null && xmlKey != null && rs != null)
			sb.append(xmlKey).append(new StringBuilder(" = '").append(rs.getString(dbKey)).append("' ").toString());
	}

	/**
	 * Appends one dependent_object element per row of query 1409 to the caller's buffer. It
	 * returns the whole buffer, so the result also holds what the caller had already written.
	 * Parameters bind in the order explainInfoID, then instID.
	 */
	private String exportExplainDeptInfo(StringBuffer strBuffer,int instID, int explainInfoID) throws ConnectionFailException,OSCSQLException,SQLException,IOException{
		DynamicSQLExecutor sqlExplainInfoExecutor = SQLExecutorFactory.newDynamicSQLExecutor(this.getConnection());
		ParaType[] inType = new ParaType[] { ParaType.INTEGER,ParaType.INTEGER };
		Object[] inData = new Object[] { explainInfoID,instID };

		sqlExplainInfoExecutor.setSQLStatement(WCCLUWSQLs.getSQL(1409));
		
		String[] columns = new String[] { "EXPLAIN_INFO_ID", "INSTID", "TYPE", "TABSCHEMA", "TABNAME", "INDSCHEMA", "INDNAME" };
		try {
			ResultSet deptRS = sqlExplainInfoExecutor.executeQueryPreparedStmt(inType,inData);
			while (deptRS.next()) {
				strBuffer.append(this.transfertoXML(deptRS,"dependent_object", columns));
				strBuffer.append(">\n");
				strBuffer.append("</dependent_object>");
			}
		} finally {
			SQLExecutorFactory.releaseSQLExecutor(sqlExplainInfoExecutor);
		}

		return strBuffer.toString();
	}

	/**
	 * Writes the CONDITION clob of each source row to "sourcedetail<SRCID>.xml" in tmpDir, e.g.
	 * SRCID 12 gives "sourcedetail12.xml". FileOutputStream replaces any existing file of that
	 * name.
	 */
	private String exportSourceDetailInfo(int srcid,String tmpDir) throws ConnectionFailException,OSCSQLException,FileNotFoundException,SQLException,IOException{
		StringBuffer strBuffer = new StringBuffer();
		DynamicSQLExecutor srcExecutor = SQLExecutorFactory.newDynamicSQLExecutor(this.getConnection());
		ParaType[] inType = new ParaType[] { ParaType.INTEGER };
		Object[] inData = new Object[] { srcid };
		srcExecutor.setSQLStatement(WCCLUWSQLs.getSQL(1407));

		String tmpFileName = null;
		String fileName = null;
		try {
			ResultSet srcRS = srcExecutor.executeQueryPreparedStmt(inType,	inData);
			while (srcRS.next()) {
				strBuffer.append("<source_detail ");
				Clob condition = srcRS.getClob("CONDITION");
				if (condition != null) {
		            tmpFileName = new StringBuilder("sourcedetail").append(srcRS.getInt("SRCID")).toString();
		            tmpFileName = new StringBuilder(String.valueOf(tmpFileName)).append(".xml").toString();
		            fileName = new StringBuilder(String.valueOf(tmpDir)).append(File.separator).append(tmpFileName).toString();
		            File file = new File(fileName);
		            
		            OutputStream outStream = new FileOutputStream(file);

		            // The clob is read as ASCII bytes.
		            InputStream inStream = condition.getAsciiStream();
					int readbyte;
		            while ((readbyte = inStream.read()) != -1)
		                outStream.write(readbyte);
		            outStream.flush();
		            outStream.close();
		        } 
				strBuffer.append(new StringBuilder("file = '").append(tmpFileName).append("'/>\n ").toString());
			}
		} finally {
			SQLExecutorFactory.releaseSQLExecutor(srcExecutor);
		}

		return strBuffer.toString();
	}
	
	/**
	 * Always 0 here.
	 */
	public int getAnalysisCount() {
		return 0;
	}
	
	public String getDescription() {
		if (description == null)
			return "";
		return description;
	}
	
	/**
	 * Always null here; no event history is read.
	 */
	public WorkloadHistoryCollection getEvents(Timestamp startTime, Timestamp endTime) throws DataAccessException {
		return null;
	}
	
	public String getName() {
		return name;
	}
	
	/**
	 * The owner is looked up by workload id once and cached in the field when a row is found. If
	 * no row is found or the query fails, the error is only logged. A UserImpl is still returned
	 * with a null name, and the next call queries again.
	 */
	public User getOwner() {
		final String methodName = "User getOwner()";
        ResultSet rs = null;
        String owner = this.owner;
        if(owner == null){
        	ParaType[] hvType = new ParaType[]{ParaType.INTEGER};
        	Object[] hvData = new Object[]{this.id};
        	DynamicSQLExecutor sqlExecutor = SQLExecutorFactory.newDynamicSQLExecutor(this.getConnection());
            sqlExecutor.setSQLStatement(WCCLUWSQLs.getSQL(1211));
            try{
            	rs = sqlExecutor.executeQueryPreparedStmt(hvType, hvData);
		        if (rs.next()) { 
		        	owner = rs.getString("OWNER");
		        	this.owner = owner;
		         }
            }catch(ConnectionFailException e){
                if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
                	WCCConst.exceptionLogTrace(e, this.className, methodName, "there is no database connection");
            }catch(OSCSQLException e){
                if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
                	WCCConst.exceptionLogTrace(e, this.className, methodName, "fail to get owner because of JDBC error");
            }catch(SQLException e){
                if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
                	WCCConst.exceptionLogTrace(e, this.className, methodName, "fail to get owner because of JDBC error");
            }finally{
            	if(rs != null ){
            		try {
						rs.close();
					} catch (SQLException e) {
						if (WCCConst.isTraceEnabled())
		                	WCCConst.exceptionTraceOnly(e, this.className, methodName, "fail to get owner because of JDBC error");
					}
            	}
            }
        }
		return new UserImpl(owner, this.connection);
	}

	/**
	 * Only a value set to 0 or more is returned directly. While it is -1, every call goes to the
	 * database and the result is not stored. Setting a negative value brings back that behaviour.
	 */
	public int getQueryCount() throws DataAccessException {
		if (queryCount >= 0) {
			return this.queryCount;
		}
		return WCCDatabaseOperation.getWorkloadQueryCount(this.connection, this.id);
	}

	public void setQueryCount(int queryCount) {
		this.queryCount = queryCount;
	}

	public int getQueryCountLackFullExplainInfo() throws DataAccessException{
	    
		int queryCountLackFullExplainInfo = 0;
		String methodName = "getQueryCountLackFullExplainInfo()";
		if (WCCConst.isTraceEnabled())
			WCCConst.entryTraceOnly(this.className, methodName,
					"starts to retrieve query count lacking full explain information");
		// 0 means the workload has no explain task; getLastExplainTaskId maps a missing value to
		// 0.
		int lastExplainTaskId = this.getLastExplainTaskId();
		if (lastExplainTaskId == 0){
		        Integer result = (Integer) new DBTemplate().queryForOneCell(this.connection, 
		        	1202, new ParaType[] { ParaType.INTEGER }, new Object[] { this.id });
		        // A null or non-positive count leaves the result at 0.
		        if(result != null && result > 0){
		    	    queryCountLackFullExplainInfo = result;
		    	}
		} else{
		    	// sum of two counts, the first one is bound to the last explain task
		    	Integer count1 = (Integer) new DBTemplate().queryForOneCell(this.connection, 
		    		1206, 
		    		new ParaType[] { ParaType.INTEGER, ParaType.INTEGER }, 
		    		new Object[] { lastExplainTaskId, this.id });
		    	Integer count2 = (Integer) new DBTemplate().queryForOneCell(this.connection, 
		    		1207,
		    		new ParaType[] { ParaType.INTEGER }, new Object[] { this.id });
		    	// If either count is missing, the result stays 0 rather than a partial sum.
		    	if(count1 != null && count2 != null)
		    	    queryCountLackFullExplainInfo = count1 + count2;
		}
		if (WCCConst.isTraceEnabled())
			WCCConst.exitTraceOnly(this.className, methodName,
					"succeeds to retrieve workload query count lacking full explain information");
		return queryCountLackFullExplainInfo;
	}

	/**
	 * Sources are loaded on first use. An empty map is treated as not loaded, so a workload with
	 * no sources queries again on every call. An unknown name gives null.
	 */
	public Source getSource(String sourceName) throws ResourceNotFoundException {
		if (this.sources == null || this.sources.size() <= 0) {
			this.sources = this.getSources();
		}
		if (this.sources.containsKey(sourceName))
			return this.sources.get(sourceName);
		return null;
	}

	/**
	 * Sources are keyed by name, so a later row with the same name replaces an earlier one. Query
	 * errors are logged, not thrown. A failure part-way keeps the rows already read, and because
	 * the map is then non-empty, later calls return it without retrying.
	 */
	public Map<String, SourceImpl> getSources() throws ResourceNotFoundException {
		final String methodName = "getSources()";
		if (this.sources != null && this.sources.size() > 0)
			return this.sources;
		ParaType[] paraType = { ParaType.INTEGER };
		Object[] paraData = { this.getId() };
		DynamicSQLExecutor executor = SQLExecutorFactory.newDynamicSQLExecutor(this.connection);
		executor.setSQLStatement(WCCLUWSQLs.getSQL(1212));
		ResultSet rs = null;
		try {
			rs = executor.executeQueryPreparedStmt(paraType, paraData);
			while (rs.next()) {
				int srcId = rs.getInt("SRCID");
				String srcName = rs.getString("SRC_NAME");
				int sourceType = rs.getInt("Type");
				String description = rs.getString("SRC_DESCRIPTION");
				String filterXml = rs.getString("CONDITION");

				Filter filter = WCCFilterManager.createFilter(srcName, description, SourceType.getSourceType(sourceType), filterXml);
				SourceImpl source = new SourceImpl();
				source.setAttributes(srcId, srcName, description, filter, sourceType, this);
				this.sources.put(srcName, source);
			}
		} catch (ConnectionFailException e) {
			if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
				WCCConst.exceptionLogTrace(e, this.className, methodName, "there is no database connection");
		} catch (OSCSQLException e) {
			if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
				WCCConst.exceptionLogTrace(e, this.className, methodName, "fail to get sources because of JDBC error");
		} catch (SQLException e) {
			if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
				WCCConst.exceptionLogTrace(e, this.className, methodName, "fail to retrieve sources because of JDBC error");
		} finally {
			if (rs != null) {
				try {
					rs.close();
				} catch (SQLException e) {
					if (WCCConst.isTraceEnabled())
						WCCConst.exceptionTraceOnly(e, this.className, methodName, "fail to get sources because of JDBC error");
				}
			}
		}
		return this.sources;
	}

	public SQL getStatement(int queryInstanceId) throws DataAccessException {

		final String methodName = "getStatement(int queryInstanceId)";
		if (WCCConst.isTraceEnabled())
			WCCConst.entryTraceOnly(this.className, methodName, "starts to get the statement by its ID.");

		String originalSQL = WCCLUWSQLs.getSQL(1200);
		// Query 1200 takes two parameters here: the workload id for the base text and the instance
		// id for the appended WHERE.
		String newSQL = new StringBuilder(String.valueOf(originalSQL)).append("WHERE I.INSTID = ? FOR READ ONLY").toString();

		ParaType[] paraType = { ParaType.INTEGER, ParaType.INTEGER };
		Object[] paraData = { this.getId(), queryInstanceId };
		SQLCollection SQLs = new WCCSQLCollectionImpl(this, this.connection, newSQL, paraType, paraData);
		SQL sql = null;
		if (SQLs != null) {
			SQLIterator iter = SQLs.iterator();
			if (iter != null) {
				// Only the first matching statement is returned; null when none matches.
				if (iter.hasNext()) {
					sql = SQLs.iterator().next();
				}
			}
		}
		if (WCCConst.isTraceEnabled())
			WCCConst.entryTraceOnly(this.className, methodName, "succeeds to get the statement by its ID.");
		return sql;
	}

	/**
	 * Retrieves the list of statements corresponding to this workload input.
	 * 
	 * @return the result will be SQLCollection object that could be treated as
	 *         iterator.
	 * @throws DataAccessException
	 * @throws ResourceNotFoundException
	 */
	public SQLCollection getStatements(Connection con) throws DataAccessException, ResourceNotFoundException {
		final String methodName = "getStatements(Connection con)";
		if (WCCConst.isTraceEnabled())
			WCCConst.entryTraceOnly(this.className, methodName, "starts to get the statements of the workload.");
		// Uses the connection passed in, not the workload's own.
		SQLCollection sqls = new WCCSQLCollectionImpl(this, con);
		if (WCCConst.isTraceEnabled())
			WCCConst.entryTraceOnly(this.className, methodName, "succeeds to get the statements of the workload.");
		return sqls;
	}

	public SQLCollection getStatements(List instList) throws DataAccessException {

		final String methodName = "getStatements(List instList)";
		if (WCCConst.isTraceEnabled())
			WCCConst.entryTraceOnly(this.className, methodName, "starts to get the statements by a list of ID.");
		StringBuffer sqlClause = new StringBuffer(WCCLUWSQLs.getSQL(1200));
		// IDs are written into the SQL as literal text, e.g. [3, 5] gives "WHERE I.INSTID in
		// (3,5)". A null or empty list adds no filter, so every statement is selected.
		if (instList != null && instList.size() > 0) {
			sqlClause.append("WHERE I.INSTID in (");
			for (Object instance : instList) {
				sqlClause.append(String.valueOf(instance));
				sqlClause.append(",");
			}
			// Drops the comma after the last ID.
			sqlClause.deleteCharAt(sqlClause.lastIndexOf(","));
			sqlClause.append(")");
		}
		sqlClause.append(" FOR READ ONLY");
		SQLCollection sqls = new WCCSQLCollectionImpl(this, this.connection, sqlClause.toString());
		if (WCCConst.isTraceEnabled())
			WCCConst.entryTraceOnly(this.className, methodName, "succeeds to get the statements by a list of ID.");
		return sqls;
	}
	
	public HashMap<Integer, String> getStatementsText(TreeSet<Integer> instList) throws DataAccessException {
		final String methodName = "getStatementsText";
		if (WCCConst.isTraceEnabled())
			WCCConst.entryTraceOnly(this.className, methodName,"starts to get the statements text by a list of ID.");
		HashMap<Integer, String> stmtTextMap = new HashMap<Integer, String>();
        StringBuffer sqlClause = new StringBuffer(WCCLUWSQLs.getSQL(1213));
        if(instList != null && instList.size() > 0){
        	// " AND" rather than WHERE because query 1213 already filters on the workload id,
        	// which is bound below. An empty list selects every statement of the workload.
        	sqlClause.append(" AND I.INSTID in (");
        	for(Object instance:instList){
        		sqlClause.append(String.valueOf(instance));
        		sqlClause.append(",");
        	}
            sqlClause.deleteCharAt(sqlClause.lastIndexOf(","));
            sqlClause.append(")");
        }
        sqlClause.append(" FOR READ ONLY");
        
		ParaType[] inType = new ParaType[] { ParaType.INTEGER };
		Object[] inData = new Object[] { this.id };
		DynamicSQLExecutor sqlExecutor = SQLExecutorFactory.newDynamicSQLExecutor(this.getConnection());
		
		try {
			sqlExecutor.setSQLStatement(sqlClause.toString());
			ResultSet rs = sqlExecutor.executeQueryPreparedStmt(inType,inData);
			while (rs.next()) {
				// getInt returns 0 for SQL NULL, so instID is never null here.
				Integer instID = rs.getInt("INSTID");
				String textStr = rs.getString("STMT_TEXT");// falls back to STMT_TEXT_LONG when STMT_TEXT is null
				Clob stmtTextLong = rs.getClob("STMT_TEXT_LONG");
				if(textStr == null){
					// Clob positions start at 1; the length is cast to int to read the whole
					// value.
					textStr = stmtTextLong.getSubString(1, (int)stmtTextLong.length());
				}
				// Blank texts are left out of the map.
				if(instID != null && textStr != null && !textStr.trim().equals(""))
					stmtTextMap.put(instID, textStr);
			}
		} catch (ConnectionFailException cfe){
			if(WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(cfe, this.className, methodName, "there is no database connection");
			// A lost connection maps to 14010101, SQL errors to 14010102.
			throw new DataAccessException(cfe, new OSCMessage("14010101"));
		}catch (OSCSQLException ose){
			if(WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(ose, this.className, methodName, "fail to retrieve workload status because of JDBC error");
			throw new DataAccessException(ose, new OSCMessage("14010102"));
		}catch (SQLException sqle){
			if(WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(sqle, this.className, methodName, "fail to retrieve workload status because of JDBC error");
			throw new DataAccessException(sqle, new OSCMessage("14010102"));
		}finally {
			SQLExecutorFactory.releaseSQLExecutor(sqlExecutor);
		}
		if(WCCConst.isTraceEnabled())
			WCCConst.entryTraceOnly(this.className, methodName, "succeeds to get the statements text by a list of ID.");
		return stmtTextMap;
	}

    @Override
    public Integer getLastExplainTaskId() throws DataAccessException {
        Integer result = (Integer) new DBTemplate().queryForOneCell(
        	connection, 
        	1307,
    		new ParaType[] { ParaType.INTEGER },
    		new Object[] { this.id });
        // No explain task yields 0, which callers treat as "none".
        return result==null?0:result;
    }

}
