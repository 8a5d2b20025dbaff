/*
 * Holds the formatted lines of one SQL statement, plus run timestamps, health, priority and
 * status, and moves them to and from an XML file. The lines live in five separate maps keyed by
 * Integer line number: text, comments, subquery end line, type and name. getFormatList merges
 * those maps into one FormatLineValueImpl per line number, sorts the result with CompLineValue,
 * and caches it until addComment or deleteComment marks it stale. load rebuilds every map and the
 * list from a file; save rebuilds the list first and writes it out only when the status is
 * COMPLETED. dispose resets the state to its defaults and passes the object to
 * FormatObjectFactory.drop.
 */
package com.ibm.datatools.dsoe.parse.zos.impl;

import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.input.HealthStatus;
import com.ibm.datatools.dsoe.common.input.RecommendationPriority;
import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.common.input.SQLInfoStatus;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.parse.zos.FormatInfo;
import com.ibm.datatools.dsoe.parse.zos.FormatLineValue;
import com.ibm.datatools.dsoe.parse.zos.ParseInfo;
import com.ibm.datatools.dsoe.parse.zos.Statement;
import com.ibm.datatools.dsoe.parse.zos.exception.XMLFileGenerateException;
import com.ibm.datatools.dsoe.parse.zos.util.CompLineValue;
import com.ibm.datatools.dsoe.parse.zos.util.FormatConst;
import com.ibm.datatools.dsoe.parse.zos.util.FormatTraceLogger;
import com.ibm.datatools.dsoe.parse.zos.util.XMLUtil;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.w3c.dom.Document;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

public class FormatInfoImpl implements FormatInfo {

  private static String CLASS_NAME = FormatInfoImpl.class.getName();

  private Timestamp beginTime;

  private Timestamp beginTimeOfParseInfo;

  private Timestamp endTime;

  /**
   * Each map is keyed by Integer line number, and getFormatList casts keys to Integer and values
   * to String (Integer for subqueryEndLineHash), so a map set with other types fails there with
   * ClassCastException.
   */
  private HashMap textHash;

  private HashMap commentHash;
  private HashMap subqueryEndLineHash;

  private HashMap typeHash;
  private HashMap nameHash;

  private HealthStatus healthStatus = HealthStatus.NA;

  /**
   * Declared volatile so that a forceCancel call on one thread is seen by threads polling
   * isCanceling; only forceCancel sets it and only dispose clears it.
   */
  private volatile boolean isCanceling;

  private RecommendationPriority priority = RecommendationPriority.HIGH;

  private Statement statement;

  private List formatList;

  /**
   * True while formatList matches the maps; getFormatList and load set it, and addComment,
   * deleteComment and dispose clear it.
   */
  private boolean isClean;

  /**
   * Starts as CANCELLED, so save refuses a new object until setStatus(SQLInfoStatus.COMPLETED) is
   * called or load reads STATUS='COMPLETED'.
   */
  private SQLInfoStatus status = SQLInfoStatus.CANCELLED;

