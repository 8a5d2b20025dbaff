/*
 * Turns an Explain version comparison result into XML, in one of three forms: an in-memory DOM
 * document, a UTF-8 byte stream, or a folder of files zipped into an archive beside the folder.
 * Every form starts in buildResultSummary. It nests workload metadata, post filters, session,
 * matched statements and the version group, then goes down through statement entries into query
 * blocks, joins, table access, sort records and plan steps, with flags that set how deep it goes.
 * The write and update paths put the summary, without query blocks, in result.xml and then write
 * one file per statement entry, built by buildStatementEntry. One DocumentBuilder and one
 * Transformer, made in the constructor, serve all these calls until release clears them. Building
 * the summary stores each entry's SQL text back on the entry, so it has to run before the
 * per-entry documents are built.
 */
package com.ibm.datatools.dsoe.wapc.zos.result;

import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.wapc.common.api.CompCondition;
import com.ibm.datatools.dsoe.wapc.common.api.CompFilterKeys;
import com.ibm.datatools.dsoe.wapc.common.api.ComparisonFilterDescription;
import com.ibm.datatools.dsoe.wapc.common.api.JoinAnalysisResult;
import com.ibm.datatools.dsoe.wapc.common.api.JoinInPlan;
import com.ibm.datatools.dsoe.wapc.common.api.PlanStep;
import com.ibm.datatools.dsoe.wapc.common.api.QueryBlock;
import com.ibm.datatools.dsoe.wapc.common.api.QueryBlock.Type;
import com.ibm.datatools.dsoe.wapc.common.api.SortRecord;
import com.ibm.datatools.dsoe.wapc.common.api.Statement;
import com.ibm.datatools.dsoe.wapc.common.api.StatementChangeCategory;
import com.ibm.datatools.dsoe.wapc.common.api.StatementEntry;
import com.ibm.datatools.dsoe.wapc.common.api.TableAccessInfo;
import com.ibm.datatools.dsoe.wapc.common.api.TableJoinInfo;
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
import java.util.Map;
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
 * Writes the Explain version comparison analysis result into file system
 * 
 * 
 */
public class ExpCompResultWriter {
	/**
	 * Class identifier passed to every trace call made when a step fails.
	 */
	public static final String CLASS_NAME = ExpCompResultWriter.class.getName();

	/**
	 * Summary document written inside the result folder; write and update rebuild it on every
	 * call, unlike the per-statement files.
	 */
	public static final String RESULT_FILE = "result.xml"; // summary information on statements

	/**
	 * Archive name; the archive goes in the parent of the result folder, not inside it, so folder
	 * and archive sit side by side.
	 */
	public static final String RESULT_FILE_NAME = "result.zip";

	/**
	 * The result being serialized; every build method reads from it, and release sets it to null.
	 */
	private ExplainVersionComparisonResultImpl evcr;

	private DocumentBuilderFactory factory;

	/**
	 * The one builder behind every DOM document here; buildStatementEntry resets it before each
	 * new document.
	 */
	private DocumentBuilder builder;

	private TransformerFactory tFactory;

	/**
	 * Shared serializer; writeXMLFile sets indent and UTF-8 encoding on it, and those output
	 * properties stay set for later transforms, including toInputStream.
	 */
	private Transformer transformer;

	/**
	 * Class constructor
	 * 
	 * @param evcr
	 *            Version comparison result
	 */
	public ExpCompResultWriter(ExplainVersionComparisonResultImpl evcr) {
		// The result is kept by reference, so later changes to it show up in documents built
		// afterwards.
		this.evcr = evcr;

		factory = DocumentBuilderFactory.newInstance();
		tFactory = TransformerFactory.newInstance();

		// If creating the builder or transformer fails, the exception is only traced, not
		// rethrown, and the field that failed keeps its null value.
		try {
			builder = factory.newDocumentBuilder();
			transformer = tFactory.newTransformer();
		} catch (ParserConfigurationException e) {
			CompTracer.exceptionTraceOnly(e, CLASS_NAME, "ExpCompResultWriter()",
				"Failed to initialize document builder.", new String[0]);
		} catch (TransformerConfigurationException e) {
			CompTracer.exceptionTraceOnly(e, CLASS_NAME, "ExpCompResultWriter()",
				"Failed to initialize transformer.", new String[0]);
		}
	}

	/**
	 * 
	 * Build the DOM document of result summary
	 * 
	 * @param appendQueryBlock
	 * @param appendJoinDesc
	 * @return
	 */
	private Document buildResultSummary(boolean appendQueryBlock, boolean appendJoinDesc, boolean appendReportInfo) {
		// Builds a fresh document on each call. The flags set the depth: query blocks per entry,
		// join key-difference descriptions, and report formatting. The last flag is also passed
		// down as the sort switch for statement entries. For example, outputResultSummary passes
		// true for all three and gets formats, sorted entries and full query blocks. write passes
		// false for all three and gets unsorted entries with no query blocks.
		Document doc = builder.newDocument();

		// add evcr element
		Element wapc = doc.createElement("wapc"); // evcr metadata //$NON-NLS-1$
		// Every workload attribute goes through String.valueOf, so a null name or timestamp
		// becomes the text null, not a missing attribute.
		wapc.setAttribute("is4SameWorkload", String.valueOf(evcr.isFromSameWorkload())); //$NON-NLS-1$
		wapc.setAttribute("wlid", String.valueOf(evcr.getWorkloadId())); //$NON-NLS-1$
		wapc.setAttribute("stme", String.valueOf(evcr.getBeginTS())); //$NON-NLS-1$
		wapc.setAttribute("etme", String.valueOf(evcr.getEndTS())); //$NON-NLS-1$
		wapc.setAttribute("name", String.valueOf(evcr.getWorkloadName())); //$NON-NLS-1$
		wapc.setAttribute("he", String.valueOf(evcr.isHasExpansionReason()));//$NON-NLS-1$
		// The decimal format pattern and its usage template are added only when the caller asks
		// for report information, as outputResultSummary does.
		if (appendReportInfo) {
			wapc.setAttribute("defaultFormat", CompUtil.getReportDecimalFormat()); //$NON-NLS-1$
			wapc.setAttribute("defaultFormatUse", CompUtil.getReportDecimalFormatTemplate()); //$NON-NLS-1$
		}
		// The pofl wrapper is written only when there is at least one post filter; each filter
		// becomes a poft holding its conditions.
		if (evcr.getPostFilterCount() > 0) {
			Element postFilterElement = doc.createElement("pofl"); // post filter elements //$NON-NLS-1$
			for (PostFilterDescription postFilter : evcr.getPostFilters()) {
				Element aPostFilter = doc.createElement("poft"); // post filter element //$NON-NLS-1$
				setFilterConditions(doc, aPostFilter, postFilter);
				postFilterElement.appendChild(aPostFilter);
			}
			wapc.appendChild(postFilterElement);
		}
		// add ssn element
		Element session = doc.createElement("ssn"); // session key //$NON-NLS-1$
		session.setAttribute("ssid", String.valueOf(evcr.getSessionId())); //$NON-NLS-1$
		session.setAttribute("uid", String.valueOf(evcr.getUserID())); //$NON-NLS-1$
		// stat holds the enum constant name of the status; pdra holds the done ratio formatted by
		// CompUtil.
		session.setAttribute("stat", evcr.getStatus().name()); //$NON-NLS-1$
		session.setAttribute("pdra", CompUtil.getDecimalFormat(evcr.getPackageDoneRatio())); //$NON-NLS-1$
		wapc.appendChild(session);

		// add matching matched statement list
		Element matching = doc.createElement("mc"); // mc - matching case: the comparison case
													// definition for the statements
		appendMatchedStatements(doc, matching, evcr.getMatchedStatements());
		// mc is appended even when there are no matched statements, so readers always find the
		// element, though it may be empty.
		wapc.appendChild(matching);

		// add vg element
		appendVersionGroup(doc, wapc, evcr.getDetail(), appendQueryBlock, appendJoinDesc,
			appendReportInfo);

		// wapc is attached only after all its children are built, and it is the one root of the
		// document.
		doc.appendChild(wapc);

		return doc;
	}

