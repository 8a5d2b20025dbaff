package com.ibm.datatools.perf.repository.api.access.impl;

import com.ibm.datatools.perf.repository.api.access.filter.MetricFilter;
import com.ibm.datatools.perf.repository.api.access.metrics.definitions.E2EMetricType;
import com.ibm.datatools.perf.repository.api.access.metrics.definitions.IE2EMetricDefinition;
import com.ibm.datatools.perf.repository.api.access.metrics.definitions.TimeDefinition;
import com.ibm.datatools.perf.repository.api.end2end.Attribute;
import com.ibm.datatools.perf.repository.api.end2end.IWorkloadCluster;
import com.ibm.datatools.perf.repository.api.end2end.IWorkloadClusterGroup;
import com.ibm.datatools.perf.repository.api.end2end.IWorkloadDefinition;
import com.ibm.datatools.perf.repository.api.partitionsets.IPartition;
import com.ibm.db2pm.end2end.model.AbstractClusterDefinition;
import com.ibm.db2pm.end2end.model.E2EDataUpdateRequest;
import com.ibm.db2pm.end2end.model.WorkloadClusterGroup;
import com.ibm.db2pm.end2end.util.E2EAbstractClusterDefinitionUtils;

import java.util.Iterator;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * The Class E2EDataUpdateRequestXMLGenerator. 
 */

public class E2EDataUpdateRequestXMLGenerator
{
	private static final String COPYRIGHT = 
		"Licensed Materials - Property of IBM\n"	+
		"5724-Y94\n" +
		" Copyright IBM Corp. 2010 All Rights Reserved.\n" +
		"US Government Users Restricted Rights - Use, duplication or\n"	+
		"disclosure restricted by GSA ADP Schedule Contract with\n"	+
		"IBM Corp.";

	/** The e2e request element name. */
	private final String e2eRequestElementName = "e2erequest"; //$NON-NLS-1$
	
	/** The maximum number of points in time series element name. */
	private final String maximumNumberOfPointsInSeriesElementName = "maximumNumberOfPointsInSeries"; //$NON-NLS-1$
	
	/** The metrics element name. */
	private final String metricsElementName = "metrics"; //$NON-NLS-1$
	
	/** The metric element name. */
	private final String metricElementName = "metric"; //$NON-NLS-1$
	
	/** The simple metric element name. */
	
	private final String simpleMetricElementName = "simplemetric"; //$NON-NLS-1$

	/** The metric name element name. */
	private final String metricNameElementName = "name"; //$NON-NLS-1$

	/** The metric formula element name. */
	private final String metricFormulaElementName = "formula"; //$NON-NLS-1$

	/** The filter element name. */
	private final String filterElementName = "filter"; //$NON-NLS-1$

	/** The filter database filter terms element name. */
	private final String filterDatabaseFilterTermsElementName = "databaseFilterTerms"; //$NON-NLS-1$

	/** The filter database element name. */
	private final String filterDatabaseElementName = "database"; //$NON-NLS-1$

	/** The filter database id attribute. */
	private final String filterDatabaseIdAttribute = "id"; //$NON-NLS-1$

	/** The workload cluster group element name. */
	private final String workloadClusterGroupElementName = "workloadclustergroup"; //$NON-NLS-1$

	/** The workload cluster group id attribute name. */
	private final String workloadClusterGroupIdAttributeName = "wcgId"; //$NON-NLS-1$

	/** The workload cluster group clusters element name. */
	private final String workloadClusterGroupClustersElementName = "clusters"; //$NON-NLS-1$

	/** The workload cluster group clusters max number attribute name. */
	private final String workloadClusterGroupClustersMaxNumberAttributeName = "maxcount"; //$NON-NLS-1$

	/** The workload cluster element name. */
	private final String workloadClusterElementName = "workloadcluster"; //$NON-NLS-1$

	/** The workload cluster id attribute name. */
	private final String workloadClusterIdAttributeName = "clusterId"; //$NON-NLS-1$
	
	/** The workload cluster attributes element name. */
	private final String workloadClusterAttributesElementName = "clusterattributes"; //$NON-NLS-1$

	/** The workload cluster attribute element name. */
	private final String workloadClusterAttributeElementName = "clusterattribute"; //$NON-NLS-1$

