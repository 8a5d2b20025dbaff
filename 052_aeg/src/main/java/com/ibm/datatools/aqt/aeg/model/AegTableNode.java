package com.ibm.datatools.aqt.aeg.model;

/**
 * Represents a base table in graph (leaf)
 * 
 */
public class AegTableNode extends AegNode implements IAegLeafNode, IAegRowsAndSizeProviderNode {
	private static final String COPYRIGHT = Copyright.COPYRIGHT;

	private String mDB2Schema;
	private String mDB2TableName;
	private String mNzTableName;
	private String mAlias;
	/**
	 * Null means there are no distribution keys, and an empty array means random distribution, so
	 * callers must treat the two differently.
	 */
	private String[] mDistributionKeys;
	private String[] mOrganizingKeys;
	/**
	 * -1 means unknown. The setters store any value, including other negatives, unchanged.
	 */
	private double mRowCount = -1;
	private double mSize = -1;
	private boolean mArchived = false;

	/**
	 * A table is always a leaf, so it has no children and getChild rejects every index.
	 */
	@Override
	public int getChildCount() {
		return 0;
	}

	@Override
	public AegNode getChild(int i) {
		throw new IndexOutOfBoundsException(Integer.toString(i));
	}

	/**
	 * @return Total rowcount of the table across all spu, or -1 if unknown
	 */
	@Override
	public double getRowCount() {
		return mRowCount;
	}

	/**
	 * Set the total rowcount of the table across all spu
	 * 
	 * @param rowCount
	 */
	public void setRowCount(double rowCount) {
		mRowCount = rowCount;
	}

	/**
	 * @return Total size of the table across all spu, or -1 if unknown
	 */
	@Override
	public double getSize() {
		return mSize;
	}


	/**
	 * Set the size of the table in all spus
	 * 
	 * @param size in bytes
	 */
	public void setSize(double size) {
		mSize = size;
	}

	/**
	 * @return schema name
	 */
	public String getDB2Schema() {
		return mDB2Schema;
	}

	/**
	 * Set schema name
	 * @param schema
	 */
	public void setDB2Schema(String schema) {
		mDB2Schema = schema;
	}

	public String getDB2TableName() {
		return mDB2TableName;
	}

	public void setDB2TableName(String table) {
		mDB2TableName = table;
	}

	/**
	 * @return list of distribution keys or null if none exist. A list of zero elements means the table was distributed randomly.
	 */
	public String[] getDistributionKeys() {
		return mDistributionKeys;
	}

	/**
	 * Sets the distribution keys
	 * @param distributionKeys - set to null if no distribution keys exist.
	 * Set to an empty list if the table was distributed randomly.
	 */
	public void setDistributionKeys(String[] distributionKeys) {
		mDistributionKeys = distributionKeys;
	}

	@Override
	public void accept(IAegNodeVisitor visitor) {
		visitor.visit(this);
	}

	/**
	 * @return Table name in NZ's database
	 */
	public String getNzTableName() {
		return mNzTableName;
	}


	/**
	 * Set table name in NZ
	 * @param nzTableName
	 */
	public void setNzTableName(String nzTableName) {
		mNzTableName = nzTableName;
	}

	/**
	 * @return Alias name in plan or null if not aliased
	 */
	public String getAlias() {
		return mAlias;
	}

	public void setAlias(String alias) {
		mAlias = alias;
	}

	public String[] getOrganizingKeys() {
		return this.mOrganizingKeys;
	}

	public void setOrganizingKeys(String[] organizingKeys) {
		this.mOrganizingKeys = organizingKeys;
	}

	public boolean isArchived() {
		return mArchived;
	}

	public void setArchived(boolean archived) {
		mArchived = archived;
	}

	/**
	 * Returns the node name if set, else the DB2 name if available, else the NZ table name.
	 */
	@Override
	public String getName() {
		// An explicitly set name wins. For example, with an empty name, schema "S" and table "T",
		// the result is "S.T". If the schema is null, the result is "null.T", because string
		// concatenation turns null into "null". If neither table name is non-empty, the result is
		// the original null or empty name.
		String name = super.getName();
		if (name == null || name.length() == 0) {
			if (mDB2TableName != null && mDB2TableName.length() > 0) {
				name = mDB2Schema + "." + mDB2TableName;
				
			} else if (mNzTableName != null && mNzTableName.length() > 0) {
				name = mNzTableName;
			}
		}
		return name;
	}
}
