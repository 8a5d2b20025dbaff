/*
 * Turns the rows of a QMF object result set into SQL objects in batches, reading only as far as an
 * iterator asks. The iterator's hasNext calls getStatementsFromQMF, which reads rows into
 * attribute maps held in objList, joins consecutive rows of one object into one text, and then
 * converts the finished objects into entries of sqlList. A PROC object is instead scanned for RUN
 * QUERY and RUN PROC references, and each reference is fetched through a nested QMF filter
 * collection. The result set, objList, sqlList and the flags hasMoreRows and isResultSetClosed are
 * shared by all these steps, and close stops any further reading.
 */
package com.ibm.datatools.dsoe.common.input;

import com.ibm.datatools.dsoe.common.DSOECommonUtil;
import com.ibm.datatools.dsoe.common.da.SQLExecutor;
import com.ibm.datatools.dsoe.common.da.SQLExecutorFactory;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.da.exception.StaticSQLExecutorException;
import com.ibm.datatools.dsoe.common.input.exception.FilterCreateFailException;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * SQL Collection which represents the result set of a QMF.
 * 
 * <p>
 * Rows of the same object (same owner, name, type and creation time, different sequence number)
 * are joined into one text before the SQL objects are created.
 */

public class SQLCollectionFromQMF implements SQLCollection {
  /**
   * Passed as the class name to the log and trace calls.
   */
  @SuppressWarnings("unused")
  private final String className = getClass().getName();
  /**
   * Statements ready to be returned; QMFRSItr indexes into it and grows it on demand, and the PROC
   * reference lookups append to it as well.
   */
  private List sqlList;
  /**
   * Attribute maps of rows already read but not yet turned into statements; when a batch ends on
   * its limit, the last object is kept here so that rows continuing it in the next batch are
   * joined to it.
   */
  private List objList;
  /**
   * The QMF rows being read; close sets it to null.
   */
  private ResultSet resultSet;
  /**
   * Handed back to SQLExecutorFactory by close.
   */
  private SQLExecutor sqlExecutor;
  /**
   * Used to run the nested QMF lookups for the objects a PROC refers to.
   */
  private Connection connection;
  /**
   * True once close has run or no result set was given; it stops both the loop in hasNext and the
   * row loop in getStatementsFromQMF.
   */
  private boolean isResultSetClosed;

  /**
   * Result of the last getStatementsFromQMF call: true only when that batch stopped on its limit
   * of 20 objects.
   */
  private boolean hasMoreRows;

  /**
   * A null result set makes the collection start closed and empty, so iterator returns a plain
   * iterator over the empty sqlList; a null executor leaves the field null.
   */
  public SQLCollectionFromQMF(Connection con, ResultSet rs, SQLExecutor sqlExecutor) {
    this.connection = con;
    if (rs != null) {
      this.resultSet = rs;
      isResultSetClosed = false;
      hasMoreRows = true;
    } else {
      isResultSetClosed = true;
      hasMoreRows = false;
    }
    if (sqlExecutor != null) {
      this.sqlExecutor = sqlExecutor;
    }

    objList = new ArrayList();
    sqlList = new ArrayList();
  }

  /**
   * Once the result set is closed, iteration covers only the statements already in sqlList; while
   * it is open, a QMFRSItr is returned that reads further rows as it goes. Each QMFRSItr starts at
   * index -1 over the shared sqlList, so a second one begins again from the first statement and
   * reads further rows only past what is loaded.
   */
  public SQLIterator iterator() {
    String methodName = "SQLIterator iterator()";
    if (InputConst.isLogEnabled() || InputConst.isTraceEnabled()) {
      InputConst.entryLogTrace(className, methodName, "Began to get the iterator of the collecction.");
    }
    SQLIterator sqlItr = null;
    if (isResultSetClosed) {
      if (sqlList != null) {
        sqlItr = new SQLItr(sqlList.iterator());
      } else {
        sqlItr = null;
      }
    }
    else {
      if (!isResultSetClosed)
        sqlItr = new QMFRSItr();
      else
        sqlItr = null;
    }
    if (InputConst.isLogEnabled() || InputConst.isTraceEnabled()) {
      InputConst
          .exitLogTrace(className, methodName, "Succeeded to get the iterator of the collecction.");
    }
    return sqlItr;
  }

  /**
   * Counts only statements built so far, not rows still waiting in the result set, so the value
   * grows as an iterator advances.
   */
  public int size() {
    int size = 0;
    if (sqlList != null)
      size = sqlList.size();
    return size;
  }

  /**
   * The result set is dropped rather than closed here; setting isResultSetClosed is what stops
   * hasNext and getStatementsFromQMF from reading more rows. getStatementsFromQMF also calls this
   * on an SQLException, after which iterator returns a plain iterator over what was loaded.
   */
  public void close() {
    String methodName = "void close()";
    if (InputConst.isLogEnabled() || InputConst.isTraceEnabled()) {
      InputConst.entryLogTrace(className, methodName, "Began to close the result set.");
    }
    SQLExecutorFactory.releaseSQLExecutor(sqlExecutor);
    sqlExecutor = null;
    resultSet = null;
    isResultSetClosed = true;
    if (InputConst.isLogEnabled() || InputConst.isTraceEnabled()) {
      InputConst.exitLogTrace(className, methodName, "Succeeded to close the result set.");
    }
  }

  /**
   * Lazy iterator over sqlList; index is the position of the statement last returned by next.
   */
  class QMFRSItr implements SQLIterator {
    private int index = -1;

    public boolean hasNext() {
      boolean hasNextStmt = (index + 1) < sqlList.size();
      if (!hasNextStmt) {
        // load more rows until new statements arrive or the result set is exhausted
        int currentSize = size();
        int newSize = currentSize;
        // A batch can add no statement at all, for example when all of its objects are
        // unexplainable, of an unhandled type or kept back for the next batch, so batches are read
        // until the size changes instead of just once.
        while (hasMoreRows && !isResultSetClosed && (currentSize == newSize)) {
          hasMoreRows = getStatementsFromQMF();
          newSize = size();
        }
      }
      // Checked again because the loading above may have appended statements.
      hasNextStmt = (index + 1) < sqlList.size();
      return hasNextStmt;
    }

