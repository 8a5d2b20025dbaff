/*
 * Serves this service's WSDL on HTTP GET, with its endpoint addresses rewritten to match the URL
 * the request came in on. init finds the ServiceProvider from the servlet context, takes its
 * logger and loads the WSDL element once into _wsdl, so init must succeed before doGet can work.
 * Each GET deep-clones that element and rewrites the SOAP and HTTP address locations in the clone
 * from the request's scheme, host, port and context path. It then writes the clone out as UTF-8
 * XML using a Transformer borrowed from the provider's resource pool. destroy passes shutdown on
 * to the provider.
 */
package com.ibm.datatools.dsws.rt.wsdl;

import com.ibm.datatools.dsws.rt.DSWSRuntimeMessages;
import com.ibm.datatools.dsws.rt.common.ServiceProvider;
import com.ibm.datatools.dsws.rt.common.Utils;
import com.ibm.datatools.dsws.shared.DSWSErrorListener;
import com.ibm.datatools.dsws.shared.DSWSException;
import com.ibm.datatools.dsws.shared.LogMsgFormatter;

import java.io.BufferedWriter;
import java.io.IOException;
import java.io.Writer;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * This class is responsible for dynamically "patching" and then
 * returning the WSDL file copy associated with the current
 * servlet, replacing the SOAP and HTTP address
 * elements with the correct endpoint URL for this particular
 * server.
 * 
 */
public class DSWSWSDLServlet extends HttpServlet {

    private static final long serialVersionUID = 1L;
    /**
     * Loaded once in init and shared by every request; doGet only reads it and patches clones, so
     * this copy keeps the addresses it was loaded with.
     */
    private Element _wsdl = null;
    private Logger _logger = null;
    /**
     * Set in init and stays null if the provider lookup throws, which is why destroy checks it.
     */
    ServiceProvider _sp = null;

    public void doGet(HttpServletRequest req, HttpServletResponse resp) throws ServletException, IOException {
        if (_logger.isLoggable(Level.FINE)) {
            _logger.log(Level.FINE, LogMsgFormatter.traceEntry(getClass(), "doGet"));
        }
        resp.setCharacterEncoding("UTF-8");

        // A null WSDL ends the request with a ServletException before any output is written.
        if (_wsdl == null) {
            throw new ServletException(LogMsgFormatter.log(1, DSWSRuntimeMessages.DSWS_RUNTIME_MSG100));
        } else {

            Transformer t = null;
            try {
                // The borrowed transformer goes back to the pool in the finally block on every
                // path, including when patching or transformation fails.
                t = _sp.getResourcePool().getTransformerFromPool();

                // Get a clone of the WSDL so we don't pollute it.
                Element e = (Element) _wsdl.cloneNode(true);
                replaceEndpointURLs(e, req);

                t.setOutputProperty(OutputKeys.ENCODING, "UTF-8"); //$NON-NLS-1$
                resp.setContentType("text/xml");

                Writer w = new BufferedWriter(resp.getWriter());
                t.transform(new DOMSource(e), new StreamResult(w));
                
                // Problems reported to the error listener may not surface as exceptions from
                // transform, so the listener is checked afterward. Any errors become a
                // DSWSException with code 57, which the catch below logs and wraps. Output may
                // already have been written by then.
                DSWSErrorListener el = (DSWSErrorListener)t.getErrorListener();
                if(el != null && el.hasErrors()) {
                    throw new DSWSException(el.getErrorSummary(), 57);
                }

                w.close();
                w = null;

            } catch (Exception e) {
                // Every failure in the try block, including the listener check above, is logged as
                // SEVERE and rethrown wrapped in a ServletException.
                _logger.log(Level.SEVERE, LogMsgFormatter.log(1, DSWSRuntimeMessages.DSWS_RUNTIME_MSG101), e);
                throw new ServletException(e);
            } 
            finally {
                _sp.getResourcePool().releaseTransformerToPool(t);
                t = null;
            }
        }

        if (_logger.isLoggable(Level.FINE)) {
            _logger.log(Level.FINE, LogMsgFormatter.traceExit(getClass(), "doGet"));
        }
    }