	/**
	 * 
	 * Append the matching information of each compared statement
	 * 
	 * @param doc
	 * @param matching
	 * @param stmts
	 *            {@link MatchedSQLStatement} A list of matched statement
	 * 
	 */
	private void appendMatchedStatements(Document doc, Element matching,
			List<MatchedSQLStatement> stmts) {
		// A null list leaves the caller's mc element empty, and so does an empty list.
		if (stmts == null)// no matched statements
			return;
		for (MatchedSQLStatement stmt : stmts) {
			Element estmt = doc.createElement("stmt"); //$NON-NLS-1$
			// qno is the matched statement number and cpd tells whether the pair was compared; the
			// source and target children carry the same three attributes, so a reader can handle
			// both sides alike.
			estmt.setAttribute("qno", String.valueOf(stmt.getNo())); //$NON-NLS-1$
			estmt.setAttribute("cpd", String.valueOf(stmt.isCompared())); //$NON-NLS-1$

			Element source = doc.createElement("source");// source statement //$NON-NLS-1$
			source.setAttribute("sid", String.valueOf(stmt.getsInstid())); //$NON-NLS-1$
			source.setAttribute("eptime", String.valueOf(stmt.getsExplainTime()));//$NON-NLS-1$
			source.setAttribute("taskID", String.valueOf(stmt.getsTaskID()));//$NON-NLS-1$
			estmt.appendChild(source);

			Element target = doc.createElement("target");// target statement //$NON-NLS-1$
			target.setAttribute("sid", String.valueOf(stmt.gettInstid()));//$NON-NLS-1$
			target.setAttribute("eptime", String.valueOf(stmt.gettExplainTime()));//$NON-NLS-1$
			target.setAttribute("taskID", String.valueOf(stmt.gettTaskID()));//$NON-NLS-1$
			estmt.appendChild(target);

			matching.appendChild(estmt);
		}
	}

	/**
	 * 
	 * set the compare filters
	 * 
	 * @param doc
	 * @param filterElement
	 * @param filter
	 * 
	 */
	private void setFilterConditions(Document doc, Element filterElement,
			ComparisonFilterDescription filter) {
		// Each condition becomes one cond child: key and op as enum constant names, val as the raw
		// right-hand side string. An empty condition list leaves the filter element with no
		// children.
		Element condElement = null;
		for (CompCondition cond : filter.getConditions()) {
			condElement = doc.createElement("cond"); //$NON-NLS-1$
			condElement.setAttribute("key", cond.getKey().name()); //$NON-NLS-1$
			condElement.setAttribute("op", cond.getOp().name()); //$NON-NLS-1$
			condElement.setAttribute("val", cond.getRhs()); //$NON-NLS-1$
			filterElement.appendChild(condElement);
		}
	}

	/**
	 * 
	 * append the Version information
	 * 
	 * @param doc
	 * @param parent
	 * @param vg
	 * @param appendQueryBlock
	 * @param appendJoinDesc
	 * 
	 */
	private void appendVersionGroup(Document doc, Element parent, VersionGroup vg,
			boolean appendQueryBlock, boolean appendJoinDesc, boolean sort) {
		// A null group writes nothing, so the summary then has no vg element and no statement
		// entries at all.
		if (vg == null)
			return;
		Element versionGroup = doc.createElement("vg"); // vg - version group //$NON-NLS-1$
		// Counts and flags for the whole group: msn matched, reno regressed, ipno improved, adno
		// added and rmno removed statements, plus whether the access plan changed and the cost
		// rose.
		versionGroup.setAttribute("msn", String.valueOf(vg.getMatchedNo())); //$NON-NLS-1$
		versionGroup.setAttribute("apch", String.valueOf(vg.isAccessPlanChanged())); //$NON-NLS-1$
		versionGroup.setAttribute("coic", String.valueOf(vg.isCostIncreased())); //$NON-NLS-1$
		versionGroup.setAttribute("reno", String.valueOf(vg.getRegressedNo())); //$NON-NLS-1$
		versionGroup.setAttribute("ipno", String.valueOf(vg.getImprovedNo())); //$NON-NLS-1$
		versionGroup.setAttribute("adno", String.valueOf(vg.getAddSQLNo())); //$NON-NLS-1$
		versionGroup.setAttribute("rmno", String.valueOf(vg.getRemovedSQLNo())); //$NON-NLS-1$

		// The old version is always written before the new one; appendVersion reads each result
		// directly, so the group must carry both.
		appendVersion(doc, versionGroup, vg.getOldExplainVersion(), "ovsn"); //$NON-NLS-1$
		appendVersion(doc, versionGroup, vg.getNewExplainVersion(), "nvsn"); //$NON-NLS-1$

		// append statement entries
		appendStatementEntries(doc, versionGroup, vg.getStatementList(), appendQueryBlock,
			appendJoinDesc, sort);

		parent.appendChild(versionGroup);
	}

