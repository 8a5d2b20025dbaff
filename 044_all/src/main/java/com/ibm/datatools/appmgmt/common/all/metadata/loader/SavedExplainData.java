/*
 * Caches explain cost figures for one project's statements, keyed by statement text. retrieveData
 * reads each STMT row linked to the named project through METADATASOURCE_STMT that has a TOTALCOST
 * and stores an ExplainSQLInfo for it; getExplainData finds figures only by exact text and only
 * after retrieveData has run.
 */
package com.ibm.datatools.appmgmt.common.all.metadata.loader;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Hashtable;

public class SavedExplainData {

	//explain data keyed by sql text
	private Hashtable<String, ExplainSQLInfo> explainData = new Hashtable<String, ExplainSQLInfo>();
	
	public SavedExplainData() { }
	
	public void retrieveData(String projectName, Connection connection, String schemaName) throws SQLException
	{
		String query = new StringBuilder("select QUERYTEXT, TOTALCOST, CARDINALITY, JOINCOUNT, ")
			.append("TBSCANCOUNT, IXSCANCOUNT, DEFAULTSCHEMA from ")
			.append(schemaName).append(".STMT STMT, ")
			.append(schemaName).append(".METADATASOURCE_STMT MDSS, ")
			.append(schemaName).append(".PROJECT PROJ ")
			.append("where STMT.STMT_KEY = MDSS.STMT_KEY and MDSS.PROJECT_KEY = PROJ.PROJECT_KEY ")
			.append("and TOTALCOST is not null and PROJ.NAME = ? ").toString();
		
		PreparedStatement statement = connection.prepareStatement(query);

		ResultSet rs = null;		
		try {
			statement.setString(1, projectName);
			rs = statement.executeQuery();
			while(rs.next())
			{
				String sql = rs.getString(1);
				
				ExplainSQLInfo expInfo = new ExplainSQLInfo(0, sql, rs.getString(7));
				
				// TOTALCOST must come back as a Double and the four count columns as Long, or the
				// casts throw ClassCastException.
				expInfo.setTotalCost((Double)rs.getObject(2));
				expInfo.setCardinality((Long)rs.getObject(3));
				expInfo.setJoinCount((Long)rs.getObject(4));
				expInfo.setTbScanCount((Long)rs.getObject(5));
				expInfo.setIxScanCount((Long)rs.getObject(6));
				
				// Rows with the same query text overwrite one another, so the last row read wins;
				// a null QUERYTEXT makes Hashtable.put throw NullPointerException.
				explainData.put(sql, expInfo);
			}
		} finally {
			if(rs != null)
			{
				rs.close();
			}
			statement.close();			
			// Rollback runs after every call, even when reading succeeds, ending the connection's
			// current transaction and discarding any uncommitted work on it.
			connection.rollback();		
		}
	}

	/**
	 * Returns ExplainSQLInfo for a sql string or null
	 * if one can't be found
	 */
	public ExplainSQLInfo getExplainData(String sql) {
		ExplainSQLInfo explainInfo = null;
		
		if(sql != null)
		{
			explainInfo = explainData.get(sql);
		}
		
		return explainInfo;
	}

}
