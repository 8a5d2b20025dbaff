/*
 * Rebuilds a package comparison result from XML, read either from a stream or from files unpacked
 * out of a zip, into the PackageComparisonResultImpl given to the constructor. Each entry point
 * parses a summary document with the one shared DocumentBuilder and hands the root's prft, pofl,
 * ssn and rs children to loaders. Those loaders walk down through owner sets, package pairs,
 * statement entries and query blocks, and every result is written into or appended to that shared
 * result object. load() unpacks the zip into a temp folder beside it and also reads per-owner
 * files from there, and getPackagePair() later reads per-package files from that same folder. The
 * builder is reset after each successful parse, and release() drops all state, so it has to be the
 * last call.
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
import com.ibm.datatools.dsoe.wapc.common.api.pkg.PackagePair;
import com.ibm.datatools.dsoe.wapc.common.api.pkg.PreFilterType;
import com.ibm.datatools.dsoe.wapc.common.result.JoinAnalysisResultImpl;
import com.ibm.datatools.dsoe.wapc.common.result.JoinInPlanImpl;
import com.ibm.datatools.dsoe.wapc.common.result.OwnerSetImpl;
import com.ibm.datatools.dsoe.wapc.common.result.PackageImpl;
import com.ibm.datatools.dsoe.wapc.common.result.PackagePairImpl;
import com.ibm.datatools.dsoe.wapc.common.result.PlanStepImpl;
import com.ibm.datatools.dsoe.wapc.common.result.PostFilterDescription;
import com.ibm.datatools.dsoe.wapc.common.result.PreFilterDescription;
import com.ibm.datatools.dsoe.wapc.common.result.QueryBlockImpl;
import com.ibm.datatools.dsoe.wapc.common.result.SortRecordImpl;
import com.ibm.datatools.dsoe.wapc.common.result.StatementEntryImpl;
import com.ibm.datatools.dsoe.wapc.common.result.StatementImpl;
import com.ibm.datatools.dsoe.wapc.common.result.TableAccessAnalysisResultImpl;
import com.ibm.datatools.dsoe.wapc.common.result.TableAccessInfoImpl;
import com.ibm.datatools.dsoe.wapc.common.result.TableJoinInfoImpl;
import com.ibm.datatools.dsoe.wapc.common.util.CompTracer;
import com.ibm.datatools.dsoe.wapc.common.util.CompUtil;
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

public class PkgCompResultLoader
{
  /**
   * Class name used as the source label in every CompTracer call.
   */
  public static final String CLASS_NAME = PkgCompResultLoader.class.getName();

  /**
   * Target object: every loader writes its attributes into it or appends to its detail list. It is
   * set in the constructor and cleared by release().
   */
  private PackageComparisonResultImpl pcri;
  private DocumentBuilderFactory factory;
  /**
   * One parser shared by every parse in this class. It is reset after each successful parse so
   * that it can be reused for the next file. If configuration fails it stays null.
   */
  private DocumentBuilder builder;

  /**
   * Only prepares the parser and reads nothing yet. A ParserConfigurationException is traced, not
   * thrown, which leaves builder null.
   */
  public PkgCompResultLoader(PackageComparisonResultImpl pcri)
  {
    this.pcri = pcri;
    factory = DocumentBuilderFactory.newInstance();
    try
    {
      // do not resolve external entities in the loaded result files
      factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
      factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
      factory.setExpandEntityReferences(false);
      this.builder = factory.newDocumentBuilder();
    }
    catch (ParserConfigurationException ex)
    {
      CompTracer.exceptionTraceOnly(ex, CLASS_NAME, "PkgCompResultWriter()",
          "Failed to initialize document builder.");
    }
  }

  /**
   * Parse and XML errors are traced rather than thrown, so a bad stream leaves the result
   * unchanged and does not raise DSOEException.
   */
  public void fromStream(InputStream stream) throws DSOEException
  {
    loadSummaryFromStream(stream);

  }

  /**
   * Returns false when the name is null, does not end in ".zip" (compared case-insensitively) or
   * the file does not exist. It also returns false when no summary_file.xml is present after
   * extraction. Otherwise it loads the summary first and then each owner file, so owner sets from
   * the summary come first in the detail list.
   */
  public boolean load(String fileName) throws DSOEException
  {
    File resultFile = fileName == null ? null : new File(fileName);
    if (fileName == null || !fileName.toLowerCase().endsWith(".zip") || !resultFile.exists())
    {
      return false;
    }

    // The temp folder lives beside the zip rather than in a global temp location, and
    // getPackagePair() rebuilds this same path later to find per-package files.
    String loadPath = resultFile.getAbsoluteFile().getParent();

    // get temp folder path
    String tempPath = loadPath + File.separator + "temp" + File.separator;

    File tempFolder = new File(tempPath);
    if (!tempFolder.exists())
    {
      tempFolder.mkdirs();
    }

    // extract results to temp folder
    File extractedIdentifier = new File(tempPath + resultFile.getName() + "." + resultFile.lastModified() + ".EXTRACTED");
    // The marker names the zip and its modification time, so extraction happens once per zip;
    // another zip replaces the files already there.
    if (!extractedIdentifier.exists())
    {
      // The whole temp folder is cleared before unpacking, so files left from a different zip, or
      // from an older copy of this one, cannot be mixed in.
      CompUtil.deleteFolder(tempPath);
      tempFolder.mkdirs();
      Zip.unzipFileToDir(fileName, tempFolder.getPath());
      try
      {
        // A failure to create the marker is ignored. The only effect is that the next load() of
        // the same zip extracts it again.
        extractedIdentifier.createNewFile();
      }
      catch (IOException ex)
      {

      }
    }

    // Scans only the top level of the temp folder. The order returned by listFiles() is not
    // specified, so owner files may load in any order.
    File[] flist = tempFolder.listFiles();
    boolean summaryExist = false;
    String childFileName;
    ArrayList<String> ownerlist = new ArrayList<String>();
    String ownerName;
    for (File f : flist)// check if necessary file exists.
    {
      childFileName = f.getName();
      if (childFileName.equals("summary_file.xml"))
      {
        summaryExist = true;
      }
      // Owner files carry the "&&&&&" suffix, and the owner name is the text before its first
      // occurrence. For example, "SYSADM&&&&&" gives "SYSADM". A file named just "&&&&&" gives an
      // empty name and is skipped.
      if (childFileName.toLowerCase().endsWith("&&&&&")
          && !childFileName.equals("summary_file.xml"))
      {
        ownerName = childFileName.substring(0, childFileName.indexOf("&&&&&"));
        if (ownerName.length() > 0)
        {
          ownerlist.add(ownerName);
        }
      }

    }

    if (!summaryExist)
    {
      return false;
    }

    loadSummaryPart(tempPath + "summary_file.xml");

    if (ownerlist.size() > 0)
    {
      loadOwners(tempPath, ownerlist);
    }

    return true;
  }

  /**
   * Reads only the summary, and unpacks into CompUtil.getTempPath() instead of the folder beside
   * the zip. That folder is not cleared first, but it is deleted after the summary loads, so no
   * per-owner or per-package files stay available afterwards.
   */
  public boolean loadSummary(String fileName) throws DSOEException
  {
    if (fileName == null || !fileName.toLowerCase().endsWith(".zip")
        || !new File(fileName).exists())
    {
      return false;
    }

    // get temp folder path
    String tempPath = CompUtil.getTempPath();

    File tempFolder = new File(tempPath);
    if (!tempFolder.exists())
    {
      tempFolder.mkdirs();
    }

    // extract results to temp folder
    Zip.unzipFileToDir(fileName, tempPath);

    // The check looks only for the summary file, and owner files in the zip are ignored by this
    // method.
    File[] flist = tempFolder.listFiles();
    boolean summaryExist = false;
    String childFileName = null;
    for (File f : flist)// check if necessary file exists.
    {
      childFileName = f.getName();
      if (childFileName.equals("summary_file.xml"))
      {
        summaryExist = true;
      }
    }

    if (!summaryExist)
    {
      return false;
    }

    loadSummaryPart(tempPath + "summary_file.xml");

    CompUtil.deleteFolder(tempPath);

    return true;
  }

  /**
   * Opens the file and always closes it in the finally block. A missing or unreadable file is
   * traced, and the result is left as it was.
   */
  private void loadSummaryPart(String fileName)
  {
    try
    {
      InputStream is = new FileInputStream(new File(fileName));
      try
      {
        loadSummaryFromStream(is);
      }
      finally
      {
        is.close();
      }
    }
    catch (FileNotFoundException ex)
    {
      CompTracer
          .exceptionTraceOnly(ex, CLASS_NAME, "loadSummary(String fileName)",
              "Failed to load xml file.");
    }
    catch (IOException ex)
    {
      CompTracer
          .exceptionTraceOnly(ex, CLASS_NAME, "loadSummary(String fileName)",
              "Failed to load xml file.");
    }

  }

  /**
   * Fills the top-level fields from root attributes and then handles each direct child element by
   * name. The order of children in the file decides the load order, and unknown names are ignored.
   */
  private void loadSummaryFromStream(InputStream is)
  {
    Document doc = null;
    try
    {
      doc = builder.parse(is);
    }
    catch (SAXException sxe)
    {
      CompTracer.exceptionTraceOnly(sxe, CLASS_NAME,
          "loadSummaryFromStream(InputStream is)", "Failed to load xml file.");
    }
    catch (IOException e)
    {
      CompTracer.exceptionTraceOnly(e, CLASS_NAME,
          "loadSummaryFromStream(InputStream is)", "Failed to load xml file.");
    }

    // On a parse failure doc stays null and the method returns before builder.reset().
    if (doc == null)
    {
      return;
    }
    Element wapc = doc.getDocumentElement();
    if (wapc == null)
    {
      return;
    }
    // An empty or missing attribute becomes an empty string from getAttribute, and the CompUtil
    // converters decide what value that gives.
    pcri.setWorkloadID(CompUtil.getXMLInteger(wapc.getAttribute("wlid")));
    pcri.setStartTime(CompUtil.getXMLTimestamp(wapc.getAttribute("stme")));
    pcri.setEndTime(CompUtil.getXMLTimestamp(wapc.getAttribute("etme")));
    pcri.setWorkloadName(wapc.getAttribute("name"));
    pcri.setHasExpansionReason(CompUtil.getXMLBoolean(wapc.getAttribute("he")));

    NodeList childNodes = wapc.getChildNodes();
    Element childElement = null;
    for (int i = 0; i < childNodes.getLength(); i++)
    {
      if (childNodes.item(i).getNodeType() == Node.ELEMENT_NODE)
      {
        childElement = (Element) childNodes.item(i);
        if (childElement.getNodeName().equals("prft"))
        {
          loadPreFilter(childElement);
        }
        if (childElement.getNodeName().equals("pofl"))
        {
          loadPostFilter(childElement);
        }
        if (childElement.getNodeName().equals("ssn"))
        {
          loadSession(childElement);

        }
        if (childElement.getNodeName().equals("rs"))
        {
          loadResult(childElement);
        }
      }
    }
    // Resetting lets the next parse in this class, such as loadOwners or loadPackagePair(File),
    // reuse the same builder.
    builder.reset();
  }

  /**
   * The first check searches all descendants for any os element at all. The loop that follows
   * loads only the direct children named os, in document order.
   */
  private void loadResult(Element result)
  {
    NodeList nl = result.getElementsByTagName("os");
    if (nl == null || nl.getLength() == 0)
    {
      return;
    }
    Element childElement = (Element) nl.item(0);
    if (childElement == null)
    {
      return;
    }
    NodeList nodeList = result.getChildNodes();
    Element ownerSet = null;
    for (int i = 0; i < nodeList.getLength(); i++)
    {
      if (nodeList.item(i).getNodeType() == Node.ELEMENT_NODE)
      {
        ownerSet = (Element) nodeList.item(i);

        if (ownerSet.getNodeName().equals("os"))
        {
          loadOwnerSet(ownerSet);
        }
      }
    }

  }

  /**
   * An os element with no child nodes returns before anything is added, so it never reaches pcri's
   * detail list. Pairs that loadPackagePair rejects are left out, but the owner set is still
   * added.
   */
  private void loadOwnerSet(Element ownerSet)
  {
    OwnerSetImpl os = new OwnerSetImpl();
    os.setResult(pcri);
    os.setOwnerName(ownerSet.getAttribute("onme"));

    NodeList nodeList = ownerSet.getChildNodes();
    if (nodeList.getLength() == 0)
    {
      return;
    }
    ArrayList<PackagePair> packagePairs = new ArrayList();
    Element packagePair = null;
    PackagePair pair = null;
    for (int i = 0; i < nodeList.getLength(); i++)
    {
      if (nodeList.item(i).getNodeType() == Node.ELEMENT_NODE)
      {
        packagePair = (Element) nodeList.item(i);
        if (packagePair.getNodeName().equals("pp"))
        {
          pair = loadPackagePair(packagePair);
          if (pair != null)
          {
            packagePairs.add(pair);
          }
        }
      }
    }
    os.setPackagePairList(packagePairs);
    pcri.getDetail().add(os);

  }

  /**
   * Scalar attributes are set first. The pair is then kept only if exactly two pkg elements exist
   * anywhere below it; the first in document order becomes the source and the second the target.
   * With one or three pkg elements the method returns null and the owner set drops the pair.
   */
  private PackagePair loadPackagePair(Element packagePair)
  {
    PackagePairImpl pp = new PackagePairImpl();
    pp.setAccessPlanChanged(CompUtil.getXMLBoolean(packagePair.getAttribute("apch")));
    pp.setAddedSQLNo(CompUtil.getXMLInteger(packagePair.getAttribute("adno")));
    pp.setCostRegressed(CompUtil.getXMLBoolean(packagePair.getAttribute("coic")));
    pp.setPackageName(packagePair.getAttribute("ppid"));
    pp.setImprovedSQLNo(CompUtil.getXMLInteger(packagePair.getAttribute("ipno")));
    pp.setRegressedSQLNo(CompUtil.getXMLInteger(packagePair.getAttribute("reno")));
    pp.setRemovedSQLNo(CompUtil.getXMLInteger(packagePair.getAttribute("rmno")));
    pp.setStmtCount(CompUtil.getXMLInteger(packagePair.getAttribute("stno")));

    NodeList nodeList = packagePair.getElementsByTagName("pkg");
    if (nodeList == null || nodeList.getLength() != 2)
    {
      return null;
    }
    Element sourcePkg = (Element) nodeList.item(0);
    Element targetPkg = (Element) nodeList.item(1);
    PackageImpl sp = this.loadPackage(sourcePkg);
    PackageImpl tp = this.loadPackage(targetPkg);
    pp.setSourcePackage(sp);
    pp.setTargetPackage(tp);

    // The statement list is never left null. If there is no sel element, or more than one, the
    // pair gets an empty list instead.
    nodeList = packagePair.getElementsByTagName("sel");
    if (nodeList == null || nodeList.getLength() != 1)
    {
      pp.setStmtEntryList(new ArrayList());
    }
    else
    {
      Element stmtEntries = (Element) nodeList.item(0);
      List<StatementEntry> stmtEntryList = loadStatementEntries(stmtEntries);
      pp.setStmtEntryList(stmtEntryList);
    }
    return pp;

  }

  /**
   * Accepts only an element named sel and returns a new empty list for anything else or for an
   * empty element. Each direct child se becomes one StatementEntryImpl, added in document order.
   */
  private List<StatementEntry> loadStatementEntries(Element stmtEntries)
  {
    if (!stmtEntries.getNodeName().equals("sel"))
    {
      return new ArrayList<>();
    }
    NodeList nodeList = stmtEntries.getChildNodes();
    if (nodeList.getLength() == 0)
    {
      return new ArrayList<StatementEntry>();
    }
    ArrayList<StatementEntry> stmtEntryList = new ArrayList();
    StatementEntryImpl sei = null;
    Element stmtEntry = null;
    for (int i = 0; i < nodeList.getLength(); i++)
    {
      if (nodeList.item(i).getNodeType() == Node.ELEMENT_NODE)
      {
        stmtEntry = (Element) nodeList.item(i);
        if (stmtEntry.getNodeName().equals("se"))
        {
          sei = new StatementEntryImpl();
          sei.setAccessPathChanged(CompUtil.getXMLBoolean(stmtEntry.getAttribute("apch")));
          sei.setChangeCategory(CompUtil.getXMLStatementChangeCategory(stmtEntry.getAttribute("stch")));
          sei.setRegressed(CompUtil.getXMLBoolean(stmtEntry.getAttribute("rgsd")));
          sei.setRegressedRatio(CompUtil.getXMLDouble(stmtEntry.getAttribute("rgrt")));
          sei.setStmtID(CompUtil.getXMLInteger(stmtEntry.getAttribute("sid")));
          sei.setExpansionReason(CompUtil.getXMLStringNotNull(stmtEntry.getAttribute("er")));

          //get source statement
          NodeList slist = stmtEntry.getChildNodes();
          // An se with no child nodes at all is skipped, so it is not added to the list even
          // though its attributes were already read.
          if (slist.getLength() == 0)
          {
            continue;
          }
          // getElementsByTagName searches all descendants. The source and target statements are
          // set only when exactly one sst or tst exists; zero or several leave them unset.
          NodeList nl = stmtEntry.getElementsByTagName("sst");
          if (nl != null && nl.getLength() == 1)
          {
            Element sourceStmt = (Element) nl.item(0);
            if (sourceStmt != null)
            {
              sei.setSourceStatement(loadStatement(sourceStmt));
            }
          }
          //get target statement
          nl = stmtEntry.getElementsByTagName("tst");
          if (nl != null && nl.getLength() == 1)
          {
            Element targetStmt = (Element) nl.item(0);
            if (targetStmt != null)
            {
              sei.setTargetStatement(loadStatement(targetStmt));
            }
          }

          //get sql text
          nl = stmtEntry.getElementsByTagName("tx");
          if (nl != null && nl.getLength() != 0)
          {
            Element sqlText = (Element) nl.item(0);
            if (sqlText != null)
            {
              sei.setSqlText(String.valueOf(sqlText.getTextContent()));
            }
          }

          //get query blocks
          nl = stmtEntry.getElementsByTagName("qbls");
          if (nl != null && nl.getLength() == 1)
          {
            Element qblocks = (Element) nl.item(0);
            if (qblocks != null)
            {
              loadQueryBlocks(qblocks, sei);
            }
          }

          stmtEntryList.add(sei);
        }
      }
    }
    return stmtEntryList;

  }

  /**
   * When no qb descendant exists, the method returns without calling setQueryBlocks, so the entry
   * keeps whatever value it had. Otherwise each qb, nested ones included, becomes one block in
   * document order.
   */
  private void loadQueryBlocks(Element qblocks, StatementEntryImpl sei)
  {
    ArrayList<QueryBlock> qBlockList = new ArrayList<QueryBlock>();
    NodeList nl = qblocks.getElementsByTagName("qb");
    if (nl == null || nl.getLength() == 0)
    {
      return;
    }

    QueryBlockImpl qbi = null;
    Element eqb = null;
    for (int i = 0; i < nl.getLength(); i++)
    {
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

      // The array has two slots, the old records at index 0 and the new at index 1. Both stay null
      // if loadSortRecordList finds no single srls element.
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

  /**
   * Requires exactly one srls descendant, and otherwise leaves both slots of the array null. When
   * srls exists, both slots are filled, and a missing old or new part gives an empty list rather
   * than null.
   */
  private void loadSortRecordList(ArrayList<SortRecord>[] sortRecordList, Element eqb)
  {
    NodeList nl = eqb.getElementsByTagName("srls");
    if (nl == null || nl.getLength() != 1)
    {
      return;
    }

    Element rclist = (Element) nl.item(0);

    // load old sort record and contruct a ArraryList<SortRecord>
    ArrayList<SortRecord> oldrecord = new ArrayList<SortRecord>();

    // load new sort record and contruct a ArraryList<SortRecord>
    ArrayList<SortRecord> newrecord = new ArrayList<SortRecord>();

    // The old and new parts are each used only when exactly one such element exists. Every srcd
    // below that part becomes one SortRecordImpl, in document order.
    NodeList oldlist = rclist.getElementsByTagName("old");
    if (oldlist != null && oldlist.getLength() == 1)
    {
      Element olds = (Element) oldlist.item(0);
      NodeList oldrecords = olds.getElementsByTagName("srcd");
      Element rec = null;
      SortRecordImpl sri = null;
      if (oldrecords != null && oldrecords.getLength() > 0)
      {
        for (int i = 0; i < oldrecords.getLength(); i++)
        {
          rec = (Element) oldrecords.item(i);

          sri = new SortRecordImpl();
          sri.setPlanNo(CompUtil.getXMLInteger(rec.getAttribute("plno")));
          sri.setColumnFucEvl(CompUtil.getXMLBoolean(rec.getAttribute("clfn")));
          sri.setJoinIDs(CompUtil.getArrayFromString(rec.getAttribute("rs"), 5));
          oldrecord.add(sri);
        }

      }
    }

    NodeList newlist = rclist.getElementsByTagName("new");
    if (newlist != null && newlist.getLength() == 1)
    {
      Element news = (Element) newlist.item(0);
      NodeList newrecords = news.getElementsByTagName("srcd");
      Element rec = null;
      SortRecordImpl sri = null;
      if (newrecords != null && newrecords.getLength() > 0)
      {
        for (int i = 0; i < newrecords.getLength(); i++)
        {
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

  /**
   * Needs exactly one plls and at least one pls below it, and otherwise leaves the list the caller
   * passed in empty.
   */
  private void loadPlanSteps(ArrayList<PlanStep> planSteps, Element eqb)
  {
    NodeList nl = eqb.getElementsByTagName("plls");
    if (nl == null || nl.getLength() != 1)
    {
      return;
    }
    Element psList = (Element) nl.item(0);
    NodeList list = psList.getElementsByTagName("pls");
    if (list == null || list.getLength() <= 0)
    {
      return;
    }

    Element eps = null;
    PlanStepImpl ps = null;
    Map<String, String> map = null;
    for (int i = 0; i < list.getLength(); i++)
    {
      eps = (Element) list.item(i);
      ps = new PlanStepImpl();
      ps.setHighlighted(CompUtil.getXMLBoolean(eps.getAttribute("hilt")));
      ps.setPlanNo(CompUtil.getXMLInteger(eps.getAttribute("plno")));
      // The type attribute is used as a position in QueryBlock.Type.values(), so "0" selects the
      // first constant. A value at or past the number of constants throws
      // ArrayIndexOutOfBoundsException, which nothing in this class catches.
      ps.setType(QueryBlock.Type.values()
          [CompUtil.getXMLInteger(eps.getAttribute("type"))]);

      NodeList alist = eps.getChildNodes();
      Element entry = null;

      // Each direct child element contributes one entry: its tag name maps to its val attribute,
      // with null turned into a non-null string. If a tag name repeats, the later element
      // overwrites the earlier one.
      map = new HashMap<String, String>();
      if (alist != null)
      {

        for (int j = 0; j < alist.getLength(); j++)
        {
          if (alist.item(j).getNodeType() == Node.ELEMENT_NODE)
          {
            entry = (Element) alist.item(j);
            map.put(entry.getNodeName(),
                CompUtil.getXMLStringNotNull(entry.getAttribute("val")));
          }
        }
      }

      ps.setColumnKeyValueMap(map);
      planSteps.add(ps);
    }
  }

  /**
   * Needs exactly one tars descendant, and otherwise leaves the analysis result untouched. When
   * tars exists, every ti below it becomes a TableAccessInfoImpl, and the list set on it may be
   * empty.
   */
  private void loadAccessAnalysisResult(TableAccessAnalysisResultImpl tari, Element eqb)
  {
    NodeList nl = eqb.getElementsByTagName("tars");
    if (nl == null || nl.getLength() != 1)
    {
      return;
    }
    Element tars = (Element) nl.item(0);

    NodeList list = tars.getElementsByTagName("ti");
    ArrayList<TableAccessInfo> results = new ArrayList<TableAccessInfo>();

    TableAccessInfoImpl taii = null;
    Element eai = null;
    if (list != null && list.getLength() > 0)
    {
      for (int i = 0; i < list.getLength(); i++)
      {
        eai = (Element) list.item(i);
        taii = new TableAccessInfoImpl();
        taii.setTableName(CompUtil.getXMLStringNotNull(eai.getAttribute("tn")));
        taii.setAccessMethods(CompUtil.getXMLStringArray(eai, "acmd"));
        taii.setAccessTypes(CompUtil.getXMLStringArray(eai, "actp"));
        taii.setColumnFNEvals(CompUtil.getXMLStringArray(eai, "clfn"));
        // Most fields are arrays read through CompUtil helpers by child name, which keeps the
        // values for both sides of the comparison together in one object.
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

  /**
   * Needs exactly one jrs descendant, with no join section the result keeps its defaults. Every ti
   * below jrs becomes a TableJoinInfoImpl carrying inner and outer join pairs.
   */
  private void loadJoinAnalysisResult(JoinAnalysisResultImpl jari, Element eqb)
  {

    NodeList nl = eqb.getElementsByTagName("jrs");
    if (nl == null || nl.getLength() != 1)
    {
      return; // there may be no join result.
    }
    Element join_result = (Element) nl.item(0);
    jari.setUsingJoin(CompUtil.getXMLBooleanArray(join_result, "iuj"));
    jari.setJoinSequenceStrings(CompUtil.getXMLStringArray(join_result, "jss"));

    NodeList list = join_result.getElementsByTagName("ti");
    ArrayList<TableJoinInfo> results = new ArrayList<TableJoinInfo>();

    TableJoinInfoImpl tjii = null;
    Element eai = null;
    if (list != null && list.getLength() > 0)
    {
      for (int i = 0; i < list.getLength(); i++)
      {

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

  /**
   * Always returns a two-slot array with the old join at index 0 and the new at index 1. A slot
   * stays null when its part is missing or occurs more than once, and both stay null without
   * exactly one element of the given name.
   */
  private static JoinInPlanImpl[] getXMLJoinArray(Element e, String name)
  {
    JoinInPlanImpl[] result = new JoinInPlanImpl[2];
    NodeList nl = e.getElementsByTagName(name);
    if (nl == null || nl.getLength() != 1)
    {
      return result;
    }
    Element vl = (Element) nl.item(0);
    NodeList vnl = vl.getElementsByTagName("old");

    Element j;
    if (vnl != null && vnl.getLength() == 1)
    {
      j = (Element) vnl.item(0);
      result[0] = buildJoin(j);
    }
    vnl = vl.getElementsByTagName("new");
    if (vnl != null && vnl.getLength() == 1)
    {
      j = (Element) vnl.item(0);
      result[1] = buildJoin(j);
    }
    return result;
  }

  /**
   * Builds one join from attributes. The degree and merge-column count pass -1 to getXMLInteger as
   * the fallback value.
   */
  private static JoinInPlanImpl buildJoin(Element j)
  {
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
   * Reads the statement's attributes. The text comes from the first tx descendant in document
   * order, and without one the text is left unset.
   */
  private StatementImpl loadStatement(Element stmt)
  {
    StatementImpl si = new StatementImpl();
    si.setCollectionID(stmt.getAttribute("col"));
    si.setExplainTime(CompUtil.getXMLTimestamp(stmt.getAttribute("btme")));
    si.setHasTotalCost(CompUtil.getXMLBoolean(stmt.getAttribute("hTCO")));
    si.setPkgName(stmt.getAttribute("name"));
    si.setPkgVersion(stmt.getAttribute("vsn"));
    si.setProcms(CompUtil.getXMLInteger(stmt.getAttribute("CMS")));
    si.setProcsu(CompUtil.getXMLInteger(stmt.getAttribute("CSU")));
    si.setQueryNo(CompUtil.getXMLInteger(stmt.getAttribute("qno")));
    si.setSectno(CompUtil.getXMLInteger(stmt.getAttribute("sectnoi")));
    si.setTotalCost(CompUtil.getXMLDouble(stmt.getAttribute("TCO")));

    si.setDegree(CompUtil.getXMLStringNotNull(stmt.getAttribute("dgr")));
    si.setQualifier(CompUtil.getXMLStringNotNull(stmt.getAttribute("qua")));
    si.setDynamicRules(CompUtil.getXMLStringNotNull(stmt.getAttribute("drl")));
    si.setGroupMember(CompUtil.getXMLStringNotNull(stmt.getAttribute("gmb")));
    si.setOwner(CompUtil.getXMLStringNotNull(stmt.getAttribute("onme")));
    si.setIsolation(CompUtil.getXMLStringNotNull(stmt.getAttribute("iso")));
    si.setReoptVar(CompUtil.getXMLStringNotNull(stmt.getAttribute("rvar")));

    NodeList nl = stmt.getElementsByTagName("tx");
    if (nl == null || nl.getLength() == 0)
    {
      return si;
    }
    Element text = (Element) nl.item(0);
    if (text == null)
    {
      return si;
    }
    si.setText(text.getTextContent());

    return si;
  }

  /**
   * Returns null for any element not named pkg. loadPackagePair passes only pkg elements, so a
   * non-null package is returned on that path.
   */
  private PackageImpl loadPackage(Element pkg)
  {
    if (!pkg.getNodeName().equals("pkg"))
    {
      return null;
    }
    PackageImpl pi = new PackageImpl();
    pi.setBindTime(CompUtil.getXMLTimestamp(pkg.getAttribute("btme")));
    pi.setCollectionID(pkg.getAttribute("col"));
    pi.setHasTotalCost(CompUtil.getXMLBoolean(pkg.getAttribute("hTCO")));
    pi.setName(pkg.getAttribute("name"));
    pi.setProcms(CompUtil.getXMLLong(pkg.getAttribute("CMS")));
    pi.setProcsu(CompUtil.getXMLLong(pkg.getAttribute("CSU")));
    pi.setStmtCount(CompUtil.getXMLInteger(pkg.getAttribute("stno")));
    pi.setTotalCost(CompUtil.getXMLDouble(pkg.getAttribute("TCO")));
    pi.setVersion(pkg.getAttribute("vsn"));
    return pi;
  }

  /**
   * odon is split on ";" to give the finished owners list. For example, "A;B" gives ["A", "B"].
   */
  private void loadSession(Element session)
  {
    pcri.setSessionID(CompUtil.getXMLInteger(session.getAttribute("ssid")));
    pcri.setFinishedOwners(CompUtil.transStringToList(
        session.getAttribute("odon"), ";"));
    pcri.setStatus(CompUtil.getXMLSessionStatus(session.getAttribute("stat")));
    pcri.setPackageDoneRatio(CompUtil.getXMLDouble(session.getAttribute("pdra")));
    pcri.setUserID(session.getAttribute("uid"));
  }

  /**
   * Each poft descendant becomes its own PostFilterDescription, appended in document order. With
   * none, no post-filter is added.
   */
  private void loadPostFilter(Element postFilter)
  {
    NodeList nodelist = postFilter.getElementsByTagName("poft");
    if (nodelist == null || nodelist.getLength() <= 0)
    {
      return;
    }
    for (int i = 0; i < nodelist.getLength(); i++)
    {
      Element apostFilter = (Element) nodelist.item(i);
      PostFilterDescription pfd = new PostFilterDescription();
      loadConditions(apostFilter, pfd);
      pcri.addPostFilter(pfd);
    }
  }

  /**
   * The type attribute must exactly match a PreFilterType constant name. Otherwise valueOf throws
   * IllegalArgumentException, which is not caught here, and an empty attribute also throws. Each
   * prft calls setPreFilter, so the last one in the file is kept.
   */
  private void loadPreFilter(Element preFilter)
  {
    PreFilterDescription pfd = new PreFilterDescription();
    String type = preFilter.getAttribute("type");
    pfd.setPreFilterType(PreFilterType.valueOf(type));
    loadConditions(preFilter, pfd);
    pcri.setPreFilter(pfd);
  }

  /**
   * Only direct children named cond are read. The conditions are always set, as an empty list when
   * there are none.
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
      if (nodeList.item(i).getNodeType() == Node.ELEMENT_NODE)
      {
        cond = (Element) nodeList.item(i);
        if (cond.getNodeName().equals("cond"))
        {
          String key = cond.getAttribute("key");
          String operator = cond.getAttribute("op");
          String value = cond.getAttribute("val");
          // getAttribute returns an empty string for a missing attribute, so a condition lacking a
          // key, operator or value is skipped instead of built.
          if (key == null || key.length() == 0 || operator == null
              || operator.length() == 0 || value == null || value.length() == 0)
          {
            continue;
          }
          // The key and operator must exactly match enum constant names, or valueOf throws
          // IllegalArgumentException out of the whole load.
          conditions.add(new CompCondition(CompFilterKeys.valueOf(key),
              CompConditionOperator.valueOf(operator), value));
        }
      }
    }
    pfd.setConditions(conditions);

  }

  /**
   * Reads each owner file with the shared builder and appends the first os descendant of each as
   * an owner set. The loop sits inside a single try block, so an I/O or parse error on one file
   * stops the remaining owners. A file without a root or an os element returns and skips them too.
   */
  private void loadOwners(String tempPath, ArrayList<String> ownerlist)
  {
    InputStream is = null;
    Document doc = null;
    try
    {
      for (String owner : ownerlist)
      {
        is = new FileInputStream(new File(tempPath + owner + "&&&&&"));
        try
        {
          doc = builder.parse(is);
          Element result = doc.getDocumentElement();
          if (result == null)
          {
            return;
          }
          NodeList nl = result.getElementsByTagName("os");
          if (nl == null || nl.getLength() == 0)
          {
            return;
          }
          Element ownerset = (Element) nl.item(0);
          loadOwnerSet(ownerset);
          builder.reset();
        }
        finally
        {
          // Closing in finally releases the stream even when parsing throws or the early return is
          // taken.
          is.close();
        }
      }
    }
    catch (FileNotFoundException e)
    {
      CompTracer.exceptionTraceOnly(e, CLASS_NAME,
          "loadOwners(String tempPath, ArrayList<String> ownerlist)",
          "Failed to load xml file.");
    }
    catch (IOException e)
    {
      CompTracer.exceptionTraceOnly(e, CLASS_NAME,
          "loadOwners(String tempPath, ArrayList<String> ownerlist)",
          "Failed to load xml file.");

    }
    catch (SAXException e)
    {
      CompTracer.exceptionTraceOnly(e, CLASS_NAME,
          "loadOwners(String tempPath, ArrayList<String> ownerlist)",
          "Failed to load xml file.");

    }
  }

  /**
   * After this call every load method would dereference null fields, so nothing else may be called
   * on this instance.
   */
  public void release()
  {
    this.builder = null;
    this.factory = null;
    this.pcri = null;
  }

  /**
   * Uses the result file name stored in pcri to locate the temp folder that load() fills. The file
   * is named owner, then "#####", then the package name and ".xml"; for example owner "O" and
   * package "P" give "O#####P.xml". Returns null when that file is not there.
   */
  public PackagePair getPackagePair(String owner, String pkgName)
  {
    File resultFile = new File(pcri.getResultFileName());
    if (resultFile == null)
    {
      return null;
    }
    String loadPath = resultFile.getAbsoluteFile().getParent();
    File pkgFile = new File(loadPath + File.separator + "temp" + File.separator
        + owner + "#####" + pkgName + ".xml");
    if (!pkgFile.exists())
    {
      return null;
    }
    PackagePair pp = loadPackagePair(pkgFile);
    return pp;

  }

  /**
   * Only the root's first child node is examined, and it must be the pp element itself; any text
   * node ahead of it, such as whitespace, leaves the result null. Errors are traced, and null is
   * returned.
   */
  private PackagePair loadPackagePair(File pkgFile)
  {
    PackagePair pp = null;
    try
    {
      InputStream is = new FileInputStream(pkgFile);
      try
      {
        Document doc = null;
        doc = builder.parse(is);
        if (doc == null)
        {
          return null;
        }
        Element os = doc.getDocumentElement();
        if (os == null)
        {
          return null;
        }
        NodeList childNodes = os.getChildNodes();
        if (childNodes.item(0).getNodeName().equals("pp"))
        {
          Element epp = (Element) childNodes.item(0);
          pp = loadPackagePair(epp);
        }
        doc = null;
        builder.reset();
      }
      finally
      {
        is.close();
      }
    }
    catch (FileNotFoundException ex)
    {
      CompTracer
          .exceptionTraceOnly(ex, CLASS_NAME, "loadSummary(String fileName)",
              "Failed to load xml file.");
    }
    catch (IOException ex)
    {
      CompTracer
          .exceptionTraceOnly(ex, CLASS_NAME, "loadSummary(String fileName)",
              "Failed to load xml file.");
    }
    catch (SAXException ex)
    {
      CompTracer.exceptionTraceOnly(ex, CLASS_NAME,
          "loadSummaryFromStream(InputStream is)", "Failed to load xml file.");
    }
    return pp;
  }

}