	/**
	 * 
	 * Append Explain version information
	 * 
	 * @param doc
	 * @param versionGroup
	 * @param result
	 * @param tag
	 * 
	 */
	private void appendVersion(Document doc, Element versionGroup, ExplainVersionResult result,
			String tag) {
		Element version = doc.createElement(tag);
		// hTCO records whether a total cost was set; it is written next to the TCO, CMS and CSU
		// figures it qualifies.
		version.setAttribute("TCO", String.valueOf(result.getTotalCost())); //$NON-NLS-1$
		version.setAttribute("CMS", String.valueOf(result.getProcms())); //$NON-NLS-1$
		version.setAttribute("CSU", String.valueOf(result.getProcsu())); //$NON-NLS-1$
		version.setAttribute("hTCO", String.valueOf(result.isHasTotalCost())); //$NON-NLS-1$
		version.setAttribute("stno", String.valueOf(result.getExplainedSQLNo())); //$NON-NLS-1$
		version.setAttribute("stme", String.valueOf(result.getBeginTime())); //$NON-NLS-1$
		version.setAttribute("etme", String.valueOf(result.getEndTime())); //$NON-NLS-1$
		version.setAttribute("wlid", String.valueOf(result.getWorkloadID())); //$NON-NLS-1$
		version.setAttribute("name", String.valueOf(result.getWorkloadName())); //$NON-NLS-1$
		version.setAttribute("cpn", String.valueOf(result.getConnectionProfileName())); //$NON-NLS-1$
		version.setAttribute("url", String.valueOf(result.getConnectionURL())); //$NON-NLS-1$
		// evtype is the enum constant name of the version type; the other values go through
		// String.valueOf, so nulls appear as the text null.
		version.setAttribute("evtype", String.valueOf(result.getType().name())); //$NON-NLS-1$
		version.setAttribute("taskID", String.valueOf(result.getTaskID()));//$NON-NLS-1$

		versionGroup.appendChild(version);
	}

	/**
	 * 
	 * append statement entries
	 * 
	 * @param doc
	 * @param versionGroup
	 * @param statementList
	 * @param appendQueryBlock
	 * @param appendJoinDesc
	 * 
	 */
	private void appendStatementEntries(Document doc, Element versionGroup,
			List<StatementEntry> statementList, boolean appendQueryBlock, boolean appendJoinDesc,
			boolean sort) {

		// sel is attached to the group before any entry is built, so an empty statement list still
		// gives an empty sel element.
		Element statementEntryList = doc.createElement("sel"); // sel -- statement entry list //$NON-NLS-1$
		versionGroup.appendChild(statementEntryList);

		// The sort works in place on the group's own list, so the new order also holds for every
		// later pass over that list, including per-entry file writing.
		if (sort) {
			Collections.sort(statementList, CompUtil.getStatementEntrySorter());
		}

		// add statement entry
		Element text = null;
		Text sqlText = null;
		Element statementEntry = null;
		for (StatementEntry se : statementList) {
			statementEntry = doc.createElement("se"); //$NON-NLS-1$
			// These attributes match those in buildStatementEntry one for one; changing one place
			// without the other would make the summary and the per-entry files disagree.
			statementEntry.setAttribute("sid", String.valueOf(se.getStmtID())); //$NON-NLS-1$
			statementEntry.setAttribute("rgsd", String.valueOf(se.isRegressed())); //$NON-NLS-1$
			statementEntry.setAttribute("apch", String.valueOf(se.isAccessPathChanged())); //$NON-NLS-1$
			statementEntry.setAttribute("rgrt", String.valueOf(se.getRegressedRatio())); //$NON-NLS-1$
			statementEntry.setAttribute("stch", se.getChangeCategory().name());//$NON-NLS-1$
			statementEntry.setAttribute("rtElapReg", String.valueOf(se.getElaptimeIncrease())); //$NON-NLS-1$
			statementEntry.setAttribute("rtCPUReg", String.valueOf(se.getCputimeIncrease())); //$NON-NLS-1$
			// er is the expansion reason string exactly as returned, with no String.valueOf
			// conversion.
			statementEntry.setAttribute("er", se.getExpansionReason());

			// The SQL text is resolved and stored back on the entry before the source and target
			// statements are written. Resolving clears the duplicated statement text. Storing it
			// means later calls, such as buildStatementEntry during write, get the stored text and
			// do not resolve again. The cast needs every entry to be a StatementEntryImpl.
			text = doc.createElement("tx");//$NON-NLS-1$
			((StatementEntryImpl) se).setSqlText(String.valueOf(getEntrySQLText(se)));
			sqlText = doc.createCDATASection(se.getSqlText());
			text.appendChild(sqlText);
			statementEntry.appendChild(text);

			appendStatement(doc, statementEntry, se.getSourceStatement(), "sst"); //$NON-NLS-1$
			appendStatement(doc, statementEntry, se.getTargetStatement(), "tst"); //$NON-NLS-1$

			// append query blocks
			if (appendQueryBlock) {
				// Join descriptions exist only inside query blocks, so appendJoinDesc has no
				// effect when appendQueryBlock is false.
				appendQueryBlocks(doc, statementEntry, se, appendJoinDesc);
			}
			statementEntryList.appendChild(statementEntry);
		}
	}

	/**
	 * 
	 * Build the comparison result entry as a DOM document
	 * 
	 * @param se
	 * 
	 * @return
	 * 
	 */
	private Document buildStatementEntry(StatementEntry se) {
		// Reset first so the shared builder starts clean for each per-statement document.
		builder.reset();
		Document doc = builder.newDocument();
		Element statementEntry = doc.createElement("se"); //$NON-NLS-1$
		statementEntry.setAttribute("sid", String.valueOf(se.getStmtID())); //$NON-NLS-1$
		statementEntry.setAttribute("rgsd", String.valueOf(se.isRegressed())); //$NON-NLS-1$
		statementEntry.setAttribute("apch", String.valueOf(se.isAccessPathChanged())); //$NON-NLS-1$
		statementEntry.setAttribute("rgrt", String.valueOf(se.getRegressedRatio())); //$NON-NLS-1$
		statementEntry.setAttribute("stch", se.getChangeCategory().name());//$NON-NLS-1$
		statementEntry.setAttribute("rtElapReg", String.valueOf(se.getElaptimeIncrease())); //$NON-NLS-1$
		statementEntry.setAttribute("rtCPUReg", String.valueOf(se.getCputimeIncrease())); //$NON-NLS-1$
		statementEntry.setAttribute("er", se.getExpansionReason());

		Element text = doc.createElement("tx");//$NON-NLS-1$ 
		// This text is not stored back. When the summary was built first, as in write and update,
		// getEntrySQLText returns the stored text; otherwise it resolves the text here and clears
		// it on the statements. A null result becomes the text null through String.valueOf.
		Text sqlText = doc.createCDATASection(String.valueOf(getEntrySQLText(se)));
		text.appendChild(sqlText);
		statementEntry.appendChild(text);

		appendStatement(doc, statementEntry, se.getSourceStatement(), "sst"); //$NON-NLS-1$
		appendStatement(doc, statementEntry, se.getTargetStatement(), "tst"); //$NON-NLS-1$
		// Per-statement files always include query blocks but never join key-difference
		// descriptions.
		appendQueryBlocks(doc, statementEntry, se, false);
		doc.appendChild(statementEntry);
		return doc;
	}

