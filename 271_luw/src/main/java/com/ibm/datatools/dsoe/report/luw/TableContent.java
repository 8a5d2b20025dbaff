package com.ibm.datatools.dsoe.report.luw;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;

/**
 * One table of the table report: its name, table space and statistics, and its indexes with
 * their statistics.
 */
public class TableContent {

	/** one index of the table: name, type, levels, leaf pages, cluster ratio, full key cardinality */
	public static class IndexEntry {
		public String schema;
		public String name;
		public String type;
		public int levels;
		public long leafPages;
		public double clusterRatio;
		public double fullKeyCard;
	}

	String schema;
	String name;
	String tablespace;
	double cardinality;
	double pages;
	int colCount;
	Timestamp statsTime;
	List<IndexEntry> indexes = new ArrayList<IndexEntry>();

	public String getSchema() {
		return schema;
	}

	public String getName() {
		return name;
	}

	public String getTablespace() {
		return tablespace;
	}

	public double getCardinality() {
		return cardinality;
	}

	public double getPages() {
		return pages;
	}

	public int getColCount() {
		return colCount;
	}

	public Timestamp getStatsTime() {
		return statsTime;
	}

	public List<IndexEntry> getIndexes() {
		return indexes;
	}
}
