/*
 * Turns one explain-version comparison result into DOM XML, either as a single summary document
 * (returned as a Document or as a UTF-8 byte stream) or as a folder of files zipped into one
 * archive. Every build and write call reuses the one DocumentBuilder and Transformer made in the
 * constructor, and release drops them, so the writer cannot be used after release. The summary is
 * built top-down: root attributes and post filters, then the session, then matched statements,
 * then the version group, whose statement entries each carry an access plan comparison split into
 * join and table-access results. write and update save the summary as result.xml, one XML file per
 * statement entry named by its statement ID, and join sequence files named by that ID plus
 * "source" or "target", then zip the folder into result.zip in its parent directory.
 */
package com.ibm.datatools.dsoe.wapc.luw.result;

import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.vph.joinsequence.core.exception.JoinSequencePersistenceException;
import com.ibm.datatools.dsoe.vph.joinsequence.core.model.IJoinSequence;
import com.ibm.datatools.dsoe.wapc.common.api.AccessPlanComparison;
import com.ibm.datatools.dsoe.wapc.common.api.CompCondition;
import com.ibm.datatools.dsoe.wapc.common.api.CompFilterKeys;
import com.ibm.datatools.dsoe.wapc.common.api.ComparisonFilterDescription;
import com.ibm.datatools.dsoe.wapc.common.api.Join;
import com.ibm.datatools.dsoe.wapc.common.api.JoinKeyDifferences;
import com.ibm.datatools.dsoe.wapc.common.api.JoinOperand;
import com.ibm.datatools.dsoe.wapc.common.api.JoinRecord;
import com.ibm.datatools.dsoe.wapc.common.api.MatchedJoinComparison;
import com.ibm.datatools.dsoe.wapc.common.api.Statement;
import com.ibm.datatools.dsoe.wapc.common.api.StatementEntry;
import com.ibm.datatools.dsoe.wapc.common.api.TableAccessComparison;
import com.ibm.datatools.dsoe.wapc.common.api.TableAccessRecord;
import com.ibm.datatools.dsoe.wapc.common.api.TableJoinComparison;
import com.ibm.datatools.dsoe.wapc.common.api.workload.ExplainVersionResult;
import com.ibm.datatools.dsoe.wapc.common.api.workload.VersionGroup;
import com.ibm.datatools.dsoe.wapc.common.result.PostFilterDescription;
import com.ibm.datatools.dsoe.wapc.common.result.StatementEntryImpl;
import com.ibm.datatools.dsoe.wapc.common.result.StatementImpl;
import com.ibm.datatools.dsoe.wapc.common.util.CompTracer;
import com.ibm.datatools.dsoe.wapc.common.util.CompUtil;
import com.ibm.datatools.dsoe.wapc.common.util.JoinDescHelper;
import com.ibm.datatools.dsoe.wapc.common.workload.MatchedSQLStatement;
import com.ibm.datatools.dsoe.wcc.util.Zip;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Properties;
import java.util.Set;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerConfigurationException;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.w3c.dom.Text;

/**
 * Holds the comparison result being written and the parser and transformer objects that every
 * method shares; the transformer's output properties are set on each write and stay set for later
 * calls.
 */
public class ExpCompResultWriter
{
	
	public static final String CLASS_NAME = ExpCompResultWriter.class.getName();
	/**
	 * Name of the summary XML inside the result folder; update relies on entry files having no
	 * ".xml" in their names to tell them apart from this one.
	 */
	public static final String RESULT_FILE = "result.xml";
	/**
	 * Written into the parent of the result folder, not inside it, so zipping the folder never
	 * picks up the archive itself.
	 */
	public static final String RESULT_FILE_NAME = "result.zip";
	/**
	 * Source of all summary data; it is null after the no-argument constructor and after release,
	 * so buildResultSummary, write and update need the other constructor.
	 */
	private ExplainVersionComparisonResultImpl evcr;
	private DocumentBuilderFactory factory;
	private DocumentBuilder builder;
	private TransformerFactory tFactory;
	/**
	 * Built with no stylesheet, so it copies the DOM to the output unchanged; toInputStream and
	 * writeXMLFile set its properties before each use.
	 */
	private Transformer transformer;
	
	/**
	 * Leaves the comparison result unset, which suits outputStatementEntry only. A configuration
	 * failure is traced and not rethrown, so the builder or transformer field stays null.
	 */
	public ExpCompResultWriter()
	{
		super();
		factory = DocumentBuilderFactory.newInstance();
		tFactory = TransformerFactory.newInstance();
		
		try
		{
			builder = factory.newDocumentBuilder();
			transformer = tFactory.newTransformer();
		}
		catch (ParserConfigurationException e)
		{
			CompTracer.exceptionTraceOnly(e, CLASS_NAME, "ExpCompResultWriter()",
					"Failed to initialize document builder.", new String[0]);
		}
		catch (TransformerConfigurationException e)
		{
			CompTracer.exceptionTraceOnly(e, CLASS_NAME, "ExpCompResultWriter()",
					"Failed to initialize transformer.", new String[0]);
		}
	}
	
	/**
	 * Same setup as the no-argument constructor, plus the result that the summary and file methods
	 * read.
	 */
	public ExpCompResultWriter(ExplainVersionComparisonResultImpl comparisonResult)
	{
		super();
		this.evcr = comparisonResult;
		factory = DocumentBuilderFactory.newInstance();
		tFactory = TransformerFactory.newInstance();
		
		try
		{
			builder = factory.newDocumentBuilder();
			transformer = tFactory.newTransformer();
		}
		catch (ParserConfigurationException e)
		{
			CompTracer.exceptionTraceOnly(e, CLASS_NAME, "ExpCompResultWriter()",
					"Failed to initialize document builder.", new String[0]);
		}
		catch (TransformerConfigurationException e)
		{
			CompTracer.exceptionTraceOnly(e, CLASS_NAME, "ExpCompResultWriter()",
					"Failed to initialize transformer.", new String[0]);
		}
	}
	
