package com.ibm.datatools.metadata.mapping.ui.util;

import com.ibm.datatools.metadata.discovery.algorithms.Measurement;
import com.ibm.datatools.metadata.discovery.result.DiscoveryAnnotationObject;
import com.ibm.datatools.metadata.mapping.model.MSLMapping;
import com.ibm.datatools.metadata.mapping.model.MSLMappingSpecification;
import com.ibm.datatools.metadata.mapping.model.MSLPath;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.EMap;

/**
 * Display row for one discovered mapping: source and target paths, the overall percentile and one
 * entry per discovery measurement.
 */
public class DiscoveryLine {
	String[] sources;
	String[] targets;

	DiscoveryMeasurement[] discoveryMeasurements;
	String overallPercentile;

	String[] annotationNames;
	String[] annotationValues;
    	
    private EMap _metricPublishedAnnotations;
		
	public DiscoveryLine(MSLMapping mapping) {
         // Get all of the sources associated with this mapping line
         // Get all of the targets associated with this mapping line
         MSLMappingSpecification spec = (MSLMappingSpecification) mapping.getSpecification();
         
		// Unlike MappingLine and SetMapping, the specification is not checked for null here, so a
		// mapping without one fails with an exception.
		EList allSources = spec.getInputs();
		this.sources = new String[allSources.size()];
		for (int i=0;i<allSources.size();i++) {
			// Each entry is the raw path value, in input order, so sources[i] matches the i-th
			// input.
			this.sources[i] = ((MSLPath)allSources.get(i)).getValue();
		}
		EList allTargets = spec.getOutputs();
		this.targets = new String[allTargets.size()];
		for (int i=0;i<allTargets.size();i++) {
			this.targets[i] = ((MSLPath)allTargets.get(i)).getValue();
		}
		// Get all of the discovery annotations for each discovery measurements
		if(MappingHelperUtils.isDiscoveredLine(mapping)){
			DiscoveryAnnotationObject util = new DiscoveryAnnotationObject(mapping.getSpecification().getAnnotations());
			// The percentile is kept as its decimal text, for example 87 becomes "87".
			this.overallPercentile = (new Integer(util.percentile())).toString();
			Measurement[] measurements = util.getMeasurements();
		      _metricPublishedAnnotations = util.getMetricPublishedFreelanceAnnotations();
			int sumMetrics = 0;
			// A null or empty measurement array leaves sumMetrics at zero, so
			// discoveryMeasurements stays null rather than empty.
			if(measurements!=null && measurements.length>0){
				sumMetrics = sumMetrics + measurements.length;
			}
			int kaiser = 0;
			if(sumMetrics != 0){
				this.discoveryMeasurements = new  DiscoveryMeasurement[sumMetrics];
			}
			if(measurements!=null && measurements.length>0){
				for (int k = 0; k < measurements.length; k++) {
						Measurement m = measurements[k];
						// Each distance is stored as text through String.valueOf, keeping the
						// order of the measurements.
						this.discoveryMeasurements[k] = new DiscoveryMeasurement(m.getDescription(), String.valueOf(m.getDistance()));
						kaiser++;
				}
				return;
			}
			
		}
	}
	
	public String getName() {
        return "";
    }

	/**
	 * @return Returns the annotationNames.
	 */
	public String[] getAnnotationNames() {
		return annotationNames;
	}
	/**
	 * @param annotationNames The annotationNames to set.
	 */
	public void setAnnotationNames(String[] annotationNames) {
		this.annotationNames = annotationNames;
	}
	/**
	 * @return Returns the annotationValues.
	 */
	public String[] getAnnotationValues() {
		return annotationValues;
	}
	/**
	 * @param annotationValues The annotationValues to set.
	 */
	public void setAnnotationValues(String[] annotationValues) {
		this.annotationValues = annotationValues;
	}
	/**
	 * @return Returns the DiscoveryMeasurements.
	 */
	public DiscoveryMeasurement[] getDiscoveryMeasurements() {
		return discoveryMeasurements;
	}
	/**
	 * @param discoveryMeasurements The DiscoveryMeasurements to set.
	 */
	public void setDiscoveryMeasurements(DiscoveryMeasurement[] discoveryMeasurements) {
		this.discoveryMeasurements = discoveryMeasurements;
	}
	/**
	 * @return Returns the overallPercentile.
	 */
	public String getOverallPercentile() {
		return overallPercentile;
	}
	/**
	 * @param overallPercentile The overallPercentile to set.
	 */
	public void setOverallPercentile(String overallPercentile) {
		this.overallPercentile = overallPercentile;
	}
	
	/**
	 * @return Returns the sources.
	 */
	public String[] getSources() {
		return sources;
	}
	/**
	 * @param sources The sources to set.
	 */
	public void setSources(String[] sources) {
		this.sources = sources;
	}
	/**
	 * @return Returns the targets.
	 */
	public String[] getTargets() {
		return targets;
	}
	/**
	 * @param targets The targets to set.
	 */
	public void setTargets(String[] targets) {
		this.targets = targets;
	}
	

	/**
	 * Returns null unless the constructor saw a discovered line.
	 */
	public EMap  getMetricFreelanceAnnotation() {
		return this._metricPublishedAnnotations;
	}
}
