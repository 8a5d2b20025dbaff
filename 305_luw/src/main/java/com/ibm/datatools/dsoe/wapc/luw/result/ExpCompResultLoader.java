/*
 * Reads comparison results stored as XML and fills in the ExplainVersionComparisonResultImpl given
 * to the constructor. Input is either a stream or a zipped package holding result.xml. The root
 * element supplies workload attributes, and its children are passed by name to the post-filter,
 * session, matched-statement and version-group loaders; the version group builds statement entries
 * with their source and target statements and access plan comparisons. Per-statement detail sits
 * in files named by statement ID in a "result" folder beside the zip; getStatementEntry parses one
 * on demand and also reads its "source" and "target" join sequence files. All parses share one
 * DocumentBuilder made in the constructor, so release() must come last.
 */
package com.ibm.datatools.dsoe.wapc.luw.result;

import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.vph.joinsequence.core.exception.JoinSequencePersistenceException;
import com.ibm.datatools.dsoe.vph.joinsequence.core.model.impl.JoinSequenceImpl;
import com.ibm.datatools.dsoe.wapc.common.api.CompCondition;
import com.ibm.datatools.dsoe.wapc.common.api.CompConditionOperator;
import com.ibm.datatools.dsoe.wapc.common.api.CompFilterKeys;
import com.ibm.datatools.dsoe.wapc.common.api.ComparisonFilterDescription;
import com.ibm.datatools.dsoe.wapc.common.api.JoinKeyDifferences;
import com.ibm.datatools.dsoe.wapc.common.api.JoinOperand;
import com.ibm.datatools.dsoe.wapc.common.api.JoinRecord;
import com.ibm.datatools.dsoe.wapc.common.api.MatchedJoinComparison;
import com.ibm.datatools.dsoe.wapc.common.api.StatementEntry;
import com.ibm.datatools.dsoe.wapc.common.api.TableAccessComparison;
import com.ibm.datatools.dsoe.wapc.common.api.TableAccessRecord;
import com.ibm.datatools.dsoe.wapc.common.api.TableJoinComparison;
import com.ibm.datatools.dsoe.wapc.common.api.workload.ExplainVersionResult;
import com.ibm.datatools.dsoe.wapc.common.result.ExplainVersionResultImpl;
import com.ibm.datatools.dsoe.wapc.common.result.JoinImpl;
import com.ibm.datatools.dsoe.wapc.common.result.JoinOperandImpl;
import com.ibm.datatools.dsoe.wapc.common.result.JoinRecordImpl;
import com.ibm.datatools.dsoe.wapc.common.result.MatchedJoinComparisonImpl;
import com.ibm.datatools.dsoe.wapc.common.result.PostFilterDescription;
import com.ibm.datatools.dsoe.wapc.common.result.StatementEntryImpl;
import com.ibm.datatools.dsoe.wapc.common.result.StatementImpl;
import com.ibm.datatools.dsoe.wapc.common.result.TableAccessComparisonImpl;
import com.ibm.datatools.dsoe.wapc.common.result.TableAccessRecordImpl;
import com.ibm.datatools.dsoe.wapc.common.result.TableJoinComparisonImpl;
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
import java.util.HashSet;
import java.util.List;
import java.util.Properties;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

/**
 * Each parse reuses the one builder held below, and DocumentBuilder instances are not required to
 * be thread safe, so one loader should not parse on two threads at once.
 */
public class ExpCompResultLoader
{
	/**
	 * Passed as the class tag in every CompTracer call made here.
	 */
	public static final String CLASS_NAME = ExpCompResultLoader.class.getName();

	/**
	 * The single target object: every value read from XML is set on it, and release() clears this
	 * reference, so any load after release fails with a NullPointerException.
	 */
	private ExplainVersionComparisonResultImpl evcr;
	/**
	 * Kept only so the builder can be created from it with the parser settings applied in the
	 * constructor.
	 */
	private DocumentBuilderFactory factory;
	/**
	 * Created once and shared by every parse in this class; the constructor only traces a creation
	 * failure, so in that case this stays null.
	 */
	private DocumentBuilder builder;

	/**
	 * The factory is configured before the builder is created because DocumentBuilderFactory
	 * settings only affect builders made afterwards.
	 */
	public ExpCompResultLoader(ExplainVersionComparisonResultImpl pcri)
	{
		this.evcr = pcri;
		this.factory = DocumentBuilderFactory.newInstance();
		// keep external entities and DTDs out of the loaded result files
		try
		{
			// All three features share one try, so if the parser rejects the first one, the other
			// two are never set and only a trace records it.
			this.factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
			this.factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			this.factory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
		}
		catch (ParserConfigurationException e)
		{
			CompTracer.exceptionTraceOnly(e, CLASS_NAME, "PkgCompResultWriter()", "Failed to initialize document builder.");
		}
		// These two setters do not throw, so they sit outside the try and still apply when a
		// feature above was rejected.
		this.factory.setXIncludeAware(false);
		this.factory.setExpandEntityReferences(false);
		try
		{
			// Created last so it inherits every factory setting made above.
			this.builder = this.factory.newDocumentBuilder();
		}
		catch (ParserConfigurationException e)
		{
			CompTracer.exceptionTraceOnly(e, CLASS_NAME, "PkgCompResultWriter()", "Failed to initialize document builder.");
		}
	}

	/**
	 * Load the summary part of a comparison result from a stream.
	 * @param stream
	 * @throws DSOEException 
	 */
	public void fromStream(InputStream stream) throws DSOEException
	{
		// Parse errors are traced inside loadSummaryFromStream, so malformed XML leaves the result
		// unchanged and raises nothing here. The caller keeps the stream; this method does not
		// close it itself.
		try
		{
			this.loadSummaryFromStream(stream);
		}
		catch (FileNotFoundException e)
		{
			// Only FileNotFoundException reaches this wrap; other checked failures during parsing
			// are traced and swallowed further down.
			throw new DSOEException(e);
		}
	}

