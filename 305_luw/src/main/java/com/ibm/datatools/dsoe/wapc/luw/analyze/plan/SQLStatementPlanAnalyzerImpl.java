/*
 * Compares two explain plans of a statement and fills an AccessPlanComparisonLUWImpl with
 * per-table join and table-access differences. Each analyze entry point stores the two ExplainInfo
 * objects in fields and calls compare, which turns each plan into a join sequence and walks it
 * through scanOperands, scanOperator and addChildrenOperand into Join objects and leaf operands.
 * Those are grouped into per-side lists of TableOperandDescriptor keyed by table name or by TEMP
 * plus an operator ID. matchTableOperands pairs source and target descriptors, and setResultImpl
 * turns every pair into join and access records with change flags. Instance fields carry state
 * between these steps, so they must run in that order, and one entry point also renders the result
 * as an HTML report.
 */
package com.ibm.datatools.dsoe.wapc.luw.analyze.plan;

import com.ibm.datatools.dsoe.explain.luw.ExplainInfo;
import com.ibm.datatools.dsoe.explain.luw.constants.OperatorType;
import com.ibm.datatools.dsoe.vph.joinsequence.core.IJoinSequenceGenerator;
import com.ibm.datatools.dsoe.vph.joinsequence.core.LUWJoinSequenceGenerator;
import com.ibm.datatools.dsoe.vph.joinsequence.core.exception.JoinSequenceGenerationException;
import com.ibm.datatools.dsoe.vph.joinsequence.core.model.IAtomicProperty;
import com.ibm.datatools.dsoe.vph.joinsequence.core.model.IJoinSequence;
import com.ibm.datatools.dsoe.vph.joinsequence.core.model.IJoinSequenceNode;
import com.ibm.datatools.dsoe.vph.joinsequence.core.model.IOperatorNode;
import com.ibm.datatools.dsoe.vph.joinsequence.core.model.IPropertySet;
import com.ibm.datatools.dsoe.vph.joinsequence.core.model.IQueryBlock;
import com.ibm.datatools.dsoe.vph.joinsequence.core.model.ITableReferenceNode;
import com.ibm.datatools.dsoe.wapc.common.api.Join;
import com.ibm.datatools.dsoe.wapc.common.api.JoinKeyDifferences;
import com.ibm.datatools.dsoe.wapc.common.api.JoinOperand;
import com.ibm.datatools.dsoe.wapc.common.api.JoinOperand.Type;
import com.ibm.datatools.dsoe.wapc.common.api.JoinRecord;
import com.ibm.datatools.dsoe.wapc.common.api.StatementChangeCategory;
import com.ibm.datatools.dsoe.wapc.common.api.TableAccessComparison;
import com.ibm.datatools.dsoe.wapc.common.api.TableAccessRecord;
import com.ibm.datatools.dsoe.wapc.common.api.TableJoinComparison;
import com.ibm.datatools.dsoe.wapc.common.result.JoinImpl;
import com.ibm.datatools.dsoe.wapc.common.result.JoinOperandImpl;
import com.ibm.datatools.dsoe.wapc.common.result.JoinRecordImpl;
import com.ibm.datatools.dsoe.wapc.common.result.SQLStatementPlanAnalyzer;
import com.ibm.datatools.dsoe.wapc.common.result.StatementEntryImpl;
import com.ibm.datatools.dsoe.wapc.common.result.StatementImpl;
import com.ibm.datatools.dsoe.wapc.common.result.TableAccessComparisonImpl;
import com.ibm.datatools.dsoe.wapc.common.result.TableAccessRecordImpl;
import com.ibm.datatools.dsoe.wapc.common.result.TableJoinComparisonImpl;
import com.ibm.datatools.dsoe.wapc.common.util.CommonReportUtil;
import com.ibm.datatools.dsoe.wapc.common.util.CompTracer;
import com.ibm.datatools.dsoe.wapc.common.util.CompUtil;
import com.ibm.datatools.dsoe.wapc.luw.result.AccessPlanComparisonLUWImpl;
import com.ibm.datatools.dsoe.wapc.luw.result.ExpCompResultWriter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Properties;
import java.util.Set;

import org.w3c.dom.Document;

public class SQLStatementPlanAnalyzerImpl implements SQLStatementPlanAnalyzer
{
	/**
	 * Class name passed to CompTracer when the report-producing analyze traces a failed
	 * comparison.
	 */
	public static final String CLASS_NAME = SQLStatementPlanAnalyzerImpl.class.getName();

	/**
	 * Source plan for the next compare; every analyze overload sets this and targetExpInfo before
	 * calling compare, which reads nothing else as input.
	 */
	ExplainInfo sourceExpInfo = null;

	ExplainInfo targetExpInfo = null;

	/**
	 * Join sequences generated from the two plans by compare and also handed to apc.
	 */
	IJoinSequence sourceJoinSequence = null;

	IJoinSequence targetJoinSequence = null;

	/**
	 * Per-side descriptor groups keyed by table name or by TEMP plus a join operator ID; compare
	 * rebuilds them and handleTEMP later removes the common sub-expression TEMP keys from them.
	 */
	LinkedHashMap<String, List<TableOperandDescriptor>> sourceOperandDescriptions = null;

	LinkedHashMap<String, List<TableOperandDescriptor>> targetOperandDescriptions = null;

	/**
	 * The one result object of this analyzer: each compare overwrites its join sequences, flags
	 * and comparison lists, so every successful analyze returns or attaches the same instance.
	 */
	AccessPlanComparisonLUWImpl apc = new AccessPlanComparisonLUWImpl();

	/**
	 * Pairs per group key, seeded by handleTEMP under the key TEMP, extended by matchTableOperands
	 * and read by setResultImpl.
	 */
	LinkedHashMap<String, List<TablePair>> matchedTables = null;

	private boolean accessPathChanged;

	/**
	 * 1. get Join Sequence from two explain info. 2. compare join sequence to apc.
	 */
	public AccessPlanComparisonLUWImpl analyze(ExplainInfo leftExpInfo, ExplainInfo rightExpInfo)
	{
		// A generation failure is printed and null is returned.
		this.sourceExpInfo = leftExpInfo;
		this.targetExpInfo = rightExpInfo;

		try
		{
			// compare reads the two fields just set; when it returns normally apc holds the fresh
			// comparison.
			compare();
		}
		catch (JoinSequenceGenerationException e)
		{
			e.printStackTrace();
			return null;
		}

		return apc;
	}

	/**
	 * Runs the same comparison, then wraps it in a StatementEntryImpl carrying both total costs so
	 * it can be rendered as a localized HTML report; after tracing a generation failure it returns
	 * null.
	 */
	public String analyze(ExplainInfo leftExpInfo, ExplainInfo rightExpInfo, Locale locale)
	{
		this.sourceExpInfo = leftExpInfo;
		this.targetExpInfo = rightExpInfo;

		try
		{
			compare();
		}
		catch (JoinSequenceGenerationException e)
		{
			e.printStackTrace();
			final String mn = "public String analyze(ExplainInfo leftExpInfo, ExplainInfo rightExpInfo, Locale locale)";
			CompTracer.exceptionTraceOnly(e, CLASS_NAME, mn, "Failed to generate comparison info.", new String[0]);
			return null;
		}

		// Only the total cost is carried from each plan's explain statement; runtime metrics stay
		// empty maps.
		StatementImpl source = new StatementImpl();
		source.setTotalCost(leftExpInfo.getExplainStatement().getTotalCost());
		source.setRuntimeMetrics(new HashMap<>());

		StatementImpl target = new StatementImpl();
		target.setTotalCost(rightExpInfo.getExplainStatement().getTotalCost());
		target.setRuntimeMetrics(new HashMap<>());

		StatementEntryImpl entry = new StatementEntryImpl();
		// getSQLText gives one text when both plans share it, otherwise both numbered.
		entry.setSqlText(getSQLText(leftExpInfo, rightExpInfo));
		entry.setAccessPathChanged(apc.isAccessPlanChanged());
		entry.setAccessPlanComparison(apc);
		entry.setJoinChanged(apc.isJoinChanged());
		entry.setTableAccessChanged(apc.isTableAccessChanged());
		// The category is fixed at NO_CHANGE; the access, join and table flags set above carry the
		// detected changes.
		entry.setChangeCategory(StatementChangeCategory.NO_CHANGE);
		entry.setSourceStatement(source);
		entry.setTargetStatement(target);
		// Regression means a strictly higher target cost, so equal costs such as 10.0 and 10.0 are
		// not regressed; CompUtil computes the ratio with the source cost first.
		entry.setRegressed(target.getTotalCost() > source.getTotalCost());
		entry.setRegressedRatio(CompUtil.getRegressRatio(source.getTotalCost(), target.getTotalCost()));

		return buildHTMLOutput(entry, locale);

	}

	// write entry to xml doc
	private String buildHTMLOutput(StatementEntryImpl entry, Locale locale)
	{
		// Serializes the entry into a DOM Document through ExpCompResultWriter, then converts that
		// document into the report string, passing the package name to CommonReportUtil; both
		// steps use the given locale.
		ExpCompResultWriter writer = new ExpCompResultWriter();
		Document doc = writer.outputStatementEntry(entry, locale);

		return CommonReportUtil.generateComparisonReport4Statement(doc, locale, "com.ibm.datatools.dsoe.wapc.luw");

	}

