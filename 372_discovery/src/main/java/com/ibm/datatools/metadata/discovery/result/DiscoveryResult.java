package com.ibm.datatools.metadata.discovery.result;

import java.util.ArrayList;

import com.ibm.datatools.metadata.mapping.model.MSLMappingRootSpecification;

/**
 * The result of one discovery run: the mapping holding the discovered lines (each with its
 * discovery annotations) and the discovered lines of the existing mapping it replaces.
 */
public class DiscoveryResult {
	public MSLMappingRootSpecification _newMSLModel;
	public ArrayList _linesToRemove;
}