  /**
   * Build the format info's status.
   * 
   * @param NamedNodeMap a_attrs
   */
  private void buildAttribute(NamedNodeMap a_attrs) {
    // Attribute names are matched exactly. HEALTHSTATUS and PRIORITY values are matched
    // case-sensitively, while STATUS values ignore case, and an unrecognised value leaves the
    // field as it was. A timestamp not in JDBC escape form makes Timestamp.valueOf throw
    // IllegalArgumentException, which load turns into DSOEException.
    for (int index = 0; index < a_attrs.getLength(); index++) {
      Node temp = a_attrs.item(index);
      if ("BEGINTIME".equals(temp.getNodeName())) {
        beginTime = Timestamp.valueOf(temp.getNodeValue().trim());
      }
      if ("BEGINTIMEOFPARSEINFO".equals(temp.getNodeName())) {
        beginTimeOfParseInfo = Timestamp.valueOf(temp.getNodeValue().trim());
      }
      if ("ENDTIME".equals(temp.getNodeName())) {
        endTime = Timestamp.valueOf(temp.getNodeValue().trim());
      }
      if ("HEALTHSTATUS".equals(temp.getNodeName())) {
        String tempStr = temp.getNodeValue().trim();
        if ("GOOD".equals(tempStr)) {
          healthStatus = HealthStatus.GOOD;
        } else if ("BAD".equals(tempStr)) {
          healthStatus = HealthStatus.BAD;
        } else if ("FAIR".equals(tempStr)) {
          healthStatus = HealthStatus.FAIR;
        } else if ("NA".equals(tempStr)) {
          healthStatus = HealthStatus.NA;
        }
      }
      if ("PRIORITY".equals(temp.getNodeName())) {
        String tempStr = temp.getNodeValue().trim();
        if ("HIGH".equals(tempStr)) {
          priority = RecommendationPriority.HIGH;
        } else if ("MEDIUM".equals(tempStr)) {
          priority = RecommendationPriority.MEDIUM;
        } else if ("LOW".equals(tempStr)) {
          priority = RecommendationPriority.LOW;
        }
      }
      if ("STATUS".equals(temp.getNodeName())) {
        String tempStr = temp.getNodeValue().trim();
        if ("STARTED".equalsIgnoreCase(tempStr)) {
          status = SQLInfoStatus.STARTED;
        }
        if ("CANCELING".equalsIgnoreCase(tempStr)) {
          status = SQLInfoStatus.CANCELING;
        }
        if ("CANCELLED".equalsIgnoreCase(tempStr)) {
          status = SQLInfoStatus.CANCELLED;
        }
        if ("COMPLETED".equalsIgnoreCase(tempStr)) {
          status = SQLInfoStatus.COMPLETED;
        }
        if ("FAILED".equalsIgnoreCase(tempStr)) {
          status = SQLInfoStatus.FAILED;
        }
      }
    }
  }

  public void addComment(int lineNo, String comment) {
    isClean = false;
    if (commentHash == null) {
      commentHash = new HashMap();
    }

    String oldComment = getComment(lineNo);
    String newComment = oldComment + comment;
    commentHash.put(new Integer(lineNo), newComment);
  }

  /**
   * Removes the whole comment for the line. After the next getFormatList, a line that has text
   * shows comments "", and a line that had only a comment drops out of the list.
   */
  public void deleteComment(int lineNo) {
    isClean = false;
    if (commentHash == null) {
      return;
    }
    commentHash.remove(new Integer(lineNo));
  }

  /**
   * Cleans all the objects.
   */
  public boolean dispose() throws DSOEException {
    // Maps are cleared in place rather than replaced, so a map handed in through a setter is
    // emptied for its caller too. Scalar fields return to their declared initial values, and
    // isClean false forces the next getFormatList to rebuild.
    beginTime = null;
    beginTimeOfParseInfo = null;
    if (commentHash != null) {
      commentHash.clear();
    }
    endTime = null;

    if (formatList != null) {
      formatList.clear();
    }
    healthStatus = HealthStatus.NA;
    isCanceling = false;
    isClean = false;
    if (nameHash != null) {
      nameHash.clear();
    }
    priority = RecommendationPriority.HIGH;
    if (statement != null) {
      statement = null;
    }
    status = SQLInfoStatus.CANCELLED;
    if (subqueryEndLineHash != null) {
      subqueryEndLineHash.clear();
    }
    if (textHash != null) {
      textHash.clear();
    }
    if (typeHash != null) {
      typeHash.clear();
    }

    FormatObjectFactory.drop(this);
    return true;
  }

  public void forceCancel() {
    isCanceling = true;
  }

  public Timestamp getBeginTime() {
    return beginTime;
  }

