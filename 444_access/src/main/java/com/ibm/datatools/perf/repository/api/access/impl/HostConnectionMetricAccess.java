package com.ibm.datatools.perf.repository.api.access.impl;

import com.ibm.datatools.perf.repository.IRsApiTracer;
import com.ibm.datatools.perf.repository.RsApiTracer;
import com.ibm.datatools.perf.repository.api.IRSRequestManager;
import com.ibm.datatools.perf.repository.api.access.IMetricAccess;
import com.ibm.datatools.perf.repository.api.access.exception.RSAccessException;
import com.ibm.datatools.perf.repository.api.access.filter.MetricFilter;
import com.ibm.datatools.perf.repository.api.access.metrics.definitions.IMetricDefinition;
import com.ibm.datatools.perf.repository.api.access.metrics.definitions.TimeDefinition;
import com.ibm.datatools.perf.repository.api.access.metrics.result.DataTimestampList;
import com.ibm.datatools.perf.repository.api.access.metrics.result.IMetricTreeNode;
import com.ibm.datatools.perf.repository.api.access.request.CumulativeMetricEvaluationMode;
import com.ibm.datatools.perf.repository.api.access.request.IUpdateRequest;
import com.ibm.datatools.perf.repository.api.access.request.UpdateRequestType;
import com.ibm.datatools.perf.repository.api.access.request.impl.PureQueryUpdateRequest;
import com.ibm.datatools.perf.repository.api.access.request.impl.SimpleUpdateRequest;
import com.ibm.datatools.perf.repository.api.exceptions.RSApiException;
import com.ibm.datatools.perf.repository.api.exceptions.RSApiMessageId;
import com.ibm.datatools.perf.repository.api.profile.exceptions.ProfileBaseException;
import com.ibm.db2pm.common.CommonOSGIUtilities;
import com.ibm.db2pm.end2end.model.E2EDataUpdateRequest;

import java.io.OutputStream;
import java.io.StringWriter;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerConfigurationException;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Text;

/**
 * Accesses metrics of a managed database through delegates specific to the
 * update request type.
 * 
 */
public class HostConnectionMetricAccess implements IMetricAccess  {
	
	private static final String COPYRIGHT = "Licensed Materials - Property of Example Corp" 
			+ '\n'
			+ "5724-Y94"
			+ '\n'
			+ " Copyright Example Corp. 2011 All Rights Reserved."
			+ '\n'
			+ "US Government Users Restricted Rights - Use, "
			+ "duplication or"
			+ '\n'
			+ "disclosure restricted by GSA ADP Schedule Contract with"
			+ '\n'
			+ "Example Corp.";
	
	private static final String ISSUED_REQUEST = "Issued Request: ";
	
	private final static RsApiTracer tracer = RsApiTracer.getTracer(
			HostConnectionMetricAccess.class);
	
	// only used for request tracing and capture
	IUpdateRequest lastRequest;
	TimeDefinition lastTimeDefinition;
	MetricFilter lastFilter;
	
	
	/**
	 * A new delegate is created for every call; no delegate state is kept between requests. A null
	 * type throws NullPointerException at the switch before the default branch is reached.
	 */
	public IMetricAccess getDelegate(UpdateRequestType type) {
		switch (type) {
		case SIMPLE_REQUEST:
			return new HostConnectionMetricAccessDelegate();
		case PUREQUERY_REQUEST:
			return new PureQueryHostConnectionMetricAccessDelegate();
		case ENDTOEND_REQUEST:
			return new E2EHostConnectionMetricAccessDelegate();
		default:
			
			// This is reached only by enum constants added later without a matching delegate.
			throw new IllegalArgumentException("UpdateRequestType <" + type + "> is not supported");
		}
		
	}
	
	/**
	 * Creates an update request of the desired type
	 * 
	 * @param type
	 *            The desired request type
	 * @return The request instance to configure the desired update
	 */
	public IUpdateRequest createUpdateRequest(UpdateRequestType type) {
		IUpdateRequest updateReqToReturn = null;
		IMetricAccess metricAccess = getDelegate(type);
		updateReqToReturn = metricAccess.createUpdateRequest(type);
		return updateReqToReturn;
	}

