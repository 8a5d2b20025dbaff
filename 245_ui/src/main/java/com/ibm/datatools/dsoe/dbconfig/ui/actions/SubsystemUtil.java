/*
 * Works out how far a subsystem is set up: whether its packages are bound, whether its explain,
 * cache and tool table groups exist and match the expected format, and whether plan comparison and
 * SA tables are enabled. Each check writes its findings onto the Subsystem through setters and
 * returns a StatusType roll-up, so the subsystem's view matches the last check run. The table
 * checks save TableManager's static cache flag, set it for their own lookups and restore it in a
 * finally block; the licensed table check calls the plan comparison and SA checks from inside its
 * own try, and these switch the flag again. Helpers parse version strings, pick a free tablespace
 * name, test SYSADM authority, and read active trace numbers on a background thread.
 */
package com.ibm.datatools.dsoe.dbconfig.ui.actions;

import com.ibm.datatools.dsoe.common.DSOEConstants;
import com.ibm.datatools.dsoe.common.admin.DB2CommandExecutor;
import com.ibm.datatools.dsoe.common.admin.PlanComparisonTableManager;
import com.ibm.datatools.dsoe.common.admin.SATableManager;
import com.ibm.datatools.dsoe.common.admin.TableManager;
import com.ibm.datatools.dsoe.common.da.PackageManager;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.da.exception.StaticSQLExecutorException;
import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.dbconfig.ui.cache.DBObjectStatus;
import com.ibm.datatools.dsoe.dbconfig.ui.cache.DBObjectStatusType;
import com.ibm.datatools.dsoe.dbconfig.ui.cache.DBObjectType;
import com.ibm.datatools.dsoe.dbconfig.ui.util.DBCConstants;
import com.ibm.datatools.dsoe.dbconfig.ui.util.DBCFGUtil;
import com.ibm.datatools.dsoe.dbconfig.ui.util.DBCUIUtil;

import java.io.File;
import java.sql.Connection;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.StringTokenizer;

/**
 * Holds only static methods and one constant, so every result lives either in the Subsystem passed
 * in or in TableManager's static cache flag.
 */
public class SubsystemUtil
{
  /**
   * Passed as the class argument to each DBCUIUtil trace and log call below.
   */
  private static final String className = SubsystemUtil.class.getName();

  /**
   * Reports the package roll-up: YES when BASIC and every listed package is bound, PARTIAL when
   * BASIC is bound but at least one other is not, NO when BASIC is unbound. For example, BASIC
   * bound, X bound and WCC_SP missing its procedure gives all=false and partial=true, so PARTIAL.
   * Bound flags, WCC_SP detail flags, empty auth ID lists and the final status are all stored on
   * the subsystem.
   */
  public static StatusType checkPackageStatus(Subsystem s, boolean cache) throws StaticSQLExecutorException,
      ConnectionFailException, OSCSQLException
  {
    if (DBCUIUtil.isTraceEnabled())
      DBCUIUtil.simpleEntry(className, "checkPackageStatus");

    if (DBCUIUtil.isTraceEnabled())
      DBCUIUtil.traceOnly(className, "checkPackageStatus", "Use cache: " + cache);

    // all starts true and drops to false on any unbound package; partial turns true on any bound
    // one; both are read only at the end.
    boolean all = true;
    boolean partial = false;

    // check BASIC PACKAGE first
    boolean basic = PackageManager.check(s.getAlias(), s.getConnection(), "BASIC", cache);

    // BASIC is checked and recorded before the package list is fetched, because whether it is
    // bound decides if the others are queried at all.
    if (basic)
    {
      updateDBInfoCache(s, "BASIC" + DBCConstants.PACKAGE_SUFFIX, DBObjectType.PACKAGE,
          DBObjectStatusType.CORRECT, null);
    }
    else
    {
      updateDBInfoCache(s, "BASIC" + DBCConstants.PACKAGE_SUFFIX, DBObjectType.PACKAGE,
          DBObjectStatusType.UNBOUND, null);
    }

    s.setPkgBound("BASIC", basic);

    // The auth ID listing runs only once BASIC is known to be bound.
    if (basic)
      listExplainAuthIDs(s);

    // The list can contain BASIC itself; the loop below skips it so it is not checked twice.
    String[] NAMES = DBCFGUtil.getPackageList(s);

    // Setting partial here means that once BASIC is bound the result can only be YES or PARTIAL,
    // never NO.
    if (basic)
    {
      partial = true;
    }
    else
    {
      all = false;
    }

    if (basic)
    {
      for (int i = 0; i < NAMES.length; i++)
      {
        String name = NAMES[i];
        if ("BASIC".equals(name))
          continue;

        boolean bound = false;

        // WCC_SP counts as bound only when three objects are present: the OPT_EXECUTE_TASK
        // procedure, the WCC_SP package and, where it applies, the OPT_RUNSQL procedure.
        if ("WCC_SP".equals(name))
        {
          boolean spExists = PackageManager.checkSP(s.getAlias(), s.getConnection(), "SYSPROC",
              "OPT_EXECUTE_TASK", cache);

          boolean packageExists = PackageManager.check(s.getAlias(), s.getConnection(), name,
              cache);

          boolean sp2Exists = false;
          // Below version 8, or on version 8 in compatibility mode, OPT_RUNSQL is not queried and
          // is taken as present, so only the other two objects decide.
          if (s.getVersion() < 8 || (s.getVersion() == 8 && s.isCmMode()))
          {
            sp2Exists = true;
          }
          else
          {
            sp2Exists = PackageManager.checkSP(s.getAlias(), s.getConnection(), "SYSPROC",
                "OPT_RUNSQL", cache);
          }

          bound = spExists && packageExists && sp2Exists;

          // The three parts are stored separately so that a caller can tell which of them is
          // missing even though only the combined flag feeds the roll-up.
          s.setWccSpExist(spExists);
          s.setWccSpPackageExist(packageExists);
          s.setWccSp2Exist(sp2Exists);
          s.setPkgBound(name, bound);

          if (bound)
          {
            updateDBInfoCache(s, name + DBCConstants.PACKAGE_SUFFIX, DBObjectType.PACKAGE,
                DBObjectStatusType.CORRECT, null);
          }
          else
          {
            updateDBInfoCache(s, name + DBCConstants.PACKAGE_SUFFIX, DBObjectType.PACKAGE,
                DBObjectStatusType.UNBOUND, null);
          }

          // Each package gets a fresh empty auth ID list, replacing whatever list the subsystem
          // held before.
          List ids = new ArrayList();
          s.setPkgAuthIds(name, ids);
          if (bound)
          {
            partial = true;
          }
          else
          {
            all = false;
          }
        }
        else
        {
          // Any package other than BASIC and WCC_SP needs just its own bound check.
          bound = PackageManager.check(s.getAlias(), s.getConnection(), name, cache);
          s.setPkgBound(name, bound);

          if (bound)
          {
            updateDBInfoCache(s, name + DBCConstants.PACKAGE_SUFFIX, DBObjectType.PACKAGE,
                DBObjectStatusType.CORRECT, null);
          }
          else
          {
            updateDBInfoCache(s, name + DBCConstants.PACKAGE_SUFFIX, DBObjectType.PACKAGE,
                DBObjectStatusType.UNBOUND, null);
          }

          List ids = new ArrayList();
          s.setPkgAuthIds(name, ids);
          if (bound)
          {
            partial = true;
          }
          else
          {
            all = false;
          }
        }
      }
    }
    else
    {
      // With BASIC unbound no other package is queried; each still gets an empty auth ID list, and
      // since partial stays false the result is NO.
      all = false;
      for (int i = 0; i < NAMES.length; i++)
      {
        String name = NAMES[i];
        List ids = new ArrayList();
        s.setPkgAuthIds(name, ids);
      }
    }

    // YES wins over PARTIAL, which wins over NO; an empty package list with BASIC bound leaves all
    // true and gives YES.
    StatusType type = StatusType.NO;

    if (all)
      type = StatusType.YES;
    else if (partial)
      type = StatusType.PARTIAL;

    s.setPkgStatus(type);

    if (DBCUIUtil.isTraceEnabled())
      DBCUIUtil.simpleExit(className, "checkPackageStatus");

    return type;
  }

