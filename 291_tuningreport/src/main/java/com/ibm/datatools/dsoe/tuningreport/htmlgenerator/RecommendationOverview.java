/*
 * Gathers the advice produced by up to four analyses (statistics, index, query rewrite and access
 * path, shortened SA, IA, QA and APA) for either luw or zos results. It numbers each piece of
 * advice, sorts it into critical and best-practice lists, and renders the lists as an HTML
 * overview table. A constructor stores one platform's analysis objects, and extractRecommendations
 * then runs the matching process_ methods. Those methods share the adviceNum counter, add
 * TuningRecommendation objects through updateRecommendationList, and fill the DDL lists and the
 * anchor tables that other report sections use. extractRecommendations then flattens both lists
 * into recommendationlist rows, which buildhtml wraps with header lines and counts, so buildhtml,
 * getIADDLs and getSADDLs only see what extraction has already filled in.
 */
package com.ibm.datatools.dsoe.tuningreport.htmlgenerator;

import com.ibm.datatools.dsoe.apa.common.APAExplanation;
import com.ibm.datatools.dsoe.apa.common.AccessPathAnalysisInfo;
import com.ibm.datatools.dsoe.apa.common.AccessPathWarning;
import com.ibm.datatools.dsoe.apa.common.AccessPathWarningIterator;
import com.ibm.datatools.dsoe.apa.common.AccessPathWarningSeverity;
import com.ibm.datatools.dsoe.apa.common.AccessPathWarnings;
import com.ibm.datatools.dsoe.apa.zos.APAZOSExplanation;
import com.ibm.datatools.dsoe.apa.zos.AccessPathZOSAnalysisInfo;
import com.ibm.datatools.dsoe.apa.zos.AccessPathZOSWarning;
import com.ibm.datatools.dsoe.apa.zos.AccessPathZOSWarningIterator;
import com.ibm.datatools.dsoe.apa.zos.AccessPathZOSWarningSeverity;
import com.ibm.datatools.dsoe.apa.zos.AccessPathZOSWarnings;
import com.ibm.datatools.dsoe.common.input.RecommendationPriority;
import com.ibm.datatools.dsoe.common.resource.ResourceReaderException;
import com.ibm.datatools.dsoe.common.trace.Tracer;
import com.ibm.datatools.dsoe.ia.luw.IAIndexRecommendReason;
import com.ibm.datatools.dsoe.ia.luw.IAIndexRecommendReasonIterator;
import com.ibm.datatools.dsoe.ia.luw.IAIndexRecommendReasons;
import com.ibm.datatools.dsoe.ia.luw.IAIndexRecommendation;
import com.ibm.datatools.dsoe.ia.luw.IAIndexRecommendationIterator;
import com.ibm.datatools.dsoe.ia.luw.IAIndexRecommendations;
import com.ibm.datatools.dsoe.ia.luw.IndexAnalysisInfo;
import com.ibm.datatools.dsoe.qa.common.QueryRewriteAnalysisInfo;
import com.ibm.datatools.dsoe.qa.common.warning.QueryRewriteWarning;
import com.ibm.datatools.dsoe.qa.common.warning.QueryRewriteWarningIterator;
import com.ibm.datatools.dsoe.qa.common.warning.QueryRewriteWarningSeverity;
import com.ibm.datatools.dsoe.qa.common.warning.QueryRewriteWarnings;
import com.ibm.datatools.dsoe.qa.zos.QueryRewriteZOSAnalysisInfo;
import com.ibm.datatools.dsoe.qa.zos.QueryRewriteZOSWarning;
import com.ibm.datatools.dsoe.qa.zos.QueryRewriteZOSWarningIterator;
import com.ibm.datatools.dsoe.qa.zos.QueryRewriteZOSWarningSeverity;
import com.ibm.datatools.dsoe.qa.zos.QueryRewriteZOSWarnings;
import com.ibm.datatools.dsoe.sa.luw.Recommendation;
import com.ibm.datatools.dsoe.sa.luw.StatisticsAnalysisInfo;
import com.ibm.datatools.dsoe.sa.luw.impl.ConsolidatedRecommendation;
import com.ibm.datatools.dsoe.sa.zos.RunstatsCommand;
import com.ibm.datatools.dsoe.sa.zos.RunstatsCommands;
import com.ibm.datatools.dsoe.sa.zos.RunstatsCommandsIterator;
import com.ibm.datatools.dsoe.tuningreport.ReportResource;
import com.ibm.datatools.dsoe.tuningreport.TuningReportPlugin;
import com.ibm.datatools.dsoe.tuningreport.accessoperation.JoinOperation;
import com.ibm.datatools.dsoe.tuningreport.accessoperation.TableOperation;
import com.ibm.datatools.dsoe.tuningreport.constants.ReportTags;
import com.ibm.datatools.dsoe.tuningreport.reportgenerator.ReportGenerator;
import com.ibm.datatools.dsoe.tuningreport.utils.ReportUtils;
import com.ibm.datatools.querytuner.api.core.QTMsgs;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import org.eclipse.osgi.util.NLS;

/**
 * The recommendation lists, totals, qaWarnings and adviceNum are instance state that
 * extractRecommendations adds to without clearing first, so each call appends to whatever earlier
 * calls left behind.
 */
public class RecommendationOverview {

  /**
   * SA tuning rules
   *
   */
  public enum SARule {

    Repair, ReoptVar,
    Consolidate;
  }

  /**
   * IA tuning rules
   *
   */
  public enum iaRule {

    basicIndex, db2advis, joinProcessing, localFiltering, sortAvoidance;
  }

  /**
   * QA tuning rules
   *
   */
  public enum qaRule {

    MissingJoin, SelectStar, CartesianJoin, JoinKey, predExp;
  }

  public enum apaRule {

    cartesianJoin, hashJoin, individualSort, innerRscanInNlj, lessJoinColsInSmj, nonMatchingIxscan, ridPoolUsage, rscan;
  }

  /**
   * Supplies the total cost shown in the overview and the table access and join operations whose
   * operator IDs decide which access path warnings get a link.
   */
  private ReportGenerator data = null;

  /**
   * Filled only by the luw constructor; the zos constructor leaves all four luw fields null, and
   * that is how extractRecommendations picks the platform.
   */
  private StatisticsAnalysisInfo sainfo_luw = null;

  private QueryRewriteAnalysisInfo qainfo_luw = null;

  private IndexAnalysisInfo iainfo_luw = null;

  private AccessPathAnalysisInfo apainfo_luw = null;

  /**
   * Filled only by the zos constructor; the luw constructor leaves all four zos fields null.
   */
  private com.ibm.datatools.dsoe.sa.zos.StatisticsAnalysisInfo sainfo_zos = null;

  private QueryRewriteZOSAnalysisInfo qainfo_zos = null;

  private com.ibm.datatools.dsoe.ia.zos.IndexAnalysisInfo iainfo_zos = null;

  private AccessPathZOSAnalysisInfo apainfo_zos = null;

  /**
   * Count of index DDL statements: the IA methods reset it to 0 and number their statements with
   * it, while the SA methods use a local of the same name, so getDdlNum reports IA statements
   * only.
   */
  private int ddlNum = 0;

  /**
   * Running advice number shared by all process_ methods; each new advice takes the next value, so
   * with every advisor present the numbers run through SA, IA, QA and APA without restarting.
   */
  private int adviceNum = 0;

  private String reportTS = null;

  private String dburl = null;

  private String dataGroupMember = null;

  private String dbver = null;

  private String estPlanCost = null;

  /**
   * Best-practice advice count per advisor: slot 0 for SA, 1 for IA, 2 for QA and 3 for APA,
   * matching the index passed to updateRecommendationList and the order buildhtml prints.
   */
  private int[] bestPracticeTotal = new int[4];

  /**
   * Critical advice count in the same four slots; IA advice is never filed as critical here, so
   * slot 1 stays 0.
   */
  private int[] criticalProblemTotal = new int[4];

  private ArrayList<TuningRecommendation> criticalRecommendationList = new ArrayList<TuningRecommendation>();

  private ArrayList<TuningRecommendation> bestPracticeRecommendationList = new ArrayList<TuningRecommendation>();

  /**
   * Overview table rows built by extractRecommendations, each with three cells (anchored advice
   * number, advisor type, description); critical rows come before best-practice rows.
   */
  private String[][] recommendationlist = null;

