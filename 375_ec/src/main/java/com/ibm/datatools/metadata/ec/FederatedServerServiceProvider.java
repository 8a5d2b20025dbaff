package com.ibm.datatools.metadata.ec;

import com.ibm.datatools.metadata.ec.util.DBUtil;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import org.eclipse.core.runtime.IStatus;

/**
 * Builds and runs federation statements (user mappings, nicknames, schemas, servers) against the
 * catalog views on a JDBC connection.
 */
public class FederatedServerServiceProvider {

    /** The maximum length for a nickname identifier */
    public static final int NICKNAME_MAX_LENGTH = 128;

    /**
     * Checks if a (valid) user mapping exists on the local server for a given user id and remote
     * server.
     * 
     * @param con
     *            The JDBC Connection to be used
     * @param userID
     *            The user id for which we want to check the user mapping
     * @param serverName
     *            The nickname identifying the remote server
     * @return true, if user mapping exists, false otherwise
     * @throws SQLException
     */
    public boolean findUserMapping(Connection con, String userID, String serverName) throws SQLException {

        boolean result = false;

        // If the user ID is not NULL, uppercase it
        if (userID != null) userID = userID.toUpperCase();

        // Optional filters end in "and ", and the trailing "1=1" closes the last one, so no filter
        // set means every row is counted.
        StringBuffer query = new StringBuffer();
        query.append("Select count(*) from syscat.useroptions where "); //$NON-NLS-1$

        boolean isUserIdSet = isStringSet(userID);
        if (isUserIdSet) query.append("authid = ? and "); //$NON-NLS-1$

        boolean isServerNameSet = isStringSet(serverName);
        if (isServerNameSet) query.append("serverName = ? and "); //$NON-NLS-1$
        query.append("1=1"); //$NON-NLS-1$
        EnterpriseCatalogPlugin.getDefault().trace("Query: " + query); //$NON-NLS-1$
        EnterpriseCatalogPlugin.getDefault().trace("Query parameters (userID/serverName): " //$NON-NLS-1$
                + userID + "/" + serverName); //$NON-NLS-1$

        PreparedStatement stmt = null;
        ResultSet rs = null;
        try {
            stmt = con.prepareStatement(query.toString());

            // Parameter indexes must follow the order the placeholders were appended: user id
            // first, then server name.
            int paramIndex = 1;
            if (isUserIdSet) {
                stmt.setString(paramIndex, userID);
                paramIndex++;
            }
            if (isServerNameSet) stmt.setString(paramIndex, serverName);

            rs = stmt.executeQuery();
            rs.next();
            // A count above zero means at least one mapping matches; with no filters this is true
            // whenever any mapping exists.
            result = rs.getInt(1) >= 1;
        } finally {
            DBUtil.closeDatabaseResource(rs);
            DBUtil.closeDatabaseResource(stmt);
        }

        if (result) EnterpriseCatalogPlugin.getDefault().trace("Found user mapping for [" + userID + "]"); //$NON-NLS-1$ //$NON-NLS-2$
        else EnterpriseCatalogPlugin.getDefault().trace("Couldn't find user mapping for [" + userID + "]"); //$NON-NLS-1$ //$NON-NLS-2$
        return result;
    }