	private String getSQLText(ExplainInfo leftExpInfo, ExplainInfo rightExpInfo)
	{
		// Returns an empty string when either plan or either SQL text is missing.
		if (leftExpInfo == null || rightExpInfo == null || leftExpInfo.getSqlText() == null
				|| rightExpInfo.getSqlText() == null)
			return "";

		// Exact, case-sensitive comparison; any difference makes both texts appear, each wrapped
		// in a p element and prefixed with 1. and 2. in source, target order.
		if (leftExpInfo.getSqlText().equals(rightExpInfo.getSqlText()))
		{
			return leftExpInfo.getSqlText();
		}
		else
		{
			StringBuilder sb = new StringBuilder();

			sb.append("<p>").append(" 1.").append(leftExpInfo.getSqlText()).append("</p>");
			sb.append("<p>").append(" 2.").append(rightExpInfo.getSqlText()).append("</p>");
			return sb.toString();
		}
	}

	/**
	 * Compares the explain infos held by the entry's source and target statements and copies the
	 * change flags and the comparison onto the entry; both getExplainInfo results must be
	 * ExplainInfo objects, and on a generation failure the entry is left unchanged.
	 */
	public void analyze(StatementEntryImpl sei)
	{
		sourceExpInfo = (ExplainInfo) (sei.getSourceStatement().getExplainInfo());
		targetExpInfo = (ExplainInfo) (sei.getTargetStatement().getExplainInfo());

		try
		{
			compare();
		}
		catch (JoinSequenceGenerationException e)
		{
			e.printStackTrace();
			return;
		}

		sei.setAccessPathChanged(apc.isAccessPlanChanged());
		sei.setJoinChanged(apc.isJoinChanged());
		sei.setTableAccessChanged(apc.isTableAccessChanged());
		sei.setAccessPlanComparison(apc);
	}

	private void compare() throws JoinSequenceGenerationException
	{
		/**
		 * 1. generate join sequence from source and target explain plan.
		 * 
		 * 2. build the table operand descriptions of each side and match them.
		 * 
		 * 3. set the results to the access plan comparison.
		 */

		IJoinSequenceGenerator vphJoinSequenceGenerator = new LUWJoinSequenceGenerator();

		// One generator serves both plans; a JoinSequenceGenerationException from either side
		// propagates to the calling analyze.
		sourceJoinSequence = vphJoinSequenceGenerator.generate((ExplainInfo) (this.sourceExpInfo));
		targetJoinSequence = vphJoinSequenceGenerator.generate((ExplainInfo) (this.targetExpInfo));

		apc.setSourceJoinSequence(sourceJoinSequence);
		apc.setTargetJoinSequence(targetJoinSequence);

		// When either side yields no query blocks both maps are emptied, so matching and result
		// building still run and leave apc with empty comparison lists and false join and access
		// flags.
		if (sourceJoinSequence.getQueryBlocks() != null && sourceJoinSequence.getQueryBlocks().size() > 0
				&& targetJoinSequence.getQueryBlocks() != null && targetJoinSequence.getQueryBlocks().size() > 0)
		{
			sourceOperandDescriptions = constructTableOperandDescritons(sourceJoinSequence);

			targetOperandDescriptions = constructTableOperandDescritons(targetJoinSequence);

			if (sourceOperandDescriptions.size() != targetOperandDescriptions.size())
				accessPathChanged = true;
		}
		else
		{
			sourceOperandDescriptions = new LinkedHashMap<String, List<TableOperandDescriptor>>();
			targetOperandDescriptions = new LinkedHashMap<String, List<TableOperandDescriptor>>();
		}
		// matchTableOperands starts with handleTEMP, which rebuilds matchedTables and strips CSE
		// TEMP keys, so it must follow both description builds and precede setResultImpl.
		matchTableOperands();
		System.out.println("");

		// setResultImpl reads only matchedTables, not the description maps.
		setResultImpl();

	}

	/**
	 * transform the query block into list of TableOperandDescriptor objects, which represent the real table be joined and be accessed.
	 * all the TableOperandDescriptor in the list belongs to one table, the operand key particularly tells which is the real table. 
	 */
	public static LinkedHashMap<String, List<TableOperandDescriptor>> constructTableOperandDescritons(
			IJoinSequence joinSequence)
	{
		// Three passes fill the map: operands of every join, then leaf tables and TEMPs that no
		// join referenced, then linking each TEMP group to its source descriptor. The
		// LinkedHashMap keeps keys in first-seen order, which later fixes the order of comparison
		// rows.
		LinkedHashMap<String, List<TableOperandDescriptor>> tableOperandDescriptions = new LinkedHashMap<String, List<TableOperandDescriptor>>();
		List<Join> joins = new ArrayList<Join>();
		LinkedHashMap<String, JoinOperand> tables = new LinkedHashMap<String, JoinOperand>();
		// Each TEMP key is added once, in first-seen order, for the third pass.
		List<String> temps = new ArrayList<String>();

		// scan all query block to build join node joins
		List<IQueryBlock> qbs = joinSequence.getQueryBlocks();
		for (IQueryBlock qb : qbs)
		{
			// scanOperands fills joins with one Join per join operator and tables with every leaf
			// operand keyed by join sequence node ID.
			scanOperands(qb, joins, tables);
		}

		for (Join join : joins)
		{
			JoinImpl j = (JoinImpl) join;

			if (j.hasTableOperand())
			{

				String identifier = "";

				List<JoinOperand> operands = j.getOperands();
				for (JoinOperand operand : operands)
				{
					// Each operand gets its own descriptor tied to this join, so a table joined
					// twice yields two descriptors under one key.
					TableOperandDescriptor tableOperandDesc = new TableOperandDescriptor();
					tableOperandDesc.setJoin(j);

					if (operand.getType().equals(JoinOperand.Type.TABLE))
					{
						// StringBuilder turns a missing BASETABLEMAPPED property into the text
						// null, so only an explicit N skips the operand.
						if ("N".equals(new StringBuilder().append(
								((JoinOperandImpl) operand).getTableProperties().getProperty("BASETABLEMAPPED")).toString()))
							continue;

						tableOperandDesc.setTEMP(false);
						if (tableOperandDesc.getOtherOperands().size() > 0)
							tableOperandDesc.setInnerTable(true);

						identifier = operand.getTableName();

						// update all relevant attributes per table
						JoinUtil.setTableOperandDescriptor(tableOperandDesc, (JoinOperandImpl) (operand), j);
					}
					else if (operand.getType().equals(JoinOperand.Type.TEMP))
					{
						tableOperandDesc.setTEMP(true);

						// A TEMP key joins the fixed prefix with the operand's join operator ID,
						// e.g. operator 7 gives TEMP7, keeping different TEMP operators in
						// separate groups.
						identifier = new StringBuilder().append("TEMP").append(operand.getJoinOperatorID()).toString();

						// update all relevant attributes per TEMP
						JoinUtil.setTableOperandDescriptor(tableOperandDesc, (JoinOperandImpl) (operand), j);

						if (!temps.contains(identifier))
							temps.add(identifier);
					}
					else
					{
						// Join results, unions and other operand types get no key and are dropped
						// from the map.
						identifier = "";
					}

					if (identifier.length() > 0)
					{
						// Appends to the existing group or starts a new one-element list.
						if (tableOperandDescriptions.containsKey(identifier))
						{
							tableOperandDescriptions.get(identifier).add(tableOperandDesc);
						}
						else
						{
							List<TableOperandDescriptor> list = new ArrayList<TableOperandDescriptor>();
							list.add(tableOperandDesc);
							tableOperandDescriptions.put(identifier, list);
						}
					}

				}
			}
		}

		// scan all table nodes including the table not touched in join node below.
		Collection<JoinOperand> tableNodes = tables.values();
		for (JoinOperand table : tableNodes)
		{
			// Second pass over leaf operands, using the same key rule as the first pass: table
			// name for TABLE, TEMP plus operator ID otherwise.
			JoinOperand.Type type = table.getType();
			String tbName = type.equals(JoinOperand.Type.TABLE) ? table.getTableName() : new StringBuilder().append(
					"TEMP").append(table.getJoinOperatorID()).toString();

			if ("N".equals(new StringBuilder().append(
					((JoinOperandImpl) table).getTableProperties().getProperty("BASETABLEMAPPED")).toString()))
				continue;

			TableOperandDescriptor tableOperandDesc = null;

			// An existing key gets an extra join-less descriptor only when JoinUtil finds no
			// descriptor for this same table reference, so leaves already seen under a join are
			// not counted twice.
			if (tableOperandDescriptions.containsKey(tbName)) // if not, create
																// it
			{
				if (JoinUtil.isTableReferenceExists(table, tableOperandDescriptions))
					continue;

				tableOperandDesc = new TableOperandDescriptor();
				JoinUtil.setTableOperandDescriptor(tableOperandDesc, (JoinOperandImpl) (table), null);
				tableOperandDescriptions.get(tbName).add(tableOperandDesc);

			}
			else
			{
				// A new key means no join touched this leaf; its only descriptor has a null join.
				tableOperandDesc = new TableOperandDescriptor();
				List<TableOperandDescriptor> list = new ArrayList<TableOperandDescriptor>();
				JoinUtil.setTableOperandDescriptor(tableOperandDesc, (JoinOperandImpl) (table), null);
				list.add(tableOperandDesc);
				tableOperandDescriptions.put(tbName, list);

				if (type.equals(JoinOperand.Type.TEMP))
					temps.add(tbName);
			}
		}

		// TEMP table has been assign the dedicate ID,which tells the source of the TEMP
		// see the IDENTIFILER.
		/*
		 * previously, we do not just see the TEMP as table, but as operate.
		 * Therefore, if the same TEMP appears under two parents, we get two group, and
		 * each group have only one TEMP. With the TableOperandDescriptor, we then
		 * connect two separate TEMP together.
		 */
		for (String tempName : temps)
		{
			// Third pass: the first descriptor in the group that has a source table supplies an
			// ID, and the descriptor with that ID anywhere in the map becomes the source of every
			// descriptor in the group. With no source table in the group, id stays null, the
			// lookup returns null and every source in the group is set to null.
			List<TableOperandDescriptor> list = tableOperandDescriptions.get(tempName);
			String id = null;

			for (TableOperandDescriptor t : list)
			{
				if (t.getSourceTable4Temp() != null)
				{
					id = t.getSourceTable4Temp().getId();
					break;
				}
			}

			TableOperandDescriptor src = getOperandDescriptorById(id, tableOperandDescriptions);
			for (TableOperandDescriptor t : list)
				t.setSourceTable4Temp(src);

		}

		return tableOperandDescriptions;
	}

