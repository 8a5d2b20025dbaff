/*
 * Saves analysed statements and sets their cost-benefit thresholds for the current session through
 * a shared BatchStaticSQLExecutor. insert sends a statement's metrics through a query that returns
 * the generated ID and stores it back on the object. updateCostBenefitThreshold reads the
 * session's statements, weights and configuration from a RuntimeContext. Depending on the
 * configuration, it either assigns thresholds to percentile bands of statement weight or writes a
 * single cutoff derived from the highest weight.
 */
package com.ibm.datatools.dsoe.wia.db;

import com.ibm.datatools.dsoe.common.da.BatchStaticSQLExecutor;
import com.ibm.datatools.dsoe.common.da.ParaType;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.da.exception.StaticSQLExecutorException;
import com.ibm.datatools.dsoe.wia.common.WIAStatement;
import com.ibm.datatools.dsoe.wia.common.imp.WIAInfoHelper;
import com.ibm.datatools.dsoe.wia.impl.RuntimeContext;
import com.ibm.datatools.dsoe.wia.util.MathUtil;
import com.ibm.datatools.dsoe.wia.util.WIATraceLogger;

import java.sql.ResultSet;
import java.sql.SQLException;

public class WIAStatementDataManager {
	private static final String CLASS_NAME = WIAStatementDataManager.class.getName();

	/**
	 * All statements run through this executor, which is set once in the constructor.
	 */
	private BatchStaticSQLExecutor sqlExec;

	public WIAStatementDataManager(BatchStaticSQLExecutor sqlExec) {
		this.sqlExec = sqlExec;
	}

	/**
	 * 
	 * insert a new statement with ID
	 * 
	 * @param stmt
	 * @return the statement ID
	 * @throws StaticSQLExecutorException
	 * @throws ConnectionFailException
	 * @throws OSCSQLException
	 * @throws SQLException
	 */
	public int insert(WIAStatementData stmt) throws StaticSQLExecutorException,
			ConnectionFailException, OSCSQLException, SQLException {
		final String METHOD_NAME = "insert(Connection,WIAStatementData)";
		
		if (WIATraceLogger.isTraceEnabled()) {
			WIATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME,
					"Starts to insert a new statement with ID " + stmt.getID()
							+ " in session with ID " + stmt.getSessionID() + ": " + stmt.getText());
		}

		// 19 types aligned with paras: problem type is CHAR, statement text is CLOB, schema is
		// VARCHAR, and the last value is the integer cost-benefit threshold.
		ParaType[] paraTypes = { ParaType.INTEGER, ParaType.INTEGER, ParaType.DOUBLE,
				ParaType.DOUBLE, ParaType.DOUBLE, ParaType.DOUBLE, ParaType.DOUBLE,
				ParaType.DOUBLE, ParaType.DOUBLE, ParaType.CHAR, ParaType.DOUBLE, ParaType.CLOB,
				ParaType.VARCHAR,ParaType.INTEGER,ParaType.DOUBLE,ParaType.DOUBLE,
				ParaType.DOUBLE,ParaType.DOUBLE,ParaType.INTEGER};
		Object[] paras = { new Integer(stmt.getSessionID()), new Integer(stmt.getQueryFrequency()),
				new Double(stmt.getAccumulatedCPUCost()),
				new Double(stmt.getOriginalEstimatedCost()),
				new Double(stmt.getEstimatedCostBaseline()),
				new Double(stmt.getEstimatedCostNormal()),
				new Double(stmt.getEstimatedCost2ndTier()),
				new Double(stmt.getEstimatedCost3()), new Double(stmt.getEstimatedCost4()),
				stmt.getProblemType().toString(), new Double(stmt.getQueryWeight()),
				stmt.getText(), stmt.getSchema(), new Integer(stmt.getInstanceID()),
				new Double(stmt.getElapsedTime()),new Double(stmt.getOriginalCPUCost()),
				new Double(stmt.getEstimatedCPUCost1()),new Double(stmt.getEstimatedCPUCost2()),new Integer(stmt.getCostBenefitThreshold())};

		// Stays -1 if the query returns no row, and then -1 is both stored on stmt and returned.
		int stmtID = -1;
		// Run as a query rather than an update so that the generated ID comes back in column ID.
		ResultSet rs = sqlExec.executeQuery(2, paraTypes, paras);