	/**
	 * Load the summary part in comparison result zip file
	 * @param fileName
	 * @return true if the summary part was found
	 * @throws DSOEException 
	 */
	public boolean load(String fileName) throws DSOEException
	{
		// A null fileName returns false before any File is created.
		if (fileName == null)
			return false;
		// The name is lower-cased before the suffix test, so "Data.ZIP" is accepted; a missing
		// file or any other suffix returns false without touching the disk.
		File resultFile = new File(fileName);
		if (fileName != null && fileName.toLowerCase().endsWith(".zip") && resultFile.exists())
		{
			// The absolute path is used, so a zip given without a directory still has its
			// folder beside it.
			String loadPath = resultFile.getAbsoluteFile().getParent();
			// For /work/cmp/a.zip this yields /work/cmp/result/ with a trailing separator, so file
			// names can be appended directly; getStatementEntry builds the same folder path to
			// find per-statement files, so both must change together.
			String tempPath = loadPath + File.separator + "result" + File.separator;
			// unzip the zip package
			File tempFolder = new File(tempPath);
			// Created up front so the marker file can be tested inside this folder.
			if (!tempFolder.exists())
				tempFolder.mkdirs();
			// The marker names the zip and its modification time, so the unzip happens once per
			// zip. Another zip beside the same folder replaces the old extracted files.
			File extractedIdentifier = new File(tempPath + resultFile.getName() + "." + resultFile.lastModified() + ".EXTRACTED");
			// For a.zip the marker is named "a.zip.<lastModified>.EXTRACTED", so rewriting the zip
			// changes its timestamp and forces a fresh unzip on the next load.
			if (!extractedIdentifier.exists())
			{
				// Clearing first removes files from an earlier zip, so the listing below sees only
				// this zip's contents; the folder is made again because it may have been removed
				// with them.
				CompUtil.deleteFolder(tempPath);
				tempFolder.mkdirs();
				Zip.unzipFileToDir(fileName, tempFolder.getPath());
				try
				{
					// The marker is written only after the unzip returns; if it cannot be created
					// the error is ignored, and the next load simply unzips again.
					extractedIdentifier.createNewFile();
				}
				catch (IOException e)
				{
				}
			}
			// Only top-level names are checked, so a result.xml nested inside a subfolder of the
			// zip is not found.
			File[] flist = tempFolder.listFiles(); // get the list of extracted files
			boolean summaryExist = false;
			String childFileName = null;
			for (File f : flist)
			{
				childFileName = f.getName();
				if (childFileName.equals("result.xml"))
					summaryExist = true;
			}
			if (!summaryExist)
				return false;
			// loadSummaryPart traces its own errors, so a true result means result.xml was
			// present, not that it parsed.
			this.loadSummaryPart(tempPath + "result.xml");
			return true;
		}
		return false;
	}

	/**
	 * Load the summary part in comparison result zip file
	 * 
	 * @param fileName
	 * @return true if the summary part was found
	 * @throws DSOEException 
	 */
	public boolean loadSummary(String fileName) throws DSOEException
	{
		// Unlike load, this unzips into CompUtil.getTempPath() on every call without a marker. The
		// path concatenation below needs that temp path to end with a separator.
		if (fileName != null && fileName.toLowerCase().endsWith(".zip") && new File(fileName).exists())
		{
			String tempPath = CompUtil.getTempPath();
			// unzip the zip package
			File tempFolder = new File(tempPath);
			if (!tempFolder.exists())
				tempFolder.mkdirs();

			// Extracts the whole package even though only result.xml is read from it.
			Zip.unzipFileToDir(fileName, tempPath);
			File[] flist = tempFolder.listFiles(); // get the list of extracted files
			boolean summaryExist = false;
			String childFileName = null;
			for (File f : flist)
			{
				childFileName = f.getName();
				if (childFileName.equals("result.xml"))
					summaryExist = true;
			}
			if (!summaryExist)
				return false;
			this.loadSummaryPart(tempPath + "result.xml");
			// On this path the extracted files are deleted once the summary is read, so no
			// per-statement files are kept from this extraction.
			CompUtil.deleteFolder(tempPath);
			return true;
		}
		return false;
	}
	
	/**
	 * Check whether the comparison result zip file contains the match file
	 * 
	 * @param fileName
	 * @return true if match.xml was found
	 * @throws DSOEException 
	 */
	public boolean isMatchFileExist(String fileName) throws DSOEException
	{
		// Same acceptance test as the loaders: only an existing file whose lower-cased name ends
		// in ".zip"; anything else returns false.
		if (fileName != null && fileName.toLowerCase().endsWith(".zip") && new File(fileName).exists())
		{
			String tempPath = CompUtil.getTempPath();
			// unzip the zip package
			File tempFolder = new File(tempPath);
			if (!tempFolder.exists())
				tempFolder.mkdirs();

			// The package is extracted only to check a file name, and the files are left in the
			// temp folder afterwards.
			Zip.unzipFileToDir(fileName, tempPath);
			File[] flist = tempFolder.listFiles(); // get the list of extracted files
			boolean matchExist = false;
			String childFileName = null;
			// Only the top-level extracted names are compared, and the match must be exact and
			// case sensitive.
			for (File f : flist)
			{
				childFileName = f.getName();
				if (childFileName.equals("match.xml"))
					matchExist = true;
			}
			return matchExist;
		}
		return false;
	}

	/**
	 * Errors are traced rather than thrown, so callers get no signal that the file could not be
	 * read or parsed.
	 */
	private void loadSummaryPart(String fileName)
	{
		InputStream is;
		try
		{
			is = new FileInputStream(new File(fileName));
			try
			{
				// Loading runs inside the inner try so the finally below sees the stream however
				// loadSummaryFromStream exits.
				this.loadSummaryFromStream(is);
			}
			finally
			{
				// The stream is closed whether loading completes or throws.
				is.close();
			}
		}
		catch (FileNotFoundException e)
		{
			CompTracer.exceptionTraceOnly(e, CLASS_NAME, "loadSummary(String fileName)", "Failed to load xml file.");
		}
		catch (IOException e)
		{
			CompTracer.exceptionTraceOnly(e, CLASS_NAME, "loadSummary(String fileName)", "Failed to load xml file.");
		}
		catch (JoinSequencePersistenceException e)
		{
			CompTracer.exceptionTraceOnly(e, CLASS_NAME, "loadSummary(String fileName)", "Failed to load xml file.");
		}
	}

	/**
	 * The root element's attributes are read first, then each child element is loaded in document
	 * order by its name; unknown child names are ignored.
	 */
	private void loadSummaryFromStream(InputStream is) throws FileNotFoundException, JoinSequencePersistenceException
	{
		Document doc = null;
		try
		{
			// A SAX or I/O failure leaves doc null, and the method returns without touching the
			// result.
			doc = this.builder.parse(is);
		}
		catch (SAXException e)
		{
			CompTracer.exceptionTraceOnly(e, CLASS_NAME, "loadSummaryFromStream(InputStream is)", "Failed to load xml file.");
		}
		catch (IOException e)
		{
			CompTracer.exceptionTraceOnly(e, CLASS_NAME, "loadSummaryFromStream(InputStream is)", "Failed to load xml file.");
		}
		if (doc == null)
			return;

		Element wapc = doc.getDocumentElement();
		if (wapc == null)
			return;

		// Get the whole result.
		this.evcr.setWorkloadID(CompUtil.getXMLInteger(wapc.getAttribute("wlid")));
		this.evcr.setStartTime(CompUtil.getXMLTimestamp(wapc.getAttribute("stme")));
		this.evcr.setEndTime(CompUtil.getXMLTimestamp(wapc.getAttribute("etme")));
		this.evcr.setWorkloadName(wapc.getAttribute("name"));

		// Each name is tested on its own, so the four sections may appear in any order, and a
		// repeated section is loaded again.
		for (Element childElement : CompUtil.getChildElements(wapc))
		{
			if (childElement.getNodeName().equals("pofl")) // Post conditions
			{
				this.loadPostFilter(childElement);
			}
			if (childElement.getNodeName().equals("ssn")) // Session
			{
				this.loadSession(childElement);
			}
			if (childElement.getNodeName().equals("mc")) // Matched statements
			{
				this.loadMatchedStatements(childElement);
			}
			if (childElement.getNodeName().equals("vg")) // Version group
			{
				this.loadVersionGroup(childElement);
			}
		}
	}

