package com.ibm.datatools.dsws.shared;

import java.net.URISyntaxException;
import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.StringTokenizer;
import java.util.Vector;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.xml.namespace.QName;
import javax.xml.transform.Source;
import javax.xml.transform.Templates;
import javax.xml.transform.TransformerFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Contains runtime information about the service configuration parameters and provides an interface for manipulating configuration information.<br>
 */
public class ServiceMetadata {

    private java.util.ArrayList _configProblems = new java.util.ArrayList();

    /**
     * These constants are single-bit flags that are OR'd into one int. DEFAULT_SERVICE_BINDINGS is
     * 0x2 | 0x4 = 0x6, so SOAP over JMS is off unless set explicitly.
     */
    public static final int BINDING_REST = 0x000002;

    public static final int BINDING_SOAP_HTTP = 0x000004;

    public static final int BINDING_SOAP_JMS = 0x000008;

    public static final int DEFAULT_SERVICE_BINDINGS = BINDING_REST | BINDING_SOAP_HTTP;

    private int _serviceBindings = DEFAULT_SERVICE_BINDINGS;

    private java.util.HashMap _properties = new java.util.HashMap();

    /**
     * Operations are keyed by their name. Any rename must keep the key equal to getName(), as
     * renameOperationMetadata does.
     */
    private java.util.Hashtable _operationMetadata = new java.util.Hashtable();

    public static final String DEFAULT_NAMESPACEURI = "urn:example";

    private String _namespaceUri = DEFAULT_NAMESPACEURI;

    protected String _serviceName = null;

    /**
     * Every mutator resets this flag to false. Only init sets it to true, so callers must re-run
     * init after any change.
     */
    private boolean _isValid = false;

    private Logger _logger = null;

    private ServiceConfigurationResolver _cfgRes = null;

    /**
     * This flag is recomputed only inside init. Properties set later do not change it until init
     * runs again.
     */
    private boolean _lookForConnectionParameters = false;

    public static final String ELEM_CONFIG = "config";

    public static final String ELEM_OPERATIONS = "operations";

    public static final String ATTR_TARGET_NAMESPACE = "targetNamespace";

    public static final String ATTR_SERVICE_NAME = "serviceName";

    public static final String ATTR_BINDINGS = "bindings";

    public static final String ELEM_PROPERTIES = "properties";

    public static final String ELEM_PROPERTY = "property";

    public static final String ATTR_NAME = "name";

    public static final String ATTR_VALUE = "value";

    public static final String ATTR_BUILD_NUMBER = "buildNumber";

    public static final String STR_BINDING_REST = "REST";

    public static final String STR_BINDING_SOAP_HTTP = "SOAP_HTTP";

    public static final String STR_BINDING_SOAP_JMS = "SOAP_JMS";

    /**
     * This is a bit flag for the options argument of getConfiguration(Document, int).
     */
    public static final int CONFIG_IGNORE_OPERATIONS = 1;

    /**
     * Database type, set through <code>setDatabaseType()</code>
     */
    private int _dbType = 0;

    /**
     * XSLT Transformer Factory
     */
    private TransformerFactory _xsltTff = null;

    /**
     * XSL Transformation Cache of parsed templates, keyed by XSLT document name.
     */
    private Hashtable _xslTransformerTemplates = new Hashtable();

    /**
     * Constructure for the ServiceMetaData class.
     * 
     * @param logger
     *            <Logger>
     */
    public ServiceMetadata(Logger logger) {

        _logger = logger;

        // Create new XSLT Transformer Factory
        _xsltTff = TransformerFactory.newInstance();
        // parseXslt casts the factory's error listener to DSWSErrorListener. Installing a listener
        // of another type would make every uncached parse fail there.
        _xsltTff.setErrorListener(new DSWSErrorListener(_logger));

    }

    /**
     * Retrieve the java.util.logging.Logger used when processing the service
     * 
     * @return The logger
     */
    public Logger getLogger() {
        return _logger;
    }

    /**
     * Returns a ResourceResolver that obtains the configuration elements to the service.
     * 
     * @return The configuration resolver
     */
    public ServiceConfigurationResolver getConfigurationResolver() {
        return _cfgRes;
    }

    /**
     * Sets the Resource Resolver used to obtain the configuration and to resolve any external references.
     * 
     * @param r
     *            the ServiceConfigurationResolver to use at runtime.
     */
    public void setConfigurationResolver(ServiceConfigurationResolver r) {
        _cfgRes = r;

        // Pass along to XSLT TransformerFactory
        if (_xsltTff != null) {
            // The resolver also serves xsl:include and xsl:import during template parsing, so it
            // should be set before parseXslt is first called.
            _xsltTff.setURIResolver(r);
        }
    }