		try {
		// If more than one row came back, the ID from the last row wins.
		while (rs.next()) {
			stmtID = rs.getInt("ID");
			
			if (WIATraceLogger.isTraceEnabled()) {
				WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
						"new statement inserted successfully with ID " + stmtID);
			}	
		}
		} finally {
			rs.close();
		}

		// The new ID is written back to stmt, so the caller's object matches the stored row.
		stmt.setID(stmtID);

		if (WIATraceLogger.isTraceEnabled()) {
				WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
						" new statement inserted with ID " + stmtID
								+ " for statement with instance ID " + stmt.getInstanceID()
								+ " in session with ID " + stmt.getSessionID() + ": "
								+ stmt.getText());
		}

		return stmtID;
	}
	
	/**
	 * Does nothing when the statement map holds zero or one entry; otherwise
	 * config.isAutoBenefitThreshold() chooses the strategy.
	 */
	public void updateCostBenefitThreshold(RuntimeContext context) throws StaticSQLExecutorException,
	ConnectionFailException, OSCSQLException, SQLException{		
		if (context.tableCache.getStatementMap().size() <= 1) {
			return;
		}
		
		if(context.config.isAutoBenefitThreshold()){
			updateThresholdNewType(context);		
		}else{
			updateThresholdOldType(context);
		}
	}

	/**
	 * Collects every statement weight, clamping negatives to 0, and asks MathUtil for the weights
	 * at four positions.
	 */
	private void updateThresholdOldType(RuntimeContext context)
			throws ConnectionFailException, OSCSQLException {
		final int size = context.wiaInfo.getStatements().size();
		final double[] weightAry = new double[size];
		int i = 0;
		for (WIAStatement stmt : context.wiaInfo.getStatements()) {
			double statementWeight = WIAInfoHelper.getStatementWeight(stmt);
			if (statementWeight < 0) {
				statementWeight = 0.0;
			}
			weightAry[i] = statementWeight;	
			i++;
		}
		
		// Position 0 keeps the default 0, so the positions are {0, low, high, 100} and the results
		// are read as min, low, high and max weight.
		final int[] thresholdIndexes = new int[4];
		thresholdIndexes[1] = context.config.getLowSignificantQWThreshold();
		thresholdIndexes[2] = context.config.getHighSignificatQWThreshold();
		thresholdIndexes[3] = 100;
		
		final double[] thresAry = MathUtil.findWeightThreshold(weightAry, thresholdIndexes);

		final double minQW = thresAry[0];
		final double lowSigQW = thresAry[1];
		final double highSigQW = thresAry[2];
		final double maxQW = thresAry[3];
				
		// Statements weighted from minQW to lowSigQW get the low-significance threshold, but only
		// if that band has width.
		if(lowSigQW > minQW){
			final ParaType[] paraTypes = { ParaType.INTEGER, ParaType.INTEGER, ParaType.DOUBLE, ParaType.DOUBLE};
			
			final Object[] paras = { context.config.getLowSignificanceCostBenefitThreshold(), context.tableCache.getCurrentSessionID(),
					minQW, lowSigQW};
		
			// Parameters are the threshold, session ID, and lower and upper weight bounds.
			sqlExec.executeUpdate(61, paraTypes, paras);	
		}
		
		// The high band is applied even when highSigQW equals maxQW, so the heaviest statements
		// always receive the high threshold.
		if(maxQW>=highSigQW){
			final ParaType[] paraTypes = { ParaType.INTEGER, ParaType.INTEGER, ParaType.DOUBLE, ParaType.DOUBLE};
			
			final Object[] paras = { context.config.getHighSignificanceCostBenefitThreshold(), context.tableCache.getCurrentSessionID(),
					highSigQW, maxQW};
		
			sqlExec.executeUpdate(61, paraTypes, paras);	
		}
	}
	
	private void updateThresholdNewType(RuntimeContext context) throws ConnectionFailException,
			OSCSQLException {
		// Starting at -1 means an empty statement list, or weights that are all zero or negative,
		// leaves maxWeight at or below 0, and the method returns without writing.
		double maxWeight = -1.0; 
		for (WIAStatement stmt : context.wiaInfo.getStatements()) {
			double statementWeight = WIAInfoHelper.getStatementWeight(stmt);			
			maxWeight = Math.max(maxWeight, statementWeight);
		}

		if (maxWeight <= 0.0) {
			return;
		}

		double pp = context.config.getPerformanceGainThreshold();
		
		// The clamp keeps pp strictly between 0 and 100, which avoids dividing by zero at 100 and
		// a zero cutoff at 0.
		if (pp <= 0.0)
			pp = 0.001;
		else if (pp >= 100)
			pp = 99.999;
		// Example: maxWeight 50 and pp 20 give 50*20/80 = 12.5 as the cutoff, and 1250 as the
		// threshold on the next line.
		final double weightCutoff = maxWeight * pp / (100.0 - pp);
		final double costBenefitThreshold = 100*weightCutoff;

		ParaType[] paraTypes = { ParaType.DOUBLE, ParaType.DOUBLE, ParaType.INTEGER};

		Object[] paras = { costBenefitThreshold, weightCutoff, context.tableCache.getCurrentSessionID() };

		// One statement applies both values to the whole current session.
		sqlExec.executeUpdate(78, paraTypes, paras);
	}
}
