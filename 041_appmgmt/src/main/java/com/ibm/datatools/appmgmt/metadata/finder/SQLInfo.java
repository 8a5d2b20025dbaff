package com.ibm.datatools.appmgmt.metadata.finder;

import com.ibm.datatools.appmgmt.common.all.metadata.PerformanceInfo;
import com.ibm.datatools.appmgmt.common.all.metadata.SourceLocation;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.StringTokenizer;

/**
 * Bean describing one SQL statement; getters return the stored lists and objects themselves, not
 * copies.
 */
public class SQLInfo {
    private String expression;

    private String queryText;

    private String processedSql;

    private SourceLocations sourceLocations = new SourceLocations();

    private List<DatabaseInfo> databaseInfo;

    private List<ColumnInfo> columnDependencies;

    private String metadataSource;

    private String statementType;

    private int key = 0;

    private char expressionType = ' ';

    private char queryTextType = ' ';

    private String metadataSourceFileName = null;

    private Double cost;

    private Long cardinality;

    private Integer joinCount;

    private Integer tbScanCount;

    private Integer ixScanCount;

    private int sectionNumber = 0;

    private String id = null;
    
    private boolean bindable = true;
    
    private String defaultSchema = null;
    
    private String callPath = null;

    private String specialRegisters = null;
    private Properties specialRegisterProperties = null;
    
    private Integer executionCount = null;
    
    private String lastUsedTimestamp = null;
    
    private StoredProcedureInfo storedProcInfo = null;


    public String getSpecialRegisters() {
        return specialRegisters;
    }

    public Properties getSpecialRegisterProperties() {
        return specialRegisterProperties;
    }
    
        /**
     * Sets the special registers for this SQLInfo. Also creates a <A>Properties</A> with the corresponding data
     * @param specialRegisters string of properties in the format [key:value[|]]... 
     */
    public void setSpecialRegisters(String specialRegisters) {
        this.specialRegisters = specialRegisters;
        // Any previous parse is cleared first, so a null argument leaves both fields null.
        this.specialRegisterProperties = null;
        if (specialRegisters == null) {
            return;
        }
        // populate properties
        StringTokenizer st = new StringTokenizer(specialRegisters);
        String token = "";
        String propName = "";
        String propValue = "";
        String delim = ":";
        specialRegisterProperties = new Properties();
        
        while (st.hasMoreTokens()) {
            // Each call to nextToken switches the delimiter. Only a leading delimiter left over
            // from the previous token is removed.
            token = st.nextToken(delim);
            if (token.startsWith(":") || token.startsWith("|")) {
                token = token.substring(1);
            }
            token = token.trim();
            if (delim.equals(":")) {
                propName = token;
                delim = "|";
            } else if (delim.equals("|")) {
                propValue = token;
                specialRegisterProperties.put(propName, propValue);
                delim = ":";
            }
        }
    }
    
    public Integer getExecutionCount() {
        return executionCount;
    }
    
    public void setExecutionCount(Integer executionCount) {
        this.executionCount = executionCount;
    }
    
    public String getLastUsedTimestamp() {
        return lastUsedTimestamp;
    }
    
    public void setLastUsedTimestamp(String lastUsedTimestamp) {
        this.lastUsedTimestamp = lastUsedTimestamp;
    }
    
    public Integer getTbScanCount() {
        return tbScanCount;
    }

    public void setTbScanCount(Integer tbScanCount) {
        this.tbScanCount = tbScanCount;
    }

    public Integer getIxScanCount() {
        return ixScanCount;
    }

    public void setIxScanCount(Integer ixScanCount) {
        this.ixScanCount = ixScanCount;
    }

    public Double getCost() {
        return cost;
    }

    public void setCost(Double cost) {
        this.cost = cost;
    }

    public Long getCardinality() {
        return cardinality;
    }

    public void setCardinality(Long cardinality) {
        this.cardinality = cardinality;
    }

    public Integer getJoinCount() {
        return joinCount;
    }

    public void setJoinCount(Integer joinCount) {
        this.joinCount = joinCount;
    }

    public String getProcessedSql() {
        return processedSql;
    }

    public void setProcessedSql(String processedSql) {
        this.processedSql = processedSql;
    }

    public void setExpression(String text) {
        this.expression = text;
    }

    public void setQueryText(String text) {
        this.queryText = text;
    }

    public void setDatabaseInfo(List<DatabaseInfo> databaseInfo) {
        this.databaseInfo = databaseInfo;
    }

    public String getSQLForDisplay() {
        // Shows the expression when one is set, otherwise the query text.
        if (this.expression == null)
            return this.queryText;
        return this.expression;
    }

