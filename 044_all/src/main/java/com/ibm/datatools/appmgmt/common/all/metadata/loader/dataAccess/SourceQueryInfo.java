package com.ibm.datatools.appmgmt.common.all.metadata.loader.dataAccess;

import com.ibm.datatools.appmgmt.common.all.metadata.SourceInfo;

/**
 * Class with interface to contain source query information.
 */
public class SourceQueryInfo extends SourceInfo {

	// Executable portion of SQL in SQLStatement, as opposed to queryString, 
	// which includes data descriptors and suffixes in addition to expression
	private String expression;
	/**
	 * Unset, this field reads as the char value 0. queryTextType, by contrast, starts as a space.
	 */
	private char expressionType;

	private char queryTextType = ' ';// CLP, NRQT, IDS, etc. Identifies the category of query
		// (as opposed to whether qtext is a PREP/EHD, kept in expressionType)
	private String queryText;
	private String processedSql;
	private String statementType;
	/**
	 * statementKey, sectionNumber and metadataSourceKey read 0 until they are set.
	 */
	private int statementKey;
	/**
	 * This is the source text, such as the DBD/PSB prefix or an IP address. metadataSourceKey is
	 * the key of the source row.
	 */
	private String metadataSource;
	private String statementOperation;
	
	// Used to relate a top statement with all of its components.
	private int statementGroup;
	
	// Order of query in the call stack.
	private int stackTraceOrder;
	private int sectionNumber;
	
	// The key of the source file the query was captured from.
	private int metadataSourceKey;

	private String id = null;

	private String sourceFile = null;

	/**
	 * The boxed types let these values stay null when none was set. The int fields cannot stay
	 * null and read 0 instead.
	 */
	private Double cost;
	private Long cardinality;
	private Long joinCount;

	private Long tbScanCount;
	private Long ixScanCount;

	/**
	 * Reads false until setBindable is called.
	 */
	private boolean isBindable;
	
	private String defaultSchema;
	private String callPath;

	/**
	 * @return Returns the tbScanCount.
	 */
	public Long getTbScanCount() {
		return tbScanCount;
	}

	/**
	 * @param tbScanCount
	 *            The tbScanCount to set.
	 */
	public void setTbScanCount(Long tbScanCount) {
		this.tbScanCount = tbScanCount;
	}

	/**
	 * @return Returns the ixScanCount.
	 */
	public Long getIxScanCount() {
		return ixScanCount;
	}

	/**
	 * @param ixScanCount
	 *            The ixScanCount to set.
	 */
	public void setIxScanCount(Long ixScanCount) {
		this.ixScanCount = ixScanCount;
	}

	/**
	 * @return Returns the cost.
	 */
	public Double getCost() {
		return cost;
	}

	/**
	 * @param cost
	 *            The cost to set.
	 */
	public void setCost(Double cost) {
		this.cost = cost;
	}

	/**
	 * @return Returns the cardinality.
	 */
	public Long getCardinality() {
		return cardinality;
	}

	/**
	 * @param cardinality
	 *            The cardinality to set.
	 */
	public void setCardinality(Long cardinality) {
		this.cardinality = cardinality;
	}

	/**
	 * @return Returns the joinCount.
	 */
	public Long getJoinCount() {
		return joinCount;
	}

	/**
	 * @param joinCount
	 *            The joinCount to set.
	 */
	public void setJoinCount(Long joinCount) {
		this.joinCount = joinCount;
	}

	/**
	 * @return Returns the processedSql.
	 */
	public String getProcessedSql() {
		return processedSql;
	}

	/**
	 * @param processedSql
	 *            The processedSql to set.
	 */
	public void setProcessedSql(String processedSql) {
		this.processedSql = processedSql;
	}

	/**
	 * Gets the expression type
	 */
	public char expressionType() {
		return this.expressionType;
	}

	/**
	 * Sets the expression type
	 */
	public void setExpressionType(char expressionType) {
		this.expressionType = expressionType;
	}

	public int getStatementKey() {
		return statementKey;
	}

	public void setStatementKey(int statementKey) {
		this.statementKey = statementKey;
	}

	/**
	 * Gets the expression (the executable portion of the query).
	 */
	public String getExpression() {
		return expression;
	}

	/**
	 * Gets the original query string (when the expression can be extracted, use <code>getExpression()</code>)
	 */
	public String getQueryText() {
		return queryText;
	}

	public void setExpression(String expression) {
		this.expression = expression;
	}

	/**
	 * The argument is stored as queryText and is returned by getQueryText.
	 */
	public void setQueryText(String sql) {
		this.queryText = sql;
	}

	/**
	 * Gets the source from which the statement was derived (e.g. DBD/PSB prefix for an IMS application, app sys name for Optim, IP address, manual or other for Java.
	 * 
	 * @return Returns metadataSource, the source information where the SQL statement came from 
	 */
	public String getMetadataSource() {
		return metadataSource;
	}

