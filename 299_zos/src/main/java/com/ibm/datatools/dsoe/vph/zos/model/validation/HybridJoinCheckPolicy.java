/*
 * Warns about hybrid joins in a customized left-deep join sequence whose inner table lacks a
 * usable access type or list prefetch. For each query block, getProblems takes that block's join
 * sequence rule and walks down the left side from its first root. At each operator whose
 * JOIN_METHOD is HYBRID and whose right child is a table reference, it reads ACCESS_TYPE and
 * PREFETCH through getTableAccessReatedPropertySetting. That helper prefers values from
 * customization rules and falls back to the existing access plan. Any failure during the walk is
 * logged and rethrown as DSOEException.
 */
package com.ibm.datatools.dsoe.vph.zos.model.validation;

import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.vph.core.model.IProblem;
import com.ibm.datatools.dsoe.vph.core.model.IProperty;
import com.ibm.datatools.dsoe.vph.core.model.ITableReferenceIdentifier;
import com.ibm.datatools.dsoe.vph.core.model.ITableReferenceNodeInExistingAccessPlan;
import com.ibm.datatools.dsoe.vph.core.model.ProblemType;
import com.ibm.datatools.dsoe.vph.core.model.VPHInfo;
import com.ibm.datatools.dsoe.vph.core.model.VPHModelFactory;
import com.ibm.datatools.dsoe.vph.core.model.customization.IHintCustomizationModel;
import com.ibm.datatools.dsoe.vph.core.model.customization.IJoinSequenceRelatedCustomizationRule;
import com.ibm.datatools.dsoe.vph.core.model.customization.INode;
import com.ibm.datatools.dsoe.vph.core.model.customization.IOperatorNode;
import com.ibm.datatools.dsoe.vph.core.model.customization.ITableAccessRelatedCustomizationRule;
import com.ibm.datatools.dsoe.vph.core.model.customization.ITableReferenceNode;
import com.ibm.datatools.dsoe.vph.core.util.VPHLogTracer;
import com.ibm.datatools.dsoe.vph.zos.Messages;
import com.ibm.datatools.dsoe.vph.zos.model.ModelUtility;

import java.util.ArrayList;
import java.util.List;

/**
 * Check if the hybrid join contains invalid table access type and prefetch settings.
 * 
 *
 */
public class HybridJoinCheckPolicy implements IModelValidationPolicy {
	private final static String className = HybridJoinCheckPolicy.class
			.getName();

