/*
 * Warns about table access rules that ask for ACCESS_TYPE IXSCAN when no rule for the same table
 * names an index. getProblems scans the plan-level rules of the first statement customization
 * only. For each IXSCAN rule, it calls isIndexSet over that same full rule list, so the index may
 * be given on a different rule for the same table. A problem is built only when no such rule names
 * both an index creator and an index name.
 */
package com.ibm.datatools.dsoe.vph.zos.model.validation;

import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.vph.core.model.IProblem;
import com.ibm.datatools.dsoe.vph.core.model.IProperty;
import com.ibm.datatools.dsoe.vph.core.model.IPropertyContainer;
import com.ibm.datatools.dsoe.vph.core.model.ITableReferenceIdentifier;
import com.ibm.datatools.dsoe.vph.core.model.ProblemType;
import com.ibm.datatools.dsoe.vph.core.model.VPHInfo;
import com.ibm.datatools.dsoe.vph.core.model.VPHModelFactory;
import com.ibm.datatools.dsoe.vph.core.model.customization.IHintCustomizationModel;
import com.ibm.datatools.dsoe.vph.core.model.customization.IPlanLevelCustomizationRule;
import com.ibm.datatools.dsoe.vph.core.model.customization.IStatementHintCustomization;
import com.ibm.datatools.dsoe.vph.core.model.customization.ITableAccessRelatedCustomizationRule;
import com.ibm.datatools.dsoe.vph.core.util.VPHLogTracer;
import com.ibm.datatools.dsoe.vph.zos.Constants;
import com.ibm.datatools.dsoe.vph.zos.Messages;
import com.ibm.datatools.dsoe.vph.zos.model.ModelUtility;

import java.util.ArrayList;
import java.util.List;

/**
 * This class is to check model contains access type IXSCAN but no index specified.
 * 
 *
 */
public class IXSCANCheckPolicy implements IModelValidationPolicy {
	private static String className = IXSCANCheckPolicy.class.getName();

	/**
	 * Returns true when some table access rule whose reference isSame as identifier has both
	 * ACCESS_CREATOR and ACCESS_NAME non-empty, as judged by Constants.isEmptyProperty. Both
	 * values must come from the same rule; a creator on one rule and a name on another does not
	 * count.
	 */
	private boolean isIndexSet(List<IPlanLevelCustomizationRule> rules,
			ITableReferenceIdentifier identifier) {
		for (int i = 0, count = rules.size(); i < count; i++) {
			IPlanLevelCustomizationRule rule = rules.get(i);
			if (rule instanceof ITableAccessRelatedCustomizationRule) {
				ITableAccessRelatedCustomizationRule rule_ = (ITableAccessRelatedCustomizationRule) rule;
				if (rule_.getTableReference().isSame(identifier)) {
					IPropertyContainer settings = rule_.getSettings();
					IProperty indexCreatorProperty = settings
							.findPropertyByName("ACCESS_CREATOR");
					IProperty indexNameProperty = settings
							.findPropertyByName("ACCESS_NAME");
					if (!Constants.isEmptyProperty(indexCreatorProperty)
							&& !Constants.isEmptyProperty(indexNameProperty))
						return true;
				}

			}
		}
		return false;
	}

	/**
	 * Get the list of the problems identified for the VPHInfo model.
	 * 
	 * @param info
	 *            the VPHInfo model instance.
	 * @return the list of the problems identified for the VPHInfo model.
	 * @throws DSOEException
	 */
	public List<IProblem> getProblems(VPHInfo info) throws DSOEException {
		String methodName = "public List<IProblem> getProblems(VPHInfo info)";
		VPHLogTracer.entryLogTrace(className, methodName,
				"Began to check if there's problem when the access type is IXSCAN.");
		List<IProblem> problems = new ArrayList<IProblem>();
		if (info == null) {
			VPHLogTracer.errorLogTrace(className, methodName,
					"The input VPHInfo model is null.");
			return problems;
		}
		IHintCustomizationModel model = info.getHintCustomizationModel();
		if (model == null) {
			VPHLogTracer.errorLogTrace(className, methodName,
					"The input hint customization model is null.");
			return problems;
		}
		if (model.getStatementList().size() == 0) {
			VPHLogTracer.errorLogTrace(className, methodName,
					"No hint customization for the SQL statement.");
			return problems;
		}
		try {
			// Only element 0 of the statement list is examined; rules on any later statements are
			// not checked.
			IStatementHintCustomization smodel = (IStatementHintCustomization) model
					.getStatementList().get(0);
			List<IPlanLevelCustomizationRule> rules = smodel
					.getPlanLevelRules();
			for (int i = 0, count = rules.size(); i < count; i++) {
				IPlanLevelCustomizationRule rule = rules.get(i);
				if (rule instanceof ITableAccessRelatedCustomizationRule) {

					ITableAccessRelatedCustomizationRule rule_ = (ITableAccessRelatedCustomizationRule) rule;

					IPropertyContainer settings = rule_.getSettings();
					IProperty p = settings.findPropertyByName("ACCESS_TYPE");
					// The comparison is exact and case-sensitive, and a null value or a missing
					// property means the rule is skipped.
					if (p != null && p.getValue() != null
							&& p.getValue().equals("IXSCAN")) {
						// For example, table T has one rule with ACCESS_TYPE IXSCAN and another
						// with ACCESS_CREATOR and ACCESS_NAME set, so no warning is raised. If
						// only ACCESS_NAME is set, a warning is raised. Two IXSCAN rules for T
						// with no index each yield their own warning.
						if (!isIndexSet(rules, rule_.getTableReference())) {
							String message = Messages
									.getMessage(
											Messages.NO_INDEX_SPECIFIED_FOR_IXSCAN,
											new String[] { ModelUtility
													.getTableReferenceName(rule_
															.getTableReference()) });
							IProblem problem = VPHModelFactory
									.newProblemInstance();
							problem.setRuleId("");
							problem.setMessage(message);
							problem.setType(ProblemType.WARNING);
							problem.getMessageData().put("SOURCE",
									"TABLE_REFERENCE");
							problem.getMessageData().put(
									"TABLE_REFERENCE_PROP",
									rule_.getTableReference());
							problems.add(problem);
						}
					}

				}
			}
			return problems;
		} catch (Throwable e) {
			// Any Throwable during the scan is logged and wrapped in a DSOEException, so callers
			// see only that checked type.
			VPHLogTracer.exceptionLogTrace(e, className, methodName,
					e.getMessage());
			throw new DSOEException(e);
		}

	}
}
