package com.ibm.datatools.dsoe.eia.luw.impl;

import java.sql.Timestamp;

class EIACommon
{
  /**
   * <?xml version="1.0" encoding="UTF-8"?>
   */
  static final String xmlHeader="<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n";
  

  /**
   * Static xml document type define.
   */
  static final StringBuffer staticlDTD = new StringBuffer("<!DOCTYPE eiainfo" + "[ \n" 
      + "<!ELEMENT  eiainfo ANY> \n" 
      + "<!ATTLIST  eiainfo   \n" 
      + "  joinSequence  CDATA  #IMPLIED \n" 
      + "  beginTime  CDATA  #IMPLIED \n" 
      + "  endTime  CDATA  #IMPLIED \n" 
      + "  status  CDATA  #IMPLIED \n" 
      + "> \n" 
      + "<!ELEMENT warningMsg ANY> \n"
      + "<!ELEMENT eiapara ANY> \n" 
      + "<!ATTLIST eiapara \n" 
      + "  joinSequence  CDATA  #IMPLIED \n" 
      + "  isManuallySetJoinSeq  CDATA  #IMPLIED \n" 
      + "> \n" 
      + "<!ELEMENT tabref ANY> \n" 
      + "<!ATTLIST  tabref   \n" 
      + "  qBlockNo  CDATA  #IMPLIED \n" 
      + "  tableCreator  CDATA  #IMPLIED \n" 
      + "  tableName  CDATA  #IMPLIED \n" 
      + "  tabNo  CDATA  #IMPLIED \n" 
      + "> \n" 
      + "<!ELEMENT ixa ANY> \n" 
      + "<!ATTLIST  ixa   \n" 
      + "  creator  CDATA  #IMPLIED \n" 
      + "  matchFilterFacter  CDATA  #IMPLIED \n" 
      + "  name  CDATA  #IMPLIED \n" 
      + "  totalfFilterFacter  CDATA  #IMPLIED \n" 
      + "> \n" 
      + "<!ELEMENT character ANY> \n" 
      + "<!ATTLIST  character   \n" 
      + "  characters_0  CDATA  #IMPLIED \n" 
      + "  characters_1  CDATA  #IMPLIED \n" 
      + "  characters_2  CDATA  #IMPLIED \n" 
      + "  characters_3  CDATA  #IMPLIED \n" 
      + "> \n" 
      + "<!ELEMENT joininfo ANY> \n" 
      + "<!ATTLIST  joininfo   \n" 
      + "> \n" 
      + "<!ELEMENT localinfo ANY> \n" 
      + "<!ATTLIST  localinfo   \n" 
      + "  matchMostFilteringLoc  CDATA  #IMPLIED \n" 
      + "> \n" 
      + "<!ELEMENT filterelmt ANY> \n" 
      + "<!ATTLIST  filterelmt   \n" 
      + "  columnCard  CDATA  #IMPLIED \n" 
      + "  columnName  CDATA  #IMPLIED \n" 
      + "  multiCard  CDATA  #IMPLIED \n" 
      + "> \n" 
      + "<!ELEMENT filterelmt2 ANY> \n" 
      + "<!ATTLIST  filterelmt2   \n" 
      + "  columnCard  CDATA  #IMPLIED \n" 
      + "  columnName  CDATA  #IMPLIED \n" 
      + "  multiCard  CDATA  #IMPLIED \n" 
      + "> \n" 
      + "<!ELEMENT predicate ANY> \n"
      + "<!ATTLIST  predicate   \n" 
      + "  filterFactor  CDATA  #IMPLIED \n" 
      + "  isJoin  CDATA  #IMPLIED \n" 
      + "  isMatching  CDATA  #IMPLIED \n" 
      + "  isScreening  CDATA  #IMPLIED \n" 
      + "  predText  CDATA  #IMPLIED \n" 
      + "> \n" 
      + "<!ELEMENT unCoveredPred ANY> \n" 
      + "<!ATTLIST  unCoveredPred   \n" 
      + "  filterFactor  CDATA  #IMPLIED \n" 
      + "  isJoin  CDATA  #IMPLIED \n" 
      + "  isMatching  CDATA  #IMPLIED \n" 
      + "  isScreening  CDATA  #IMPLIED \n" 
      + "  predText  CDATA  #IMPLIED \n" 
      + "> \n" 
      + "]> \n");
  
  
  /**
   * Start root element.
   */
  static final String nodeEiaInfo = "eiainfo";
  
  /**
   * Parameters element.
   */
  static final String nodeEiapara = "eiapara";
  
  /**
   * Table reference element.
   */
  static final String nodeTabRef  = "tabref";
  
  /**
   * Index assessment element.
   */
  static final String nodeIxAssessment = "ixa";
  
  /**
   * Common elements.
   */
  static final String nodeCharacter = "character";
  
  /**
   * Local filtering information element.
   */
  static final String nodeLocalInfo = "localinfo";
  
  /**
   * Join informations element.
   */
  static final String nodeJoinInfo = "joininfo";
  
  /**
   * Filter element.
   */
  static final String nodeFilterElement = "filterelmt";
  
  /**
   * Index key filter element.
   */
  static final String nodeFilterElement2 = "filterelmt2";
  
  /**
   * Predicate element element.
   */
  static final String nodePredicate = "predicate";
  
  /**
   * Uncovered predicate element.
   */
  static final String nodeUnCoveredPred = "unCoveredPred";
  
  /**
   * Warning message element.
   */
  static final String warningMsg = "warningMsg";
  
  /**
   * indentStr
   */
  static final String indentStr = "  ";
  
  
  /**
   * NULL in xml means is NULL in database.
   */
  static final String NULL_IN_XML = "NULL";
  
  
  /**
   * Utility method to get String object from xml element.
   * 
   * @param str
   * @return String object
   */
  static String getString(String str)
  {
    // The literal text NULL marks a database null, so a real string value "NULL" cannot be told
    // apart from one.
    if( NULL_IN_XML.equals(str) )
      return null;
    
    return str;
  }
  
  
  /**
   * Utility method to get Timestamp object from xml element.
   * 
   * @param tsStr
   * @return Timestamp object
   */
  static Timestamp getTimestamp(String tsStr)
  {
    // Any other text must follow the JDBC timestamp escape format, or valueOf throws
    // IllegalArgumentException.
    if( NULL_IN_XML.equals(tsStr) )
      return null;
    
    return Timestamp.valueOf(tsStr);
  }
  
  
  /**
   * Utility method to get double value from xml element.
   * 
   * @param doubleStr
   * @return double value
   */
  static double getDouble(String doubleStr)
  {
    // A database null becomes 0.0, so it cannot be told apart from a stored zero; text that is not
    // a number throws NumberFormatException.
    if( NULL_IN_XML.equals(doubleStr) )
      return 0.0;
    
    return Double.parseDouble(doubleStr);
  }
  
  
  /**
   * Utility method to get int value from xml element.
   * 
   * @param intStr
   * @return int value
   */
  static int getInt(String intStr)
  {
    // A database null becomes 0, and text that is not an integer throws NumberFormatException.
    if( NULL_IN_XML.equals(intStr) )
      return 0;
    
    return Integer.parseInt(intStr);
  }
}