	/**
	 * The three flags pick the variant. appendQueryBlock adds each entry's plan comparison,
	 * appendJoinDesc adds readable desc attributes, and appendReportInfo adds format attributes
	 * and is also passed on as the sort flag. For example, toInputStream passes (true,false,false)
	 * for unsorted entries with plan comparisons, write passes (false,false,false) because
	 * per-entry files hold the plans, and outputResultSummary passes (true,true,true).
	 */
	private Document buildResultSummary(boolean appendQueryBlock, boolean appendJoinDesc,
			boolean appendReportInfo)
	{
		Document doc = builder.newDocument();
		Element wapc = doc.createElement("wapc");
		wapc.setAttribute("is4SameWorkload", String.valueOf(this.evcr.isFromSameWorkload()));
		wapc.setAttribute("wlid", String.valueOf(this.evcr.getWorkloadId()));
		wapc.setAttribute("stme", String.valueOf(this.evcr.getBeginTS()));
		wapc.setAttribute("etme", String.valueOf(this.evcr.getEndTS()));
		wapc.setAttribute("name", String.valueOf(this.evcr.getWorkloadName()));
		if (appendReportInfo)
		{
			wapc.setAttribute("defaultFormat", CompUtil.getReportDecimalFormat());
			wapc.setAttribute("defaultFormatUse", CompUtil.getReportDecimalFormatTemplate());
		}
		// The pofl element appears only when at least one post filter exists, so readers must
		// treat its absence as "no filters".
		if (this.evcr.getPostFilterCount() > 0)
		{
			Element postFilterElement = doc.createElement("pofl");
			for (PostFilterDescription postFilter : this.evcr.getPostFilters())
			
			{
				Element aPostFilter = doc.createElement("poft");
				this.setFilterConditions(doc, aPostFilter, postFilter);
				postFilterElement.appendChild(aPostFilter);
			}
			wapc.appendChild(postFilterElement);
		}
		// output session
		Element session = doc.createElement("ssn");
		session.setAttribute("ssid", String.valueOf(this.evcr.getSessionId()));
		session.setAttribute("uid", String.valueOf(this.evcr.getUserID()));
		session.setAttribute("stat", this.evcr.getStatus().name());
		// The package-done ratio goes through CompUtil's decimal formatter rather than
		// String.valueOf, so its text follows that formatter's pattern.
		session.setAttribute("pdra", CompUtil.getDecimalFormat(this.evcr.getPackageDoneRatio()));
		wapc.appendChild(session);
		// output packge matching
		Element matching = doc.createElement("mc");
		// The mc element is attached even when the matched list is null; it is then empty.
		this.appendMatchedStatements(doc, matching, this.evcr.getMatchedStatements());
		wapc.appendChild(matching);
		
		// Children end up in the order pofl (optional), ssn, mc, vg; the root is attached to the
		// document last, which DOM allows because the subtree is built detached.
		this.appendVersionGroup(doc, wapc, this.evcr.getDetail(), appendQueryBlock, appendJoinDesc,
				appendReportInfo);
		doc.appendChild(wapc);
		return doc;
	}
	
	/**
	 * Each matched pair becomes a stmt element whose source and target children carry the instance
	 * ID and task ID for that side; a null list leaves the parent empty.
	 */
	private void appendMatchedStatements(Document doc, Element matching,
			List<MatchedSQLStatement> stmts)
	{
		
		if (stmts == null)
		{
			return;
		}
		
		Element estmt;
		Element source,
		target;
		for (MatchedSQLStatement stmt : stmts)
		{
			estmt = doc.createElement("stmt");
			estmt.setAttribute("qno", String.valueOf(stmt.getNo()));
			estmt.setAttribute("cpd", String.valueOf(stmt.isCompared()));
			source = doc.createElement("source");
			source.setAttribute("sid", String.valueOf(stmt.getsInstid()));
			source.setAttribute("taskID", String.valueOf(stmt.getsTaskID()));
			estmt.appendChild(source);
			target = doc.createElement("target");
			target.setAttribute("sid", String.valueOf(stmt.gettInstid()));
			target.setAttribute("taskID", String.valueOf(stmt.gettTaskID()));
			estmt.appendChild(target);
			matching.appendChild(estmt);
		}
	}
	
	/**
	 * Writes one cond element per condition, using the enum names of its key and operator and the
	 * raw right-hand side string as val; a filter with no conditions yields an empty element.
	 */
	private void setFilterConditions(Document doc, Element filterElement,
			ComparisonFilterDescription filter)
	{
		
		Element condElement = null;
		
		for (CompCondition cond : filter.getConditions())
		{
			condElement = doc.createElement("cond");
			condElement.setAttribute("key", cond.getKey().name());
			condElement.setAttribute("op", cond.getOp().name());
			condElement.setAttribute("val", cond.getRhs());
			filterElement.appendChild(condElement);
		}
	}
	
	/**
	 * A null version group adds nothing. The sort flag only affects the order of statement
	 * entries.
	 */
	private void appendVersionGroup(Document doc, Element parent, VersionGroup vg,
			boolean appendQueryBlock, boolean appendJoinDesc, boolean sort)
	{
		
		if (vg == null)
		{
			return;
		}
		Element versionGroup = doc.createElement("vg");
		versionGroup.setAttribute("msn", String.valueOf(vg.getMatchedNo()));
		versionGroup.setAttribute("apch", String.valueOf(vg.isAccessPlanChanged()));
		versionGroup.setAttribute("coic", String.valueOf(vg.isCostIncreased()));
		versionGroup.setAttribute("reno", String.valueOf(vg.getRegressedNo()));
		versionGroup.setAttribute("ipno", String.valueOf(vg.getImprovedNo()));
		versionGroup.setAttribute("adno", String.valueOf(vg.getAddSQLNo()));
		versionGroup.setAttribute("rmno", String.valueOf(vg.getRemovedSQLNo()));
		
		// The old version is written before the new one, and both come before the sel list.
		this.appendVersion(doc, versionGroup, vg.getOldExplainVersion(), "ovsn");
		this.appendVersion(doc, versionGroup, vg.getNewExplainVersion(), "nvsn");
		this.appendStatementEntries(doc, versionGroup, vg.getStatementList(), appendQueryBlock,
				appendJoinDesc, sort);
		parent.appendChild(versionGroup);
		
	}
	
