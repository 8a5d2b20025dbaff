/*
 * Selects a project's uncosted SQL statements from a repository schema, explains each one against
 * a target database, and writes the resulting cost figures back to the repository. runExplain
 * drives the flow. selectSQL reads candidate rows (type 'S' with a null TOTALCOST) and cleans
 * their text. explain builds a plan through VELauncherWrapper or ExplainDataAccess and parses its
 * XML into the ExplainSQLInfo. update then binds and commits the figures. Every query shares the
 * repository connection and project name fixed at construction.
 */
package com.ibm.datatools.appmgmt.explain;

import com.ibm.datatools.appmgmt.ResourceLoader;
import com.ibm.datatools.appmgmt.Utility;
import com.ibm.datatools.appmgmt.metadata.finder.SQLInfo;
import com.ibm.datatools.visualexplain.common.viewer.util.VELauncherWrapper;
import com.ibm.datatools.visualexplain.data.ExplainDataAccess;
import com.ibm.datatools.appmgmt.common.all.ConnectionException;
import com.ibm.datatools.appmgmt.common.all.MetadataException;
import com.ibm.datatools.appmgmt.common.all.metadata.loader.ExplainSQLInfo;
import com.ibm.datatools.appmgmt.common.all.metadata.loader.RepositorySetupException;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.text.CharacterIterator;
import java.text.StringCharacterIterator;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.xml.parsers.ParserConfigurationException;

import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.xml.sax.SAXException;

public class SQLSelector {

  /**
   * Repository that both selectSQL overloads read from and that update writes to and commits.
   */
  private Connection repositoryConnection;
  /**
   * Target database the statements are explained against; its product name picks the explain path.
   */
  private ConnectionInfo connectionInfo;
  private String projectName;
  /**
   * Set only by the batch runExplain, to the number of rows it selected, counting rows whose
   * explain failed.
   */
  private int numberOfSQLsExplained;

  public SQLSelector(String projectName, Connection repositoryConnection, ConnectionInfo connectionInfo)
      throws MetadataException {
    // With no connection given, the default repository connection named "IBMPDQ" is opened; its
    // connection and setup failures become MetadataException with distinct messages.
    if (repositoryConnection == null) {
      try {
        this.repositoryConnection = Utility.getDefaultConnection("IBMPDQ");
      } catch (ConnectionException e) {
        throw new MetadataException(ResourceLoader.CANNOT_CONNECT_RESPOSITORY, e);
      } catch (RepositorySetupException e) {
        throw new MetadataException(ResourceLoader.CANNOT_SETUP_REPOSITORY, e);
      }
    } else {
      this.repositoryConnection = repositoryConnection;
    }
    this.connectionInfo = connectionInfo;
    this.projectName = projectName;
  }

  /**
   * Adds the statement whose key matches sqlInfo to list, but only if it belongs to this project,
   * has type 'S' and has no total cost yet; otherwise nothing is added.
   */
  public void selectSQL(String schema, SQLInfo sqlInfo, List<ExplainSQLInfo> list)
      throws SQLException {
    String sql = new StringBuilder("select STMT.STMT_KEY, STMT.QUERYTEXT QUERYTEXT, ")
        .append("STMT.DEFAULTSCHEMA from ").append(schema).append(".STMT STMT, ")
        .append(schema).append(".METADATASOURCE_STMT MSRC_STMT, ")
        .append(schema).append(".PROJECT")
        .append(" PROJECT where STMT.STMT_KEY = MSRC_STMT.STMT_KEY and MSRC_STMT.PROJECT_KEY = PROJECT.PROJECT_KEY")
        .append(" and PROJECT.NAME = ? and STMT.STMT_KEY = ? and STMT.TOTALCOST is null and STMT.QUERYTEXTTYPE = '")
        .append('S').append("'").toString();

    PreparedStatement statement = repositoryConnection.prepareCall(sql);
    statement.setString(1, projectName);
    statement.setInt(2, sqlInfo.getKey());
    ResultSet rs = null;
    int key;
    String explainSQL;
    HashMap<Integer, ExplainSQLInfo> statementKeys = new HashMap<Integer, ExplainSQLInfo>();
    try {
      rs = statement.executeQuery();
      while (rs.next()) {
        key = rs.getInt(1);
        explainSQL = cleanup(rs.getString(2));
        // The join can return one row per metadata source linking the statement to the project, so
        // rows are de-duplicated by STMT_KEY and the first one kept.
        if (!statementKeys.containsKey(key)) {
          statementKeys.put(key, new ExplainSQLInfo(key, explainSQL, rs.getString(3)));
        }
      }

      list.addAll(statementKeys.values());
    } finally {
      if (rs != null) {
        rs.close();
      }
      statement.close();
    }
  }

