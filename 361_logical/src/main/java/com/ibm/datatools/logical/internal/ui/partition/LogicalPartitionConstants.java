package com.ibm.datatools.logical.internal.ui.partition;

/**
 * Constants to uniquely identify Logical Model Partition annotations/tags.
 */
public class LogicalPartitionConstants {
	//tags
	public static final String OWNED_PARTITION_LINK = "owned_partition_link"; // on the parent package, holds the owned links
	public static final String CONTAINER_PARTITION_LINK = "container_partition_link"; // marks a package as a partition of another package
	public static final String OWNED_LINK = "owned_link"; // parent package to child package link
	
	//properties
	public static final String OWNED_LINK_LOADED = "owned_link_loaded";
}