	/**
	 * There is no null check, so both the version result and its type must be present.
	 */
	private void appendVersion(Document doc, Element versionGroup, ExplainVersionResult result,
			String tag)
	{
		
		Element version = doc.createElement(tag);
		version.setAttribute("TCO", String.valueOf(result.getTotalCost()));
		version.setAttribute("stno", String.valueOf(result.getExplainedSQLNo()));
		version.setAttribute("stme", String.valueOf(result.getBeginTime()));
		version.setAttribute("etme", String.valueOf(result.getEndTime()));
		version.setAttribute("wlid", String.valueOf(result.getWorkloadID()));
		version.setAttribute("name", String.valueOf(result.getWorkloadName()));
		version.setAttribute("cpn", String.valueOf(result.getConnectionProfileName()));
		version.setAttribute("url", String.valueOf(result.getConnectionURL()));
		version.setAttribute("evtype", String.valueOf(result.getType().name()));
		version.setAttribute("taskID", String.valueOf(result.getTaskID()));
		
		versionGroup.appendChild(version);
	}
	
	/**
	 * Entries are written in list order. The SQL text is resolved and stored back in each entry,
	 * and the plan comparison is appended only when appendQueryBlock is set.
	 */
	private void appendStatementEntries(Document doc, Element versionGroup,
			List<StatementEntry> statementList, boolean appendQueryBlock, boolean appendJoinDesc,
			boolean sort)
	{
		
		Element statementEntryList = doc.createElement("sel");
		versionGroup.appendChild(statementEntryList);
		// Collections.sort reorders the caller's list in place, so the result keeps the sorted
		// order for any later write or update.
		if (sort)
		{
			Collections.sort(statementList, CompUtil.getStatementEntrySorter());
		}
		Element statementEntry = null;
		Element text;
		Text sqlText;
		for (StatementEntry se : statementList)
		
		{
			statementEntry = doc.createElement("se");
			statementEntry.setAttribute("sid", String.valueOf(se.getStmtID()));
			statementEntry.setAttribute("rgsd", String.valueOf(se.isRegressed()));
			statementEntry.setAttribute("apch", String.valueOf(se.isAccessPathChanged()));
			statementEntry.setAttribute("joinChanged", String.valueOf(se.isJoinChanged()));
			statementEntry.setAttribute("tableAccessChanged",
					String.valueOf(se.isTableAccessChanged()));
			statementEntry.setAttribute("rgrt", String.valueOf(se.getRegressedRatio()));
			statementEntry.setAttribute("stch", se.getChangeCategory().name());
			
			statementEntry.setAttribute("rtElapReg", String.valueOf(se.getElaptimeIncrease()));
			statementEntry.setAttribute("rtCPUReg", String.valueOf(se.getCputimeIncrease()));
			
			text = doc.createElement("tx");
			((StatementEntryImpl) se).setSqlText(String.valueOf(this.getEntrySQLText(se)));
			// CDATA keeps characters such as < and & in SQL unescaped in the output.
			sqlText = doc.createCDATASection(se.getSqlText());
			text.appendChild(sqlText);
			statementEntry.appendChild(text);
			
			this.appendStatement(doc, statementEntry, se.getSourceStatement(), "sst");
			this.appendStatement(doc, statementEntry, se.getTargetStatement(), "tst");
			
			if (appendQueryBlock)
			{
				this.appendAccessPlanComparison(doc, statementEntry, se, appendJoinDesc);
			}
			statementEntryList.appendChild(statementEntry);
		}
	}
	
	/**
	 * Builds the standalone document for one entry file. It always includes the plan comparison
	 * without join descriptions and, unlike appendStatementEntries, does not store the resolved
	 * text back in the entry.
	 */
	private Document buildStatementEntry(StatementEntry se)
	{
		builder.reset();
		Document doc = builder.newDocument();
		Element statementEntry = doc.createElement("se");
		
		statementEntry.setAttribute("sid", String.valueOf(se.getStmtID()));
		statementEntry.setAttribute("rgsd", String.valueOf(se.isRegressed()));
		statementEntry.setAttribute("apch", String.valueOf(se.isAccessPathChanged()));
		statementEntry.setAttribute("joinChanged", String.valueOf(se.isJoinChanged()));
		statementEntry.setAttribute("tableAccessChanged",
				String.valueOf(se.isTableAccessChanged()));
		statementEntry.setAttribute("rgrt", String.valueOf(se.getRegressedRatio()));
		statementEntry.setAttribute("stch", se.getChangeCategory().name());
		
		statementEntry.setAttribute("rtElapReg", String.valueOf(se.getElaptimeIncrease()));
		statementEntry.setAttribute("rtCPUReg", String.valueOf(se.getCputimeIncrease()));
		
		Element text = doc.createElement("tx");
		Text sqlText = doc.createCDATASection(String.valueOf(getEntrySQLText(se)));
		text.appendChild(sqlText);
		statementEntry.appendChild(text);
		
		this.appendStatement(doc, statementEntry, se.getSourceStatement(), "sst");
		this.appendStatement(doc, statementEntry, se.getTargetStatement(), "tst");
		this.appendAccessPlanComparison(doc, statementEntry, se, false);
		
		doc.appendChild(statementEntry);
		return doc;
		
	}
	