	private void elimiateDuplicateFactTables()
	{
		// eliminate the duplicate fact table for the source
		Set<String> sourceTableNames = sourceOperandDescriptions.keySet();

		for (String table : sourceTableNames)
		{
			List<TableOperandDescriptor> tableOperands = sourceOperandDescriptions.get(table);
			boolean foundOne = false;
			String joinOPid = "";
			// remove all table operands which represent the fact table
			for (int i = 0; i < tableOperands.size(); i++)
			{
				TableOperandDescriptor tableDescriptor = tableOperands.get(i);
				if (tableDescriptor.isFactTable())
				{
					if (joinOPid.equalsIgnoreCase(tableDescriptor.getJoin().getOperatorID()))
					{
						if (foundOne)
						{
							tableOperands.remove(tableDescriptor);
							i--;
						}
						else
						{
							foundOne = true;
						}
					}
					else
					{
						joinOPid = tableDescriptor.getJoin().getOperatorID();
						foundOne = true;
					}
				}
			}
		}

		// eliminate the duplicate fact table for the target.
		Set<String> targetTableNames = targetOperandDescriptions.keySet();

		for (String table : targetTableNames)
		{
			List<TableOperandDescriptor> tableOperands = targetOperandDescriptions.get(table);
			boolean foundOne = false;
			String joinOPid = "";
			// remove all table operands which represent the fact table
			for (int i = 0; i < tableOperands.size(); i++)
			{
				TableOperandDescriptor tableDescriptor = tableOperands.get(i);
				if (tableDescriptor.isFactTable())
				{
					if (joinOPid.equalsIgnoreCase(tableDescriptor.getJoin().getOperatorID()))
					{
						if (foundOne)
						{
							tableOperands.remove(tableDescriptor);
							i--;
						}
						else
						{
							foundOne = true;
						}
					}
					else
					{
						joinOPid = tableDescriptor.getJoin().getOperatorID();
						foundOne = true;
					}
				}
			}
		}
	}

	private LinkedHashMap<String, List<TablePair>> handleTEMP()
	{
		// Takes common sub-expression TEMP groups out of both maps so name-based matching never
		// sees them, and pairs each source group with every target group whose first descriptor
		// has an equal source table reference; the new map is stored in matchedTables and
		// returned.
		matchedTables = new LinkedHashMap<String, List<TablePair>>();

		// pull the common sub-expression TEMPs out of each side and pair them by their source table
		Set<String> sourceTableNames = sourceOperandDescriptions.keySet();

		HashMap<String, List<TableOperandDescriptor>> sourceTemps = new HashMap<String, List<TableOperandDescriptor>>();
		for (String sourceTableName : sourceTableNames)
		{
			// Only keys with the TEMP prefix whose first descriptor is named TEMP and is a CSE
			// qualify.
			if (!sourceTableName.startsWith("TEMP"))
				continue;

			List<TableOperandDescriptor> tableOperands = sourceOperandDescriptions.get(sourceTableName);
			if (tableOperands != null && tableOperands.size() > 0)
			{
				TableOperandDescriptor tableOperand = tableOperands.get(0);
				if ("TEMP".equals(tableOperand.getTableName()) && tableOperand.isCSE())
					sourceTemps.put(sourceTableName, tableOperands);

			}
		}

		// Removal waits until the scan is done, because removing keys from the map while iterating
		// its key set throws ConcurrentModificationException.
		Set<String> srcTemps = sourceTemps.keySet();
		for (String srcTemp : srcTemps)
			sourceOperandDescriptions.remove(srcTemp);

		Set<String> targetTableNames = targetOperandDescriptions.keySet();

		HashMap<String, List<TableOperandDescriptor>> targetTemps = new HashMap<String, List<TableOperandDescriptor>>();
		for (String targetTableName : targetTableNames)
		{
			if (!targetTableName.startsWith("TEMP"))
				continue;

			List<TableOperandDescriptor> tableOperands = targetOperandDescriptions.get(targetTableName);
			if (tableOperands != null && tableOperands.size() > 0)
			{
				TableOperandDescriptor tableOperand = tableOperands.get(0);
				if ("TEMP".equals(tableOperand.getTableName()) && tableOperand.isCSE())
					targetTemps.put(targetTableName, tableOperands);

			}
		}

		Set<String> tgtTemps = targetTemps.keySet();
		for (String tgtTemp : tgtTemps)
			targetOperandDescriptions.remove(tgtTemp);

		srcTemps = sourceTemps.keySet();
		for (String srcTemp : srcTemps)
		{
			List<TableOperandDescriptor> sourceTempOcurrence = sourceTemps.get(srcTemp);
			TableOperandDescriptor srcTempOperand = (TableOperandDescriptor) sourceTempOcurrence.get(0);
			tgtTemps = targetTemps.keySet();
			for (String tgtTemp : tgtTemps)
			{
				List<TableOperandDescriptor> targetTempOcurrence = targetTemps.get(tgtTemp);
				TableOperandDescriptor tgtTempOperand = (TableOperandDescriptor) targetTempOcurrence.get(0);

				// Groups are compared through their first descriptors only; a group whose first
				// descriptor lacks a source table never matches.
				if (!(srcTempOperand.getSourceTable4Temp() != null && tgtTempOperand.getSourceTable4Temp() != null && srcTempOperand.getSourceTable4Temp()
						.equalAsTableReference(tgtTempOperand.getSourceTable4Temp())))
					continue;

				List<TablePair> matchedTemps = new ArrayList<TablePair>();
				// Every source occurrence is paired with the same target descriptor, the last one
				// in the target group that has a join; with no such descriptor no pairs are made.
				// E.g. source s1, s2 and target t1, t2, both with joins, give (s1, t2) and (s2,
				// t2).
				for (int i = 0; i < sourceTempOcurrence.size(); i++)
				{
					TableOperandDescriptor targetTemp = null;
					for (int j = 0; j < targetTempOcurrence.size(); j++)
					{
						if (targetTempOcurrence.get(j) != null && targetTempOcurrence.get(j).getJoin() != null)
							targetTemp = targetTempOcurrence.get(j);
					}
					if (targetTemp != null)
					{
						TablePair tp = new TablePair("TEMP");
						TableOperandDescriptor srcOcurrence = sourceTempOcurrence.get(i);
						TableOperandDescriptor tgtOcurrence = targetTemp;
						tp.setSourceDescriptor(srcOcurrence);
						tp.setTargetDescriptor(tgtOcurrence);
						matchedTemps.add(tp);
					}
				}
				// Pairs from all matching group combinations accumulate under the single key TEMP.
				if (matchedTables.get("TEMP") == null)
					matchedTables.put("TEMP", matchedTemps);
				else
					matchedTables.get("TEMP").addAll(matchedTemps);
			}

		}

		return matchedTables;
	}

