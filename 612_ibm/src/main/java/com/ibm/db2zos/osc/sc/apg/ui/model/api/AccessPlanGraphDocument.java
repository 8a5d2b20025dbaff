/*
 * Read-only view of one plan graph document: its type, mode and usage, its source, data views,
 * descriptors, diagrams and overviews, plus lookups by ID and a link back to the model that holds
 * it.
 */
package com.ibm.db2zos.osc.sc.apg.ui.model.api;

public interface AccessPlanGraphDocument {
	public AccessPlanGraphDocumentType getType();
	public AccessPlanGraphDocumentMode getMode();
	public String getUsage();
	
	public Source getSource();
	public DataViews getDataViews();
	public Descriptors getDescriptors();
	public Diagrams getDiagrams();
	public Overviews getOverviews();
	
	public DataView getDataViewByID(String dataViewID);
	public Descriptor getDescriptorByID(String descriptorID);
	public boolean isCommonSchemaDocument();
	public AccessPlanGraphModel getAccessPlanGraphModel();
	public Diagram getDiagramByID(String id);
}