    /**
     * Expects a preceding hasNext that returned true, since that call is what loads the element at
     * index + 1.
     */
    public SQL next() {
      index++;
      return (SQL) sqlList.get(index);
    }

  }

  /**
   * Reads one batch: rows are taken until 20 new objects have been started or the rows run out,
   * then the objects in objList are converted into statements. Returns true only when exactly 20
   * objects were started, which tells hasNext that more rows may follow and that the last object
   * may still continue in them.
   */
  private boolean getStatementsFromQMF() {
    // the same table name and qualifier and sequences exist in the loaded SQLs. So it is possible
    // multiple 'resultset.next()' are needed to load the necessary statements.
    String methodName = "boolean getStatementsFromQMF()";
    if (InputConst.isTraceEnabled()) {
      InputConst.entryTraceOnly(className, methodName,
          "Began to generate an SQL object using the current row.");
    }
    // Counts objects started in this batch, not rows; a row merged into an earlier object does not
    // count.
    int numberOfStmts = 0;
    boolean hasMoreRow = false;

    try {
      ResultSetMetaData rsmd = resultSet.getMetaData();
      // Column names are read once per batch and looked up by position for every row; the row
      // array is reused for each row.
      String[] colNames = new String[rsmd.getColumnCount()];
      Object[] row = new Object[rsmd.getColumnCount()];

      for (int i = 0; i < colNames.length; i++) {
        colNames[i] = rsmd.getColumnName(i + 1);
      }
      String hexText = "";
      String stmt = "";
      String preOwner = "";
      String preName = "";
      String preStmt = "";
      String preType = "";
      Timestamp preCreated = null;
      int preSeq = -1;

      String curOwner = "";
      String curName = "";
      String curType = "";
      Timestamp curCreated = null;
      int curSeq = -1;

      // Stays null only while objList is empty; otherwise each row is compared with the last entry
      // of objList, which at the start of a batch may be the object kept from the previous batch.
      HashMap prevObject = null;
      int sizeOfOBJs = 0;
      if (InputConst.isTraceEnabled()) {
        InputConst.traceOnly(className, methodName, "The source: QMF");
      }
      // isResultSetClosed is tested before next so that a collection closed by an earlier error,
      // whose resultSet is null, reads no further.
      while (!isResultSetClosed && resultSet.next()) {
        HashMap attrList = new HashMap((int) (colNames.length * 1.5));
        // Each map is tagged with SOURCE and then gets one entry per column, keyed by the column
        // name.
        attrList.put("SOURCE", "QMF");
        hexText = "";
        stmt = "";
        boolean garbageRow = false;
        for (int j = 0; j < row.length; j++) {
          if (colNames[j].equals("HEXTEXT")) {
            try {
              // The raw bytes are written as two uppercase hex digits per byte and the hex string
              // is handed to HexToEbcdic.convert.
              byte[] byteArray = resultSet.getBytes(j + 1);
              StringBuffer origText = new StringBuffer(byteArray.length * 2);
              for (int k = 0; k < byteArray.length; k++) {
                // toHexString widens the byte to an int, so a negative byte gives eight digits
                // starting with ff and only the last two are kept. For example byte -1 gives
                // ffffffff, appended as FF, while byte 5 gives 5, padded to 05 below.
                String hex = Integer.toHexString(byteArray[k]);
                if (hex.startsWith("ff")) {
                  origText.append(hex.substring(6, 8).toUpperCase());
                } else {
                  if (hex.length() == 1) {
                    origText.append('0');
                  }
                  origText.append(hex.toUpperCase());
                }
              }
              hexText = HexToEbcdic.convert(origText.toString());
              // Everything from the --% marker on is cut off; if the marker is at the very start,
              // stmt is empty and the row is treated as garbage.
              int indexOfGarbage = hexText.indexOf("--%");
              if (indexOfGarbage != -1) {
                stmt = hexText.substring(0, indexOfGarbage);
              } else {
                stmt = hexText;
              }
              if (stmt.length() == 0) {
                // if this is garbage data, skip it and follow up
                garbageRow = true;
                // Leaving the column loop early also skips the remaining columns, so the partly
                // filled attrList is dropped together with the row.
                break;
              }
              // Non-blank text is split into trimmed lines by splitQMFQuery; stmt keeps that split
              // form, which is what a continuation row appends below. Blank text is stored as an
              // empty string.
              int stmt_length = stmt.trim().length();
              if (stmt_length > 0) {
                stmt = splitQMFQuery(stmt);
                row[j] = stmt;
              } else {
                row[j] = "";
              }

            } catch (Exception e) {
              // Any failure while reading or converting this column, including a null column
              // value, leaves the text empty instead of ending the batch.
              row[j] = "";
            }
          } else {
            // Other columns keep their JDBC objects; OWNER, NAME and TYPE are later cast to
            // String, CREATED to Timestamp and SEQ to Integer.
            row[j] = resultSet.getObject(j + 1);
          }
          attrList.put(colNames[j], row[j]);
        }

        // if this is garbage data, skip it and follow up
        if (garbageRow) {
          continue;
        }
        preOwner = "";
        preName = "";
        preStmt = "";
        preType = "";
        preCreated = null;
        preSeq = -1;

        curOwner = "";
        curName = "";
        curType = "";
        curCreated = null;
        curSeq = -1;
        sizeOfOBJs = objList.size();
        if (sizeOfOBJs != 0) {
          prevObject = (HashMap) objList.get(sizeOfOBJs - 1);
        }
        // The first row, when objList is empty, always starts a new object.
        if (prevObject == null) {
          objList.add(attrList);
          numberOfStmts++;
        } else {
          preOwner = (String) prevObject.get("OWNER");
          preName = (String) prevObject.get("NAME");
          preType = (String) prevObject.get("TYPE");
          preCreated = (Timestamp) prevObject.get("CREATED");
          preSeq = ((Integer) prevObject.get("SEQ")).intValue();

          curOwner = (String) attrList.get("OWNER");
          curName = (String) attrList.get("NAME");
          curType = (String) attrList.get("TYPE");
          curCreated = (Timestamp) attrList.get("CREATED");
          curSeq = ((Integer) attrList.get("SEQ")).intValue();
          preStmt = (String) prevObject.get("HEXTEXT");

          // A row starts a new object when owner, name, type or creation time differ, or when its
          // SEQ equals the previous one. Otherwise it continues the previous object: its text is
          // appended to that object's HEXTEXT and its own map is dropped, so only the first row's
          // other columns are kept. For example rows with SEQ 1 and 2 of the same object give one
          // text, while a second row with SEQ 1 starts a new object.
          if (!curOwner.equals(preOwner) || !curName.equals(preName) || !curType.equals(preType)
              || !curCreated.equals(preCreated) || curSeq == preSeq) {
            objList.add(attrList);
            numberOfStmts++;
          } else {
            if ((stmt != null) && (stmt.length() != 0)) {
              prevObject.put("HEXTEXT", preStmt + stmt);
            }
          }
        }
        // The limit counts objects started, so the row that starts the 20th object is already in
        // objList when the loop stops.
        if (numberOfStmts >= 20) {
          break;
        }
      }
    } catch (SQLException sqlEx) {
      if (InputConst.isLogEnabled() || InputConst.isTraceEnabled()) {
        InputConst.exceptionLogTrace(sqlEx, className, methodName,
            "Failed to generate theSQL object due to SQLExecption.");
      }
      // On an SQL error the collection is closed, but the objects already read are still converted
      // below and the method returns normally.
      close();
    }
    // Exactly 20 means the loop stopped on the limit rather than on the end of the rows or an
    // error.
    if (numberOfStmts == 20) {
      hasMoreRow = true;
    } else {
      hasMoreRow = false;
    }

    // Converts objList entries into statements and removes each entry it handles; an entry with no
    // text is passed over and stays in objList.
    Iterator itr = objList.iterator();
    HashMap curObj = null;
    String type = "";
    String objText = "";
    String owner = "";
    while (itr.hasNext()) {
      curObj = (HashMap) itr.next();
      // With more rows pending, the last object may continue in the next batch, so it stays.
      if (hasMoreRow && !itr.hasNext()) {
        break;
      }
      // TYPE is trimmed here for the comparisons below, while the join test above compares it
      // untrimmed.
      type = ((String) curObj.get("TYPE")).trim();

      String sqlText = (String) curObj.get("HEXTEXT");
      if ((sqlText == null) || (sqlText.equals(""))) {
        continue;
      }
      // HEXTEXT is taken out of the map, so the map handed on as attributes no longer carries the
      // text.
      objText = ((String) curObj.remove("HEXTEXT")).trim();
      // Unexplainable statements are skipped and removed from objList.
      boolean isUnexplainableStmt = DSOECommonUtil.isUnexplainableStmt(objText);
      if (isUnexplainableStmt) {
        itr.remove();
        continue;
      }
      owner = ((String) curObj.get("OWNER")).trim();
      // A QUERY object becomes one SQL whose QUALIFIER is the trimmed owner; a PROC object adds
      // the statements of the queries and procedures it runs instead of its own text; any other
      // type adds nothing.
      if (type.equalsIgnoreCase("QUERY")) {
        curObj.put("QUALIFIER", owner);
        SQL created = SQLManager.create(objText, curObj);
        sqlList.add(created);
        itr.remove();
      } else if (type.equalsIgnoreCase("PROC")) {
        getStatementFromProc(connection, objText, owner);
        itr.remove();
      } else {
        itr.remove();
      }
    }

    if (InputConst.isTraceEnabled()) {
      InputConst.exitTraceOnly(className, methodName,
          "Succeeded to generate the SQL object using the current row.");
    }
    return hasMoreRow;
  }