	/**
	 * One MatchedSQLStatement is built for every element child, whatever its name; whitespace text
	 * nodes between children are skipped by the node-type test.
	 */
	private void loadMatchedStatements(Element childElement)
	{
		NodeList childNodes = childElement.getChildNodes();
		if (childNodes == null || childNodes.getLength() == 0)
			return;
		Element emst = null;
		MatchedSQLStatement mst = null;
		ArrayList<MatchedSQLStatement> msts = new ArrayList<MatchedSQLStatement>();
		for (int i = 0; i < childNodes.getLength(); i++)
		{
			if (childNodes.item(i).getNodeType() == Node.ELEMENT_NODE)
			{
				emst = (Element) childNodes.item(i);
				mst = new MatchedSQLStatement();
				this.loadMatchedSQLStatement(emst, mst);
				msts.add(mst);
			}
		}
	}

	/**
	 * Reads the "cpd" and "qno" attributes, then takes source and target IDs from child elements
	 * named "source" and "target", each giving a "sid" and a "taskID".
	 */
	private void loadMatchedSQLStatement(Element emst, MatchedSQLStatement mst)
	{
		mst.setCompared(CompUtil.getXMLBoolean(emst.getAttribute("cpd")));
		mst.setNo(CompUtil.getXMLInteger(emst.getAttribute("qno")));
		NodeList nodelist = emst.getChildNodes();
		if (nodelist == null || nodelist.getLength() <= 0)
			return;
		for (int i = 0; i < nodelist.getLength(); i++)
		{
			if (nodelist.item(i).getNodeType() == Node.ELEMENT_NODE)
			{
				Element estmt = (Element) nodelist.item(i);
				if (estmt.getNodeName().equals("source"))
				{
					mst.setsInstid(CompUtil.getXMLInteger(estmt.getAttribute("sid")));
					mst.setsTaskID(CompUtil.getXMLInteger(estmt.getAttribute("taskID")));
				}
				if (estmt.getNodeName().equals("target"))
				{
					mst.settInstid(CompUtil.getXMLInteger(estmt.getAttribute("sid")));
					mst.settTaskID(CompUtil.getXMLInteger(estmt.getAttribute("taskID")));
				}
			}
		}
	}

	/**
	 * getElementsByTagName searches all descendants, not only direct children, so every poft
	 * element at any depth becomes one post filter, added in document order.
	 */
	private void loadPostFilter(Element postFilter)
	{
		NodeList nodelist = postFilter.getElementsByTagName("poft");
		if (nodelist == null || nodelist.getLength() <= 0)
			return;
		for (int i = 0; i < nodelist.getLength(); i++)
		{
			// The cast holds because getElementsByTagName returns only Element nodes.
			Element apostFilter = (Element) nodelist.item(i);
			PostFilterDescription pfd = new PostFilterDescription();
			this.loadConditions(apostFilter, pfd);
			this.evcr.addPostFilter(pfd);
		}
	}

	/**
	 * Only direct child elements named "cond" are read; an element with no child nodes still gets
	 * an empty list rather than null.
	 */
	private void loadConditions(Element filter, ComparisonFilterDescription pfd)
	{
		NodeList nodeList = filter.getChildNodes();
		if (nodeList == null || nodeList.getLength() == 0)
		{
			pfd.setConditions(new ArrayList<CompCondition>());
			return;
		}

		ArrayList<CompCondition> conditions = new ArrayList<CompCondition>();
		Element cond = null;
		for (int i = 0; i < nodeList.getLength(); i++)
		{
			if (nodeList.item(i).getNodeType() != Node.ELEMENT_NODE)
			{
				continue;
			}
			cond = (Element) nodeList.item(i);
			if (!cond.getNodeName().equals("cond"))
			{
				continue;
			}

			String key = cond.getAttribute("key");
			String operator = cond.getAttribute("op");
			String value = cond.getAttribute("val");
			// DOM getAttribute returns an empty string, never null, for an absent attribute, so
			// the length tests are what skip a condition missing any of its three attributes.
			if (key == null || key.length() == 0 || operator == null || operator.length() == 0 || value == null || value.length() == 0)
				continue;
			// Key and operator must spell an enum constant exactly, such as key="RT_TOTAL_CPU";
			// any other text makes valueOf throw IllegalArgumentException, which is not caught
			// anywhere in this class and ends the whole load.
			conditions.add(new CompCondition(CompFilterKeys.valueOf(key), CompConditionOperator.valueOf(operator), value));
		}
		pfd.setConditions(conditions);
	}

	/**
	 * Counts and flags come from the group's attributes; the old and new explain versions and the
	 * statement entry list come from its children.
	 */
	private void loadVersionGroup(Element versionGroup) throws FileNotFoundException, JoinSequencePersistenceException
	{
		VersionGroupImpl vgi = new VersionGroupImpl();
		vgi.setResult(this.evcr);
		vgi.setMatchedNo(CompUtil.getXMLInteger(versionGroup.getAttribute("msn")));
		vgi.setAccessPlanChanged(CompUtil.getXMLBoolean(versionGroup.getAttribute("apch")));
		vgi.setAddedSQLNo(CompUtil.getXMLInteger(versionGroup.getAttribute("adno")));
		vgi.setCostRegressed(CompUtil.getXMLBoolean(versionGroup.getAttribute("coic")));
		vgi.setImprovedSQLNo(CompUtil.getXMLInteger(versionGroup.getAttribute("ipno")));
		vgi.setRegressedSQLNo(CompUtil.getXMLInteger(versionGroup.getAttribute("reno")));
		vgi.setRemovedSQLNo(CompUtil.getXMLInteger(versionGroup.getAttribute("rmno")));

		NodeList children = versionGroup.getChildNodes();
		if (children != null && children.getLength() > 0)
		{
			for (int i = 0; i < children.getLength(); i++)
			{
				Node child = children.item(i);
				// Text nodes are named "#text", so these name tests keep the casts to Element from
				// seeing anything but elements.
				if (child.getNodeName().equals("ovsn"))
					vgi.setOldExplainVersion(this.loadVersion((Element) child));
				if (child.getNodeName().equals("nvsn"))
					vgi.setNewExplainVersion(this.loadVersion((Element) child));
				if (child.getNodeName().equals("sel"))
				{
					// The list may be null when the "sel" element has no child nodes.
					vgi.setStmtEntryList(this.loadStatementEntries((Element) child));
				}
			}
		}

		this.evcr.setVersionGroup(vgi);
	}

