package com.ibm.datatools.adm.db2.luw.ui.internal.widget.partition;

import com.ibm.datatools.adm.db2.luw.ui.internal.util.model.Partition;

import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerSorter;

/**
 * Sorter for the partition details table. 
 */
public class PartitionSorter extends ViewerSorter {

	/**
	 * Static method to identify the java file.
	 * 
	 * @return the string
	 */
	public static String copyright() {
		return "Licensed Materials - Property of Example Corp. 5724-X85 \u00a9 Copyright Example Corp. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp."; //$NON-NLS-1$
	}
	

	private int column;
	private boolean reverseSort; // true for reverse sort

	public static int BEFORE = -1;
	public static int EQUAL = 0;
	public static int AFTER = 1;

	public PartitionSorter(int column, boolean reverseSort) {
		this.column = column;
		this.reverseSort = reverseSort;        
	}

	public int getColumn(){
		return column;
	}

	public boolean getSortType(){
		return reverseSort;
	}	
	
	/**
	 * Non-partition elements compare as equal. A reverse sort swaps the operands, which inverts
	 * every column's ordering.
	 */
	public int compare(Viewer viewer, Object o1, Object o2) {
		Partition part1;
		Partition part2;

		if(!(o1 instanceof Partition && o2 instanceof Partition)) return EQUAL;

		if(reverseSort == false){	
			part1 = (Partition)o1;
			part2 = (Partition)o2; 
		}
		else{
			part1 = (Partition)o2;
			part2 = (Partition)o1;
		}

		switch (column) {
		case 0:    // Order 
			return compareOrderValues(part1, part2);
		case 1:    // Selection (so that the user can sort selected partitions together)
			return compareBooleanValues(part1, part2);
		case 2:    // Partition Number 
			// Partition numbers are held as strings and compared numerically, so "10" sorts after
			// "9". A non-numeric value throws NumberFormatException.
			return compareIntegerValues(part1.getPartitionNum(), part2.getPartitionNum());
		case 3:    // hostname
			return compareValues(part1.getHostname(), part2.getHostname());
		case 4:    // port
			// Ports are compared as text through the sorter's comparator, not numerically.
			return compareValues(part1.getPort(), part2.getPort());
		case 5:    // switch name
			return compareValues(part1.getSwitchName(), part2.getSwitchName());
		default: return EQUAL;
		}	
	}

	public int compareIntegerValues(String s1, String s2){
		int part1 = Integer.parseInt(s1);
		int part2 = Integer.parseInt(s2);
		if(part1<part2){
			return BEFORE;
		}
		else if(part1>part2){
			return AFTER;
		}

		return EQUAL;
	}


	/**
	 * Partitions with a positive order come first, in ascending order: for example 1, 2 and then
	 * 5. Unordered partitions (negative order) follow, sorted by partition number.
	 */
	public int compareOrderValues(Partition part1, Partition part2){
		int order1 = part1.getOrder();
		int order2 = part2.getOrder();

		if(order1 == order2) {
			return EQUAL;
		}
		else if(order1<0 && order2<0) {
			// neither partition has an order, so sort by partition number
			return compareIntegerValues(part1.getPartitionNum(), part2.getPartitionNum());
		}
		else if(order1<0 && order2>0) {
			return AFTER;
		}	
		else if(order1>0 && order2<0){
			return BEFORE;
		}
		else if(order1>0 && order2>0) {
			return order1 < order2 ? BEFORE : AFTER; 
		} 
		return EQUAL;
	}

	public int compareValues(Object o1, Object o2) {
		return getComparator().compare(String.valueOf(o1), String.valueOf(o2));
	}

	/**
	 * Selected partitions sort before unselected ones, so checked rows group at the top unless the
	 * sort is reversed.
	 */
	public int compareBooleanValues(Partition part1, Partition part2){
		boolean value1 = part1.getOperateOn();
		boolean value2 = part2.getOperateOn();

		if(value1 == value2){
			return EQUAL;
		}
		else if(value1){     // part1 is true and part2 is false
			return BEFORE;
		}
		else{
			return AFTER;    // part1 is false and part2 is true
		}
	}
}
