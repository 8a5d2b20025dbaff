/*
 * Turns a package comparison result into XML, either as DOM documents for single owner sets or
 * package pairs, as one in-memory UTF-8 stream, or as a zip of many small XML files.
 * buildResultSummary produces the "wapc" root with filter and session data, buildOwnerSet and
 * outputPackagePair add "os" and "pp" elements, and appendStatementEntries descends through
 * statements, query blocks, joins, table access, sorts and plan steps. Every call reuses the same
 * builder and transformer fields. The mode field, set by toInputStream, write and update, decides
 * whether buildOwnerSet extends a caller's document or starts its own. release clears these
 * fields, after which the instance cannot build documents.
 */
package com.ibm.datatools.dsoe.wapc.zos.result;

import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.util.SQLCleaner;
import com.ibm.datatools.dsoe.wapc.common.api.CompCondition;
import com.ibm.datatools.dsoe.wapc.common.api.ComparisonFilterDescription;
import com.ibm.datatools.dsoe.wapc.common.api.JoinAnalysisResult;
import com.ibm.datatools.dsoe.wapc.common.api.JoinInPlan;
import com.ibm.datatools.dsoe.wapc.common.api.PlanStep;
import com.ibm.datatools.dsoe.wapc.common.api.QueryBlock;
import com.ibm.datatools.dsoe.wapc.common.api.QueryBlock.Type;
import com.ibm.datatools.dsoe.wapc.common.api.SortRecord;
import com.ibm.datatools.dsoe.wapc.common.api.Statement;
import com.ibm.datatools.dsoe.wapc.common.api.StatementEntry;
import com.ibm.datatools.dsoe.wapc.common.api.TableAccessInfo;
import com.ibm.datatools.dsoe.wapc.common.api.TableJoinInfo;
import com.ibm.datatools.dsoe.wapc.common.api.pkg.OwnerSet;
import com.ibm.datatools.dsoe.wapc.common.api.pkg.PackagePair;
import com.ibm.datatools.dsoe.wapc.common.result.PostFilterDescription;
import com.ibm.datatools.dsoe.wapc.common.result.PreFilterDescription;
import com.ibm.datatools.dsoe.wapc.common.result.StatementImpl;
import com.ibm.datatools.dsoe.wapc.common.util.CompTracer;
import com.ibm.datatools.dsoe.wapc.common.util.CompUtil;
import com.ibm.datatools.dsoe.wcc.util.Zip;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;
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
 * Use this class to output the PackageComparisonResult in XML format
 */
public class PkgCompResultWriter
{

	public final static String CLASS_NAME = PkgCompResultWriter.class.getName();
	public final static String SUMMARY_FILE = "summary_file.xml";
	public final static String FILE_SUFIX = ".xml";
	public final static String RESULT_FILE_NAME = "result.zip";
	/**
	 * Appended to an owner name to form an owner-set file name inside the zip; update finds owners
	 * already written by searching file names for it, e.g. "ABC&&&&&" yields owner "ABC".
	 */
	public final static String OWNER_FILE_SUFIX = "&&&&&";
	/**
	 * Joins owner and package name in a package-pair file name, e.g. "ABC#####PKG1.xml"; such
	 * names hold no OWNER_FILE_SUFIX, so update never mistakes them for owner files.
	 */
	public final static String OWNER_PKG_SEP = "#####";
	/**
	 * The result being written; every build method reads from it, and getEntrySQLText may change
	 * statement texts reached through it.
	 */
	private PackageComparisonResultImpl pcri;
	private DocumentBuilderFactory factory;
	private DocumentBuilder builder;
	private TransformerFactory tFactory;
	private Transformer transformer;

	/**
	 * Read only by buildOwnerSet: in stream mode it always appends to the document and parent it
	 * is given. It keeps the last value set by toInputStream, write or update; outputOwnerSet
	 * behaves the same in either mode because it passes its own document.
	 */
	private int mode = 0; // 0: file. 1: stream.

	/**
	 * Constructor
	 * @param pcri
	 */
	public PkgCompResultWriter(PackageComparisonResultImpl pcri)
	{
		this.pcri = pcri;
		factory = DocumentBuilderFactory.newInstance();
		tFactory = TransformerFactory.newInstance();
		// Failures are traced rather than rethrown; if newDocumentBuilder fails, newTransformer is
		// never reached, so both fields stay null for the later build and write methods that use
		// them.
		try
		{
			builder = factory.newDocumentBuilder();
			transformer = tFactory.newTransformer();
		}
		catch (ParserConfigurationException pce)
		{
			CompTracer.exceptionTraceOnly(pce, CLASS_NAME, "PkgCompResultWriter()",
					"Failed to initialize document builder.");
		}
		catch (TransformerConfigurationException tce)
		{
			CompTracer.exceptionTraceOnly(tce, CLASS_NAME, "PkgCompResultWriter()",
					"Failed to initialize transformer.");
		}
	}

	/**
	 * @return the document building from the result
	 */
	public Document outputResultSummary()
	{
		return buildResultSummary();
	}