  /**
   * Never returns null: a missing line yields "". A null commentHash is created here, so reading a
   * comment also initialises the map.
   */
  public String getComment(int lineNo) {
    if (commentHash == null) {
      commentHash = new HashMap();
    }
    String comment = (String) commentHash.get(new Integer(lineNo));
    if (comment == null) {
      comment = "";
    }
    return comment;
  }

  public ParseInfo getCorrespondingParseInfo(SQL sql) {
    // beginTimeOfParseInfo, set by setBeginTimeOfParseInfo or load, is the key that selects which
    // ParseInfo of the SQL this format belongs to; it stays null until set.
    return (ParseInfo) sql.getInfo(ParseInfo.class.getName(), beginTimeOfParseInfo);
  }

  public Timestamp getEndTime() {
    return endTime;
  }

  public List getFormatList() {
    // While isClean holds, the cached list object is returned as is. A later rebuild assigns a new
    // list instead of changing this one, but dispose clears it.
    if (isClean && formatList != null)
      return formatList;

    HashMap formatHash = new HashMap();

    Set keySet = null;
    Iterator iter = null;
    Integer lineNo = null;

    String text = null;

    if (textHash != null) {
      keySet = textHash.keySet();
      iter = keySet.iterator();
      while (iter.hasNext()) {
        lineNo = (Integer) iter.next();
        text = (String) textHash.get(lineNo);
        FormatLineValue lineValue = new FormatLineValueImpl(text, "");
        formatHash.put(lineNo, lineValue);
      }
    }

    String comment = null;
    FormatLineValue lineValue = null;

    if (commentHash != null) {
      keySet = commentHash.keySet();
      iter = keySet.iterator();
      while (iter.hasNext()) {
        lineNo = (Integer) iter.next();
        comment = (String) commentHash.get(lineNo);
        lineValue = (FormatLineValue) formatHash.get(lineNo);
        if (lineValue == null) {
          lineValue = new FormatLineValueImpl("", "");
        }
        ((FormatLineValueImpl) lineValue).setComments(comment);
        formatHash.put(lineNo, lineValue);
      }
    }

    if (subqueryEndLineHash != null) {
      keySet = subqueryEndLineHash.keySet();
      iter = keySet.iterator();
      Integer endLineO = null;
      int endLine;
      while (iter.hasNext()) {
        lineNo = (Integer) iter.next();
        endLineO = (Integer) subqueryEndLineHash.get(lineNo);
        // A null end line is skipped, so that entry keeps FormatLineValueImpl's default end line
        // of -1.
        if (endLineO != null) {
          endLine = endLineO.intValue();
          lineValue = (FormatLineValue) formatHash.get(lineNo);
          if (lineValue == null) {
            lineValue = new FormatLineValueImpl("", "");
          }
          ((FormatLineValueImpl) lineValue).setEndLine(endLine);
          formatHash.put(lineNo, lineValue);
        }
      }
    }

    if (typeHash != null) {
      keySet = typeHash.keySet();
      iter = keySet.iterator();
      String type;
      while (iter.hasNext()) {
        lineNo = (Integer) iter.next();
        type = (String) typeHash.get(lineNo);
        // A null type or name is stored as "", so these entries never return null from getType or
        // getName.
        if (type == null)
          type = "";
        lineValue = (FormatLineValue) formatHash.get(lineNo);
        if (lineValue == null) {
          lineValue = new FormatLineValueImpl("", "");
        }
        ((FormatLineValueImpl) lineValue).setType(type);
        formatHash.put(lineNo, lineValue);
      }
    }

    if (nameHash != null) {
      keySet = nameHash.keySet();
      iter = keySet.iterator();
      String name;
      while (iter.hasNext()) {
        lineNo = (Integer) iter.next();
        name = (String) nameHash.get(lineNo);
        if (name == null)
          name = "";
        lineValue = (FormatLineValue) formatHash.get(lineNo);
        if (lineValue == null) {
          lineValue = new FormatLineValueImpl("", "");
        }
        ((FormatLineValueImpl) lineValue).setName(name);
        formatHash.put(lineNo, lineValue);
      }
    }

    formatList = new ArrayList();

    // Line numbers are written into the values only here, because the constructors used above take
    // none. HashMap order is arbitrary, so the sort below decides the final order.
    iter = formatHash.keySet().iterator();
    while (iter.hasNext()) {
      lineNo = (Integer) iter.next();
      lineValue = (FormatLineValue) formatHash.get(lineNo);
      ((FormatLineValueImpl) lineValue).setLineNo(lineNo.intValue());
      formatList.add(lineValue);
    }

    CompLineValue tempComp = new CompLineValue();

    Collections.sort(formatList, tempComp);

    isClean = true;
    return formatList;
  }

