/*
 * Checks what a database subsystem has set up (bound packages, stored procedures and groups of
 * tables) and records each result on the passed Subsystem as a StatusType, returning the overall
 * status. The package checks query BASIC first; the other packages are queried only when BASIC is
 * bound. The table checks switch the static TableManager cache flag to the caller's choice and
 * restore it in a finally block. They also append the names of migrated and unknown-format tables
 * to lists the caller supplies. Smaller helpers parse version strings, pick a free tablespace
 * name, probe SYSADM authority and read the active statement cache trace numbers on a background
 * thread.
 */
package com.ibm.datatools.dsoe.dbconfig.ui.actions;

import com.ibm.datatools.dsoe.common.admin.DB2CommandExecutor;
import com.ibm.datatools.dsoe.common.admin.SATableManager;
import com.ibm.datatools.dsoe.common.admin.SCATableManager;
import com.ibm.datatools.dsoe.common.admin.TableManager;
import com.ibm.datatools.dsoe.common.admin.TableManagerException;
import com.ibm.datatools.dsoe.common.da.ConnectionFactory;
import com.ibm.datatools.dsoe.common.da.PackageManager;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.da.exception.StaticSQLExecutorException;
import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.dbconfig.ui.util.DBCFGUtil;
import com.ibm.datatools.dsoe.dbconfig.ui.util.DBCUIUtil;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.StringTokenizer;

public class SubsystemUtil {
  /**
   * Class name passed as the source to every trace and log call in this class.
   */
  private static final String className = SubsystemUtil.class.getName();

  /**
   * Returns YES when BASIC and every listed package is bound, PARTIAL when BASIC is bound but at
   * least one other is not, and NO when BASIC is not bound. Each result is also written to the
   * subsystem. The cache flag is passed through to PackageManager for each lookup.
   */
  public static StatusType checkPackageStatus(Subsystem subsystem, boolean cache)
      throws StaticSQLExecutorException, ConnectionFailException, OSCSQLException {
    if (DBCUIUtil.isTraceEnabled())
      DBCUIUtil.simpleEntry(className, "checkPackageStatus");

    if (DBCUIUtil.isTraceEnabled())
      DBCUIUtil.traceOnly(className, "checkPackageStatus", "Use cache: " + cache);

    // all starts true and is cleared by any unbound package; partial becomes true as soon as BASIC
    // is bound, so a bound BASIC alone is enough for PARTIAL.
    boolean partial = false;
    boolean all = true;

    boolean basic = PackageManager.check(subsystem.getAlias(), subsystem.getConnection(), "BASIC",
        cache);

    subsystem.setPkgBound("BASIC", basic);
    if (basic) {
      listExplainAuthIDs(subsystem);
    }

    // The list may contain BASIC itself; it is skipped in the loop because it was already checked
    // above.
    String[] NAMES = DBCFGUtil.getPackageList(subsystem);
    if (basic) {
      partial = true;
      for (int i = 0; i < NAMES.length; i++) {
        String name = NAMES[i];
        if ("BASIC".equals(name)) {
          continue;
        }
        boolean bound = false;
        // WCC_SP counts as bound only if its package and the OPT_EXECUTE_TASK procedure exist,
        // plus OPT_RUNSQL where the version test below applies; each part is stored separately on
        // the subsystem.
        if ("WCC_SP".equals(name)) {
          boolean spExist = PackageManager.checkSP(subsystem.getAlias(), subsystem.getConnection(),
              "SYSPROC", "OPT_EXECUTE_TASK", cache);
          boolean packageExist = PackageManager.check(subsystem.getAlias(),
              subsystem.getConnection(), name, cache);
          boolean sp2Exist = false;
          // Passes for version 8 outside CM mode and for any version above 8; for example version
          // 8 in CM mode or version 7 skip the OPT_RUNSQL lookup.
          if (subsystem.getVersion() >= 8
              && (subsystem.getVersion() != 8 || (!subsystem.isCmMode())))
            sp2Exist = PackageManager.checkSP(subsystem.getAlias(), subsystem.getConnection(),
                "SYSPROC", "OPT_RUNSQL", cache);
          else {
            // When the version test fails, OPT_RUNSQL is not required, so treating it as present
            // keeps it from blocking the bound result.
            sp2Exist = true;
          }
          bound = spExist && packageExist && sp2Exist;
          subsystem.setWccSpExist(spExist);
          subsystem.setWccSpPackageExist(packageExist);
          subsystem.setWccSp2Exist(sp2Exist);
          subsystem.setPkgBound(name, bound);
          // Each checked package gets a fresh empty auth ID list.
          subsystem.setPkgAuthIds(name, new ArrayList<AuthID>());

          if (bound) {
            partial = true;
          } else {
            all = false;
          }
        } else {
          bound = PackageManager.check(subsystem.getAlias(), subsystem.getConnection(), name, cache);

          subsystem.setPkgBound(name, bound);
          subsystem.setPkgAuthIds(name, new ArrayList<AuthID>());

          if (bound) {
            partial = true;
          } else {
            all = false;
          }
        }
      }
    } else {
      // Without BASIC the other packages are not queried at all; only their auth ID lists are
      // reset, and no bound flag is written for them here.
      all = false;
      for (int i = 0; i < NAMES.length; i++) {
        String name = NAMES[i];
        subsystem.setPkgAuthIds(name, new ArrayList<AuthID>());
      }
    }

    // With all true the status is YES; otherwise partial (true whenever BASIC was bound) gives
    // PARTIAL; only an unbound BASIC yields NO.
    StatusType type = StatusType.NO;
    if (all)
      type = StatusType.YES;
    else if (partial) {
      type = StatusType.PARTIAL;
    }

    subsystem.setPkgStatus(type);

    if (DBCUIUtil.isTraceEnabled())
      DBCUIUtil.simpleExit(className, "checkPackageStatus");

    return type;
  }

