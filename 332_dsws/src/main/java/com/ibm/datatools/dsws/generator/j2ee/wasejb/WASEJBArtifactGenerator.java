package com.ibm.datatools.dsws.generator.j2ee.wasejb;

import com.ibm.datatools.dsws.generator.DSWSGeneratorMessages;
import com.ibm.datatools.dsws.generator.ServiceMetadataGenerator;
import com.ibm.datatools.dsws.generator.Utils;
import com.ibm.datatools.dsws.generator.j2ee.J2EEArtifactGenerator;
import com.ibm.datatools.dsws.shared.DSWSException;
import com.ibm.datatools.dsws.shared.LogMsgFormatter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStreamWriter;
import java.io.StringReader;
import java.io.Writer;
import java.sql.Connection;
import java.util.jar.Attributes;
import java.util.jar.Manifest;

import javax.xml.transform.OutputKeys;
import javax.xml.transform.Templates;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.sax.SAXSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Element;
import org.xml.sax.InputSource;
import org.xml.sax.XMLReader;
import org.xml.sax.helpers.XMLReaderFactory;

/**
 * Generates the WebSphere EAR layout for a service: an EJB module, a Web module and a JMS Router
 * module. For the JSR_109 and JAX_WS SOAP engines it also creates the EAR META-INF structure. The
 * JAX_WS engine selects different ejb-jar.xml content, a different JMS endpoint URL form and a lib
 * directory on the Class-Path.
 */
public class WASEJBArtifactGenerator extends J2EEArtifactGenerator
{
  // the relative path to the ejbModule directory, relative to the root
  // of the specified/defaulted path-to-ejb-content-dir
  public final static String PATH_TO_EJB_MODULE_DIR = File.separatorChar + "ejbModule";

  // the default relative path to the EAR module EJB content directory a
  // relative to the root of the artifact dir
  public final static String DEFAULT_PATH_TO_EJB_CONTENT = File.separatorChar + "EJBContent";

  // the default relative path to the EAR module JMS Router content directory a
  // relative to the root of the artifact dir
  public final static String DEFAULT_PATH_TO_JMS_CONTENT = File.separatorChar + "JMSContent";

  // the path to the root of the EJB content directory
  private String _pathToEJBContent = null;

  // the path to the root of the JMS Router content directory
  private String _pathToJMSContent = null;

  /**
   * These are EAR property keys. Their values are resolved through getEARProperty, where the
   * "$defaultValue$" marker becomes a name derived from the service name.
   */
  public static final String EAR_EJB_MODULE_URI = "artifact.earEjbModuleUri";
  public static final String EAR_JMSROUTER_MODULE_URI = "artifact.earJmsRouterModuleUri";

  /**
   * This is a generator property key. Its default resolves through getProperty to
   * "jms/<service>Queue".
   */
  public static final String PROP_JMS_QUEUE_NAME = "artifact.jmsQueueName";

  public static final String PROP_JMS_QCF_NAME = "artifact.jmsQCFName";

  // the ejb-jar.xml generator XSLT file to use
  private static final String _ejb_jar_xml_EJB_GeneratorXSLT = "generateEjbJarXML_EJB.j2ee14.xsl";

  // the ibm-webservices-bnd.xmi generator XSLT file to use
  private static final String _ibm_webservices_bnd_XMI_GeneratorXSLT = "generate_ibm_webservices_bnd_xmi.xsl";

  // the ejb-jar.xml generator template to run
  private static volatile Templates _ejb_jar_xml_EJB_GeneratorTemplate = null;

  // the ibm-webservices-bnd.xmi generator template to run
  private static volatile Templates _ibm_webservices_bnd_XMI_GeneratorTemplate = null;

  // the ejb-jar.xml generator XSLT file to use for jaxws
  private static final String _ejb_jar_xml_EJB__JAXWS_GeneratorXSLT = "generateEjbJarXML_EJB.javaee.xsl";

  // the ejb-jar.xml generator template to run for jaxws service
  private static volatile Templates _ejb_jar_xml_EJB_JAXWS_GeneratorTemplate = null;

  /**
   * This lock object guards the lazy creation of all three static templates.
   */
  private static final Object syncObj = new Object();

  private String soapEngine = "";