  /**
   * Estimated disk usage read from the index analysis; stays 0 until an IA method reads it.
   */
  private double estDiskUsed = 0;

  /**
   * Estimated performance improvement read from the index analysis; stays 0 until an IA method
   * reads it.
   */
  private double performanceImproved = 0;

  /**
   * Index DDL statements, each tagged with the advice number it belongs to and a running statement
   * number.
   */
  private ArrayList<DDLStmt> iaDDLs = new ArrayList<DDLStmt>();

  /**
   * Statistics commands collected by the SA methods, tagged the same way as iaDDLs and cleared at
   * the start of each SA method.
   */
  private ArrayList<DDLStmt> saDDLs = new ArrayList<DDLStmt>();

  /**
   * One QueryAdvisorWarning for each SQL line recorded for each QA warning, gathered across all
   * warnings.
   */
  private ArrayList<QueryAdvisorWarning> qaWarnings = new ArrayList<QueryAdvisorWarning>();

  /**
   * Maps each advice number to the anchor name adviceHref<n> written in that row's first cell; it
   * has the Integer keys that getIADDLs and getSADDLs look up in their hreflist argument.
   */
  private Hashtable<Integer, String> adviceHrefTable = null;

  /**
   * Maps an SQL line number to the QA warnings that refer to that line; stays null until a QA
   * method receives a non-null warning set.
   */
  private Hashtable<Integer, ArrayList<QueryAdvisorWarning>> qaWarningHrefTable = null;

  /**
   * Maps operator ID text to the APA warnings for that operator; warnings whose message names no
   * operator are grouped under "n/a".
   */
  private Hashtable<String, ArrayList<AccessPathAdvisorWarning>> apaWarningHrefTable = null;

  /**
   * Concatenated operator IDs of every table access and join operation in the report, rebuilt by
   * getAPGPredicates before each APA pass.
   */
  private ArrayList<String> apgOperators = null;

  private static final String className = RecommendationOverview.class.getName();

  /**
   * Stores the luw analyses; any of the four may be null, and extractRecommendations then skips
   * that advisor.
   */
  public RecommendationOverview(ReportGenerator data, String productname,
    StatisticsAnalysisInfo sainfo, IndexAnalysisInfo iainfo, QueryRewriteAnalysisInfo qainfo,
    AccessPathAnalysisInfo apainfo) {
    // The working methods bracket their work with entry and exit trace calls guarded by
    // Tracer.isEnabled(), passing the same first argument, 29, in every call.
    if (Tracer.isEnabled())
      Tracer.entry(29, className, "RecommendationOverview", "for luw");

    this.data = data;
    this.sainfo_luw = sainfo;
    this.iainfo_luw = iainfo;
    this.qainfo_luw = qainfo;
    this.apainfo_luw = apainfo;
    if (Tracer.isEnabled())
      Tracer.exit(29, className, "RecommendationOverview", "for luw");
  }

  /**
   * Stores the zos analyses; a null analysis is skipped the same way as in the luw constructor.
   */
  public RecommendationOverview(ReportGenerator data, String productname,
    com.ibm.datatools.dsoe.sa.zos.StatisticsAnalysisInfo sainfo,
    com.ibm.datatools.dsoe.ia.zos.IndexAnalysisInfo iainfo, QueryRewriteZOSAnalysisInfo qainfo,
    AccessPathZOSAnalysisInfo apainfo) {
    if (Tracer.isEnabled())
      Tracer.entry(29, className, "RecommendationOverview", "for zOS");
    this.data = data;
    this.sainfo_zos = sainfo;
    this.iainfo_zos = iainfo;
    this.qainfo_zos = qainfo;
    this.apainfo_zos = apainfo;
    if (Tracer.isEnabled())
      Tracer.exit(29, className, "RecommendationOverview", "for zOS");
  }

  /**
   * Runs the processing step of each advisor whose analysis is present. It then turns the critical
   * and best-practice lists into the rows of recommendationlist and records an anchor for every
   * advice number.
   */
  public void extractRecommendations() {
    if (Tracer.isEnabled())
      Tracer.entry(29, className, "extractRecommendations", "");

    int clen = 0, blen = 0;
    TuningRecommendation recomm = null;
    // The report timestamp is taken at extraction time, not when buildhtml later prints it.
    reportTS = ReportUtils.formatDateISO(new Timestamp(System.currentTimeMillis()));
    // The total cost is formatted with the same precision argument, 3, used for the IA disk and
    // improvement figures.
    estPlanCost = ReportUtils.decValueOf(this.data.getTotalCost(), 3);

    // This call order fixes the numbering: SA advice takes the lowest numbers, then IA, QA and
    // APA, because each step increments adviceNum as it creates advice.
    if (sainfo_luw != null)
      process_sa_luw();
    if (sainfo_zos != null)
      process_sa_zos();
    if (iainfo_luw != null)
      process_ia_luw();
    if (iainfo_zos != null)
      process_ia_zos();
    if (qainfo_luw != null)
      process_qa_luw();
    if (qainfo_zos != null)
      process_qa_zos();
    if (apainfo_luw != null)
      process_apa_luw();
    if (apainfo_zos != null)
      process_apa_zos();

    if (criticalRecommendationList != null)
      clen = criticalRecommendationList.size();
    if (bestPracticeRecommendationList != null)
      blen = bestPracticeRecommendationList.size();
    // One row per recommendation: critical ones at indexes 0 to clen-1, best-practice ones after
    // them; with 2 critical and 3 best-practice entries the array has 5 rows and best practice
    // starts at row 2.
    recommendationlist = new String[clen + blen][3];
    adviceHrefTable = new Hashtable<Integer, String>();
    adviceHrefTable.clear();
    String adviceId = null;

    // The previous row's rule name, message id and advisor type, used to fold runs of similar
    // advice into one group.
    String prevRule = "", prevMsgId = "", prevAdvisorType = "";
    for (int i = 0; i < clen; i++) {
      recomm = criticalRecommendationList.get(i);
      adviceId = new StringBuilder("adviceHref").append(Integer.toString(recomm.getAdviceId()))
        .toString();
      // The named anchor adviceHref<n> lets DDL rows and other sections link back to this row;
      // critical numbers are shown in bold red.
      recommendationlist[i][0] = new StringBuilder("<a name=\"").append(adviceId)
        .append("\"><b><font color=\"red\">").append(recomm.getAdviceId()).append("</font></b></a>")
        .toString();
      // A row is folded into the one above it only when all of these hold: it is not the first
      // critical row; its impact, rule name and message id are non-empty; its advisor type, rule
      // name and message id equal those of the previous row; and the recommendation allows
      // combining.
      if (i > 0 && !recomm.getImpact().equals("") && prevAdvisorType.equals(recomm.getAdvisorType())
        && !recomm.getRulename().equals("") && prevRule.equals(recomm.getRulename())
        && !recomm.getAdvisorMsgId().equals("") && prevMsgId.equals(recomm.getAdvisorMsgId())
        && recomm.isSupportCombine()) {
        // Simplify this recommendation into a canonical form that collects it under the previous line.
        if (!recommendationlist[i - 1][1].equals("&nbsp;")) {
          recommendationlist[i - 1][2] = new StringBuilder(String.valueOf(recommendationlist[i - 1][2]))
            .append("<br>")
            .append(ReportResource.getMessage("MORE_TO_FOLLOW",
              new String[] { prevAdvisorType }))
            .toString();
        }
        // A folded row leaves the type cell blank and shows only an indented dash and its impact,
        // under the group's first row.
        recommendationlist[i][1] = "&nbsp;";
        recommendationlist[i][2] = new StringBuilder("&nbsp;&nbsp;&nbsp;&nbsp;-").append(
          recomm.getImpact()).toString();
      } else {
        // The first row of a group, or any row that cannot be folded, shows the advisor type and
        // the full description prefixed with the CRITICAL label.
        recommendationlist[i][1] = recomm.getAdvisorType();
        recommendationlist[i][2] = new StringBuilder(String.valueOf(ReportResource
          .getText("CRITICAL"))).append(recomm.getDesc()).toString();
        adviceHrefTable.put(new Integer(recomm.getAdviceId()), new StringBuilder("adviceHref")
          .append(recomm.getAdviceId()).toString());
      }
      // The previous values are updated for folded rows too, so each row in a chain is compared
      // with the row directly above it.
      prevRule = recomm.getRulename();
      prevMsgId = recomm.getAdvisorMsgId();
      prevAdvisorType = recomm.getAdvisorType();

      // Every advice number gets an anchor entry, folded or not, so links to any number resolve;
      // putting the same key again replaces an equal value.
      adviceHrefTable.put(new Integer(recomm.getAdviceId()), new StringBuilder("adviceHref")
        .append(recomm.getAdviceId()).toString());
    }

    // Resetting here, together with the i > clen test below, keeps the first best-practice row
    // from folding into the last critical row.
    prevRule = "";
    prevMsgId = "";
    prevAdvisorType = "";
    // i indexes the shared rows array, so the best-practice list is read at i - clen.
    for (int i = clen; i < blen + clen; i++) {
      recomm = bestPracticeRecommendationList.get(i - clen);
      adviceId = new StringBuilder("adviceHref").append(Integer.toString(recomm.getAdviceId()))
        .toString();
      // Best-practice numbers are bold but not red.
      recommendationlist[i][0] = new StringBuilder("<a name=\"").append(adviceId).append(
        "\"><b>").append(recomm.getAdviceId()).append("</b></a>").toString();
      if (i > clen && !recomm.getImpact().equals("")
        && prevAdvisorType.equals(recomm.getAdvisorType()) && !recomm.getRulename().equals("")
        && prevRule.equals(recomm.getRulename()) && !recomm.getAdvisorMsgId().equals("")
        && prevMsgId.equals(recomm.getAdvisorMsgId()) && recomm.isSupportCombine()) {
        // Simplify this recommendation into a canonical form that collects it under the previous line.
        if (!recommendationlist[i - 1][1].equals("&nbsp;")) {
          recommendationlist[i - 1][2] = new StringBuilder(String.valueOf(recommendationlist[i - 1][2]))
            .append("<br>")
            .append(ReportResource.getMessage("MORE_TO_FOLLOW",
              new String[] { prevAdvisorType }))
            .toString();
        }
        recommendationlist[i][1] = "&nbsp;";
        // Folding works as for critical rows; only the indent text differs, by a trailing
        // non-breaking space.
        recommendationlist[i][2] = new StringBuilder("&nbsp;&nbsp;&nbsp;&nbsp;-&nbsp;").append(
          recomm.getImpact()).toString();
      } else {
        // Best-practice rows carry the plain description without the CRITICAL label.
        recommendationlist[i][1] = recomm.getAdvisorType();
        recommendationlist[i][2] = recomm.getDesc();
      }

      prevRule = recomm.getRulename();
      prevMsgId = recomm.getAdvisorMsgId();
      prevAdvisorType = recomm.getAdvisorType();

      adviceHrefTable.put(new Integer(recomm.getAdviceId()), new StringBuilder("adviceHref")
        .append(recomm.getAdviceId()).toString());
    }

    if (Tracer.isEnabled())
      Tracer.exit(29, className, "extractRecommendations", "");
  }

