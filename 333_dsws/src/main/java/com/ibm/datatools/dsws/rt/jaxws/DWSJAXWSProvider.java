package com.ibm.datatools.dsws.rt.jaxws;

import com.ibm.datatools.dsws.rt.DSWSRuntimeMessages;
import com.ibm.datatools.dsws.rt.common.DataHandler;
import com.ibm.datatools.dsws.rt.common.Operation;
import com.ibm.datatools.dsws.rt.common.ServiceProvider;
import com.ibm.datatools.dsws.rt.common.Utils;
import com.ibm.datatools.dsws.shared.DSWSException;
import com.ibm.datatools.dsws.shared.LogMsgFormatter;

import java.util.logging.Level;
import java.util.logging.Logger;

import javax.xml.namespace.QName;
import javax.xml.soap.MessageFactory;
import javax.xml.soap.SOAPException;
import javax.xml.soap.SOAPMessage;
import javax.xml.transform.dom.DOMResult;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * JAXWS Provider for DWS runtime
 */
public class DWSJAXWSProvider
{
    /**
     * Processes a SOAP message and generates a response.
     * @param request the SOAP message to process.
     * @param serviceProvider Provides access to the DWS Runtime objects.
     * @return the result SOAP message.
     * @throws DSWSException
     */
    public static SOAPMessage invoke(SOAPMessage request, ServiceProvider serviceProvider)
       throws DSWSException
    {
        // Validate the ServiceProvider
        if (serviceProvider == null)
        {
            // The logger comes from the provider, so with no provider this failure can only be
            // reported on standard error.
            String message = LogMsgFormatter.log(1, DSWSRuntimeMessages.DSWS_RUNTIME_MSG104);
            System.err.println(message);
            throw new DSWSException(message, 11);
        }

        // Placeholder for the operation to process
        Operation operation;

        // Placeholder for the data handler
        DataHandler handler = null;

        // Get the logger off the provider
        Logger logger = serviceProvider.getLogger();
        Logger perfMon = serviceProvider.getPerformanceMonitor();

        // Trace method entry
        if (logger.isLoggable(Level.FINE))
            logger.log(Level.FINE, LogMsgFormatter.traceEntry(DWSJAXWSProvider.class, "invoke()"));

        // Performance monitoring
        long start = 0;
        // start stays 0 when FINE is off at entry, so the exit check at the end assumes the level
        // did not change during the call.
        if (perfMon.isLoggable(Level.FINE))
        {
            // Get the current time
            start = System.currentTimeMillis();
            perfMon.log(Level.FINE, LogMsgFormatter.performanceMethodEntry(DWSJAXWSProvider.class, "invoke()", start));
        }

        // Validate the request document
        if (request == null)
        {
            String message = LogMsgFormatter.log(1, DSWSRuntimeMessages.DSWS_RUNTIME_MSG108);
            logger.log(Level.SEVERE, message);
            throw new DSWSException(message, 45);
        }

        // Trace request document
        if (logger.isLoggable(Level.FINEST))
        {
          // Log the document
          try
          {
              String envelope = LogMsgFormatter.getDomElementAsString(request.getSOAPPart().getEnvelope());
              logger.log(Level.FINEST, LogMsgFormatter.traceData("SOAP Envelope: {0}", envelope));
          } 
          catch (SOAPException e)
          {
              // Tracing is only on at FINEST, yet a failure to read the envelope for the trace
              // still aborts the request.
              throw new DSWSException(e);
          }
        }

        // The request element of the SOAP body
        Element requestElement = null;

        // Extract the first child element from the SOAP body
        try
        {
            // Only the first element child counts; text or comment nodes before it are skipped,
            // and any later elements are ignored.
            NodeList bodyChildren = request.getSOAPBody().getChildNodes();
            for (int i = 0; i < bodyChildren.getLength(); i++)
            {
                Node node = bodyChildren.item(i);
                if (node.getNodeType() == Node.ELEMENT_NODE)
                {
                    requestElement = (Element)node;
                    break;
                }
            }
        } 
        catch (SOAPException e)
        {
            throw new DSWSException(e);
        }

        // Validate that the SOAP body holds a request element
        if (requestElement == null)
        {
            String message = LogMsgFormatter.log(1, DSWSRuntimeMessages.DSWS_RUNTIME_MSG114);
            logger.log(Level.SEVERE, message);
            throw new DSWSException(message, 45);
        }

        // Look up the operation
        QName requestElementName = new QName(requestElement.getNamespaceURI(), requestElement.getLocalName());
        // Operations are keyed by the namespace and local name of that element, so a prefix
        // difference alone does not change the match.
        operation = serviceProvider.getOperationByMessageName(requestElementName);

        // Validate the operation
        if (operation == null)
        {
            String message = LogMsgFormatter.log(1, DSWSRuntimeMessages.DSWS_RUNTIME_MSG109, requestElementName.toString());
            logger.log(Level.SEVERE, message);
            throw new DSWSException(message, 22);            
        }

        // Validate that the operation returns an XML doc
        if (!operation.getMetadata().getResponseMessageContentType().equals("text/xml"))
        {
            // We got a hit but the operation is not suppose to be invoked by the JAXWS provider
            String message = LogMsgFormatter.log(1, 
                                          DSWSRuntimeMessages.DSWS_RUNTIME_MSG110,
                                          new Object[] { operation.getName(), operation.getMetadata().getResponseMessageContentType()});
            logger.log(Level.SEVERE, message);
            throw new DSWSException(message, 23);            
        }

        // Placeholder for the result message
        SOAPMessage results = null;

        // Connection parameters are parsed before the data handler is created, so they are in the
        // request context when it is built.
        try
        {
            // Check for connection parameters
            if (serviceProvider.getServiceMetadata().lookForConnectionParameters())
            {
                // Get the Connection Properties element
                NodeList propsList = request.getSOAPHeader().getElementsByTagNameNS(serviceProvider.getServiceMetadata().getNamespaceUri(), 
                                                                                    "connectionProperties");
                // Only the first connectionProperties header in the service namespace is used;
                // with none, the request goes ahead without connection parameters.
                if (propsList.getLength() > 0)
                    Utils.parseConnectionParametersIntoRequestContext((Element)propsList.item(0));
            }

            // Create a data handler
            handler = serviceProvider.createDataHandler(operation);

            // Prepare the operation
            operation.prepare(handler, requestElement);

            // Invoke the operation
            handler.execute();

            // Instantiate a SOAP document to host the result
            MessageFactory messageFactory = MessageFactory.newInstance();
            // The response is a new message, so headers from the request are not carried over to
            // it.
            results = messageFactory.createMessage();

            // Retrieve the result
            operation.retrieveResult(handler, new DOMResult(results.getSOAPBody()));
        }
        catch (DSWSException e)
        {
            // Rethrown as is, so its message and code are kept and only the SOAP failures below
            // get the operation-specific log entry.
            throw e;
        }
        catch (SOAPException e)
        {
            String message = LogMsgFormatter.log(1, 
                                                 DSWSRuntimeMessages.DSWS_RUNTIME_MSG111, 
                                                 operation.getName());
            logger.log(Level.SEVERE, message, e);
            throw new DSWSException(e);
        }
        finally
        {
            // Runs on success and on every failure after the handler is created, so the handler is
            // always closed; it is null if creation itself threw.
            if (handler != null)
                handler.close();
            handler = null;
        }

        // Trace result
        if (logger.isLoggable(Level.FINEST))
        {
          // Log the document
          try
          {
              String resultStr = LogMsgFormatter.getDomElementAsString(results.getSOAPPart().getEnvelope());
              logger.log(Level.FINEST, LogMsgFormatter.traceData("Result document: {0}", resultStr));
          } 
          catch (SOAPException e)
          {
              throw new DSWSException(e);
          }
        }
        if (perfMon.isLoggable(Level.FINE))
        {
            // Get the current time
            long stop = System.currentTimeMillis();
            // Both timestamps are in milliseconds; for example, start 1000 and stop 1250 report a
            // 250 ms call.
            perfMon.log(Level.FINE, LogMsgFormatter.performanceMethodExit(DWSJAXWSProvider.class, "invoke()", start, stop));
        }

        // Trace method exit
        if (logger.isLoggable(Level.FINE))
            logger.log(Level.FINE, LogMsgFormatter.traceExit(DWSJAXWSProvider.class, "invoke()"));

        // The body holds whatever retrieveResult wrote into it; this method adds no header or
        // fault itself.
        return results;
    }
}