    public String getExpression() {
        return expression;
    }

    public String getQueryText() {
        return queryText;
    }

    public SourceLocations getSourceLocations() {
        return sourceLocations;
    }

    public List<DatabaseInfo> getDatabaseInfo() {
        return databaseInfo;
    }

    public List<ColumnInfo> getColumnDependencyInfo() {
        return columnDependencies;
    }
    
    public void setColumnDependencyInfo(List<ColumnInfo> columnDependencyInfoList) {
        this.columnDependencies = columnDependencyInfoList;
    }

    public String getMetadataSource() {
        return metadataSource;
    }

    public boolean isFromAnalysis() {
        // True only when the metadata source is exactly "Analysis", case included.
        return "Analysis".equals(metadataSource);
    }

    public void setMetadataSource(String metadataSource) {
        this.metadataSource = metadataSource;
    }

    public List<PerformanceInfo> getPerformanceInfo() {
        return sourceLocations.getPerformanceInfo();
    }
    
    public Map<Object, List<PerformanceInfo>> getPerformanceInfoByRunId() {
        return sourceLocations.getPerformanceInfoByRunId();
    }

    public void setStatementType(String statementType) {
        this.statementType = statementType;
    }

    public String getStatementType() {
        return statementType;
    }

    public int getKey() {
        return key;
    }

    public void setKey(int key) {
        this.key = key;
    }

    public void setExpressionType(char expressionType) {
        this.expressionType = expressionType;
    }

    public char getExpressionType() {
        return expressionType;
    }

    public char getQueryTextType() {
        return queryTextType;
    }

    public void setQueryTextType(char queryTextType) {
        this.queryTextType = queryTextType;
    }

    public String getMetadataSourceFileName() {
        return metadataSourceFileName;
    }

    public void setMetadataSourceFileName(String sourceFile) {
        metadataSourceFileName = sourceFile;
    }

    /**
     * @return the SQL section number
     */
    public int getSectionNumber() {
        return sectionNumber;
    }

    /**
     * @param sectionNumber
     *            the sectionNumber to set
     */
    public void setSectionNumber(int sectionNumber) {
        this.sectionNumber = sectionNumber;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Returns a list of all project names found in each location in this SQLInfo.
     * 
     * @return a list of all project names found in each location in this SQLInfo.
     */
    public List<String> getProjectNames() {
        List<String> projectNames = new ArrayList<String>();
        // Project names keep their first-seen order with duplicates removed; a null project name
        // is kept once.
        if (this.sourceLocations != null) {
            for (SourceLocation sl: sourceLocations.getLocations()) {
                String projName = sl.getProjectName();
                if (projectNames.contains(projName) == false) {
                    projectNames.add(projName);
                }
            }
            return projectNames;
        }
        return projectNames;
    }
    
    /**
     * Identifies whether the statement was known to be bindable to a database
     * @return a boolean indicating if the statement was known to be bindable
     */
    public boolean isBindable() {
        return this.bindable;
    }

    /**
     * Sets a flag indicating whether the sql statement was known to be bindable
     * @param bindable a boolean indicating if the sql is known to be bindable, or false if not
     */
    public void setBindable(boolean bindable) {
        this.bindable = bindable;
    }

    /**
     * Sets the default schema for the SQL statement 
     * @param defaultSchema String default schema name
     */
    public void setDefaultSchema(String defaultSchema) {
        this.defaultSchema = defaultSchema;
    }
    
    
   /**
    * Sets the call path returned by {@link #getCallPath()}.
    * @param callPath The call path to set 
    */
    public void setCallPath(String callPath) {
        this.callPath = callPath;
    }


    /**
     * Gets the default schema for the SQL statement 
     * @return The default schema
     */
    public String getDefaultSchema() {
        return this.defaultSchema;
    }
    
    /**
     * @return the call path of the statement
     */
    public String getCallPath() {
        return this.callPath;
    }

	/**
	 * Built lazily, and only for CALL statements; for any other statement type this returns null.
	 */
	public StoredProcedureInfo getStoredProcedureInfo() {
		if (storedProcInfo == null && statementType != null && statementType.equals("CALL")) {
            String schema = null;
            String spName = null;
            // Schema and procedure name are taken from the single column dependency; with none or
            // several, both stay null.
            if (columnDependencies != null && columnDependencies.size() == 1) {
                schema = columnDependencies.get(0).getSchemaName();
                spName = columnDependencies.get(0).getTableName();
            }
            storedProcInfo = new StoredProcedureInfo(this, schema, spName);
        }
        return storedProcInfo;

	}
}
