/*
 * Checks the join sequence hint rules of the first statement in a hint customization model and
 * returns the problems found as errors or warnings. getProblems gathers the join-sequence rules
 * from the plan-level rules. It then runs three checks in order: rules with an unusable query
 * block number, blocks that carry more than one join sequence, and, per rule, either
 * table-reference and outer-join-order checks for left-deep trees or a not-left-deep error. Each
 * problem stores its block number under QBLOCKNO_PROP, and isQBlockExist reads that key so later
 * checks skip blocks already reported. The step order therefore decides which message a block
 * gets.
 */
package com.ibm.datatools.dsoe.vph.zos.model.validation;

import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.vph.core.model.GraphPresentationType;
import com.ibm.datatools.dsoe.vph.core.model.IProblem;
import com.ibm.datatools.dsoe.vph.core.model.IProperty;
import com.ibm.datatools.dsoe.vph.core.model.IPropertyContainer;
import com.ibm.datatools.dsoe.vph.core.model.ProblemType;
import com.ibm.datatools.dsoe.vph.core.model.VPHInfo;
import com.ibm.datatools.dsoe.vph.core.model.VPHModelFactory;
import com.ibm.datatools.dsoe.vph.core.model.customization.IHintCustomizationModel;
import com.ibm.datatools.dsoe.vph.core.model.customization.IJoinSequenceRelatedCustomizationRule;
import com.ibm.datatools.dsoe.vph.core.model.customization.IPlanLevelCustomizationRule;
import com.ibm.datatools.dsoe.vph.core.model.customization.IStatementHintCustomization;
import com.ibm.datatools.dsoe.vph.core.model.customization.ITableReferenceNode;
import com.ibm.datatools.dsoe.vph.core.model.graph.IJoinGraphEdge;
import com.ibm.datatools.dsoe.vph.core.model.graph.IJoinGraphModel;
import com.ibm.datatools.dsoe.vph.core.model.graph.IJoinGraphQueryBlockModel;
import com.ibm.datatools.dsoe.vph.core.util.Utility;
import com.ibm.datatools.dsoe.vph.core.util.VPHLogTracer;
import com.ibm.datatools.dsoe.vph.zos.model.HintRuleJoinSequenceValidationPolicyImpl;
import com.ibm.datatools.dsoe.vph.zos.model.ModelUtility;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Holds no instance state, so the single instance created by the policy manager can be called
 * repeatedly.
 */
public class JoinSequenceValidationPolicy implements IModelValidationPolicy
{
	/**
	 * Used only as the class label in trace calls.
	 */
	private static String className = HintRuleJoinSequenceValidationPolicyImpl.class.getName();
	
	/**
	 * Carries one finding from a detection helper back to getProblems: the rule id (which may be a
	 * comma-joined list), the block number, and, for outer-join warnings, the SOURCE and TARGET
	 * table labels in attachedData.
	 */
	private class ErrorDataInfo
	{
		private String ruleid ="";
		private String qblockno ="";
		private Map<String,String> attachedData = null;
		public ErrorDataInfo()
		{
			// A Hashtable rejects null keys and values, so anything put into attachedData must be
			// non-null; the labels built in getViolateLeftOuterJoinOrderWarnings come from
			// StringBuilder and are never null.
			this.attachedData = new Hashtable<String,String>();
		}
		
		public Map<String,String> getAttachedData()
		{
			return this.attachedData;
		}
		
		public String getRuleid()
		{
			return ruleid;
		}
		public void setRuleid(String ruleid)
		{
			this.ruleid = ruleid;
		}
		public String getQblockno()
		{
			return qblockno;
		}
		public void setQblockno(String qblockno)
		{
			this.qblockno = qblockno;
		}
	}
	
