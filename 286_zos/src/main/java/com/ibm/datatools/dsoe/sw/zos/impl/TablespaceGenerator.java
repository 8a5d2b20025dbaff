/*
 * Builds the drop-and-create tablespace DDL text for one tablespace from a catalog query chosen by
 * the current version, then walks the result rows, one per partition, appending clauses to a
 * single string. The caller's storage group list and buffer pool set are filled as side effects
 * while rows are read. The finished text is stored on the Tablespace object. The boolean result
 * reports a version 9 segmented-type row met while the target is not version 9 new-function mode.
 */
package com.ibm.datatools.dsoe.sw.zos.impl;

import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.sw.zos.exception.ServiceWorkoadException;

import java.sql.Connection;
import java.sql.ResultSet;
import java.util.List;
import java.util.Set;

/**
 * Holds one connection and one set of version settings; generateDDLString can be called once per
 * tablespace and keeps adding to the shared stogroup list and buffer pool set.
 */
class TablespaceGenerator {
  private int currentVersion;
  private Connection con;
  /**
   * When true, each row's storage group becomes SYSDEFLT and both quantities become 1, so the VCAT
   * form is never produced.
   */
  private boolean edited;
  private List listOfStogroups;
  private Set listOfBufferpools;
  private String className = getClass().getName();
  /**
   * Together with convertToNFMode, decides whether MAXPARTITIONS is written or the result flag is
   * set, and whether a TSTYPE R row on version 9 raises an error.
   */
  private int convertToVersion;
  private boolean convertToNFMode;

  TablespaceGenerator(int currentVersion, Connection con, boolean edited, List listOfStogroups,
      Set listOfBufferpools, int convertToVersion, boolean convertToNFMode) {
    this.currentVersion = currentVersion;
    this.con = con;
    this.edited = edited;
    this.listOfStogroups = listOfStogroups;
    this.listOfBufferpools = listOfBufferpools;
    this.convertToVersion = convertToVersion;
    this.convertToNFMode = convertToNFMode;
  }

  /**
   * Linear search by exact name; a null list or name returns false, so the caller must trim before
   * asking.
   */
  private boolean storageGroupExist(List groups, String sgname) {
    if (sgname == null || groups == null) {
      return false;
    }
    int count = groups.size();
    for (int i = 0; i < count; i++) {
      Stogroup g = (Stogroup) groups.get(i);
      if (sgname.equals(g.getStogroupName())) {
        return true;
      }
    }
    return false;
  }

