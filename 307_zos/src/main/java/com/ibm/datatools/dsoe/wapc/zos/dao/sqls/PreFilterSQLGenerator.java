package com.ibm.datatools.dsoe.wapc.zos.dao.sqls;

import com.ibm.datatools.dsoe.wapc.common.api.CompCondition;
import com.ibm.datatools.dsoe.wapc.common.api.pkg.PreFilter;
import com.ibm.datatools.dsoe.wapc.common.api.pkg.PreFilterType;
import com.ibm.datatools.dsoe.wapc.common.util.CompUtil;

import java.sql.Connection;
import java.sql.Timestamp;
import java.util.List;

/**
 * The statements that bring a package comparison's packages of each side into the staging tables,
 * from the pre-filter: its conditions on the side's collection, version and bind time and on the
 * package name, owner, validity and operativeness become predicates on SYSPACKAGE (PK) whose values
 * are parameters (added to the list given). A type 1 filter compares each package's newest bind of
 * two collections; a type 2 filter compares, in one collection, each package's newest bind (target)
 * with its bind before (source).
 */
public class PreFilterSQLGenerator {

	private final PreFilter filter;

	private final Connection conn;

	public PreFilterSQLGenerator(PreFilter filter, Connection conn) {
		this.filter = filter;
		this.conn = conn;
	}

	public Connection getConnection() {
		return conn;
	}

	private boolean isType2() {
		return filter != null && filter.getPreFilterType() == PreFilterType.PRE_FILTER_TYPE_2;
	}

	/** the owners of the side's explained packages */
	public String getInitialOwnerListSQL(int side, List<Object> params) {
		return withPredicates(PreFilterSQLGeneratorSegments.GET_INITIAL_OWNER_LIST, side, params);
	}

	private String withPredicates(String sql, int side, List<Object> params) {
		StringBuilder sb = new StringBuilder(sql);
		if (filter == null || filter.getConditions() == null)
			return sb.toString();
		for (CompCondition cond : filter.getConditions()) {
			String column = column(cond, side);
			if (column != null)
				sb.append(" AND PK.").append(column).append(' ').append(predicate(cond, column, params));
		}
		return sb.toString();
	}

	/** the SYSPACKAGE column of a condition of the side; null for a condition of the other side */
	public static String column(CompCondition cond, int side) {
		switch (cond.getKey()) {
		case COLLECTION_ID:
			return "COLLID";
		case SOURCE_COLLECTION_ID:
			return side == PreFilter.SOURCE ? "COLLID" : null;
		case TARGET_COLLECTION_ID:
			return side == PreFilter.TARGET ? "COLLID" : null;
		case PACKAGE_NAME:
			return "NAME";
		case PACKAGE_OWNER:
			return "OWNER";
		case SOURCE_VERSION:
			return side == PreFilter.SOURCE ? "VERSION" : null;
		case TARGET_VERSION:
			return side == PreFilter.TARGET ? "VERSION" : null;
		case SOURCE_BIND_TIME:
			return side == PreFilter.SOURCE ? "BINDTIME" : null;
		case TARGET_BIND_TIME:
			return side == PreFilter.TARGET ? "BINDTIME" : null;
		case VALID:
			return "VALID";
		case OPERATIVE:
			return "OPERATIVE";
		default:
			return null;
		}
	}

	private static String predicate(CompCondition cond, String column, List<Object> params) {
		String op;
		switch (cond.getOp()) {
		case SELECTED:
			return "= 'Y'";
		case IN:
			StringBuilder in = new StringBuilder("IN (");
			String[] values = cond.getRhs().split(",");
			for (int i = 0; i < values.length; i++) {
				in.append(i == 0 ? "?" : ", ?");
				params.add(values[i].trim());
			}
			return in.append(')').toString();
		case NOT_EQUAL:
			op = "<>";
			break;
		case LIKE:
			op = "LIKE";
			break;
		case BEFORE:
		case LESS_EQUAL:
			op = "<=";
			break;
		case AFTER:
		case GREATER_EQUAL:
			op = ">=";
			break;
		case GREATER:
			op = ">";
			break;
		case LESS:
			op = "<";
			break;
		default:
			op = "=";
		}
		params.add(column.equals("BINDTIME") ? (Object) Timestamp.valueOf(cond.getRhs().trim()) : cond.getRhs());
		return op + " ?";
	}

	/**
	 * The insert of an owner's explainable statements of the side's packages into the side's
	 * staging table: their newest bind; for a type 2 filter's source, the bind before the target's
	 * (so the target is filled first)
	 */
	public String getInsertQualifiedStatementsSQL(int side, String owner, List<Object> params) {
		boolean v11 = CompUtil.isV11Up(conn);
		String sql;
		if (side == PreFilter.SOURCE && isType2()) {
			sql = v11 ? PreFilterSQLGeneratorSegments.INSERT_QUALIFIED_PKG_STMT_INTO_STAGING_SOURCE_4_TYPE2_V11UP
					: PreFilterSQLGeneratorSegments.INSERT_QUALIFIED_PKG_STMT_INTO_STAGING_SOURCE_4_TYPE2;
		} else {
			sql = (v11 ? PreFilterSQLGeneratorSegments.INSERT_QUALIFIED_PKG_STMT_INTO_STAGING_V11UP
					: PreFilterSQLGeneratorSegments.INSERT_QUALIFIED_PKG_STMT_INTO_STAGING).replace("?",
					side == PreFilter.SOURCE ? StagingTableManagerSQLS.PACKAGE_STAGING_SOURCE_TABLE_NAME
							: StagingTableManagerSQLS.PACKAGE_STAGING_TARGET_TABLE_NAME);
		}
		sql = withPredicates(sql, side, params) + " AND PK.OWNER = ?";
		params.add(owner);
		if (side == PreFilter.SOURCE && isType2()) {
			sql += CompUtil.isV9Up(conn) ? PreFilterSQLGeneratorSegments.LATEST_BINDTIME_PREDICATE_4_TYPE2_V9UP
					: PreFilterSQLGeneratorSegments.LATEST_BINDTIME_PREDICATE_4_TYPE2.replace("?", "");
		} else {
			sql += PreFilterSQLGeneratorSegments.LATEST_BINDTIME_PREDICATE.replace("?", "");
		}
		return sql;
	}

	/**
	 * The update that gives the side's staged statements the bind time of their package's explain
	 * (PLAN_TABLE.BIND_TIME), which the costs and plans are read by; none leaves it null
	 */
	public String getUpdateBindTimeSQL(int side) {
		if (side == PreFilter.TARGET)
			return PreFilterSQLGeneratorSegments.UPDATE_TARGET_BINDTIME.replace("#", "");
		if (isType2())
			return PreFilterSQLGeneratorSegments.UPDATE_SOURCE_BINDTIME_FILTER2_DEFAULT;
		return PreFilterSQLGeneratorSegments.UPDATE_SOURCE_BINDTIME_FILTER1.replace("#", "");
	}
}