	private Document buildResultSummary()
	{
		// reset returns the shared builder to its configured state before each new document, since
		// the same builder serves every call.
		builder.reset();
		Document doc = builder.newDocument();
		Element wapc = doc.createElement("wapc");
		wapc.setAttribute("wlid", String.valueOf(pcri.getWorkloadId()));
		wapc.setAttribute("stme", String.valueOf(pcri.getBeginTS()));
		wapc.setAttribute("etme", String.valueOf(pcri.getEndTS()));
		wapc.setAttribute("name", String.valueOf(pcri.getWorkloadName()));
		// "he" here comes from the result's own flag, whereas outputPackagePair computes its own
		// "he" from the statement entries.
		wapc.setAttribute("he", String.valueOf(pcri.isHasExpansionReason()));

		Element preFilterElement = null;
		PreFilterDescription preFilter = pcri.getPreFilter();
		if (preFilter != null)
		{
			preFilterElement = doc.createElement("prft");
			preFilterElement.setAttribute("type", preFilter.getPreFilterType().name());
			setFilterConditions(doc, preFilterElement, preFilter);
			wapc.appendChild(preFilterElement);
		}

		// Post filters go into one "pofl" list with a "poft" child per filter; the pre-filter
		// variable is reused for that list, and nothing is written when the count is zero.
		if ((pcri.getPostFilterCount() > 0))
		{
			preFilterElement = doc.createElement("pofl");
			for (PostFilterDescription postFilter : pcri.getPostFilters())
			{
				Element aPostFilter = doc.createElement("poft");
				setFilterConditions(doc, aPostFilter, postFilter);
				preFilterElement.appendChild(aPostFilter);
			}
			wapc.appendChild(preFilterElement);
		}
		Element session = doc.createElement("ssn");
		session.setAttribute("ssid", String.valueOf(pcri.getSessionId()));
		session.setAttribute("uid", String.valueOf(pcri.getUserID()));
		// Finished package owners are joined into one attribute with ";" as separator; "pdra"
		// holds the package done ratio formatted by CompUtil.
		session.setAttribute("odon",
				CompUtil.transListToString(pcri.getFinishedPackageOwners(), ";"));
		session.setAttribute("stat", pcri.getStatus().name());
		session.setAttribute("pdra", CompUtil.getDecimalFormat(pcri.getPackageDoneRatio()));
		wapc.appendChild(session);
		doc.appendChild(wapc);
		return doc;
	}

	/**
	 * Writes one "cond" child per condition, with key and operator as enum names and the
	 * right-hand side as given; an empty condition list leaves the filter element without
	 * children.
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
	 * @param os the owner set to be written.
	 * @return get the document of an owner set.
	 */
	public Document outputOwnerSet(OwnerSet os)
	{
		// Builds a standalone document whose "rs" root holds one "os" without statement entries;
		// because a document and parent are passed with excludeStmtEntry true, buildOwnerSet
		// extends this document in either mode.
		builder.reset();
		Document doc = builder.newDocument();
		Element result = doc.createElement("rs");
		buildOwnerSet(doc, result, os, true, true);
		doc.appendChild(result);
		return doc;
	}

	/**
	 * @param pp the package pair to be written
	 * @param appendReportInfo if to append the report info
	 * @return get the document of a package pair.
	 */
	public Document outputPackagePair(PackagePair pp, boolean appendReportInfo)
	{
		// Used both by outside callers and by write and update, which pass false so the
		// per-package files carry no report format attributes.
		builder.reset();
		Document doc = builder.newDocument();

		// The "os" element here gets no owner name; it only wraps the single pair and carries the
		// "he" flag computed below.
		Element ownerSet = doc.createElement("os");
		if (appendReportInfo)
		{
			ownerSet.setAttribute("defaultFormat", CompUtil.getReportDecimalFormat());
			ownerSet.setAttribute("defaultFormatUse", CompUtil.getReportDecimalFormatTemplate());
		}
		Element packagePair = doc.createElement("pp");
		// Unlike buildOwnerSet, no "stno" attribute is written on "pp" here; the statement entries
		// themselves follow instead.
		packagePair.setAttribute("ppid", pp.getSourcePackage().getName());
		packagePair.setAttribute("apch", String.valueOf(pp.isAccessPlanChanged()));
		packagePair.setAttribute("coic", String.valueOf(pp.isCostIncreased()));
		packagePair.setAttribute("reno", String.valueOf(pp.getRegressedNo()));
		packagePair.setAttribute("ipno", String.valueOf(pp.getImprovedNo()));
		packagePair.setAttribute("adno", String.valueOf(pp.getAddSQLNo()));
		packagePair.setAttribute("rmno", String.valueOf(pp.getRemovedSQLNO()));
		appendPackage(doc, packagePair, pp.getSourcePackage());
		appendPackage(doc, packagePair, pp.getTargetPackage());
		appendStatementEntries(doc, packagePair, pp.getStatementList());

		// set the expansion reason to the owner set
		boolean hasExpansionReason = false;
		// The scan runs after appendStatementEntries and stops at the first entry whose expansion
		// reason CompUtil.getXMLStringNull maps to non-null, so "he" is true if any entry has one.
		for (StatementEntry entry : pp.getStatementList())
		{
			if (CompUtil.getXMLStringNull(entry.getExpansionReason()) != null)
			{
				hasExpansionReason = true;
				break;
			}
		}
		ownerSet.setAttribute("he", String.valueOf(hasExpansionReason));

		ownerSet.appendChild(packagePair);
		doc.appendChild(ownerSet);
		return doc;
	}