    /**
     * Returns the value for the specified property or null if no property is currently set.
     * 
     * @param n
     *            a <String> with the property name.
     * @return the <String> property value or null if the property does not exist.
     */
    public String getProperty(String n) {
        return (String) getProperties().get(n);
    }

    /**
     * Sets a property of the service meta data, replacing any property with the same name.
     * 
     * @param n
     *            a <String> with the property name.
     * @param v
     *            a <String> with the property value.
     */
    public void setProperty(String n, String v) {
        // Property changes invalidate the metadata because init derives the connection-parameter
        // flag from the property keys.
        _isValid = false;
        getProperties().put(n, v);
    }

    /**
     * Removes a property from the properties associated with the service metadata.
     * 
     * @param name
     *            a <String> with the name of the property.
     */
    public void removeProperty(String name) {
        _isValid = false;
        getProperties().remove(name);
    }

    /**
     * Returns the properties associated with the service metadata.
     * 
     * @return a <code>HashMap</code> with the properties.
     */
    public HashMap getProperties() {
        return _properties;
    }

    /**
     * Allows manipulation of the service bindings supported by a service using a bitfield constructed from the constants BINDING_SOAP_HTTP,
     * BINDING_SOAP_JMS, or BINDING_REST.
     * 
     * @param i
     *            an int describing service bindings configuration.
     * @see #getServiceBindings()
     */
    public void setServiceBindings(int i) {
        _isValid = false;
        _serviceBindings = i;
    }

    /**
     * Returns an integer describing the service bindings configured for a service. The resulting value is result is a bitfield constructed from the
     * constants BINDING_SOAP_HTTP, BINDING_SOAP_JMS, or BINDING_REST.
     * 
     * @return an <code>int</code> value representing the service bindings.
     * @see #setServiceBindings(int)
     */
    public int getServiceBindings() {
        return _serviceBindings;
    }

    /**
     * Reads in the Configuration.
     * 
     * @return true if no problems while reading in the configuration, false otherwise
     */
    public boolean readConfig() throws DSWSException {
        if (getLogger().isLoggable(Level.FINE)) {
            getLogger().log(Level.FINE, LogMsgFormatter.traceEntry(this.getClass(), "readConfigFile()"));
        }

        try {
            // A configuration resolver must already be set. If it is not, the resulting exception
            // is caught below, wrapped, recorded and thrown.
            setConfiguration(getConfigurationResolver().getConfiguration());
        } catch (DSWSException e) {
            // A DSWSException is recorded and rethrown unchanged. Any other exception is logged,
            // wrapped in a new DSWSException, recorded and thrown.
            addConfigProblem(e);
            throw e;
        } catch (Exception ex) {
            _logger.log(Level.SEVERE, LogMsgFormatter.log(2, DSWSSharedMessages.DSWS_SHARED_MSG006), ex);
            DSWSException e = new DSWSException(ex);
            addConfigProblem(e);
            throw e;
        }

        // setConfiguration clears the problem list first, so this counts only problems from this
        // read. A failing operation is recorded without throwing, which makes this return false.
        boolean success = getConfigProblems().size() == 0;

        if (getLogger().isLoggable(Level.FINE)) {
            getLogger().log(Level.FINE, LogMsgFormatter.traceExit(this.getClass(), "readConfigFile()", new Boolean(success)));
        }
        return success;
    }

    /**
     * Set the namespace for generated XML schema, WSDL, and instances.
     * 
     * @param newNamespaceUri
     *            The new URI to store as the namespace or if null the default.
     * @see #getNamespaceUri()
     */
    public void setNamespaceUri(String newNamespaceUri) {

        _isValid = false;

        // Null falls back to the default, but an empty string is stored as is. init later rejects
        // an empty namespace with code 40.
        if (newNamespaceUri == null) {
            newNamespaceUri = DEFAULT_NAMESPACEURI;
        }

        _namespaceUri = newNamespaceUri;
    }

    /**
     * Return the namespace URI for the meta data. This will be the <em>targetNamespace</em> URI value used in the generated schema.
     * 
     * @return a <String> containing the namespace for this meta data.
     * @see #setNamespaceUri(String)
     */
    public String getNamespaceUri() {
        return _namespaceUri;
    }

    /**
     * Store the service name.
     * 
     * @param newServiceName
     *            The service name.
     * @see #getServiceName()
     */
    public void setServiceName(String newServiceName) {
        _isValid = false;
        _serviceName = newServiceName;
    }

    /**
     * Return the service name.
     * 
     * @return a <String> containing the service name.
     * @see #setServiceName(String)
     */
    public String getServiceName() {
        return _serviceName;
    }

    /**
     * Return the operation metadata meta data used by the service.
     * 
     * @return a <Hashtable> containing the metadata for the operations.
     */
    public Hashtable getOperationMetadata() {
        return _operationMetadata;
    }