	/**
	 * Returns null for an element not named "sel" or one with no child nodes; otherwise one entry
	 * per direct "se" child, in document order.
	 */
	private List<StatementEntry> loadStatementEntries(Element stmtEntries) throws FileNotFoundException, JoinSequencePersistenceException
	{
		if (!stmtEntries.getNodeName().equals("sel"))
		{
			return null;
		}
		NodeList nodeList = stmtEntries.getChildNodes();
		if (nodeList.getLength() == 0)
		{
			return null;
		}

		List<StatementEntry> stmtEntryList = new ArrayList<StatementEntry>();
		StatementEntryImpl sei = null;
		for (Element stmtEntry : CompUtil.getChildElements(stmtEntries))
		{
			if (!stmtEntry.getNodeName().equals("se"))
			{
				continue;
			}

			sei = new StatementEntryImpl();
			// The attribute-to-setter mapping here matches the one in the single-entry loader
			// below; a change to the entry format has to be made in both.
			sei.setAccessPathChanged(CompUtil.getXMLBoolean(stmtEntry.getAttribute("apch")));
			sei.setJoinChanged(CompUtil.getXMLBoolean(stmtEntry.getAttribute("joinChanged")));
			sei.setTableAccessChanged(CompUtil.getXMLBoolean(stmtEntry.getAttribute("tableAccessChanged")));
			sei.setChangeCategory(CompUtil.getXMLStatementChangeCategory(stmtEntry.getAttribute("stch")));
			sei.setRegressed(CompUtil.getXMLBoolean(stmtEntry.getAttribute("rgsd")));
			sei.setRegressedRatio(CompUtil.getXMLDouble(stmtEntry.getAttribute("rgrt")));
			sei.setStmtID(CompUtil.getXMLInteger(stmtEntry.getAttribute("sid")));
			
			sei.setElaptimeIncrease(CompUtil.getXMLDouble(stmtEntry.getAttribute("rtElapReg")));
			sei.setCputimeIncrease(CompUtil.getXMLDouble(stmtEntry.getAttribute("rtCPUReg")));
			
			NodeList slist = stmtEntry.getChildNodes();
			// An entry with no child nodes at all is dropped from the summary list; whitespace
			// counts as a child node, so a pretty-printed empty "se" element is kept.
			if (slist.getLength() == 0)
			{
				continue;
			}

			// Each of the four sub-elements is optional and is read only when present.
			Element sourceStmt = CompUtil.getElementByTagName(stmtEntry, "sst");
			if (sourceStmt != null)
			{
				sei.setSourceStatement(this.loadStatement(sourceStmt));
			}

			Element targetStmt = CompUtil.getElementByTagName(stmtEntry, "tst");
			if (targetStmt != null)
			{
				sei.setTargetStatement(this.loadStatement(targetStmt));
			}

			Element sqlText = CompUtil.getElementByTagName(stmtEntry, "tx");
			if (sqlText != null)
			{
				sei.setSqlText(String.valueOf(sqlText.getTextContent()));
			}

			Element apc = CompUtil.getElementByTagName(stmtEntry, "apc");
			if (apc != null)
			{
				// Passing null as the file prefix means the summary path never reads join sequence
				// files.
				this.loadAccessPlanComparison(apc, sei, null);
			}

			stmtEntryList.add(sei);
		}

		return stmtEntryList;
	}

	/**
	 * For a result file /work/cmp/a.zip and stmtID 42, this reads /work/cmp/result/42, the folder
	 * load() extracts into. Returns null when the result file, the entry file, or a parse is
	 * missing or fails. A null result file name makes new File throw NullPointerException.
	 */
	public StatementEntry getStatementEntry(int stmtID)
	{
		File resultFile = new File(this.evcr.getResultFileName());
		if (!resultFile.exists())
			return null;
		String loadPath = resultFile.getAbsoluteFile().getParent();
		File entryFile = new File(loadPath + File.separator + "result" + File.separator + stmtID);
		if (!entryFile.exists())
			return null;
		// The same path string is passed again as the prefix for join sequence files, giving
		// /work/cmp/result/42source and /work/cmp/result/42target.
		StatementEntry entry = this.loadStatementEntry(entryFile, loadPath + File.separator + "result" + File.separator + stmtID);
		return entry;
	}

	/**
	 * Every failure is traced and leaves entry null, so callers cannot tell a parse error from a
	 * missing or wrong root element.
	 */
	private StatementEntry loadStatementEntry(File entryFile, String file)
	{
		StatementEntry entry = null;
		try
		{
			InputStream is = new FileInputStream(entryFile);
			try
			{
				Document doc = null;
				doc = this.builder.parse(is);
				// DocumentBuilder.parse never returns null, so this check cannot fire. The early
				// returns for a missing root or a non-"se" root still close the stream in the
				// finally block below.
				if (doc == null)
					return null;
				Element entryNode = doc.getDocumentElement();
				if (entryNode == null)
					return null;
				// The file's root must be a single "se" element; any other root returns null.
				if (!entryNode.getNodeName().equals("se"))
					return null;
				entry = this.loadStatementEntry(entryNode, file);
				doc = null;
				// reset returns the shared builder to its initial configuration before its next
				// parse; it runs only when an entry was loaded.
				this.builder.reset();
			}
			finally
			{
				is.close();
			}
		}
		catch (FileNotFoundException e)
		{
			CompTracer.exceptionTraceOnly(e, CLASS_NAME, "loadSummary(String fileName)", "Failed to load xml file.");
		}
		catch (IOException e)
		{
			CompTracer.exceptionTraceOnly(e, CLASS_NAME, "loadSummary(String fileName)", "Failed to load xml file.");
		}
		catch (SAXException e)
		{
			CompTracer.exceptionTraceOnly(e, CLASS_NAME, "loadSummaryFromStream(InputStream is)", "Failed to load xml file.");
		}
		catch (JoinSequencePersistenceException e)
		{
			CompTracer.exceptionTraceOnly(e, CLASS_NAME, "loadSummaryFromStream(InputStream is)", "Failed to load xml file.");
		}
		return entry;
	}

