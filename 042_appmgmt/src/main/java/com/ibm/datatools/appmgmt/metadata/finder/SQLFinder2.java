/*
 * Reads SQL statement metadata from repository tables qualified by a configurable schema and
 * returns the Java call sites (MethodCall objects) that issue each statement. getSQL turns
 * optional filters into two source queries: one for statements tied to recorded stack frames, and
 * one that fills the source columns with typed nulls for statements without such frames. Both
 * result sets are read through MyIterator into getSourceInfo, which fills two tables shared by all
 * later steps: one SQLInfo per statement key and a MethodCall list per stack id. Later passes add
 * pureQueryAPI analysis expressions, DBINFO package rows and DEPTAB column dependencies to those
 * SQLInfo objects. Each SQLInfo used by the returned calls then records the locations that use it,
 * per operation type, and the connection is rolled back after each call.
 */
package com.ibm.datatools.appmgmt.metadata.finder;

import com.ibm.datatools.appmgmt.ConnectionException;
import com.ibm.datatools.appmgmt.ResourceLoader;
import com.ibm.datatools.appmgmt.Utility;
import com.ibm.datatools.appmgmt.common.all.MetadataException;
import com.ibm.datatools.appmgmt.common.all.metadata.Constants;
import com.ibm.datatools.appmgmt.common.all.metadata.PerformanceInfo;
import com.ibm.datatools.appmgmt.common.all.metadata.SourceInfo;
import com.ibm.datatools.appmgmt.common.all.metadata.SourceLocation;
import com.ibm.datatools.appmgmt.common.all.metadata.loader.RepositorySetupException;
import com.ibm.datatools.appmgmt.common.all.metadata.loader.dataAccess.DBInfoReader;
import com.ibm.datatools.appmgmt.common.all.metadata.loader.dataAccess.SourceQueryInfo;
import com.ibm.datatools.appmgmt.common.all.metadata.loader.dataAccess.StackReader;
import com.ibm.datatools.appmgmt.common.eclipse.util.SignatureUtils;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Each instance keeps one connection and one schema for its lifetime. getSQL reuses both on every
 * call and rolls the connection back before it returns or throws.
 */
public class SQLFinder2 {
    /**
     * Either supplied by the caller or opened by the constructor. The shown code closes only the
     * statements it creates, never this connection.
     */
    private Connection connection;
    /**
     * Concatenated into every query text as the qualifier in schema.TABLE, so all repository
     * tables must live in this one schema.
     */
    private String schema;

    /**
     * Delegates with no connection, so the other constructor opens the default repository
     * connection, and uses IBMPDQ as the table schema.
     */
    public SQLFinder2() throws MetadataException {
        this(null, "IBMPDQ");
    }

    /**
     * A null connection makes the constructor open one through Utility.getDefaultConnection. Its
     * two failure types become MetadataException with distinct message keys. A non-null connection
     * is used as given. The schema is stored either way, so a caller that passes a connection must
     * also pass the schema whose tables that connection can read.
     */
    public SQLFinder2(Connection connection, String schema) throws MetadataException {
        if (connection == null) {
            try {
                this.connection = Utility.getDefaultConnection("IBMPDQ");
            } catch (ConnectionException e) {
                throw new MetadataException(ResourceLoader.CANNOT_CONNECT_RESPOSITORY, e);
            } catch (RepositorySetupException e) {
                throw new MetadataException(ResourceLoader.CANNOT_SETUP_REPOSITORY, e);
            }
        } else {
            this.connection = connection;
        }

        this.schema = schema;
    }

    /**
     * 
     * @param projectName
     *            (option) The name of the project. If no project name is provided, SQLs from all projects will be returned.
     * @param schemaName
     *            (option) The name of the schema.
     * @param tableName
     *            (option) The name of the table.
     * @return A collection of Java code locations and corresponding SQLs.
     * @throws MetadataException
     *             if database interaction fails.
     */
    public Collection<MethodCall> getSQL(String projectName, String schemaName, String tableName, String columnName, String packageName) throws MetadataException {
        // Each non-null argument becomes a one-element list, and a null argument stays a null
        // list, which the list-based getSQL treats as no filter. Schema, table and column share
        // one ColumnInfo when any of them is non-null. For example, (null, "ORDERS", null) matches
        // that table in any schema. Statement types are never filtered from this overload.
        List<String> projectNames = null;
        List<ColumnInfo> columnInfos = null;
        List<String> packageNames = null;
        if (projectName != null) {
            projectNames = new ArrayList<String>();
            projectNames.add(projectName);
        }
        if (schemaName != null || tableName != null || columnName != null) {
            columnInfos = new ArrayList<ColumnInfo>();
            columnInfos.add(new ColumnInfo(schemaName, tableName, columnName));
        }
        if (packageName != null) {
            packageNames = new ArrayList<String>();
            packageNames.add(packageName);
        }
        // Passes null statement types, so no STATEMENTTYPE condition is added to the source
        // queries.
        return getSQL(projectNames, columnInfos, packageNames, null);
    }

