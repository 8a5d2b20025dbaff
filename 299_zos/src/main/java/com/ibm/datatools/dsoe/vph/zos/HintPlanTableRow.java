package com.ibm.datatools.dsoe.vph.zos;

import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.vph.core.model.DBVersion;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.List;

import org.apache.xerces.util.XMLChar;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Each HintPlanTableRow instance represents a row of plan\_table
 *
 */
public class HintPlanTableRow {
	
	/**
	 * private variables
	 */	

	private List<HintPlanTableElement> listOfElements=new ArrayList<HintPlanTableElement>();//list of plan\_table Elements
	/**
	 * Indexes the same elements as listOfElements by upper-case column name; a repeated column
	 * replaces the earlier entry here but stays in the list.
	 */
	private Hashtable<String, HintPlanTableElement> tableOfElements = new Hashtable<String, HintPlanTableElement>(100);
	private DBVersion db2Version;//DB2 version
	
	//required columns for VPH	
	   private static String[] requiredCols = {"QUERYNO","OPTHINT","HINT_USED",
			   "APPLNAME","PROGNAME","COLLID","VERSION",
			   "METHOD","CREATOR","TNAME","TABNO","ACCESSTYPE","ACCESSCREATOR","ACCESSNAME",
			   "SORTN_JOIN","SORTC_JOIN","PREFETCH","PAGE_RANGE",
			   "PARALLELISM_MODE","ACCESS_DEGREE","JOIN_DEGREE","WHEN_OPTIMIZE","PRIMARY_ACCESSTYPE"};
	
	
	
	/**
	 * default constructor
	 * @param db2Version,  DB2 version
	 */
	public HintPlanTableRow(DBVersion db2Version){
		this.db2Version=db2Version;
	}
	
	/**
	 * @return the Enumeration of all column names in this row
	 */
	public Enumeration<String> getAllColumnNames(){
		// Hashtable key order is not column order; use listOfElements when order matters.
		return tableOfElements.keys();
	}
	
	/**
	 * Add an element into the hint plan table row
	 */
	void addElement(HintPlanTableElement element){
		listOfElements.add(element);
		tableOfElements.put(element.getColName(),element);
	}
	
	
	/**
	 * get value of a HintPlanTableElement in this row using its column name
	 * @param colName, Column Name of the HintPlanTableElement to be returned
	 * @return value of the HintPlanTableElement
	 */
	public String getValue(String colName){
		// Throws NullPointerException when the column is not present in this row.
		return tableOfElements.get(colName).getColValue();
	}
	
	/**
	 * get a HintPlanTableElement in this row using its column name
	 * @param columnName, Column Name of the HintPlanTableElement to be returned
	 * @return the corresponding HintPlanTableElement
	 */
	public HintPlanTableElement getTableElement(String columnName){
		return tableOfElements.get(columnName);
	}
	
	
	/**
	 * set value of a HintPlanTableElement in this row using its column name
	 * @param colName, Column Name of the HintPlanTableElement
	 * @param  colValue, new column value
	 * 
	 */
	void setValue(String colName,String colValue){
		HintPlanTableElement element=tableOfElements.get(colName);
		// Unknown columns are silently ignored. Keys are the element's own upper-cased names, so a
		// name that is not upper case finds nothing.
		if(element!=null&&element.getColName().compareTo(colName)==0)
			element.setColValue(colValue);
	}
	
	
	/**
	 * get all names and values of HintPlanTableElements for debugging purpose
	 * @return a string representation of Hashtable tableOfElements which contains all HintPlanTableElements in the HintPlanTableRow
	 */
	public String getPropertiesString(){
		return tableOfElements.toString();
	}
	
	
	
