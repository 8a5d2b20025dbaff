package com.ibm.datatools.dsoe.apg.util;

import com.ibm.datatools.dsoe.apg.AccessPlanGraphInfo;
import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.common.input.SQLInfo;
import com.ibm.datatools.dsoe.tap.core.model.ITAPInfo;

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