	/**
	 * Returns all timestamp records saved for the specified managed database
	 * and type of availability records.
	 * 
	 * 
	 * @throws RSApiException
	 * 
	 */
	public DataTimestampList getAvailableDataTimestamps(UpdateRequestType type,
			int managedDatabaseId)
			throws RSApiException {
		// A null TimeDefinition asks the delegate for every available timestamp.
		return getAvailableDataTimestamps(type, managedDatabaseId, null);
	}
	
	/**
	 * The method returns available timestamps for specified period.
	 * If time is not specified, then all available timestamps are returned.
	 * @param type type of request (simple, pureQuery, end-to-end)
	 * @param managedDatabaseId id of the managed database
	 * @param time time selection definition
	 * @return all available timestamps within specified period
	 * @throws RSApiException
	 */
	public DataTimestampList getAvailableDataTimestamps(UpdateRequestType type,
			int managedDatabaseId, TimeDefinition time)
			throws RSApiException {
		
		DataTimestampList result = null;
		StringBuffer buf = new StringBuffer(type.name());
		buf.append(" get data time stamps for managed database with id: ");
		buf.append(managedDatabaseId);
		
		try {
			// The key built from the type name and the database id is computed once and reused in
			// finally, so add and complete always use identical text.
			addActiveRequestToRequestManager(buf.toString());
			result = getDelegate(type).getAvailableDataTimestamps(type, managedDatabaseId, time);
		} finally {
			markRequestCompleteAtRequestManager(buf.toString());
		}
		return result;
	}
	

	/**
	 * Returns the selected metrics in a hierarchical structure of metric level
	 *  for the timestamp selected by the specified TimeDefinition and for the
	 *  update request made parameter.
	 *  
	 * @param time
	 *            specifies which timestamp we want to retrieve
	 * @param request
	 *            effectively specifies the metrics we want with time axis
	 *            resolution
	 * @return A hierarchical tree of metrics
	 * @throws ProfileBaseException 
	 * 
	 */
	public IMetricTreeNode getMetrics(TimeDefinition time,
			IUpdateRequest request)
			throws ProfileBaseException {
		// A null filter means no filter element is written in the captured request.
		return getMetrics(time, request, null);
	}
	
	/**
	 * Returns the selected metrics in a hierarchical structure of metric level
	 *  for the timestamp selected by the specified TimeDefinition with
	 *  the update request and the metric filter parameter.
	 *  
	 * @param time
	 *            specifies which timestamp we want to retrieve
	 * @param request
	 *            effectively specifies the metrics we want with time axis
	 *            resolution
	 * @param filter
	 *            the metricFilter which defines which metrics we want to receive 
	 *            and which fullkeys they have.
	 *  @return
	 *  	data structure that holds metrics and fullkeys
	 * @throws RSApiException
	 * @throws ProfileBaseException
	 * 
	 */
	public IMetricTreeNode getMetrics(TimeDefinition time,
			IUpdateRequest request, MetricFilter filter)
			throws RSApiException, ProfileBaseException {
		
		// for tracing purposes
		lastRequest = request;
		lastTimeDefinition = time;
		lastFilter = filter;
		
		// Tracing runs before the request is registered or executed, so a failure to serialize at
		// DEBUG level throws RSAccessException and the metrics are never fetched.
		traceRequest();		
		IMetricTreeNode metrics = null;
		
		try {
			// The same string from toString is used to register and to complete the request, so
			// the request manager can match the two calls. The finally block removes the entry
			// even when the delegate throws.
			addActiveRequestToRequestManager(request.toString());
			metrics = getDelegate(request.getUpdateRequestType()).getMetrics(time, request, filter);
		} finally {
			markRequestCompleteAtRequestManager(request.toString());
		}
		
		return metrics;
	}
	
	/**
	 * Add an active request to the Request Manager.
	 * @param requestInformation
	 */
	private void addActiveRequestToRequestManager(String requestInformation) {
		// A null argument is caught only when assertions are enabled.
		assert requestInformation != null;

		// Is service present?
		Object service = Activator.getServiceSafely(Activator.bundleId,
				Activator.bundleContext, IRSRequestManager.class.getName());
		// The request manager is an optional OSGi service. If it is absent, registration is
		// skipped and the metric request still proceeds.
		if (service != null) {
			IRSRequestManager requestManager = (IRSRequestManager) service;
			requestManager.addActiveRequest(this.getClass(), requestInformation);
		}
	}

