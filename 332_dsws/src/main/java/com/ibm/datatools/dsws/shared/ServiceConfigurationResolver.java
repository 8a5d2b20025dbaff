package com.ibm.datatools.dsws.shared;

import java.io.InputStream;

import javax.xml.transform.Source;
import javax.xml.transform.TransformerException;
import javax.xml.transform.URIResolver;

import org.w3c.dom.Element;

/**
 * Retrieves configuration information about the service. This can include additional XML resources and the XML Data for the service descriptors.<br>
 */
public interface ServiceConfigurationResolver extends URIResolver {

    /**
     * Returns XML Data Source of the configuration.
     * 
     * @return an element containing the configuration data for the service.
     */
    public Element getConfiguration() throws DSWSException;

    /**
     * Returns a XML document containing the Stylesheet transform document
     * 
     * @param xsltInput <String> stringValue of a XSLT file attribute: e.g. "data-xslt-input", "data-xslt-output", "response-xslt", "wsdl-xslt"
     * @return Source
     */
    public Source getXSLTDocument(String xsltInput) throws DSWSException;

    /**
     * Returns the WSDL used by the service.
     * 
     * @return wsdl <Element> WSDL root element.
     * @throws DSWSException
     */
    public Element getWSDLDocument() throws DSWSException;

    /**
     * Returns an input stream to a resource accessible from the service.
     * 
     * @return A stream for the resource.
     * @throws DSWSException
     *             If a problem occurs retrieving the resource.
     */
    public InputStream getResource(String theResource) throws DSWSException;

    /**
     * Returns the PDQ XML file to use for the service descriptor.
     * 
     * @return A stream for the pdq.xml file.
     * @throws DSWSException
     *             If a problem occurs retrieving the pdq.xml file.
     */
    public InputStream getPDQXMLFile() throws DSWSException;

    /**
     * Perform URI resolution on a XSLT Transformation to retrieve an external resource such as an <xsl:include . . . /> or <xsl:import
     * . . . />
     * 
     * @param href
     *            (Uniform Resource Identifier) reference attribute to retrieve the resource
     * @param base
     *            contains the retrieved document which caused the call to resolve()
     * @return Returns a javax.xml.transform.Source object
     */
    public Source resolve(String href, String base) throws TransformerException;

    /**
     * Get the service name associated with the configuration.
     * 
     * @return serviceName <String> service name
     */
    public String getServiceName() throws DSWSException;
}