	/**
	 * 
	 * Retrieve Statement Text
	 * <p>
	 * Removes the duplicate sql text from the statements
	 * 
	 * @param se
	 * 
	 * @return
	 * 
	 */
	private String getEntrySQLText(StatementEntry se) {
		// Returns the stored entry text when it is neither null nor empty. Otherwise it picks a
		// text by change category and clears it on the statement it came from, so appendStatement
		// does not repeat it. Example: an ADD entry with no stored text takes the target's text,
		// and the target's text becomes null, which appendStatement then writes as the text null.
		String r = null;
		if (se.getSqlText() != null && !se.getSqlText().equals("")) {
			r = se.getSqlText();
		} else {
			switch (se.getChangeCategory()) {
			case ADD:
				r = se.getTargetStatement().getText();
				((StatementImpl) se.getTargetStatement()).setText(null);
				break;
			case REMOVE:
				r = se.getSourceStatement().getText();
				((StatementImpl) se.getSourceStatement()).setText(null);
				break;
			case TEXT_CHANGE:
				// For a text change the two statements differ, so each keeps its own text and the
				// entry holds only this marker.
				r = "TEXT_CHANGE";
				break;
			case NO_CHANGE:
				// An unchanged statement has one text, so it is taken from the source and cleared
				// on both sides; control then falls into default, which only breaks.
				r = se.getSourceStatement().getText();
				((StatementImpl) se.getSourceStatement()).setText(null);
				((StatementImpl) se.getTargetStatement()).setText(null);
			// Any other category leaves r null and clears no statement text.
			default:
				break;
			}
		}
		return r;
	}

	/**
	 * 
	 * Write the comparison result for each statement entry as DOM document
	 * 
	 * @param doc
	 * @param statementEntry
	 * @param se
	 * @param appendJoinDesc
	 * 
	 */
	private void appendQueryBlocks(Document doc, Element statementEntry, StatementEntry se,
			boolean appendJoinDesc) {
		// append query blocks
		List<QueryBlock> qblocks = (List<QueryBlock>) se.getAccessPlanComparison();
		// A null or empty plan comparison writes no qbls element. The list is cast without a
		// check, so its elements must be QueryBlock instances.
		if (qblocks == null || qblocks.size() == 0)
			return; // no query block info.
		Element eqblocks = doc.createElement("qbls"); // qbls - query block list //$NON-NLS-1$
		Element eqb = null;
		for (QueryBlock qb : qblocks) {
			// Children go in a fixed order: type, iavi, join results, table access, sort records,
			// plan steps. Each helper leaves out its element when it has no data.
			eqb = doc.createElement("qb"); //$NON-NLS-1$
			eqb.setAttribute("qbno", String.valueOf(qb.getNo())); //$NON-NLS-1$
			Element qbType = doc.createElement("type");// qb's type retrieved by OLD/NEW //$NON-NLS-1$
			// Each query block carries old and new values side by side: type gives the block type
			// and iavi whether the block is present in each version.
			qbType.setAttribute("old", String.valueOf(qb.getQueryBlockType(Type.OLD)));//$NON-NLS-1$
			qbType.setAttribute("new", String.valueOf(qb.getQueryBlockType(Type.NEW)));//$NON-NLS-1$
			eqb.appendChild(qbType);
			Element avai = doc.createElement("iavi");//$NON-NLS-1$
			avai.setAttribute("old", String.valueOf(qb.isAvailable(Type.OLD)));//$NON-NLS-1$
			avai.setAttribute("new", String.valueOf(qb.isAvailable(Type.NEW)));//$NON-NLS-1$
			eqb.appendChild(avai);
			// append join info
			appendJoinInfo(doc, eqb, qb, appendJoinDesc);

			// append table access info
			appendTableAccessInfo(doc, eqb, qb);

			// append sort record
			appendSortRecord(doc, eqb, qb);

			// append plan steps
			appendPlanSteps(doc, eqb, qb);

			eqblocks.appendChild(eqb);
		}
		statementEntry.appendChild(eqblocks);
	}

	/**
	 * 
	 * @param doc
	 * @param eqb
	 * @param qb
	 */
	private void appendSortRecord(Document doc, Element eqb, QueryBlock qb) {
		// The first test returns when both lists are null. The second also returns when each side
		// is null or empty, so srls is written only when at least one side has records.
		if (qb.getSortRecord(Type.OLD) == null && qb.getSortRecord(Type.NEW) == null)
			return;
		if ((qb.getSortRecord(Type.OLD) == null || qb.getSortRecord(Type.OLD).size() == 0)
				&& (qb.getSortRecord(Type.NEW) == null || qb.getSortRecord(Type.NEW).size() == 0))
			return;
		Element sortRecordList = doc.createElement("srls");
		// Each side is added only if it has records. For example, an empty old list and two new
		// records give srls with one new child holding two srcd elements.
		if (qb.getSortRecord(Type.OLD) != null && qb.getSortRecord(Type.OLD).size() > 0) {
			Element sortOld = doc.createElement("old");
			Element sortrecord = null;
			for (SortRecord sr : qb.getSortRecord(Type.OLD)) {
				sortrecord = doc.createElement("srcd");
				// plno is the record's plan number, clfn its column function evaluation flag and
				// rs its record string, written as text null when absent.
				sortrecord.setAttribute("plno", String.valueOf(sr.getPlanno()));
				sortrecord.setAttribute("clfn", String.valueOf(sr.isColumnFucEvl()));
				sortrecord.setAttribute("rs", String.valueOf(sr.getRecordString()));
				sortOld.appendChild(sortrecord);
			}
			sortRecordList.appendChild(sortOld);
		}

		if (qb.getSortRecord(Type.NEW) != null && qb.getSortRecord(Type.NEW).size() > 0) {
			Element sortNew = doc.createElement("new");
			Element sortrecord = null;
			for (SortRecord sr : qb.getSortRecord(Type.NEW)) {
				sortrecord = doc.createElement("srcd");
				sortrecord.setAttribute("plno", String.valueOf(sr.getPlanno()));
				sortrecord.setAttribute("clfn", String.valueOf(sr.isColumnFucEvl()));
				sortrecord.setAttribute("rs", String.valueOf(sr.getRecordString()));
				sortNew.appendChild(sortrecord);
			}
			sortRecordList.appendChild(sortNew);
		}
		eqb.appendChild(sortRecordList);
	}

