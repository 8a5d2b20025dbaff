/*
 * Rebuilds an explain-version comparison result from XML: a summary document fills the
 * ExplainVersionComparisonResultImpl given to the constructor, and per-statement detail documents
 * are parsed on demand into statement entries. load extracts a zip into a 'result' folder beside
 * it, converts an old-format summary when no integer-named detail files are present, then parses
 * result.xml; getStatementEntry later reads result/<id> from that same folder. One
 * DocumentBuilder, built with external entities and external DTD loading turned off, is reused for
 * every parse. Parse and I/O failures are traced and swallowed, so a bad file leaves the target
 * partly or wholly unfilled instead of throwing. release drops the builder and the target, so it
 * must be the last call.
 */
package com.ibm.datatools.dsoe.wapc.zos.result;

import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.wapc.common.api.CompCondition;
import com.ibm.datatools.dsoe.wapc.common.api.CompConditionOperator;
import com.ibm.datatools.dsoe.wapc.common.api.CompFilterKeys;
import com.ibm.datatools.dsoe.wapc.common.api.ComparisonFilterDescription;
import com.ibm.datatools.dsoe.wapc.common.api.PlanStep;
import com.ibm.datatools.dsoe.wapc.common.api.QueryBlock;
import com.ibm.datatools.dsoe.wapc.common.api.SortRecord;
import com.ibm.datatools.dsoe.wapc.common.api.StatementEntry;
import com.ibm.datatools.dsoe.wapc.common.api.TableAccessInfo;
import com.ibm.datatools.dsoe.wapc.common.api.TableJoinInfo;
import com.ibm.datatools.dsoe.wapc.common.api.workload.ExplainVersionResult;
import com.ibm.datatools.dsoe.wapc.common.result.ExplainVersionResultImpl;
import com.ibm.datatools.dsoe.wapc.common.result.JoinAnalysisResultImpl;
import com.ibm.datatools.dsoe.wapc.common.result.JoinInPlanImpl;
import com.ibm.datatools.dsoe.wapc.common.result.PlanStepImpl;
import com.ibm.datatools.dsoe.wapc.common.result.PostFilterDescription;
import com.ibm.datatools.dsoe.wapc.common.result.QueryBlockImpl;
import com.ibm.datatools.dsoe.wapc.common.result.SortRecordImpl;
import com.ibm.datatools.dsoe.wapc.common.result.StatementEntryImpl;
import com.ibm.datatools.dsoe.wapc.common.result.StatementImpl;
import com.ibm.datatools.dsoe.wapc.common.result.TableAccessAnalysisResultImpl;
import com.ibm.datatools.dsoe.wapc.common.result.TableAccessInfoImpl;
import com.ibm.datatools.dsoe.wapc.common.result.TableJoinInfoImpl;
import com.ibm.datatools.dsoe.wapc.common.result.VersionGroupImpl;
import com.ibm.datatools.dsoe.wapc.common.util.CompTracer;
import com.ibm.datatools.dsoe.wapc.common.util.CompUtil;
import com.ibm.datatools.dsoe.wapc.common.workload.MatchedSQLStatement;
import com.ibm.datatools.dsoe.wcc.util.Zip;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

/**
 * The one DocumentBuilder is reused across the summary parse and every entry parse, and
 * DocumentBuilder instances are not thread-safe, so a loader should be driven from one thread at a
 * time.
 */
public class ExpCompResultLoader {
	public static final String CLASS_NAME = ExpCompResultLoader.class.getName();

	/**
	 * Target of every setter call in this class; it is supplied by the caller and only filled
	 * here, never created or replaced.
	 */
	private ExplainVersionComparisonResultImpl evcr;

	private DocumentBuilderFactory factory;

	/**
	 * Shared by loadSummaryFromStream and loadStatementEntry(File); it is reset after each detail
	 * file is parsed.
	 */
	private DocumentBuilder builder;

	/**
	 * Construct a loader impl
	 * 
	 * @param pcri
	 */
	public ExpCompResultLoader(ExplainVersionComparisonResultImpl pcri) {
		// The features are set before newDocumentBuilder because a builder takes its factory's
		// settings when it is created, so changes made to the factory afterwards would not reach
		// it.
		evcr = pcri;
		factory = DocumentBuilderFactory.newInstance();

		// do not resolve external entities or DTDs from loaded result files
		try {
			factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
			factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			factory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
		} catch (ParserConfigurationException e) {
			// If one feature is rejected, the setFeature calls after it in this block are skipped,
			// and the builder is still created below.
			CompTracer.exceptionTraceOnly(e, CLASS_NAME, "PkgCompResultWriter()", "Failed to initialize document builder.");
		}

		try {
			builder = factory.newDocumentBuilder();
		} catch (ParserConfigurationException e) {
			CompTracer.exceptionTraceOnly(e, CLASS_NAME, "PkgCompResultWriter()", "Failed to initialize document builder.");
		}
	}

	/**
	 * Parses a summary document from a caller-supplied stream into the target; the stream is not
	 * closed here, and no zip extraction or format conversion takes place. Parse failures are
	 * traced rather than thrown.
	 */
	public void fromStream(InputStream stream) throws DSOEException {
		loadSummaryFromStream(stream);
	}

