/*
 * Holds one table in the UI model: its name and creator, columns, cardinality, volatility and the
 * indexes shown under it. Constructors accept a bare name, a WIA table, or an explain table from
 * either explain package; the explain forms also copy cardinality and volatility. The table's
 * check state is derived from its indexes' selection flags rather than stored: isChecked and
 * isGrayed count those flags, and setSelect sets one value on all of them.
 */
package com.ibm.datatools.dsoe.ui.model;

import com.ibm.datatools.dsoe.explain.luw.Table;
import com.ibm.datatools.dsoe.wia.common.WIAKey;
import com.ibm.datatools.dsoe.wia.common.WIATable;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class UITable {

	private String name;

	private String tableCreator;

	private List<UIIndex> indexes;

	private UIColumn[] cols;
	
	private boolean vol;
	
	private double cardinality;
	//introduced for column-Organized tables
	private boolean columnOrganized = false;
	
	/**
	 * Each inner list holds one unique constraint's column names; clone shares this list with the
	 * copy.
	 */
	private List<List<String>> uniqueConstrain = new LinkedList<List<String>>();
	
	private List<WIAKey> partitionKeys = new ArrayList<WIAKey>();

	/**
	 * Starts with an empty index list, while cols stays null until setCols; getColNames needs cols
	 * to be set.
	 */
	public UITable(String creator, String name) {
		this.tableCreator = creator;
		this.name = name;
		this.indexes = new ArrayList<UIIndex>(3);
	}
	
	/** A table known by name only; its creator is set after. */
	public UITable(String name) {
		this(null, name);
	}
	
	public UITable(WIATable wiaTable) {
		this(wiaTable.getCreator(), wiaTable.getName());
	}
	
	public UITable(Table table){
		this(table.getSchema(), table.getName());
		this.setCardinality(table.getCardinality());
		this.setVolatile(table.getVolatile());
	}
	public UITable(com.ibm.datatools.dsoe.explain.zos.Table table){
		this(table.getCreator(), table.getName());
		this.setCardinality(table.getCardinality());
		this.setVolatile(table.getVolatile());
	}
	
	public List<UIIndex> getIndexes() {
		return indexes;
	}

	public void setIndexes(List<UIIndex> indexes) {
		this.indexes = indexes;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
	
	/**
	 * Creator and name joined by a dot, which is the name passed to IAHelper.findTableByName in
	 * the estimater.
	 */
	public String getFullName() {
		return tableCreator + '.' + name; 
	}

	public UIColumn[] getCols() {
		return cols;
	}

	public void setCols(UIColumn[] cols) {
		this.cols = cols;
	}

	public String[] getColNames() {
		String[] colNames = new String[cols.length];
		for (int i = 0; i < cols.length; i++) {
			colNames[i] = cols[i].getName();
		}

		return colNames;
	}

	public List getIndexNameList() {
		List indexNameList = new LinkedList();
		for (int i = 0; i < indexes.size(); i++) {
			UIIndex index = indexes.get(i);
			indexNameList.add(index.getName());
		}
		return indexNameList;
	}

	public void addIndex(UIIndex index) {
		indexes.add(index);
	}

	/**
	 * Copies the scalar fields and makes a new columns array holding the same UIColumn objects.
	 * The unique-constraint and partition-key lists are shared with the copy, and the copy starts
	 * with no indexes.
	 */
	public UITable clone() {
		UITable table = new UITable(this.tableCreator, this.name);
		table.setCardinality(this.cardinality);
		table.setVolatile(this.vol);
		table.setCols((UIColumn[]) this.cols.clone());
		table.uniqueConstrain = this.uniqueConstrain;
		table.columnOrganized = this.columnOrganized;
		table.partitionKeys = this.partitionKeys;
		return table;
	}

	/**
	 * True only when some but not all indexes are selected, which is the partly checked state; an
	 * empty list gives false.
	 */
	public boolean isGrayed() {
		int selectIndexCount = 0;
		for (int i = 0; i < indexes.size(); i++) {
			UIIndex index = indexes.get(i);
			if (index.isSelect()) {
				selectIndexCount++;
			}
		}
		if (selectIndexCount > 0 && selectIndexCount < indexes.size()) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * True when every index is selected, and also for a table with no indexes, since 0 equals 0.
	 */
	public boolean isChecked() {
		int selectIndexCount = 0;
		for (int i = 0; i < indexes.size(); i++) {
			UIIndex index = indexes.get(i);
			if (index.isSelect()) {
				selectIndexCount++;
			}
		}
		if (selectIndexCount == indexes.size()) {
			return true;
		} else {
			return false;
		}
	}
	
	/**
	 * Sets the flag on each index; a null list is ignored.
	 */
	public void setSelect(boolean select){
		if(indexes == null) return;
		for(int i=0; i<indexes.size(); i++){
			UIIndex index = indexes.get(i);
			index.setSelect(select);
		}
	}

	public String getTableCreator() {
		return tableCreator;
	}

	public void setTableCreator(String tableCreator) {
		this.tableCreator = tableCreator;
	}
	
	public void setVolatile(boolean v)
	{
		vol = v;
	}
	
	public boolean getVolatile()
	{
		return vol;
	}
	
	public void setCardinality(double c)
	{
		cardinality = c;
	}
	
	public double getCardinality()
	{
		return cardinality;
	}
	
	public void setColumnOrganized(boolean columnOrganized){
		this.columnOrganized = columnOrganized;
	}

	public boolean isColumnOrganized(){
		return this.columnOrganized;
	}
	public List<List<String>> getUniqueConstrainKey()
	{
		return uniqueConstrain;
	}
	public List<WIAKey> getPartitionKey(){
		return this.partitionKeys;
	}
	
}
