/*
 * Records one referential constraint for the tuning report: the parent table's two-part name, the
 * foreign key columns resolved against the child table's column list, and the name of the parent
 * table's key index. Each generateRIInfo overload, one for z/OS and one for LUW explain objects,
 * builds the key columns first. It then scans the supplied catalog tables for the parent to find
 * that index name. When no name is found, parentKeyName stays null and the parent table and
 * referenced key name go to the trace. printRI and traceRI render the result to the console or to
 * a string.
 */
package com.ibm.datatools.dsoe.tuningreport.table.impl;

import com.ibm.datatools.dsoe.common.trace.Tracer;
import com.ibm.datatools.dsoe.explain.zos.Constraint;
import com.ibm.datatools.dsoe.explain.zos.Index;
import com.ibm.datatools.dsoe.explain.zos.Key;
import com.ibm.datatools.dsoe.explain.zos.Table;
import com.ibm.datatools.dsoe.explain.zos.constants.IndexUniqueRule;
import com.ibm.datatools.dsoe.explain.zos.list.IndexIterator;
import com.ibm.datatools.dsoe.explain.zos.list.Indexes;
import com.ibm.datatools.dsoe.explain.zos.list.KeyIterator;
import com.ibm.datatools.dsoe.explain.zos.list.Keys;
import com.ibm.datatools.dsoe.explain.zos.list.TableIterator;
import com.ibm.datatools.dsoe.explain.zos.list.Tables;
import com.ibm.datatools.dsoe.tuningreport.table.CatalogColumn;
import com.ibm.datatools.dsoe.tuningreport.table.CatalogRI;
import com.ibm.datatools.dsoe.tuningreport.table.KeyColumn;
import com.ibm.datatools.dsoe.tuningreport.table.TwoPartName;

import java.util.ArrayList;
import java.util.List;

public class CatalogRIImpl implements CatalogRI {
	  private static final String className = CatalogRIImpl.class.getName();

	private TwoPartName parentTableName;
	private String parentKeyName;
	/**
	 * Key columns accumulate across calls; generateRIInfo appends without clearing.
	 */
	private List<KeyColumn> keys = new ArrayList<KeyColumn>();
	/**
	 * 
	 * 
	 * generate RI info from explain catalog with zOS
	 */

	public void generateRIInfo(Constraint expConst, List<CatalogColumn> columnReportList,Tables catTables)
	{
	    if(Tracer.isEnabled())
	    	Tracer.entry(29, className,
	    			"generatRIInfo", "zOS");
		parentTableName = new TwoPartName(expConst.getRefTabSchema(),
				expConst.getRefTabName());
		Keys expKeys = expConst.getKeys();
		KeyIterator keyIT = expKeys.iterator();
		Key expKey;
		KeyColumn riKeyCol;
		while (keyIT.hasNext()) {
			expKey = (Key) keyIT.next();
			// z/OS column numbers are 1-based, so column 3 reads columnReportList.get(2). Keys
			// keep iterator order, the sequence is stored as text, and the ordering is left empty.
			riKeyCol =new KeyColumn(columnReportList.get(expKey.getColumn().getNo()-1),Integer.toString(expKey.getSequence()),"");
			keys.add(riKeyCol);
		}

		// Reset before the search so that a null result means nothing matched in this call.
		parentKeyName = null;
		
		Table parentTable =null;
		TableIterator tableIT = catTables.iterator();
		while (tableIT.hasNext()){
			parentTable = (Table) tableIT.next();
			// A parent is matched on both table name and creator. If it has a primary index, that
			// index wins outright and ends the table scan.
			if(parentTable.getName().equals(expConst.getRefTabName()) && parentTable.getCreator().equals(expConst.getRefTabSchema())){
				if(parentTable.getPrimaryIndex()!=null){
					parentKeyName = parentTable.getPrimaryIndex().getName();
					break;
				}
				//get parent key name by key name 
				else if(expConst.getRefKeyName()!=null){
					Indexes indexList = parentTable.getIndexes();
					IndexIterator idxIT = indexList.iterator();
					Index idx;
					String parentKey = expConst.getRefKeyName();
			        while (idxIT.hasNext()) {
			        	idx = (Index)idxIT.next();
			        	// Only unique-parent-key indexes are considered, and only their first key
			        	// column name is compared with the constraint's referenced key name; a
			        	// referenced key name C1 matches an index whose leading column is C1.
			        	if(IndexUniqueRule.UNIQUE_PARENT_KEY.equals(idx.getUniqueRule())){
				        	String keyName = idx.getKeys().iterator().next().getColumn().getName();
				        	
				        	if(parentKey.equals(keyName)){
				        		parentKeyName = idx.getName();
				        		// This break leaves only the index loop; the table loop goes on,
				        		// and a later table with the same name and creator would be
				        		// searched again.
				        		break;
				        	}
			        	}
			        }
				}
			}
		}
		// An unresolved parent key is reported through Tracer.entry, with the parent table name
		// and referenced key name as the detail.
		if (parentKeyName == null && Tracer.isEnabled()) {

				Tracer.entry(29, className, "generatRIInfo",
						parentTableName + " " + expConst.getRefKeyName());

		}
		if(Tracer.isEnabled())
			Tracer.exit(29, className,
				"generatRIInfo", "zOS");
	}

