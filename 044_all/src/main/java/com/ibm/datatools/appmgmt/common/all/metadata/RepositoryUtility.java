package com.ibm.datatools.appmgmt.common.all.metadata;

import com.ibm.datatools.appmgmt.common.all.api.ManagerFactory;
import com.ibm.datatools.appmgmt.common.all.metadata.loader.RepositorySetupException;

import java.io.IOException;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.List;

/**
 * Utility to get repository version
 * 
 * 
 */
public class RepositoryUtility {    
  public static final String PQ_SCHEMA_ID = "com.ibm.pureQuery";

  /**
   * @return the version, release and mod that the repository create script sets up
   * @throws IOException if the create script cannot be read
   * @throws RepositorySetupException if the repository setup files cannot be read
   */
  public static int[] getSetupVersion() throws IOException, RepositorySetupException {
    return getSetupVersion(ManagerFactory.getRepositorySetupManager(null).getCreateScript());
  }

  /**
   * Reads the first parenthesized list after "values" in an insert into schema_version. The
   * first value is skipped and the next three become version, release and mod. For example,
   * values ('pq', 3, 1, 0) gives {3,1,0}. More than three values are required, and a later match
   * overwrites an earlier one. A non-numeric value gives {0,0,0}, as does a script without such an
   * insert.
   */
  public static int[] getSetupVersion(List<String> statements) {
    int[] setupVersion = new int[3];
    for (String s : statements) {
      String ls = s.toLowerCase();
      if (ls.startsWith("insert") && ls.indexOf("schema_version") != -1) {
        int start = ls.indexOf("values");
        start = ls.indexOf("(", start);
        int end = ls.indexOf(")", start);
        if (start != -1 && end != -1) {
          String values = s.substring(start + 1, end);
          String[] versions = values.split(",");
          if (versions.length > 3) {
            try {
              setupVersion[0] = Integer.parseInt(versions[1].trim());
              setupVersion[1] = Integer.parseInt(versions[2].trim());
              setupVersion[2] = Integer.parseInt(versions[3].trim());
            } catch (NumberFormatException e) {
              setupVersion[0] = 0;
              setupVersion[1] = 0;
              setupVersion[2] = 0;
            }
          }
        }
      }
    }
    return setupVersion;
  }

  
  /**
   * Get metadata repository version
   * 
   * @param connection
   *          metadata repository connection
   * @param schema
   *          schema
   * @return int[] version, release, level
   * @throws SQLException
   */
  public static int[] getPQRepositoryVersion(Connection connection, String schema)
      throws SQLException {
    Statement statement = null;
    ResultSet rs = null;
    int[] repositoryVersion = new int[3]; // {version, release, mod}

    try {
      statement = connection.createStatement();
      // The schema name is joined straight into the SQL text, so it must already be a valid
      // identifier.
      rs =
          statement.executeQuery("select version, release, mod from " + schema
              + ".SCHEMA_VERSION_T where COMPONENT = '" + PQ_SCHEMA_ID + "'");
      // If no row matches, the result stays {0, 0, 0}. If several rows match, the last one wins.
      while (rs.next()) {
        repositoryVersion[0] = rs.getInt(1);
        repositoryVersion[1] = rs.getInt(2);
        repositoryVersion[2] = rs.getInt(3);
      }
    } finally {
      // The statement is closed before its result set; closing a statement also closes its current
      // result set.
      if (statement != null)
        statement.close();
      if (rs != null)
        rs.close();
    }
    return repositoryVersion;
  }

  /**
   * Determines whether the repository we are connected to is at the version level equal or higher
   * than the one passed in
   * 
   * @param connection
   *          metadata repository connection
   * @param schema
   *          schema
   * @param version
   *          major
   * @param release
   *          release
   * @param level
   *          level
   * @return -1 - repository version is lower than the level required 0 - repository version is
   *         equal to the level required 1 - repository version is greater than the level required
   */
  public static int isRepositoryVersion(Connection connection, String schema, int version,
      int release, int level) throws SQLException {
    int[] metadataVersion = getPQRepositoryVersion(connection, schema);
    return compareRepositoryVersion(metadataVersion, version, release, level);
  }

  /**
   * Compare versions
   * 
   * @param metadataVersion
   *          - version of metadata
   * @param version
   *          - major
   * @param release
   *          - release
   * @param level
   *          - level
   * @return whether meta data version is same/lower/higher
   */
  public static int compareRepositoryVersion(int[] metadataVersion, int version, int release,
      int level) {
    // A null version array counts as lower than any required level.
    int compareValue = -1;

    if (metadataVersion != null) {
      // The comparison goes field by field, version, then release, then mod. For example, {2,1,0}
      // against 2,0,9 gives 1.
      if (metadataVersion[0] > version) {
        compareValue = 1;
      } else if (metadataVersion[0] < version) {
        compareValue = -1;
      } else {
        if (metadataVersion[1] > release) {
          compareValue = 1;
        } else if (metadataVersion[1] < release) {
          compareValue = -1;
        } else {
          if (metadataVersion[2] > level) {
            compareValue = 1;
          } else if (metadataVersion[2] < level) {
            compareValue = -1;
          } else {
            compareValue = 0;
          }
        }
      }
    }
    return compareValue;
  }

}