  /**
   * Returns the explain table status from two format codes, one for the cache table and one for
   * the explain tables, both checked under the subsystem's SQLID. Table names found by the explain
   * check go straight into migrated and otherTb; names from the cache check are copied in only for
   * the case that matches them. The subsystem's explain status is set before returning.
   */
  public static StatusType checkExplainTableStatus(Subsystem s, boolean cache,
      List migrated, List otherTb) throws DSOEException, Exception
  {
    if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
    {
      DBCUIUtil.entryLogTrace(className, "checkExplainTableStatus",
          "Enter the method checkExplainTableStatus");
    }
    if (DBCUIUtil.isTraceEnabled())
      DBCUIUtil.traceOnly(className, "checkExplainTableStatus", "Use cache: " + cache);

    // TableManager's cache flag is static and shared, so the current value is saved here and
    // restored in the finally block whatever happens.
    boolean oldCache = TableManager.isCacheEnabled();

    TableManager.setCacheEnabled(cache);

    try
    {
      // check Explain tables
      listExplainAuthIDs(s);
      int explainFormat = -1;

      // check Cache table
      ArrayList migratedC = new ArrayList();
      ArrayList otherTbC = new ArrayList();
      int cacheFormat = 0;
      // The cache table is checked only from version 8 up, excluding version 8 in compatibility
      // mode; elsewhere its code is taken as 0.
      if (s.getVersion() >= 8 && !(s.getVersion() == 8 && s.isCmMode()))
      {
        cacheFormat = s.checkCacheTableFormat(s.getSQLID(), migratedC, otherTbC);
      }
      else
      {
        cacheFormat = 0;
      }

      // When the cache table reports -1 the explain tables are not checked; explainFormat keeps
      // its initial -1 and the status becomes NO.
      if (cacheFormat != -1)
      {
        explainFormat = s.checkExplainTableFormat(s.getSQLID(), migrated, otherTb);
      }

      if (DBCUIUtil.isTraceEnabled())
        DBCUIUtil.traceOnly(className, "checkExplainTableStatus", "Cache table format: "
            + cacheFormat);

      if (DBCUIUtil.isTraceEnabled())
        DBCUIUtil.traceOnly(className, "checkExplainTableStatus", "Explain table format: "
            + explainFormat);

      StatusType type = StatusType.UNKNOWN;
      // Codes are read in this order: any -1 gives NO, both 0 gives YES, any 2 gives
      // UNKNOWN_FORMAT, and every other pair gives INCORRECT_VERSION. For example cache 0 with
      // explain 2 gives UNKNOWN_FORMAT, while cache 0 with explain 1 falls through to
      // INCORRECT_VERSION.
      if (cacheFormat == -1 || explainFormat == -1)
      {
        type = StatusType.NO;
      }
      else if (cacheFormat == 0 && explainFormat == 0)
      {
        type = StatusType.YES;
      }
      else if (cacheFormat == 2 || explainFormat == 2)
      {
        // Only the cache check's unknown tables are appended here; its migrated list is dropped in
        // this case.
        otherTb.addAll(otherTbC);
        type = StatusType.UNKNOWN_FORMAT;
      }
      else
      {
        // Here the cache check's migrated tables are appended, and its unknown-format list is
        // dropped.
        migrated.addAll(migratedC);
        type = StatusType.INCORRECT_VERSION;
      }

      s.setExplainStatus(type);
      if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
      {
        DBCUIUtil.exitLogTrace(className, "checkExplainTableStatus",
            "Exit the method checkExplainTableStatus");
      }
      return type;
    }
    catch (DSOEException e)
    {
      // Both catch blocks rethrow unchanged; they exist so the finally block restores the cache
      // flag on every path out.
      throw e;
    }
    catch (Exception e)
    {
      throw e;
    }
    finally
    {
      TableManager.setCacheEnabled(oldCache);
    }
  }