	/** The workload cluster attribute type attribute name. */
	private final String workloadClusterAttributeTypeAttributeName = "type"; //$NON-NLS-1$

	/** The workload cluster attribute value attribute name. */
	private final String workloadClusterAttributeValueAttributeName = "value"; //$NON-NLS-1$

	/** The top metrics element name. */
	private final String topMetricsElementName = "topmetrics"; //$NON-NLS-1$

	/** The top metrics max counter attribute. */
	private final String topMetricsMaxCounterAttribute = "maxcount"; //$NON-NLS-1$

	/** The sort metric element name. */
	private final String sortMetricElementName = "sortby"; //$NON-NLS-1$

	/** The client comparison metrics max count attribute name. */
	private final String clientComparisonMetricsMaxCountAttributeName = "maxcount"; //$NON-NLS-1$

	/** The client comparison metric without aggregation level. */
	private final String clientComparisonMetricWithoutAggregationLevel = "withoutaggregationlevel"; //$NON-NLS-1$

	/** The client comparison metrics element name. */
	private final String clientComparisonMetricsElementName = "clientcomparisonmetrics"; //$NON-NLS-1$

	/** The client metrics element name. */
	private final String clientMetricsElementName = "clientmetrics"; //$NON-NLS-1$

	/** The client context id attribute name. */
	private final String clientContextIdAttributeName = "clientcontextid"; //$NON-NLS-1$

	/** The statement metrics element name. */
	private final String statementMetricsElementName = "statementmetrics"; //$NON-NLS-1$

	/** The statement hash id attribute name. */
	private final String statementHashIdAttributeName = "stmthashcode"; //$NON-NLS-1$

	/** The partition metrics element name. */
	private final String partitionMetricsElementName = "partitionmetrics"; //$NON-NLS-1$

	/** The partition id attribute name. */
	private final String partitionIdAttributeName = "partitionid"; //$NON-NLS-1$

	/** The request. */
	private E2EDataUpdateRequest request = null;
	
	/** The doc. */
	private Document doc = null;

    /** The time definition. */
    private TimeDefinition timeDefinition = null;

    /** The metric filter. */
    private MetricFilter metricFilter = null;
    
	/**
	 * Instantiates a new e2e data update request xml generator.
	 * 
	 * @param doc 
	 *            the doc
	 * @param request 
	 *            the request
	 * @param timeDefinition the time definition
	 * @param metricFilter the metric filter
	 */
	public E2EDataUpdateRequestXMLGenerator(final Document doc, final E2EDataUpdateRequest request, 
	                                        final TimeDefinition timeDefinition,
	                                        final MetricFilter metricFilter)
	{
		super();
		this.doc = doc;
		this.request = request;
		this.timeDefinition = timeDefinition;
		this.metricFilter = metricFilter;
	}
	
	/**
	 * Generate captured request.
	 * 
	 * @return the document 
	 */
	public Document generateCapturedRequest()
	{
		// Without a document, request and time definition the document is returned untouched; the
		// root element is appended directly, so the document must not already have a document
		// element.
		if(doc != null && request != null && timeDefinition != null)
		{
			Element e2eRequestElement = doc.createElement(e2eRequestElementName);
			doc.appendChild(e2eRequestElement);
			
			// Order of children under the root is fixed: time definition, database filter, all
			// cluster groups, then all single clusters, then the points limit.
			Element timedefinitionElement = this.timeDefinition.toDomElement(this.doc);
			e2eRequestElement.appendChild(timedefinitionElement);
			
			addDatabaseFilterToRequestElement(e2eRequestElement);
			
	        Iterator<IWorkloadDefinition> clusterDefIter = request.getClusterDefinitionIterator();
	        while(clusterDefIter.hasNext())
	        {
	        	IWorkloadDefinition clusterDef = clusterDefIter.next();
	        	if(clusterDef instanceof IWorkloadClusterGroup)
	        	{
	        		addClusterDefToRequestElement(e2eRequestElement,clusterDef);
	        	}
	        }
	        // A fresh iterator makes a second pass so every cluster group precedes every cluster
	        // in the output, regardless of their order in the request.
	        clusterDefIter = request.getClusterDefinitionIterator();
	        while(clusterDefIter.hasNext())
	        {
	        	IWorkloadDefinition clusterDef = clusterDefIter.next();
	        	if(clusterDef instanceof IWorkloadCluster)
	        	{
	        		addClusterDefToRequestElement(e2eRequestElement,clusterDef);
	        	}
	        }
	        
            // POINTS IN SERIES
            if ((request.getMaximumNumberOfPointsInSeries()).intValue() > 0 && 
                (request.getMaximumNumberOfPointsInSeries()).intValue() < Integer.MAX_VALUE)
            {
                Element maximumNumberOfPointsInSeriesElement = doc.createElement (maximumNumberOfPointsInSeriesElementName);
                e2eRequestElement.appendChild (maximumNumberOfPointsInSeriesElement);
                maximumNumberOfPointsInSeriesElement.setTextContent (String.valueOf (request.getMaximumNumberOfPointsInSeries()));
            }

		}
		
		return doc;
	}
	
