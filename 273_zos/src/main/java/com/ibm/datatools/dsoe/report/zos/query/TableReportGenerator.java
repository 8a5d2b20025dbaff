/*
 * Builds the report content for one database table by combining tablespace statistics, index
 * details, the table's references in the explained query and its column-group cardinalities into a
 * TableContent. The generator holds the table and explain information given to its constructor,
 * and creatOneTableReport is the entry point that calls the index, reference and column-group
 * builders in turn. Index rows are produced per key column, with each column's multi-column
 * cardinality taken from index statistics or from a matching table column group, or -1 when none
 * matches. Each builder wraps any Throwable in a TableReportException whose message tokens name
 * the table, after trace logging.
 */
package com.ibm.datatools.dsoe.report.zos.query;

import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.explain.zos.ColGroup;
import com.ibm.datatools.dsoe.explain.zos.Column;
import com.ibm.datatools.dsoe.explain.zos.ExplainInfo;
import com.ibm.datatools.dsoe.explain.zos.Index;
import com.ibm.datatools.dsoe.explain.zos.Key;
import com.ibm.datatools.dsoe.explain.zos.Plan;
import com.ibm.datatools.dsoe.explain.zos.QueryBlock;
import com.ibm.datatools.dsoe.explain.zos.Table;
import com.ibm.datatools.dsoe.explain.zos.TableRef;
import com.ibm.datatools.dsoe.explain.zos.list.ColGroupIterator;
import com.ibm.datatools.dsoe.explain.zos.list.ColumnIterator;
import com.ibm.datatools.dsoe.explain.zos.list.IndexIterator;
import com.ibm.datatools.dsoe.explain.zos.list.KeyIterator;
import com.ibm.datatools.dsoe.explain.zos.list.PlanIterator;
import com.ibm.datatools.dsoe.explain.zos.list.QueryBlockIterator;
import com.ibm.datatools.dsoe.report.common.exception.TableReportException;
import com.ibm.datatools.dsoe.report.common.utils.QueryReportWriter;
import com.ibm.datatools.dsoe.report.common.utils.ReportTraceLogger;
import com.ibm.datatools.dsoe.report.zos.common.ColGroupMcard;
import com.ibm.datatools.dsoe.report.zos.common.IndexColumnContent;
import com.ibm.datatools.dsoe.report.zos.common.IndexContent;
import com.ibm.datatools.dsoe.report.zos.common.TableContent;
import com.ibm.datatools.dsoe.report.zos.common.TableReferenceContent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

/**
 * Package-private and stateful only through its two constructor arguments, so one instance serves
 * a single table and can be asked for its report repeatedly.
 */
class TableReportGenerator {
	
	/**
	 * Supplies the query blocks and plans scanned when finding where this table is referenced.
	 */
	private ExplainInfo explainInfo;
    private Table table;
    
    /**
     * Runtime class name passed to every trace call so log entries identify their source.
     */
    private String className = this.getClass().getName();
    
    /**
     * Neither argument is checked; a null table fails only later, inside the report methods, where
     * the failure is wrapped as a TableReportException.
     */
    TableReportGenerator(Table table, ExplainInfo explainInfo){
    	 this.table = table;
         this.explainInfo = explainInfo;
    }
    
