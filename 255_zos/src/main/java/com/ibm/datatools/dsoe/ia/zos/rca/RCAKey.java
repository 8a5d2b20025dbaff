package com.ibm.datatools.dsoe.ia.zos.rca;

/**
 * The class which the column object of the index saved. 
 */
class RCAKey {
	private String colName;
	/**
	 * Position within the index key, which is distinct from colNo, the position in the table.
	 */
	private int sequence;
	private int columnID;
	private int colNo;
	private int colLength;
	private String coltype;
	private String nullable;
	private String isVaryLength;

	/**
	 * Get the name of the column.
	 * @return the column name
	 */
	String getColName() {
		return colName;
	}

	/**
	 * Set the name of the column.
	 */
	void setColName(String colName) {
		this.colName = colName;
	}

	int getColumnID() {
		return columnID;
	}

	void setColumnID(int id) {
		this.columnID = id;
	}

	/**
	 * Get the sequence number of the column in the key.
	 * @return sequence number
	 */
	int getSequence() {
		return sequence;
	}

	/**
	 * Set the sequence number of the column in the key.
	 */
	void setSequence(int sequence) {
		this.sequence = sequence;
	}

	/**
	 * Get the column number of the column in the table
	 * @return column number
	 */
	int getColNo() {
		return colNo;
	}

	/**
	 * Set the column number of the column in the table.
	 */
	void setColNo(int colNo) {
		this.colNo = colNo;
	}

	/**
	 * Get the length of the column.
	 * @return the length of the column
	 */
	int getColLength() {
		return colLength;
	}

	/**
	 * Set the length of the column.
	 */
	void setColLength(int colLength) {
		this.colLength = colLength;
	}

	/**
	 * Get the type of the column.
	 * @return column type
	 */
	String getColtype() {
		return coltype;
	}

	/**
	 * Set the type of the column and derive whether it is variable length.
	 */
	void setColtype(String coltype) {
		// A null coltype throws here after the field is already set, which leaves isVaryLength at
		// its earlier value.
		this.coltype = coltype;
		// Only these four type names count as variable length; every other value, including lower
		// case spellings, gives "N".
		if (coltype.equals("VARCHAR") || coltype.equals("LONGVAR")
				|| coltype.equals("VARG") || coltype.equals("LONGVARG"))
			this.isVaryLength = "Y";
		else
			this.isVaryLength = "N";
	}

	/**
	 * Get if the column is variable length.
	 * @return "Y" if the column is variable length and "N" if it is not
	 */
	String getIsVaryLength() {
		// Stays null until setColtype has been called, since nothing else assigns it.
		return this.isVaryLength;
	}

	/**
	 * Get if the column is nullable.
	 * @return "Y" if it is nullable and "N" if it is not
	 */
	String getNullable() {
		return nullable;
	}

	/**
	 * Set if the column is nullable.
	 */
	void setNullable(String nullable) {
		this.nullable = nullable;
	}

}