  /**
   * Builds the SA advice for luw in three parts: an optional ReoptVar advice, the consolidated
   * statistics commands collected into saDDLs, and a final recommendation whose critical flag
   * follows the analysis priority.
   */
  private void process_sa_luw() {
    if (Tracer.isEnabled())
      Tracer.entry(29, className, "process_sa_luw", "");

    boolean isCritical = false;
    String ddl = null;
    // This local shadows the field, so SA statement numbers start at 1 here and leave the IA count
    // untouched.
    int ddlNum = 0;

    TuningRecommendation recomm = null;
    String saDesc = "", saRule = "";

    // Clearing first means saDDLs holds only the commands from this call.
    saDDLs.clear();

    // A HIGH priority on the analysis makes the final recommendation below critical.
    if (this.sainfo_luw.getPriority() == RecommendationPriority.HIGH)
      isCritical = true;
    else
      isCritical = false;

    // The ReoptVar advice takes its own number and is always listed as best practice, whatever the
    // analysis priority.
    if (sainfo_luw.getExplanation() != null && sainfo_luw.getExplanation().isReoptVarSuggested()) {
      adviceNum++;
      saRule = ReportResource.getText("SA_TYPE_RE_OPT_VAR");
      saDesc = ReportResource.getText("SA_DESC_RE_OPT_VAR");
      recomm = new TuningRecommendation(false, ReportResource.getMessage(
        "SA_RECOMMENDATION_DESC", new String[] { saRule, saDesc }), adviceNum, "",
        saRule, "", ReportResource.getText("SA"), false);
      updateRecommendationList(recomm, 0, false);
    }

    Recommendation consolidateList = sainfo_luw.getConsolidateRecommendation();
    // A number is taken only when the command map has at least one key, so an empty consolidation
    // uses no advice number.
    if (consolidateList != null && consolidateList.getConsolidatedCommands().keySet().iterator().hasNext()) {
      adviceNum++;
      HashMap<Vector<String>, ConsolidatedRecommendation> saRecommMap = consolidateList
        .getConsolidatedCommands();
      if (saRecommMap.size() > 0) {
        // When commands are present, the rule and description switch to the consolidate text,
        // which the final recommendation below reports.
        saRule = ReportResource.getText("SA_TYPE_CONSOLIDATE");
        saDesc = ReportResource.getText("SA_DESC_CONSOLIDATE");
      }
      ConsolidatedRecommendation saCRecomm = null;
      Collection<ConsolidatedRecommendation> col = saRecommMap.values();
      Iterator<ConsolidatedRecommendation> iter = col.iterator();
      while (iter.hasNext()) {
        saCRecomm = iter.next();

        // Each command's run text becomes one DDL row under the current advice number; null texts
        // are skipped without using a statement number, so three commands with the second one null
        // give statements 1 and 2.
        ddl = saCRecomm.getRunRecommendation();

        if (ddl != null) {
          ddlNum++;
          saDDLs.add(new DDLStmt(adviceNum, ddlNum, ddl));
        }
      }
    }
    // This recommendation is added on every call, using the adviceNum, saRule and saDesc current
    // at this point and the isCritical value from the priority check above.
    recomm = new TuningRecommendation(isCritical, ReportResource.getMessage(
      "SA_RECOMMENDATION_DESC", new String[] { saRule, saDesc }), adviceNum, "",
      saRule, "", ReportResource.getText("SA"), false);
    updateRecommendationList(recomm, 0, isCritical);
    if (Tracer.isEnabled())
      Tracer.exit(29, className, "process_sa_luw", "");
  }

