/*
 * SAX handler that reads explain result XML and accumulates plan figures: total estimated cost,
 * cardinality, and counts of join, table-scan and index-scan operators. parse resets every counter
 * and the state, and the SAX callbacks then update them, so the getters report the most recent
 * parse. startElement picks a dialect state from a descriptor's type attribute. A following data
 * element with a recognised name moves to a cost or cardinality sub-state and opens a buffer;
 * characters fills it, and endElement parses and adds the value, then returns to the dialect
 * state.
 */
package com.ibm.datatools.appmgmt.explain;

import java.io.IOException;
import java.io.InputStream;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * 
 * SAX XML Parser for explain result XML.
 */
public class ExplainXMLParser
	extends DefaultHandler {

	private static final String	DESCRIPTOR_KEY              = "descriptor";
	private static final String	TYPE_KEY					= "type";
	private static final String TYPE_DB2LUW_KEY				= "db2luw.return";
	private static final String TYPE_DB2Z_KEY				= "db2zos.query";
	private static final String TYPE_IDS_KEY				= "ids.queryblock";
	private static final String TYPE_ORACLE_SKEY			= "oracle.SELSTMT";
	private static final String TYPE_ORACLE_IKEY			= "oracle.INSSTMT";
	private static final String TYPE_ORACLE_DKEY			= "oracle.DELSTMT";
	private static final String TYPE_ORACLE_UKEY			= "oracle.UPDSTMT";
	private static final String TYPE_ORACLE_MKEY			= "oracle.MERGSTMT";
	
	private static final String DATA_KEY					= "data";
	private static final String NAME_KEY					= "name";
	private static final String ESTIMATED_COST_KEY			= "Estimated Cost";
	private static final String TOTALCOST_KEY				= "TOTALCOST";
	private static final String CPUSUCOST_KEY				= "CPSUCOST";
	private static final String CARDINALITY_KEY				= "Cardinality";
	private static final String ORACLE_ESTIMATED_COST_KEY   = "COSTNF";
	
	
	/**
	 * The dialect states say which data names count, and each cost or cardinality sub-state marks
	 * that the current data text is being collected.
	 */
	private enum State {
		None,IxScan, TbScan, DB2Z,DB2Z_CPUCOST,DB2Z_CARDINALITY,DB2LUW,DB2LUW_CPUCOST,DB2LUW_CARDINALITY,IDS,IDS_CPUCOST,IDS_CARDINALITY,ORACLE,ORACLE_CARDINALITY,ORACLE_COST,DATA;
	}
	
	/**
	 * Matching uses case-sensitive indexOf, so the lowercase and uppercase markers each match only
	 * types spelled the same way.
	 */
	private static final String[]	TBSCAN_KEYS    = { ".tbscan",".rscan",".xscan",
		".TBFULL",".TBSAMPL",".TBCLUSTR",".TBRIDRNG",".TBHASH",".TBSRIDRNG",".TBURID",".TBIRID",".TBLIRID",".TBGIRID"};  // scan type keywords
	private static final String[]	IXSCAN_KEYS    = { ".iscan",".ixscan",".miscan",".xiscan",".eiscan",".IXUNIQUE" ,".IXRANGE",".IXRANGED",".IXFULL",".IXFULLD",
		".IXFASTFS",".IXSKIPS"};  // scan type keywords
	/**
	 * isJoin is tested before the scan checks, so a type such as db2zos.rscan_with_join_no_sort
	 * counts as a join even though it also contains .rscan.
	 */
	private static final String[]	JOIN_KEYS      = { "db2luw.hsjoin", "db2luw.msjoin","db2luw.nljoin","ids.nljoin","ids.cpjoin","ids.hsjoin",
		"db2zos.rscan_with_join_no_sort"
			,"db2zos.rscan_with_join_with_sort"
			,"db2zos.wfscan_newtable_with_join"
			,"db2zos.wfscan_composite_with_join"
			,"db2zos.wfscan_for_hybrid_join"
			,"db2zos.fetch_with_join_no_sort"
			,"db2zos.fetch_with_join_with_sort"
			,"db2zos.iscan_with_join_with_fetch"
			,"db2zos.iscan_with_join_no_fetch"
			,"db2zos.join" ,"oracle.NLJOIN","oracle.MJOIN","oracle.HJOIN" };
	
	private SAXParser				parser;
	private State currentState;
	/**
	 * Sum of every recognised cost value in the whole document; unparsable text adds 0.
	 */
	private double totalCost;
	/**
	 * Sum of every recognised cardinality value; text that Long.parseLong rejects, such as 1.5E3,
	 * adds 0.
	 */
	private long cardinality;
	
	/**
	 * @return Gets totalCost
	 */
	public double getTotalCost() {
		return totalCost;
	}
	
	private int joinCount;
  /**
   * Turns off external DTD loading, validation, and external general and parameter entities before
   * building the one parser this handler reuses.
   */
  public ExplainXMLParser() throws SAXException, ParserConfigurationException {
		SAXParserFactory instance = SAXParserFactory.newInstance();

		instance.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
		instance.setFeature("http://xml.org/sax/features/validation", false);
		instance.setFeature("http://xml.org/sax/features/external-general-entities", false);
		instance.setFeature("http://xml.org/sax/features/external-parameter-entities", false);

		this.parser = instance.newSAXParser();

	}

    public void parse(InputStream is)
      throws SAXException, IOException {
      // Resetting first lets one instance parse several streams, with results reflecting only the
      // latest one.
      currentState = State.None;
      totalCost = 0;
      cardinality = 0;
      joinCount = 0;
      tbScanCount = 0;
      ixScanCount = 0;
      this.parser.parse(is, this);
    }

	@Override
	public void startElement(String namespaceURI, String localname, String qName, Attributes attributes) {
	  // A descriptor is examined only while in None, so descriptors nested inside one that set a
	  // dialect state are neither classified nor counted. The else-if chain gives each type at
	  // most one effect, checked in the order dialect, join, table scan, index scan.
	  if (qName.equalsIgnoreCase(DESCRIPTOR_KEY) && (currentState == State.None)){
	    String type = attributes.getValue(TYPE_KEY);
	    String name = attributes.getValue(NAME_KEY);
	    if (type != null){
	      if ( type.equalsIgnoreCase(TYPE_DB2LUW_KEY)){
	        currentState = State.DB2LUW;
	      } else if ( type.equalsIgnoreCase(TYPE_DB2Z_KEY)){
	        currentState = State.DB2Z;
	      } else if ( type.equalsIgnoreCase(TYPE_IDS_KEY)){
          currentState = State.IDS;
        } else
            if ( isOracleOperator(type)){
              	currentState = State.ORACLE;
            
        } else if (isJoin(type)){
	        joinCount++;
	      } else if (isTBScan(type)){
	    	  tbScanCount++;
	      } else if (isIXScan(type)){
	    	  ixScanCount++;
	      }
	    }
	    // Clearing the buffer here stops characters from collecting text until a matching data
	    // element opens a new buffer.
	    buffer = null;
	  } else if ( qName.equalsIgnoreCase(DATA_KEY)){
	    // Names are matched case-insensitively per dialect: CPSUCOST for DB2Z, TOTALCOST for
	    // DB2LUW, Estimated Cost for IDS and COSTNF for Oracle, plus Cardinality for all four. Any
	    // other name leaves the state unchanged.
	    String name = attributes.getValue(NAME_KEY);
	    if (currentState == State.DB2Z){
	      if (name.equalsIgnoreCase(CPUSUCOST_KEY)){
	        buffer = new StringBuffer();
	        currentState = State.DB2Z_CPUCOST;
	      } else if (name.equalsIgnoreCase(CARDINALITY_KEY)){
	        buffer = new StringBuffer();
	        currentState = State.DB2Z_CARDINALITY;
	      }
	    } else  if (currentState == State.DB2LUW){
	      if (name.equalsIgnoreCase(TOTALCOST_KEY)){
	        buffer = new StringBuffer();
	        currentState = State.DB2LUW_CPUCOST;
	      } else if (name.equalsIgnoreCase(CARDINALITY_KEY)){
	        buffer = new StringBuffer();
	        currentState = State.DB2LUW_CARDINALITY;
	      }
	    } else if (currentState == State.IDS){
	    	 if (name.equalsIgnoreCase(ESTIMATED_COST_KEY)){
		        buffer = new StringBuffer();
		        currentState = State.IDS_CPUCOST;
		      } else if (name.equalsIgnoreCase(CARDINALITY_KEY)){
		        buffer = new StringBuffer();
		        currentState = State.IDS_CARDINALITY;
		      }
		} else if (currentState == State.ORACLE){
			if ((name.equalsIgnoreCase(ORACLE_ESTIMATED_COST_KEY))){
				buffer = new StringBuffer();
				
				currentState = State.ORACLE_COST;
			} else if ((name.equalsIgnoreCase(CARDINALITY_KEY))){
				buffer = new StringBuffer();
				
				currentState = State.ORACLE_CARDINALITY;
			}
			
	    }
	    
	    
	}
	  }
	public int getJoinCount() {
		return joinCount;
	}
	
	public boolean isOracleOperator(String typeString){
		// Oracle descriptors need a whole-string, case-insensitive match to one of five statement
		// types, unlike the substring tests used for joins and scans.
		if ((typeString.equalsIgnoreCase(TYPE_ORACLE_SKEY)) ||
				(typeString.equalsIgnoreCase(TYPE_ORACLE_IKEY)) ||
				(typeString.equalsIgnoreCase(TYPE_ORACLE_DKEY)) ||
				(typeString.equalsIgnoreCase(TYPE_ORACLE_UKEY))||
				(typeString.equalsIgnoreCase(TYPE_ORACLE_MKEY))) {
			return true;
		}
		return false;
	}
	@Override
	public void endElement(String namespaceURI, String localname,	String qName) throws SAXException {
	  if ( qName.equalsIgnoreCase(DATA_KEY)){
	    // Closing a data element in a cost sub-state adds its parsed text to totalCost and drops
	    // back to the dialect state so the next data element can match; for example, 12.5 then 3
	    // gives 15.5.
	    if ((currentState == State.DB2Z_CPUCOST) || (currentState == State.DB2LUW_CPUCOST) || (currentState == State.IDS_CPUCOST) || (currentState == State.ORACLE_COST)){
	      if (buffer != null){
	        try {
	          totalCost = totalCost + getDoubleValue(buffer.toString());
	          buffer = null;
	        } catch (Exception e){
	          
	        }
	        buffer = null;
	      }
	      if (currentState == State.DB2Z_CPUCOST){
	        currentState = State.DB2Z;
	      } else if (currentState == State.DB2LUW_CPUCOST){
	        currentState = State.DB2LUW;
	      } else if (currentState == State.IDS_CPUCOST){
            currentState = State.IDS;
          } else if (currentState == State.ORACLE_COST){
	          currentState = State.ORACLE;
          }
	      
	    } else if ((currentState == State.DB2Z_CARDINALITY) || (currentState == State.DB2LUW_CARDINALITY)|| (currentState == State.IDS_CARDINALITY)|| (currentState == State.ORACLE_CARDINALITY)){
	      if (buffer != null){
	        try {
	          cardinality = cardinality + getLongValue(buffer.toString());
	          buffer = null;
	        } catch (Exception e){
	          
	        }
	        buffer = null;
	      }
	      if (currentState == State.DB2Z_CARDINALITY){
	        currentState = State.DB2Z;
	      } else if (currentState == State.DB2LUW_CARDINALITY){
	        currentState = State.DB2LUW;
	        } else if (currentState == State.IDS_CARDINALITY){
	            currentState = State.IDS;
	        } else if (currentState == State.ORACLE_CARDINALITY){
	  	        currentState = State.ORACLE;
	  	      } 
	    } 
	    
	    
	    
	  } else if ( qName.equalsIgnoreCase(DESCRIPTOR_KEY)){
	    // Ending any descriptor, nested or not, returns to None, so the next descriptor can set a
	    // dialect again.
	    currentState = State.None;
	  }
	}

	private boolean isJoin(String type) {
	  for (String joinType: JOIN_KEYS){
	    if ( type.indexOf(joinType) != -1){
	      return true;
	    }
	  }
	  return false;
	}

	/**
	 * Text of the open cost or cardinality data element; null while no such element is open.
	 */
	StringBuffer	buffer;
	@Override
	public void characters(char ch[], int start, int length) {
	  // SAX may deliver one text node in several chunks, so text is appended rather than replaced.
	  if ( buffer != null){
	    buffer.append(ch, start, length);
	  }
	}

	private double getDoubleValue(String buffer) {
	  try {
        // Returns 0 instead of throwing on unparsable or null text, so a bad value leaves the
        // running sum unchanged.
        return  Double.parseDouble(buffer);
      } catch (Exception e) {
        // just use zero 
        return 0;
      }
	}

	private long getLongValue(String buffer) {
      try {
        return  Long.parseLong(buffer);
      } catch (Exception e) {
        // just use zero 
        return 0;
      }
  }

	private int tbScanCount;
	private int ixScanCount;
	
	public long getCardinality() {
		return cardinality;
	}

	public int getTbScanCount() {
		return tbScanCount;
	}

	public int getIxScanCount() {
		return ixScanCount;
	}
	private boolean isTBScan(String type) {
		for (String scan: TBSCAN_KEYS){
			if ( type.indexOf(scan) != -1){
			      return true;
			    }
		}
	      return false;
	}
	private boolean isIXScan(String type) {
		for (String scan: IXSCAN_KEYS){
			if ( type.indexOf(scan) != -1){
			      return true;
			    }
		}
	      return false;
	}
}
