package com.ibm.datatools.metadata.mapping.edit.action;

/**
 * An action that generates from a mapping (a query, a report): it is handed the mapping engine it
 * generates with.
 */
public interface IGenerationAction {
	public void setEngine(Object engine);
}