  /**
   * Scans the same text twice, first for RUN QUERY and then for RUN PROC references, each scan
   * appending the fetched statements to sqlList.
   */
  private void getStatementFromProc(Connection con, String text, String owner) {
    // get the statement in the procedure
    getStatementFromProc_Query(con, text, owner);
    getStatementFromProc_Proc(con, text, owner);
  }

  /**
   * Finds each RUN QUERY reference in the procedure text and collects distinct owner and name
   * pairs, then loads every referenced query through a QMF filter collection and appends all of
   * its statements to sqlList. Owner and name may each be quoted or unquoted, a blank may stand
   * before the dot, and a reference without an owner uses ownerOfProc.
   */
  private void getStatementFromProc_Query(Connection con, String textInObject,
      String ownerOfProc) {
    // Keyed by owner followed by name, so a query referenced several times is looked up once.
    HashMap queryMap = new HashMap();
    // Uppercasing lets the tokens match in any case; owner and name taken from the text are
    // therefore uppercase, while ownerOfProc is used as given.
    String upperText = textInObject.toUpperCase();
    String tokenRun = "RUN";
    String tokenQuery = "QUERY";
    // Length of QUERY, used to step past the token.
    int lengthOfToken = 5;
    int indexOfRun = 0;
    int indexOfQuery = 0;
    int indexOfNextNonBlank = 0;
    int indexOfFirstQuotation = 0;
    int indexOfSecondQuotation = 0;
    int indexOfNextBlank = 0;
    int indexOfNextDot = 0;
    // Scanning ends after the last RUN in the text; each branch below moves indexOfRun past what
    // it consumed and continues.
    int lastIndexOfRun = upperText.lastIndexOf(tokenRun);
    int lengthOfString = upperText.length();
    indexOfRun = upperText.indexOf(tokenRun);
    while (indexOfRun != -1 && indexOfRun <= lastIndexOfRun) {
      // QUERY must begin exactly at the next non-blank position after RUN; an occurrence further
      // on does not count. For RUN at 0 in RUN  QUERY X, the next non-blank is 5 and QUERY is
      // found at 5, so it matches.
      indexOfNextNonBlank = getIndexOfNextNonBlank(upperText, indexOfRun + 3);
      indexOfQuery = upperText.indexOf(tokenQuery, indexOfNextNonBlank);
      if ((indexOfQuery == indexOfNextNonBlank)) {// RUN QUERY
        indexOfNextNonBlank = getIndexOfNextNonBlank(upperText, indexOfQuery + lengthOfToken);
        // A parenthesis after QUERY is not parsed as a name; scanning resumes at the next RUN.
        if (upperText.charAt(indexOfNextNonBlank) == '(') {
          indexOfRun = upperText.indexOf(tokenRun, indexOfNextNonBlank);
          continue;
        }

        if (upperText.charAt(indexOfNextNonBlank) == '"') {
          indexOfFirstQuotation = indexOfNextNonBlank;
          indexOfSecondQuotation = upperText.indexOf('"', indexOfFirstQuotation + 1);
          if (indexOfSecondQuotation == -1) {// a single " exists
            indexOfRun = upperText.indexOf(tokenRun, indexOfFirstQuotation + 1);
            continue;
          }

          // A dot after the closing quote makes the quoted part the owner; without a dot the
          // quoted part is the name.
          indexOfNextNonBlank = getIndexOfNextNonBlank(upperText, indexOfSecondQuotation + 1);
          if (upperText.charAt(indexOfNextNonBlank) == '.') {// owner and name are legal enclosed in
            // ""
            indexOfNextDot = indexOfNextNonBlank;
            String owner = upperText.substring(indexOfFirstQuotation + 1, indexOfSecondQuotation);
            indexOfNextNonBlank = getIndexOfNextNonBlank(upperText, indexOfNextDot + 1);
            if (upperText.charAt(indexOfNextNonBlank) == '"') {
              indexOfFirstQuotation = indexOfNextNonBlank;
              indexOfSecondQuotation = upperText.indexOf('"', indexOfFirstQuotation + 1);
              if (indexOfSecondQuotation == -1) {// a single " exists
                indexOfRun = upperText.indexOf(tokenRun, indexOfFirstQuotation + 1);
                continue;
              }
              String name = upperText.substring(indexOfFirstQuotation + 1, indexOfSecondQuotation);
              if (!queryMap.containsKey(owner + name)) {
                HashMap curQuery = new HashMap();
                curQuery.put("OWNER", owner);
                curQuery.put("NAME", name);
                queryMap.put(owner + name, curQuery);
              }
              indexOfRun = upperText.indexOf(tokenRun, indexOfSecondQuotation + 1);
              continue;
            } else {// name is not enclosed in ""
              // An unquoted name ends at a blank or line break, or at the end of the text when
              // none follows.
              indexOfNextBlank = getIndexOfNextBlankOrLineEnd(upperText, indexOfNextNonBlank + 1);
              if (indexOfNextBlank == -1) {
                indexOfNextBlank = upperText.length();
              }
              String name = upperText.substring(indexOfNextNonBlank, indexOfNextBlank);
              if (!queryMap.containsKey(owner + name)) {
                HashMap curQuery = new HashMap();
                curQuery.put("OWNER", owner);
                curQuery.put("NAME", name);
                queryMap.put(owner + name, curQuery);
              }
              indexOfRun = upperText.indexOf(tokenRun, indexOfNextBlank + 1);
              continue;
            }
          } else {// owner is missing, use ownerOfProc of the object
            String owner = ownerOfProc;
            String name = upperText.substring(indexOfFirstQuotation + 1, indexOfSecondQuotation);
            if (!queryMap.containsKey(owner + name)) {
              HashMap curQuery = new HashMap();
              curQuery.put("OWNER", owner);
              curQuery.put("NAME", name);
              queryMap.put(owner + name, curQuery);
            }
            indexOfRun = upperText.indexOf(tokenRun, indexOfSecondQuotation + 1);
            continue;
          }
        } else {
          // Reads an unquoted word up to a dot, a space, a line break or the end of the text. A dot
          // makes the
          // word the owner, with the name after the dot.
          int beginOfOwner = indexOfNextNonBlank;
          char curChar = upperText.charAt(indexOfNextNonBlank);
          // The loop also stops at the end of the text, and curChar then keeps the last character
          // read, so a word that ends the text goes to the blank branch below. For a word OWN.Q
          // starting at position p, the loop stops at p + 3, the dot, and OWN becomes the owner.
          while ((curChar != '.') && (curChar != ' ') && (curChar != '\r') && (curChar != '\n')
              && (indexOfNextNonBlank < lengthOfString)) {
            indexOfNextNonBlank++;
            if (indexOfNextNonBlank < lengthOfString) {
              curChar = upperText.charAt(indexOfNextNonBlank);
            }
          }
          int endOfOwner = indexOfNextNonBlank;
          if (curChar == '.') {
            endOfOwner = indexOfNextNonBlank;
            String owner = upperText.substring(beginOfOwner, endOfOwner);
            indexOfNextDot = indexOfNextNonBlank;
            indexOfNextNonBlank = getIndexOfNextNonBlank(upperText, indexOfNextDot + 1);
            if (upperText.charAt(indexOfNextNonBlank) == '"') {
              indexOfFirstQuotation = indexOfNextNonBlank;
              indexOfSecondQuotation = upperText.indexOf('"', indexOfFirstQuotation + 1);
              if (indexOfSecondQuotation == -1) {// a single " exists
                indexOfRun = upperText.indexOf(tokenRun, indexOfFirstQuotation + 1);
                continue;
              }
              String name = upperText.substring(indexOfFirstQuotation + 1, indexOfSecondQuotation);
              if (!queryMap.containsKey(owner + name)) {
                HashMap curQuery = new HashMap();
                curQuery.put("OWNER", owner);
                curQuery.put("NAME", name);
                queryMap.put(owner + name, curQuery);
              }
              indexOfRun = upperText.indexOf(tokenRun, indexOfSecondQuotation + 1);
              continue;
            } else {
              indexOfNextBlank = getIndexOfNextBlankOrLineEnd(upperText, indexOfNextNonBlank + 1);
              if (indexOfNextBlank == -1) {
                indexOfNextBlank = upperText.length();
              }
              String name = upperText.substring(indexOfNextNonBlank, indexOfNextBlank);
              if (!queryMap.containsKey(owner + name)) {
                HashMap curQuery = new HashMap();
                curQuery.put("OWNER", owner);
                curQuery.put("NAME", name);
                queryMap.put(owner + name, curQuery);
              }
              indexOfRun = upperText.indexOf(tokenRun, indexOfNextBlank + 1);
              continue;
            }
          } else {// a blank follows the first word; a dot may still come after it
            indexOfNextNonBlank = getIndexOfNextNonBlank(upperText, indexOfNextNonBlank + 1);
            // For OWN .Q the blank is skipped and the dot still makes OWN the owner.
            if (upperText.charAt(indexOfNextNonBlank) == '.') {
              String owner = upperText.substring(beginOfOwner, endOfOwner);
              indexOfNextDot = indexOfNextNonBlank;
              indexOfNextNonBlank = getIndexOfNextNonBlank(upperText, indexOfNextDot + 1);
              if (upperText.charAt(indexOfNextNonBlank) == '"') {
                indexOfFirstQuotation = indexOfNextNonBlank;
                indexOfSecondQuotation = upperText.indexOf('"', indexOfFirstQuotation + 1);
                if (indexOfSecondQuotation == -1) {// a single " exists
                  indexOfRun = upperText.indexOf(tokenRun, indexOfFirstQuotation + 1);
                  continue;
                }
                String name = upperText.substring(indexOfFirstQuotation + 1, indexOfSecondQuotation);
                if (!queryMap.containsKey(owner + name)) {
                  HashMap curQuery = new HashMap();
                  curQuery.put("OWNER", owner);
                  curQuery.put("NAME", name);
                  queryMap.put(owner + name, curQuery);
                }
                indexOfRun = upperText.indexOf(tokenRun, indexOfSecondQuotation + 1);
                continue;
              } else {
                indexOfNextBlank = getIndexOfNextBlankOrLineEnd(upperText, indexOfNextNonBlank + 1);
                if (indexOfNextBlank == -1) {
                  indexOfNextBlank = upperText.length();
                }
                String name = upperText.substring(indexOfNextNonBlank, indexOfNextBlank);
                if (!queryMap.containsKey(owner + name)) {
                  HashMap curQuery = new HashMap();
                  curQuery.put("OWNER", owner);
                  curQuery.put("NAME", name);
                  queryMap.put(owner + name, curQuery);
                }
                indexOfRun = upperText.indexOf(tokenRun, indexOfNextBlank + 1);
                continue;
              }
            } else {
              indexOfNextBlank = upperText.indexOf(' ', indexOfNextNonBlank + 1);
              // No dot follows the word, so the word is the name, ownerOfProc is the owner and
              // scanning resumes at the end of the word.
              String owner = ownerOfProc;
              String name = upperText.substring(beginOfOwner, endOfOwner);
              if (!queryMap.containsKey(owner + name)) {
                HashMap curQuery = new HashMap();
                curQuery.put("OWNER", owner);
                curQuery.put("NAME", name);
                queryMap.put(owner + name, curQuery);
              }
              indexOfRun = upperText.indexOf(tokenRun, endOfOwner);
              continue;
            }
          }
        }
      } else {
        indexOfRun = upperText.indexOf(tokenRun, indexOfNextNonBlank);
        continue;
      }
    }
    // Each distinct reference is looked up by owner and name in Q.OBJECT_DIRECTORY through a QMF
    // filter, and every statement of the resulting collection is appended to sqlList.
    Set querySet = queryMap.keySet();
    Iterator itr = querySet.iterator();
    String key = "";
    HashMap curQuery = null;
    String curOwner = "";
    String curName = "";
    while (itr.hasNext()) {
      key = (String) itr.next();
      curQuery = (HashMap) queryMap.get(key);
      if (curQuery == null)
        continue;

      curOwner = (String) curQuery.get("OWNER");
      curName = (String) curQuery.get("NAME");

      ArrayList condList = new ArrayList();
      condList.add(new Condition("Q.OBJECT_DIRECTORY.OWNER", "=", curOwner));
      condList.add(new Condition("Q.OBJECT_DIRECTORY.NAME", "=", curName));
      try {
        Filter filter = FilterManager.createFilter(FilterType.QMF, condList);
        SQLCollection sqlCol = SQLCollectionGenerator.create(connection, filter);
        SQLIterator sqlItr = sqlCol.iterator();
        while (sqlItr != null && sqlItr.hasNext()) {
          sqlList.add(sqlItr.next());
        }
        // The nested collection is closed only after all of its statements have been read.
        sqlCol.close();
      } catch (FilterCreateFailException e) {
        // Any of these failures ends the lookup of the remaining references; statements already
        // appended stay in sqlList.
        break;
      } catch (OSCSQLException e) {
        break;
      } catch (ConnectionFailException e) {
        break;
      } catch (StaticSQLExecutorException e) {
        break;
      }
    }
  }