  /**
   * Collapses all index recommendations into one best-practice advice. Every index DDL is listed
   * under a single advice number, and the description names the distinct reasons, the tables
   * involved, the estimated disk use and the estimated improvement.
   */
  private void process_ia_luw() {
    if (Tracer.isEnabled())
      Tracer.entry(29, className, "process_ia_luw", "");

    IAIndexRecommendations iaRecommendations = null;

    IAIndexRecommendationIterator iter = null;
    IAIndexRecommendation iaRecomm = null;

    String ddl = null;

    TuningRecommendation recomm = null;

    // Resetting the field numbers the index statements 1 to n, both for getDdlNum and for the DDL
    // table.
    ddlNum = 0;
    iaDDLs.clear();

    // Any exception from these reads is swallowed: values read before the failure are kept, and
    // without a recommendation set no IA advice is produced.
    try {
      estDiskUsed = iainfo_luw.getEstimatedDASDUsage();
      performanceImproved = iainfo_luw.getPerformanceImprovement();
      iaRecommendations = iainfo_luw.getIndexRecommendations();
    } catch (Exception e) {
      // If we toss an exception, just press on without recommendations listed.
    }

    // A null or empty set produces no advice and consumes no advice number.
    if (iaRecommendations != null && iaRecommendations.size() != 0) {
      iter = iaRecommendations.iterator();
      iaRecomm = null;
      StringBuffer iaDesc = new StringBuffer();
      IAIndexRecommendReasons reasons = null;
      StringBuffer reasonstr = new StringBuffer();
      IAIndexRecommendReason aReason = null;
      StringBuffer tables = new StringBuffer();
      // A single advice number covers all index recommendations.
      adviceNum++;

      // Per-reason counters: the label of a known reason is added only on its first occurrence, so
      // it appears once however many indexes give that reason.
      int basicIdx = 0;
      int joinProcessingIdx = 0;
      int localFilteringIdx = 0;
      int sortAvoidanceIdx = 0;
      int db2advisIdx = 0;
      int otherIdx = 0;

      while (iter.hasNext()) {
        iaRecomm = iter.next();
        if (iaRecomm != null) {
          ddl = iaRecomm.getDDL();
          if (ddl != null) {
            ddlNum++;
            iaDDLs.add(new DDLStmt(adviceNum, ddlNum, ddl));
          }
        }

        reasons = iaRecomm.getReasons();
        IAIndexRecommendReasonIterator iter2 = null;

        // Tables are joined as creator.name separated by ", ", one entry per recommendation, so a
        // table with two recommended indexes is listed twice.
        if (tables.length() > 0)
          tables.append(", ");
        tables.append(new StringBuilder().append(iaRecomm.getTable().getCreator()).append(".")
          .append(iaRecomm.getTable().getName()).toString());

        if (reasons != null) {
          iter2 = reasons.iterator();
          while (iter2.hasNext()) {
            aReason = iter2.next();
            // Example: reasons {BASIC_INDEX, JOIN_PROCESSING} on one index and {JOIN_PROCESSING}
            // on the next give the basic index label and the join processing label once each, in
            // that order.
            if (aReason.equals(IAIndexRecommendReason.BASIC_INDEX)) {
              if (basicIdx == 0)
                reasonstr.append(
                  new StringBuilder(reasonstr.length() > 0 ? ", " : "")
                    .append(ReportResource.getText("IA_BASIC_INDEX"))).toString();
              basicIdx++;
            } else if (aReason.equals(IAIndexRecommendReason.JOIN_PROCESSING)) {
              if (joinProcessingIdx == 0)
                reasonstr.append(
                  new StringBuilder(reasonstr.length() > 0 ? ", " : "")
                    .append(ReportResource.getText("IA_JOIN_PROCESSING"))).toString();
              joinProcessingIdx++;
            } else if (aReason.equals(IAIndexRecommendReason.LOCAL_FILTERING)) {
              if (localFilteringIdx == 0)
                reasonstr.append(
                  new StringBuilder(reasonstr.length() > 0 ? ", " : "")
                    .append(ReportResource.getText("IA_LOCAL_FILTERING"))).toString();
              localFilteringIdx++;
            } else if (aReason.equals(IAIndexRecommendReason.SORT_AVOIDANCE)) {
              if (sortAvoidanceIdx == 0)
                reasonstr.append(
                  new StringBuilder(reasonstr.length() > 0 ? ", " : "")
                    .append(ReportResource.getText("IA_SORT_AVOIDANCE"))).toString();
              sortAvoidanceIdx++;
            } else if (aReason.equals(IAIndexRecommendReason.DB2ADVIS)) {
              if (db2advisIdx == 0)
                reasonstr.append(
                  new StringBuilder(reasonstr.length() > 0 ? ", " : "")
                    .append(ReportResource.getText("IA_DB2ADVIS"))).toString();
              db2advisIdx++;
            } else {
              reasonstr.append(
                new StringBuilder(reasonstr.length() > 0 ? ", " : "")
                  .append(aReason.toString())).toString();
              otherIdx++;
            }
          }
        }
      }

      // The message receives four values: the reason list, or the basic index label when no reason
      // was found; the table list, or "n/a"; and the disk usage and the improvement, each
      // formatted with precision argument 3.
      iaDesc.append(ReportResource.getMessage("IA_RECOMMENDATION_DESC", new String[] {
        reasonstr.toString().equals("") ? ReportResource.getText("IA_BASIC_INDEX")
          : reasonstr.toString(), tables.length() > 0 ? tables.toString() : "n/a",
        ReportUtils.decValueOf(Double.toString(estDiskUsed), 3),
        ReportUtils.decValueOf(Double.toString(performanceImproved), 3) }));
      // IA advice is always best practice and is added directly rather than through
      // updateRecommendationList, so it bumps slot 1 of bestPracticeTotal itself; its empty rule
      // name and message id keep it from ever being folded in the overview.
      recomm = new TuningRecommendation(false, iaDesc.toString(), adviceNum, "", "", "",
        ReportResource.getText("IA"), false);
      bestPracticeRecommendationList.add(recomm);
      bestPracticeTotal[1]++;
      if (Tracer.isEnabled())
        Tracer.exit(29, className, "process_ia_luw", "");
      return;
    }
  }

  /**
   * Turns each query rewrite warning into its own advice, critical when the severity is HIGH. It
   * also records which SQL lines each warning refers to, so other sections can link lines and
   * warnings to each other.
   */
  private void process_qa_luw() {
    if (Tracer.isEnabled())
      Tracer.entry(29, className, "process_qa_luw", "");

    boolean isCritical = false;
    String rulename = null;
    QueryRewriteWarnings warnings = null;
    int[] lineNumbers = null;
    String desc = null;
    TuningRecommendation recomm = null;
    // Local count that restarts at 1 on each call and names the qaWarningHref<k> anchors,
    // independent of the overall advice number.
    int qaWarningNum = 0;
    QueryAdvisorWarning qaWarning = null;
    ArrayList<QueryAdvisorWarning> warninglist = null;
    String[] msgtokens = null;
    String msgid = null;
    if (qainfo_luw != null) {
      warnings = qainfo_luw.getQueryRewriteWarnings();
      // Without a warning set no QA advice is produced, and the href table keeps its previous
      // value.
      if (warnings == null)
        return;

      // A fresh table on each call, keyed by SQL line number.
      qaWarningHrefTable = new Hashtable<Integer, ArrayList<QueryAdvisorWarning>>();
      qaWarningHrefTable.clear();
      QueryRewriteWarningIterator iter = warnings.iterator();
      QueryRewriteWarning aWarning = null;
      int i = 0;

      while (iter.hasNext()) {
        adviceNum++;
        qaWarningNum++;
        aWarning = iter.next();
        rulename = aWarning.getRuleName();
        lineNumbers = aWarning.getLineNumbers();
        // The English message text is used, with the standard closing sentence that points to the
        // explanation removed.
        desc = aWarning.getMessage().getEnglishString().replace(
          "Check the explanation for this warning for more details about possible impact and examples.",
          "");
        msgtokens = (String[]) aWarning.getMessage().getToken();
        msgid = aWarning.getMessage().getResourceID();
        if (aWarning.getWarningSeverity().equals(QueryRewriteWarningSeverity.HIGH))
          isCritical = true; //critical
        else
          isCritical = false; //best practice

        // The description gets a QA_CLICK_SQL link to anchor qaWarningHref<k> when the warning has
        // line numbers. The token list is wrapped in a link to the same anchor, or left empty when
        // there are no tokens. Advice with at most one token may be folded. Example: the third
        // warning with tokens {"T1"} gets the text T1 linked to "#qaWarningHref3".
        recomm = new TuningRecommendation(isCritical,
          new StringBuilder(String.valueOf(desc))
            .append(" ")
            .append(
              lineNumbers.length > 0 ? ReportResource.getMessage("QA_CLICK_SQL",
                new String[] { Integer.toString(qaWarningNum),
                  new StringBuilder("qaWarningHref").append(Integer.toString(qaWarningNum))
                    .toString() }) : "").toString(), adviceNum,
          msgtokens != null ? new StringBuilder("<a href=\"#qaWarningHref").append(
            Integer.toString(qaWarningNum)).append("\">").append(printArray(msgtokens)).append(
            "</a>").toString() : "", rulename, msgid, ReportResource.getText("QA"),
          msgtokens == null ? false : (msgtokens.length <= 1 ? true : false));
        // Slot 2 of the totals counts QA advice.
        updateRecommendationList(recomm, 2, isCritical);
        for (i = 0; i < lineNumbers.length; ++i) {

          if (i == 0 || (i > 0 && lineNumbers[i] != lineNumbers[i - 1])) {
            qaWarning = new QueryAdvisorWarning(adviceNum, lineNumbers, new StringBuilder(
              "adviceHref").append(Integer.toString(adviceNum)).toString(), new StringBuilder(
              "qaWarningHref").append(Integer.toString(qaWarningNum)).toString());
            qaWarnings.add(qaWarning);
            // Gets or creates the list for this line and stores it back; putting an existing list
            // again leaves the table unchanged.
            warninglist = qaWarningHrefTable.get(new Integer(lineNumbers[i]));
            if (warninglist == null)
              warninglist = new ArrayList<QueryAdvisorWarning>();

            warninglist.add(qaWarning);
            qaWarningHrefTable.put(new Integer(lineNumbers[i]), warninglist);
          }
        }
      }
    }
    if (Tracer.isEnabled())
      Tracer.exit(29, className, "process_qa_luw", "");
    return;
  }

