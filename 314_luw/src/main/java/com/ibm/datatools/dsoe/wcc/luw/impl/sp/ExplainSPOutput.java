package com.ibm.datatools.dsoe.wcc.luw.impl.sp;

/**
 * What the explain procedure gave back for a workload's explain: the statements it processed and
 * explained, the explain table schema it wrote to, whether it explained in detail mode and the
 * schema of the simulated catalog used.
 */
public class ExplainSPOutput {

	private Integer processedStatementCount;
	private Integer explainedStatementCount;
	private String expTableSchema;
	private boolean useExplainDetailMode;
	private String simulationCatalogSchema;

	public void setPrcessedStatementCount(Integer count) {
		this.processedStatementCount = count;
	}

	public Integer getExplainedStatementCount() {
		return explainedStatementCount;
	}

	public void setExplainedStatementCount(Integer count) {
		this.explainedStatementCount = count;
	}

	public String getExpTableSchema() {
		return expTableSchema;
	}

	public void setExpTableSchema(String expTableSchema) {
		this.expTableSchema = expTableSchema;
	}

	public boolean isUseExplainDetailMode() {
		return useExplainDetailMode;
	}

	public void setUseExplainDetailMode(boolean useExplainDetailMode) {
		this.useExplainDetailMode = useExplainDetailMode;
	}

	public String getSimulationCatalogSchema() {
		return simulationCatalogSchema;
	}

	public void setSimulationCatalogSchema(String simulationCatalogSchema) {
		this.simulationCatalogSchema = simulationCatalogSchema;
	}
}