    /**
     * 
     * @param projectNames
     *            (option) The names of the projects. If no project names are provided, SQLs from all projects will be returned.
     * @param dbObjectList
     *            (option) Each DbObject contains the fully qualified names of database objects(schema name, table name, column
     *            name).
     * @return A collection of Java code locations and corresponding SQLs.
     * @throws MetadataException
     *             if database interaction fails.
     */
    public Collection<MethodCall> getSQL(List<String> projectNames, List<ColumnInfo> dbObjectList,
            List<String> packageNames, List<String> statementTypes) throws MetadataException {
        // projectInClause is kept apart from projectFilter because the DBINFO query later reuses
        // the bare quoted name list inside its own subquery.
        String projectFilter = null;
        String projectInClause = null;
        
        if (dbObjectList != null) {
            // Walks backwards so that removing index i does not shift the entries still to be
            // visited. An entry with all three names empty would make buildDependencyFilter2 emit
            // an empty " ()" group, so it is dropped first. The caller's list is changed in place.
            for (int i =dbObjectList.size()-1; i>=0; i--) {
                ColumnInfo ci = dbObjectList.get(i);
                if ((ci.getSchemaName() == null || ci.getSchemaName().length() == 0) && 
                    (ci.getTableName() == null || ci.getTableName().length() == 0) && 
                    (ci.getColumnName() == null || ci.getColumnName().length() == 0)) {
                    // all three names are blank so remove the dbObject at this index.
                    dbObjectList.remove(i);
                }
            }
        }
        
        // Null when no non-empty package name is given; otherwise a comma-separated list of quoted
        // names ready to go inside IN (...).
        String packageNameFilter = buildPackageNameFilter(packageNames);
        // The bare OR-of-AND condition on DEPTAB columns, or null when the cleaned list is null or
        // empty.
        String dependencyFilter2 = buildDependencyFilter2(dbObjectList);

        // The added join ties each DEPTAB row to the outer STMT row. Without it DEPTAB would be a
        // cross product, and one matching dependency anywhere would admit every statement.
        if (dependencyFilter2 != null) {
            dependencyFilter2 = new StringBuilder("(").append(dependencyFilter2).append(" and STMT.STMT_KEY = DEPTAB.STMT_KEY)").toString();
        }
        // The same condition wrapped as a subquery that returns STMT_KEY values. It serves queries
        // that test STMT_KEY IN (...) because DEPTAB is not in their FROM list.
        String dependencyFilter = buildDependencyFilter(dbObjectList);
        String dependencyTable = null;

        // DEPTAB enters the FROM lists only when there is a dependency condition. The leading
        // comma lets the text follow the previous FROM item directly, and the branches without it
        // use query text that omits DEPTAB.
        if (dependencyFilter2 != null) {
            dependencyTable = new StringBuilder(", ").append(schema).append(".DEPTAB DEPTAB").toString();
        }
        // The first query reads statements with source information, the second one reads statements
        // without source information and fills the source columns with nulls.
        StringBuffer srcQuery = null;
        StringBuffer srcQuery2 = null;

        // Four query pairs are chosen by two flags. A package filter adds DBINFO, joined on
        // DBPKG_KEY, so DBINFO.DBPKGROOT can be tested. A dependency filter adds DEPTAB. All eight
        // query texts must keep the same 31 columns in the same order, because MyIterator.next
        // reads them by position.
        if (packageNameFilter == null) {
            if (dependencyTable != null) {
                // Rows come from statements linked to recorded stacks through SRC_STMT and
                // SRCINFO. PROJECT is left-outer-joined to SRCINFO, so a frame without a project
                // still appears, with a null PRJ.NAME, unless a project filter is appended.
                srcQuery = new StringBuffer(new StringBuilder(
                        "select PRJ.NAME, STMT.STMT_KEY, STMT.EXPRESSION EXPRESSION, STMT.QUERYTEXT QUERYTEXT, STMT.PROCESSEDSQLTEXT PROCESSEDSQLTEXT, " +
                        "STMT.STATEMENTTYPE STATEMENTTYPE, SRC.JAVA_PKGNAME, SRC.CLASSNAME, SRC.METHODNAME, SRC.METHODSIGNATURE, " +
                        "SRC.PATH, SRC.LINENO, SRC.NATIVEMETHOD, MSRC.SOURCE, STMT.EXPRESSIONTYPE, " +
                        "SRC_STMT.STMT_OP, SRC.STACK_ID, SRC.STACKTRACEORDER, STMT.TOTALCOST, STMT.CARDINALITY, STMT.JOINCOUNT, " +
                        "STMT.QUERYTEXTTYPE, MSRC.SOURCEFILE, STMT.SECTIONNUM, STMT.ID, STMT.TBSCANCOUNT, STMT.IXSCANCOUNT, " +
                        "STMT.IS_BINDABLE, STMT.DEFAULTSCHEMA," +
                        " STMT.PATH, MSRC.METADATASRC_KEY from ")
                        .append(schema)
                        .append(".STMT STMT, ")
                        .append(schema)
                        .append(".SRCINFO SRC left outer join ")
                        .append(schema)
                        .append(".PROJECT PRJ on PRJ.PROJECT_KEY = SRC.PROJECT_KEY, ")
                        .append(schema)
                        .append(".SRC_STMT SRC_STMT ")
                        .append(dependencyTable)
                        .append(", ")
                        .append(schema)
                        .append(".METADATASOURCE_STMT MSRC_STMT,")
                        .append(schema)
                        .append(".METADATASOURCE MSRC")
                        .append(" where STMT.STMT_KEY = SRC_STMT.STMT_KEY and SRC_STMT.STACK_ID = SRC.STACK_ID and STMT.STMT_KEY = MSRC_STMT.STMT_KEY and MSRC_STMT.METADATASRC_KEY = MSRC.METADATASRC_KEY ")
                        .toString());
                
                
                // Covers statements with no SRC_STMT row at all and takes their project from
                // METADATASOURCE_STMT instead. Typed null casts fill source columns 7 to 13 and
                // the stack columns 17 and 18. Column 16 is the ProjectOnly operation literal, so
                // the row layout matches the first query.
                srcQuery2 = new StringBuffer(
                        new StringBuilder("select PRJ.NAME, STMT.STMT_KEY, STMT.EXPRESSION EXPRESSION, STMT.QUERYTEXT QUERYTEXT, STMT.PROCESSEDSQLTEXT PROCESSEDSQLTEXT, STMT.STATEMENTTYPE STATEMENTTYPE, "
                        + "cast(null as varchar(2048)), cast(null as varchar(255)), cast(null as varchar(255)), cast(null as clob(10240)), cast(null as varchar(2048)), cast(null as int), cast(null as char(5)), MSRC.SOURCE, STMT.EXPRESSIONTYPE, '")
                                .append(Constants.SourceOpType.ProjectOnly.getSqlValue()).append("'").append(
                                        ", cast(null as int), cast(null as int), STMT.TOTALCOST, STMT.CARDINALITY, STMT.JOINCOUNT, STMT.QUERYTEXTTYPE, MSRC.SOURCEFILE, STMT.SECTIONNUM, STMT.ID, STMT.TBSCANCOUNT, STMT.IXSCANCOUNT, "
                                                + "STMT.IS_BINDABLE, STMT.DEFAULTSCHEMA," +
                                                " STMT.PATH, MSRC.METADATASRC_KEY from ")
                                .append(schema).append(".STMT STMT, ").append(schema).append(".METADATASOURCE_STMT MSRC_STMT ")
                                .append(dependencyTable).append(",").append(schema).append(".PROJECT PRJ, ").append(schema).append(
                                        ".METADATASOURCE MSRC ")
                                .append(" where STMT.STMT_KEY = MSRC_STMT.STMT_KEY and MSRC_STMT.METADATASRC_KEY = MSRC.METADATASRC_KEY and MSRC_STMT.PROJECT_KEY = PRJ.PROJECT_KEY and STMT.STMT_KEY not in (select STMT_KEY from ")
                                .append(schema).append(".SRC_STMT)").toString());
            } else {
                // Same select list and joins as the DEPTAB variant above, with DEPTAB left out of
                // the FROM list.
                srcQuery = new StringBuffer(new StringBuilder(
                        "select PRJ.NAME, STMT.STMT_KEY, STMT.EXPRESSION EXPRESSION, STMT.QUERYTEXT QUERYTEXT, STMT.PROCESSEDSQLTEXT PROCESSEDSQLTEXT, " +
                        "STMT.STATEMENTTYPE STATEMENTTYPE, SRC.JAVA_PKGNAME, SRC.CLASSNAME, SRC.METHODNAME, SRC.METHODSIGNATURE, " +
                        "SRC.PATH, SRC.LINENO, SRC.NATIVEMETHOD, MSRC.SOURCE, STMT.EXPRESSIONTYPE, " +
                        "SRC_STMT.STMT_OP, SRC.STACK_ID, SRC.STACKTRACEORDER, STMT.TOTALCOST, STMT.CARDINALITY, STMT.JOINCOUNT, " +
                        "STMT.QUERYTEXTTYPE, MSRC.SOURCEFILE, STMT.SECTIONNUM, STMT.ID, STMT.TBSCANCOUNT, STMT.IXSCANCOUNT, " +
                        "STMT.IS_BINDABLE, STMT.DEFAULTSCHEMA," +
                        " STMT.PATH, MSRC.METADATASRC_KEY from ")
                        .append(schema)
                        .append(".STMT STMT, ")
                        .append(schema)
                        .append(".SRCINFO SRC left outer join ")
                        .append(schema)
                        .append(".PROJECT PRJ on PRJ.PROJECT_KEY = SRC.PROJECT_KEY, ")
                        .append(schema)
                        .append(".SRC_STMT SRC_STMT, ")
                        .append(schema)
                        .append(".METADATASOURCE_STMT MSRC_STMT,")
                        .append(schema)
                        .append(".METADATASOURCE MSRC")
                        .append(" where STMT.STMT_KEY = SRC_STMT.STMT_KEY and SRC_STMT.STACK_ID = SRC.STACK_ID and STMT.STMT_KEY = MSRC_STMT.STMT_KEY and MSRC_STMT.METADATASRC_KEY = MSRC.METADATASRC_KEY ")
                        .toString());

                // Same statements-without-source query as above, without DEPTAB.
                srcQuery2 = new StringBuffer(
                        new StringBuilder("select PRJ.NAME, STMT.STMT_KEY, STMT.EXPRESSION EXPRESSION, STMT.QUERYTEXT QUERYTEXT, STMT.PROCESSEDSQLTEXT PROCESSEDSQLTEXT, STMT.STATEMENTTYPE STATEMENTTYPE, "
                        + "cast(null as varchar(2048)), cast(null as varchar(255)), cast(null as varchar(255)), cast(null as clob(10240)), cast(null as varchar(2048)), cast(null as int), cast(null as char(5)), MSRC.SOURCE, STMT.EXPRESSIONTYPE, '")
                                .append(Constants.SourceOpType.ProjectOnly.getSqlValue()).append("'").append(
                                        ", cast(null as int), cast(null as int), STMT.TOTALCOST, STMT.CARDINALITY, STMT.JOINCOUNT, STMT.QUERYTEXTTYPE, MSRC.SOURCEFILE, STMT.SECTIONNUM, STMT.ID, STMT.TBSCANCOUNT, STMT.IXSCANCOUNT, "
                                                + "STMT.IS_BINDABLE, STMT.DEFAULTSCHEMA," +
                                                " STMT.PATH, MSRC.METADATASRC_KEY from ")
                                .append(schema).append(".STMT STMT, ").append(schema).append(".METADATASOURCE_STMT MSRC_STMT, ")
                                .append(schema).append(".PROJECT PRJ, ").append(schema).append(".METADATASOURCE MSRC ")
                                .append(" where STMT.STMT_KEY = MSRC_STMT.STMT_KEY and MSRC_STMT.METADATASRC_KEY = MSRC.METADATASRC_KEY and MSRC_STMT.PROJECT_KEY = PRJ.PROJECT_KEY and STMT.STMT_KEY not in (select STMT_KEY from ")
                                .append(schema).append(".SRC_STMT)").toString());
            }
        } else {
            if (dependencyTable != null) {
                // Adds DBINFO to the joins so the DBINFO.DBPKGROOT test appended below has a table
                // to refer to. Because this is an inner join, a statement whose DBPKG_KEY has no
                // DBINFO row is excluded even before that test.
                srcQuery = new StringBuffer(
                        new StringBuilder("select PRJ.NAME, STMT.STMT_KEY, STMT.EXPRESSION EXPRESSION, STMT.QUERYTEXT QUERYTEXT, STMT.PROCESSEDSQLTEXT PROCESSEDSQLTEXT, STMT.STATEMENTTYPE STATEMENTTYPE, "
                        + "SRC.JAVA_PKGNAME, SRC.CLASSNAME, SRC.METHODNAME, SRC.METHODSIGNATURE, "
                        + "SRC.PATH, SRC.LINENO, SRC.NATIVEMETHOD, MSRC.SOURCE, STMT.EXPRESSIONTYPE, "
                        + "SRC_STMT.STMT_OP, SRC.STACK_ID, SRC.STACKTRACEORDER, STMT.TOTALCOST, STMT.CARDINALITY, STMT.JOINCOUNT, "
                        + "STMT.QUERYTEXTTYPE, MSRC.SOURCEFILE, STMT.SECTIONNUM, STMT.ID, STMT.TBSCANCOUNT, STMT.IXSCANCOUNT, "
                        + "STMT.IS_BINDABLE, STMT.DEFAULTSCHEMA," +
                                " STMT.PATH, MSRC.METADATASRC_KEY from ")
                                .append(schema)
                                .append(".STMT STMT, ")
                                .append(schema)
                                .append(".SRCINFO SRC left outer join ")
                                .append(schema)
                                .append(".PROJECT PRJ on PRJ.PROJECT_KEY = SRC.PROJECT_KEY, ")
                                .append(schema)
                                .append(".SRC_STMT SRC_STMT, ")
                                .append(schema)
                                .append(".DBINFO DBINFO ")
                                .append(dependencyTable)
                                .append(", ")
                                .append(schema)
                                .append(".METADATASOURCE_STMT MSRC_STMT,")
                                .append(schema)
                                .append(".METADATASOURCE MSRC")
                                .append(" where STMT.STMT_KEY = SRC_STMT.STMT_KEY and SRC_STMT.STACK_ID = SRC.STACK_ID and STMT.DBPKG_KEY = DBINFO.DBPKG_KEY and STMT.STMT_KEY = MSRC_STMT.STMT_KEY and MSRC_STMT.METADATASRC_KEY = MSRC.METADATASRC_KEY ")
                                .toString());
                
                // DBINFO is joined here too, so statements without source information are limited
                // to the requested package roots in the same way.
                srcQuery2 = new StringBuffer(new StringBuilder(
                        "select PRJ.NAME, STMT.STMT_KEY, STMT.EXPRESSION EXPRESSION, STMT.QUERYTEXT QUERYTEXT, STMT.PROCESSEDSQLTEXT PROCESSEDSQLTEXT, STMT.STATEMENTTYPE STATEMENTTYPE, "
                        + "cast(null as varchar(2048)), cast(null as varchar(255)), cast(null as varchar(255)), cast(null as clob(10240)), cast(null as varchar(2048)), cast(null as int), cast(null as char(5)), MSRC.SOURCE, STMT.EXPRESSIONTYPE, '")
                        .append(Constants.SourceOpType.ProjectOnly.getSqlValue()).append("'").append(
                                ", cast(null as int), cast(null as int), STMT.TOTALCOST, STMT.CARDINALITY, STMT.JOINCOUNT, STMT.QUERYTEXTTYPE, MSRC.SOURCEFILE, STMT.SECTIONNUM, "
                                + "STMT.ID, STMT.TBSCANCOUNT, STMT.IXSCANCOUNT, STMT.IS_BINDABLE, " +
                                "STMT.DEFAULTSCHEMA," +
                                " STMT.PATH, MSRC.METADATASRC_KEY from ")
                        .append(schema)
                        .append(".STMT STMT, ")
                        .append(schema)
                        .append(".METADATASOURCE_STMT MSRC_STMT, ")
                        .append(schema)
                        .append(".PROJECT PRJ ")
                        .append(dependencyTable)
                        .append(", ")
                        .append(schema)
                        .append(".METADATASOURCE MSRC, ")
                        .append(schema)
                        .append(".DBINFO DBINFO")
                        .append(" where STMT.STMT_KEY = MSRC_STMT.STMT_KEY and STMT.DBPKG_KEY = DBINFO.DBPKG_KEY and MSRC_STMT.METADATASRC_KEY = MSRC.METADATASRC_KEY and MSRC_STMT.PROJECT_KEY = PRJ.PROJECT_KEY and STMT.STMT_KEY not in (select STMT_KEY from ")
                        .append(schema).append(".SRC_STMT)").toString());

            } else {
                // Package filter without a dependency filter: DBINFO is joined and DEPTAB is not.
                srcQuery = new StringBuffer(new StringBuilder(
                        "select PRJ.NAME, STMT.STMT_KEY, STMT.EXPRESSION EXPRESSION, STMT.QUERYTEXT QUERYTEXT, STMT.PROCESSEDSQLTEXT PROCESSEDSQLTEXT, " +
                        "STMT.STATEMENTTYPE STATEMENTTYPE, SRC.JAVA_PKGNAME, SRC.CLASSNAME, SRC.METHODNAME, SRC.METHODSIGNATURE, " +
                        "SRC.PATH, SRC.LINENO, SRC.NATIVEMETHOD, MSRC.SOURCE, STMT.EXPRESSIONTYPE, " +
                        "SRC_STMT.STMT_OP, SRC.STACK_ID, SRC.STACKTRACEORDER, STMT.TOTALCOST, STMT.CARDINALITY, STMT.JOINCOUNT, " +
                        "STMT.QUERYTEXTTYPE, MSRC.SOURCEFILE, STMT.SECTIONNUM, STMT.ID, STMT.TBSCANCOUNT, STMT.IXSCANCOUNT, " +
                        "STMT.IS_BINDABLE, STMT.DEFAULTSCHEMA," +
                        " STMT.PATH, MSRC.METADATASRC_KEY from ")
                        .append(schema)
                        .append(".STMT STMT, ")
                        .append(schema)
                        .append(".SRCINFO SRC left outer join ")
                        .append(schema)
                        .append(".PROJECT PRJ on PRJ.PROJECT_KEY = SRC.PROJECT_KEY, ")
                        .append(schema)
                        .append(".SRC_STMT SRC_STMT, ")
                        .append(schema)
                        .append(".DBINFO DBINFO, ")
                        .append(schema)
                        .append(".METADATASOURCE_STMT MSRC_STMT,")
                        .append(schema)
                        .append(".METADATASOURCE MSRC")
                        .append(" where STMT.STMT_KEY = SRC_STMT.STMT_KEY and SRC_STMT.STACK_ID = SRC.STACK_ID and STMT.DBPKG_KEY = DBINFO.DBPKG_KEY and STMT.STMT_KEY = MSRC_STMT.STMT_KEY and MSRC_STMT.METADATASRC_KEY = MSRC.METADATASRC_KEY ")
                        .toString());
                
                srcQuery2 = new StringBuffer(new StringBuilder(
                        "select PRJ.NAME, STMT.STMT_KEY, STMT.EXPRESSION EXPRESSION, STMT.QUERYTEXT QUERYTEXT, STMT.PROCESSEDSQLTEXT PROCESSEDSQLTEXT, STMT.STATEMENTTYPE STATEMENTTYPE, "
                        + "cast(null as varchar(2048)), cast(null as varchar(255)), cast(null as varchar(255)), cast(null as clob(10240)), cast(null as varchar(2048)), cast(null as int), cast(null as char(5)), MSRC.SOURCE, STMT.EXPRESSIONTYPE, '")
                        .append(Constants.SourceOpType.ProjectOnly.getSqlValue()).append("'").append(
                                ", cast(null as int), cast(null as int), STMT.TOTALCOST, STMT.CARDINALITY, STMT.JOINCOUNT, STMT.QUERYTEXTTYPE, "
                                + "MSRC.SOURCEFILE, STMT.SECTIONNUM, STMT.ID, STMT.TBSCANCOUNT, STMT.IXSCANCOUNT, "
                                + "STMT.IS_BINDABLE, STMT.DEFAULTSCHEMA," +
                                " STMT.PATH, MSRC.METADATASRC_KEY from ")
                        .append(schema)
                        .append(".STMT STMT, ")
                        .append(schema)
                        .append(".METADATASOURCE_STMT MSRC_STMT, ")
                        .append(schema)
                        .append(".PROJECT PRJ, ")
                        .append(schema)
                        .append(".METADATASOURCE MSRC, ")
                        .append(schema)
                        .append(".DBINFO DBINFO")
                        .append(" where STMT.STMT_KEY = MSRC_STMT.STMT_KEY and STMT.DBPKG_KEY = DBINFO.DBPKG_KEY and MSRC_STMT.METADATASRC_KEY = MSRC.METADATASRC_KEY and MSRC_STMT.PROJECT_KEY = PRJ.PROJECT_KEY and STMT.STMT_KEY not in (select STMT_KEY from ")
                        .append(schema).append(".SRC_STMT)").toString());
            }
        }

        // A list holding only null or empty names builds an empty clause, so no project filter is
        // applied and projectInClause stays null. For example, [""] matches all projects, while
        // ["P1", ""] filters on 'P1' alone.
        if ((projectNames != null) && (projectNames.size() > 0)) {
            String clause = buildInClause(projectNames);
            if (clause.length() > 0) {
                projectInClause = new StringBuilder("(").append(clause).append(")").toString();
                // The same filter goes on both queries, so statements with and without source are
                // limited to the same projects. In the first query PRJ comes from the outer join,
                // so frames with no project drop out once this is added.
                projectFilter = new StringBuilder(" and PRJ.NAME IN ").append(projectInClause).toString();
                srcQuery.append(projectFilter);
                srcQuery2.append(projectFilter);
            }
        }

        // The extra parentheses keep the OR between requested objects inside one group, so it
        // cannot bind with the join conditions that precede it in the WHERE clause.
        if (dependencyFilter2 != null) {
            srcQuery.append(new StringBuilder(" and (").append(dependencyFilter2).append(")").toString());
            srcQuery2.append(new StringBuilder(" and (").append(dependencyFilter2).append(")").toString());
        }

        // The package list is tested against DBINFO.DBPKGROOT, which only the DBINFO variants
        // join; that is why this same flag chose those variants above.
        if (packageNameFilter != null) {
            srcQuery.append(new StringBuilder(" and DBINFO.DBPKGROOT in (").append(packageNameFilter).append(")").toString());
            srcQuery2.append(new StringBuilder(" and DBINFO.DBPKGROOT in (").append(packageNameFilter).append(")").toString());
        }

        // Statement types get the same quoting as project names, and a list with only empty
        // entries adds nothing.
        if (statementTypes != null && statementTypes.size() > 0) {
            String inClause = buildInClause(statementTypes);
            if (inClause.length() > 0) {
                srcQuery.append(new StringBuilder(" and STMT.STATEMENTTYPE in (").append(inClause).append(")").toString());
                srcQuery2.append(new StringBuilder(" and STMT.STATEMENTTYPE in (").append(inClause).append(")").toString());
            }
        }
        // getSourceInfo groups consecutive rows by stack id and appends frames only while the
        // order value rises. This ordering lets each stack be built from one contiguous run of
        // rows.
        srcQuery.append(" ORDER BY STACK_ID ASC, STACKTRACEORDER ASC");

        try {
            // Metadata source key for each analysis stack id
            Map<Integer, Integer>analysisStackIdsToSourceFile = StackReader.getInstance(schema).getAnalysisStackIds(connection);
            // Both tables outlive the two source passes. sqlInfo maps a statement key to its one
            // SQLInfo, so a statement reached from several stacks shares one object. methodCalls
            // maps a stack id to the MethodCalls built for that stack.
            Hashtable<Integer, SQLInfo> sqlInfo = new Hashtable<Integer, SQLInfo>();
            Hashtable<Integer, List<MethodCall>> methodCalls = new Hashtable<Integer, List<MethodCall>>();
            Statement srcStatement = connection.createStatement();
            try {
                ResultSet srcResultSet = srcStatement.executeQuery(srcQuery.toString());
                // The iterator closes srcStatement and srcResultSet once getSourceInfo has read every
                // row, and the finally below closes them if reading stops early.
                MyIterator iterator = new MyIterator(srcResultSet, srcStatement);
                // The first pass fills both tables from statements that have source frames.
                getSourceInfo(iterator, sqlInfo, methodCalls, analysisStackIdsToSourceFile);
                // MyIterator ends the loop on a SQLException instead of throwing, so the stored
                // error is rethrown here. The whole call then fails through the catch below rather
                // than returning partial results.
                if (iterator.error != null) {
                    throw iterator.error;
                }
            } finally {
                srcStatement.close();
            }
            // Works on the same two tables as the first pass. No statement can come back from both
            // queries, because the second one excludes every key present in SRC_STMT.
            Statement srcStatement2 = connection.createStatement();
            try {
                ResultSet srcResultSet2 = srcStatement2.executeQuery(srcQuery2.toString());
                MyIterator iterator2 = new MyIterator(srcResultSet2, srcStatement2);
                
                // execute and process the srcResultSet2 in getSourceInfo
                getSourceInfo(iterator2, sqlInfo, methodCalls, analysisStackIdsToSourceFile);
                if (iterator2.error != null) {
                    throw iterator2.error;
                }
            } finally {
                srcStatement2.close();
            }
            
            // Must run after both passes, once each MethodCall's location is complete, because it
            // only handles calls whose location holds exactly one frame.
            FillInMissingAnalysisInformation(methodCalls);
            // Reads package rows joined to statements. Its filters match the source queries but
            // use subqueries on statement keys, since this query joins neither SRCINFO, DEPTAB nor
            // PROJECT directly.
            StringBuffer dbQuery = new StringBuffer(new StringBuilder(
                    "select STMT.STMT_KEY, DBINFO.DBPKGROOT, DBINFO.COLLECTIONID, DBINFO.CONTOKEN, DBINFO.VERSION, DBINFO.IS_BINDABLE from ")
                    .append(schema)
                    .append(".DBINFO DBINFO, ")
                    .append(schema)
                    .append(".STMT ")
                    .append("where STMT.DBPKG_KEY = DBINFO.DBPKG_KEY ")
                    .toString());
            // The three branches add the project subquery, the dependency subquery and the
            // package-root test, each only when present, just as three independent checks would.
            if (projectInClause != null) {
                dbQuery.append(
                        new StringBuilder(" and STMT.STMT_KEY in (select distinct MDSS.STMT_KEY from ")
                                .append(schema).append(".METADATASOURCE_STMT MDSS, ")
                                .append(schema)
                                .append(".PROJECT PRJ where PRJ.NAME IN ")
                                .append(projectInClause)
                                .append(" and PRJ.PROJECT_KEY = MDSS.PROJECT_KEY) ")
                                .toString()
                        );
                if (dependencyFilter != null) {
                    dbQuery.append(new StringBuilder(" and STMT.STMT_KEY in (").append(dependencyFilter).append(")").toString());
                }
                if (packageNameFilter != null) {
                    dbQuery.append(new StringBuilder(" and DBINFO.DBPKGROOT in (").append(packageNameFilter).append(")").toString());
                }
            } else if (dependencyFilter != null) {
                dbQuery.append(new StringBuilder(" and STMT.STMT_KEY in (").append(dependencyFilter).append(")").toString());
                if (packageNameFilter != null) {
                    dbQuery.append(new StringBuilder(" and DBINFO.DBPKGROOT in (").append(packageNameFilter).append(")").toString());
                }
            } else if (packageNameFilter != null) {
                dbQuery.append(new StringBuilder(" and DBINFO.DBPKGROOT in (").append(packageNameFilter).append(")").toString());
            }
            // This statement and its result set are closed by the iterator's hasNext once the rows
            // run out.
            Statement dbStatement = connection.createStatement();
            ResultSet dbResultSet = dbStatement.executeQuery(dbQuery.toString());
            // Uses the same hasNext-then-next protocol as MyIterator. A SQLException in hasNext is
            // printed and ends the loop, but unlike MyIterator it is not kept for rethrowing.
            Iterator<DatabaseQueryInfo> dbInfoIterator = new Iterator<DatabaseQueryInfo>() {

                @Override
                public boolean hasNext() {
                    try {
                        if (dbResultSet.next()) {
                            return true;
                        } else {
                            dbStatement.close();
                            dbResultSet.close();
                            return false;
                        }
                    } catch (SQLException e) {
                        e.printStackTrace();
                        return false;
                    }
                }

                @Override
                public DatabaseQueryInfo next() {
                    DatabaseQueryInfo info = new DatabaseQueryInfo();
                    try {
                        // Columns follow the dbQuery select order: statement key, package root,
                        // collection id, consistency token, version and the bindable flag.
                        info.setStatementKey(dbResultSet.getInt(1));
                        info.setPackageNameRoot(dbResultSet.getString(2));
                        info.setCollectionId(dbResultSet.getString(3));
                        info.setConToken(dbResultSet.getString(4));
                        info.setPackageVersion(dbResultSet.getString(5));
                        String strIsBindable = dbResultSet.getString(6);
                        boolean isBindable = DBInfoReader.convertIsBindableFromResultSetObject(strIsBindable);
                        info.setBindable(isBindable);
                        return info;
                    } catch (SQLException e) {
                        e.printStackTrace();
                        return null;
                    }
                }

                @Override
                public void remove() {
                }

            };
            // Runs after both source passes so that every loaded statement can receive its package
            // rows.
            getDBInfo(dbInfoIterator, sqlInfo);

            // As executed, this selects distinct (statement, schema, table, column) rows from
            // DEPTAB. getColumnDependencyInfo keeps only rows whose statement key is already in
            // sqlInfo, so the source passes bound the result.
            StringBuffer dependencyQuery = new StringBuffer(new StringBuilder(
                    "select distinct DEPINFO.STMT_KEY, DEPINFO.SCHEMANAME, DEPINFO.TABLENAME, DEPINFO.COLUMNNAME from ")
                    .append(schema).append(".DEPTAB DEPINFO").toString());
            if (projectInClause != null) {
                dbQuery.append(
                        new StringBuilder(" where DEPINFO.STMT_KEY in (select distinct SRC_STMT.STMT_KEY from ")
                                .append(schema).append(".SRC_STMT SRC_STMT, ")
                                .append(schema).append(".SRCINFO SRC , ")
                                .append(schema)
                                .append(".PROJECT PRJ where PRJ.NAME IN ")
                                .append(projectInClause)
                                .append(" and SRC_STMT.STACK_ID = SRC.STACK_ID) ")
                                .toString()
                        );
                if (dependencyFilter != null) {
                    dbQuery.append(new StringBuilder(" and DEPINFO.STMT_KEY in (").append(dependencyFilter).append(")").toString());
                }
            } else if (dependencyFilter != null) {
                dbQuery.append(new StringBuilder(" where DEPINFO.STMT_KEY in (").append(dependencyFilter).append(")").toString());
            }
            Statement depStatement = connection.createStatement();
            ResultSet depResultSet = depStatement.executeQuery(dependencyQuery.toString());
            // Reads the four DEPTAB columns in select order. next returns null on a SQLException
            // without printing it.
            Iterator<ColumnQueryInfo> columnInfoIterator = new Iterator<ColumnQueryInfo>() {

                @Override
                public boolean hasNext() {
                    try {
                        if (depResultSet.next()) {
                            return true;
                        } else {
                            depStatement.close();
                            depResultSet.close();
                            return false;
                        }
                    } catch (SQLException e) {
                        e.printStackTrace();
                        return false;
                    }
                }

                @Override
                public ColumnQueryInfo next() {
                    ColumnQueryInfo info = new ColumnQueryInfo();
                    try {
                        info.setStatementKey(depResultSet.getInt(1));
                        info.setSchemaName(depResultSet.getString(2));
                        info.setTableName(depResultSet.getString(3));
                        info.setColumnName(depResultSet.getString(4));
                        return info;
                    } catch (SQLException e) {
                        return null;
                    }
                }

                @Override
                public void remove() {
                }

            };
            // Attaches every DEPTAB row of each loaded statement, including columns outside the
            // requested filter, so each SQLInfo lists all of its statement's dependencies.
            getColumnDependencyInfo(columnInfoIterator, sqlInfo);

            // Keying the map by the MethodCall itself merges calls that are equal under
            // MethodCall's equals and hashCode, even across stack ids. On a repeat, put keeps the
            // first key object but stores the later value.
            HashMap<MethodCall, MethodCall> allMethodCalls = new HashMap<MethodCall, MethodCall>();
            Collection<List<MethodCall>> mcCollection = methodCalls.values();
            for (List<MethodCall> mcList : mcCollection) {
                for (MethodCall m : mcList) {
                    allMethodCalls.put(m, m);
                }
            }
            // Runs on the merged calls, so each SQLInfo receives locations only from the
            // MethodCalls that are returned.
            populateSQLInfoRelationsips(allMethodCalls.values());

            // Returns the HashMap's values view, which stays backed by this map.
            return allMethodCalls.values();
        } catch (SQLException e) {
            e.printStackTrace();
            throw new MetadataException(ResourceLoader.CANNOT_READ_REPOSITORY, e);
        } finally {
            try {
                // Rollback runs after both success and failure and ends whatever transaction these
                // reads opened on the connection. A failure here is only printed, so it cannot
                // replace the method's result or exception.
                connection.rollback();
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }
    }

	/**
	 * Gives pureQueryAPI calls a built analysis expression when they have none. It applies only to
	 * a MethodCall with no analysis expression and exactly one frame, where that frame is a
	 * SourceQueryInfo whose metadata source is pureQueryAPI. The expression is the frame's method
	 * name followed by its converted parameter list, e.g. find with
	 * (Ljava/lang/String;)Ljava/lang/String; gives find(java.lang.String). With no signature it is
	 * just find. The call is then marked as SQLExecution.
	 */
	private void FillInMissingAnalysisInformation(
			Hashtable<Integer, List<MethodCall>> methodCalls) {
		Iterator<List<MethodCall>> callListIterator = methodCalls.values().iterator();
		while(callListIterator.hasNext()) {
			Iterator<MethodCall> callIterator = callListIterator.next().iterator();
			while(callIterator.hasNext()) {
				MethodCall mCall = callIterator.next();
				SourceLocation location = mCall.getLocation();
				if (mCall.getAnalysisExpression() == null && location.size() == 1){
					SourceInfo si = location.get(0);
					if (si instanceof SourceQueryInfo) {
						SourceQueryInfo siQueryInfo = (SourceQueryInfo)si;
						if ("pureQueryAPI".equals(siQueryInfo.getMetadataSource())) {
							SQLInfo info = new SQLInfo();
							String expression = ((SourceInfo)location.get(0)).getMethodName();
							String signature = siQueryInfo.getMethodSignature();
							if (signature != null) {
								//convert java signature in the form of (Ljava/lang/String;)Ljava/lang/String; to method parameter signature such as (java.lang.String)
								String paramSignature = SignatureUtils.getReflectionSignature(signature);
								expression = expression + paramSignature.replace('/', '.');
							}
							info.setExpression(expression);
							info.setMetadataSource("pureQueryAPI");
							mCall.setAnalysisExpression(info, Constants.SourceOpType.SQLExecution);
						}
					}
				}	
			}
		}
		
	}

	/**
	 * Wraps a result set from one of the source queries. hasNext advances the cursor and next
	 * reads the current row without moving it, so hasNext must be called exactly once before each
	 * next. hasNext closes the statement and result set when it reaches the end. On
	 * SQLException, hasNext keeps it in error and returns false, which ends the caller's loop,
	 * and next returns null.
	 */
	public static class MyIterator implements Iterator<SourceQueryInfo> {
		/**
		 * Advanced only by hasNext; next reads whichever row the cursor is on.
		 */
		private ResultSet rs;
		private Statement statement;
		/**
		 * Set by hasNext on failure and read directly by getSQL, which rethrows it after the loop.
		 * It stays null when every row was read.
		 */
		private SQLException error;

		public MyIterator(ResultSet resultSet, Statement statement) {
			super();
			this.rs = resultSet;
			this.statement = statement;
		}

		/**
		 * Closing happens here at the end of the rows; a caller that stops early closes the
		 * statement itself.
		 */
		public boolean hasNext() {
			try {
				if (rs.next()) {
				    return true;
				} else {
					statement.close();
					rs.close();
					return false;
				}
			} catch (SQLException e) {
				e.printStackTrace();
				error = e;
				return false;
			}
		}

		/**
		 * Reads the current row by column position into a new SourceQueryInfo, in the select-list
		 * order shared by every source query. Returns null when a SQLException occurs.
		 */
		public SourceQueryInfo next() {
			SourceQueryInfo info = new SourceQueryInfo();
			try {
				info.setProjectName(rs.getString(1));
				info.setStatementKey(rs.getInt(2));
				info.setExpression(rs.getString(3));
				info.setQueryText(rs.getString(4));

				String processedSql = rs.getString(5);
				// Convert empty strings in the database to null.
				if (processedSql != null && processedSql.length() == 0) {
					processedSql = null;
				}
				info.setProcessedSql(processedSql);

				info.setStatementType(rs.getString(6));
				info.setPackageName(rs.getString(7));
				info.setClassName(rs.getString(8));
				info.setMethodName(rs.getString(9));
				info.setMethodSignature(rs.getString(10));
				info.setPath(rs.getString(11));
                // getInt yields 0 for SQL NULL, so a missing line number, as in the null-filled
                // rows, becomes 0. Only negative stored values are folded to -1; for example, -7
                // becomes -1.
                int lineNumber = rs.getInt(12);
                if (lineNumber < 0) {
                    lineNumber = -1;
                } 
				info.setLineNumber(lineNumber);
				info.setNativeMethod(rs.getString(13));
				info.setMetadataSource(rs.getString(14));
				String typeValue = rs.getString(15);
				// Set the character expression type based on value in the database.
				if ((typeValue != null) && (typeValue.length() == 1)) {
					info.setExpressionType(typeValue.charAt(0));
				}
				info.setStatementOperation(rs.getString(16));
				// Column 17 is the stack id and column 18 the frame order. In the null-filled rows
				// both are NULL and are read as 0.
				info.setStatementGroup(rs.getInt(17));
				info.setStackTraceOrder(rs.getInt(18));
				// getDouble and getLong return 0 for NULL, so wasNull is checked straight after
				// each metric read. That stores null instead, keeping an unmeasured value distinct
				// from a real 0.
				info.setCost(rs.getDouble(19));
				if (rs.wasNull()) {
					info.setCost(null);
				}
				info.setCardinality(rs.getLong(20));
				if (rs.wasNull()) {
					info.setCardinality(null);
				}
				info.setJoinCount(rs.getLong(21));
				if (rs.wasNull()) {
					info.setJoinCount(null);
				}
				// The query text type, like the expression type, is set only from a one-character
				// value; otherwise the SourceQueryInfo default stays.
				typeValue = rs.getString(22);
				if ((typeValue != null) && (typeValue.length() == 1)) {
					info.setQueryTextType(typeValue.charAt(0));
				}
				info.setSourceFile(rs.getString(23));
				info.setSectionNumber(rs.getInt(24));
				info.setId(rs.getString(25));
				info.setTbScanCount(rs.getLong(26));
				if (rs.wasNull()) {
					info.setTbScanCount(null);
				}
				info.setIxScanCount(rs.getLong(27));
				if (rs.wasNull()) {
					info.setIxScanCount(null);
				}
				// IS_BINDABLE is read as a string and converted by DBInfoReader, the same
				// conversion the DBINFO iterator uses.
				String strIsBindable = rs.getString(28);
				boolean isBindable = DBInfoReader.convertIsBindableFromResultSetObject(strIsBindable);
								 
				info.setBindable(isBindable);
				info.setDefaultSchema(rs.getString(29));
				info.setCallPath(rs.getString(30));
				// Links the row to its METADATASOURCE entry; for Analysis rows, getSourceInfo
				// compares this with the StackReader map.
				info.setMetadataSourceKey(rs.getInt(31));
				return info;
			} catch (SQLException e) {
				e.printStackTrace();
				return null;
			}
		}

		public void remove() {
			// Removal is not supported.
		}
	}

	/**
	 * Turns a package list into the IN-clause body. An empty result, from a null list, an empty
	 * list or only empty names, becomes null, so callers test for a filter with a null check.
	 */
	private String buildPackageNameFilter(List<String> packageNames) {
		String packageNamesInClause = buildInClause(packageNames);
		if (packageNamesInClause == null || packageNamesInClause.length() == 0) {
			return null;
		}
		return packageNamesInClause;
	}

	/**
	 * Joins the non-empty names as quoted, comma-separated literals, each passed through
	 * Utility.escape first. For example, ["A", null, "", "B"] gives 'A','B'. Returns an empty
	 * string, never null, when no name qualifies.
	 */
	private String buildInClause(List<String> names) {
		StringBuilder clause = new StringBuilder();
		if(names != null) {
			for(String name : names) {
				if((name != null) && (name.length() > 0)) {
					if(clause.length() > 0) {
						clause.append(',');
					}
					clause.append("'");
					clause.append(Utility.escape(name));
					clause.append("'");
				}
			}
		}
		return clause.toString();
	}

	/**
	 * Generate the filtering criteria for searching SQL statements that query against specified columns.
	 * 
	 * @param dbObjectList
	 * @return filtering criteria
	 */
	private String buildDependencyFilter2(List<ColumnInfo> dbObjectList) {
		StringBuffer sqlBuffer = new StringBuffer();
		// Each ColumnInfo becomes one parenthesised AND group over its non-empty names, and the
		// groups are joined by OR inside an outer pair of parentheses. One entry with schema S,
		// table T and no column gives ( ( DEPTAB.SCHEMANAME ='S' and  DEPTAB.TABLENAME ='T')). A
		// second entry adds OR and its own group.
		if(dbObjectList != null && dbObjectList.size() > 0) {
			sqlBuffer.append("(");
			for(ColumnInfo ci : dbObjectList) {
				// The outer "(" makes the length 1 before the first group, so the OR separator is
				// added only from the second entry on.
				if(sqlBuffer.length() > 1) {
					sqlBuffer.append(" OR ");
				}
				sqlBuffer.append(" (");
				boolean hasCondition = false;
				if (ci.getSchemaName() != null && ci.getSchemaName().length() > 0) {
					sqlBuffer.append(new StringBuilder(" DEPTAB.SCHEMANAME ='").append(Utility.escape(ci.getSchemaName())).append("'")
							.toString());
					hasCondition = true;
				}
				if (ci.getTableName() != null && ci.getTableName().length() > 0) {
					if(hasCondition) {
						sqlBuffer.append(" and ");
					}
					sqlBuffer.append(new StringBuilder(" DEPTAB.TABLENAME ='").append(Utility.escape(ci.getTableName())).append("'")
							.toString());
					hasCondition = true;
				}
				if (ci.getColumnName() != null && ci.getColumnName().length() > 0) {
					if(hasCondition) {
						sqlBuffer.append(" and ");
					}
					sqlBuffer.append(new StringBuilder(" DEPTAB.COLUMNNAME ='").append(Utility.escape(ci.getColumnName())).append("'")
							.toString());
					hasCondition = true;
				}
				sqlBuffer.append(")");
			}
			sqlBuffer.append(")");
		}
		// A null or empty list leaves the buffer empty and returns null, which every caller treats
		// as no dependency filter.
		if(sqlBuffer.length() > 0){
			return sqlBuffer.toString();
		}
		return null;
	}

	/**
	 * Wraps the same condition in a subquery that selects the matching STMT_KEY values from
	 * DEPTAB. It serves queries that test STMT_KEY IN (...) rather than join DEPTAB, and it is
	 * null when there is no condition.
	 */
	private String buildDependencyFilter(List<ColumnInfo> dbObjectList) {
		String condition = buildDependencyFilter2(dbObjectList);
		if (condition != null) {
		    return new StringBuilder("select STMT_KEY from ")
		        .append(schema)
		        .append(".DEPTAB DEPTAB where ")
		        .append(condition)
		        .toString();
		}

		return null;
	}

	/**
	 * Folds one source result set into the shared tables. Consecutive rows with the same stack id
	 * form one stack: the first such row starts a MethodCall list stored under that id, and each
	 * row with a higher stack trace order adds its frame to the stack's location. Every row also
	 * attaches its statement's SQLInfo to the stack, creating it once per statement key. Returns a
	 * map from each stack's first-frame location key to its stack id.
	 */
	private HashMap<String, Integer> getSourceInfo(
			Iterator<SourceQueryInfo> iterator,
			Hashtable<Integer, SQLInfo> projectSQLInfo,
			Hashtable<Integer, List<MethodCall>> methodCalls,  Map<Integer, Integer> analysisStackIdsToMDSrc) { 
		// Initial data.
        SourceLocation currentLocation = null;
        int currentStmtKey = -1;
        int currentStackId = -1;
        int currentStackDepth = -1;
        List<MethodCall> currentMethodCallList = null;
        HashMap<String, Integer> pathToStackIdMap = new HashMap<String, Integer>();

        // Loop through the result set.
        while (iterator.hasNext()) {
            SourceQueryInfo sourceQueryInfo = iterator.next();

            // In order to process data from both the source and analysis tables
            // need to ensure that all of the information for a stack is retrieved.
        	// To do that we group based on the stackId which could come from either the SRCINFO table
        	// or the STACK table.
            int stackId = sourceQueryInfo.getStatementGroup(); //StackId
            int metadataSrcKey = sourceQueryInfo.getMetadataSourceKey();
            // Analysis stacks can share ids with SRCINFO stacks, so StackReader's map of stack id
            // to owning metadata source decides which source a stack belongs to. A stack id
            // missing from that map is accepted as it is. The Integer is unboxed when compared
            // with the int key, so the test is by value.
            if ("Analysis".equals(sourceQueryInfo.getMetadataSource())) {
            	Integer actualMDSrcKeyForStack = analysisStackIdsToMDSrc.get(stackId);
            	if (actualMDSrcKeyForStack != null) {
            		// If the metadata source key associated with the record that brought back
            		// the stackId that matches what we found in the STACK table doesn't match
            		// then we have a stack from analysis that matches the id of the stack from
            		// SRCINFO which was actually from a different source so ignore it.
            		if (actualMDSrcKeyForStack != metadataSrcKey) {
            			continue;
            		}
            	}
            }
            
            // Next stack. Which can come from either the Source or Analysis table.
            // So keep checking in case something is out of sync.
            if (stackId != currentStackId) {
                // put replaces any list already stored under this stack id, including one from the
                // earlier pass. Resetting the depth to -1 lets the new stack's first frame, whose
                // order is 0 or more, be added.
                MethodCall currentMethodCall = new MethodCall();
                currentLocation = new SourceLocation();
                currentMethodCall.setLocation(currentLocation);
                currentMethodCallList = new ArrayList<MethodCall>();
                currentMethodCallList.add(currentMethodCall);
                methodCalls.put(stackId, currentMethodCallList);
                currentStackId = stackId;
                currentStackDepth = -1;
            }

            // Next element of the stack trace, could come from either the source or analysis table.
            // Again, keep checking in cas of out of sync data.
            int stackDepth = sourceQueryInfo.getStackTraceOrder();
            // Rows repeat a frame when one stack issues several statements. For example, stack 7
            // at order 0 may come once for statement A and again for B. The second row fails this
            // test, so the frame is stored once, while B's SQLInfo is still attached below.
            if (stackDepth > currentStackDepth) {
                currentLocation.add(sourceQueryInfo);
                currentStackDepth = stackDepth;
                // Only the location's key at its first frame is recorded, so the map names each
                // stack by its top frame.
                if (currentLocation.size() == 1) {
                    String locationKey = currentLocation.generateKey();
                    pathToStackIdMap.put(locationKey, currentStackId);
                }
            }

            // For each statement key there could be multiple stack traces (MethodCall) associated.
            currentStmtKey = sourceQueryInfo.getStatementKey();
            // The SQLInfo is built from the first row seen for a statement. Values in later rows
            // for the same key, even in the second pass, are ignored, so one statement has one
            // SQLInfo shared by all of its stacks.
            SQLInfo sqlInfo = projectSQLInfo.get(currentStmtKey);
            if (sqlInfo == null) {
                sqlInfo = new SQLInfo();
                sqlInfo.setExpression(sourceQueryInfo.getExpression());

                String queryText = sourceQueryInfo.getQueryText();
                sqlInfo.setQueryText(queryText);
                sqlInfo.setQueryTextType(sourceQueryInfo.getQueryTextType());

                sqlInfo.setMetadataSource(sourceQueryInfo.getMetadataSource());
                sqlInfo.setStatementType(sourceQueryInfo.getStatementType());
                sqlInfo.setKey(currentStmtKey);
                sqlInfo.setExpressionType(sourceQueryInfo.expressionType());

                sqlInfo.setProcessedSql(sourceQueryInfo.getProcessedSql());

                sqlInfo.setCost(sourceQueryInfo.getCost());
                sqlInfo.setCardinality(sourceQueryInfo.getCardinality());
                sqlInfo.setJoinCount(sourceQueryInfo.getJoinCount());
                sqlInfo.setMetadataSourceFileName(sourceQueryInfo.getSourceFile());
                sqlInfo.setSectionNumber(sourceQueryInfo.getSectionNumber());
                sqlInfo.setId(sourceQueryInfo.getId());
                sqlInfo.setTbScanCount(sourceQueryInfo.getTbScanCount());
                sqlInfo.setIxScanCount(sourceQueryInfo.getIxScanCount());
                sqlInfo.setBindable(sourceQueryInfo.isBindable());
                sqlInfo.setDefaultSchema(sourceQueryInfo.getDefaultSchema());
                sqlInfo.setCallPath(sourceQueryInfo.getCallPath());

                projectSQLInfo.put(currentStmtKey, sqlInfo);
            }

            // STMT_OP becomes the operation type; rows from the statements-without-source query
            // carry the ProjectOnly value.
            Constants.SourceOpType opType = Constants.SourceOpType.fromSQLString(sourceQueryInfo.getStatementOperation());

            // Analysis SQL gives each MethodCall at most one analysis expression. The first goes
            // on the stack's first MethodCall. Each further one goes on a new MethodCall built by
            // the copy constructor from that first call, given this stack's current location and
            // added to the list.
            if (sqlInfo.isFromAnalysis()) {
                MethodCall firstMC = currentMethodCallList.get(0);
                if (firstMC.getAnalysisExpression() == null) {
                    firstMC.setAnalysisExpression(sqlInfo, opType);
                } else {
                    MethodCall mc = new MethodCall(firstMC);
                    mc.setLocation(currentLocation);
                    currentMethodCallList.add(mc);
                    mc.setAnalysisExpression(sqlInfo, opType);
                }
            } else {
                // Runtime SQL is added, with its operation, to every MethodCall now in the stack's
                // list: the first call and any analysis copies already made.
                for (MethodCall mc: currentMethodCallList) {
                    mc.addSql(sqlInfo, opType);
                }
            }
        }
        return pathToStackIdMap;
	}

	/**
	 * Attaches each DBINFO row to its statement's SQLInfo and creates the list on first use, so a
	 * statement can collect several package rows. Rows whose statement key is not in the table are
	 * dropped.
	 */
	private void getDBInfo(Iterator<DatabaseQueryInfo> iterator,
			Hashtable<Integer, SQLInfo> projectSQLInfo) {
		while (iterator.hasNext()) {
			DatabaseQueryInfo databaseQueryInfo = iterator.next();

			int key = databaseQueryInfo.getStatementKey();
			SQLInfo sqlInfo = projectSQLInfo.get(key);
			if (sqlInfo == null) {
				continue;
			}
			List<DatabaseInfo> databaseInfoList = sqlInfo.getDatabaseInfo();
			if (databaseInfoList == null) {
				databaseInfoList = new LinkedList<DatabaseInfo>();
				sqlInfo.setDatabaseInfo(databaseInfoList);
			}
			databaseInfoList.add(databaseQueryInfo);
		}
	}

	/**
	 * Applies the same pattern to DEPTAB rows: each ColumnQueryInfo is appended to its statement's
	 * dependency list, and rows for unknown keys are dropped.
	 */
	private void getColumnDependencyInfo(
			Iterator<ColumnQueryInfo> iterator,
			Hashtable<Integer, SQLInfo> projectSQLInfo) {
		while (iterator.hasNext()) {
			ColumnQueryInfo columnQueryInfo = iterator.next();

			int key = columnQueryInfo.getStatementKey();
			SQLInfo sqlInfo = projectSQLInfo.get(key);
			if (sqlInfo == null) {
				continue;
			}
			List<ColumnInfo> columnDependencyInfoList = sqlInfo.getColumnDependencyInfo();
			if (columnDependencyInfoList == null) {
				columnDependencyInfoList = new LinkedList<ColumnInfo>();
				sqlInfo.setColumnDependencyInfo(columnDependencyInfoList);
			}
			columnDependencyInfoList.add(columnQueryInfo);
		}
	}
	
    /**
     * For each MethodCall, registers its location on every runtime SQLInfo it uses. Only when it
     * has no runtime SQL at all is its analysis expression, if any, registered instead. The first
     * time hasNext fails, the loop checks whether a runtime entry was seen, then breaks.
     */
    private static void populateSQLInfoRelationsips(Collection<MethodCall> methodCalls){
        Iterator<MethodCall> methodCallIter = methodCalls.iterator();

        while (methodCallIter.hasNext()) {
            MethodCall methodCall = methodCallIter.next();
            Collection<SQLInfo> sqlInfoList = methodCall.getSql();

            Iterator<SQLInfo> sqlInfoIter = sqlInfoList.iterator();
            boolean hasRuntimeSqlInfos = false;

            while (true) {
                if (!sqlInfoIter.hasNext()) {
                    if (!hasRuntimeSqlInfos) {
                        // add entry for this method call	                		
                        SQLInfo analysisExpr = methodCall.getAnalysisExpression();
                        if(analysisExpr != null){
                            addEntryFor(analysisExpr, methodCall);
                        }
                    }
                    break;
                } else {
                    SQLInfo sqlInfo = sqlInfoIter.next();
                    // add an entry for this runtime sql info
                    addEntryFor(sqlInfo, methodCall);
                    hasRuntimeSqlInfos = true;
                }
            }
        }
    }

    /**
     * Looks up each operation type this call uses the SQL for and registers the location once per
     * type. A call that uses one statement for two operation types is therefore recorded under
     * both.
     */
    private static void addEntryFor(SQLInfo sqlInfo, MethodCall methodCall){
        Set<Constants.SourceOpType> opTypes = methodCall.getSqlUseFor(sqlInfo);
        Iterator<Constants.SourceOpType> opTypeIter = opTypes.iterator();                

        while(opTypeIter.hasNext()){
            Constants.SourceOpType opType = opTypeIter.next();
            List<PerformanceInfo>perfInfo = methodCall.getPerformanceInfoFor(sqlInfo, opType);
            addEntryFor(sqlInfo, opType, methodCall.getLocation(), perfInfo);
        }
    }

    /**
     * Adds location.deepClone() to the SQLInfo's list for this operation type unless an equal
     * location is already there. contains relies on SourceLocation's equals, so identical stacks
     * coming from several MethodCalls collapse into one entry.
     */
    private static void addEntryFor(SQLInfo sqlInfo, Constants.SourceOpType opType, SourceLocation location, List<PerformanceInfo> perfInfoList){
    	SourceLocations sourceLocations = sqlInfo.getSourceLocations();
        List<SourceLocation> locationList = sourceLocations.getLocationsFor(opType);
        
        if(!locationList.contains(location)){
            location = location.deepClone();
            sourceLocations.addLocation(location, opType);
        }
    }

}