  /**
   * Checks each table group named by DBCFGUtil.getTableGroups, records a created status and a
   * cache entry per group, and appends every group's migrated and unknown table names to the
   * caller's lists. The roll-up is YES when every listed group is enabled, downgraded to
   * UNKNOWN_FORMAT or INCORRECT_VERSION by the caller's lists, PARTIAL when only some are enabled,
   * and NO when none are.
   */
  public static StatusType checkTableStatus(Subsystem s, boolean cache, List migrated,
      List otherTb) throws DSOEException, Exception
  {
    if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
      DBCUIUtil.entryLogTrace(className, "checkTableStatus", "Enter the method checkTableStatus");

    if (DBCUIUtil.isTraceEnabled())
      DBCUIUtil.traceOnly(className, "checkTableStatus", "Use cache: " + cache);

    boolean oldCache = TableManager.isCacheEnabled();
    TableManager.setCacheEnabled(cache);

    try
    {
      // Names other than WCC, WSA, WIA and WQA are ignored; an empty array leaves all true and
      // partial false, which still yields YES before the list-based downgrades.
      String[] ids = DBCFGUtil.getTableGroups(s);
      boolean all = true;
      boolean partial = false;

      for (int i = 0; i < ids.length; i++)
      {
        // WCC combines up to three checks: the cache table, the WCC tables and, on some versions,
        // the monitor table; any one returning -1 marks the group as not enabled.
        if ("WCC".equals(ids[i]))
        {
          boolean wccEnabled = true;
          ArrayList migratedWCC = new ArrayList();
          ArrayList otherTbWCC = new ArrayList();
          int cacheFormat = 0;
          if (s.getVersion() >= 8 && !(s.getVersion() == 8 && s.isCmMode()))
          {
            // Here the cache table is checked under the fixed schema name DB2OSC rather than the
            // subsystem's SQLID.
            cacheFormat = s.checkCacheTableFormat("DB2OSC", migratedWCC, otherTbWCC);
          }
          else
          {
            cacheFormat = 0;
          }

          // A missing cache table skips the WCC and monitor checks entirely.
          if (cacheFormat == -1)
          {
            wccEnabled = false;
          }
          else
          {
            // The last argument selects which table set checkTableFormat examines; WCC uses 0, the
            // monitor 1, WSA 2, WIA 3 and WQA 4.
            int wccFormat = s.checkTableFormat(migratedWCC, otherTbWCC, 0);
            // The WCC migrate list is recorded before the monitor check, so it holds only cache
            // and WCC entries; monitor entries are stored under MONITOR.
            if (migratedWCC.size() > 0)
            {
              s.setMigrate("WCC", migratedWCC);
            }

            if (wccFormat == -1)
            {
              wccEnabled = false;
            }
            else
            {
              // check the monitor table on version 9 outside of compatibility mode
              if ((s.getVersion() > 9 && s.getVersion() < 10)
                  || (s.getVersion() == 9 && !s.isCmMode()))
              {
                ArrayList migratedMonitor = new ArrayList();
                // The monitor check writes its unknown tables into otherTbWCC, so they also count
                // toward WCC's UNKNOWN_FORMAT status.
                int monitorFormat = s.checkTableFormat(migratedMonitor, otherTbWCC, 1);
                if (monitorFormat == -1)
                {
                  wccEnabled = false;
                }

                if (migratedMonitor.size() > 0)
                {
                  s.setMigrate("MONITOR", migratedMonitor);
                }
                // Monitor entries are merged after both setMigrate calls, so the caller's migrated
                // list sees them as part of WCC.
                migratedWCC.addAll(migratedMonitor);
              }
            }
          }

          // Status order per group: not enabled gives MISSING, then any unknown-format table gives
          // OLD_VERSION, then any migrated table gives INCORRECT, otherwise CORRECT. For example,
          // an enabled WCC with one migrated and no unknown table is set to INCORRECT_VERSION.
          if (!wccEnabled)
          {
            s.setTableCreated("WCC", StatusType.NO);
            updateDBInfoCache(s, "WCC", DBObjectType.TABLE, DBObjectStatusType.MISSING,
                new ArrayList());
          }
          else if (otherTbWCC.size() > 0)
          {
            s.setTableCreated("WCC", StatusType.UNKNOWN_FORMAT);
            updateDBInfoCache(s, "WCC", DBObjectType.TABLE, DBObjectStatusType.OLD_VERSION,
                new ArrayList());
          }
          else if (migratedWCC.size() > 0)
          {
            s.setTableCreated("WCC", StatusType.INCORRECT_VERSION);
            updateDBInfoCache(s, "WCC", DBObjectType.TABLE, DBObjectStatusType.INCORRECT,
                new ArrayList());
          }
          else
          {
            s.setTableCreated("WCC", StatusType.YES);
            updateDBInfoCache(s, "WCC", DBObjectType.TABLE, DBObjectStatusType.CORRECT,
                new ArrayList());
          }
          // Both lists are appended even when the group is not enabled, so partial results of a
          // failed check still reach the caller.
          migrated.addAll(migratedWCC);
          otherTb.addAll(otherTbWCC);

          if (DBCUIUtil.isTraceEnabled())
            DBCUIUtil.traceOnly(className, "checkTableStatus", "WCC enabled: " + wccEnabled);

          // An enabled group with migrated or unknown tables still counts as enabled; those tables
          // only affect the roll-up through the caller's lists.
          if (wccEnabled)
            partial = true;
          else
            all = false;
        }
        else if ("WSA".equals(ids[i]))
        {
          boolean wsaEnabled = true;
          ArrayList migratedWSA = new ArrayList();
          ArrayList otherTbWSA = new ArrayList();
          // WSA has no cache table step; a single format check decides whether it is enabled.
          int wsaFormat = s.checkTableFormat(migratedWSA, otherTbWSA, 2);
          if (wsaFormat == -1)
          {
            wsaEnabled = false;
          }

          if (!wsaEnabled)
          {
            s.setTableCreated("WSA", StatusType.NO);
            updateDBInfoCache(s, "WSA", DBObjectType.TABLE, DBObjectStatusType.MISSING,
                new ArrayList());
          }
          else if (otherTbWSA.size() > 0)
          {
            s.setTableCreated("WSA", StatusType.UNKNOWN_FORMAT);
            updateDBInfoCache(s, "WSA", DBObjectType.TABLE, DBObjectStatusType.OLD_VERSION,
                new ArrayList());
          }
          else if (migratedWSA.size() > 0)
          {
            s.setTableCreated("WSA", StatusType.INCORRECT_VERSION);
            updateDBInfoCache(s, "WSA", DBObjectType.TABLE, DBObjectStatusType.INCORRECT,
                new ArrayList());
            // Unlike WCC, the migrate list is stored only in this branch, so migrated tables are
            // not stored this way when unknown-format tables were also found, though they still
            // reach the caller's list.
            s.setMigrate("WSA", migratedWSA);
          }
          else
          {
            s.setTableCreated("WSA", StatusType.YES);
            updateDBInfoCache(s, "WSA", DBObjectType.TABLE, DBObjectStatusType.CORRECT,
                new ArrayList());

          }
          migrated.addAll(migratedWSA);
          otherTb.addAll(otherTbWSA);
          if (wsaEnabled)
            partial = true;
          else
            all = false;
        }
        else if ("WIA".equals(ids[i]))
        {
          boolean wiaEnabled = true;
          ArrayList migratedWIA = new ArrayList();
          ArrayList otherTbWIA = new ArrayList();
          // Same pattern as WSA, using table set 3.
          int wiaFormat = s.checkTableFormat(migratedWIA, otherTbWIA, 3);
          if (wiaFormat == -1)
          {
            wiaEnabled = false;
          }

          if (!wiaEnabled)
          {
            s.setTableCreated("WIA", StatusType.NO);
            updateDBInfoCache(s, "WIA", DBObjectType.TABLE, DBObjectStatusType.MISSING,
                new ArrayList());
          }
          else if (otherTbWIA.size() > 0)
          {
            s.setTableCreated("WIA", StatusType.UNKNOWN_FORMAT);
            updateDBInfoCache(s, "WIA", DBObjectType.TABLE, DBObjectStatusType.OLD_VERSION,
                new ArrayList());
          }
          else if (migratedWIA.size() > 0)
          {
            s.setTableCreated("WIA", StatusType.INCORRECT_VERSION);
            updateDBInfoCache(s, "WIA", DBObjectType.TABLE, DBObjectStatusType.INCORRECT,
                new ArrayList());
            // As for WSA, the migrate list is stored only when INCORRECT_VERSION is chosen.
            s.setMigrate("WIA", migratedWIA);
          }
          else
          {
            s.setTableCreated("WIA", StatusType.YES);
            updateDBInfoCache(s, "WIA", DBObjectType.TABLE, DBObjectStatusType.CORRECT,
                new ArrayList());
          }
          migrated.addAll(migratedWIA);
          otherTb.addAll(otherTbWIA);
          if (wiaEnabled)
          {
            partial = true;
          }
          else
          {
            all = false;
          }
        }
        else if ("WQA".equals(ids[i]))
        {
          boolean wqaEnabled = true;
          ArrayList migratedWQA = new ArrayList();
          ArrayList otherTbWQA = new ArrayList();
          // Same pattern as WSA, using table set 4.
          int wqaFormat = s.checkTableFormat(migratedWQA, otherTbWQA, 4);
          if (wqaFormat == -1)
          {
            wqaEnabled = false;
          }

          if (!wqaEnabled)
          {
            s.setTableCreated("WQA", StatusType.NO);
            updateDBInfoCache(s, "WQA", DBObjectType.TABLE, DBObjectStatusType.MISSING,
                new ArrayList());
          }
          else if (otherTbWQA.size() > 0)
          {
            s.setTableCreated("WQA", StatusType.UNKNOWN_FORMAT);
            updateDBInfoCache(s, "WQA", DBObjectType.TABLE, DBObjectStatusType.OLD_VERSION,
                new ArrayList());
          }
          else if (migratedWQA.size() > 0)
          {
            s.setTableCreated("WQA", StatusType.INCORRECT_VERSION);
            updateDBInfoCache(s, "WQA", DBObjectType.TABLE, DBObjectStatusType.INCORRECT,
                new ArrayList());
            s.setMigrate("WQA", migratedWQA);
          }
          else
          {
            s.setTableCreated("WQA", StatusType.YES);
            updateDBInfoCache(s, "WQA", DBObjectType.TABLE, DBObjectStatusType.CORRECT,
                new ArrayList());
          }
          migrated.addAll(migratedWQA);
          otherTb.addAll(otherTbWQA);
          if (wqaEnabled)
            partial = true;
          else
            all = false;
        }
      }

      // The downgrades read the caller's whole lists, including any entries they held before this
      // call; so an empty group list with a non-empty otherTb passed in gives UNKNOWN_FORMAT.
      StatusType type = StatusType.UNKNOWN;

      if (all || partial)
      {
        if (all)
        {
          type = StatusType.YES;

          if (otherTb.size() > 0)
          {
            type = StatusType.UNKNOWN_FORMAT;
          }
          else if (migrated.size() > 0)
          {
            type = StatusType.INCORRECT_VERSION;
          }
        }
        else
          type = StatusType.PARTIAL;
      }
      else
      {
        // NO means at least one group was listed and none of them was enabled.
        type = StatusType.NO;
      }

      // The roll-up is stored before the trace exit, so the subsystem holds it even when the
      // return value is ignored.
      s.setTableStatus(type);

      if (DBCUIUtil.isTraceEnabled())
        DBCUIUtil.exitTraceOnly(className, "checkTableStatus", "Exit the method checkTableStatus");

      return type;
    }
    catch (DSOEException e)
    {
      throw e;
    }
    catch (Exception e)
    {
      throw e;
    }
    finally
    {
      TableManager.setCacheEnabled(oldCache);
    }
  }