    /**
     * Returns the declared OperationMetadata with the specified operation name from the service.
     * 
     * @param operationName
     *            a <String> containing the name of the desired operation.
     * @return the declared <code>OperationMetadata</code> with the specified name or <code>null</code> if there is no operation metadata with that
     *         name contained by the service meta data.
     */
    public OperationMetadata getOperationMetadata(String operationName) {
        return (OperationMetadata) getOperationMetadata().get(operationName);
    }

    /**
     * Determines if an operation exists by name regardless of type.
     * 
     * @return true if the service metadata contains an operation metadata with the specified name; false otherwise.
     */
    public boolean containsOperationMetadata(String operationName) {
        return getOperationMetadata(operationName) != null;
    }

    /**
     * Remove the operation from the service. Note that removing an operation will cause the service metadata to become invalidated and will need to be
     * initialized using <code>init</code> method before it is used.
     * 
     * @param operationName
     *            the name of the operation to be removed.
     */
    public void removeOperationMetadata(String operationName) {
        _isValid = false;
        getOperationMetadata().remove(operationName);
    }

    /**
     * Add an operation meta data to the service.
     * 
     * @param opMetadata
     *            a <code>OperationMetadata</code> to be added.
     * @throws DSWSException
     */
    public void addOperationMetadata(OperationMetadata opMetadata) throws DSWSException {

        if (getLogger().isLoggable(Level.FINE)) {
            getLogger().log(Level.FINE, LogMsgFormatter.traceEntry(this.getClass(), "addOperationMetadata()", opMetadata.getName()));
        }

        _isValid = false;

        // Validate Operation name
        if ((opMetadata.getName() == null) || (opMetadata.getName().length() == 0)) {
            String message = LogMsgFormatter.log(2, DSWSSharedMessages.DSWS_SHARED_MSG007);
            _logger.log(Level.SEVERE, message);
            DSWSException e = new DSWSException(message, 32);
            throw e;
        }

        // Check for duplicate operation names
        if (getOperationMetadata().containsKey(opMetadata.getName())) {
            String message = LogMsgFormatter.log(2, DSWSSharedMessages.DSWS_SHARED_MSG008, opMetadata.getName());
            _logger.log(Level.WARNING, message);
            DSWSException e = new DSWSException(message, 4);
            throw e;
        }

        // Attach the operation metadata to this service and add it.
        opMetadata.setServiceMetadata(this);

        getOperationMetadata().put(opMetadata.getName(), opMetadata);

        if (getLogger().isLoggable(Level.FINE)) {
            getLogger().log(Level.FINE, LogMsgFormatter.traceExit(this.getClass(), "addOperationMetadata()"));
        }

    }

    /**
     * Write an approximation of the meta data to a string <code>StringBuffer</code> object. The string format is not frozen and the contents should not be
     * used at runtime.
     * 
     * @return a <String> object.
     */
    public String toString() {
        StringBuffer sb = new StringBuffer(512);

        sb.append("serviceName=");
        sb.append(getServiceName());
        sb.append("; namespaceUri=");
        sb.append(getNamespaceUri());
        sb.append("; operationMetadata=");

        // Hashtable enumeration order is unspecified, so the order of operations in this string
        // can vary. getConfiguration sorts its output instead.
        Enumeration e = getOperationMetadata().keys();
        while (e.hasMoreElements()) {
            String k = (String) e.nextElement();
            sb.append('[');
            sb.append(k);
            sb.append("]:");
            sb.append(getOperationMetadata().get(k));
        }

        return sb.toString();
    }

    /**
     * Return a new instance of an operation metadata class. This allows implementations of the shared library to return an instance of an operation
     * metadata class that may be constructed differently or contains additional information to support a provider.
     * 
     * @param operationName
     *            a <String> containing the name of the operation.
     * @param operationType
     *            an int indicating the type of the operation.
     * @return a new instance of an operation metadata associated with this instance of service metadata.
     */
    public OperationMetadata getNewOperationMetadataInstance(String operationName, int operationType) throws DSWSException {
        OperationMetadata metadata = new OperationMetadata(operationName, operationType, this);
        return metadata;
    }

    /**
     * Return a new instance of an operation metadata class. This allows implementations of the shared library to return an instance of an operation
     * metadata class that may be constructed differently or contains additional information to support a provider.
     * 
     * @return a new instance of an operation metadata associated with this instance of service metadata.
     */
    public OperationMetadata getNewOperationMetadataInstance() throws DSWSException {
        OperationMetadata metadata = new OperationMetadata(this);
        return metadata;
    }

