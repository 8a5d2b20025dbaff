package com.ibm.datatools.javatool.analysis;

import com.ibm.datatools.javatool.core.util.ConnectionSettings;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.modelbase.sql.query.QuerySelectStatement;
import org.eclipse.datatools.modelbase.sql.query.QueryStatement;
import org.eclipse.datatools.modelbase.sql.query.SQLQueryObject;
import org.eclipse.datatools.modelbase.sql.query.TableExpression;
import org.eclipse.datatools.modelbase.sql.query.TableInDatabase;
import org.eclipse.datatools.modelbase.sql.query.ValueExpressionColumn;
import org.eclipse.datatools.modelbase.sql.query.helper.TableHelper;
import org.eclipse.datatools.modelbase.sql.query.util.SQLQuerySourceInfo;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.emf.ecore.EObject;

/**
 * The queries of the column analysis: read with their table references resolved against the
 * connection's database, so that their columns are known as the database's columns.
 */
public class SQLHelper extends com.ibm.datatools.javatool.core.util.SQLHelper {

	/**
	 * The query model of the statement, its tables and columns resolved against the connection's
	 * database (the settings' current schema for unqualified tables); null when it is no query.
	 */
	public static QueryStatement getQueryStatement(String sql, ConnectionInfo conInfo, ConnectionSettings conSettings) {
		EObject model = getModelManager(sql, conInfo, conSettings, true).getModel();
		return model instanceof QueryStatement ? (QueryStatement) model : null;
	}

	/**
	 * Returns the 1-based position of the named column in the select list, or 0 when the statement
	 * is not a select or the column is absent.
	 */
	public static int getColumnNumberInQuery(String sqlStmt, String column, ConnectionInfo conInfo, ConnectionSettings conSettings) {
		QueryStatement queryStmt = getQueryStatement(sqlStmt, conInfo, conSettings);
		int columnNumber = 0;
		if (queryStmt instanceof QuerySelectStatement) {
			List<?> columnList = ((QuerySelectStatement) queryStmt).getQueryExpr().getQuery().getColumnList();
			int index = 0;
			for (Iterator<?> it = columnList.iterator(); it.hasNext();) {
				index += 1;
				SQLQueryObject queryObject = (SQLQueryObject) it.next();
				if (queryObject instanceof ValueExpressionColumn && queryObject.getName().equalsIgnoreCase(column)) {
					columnNumber = index;
				}
			}
		}
		return columnNumber;
	}

	/**
	 * What the statement refers to at the offset: the database column of a column reference there,
	 * else the database tables of the table references there; empty when there is none.
	 */
	public static List<SQLObject> getReferencedColTable(String sqlStmt, int offset, ConnectionInfo conInfo, ConnectionSettings conSettings) {
		List<SQLObject> columns = new ArrayList<SQLObject>();
		List<SQLObject> tables = new ArrayList<SQLObject>();
		QueryStatement queryStmt = getQueryStatement(sqlStmt, conInfo, conSettings);
		if (queryStmt != null) {
			for (Iterator<EObject> it = queryStmt.eAllContents(); it.hasNext();) {
				EObject o = it.next();
				if (o instanceof ValueExpressionColumn && contains((SQLQueryObject) o, offset)) {
					Column column = findColumn((ValueExpressionColumn) o);
					if (column != null && !columns.contains(column))
						columns.add(column);
				} else if (o instanceof TableInDatabase && contains((SQLQueryObject) o, offset)) {
					SQLObject table = ((TableInDatabase) o).getDatabaseTable();
					if (table != null && !tables.contains(table))
						tables.add(table);
				}
			}
		}
		columns.addAll(tables);
		return columns;
	}

	/** The database column a column reference resolves to, or null when its table is no database table. */
	public static Column findColumn(ValueExpressionColumn columnExpr) {
		TableExpression table = columnExpr.getTableExpr();
		if (table instanceof TableInDatabase && ((TableInDatabase) table).getDatabaseTable() != null) {
			return TableHelper.getColumnForName((TableInDatabase) table, columnExpr.getName());
		}
		return null;
	}

	private static boolean contains(SQLQueryObject o, int offset) {
		SQLQuerySourceInfo info = o.getSourceInfo();
		return info != null && info.getSpanStartOffset() <= offset && offset <= info.getSpanEndOffset();
	}
}