	/**
	 * Returns the document that now holds the new "os" element, either the caller's or a fresh
	 * one. Callers are outputOwnerSet, toInputStream in stream mode with statement entries, and
	 * write or update with null document and parent to get a fresh file document.
	 */
	private Document buildOwnerSet(Document pd, Element pe, OwnerSet os,
			boolean excludeStmtEntry, boolean appendReportInfo)
	{
		Document doc = null;
		Element parent = null;
		// Example: write passes null, null, true in mode 0, so the else branch makes a new
		// document with an "rs" root; toInputStream passes its own document in mode 1, so that
		// document grows. In mode 0 with excludeStmtEntry false a fresh document is made even when
		// pd is given.
		if (mode == 1 || (excludeStmtEntry && pd != null && pe != null))
		{
			doc = pd;
			parent = pe;
		}
		else
		{
			doc = builder.newDocument();
			parent = doc.createElement("rs");
			doc.appendChild(parent);
		}

		Element ownerSet = doc.createElement("os");
		ownerSet.setAttribute("onme", os.getOwnerName());
		if (appendReportInfo)
		{
			ownerSet.setAttribute("defaultFormat", CompUtil.getReportDecimalFormat());
			ownerSet.setAttribute("defaultFormatUse", CompUtil.getReportDecimalFormatTemplate());
		}
		parent.appendChild(ownerSet);

		Element packagePair = null;
		for (PackagePair pp : os.getPackagePairList())
		{
			packagePair = doc.createElement("pp");
			packagePair.setAttribute("ppid", pp.getSourcePackage().getName());
			packagePair.setAttribute("apch", String.valueOf(pp.isAccessPlanChanged()));
			packagePair.setAttribute("coic", String.valueOf(pp.isCostIncreased()));
			packagePair.setAttribute("reno", String.valueOf(pp.getRegressedNo()));
			packagePair.setAttribute("ipno", String.valueOf(pp.getImprovedNo()));
			packagePair.setAttribute("adno", String.valueOf(pp.getAddSQLNo()));
			packagePair.setAttribute("rmno", String.valueOf(pp.getRemovedSQLNO()));
			packagePair.setAttribute("stno", String.valueOf(pp.getStmtCount()));
			appendPackage(doc, packagePair, pp.getSourcePackage());
			appendPackage(doc, packagePair, pp.getTargetPackage());
			// Statement detail is nested only when entries are not excluded, as in stream mode;
			// file output keeps it in separate package-pair files written through
			// outputPackagePair.
			if (!excludeStmtEntry)
			{
				appendStatementEntries(doc, packagePair, pp.getStatementList());
			}
			ownerSet.appendChild(packagePair);
		}
		return doc;
	}

	/**
	 * Writes one "pkg" element under the pair; it is called twice per pair, source first then
	 * target, and no attribute marks which is which, so only the order tells them apart.
	 */
	private void appendPackage(Document doc, Element packagePair,
			com.ibm.datatools.dsoe.wapc.common.api.pkg.Package pkg)
	{
		Element pkgElement = doc.createElement("pkg");
		pkgElement.setAttribute("name", String.valueOf(pkg.getName()));
		pkgElement.setAttribute("col", String.valueOf(pkg.getCollectionID()));
		pkgElement.setAttribute("vsn", String.valueOf(pkg.getVersion()));
		pkgElement.setAttribute("btme", String.valueOf(pkg.getBindTime()));
		pkgElement.setAttribute("TCO", String.valueOf(pkg.getTotalCost()));
		pkgElement.setAttribute("CMS", String.valueOf(pkg.getProcms()));
		pkgElement.setAttribute("CSU", String.valueOf(pkg.getProcsu()));
		pkgElement.setAttribute("hTCO", String.valueOf(pkg.isHasTotalCost()));
		pkgElement.setAttribute("stno", String.valueOf(pkg.getStatementCount()));

		packagePair.appendChild(pkgElement);
	}

	/**
	 * The "sel" list is appended even for an empty statement list, so every pair written this way
	 * has one.
	 */
	private void appendStatementEntries(Document doc, Element packagePair,
			List<StatementEntry> statementList)
	{
		Element statementEntryList = doc.createElement("sel");
		packagePair.appendChild(statementEntryList);
		Element statementEntry = null;
		for (StatementEntry se : statementList)
		{
			statementEntry = doc.createElement("se");
			statementEntry.setAttribute("sid", String.valueOf(se.getStmtID()));
			statementEntry.setAttribute("rgsd", String.valueOf(se.isRegressed()));
			statementEntry.setAttribute("apch", String.valueOf(se.isAccessPathChanged()));
			statementEntry.setAttribute("rgrt", String.valueOf(se.getRegressedRatio()));
			statementEntry.setAttribute("stch", se.getChangeCategory().name());
			statementEntry.setAttribute("er", se.getExpansionReason());
			Element text = doc.createElement("tx");
			// getEntrySQLText runs before the source and target statements are appended below, and
			// for ADD, REMOVE and NO_CHANGE it clears their text, so "sst" and "tst" then carry
			// whatever getText returns after that; String.valueOf turns a null SQL text into the
			// string "null".
			Text sqlText = doc.createCDATASection(String.valueOf(getEntrySQLText(se)));
			text.appendChild(sqlText);
			statementEntry.appendChild(text);

			appendStatement(doc, statementEntry, se.getSourceStatement(), "sst");
			appendStatement(doc, statementEntry, se.getTargetStatement(), "tst");
			appendQueryBlocks(doc, statementEntry, se);
			statementEntryList.appendChild(statementEntry);
		}
	}

