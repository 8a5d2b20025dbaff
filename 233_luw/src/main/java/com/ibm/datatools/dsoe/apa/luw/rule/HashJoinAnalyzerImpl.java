/*
 * Looks for hash join operators in an explained statement that apply a simple join predicate as a
 * residual predicate, and issues one warning per such operator. analyze stores the explain data in
 * the inherited field. genHashJoinWarnings then walks every operator, skips all but HSJOIN, and
 * tests each of its predicates with ExplainHelper and isSimpleJoin. Warnings carry the rule's
 * message, explanation and severity, with the qualified predicate text and the operator ID as
 * tokens. The rule must already be set on the analyzer, since warning creation and the skip paths
 * read it.
 */
package com.ibm.datatools.dsoe.apa.luw.rule;

import com.ibm.datatools.dsoe.apa.common.AccessPathAnalysisMessageID;
import com.ibm.datatools.dsoe.apa.common.AccessPathWarnings;
import com.ibm.datatools.dsoe.apa.common.exception.APAException;
import com.ibm.datatools.dsoe.apa.common.impl.AccessPathWarningsImpl;
import com.ibm.datatools.dsoe.apa.common.util.APATraceLogger;
import com.ibm.datatools.dsoe.apa.luw.APARuleLUWAnalyzer;
import com.ibm.datatools.dsoe.apa.luw.impl.AccessPathLUWAnalysisInforImpl;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.explain.common.exception.ExplainInfoException;
import com.ibm.datatools.dsoe.explain.luw.ExplainInfo;
import com.ibm.datatools.dsoe.explain.luw.ExplainOperator;
import com.ibm.datatools.dsoe.explain.luw.ExplainPredicate;
import com.ibm.datatools.dsoe.explain.luw.ExplainStatement;
import com.ibm.datatools.dsoe.explain.luw.ParsedPredicate;
import com.ibm.datatools.dsoe.explain.luw.constants.AppliedType;
import com.ibm.datatools.dsoe.explain.luw.constants.OperatorType;
import com.ibm.datatools.dsoe.explain.luw.helper.ExplainHelper;
import com.ibm.datatools.dsoe.explain.luw.list.ExplainOperatorIterator;
import com.ibm.datatools.dsoe.explain.luw.list.ExplainOperators;
import com.ibm.datatools.dsoe.explain.luw.list.ExplainPredicateIterator;
import com.ibm.datatools.dsoe.explain.luw.list.ExplainPredicates;
import com.ibm.datatools.dsoe.modelhelper.luw.PredicateHelper;

import java.util.ArrayList;

import org.eclipse.datatools.modelbase.sql.query.QuerySearchCondition;

/**
 * Hash Join Analyzer, warns on HSJOIN operators that apply a simple join
 * predicate as a residual predicate
 * 
 *
 */
public class HashJoinAnalyzerImpl extends AbstractRuleLUWAnalyzerImpl implements APARuleLUWAnalyzer {

		/**
		 * Sets the static CLASS_NAME shared with the base class and other analyzers, so trace
		 * output uses this class name until another analyzer is constructed.
		 */
		public HashJoinAnalyzerImpl(){
			CLASS_NAME = HashJoinAnalyzerImpl.class.getName();
		}
		
		/**
		 * analyze rule
		 * 
		 * @param explainInfo
		 * @param apaAnalysisInfoImpl
		 * @return
		 * @throws APAException
		 */
		public AccessPathWarnings analyze(ExplainInfo explainInfo, AccessPathLUWAnalysisInforImpl apaAnalysisInfoImpl) throws APAException {
			final String METHOD_NAME = "analyze(Connection,ExplainInfo,AccessPathAnalysisInfoImpl)";

			if (APATraceLogger.isTraceEnabled()) {
				APATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME,
						"Starts analysis for rscan by ExplainInfo began at "
								+ explainInfo.getBeginTime() + " with query no."
								+ explainInfo.getQueryNo());
			}

			AccessPathWarningsImpl warnings = new AccessPathWarningsImpl();
			// genHashJoinWarnings reads explainInfo from this field, so it must be assigned before
			// the call below.
			this.explainInfo = explainInfo;
			
			//generate warnings for Hash Join 
			warnings.add(genHashJoinWarnings());

