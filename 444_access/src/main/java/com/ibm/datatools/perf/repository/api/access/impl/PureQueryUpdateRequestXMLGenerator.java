package com.ibm.datatools.perf.repository.api.access.impl;

import com.ibm.datatools.perf.repository.api.access.filter.FilterTerm;
import com.ibm.datatools.perf.repository.api.access.filter.MetricFilter;
import com.ibm.datatools.perf.repository.api.access.metrics.definitions.IMetricDefinition;
import com.ibm.datatools.perf.repository.api.access.metrics.definitions.PureQueryMetricType;
import com.ibm.datatools.perf.repository.api.access.request.impl.PureQueryUpdateRequest;

import java.util.Iterator;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * A helper class to generate the pureQuery requests as XML documents.
 * 
 */
public class PureQueryUpdateRequestXMLGenerator {

	private static final String COPYRIGHT = 
		"Licensed Materials - Property of IBM\n" + //$NON-NLS-1$
		"5724-Y94\n" + //$NON-NLS-1$
		" Copyright IBM Corp. 2010 All Rights Reserved.\n" + //$NON-NLS-1$
		"US Government Users Restricted Rights - Use, duplication or\n" + //$NON-NLS-1$
		"disclosure restricted by GSA ADP Schedule Contract with\n" + //$NON-NLS-1$
		"IBM Corp."; //$NON-NLS-1$

    /**
     * Name of the root tag 
     */
	public static final String ROOT_TAG_NAME = "purequeryrequest";
	
	/**
	 * Name of the tag containing the name of the metric
	 */
	public final String TAG_NAME = "name";
	
	/**
	 * Value of the root expressing that this is a pureQuery request
	 */
	public final String ROOT_ATTRIBUTE_NAME_VALUE = "pureQuery request capture";
	
	public final String FILTER_TAG_NAME = "filter"; //$NON-NLS-1$
	public final String GENERAL_FILTERTERMS_TAG_NAME = "generalFilterTerms"; //$NON-NLS-1$
	public final String METRICS_TAG_NAME = "metrics"; //$NON-NLS-1$
	public final String METRIC_TAG_NAME = "metric"; //$NON-NLS-1$
	public final String SIMPLEMETRIC_TAG_NAME = "simplemetric"; //$NON-NLS-1$
	
	
	/**
	 * The name of the tag containing the name of the formula
	 */
	public final String metricFormulaElementName = "formula";
	
    /**
    * The XML DOM document
    */
    private Document doc = null;
    
    /**
     * The request to be captured
     */
    private PureQueryUpdateRequest request = null;
        
    /**
     * The metric filter
     */
    private MetricFilter metricFilter = null;
    
    
	/**
	 * Constructor
	 * @param doc {@link Document}
	 * @param request the request to be captured
	 * @param metricFilter the metric filter of the request
	 */
	public PureQueryUpdateRequestXMLGenerator( Document doc, PureQueryUpdateRequest request, MetricFilter metricFilter) {
		this.doc = doc;
		this.request = request;
		this.metricFilter = metricFilter;
	}
		
    
    /**
     * Creates the root XML element and adds the filter and the requested metrics below it.
     * @return the generated {@link Document}
     */
    public Document generateCapturedRequest() {
        /*
         * Creating the root element
         */
        Element elementRoot = doc.createElement(ROOT_TAG_NAME);
        // The root carries its identifying value as a "name" attribute, while metrics carry their
        // name as a child element of the same tag name.
        elementRoot.setAttribute(TAG_NAME, ROOT_ATTRIBUTE_NAME_VALUE);
        doc.appendChild(elementRoot);
        
        /*
         * Fill in the filter element
         * 
         */
        addMetricFilterToRoot(elementRoot, metricFilter);
        
        /*
         * Add requested metrics
         */
        addMetricsToRoot(elementRoot, request.getMetricDefinitions());
       
        return doc;
    }
    
    
    
