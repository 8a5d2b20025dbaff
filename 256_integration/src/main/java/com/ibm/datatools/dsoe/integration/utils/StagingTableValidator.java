/*
 * Checks staging tables in a repository schema against column definitions read from an XML
 * template. The constructor loads the template at once. parseTableTemplate walks the DOM, keeps
 * only version elements whose dbtype contains the given platform, and builds a list of tables with
 * their columns. checkTables then reads the catalog columns of QT_STMT and QT_STMT_OBJ, through a
 * version-specific static executor on z/OS or a prepared query on sysibm.syscolumns otherwise, and
 * compares the column types with the template. Load failures are only traced, so an unreadable
 * template leaves the list null and checkTables returns false.
 */
package com.ibm.datatools.dsoe.integration.utils;

import com.ibm.datatools.dsoe.common.DSOEConstants;
import com.ibm.datatools.dsoe.common.XMLParser;
import com.ibm.datatools.dsoe.common.da.ConnectionFactory;
import com.ibm.datatools.dsoe.common.da.DBUtil;
import com.ibm.datatools.dsoe.common.da.ExplainerStaticSQLExecutorImpl;
import com.ibm.datatools.dsoe.common.da.ExplainerStaticSQLExecutorImplV10;
import com.ibm.datatools.dsoe.common.da.ExplainerStaticSQLExecutorImplV9;
import com.ibm.datatools.dsoe.common.da.ParaType;
import com.ibm.datatools.dsoe.common.da.SQLExecutorFactory;
import com.ibm.datatools.dsoe.common.da.StaticSQLExecutor;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.da.exception.StaticSQLExecutorException;
import com.ibm.datatools.dsoe.common.trace.Tracer;

import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

import org.eclipse.core.runtime.FileLocator;
import org.eclipse.core.runtime.Platform;
import org.osgi.framework.Bundle;
import org.w3c.dom.Document;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

/**
 * This class checks the staging tables in the repository against the table
 * definitions in the staging table XML template.
 */
public class StagingTableValidator {

    /**
     * Used as the source name in every trace call of this class.
     */
    private final static String className = StagingTableValidator.class.getName();

    /**
     * Element names understood in the template: stagingtables is the root, version filters by
     * platform, and table and column nest beneath it.
     */
    private final static String ELEM_STAGINGTABLES = "stagingtables";
    private final static String ELEM_VERSION = "version";
    private final static String ELEM_TABLE = "table";
    private final static String ELEM_COLUMN = "column";

    /**
     * Attribute names read from template elements; type, length and nullable also serve as keys of
     * the per-column maps built in checkTables.
     */
    private final static String ATTR_VERNUM = "vernum";
    private final static String ATTR_DBTYPE = "dbtype";
    private final static String ATTR_NAME = "name";
    private final static String ATTR_TYPE = "type";
    private final static String ATTR_LENGTH = "length";
    private final static String ATTR_NULLABLE = "nullable";

    /**
     * Platform tokens. A version element is kept when its dbtype attribute contains the platform
     * string given to the constructor; for example, "db2zos,db2luw" contains "db2luw".
     */
    public static final String DB2ZOS = "db2zos";
    public static final String DB2LUW = "db2luw";
    public static final String DERBY = "derby";
    public static final String UNKNOWN = "unknown";

    /**
     * The only table names checkTables compares. QT_STMT must appear in the template or the check
     * fails at once.
     */
    public static final String QT_STMT = "QT_STMT";
    public static final String QT_STMT_OBJ = "QT_STMT_OBJ";

    /**
     * Decided in the constructor from the connection info; it chooses between the static-executor
     * catalog path and the sysibm.syscolumns query in checkTables.
     */
    public boolean isDB2ZOS = false;

    /**
     * Relative template path. It is appended directly to the config root, so that root must end
     * with a separator.
     */
    final String stagingTable_template = "Input" + File.separator + "Configure"
            + File.separator + "STAGINGTABLESOURCE.xml";
    Connection con = null;
    String dbplatform = null;
    String tableSchema = null;

    /**
     * Stays null until a version element matching the platform is parsed; checkTables returns
     * false while it is null.
     */
    StagingTableList tablelist = null;