	/**
	 * handle the rule in following section...
	 * 
	 * 1)If source table are more than target table, return one pair of
	 * table</br>(tableName_1, 1.src) </br>(tableName_1, .) </br>(other_tableName_1,.)
	 * </br>(other_tableName_1, 1.trg) </br>or TOTAL_TABLE_SOURCE MORE THAN 1 THAN
	 * TOTAL_TABLE_TARGET RETURN 1 DIFF
	 * 2)If source table are less than target table, return one pair of table</br>(tableName_1, 1.src)
	 * </br>(tableName_1, .) </br>(other_tableName_1,.) </br>(other_tableName_1, 1.trg) </br>or
	 * TOTAL_TABLE_SOURCE LESS THAN 1 THAN TOTAL_TABLE_TARGET RETURN MIN_DIFF
	 * 3)If source table are the same as target table, return one pair of
	 * table</br>(tableName_1, 1.src) </br>(tableName_1, 1.trg)
	 * </br>(other_tableName_1,.) </br>(other_tableName_1, .) </br>or
	 * TOTAL_TABLE_SOURCE EQUALS 1 THAN TOTAL_TABLE_TARGET RETURN 1 ONE
	 * 4)If one side have table only, return one pair of table</br>(tableName_1, 1.src) </br>(tableName_1, .)
	 * </br>(other_tableName_1,.) </br>(other_tableName_1, .) 5)One side have table
	 * only, return one pair of table</br>(tableName_1, .) </br>(tableName_1, 1.trg)
	 * </br>(other_tableName_1,.) </br>(other_tableName_1, .)
	 * 
	 */
	private void matchTableOperands()
	{
		// handleTEMP must come first: it removes the CSE TEMP keys from both maps and seeds
		// matchedTables with the TEMP pairs that the loops below add to.
		handleTEMP();

		if (matchedTables == null || matchedTables.size() == 0)
			matchedTables = new LinkedHashMap<String, List<TablePair>>();

		Set<String> sourceTableNames = sourceOperandDescriptions.keySet();
		for (String sourceTableName : sourceTableNames)
		{

			List<TableOperandDescriptor> sourceTableOperands = sourceOperandDescriptions.get(sourceTableName);
			// Each source key is matched only against the target group under the same key; keys
			// found only on the target side are handled after this loop.
			List<TableOperandDescriptor> targetTableOperands = targetOperandDescriptions.get(sourceTableName);

			if (sourceTableOperands.size() > 1)
			{
				if (targetTableOperands == null || targetTableOperands.size() == 0)
				{
					List<TablePair> sourceOnly = new ArrayList<TablePair>();

					// Same-side duplicates found by the scan are already added as source-only
					// rows; each remaining descriptor adds one more source-only row.
					List<TableOperandDescriptor> sourceUnMatched = scanForUnMatchedTableOnOneSide(true, sourceOnly,
							sourceTableOperands);

					for (TableOperandDescriptor table : sourceUnMatched)
					{
						TablePair tp = new TablePair(sourceTableName);
						tp.setSourceDescriptor(table);
						sourceOnly.add(tp);
					}

					matchedTables.put(sourceTableName, sourceOnly);

					continue;
				}
				else
				{
					// source is more of join node
					List<TablePair> matched = new ArrayList<TablePair>();

					// Both sides scan into the same list, so same-side duplicates of source and
					// then target appear as one-sided rows before any cross-side pair.
					List<TableOperandDescriptor> sourceUnMatched = scanForUnMatchedTableOnOneSide(true, matched,
							sourceTableOperands);

					List<TableOperandDescriptor> targetUnMatched = scanForUnMatchedTableOnOneSide(false, matched,
							targetTableOperands);

					// A single leftover on each side is paired without comparing columns.
					if (sourceUnMatched.size() == 1 && targetUnMatched.size() == 1)
					{
						TablePair tp = new TablePair(sourceTableName);
						tp.setSourceDescriptor(sourceUnMatched.get(0));
						tp.setTargetDescriptor(targetUnMatched.get(0));
						matched.add(tp);

					}
					else
					{
						// pair the remaining tables on their output stream columns

						boolean sourceUnMatchedReduced = false;
						Iterator<TableOperandDescriptor> sourceUnMatchedItr = sourceUnMatched.iterator();

						Iterator<TableOperandDescriptor> targetUnMatchedItr = targetUnMatched.iterator();

						// Greedy pairing: each source leftover takes the first target leftover
						// with identical output stream columns. After a pair is removed from both
						// lists the source walk restarts at the head of the shorter list; a source
						// with no match is passed over and stays. E.g. sources s1, s2 and targets
						// t1, t2 with s1 matching t2 give (s1, t2), then s2 is tried against t1.
						while (true)
						{
							if (sourceUnMatchedReduced)
							{
								sourceUnMatchedItr = sourceUnMatched.iterator();

								sourceUnMatchedReduced = false;
							}

							if (!sourceUnMatchedItr.hasNext())
								break;

							TableOperandDescriptor sourceTable = sourceUnMatchedItr.next();

							targetUnMatchedItr = targetUnMatched.iterator();
							while (targetUnMatchedItr.hasNext())
							{
								TableOperandDescriptor targetTable = targetUnMatchedItr.next();
								boolean isTableMatched = matchTableOnOutputStreamColumns(sourceTable, targetTable);

								if (isTableMatched)
								{
									TablePair tp = new TablePair(sourceTableName);
									tp.setSourceDescriptor(sourceTable);
									tp.setTargetDescriptor(targetTable);
									matched.add(tp);

									sourceUnMatchedItr.remove();
									targetUnMatchedItr.remove();
									sourceUnMatchedReduced = true;

									break;
								}

							}

						}

						// build the unmatched element for source
						sourceUnMatchedItr = sourceUnMatched.iterator();
						targetUnMatchedItr = targetUnMatched.iterator();
						while (sourceUnMatchedItr.hasNext())
						{
							TableOperandDescriptor sourceTable = sourceUnMatchedItr.next();
							TablePair tps = new TablePair(sourceTableName);
							tps.setSourceDescriptor(sourceTable);
							matched.add(tps);

						}

						while (targetUnMatchedItr.hasNext())
						{
							TableOperandDescriptor targetTable = targetUnMatchedItr.next();
							TablePair tpt = new TablePair(sourceTableName);
							tpt.setTargetDescriptor(targetTable);
							matched.add(tpt);
						}
					}

					matchedTables.put(sourceTableName, matched);
					continue;
				}

			}
			else if (sourceTableOperands.size() == 1)
			{

				// A single source descriptor: no target gives a source-only row, one target gives
				// a direct pair without comparing columns.
				if (targetTableOperands == null || targetTableOperands.size() == 0)
				{
					List<TablePair> sourceOnly = new ArrayList<TablePair>();
					TablePair tp = new TablePair(sourceTableName);
					tp.setSourceDescriptor(sourceTableOperands.get(0));
					sourceOnly.add(tp);
					matchedTables.put(sourceTableName, sourceOnly);
					continue;
				}
				else if (targetTableOperands.size() == 1)
				{

					List<TablePair> matched = new ArrayList<TablePair>();
					TablePair tp = new TablePair(sourceTableName);
					tp.setSourceDescriptor(sourceTableOperands.get(0));
					tp.setTargetDescriptor(targetTableOperands.get(0));
					matched.add(tp);

					matchedTables.put(sourceTableName, matched);
					continue;
				}
				else if (targetTableOperands.size() > 1)
				{
					// One source against several targets: target duplicates become target-only
					// rows, and every remaining target whose columns equal the source's is paired
					// with that same source descriptor, so one source can appear in several pairs
					// while unmatched targets get target-only rows.
					List<TablePair> matched = new ArrayList<TablePair>();

					System.out.print("");

					List<TableOperandDescriptor> targetUnMatcheds = scanForUnMatchedTableOnOneSide(false, matched,
							targetTableOperands);

					boolean matchSource = false;
					for (Iterator iterator = targetUnMatcheds.iterator(); iterator.hasNext();)
					{
						TableOperandDescriptor targetUnMatched = (TableOperandDescriptor) iterator.next();

						boolean match = matchTableOnOutputStreamColumns(sourceTableOperands.get(0),
								targetUnMatched);

						if (match)
						{
							TablePair tp = new TablePair(sourceTableName);
							tp.setSourceDescriptor(sourceTableOperands.get(0));
							tp.setTargetDescriptor(targetUnMatched);
							matched.add(tp);
							matchSource = true;
							continue;
						}

						TablePair tpt = new TablePair(sourceTableName);
						tpt.setTargetDescriptor(targetUnMatched);
						matched.add(tpt);
					}

					// When no target matched, the source gets its own row after the target rows.
					if (matchSource == false)
					{
						TablePair tp = new TablePair(sourceTableName);
						tp.setSourceDescriptor(sourceTableOperands.get(0));
						matched.add(tp);
					}

					matchedTables.put(sourceTableName, matched);

				}
			}
		}

		// Keys present only in the target become target-only rows, built as in the source-only
		// case.
		Set<String> targetTableNames = targetOperandDescriptions.keySet();

		for (String targetTableName : targetTableNames)
		{
			if (sourceTableNames.contains(targetTableName))
				continue;

			List<TablePair> targetOnly = new ArrayList<TablePair>();
			List<TableOperandDescriptor> targetUnMatcheds = scanForUnMatchedTableOnOneSide(false, targetOnly,
					targetOperandDescriptions.get(targetTableName));
			for (TableOperandDescriptor targetTable : targetUnMatcheds)
			{
				TablePair tp = new TablePair(targetTableName);
				tp.setTargetDescriptor(targetTable);
				targetOnly.add(tp);
			}
			matchedTables.put(targetTableName, targetOnly);
			continue;

		}
	}

	private List<TableOperandDescriptor> scanForUnCertainTablesOnOneSide(boolean src, List<TablePair> unCertain,
			List<TableOperandDescriptor> toScan)
	{
		List<TableOperandDescriptor> unMatched = new ArrayList<TableOperandDescriptor>();

		for (int i = 0; i < toScan.size(); i++)
			unMatched.add(i, toScan.get(i));

		for (int j = 0; j < unMatched.size(); j++)
		{
			int matchCount = 0;
			boolean foundUnCertain = false;

			for (int i = 0; i < toScan.size(); i++)
			{
				TableOperandDescriptor currentToScan = toScan.get(i);

				TableOperandDescriptor tableDescriptor = (TableOperandDescriptor) unMatched.get(j);

				if (tableDescriptor.getTableName() != null && currentToScan.getTableName() != null
						&& tableDescriptor.getTableName().equals(currentToScan.getTableName()))
				{
					if (tableDescriptor.isCSE() && currentToScan.isCSE())
					{
						// cse join-uncertain
						if (tableDescriptor.getOperatorID() != null
								&& currentToScan.getOperatorID() != null
								&& !tableDescriptor.getOperatorID().equals(
										currentToScan.getOperatorID()))
						{
							if (tableDescriptor.getSourceTable4Temp() != null
									&& currentToScan.getSourceTable4Temp() != null)
							{
								TableOperandDescriptor sourceTable1 = tableDescriptor.getSourceTable4Temp();
								TableOperandDescriptor sourceTable2 = currentToScan.getSourceTable4Temp();

								if (sourceTable1.equalAsTableReferenceOnOneSide(sourceTable2))
								{
									foundUnCertain = true;

									TablePair tp1 = new TablePair(currentToScan.getTableName());
									if (src)
										tp1.setSourceDescriptor(currentToScan);
									else
										tp1.setTargetDescriptor(currentToScan);
									unCertain.add(tp1);

									matchCount++;
								}

							}
						}
					}
					else
					{
						if (tableDescriptor.getqName() != null && currentToScan.getqName() != null
								&& !tableDescriptor.getqName().equals(currentToScan.getqName()))
						{
							boolean match = matchTableOnOutputStreamColumns(tableDescriptor, currentToScan);

							if (match)
							{
								foundUnCertain = true;

								TablePair tpn = new TablePair(currentToScan.getTableName());
								if (src)
									tpn.setSourceDescriptor(currentToScan);
								else
									tpn.setTargetDescriptor(currentToScan);
								unCertain.add(tpn);

								matchCount++;
							}
						}
					}

				}

			}

			if (foundUnCertain)
			{
				TablePair tp = new TablePair(((TableOperandDescriptor) unMatched.get(j)).getTableName());
				if (src)
					tp.setSourceDescriptor(((TableOperandDescriptor) unMatched.get(j)));
				else
					tp.setTargetDescriptor(((TableOperandDescriptor) unMatched.get(j)));

				unCertain.add((unCertain.size() - matchCount), tp);

				unMatched.remove(j);
				j--;
			}
		}

		return unMatched;
	}

