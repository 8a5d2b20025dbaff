/*
 * Holds one sort key: its sequence number, order type, column and the correlation name of its
 * table reference. print writes a schema.table.column line and the order type, or falls back to
 * one warning line when the column or its table is missing. dispose resets every field once and
 * disposes the column.
 */
package com.ibm.datatools.dsoe.tam.common.impl;

import com.ibm.datatools.dsoe.tam.common.TAMColumn;
import com.ibm.datatools.dsoe.tam.common.TAMSortKey;
import com.ibm.datatools.dsoe.tam.common.constants.TAMOrderType;

public abstract class TAMSortKeyCommon implements TAMSortKey {

	protected int sequenceID;

	protected TAMOrderType orderType;

	protected TAMColumn tamColumn;

	protected String tableRefCorrName;

	protected boolean alreadyDisposed = false;

	/**
	 * -1 marks a key whose sequence number has not been set; dispose restores this value.
	 */
	public TAMSortKeyCommon() {
		sequenceID = -1;
	}

	public void setTamColumn(TAMColumn tamColumn) {
		this.tamColumn = tamColumn;
	}

	public void setSequenceID(int sequenceID) {
		this.sequenceID = sequenceID;
	}

	public void setOrderType(TAMOrderType orderType) {
		this.orderType = orderType;
	}

	/**
	 * Writes the same field as setTamColumn; the two setters differ only in name.
	 */
	public void setTAMColumn(TAMColumn tamColumn) {
		this.tamColumn = tamColumn;
	}

	public void setTableRefCorrName(String tableRefCorrName) {
		this.tableRefCorrName = tableRefCorrName;
	}

	/**
	 * Returns early with one warning line if the column or its table is missing, so orderType is
	 * read only when both exist. A full key prints the schema.table.column line, the order type
	 * and then an empty line; for example, column C of table S.T gives "Column Name : S.T.C".
	 */
	public String print(String indent) {

		String lineSeparator = System.getProperty("line.separator");
		StringBuffer sb = new StringBuffer();
		if (this.tamColumn == null) {
			sb.append(indent).append("Sort Key column info is missing : ").append("Attention!!!");
			sb.append(lineSeparator);
			return sb.toString();
		}
		if (this.tamColumn.getTAMTable() == null) {
			sb.append(indent).append("Sort Key table info is missing : ").append(tamColumn.getName())
					.append("Attention!!!");
			sb.append(lineSeparator);
			return sb.toString();
		}
		sb.append(indent).append("Column Name : ")
				.append(this.tamColumn.getTAMTable().getSchema()).append(".")
				.append(tamColumn.getTAMTable().getName()).append(".")
				.append(tamColumn.getName());
		sb.append(lineSeparator);

		sb.append(indent).append("Order Type : ").append(orderType.toString());
		sb.append(lineSeparator);

		sb.append(lineSeparator);

		return sb.toString();
	}

	public void dispose() {
		if (alreadyDisposed)
			return;
		alreadyDisposed = true;
		this.orderType = null;
		this.sequenceID = -1;
		this.tableRefCorrName = null;

		if (this.tamColumn != null) {
			this.tamColumn.dispose();
			this.tamColumn = null;
		}
	}

	public int getSeqNo() {
		return sequenceID;
	}

	public TAMOrderType getOrderType() {
		return orderType;
	}

	public TAMColumn getTAMColumn() {
		return this.tamColumn;
	}

	/**
	 * Returns null when no column is set, including after dispose.
	 */
	public String getColumnName() {
		if (this.tamColumn != null) {
			return this.tamColumn.getName();
		}
		return null;
	}

	public String getTableRefCorrName() {
		return tableRefCorrName;
	}

}