	/**
	 * load a package comparison result from a zip result file
	 * 
	 * @param fileName
	 *            result file name
	 * @throws DSOEException
	 */
	public boolean load(String fileName) throws DSOEException {
		// Returns false without touching disk when the name is null, lacks a .zip suffix (compared
		// in lower case, so 'CMP.ZIP' passes), or the file is absent; resultFile is null only in
		// the first case, which the first test catches before exists() is reached.
		File resultFile = fileName == null ? null : new File(fileName);
		if (fileName == null || !fileName.toLowerCase().endsWith(".zip") || !resultFile.exists()) {
			return false;
		}

		// getAbsoluteFile comes first so a bare name such as 'cmp.zip' still yields its directory,
		// where getParent on the relative File would return null.
		String loadPath = resultFile.getAbsoluteFile().getParent();

		// The extraction folder is '<zip directory>/result/'; getStatementEntry builds the same
		// path from the result file name, so the two must stay in step.
		String tempPath = loadPath + File.separator + "result" + File.separator;
		File tempFolder = new File(tempPath);
		if (!tempFolder.exists()) {
			tempFolder.mkdirs();
		}

		// This marker file names the zip and its modification time: while it exists, later loads of
		// that zip reuse the files on disk, and another zip replaces them. A failure to create the
		// marker is ignored, so the next load simply extracts again.
		File extractedIdentifier = new File(tempPath + resultFile.getName() + "." + resultFile.lastModified() + ".EXTRACTED");
		// Example: 'cmp.zip' last modified at 12345 ms gives the marker 'cmp.zip.12345.EXTRACTED';
		// once the zip is rewritten its modification time changes, that marker name is not found,
		// and the folder is wiped and filled again.
		if (!extractedIdentifier.exists()) {
			// Wiping first removes the detail files and marker of any other zip, so leftover
			// integer-named files cannot make an old-format archive look new-format; mkdirs runs
			// again in case the delete removed the folder itself.
			CompUtil.deleteFolder(tempPath);
			tempFolder.mkdirs();
			Zip.unzipFileToDir(fileName, tempFolder.getPath());
			try {
				extractedIdentifier.createNewFile();
			} catch (IOException e) {
				// ignore
			}
		}

		// Only names directly inside the folder are checked: result.xml must be present, and any
		// name CompUtil.isInteger accepts, which is how per-statement detail files are named for
		// getStatementEntry, marks the new format.
		File[] flist = tempFolder.listFiles();
		boolean summaryExist = false; // must exist
		boolean containStatementDetail = false; // old format or new format
		String childFileName = null;
		for (File f : flist) {
			childFileName = f.getName();
			if (childFileName.equals("result.xml")) {
				summaryExist = true;
			} else if (CompUtil.isInteger(childFileName)) {
				containStatementDetail = true;
			}
		}

		if (!summaryExist)
			return false;

		// An archive with no detail files is treated as old format, and the converter runs on the
		// extracted result.xml before the summary is parsed from it.
		if (!containStatementDetail)
			tryToConvertFormat(tempPath + "result.xml");

		// The summary is parsed from the extracted copy, and the detail files stay on disk for
		// later getStatementEntry calls.
		loadSummaryPart(tempPath + "result.xml"); // init the result

		return true;
	}

	/**
	 * The converter is created, run and released inside this one call, so no converter state
	 * outlives the load.
	 */
	private void tryToConvertFormat(String filePath) {
		ExpCompResultConverter converter = new ExpCompResultConverter(filePath);
		converter.convert();
		converter.release();
	}

	/**
	 * load the summary of a package comparison result from a zip result file
	 * 
	 * @param fileName
	 *            the source file name
	 * @throws DSOEException
	 */
	public boolean loadSummary(String fileName) throws DSOEException {
		// Same input checks as load, but it extracts into CompUtil's temp path, reads only
		// result.xml with no format conversion, and deletes that folder after parsing, so no
		// detail files remain for getStatementEntry.
		if (fileName == null || !fileName.toLowerCase().endsWith(".zip") || !new File(fileName).exists()) {
			return false;
		}

		String tempPath = CompUtil.getTempPath();
		File tempFolder = new File(tempPath);
		if (!tempFolder.exists()) {
			tempFolder.mkdirs();
		}
		Zip.unzipFileToDir(fileName, tempPath);

		File[] flist = tempFolder.listFiles();
		boolean summaryExist = false;
		String childFileName = null;
		for (File f : flist) {
			childFileName = f.getName();
			if (childFileName.equals("result.xml")) {
				summaryExist = true;
			}
		}
		if (!summaryExist)
			return false;

		loadSummaryPart(tempPath + "result.xml"); // init the result

		CompUtil.deleteFolder(tempPath);

		return true;
	}

	/**
	 * check whether a zip result file contains a match file
	 * 
	 * @param fileName
	 *            the source file name
	 * @throws DSOEException
	 */
	public boolean isMatchFileExist(String fileName) throws DSOEException {
		// Extracts the whole archive only to look for a top-level match.xml; the target result is
		// not touched.
		if (fileName == null || !fileName.toLowerCase().endsWith(".zip") || !new File(fileName).exists()) {
			return false;
		}

		String tempPath = CompUtil.getTempPath();
		File tempFolder = new File(tempPath);
		if (!tempFolder.exists()) {
			tempFolder.mkdirs();
		}
		Zip.unzipFileToDir(fileName, tempPath);

		File[] flist = tempFolder.listFiles();
		boolean matchExist = false;
		String childFileName = null;
		for (File f : flist) {
			childFileName = f.getName();
			if (childFileName.equals("match.xml")) {
				matchExist = true;
			}
		}

		return matchExist;
	}

	/**
	 * Opens the file, parses it into the target and closes it; a missing file or read error is
	 * traced and the target stays as it was, and closeQuietly in finally covers any path where the
	 * explicit close is not reached.
	 */
	private void loadSummaryPart(String fileName) {
		FileInputStream fis = null;
		try {
			fis = new FileInputStream(new File(fileName));
			loadSummaryFromStream(fis);
			fis.close();
		} catch (FileNotFoundException e) {
			CompTracer.exceptionTraceOnly(e, CLASS_NAME, "loadSummary(String fileName)", "Failed to load xml file.");
		} catch (IOException e) {
			CompTracer.exceptionTraceOnly(e, CLASS_NAME, "loadSummary(String fileName)", "Failed to load xml file.");
		} finally {
			closeQuietly(fis);
		}
	}

	/**
	 * Accepts null so finally blocks can call it even when opening failed; a close error is only
	 * traced.
	 */
	private void closeQuietly(InputStream is) {
		if (is == null) {
			return;
		}
		try {
			is.close();
		} catch (IOException e) {
			CompTracer.exceptionTraceOnly(e, CLASS_NAME, "closeQuietly(InputStream is)", "Failed to close xml file.");
		}
	}