  /**
   * Turns each access path warning into an advice, critical when the severity is HIGH. The advice
   * links to the operator named in its message when that operator appears in the report, and the
   * warnings are grouped by operator ID.
   */
  private void process_apa_luw() {
    if (Tracer.isEnabled())
      Tracer.entry(29, className, "process_apa_luw", "");

    boolean isCritical = false;

    AccessPathWarnings apaWarnings = apainfo_luw.getAccessPathWarnings();
    AccessPathWarningIterator iter = apaWarnings.iterator();
    AccessPathWarning aWarning = null;
    APAExplanation apaExplanation = null;
    TuningRecommendation recomm = null;
    String desc = null;
    int apaWarningNum = 0;
    AccessPathAdvisorWarning apaWarning = null;
    apaWarningHrefTable = new Hashtable<String, ArrayList<AccessPathAdvisorWarning>>();
    apaWarningHrefTable.clear();
    String opid = null;
    int startidx = 0, endidx = 0;
    // Marker that precedes the operator ID inside the warning text.
    String operPos = "(Operator ID = ";

    String[] msgtokens = null;
    String msgid = null;

    // Refreshes apgOperators first, so link decisions use the operators of the current report.
    getAPGPredicates(); // retrieve all predicates in the APG report

    while (iter.hasNext()) {
      adviceNum++;
      apaWarningNum++;
      aWarning = iter.next();
      apaExplanation = aWarning.getExplanation();
      // Reading the message can throw ResourceReaderException, which is traced and does not stop
      // the loop.
      try {
        desc = aWarning.getMessage().getString().replace(
          "Check the explanation for this warning for more details about the possible cause and solution.",
          "");
        msgtokens = (String[]) aWarning.getMessage().getToken();
        msgid = aWarning.getMessage().getResourceID();
      } catch (ResourceReaderException ex) {
        if (Tracer.isEnabled())
          Tracer.exception(29, className, "process_apa_luw", ex);
      }
      if (aWarning.getWarningSeverity() == AccessPathWarningSeverity.HIGH) //critical
        isCritical = true;
      else
        isCritical = false;
      //find operator id of the related operation
      startidx = desc.indexOf(operPos); // start position of the operator id string
      if (startidx != -1) {
        // The ")" search starts at the marker, so its offset is added back. With no ")" after the
        // marker, indexOf gives -1, endidx becomes startidx - 1, and the test below yields "n/a".
        endidx = startidx + desc.substring(startidx).indexOf(")");
      } else {
        endidx = 0;
      }

      if (startidx == -1 || endidx < startidx)
        opid = "n/a";
      else
        opid = desc.substring(startidx + operPos.length(), endidx);

      // The description gets an APA_CLICK_OPID link to apgNodeIdHref<opid>, and the token list is
      // wrapped in the same link, only when an ID was found and apgOperators holds it; otherwise a
      // space and the bare tokens are used. The explanation text goes where the QA branch passes
      // the rule name, and advice with at most two tokens may be folded.
      recomm = new TuningRecommendation(isCritical, new StringBuilder(String.valueOf(desc)).append(
        (opid.equals("n/a") || (!apgOperators.contains(opid))) ? " " : ReportResource.getMessage(
          "APA_CLICK_OPID", new String[] { Integer.toString(apaWarningNum),
            new StringBuilder("apgNodeIdHref").append(opid).toString() })).toString(), adviceNum,
        (opid.equals("n/a") || (!apgOperators.contains(opid))) ? printArray(msgtokens)
          : new StringBuilder("<a href=\"#apgNodeIdHref").append(opid).append("\">").append(
            printArray(msgtokens)).append("</a>").toString(), apaExplanation.toString(), msgid,
        ReportResource.getText("APA"), msgtokens.length <= 2 ? true : false);

      // Slot 3 of the totals counts APA advice.
      updateRecommendationList(recomm, 3, isCritical);

      // Warnings are recorded even when no operator was found; all of those share the "n/a" key
      // and the anchor name apgNodeIdHrefn/a.
      apaWarning = new AccessPathAdvisorWarning(adviceNum, opid, new StringBuilder("adviceHref")
        .append(Integer.toString(adviceNum)).toString(), new StringBuilder("apgNodeIdHref")
        .append(opid.toString()).toString());

      ArrayList<AccessPathAdvisorWarning> apaWarningList = null;

      // Gets or creates the list for this operator ID.
      if (apaWarningHrefTable.get(opid) == null) {
        apaWarningList = new ArrayList<AccessPathAdvisorWarning>();
      } else {
        apaWarningList = apaWarningHrefTable.get(opid);
      }

      apaWarningList.add(apaWarning);

      apaWarningHrefTable.put(opid, apaWarningList);
    }
    if (Tracer.isEnabled())
      Tracer.exit(29, className, "process_apa_luw", "");
    return;
  }

  /**
   * Builds the SA advice for zos in three independent parts (repair, ReoptVar and consolidate),
   * each taking its own advice number only when present. Repair advice is always critical; the
   * other two are best practice.
   */
  private void process_sa_zos() {
    if (Tracer.isEnabled())
      Tracer.entry(29, className, "process_sa_zos", "");

    String ddl = null;
    // One local statement counter spans the repair and consolidate commands, so two repair
    // commands and three consolidate commands are numbered 1, 2 and then 3, 4, 5.
    int ddlNum = 0;
    TuningRecommendation recomm = null;
    String saDesc = "", saRule = "";

    saDDLs.clear();
    RunstatsCommands cmds = null;
    RunstatsCommandsIterator iter = null;
    RunstatsCommand cmd = null;

    if (this.sainfo_zos.getPriority() == RecommendationPriority.HIGH)
    {
    }

    com.ibm.datatools.dsoe.sa.zos.Recommendation repairList = this.sainfo_zos
      .getRepairRecommendation();
    // Repair advice is produced only when its command list has at least one entry.
    if (repairList != null && repairList.getRunstatsCommands().iterator().hasNext()) // Repair statistics
    {
      adviceNum++;
      saRule = ReportResource.getText("SA_TYPE_REPAIR");
      saDesc = ReportResource.getText("SA_DESC_REPAIR");

      cmds = repairList.getRunstatsCommands();
      iter = cmds.iterator();

      while (iter.hasNext()) {
        cmd = iter.next();

        // Null command texts are skipped without consuming a statement number.
        ddl = cmd.getText();
        if (ddl != null) {
          ddlNum++;
          saDDLs.add(new DDLStmt(adviceNum, ddlNum, ddl));
        }
      }

      // Repair advice is listed as critical regardless of the analysis priority.
      recomm = new TuningRecommendation(true, ReportResource.getMessage(
        "SA_RECOMMENDATION_DESC", new String[] { saRule, saDesc }), adviceNum, "",
        saRule, "", ReportResource.getText("SA"), false);
      updateRecommendationList(recomm, 0, true);
    }

    // Same ReoptVar advice as for luw, always best practice.
    if (sainfo_zos.getExplanation() != null && sainfo_zos.getExplanation().isReoptVarSuggested()) {
      adviceNum++;
      saRule = ReportResource.getText("SA_TYPE_RE_OPT_VAR");
      saDesc = ReportResource.getText("SA_DESC_RE_OPT_VAR");
      recomm = new TuningRecommendation(false, ReportResource.getMessage(
        "SA_RECOMMENDATION_DESC", new String[] { saRule, saDesc }), adviceNum, "",
        saRule, "", ReportResource.getText("SA"), false);
      updateRecommendationList(recomm, 0, false);
    }

    com.ibm.datatools.dsoe.sa.zos.Recommendation consolidateList = sainfo_zos
      .getConsolidateRecommendation();
    // Consolidate advice is produced only when there is at least one command.
    if (consolidateList != null
      && consolidateList.getRunstatsCommands().iterator().hasNext()) // Consolidate statistics
    {
      adviceNum++;

      cmds = consolidateList.getRunstatsCommands();
      iter = cmds.iterator();

      if (cmds.size() > 0) {
        saRule = ReportResource.getText("SA_TYPE_CONSOLIDATE");
        saDesc = ReportResource.getText("SA_DESC_CONSOLIDATE");
      }

      while (iter.hasNext()) {
        cmd = iter.next();

        ddl = cmd.getText();

        if (ddl != null) {
          ddlNum++;
          saDDLs.add(new DDLStmt(adviceNum, ddlNum, ddl));
        }
      }

      // Consolidate advice is always best practice; it reports the consolidate rule text set
      // above.
      recomm = new TuningRecommendation(false, ReportResource.getMessage(
        "SA_RECOMMENDATION_DESC", new String[] { saRule, saDesc }), adviceNum, "",
        saRule, "", ReportResource.getText("SA"), false);
      updateRecommendationList(recomm, 0, false);
    }

    if (Tracer.isEnabled())
      Tracer.exit(29, className, "process_sa_zos", "");
  }