	/**
	 * Unlike the summary loader, this keeps entries that have no children.
	 */
	private StatementEntry loadStatementEntry(Element stmtEntry, String file) throws FileNotFoundException, JoinSequencePersistenceException
	{
		StatementEntryImpl sei = new StatementEntryImpl();
		sei.setAccessPathChanged(CompUtil.getXMLBoolean(stmtEntry.getAttribute("apch")));
		sei.setJoinChanged(CompUtil.getXMLBoolean(stmtEntry.getAttribute("joinChanged")));
		sei.setTableAccessChanged(CompUtil.getXMLBoolean(stmtEntry.getAttribute("tableAccessChanged")));
		sei.setChangeCategory(CompUtil.getXMLStatementChangeCategory(stmtEntry.getAttribute("stch")));
		sei.setRegressed(CompUtil.getXMLBoolean(stmtEntry.getAttribute("rgsd")));
		sei.setRegressedRatio(CompUtil.getXMLDouble(stmtEntry.getAttribute("rgrt")));
		sei.setStmtID(CompUtil.getXMLInteger(stmtEntry.getAttribute("sid")));
		
		sei.setElaptimeIncrease(CompUtil.getXMLDouble(stmtEntry.getAttribute("rtElapReg")));
		sei.setCputimeIncrease(CompUtil.getXMLDouble(stmtEntry.getAttribute("rtCPUReg")));

		NodeList slist = stmtEntry.getChildNodes();
		// An entry without children returns before any access plan is built, so no join sequence
		// files are read for it.
		if (slist.getLength() == 0)
		{
			return sei;
		}

		Element sourceStmt = CompUtil.getElementByTagName(stmtEntry, "sst");
		if (sourceStmt != null)
		{
			sei.setSourceStatement(this.loadStatement(sourceStmt));
		}

		Element targetStmt = CompUtil.getElementByTagName(stmtEntry, "tst");
		if (targetStmt != null)
		{
			sei.setTargetStatement(this.loadStatement(targetStmt));
		}

		Element sqlText = CompUtil.getElementByTagName(stmtEntry, "tx");
		if (sqlText != null)
		{
			sei.setSqlText(String.valueOf(sqlText.getTextContent()));
		}

		Element apc = CompUtil.getElementByTagName(stmtEntry, "apc");
		if (apc != null)
		{
			// Passing the path prefix here is what makes the access plan also load the join
			// sequences.
			this.loadAccessPlanComparison(apc, sei, file);
		}

		return sei;
	}

	/**
	 * Both result sections are optional; the join sequences are loaded only when a file prefix is
	 * given, which happens only on the per-statement path.
	 */
	private void loadAccessPlanComparison(Element eapc, StatementEntryImpl sei, String file) throws FileNotFoundException, JoinSequencePersistenceException
	{
		AccessPlanComparisonLUWImpl apci = new AccessPlanComparisonLUWImpl();
		apci.setJoinChanged(CompUtil.getXMLBoolean(eapc.getAttribute("joinChanged")));
		apci.setTableAccessChanged(CompUtil.getXMLBoolean(eapc.getAttribute("tableAccessChanged")));

		Element join_result = CompUtil.getElementByTagName(eapc, "join_result");
		if (join_result != null)
		{
			this.loadJoinResult(apci, join_result);
		}

		Element table_access_result = CompUtil.getElementByTagName(eapc, "table_access_result");
		if (table_access_result != null)
		{
			List<TableAccessComparison> list = this.loadTableAccessResult(table_access_result);
			// A null list, meaning no "table_list" or no "table" element, leaves the comparison's
			// table access list unset.
			if (list != null)
				apci.setTableAccessComparisons(list);
		}

		if (file != null)
		{
			this.loadJoinSequence(apci, file);
		}

		sei.setAccessPlanComparison(apci);
	}

	/**
	 * file is a path prefix: "source" and "target" are appended directly, with no separator. Each
	 * stream opened here is closed once its join sequence has been read.
	 */
	private void loadJoinSequence(AccessPlanComparisonLUWImpl apci, String file) throws FileNotFoundException, JoinSequencePersistenceException
	{
		// "source" is appended with no separator, so the prefix must already name the entry, as in
		// result/42 giving result/42source.
		File source = new File(file + "source");
		if (source.exists())
		{
			FileInputStream fis = new FileInputStream(source);
			JoinSequenceImpl jsi = new JoinSequenceImpl();
			try
			{
				jsi.load(fis);
			}
			finally
			{
				// Closing in finally releases the file even when load throws; the exception then
				// propagates and the join sequence is not set.
				this.closeStream(fis);
			}
			// Set only after load returns normally, so a failed read never leaves a partly loaded
			// sequence on the comparison.
			apci.setSourceJoinSequence(jsi);
		}
		// Read independently of the source file, so either side may be present without the other.
		File target = new File(file + "target");
		if (target.exists())
		{
			FileInputStream fis = new FileInputStream(target);
			JoinSequenceImpl jsi = new JoinSequenceImpl();
			try
			{
				jsi.load(fis);
			}
			finally
			{
				this.closeStream(fis);
			}
			apci.setTargetJoinSequence(jsi);
		}
	}

	/**
	 * Close failures are traced, not thrown, so they cannot replace an exception already leaving
	 * the caller's try block.
	 */
	private void closeStream(InputStream is)
	{
		try
		{
			is.close();
		}
		catch (IOException e)
		{
			CompTracer.exceptionTraceOnly(e, CLASS_NAME, "closeStream(InputStream is)", "Failed to close xml file.");
		}
	}

	/**
	 * Both sections are optional: "table_list" gives per-table join comparisons with their
	 * records, and "join_list" gives matched joins with one record each.
	 */
	private void loadJoinResult(AccessPlanComparisonLUWImpl apci, Element join_result)
	{
		Element table_list = CompUtil.getElementByTagName(join_result, "table_list");
		if (table_list != null)
		{
			List<TableJoinComparison> list = new ArrayList<TableJoinComparison>();
			// A table with no "record" elements still gets an empty record list rather than null.
			for (Element etjc : CompUtil.getElementsByTagName(table_list, "table"))
			{
				TableJoinComparisonImpl tjci = new TableJoinComparisonImpl();
				tjci.setJoinChanged(CompUtil.getXMLBoolean(etjc.getAttribute("changed")));
				tjci.setTableName(CompUtil.getXMLStringNotNull(etjc.getAttribute("table_name")));
				List<JoinRecord> records = new ArrayList<JoinRecord>();
				for (Element erecord : CompUtil.getElementsByTagName(etjc, "record"))
				{
					JoinRecordImpl jr = this.loadJoinRecord(erecord);
					records.add(jr);
				}
				tjci.setJoinRecords(records);
				list.add(tjci);
			}
			apci.setTableJoinComparisons(list);
		}
		Element join_list = CompUtil.getElementByTagName(join_result, "join_list");
		if (join_list != null)
		{
			List<MatchedJoinComparison> list = new ArrayList<MatchedJoinComparison>();
			for (Element etjc : CompUtil.getElementsByTagName(join_list, "join"))
			{
				MatchedJoinComparisonImpl tjci = new MatchedJoinComparisonImpl();
				tjci.setSourceJoinType(CompUtil.getXMLStringNull(etjc.getAttribute("soptype")));
				tjci.setSourceOperatorID(CompUtil.getXMLStringNotNull(etjc.getAttribute("sopid")));
				tjci.setTargetJoinType(CompUtil.getXMLStringNull(etjc.getAttribute("toptype")));
				tjci.setTargetOperatorID(CompUtil.getXMLStringNotNull(etjc.getAttribute("topid")));
				// Each "join" element needs a "record" element, because loadJoinRecord reads the
				// record's attributes without a null check.
				Element erecord = CompUtil.getElementByTagName(etjc, "record");
				JoinRecordImpl jr = this.loadJoinRecord(erecord);
				tjci.setJoinComparisonRecord(jr);
				list.add(tjci);
			}
			apci.setMatchedJoinComparisons(list);
		}
	}

