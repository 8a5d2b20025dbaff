/*
 * Holds one data partition. loadData copies its catalog columns from the current row, including
 * the table space ID, and answers true; the table and the table space object are attached
 * afterwards through the setters. dispose clears every field but only drops the table space
 * reference. clone copies the catalog values into a fresh instance from EPElementFactory.
 */
package com.ibm.datatools.dsoe.explain.luw.impl;

import com.ibm.datatools.dsoe.explain.luw.DataPartition;
import com.ibm.datatools.dsoe.explain.luw.Table;
import com.ibm.datatools.dsoe.explain.luw.Tablespace;

import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * A data partition read from a SYSCAT.DATAPARTITIONS row; the explain thread attaches its table
 * and the table space its TBSPACEID names.
 */
public class DataPartitionImpl extends CatalogTableElement implements DataPartition {

	private String name;
	private int id;
	/**
	 * Filled by loadData, so it is known before setTableSpace attaches the table space object that
	 * this ID names.
	 */
	private int tbspId;
	private String accessMode;
	private int seqNo;
	private String status;
	private String lowInclusive;
	private String lowValue;
	private String highInclusive;
	private String highValue;
	private TableImpl table;
	private TablespaceImpl tablespace;

	@Override
	void dispose() {
		name = null;
		id = 0;
		tbspId = 0;
		accessMode = null;
		seqNo = 0;
		status = null;
		lowInclusive = null;
		lowValue = null;
		highInclusive = null;
		highValue = null;
		table = null;
		// table spaces are shared by ID among tables and indexes; the statement disposes them
		tablespace = null;
	}

	/**
	 * getInt turns a SQL NULL ID or sequence number into 0, the same value dispose leaves, so a 0
	 * does not tell an unread partition from one with ID 0.
	 */
	@Override
	boolean loadData(ResultSet data, ExplainInfoImpl epInfo) throws SQLException {
		name = data.getString("DATAPARTITIONNAME");
		id = data.getInt("DATAPARTITIONID");
		tbspId = data.getInt("TBSPACEID");
		accessMode = data.getString("ACCESS_MODE");
		seqNo = data.getInt("SEQNO");
		status = data.getString("STATUS");
		lowInclusive = data.getString("LOWINCLUSIVE");
		lowValue = data.getString("LOWVALUE");
		highInclusive = data.getString("HIGHINCLUSIVE");
		highValue = data.getString("HIGHVALUE");
		return true;
	}

	public String getName() {
		return name;
	}

	public int getID() {
		return id;
	}

	public int getTbspId() {
		return tbspId;
	}

	public String getAccessMode() {
		return accessMode;
	}

	public int getSeqNo() {
		return seqNo;
	}

	public String getStatus() {
		return status;
	}

	public String getLowInclusive() {
		return lowInclusive;
	}

	public String getLowValue() {
		return lowValue;
	}

	public String getHighInclusive() {
		return highInclusive;
	}

	public String getHighValue() {
		return highValue;
	}

	public Table getTable() {
		return table;
	}

	public Tablespace getTablespace() {
		return tablespace;
	}

	/**
	 * dispose only nulls this reference; the table is not disposed through its partition.
	 */
	void setTable(TableImpl table) {
		this.table = table;
	}

	void setTableSpace(TablespaceImpl tablespace) {
		this.tablespace = tablespace;
	}

	/**
	 * Copies the catalog values; the copy's table and table space are set by the table being
	 * cloned.
	 */
	@Override
	public Object clone() throws CloneNotSupportedException {
		DataPartitionImpl newObj = (DataPartitionImpl) EPElementFactory.generate(DataPartitionImpl.class.getName());
		newObj.name = name;
		newObj.id = id;
		newObj.tbspId = tbspId;
		newObj.accessMode = accessMode;
		newObj.seqNo = seqNo;
		newObj.status = status;
		newObj.lowInclusive = lowInclusive;
		newObj.lowValue = lowValue;
		newObj.highInclusive = highInclusive;
		newObj.highValue = highValue;
		return newObj;
	}
}
