/*
 * Gives the service runtime its configuration from the resources of a servlet context. config.xml
 * and the service's WSDL are each parsed on first request with a namespace-aware DOM parser, and
 * the root element is cached. The service name comes from the serviceName attribute of config.xml,
 * so getServiceName, readWSDLDocument and getPDQXMLFile read the configuration first if the name
 * is not yet known. resolve maps stylesheet-relative hrefs onto files under /WEB-INF/xslt;
 * getXSLTDocument calls it with no base, while getResource and getPDQXMLFile return raw streams
 * from META-INF and WEB-INF/classes.
 */
package com.ibm.datatools.dsws.rt.common;

import com.ibm.datatools.dsws.shared.DSWSException;
import com.ibm.datatools.dsws.shared.DSWSSharedMessages;
import com.ibm.datatools.dsws.shared.LogMsgFormatter;
import com.ibm.datatools.dsws.shared.ServiceConfigurationResolver;

import java.io.InputStream;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.servlet.ServletContext;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.Source;
import javax.xml.transform.TransformerException;
import javax.xml.transform.stream.StreamSource;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Provides access to the configuration items of a servlet context. Also resolves relative URIs to the resources
 * in the xslt directory and loads deployment descriptor files from the web application.
 */
public class ServletConfigurationResolver implements ServiceConfigurationResolver {

    /**
     * Every lookup goes through this context, so all path constants below are context-relative and
     * begin with '/'.
     */
    private ServletContext _ctx = null;

    private static final String _pathToConfig = "/WEB-INF/config.xml";

    private static final String _pathToXSLTDir = "/WEB-INF/xslt";

    private static final String _pathToWSDLDir = "/WEB-INF/wsdl";

    private static final String _pathToResourceDir = "/META-INF";

    private static final String _pathToClassesDir = "/WEB-INF/classes";

    /**
     * Stays null until readConfiguration runs, which sets it as a side effect; getServiceName uses
     * that null to decide whether to read.
     */
    private String _serviceName = null;

    /**
     * Root element of config.xml, filled once by getConfiguration and then reused.
     */
    private Element _configXML = null;

    /**
     * Root element of the WSDL document, filled once by getWSDLDocument and then reused.
     */
    private Element _wsdlFile = null;

    private Logger _logger = null;

    public ServletConfigurationResolver(ServletContext ctx, Logger logger) {

        _ctx = ctx;
        _logger = logger;
    }

    /**
     * @see com.ibm.datatools.dsws.shared.ServiceConfigurationResolver#getConfiguration()
     */
    public Element getConfiguration() throws DSWSException {

        // A failed read throws before the assignment, so the field stays null and the next call
        // tries again.
        if (_configXML == null)
            _configXML = readConfiguration();

        return _configXML;
    }

    public Element getWSDLDocument() throws DSWSException {

        // Same lazy pattern as getConfiguration: on a failed read the cache stays empty and the
        // next call retries.
        if (_wsdlFile == null)
            _wsdlFile = readWSDLDocument();

        return _wsdlFile;
    }

    /**
     * getServiceName also calls this but discards the returned element, so a later
     * getConfiguration parses config.xml a second time.
     */
    private Element readConfiguration() throws DSWSException {

        if (_logger.isLoggable(Level.FINE))
            _logger.log(Level.FINE, LogMsgFormatter.traceEntry(this.getClass(), "readConfiguration()"));

        InputStream is = null;

        // open the config.xml file
        if (_logger.isLoggable(Level.FINE))
            _logger.log(Level.FINE, LogMsgFormatter.traceData("loading configuration: {0}", _pathToConfig));

        is = _ctx.getResourceAsStream(_pathToConfig);

        if (is != null) {

            DocumentBuilderFactory dbFactory = DocumentBuilderFactory.newInstance();
            // Namespace awareness keeps element namespace URIs on the parsed nodes, which lookups
            // by qualified name depend on.
            dbFactory.setNamespaceAware(true);

            Document doc = null;
            try {

                DocumentBuilder builder = dbFactory.newDocumentBuilder();
                doc = builder.parse(is);

                // The stream is closed after a successful parse, and also when parsing fails.
                is.close();
            }
            catch (Exception e) {

                // A failure while closing is swallowed, so the caller sees the parse error rather
                // than the close error.
                try {
                    is.close();
                }
                catch (Exception ce) {
                }
                throw new DSWSException(e);
            }

            // set the service name
            Element configEl = doc.getDocumentElement();
            // This is the only place _serviceName is assigned; every path built from the service
            // name depends on this attribute.
            _serviceName = configEl.getAttribute("serviceName");

            if (_logger.isLoggable(Level.FINE))
                _logger.log(Level.FINE, LogMsgFormatter.traceData("service name: {0}", _serviceName));

            if (_logger.isLoggable(Level.FINE))
                _logger.log(Level.FINE, LogMsgFormatter.traceExit(this.getClass(), "readConfiguration()"));

            return doc.getDocumentElement();
        }
        else {

            String err = LogMsgFormatter.log(2, DSWSSharedMessages.DSWS_SHARED_MSG006, _pathToConfig);
            _logger.log(Level.SEVERE, err);

            // Error code 54 marks a missing config.xml; readWSDLDocument uses 31 for a missing
            // WSDL.
            throw new DSWSException(err, 54);
        }
    }