  /**
   * Works exactly like getStatementFromProc_Query, but matches RUN PROC references, so a procedure
   * run by this one contributes whatever statements the nested QMF collection yields for it.
   */
  private void getStatementFromProc_Proc(Connection con, String textInObject, String ownerOfProc) {
    HashMap queryMap = new HashMap();
    String upperText = textInObject.toUpperCase();
    String tokenRun = "RUN";
    String tokenQuery = "PROC";
    // Length of PROC, used to step past the token.
    int lengthOfToken = 4;
    int indexOfRun = 0;
    int indexOfQuery = 0;
    int indexOfNextNonBlank = 0;
    int indexOfFirstQuotation = 0;
    int indexOfSecondQuotation = 0;
    int indexOfNextBlank = 0;
    int indexOfNextDot = 0;
    int lastIndexOfRun = upperText.lastIndexOf(tokenRun);
    int lengthOfString = upperText.length();
    indexOfRun = upperText.indexOf(tokenRun);
    while (indexOfRun != -1 && indexOfRun <= lastIndexOfRun) {
      indexOfNextNonBlank = getIndexOfNextNonBlank(upperText, indexOfRun + 3);
      indexOfQuery = upperText.indexOf(tokenQuery, indexOfNextNonBlank);
      // PROC must begin exactly at the next non-blank position after RUN, as QUERY does in the
      // other scan.
      if ((indexOfQuery == indexOfNextNonBlank)) {// RUN PROC
        indexOfNextNonBlank = getIndexOfNextNonBlank(upperText, indexOfQuery + lengthOfToken);
        // A parenthesis after PROC is not parsed as a name; scanning resumes at the next RUN.
        if (upperText.charAt(indexOfNextNonBlank) == '(') {
          indexOfRun = upperText.indexOf(tokenRun, indexOfNextNonBlank);
          continue;
        }

        if (upperText.charAt(indexOfNextNonBlank) == '"') {
          indexOfFirstQuotation = indexOfNextNonBlank;
          indexOfSecondQuotation = upperText.indexOf('"', indexOfFirstQuotation + 1);
          if (indexOfSecondQuotation == -1) {// a single " exists
            indexOfRun = upperText.indexOf(tokenRun, indexOfFirstQuotation + 1);
            continue;
          }

          indexOfNextNonBlank = getIndexOfNextNonBlank(upperText, indexOfSecondQuotation + 1);
          // A dot after the closing quote makes the quoted part the owner; without a dot the
          // quoted part is the name and ownerOfProc the owner.
          if (upperText.charAt(indexOfNextNonBlank) == '.') {// owner and name are legal enclosed in
            // ""
            indexOfNextDot = indexOfNextNonBlank;
            String owner = upperText.substring(indexOfFirstQuotation + 1, indexOfSecondQuotation);
            indexOfNextNonBlank = getIndexOfNextNonBlank(upperText, indexOfNextDot + 1);
            if (upperText.charAt(indexOfNextNonBlank) == '"') {
              indexOfFirstQuotation = indexOfNextNonBlank;
              indexOfSecondQuotation = upperText.indexOf('"', indexOfFirstQuotation + 1);
              if (indexOfSecondQuotation == -1) {// a single " exists
                indexOfRun = upperText.indexOf(tokenRun, indexOfFirstQuotation + 1);
                continue;
              }
              String name = upperText.substring(indexOfFirstQuotation + 1, indexOfSecondQuotation);
              if (!queryMap.containsKey(owner + name)) {
                HashMap curQuery = new HashMap();
                curQuery.put("OWNER", owner);
                curQuery.put("NAME", name);
                queryMap.put(owner + name, curQuery);
              }
              indexOfRun = upperText.indexOf(tokenRun, indexOfSecondQuotation + 1);
              continue;
            } else {// name is not enclosed in ""
              indexOfNextBlank = getIndexOfNextBlankOrLineEnd(upperText, indexOfNextNonBlank + 1);
              if (indexOfNextBlank == -1) {
                indexOfNextBlank = upperText.length();
              }
              String name = upperText.substring(indexOfNextNonBlank, indexOfNextBlank);
              if (!queryMap.containsKey(owner + name)) {
                HashMap curQuery = new HashMap();
                curQuery.put("OWNER", owner);
                curQuery.put("NAME", name);
                queryMap.put(owner + name, curQuery);
              }
              indexOfRun = upperText.indexOf(tokenRun, indexOfNextBlank + 1);
              continue;
            }
          } else {// owner is missing, use ownerOfProc of the object
            String owner = ownerOfProc;
            String name = upperText.substring(indexOfFirstQuotation + 1, indexOfSecondQuotation);
            if (!queryMap.containsKey(owner + name)) {
              HashMap curQuery = new HashMap();
              curQuery.put("OWNER", owner);
              curQuery.put("NAME", name);
              queryMap.put(owner + name, curQuery);
            }
            indexOfRun = upperText.indexOf(tokenRun, indexOfSecondQuotation + 1);
            continue;
          }
        } else {
          int beginOfOwner = indexOfNextNonBlank;
          char curChar = upperText.charAt(indexOfNextNonBlank);
          // Collects an unquoted word up to a dot, blank, line break or the end of the text; a dot
          // makes it the owner.
          while ((curChar != '.') && (curChar != ' ') && (curChar != '\r') && (curChar != '\n')
              && (indexOfNextNonBlank < lengthOfString)) {
            indexOfNextNonBlank++;
            if (indexOfNextNonBlank < lengthOfString) {
              curChar = upperText.charAt(indexOfNextNonBlank);
            }
          }
          int endOfOwner = indexOfNextNonBlank;
          if (curChar == '.') {
            endOfOwner = indexOfNextNonBlank;
            String owner = upperText.substring(beginOfOwner, endOfOwner);
            indexOfNextDot = indexOfNextNonBlank;
            indexOfNextNonBlank = getIndexOfNextNonBlank(upperText, indexOfNextDot + 1);
            if (upperText.charAt(indexOfNextNonBlank) == '"') {
              indexOfFirstQuotation = indexOfNextNonBlank;
              indexOfSecondQuotation = upperText.indexOf('"', indexOfFirstQuotation + 1);
              if (indexOfSecondQuotation == -1) {// a single " exists
                indexOfRun = upperText.indexOf(tokenRun, indexOfFirstQuotation + 1);
                continue;
              }
              String name = upperText.substring(indexOfFirstQuotation + 1, indexOfSecondQuotation);
              if (!queryMap.containsKey(owner + name)) {
                HashMap curQuery = new HashMap();
                curQuery.put("OWNER", owner);
                curQuery.put("NAME", name);
                queryMap.put(owner + name, curQuery);
              }
              indexOfRun = upperText.indexOf(tokenRun, indexOfSecondQuotation + 1);
              continue;
            } else {
              indexOfNextBlank = getIndexOfNextBlankOrLineEnd(upperText, indexOfNextNonBlank + 1);
              if (indexOfNextBlank == -1) {
                indexOfNextBlank = upperText.length();
              }
              String name = upperText.substring(indexOfNextNonBlank, indexOfNextBlank);
              if (!queryMap.containsKey(owner + name)) {
                HashMap curQuery = new HashMap();
                curQuery.put("OWNER", owner);
                curQuery.put("NAME", name);
                queryMap.put(owner + name, curQuery);
              }
              indexOfRun = upperText.indexOf(tokenRun, indexOfNextBlank + 1);
              continue;
            }
          } else {// a blank follows the first word; a dot may still come after it
            indexOfNextNonBlank = getIndexOfNextNonBlank(upperText, indexOfNextNonBlank + 1);
            if (upperText.charAt(indexOfNextNonBlank) == '.') {
              String owner = upperText.substring(beginOfOwner, endOfOwner);
              indexOfNextDot = indexOfNextNonBlank;
              indexOfNextNonBlank = getIndexOfNextNonBlank(upperText, indexOfNextDot + 1);
              if (upperText.charAt(indexOfNextNonBlank) == '"') {
                indexOfFirstQuotation = indexOfNextNonBlank;
                indexOfSecondQuotation = upperText.indexOf('"', indexOfFirstQuotation + 1);
                if (indexOfSecondQuotation == -1) {// a single " exists
                  indexOfRun = upperText.indexOf(tokenRun, indexOfFirstQuotation + 1);
                  continue;
                }
                String name = upperText.substring(indexOfFirstQuotation + 1, indexOfSecondQuotation);
                if (!queryMap.containsKey(owner + name)) {
                  HashMap curQuery = new HashMap();
                  curQuery.put("OWNER", owner);
                  curQuery.put("NAME", name);
                  queryMap.put(owner + name, curQuery);
                }
                indexOfRun = upperText.indexOf(tokenRun, indexOfSecondQuotation + 1);
                continue;
              } else {
                indexOfNextBlank = getIndexOfNextBlankOrLineEnd(upperText, indexOfNextNonBlank + 1);
                if (indexOfNextBlank == -1) {
                  indexOfNextBlank = upperText.length();
                }
                String name = upperText.substring(indexOfNextNonBlank, indexOfNextBlank);
                if (!queryMap.containsKey(owner + name)) {
                  HashMap curQuery = new HashMap();
                  curQuery.put("OWNER", owner);
                  curQuery.put("NAME", name);
                  queryMap.put(owner + name, curQuery);
                }
                indexOfRun = upperText.indexOf(tokenRun, indexOfNextBlank + 1);
                continue;
              }
            } else {
              indexOfNextBlank = upperText.indexOf(' ', indexOfNextNonBlank + 1);
              // No dot follows the word, so the word is the name and ownerOfProc the owner.
              String owner = ownerOfProc;
              String name = upperText.substring(beginOfOwner, endOfOwner);
              if (!queryMap.containsKey(owner + name)) {
                HashMap curQuery = new HashMap();
                curQuery.put("OWNER", owner);
                curQuery.put("NAME", name);
                queryMap.put(owner + name, curQuery);
              }
              indexOfRun = upperText.indexOf(tokenRun, endOfOwner);
              continue;
            }
          }
        }
      } else {
        indexOfRun = upperText.indexOf(tokenRun, indexOfNextNonBlank);
        continue;
      }
    }
    // Every distinct reference is fetched through a QMF filter on owner and name and all of its
    // statements are appended to sqlList.
    Set querySet = queryMap.keySet();
    Iterator itr = querySet.iterator();
    String key = "";
    HashMap curQuery = null;
    String curOwner = "";
    String curName = "";
    while (itr.hasNext()) {
      key = (String) itr.next();
      curQuery = (HashMap) queryMap.get(key);
      if (curQuery == null)
        continue;

      curOwner = (String) curQuery.get("OWNER");
      curName = (String) curQuery.get("NAME");

      ArrayList condList = new ArrayList();
      condList.add(new Condition("Q.OBJECT_DIRECTORY.OWNER", "=", curOwner));
      condList.add(new Condition("Q.OBJECT_DIRECTORY.NAME", "=", curName));
      try {
        Filter filter = FilterManager.createFilter(FilterType.QMF, condList);
        SQLCollection sqlCol = SQLCollectionGenerator.create(connection, filter);
        SQLIterator sqlItr = sqlCol.iterator();
        while (sqlItr != null && sqlItr.hasNext()) {
          sqlList.add(sqlItr.next());
        }
        sqlCol.close();
      } catch (FilterCreateFailException e) {
        // Any of these failures ends the lookup of the remaining references; statements already
        // appended stay in sqlList.
        break;
      } catch (OSCSQLException e) {
        break;
      } catch (ConnectionFailException e) {
        break;
      } catch (StaticSQLExecutorException e) {
        break;
      }
    }
  }

