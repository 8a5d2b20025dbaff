/*
 * Turns a query's statistics analysis into RUNSTATS commands and statistics profiles, collected on
 * a RecommendationImpl. generate publishes the query version in SAConst.sampleVersion, then takes
 * the repair path or the consolidate path. Both paths transform the query into RC table spaces and
 * let each one prepare itself. The repair path builds commands from the RC table spaces and, given
 * a connection, stores each referenced table's locally built profile. The consolidate path folds
 * each table's server profile into its SP table space and builds commands from that merged result.
 * generateSaved ignores any query and builds commands only from the profiles read from the server
 * for an Explanation's tables.
 */
package com.ibm.datatools.dsoe.sa.zos.impl;

import com.ibm.datatools.dsoe.common.trace.Tracer;
import com.ibm.datatools.dsoe.sa.zos.Explanation;
import com.ibm.datatools.dsoe.sa.zos.SATable;
import com.ibm.datatools.dsoe.sa.zos.SATableIterator;
import com.ibm.datatools.dsoe.sa.zos.util.SAConst;
import com.ibm.datatools.dsoe.sa.zos.util.SARoutines;
import com.ibm.datatools.dsoe.sa.zos.util.XMLUtil;

import java.sql.Connection;
import java.util.HashMap;
import java.util.Iterator;

import org.w3c.dom.Document;

public final class RecommendationGenerator
{
  private static String className = RecommendationGenerator.class.getName();

  /**
   * Not instantiable; every entry point is static.
   */
  private RecommendationGenerator()
  {
  }

  public static void generate(CSQuery query, RecommendationType recType, SAParameters params,
      RecommendationImpl recommendation, Connection dbconn)
  {

    if (SAConst.isTraceEnabled())
      Tracer.entry(7, className, "generate", null);

    // SAConst.sampleVersion is a static shared by all callers, so a later call for another query
    // overwrites this value.
    SAConst.sampleVersion = query.getVersion();

    // Comparing by reference works because RecommendationType has only its two constants; a null
    // or unmatched type leaves nothing changed except sampleVersion.
    if (RecommendationType.REPAIR == recType)
    {
      generateRepair(query, params, recommendation, dbconn);
    }

    if (RecommendationType.COMPLETE == recType)
    {
      generateConsolidate(query, params, recommendation, dbconn);
    }

    if (SAConst.isTraceEnabled())
      Tracer.exit(7, className, "generate", null);
  }

  /**
   * lets every table space prepare itself for the given recommendation type
   * @param rctsMap
   * @param recType
   */
  private static void preprocessing(HashMap<String, RCTablespace> rctsMap, RecommendationType recType)
  {
    if (SAConst.isTraceEnabled())
      Tracer.entry(7, className, "preprocessing", null);

    // Visits the table spaces in the map's value order, once each.
    Iterator<RCTablespace> itrt = rctsMap.values().iterator();
    while (itrt.hasNext())
    {
      RCTablespace rcts = itrt.next();
      rcts.preprocessing(recType);
    }

    if (SAConst.isTraceEnabled())
      Tracer.exit(7, className, "preprocessing", null);
  }