  /**
   * Appends at most maxNumber uncosted project statements to list and returns true when the result
   * set still holds another row, so callers can keep running batches.
   */
  public boolean selectSQL(String schema, int maxNumber, List<ExplainSQLInfo> list)
      throws SQLException {
    String sql = new StringBuilder("select STMT.STMT_KEY, STMT.QUERYTEXT QUERYTEXT, ")
        .append("STMT.DEFAULTSCHEMA from ").append(schema).append(".STMT STMT, ")
        .append(schema).append(".METADATASOURCE_STMT MSRC_STMT, ")
        .append(schema).append(".PROJECT")
        .append(" PROJECT where STMT.STMT_KEY = MSRC_STMT.STMT_KEY and MSRC_STMT.PROJECT_KEY = PROJECT.PROJECT_KEY")
        .append(" and PROJECT.NAME = ? and STMT.TOTALCOST is null and STMT.QUERYTEXTTYPE = '")
        .append('S').append("'").toString();

    PreparedStatement statement = repositoryConnection.prepareCall(sql);
    statement.setString(1, projectName);
    ResultSet rs = null;
    int count = 0;
    int key;
    String explainSQL;
    HashMap<Integer, ExplainSQLInfo> statementKeys = new HashMap<Integer, ExplainSQLInfo>();
    try {
      rs = statement.executeQuery();
      // count caps rows read, not distinct keys, so duplicates use up the quota: with maxNumber 3
      // and rows keyed 7, 7, 9, 11, list gets 7 and 9, and the method returns true because the row
      // for 11 remains.
      while (count < maxNumber && rs.next()) {
        count++;
        key = rs.getInt(1);
        explainSQL = cleanup(rs.getString(2));
        if (!statementKeys.containsKey(key)) {
          statementKeys.put(key, new ExplainSQLInfo(key, explainSQL, rs.getString(3)));
        }
      }

      // HashMap values come out in no fixed order, so list order does not follow the query's row
      // order.
      list.addAll(statementKeys.values());
      // This extra next() only probes for a remaining row; that row is never added.
      if (rs.next()) {
        return true;
      }
      return false;
    } finally {
      if (rs != null) {
        rs.close();
      }
      statement.close();
    }
  }

  /**
   * On a zero return code, stores total cost, cardinality, join count and table and index scan
   * counts on sqlInfo and returns the explain XML. On any other code it sets total cost to 0.0 and
   * throws ExplainException with the tool's message.
   */
  public String explain(ExplainSQLInfo sqlInfo) throws SQLException, SAXException,
      ParserConfigurationException, UnsupportedEncodingException, IOException, ExplainException {
    Properties properties = new Properties();
    String currentSchema = sqlInfo.getDefaultSchema();
    // Without a default schema neither preference key is set and the explain runs without a schema
    // preference.
    if (currentSchema != null) {
      // for z/OS
      properties.put("zosCurrentSchemaPreference", currentSchema);

      // for LUW
      properties.put("luwCurrentSchemaPreference", currentSchema);
    }

    String s;
    int iValidResult;
    String errorMessage = null;
    
    // Oracle targets go through VELauncherWrapper, whose SQL code serves as the return code; every
    // other product uses ExplainDataAccess.
    if (connectionInfo.getDatabaseDefinition().getProduct().equals("Oracle")) {
      VELauncherWrapper wrapper = new VELauncherWrapper();
      wrapper.launchVE(connectionInfo, sqlInfo.getSql(), currentSchema);
      iValidResult = wrapper.getSQLCode();
      s = wrapper.getXMLString();
      errorMessage = wrapper.getErrorMessage();
    } else {
      ExplainDataAccess access = new ExplainDataAccess(connectionInfo, sqlInfo.getSql(), false,
          false, null, properties, null, false);
      s = access.callSP();
      // When the stored-procedure call returns -99983, the explain is redone through the client
      // API and getApiRC is read afterwards, so iValidResult reflects that second call.
      if (access.getApiRC() == CLIENT_API_PROBABLE_MATCH && isDB2Z(connectionInfo)) {
        s = access.callClientAPI();
      }
      iValidResult = access.getApiRC();
      errorMessage = access.getMessage();
    }
    if (iValidResult == 0) {
      ExplainXMLParser parser = new ExplainXMLParser();
      // The XML string is turned into UTF-8 bytes because the parser reads a stream.
      parser.parse(new ByteArrayInputStream(s.getBytes("UTF-8"))); // $NON-NLS-1$
      sqlInfo.setTotalCost(parser.getTotalCost());
      sqlInfo.setCardinality(parser.getCardinality());
      sqlInfo.setJoinCount(parser.getJoinCount());
      sqlInfo.setTbScanCount(parser.getTbScanCount());
      sqlInfo.setIxScanCount(parser.getIxScanCount());

      return s;
    }

    // error occurs
    sqlInfo.setTotalCost(0.0);
    // Because total cost was set to 0.0 just above, update later writes 0.0 rather than null for a
    // statement whose explain failed.
    throw new ExplainException(errorMessage, null);
  }