	/**
	 * Groups rules by trimmed block number and reports each block whose rules hold more than one
	 * root in total. Every rule with at least one root counts, so two single-root rules in one
	 * block give a total of 2 and are reported with ids joined as "a,b".
	 */
	private List<ErrorDataInfo> getInvalidQblockWithMultiJoinSequence(List<IJoinSequenceRelatedCustomizationRule> sequenceRules)
	{
		List<ErrorDataInfo> resultList = new ArrayList<ErrorDataInfo>();
		Map<String,List<IJoinSequenceRelatedCustomizationRule>> map = new Hashtable<String,List<IJoinSequenceRelatedCustomizationRule>>();
		if ( sequenceRules !=null && sequenceRules.size()>0)
		{
			//group the rules by query block number
			int count = sequenceRules.size();
			for ( int i =0; i < count; i++)
			{
				IJoinSequenceRelatedCustomizationRule rule = sequenceRules.get(i);
				String blockno = rule.getQbno();
				// Keys are trimmed so " 2" and "2" fall into the same group; a rule with a null
				// block number would throw here, so every rule needs one.
				List<IJoinSequenceRelatedCustomizationRule> sequenceList = map.get(blockno.trim());
				if(sequenceList == null)
				{
					sequenceList = new ArrayList<IJoinSequenceRelatedCustomizationRule>();
					sequenceList.add(rule);
					map.put(blockno.trim(), sequenceList);
				}
				else
				{
					sequenceList.add(rule);
				}
			}
			
			
			Iterator<String> keys = map.keySet().iterator();
			while ( keys.hasNext())
			{
				String blockno = keys.next();
				List<IJoinSequenceRelatedCustomizationRule> sequenceList = map.get(blockno);
				// A lone rule is an error only when it has more than one root; one root is the
				// accepted case.
				if ( sequenceList.size() == 1)
				{
					IJoinSequenceRelatedCustomizationRule rule = sequenceList.get(0);
					if (rule != null && rule.getRoots()!= null && rule.getRoots().size()>1)
					{
						ErrorDataInfo info = new ErrorDataInfo();
						info.setRuleid(rule.getId());
						info.setQblockno(blockno);
						resultList.add(info);
					 
					}
				}
				else if ( sequenceList.size() >1 )
				{
					int num = sequenceList.size();
					int total = 0;
					String ruleids = "";
					// isOk marks that an id was already written, so later ids get a leading comma
					// and the first does not; rules without roots add neither an id nor a count.
					boolean isOk = false;
					for ( int i = 0; i <num; i++ )
					{
						IJoinSequenceRelatedCustomizationRule rule = sequenceList.get(i);
						if (rule!= null && rule.getRoots() != null && rule.getRoots().size()>0)
						{
							total +=rule.getRoots().size();
							if ( isOk )
							{
								ruleids += ","+rule.getId();
							}
							else
							{
								ruleids +=rule.getId();
								isOk = true;
							}
						}
					}
					// Every counted rule adds at least 1, so this holds whenever two or more rules
					// in the group have roots, or any one rule has several.
					if ( total >1)
					{
						ErrorDataInfo info = new ErrorDataInfo();
						info.setRuleid(ruleids);
						info.setQblockno(blockno);
						resultList.add(info);
					 
					}
				}
			}
		}
		
		return resultList;
	}
	
	/**
	 * Returns one entry per rule whose block number fails Utility.isInteger or parses below zero,
	 * keeping the raw, untrimmed value. The check runs only when there are at least two
	 * join-sequence rules, so a single rule is never reported here; for example, rules with block
	 * numbers "1" and "-1" yield one entry for "-1".
	 */
	private List<ErrorDataInfo> getInvalidQblockWithoutQblockReference(List<IJoinSequenceRelatedCustomizationRule> sequenceRules)
	{
		List<ErrorDataInfo> resultList = new ArrayList<ErrorDataInfo>();
	
		if ( sequenceRules !=null && sequenceRules.size()>1)
		{
			//collect rules whose query block number is not a non-negative integer
			int count = sequenceRules.size();
			for ( int i =0; i < count; i++)
			{
				IJoinSequenceRelatedCustomizationRule rule = sequenceRules.get(i);
				String qbno = rule.getQbno();
				
				if ( !Utility.isInteger(qbno))
				{
					ErrorDataInfo info = new ErrorDataInfo();
					info.setRuleid(new StringBuilder().append(rule.getId()).toString());
					info.setQblockno(qbno);
					resultList.add(info);
					
				}
				else if ( Integer.parseInt(qbno) < 0 )
				{
					ErrorDataInfo info = new ErrorDataInfo();
					info.setRuleid(new StringBuilder().append(rule.getId()).toString());
					info.setQblockno(qbno);
					resultList.add(info);
				}
				
				
			}
			

		}
		
		return resultList;
	}
	