	/**
	 * Finds same-side duplicates in toScan by comparing each descriptor with those kept so far
	 * through equalAsTableReferenceOnOneSide. A duplicate pair is appended to matched as two
	 * one-sided TablePairs, source side when src is true; kept descriptors are returned in scan
	 * order. Example: A1, A2, B1 with A1 equal to A2 puts rows A1 and A2 into matched and returns
	 * B1.
	 */
	private List<TableOperandDescriptor> scanForUnMatchedTableOnOneSide(boolean src, List<TablePair> matched,
			List<TableOperandDescriptor> toScan)
	{
		List<TableOperandDescriptor> unMatched = new ArrayList<TableOperandDescriptor>();

		// scan the table operands under one join node
		for (int i = 0; i < toScan.size(); i++)
		{
			TableOperandDescriptor currentToScan = (TableOperandDescriptor) toScan.get(i);
			boolean foundMatch = false;
			for (Iterator<TableOperandDescriptor> itr = unMatched.iterator(); itr.hasNext();)
			{
				TableOperandDescriptor tableDescriptor = (TableOperandDescriptor) itr.next();

				if (tableDescriptor.equalAsTableReferenceOnOneSide(currentToScan))
				{
					foundMatch = true;
					// Duplicates involving a dimension table produce no rows: a star-join
					// occurrence replaces a kept non-star one at the same position, and otherwise
					// the newer occurrence is dropped because foundMatch stays true.
					if (tableDescriptor.isDimentionTable() || currentToScan.isDimentionTable())
					{
						JoinImpl join = tableDescriptor.getJoin();
						JoinImpl currentToScanJoin = currentToScan.getJoin();
						if (!join.isStarJoin() && currentToScanJoin.isStarJoin())
						{
							int pos = unMatched.indexOf(tableDescriptor);
							itr.remove();

							unMatched.add(pos, currentToScan);
							break;
						}
					}
					else
					{
						// Two CSE occurrences do not count as duplicates, so the search goes on
						// with the next kept descriptor.
						if (tableDescriptor.isCSE() && currentToScan.isCSE())
						{
							foundMatch = false;
							continue;
						}

						// The kept descriptor leaves the list, so a third equal occurrence becomes
						// a new candidate rather than matching again.
						itr.remove();

						// TablePairs

						TablePair tp1 = new TablePair(tableDescriptor.getTableName());
						if (src)
							tp1.setSourceDescriptor(tableDescriptor);
						else
							tp1.setTargetDescriptor(tableDescriptor);
						matched.add(tp1);

						TablePair tpn = new TablePair(currentToScan.getTableName());
						if (src)
							tpn.setSourceDescriptor(currentToScan);
						else
							tpn.setTargetDescriptor(currentToScan);
						matched.add(tpn);

						break;
					}
				}

			}
			if (foundMatch == false)
				unMatched.add(currentToScan);

		}
		return unMatched;

	}

	/**
	 * Strict match: true only when both lists hold the same columns in any order, e.g. A, B
	 * against B, A; a missing list gives false. A $RID$ entry is removed from each list first, so
	 * row-ID columns do not decide the result.
	 */
	private boolean matchTableOnOutputStreamColumns(TableOperandDescriptor source, TableOperandDescriptor target)
	{
		// strict match
		List<String> sourceOutputStreamColumns = source.getOutputStreamColumns();
		List<String> targetOutputStreamColumns = target.getOutputStreamColumns();

		if (sourceOutputStreamColumns == null || targetOutputStreamColumns == null)
			return false;

		sourceOutputStreamColumns.remove("$RID$");
		targetOutputStreamColumns.remove("$RID$");

		int matched = 0;
		for (String sourcColumn : sourceOutputStreamColumns)
		{
			if (!targetOutputStreamColumns.contains(sourcColumn))
				return false;
			else
				matched++;
		}

		// Containment plus equal count: source A, B against target A, B, C passes the loop with 2
		// matches but fails here because the target has 3 columns.
		if (matched != targetOutputStreamColumns.size())
			return false;

		return true;
	}

	private void setResultImpl()
	{
		// Builds one TableJoinComparison and one TableAccessComparison per matchedTables key, each
		// holding one record per TablePair in pair order, and sets per-table and overall change
		// flags on them and on apc.
		ArrayList<TableAccessComparison> tacis = new ArrayList<TableAccessComparison>();
		ArrayList<TableJoinComparison> tjcis = new ArrayList<TableJoinComparison>();
		Set<String> tableNames = matchedTables.keySet();
		boolean joinEverChanged = false;
		boolean tableAccessEverChanged = false;

		for (String tableName : tableNames)
		{
			List<TablePair> tps = matchedTables.get(tableName);

			TableAccessComparisonImpl taci = new TableAccessComparisonImpl(); // per
																				// table.
			TableJoinComparisonImpl tjci = new TableJoinComparisonImpl();

			List<JoinRecord> joinRecords = new ArrayList<JoinRecord>();// per
																					// table
			List<TableAccessRecord> tableAccessRecords = new ArrayList<TableAccessRecord>();// per
																							// table

			boolean joinChanged = false;
			boolean tableAccessChanged = false;
			for (TablePair tp : tps)
			{
				JoinRecordImpl joinRecord = new JoinRecordImpl();// per tablePair
				// getJoin holds the source join at index 0 and the target join at index 1; a
				// missing side leaves that join unset in the record.
				if (tp.getJoin()[0] != null)
				{
					// When the pair's table name equals the group key, the join is cloned and only
					// the copy highlights this pair's operand, so a JoinImpl shared by several
					// pairs is not given this row's highlight.
					if (tableName.equals(tp.getTableName()))
					{
						JoinImpl sourceJoin = tp.getJoin()[0].clone();
						sourceJoin.setHighLightOperandNodeID(tp.getSourceDescriptor().getId());
						joinRecord.setSourceJoin(sourceJoin);
					}
					else
						joinRecord.setSourceJoin(tp.getJoin()[0]);
				}

				if (tp.getJoin()[1] != null)
				{
					if (tableName.equals(tp.getTableName()))
					{
						JoinImpl targetJoin = tp.getJoin()[1].clone();
						targetJoin.setHighLightOperandNodeID(tp.getTargetDescriptor().getId());
						joinRecord.setTargetJoin(targetJoin);
					}
					else
						joinRecord.setTargetJoin(tp.getJoin()[1]);
				}

				// A non-empty difference array marks the record, this table and the whole plan as
				// join-changed; null or empty means unchanged.
				JoinKeyDifferences[] joinKeyDifferences = joinChange(tp);
				if (joinKeyDifferences != null && joinKeyDifferences.length > 0)
				{
					joinRecord.setKeyDifferences(joinKeyDifferences);
					joinRecord.setJoinChanged(true);
					joinChanged = true;
					joinEverChanged = true;
				}
				joinRecords.add(joinRecord);

				TableAccessRecordImpl tableAccessRecord = new TableAccessRecordImpl();
				// A pair with one side only gives an empty descriptor for the other side.
				if (tp.getSourceDescriptor().isCSE())
					tableAccessRecord.setSourceOperatorID(tp.getOperatorID()[0]);
				// Operator IDs are recorded per side only when that side's descriptor is a CSE.
				if (tp.getTargetDescriptor().isCSE())
					tableAccessRecord.setTargetOperatorID(tp.getOperatorID()[1]);
				tableAccessRecord.setSourceCorrelationName(tp.getQName()[0]);
				tableAccessRecord.setTargetCorrelationName(tp.getQName()[1]);
				tableAccessRecord.setSourceHighLightNodeID(tp.getSourceDescriptor().getId());
				tableAccessRecord.setTargetHighLightNodeID(tp.getTargetDescriptor().getId());

				// tableAccessChange fills both property sets and the changed keys; any changed key
				// flags this table and the plan.
				tableAccessChange(tp, tableAccessRecord);

				tableAccessRecords.add(tableAccessRecord);

				if (tableAccessRecord.getChangedPropsKeys() != null && tableAccessRecord.getChangedPropsKeys().length > 0)
				{
					tableAccessChanged = true;
					tableAccessEverChanged = true;
				}

			}

			tjci.setJoinRecords(joinRecords);
			tjci.setJoinChanged(joinChanged);
			tjci.setTableName(tableName);

			taci.setTableAccessRecords(tableAccessRecords);
			taci.setTableAccessChanged(tableAccessChanged);
			taci.setTableName(tableName);

			tjcis.add(tjci);
			tacis.add(taci);
		}

		apc.setJoinChanged(joinEverChanged);
		apc.setTableAccessChanged(tableAccessEverChanged);

		apc.setTableAccessComparisons(tacis);
		apc.setTableJoinComparisons(tjcis);
	}

