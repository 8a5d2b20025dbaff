package com.ibm.datatools.visualexplain.oracle;

/**
 * This class contains the details of a column in an index
 */
public class Key {
	
	//name of the column
	String colName; 
	//sequence in the index
	int colPosition;
	//column length
	int colLength;
	//ascending/descending character
	String asc;
	//column details reference
	Column colDetails;

	public String getColName() {
		return colName;
	}
	public void setColName(String colName) {
		this.colName = colName;
	}
	public int getColPosition() {
		return colPosition;
	}
	public void setColPosition(int colPosition) {
		this.colPosition = colPosition;
	}
	public int getColLength() {
		return colLength;
	}
	public void setColLength(int colLength) {
		this.colLength = colLength;
	}
	public Column getColDetails() {
		return colDetails;
	}
	public void setColDetails(Column colDetails) {
		this.colDetails = colDetails;
	}
	public String getAsc() {
		return asc;
	}
	public void setAsc(String asc) {
		this.asc = asc;
	}
	/**
	 * Returns the value for the input attributes
	 * @param inputAttribute The input attribute whose value is to be found
	 * @return The corresponding value, or null if the attribute is unknown
	 */
	public String getAttrValue(String inputAttribute)
	{
		// Matching is exact and case-sensitive; a null argument throws NullPointerException.
		if(inputAttribute.compareTo("COLUMN_NAME")==0)
			return colName;
		// Numbers are returned as decimal text, so position 2 gives "2"; an int field never set
		// gives "0".
		if(inputAttribute.compareTo("COLUMN_SEQUENCE") == 0)
			return new String(colPosition+"");
		if(inputAttribute.compareTo("COLUMN_LENGTH") == 0)
			return new String(colLength+"");
		if(inputAttribute.compareTo("ASC") == 0)
			return asc;
		// Names not listed above, such as NAME, yield null.
		return null;
	}
}
