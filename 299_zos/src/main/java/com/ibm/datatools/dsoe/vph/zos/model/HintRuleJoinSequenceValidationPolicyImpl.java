/*
 * Validates the join-sequence rules of the first statement in a hint customization model and
 * returns the errors it finds as problems. The public method gathers those rules and then runs
 * checks in a fixed order. A malformed query block number ends validation with one problem, and
 * otherwise several rules sharing a query block number end it with one problem listing their ids.
 * Only when both checks pass is each rule tested for a left-deep join tree and, if it is one, for
 * table reference nodes that identify no table by name or number.
 */
package com.ibm.datatools.dsoe.vph.zos.model;

import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.vph.core.model.IProblem;
import com.ibm.datatools.dsoe.vph.core.model.IProblems;
import com.ibm.datatools.dsoe.vph.core.model.IPropertyContainer;
import com.ibm.datatools.dsoe.vph.core.model.ProblemType;
import com.ibm.datatools.dsoe.vph.core.model.VPHModelFactory;
import com.ibm.datatools.dsoe.vph.core.model.customization.IHintCustomizationModel;
import com.ibm.datatools.dsoe.vph.core.model.customization.IJoinSequenceRelatedCustomizationRule;
import com.ibm.datatools.dsoe.vph.core.model.customization.IPlanLevelCustomizationRule;
import com.ibm.datatools.dsoe.vph.core.model.customization.IStatementHintCustomization;
import com.ibm.datatools.dsoe.vph.core.model.customization.ITableReferenceNode;
import com.ibm.datatools.dsoe.vph.core.util.Utility;
import com.ibm.datatools.dsoe.vph.core.util.VPHLogTracer;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class HintRuleJoinSequenceValidationPolicyImpl implements
		IHintCustomizationRuleValidationPolicy {
	private static String className = HintRuleJoinSequenceValidationPolicyImpl.class.getName();

	/**
	 * check if a qbno with multi join sequence
	 * */
	private List<String> getInvalidQblockWithMultiJoinSequence(List<IJoinSequenceRelatedCustomizationRule> sequenceRules) {
		// Groups rules by trimmed query block number in a Hashtable and returns the ids of every
		// rule whose group has more than one member; with fewer than two rules the list is empty.
		// Example: rules 5 and 6 on qbno 1 and rule 7 on qbno 2 give ids 5 and 6. Ids follow the
		// Hashtable's key iteration order across groups.
		List<String> resultList = new ArrayList<String>();
		Map<String, List<IJoinSequenceRelatedCustomizationRule>> map = new Hashtable<String, List<IJoinSequenceRelatedCustomizationRule>>();
		if (sequenceRules != null && sequenceRules.size() > 1) {
			
			int count = sequenceRules.size();
			for (int i = 0; i < count; i++) {
				IJoinSequenceRelatedCustomizationRule rule = sequenceRules
						.get(i);
				String blockno = rule.getQbno();
				List<IJoinSequenceRelatedCustomizationRule> sequenceList = map
						.get(blockno.trim());
				if (sequenceList == null) {
					sequenceList = new ArrayList<IJoinSequenceRelatedCustomizationRule>();
					sequenceList.add(rule);

					map.put(blockno.trim(), sequenceList);
				} else
					sequenceList.add(rule);
			}
			Iterator<String> keys = map.keySet().iterator();
			while (keys.hasNext()) {
				String key = (String) keys.next();
				List<IJoinSequenceRelatedCustomizationRule> sequenceList = map
						.get(key);
				if (sequenceList.size() > 1) {
					for (int j = 0; j < sequenceList.size(); j++)
						resultList.add(sequenceList.get(j).getId() + "");
				}
			}
			return resultList;
		} else
			return resultList;
	}

	/**
	 * Returns at most one id, that of the first rule whose query block number Utility.isInteger
	 * rejects or that parses below zero, such as -1; the loop breaks on the first hit. With fewer
	 * than two rules nothing is checked and the list is empty.
	 */
	private List<String> getInvalidQblockWithoutQblockReference(List<IJoinSequenceRelatedCustomizationRule> sequenceRules) {
		List<String> resultList = new ArrayList<String>();
		if (sequenceRules != null && sequenceRules.size() > 1) {
			int count = sequenceRules.size();
			for (int i = 0; i < count; i++) {
				IJoinSequenceRelatedCustomizationRule rule = sequenceRules.get(i);
				String qbno = rule.getQbno();
				if (!Utility.isInteger(qbno) || Integer.parseInt(qbno)<0){
					resultList.add(rule.getId()+"");
					break;
				}
			}
			return resultList;
		} else
			return resultList;
	}
	/**
	 * 
	 * @param node
	 * @return true: the table reference is NOT right; false: the table reference is right
	 */
	private boolean isInvalidTableReference(ITableReferenceNode node) {
		// A node is invalid when it is null, has no identifier, or has an empty identifier
		// container, or when TABLE_NAME and TABNO are both absent or the text NULL; either one
		// being set is enough to pass.
		if (node == null)
			return true;
		if (node.getTableReferenceIdentifier() == null
				|| node.getTableReferenceIdentifier()
						.getTableIdentiferPropertyContainer().getAllProperties()
						.size() == 0)
			return true;
		IPropertyContainer props = node.getTableReferenceIdentifier().getTableIdentiferPropertyContainer();
		String TABLE_NAME = (ModelUtility.getPropertyValue(props, "TABLE_NAME")==null)? "NULL": ModelUtility.getPropertyValue(props, "TABLE_NAME");
		String TABNO = (ModelUtility.getPropertyValue(props, "TABNO")==null) ? "NULL" :ModelUtility.getPropertyValue(props, "TABNO");
		if (TABLE_NAME.equals("NULL") && TABNO.equals("NULL"))
			return true;
		else
			return false;
	}

	/**
	 * Only statement index 0 is read; an empty statement list yields an empty problem set, and a
	 * null model throws IllegalArgumentException before the try block.
	 */
	public IProblems getHintCustomizationValidationErrors(
			IHintCustomizationModel model) throws DSOEException {
		final String methodName = "public IHintCustomizationRuleProblems getHintCustomizationValidationErrors(...)";
		if (VPHLogTracer.isTraceEnabled())
			VPHLogTracer
					.entryLogTrace(className, methodName,
							"Began to check if there's problem in the attribute(Attribute name or Attribute value) in the hint customization.");
		if (model == null) {
			if (VPHLogTracer.isTraceEnabled())
				VPHLogTracer
						.errorLogTrace(className, methodName,
								"The data model of hint customization can't be null.");
			throw new IllegalArgumentException(
					"The data model of hint customization can't be null.");
		}
		try {
			List<IProblem> errors = new ArrayList<IProblem>();
			if (model.getStatementList().size() == 0) {
				return VPHModelFactory.newProblemsInstance(errors);
			}
			/**
			 * collect the join sequence rules
			 * */
		
			List<IJoinSequenceRelatedCustomizationRule> sequenceRules = new ArrayList<IJoinSequenceRelatedCustomizationRule>();
			IStatementHintCustomization sm = (IStatementHintCustomization) model
					.getStatementList().get(0);
			List<IPlanLevelCustomizationRule> rules = sm.getPlanLevelRules();
			int count = rules.size();
			// Only join-sequence rules go into sequenceRules; table-access rules are ignored by
			// this policy.
			for (int i = 0; i < count; i++) {
				IPlanLevelCustomizationRule rule = rules.get(i);
				if (rule instanceof IJoinSequenceRelatedCustomizationRule) {
					sequenceRules
							.add((IJoinSequenceRelatedCustomizationRule) rule);
				}
			}
			// This check runs first and returns at once, so a malformed query block number hides
			// every other error; its message takes no tokens, and the rule ids go only into
			// setRuleId.
			List<String> invalidList = this.getInvalidQblockWithoutQblockReference(sequenceRules);
			if (invalidList.size() > 0){
				String ruleids = "";
				for (int i=0; i<invalidList.size(); i++){
					if (i==0)
						ruleids+=invalidList.get(i);
					else
						ruleids+=","+invalidList.get(i);
				}
				IProblem problem = VPHModelFactory.newProblemInstance();
				String[] tokens=new String[0];
				OSCMessage message = new OSCMessage("VPH_HINT_NO_QBLOCK_ATTRIBUTE_IN_SEQUENCE_RULE",tokens);
				problem.setRuleId(ruleids);
				problem.setMessage(message.getString());
				problem.setType(ProblemType.ERROR);
				errors.add(problem);

				return VPHModelFactory.newProblemsInstance(errors);
			}	
			
			// Holds the ids of rules that share a qblock, stored through setRuleId.
			invalidList = this.getInvalidQblockWithMultiJoinSequence(sequenceRules);
			if (invalidList.size() > 0){
				String ruleids = "";
				for (int i=0; i<invalidList.size(); i++){
					if (i==0)
						ruleids+=invalidList.get(i);
					else
						ruleids+=","+invalidList.get(i);
				}
				IProblem problem = VPHModelFactory.newProblemInstance();
				String[] tokens=new String[0];
				OSCMessage message = new OSCMessage("VPH_HINT_RULE_NOT_SUPPORT_MULTI_SEQUENCE",tokens);
				problem.setRuleId(ruleids);
				problem.setMessage(message.getString());
				problem.setType(ProblemType.ERROR);
				errors.add(problem);

				return VPHModelFactory.newProblemsInstance(errors);
			}
			
			// Reached only when no two rules share a query block, so each rule is checked on its
			// own.
			count = sequenceRules.size();
			for (int i = 0; i < count; i++) {
				IJoinSequenceRelatedCustomizationRule rule = sequenceRules
						.get(i);
				// A rule that is not left-deep is not searched for table references, and its query
				// block number is the message token.
				if (!ModelUtility.isLeftDeepTree(rule)) {
					IProblem problem = VPHModelFactory.newProblemInstance();
					String blockno = rule.getQbno()+"";
					String[] tokens = new String[1];
					tokens[0] = blockno;
					OSCMessage message = new OSCMessage("VPH_HINT_SEQUENCE_RULE_IS_NOT_LEFT_DEEP_TREE",tokens);
					problem.setRuleId(rule.getId()+"");
					problem.setMessage(message.getString());
					problem.setType(ProblemType.ERROR);
					errors.add(problem);
				} else {
					List<ITableReferenceNode> tables = ModelUtility
							.getAllTableReferenceNodes(rule);
					// One problem is added per invalid node, so a rule with two unidentified
					// tables yields two problems carrying the same rule id.
					for (int k = 0; k < tables.size(); k++) {
						ITableReferenceNode node = tables.get(k);
						if (this.isInvalidTableReference(node)) {
							IProblem problem = VPHModelFactory
									.newProblemInstance();
							String[] tokens = new String[1];
							tokens[0] = rule.getId() + "";
							OSCMessage message = new OSCMessage("VPH_HINT_CUSTOMIZATION_ERROR_NO_TABLE_REFERENCED", tokens);
							problem.setRuleId(rule.getId());
							problem.setMessage(message.getString());
							problem.setType(ProblemType.ERROR);
							errors.add(problem);
						}
					}
				}
			}
			return VPHModelFactory.newProblemsInstance(errors);
		} catch (Throwable e) {
			// Failures inside the try block are logged when tracing is on and rethrown wrapped in
			// a DSOEException.
			if (VPHLogTracer.isTraceEnabled())
				VPHLogTracer.exceptionLogTrace(e, className, methodName, e.getMessage());
			throw new DSOEException(e);
		}
	}
}