	/**
	 * The key differences and both sides' joins come from elements inside the record; a side that
	 * cannot be read is left null.
	 */
	private JoinRecordImpl loadJoinRecord(Element erecord)
	{
		JoinRecordImpl jr = new JoinRecordImpl();
		jr.setJoinChanged(CompUtil.getXMLBoolean(erecord.getAttribute("changed")));
		
		this.loadKeyDiffs(erecord, jr);
		
		jr.setSourceJoin(this.loadJoin(erecord, "source"));
		jr.setTargetJoin(this.loadJoin(erecord, "target"));
		return jr;
	}
	
	/**
	 * The tag must occur exactly once among the record's descendants or null is returned. Inside
	 * it, exactly one "join" descendant selects a normal join; zero or several fall through to the
	 * star join test, and if that also fails the result is null.
	 */
	private JoinImpl loadJoin(Element erecord, String tag){
		NodeList nl = erecord.getElementsByTagName(tag);
		if(nl==null || nl.getLength()!=1)
			return null;
		Element etag = (Element)nl.item(0);
		
		//normal join
		nl = etag.getElementsByTagName("join");
		if(nl!=null && nl.getLength()==1){
			Element ejoin = (Element)nl.item(0);
			JoinImpl join = new JoinImpl();
			join.setDimensionTables(null);
			join.setFactTable(null);
			// A normal join takes its method from "method" and its type from "type", and it has no
			// fact or dimension tables.
			join.setJoinMethod(CompUtil.getXMLStringNotNull(ejoin.getAttribute("method")));
			join.setJoinSequenceNodeID(CompUtil.getXMLStringNotNull(ejoin.getAttribute("sequence_id")));
			join.setHighLightOperandNodeID(CompUtil.getXMLStringNotNull(ejoin.getAttribute("h_id")));
			join.setJoinType(CompUtil.getXMLStringNotNull(ejoin.getAttribute("type")));
			join.setOperatorID(CompUtil.getXMLStringNotNull(ejoin.getAttribute("opid")));
			join.setStarJoin(false);
			Element inner = CompUtil.getElementByTagName(ejoin, "inner");
			if(inner!=null){
				join.setInnerOperand(this.loadOperand(inner));
			}
			Element outer = CompUtil.getElementByTagName(ejoin, "outer");
			if(outer!=null){
				join.setOuterOperand(this.loadOperand(outer));
			}
			return join;
		}
		
		nl = etag.getElementsByTagName("star_join");
		//star join
		if(nl!=null && nl.getLength()==1){
			Element ejoin = (Element)nl.item(0);
			JoinImpl join = new JoinImpl();
			join.setInnerOperand(null);
			join.setOuterOperand(null);
			// A star join takes its method from the "type" attribute, does not set a join type,
			// and has no inner or outer operand.
			join.setJoinMethod(CompUtil.getXMLStringNotNull(ejoin.getAttribute("type")));
			join.setJoinSequenceNodeID(CompUtil.getXMLStringNotNull(ejoin.getAttribute("sequence_id")));
			join.setHighLightOperandNodeID(CompUtil.getXMLStringNotNull(ejoin.getAttribute("h_id")));
			join.setOperatorID(CompUtil.getXMLStringNotNull(ejoin.getAttribute("opid")));
			join.setStarJoin(true);

			List<JoinOperand> dimentionTables = new ArrayList<JoinOperand>();
			JoinOperandImpl joi = null;
			// Only direct children of the star join are scanned: "facttable" gives the fact table,
			// "demi_table" elements are collected in document order, and other names are ignored.
			for(Element child : CompUtil.getChildElements(ejoin)){
				if(child.getNodeName().equals("facttable")){
					joi = new JoinOperandImpl();
					joi.setType(JoinOperand.Type.TABLE);
					joi.setTableName(CompUtil.getXMLStringNotNull(child.getAttribute("tname")));
					joi.setCorrelationName(CompUtil.getXMLStringNotNull(child.getAttribute("nid")));
					joi.setJoinSequenceNodeID(CompUtil.getXMLStringNotNull(child.getAttribute("sequence_id")));
					join.setFactTable(joi);
				}else if(child.getNodeName().equals("demi_table")){
					joi = new JoinOperandImpl();
					joi.setType(JoinOperand.Type.TABLE);
					joi.setTableName(CompUtil.getXMLStringNotNull(child.getAttribute("tname")));
					joi.setCorrelationName(CompUtil.getXMLStringNotNull(child.getAttribute("nid")));
					joi.setJoinSequenceNodeID(CompUtil.getXMLStringNotNull(child.getAttribute("sequence_id")));
					dimentionTables.add(joi);
				}
			}
			// Converted to an array of exact size, so a star join with no dimension tables gets an
			// empty array, never null.
			JoinOperand[] operands = new JoinOperand[dimentionTables.size()];
			dimentionTables.toArray(operands);
			join.setDimensionTables(operands);
			return join;
		}
		
		return null;
	}
	
	/**
	 * Reads the correlation name, operator ID and type, sequence ID, table name and operand type
	 * from attributes; the type text is converted through JoinOperand.Type.getType.
	 */
	private JoinOperand loadOperand(Element ejo){
		JoinOperandImpl joi = new JoinOperandImpl();
		joi.setCorrelationName(CompUtil.getXMLStringNotNull(ejo.getAttribute("nid")));
		joi.setJoinOperatorID(CompUtil.getXMLStringNotNull(ejo.getAttribute("opid")));
		joi.setJoinOperatorType(CompUtil.getXMLStringNotNull(ejo.getAttribute("optype")));
		joi.setJoinSequenceNodeID(CompUtil.getXMLStringNotNull(ejo.getAttribute("sequence_id")));
		joi.setTableName(CompUtil.getXMLStringNotNull(ejo.getAttribute("tname")));
		joi.setType(JoinOperand.Type.getType(CompUtil.getXMLStringNotNull(ejo.getAttribute("type"))));
		return joi;
	}

	/**
	 * Exactly one "key_diff" descendant is required; with none or several, the record gets an
	 * empty array, so key differences are never null.
	 */
	private void loadKeyDiffs(Element erecord, JoinRecordImpl jr){
		NodeList nl = erecord.getElementsByTagName("key_diff");
		if(nl==null || nl.getLength()!=1){
			jr.setKeyDifferences(new JoinKeyDifferences[0]);
			return;
		}
		
		NodeList diff_nl = ((Element)nl.item(0)).getElementsByTagName("diff");
		if(diff_nl==null){
			jr.setKeyDifferences(new JoinKeyDifferences[0]);
			return;
		}
		
		// The array length equals the number of "diff" elements, and each element's text is
		// converted by getDiffByAcronym in document order.
		JoinKeyDifferences[] jkdiffs = new JoinKeyDifferences[diff_nl.getLength()];
		for(int i=0; i<diff_nl.getLength(); i++){
			Element ediff = (Element)diff_nl.item(i);
			jkdiffs[i] = JoinKeyDifferences.getDiffByAcronym(String.valueOf(ediff.getTextContent()));
		}
		jr.setKeyDifferences(jkdiffs);
	}
	