    /**
     * Loads the template before returning, so tablelist is already filled, or left null, when
     * checkTables runs. The connection belongs to the caller, and nothing in this class closes it.
     */
    public StagingTableValidator(Connection con, String tableSchema, String dbPlatform) {
        this.con = con;
        this.tableSchema = tableSchema;
        this.dbplatform = dbPlatform;
        this.isDB2ZOS = DBUtil.isDBZOS(ConnectionFactory.getConnectionInfo(con));
        init();
    }

    private void init() {
        try {
            // Any failure to find or parse the template is swallowed after tracing. tablelist then
            // stays null or partly built instead of the constructor throwing.
            loadStagingTableFormatFromTemplate(dbplatform);
        }
        //ignore error
        catch (Exception e) {
            if (Tracer.isEnabled())
                Tracer.exception(1, className, "init()", e);
        }
    }

    /**
     * 
     * parse the server table template
     */
    private void loadStagingTableFormatFromTemplate(String platform) throws Exception {
        String methodName = "getDBConfigInfoFromTemplate";

        // The root is the read-only config path when one is set, otherwise the resource bundle
        // location that getConfigPath computes.
        String installpath = "file:" + File.separator
                + (DSOEConstants.CONFIG_PATH_READONLY == null ? getConfigPath()
                        : DSOEConstants.CONFIG_PATH_READONLY);

        if (Tracer.isEnabled())
            Tracer.entry(0, className, methodName, "loading "
                    + installpath + stagingTable_template);

        try {
            XMLParser xmlParser = new XMLParser();
            if (Tracer.isEnabled())
                Tracer.trace(0, className, methodName, "DOM Parser created.");

            // Parsing begins at the Document node, so parseTableTemplate's first step descends to
            // the root element with a null context.
            Document document = xmlParser.parse(installpath + stagingTable_template);
            parseTableTemplate(platform, document, null);
        }
        catch (SAXException e) {
            if (Tracer.isEnabled())
                Tracer.exception(0, className, methodName, e);
            // Both branches rethrow as a plain Exception, so init's single catch handles every
            // load failure.
            throw new Exception(e);
        }
        catch (Exception e) {
            if (Tracer.isEnabled())
                Tracer.exception(0, className, methodName, e);
            throw new Exception(e);
        }

        if (Tracer.isEnabled())
            Tracer.exit(0, className, methodName,
                    "Loaded OQT server table XML template file.");
    }

