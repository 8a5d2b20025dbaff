package com.ibm.datatools.metadata.mapping.ui.util;

import com.ibm.datatools.metadata.mapping.model.MSLMapping;
import com.ibm.datatools.metadata.mapping.model.MSLMappingSpecification;
import com.ibm.datatools.metadata.mapping.model.MSLPath;
import com.ibm.datatools.metadata.mapping.model.impl.MSLMappingImpl;

import org.eclipse.emf.common.util.EList;

/**
 * Plain location lists for a set mapping: the XPath of each input and output, without namespaces.
 */
public class SetMapping {
	MSLMappingImpl mapping;
	String[] sourceLocations;
	String[] targetLocations;
	
	public SetMapping(MSLMapping mapping) {
        // The cast demands the implementation class; any other MSLMapping throws
        // ClassCastException.
        this.mapping = (MSLMappingImpl)mapping;

        // Get all of the sources associated with this mapping line
        // Get all of the targets associated with this mapping line
        MSLMappingSpecification spec = (MSLMappingSpecification) mapping.getSpecification();
		if (spec != null) {
			EList allSources = spec.getInputs();
			this.sourceLocations = new String[allSources.size()];
			for (int i=0;i<allSources.size();i++) {
				// Every input and output must have an XPath, or this throws; entries keep list
				// order.
				String xPathString = ((MSLPath)allSources.get(i)).getXPath().getPathWithoutNamespace();
				this.sourceLocations[i] = xPathString;
			}
			
			EList allTargets = spec.getOutputs();
			this.targetLocations = new String[allTargets.size()];
			for (int i=0;i<allTargets.size();i++) {
				String xPathString = ((MSLPath)allTargets.get(i)).getXPath().getPathWithoutNamespace();
				this.targetLocations[i] = xPathString;
			}
		} else {
			// Without a specification both location arrays are empty rather than null.
			this.sourceLocations = new String[0];
			this.targetLocations = new String[0];
		}
	}
	
	public String getName() {
		return "";
	}
	
	/**
	 * @return Returns the sourceLocations.
	 */
	public String[] getSourceLocations() {
		return sourceLocations;
	}
	/**
	 * @param sourceLocations The sourceLocations to set.
	 */
	public void setSourceLocations(String[] sourceLocations) {
		this.sourceLocations = sourceLocations;
	}
	/**
	 * @return Returns the targetLocations.
	 */
	public String[] getTargetLocations() {
		return targetLocations;
	}
	/**
	 * @param targetLocations The targetLocations to set.
	 */
	public void setTargetLocations(String[] targetLocations) {
		this.targetLocations = targetLocations;
	}
}