  public HealthStatus getHealthStatus() {
    return healthStatus;
  }

  public RecommendationPriority getPriority() {
    return priority;
  }

  public Statement getStatement() {
    return statement;
  }

  public SQLInfoStatus getStatus() {
    return status;
  }

  public boolean isCanceling() {
    return isCanceling;
  }

  /**
   * Replaces all existing data with the contents of the XML file; nameHash is reset but not filled
   * here, so no names are present after the load. Any failure, including bad numbers or timestamps,
   * is rethrown as DSOEException.
   */
  public boolean load(String a_fileName) throws DSOEException {
    String METHOD_NAME = "public boolean load(String fileName) throws OSCException";
    if (FormatConst.isLogEnabled() || FormatConst.isTraceEnabled()) {
      FormatTraceLogger.logEntry(CLASS_NAME, METHOD_NAME, "Starts to load FormatInfo");
    }

    try {
      // set HashMaps of formatInfo;
      formatList = new ArrayList();
      textHash = new HashMap();
      commentHash = new HashMap();
      subqueryEndLineHash = new HashMap();

      typeHash = new HashMap();
      nameHash = new HashMap();

      Document doc = XMLUtil.TransXmlToDom("", a_fileName);

      // Get first child
      Node temp = doc.getFirstChild().getFirstChild();

      // Get the root's attributes.
      NamedNodeMap a_attrs = doc.getFirstChild().getAttributes();
      // The document's first child is treated as the root: its attributes fill the run fields, and
      // its child nodes are walked as lines.
      if (a_attrs != null) {
        buildAttribute(a_attrs);
      }

      // Get line value cells
      // Build textHash and commentHash
      int tempLineNo = 0;
      String tempText = "";
      String tempComment = "";
      int tempEndline = 0;

      String tempType = "";

      while (temp != null) {
        // Children without attributes, such as whitespace text nodes between elements, return null
        // from getAttributes and are skipped. Every other child adds one entry to each of four
        // maps and to formatList.
        a_attrs = temp.getAttributes();
        if (a_attrs != null) {
          for (int index = 0; index < a_attrs.getLength(); index++) {
            Node nodeTemp = a_attrs.item(index);
            if ("NO".equals(nodeTemp.getNodeName())) {
              // A NO or ENDLINE value that is not an integer, such as "1a", makes parseInt throw
              // NumberFormatException, which the catch below turns into DSOEException.
              tempLineNo = Integer.parseInt(nodeTemp.getNodeValue().trim());
            } else if ("TEXT".equals(nodeTemp.getNodeName())) {
              tempText = XMLUtil.replaceXMLStringToString(nodeTemp.getNodeValue());
            } else if ("COMMENTS".equals(nodeTemp.getNodeName())) {
              tempComment = XMLUtil.replaceXMLStringToString(nodeTemp.getNodeValue());
            } else if ("ENDLINE".equals(nodeTemp.getNodeName())) {
              tempEndline = Integer.parseInt(nodeTemp.getNodeValue().trim());
            } else if ("TYPE".equals(nodeTemp.getNodeName())) {
              tempType = nodeTemp.getNodeValue().trim();
            }
          }
          // The maps are keyed by line number, so a repeated NO overwrites the earlier map
          // entries. formatList keeps both values until the list is next rebuilt.
          textHash.put(new Integer(tempLineNo), tempText);
          commentHash.put(new Integer(tempLineNo), tempComment);

          typeHash.put(new Integer(tempLineNo), tempType);

          subqueryEndLineHash.put(new Integer(tempLineNo), new Integer(tempEndline));

          FormatLineValue lineValue = new FormatLineValueImpl(tempLineNo, tempText, tempComment,
              tempEndline, tempType);
          formatList.add(lineValue);
        }

        temp = temp.getNextSibling();
      }
      // The list built here is already complete, so getFormatList returns it without merging until
      // a comment change marks it stale.
      isClean = true;

      if (FormatConst.isLogEnabled() || FormatConst.isTraceEnabled())
        FormatTraceLogger.logExit(CLASS_NAME, METHOD_NAME, "Finish to load FormatInfo");
      return true;
    } catch (Exception e) {
      if (FormatConst.isLogEnabled() || FormatConst.isTraceEnabled())
        FormatTraceLogger.logException(e, CLASS_NAME, METHOD_NAME, e.getMessage());
      throw new DSOEException(e);
    }
  }