    /**
     * Create an Table Report
     * 
     * @returns an Table Report
     * @throws TableReportException an exception at case of generating table report content
     */
    TableContent creatOneTableReport() throws TableReportException {
    	
    	String methodName = "creatOneTableReport";
		if(ReportTraceLogger.isTraceEnabled()){
			ReportTraceLogger.entryTrace(ReportTraceLogger.QR_ID, className,
					methodName);
		}
		
        // Stays null only if the try block fails, and in that case the method throws instead of
        // returning.
        TableContent tableContent = null;
        
        try{
        	
        	// create Table Data
        	String dbName = table.getTablespace().getDatabase();
            String tsName = table.getTablespace().getName();
            // Active pages and cardinality values are doubles, so they are formatted with
            // Double.toString, giving text such as "120.0" rather than "120".
            String nactivef = Double.toString(table.getTablespace().getActivePages());
            // The partition count is the size of the tablespace partition list, not a stored
            // statistic.
            String part = Integer.toString(table.getTablespace().getPartitions().size());
            String segsize = Integer.toString(table.getTablespace().getSegmentPages());
            String pageSize = Integer.toString(table.getTablespace().getPageSize());
            String tbCreater = table.getCreator();
            String tbName= table.getName();
            String cardf = Double.toString(table.getCardinality());
            String npagesf = Double.toString(table.getNPagesf());

            // These builders run in this order; if any one throws, the later ones are skipped and
            // no partial TableContent is created.
            List<IndexContent> indexes = createIndexesByInfo();
            List<TableReferenceContent> references = createReferencesByInfo(explainInfo);
                    
            List<ColGroupMcard> colGroupsMcard = createColGroupsMcard(table);
        
            // Every numeric statistic is handed over already converted to a String.
            tableContent = new TableContent(dbName,tsName,nactivef,part,segsize,pageSize,tbCreater,tbName,cardf,npagesf,
            		indexes,references,colGroupsMcard);
        }
        
        catch(Throwable e){
        	
        	// Creator and name of the table become the message tokens, so the error identifies the
        	// table even when the failure was already wrapped by an inner builder, which is then
        	// wrapped a second time here.
        	String[] tokens = new String[2];
    		tokens[0] = table.getCreator();
    		tokens[1] = table.getName();
    		
			if(ReportTraceLogger.isTraceEnabled()){
				ReportTraceLogger.infoLogTrace(ReportTraceLogger.QR_ID, className,
						methodName, "Failed to generate the Table report content for the table:"+tokens[0]+"."+tokens[1]);
				ReportTraceLogger.exceptionLogTrace(ReportTraceLogger.QR_ID,
						className, methodName, e);
			}
			
        	// The exit trace below is reached only on success, so a failed call leaves an entry
        	// trace without a matching exit.
        	throw new TableReportException(e,new OSCMessage("18020017",tokens));
        }
		if(ReportTraceLogger.isTraceEnabled()){
			ReportTraceLogger.exitTrace(ReportTraceLogger.QR_ID, className,
					methodName);
		}
		
		return tableContent;
     
    } 
   
    
   /**
     * Return the column group information owned by this table, sorted.
     * 
     * @param table, the table (the generator's own table is used).
     * @return a list of column group information.
     */
	private List<ColGroupMcard> createColGroupsMcard(final Table table) {
		// The loop reads the generator's own table field, so whatever table is passed in has no
		// effect on the result.
		List<ColGroupMcard> colGroupsMcard = new ArrayList<ColGroupMcard>();
		for (ColGroupIterator colGroups = this.table.getColGroups().iterator(); colGroups
				.hasNext();) {
			ColGroup columnGroup = colGroups.next();
			// Column names are concatenated in group order, each followed by a comma, so a group
			// over A and B is labelled "A,B," including the trailing comma.
			String colGroupName = "";
			for (ColumnIterator columns = columnGroup.getColumns().iterator(); columns
					.hasNext();) {
				Column column = columns.next();
				colGroupName = colGroupName + column.getName() + ",";
			}
			ColGroupMcard colGpMc = new ColGroupMcard(colGroupName,
					String.valueOf(columnGroup.getCardinality()));
			colGroupsMcard.add(colGpMc);
		}
		
		// An empty ColGroupMcard serves only as the Comparator instance, so the ordering is
		// whatever ColGroupMcard's comparison defines.
		ColGroupMcard comparator = new ColGroupMcard("","");
		Collections.sort(colGroupsMcard,comparator);
		
		return colGroupsMcard;
	}
   
    
    /**
     * Return a list of references own by this table according explain information.
     * 
     * @param info the explain information.
     * @return a list of references own by this table.
     * @throws TableReportException an exception at case of generating table references report content
     */
    private List<TableReferenceContent> createReferencesByInfo(ExplainInfo info) throws TableReportException{
        
		String methodName = "createReferencesByInfo(ExplainInfo info)";
		if(ReportTraceLogger.isTraceEnabled()){
			ReportTraceLogger.entryTrace(ReportTraceLogger.QR_ID, className,
					methodName);
		}

        List<TableReferenceContent> references = new ArrayList<TableReferenceContent>();
        
        try{
	        // Every plan of every query block is examined, so one table referenced by several
	        // plans produces several reference rows; duplicates are kept.
	        QueryBlockIterator queryBlocks = info.getQuery().getQueryBlocks().iterator();
	        for(;queryBlocks.hasNext();){
	            QueryBlock queryBlock = queryBlocks.next();
	            PlanIterator plans = queryBlock.getPlans().iterator();
	            for(;plans.hasNext();){
	                Plan plan = plans.next();
	                
	                TableRef tableRef = plan.getTableRef();
	                // Plans without a table reference have nothing to match and are skipped.
	                if(null == tableRef){
	                    continue;
	                }
	                
	                if(ReportTraceLogger.isTraceEnabled()){
	    				ReportTraceLogger.infoTrace(ReportTraceLogger.QR_ID, className,
	    						methodName, "localTable:"+tableRef.getTable().getName());
	    			}
	
	                Table localTable =  tableRef.getTable();
	                // A reference belongs to this table when both name and creator match;
	                // Objects.equals also treats two null values as equal.
	                if( Objects.equals(localTable.getName(), table.getName()) && Objects.equals(localTable.getCreator(), table.getCreator())  ){
	                    TableReferenceContent tableReferenceContent =  new TableReferenceContent(Integer.toString(tableRef.getTabNo()),
	                            	Double.toString(tableRef.getQualifiedRows()),tableRef.getCorrelationName());
	                    // Each row records the table number, qualified rows formatted as a double,
	                    // and the correlation name, which may be null.
	                    references.add(tableReferenceContent);
	                }
			        
	            }          
	        }
        }

        catch(Throwable e){
        	String[] tokens = new String[2];
    		tokens[0] = table.getCreator();
    		tokens[1] = table.getName();
    		
			if(ReportTraceLogger.isTraceEnabled()){
				ReportTraceLogger.infoLogTrace(ReportTraceLogger.QR_ID, className,
						methodName, "Failed to generate the Table  references report content for the table:"+tokens[0]+"."+tokens[1]);
				ReportTraceLogger.exceptionLogTrace(ReportTraceLogger.QR_ID,
						className, methodName, e);
			}
        	// Any failure, including a missing query from the explain information, is reported
        	// with the creator and name of the table as tokens.
        	throw new TableReportException(e,new OSCMessage("18020005",tokens));
        }
		if(ReportTraceLogger.isTraceEnabled()){
			ReportTraceLogger.exitTrace(ReportTraceLogger.QR_ID, className,
					methodName);
		}

        return references;
    }
    
    
    /**
     * Return a list of indexes own by this table.
     * 
     * @return a list of indexes own by this table.
     * @throws TableReportException an exception at case of generating index report content
     */
    private List<IndexContent> createIndexesByInfo() throws TableReportException{

		String methodName = "createIndexesByInfo()";
		if(ReportTraceLogger.isTraceEnabled()){
			ReportTraceLogger.entryTrace(ReportTraceLogger.QR_ID, className,
					methodName);
		}
        
        List<IndexContent> indexesCollection = new ArrayList<IndexContent>();
        
        try{
	        // An empty index list yields an empty result list rather than an error.
	        IndexIterator indexes = table.getIndexes().iterator();
	        if(ReportTraceLogger.isTraceEnabled()){
	        	ReportTraceLogger.infoTrace(ReportTraceLogger.QR_ID, className,
	        			methodName, "There are "+table.getIndexes().size()+" indexes on the Table "+table.getName());
	        }
	        for (; indexes.hasNext();) {
	
	            Index index = indexes.next();
	            
	            // Column rows are built before the index's own fields, so a failure in any key
	            // column aborts the whole index list.
	            List<IndexColumnContent> indexColumns = createIndexColumns(index);
	
	            //create index bean
	            String s = null;
	            // The clustering flag is turned into the single-letter text "Y" or "N" for the
	            // report.
	            if(index.getClustering()){
	                s = "Y";
	            }
	            else{
	                s = "N";
	            }
	            
	            // the cluster ratio is shown as a percentage
	            String clusterRatio = "";
	            // A ratio of exactly -1.0 is passed through unscaled as the text "-1.0", so it is
	            // not multiplied into -100.
	            if (index.getClusterRatio()== -1.0){
	            	clusterRatio = "-1.0";
	            } else{
	            	// Other ratios are scaled to a percentage first; for example 0.5 becomes
	            	// "50.0" before QueryReportWriter.decValueOf formats it with the argument 1.
	            	clusterRatio = QueryReportWriter.decValueOf(new Double(index.getClusterRatio()*100).toString(),1);
	        	} 
	           	            
	            // getUniqueRule is called without a null check here and in the trace below, so a
	            // null rule fails through the catch block.
	            IndexContent indexContent = new IndexContent(
	                        index.getName(),index.getCreator(), s, index.getUniqueRule().toString(),
	                        Integer.toString(index.getLeafPages()),Integer.toString(index.getLevels()),clusterRatio,
	                        indexColumns);
	            
	                if(ReportTraceLogger.isTraceEnabled()){
	        			ReportTraceLogger.infoTrace(ReportTraceLogger.QR_ID, className,
	        					methodName, "index.getUniqueRule"+index.getUniqueRule().toString());
	        		}
	                
	            indexesCollection.add(indexContent);
	        }
        }
        
    	catch (Throwable e) {
    		String[] tokens = new String[2];
    		tokens[0] = table.getCreator();
    		tokens[1] = table.getName();
    		
    		if(ReportTraceLogger.isTraceEnabled()){
    			ReportTraceLogger.infoLogTrace(ReportTraceLogger.QR_ID, className,
    					methodName, "Failed to generate the Indexes report content for the table:"+tokens[0]+"."+tokens[1]);
    			ReportTraceLogger.exceptionLogTrace(ReportTraceLogger.QR_ID,
    					className, methodName, e);
    		}
    		throw new TableReportException(e,new OSCMessage("18020018",tokens));
		}
		
		if(ReportTraceLogger.isTraceEnabled()){
			ReportTraceLogger.exitTrace(ReportTraceLogger.QR_ID, className,
					methodName);
		}

        return indexesCollection;
    } 