    /**
     * Creates a user mapping on the local server for a particular local user id, remote user id,
     * remote password, and remote server.
     * 
     * @param con
     *            The JDBC Connection to be used
     * @param localID
     *            The local user id for which we are creating another
     * @param remoteID
     *            The remote user id to be associate with the local user id
     * @param remotePW
     *            The password to be associated with the remote user id
     * @param remoteServerName
     *            The identifier of the remote server to which we will share resources
     * @return The return value of executeUpdate() for the statement executed
     * @throws SQLException
     */
    public int createUserMapping(Connection con, String localID, String remoteID, String remotePW,
                                 String remoteServerName) throws SQLException {

        int result = 0;

        // All four values are required; an empty or null value is logged and raised as an
        // SQLException before anything is sent to the database.
        if (!isStringSet(localID) || !isStringSet(remoteID) || !isStringSet(remotePW)
                                                                    || !isStringSet(remoteServerName)) {
            String msg = EnterpriseCatalogResources.LocalAdapter_0;
            EnterpriseCatalogPlugin.getDefault().log(msg, IStatus.ERROR, null);
            throw new SQLException(msg);
        }

        // Drop the user mapping if it exists
        if (findUserMapping(con, localID, remoteServerName)) deleteUserMapping(con, localID, remoteServerName);

        StringBuffer query = new StringBuffer();
        // Identifiers are quoted and escaped rather than bound, since DDL names cannot be
        // statement parameters.
        query.append("create user mapping for \"" + escapeIdentifier(localID) + "\" "); //$NON-NLS-1$ //$NON-NLS-2$
        query.append("Server \"" + escapeIdentifier(remoteServerName) + "\" "); //$NON-NLS-1$ //$NON-NLS-2$
        query.append("OPTIONS ( ADD REMOTE_AUTHID '" + escapeLiteral(remoteID) + "', "); //$NON-NLS-1$ //$NON-NLS-2$
        // Marks where the password clause starts so the trace can show everything before it.
        int passwordStart = query.length();
        query.append("ADD REMOTE_PASSWORD '" + escapeLiteral(remotePW) + "')"); //$NON-NLS-1$ //$NON-NLS-2$

        // The password is masked in the trace
        EnterpriseCatalogPlugin.getDefault().trace("Query: " + query.substring(0, passwordStart) //$NON-NLS-1$
                + "ADD REMOTE_PASSWORD '********')"); //$NON-NLS-1$

        PreparedStatement stmt = null;
        try {
            stmt = con.prepareStatement(query.toString());

            result = stmt.executeUpdate();
        } finally {
            DBUtil.closeDatabaseResource(stmt);
        }

        return result;
    }

    /**
     * Deletes a user mapping on the local server for a particular local user id and remote server.
     * 
     * @param con
     *            The JDBC Connection to be used
     * @param localID
     *            The local user id for which we are creating another
     * @param remoteServerName
     *            The identifier of the remote server to which we will share resources
     * @return true, if user mapping was deleted, false otherwise
     * @throws SQLException
     */
    private boolean deleteUserMapping(Connection con, String localID, String remoteServerName) throws SQLException {
        int result = 0;

        PreparedStatement stmt = null;
        try {
            // Quoted identifiers keep the exact case of the values, so the user id is upper-cased
            // to match the one findUserMapping searches for.
            String query = "drop user mapping for \"" + escapeIdentifier(localID.toUpperCase()) + "\" server \""
                    + escapeIdentifier(remoteServerName) + "\"";

            stmt = con.prepareStatement(query.toString());

            result = stmt.executeUpdate();
        } finally {
            DBUtil.closeDatabaseResource(stmt);
        }

        // Reports whether the update count was non-zero.
        if (result != 0) return true;

        return false;
    }