  /**
   * Combines the cache table format and the explain table format for the current SQLID into one
   * status. A -1 from either check gives NO, which wins over every other code; for example cache
   * -1 with explain 2 is NO. Both 0 gives YES. A 2 from either gives UNKNOWN_FORMAT, and any other
   * mix, such as cache 0 with explain 1, gives INCORRECT_VERSION. The explain check fills the
   * caller's lists directly. The cache check fills local lists, which are copied into the caller's
   * lists only for the matching result.
   */
  public static StatusType checkExplainTableStatus(Subsystem subsystem, boolean cache,
      ArrayList migrated, ArrayList otherTb) throws DSOEException, Exception {

    if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
      DBCUIUtil.entryLogTrace(className, "checkExplainTableStatus",
          "Enter the method checkExplainTableStatus");

    if (DBCUIUtil.isTraceEnabled())
      DBCUIUtil.traceOnly(className, "checkExplainTableStatus", "Use cache: " + cache);

    // The cache flag is static and shared by every TableManager user, so the previous value is
    // saved here and put back in the finally block even when a check throws.
    final boolean oldCache = TableManager.isCacheEnabled();
    TableManager.setCacheEnabled(cache);
    try {
      try {

        listExplainAuthIDs(subsystem);

        int explainFormat = -1;

        ArrayList migratedC = new ArrayList();
        ArrayList otherTbC = new ArrayList();
        // Stays 0 when the version test fails, so the cache tables then count as correct and only
        // the explain format decides.
        int cacheFormat = 0;
        // Check the tables of the current SQLID
        if (subsystem.getVersion() >= 8 && (subsystem.getVersion() != 8 || (!subsystem.isCmMode()))) {
          cacheFormat = subsystem.checkCacheTableFormat(subsystem.getSQLID(), migratedC, otherTbC);
        } else {
          cacheFormat = 0;
        }

        explainFormat = subsystem.checkExplainTableFormat(subsystem.getSQLID(), migrated, otherTb);

        if (DBCUIUtil.isTraceEnabled())
          DBCUIUtil.traceOnly(className, "checkExplainTableStatus",
              "Cache table format: " + cacheFormat);
        if (DBCUIUtil.isTraceEnabled())
          DBCUIUtil.traceOnly(className, "checkExplainTableStatus",
              "Explain table format: " + explainFormat);

        StatusType type = StatusType.UNKNOWN;
        if ((cacheFormat == -1) || (explainFormat == -1)) {
          type = StatusType.NO;
        } else if ((cacheFormat == 0) && (explainFormat == 0)) {
          type = StatusType.YES;
        } else if ((cacheFormat == 2) || (explainFormat == 2)) {
          type = StatusType.UNKNOWN_FORMAT;
          // Only the unknown-format names from the cache check are carried over here; its migrated
          // names are dropped in this case.
          otherTb.addAll(otherTbC);
        } else {
          type = StatusType.INCORRECT_VERSION;
          migrated.addAll(migratedC);
        }

        subsystem.setExplainStatus(type);

        if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
          DBCUIUtil.exitLogTrace(className, "checkExplainTableStatus",
              "Exit the method checkExplainTableStatus");
        return type;
      } catch (DSOEException e) {
        throw e;
      } catch (Exception e) {
        throw e;
      }
    } finally {
      TableManager.setCacheEnabled(oldCache);
    }

  }