    /**
     * Recursively traverse the DOM tree to parse the OQT server table
     * definition template
     */
    private void parseTableTemplate(String platform, Node node, Object o) {
        String methodName = "parseTableTemplate";
        if (node == null)
            return;

        // Argument o carries context down the recursion: null above a matching version, the
        // StagingTableList inside one, and a StagingTable inside a table element. Because o is a
        // parameter, a change made for one element reaches only its children, never its siblings.
        int type = node.getNodeType();

        // Text, comment and other node types match no case and are ignored along with anything
        // under them.
        switch (type) {
            case Node.DOCUMENT_NODE: {

                parseTableTemplate(platform, ((Document) node).getDocumentElement(), o);
                break;
            }

            case Node.ELEMENT_NODE: {
                String nodeName = node.getNodeName();
                NamedNodeMap attrs = node.getAttributes();

                if (attrs != null && nodeName != null) {
                    // The root element does nothing itself; its children are still visited below
                    // with o unchanged.
                    if (nodeName.equals(ELEM_STAGINGTABLES))//root element: only its children are parsed
                    {

                    }
                    else if (nodeName.equals(ELEM_VERSION)) {
                        // Each break here leaves the switch before the child loop, so a version
                        // with a missing or invalid vernum or dbtype is skipped together with all
                        // its tables.
                        if (attrs.getNamedItem(ATTR_VERNUM) == null) {
                            if (Tracer.isEnabled())
                                Tracer.trace(0, className, methodName,
                                        "Attribute ATTR_VERNUM is null.");
                            break;
                        }

                        String vernum = attrs.getNamedItem(ATTR_VERNUM).getNodeValue();
                        // vernum must parse as an integer of at least 1; "0" is skipped. A
                        // non-numeric value throws NumberFormatException, which ends the whole
                        // parse through init's catch.
                        if (vernum != null && new Integer(vernum).intValue() < 1) {
                            if (Tracer.isEnabled())
                                Tracer.trace(0, className, methodName,
                                        "Attribute ATTR_VERNUM, " + vernum + " is invalid.");
                            break;
                        }

                        if (attrs.getNamedItem(ATTR_DBTYPE) == null) {
                            if (Tracer.isEnabled())
                                Tracer.trace(0, className, methodName,
                                        "Attribute ATTR_TYPE is null.");

                            break;
                        }

                        String dbtype = attrs.getNamedItem(ATTR_DBTYPE).getNodeValue();
                        // Substring match: platform "db2luw" accepts dbtype "db2luw" and also
                        // "db2zos,db2luw".
                        if (!dbtype.contains(platform)) {
                            break;
                        }

                        // create a new system object
                        if (tablelist == null)
                            tablelist = new StagingTableList(new ArrayList<StagingTable>());
                        // The list becomes the context only for this version's children.
                        o = tablelist;
                    }
                    else if (nodeName.equals(ELEM_TABLE)) {
                        // A table outside a matching version sees o as null or another type and is
                        // ignored. Its children are still visited with that o, so its columns are
                        // ignored as well.
                        if (o instanceof StagingTableList) {
                            if (attrs.getNamedItem(ATTR_NAME) == null) {
                                if (Tracer.isEnabled())
                                    Tracer.trace(0, className, methodName,
                                            "Attribute ATTR_NAME is null.");
                                break;
                            }

                            String tablename = attrs.getNamedItem(ATTR_NAME).getNodeValue();

                            // Every table takes the schema given to the constructor; the template
                            // supplies only the name.
                            StagingTable table = new StagingTable(this.tableSchema, tablename,
                                    new ArrayList<StagingTableColumn>());
                            List<StagingTable> tables = ((StagingTableList) o).getTables();
                            tables.add(table);

                            o = table;
                        }

                    }
                    else if (nodeName.equals(ELEM_COLUMN)) {
                        if (o instanceof StagingTable) {
                            if (attrs.getNamedItem(ATTR_NAME) == null) {
                                if (Tracer.isEnabled())
                                    Tracer.trace(0, className, methodName,
                                            "Attribute ATTR_NAME is null.");
                                break;
                            }

                            String colName = attrs.getNamedItem(ATTR_NAME).getNodeValue();
                            // Only name is null-checked. The type, length and nullable attributes
                            // must be present, and length must be numeric; otherwise the exception
                            // aborts parsing through init.
                            String colType = attrs.getNamedItem(ATTR_TYPE).getNodeValue();
                            String len = attrs.getNamedItem(ATTR_LENGTH).getNodeValue();
                            int colLen = -1;
                            if (len != null) {
                                colLen = new Integer(len).intValue();
                            }
                            String nullable = attrs.getNamedItem(ATTR_NULLABLE).getNodeValue();
                            boolean colNullable = false;
                            if (nullable != null) {
                                // Only the exact string "Y" means nullable, so "y" or "YES" give
                                // false.
                                colNullable = nullable.equals("Y");
                            }

                            // Because a column is added only when it has a name and a type,
                            // template columns never carry a null type, which checkTables relies
                            // on.
                            if (colName != null && colType != null) {

                                StagingTableColumn aCol = new StagingTableColumn(colName, colType,
                                        colLen, colNullable);

                                StagingTable aTab = (StagingTable) o;
                                List<StagingTableColumn> cols = aTab.getCols();
                                cols.add(aCol);
                            }
                        }
                    }
                    else {
                        // Unknown elements are traced, but their children are still visited with
                        // the current o.
                        if (Tracer.isEnabled())
                            Tracer.trace(0, className, methodName,
                                    "unknown element: " + nodeName);

                    }
                }
                else {
                    // An element with no name or attribute map is skipped together with its
                    // children.
                    if (Tracer.isEnabled())
                        Tracer.trace(0, className, methodName,
                                "Node or attribute is null.");
                    break;
                }

                // Recurses in document order, so columns are added to their table in the order the
                // template lists them.
                NodeList children = node.getChildNodes();
                if (children != null) {
                    int len = children.getLength();
                    for (int i = 0; i < len; i++)
                        parseTableTemplate(platform, children.item(i), o);
                }

                break;
            }
        }

    }