	/**
	 * load summary information only
	 * 
	 * @param is
	 */
	private void loadSummaryFromStream(InputStream is) {
		// A SAX or I/O error leaves doc null, and the method then returns with the target
		// untouched.
		Document doc = null;
		try {
			doc = builder.parse(is);
		} catch (SAXException e) {
			CompTracer.exceptionTraceOnly(e, CLASS_NAME, "loadSummaryFromStream(InputStream is)", "Failed to load xml file.");
		} catch (IOException e) {
			CompTracer.exceptionTraceOnly(e, CLASS_NAME, "loadSummaryFromStream(InputStream is)", "Failed to load xml file.");
		}

		if (doc == null)
			return;

		Element wapc = doc.getDocumentElement();
		if (wapc == null)
			return;

		// DOM getAttribute returns an empty string for a missing attribute, so each
		// CompUtil.getXML converter here sees "" rather than null for an absent value.
		evcr.setWorkloadID(CompUtil.getXMLInteger(wapc.getAttribute("wlid")));
		evcr.setStartTime(CompUtil.getXMLTimestamp(wapc.getAttribute("stme")));
		evcr.setEndTime(CompUtil.getXMLTimestamp(wapc.getAttribute("etme")));
		evcr.setWorkloadName(wapc.getAttribute("name"));
		evcr.setHasExpansionReason(CompUtil.getXMLBoolean(wapc.getAttribute("he")));
		// Example: a root written without is4SameWorkload reads as "", so the result is marked old
		// format and from the same workload; when the attribute is present the result is new
		// format and the flag comes from its value.
		if ("".equals(wapc.getAttribute("is4SameWorkload"))) {
			evcr.setOldFormat(true);
			evcr.setFromSameWorkload(true);
		} else {
			evcr.setOldFormat(false);
			evcr.setFromSameWorkload(CompUtil.getXMLBoolean(wapc.getAttribute("is4SameWorkload")));
		}
		// if old version, by default, it is from the same workload.

		NodeList childNodes = wapc.getChildNodes();
		Element childElement = null;
		// Only direct element children are dispatched, in document order; names other than pofl,
		// ssn, mc and vg are skipped, and a repeated name is loaded once for each occurrence.
		for (int i = 0; i < childNodes.getLength(); i++) {
			if (childNodes.item(i).getNodeType() == Node.ELEMENT_NODE) {
				childElement = (Element) childNodes.item(i);

				if (childElement.getNodeName().equals("pofl")) {
					loadPostFilter(childElement);
				}

				if (childElement.getNodeName().equals("ssn")) {
					loadSession(childElement);
				}
				
				if (childElement.getNodeName().equals("mc")) {
					loadMatchedStatements(childElement);
				}

				if (childElement.getNodeName().equals("vg")) {
					loadVersionGroup(childElement);
				}
			}
		}
	}

	/**
	 * Builds one MatchedSQLStatement for each element child, whatever its tag name; an mc with no
	 * children returns at once.
	 */
	private void loadMatchedStatements(Element childElement) {
		NodeList childNodes = childElement.getChildNodes();
		if (childNodes == null || childNodes.getLength() == 0) {
			return;
		}

		Element emst = null;
		MatchedSQLStatement mst = null;
		ArrayList<MatchedSQLStatement> msts = new ArrayList<MatchedSQLStatement>();
		for (int i = 0; i < childNodes.getLength(); i++) {
			if (childNodes.item(i).getNodeType() == Node.ELEMENT_NODE) {
				emst = (Element) childNodes.item(i);
				mst = new MatchedSQLStatement();
				loadMatchedSQLStatement(emst, mst);
				msts.add(mst);
			}
		}
	}

	/**
	 * The compared flag and query number come from the element itself; a 'source' child sets the
	 * s-prefixed explain time, instance id and task id, a 'target' child sets the t-prefixed ones,
	 * and other child names are ignored.
	 */
	private void loadMatchedSQLStatement(Element emst, MatchedSQLStatement mst) {
		mst.setCompared(CompUtil.getXMLBoolean(emst.getAttribute("cpd")));
		mst.setNo(CompUtil.getXMLInteger(emst.getAttribute("qno")));
		NodeList nodelist = emst.getChildNodes();
		if (nodelist != null && nodelist.getLength() > 0) {
			for (int i = 0; i < nodelist.getLength(); i++) {
				if (nodelist.item(i).getNodeType() != Node.ELEMENT_NODE) {
					continue;
				}

				Element estmt = (Element) nodelist.item(i);
				if (estmt.getNodeName().equals("source")) {
					mst.setsExplainTime(CompUtil.getXMLTimestamp(estmt.getAttribute("eptime")));
					mst.setsInstid(CompUtil.getXMLInteger(estmt.getAttribute("sid")));
					mst.setsTaskID(CompUtil.getXMLInteger(estmt.getAttribute("taskID")));
				}

				if (estmt.getNodeName().equals("target")) {
					mst.settExplainTime(CompUtil.getXMLTimestamp(estmt.getAttribute("eptime")));
					mst.settInstid(CompUtil.getXMLInteger(estmt.getAttribute("sid")));
					mst.settTaskID(CompUtil.getXMLInteger(estmt.getAttribute("taskID")));
				}
			}
		}
	}

	/**
	 * getElementsByTagName matches poft at any depth under pofl, not only direct children, and
	 * each match becomes its own PostFilterDescription added to the target in document order.
	 */
	private void loadPostFilter(Element postFilter) {
		NodeList nodelist = postFilter.getElementsByTagName("poft");
		if (nodelist != null && nodelist.getLength() > 0) {
			for (int i = 0; i < nodelist.getLength(); i++) {
				Element apostFilter = (Element) nodelist.item(i);
				PostFilterDescription pfd = new PostFilterDescription();
				loadConditions(apostFilter, pfd);
				evcr.addPostFilter(pfd);

			}
		}
	}