  public WASEJBArtifactGenerator(ServiceMetadataGenerator smg, String propertiesResourceName)
    throws DSWSException
  {
    // The parent constructor must run first so that properties and the SOAP engine can be read.
    // EAR artifact generation is always switched on for this generator, so isValid always checks
    // both module URIs.
    super(smg, propertiesResourceName);
    super.setGenerateEARArtifacts(true);
    // get the selected soap engine
    soapEngine = super.getSOAPEngine();
    //mark unset props as $defaultValue$ so that the service-specific default is used.
    if(getEARProperty(EAR_EJB_MODULE_URI) == null)
        setEARProperty(EAR_EJB_MODULE_URI,"$defaultValue$");
    // An unset property is stored as the marker "$defaultValue$". The getEARProperty and
    // getProperty overrides replace the marker with a name built from the service name when it is
    // read, so the default follows the service name at read time rather than at construction. For
    // example, service "Foo" gives "FooEJB.jar", "FooJMSRouter.jar", "jms/FooQueue" and
    // "jms/FooQCF".
    if(getEARProperty(EAR_JMSROUTER_MODULE_URI) == null)
        setEARProperty(EAR_JMSROUTER_MODULE_URI,"$defaultValue$");
    if( getProperty(PROP_JMS_QUEUE_NAME) == null)
        setProperty(PROP_JMS_QUEUE_NAME,"$defaultValue$");
    if( getProperty(PROP_JMS_QCF_NAME) == null)
        setProperty(PROP_JMS_QCF_NAME,"$defaultValue$");
  }

  /**
   * Creates an empty EJB module directory structure.
   * <p>
   * Method called by method createModuleStructure()
   * </p>
   *
   * @throws DSWSException
   */
  private void createEJBModuleStructure()
    throws DSWSException
  {
    // The META-INF directory serves as the resource directory, so it is created before the wsdl
    // and xslt subdirectories and before the manifest is written into it. mkdirs also creates any
    // missing parents.
    File ejbModule = new File(getPathToEJBejbModuleDir());
    if (!ejbModule.exists())
      ejbModule.mkdirs();

    File moduleResources = new File(getPathToResourceDir());
    if (!moduleResources.exists())
      moduleResources.mkdirs();

    File moduleWSDLDir = new File(this.getPathToWsdlDir(this.getPathToResourceDir()));
    if (!moduleWSDLDir.exists())
      moduleWSDLDir.mkdirs();

    File moduleXSLTDir = new File(this.getPathToXsltDir(this.getPathToResourceDir()));
    if (!moduleXSLTDir.exists())
      moduleXSLTDir.mkdirs();

    createMANIFESTMF("ejb");

  }

  /**
   * Returns the path to the EJB module META-INF directory.
   *
   * @return The path to the EJB module META-INF directory.
   */
  public String getPathToEJBMetaInfDir()
  {
    return getPathToEarMetaInfDir(getPathToEJBejbModuleDir());
  }

  /**
   * Returns the path to the EJB module <code>ejbModule</code> directory.
   *
   * @return The path to the EJB module <code>ejbModule</code> directory.
   */
  public String getPathToEJBejbModuleDir()
  {
    // The path is plain string concatenation with File.separatorChar. For example, an artifact dir
    // of "/out" on Unix gives "/out/EJBContent/ejbModule". A content path that ends with a
    // separator would produce a doubled separator.
    return getPathToEJBejbModuleDir(getPathToEJBContent());
  }

  /**
   * Returns the path to the EJB module <code>ejbModule</code> directory given the
   * path to the EJB content.
   *
   * @param pathToEJBContent
   *          The path to the EJB content.
   * @return The path to the EJB module <code>ejbModule</code> directory.
   */
  protected String getPathToEJBejbModuleDir(String pathToEJBContent)
  {
    StringBuffer p = new StringBuffer();
    p.append(pathToEJBContent);
    p.append(PATH_TO_EJB_MODULE_DIR);
    return p.toString();
  }

  /**
   * This method returns the path to the root of the content directory of
   * the EJB module. This value may be explicitly set by
   * <code>setPathToEJBContentDir(String)</code>. If the value has not been
   * explicitly set, then the value defaults to
   * "<em>artifact-dir</em>/EJBContent".
   *
   * @return A <code>String</code> containing the path to the root of the content
   *         directory of the EJB module.
   **/
  public String getPathToEJBContent()
  {
    // A null field means the path has not been set, and the default is then computed on every call
    // from the current artifact directory, for example "/out/EJBContent". A value set explicitly
    // is returned exactly as given.
    if (_pathToEJBContent == null)
    {
      StringBuffer ejbContentDir = new StringBuffer();
      ejbContentDir.append(getArtifactDir());
      ejbContentDir.append(DEFAULT_PATH_TO_EJB_CONTENT);

      return ejbContentDir.toString();
    }
    else
      return _pathToEJBContent;
  }

