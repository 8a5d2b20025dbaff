package com.ibm.pdq.runtime.internal.repository.manager;

import com.ibm.db2.jcc.DB2Connection;
import com.ibm.pdq.runtime.internal.repository.MetadataException;
import com.ibm.pdq.runtime.internal.repository.SchemaDoesNotExistException;
import com.ibm.pdq.runtime.internal.repository.api.ManagerFactory;
import com.ibm.pdq.runtime.internal.repository.api.RepositorySetupManager;
import com.ibm.pdq.runtime.internal.repository.api.RepositoryVersion;
import com.ibm.pdq.runtime.internal.repository.metadata.datatransfer.TableNames;
import com.ibm.pdq.runtime.internal.repository.metadata.loader.RepositorySetupException;
import com.ibm.datatools.appmgmt.common.all.util.SQLUtilities;
import com.ibm.pdq.runtime.internal.repository.util.StreamUtils;
import com.ibm.pdq.runtime.internal.resources.Messages;
import com.ibm.pdq.runtime.internal.trace.Log;
import com.ibm.pdq.tools.StaticBinder;

import java.io.IOException;
import java.io.InputStream;
import java.io.PrintWriter;
import java.net.URL;
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

public class RepositorySetupManagerImpl implements RepositorySetupManager {
    /**
     * Appended only to statements handed back to callers. Scripts run through
     * SQLUtilities.runScript get no terminator.
     */
    private final static String STMT_TERMINATOR = ";";  //$NON-NLS-1$

    private static final String DefaultSchema = "IBMPDQ";   //$NON-NLS-1$

    /*
     *  List of all the foundation repository tables and views
     */
    // Table names
    String[] AllTables = { "METADATASOURCE_T", "METADATAGROUP_T", "METADATAGROUPMEMBERS_T", "CONTACT_T", "CAPTUREDATA_T", "SCHEMA_VERSION_T", "APP_T", "PROJECT_T", "DBINFO_T", "STMT_T",
                "DEPTAB_T", "STACK_T", "SRCINFO_T", "METADATASOURCE_STMT_T", "SRC_STMT_T"}; //$NON-NLS-1$//$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$ //$NON-NLS-7$ //$NON-NLS-8$ //$NON-NLS-9$ //$NON-NLS-10$ //$NON-NLS-11$ //$NON-NLS-12$ //$NON-NLS-13$ //$NON-NLS-14$ //$NON-NLS-15$

    /**
     * Lite subset of AllTables. It must remain an in-order prefix of AllTables, because validation
     * and the generated selects pair COTables[i] with AllColumns[i].
     */
    String[] COTables = { "METADATASOURCE_T", "METADATAGROUP_T", "METADATAGROUPMEMBERS_T", "CONTACT_T", "CAPTUREDATA_T", "SCHEMA_VERSION_T" }; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$

    // Column names
    String[][] AllColumns = { { "METADATASRC_KEY", "SOURCE", "IMPORT_TIME", "CONTENT_LENGTH", "CONTENT", "SOURCEFILE" }, //$NON-NLS-1$//$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$
            { "METADATAGROUP_KEY", "NAME", "VERSION", "ACTIVE", "TYPE_", "CONTACT_KEY" }, //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$
            { "METADATAGROUP_KEY", "MEMBER_TYPE", "METADATASRC_KEY", "CHILDGROUP_KEY", "CHILDGROUP_NAME", "CHILDGROUP_TYPE" }, //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$
            { "CONTACT_KEY", "CONTACT" }, //$NON-NLS-1$ //$NON-NLS-2$
            { "CAPTUREDATA_KEY", "GROUP_NAME", "GROUP_VERSION", "UPDATE_TIME", "CONTENT", "CONTENT_LENGTH", "STATE", "STATE_TRANSITION_TIME" }, //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$ //$NON-NLS-7$ //$NON-NLS-8$
            { "COMPONENT", "VERSION", "RELEASE", "MOD" }, //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
            { "APP_KEY", "NAME", "VERSION" }, //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
            { "PROJECT_KEY", "NAME" }, //$NON-NLS-1$ //$NON-NLS-2$
            { "DBPKG_KEY", "DBPKGROOT", "COLLECTIONID", "CONTOKEN", "VERSION", "IS_BINDABLE" }, //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$
            { "STMT_KEY", "EXPRESSION", "QUERYTEXT", "QUERYTEXTTYPE", "STATEMENTTYPE", "EXPRESSIONTYPE", "PROCESSEDSQLTEXT", "TOTALCOST", "CARDINALITY", "JOINCOUNT", "SECTIONNUM", "ID", "TBSCANCOUNT", "IXSCANCOUNT", "DBPKG_KEY", "IS_BINDABLE", "DEFAULTSCHEMA", "PATH", "SPECREG", "EXECOUNT", "LASTUSEDTS" }, //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$ //$NON-NLS-7$ //$NON-NLS-8$ //$NON-NLS-9$ //$NON-NLS-10$ //$NON-NLS-11$ //$NON-NLS-12$ //$NON-NLS-13$ //$NON-NLS-14$ //$NON-NLS-15$ //$NON-NLS-16$ //$NON-NLS-17$ //$NON-NLS-18$ //$NON-NLS-19$ //$NON-NLS-20$ //$NON-NLS-21$ //$NON-NLS-22$
            { "SCHEMANAME", "TABLENAME", "COLUMNNAME", "STMT_KEY" }, //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
            { "STACK_ID", "METADATASRC_KEY" }, //$NON-NLS-1$ //$NON-NLS-2$
            { "STACK_ID", "STACKTRACEORDER", "PATH", "VERSION", "LINENO", "CLASSNAME", "METHODNAME", "METHODSIGNATURE", "NATIVEMETHOD", "JAVA_PKGNAME", "LANGUAGE", "PROJECT_KEY", "LABEL", "LABEL_TYPE" }, //$NON-NLS-1$//$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$ //$NON-NLS-7$ //$NON-NLS-8$ //$NON-NLS-9$ //$NON-NLS-10$ //$NON-NLS-11$ //$NON-NLS-12$ //$NON-NLS-13$ //$NON-NLS-14$
            { "METADATASRC_KEY", "STMT_KEY", "APP_KEY", "PROJECT_KEY" }, //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
            { "STMT_KEY", "STMT_OP", "STACK_ID", "APP_KEY" } };  // 15th entry //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
 
    // these id columns with upper case names have to be quoted in double quotes on informix
    // For all the other ids the name must be lower case
    // The remaining columns (not ids) are kept as they were defined. The names are in upper case
    String[] idsColumnsUPC = { "APP_KEY", "CAPTUREDATA_KEY", "CONTACT_KEY", "DBPKG_KEY", "EXPRESSION", "LABEL", "LANGUAGE", "LINENO", "METADATAGROUP_KEY", "METADATASRC_KEY", "MOD", "PATH", "PROJECT_KEY", "RELEASE", "SOURCE", "STACK_ID", "STMT_KEY", "VERSION" }; //$NON-NLS-1$//$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$ //$NON-NLS-7$ //$NON-NLS-8$ //$NON-NLS-9$ //$NON-NLS-10$ //$NON-NLS-11$ //$NON-NLS-12$ //$NON-NLS-13$ //$NON-NLS-14$ //$NON-NLS-15$ //$NON-NLS-16$ //$NON-NLS-17$ //$NON-NLS-18$