			if (APATraceLogger.isTraceEnabled()) {
				APATraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
						"Finishes analysis for Hash Join by ExplainInfo began at "
								+ explainInfo.getBeginTime() + " with query no."
								+ explainInfo.getQueryNo());
			}

			return warnings;
		}
		
		/**
		 * generate warnings for Hash Join rule
		 * @return AccessPathWarnings
		 */
		private AccessPathWarnings genHashJoinWarnings()
		{
			final String METHOD_NAME = "genHashJoinWarnings()";

			if (APATraceLogger.isTraceEnabled()) {
				APATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME,
						"Starts to generate warnings for Cartesian Join in query no."
								+ explainInfo.getQueryNo() + " explained at "
								+ explainInfo.getBeginTime());
			}

			AccessPathWarningsImpl warnings = new AccessPathWarningsImpl();
			
			ExplainStatement statement = explainInfo.getExplainStatement();
			
			//get all operators
			ExplainOperators operators = statement.getExplainOperators();
			ExplainOperatorIterator opItr = operators.iterator();
			
			while(opItr.hasNext())
			{
				ExplainOperator operator = opItr.next();
				
				//if this is not an HSJOIN operator, continue to check the next one
				if(!operator.getType().equals(OperatorType.HSJOIN))
					continue;
				
				// get predicates
				ExplainPredicates predicates = operator.getExplainPredicates();
				// An HSJOIN without predicates can't match; the message built here is only traced
				// when tracing is on, and the loop moves on to the next operator.
				if (predicates.size() <= 0) {
					String[] tokens = new String[] { rule.getID().toString() };
					OSCMessage msg = new OSCMessage(
							AccessPathAnalysisMessageID.EXPLAIN_INFO_MISSING_ATTR_WARN
									.toString(), tokens);

					if (APATraceLogger.isTraceEnabled()) {
						APATraceLogger.traceInfo(CLASS_NAME,
								METHOD_NAME,
								"No predicate is found for operator ID "
										+ operator.getID());
					}
					
					//if there is no predicate, no need to check the following items
					continue;
				}
				
				//get predicates
				ExplainPredicateIterator predItr = predicates.iterator();
				while(predItr.hasNext())
				{
					ExplainPredicate predicate = predItr.next();
					try {
						// Lists the operators where this predicate is applied as a residual
						// predicate; the warning fires only when the current HSJOIN is among them.
						ArrayList<ExplainOperator> applyResiduals = ExplainHelper
								.predicateAppliedAsType(predicate, AppliedType.RESID);
						
						if (applyResiduals.contains(operator)
								&& isSimpleJoin(predicate)) {
							ExplainOperator[] warningOperators = { operator };
							
							String[] tokens = new String[2];

							ParsedPredicate parsedPredicate = predicate
									.getParsedPredicate();
							QuerySearchCondition searchCondition = parsedPredicate
									.getSearchCondition();
							// Token 0 is the join predicate text with qualified columns, and token
							// 1 names the operator, e.g. "(Operator ID = 4)".
							tokens[0] = PredicateHelper
									.getQualifiedSimpleJoinPredicate(searchCondition);
							tokens[1] = "(Operator ID = " + operator.getID()
									+ ")";
							// Passing a null severity keeps the rule's severity.
							warnings.add(issueWarning(warningOperators, null,
									tokens));
							
							// Stops at the first matching predicate, so an operator with several
							// residual simple joins still yields only one warning.
							break;
						}
					} catch (ExplainInfoException e) {
						// A failure on one predicate is only traced; the loop goes on with the
						// next predicate of the same operator.
						String[] tokens2 = new String[] { rule.getID()
								.toString() };
						OSCMessage msg = new OSCMessage(
								AccessPathAnalysisMessageID.EXPLAIN_INFO_MISSING_ATTR_WARN
										.toString(), tokens2);

						if (APATraceLogger.isTraceEnabled()) {
							APATraceLogger.traceInfo(CLASS_NAME,
									METHOD_NAME, "Throws exception "
											+ ExplainInfoException.class.getName()
											+ " with message "
											+ msg.getResourceID());
						}
					}
				}
			}

			if (APATraceLogger.isTraceEnabled()) {
				APATraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
						"Finish generating warnings for Cartesian Join in query no."
								+ explainInfo.getQueryNo() + " explained at "
								+ explainInfo.getBeginTime());
			}

			return warnings;
		}
		
		/**
		 * check if the predicate is a simple join
		 * 
		 * @param predicate
		 * @return
		 */
		private boolean isSimpleJoin(ExplainPredicate predicate) {
			final String METHOD_NAME = "isSimpleJoin()";
			
			ParsedPredicate parsedPredicate = predicate.getParsedPredicate();
			QuerySearchCondition searchCondition = parsedPredicate
					.getSearchCondition();
			// Without a parsed search condition the predicate can't be classified, so it is
			// treated as not a simple join.
			if (searchCondition == null) {
				String[] tokens = new String[] { rule.getID().toString() };
				OSCMessage msg = new OSCMessage(
						AccessPathAnalysisMessageID.PARSE_TREE_MISSING_ATTR_WARN
								.toString(), tokens);

				if (APATraceLogger.isTraceEnabled()) {
					APATraceLogger
							.traceInfo(
									CLASS_NAME,
									METHOD_NAME,
									"No parsed search condition is found for predicate "
											+ predicate.getID());
				}
				return false;
			}
			return PredicateHelper.isSimpleJoin(searchCondition);
		}

		@Override
		protected String[] getMessageToken(ExplainOperator operator) {
			// Returns null; this analyzer builds its message tokens inline in genHashJoinWarnings.
			return null;
		}

	
}