  public String save(String a_path) throws DSOEException {
    String METHOD_NAME = "public String save(String path) throws OSCException";
    if (FormatConst.isLogEnabled() || FormatConst.isTraceEnabled()) {
      FormatTraceLogger.logEntry(CLASS_NAME, METHOD_NAME, "Starts to save FormatInfo");
    }

    // Rebuilding here makes the list written below reflect comment edits made since the last load
    // or merge. It also creates the list when only the maps were set.
    getFormatList();
    // These checks run before the try, so their RuntimeExceptions reach the caller unwrapped. A
    // directory failure below is different: the catch turns it into DSOEException.
    if (this.getStatus() == null) {
      if (FormatConst.isLogEnabled() || FormatConst.isTraceEnabled()) {
        FormatTraceLogger.logError(CLASS_NAME, METHOD_NAME, "The status of formatInfo is null");
      }
      throw new RuntimeException("The SQLInfo cannot be saved because its status is null.");
    } else if (this.getStatus() != SQLInfoStatus.COMPLETED) {
      if (FormatConst.isLogEnabled() || FormatConst.isTraceEnabled()) {
        FormatTraceLogger.logError(CLASS_NAME, METHOD_NAME, "FormatInfo is not complete");
      }
      throw new RuntimeException("The SQLInfo cannot be saved because its status is "
          + this.getStatus() + ".");
    }
    String newFilePath = null;
    try {
      // Names come from the current time in milliseconds. The loop below takes a fresh time-based
      // name for as long as a file with the current name exists.
      String fileName = "FormatInfo" + System.currentTimeMillis() + ".XML";

      //Create file directory
      File dir = new File(a_path);
      if (!dir.exists()) {
        boolean isSuccess = dir.mkdirs();
        if (!isSuccess) {
          if (FormatConst.isLogEnabled() || FormatConst.isTraceEnabled()) {
            FormatTraceLogger.logError(CLASS_NAME, METHOD_NAME, "Failed to create file directory");
          }
          throw new RuntimeException("Failed to create file directory " + a_path + ".");
        }
      }
      // make sure the file does not exist.
      File newFile;
      while (true) {
        newFilePath = a_path + File.separator + fileName;
        newFile = new File(newFilePath);
        if (!newFile.exists()) {
          break;
        }
        fileName = "FormatInfo" + System.currentTimeMillis() + ".XML";
      }
      if (newFile == null) {
        String[] token = {newFilePath};
        if (FormatConst.isLogEnabled() || FormatConst.isTraceEnabled()) {
          FormatTraceLogger.logError(CLASS_NAME, METHOD_NAME, "Failed to generate XML file");
        }
        throw new XMLFileGenerateException(null, new OSCMessage("16010601", token));
      }
      // out put the file
      BufferedWriter wr = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(newFile),
          "UTF8"));
      // The file is written as UTF-8: the root XML element with the run fields as attributes, then
      // one LINE element per list entry, then a single newline.
      try {
      // the first line
      wr.write("<XML VER='4.1.2' ");

      // Timestamp.toString writes the JDBC escape form that Timestamp.valueOf in buildAttribute
      // reads back.
      wr.write("BEGINTIME='" + this.beginTime + "' ");
      wr.write("BEGINTIMEOFPARSEINFO='" + this.beginTimeOfParseInfo + "' ");
      wr.write("ENDTIME='" + this.endTime + "' ");
      wr.write("HEALTHSTATUS='" + this.healthStatus + "' ");
      wr.write("PRIORITY='" + this.priority + "' ");
      wr.write("STATUS='" + this.status + "'>");

      Iterator iter = this.formatList.iterator();
      FormatLineValue lineValueTemp = null;
      while (iter.hasNext()) {
        lineValueTemp = (FormatLineValue) iter.next();
        // load reverses the escaping of TEXT and COMMENTS with replaceXMLStringToString. NAME is
        // written here, but load does not read it back.
        wr.write("<LINE NO='" + lineValueTemp.getLineNo() + "' TEXT='"
            + XMLUtil.replaceStringToXMLString(lineValueTemp.getText()) + "' COMMENTS='"
            + XMLUtil.replaceStringToXMLString(lineValueTemp.getComments()) + "' TYPE='"
            + lineValueTemp.getType() + "' NAME='" + lineValueTemp.getName() + "' ENDLINE='"
            + lineValueTemp.getEndLine() + "' />");
      }
      wr.write("</XML>");
      wr.newLine();
      } finally {
      // The writer is closed whether or not writing succeeds.
      wr.close();
      }

    } // end of try

    // deal with exceptions
    catch (Exception e) {
      if (FormatConst.isLogEnabled() || FormatConst.isTraceEnabled())
        FormatTraceLogger.logException(e, CLASS_NAME, METHOD_NAME, e.getMessage());
      throw new DSOEException(e);
    }

    if (FormatConst.isLogEnabled() || FormatConst.isTraceEnabled())
      FormatTraceLogger.logExit(CLASS_NAME, METHOD_NAME, "Finish to save FormatInfo");
    // Returns the full path of the written file: the given directory, the separator, then the
    // generated name.
    return newFilePath;
  }

  public void setBeginTime(Timestamp a_timestamp) {
    beginTime = a_timestamp;
  }

  public void setBeginTimeOfParseInfo(Timestamp a_timestamp) {
    beginTimeOfParseInfo = a_timestamp;
  }

  public void setEndTime(Timestamp a_timestamp) {
    endTime = a_timestamp;
  }

  /**
   * Stores the caller's map itself, so later changes to it, and dispose clearing it, are seen by
   * both holders.
   */
  public void setTextHash(HashMap a_hashMap) {
    textHash = a_hashMap;
  }

  public void setCommentHash(HashMap a_hash) {
    this.commentHash = a_hash;
  }

  public void setHealthStatus(HealthStatus a_status) {
    healthStatus = a_status;
  }

  public void setPriority(RecommendationPriority a_priority) {
    priority = a_priority;
  }

  public void setStatement(Statement a_stmt) {
    statement = a_stmt;
  }

  public void setStatus(SQLInfoStatus a_status) {
    status = a_status;
  }

  public void setSubqueryEndLineHash(HashMap a_hash) {
    subqueryEndLineHash = a_hash;
  }

  /**
   * Returns the live map, not a copy.
   */
  public HashMap getTypeHash() {
    return typeHash;
  }

  public void setTypeHash(HashMap typeHash) {
    this.typeHash = typeHash;
  }

  public HashMap getNameHash() {
    return nameHash;
  }

  public void setNameHash(HashMap nameHash) {
    this.nameHash = nameHash;
  }
}