  public void setPathToEJBContentDir(String pathToEJBContentDir)
  {
    _pathToEJBContent = pathToEJBContentDir;
  }

  // override getEARProperty method to append service name to default
  public String getEARProperty(String propertyName)
  {
    // Only the exact marker string is replaced, and only for the two module URI keys. Any other
    // key, or any value set explicitly, is returned unchanged. A null from the parent stays null.
    String propertyValue = super.getEARProperty(propertyName);

    if (propertyValue != null && propertyValue.equals("$defaultValue$"))
    {
      if (propertyName.equals(EAR_EJB_MODULE_URI))
      {
        propertyValue = new StringBuffer()
                              .append(_smg.getServiceName())
                              .append("EJB")
                              .append(".jar")
                              .toString();
      }
      if (propertyName.equals(EAR_JMSROUTER_MODULE_URI))
      {
        propertyValue = new StringBuffer()
                              .append(_smg.getServiceName())
                              .append("JMSRouter")
                              .append(".jar")
                              .toString();
      }
    }

    return propertyValue;
  }

  /**
   * Runs the parent checks first. A module URI that reads as null fails with error code 44, naming
   * the missing key in the message.
   */
  public boolean isValid() throws DSWSException
  {
    super.isValid();
    if (generateEARArtifacts())
    {
      String propertyKey = EAR_EJB_MODULE_URI;
      if (this.getEARProperty(propertyKey) == null)
      {
        String message = LogMsgFormatter.log(3,
        DSWSGeneratorMessages.DSWS_GENERATOR_MSG001,
        propertyKey);
        throw new DSWSException(message, 44);
      }
      propertyKey = EAR_JMSROUTER_MODULE_URI;
      if (this.getEARProperty(propertyKey) == null)
      {
        String message = LogMsgFormatter.log(3,
        DSWSGeneratorMessages.DSWS_GENERATOR_MSG001,
        propertyKey);
        throw new DSWSException(message, 44);
      }
    }
    return true;
  }

  /**
   * Creates an empty Web module directory structure.
   * <p>
   * Method called by createModuleStructure()
   * </p>
   *
   * @throws DSWSException
   */
  private void createWebModuleStructure()
    throws DSWSException
  {
    File webWebInf = new File(getPathToWebWebInfDir());
    if (!webWebInf.exists())
      webWebInf.mkdirs();

    File webMetaInf = new File(getPathToWebMetaInfDir());
    if (!webMetaInf.exists())
      webMetaInf.mkdirs();

    File webLib = new File(getPathToWebLibDir());
    if (!webLib.exists())
      webLib.mkdirs();

    createMANIFESTMF("web");

  }

  /**
   * Creates an empty JMS Router module directory structure.
   * <p>
   * Method called by method createModuleStructure()
   * </p>
   *
   * @throws DSWSException
   */
  private void createJMSRouterModuleStructure()
    throws DSWSException
  {
    File jmsRouterEjbModule = new File(getPathToJMSRouterEjbModuleDir());
    if (!jmsRouterEjbModule.exists())
      jmsRouterEjbModule.mkdirs();

    File jmsRouterMetaInf = new File(getPathToJMSRouterMetaInfDir());
    if (!jmsRouterMetaInf.exists())
      jmsRouterMetaInf.mkdirs();

    createMANIFESTMF("jmsRouter");

  }

  /**
   * Returns the path to the JMS Router module <code>ejbModule</code> directory.
   *
   * @return The path to the JMS Router module <code>ejbModule</code> directory.
   */
  public String getPathToJMSRouterEjbModuleDir()
  {
    // The JMS Router module reuses the EJB layout rule, so its classes go under "<JMS
    // content>/ejbModule".
    return getPathToEJBejbModuleDir(getPathToJMSContent());
  }

