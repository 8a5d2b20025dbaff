package com.ibm.datatools.dsoe.wapc.ui.filter.model;

/**
 * A pre filter comparing package versions within the collections its collection condition selects.
 */
public class SameCollectionPreFilter extends BasePreFilter {

	private String collection;
	private StringOperator collectionOperator;

	public String getCollection() { return collection; }
	public void setCollection(String collection) { this.collection = collection; }
	public StringOperator getCollectionOperator() { return collectionOperator; }
	public void setCollectionOperator(StringOperator op) { this.collectionOperator = op; }
}
