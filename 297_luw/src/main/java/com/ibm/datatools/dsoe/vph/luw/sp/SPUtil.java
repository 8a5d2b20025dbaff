package com.ibm.datatools.dsoe.vph.luw.sp;

import com.ibm.datatools.dsoe.apg.AccessPlanGraphGenerator;
import com.ibm.datatools.dsoe.apg.AccessPlanGraphInfo;
import com.ibm.datatools.dsoe.common.da.DynamicSQLExecutor;
import com.ibm.datatools.dsoe.common.da.ParaType;
import com.ibm.datatools.dsoe.common.da.SQLExecutorFactory;
import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.explain.luw.Explainer;
import com.ibm.datatools.dsoe.vph.core.exception.VPHCoreException;

import java.sql.Connection;
import java.sql.ResultSet;
import java.util.Properties;

/**
 * Written (no part held it): what the LUW plan hint adaptor asks of the database besides the
 * SET_PLAN_HINT procedure: whether the optimization profile table is there, and the access plan
 * graph of a statement explained with given options (such as an optimization profile).
 */
public class SPUtil {

	/**
	 * Whether SYSTOOLS.OPT_PROFILE, where the optimization profiles are kept, is in the catalog.
	 */
	public static boolean profileTableExists(Connection con) throws VPHCoreException {
		DynamicSQLExecutor executor = SQLExecutorFactory.newDynamicSQLExecutor(con);
		try {
			executor.setSQLStatement("SELECT COUNT(*) FROM SYSCAT.TABLES WHERE TABSCHEMA = ? AND TABNAME = ?");
			ResultSet rs = executor.executeQueryPreparedStmt(
					new ParaType[] { ParaType.VARCHAR, ParaType.VARCHAR },
					new Object[] { "SYSTOOLS", "OPT_PROFILE" });
			boolean exists = rs != null && rs.next() && rs.getInt(1) > 0;
			if (rs != null) {
				rs.close();
			}
			return exists;
		} catch (Exception e) {
			throw new VPHCoreException(e);
		} finally {
			SQLExecutorFactory.releaseSQLExecutor(executor);
		}
	}

	/**
	 * Explains the statement on DB2 for LUW with the options given and gives the XML of its access
	 * plan graph, as the visual explain draws it.
	 */
	public static String generateAPGXML(Connection con, SQL sql, Properties props) throws DSOEException {
		new Explainer().process(con, sql, props);
		AccessPlanGraphGenerator generator = new AccessPlanGraphGenerator();
		generator.setDBType(AccessPlanGraphGenerator.DBType.DB2LUW);
		generator.process(con, sql, props);
		AccessPlanGraphInfo info = (AccessPlanGraphInfo) sql.getInfo(AccessPlanGraphInfo.class.getName());
		return info == null ? null : info.getXMLFile();
	}
}