  /**
   * This method returns the path to the root of the content directory of the
   * JMS Router module. This value may be explicitly set by
   * <code>setPathToJMSContentDir(String)</code>. If the value has not been
   * explicitly set, then the value defaults to
   * "<em>artifact-dir</em>/JMSContent".
   *
   * @return A <code>String</code> containing the path to the root of the content
   *         directory of the JMS Router module.
   **/
  public String getPathToJMSContent()
  {
    // The same rule applies here, defaulting to "<artifact-dir>/JMSContent", for example
    // "/out/JMSContent".
    if (_pathToJMSContent == null)
    {
      StringBuffer ejbContentDir = new StringBuffer();
      ejbContentDir.append(getArtifactDir());
      ejbContentDir.append(DEFAULT_PATH_TO_JMS_CONTENT);

      return ejbContentDir.toString();
    }
    else
      return _pathToJMSContent;
  }

  /**
   * Returns the path to the JMS Router module META-INF directory.
   *
   * @return The path to the JMS Router module META-INF directory.
   */
  public String getPathToJMSRouterMetaInfDir()
  {
    return getPathToEarMetaInfDir(getPathToJMSRouterEjbModuleDir());
  }

  public String getJMSSOAPEndpointUrl()
  {
    String jmsSoapEndpointUrl = super.getJMSSOAPEndpointUrl();
    // An endpoint URL set in the parent always wins. Otherwise the URL is built from the resolved
    // queue and connection factory names. For service "Foo" with JAX_WS this gives
    // "jms:jndi:jms/FooQueue?jndiConnectionFactoryName=jms/FooQCF&targetService=FooSOAPJMS". Any
    // other engine gives
    // "jms:/queue?destination=jms/FooQueue&connectionFactory=jms/FooQCF&targetService=FooSOAPJMS".
    if (jmsSoapEndpointUrl == null)
      if (soapEngine.equals("JAX_WS"))
        jmsSoapEndpointUrl = new StringBuffer().append("jms:jndi:").append(getProperty(PROP_JMS_QUEUE_NAME)).append(
          "?jndiConnectionFactoryName=").append(getProperty(PROP_JMS_QCF_NAME)).append("&targetService=").append(
          this.getServiceMetadataGenerator().getServiceName()).append("SOAPJMS").toString();
      else
      jmsSoapEndpointUrl = new StringBuffer().append("jms:/queue?destination=").append(getProperty(PROP_JMS_QUEUE_NAME)).append(
          "&connectionFactory=").append(getProperty(PROP_JMS_QCF_NAME)).append("&targetService=").append(
          this.getServiceMetadataGenerator().getServiceName()).append("SOAPJMS").toString();

    return jmsSoapEndpointUrl;
  }

  // override getProperty method to append service name to default
  public String getProperty(String propertyName)
  {
    // Both default rules check the marker independently, but a key can match at most one of them.
    // For example, for service "Foo" the queue name resolves to "jms/FooQueue" and the connection
    // factory name to "jms/FooQCF".
    String propertyValue = super.getProperty(propertyName);

    if (propertyValue != null && propertyValue.equals("$defaultValue$") && propertyName.equals(PROP_JMS_QUEUE_NAME))
    {
      propertyValue = new StringBuffer()
                              .append("jms/")
                              .append(_smg.getServiceName())
                              .append("Queue")
                              .toString();
    }
    if (propertyValue != null && propertyValue.equals("$defaultValue$") && propertyName.equals(PROP_JMS_QCF_NAME))
    {
      propertyValue = new StringBuffer()
                              .append("jms/")
                              .append(_smg.getServiceName())
                              .append("QCF")
                              .toString();
    }
    return propertyValue;
  }

  public void setPathToJMSContentDir(String pathToJmsRouterDir)
  {
    _pathToJMSContent = pathToJmsRouterDir;
  }