    /**
     * Return column information for an index.
     * 
     * @param index object
     * @return column information for an index.
     * @throws TableReportException an exception at case of generating index columns report content
     */
    private List<IndexColumnContent> createIndexColumns(Index index)throws TableReportException {
    	
    	String methodName = "createIndexColumns";
		if(ReportTraceLogger.isTraceEnabled()){
			ReportTraceLogger.entryTrace(ReportTraceLogger.QR_ID, className,
					methodName);
		}

        List<IndexColumnContent> indexColumnRows = new ArrayList<IndexColumnContent>();
        
        try{
	        // Columns are first arranged by key sequence so that index prefixes can be compared
	        // against column groups while keys are visited in iterator order.
	        Column[] sequentialIndexColumns = geneSequentialIndexColumns(index);
	        
	        for (KeyIterator indexKeys = index.getKeys().iterator(); indexKeys.hasNext(); ) {
	            
	            Key currentIndexKey = indexKeys.next();
	            Column currentIndexColumn = currentIndexKey.getColumn();
	            // Key sequences are one-based; position 1 is the leading column of the index.
	            int indexPosition = currentIndexKey.getSequence();
	            
	            // Mcardf is formatted as a double, so the missing-statistics result appears in the
	            // report as "-1.0".
	            String mcardf = Double.toString(generateMcardf(index, sequentialIndexColumns, currentIndexColumn, indexPosition));
	            
	            IndexColumnContent columnContent = new IndexColumnContent(
	                        currentIndexColumn.getName(), Double.toString(currentIndexColumn.getCardinality()),
	                        Integer.toString(indexPosition),mcardf);
	            
	            indexColumnRows.add(columnContent);
	        }
        
        }
        catch (Throwable e) {
        	
        	// Unlike the other handlers, three tokens are used, adding the index name to the
        	// creator and name of the table.
        	String[] tokens = new String[3];
    		tokens[0] = table.getCreator();
    		tokens[1] = table.getName();
    		tokens[2] = index.getName();
    		
    		if(ReportTraceLogger.isTraceEnabled()){
    			ReportTraceLogger.infoLogTrace(ReportTraceLogger.QR_ID, className,
    					methodName, "Failed to generate the Index:"+tokens[2]+"  report content for the table:"+tokens[0]+"."+tokens[1]);
    			ReportTraceLogger.exceptionLogTrace(ReportTraceLogger.QR_ID,
    					className, methodName, e);
    		}
        	
            throw new TableReportException(e,new OSCMessage("18020001",tokens));
        } 
        
		if(ReportTraceLogger.isTraceEnabled()){
			ReportTraceLogger.exitTrace(ReportTraceLogger.QR_ID, className,
					methodName);
		}

        return indexColumnRows;
    }
    

