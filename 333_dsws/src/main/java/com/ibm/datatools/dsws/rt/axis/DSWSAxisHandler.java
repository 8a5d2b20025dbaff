package com.ibm.datatools.dsws.rt.axis;

import com.ibm.datatools.dsws.rt.DSWSRuntimeMessages;
import com.ibm.datatools.dsws.rt.common.DataHandler;
import com.ibm.datatools.dsws.rt.common.Operation;
import com.ibm.datatools.dsws.rt.common.ServiceProvider;
import com.ibm.datatools.dsws.rt.common.Utils;
import com.ibm.datatools.dsws.shared.DSWSException;
import com.ibm.datatools.dsws.shared.LogMsgFormatter;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.xml.namespace.QName;
import javax.xml.rpc.server.ServletEndpointContext;
import javax.xml.soap.SOAPBody;
import javax.xml.soap.SOAPException;
import javax.xml.soap.SOAPHeader;
import javax.xml.transform.dom.DOMResult;

import org.apache.axis.AxisFault;
import org.apache.axis.Message;
import org.apache.axis.MessageContext;
import org.apache.axis.handlers.BasicHandler;
import org.apache.axis.message.MessageElement;
import org.apache.axis.message.SOAPEnvelope;
import org.w3c.dom.Attr;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Axis handler that passes the processing of SOAP requests off to the DSWS
 * Runtime for handling.
 */
public class DSWSAxisHandler extends BasicHandler {
	
	/**
	 * Standard Serial Version UID
	 */
	private static final long serialVersionUID = 1L;
	
	
	/**
	 * Instance of the DSWS Runtime service provider, located lazily from the
	 * ServletContext on the first invocation.
	 */
	private ServiceProvider _sp = null;
	
	/**
	 * Private constants
	 */
	private static final String SERVLET_ENDPOINT_CONTEXT_PROPERTY 	= "servletEndpointContext";
	private static final String TRANSPORT_HTTP_SERVLET_REQUEST 		= "transport.http.servletRequest";
	