  /**
   * Checks the table groups of the subsystem, records the status of each group and
   * returns the overall status.
   */
  public static StatusType checkTableStatus(Subsystem subsystem, boolean cache,
      ArrayList migrated, ArrayList otherTb) throws DSOEException, Exception {

    if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
      DBCUIUtil.entryLogTrace(className, "checkTableStatus", "Enter the method checkTableStatus");

    if (DBCUIUtil.isTraceEnabled())
      DBCUIUtil.traceOnly(className, "checkTableStatus", "Use cache: " + cache);

    final boolean oldCache = TableManager.isCacheEnabled();
    TableManager.setCacheEnabled(cache);
    try {
      // The groups to check depend on the license and the subsystem; ids that match none of the
      // branches below leave all and partial unchanged.
      String[] ids = DBCFGUtil.getSubTableGroups(Subsystem.getDblicense(), subsystem);

      // With an empty group list all stays true and partial false, so the result is YES unless the
      // caller's lists already held entries.
      boolean all = true;
      boolean partial = false;

      for (int i = 0; i < ids.length; i++) {
        if ("WCC".equals(ids[i])) {
          boolean wccEnabled = true;
          ArrayList<String> migratedWCC = new ArrayList<String>();
          ArrayList<String> otherTbWCC = new ArrayList<String>();

          int cacheFormat = 0;
          // The WCC cache tables are looked up under the DB2OSC schema, not under the current
          // SQLID used for explain tables.
          if (subsystem.getVersion() >= 8 && (subsystem.getVersion() != 8 || (!subsystem.isCmMode())))
            cacheFormat = subsystem.checkCacheTableFormat("DB2OSC", migratedWCC, otherTbWCC);
          else
            cacheFormat = 0;

          // A cache format of -1 skips the WCC and monitor table checks entirely and marks the
          // group NO.
          if (cacheFormat == -1) {
            wccEnabled = false;
          } else {
            int wccFormat = subsystem.checkTableFormat(migratedWCC, otherTbWCC, 0);
            if (migratedWCC.size() > 0) {
              // Recorded as soon as any migrated WCC table is found, even if the group later ends
              // up NO or UNKNOWN_FORMAT.
              subsystem.setMigrate("WCC", migratedWCC);
            }
            if (wccFormat == -1) {
              wccEnabled = false;
            } else if ((subsystem.getVersion() > 9 && subsystem.getVersion() < 10)
                || (subsystem.getVersion() == 9 && !subsystem.isCmMode())) {
              ArrayList<String> migratedMonitor = new ArrayList<String>();
              // The monitor check shares the WCC unknown-format list, so unknown monitor tables
              // make WCC UNKNOWN_FORMAT.
              int monitorFormat = subsystem.checkTableFormat(migratedMonitor, otherTbWCC, 1);
              if (monitorFormat == -1) {
                wccEnabled = false;
              }
              if (migratedMonitor.size() > 0) {
                subsystem.setMigrate("MONITOR", migratedMonitor);
              }
              // Monitor tables are stored under their own MONITOR migrate key but are also merged
              // into the WCC list, so they turn WCC into INCORRECT_VERSION.
              migratedWCC.addAll(migratedMonitor);
            }
          }

          // Group status precedence: NO, then UNKNOWN_FORMAT, then INCORRECT_VERSION, then YES.
          if (!wccEnabled)
            subsystem.setTableCreated("WCC", StatusType.NO);
          else if (otherTbWCC.size() > 0)
            subsystem.setTableCreated("WCC", StatusType.UNKNOWN_FORMAT);
          else if (migratedWCC.size() > 0)
            subsystem.setTableCreated("WCC", StatusType.INCORRECT_VERSION);
          else {
            subsystem.setTableCreated("WCC", StatusType.YES);
          }

          // The group's names go to the caller's lists whatever the group status was.
          migrated.addAll(migratedWCC);
          otherTb.addAll(otherTbWCC);
          if (DBCUIUtil.isTraceEnabled())
            DBCUIUtil.traceOnly(className, "checkTableStatus", "WCC enabled: " + wccEnabled);
          // A group counts as enabled for the overall status even when its tables are unknown or
          // migrated; only a -1 format clears all.
          if (wccEnabled)
            partial = true;
          else
            all = false;
        } else if ("WSA".equals(ids[i])) {
          boolean wsaEnabled = true;
          ArrayList migratedWSA = new ArrayList();
          ArrayList otherTbWSA = new ArrayList();
          int wsaFormat = subsystem.checkTableFormat(migratedWSA, otherTbWSA, 2);
          if (wsaFormat == -1) {
            wsaEnabled = false;
          }

          if (!wsaEnabled)
            subsystem.setTableCreated("WSA", StatusType.NO);
          else if (otherTbWSA.size() > 0)
            subsystem.setTableCreated("WSA", StatusType.UNKNOWN_FORMAT);
          else if (migratedWSA.size() > 0) {
            subsystem.setTableCreated("WSA", StatusType.INCORRECT_VERSION);
            subsystem.setMigrate("WSA", migratedWSA);
          } else {
            subsystem.setTableCreated("WSA", StatusType.YES);
          }

          migrated.addAll(migratedWSA);
          otherTb.addAll(otherTbWSA);
          if (wsaEnabled)
            partial = true;
          else
            all = false;
        } else if ("WIA".equals(ids[i])) {
          boolean wiaEnabled = true;
          ArrayList migratedWIA = new ArrayList();
          ArrayList otherTbWIA = new ArrayList();
          int wiaFormat = subsystem.checkTableFormat(migratedWIA, otherTbWIA, 3);
          if (wiaFormat == -1)
            wiaEnabled = false;

          if (!wiaEnabled)
            subsystem.setTableCreated("WIA", StatusType.NO);
          else if (otherTbWIA.size() > 0)
            subsystem.setTableCreated("WIA", StatusType.UNKNOWN_FORMAT);
          else if (migratedWIA.size() > 0) {
            subsystem.setTableCreated("WIA", StatusType.INCORRECT_VERSION);
            subsystem.setMigrate("WIA", migratedWIA);
          } else {
            subsystem.setTableCreated("WIA", StatusType.YES);
          }

          migrated.addAll(migratedWIA);
          otherTb.addAll(otherTbWIA);
          if (wiaEnabled)
            partial = true;
          else
            all = false;
        } else if ("SCA_SP".equals(ids[i])) {
          boolean scaEnabled = true;
          ArrayList migratedSCA = new ArrayList();
          ArrayList otherTbSCA = new ArrayList();
          int scaFormat = subsystem.checkTableFormat(migratedSCA, otherTbSCA, 6);
          if (scaFormat == -1)
            scaEnabled = false;

          if (!scaEnabled)
            subsystem.setTableCreated("SCA_SP", StatusType.NO);
          else if (otherTbSCA.size() > 0)
            subsystem.setTableCreated("SCA_SP", StatusType.UNKNOWN_FORMAT);
          else if (migratedSCA.size() > 0) {
            subsystem.setTableCreated("SCA_SP", StatusType.INCORRECT_VERSION);
            subsystem.setMigrate("SCA_SP", migratedSCA);
          } else {
            subsystem.setTableCreated("SCA_SP", StatusType.YES);
          }

          migrated.addAll(migratedSCA);
          otherTb.addAll(otherTbSCA);
          if (scaEnabled)
            partial = true;
          else
            all = false;
        } else if ("WAPC".equals(ids[i])) {
          boolean wapcEnabled = true;
          ArrayList migratedWAPC = new ArrayList();
          ArrayList otherTbWAPC = new ArrayList();
          int scaFormat = subsystem.checkTableFormat(migratedWAPC, otherTbWAPC, 5);
          if (scaFormat == -1)
            wapcEnabled = false;

          if (!wapcEnabled)
            subsystem.setTableCreated("WAPC", StatusType.NO);
          else if (otherTbWAPC.size() > 0)
            subsystem.setTableCreated("WAPC", StatusType.UNKNOWN_FORMAT);
          else if (migratedWAPC.size() > 0) {
            subsystem.setTableCreated("WAPC", StatusType.INCORRECT_VERSION);
            subsystem.setMigrate("WAPC", migratedWAPC);
          } else {
            subsystem.setTableCreated("WAPC", StatusType.YES);
          }

          migrated.addAll(migratedWAPC);
          otherTb.addAll(otherTbWAPC);
          if (wapcEnabled)
            partial = true;
          else
            all = false;
        }

      }

      // Example: with two groups where one returned -1, all is false and partial true, giving
      // PARTIAL however full the lists are. With every group enabled, a non-empty unknown list
      // gives UNKNOWN_FORMAT, else a non-empty migrated list gives INCORRECT_VERSION. The lists
      // tested are the caller's, including anything they held before the call.
      StatusType type = StatusType.UNKNOWN;
      if ((all == false) && (partial == false)) {
        type = StatusType.NO;
      } else if (all == true) {
        type = StatusType.YES;
        if (otherTb.size() > 0) {
          type = StatusType.UNKNOWN_FORMAT;
        } else if (migrated.size() > 0) {
          type = StatusType.INCORRECT_VERSION;
        }
      } else
        type = StatusType.PARTIAL;

      subsystem.setTableStatus(type);

      if (DBCUIUtil.isTraceEnabled())
        DBCUIUtil.exitTraceOnly(className, "checkTableStatus", "Exit the method checkTableStatus");

      return type;
    } catch (DSOEException e) {
      throw e;
    } catch (Exception e) {
      throw e;
    } finally {
      TableManager.setCacheEnabled(oldCache);
    }
  }