	/**
	 * Treats a node as missing a table when the node or its identifier is null, the identifier has
	 * no properties, or neither TABLE_NAME nor TABNO is present. An absent property is replaced by
	 * the text "NULL", so a property whose value is literally "NULL" also counts as absent;
	 * TABLE_NAME absent with TABNO "3" returns false.
	 */
	private boolean isInvalidTableReference(ITableReferenceNode node)
	{
		if ( node == null )
		{
			return true;
		}
		else if ( node.getTableReferenceIdentifier() == null || 
				node.getTableReferenceIdentifier().getTableIdentiferPropertyContainer().getAllProperties().size() == 0)
		{
			return true;
		}
		else
		{
		    IPropertyContainer props = node.getTableReferenceIdentifier().getTableIdentiferPropertyContainer();
		    String TABLE_NAME = ModelUtility.getPropertyValue(props, "TABLE_NAME") == null ? "NULL":ModelUtility.getPropertyValue(props, "TABLE_NAME");
		    String TABNO = ModelUtility.getPropertyValue(props, "TABNO") == null? "NULL":ModelUtility.getPropertyValue(props, "TABNO");
			if ( TABLE_NAME.equals("NULL") && TABNO.equals("NULL")  )
			{
				return true;
			}
			else
			{
				return false;
			}
			
		}
			
	}
	
	/**
	 * Returns true when any problem already listed, error or warning, has a QBLOCKNO_PROP equal to
	 * qbno by exact string comparison; a null qbno or a null list gives false.
	 */
	private boolean isQBlockExist(String qbno, List<IProblem> problems)
	{
		if ( qbno != null && problems != null )
		{
			Iterator iterator = problems.iterator();
			while (iterator.hasNext())
			{
				IProblem problem = (IProblem)iterator.next();
				String qbno_ = (String)problem.getMessageData().get("QBLOCKNO_PROP");
				if ( qbno_ != null && qbno.equals(qbno_))
				{
					return true;
				}
			}
		}
		
		return false;
		
	}
	