	public void invoke(MessageContext msgCntxt) throws AxisFault {

		long entry = 0;
		long exit = 0;
		DataHandler dh = null;

		/*
		 * Grab the ServletContext and use it to get the ServiceProvider by looking
		 * in ServletContext attributes.
		 */
        if (_sp == null) {
        	// Assumes the servlet endpoint context property is present; without it the cast yields
        	// null and the next line fails before any logging is set up.
        	ServletEndpointContext sec = (ServletEndpointContext)msgCntxt.getProperty(SERVLET_ENDPOINT_CONTEXT_PROPERTY);
            ServletContext ctx = sec.getServletContext();
            try {
				_sp = Utils.locateServiceProvider(ctx);
			} catch (DSWSException e) {
				System.err.println(e.toString());
				throw AxisFault.makeFault(e);
			}
        }
		// The provider is cached in a field after the first call, so later invocations skip the
		// ServletContext lookup; a failed lookup leaves it null and the next request tries again.
		Logger logger = _sp.getLogger();				// Convenience handle for _sp.getLogger()
		Logger performanceMonitor = _sp.getPerformanceMonitor();

		if (logger.isLoggable(Level.FINE)) {
			logger.log(Level.FINE, LogMsgFormatter.traceEntry(this.getClass(), "invoke()"));
		}

		if (performanceMonitor.isLoggable(Level.FINE)) {
			// The entry time is only taken when performance logging is on, so the exit record
			// further down uses 0 as the entry time if the level changes during the call.
			entry = System.currentTimeMillis();
			performanceMonitor.log(Level.FINE, LogMsgFormatter.performanceMethodEntry(this.getClass(), "invoke()", entry));
		}

		try {
			/*
			 * Set up the request context 
			 */
			Hashtable requestContext = Utils.createRequestContext();
			// Without a servlet request, as with a non-HTTP transport, neither the request nor the
			// user ID goes into the request context.
			HttpServletRequest request = (HttpServletRequest) msgCntxt.getProperty(TRANSPORT_HTTP_SERVLET_REQUEST);
			if (request != null) {
				requestContext.put("httpRequest", request);

				if (request.getUserPrincipal() != null) {
					String userID = request.getUserPrincipal().getName();
					requestContext.put("userID", userID);
				}
			}

			if (_sp.getServiceMetadata().lookForConnectionParameters()) {
				// Get the header node.
				SOAPHeader header = msgCntxt.getMessage().getSOAPHeader();
				if (header != null) {
					// Use the serviceMetadata to find the namespace for the connection property node.
					NodeList nodeList = header.getElementsByTagNameNS(_sp.getServiceMetadata().getNamespaceUri(), "connectionProperties");
					// If we have at least one node, we'll get the first one.
					if(nodeList.getLength() > 0)
					{
						// Only the first connectionProperties element in the header is used; any
						// later ones are ignored.
						Element data = (Element) nodeList.item(0);
						Utils.parseConnectionParametersIntoRequestContext(data);
					}
				}
			}	

			/*
			 * Grab the SOAP message from the MessageContext and retrieve the SOAP body from it.
			 */
			SOAPBody 
			soapBody = null;
			Element
			soapBodyData = null;
			soapBody = msgCntxt.getMessage().getSOAPBody();
			if (soapBody == null) {
				String msg = LogMsgFormatter.log(1, DSWSRuntimeMessages.DSWS_RUNTIME_MSG108);
				logger.log(Level.SEVERE, msg);
				throw new DSWSException(msg, 45);
			}
			
			if (logger.isLoggable(Level.FINEST)) {
				logger.log(Level.FINEST, LogMsgFormatter.traceData("SOAP Envelope: {0}", LogMsgFormatter.getDomElementAsString(soapBody.getOwnerDocument().getDocumentElement())));
			}

			// The body must hold at least one child element; only the first one names the
			// operation and supplies the request data.
			if (!soapBody.getChildElements().hasNext()) {
				String msg = LogMsgFormatter.log(1, DSWSRuntimeMessages.DSWS_RUNTIME_MSG114);
				logger.log(Level.SEVERE, msg);
				throw new DSWSException(msg, 45);
			}	
			soapBodyData = ((MessageElement) soapBody.getChildElements().next()).getAsDOM();
			// Operations are matched on namespace plus local name, so a prefix difference in the
			// request does not matter, but a namespace difference does.
			QName qn = new QName(soapBodyData.getNamespaceURI(),soapBodyData.getLocalName());
			
			/*
			 * Obtain the Operation associated with the request
			 */
			Operation op = _sp.getOperationByMessageName(qn);	

			/*
			 * If op is null, we are unable to associate the elementName with an Operation
			 * configured for the ServiceProvider. 
			 */
			if (op == null) {
				 String msg = LogMsgFormatter.log(1, DSWSRuntimeMessages.DSWS_RUNTIME_MSG109, qn.toString());
				 logger.log(Level.SEVERE, msg);
				throw new DSWSException(msg, 22);
			}
			else if (!op.getMetadata().getResponseMessageContentType().equals("text/xml")) {
				 String msg = LogMsgFormatter.log(1, DSWSRuntimeMessages.DSWS_RUNTIME_MSG110, new Object[] {op.getName(), op.getMetadata().getResponseMessageContentType()} );
				 logger.log(Level.SEVERE, msg);
				throw new DSWSException(msg, 23);
			}
			else {
				// Create the DataHandler and initialize it
				dh = _sp.createDataHandler(op);

				// Order matters: the handler is prepared from the request body, executed, and only
				// then asked for its result.
				op.prepare(dh, soapBodyData);

				// Retrieve the results from the DataHandler and store the result into the Document.
				dh.execute();

				/*
				 * Construct a SOAP Envelope and set the result as the SOAP Body.
				 */
				SOAPEnvelope env = new SOAPEnvelope();
				op.retrieveResult(dh, new DOMResult(env.getBody()));
				// Strip duplicate attributes from every element in the result body.
				NodeList bodyNodes = env.getBody().getChildNodes();
				// The length is read once before the loop; removeDuplicateAttributes only removes
				// attributes, so the child count of the body does not change.
				int bodyLength = bodyNodes.getLength();
				for (int i = 0; i < bodyLength; i++)
					if (bodyNodes.item(i).getNodeType() == Node.ELEMENT_NODE)
						removeDuplicateAttributes((Element) bodyNodes.item(i));
				msgCntxt.setResponseMessage(new org.apache.axis.Message(env));

				if (logger.isLoggable(Level.FINEST)) {
					Element e = env.getOwnerDocument().getDocumentElement();
					logger.log(Level.FINEST, LogMsgFormatter.traceData("Result document: {0}", LogMsgFormatter.getDomElementAsString(e)));
				}
			}

		} 
		catch (DSWSException dswsExp) {
			// DSWS exceptions were already logged where they were raised, so they are converted to
			// a fault without logging them again.
			throw AxisFault.makeFault(dswsExp);
		}
		catch (SOAPException soapExp) {
			logger.log(Level.SEVERE, "", soapExp);
			throw AxisFault.makeFault(soapExp);
		}
		catch (Exception exp) {
			logger.log(Level.SEVERE, "", exp);
			throw AxisFault.makeFault(exp);
		}
		finally {

			// The request context is torn down on every path, including failures, so it does not
			// leak into the next request on the same thread.
			Utils.destroyRequestContext();

			// Ensure the DataHandler is cleanly closed.
			if (dh != null) {
				try {
					dh.close();
				
					dh = null;
				}
				catch (DSWSException dswsExp) {
					logger.log(Level.SEVERE, "", dswsExp);
					// A failure while closing the handler becomes a fault and replaces any
					// exception already propagating from the try block.
					throw AxisFault.makeFault(dswsExp);
				}
			}
		}

		// The exit trace and timing are skipped whenever a fault is thrown.
		if (performanceMonitor.isLoggable(Level.FINE)) {
			exit = System.currentTimeMillis();
			performanceMonitor.log(Level.FINE, LogMsgFormatter.performanceMethodExit(this.getClass(), "invoke()", entry, exit));
		}

		if (logger.isLoggable(Level.FINE)) {
			logger.log(Level.FINE, LogMsgFormatter.traceExit(this.getClass(), "invoke()"));
		}
	}

