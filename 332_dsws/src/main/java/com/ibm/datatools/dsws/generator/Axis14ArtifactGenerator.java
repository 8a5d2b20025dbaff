package com.ibm.datatools.dsws.generator;

import com.ibm.datatools.dsws.shared.DSWSException;
import com.ibm.datatools.dsws.shared.LogMsgFormatter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.io.StringReader;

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
 * A subclass of SOAPEngineArtifactGenerator that generates an Axis 1.4 server-side
 * deployment descriptor.
 */
public class Axis14ArtifactGenerator 
    extends SOAPEngineArtifactGenerator 
{
  private final static String _axis14GeneratorXSLT = "com/ibm/datatools/dsws/generator/generateAxis14DeploymentDescriptor.xsl";
  /**
   * Compiled once and shared by every instance; Templates objects can be reused across threads,
   * but each transform still needs its own Transformer.
   */
  private static volatile Templates _axis14GeneratorTemplate = null;
  private static final Object syncObj = new Object();
  /**
   * A constructor invoked by the associated J2EEArtifactGenerator.
   * @param j2eeGen a reference to the J2EEArtifactGenerator.
   */
  public Axis14ArtifactGenerator(J2EEArtifactGenerator j2eeGen)
  {
    super(j2eeGen);
  }
  
  /**
   * Generate the Axis 1.4 deployment descriptor.
   * @param serviceConfig the DSC configuration data for this service.
   * @param wsdl the DWSDL for this service.
   * @return true if successful, false otherwise.
   * @throws DSWSException
   */
  public boolean generate(Element serviceConfig, Element wsdl)
    throws DSWSException
  {
    // Get the DSC config file for the service as a string.
    String configDocument = 
      LogMsgFormatter.getDomElementAsString(serviceConfig);
    
    // Generate the Axis 1.4 server-config.wsdd document
    generateAxisDeploymentDescriptor(getJ2EEArtifactGenerator().getPathToWebInfDir(),configDocument);
        
    return true;
  }
  
  /**
   * Initializes the first-time Axis deployment descriptor generation XSLT Processor, if necessary.
   */
  private static void initializeAxis14GeneratorXSLTProcessor()
      throws DSWSException
  {
    // Double-checked lazy initialisation. The field is volatile, so a thread that sees it set
    // also sees the fully built template.
    if(_axis14GeneratorTemplate == null)
    {
      try 
      {
        // A factory is created on each call while the template is unset, even by threads that then
        // find it already built inside the lock.
        TransformerFactory tff = TransformerFactory.newInstance();
        
        if(_axis14GeneratorTemplate == null)
        {
          synchronized(syncObj)
          {
            if(_axis14GeneratorTemplate == null)                
            {
              XMLReader reader = XMLReaderFactory.createXMLReader();
              // Namespace prefixes are kept so that the stylesheet's own prefixed names stay
              // intact when it is compiled.
              reader.setFeature("http://xml.org/sax/features/namespace-prefixes", true);
              reader.setFeature("http://xml.org/sax/features/namespaces", true);
              // Obtain a classloader that can be used to access the resource.
              final Class cls = TomcatArtifactGenerator.class;
              SAXSource saxSource = 
                new SAXSource(reader,new InputSource(cls.getClassLoader().getResourceAsStream(_axis14GeneratorXSLT))); 
        
              // If the resource is missing, getResourceAsStream gives null and compiling fails;
              // the error is wrapped in DSWSException and the template stays null, so a later call
              // tries again.
              _axis14GeneratorTemplate = tff.newTemplates(saxSource);
            }
          }
        }
      }
      catch(Exception e)
      {
        throw new DSWSException(e);
      }
    }
  }

  /**
   * The factored-out body of the generateAxisDeploymentDescriptor(), this method
   * generates the axis deployment descriptor.
   * @param pathToDir the directory into which this file should be written.
   * @param configDocument the string containing the DSC configuration document for the service.
   */
  public static void generateAxisDeploymentDescriptor(String pathToDir,String configDocument)
      throws DSWSException
  {
    FileOutputStream fos = null;
    OutputStreamWriter osw = null;
    try 
    {
      // Load the shared Axis 1.4 XSLT template, if necessary.
      initializeAxis14GeneratorXSLTProcessor();
       

      XMLReader reader = null;
      SAXSource saxSource = null;
      Transformer tf = null;
      
      // Open the file as a stream and generate the server-config.wsdd.
      fos = new FileOutputStream(new StringBuffer(String.valueOf(pathToDir))
                  .append(File.separatorChar)
                  .append("server-config.wsdd").toString());
      
      // The writer and the transformer's output property both say UTF-8, so the encoding in the
      // XML declaration matches the bytes written.
      osw = new OutputStreamWriter(fos, "UTF-8");
      reader = XMLReaderFactory.createXMLReader();
      reader.setFeature("http://xml.org/sax/features/namespace-prefixes", true);
      reader.setFeature("http://xml.org/sax/features/namespaces", true);
      
      // NOTE - we cannot generate a DOMSource here because of namespace issues that occur as
      // a result of the Xerces namedNodeMap implementation associated with the DOM parser:
      // because of the way the namespace attrs are copied from one XML fragment node to another,
      // the transformer ends up writing the fragment into the result document with a hierarchy
      // of namespace declarations.  To avoid this problem, we use a SAXSource instead.
      saxSource = new SAXSource(reader,new InputSource(new java.io.StringReader(configDocument)));

      tf = _axis14GeneratorTemplate.newTransformer();    
      tf.setOutputProperty(OutputKeys.ENCODING,"UTF-8");
      tf.setOutputProperty(OutputKeys.INDENT, "yes");
        
      tf.transform(saxSource,new StreamResult(osw));
        
      // The streams are closed here on success; if anything throws, they are closed below.
      osw.close();
      fos.close();
    }
    catch(Exception e)
    {
      throw new DSWSException(e);
    }  
    finally
    {
      try
      {
        if(osw != null) osw.close();
        else if(fos != null) fos.close();
      }
      catch(java.io.IOException ioe)
      {
      }
    }
  }
  
}