	/**
	 * Returns null when there is no "table_list" or it holds no "table"; otherwise one comparison
	 * per table, each with a record list that may be empty.
	 */
	private List<TableAccessComparison> loadTableAccessResult(Element table_access_result)
	{
		NodeList nl = table_access_result.getElementsByTagName("table_list");
		if (nl == null || nl.getLength() == 0)
			return null;
		Element table_list = CompUtil.getElementByTagName(table_access_result, "table_list");
		nl = table_list.getElementsByTagName("table");
		if (nl == null || nl.getLength() == 0)
			return null;

		List<TableAccessComparison> list = new ArrayList<TableAccessComparison>();
		for (Element etjc : CompUtil.getElementsByTagName(table_list, "table"))
		{
			TableAccessComparisonImpl tjci = new TableAccessComparisonImpl();
			tjci.setTableAccessChanged(CompUtil.getXMLBoolean(etjc.getAttribute("changed")));
			tjci.setTableName(CompUtil.getXMLStringNotNull(etjc.getAttribute("table_name")));
			List<TableAccessRecord> records = new ArrayList<TableAccessRecord>();
			for (Element erecord : CompUtil.getElementsByTagName(etjc, "record"))
			{
				TableAccessRecordImpl ta = new TableAccessRecordImpl();
				Element source = CompUtil.getElementByTagName(erecord, "source");
				// Either side may be absent, and a null element is passed on so loadTableAccess
				// skips that side.
				Element target = CompUtil.getElementByTagName(erecord, "target");
				this.loadTableAccess(ta, source, target);
				records.add(ta);
			}
			tjci.setTableAccessRecords(records);
			list.add(tjci);
		}
		return list;
	}

	/**
	 * One set is shared by both sides, so a property flagged as different on either side is listed
	 * once; for example ACCESS_TYPE flagged on both gives one key. The array order follows HashSet
	 * iteration and is not fixed.
	 */
	private void loadTableAccess(TableAccessRecordImpl ta, Element source, Element target)
	{
		HashSet<String> changedKeySet = new HashSet<String>();
		if (source != null)
		{
			Element snid = CompUtil.getElementByTagName(source, "nid");
			if (snid != null)
			{
				ta.setSourceCorrelationName(CompUtil.getXMLStringNull(snid.getAttribute("value")));
				ta.setSourceHighLightNodeID(CompUtil.getXMLStringNull(snid.getAttribute("h_id")));
			}

			ta.setSourceTableAccessProps(this.loadTableAccessProps(source, changedKeySet));
		}
		if (target != null)
		{
			Element tnid = CompUtil.getElementByTagName(target, "nid");
			if (tnid != null)
			{
				ta.setTargetCorrelationName(CompUtil.getXMLStringNull(tnid.getAttribute("value")));
				ta.setTargetHighLightNodeID(CompUtil.getXMLStringNull(tnid.getAttribute("h_id")));
			}

			ta.setTargetTableAccessProps(this.loadTableAccessProps(target, changedKeySet));
		}

		String[] changedKeys = new String[changedKeySet.size()];
		changedKeySet.toArray(changedKeys);
		ta.setChangedPropsKeys(changedKeys);
	}

	/**
	 * Each optional child element maps to a fixed property key, and the element names do not match
	 * the keys, for example "accessName" gives INDEX_NAME and "write_type" gives TQ_SEND_TYPE. An
	 * absent element leaves its key out of the Properties, and a true "diff" attribute adds the
	 * key to the shared set.
	 */
	private Properties loadTableAccessProps(Element ta, HashSet<String> changedKeySet)
	{
		Properties props = new Properties();
		Element e;
		e = CompUtil.getElementByTagName(ta, "tableTypes");
		if (e != null)
		{
			props.setProperty("TABLE_TYPE", CompUtil.getXMLStringNotNull(e.getAttribute("value")));
			if (CompUtil.getXMLBoolean(e.getAttribute("diff")))
				changedKeySet.add("TABLE_TYPE");
		}

		e = CompUtil.getElementByTagName(ta, "accessTypes");
		if (e != null)
		{
			props.setProperty("ACCESS_TYPE", CompUtil.getXMLStringNotNull(e.getAttribute("value")));
			if (CompUtil.getXMLBoolean(e.getAttribute("diff")))
				changedKeySet.add("ACCESS_TYPE");
		}

		e = CompUtil.getElementByTagName(ta, "accessName");
		if (e != null)
		{
			props.setProperty("INDEX_NAME", CompUtil.getXMLStringNotNull(e.getAttribute("value")));
			if (CompUtil.getXMLBoolean(e.getAttribute("diff")))
				changedKeySet.add("INDEX_NAME");
		}

		e = CompUtil.getElementByTagName(ta, "tableTypes");
		if (e != null)
		{
			props.setProperty("TABLE_TYPE", CompUtil.getXMLStringNotNull(e.getAttribute("value")));
			if (CompUtil.getXMLBoolean(e.getAttribute("diff")))
				changedKeySet.add("TABLE_TYPE");
		}

		e = CompUtil.getElementByTagName(ta, "indexOnlys");
		if (e != null)
		{
			props.setProperty("INDEX_ONLY", CompUtil.getXMLStringNotNull(e.getAttribute("value")));
			if (CompUtil.getXMLBoolean(e.getAttribute("diff")))
				changedKeySet.add("INDEX_ONLY");
		}

		e = CompUtil.getElementByTagName(ta, "NonmatchingIXScan");
		if (e != null)
		{
			props.setProperty("NON_MATCHING", CompUtil.getXMLStringNotNull(e.getAttribute("value")));
			if (CompUtil.getXMLBoolean(e.getAttribute("diff")))
				changedKeySet.add("NON_MATCHING");
		}

		e = CompUtil.getElementByTagName(ta, "prefetches");
		if (e != null)
		{
			props.setProperty("PREFETCH", CompUtil.getXMLStringNotNull(e.getAttribute("value")));
			if (CompUtil.getXMLBoolean(e.getAttribute("diff")))
				changedKeySet.add("PREFETCH");
		}

		e = CompUtil.getElementByTagName(ta, "sort");
		if (e != null)
		{
			props.setProperty("SORT", CompUtil.getXMLStringNotNull(e.getAttribute("value")));
			if (CompUtil.getXMLBoolean(e.getAttribute("diff")))
				changedKeySet.add("SORT");
		}
		
		e = CompUtil.getElementByTagName(ta, "reason");
		if (e != null)
		{
			props.setProperty("SORT_REASON", CompUtil.getXMLStringNotNull(e.getAttribute("value")));
			if (CompUtil.getXMLBoolean(e.getAttribute("diff")))
				changedKeySet.add("SORT_REASON");
		}
		
		e = CompUtil.getElementByTagName(ta, "groupby");
		if (e != null)
		{
			props.setProperty("GROUP_BY", CompUtil.getXMLStringNotNull(e.getAttribute("value")));
			if (CompUtil.getXMLBoolean(e.getAttribute("diff")))
				changedKeySet.add("GROUP_BY");
		}
		
		e = CompUtil.getElementByTagName(ta, "is_cse");
		if (e != null)
		{
			props.setProperty("IS_CSE", CompUtil.getXMLStringNotNull(e.getAttribute("value")));
			if (CompUtil.getXMLBoolean(e.getAttribute("diff")))
				changedKeySet.add("IS_CSE");
		}
		e = CompUtil.getElementByTagName(ta, "temp_source");
		if (e != null)
		{
			props.setProperty("TEMP_SOURCE", CompUtil.getXMLStringNotNull(e.getAttribute("value")));
			if (CompUtil.getXMLBoolean(e.getAttribute("diff")))
				changedKeySet.add("TEMP_SOURCE");
		}
		e = CompUtil.getElementByTagName(ta, "TQ");
		if (e != null)
		{
			props.setProperty("TQ", CompUtil.getXMLStringNotNull(e.getAttribute("value")));
			if (CompUtil.getXMLBoolean(e.getAttribute("diff")))
				changedKeySet.add("TQ");
		}
		e = CompUtil.getElementByTagName(ta, "read_type");
		if (e != null)
		{
			props.setProperty("TQ_READ_TYPE", CompUtil.getXMLStringNotNull(e.getAttribute("value")));
			if (CompUtil.getXMLBoolean(e.getAttribute("diff")))
				changedKeySet.add("TQ_READ_TYPE");
		}
		e = CompUtil.getElementByTagName(ta, "write_type");
		if (e != null)
		{
			props.setProperty("TQ_SEND_TYPE", CompUtil.getXMLStringNotNull(e.getAttribute("value")));
			if (CompUtil.getXMLBoolean(e.getAttribute("diff")))
				changedKeySet.add("TQ_SEND_TYPE");
		}
		e = CompUtil.getElementByTagName(ta, "is_CO");
		if (e != null)
		{
			props.setProperty("IS_COLUMN_ORGANIZED", CompUtil.getXMLStringNotNull(e.getAttribute("value")));
			if (CompUtil.getXMLBoolean(e.getAttribute("diff")))
				changedKeySet.add("IS_COLUMN_ORGANIZED");
		}
		
		return props;
	}