    /**
     * This method checks the tables QT_STMT and QT_STMT_OBJ in the repository
     * against the staging table template. It returns true if the tables
     * satisfy the requirements and false if otherwise.
     * 
     * @return true if the required tables exist in the repository under the
     *         current table schema with the expected column types
     */
    public boolean checkTables() {

        String methodName = "checkTables()";

        // With no template data or no connection, nothing can be verified, so the answer is false.
        if (tablelist == null || con == null) {
            return false;
        }

        boolean isFormatValid = true;

        boolean hasRequiredTable = false;
        Statement statement = null;
        StaticSQLExecutor staticExecutor = null;
        ResultSet rs = null;
        String stmt = null;

        // QT_STMT must be present in the template; QT_STMT_OBJ is checked only if the template
        // lists it.
        List<StagingTable> tables = tablelist.getTables();
        int tableLen = tables != null ? tables.size() : 0;
        //check if the required table is configured in the template
        for (int i = 0; i < tableLen; i++) {
            if (tables.get(i) != null && tables.get(i).getName().equals(QT_STMT)) {
                hasRequiredTable = true;
                break;
            }
        }

        if (!hasRequiredTable) {
            if (Tracer.isEnabled()) {
                Tracer.trace(1, className, methodName, "Missing required table "
                        + QT_STMT);
            }
            return false;
        }

        int i;

        // Each template table is handled on its own. A failure sets the result to false, but the
        // loop goes on, and the outer finally runs after every table, including those skipped by
        // name.
        for (i = 0; i < tables.size(); i++) {
            try {
                try {
                    StagingTable aTable = tables.get(i);
                    // Tables with any other name are not checked.
                    if (aTable.getName().equals(QT_STMT)
                            || aTable.getName().equals(QT_STMT_OBJ)) {
                        List<StagingTableColumn> cols = aTable.getCols();

                        //cols from user's repository
                        Hashtable<String, Hashtable<String, Object>> userCols = new Hashtable<String, Hashtable<String, Object>>();

                        // Reset for each table so the finally below closes only this iteration's
                        // resources.
                        statement = null;
                        staticExecutor = null;
                        PreparedStatement preparedStatement = null;
                        rs = null;
                        try {
                            statement = con.createStatement();

                            if (Tracer.isEnabled()) {
                                String dbrel = "";
                                dbrel = con.getMetaData().getDatabaseProductVersion();
                                Tracer.trace(1, className, methodName,
                                        (isDB2ZOS ? "Database is DB2 z/OS" : "Database is DB2 LUW")
                                                + "; database release (vvrrmm) is " + dbrel);
                            }

                            // Picks the executor class from the server level. The V10 test runs
                            // first, and a server matching neither the V10 nor the V9 test gets
                            // the base executor.
                            if (isDB2ZOS) {
                                try {
                                    if (ConnectionFactory.isV10AndAbove(con)) {
                                        staticExecutor = SQLExecutorFactory
                                                .newStaticSQLExecutor(
                                                        con,
                                                        ExplainerStaticSQLExecutorImplV10.class.getName());
                                    }
                                    else if (ConnectionFactory.isV9AndAbove(con)) {
                                        staticExecutor = SQLExecutorFactory
                                                .newStaticSQLExecutor(
                                                        con,
                                                        ExplainerStaticSQLExecutorImplV9.class.getName());

                                    }
                                    else {
                                        staticExecutor = SQLExecutorFactory
                                                .newStaticSQLExecutor(
                                                        con,
                                                        ExplainerStaticSQLExecutorImpl.class.getName());

                                    }

                                    if (staticExecutor != null) {
                                        ParaType[] paraType = new ParaType[] { ParaType.VARCHAR,
                                                ParaType.VARCHAR };
                                        Object[] paraData = new Object[] { aTable.getSchema(),
                                                aTable.getName() };

                                        // Runs statement 3 of the static executor with the schema
                                        // first and the table name second. Its result must have
                                        // NAME, COLTYPE, LENGTH and NULLS columns for the reads
                                        // below.
                                        rs = staticExecutor.executeQuery(3, paraType, paraData);
                                    }

                                }
                                catch (StaticSQLExecutorException e) {
                                    if (Tracer.isEnabled())
                                        Tracer.exception(1, className, methodName,
                                                e);
                                }
                                catch (ConnectionFailException e) {
                                    if (Tracer.isEnabled())
                                        Tracer.exception(1, className, methodName,
                                                e);
                                }
                                catch (OSCSQLException e) {
                                    if (Tracer.isEnabled())
                                        Tracer.exception(1, className, methodName,
                                                e);
                                }

                            }
                            else {
                                // The catalog query binds the table name first and the creator
                                // (schema) second, the reverse of the static executor's order.
                                stmt = "SELECT NAME, COLTYPE, LENGTH, NULLS from sysibm.syscolumns where tbname = ? and tbcreator = ?";
                                preparedStatement = con.prepareStatement(stmt);
                                preparedStatement.setString(1, aTable.getName());
                                preparedStatement.setString(2, aTable.getSchema());
                                rs = preparedStatement.executeQuery();
                            }

                            //collect columns from the user table
                            if (rs != null) {
                                while (rs.next()) {
                                    String colname = rs.getString("NAME");
                                    String coltype = rs.getString("COLTYPE");
                                    int collen = rs.getInt("LENGTH");

                                    String nullable = rs.getString("NULLS");
                                    // A null NULLS value throws NullPointerException, which the
                                    // outer catch turns into a false result.
                                    boolean colnullable = nullable.equals("Y");

                                    Hashtable<String, Object> colattr = new Hashtable<String, Object>();
                                    colattr.put(ATTR_TYPE, coltype);
                                    colattr.put(ATTR_LENGTH, collen);
                                    colattr.put(ATTR_NULLABLE, colnullable);

                                    userCols.put(colname, colattr);
                                }
                            }

                            //now compare the user table to system table template
                            for (int k = 0; k < cols.size(); k++) {
                                StagingTableColumn aCol = cols.get(k);
                                if (aCol != null) {
                                    Hashtable<String, Object> userColAttr = userCols
                                            .get(aCol.getName());

                                    // A missing column sets the result to false, but the loop
                                    // keeps going so every problem is traced.
                                    if (userColAttr == null) {
                                        isFormatValid = false;
                                        if (Tracer.isEnabled()) {
                                            Tracer.trace(1, className, methodName,
                                                    "Attribute for staging table, " + tableSchema
                                                            + "." + aTable.getName() + ", and column, "
                                                            + aCol.getName()
                                                            + ", cannot be found.");
                                        }
                                    }
                                    else {
                                        //check the column type; the length is not validated
                                        String type = (String) userColAttr.get(ATTR_TYPE);
                                        if (type != null) {
                                            // Trailing blanks are removed so a fixed-width catalog
                                            // value such as "INTEGER " matches the template's
                                            // "INTEGER".
                                            type = type.trim();
                                        }

                                        // Exact, case-sensitive comparison. aCol.getType() is
                                        // never null here because parsing skipped columns without
                                        // a type.
                                        if (aCol.getType().equals(type))//
                                        {
                                            // ANDing with true leaves the flag unchanged, so one
                                            // earlier mismatch keeps the result false.
                                            isFormatValid &= true;
                                        }
                                        else {
                                            isFormatValid = false;
                                            if (Tracer.isEnabled())
                                                Tracer.trace(1, className,
                                                        methodName, "Invalid staging table column="
                                                                + aCol.getName() + "; type="
                                                                + userColAttr.get(ATTR_TYPE)
                                                                + "; length="
                                                                + userColAttr.get(ATTR_LENGTH)
                                                                + "; expected type="
                                                                + aCol.getType()
                                                                + "; expected length="
                                                                + aCol.getLength());
                                        }

                                    }
                                }
                                else {
                                    // A null entry in the template's column list also counts as a
                                    // failed check.
                                    isFormatValid = false;

                                    if (Tracer.isEnabled())
                                        Tracer.trace(1, className, methodName,
                                                "Staging table format " + tableSchema + "."
                                                        + aTable.getName()
                                                        + " cannot found in the installation directory");

                                }
                            } //for loop

                        }
                        catch (SQLException e) {
                            // Any SQL failure while reading the catalog marks the format invalid,
                            // and checking goes on with the next table.
                            isFormatValid = false;
                            if (Tracer.isEnabled()) {
                                Tracer.exception(0, className, methodName, e);
                            }
                            e.printStackTrace();

                        }
                        finally {
                            // A close that throws SQLException escapes to the outer catch below
                            // and also makes the result false.
                            if (rs != null)
                                rs.close();

                            if (statement != null)
                                statement.close();

                            if (preparedStatement != null)
                                preparedStatement.close();

                            // The static executor exists only on the z/OS path and goes back to
                            // the factory after each table.
                            if (staticExecutor != null)
                                SQLExecutorFactory.releaseSQLExecutor(staticExecutor);
                        }
                    }
                }
                catch (Exception e) {
                    // Catches everything else, such as null values from the template or catalog,
                    // so a single bad table cannot stop the loop.
                    isFormatValid = false;
                    if (Tracer.isEnabled())
                        Tracer.exception(0, className, methodName, e);
                }
            }
            finally {

                try {
                    // SQLExceptions from this cleanup are ignored, so a failed rollback leaves the
                    // result unchanged.
                    if ((con != null && !con.isClosed()) && con.getMetaData() != null
                            && con.getMetaData().supportsTransactions()) {
                        // end the transaction opened by the catalog queries
                        con.rollback();
                        if (rs != null) {
                            rs.close();
                        }
                    }
                }
                catch (SQLException e) {
                }

            }
        }

        // True only if every checked table had every template column with a matching type and
        // nothing failed.
        return isFormatValid;
    }