    /**
     * Creates a filter element and adds it below the given root element.
     * Adds child filter terms below the filter element. The terms represent all general {@link FilterTerm}s found in the given
     * filter object.
     * @param root The parent {@link Element}
     * @param filter the {@link MetricFilter} of this update request.  
     */
    private void addMetricFilterToRoot(Element root, MetricFilter filter ) {
        //<filter>
        Element elementFilter = doc.createElement( FILTER_TAG_NAME );
        // The filter element is appended even when there are no general filter terms, so the
        // output always holds an empty filter block in that case.
        root.appendChild( elementFilter );
        
        //<generalFilterTerms>
        Element elementGeneralFilterTerms = doc.createElement( GENERAL_FILTERTERMS_TAG_NAME );
        elementFilter.appendChild(elementGeneralFilterTerms);
                
        //fill the filter terms
        Iterator<FilterTerm> it = filter.getGeneralFilterTermIterator();
        while (it.hasNext()) {
        	FilterTerm filterTerm = it.next();
        	Element elementFilterTerm = filterTerm.toDomElement(doc);
        	
        	//<metric>
        	Element elementMetric =  doc.createElement( METRIC_TAG_NAME );
        	elementFilterTerm.appendChild(elementMetric);
    		
        	//<simplemetric>
    		Element simpleMetricElement = doc.createElement( SIMPLEMETRIC_TAG_NAME );
        	elementMetric.appendChild(simpleMetricElement);
    		
        	//<name>
    		Element elementName = doc.createElement( TAG_NAME );
    		elementName.setTextContent(filterTerm.getMetricDefinition().getMetricId());
    		simpleMetricElement.appendChild(elementName);
    		
        	//<formula>
    		Element elementFormula = doc.createElement( metricFormulaElementName );
            // The formula text is the metric id prefixed with the PureQueryMetricType simple name,
            // e.g. an id "X" gives "PureQueryMetricType.X".
            elementFormula.setTextContent(getPureQueryMetricName(filterTerm.getMetricDefinition()));
    		simpleMetricElement.appendChild(elementFormula);
    		
    		//Replace the first child of the filterTerm with the metric we just created
    		elementFilterTerm.replaceChild(elementMetric, elementFilterTerm.getFirstChild());
        	elementGeneralFilterTerms.appendChild(elementFilterTerm);		
        }
    }
    
    
    /**
     * Add metrics to the request.
     * @param root to which the created metrics should be added to, should be root element of this updaterequest 
     * @param metricDefinitions The metrics which should be a part of this updaterequest 
     */
    private void addMetricsToRoot(Element root, IMetricDefinition[] metricDefinitions ) {
        // A null metric array or root skips the metrics block entirely, unlike the filter block,
        // which is always written.
        if (metricDefinitions == null || root == null) {
            return;
        }
        
        //<metrics>
        Element elementMetrics = doc.createElement( METRICS_TAG_NAME );
        root.appendChild(elementMetrics);
        
        for (int i = 0; i < metricDefinitions.length; i++){
           	//<metric>
        	Element elementMetric =  doc.createElement( METRIC_TAG_NAME );
        	elementMetrics.appendChild(elementMetric);
    		
        	//<simplemetric>
    		Element simpleMetricElement = doc.createElement( SIMPLEMETRIC_TAG_NAME );
        	elementMetric.appendChild(simpleMetricElement);
    		
        	//<name>
    		Element elementName = doc.createElement( TAG_NAME );
    		elementName.setTextContent(metricDefinitions[i].getMetricId());
    		simpleMetricElement.appendChild(elementName);
    		
        	//<formula>
    		Element elementFormula = doc.createElement( metricFormulaElementName );
            elementFormula.setTextContent(getPureQueryMetricName(metricDefinitions[i]));
    		simpleMetricElement.appendChild(elementFormula);
        }
    }

    
    /**
     * Builds the formula as "<simple class name>.<metric id>"; renaming PureQueryMetricType
     * changes every generated formula.
     */
    private String getPureQueryMetricName(IMetricDefinition that) {
    	StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(PureQueryMetricType.class.getSimpleName()).append(".").append(that.getMetricId());
        return stringBuilder.toString();
    }

}
