package com.ibm.datatools.dsoe.wsva.luw.impl;

import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.common.input.SQLCollection;
import com.ibm.datatools.dsoe.common.input.SQLIterator;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.wcc.exception.DataAccessException;
import com.ibm.datatools.dsoe.wcc.luw.WorkloadLUW;
import com.ibm.datatools.dsoe.wsva.luw.WAQTStatement;
import com.ibm.datatools.dsoe.wsva.luw.WSVAView;
import com.ibm.datatools.dsoe.wsva.luw.util.WSVATraceLogger;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The what-if of the recommended statistical views: each view is created and enabled for query optimization in a
 * unit of work that is rolled back, the statements of its mart are explained with it in place, and their
 * explained cost becomes their improved cost (the cost benefit the original cost less it; the view's benefit their
 * sum weighted by frequency). A view whose what-if fails keeps the costs it had.
 */
public class WSVAWhatIfAnalysis
{
	private static final String CLASS_NAME = WSVAWhatIfAnalysis.class.getName();

	/** the plan-level cost of the latest explain, in the explain tables of the given schema */
	private static final String GET_STMT_COST = "SELECT TOTAL_COST FROM _SCHEMA_.EXPLAIN_STATEMENT WHERE EXPLAIN_LEVEL = 'P'"
			+ " AND EXPLAIN_TIME IN (SELECT MAX(EXPLAIN_TIME) FROM _SCHEMA_.EXPLAIN_STATEMENT)";

	private final Connection conn;
	private final String svCreator;
	private final String explainSchema;
	private final WorkloadLUW workload;
	private final WorkloadWSVAAdvisor advisor;

	public WSVAWhatIfAnalysis(Connection conn, String svCreator, String explainSchema, WorkloadLUW workload,
			WorkloadWSVAAdvisor advisor)
	{
		this.conn = conn;
		this.svCreator = svCreator;
		this.explainSchema = explainSchema;
		this.workload = workload;
		this.advisor = advisor;
	}

	public void analyze() throws DataAccessException, ConnectionFailException
	{
		final String METHOD_NAME = "analyze()";
		List<WSVAView> views = advisor.getViews();
		if (views == null || views.isEmpty() || conn == null)
			return;
		for (WSVAView view : views)
		{
			HashMap<Integer, String> texts = statementTexts(view.getStatementIDList());
			try
			{
				whatIf(view, texts);
			}
			catch (SQLException e)
			{
				if (WSVATraceLogger.isTraceEnabled())
					WSVATraceLogger.traceException(e, CLASS_NAME, METHOD_NAME, "What-if of statistical view " + svCreator
							+ "." + view.getName() + " failed");
			}
		}
	}

	private HashMap<Integer, String> statementTexts(List<Integer> stmtIDs) throws DataAccessException
	{
		HashMap<Integer, String> texts = new HashMap<Integer, String>();
		if (stmtIDs == null || stmtIDs.isEmpty() || workload == null)
			return texts;
		SQLCollection sqls = workload.getStatements(new ArrayList<Integer>(stmtIDs));
		if (sqls == null)
			return texts;
		SQLIterator it = sqls.iterator();
		while (it.hasNext())
		{
			SQL sql = it.next();
			Object id = sql.getAttr("INSTID");
			if (id instanceof Number)
				texts.put(((Number) id).intValue(), sql.getText());
		}
		try
		{
			sqls.close();
		}
		catch (OSCSQLException e)
		{
			// the statements are read; nothing is left to release
		}
		return texts;
	}

	private void whatIf(WSVAView view, HashMap<Integer, String> texts) throws SQLException
	{
		String create = view.getCreateStr();
		if (create == null || create.trim().length() == 0)
			return;
		boolean autoCommit = conn.getAutoCommit();
		conn.setAutoCommit(false);
		Statement stmt = conn.createStatement();
		try
		{
			stmt.execute(create);
			stmt.execute("ALTER VIEW \"" + view.getOwner() + "\".\"" + view.getName() + "\" ENABLE QUERY OPTIMIZATION");
			double benefit = 0;
			List<WAQTStatement> explained = new ArrayList<WAQTStatement>();
			List<Double> costs = new ArrayList<Double>();
			for (WAQTStatement detail : view.getStatementDetailsInMart())
			{
				String text = texts.get(detail.getStatementID());
				if (text == null)
					continue;
				double cost = explainedCost(stmt, text);
				explained.add(detail);
				costs.add(cost);
				benefit += (detail.getOriginalCost() - cost) * Math.max(1, detail.getFrequency());
			}
			for (int i = 0; i < explained.size(); i++)
			{
				WAQTStatementImpl impl = (WAQTStatementImpl) explained.get(i);
				impl.setImprovedCost(costs.get(i));
				impl.setCostBenefit(explained.get(i).getOriginalCost() - costs.get(i));
			}
			((Mart) view).setCostBenefit(benefit);
		}
		finally
		{
			conn.rollback();
			stmt.close();
			conn.setAutoCommit(autoCommit);
		}
	}

	private double explainedCost(Statement stmt, String text) throws SQLException
	{
		stmt.execute("EXPLAIN PLAN FOR " + text);
		double cost = 0;
		ResultSet rs = stmt.executeQuery(GET_STMT_COST.replace("_SCHEMA_", explainSchema));
		try
		{
			while (rs.next())
				cost = rs.getDouble(1);
		}
		finally
		{
			rs.close();
		}
		return cost;
	}
}
