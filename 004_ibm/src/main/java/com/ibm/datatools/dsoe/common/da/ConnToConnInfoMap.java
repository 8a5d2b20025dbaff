/*
 * Maps database connections to their connection info. The key is a connection ID string when the
 * connection is a wrapper that reports one, and otherwise the connection object itself. put, get
 * and remove all derive the key the same way, so a lookup hits only when the wrapper reports the
 * same ID or the same object is passed again. The backing Hashtable rejects null keys and values.
 */
package com.ibm.datatools.dsoe.common.da;

import java.lang.reflect.Method;
import java.sql.Connection;
import java.util.Collection;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;

import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;

public class ConnToConnInfoMap {
	static final String className = ConnToConnInfoMap.class.getName();
	/**
	 * Keys are mixed: ID strings for wrappers and raw connection objects for everything else.
	 */
	private Map connToConnInfoHashTable = new Hashtable();
	
	public void remove(Object conn){
		String connId = callGetConnId(conn);
		if (connId != null){
			connToConnInfoHashTable.remove(connId);
		}else{
			connToConnInfoHashTable.remove(conn);
		}
	}
	public void put(Object conn, Object connInfo){
		String connId = callGetConnId(conn);
		if (connId != null){
			if (DAConst.isTraceEnabled()){
				DAConst.entryTraceOnly(className,  "put callGetConnId", new StringBuilder("getConnectionInfo conn connId is ").append(connId).toString());
			}
			connToConnInfoHashTable.put(connId, connInfo);
		}else{
			connToConnInfoHashTable.put(conn, connInfo);
		}
	}
	
	/**
	 * Returns null when the class name lacks "ConnectionWrapper", or when getConnectionID is
	 * missing, fails or returns a non-String; callers then key by the object itself.
	 */
	private String callGetConnId(Object connectionWrapper){
		String connId = null;
		if (connectionWrapper.getClass().getName().contains("ConnectionWrapper")){
			try{
				Method method =  connectionWrapper.getClass().getMethod("getConnectionID");
				// The null argument array means the method is invoked with no arguments.
				connId = (String)method.invoke(connectionWrapper, null);
			}catch(Throwable e){
				e.printStackTrace();
				if (DAConst.isTraceEnabled())
					DAConst.exceptionLogTrace(e, className, "getConnectionID",
							"callGetConnId failed");
			}
		}
		return connId;

	}
	
	public ConnectionInfo get(Connection conn){
		String connId = callGetConnId(conn);
		if (connId != null){
			if (DAConst.isTraceEnabled()){
				
				DAConst.entryTraceOnly(className,  "callGetConnId", new StringBuilder("getConnectionInfo conn class is ").append(conn.getClass().getName()).toString());
				DAConst.entryTraceOnly(className, "callGetConnId", new StringBuilder("getConnectionInfo equals is ").append(conn.equals(conn)).toString());

				Iterator iterator = connToConnInfoHashTable.keySet().iterator();
				while (iterator.hasNext()) {
					Object tempConn = iterator.next();
					
					DAConst.entryTraceOnly(className,  "callGetConnId", new StringBuilder("connToConnInfoHashTable key is ").append(tempConn.toString()).toString());
					DAConst.entryTraceOnly(className,  "callGetConnId", new StringBuilder("connToConnInfoHashTable value is ").append(tempConn.toString()).toString());

				}
			}
			if (DAConst.isTraceEnabled()){
				DAConst.entryTraceOnly(className,  "callGetConnId", new StringBuilder("ConnectionInfo get(Connection conn) conn connId is ").append(connId).toString());
				DAConst.entryTraceOnly(className,  "callGetConnId", new StringBuilder("ConnectionInfo get(Connection conn) conninfo is ").append(connToConnInfoHashTable.get(connId)).toString());
			}
			// The stored value must be a ConnectionInfo: put accepts any Object, but this cast
			// throws otherwise.
			return (ConnectionInfo)connToConnInfoHashTable.get(connId);
		}else{
			return (ConnectionInfo)connToConnInfoHashTable.get(conn);
		}
	}
	
	/**
	 * Returns the table's live key view, which holds both ID strings and connection objects.
	 */
	public Collection keySet(){
		return connToConnInfoHashTable.keySet();
	}
}