  public static void listExplainAuthIDs(Subsystem subsystem) {
    if (DBCUIUtil.isTraceEnabled())
      DBCUIUtil.simpleEntry(className, "listExplainAuthIDs");

    if (DBCUIUtil.isTraceEnabled())
      DBCUIUtil.simpleExit(className, "listExplainAuthIDs");
  }

  /**
   * Tries names made of the prefix and a random number from 0 to 99999, cut to 8 characters, and
   * returns the first one TableManager reports as new. For example, prefix TSABC and number 12345
   * give TSABC123. Because the counter is tested after each miss, there are 11 attempts before
   * null is returned. A prefix of 8 or more characters yields the same name on every attempt.
   */
  public static String getTsName(Connection conn, String db, String prefix)
      throws OSCSQLException, ConnectionFailException, StaticSQLExecutorException {
    // Seeded with the current time, so calls made within the same millisecond draw the same
    // sequence of numbers.
    Random random = new Random(System.currentTimeMillis());
    int i = 0;
    while (true) {
      String ts = prefix + random.nextInt(100000);
      if (ts.length() > 8)
        ts = ts.substring(0, 8);
      if (TableManager.isNewTablespace(conn, db, ts)) {
        return ts;
      }
      if (++i > 10) {
        return null;
      }
    }
  }

  /**
   * Parses the two characters at positions 3 and 4 as the version number; for example DSN09015
   * gives 9. A null string, one shorter than 5 characters or non-digits there give -1.
   */
  public static int getVersion(String version) {
    if ((version == null) || (version.length() < 5))
      return -1;
    try {
      return Integer.parseInt(version.substring(3, 5));
    } catch (NumberFormatException e) {
      return -1;
    }
  }

  /**
   * Reads the last character as a digit and reports CM mode when it is below 5; for example a
   * string ending in 4 gives true and one ending in 5 gives false. Null, empty or non-digit
   * endings keep the default 5 and so give false, with the parse failure only logged.
   */
  public static boolean isCM(String version) {
    String methodName = "isCM";

    int mode = 5;
    if ((version != null) && (version.length() > 0))
      try {
        mode = Integer.parseInt(version.substring(version.length() - 1));
      } catch (NumberFormatException e) {
        if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
          DBCUIUtil.infoLogTrace(className, methodName,
              "NumberFormatException: Failed to parseInt for version" + version);
      }
    if (mode < 5)
      return true;
    return false;
  }