	/**
	 * Builds a report document for one entry with the report format attributes and join
	 * descriptions. It writes no sid and no elapsed or CPU regression attributes.
	 */
	public Document outputStatementEntry(StatementEntry se, Locale locale)
	{
		Document doc = builder.newDocument();
		Element statementEntry = doc.createElement("se");
		statementEntry.setAttribute("defaultFormat", CompUtil.getReportDecimalFormat());
		statementEntry.setAttribute("defaultFormatUse",
				CompUtil.getReportDecimalFormatTemplate());
		statementEntry.setAttribute("rgsd", String.valueOf(se.isRegressed()));
		statementEntry.setAttribute("apch", String.valueOf(se.isAccessPathChanged()));
		statementEntry.setAttribute("joinChanged", String.valueOf(se.isJoinChanged()));
		statementEntry.setAttribute("tableAccessChanged",
				String.valueOf(se.isTableAccessChanged()));
		statementEntry.setAttribute("rgrt", String.valueOf(se.getRegressedRatio()));
		statementEntry.setAttribute("stch", se.getChangeCategory().name());
		
		Element text = doc.createElement("tx");
		Text sqlText = doc.createCDATASection(String.valueOf(getEntrySQLText(se)));
		text.appendChild(sqlText);
		statementEntry.appendChild(text);
		
		this.appendStatement(doc, statementEntry, se.getSourceStatement(), "sst");
		this.appendStatement(doc, statementEntry, se.getTargetStatement(), "tst");
		this.appendAccessPlanComparison(doc, statementEntry, se, true);
		
		doc.appendChild(statementEntry);
		return doc;
	}
	
	/**
	 * Writes one side of a pair with its package identity, cost, runtime metrics and text; a null
	 * statement adds nothing, so added or removed statements carry only one side.
	 */
	private void appendStatement(Document doc, Element statementEntry, Statement stmt, String tag)
	{
		if (stmt == null)
		{
			return;
		}
		Element statement = doc.createElement(tag);
		statement.setAttribute("qno", String.valueOf(stmt.getQueryNo()));
		statement.setAttribute("name", String.valueOf(stmt.getPkgName()));
		statement.setAttribute("col", String.valueOf(stmt.getCollectionID()));
		statement.setAttribute("vsn", String.valueOf(stmt.getPkgVersion()));
		statement.setAttribute("TCO", String.valueOf(stmt.getTotalCost()));
		statement.setAttribute("qua", String.valueOf(stmt.getQualifier()));
		statement.setAttribute("sectno", String.valueOf(stmt.getSectno()));
		statement.setAttribute("onme", String.valueOf(stmt.getPkgOwner()));
		statement.setAttribute("taskID", String.valueOf(stmt.getExplainTaskID()));
		// output runtime metrics
		Element runtime = doc.createElement("rt");
		// A metric missing from the map comes back as null and is written as the text "null". The
		// metrics map itself must be present.
		runtime.setAttribute("numexe",
				String.valueOf((Object) stmt.getRuntimeMetrics().get(CompFilterKeys.RT_EXECUTION_COUNT)));
		runtime.setAttribute("stmtexe",
				String.valueOf((Object) stmt.getRuntimeMetrics().get(CompFilterKeys.RT_TOTAL_ELAPSED)));
		runtime.setAttribute("ae",
				String.valueOf((Object) stmt.getRuntimeMetrics().get(CompFilterKeys.RT_AVERAGE_ELAPSED)));
		runtime.setAttribute("qce", String.valueOf(
				(Object) stmt.getRuntimeMetrics().get(CompFilterKeys.RT_QUERY_COST_ESTIMATE)));
		runtime.setAttribute("cset", String.valueOf(
				(Object) stmt.getRuntimeMetrics().get(CompFilterKeys.RT_COORD_STMT_EXEC_TIME)));
		runtime.setAttribute("tct",
				String.valueOf((Object) stmt.getRuntimeMetrics().get(CompFilterKeys.RT_TOTAL_CPU)));
		runtime.setAttribute("ac",
				String.valueOf((Object) stmt.getRuntimeMetrics().get(CompFilterKeys.RT_AVERAGE_CPU)));
		runtime.setAttribute("rr",
				String.valueOf((Object) stmt.getRuntimeMetrics().get(CompFilterKeys.RT_ROWS_RETURNED)));
		statement.appendChild(runtime);
		// output text
		Element text = doc.createElement("tx");
		// For ADD, REMOVE and NO_CHANGE entries, getEntrySQLText has already moved this text to
		// the entry and cleared it, so this tx then holds "null" and the SQL appears once at entry
		// level.
		Text sqlText = doc.createCDATASection(String.valueOf(stmt.getText()));
		text.appendChild(sqlText);
		statement.appendChild(text);
		
		statementEntry.appendChild(statement);
	}
	
	/**
	 * A non-empty entry text wins. Otherwise the category chooses the text: ADD takes the target
	 * text, REMOVE and NO_CHANGE take the source text, and each then clears the texts it consumed.
	 * TEXT_CHANGE returns the literal marker and keeps both differing texts, and any other
	 * category returns null. For example, an ADD entry with empty text returns the target SQL and
	 * leaves the target text null, so a second call on the same entry returns null unless the text
	 * was stored back first. The casts require StatementImpl.
	 */
	private String getEntrySQLText(StatementEntry se)
	{
		
		String result = null;
		
		if (se.getSqlText() != null && !se.getSqlText().equals(""))
		{
			result = se.getSqlText();
		}
		else
		{
			switch (se.getChangeCategory())
			{
				case ADD:
					result = se.getTargetStatement().getText();
					((StatementImpl) se.getTargetStatement()).setText(null);
					break;
				
				case REMOVE:
					result = se.getSourceStatement().getText();
					((StatementImpl) se.getSourceStatement()).setText(null);
					break;
				
				case TEXT_CHANGE:
					result = "TEXT_CHANGE";
					break;
				
				case NO_CHANGE:
					result = se.getSourceStatement().getText();
					((StatementImpl) se.getSourceStatement()).setText(null);
					((StatementImpl) se.getTargetStatement()).setText(null);
					break;
				
				default:
					break;
			}
		}
		
		return result;
		
	}
	