  /**
   * Only spaces are skipped; line breaks count as non-blank. When fromIndex is at or past the end,
   * the last index is returned so that the callers' charAt stays within the text; for a text of
   * length 10 and fromIndex 12 the result is 9.
   */
  private int getIndexOfNextNonBlank(String text, int fromIndex) {
    int index;

    if (fromIndex >= text.length()) {
      return text.length() - 1;
    }
    char curChar = text.charAt(fromIndex);
    index = fromIndex;
    while (curChar == ' ') {
      index = index + 1;
      curChar = text.charAt(index);
    }
    return index;
  }

  /**
   * Returns the index of the first blank or line break from fromIndex on, or -1 if there is none,
   * so that a name ends at the end of its line.
   */
  private int getIndexOfNextBlankOrLineEnd(String text, int fromIndex) {
    // Callers replace a result of -1 by the text length, so a name at the end of the text runs to
    // its last character.
    for (int i = fromIndex; i < text.length(); i++) {
      char curChar = text.charAt(i);
      if (curChar == ' ' || curChar == '\r' || curChar == '\n') {
        return i;
      }
    }
    return -1;
  }

  /**
   * Batch loader that builds SQL objects directly from rows: a row with the same OWNER and NAME as
   * the last statement in sqlList has its text appended to that statement, and any other row with
   * text becomes a new statement with SEQ removed. It stops after 20 new statements and returns
   * true only when exactly 20 were made.
   */
  @SuppressWarnings("unused")
  private boolean getStatementsFromQMFQuery() {
    // the same table name and qualifier and sequences exist in the loaded SQLs. So it is possible
    // multiple 'resultset.next()' are needed to load the necessary statements.
    String methodName = "boolean getStatementsFromQMF()";
    if (InputConst.isTraceEnabled()) {
      InputConst.entryTraceOnly(className, methodName,
          "Began to generate an SQL object using the current row.");
    }
    int numberOfStmts = 0;
    boolean hasMoreRow = false;

    try {
      ResultSetMetaData rsmd = resultSet.getMetaData();
      String[] colNames = new String[rsmd.getColumnCount()];
      Object[] row = new Object[rsmd.getColumnCount()];

      for (int i = 0; i < colNames.length; i++) {
        colNames[i] = rsmd.getColumnName(i + 1);
      }
      if (InputConst.isTraceEnabled()) {
        InputConst.traceOnly(className, methodName, "The source: QMF");
      }
      while (!isResultSetClosed && resultSet.next()) {
        HashMap attrList = new HashMap((int) (colNames.length * 1.5));
        attrList.put("SOURCE", "QMF");
        String hexText = "";
        String stmt = "";

        for (int j = 0; j < row.length; j++) {
          if (colNames[j].compareTo("HEXTEXT") == 0) {
            try {
              // Here the column's string form is converted as it is, and the padded lines are
              // joined by removeBlanks instead of being split by splitQMFQuery.
              hexText = HexToEbcdic.convert(resultSet.getObject(j + 1).toString());
              int indexOfGarbage = hexText.indexOf("--%");
              if (indexOfGarbage != -1) {
                stmt = hexText.substring(0, indexOfGarbage);
              } else {
                stmt = hexText;
              }
              stmt = removeBlanks(stmt);
              row[j] = stmt;
            } catch (Exception e) {
              row[j] = "";
            }
          } else {
            // Null columns become empty strings, so every attribute is stored as a String.
            if (resultSet.getObject(j + 1) != null) {
              row[j] = resultSet.getObject(j + 1);
            } else {
              row[j] = "";
            }
          }
          attrList.put(colNames[j], row[j].toString());
        }

        // The join compares only OWNER and NAME with the last built statement; type, creation time
        // and SEQ are not checked.
        int sizeOfSQLs = sqlList.size();
        SQLImpl preSQL = null;
        if (sizeOfSQLs != 0) {
          preSQL = (SQLImpl) sqlList.get(sizeOfSQLs - 1);
        }
        String preOwner = "";
        String preName = "";
        String curOwner = "";
        String curName = "";
        if (preSQL == null) {
          // A row whose text is empty after the cut adds no statement and is not counted.
          if ((stmt != null) && (stmt.length() != 0)) {
            attrList.remove("SEQ");
            SQL createdSQL = SQLManager.create(stmt, attrList);
            sqlList.add(createdSQL);
            numberOfStmts++;
          }
        } else {
          preOwner = (String) preSQL.get("OWNER");
          preName = (String) preSQL.get("NAME");
          curOwner = (String) attrList.get("OWNER");
          curName = (String) attrList.get("NAME");

          if (!(curOwner.equals(preOwner)) || !(curName.equals(preName))) {
            if ((stmt != null) && (stmt.length() != 0)) {
              attrList.remove("SEQ");
              SQL createdSQL = SQLManager.create(stmt, attrList);
              sqlList.add(createdSQL);
              numberOfStmts++;
            }
          } else {
            if ((stmt != null) && (stmt.length() != 0)) {
              preSQL.setText(preSQL.getText() + stmt);
            }
          }
        }
        if (numberOfStmts >= 20) {
          break;
        }
      }
    } catch (SQLException sqlEx) {
      if (InputConst.isLogEnabled() || InputConst.isTraceEnabled()) {
        InputConst.exceptionLogTrace(sqlEx, className, methodName,
            "Failed to generate theSQL object due to SQLExecption.");
      }
      // The error closes the collection, and the count reached so far still decides the return
      // value.
      close();
    }
    if (numberOfStmts == 20) {
      hasMoreRow = true;
    } else {
      hasMoreRow = false;
    }
    if (InputConst.isTraceEnabled()) {
      InputConst.exitTraceOnly(className, methodName,
          "Succeeded to generate the SQL object using the current row.");
    }
    return hasMoreRow;
  }