  /**
   * Runs one batch: selects up to maxNumber statements, explains each, writes all of them back,
   * copies them into result when it is not null, and returns whether more uncosted statements
   * remain.
   */
  public boolean runExplain(String schema, int maxNumber, Vector<String> messages,
      List<ExplainSQLInfo> result) throws SQLException, UnsupportedEncodingException, SAXException,
      ParserConfigurationException, IOException, ExplainException {
    List<ExplainSQLInfo> list = new ArrayList<ExplainSQLInfo>(maxNumber);
    boolean hasMore = selectSQL(schema, maxNumber, list);
    // messages is cleared only after selection succeeds, so a SQLException from selectSQL leaves
    // the previous batch's messages in place.
    messages.clear();
    for (ExplainSQLInfo explainSQLInfo : list) {
      if (explainSQLInfo.getSql() != null) {
        try {
          explain(explainSQLInfo);
        } catch (Exception e) {
          messages.add(e.getLocalizedMessage());
        }
      }
    }
    // Every selected row is written back, including failed ones, which carry the 0.0 cost set by
    // explain.
    update(schema, list);
    numberOfSQLsExplained = list.size();
    if (result != null) {
      result.addAll(list);
    }

    return hasMore;
  }

  public int getNumberOfSQLsExplained() {
    return numberOfSQLsExplained;
  }

  /**
   * Writes the figures of each entry with non-null SQL to the row with its key, binding SQL NULL
   * for any figure that is null.
   */
  private void update(String schema, List<ExplainSQLInfo> list) throws SQLException {
    PreparedStatement statement = repositoryConnection.prepareStatement(new StringBuilder(
        "update ").append(schema).append(".STMT_T")
        .append(" set ")
        .append("TOTALCOST").append(" = ?, ")
        .append("CARDINALITY").append(" = ?, ")
        .append("JOINCOUNT").append(" = ?, ")
        .append("TBSCANCOUNT").append(" = ?, ")
        .append("IXSCANCOUNT").append(" = ? ")
        .append("where STMT_KEY = ?").toString());
    Iterator<ExplainSQLInfo> iterator = list.iterator();
    try {
      while (iterator.hasNext()) {
        ExplainSQLInfo explainSQLInfo = iterator.next();
        if (explainSQLInfo.getSql() != null) {
          if (explainSQLInfo.getTotalCost() != null) {
            statement.setDouble(1, explainSQLInfo.getTotalCost());
          } else {
            statement.setNull(1, Types.DOUBLE);
          }
          if (explainSQLInfo.getCardinality() != null) {
            statement.setLong(2, explainSQLInfo.getCardinality());
          } else {
            statement.setNull(2, Types.BIGINT);
          }
          if (explainSQLInfo.getJoinCount() != null) {
            // Join and scan counts are narrowed with intValue and then bound as longs.
            statement.setLong(3, explainSQLInfo.getJoinCount().intValue());
          } else {
            statement.setNull(3, Types.BIGINT);
          }
          if (explainSQLInfo.getTbScanCount() != null) {
            statement.setLong(4, explainSQLInfo.getTbScanCount().intValue());
          } else {
            statement.setNull(4, Types.BIGINT);
          }
          if (explainSQLInfo.getIxScanCount() != null) {
            statement.setLong(5, explainSQLInfo.getIxScanCount().intValue());
          } else {
            statement.setNull(5, Types.BIGINT);
          }
          statement.setInt(6, explainSQLInfo.getKey());
          statement.executeUpdate();
        }
      }
    } finally {
      if (statement != null) {
        statement.close();
      }
      // The commit sits in finally, so updates that ran before a failing executeUpdate are still
      // committed while the exception propagates.
      repositoryConnection.commit();
    }

  }