    /**
     * Adds the database filter to request element.
     * 
     * @param e2eRequest 
     *            the e2e request
     */
    private void addDatabaseFilterToRequestElement(final Element e2eRequest) 
    {
    	// No filter element at all is written when the filter is absent or has no database terms.
    	if(e2eRequest == null || metricFilter == null || 
                metricFilter.getDatabaseFilterTerms().size() <= 0)
    	{
    	    return;
    	}
    	else
    	{
    		Element e2eFilterElement = doc.createElement(filterElementName);
    	    e2eRequest.appendChild(e2eFilterElement);
            Element databaseFilterTermsElement = doc.createElement(filterDatabaseFilterTermsElementName);
            e2eFilterElement.appendChild(databaseFilterTermsElement);
            
        	Iterator<Integer> databaseIdsIter = metricFilter.getDatabaseFilterTerms().iterator();
        	while(databaseIdsIter.hasNext())
        	{
        		Integer databaseId = databaseIdsIter.next();
                
                Element databaseElement = doc.createElement(filterDatabaseElementName);
                databaseFilterTermsElement.appendChild(databaseElement);
                // Each database id becomes its own database element, with the id as decimal text,
                // e.g. id 3 gives id="3".
                databaseElement.setAttribute(filterDatabaseIdAttribute, String.valueOf(databaseId));
        	}
    	}
	}

	/**
	 * Adds the cluster def to request element.
	 * 
	 * @param e2eRequest 
	 *            the e2e request
	 * @param clusterDef 
	 *            the cluster def
	 */
	private void addClusterDefToRequestElement(final Element e2eRequest, final IWorkloadDefinition clusterDef) 
	{
		if(e2eRequest == null || clusterDef == null)
			return;
		else
		{
            // Every definition must be an AbstractClusterDefinition, otherwise this cast throws;
            // the group is looked up for both groups and single clusters.
            WorkloadClusterGroup group = E2EAbstractClusterDefinitionUtils.getWorkloadClusterGroup((AbstractClusterDefinition)clusterDef);
            
            Element clusterDefElement = null;
			if(clusterDef instanceof IWorkloadClusterGroup)
			{
				clusterDefElement = doc.createElement(workloadClusterGroupElementName);
			}
			else if(clusterDef instanceof IWorkloadCluster)
			{
				clusterDefElement = doc.createElement(workloadClusterElementName);
				clusterDefElement.setAttribute(workloadClusterIdAttributeName, Integer.valueOf(clusterDef.getID()).toString());
				// Only clusters with a negative id carry their attributes inline; non-negative ids
				// are sent by id alone.
				if (clusterDef.getID () < 0)
					{
					Attribute[] attributes = ((IWorkloadCluster)clusterDef).getAttributes ();
					addAttributesToClusterElement (clusterDefElement, attributes);
					}
				
			}
			
			// Definitions that are neither group nor cluster produce no element.
			if(clusterDefElement != null)
			{
				e2eRequest.appendChild(clusterDefElement);
			    // The group id attribute is set on both element kinds, so a cluster names its
			    // owning group.
			    clusterDefElement.setAttribute(workloadClusterGroupIdAttributeName, Integer.valueOf(group.getID()).toString());
			
			    addMetricsToClusterDefElement(clusterDefElement, clusterDef);	
			}
			
		}
	}
	