	/**
	 * Picks the SQL text for an entry: the entry's own text if non-empty, otherwise a statement
	 * text chosen by change category, then passes it through SQLCleaner.cleanForExplain; returns
	 * null when no text was chosen.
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
			// The statement whose text is taken has its text set to null afterwards, so a second
			// call for the same entry would no longer find it there. Example: an ADD entry with
			// empty SQL text returns the target statement text and clears it.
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
				// No text is taken from either statement; the literal marker is returned instead
				// and still passes through cleanForExplain below.
				case TEXT_CHANGE:
					result = "TEXT_CHANGE";
					break;
				// The source text is used, and both source and target statements are cleared.
				case NO_CHANGE:
					result = se.getSourceStatement().getText();
					((StatementImpl) se.getSourceStatement()).setText(null);
					((StatementImpl) se.getTargetStatement()).setText(null);
					break;
				// Any other category leaves result null, so the method returns null.
				default:
					break;
			}
		}

		if (result != null)
			return String.valueOf(SQLCleaner.cleanForExplain(result));
		else
			return null;
	}

	/**
	 * Only entries whose plan comparison list is non-empty get a "qbls" element; per block the
	 * children come in the order type, availability, joins, table access, sorts, then plan steps.
	 */
	private void appendQueryBlocks(Document doc, Element statementEntry, StatementEntry se)
	{
		// The unchecked cast is not verified here; a wrong element type would surface as a
		// ClassCastException inside the loop.
		List<QueryBlock> qblocks = (List<QueryBlock>) se.getAccessPlanComparison();
		if (qblocks == null || qblocks.size() == 0)
		{
			return;
		}
		Element eqblocks = doc.createElement("qbls");
		Element eqb = null;
		for (QueryBlock qb : qblocks)
		{
			eqb = doc.createElement("qb");
			eqb.setAttribute("qbno", String.valueOf(qb.getNo()));

			Element qbType = doc.createElement("type");
			qbType.setAttribute("old", String.valueOf(qb.getQueryBlockType(QueryBlock.Type.OLD)));
			qbType.setAttribute("new", String.valueOf(qb.getQueryBlockType(QueryBlock.Type.NEW)));
			eqb.appendChild(qbType);

			Element avai = doc.createElement("iavi");
			avai.setAttribute("old", String.valueOf(qb.isAvailable(Type.OLD)));
			avai.setAttribute("new", String.valueOf(qb.isAvailable(Type.NEW)));
			eqb.appendChild(avai);

			appendJoinInfo(doc, eqb, qb);
			appendTableAccessInfo(doc, eqb, qb);
			appendSortRecord(doc, eqb, qb);

			appendPlanSteps(doc, eqb, qb);

			eqblocks.appendChild(eqb);
		}
		statementEntry.appendChild(eqblocks);
	}