    /**
     * Finds nickname record into the database for the table on the other side.
     * 
     * @param con
     *            The JDBC Connection to be used
     * @param remoteServer
     *            The remote server identifier
     * @param nicknameSchema
     *            The local schema under which the nickname record resides
     * @param nickname
     *            The nickname
     * @return true, if nickname exists, false otherwise
     * @throws SQLException
     *             , if something goes wrong while retrieving the nickname record from the database
     */
    public boolean findNickname(Connection con, String remoteServer, String nicknameSchema, String nickname)
                                                                                                           throws SQLException {

        boolean result = false;

        // Form the query we will use
        StringBuffer select = new StringBuffer();
        select.append("Select count(*) from SYSCAT.TABLES where "); //$NON-NLS-1$

        // Each value is bound only when non-empty, and the "1=1" tail closes the last optional
        // filter.
        boolean isNicknameSet = isStringSet(nickname);
        if (isNicknameSet) select.append("tabname = ? and "); //$NON-NLS-1$

        boolean isNicknameSchemaSet = isStringSet(nicknameSchema);
        if (isNicknameSchemaSet) select.append("tabschema = ? and "); //$NON-NLS-1$

        select.append("1=1"); //$NON-NLS-1$
        EnterpriseCatalogPlugin.getDefault().trace("Query: " + select); //$NON-NLS-1$
        EnterpriseCatalogPlugin.getDefault().trace("Query parameters (nickname/nickname schema): " //$NON-NLS-1$
                + nickname + "/" + nicknameSchema); //$NON-NLS-1$

        PreparedStatement stmt = null;
        ResultSet rs = null;
        try {
            // Prepare the statement for the query
            stmt = con.prepareStatement(select.toString());

            // Fill-in the parameters
            int paramIndex = 1;
            // Names are upper-cased before binding to match the upper-case form the catalog stores
            // for ordinary identifiers.
            if (isNicknameSet) {
                // Uppercase the nickname
                nickname = nickname.toUpperCase();
                stmt.setString(paramIndex, nickname);
                paramIndex++;
            }
            if (isNicknameSchemaSet) {
                // Uppercase the schema name
                nicknameSchema = nicknameSchema.toUpperCase();
                stmt.setString(paramIndex, nicknameSchema);
            }

            // Execute the query
            rs = stmt.executeQuery();

            // Retrieve the results
            rs.next();

            // Exactly one row counts as found; zero, or several rows when a filter is left out,
            // both count as not found.
            result = (rs.getInt(1) == 1);

            if (result) EnterpriseCatalogPlugin.getDefault().trace(
                                                                   "Nickname ["
                                                                           + nickname + "] already exists on schema [" //$NON-NLS-1$ //$NON-NLS-2$
                                                                           + nicknameSchema + "]"); //$NON-NLS-1$
            else EnterpriseCatalogPlugin.getDefault().trace(
                                                            "Nickname ["
                                                                    + nickname
                                                                    + "] doesn't exist on schema [" + nicknameSchema + "]"); //$NON-NLS-1$ //$NON-NLS-2$
        } finally {
            DBUtil.closeDatabaseResource(rs);
            DBUtil.closeDatabaseResource(stmt);
        }

        return result;
    }

    /**
     * Answer whether the specified string has some meaningful values
     * 
     * @param string
     *            The string to check
     * @return true, if string is not NULL and it has some content, false otherwise
     */
    private boolean isStringSet(String string) {
        // Null and the empty string both count as unset.
        if (string == null || string.length() <= 0) return false;
        return true;
    }

    /**
     * Doubles single quotes so the value can be embedded in an SQL string literal.
     */
    private String escapeLiteral(String value) {
        // Example: O'Brien becomes O''Brien, so the quote cannot end the literal early.
        return value == null ? null : value.replace("'", "''"); //$NON-NLS-1$ //$NON-NLS-2$
    }

    /**
     * Doubles double quotes so the value can be embedded in a delimited SQL identifier.
     */
    private String escapeIdentifier(String value) {
        // Example: a"b becomes a""b inside the surrounding double quotes.
        return value == null ? null : value.replace("\"", "\"\""); //$NON-NLS-1$ //$NON-NLS-2$
    }

    /**
     * Folds an ordinary identifier to upper case and wraps it as a delimited SQL identifier.
     */
    private String delimitOrdinaryIdentifier(String value) {
        // Upper-casing first makes the delimited name equal to what an unquoted name would fold
        // to, matching the upper-cased lookup in findNickname.
        return "\"" + escapeIdentifier(value == null ? null : value.toUpperCase()) + "\""; //$NON-NLS-1$ //$NON-NLS-2$
    }