    /**
     * Based on index key to get sequential column of the index.
     * 
     * @param index object
     * @return column information for an index.
     */
    private Column[] geneSequentialIndexColumns(Index index){
    	
    	String methodName = "geneSequentialIndexColumns(Index index)";
		if(ReportTraceLogger.isTraceEnabled()){
			ReportTraceLogger.entryTrace(ReportTraceLogger.QR_ID, className,
					methodName);
		}
    	
        // The array length comes from the index's column count, not from the number of keys
        // iterated.
        Column[] sequentialIndexColumns = new Column[index.getColCount()];
        for (KeyIterator indexKeys = index.getKeys().iterator(); indexKeys.hasNext(); ) {
            
            Key currentIndexKey = indexKeys.next();
            int indexPosition = currentIndexKey.getSequence();
            Column currentIndexColumn = currentIndexKey.getColumn();
            
            // Sequence n goes to slot n-1; a sequence larger than the column count throws
            // ArrayIndexOutOfBoundsException, which createIndexColumns catches and wraps.
            sequentialIndexColumns[indexPosition - 1] = currentIndexColumn;
        }
        
		if(ReportTraceLogger.isTraceEnabled()){
			ReportTraceLogger.exitTrace(ReportTraceLogger.QR_ID, className,
					methodName);
		}
        
        return sequentialIndexColumns;
    }

    
    /**
     * Return the Mcardf of the index key prefix ending at the given position,
     * or -1 when no matching column group statistics exist.
     * 
     * @param index object
     * @return Mcardf.
     */
    private double generateMcardf(Index index, Column[] sequentialIndexColumns, Column currentIndexColumn, int indexPosition){
    	
    	String methodName = "generateMcardf";
		if(ReportTraceLogger.isTraceEnabled()){
			ReportTraceLogger.entryTrace(ReportTraceLogger.QR_ID, className,
					methodName);
		}
    	
        // The leading column needs no column-group lookup because the index's first-key
        // cardinality covers it; for a one-column index this branch is taken before the full-key
        // check.
        if(indexPosition == 1){
            return index.getFirstKeyCard();
        }
        
        // The last position covers the whole key, so the full-key cardinality is used; for an
        // index on A, B, C, position 3 ends here.
        if(indexPosition == sequentialIndexColumns.length){
            return index.getFullKeyCard();
        }
        
        // Middle positions need column-group statistics; for an index on A, B, C, position 2 looks
        // for a group of exactly A then B and returns the first match.
        for (ColGroupIterator colGroups = table.getColGroups().iterator(); colGroups.hasNext();) {
           
            ColGroup columnGroup = colGroups.next();
            if(colGroupEquals(columnGroup, sequentialIndexColumns, indexPosition)){
            	
        		if(ReportTraceLogger.isTraceEnabled()){
        			ReportTraceLogger.exitTrace(ReportTraceLogger.QR_ID, className,
        					methodName);
        		}
                
                return columnGroup.getCardinality();
            }
        }
        
        // Builds the list of prefix column names only for the trace message, each name followed by
        // a comma and a space.
        String s = "";
        for(int i=0; i<indexPosition; i++){
            s += sequentialIndexColumns[i].getName() + ", ";
        }
        
		if(ReportTraceLogger.isTraceEnabled()){
			ReportTraceLogger.infoLogTrace(ReportTraceLogger.QR_ID, className,
					methodName, "Table: "+table.getCreator()+"."+table.getName()+"-- The Mcardf for Index "+ index.getName()
                +"(indexPosition:" + indexPosition + ") can't be retrieved. "
                +"The currentIndexColumn is:" + currentIndexColumn.getName()
                + " And the colums are:" + s + ".   Maybe RUNSTATS needed." +"\r\n");
		}

		if(ReportTraceLogger.isTraceEnabled()){
			ReportTraceLogger.exitTrace(ReportTraceLogger.QR_ID, className,
					methodName);
		}

        // -1 signals that no statistic exists for this key prefix, and callers place it directly
        // in the report.
        return -1;
    }