  /**
   * Builds the same single best-practice index advice as process_ia_luw, from the zos index types.
   */
  private void process_ia_zos() {
    if (Tracer.isEnabled())
      Tracer.entry(29, className, "process_ia_zos", "");

    com.ibm.datatools.dsoe.ia.zos.IAIndexRecommendations iaRecommendations = null;
    com.ibm.datatools.dsoe.ia.zos.IAIndexRecommendationIterator iter = null;
    com.ibm.datatools.dsoe.ia.zos.IAIndexRecommendation iaRecomm = null;

    String ddl = null;

    TuningRecommendation recomm = null;

    // Resetting the field restarts the index statement numbers at 1.
    ddlNum = 0;
    iaDDLs.clear();

    try {
      estDiskUsed = iainfo_zos.getEstimatedDASDUsage();
      performanceImproved = iainfo_zos.getPerformanceImprovement();
      iaRecommendations = iainfo_zos.getIndexRecommendations();
    } catch (Exception e) {
      // If we toss an exception, just press on without recommendations listed.
    }

    // A null or empty set produces no advice and consumes no advice number.
    if (iaRecommendations != null && iaRecommendations.size() != 0) {
      iter = iaRecommendations.iterator();
      com.ibm.datatools.dsoe.ia.zos.IAIndexRecommendReason aReason = null;
      StringBuffer iaDesc = new StringBuffer();
      com.ibm.datatools.dsoe.ia.zos.IAIndexRecommendReasons reasons = null;
      StringBuffer reasonstr = new StringBuffer();
      StringBuffer tables = new StringBuffer();
      adviceNum++;

      int basicIdx = 0;
      int joinProcessingIdx = 0;
      int localFilteringIdx = 0;
      int sortAvoidanceIdx = 0;
      int otherIdx = 0;

      while (iter.hasNext()) {
        iaRecomm = iter.next();
        if (iaRecomm != null) {
          ddl = iaRecomm.getDDL();
          if (ddl != null) {
            ddlNum++;
            iaDDLs.add(new DDLStmt(adviceNum, ddlNum, ddl));
          }
        }

        reasons = iaRecomm.getReasons();
        com.ibm.datatools.dsoe.ia.zos.IAIndexRecommendReasonIterator iter2 = null;

        if (tables.length() > 0)
          tables.append(", ");
        tables.append(new StringBuilder().append(iaRecomm.getTable().getCreator()).append(".")
          .append(iaRecomm.getTable().getName()).toString());

        if (reasons != null) {
          iter2 = reasons.iterator();
          while (iter2.hasNext()) {
            aReason = iter2.next();
            // Unlike the luw method, there is no db2advis reason branch here.
            if (aReason.equals(com.ibm.datatools.dsoe.ia.zos.IAIndexRecommendReason.BASIC_INDEX)) {
              if (basicIdx == 0)
                reasonstr.append(
                  new StringBuilder(reasonstr.length() > 0 ? ", " : "")
                    .append(ReportResource.getText("IA_BASIC_INDEX"))).toString();
              basicIdx++;
            } else if (aReason
              .equals(com.ibm.datatools.dsoe.ia.zos.IAIndexRecommendReason.JOIN_PROCESSING)) {
              if (joinProcessingIdx == 0)
                reasonstr.append(
                  new StringBuilder(reasonstr.length() > 0 ? ", " : "")
                    .append(ReportResource.getText("IA_JOIN_PROCESSING"))).toString();
              joinProcessingIdx++;
            } else if (aReason
              .equals(com.ibm.datatools.dsoe.ia.zos.IAIndexRecommendReason.LOCAL_FILTERING)) {
              if (localFilteringIdx == 0)
                reasonstr.append(
                  new StringBuilder(reasonstr.length() > 0 ? ", " : "")
                    .append(ReportResource.getText("IA_LOCAL_FILTERING"))).toString();
              localFilteringIdx++;
            } else if (aReason
              .equals(com.ibm.datatools.dsoe.ia.zos.IAIndexRecommendReason.SORT_AVOIDANCE)) {
              if (sortAvoidanceIdx == 0)
                reasonstr.append(
                  new StringBuilder(reasonstr.length() > 0 ? ", " : "")
                    .append(ReportResource.getText("IA_SORT_AVOIDANCE"))).toString();
              sortAvoidanceIdx++;
            } else {
              // Unmatched reasons share one first-occurrence counter, so when two different
              // unmatched reasons occur only the first one's text is added.
              if (otherIdx == 0)
                reasonstr.append(
                  new StringBuilder(reasonstr.length() > 0 ? ", " : "")
                    .append(aReason.toString())).toString();
              otherIdx++;
            }
          }
        }
      }

      iaDesc.append(ReportResource.getMessage("IA_RECOMMENDATION_DESC", new String[] {
        reasonstr.toString().equals("") ? ReportResource.getText("IA_BASIC_INDEX")
          : reasonstr.toString(), tables.length() > 0 ? tables.toString() : "n/a",
        ReportUtils.decValueOf(Double.toString(estDiskUsed), 3),
        ReportUtils.decValueOf(Double.toString(performanceImproved), 3) }));
      // Always best practice, added directly and counted in slot 1.
      recomm = new TuningRecommendation(false, iaDesc.toString(), adviceNum, "", "", "",
        ReportResource.getText("IA"), false);
      bestPracticeRecommendationList.add(recomm);
      bestPracticeTotal[1]++;
      if (Tracer.isEnabled())
        Tracer.exit(29, className, "process_ia_zos", "");
      return;
    }
  }

  /**
   * Builds the same per-warning QA advice as process_qa_luw, from zos warnings.
   */
  private void process_qa_zos() {
    if (Tracer.isEnabled())
      Tracer.entry(29, className, "process_qa_zos", "");

    boolean isCritical = false;
    String rulename = null;
    QueryRewriteZOSWarnings warnings = null;
    int[] lineNumbers = null;
    String desc = null;
    TuningRecommendation recomm = null;
    int qaWarningNum = 0;
    QueryAdvisorWarning qaWarning = null;
    ArrayList<QueryAdvisorWarning> warninglist = null;

    String[] msgtokens = null;
    String msgid = null;
    if (qainfo_zos != null) {
      warnings = qainfo_zos.getQueryRewriteWarnings();
      if (warnings == null)
        return;

      qaWarningHrefTable = new Hashtable<Integer, ArrayList<QueryAdvisorWarning>>();
      qaWarningHrefTable.clear();
      QueryRewriteZOSWarningIterator iter = warnings.iterator();
      QueryRewriteZOSWarning aWarning = null;
      int i = 0;

      while (iter.hasNext()) {
        adviceNum++;
        qaWarningNum++;
        aWarning = iter.next();
        rulename = aWarning.getRuleName();
        lineNumbers = aWarning.getLineNumbers();
        desc = aWarning.getMessage().getEnglishString().replace(
          "Check the explanation for this warning for more details about possible impact and examples.",
          "");
        msgtokens = (String[]) aWarning.getMessage().getToken();
        msgid = aWarning.getMessage().getResourceID();
        if (aWarning.getWarningSeverity().equals(QueryRewriteZOSWarningSeverity.HIGH))
          isCritical = true; //critical
        else
          isCritical = false; //best practice

        // Without line numbers the description ends in two spaces rather than one; otherwise the
        // link, token and folding rules match the luw method.
        recomm = new TuningRecommendation(isCritical,
          new StringBuilder(String.valueOf(desc))
            .append(" ")
            .append(
              lineNumbers.length > 0 ? ReportResource.getMessage("QA_CLICK_SQL",
                new String[] { Integer.toString(qaWarningNum),
                  new StringBuilder("qaWarningHref").append(Integer.toString(qaWarningNum))
                    .toString() }) : " ").toString(), adviceNum,
          msgtokens != null ? new StringBuilder("<a href=\"#qaWarningHref").append(
            Integer.toString(qaWarningNum)).append("\">").append(printArray(msgtokens)).append(
            "</a>").toString() : "", rulename, msgid, ReportResource.getText("QA"),
          msgtokens == null ? false : (msgtokens.length <= 1 ? true : false));

        updateRecommendationList(recomm, 2, isCritical);

        for (i = 0; i < lineNumbers.length; ++i) {
          qaWarning = new QueryAdvisorWarning(adviceNum, lineNumbers, new StringBuilder("adviceHref")
            .append(Integer.toString(adviceNum)).toString(), new StringBuilder("qaWarningHref")
            .append(Integer.toString(qaWarningNum)).toString());
          qaWarnings.add(qaWarning);
          warninglist = qaWarningHrefTable.get(new Integer(lineNumbers[i]));
          if (warninglist == null)
            warninglist = new ArrayList<QueryAdvisorWarning>();

          warninglist.add(qaWarning);
          qaWarningHrefTable.put(new Integer(lineNumbers[i]), warninglist);
        }
      }
    }
    if (Tracer.isEnabled())
      Tracer.exit(29, className, "process_qa_zos", "");
    return;
  }