  private boolean isDB2Z(ConnectionInfo connectionInfo) {
    return true;
  }

  /**
   * Explains the statement with sqlInfo's key if it is still uncosted, then copies the figures
   * onto sqlInfo, with total cost stored through setCost. A failed explain only adds its message,
   * and an unselected statement leads to an update over an empty list.
   */
  public void runExplain(String schema, SQLInfo sqlInfo, Vector<String> message) throws SQLException, UnsupportedEncodingException, SAXException,
      ParserConfigurationException, IOException, ExplainException {
    List<ExplainSQLInfo> list = new ArrayList<ExplainSQLInfo>(1);
    selectSQL(schema, sqlInfo, list);
    Iterator<ExplainSQLInfo> iterator = list.iterator();
    while (iterator.hasNext()) {
      ExplainSQLInfo explainSQLInfo = iterator.next();
      if (explainSQLInfo.getSql() != null) {
        try {
          explain(explainSQLInfo);
          sqlInfo.setCardinality(explainSQLInfo.getCardinality());
          sqlInfo.setIxScanCount(explainSQLInfo.getIxScanCount());
          sqlInfo.setTbScanCount(explainSQLInfo.getTbScanCount());
          sqlInfo.setCost(explainSQLInfo.getTotalCost());
          sqlInfo.setJoinCount(explainSQLInfo.getJoinCount());
        } catch (Exception e) {
          message.add(e.getLocalizedMessage());
        }
      }
    }
    update(schema, list);
  }

  /**
   * Return code from callSP that makes explain repeat the request through callClientAPI.
   */
  private static final int CLIENT_API_PROBABLE_MATCH = -99983;