	private void tableAccessChange(TablePair tp, TableAccessRecordImpl tableAccessRecord)
	{
		// Builds one Properties per side from the pair's index 0 (source) and 1 (target) values
		// for twelve keys and lists the keys whose values differ ignoring case, e.g. A against a
		// is unchanged while A against B adds the key. Properties rejects null values, so every
		// getter must supply non-null strings for both sides.
		Properties sourceTableAccessProps = new Properties();
		Properties targetTableAccessProps = new Properties();

		ArrayList<String> changedPropertyKeys = new ArrayList<String>();

		// ACCESS_TYPE
		sourceTableAccessProps.setProperty("ACCESS_TYPE", tp.getAccessType()[0]);
		targetTableAccessProps.setProperty("ACCESS_TYPE", tp.getAccessType()[1]);

		if (!sourceTableAccessProps.getProperty("ACCESS_TYPE").equalsIgnoreCase(
				targetTableAccessProps.getProperty("ACCESS_TYPE")))
			changedPropertyKeys.add("ACCESS_TYPE");

		// IS_COLUMN_ORGANIZED
		sourceTableAccessProps.setProperty("IS_COLUMN_ORGANIZED", tp.getColumnOrganized()[0]);
		targetTableAccessProps.setProperty("IS_COLUMN_ORGANIZED", tp.getColumnOrganized()[1]);
		if (!sourceTableAccessProps.getProperty("IS_COLUMN_ORGANIZED").equalsIgnoreCase(
				targetTableAccessProps.getProperty("IS_COLUMN_ORGANIZED")))
			changedPropertyKeys.add("IS_COLUMN_ORGANIZED");

		// INDEX_ONLY
		sourceTableAccessProps.setProperty("INDEX_ONLY", tp.getIndexOnly()[0]);
		targetTableAccessProps.setProperty("INDEX_ONLY", tp.getIndexOnly()[1]);

		if (!sourceTableAccessProps.getProperty("INDEX_ONLY").equalsIgnoreCase(
				targetTableAccessProps.getProperty("INDEX_ONLY")))
			changedPropertyKeys.add("INDEX_ONLY");

		// INDEX_NAME
		sourceTableAccessProps.setProperty("INDEX_NAME", tp.getIndexName()[0]);
		targetTableAccessProps.setProperty("INDEX_NAME", tp.getIndexName()[1]);

		if (!sourceTableAccessProps.getProperty("INDEX_NAME").equalsIgnoreCase(
				targetTableAccessProps.getProperty("INDEX_NAME")))
			changedPropertyKeys.add("INDEX_NAME");

		// NON_MATCHING
		sourceTableAccessProps.setProperty("NON_MATCHING", tp.getNONMatching()[0]);
		targetTableAccessProps.setProperty("NON_MATCHING", tp.getNONMatching()[1]);

		if (!sourceTableAccessProps.getProperty("NON_MATCHING").equalsIgnoreCase(
				targetTableAccessProps.getProperty("NON_MATCHING")))
			changedPropertyKeys.add("NON_MATCHING");

		// PREFETCH
		sourceTableAccessProps.setProperty("PREFETCH", tp.getPreFetch()[0]);
		targetTableAccessProps.setProperty("PREFETCH", tp.getPreFetch()[1]);

		if (!sourceTableAccessProps.getProperty("PREFETCH").equalsIgnoreCase(
				targetTableAccessProps.getProperty("PREFETCH")))
			changedPropertyKeys.add("PREFETCH");

		// TEMP_SOURCE
		sourceTableAccessProps.setProperty("TEMP_SOURCE", tp.isUsedForTEMP()[0]);
		targetTableAccessProps.setProperty("TEMP_SOURCE", tp.isUsedForTEMP()[1]);

		if (!sourceTableAccessProps.getProperty("TEMP_SOURCE").equalsIgnoreCase(
				targetTableAccessProps.getProperty("TEMP_SOURCE")))
			changedPropertyKeys.add("TEMP_SOURCE");

		// SORT
		sourceTableAccessProps.setProperty("SORT", tp.getSort()[0]);
		targetTableAccessProps.setProperty("SORT", tp.getSort()[1]);

		if (!sourceTableAccessProps.getProperty("SORT").equalsIgnoreCase(
				targetTableAccessProps.getProperty("SORT")))
			changedPropertyKeys.add("SORT");

		// GROUP_BY
		sourceTableAccessProps.setProperty("GROUP_BY", tp.getGroupby()[0]);
		targetTableAccessProps.setProperty("GROUP_BY", tp.getGroupby()[1]);

		if (!sourceTableAccessProps.getProperty("GROUP_BY").equalsIgnoreCase(
				targetTableAccessProps.getProperty("GROUP_BY")))
			changedPropertyKeys.add("GROUP_BY");

		// TQ
		sourceTableAccessProps.setProperty("TQ", tp.isTQ()[0]);
		targetTableAccessProps.setProperty("TQ", tp.isTQ()[1]);

		if (!sourceTableAccessProps.getProperty("TQ").equalsIgnoreCase(
				targetTableAccessProps.getProperty("TQ")))
			changedPropertyKeys.add("TQ");

		// TQ_READ_TYPE
		sourceTableAccessProps.setProperty("TQ_READ_TYPE", tp.getTQReadType()[0]);
		targetTableAccessProps.setProperty("TQ_READ_TYPE", tp.getTQReadType()[1]);

		if (!sourceTableAccessProps.getProperty("TQ_READ_TYPE").equalsIgnoreCase(
				targetTableAccessProps.getProperty("TQ_READ_TYPE")))
			changedPropertyKeys.add("TQ_READ_TYPE");

		// TQ_SEND_TYPE
		sourceTableAccessProps.setProperty("TQ_SEND_TYPE", tp.getTQSendType()[0]);
		targetTableAccessProps.setProperty("TQ_SEND_TYPE", tp.getTQSendType()[1]);

		if (!sourceTableAccessProps.getProperty("TQ_SEND_TYPE").equalsIgnoreCase(
				targetTableAccessProps.getProperty("TQ_SEND_TYPE")))
			changedPropertyKeys.add("TQ_SEND_TYPE");

		// The record keeps both full property sets, not just the differing ones, plus the changed
		// keys in the fixed order checked above.
		tableAccessRecord.setSourceTableAccessProps(sourceTableAccessProps);
		tableAccessRecord.setTargetTableAccessProps(targetTableAccessProps);
		tableAccessRecord.setChangedPropsKeys(changedPropertyKeys.toArray(new String[0]));

	}

	private JoinKeyDifferences[] joinChange(TablePair tp)
	{
		// Returns null when neither side has a join, a single NO_MATCHING when only one side has
		// one, and otherwise the detected differences, an empty array when the joins agree.
		Join sourceJoin = tp.getJoin()[0];
		Join targetJoin = tp.getJoin()[1];

		if (sourceJoin == null && targetJoin == null)
			return null;

		ArrayList<JoinKeyDifferences> keyDifferences = new ArrayList<JoinKeyDifferences>();
		if (sourceJoin != null && targetJoin != null)
		{

			// Neither side a star join: role flips come from the pair's Y flags, e.g. source inner
			// Y and target outer Y give INNER_2_OUTER, then method and type are compared. A star
			// join on only one side counts as a method difference, and two star joins compare
			// method only.
			if (!(sourceJoin.isStarJoin() || targetJoin.isStarJoin()))
			{
				if (tp.isInnerTable()[0].equals("Y") && tp.isOutterTable()[1].equals("Y"))
					keyDifferences.add(JoinKeyDifferences.INNER_2_OUTER);
				if (tp.isOutterTable()[0].equals("Y") && tp.isInnerTable()[1].equals("Y"))
					keyDifferences.add(JoinKeyDifferences.OUTER_2_INNER);

				// Join Method
				if (((sourceJoin == null) ^ (targetJoin == null))
						|| (!sourceJoin.getJoinMethod().equals(targetJoin.getJoinMethod())))
					keyDifferences.add(JoinKeyDifferences.JOIN_METHOD_DIFFS);

				// Join Type
				if (((sourceJoin == null) ^ (targetJoin == null))
						|| (!sourceJoin.getJoinType().equals(targetJoin.getJoinType())))
					keyDifferences.add(JoinKeyDifferences.JOIN_TYPE_DIFFS);
			}
			else if (sourceJoin.isStarJoin() && !targetJoin.isStarJoin())
			{
				// Join Method
				keyDifferences.add(JoinKeyDifferences.JOIN_METHOD_DIFFS);
			}
			else if (!sourceJoin.isStarJoin() && targetJoin.isStarJoin())
			{
				// Join Method
				keyDifferences.add(JoinKeyDifferences.JOIN_METHOD_DIFFS);
			}
			else if (sourceJoin.isStarJoin() && targetJoin.isStarJoin())
			{
				// Join Method
				if (!sourceJoin.getJoinMethod().equals(targetJoin.getJoinMethod()))
					keyDifferences.add(JoinKeyDifferences.JOIN_METHOD_DIFFS);
			}

			// Join targets are checked for every join kind when both lists exist: a size
			// difference or any source target absent from the target list adds JOINED_TARGET_DIFFS
			// once. Membership uses contains, so X, Y against Y, X is unchanged while X, Y against
			// X, Z differs.
			List<JoinOperand> sourceJoinTarget = tp.getJoinTarget()[0];
			List<JoinOperand> targetJoinTarget = tp.getJoinTarget()[1];
			// Join Target
			if (sourceJoinTarget != null && targetJoinTarget != null)
			{

				if (sourceJoinTarget.size() != targetJoinTarget.size())
				{
					keyDifferences.add(JoinKeyDifferences.JOINED_TARGET_DIFFS);
				}
				else
				{
					for (JoinOperand joinTarget : sourceJoinTarget)
					{
						if (!targetJoinTarget.contains(joinTarget))
						{
							keyDifferences.add(JoinKeyDifferences.JOINED_TARGET_DIFFS);
							break;
						}
					}
				}
			}
		}
		else
		{
			// Join No Matching
			keyDifferences.add(JoinKeyDifferences.NO_MATCHING);
		}
		return keyDifferences.toArray(new JoinKeyDifferences[0]);
	}