	/**
	 * Append plan step information
	 * 
	 * @param doc
	 * @param eqb
	 * @param qb
	 */
	private void appendPlanSteps(Document doc, Element eqb, QueryBlock qb) {
		// Plan steps are not split into old and new; each pls carries its own type and highlight
		// flag.
		if (qb.getPlanTableSteps() == null || qb.getPlanTableSteps().size() == 0)
			return;
		Element planList = doc.createElement("plls"); //$NON-NLS-1$
		Element eps = null, e = null;
		for (PlanStep ps : qb.getPlanTableSteps()) {
			eps = doc.createElement("pls");//$NON-NLS-1$
			eps.setAttribute("plno", String.valueOf(ps.getPlanNo()));//$NON-NLS-1$
			// type is written as the enum ordinal, not the name, so reordering the step type
			// constants changes the numbers in saved results.
			eps.setAttribute("type", String.valueOf(ps.getType().ordinal()));//$NON-NLS-1$
			eps.setAttribute("hilt", String.valueOf(ps.isHighlighted()));//$NON-NLS-1$
			// Each map key becomes an element name, so keys must be valid XML names or
			// createElement throws a DOMException; the value goes in val, and a null value is
			// written as the text null.
			if (ps.getColumnKeyValueMap().size() > 0)
				for (Map.Entry<String, String> entry : ps.getColumnKeyValueMap().entrySet()) {
					e = doc.createElement(entry.getKey());
					e.setAttribute("val", String.valueOf(entry.getValue()));//$NON-NLS-1$
					eps.appendChild(e);
				}
			planList.appendChild(eps);
		}
		eqb.appendChild(planList);
	}

	/**
	 * Add table access information children to Query Block Element
	 * 
	 * @param doc
	 * @param eqb
	 * @param qb
	 */
	private void appendTableAccessInfo(Document doc, Element eqb, QueryBlock qb) {
		// The analysis result is read without a null check, so each query block must have one;
		// null or empty display tables write nothing.
		if (qb.getTableAccessAnalysisResult().getDisplayTables() == null
				|| qb.getTableAccessAnalysisResult().getDisplayTables().size() == 0)
			return;
		Element eresult = doc.createElement("tars");// table access results //$NON-NLS-1$
		Element infoList = doc.createElement("tils");// table information list //$NON-NLS-1$
		Element einfo = null;
		Element temp = null;
		// Each displayed table gets one ti with one child per property, each holding the old and
		// new value. For example, tno holds the old and new table numbers, so a changed property
		// shows up as two different attribute values.
		for (TableAccessInfo info : qb.getTableAccessAnalysisResult().getDisplayTables()) {
			einfo = doc.createElement("ti");//table information //$NON-NLS-1$
			einfo.setAttribute("tn", String.valueOf(info.getTableName())); //$NON-NLS-1$
			temp = doc.createElement("tno");//$NON-NLS-1$
			temp.setAttribute("old", String.valueOf(info.getTableNo(Type.OLD))); //$NON-NLS-1$
			temp.setAttribute("new", String.valueOf(info.getTableNo(Type.NEW))); //$NON-NLS-1$
			einfo.appendChild(temp);
			temp = doc.createElement("tqu");//$NON-NLS-1$
			temp.setAttribute("old", String.valueOf(info.getTableQualifier(Type.OLD))); //$NON-NLS-1$
			temp.setAttribute("new", String.valueOf(info.getTableQualifier(Type.NEW))); //$NON-NLS-1$
			einfo.appendChild(temp);
			temp = doc.createElement("plid");//$NON-NLS-1$
			temp.setAttribute("old", String.valueOf(info.getPlanStepID(Type.OLD))); //$NON-NLS-1$
			temp.setAttribute("new", String.valueOf(info.getPlanStepID(Type.NEW))); //$NON-NLS-1$
			einfo.appendChild(temp);
			temp = doc.createElement("mcol");//$NON-NLS-1$
			temp.setAttribute("old", String.valueOf(info.getMatchingColumns(Type.OLD))); //$NON-NLS-1$
			temp.setAttribute("new", String.valueOf(info.getMatchingColumns(Type.NEW))); //$NON-NLS-1$
			einfo.appendChild(temp);
			temp = doc.createElement("acmd");//$NON-NLS-1$
			temp.setAttribute("old", String.valueOf(info.getAccessMethod(Type.OLD))); //$NON-NLS-1$
			temp.setAttribute("new", String.valueOf(info.getAccessMethod(Type.NEW))); //$NON-NLS-1$
			einfo.appendChild(temp);
			temp = doc.createElement("actp");//$NON-NLS-1$
			temp.setAttribute("old", String.valueOf(info.getAccessType(Type.OLD))); //$NON-NLS-1$
			temp.setAttribute("new", String.valueOf(info.getAccessType(Type.NEW))); //$NON-NLS-1$
			einfo.appendChild(temp);
			temp = doc.createElement("acdg");//$NON-NLS-1$
			temp.setAttribute("old", String.valueOf(info.getAccessDegree(Type.OLD))); //$NON-NLS-1$
			temp.setAttribute("new", String.valueOf(info.getAccessDegree(Type.NEW))); //$NON-NLS-1$
			einfo.appendChild(temp);
			temp = doc.createElement("clfn");//$NON-NLS-1$
			temp.setAttribute("old", String.valueOf(info.getColumnFNEval(Type.OLD))); //$NON-NLS-1$
			temp.setAttribute("new", String.valueOf(info.getColumnFNEval(Type.NEW))); //$NON-NLS-1$
			einfo.appendChild(temp);
			temp = doc.createElement("ixol");//$NON-NLS-1$
			temp.setAttribute("old", String.valueOf(info.getIndexOnly(Type.OLD))); //$NON-NLS-1$
			temp.setAttribute("new", String.valueOf(info.getIndexOnly(Type.NEW))); //$NON-NLS-1$
			einfo.appendChild(temp);
			temp = doc.createElement("prg");//$NON-NLS-1$
			temp.setAttribute("old", String.valueOf(info.getPageRange(Type.OLD))); //$NON-NLS-1$
			temp.setAttribute("new", String.valueOf(info.getPageRange(Type.NEW))); //$NON-NLS-1$
			einfo.appendChild(temp);
			temp = doc.createElement("parl");//$NON-NLS-1$
			temp.setAttribute("old", String.valueOf(info.getParallelism(Type.OLD))); //$NON-NLS-1$
			temp.setAttribute("new", String.valueOf(info.getParallelism(Type.NEW))); //$NON-NLS-1$
			einfo.appendChild(temp);
			temp = doc.createElement("prfc");//$NON-NLS-1$
			temp.setAttribute("old", String.valueOf(info.getPreFetch(Type.OLD))); //$NON-NLS-1$
			temp.setAttribute("new", String.valueOf(info.getPreFetch(Type.NEW))); //$NON-NLS-1$
			einfo.appendChild(temp);
			temp = doc.createElement("patp");//$NON-NLS-1$
			temp.setAttribute("old", String.valueOf(info.getPrimaryAccessType(Type.OLD))); //$NON-NLS-1$
			temp.setAttribute("new", String.valueOf(info.getPrimaryAccessType(Type.NEW))); //$NON-NLS-1$
			einfo.appendChild(temp);
			temp = doc.createElement("osCh");//$NON-NLS-1$
			temp.setAttribute("old", String.valueOf(info.getOuterSortChange(Type.OLD))); //$NON-NLS-1$
			temp.setAttribute("new", String.valueOf(info.getOuterSortChange(Type.NEW))); //$NON-NLS-1$
			einfo.appendChild(temp);
			temp = doc.createElement("isCh");//$NON-NLS-1$
			temp.setAttribute("old", String.valueOf(info.getInnerSortChange(Type.OLD))); //$NON-NLS-1$
			temp.setAttribute("new", String.valueOf(info.getInnerSortChange(Type.NEW))); //$NON-NLS-1$
			einfo.appendChild(temp);
			temp = doc.createElement("iavi");//$NON-NLS-1$
			temp.setAttribute("old", String.valueOf(info.isAvailable(Type.OLD))); //$NON-NLS-1$
			temp.setAttribute("new", String.valueOf(info.isAvailable(Type.NEW))); //$NON-NLS-1$
			einfo.appendChild(temp);
			temp = doc.createElement("clrf");//$NON-NLS-1$
			temp.setAttribute("old", String.valueOf(info.getClusterratiof(Type.OLD))); //$NON-NLS-1$
			temp.setAttribute("new", String.valueOf(info.getClusterratiof(Type.NEW))); //$NON-NLS-1$
			einfo.appendChild(temp);
			infoList.appendChild(einfo);
		}
		// The table list is nested inside tars, so readers find it at tars/tils under each qb.
		eresult.appendChild(infoList);
		eqb.appendChild(eresult);
	}

