/*
 * Checks the plan-level hint rules of the first statement in a hint customization model for access
 * settings that contradict each other, and returns each one found as an error problem. The public
 * method takes each table-access rule in turn and checks it alone with getConflictColumns. It then
 * pairs the rule with every later table-access rule, using getDuplicateColumns and
 * getColumnsOfConflictRules, and both of those pair checks first require isSameTableReference.
 * Join-sequence rules are skipped throughout, and each problem carries the earlier rule's id and
 * an OSCMessage built from rule ids and comma-joined column names.
 */
package com.ibm.datatools.dsoe.vph.zos.model;

import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.vph.core.model.IProblem;
import com.ibm.datatools.dsoe.vph.core.model.IProblems;
import com.ibm.datatools.dsoe.vph.core.model.IProperty;
import com.ibm.datatools.dsoe.vph.core.model.IPropertyContainer;
import com.ibm.datatools.dsoe.vph.core.model.ProblemType;
import com.ibm.datatools.dsoe.vph.core.model.VPHModelFactory;
import com.ibm.datatools.dsoe.vph.core.model.customization.IHintCustomizationModel;
import com.ibm.datatools.dsoe.vph.core.model.customization.IJoinSequenceRelatedCustomizationRule;
import com.ibm.datatools.dsoe.vph.core.model.customization.IPlanLevelCustomizationRule;
import com.ibm.datatools.dsoe.vph.core.model.customization.IStatementHintCustomization;
import com.ibm.datatools.dsoe.vph.core.model.customization.ITableAccessRelatedCustomizationRule;
import com.ibm.datatools.dsoe.vph.core.util.VPHLogTracer;

import java.util.ArrayList;
import java.util.List;

