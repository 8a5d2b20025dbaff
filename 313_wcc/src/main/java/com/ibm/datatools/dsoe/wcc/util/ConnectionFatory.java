/*
 * Builds a connection to one data-sharing member by cloning an existing connection with a new
 * server, port and database. It then gives the clone its own entry in the shared
 * WCCConst.connectionProperties map, which is keyed by database alias, copying the original's
 * entry and adding the detected MEMBER_NAME. The detected member name is compared with the
 * requested one only for logging. Failures are logged and swallowed, so a caller can get null
 * back. releaseConnection closes a connection obtained this way.
 */
package com.ibm.datatools.dsoe.wcc.util;

import com.ibm.datatools.dsoe.common.da.ConnectionFactory;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.wcc.constant.WCCConst;
import com.ibm.datatools.dsoe.wcc.exception.DataAccessException;

import java.sql.Connection;
import java.util.HashMap;

/**
 * Has only static methods and a static trace tag, so there is no per-instance state.
 */
public class ConnectionFatory {
    /** 
     * get a connection for a special data sharing member
     *  
     * @param serverName
     * @param DBName
     * @param portNumber
     * @param GroupMemberName If the SQL subsystem is not in a data sharing group, this parameter should be null. 
     * @param originalCon the existing connection to clone
     * @return the cloned connection, or null if cloning failed
     */
    public static Connection getConnection(String serverName, String DBName, int portNumber, String GroupMemberName,
            Connection originalCon) {

        String methodName = "getConnection(String serverName, String DBName, int portNumber, String GroupMemberName, Connection originalCon)";
        if (WCCConst.isTraceEnabled() == true)
            WCCConst.entryTraceOnly(className, methodName,
                    "starts to build a new connection for data sharing member ServerName/DBName/Port/GroupMemberName: "
                            + serverName + "/" + DBName + "/" + portNumber + "/" + GroupMemberName
                            + " according to existing connection " + originalCon);
        // Stays null if cloneConnection throws, and null is then what the caller receives.
        Connection con = null;
        try {
            // GroupMemberName is not passed here, so the member reached depends only on server,
            // port and database. The name is compared afterwards.
            con = ConnectionFactory.cloneConnection(originalCon, serverName, portNumber, DBName);
            
            // check member name
            String memberName = WCCConst.getCurrentMember(con); // check data sharing member name
            
            // initial connections
            String originalAlias = WCCConst.getDBAlias(originalCon);
            // The shared map holds one property map per alias. A missing entry means the original
            // connection was never registered, and then nothing is copied.
            HashMap originalConProperties = (HashMap) WCCConst.connectionProperties.get(originalAlias);
            String newAlias = WCCConst.getDBAlias(con);
            
            if(originalAlias != null && originalConProperties != null){
                HashMap newConProperties = (HashMap) WCCConst.connectionProperties.get(newAlias);
                
                // An existing entry for the new alias is kept as it is, so its MEMBER_NAME is not
                // refreshed. Example: alias A maps to {ADMIN_COMMAND_DB2_ENABLED=Y} and alias B
                // has no entry, so B gets a new map with that key plus MEMBER_NAME set to the
                // detected name. DB2CommandExecutor reads that key to choose its stored procedure.
                if(newConProperties == null){
                    newConProperties = new HashMap();
                    WCCConst.connectionProperties.put(newAlias, newConProperties);
                    newConProperties.putAll(originalConProperties);
                    // memberName may be null or blank for a subsystem that is not data-sharing.
                    // HashMap stores such a value as it is.
                    newConProperties.put("MEMBER_NAME", memberName);
                }else{
                    if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
                        WCCConst.warningLogTrace(className, methodName,
                                "the new connection is already initialized by WCC.");
                    }
                }
            }else{
                if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
                    WCCConst.warningLogTrace(className, methodName,
                            "the original connection is not initialized by WCC.");
                }
            }
            
            // A null or blank member name means the subsystem is not in a data sharing group.
            // Otherwise the names are compared ignoring case. A mismatch or a null GroupMemberName
            // is only logged, and the connection is still returned.
            if (memberName != null && memberName.trim().length() > 0) { // for system in a data sharing group
                if (GroupMemberName != null && (GroupMemberName.equalsIgnoreCase(memberName) == true)) {
                    if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
                        WCCConst.warningLogTrace(className, methodName,
                                "The current subsystem is in a data sharing group, and the real member name is the same as the member name provided");
                    }
                } else {// TODO should we throw an exception here?
                    if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
                        WCCConst.warningLogTrace(className, methodName,
                                "The current subsystem is in a data sharing group, and the real member name is NOT the same as the member name provided");
                    }
                }
            } else { // for system not in a data sharing group
                if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
                    WCCConst.warningLogTrace(className, methodName,
                            "The current subsystem is not in a data sharing group.");
                }
            }
            
            // print out cloned connection for trace
            System.out
                    .print("\nBuild a new connection for data sharing member ServerName/DBName/Port/GroupMemberName: "
                            + serverName
                            + "/"
                            + DBName
                            + "/"
                            + portNumber
                            + "/"
                            + GroupMemberName
                            + " according to existing connection " + originalCon);

        } catch (ConnectionFailException cfe) {
            // Cloning failed, so con is still null and null is returned after logging.
            if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
                WCCConst.exceptionLogTrace(cfe, className, methodName,
                        "fail to clone connection for data sharing member or check data sharing member name.");
        } catch (DataAccessException dae) {
            // If this comes from the member-name lookup, the clone is already open and is still
            // returned, unchecked.
            if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
                WCCConst.exceptionLogTrace(dae, className, methodName, "fail to check data sharing member name.");
        }

        // Reached on every path, including after a caught failure, with con possibly null.
        if (WCCConst.isTraceEnabled() == true)
            WCCConst
                    .exitTraceOnly(
                            className,
                            methodName,
                            "succeeds to build a new connection for data sharing member ServerName/DBName/Port/GroupMemberName/Connection: "
                                    + serverName + "/" + DBName + "/" + portNumber + "/" + GroupMemberName + "/" + con
                                    + " according to existing connection " + originalCon);

        return con;
    }

    /** 
     * close connection, this method is just a wrapping method for ConnectionFactory.closeOneConnection().
     *  
     * @param con
     */
    public static void releaseConnection(Connection con) {
        String methodName = "releaseConnection(Connection con)";
        if (WCCConst.isTraceEnabled() == true)
            WCCConst.entryTraceOnly(className, methodName,
                    "starts to release connection in a data shraing member " + con);

        // Closing is delegated entirely. The properties entry that getConnection added for this
        // connection's alias stays in WCCConst.connectionProperties.
        ConnectionFactory.closeOneConnection(con);

        if (WCCConst.isTraceEnabled() == true)
            WCCConst.exitTraceOnly(className, methodName, "succeeds to release connection in a data shraing member.");
    }

    /**
     * Passed as the class name to every trace and log call in this class.
     */
    private static String className = "com.ibm.datatools.dsoe.dc.wcc.util.ConnectionFatory";
}