    private Element readWSDLDocument() throws DSWSException {

        if (_logger.isLoggable(Level.FINE))
            _logger.log(Level.FINE, LogMsgFormatter.traceEntry(this.getClass(), "readWSDLDocument()"));

        InputStream is = null;

        String svcName = getServiceName();
        // For service name Foo the path is /WEB-INF/wsdl/Foo.wsdl; getServiceName has already
        // thrown if config.xml is missing.
        String pathToWSDL = _pathToWSDLDir + "/" + svcName + ".wsdl";

        // open the wsdl file
        if (_logger.isLoggable(Level.FINE))
            _logger.log(Level.FINE, LogMsgFormatter.traceData("loading WSDL: {0}", pathToWSDL));

        is = _ctx.getResourceAsStream(pathToWSDL);

        if (is != null) {

            DocumentBuilderFactory dbFactory = DocumentBuilderFactory.newInstance();
            dbFactory.setNamespaceAware(true);

            Document doc = null;
            try {

                DocumentBuilder builder = dbFactory.newDocumentBuilder();
                doc = builder.parse(is);

                is.close();
            }
            catch (Exception e) {

                try {
                    is.close();
                }
                catch (Exception ce) {
                }
                throw new DSWSException(e);
            }

            if (_logger.isLoggable(Level.FINE))
                _logger.log(Level.FINE, LogMsgFormatter.traceExit(this.getClass(), "readWSDLDocument()"));

            return doc.getDocumentElement();
        }
        else {

            // _serviceName is set by the getServiceName call above, so this message names the same
            // path that was looked up.
            String err = LogMsgFormatter.log(2, DSWSSharedMessages.DSWS_SHARED_MSG006, _pathToWSDLDir + "/"
                    + _serviceName + ".wsdl");
            _logger.log(Level.SEVERE, err);

            throw new DSWSException(err, 31);
        }
    }
    
    public Source getXSLTDocument(String xsltFileName) throws DSWSException {
        
        if (_logger.isLoggable(Level.FINE))
            _logger.log(Level.FINE, LogMsgFormatter.traceEntry(this.getClass(), "getXSLTDocument()", xsltFileName));
        
        Source xsltFile = null;
        
        // With a null base, resolve resolves the name directly under /WEB-INF/xslt; a missing file
        // gives a null Source, which is returned rather than thrown.
        try {

            // no base filename for a top-level XSLT document
            xsltFile = resolve(xsltFileName, null);
        }
        catch (Exception e) {

            throw new DSWSException(e);
        }
        
        if (_logger.isLoggable(Level.FINE))
            _logger.log(Level.FINE, LogMsgFormatter.traceExit(this.getClass(), "getXSLTDocument()"));
        
        return xsltFile;
    }
    
    
    /**
     * @see com.ibm.datatools.dsws.shared.ServiceConfigurationResolver#getResource(java.lang.String)
     */
    public InputStream getResource(String resourceName) throws DSWSException {

        if (_logger.isLoggable(Level.FINE))
            _logger.log(Level.FINE, LogMsgFormatter.traceEntry(this.getClass(), "getResource()", resourceName));

        // create the path name
        String pathToRsrc = _pathToResourceDir + "/" + resourceName;

        // open the file
        if (_logger.isLoggable(Level.FINE))
            _logger.log(Level.FINE, LogMsgFormatter.traceData("loading resource: {0}", pathToRsrc));

        // getResourceAsStream returns null for a missing resource, and that null is passed on; a
        // non-null stream belongs to the caller, who must close it.
        InputStream is = null;
        try {

            is = _ctx.getResourceAsStream(pathToRsrc);
        }
        catch (Exception e) {

            throw new DSWSException(e);
        }

        if (_logger.isLoggable(Level.FINE))
            _logger.log(Level.FINE, LogMsgFormatter.traceExit(this.getClass(), "getResource()"));

        return is;
    }