    /**
     * Returns true only when the group has exactly indexPosition columns and its columns equal the
     * leading index columns in the same order, so a group of B then A does not match an index
     * prefix of A then B.
     */
    private boolean colGroupEquals(ColGroup columnGroup, Column[] sequentialIndexColumns, int indexPosition){
    	
    	String methodName = "colGroupEquals";
		if(ReportTraceLogger.isTraceEnabled()){
			ReportTraceLogger.entryTrace(ReportTraceLogger.QR_ID, className,
					methodName);
		}

        // The size test comes first, so a longer group that merely starts with the prefix is
        // rejected and the loop below never reads past indexPosition entries.
        if(columnGroup.getColumns().size() != indexPosition){
            return false;
        }
        
        int i = 0;
        for (ColumnIterator columns = columnGroup.getColumns().iterator(); columns.hasNext();i++) {
            Column column = columns.next();
            // Column.equals is called on the group's column with the index column as argument, so
            // a null slot in the array gives a mismatch rather than an exception.
            if(!column.equals(sequentialIndexColumns[i])){
        		if(ReportTraceLogger.isTraceEnabled()){
        			ReportTraceLogger.exitTrace(ReportTraceLogger.QR_ID, className,
        					methodName);
        		}
                return false;
            }
        }
        
		if(ReportTraceLogger.isTraceEnabled()){
			ReportTraceLogger.exitTrace(ReportTraceLogger.QR_ID, className,
					methodName);
		}

        // All compared positions matched, so the group describes exactly this key prefix.
        return true;
    }


}