  /**
   * The body writes only the entry and exit trace records, and only when tracing is enabled.
   */
  public static void listExplainAuthIDs(Subsystem s)
  {
    if (DBCUIUtil.isTraceEnabled())
      DBCUIUtil.simpleEntry(className, "listExplainAuthIDs");

    if (DBCUIUtil.isTraceEnabled())
      DBCUIUtil.simpleExit(className, "listExplainAuthIDs");
  }

  /**
   * Tries up to eleven random names of the form prefix plus a number and returns the first one
   * TableManager reports as a new tablespace in db, or null if every attempt is already taken.
   */
  public static String getTsName(Connection conn, String db, String prefix)
      throws OSCSQLException, ConnectionFailException, StaticSQLExecutorException
  {
    // The generator is seeded with the current time in milliseconds, so two calls in the same
    // millisecond try the same names.
    Random random = new Random(System.currentTimeMillis());
    String newName = null;
    for (int i = 0;; i++)
    {
      // nextInt(100000) gives 0 to 99999, so up to five digits are appended.
      newName = prefix + random.nextInt(100000);
      // Names are cut to eight characters: prefix PREFIX with 12345 gives PREFIX12345, trimmed to
      // PREFIX12; with an eight-character prefix every candidate is the prefix itself.
      if (newName.length() > 8)
        newName = newName.substring(0, 8);
      if (TableManager.isNewTablespace(conn, db, newName))
        return newName;
      // The limit is tested after the lookup, so i runs from 0 to 10 and eleven names are tried
      // before null is returned.
      if (i >= 10)
        return null;
    }
  }