	/**
	 * Adds the cluster as attributes to cluster element. The appropriate
	 * Element is first created, and the attributes are then added to it. It
	 * looks like "<clusterattributes><clusterattribute type="attributetype"
	 * value="attributevalue"></clusterattributes>"
	 * 
	 * @param clusterElement the cluster element
	 * @param attributes the attributes
	 */
	private void addAttributesToClusterElement(Element clusterElement, Attribute[] attributes) 
	{
		// The attributes array must not be null; an empty array writes no clusterattributes
		// element.
		if (clusterElement == null || attributes.length <= 0) {
			return;
		}

		Element clusterAttributesElement = doc.createElement(this.workloadClusterAttributesElementName);
		clusterElement.appendChild(clusterAttributesElement);

		for (int i = 0; i < attributes.length; i++) {
			Element clusterAttributeElement = doc.createElement(this.workloadClusterAttributeElementName);
			clusterAttributesElement.appendChild(clusterAttributeElement);
			// The type is written as its enum constant name.
			clusterAttributeElement.setAttribute(this.workloadClusterAttributeTypeAttributeName, attributes[i].getType().name());
			clusterAttributeElement.setAttribute(this.workloadClusterAttributeValueAttributeName, attributes[i].getValue());
		}

	}
	
	/**
	 * Adds the metrics to cluster def element.
	 * 
	 * @param clusterDefElement 
	 *            the cluster def element
	 * @param clusterDef 
	 *            the cluster def
	 */
	private void addMetricsToClusterDefElement(final Element clusterDefElement, final IWorkloadDefinition clusterDef) 
	{
		if(clusterDefElement == null || clusterDef == null)
			return;
		else
		{
			// Metric sections are emitted in this fixed order under each cluster definition.
			addStandardMetricsToClusterDefElement(clusterDefElement, clusterDef);
			
			addTopMetricsToClusterDefElement(clusterDefElement, clusterDef);
			
			addClientComparisonMetricsToClusterDefElement(clusterDefElement, clusterDef);
			
			addClientMetricsToClusterDefElement(clusterDefElement, clusterDef);
			
			addStatementMetricsToClusterDefElement(clusterDefElement, clusterDef);
			
			addPartitionMetricsToClusterDefElement(clusterDefElement, clusterDef);

			if(clusterDef instanceof IWorkloadClusterGroup)
			{
				addClustersToWorkloadClusterGroupElement(clusterDefElement, (IWorkloadClusterGroup)clusterDef);
			}
			
		}
		
	}
	
	/**
	 * Adds the client comparison metrics to cluster def element.
	 * 
	 * @param clusterDefElement 
	 *            the cluster def element
	 * @param clusterDef 
	 *            the cluster def
	 */
	private void addClientComparisonMetricsToClusterDefElement(final Element clusterDefElement, final IWorkloadDefinition clusterDef) 
	{
		// Client comparison metrics exist only for cluster groups.
		if(clusterDefElement == null || clusterDef == null || !(clusterDef instanceof IWorkloadClusterGroup))
			return;
		else
		{
			IE2EMetricDefinition[] defs = request.getClientComparisonMetrics((IWorkloadClusterGroup)clusterDef);
			if(defs != null && defs.length > 0)
			{
				Element clientComparisonMetricsNode = doc.createElement(clientComparisonMetricsElementName);
                // The maxcount and withoutaggregationlevel attributes are written only when there
                // is at least one comparison metric.
                clientComparisonMetricsNode.setAttribute(clientComparisonMetricsMaxCountAttributeName, String.valueOf(request.getMaxClientComparisonCount((IWorkloadClusterGroup)clusterDef)));
                clientComparisonMetricsNode.setAttribute(clientComparisonMetricWithoutAggregationLevel, String.valueOf(request.getClientComparisonWithoutAggregationLevel((IWorkloadClusterGroup)clusterDef)));
				clusterDefElement.appendChild(clientComparisonMetricsNode);
				addMetricsToElement(clientComparisonMetricsNode, defs);	
			}
		}
		
	}
	
