/*
 * Holds the statistics read for one table: its creator, name, row count, collection time and the
 * arrays of column and column-group statistics. Cardinality -1 means the table has no statistics.
 * dispose resets the fields, disposes each element of both arrays and returns the object to the
 * SCFactory pool.
 */
package com.ibm.datatools.dsoe.ia.zos.sc;

import java.sql.Timestamp;

public class TableStatistics {
	public String creator = null;

	public String name = null;

	public double cardinality = -1;//number of rows, -1 if no table statistics

	public Timestamp statsTime = null;//the time when table statistics are collected

	public ColumnStatistics[] columns = null;

	public ColgroupStatistics[] colgroups = null;

	/**
	 * Package-private, so instances are made from within this package.
	 */
	TableStatistics() {

	}

	public double getCardinality() {
		return cardinality;
	}

	void setCardinality(double cardinality) {
		this.cardinality = cardinality;
	}

	public ColgroupStatistics[] getColgroups() {
		return colgroups;
	}

	public void setColgroups(ColgroupStatistics[] colgroups) {
		this.colgroups = colgroups;
	}

	public ColumnStatistics[] getColumns() {
		return columns;
	}

	public void setColumns(ColumnStatistics[] columns) {
		this.columns = columns;
	}

	public String getCreator() {
		return creator;
	}

	public void setCreator(String creator) {
		this.creator = creator;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public Timestamp getStatsTime() {
		return statsTime;
	}

	void setStatsTime(Timestamp statsTime) {
		this.statsTime = statsTime;
	}

	/**
	 * Every array element is disposed, so a null element would fail here; the arrays are then
	 * dropped and the object pooled, so it must not be reused afterwards.
	 */
	public void dispose() {
		this.creator = null;
		this.name = null;
		this.cardinality = -1;
		this.statsTime = null;

		if (this.columns != null) {
			for (int i = 0; i < this.columns.length; i++) {
				this.columns[i].dispose();
			}
			this.columns = null;
		}
		if (this.colgroups != null) {
			for (int i = 0; i < this.colgroups.length; i++) {
				this.colgroups[i].dispose();
			}
			this.colgroups = null;
		}
		SCFactory.drop(this);
	}
}
