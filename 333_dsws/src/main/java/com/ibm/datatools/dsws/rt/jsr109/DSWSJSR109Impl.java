/*
 * Runs the web-service operation named by a SOAP request element and returns its result as a SOAP
 * element. The operation is looked up through the ServiceProvider by the element's qualified name
 * and is rejected unless its response content type is text/xml. If the service metadata asks for
 * it, connection properties are read from the SOAP Header into the request context before the
 * operation runs. A DataHandler is then created, prepared with the input, executed, and its result
 * copied out; once created, the handler is closed in finally. Tracing and timing go to the
 * provider's two loggers.
 */
package com.ibm.datatools.dsws.rt.jsr109;

import com.ibm.datatools.dsws.rt.DSWSRuntimeMessages;
import com.ibm.datatools.dsws.rt.common.DataHandler;
import com.ibm.datatools.dsws.rt.common.Operation;
import com.ibm.datatools.dsws.rt.common.ServiceProvider;
import com.ibm.datatools.dsws.rt.common.Utils;
import com.ibm.datatools.dsws.shared.DSWSException;
import com.ibm.datatools.dsws.shared.LogMsgFormatter;

import java.rmi.RemoteException;
import java.rmi.ServerException;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.xml.namespace.QName;
import javax.xml.soap.SOAPElement;
import javax.xml.soap.SOAPException;
import javax.xml.soap.SOAPFactory;
import javax.xml.transform.dom.DOMResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Implementation for Web Service interfaces.
 */
public class DSWSJSR109Impl {
    /**
     * SOAP 1.1 envelope namespace; together with ELEM_HEADER it locates the Header element in the
     * request document.
     */
    private final static String SOAP_NAMESPACE_URI = "http://schemas.xmlsoap.org/soap/envelope/"; //$NON-NLS-1$
    private final static String ELEM_HEADER = "Header"; //$NON-NLS-1$