  public static void generateRepair(CSQuery query, SAParameters params,
      RecommendationImpl recommendation, Connection dbconn)
  {
    if (SAConst.isTraceEnabled())
      Tracer.entry(7, className, "generate", null);

    // transform
    RCTransformer transfomer = new RCTransformer();
    // The profile step below transforms this same map after the runstats loop has run over it.
    HashMap<String, RCTablespace> rctsMap = transfomer.transform(query, params);
    Iterator<RCTablespace> itrt = rctsMap.values().iterator();

    // preprocessing
    preprocessing(rctsMap, RecommendationType.REPAIR);

    // generate the runstats
    while (itrt.hasNext())
    {
      // A fresh task for each table space, filled by generateTasks from the parameter values.
      StatisticsTask task = new StatisticsTask();
      RCTablespace rcts = itrt.next();
      rcts.generateTasks(task, params.getSamplingRate(), params.getFrequencyValueCount(),
          params.getQuantileCount(), params.getSortNumber(), params.getSortDevt(),
          params.getRunstatsReport(), params.getShareLevel(), params.getUpdate(),
          params.getHistory(), params);

      // do not output report
      task.result = null;
      // With both reports cleared, only the runstats text of the task is used.
      task.idxResult = null;

      // normal table/part level runstats command
      if (task.runstats != null)
      {
        RunstatsCommandImpl command = new RunstatsCommandImpl();
        command.setText(task.runstats);
        recommendation.addRunstatsCommand(command);
        attachTablesToCommand(command, rcts);
      }
      else
      // otherwise one command per part task
      {
        // Reached when generateTasks produced no single command text; a null array adds no command
        // for this table space.
        StatisticsTask[] partTasks = rcts.generateTasksForParts(params);
        if (partTasks != null)
        {
          for (int i = 0; i < partTasks.length; i++)
          {
            RunstatsCommandImpl command = new RunstatsCommandImpl();
            command.setText(partTasks[i].runstats);
            recommendation.addRunstatsCommand(command);
            // Every part command gets the full table list of the table space, not only the tables
            // in that part.
            attachTablesToCommand(command, rcts);
          }
        }
      }
    }

    // generate the statsprofile
    if (dbconn != null)
    {
      // Without a connection no repair profile is stored on any table, although this path never
      // reads from the server.
      SPTransformer spt = new SPTransformer();
      HashMap<String, SPTablespace> spts = spt.transform(rctsMap, params);
      StatsProfileSaver saver = new StatsProfileSaver();

      Iterator<SPTablespace> tsItr = spts.values().iterator();
      while (tsItr.hasNext())
      {
        SPTablespace spTs = tsItr.next();
        Iterator<SPTable> tbItr = spTs.getTables().values().iterator();
        while (tbItr.hasNext())
        {
          SPTable spTable = tbItr.next();
          // The profile text comes from the local transform only; getTable returns null for tables
          // the query does not reference, so their text is dropped.
          StringBuffer statsProfile = saver.saveTable(spTs, spTable, params, "");
          SATableImpl saTable = getTable(query, spTable.getCreator(), spTable.getName());
          if (saTable != null)
            saTable.setRepairStatsProfile(statsProfile.toString());
        }
      }
    }

    if (SAConst.isTraceEnabled())
      Tracer.exit(7, className, "generate", null);
  }