	/**
	 * Returns the value from the first rule for tableRef, in the order ModelUtility lists them,
	 * that defines propName. Only when no rule defines it does the lookup fall back to the same
	 * table's properties in the existing access plan. Returns null for null inputs, an empty
	 * statement list, or a property found in neither source.
	 */
	private String getTableAccessReatedPropertySetting(VPHInfo info,
			ITableReferenceIdentifier tableRef, String propName) {
		if (info == null || propName == null || tableRef == null
				|| info.getHintCustomizationModel() == null)
			return null;
		IHintCustomizationModel model = info.getHintCustomizationModel();
		if (model == null)
			return null;
		if (model.getStatementList().size() == 0)
			return null;
		List<ITableAccessRelatedCustomizationRule> rules = ModelUtility
				.getAllTableAccessRelatedCustomizationRules(model, tableRef);
		IProperty p = null;
		// The loop breaks on the first rule that has the property, so a later rule for the same
		// table never overrides an earlier one.
		for (int i = 0, count = rules.size(); i < count; i++) {
			ITableAccessRelatedCustomizationRule rule = rules.get(i);
			p = rule.getSettings().findPropertyByName(propName);
			if (p != null)
				break;

		}
		// The existing plan is a fallback only, so a customized value always wins over what the
		// current access plan uses.
		if (p == null) {
			ITableReferenceNodeInExistingAccessPlan table = ModelUtility
					.getTableReferenceByIdentifier(info, tableRef);
			if (table != null)
				p = table.getTableAccessRelatedProperties().findPropertyByName(
						propName);

		}
		if (p != null)
			return p.getValue();
		else
			return null;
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
				"Began to check if there's problem on hybrid join.");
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
			List<String> qblocks = ModelUtility.getAllQueryBlocks(info);
			for (int i = 0, count = qblocks.size(); i < count; i++) {
				String qblockno = (String) qblocks.get(i);
				IJoinSequenceRelatedCustomizationRule rule = ModelUtility
						.getSequenceRuleByQBlockno(model, qblockno);
				// Blocks without a customized join sequence, or with an empty one, produce no
				// warnings.
				if (rule == null || rule.getRoots().size() == 0)
					continue;
				INode root = null;

				if (rule != null) {
					// Only left-deep trees are checked; any other tree shape skips the whole query
					// block.
					if (!ModelUtility.isLeftDeepTree(rule))
						continue;
					root = (INode) rule.getRoots().get(0);
				} else {
					root = (INode) ModelUtility.getDefaultJoinSequence(info,
							qblockno).get(0);
				}
				// The list holds at most one operator at a time, because each pass removes one and
				// adds only the left child. For J3(left J2(left J1(T1, T2), T3), T4), the walk
				// visits J3, J2, J1 and checks tables T4, T3, T2.
				List<IOperatorNode> stack = new ArrayList<IOperatorNode>();
				if (root instanceof IOperatorNode) {
					stack.add((IOperatorNode) root);
				}

				while (!stack.isEmpty()) {
					IOperatorNode op = stack.get(0);
					stack.remove(0);
					// An operator without the JOIN_METHOD property is not checked, but its left
					// child is still walked.
					IProperty p = op.getSettings().findPropertyByName(
							"JOIN_METHOD");
					if (p != null && "HYBRID".equals(p.getValue())) {
						INode right = op.getRight();
						if (right instanceof ITableReferenceNode) {
							ITableReferenceNode table = (ITableReferenceNode) right;
							String accessType = getTableAccessReatedPropertySetting(
									info, table.getTableReferenceIdentifier(),
									"ACCESS_TYPE");
							String prefetch = getTableAccessReatedPropertySetting(
									info, table.getTableReferenceIdentifier(),
									"PREFETCH");
							boolean isError = false;
							// A warning is raised when the access type is missing or TBSCAN, or
							// when prefetch is anything but L. For example, IXSCAN with L passes,
							// IXSCAN with no prefetch warns, and TBSCAN with L warns.
							if (accessType == null
									|| accessType.equals("TBSCAN"))
								isError = true;

							if (prefetch == null || !prefetch.equals("L"))
								isError = true;
							if (isError) {
								String message = Messages
										.getMessage(
												Messages.INVALID_ACCESS_TYPE_AND_PREFETCH,
												new String[] {
														ModelUtility.getTableReferenceName(table
																.getTableReferenceIdentifier()),
														qblockno });
								IProblem problem = VPHModelFactory
										.newProblemInstance();
								problem.setRuleId("");
								problem.setMessage(message);
								problem.setType(ProblemType.WARNING);
								// The SOURCE and TABLE_REFERENCE_PROP entries let a consumer of
								// the problem find the table reference it is about.
								problem.getMessageData().put("SOURCE",
										"TABLE_REFERENCE");
								problem.getMessageData().put(
										"TABLE_REFERENCE_PROP",
										table.getTableReferenceIdentifier());
								problems.add(problem);
							}
						}
					}
					INode left = op.getLeft();
					if (left instanceof IOperatorNode)
						stack.add((IOperatorNode) left);
				}

			}

			return problems;
		} catch (Throwable e) {
			// Every Throwable, including runtime errors from the model walk, is turned into a
			// DSOEException after logging.
			VPHLogTracer.exceptionLogTrace(e, className, methodName,
					e.getMessage());
			throw new DSOEException(e);
		}
	}
}