    /**
     * Execute an operation represented by the given SOAPElement
     * 
     * @param obj
     *            <code>SOAPElement</code> representing the operation to be invoked. This must be a valid
     *            SOAPElement.
     * @return <code>SOAPElement</code> representing the result.
     */
    public static SOAPElement invoke(SOAPElement obj, ServiceProvider serviceProvider) throws RemoteException {
        long lt1 = 0;
        long lt2 = 0;
        DataHandler dh = null;
        // Checked before any logging, because both loggers come from the provider; with no logger
        // yet, the message also goes to standard error.
        if (serviceProvider == null) {
            String message = LogMsgFormatter.log(1, DSWSRuntimeMessages.DSWS_RUNTIME_MSG104);
            System.err.println(message);
            throw new RemoteException(message);
        }
        java.util.logging.Logger logger = serviceProvider.getLogger();
        java.util.logging.Logger perfLogger = serviceProvider.getPerformanceMonitor();
        if (logger.isLoggable(Level.FINE)) {
            logger.log(Level.FINE, LogMsgFormatter.traceEntry(DSWSJSR109Impl.class, "invoke()")); //$NON-NLS-1$
        }
        if (perfLogger.isLoggable(Level.FINE)) {
            // lt1 is set only when performance logging is at FINE; the exit log under the same
            // condition pairs it with lt2 to report elapsed time.
            lt1 = System.currentTimeMillis();
            perfLogger.log(Level.FINE, LogMsgFormatter.performanceMethodEntry(DSWSJSR109Impl.class, "invoke()", lt1)); //$NON-NLS-1$
        }
        if (obj == null) {
            String msg = LogMsgFormatter.log(1, DSWSRuntimeMessages.DSWS_RUNTIME_MSG108);
            logger.log(Level.SEVERE, msg);
            throw new RemoteException(msg);
        }
        // verify contents of SOAPElement
        if (logger.isLoggable(Level.FINEST)) {
            Document getDocument = null;
            Element rootNode = null;

            // Walks up to the owning document so the whole envelope is traced, not just the
            // operation element.
            getDocument = obj.getOwnerDocument();
            rootNode = getDocument.getDocumentElement();

            logger.log(Level.FINEST, LogMsgFormatter.traceData("SOAP Envelope: {0}", LogMsgFormatter //$NON-NLS-1$
                    .getDomElementAsString(rootNode)));
        }

        Element element = (Element) obj;

        SOAPElement input = null;

        // The lookup key is the element's namespace plus local name, so the same local name in a
        // different namespace finds a different operation or none.
        QName opName = new QName(element.getNamespaceURI(), element.getLocalName());
        Operation op = serviceProvider.getOperationByMessageName(opName);
        if (op == null) {
            String msg = LogMsgFormatter.log(1, DSWSRuntimeMessages.DSWS_RUNTIME_MSG109, opName
                    .toString());
            logger.log(Level.SEVERE, msg);
            throw new RemoteException(msg);
        }
        // only handle text/xml response message content type
        if (!op.getMetadata().getResponseMessageContentType().equals("text/xml")) { //$NON-NLS-1$
            String msg = LogMsgFormatter.log(1, DSWSRuntimeMessages.DSWS_RUNTIME_MSG110, new Object[] {
                    op.getName(), op.getMetadata().getResponseMessageContentType() });
            logger.log(Level.SEVERE, msg);
            throw new RemoteException(msg);
        }

        input = obj;

        SOAPElement retElem;
        try {
            // check whether to look for connection parameters inside the SOAP Header
            if (serviceProvider.getServiceMetadata().lookForConnectionParameters()) {
                // Only the first Header and, inside it, the first connectionProperties element in
                // the service's namespace are used; if either is absent, the operation runs
                // without them.
                NodeList list = obj.getOwnerDocument().getDocumentElement().getElementsByTagNameNS(SOAP_NAMESPACE_URI,
                        ELEM_HEADER);

                if (list.getLength() > 0) {
                    Element header = (Element) list.item(0);
                    if (header != null) {
                        NodeList propertyList = header.getElementsByTagNameNS(serviceProvider.getServiceMetadata()
                                .getNamespaceUri(), "connectionProperties"); //$NON-NLS-1$
                        if (propertyList.getLength() > 0) {
                            Utils.parseConnectionParametersIntoRequestContext((Element) propertyList.item(0));
                        }
                    }
                }
            }

            // The order is required: prepare hands the input to the handler, execute runs it, and
            // retrieveResult can only read what execute produced.
            dh = serviceProvider.createDataHandler(op);
            op.prepare(dh, input);
            dh.execute();
            DOMResult result;
            // The result needs a parent node for DOMResult, so it is built under a temporary
            // "wrapper" element whose first child is returned; if nothing is written, retElem is
            // null.
            SOAPElement soapResult = SOAPFactory.newInstance().createElement("wrapper"); //$NON-NLS-1$

            result = new DOMResult(soapResult);
            op.retrieveResult(dh, result);
            soapResult.getNamespacePrefixes();
            retElem = (SOAPElement) soapResult.getFirstChild();
        } catch (DSWSException e) {
            String msg = LogMsgFormatter.log(1, DSWSRuntimeMessages.DSWS_RUNTIME_MSG111, op.getName());
            throw new ServerException(msg, e);
        } catch (SOAPException e) {
            String msg = LogMsgFormatter.log(1, DSWSRuntimeMessages.DSWS_RUNTIME_MSG111, op.getName());
            logger.log(Level.SEVERE, msg, e);
            throw new ServerException(msg, e);
        } finally {
            // An exception thrown from close replaces any exception already leaving the try block,
            // so the caller sees only the close failure.
            if (dh != null) {
                try {
                    dh.close();
                    dh = null;
                } catch (DSWSException e) {
                    logger.log(Level.SEVERE, "", e); //$NON-NLS-1$
                    throw new ServerException("", e); //$NON-NLS-1$
                }
            }
        }

        // verify contents of SOAPElement
        if (logger.isLoggable(Level.FINEST)) {
            logger.log(Level.FINEST, LogMsgFormatter.traceData("Result document: {0}", //$NON-NLS-1$
                    LogMsgFormatter.getDomElementAsString(retElem)));
        }
        if (perfLogger.isLoggable(Level.FINE)) {
            lt2 = System.currentTimeMillis();
            perfLogger.log(Level.FINE, LogMsgFormatter.performanceMethodExit(DSWSJSR109Impl.class, "invoke()", lt1, lt2)); //$NON-NLS-1$
        }
        if (logger.isLoggable(Level.FINE)) {
            logger.log(Level.FINE, LogMsgFormatter.traceExit(DSWSJSR109Impl.class, "invoke()")); //$NON-NLS-1$
        }
        return retElem;
    }
}