	/**
	 * Load conditions for a comparison filter description object from xml file
	 * 
	 * @param filter
	 *            Document element which containing the conditions
	 * @param pfd
	 *            the filter description object
	 */
	private void loadConditions(Element filter, ComparisonFilterDescription pfd) {
		// An element with no children still gets an empty, non-null condition list, so readers of
		// the description can iterate without a null check.
		NodeList nodeList = filter.getChildNodes();
		if (nodeList == null || nodeList.getLength() == 0) {
			pfd.setConditions(new ArrayList<CompCondition>());
			return;
		}

		ArrayList<CompCondition> conditions = new ArrayList<CompCondition>();
		Element cond = null;
		for (int i = 0; i < nodeList.getLength(); i++) {
			if (nodeList.item(i).getNodeType() != Node.ELEMENT_NODE) {
				continue;
			} else {
				cond = (Element) nodeList.item(i);
			}

			// Only direct 'cond' children count; other element names are passed over silently.
			if (cond.getNodeName().equals("cond")) {
				String key = cond.getAttribute("key");
				String operator = cond.getAttribute("op");
				String value = cond.getAttribute("val");

				// A condition missing any of key, op or val (an empty string, which is also what
				// DOM returns for an absent attribute) is dropped instead of failing the load; for
				// example, a cond with op="" is skipped.
				if (key == null || key.length() == 0 || operator == null || operator.length() == 0 || value == null || value.length() == 0) {
					continue;
				} else {
					// Key and operator text are turned into constants by name through valueOf, so
					// the stored text must match a constant name exactly.
					conditions.add(new CompCondition(CompFilterKeys.valueOf(key), CompConditionOperator.valueOf(operator), value));
				}
			}
		}
		pfd.setConditions(conditions);
	}

	/**
	 * Counts and flags come from the vg attributes; the ovsn, nvsn and sel children then fill the
	 * two explain versions and the statement list before the group is handed to the target.
	 */
	private void loadVersionGroup(Element versionGroup) {
		VersionGroupImpl vgi = new VersionGroupImpl();
		// The group keeps a reference back to the target result it belongs to.
		vgi.setResult(evcr);
		vgi.setMatchedNo(CompUtil.getXMLInteger(versionGroup.getAttribute("msn")));
		vgi.setAccessPlanChanged(CompUtil.getXMLBoolean(versionGroup.getAttribute("apch")));
		vgi.setAddedSQLNo(CompUtil.getXMLInteger(versionGroup.getAttribute("adno")));
		vgi.setCostRegressed(CompUtil.getXMLBoolean(versionGroup.getAttribute("coic")));
		vgi.setImprovedSQLNo(CompUtil.getXMLInteger(versionGroup.getAttribute("ipno")));
		vgi.setRegressedSQLNo(CompUtil.getXMLInteger(versionGroup.getAttribute("reno")));
		vgi.setRemovedSQLNo(CompUtil.getXMLInteger(versionGroup.getAttribute("rmno")));

		NodeList children = versionGroup.getChildNodes();
		if (children != null && children.getLength() > 0) {
			for (int i = 0; i < children.getLength(); i++) {
				Node child = children.item(i);
				// Children are matched by node name without a node-type check; text nodes are
				// named '#text', so they never reach the casts.
				if (child.getNodeName().equals("ovsn")) {
					vgi.setOldExplainVersion(loadVersion((Element) child));
				}

				if (child.getNodeName().equals("nvsn")) {
					vgi.setNewExplainVersion(loadVersion((Element) child));
				}

				if (child.getNodeName().equals("sel")) {
					vgi.setStmtEntryList(loadStatementEntries((Element) child));
				}
			}
		}

		evcr.setVersionGroup(vgi);
	}

	/**
	 * Returns null, not an empty list, for a non-sel element or one with no child nodes at all, so
	 * setStmtEntryList may be given null.
	 */
	private List<StatementEntry> loadStatementEntries(Element stmtEntries) {
		if (!stmtEntries.getNodeName().equals("sel")) {
			return null;
		}
		NodeList nodeList = stmtEntries.getChildNodes();
		if (nodeList.getLength() == 0)
			return null;

		ArrayList<StatementEntry> stmtEntryList = new ArrayList<StatementEntry>();
		StatementEntryImpl sei = null;
		Element stmtEntry = null;
		for (int i = 0; i < nodeList.getLength(); i++) {
			if (nodeList.item(i).getNodeType() != Node.ELEMENT_NODE) {
				continue;
			} else {
				stmtEntry = (Element) nodeList.item(i);
			}

			// Only 'se' element children become entries, and each reads the same attributes
			// loadStatementEntry(Element) reads for a single detail file.
			if (stmtEntry.getNodeName().equals("se")) {
				sei = new StatementEntryImpl();
				sei.setAccessPathChanged(CompUtil.getXMLBoolean(stmtEntry.getAttribute("apch")));
				sei.setChangeCategory(CompUtil.getXMLStatementChangeCategory(stmtEntry.getAttribute("stch")));
				sei.setRegressed(CompUtil.getXMLBoolean(stmtEntry.getAttribute("rgsd")));
				sei.setRegressedRatio(CompUtil.getXMLDouble(stmtEntry.getAttribute("rgrt")));
				sei.setStmtID(CompUtil.getXMLInteger(stmtEntry.getAttribute("sid")));
				sei.setElaptimeIncrease(CompUtil.getXMLDouble(stmtEntry.getAttribute("rtElapReg")));
				sei.setCputimeIncrease(CompUtil.getXMLDouble(stmtEntry.getAttribute("rtCPUReg")));
				sei.setExpansionReason(CompUtil.getXMLStringNotNull(stmtEntry.getAttribute("er")));
				
				NodeList slist = stmtEntry.getChildNodes();
				// An se with no child nodes is skipped here, so it is not added to the list even
				// though its attributes were already read.
				if (slist.getLength() == 0)
					continue;

				// sst, tst and qbls are searched among all descendants and used only when exactly
				// one matches, so zero or several leave that part unset; for tx one or more is
				// enough, and the first match in document order is taken, counting tx elements
				// inside sst and tst subtrees.
				NodeList nl = stmtEntry.getElementsByTagName("sst");
				if (nl == null || nl.getLength() != 1) {
				} else {
					Element sourceStmt = (Element) nl.item(0);
					if (sourceStmt != null)
						sei.setSourceStatement(loadStatement(sourceStmt));
				}

				nl = stmtEntry.getElementsByTagName("tst");
				if (nl == null || nl.getLength() != 1) {
				} else {
					Element targetStmt = (Element) nl.item(0);
					if (targetStmt != null)
						sei.setTargetStatement(loadStatement(targetStmt));
				}

				nl = stmtEntry.getElementsByTagName("tx");
				if (nl == null || nl.getLength() == 0) {
				} else {
					Element sqlText = (Element) nl.item(0);
					if (sqlText != null)
						sei.setSqlText(String.valueOf(sqlText.getTextContent()));
				}

				nl = stmtEntry.getElementsByTagName("qbls");
				if (nl == null || nl.getLength() != 1) {
				} else {
					Element qblocks = (Element) nl.item(0);
					if (qblocks != null)
						loadQueryBlocks(qblocks, sei);
				}

				stmtEntryList.add(sei);
			}
		}

		return stmtEntryList;
	}

