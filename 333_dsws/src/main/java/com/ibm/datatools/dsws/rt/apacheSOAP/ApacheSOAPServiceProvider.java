/*
 * Runs a runtime operation for each SOAP request that Apache SOAP hands over. Apache SOAP calls
 * locate first, which records the request element name, envelope and HttpServletRequest in
 * instance fields and, on the first call, finds the shared ServiceProvider and its two loggers.
 * invoke then reads those fields, so it depends on locate having run on the same instance. invoke
 * maps the body's first element to an Operation, runs it through a DataHandler, and writes the
 * result into a new SOAP envelope that becomes the response's root part. Each invoke creates and
 * destroys a request context through Utils, and borrows and returns a pooled DocumentBuilder.
 */
package com.ibm.datatools.dsws.rt.apacheSOAP;

import com.ibm.datatools.dsws.rt.DSWSRuntimeMessages;
import com.ibm.datatools.dsws.rt.common.DataHandler;
import com.ibm.datatools.dsws.rt.common.Operation;
import com.ibm.datatools.dsws.rt.common.ServiceProvider;
import com.ibm.datatools.dsws.rt.common.Utils;
import com.ibm.datatools.dsws.shared.DSWSException;
import com.ibm.datatools.dsws.shared.LogMsgFormatter;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.xml.namespace.QName;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.transform.dom.DOMResult;

