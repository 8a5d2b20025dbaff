package com.ibm.datatools.dsoe.apg.util;

import com.ibm.datatools.dsoe.apg.AccessPlanGraphInfo;
import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.common.input.SQLInfo;
import com.ibm.datatools.dsoe.tap.core.model.ITAPInfo;
import com.ibm.db2zos.osc.sc.apg.ui.APEViewer;

import java.sql.Connection;

/**
 * What a tuned statement holds of the access plan: its access plan graph, and the access plan
 * table model (the newer form of the plan the graph's run can leave).
 */
public class DataUtil {

	private DataUtil() {
	}

	/**
	 * The newest access plan graph of the statement; null when it has none.
	 */
	public static SQLInfo getAccessPlanGrpahInfo(SQL sql) {
		return sql == null ? null : sql.getInfo(AccessPlanGraphInfo.class.getName());
	}

	/**
	 * Puts the statement's newest access plan graph in the access plan explorer's cache and gives
	 * the token the explorer shows it by; null when the statement has no graph. The graph is the
	 * one the statement holds, so the connection is not read.
	 */
	public static String pushCache(Connection conn, SQL sql) {
		SQLInfo info = getAccessPlanGrpahInfo(sql);
		if (!(info instanceof AccessPlanGraphInfo))
			return null;
		return APEViewer.pushGraph(((AccessPlanGraphInfo) info).getXMLFile());
	}

	public static boolean containAccessPlanGrpahInfo(SQL sql) {
		return getAccessPlanGrpahInfo(sql) != null;
	}

	/**
	 * Whether the statement holds an access plan table model.
	 */
	public static boolean containNewVersionAPEModel(SQL sql) {
		return sql != null && sql.getInfo(ITAPInfo.class.getName()) != null;
	}
}