	/**
	 * When there are no qb descendants, setQueryBlocks is never called; otherwise each qb becomes
	 * a QueryBlockImpl whose join analysis, table access analysis, sort records and plan steps are
	 * each read from that qb's own descendants.
	 */
	private void loadQueryBlocks(Element qblocks, StatementEntryImpl sei) {
		ArrayList<QueryBlock> qBlockList = new ArrayList<QueryBlock>();
		NodeList nl = qblocks.getElementsByTagName("qb");
		if (nl == null || nl.getLength() == 0) {
			return;
		} else {
			QueryBlockImpl qbi = null;
			Element eqb = null;
			for (int i = 0; i < nl.getLength(); i++) {
				eqb = (Element) nl.item(i);

				qbi = new QueryBlockImpl();

				qbi.setNo(CompUtil.getXMLInteger(eqb.getAttribute("qbno")));
				qbi.setQueryBlockType(CompUtil.getXMLStringArray(eqb, "type"));
				qbi.setIsAvailable(CompUtil.getXMLBooleanArray(eqb, "iavi"));

				JoinAnalysisResultImpl jari = new JoinAnalysisResultImpl();
				loadJoinAnalysisResult(jari, eqb);
				qbi.setJoinAnalysisResult(jari);

				TableAccessAnalysisResultImpl tari = new TableAccessAnalysisResultImpl();
				loadAccessAnalysisResult(tari, eqb);
				qbi.setTableAnalysisResult(tari);

				// Raw array type because Java does not allow creating an array of a parameterized
				// type; slot 0 holds the old plan's records and slot 1 the new plan's, and both
				// stay null when the qb lacks exactly one srls descendant.
				ArrayList<SortRecord>[] sortRecordList = new ArrayList[2];
				loadSortRecordList(sortRecordList, eqb);
				qbi.setSortRecords(sortRecordList);

				ArrayList<PlanStep> planSteps = new ArrayList<PlanStep>();
				loadPlanSteps(planSteps, eqb);
				qbi.setPlanSteps(planSteps);

				qBlockList.add(qbi);

			}

			sei.setQueryBlocks(qBlockList);
		}
	}

	/**
	 * Inside the single srls, exactly one 'old' and one 'new' descendant are expected; when either
	 * is missing or repeated, its slot still gets an empty list rather than null.
	 */
	private void loadSortRecordList(ArrayList<SortRecord>[] sortRecordList, Element eqb) {
		NodeList nl = eqb.getElementsByTagName("srls");
		if (nl == null || nl.getLength() != 1) {
		} else {
			Element rclist = (Element) nl.item(0);
			ArrayList<SortRecord> oldrecord = new ArrayList<SortRecord>();
			ArrayList<SortRecord> newrecord = new ArrayList<SortRecord>();

			NodeList oldlist = rclist.getElementsByTagName("old");
			if (oldlist == null || oldlist.getLength() != 1) {
			} else {
				Element olds = (Element) oldlist.item(0);
				NodeList oldrecords = olds.getElementsByTagName("srcd");
				Element rec = null;
				SortRecordImpl sri = null;
				if (oldrecords != null && oldrecords.getLength() > 0) {
					for (int i = 0; i < oldrecords.getLength(); i++) {
						rec = (Element) oldrecords.item(i);
						sri = new SortRecordImpl();
						// The old and new loops read the same three attributes, so a change to the
						// record layout has to be made in both.
						sri.setPlanNo(CompUtil.getXMLInteger(rec.getAttribute("plno")));
						sri.setColumnFucEvl(CompUtil.getXMLBoolean(rec.getAttribute("clfn")));
						sri.setJoinIDs(CompUtil.getArrayFromString(rec.getAttribute("rs"), 5));
						oldrecord.add(sri);
					}
				}
			}

			NodeList newlist = rclist.getElementsByTagName("new");
			if (newlist == null || newlist.getLength() != 1) {
			} else {
				Element news = (Element) newlist.item(0);
				NodeList newrecords = news.getElementsByTagName("srcd");
				Element rec = null;
				SortRecordImpl sri = null;
				if (newrecords != null && newrecords.getLength() > 0) {
					for (int i = 0; i < newrecords.getLength(); i++) {
						rec = (Element) newrecords.item(i);
						sri = new SortRecordImpl();
						sri.setPlanNo(CompUtil.getXMLInteger(rec.getAttribute("plno")));
						sri.setColumnFucEvl(CompUtil.getXMLBoolean(rec.getAttribute("clfn")));
						sri.setJoinIDs(CompUtil.getArrayFromString(rec.getAttribute("rs"), 5));
						newrecord.add(sri);
					}
				}
			}
			sortRecordList[0] = oldrecord;
			sortRecordList[1] = newrecord;
		}
	}

	/**
	 * Each pls under the single plls becomes a PlanStepImpl whose element children are stored as a
	 * map from tag name to val attribute; HashMap.put replaces on a repeated key, so <a
	 * val="1"/><a val="2"/> maps a to "2".
	 */
	private void loadPlanSteps(ArrayList<PlanStep> planSteps, Element eqb) {
		NodeList nl = eqb.getElementsByTagName("plls");
		if (nl == null || nl.getLength() != 1) {
		} else {
			NodeList list = ((Element) nl.item(0)).getElementsByTagName("pls");
			if (list == null || list.getLength() <= 0) {
			} else {
				Element eps = null;
				PlanStepImpl ps = null;
				Map<String, String> map = null;
				for (int i = 0; i < list.getLength(); i++) {
					eps = (Element) list.item(i);

					ps = new PlanStepImpl();
					ps.setHighlighted(CompUtil.getXMLBoolean(eps.getAttribute("hilt")));
					ps.setPlanNo(CompUtil.getXMLInteger(eps.getAttribute("plno")));
					// The type attribute is used as an index into QueryBlock.Type.values(), that
					// is, as the constant's ordinal; reordering that enum changes how stored files
					// read, and an index outside the range throws ArrayIndexOutOfBoundsException,
					// which is not caught in this class.
					ps.setType(QueryBlock.Type.values()[CompUtil.getXMLInteger(eps.getAttribute("type"))]);

					NodeList alist = eps.getChildNodes();
					Element entry = null;
					map = new HashMap<String, String>();
					if (alist != null) {
						for (int j = 0; j < alist.getLength(); j++) {
							if (alist.item(j).getNodeType() != Node.ELEMENT_NODE) {
								continue;
							}

							entry = (Element) alist.item(j);
							map.put(entry.getNodeName(), CompUtil.getXMLStringNotNull(entry.getAttribute("val")));
						}
					}

					ps.setColumnKeyValueMap(map);

					planSteps.add(ps);
				}
			}
		}
	}

