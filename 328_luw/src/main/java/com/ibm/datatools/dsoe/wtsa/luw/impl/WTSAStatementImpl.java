/*
 * Holds one workload statement's analysis data: text, frequency, original and final estimated
 * costs, the workload total cost, identifiers, referenced table names, an IUD flag and four
 * optional monitoring numbers. toString writes these as a Statement XML element with the values as
 * attributes and TableList and Text as children. fromXML reads the same element back by the
 * WTSAConst tags, so the two methods must change together. getPerformanceImprovement and getWeight
 * derive percentages from the costs, and compareTo orders statements by instance ID.
 */
package com.ibm.datatools.dsoe.wtsa.luw.impl;

import com.ibm.datatools.dsoe.common.input.exception.OSCIOException;
import com.ibm.datatools.dsoe.wtsa.luw.WTSAStatement;
import com.ibm.datatools.dsoe.wtsa.luw.constants.WTSAConst;
import com.ibm.datatools.dsoe.wtsa.luw.util.WTSAXMLUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Statement implements class for DB2 LUW
 *
 */
public class WTSAStatementImpl implements WTSAStatement, Comparable<WTSAStatementImpl> {
	private static final String CLASS_NAME = WTSAStatementImpl.class.getName();
	private String text;
	/**
	 * -1 marks an unset frequency; getFrequency hides it as 1, but toString writes the raw field,
	 * so -1 can appear in the XML and round-trips through fromXML.
	 */
	private int frequency = -1;
	private double originalEstimatedCost;
	private double finalEstimatedCost;
	private int instanceID;
	/**
	 * Starts as an empty string so toString writes StmtNo = "" rather than "null" when no number
	 * was set.
	 */
	private String stmtNo = "";
	private String qualifier; //qualifier used to execute the statement
	private double workloadCost;
	/**
	 * A set, so a table name is kept once however often it is added; fromXML replaces the whole
	 * set.
	 */
	private Collection<String> relatedTableNames = new HashSet<String>();
	private boolean iudStatement = false;

	/**
	 * These stay null until set; toString then writes the literal text null into the attribute,
	 * because StringBuffer.append(Object) prints null that way.
	 */
	private Long STMT_EXEC_TIME;
	private Long TOTAL_CPU_TIME;
	private Long QUERY_COST_ESTIMATE;
	private Long COORD_STMT_EXEC_TIME;
	
	//Following information is not exported or imported:
	private String stmtMaintainedType = null;
    private String stmtDegree = null;
    private String stmtOptLevel = null; 
    private String stmtRefreshAge = null;
    private String stmtIsolation = null;
    private String stmtSchema = null;
    private String stmtOptProf = null;
    private String stmtPath = null;
    
	@Override
	public String getText() {
		// Set directly or by fromXML from the Text element; toString escapes it through
		// replaceSpecialCharacters.
		return text;
	}

	public void setText(String text) {
		this.text = text;
	}

	@Override
	public int getFrequency() {
		// Any frequency of zero or less counts as one execution, e.g. -1 or 0 gives 1 and 5 gives
		// 5; getWeight uses this value, not the raw field.
		return frequency > 0 ? frequency : 1;
	}

	/**
	 * @param frequency the frequency to set
	 */
	public void setFrequency(int frequency) {
		this.frequency = frequency;
	}

	/**
	 * @return the originalEstimatedCost
	 */
	public double getOriginalEstimatedCost() {
		// Numerator basis of getWeight and divisor in getPerformanceImprovement.
		return originalEstimatedCost;
	}

	/**
	 * @param originalEstimatedCost the originalEstimatedCost to set
	 */
	public void setOriginalEstimatedCost(double originalEstimatedCost) {
		this.originalEstimatedCost = originalEstimatedCost;
	}
	

	/**
	 * @return the finalEstimatedCost
	 */
	public double getFinalEstimatedCost() {
		return finalEstimatedCost;
	}

	/**
	 * @param finalEstimatedCost the finalEstimatedCost to set
	 */
	public void setFinalEstimatedCost(double finalEstimatedCost) {
		this.finalEstimatedCost = finalEstimatedCost;
	}
	

	@Override
	public int getInstanceID() {
		// Sort key for compareTo and written as the InstanceID attribute.
		return instanceID;
	}

	/**
	 * @param instanceID the instanceID to set
	 */
	public void setInstanceID(int instanceID) {
		this.instanceID = instanceID;
	}

	

	@Override
	public int compareTo(WTSAStatementImpl o) {
		// Ascending by instance ID: comparing ID 3 with ID 7 gives -4, so 3 sorts first; equal IDs
		// give 0.
		return this.instanceID - o.instanceID;
	}
	