	private void appendAccessPlanComparison(Document doc, Element statementEntry, StatementEntry se,
			boolean appendJoinDesc)
	{
		// The instanceof test also rejects null. Entries without an AccessPlanComparison get no
		// apc element.
		if (se.getAccessPlanComparison() == null
				|| !(se.getAccessPlanComparison() instanceof AccessPlanComparison))
		{
			return;
		}
		AccessPlanComparison apc = (AccessPlanComparison) se.getAccessPlanComparison();
		
		Element eapc = doc.createElement("apc");
		eapc.setAttribute("joinChanged", String.valueOf(apc.isJoinChanged()));
		eapc.setAttribute("tableAccessChanged", String.valueOf(apc.isTableAccessChanged()));
		
		// Both result elements are attached with their changed flags even when they end up with no
		// lists inside.
		Element join_result = doc.createElement("join_result");
		join_result.setAttribute("changed", String.valueOf(apc.isJoinChanged()));
		Element table_access_result = doc.createElement("table_access_result");
		table_access_result.setAttribute("changed", String.valueOf(apc.isTableAccessChanged()));
		
		this.appendJoinResult(join_result, doc, apc, appendJoinDesc);
		this.appendTableAccessResult(table_access_result, doc, apc);
		
		eapc.appendChild(join_result);
		eapc.appendChild(table_access_result);
		
		statementEntry.appendChild(eapc);
	}
	
	/**
	 * Writes two optional lists: per-table join records, and joins matched across source and
	 * target by operator ID and type. Each list appears only when it is non-empty.
	 */
	private void appendJoinResult(Element join_result, Document doc, AccessPlanComparison apc,
			boolean appendJoinDesc)
	{
		if (apc.getTableJoinComparisons() != null && apc.getTableJoinComparisons().size() > 0)
		{
			Element table_list = doc.createElement("table_list");
			
			Element table = null;
			for (TableJoinComparison mjc : apc.getTableJoinComparisons())
			{
				table = doc.createElement("table");
				table.setAttribute("table_name", mjc.getTableName());
				table.setAttribute("changed", String.valueOf(mjc.isJoinChanged()));
				Element record = null;
				// A table with a null record list is still written, just without record children.
				if (mjc.getJoinRecords() != null)
				{
					for (JoinRecord jr : mjc.getJoinRecords())
					{
						record = this.createJoinRecord(doc, jr, appendJoinDesc);
						table.appendChild(record);
					}
				}
				
				table_list.appendChild(table);
			}
			
			join_result.appendChild(table_list);
		}
		if (apc.getMatchedJoinComparisons() != null && apc.getMatchedJoinComparisons().size() > 0)
		{
			Element join_list = doc.createElement("join_list");
			Element join = null;
			for (MatchedJoinComparison mjc : apc.getMatchedJoinComparisons())
			{
				join = doc.createElement("join");
				join.setAttribute("sopid", String.valueOf(mjc.getSourceOperatorID()));
				join.setAttribute("soptype", String.valueOf(mjc.getSourceJoinType()));
				join.setAttribute("topid", String.valueOf(mjc.getTargetOperatorID()));
				join.setAttribute("toptype", String.valueOf(mjc.getTargetJoinType()));
				Element record = null;
				if (mjc.getJoinComparisonRecord() != null)
				{
					record = this.createJoinRecord(doc, mjc.getJoinComparisonRecord(),
							appendJoinDesc);
					join.appendChild(record);
				}
				
				join_list.appendChild(join);
			}
			
			join_result.appendChild(join_list);
		}
		
	}
	
	/**
	 * The key_diff element appears only when there is at least one difference. Acronyms are always
	 * written, and the readable desc only when requested. Source and target joins are each
	 * optional, so a join present on one side only yields one child.
	 */
	private Element createJoinRecord(Document doc, JoinRecord jr, boolean appendJoinDesc)
	{
		Element record = doc.createElement("record");
		record.setAttribute("changed", String.valueOf(jr.isJoinChanged()));
		
		if (jr.getKeyDifferences() != null && jr.getKeyDifferences().length > 0)
		{
			Element keyDiff = doc.createElement("key_diff");
			if (appendJoinDesc)
			{
				keyDiff.setAttribute("desc", JoinDescHelper.getKeyDiff(jr.getKeyDifferences()));
			}
			Element ediff = null;
			for (JoinKeyDifferences diff : jr.getKeyDifferences())
			{
				ediff = doc.createElement("diff");
				ediff.setTextContent(diff.getAcronym());
				keyDiff.appendChild(ediff);
			}
			
			record.appendChild(keyDiff);
		}
		if (jr.getSourceJoin() != null)
		{
			Element source = doc.createElement("source");
			this.appendJoin(source, doc, jr.getSourceJoin(), appendJoinDesc);
			record.appendChild(source);
		}
		if (jr.getTargetJoin() != null)
		{
			Element target = doc.createElement("target");
			this.appendJoin(target, doc, jr.getTargetJoin(), appendJoinDesc);
			record.appendChild(target);
		}
		
		return record;
	}
	