    /**
     * Verifies the service meta data making it valid for use by the runtime. This must be called before the meta data can be used at runtime.
     * 
     * @param bForceInitDiscriptor
     *            re-initialize even if the meta data is already valid.
     * @return a <code>boolean</code> with boolean <code>true</code> indicating the service metadata is valid.
     * @throws DSWSException
     */
    public boolean init(boolean bForceInitDiscriptor) throws DSWSException {

        if (getLogger().isLoggable(Level.FINE)) {
            getLogger().log(Level.FINE, LogMsgFormatter.traceEntry(this.getClass(), "init()"));
        }

        // Problems are cleared even when no revalidation happens. After an init that skips the
        // checks, getConfigProblems() is empty.
        _configProblems.clear();

        // The checks are skipped when the metadata is already valid, unless re-initialization is
        // forced. In either case the return value is the current flag.
        if (!_isValid || bForceInitDiscriptor) {
            // The flag is set to true first, and each failing check below clears it.
            _isValid = true;
            _lookForConnectionParameters = false;

            // Verify name space is valid
            if ((getNamespaceUri() == null) || (getNamespaceUri().length() == 0)) {
                _isValid = false;
                String message = LogMsgFormatter.log(2, DSWSSharedMessages.DSWS_SHARED_MSG011);
                _logger.log(Level.SEVERE, message);
                DSWSException e = new DSWSException(message, 40);
                addConfigProblem(e);
                throw e;
            }

            try {
                // The service name must pass context-root validation. The recorded problem is the
                // URISyntaxException itself, while the thrown exception wraps it.
                SharedDefaults.validateContextRoot(getServiceName());
            } catch (URISyntaxException e) {
                _isValid = false;
                addConfigProblem(e);
                throw new DSWSException(e);
            }

            // Configure each of the operations
            Enumeration operations = getOperationMetadata().elements();
            while (operations.hasMoreElements()) {
                OperationMetadata metadata = (OperationMetadata) operations.nextElement();

                // Verify operation is valid
                try {
                    // One operation's failure does not stop the loop. Every operation is tried,
                    // and each failure is logged and recorded.
                    metadata.init(bForceInitDiscriptor);
                } catch (DSWSException e) {
                    _logger.log(Level.WARNING, LogMsgFormatter.log(2, DSWSSharedMessages.DSWS_SHARED_MSG012, metadata.getName()));
                    addConfigProblem(e);
                    _isValid = false;
                }
            }

            // Verify each operation has a unique request element in type
            operations = getOperationMetadata().elements();
            while (operations.hasMoreElements()) {
                OperationMetadata metadata = (OperationMetadata) operations.nextElement();
                QName qname = metadata.getRequestMessagePartElementName();
                if (qname == null) {
                    continue;
                }

                Enumeration operations2 = getOperationMetadata().elements();
                while (operations2.hasMoreElements()) {
                    OperationMetadata metadata2 = (OperationMetadata) operations2.nextElement();
                    // equals is used so that an operation is not compared with itself.
                    if (!metadata.equals(metadata2)) {
                        QName qname2 = metadata2.getRequestMessagePartElementName();
                        if (qname2 == null) {
                            continue;
                        }

                        if (qname.equals(qname2)) {
                            String message = LogMsgFormatter.log(2, DSWSSharedMessages.DSWS_SHARED_MSG013, new Object[] {
                                    metadata.getName(), metadata2.getName(), qname });
                            _logger.log(Level.WARNING, message);
                            _isValid = false;
                            DSWSException e = new DSWSException(message, 50);
                            addConfigProblem(e);
                        }
                    }
                }
            }

            // Determine if connection parameters have been
            // set for the entire service with setProperty()
            // using "connection." + name.
            Iterator iterator = getProperties().keySet().iterator();
            while (iterator.hasNext()) {
                String property = (String) iterator.next();
                if (property.startsWith("connection.")) {
                    _lookForConnectionParameters = true;
                    break;
                }
            }
        }

        if (getLogger().isLoggable(Level.FINE)) {
            getLogger().log(Level.FINE, LogMsgFormatter.traceExit(this.getClass(), "init()", new Boolean(_isValid)));
        }

        return _isValid;
    }

    /**
     * Returns if the service metadata is in a valid state. The metadata is considered valid if and only if there are no failures while initializing the
     * service metadata and each operation meta data item is valid.
     * 
     * @return a <code>boolean</code> value indicating if the service metadata is in a valid state.
     * @see #init(boolean)
     * @see OperationMetadata#isValid()
     */
    public boolean isValid() {
        // The service flag is ANDed with each operation's own flag. An operation invalidated after
        // init makes this false even though _isValid is still true.
        boolean result = _isValid;

        Enumeration operations = getOperationMetadata().elements();
        while (operations.hasMoreElements()) {
            OperationMetadata metadata = (OperationMetadata) operations.nextElement();

            result = result && metadata.isValid();
        }

        return result;
    }