	/**
	 * 
	 * add join information to the parent element
	 * 
	 * @param doc
	 * @param eqb
	 * @param qb
	 * @param appendJoinDesc
	 * 
	 */
	private void appendJoinInfo(Document doc, Element eqb, QueryBlock qb, boolean appendJoinDesc) {
		// No join analysis means no jrs. Otherwise jrs is always written with iuj and jss, and
		// tils is added only when there are display tables.
		if (qb.getJoinAnalysisResult() == null)
			return;// no info

		JoinAnalysisResult result = qb.getJoinAnalysisResult();

		Element eresult = doc.createElement("jrs");//join results //$NON-NLS-1$
		// is using join
		Element temp = doc.createElement("iuj");//$NON-NLS-1$
		temp.setAttribute("old", String.valueOf(result.isUsingJoin(Type.OLD))); //$NON-NLS-1$
		temp.setAttribute("new", String.valueOf(result.isUsingJoin(Type.NEW))); //$NON-NLS-1$
		eresult.appendChild(temp);
		// get join sequence
		temp = doc.createElement("jss");//$NON-NLS-1$
		// Join sequences are written as the strings getJoinSequenceInString returns for each
		// version.
		temp.setAttribute("old", String.valueOf(result.getJoinSequenceInString(Type.OLD))); //$NON-NLS-1$
		temp.setAttribute("new", String.valueOf(result.getJoinSequenceInString(Type.NEW))); //$NON-NLS-1$
		eresult.appendChild(temp);

		Element infoList = doc.createElement("tils");//table information list //$NON-NLS-1$
		Element einfo = null;
		if (result.getDisplayTables() != null && result.getDisplayTables().size() > 0) {
			for (TableJoinInfo info : result.getDisplayTables()) {
				einfo = doc.createElement("ti");//table information //$NON-NLS-1$
				// diff is true when the table is to be shown as either the inner or the outer
				// table of a join.
				einfo.setAttribute("diff", String.valueOf(info.showJoinAsInnerTable() || info.showJoinAsOuterTable()));//mark difference
				einfo.setAttribute("tn", String.valueOf(info.getTableName())); //$NON-NLS-1$
				// append inner join info
				JoinInPlan oldInnerJoin = info.getInnerJoin(Type.OLD);
				JoinInPlan newInnerJoin = info.getInnerJoin(Type.NEW);
				// ijn is written when either version has an inner join for this table; a side with
				// none simply has no old or new child.
				if (oldInnerJoin != null || newInnerJoin != null) {// inner join not null
					Element innerJoin = doc.createElement("ijn");//inner join //$NON-NLS-1$
					// desc sums up the inner join key differences through JoinDescHelper; only
					// outputResultSummary asks for it.
					if (appendJoinDesc) {
						innerJoin.setAttribute("desc", //$NON-NLS-1$
								JoinDescHelper.getKeyDiff(info.getInnerJoinKeyDifferences()));
					}
					if (oldInnerJoin != null) {
						// append old
						innerJoin.appendChild(appendJoin(doc.createElement("old"), //$NON-NLS-1$
								oldInnerJoin));
					}
					if (newInnerJoin != null) {
						// append new
						innerJoin.appendChild(appendJoin(doc.createElement("new"), //$NON-NLS-1$
								newInnerJoin));
					}
					einfo.appendChild(innerJoin);
				}

				// append outer join info
				JoinInPlan oldOuterJoin = info.getOuterJoin(Type.OLD);
				JoinInPlan newOuterJoin = info.getOuterJoin(Type.NEW);
				// Same rule as for inner joins: written when either side has an outer join, with
				// desc built from the outer key differences.
				if (oldOuterJoin != null || newOuterJoin != null) {
					Element outerJoin = doc.createElement("ojn");//outer join //$NON-NLS-1$
					if (appendJoinDesc) {
						outerJoin.setAttribute("desc", //$NON-NLS-1$
								JoinDescHelper.getKeyDiff(info.getOuterJoinKeyDifferences()));
					}
					if (oldOuterJoin != null) {
						// append old
						outerJoin.appendChild(appendJoin(doc.createElement("old"), //$NON-NLS-1$
								oldOuterJoin));
					}
					if (newOuterJoin != null) {
						// append new
						outerJoin.appendChild(appendJoin(doc.createElement("new"), //$NON-NLS-1$
								newOuterJoin));
					}
					einfo.appendChild(outerJoin);
				}

				//add availability
				temp = doc.createElement("iavi");//$NON-NLS-1$
				// iavi comes after any join children, so each ti ends with the table's
				// availability in both versions.
				temp.setAttribute("old", String.valueOf(info.isAvailable(Type.OLD))); //$NON-NLS-1$
				temp.setAttribute("new", String.valueOf(info.isAvailable(Type.NEW))); //$NON-NLS-1$
				einfo.appendChild(temp);

				infoList.appendChild(einfo);

			}
			// tils is attached only when there were display tables, while jrs itself is appended
			// either way.
			eresult.appendChild(infoList);
		}
		eqb.appendChild(eresult);
	}

