/*
 * Holds the shared vocabulary for writing and reading EIA results as XML: the declaration header,
 * an inline DTD, element names, the indent step, and helpers that turn attribute text back into
 * values. Serializers such as EIAParameters.toXMLString and FilteringElementImpl.toXMLString build
 * element tags from these names. Parsers pass each attribute's text through the get helpers, which
 * treat the NULL_IN_XML marker as an absent value.
 */
package com.ibm.datatools.dsoe.eia.zos.impl;

class EIACommon {
	
	// XML Header
	final static String xmlHeader = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n";
	// DTD for XML
	final static StringBuffer staticlDTD = new StringBuffer(
			"<!DOCTYPE eiainfo[ \n" + "<!ELEMENT  eiainfo ANY> \n"
					+ "<!ATTLIST  eiainfo   \n" + "  joinSequence  CDATA  #IMPLIED \n"
					+ "  beginTime  CDATA  #IMPLIED \n" + "  endTime  CDATA  #IMPLIED \n"
					+ "  status  CDATA  #IMPLIED \n" + "> \n" + "<!ELEMENT warningMsg ANY> \n"
					+ "<!ELEMENT eiapara ANY> \n" + "<!ATTLIST eiapara \n"
					+ "  joinSequence  CDATA  #IMPLIED \n" + "  isManuallySetJoinSeq  CDATA  #IMPLIED \n"
					+ "> \n" + "<!ELEMENT tabref ANY> \n" + "<!ATTLIST  tabref   \n"
					+ "  qBlockNo  CDATA  #IMPLIED \n" + "  tableCreator  CDATA  #IMPLIED \n"
					+ "  tableName  CDATA  #IMPLIED \n" + "  tabNo  CDATA  #IMPLIED \n" + "> \n"
					+ "<!ELEMENT ixa ANY> \n" + "<!ATTLIST  ixa   \n"
					+ "  creator  CDATA  #IMPLIED \n"
					+ "  matchFilterFacter  CDATA  #IMPLIED \n" + "  name  CDATA  #IMPLIED \n"
					+ "  totalfFilterFacter  CDATA  #IMPLIED \n" + "> \n"
					+ "<!ELEMENT character ANY> \n" + "<!ATTLIST  character   \n"
					+ "  characters_0  CDATA  #IMPLIED \n" + "  characters_1  CDATA  #IMPLIED \n"
					+ "  characters_2  CDATA  #IMPLIED \n" + "  characters_3  CDATA  #IMPLIED \n"
					+ "> \n" + "<!ELEMENT joininfo ANY> \n" + "<!ATTLIST  joininfo   \n" + "> \n"
					+ "<!ELEMENT localinfo ANY> \n" + "<!ATTLIST  localinfo   \n"
					+ "  matchMostFilteringLoc  CDATA  #IMPLIED \n" + "> \n"
					+ "<!ELEMENT filterelmt ANY> \n" + "<!ATTLIST  filterelmt   \n"
					+ "  columnCard  CDATA  #IMPLIED \n" + "  columnName  CDATA  #IMPLIED \n"
					+ "  multiCard  CDATA  #IMPLIED \n" + "> \n"
					+ "<!ELEMENT filterelmt2 ANY> \n" + "<!ATTLIST  filterelmt2   \n"
					+ "  columnCard  CDATA  #IMPLIED \n" + "  columnName  CDATA  #IMPLIED \n"
					+ "  multiCard  CDATA  #IMPLIED \n" + "> \n" + "<!ELEMENT predicate ANY> \n"
					+ "<!ATTLIST  predicate   \n" + "  filterFactor  CDATA  #IMPLIED \n"
					+ "  isJoin  CDATA  #IMPLIED \n" + "  isMatching  CDATA  #IMPLIED \n"
					+ "  isScreening  CDATA  #IMPLIED \n" + "  predText  CDATA  #IMPLIED \n" + "> \n"
					+ "<!ELEMENT unCoveredPred ANY> \n" + "<!ATTLIST  unCoveredPred   \n"
					+ "  filterFactor  CDATA  #IMPLIED \n" + "  isJoin  CDATA  #IMPLIED \n"
					+ "  isMatching  CDATA  #IMPLIED \n" + "  isScreening  CDATA  #IMPLIED \n"
					+ "  predText  CDATA  #IMPLIED \n" + "> \n" + "]> \n");
	/**
	 * xml node names
	 */
	final static String nodeEiaInfo = "eiainfo";
	/**
	 * Each name must match an element declared in the DTD above. FilteringElementImpl writes
	 * either nodeFilterElement or nodeFilterElement2, depending on the name its caller passes, and
	 * always nests its children under nodePredicate.
	 */
	final static String nodeEiapara = "eiapara";
	final static String nodeTabRef = "tabref";
	final static String nodeIxAssessment = "ixa";
	final static String nodeCharacter = "character";
	final static String nodeLocalInfo = "localinfo";
	final static String nodeJoinInfo = "joininfo";
	final static String nodeFilterElement = "filterelmt";
	final static String nodeFilterElement2 = "filterelmt2";
	final static String nodePredicate = "predicate";
	final static String nodeUnCoveredPred = "unCoveredPred";
	
	/**
	 * Matches the warningMsg element declared in the DTD.
	 */
	final static String warningMsg = "warningMsg";	
	// Used by XML
    final static String indentStr = "  ";
    
    /**
     * Returns null only for the exact marker; any other text, null included, comes back unchanged.
     */
    static String getString(String xmlString){
    	if (NULL_IN_XML.equals(xmlString)) {
			return null;
		} 
    	return xmlString;
    }
    
    /**
     * Text other than the marker must be in the JDBC timestamp format, such as "2000-01-31
     * 10:20:30.0", or Timestamp.valueOf throws IllegalArgumentException.
     */
    static java.sql.Timestamp getTimestamp(String xmlString){
    	if (NULL_IN_XML.equals(xmlString)) {
			return null;
		} 
    	return java.sql.Timestamp.valueOf(xmlString);
    }    
    
    /**
     * The marker becomes 0, so a stored NULL reads back the same as a real 0.0. For example,
     * "NULL" gives 0.0 and "12.5" gives 12.5. A null argument makes parseDouble throw
     * NullPointerException.
     */
    static double getDouble(String xmlString){
    	if (NULL_IN_XML.equals(xmlString)) {
			return 0;
		}
    	return Double.parseDouble(xmlString);
    }
    
    /**
     * The marker becomes 0. Other text must be a plain integer: "7" gives 7, while "7.0" throws
     * NumberFormatException.
     */
    static int getInt(String xmlString){
    	if (NULL_IN_XML.equals(xmlString)) {
			return 0;
		}
    	return Integer.parseInt(xmlString);
    }
    
    
    /**
     * Matching is case-sensitive, so "null" or "Null" is not treated as the marker.
     */
    final static String NULL_IN_XML = "NULL";
}