	/**
	 * get statement number
	 * @return statement number
	 */
	@Override
	public String getStatementNo()
	{
		// Empty string until setStatementNo receives a non-null value.
		return stmtNo;
	}
	
	/**
	 * set statement number
	 * @param stmtNo
	 */
	public void setStatementNo(Object stmtNo)
	{
		// A null argument keeps the previous number; any other object becomes its String.valueOf
		// text, e.g. Integer 12 becomes "12".
		if(stmtNo != null)
			this.stmtNo = String.valueOf(stmtNo);
	}
	
	//set statement qualifier
	public void setQualifier( String qualifier ){
		
		this.qualifier = qualifier;
		
	}
	//get statement qualifier
	@Override
	public String getQualifier() {
		return qualifier;
	}
	
	
	/**
	 * Like the other execution-setting setters below, this ignores null and blank input so an
	 * earlier value survives, and stores a non-blank value untrimmed; none of these settings
	 * appear in toString or fromXML.
	 */
	public void setMaintainedType( String mainType ){
		
		if( mainType!=null && !mainType.trim().isEmpty() )
			this.stmtMaintainedType = mainType;
		
	}
	
	public String getMaintainedType() {
		return stmtMaintainedType;
	}
	
	
	public void setDegree( String deg ){
		
		if( deg!=null && !deg.trim().isEmpty() )
			this.stmtDegree = deg;
		
	}
	
	public String getDegree() {
		return stmtDegree;
	}

	
	
	public void setIsolation( String isolate ){
		
		if( isolate!=null && !isolate.trim().isEmpty() )
			this.stmtIsolation = isolate;
		
	}
	
	public String getIsolation() {
		return stmtIsolation;
	}
	
	
	public void setOptLevel( String optLev ){
		
		if( optLev!=null && !optLev.trim().isEmpty() )
			this.stmtOptLevel = optLev;
		
	}
	
	public String getOptLevel() {
		return stmtOptLevel;
	}
	
	

	public void setOptProf( String optProf ){
		
		if( optProf!=null && !optProf.trim().isEmpty() )
			this.stmtOptProf = optProf;
		
	}
	
	public String getOptProf() {
		return stmtOptProf;
	}

	
	public void setPath( String path ){
		
		if( path!=null && !path.trim().isEmpty() )
			this.stmtPath = path;
		
	}
	
	public String getPath() {
		return stmtPath;
	}

	
	public void setRefreshAge( String refAge ){
		
		if( refAge!=null && !refAge.trim().isEmpty() )
			this.stmtRefreshAge = refAge;
		
	}
	
	public String getRefreshAge() {
		return stmtRefreshAge;
	}
	
	
	public void setSchema( String sch ){
		
		if( sch!=null && !sch.trim().isEmpty() )
			this.stmtSchema = sch;
		
	}
	
	public String getSchema() {
		return stmtSchema;
	}

	

	
	/**
	 * Set the cost of workload
	 * @param w workload cost
	 */
	public void setWorkloadCost( double w )
	{
		// Total cost used as the divisor in getWeight; zero or less makes the weight 0.
		workloadCost = w;
	}
	

	/**
	 * Get the cost of workload
	 * @return workload cost
	 */
	public double getWorkloadCost(  )
	{
		return workloadCost;
	} 
	
	
	/**
	 * The statement weight percentage used for smart analysis to sort the statements
	 * @return weight
	 */
	public double getWeight( )
	{
		//frequency*orig_cost/total_workload_cost*100
		if( workloadCost > 0 )
			return ( getFrequency() * originalEstimatedCost / workloadCost ) * 100;
		else
			return 0.0;
	}
	
	
	@Override
	public int getPerformanceImprovement() {
		
		// Guards the division below; a zero original cost reports 0 improvement.
		if (originalEstimatedCost != 0) {
			// Percent drop from original to final cost, truncated toward zero by intValue:
			// original 200 and final 150 give (1 - 0.75) * 100 = 25; final 300 gives -50; a result
			// of 33.9 becomes 33.
			int ret = new Double((1 - this.finalEstimatedCost
					/ this.originalEstimatedCost) * 100).intValue();
			return ret;
		} else {
			return 0;
		}

	}
	
	//add related table for current statement
	public void addTableName( String key )
	{
		// The key is stored as given with no trimming; adding the same name twice leaves one
		// entry.
		if( !( relatedTableNames.contains(key) ) )
			relatedTableNames.add(key);
	}
	