	/**
	 * 
	 * Append the join info to the parent element
	 * 
	 * @param ejoin
	 * @param join
	 * @return
	 * 
	 */
	private Element appendJoin(Element ejoin, JoinInPlan join) {
		// Fills and returns the element it is given, so callers can create and append it in one
		// expression; string values go in as returned, numbers through String.valueOf.
		ejoin.setAttribute("itn", join.getInnerTableName()); //$NON-NLS-1$
		ejoin.setAttribute("otn", join.getOuterTableName()); //$NON-NLS-1$
		ejoin.setAttribute("jmt", join.getJoinMethod()); //$NON-NLS-1$
		ejoin.setAttribute("jtp", join.getJoinType()); //$NON-NLS-1$
		ejoin.setAttribute("jdg", String.valueOf(join.getJoinDegree()));//$NON-NLS-1$
		ejoin.setAttribute("mjc", String.valueOf(join.getMergeJoinCols()));//merge join cols //$NON-NLS-1$
		return ejoin;
	}

	/**
	 * 
	 * write the query information
	 * 
	 * @param doc
	 * @param statementEntry
	 * @param stmt
	 * @param tag
	 * 
	 */
	private void appendStatement(Document doc, Element statementEntry, Statement stmt, String tag) {
		// A null statement writes no element for that side, so an entry may have only sst, only
		// tst, or both.
		if (stmt == null)
			return;
		Element statement = doc.createElement(tag);
		// Package identity, cost figures and bind options are written as attributes, each through
		// String.valueOf, so null values show as the text null.
		statement.setAttribute("qno", String.valueOf(stmt.getQueryNo())); //$NON-NLS-1$
		statement.setAttribute("name", String.valueOf(stmt.getPkgName())); //$NON-NLS-1$
		statement.setAttribute("col", String.valueOf(stmt.getCollectionID())); //$NON-NLS-1$
		statement.setAttribute("vsn", String.valueOf(stmt.getPkgVersion()));//$NON-NLS-1$
		statement.setAttribute("btme", String.valueOf(stmt.getExplainTime()));//$NON-NLS-1$
		statement.setAttribute("TCO", String.valueOf(stmt.getTotalCost())); //$NON-NLS-1$
		statement.setAttribute("CMS", String.valueOf(stmt.getProcms())); //$NON-NLS-1$
		statement.setAttribute("CSU", String.valueOf(stmt.getProcsu())); //$NON-NLS-1$
		statement.setAttribute("hTCO", String.valueOf(stmt.isHasTotalCost())); //$NON-NLS-1$
		statement.setAttribute("qua", String.valueOf(stmt.getQualifier())); //$NON-NLS-1$
		statement.setAttribute("iso", String.valueOf(stmt.getIsolation())); //$NON-NLS-1$
		statement.setAttribute("gmb", String.valueOf(stmt.getGroupMember())); //$NON-NLS-1$
		statement.setAttribute("drl", String.valueOf(stmt.getDynamicRules())); //$NON-NLS-1$
		statement.setAttribute("dgr", String.valueOf(stmt.getDegree())); //$NON-NLS-1$
		statement.setAttribute("rvar", String.valueOf(stmt.getReoptVar())); //$NON-NLS-1$
		statement.setAttribute("onme", String.valueOf(stmt.getPkgOwner()));//$NON-NLS-1$
		statement.setAttribute("sectno", String.valueOf(stmt.getSectno()));//$NON-NLS-1$
		statement.setAttribute("taskID", String.valueOf(stmt.getExplainTaskID()));//$NON-NLS-1$
		//add runtime metrics
		if (stmt.getRuntimeMetrics() != null) {
			Element runtime = doc.createElement("rt");//$NON-NLS-1$
			runtime.setAttribute("ec", String.valueOf(stmt.getRuntimeMetrics().get(
				CompFilterKeys.RT_EXECUTION_COUNT))); //$NON-NLS-1$
			runtime.setAttribute("si", String.valueOf(stmt.getRuntimeMetrics().get(
				CompFilterKeys.RT_IO_WAIT_TIME))); //$NON-NLS-1$
			runtime.setAttribute("tc", String.valueOf(stmt.getRuntimeMetrics().get(
				CompFilterKeys.RT_TOTAL_CPU))); //$NON-NLS-1$
			runtime.setAttribute("ac", String.valueOf(stmt.getRuntimeMetrics().get(
				CompFilterKeys.RT_AVERAGE_CPU))); //$NON-NLS-1$
			runtime.setAttribute("te", String.valueOf(stmt.getRuntimeMetrics().get(
				CompFilterKeys.RT_TOTAL_ELAPSED))); //$NON-NLS-1$
			runtime.setAttribute("ae", String.valueOf(stmt.getRuntimeMetrics().get(
				CompFilterKeys.RT_AVERAGE_ELAPSED))); //$NON-NLS-1$
			runtime.setAttribute("gp", String.valueOf(stmt.getRuntimeMetrics().get(
				CompFilterKeys.RT_GETPAGE))); //$NON-NLS-1$
			runtime.setAttribute("agp", String.valueOf(stmt.getRuntimeMetrics().get(
				CompFilterKeys.RT_AVERAGE_GETPAGE))); //$NON-NLS-1$
			runtime.setAttribute("asi", String.valueOf(stmt.getRuntimeMetrics().get(
				CompFilterKeys.RT_AVERAGE_IO_WAIT_TIME))); //$NON-NLS-1$
			statement.appendChild(runtime);
		}

		Element text = doc.createElement("tx");//$NON-NLS-1$
		// getEntrySQLText may already have cleared this text, in which case the CDATA holds the
		// text null.
		Text sqlText = doc.createCDATASection(String.valueOf(stmt.getText()));
		text.appendChild(sqlText);
		statement.appendChild(text);
		statementEntry.appendChild(statement);
	}

	/**
	 * Returns the full summary with query blocks but without join descriptions or report
	 * formatting, as UTF-8 bytes in memory. Any transform or encoding failure is traced and
	 * rethrown as a DSOEException.
	 */
	public InputStream toInputStream() throws DSOEException {
		// build document
		Document doc = buildResultSummary(true, false, false);
		// report_time is stamped on the single wapc root at call time using Date.toString, so two
		// calls give different streams for the same result.
		NodeList nls = doc.getElementsByTagName("wapc");
		if (nls != null && nls.getLength() == 1) {
			Element wapc = (Element) nls.item(0);
			wapc.setAttribute("report_time", (new Date()).toString());
		}
		StringWriter sw = new StringWriter();

		// output to String
		transformer.setOutputProperty(OutputKeys.INDENT, "no"); //$NON-NLS-1$
		try {
			transformer.transform(new DOMSource(doc), new StreamResult(sw));
		} catch (TransformerException e) {
			CompTracer.exceptionTraceOnly(e, CLASS_NAME, "InputStream toInputStream()",
				"Failed to write comparison result stream.", new String[0]);
			throw new DSOEException(e);
		}

		// output to UTF-8 byte array inputstream
		ByteArrayInputStream is = null;
		// The XML is first serialized to a String and then encoded to UTF-8 bytes, so the whole
		// result is held in memory twice.
		try {
			is = new ByteArrayInputStream(sw.toString().getBytes("UTF-8")); //$NON-NLS-1$
		} catch (UnsupportedEncodingException e) {
			CompTracer.exceptionTraceOnly(e, CLASS_NAME, "InputStream toInputStream()",
				"Failed to write comparison result stream.", new String[0]);
			throw new DSOEException(e);
		}
		return is;
	}