	/**
	 * Star joins write the fact table and each dimension table. Other joins write inner and outer
	 * operands with their table, correlation name, sequence node, type and operator. The inner
	 * element is attached only when an inner operand exists, while the outer element is always
	 * attached and stays without attributes when there is no outer operand.
	 */
	private void appendJoin(Element record, Document doc, Join join, boolean appendJoinDesc)
	{
		if (join.isStarJoin())
		{
			Element star_join = doc.createElement("star_join");
			if (appendJoinDesc)
			{
				star_join.setAttribute("desc", JoinDescHelper.getJoinDesc(join));
			}
			star_join.setAttribute("opid", String.valueOf(join.getOperatorID()));
			star_join.setAttribute("sequence_id", String.valueOf(join.getJoinSequenceID()));
			star_join.setAttribute("h_id", String.valueOf(join.getHighLightOperandNodeID()));
			star_join.setAttribute("type", String.valueOf(join.getJoinMethod()));
			
			Element facttable = doc.createElement("facttable");
			// A star join must have a fact table, since it is read without a null check.
			facttable.setAttribute("tname", String.valueOf(join.getFactTable().getTableName()));
			facttable.setAttribute("nid", String.valueOf(join.getFactTable().getCorrelationName()));
			facttable.setAttribute("sequence_id",
					String.valueOf(join.getFactTable().getJoinSequenceNodeID()));
			star_join.appendChild(facttable);
			
			if (join.getDimensionTables() != null)
			{
				Element demi_table;
				for (JoinOperand jop : join.getDimensionTables())
				{
					demi_table = doc.createElement("demi_table");
					demi_table.setAttribute("tname", String.valueOf(jop.getTableName()));
					demi_table.setAttribute("nid", String.valueOf(jop.getCorrelationName()));
					demi_table.setAttribute("sequence_id",
							String.valueOf(jop.getJoinSequenceNodeID()));
					star_join.appendChild(demi_table);
				}
			}
			record.appendChild(star_join);
		}
		else
		{
			Element ejoin = doc.createElement("join");
			if (appendJoinDesc)
			{
				ejoin.setAttribute("desc", JoinDescHelper.getJoinDesc(join));
			}
			ejoin.setAttribute("opid", String.valueOf(join.getOperatorID()));
			ejoin.setAttribute("sequence_id", String.valueOf(join.getJoinSequenceID()));
			ejoin.setAttribute("method", String.valueOf(join.getJoinMethod()));
			ejoin.setAttribute("type", String.valueOf(join.getJoinType()));
			ejoin.setAttribute("h_id", String.valueOf(join.getHighLightOperandNodeID()));
			
			Element inner = doc.createElement("inner");
			if (join.getInnerOperand() != null)
			{
				inner.setAttribute("tname",
						String.valueOf(join.getInnerOperand().getTableName()));
				inner.setAttribute("nid",
						String.valueOf(join.getInnerOperand().getCorrelationName()));
				inner.setAttribute("sequence_id",
						String.valueOf(join.getInnerOperand().getJoinSequenceNodeID()));
				inner.setAttribute("type",
						String.valueOf(join.getInnerOperand().getType()));
				inner.setAttribute("optype",
						String.valueOf(join.getInnerOperand().getJoinOperatorType()));
				inner.setAttribute("opid",
						String.valueOf(join.getInnerOperand().getJoinOperatorID()));
				ejoin.appendChild(inner);
			}
			Element outer = doc.createElement("outer");
			if (join.getOuterOperand() != null)
			{
				outer.setAttribute("tname",
						String.valueOf(join.getOuterOperand().getTableName()));
				outer.setAttribute("nid",
						String.valueOf(join.getOuterOperand().getCorrelationName()));
				outer.setAttribute("sequence_id",
						String.valueOf(join.getOuterOperand().getJoinSequenceNodeID()));
				outer.setAttribute("type",
						String.valueOf(join.getOuterOperand().getType()));
				outer.setAttribute("optype",
						String.valueOf(join.getOuterOperand().getJoinOperatorType()));
				outer.setAttribute("opid",
						String.valueOf(join.getOuterOperand().getJoinOperatorID()));
			}
			ejoin.appendChild(outer);
			
			record.appendChild(ejoin);
		}
		
	}
	
	/**
	 * Writes nothing when there are no table-access comparisons. Otherwise each table gets records
	 * whose source and target sides are present only when that side has a correlation name, which
	 * lets a table seen in one plan only show a single side.
	 */
	private void appendTableAccessResult(Element table_access_result, Document doc,
			AccessPlanComparison apc)
	{
		if (apc.getTableAccessComparisons() == null
				|| apc.getTableAccessComparisons().size() == 0)
		{
			return;
		}
		Element table_list = doc.createElement("table_list");
		for (TableAccessComparison tac : apc.getTableAccessComparisons())
		{
			Element table = doc.createElement("table");
			table.setAttribute("table_name", tac.getTableName());
			table.setAttribute("changed", String.valueOf(tac.isTableAccessChanged()));
			if (tac.getTableAccessRecords() != null)
			{
				for (TableAccessRecord tar : tac.getTableAccessRecords())
				{
					Element record = doc.createElement("record");
					if (tar.getSourceCorrelationName() != null)
					{
						Element source = doc.createElement("source");
						this.appendTableAccess(source, doc, tar.getSourceCorrelationName(),
								tar.getSourceHighLightNodeID(), tar.getSourceTableAccessProps(),
								tar.getChangedPropsKeys());
						record.appendChild(source);
					}
					
					if (tar.getTargetCorrelationName() != null)
					{
						Element target = doc.createElement("target");
						this.appendTableAccess(target, doc, tar.getTargetCorrelationName(),
								tar.getTargetHighLightNodeID(), tar.getTargetTableAccessProps(),
								tar.getChangedPropsKeys());
						record.appendChild(target);
					}
					
					table.appendChild(record);
				}
			}
			table_list.appendChild(table);
		}
		
		table_access_result.appendChild(table_list);
	}
	
