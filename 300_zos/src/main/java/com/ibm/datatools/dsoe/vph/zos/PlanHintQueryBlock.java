/*
 * Turns the plan_table records of one query block into a list of HintPlanTableRow objects, keeping
 * one row per PLANNO step. Each record is a map from column name to string value. Which columns
 * are copied depends on the DB version given to the constructor. The rows can be written out as a
 * "block" XML element holding "row" children, and rebuilt from it with newInstanceFromXML.
 */
package com.ibm.datatools.dsoe.vph.zos;

import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.vph.core.exception.VPHCoreException;
import com.ibm.datatools.dsoe.vph.core.model.DBVersion;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class PlanHintQueryBlock
{
	
	/**
	 * Raw list of HintPlanTableRow; getAllRows hands out this same list, not a copy.
	 */
	List rows = null;
	
	int queryblockno = -1;
	
	DBVersion db2Version = null;
	
	public PlanHintQueryBlock(int qbno, DBVersion version){
		rows = new ArrayList();
		
		this.queryblockno = qbno;
		
		this.db2Version = version;
	}
	
	
	/**
	 * Try to turn the records in planTable to HintPlanTableRow instances of this block
	 * 
	 * @param pt_records  plan_table records, each one a map of column name to value
	 * 
	 * @throws VPHCoreException 
	 */
	public void setPlanTableRecords( List pt_records)
	 throws VPHCoreException
	{
 
		
		if (pt_records ==null) 
			return;

		// Records are expected grouped by PLANNO, so only a change from the previous record's
		// PLANNO starts a new step.
		int prePlanNo = -1, currentNo = -1;
		for (int i =0; i<pt_records.size();i++){
			
			Map map = (Map)pt_records.get(i);
			if (i==0){
				currentNo = Integer.parseInt( (String)map.get("PLANNO"));
				prePlanNo =  currentNo;
			}else {
				currentNo = Integer.parseInt( (String)map.get("PLANNO"));
				// A repeated PLANNO is only accepted for multi-index or NR access types; any other
				// repeat throws message 12000008. For example, PLANNO 1, 1 (MX), 2 gives candidate
				// rows for steps 1 and 2 only.
				if (prePlanNo == currentNo){
					
					String accessType = (String)map.get("ACCESSTYPE");
					
					if (  (accessType.compareToIgnoreCase("MX")  != 0)
							&& (accessType.compareToIgnoreCase("MI")  != 0) 
							&&	(accessType.compareToIgnoreCase("MU")  != 0)
							&&	(accessType.compareToIgnoreCase("MH")  != 0)
							&& (accessType.compareToIgnoreCase("NR")  != 0)
							
						 ) {
						String[] tokens = {};
						OSCMessage msg = new OSCMessage("12000008",tokens);
						throw new VPHCoreException(null,msg);

					}//end if
					
					//It is a part records for index operation
					continue;
				}else{
					prePlanNo = currentNo;
				}//end if
			}//end if
			
		    int method = Integer.parseInt( (String)map.get("METHOD"));
			// METHOD 3 records produce no row but still update prePlanNo, so later records with
			// that PLANNO are skipped or rejected as repeats.
			if ( method == 3){
				//A metaheader row.Just ignore it.
		 	}else{
		 		String[] plan_table_columns = null;
		 		// Versions are compared by identity; any version other than V11, V10 or V9,
		 		// including null, gets the V8 column list.
		 		if (db2Version==DBVersion.V11)
		 		   plan_table_columns = Constants.PLAN_TABLE_COLUMNS_V11;
		 		else if (db2Version==DBVersion.V10)
		 		   plan_table_columns = Constants.PLAN_TABLE_COLUMNS_V10;
		 		else if (db2Version==DBVersion.V9)
		 		   plan_table_columns = Constants.PLAN_TABLE_COLUMNS_V9;
		 		else
		 		   plan_table_columns = Constants.PLAN_TABLE_COLUMNS_V8;
		 		
		 		HintPlanTableRow row = new HintPlanTableRow(this.db2Version);
		 		for (int k =0; k<plan_table_columns.length; k++){
		 			String name = plan_table_columns[k];
		 			// Concatenation turns a column missing from the map into the text "null"
		 			// rather than a null value.
		 			String value = map.get(name) + "";
		 			HintPlanTableElement ele = new HintPlanTableElement(new String(name),  new String(value));
		 			
		 			row.addElement(ele);
		 		}//End for
		 		
		 		rows.add(row);
		 	} 	
		} //End for
		
	}
	
 
	/**
	 * get the list of HintPlanTableRow rows instance
	 * @return
	 */
	public List getAllRows()
	{
		return rows;
	}

	public void setRows(List rows) {
		this.rows = rows;
	}
	
	/**
	 * Reset the element of row in this instance
	 * 
	 * @param newRowList
	 */
	void resetRows(List newRowList) {
		// Refills the existing list in place, so callers already holding the list from getAllRows
		// see the new contents.
		rows.clear();
		int count = newRowList.size();
		for (int i = 0; i < count; i++) {
			rows.add(newRowList.get(i));
		}
	}

	public int getQueryblockno() {
		return queryblockno;
	}

	public void setQueryblockno(int queryblockno) {
		this.queryblockno = queryblockno;
	}
    
    public Element toXML(Document xmldoc)
    {
    	 Element root = xmldoc.createElement("block");
    	 root.setAttribute("queryblockno", queryblockno+ "");
    	 // The version is written through string concatenation, and newInstanceFromXML reads it
    	 // back with DBVersion.toType.
    	 root.setAttribute("db2version", db2Version + "");
    	 
    	 if (rows != null) {
    		 int count = rows.size();
    		 for (int i = 0; i < count; i++) {
    			 HintPlanTableRow row = (HintPlanTableRow) rows.get(i);
    			 Element rowEle = row.toXML(xmldoc);
    			 root.appendChild(rowEle);
    		 }
    	 }
    	 
    	 return root;
    }
    
    public static PlanHintQueryBlock newInstanceFromXML(Element ele) {
		if(ele == null){
			return null;
		}
	   
		List rows = new ArrayList();
		
		// getAttribute returns an empty string for a missing attribute, which makes parseInt throw
		// NumberFormatException.
		String queryblockno = ele.getAttribute("queryblockno");
		String db2version = ele.getAttribute("db2version");
		
		PlanHintQueryBlock ret = new PlanHintQueryBlock(Integer.parseInt(queryblockno), DBVersion.toType(db2version));
		
		//Read the sub row element
		NodeList lst = ele.getElementsByTagName("row");
		if( lst != null) {
			int count = lst.getLength();
			for(int i=0; i < count; i++) {
				Element e = (Element)lst.item(i);
				HintPlanTableRow  row = HintPlanTableRow.newInstanceFromXML(e);
				rows.add(row);
			}

			ret.setRows(rows);
		}
		
		return ret;
		
	}
	
}