  /**
   * Builds the same per-warning APA advice as process_apa_luw, but the operator is identified by
   * query block and plan numbers.
   */
  private void process_apa_zos() {
    if (Tracer.isEnabled())
      Tracer.entry(29, className, "process_apa_zos", "");

    boolean isCritical = false;

    AccessPathZOSWarnings apaWarnings = apainfo_zos.getAccessPathWarnings();
    AccessPathZOSWarningIterator iter = apaWarnings.iterator();
    AccessPathZOSWarning aWarning = null;
    APAZOSExplanation apaExplanation = null;
    TuningRecommendation recomm = null;
    String desc = null;
    int apaWarningNum = 0;
    AccessPathAdvisorWarning apaWarning = null;
    apaWarningHrefTable = new Hashtable<String, ArrayList<AccessPathAdvisorWarning>>();
    apaWarningHrefTable.clear();
    String opid = null;
    int startidx = 0, endidx = 0;
    // Marker that starts the query block and plan numbers inside the warning text.
    String operPos = "(QBLOCKNO = ";

    String[] msgtokens = null;
    String msgid = null;

    getAPGPredicates(); // retrieve all predicates in the APG report
    while (iter.hasNext()) {
      adviceNum++;
      apaWarningNum++;
      aWarning = iter.next();
      apaExplanation = aWarning.getExplanation();
      try {
        desc = aWarning.getMessage().getString().replace(
          "Check the explanation for this warning for more details about the possible cause and solution.",
          "");
        msgtokens = (String[]) aWarning.getMessage().getToken();
        msgid = aWarning.getMessage().getResourceID();
      } catch (ResourceReaderException ex) {
        // Here the exception is also written to the plugin log.
        TuningReportPlugin.writeLog(ex);
        if (Tracer.isEnabled())
          Tracer.exception(29, className, "process_apa_zos", ex);
      }
      if (aWarning.getWarningSeverity() == AccessPathZOSWarningSeverity.HIGH) //critical
        isCritical = true;
      else
        isCritical = false;
      //find operator id of the related operation
      startidx = desc.indexOf(operPos); // start position of the operator id string
      // endidx is set to -1 when the marker is absent; the startidx test below already yields
      // "n/a" in that case.
      if (startidx != -1)
        endidx = startidx + desc.substring(startidx).indexOf(")");
      else
        endidx = -1;

      if (startidx == -1 || endidx < startidx)
        opid = "n/a";
      else {
        // Example: "(QBLOCKNO = 1, PLANNO = 2)" gives "1, PLANNO = 2", which the replacement turns
        // into "1:2"; replaceAll treats its pattern as a regular expression, and this pattern has
        // no special characters.
        opid = desc.substring(startidx + operPos.length(), endidx);
        opid = opid.replaceAll(", PLANNO = ", ":");
      }

      recomm = new TuningRecommendation(isCritical,
        new StringBuilder(String.valueOf(desc))
          .append((opid.equals("n/a") || (!apgOperators.contains(opid))) ? " "
            : ReportResource.getMessage("APA_CLICK_OPID", new String[] {
              Integer.toString(apaWarningNum),
              new StringBuilder("apgNodeIdHref").append(opid).toString() })).toString(), adviceNum,
        (opid.equals("n/a") || (!apgOperators.contains(opid))) ? printArray(msgtokens)
          : new StringBuilder("<a href=\"#apgNodeIdHref").append(opid).append("\">").append(
            printArray(msgtokens)).append("</a>").toString(), apaExplanation.toString(), msgid,
        ReportResource.getText("APA"), msgtokens.length <= 2 ? true : false);

      updateRecommendationList(recomm, 3, isCritical);

      apaWarning = new AccessPathAdvisorWarning(adviceNum, opid, new StringBuilder("adviceHref")
        .append(Integer.toString(adviceNum)).toString(), new StringBuilder("apgNodeIdHref")
        .append(opid.toString()).toString());

      ArrayList<AccessPathAdvisorWarning> apaWarningList = null;

      if (apaWarningHrefTable.get(opid) == null) {
        apaWarningList = new ArrayList<AccessPathAdvisorWarning>();
      } else {
        apaWarningList = apaWarningHrefTable.get(opid);
      }

      apaWarningList.add(apaWarning);
      apaWarningHrefTable.put(opid, apaWarningList);
    }
    if (Tracer.isEnabled())
      Tracer.exit(29, className, "process_apa_zos", "");
    return;
  }

  /**
   * Produces the index DDL table rows, each with three cells: a link to the advice anchor (looked
   * up in hreflist by Integer advice number), the statement number and the DDL text. An advice
   * number missing from hreflist puts the literal text null into the link target.
   */
  public String[][] getIADDLs(Hashtable hreflist) {
    if (Tracer.isEnabled())
      Tracer.entry(29, className, "getIADDLs", "");

    int len = iaDDLs.size();
    String[][] ddls = new String[len][3];
    DDLStmt stmt = null;
    for (int i = 0; i < iaDDLs.size(); i++) {
      stmt = iaDDLs.get(i);
      ddls[i][0] = new StringBuilder("<a href=\"#").append((String) hreflist.get(Integer
        .valueOf(stmt.getAdviceNum()))).append("\"><font size = +0><b>").append(
        Integer.toString(stmt.getAdviceNum())).append("</b></font></a>").toString();
      ddls[i][1] = Integer.toString(stmt.getStmtNum());
      ddls[i][2] = stmt.getDdltext();
    }
    if (Tracer.isEnabled())
      Tracer.exit(29, className, "getIADDLs", "");
    return ddls;
  }

  /**
   * Produces the same three-cell rows for the statistics commands in saDDLs, linked through
   * hreflist in the same way.
   */
  public String[][] getSADDLs(Hashtable hreflist) {
    if (Tracer.isEnabled())
      Tracer.entry(29, className, "getSADDLs", "");

    int len = saDDLs.size();
    String[][] ddls = new String[len][3];
    DDLStmt stmt = null;
    for (int i = 0; i < saDDLs.size(); i++) {
      stmt = saDDLs.get(i);
      ddls[i][0] = new StringBuilder("<a href=\"#").append((String) hreflist.get(Integer
        .valueOf(stmt.getAdviceNum()))).append("\"><font size = +0><b>").append(
        Integer.toString(stmt.getAdviceNum())).append("</b></font></a>").toString();
      ddls[i][1] = Integer.toString(stmt.getStmtNum());
      ddls[i][2] = stmt.getDdltext();
    }
    if (Tracer.isEnabled())
      Tracer.exit(29, className, "getSADDLs", "");
    return ddls;
  }

  /**
   * Rebuilds apgOperators from the report's table access operations followed by its join
   * operations; duplicate IDs are kept, and contains on this list is a linear search.
   */
  private void getAPGPredicates() {
    if (Tracer.isEnabled())
      Tracer.entry(29, className, "getAPGPredicates", "");

    if (null == apgOperators)
      apgOperators = new ArrayList<String>();
    else
      apgOperators.clear();

    int i = 0;
    List<TableOperation> tbaccessList = data.getTableAccessReport();
    int tbaccessSize = tbaccessList.size();
    for (i = 0; i < tbaccessSize; i++) {
      apgOperators.add(tbaccessList.get(i).getOperatorID().concatOperatorID());
    }

    List<JoinOperation> joinlist = data.getJoinReport();
    int joinSize = joinlist.size();
    for (i = 0; i < joinSize; i++) {
      apgOperators.add(joinlist.get(i).getOperatorID().concatOperatorID());
    }
    if (Tracer.isEnabled())
      Tracer.exit(29, className, "getAPGPredicates", "");
  }