	/**
	 * Adds the partition metrics to cluster def element.
	 * 
	 * @param clusterDefElement 
	 *            the cluster def element
	 * @param clusterDef 
	 *            the cluster def
	 */
	private void addPartitionMetricsToClusterDefElement(final Element clusterDefElement, final IWorkloadDefinition clusterDef) 
	{
		if(clusterDefElement == null || clusterDef == null)
			return;
		else
		{
			Iterator<IPartition> partitionIter = request.getPartitionIterator(clusterDef);
			while(partitionIter.hasNext())
			{
				// A partitionmetrics element is created even if that partition has no metrics;
				// addMetricsToElement then leaves it empty.
				Element partitionMetricsNode = doc.createElement(partitionMetricsElementName);
				clusterDefElement.appendChild(partitionMetricsNode);
				
				IPartition partition = partitionIter.next();
                partitionMetricsNode.setAttribute(partitionIdAttributeName, String.valueOf(partition.getId()));
				IE2EMetricDefinition[] defs = request.getPartitionMetrics(clusterDef,partition);
				addMetricsToElement(partitionMetricsNode, defs);
				
			}
		}
		
	}
	
	/**
	 * Adds the statement metrics to cluster def element.
	 * 
	 * @param clusterDefElement 
	 *            the cluster def element
	 * @param clusterDef 
	 *            the cluster def
	 */
	private void addStatementMetricsToClusterDefElement(final Element clusterDefElement, final IWorkloadDefinition clusterDef) 
	{
		if(clusterDefElement == null || clusterDef == null)
			return;
		else
		{
			Iterator<Long> hashIdIter = request.getStatementHashCodeIterator(clusterDef);
			while(hashIdIter.hasNext())
			{
				// As with partitions, each statement hash code yields an element even with no
				// metrics.
				Element statementMetricsNode = doc.createElement(statementMetricsElementName);
				clusterDefElement.appendChild(statementMetricsNode);
				
				Long hashId = hashIdIter.next();
                statementMetricsNode.setAttribute(statementHashIdAttributeName, String.valueOf(hashId));
				IE2EMetricDefinition[] defs = request.getStatementMetrics(clusterDef,hashId);
				addMetricsToElement(statementMetricsNode, defs);
				
			}
		}
		
	}
	
	
	/**
	 * Adds the client metrics to cluster def element.
	 * 
	 * @param clusterDefElement 
	 *            the cluster def element
	 * @param clusterDef 
	 *            the cluster def
	 */
	private void addClientMetricsToClusterDefElement(final Element clusterDefElement, final IWorkloadDefinition clusterDef) 
	{
		if(clusterDefElement == null || clusterDef == null)
			return;
		else
		{
			// The cast requires an AbstractClusterDefinition here as well.
			Iterator<Integer> contextIdIter = request.getClientContextIterator((AbstractClusterDefinition)clusterDef);
			while(contextIdIter.hasNext())
			{
				Element clientMetricsNode = doc.createElement(clientMetricsElementName);
				clusterDefElement.appendChild(clientMetricsNode);
				
				Integer contextId = contextIdIter.next();
                clientMetricsNode.setAttribute(clientContextIdAttributeName, String.valueOf(contextId));
				IE2EMetricDefinition[] defs = request.getClientContextMetrics((AbstractClusterDefinition)clusterDef,contextId);
				addMetricsToElement(clientMetricsNode, defs);
				
			}
		}
		
	}
	
	/**
	 * Adds the top metrics to cluster def element.
	 * 
	 * @param clusterDefElement 
	 *            the cluster def element
	 * @param clusterDef 
	 *            the cluster def
	 */
	private void addTopMetricsToClusterDefElement(final Element clusterDefElement, final IWorkloadDefinition clusterDef) 
	{
		if(clusterDefElement == null || clusterDef == null)
			return;
		else
		{
			Iterator<IE2EMetricDefinition> sortMetricIter = request.getTopMetricsSortIterator(clusterDef);
			while(sortMetricIter.hasNext())
			{
				Element topMetricsNode = doc.createElement(topMetricsElementName);
				clusterDefElement.appendChild(topMetricsNode);
				
				IE2EMetricDefinition sortDef = sortMetricIter.next();
				
				// add sort metric
				Element sortMetricNode = doc.createElement(sortMetricElementName);
				topMetricsNode.appendChild(sortMetricNode);
				addMetricsToElement(sortMetricNode, new IE2EMetricDefinition[]{sortDef});
				
				// set max count
				topMetricsNode.setAttribute(topMetricsMaxCounterAttribute, String.valueOf(request.getMaximumTopMetrics(clusterDef,sortDef)));
				
				// add top metrics
				Element metricsElement = doc.createElement(metricsElementName);
				topMetricsNode.appendChild(metricsElement);
				IE2EMetricDefinition[] defs = request.getTopMetrics((AbstractClusterDefinition)clusterDef,sortDef);
				addMetricsToElement(metricsElement, defs);
				
			}
		}
		
	}
	