public class HintRuleConflictValidationPolicyImpl implements
		IHintCustomizationRuleValidationPolicy {
	private static String className = HintRuleConflictValidationPolicyImpl.class.getName();

	/**
	 * Returns all conflict problems found, where an empty statement list yields an empty problem
	 * set and only the statement at index 0 is examined.
	 */
	public IProblems getHintCustomizationValidationErrors(
			IHintCustomizationModel model) throws DSOEException {
		final String methodName = "public IHintCustomizationRuleProblems getHintCustomizationValidationErrors(...)";
		if (VPHLogTracer.isTraceEnabled())
			VPHLogTracer
					.entryLogTrace(className, methodName,
							"Began to check if there's problem in the attribute(Attribute name or Attribute value) in the hint customization.");
		// The null check sits outside the try block, so the caller receives the
		// IllegalArgumentException itself rather than one wrapped in a DSOEException.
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
			IStatementHintCustomization sm = (IStatementHintCustomization) model
					.getStatementList().get(0);
			List<IPlanLevelCustomizationRule> rules = sm.getPlanLevelRules();
			int count = rules.size();
			for (int i = 0; i < count; i++) {
				IPlanLevelCustomizationRule rule = rules.get(i);
				// Join-sequence rules are not checked here; every other rule is cast to a
				// table-access rule, and a rule of another type makes the cast fail, which the
				// catch below turns into a DSOEException.
				if (rule instanceof IJoinSequenceRelatedCustomizationRule)
					continue;
				ITableAccessRelatedCustomizationRule rule0 = (ITableAccessRelatedCustomizationRule) rule;
				// Single-rule check: a rule asking for TBSCAN while also naming an access creator
				// or access name.
				List<String> conflictColumns = getConflictColumns(rule0);
				if (conflictColumns != null && conflictColumns.size() > 0) {
					IProblem problem = VPHModelFactory.newProblemInstance();
					// Joins the names with commas and no spaces, so ACCESS_TYPE, ACCESS_CREATOR
					// and ACCESS_NAME become ACCESS_TYPE,ACCESS_CREATOR,ACCESS_NAME.
					String columns = "";
					for (int k = 0; k < conflictColumns.size(); k++) {
						if (k == 0)
							columns += conflictColumns.get(k);
						else
							columns += "," + conflictColumns.get(k);
					}
					String[] tokens = new String[2];
					tokens[0] = rule0.getId() + "";
					tokens[1] = columns + "";
					OSCMessage message = new OSCMessage(
							"VPH_HINT_RULE_CONFLICT", tokens);
					problem.setRuleId(rule0.getId());
					problem.setType(ProblemType.ERROR);
					problem.setMessage(message.getString());
					errors.add(problem);

				}
				// Starting at i + 1 visits each unordered pair once, so rules 0 and 2 are compared
				// only while i is 0, and with n table-access rules there are n(n-1)/2 pairs.
				for (int j = i + 1; j < count; j++) {
					IPlanLevelCustomizationRule planRule1 = rules.get(j);
					if (planRule1 instanceof IJoinSequenceRelatedCustomizationRule)
						continue;
					ITableAccessRelatedCustomizationRule rule1 = (ITableAccessRelatedCustomizationRule) planRule1;
					// Pairs on the same table reference whose shared settings hold two different
					// concrete values.
					List<String> result = getDuplicateColumns(rule0, rule1);
					if (result.size() > 0) {
						IProblem problem = VPHModelFactory.newProblemInstance();
						String[] tokens = new String[3];
						tokens[0] = rule0.getId() + "";
						tokens[1] = rule1.getId() + "";
						String columns = "";
						for (int k = 0; k < result.size(); k++) {
							if (k == 0)
								columns += result.get(k);
							else
								columns += "," + result.get(k);
						}
						tokens[2] = columns;
						OSCMessage message = new OSCMessage(
								"VPH_TWO_HINT_RULES_CONFLICT",
								tokens);
						// The problem is attributed to the earlier rule of the pair; the later
						// rule's id appears only in the message tokens.
						problem.setRuleId(rule0.getId());
						problem.setMessage(message.getString());
						problem.setType(ProblemType.ERROR);
						errors.add(problem);
					}

					// A second, independent check on the same pair, so one pair can yield two
					// problems.
					result = getColumnsOfConflictRules(rule0, rule1);
					if (result.size() > 0) {
						IProblem problem = VPHModelFactory.newProblemInstance();
						String[] tokens = new String[3];
						tokens[0] = rule0.getId() + "";
						tokens[1] = rule1.getId() + "";
						String columns = "";
						for (int k = 0; k < result.size(); k++) {
							if (k == 0)
								columns += result.get(k);
							else
								columns += "," + result.get(k);
						}
						tokens[2] = columns;
						OSCMessage message = new OSCMessage(
								"VPH_TWO_HINT_RULES_CONFLICT",
								tokens);
						problem.setRuleId(rule0.getId());
						problem.setMessage(message.getString());
						problem.setType(ProblemType.ERROR);
						errors.add(problem);

					}
				}
			}
			return VPHModelFactory.newProblemsInstance(errors);
		} catch (Throwable e) {
			if (VPHLogTracer.isTraceEnabled())
				VPHLogTracer.exceptionLogTrace(e, className, methodName, e.getMessage());
			throw new DSOEException(e);
		}
	}

	/**
	 * Matches, after trimming and ignoring case, the five settings that identify which table a
	 * rule refers to, and null never matches; getDuplicateColumns excludes these from its value
	 * comparison.
	 */
	private boolean isTableReferenceIdentifierColumns(String columnName) {
		if (columnName == null) {
			return false;
		}
		if (columnName.trim().equalsIgnoreCase("QBLOCKNO")
				|| columnName.trim().equalsIgnoreCase("TABLE_CREATOR")
				|| columnName.trim().equalsIgnoreCase("TABLE_NAME")
				|| columnName.trim().equalsIgnoreCase("CORRELATION_NAME")
				|| columnName.trim().equalsIgnoreCase("TABNO")) {
			return true;
		}
		return false;
	}

	/**
	 * Returns names of rule0's settings whose values disagree with rule1's, or an empty list when
	 * either rule is null or the two refer to different tables. A setting absent from rule1 counts
	 * as the text NULL, and a NULL on either side is allowed, so only two different concrete
	 * values conflict. Example: rule0 ACCESS_TYPE=IXSCAN and rule1 ACCESS_TYPE=TBSCAN give
	 * [ACCESS_TYPE], while rule1 lacking ACCESS_TYPE gives [].
	 */
	private List<String> getDuplicateColumns(ITableAccessRelatedCustomizationRule rule0,
			ITableAccessRelatedCustomizationRule rule1) {
		List<String> result = new ArrayList<String>();
		if (rule0 == null || rule1 == null)
			return result;
		if (!this.isSameTableReference(rule0, rule1))
			return result;
		List<IProperty> attributeIterator = rule0.getSettings()
				.getAllProperties();
		for (int i = 0; i < attributeIterator.size(); i++) {
			IProperty attr0 = attributeIterator.get(i);
			String name = attr0.getName();
			String value0 = attr0.getValue();
			IProperty attr1 = rule1.getSettings().findPropertyByName(name);
			String value1 = null;
			if (attr1 == null)
				value1 = "NULL";
			else
				value1 = attr1.getValue();

			// Identifier settings are skipped, so only the remaining settings are compared.
			if (isTableReferenceIdentifierColumns(name)) {
				continue;
			}
			if (value0.equals(value1)) {
				continue;
			} else {
				// following two statements is used to allow the
				// case that only one rule have the value "NULL", and the
				// other has other value.
				if (value0.equals("NULL") || value1.equals("NULL")) {
					continue;
				}

				result.add(name);
			}
		}
		return result;
	}

	/**
	 * Flags a rule whose ACCESS_TYPE is exactly TBSCAN (case-sensitive) while ACCESS_CREATOR or
	 * ACCESS_NAME holds a value other than absent or the text NULL. In that case the result holds
	 * all three names, and otherwise it is empty. Example: TBSCAN with ACCESS_NAME=IX1 is flagged,
	 * while TBSCAN with ACCESS_NAME=NULL is not.
	 */
	private List<String> getConflictColumns(
			ITableAccessRelatedCustomizationRule rule) {
		List<String> result = new ArrayList<String>();
		if (rule == null)
			return result;
		if (rule == null)
			return result;

		IPropertyContainer props = rule.getSettings();
		// A missing ACCESS_TYPE leaves nothing to check, so the list stays empty.
		String accessType = ModelUtility.getPropertyValue(props, "ACCESS_TYPE");
		if (accessType == null)
			return result;
		if (accessType.equals("TBSCAN")) {
			String access_creatorAttr = ModelUtility.getPropertyValue(props, "ACCESS_CREATOR");
			String access_nameAttr = ModelUtility.getPropertyValue(props, "ACCESS_NAME");
			if ((access_creatorAttr != null && !access_creatorAttr.equals("NULL"))
					|| (access_nameAttr != null && !access_nameAttr.equals("NULL"))) {
				result.add("ACCESS_TYPE");
				result.add("ACCESS_CREATOR");
				result.add("ACCESS_NAME");
			}
		}

		return result;
	}

	/**
	 * True only when both rules and both table references are non-null and the references match
	 * through isSame; any null gives false, which makes both pair checks return no columns.
	 */
	private boolean isSameTableReference(ITableAccessRelatedCustomizationRule rule0,
			ITableAccessRelatedCustomizationRule rule1) {
		if (rule0 == null || rule1 == null)
			return false;
		if (rule1.getTableReference() == null)
			return false;
		if (rule0.getTableReference() == null)
			return false;
		if (rule0.getTableReference().isSame(rule1.getTableReference()))
			return true;
		return false;
	}

	/**
	 * Cross-rule form of getConflictColumns: one rule asks for TBSCAN while the other rule, on the
	 * same table, names an access creator or access name. Absent values are normalized to the text
	 * NULL before comparing.
	 */
	private List<String> getColumnsOfConflictRules(ITableAccessRelatedCustomizationRule rule0,
			ITableAccessRelatedCustomizationRule rule1) {
		List<String> result = new ArrayList<String>();
		if (rule0 == null || rule1 == null)
			return result;
		if (!isSameTableReference(rule0, rule1)) {
			return result;
		}
		IPropertyContainer props1 = rule0.getSettings();
		IPropertyContainer props2 = rule1.getSettings();
		String accessType0 = ModelUtility.getPropertyValue(props1, "ACCESS_TYPE") == null ? "NULL" : ModelUtility
				.getPropertyValue(props1, "ACCESS_TYPE");
		String accessType1 = ModelUtility.getPropertyValue(props2, "ACCESS_TYPE") == null ? "NULL" : ModelUtility
				.getPropertyValue(props2, "ACCESS_TYPE");
		String accessCreator0 = ModelUtility.getPropertyValue(props1, "ACCESS_CREATOR") == null ? "NULL"
				: ModelUtility.getPropertyValue(props1, "ACCESS_CREATOR");
		String accessCreator1 = ModelUtility.getPropertyValue(props2, "ACCESS_CREATOR") == null ? "NULL"
				: ModelUtility.getPropertyValue(props2, "ACCESS_CREATOR");
		String accessName0 = ModelUtility.getPropertyValue(props1, "ACCESS_NAME") == null ? "NULL" : ModelUtility
				.getPropertyValue(props1, "ACCESS_NAME");
		String accessName1 = ModelUtility.getPropertyValue(props2, "ACCESS_NAME") == null ? "NULL" : ModelUtility
				.getPropertyValue(props2, "ACCESS_NAME");
		// isError stops the second check from appending the same three names again when both
		// directions conflict, so two TBSCAN rules that both name ACCESS_NAME still yield three
		// names, not six.
		boolean isError = false;
		if (accessType0.equals("TBSCAN") && (!accessCreator1.equals("NULL") || !accessName1.equals("NULL"))) {
			result.add("ACCESS_TYPE");
			result.add("ACCESS_CREATOR");
			result.add("ACCESS_NAME");
			isError = true;
		}

		if (accessType1.equals("TBSCAN") && (!accessCreator0.equals("NULL") || !accessName0.equals("NULL")) && !isError) {
			result.add("ACCESS_TYPE");
			result.add("ACCESS_CREATOR");
			result.add("ACCESS_NAME");
		}
		return result;
	}
}