  /**
   * Starts a thread that runs DISPLAY TRACE and stores on the subsystem the trace numbers of lines
   * mentioning 318, then returns at once. Callers therefore cannot rely on the trace numbers being
   * set when this returns. The connection is read before the thread starts, and the same
   * connection is then used from the new thread.
   */
  public static void displayCacheTrace(final Subsystem subsystem) {
    final Connection cn = subsystem.getConnection();
    Thread t = new Thread() {
      public void run() {
        this.setName("Display Cache Trace Status Thread");

        if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
          DBCUIUtil.entryLogTrace(className, "displayCacheTrace",
              "Begin to display cache trace status.");

        DB2CommandExecutor executor = new DB2CommandExecutor();
        try {
          List tnos = new ArrayList();
          executor.execute(cn, "-DISPLAY TRACE(p)");
          List list = executor.getMessages();
          StringBuffer buffer = new StringBuffer();
          // Collect the trace numbers (first token) of the lines that mention 318
          for (int i = 0; i < list.size(); i++) {
            String msg = (String) list.get(i);
            buffer.append(msg + "\r\n");
            // Lines are split on whitespace and must contain 318 as a whole token. For example a
            // line whose tokens are A 318 B adds A, and each number is kept once, in first-seen
            // order.
            StringTokenizer stn = new StringTokenizer(msg);
            List tokens = new ArrayList();
            while (stn.hasMoreTokens()) {
              tokens.add(stn.nextToken());
            }
            if (tokens.contains("318")) {
              String token = (String) tokens.get(0);
              if (!tnos.contains(token))
                tnos.add(token);
            }
          }
          // The comma-joined list is built only for the log message.
          StringBuffer sb = new StringBuffer();
          for (int i = 0; i < tnos.size(); i++) {
            if (i > 0)
              sb.append(",");
            sb.append(tnos.get(i).toString());
          }
          if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled()) {
            DBCUIUtil.infoLogTrace(className, "displayCacheTrace",
                "The active tno for statement cache trace is: " + sb.toString());
          }
          // Reached only when the command succeeds; a DSOEException is logged and the trace
          // numbers are then not updated.
          subsystem.setTnos(tnos);
          if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
            DBCUIUtil.exitLogTrace(className, "displayCacheTrace",
                "Succeeded to display cache trace, the return message is as following: \r\n"
                    + buffer.toString());
        } catch (DSOEException e) {
          if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
            DBCUIUtil.exceptionLogTrace(e, className, "displayCacheTrace",
                "Failed to display cache trace status.");
        }
      }

    };
    t.start();
  }

  /**
   * Returns true when the current SQLID already equals SYSADM ignoring case. Otherwise it tries to
   * switch the SQLID to SYSADM and, if that succeeds, switches back to the subsystem's SQLID and
   * returns true. A connection or SQL failure on either switch yields false, and a disconnected
   * subsystem or missing connection also gives false.
   */
  public static boolean isSysadm(Subsystem subsystem) {
    if (subsystem.isConnected() && subsystem.getConnection() != null) {
      if (subsystem.getSQLID().equalsIgnoreCase("SYSADM"))
        return true;
      try {
        TableManager.setCurrentSQLID(subsystem.getConnection(), "SYSADM");

        TableManager.setCurrentSQLID(subsystem.getConnection(), subsystem.getSQLID());
        return true;
      } catch (OSCSQLException e) {
        return false;
      } catch (ConnectionFailException e) {
        return false;
      }
    }
    return false;
  }

  /**
   * Asks SATableManager whether the tables are enabled with the TableManager cache forced off, so
   * the answer comes from the database; the previous cache flag is restored even on failure.
   */
  public static Boolean checkSATableStatus(Subsystem subsystem) throws DSOEException, Exception {
    if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
      DBCUIUtil.entryLogTrace(className, "checkPlanComparisonTableStatus",
          "Enter the method checkPlanComparisonTableStatus");

    final boolean oldCache = TableManager.isCacheEnabled();
    TableManager.setCacheEnabled(false);
    Boolean status = false;
    try {
      status = SATableManager.checkEnabled(subsystem.getConnection());
    } catch (Exception e) {
      throw e;
    } finally {
      TableManager.setCacheEnabled(oldCache);
    }

    if (DBCUIUtil.isTraceEnabled())
      DBCUIUtil.exitTraceOnly(className, "checkPlanComparisonTableStatus",
          "Exit the method checkPlanComparisonTableStatus");
    return status;
  }

  /**
   * Same as the three-argument form with the optional-package flag false.
   */
  public static StatusType checkLicensedPackageStatus(Subsystem subsystem, boolean cache)
      throws StaticSQLExecutorException, ConnectionFailException, OSCSQLException {
    return checkLicensedPackageStatus(subsystem, cache, false);
  }

  /**
   * Works like checkPackageStatus with three differences. The names come from the licensed
   * sub-components. WTAA is skipped on V10 CM8 and V9 CM connections. For WCC_SP and SCA_SP the
   * recorded bound flag and the all/partial count use only the package result, while the procedure
   * results are stored separately on the subsystem.
   */
  public static StatusType checkLicensedPackageStatus(Subsystem subsystem, boolean cache,
      boolean checkOptioinalPackages)
      throws StaticSQLExecutorException, ConnectionFailException, OSCSQLException {
    if (DBCUIUtil.isTraceEnabled())
      DBCUIUtil.simpleEntry(className, "checkPackageStatus");

    if (DBCUIUtil.isTraceEnabled())
      DBCUIUtil.traceOnly(className, "checkPackageStatus", "Use cache: " + cache);

    boolean partial = false;
    boolean all = true;

    boolean basic = PackageManager.check(subsystem.getAlias(), subsystem.getConnection(), "BASIC",
        cache);

    subsystem.setPkgBound("BASIC", basic);
    if (basic) {
      listExplainAuthIDs(subsystem);
    }

    String[] NAMES = DBCFGUtil.getQTSubComponents(subsystem);
    // As in checkPackageStatus, a bound BASIC alone makes the result at least PARTIAL, and an
    // unbound BASIC gives NO.
    if (basic) {
      partial = true;
      for (int i = 0; i < NAMES.length; i++) {
        String name = NAMES[i];
        if ("BASIC".equals(name)) {
          continue;
        }

        // The WTAA package is not checked for V10 CM8 and V9 CM
        if (ConnectionFactory.isV10CM8(subsystem.getConnection())
            || ConnectionFactory.isV9CM(subsystem.getConnection()))
          if (name.equals("WTAA"))
            continue;

        boolean bound = false;
        if ("WCC_SP".equals(name)) {
          boolean spExist = PackageManager.checkSP(subsystem.getAlias(), subsystem.getConnection(),
              "SYSPROC", "OPT_EXECUTE_TASK", cache);
          boolean packageExist = PackageManager.check(subsystem.getAlias(),
              subsystem.getConnection(), name, cache);
          boolean sp2Exist = false;
          if (subsystem.getVersion() >= 8
              && (subsystem.getVersion() != 8 || (!subsystem.isCmMode())))
            sp2Exist = PackageManager.checkSP(subsystem.getAlias(), subsystem.getConnection(),
                "SYSPROC", "OPT_RUNSQL", cache);
          else {
            sp2Exist = true;
          }
          bound = spExist && packageExist && sp2Exist;
          subsystem.setWccSpExist(spExist);
          subsystem.setWccSpPackageExist(packageExist);
          subsystem.setWccSp2Exist(sp2Exist);
          subsystem.setPkgBound(name, packageExist);
          subsystem.setPkgAuthIds(name, new ArrayList<AuthID>());

          if (packageExist) {
            partial = true;
          } else {
            all = false;
          }

        }
        // Checks the OPT_STAT_ADVICE procedure and the SCA_SP package; the combined value is
        // computed, but only the package result is stored as bound and counted.
        if ("SCA_SP".equals(name)) {
          boolean spExist = PackageManager.checkSP(subsystem.getAlias(), subsystem.getConnection(),
              "SYSPROC", "OPT_STAT_ADVICE", cache);
          boolean packageExist = PackageManager.check(subsystem.getAlias(),
              subsystem.getConnection(), name, cache);
          bound = spExist && packageExist;
          subsystem.setPkgBound(name, packageExist);
          subsystem.setPkgAuthIds(name, new ArrayList<AuthID>());
          subsystem.setSCASPExist(spExist);
          if (packageExist) {
            partial = true;
          } else {
            all = false;
          }

        } else {
          // Reached by every name other than SCA_SP, and uses a plain package lookup.
          bound = PackageManager.check(subsystem.getAlias(), subsystem.getConnection(), name, cache);

          subsystem.setPkgBound(name, bound);
          subsystem.setPkgAuthIds(name, new ArrayList<AuthID>());

          if (bound) {
            partial = true;
          } else {
            all = false;
          }

        }

      }
    } else {
      // Without BASIC the other packages are not queried; their auth ID lists are only reset.
      all = false;
      for (int i = 0; i < NAMES.length; i++) {
        String name = NAMES[i];
        subsystem.setPkgAuthIds(name, new ArrayList<AuthID>());
      }
    }

    StatusType type = StatusType.NO;
    if (all)
      type = StatusType.YES;
    else if (partial) {
      type = StatusType.PARTIAL;
    }

    subsystem.setPkgStatus(type);

    if (DBCUIUtil.isTraceEnabled())
      DBCUIUtil.simpleExit(className, "checkPackageStatus");

    return type;
  }

  /**
   * Same as the five-argument form with the optional-table flag false.
   */
  public static StatusType checkLicensedTableStatus(Subsystem subsystem, boolean cache,
      ArrayList migrated, ArrayList otherTb) throws DSOEException, Exception {
    return checkLicensedTableStatus(subsystem, cache, migrated, otherTb, false);
  }

  /**
   * Follows checkTableStatus with three differences. WCC runs all of its table checks even after a
   * -1 cache format. An SA group is checked through checkSATableStatus. A PARTIAL result is also
   * turned into UNKNOWN_FORMAT or INCORRECT_VERSION when the lists are non-empty.
   */
  public static StatusType checkLicensedTableStatus(Subsystem subsystem, boolean cache,
      ArrayList migrated, ArrayList otherTb, boolean checkOptionTables)
      throws DSOEException, Exception {

    if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
      DBCUIUtil.entryLogTrace(className, "checkTableStatus", "Enter the method checkTableStatus");

    if (DBCUIUtil.isTraceEnabled())
      DBCUIUtil.traceOnly(className, "checkTableStatus", "Use cache: " + cache);

    // Saved and restored in the finally block because the cache flag is static and shared.
    final boolean oldCache = TableManager.isCacheEnabled();
    TableManager.setCacheEnabled(cache);
    try {
      String[] ids = DBCFGUtil.getSubTableGroups(Subsystem.getDblicense(), subsystem);

      boolean all = true;
      boolean partial = false;

      for (int i = 0; i < ids.length; i++) {
        if ("WCC".equals(ids[i])) {
          boolean wccEnabled = true;
          ArrayList<String> migratedWCC = new ArrayList<String>();
          ArrayList<String> otherTbWCC = new ArrayList<String>();

          int cacheFormat = 0;
          if (subsystem.getVersion() >= 8 && (subsystem.getVersion() != 8 || (!subsystem.isCmMode())))
            cacheFormat = subsystem.checkCacheTableFormat("DB2OSC", migratedWCC, otherTbWCC);
          else
            cacheFormat = 0;

          // Unlike checkTableStatus, a -1 cache format only marks WCC disabled; the table and
          // monitor checks below still run and still add names.
          if (cacheFormat == -1) {
            wccEnabled = false;
          }

          int wccFormat = subsystem.checkTableFormat(migratedWCC, otherTbWCC, 0);
          if (migratedWCC.size() > 0) {
            subsystem.setMigrate("WCC", migratedWCC);
          }
          if (wccFormat == -1) {
            wccEnabled = false;
          }
          // Monitor tables are checked only when this version test passes, for example for version
          // 9 outside CM mode.
          if ((subsystem.getVersion() > 9 && subsystem.getVersion() < 10)
              || (subsystem.getVersion() == 9 && !subsystem.isCmMode())) {
            ArrayList<String> migratedMonitor = new ArrayList<String>();
            // Shares the WCC unknown-format list, so unknown monitor tables count toward WCC as
            // well.
            int monitorFormat = subsystem.checkTableFormat(migratedMonitor, otherTbWCC, 1);
            if (monitorFormat == -1) {
              wccEnabled = false;
            }
            if (migratedMonitor.size() > 0) {
              subsystem.setMigrate("MONITOR", migratedMonitor);
            }
            migratedWCC.addAll(migratedMonitor);
          }

          // Same precedence as the other groups: NO, then UNKNOWN_FORMAT, then INCORRECT_VERSION,
          // then YES.
          if (!wccEnabled)
            subsystem.setTableCreated("WCC", StatusType.NO);
          else if (otherTbWCC.size() > 0)
            subsystem.setTableCreated("WCC", StatusType.UNKNOWN_FORMAT);
          else if (migratedWCC.size() > 0)
            subsystem.setTableCreated("WCC", StatusType.INCORRECT_VERSION);
          else {
            subsystem.setTableCreated("WCC", StatusType.YES);
          }

          migrated.addAll(migratedWCC);
          otherTb.addAll(otherTbWCC);
          if (DBCUIUtil.isTraceEnabled())
            DBCUIUtil.traceOnly(className, "checkTableStatus", "WCC enabled: " + wccEnabled);
          if (wccEnabled)
            partial = true;
          else
            all = false;
        } else if ("WSA".equals(ids[i])) {
          boolean wsaEnabled = true;
          ArrayList migratedWSA = new ArrayList();
          ArrayList otherTbWSA = new ArrayList();
          int wsaFormat = subsystem.checkTableFormat(migratedWSA, otherTbWSA, 2);
          if (wsaFormat == -1) {
            wsaEnabled = false;
          }

          if (!wsaEnabled)
            subsystem.setTableCreated("WSA", StatusType.NO);
          else if (otherTbWSA.size() > 0)
            subsystem.setTableCreated("WSA", StatusType.UNKNOWN_FORMAT);
          else if (migratedWSA.size() > 0) {
            subsystem.setTableCreated("WSA", StatusType.INCORRECT_VERSION);
            subsystem.setMigrate("WSA", migratedWSA);
          } else {
            subsystem.setTableCreated("WSA", StatusType.YES);
          }

          migrated.addAll(migratedWSA);
          otherTb.addAll(otherTbWSA);
          if (wsaEnabled)
            partial = true;
          else
            all = false;
        } else if ("WIA".equals(ids[i])) {
          boolean wiaEnabled = true;
          ArrayList migratedWIA = new ArrayList();
          ArrayList otherTbWIA = new ArrayList();
          int wiaFormat = subsystem.checkTableFormat(migratedWIA, otherTbWIA, 3);
          if (wiaFormat == -1)
            wiaEnabled = false;

          if (!wiaEnabled)
            subsystem.setTableCreated("WIA", StatusType.NO);
          else if (otherTbWIA.size() > 0)
            subsystem.setTableCreated("WIA", StatusType.UNKNOWN_FORMAT);
          else if (migratedWIA.size() > 0) {
            subsystem.setTableCreated("WIA", StatusType.INCORRECT_VERSION);
            subsystem.setMigrate("WIA", migratedWIA);
          } else {
            subsystem.setTableCreated("WIA", StatusType.YES);
          }

          migrated.addAll(migratedWIA);
          otherTb.addAll(otherTbWIA);
          if (wiaEnabled)
            partial = true;
          else
            all = false;
        } else if ("WAPC".equals(ids[i])) {
          boolean wapcEnabled = true;
          ArrayList migratedWAPC = new ArrayList();
          ArrayList otherTbWAPC = new ArrayList();
          int wapcFormat = subsystem.checkTableFormat(migratedWAPC, otherTbWAPC, 5);
          if (wapcFormat == -1)
            wapcEnabled = false;

          if (!wapcEnabled)
            subsystem.setTableCreated("WAPC", StatusType.NO);
          else if (otherTbWAPC.size() > 0)
            subsystem.setTableCreated("WAPC", StatusType.UNKNOWN_FORMAT);
          else if (migratedWAPC.size() > 0) {
            subsystem.setTableCreated("WAPC", StatusType.INCORRECT_VERSION);
            subsystem.setMigrate("WAPC", migratedWAPC);
          } else {
            subsystem.setTableCreated("WAPC", StatusType.YES);
          }

          migrated.addAll(migratedWAPC);
          otherTb.addAll(otherTbWAPC);
          if (wapcEnabled)
            partial = true;
          else
            all = false;
        } else if ("SA".equals(ids[i])) {
          // The SA check disables the cache itself and restores this method's flag when done.
          Boolean saTable = checkSATableStatus(subsystem);
          // A disabled SA group clears all but writes no table status and adds nothing to the
          // lists.
          if (saTable) {
            subsystem.setTableCreated("SA", StatusType.YES);
            partial = true;
          } else {
            all = false;
          }
        } else if ("SCA_SP".equals(ids[i])) {
          boolean scaEnabled = true;
          ArrayList migratedSCA = new ArrayList();
          ArrayList otherTbSCA = new ArrayList();
          int scaFormat = subsystem.checkTableFormat(migratedSCA, otherTbSCA, 6);
          if (scaFormat == -1)
            scaEnabled = false;

          if (!scaEnabled)
            subsystem.setTableCreated("SCA_SP", StatusType.NO);
          else if (otherTbSCA.size() > 0)
            subsystem.setTableCreated("SCA_SP", StatusType.UNKNOWN_FORMAT);
          else if (migratedSCA.size() > 0) {
            subsystem.setTableCreated("SCA_SP", StatusType.INCORRECT_VERSION);
            subsystem.setMigrate("SCA_SP", migratedSCA);
          } else {
            subsystem.setTableCreated("SCA_SP", StatusType.YES);
          }

          migrated.addAll(migratedSCA);
          otherTb.addAll(otherTbSCA);
          if (scaEnabled)
            partial = true;
          else
            all = false;
        }

      }

      // Example: WCC enabled with a migrated table and WSA at -1 give all false and partial true,
      // so PARTIAL is chosen first. The non-empty migrated list then turns it into
      // INCORRECT_VERSION. Only when no group is enabled does NO stand regardless of the lists.
      StatusType type = StatusType.UNKNOWN;
      if ((all == false) && (partial == false)) {
        type = StatusType.NO;
      } else if (all == true) {
        type = StatusType.YES;
        if (otherTb.size() > 0) {
          type = StatusType.UNKNOWN_FORMAT;
        } else if (migrated.size() > 0) {
          type = StatusType.INCORRECT_VERSION;
        }
      } else {
        type = StatusType.PARTIAL;
        if (otherTb.size() > 0) {
          type = StatusType.UNKNOWN_FORMAT;
        } else if (migrated.size() > 0) {
          type = StatusType.INCORRECT_VERSION;
        }
      }

      // Stored on the subsystem before returning; on an exception neither this status nor the
      // return happens, but the cache flag is still restored.
      subsystem.setTableStatus(type);

      if (DBCUIUtil.isTraceEnabled())
        DBCUIUtil.exitTraceOnly(className, "checkTableStatus", "Exit the method checkTableStatus");

      return type;
    } catch (DSOEException e) {
      throw e;
    } catch (Exception e) {
      throw e;
    } finally {
      TableManager.setCacheEnabled(oldCache);
    }
  }

  /**
   * Asks SCATableManager whether its tables are enabled with the TableManager cache forced off,
   * and restores the previous cache flag in the finally block even when the check throws.
   */
  private static Boolean checkSCATableStatus(Subsystem subsystem)
      throws TableManagerException, Exception {
    String methodName = "checkSCATableStatus(Subsystem subsystem)";
    final boolean oldCache = TableManager.isCacheEnabled();
    TableManager.setCacheEnabled(false);
    Boolean status = false;
    try {
      status = SCATableManager.checkEnabled(subsystem.getConnection());
    } catch (Exception e) {
      throw e;
    } finally {
      TableManager.setCacheEnabled(oldCache);
    }

    if (DBCUIUtil.isTraceEnabled())
      DBCUIUtil.exitTraceOnly(className, methodName,
          "Exit the method " + methodName);
    return status;
  }
}