	/**
	 * Writes each access property as an element with a value and a diff flag. The flag is true
	 * when the property key appears in changedPropsKeys, for example changedPropsKeys
	 * {"ACCESS_TYPE"} marks accessTypes true and the others false. A missing property is written
	 * as "null", and props must be non-null. The nid element is always marked as different.
	 */
	private void appendTableAccess(Element record, Document doc, String qname, String nodeid,
			Properties props, String[] changedPropsKeys)
	{
		// The correlation name and highlight node ID are set directly, so a null node ID is not
		// written as "null" the way property values are.
		Element item = doc.createElement("nid");
		item.setAttribute("value", qname);
		item.setAttribute("h_id", nodeid);
		item.setAttribute("diff", String.valueOf(true));
		record.appendChild(item);
		
		item = doc.createElement("tableTypes");
		item.setAttribute("value", String.valueOf(props.getProperty("TABLE_TYPE")));
		item.setAttribute("diff", String.valueOf(CompUtil.valueInList("TABLE_TYPE",
				changedPropsKeys)));
		record.appendChild(item);
		
		item = doc.createElement("accessTypes");
		item.setAttribute("value", String.valueOf(props.getProperty("ACCESS_TYPE")));
		item.setAttribute("diff", String.valueOf(CompUtil.valueInList("ACCESS_TYPE",
				changedPropsKeys)));
		record.appendChild(item);
		
		item = doc.createElement("accessName");
		item.setAttribute("value", String.valueOf(props.getProperty("INDEX_NAME")));
		item.setAttribute("diff", String.valueOf(CompUtil.valueInList("INDEX_NAME",
				changedPropsKeys)));
		record.appendChild(item);
		
		item = doc.createElement("indexOnlys");
		item.setAttribute("value", String.valueOf(props.getProperty("INDEX_ONLY")));
		item.setAttribute("diff", String.valueOf(CompUtil.valueInList("INDEX_ONLY",
				changedPropsKeys)));
		record.appendChild(item);
		
		item = doc.createElement("NonmatchingIXScan");
		item.setAttribute("value", String.valueOf(props.getProperty("NON_MATCHING")));
		item.setAttribute("diff", String.valueOf(CompUtil.valueInList("NON_MATCHING",
				changedPropsKeys)));
		record.appendChild(item);
		
		item = doc.createElement("prefetches");
		item.setAttribute("value", String.valueOf(props.getProperty("PREFETCH")));
		item.setAttribute("diff", String.valueOf(CompUtil.valueInList("PREFETCH",
				changedPropsKeys)));
		record.appendChild(item);
		
		item = doc.createElement("sort");
		item.setAttribute("value", String.valueOf(props.getProperty("SORT")));
		item.setAttribute("diff", String.valueOf(CompUtil.valueInList("SORT",
				changedPropsKeys)));
		record.appendChild(item);
		
		item = doc.createElement("reason");
		item.setAttribute("value", String.valueOf(props.getProperty("SORT_REASON")));
		item.setAttribute("diff", String.valueOf(CompUtil.valueInList("SORT_REASON",
				changedPropsKeys)));
		record.appendChild(item);
		
		item = doc.createElement("groupby");
		item.setAttribute("value", String.valueOf(props.getProperty("GROUP_BY")));
		item.setAttribute("diff", String.valueOf(CompUtil.valueInList("GROUP_BY",
				changedPropsKeys)));
		record.appendChild(item);
		
		item = doc.createElement("is_cse");
		item.setAttribute("value", String.valueOf(props.getProperty("IS_CSE")));
		item.setAttribute("diff", String.valueOf(CompUtil.valueInList("IS_CSE",
				changedPropsKeys)));
		record.appendChild(item);
		
		item = doc.createElement("temp_source");
		item.setAttribute("value",
				String.valueOf(props.getProperty("TEMP_SOURCE")));
		item.setAttribute("diff", String.valueOf(CompUtil.valueInList("TEMP_SOURCE",
				changedPropsKeys)));
		record.appendChild(item);
		
		item = doc.createElement("TQ");
		item.setAttribute("value",
				String.valueOf(props.getProperty("TQ")));
		item.setAttribute("diff",
				String.valueOf(CompUtil.valueInList("TQ", changedPropsKeys)));
		record.appendChild(item);
		
		item = doc.createElement("read_type");
		item.setAttribute("value",
				String.valueOf(props.getProperty("TQ_READ_TYPE")));
		item.setAttribute("diff", String.valueOf(CompUtil.valueInList("TQ_READ_TYPE",
				changedPropsKeys)));
		record.appendChild(item);
		
		item = doc.createElement("write_type");
		item.setAttribute("value",
				String.valueOf(props.getProperty("TQ_SEND_TYPE")));
		item.setAttribute("diff", String.valueOf(CompUtil.valueInList("TQ_SEND_TYPE",
				changedPropsKeys)));
		record.appendChild(item);
		
		item = doc.createElement("is_CO");
		item.setAttribute("value",
				String.valueOf(props.getProperty("IS_COLUMN_ORGANIZED")));
		item.setAttribute("diff", String.valueOf(CompUtil.valueInList("IS_COLUMN_ORGANIZED",
				changedPropsKeys)));
		record.appendChild(item);
	}
	
	/**
	 * Serializes the summary with plan comparisons but no join descriptions, stamps it with the
	 * current time, and returns it as UTF-8 bytes. Transformer failures are traced and rethrown as
	 * DSOEException.
	 */
	public InputStream toInputStream() throws DSOEException
	{
		Document doc = this.buildResultSummary(true, false, false);
		NodeList nls = doc.getElementsByTagName("wapc");
		// The root is the only wapc element, so a length other than one means no stamp is added.
		// Date.toString uses the default time zone.
		if (nls != null && nls.getLength() == 1)
		{
			Element wapc = (Element) nls.item(0);
			wapc.setAttribute("report_time", (new Date()).toString());
		}
		StringWriter sw = new StringWriter();
		transformer.setOutputProperty(OutputKeys.INDENT, "no");
		try
		{
			transformer.transform(new DOMSource(doc), new StreamResult(sw));
		}
		catch (TransformerException e)
		{
			CompTracer.exceptionTraceOnly(e, CLASS_NAME, "InputStream toInputStream()",
					"Failed to write comparison result stream.", new String[0]);
			throw new DSOEException(e);
		}
		ByteArrayInputStream is = null;
		try
		{
			is = new ByteArrayInputStream(sw.toString().getBytes("UTF-8"));
		}
		catch (UnsupportedEncodingException e)
		{
			CompTracer.exceptionTraceOnly(e, CLASS_NAME, "InputStream toInputStream()",
					"Failed to write comparison result stream.", new String[0]);
			throw new DSOEException(e);
		}
		return is;
	}
	
