/*
 * Builds and holds the per-statement view of tables and table references used for statistics
 * analysis, starting from explain information. addTable turns an explain table into a CSTable,
 * copying its table statistics, its indexes with their key lists and its distinct column groups,
 * and appends it to the table list once per schema and name. The lookup methods find tables by a
 * full name of the form schema.name and table references by correlation and full name, scanning
 * the lists in insertion order. Indexes on expressions need the explain information given to the
 * constructor, since their tables are resolved from the statement's explain objects.
 */
package com.ibm.datatools.dsoe.sa.luw.impl;

import com.ibm.datatools.dsoe.common.trace.Tracer;
import com.ibm.datatools.dsoe.explain.luw.ColGroup;
import com.ibm.datatools.dsoe.explain.luw.Column;
import com.ibm.datatools.dsoe.explain.luw.ExplainInfo;
import com.ibm.datatools.dsoe.explain.luw.Index;
import com.ibm.datatools.dsoe.explain.luw.Key;
import com.ibm.datatools.dsoe.explain.luw.Table;
import com.ibm.datatools.dsoe.explain.luw.constants.ColumnType;
import com.ibm.datatools.dsoe.explain.luw.constants.IndexExtensionType;
import com.ibm.datatools.dsoe.explain.luw.constants.KeyType;
import com.ibm.datatools.dsoe.explain.luw.constants.TableType;
import com.ibm.datatools.dsoe.explain.luw.constants.UniqueRuleType;
import com.ibm.datatools.dsoe.explain.luw.list.ColGroupIterator;
import com.ibm.datatools.dsoe.explain.luw.list.ColumnIterator;
import com.ibm.datatools.dsoe.explain.luw.list.ExplainObjectIterator;
import com.ibm.datatools.dsoe.explain.luw.list.IndexIterator;
import com.ibm.datatools.dsoe.explain.luw.list.Indexes;
import com.ibm.datatools.dsoe.explain.luw.list.KeyIterator;
import com.ibm.datatools.dsoe.explain.luw.list.Keys;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public class CSExplainStatement {
	private static String className = CSExplainStatement.class.getName();
	private ExplainInfo expInfo;
	
	/**
	 * Both lists grow only through the package-level add methods and addTable; the getters return
	 * these same lists.
	 */
	private LinkedList<CSTableRef> csTableRefList = new LinkedList<CSTableRef>();	
	private LinkedList<CSTable> csTableList = new LinkedList<CSTable>();
	
	public CSExplainStatement (ExplainInfo e){
		this.expInfo = e;
	}
	
	public CSExplainStatement (){
	
	}
	
	public ExplainInfo getExplainInfo(){
		return this.expInfo;
	}
	
	public LinkedList<CSTableRef> getCSTableRefList(){
		return this.csTableRefList;
	}
	
	public LinkedList<CSTable> getCSTableList(){
		return this.csTableList;
	}
	
	/**
	 * Both the correlation name and the full table name must match exactly; the first such
	 * reference is returned, or null when none matches.
	 */
	public CSTableRef getCSTableRef(String corr, String fullTabName){
		for(Iterator<CSTableRef> iterator = this.csTableRefList.iterator() ; iterator.hasNext(); ){
			CSTableRef tabRef = iterator.next();
			if (tabRef.getCorrelationName().equals(corr) && tabRef.getFullTableName().equals(fullTabName)) {
				return tabRef;
			}
		}
		return null;
	}
	
	/**
	 * Collects every reference to the given full name, so a table referenced twice under different
	 * correlations yields two entries; the result is an empty list when nothing matches.
	 */
	public LinkedList<CSTableRef> getCSTableRefList(String fullTabName){
		LinkedList<CSTableRef> resultList = new LinkedList<CSTableRef>();
		
		for(Iterator<CSTableRef> iterator = this.csTableRefList.iterator() ; iterator.hasNext(); ){
			CSTableRef tabref = iterator.next();
			if (tabref.getFullTableName().compareTo(fullTabName) == 0){
				resultList.add(tabref);
			}
		}
		return resultList;
	}

	public LinkedList<CSTableRef> getCSTableRefList(CSTable cstable) {
		// The name is built as schema, a dot, then name, and compared against each reference's
		// full table name.
		String fullTabName =  cstable.getSchema() + "." + cstable.getName();
		LinkedList<CSTableRef> resultList = new LinkedList<CSTableRef>();
		
		for(Iterator<CSTableRef> iterator = this.csTableRefList.iterator() ; iterator.hasNext(); ){
			CSTableRef tabref = iterator.next();
			if (tabref.getFullTableName().compareTo(fullTabName) == 0){
				resultList.add(tabref);
			}
		}
		return resultList;
	}
	
	/**
	 * Walks the tables in insertion order and returns the first whose schema.name equals the
	 * argument, or null.
	 */
	public CSTable getCSTable(String fullTableName){
	     CSTable cstable = null;
	     String compareTabName = null;
		
		for(Iterator<CSTable> iterator = this.csTableList.iterator() ; iterator.hasNext(); ){
		    cstable = iterator.next();
			compareTabName = cstable.getSchema() + "." + cstable.getName();
		    if (compareTabName.equals(fullTableName))
		    	return cstable;		
		}
		return null;
	}
	
	void addToCSTableRefList(CSTableRef tabref){
		this.csTableRefList.add(tabref);		
	}
	
	void addToCSTableList(CSTable table){
		this.csTableList.add(table);	
	}

	@SuppressWarnings("unlikely-arg-type")
	CSTable addTable(Table t) {
		
		if (Tracer.isEnabled()) {
			Tracer.entry(7, CSExplainStatement.className, "addTable", 
					"Begin to build critical table structure for table:"+t.getSchema()+"."+t.getName());
		}				
		
		// A table with the same schema and name is returned as it stands, so a second call neither
		// rebuilds its indexes and column groups nor appends a duplicate.
		CSTable tab = null;
		// don't add the table that has already existed.
		for(Iterator<CSTable> iterator = this.csTableList.iterator() ; iterator.hasNext(); ){
			tab = iterator.next();
			if (tab.getSchema().compareTo(t.getSchema()) == 0 && tab.getName().compareTo(t.getName()) == 0){
				
				if (Tracer.isEnabled()) {
					Tracer.exit(7, CSExplainStatement.className, "addTable", 
							"Critical table structure already exists for table:"+t.getSchema()+"."+t.getName());
				}				
				
				return tab;
			}
		}
		
		tab = new CSTable();	
		tab.setBaseTable(t);
		tab.setCardinality(t.getCardinality());
		tab.setSchema(t.getSchema());
		tab.setName(t.getName());		
		tab.setPages(t.getPages());		
		tab.setStatsTime(t.getStatsTime());
		tab.setType(t.getType());
		boolean isVolatileTable = t.getVolatile();
		tab.setVolatileTable(isVolatileTable);
		boolean isDPF = t.isDPF();
		tab.setDPF(isDPF);
		
		boolean isColumnOrganized = t.isColumnOrganized();
		tab.setIsColumnOrganized(isColumnOrganized);
		
		ExplainObjectIterator epit;
		Indexes idxs = t.getIndexes();
		IndexIterator idxtr = idxs.iterator();
		while(idxtr.hasNext()){
			Index idx = idxtr.next();
			CSIndex csindex = new CSIndex();
			csindex.setCreator(idx.getSchema());
			csindex.setName(idx.getName());
			csindex.setFirstKeyCard(idx.getFirstKeyCard());
			csindex.setFirst2KeyCard(idx.getFirst2KeyCard());
			csindex.setFirst3KeyCard(idx.getFirst3KeyCard());
			csindex.setFirst4KeyCard(idx.getFirst4Keycard());
			csindex.setFullKeyCard(idx.getFullKeyCard());
			csindex.setStatsTime(idx.getStatsTime());
			csindex.setClusterFactor(idx.getClusterFactor());
			csindex.setClusterRatio(idx.getClusterRatio());
			csindex.setPageFetchPairs(idx.getPageFetchPairs());
			// Only the unique and primary-key rules mark the index unique; every other rule leaves
			// it non-unique.
			if (idx.getUniqueRule() == UniqueRuleType.UNIQUE || 
					idx.getUniqueRule() == UniqueRuleType.PRIMARY_KEY)
				csindex.setUnique(true);
			else
				csindex.setUnique(false);
			Keys keys = idx.getKeys();
			KeyIterator itkeys = keys.iterator();
			// Key names are joined in key order with commas: expression keys contribute their
			// expression text, other keys their column name, and a key with no column is skipped.
			// For keys A and B this gives "A,B", which setKeys splits back into a list.
			String keynames = "";
			while(itkeys.hasNext()){
				Key key = itkeys.next();	
				if (key.getKeyType() == KeyType.EXPRESSION){
					keynames += key.getKeyExpression();
				}else{
					if (key.getColumn() == null)
						continue;
					keynames += key.getColumn().getName();
				}
				
				// separate the keys with a comma.
				if (itkeys.hasNext())
					keynames += ",";		
			}
			csindex.setKeys(keynames);
			csindex.setColCount(idx.getColCount());
			csindex.setExcludeNullKeys(idx.isExcludeNullKeys());
			csindex.setIsIdxCreatedOnColumnOrganizedTable(isColumnOrganized);
			// An index on an expression gets, as its table, a CSTable built from the view among
			// the statement's explain objects whose schema and name match the index's trimmed view
			// schema and name. That view entry carries only the basic table statistics, no indexes
			// or column groups, and if no explain object matches, the index gets no table.
			if(idx.getExtensionType() == IndexExtensionType.IDX_ON_EXPRESSION){
				epit = this.expInfo.getExplainStatement().getExplainObjects().iterator();
				while(epit.hasNext()){ 
					Table epTab = epit.next().getReferencedTable();
					if (epTab == null || epTab.getType() != TableType.VIEW)
						continue;
					if (!idx.getViewSchema().trim().equals(epTab.getSchema()) || !idx.getViewName().trim().equals(epTab.getName()))
						continue;
					CSTable sv = new CSTable();
					sv.setBaseTable(epTab);
					sv.setCardinality(epTab.getCardinality());
					sv.setSchema(epTab.getSchema());
					sv.setName(epTab.getName());		
					sv.setPages(epTab.getPages());		
					sv.setStatsTime(epTab.getStatsTime());
					sv.setType(epTab.getType());
					csindex.setTable(sv);
					break;
				}
			}else{
				// Every other index points back at the table being built.
				csindex.setTable(tab);
			}
				
			tab.addIndex(csindex);
		}		
		
		ColGroupIterator cgiter = t.getColGroups().iterator();
		// 2 or 3 column group with the same columns distributed all over the index list
		// to record tmp col group name and match
		List<String> list = new ArrayList<>(); 
	    boolean hasExisting = false;
		while(cgiter.hasNext()){
			ColGroup cg = cgiter.next();			
			ColumnIterator citer = cg.getColumns().iterator();
			
			// sort columns by name
			String colgroupName = "";
			// Sorting the names makes the group key independent of column order, so groups over
			// (B, A) and (A, B) both become "A,B" and only the first one is added with its
			// cardinality.
			ArrayList<String> colgroup = new ArrayList<String>();
			while(citer.hasNext()){
				Column col = citer.next();
				String colname = col.getName();
				colgroup.add(colname);
			}
			
			Collections.sort(colgroup);
			for(String colname : colgroup) {
				colgroupName += colname;
				colgroupName += ",";
			}
			// romove the last coma.
			colgroupName = colgroupName.substring(0, colgroupName.length() - 1);
            // Each group needs at least one column for the trim above to work; the trimmed name is
            // then checked against the names already added for this table, and a repeat is
            // dropped.
            hasExisting = findMatch(list, colgroupName);
			// add the CS Column group
			if (!hasExisting) {
				list.add(colgroupName);
				CSColGroup cscolgroup = new CSColGroup(colgroupName);
				cscolgroup.setCardinality(cg.getCardinality());
				tab.addColgroup(cscolgroup);
			}
		}
		
		
		// Stops at the first XML column, since one is enough to mark the table.
		ColumnIterator citer = t.getColumns().iterator();
		while(citer.hasNext()){
			Column col = citer.next();
			if (col.getType().equals(ColumnType.XML)){
				tab.setXmlColumn(true);
				break;
			}			
		}

		// Appended last, so the duplicate check at the top finds this table on the next call for
		// the same schema and name.
		this.csTableList.add(tab);
		
		if (Tracer.isEnabled()) {
			Tracer.exit(7, CSExplainStatement.className, "addTable", 
					"Exit after building critical table structure for table:"+t.getSchema()+"."+t.getName());
		}				
		
		return tab;
	}	
	
	/**
	 * Scans the whole list and reports whether colgroupName equals any entry; an empty list gives
	 * false.
	 */
	boolean findMatch (List <String> existingList, String colgroupName) {
		boolean isMatched = false;
		for (String existing : existingList) {
			System.out.println(existing);
			if (existing.equals(colgroupName)) {
				isMatched = true;
			}
		}
		return isMatched;	
	}
 
}