	/**
	 * Removes attributes that share a name with an earlier attribute of the same
	 * element, recursively for all child elements.
	 */
	private static void removeDuplicateAttributes(Element node)
	{
		NamedNodeMap nnm = node.getAttributes();
		ArrayList nodesToRemove = null;
		for (int i = 0; i < nnm.getLength(); i++)
		{
			// Attributes already marked for removal are not used as the reference name again.
			if (nodesToRemove == null || ! nodesToRemove.contains(nnm.item(i)))
			{
				// The length is re-read for each outer step; removals are deferred until the
				// whole attribute map has been scanned.
				int ii = nnm.getLength();
				for (int j=i+1; j<ii; j++)
					if (nodesToRemove==null || ! nodesToRemove.contains(nnm.item(j)))
						if (nnm.item(i).getNodeName().equals(nnm.item(j).getNodeName()))
						{
							// For example, with attributes a, b, a the third is marked for removal
							// and the first a is kept.
							if (nodesToRemove == null)
								nodesToRemove = new ArrayList();
							nodesToRemove.add(nnm.item(j));
						}
			}
		}
		if (nodesToRemove != null)
		{
			for (int k = 0; k < nodesToRemove.size(); k++)
				node.removeAttributeNode((Attr) nodesToRemove.get(k));
			nodesToRemove.clear();
			nodesToRemove = null;
		}
		
		NodeList nl = node.getChildNodes();
		int length = nl.getLength();
		for (int i = 0; i < length; i++)
			if (nl.item(i).getNodeType() == Node.ELEMENT_NODE)
				removeDuplicateAttributes((Element)nl.item(i));
	}
}
