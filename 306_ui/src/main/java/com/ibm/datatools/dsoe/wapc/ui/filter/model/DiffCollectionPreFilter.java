package com.ibm.datatools.dsoe.wapc.ui.filter.model;

/**
 * A pre filter comparing the packages of one collection with those of another.
 */
public class DiffCollectionPreFilter extends BasePreFilter {

	private String sourceCollection;
	private String targetCollection;

	public String getSourceCollection() { return sourceCollection; }
	public void setSourceCollection(String sourceCollection) { this.sourceCollection = sourceCollection; }
	public String getTargetCollection() { return targetCollection; }
	public void setTargetCollection(String targetCollection) { this.targetCollection = targetCollection; }
}