    /**
     * Changes the name of an operation to the new value.
     * 
     * @param oldName
     *            The name of the operation to be changed.
     * @param newName
     *            The new name of the operation.
     * @throws DSWSException
     */
    public void renameOperationMetadata(String oldName, String newName) throws DSWSException {

        if (getLogger().isLoggable(Level.FINE)) {
            getLogger().log(Level.FINE, LogMsgFormatter.traceEntry(this.getClass(), "renameOperationMetadata()", new Object[] { oldName, newName }));
        }

        // The metadata is invalidated before the checks, so it stays invalid even if the rename
        // throws.
        _isValid = false;

        OperationMetadata metadata = getOperationMetadata(oldName);
        // A missing old name throws code 5, and an existing new name throws code 4. The map is
        // unchanged in both cases. Renaming an operation to its own name also throws code 4.
        if (metadata == null) {
            DSWSException e = new DSWSException(LogMsgFormatter.log(2, DSWSSharedMessages.DSWS_SHARED_MSG014, oldName),
                    5);
            throw e;
        }

        if (getOperationMetadata(newName) != null) {
            throw new DSWSException(LogMsgFormatter.log(2, DSWSSharedMessages.DSWS_SHARED_MSG015, newName),
                    4);
        }

        // The entry is removed, renamed and then put back under the new key, which keeps the map
        // key equal to getName().
        getOperationMetadata().remove(oldName);
        metadata.setName(newName);
        getOperationMetadata().put(newName, metadata);

        if (getLogger().isLoggable(Level.FINE)) {
            getLogger().log(Level.FINE, LogMsgFormatter.traceExit(this.getClass(), "renameOperationMetadata()"));
        }
    }

    /**
     * Generates an XML element containing the service metadata configuration data.
     * 
     * @param owner
     *            a <code>Document</code> which will own the resulting <code>Element</code>.
     * @return an <code>Element</code> representing the service metadata configuration.
     */
    public Element getConfiguration(Document owner) throws DSWSException {
        return getConfiguration(owner, 0);
    }

    public Element getConfiguration(Document owner, int options) throws DSWSException {
        if (getLogger().isLoggable(Level.FINE)) {
            getLogger().log(Level.FINE, LogMsgFormatter.traceEntry(this.getClass(), "getConfiguration"));
        }

        // Create the document node.
        Element config = owner.createElementNS("http://ibm.com/datatools/dsws/config", ELEM_CONFIG);
        // Every element created here uses the "dsc" prefix on the config namespace, which
        // setConfiguration checks when reading back.
        config.setPrefix("dsc");
        config.setAttribute(ATTR_TARGET_NAMESPACE, getNamespaceUri());
        config.setAttribute(ATTR_SERVICE_NAME, getServiceName());

        // Bindings are written in a fixed order (REST, SOAP_HTTP, SOAP_JMS) and separated by
        // commas. For example, the default 0x6 gives "REST,SOAP_HTTP", and no bindings gives an
        // empty attribute. setConfiguration parses this same form.
        String transportBindings = "";
        if (isServiceBindingREST()) {
            transportBindings += STR_BINDING_REST;
        }
        if (isServiceBindingSOAP_HTTP()) {
            if (transportBindings.length() > 0) {
                transportBindings += ',';
            }
            transportBindings += STR_BINDING_SOAP_HTTP;
        }
        if (isServiceBindingSOAP_JMS()) {
            if (transportBindings.length() > 0) {
                transportBindings += ',';
            }
            transportBindings += STR_BINDING_SOAP_JMS;
        }
        config.setAttribute(ATTR_BINDINGS, transportBindings);
        // The build number is written out but is not read back by setConfiguration.
        config.setAttribute(ATTR_BUILD_NUMBER, DSWSVersion.getBuildNumber());

        // Add any custom or connection parameters to the properties of the
        // configuration file.
        HashMap properties = getProperties();
        if (!properties.isEmpty()) {
            Element elemProperties = owner.createElementNS("http://ibm.com/datatools/dsws/config", ELEM_PROPERTIES);
            elemProperties.setPrefix("dsc");

            Iterator iterator = properties.keySet().iterator();
            while (iterator.hasNext()) {
                String property = (String) iterator.next();
                String value = (String) properties.get(property);

                Element elemProperty = owner.createElementNS("http://ibm.com/datatools/dsws/config", ELEM_PROPERTY);
                elemProperty.setPrefix("dsc");
                elemProperty.setAttribute(ATTR_NAME, property);
                // A null or empty value omits the value attribute. On read, DOM getAttribute
                // returns "" for a missing attribute, so the property comes back with an empty
                // value.
                if ((value != null) && (value.length() > 0)) {
                    elemProperty.setAttribute(ATTR_VALUE, value);
                }

                elemProperties.appendChild(elemProperty);
            }
            config.appendChild(elemProperties);
        }

        // Add configuration elements for each of the operations and sort them
        // alphabetically.
        Element ops = owner.createElementNS("http://ibm.com/datatools/dsws/config", ELEM_OPERATIONS);
        ops.setPrefix("dsc");

        // When the ignore bit is set, an empty operations element is still appended.
        if ((options & CONFIG_IGNORE_OPERATIONS) != CONFIG_IGNORE_OPERATIONS) {
            Vector v = new Vector(getOperationMetadata().keySet());
            // The names are sorted with the default-locale Collator, so output order does not
            // depend on Hashtable order.
            Collections.sort(v, Collator.getInstance());
            Enumeration e = v.elements();
            while (e.hasMoreElements()) {
                String k = (String) e.nextElement();
                OperationMetadata operationMetadata = (OperationMetadata) getOperationMetadata().get(k);
                Element opres = operationMetadata.getConfiguration(owner, options);
                ops.appendChild(opres);
            }
        }
        config.appendChild(ops);

        if (getLogger().isLoggable(Level.FINE)) {
            getLogger().log(Level.FINE, LogMsgFormatter.traceExit(this.getClass(), "getConfiguration"));
            if (getLogger().isLoggable(Level.FINEST)) {
                getLogger().log(Level.FINEST, LogMsgFormatter.getDomElementAsString(config));
            }
        }

        return config;
    }

