/*
 * Checks the attribute names and values in a hint customization model and collects every violation
 * as an ERROR problem instead of stopping at the first one. Only the plan-level rules of the
 * model's first statement are examined. For table-access rules, the settings and the
 * table-reference identifier properties are each checked by checkProperty; a missing or empty
 * identifier adds its own error. For join-sequence rules, each node tree is walked and every
 * operator node's settings are checked. checkProperty validates each property against the
 * constraint that PlanTableConstant returns for its name.
 */
package com.ibm.datatools.dsoe.vph.zos.model;

import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.vph.core.model.IProblem;
import com.ibm.datatools.dsoe.vph.core.model.IProblems;
import com.ibm.datatools.dsoe.vph.core.model.IProperty;
import com.ibm.datatools.dsoe.vph.core.model.ProblemType;
import com.ibm.datatools.dsoe.vph.core.model.VPHModelFactory;
import com.ibm.datatools.dsoe.vph.core.model.customization.IHintCustomizationModel;
import com.ibm.datatools.dsoe.vph.core.model.customization.IJoinSequenceRelatedCustomizationRule;
import com.ibm.datatools.dsoe.vph.core.model.customization.INode;
import com.ibm.datatools.dsoe.vph.core.model.customization.IOperatorNode;
import com.ibm.datatools.dsoe.vph.core.model.customization.IPlanLevelCustomizationRule;
import com.ibm.datatools.dsoe.vph.core.model.customization.IStatementHintCustomization;
import com.ibm.datatools.dsoe.vph.core.model.customization.ITableAccessRelatedCustomizationRule;
import com.ibm.datatools.dsoe.vph.core.model.customization.ITableReferenceNode;
import com.ibm.datatools.dsoe.vph.core.util.VPHLogTracer;
import com.ibm.datatools.dsoe.vph.zos.Messages;
import com.ibm.datatools.dsoe.vph.zos.PlanTableConstant;

import java.util.ArrayList;
import java.util.List;

public class HintRuleAttributeValidationPolicyImpl implements IHintCustomizationRuleValidationPolicy
{

	/**
	 * Passed as the class name in every trace call.
	 */
	private static String className = HintRuleAttributeValidationPolicyImpl.class.getName();

	/**
	 * Returns null for a null or valid property; otherwise returns one problem, testing the name
	 * first, so the value of a property with an unknown name is never checked.
	 */
	private IProblem checkProperty(IProperty property, String ruleid) throws DSOEException
	{

		if (property == null)
			return null;

		try
		{
			String name = property.getName();
			String value = property.getValue();

			// A null constraint means the property name matches no known hint column.
			PlanTableConstant.IHintColumnValueConstraint constraint = PlanTableConstant.instance.getHintColumnValueConstraintByName(name);

			// fail to get constraint, return an error
			if (constraint == null)
			{
				// ruleid + "" makes a null rule id appear as "null" in the message text.
				OSCMessage message = new OSCMessage("VPH_HINT_CUSTOMIZATION_ERROR_ATTRIBUTE_NAME", new String[] {ruleid + "", name});
				IProblem error = VPHModelFactory.newProblemInstance();
				error.setMessage(message.getString());
				error.setRuleId(ruleid);
				error.setType(ProblemType.ERROR);

				return error;// failed
			}

			// The constraint alone decides whether the raw string value is acceptable; a null
			// value is passed through as is.
			if (!constraint.isValid(value))
			{
				OSCMessage message = new OSCMessage("VPH_HINT_CUSTOMIZATION_ERROR_ATTRIBUTE_VALUE", new String[] {ruleid + "", value, name});

				IProblem error = VPHModelFactory.newProblemInstance();
				error.setMessage(message.getString());
				error.setRuleId(ruleid);
				error.setType(ProblemType.ERROR);

				return error;
			}
		}
		catch (DSOEException e)
		{
			throw e;
		}

		return null;
	}