	/**
	 * @param path
	 * @return the path of the zipped result file
	 * @throws DSOEException
	 */
	public String write(String path) throws DSOEException
	{
		if (!path.endsWith(File.separator))
		{
			path += File.separator;
		}
		File folder = new File(path);
		if (!folder.exists())
		{
			folder.mkdirs();
		}
		String fileName = folder.getParent() + File.separator + RESULT_FILE_NAME;
		try
		{
			File summaryFile = new File(path + RESULT_FILE);
			// The summary is built before the entry files because appendStatementEntries stores
			// each resolved SQL text in its entry; buildStatementEntry then reads it, even for
			// texts that getEntrySQLText has cleared from the statements.
			Document doc = this.buildResultSummary(false, false, false);
			this.writeXMLFile(summaryFile, doc);
			File entryFile = null;
			Document entryDoc = null;
			if (this.evcr.getDetail() != null && this.evcr.getDetail().getStatementList() != null)
			{
				for (StatementEntry entry : this.evcr.getDetail().getStatementList())
				{
					entryFile = new File(path + entry.getStmtID());
					// Join sequence files share the entry file's name as a prefix, so both go into
					// the same archive.
					this.persistentJoinSequence(entry, path + entry.getStmtID());
					entryDoc = this.buildStatementEntry(entry);
					
					this.writeXMLFile(entryFile, entryDoc);
					((StatementEntryImpl) entry).releaseKeepText();
				}
			}
			
			// Zips the whole folder, including any files already in it beforehand.
			Zip.zipDirToFile(folder.getPath(), fileName);
		}
		catch (Exception e)
		{
			CompTracer.exceptionTraceOnly(e, CLASS_NAME, "String write(String path)",
					"Failed to write comparison result file.", new String[0]);
			throw new DSOEException(e);
		}
		return fileName;
	}
	
	/**
	 * Saves the source and target join sequences of an entry's plan comparison to prefix+"source"
	 * and prefix+"target"; a missing sequence writes no file. The comparison must be an
	 * AccessPlanComparison, and each stream is closed even if saving fails.
	 */
	private void persistentJoinSequence(StatementEntry entry, String prefix)
			throws JoinSequencePersistenceException, IOException
	{
		if (entry.getAccessPlanComparison() != null)
		{
			IJoinSequence jss = (IJoinSequence) ((AccessPlanComparison) entry.getAccessPlanComparison())
					.getSourceJoinSequence();
			if (jss != null)
			{
				FileOutputStream fos = new FileOutputStream(new StringBuilder(prefix)
						.append("source").toString());
				try
				{
					jss.save(fos);
				}
				finally
				{
					fos.close();
				}
			}
			
			IJoinSequence jst = (IJoinSequence) ((AccessPlanComparison) entry.getAccessPlanComparison())
					.getTargetJoinSequence();
			if (jst != null)
			{
				FileOutputStream fos = new FileOutputStream(new StringBuilder(prefix)
						.append("target").toString());
				try
				{
					jst.save(fos);
				
				}
				finally
				{
					fos.close();
				}
			}
		}
	}
	
	/**
	 * Sets no indent and UTF-8 encoding on the shared transformer, and these settings remain for
	 * later calls. The stream is closed in finally even when the transform fails.
	 */
	private void writeXMLFile(File file, Document doc) throws TransformerException, IOException
	{
		FileOutputStream fos = new FileOutputStream(file);
		try
		{
			transformer.setOutputProperty(OutputKeys.INDENT, "no");
			transformer.setOutputProperty(OutputKeys.ENCODING, "UTF-8");
			transformer.transform(new DOMSource(doc), new StreamResult(fos));
		}
		finally
		{
			fos.close();
		}
		fos = null;
	}
	
	/**
	 * Rewrites the summary and adds files only for entries not yet in the folder. Any plain file
	 * without ".xml" in its name and not named EXTRACTED counts as already written. For example, a
	 * folder holding result.xml, 7, 7source and 9 skips entries 7 and 9 and writes entry 12. Join
	 * sequence names such as 7source also enter the set but never equal a statement ID. The path
	 * of result.zip is returned even when zip is false.
	 */
	public String update(String folderName, boolean zip) throws DSOEException
	{
		if (!folderName.endsWith(File.separator))
		{
			folderName += File.separator;
		}
		File folder = new File(folderName);
		// create folder if it doesn't exist
		if (!folder.exists())
		{
			folder.mkdirs();
		}
		File resultFile = new File(folder.getParent() + File.separator + RESULT_FILE_NAME);
		File summaryFile = new File(folderName + RESULT_FILE);		
		Set<String> comparedStmt = new HashSet<String>();
		for (File f : folder.listFiles())
		{
			if (!f.isDirectory() && f.getName().indexOf(".xml") == -1 && !f.getName().equals(
					"EXTRACTED"))
			{
				comparedStmt.add(f.getName());
			}
		}
		Document doc = this.buildResultSummary(false, false, false);
		try
		{
			this.writeXMLFile(summaryFile, doc);
			File entryFile = null;
			Document entryDoc = null;
			if (this.evcr.getDetail() != null && this.evcr.getDetail().getStatementList() != null)
			{
				for (StatementEntry entry : this.evcr.getDetail().getStatementList())
				{
					if (comparedStmt.contains(String.valueOf(entry.getStmtID())))
					{
						continue;
					}
					entryFile = new File(folderName + entry.getStmtID());
					this.persistentJoinSequence(entry, folderName + entry.getStmtID());
					entryDoc = this.buildStatementEntry(entry);
					this.writeXMLFile(entryFile, entryDoc);
					((StatementEntryImpl) entry).releaseKeepText();
				}
			}
			// zip the folder to the resultFile
			if (zip)
			{
				// delete old zip file
				if (resultFile.exists())
				{
					resultFile.delete();
				}
				Zip.zipDirToFile(folder.getPath(), resultFile.getPath());
			}
		}
		catch (Exception e)
		{
			CompTracer.exceptionTraceOnly(e, CLASS_NAME, "String write(String path)",
					"Failed to write comparison result file.", new String[0]);
			throw new DSOEException(e);
		}
		return resultFile.getPath();
	}
	
	/**
	 * Resets the builder and transformer before dropping them, and clears the result. Any method
	 * called afterwards finds these fields null.
	 */
	public void release()
	{
		this.builder.reset();
		this.builder = null;
		this.evcr = null;
		this.factory = null;
		this.tFactory = null;
		this.transformer.reset();
		this.transformer = null;
	}
	
	/**
	 * Full report variant: statement entries sorted, join descriptions and format attributes
	 * included, and no report timestamp, unlike toInputStream.
	 */
	public Document outputResultSummary()
	{
		return this.buildResultSummary(true, true, true);
	}
	
}