	/**
	 * First, we handle the TQ since it may be an operator node, which will
	 * appear at various location in plan chain, such T5 TQ( TEMP T4( TEMP(
	 * TBSCAN(422(TEMP (TQ(T5 )) )), TBSCAN(TEMP (TQ( TBSCAN(422(TEMP
	 * (TQ(T5)))) )) <br>
	 * Second, we handle the information of the Operator, from which fetch and
	 * index related information is retrieved. <br>
	 * At last, we handle the leaf node of type ITableReferenceNode and likewise, extrcat table type/join/index information. 
	 */
	private static void scanOperands(IJoinSequenceNode qb, List<Join> joins, LinkedHashMap<String, JoinOperand> tables)
	{

		// Leaves become entries in tables; operator nodes go to scanOperator, which adds joins and
		// calls back here for their children.
		if (qb instanceof ITableReferenceNode)
		{
			scanLeaf((ITableReferenceNode) qb, tables);
			return;
		}

		if (qb instanceof IQueryBlock)
		{
			List<IJoinSequenceNode> roots = ((IQueryBlock) (qb)).getRoots();
			// Roots of a query block are visited in order; a table reference root is recorded and
			// ends the visit, so roots after it are not scanned.
			for (IJoinSequenceNode root : roots)
			{

				if (root instanceof IQueryBlock)
				{
					scanOperands((IQueryBlock) root, joins, tables);
					continue;
				}
				else if (root instanceof IOperatorNode)
				{

					scanOperator((IOperatorNode) root, joins, tables);
				}

				if (root instanceof ITableReferenceNode)
				{
					scanLeaf((ITableReferenceNode) root, tables);

					root.getParent();
					break;
				}

			}
		}
		else if (qb instanceof IOperatorNode)
		{
			scanOperator((IOperatorNode) qb, joins, tables);
		}
	}

	static void scanOperator(IOperatorNode root, List<Join> joins, LinkedHashMap<String, JoinOperand> tables)
	{

		// A join operator, with at least two children and a join type, becomes a Join whose
		// operands are its children; a star join stops the descent here because addStarJoinOperand
		// already gathered every table under it.
		if (isJoinOperand(root))
		{
			JoinImpl join = new JoinImpl();
			setJoinAttributes(join, (root));
			joins.add(join);

			List<IJoinSequenceNode> nodes = root.getChildren();// leaf table is
																// child
			addChildrenOperand(nodes, join);

			if (join.isStarJoin())
				return;
		}
		else
		{
			// A non-join operator is recorded as a TEMP leaf only when JoinUtil.isLeaf holds for
			// it.
			if (JoinUtil.isLeaf(root))
				scanLeaf((root), tables);
		}

		// Children of non-star joins are scanned too, so their table references also enter tables,
		// which the second pass of constructTableOperandDescritons relies on to find unreferenced
		// leaves.
		List<IJoinSequenceNode> nodes = root.getChildren();
		for (IJoinSequenceNode node : nodes)
			scanOperands(node, joins, tables);

	}

	static void scanLeaf(IJoinSequenceNode root, LinkedHashMap<String, JoinOperand> tables)
	{
		// Table references become TABLE operands and operator nodes TEMP operands, stored under
		// their join sequence node ID, so scanning the same node twice keeps the later operand.
		JoinOperandImpl operand = new JoinOperandImpl();

		if (root instanceof ITableReferenceNode)
		{
			ITableReferenceNode node = (ITableReferenceNode) (root);
			operand.setType(Type.TABLE);
			JoinUtil.extractJoinOperandAttribute(operand, (node), null);

			tables.put(operand.getJoinSequenceNodeID(), operand);
		}
		else if (root instanceof IOperatorNode)
		{
			operand.setType(Type.TEMP);
			JoinUtil.extractTEMPOperandAttribute(operand, (IOperatorNode) root, null);

			tables.put(operand.getJoinSequenceNodeID(), operand);

		}
		String id = root.getId();
		if (id.equals("n18"))
			System.out.checkError();

		// Every leaf goes through JoinUtil.findBackTQ so TQ details related to the node are
		// attached to its operand.
		JoinUtil.findBackTQ((root), operand);
	}

	static void addChildrenOperand(List<IJoinSequenceNode> nodes, JoinImpl join)
	{

		// Each child of a non-star join adds exactly one operand in child order: a query block
		// contributes the node found by findOperand, a table reference a TABLE operand, and any
		// other node whatever addOperatorOperand classifies it as.
		if (join.isStarJoin())
		{
			addStarJoinOperand(nodes, join);
			return;
		}

		for (IJoinSequenceNode node : nodes)
		{
			JoinOperandImpl operand = new JoinOperandImpl();
			if (node instanceof IQueryBlock)
			{
				IQueryBlock qb = (IQueryBlock) (node);
				IJoinSequenceNode f = findOperand(qb);

				if (f instanceof ITableReferenceNode)
				{
					addTableOperand((ITableReferenceNode) (f), operand, join);
				}
				else
				{
					addOperatorOperand((f), operand, join);
				}

				join.addOperand(operand);

				continue;
			}

			if (node instanceof ITableReferenceNode)
			{
				addTableOperand((ITableReferenceNode) (node), operand, join);

				join.addOperand(operand);
				continue;
			}

			addOperatorOperand((node), operand, join);

			join.addOperand(operand);

		}
	}

	private static void addStarJoinOperand(List<IJoinSequenceNode> nodes, JoinImpl join)
	{
		// nodes are the table operand under join

		// fact table
		IJoinSequenceNode root = nodes.get(0).getParent();

		// A non-operator parent returns early, leaving the join with no operands and no dimension
		// tables.
		if (!(root instanceof IOperatorNode))
			return;

		JoinOperandImpl fact = new JoinOperandImpl();
		fact.setType(Type.TABLE);
		boolean factTableAdded = false;

		IOperatorNode fetchNode = (IOperatorNode) (root.getParent());

		if (OperatorType.FETCH.toString().equals(JoinUtil.getOperatorType(fetchNode)))
		{
			@SuppressWarnings("unchecked")
			ITableReferenceNode t = (ITableReferenceNode) (fetchNode.getChildren().get(1));
			if (JoinUtil.isFactTable((t)))
			{
				JoinUtil.extractJoinOperandAttribute(fact, t, null);

				join.setFactTable(fact);// IS_FACT_TABLE=Y

				join.addOperand(fact);

				factTableAdded = true;
			}
		}

		// dimen table
		List<ITableReferenceNode> dimenList = new ArrayList<ITableReferenceNode>();
		for (IJoinSequenceNode node : nodes)
			findTableNodes(node, dimenList);

		List<JoinOperand> dimentables = new ArrayList<JoinOperand>();
		String name = null;
		// Example: tables D1, F, D2 with no fact from FETCH: D1 is added even if it is not a
		// dimension table, F becomes the fact and is skipped, and D2 is added only if JoinUtil
		// calls it a dimension table.
		for (ITableReferenceNode dimen : dimenList)
		{

			if (JoinUtil.isFactTable(dimen))
			{
				if (!factTableAdded)
				{
					JoinUtil.extractJoinOperandAttribute(fact, dimen, null);

					join.setFactTable(fact);// IS_FACT_TABLE=Y

					join.addOperand(fact);

					factTableAdded = true;
				}
			}

			// once the fact table is known, skip it and any non-dimension table
			name = JoinUtil.getTableName(dimen);
			if (factTableAdded && (name.equals(fact.getTableName()) || !JoinUtil.isDimensionTable((dimen))))
				continue;

			JoinOperandImpl jo = new JoinOperandImpl();

			jo.setType(Type.TABLE);
			JoinUtil.extractJoinOperandAttribute(jo, (dimen), null);

			dimentables.add(jo);
			join.addOperand(jo);
		}

		// The dimension array holds only the dimension operands, while the join's operand list
		// also holds the fact.
		join.setStarJoin(true);
		join.setDimensionTables(dimentables.toArray(new JoinOperand[0]));
	}

	private static void addTableOperand(ITableReferenceNode node, JoinOperandImpl operand, JoinImpl join)
	{
		// The type is set after extraction, so TABLE overrides any type the extraction set.
		JoinUtil.extractJoinOperandAttribute(operand, (node), join);
		operand.setType(Type.TABLE);
	}

