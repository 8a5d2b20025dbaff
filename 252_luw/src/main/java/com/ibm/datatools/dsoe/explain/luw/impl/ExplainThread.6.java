package com.ibm.datatools.dsoe.explain.luw.impl;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.explain.common.util.EPLogTracer;
import com.ibm.datatools.dsoe.explain.luw.constants.AppliedType;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Properties;

/**
 * The thread used for explain table extracting.
 *
 */
public class ExplainThread extends Thread {

	/**
	 * Class name for logging purpose
	 */
	private static final String className = ExplainThread.class.getName();

	boolean isLoadFromFile = false; // when from data loader, we do not add EPResultSet

	private ExplainInfoImpl epInfo;

	//the identifier used to extract explain information
	private Properties expKeyProp = null;

	// cache the common expalin information
	private ResultSet rsCommon = null;

	private ExplainStatementImpl expStatement;

	private HashMap<Integer, ExplainOperatorImpl> expOperatorsHash = new HashMap<Integer, ExplainOperatorImpl>();
	private HashMap<Integer, ExplainPredicateImpl> expPredicatesHash = new HashMap<Integer, ExplainPredicateImpl>();

	// Raw explain data
	private EPResultSet epData = null;

	/**
	 * Extract predicate info.
	 * 
	 * @throws ConnectionFailException
	 * @throws OSCSQLException
	 * @throws SQLException
	 */
	private void extractExplainPredicateTable() throws ConnectionFailException, OSCSQLException, SQLException {
		final String methodName = "extractExplainPredicateTable()";

		ExplainPredicateImpl expPredicate = null;
		rsCommon = executeSQLExplainTable(4, expKeyProp);

		ArrayList<ExplainPredicateImpl> expPredicates = null;
		int oldOperatorID = -1;
		int curOperatorID = -1;
		int curPredicateID = -1;
		int oldPredicateID = -1;
		while (rsCommon.next()) {
			if (!isLoadFromFile) // from data loader, skip from EPResultSet
				epData.addCurrentRecord(rsCommon);
			curPredicateID = rsCommon.getInt("PREDICATE_ID");

			// Rows with PREDICATE_ID -1 are skipped entirely and do not change the operator
			// grouping.
			if (curPredicateID != -1) {
				curOperatorID = rsCommon.getInt("OPERATOR_ID");
				// A predicate shared by several operators is loaded from the first row only; later
				// rows just add another operator and HOW_APPLIED entry.
				if (expPredicatesHash.containsKey(curPredicateID)) {
					expPredicate = expPredicatesHash.get(curPredicateID);
				} else {
					expPredicate = (ExplainPredicateImpl) EPElementFactory.generate(ExplainPredicateImpl.class.getName());
					expPredicate.loadData(rsCommon, epInfo);
					expPredicatesHash.put(curPredicateID, expPredicate);
				}
				expPredicate.addHowApplied(curOperatorID, AppliedType.getType(rsCommon.getString("HOW_APPLIED")));
				// Set the Operator for the Predicate
				if (expOperatorsHash.get(curOperatorID) != null)
					expPredicate.addExplainOperator(expOperatorsHash.get(curOperatorID));
				else if (EPLogTracer.isTraceEnabled())
					EPLogTracer.traceOnly(className, methodName, "WARNING: There is no explain operator(current) " + curOperatorID + " in the expOperatorsHash.");

				// Rows are grouped by operator only if they arrive ordered by OPERATOR_ID; an
				// operator that shows up again later gets a new list that replaces the one set
				// earlier.
				if (oldOperatorID != curOperatorID) { // new operator
					if (oldOperatorID != -1) { // set the predicate list for the old operator.
						ExplainOperatorImpl explainOperator = expOperatorsHash.get(oldOperatorID);
						if (explainOperator != null)
							explainOperator.setExplainPredicates(expPredicates.toArray(new ExplainPredicateImpl[expPredicates.size()]));
					}
					expPredicates = new ArrayList<ExplainPredicateImpl>();
				}

				// collect the predicate for the current operator.
				if (oldPredicateID != curPredicateID || oldOperatorID != curOperatorID) {
					expPredicates.add(expPredicate);
				}

				oldOperatorID = curOperatorID;
				oldPredicateID = curPredicateID;
			}
		}

		// The last operator's list is never flushed inside the loop, so it is set here. If every
		// row had PREDICATE_ID -1, curOperatorID stays -1 and nothing is set.
		if (curOperatorID != -1) {
			ExplainOperatorImpl explainOperator = expOperatorsHash.get(curOperatorID);
			if (explainOperator != null)
				explainOperator.setExplainPredicates(expPredicates.toArray(new ExplainPredicateImpl[expPredicates.size()]));
		}

		rsCommon.close();

		// The statement gets each distinct predicate once, in HashMap order, not in row order.
		ExplainPredicateImpl[] arrayExpPredicates = new ExplainPredicateImpl[expPredicatesHash.values().size()];
		expPredicatesHash.values().toArray(arrayExpPredicates);
		expStatement.setExpPredicates(arrayExpPredicates);
	}

}