    /**
     * @see com.ibm.datatools.dsws.shared.ServiceConfigurationResolver#getServiceName()
     */
    public String getServiceName() throws DSWSException {

        // If config.xml cannot be read, this throws, and so does every method that needs the name.
        if (_serviceName == null) // read in the configuration
            readConfiguration();

        return _serviceName;
    }

    /**
     * Resolve relative URIs used in xsl:import and xsl:include statements to
     * the resource in the webapp's xslt dir
     */
    public Source resolve(String href, String base) throws TransformerException {

        if (_logger.isLoggable(Level.FINE))
            _logger.log(Level.FINE, LogMsgFormatter.traceEntry(this.getClass(), "resolve()", new Object[] { href, base }));

        Source s = null;
        String xslPath = "";
        String base_local;
        InputStream is;
        URI hrefuri;

        // A null base, as passed by getXSLTDocument, is treated as an empty base, so the href
        // resolves from the xslt directory root.
        if (null == base)
            base_local = "";
        else
            base_local = base;

        // The base is cut back to its directory with the trailing slash, for example
        // common/main.xsl becomes common/.
        if (-1 < base_local.lastIndexOf('/'))
            base_local = base_local.substring(0, base_local.lastIndexOf('/') + 1);

        try {

            // An href with a scheme is refused with a SEVERE log, so only paths relative to the
            // xslt directory are loaded.
            hrefuri = new URI(href);
            if (hrefuri.isAbsolute()) {

                String err = LogMsgFormatter.log(2, DSWSSharedMessages.DSWS_SHARED_MSG031, href);
                _logger.log(Level.SEVERE, err);

                throw new TransformerException(err);
            }

            URI base_uri = new URI(base_local);
            // For example, base common/ and href util/fmt.xsl resolve to common/util/fmt.xsl,
            // which is then loaded as /WEB-INF/xslt/common/util/fmt.xsl.
            xslPath = base_uri.resolve(hrefuri).toString();
        }
        catch (URISyntaxException e) {

            throw new TransformerException(e);
        }

        String resourcePath = _pathToXSLTDir + "/" + xslPath;

        if (_logger.isLoggable(Level.FINE))
            _logger.log(Level.FINE, LogMsgFormatter.traceData("loading XSL file resource: {0}", resourcePath));

        try {

            is = _ctx.getResourceAsStream(resourcePath);

            // A missing stylesheet leaves s null, and the null is returned to the transformer
            // instead of raising an exception.
            if (is != null) {

                // The system id is set only when the path has a directory part; it becomes the
                // base for includes from this file, so their hrefs resolve against that directory,
                // while top-level files fall back to the empty base.
                s = new StreamSource(is);
                // the system id is the path relative to the xslt dir
                if (-1 < xslPath.lastIndexOf('/')) {

                    s.setSystemId(xslPath);
                }
            }
        }
        catch (Exception e) {

            throw new TransformerException(e);
        }

        if (_logger.isLoggable(Level.FINE))
            _logger.log(Level.FINE, LogMsgFormatter.traceExit(this.getClass(), "resolve()", s));

        return s;
    }
    
    /**
     * Obtain an InputStream for the pdqxml-file of a deployed Web service.
     * @return the stream (null, if no such file exists)
     * @see com.ibm.datatools.dsws.shared.ServiceConfigurationResolver#getPDQXMLFile()
     */
	public InputStream getPDQXMLFile() throws DSWSException {

        if (_logger.isLoggable(Level.FINE))
            _logger.log(Level.FINE, LogMsgFormatter.traceEntry(this.getClass(), "getPDQXMLFile()"));

        // name of pdqxml-file is always [service name].pdqxml
        // and it is looked up in the WEB-INF/classes directory
        String svcName = getServiceName();
        
        // For service name Foo the lookup is /WEB-INF/classes/Foo.pdqxml; a missing file yields a
        // null stream, not an exception.
        String pathToPDQXML = _pathToClassesDir + "/" + svcName + ".pdqxml"; 

        // open the pdqxml file
        if (_logger.isLoggable(Level.FINE))
            _logger.log(Level.FINE, LogMsgFormatter.traceData("loading PDQ descriptor file resource: {0}", pathToPDQXML));

        InputStream is = null;
        try {

            is = _ctx.getResourceAsStream(pathToPDQXML);
        }
        catch (Exception e) {

            throw new DSWSException(e);
        }

        if (_logger.isLoggable(Level.FINE))
            _logger.log(Level.FINE, LogMsgFormatter.traceExit(this.getClass(), "getPDQXMLFile()"));

        return is;
    }
}