  public boolean generate(Element doc, Element serviceDataDoc, Connection dadxServiceDataConnection)
    throws DSWSException
  {
    // The parent generation runs before the EJB descriptors are written. The DOM is serialized
    // once and the same XML string feeds every transformation below.
    super.generate(doc, serviceDataDoc, dadxServiceDataConnection);

    String docAsXML = LogMsgFormatter.getDomElementAsString(doc);

    if (soapEngine.equals("JAX_WS"))
      generateEjbJarXML_JAXWS(getPathToEJBMetaInfDir(), docAsXML, soapEngine );
    else
      generateEjbJarXML(getPathToEJBMetaInfDir(), docAsXML, soapEngine);

    // The bindings file is written for every engine. Its template is built by
    // initializeXSLTProcessor whatever the engine.
    generate_ibm_webservices_bnd_XMI(getPathToEJBMetaInfDir(), docAsXML, soapEngine);

    try
    {
      // The JMS Router ejb-jar.xml is a fixed resource copied as-is, not generated. Only the
      // engine decides which copy is used, and it lands in the JMS Router META-INF directory.
      if (soapEngine.equals("JAX_WS"))
      	Utils.copyFile(getClass().getResourceAsStream("ejbJarXML_JMSRouter.javaee.xml"),
                     new File(new StringBuffer().append(getPathToJMSRouterMetaInfDir())
                                    .append(File.separatorChar)
                                    .append("ejb-jar.xml")
                                    .toString()));
      // use ejbJarXML_JMSRouter.j2ee14.xml for default and JSR 109 soap engine
      else
      	Utils.copyFile(getClass().getResourceAsStream("ejbJarXML_JMSRouter.j2ee14.xml"),
                     new File(new StringBuffer().append(getPathToJMSRouterMetaInfDir())
                                    .append(File.separatorChar)
                                    .append("ejb-jar.xml")
                                    .toString()));
    }
    catch (IOException exception)
    {
      throw new DSWSException(exception);
    }

    return true;
  }

  /**
   * Returns the path to the EJB module resource directory.
   *
   * @return The path to the EJB module resource directory.
   */
  public String getPathToResourceDir()
  {
    // Resources such as the wsdl and xslt directories live under the EJB module's META-INF
    // directory.
    return getPathToEJBMetaInfDir();
  }

  /**
   * The JSR_109 engine uses the parent's EAR structure, while JAX_WS uses this class's version,
   * which adds the EAR lib directory. Any other engine creates no EAR structure here. The three
   * module structures are created in every case.
   */
  protected void createModuleStructure()
    throws DSWSException
  {
    if (this.getSOAPEngine().equals("JSR_109"))
    {
      super.createEarModuleStructure();
    }
    else if (this.getSOAPEngine().equals("JAX_WS"))
    {
      createEarModuleStructure();
    }

    // Create EJB module structure
    createEJBModuleStructure();

    // Create Web module structure
    createWebModuleStructure();

    // Create JMS Router module structure
    createJMSRouterModuleStructure();
  }

  /**
   * The lib directory is only created for JAX_WS. That matches the "lib/dswsRuntime.jar"
   * Class-Path entry written into the EJB manifest for that engine.
   */
  protected void createEarModuleStructure()
  {
    File earMetaInf = new File(getPathToEarMetaInfDir());
    if (!earMetaInf.exists())
      earMetaInf.mkdirs();
    if (this.getSOAPEngine().equals("JAX_WS"))
    {
      File earLib = new File(getPathToEarContentLibDir());
      if (!earLib.exists())
        earLib.mkdirs();
    }
  }

  protected String getPathToEarContentLibDir()
  {
    return getPathToWebLibDir(getPathToEarContent());
  }