	/**
	 * Scalar fields come from the statement element's attributes; runtime metrics and SQL text
	 * come from the first "rt" and "tx" descendants when present.
	 */
	private StatementImpl loadStatement(Element stmt)
	{
		StatementImpl si = new StatementImpl();
		si.setCollectionID(CompUtil.getXMLStringNull(stmt.getAttribute("col")));
		si.setExplainTime(CompUtil.getXMLTimestamp(stmt.getAttribute("btme")));
		si.setPkgName(CompUtil.getXMLStringNull(stmt.getAttribute("name")));
		si.setPkgVersion(CompUtil.getXMLStringNull(stmt.getAttribute("vsn")));
		si.setQueryNo(CompUtil.getXMLInteger(stmt.getAttribute("qno")));
		si.setTotalCost(CompUtil.getXMLDouble(stmt.getAttribute("TCO")));
		si.setHasTotalCost(true);
		si.setQualifier(CompUtil.getXMLStringNull(stmt.getAttribute("qua")));
		si.setSectno(CompUtil.getXMLInteger(stmt.getAttribute("sectno")));
		si.setOwner(CompUtil.getXMLStringNull(stmt.getAttribute("onme")));
		// The two-argument form passes -1 as the fallback value for the explain task ID.
		si.setExplainTaskID(CompUtil.getXMLInteger(stmt.getAttribute("taskID"), -1));
		si.setOwner("SYSTOOLS");
		// Only the first "rt" element is read, and when it exists the map gets all eight metric
		// keys, each from its own attribute.
		NodeList runtime = stmt.getElementsByTagName("rt");
		if (runtime != null && runtime.getLength() > 0)
		{
			Element runtimeNode = (Element) runtime.item(0);
			HashMap<CompFilterKeys, String> runtimeMetrics = new HashMap<CompFilterKeys, String>();
			if (runtimeNode != null)
			{
				runtimeMetrics.put(CompFilterKeys.RT_EXECUTION_COUNT, CompUtil.getXMLStringNotNull(runtimeNode.getAttribute("numexe")));
				runtimeMetrics.put(CompFilterKeys.RT_TOTAL_ELAPSED, CompUtil.getXMLStringNotNull(runtimeNode.getAttribute("stmtexe")));
				runtimeMetrics.put(CompFilterKeys.RT_AVERAGE_ELAPSED, CompUtil.getXMLStringNotNull(runtimeNode.getAttribute("ae")));
				runtimeMetrics.put(CompFilterKeys.RT_QUERY_COST_ESTIMATE, CompUtil.getXMLStringNotNull(runtimeNode.getAttribute("qce")));
				runtimeMetrics.put(CompFilterKeys.RT_COORD_STMT_EXEC_TIME, CompUtil.getXMLStringNotNull(runtimeNode.getAttribute("cset")));

				runtimeMetrics.put(CompFilterKeys.RT_TOTAL_CPU, CompUtil.getXMLStringNotNull(runtimeNode.getAttribute("tct")));
				runtimeMetrics.put(CompFilterKeys.RT_AVERAGE_CPU, CompUtil.getXMLStringNotNull(runtimeNode.getAttribute("ac")));
				runtimeMetrics.put(CompFilterKeys.RT_ROWS_RETURNED, CompUtil.getXMLStringNotNull(runtimeNode.getAttribute("rr")));
			}
			si.setRuntimeMetrics(runtimeMetrics);
		}
		// Without a "tx" element the statement's text is left unset.
		NodeList nl = stmt.getElementsByTagName("tx");
		if (nl == null || nl.getLength() == 0)
			return si;
		Element text = (Element) nl.item(0);
		if (text != null)
			si.setText(text.getTextContent());
		return si;
	}

	/**
	 * Maps the version element's attributes onto the result; hasTotalCost is set to true whether
	 * or not a "TCO" attribute is present.
	 */
	private ExplainVersionResult loadVersion(Element version)
	{
		ExplainVersionResultImpl evr = new ExplainVersionResultImpl();
		evr.setExplainedSQLNo(CompUtil.getXMLInteger(version.getAttribute("stno")));
		evr.setHasTotalCost(true);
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
	 * Session ID, status, done ratio and user ID are read from attributes of the single "ssn"
	 * element; the user ID is stored as the raw string.
	 */
	private void loadSession(Element session)
	{
		this.evcr.setSessionID(CompUtil.getXMLInteger(session.getAttribute("ssid")));
		this.evcr.setStatus(CompUtil.getXMLSessionStatus(session.getAttribute("stat")));
		this.evcr.setPackageDoneRatio(CompUtil.getXMLDouble(session.getAttribute("pdra")));
		this.evcr.setUserID(session.getAttribute("uid"));
	}

	/**
	 * Drops the loader's references so they can be collected; the result object stays valid for
	 * the caller, but this loader cannot load again afterwards.
	 */
	public void release()
	{
		this.builder = null;
		this.evcr = null;
		this.factory = null;
	}
}
