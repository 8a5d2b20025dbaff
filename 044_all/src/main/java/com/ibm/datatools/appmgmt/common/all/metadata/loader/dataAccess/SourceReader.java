/*
 * Reads source-location rows and groups them into call stacks keyed by stack ID. getSourceInfos
 * builds the query, adding an optional project filter and a caller-supplied condition, and hands
 * it to getStacks. getStacks binds the string parameters, walks the rows and fills a map supplied
 * by its caller. With no project name, a second query adds the stacks whose rows have no project,
 * and both passes write into the same map.
 */
package com.ibm.datatools.appmgmt.common.all.metadata.loader.dataAccess;

import com.ibm.datatools.appmgmt.common.all.metadata.SourceInfo;
import com.ibm.datatools.appmgmt.common.all.metadata.SourceLocation;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * This class includes methods for accessing the SrcInfo table in MetadataData.
 */
public class SourceReader {
	private String schema;

	public SourceReader(String schema) {
		this.schema = schema;

	}

	public static SourceReader getInstance(String schema) {
		return new SourceReader(schema);
	}

	public HashMap<Integer, SourceLocation> getSourceInfos(String projectName,
			String whereClause, Connection connection,
			List<String> whereClauseParams) throws SQLException {
		StringBuilder srcQuery = new StringBuilder(
				"select PROJ.NAME, SRC.JAVA_PKGNAME, SRC.CLASSNAME, SRC.METHODNAME, SRC.METHODSIGNATURE, SRC.PATH, SRC.LINENO, SRC.NATIVEMETHOD, SRC.STACK_ID, SRC.STACKTRACEORDER ");
		srcQuery.append(" from " + schema + ".SRCINFO SRC, " + schema
				+ ".PROJECT PROJ ");
		srcQuery.append(" where SRC.PROJECT_KEY = PROJ.PROJECT_KEY ");

		if (projectName != null) {
			srcQuery.append(" and PROJ.NAME = ? "); // <--- Set project name parm
			if (whereClauseParams == null) {
				whereClauseParams = new ArrayList<String>();
			}
			// The project placeholder comes before any placeholder inside whereClause, so its
			// value goes first. This adds to the caller's own list, and the value is taken out
			// again after the first query.
			whereClauseParams.add(0, projectName);

		}
		if (whereClause != null) {
			srcQuery.append(" and (");
			srcQuery.append(whereClause);
			srcQuery.append(")");
		}
		// Sorting by stack ID, then by trace order, keeps each stack's rows together and in order,
		// which the grouping in getStacks relies on.
		srcQuery.append(" ORDER BY STACK_ID ASC, STACKTRACEORDER ASC");

		HashMap<Integer, SourceLocation> stackMap = new HashMap<Integer, SourceLocation>();

		// Get all stacks for the given constraints.
		getStacks(srcQuery.toString(), connection, false, stackMap,
				whereClauseParams);

		// Add all null project name stacks to map
		if (projectName != null) {
			whereClauseParams.remove(0);
		}
		if (projectName == null) {
			// Select statements if project name is null.. just get all.
			srcQuery = new StringBuilder(
					"select 'dummy', SRC.JAVA_PKGNAME, SRC.CLASSNAME, SRC.METHODNAME, SRC.METHODSIGNATURE, SRC.PATH, SRC.LINENO, SRC.NATIVEMETHOD, SRC.STACK_ID, SRC.STACKTRACEORDER ");
			srcQuery.append(" from " + schema + ".SRCINFO SRC ");
			srcQuery.append(" where SRC.PROJECT_KEY IS NULL ");
			if (whereClause != null) {
				srcQuery.append(" and (");
				srcQuery.append(whereClause);
				srcQuery.append(")");
			}
			srcQuery.append(" ORDER BY STACK_ID ASC, STACKTRACEORDER ASC");
			getStacks(srcQuery.toString(), connection, true, stackMap,
					whereClauseParams);
		}

		return stackMap;
	}

	private void getStacks(String query, Connection connection,
			boolean useNullProjectName,
			HashMap<Integer, SourceLocation> stackMap,
			List<String> whereClauseParams) throws SQLException {
		PreparedStatement statement = null;
		ResultSet resultSet = null;
		try {
			statement = connection.prepareStatement(query);
			// Values are bound as strings in list order, with element i going to placeholder i+1.
			if (whereClauseParams != null) {
				for (int i = 0; i < whereClauseParams.size(); i++) {
					statement.setString(i + 1, whereClauseParams.get(i));
				}
			}

			resultSet = statement.executeQuery();
			int currentStackId = -1;
			SourceLocation stack = null;
			while (resultSet.next()) {
				SourceInfo si = new SourceInfo(resultSet.getString(1),
						resultSet.getString(2), resultSet.getString(3),
						resultSet.getString(4), resultSet.getString(5),
						resultSet.getString(6), resultSet.getInt(7),
						resultSet.getString(8), null, null);

				int stackId = resultSet.getInt(9);

				if (useNullProjectName) {
					si.setProjectName(null);
				}

				// A new SourceLocation starts each time the stack ID changes. For rows with stack
				// IDs 5, 5, 7, the map gets key 5 with two entries and key 7 with one.
				if (currentStackId != stackId) {
					currentStackId = stackId;
					stack = new SourceLocation();
					stackMap.put(currentStackId, stack);
				}
				stack.add(si);

			}

		} finally {
			if (resultSet != null)
				resultSet.close();
			if (statement != null)
				statement.close();
		}
	}

}