    /**
     * Creates a nickname on a local schema for a particular table located on a remote server.
     * 
     * @param con
     *            The JDBC Connection to be used
     * @param remoteServerType
     *            The type of remote server
     * @param remoteServerName
     *            The remote server name to which we will share resources
     * @param remoteSchema
     *            The remote schema under which the table resides which we want to create a nickname
     *            for
     * @param remoteTable
     *            The remote table which we want to create a nickname for
     * @param nicknameSchema
     *            The local schema that will be used for the nickname
     * @param nickname
     *            The nickname
     * @return The return value of executeUpdate() for the statement executed
     * @throws SQLException
     */
    public int createNickname(Connection con, String remoteServerType, String remoteServerName,
                              String remoteSchema, String remoteTable, String nicknameSchema, String nickname)
                                                                                                              throws SQLException {
        int result = 0;

        // Nothing is created, and 0 is returned, when the nickname already exists.
        if (!findNickname(con, remoteServerName, nicknameSchema, nickname)) {

            // Form the create nickname statement that we will use
            StringBuffer create = new StringBuffer();
            create.append("Create Nickname "); //$NON-NLS-1$
            // Nickname schema and name are folded to upper case, but the remote server, schema and
            // table keep their case.
            create.append(delimitOrdinaryIdentifier(nicknameSchema));
            create.append("."); //$NON-NLS-1$
            create.append(delimitOrdinaryIdentifier(nickname));
            create.append(" for "); //$NON-NLS-1$
            create.append("\"" + escapeIdentifier(remoteServerName) + "\"."); //$NON-NLS-1$ //$NON-NLS-2$
            create.append("\""); //$NON-NLS-1$

            // If the schema has a value, add it to the statement
            if (remoteSchema != null) {
                create.append(escapeIdentifier(remoteSchema));
                create.append("\".\""); //$NON-NLS-1$
            }

            create.append(escapeIdentifier(remoteTable));
            create.append("\""); //$NON-NLS-1$
            String createStr = create.toString();
            EnterpriseCatalogPlugin.getDefault().trace(
                                                       "Create nickname statement: " + createStr); //$NON-NLS-1$

            PreparedStatement stmt = null;
            try {
                stmt = con.prepareStatement(createStr);

                result = stmt.executeUpdate();
                EnterpriseCatalogPlugin.getDefault().trace("Nickname created"); //$NON-NLS-1$
            } finally {
                DBUtil.closeDatabaseResource(stmt);
            }
        }

        return result;
    }

    /**
     * Builds a nickname identifier, given the remote server and remote table names.
     * 
     * @param remoteServerName
     *            The remote server identifier
     * @param remoteTableName
     *            The remote table identifier
     * @return The nickname identifier built
     */
    public String buildNicknameIdentifier(String remoteServerName, String remoteTableName) {
        // Example: server "S" and table "T1" give "S_T1", well under the 128 limit.
        String result = remoteServerName + "_" + remoteTableName; //$NON-NLS-1$
        int numberOfExceedingChars = result.length() - NICKNAME_MAX_LENGTH;
        // Too long: shorten one name and append the hash of the full name so the truncated results
        // stay distinct.
        if (numberOfExceedingChars > 0) {
            String hashCodeString = new StringBuilder().append(result.hashCode()).toString();
            int serverLen = remoteServerName.length();
            int tableLen = remoteTableName.length();
            int hashCodeLen = hashCodeString.length();
            int halfMaxLength = NICKNAME_MAX_LENGTH / 2;
            // When both names exceed 64, each is cut to 64; the longer one then loses the hash
            // length plus one for the underscore. Example: two 100-char names and a 10-digit hash
            // give 64 + 1 + 53 + 10 = 128.
            if (serverLen > halfMaxLength && tableLen > halfMaxLength) {
                remoteServerName = remoteServerName.substring(0, halfMaxLength);
                remoteTableName = remoteTableName.substring(0, halfMaxLength);
                serverLen = halfMaxLength;
                tableLen = halfMaxLength;
                numberOfExceedingChars = hashCodeLen + 1;
            } else {
                // Otherwise only the longer name is cut, by the overflow plus the hash length.
                // Example: 3-char server, 200-char table, 10-digit hash: 204 - 128 + 10 = 86, the
                // table keeps 114, total 3 + 1 + 114 + 10 = 128.
                numberOfExceedingChars += hashCodeLen;
            }
            // On equal lengths the table name is the one shortened.
            if (serverLen > tableLen) remoteServerName = remoteServerName.substring(0, serverLen
                                                                                       - numberOfExceedingChars);
            else remoteTableName = remoteTableName.substring(0, tableLen - numberOfExceedingChars);
            result = remoteServerName + "_" + remoteTableName + hashCodeString; //$NON-NLS-1$
        }
        // Runs after truncation, so length is unchanged; every non-word character, including a
        // minus sign from a negative hash, becomes an underscore.
        result = result.replaceAll("\\W", "_"); //$NON-NLS-1$ //$NON-NLS-2$

        // Trace the inputs and results
        EnterpriseCatalogPlugin.getDefault().trace(
                                                   "Input parameters: remoteServerName: [" //$NON-NLS-1$
                                                           + remoteServerName + "]" //$NON-NLS-1$
                                                           + ", remoteTableName: " + "[" //$NON-NLS-1$ //$NON-NLS-2$
                                                           + remoteTableName + "]"); //$NON-NLS-1$
        EnterpriseCatalogPlugin.getDefault().trace("Output: " + result); //$NON-NLS-1$

        return result;
    }