import org.apache.soap.Envelope;
import org.apache.soap.SOAPException;
import org.apache.soap.rpc.Call;
import org.apache.soap.rpc.SOAPContext;
import org.apache.soap.server.DeploymentDescriptor;
import org.apache.soap.util.Provider;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class ApacheSOAPServiceProvider implements Provider {

    /**
     * Standard SOAP 1.1 envelope namespace, used with the prefix below for the response Envelope
     * and Body elements.
     */
    private static final String SOAP_ENVELOPE_NS_URI = "http://schemas.xmlsoap.org/soap/envelope/";
    private static final String SOAP_ENVELOPE_NS_PREFIX = "SOAP-ENV";

    /**
     * Property keys that locate reads from the SOAPContext to reach the servlet and the current
     * request.
     */
    private static final String TRANSPORT_HTTP_SERVLET = "HttpServlet";
    private static final String TRANSPORT_HTTP_SERVLET_REQUEST = "HttpServletRequest";

    /**
     * Found by the first locate call and kept for the instance's lifetime; _logger and _perfMon
     * are set at the same moment.
     */
    private ServiceProvider _sp = null;
    /**
     * Written by locate for each request and read by invoke.
     */
    private Envelope _requestEnvelope = null;
    private QName _requestElementName = null;

    private HttpServletRequest _httpServletRequest = null;

    private Logger _logger = null;
    private Logger _perfMon = null;
    
    
    public ApacheSOAPServiceProvider() {
        super();
    }

    public void invoke(SOAPContext reqSoapCtx, SOAPContext resSoapCtx) throws SOAPException {

        long startTimeMillis = 0;
        long endTimeMillis = 0;
        DataHandler jdbcJspDataHandler = null;

        // ----------------------------------------------------------------------------
        // Verify that service provider wrapper has been established.
        // ----------------------------------------------------------------------------
        if (_sp == null) {
            // Reached when locate never found a provider; _logger is then null too, so the message
            // goes to stderr.
            String msg = LogMsgFormatter.log(1, DSWSRuntimeMessages.DSWS_RUNTIME_MSG104);
            System.err.println(msg);
            throw new SOAPException(msg, "");
        }

        // ----------------------------------------------------------------------------
        // Log start of invocation.
        // ----------------------------------------------------------------------------
        if (_logger.isLoggable(Level.FINE))
            _logger.log(Level.FINE, LogMsgFormatter.traceEntry(this.getClass(), "invoke"));

        // The start time is recorded only when the monitor logs FINE; otherwise it stays 0.
        if (_perfMon.isLoggable(Level.FINE)) {
            startTimeMillis = System.currentTimeMillis();
            _perfMon.log(Level.FINE,
                    LogMsgFormatter.performanceMethodEntry(this.getClass(), "invoke()", startTimeMillis));
        }

        // ----------------------------------------------------------------------------
        // Find operation metadata for the specified web service.
        // ----------------------------------------------------------------------------
        Operation operation = _sp.getOperationByMessageName(_requestElementName);
        // Looks up by the QName built in locate (namespace "to", local name "root"); a miss is
        // logged and thrown with that QName in the message.
        if (operation == null) {
            String message = LogMsgFormatter.log(1, DSWSRuntimeMessages.DSWS_RUNTIME_MSG109,
                    _requestElementName.toString());
            _sp.getLogger().log(Level.SEVERE, message);
            throw new SOAPException(message, "");
        }

        // ----------------------------------------------------------------------------
        // Check that the specified operation is a SOAP operation.
        // ----------------------------------------------------------------------------
        if (!operation.getMetadata().getResponseMessageContentType().equals("text/xml")) {
            // The check is an exact equals, so only "text/xml" passes; even
            // "text/xml;charset=utf-8" is rejected.
            String message = LogMsgFormatter.log(1, DSWSRuntimeMessages.DSWS_RUNTIME_MSG110,
                    new Object[] { operation.getName(), operation.getMetadata().getResponseMessageContentType() });
            _sp.getLogger().log(Level.SEVERE, message);
            throw new SOAPException(message, "");
        }

        // Checked before the get(0) below, which would otherwise fail on an empty body.
        if ((_requestEnvelope.getBody() == null) || (_requestEnvelope.getBody().getBodyEntries().size() == 0)) {
            String message = LogMsgFormatter.log(1, DSWSRuntimeMessages.DSWS_RUNTIME_MSG114);
            _sp.getLogger().log(Level.SEVERE, message);
            throw new SOAPException(message, "");
        }

        // Only the first body entry is used; any further entries are ignored.
        Element requestElement = (Element) _requestEnvelope.getBody().getBodyEntries().get(0);

        // ----------------------------------------------------------------------------
        // Create the request context before even entering the try block for Exception
        // handling.
        // ----------------------------------------------------------------------------
        Hashtable requestContext = Utils.createRequestContext();
        // Declared outside the try so the finally block can return it to the pool.
        DocumentBuilder docBuilder = null;

        // ----------------------------------------------------------------------------
        // Invoke the web service operation.
        // ----------------------------------------------------------------------------
        try {

            // ----------------------------------------------------------------------------
            // Store the HttpServletRequest object and, if present, the user ID of the
            // caller in the request context.
            // ----------------------------------------------------------------------------
            HttpServletRequest httpReq = this._httpServletRequest;
            
            // Without a servlet request, neither "httpRequest" nor "userID" is stored; userID is
            // added only for an authenticated caller.
            if (httpReq != null) {

                requestContext.put("httpRequest", httpReq);
                if (httpReq.getUserPrincipal() != null)
                    requestContext.put("userID", httpReq.getUserPrincipal().getName());
            }

            // ----------------------------------------------------------------------------
            // Look for the user-specified set of runtime connection properties in the
            // SOAP header of the
            // request payload. If they exist, parse them and store them in the request
            // context.
            // ----------------------------------------------------------------------------
            if (_sp.getServiceMetadata().lookForConnectionParameters()) {

                // Only header entries in the service's own namespace with local name
                // "connectionProperties" are parsed, each one in header order; other entries are
                // ignored.
                if (_requestEnvelope.getHeader() != null) {
                    Vector V = _requestEnvelope.getHeader().getHeaderEntries();
                    if (V != null) {
                        Enumeration e = V.elements();
                        while (e.hasMoreElements()) {
                            Element headerElement = (Element) e.nextElement();
                            if (headerElement.getNamespaceURI().equals(_sp.getServiceMetadata().getNamespaceUri())) {
                                if (headerElement.getLocalName().equals("connectionProperties"))
                                    Utils.parseConnectionParametersIntoRequestContext(headerElement);
                            }
                        }
                    }
                }
            }

            // ----------------------------------------------------------------------------
            // Prepare the output context.
            // ----------------------------------------------------------------------------
            docBuilder = _sp.getResourcePool().getDocumentBuilderFromPool();
            // Builds a SOAP-ENV:Envelope containing a SOAP-ENV:Body; the operation's result is
            // written straight into that Body through a DOMResult.
            Document workspace = docBuilder.newDocument();
            Element soapEnvelope = workspace.createElementNS(SOAP_ENVELOPE_NS_URI, "Envelope");
            soapEnvelope.setPrefix(SOAP_ENVELOPE_NS_PREFIX);
            Element soapBody = workspace.createElementNS(SOAP_ENVELOPE_NS_URI, "Body");
            soapBody.setPrefix(SOAP_ENVELOPE_NS_PREFIX);
            soapEnvelope.appendChild(soapBody);

            // ----------------------------------------------------------------------------
            // Invoke the service.
            // ----------------------------------------------------------------------------
            jdbcJspDataHandler = _sp.createDataHandler(operation);

            // Order matters: prepare binds the request element to the handler, execute runs it,
            // and retrieveResult writes its output into the body.
            operation.prepare(jdbcJspDataHandler, requestElement);
            jdbcJspDataHandler.execute();
            operation.retrieveResult(jdbcJspDataHandler, new DOMResult(soapBody));

            // The envelope becomes the document element only after the result is written; it is
            // then serialized to a string as the UTF-8 response.
            workspace.appendChild(soapEnvelope);
            resSoapCtx.setRootPart(LogMsgFormatter.getDomElementAsString(workspace.getDocumentElement()),
                    "text/xml;charset=utf-8");

            // ----------------------------------------------------------------------------
            // If the finest logging level is enabled, log the result document.
            // ----------------------------------------------------------------------------
            if (_logger.isLoggable(Level.FINEST)) {
                _logger.log(Level.FINEST, LogMsgFormatter.traceData("Result document: {0}", LogMsgFormatter
                        .getDomElementAsString(soapEnvelope)));
            }

        } catch (DSWSException e) {
            // Both catch branches do the same thing: log the exception at SEVERE and wrap it in a
            // SOAPException with an empty message.
            _logger.log(Level.SEVERE, "", e);
            throw new SOAPException("", "", e);
        } catch (Exception e) {
            _logger.log(Level.SEVERE, "", e);
            throw new SOAPException("", "", e);
        } finally {
            // Runs on success and failure alike: it returns the builder and clears the request
            // context before closing the handler.
            _sp.getResourcePool().releaseDocumentBuilderToPool(docBuilder);
            Utils.destroyRequestContext();

            
            if (jdbcJspDataHandler != null)
                try {
                    // A close failure throws from the finally block and replaces any exception
                    // already propagating.
                    jdbcJspDataHandler.close();
                    jdbcJspDataHandler = null;
                } catch (DSWSException e) {
                    _logger.log(Level.SEVERE, "", e);
                    throw new SOAPException("", "", e);
                }
        }

        // ----------------------------------------------------------------------------
        // Log end of invocation.
        // ----------------------------------------------------------------------------
        if (_perfMon.isLoggable(Level.FINE)) {
            // Elapsed time is end minus the start recorded above; if FINE was off at entry, the
            // start is still 0.
            endTimeMillis = System.currentTimeMillis();
            _perfMon.log(Level.FINE,
                    LogMsgFormatter.performanceMethodExit(this.getClass(), "invoke()", startTimeMillis, endTimeMillis));
        }

        if (_logger.isLoggable(Level.FINE))
            _logger.log(Level.FINE, LogMsgFormatter.traceExit(this.getClass(), "invoke"));
    }

    /**
     * Builds the request's QName from "to" (namespace URI) and "root" (local name); to="urn:x"
     * with root="getItems" gives {urn:x}getItems.
     */
    public void locate(DeploymentDescriptor dd, Envelope se, Call msg, String root, String to, SOAPContext ctx)
            throws SOAPException {

        // On the first call _logger is still null, since it is assigned further down.
        if (_logger != null && _logger.isLoggable(Level.FINE))
            _logger.log(Level.FINE, LogMsgFormatter.traceEntry(this.getClass(), "locate"));

        _requestElementName = new QName(to, root);
        _requestEnvelope = se;

        // ----------------------------------------------------------------------------
        // Locate the ServiceProvider wrapper through the servlet context of the
        // Apache SOAP servlet handling this request.
        // ----------------------------------------------------------------------------
        _httpServletRequest = (HttpServletRequest) ctx
                .getProperty(ApacheSOAPServiceProvider.TRANSPORT_HTTP_SERVLET_REQUEST);
        // Only the first locate on an instance resolves the provider; later calls reuse it and
        // just refresh the request fields.
        if (_sp == null) {
            // The servlet is taken from the SOAPContext so its ServletContext, where the provider
            // is registered, can be searched.
            HttpServlet httpServlet = (HttpServlet) ctx.getProperty(ApacheSOAPServiceProvider.TRANSPORT_HTTP_SERVLET);

            ServletContext servletContext = httpServlet.getServletContext();
            try {
                _sp = Utils.locateServiceProvider(servletContext);
            } catch (DSWSException e) {
                System.err.println(e.toString());
                // A failed lookup is printed and rethrown as a SOAPException carrying MSG115 and
                // the original as cause.
                throw new SOAPException(LogMsgFormatter.log(1, DSWSRuntimeMessages.DSWS_RUNTIME_MSG115), "",
                        e);
            }
            _logger = _sp.getLogger();
            _perfMon = _sp.getPerformanceMonitor();
        }

        // _logger is set by now, from this call or an earlier one, so no null check is needed
        // here.
        if (_logger.isLoggable(Level.FINE))
            _logger.log(Level.FINE, LogMsgFormatter.traceExit(this.getClass(), "locate"));

    }

}