	/**
	 * Returns an empty list, never null, when info or its hint customization model is null or the
	 * statement list is empty, and logs each case when tracing is on.
	 */
	@Override
	public List<IProblem> getProblems (VPHInfo info) throws DSOEException
	{
		String methodName = "public List<IProblem> getProblems(VPHInfo info)";
		
		if (VPHLogTracer.isTraceEnabled()){
			VPHLogTracer.entryLogTrace(className, methodName, "Began to check if there's problem in join sequence definition.");
		}	
		
		
		
		List<IProblem> problems = new ArrayList<IProblem>();
		
		if ( info == null )
		{
			if ( VPHLogTracer.isTraceEnabled())
			{
				VPHLogTracer.errorLogTrace(className, methodName, "The input VPHInfo model is null.");
			}

			return problems;
		}
    
		IJoinGraphModel  joinGraphModel = null;
		
		// The join graph is optional; when it is absent, joinGraphModel stays null and the
		// outer-join order check yields no warnings.
		if ( info.getGeneratedGraphModel() != null )
		{
			joinGraphModel = (IJoinGraphModel)info.getGeneratedGraphModel().get(GraphPresentationType.JOIN_GRAPH);
		}

		IHintCustomizationModel model =  info.getHintCustomizationModel();
		if (model==null)
		{
			if ( VPHLogTracer.isTraceEnabled())
			{
				VPHLogTracer.errorLogTrace(className, methodName, "The input hint customization model is null.");
			}
			return problems;
		}

		if (model.getStatementList().size()==0)
		{
			if ( VPHLogTracer.isTraceEnabled())
			{
				VPHLogTracer.errorLogTrace(className, methodName, "No hint customization for the SQL statement.");
			}
			return problems;
		}
		
		
		//Step 1: get all join sequence related rules
		List<IJoinSequenceRelatedCustomizationRule> sequenceRules = new ArrayList<IJoinSequenceRelatedCustomizationRule>();
		// Only the first statement is examined; the cast assumes the list holds
		// IStatementHintCustomization entries.
		IStatementHintCustomization sm = (IStatementHintCustomization)model.getStatementList().get(0);
		
		List<IPlanLevelCustomizationRule> rules = sm.getPlanLevelRules();
		int count = rules.size();
		for ( int i =0; i < count; i++ )
		{
			IPlanLevelCustomizationRule rule = rules.get(i);
			if ( rule instanceof IJoinSequenceRelatedCustomizationRule)
			{
				sequenceRules.add((IJoinSequenceRelatedCustomizationRule)rule);
			}
		}
	
		//Step 2: check if there's missing or invalid "qblock" attribute
		List<ErrorDataInfo> invalidList = getInvalidQblockWithoutQblockReference ( sequenceRules);
		// Each unusable block number gets its own error, tagged with QBLOCKNO_PROP so steps 3 and
		// 4 can see the block is already reported.
		if ( invalidList.size() > 0 )
		{
			 
			String ruleids = "";
			
			for ( int i =0; i < invalidList.size(); i++ )
			{
				
				ErrorDataInfo errorInfo = invalidList.get(i);
				IProblem problem = VPHModelFactory.newProblemInstance();
		
				String[] tokens = new String[1];
				tokens[0] = new StringBuilder().append(errorInfo.getQblockno()).toString();
				OSCMessage message = new OSCMessage("VPH_HINT_NO_QBLOCK_ATTRIBUTE_IN_SEQUENCE_RULE",tokens);		
				problem.setRuleId(ruleids);
				problem.setMessage(message.getString());
				problem.setType(ProblemType.ERROR);
				problem.getMessageData().put("SOURCE", "QBLOCK");
				problem.getMessageData().put("QBLOCKNO_PROP", new StringBuilder().append(errorInfo.getQblockno()).toString());
				problems.add(problem);
			}
		}
		
		//Step 3: multiple rules apply to one query block
		invalidList = getInvalidQblockWithMultiJoinSequence(sequenceRules);
		if ( invalidList.size() > 0)
		{
			 
			String ruleids = "";
			
			for ( int i =0; i < invalidList.size(); i++ )
			{
				
				ErrorDataInfo errorInfo = invalidList.get(i);
		    	
				// A block already flagged in step 2 keeps only that error; the lookup compares
				// string forms, so the block numbers must match exactly.
				if ( !isQBlockExist(new StringBuilder().append(errorInfo.getQblockno()).toString(),problems ))
				{
					IProblem problem = VPHModelFactory.newProblemInstance();
			
					String[] tokens = new String[1];
					tokens[0] = new StringBuilder().append(errorInfo.getQblockno()).toString();
					OSCMessage message = new OSCMessage("VPH_HINT_RULE_NOT_SUPPORT_MULTI_SEQUENCE",tokens);		
					problem.setRuleId(ruleids);
					problem.setMessage(message.getString());
					problem.setType(ProblemType.ERROR);
					problem.getMessageData().put("SOURCE", "QBLOCK");
					problem.getMessageData().put("QBLOCKNO_PROP", new StringBuilder().append(errorInfo.getQblockno()).toString());
					problems.add(problem);
				}
			}
			
		}
		
		
		
		//Step 4: check left deep tree
		//check sequence rules in all query blocks
		count = sequenceRules.size();
		for ( int i =0; i < count; i++ )
		{
			IJoinSequenceRelatedCustomizationRule rule = sequenceRules.get(i);
			// Left-deep rules get the table-reference and outer-join checks; any other shape gets
			// a single not-left-deep error per block.
			if (ModelUtility.isLeftDeepTree(rule))
			{
				String blockno = new StringBuilder().append(rule.getQbno()).toString();
				
				List<ITableReferenceNode> tables = ModelUtility.getAllTableReferenceNodes(rule);
				for (int k = 0; k < tables.size(); k++)
				{
					ITableReferenceNode node = tables.get(k);
					
					// No de-duplication here: each invalid node adds its own error, so a rule with
					// two unresolved tables gives two problems for the same block.
					if ( isInvalidTableReference(node))
					{
						IProblem problem = VPHModelFactory.newProblemInstance();
						String[] tokens = new String[1];
						tokens[0] = new StringBuilder().append(blockno).toString();
						OSCMessage message = new OSCMessage("VPH_HINT_CUSTOMIZATION_ERROR_NO_TABLE_REFERENCED",tokens);		
						problem.setRuleId(rule.getId());
						problem.setMessage(message.getString());
						problem.setType(ProblemType.ERROR);
						problem.getMessageData().put("SOURCE", "QBLOCK");
						problem.getMessageData().put("QBLOCKNO_PROP", new StringBuilder().append(blockno).toString());
						problems.add(problem);						
					}
				}
				
				
				
				//check left outer join table reference sequence
				invalidList = getViolateLeftOuterJoinOrderWarnings ( joinGraphModel,rule.getId() ,blockno,tables);
				for ( ErrorDataInfo warning : invalidList )
				{
					IProblem problem = VPHModelFactory.newProblemInstance();
					String[] tokens = new String[3];
					tokens[0] = new StringBuilder().append(blockno).toString();
					tokens[1] = new StringBuilder().append(warning.getAttachedData().get("SOURCE")).toString();
					tokens[2] = new StringBuilder().append(warning.getAttachedData().get("TARGET")).toString();
				    
					OSCMessage message = new OSCMessage("VPH_HINT_SEQUENCE_RULE_VIOLATE_OUTER_JOIN_ORDER",tokens);		
					problem.setRuleId(rule.getId());
					problem.setMessage(message.getString());
					problem.setType(ProblemType.WARNING);
					problem.getMessageData().put("SOURCE", "QBLOCK");
					problem.getMessageData().put("QBLOCKNO_PROP", new StringBuilder().append(blockno).toString());
					problems.add(problem);	
				}
				
				
			}
			else
			{
				String blockno = new StringBuilder().append(rule.getQbno()).toString();
		
				// Skipped when the block already has any problem, including warnings from an
				// earlier left-deep rule in the same block.
				if ( !isQBlockExist(blockno, problems))
				{
					IProblem problem = VPHModelFactory.newProblemInstance();
					
					String[] tokens = new String[1];
					tokens[0] = blockno;
					OSCMessage message = new OSCMessage("VPH_HINT_SEQUENCE_RULE_IS_NOT_LEFT_DEEP_TREE",tokens);		
					problem.setRuleId(new StringBuilder().append(rule.getId()).toString());
					problem.setMessage(message.getString());
					problem.setType(ProblemType.ERROR);
					problem.getMessageData().put("SOURCE", "QBLOCK");
					problem.getMessageData().put("QBLOCKNO_PROP", new StringBuilder().append(blockno).toString());
					problems.add(problem);
					
				}
			}
		}
		
		return problems;	
	}