	/**
	 * Adds the standard metrics to cluster def element.
	 * 
	 * @param clusterDefElement 
	 *            the cluster def element
	 * @param clusterDef 
	 *            the cluster def
	 */
	private void addStandardMetricsToClusterDefElement(final Element clusterDefElement, final IWorkloadDefinition clusterDef) 
	{
		if(clusterDefElement == null || clusterDef == null)
			return;
		else
		{
			IE2EMetricDefinition[] defs = request.getMetricDefinitions(clusterDef);
			// The returned array must not be null; an empty array writes no metrics element.
			if(defs.length > 0)
			{
				Element metricsElement = doc.createElement(metricsElementName);
				clusterDefElement.appendChild(metricsElement);
    				
				addMetricsToElement(metricsElement, defs);
				
			}
		}
		
	}
	
	/**
	 * Adds the clusters to workload cluster group element.
	 * 
	 * @param clusterGroupElement 
	 *            the cluster group element
	 * @param group 
	 *            the group
	 */
	private void addClustersToWorkloadClusterGroupElement(final Element clusterGroupElement, final IWorkloadClusterGroup group) 
	{
		if(clusterGroupElement == null || group == null)
			return;
		else
		{
			int maxNumberOfClusters = request.getMaximumClusterChildrenCount(group);
			// The clusters element is only written for a positive child count, and is appended
			// after its metrics are filled in.
			if(maxNumberOfClusters > 0)
			{
				Element clustersElement = doc.createElement(workloadClusterGroupClustersElementName);
                clustersElement.setAttribute(workloadClusterGroupClustersMaxNumberAttributeName, Integer.valueOf(maxNumberOfClusters).toString());
                
                Element metricsElement = doc.createElement(metricsElementName);
				clustersElement.appendChild(metricsElement);
				IE2EMetricDefinition[] defs = request.getChildrenMetricDefinitions(group);
				addMetricsToElement(metricsElement,defs);
				
				clusterGroupElement.appendChild(clustersElement);
			}
		}
		
	}
	
	
	/**
	 * Adds the metrics to element.
	 * 
	 * @param element 
	 *            the element
	 * @param metrics 
	 *            the metrics
	 */
	private void addMetricsToElement(final Element element, final IE2EMetricDefinition[] metrics) 
	{
		// Null or empty arrays add nothing, which is why empty container elements can result
		// above.
		if(element == null || metrics == null || metrics.length <= 0)
			return;
		else
		{
			// for each metric create proper sub element
			for(int i=0;i< metrics.length; i++)
			{
				Element metricElement = doc.createElement(metricElementName);
				element.appendChild(metricElement);
				
				Element simpleMetricElement = doc.createElement(simpleMetricElementName);
			    metricElement.appendChild(simpleMetricElement);
				
				Element nameElement = doc.createElement(metricNameElementName);
				nameElement.setTextContent(getMetricId(metrics[i]));
				simpleMetricElement.appendChild(nameElement);
				
				Element formulaElement = doc.createElement(metricFormulaElementName);
				// Name and formula get the same text, so each simple metric is its own formula.
				formulaElement.setTextContent(getMetricId(metrics[i]));
				simpleMetricElement.appendChild(formulaElement);
				
			}
		}
		
	}
	
	/**
	 * Gets the metric id.
	 * 
	 * @param def 
	 *            the def
	 * 
	 * @return the metric id
	 */
	private String getMetricId(final IE2EMetricDefinition def)
	{
		// For example a type constant named X gives the string "E2EMetricType.X"; a null type
		// gives "E2EMetricType.null".
		E2EMetricType type = E2EMetricType.getTypeForDefinition(def);
        StringBuffer buf = new StringBuffer(E2EMetricType.class.getSimpleName());
        buf.append('.');
        buf.append(String.valueOf(type));
        return buf.toString();
	}
	
	
}