    /**
     * getConfigPath This function get the config path
     * 
     * @return config path
     */
    public static String getConfigPath() {
        String methodName = "getConfigPath()";
        URL resolved;
        String root = "";
        URL url;
        // If the bundle or its root entry is missing, or resolving fails, root stays "" and only
        // the separator handling below applies.
        Bundle bundle = Platform.getBundle("com.ibm.datatools.dsoe.resource");
        if (bundle != null) {
            url = bundle.getEntry("/");
            if (url != null) {
                try {
                    // Resolves the bundle URL to a local file URL; getFile returns its path with
                    // forward slashes.
                    resolved = FileLocator.resolve(url);
                    root = resolved.getFile();
                }
                catch (IOException e) {
                    if (Tracer.isEnabled())
                        Tracer.trace(0, className, methodName,
                                "IO Exception when locating path for com.ibm.datatools.dsoe.resource");
                }
            }

        }
        // On Windows, leading slashes are stripped and each "/" becomes one backslash, because the
        // doubled separator is a regex replacement escape. "/C:/x/res/" becomes "C:\x\res\", and
        // an empty root stays "".
        if (System.getProperty("os.name").startsWith("Windows")) {
            int i;
            for (i = 0; i < root.length(); i++) {
                if (root.charAt(i) != '/')
                    break;
            }
            root = root.substring(i);

            root = root.replaceAll("/", File.separator + File.separator);

            return root;
        }
        else {

            // Elsewhere the path is prefixed with one separator. With "/" as the separator,
            // "/opt/res/" becomes "//opt/res/" and an empty root becomes "/".
            root = File.separator + root.replaceAll("/", File.separator);

            return root;
        }
    }

