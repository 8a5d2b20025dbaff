/*
 * Turns the catalog statistics returned by ReportGenerator.getCatalogReport into the catalog
 * section of an HTML tuning report. The constructor stores the generator and runs extractdata at
 * once. extractdata sorts the tables, columns, indexes and key columns and flattens them into
 * three string grids: one row per table, one per table column, and one per index key column. It
 * finishes by calling buildTableKeys, which fills the foreign-key cell of each table row, so that
 * cell is set only after both have run. buildhtml then reads the grids and the index counters and
 * wraps them in headings, jump buttons and three BuildHTMLTable tables.
 */
package com.ibm.datatools.dsoe.tuningreport.htmlgenerator;

import com.ibm.datatools.dsoe.common.trace.Tracer;
import com.ibm.datatools.dsoe.tuningreport.ReportResource;
import com.ibm.datatools.dsoe.tuningreport.TuningReportPlugin;
import com.ibm.datatools.dsoe.tuningreport.constants.ReportTags;
import com.ibm.datatools.dsoe.tuningreport.reportgenerator.ReportGenerator;
import com.ibm.datatools.dsoe.tuningreport.table.CatalogColumn;
import com.ibm.datatools.dsoe.tuningreport.table.CatalogIndex;
import com.ibm.datatools.dsoe.tuningreport.table.CatalogRI;
import com.ibm.datatools.dsoe.tuningreport.table.CatalogTable;
import com.ibm.datatools.dsoe.tuningreport.table.KeyColumn;
import com.ibm.datatools.dsoe.tuningreport.table.TableName;
import com.ibm.datatools.dsoe.tuningreport.table.TwoPartName;
import com.ibm.datatools.dsoe.tuningreport.utils.CatalogColumnComparator;
import com.ibm.datatools.dsoe.tuningreport.utils.CatalogIndexComparator;
import com.ibm.datatools.dsoe.tuningreport.utils.CatalogTableComparator;
import com.ibm.datatools.dsoe.tuningreport.utils.KeyColumnComparator;
import com.ibm.datatools.dsoe.tuningreport.utils.ReportUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class DatabaseCatalogInfo {
	
	/**
	 * Eight cells per table, in sorted table order; extractdata leaves cell 2 for buildTableKeys
	 * to fill.
	 */
	private String [][] catalogTableList;
	/**
	 * Seven cells per table column; its row count is the total number of columns over all tables.
	 */
	private String [][] catalogColumnList;
	/**
	 * Fifteen cells per index key column, so an index with three key columns takes three rows;
	 * indexes without key columns get no row.
	 */
	private String [][] catalogIndexList;
	private List<CatalogTable> catalogTables;
	/**
	 * concat2PartName of every report table, used by buildTableKeys to decide whether a parent key
	 * gets a link; stays null when the report has no tables.
	 */
	private List<String> refTableList;
	
	private ReportGenerator data=null;
	
	// add the counter here
	private int numOfReferencedTables =0;
	/**
	 * Referenced indexes among all those counted in numOfTotalIndexes, including ones that get no
	 * row because they have no key columns; buildhtml derives the used and unused percentages from
	 * the pair.
	 */
	private int numOfUsedIndexes = 0;
	private int numOfTotalIndexes =0;		
	
    private static final String className = DatabaseCatalogInfo.class.getName();
	
	/**
	 * Extraction runs here, so buildhtml can be called right after construction; a failure inside
	 * extractdata is logged rather than thrown and leaves the grids partly filled or null.
	 */
	public DatabaseCatalogInfo(ReportGenerator data)
	{
		
		if(Tracer.isEnabled())
		   Tracer.entry(29, className, "DatabaseCatalogInfo", ""); 
		
		this.data = data;		
		extractdata();		
		
		if(Tracer.isEnabled())
		   Tracer.exit(29, className, "DatabaseCatalogInfo", ""); 
	}
	
	
	public void extractdata() 
	{
		
		if(Tracer.isEnabled())
		   Tracer.entry(29, className, "extractdata", ""); 
		
	
		// Any exception below is caught at the end, written to the plugin log and traced, and the
		// method then returns normally.
		try
		{
		    catalogTables = data.getCatalogReport();
		    
		    numOfReferencedTables = catalogTables.size();
			
		    
		    //construct the catalogTable list for retrieving the whole name of primary key table
		    if(numOfReferencedTables >0)
		    {
		    	refTableList = new ArrayList<String>();
		    	
		    	for(Iterator<CatalogTable> iter = catalogTables.iterator(); iter.hasNext();)
				{
		    		CatalogTable aCatalogTable = iter.next();
		    		refTableList.add(aCatalogTable.getTableName().concat2PartName());
				}
		    }
  
		
			// This sort fixes the row order that the loops below and buildTableKeys rely on:
			// buildTableKeys walks catalogTables again and writes into catalogTableList by the
			// same row index.
			Collections.sort(catalogTables, new CatalogTableComparator());
			
			// This first pass only sizes the grids: one column row per table column and one index
			// row per key column of every index.
			int columnTableSize = 0;
			int indexTableSize = 0;
			
			for(CatalogTable catalogTable: catalogTables){
				
				columnTableSize += catalogTable.getColumnList().size();
				
				List<CatalogIndex> catalogIndexes = catalogTable.getIndexList();
				
				numOfTotalIndexes += catalogIndexes.size();
				
				for(CatalogIndex catalogIndex: catalogIndexes){
					
					indexTableSize += catalogIndex.getIndexColumns().size();
				}
			}
				
			catalogTableList = new String[catalogTables.size()][8];
			catalogColumnList = new String[columnTableSize][7];
			catalogIndexList= new String[indexTableSize][15];
			
			// i, j and k are the next free rows in the table, column and index grids; jj and kk
			// count rows already written for the current table, so that only its first row shows
			// the table name.
			int i=0;
			int j=0;
			int k=0;
			int jj=0;
			int kk=0;
			int n=0;
			String tbspacename=null;
			String keyorder=null;	
			String uniquerule=null;
			String indextype=null;
			
			for(CatalogTable catalogTable:catalogTables)
			{
				TableName tableName = catalogTable.getTableName();
				List<CatalogColumn> catalogColumns = catalogTable.getColumnList();
				Collections.sort(catalogColumns, new CatalogColumnComparator());
				catalogTableList[i][0] = tableName.getSchema() + "." + tableName.getName();
				
				// Prefixes the database name when there is one, giving for example DB1.TS1,
				// otherwise just TS1.
				if (tableName.getDatabase() != null)
					tbspacename = tableName.getDatabase() + "." + tableName.getTableSpace();
				else
					tbspacename = tableName.getTableSpace();
				  
				catalogTableList[i][1] = tbspacename;
				catalogTableList[i][3] = catalogTable.getColumnCount();
				catalogTableList[i][4] = catalogTable.getCardinality();
				catalogTableList[i][5] = catalogTable.getNumberOfPages();
				catalogTableList[i][6] = catalogTable.getAverageRowSize();
				// A null or empty statistics time is shown as a dash.
				catalogTableList[i][7] = ((catalogTable.getStatTime()!=null)&&(!catalogTable.getStatTime().equals("")))?catalogTable.getStatTime():"-";
				
				jj=0;	
					
				for(CatalogColumn catalogColumn:catalogColumns) 
				{	
					// Only the first column row of each table shows the table name. Example: a
					// table with 4 columns gives one named row and three "&nbsp;" rows.
					if(jj == 0){
						catalogColumnList[j][0] = tableName.getSchema() + "." + tableName.getName();
						
					}else{
						   catalogColumnList[j][0]="&nbsp;"; 					
					}
					
					catalogColumnList[j][1] = Integer.toString(catalogColumn.getColumnNum());
					catalogColumnList[j][2] = catalogColumn.getName();
					catalogColumnList[j][3] = catalogColumn.getDataType();
					catalogColumnList[j][4] = ReportUtils.decValueOf(catalogColumn.getDataTypeLength(),0);
					catalogColumnList[j][5] = catalogColumn.getNullability();
					catalogColumnList[j][6] = catalogColumn.getCardinality();
					
					j++;
					jj++;
				}
				
				// The index list is sorted in place so its rows follow CatalogIndexComparator
				// order within each table.
				List <CatalogIndex> catalogIndexes = catalogTable.getIndexList();
				Collections.sort(catalogIndexes, new CatalogIndexComparator());
				kk=0;
				
				for(CatalogIndex catalogIndex:catalogIndexes) 
				{
					
					TwoPartName twoPartName = catalogIndex.getIndexName();	
					List<KeyColumn> keyColumns = catalogIndex.getIndexColumns();
					Collections.sort(keyColumns, new KeyColumnComparator());
					
					// An index with no key columns adds no row and leaves k and kk unchanged, but
					// still counts in numOfUsedIndexes when referenced, just as it already counts
					// in numOfTotalIndexes.
					if (keyColumns.isEmpty())
					{
						if (catalogIndex.isReferenced())
							numOfUsedIndexes++;
						continue;
					}
					
					// kk counts rows written for the current table. Only the table's first index
					// row carries the table name, and later rows get "&nbsp;" so the cell looks
					// merged.
					if(kk == 0){						
						catalogIndexList[k][0] = tableName.getSchema() + "." + tableName.getName();
					}else{
						catalogIndexList[k][0]="&nbsp;"; 					
					}
					
					// The name cell carries an HTML anchor built from the table's concat2PartName
					// and the index's second name, as a target for in-page links; its visible text
					// is the index's concatNames.
					catalogIndexList[k][1] = "<a name=\"" + catalogTable.getTableName().concat2PartName()+"."+twoPartName.getSecondName()+ "\">"+twoPartName.concatNames() + "</a>";
					indextype = catalogIndex.getIndexType();
					
					// Known type codes are replaced by localized text from ReportResource; any
					// other code is shown as given.
					if(indextype.equalsIgnoreCase("CLUS")){
						catalogIndexList[k][2]=ReportResource.getText("INDEX_TYPE_CLUS");
					}else if(indextype.equalsIgnoreCase("REG")){
						catalogIndexList[k][2]=ReportResource.getText("INDEX_TYPE_REG");
					}else if(indextype.equalsIgnoreCase("DIM")){
						catalogIndexList[k][2]=ReportResource.getText("INDEX_TYPE_DIM");
					}else if(indextype.equalsIgnoreCase("BLOK")){
						catalogIndexList[k][2]=ReportResource.getText("INDEX_TYPE_BLOK");
					}else if(indextype.equalsIgnoreCase("2")){
						catalogIndexList[k][2]=ReportResource.getText("INDEX_TYPE_2");
					}else if(indextype.equalsIgnoreCase(" ")){
						catalogIndexList[k][2]=ReportResource.getText("INDEX_TYPE_1");
					}else if(indextype.equalsIgnoreCase("D")){
						catalogIndexList[k][2]=ReportResource.getText("INDEX_TYPE_DPSI");
					}else if(indextype.equalsIgnoreCase("P")){
						catalogIndexList[k][2]=ReportResource.getText("INDEX_TYPE_PART");
					}else
						catalogIndexList[k][2]=indextype;
					
					
					
					uniquerule = catalogIndex.getUniqueRule();
					
					// Unique-rule codes map to localized text in the same way, and an unknown code
					// is shown unchanged.
					if(uniquerule.equalsIgnoreCase("P")){
						catalogIndexList[k][3]=ReportResource.getText("UNIQUE_RULE_PRIMARY_INDEX");
					}else if(uniquerule.equalsIgnoreCase("U")){
						catalogIndexList[k][3]=ReportResource.getText("UNIQUE_RULE_UNIQUE_INDEX");
					}else if(uniquerule.equalsIgnoreCase("C")){
						catalogIndexList[k][3]=ReportResource.getText("UNIQUE_RULE_UNIQUE_CONSTRAINT");
					}else if(uniquerule.equalsIgnoreCase("N")){
						catalogIndexList[k][3]=ReportResource.getText("UNIQUE_RULE_UNIQUE_WHERE_NOT_NULL");
					}else if(uniquerule.equalsIgnoreCase("R")){
						catalogIndexList[k][3]=ReportResource.getText("UNIQUE_RULE_UNIQUE_NON_PRIMARY_PARENT_KEY");
					}else if(uniquerule.equalsIgnoreCase("G")){
						catalogIndexList[k][3]=ReportResource.getText("UNIQUE_RULE_UNIQUE_ROWID_GENERATED_BY_DEFAULT");
					}else if(uniquerule.equalsIgnoreCase("X")){
						catalogIndexList[k][3]=ReportResource.getText("UNIQUE_RULE_UNIQUE_XML");
					}else if(uniquerule.equalsIgnoreCase("D")){
						catalogIndexList[k][3]=ReportResource.getText("UNIQUE_RULE_DUPLIATE_ALLOWED");
					}else
						catalogIndexList[k][3]=uniquerule;
					
					if (catalogIndex.isReferenced())
						numOfUsedIndexes++;
					// Cells 4 to 10 are written only once per index; the key-column loop blanks
					// them on its later rows.
					catalogIndexList[k][4] = catalogIndex.isReferenced()?ReportResource.getText("YES"):ReportResource.getText("NO");
					catalogIndexList[k][5] = catalogIndex.getNumOfLeafPages();
					catalogIndexList[k][6] = catalogIndex.getNumOfIndexLevels();
					catalogIndexList[k][7] = catalogIndex.getClusterRatio();			
					catalogIndexList[k][8] = catalogIndex.getClustering();
					catalogIndexList[k][9] = catalogIndex.getFirstKeyCard();						
					catalogIndexList[k][10] = catalogIndex.getFullKeyCard();	
					
					// l counts this index's key columns; each key column writes its own row and
					// advances k and kk.
					int l=0;
					for(KeyColumn keyColumn:keyColumns)	
					{
						// From the second key column on, cells 0 to 10 are overwritten with
						// "&nbsp;". An index with three key columns therefore shows its details
						// once, followed by two rows that hold only key-column data.
						if (l>0)
						{
							for(n=0; n<=10; n++)
							 catalogIndexList[k][n] = "&nbsp;";		
						}
						
						catalogIndexList[k][11] = keyColumn.getColumnName();
						
						keyorder=keyColumn.getOrderSpec();
						
						if(keyorder.equalsIgnoreCase("A")){
							catalogIndexList[k][12]=ReportResource.getText("KEY_ORDER_ASC");
						}else if(keyorder.equalsIgnoreCase("D")){
							catalogIndexList[k][12]=ReportResource.getText("KEY_ORDER_DESC");
						}else if(keyorder.equalsIgnoreCase("I")){
							catalogIndexList[k][12]=ReportResource.getText("-");
						}else catalogIndexList[k][12]=keyorder;
						
						catalogIndexList[k][13] = keyColumn.getColumnCard();
						// set to the index level stats time
						catalogIndexList[k][14] = (catalogIndex.getStatsTime()!=null&&(!catalogIndex.getStatsTime().equals("")))?catalogIndex.getStatsTime():"-";

						l++;
						k++;
						kk++;	
					}				
					
				} //for(CatalogIndex ...)
				
				i++;
				
			}	 // for(CatalogTable...) 
			
			
		//need to build keys here   
		this.buildTableKeys();	
		}catch (Exception e){
			// Only the message and exception are logged; callers see no error, and buildhtml works
			// on whatever was built before the failure.
			TuningReportPlugin.writeLog(4, 0, e.getMessage(), e);
			if (Tracer.isEnabled())
			   Tracer.exception(29, className, "extractdata", e);
		}
		
		if(Tracer.isEnabled())
		   Tracer.exit(29, className, "extractdata", ""); 
		
	}
	
	/**
	 * Fills cell 2 of each table row with an HTML list of that table's referential constraints,
	 * one item per CatalogRI in the form (keys) -> parent name (parent key). It must run after
	 * extractdata has sized catalogTableList and sorted catalogTables, because row i is matched to
	 * the i-th table in the list.
	 */
	protected void buildTableKeys()
	{
				
		if(Tracer.isEnabled())
		   Tracer.entry(29, className, "buildTableKeys", ""); 
		
		int i = 0;
		
		for(CatalogTable catalogTable: catalogTables)
		{	
			
			String parentTablePrimaryKey = "";
			String foreignKeys = "";
	
			List<CatalogRI> catalogRIs = catalogTable.getRIList();
			// A null or empty RI list shows a bold dash instead of a list.
			if (catalogTable.getRIList()== null || catalogRIs.size() ==0)
				catalogTableList[i][2] = "<b>-</b>";  
			else
			{	
				catalogTableList[i][2]="\r\n<ul>";
				
				for(CatalogRI catalogRI : catalogRIs)
				{	   
					String parentTableCreator = "-"; 
				    
					if(catalogRI.getParentTableName()!=null) 
						parentTableCreator = catalogRI.getParentTableName().getFirstName();
	                
					String parentKeyName = catalogRI.getParentKeyName();
					if(parentKeyName==null || parentKeyName.length()==0)
						parentKeyName = "-";
					
					String ptablePrimaryKey = "-";
					String ptablePrimaryKeyLink =null;
					
				    ptablePrimaryKeyLink ="";
				    
					// With no parent table or no key name, the shown key is a dash and the link
					// target stays empty. Otherwise the text is the parent's first name plus the
					// key name, for example S.PK, and the link target is the parent's concatNames
					// plus "." and the key name.
					if (parentTableCreator.equals("-")||parentKeyName.equals("-"))
					{
						ptablePrimaryKey = "-" ;
						ptablePrimaryKeyLink ="";
					}
					else
					{	
						ptablePrimaryKey =parentTableCreator + "."+parentKeyName;
						ptablePrimaryKeyLink=catalogRI.getParentTableName().concatNames()+"." +parentKeyName;
					}
				    
					// The key becomes a link only when the parent's concatNames string appears in
					// refTableList, so only parents shown in this report are linked; every other
					// case shows a dash.
					if ((catalogTables!=null)&&(catalogRI.getParentTableName()!=null)&&refTableList.contains(catalogRI.getParentTableName().concatNames())) 
					parentTablePrimaryKey = "<a href=\"" + "#" + ptablePrimaryKeyLink+"\">"+ ptablePrimaryKey+"</a>";
					else
					parentTablePrimaryKey = "-";
					  
					foreignKeys = "";
					List<KeyColumn> keyColumns = catalogRI.getKeys();
					
					// Joins key column names with ", " for getNumberOfKeys() entries; with keys A
					// and B the item reads (A, B) -> parent (key).
					if(keyColumns.size() != 0){
						
						String separator = ", ";  
						foreignKeys = keyColumns.get(0).getColumnName();
						for (int ctr = 1; ctr < catalogRI.getNumberOfKeys(); ctr++) {
							foreignKeys = foreignKeys + separator + keyColumns.get(ctr).getColumnName() ; 
							}
					}
					else
						foreignKeys = ""; 
								
					catalogTableList[i][2] = catalogTableList[i][2] + "<li>" + "(" + foreignKeys + ")" + " -> " + (catalogRI.getParentTableName()!=null?catalogRI.getParentTableName().concatNames():"-") +" ("+ parentTablePrimaryKey+")"+"</li>"; 

				}
				
				if (catalogRIs.size()>0)
				{
					catalogTableList[i][2] = catalogTableList[i][2]+"</ul>";
				} 
			} 
			
			i++;
		}
		
		if(Tracer.isEnabled())
		   Tracer.exit(29, className, "buildTableKeys", "");  
	}
	
	/**
	 * Reads the grids and counters set by extractdata and buildTableKeys and returns the whole
	 * catalog section as one HTML string, without changing any fields.
	 */
	public String buildhtml()
	{
		
		if(Tracer.isEnabled())
		   Tracer.entry(29, className, "buildhtml", ""); 
		
		StringBuffer htmlstr = new StringBuffer() ;
		
		htmlstr.append("<a name=\"catalogInfo\"></a><br><H2 ALIGN=\"LEFT\">"+ReportResource.getText("HTML_CATALOG_INFO_TITLE")+"</H2>\r\n");
		htmlstr.append("<p><font size=\"+0\">"+ReportResource.getText("HTML_CATALOG_INFO_DESC")+"</p>");
		// The summary message gets six values: referenced tables, used indexes, used percent,
		// unused count, unused percent and total. With 10 indexes of which 4 are used, it receives
		// 4, 40.0 formatted by decValueOf, 6, 60.0 formatted the same way, and 10. With no indexes
		// the three derived values are "0", so nothing divides by zero.
		htmlstr.append("<p>"+ReportResource.getMessage("HTML_CATALOG_INFO_DESC2",
				new String []{Integer.toString(numOfReferencedTables),
					Integer.toString(numOfUsedIndexes),
					numOfTotalIndexes>0?ReportUtils.decValueOf(new Double((double)numOfUsedIndexes/numOfTotalIndexes*100),1):"0" ,
					numOfTotalIndexes>0?Integer.toString(numOfTotalIndexes-numOfUsedIndexes):"0" ,
					numOfTotalIndexes>0?ReportUtils.decValueOf(new Double((double)(numOfTotalIndexes-numOfUsedIndexes)/numOfTotalIndexes*100),1):"0"  ,
					Integer.toString(numOfTotalIndexes)
					})+"<p></p>");
		
		// Each button jumps to one of the anchors catalogTable, catalogColumn and catalogIndex
		// written further down.
		HTMLButton buttons[] = {
				new HTMLButton("submit", "ViewTable", ReportResource.getText("HTML_BUTTON_TABLE_INFO"), "location.href='#catalogTable'"),
				new HTMLButton("submit", "ViewColumn", ReportResource.getText("HTML_BUTTON_COLUMN_INFO"), "location.href='#catalogColumn'"),
				new HTMLButton("submit", "ViewIndex", ReportResource.getText("HTML_BUTTON_INDEX_INFO"), "location.href='#catalogIndex'")
		};
		
		ActionButtons actions = new ActionButtons(buttons);
		htmlstr.append(actions.buildHTMLButtons());
		
		// add the table detail info
		htmlstr.append("<a name=\"catalogTable\"></a>");
		htmlstr.append("<p><font size=\"+1\"><a name=\"tablestats\">"+ReportResource.getText("HTML_CATALOG_INFO_TABLE_TITLE")+"</a></font></p>");
		htmlstr.append("<font size=\"-1\">"+ReportResource.getText("HTML_CATALOG_INFO_TABLE_DESC")+"</font><p>");	
		
		// Headers and alignments each list eight entries, one per cell of a catalogTableList row;
		// adding a cell means changing both lists and the grid width in extractdata together.
		BuildHTMLTable referencedTable = new BuildHTMLTable(
				new String[]{ReportResource.getText("HTML_CATALOG_INFO_TABLE_NAME"),ReportResource.getText("HTML_CATALOG_INFO_TABLE_TBSP"),
							 ReportResource.getText("HTML_CATALOG_INFO_TABLE_FKEY"),ReportResource.getText("HTML_CATALOG_INFO_TABLE_NUM_OF_COL"),
							 ReportResource.getText("HTML_CATALOG_INFO_TABLE_CARD"),ReportResource.getText("HTML_CATALOG_INFO_TABLE_NPAGE"),
							 ReportResource.getText("HTML_CATALOG_INFO_TABLE_AVG_ROW_SIZE"), ReportResource.getText("HTML_CATALOG_INFO_TABLE_STAT_LAST_UPD")},
							 new String[]{"left", "left", "left", "right", "right", "right", "right","left"}, 
							 catalogTableList, "1");
		htmlstr.append(referencedTable.getHTMLStr());
		
		// add reference to go back to the catalog info
		htmlstr.append(ReportTags.backToCatalog);
		
		// add the column detail info		
		htmlstr.append("<a name=\"catalogColumn\"></a>");
		htmlstr.append("<p><font size=\"+1\">"+ReportResource.getText("HTML_CATALOG_INFO_COLUMN_TITLE")+"</font></p>");
		htmlstr.append("<font size=\"-1\">"+ReportResource.getText("HTML_CATALOG_INFO_COLUMN_DESC")+"</font><p>");	
		
		// Seven headers and seven alignments, matching the width of catalogColumnList rows.
		BuildHTMLTable columnTable = new BuildHTMLTable(
				new String[]{ReportResource.getText("HTML_CATALOG_INFO_COLUMN_TABLE"), ReportResource.getText("HTML_CATALOG_INFO_COLUMN_COL_NUM"), 
						     ReportResource.getText("HTML_CATALOG_INFO_COLUMN_NAME"), ReportResource.getText("HTML_CATALOG_INFO_COLUMN_TYPE"),
						     ReportResource.getText("HTML_CATALOG_INFO_COLUMN_LENGTH"),ReportResource.getText("HTML_CATALOG_INFO_COLUMN_NULLABLE"),
						     ReportResource.getText("HTML_CATALOG_INFO_COLUMN_COl_CARD")},
							 new String[]{"left", "right", "left", "left", "right", "center", "right"}, 
							 catalogColumnList, "1");
		htmlstr.append(columnTable.getHTMLStr());
		
		// add reference to go back to the catalog info
		htmlstr.append(ReportTags.backToCatalog);
		
		// add the Index information
		htmlstr.append("<a name=\"catalogIndex\"></a>");
		htmlstr.append("<p><font size=\"+1\">"+ReportResource.getText("HTML_CATALOG_INFO_INDEX_TITLE")+"</font></p>");
		
		htmlstr.append("<font size=\"-1\">"+ReportResource.getText("HTML_CATALOG_INFO_INDEX_DESC")+"</font><p>");	
		
		// Fifteen headers and fifteen alignments, matching the width of catalogIndexList rows;
		// cells 11 to 14 are the per-key-column values.
		BuildHTMLTable indexTable = new BuildHTMLTable(
				new String[]{ReportResource.getText("HTML_CATALOG_INFO_INDEX_TABLE"), ReportResource.getText("HTML_CATALOG_INFO_INDEX_NAME"), 
							 ReportResource.getText("HTML_CATALOG_INFO_INDEX_TYPE"),ReportResource.getText("HTML_CATALOG_INFO_INDEX_UNIQUE"),
							 ReportResource.getText("HTML_CATALOG_INFO_INDEX_IS_USED"), ReportResource.getText("HTML_CATALOG_INFO_INDEX_NLEAF"), 
							 ReportResource.getText("HTML_CATALOG_INFO_INDEX_NLEVELS"), ReportResource.getText("HTML_CATALOG_INFO_INDEX_CLUSTER_RATIO"),
							 ReportResource.getText("HTML_CATALOG_INFO_INDEX_CLUSTERING"), ReportResource.getText("HTML_CATALOG_INFO_INDEX_FIRST_KEY_CARD"),
							 ReportResource.getText("HTML_CATALOG_INFO_INDEX_FULL_KEY_CARD"), ReportResource.getText("HTML_CATALOG_INFO_INDEX_KEY_COL"),
							 ReportResource.getText("HTML_CATALOG_INFO_INDEX_KEY_ORDER"), ReportResource.getText("HTML_CATALOG_INFO_INDEX_COL_CARD"),
							 ReportResource.getText("HTML_CATALOG_INFO_INDEX_STATS_LAST_UPD")},
							 new String[]{"left", "left", "left", "left", "center", "right", "right", "right","center","right", "right", "left", "left", "right","left"}, 
							 catalogIndexList, "1");
		htmlstr.append(indexTable.getHTMLStr());
		
		htmlstr.append(ReportTags.backToCatalog);
		
		htmlstr.append(ReportTags.backToTop);		
		
		if(Tracer.isEnabled())
		   Tracer.exit(29, className, "buildhtml", ""); 
		
		return htmlstr.toString();
		
	}		
	
} // End of Class