    /*
     *  End of the list of all the foundation repository tables and views
     */

    private Connection connection = null; 

    /**
     * All work uses this one connection. Several methods call commit on it, so it must not be in
     * auto-commit mode where that would conflict.
     */
    public RepositorySetupManagerImpl(Connection connection) {
        this.connection = connection;
    }
    
    /**
     * On Informix the default schema is returned in lower case, because object names there are
     * compared in lower case. A metadata failure counts as non-Informix.
     */
    public String getDefaultSchema() {
        boolean isIDS = false;
        try {
            String productName = connection.getMetaData().getDatabaseProductName().toUpperCase();
            isIDS = productName.startsWith("INFORMIX") || productName.startsWith("IDS"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
        } catch (SQLException se) {
            // ignore the exception
        }            
            
        if (isIDS)
            return DefaultSchema.toLowerCase();
        return DefaultSchema;
    }

    /**
     * Create the PDQ repository in the RDBMS. The version check can be employed to only create the repository database objects if the current
     * repository is down level or does not exist. In this case the statements to create the repository are only run if the current repository is
     * determined to be down level.
     * 
     * @param schema
     *            The schema in which the repository database objects are defined.
     * @param createType
     *            Specifies if the repository is created regardless of the version found, only created if the repository is down level or does not
     *            exist or is not created regardless of what is in the database.
     * @param allTables
     *            true - the AllTables script is run and the full repository metadata is created
     *            false - a subset of the tables is used, used only in the case of COLite
     * @return true if create performed, false means createtype was never or createtype was OnlyIfDownLevel and current repository is at the
     *         current supported version.
     */
    public boolean createRepository(String schema, RepositorySetupManager.CreateType createType, boolean allTables) throws RepositorySetupException, SQLException {

        RepositoryVersionImpl rv = null;
        boolean createHappened = false;

        ConnectionManager.ConnectionType connectionType = ConnectionManager.getConnectionType(connection);
        // Based on the connection type, switch the current connection to the schema
        // in which we would like to create the repository objects.
        if (connectionType.equals(ConnectionManager.ConnectionType.DB2) || connectionType.equals(ConnectionManager.ConnectionType.Derby)) {
            Statement statement = null;
            try {
                statement = connection.createStatement();
                //create can fail if schema already exists
                try {
                    statement.executeUpdate("create schema " + schema); //$NON-NLS-1$
                } catch (SQLException se) {
                    // ignore the error
                    // check if the host is a zOS v8 system (all the versions start with DSN08 or DSN07 or DSN09)
                    String version = connection.getMetaData().getDatabaseProductVersion().toUpperCase();
                    // matches() must cover the whole version string. Example: "DSN09014" matches
                    // (two digits, then 4), "DSN09015" does not. This is the same test the
                    // create-script selection uses, so both places must stay in step.
                    if (version.startsWith("DSN08") || version.startsWith("DSN07") || version.matches("DSN09\\d\\d[01234]")) //$NON-NLS-1$//$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
                        statement.execute("set current sqlid ='" + schema + "'");   // this statement is valid for zOS v8 //$NON-NLS-1$ //$NON-NLS-2$
                } 
                // Runs whether or not create schema succeeded. A schema that already exists is the
                // expected failure above.
                statement.execute("set current schema " + schema); //$NON-NLS-1$
            } finally {
                // The commit happens on both the normal and the exception path, but only when a
                // statement was created.
                if (statement != null) {
                    statement.close();
                    connection.commit();
                }
            }

        } else if (connectionType.equals(ConnectionManager.ConnectionType.Oracle)) {
            // createStatement sits outside the try, so a failure here propagates as a plain
            // SQLException, not a RepositorySetupException.
            Statement statement = connection.createStatement();
            try {
                // Switch the session to the repository schema before running the oracle setup scripts
                statement.executeUpdate("alter session set current_schema=" + schema); //$NON-NLS-1$
            } catch (SQLException e) {
                String msg = Messages.getText("ERR_ORA_SET_SCHEMA_IBMPDQ"); //$NON-NLS-1$        
                throw new RepositorySetupException(msg, e);
            } finally {
                if (statement != null) {
                    statement.close();
                    connection.commit();
                }
            }

        } else if (connectionType.equals(ConnectionManager.ConnectionType.Informix)) {
            
            // Informix: the repository can only be created when the connected user name equals the
            // schema, ignoring case. Otherwise setup stops before anything is read or changed.
            String userName = connection.getMetaData().getUserName();
            if (!userName.equalsIgnoreCase(schema)) {
                String msg = Messages.getText("ERR_MANAGEREPOSITORY_BAD_USERID_FOR_CREATE_REPOSITORY", schema, userName); //$NON-NLS-1$
                throw new RepositorySetupException(msg, null);
            }

        }

        try {

            // A null result means no repository exists in the schema, and it drives the create
            // decision below.
            rv = RepositoryUtility.getPQRepositoryVersion(connection, schema);

        } catch (Exception exc) {
            // error occurred trying to read the repository version
            String msg = Messages.getText("ERR_CANNOT_DETERMINE_REPOSITORY"); //$NON-NLS-1$
            throw new RepositorySetupException(msg, exc);
        }

        boolean repositoryDownlevel = false;
        if (RepositorySetupManager.CreateType.OnlyIfDownlevel.equals(createType)) {
            if (rv != null) {
                // A repository exists so determine if it is downlevel.
                try {
                    // The setup version is built with the existing repository's component, so
                    // compareTo decides on the three numeric parts only. repositoryDownlevel stays
                    // false unless the type is OnlyIfDownlevel and a repository exists.
                    int[] setupVersion = RepositoryUtility.getSetupVersion();
                    RepositoryVersionImpl setupRV = new RepositoryVersionImpl(rv.getComponent(), setupVersion[0], setupVersion[1], setupVersion[2]);
                    repositoryDownlevel = rv.compareTo(setupRV) < 0;
                } catch (IOException ie) {
                    // error occurred trying to read version
                    String msg = Messages.getText("ERR_CANNOT_DETERMINE_REPOSITORY"); //$NON-NLS-1$
                    throw new RepositorySetupException(msg, ie);
                }
            }
        }

        try {

            boolean runScript = false;

            // An existing repository is dropped first only for the same Always or downlevel cases,
            // so the create script never runs on top of existing objects in those cases.
            if ((rv != null) && (RepositorySetupManager.CreateType.Always.equals(createType) || (RepositorySetupManager.CreateType.OnlyIfDownlevel.equals(createType) && repositoryDownlevel))) {
                // Remove the existing repository here.

                removeRepository(schema);
                // Commit the drops before restoring the connection, and commit again after, so the
                // create script starts in a new transaction.
                connection.commit();
                ConnectionManager.restoreConnection(connection);
                connection.commit();
            }

            // A missing repository (rv == null) is created for every create type. An existing one
            // is rebuilt only for Always, or for OnlyIfDownlevel when it is older than the setup
            // version.
            if ((RepositorySetupManager.CreateType.Always.equals(createType)) || (RepositorySetupManager.CreateType.OnlyIfDownlevel.equals(createType) && repositoryDownlevel) || (rv == null)) {
                // Update the repository.
                runScript = true;
            }

            // See if we should process the repository setup script.
            if (runScript) {

                List<String> importStatements = getCreateScriptInternal(allTables);

                // The internal script has no statement terminators. Only the public getters append
                // ";".
                SQLUtilities.runScript(connection, schema, importStatements, false, null);

                connection.commit();
                createHappened = true;
            }

        } catch (Exception e) {
            // Every failure is wrapped here, including a RepositorySetupException from script
            // selection, which ends up nested one level deeper.
            String msg = Messages.getText("ERR_CANNOT_SETUP_REPOSITORY"); //$NON-NLS-1$
            throw new RepositorySetupException(msg, e);
        }

        return createHappened;
    }

    /**
     * Returns a list of SQL statements that, when executed, will create the repository
     * @param allTables 
     *          if true return all the foundation repository tables and indexes
     *          if false return the subset of the repository tables and indexes
     * 
     * @return create statements - the list of create statements, may not be null.
     */
    private List<String> getCreateScriptInternal(boolean allTables ) throws RepositorySetupException, IOException {

        URL url = null;
        try {
            // With no connection, the DB2 scripts are used. createRepository reads connection
            // metadata earlier, so this path is reached only through getCreateScript.
            if (connection == null)
                if (allTables)
                    url = this.getClass().getResource("/com/ibm/pdq/runtime/internal/repository/config/sql/current/DB2/db2RepositorySetup.sql"); //$NON-NLS-1$
                else
                    url = this.getClass().getResource("/com/ibm/pdq/runtime/internal/repository/config/sql/current/DB2/db2LiteRepositorySetup.sql"); //$NON-NLS-1$
            else {
                String productName = new String(connection.getMetaData().getDatabaseProductName().toUpperCase());
                if (productName.contains("ORACLE")) { //$NON-NLS-1$
                    if (allTables)
                        url = this.getClass().getResource("/com/ibm/pdq/runtime/internal/repository/config/sql/current/Oracle/oraRepositorySetup.sql"); //$NON-NLS-1$
                    else
                        url = this.getClass().getResource("/com/ibm/pdq/runtime/internal/repository/config/sql/current/Oracle/oraLiteRepositorySetup.sql"); //$NON-NLS-1$
                } else if (productName.startsWith("INFORMIX") || productName.startsWith("IDS")) { //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
                    if (allTables)
                        url = this.getClass().getResource("/com/ibm/pdq/runtime/internal/repository/config/sql/current/IDS/idsRepositorySetup.sql"); //$NON-NLS-1$
                    else
                        url = this.getClass().getResource("/com/ibm/pdq/runtime/internal/repository/config/sql/current/IDS/idsLiteRepositorySetup.sql"); //$NON-NLS-1$
                } else if (productName.contains("DERBY")) { //$NON-NLS-1$ 
                    if (allTables)
                        url = this.getClass().getResource("/com/ibm/pdq/runtime/internal/repository/config/sql/current/DB2/derbyRepositorySetup.sql"); //$NON-NLS-1$ 
                    else
                        url = this.getClass().getResource("/com/ibm/pdq/runtime/internal/repository/config/sql/current/DB2/derbyLiteRepositorySetup.sql"); //$NON-NLS-1$ 
                } else { // it must be DB2 - LUW or zOS

                    // Any product name not matched above is treated as DB2. A DSN version such as
                    // DSN08010 chooses the z/OS script, otherwise the general DB2 script.
                    String version = new String(connection.getMetaData().getDatabaseProductVersion().toUpperCase()); // e.g. DSN08010

                    if (allTables)
                        if (version.startsWith("DSN08") || version.startsWith("DSN07") || version.matches("DSN09\\d\\d[01234]")) //$NON-NLS-1$ //$NON-NLS-2$  //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
                            url = this.getClass().getResource("/com/ibm/pdq/runtime/internal/repository/config/sql/current/DB2/db2zV8RepositorySetup.sql"); //$NON-NLS-1$
                        else
                            url = this.getClass().getResource("/com/ibm/pdq/runtime/internal/repository/config/sql/current/DB2/db2RepositorySetup.sql"); //$NON-NLS-1$
                    else if (version.startsWith("DSN08") || version.startsWith("DSN07") || version.matches("DSN09\\d\\d[01234]")) //$NON-NLS-1$ //$NON-NLS-2$   //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$           
                        url = this.getClass().getResource("/com/ibm/pdq/runtime/internal/repository/config/sql/current/DB2/db2zV8LiteRepositorySetup.sql"); //$NON-NLS-1$
                    else
                        url = this.getClass().getResource("/com/ibm/pdq/runtime/internal/repository/config/sql/current/DB2/db2LiteRepositorySetup.sql"); //$NON-NLS-1$
                }
            }
        } catch (SQLException se) {
            String msg = Messages.getText("ERR_CANNOT_DETERMINE_CREATE_SCRIPT"); //$NON-NLS-1$        
            throw new RepositorySetupException(msg, se);
        }

        InputStream inputStream = null;

        List<String> script = null;

        try {
            inputStream = url.openStream();
            script = StreamUtils.getScript(inputStream); // this returns a list              
        } finally {
            if (inputStream != null)
                inputStream.close();
        }

        // remove all empty statements from the script
        for (int index = script.size() - 1; index >= 0; index--) {
            if ((script.get(index) == null) || (script.get(index).trim().length() == 0))
                script.remove(index);
        }
        return script;
    }

    /*
     * Returns a list of SQL statements that, when executed, will create the repository
     * @param allTables
     *          if true return all the foundation repository tables and indexes
     *          if false return the subset of the repository tables and indexes
     * 
     * @return create statements, may not be null.
     */
    public List<String> getCreateScript(boolean allTables ) throws RepositorySetupException, IOException {
        // Same statements as the internal list, each ending with ";".
        List<String> res = getCreateScriptInternal(allTables);
        return addStmtTerminator(res);
    }

    /**
     * Returns a list of SQL statements that, when executed, will delete the repository
     * 
     * @return delete statements, may not be null.
     */
    private List<String> getDropScriptInternal(boolean allTables) throws RepositorySetupException, IOException {
        URL url = null;
        try {

            if (connection == null)
                if (allTables)
                    url = this.getClass().getResource("/com/ibm/pdq/runtime/internal/repository/config/sql/current/DB2/db2RepositoryDrop.sql"); //$NON-NLS-1$
                else
                    url = this.getClass().getResource("/com/ibm/pdq/runtime/internal/repository/config/sql/current/DB2/db2LiteRepositoryDrop.sql"); //$NON-NLS-1$
            else {
                String productName = new String(connection.getMetaData().getDatabaseProductName().toUpperCase());
                if (productName.startsWith("ORACLE")) { //$NON-NLS-1$
                    if (allTables)
                        url = this.getClass().getResource("/com/ibm/pdq/runtime/internal/repository/config/sql/current/Oracle/oraRepositoryDrop.sql"); //$NON-NLS-1$
                    else
                        url = this.getClass().getResource("/com/ibm/pdq/runtime/internal/repository/config/sql/current/Oracle/oraLiteRepositoryDrop.sql"); //$NON-NLS-1$
                } else if (productName.startsWith("INFORMIX") || productName.startsWith("IDS")) { //$NON-NLS-1$//$NON-NLS-2$//$NON-NLS-3$
                    if (allTables)
                        url = this.getClass().getResource("/com/ibm/pdq/runtime/internal/repository/config/sql/current/IDS/idsRepositoryDrop.sql"); //$NON-NLS-1$
                    else
                        url = this.getClass().getResource("/com/ibm/pdq/runtime/internal/repository/config/sql/current/IDS/idsLiteRepositoryDrop.sql"); //$NON-NLS-1$
                } else if (productName.contains("DERBY")) { //$NON-NLS-1$
                    if (allTables)
                        url = this.getClass().getResource("/com/ibm/pdq/runtime/internal/repository/config/sql/current/DB2/derbyRepositoryDrop.sql"); //$NON-NLS-1$
                    else
                        url = this.getClass().getResource("/com/ibm/pdq/runtime/internal/repository/config/sql/current/DB2/derbyLiteRepositoryDrop.sql"); //$NON-NLS-1$
                } else  // it must be DB2 - LUW or zOS
                    if (allTables)
                        url = this.getClass().getResource("/com/ibm/pdq/runtime/internal/repository/config/sql/current/DB2/db2RepositoryDrop.sql"); //$NON-NLS-1$
                    else
                        url = this.getClass().getResource("/com/ibm/pdq/runtime/internal/repository/config/sql/current/DB2/db2LiteRepositoryDrop.sql"); //$NON-NLS-1$
            }
        } catch (SQLException se) {
            String msg = Messages.getText("ERR_CANNOT_DETERMINE_DELETE_SCRIPT"); //$NON-NLS-1$        
            throw new RepositorySetupException(msg, se);
        }

        InputStream inputStream = null;

        List<String> script = null;

        try {
            inputStream = url.openStream();
            script = StreamUtils.getScript(inputStream); // this returns a list              
        } finally {
            if (inputStream != null)
                inputStream.close();
        }

        // remove all empty statements from the script
        for (int index = script.size() - 1; index >= 0; index--) {
            if ((script.get(index) == null) || (script.get(index).trim().length() == 0))
                script.remove(index);
        }
        return script;
    }

    /**
     * Removes an existing PDQ repository.
     * 
     * @param schema
     *            The schema in which the repository tables are defined.
     * 
     * @return A list of exceptions that may include some SQL exceptions. If the return value is not empty, you must determine that the schema has
     *         been cleared without any manually errors before issuing createRepository again.
     */
    public List<Exception> removeRepository(String schema) throws RepositorySetupException {

        List<Exception> errorList = new ArrayList<Exception>();

        // With no repository version found, the full drop script is used.
        boolean isFull = true; 

        try {
            // get the repository version and see if it is full or lite
            RepositoryVersion vers = getRepositoryVersion(schema);
            if (vers != null)
                isFull = vers.isFullRepository();
            connection.commit();
        } catch (Exception exc) {
            throw new RepositorySetupException(Messages.getText("ERR_CANNOT_DETERMINE_REPOSITORY"), exc); //$NON-NLS-1$
        }

        // Drop the tables
        try {
            // The drop script runs in continue-on-error mode. Statement failures are collected in
            // errorList and returned, not thrown.
            SQLUtilities.runScript(connection, schema, getDropScriptInternal(isFull), true, errorList);
        } catch (Exception se) {
            throw new RepositorySetupException(Messages.getText("ERR_CANNOT_DELETE_REPOSITORY"), se); //$NON-NLS-1$
        }

        // Drop the schema
        if (schema.equals(DefaultSchema)) {
            try {
            
                // do not drop the schema for zOS - not supported
                String productName = new String(connection.getMetaData().getDatabaseProductName().toUpperCase());
                // Only for DB2 or Derby product names, and never when the version starts with
                // "DSN".
                if (productName.contains("DB2") || productName.contains("DERBY")) { //$NON-NLS-1$ //$NON-NLS-2$
                    String version = new String(connection.getMetaData().getDatabaseProductVersion().toUpperCase());
                    if (!version.startsWith("DSN")) { //$NON-NLS-1$

                        Statement statement = null;

                        try {
                            statement = connection.createStatement();
                            // RESTRICT makes the drop fail if objects remain in the schema. That
                            // failure is only logged and is not added to errorList.
                            statement.executeUpdate("drop schema " + schema + " restrict"); //$NON-NLS-1$ //$NON-NLS-2$
                        } finally {
                            if (statement != null)
                                statement.close();
                        }
                    }
                }
            } catch (SQLException e) {
                // this is not a critical exception
                Logger l = Log.getLogger();
                // The logger may be null, so check it before use.
                boolean isLogging = (l != null && l.isLoggable(Level.WARNING));
                if (isLogging) {
                    String msg = "Exception dropping schema " + schema + " after deleting repository"; //$NON-NLS-1$ //$NON-NLS-2$
                    l.logp(Level.WARNING, "RepositorySetupManagerImpl", "removeRepository", msg); //$NON-NLS-1$ //$NON-NLS-2$
                }
            }
        }
        return errorList;
    }

    /**
     * Returns a list of SQL statements that, when executed, will delete the repository
     * 
     * @return delete statements, may not be null.
     */
    public List<String> getDropScript(boolean allTables ) throws RepositorySetupException, IOException {
        // Same as the internal drop list, each statement ending with ";".
        List<String> res = getDropScriptInternal(allTables);
        return addStmtTerminator(res);
    }

    /**
     * Return the proper grant or revoke statement based on the input parameters
     * @param schema - the schema where the repository tables or packages will be bound
     * @param isGrant - isGrant if grant
     *                  isRevoke if revoke
     * @param isExecutePackage - true if a GRANT (EXECUTE ON PACKAGE)
     *                           false if not package - the privilege parameter will be used in this case
     * @param privilege - the input privilege - meaningful for non grant package statements
     * @param dbObject - tables names or package
     * @param userIds - users or groups
     *                  
     * @return Grant or Revoke statement
     */
    private String getGrantRevokeScript (String schema, boolean isGrant, String privilege, boolean isExecutePackage, String dbObject, String[] userIds)
    {
       // Builds one statement. Example: grant, privilege "SELECT", schema "IBMPDQ", object
       // "CONTACT_T", userIds {"USERA", "USERB"} gives GRANT SELECT ON "IBMPDQ"."CONTACT_T" TO
       // USERA, USERB.
       String stmt = ""; //$NON-NLS-1$
          
       if (isGrant) {
           stmt += "GRANT "; //$NON-NLS-1$
       }
       else {
           stmt += "REVOKE "; //$NON-NLS-1$           
       }
       
       // handle packages
       if (isExecutePackage) {
           // For packages the privilege argument is ignored.
           stmt += "EXECUTE ON PACKAGE " ;  //$NON-NLS-1$
       }
       else {
           stmt += privilege + " ON " ; //$NON-NLS-1$
       }
       
       // Schema and object are double-quoted, so their case must already match the catalog. User
       // ids are appended unquoted.
       stmt +=  "\"" + schema + "\".\""+ dbObject + "\""   ; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
       
       if (isGrant) {
           stmt += " TO ";  //$NON-NLS-1$
       }
       else {
           stmt += " FROM "; //$NON-NLS-1$           
       }

       // An empty userIds array leaves the statement ending in " TO " or " FROM ".
       for (int j = 0; j < userIds.length; j++) {
           if (j > 0)
               stmt += ", "; //$NON-NLS-1$
           stmt += userIds[j];
       }
       
       return stmt;
   }
    
    /**
     * Returns a list of SQL statements that either GRANT or REVOKE access to the selected user IDs accordingly
     * @param schema - the schema where the repository tables or packages will be bound
     * @param isGrant - isGrant if grant
     *                  isRevoke if revoke
     * @param Role - "manager" - Role with administration privileges - can write to the repository
     *               "application" - Role in application space - run and select privileges - READ CAPABILITY                
     *               "remainingAdminPrivileges" - all the repository privileges other than "application"
     * @param isExecutePackage - true if a GRANT (EXECUTE ON PACKAGE)
     *                           false if not package - the privilege parameter will be used in this case
     * @param isFull - true - full repository
     *                 false - lite repository
     * @param userIds - users or groups
     * @return List of SQL statements, may not be null.
     */
    private List<String> getGrantRevokeAccessScriptInternal(String schema, boolean isGrant, String role, boolean  isExecutePackage, boolean isFull, String[] userIds) throws RepositorySetupException,
            IOException {

        // If metadata cannot be read, the database is treated as non-Informix.
        boolean isIDS = false;
        try { 
            String productName = connection.getMetaData().getDatabaseProductName().toUpperCase();
            isIDS = (productName.startsWith("INFORMIX") || productName.startsWith("IDS"));    //$NON-NLS-1$//$NON-NLS-2$   //$NON-NLS-3$        
        } catch (SQLException e) {
            // ignore the exception
        }
   
        // package name prefixes
       
        String pk1 = "AMD"; //$NON-NLS-1$
        String pk2 = "AMDA";  //$NON-NLS-1$
        String pk3 = "AMDL"; //$NON-NLS-1$
        

        // tables for CO Lite
        String[] liteTables = { "METADATASOURCE_T", "CAPTUREDATA_T", //$NON-NLS-1$ //$NON-NLS-2$
                "METADATAGROUP_T", "METADATAGROUPMEMBERS_T", //$NON-NLS-1$//$NON-NLS-2$ 
                "CONTACT_T",  //$NON-NLS-1$
                "SCHEMA_VERSION_T" }; //$NON-NLS-1$ 

        String[] liteViews = { "METADATASOURCE", "CAPTUREDATA", //$NON-NLS-1$//$NON-NLS-2$ 
                "METADATAGROUP", "METADATAGROUPMEMBERS", //$NON-NLS-1$//$NON-NLS-2$ 
                "CONTACT",  //$NON-NLS-1$
                "SCHEMA_VERSION", //$NON-NLS-1$
                }; 


        String[] allPackages = { pk1 + "1", pk1 + "2", pk1 + "3", pk1 + "4", //$NON-NLS-1$ //$NON-NLS-2$  //$NON-NLS-3$  //$NON-NLS-4$
                                 pk2 + "1", pk2 + "2", pk2 + "3",  pk2 + "4",  //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$  //$NON-NLS-4$   
                                 pk3 + "1", pk3 + "2", pk3 + "3",  pk3 + "4"}; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
       
        // packages for application - no bind packages
        String[] appPackages = { pk2 + "1", pk2 + "2", pk2 + "3",  pk2 + "4" }; //$NON-NLS-1$//$NON-NLS-2$//$NON-NLS-3$//$NON-NLS-4$
                    
        // lite packages with out the bind packages
        String[] litePackages = {pk2 + "1", pk2 + "2", pk2 + "3",  pk2 + "4", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$  //$NON-NLS-4$ 
                                 pk3 + "1", pk3 + "2", pk3 + "3",  pk3 + "4" }; //$NON-NLS-1$  //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
        
        
        // remaining admin packages for full repository - no AMDA packages
        String[] remFullPackages = {pk1 + "1", pk1 + "2", pk1 + "3", pk1 + "4", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$  //$NON-NLS-4$
                                    pk3 + "1", pk3 + "2", pk3 + "3", pk3 + "4"}; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$  //$NON-NLS-4$
        // remaining admin packages for lite repository - no AMDA packages
        String[] remLitePackages = {pk3 + "1", pk3 + "2", pk3 + "3", pk3 + "4"}; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$  //$NON-NLS-4$
        
        // create a list of all the foundation repository
        // add to the list the schema_version tables - no view is needed
        String[] allTables = new String[TableNames.AllTables.length + 1];
        String[] allViews = new String[TableNames.AllTables.length + 1];
        
        for(int index = 0 ; index < TableNames.AllTables.length; index++) {
            allTables[index] = TableNames.AllTables[index];
            allViews[index] = TableNames.AllTables[index].substring(0, TableNames.AllTables[index].length() - 2); // we drop the ending _T
        }
        allTables[allTables.length - 1] = "SCHEMA_VERSION_T"; //$NON-NLS-1$
        allViews[allViews.length - 1] = "SCHEMA_VERSION"; //$NON-NLS-1$
                
        // Lite replaces both lists. allViews must stay as long as allTables, because the Informix
        // loop below indexes both with allTables.length.
        if (!isFull) {
            allTables = liteTables;
            allViews = liteViews;
        }
               
        // tables that need to be accessed in read only mode
        String[] tablesRead = {"METADATASOURCE_T", "METADATAGROUP_T", "METADATAGROUPMEMBERS_T", "CONTACT_T", "SCHEMA_VERSION_T"}; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
        // CAPTUREDATA is read through its view, while CAPTUREDATA_T is in tablesWrite.
        String[] viewsRead = {"METADATASOURCE", "METADATAGROUP", "METADATAGROUPMEMBERS", "CONTACT", "SCHEMA_VERSION", "CAPTUREDATA"}; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$
  
        String[] tablesWrite = {"CAPTUREDATA_T"};  //$NON-NLS-1$
        
        if (isIDS) {
            
            // for the table list we only change the case of the tables on IDS
            
            for (int index = 0; index < allTables.length; index++) {
                allTables[index] = allTables[index].toLowerCase();
                allViews[index] = allViews[index].toLowerCase();
            }
            for (int index = 0; index < tablesRead.length; index++) {
                tablesRead[index] = tablesRead[index].toLowerCase();
            }

            for (int index = 0; index < viewsRead.length; index++) {
                viewsRead[index] = viewsRead[index].toLowerCase();
            }

            for (int index = 0; index < tablesWrite.length; index++) {
                tablesWrite[index] = tablesWrite[index].toLowerCase();
            }
            
            // Only the exact default name is lower-cased on Informix. Any other schema is used as
            // given, inside double quotes.
            if (schema.equals(DefaultSchema)) {
                schema = DefaultSchema.toLowerCase();
            }
        }

        // build and array of grant/revoke statements one for each table and view and package
        
        List<String> statements = new ArrayList<String>();

        if (isExecutePackage) {
            
            String[] packages = null;
            
            // A null role counts as "manager". Any role other than manager or
            // remainingAdminPrivileges gets the application packages.
            if ((role == null) || (role.equalsIgnoreCase("manager"))) { //$NON-NLS-1$

                if (isFull)
                    packages = allPackages;
                else
                    packages = litePackages;                
            }
            else
                if (role.equalsIgnoreCase("remainingAdminPrivileges")) { //$NON-NLS-1$
                    if (isFull)
                        packages = remFullPackages;
                    else
                        packages = remLitePackages;
                }
                else
                {
                    packages = appPackages;             
                }
           

            for (int i = 0; i <  packages.length; i++) {
                 String stmt =  getGrantRevokeScript(schema, isGrant, "EXECUTE",  isExecutePackage, packages[i],  userIds);  //$NON-NLS-1$
                 statements.add(stmt); 
            }
        }
        else  {

            // Manager gets full data access on every table and SELECT on every view.
            if ((role == null) || (role.equalsIgnoreCase("manager")))  { //$NON-NLS-1$

                int siz = allTables.length;

                for (int i = 0; i < siz; i++) {                
                    
                    String stmt = getGrantRevokeScript(schema, isGrant, "SELECT, INSERT, UPDATE, DELETE",  isExecutePackage, allTables[i],  userIds); //$NON-NLS-1$
                    statements.add(stmt);                        
                }            

                siz = allViews.length;
                
                for (int i = 0; i < siz; i++) {                
                    String stmt =  getGrantRevokeScript(schema, isGrant, "SELECT", isExecutePackage, allViews[i],  userIds); //$NON-NLS-1$
                    statements.add(stmt);
                }            

            }
            else {
                // The application role gets SELECT on tablesRead and full access on tablesWrite.
                // This branch grants the rest: INSERT, UPDATE, DELETE on tablesRead, full access
                // on tables in neither list, and SELECT on views outside viewsRead. Within these
                // lists, the two roles together hold what "manager" holds, which is why revoking
                // both removes everything.
                if (role.equalsIgnoreCase("remainingAdminPrivileges")) { //$NON-NLS-1$
                    // write privileges on the tables the application may only read
                    for (int i = 0; i < tablesRead.length; i++) {
                        String stmt =  getGrantRevokeScript(schema, isGrant, "INSERT, UPDATE, DELETE", isExecutePackage, tablesRead[i], userIds);  //$NON-NLS-1$                        
                        statements.add(stmt);
                    }
                        
                    int siz = allTables.length;
                    
                    // put tablesRead and tablesWrite in alphabetical order in prep for binarySearch below.
                    Arrays.sort(tablesRead);
                    Arrays.sort(tablesWrite);                                        

                    for (int i = 0; i < siz; i++) {                
                        // A negative binarySearch result means the name is absent. Only tables in
                        // neither list get full access here.
                        if ((Arrays.binarySearch(tablesRead, allTables[i]) < 0) && (Arrays.binarySearch(tablesWrite, allTables[i]) < 0)) { 
                            String stmt = getGrantRevokeScript(schema, isGrant, "SELECT, INSERT, UPDATE, DELETE", isExecutePackage, allTables[i],  userIds); //$NON-NLS-1$
                            statements.add(stmt);                            
                        }
                    }                           

                    siz = allViews.length;

                    // put viewsRead in alphabetical order in prep for binarySearch below.
                    Arrays.sort(viewsRead);
                    
                    for (int i = 0; i < siz; i++) {                
                        if (Arrays.binarySearch(viewsRead, allViews[i]) < 0) {
                            String stmt = getGrantRevokeScript(schema, isGrant, "SELECT", isExecutePackage, allViews[i], userIds); //$NON-NLS-1$
                            statements.add(stmt);
                        }
                    }
                } else {
                    // application
                                          
                    for (int i = 0; i < tablesRead.length; i++) {
                        // Application: SELECT on the read tables and views, full access on the
                        // write table.
                        String stmt = getGrantRevokeScript(schema, isGrant, "SELECT", isExecutePackage, tablesRead[i], userIds); //$NON-NLS-1$                                                    
                        statements.add(stmt);
                    }
                                      
                    for (int i = 0; i < viewsRead.length; i++) {
                        String stmt = getGrantRevokeScript(schema, isGrant, "SELECT", isExecutePackage, viewsRead[i], userIds); //$NON-NLS-1$
                        statements.add(stmt);
                    }

                    for (int i = 0; i < tablesWrite.length; i++) {
                        String stmt = getGrantRevokeScript(schema, isGrant, "SELECT, INSERT, UPDATE, DELETE", isExecutePackage, tablesWrite[i], userIds) ;
                        statements.add(stmt);
                    }
                
                }
            }
        }
        
        return statements;
    }

    /**
     * GRANT, REVOKE access to the selected user IDs according to the access level
     * @param schema - the schema where the repository tables or packages will be bound
     * @param isGrant - isGrant if grant
     *                  isRevoke if revoke
     * @param Role - 
     *                "application" -  Role in Application Space - run privileges
     *               "remainingAdminPrivileges" - all the repository privileges other than "application"
     * @param isExecutePackage - true if a GRANT (EXECUTE ON PACKAGE)
     *                           false if not package - the privilege parameter will be used in this case
     * @param  isFull - true if the repository is full      
     * @param  userIds - users or groups 
     * @throws RepositorySetupException 
     * @throws IOException 
     */
    public void grantRevokeAccess(String schema, boolean isGrant, String role, boolean isExecutePackage, boolean isFull, String[] userIds) throws RepositorySetupException, IOException, SQLException {

        // On grant, the role argument is used and the script stops at the first error. The commit
        // is reached only when no exception escapes. SchemaDoesNotExistException is wrapped; other
        // SQLExceptions propagate unchanged.
        try {       
            if (isGrant) {
                SQLUtilities.runScript(connection, schema, getGrantRevokeAccessScriptInternal(schema, isGrant, role, isExecutePackage, isFull, userIds), false, null);
            }
            else
            {
                // we are revoking - first the application privileges, then the remaining admin privileges;
                // the remaining admin revokes continue on error and collect the exceptions
             
                ArrayList<Exception> exceptions = new ArrayList<Exception>();
                
                // On revoke, the role argument is ignored: application privileges are revoked
                // first and a failure stops the run.
                SQLUtilities.runScript(connection, schema, getGrantRevokeAccessScriptInternal(schema, isGrant, "application", isExecutePackage, isFull, userIds), false, null); //$NON-NLS-1$

                // Remaining admin revokes continue on error. The collected exceptions stay in a
                // local list and are not returned.
                SQLUtilities.runScript(connection, schema, getGrantRevokeAccessScriptInternal(schema, isGrant, "remainingAdminPrivileges", isExecutePackage, isFull, userIds), true, exceptions); //$NON-NLS-1$
            }
        } catch (SchemaDoesNotExistException se) {
            String msg = Messages.getText("ERR_CANNOT_SET_DEFAULT_SCHEMA", schema); //$NON-NLS-1$        
            throw new RepositorySetupException(msg, se);
        }    
        connection.commit();
        return; 
    }

    public List<String> getGrantRevokeAccessScript(String schema, boolean isGrant, String role, boolean isExecutePackage, boolean isFull, String[] userIds) throws RepositorySetupException,
            IOException {
        List<String> res = getGrantRevokeAccessScriptInternal(schema, isGrant, role, isExecutePackage, isFull, userIds);
        return addStmtTerminator(res);
    }

    /**
     * Returns a new list with ";" appended to each statement. The input list is left unchanged.
     */
    private List<String> addStmtTerminator(List<String> stmts) {
        int siz = stmts.size();
        List<String> res2 = new ArrayList<String>(siz);
        for (int index = 0; index < siz; index++) {
            String stmt = stmts.get(index) + STMT_TERMINATOR;
            res2.add(stmt);
        }
        return res2;
    }

    /**
     * Returns a list of java command lines which when run will allow static binding of the repository packages in the current schema. The Static
     * packages should have been bound in order to read them efficiently.
     * 
     * @return a List containing all static bind command lines
     */
    public List<String> getBindStaticPackages(String schema) throws SQLException {

        // Three command lines in bind order: pk2, pk3, pk1. URL and user name come from the
        // connection metadata; the schema goes into the QUALIFIER bind option.
        List<String> statements = new ArrayList<String>();

        String command1 =   "java -classpath db2jcc.jar;db2jcc_license_cu.jar;" + // //$NON-NLS-1$
                "pdq.jar;pdqmgmt.jar " + // //$NON-NLS-1$
                "com.ibm.pdq.tools.StaticBinder " + // //$NON-NLS-1$
                "-url " + connection.getMetaData().getURL() + " " + // //$NON-NLS-1$ //$NON-NLS-2$
                "-username " + connection.getMetaData().getUserName() + " " + // //$NON-NLS-1$ //$NON-NLS-2$
                "-password password " + // //$NON-NLS-1$
                "-bindOptions \"QUALIFIER " + schema + "\" " + // //$NON-NLS-1$ //$NON-NLS-2$
                "-interface com.ibm.pdq.runtime.internal.repository.sql.pkg.pk2.AccessMetaDataAppl";

        statements.add(command1);
        
        String command2 =   "java -classpath db2jcc.jar;db2jcc_license_cu.jar;" + // //$NON-NLS-1$
                "pdq.jar;pdqmgmt.jar " + // //$NON-NLS-1$
                "com.ibm.pdq.tools.StaticBinder " + // //$NON-NLS-1$
                "-url " + connection.getMetaData().getURL() + " " + // //$NON-NLS-1$ //$NON-NLS-2$
                "-username " + connection.getMetaData().getUserName() + " " + // //$NON-NLS-1$ //$NON-NLS-2$
                "-password password " + // //$NON-NLS-1$
                "-bindOptions \"QUALIFIER " + schema + "\" " + // //$NON-NLS-1$ //$NON-NLS-2$
                "-interface com.ibm.pdq.runtime.internal.repository.sql.pkg.pk3.AccessMetaDataLite";

        statements.add(command2);
        
        String command3 =   "java -classpath db2jcc.jar;db2jcc_license_cu.jar;" + // //$NON-NLS-1$
                "pdq.jar;pdqmgmt.jar " + // //$NON-NLS-1$
                "com.ibm.pdq.tools.StaticBinder " + // //$NON-NLS-1$
                "-url " + connection.getMetaData().getURL() + " " + // //$NON-NLS-1$ //$NON-NLS-2$
                "-username " + connection.getMetaData().getUserName() + " " + // //$NON-NLS-1$ //$NON-NLS-2$
                "-password password " + // //$NON-NLS-1$
                "-bindOptions \"QUALIFIER " + schema + "\" " + // //$NON-NLS-1$ //$NON-NLS-2$
                "-interface com.ibm.pdq.runtime.internal.repository.sql.pkg.pk1.AccessMetaData";

        statements.add(command3);
        
        return statements;
    }
    
    /**
     * Static Bind the repository packages in the current schema to the current connection
     * The Static packages should have been bound in order to read them efficiently.
     * 
     * @return the highest return code of the binds
     * @throw MetadataException
     */
    public int bindStaticPackages(String schema, PrintWriter out) throws  MetadataException {
        
        
        String[] bindOptionsLine =  {"defaultOptions", "-bindOptions \"QUALIFIER " + schema + "\""}; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
        List<String[]> opts = new ArrayList<String[]>();
        opts.add(bindOptionsLine);
        
        StaticBinder staticbinder = new StaticBinder(); 
            
        // The connection must be a DB2Connection, otherwise the cast throws ClassCastException.
        int rs1 = staticbinder.bind((DB2Connection)connection,  "com.ibm.pdq.runtime.internal.repository.sql.pkg.pk2.AccessMetaDataAppl", false, opts, null, true, out);
        
        int rs2 = staticbinder.bind((DB2Connection)connection,  "com.ibm.pdq.runtime.internal.repository.sql.pkg.pk3.AccessMetaDataLite", false, opts, null, true, out);
        
        int rs3 = 0;

        // bind the last package only if the first two binds succeeded
        if (rs1 <= 63 && rs2 <= 63)
        {
            boolean isFull = true;
            try {
                // check the repository  if it is full (AMDAppl, AMDLite, AccessMetaData) or lite
                isFull = ManagerFactory.prepareConnection(connection).isFullRepository(); 
            } catch (SQLException se) {
                throw new MetadataException(Messages.getText("ERR_CANNOT_READ_REPOSITORY"), se);
            }
                
            if (isFull) {
                // package only for full repository
                rs3 = staticbinder.bind((DB2Connection)connection,  "com.ibm.pdq.runtime.internal.repository.sql.pkg.pk1.AccessMetaData", false, opts, null, true, out);             
            }
        }
            
        // Returns the highest of the three return codes. A skipped bind counts as 0.
        int max = rs1;
            
        if (rs2 > max)
               max = rs2;

        if (rs3 > max)
               max = rs3;
        
        return max;
    }
    
    
    /**
     * The caller must size both arrays to AllTables.length for full or COTables.length for lite.
     * Views are the table names without the last two characters, e.g. "CONTACT_T" becomes
     * "CONTACT".
     */
    private void prepareAllTablesAllViews(boolean isFull, String[] allTables, String[] allViews) 
    {
            if (isFull) {
                // create a list of all the foundation repository
                for (int index = 0; index < AllTables.length; index++) {
                    allTables[index] = AllTables[index];
                    allViews[index] = AllTables[index].substring(0, AllTables[index].length() - 2); // we drop the ending _T                    
                }
            }
            else
            {
                for (int index = 0; index < COTables.length; index++) {
                    allTables[index] = COTables[index];
                    allViews[index] = COTables[index].substring(0, COTables[index].length() - 2); // we drop the ending _T                    
                }
            }         
    }

    /**
     * Validates that the PDQ foundation database objects exist in the database.
     * 
     * @param schema
     *            The schema in which the foundation database objects are defined.
     * @param viewErrorList
     *            Missing views.
     * @param tableErrorList
     *            Missing tables.
     * @param columnErrorList
     *            Missing columns.
     * 
     * @return True if the repository validates fully.
     * @throw MetadataException 
     */
    public boolean validate(String schema, List<String> viewErrorList, List<String> tableErrorList, List<String> columnErrorList) throws SQLException, MetadataException {
        
        boolean res = true;
        
        String[] allTables = null;
        String[] allViews = null;

        boolean isFull = true;
        
        // With no repository version found, the full table set is validated.
        RepositoryVersion rv = getRepositoryVersion(schema);
        if (rv != null)
            isFull = rv.isFullRepository();

        if (isFull) {
            allTables = new String[AllTables.length];
            allViews = new String[AllTables.length];
        }
        else {
            allTables = new String[COTables.length];
            allViews = new String[COTables.length];            
        
        }

        prepareAllTablesAllViews(isFull, allTables, allViews);

        DatabaseMetaData dm = this.connection.getMetaData();
        String productName = dm.getDatabaseProductName().toUpperCase();
        boolean isIDS = (productName.startsWith("INFORMIX") || productName.startsWith("IDS")); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
            
        String[] viewType = new String[] { "VIEW" }; //$NON-NLS-1$
            
        // check view exists and all the columns exist
        for (int index = 0; index < allViews.length; index++) {
            String name = allViews[index];
            // AllColumns is read by position, so row index must describe AllTables[index] and its
            // view. This also holds for a lite repository only because COTables lists the first
            // six AllTables entries in the same order. Reordering either array breaks validation.
            if (!validate(dm, schema, name, viewErrorList, columnErrorList, viewType, AllColumns[index], isIDS))
                res = false;
        }
        
        String[] tableType = new String[] { "TABLE" }; //$NON-NLS-1$

        // check table exists and all the columns exist
        for (int index = 0; index < allTables.length; index++) {
            String name = allTables[index];
            if (!validate(dm, schema, name, tableErrorList, columnErrorList, tableType, AllColumns[index], isIDS))
                res = false;
        }
        
        return res;
    }
 

    /**
     * A missing object adds its upper-case name to errorList. A missing column adds "NAME.COLUMN"
     * to columnErrorList, using the upper-case column name. Returns false if anything is missing.
     */
    private boolean validate(DatabaseMetaData dm, String schema, 
            String name, List<String> errorList, List<String> columnErrorList, String[] types, String[] columns, boolean isIDS) throws SQLException {
        boolean res = true;
         
        // for IDS systems the table name must be changed to lower case

        String tableName = isIDS ? name.toLowerCase() : name;
        
        ResultSet rs = dm.getTables(null, schema, tableName, types); // for IDS system notice that we have lower case table names
        try {
        if (rs.next()) {
            // found a table or view matching what we were looking for

            // close the resultset
            rs.close();

            // create a hash set with all the column names for the table (or view)
            HashSet<String> cols = new HashSet<String>();
            ResultSet rs2 = dm.getColumns(null, schema, tableName, "%"); // for IDS system notice that we have lower case table names //$NON-NLS-1$
            try {
            while (rs2.next()) {
                // Column 4 of DatabaseMetaData.getColumns is COLUMN_NAME.
                cols.add(rs2.getString(4));                
            }
            
            } finally {
                rs2.close();
            }
                // now check if all the columns in the column array exist in the hash set
                for (int index = 0; index < columns.length; index++) { 
                    
                    // replace the column name (which are always upper case) with the correct name
                    // informix id columns are kept with upper case names
                    // all the other ids colums are kept with lower case

                    String colname = columns[index]; 

                    if (isIDS) {
                        // idsColumnsUPC must stay in ascending order, because Arrays.binarySearch
                        // on an unsorted array gives undefined results. On Informix, column names
                        // in that list are looked up as written (upper case) and every other
                        // column is looked up in lower case.
                        if (Arrays.binarySearch(idsColumnsUPC, colname) < 0) {
                            // if not in this list change colname to lower case
                            colname = colname.toLowerCase();
                        }                        
                    }                                                    
                    
                    if (!cols.contains(colname)) {
                        columnErrorList.add(name + "." + columns[index]); //$NON-NLS-1$
                        res = false;
                    }
                }
            } else {
                errorList.add(name);
                res = false;
            }
        } finally {
            rs.close();
        }
       
        return res;
    }
    
    /**
     * Returns a list of SQL statements that, when executed, validate the PDQ foundation database objects
     * 
     * @return select statements, may not be null.
     * @throw MetadataException 
     * 
     * We are interested in verifying that we have enough permissions to read tables and all the columns
     */
    public List<String> validate(String schema) throws MetadataException {

        List<String> selects = new ArrayList<String>();

        String[] allTables = null;
        String[] allViews = null;

        boolean isIDS = false;
        
        try {
            DatabaseMetaData dm = connection.getMetaData();
            String productName = dm.getDatabaseProductName().toUpperCase();
            isIDS = (productName.startsWith("INFORMIX") || productName.startsWith("IDS")); //$NON-NLS-1$//$NON-NLS-2$ //$NON-NLS-3$
        } catch (SQLException e) {
            // ignore the exception
        }
        
        boolean isFull = true;
        
        RepositoryVersion rv = getRepositoryVersion(schema);
        if (rv != null)
            isFull = rv.isFullRepository();

        if (isFull) {
            allTables = new String[AllTables.length];
            allViews = new String[AllTables.length];
        }
        else {
            allTables = new String[COTables.length];
            allViews = new String[COTables.length];            
        
        }

        prepareAllTablesAllViews(isFull, allTables, allViews);
        
        for (int index = 0; index < allViews.length; index++) {
            // SELECT all columns from the repository view

            // select all the fields for the table or the view
            String select = "SELECT "; //$NON-NLS-1$
            for (int index2 = 0; index2 < AllColumns[index].length; index2++) {
                if (index2 > 0)
                    select += ", "; //$NON-NLS-1$

                String colname = AllColumns[index][index2];
                if (isIDS) {
                    // Same sorted-array rule for idsColumnsUPC. Here listed columns are wrapped in
                    // double quotes and all other columns are left unquoted and upper case;
                    // nothing is lower-cased. Example on Informix: SELECT "CONTACT_KEY", CONTACT
                    // FROM IBMPDQ.CONTACT;
                    if (Arrays.binarySearch(idsColumnsUPC, colname) >= 0) {
                        colname =  '"' + colname + '"';                         
                    }                                                    
                }                

                select += colname;
            }
            select += " FROM "; //$NON-NLS-1$ 
            
            select += schema + "." + allViews[index] + STMT_TERMINATOR;  //$NON-NLS-1$
                        
            selects.add(select);
        }        
       
        for (int index = 0; index < allTables.length; index++) {
            // SELECT all columns from the repository table

            // select all the fields for the table
            String select = "SELECT "; //$NON-NLS-1$
            for (int index2 = 0; index2 < AllColumns[index].length; index2++) {
                if (index2 > 0)
                    select += ", "; //$NON-NLS-1$

                String colname = AllColumns[index][index2];
                if (isIDS) {
                    if (Arrays.binarySearch(idsColumnsUPC, colname) >= 0) {
                        colname =  '"' + colname + '"';                         
                    }                                                    
                }                

                select += colname;
            }
            select += " FROM "; //$NON-NLS-1$ 
            
            
            select += schema + "." + allTables[index] + STMT_TERMINATOR; //$NON-NLS-1$ 
                        
            selects.add(select);
        }

        return selects;
    }

    // For the repository schema, get the repository version.
    public RepositoryVersion getRepositoryVersion(String schema) throws MetadataException {
        RepositoryVersion rv = null;
        try {
            rv = RepositoryUtility.getPQRepositoryVersion(connection, schema);
        } catch (Exception e) {
            throw new MetadataException(Messages.getText("ERR_CANNOT_READ_REPOSITORY"), e); //$NON-NLS-1$
        }
        return rv;        
    }
    
    // For the repository described by the connection info on the other connection, get the repository version.
    public RepositoryVersion getRepositoryVersion(Connection connection, ConnectionManager.ConnectionInfo connectionInfo) throws MetadataException {
        RepositoryVersion rv = null;
        try {
            rv = RepositoryUtility.getPQRepositoryVersion(connection, connectionInfo);
        } catch (Exception e) {
            throw new MetadataException(Messages.getText("ERR_CANNOT_READ_REPOSITORY"), e); //$NON-NLS-1$
        }
        return rv;        
    }    
 
}
