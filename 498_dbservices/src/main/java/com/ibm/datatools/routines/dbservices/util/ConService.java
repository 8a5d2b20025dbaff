package com.ibm.datatools.routines.dbservices.util;

import com.ibm.datatools.project.dev.routines.util.DatabaseResolver;
import com.ibm.datatools.routines.dbservices.DbservicesPlugin;
import com.ibm.db.DataException;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;

import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.modelbase.sql.schema.Database;

/**
 * A collection of information taken from the Profile which identifies a database.
 * Caching is used so most dbms activity related to the metadata about a database
 * only needs to be done once.
 * 
 */
public class ConService {
    /**
     * Lazy singleton; getInstance is synchronized so only one instance is ever built.
     */
    private static ConService instance = null;
    
    /**
     * Keyed by ConnectionInfo, so lookups depend on that type's equals and hashCode.
     */
    private HashMap pools;
    /**
     * One shared connection per ConnectionInfo, opened on first request and kept until a connection
     * error drops it; releaseCon never closes it.
     */
    private HashMap sharedConnections;
    /**
     * Exclusive connections stay listed until releaseCon closes them.
     */
    private ArrayList requestedConnections;
	
	private Connectable connecter;
	
public static synchronized ConService getInstance(){
    if(instance == null)
        instance = new ConService();
    return instance;
}

private ConService(){
	super();
//	for pools
	pools = new HashMap();
	sharedConnections = new HashMap();
//	for connections
	requestedConnections = new ArrayList();
	connecter = new SUBuilderConConnect();
}


/**
 * This has the same functionality as <code>holdSharedCon</code>
 * @param conInfo  The conInfo is the connectionInfo representation of the database
 * @return  Connection  A connection
 * @throws  SQLException any SQLException
 * @throws  Exception  Any other exception
 */
public static Connection holdSharedConnection(ConnectionInfo conInfo) throws SQLException, Exception{
	return getInstance().holdSharedCon(conInfo);
}



/**
 * This has the same functionality as <code>holdSharedCon</code>
 * @param db The database
 * @return  Connection  A connection
 * @throws  SQLException any SQLException
 * @throws  Exception  Any other exception
 */
public static Connection holdSharedConnection(Database db) throws SQLException, Exception{
	ConnectionInfo conInfo = DatabaseResolver.determineConnectionInfo(db);
	return getInstance().holdSharedCon(conInfo);
}


/**
 * This has the same functionality as <code>holdExclusiveCon</code>
 * @param conInfo  The conInfo is the connectionInfo representation of the database
 * @return  Connection  A connection
 * @throws  SQLException any SQLException
 * @throws  Exception  Any other exception
 */
public static Connection holdExclusiveConnection(ConnectionInfo conInfo) throws SQLException, Exception{
	return getInstance().holdExclusiveCon(conInfo);
}



/**
 * Release a connection; exclusive connections are closed.
 * @param conInfo The connectionInfo representation of the database
 * @param conn The connection
 */
public static void releaseConnection(ConnectionInfo conInfo, Connection conn){
	getInstance().releaseCon(conInfo, conn);
}


/**
 * Release a connection; exclusive connections are closed.
 * @param db The database object representation
 * @param conn The connection
 */
public static void releaseConnection(Database db, Connection conn){
	ConnectionInfo conInfo = DatabaseResolver.determineConnectionInfo(db);
	getInstance().releaseCon(conInfo, conn);
}


/**
 * Provide an individual connection of the same type as held within this pool, but without
 * being part of the pool.  It is the responsibility of the requester to close the connection once done!
 * It is the responsibility of the requester to preserve any settings changed during its use.
 * @param conInfo The connectionInfo
 * @return Connection
 * @throws SQLException
 */
static Connection holdTempConnection(ConnectionInfo conInfo) throws SQLException, Exception{
	// The connection is not tracked here; releasing it through releaseCon leaves it open.
	return getInstance().connecter.connect(conInfo);
}



public void setConnecter(Connectable aConnecter){
	connecter = aConnecter;
}

public Connectable getConnecter(){
	return connecter;
}


public static String getDatabaseProductName(ConnectionInfo ri, Connection con){
	return getInstance().getDbProductName(ri, con);
}

public static String getDatabaseProductName(ConnectionInfo ri){
	return getInstance().getDbProductName(ri);
}

public static String getDatabaseProductVersion(ConnectionInfo ri){
	return getInstance().getDbProductVer(ri);
}

public static String getDatabaseProductVersion(ConnectionInfo ri, Connection con){
	return getInstance().getDbProductVer(ri, con);
}

public static String getExtraNameCharacters(ConnectionInfo ri){
	return getInstance().getDbExtraNameChars(ri);
}

public static int getMaxCursorNameLength(ConnectionInfo ri){
	return getInstance().getDbMaxCursorNameLen(ri);
}

public static String getDelimiter(ConnectionInfo ri){
	return getInstance().getDbDelim(ri);
}

public static int getPlatform(ConnectionInfo ri){
	return getInstance().getDbPlatf(ri);
}

/**
 * Only an SQLException whose SQLState is exactly one of these three codes counts; a subclass still
 * matches.
 */
static boolean isInvalidAuthException(Exception e){
	final String invalidAuthState1 = "28000";
	final String invalidAuthState2 = "08001";
	final String invalidAuthState3 = "08004";
	boolean answer = false;
	if(e != null){
		if(e instanceof SQLException){
			String temp = ((SQLException)e).getSQLState();
			if(invalidAuthState1.equals(temp) || invalidAuthState2.equals(temp) || invalidAuthState3.equals(temp)){
				answer = true;
			}
		}
	}
	return answer;
}



/**
 * Any SQLState of class 08, or exactly 40003, counts; a null state never matches.
 */
public static boolean isConnectionException(Exception e){
	final String invalidAuthState4 = "40003";
	final String invalidAuthState5 = "08";
	boolean answer = false;
	if(e != null){
		if(e instanceof SQLException){
			String temp = ((SQLException)e).getSQLState();
			if((temp != null && temp.startsWith(invalidAuthState5))
				|| invalidAuthState4.equals(temp)){
					answer = true;
			}
		}
	}
	return answer;
}



/**
 * Matches only the two exact states; other failures leave the cached pool in place.
 */
static boolean isSeriousConnectionException(Exception e){
	final String seriousConnectionExceptionState1 = "55032";
	final String seriousConnectionExceptionState2 = "57019";

	boolean answer = false;
	if(e != null){
		if(e instanceof SQLException){
			String temp = ((SQLException)e).getSQLState();
			if(seriousConnectionExceptionState1.equals(temp)
					|| seriousConnectionExceptionState2.equals(temp)){
				answer = true;
			}
		}
	}
	return answer;
}



/**
 * Returns true when the caller should not retry. A DataException is unwrapped to its SQLException
 * first; other exception types always return false.
 */
public static boolean checkForBadConnection(Exception e, ConnectionInfo conInfo, Connection conn){
	SQLException sqle = null;
	boolean notForAnotherTry = false;
	if(e instanceof SQLException){
		sqle = (SQLException)e;
	}
	else if(e instanceof DataException){
		sqle = ((DataException)e).getSQLException();
	}
	if(sqle != null){
		boolean connectionException = isConnectionException(sqle);		
		if(connectionException){
			getInstance().dropSharedCon(conInfo, conn);
			notForAnotherTry = true;
		}
		else{
			connectionException = isSeriousConnectionException(sqle);
			if(connectionException){
				getInstance().removePool(conInfo);
				notForAnotherTry = true;
			}
		}
		// Checked on its own after the first test, so a state such as 08001 both counts as a
		// connection error and drops the cached pool and password.
		if(isInvalidAuthException(sqle)){
			getInstance().removePool(conInfo);
			// Clearing the password forces fresh credentials on the next connect.
			conInfo.setPassword(null);
			notForAnotherTry = true;
		}
	}
	return notForAnotherTry;
}



public static void checkException(Exception e, ConnectionInfo conInfo, Connection conn){
	checkForBadConnection(e, conInfo, conn);
}

public static void checkException(Exception e, Database db, Connection conn){
	ConnectionInfo conInfo = DatabaseResolver.determineConnectionInfo(db);
	checkForBadConnection(e, conInfo, conn);
}

// ------- Local funtionality ----------


synchronized ConPool getPool(ConnectionInfo ri){
	ConPool p = (ConPool)pools.get(ri);
	if(p == null){
		p = new ConPool(ri);
		pools.put(ri, p);
	}
	return p;
}


/**
 * Drops only cached metadata; the shared connection for the same key stays in sharedConnections.
 */
synchronized void removePool(ConnectionInfo ri){
	pools.remove(ri);
}

private synchronized void dropSharedCon(ConnectionInfo conInfo, Connection conn){
	if(conn != null && sharedConnections.get(conInfo) == conn){
		sharedConnections.remove(conInfo);
	}
}

// ------- Connection services ----------
/**
 * Provide a JDBC connection for shared Services only.
 * @param conInfo The connection info
 */
synchronized Connection holdSharedCon(ConnectionInfo conInfo) throws SQLException, Exception{
	Connection con = (Connection)sharedConnections.get(conInfo);
	if(con == null){
		// If connect returns null, null is stored and the next call tries again.
		con = connecter.connect(conInfo);
		sharedConnections.put(conInfo, con);
	}
	return con;
}


/**
 * Opens a new connection for the connectionInfo and keeps track of it until it is released.
 * This connection should only be used by the calling process until that process returns.
 * @param conInfo The connection info
 * @return   Connection
 * @throws SQLException
 */
synchronized Connection holdExclusiveCon(ConnectionInfo conInfo) throws SQLException, Exception{
	// A null connection is returned without being tracked.
	Connection con = connecter.connect(conInfo);
	if(con != null){
		requestedConnections.add(con);
	}
	return con;
}


/**
 * Release a connection back to the service if it is not a shared connection.
 * @param conInfo The connectionInfo representation of the database
 * @param con The connection
 */
synchronized void releaseCon(ConnectionInfo conInfo, Connection con){
	Connection sharedConn = (Connection)sharedConnections.get(conInfo);
	if(con != sharedConn){
		if(requestedConnections.contains(con)){
			try{
				con.close();
				requestedConnections.remove(con);
			}
			catch(SQLException e){
				DbservicesPlugin.getPlugin().writeLog(4, 0, e.getMessage(), e);
			}
		}
	}
}


/**
 * Same as getDatabaseProductName
 * @param ri  The connection info
 * @return
 */
String getDbProductName(ConnectionInfo ri){
	return getPool(ri).getDbProductName();
}

/**
* Same as getDatabaseProductName
* @param ri  The connection info
* @param con  The connection
* @return
*/
String getDbProductName(ConnectionInfo ri, Connection con){
	return getPool(ri).getDbProductName(con);
}

/**
 * Same as getDatabaseProductVersion
 * @param ri  The connection info
 * @return
 */
String getDbProductVer(ConnectionInfo ri){
	return getPool(ri).getDbProductVer();
}


/**
* Same as getDatabaseProductVersion
* @param ri  The connection info
* @param con  The connection
* @return
*/
String getDbProductVer(ConnectionInfo ri, Connection con){
	return getPool(ri).getDbProductVer(con);
}

/**
 * Returns a String containing all the  "extra" characters that can be used in unquoted identifier names (those beyond a-z, A-Z, 0-9 and _) as a string...
 * @param ri  The connection info
 * @return   String   All special characters as a string
 */
String getDbExtraNameChars(ConnectionInfo ri){
	return getPool(ri).getDbExtraNameChars();
}

/**
 * Retrieves the number of characters that this database allows in a cursor name.
 * @param ri  The connection info
 * @return  int
 */
int getDbMaxCursorNameLen(ConnectionInfo ri){
	return getPool(ri).getDbMaxCursorNameLen();
}

/**
* Retrieves the string this database uses to quote identifiers.
* @param ri  The connection info
* @return  String
*/
String getDbDelim(ConnectionInfo ri){
	return getPool(ri).getDbDelim();
}


int getDbPlatf(ConnectionInfo ri){
	return getPool(ri).getDbPlatf();
}



}