    /**
     * Returns the database name and version, given a remote server, type and version.
     * 
     * @param con
     *            The JDBC Connection to be used
     * @param serverName
     *            The remote server identifier
     * @param serverType
     *            The type of the remote server: DB2, Informix, Oracle, etc.
     * @param serverVersion
     *            The version of the remote server
     * @return The database name and version
     * @throws SQLException
     */
    public ResultSet getDatabase(Connection con, String serverName, String serverType, String serverVersion)
                                                                                                             throws SQLException {
        ResultSet result = null;

        // Create the sql query to get the database name for the database alias
        StringBuffer common = new StringBuffer();
        // Shared FROM/WHERE tail; callers append the option name literal after "option = ".
        common.append("from syscat.serverOptions where "); //$NON-NLS-1$
        common.append("serverName = '"); //$NON-NLS-1$
        common.append(escapeLiteral(serverName));
        common.append("' and option = "); //$NON-NLS-1$

        // Create the count query to perform
        StringBuffer count = new StringBuffer();
        count.append("select count (*) "); //$NON-NLS-1$
        count.append(common);
        count.append("'DBNAME'"); //$NON-NLS-1$

        PreparedStatement pstmt = null;
        ResultSet rs = null;

        try {
            // Prepare the query
            pstmt = con.prepareStatement(count.toString());

            // Execute the query
            rs = pstmt.executeQuery();

            // Determine the count from the result set
            rs.next();

            // Build the query string used to determine the actual
            // name of the database
            StringBuffer select = new StringBuffer();
            // Type and version are not read from the catalog; they are echoed back as constant
            // columns next to the setting.
            select.append("select setting as DBNAME, '"); //$NON-NLS-1$
            select.append(escapeLiteral(serverType));
            select.append("' as DBTYPE, '"); //$NON-NLS-1$
            select.append(escapeLiteral(serverVersion));
            select.append("' as DBVERSION "); //$NON-NLS-1$
            select.append(common);

            // If the count returned valid option for the DBNAME
            // element, perform the DBNAME lookup, otherwise
            // run the lookup for the NODE value.
            if (rs.getInt(1) > 0) select.append("'DBNAME'"); //$NON-NLS-1$
            else select.append("'NODE'"); //$NON-NLS-1$

            // Execute the query
            String query = select.toString();
            EnterpriseCatalogPlugin.getDefault().trace("Query: " + query); //$NON-NLS-1$
            DBUtil.closeDatabaseResource(pstmt);
            pstmt = con.prepareStatement(query);
            // The open result set is returned to the caller, who must close it.
            result = pstmt.executeQuery();
        } finally {
            DBUtil.closeDatabaseResource(rs);
        }

        return result;
    }