  /**
   * Reads characters 3 and 4 of the version string as a two-digit number; for example ABC10XYZ
   * gives 10. Null, strings shorter than five characters and non-numeric digits all give -1.
   */
  public static int getVersion(String version)
  {
    if (version == null || version.length() < 5)
      return -1;

    try
    {
      String subVer = version.substring(3, 5);
      return Integer.parseInt(subVer);
    }
    catch (NumberFormatException e)
    {
      return -1;
    }
  }

  /**
   * Takes the last character of the version string as a mode digit and returns true only when it
   * parses to a value below 5.
   */
  public static boolean isCM(String version)
  {
    String methodName = "isCM";
    // The default of 5 makes a null or empty string, or a non-digit last character, count as not
    // compatibility mode.
    int mode = 5;
    if (version != null && version.length() > 0)
    {
      try
      {
        String subVer = version.substring(version.length() - 1);
        mode = Integer.parseInt(subVer);
      }
      catch (NumberFormatException e)
      {
        if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
        {
          DBCUIUtil.infoLogTrace(className, methodName,
              "NumberFormatException: Failed to parseInt for version" + version);
        }
      }
    }

    // For example a string ending in 3 gives mode 3 and true; one ending in 8 gives false.
    if (mode >= 5)
    {
      return false;
    }

    return true;
  }

  /**
   * Starts a thread that issues a DISPLAY TRACE command, collects the first token of each message
   * line containing the token 318, and stores those tokens on the subsystem; the method returns
   * before any of this happens.
   */
  public static void displayCacheTrace(final Subsystem subsystem)
  {
    // The connection is fetched on the calling thread and captured by the anonymous thread, which
    // then uses it independently of the caller.
    final Connection cn = subsystem.getConnection();
    Thread t = new Thread()
    {
      public void run()
      {
        Thread.currentThread().setName("Display Cache Trace Status Thread");

        if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
        {
          DBCUIUtil.entryLogTrace(className, "displayCacheTrace",
              "Begin to display cache trace status.");
        }
        DB2CommandExecutor executor = new DB2CommandExecutor();

        try
        {
          List tnos = new ArrayList();

          // get the traces
          executor.execute(cn, "-DISPLAY TRACE(p)");

          // Each entry is cast to String, so the executor's message list is expected to hold
          // strings.
          List list = executor.getMessages();

          StringBuffer buffer = new StringBuffer();

          // collect the tnos of the active statement cache traces
          for (int i = 0; i < list.size(); i++)
          {
            String msg = (String) list.get(i);

            // Every message is kept for the exit log, not only the matching ones.
            buffer.append(msg + "\r\n");

            StringTokenizer stn = new StringTokenizer(msg);
            List tokens = new ArrayList();

            while (stn.hasMoreTokens())
            {
              tokens.add(stn.nextToken());
            }

            // Tokens are compared whole, so 3180 does not match; a line with tokens A, B and 318
            // contributes A, and a token already collected is not added again.
            if (tokens.contains("318"))
            {
              String token = (String) tokens.get(0);
              if (!tnos.contains(token))
                tnos.add(token);
            }
          }

          // construct the string list for trace tno here
          StringBuffer sb = new StringBuffer();

          // The comma-joined form is built only for the log; tokens A and C give A,C.
          for (int i = 0; i < tnos.size(); i++)
          {
            if (i > 0)
              sb.append(",");

            sb.append(tnos.get(i).toString());

          }

          if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
          {
            DBCUIUtil.infoLogTrace(className, "displayCacheTrace",
                "The active tno for statement cache trace is: " + sb.toString());
          }

          // The list is replaced from the background thread, so code reading the subsystem's trace
          // numbers right after this method returns can still see the earlier list.
          subsystem.setTnos(tnos);

          if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
          {
            DBCUIUtil.exitLogTrace(className, "displayCacheTrace",
                "Succeeded to display cache trace, the return message is as following: \r\n"
                    + buffer.toString());
          }
        }
        catch (DSOEException e)
        {
          // A DSOEException is only logged; setTnos is then never called, leaving the previous
          // list in place.
          if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
          {
            DBCUIUtil.exceptionLogTrace(e, className, "displayCacheTrace",
                "Failed to display cache trace status.");
          }
        }
      }
    };

    t.start();
  }

  /**
   * Returns false without a connection; returns true at once when the SQLID is SYSADM in any
   * letter case; otherwise returns true only if switching the current SQLID to SYSADM and back
   * both succeed.
   */
  public static boolean isSysadm(Subsystem s)
  {
    if (!s.isConnected() || s.getConnection() == null)
    {
      return false;
    }

    boolean status = true;

    String sysadm = "SYSADM";

    if (s.getSQLID().equalsIgnoreCase(sysadm))
      return true;

    try
    {
      // The switch is a probe: no statement runs under SYSADM, and success of the SET is taken as
      // the authority test.
      TableManager.setCurrentSQLID(s.getConnection(), sysadm);
      TableManager.setCurrentSQLID(s.getConnection(), s.getSQLID());
    }
    catch (OSCSQLException e)
    {
      // Either failure type reports false; the two catch blocks handle the two declared exception
      // types the same way.
      status = false;
    }
    catch (ConnectionFailException e)
    {
      status = false;
    }

    return status;
  }

  /**
   * Builds a DBObjectStatus for the given component, filling its id, status, object type and
   * detail only when the subsystem's cache file exists.
   */
  public static void updateDBInfoCache(Subsystem subsystem, String id, DBObjectType compType,
      DBObjectStatusType status, List tables)
  {
    // The file name is the config path, a separator, the subsystem alias and -DBCache.xml, so each
    // alias has its own file.
    String FILE_PATH = DSOEConstants.CONFIG_PATH + File.separator;
    String file = FILE_PATH + subsystem.getAlias() + "-DBCache.xml";

    File statusFile = new File(file);

    DBObjectStatus compStatus = new DBObjectStatus();

    if (statusFile.exists())
    {
      compStatus.componentID = id;

      compStatus.objectStatusType = status;

      compStatus.objectType = compType;

      // A null tables argument becomes an empty list, so detail is non-null whenever the fields
      // are filled.
      if (tables != null)
        compStatus.detail = tables;
      else
        compStatus.detail = new ArrayList();
    }

  }