	/**
	 * Returns all problems found, in the order rules, properties and nodes are visited; an empty
	 * result means every checked attribute passed.
	 */
	public IProblems getHintCustomizationValidationErrors(IHintCustomizationModel model) throws DSOEException
	{

		String methodName = "public IHintCustomizationRuleProblems getHintCustomizationValidationErrors(...)";

		if (VPHLogTracer.isTraceEnabled())
			VPHLogTracer.entryLogTrace(className, methodName, "Began to check if there's problem in the attribute(Attribute name or Attribute value) in the hint customization.");

		// Thrown before the try block, so the caller gets IllegalArgumentException itself, not a
		// wrapped DSOEException.
		if (model == null)
		{
			if (VPHLogTracer.isTraceEnabled())
				VPHLogTracer.errorLogTrace(className, methodName, "The data model of hint customization can't be null.");

			throw new IllegalArgumentException("The data model of hint customization can't be null.");
		}

		try
		{
			List<IProblem> errors = new ArrayList<IProblem>();

			if (model.getStatementList().size() == 0)
			{
				return VPHModelFactory.newProblemsInstance(errors);
			}

			// Statements after the first one are never validated.
			IStatementHintCustomization sm = (IStatementHintCustomization) (model.getStatementList().get(0));
			List<IPlanLevelCustomizationRule> rules = sm.getPlanLevelRules();

			// Rules that are neither table-access nor join-sequence rules fall through both
			// branches and add no problems.
			int count = rules.size();

			for (int i = 0; i < count; i++)
			{
				IPlanLevelCustomizationRule rule = rules.get(i);

				if (VPHLogTracer.isTraceEnabled())
					VPHLogTracer.infoLogTrace(className, methodName, "Began to check all attributes for Rule " + rule.getId());

				if (rule instanceof ITableAccessRelatedCustomizationRule)
				{
					ITableAccessRelatedCustomizationRule tableRule = (ITableAccessRelatedCustomizationRule) rule;
					// Every failing property adds its own problem, so one rule can contribute
					// several entries.
					List<IProperty> pros = tableRule.getSettings().getAllProperties();
					for (int j = 0; j < pros.size(); j++)
					{
						IProperty prop = pros.get(j);
						IProblem problem = checkProperty(prop, tableRule.getId());
						if (problem != null)
						{
							errors.add(problem);

							if (VPHLogTracer.isTraceEnabled())
								VPHLogTracer.infoLogTrace(className, methodName, "Rule " + tableRule.getId() + ": " + problem.getMessage() + " is detected.");
						}
					}

					// The identifier container must exist and hold at least one property. For
					// example, a rule with no table reference and two invalid settings yields
					// three problems: two from the settings and this one.
					if (tableRule.getTableReference() != null && tableRule.getTableReference().getTableIdentiferPropertyContainer().getAllProperties().size() != 0)
					{
						pros = tableRule.getTableReference().getTableIdentiferPropertyContainer().getAllProperties();
						for (int j = 0; j < pros.size(); j++)
						{
							IProperty prop = pros.get(j);
							IProblem problem = checkProperty(prop, tableRule.getId());
							if (problem != null)
							{
								errors.add(problem);
								if (VPHLogTracer.isTraceEnabled())
									VPHLogTracer.infoLogTrace(className, methodName, "Rule " + tableRule.getId() + ": " + problem.getMessage() + " is detected.");
							}
						}
					}
					else
					{
						IProblem error = VPHModelFactory.newProblemInstance();
						error.setMessage(Messages.NO_TABLE_REFERENCE_PROPERTIES_SPECIFIED);
						error.setRuleId(tableRule.getId());
						error.setType(ProblemType.ERROR);

						errors.add(error);

						if (VPHLogTracer.isTraceEnabled())
							VPHLogTracer.infoLogTrace(className, methodName, "Rule " + tableRule.getId() + ": " + error.getMessage() + " is detected.");
					}
				}
				else if (rule instanceof IJoinSequenceRelatedCustomizationRule)
				{
					IJoinSequenceRelatedCustomizationRule joinRule = (IJoinSequenceRelatedCustomizationRule) rule;

					List<INode> roots = joinRule.getRoots();
					for (int l = 0; l < roots.size(); l++)
					{
						INode root = roots.get(l);
						// Although named stack, nodes are taken from index 0 and appended at the
						// end, so the tree is walked breadth-first: root, then its left and right
						// children, then theirs. Nothing records visited nodes, so a node
						// reachable by two paths is checked, and reported, once per path.
						List<INode> stack = new ArrayList<INode>();
						stack.add(root);

						while (!stack.isEmpty())
						{
							INode n = stack.get(0);
							stack.remove(0);

							// Table reference nodes only pass their children on; their own
							// properties are not checked in this walk.
							if (n instanceof ITableReferenceNode)
							{
								ITableReferenceNode tableReferenceNode = (ITableReferenceNode) n;
								if (tableReferenceNode.getLeft() != null)
									stack.add(tableReferenceNode.getLeft());

								if (tableReferenceNode.getRight() != null)
									stack.add(tableReferenceNode.getRight());
							}
							else if (n instanceof IOperatorNode)
							{
								IOperatorNode operatorNode = (IOperatorNode) n;

								if (operatorNode.getLeft() != null)
									stack.add(operatorNode.getLeft());

								if (operatorNode.getRight() != null)
									stack.add(operatorNode.getRight());

								List<IProperty> pros = operatorNode.getSettings().getAllProperties();

								for (int j = 0; j < pros.size(); j++)
								{
									IProperty prop = pros.get(j);
									// Operator problems are tagged with the enclosing join rule's
									// id, not with any id of the node.
									IProblem problem = checkProperty(prop, joinRule.getId());
									if (problem != null)
									{
										errors.add(problem);
										if (VPHLogTracer.isTraceEnabled())
											VPHLogTracer.infoLogTrace(className, methodName, "Rule " + joinRule.getId() + ": " + problem.getMessage() + " is detected.");
									}
								}

							}
						}
					}
				}
			}

			return VPHModelFactory.newProblemsInstance(errors);
		}
		catch (Throwable e)
		{
			// Any Throwable, including a NullPointerException from an incomplete model or a
			// DSOEException from checkProperty, is wrapped in a new DSOEException.
			if (VPHLogTracer.isTraceEnabled())
				VPHLogTracer.exceptionLogTrace(e, className, methodName, e.getMessage());

			throw new DSOEException(e);
		}
	}

}