	/**
	 * Writes "srls" with an "old" and/or "new" child holding one "srcd" per sort record; a side
	 * that is null or empty is left out, and nothing is written when both are.
	 */
	private void appendSortRecord(Document doc, Element eqb, QueryBlock qb)
	{
		if (qb.getSortRecord(QueryBlock.Type.OLD) == null
				&& qb.getSortRecord(QueryBlock.Type.NEW) == null)
		{
			return;
		}

		// Example: OLD null and NEW with two records passes this check and yields "srls" holding
		// only "new" with two "srcd" children.
		if ((qb.getSortRecord(QueryBlock.Type.OLD) == null
				|| qb.getSortRecord(QueryBlock.Type.OLD).size() == 0)
				&& (qb.getSortRecord(QueryBlock.Type.NEW) == null
						|| qb.getSortRecord(QueryBlock.Type.NEW).size() == 0))
		{
			return;
		}

		Element sortRecordList = doc.createElement("srls");

		if (qb.getSortRecord(QueryBlock.Type.OLD) != null
				&& qb.getSortRecord(QueryBlock.Type.OLD).size() > 0)
		{
			Element sortOld = doc.createElement("old");
			Element sortrecord = null;
			for (SortRecord sr : qb.getSortRecord(QueryBlock.Type.OLD))
			{
				sortrecord = doc.createElement("srcd");
				sortrecord.setAttribute("plno", String.valueOf(sr.getPlanno()));
				sortrecord.setAttribute("clfn", String.valueOf(sr.isColumnFucEvl()));
				sortrecord.setAttribute("rs", String.valueOf(sr.getRecordString()));
				sortOld.appendChild(sortrecord);
			}
			sortRecordList.appendChild(sortOld);
		}
		if (qb.getSortRecord(QueryBlock.Type.NEW) != null
				&& qb.getSortRecord(QueryBlock.Type.NEW).size() > 0)
		{
			Element sortNew = doc.createElement("new");
			Element sortrecord = null;
			for (SortRecord sr : qb.getSortRecord(QueryBlock.Type.NEW))
			{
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

	private void appendPlanSteps(Document doc, Element eqb, QueryBlock qb)
	{
		if (qb.getPlanTableSteps() == null || qb.getPlanTableSteps().size() == 0)
		{
			return;
		}

		Element planList = doc.createElement("plls");
		Element eps = null;
		for (PlanStep ps : qb.getPlanTableSteps())
		{
			eps = doc.createElement("pls");
			eps.setAttribute("plno", String.valueOf(ps.getPlanNo()));
			// The step type is written as the enum ordinal, so reordering that enum's constants
			// changes the numbers in the output.
			eps.setAttribute("type", String.valueOf(ps.getType().ordinal()));
			eps.setAttribute("hilt", String.valueOf(ps.isHighlighted()));
			if (ps.getColumnKeyValueMap().size() > 0)
			{
				Element e = null;
				for (Map.Entry<String, String> entry : ps.getColumnKeyValueMap().entrySet())
				{
					// Each map key becomes an element name, so keys must be valid XML names or
					// createElement throws a DOMException; each value goes into a "val" attribute.
					e = doc.createElement(entry.getKey());
					e.setAttribute("val", String.valueOf(entry.getValue()));
					eps.appendChild(e);
				}
			}
			planList.appendChild(eps);
		}
		eqb.appendChild(planList);
	}

	/**
	 * Only the display-table list is checked for null or empty; the analysis result itself must be
	 * non-null. Each table becomes a "ti" with a fixed set of children, each holding the old and
	 * new value.
	 */
	private void appendTableAccessInfo(Document doc, Element eqb, QueryBlock qb)
	{
		if (qb.getTableAccessAnalysisResult().getDisplayTables() == null
				|| qb.getTableAccessAnalysisResult().getDisplayTables().size() == 0)
		{
			return;
		}

		Element eresult = doc.createElement("tars");
		Element infoList = doc.createElement("tils");
		Element einfo = null;
		Element temp = null;
		for (TableAccessInfo info : qb.getTableAccessAnalysisResult().getDisplayTables())
		{
			einfo = doc.createElement("ti");
			einfo.setAttribute("tn", String.valueOf(info.getTableName()));
			temp = doc.createElement("tno");
			temp.setAttribute("old", String.valueOf(info.getTableNo(Type.OLD)));
			temp.setAttribute("new", String.valueOf(info.getTableNo(Type.NEW)));
			einfo.appendChild(temp);

			temp = doc.createElement("tqu");
			temp.setAttribute("old", String.valueOf(info.getTableQualifier(Type.OLD)));
			temp.setAttribute("new", String.valueOf(info.getTableQualifier(Type.NEW)));
			einfo.appendChild(temp);

			temp = doc.createElement("plid");
			temp.setAttribute("old", String.valueOf(info.getPlanStepID(Type.OLD)));
			temp.setAttribute("new", String.valueOf(info.getPlanStepID(Type.NEW)));
			einfo.appendChild(temp);

			temp = doc.createElement("mcol");
			temp.setAttribute("old", String.valueOf(info.getMatchingColumns(Type.OLD)));
			temp.setAttribute("new", String.valueOf(info.getMatchingColumns(Type.NEW)));
			einfo.appendChild(temp);

			temp = doc.createElement("acmd");
			temp.setAttribute("old", String.valueOf(info.getAccessMethod(Type.OLD)));
			temp.setAttribute("new", String.valueOf(info.getAccessMethod(Type.NEW)));
			einfo.appendChild(temp);

			temp = doc.createElement("actp");
			temp.setAttribute("old", String.valueOf(info.getAccessType(Type.OLD)));
			temp.setAttribute("new", String.valueOf(info.getAccessType(Type.NEW)));
			einfo.appendChild(temp);

			temp = doc.createElement("acdg");
			temp.setAttribute("old", String.valueOf(info.getAccessDegree(Type.OLD)));
			temp.setAttribute("new", String.valueOf(info.getAccessDegree(Type.NEW)));
			einfo.appendChild(temp);

			temp = doc.createElement("clfn");
			temp.setAttribute("old", String.valueOf(info.getColumnFNEval(Type.OLD)));
			temp.setAttribute("new", String.valueOf(info.getColumnFNEval(Type.NEW)));
			einfo.appendChild(temp);

			temp = doc.createElement("ixol");
			temp.setAttribute("old", String.valueOf(info.getIndexOnly(Type.OLD)));
			temp.setAttribute("new", String.valueOf(info.getIndexOnly(Type.NEW)));
			einfo.appendChild(temp);

			temp = doc.createElement("prg");
			temp.setAttribute("old", String.valueOf(info.getPageRange(Type.OLD)));
			temp.setAttribute("new", String.valueOf(info.getPageRange(Type.NEW)));
			einfo.appendChild(temp);

			temp = doc.createElement("parl");
			temp.setAttribute("old", String.valueOf(info.getParallelism(Type.OLD)));
			temp.setAttribute("new", String.valueOf(info.getParallelism(Type.NEW)));
			einfo.appendChild(temp);

			temp = doc.createElement("prfc");
			temp.setAttribute("old", String.valueOf(info.getPreFetch(Type.OLD)));
			temp.setAttribute("new", String.valueOf(info.getPreFetch(Type.NEW)));
			einfo.appendChild(temp);

			temp = doc.createElement("patp");
			temp.setAttribute("old", String.valueOf(info.getPrimaryAccessType(Type.OLD)));
			temp.setAttribute("new", String.valueOf(info.getPrimaryAccessType(Type.NEW)));
			einfo.appendChild(temp);

			temp = doc.createElement("osCh");
			temp.setAttribute("old", String.valueOf(info.getOuterSortChange(Type.OLD)));
			temp.setAttribute("new", String.valueOf(info.getOuterSortChange(Type.NEW)));
			einfo.appendChild(temp);

			temp = doc.createElement("isCh");
			temp.setAttribute("old", String.valueOf(info.getInnerSortChange(Type.OLD)));
			temp.setAttribute("new", String.valueOf(info.getInnerSortChange(Type.NEW)));
			einfo.appendChild(temp);

			temp = doc.createElement("iavi");
			temp.setAttribute("old", String.valueOf(info.isAvailable(Type.OLD)));
			temp.setAttribute("new", String.valueOf(info.isAvailable(Type.NEW)));
			einfo.appendChild(temp);

			temp = doc.createElement("clrf");
			temp.setAttribute("old", String.valueOf(info.getClusterratiof(Type.OLD)));
			temp.setAttribute("new", String.valueOf(info.getClusterratiof(Type.NEW)));
			einfo.appendChild(temp);

			infoList.appendChild(einfo);
		}
		eresult.appendChild(infoList);
		eqb.appendChild(eresult);
	}

	private void appendJoinInfo(Document doc, Element eqb, QueryBlock qb)
	{
		if (qb.getJoinAnalysisResult() == null)
		{
			return;
		}
		JoinAnalysisResult result = qb.getJoinAnalysisResult();
		// The "jrs" element with its using-join and join-sequence children is appended whenever a
		// join result exists; the "tils" list is added only when there are display tables.
		Element eresult = doc.createElement("jrs");
		Element temp = doc.createElement("iuj");
		temp.setAttribute("old", String.valueOf(result.isUsingJoin(Type.OLD)));
		temp.setAttribute("new", String.valueOf(result.isUsingJoin(Type.NEW)));
		eresult.appendChild(temp);

		temp = doc.createElement("jss");
		temp.setAttribute("old", String.valueOf(result.getJoinSequenceInString(Type.OLD)));
		temp.setAttribute("new", String.valueOf(result.getJoinSequenceInString(Type.NEW)));
		eresult.appendChild(temp);

		Element infoList = doc.createElement("tils");
		Element einfo = null;
		if (result.getDisplayTables() != null && result.getDisplayTables().size() > 0)
		{
			for (TableJoinInfo info : result.getDisplayTables())
			{
				einfo = doc.createElement("ti");
				einfo.setAttribute("tn", String.valueOf(info.getTableName()));

				JoinInPlan oldInnerJoin = info.getInnerJoin(Type.OLD);
				JoinInPlan newInnerJoin = info.getInnerJoin(Type.NEW);
				// Inner and outer joins are written only when at least one side exists, and within
				// them only the non-null side, so "ijn" may hold just "old" or just "new".
				if (oldInnerJoin != null || newInnerJoin != null)
				{
					Element innerJoin = doc.createElement("ijn");
					if (oldInnerJoin != null)
					{
						innerJoin.appendChild(appendJoin(doc.createElement("old"), oldInnerJoin));
					}
					if (newInnerJoin != null)
					{
						innerJoin.appendChild(appendJoin(doc.createElement("new"), newInnerJoin));
					}
					einfo.appendChild(innerJoin);
				}

				JoinInPlan oldOuterJoin = info.getOuterJoin(Type.OLD);
				JoinInPlan newOuterJoin = info.getOuterJoin(Type.NEW);
				if (oldOuterJoin != null || newOuterJoin != null)
				{
					Element outerJoin = doc.createElement("ojn");
					if (oldOuterJoin != null)
					{
						outerJoin.appendChild(appendJoin(doc.createElement("old"), oldOuterJoin));
					}
					if (newOuterJoin != null)
					{
						outerJoin.appendChild(appendJoin(doc.createElement("new"), newOuterJoin));
					}
					einfo.appendChild(outerJoin);
				}

				temp = doc.createElement("iavi");
				temp.setAttribute("old", String.valueOf(info.isAvailable(Type.OLD)));
				temp.setAttribute("new", String.valueOf(info.isAvailable(Type.NEW)));
				einfo.appendChild(temp);

				infoList.appendChild(einfo);
			}
			eresult.appendChild(infoList);
		}
		eqb.appendChild(eresult);
	}

	/**
	 * Fills the given element, already named "old" or "new", with the join attributes and returns
	 * it so the caller can append it in one expression.
	 */
	private Element appendJoin(Element ejoin, JoinInPlan join)
	{
		ejoin.setAttribute("itn", join.getInnerTableName());
		ejoin.setAttribute("otn", join.getOuterTableName());
		ejoin.setAttribute("jmt", join.getJoinMethod());
		ejoin.setAttribute("jtp", join.getJoinType());
		ejoin.setAttribute("jdg", String.valueOf(join.getJoinDegree()));
		ejoin.setAttribute("mjc", String.valueOf(join.getMergeJoinCols()));
		return ejoin;
	}

	/**
	 * Writes nothing for a null statement; the tag argument decides whether the element is "sst"
	 * or "tst".
	 */
	private void appendStatement(Document doc, Element statementEntry, Statement stmt, String tag)
	{
		if (stmt == null)
		{
			return;
		}
		Element statement = doc.createElement(tag);
		statement.setAttribute("qno", String.valueOf(stmt.getQueryNo()));
		statement.setAttribute("sectnoi", String.valueOf(stmt.getSectno()));
		statement.setAttribute("name", String.valueOf(stmt.getPkgName()));
		statement.setAttribute("col", String.valueOf(stmt.getCollectionID()));
		statement.setAttribute("vsn", String.valueOf(stmt.getPkgVersion()));
		statement.setAttribute("btme", String.valueOf(stmt.getExplainTime()));
		statement.setAttribute("TCO", String.valueOf(stmt.getTotalCost()));
		statement.setAttribute("CMS", String.valueOf(stmt.getProcms()));
		statement.setAttribute("CSU", String.valueOf(stmt.getProcsu()));
		statement.setAttribute("hTCO", String.valueOf(stmt.isHasTotalCost()));
		statement.setAttribute("qua", String.valueOf(stmt.getQualifier()));
		statement.setAttribute("iso", String.valueOf(stmt.getIsolation()));
		statement.setAttribute("gmb", String.valueOf(stmt.getGroupMember()));
		statement.setAttribute("onme", String.valueOf(stmt.getPkgOwner()));
		statement.setAttribute("drl", String.valueOf(stmt.getDynamicRules()));
		statement.setAttribute("dgr", String.valueOf(stmt.getDegree()));
		statement.setAttribute("rvar", String.valueOf(stmt.getReoptVar()));
		Element text = doc.createElement("tx");
		Text sqlText = doc.createCDATASection(String.valueOf(stmt.getText()));
		text.appendChild(sqlText);
		statement.appendChild(text);
		statementEntry.appendChild(statement);
	}

	/**
	 * @return get the input stream from the result
	 * @throws DSOEException DSOEException
	 */
	public InputStream toInputStream() throws DSOEException
	{
		// Stream mode makes buildOwnerSet append every owner set to this one document; the mode
		// stays 1 until write or update sets it back.
		mode = 1;
		Document doc = buildResultSummary();
		NodeList nls = doc.getElementsByTagName("wapc");
		// Adds the generation time only when exactly one "wapc" element is found, which
		// buildResultSummary always produces.
		if (nls != null && nls.getLength() == 1)
		{
			Element wapc = (Element) nls.item(0);
			wapc.setAttribute("report_time", new Date().toString());
		}
		// All owner sets go under a single "rs" element inside the "wapc" root, each with full
		// statement entries.
		Element parent = doc.createElement("rs");
		doc.getDocumentElement().appendChild(parent);

		for (OwnerSet os : pcri.getDetail())
		{
			// buildOwnerSet returns the same document in stream mode, so the reassignment leaves
			// doc unchanged.
			doc = buildOwnerSet(doc, parent, os, false, true);
		}
		StringWriter sw = new StringWriter();
		ByteArrayInputStream is = null;
		// Only INDENT is set before transforming; other output properties are whatever the
		// transformer holds, which writeXMLFile resets after each file.
		transformer.setOutputProperty(OutputKeys.INDENT, "no");
		try
		{
			transformer.transform(new DOMSource(doc), new StreamResult(sw));
		}
		catch (TransformerException te)
		{
			CompTracer.exceptionTraceOnly(te, CLASS_NAME, "InputStream toInputStream()",
					"Failed to write comparison result stream.");
			throw new DSOEException(te);
		}
		// The serialized text is encoded as UTF-8 bytes and wrapped, so the whole result is held
		// in memory both as the string and as the byte array.
		try
		{
			is = new ByteArrayInputStream(sw.toString().getBytes("UTF-8"));
		}
		catch (UnsupportedEncodingException ue)
		{
			CompTracer.exceptionTraceOnly(ue, CLASS_NAME, "InputStream toInputStream()",
					"Failed to write comparison result stream.");
			throw new DSOEException(ue);
		}
		return is;
	}

	/**
	 * @param path path
	 * @return write the result into the file.
	 * @throws DSOEException DSOEException
	 */
	public String write(String path) throws DSOEException
	{
		// File mode makes buildOwnerSet create a fresh document for each owner file.
		mode = 0;
		File folder = new File(path + File.separator + "temp");
		if (!folder.exists())
		{
			folder.mkdirs();
		}

		String fileName = path + File.separator + RESULT_FILE_NAME;
		try
		{
			// write the summary info
			File summaryFile = new File(folder + File.separator + SUMMARY_FILE);
			Document doc = buildResultSummary();
			writeXMLFile(summaryFile, doc);

			File ownerFile = null;
			File pkgFile = null;
			for (OwnerSet os : pcri.getDetail())
			{
				//write the owner set xml file.
				ownerFile = new File(folder + File.separator + os.getOwnerName() + OWNER_FILE_SUFIX);
				// Owner files hold only the package headers; the statement detail goes into the
				// package-pair files written next.
				doc = buildOwnerSet(null, null, os, true, false);
				writeXMLFile(ownerFile, doc);

				//write the package pair xml file.
				for (PackagePair pp : os.getPackagePairList())
				{
					// Example: owner "ABC" and package "PKG1" give "ABC#####PKG1.xml", while the
					// owner file is "ABC&&&&&" without an extension.
					pkgFile = new File(folder + File.separator + os.getOwnerName() + OWNER_PKG_SEP
							+ pp.getPackageName() + FILE_SUFIX);
					doc = outputPackagePair(pp, false);
					writeXMLFile(pkgFile, doc);
				}
			}
			// The returned name is path plus result.zip; any exception above, including from
			// zipping, is traced and rethrown as DSOEException.
			Zip.zipDirToFile(folder.getPath(), fileName);
			CompUtil.deleteFolder(folder.getPath());
		}
		catch (Exception te)
		{
			CompTracer.exceptionTraceOnly(te, CLASS_NAME, "String write(String path)",
					"Failed to write comparison result file.");
			throw new DSOEException(te);
		}
		return fileName;
	}

	/**
	 * The transformer is reset after each file, so INDENT and ENCODING must be set again on every
	 * call. The stream is closed whether or not transform succeeds.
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

		transformer.reset();
	}

	/**
	 * Turn the temp zip file to a new file.
	 * 
	 * @param fileName
	 *            fileName
	 * @return true if succeed;
	 * @throws DSOEException DSOEException
	 */
	public boolean update(String fileName) throws DSOEException
	{
		mode = 0;
		// Returns false without touching files if the name lacks a .zip ending, compared
		// case-insensitively so "R.ZIP" passes, or if the file is missing.
		if (!fileName.toLowerCase().endsWith(".zip"))
		{
			return false;
		}

		File file = new File(fileName);
		if (!file.exists())
		{
			return false;
		}

		// The zip is unpacked into a "temp" folder next to it, and that folder is zipped over the
		// original once the new files are added.
		File tempFolder = new File(file.getParent() + File.separator + "temp");
		if (!tempFolder.exists())
		{
			tempFolder.mkdirs();
		}

		// get the owners got
		Zip.unzipFileToDir(fileName, tempFolder.getPath());
		// A zip without the summary file is not treated as a result archive: the temp folder is
		// removed and false returned.
		File summaryFile = new File(tempFolder + File.separator + SUMMARY_FILE);
		if (!summaryFile.exists())
		{
			CompUtil.deleteFolder(tempFolder.getPath());
			return false;
		}
		Set<String> comparedOwners = new HashSet<>();
		// Owner files are recognised by the OWNER_FILE_SUFIX marker; package-pair and summary
		// files lack it and are skipped. Example: "ABC&&&&&" adds "ABC" to the set.
		for (File f : tempFolder.listFiles())
		{
			if (f.isDirectory())
			{
				continue;
			}
			if (f.getName().indexOf(OWNER_FILE_SUFIX) != -1)
			{
				comparedOwners.add(f.getName().substring(0, f.getName().indexOf(OWNER_FILE_SUFIX)));
			}
		}

		// The summary is always rebuilt and overwrites the unpacked one, so its status and done
		// ratio reflect the current result.
		Document doc = buildResultSummary();

		try
		{
			// update the summary info
			writeXMLFile(summaryFile, doc);

			File ownerFile = null;
			File pkgFile = null;
			for (OwnerSet os : pcri.getDetail())
			{
				//write the owner set xml file.
				if (comparedOwners.contains(os.getOwnerName()))
				{
					continue;
				}
				ownerFile = new File(tempFolder + File.separator + os.getOwnerName() + OWNER_FILE_SUFIX);
				doc = buildOwnerSet(null, null, os, true, false);
				writeXMLFile(ownerFile, doc);

				//write the package pair xml file.
				for (PackagePair pp : os.getPackagePairList())
				{
					pkgFile = new File(tempFolder + File.separator + os.getOwnerName() + OWNER_PKG_SEP
							+ pp.getPackageName() + FILE_SUFIX);
					doc = outputPackagePair(pp, false);
					writeXMLFile(pkgFile, doc);
				}
			}
			//delete the original file and zip current folder
			file.delete();

			// The original zip was deleted just above, and the folder is zipped under the same
			// name.
			Zip.zipDirToFile(tempFolder.getPath(), fileName);
			CompUtil.deleteFolder(tempFolder.getPath());
		}
		catch (Exception te)
		{
			CompTracer.exceptionTraceOnly(te, CLASS_NAME, "String write(String path)",
					"Failed to write comparison result file.");
			throw new DSOEException(te);
		}
		return true;
	}

	/**
	 * Drops every reference the writer holds; after this call, build and write methods on the
	 * instance would hit null fields, so call it only when done with the writer.
	 */
	public void release()
	{
		builder = null;
		factory = null;
		pcri = null;
		tFactory = null;
		transformer = null;
	}
}