  /**
   * Asks PlanComparisonTableManager whether plan comparison is enabled on the subsystem's
   * connection, records YES or NO on the subsystem and returns the answer.
   */
  public static Boolean checkPlanComparisonTableStatus(Subsystem s) throws DSOEException, Exception
  {
    if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
    {
      DBCUIUtil.entryLogTrace(className, "checkPlanComparisonTableStatus",
          "Enter the method checkPlanComparisonTableStatus");
    }

    boolean oldCache = TableManager.isCacheEnabled();
    // The table cache is forced off so the check reads the database, and the previous flag is
    // restored in finally even when the check throws.
    TableManager.setCacheEnabled(false);
    Boolean pcStatus = false;
    try
    {
      pcStatus = PlanComparisonTableManager.checkEnabled(s.getConnection());
    }
    catch (Exception e)
    {
      throw e;
    }
    finally
    {
      TableManager.setCacheEnabled(oldCache);
    }

    // The subsystem's status is updated only after a successful check; an exception leaves the
    // earlier value.
    if (pcStatus)
      s.setPlanComparisonTableStatus(StatusType.YES);
    else
      s.setPlanComparisonTableStatus(StatusType.NO);

    if (DBCUIUtil.isTraceEnabled())
      DBCUIUtil.exitTraceOnly(className, "checkPlanComparisonTableStatus",
          "Exit the method checkPlanComparisonTableStatus");

    return pcStatus;
  }

  /**
   * Same shape as the plan comparison check, but the answer comes from SATableManager on the
   * subsystem's connection, with the table cache off during the call and restored afterwards.
   */
  public static Boolean checkSATableStatus(Subsystem s) throws DSOEException, Exception
  {
    if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
    {
      DBCUIUtil.entryLogTrace(className, "checkPlanComparisonTableStatus",
          "Enter the method checkPlanComparisonTableStatus");
    }

    boolean oldCache = TableManager.isCacheEnabled();
    TableManager.setCacheEnabled(false);
    Boolean status = false;
    try
    {
      status = SATableManager.checkEnabled(s.getConnection());
    }
    catch (Exception e)
    {
      throw e;
    }
    finally
    {
      TableManager.setCacheEnabled(oldCache);
    }

    if (status)
      s.setPlanComparisonTableStatus(StatusType.YES);
    else
      s.setPlanComparisonTableStatus(StatusType.NO);

    if (DBCUIUtil.isTraceEnabled())
      DBCUIUtil.exitTraceOnly(className, "checkPlanComparisonTableStatus",
          "Exit the method checkPlanComparisonTableStatus");

    return status;
  } 
  
  
  /**
   * As checkLicensedPackageStatus(s, cache): the optional packages are checked with the others
   * (the configuration wizard's form of the call).
   */
  public static StatusType checkLicensedPackageStatus(Subsystem s, boolean cache,
      boolean checkOptionalPackages)
      throws StaticSQLExecutorException, ConnectionFailException, OSCSQLException
  {
    // checkOptionalPackages is not read, so both forms return the same status for the same
    // subsystem and cache flag.
    return checkLicensedPackageStatus(s, cache);
  }

  /**
   * Follows the same rules and roll-up as checkPackageStatus; only the source of the package list
   * differs.
   */
  public static StatusType checkLicensedPackageStatus(Subsystem s, boolean cache)
      throws StaticSQLExecutorException, ConnectionFailException, OSCSQLException
  {
    if (DBCUIUtil.isTraceEnabled())
      DBCUIUtil.simpleEntry(className, "checkPackageStatus");

    if (DBCUIUtil.isTraceEnabled())
      DBCUIUtil.traceOnly(className, "checkPackageStatus", "Use cache: " + cache);

    boolean all = true;
    boolean partial = false;

    // check BASIC PACKAGE first
    boolean basic = PackageManager.check(s.getAlias(), s.getConnection(), "BASIC", cache);

    if (basic)
    {
      updateDBInfoCache(s, "BASIC" + DBCConstants.PACKAGE_SUFFIX, DBObjectType.PACKAGE,
          DBObjectStatusType.CORRECT, null);
    }
    else
    {
      updateDBInfoCache(s, "BASIC" + DBCConstants.PACKAGE_SUFFIX, DBObjectType.PACKAGE,
          DBObjectStatusType.UNBOUND, null);
    }

    s.setPkgBound("BASIC", basic);

    if (basic)
      listExplainAuthIDs(s);

    // The package names come from DBCFGUtil.getQTSubComponents, so which packages are checked
    // depends on what that returns for this subsystem.
    String[] NAMES = DBCFGUtil.getQTSubComponents(s);

    if (basic)
    {
      partial = true;
    }
    else
    {
      all = false;
    }

    if (basic)
    {
      for (int i = 0; i < NAMES.length; i++)
      {
        String name = NAMES[i];
        if ("BASIC".equals(name))
          continue;

        boolean bound = false;

        if ("WCC_SP".equals(name))
        {
          boolean spExists = PackageManager.checkSP(s.getAlias(), s.getConnection(), "SYSPROC",
              "OPT_EXECUTE_TASK", cache);

          boolean packageExists = PackageManager.check(s.getAlias(), s.getConnection(), name,
              cache);

          boolean sp2Exists = false;
          if (s.getVersion() < 8 || (s.getVersion() == 8 && s.isCmMode()))
          {
            sp2Exists = true;
          }
          else
          {
            sp2Exists = PackageManager.checkSP(s.getAlias(), s.getConnection(), "SYSPROC",
                "OPT_RUNSQL", cache);
          }

          bound = spExists && packageExists && sp2Exists;

          s.setWccSpExist(spExists);
          s.setWccSpPackageExist(packageExists);
          s.setWccSp2Exist(sp2Exists);
          s.setPkgBound(name, bound);

          if (bound)
          {
            updateDBInfoCache(s, name + DBCConstants.PACKAGE_SUFFIX, DBObjectType.PACKAGE,
                DBObjectStatusType.CORRECT, null);
          }
          else
          {
            updateDBInfoCache(s, name + DBCConstants.PACKAGE_SUFFIX, DBObjectType.PACKAGE,
                DBObjectStatusType.UNBOUND, null);
          }

          List ids = new ArrayList();
          s.setPkgAuthIds(name, ids);
          if (bound)
          {
            partial = true;
          }
          else
          {
            all = false;
          }
        }
        else
        {
          bound = PackageManager.check(s.getAlias(), s.getConnection(), name, cache);
          s.setPkgBound(name, bound);

          if (bound)
          {
            updateDBInfoCache(s, name + DBCConstants.PACKAGE_SUFFIX, DBObjectType.PACKAGE,
                DBObjectStatusType.CORRECT, null);
          }
          else
          {
            updateDBInfoCache(s, name + DBCConstants.PACKAGE_SUFFIX, DBObjectType.PACKAGE,
                DBObjectStatusType.UNBOUND, null);
          }

          List ids = new ArrayList();
          s.setPkgAuthIds(name, ids);
          if (bound)
          {
            partial = true;
          }
          else
          {
            all = false;
          }
        }
      }
    }
    else
    {
      all = false;
      for (int i = 0; i < NAMES.length; i++)
      {
        String name = NAMES[i];
        List ids = new ArrayList();
        s.setPkgAuthIds(name, ids);
      }
    }

    StatusType type = StatusType.NO;

    if (all)
      type = StatusType.YES;
    else if (partial)
      type = StatusType.PARTIAL;

    s.setPkgStatus(type);

    if (DBCUIUtil.isTraceEnabled())
      DBCUIUtil.simpleExit(className, "checkPackageStatus");

    return type;
  }
  
  
  /**
   * As the four-argument form; the optional tables are checked with the others.
   */
  public static StatusType checkLicensedTableStatus(Subsystem s, boolean cache, ArrayList migrated,
      ArrayList otherTb, boolean checkOptionTables) throws DSOEException, Exception
  {
    // checkOptionTables is not read; the call is passed straight to the four-argument form.
    return checkLicensedTableStatus(s, cache, migrated, otherTb);
  }