    /**
     * Retrieves a list of all remote servers that we are sharing resources with.
     * 
     * @param con
     *            The JDBC Connection to be used
     * @param remoteServerType
     *            The server type: DB2, Informix, Oracle, etc.
     * @param remoteServer
     *            The remote server identifier
     * @return The result of the servers query
     * @throws SQLException
     */
    public ResultSet getServers(Connection con, String remoteServerType, String remoteServer)
                                                                                             throws SQLException {
        StringBuffer query = new StringBuffer();
        // The same "1=1" tail lets either filter be left out; with both unset, every server is
        // listed.
        query.append("Select ServerName, ServerType, ServerVersion from SYSCAT.SERVERS WHERE "); //$NON-NLS-1$

        boolean isServerTypeSet = isStringSet(remoteServerType);
        if (isServerTypeSet) query.append("ServerType = ? and "); //$NON-NLS-1$

        boolean isServerNameSet = isStringSet(remoteServer);
        if (isServerNameSet) query.append("ServerName = ? and "); //$NON-NLS-1$
        query.append("1=1"); //$NON-NLS-1$
        EnterpriseCatalogPlugin.getDefault().trace("Query: " + query); //$NON-NLS-1$
        EnterpriseCatalogPlugin.getDefault().trace("Query parameters (serverType/serverName): " //$NON-NLS-1$
                + remoteServerType + "/" + remoteServer); //$NON-NLS-1$

        // The statement stays open because the returned result set depends on it.
        PreparedStatement stmt = con.prepareStatement(query.toString());

        int paramIndex = 1;
        if (isServerTypeSet) {
            stmt.setString(paramIndex, remoteServerType);
            paramIndex++;
        }
        if (isServerNameSet) stmt.setString(paramIndex, remoteServer);

        ResultSet res = stmt.executeQuery();

        return res;
    }

    /**
     * Retrieves all nicknames that map to a particular table on a remote database.
     * 
     * @param con
     *            The JDBC Connection to be used
     * @param remoteServerType
     *            The type of the remote server: DB2, Informix, Oracle, etc.
     * @param remoteServer
     *            The remote server identifier
     * @param remoteSchemaName
     *            The remote schema name
     * @param remoteTableName
     *            The remote table name
     * @return The result set containing all nicknames found, which are represented by a two-item
     *         structure:
     *              the schema name saved in TABSCHEMA
     *              the table name saved in TABNAME
     * @throws SQLException
     */
    public ResultSet getNicknameByTable(Connection con, String remoteServerType, String remoteServer,
                                        String remoteSchemaName, String remoteTableName) throws SQLException {

        // Build the query
        StringBuffer query = new StringBuffer();
        // Self-joins the table options view: one row each for the SERVER and REMOTE_TABLE options,
        // and REMOTE_SCHEMA only when a schema is given, all on the same nickname.
        query.append("select servers.tabschema as tabschema, servers.tabname as tabname from"); //$NON-NLS-1$
        query.append(" syscat.taboptions as servers, syscat.taboptions as tables"); //$NON-NLS-1$
        if (remoteSchemaName != null) query.append(", syscat.taboptions as schemas"); //$NON-NLS-1$
        query.append(" where servers.option = 'SERVER' and " //$NON-NLS-1$
                     + "CAST(SUBSTR(servers.SETTING," + " 1, 128) AS VARCHAR(128))= ?"); //$NON-NLS-1$ //$NON-NLS-2$
        query.append(" and tables.option = 'REMOTE_TABLE' and " //$NON-NLS-1$
                     + "CAST(SUBSTR(tables.SETTING, 1," //$NON-NLS-1$
                     + " 128) AS VARCHAR(128)) = ?"); //$NON-NLS-1$

        if (remoteSchemaName != null) {
            query.append(" and schemas.option = 'REMOTE_SCHEMA' and " //$NON-NLS-1$
                         + "CAST(SUBSTR(schemas.SETTING, 1," //$NON-NLS-1$
                         + " 128) AS VARCHAR(128)) = ?"); //$NON-NLS-1$
        }

        query.append(" and servers.tabschema = tables.tabschema and " //$NON-NLS-1$
                     + "servers.tabname = tables.tabname"); //$NON-NLS-1$
        if (remoteSchemaName != null) {
            query.append(" and servers.tabschema = schemas.tabschema " //$NON-NLS-1$
                         + "and servers.tabname = schemas.tabname"); //$NON-NLS-1$
        }

        // Trace the query and input parameters
        String queryStr = query.toString();
        EnterpriseCatalogPlugin.getDefault().trace("Query: " + queryStr); //$NON-NLS-1$
        EnterpriseCatalogPlugin.getDefault().trace("Query Parameters: "); //$NON-NLS-1$
        EnterpriseCatalogPlugin.getDefault().trace("\tRemote server: " + remoteServer); //$NON-NLS-1$
        EnterpriseCatalogPlugin.getDefault().trace("\tRemote schema name: " + remoteSchemaName); //$NON-NLS-1$
        EnterpriseCatalogPlugin.getDefault().trace("\tRemote table name: " + remoteTableName); //$NON-NLS-1$

        PreparedStatement stmt = con.prepareStatement(queryStr);
        // Placeholder order is fixed: server, table, then schema when present.
        stmt.setString(1, remoteServer);
        stmt.setString(2, remoteTableName);
        if (remoteSchemaName != null) stmt.setString(3, remoteSchemaName);

        ResultSet res = stmt.executeQuery();

        return res;
    }