    /**
     * Reads the operation metadata configuration from the XML document and updates the current configuration of the service using the specified values in
     * the file.
     * 
     * @param configElement
     *            the element containing all the service configuration data.
     * @throws DSWSException
     */
    public void setConfiguration(Element configElement) throws DSWSException {

        if (_logger.isLoggable(Level.FINE)) {
            _logger.log(Level.FINE, LogMsgFormatter.traceEntry(this.getClass(), "setConfiguration"));
            if (_logger.isLoggable(Level.FINEST)) {
                _logger.log(Level.FINEST, LogMsgFormatter.getDomElementAsString(configElement));
            }
        }

        _isValid = false;
        // The problem list is cleared so that readConfig's success check reflects only this
        // configuration.
        _configProblems.clear();

        DSWSException e = null;

        // Make sure the root element is a service configuration element
        if (!"http://ibm.com/datatools/dsws/config".equals(configElement.getNamespaceURI()) || !configElement.getLocalName().equals(ELEM_CONFIG)) {
            String message = LogMsgFormatter.log(2, DSWSSharedMessages.DSWS_SHARED_MSG016, new Object[] {
                    "http://ibm.com/datatools/dsws/config", ELEM_CONFIG });
            _logger.log(Level.SEVERE, message);
            e = new DSWSException(message, 11);
            addConfigProblem(e);
            throw e;
        }

        // Get the required root attributes
        Element config = configElement;
        String targetNamespace = config.getAttribute(ATTR_TARGET_NAMESPACE);
        String serviceName = config.getAttribute(ATTR_SERVICE_NAME);
        String serviceBindings = config.getAttribute(ATTR_BINDINGS);

        // Compute the bindings
        int bindings = 0;
        // Tokens must match exactly, so unknown or space-padded tokens are ignored. A missing
        // attribute yields "" and no tokens. The bindings then start at 0 and replace, rather than
        // merge with, the current bindings.
        StringTokenizer st = new StringTokenizer(serviceBindings, ",");
        while (st.hasMoreTokens()) {
            String token = st.nextToken();
            if (STR_BINDING_REST.equals(token)) {
                bindings |= BINDING_REST;
            }
            if (STR_BINDING_SOAP_HTTP.equals(token)) {
                bindings |= BINDING_SOAP_HTTP;
            }
            if (STR_BINDING_SOAP_JMS.equals(token)) {
                bindings |= BINDING_SOAP_JMS;
            }
        }

        // Support older formatted binding attributes.
        String restBinding = config.getAttribute("restBinding");
        String soapBinding = config.getAttribute("soapBinding");
        if ((restBinding != null) && (restBinding.length() > 0)) {
            if (Boolean.valueOf(restBinding).booleanValue()) {
                bindings |= BINDING_REST;
            }
        }
        if ((soapBinding != null) && (soapBinding.length() > 0)) {
            if (Boolean.valueOf(soapBinding).booleanValue()) {
                bindings |= BINDING_SOAP_HTTP;
            }
        }
        setServiceBindings(bindings);

        // A missing or empty service name or namespace keeps the current value.
        if ((serviceName != null) && (serviceName.length() > 0)) {
            setServiceName(serviceName);
        }

        // Now configure the meta data.
        if ((targetNamespace != null) && (targetNamespace.length() > 0)) {
            setNamespaceUri(targetNamespace);
        }

        // Process all the operations in the configuration file
        if (config.getElementsByTagNameNS("http://ibm.com/datatools/dsws/config", ELEM_OPERATIONS).getLength() > 0) {
            // Only the first operations element found among all descendants in document order is
            // used.
            Element operationsElement = (Element) config.getElementsByTagNameNS("http://ibm.com/datatools/dsws/config", ELEM_OPERATIONS).item(0);
            NodeList operationsList = operationsElement.getChildNodes();
            // One try block covers the whole loop, so the first failing operation stops the rest.
            // Earlier operations stay added, and the failure is recorded and logged instead of
            // thrown.
            try {
                for (int i = 0; i < operationsList.getLength(); i++) {
                    // Nodes must be elements.
                    if (operationsList.item(i).getNodeType() != Node.ELEMENT_NODE) {
                        continue;
                    }

                    Element element = (Element) operationsList.item(i);
                    OperationMetadata operationMetadata = getNewOperationMetadataInstance();
                    operationMetadata.setConfiguration(element);

                    addOperationMetadata(operationMetadata);
                }
            } catch (DSWSException ex) {
                addConfigProblem(ex);
                _logger.log(Level.SEVERE, "", ex);
            }
        }

        // Process the properties hash map.
        Element propertiesElement = SharedDefaults.findChildElement(configElement, "http://ibm.com/datatools/dsws/config", ELEM_PROPERTIES);
        if (propertiesElement != null) {
            NodeList propertyList = propertiesElement.getElementsByTagNameNS("http://ibm.com/datatools/dsws/config", ELEM_PROPERTY);
            for (int i = 0; i < propertyList.getLength(); i++) {
                Element propertyElement = (Element) propertyList.item(i);
                String propertyName = propertyElement.getAttribute(ATTR_NAME);
                String propertyValue = propertyElement.getAttribute(ATTR_VALUE);
                setProperty(propertyName, propertyValue);
            }
        }

        if (_logger.isLoggable(Level.FINE)) {
            _logger.log(Level.FINE, LogMsgFormatter.traceExit(this.getClass(), "setConfiguration"));
        }
    }