  public static void generateConsolidate(CSQuery query, SAParameters params,
      RecommendationImpl recommendation, Connection dbconn)
  {
    if (SAConst.isTraceEnabled())
      Tracer.entry(7, className, "generateConsolidate", null);

    // transform
    RCTransformer transfomer = new RCTransformer();
    // Same transform as the repair path, but the table spaces are prepared for COMPLETE.
    HashMap<String, RCTablespace> rctsMap = transfomer.transform(query, params);
    Iterator<RCTablespace> itrt = rctsMap.values().iterator();

    // preprocessing
    preprocessing(rctsMap, RecommendationType.COMPLETE);

    // generate the runstats
    while (itrt.hasNext())
    {
      // generateTasks runs on each RC table space, but the commands this path adds come from the
      // SP table spaces below.
      StatisticsTask task = new StatisticsTask();
      RCTablespace rcts = itrt.next();
      rcts.generateTasks(task, params.getSamplingRate(), params.getFrequencyValueCount(),
          params.getQuantileCount(), params.getSortNumber(), params.getSortDevt(),
          params.getRunstatsReport(), params.getShareLevel(), params.getUpdate(),
          params.getHistory(), params);
    }

    // consolidate the statsprofile
    SPTransformer spt = new SPTransformer();
    // Built from rctsMap after the loop above has run generateTasks on it.
    HashMap<String, SPTablespace> spts = spt.transform(rctsMap, params);
    StatsProfileSaver saver = new StatsProfileSaver();

    // consolidate
    Iterator<SPTablespace> tsItr = spts.values().iterator();
    while (tsItr.hasNext())
    {
      SPTablespace spTs = tsItr.next();

      Iterator<SPTable> tbItr = spTs.getTables().values().iterator();
      while (tbItr.hasNext())
      {
        SPTable spTable = tbItr.next();
        // Without a connection nothing is merged or stored, yet the table space still gets
        // commands from its local profile.
        if (dbconn != null)
        {
          SPTablespace spTsInServer = getStatsProfileFromServer(spTable.getCreator(),
              spTable.getName(), dbconn);
          // merge changes spTs in place, so the text saved next includes this table's server
          // profile and those of tables visited earlier in the loop.
          if (spTsInServer != null)
            spTs.merge(spTsInServer, params);
          StringBuffer statsProfile = saver.saveTable(spTs, spTable, params, "");
          SATableImpl saTable = getTable(query, spTable.getCreator(), spTable.getName());
          if (saTable != null)
            saTable.setConsolidateStatsProfile(statsProfile.toString());
        }
      }

      // generate the runstats command
      StatisticsTask task = new StatisticsTask();
      // Runs only after the inner loop, so the command reflects every server profile merged into
      // this table space.
      spTs.generateTasks(task, params.getSamplingRate(), params.getFrequencyValueCount(),
          params.getQuantileCount(), params.getSortNumber(), params.getSortDevt(),
          params.getRunstatsReport(), params.getShareLevel(), params.getUpdate(),
          params.getHistory(), params);

      // do not output report
      task.result = null;
      task.idxResult = null;

      // normal table/part level runstats command
      if (task.runstats != null)
      {
        RunstatsCommandImpl command = new RunstatsCommandImpl();
        command.setText(task.runstats);
        recommendation.addRunstatsCommand(command);
        attachTablesToCommand(command, spTs);
      }
      else
      // otherwise one command per part task
      {
        // Same fallback as the repair path: one command per part task, none when the array is
        // null.
        StatisticsTask[] partTasks = spTs.generateTasksForParts(params);
        if (partTasks != null)
        {
          for (int i = 0; i < partTasks.length; i++)
          {
            RunstatsCommandImpl command = new RunstatsCommandImpl();
            command.setText(partTasks[i].runstats);
            recommendation.addRunstatsCommand(command);
            attachTablesToCommand(command, spTs);
          }
        }
      }
    }

    if (SAConst.isTraceEnabled())
      Tracer.exit(7, className, "generateConsolidate", null);
  }

  /**
   * Loads the statistics profile stored on the server for a table; null if none could be read.
   */
  private static SPTablespace getStatsProfileFromServer(String creator, String name,
      Connection dbconn)
  {
    if (SAConst.isTraceEnabled())
      Tracer.entry(7, className, "getStatsProfileFromServer", creator + "." + name
          + dbconn);

    String profileXML = null;
    SPTablespace spTs = null;

    // With no connection the method returns null without trying the server.
    if (dbconn != null)
    {
      // Any failure while reading, parsing or loading, including an Error, becomes a null result,
      // which callers treat the same as having no profile.
      try
      {
        profileXML = SARoutines.getStatsProfileFromServer(dbconn, creator, name);
        Document profileDoc = XMLUtil.getDocument(profileXML);
        spTs = StatsProfileLoader.load(profileDoc);
      }
      catch (Throwable e)
      {
        if (SAConst.isTraceEnabled())
        {
          Tracer.exception(7, className, "getStatsProfileFromServer", e);
          Tracer.exit(7, className, "getStatsProfileFromServer",
              "get nothing from server profile");
        }
        return null;
      }
    }

    if (SAConst.isTraceEnabled())
      Tracer.exit(7, className, "getStatsProfileFromServer", spTs == null ? null : spTs
          .getFullName());

    return spTs;
  }

  /**
   * Looks the table up by "creator.name"; returns null if the query does not reference the table.
   */
  private static SATableImpl getTable(CSQuery query, String creator, String name)
  {
    // For example, creator ADMIN and name ORDERS are looked up as "ADMIN.ORDERS".
    CSTable table = query.getTable(creator + "." + name);
    return table == null ? null : table.getSATable();
  }

  /**
   * Adds every table of the table space to the command.
   * 
   * @param command
   * @param rcTS
   */
  private static void attachTablesToCommand(RunstatsCommandImpl command, RCTablespace rcTS)
  {
    String methodName = "attachTablesToCommand";

    if (SAConst.isTraceEnabled())
      Tracer.entry(7, className, methodName, rcTS.getFullName());

    // Each table adds two entries to the command's flat list: its creator, then its name.
    Iterator<RCTable> tbItr = rcTS.getTables().values().iterator();
    while (tbItr.hasNext())
    {
      RCTable table = tbItr.next();
      command.addTable(table.getCreator(), table.getName());
    }

    if (SAConst.isTraceEnabled())
      Tracer.exit(7, className, methodName, rcTS.getFullName());
  }

