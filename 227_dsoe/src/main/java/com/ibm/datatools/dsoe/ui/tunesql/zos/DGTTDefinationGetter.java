package com.ibm.datatools.dsoe.ui.tunesql.zos;

import com.ibm.datatools.dsoe.common.input.DGTTDDLInfo;
import com.ibm.datatools.dsoe.common.input.DGTTDDLInfoImpl;
import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.ui.project.IContext;
import com.ibm.datatools.dsoe.ui.project.internal.impl.InternalStatementHandler;
import com.ibm.datatools.dsoe.ui.project.model.IStatement;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;
import com.ibm.datatools.dsoe.wcc.DGTTInfo;
import com.ibm.datatools.dsoe.wcc.Workload;
import com.ibm.datatools.dsoe.wcc.exception.DataAccessException;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * DGTT definition getter
 * 
 */
public class DGTTDefinationGetter {
	/**
	 * Name passed to the log trace so entries show which class raised them.
	 */
	private final static String className = DGTTDefinationGetter.class.getName();

	/**
	 * Stays null when no source yields any DDL, so getDdls can return null; hasDDL covers both
	 * null and empty.
	 */
	private List<String> ddls;

	/**
	 * Get DGTT ddl from database
	 * 
	 * @param workload
	 */
	public DGTTDefinationGetter(Workload workload) {
		final String methodName = "DGTTDefinationGetter";

		List<DGTTInfo> dgttInfos = null;
		try {
			dgttInfos = workload.getDGTTDefinition();
		} catch (DataAccessException e) {
			if (GUIUtil.isLogEnabled())
				GUIUtil.exceptionLogTrace(e, className, methodName, "There is no database connection");
		} catch (SQLException e) {
			if (GUIUtil.isLogEnabled())
				GUIUtil.exceptionLogTrace(e, className, methodName, "There is no database connection");
		}

		// Either lookup exception leaves dgttInfos null, so ddls stays null rather than becoming
		// an empty list.
		if (dgttInfos == null)
			return;

		ddls = new ArrayList<String>();
		for (Iterator iterator = dgttInfos.iterator(); iterator.hasNext();) {
			DGTTInfo dgttInfo = (DGTTInfo) iterator.next();
			ddls.add(dgttInfo.getStmtText());
		}
	}

	/**
	 * Get DGTT ddl from context
	 * 
	 * @param context
	 */
	public DGTTDefinationGetter(IContext context) {
		if (context == null)
			return;

		IStatement stmt = context.getStatement();
		if (stmt == null)
			return;

		// The project model and statement of this version keep no DGTT DDLs of their own (the
		// project's DDL list and the statement's definition are of another version): they are read
		// from the DGTT DDL info saved with the statement's SQL.
		DGTTDDLInfoImpl info;
		InternalStatementHandler internalStatementHandler = new InternalStatementHandler(stmt.getParent(), stmt);
		SQL sql = internalStatementHandler.loadSQL(true);
		info = (DGTTDDLInfoImpl) sql.getInfo(DGTTDDLInfo.class.getName());
		if (info != null)
			ddls = info.getDDLs();
	}

	public List<String> getDdls() {
		return ddls;
	}

	/**
	 * Whether the object has any DDL.
	 * 
	 * @return boolean
	 */
	public boolean hasDDL() {
		if (ddls != null && !ddls.isEmpty())
			return true;

		return false;
	}

	/**
	 * Generate a string containing all DDL statements.
	 * 
	 * @return String
	 */
	public String getDDLStr() {
		if (ddls != null && !ddls.isEmpty()) {
			StringBuffer sb = new StringBuffer();
			for (Iterator iterator = ddls.iterator(); iterator.hasNext();) {
				String ddl = (String) iterator.next();
				// Each DDL ends with ";" then LF and CR in that order, so "A","B" gives
				// "A;\n\rB;\n\r".
				sb.append(ddl).append(";").append("\n\r");
			}
			return sb.toString();
		}
		// Returns null, not an empty string, when there is no DDL.
		return null;
	}
}