  /**
   * Overwrites ejb-jar.xml in the given META-INF directory using the template compiled for every
   * engine but JAX_WS. The directory must already exist, otherwise FileOutputStream fails and the
   * error is wrapped in a DSWSException.
   */
  public static void generateEjbJarXML(String pathToEJBMetaInfDir, String docAsXML, String soapEngine)
    throws DSWSException
  {

    // initialize xsl template
    initializeXSLTProcessor(soapEngine);

    try
    {
      InputStream in = null;
      Transformer transformer = null;
      Writer writer = null;
      FileOutputStream fos = null;
      XMLReader xmlReader = null;
      String encoding = "UTF-8";

      // open FileOutputStream for the ejb-jar.xml
      fos = new FileOutputStream(new StringBuffer().append(pathToEJBMetaInfDir)
                                     .append(File.separatorChar)
                                     .append("ejb-jar.xml")
                                     .toString());
      try
      {
      // open OutputStreamWriter for the FileOutputStream
      writer = new OutputStreamWriter(fos, encoding);

      // create a new SAX XML reader
      xmlReader = XMLReaderFactory.createXMLReader();
      // The input document is parsed with the same namespace settings used for the stylesheets, so
      // the input keeps its namespace prefixes and declarations.
      xmlReader.setFeature("http://xml.org/sax/features/namespace-prefixes", true);
      xmlReader.setFeature("http://xml.org/sax/features/namespaces", true);
      
      // satisfy this transformer's input needs with a SAXSource bound to the
      // docAsXML parameter
      SAXSource xsltSource = new SAXSource(xmlReader, new InputSource(new StringReader(docAsXML)));

      transformer = _ejb_jar_xml_EJB_GeneratorTemplate.newTransformer();
      // The same encoding is given to the writer and to the transformer, so the declared XML
      // encoding matches the bytes written.
      transformer.setOutputProperty(OutputKeys.ENCODING, encoding);
      transformer.setOutputProperty(OutputKeys.INDENT, "yes");
      try // xalan specific, may not work on other implementations
      {
        // An implementation that does not recognize this key throws IllegalArgumentException. That
        // case is ignored and only affects indentation width.
        transformer.setOutputProperty("{http://xml.apache.org/xslt}indent-amount", "2");
      }
      catch (IllegalArgumentException e)
      // ignore it, if the above property isn't supported
      {
      }

      // perform the transformation
      transformer.transform(xsltSource, new StreamResult(writer));

      // The writer is closed before the stream so that buffered characters are flushed to the file
      // first.
      writer.close();
      }
      finally
      {
        fos.close();
      }
    }
    catch (Exception exception)
    {
      throw new DSWSException(exception);
    }

  }

  /**
   * Same steps as generateEjbJarXML, but uses the JAX_WS template. This writes to the same
   * ejb-jar.xml file name.
   */
  public static void generateEjbJarXML_JAXWS(String pathToEJBMetaInfDir, String docAsXML, String soapEngine)
    throws DSWSException
  {

    // initialize xsl template
    initializeXSLTProcessor(soapEngine);

    try
    {
      InputStream in = null;
      Transformer transformer = null;
      Writer writer = null;
      FileOutputStream fos = null;
      XMLReader xmlReader = null;
      String encoding = "UTF-8";

      // open FileOutputStream for the ejb-jar.xml
      fos = new FileOutputStream(new StringBuffer().append(pathToEJBMetaInfDir)
                                     .append(File.separatorChar)
                                     .append("ejb-jar.xml")
                                     .toString());
      try
      {
      // open OutputStreamWriter for the FileOutputStream
      writer = new OutputStreamWriter(fos, encoding);

      // create a new SAX XML reader
      xmlReader = XMLReaderFactory.createXMLReader();
      xmlReader.setFeature("http://xml.org/sax/features/namespace-prefixes", true);
      xmlReader.setFeature("http://xml.org/sax/features/namespaces", true);
      
      // satisfy this transformer's input needs with a SAXSource bound to the
      // docAsXML parameter
      SAXSource xsltSource = new SAXSource(xmlReader, new InputSource(new StringReader(docAsXML)));

      transformer = _ejb_jar_xml_EJB_JAXWS_GeneratorTemplate.newTransformer();
      transformer.setOutputProperty(OutputKeys.ENCODING, encoding);
      transformer.setOutputProperty(OutputKeys.INDENT, "yes");
      try // xalan specific, may not work on other implementations
      {
        transformer.setOutputProperty("{http://xml.apache.org/xslt}indent-amount", "2");
      }
      catch (IllegalArgumentException e)
      // ignore it, if the above property isn't supported
      {
      }

      // perform the transformation
      transformer.transform(xsltSource, new StreamResult(writer));

      writer.close();
      }
      finally
      {
        fos.close();
      }
    }
    catch (Exception exception)
    {
      throw new DSWSException(exception);
    }

  }