  /**
   * Adds every table of the table space to the command.
   * 
   * @param command
   * @param spTs
   */
  private static void attachTablesToCommand(RunstatsCommandImpl command, SPTablespace spTs)
  {
    String methodName = "attachTablesToCommand";

    if (SAConst.isTraceEnabled())
      Tracer.entry(7, className, methodName, spTs.getFullName());

    // Same creator-then-name pairing as the RC overload, here over the SP tables.
    Iterator<SPTable> tbItr = spTs.getTables().values().iterator();
    while (tbItr.hasNext())
    {
      SPTable table = tbItr.next();
      command.addTable(table.getCreator(), table.getName());
    }

    if (SAConst.isTraceEnabled())
      Tracer.exit(7, className, methodName, spTs.getFullName());
  }

  /**
   * Generate the runstats command just based on the dependency in the statistics profile table, without consolidation
   * 
   * @param explain
   * @param params
   * @param recommendation
   * @param dbconn
   */
  public static void generateSaved(Explanation explain, SAParameters params,
      RecommendationImpl recommendation, Connection dbconn)
  {
    String methodName = "generateSaved";

    if (SAConst.isTraceEnabled())
      Tracer.entry(7, className, methodName, null);

    // Keyed by table space full name, so tables that share a table space end up in one entry.
    HashMap<String, SPTablespace> spTsMap = new HashMap<String, SPTablespace>();
    SATableIterator satItr = explain.getTables().iterator();
    while (satItr.hasNext())
    {
      SATable table = satItr.next();
      // Each table reads its own server profile; with a null connection every read gives null and
      // no command is produced.
      SPTablespace spTsInServer = getStatsProfileFromServer(table.getCreator(), table.getName(),
          dbconn);
      if (spTsInServer != null)
      {
        // The first profile seen for a table space becomes its entry and later ones merge into it.
        // For example, T1 and T2 in space DB.TS give one entry: T1's profile object with T2's
        // merged in.
        SPTablespace spTs = spTsMap.get(spTsInServer.getFullName());
        if (spTs == null)
          spTsMap.put(spTsInServer.getFullName(), spTsInServer);
        else
          spTs.merge(spTsInServer, params);
      }
    }

    // one runstats command set per table space
    Iterator<SPTablespace> tsItr = spTsMap.values().iterator();
    // Produces one command, or one per part task, for each merged table space.
    while (tsItr.hasNext())
    {
      SPTablespace spTs = tsItr.next();

      // generate the runstats command
      StatisticsTask task = new StatisticsTask();
      spTs.generateTasks(task, params.getSamplingRate(), params.getFrequencyValueCount(),
          params.getQuantileCount(), params.getSortNumber(), params.getSortDevt(),
          params.getRunstatsReport(), params.getShareLevel(), params.getUpdate(),
          params.getHistory(), params);

      // do not output report
      task.result = null;
      task.idxResult = null;

      // normal table/part level runstats command
      if (task.runstats != null)
      {
        RunstatsCommandImpl command = new RunstatsCommandImpl();
        command.setText(task.runstats);
        recommendation.addRunstatsCommand(command);
        attachTablesToCommand(command, spTs);
      }
      else
      // otherwise one command per part task
      {
        // Fallback when no single command text was produced; a null array adds nothing.
        StatisticsTask[] partTasks = spTs.generateTasksForParts(params);
        if (partTasks != null)
        {
          for (int i = 0; i < partTasks.length; i++)
          {
            RunstatsCommandImpl command = new RunstatsCommandImpl();
            command.setText(partTasks[i].runstats);
            recommendation.addRunstatsCommand(command);
            attachTablesToCommand(command, spTs);
          }
        }
      }
    }

    if (SAConst.isTraceEnabled())
      Tracer.exit(7, className, methodName, null);
  }
}
