/*
 * Holds one index's values as given, all as strings, with read-only accessors and no setters. The
 * key-column list is kept by reference, so changes to it show through getIndexColumns.
 */
package com.ibm.datatools.dsoe.report.zos.common;

import java.util.List;

/**
 * An index in a table report: name, creator, clustering, unique rule, leaf pages, levels, cluster ratio and its key columns.
 */
public class IndexContent {
	private String ixname;
	private String ixcreator;
	private String clustering;
	private String uniqueRule;
	/**
	 * Leaf pages, levels and cluster ratio are text, kept exactly as the caller formatted them.
	 */
	private String nleaf;
	private String nlevel;
	private String clusterRatio;
	private List<IndexColumnContent> indexColumns;

	/**
	 * Arguments are stored in field order and nothing is checked, so null values pass through to
	 * the getters.
	 */
	public IndexContent(String ixname, String ixcreator, String clustering, String uniqueRule, String nleaf, String nlevel, String clusterRatio, List<IndexColumnContent> indexColumns) {
		this.ixname = ixname;
		this.ixcreator = ixcreator;
		this.clustering = clustering;
		this.uniqueRule = uniqueRule;
		this.nleaf = nleaf;
		this.nlevel = nlevel;
		this.clusterRatio = clusterRatio;
		this.indexColumns = indexColumns;
	}

	public String getIxname() {
		return ixname;
	}

	public String getIxcreator() {
		return ixcreator;
	}

	public String getClustering() {
		return clustering;
	}

	public String getUniqueRule() {
		return uniqueRule;
	}

	public String getNleaf() {
		return nleaf;
	}

	public String getNlevel() {
		return nlevel;
	}

	public String getClusterRatio() {
		return clusterRatio;
	}

	public List<IndexColumnContent> getIndexColumns() {
		return indexColumns;
	}
}