    /**
     * Load the current DSWS WSDL document and return its Element.
     * 
     * @param sp
     * @return
     * @throws DSWSException 
     */
    private Element loadWSDLFile(ServiceProvider sp) throws DSWSException {
        if (_logger.isLoggable(Level.FINE)) {
            _logger.log(Level.FINE, LogMsgFormatter.traceEntry(getClass(), "loadWSDLFile"));
        }

        // A null result from the configuration resolver is logged and raised as DSWSException code
        // 31, which init turns into a ServletException.
        Element wsdl = sp.getServiceMetadata().getConfigurationResolver().getWSDLDocument();

        if (wsdl == null) {
            // log an error
            String msgText = LogMsgFormatter.log(1, DSWSRuntimeMessages.DSWS_RUNTIME_MSG103);
            _logger.log(Level.SEVERE, msgText);           
            // throw an exception
            throw new DSWSException(msgText, 31);
        }

        if (_logger.isLoggable(Level.FINE)) {
            // The full WSDL text is logged only at FINEST, and that check sits inside the FINE
            // check.
            if (_logger.isLoggable(Level.FINEST)) {
                _logger.log(Level.FINEST, LogMsgFormatter.getDomElementAsString(wsdl));
            }

            _logger.log(Level.FINE, LogMsgFormatter.traceExit(getClass(), "loadWSDLFile"));
        }
        return wsdl;
    }

    private void replaceEndpointURLs(Element n, HttpServletRequest req) {
        if (_logger.isLoggable(Level.FINE)) {
            _logger.log(Level.FINE, LogMsgFormatter.traceEntry(getClass(), "replaceEndpointURLs"));
        }
        
        String servername = req.getServerName();
        String protocol = req.getScheme();
        int port = req.getServerPort();
        
        String projectname = req.getContextPath();
        // A context path such as "/p" loses its leading slash and becomes "p". The root context ""
        // stays empty, so no extra path segment is added below.
        projectname = projectname.length() > 0 ? projectname.substring(1) : "";

        _sp.getServiceMetadata().getServiceName();

        StringBuffer url = new StringBuffer();
        url.append(protocol);
        url.append("://");
        url.append(servername);        
        if( port != 80 ) {
            // If we are on port 80 then leave the port off...otherwise, specify it 
            url.append(':');
            url.append(Integer.toString(port));
        }
        url.append('/');
        if (projectname.length() > 0) {
            url.append(projectname);
            url.append('/');
        }

        // Construct the SOAP service endpoint
        StringBuffer endpoint = new StringBuffer();
        endpoint.append(url.toString());
        endpoint.append("services/");
        endpoint.append(_sp.getServiceMetadata().getServiceName());        

        // Construct the REST addresses
        StringBuffer restEndpoint = new StringBuffer();
        restEndpoint.append(url.toString());        
        restEndpoint.append("rest/");
        restEndpoint.append(_sp.getServiceMetadata().getServiceName());
        restEndpoint.append('/');        

        int i, j;

        // SOAP patching
        NodeList nl = n.getElementsByTagNameNS("http://schemas.xmlsoap.org/wsdl/soap/", "address");
        j = nl.getLength();
        for (i = 0; i < j; i++) {
            if (nl.item(i).getNodeType() == Node.ELEMENT_NODE) {
                Element e = (Element) nl.item(i);
                String location = e.getAttribute("location");
                // Only SOAP addresses whose current location starts with "http" are replaced; any
                // other location is kept as is.
                if( location.startsWith("http") ) {
                    e.setAttribute("location", endpoint.toString());
                }
            }
        }
        
        // HTTP patching
        nl = n.getElementsByTagNameNS("http://schemas.xmlsoap.org/wsdl/http/", "address");
        j = nl.getLength();
        for (i = 0; i < j; i++) {
            if (nl.item(i).getNodeType() == Node.ELEMENT_NODE) {
                Element e = (Element) nl.item(i);
                // HTTP binding addresses are replaced without any check on their current value.
                e.setAttribute("location", restEndpoint.toString());
            }
        }       

        if (_logger.isLoggable(Level.FINE)) {
            _logger.log(Level.FINE, LogMsgFormatter.traceExit(getClass(), "replaceEndpointURLs"));
        }
    }

    public void init() throws ServletException {
        // The provider must be found first, because the logger and the WSDL both come from it. A
        // lookup failure is printed to stderr because no logger exists yet.
        ServletContext ctx = getServletContext();
        try {
            _sp = Utils.locateServiceProvider(ctx);
        }
        catch (DSWSException dswse) {
            System.err.println(dswse.toString());
            throw new ServletException(dswse);
        }
        
        _logger = _sp.getLogger();

        try {
            _wsdl = loadWSDLFile(_sp);
        } catch (DSWSException dswse) {
            throw new ServletException(dswse);
        }
    }

    public void destroy() {
        // _sp is null only if init failed to locate the provider.
        if (_sp != null) {
            _sp.destroy();
        }
        super.destroy();
    }
}
