/*
 * Holds the explain results for one SQL statement: an integer key and the SQL text, both fixed by
 * the constructor, a default schema, and five optional plan metrics. The metrics are filled in
 * separately through their setters after construction, and toString renders every field as a
 * readable multi-line summary.
 */
package com.ibm.datatools.appmgmt.common.all.metadata.loader;

public class ExplainSQLInfo {
	
	private String defaultSchema;
	
	private String sql;
	
	private int key;
	

	
	/**
	 * The metrics are boxed types, so a metric that was never set stays null rather than
	 * defaulting to zero.
	 */
	private Double totalCost; 
	
	private Long cardinality;
	
	private Long joinCount;
	
	private Long tbScanCount;
	
	private Long ixScanCount;
	

	public Long getTbScanCount() {
		return tbScanCount;
	}

	public void setTbScanCount(Long tbScanCount) {
		this.tbScanCount = tbScanCount;
	}

	public Long getIxScanCount() {
		return ixScanCount;
	}

	public void setIxScanCount(Long ixScanCount) {
		this.ixScanCount = ixScanCount;
	}

	public Double getTotalCost() {
		return totalCost;
	}

	public void setTotalCost(Double totalCost) {
		this.totalCost = totalCost;
	}

	public Long getCardinality() {
		return cardinality;
	}

	public void setCardinality(Long cardinality) {
		this.cardinality = cardinality;
	}

	public Long getJoinCount() {
		return joinCount;
	}

	public void setJoinCount(Long joinCount) {
		this.joinCount = joinCount;
	}

	/**
	 * Only the key, SQL text and default schema are set here; all five metrics remain null until
	 * their setters are called.
	 */
	public ExplainSQLInfo(int key, String explainSQL, String defaultSchema) {
		this.key = key;
		this.sql = explainSQL;
		this.defaultSchema = defaultSchema; 
		
	}

	public String getSql() {
		return this.sql;
	}

	public void setSql(String sql) {
		this.sql = sql;
	}

	/**
	 * The key can only be set by the constructor, as it has no setter.
	 */
	public int getKey() {
		return key;
	}
	
	@Override
	public String toString() {
		StringBuffer buffer = new StringBuffer();
		
		// Key and SQL share the first line; each metric follows on its own line, and an unset
		// metric prints as "null".
		buffer.append("key:" + getKey()); //$NON-NLS-1$
		buffer.append("sql:" + getSql()); //$NON-NLS-1$
		buffer.append("\n"); //$NON-NLS-1$
		buffer.append("total cost:" + getTotalCost()); //$NON-NLS-1$
		buffer.append("\n"); //$NON-NLS-1$
		buffer.append("cardinality :" + getCardinality()); //$NON-NLS-1$
		buffer.append("\n"); //$NON-NLS-1$
		buffer.append("join count:" + getJoinCount()); //$NON-NLS-1$
		buffer.append("\n"); //$NON-NLS-1$
		buffer.append("tbscan count:" + getTbScanCount()); //$NON-NLS-1$
		buffer.append("\n"); //$NON-NLS-1$
		buffer.append("ixscan count:" + getIxScanCount()); //$NON-NLS-1$
		buffer.append("\n"); //$NON-NLS-1$
		
		return buffer.toString();
	}

	/**
	 * Default schema value, used for explain and in the context of this class
	 * @return defaultSchema
	 */
	public String getDefaultSchema() {
		return defaultSchema;
	}

	/**
	 * @param defaultSchema used for explain and in the context of this class
	 */
	public void setDefaultSchema(String defaultSchema) {
		this.defaultSchema = defaultSchema;
	}

}