  /**
   * Returns true only when a version 9 or later TSTYPE G row was seen without emitting
   * MAXPARTITIONS; that flag also suppresses DSSIZE. Any failure other than
   * ServiceWorkoadException is wrapped as message 26000014.
   */
  boolean generateDDLString(Tablespace tablespace) throws ServiceWorkoadException {
    String methodName = "generateDDLString";
    SWRoutine.entryTrace(className, methodName,
        new StringBuilder("Database name:").append(tablespace.getDatabaseName())
            .append(" tablespace name: ").append(tablespace.getTablespaceName()).toString());

    String outStr = "";
    String queryStr = "";
    boolean convertV9Uts = false;

    // Versions 6, 7 and 8 share one query; a version outside 5 to 9 leaves the query text empty.
    if (currentVersion == 9) {
      queryStr =
          SWQueryStr.getSysTSV9Str(tablespace.getTablespaceName(), tablespace.getDatabaseName());
    } else if (currentVersion == 8 || currentVersion == 7 || currentVersion == 6) {
      queryStr =
          SWQueryStr.getSysTSV8Str(tablespace.getTablespaceName(), tablespace.getDatabaseName());
    } else if (currentVersion == 5) {
      queryStr =
          SWQueryStr.getSysTSV5Str(tablespace.getTablespaceName(), tablespace.getDatabaseName());
    }

    ResultSet rs = null;
    try {
      rs = SWRoutine.executeQuery(this.con, queryStr);
      String ChangedDbName = "";

      // Both branches write the same DROP and COMMIT lines; for a name isV9IMPDB accepts, the
      // database name on the tablespace is first replaced, and that new name is what the later
      // test before the CREATE header sees.
      if (SWRoutine.isV9IMPDB(tablespace.getDatabaseName())) {
        ChangedDbName = SWRoutine.changeIMPDbName(tablespace.getDatabaseName());
        tablespace.setDatabaseName(ChangedDbName);
        outStr = outStr + SWRoutine.formatCharStr(
            "**DROP TABLESPACE  " + tablespace.getTablespaceName() + ";");
        outStr = outStr + "**COMMIT;\r\n";
      } else {
        outStr = outStr + SWRoutine.formatCharStr(
            "**DROP TABLESPACE  " + tablespace.getTablespaceName() + ";");
        outStr = outStr + "**COMMIT;\r\n";
      }
      // Keeps MAXPARTITIONS to at most one occurrence per call, since every partition row passes
      // the same test.
      boolean isMAXPARTITIONSAdded = false;
      // Each row adds to one statement: the header is written on the first row, each partition
      // clause ends with ", " or ")", and the trailing options are written on the row whose
      // PARTITION equals PARTITIONS, so rows must arrive in partition order.
      while (rs.next()) {
        int partition = rs.getInt("PARTITION");
        String storname = rs.getString("STORNAME");
        // The real catalog name is recorded here, before the edited option can replace it with
        // SYSDEFLT.
        if (storname != null && !this.storageGroupExist(listOfStogroups, storname.trim()))
          listOfStogroups.add(new Stogroup(storname.trim()));
        int pqty = rs.getInt("PQTY");
        String pqtyType = "";
        int sqty = rs.getInt("SQTY");
        String sqtyType = "";
        String bpool = rs.getString("BPOOL");
        rs.getInt("MAXROWS");
        String partType = "";
        String usingType = "";
        String eraseType = "";
        String compressType = "";
        String lockSize = "";
        String lockMaxType = "";
        String gbpCacheType = "";
        String trackModType = "";
        String logType = "";
        String memberType = "";
        String dsSizeVal = "";
        String closeType = "";
        String rparen = "";

        if (edited) {
          storname = "SYSDEFLT";
          pqty = 1;
          sqty = 1;
        }

        this.addBufferpoolName(bpool.trim());

        if (partition > 0)
          partType = " PART " + partition;
        else
          partType = " ";
        // An empty storage group name means the VCAT form, which carries no quantities and,
        // further down, no ERASE clause.
        if (storname.trim().length() == 0) {
          usingType = " USING VCAT " + rs.getString("VCATNAME") + " ";
          pqtyType = " ";
          sqtyType = " ";
        } else {
          usingType = " USING STOGROUP " + storname + " ";
          // the stored quantities are scaled by 4 for the DDL
          pqtyType = " PRIQTY " + 4 * pqty + " ";
          sqtyType = " SECQTY " + 4 * sqty + " ";
          // The -1 value is checked after scaling because 4 * -1 would print -4; for example PQTY
          // 25 gives PRIQTY 100, while PQTY -1 gives PRIQTY -1.
          if (pqty == -1)
            pqtyType = " PRIQTY -1 ";
          if (sqty == -1)
            sqtyType = " SECQTY -1 ";
        }
        if (rs.getString("ERASERULE").compareTo("Y") == 0) {
          eraseType = " ERASE YES ";
        } else {
          eraseType = " ERASE NO ";
        }
        if (storname.trim().length() == 0)
          eraseType = " ";
        if (rs.getString("COMPRESS").compareTo("Y") == 0) {
          compressType = " COMPRESS YES ";
        } else {
          compressType = " COMPRESS NO ";
        }
        // From version 6 on, TYPE T or TSTYPE O rows get no COMPRESS clause at all.
        if (this.currentVersion >= 6) {
          if (rs.getString("TYPE").equalsIgnoreCase("T")
              || rs.getString("TSTYPE").equalsIgnoreCase("O")) {
            compressType = "";
          }
        }
        if (rs.getString("LOCKRULE").compareTo("A") == 0) {
          lockSize = " LOCKSIZE ANY        ";
        }
        if (rs.getString("LOCKRULE").compareTo("S") == 0) {
          lockSize = " LOCKSIZE TABLESPACE ";
        }
        if (rs.getString("LOCKRULE").compareTo("T") == 0) {
          lockSize = " LOCKSIZE TABLE      ";
        }
        if (rs.getString("LOCKRULE").compareTo("P") == 0) {
          lockSize = " LOCKSIZE PAGE       ";
        }
        if (rs.getString("LOCKRULE").compareTo("R") == 0) {
          lockSize = " LOCKSIZE ROW        ";
        }
        if (rs.getString("LOCKRULE").compareTo("L") == 0) {
          lockSize = " LOCKSIZE LOB        ";
        }
        // A negative LOCKMAX becomes SYSTEM; 0 prints as LOCKMAX 0.
        if (rs.getInt("LOCKMAX") >= 0) {
          lockMaxType = " LOCKMAX " + rs.getInt("LOCKMAX");
        } else {
          lockMaxType = " LOCKMAX SYSTEM ";
        }

        // Any value other than A, S or N, blank included, falls through to GBPCACHE CHANGED.
        if (rs.getString("GBPCACHE").compareTo("A") == 0) {
          gbpCacheType = " GBPCACHE ALL ";
        } else if (rs.getString("GBPCACHE").compareTo("S") == 0) {
          gbpCacheType = " GBPCACHE SYSTEM ";
        } else if (rs.getString("GBPCACHE").compareTo("N") == 0) {
          gbpCacheType = " GBPCACHE NONE ";
        } else {
          gbpCacheType = " GBPCACHE CHANGED ";
        }
        if (this.currentVersion < 6) {
          trackModType = "";
          logType = "";
          memberType = "";
        } else {
          if (rs.getString("TSTYPE").compareTo("O") != 0) {
            // A blank TRACKMOD means YES and N means NO; any other value leaves the clause empty,
            // so it is not written.
            if (rs.getString("TRACKMOD").trim().length() == 0) {
              trackModType = " TRACKMOD YES ";
            } else if (rs.getString("TRACKMOD").compareTo("N") == 0) {
              trackModType = " TRACKMOD NO ";
            }
          } else {
            trackModType = "";
          }
          if (rs.getString("TYPE").compareTo("O") == 0) {
            if (rs.getString("LOG").compareTo("Y") == 0) {
              logType = " LOG YES   ";
            } else {
              logType = " LOG NO    ";
            }
          } else {
            logType = "";
          }
          if (rs.getString("TYPE").compareTo("I") == 0
              || rs.getString("TYPE").compareTo("K") == 0) {
            memberType = " MEMBER CLUSTER ";
          } else {
            memberType = "";
          }
          if (rs.getInt("DSSIZE") > 0) {
            // For example DSSIZE 4194304 divided by 1048576 gives DSSIZE 4G; this is only set from
            // version 6 on.
            int dsSize = rs.getInt("DSSIZE") / (1024 * 1024);
            dsSizeVal = "DSSIZE " + dsSize + "G";
          }
        }
        // Overrides any TRACKMOD chosen above for TYPE O rows.
        if (this.currentVersion >= 6 && rs.getString("TYPE").compareTo("O") == 0) {
          trackModType = "";
        }
        if (rs.getString("CLOSERULE").compareTo("Y") == 0) {
          closeType = " CLOSE YES ";
        } else {
          closeType = " CLOSE NO ";
        }
        // For PARTITIONS 3, rows 1 and 2 end with ", " and row 3 closes the list with ")"; a
        // non-partitioned row gets nothing.
        if (rs.getInt("PARTITIONS") == 0) {
          rparen = "";
        } else {
          if (rs.getInt("PARTITIONS") == rs.getInt("PARTITION")) {
            rparen = ")";
          } else {
            rparen = ", ";
          }
        }
        // The CREATE header belongs only to the single row of a non-partitioned tablespace or to
        // partition 1 of a partitioned one.
        if ((rs.getInt("PARTITIONS") == 0 && rs.getInt("PARTITION") == 0)
            || (rs.getInt("PARTITIONS") > 0 && rs.getInt("PARTITION") == 1)) {
          outStr = outStr + " CREATE ";
          if (rs.getString("TSTYPE").compareTo("L") == 0
              || rs.getString("TSTYPE").compareTo("K") == 0) {
            // LARGE is written only when no DSSIZE value was built, which before version 6 is
            // every L or K row.
            if (dsSizeVal.length() == 0)
              outStr = outStr + " LARGE ";
          } else if (rs.getString("TSTYPE").compareTo("O") == 0 && this.currentVersion >= 6)
            outStr = outStr + " LOB ";

          if (SWRoutine.isV9IMPDB(tablespace.getDatabaseName())) {
            outStr = outStr + SWRoutine.formatCharStr(
                " TABLESPACE  " + tablespace.getTablespaceName());
          } else {
            outStr = outStr + SWRoutine.formatCharStr(
                " TABLESPACE  " + tablespace.getTablespaceName() + " IN "
                    + tablespace.getDatabaseName() + " ");
          }
        }

        String numParts = "";
        // Opens the partition list on partition 1, e.g. "NUMPARTS 3 (", which the last row's ")"
        // closes.
        if ((rs.getInt("PARTITIONS") > 0 && rs.getInt("PARTITION") == 1)) {
          numParts =
              numParts + "  NUMPARTS " + rs.getInt("PARTITIONS") + " ( " + "\r\n";
        }
        if (rs.getInt("PARTITIONS") > 0) {
          numParts = numParts + "   " + partType + "\r\n";
        }
        numParts = numParts + SWRoutine
            .formatCharStr("   " + usingType + "  " + pqtyType + " " + sqtyType + " ");

        numParts = numParts + "   " + eraseType + "\r\n";
        // FREEPAGE and PCTFREE are left out for LOB tablespaces from version 6 on and for TYPE W
        // or T.
        if ((this.currentVersion < 6 || rs.getString("TSTYPE").compareTo("O") != 0)
            && (rs.getString("TYPE").compareTo("W") != 0)
            && (rs.getString("TYPE").compareTo("T") != 0)) {
          numParts =
              numParts + "    FREEPAGE " + rs.getInt("FREEPAGE") + " PCTFREE " + rs.getInt("PCTFREE")
                  + "\r\n";
        }

        if ((this.currentVersion >= 6 && trackModType.trim().length() > 0)) {
          numParts = numParts + "   " + trackModType + "  " + "\r\n";
        }

        numParts = numParts + "    " + compressType + " " + gbpCacheType + " " + rparen + "\r\n";
        // no partition clauses are written for TSTYPE G from version 9 on
        if (this.currentVersion >= 9) {
          if (rs.getString("TSTYPE").compareTo("G") == 0) {
            numParts = "";
          }
        }

        outStr = outStr + numParts;

        // For segmented-type rows, MAXPARTITIONS is written only when converting to version 9
        // new-function mode; otherwise the returned flag is set instead.
        if (this.currentVersion >= 9 && rs.getString("TSTYPE").compareTo("G") == 0
            && !isMAXPARTITIONSAdded) {
          if ((convertToVersion == 9) && convertToNFMode) {
            String maxParts = "  MAXPARTITIONS ";
            maxParts = maxParts + rs.getString("MAXPARTITIONS") + " ";
            outStr = outStr + maxParts + "\r\n";
            isMAXPARTITIONSAdded = true;
          } else
            convertV9Uts = true;
        }

        // Trailing options are written once per statement, on the last partition or on the single
        // row of a non-partitioned tablespace.
        if (rs.getInt("PARTITIONS") == rs.getInt("PARTITION")) {
          if (logType.trim().length() > 0) {
            outStr = outStr + "   " + logType + "\r\n";
          }
          if (this.currentVersion >= 6 && rs.getInt("DSSIZE") > 0
              && (rs.getInt("PARTITIONS") > 0 || rs.getString("TSTYPE").compareTo("O") == 0)
              && !convertV9Uts) {
            outStr = outStr + "  " + dsSizeVal + "  " + "\r\n";
          }

          if (memberType.trim().length() > 0) {
            outStr = outStr + "   " + memberType + "\r\n";
          }

          // A positive SEGSIZE on a non-partitioned tablespace takes precedence; the TSTYPE R case
          // is reached only otherwise and fails with message 26999999 unless the target is version
          // 9 new-function mode.
          if ((rs.getInt("SEGSIZE") > 0) && (rs.getInt("PARTITIONS") == 0)) {
            outStr = outStr + "   SEGSIZE  " + rs.getInt("SEGSIZE") + "\r\n";
          } else if (this.currentVersion >= 9 && rs.getString("TSTYPE").compareTo("G") == 0) {
            outStr = outStr + "   SEGSIZE  " + rs.getInt("SEGSIZE") + "\r\n";
          } else if (this.currentVersion >= 9 && rs.getString("TSTYPE").compareTo("R") == 0) {
            if (!convertToNFMode || convertToVersion != 9) {
              String[] tokens = new String[4];
              tokens[0] = "9(NFM)";
              tokens[1] = "" + convertToVersion + "(NFM:" + convertToNFMode + ")";
              tokens[2] = "Universal table space";
              tokens[3] = tablespace.getTablespaceName();

              SWRoutine.errorLogTrace(className, methodName,
                  new StringBuilder("Failed to convert from version").append(tokens[0])
                      .append("to version").append(tokens[1]).append("for the ").append(tokens[2])
                      .append(":").append(tokens[3]).toString());

              throw new ServiceWorkoadException(null, new OSCMessage("26999999", tokens));
            } else
              outStr = outStr + "   SEGSIZE  " + rs.getInt("SEGSIZE");
          }

          // LOB tablespaces from version 6 on get no CCSID clause.
          if (this.currentVersion >= 6 && rs.getString("TSTYPE").compareTo("O") == 0) {
          } else {
            if (rs.getString("ENCODING_SCHEME").compareTo("A") == 0) {
              outStr = outStr + "   CCSID ASCII \r\n";
            } else if (rs.getString("ENCODING_SCHEME").compareTo("E") == 0) {
              outStr = outStr + "   CCSID EBCDIC \r\n";
            }
            if (rs.getString("ENCODING_SCHEME").compareTo("U") == 0) {
              outStr = outStr + "   CCSID UNICODE \r\n";
            }
          }

          if (rs.getString("LOCKPART").compareTo("Y") == 0) {
            outStr = outStr + "   LOCKPART YES \r\n";
          }
          // MAXROWS 255 is not written; LOB tablespaces from version 6 on never get the clause.
          if ((this.currentVersion < 6 || rs.getString("TSTYPE").compareTo("O") != 0)
              && (rs.getInt("MAXROWS") != 255)) {
            outStr = outStr + "   MAXROWS " + rs.getInt("MAXROWS") + "\r\n";
          }

          outStr = outStr + "    BUFFERPOOL " + bpool + "\r\n";

          outStr = outStr + "   " + lockSize + "  " + lockMaxType + "\r\n";
          outStr = outStr + "   " + closeType + ";" + "\r\n";
          outStr = outStr + " COMMIT;\r\n\r\n";
        }
      }
      rs.close();
      tablespace.setTableSpaceDDLStr(outStr);
      SWRoutine.exitTrace(className, methodName);

      return convertV9Uts;
    } catch (ServiceWorkoadException ex) {
      throw ex;
    } catch (Throwable ex) {
      // The token names the tablespace as database.tablespace, using the database name as possibly
      // changed above.
      String[] tokens = new String[1];
      tokens[0] = tablespace.getDatabaseName() + "." + tablespace.getTablespaceName();
      SWRoutine.exceptionLogTrace(ex, className, methodName,
          new StringBuilder("Failed to generate the DDL for tablespace").append(tokens[0])
              .toString());

      throw new ServiceWorkoadException(ex, new OSCMessage("26000014", tokens));
    } finally {
      if (rs != null) {
        try {
          rs.close();
        } catch (Throwable e) {
        }
      }
    }
  }

  /**
   * This method adds the buffer pool name into the set of buffer pools.
   */
  private void addBufferpoolName(String bpName) {
    // Null or blank names are skipped; names are trimmed, so names differing only in surrounding
    // spaces count once in the set. The early return logs entry without an exit trace.
    String methodName = "addBufferpoolName";

    SWRoutine.entryTrace(className, methodName, new StringBuilder("bpName is:").append(bpName).toString());

    if (bpName == null || bpName.trim().length() == 0)
      return;

    this.listOfBufferpools.add(bpName.trim());

    SWRoutine.exitTrace(className, methodName);
  }

}