	private static void addOperatorOperand(IJoinSequenceNode node, JoinOperandImpl operand, JoinImpl join)
	{
		// Classifies in a fixed order: TQ, join, TEMP, UNION, subquery, then anything else as a
		// join result, so a join that also carries subquery links is typed as a join result.
		String type = JoinUtil.getOperatorType(node);
		if (type.equals(OperatorType.TQ.toString()))
		{
			// A TQ is looked through: the operand describes the single node beneath it, and the
			// TQ's own attributes are layered on afterwards.
			IJoinSequenceNode underTQ = getOperandUnderTQ((node));
			if (underTQ instanceof ITableReferenceNode)
				addTableOperand((ITableReferenceNode) underTQ, operand, join);
			else
				addOperatorOperand(underTQ, operand, join);

			JoinUtil.extractTQAttributes(operand, (IOperatorNode) node);
		}
		else if (isJoin(type))
		{
			JoinUtil.extractOperatorOperandAttribute(operand, (IOperatorNode) node, join);
			operand.setType(Type.JOIN_RESULT);
		}
		else if (type.equals(OperatorType.TEMP.toString()))
		{
			operand.setType(Type.TEMP);
			JoinUtil.extractTEMPOperandAttribute(operand, (IOperatorNode) node, join);
			// TEMP operands also record the node that feeds them.
			markTEMPSource((IOperatorNode) node, operand);

		}
		else if (type.equals(OperatorType.UNION.toString()))
		{
			JoinUtil.extractOperatorOperandAttribute(operand, (IOperatorNode) node, join);
			operand.setType(Type.UNION);

		}
		else if (isSubquery((IOperatorNode) node, type))
		{
			// A subquery operator is replaced by the node JoinUtil reports as really accessed,
			// recursing when that node is another operator.
			IJoinSequenceNode t = JoinUtil.getRealAccessedNode((node));
			if (t instanceof ITableReferenceNode)
				addTableOperand((ITableReferenceNode) t, operand, join);
			else
				addOperatorOperand(t, operand, join);
		}
		else
		{
			JoinUtil.extractOperatorOperandAttribute(operand, (IOperatorNode) node, join);
			operand.setType(Type.JOIN_RESULT);
		}
	}

	private static IJoinSequenceNode findOperand(IJoinSequenceNode n)
	{
		// Follows only the first root of each nested query block and returns the first node that
		// is not a query block; a query block without roots yields null.
		if (n instanceof IQueryBlock)
		{
			List<IJoinSequenceNode> roots = ((IQueryBlock) (n)).getRoots();
			for (IJoinSequenceNode root : roots)
			{
				IJoinSequenceNode r = findOperand(root);
				return r;
			}
		}
		else
			return n;

		return null;
	}

	private static void markTEMPSource(IOperatorNode node, JoinOperandImpl operand)
	{
		// Stores the ID of the node feeding a non-leaf TEMP under TEMP_SOURCE_ID in the operand's
		// table properties; a leaf TEMP gets no entry.
		if (!JoinUtil.isLeaf((node)))
		{
			IJoinSequenceNode n = findTEMPSource(node);
			((operand)).getTableProperties().put("TEMP_SOURCE_ID",n.getId());
		}
	}

	// support recursively find source, where the source could be
	// TEMP
	// TEMP
	private static IJoinSequenceNode findTEMPSource(IJoinSequenceNode root)
	{

		// Only the first child is examined since every branch returns: the search descends through
		// query blocks and non-join operators and stops at a table reference or at a join, UNION
		// or TEMP operator, which is returned; a node without children gives null.
		List<IJoinSequenceNode> nodes = root.getChildren();

		for (IJoinSequenceNode node : nodes)
		{
			if (node instanceof IQueryBlock)
			{
				return findTEMPSource((node));
			}
			else if (node instanceof ITableReferenceNode)
				return node;
			else if (node instanceof IOperatorNode)
			{
				String t = JoinUtil.getOperatorType(node);
				if (isJoin(t) || OperatorType.UNION.toString().equals(t) || OperatorType.TEMP.toString().equals(t))
					return node;
				else
					return findTEMPSource((node));
			}
		}
		return null;
	}

	// for star join, finding all inner and out table
	static void findTableNodes(IJoinSequenceNode n, List<ITableReferenceNode> tableList)
	{
		// Collects every table reference under n depth first in child order, through query block
		// roots and operator children; other node kinds add nothing.
		if (n instanceof ITableReferenceNode)
		{
			tableList.add((ITableReferenceNode) n);
			return;
		}

		if (n instanceof IQueryBlock)
		{
			List<IJoinSequenceNode> roots = ((IQueryBlock) (n)).getRoots();
			for (IJoinSequenceNode root : roots)
			{
				findTableNodes((root), tableList);
			}

			return;
		}

		if (n instanceof IOperatorNode)
		{
			List<IJoinSequenceNode> roots = ((n)).getChildren();
			for (IJoinSequenceNode root : roots)
			{
				findTableNodes((root), tableList);
			}

			return;
		}
	}

	static boolean isOprcessableOperant(IJoinSequenceNode node)
	{
		// True only for an operator node whose OPERATOR_TYPE is a join type; the property is read
		// before the instanceof test, so the node must carry it.
		IAtomicProperty typeProperty = (IAtomicProperty) (node).getPropertyByName("OPERATOR_TYPE");
		if (node instanceof IOperatorNode && isJoin(typeProperty.getValue()))
			return true;

		return false;
	}

	static boolean isJoin(String type)
	{
		// Exact, case-sensitive comparison with five operator type names; IXAND counts as a join
		// here.
		if (type.equals(OperatorType.HSJOIN.toString()) || type.equals(OperatorType.NLJOIN.toString())
				|| type.equals(OperatorType.MSJOIN.toString()) || type.equals(OperatorType.ZZJOIN.toString())
				|| type.equals(OperatorType.IXAND.toString()))
			return true;

		return false;
	}

	static boolean isSubquery(IOperatorNode node, String type)
	{
		// Only the presence of a SUBQUERY_LINKS property set decides the result.
		IPropertySet set = (IPropertySet) (node.getPropertyByName("SUBQUERY_LINKS"));

		if (set != null)
			return true;

		return false;
	}

	/**
	 * By the time the operant node with more than one child nodes could be a
	 * join operation in atomic query block. This methods check it as well.
	 */
	static boolean isJoinOperand(IJoinSequenceNode node)
	{
		// A join-typed node with two children gives true, while a node with one child gives false
		// without its type being read.
		if (node == null || node.getChildren() == null || node.getChildren().size() <= 1)
			return false;

		IAtomicProperty typeProperty = (IAtomicProperty) (node).getPropertyByName("OPERATOR_TYPE");
		String type = typeProperty.getValue();
		return isJoin(type);
	}

	static IJoinSequenceNode getOperandUnderTQ(IJoinSequenceNode tq)
	{
		// Returns null when there is no child list or more than one child; a table reference or
		// operator child is returned as is, and a query block child is searched by the same rule.
		if (tq.getChildren() == null || tq.getChildren().size() > 1)
			return null;

		IJoinSequenceNode nodeUnTQ = tq.getChildren().get(0);
		if (nodeUnTQ instanceof ITableReferenceNode)
			return nodeUnTQ;

		if (nodeUnTQ instanceof IQueryBlock)
			return getOperandUnderTQ(nodeUnTQ);
		else if (nodeUnTQ instanceof IOperatorNode)
		{
			return nodeUnTQ;
		}
		else if (nodeUnTQ.getChildren().size() == 1)
		{
			IJoinSequenceNode node = tq.getChildren().get(0);

			if (node instanceof ITableReferenceNode)
				return (ITableReferenceNode) node;
			else
				return getOperandUnderTQ(node);

		}
		else if (nodeUnTQ.getChildren().size() == 2)
		{
			return nodeUnTQ;
		}
		return null;
	}

	static ITableReferenceNode getRealAccessedTable(IJoinSequenceNode node)
	{
		// Follows the first root or first child at each level until a table reference; returns
		// null when the chain ends on anything else.
		if (node instanceof ITableReferenceNode)
			return (ITableReferenceNode) node;

		if (node instanceof IQueryBlock)
		{
			List<IJoinSequenceNode> roots = ((IQueryBlock) (node)).getRoots();
			for (IJoinSequenceNode root : roots)
			{
				return getRealAccessedTable((root));
			}
		}
		else if (node instanceof IOperatorNode)
		{
			List<IJoinSequenceNode> roots = ((node)).getChildren();
			for (IJoinSequenceNode root : roots)
			{
				return getRealAccessedTable((root));
			}
		}

		return null;
	}

	static boolean isOperateTable(IJoinSequenceNode node)
	{
		// True only for a table reference whose IDENTIFILER.TBTYPE property exists and equals Y.
		if (!(node instanceof ITableReferenceNode))
			return false;

		ITableReferenceNode tbNode = (ITableReferenceNode) node;

		IAtomicProperty p = (IAtomicProperty) ((tbNode)).getPropertyByName("IDENTIFILER.TBTYPE");
		if (p == null)
			return false;

		return p.getValue().equals("Y");
	}

	static void setJoinAttributes(Join join, IOperatorNode node)
	{
		// Delegates to JoinUtil; the join must be a JoinImpl.
		JoinUtil.extractJoinAttribute((JoinImpl) join, (node));

	}

	public static TableOperandDescriptor getOperandDescriptorById(String id,
			LinkedHashMap<String, List<TableOperandDescriptor>> map)
	{

		// Linear search in key order and list order; returns the first descriptor whose ID equals
		// id, or null when none does, which is always the result for a null id.
		Set<String> keys = map.keySet();
		for (String key : keys)
		{
			List<TableOperandDescriptor> tableOperands = map.get(key);
			for (int i = 0; i < tableOperands.size(); i++)
			{
				TableOperandDescriptor tableDescriptor = tableOperands.get(i);
				if (tableDescriptor.getId() != null && tableDescriptor.getId().equals(id))
					return tableDescriptor;
			}
		}
		return null;
	}
}