	/**
	 * generate RI info from explain catalog with LUW
	 * 
	 */
	public void generateRIInfo(com.ibm.datatools.dsoe.explain.luw.Constraint expConst, List<CatalogColumn> columnReportList,com.ibm.datatools.dsoe.explain.luw.list.Tables catTables)
	{
	    if(Tracer.isEnabled())
	    	Tracer.entry(29, className,
	    			"generatRIInfo", "LUW");
		parentTableName = new TwoPartName(expConst.getRefTabSchema(),
				expConst.getRefTabName());
		com.ibm.datatools.dsoe.explain.luw.list.Keys expKeys = expConst.getKeys();
		com.ibm.datatools.dsoe.explain.luw.list.KeyIterator keyIT = expKeys.iterator();
		com.ibm.datatools.dsoe.explain.luw.Key expKey;
		KeyColumn riKeyCol;
		while (keyIT.hasNext()) {
			
			expKey = keyIT.next();
			// LUW column numbers index the list directly, without the -1 that the z/OS path
			// applies.
			riKeyCol =new KeyColumn(columnReportList.get(expKey.getColumn().getNo()),Integer.toString(expKey.getSequence()),"");
			keys.add(riKeyCol);
		}

		parentKeyName = null;
		com.ibm.datatools.dsoe.explain.luw.Table parentTable =null;
		com.ibm.datatools.dsoe.explain.luw.list.TableIterator tableIT = catTables.iterator();
		while (tableIT.hasNext()){
			parentTable = (com.ibm.datatools.dsoe.explain.luw.Table) tableIT.next();
			// LUW matches on schema instead of creator, and the break below stops at the first
			// matching table whether or not a name was found.
			if(parentTable.getName().equals(expConst.getRefTabName()) && parentTable.getSchema().equals(expConst.getRefTabSchema())){
				// The LUW path only looks at the primary index; a parent without one leaves the
				// parent key unresolved.
				if(parentTable.getPrimaryIndex()!=null)
					parentKeyName = parentTable.getPrimaryIndex().getName();
				break;
			}
		}
		if (parentKeyName == null && Tracer.isEnabled()) {


				Tracer.entry(29, className, "generatRIInfo",
						parentTableName + " " + expConst.getRefKeyName());

		}
	    if(Tracer.isEnabled())
	    	Tracer.exit(29, className,
	    			"generatRIInfo", "LUW");
	}

	public List<KeyColumn> getKeys() {
		return keys;
	}

	public int getNumberOfKeys() {

		return keys.size();
	}

	public String getParentKeyName() {

		return parentKeyName;
	}

	public TwoPartName getParentTableName() {
		return parentTableName;
	}

    /**
     * Method for console debug
     * @param inden
     */
	public void printRI(String inden) {
		// Console form of the dump that traceRI returns; key columns are indented four spaces
		// deeper than the header lines.
		System.out
				.println("\n" + inden + ".....RI - FOREIGN KEY INFO..................................");
		System.out.println(inden+"Parent Table Name : "+ this.getParentTableName().concatNames());
		System.out.println(inden+"Parent Key Name : "+ this.getParentKeyName());
		KeyColumn reportKeyCol;
		System.out.println("\n" + inden + "Total Foreign Key # : "+ this.getKeys().size());
		for(int i=0;i<keys.size();i++)
		{
			reportKeyCol=(KeyColumn)this.getKeys().get(i);
			reportKeyCol.printKeyColumn(inden+"    ");
			
		}

	}

	/**
	 * Builds the same dump as printRI as a CRLF-separated string for trace output; an unresolved
	 * parent key prints as null.
	 */
	public String traceRI(String inden) {
		StringBuffer buf=new StringBuffer();
		buf.append("\r\n"+inden + ".....RI - FOREIGN KEY INFO..................................");
		buf.append("\r\n"+inden+"Parent Table Name : "+ this.getParentTableName().concatNames());
		buf.append("\r\n"+inden+"Parent Key Name : "+ this.getParentKeyName());
		KeyColumn reportKeyCol;
		buf.append("\r\n"+inden + "Total Foreign Key # : "+ this.getKeys().size());
		for(int i=0;i<keys.size();i++)
		{
			reportKeyCol=(KeyColumn)this.getKeys().get(i);
			buf.append("\r\n"+reportKeyCol.traceKeyColumn(inden+"    "));
			
		}
		return buf.toString();
	}

}