  /**
   * Treats the text as lines of 79 characters and keeps each line up to its last non-blank
   * character plus one blank, so words on adjacent lines stay apart. For a line SELECT * FROM T
   * padded with spaces, positions 15 to 78 are blank, blankPos ends at 15 and the first 16
   * characters are kept; a line with no trailing blank is kept whole.
   */
  private String removeBlanks(String stmt) {
    int length = stmt.length();
    int endPos = 0;
    int beginPos = 0;
    int curPos = 0;
    int blankPos = 0;
    String removed = "";

    if ((stmt == null) || (length == 0)) {
      return "";
    }
    // Only full 79-character lines are copied: for a length of 160, rows is 2 and the last 2
    // characters are not included.
    int rows = length / 79;
    for (int i = 0; i < rows; i++) {
      endPos = 79 * i + 78;
      beginPos = 79 * i;
      blankPos = endPos;
      curPos = endPos;
      while ((curPos >= beginPos) && (curPos < length)) {
        char curChar = stmt.charAt(curPos);
        if (curChar == ' ') {
          blankPos = curPos;
          curPos--;
        } else {
          break;
        }
      }
      removed = removed + stmt.substring(beginPos, blankPos + 1);
    }
    return removed;
  }

  /**
   * Cuts the text into 79-character lines, trims each one and ends it with CRLF, which lets the
   * RUN reference scan and getIndexOfNextBlankOrLineEnd end a name at the end of its line. For a
   * length of 170, rows is 2 and mod is 12, giving lines from 0 to 78, 79 to 157 and 158 to 169.
   */
  private String splitQMFQuery(String qmfQuery) {
    StringBuffer outputStr = new StringBuffer();
    int length = qmfQuery.length();
    int beginPos = 0;
    int endPos = 0;
    String oneLine;

    // QMF stores the query text in lines of 79 characters
    int rows = length / 79;
    int mod = length % 79;
    for (int i = 0; i < rows; i++) {
      beginPos = 79 * i;
      endPos = 79 * i + 79;
      oneLine = qmfQuery.substring(beginPos, endPos);
      // Trimming removes both the padding at the end and any indentation at the start of the line.
      outputStr.append(oneLine.trim() + "\r\n");
    }

    // A shorter last line is kept as well, trimmed and ended the same way.
    if (mod != 0) {
      oneLine = qmfQuery.substring(79 * rows, length);
      outputStr.append(oneLine.trim() + "\r\n");
    }
    if (outputStr.equals("")) {
      return qmfQuery;
    }
    return outputStr.toString();
  }

}