  /**
   * Overwrites ibm-webservices-bnd.xmi in the given directory. Every checked or runtime failure,
   * including the transform, is rethrown as a DSWSException.
   */
  public static void generate_ibm_webservices_bnd_XMI(String pathToEJBMetaInfDir, String docAsXML, String soapEngine)
    throws DSWSException
  {

    // initialize xsl template
    initializeXSLTProcessor(soapEngine);

    try
    {
      InputStream in = null;
      Transformer transformer = null;
      Writer writer = null;
      FileOutputStream fos = null;
      XMLReader xmlReader = null;
      String encoding = "UTF-8";

      // open FileOutputStream for the ibm-webservices-bnd.xmi
      fos = new FileOutputStream(new StringBuffer().append(pathToEJBMetaInfDir)
                                     .append(File.separatorChar)
                                     .append("ibm-webservices-bnd.xmi")
                                     .toString());
      try
      {
      // open OutputStreamWriter for the FileOutputStream
      writer = new OutputStreamWriter(fos, encoding);

      // create a new SAX XML reader
      xmlReader = XMLReaderFactory.createXMLReader();
      xmlReader.setFeature("http://xml.org/sax/features/namespace-prefixes", true);
      xmlReader.setFeature("http://xml.org/sax/features/namespaces", true);
      
      // satisfy this transformer's input needs with a SAXSource bound to the
      // docAsXML parameter
      SAXSource xsltSource = new SAXSource(xmlReader, new InputSource(new StringReader(docAsXML)));

      transformer = _ibm_webservices_bnd_XMI_GeneratorTemplate.newTransformer();
      transformer.setOutputProperty(OutputKeys.ENCODING, encoding);
      transformer.setOutputProperty(OutputKeys.INDENT, "yes");
      try // xalan specific, may not work on other implementations
      {
        transformer.setOutputProperty("{http://xml.apache.org/xslt}indent-amount", "2");
      }
      catch (IllegalArgumentException e)
      // ignore it, if the above property isn't supported
      {
      }

      // perform the transformation
      transformer.transform(xsltSource, new StreamResult(writer));

      writer.close();
      }
      finally
      {
        fos.close();
      }
    }
    catch (Exception exception)
    {
      throw new DSWSException(exception);
    }

  }

  /**
   * The templates are static and shared by every instance, so each XSLT is compiled at most once
   * per class load. A null template is checked again inside syncObj so that concurrent callers do
   * not both compile it. Only the ejb-jar template for the given engine is built, while the
   * bindings template is always built. Any failure, including a missing stylesheet resource, is
   * wrapped in a DSWSException.
   */
  private static void initializeXSLTProcessor(String soapEngine)
    throws DSWSException
  {
    // The factory is created lazily and only when some template still needs compiling. It is
    // shared by the branches within this one call.
    TransformerFactory transformerFactory = null;

    if (!soapEngine.equals("JAX_WS"))
    {
      if (_ejb_jar_xml_EJB_GeneratorTemplate == null)
      {

        try
        {
          if (transformerFactory == null)
          {
            transformerFactory = TransformerFactory.newInstance();
          }

          if (_ejb_jar_xml_EJB_GeneratorTemplate == null)
          {
            synchronized (syncObj)
            {
              if (_ejb_jar_xml_EJB_GeneratorTemplate == null)
              {
                // create a new SAX XML reader
                XMLReader xmlReader = XMLReaderFactory.createXMLReader();
                // With namespace-prefixes set, the parser reports xmlns attributes, so the
                // stylesheet's namespace declarations reach the template compiler through SAX.
                xmlReader.setFeature("http://xml.org/sax/features/namespace-prefixes", true);
                xmlReader.setFeature("http://xml.org/sax/features/namespaces", true);
                
                // create a template from the given XSL source file
                _ejb_jar_xml_EJB_GeneratorTemplate = transformerFactory
                  .newTemplates(
                    new SAXSource(xmlReader,
                    new InputSource(WASEJBArtifactGenerator.class
                      .getResourceAsStream(_ejb_jar_xml_EJB_GeneratorXSLT))));
              }
            }
          }

        }
        catch (Exception exception)
        {
          throw new DSWSException(exception);
        }
      }
    }
    if (soapEngine.equals("JAX_WS"))
    {
      if (_ejb_jar_xml_EJB_JAXWS_GeneratorTemplate == null)
      {

        try
        {
          if (transformerFactory == null)
          {
            transformerFactory = TransformerFactory.newInstance();
          }

          if (_ejb_jar_xml_EJB_JAXWS_GeneratorTemplate == null)
          {
            synchronized (syncObj)
            {
              if (_ejb_jar_xml_EJB_JAXWS_GeneratorTemplate == null)
              {
                // create a new SAX XML reader
                XMLReader xmlReader = XMLReaderFactory.createXMLReader();
                xmlReader.setFeature("http://xml.org/sax/features/namespace-prefixes", true);
                xmlReader.setFeature("http://xml.org/sax/features/namespaces", true);
                
                // create a template from the given XSL source file
                _ejb_jar_xml_EJB_JAXWS_GeneratorTemplate = transformerFactory
                  .newTemplates(
                    new SAXSource(
                    xmlReader,
                    new InputSource(
                      WASEJBArtifactGenerator.class
                        .getResourceAsStream(_ejb_jar_xml_EJB__JAXWS_GeneratorXSLT))));
              }
            }
          }

        }
        catch (Exception exception)
        {
          throw new DSWSException(exception);
        }
      }
    }

    if (_ibm_webservices_bnd_XMI_GeneratorTemplate == null)
    {

      try
      {
        if (transformerFactory == null)
        {
          transformerFactory = TransformerFactory.newInstance();
        }

        if (_ibm_webservices_bnd_XMI_GeneratorTemplate == null)
        {
          synchronized (syncObj)
          {
            if (_ibm_webservices_bnd_XMI_GeneratorTemplate == null)
            {
              // create a new SAX XML reader
              XMLReader xmlReader = XMLReaderFactory.createXMLReader();
              xmlReader.setFeature("http://xml.org/sax/features/namespace-prefixes", true);
              xmlReader.setFeature("http://xml.org/sax/features/namespaces", true);
              
              // create a template from the given XSL source file
              _ibm_webservices_bnd_XMI_GeneratorTemplate = transformerFactory
                .newTemplates(
                  new SAXSource(xmlReader,
                  new InputSource(WASEJBArtifactGenerator.class
                    .getResourceAsStream(_ibm_webservices_bnd_XMI_GeneratorXSLT))));
            }
          }
        }

      }
      catch (Exception exception)
      {
        throw new DSWSException(exception);
      }
    }

  }