  /**
   * Checks the table groups allowed by the current license: WCC, WSA, WIA and WQA exactly as
   * checkTableStatus does, plus APC and SA through the plan comparison and SA checks. Unlike
   * checkTableStatus, the list-based downgrades apply to PARTIAL as well as YES.
   */
  public static StatusType checkLicensedTableStatus(Subsystem s, boolean cache, ArrayList migrated,
      ArrayList otherTb) throws DSOEException, Exception
  {
    if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
      DBCUIUtil.entryLogTrace(className, "checkTableStatus", "Enter the method checkTableStatus");

    if (DBCUIUtil.isTraceEnabled())
      DBCUIUtil.traceOnly(className, "checkTableStatus", "Use cache: " + cache);

    boolean oldCache = TableManager.isCacheEnabled();
    TableManager.setCacheEnabled(cache);

    try
    {
      // The group list depends on Subsystem.getDblicense() as well as the subsystem, so the same
      // subsystem can yield different groups under different licenses.
      String[] ids = DBCFGUtil.getSubTableGroups(Subsystem.getDblicense(), s);
      boolean all = true;
      boolean partial = false;

      for (int i = 0; i < ids.length; i++)
      {
        if ("WCC".equals(ids[i]))
        {
          boolean wccEnabled = true;
          ArrayList migratedWCC = new ArrayList();
          ArrayList otherTbWCC = new ArrayList();
          int cacheFormat = 0;
          if (s.getVersion() >= 8 && !(s.getVersion() == 8 && s.isCmMode()))
          {
            cacheFormat = s.checkCacheTableFormat("DB2OSC", migratedWCC, otherTbWCC);
          }
          else
          {
            cacheFormat = 0;
          }

          if (cacheFormat == -1)
          {
            wccEnabled = false;
          }
          else
          {
            int wccFormat = s.checkTableFormat(migratedWCC, otherTbWCC, 0);
            if (migratedWCC.size() > 0)
            {
              s.setMigrate("WCC", migratedWCC);
            }

            if (wccFormat == -1)
            {
              wccEnabled = false;
            }
            else
            {
              // check the monitor table on version 9 outside of compatibility mode
              if ((s.getVersion() > 9 && s.getVersion() < 10)
                  || (s.getVersion() == 9 && !s.isCmMode()))
              {
                ArrayList migratedMonitor = new ArrayList();
                int monitorFormat = s.checkTableFormat(migratedMonitor, otherTbWCC, 1);
                if (monitorFormat == -1)
                {
                  wccEnabled = false;
                }

                if (migratedMonitor.size() > 0)
                {
                  s.setMigrate("MONITOR", migratedMonitor);
                }
                migratedWCC.addAll(migratedMonitor);
              }
            }
          }

          if (!wccEnabled)
          {
            s.setTableCreated("WCC", StatusType.NO);
            updateDBInfoCache(s, "WCC", DBObjectType.TABLE, DBObjectStatusType.MISSING,
                new ArrayList());
          }
          else if (otherTbWCC.size() > 0)
          {
            s.setTableCreated("WCC", StatusType.UNKNOWN_FORMAT);
            updateDBInfoCache(s, "WCC", DBObjectType.TABLE, DBObjectStatusType.OLD_VERSION,
                new ArrayList());
          }
          else if (migratedWCC.size() > 0)
          {
            s.setTableCreated("WCC", StatusType.INCORRECT_VERSION);
            updateDBInfoCache(s, "WCC", DBObjectType.TABLE, DBObjectStatusType.INCORRECT,
                new ArrayList());
          }
          else
          {
            s.setTableCreated("WCC", StatusType.YES);
            updateDBInfoCache(s, "WCC", DBObjectType.TABLE, DBObjectStatusType.CORRECT,
                new ArrayList());
          }
          migrated.addAll(migratedWCC);
          otherTb.addAll(otherTbWCC);

          if (DBCUIUtil.isTraceEnabled())
            DBCUIUtil.traceOnly(className, "checkTableStatus", "WCC enabled: " + wccEnabled);

          if (wccEnabled)
            partial = true;
          else
            all = false;
        }
        else if ("WSA".equals(ids[i]))
        {
          boolean wsaEnabled = true;
          ArrayList migratedWSA = new ArrayList();
          ArrayList otherTbWSA = new ArrayList();
          int wsaFormat = s.checkTableFormat(migratedWSA, otherTbWSA, 2);
          if (wsaFormat == -1)
          {
            wsaEnabled = false;
          }

          if (!wsaEnabled)
          {
            s.setTableCreated("WSA", StatusType.NO);
            updateDBInfoCache(s, "WSA", DBObjectType.TABLE, DBObjectStatusType.MISSING,
                new ArrayList());
          }
          else if (otherTbWSA.size() > 0)
          {
            s.setTableCreated("WSA", StatusType.UNKNOWN_FORMAT);
            updateDBInfoCache(s, "WSA", DBObjectType.TABLE, DBObjectStatusType.OLD_VERSION,
                new ArrayList());
          }
          else if (migratedWSA.size() > 0)
          {
            s.setTableCreated("WSA", StatusType.INCORRECT_VERSION);
            updateDBInfoCache(s, "WSA", DBObjectType.TABLE, DBObjectStatusType.INCORRECT,
                new ArrayList());
            s.setMigrate("WSA", migratedWSA);
          }
          else
          {
            s.setTableCreated("WSA", StatusType.YES);
            updateDBInfoCache(s, "WSA", DBObjectType.TABLE, DBObjectStatusType.CORRECT,
                new ArrayList());

          }
          migrated.addAll(migratedWSA);
          otherTb.addAll(otherTbWSA);
          if (wsaEnabled)
            partial = true;
          else
            all = false;
        }
        else if ("WIA".equals(ids[i]))
        {
          boolean wiaEnabled = true;
          ArrayList migratedWIA = new ArrayList();
          ArrayList otherTbWIA = new ArrayList();
          int wiaFormat = s.checkTableFormat(migratedWIA, otherTbWIA, 3);
          if (wiaFormat == -1)
          {
            wiaEnabled = false;
          }

          if (!wiaEnabled)
          {
            s.setTableCreated("WIA", StatusType.NO);
            updateDBInfoCache(s, "WIA", DBObjectType.TABLE, DBObjectStatusType.MISSING,
                new ArrayList());
          }
          else if (otherTbWIA.size() > 0)
          {
            s.setTableCreated("WIA", StatusType.UNKNOWN_FORMAT);
            updateDBInfoCache(s, "WIA", DBObjectType.TABLE, DBObjectStatusType.OLD_VERSION,
                new ArrayList());
          }
          else if (migratedWIA.size() > 0)
          {
            s.setTableCreated("WIA", StatusType.INCORRECT_VERSION);
            updateDBInfoCache(s, "WIA", DBObjectType.TABLE, DBObjectStatusType.INCORRECT,
                new ArrayList());
            s.setMigrate("WIA", migratedWIA);
          }
          else
          {
            s.setTableCreated("WIA", StatusType.YES);
            updateDBInfoCache(s, "WIA", DBObjectType.TABLE, DBObjectStatusType.CORRECT,
                new ArrayList());
          }
          migrated.addAll(migratedWIA);
          otherTb.addAll(otherTbWIA);
          if (wiaEnabled)
          {
            partial = true;
          }
          else
          {
            all = false;
          }
        }
        else if ("WQA".equals(ids[i]))
        {
          boolean wqaEnabled = true;
          ArrayList migratedWQA = new ArrayList();
          ArrayList otherTbWQA = new ArrayList();
          int wqaFormat = s.checkTableFormat(migratedWQA, otherTbWQA, 4);
          if (wqaFormat == -1)
          {
            wqaEnabled = false;
          }

          if (!wqaEnabled)
          {
            s.setTableCreated("WQA", StatusType.NO);
            updateDBInfoCache(s, "WQA", DBObjectType.TABLE, DBObjectStatusType.MISSING,
                new ArrayList());
          }
          else if (otherTbWQA.size() > 0)
          {
            s.setTableCreated("WQA", StatusType.UNKNOWN_FORMAT);
            updateDBInfoCache(s, "WQA", DBObjectType.TABLE, DBObjectStatusType.OLD_VERSION,
                new ArrayList());
          }
          else if (migratedWQA.size() > 0)
          {
            s.setTableCreated("WQA", StatusType.INCORRECT_VERSION);
            updateDBInfoCache(s, "WQA", DBObjectType.TABLE, DBObjectStatusType.INCORRECT,
                new ArrayList());
            s.setMigrate("WQA", migratedWQA);
          }
          else
          {
            s.setTableCreated("WQA", StatusType.YES);
            updateDBInfoCache(s, "WQA", DBObjectType.TABLE, DBObjectStatusType.CORRECT,
                new ArrayList());
          }
          migrated.addAll(migratedWQA);
          otherTb.addAll(otherTbWQA);
          if (wqaEnabled)
            partial = true;
          else
            all = false;
        } else if ("APC".equals(ids[i]))
        {
          // The nested check switches the cache flag off and then restores it to the value set by
          // this method, so later groups still run with the requested cache setting.
          Boolean apcTable = checkPlanComparisonTableStatus(s);
          // Only the enabled case records a created status; when disabled, nothing is stored for
          // APC and only all is cleared.
          if (apcTable) {
              s.setTableCreated("APC", StatusType.YES);
              partial = true;
            } else {
              all = false;
            }
        } else if ("SA".equals(ids[i]))
        {
          // Handled like APC; neither group adds anything to the migrated or otherTb lists.
          Boolean saTable = checkSATableStatus(s);
          if (saTable) {
              s.setTableCreated("SA", StatusType.YES);
              partial = true;
            } else {
              all = false;
            }
        }
      }

      StatusType type = StatusType.UNKNOWN;

      if (all || partial)
      {
        if (all)
        {
          type = StatusType.YES;

          if (otherTb.size() > 0)
          {
            type = StatusType.UNKNOWN_FORMAT;
          }
          else if (migrated.size() > 0)
          {
            type = StatusType.INCORRECT_VERSION;
          }
        }
        else {
          // A partial setup can still be downgraded: for example, WCC enabled with an
          // unknown-format table and WSA missing gives PARTIAL, then UNKNOWN_FORMAT.
          type = StatusType.PARTIAL;
          
          if (otherTb.size() > 0)
          {
            type = StatusType.UNKNOWN_FORMAT;
          }
          else if (migrated.size() > 0)
          {
            type = StatusType.INCORRECT_VERSION;
          }
        }
      }
      else
      {
        type = StatusType.NO;
      }

      s.setTableStatus(type);

      if (DBCUIUtil.isTraceEnabled())
        DBCUIUtil.exitTraceOnly(className, "checkTableStatus", "Exit the method checkTableStatus");

      return type;
    }
    catch (DSOEException e)
    {
      throw e;
    }
    catch (Exception e)
    {
      throw e;
    }
    finally
    {
      // Restores the flag saved on entry, undoing both this method's setting and any change left
      // by the nested checks.
      TableManager.setCacheEnabled(oldCache);
    }
  }
}