  /**
   * Removes comments from an SQL or XQuery statement and, for SQL, replaces
   * host variable tokens starting with ':' by parameter markers.
   */
  private static String cleanup(String statement) {
    boolean escapeDoubleQuotes = false;

    // Null and empty input both give an empty string, so this method never returns null.
    if (statement == null || statement.equals("")) {
      return "";
    }
    StringBuffer ret = new StringBuffer();
    boolean SQL = true;

    StringBuffer s1 = new StringBuffer();
    /* Determine query type */
    StringTokenizer token = new StringTokenizer(statement);

    String currentToken = "";
    int idx = 0;
    // Only the first whitespace-separated token decides the query type; "xquery" in any letter
    // case marks XQuery.
    if (token.hasMoreTokens()) {
      currentToken = token.nextToken();
    }
    if (currentToken.equalsIgnoreCase("xquery")) {
      SQL = false;
    } else {
      /* Find first comment */
      if (currentToken.startsWith("<!--")) {
        // When the statement opens with an XML comment, the token after the first "-->" is checked
        // instead, so "<!-- c --> XQUERY ..." counts as XQuery.
        idx = statement.indexOf("-->");
        if (idx != -1) {
          token = new StringTokenizer(statement.substring(idx + "-->".length()));
          if (token.hasMoreTokens()) {
            if (token.nextToken().equalsIgnoreCase("xquery")) {
              SQL = false;
            }
          }
        }
      }
    }

    /* Process comments */
    if (SQL) {
      /* Read in line at a time, remove comment at end of line */
      if (statement.indexOf("--") != -1) {
        // Lines are trimmed and rejoined with a leading space, so line breaks become spaces; a
        // line starting with "--" is dropped and any other is cut at its first "--". For "select a
        // -- x\nfrom t" the result is " select a  from t".
        StringTokenizer stk = new StringTokenizer(statement, "\n");
        String currentLine;
        while (stk.hasMoreTokens()) {
          currentLine = stk.nextToken().trim();
          if (currentLine.startsWith("--")) {
            // Line is just a comment
          } else {
            idx = currentLine.indexOf("--");
            if (idx != -1) {
              s1.append(" " + currentLine.substring(0, idx));
            } else {
              s1.append(" " + currentLine);
            }
          }
        }
      } else {
        s1.append(statement);
      }

    } else {
      /* XQuery: remove XML comments, reading a line at a time */
      if (statement.indexOf("<!--") != -1) {
        // firstcomment carries an open "<!--" across lines, so whole lines are skipped until one
        // contains "-->", and from that line only the text after "-->" is kept.
        StringTokenizer stk = new StringTokenizer(statement, "\n");
        idx = 0;
        String current;
        boolean firstcomment = false;
        while (stk.hasMoreTokens()) {
          current = stk.nextToken().trim();
          if (current.startsWith("<!--")) {
            firstcomment = true;
            idx = current.indexOf("-->");
            if (idx != -1) {
              // complete comment on 1 line
              s1.append(" " + current.substring(idx + "-->".length()));
              firstcomment = false;
            }

          } else {
            idx = current.indexOf("<!--");
            if (idx != -1) {
              firstcomment = true;
              s1.append(" " + current.substring(0, idx));
              idx = current.indexOf("-->");
              if (idx != -1) {
                // complete comment on 1 line
                s1.append(" " + current.substring(idx + "-->".length()));
                firstcomment = false;
              }
            } else {
              if (current.indexOf("-->") != -1) {
                // End of comment found.
                firstcomment = false;
                s1.append(" " + current.substring(current.indexOf("-->") + "-->".length()));
              } else if (firstcomment == false) {
                s1.append(" " + current);
              }
            }
          }
        }
      } else {
        s1.append(statement);
      }
    }

    /* Process ? and apostrophes */
    StringBuffer s2 = new StringBuffer();
    String tmpStr = s1.toString();
    String tokenStr = null;
    // In SQL, single and double quotes toggle the in-literal flags, so a colon inside a quoted
    // literal or identifier is copied unchanged.
    StringCharacterIterator iterator = new StringCharacterIterator(tmpStr);
    char character = iterator.first();
    boolean firstSingle = false, firstDouble = false;
    while (character != CharacterIterator.DONE) {
      switch (character) {
      case (':'): {
        if (!firstSingle && !firstDouble && SQL) {
          // getIndex is relative to the current tmpStr, which is cut anew at each host variable,
          // so this substring starts at the colon just read.
          tmpStr = tmpStr.substring(iterator.getIndex());
          /* Replace token with ? */
          token = new StringTokenizer(tmpStr);
          if (token.hasMoreTokens()) {
            tokenStr = token.nextToken();
            tmpStr = tmpStr.substring(tokenStr.length());
          }

          // Restarting on the rest of the text, followed by the next() below, skips its first
          // character, the one right after the token; the marker appended next supplies that
          // separator. For example, "a = :hv1 and b = :hv2)" becomes "a = ? and b = ?)".
          iterator = new StringCharacterIterator(tmpStr);
          // A token ending in ',' yields "?, " and one ending in ')' yields "?) ", so punctuation
          // glued to the host variable survives the replacement.
          if (!tmpStr.startsWith(",") && tokenStr.endsWith(",")) {
            s2.append("?, ");
          } else if (tokenStr.endsWith(")")) {
            s2.append("?) "); // ) causes problems otherwise
          } else {
            s2.append("? ");
          }
          break;
        }
        s2.append(character);
        break;
      }

      case ('\''): {
        if (SQL) {
          if (firstSingle) {
            firstSingle = false;
          } else {
            firstSingle = true;
          }
        }

        s2.append(character);
        break;
      }
      case ('"'): {
        if (SQL) {
          if (firstDouble) {
            firstDouble = false;
          } else {
            firstDouble = true;
          }
        }
        if (escapeDoubleQuotes) {
          s2.append("\\\"");
        } else {
          s2.append(character);
        }
        break;
      }

      default: {
        s2.append(character);
        break;
      }
      }
      ret = s2;
      character = iterator.next();

    }

    if (ret != null) {
      return ret.toString().trim();
    } else {
      return "";
    }

  }

}
