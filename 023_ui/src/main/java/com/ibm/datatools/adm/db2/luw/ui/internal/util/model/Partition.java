/*
 * Holds one database partition's settings (number, host, port, switch name, partition groups,
 * catalog flag) along with list state: whether to operate on it, its display order and a grouping
 * tag. Instances sort through compareTo, which ranks mainly by order and falls back to the numeric
 * partition number, so partitionNum must then parse as an integer.
 */
package com.ibm.datatools.adm.db2.luw.ui.internal.util.model;

import java.util.ArrayList;
import java.util.List;

public class Partition implements Comparable<Partition> {
  public static String copyright() {
    return("Licensed Materials - Property of IBM 5724-X85 " +  //$NON-NLS-1$
    "\u00A9 Copyright IBM Corp. 2005, 2010. All Rights Reserved. " + //$NON-NLS-1$
    "US Government Users Restricted Rights - " + //$NON-NLS-1$
    "Use, duplication or disclosure restricted by GSA ADP Schedule " + //$NON-NLS-1$
    "Contract with IBM Corp."); //$NON-NLS-1$
  }
  
  // Member variables
  protected List<String> dbPartGroups = new ArrayList <String> ();
  
  protected String partitionNum;
  protected String hostname;
  protected String port;
  protected String switchName;
  protected boolean shouldOperateOn;
  protected int order;
  /**
   * -1 means untagged, and isTagged treats any value up to 0 as untagged, so real tags must be
   * positive.
   */
  protected long groupingTag = -1;
  protected boolean isCatalogPartition;
  
  /**
   * Constructor
   */
  public Partition() {
  }

  /**
   * The Long argument is unboxed, so passing null throws NullPointerException.
   */
  public void setGroupingTag (Long tag) {
  	groupingTag = tag;
  }

  public Long getGroupingTag() {
  	return(groupingTag);
  }

  public boolean isTagged() {
  	if (groupingTag > 0) return(true);
  	else return(false);
  }
  
  public void resetTag() {
  	groupingTag = -1;
  }
  
  /**
   * Returns the live list, so changes made by callers alter this partition's groups.
   */
  public List<String> getPartitionGroups () {
    return(dbPartGroups);
  }
  
  /**
   * Duplicates are kept, and isPartOf matches names exactly with equals, so case matters.
   */
  public void addPartitionGroup (String partitionGroup) {
    dbPartGroups.add(partitionGroup);
  }

  public void setOperateOn(boolean operate) {
    shouldOperateOn = operate;
  }
  
  public boolean getOperateOn() {
    return(shouldOperateOn);
  }
  
  public String getPartitionNum() {
    return partitionNum;
  }

  public void setPartitionNum(String partitionNum) {
    this.partitionNum = partitionNum;
  }

  public String getHostname() {
    return hostname;
  }

  public void setHostname(String hostname) {
    this.hostname = hostname;
  }

  public String getPort() {
    return port;
  }

  public void setPort(String port) {
    this.port = port;
  }

  public String getSwitchName() {
    return switchName;
  }

  public void setSwitchName(String switchName) {
    this.switchName = switchName;
  }
  
  public int getOrder() {
    return order;
  }

  public void setOrder(int order) {
    this.order = order;
  }

  /*
   * Check if the partition is a member of the given partition group
   */
  public boolean isPartOf(String group) {
    return(dbPartGroups.contains(group));
  }
  
  /**
   * Order partitions by their order value, falling back to the partition number.
   * Negative orders and the order 99999 sort after all others.
   */
  @Override
  public int compareTo(Partition o) {
	final int BEFORE = -1;
	final int EQUAL = 0;
	final int AFTER = 1;
	
	// The identity check comes first, so a partition equals itself even when its number is null or
	// not numeric.
	if (this == o) return EQUAL;
	
	// Negative orders rank after every non-negative order, including 99999, so order -1 sorts
	// after order 99999.
	if ((this.order < 0) && (o.order >= 0)) return AFTER;
    if ((this.order >= 0) && (o.order < 0)) return BEFORE;
	// 99999 ranks after every other non-negative order, and two 99999 entries are equal without
	// looking at their partition numbers.
	if ((this.order == 99999) && (o.order == 99999)) return EQUAL;
	if ((this.order == 99999) && (o.order >= 0)) return AFTER;
	if ((this.order >= 0) && (o.order == 99999)) return BEFORE;

	// Compare by partition number
	if ((this.order < 0) && (o.order < 0)
			|| (this.order == o.order)
			|| (this.order == 0) && (o.order == 0)) {
		// Example: orders 0 and 5 compare by order value, so partition 3 (order 0) sorts
		// before partition 2 (order 5).
		if (Integer.parseInt(this.partitionNum) < Integer.parseInt(o.partitionNum)) {
			// Reached when both orders are negative or are equal; the lower partition number then
			// wins, so with order 3 on both, partition 4 sorts before partition 10, and a
			// non-numeric number throws NumberFormatException.
			return (BEFORE);
		} else if (Integer.parseInt(this.partitionNum) > Integer.parseInt(o.partitionNum)) {
			return (AFTER);
		}
	}

	// Use the defined order value
	if (this.order < o.order) return BEFORE;
	else if (this.order > o.order) return AFTER;

	// Default
	return EQUAL;
  }
  
  public boolean isCatalogPartition() {
    return(isCatalogPartition);
  }

  public void setCatalogPartition(boolean isCatalogPartition) {
    this.isCatalogPartition = isCatalogPartition;
  }

}