	/**
	 * A tars with no ti descendants still sets an empty list, while a qb without exactly one tars
	 * leaves the table access infos unset.
	 */
	private void loadAccessAnalysisResult(TableAccessAnalysisResultImpl tari, Element eqb) {
		NodeList nl = eqb.getElementsByTagName("tars");
		if (nl == null || nl.getLength() != 1) {
		} else {
			// ti is also the tag used under jrs; this search starts at the tars element, so it
			// only collects the ti elements inside that element.
			NodeList list = ((Element) nl.item(0)).getElementsByTagName("ti");
			ArrayList<TableAccessInfo> results = new ArrayList<TableAccessInfo>();
			TableAccessInfoImpl taii = null;
			Element eai = null;
			if (list == null || list.getLength() <= 0) {
			} else {
				for (int i = 0; i < list.getLength(); i++) {
					eai = (Element) list.item(i);

					taii = new TableAccessInfoImpl();
					taii.setTableName(CompUtil.getXMLStringNotNull(eai.getAttribute("tn")));
					taii.setAccessMethods(CompUtil.getXMLStringArray(eai, "acmd"));
					taii.setAccessTypes(CompUtil.getXMLStringArray(eai, "actp"));
					taii.setColumnFNEvals(CompUtil.getXMLStringArray(eai, "clfn"));
					taii.setIndexOnlys(CompUtil.getXMLStringArray(eai, "ixol"));
					taii.setIsAvailable(CompUtil.getXMLBooleanArray(eai, "iavi"));
					taii.setCluterratiof(CompUtil.getXMLDoubleArray(eai, "clrf"));
					taii.setMatchingColumns(CompUtil.getXMLIntegerArray(eai, "mcol"));
					taii.setPageRanges(CompUtil.getXMLStringArray(eai, "prg"));
					taii.setParallelisms(CompUtil.getXMLStringArray(eai, "parl"));
					taii.setPlanStepIDs(CompUtil.getXMLIntegerArray(eai, "plid"));
					taii.setPrefetches(CompUtil.getXMLStringArray(eai, "prfc"));
					taii.setPrimaryAccessType(CompUtil.getXMLStringArray(eai, "patp"));
					taii.setInnerSortChanges(CompUtil.getXMLStringArray(eai, "isCh"));
					taii.setOuterSortChanges(CompUtil.getXMLStringArray(eai, "osCh"));
					taii.setTableNos(CompUtil.getXMLIntegerArray(eai, "tno"));
					taii.setAccessDegree(CompUtil.getXMLIntegerArray(eai, "acdg"));
					taii.setTableQualifier(CompUtil.getXMLStringArray(eai, "tqu"));

					results.add(taii);
				}
			}
			tari.setTableAccessInfos(results);
		}
	}

	/**
	 * The single jrs carries the using-join flags and join sequence strings itself, and each ti
	 * under it gets two-slot inner and outer join arrays from getXMLJoinArray.
	 */
	private void loadJoinAnalysisResult(JoinAnalysisResultImpl jari, Element eqb) {
		NodeList nl = eqb.getElementsByTagName("jrs");
		if (nl == null || nl.getLength() != 1) {
		} else {
			Element join_result = (Element) nl.item(0);
			jari.setUsingJoin(CompUtil.getXMLBooleanArray(join_result, "iuj"));
			jari.setJoinSequenceStrings(CompUtil.getXMLStringArray(join_result, "jss"));
			NodeList list = join_result.getElementsByTagName("ti");

			ArrayList<TableJoinInfo> results = new ArrayList<TableJoinInfo>();
			TableJoinInfoImpl tjii = null;
			Element eai = null;
			if (list == null || list.getLength() <= 0) {
			} else {
				for (int i = 0; i < list.getLength(); i++) {
					eai = (Element) list.item(i);

					tjii = new TableJoinInfoImpl();
					tjii.setTableName(CompUtil.getXMLStringNotNull(eai.getAttribute("tn")));
					tjii.setTableNos(CompUtil.getXMLIntegerArray(eai, "tno"));
					tjii.setIsAvailable(CompUtil.getXMLBooleanArray(eai, "iavi"));
					tjii.setInnerJoins(getXMLJoinArray(eai, "ijn"));
					tjii.setOuterJoins(getXMLJoinArray(eai, "ojn"));

					results.add(tjii);
				}
			}
			jari.setTableJoinInfos(results);
		}
	}

	/**
	 * Reads one detail file on demand from the folder load extracted: for a result file
	 * '/data/cmp.zip' and stmtID 42 the path is '/data/result/42'. It returns null when either
	 * file is missing or parsing fails, and nothing is cached, so each call parses again.
	 */
	public StatementEntry getStatementEntry(int stmtID) {
		// Needs the target to still be set, so it cannot be called after release.
		File resultFile = new File(evcr.getResultFileName());
		if (!resultFile.exists()) {
			return null;
		}
		String loadPath = resultFile.getAbsoluteFile().getParent();

		File entryFile = new File(loadPath + File.separator + "result" + File.separator + stmtID);
		if (!entryFile.exists()) {
			return null;
		}

		StatementEntry entry = loadStatementEntry(entryFile);

		return entry;
	}