    /**
     * Finds if a local schema exists
     * 
     * @param connection
     *            JDBC Connection to be used
     * @param schema
     *            The schema to be checked
     * @return true if schema exists, false otherwise
     * @throws SQLException
     *             , if something goes wrong while checking for schema's existence
     */
    public boolean findLocalSchema(Connection connection, String schema) throws SQLException {

        // Form the query
        String query = "Select count(*) from syscat.schemata where SCHEMANAME = ?"; //$NON-NLS-1$
        EnterpriseCatalogPlugin.getDefault().trace("Query: " + query); //$NON-NLS-1$
        EnterpriseCatalogPlugin.getDefault().trace("Query parameter: " + schema); //$NON-NLS-1$

        // Perform the query
        PreparedStatement stmt = connection.prepareStatement(query);
        ResultSet rs = null;
        try {
            // The schema is bound as given, with no upper-casing, so the caller must pass the stored
            // case.
            stmt.setString(1, schema);
            rs = stmt.executeQuery();

            // Find out if there is a schema record
            rs.next();
            if (rs.getInt(1) > 0) return true;
            return false;
        } finally {
            DBUtil.closeDatabaseResource(rs);
            DBUtil.closeDatabaseResource(stmt);
        }
    }

    /**
     * Creates a local schema if it doesn't exist
     * 
     * @param connection
     *            JDBC Connection to be used
     * @param schema
     *            The schema to be created
     * @throws SQLException
     *             , if something goes wrong
     */
    public void createLocalSchema(Connection connection, String schema) throws SQLException {
        if (!findLocalSchema(connection, schema == null ? null : schema.toUpperCase())) {

            // The name is upper-cased before quoting, matching the upper-cased name the existence
            // check above looks for.
            String stmtStr = "Create schema " + delimitOrdinaryIdentifier(schema); //$NON-NLS-1$
            EnterpriseCatalogPlugin.getDefault().trace("Schema [" + schema + "] does not exist. Creating..."); //$NON-NLS-1$ //$NON-NLS-2$
            EnterpriseCatalogPlugin.getDefault().trace("Create schema stmt: " + stmtStr); //$NON-NLS-1$
            PreparedStatement stmt = connection.prepareStatement(stmtStr);
            try {
                stmt.executeUpdate();
            } finally {
                DBUtil.closeDatabaseResource(stmt);
            }
        } else {
            EnterpriseCatalogPlugin.getDefault().trace("Schema [" + schema + "] already exists"); //$NON-NLS-1$ //$NON-NLS-2$
        }
    }

    /**
     * Drops a remote server
     * 
     * @param con
     *            JDBC Connection to be used
     * @param remoteServerName
     *            The name of the remote server
     * @return The result of drop server
     * @throws SQLException
     */
    public int dropServer(Connection con, String remoteServerName) throws SQLException {
        // Upper-cased and quoted, so the name is treated the same as an unquoted server name.
        String stmtStr = "drop server " + delimitOrdinaryIdentifier(remoteServerName); //$NON-NLS-1$
        PreparedStatement stmt = con.prepareStatement(stmtStr);
        try {
            return stmt.executeUpdate();
        } finally {
            DBUtil.closeDatabaseResource(stmt);
        }
    }
}
