/*
 * Reads statement metadata from a repository schema over JDBC and assembles it into MethodCall
 * objects, each pairing a source location (a call stack) with the SQL used there. getSQL builds
 * two queries from optional project, database-object, package and statement-type filters: one for
 * statements tied to recorded call stacks and one for statements known only through a project.
 * Rows from both are streamed through MyIterator into getSourceInfo and
 * getSourceInfoForProjectOnly, which share a table of SQLInfo objects keyed by statement key. Two
 * further queries then attach database package rows and table/column dependency rows to those
 * SQLInfo objects, and populateSQLInfoRelationsips records each call's location on the SQLInfo
 * entries it uses. The grouping steps depend on the ORDER BY clauses of the first two queries, and
 * the later steps only enrich statement keys that those two queries created.
 */
package com.ibm.datatools.appmgmt.metadata.finder;

import com.ibm.datatools.appmgmt.ResourceLoader;
import com.ibm.datatools.appmgmt.Utility;
import com.ibm.datatools.appmgmt.common.eclipse.util.SignatureUtils;
import com.ibm.datatools.appmgmt.common.all.ConnectionException;
import com.ibm.datatools.appmgmt.common.all.MetadataException;
import com.ibm.datatools.appmgmt.common.all.metadata.Constants;
import com.ibm.datatools.appmgmt.common.all.metadata.PerformanceInfo;
import com.ibm.datatools.appmgmt.common.all.metadata.SourceInfo;
import com.ibm.datatools.appmgmt.common.all.metadata.SourceLocation;
import com.ibm.datatools.appmgmt.common.all.metadata.loader.RepositorySetupException;
import com.ibm.datatools.appmgmt.common.all.metadata.loader.dataAccess.DBInfoReader;
import com.ibm.datatools.appmgmt.common.all.metadata.loader.dataAccess.SourceQueryInfo;
import com.ibm.datatools.appmgmt.common.all.metadata.loader.dataAccess.StackReader;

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
 * Each getSQL call runs four queries on the held connection and rolls that connection back before
 * returning.
 */
public class SQLFinder2
{

	/**
	 * Either the caller's connection or a default repository connection opened by the constructor;
	 * every query in getSQL runs on it, and it is rolled back after each getSQL call.
	 */
	private Connection connection;
	/**
	 * Schema prefix written in front of every repository table name, as in schema.STMT; it is
	 * inserted into the SQL text exactly as given.
	 */
	private String schema;

	/**
	 * This class is used as an iterator wrapper for a ResultSet so that the 
	 * benefit of an iterator will be retained without risk of running out 
	 * of memory.
	 */
	public static class MyIterator implements Iterator<SourceQueryInfo>
	{	
	    /**
	     * Cursor shared by hasNext and next; next reads the row that the last hasNext call moved
	     * onto.
	     */
	    private ResultSet rs;
	    /**
	     * Statement that produced the result set, closed here once the rows run out or reading
	     * fails.
	     */
	    private Statement statement;
	    
	    /**
	     * Takes over both objects; closing them is left to hasNext, and getSQL's finally block
	     * closes the statement again as a backstop.
	     */
	    public MyIterator(ResultSet resultSet, Statement statement) {
	       rs=resultSet;
	       this.statement=statement;
	    }
	    /**
	     * The cursor moves here, not in next, so each hasNext call consumes a row: callers must
	     * call hasNext exactly once before each next, as the while loops in this class do. Returns
	     * false and closes the statement and result set when no row remains.
	     */
	    public boolean hasNext() {
	    	try {
	    		if(rs.next()) {
	    			return true;
	    		}
	    		statement.close();
	    		rs.close();
	    		return false;
	    	} catch(SQLException e) {
	    		e.printStackTrace();
	    		// Closes the statement before rethrowing; the SQLException is wrapped in
	    		// IllegalStateException because Iterator methods cannot throw checked exceptions,
	    		// and getSQL unwraps it into a MetadataException.
	    		try {
	    			statement.close();
	    		} catch(SQLException closeError) {
	    			closeError.printStackTrace();
	    		}
	    		throw new IllegalStateException(e);
	    	}
	    }
	    /**
	     * Builds one SourceQueryInfo from the current row by column position; positions 1 to 36
	     * must line up with the select lists in getSQL, which is why the project-only queries also
	     * supply all 36 columns.
	     */
	    public SourceQueryInfo next()         {
	    	SourceQueryInfo info = new SourceQueryInfo();

	    	try {
	    		// Populate the SourceQueryInfo object from the current ResultSet entry
	    		info.setProjectName(rs.getString(1));
	    		info.setStatementKey(rs.getInt(2));
	    		info.setExpression(rs.getString(3));
	    		info.setQueryText(rs.getString(4));
	    		String processedSql = rs.getString(5);
	    		// An empty processed SQL string is stored as null, so later code only has to test
	    		// for null.
	    		if (processedSql != null && processedSql.length() == 0)
	    			processedSql = null;
	    		info.setProcessedSql(processedSql);
	    		String stmtType = rs.getString(6);
	    		// Trimmed so fixed-width padded values compare equal to plain strings, such as the
	    		// "CALL" test in getColumnDependencyInfo.
	    		if (stmtType != null)
	    		{
	    			// Remove surrounding spaces.
	    			stmtType = stmtType.trim();
	    		}
	    		info.setStatementType(stmtType);

	    		info.setPackageName(rs.getString(7));
	    		info.setClassName(rs.getString(8));
	    		info.setMethodName(rs.getString(9));
	    		info.setMethodSignature(rs.getString(10));
	    		info.setPath(rs.getString(11));
	    		int lineNumber = rs.getInt(12);
	    		// Any negative line number is normalised to -1; a SQL NULL arrives from getInt as
	    		// 0 and stays 0.
	    		if (lineNumber < 0)
	    			lineNumber = -1;
	    		info.setLineNumber(lineNumber);
	    		info.setNativeMethod(rs.getString(13));
	    		info.setMetadataSource(rs.getString(14));;
	    		String typeValue = rs.getString(15);
	    		// Only a one-character value is taken as the expression type; null or longer
	    		// values leave it unset.
	    		if (typeValue != null && typeValue.length() == 1)
	    		{
	    			info.setExpressionType(typeValue.charAt(0));
	    		}

	    		info.setStatementOperation(rs.getString(16));

	    		// Stack id; getSourceInfo starts a new MethodCall whenever this value changes
	    		// between consecutive rows.
	    		info.setStatementGroup(rs.getInt(17)); // STACK_ID
	    		info.setStackTraceOrder(rs.getInt(18));
	    		// getDouble returns 0 for SQL NULL, so wasNull is checked to keep a missing cost
	    		// as null rather than 0; the same pattern follows for cardinality, join count and
	    		// both scan counts.
	    		info.setCost(rs.getDouble(19));
	    		if (rs.wasNull())
	    		{
	    			info.setCost(null);
	    		}

	    		info.setCardinality(rs.getLong(20));
	    		if (rs.wasNull())
	    		{
	    			info.setCardinality(null);
	    		}

	    		info.setJoinCount(rs.getLong(21));
	    		if (rs.wasNull())
	    		{
	    			info.setJoinCount(null);
	    		}

	    		// Reuses typeValue for the query text type, with the same one-character rule as
	    		// the expression type.
	    		typeValue = rs.getString(22);
	    		if (typeValue != null && typeValue.length() == 1)
	    		{
	    			info.setQueryTextType(typeValue.charAt(0));
	    		}

	    		info.setSourceFile(rs.getString(23));
	    		// getInt yields 0 when the section number is NULL.
	    		info.setSectionNumber(rs.getInt(24));
	    		info.setId(rs.getString(25));

	    		info.setTbScanCount(rs.getLong(26));
	    		if (rs.wasNull())
	    		{
	    			info.setTbScanCount(null);
	    		}

	    		info.setIxScanCount(rs.getLong(27));
	    		if (rs.wasNull())
	    		{
	    			info.setIxScanCount(null);
	    		}

	    		String strIsBindable = rs.getString(28);
	    		// The stored bindable value is turned into a boolean by DBInfoReader, the same
	    		// conversion the package-info iterator in getSQL uses.
	    		boolean isBindable = DBInfoReader.convertIsBindableFromResultSetObject(strIsBindable);
	    		info.setBindable(isBindable);

	    		info.setDefaultSchema(rs.getString(29));
	    		info.setCallPath(rs.getString(30));

	    		info.setSpecialRegisters(rs.getString(31));

	    		String executionCount = rs.getString(32);
	    		// Read as a string so that NULL leaves the execution count unset; a non-null value
	    		// is parsed as a decimal integer.
	    		if (executionCount != null)
	    			info.setExecutionCount(new Integer(executionCount));

	    		info.setLastUsedTimestamp(rs.getString(33));

	    		// getSourceInfo compares this key with the one recorded for an analysis stack to
	    		// decide whether to skip the row.
	    		info.setMetadataSourceKey(rs.getInt(34));
	    		info.setLabel(rs.getString(35));
	    		info.setLabelType(rs.getString(36));

	    		return info;
	    	} catch(SQLException e) {
	    		e.printStackTrace();
	    		throw new IllegalStateException(e);
	    	}

	    }
	    public void remove() {
	    }
	}

	
	/**
	 * Uses the default connection and the "IBMPDQ" schema.
	 */
	public SQLFinder2() throws MetadataException
	{
		this(null, "IBMPDQ");
	}
	/**
	 * A null connection is replaced by Utility's default connection for "IBMPDQ" whatever schema
	 * is passed; connection and setup failures become MetadataExceptions with distinct messages.
	 * The schema argument is stored as given.
	 */
	public SQLFinder2( Connection connection, String schema) throws MetadataException
	{
		if ( connection == null)
		{
			try
			{
				this.connection = Utility.getDefaultConnection("IBMPDQ");
			}
			catch (ConnectionException e)
			{
				throw new MetadataException(ResourceLoader.CANNOT_CONNECT_RESPOSITORY, e);
			}
			catch (RepositorySetupException e)
			{
				throw new MetadataException(ResourceLoader.CANNOT_SETUP_REPOSITORY, e);
			}
		}
		else
		{
			this.connection = connection;
		}
		this.schema = schema;
	}

	
	/**
	 * Single-value form: each non-null argument becomes a one-element list, and schema, table and
	 * column are combined into one ColumnInfo if any of them is non-null; null arguments leave
	 * that filter off, and no statement-type filter is applied. For example, (null, "S", "T",
	 * null, null) searches statements depending on table S.T across all projects and packages.
	 */
	public Collection<MethodCall> getSQL ( String projectName, String schemaName, String tableName, String columnName, String packageName)
		throws MetadataException
	{
		ArrayList<String> projectNames = null;
		ArrayList<ColumnInfo> columnInfos = null;
		ArrayList<String> packageNames = null;
		if ( projectName != null)
		{
			projectNames = new ArrayList<String>();
			projectNames.add( projectName);
		}
		if ( schemaName != null || tableName != null || columnName != null)
		{
			columnInfos = new ArrayList<ColumnInfo>();
			columnInfos.add( new ColumnInfo( schemaName, tableName, columnName));
		}
		if ( packageName != null)
		{
			packageNames = new ArrayList<String>();
			packageNames.add( packageName);
		}
		return getSQL( projectNames, columnInfos, packageNames, null);
	}