	/**
	 * Finds the join-graph query blocks whose number equals qblockno exactly, then tests each
	 * directed edge of those blocks against the rule's table order. Each violating edge's tables
	 * are labelled as the table name followed by the table number in brackets, and a missing
	 * property gives an empty part, e.g. "T1(2)" or "(2)". A null graph, block number or table
	 * list gives no warnings.
	 */
	private List<ErrorDataInfo> getViolateLeftOuterJoinOrderWarnings ( IJoinGraphModel joinGraphModel, String ruleid,String qblockno, List<ITableReferenceNode> tables)
	{
		List<ErrorDataInfo> warnings = new ArrayList<ErrorDataInfo>();
		if ( joinGraphModel == null || qblockno == null || tables == null)
		{
			return warnings;
		}
		
		List<IJoinGraphQueryBlockModel> qbs = joinGraphModel.getQblocks();
		for ( IJoinGraphQueryBlockModel qb : qbs)
		{
			if ( qblockno.equals(qb.getQbno()) )
			{
				List<IJoinGraphEdge> edges = ModelUtility.getAllDirctedEdge(qb) ;
				for ( IJoinGraphEdge edge : edges)
				{
					
					if ( isViolateLeftOuterJoinOrder(tables,edge))
					{
						ErrorDataInfo warning = new ErrorDataInfo();
						warning.setQblockno(qblockno);
						warning.setRuleid(ruleid == null ? "": ruleid);
						IProperty sourceTableNameProperty = edge.getSource().getTableReference().getTableIdentiferPropertyByName("TABLE_NAME");
						String sourceTableName = sourceTableNameProperty == null ? "":sourceTableNameProperty.getValue();
						
						IProperty sourceTablenoProperty = edge.getSource().getTableReference().getTableIdentiferPropertyByName("TABNO");
						String sourceTableno  = sourceTablenoProperty== null ? "":sourceTablenoProperty.getValue();
						
						IProperty targetTableNameProperty = edge.getTarget().getTableReference().getTableIdentiferPropertyByName("TABLE_NAME");
						String targetTableName = targetTableNameProperty == null ? "":targetTableNameProperty.getValue();
						
						IProperty targetTablenoProperty = edge.getTarget().getTableReference().getTableIdentiferPropertyByName("TABNO");
						String targetTableno  = targetTablenoProperty== null ? "":targetTablenoProperty.getValue();
						
						warning.getAttachedData().put("SOURCE", new StringBuilder().append(sourceTableName).append("(").append(sourceTableno).append(")").toString());
						warning.getAttachedData().put("TARGET", new StringBuilder().append(targetTableName).append("(").append(targetTableno).append(")").toString());
						
						warnings.add(warning);
					}
					
				}
			}
		}
		
		return warnings;
	}


	/**
	 * Finds the positions of the edge's source and target tables in the rule's table list using
	 * isSame, and reports a violation only when both are present and the source comes later. For
	 * tables [A, B, C] and an edge from C to A, source_index is 2 and target_index is 0, so it
	 * returns true; an edge to a table not in the list returns false.
	 */
	private boolean isViolateLeftOuterJoinOrder ( List<ITableReferenceNode> tables, IJoinGraphEdge edge)
	{
		if ( tables == null || edge == null )
		{
			return false;
		}
		
		int source_index = -1;
		int target_index = -1;
		
		int index = 0;
		for ( ITableReferenceNode node : tables)
		{
			// The loop does not stop on a match, so a table that appears more than once is placed
			// at its last position.
			if ( edge.getSource().getTableReference().isSame(node.getTableReferenceIdentifier()))
			{
				source_index = index;
			}
			if (edge.getTarget().getTableReference().isSame(node.getTableReferenceIdentifier()))
			{
				target_index = index;
			}
			
			index ++;
		}
	
		// Equal indexes, where source and target match the same node, are not a violation.
		if ( source_index != -1 && target_index!=-1 && source_index > target_index)
		{
			return true;
		}
		else
		{
			return false;
		}
		
	}
	
}