	/**
	 * Remove an active request from the Request Manager
	 * @param requestInformation
	 */
	private void markRequestCompleteAtRequestManager(String requestInformation) {
		assert requestInformation != null;

		// Is service present?
		Object service = Activator.getServiceSafely(Activator.bundleId,
				Activator.bundleContext, IRSRequestManager.class.getName());
		// If the service was absent at registration but appears by now, markRequestComplete is
		// still called for a request that was never added.
		if (service != null) {
			IRSRequestManager requestManager = (IRSRequestManager) service;
			requestManager.markRequestComplete(this.getClass(),
					requestInformation);
		}
	}
	
	private void traceRequest() throws RSAccessException {
		// XML is built only when DEBUG tracing is active, so the cost of building the DOM and
		// transforming it is paid only then.
		if (tracer.levelmatches(IRsApiTracer.TraceLevel.DEBUG)) {
			 try {
				Document doc = lastRequestToDomDocument();
				TransformerFactory transFactory = TransformerFactory.newInstance();
				 Transformer trans = transFactory.newTransformer();
				 // Output is kept on one line without an XML declaration so the request fits in a
				 // single trace entry after the ISSUED_REQUEST prefix.
				 trans.setOutputProperty(OutputKeys.INDENT, "no");
				 trans.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "yes");
				 StringWriter sw = new StringWriter();
				 StreamResult result = new StreamResult(sw);
				 DOMSource source = new DOMSource(doc);
				 trans.transform(source, result);
				 String requestAsString = sw.toString();
				 CommonOSGIUtilities.traceWithPrintOut(tracer, IRsApiTracer.TraceLevel.DEBUG, ISSUED_REQUEST + requestAsString );
			  } catch (ParserConfigurationException e) {
				 throw new RSAccessException(e, Activator.bundleId, RSApiMessageId.RSACC_UNABLE_TO_CAPTURE);
			 } catch (TransformerConfigurationException e) {
				 throw new RSAccessException(e,Activator.bundleId, RSApiMessageId.RSACC_UNABLE_TO_CAPTURE);
			 } catch (TransformerException e) {
				 throw new RSAccessException(e, Activator.bundleId, RSApiMessageId.RSACC_UNABLE_TO_CAPTURE);
			 }
		}
	}
	
	/**
	 * Builds a DOM snapshot of the last getMetrics call from lastRequest, lastTimeDefinition and
	 * lastFilter. Only SimpleUpdateRequest, E2EDataUpdateRequest and PureQueryUpdateRequest
	 * produce content; any other request type, or no request yet, yields an empty document with no
	 * root element.
	 */
	public Document lastRequestToDomDocument() throws ParserConfigurationException {
		 Element requestElement;
		 DocumentBuilderFactory builderFactory =  DocumentBuilderFactory.newInstance();
		 DocumentBuilder docBuilder = builderFactory.newDocumentBuilder();
		 Document doc = docBuilder.newDocument();
		 if (lastRequest instanceof SimpleUpdateRequest) {
			 requestElement = doc.createElement("request");
					 
			 doc.appendChild(requestElement);
		 	 requestElement.setAttribute("name", "request capture");
			
		 	 Element timeDefinition = lastTimeDefinition.toDomElement(doc);
			
		 	 requestElement.appendChild(timeDefinition);
		 	 UpdateRequestType requestType = lastRequest.getUpdateRequestType();
		 	 Element requestTypeEl = doc.createElement("requesttype");
		 	 requestElement.appendChild(requestTypeEl);
		 	 Text requestTypeText = doc.createTextNode(requestType.toString());
		 	 requestTypeEl.appendChild(requestTypeText);
		 	 
			
		 	 IMetricDefinition[] defs = lastRequest.getMetricDefinitions();
			
		 	 // The cast is valid because this branch is entered only when lastRequest is a
		 	 // SimpleUpdateRequest. The value is unboxed below, so a null here throws
		 	 // NullPointerException.
		 	 Integer maximumNumberOfPointsInSeries = ((SimpleUpdateRequest) lastRequest).getMaximumNumberOfPointsInSeries();
		 	 // Integer.MAX_VALUE means no limit on points per series, so the element is written
		 	 // only when a real limit is set. For example, 500 gives
		 	 // <maximumNumberOfPointsInSeries>500</maximumNumberOfPointsInSeries>, while MAX_VALUE
		 	 // writes nothing.
		 	 if (maximumNumberOfPointsInSeries.intValue() != Integer.MAX_VALUE) { // set to max value if not used
		 		 Element maxNumberOfPoints = doc.createElement("maximumNumberOfPointsInSeries");
			 
		 		 requestElement.appendChild(maxNumberOfPoints);
			 
		 		 Text maxNumberText = doc.createTextNode(maximumNumberOfPointsInSeries.toString());
		 		 maxNumberOfPoints.appendChild(maxNumberText);
		 	 }
		 	 CumulativeMetricEvaluationMode evalMode = ((SimpleUpdateRequest) lastRequest).getCumulativeMetricEvaluationMode();
		 	 Element evalModeEl = doc.createElement("cumulativeMetricEvaluationMode");
		 	 requestElement.appendChild(evalModeEl);
		 	 Text evalModeText = doc.createTextNode(evalMode.toString());
		 	 evalModeEl.appendChild(evalModeText);
		 	 // The filter is optional, since getMetrics(time, request) passes null, so its element
		 	 // is written only when one was given.
		 	 if (lastFilter != null) {
		 		 Element filter = lastFilter.toDomElement(doc);
				
		 		 requestElement.appendChild(filter);
		 	 }
			
		 	 Element metrics = doc.createElement("metrics");
			
		 	 requestElement.appendChild(metrics);
		 	 for (int i = 0; i < defs.length; i++) {
		 		 IMetricDefinition def = defs[i];
				 
		 		 Element defElement = def.toDomElement(doc);
				 
		 		 metrics.appendChild(defElement);
		 	 }
		 } else if (lastRequest instanceof E2EDataUpdateRequest) {
			 E2EDataUpdateRequestXMLGenerator xmlGenerator = new E2EDataUpdateRequestXMLGenerator(doc, 
					 (E2EDataUpdateRequest)lastRequest, lastTimeDefinition, lastFilter);
			 // The generator returns the document to use, and doc is replaced with that result
			 // rather than relying on the instance passed in being filled.
			 doc = xmlGenerator.generateCapturedRequest();
		 } else if (lastRequest instanceof PureQueryUpdateRequest) {
			 PureQueryUpdateRequestXMLGenerator xmlGenerator = new PureQueryUpdateRequestXMLGenerator(doc, 
					 (PureQueryUpdateRequest)lastRequest, lastFilter);
			 doc = xmlGenerator.generateCapturedRequest();
		 }
		 return doc;
	}
	
	/**
	 * Writes the last request as indented XML to the caller's stream without closing it. Parser
	 * and transformer failures are wrapped as RSAccessException with RSACC_UNABLE_TO_CAPTURE.
	 */
	public void captureLastRequest(OutputStream out) throws RSAccessException {
	 try {
		 Document doc = lastRequestToDomDocument();
		 TransformerFactory transFactory = TransformerFactory.newInstance();
		 Transformer trans = transFactory.newTransformer();
		 trans.setOutputProperty(OutputKeys.INDENT, "yes");
		 trans.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "yes");
		 
		 StreamResult result = new StreamResult(out);
		 DOMSource source = new DOMSource(doc);
		 trans.transform(source, result);
	 } catch (ParserConfigurationException e) {
		 throw new RSAccessException(e, Activator.bundleId, RSApiMessageId.RSACC_UNABLE_TO_CAPTURE);
	 } catch (TransformerConfigurationException e) {
		 throw new RSAccessException(e,Activator.bundleId, RSApiMessageId.RSACC_UNABLE_TO_CAPTURE);
	 } catch (TransformerException e) {
		 throw new RSAccessException(e, Activator.bundleId, RSApiMessageId.RSACC_UNABLE_TO_CAPTURE);
	 }
	}
	
	
}