	/**
	 * Sets the source information where the SQL came from.
	 * 
	 * @param metadataSource
	 *            The source.
	 */
	public void setMetadataSource(String metadataSource) {
		this.metadataSource = metadataSource;
	}

	/**
	 * Gets the type of this statement (e.g. IMS, Optim, or Java).
	 * 
	 * @return statementType
		 */
	public String getStatementType() {
		return statementType;
	}

	/**
	 * Sets the type of this statement (e.g. IMS, Optim, or Java).
	 * 
	 * @param statementType
	 *            The type This may override the expression type if Java was the source
	 *            of the statement.
	 */
	public void setStatementType(String statementType) {
		this.statementType = statementType;
	}

	/**
	 * Gets the statement operation (e.g. SELECT insert, DELETE).
	 * 
	 * @return statementOperation
		 */
	public String getStatementOperation() {
		return statementOperation;
	}

	/**
	 * Sets the statement operation (e.g. SELECT insert, DELETE).
	 * 
	 * @param statementOperation
	 */
	public void setStatementOperation(String statementOperation) {
		this.statementOperation = statementOperation;
	}

	/**
	 * Sets the statement group (which statements were in the same call stack).
	 * The statement group ID is the same for each statement in a stack trace.
	 * 
	 * @param statementGroup
	 */
	public void setStatementGroup(int statementGroup) {
		this.statementGroup = statementGroup;
	}

	/**
	 * Gets the statement group (which statements were in the same call stack).
	 * The statement group ID is the same for each statement in a stack trace.
	 * 
	 * @return int statementGroup
	 */
	public int getStatementGroup() {
		return statementGroup;
	}

	/**
	 * Sets the stack trace order (the order the statement was captured in the call stack).
	 * The statements are stored in reversed order of execution.  Statement[0] is the top most
	 * statement and statement[statements.length-1] is the most recent statement executed.
	 * 
	 * @param stackTraceOrder
	 */
	public void setStackTraceOrder(int stackTraceOrder) {
		this.stackTraceOrder = stackTraceOrder;
	}

	/**
	 * Gets the stack trace order (the order the statement was captured in the call stack).
	 * The statements are stored in reversed order of execution.  Statement[0] is the top most
	 * statement and statement[statements.length-1] is the most recent statement executed.
	 * 
	 * @return stackTraceOrder of the statement
	 */
	public int getStackTraceOrder() {
		return stackTraceOrder;
	}

	/**
	 * Gets the query text type.
	 * 
	 * @return queryTextType
	 */
	public char getQueryTextType() {
		return queryTextType;
	}

	/**
	 * Sets the query text type.
	 * 
	 * @param queryType
	 */
	public void setQueryTextType(char queryType) {
		this.queryTextType = queryType;
	}

	public String getSourceFile() {
		return sourceFile;
	}

	public void setSourceFile(String sourceFile) {
		this.sourceFile = sourceFile;
	}

	public int getSectionNumber() {
		return sectionNumber;
	}

	public void setSectionNumber(int sectionNumber) {
		this.sectionNumber = sectionNumber;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public boolean isBindable() {
		return isBindable;
	}

	public void setBindable(boolean isBindable) {
		this.isBindable = isBindable;
	}

	public void setDefaultSchema(String defaultSchema) {
		this.defaultSchema = defaultSchema;
	}

	public void setCallPath(String callPath) {
		this.callPath = callPath;
	}

	public String getDefaultSchema() {
		return this.defaultSchema;
	}

	public String getCallPath() {
		return this.callPath;
	}

	public int getMetadataSourceKey() {
		return metadataSourceKey;
	}

	public void setMetadataSourceKey(int metadataSourceKey) {
		this.metadataSourceKey = metadataSourceKey;
	}

	private String specialRegisters;
	private Integer executionCount;
	private String lastUsedTimestamp;

	/** The special registers the statement ran with (STMT_T.SPECREG). */
	public String getSpecialRegisters() {
		return specialRegisters;
	}

	public void setSpecialRegisters(String specialRegisters) {
		this.specialRegisters = specialRegisters;
	}

	/** How often the statement ran (STMT_T.EXECOUNT), null when unknown. */
	public Integer getExecutionCount() {
		return executionCount;
	}

	public void setExecutionCount(Integer executionCount) {
		this.executionCount = executionCount;
	}

	/** When the statement last ran (STMT_T.LASTUSEDTS). */
	public String getLastUsedTimestamp() {
		return lastUsedTimestamp;
	}

	public void setLastUsedTimestamp(String lastUsedTimestamp) {
		this.lastUsedTimestamp = lastUsedTimestamp;
	}
}