  /**
   * Files the advice in the critical or best-practice list and bumps that list's count at
   * advisorType, which must be 0 to 3 because both count arrays have four slots.
   */
  private void updateRecommendationList(TuningRecommendation recomm, int advisorType,
    boolean critical) {
    if (Tracer.isEnabled())
      Tracer.entry(29, className, "updateRecommendationList", "");

    if (critical) {
      criticalRecommendationList.add(recomm);
      criticalProblemTotal[advisorType]++;
    } else {
      bestPracticeRecommendationList.add(recomm);
      bestPracticeTotal[advisorType]++;
    }

    if (Tracer.isEnabled())
      Tracer.exit(29, className, "updateRecommendationList", "");
  }

  /**
   * Joins the strings with ", ": {"T1", "C1"} gives "T1, C1" and an empty array gives an empty
   * string; a null array throws NullPointerException.
   */
  private String printArray(String[] array) {
    if (Tracer.isEnabled())
      Tracer.entry(29, className, "printArray", "");

    StringBuffer arraystr = new StringBuffer();

    for (int i = 0; i < array.length; i++) {
      if (i > 0)
        arraystr.append(", ");
      arraystr.append(array[i]);
    }

    if (Tracer.isEnabled())
      Tracer.exit(29, className, "printArray", "");
    return arraystr.toString();
  }

  /**
   * Stores the connection details and returns the overview section: a "main" anchor and title,
   * generation time, database URL with optional data group member and version, estimated plan
   * cost, the critical and best-practice counts per advisor, and the recommendation table.
   */
  public String buildhtml(String dburl, String dataGroupMember, String dbver) {
    if (Tracer.isEnabled())
      Tracer.entry(29, className, "buildhtml", "");

    StringBuffer htmlstr = new StringBuffer();
    this.dburl = dburl;
    this.dbver = dbver;
    this.dataGroupMember = dataGroupMember;
    htmlstr.append(new StringBuilder("<a name=\"main\"></a><br><H2 ALIGN=\"LEFT\">").append(
      ReportResource.getText("HTML_OVERVIEW_TITLE")).append("</H2>\r\n").toString());
    htmlstr.append(
      new StringBuilder(String.valueOf(NLS.bind(QTMsgs.QT_TUNING_REPORT_GENERATION_TS,
        new String[] { reportTS }))).append("<br>\r\n").toString());
    // The member clause, with a leading ", ", is included only when the member is non-null and not
    // blank.
    htmlstr.append(
      new StringBuilder(String.valueOf(ReportResource
        .getMessage("HTML_OVERVIEW_DB_URL", new String[] {
          this.dburl,
          (dataGroupMember == null || dataGroupMember.trim().equals("")) ? ""
            : new StringBuilder(", ").append(
              ReportResource.getMessage(
                "HTML_OVERVIEW_DATA_GROUP_MEMBER",
                new String[] { this.dataGroupMember })).toString(), this.dbver }))).append(
        "<br>\r\n").toString());
    htmlstr.append(
      new StringBuilder(String.valueOf(ReportResource.getMessage("HTML_OVERVIEW_EST_PLAN_COST",
        new String[] { estPlanCost }))).append("<br>\r\n").toString());
    // Four empty strings follow the four counts as the message's remaining arguments.
    htmlstr
      .append(
        new StringBuilder(String.valueOf(ReportResource.getMessage(
          "HTML_OVERVIEW_CRITICAL_PROBLEM", new String[] {
            Integer.toString(criticalProblemTotal[0]), //sa
            Integer.toString(criticalProblemTotal[1]), //IA
            Integer.toString(criticalProblemTotal[2]), //QA
            Integer.toString(criticalProblemTotal[3]), //apa
            "", "", "", "" }))).append("<br>\r\n").toString());
    htmlstr.append(
      new StringBuilder(String.valueOf(ReportResource.getMessage("HTML_OVERVIEW_WARNING",
        new String[] { Integer.toString(bestPracticeTotal[0]), //sa
          Integer.toString(bestPracticeTotal[1]), //IA
          Integer.toString(bestPracticeTotal[2]), //QA
          Integer.toString(bestPracticeTotal[3]), //apa
          "", "", "", "" }))).append("<br>\r\n").toString());

    // The column headers and alignments match the three cells of each recommendationlist row.
    BuildHTMLTable overviewTable = new BuildHTMLTable(new String[] {
      ReportResource.getText("HTML_OVERVIEW_TABLE_COL_ADVICE_NUM"),
      ReportResource.getText("HTML_OVERVIEW_TABLE_COL_ADVICE_TYPE"),
      ReportResource.getText("HTML_OVERVIEW_TABLE_RECOMM_DESC") }, new String[] {
        "center", "left", "left" }, recommendationlist, "0");
    htmlstr.append(overviewTable.getHTMLStr());

    // The back-to-top tag closes the section.
    htmlstr.append(ReportTags.backToTop);
    if (Tracer.isEnabled())
      Tracer.exit(29, className, "buildhtml", "");
    return htmlstr.toString();
  }

  public ReportGenerator getData() {
    return data;
  }

  public StatisticsAnalysisInfo getSainfo_luw() {
    return sainfo_luw;
  }

  public com.ibm.datatools.dsoe.sa.zos.StatisticsAnalysisInfo getSainfo_zos() {
    return sainfo_zos;
  }

  public IndexAnalysisInfo getIainfo_luw() {
    return iainfo_luw;
  }

  public com.ibm.datatools.dsoe.ia.zos.IndexAnalysisInfo getIainfo_zos() {
    return iainfo_zos;
  }

  public QueryRewriteAnalysisInfo getqainfo_luw() {
    return qainfo_luw;
  }

  public AccessPathAnalysisInfo getapainfo_luw() {
    return apainfo_luw;
  }

  /**
   * Number of index DDL statements from the last IA step; SA statements are not counted.
   */
  public int getDdlNum() {
    return ddlNum;
  }

  /**
   * Highest advice number assigned so far.
   */
  public int getAdviceNum() {
    return adviceNum;
  }

  /**
   * Null until extractRecommendations runs.
   */
  public String getReportTS() {
    return reportTS;
  }

  /**
   * Null until buildhtml runs.
   */
  public String getDburl() {
    return dburl;
  }

  public String getDbver() {
    return dbver;
  }

  public String getEstPlanCost() {
    return estPlanCost;
  }

  /**
   * Returns the live array, so a caller's changes show up in later buildhtml output.
   */
  public int[] getBestPracticeTotal() {
    return bestPracticeTotal;
  }

  public int[] getCriticalProblemTotal() {
    return criticalProblemTotal;
  }

  public ArrayList<TuningRecommendation> getCriticalRecommendationList() {
    return criticalRecommendationList;
  }

  public ArrayList<TuningRecommendation> getBestPracticeRecommendationList() {
    return bestPracticeRecommendationList;
  }

  /**
   * Null until extractRecommendations runs.
   */
  public String[][] getRecommendationlist() {
    return recommendationlist;
  }

  public double getEstDiskUsed() {
    return estDiskUsed;
  }

  public double getPerformanceImproved() {
    return performanceImproved;
  }

  public ArrayList<DDLStmt> getIaDDLs() {
    return iaDDLs;
  }

  public ArrayList<DDLStmt> getSaDDLs() {
    return saDDLs;
  }

  public ArrayList<QueryAdvisorWarning> getQaWarnings() {
    return qaWarnings;
  }

  /**
   * Null until extractRecommendations runs.
   */
  public Hashtable<Integer, String> getAdviceHrefTable() {
    return adviceHrefTable;
  }

  /**
   * Null when no QA warning set has been processed.
   */
  public Hashtable<Integer, ArrayList<QueryAdvisorWarning>> getQaWarningHrefTable() {
    return qaWarningHrefTable;
  }

  /**
   * Null when no APA step has run.
   */
  public Hashtable<String, ArrayList<AccessPathAdvisorWarning>> getApaWarningHrefTable() {
    return apaWarningHrefTable;
  }
}