	/**
	 * The root element must be 'se'; a parse error or any other root name yields null.
	 */
	private StatementEntry loadStatementEntry(File entryFile) {
		StatementEntry entry = null;
		FileInputStream fis = null;
		try {
			fis = new FileInputStream(entryFile);
			Document doc = null;
			doc = builder.parse(fis);
			if (doc == null) {
				return null;
			}
			Element entryNode = doc.getDocumentElement();
			if (entryNode == null) {
				return null;
			}

			if (!entryNode.getNodeName().equals("se")) {
				return null;
			}

			entry = loadStatementEntry(entryNode);

			doc = null;
			// reset returns the shared builder to the state it had right after creation, before
			// the next parse uses it.
			builder.reset();
			fis.close();

		} catch (FileNotFoundException e) {
			CompTracer.exceptionTraceOnly(e, CLASS_NAME, "loadSummary(String fileName)", "Failed to load xml file.");
		} catch (IOException e) {
			CompTracer.exceptionTraceOnly(e, CLASS_NAME, "loadSummary(String fileName)", "Failed to load xml file.");
		} catch (SAXException e) {
			CompTracer.exceptionTraceOnly(e, CLASS_NAME, "loadSummaryFromStream(InputStream is)", "Failed to load xml file.");
		} finally {
			closeQuietly(fis);
		}
		return entry;
	}

	private StatementEntry loadStatementEntry(Element stmtEntry) {
		StatementEntryImpl sei = new StatementEntryImpl();
		sei.setAccessPathChanged(CompUtil.getXMLBoolean(stmtEntry.getAttribute("apch")));
		sei.setChangeCategory(CompUtil.getXMLStatementChangeCategory(stmtEntry.getAttribute("stch")));
		sei.setRegressed(CompUtil.getXMLBoolean(stmtEntry.getAttribute("rgsd")));
		sei.setRegressedRatio(CompUtil.getXMLDouble(stmtEntry.getAttribute("rgrt")));
		sei.setStmtID(CompUtil.getXMLInteger(stmtEntry.getAttribute("sid")));
		sei.setElaptimeIncrease(CompUtil.getXMLDouble(stmtEntry.getAttribute("rtElapReg")));
		sei.setCputimeIncrease(CompUtil.getXMLDouble(stmtEntry.getAttribute("rtCPUReg")));
		sei.setExpansionReason(CompUtil.getXMLStringNotNull(stmtEntry.getAttribute("er")));

		NodeList slist = stmtEntry.getChildNodes();
		// Unlike the list loader, which skips such an entry, a single detail file whose se has no
		// child nodes makes this method return null rather than a partly filled entry.
		if (slist.getLength() == 0)
			return null;

		NodeList nl = stmtEntry.getElementsByTagName("sst");
		if (nl == null || nl.getLength() != 1) {
		} else {
			Element sourceStmt = (Element) nl.item(0);
			if (sourceStmt != null)
				sei.setSourceStatement(loadStatement(sourceStmt));
		}

		nl = stmtEntry.getElementsByTagName("tst");
		if (nl == null || nl.getLength() != 1) {
		} else {
			Element targetStmt = (Element) nl.item(0);
			if (targetStmt != null)
				sei.setTargetStatement(loadStatement(targetStmt));
		}

		nl = stmtEntry.getElementsByTagName("tx");
		if (nl == null || nl.getLength() == 0) {
		} else {
			Element sqlText = (Element) nl.item(0);
			if (sqlText != null)
				sei.setSqlText(String.valueOf(sqlText.getTextContent()));
		}

		nl = stmtEntry.getElementsByTagName("qbls");
		if (nl == null || nl.getLength() != 1) {
		} else {
			Element qblocks = (Element) nl.item(0);
			if (qblocks != null)
				loadQueryBlocks(qblocks, sei);
		}

		return sei;
	}

	/**
	 * Always returns a two-slot array, with slot 0 built from the 'old' descendant and slot 1 from
	 * 'new'; a slot stays null when its tag is absent or repeated, and both stay null when the
	 * named element is not found exactly once.
	 */
	private static JoinInPlanImpl[] getXMLJoinArray(Element e, String name) {
		JoinInPlanImpl[] result = new JoinInPlanImpl[2];
		NodeList nl = e.getElementsByTagName(name);
		if (nl == null || nl.getLength() != 1) {
			return result;
		}

		{
			Element vl = (Element) nl.item(0); // value list
			NodeList vnl = vl.getElementsByTagName("old");
			if (vnl != null && vnl.getLength() == 1) {
				Element j = (Element) vnl.item(0);
				result[0] = buildJoin(j);
			}

			vnl = vl.getElementsByTagName("new");
			if (vnl != null && vnl.getLength() == 1) {
				Element j = (Element) vnl.item(0);
				result[1] = buildJoin(j);
			}
		}

		return result;
	}

	private static JoinInPlanImpl buildJoin(Element j) {
		JoinInPlanImpl join = new JoinInPlanImpl();
		join.setInnerTableName(CompUtil.getXMLStringNotNull(j.getAttribute("itn")));
		join.setOuterTableName(CompUtil.getXMLStringNotNull(j.getAttribute("otn")));
		join.setJoinType(CompUtil.getXMLStringNotNull(j.getAttribute("jtp")));
		join.setJoinMethod(CompUtil.getXMLStringNotNull(j.getAttribute("jmt")));
		join.setJoinDegree(CompUtil.getXMLInteger(j.getAttribute("jdg"), -1));
		join.setMergeJoinCols(CompUtil.getXMLInteger(j.getAttribute("mjc"), -1));
		return join;
	}