    /**
     * Returns a <code>boolean</code> indicating whether or not this service has a SOAP binding.
     * 
     * @return a <code>boolean</code> indicating whether or not this service has a SOAP binding.
     * @see #setServiceBindings(int)
     */
    public boolean isServiceBindingSOAP() {
        return (getServiceBindings() & ServiceMetadata.BINDING_SOAP_HTTP) == ServiceMetadata.BINDING_SOAP_HTTP
                || (getServiceBindings() & ServiceMetadata.BINDING_SOAP_JMS) == ServiceMetadata.BINDING_SOAP_JMS;
    }

    /**
     * Returns a <code>boolean</code> indicating whether or not this service has a SOAP over HTTP binding.
     * 
     * @return a <code>boolean</code> indicating whether or not this service has a SOAP over HTTP binding.
     * @see #setServiceBindings(int)
     */
    public boolean isServiceBindingSOAP_HTTP() {
        return (getServiceBindings() & ServiceMetadata.BINDING_SOAP_HTTP) == ServiceMetadata.BINDING_SOAP_HTTP;
    }

    /**
     * Returns a <code>boolean</code> indicating whether or not this service has a SOAP over JMS binding.
     * 
     * @return a <code>boolean</code> indicating whether or not this service has a SOAP over JMS binding.
     * @see #setServiceBindings(int)
     */
    public boolean isServiceBindingSOAP_JMS() {
        return (getServiceBindings() & ServiceMetadata.BINDING_SOAP_JMS) == ServiceMetadata.BINDING_SOAP_JMS;
    }

    /**
     * Returns a <code>boolean</code> indicating whether or not this service has a REST binding.
     * 
     * @return a <code>boolean</code> indicating whether or not this service has a REST binding.
     * @see #setServiceBindings(int)
     */
    public boolean isServiceBindingREST() {
        return (getServiceBindings() & ServiceMetadata.BINDING_REST) == ServiceMetadata.BINDING_REST;
    }

    /**
     * Returns an ArrayList of configuration errors or exceptions previously detected.
     * 
     * @return an <code>ArrayList</code> of <code>Throwable</code> objects for items recorded during the configuration process.
     */
    public ArrayList getConfigProblems() {
        return _configProblems;
    }

    /**
     * Internal support for adding configuration problems.
     * 
     * @param t
     *            the <code>Throwable</code> indicating the problem that was detected.
     */
    protected void addConfigProblem(Throwable t) {
        _configProblems.add(t);
    }