	//get related table names for current statement
	@Override
	public Collection<String> getTableNames()  
	{  
	    // Returns the live set, so changes by a caller show up in the TableList that toString
	    // writes.
	    return relatedTableNames;  
	} 
	

	
	
	@Override
	public String toString() {
		// Attributes are written in a fixed order inside one start tag, then TableList and Text
		// children. Only the table names and text go through replaceSpecialCharacters; the
		// attribute values are appended as they are.
		StringBuffer xml = new StringBuffer();
		xml.append("<" + WTSAConst.STATEMENT_TAG + " ");
		xml.append(WTSAConst.STMT_FREQUENCY_TAG + " = \"");
		// The raw field, not getFrequency, so an unset -1 is preserved.
		xml.append(frequency);
		xml.append("\" ");

		xml.append(WTSAConst.STMT_ORIGINAL_COST_TAG + " = \"");
		xml.append(originalEstimatedCost);
		xml.append("\" ");

		xml.append(WTSAConst.STMT_FINAL_COST_TAG + " = \"");
		xml.append(finalEstimatedCost);
		xml.append("\" ");
		
		xml.append(WTSAConst.STMT_WORKLOAD_COST_TAG + " = \"");
		xml.append(workloadCost);
		xml.append("\" ");
		
		xml.append(WTSAConst.STMT_STMT_NO_TAG + " = \"");
		xml.append(stmtNo);
		xml.append("\" ");
		
		xml.append(WTSAConst.STMT_QUALIFIER + " = \"");
		// A null qualifier is written as the text null.
		xml.append(qualifier);
		xml.append("\" ");
		
		xml.append(WTSAConst.STMT_IS_IUD_TAG  + " = \"");
		xml.append(iudStatement);
		xml.append("\" ");		

		xml.append(WTSAConst.STMT_INSTANCE_ID_TAG + " = \"");
		xml.append(instanceID);
		xml.append("\" ");		
		
		xml.append(WTSAConst.STMT_EXEC_TIME_TAG + " = \"");
		xml.append(STMT_EXEC_TIME);
		xml.append("\" ");
		
		xml.append(WTSAConst.TOTAL_CPU_TIME_TAG + " = \"");
		xml.append(TOTAL_CPU_TIME);
		xml.append("\" ");
		
		xml.append(WTSAConst.QUERY_COST_ESTIMATE_TAG + " = \"");
		xml.append(QUERY_COST_ESTIMATE);
		xml.append("\" ");

		xml.append(WTSAConst.COORD_STMT_EXEC_TIME_TAG + " = \"");
		xml.append(COORD_STMT_EXEC_TIME);
		xml.append("\" >");
		xml.append(WTSAConst.LINE_SEP);
		
		xml.append("<" + WTSAConst.STMT_TABLE_LIST_TAG + ">");
		// An empty set still yields an empty TableList element, which readRelatedTables reads back
		// as an empty set.
		if (this.relatedTableNames != null && !relatedTableNames.isEmpty()) {
			Iterator<String> tableListIt = this.relatedTableNames.iterator();
			while (tableListIt.hasNext()) {
				xml.append("<" + WTSAConst.STMT_TABLE_NAME_TAG + ">");
				xml.append(WTSAXMLUtil.replaceSpecialCharacters(tableListIt.next()));
				xml.append("</" + WTSAConst.STMT_TABLE_NAME_TAG + ">");
			}
		}
		xml.append("</" + WTSAConst.STMT_TABLE_LIST_TAG + ">");
		xml.append(WTSAConst.LINE_SEP);
		
		xml.append("<" + WTSAConst.STMT_TEXT_TAG + ">");
		xml.append(WTSAXMLUtil.replaceSpecialCharacters(text));
		xml.append("</" + WTSAConst.STMT_TEXT_TAG + ">");
		xml.append(WTSAConst.LINE_SEP);
		xml.append("</" + WTSAConst.STATEMENT_TAG + ">");
		return xml.toString();
	}
	