	/**
	 * Generates xml representation of the object
	 */
	public Element toXML(Document xmldoc) {
		//Create the root element
		Element root=xmldoc.createElement("row");
		root.setAttribute("db2Version",db2Version+"");
		if(listOfElements==null){
			return root;
		}
		int count=listOfElements.size();
		for(int i=0;i<count;i++){
			HintPlanTableElement e=listOfElements.get(i);
			Element e1=e.toXML(xmldoc);
			root.appendChild(e1);
		}
		return root;
	}
	
	
	/**
	 * Create a new instance of HintPlanTableRow from a xml document definition.
	 * @param ele, Element representing a HintPlanTableRow in xml
	 * @return a new HintPlanTableRow instance

	 */
	public static HintPlanTableRow newInstanceFromXML(Element ele) {
		if(ele==null){
			return null;
		}
		String db2Version = ele.getAttribute("db2Version");
		HintPlanTableRow ret = new HintPlanTableRow(DBVersion.toType(db2Version));
		// getElementsByTagName searches all descendants, not just direct children.
		NodeList lst=ele.getElementsByTagName("cell");
		if(lst==null){
			return ret;
		}
		int count = lst.getLength();
		for(int i=0;i<count;i++){
			Element cellNode=(Element)lst.item(i);
			HintPlanTableElement te=HintPlanTableElement.newInstanceFromXML(cellNode);
			if(te!=null){
				ret.addElement(te);
			}
		}
		return ret;		
	}
	
	/**
	 * Returns true only for a valid high/low surrogate pair that forms a legal supplementary XML
	 * character.
	 */
	private boolean surrogates(int high, int low) {
		if (XMLChar.isHighSurrogate(high)) {
			if (!XMLChar.isLowSurrogate(low)) return false;
			int supplemental = XMLChar.supplemental((char)high, (char)low);
			if (!XMLChar.isValid(supplemental)) return false;
			return true;
		}
		return false;
	} 
	
	private boolean isValidXMLString(String text) {
		if (text==null) {
			return true;
		}
		int length = text.length();
		// An invalid character is accepted only when it starts a valid surrogate pair; the loop
		// then skips the low half, since index was already advanced.
		ok: for (int index = 0; index < length; index++) {
			char ch = text.charAt(index);
			if (!XMLChar.isValid(ch)) {
				if (++index == length) {
					return false;
				}
				if (surrogates(ch, text.charAt(index))) {
					continue ok;
				}
				return false;
			} 
		}
		return true;
	} 	
	