	/**
	 * 
	 * @param projectNames
	 * @param dbObjectList
	 * @param packageNames
	 * @param statementTypes
	 * @return
	 * 		Returns a collection of method calls for all sql, in which the given project, given dependency array, and given statement type exist.
	 * @throws MetadataException
	 */
	public Collection<MethodCall> getSQL( List<String> projectNames, List<ColumnInfo> dbObjectList, List<String> packageNames, List<String> statementTypes)
		throws MetadataException
	{
		String projectFilter = null;
		String projectInClause = null;
		// Drops ColumnInfo entries whose schema, table and column are all null or empty, since
		// each would produce an empty condition group; the caller's list is modified in place.
		// Walking from the last index down keeps the indexes of unvisited entries valid after each
		// remove.
		if (dbObjectList != null)
		{
			int i = dbObjectList.size() - 1;
			while (i >= 0)
			{
				ColumnInfo ci = dbObjectList.get(i);
				if ((ci.getSchemaName() == null || ci.getSchemaName().length() == 0) && (ci.getTableName() == null || ci.getTableName().length() == 0) && (ci.getColumnName() == null || ci.getColumnName().length() == 0))
				{
					dbObjectList.remove(i);
				}

				i--;
			}
		}

		// Each helper returns null when no usable value was given, and each null turns the
		// matching filter off in the queries below.
		String packageNameFilter = buildPackageNameFilter(packageNames);
		// Example: one ColumnInfo with schema S and table T yields "( ( DEPTAB.SCHEMANAME ='S' and
		// DEPTAB.TABLENAME ='T'))", which the next step wraps together with the join condition
		// STMT.STMT_KEY = DEPTAB.STMT_KEY.
		String dependencyFilter2 = buildDependencyFilter2(dbObjectList);

		if (dependencyFilter2 != null)
		{
			dependencyFilter2 = new StringBuilder("(").append(dependencyFilter2).append(" and STMT.STMT_KEY = DEPTAB.STMT_KEY)").toString();
		}

		// The same conditions as a subselect of statement keys from DEPTAB, used by the
		// package-info query, which has no DEPTAB in its from list.
		String dependencyFilter = buildDependencyFilter(dbObjectList);
		String dependencyTable = null;

		// DEPTAB is joined only when a dependency filter exists; the filter appended to the where
		// clause then links it to STMT. The text starts with a comma so it can be spliced directly
		// after another table.
		if (dependencyFilter2 != null)
			dependencyTable = new StringBuilder(", ").append(schema).append(".DEPTAB DEPTAB").toString();

		StringBuffer srcQuery = null; // Used for sql that has query metadata
		StringBuffer projectOnlySrcQuery = null; // Used for sql that is only from a project.
		// build statement

		if (packageNameFilter == null)
		{

			// The four branches build the same pair of queries and differ only in joined tables:
			// DBINFO is joined when a package filter exists, DEPTAB when a dependency filter
			// exists.
			if (dependencyTable != null)
			{
				// There is a depedency from a dependency on a given schema, table, or column.

				srcQuery = new StringBuffer(new StringBuilder(
									"select PRJ.NAME, STMT.STMT_KEY, STMT.EXPRESSION EXPRESSION, STMT.QUERYTEXT QUERYTEXT, STMT.PROCESSEDSQLTEXT PROCESSEDSQLTEXT, STMT.STATEMENTTYPE STATEMENTTYPE, ")
						.append("SRC.JAVA_PKGNAME, SRC.CLASSNAME, SRC.METHODNAME, SRC.METHODSIGNATURE, SRC.PATH, SRC.LINENO, SRC.NATIVEMETHOD, MSRC.SOURCE, STMT.EXPRESSIONTYPE, SRC_STMT.STMT_OP, SRC.STACK_ID, SRC.STACKTRACEORDER, ")
						.append("STMT.TOTALCOST, STMT.CARDINALITY, STMT.JOINCOUNT, STMT.QUERYTEXTTYPE, MSRC.SOURCEFILE, STMT.SECTIONNUM, STMT.ID, STMT.TBSCANCOUNT, STMT.IXSCANCOUNT, ")
						.append("STMT.IS_BINDABLE, STMT.DEFAULTSCHEMA, STMT.PATH, STMT.SPECREG, STMT.EXECOUNT, STMT.LASTUSEDTS, MSRC.METADATASRC_KEY, SRC.LABEL, SRC.LABEL_TYPE from ")
						.append(schema)
						.append(".STMT STMT, ").append(schema).append( ".SRCINFO SRC left outer join ").append(schema).append(".PROJECT PRJ on PRJ.PROJECT_KEY = SRC.PROJECT_KEY, ")
						.append(schema).append(".SRC_STMT SRC_STMT ")
						.append(dependencyTable)
						.append(", ").append(schema).append(".METADATASOURCE_STMT MSRC_STMT,").append(schema).append(".METADATASOURCE MSRC")
						.append(" where STMT.STMT_KEY = SRC_STMT.STMT_KEY and SRC_STMT.STACK_ID = SRC.STACK_ID and STMT.STMT_KEY = MSRC_STMT.STMT_KEY and MSRC_STMT.METADATASRC_KEY = MSRC.METADATASRC_KEY ")
						.toString());

				// Statements with no SRC_STMT row, tied to a project only through
				// METADATASOURCE_STMT. The source-location columns are typed NULL casts and the
				// operation column is the ProjectOnly constant, so each row has the same 36
				// positions MyIterator reads.
				projectOnlySrcQuery = new StringBuffer(new StringBuilder(
									"select PRJ.NAME, STMT.STMT_KEY, STMT.EXPRESSION EXPRESSION, STMT.QUERYTEXT QUERYTEXT, STMT.PROCESSEDSQLTEXT PROCESSEDSQLTEXT, STMT.STATEMENTTYPE STATEMENTTYPE, ")
						.append("cast(null as varchar(2048)), cast(null as varchar(255)), cast(null as varchar(255)), cast(null as clob(10240)), cast(null as varchar(2048)), cast(null as int), cast(null as char(5)), MSRC.SOURCE, STMT.EXPRESSIONTYPE, ")
						.append('\'').append(Constants.SourceOpType.ProjectOnly.getSqlValue()).append('\'')
						.append(", cast(null as int), cast(null as int), ")
						.append("STMT.TOTALCOST, STMT.CARDINALITY, STMT.JOINCOUNT, STMT.QUERYTEXTTYPE, MSRC.SOURCEFILE, STMT.SECTIONNUM, STMT.ID, STMT.TBSCANCOUNT, STMT.IXSCANCOUNT, ")
						.append("STMT.IS_BINDABLE, STMT.DEFAULTSCHEMA, STMT.PATH, STMT.SPECREG, STMT.EXECOUNT, STMT.LASTUSEDTS, MSRC.METADATASRC_KEY, cast(null as varchar(255)), cast(null as varchar(255)) from ")
						.append(schema)
						.append(".STMT STMT, ").append(schema).append(".METADATASOURCE_STMT MSRC_STMT ")
						.append(dependencyTable)
						.append(",").append(schema).append(".PROJECT PRJ, ").append(schema).append(".METADATASOURCE MSRC ")
						.append(" where STMT.STMT_KEY = MSRC_STMT.STMT_KEY and MSRC_STMT.METADATASRC_KEY = MSRC.METADATASRC_KEY " +
								"and MSRC_STMT.PROJECT_KEY = PRJ.PROJECT_KEY " +
										"and STMT.STMT_KEY not in (select STMT_KEY from ")
						.append(schema).append(".SRC_STMT)")
						.toString());

			}
			else
			{
				// Statements with recorded call stacks: each STMT row joins through SRC_STMT to
				// every SRCINFO frame of its stack, and the left outer join keeps frames without a
				// PROJECT row, leaving the project name null.
				srcQuery = new StringBuffer(new StringBuilder(
									"select PRJ.NAME, STMT.STMT_KEY, STMT.EXPRESSION EXPRESSION, STMT.QUERYTEXT QUERYTEXT, STMT.PROCESSEDSQLTEXT PROCESSEDSQLTEXT, STMT.STATEMENTTYPE STATEMENTTYPE, ")
						.append("SRC.JAVA_PKGNAME, SRC.CLASSNAME, SRC.METHODNAME, SRC.METHODSIGNATURE, SRC.PATH, SRC.LINENO, SRC.NATIVEMETHOD, MSRC.SOURCE, STMT.EXPRESSIONTYPE, SRC_STMT.STMT_OP, SRC.STACK_ID, SRC.STACKTRACEORDER, ")
						.append("STMT.TOTALCOST, STMT.CARDINALITY, STMT.JOINCOUNT, STMT.QUERYTEXTTYPE, MSRC.SOURCEFILE, STMT.SECTIONNUM, STMT.ID, STMT.TBSCANCOUNT, STMT.IXSCANCOUNT, ")
						.append("STMT.IS_BINDABLE, STMT.DEFAULTSCHEMA, STMT.PATH, STMT.SPECREG, STMT.EXECOUNT, STMT.LASTUSEDTS, MSRC.METADATASRC_KEY, SRC.LABEL, SRC.LABEL_TYPE from ")
						.append(schema)
						.append(".STMT STMT, ").append(schema).append( ".SRCINFO SRC left outer join ").append(schema).append(".PROJECT PRJ on PRJ.PROJECT_KEY = SRC.PROJECT_KEY, ")
						.append(schema).append(".SRC_STMT SRC_STMT, ").append(schema).append(".METADATASOURCE_STMT MSRC_STMT,").append(schema).append(".METADATASOURCE MSRC")
						.append(" where STMT.STMT_KEY = SRC_STMT.STMT_KEY and SRC_STMT.STACK_ID = SRC.STACK_ID and STMT.STMT_KEY = MSRC_STMT.STMT_KEY and MSRC_STMT.METADATASRC_KEY = MSRC.METADATASRC_KEY ")
						.toString());

				// Project-only counterpart with neither DEPTAB nor DBINFO joined.
				projectOnlySrcQuery = new StringBuffer(new StringBuilder(
									"select PRJ.NAME, STMT.STMT_KEY, STMT.EXPRESSION EXPRESSION, STMT.QUERYTEXT QUERYTEXT, STMT.PROCESSEDSQLTEXT PROCESSEDSQLTEXT, STMT.STATEMENTTYPE STATEMENTTYPE, ")
						.append("cast(null as varchar(2048)), cast(null as varchar(255)), cast(null as varchar(255)), cast(null as clob(10240)), cast(null as varchar(2048)), cast(null as int), cast(null as char(5)), MSRC.SOURCE, STMT.EXPRESSIONTYPE, ")
						.append('\'').append(Constants.SourceOpType.ProjectOnly.getSqlValue()).append('\'')
						.append(", cast(null as int), cast(null as int), ")
						.append("STMT.TOTALCOST, STMT.CARDINALITY, STMT.JOINCOUNT, STMT.QUERYTEXTTYPE, MSRC.SOURCEFILE, STMT.SECTIONNUM, STMT.ID, STMT.TBSCANCOUNT, STMT.IXSCANCOUNT, ")
						.append("STMT.IS_BINDABLE, STMT.DEFAULTSCHEMA, STMT.PATH, STMT.SPECREG, STMT.EXECOUNT, STMT.LASTUSEDTS, MSRC.METADATASRC_KEY, cast(null as varchar(255)), cast(null as varchar(255)) from ")
						.append(schema)
						.append(".STMT STMT, ").append(schema).append(".METADATASOURCE_STMT MSRC_STMT")
						.append(", ").append(schema).append(".PROJECT PRJ, ").append(schema).append(".METADATASOURCE MSRC ")
						.append(" where STMT.STMT_KEY = MSRC_STMT.STMT_KEY and MSRC_STMT.METADATASRC_KEY = MSRC.METADATASRC_KEY " +
								"and MSRC_STMT.PROJECT_KEY = PRJ.PROJECT_KEY " +
										"and STMT.STMT_KEY not in (select STMT_KEY from ")
						.append(schema).append(".SRC_STMT)")
						.toString());
			}
		}
		else
		{
			// package names passed in

			if (dependencyTable != null)
			{
				// There is a depedency from a dependency on a given schema, table, or column.

				srcQuery = new StringBuffer(new StringBuilder(
									"select PRJ.NAME, STMT.STMT_KEY, STMT.EXPRESSION EXPRESSION, STMT.QUERYTEXT QUERYTEXT, STMT.PROCESSEDSQLTEXT PROCESSEDSQLTEXT, STMT.STATEMENTTYPE STATEMENTTYPE, ")
						.append("SRC.JAVA_PKGNAME, SRC.CLASSNAME, SRC.METHODNAME, SRC.METHODSIGNATURE, SRC.PATH, SRC.LINENO, SRC.NATIVEMETHOD, MSRC.SOURCE, STMT.EXPRESSIONTYPE, SRC_STMT.STMT_OP, SRC.STACK_ID, SRC.STACKTRACEORDER, ")
						.append("STMT.TOTALCOST, STMT.CARDINALITY, STMT.JOINCOUNT, STMT.QUERYTEXTTYPE, MSRC.SOURCEFILE, STMT.SECTIONNUM, STMT.ID, STMT.TBSCANCOUNT, STMT.IXSCANCOUNT, ")
						.append("STMT.IS_BINDABLE, STMT.DEFAULTSCHEMA, STMT.PATH, STMT.SPECREG, STMT.EXECOUNT, STMT.LASTUSEDTS, MSRC.METADATASRC_KEY, SRC.LABEL, SRC.LABEL_TYPE from ")
						.append(schema)
						.append(".STMT STMT, ").append(schema).append( ".SRCINFO SRC left outer join ").append(schema).append(".PROJECT PRJ on PRJ.PROJECT_KEY = SRC.PROJECT_KEY, ")
						.append(schema).append( ".SRC_STMT SRC_STMT, ").append(schema).append(".DBINFO DBINFO ")
						.append(dependencyTable)
						.append(", ").append(schema).append(".METADATASOURCE_STMT MSRC_STMT,").append(schema).append(".METADATASOURCE MSRC")
						.append(" where STMT.STMT_KEY = SRC_STMT.STMT_KEY and SRC_STMT.STACK_ID = SRC.STACK_ID and STMT.DBPKG_KEY = DBINFO.DBPKG_KEY " +
								"and STMT.STMT_KEY = MSRC_STMT.STMT_KEY and MSRC_STMT.METADATASRC_KEY = MSRC.METADATASRC_KEY ")
						.toString());

				// Package-filtered project-only query; DBINFO is joined through STMT.DBPKG_KEY so
				// the DBPKGROOT condition appended below can apply.
				projectOnlySrcQuery = new StringBuffer(new StringBuilder(
									"select PRJ.NAME, STMT.STMT_KEY, STMT.EXPRESSION EXPRESSION, STMT.QUERYTEXT QUERYTEXT, STMT.PROCESSEDSQLTEXT PROCESSEDSQLTEXT, STMT.STATEMENTTYPE STATEMENTTYPE, ")
						.append("cast(null as varchar(2048)), cast(null as varchar(255)), cast(null as varchar(255)), cast(null as clob(10240)), cast(null as varchar(2048)), cast(null as int), cast(null as char(5)), MSRC.SOURCE, STMT.EXPRESSIONTYPE, ")
						.append('\'').append(Constants.SourceOpType.ProjectOnly.getSqlValue()).append('\'')
						.append(", cast(null as int), cast(null as int), ")
						.append("STMT.TOTALCOST, STMT.CARDINALITY, STMT.JOINCOUNT, STMT.QUERYTEXTTYPE, MSRC.SOURCEFILE, STMT.SECTIONNUM, STMT.ID, STMT.TBSCANCOUNT, STMT.IXSCANCOUNT, ")
						.append("STMT.IS_BINDABLE, STMT.DEFAULTSCHEMA, STMT.PATH, STMT.SPECREG, STMT.EXECOUNT, STMT.LASTUSEDTS, MSRC.METADATASRC_KEY, cast(null as varchar(255)), cast(null as varchar(255)) from ")
						.append(schema)
						.append(".STMT STMT, ").append(schema).append(".METADATASOURCE_STMT MSRC_STMT")
						.append(", ").append(schema).append(".PROJECT PRJ ")
						.append(dependencyTable)
						.append(", ").append(schema).append(".METADATASOURCE MSRC, ").append(schema).append(".DBINFO DBINFO")
						.append(" where STMT.STMT_KEY = MSRC_STMT.STMT_KEY and STMT.DBPKG_KEY = DBINFO.DBPKG_KEY " +
								"and MSRC_STMT.METADATASRC_KEY = MSRC.METADATASRC_KEY " +
								"and MSRC_STMT.PROJECT_KEY = PRJ.PROJECT_KEY " +
										"and STMT.STMT_KEY not in (select STMT_KEY from ")
						.append(schema).append(".SRC_STMT)")
						.toString());
			}
			else
			{
				// Package-filtered source query without DEPTAB; the DBINFO join lets the package
				// condition below restrict by package root.
				srcQuery = new StringBuffer(new StringBuilder(
									"select PRJ.NAME, STMT.STMT_KEY, STMT.EXPRESSION EXPRESSION, STMT.QUERYTEXT QUERYTEXT, STMT.PROCESSEDSQLTEXT PROCESSEDSQLTEXT, STMT.STATEMENTTYPE STATEMENTTYPE, ")
						.append("SRC.JAVA_PKGNAME, SRC.CLASSNAME, SRC.METHODNAME, SRC.METHODSIGNATURE, SRC.PATH, SRC.LINENO, SRC.NATIVEMETHOD, MSRC.SOURCE, STMT.EXPRESSIONTYPE, SRC_STMT.STMT_OP, SRC.STACK_ID, SRC.STACKTRACEORDER, ")
						.append("STMT.TOTALCOST, STMT.CARDINALITY, STMT.JOINCOUNT, STMT.QUERYTEXTTYPE, MSRC.SOURCEFILE, STMT.SECTIONNUM, STMT.ID, STMT.TBSCANCOUNT, STMT.IXSCANCOUNT, ")
						.append("STMT.IS_BINDABLE, STMT.DEFAULTSCHEMA, STMT.PATH, STMT.SPECREG, STMT.EXECOUNT, STMT.LASTUSEDTS, MSRC.METADATASRC_KEY, SRC.LABEL, SRC.LABEL_TYPE from ")
						.append(schema)
						.append(".STMT STMT, ").append(schema).append(".SRCINFO SRC left outer join ").append(schema).append(".PROJECT PRJ on PRJ.PROJECT_KEY = SRC.PROJECT_KEY, ")
						.append(schema).append( ".SRC_STMT SRC_STMT, ").append(schema).append(".DBINFO DBINFO, ").append(schema).append(".METADATASOURCE_STMT MSRC_STMT,").append(schema).append(".METADATASOURCE MSRC")
						.append(" where STMT.STMT_KEY = SRC_STMT.STMT_KEY and SRC_STMT.STACK_ID = SRC.STACK_ID and STMT.DBPKG_KEY = DBINFO.DBPKG_KEY " +
								"and STMT.STMT_KEY = MSRC_STMT.STMT_KEY and MSRC_STMT.METADATASRC_KEY = MSRC.METADATASRC_KEY ")
						.toString());

				// Package-filtered project-only query without DEPTAB, joined to DBINFO for the
				// same reason.
				projectOnlySrcQuery = new StringBuffer(new StringBuilder(
									"select PRJ.NAME, STMT.STMT_KEY, STMT.EXPRESSION EXPRESSION, STMT.QUERYTEXT QUERYTEXT, STMT.PROCESSEDSQLTEXT PROCESSEDSQLTEXT, STMT.STATEMENTTYPE STATEMENTTYPE, ")
						.append("cast(null as varchar(2048)), cast(null as varchar(255)), cast(null as varchar(255)), cast(null as clob(10240)), cast(null as varchar(2048)), cast(null as int), cast(null as char(5)), MSRC.SOURCE, STMT.EXPRESSIONTYPE, ")
						.append('\'').append(Constants.SourceOpType.ProjectOnly.getSqlValue()).append('\'')
						.append(", cast(null as int), cast(null as int), ")
						.append("STMT.TOTALCOST, STMT.CARDINALITY, STMT.JOINCOUNT, STMT.QUERYTEXTTYPE, MSRC.SOURCEFILE, STMT.SECTIONNUM, STMT.ID, STMT.TBSCANCOUNT, STMT.IXSCANCOUNT, ")
						.append("STMT.IS_BINDABLE, STMT.DEFAULTSCHEMA, STMT.PATH, STMT.SPECREG, STMT.EXECOUNT, STMT.LASTUSEDTS, MSRC.METADATASRC_KEY, cast(null as varchar(255)), cast(null as varchar(255)) from ")
						.append(schema)
						.append(".STMT STMT, ").append(schema).append(".METADATASOURCE_STMT MSRC_STMT")
						.append(", ").append(schema).append(".PROJECT PRJ, ").append(schema).append(".METADATASOURCE MSRC, ").append(schema).append(".DBINFO DBINFO")
						.append(" where STMT.STMT_KEY = MSRC_STMT.STMT_KEY and STMT.DBPKG_KEY = DBINFO.DBPKG_KEY " +
								"and MSRC_STMT.METADATASRC_KEY = MSRC.METADATASRC_KEY " +
								"and MSRC_STMT.PROJECT_KEY = PRJ.PROJECT_KEY " +
										"and STMT.STMT_KEY not in (select STMT_KEY from ")
						.append(schema).append(".SRC_STMT)")
						.toString());
			}
		}
		// Project, dependency, package and statement-type conditions are appended identically to
		// both queries so both select matching statements; each is skipped when its list yields
		// nothing usable.
		if (projectNames != null && projectNames.size() > 0)
		{
			String clause = buildInClause(projectNames);
			// An empty clause means every project name was null or empty, and the project filter
			// is dropped entirely.
			if (clause.length() > 0)
			{
				// add in clause to the sql
				projectInClause = new StringBuilder("(").append(clause).append(")").toString();
				// projectInClause is kept for the package-info query, which filters by project
				// through a subselect instead.
				projectFilter = new StringBuilder(" and PRJ.NAME IN ").append(projectInClause).toString();
				srcQuery.append(projectFilter);
				projectOnlySrcQuery.append(projectFilter);
			}
		}

		if ( dependencyFilter2 != null)
		{
			// dependencyFilter2 already holds the DEPTAB conditions plus the STMT join, so this
			// only adds one more level of parentheses around it.
			srcQuery.append( new StringBuilder(" and (").append( dependencyFilter2).append(")").toString());
			projectOnlySrcQuery.append( new StringBuilder(" and (").append( dependencyFilter2).append(")").toString());
		}

		if ( packageNameFilter != null)
		{
			// DBINFO is in the from list whenever packageNameFilter is non-null, because the
			// branch choice above used the same test.
			srcQuery.append(new StringBuilder(" and DBINFO.DBPKGROOT in (" ).append(packageNameFilter).append(")").toString());
			projectOnlySrcQuery.append(new StringBuilder(" and DBINFO.DBPKGROOT in (" ).append(packageNameFilter).append(")").toString());
		}
		if (statementTypes != null && statementTypes.size() > 0)
		{
			// Statement types follow the same rule as project names: null or empty entries are
			// ignored, and an all-empty list applies no filter.
			String inClause = buildInClause(statementTypes);
			if (inClause.length() > 0)
			{
				srcQuery.append(new StringBuilder(" and STMT.STATEMENTTYPE in (").append(inClause).append(")").toString());
				projectOnlySrcQuery.append(new StringBuilder(" and STMT.STATEMENTTYPE in (").append(inClause).append(")").toString());
			}
		}

		// getSourceInfo relies on this order: all rows of one stack arrive together, in increasing
		// stack depth.
		srcQuery.append( " ORDER BY STACK_ID ASC, STACKTRACEORDER ASC");
		// getSourceInfoForProjectOnly starts a new MethodCall whenever the project name changes,
		// so rows must be grouped by NAME.
		projectOnlySrcQuery.append( " ORDER BY NAME ASC");
		// Every statement created below is recorded here so the finally block can close it even
		// when an exception leaves an iterator unfinished.
		final List<Statement> openStatements = new ArrayList<Statement>();
	    try
	    {

	    	// Analysis rows whose metadata source key differs from the one recorded
	    	// for their stack are ignored when reading the source info.
	    	Map<Integer /*stack id*/, Integer /*metadata source key*/> analysisStackIdsToSourceFile = StackReader.getInstance(schema).getAnalysisStackIds(connection);
            // The analysis stack map is read before any row is consumed, because getSourceInfo
            // needs it to decide which analysis rows to skip.
            Statement srcStatement = connection.createStatement();
            openStatements.add(srcStatement);
	    	ResultSet srcResultSet = srcStatement.executeQuery( srcQuery.toString());
	    	MyIterator iterator = new MyIterator(srcResultSet, srcStatement);
	    	// Shared by both source passes: one SQLInfo per statement key, so a statement found
	    	// through several stacks, or by both queries, gets a single object.
	    	Hashtable<Integer, SQLInfo> sqlInfo = new Hashtable<Integer, SQLInfo>();
	    	List<MethodCall> methodCalls = new ArrayList<MethodCall>();
	    	// Must run before the project-only pass and the enrichment steps, which add to or look
	    	// up the same table and list.
	    	getSourceInfo( iterator, sqlInfo, methodCalls, analysisStackIdsToSourceFile);

            Statement projectOnlyStatement = connection.createStatement();
            openStatements.add(projectOnlyStatement);
            ResultSet projectOnlyResultSet = projectOnlyStatement.executeQuery(projectOnlySrcQuery.toString());
            MyIterator projectOnlyIterator = new MyIterator(projectOnlyResultSet, projectOnlyStatement);
            // Appends one MethodCall per run of rows with the same project name after the
            // stack-based calls.
            getSourceInfoForProjectOnly(projectOnlyIterator, sqlInfo, methodCalls);
            
            // Fill in any missing analysis information for pureQueryAPI call stacks.
            FillInMissingAnalysisInformation(methodCalls);
        	// Package-info query: one row per statement and its DBINFO package.
        	StringBuffer dbQuery = new StringBuffer(new StringBuilder(
						"select STMT.STMT_KEY, DBINFO.DBPKGROOT, DBINFO.COLLECTIONID, DBINFO.CONTOKEN, DBINFO.VERSION, DBINFO.IS_BINDABLE from ")
						.append(schema).append(".DBINFO DBINFO, ").append(schema).append(".STMT where STMT.DBPKG_KEY = DBINFO.DBPKG_KEY ")
						.toString());
	        
	        // Filters mirror those of the source queries but use subselects on statement keys,
	        // with the project condition going through METADATASOURCE_STMT. Any returned key not
	        // in sqlInfo is dropped by getDBInfo.
	        if ( projectInClause != null)
			{
				dbQuery.append(new StringBuilder(" and STMT.STMT_KEY in (select distinct MDSS.STMT_KEY from ").append(schema).append(".METADATASOURCE_STMT MDSS, ").append(schema).append(".PROJECT PRJ where PRJ.NAME IN ").append(projectInClause).append(" and PRJ.PROJECT_KEY = MDSS.PROJECT_KEY) ").toString());
				if ( dependencyFilter != null)
				{
					dbQuery.append(new StringBuilder(" and STMT.STMT_KEY in (").append(dependencyFilter).append(")").toString());
				}
				if ( packageNameFilter != null)
				{
					dbQuery.append(new StringBuilder(" and DBINFO.DBPKGROOT in (" ).append(packageNameFilter).append(")").toString());
				}
			}
			else if ( dependencyFilter != null)
			{
				dbQuery.append(new StringBuilder(" and STMT.STMT_KEY in (").append(dependencyFilter).append(")").toString());
				if ( packageNameFilter != null)
				{
					dbQuery.append(new StringBuilder(" and DBINFO.DBPKGROOT in (" ).append(packageNameFilter).append(")").toString());
				}
			}
			else if ( packageNameFilter != null)
			{
				dbQuery.append(new StringBuilder(" and DBINFO.DBPKGROOT in (" ).append(packageNameFilter).append(")").toString());
			}

	        Statement dbStatement = connection.createStatement();
	        openStatements.add(dbStatement);
			ResultSet dbResultSet = dbStatement.executeQuery( dbQuery.toString());
			// Same read-on-hasNext contract as MyIterator; on failure it throws without closing,
			// leaving the statement to the finally block.
			Iterator<DatabaseQueryInfo> dbInfoIterator = new Iterator<DatabaseQueryInfo>() {

		    public boolean hasNext() {
		    	try {
		    		if(dbResultSet.next()) {
		    			return true;
		    		}
		    		dbStatement.close();
		    		dbResultSet.close();
		    		return false;
		    	} catch(SQLException e) {
		    		e.printStackTrace();
		    		throw new IllegalStateException(e);
		    	}
		    }
		    public DatabaseQueryInfo next()         {
		    	DatabaseQueryInfo info = new DatabaseQueryInfo();

		    	try{
		    		info.setStatementKey(dbResultSet.getInt(1));
		    		info.setPackageNameRoot(dbResultSet.getString(2));
		    		info.setCollectionId(dbResultSet.getString(3));
		    		info.setConToken(dbResultSet.getString(4));
		    		info.setPackageVersion(dbResultSet.getString(5));
		    		String strIsBindable = dbResultSet.getString(6);
					boolean isBindable = DBInfoReader.convertIsBindableFromResultSetObject(strIsBindable);
					info.setBindable(isBindable);

		    		return info;
		    	} catch(SQLException e) {
		    		e.printStackTrace();
		    		throw new IllegalStateException(e);
		    	}
		    }
		    public void remove() {
		    }
		};
	    // Attaches package rows only to statement keys already collected by the two source passes.
	    getDBInfo(dbInfoIterator, sqlInfo);

			// Reads the distinct DEPTAB rows; getColumnDependencyInfo keeps only rows whose
			// statement key was collected.
			StringBuffer dependencyQuery = new StringBuffer(new StringBuilder("select distinct DEPINFO.STMT_KEY, DEPINFO.SCHEMANAME, DEPINFO.TABLENAME, DEPINFO.COLUMNNAME from ").append(schema).append(".DEPTAB DEPINFO").toString());
	        
	        if ( projectInClause != null)
			{
				dbQuery.append(new StringBuilder(" where DEPINFO.STMT_KEY in (select distinct SRC_STMT.STMT_KEY from ").append(schema).append(".SRC_STMT SRC_STMT, ").append(schema).append(".SRCINFO SRC , ").append(schema).append(".PROJECT PRJ where PRJ.NAME IN ").append(projectInClause).append(" and SRC_STMT.STACK_ID = SRC.STACK_ID) ").toString());
				if ( dependencyFilter != null)
				{
					dbQuery.append(new StringBuilder(" and DEPINFO.STMT_KEY in (").append(dependencyFilter).append(")").toString());
				}
			}
			else if ( dependencyFilter != null)
			{
				dbQuery.append(new StringBuilder(" where DEPINFO.STMT_KEY in (").append(dependencyFilter).append(")").toString());
			}

	        Statement columnStatement = connection.createStatement();
	        openStatements.add(columnStatement);
			ResultSet columnResultSet = columnStatement.executeQuery( dependencyQuery.toString());
			// Maps each dependency row to a ColumnQueryInfo, with the same hasNext contract as the
			// other iterators.
			Iterator<ColumnQueryInfo> columnInfoIterator = new Iterator<ColumnQueryInfo>() {

		    public boolean hasNext() {
		    	try {
		    		if(columnResultSet.next()) {
		    			return true;
		    		}
		    		columnStatement.close();
		    		columnResultSet.close();
		    		return false;
		    	} catch(SQLException e) {
		    		e.printStackTrace();
		    		throw new IllegalStateException(e);
		    	}
		    }
		    public ColumnQueryInfo next()         {
		    	ColumnQueryInfo info = new ColumnQueryInfo();

		    	try{
		    		info.setStatementKey(columnResultSet.getInt(1));
		    		info.setSchemaName(columnResultSet.getString(2));
		    		info.setTableName(columnResultSet.getString(3));
		    		info.setColumnName(columnResultSet.getString(4));
		    		return info;
		    	} catch(SQLException e) {
		    		e.printStackTrace();
		    		throw new IllegalStateException(e);
		    	}
		    }
		    public void remove() {
		    }
		};
	    // Like getDBInfo, this only enriches SQLInfo objects already in sqlInfo, so the two steps
	    // do not depend on each other.
	    getColumnDependencyInfo(columnInfoIterator, sqlInfo);
	    
	    // Runs last because it needs every call's runtime SQL and analysis expression settled,
	    // including the synthetic pureQueryAPI expressions.
	    populateSQLInfoRelationsips(methodCalls);
	    
	    return methodCalls;
	    } 
	    catch ( SQLException e)
	    {
	       	e.printStackTrace();
	    	throw new MetadataException( ResourceLoader.CANNOT_READ_REPOSITORY, e);
	    }
	    catch ( IllegalStateException e)
	    {
	    	// Iterator failures arrive as IllegalStateException wrapping an SQLException and are
	    	// reported like direct SQL failures; any other IllegalStateException passes through
	    	// unchanged.
	    	if (e.getCause() instanceof SQLException)
	    	{
	    		throw new MetadataException( ResourceLoader.CANNOT_READ_REPOSITORY, (SQLException) e.getCause());
	    	}
	    	throw e;
	    }
		finally
		{
			// Closes every recorded statement; closing one already closed by its iterator has no
			// effect under JDBC.
			for (Statement openStatement : openStatements)
			{
				try {
					openStatement.close();
				} catch (SQLException e) {
					e.printStackTrace();
				}
			}
			try {
				// Rolls back the connection after each call, on success or failure; errors here
				// are only printed and do not replace an exception already in flight.
				connection.rollback();
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * The purpose of this method is to fill in missing analysis info on the SQLFinder2 result
	 * for pureQueryAPI call stacks that have a single location entry.
	 * 
	 * @param methodCalls
	 */
	private void FillInMissingAnalysisInformation(List<MethodCall> methodCalls)
	{
		// Runs before populateSQLInfoRelationsips so the synthetic expression is registered like
		// one read from the repository.
		for (MethodCall mCall : methodCalls)
		{
			SourceLocation location = mCall.getLocation();
			// Only calls with no analysis expression and a stack of exactly one frame qualify.
			if (mCall.getAnalysisExpression() == null && location.size() == 1)
			{
				// check for java pureQuery API
				SourceInfo si = location.get(0);
				if (si instanceof SourceQueryInfo)
				{
					SourceQueryInfo siQueryInfo = (SourceQueryInfo) si;

					// The frame's metadata source must equal "pureQueryAPI" exactly.
					if ("pureQueryAPI".equals(siQueryInfo.getMetadataSource()))
					{
						SQLInfo info = new SQLInfo();

						// The expression is the frame's method name followed, when a signature
						// exists, by SignatureUtils' reflection form with each '/' turned into
						// '.'.
						String expression = location.get(0).getMethodName();
						String signature = siQueryInfo.getMethodSignature();
						if (signature != null)
						{
							String paramSignature = SignatureUtils.getReflectionSignature(signature);
							expression = expression + paramSignature.replace('/', '.');
						}
						info.setExpression(expression);
						info.setMetadataSource("pureQueryAPI");
						// Registered as an SQLExecution analysis expression; this SQLInfo is new
						// and not in the shared table, so package and dependency rows never attach
						// to it.
						mCall.setAnalysisExpression(info, Constants.SourceOpType.SQLExecution);
					}
				}
			}
		}
	}
	/**
	 * Returns the quoted list for a DBPKGROOT in (...) condition, or null when no non-empty
	 * package name was given, including for a null list.
	 */
	private String buildPackageNameFilter( List<String> packageNames)
	{
		String packageNamesInClause = buildInClause(packageNames);
		if (packageNamesInClause == null || packageNamesInClause.length() == 0)
		{
			return null;
		}
		return packageNamesInClause;
	}

	/**
	 * Joins the non-null, non-empty names as comma-separated single-quoted literals passed through
	 * Utility.escape; for ["A", "", null, "B"] the result is 'A','B'. Returns an empty string,
	 * never null, when nothing qualifies.
	 */
	private String buildInClause( List<String> names)
	{
		StringBuilder clause = new StringBuilder();
		if (names != null)
		{
			Iterator<String> i = names.iterator();
			while (i.hasNext())
			{
				String name = i.next();
				if (name != null && name.length() > 0)
				{
					// A comma goes only before the second and later names.
					if (clause.length() > 0)
					{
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
	 * Builds an OR of one parenthesised group per ColumnInfo, each ANDing the non-empty schema,
	 * table and column tests on DEPTAB; returns null for a null or empty list. For entries (S, T,
	 * none) and (none, none, C): "( ( DEPTAB.SCHEMANAME ='S' and  DEPTAB.TABLENAME ='T') OR  (
	 * DEPTAB.COLUMNNAME ='C'))".
	 */
	private String buildDependencyFilter2( List<ColumnInfo> dbObjectList)
	{
		StringBuffer sqlBuffer = new StringBuffer();

		if (dbObjectList != null && dbObjectList.size() > 0)
		{
			sqlBuffer.append("(");
			Iterator<ColumnInfo> iter = dbObjectList.iterator();
			while (iter.hasNext())
			{
				ColumnInfo ci = iter.next();
				// The buffer is longer than its opening "(" only after a group was written, so OR
				// separates groups but never precedes the first.
				if (sqlBuffer.length() > 1)
				{
					sqlBuffer.append(" OR ");
				}
				sqlBuffer.append(" (");

				// Tracks whether an earlier test was written, so "and" appears only between tests.
				boolean hasCondition = false;

				if (ci.getSchemaName() != null && ci.getSchemaName().length() > 0)
				{
					sqlBuffer.append(new StringBuilder(" DEPTAB.SCHEMANAME ='").append(Utility.escape(ci.getSchemaName())).append("'").toString());
					hasCondition = true;
				}

				if (ci.getTableName() != null && ci.getTableName().length() > 0)
				{
					if (hasCondition)
					{
						sqlBuffer.append(" and ");
					}
					sqlBuffer.append(new StringBuilder(" DEPTAB.TABLENAME ='").append(Utility.escape(ci.getTableName())).append("'").toString());
					hasCondition = true;
				}

				if (ci.getColumnName() != null && ci.getColumnName().length() > 0)
				{
					if (hasCondition)
					{
						sqlBuffer.append(" and ");
					}
					sqlBuffer.append(new StringBuilder(" DEPTAB.COLUMNNAME ='").append(Utility.escape(ci.getColumnName())).append("'").toString());
				}
				// An entry with all three parts empty would leave an empty "( )" group; getSQL
				// removes such entries before calling.
				sqlBuffer.append(")");
			}
			sqlBuffer.append(")");
		}
		// Non-empty exactly when the list had at least one entry.
		if (sqlBuffer.length() > 0)
		{
			return sqlBuffer.toString();
		}
		return null;

	}

	/**
	 * Wraps the same conditions in "select STMT_KEY from schema.DEPTAB DEPTAB where ..." for use
	 * inside STMT_KEY in (...); null when there are no conditions.
	 */
	private String buildDependencyFilter( List<ColumnInfo> dbObjectList)
	{
		String condition = buildDependencyFilter2(dbObjectList);
		if (condition != null)
		{
			return new StringBuilder("select STMT_KEY from ").append(schema).append(".DEPTAB DEPTAB where ").append(condition).toString();
		}
		return null;
	}
	/**
	 * Turns the ordered stack rows into MethodCalls: one per stack id, plus one extra call for
	 * each additional analysis statement on the same stack. Returns the location key of each
	 * stack's first frame mapped to its stack id.
	 */
	private HashMap<String /* Location key */, Integer /* StackID */> getSourceInfo( Iterator<SourceQueryInfo> iterator, Hashtable<Integer, SQLInfo> projectSQLInfo, List<MethodCall> methodCalls, 
			Map<Integer /*StackID*/, Integer /*MetadataSourceKey*/> analysisStackIdsToMDSrc)
	{
    	// State for the stack being read; it carries across rows and is reset when the stack id
    	// changes.
    	SourceLocation currentLocation = null;
        int currentStmtKey = -1;
        int currentStackId = -1;
        int currentStackDepth = -1;
        // All MethodCalls sharing the current stack's location; runtime SQL is added to each of
        // them.
        List<MethodCall> methodCallListAtThisLocation = null;
        HashMap<String /*Source Location key*/, Integer /* Stack ID*/> pathToStackIdMap = new HashMap<String, Integer>();
        
        while(iterator.hasNext())
        {
            
            SourceQueryInfo sourceQueryInfo = iterator.next();
            int stackId = sourceQueryInfo.getStatementGroup();
            int metadataSrcKey = sourceQueryInfo.getMetadataSourceKey();

            if ("Analysis".equals(sourceQueryInfo.getMetadataSource())) {
            	// An analysis row is skipped when its stack has a recorded metadata source key
            	// that differs from the row's; stacks without a recorded key are kept. The Integer
            	// is unboxed in the comparison, so keys are compared by value.
            	Integer actualMDSrcKeyForStack = analysisStackIdsToMDSrc.get(stackId);
            	if (actualMDSrcKeyForStack != null) {
            		// if the analysis MD source key for this stack doesn't match
            		// the one in our analysis stack id map then don't use the
            		// analysis info for the call stack
            		if (actualMDSrcKeyForStack != metadataSrcKey) {
            			continue;
            		}
            	}
            }
            
            // Parsed before the stack check because both the analysis and the runtime branches
            // need it.
            Constants.SourceOpType opType = Constants.SourceOpType.fromSQLString(sourceQueryInfo.getStatementOperation());

            // Stack ids are compared only with the previous row, so this depends on the ORDER BY
            // STACK_ID; an interleaved order would split one stack into several calls.
            if (stackId != currentStackId)
            {
                // add a new method call with a new location
            	MethodCall currentMethodCall = new MethodCall();
                currentLocation = new SourceLocation();
                currentMethodCall.setLocation(currentLocation);
                methodCalls.add(currentMethodCall);
                methodCallListAtThisLocation = new ArrayList<MethodCall>();
                methodCallListAtThisLocation.add(currentMethodCall);
                currentStackId = stackId;
                // Reset to -1 so any non-negative first depth of the new stack is accepted.
                currentStackDepth = -1; // reset this for the new location.
            }
            // Each frame repeats once per statement on the stack, so only the first row at each
            // depth becomes part of the location. Example: stack 7 with depths 0 and 1 and
            // statements s1, s2 arrives as (0,s1),(0,s2),(1,s1),(1,s2); the location gets the
            // first and third rows, while SQL handling below runs for all four.
            int stackDepth = sourceQueryInfo.getStackTraceOrder();
            // Only add entries deeper than the last one added to this location
            if (stackDepth > currentStackDepth)
            {
            	currentLocation.add(sourceQueryInfo);
                currentStackDepth = stackDepth;
                
            	// The key is generated once, from the first frame added, and maps to this stack
            	// id.
            	if (currentLocation.size() == 1) {
            		String locationKey = currentLocation.generateKey();
            		pathToStackIdMap.put(locationKey, currentStackId);
            	}
            }
            // Every row, whether its frame was kept or not, contributes its statement to the calls
            // at this location.
            currentStmtKey = sourceQueryInfo.getStatementKey();
                
            // SQLInfo objects are shared by statement key across stacks and with the project-only
            // pass; the first row seen for a key supplies its fields.
            SQLInfo sqlInfo = projectSQLInfo.get(currentStmtKey);
            if (sqlInfo == null)
            {
                sqlInfo = createSQLInfo( sourceQueryInfo);
                projectSQLInfo.put(currentStmtKey, sqlInfo);
            }
                
            // Analysis statements become a call's analysis expression: the first fills the first
            // call at this location, and each further one gets its own call built from the first
            // and added to methodCalls.
            if (sqlInfo.isFromAnalysis())
            {
            	// Analysis only SourceInfo.  Need to add it only once.

            	MethodCall firstMC = methodCallListAtThisLocation.get(0);
            	if (firstMC.getAnalysisExpression() == null)
            	{
            		firstMC.setAnalysisExpression(sqlInfo, opType);
            	}
            	else
            	{
            		// We already have a set of "Applied SQL" entries, so add a
            		// MethodCall entry dedicated to analysis "SQL to be applied".
                    MethodCall mc = new MethodCall(firstMC);
                    // The new call shares the current location object, so frames added later to
                    // this stack show up in it as well.
                    mc.setLocation(currentLocation);
                    methodCallListAtThisLocation.add(mc);
                    methodCalls.add(mc);
                    mc.setAnalysisExpression(sqlInfo, opType);
            	}
            }
            else
            {
            	// SQL that was actually used at run-time.
            	for (MethodCall mc : methodCallListAtThisLocation)
            	{
            		// Runtime SQL goes on every call at this location, including analysis calls
            		// created for it so far.
            		mc.addSql(sqlInfo, opType);
            	}
            }
        }

        return pathToStackIdMap;
	}
	/**
	 * Copies statement-level fields from the first row seen for a statement into a new SQLInfo;
	 * source-location fields stay on the SourceQueryInfo.
	 */
	private SQLInfo createSQLInfo( SourceQueryInfo sourceQueryInfo)
	{
		SQLInfo sqlInfo = new SQLInfo();
    	sqlInfo.setExpression(sourceQueryInfo.getExpression());
        
    	String queryText = sourceQueryInfo.getQueryText();
    	sqlInfo.setQueryText( queryText);
    	sqlInfo.setQueryTextType(sourceQueryInfo.getQueryTextType());
    	sqlInfo.setMetadataSource( sourceQueryInfo.getMetadataSource());
    	sqlInfo.setStatementType(sourceQueryInfo.getStatementType());
    	sqlInfo.setKey(sourceQueryInfo.getStatementKey());
    	sqlInfo.setExpressionType(sourceQueryInfo.expressionType());
    	
    	sqlInfo.setProcessedSql(sourceQueryInfo.getProcessedSql());
    	sqlInfo.setCost(sourceQueryInfo.getCost());
    	sqlInfo.setCardinality(sourceQueryInfo.getCardinality());
    	// Join and scan counts are narrowed from Long to Integer by toInteger.
    	sqlInfo.setJoinCount(toInteger(sourceQueryInfo.getJoinCount()));
    	sqlInfo.setMetadataSourceFileName(sourceQueryInfo.getSourceFile());
    	sqlInfo.setSectionNumber(sourceQueryInfo.getSectionNumber());
    	sqlInfo.setId(sourceQueryInfo.getId());
    	sqlInfo.setTbScanCount(toInteger(sourceQueryInfo.getTbScanCount()));
    	sqlInfo.setIxScanCount(toInteger(sourceQueryInfo.getIxScanCount()));
    	sqlInfo.setBindable(sourceQueryInfo.isBindable());
    	sqlInfo.setDefaultSchema(sourceQueryInfo.getDefaultSchema());
    	sqlInfo.setCallPath(sourceQueryInfo.getCallPath());
    	sqlInfo.setSpecialRegisters(sourceQueryInfo.getSpecialRegisters());
    	sqlInfo.setExecutionCount(sourceQueryInfo.getExecutionCount());
    	sqlInfo.setLastUsedTimestamp(sourceQueryInfo.getLastUsedTimestamp());
    	
    	return sqlInfo;
	}

	/**
	 * 	helper method that processes an iterator over the sql that has no source location metadata, grouped by project
	 * @param iterator
	 * the query information
	 * @param projectSQLInfo
	 * the set of collected sql information
	 * @param methodCalls
	 * the set of collected method call information
	 */
	private void getSourceInfoForProjectOnly( Iterator<SourceQueryInfo> iterator, Hashtable<Integer, SQLInfo> projectSQLInfo, List<MethodCall> methodCalls)
	{
		// Groups consecutive rows with the same project name into one MethodCall whose location
		// holds only the first row of that run.
		String lastProjectName = null;
        MethodCall currentMethodCall = null;
        while(iterator.hasNext())
        {
            SourceQueryInfo sourceQueryInfo = iterator.next();
            // get source operation
            Constants.SourceOpType opType = Constants.SourceOpType.fromSQLString(sourceQueryInfo.getStatementOperation());
            String projectName = sourceQueryInfo.getProjectName();
            // A null project name always starts a new call, since it never matches the previous
            // name.
            if (lastProjectName == null || !lastProjectName.equals( projectName))
            {
            	currentMethodCall = new MethodCall();
            	SourceLocation currentLocation = new SourceLocation();
            	// add a path to the location
            	currentLocation.add( sourceQueryInfo);
            	currentMethodCall.setLocation(currentLocation);
            	methodCalls.add(currentMethodCall);
            	lastProjectName = projectName;
            }
            int currentStmtKey = sourceQueryInfo.getStatementKey();
            // Reuses an SQLInfo already created by getSourceInfo for the same key, if one exists.
            SQLInfo sqlInfo = projectSQLInfo.get(currentStmtKey);
            if (sqlInfo == null)
            {
                sqlInfo = createSQLInfo( sourceQueryInfo);
                projectSQLInfo.put(currentStmtKey, sqlInfo);
            }
            // Each row's statement is added under its operation type, which the project-only query
            // fixes to ProjectOnly.
            currentMethodCall.addSql(sqlInfo, opType);
        }
	}

	/**
	 * 
	 * @param iterator
	 * The database package information
	 * @param projectSQLInfo
	 * The collected sql via query task.
	 */
	private void getDBInfo( Iterator<DatabaseQueryInfo> iterator, Hashtable<Integer, SQLInfo> projectSQLInfo)
	{
		// Adds each package row to the SQLInfo of its statement key, skipping keys that were not
		// collected; a statement with several packages gets several entries, in query order.
		while( iterator.hasNext())
        {
    		DatabaseQueryInfo databaseQueryInfo = iterator.next();
    		int key = databaseQueryInfo.getStatementKey();
		
			SQLInfo sqlInfo = projectSQLInfo.get(key);
            if (sqlInfo == null)
            {
                // could be time to get next SQLInfo object
            	continue;
            }
            // The list is created here when getDatabaseInfo returns null, and later rows for the
            // same key append to it.
            List<DatabaseInfo> databaseInfoList = sqlInfo.getDatabaseInfo();
            if (databaseInfoList == null)
            {
            	databaseInfoList = new LinkedList<DatabaseInfo>();
            	sqlInfo.setDatabaseInfo(databaseInfoList);
            }
            databaseInfoList.add( databaseQueryInfo);
        }
	}

	private void getColumnDependencyInfo( Iterator<ColumnQueryInfo> iterator, Hashtable<Integer, SQLInfo> projectSQLInfo)
	{
    	// Adds each dependency row to the SQLInfo of its statement key, skipping uncollected keys,
    	// and sets the row's dependency kind from the statement type.
    	while(iterator.hasNext())
        {
    		ColumnQueryInfo columnQueryInfo = iterator.next();
    		int key = columnQueryInfo.getStatementKey();
    		
            SQLInfo sqlInfo = projectSQLInfo.get(key);
            if (sqlInfo == null)
            {
                // could be time to get next SQLInfo object
                continue;
            }
            List<ColumnInfo> columnDependencyInfoList = sqlInfo.getColumnDependencyInfo();
            if (columnDependencyInfoList == null)
            {
            	columnDependencyInfoList = new LinkedList<ColumnInfo>();
            	sqlInfo.setColumnDependencyInfo(columnDependencyInfoList);
            }
            columnDependencyInfoList.add( columnQueryInfo);
            
            String statementType = sqlInfo.getStatementType();
        	// A statement typed exactly "CALL" (trimmed when read) marks the dependency as a
        	// stored procedure; any other type, including null, marks it as a table.
        	if (statementType != null && statementType.equals("CALL"))
        	{
        		columnQueryInfo.setDependencyType(ColumnInfo.DependencyType.StoredProcedure);
        	}
        	else
        	{
        		columnQueryInfo.setDependencyType(ColumnInfo.DependencyType.Table);
        	}
        }
	}
	/**
	 * Add the location of each method call to the SQLInfo entries it uses.
	 * @param methodCalls
	 */
	private static void populateSQLInfoRelationsips( Collection<MethodCall> methodCalls)
	{
		// For each call, registers its location with every SQLInfo it uses at run time; only a
		// call with no runtime SQL registers its analysis expression instead.
		Iterator<MethodCall> methodCallIter = methodCalls.iterator();
		while ( methodCallIter.hasNext())
		{
			MethodCall methodCall = methodCallIter.next();

			Collection<SQLInfo> sqlInfoList = methodCall.getSql();
			Iterator<SQLInfo> sqlInfoIter = sqlInfoList.iterator();
			boolean hasRuntimeSqlInfos = false;
			while(sqlInfoIter.hasNext())
			{
				SQLInfo sqlInfo = sqlInfoIter.next();
				addEntryFor(sqlInfo, methodCall);
				// Set for any element, so the analysis fallback applies only when the call's SQL
				// collection is empty.
				hasRuntimeSqlInfos = true;
			}
			if (!hasRuntimeSqlInfos)
			{
				SQLInfo analysisExpr = methodCall.getAnalysisExpression();
				if (analysisExpr != null)
				{
					addEntryFor(analysisExpr, methodCall);
				}
			}
		}
	}

    /**
     * Registers the call's location once for each operation type the call uses this SQLInfo for.
     */
    private static void addEntryFor(SQLInfo sqlInfo, MethodCall methodCall) {
		// Note: an sqlInfo can have more than one operation types,
		// with each having a different SourceLocation.
		Set<Constants.SourceOpType> opTypes = methodCall.getSqlUseFor(sqlInfo);
		Iterator<Constants.SourceOpType> opTypeIter = opTypes.iterator();
		while (opTypeIter.hasNext())
		{
			Constants.SourceOpType opType = opTypeIter.next();
			List<PerformanceInfo> perfInfo = methodCall.getPerformanceInfoFor(sqlInfo, opType); 
			addEntryFor(sqlInfo, opType, methodCall.getLocation(), perfInfo);
		}
    }
    
	/**
	 * Adds the location under the operation type unless an equal location is already listed, so
	 * the same stack reached through several calls is stored once per type.
	 */
	private static void addEntryFor(SQLInfo sqlInfo, Constants.SourceOpType opType, SourceLocation location, List<PerformanceInfo> perfInfoList) {
        SourceLocations sourceLocations = sqlInfo.getSourceLocations();
        List<SourceLocation> locationList = sourceLocations.getLocationsFor(opType);
        // We need to check to make sure the same path does not get added twice into the Collection for the given SourceOpType.
        if (!locationList.contains(location))
        {
        	// The stored object is the result of deepClone, not the call's own location object.
        	location = location.deepClone();
        	sourceLocations.addLocation( location, opType);
        }
    }


	/** The repository keeps counts as Long; the SQL information as Integer. */
	private static Integer toInteger(Long value) {
		// A null count stays null; values outside the int range wrap, because intValue keeps only
		// the low 32 bits.
		return value == null ? null : Integer.valueOf(value.intValue());
	}
}
