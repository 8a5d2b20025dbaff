/*
 * Queries the database catalog over JDBC for partition data in two steps: getNumberOfDBPartition
 * counts the partitions, and getDabasePartitionsInfo uses that count to size its result array.
 * Both work for the whole database when tableName is null, or for the partition group of one table
 * otherwise. exec prepares and runs a query and binds the table name if there is one, and
 * closeResult releases the result set along with its statement.
 */
package com.ibm.datatools.adm.db2.luw.ui.internal.partition;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * This model class provides routines to populate the DB partition specific data
 * by executing SQL.
 */
public class DatabasePartitionInstance { 
	public static String copyright() {
		return "Licensed Materials - Property of IBM 5724-X85 " + //$NON-NLS-1$
			   "\u00a9 Copyright IBM Corp. 2005, 2010. All Rights Reserved. " + //$NON-NLS-1$
			   "US Government Users Restricted Rights - Use, duplication or disclosure " + //$NON-NLS-1$
			   "restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$
	}
	
	/**
	 * Get number of Database Partitions
	 * 
	 * @param conn
	 * @param tableName table whose partitions are counted, or null for the default partition group
	 * @return the number of partitions, or -1 if it could not be determined
	 */
	public static int getNumberOfDBPartition(Connection conn, String tableName){
		// Stays -1 if the connection is closed, the query fails, or no row comes back.
		int dbm = -1;
		
		String query;

		if( tableName == null )
		{
		    String dbPartitionGroup = "IBMDEFAULTGROUP";
			// The group name is a fixed literal, so no parameter is bound; exec skips binding when
			// tableName is null.
			query = "select count(*) from syscat.dbpartitiongroupdef where dbpgname='" + dbPartitionGroup + "'";
		}
		else
		{
			query = "select count(*) from syscat.tables t," +
					"syscat.dbpartitiongroups g," +
					"syscat.dbpartitiongroupdef d where tabname=? and t.pmap_id=g.pmap_id " +
					"and d.dbpgname=g.dbpgname"; 
		}
		
		ResultSet rsDbm = null;
		try{
			// A closed connection returns -1 at once, without running the query.
			if (conn.isClosed())
			    return dbm;
			
			rsDbm = exec(conn, query, tableName);
			// A count query returns one row, so the loop keeps that single value.
			while (rsDbm.next()){				
				dbm = rsDbm.getInt(1);				
			}
		}catch (SQLException e){
		}finally{
			closeResult(rsDbm);
		}
		
		return dbm;
	}
	
	/**
	 * Returns null when numberOfDBPartitions is -1 or the query fails; with fewer rows than the
	 * count, the trailing slots stay null, and rows beyond the count are ignored.
	 */
	public static DatabasePartitionInfo[] getDabasePartitionsInfo(Connection conn, String tableName, int numberOfDBPartitions){
		
		DatabasePartitionInfo[] dbPartitionsInfo;
		
		String query;
		
		if( tableName == null )
		{
			// Columns are read by position 1 to 4 below, so the function's first four columns must
			// be partition number, host, port and switch name in that order.
			query = "SELECT * FROM TABLE(DB_PARTITIONS()) AS T";
		}
		else
		{
			query = "select PARTITION_NUMBER,HOST_NAME,PORT_NUMBER,SWITCH_NAME from syscat.tables t," +
					"syscat.dbpartitiongroups g," +
					"syscat.dbpartitiongroupdef d, " +
					"TABLE(DB_PARTITIONS()) AS P " +
					"where tabname=? and t.pmap_id=g.pmap_id " +
					"and d.dbpgname=g.dbpgname " +
					"and P.PARTITION_NUMBER=dbpartitionnum"; 
		}
		int partition;
		String host;
		int port;
		String switchName;
		int i=0;
		if (numberOfDBPartitions !=-1){
			dbPartitionsInfo = new DatabasePartitionInfo[numberOfDBPartitions];
			
				ResultSet rsDbm = null;
				try{
					rsDbm = exec(conn, query, tableName);
					// Checks the bound so a larger result cannot overflow the array.
					while (rsDbm.next() && i < numberOfDBPartitions){
						partition = rsDbm.getInt(1);
						host = rsDbm.getString(2);
						port = rsDbm.getInt(3);
						switchName = rsDbm.getString(4);	
						
						dbPartitionsInfo[i] = DatabasePartitionHelper.createDabasePartitionsInfo(partition, host, port, switchName);
						i++;
					}
				}catch (SQLException e){
					return null;
				}finally{
					closeResult(rsDbm);
				}
		}else{
			return null;	
		}		
	    return dbPartitionsInfo;
	}
	
	
	// tableName, when not null, is bound to the single parameter of the query
	private static ResultSet exec( Connection conn, String command, String tableName ) throws SQLException{
		// On success the statement stays open and is owned by the returned result set; callers
		// must pass that set to closeResult.
		PreparedStatement stmt = conn.prepareStatement(command);
		try{
			if (tableName != null)
				stmt.setString(1, tableName);
			ResultSet result = stmt.executeQuery();
			return result;
		}catch (SQLException e){
			// Closes the statement if binding or execution fails, since no result set exists to
			// close it later.
			stmt.close();
			throw e;
		}
	}
	
	private static void closeResult(ResultSet rs){
		if (rs == null)
			return;
		try{
			// Gets the statement before closing the result set, so both can be closed; errors are
			// ignored.
			java.sql.Statement stmt = rs.getStatement();
			rs.close();
			if (stmt != null)
				stmt.close();
		}catch (SQLException e){}
	}
}