	/**
	 *Get the SQL Statement for save plan
	 * @param sqlid the SQLID used as prefix of the table name
	 * @param planTableColNames the column names of the target plan\_table
	 * @return the INSERT statement for this row
	 */
	String getSavePlanSQL(String sqlid,List<String> planTableColNames) throws DSOEException{
		
		// The target plan_table must contain every column in requiredCols; if not, the row is
		// rejected.
		if (!checkPlanTableValid4VPH(planTableColNames)){
			throw new DSOEException(null);
		}
		
		
		//Integer column and can't be blank.
		String[] IntColName={"QUERYNO","QBLOCKNO","PLANNO","METHOD","TABNO","MATCHCOLS","MIXOPSEQ","PARENT_QBLOCKNO"
				,"TABLE_SCCSID","TABLE_MCCSID","TABLE_DCCSID","ROUTINE_ID","CTEREF","PARENT_PLANNO","SECTNOI"};
		//Possible Integer column which can be blank.
		String[] IntColName2={"ACCESS_DEGREE","ACCESS_PGROUP_ID","JOIN_DEGREE","JOIN_PGROUP_ID","SORTC_PGROUP_ID"
				,"SORTN_PGROUP_ID","MERGE_JOIN_COLS"};
		
		//CHAR Column which might be blank.
		String[] charNullableColName={"PARALLELISM_MODE","CORRELATION_NAME","TABLE_TYPE","STMTTOKEN","BIND_EXPLAIN_ONLY",
				"MERGC","MERGN"};
		
		
		//timestamp columns are not included here, they are handled separately below.
		String valueList="";
		// Values are emitted in the order of planTableColNames, because the INSERT lists no column
		// names and relies on position.
		for (int i=0;i<planTableColNames.size();i++){
			
		 HintPlanTableElement element=tableOfElements.get(planTableColNames.get(i));
		 //the target plan_table has a PARENT_PLANNO column but this row has no value for it
		 if(element==null&&"PARENT_PLANNO".equalsIgnoreCase(planTableColNames.get(i))){
			 // A missing PARENT_PLANNO is added to this row as "null", so the row itself is
			 // changed by building the statement. Any other missing column leaves element null and
			 // causes a NullPointerException below.
			 element=new HintPlanTableElement("PARENT_PLANNO","null");
			 addElement(element);
		 }
		 boolean numberNotNull=false;
		 boolean numberCanBeNull=false;
		 boolean charCanBeNull=false;
		 //check Integer not null column
		 for(int j=0;j<IntColName.length;j++){
			if(IntColName[j].compareToIgnoreCase(element.getColName())==0){
				numberNotNull=true;
				break;
			}
		 }
		 
		//check Integer nullable column
		 for(int j=0;j<IntColName2.length;j++){
			if(IntColName2[j].compareToIgnoreCase(element.getColName())==0){
					numberCanBeNull=true;
					break;
			}
		}
		 
		//check char column can be null
		 for(int j=0;j<charNullableColName.length;j++){
			if(charNullableColName[j].compareToIgnoreCase(element.getColName())==0){
					charCanBeNull=true;
					break;
			}
		}
		 
		 
		if (numberNotNull){
			// Required integer columns fall back to 0 when empty or "null"; for example "" becomes
			// 0.
			if (element.getColValue().length()==0||"null".equals(element.getColValue())){
				valueList+=("0");
			}else{
				valueList+=(numericLiteral(element.getColValue()));
			}
		}else if(numberCanBeNull){
			// An empty value here is not replaced and fails numericLiteral with DSOEException.
			if (element.getColValue().compareTo("null")==0){
				valueList+=("null");
			}else{
				valueList+=(numericLiteral(element.getColValue()));
			}
		}else if(charCanBeNull){
			if (element.getColValue().compareTo("null")==0){
					valueList+=("null");
				}else{
					valueList+=("'");
					// IBM_SERVICE_DATA and HINT_USED are always written as a single blank,
					// whatever their stored value.
					if(("IBM_SERVICE_DATA").compareToIgnoreCase(element.getColName())==0){
						valueList+=(" ");
					}else if(("HINT_USED").compareToIgnoreCase(element.getColName())==0){
						valueList+=(" ");
					}else if(("BIND_TIME").compareToIgnoreCase(element.getColName())==0){
						String bindTime=element.getColValue();
						// Turns "2010-01-02 03:04:05" into the DB2 timestamp form
						// "2010-01-02-03.04.05".
						bindTime=bindTime.replace(' ','-');
						bindTime=bindTime.replace(':','.');
						valueList+=(escapeQuotes(bindTime));
					}else if(("EXPLAIN_TIME").compareToIgnoreCase(element.getColName())==0){
						String bindTime=element.getColValue();
						bindTime=bindTime.replace(' ','-');
						bindTime=bindTime.replace(':','.');
						valueList+=(escapeQuotes(bindTime));
					}else if(element.getColValue().length()==0||!isValidXMLString(element.getColValue())){
							valueList+=(" ");
					}
					else{
						valueList+=(escapeQuotes(element.getColValue()));
					}
					valueList+=("'");
				}
		}else{
			valueList+=("'");
			if (("IBM_SERVICE_DATA").compareToIgnoreCase(element.getColName())==0){
				valueList+=(" ");
			}else if(("HINT_USED").compareToIgnoreCase(element.getColName())==0){
				valueList+=(" ");
			}else if(("BIND_TIME").compareToIgnoreCase(element.getColName())==0){
				String bindTime=element.getColValue();
				bindTime=bindTime.replace(' ','-');
				bindTime=bindTime.replace(':','.');
				valueList+=(escapeQuotes(bindTime));
			}else if(("EXPLAIN_TIME").compareToIgnoreCase(element.getColName())==0){
				String bindTime=element.getColValue();
				bindTime=bindTime.replace(' ','-');
				bindTime=bindTime.replace(':','.');
				valueList+=(escapeQuotes(bindTime));
    	    }else if(element.getColValue().length()==0||!isValidXMLString(element.getColValue())){
				valueList+=(" ");
			}else{
				valueList+=(escapeQuotes(element.getColValue()));
			}
			valueList+=("'");
		}
		if (i!=planTableColNames.size()-1){
			valueList+=(", ");
		}
		
		}
        
		String savePlanStr=Constants.getPlanTableInsertStatementSQL(valueList,db2Version,sqlid);
       
		return savePlanStr;	
	}
	
	private boolean checkPlanTableValid4VPH(List<String> planTableColNames){
		return planTableColNames.containsAll(Arrays.asList(requiredCols));
	}
	
	private static String escapeQuotes(String value){
		return value.replace("'", "''");
	}
	
	private static String numericLiteral(String value) throws DSOEException{
		try{
			// Only checks that the value parses as a number; the original text is returned, so a
			// value like " 5" keeps its spaces.
			new BigDecimal(value.trim());
		}catch(NumberFormatException e){
			throw new DSOEException(null);
		}
		return value;
	}
}