	public void fromXML(Element stmtRoot) throws  OSCIOException {
		// getElementsByTagName searches all descendants and the first Text found is used. The
		// element must contain a Text with a child node; otherwise item(0) or getFirstChild
		// returns null and the next call throws NullPointerException.
		Node textElem = stmtRoot.getElementsByTagName(WTSAConst.STMT_TEXT_TAG).item(0);
		String value = textElem.getFirstChild().getNodeValue();
		text = value;
		
		value = stmtRoot.getAttribute(WTSAConst.STMT_FREQUENCY_TAG);
		// An attribute that does not parse, such as an empty string, leaves frequency at its
		// current value, -1 on a new object.
		try {
			frequency= Integer.parseInt(value);
		} catch (NumberFormatException ignore) {}
		
		originalEstimatedCost = WTSAXMLUtil.readDoubleObjectAttribute(stmtRoot, WTSAConst.STMT_ORIGINAL_COST_TAG);
		finalEstimatedCost = WTSAXMLUtil.readDoubleObjectAttribute(stmtRoot, WTSAConst.STMT_FINAL_COST_TAG);
		workloadCost = WTSAXMLUtil.readDoubleAttribute(stmtRoot, WTSAConst.STMT_WORKLOAD_COST_TAG);
		
		instanceID =WTSAXMLUtil.readIntAttribute(stmtRoot, WTSAConst.STMT_INSTANCE_ID_TAG);
		stmtNo = WTSAXMLUtil.readStringAttribute(stmtRoot, WTSAConst.STMT_STMT_NO_TAG);
		qualifier = WTSAXMLUtil.readStringAttribute(stmtRoot, WTSAConst.STMT_QUALIFIER);
		iudStatement = WTSAXMLUtil.readBooleanAttribute(stmtRoot, WTSAConst.STMT_IS_IUD_TAG);
		
		STMT_EXEC_TIME = WTSAXMLUtil.readLongObjectAttribute(stmtRoot, WTSAConst.STMT_EXEC_TIME_TAG);
		TOTAL_CPU_TIME = WTSAXMLUtil.readLongObjectAttribute(stmtRoot, WTSAConst.TOTAL_CPU_TIME_TAG);
		QUERY_COST_ESTIMATE = WTSAXMLUtil.readLongObjectAttribute(stmtRoot, WTSAConst.QUERY_COST_ESTIMATE_TAG);
		COORD_STMT_EXEC_TIME = WTSAXMLUtil.readLongObjectAttribute(stmtRoot, WTSAConst.COORD_STMT_EXEC_TIME_TAG);
		
		// Discards any names added earlier with addTableName.
		relatedTableNames = readRelatedTables(stmtRoot);
	}
	
	
	/**
	 * Read related tables for current statement
	 */
	public static HashSet<String> readRelatedTables(Element stmtRoot) {
		// Only the first TableList descendant is read. Each TableName inside it needs a text
		// child, since an empty element makes getFirstChild return null.
		NodeList nodeList = stmtRoot.getElementsByTagName(WTSAConst.STMT_TABLE_LIST_TAG);
		List<String> tabList = new ArrayList<String>();
		if (nodeList != null && nodeList.getLength() > 0) {
			Element colElem = (Element)nodeList.item(0);
			NodeList tableNameList = colElem.getElementsByTagName(WTSAConst.STMT_TABLE_NAME_TAG);		    
			if (tableNameList != null && tableNameList.getLength() > 0) {
				for (int i=0; i<tableNameList.getLength(); i++) {
					Element warningElem = (Element)tableNameList.item(i);
					String value = warningElem.getFirstChild().getNodeValue();
					tabList.add(value);
				}
			}
		}
		// Copying into a HashSet drops duplicate names and document order, so a later toString may
		// list the tables in a different order.
		HashSet<String> tableSet = new HashSet<String>();		
		for (String tabName : tabList) {
			tableSet.add(tabName); 
		}
		return tableSet;
	}


	@Override
	public boolean isIUD() {
		// Written as true or false by toString and restored by fromXML through
		// readBooleanAttribute.
		return iudStatement;
	}

	public void setIUD(boolean isIUD) {
		this.iudStatement = isIUD;
	}
	
	/**
	 * Passing null clears the value, and toString then writes null for the attribute.
	 */
	public void setStmtExecTime(Long value) {
		this.STMT_EXEC_TIME = value;
		
	}
	
	@Override
	public Long getStmtExecTime() {
		return STMT_EXEC_TIME;
	}

	public void setTotalCpuTime(Long value) {
		this.TOTAL_CPU_TIME = value;
	}
	
	@Override
	public Long getTotalCpuTime() {
		return TOTAL_CPU_TIME;
	}
	
	public void setQueryCostEstimate(Long value) {
		this.QUERY_COST_ESTIMATE = value;
	}
	
	@Override
	public Long getQueryCostEstimate() {
		return QUERY_COST_ESTIMATE;
	}
	
	public void setCoordStmtExecTime(Long value) {
		this.COORD_STMT_EXEC_TIME = value;
	}
	
	@Override
	public Long getCoordStmtExecTime(){
		return COORD_STMT_EXEC_TIME;
	}
}