    /**
     * Returns true if the service meta data properties contain connection parameters.
     * 
     * @return _lookForConnectionParameters <boolean>
     */
    public boolean lookForConnectionParameters() {
        return _lookForConnectionParameters;
    }

    /**
     * Set the Database type.
     * 
     * @param dbType
     *            <int> database type
     */
    public void setDatabaseType(int dbType) {
        _dbType = dbType;
    }

    /**
     * Get the Database type.
     * 
     * @return Database type (<int>)
     */
    public int getDatabaseType() {
        return _dbType;
    }

    /**
     * Get XSLT TransformerFactory instance
     * 
     * @return _xsltTff <TransformerFactory>
     */
    public TransformerFactory getXSLTTransformerFactory() {
        return _xsltTff;
    }

    /**
     * Returns a <code>Templates</code> instance containing the transformation instructions for the named XSLT document or <code>null</code> if no
     * name is given.
     * 
     * @param xslInputDocName
     *            stringValue from a XSLT file attribute: e.g. "data-xslt-input", "data-xslt-output", "response-xslt", "wsdl-xslt"
     * @return xslTransformerTemplates <Templates>
     */
    public Templates parseXslt(String xslInputDocName) throws DSWSException {

        Templates xslTransformerTemplates = null;

        if (_logger.isLoggable(Level.FINE)) {
            _logger.log(Level.FINE, LogMsgFormatter.traceEntry(this.getClass(), "parseXslt()"));
        }

        // A null name returns null without touching the cache.
        if (xslInputDocName != null) {

            if (_logger.isLoggable(Level.FINE)) {
                _logger.log(Level.FINE, LogMsgFormatter.traceData("file: {0}", xslInputDocName));
            }

            // Look up the template in the cache
            xslTransformerTemplates = (Templates) _xslTransformerTemplates.get(xslInputDocName);

            // On a cache miss the document is parsed. Two concurrent misses can both parse, and
            // the later put replaces the earlier entry.
            if (xslTransformerTemplates == null) {

                if (_logger.isLoggable(Level.FINE)) {
                    _logger.log(Level.FINE, "template not found in cache - parsing file ...");
                }

                // Not found, so parse it.
                Source xslSource = null;
                DSWSErrorListener l = null;
                boolean parseErrors = false;
                String errorSummary = null;
                try {
                    xslSource = getConfigurationResolver().getXSLTDocument(xslInputDocName);
                    // A resolver that returns no source for the name fails with code 12.
                    if (xslSource == null) {
                        String message = LogMsgFormatter.log(2, DSWSSharedMessages.DSWS_SHARED_MSG032, new Object[] { "",
                                xslInputDocName });
                        _logger.log(Level.SEVERE, message);
                        throw new DSWSException(message, 12);
                    }

                    TransformerFactory tf = getXSLTTransformerFactory();
                    synchronized (tf) {
                        l = (DSWSErrorListener) tf.getErrorListener();
                        // The factory's listener is shared by every parse, so it is reset here so that
                        // only this document's errors are counted.
                        l.reset();

                        xslTransformerTemplates = tf.newTemplates(xslSource);
                        parseErrors = l.hasErrors();
                        if (parseErrors) {
                            errorSummary = l.getErrorSummary();
                        }
                    }
                } catch (DSWSException ex) {
                    // This rethrow keeps an existing DSWSException from being wrapped again by the
                    // general catch below.
                    throw ex;
                } catch (Exception ex) {
                    _logger.log(Level.SEVERE, LogMsgFormatter.log(2, DSWSSharedMessages.DSWS_SHARED_MSG022, new Object[] { "",
                            xslInputDocName, "" }), ex);
                    throw new DSWSException(ex);
                }
                // newTemplates can return even after errors were reported to the listener. These
                // errors fail the parse with code 12, and the result is not cached.
                if (parseErrors) {
                    String message = LogMsgFormatter.log(2, DSWSSharedMessages.DSWS_SHARED_MSG022, new Object[] { "",
                            xslInputDocName, errorSummary });
                    _logger.log(Level.SEVERE, message);
                    throw new DSWSException(message, 12);
                }

                // Cache the template data for next reuse
                _xslTransformerTemplates.put(xslInputDocName, xslTransformerTemplates);
            }
        }

        if (_logger.isLoggable(Level.FINE)) {
            _logger.log(Level.FINE, LogMsgFormatter.traceExit(this.getClass(), "parseInputXslt()"));
        }

        return xslTransformerTemplates;
    }

    /**
     * XSL Transformer Templates
     * 
     * @return _xslTransformerTemplates <Hashtable>
     */
    public Hashtable getXslTransformerTemplates() {
        return _xslTransformerTemplates;
    }

}