	/**
	 * Fills one source or target statement purely from attributes, then from its first rt and
	 * first tx descendants.
	 */
	private StatementImpl loadStatement(Element stmt) {
		StatementImpl si = new StatementImpl();
		si.setCollectionID(CompUtil.getXMLStringNull(stmt.getAttribute("col")));
		si.setExplainTime(CompUtil.getXMLTimestamp(stmt.getAttribute("btme")));
		si.setHasTotalCost(CompUtil.getXMLBoolean(stmt.getAttribute("hTCO")));
		si.setPkgName(CompUtil.getXMLStringNull(stmt.getAttribute("name")));
		si.setPkgVersion(CompUtil.getXMLStringNull(stmt.getAttribute("vsn")));
		si.setProcms(CompUtil.getXMLInteger(stmt.getAttribute("CMS")));
		si.setProcsu(CompUtil.getXMLInteger(stmt.getAttribute("CSU")));
		si.setQueryNo(CompUtil.getXMLInteger(stmt.getAttribute("qno")));
		si.setTotalCost(CompUtil.getXMLDouble(stmt.getAttribute("TCO")));
		si.setDegree(CompUtil.getXMLStringNotNull(stmt.getAttribute("dgr")));
		si.setQualifier(CompUtil.getXMLStringNull(stmt.getAttribute("qua")));
		si.setDynamicRules(CompUtil.getXMLStringNotNull(stmt.getAttribute("drl")));
		si.setGroupMember(CompUtil.getXMLStringNotNull(stmt.getAttribute("gmb")));
		si.setIsolation(CompUtil.getXMLStringNotNull(stmt.getAttribute("iso")));
		si.setReoptVar(CompUtil.getXMLStringNotNull(stmt.getAttribute("rvar")));
		si.setOwner(CompUtil.getXMLStringNull(stmt.getAttribute("onme")));
		si.setSectno(CompUtil.getXMLInteger(stmt.getAttribute("sectno")));
		si.setExplainTaskID(CompUtil.getXMLInteger(stmt.getAttribute("taskID"), -1));

		// Runtime metrics come from the first rt descendant only; when one exists the map always
		// holds all nine keys, each set to that attribute's string, and when none exists no
		// metrics map is set.
		NodeList runtime = stmt.getElementsByTagName("rt");
		if (runtime != null && runtime.getLength() > 0) {
			Element runtimeNode = (Element) runtime.item(0);

			HashMap<CompFilterKeys, String> runtimeMetrics = new HashMap<CompFilterKeys, String>();
			if (runtimeNode != null) {
				runtimeMetrics.put(CompFilterKeys.RT_EXECUTION_COUNT, CompUtil.getXMLStringNotNull(runtimeNode.getAttribute("ec")));
				runtimeMetrics.put(CompFilterKeys.RT_TOTAL_CPU, CompUtil.getXMLStringNotNull(runtimeNode.getAttribute("tc")));
				runtimeMetrics.put(CompFilterKeys.RT_AVERAGE_CPU, CompUtil.getXMLStringNotNull(runtimeNode.getAttribute("ac")));
				runtimeMetrics.put(CompFilterKeys.RT_TOTAL_ELAPSED, CompUtil.getXMLStringNotNull(runtimeNode.getAttribute("te")));
				runtimeMetrics.put(CompFilterKeys.RT_GETPAGE, CompUtil.getXMLStringNotNull(runtimeNode.getAttribute("gp")));
				runtimeMetrics.put(CompFilterKeys.RT_AVERAGE_GETPAGE, CompUtil.getXMLStringNotNull(runtimeNode.getAttribute("agp")));
				runtimeMetrics.put(CompFilterKeys.RT_AVERAGE_ELAPSED, CompUtil.getXMLStringNotNull(runtimeNode.getAttribute("ae")));
				runtimeMetrics.put(CompFilterKeys.RT_IO_WAIT_TIME, CompUtil.getXMLStringNotNull(runtimeNode.getAttribute("si")));
				runtimeMetrics.put(CompFilterKeys.RT_AVERAGE_IO_WAIT_TIME, CompUtil.getXMLStringNotNull(runtimeNode.getAttribute("asi")));
			}
			si.setRuntimeMetrics(runtimeMetrics);
		}

		NodeList nl = stmt.getElementsByTagName("tx");
		if (nl == null || nl.getLength() == 0) {
		} else {
			Element text = (Element) nl.item(0);
			if (text != null) {
				si.setText(text.getTextContent());
			}
		}
		return si;
	}

	/**
	 * Reads one explain version only from the attributes of ovsn or nvsn, with no child elements
	 * consulted; CMS and CSU are read as longs here, while loadStatement reads the same attribute
	 * names as integers.
	 */
	private ExplainVersionResult loadVersion(Element version) {
		ExplainVersionResultImpl evr = new ExplainVersionResultImpl();
		evr.setHasTotalCost(CompUtil.getXMLBoolean(version.getAttribute("hTCO")));
		evr.setProcms(CompUtil.getXMLLong(version.getAttribute("CMS")));
		evr.setProcsu(CompUtil.getXMLLong(version.getAttribute("CSU")));
		evr.setExplainedSQLNo(CompUtil.getXMLInteger(version.getAttribute("stno")));
		evr.setTotalCost(CompUtil.getXMLDouble(version.getAttribute("TCO")));
		evr.setBeginTime(CompUtil.getXMLTimestamp(version.getAttribute("stme")));
		evr.setEndTime(CompUtil.getXMLTimestamp(version.getAttribute("etme")));
		evr.setConnProfileName(CompUtil.getXMLStringNull(version.getAttribute("cpn")));
		evr.setWorkloadName(CompUtil.getXMLStringNull(version.getAttribute("name")));
		evr.setConnURL(CompUtil.getXMLStringNull(version.getAttribute("url")));
		evr.setTaskID(CompUtil.getXMLInteger(version.getAttribute("taskID")));
		evr.setWorkloadID(CompUtil.getXMLInteger(version.getAttribute("wlid")));

		evr.setType(CompUtil.getXMLExplainVersionType(version.getAttribute("evtype")));

		return evr;
	}

	/**
	 * Session data comes only from ssn attributes; uid is stored as the raw attribute text, so an
	 * absent uid becomes an empty string.
	 */
	private void loadSession(Element session) {
		evcr.setSessionID(CompUtil.getXMLInteger(session.getAttribute("ssid")));
		evcr.setStatus(CompUtil.getXMLSessionStatus(session.getAttribute("stat")));
		evcr.setPackageDoneRatio(CompUtil.getXMLDouble(session.getAttribute("pdra")));
		evcr.setUserID(session.getAttribute("uid"));
	}

	/**
	 * release this object
	 */
	public void release() {
		// Must be the last call: once these fields are cleared the loader cannot load, parse or
		// look up entries again, and further work needs a new loader.
		builder = null;
		evcr = null;
		factory = null;
	}
}