  /**
   * Writes META-INF/MANIFEST.MF for the named module type, compared case-insensitively. An
   * unrecognized type writes nothing.
   */
  private void createMANIFESTMF(String moduleType)
    throws DSWSException
  {
    try
    {
      Manifest manifest = new Manifest();
      Attributes attr = manifest.getMainAttributes();
      // Manifest-Version is set first because a JAR manifest's main section is expected to begin
      // with it.
      attr.put(Attributes.Name.MANIFEST_VERSION, "1.0");
      if (moduleType.equalsIgnoreCase("ejb"))
      {
        String prefix = "";

        String classPath = "";
        if (soapEngine.equals("JAX_WS"))
        {
          // The EJB Class-Path points to the runtime jar in the EAR lib directory for JAX_WS, and
          // at the EAR root for other engines. The prefix is empty, so the entries are exactly
          // "lib/dswsRuntime.jar" and "dswsRuntime.jar".
          classPath = new StringBuffer().append(prefix).append("lib/dswsRuntime.jar").toString();
        }
        else
        {
          classPath = new StringBuffer().append(prefix).append("dswsRuntime.jar").toString();
        }

        attr.put(Attributes.Name.CLASS_PATH, classPath);

        writeManifest(manifest, new StringBuffer().append(getPathToEJBMetaInfDir())
                                                  .append(File.separatorChar)
                                                  .append("MANIFEST.MF")
                                                  .toString());
      }
      else if (moduleType.equalsIgnoreCase("jmsRouter"))
      {
        // The Class-Path is the resolved EJB module URI, for example "FooEJB.jar" for service
        // "Foo". This makes the router classes able to see the EJB module.
        attr.put(Attributes.Name.CLASS_PATH, getEARProperty(EAR_EJB_MODULE_URI));
        writeManifest(manifest, new StringBuffer().append(getPathToJMSRouterMetaInfDir())
                                                  .append(File.separatorChar)
                                                  .append("MANIFEST.MF")
                                                  .toString());
      }
      else if (moduleType.equalsIgnoreCase("web"))
      {
        // The Web module also references the EJB jar by its resolved module URI.
        attr.put(Attributes.Name.CLASS_PATH, getEARProperty(EAR_EJB_MODULE_URI));
        writeManifest(manifest, new StringBuffer().append(getPathToWebMetaInfDir())
                                                  .append(File.separatorChar)
                                                  .append("MANIFEST.MF")
                                                  .toString());
      }   
    }
    catch (Exception e)
    {
      throw new DSWSException(e);
    }
  }

  private static void writeManifest(Manifest manifest, String path)
    throws IOException
  {
    FileOutputStream out = new FileOutputStream(path);
    try
    {
      manifest.write(out);
    }
    finally
    {
      out.close();
    }
  }
}