	/**
	 * @throws DSOEException
	 * 
	 */
	public String write(String path) throws DSOEException {
		// Adds a trailing separator so file names can be appended directly. Example: path /out/cmp
		// becomes /out/cmp/; the summary goes to /out/cmp/result.xml, each entry to /out/cmp/
		// followed by its statement ID, and the archive to /out/result.zip beside the folder.
		if (!path.endsWith(File.separator)) {
			path = path + File.separator;
		}
		File folder = new File(path);
		if (!folder.exists()) {
			folder.mkdirs();
		}

		String fileName = folder.getParent() + File.separator + RESULT_FILE_NAME;
		try {

			// write the result summary into RESULT_FILE
			File summaryFile = new File(path + RESULT_FILE);
			// The summary is built before any entry file; that pass stores each entry's SQL text,
			// which buildStatementEntry then reuses.
			Document doc = buildResultSummary(false, false, false);
			writeXMLFile(summaryFile, doc);

			File entryFile = null;
			Document entryDoc = null;
			if (evcr.getDetail() != null && evcr.getDetail().getStatementList() != null) {
				// write each entry to the folder in separate files
				for (StatementEntry entry : evcr.getDetail().getStatementList()) {
					// Entry files are named by statement ID alone, with no extension; update
					// relies on this to tell them apart from result.xml.
					entryFile = new File(folder + File.separator + entry.getStmtID());
					entryDoc = buildStatementEntry(entry);
					writeXMLFile(entryFile, entryDoc);
				}
			}

			// zip the folder into RESULT_FILE_NAME
			Zip.zipDirToFile(folder.getPath(), fileName);

			// Returns the archive path; any failure in building, writing or zipping is traced and
			// rethrown as a DSOEException.
			return fileName;
		} catch (Exception e) {
			CompTracer.exceptionTraceOnly(e, CLASS_NAME, "String write(String path)",
				"Failed to write comparison result file.", new String[0]);
			throw new DSOEException(e);
		}
	}

	/**
	 * 
	 * write the DOM document into a file
	 * 
	 * @param file
	 * @param doc
	 * @throws TransformerException
	 * @throws IOException
	 * @throws FileNotFoundException
	 * 
	 */
	private void writeXMLFile(File file, Document doc) throws TransformerException, IOException {
		// The stream is closed whether or not transform succeeds.
		FileOutputStream fos = new FileOutputStream(file);
		try {
			// Output properties are set on every call because the transformer is also used by
			// toInputStream.
			transformer.setOutputProperty(OutputKeys.INDENT, "no"); //$NON-NLS-1$
			transformer.setOutputProperty(OutputKeys.ENCODING, "UTF-8"); //$NON-NLS-1$
			transformer.transform(new DOMSource(doc), new StreamResult(fos));
		} finally {
			fos.close();
		}
		fos = null;
	}

	/**
	 * Updates the result folder, writing only the statement entries not yet in it
	 * 
	 * @param folderName
	 * @param zip
	 *            true, zip the dir to a file; false, just write file in dir
	 * @return
	 * @throws DSOEException
	 */
	public String update(String folderName, boolean zip) throws DSOEException {

		// Same path handling as write; the archive goes in the folder's parent directory.
		if (!folderName.endsWith(File.separator)) {
			folderName = folderName + File.separator;
		}
		File folder = new File(folderName);
		if (!folder.exists()) {
			folder.mkdirs();
		}
		File resultFile = new File(folder.getParent() + File.separator + RESULT_FILE_NAME);
		File summaryFile = new File(folderName + RESULT_FILE);

		Set<String> comparedStmt = new HashSet<String>();
		// Existing entry files are found by name: any plain file whose name does not contain .xml
		// and is not EXTRACTED counts as a statement ID already written. For example, files
		// result.xml, 12 and 40 give the set {12, 40}.
		for (File f : folder.listFiles()) {
			if (!f.isDirectory() && f.getName().indexOf(".xml") == -1 && !f.getName().equals(//$NON-NLS-1$
				"EXTRACTED")) { //$NON-NLS-1$
				//stmt file without postfix
				comparedStmt.add(f.getName());
			}
		}

		// The summary is rebuilt and rewritten in full every time, and that pass also stores each
		// entry's SQL text; only the entry files are written incrementally.
		Document doc = buildResultSummary(false, false, false);
		try {
			writeXMLFile(summaryFile, doc);

			File entryFile = null;
			Document entryDoc = null;
			if (evcr.getDetail() != null && evcr.getDetail().getStatementList() != null) {
				// write each entry to the folder in separate files
				for (StatementEntry entry : evcr.getDetail().getStatementList()) {
					// An entry whose ID already has a file is skipped, so that file keeps the
					// content it was first written with.
					if (comparedStmt.contains(String.valueOf(entry.getStmtID())))
						continue; //exist in dir
					entryFile = new File(folderName + entry.getStmtID());
					entryDoc = buildStatementEntry(entry);
					writeXMLFile(entryFile, entryDoc);
				}
			}

			// zip the folder into RESULT_FILE_NAME
			if (zip) {
				// Any existing archive is deleted first so the new zip takes its place.
				if (resultFile.exists())
					resultFile.delete();
				Zip.zipDirToFile(folder.getPath(), resultFile.getPath());
			}
			// The archive path is returned even when zip is false, and in that case the file may
			// not exist.
			return resultFile.getPath();
		} catch (Exception e) {
			CompTracer.exceptionTraceOnly(e, CLASS_NAME, "String write(String path)",
				"Failed to write comparison result file.", new String[0]);
			throw new DSOEException(e);
		}
	}

	/**
	 * Release any resource
	 */
	public void release() {
		// Clears all state. After this, every build, write or update call would meet a null field,
		// so the writer cannot be used again.
		builder.reset();
		builder = null;
		this.evcr = null;
		this.factory = null;
		this.tFactory = null;
		this.transformer.reset();
		this.transformer = null;
	}

	public Document outputResultSummary() {
		// Returns the fullest form of the summary as a DOM document, with report formats, sorted
		// entries, query blocks and join descriptions, without serializing it.
		return this.buildResultSummary(true, true, true);
	}

}