    /**
     * The following classes is used to parse the system table template XML file
     * which contains the DB configuration info.
     */

    // defines a DB2 needed staging table list
    private class StagingTableList {

        /**
         * The initial list is replaced by the constructor argument.
         */
        List<StagingTable> tables = new ArrayList<StagingTable>();

        /**
         * Keeps the caller's list object, so tables added through getTables go straight into it.
         */
        StagingTableList(List<StagingTable> l) {
            this.tables = l;
        }

        public List<StagingTable> getTables() {
            return this.tables;
        }
    }

    //defines a DB2 needed staging table
    private class StagingTable {

        String name = null;
        String schema = null;
        /**
         * The constructor replaces this list, and parseTableTemplate appends columns through
         * getCols.
         */
        List<StagingTableColumn> cols = new ArrayList<StagingTableColumn>();

        StagingTable(String sch, String tabname, List<StagingTableColumn> cols) {
            schema = sch;
            name = tabname;
            this.cols = cols;
        }

        public List<StagingTableColumn> getCols() {
            return this.cols;
        }

        public String getName() {
            return this.name;
        }

        public String getSchema() {
            return this.schema;
        }
    }

    //defines staging table column attributes
    private class StagingTableColumn {

        String name = null;
        String type = null;
        /**
         * -1 marks a length that was not given. Length is only reported in traces and never
         * compared.
         */
        int length = -1;
        boolean nullable = true;

        StagingTableColumn(String name, String type, int len, boolean nullable) {
            this.name = name;
            this.type = type;
            length = len;
            this.nullable = nullable;
        }

        public String getName() {
            return this.name;
        }

        public String getType() {
            return this.type;
        }

        public int getLength() {
            return this.length;
        }

        public boolean isNullable() {
            return this.nullable;
        }
    }
}
