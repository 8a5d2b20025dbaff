/*
 * Carries one table of a table report as strings and lists, all set once by the constructor. Only
 * the references list changes later: WorkloadReporter appends the references of further statements
 * to the first entry made for a table.
 */
package com.ibm.datatools.dsoe.report.zos.common;

import java.util.List;

/**
 * A table in a table report: its table space (database, name, active pages, partitions, segment and page size), its catalog statistics (cardinality, pages), its indexes, its references in the statement and the cardinalities of its column groups.
 */
public class TableContent {
	private String dbName;
	private String tsName;
	private String nactivef;
	private String part;
	private String segSize;
	private String pageSize;
	private String tbCreater;
	private String tbName;
	/**
	 * Cardinality and pages are kept as the generator formatted them, such as 100000.0 for a
	 * cardinality of 100000.
	 */
	private String cardf;
	private String npagesf;
	private List<IndexContent> indexes;
	private List<TableReferenceContent> references;
	private List<ColGroupMcard> colGroupsMcard;

	/**
	 * Thirteen arguments in field order, stored unchecked; a null list stays null.
	 */
	public TableContent(String dbName, String tsName, String nactivef, String part, String segSize, String pageSize, String tbCreater, String tbName, String cardf, String npagesf, List<IndexContent> indexes, List<TableReferenceContent> references, List<ColGroupMcard> colGroupsMcard) {
		this.dbName = dbName;
		this.tsName = tsName;
		this.nactivef = nactivef;
		this.part = part;
		this.segSize = segSize;
		this.pageSize = pageSize;
		this.tbCreater = tbCreater;
		this.tbName = tbName;
		this.cardf = cardf;
		this.npagesf = npagesf;
		this.indexes = indexes;
		this.references = references;
		this.colGroupsMcard = colGroupsMcard;
	}

	public String getDbName() {
		return dbName;
	}

	public String getTsName() {
		return tsName;
	}

	public String getNactivef() {
		return nactivef;
	}

	public String getPart() {
		return part;
	}

	public String getSegSize() {
		return segSize;
	}

	public String getPageSize() {
		return pageSize;
	}

	public String getTbCreater() {
		return tbCreater;
	}

	public String getTbName() {
		return tbName;
	}

	public String getCardf() {
		return cardf;
	}

	public String getNpagesf() {
		return npagesf;
	}

	public List<IndexContent> getIndexes() {
		return indexes;
	}

	/**
	 * Returns the stored list itself, so adding to it changes this table's references;
	 * WorkloadReporter skips its merge when either list is null.
	 */
	public List<TableReferenceContent> getReferences() {
		return references;
	}

	public List<ColGroupMcard> getColGroupsMcard() {
		return colGroupsMcard;
	}
}
