package com.ibm.datatools.dsws.generator;

import com.ibm.datatools.dsws.shared.DSWSException;
import com.ibm.datatools.dsws.shared.LogMsgFormatter;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.io.StringReader;
import java.util.zip.Deflater;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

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
 * A subclass of SOAPEngineArtifactGenerator that generates an Apache Axis 2
 * .aar bundle.
 */
public class Axis2ArtifactGenerator 
    extends SOAPEngineArtifactGenerator 
{
  private final static String _axis2DDGeneratorXSLT = "com/ibm/datatools/dsws/generator/generateAxis2ServicesXML.xsl";
  private static final Object syncObj = new Object();  
  private static volatile Templates _axis2DDGeneratorTemplate = null;

  /**
   * A constructor invoked by the associated J2EEArtifactGenerator.
   * @param j2eeGen a reference to the J2EEArtifactGenerator.
   */
  public Axis2ArtifactGenerator(J2EEArtifactGenerator j2eeGen)
  {
    super(j2eeGen);
  }
  
  /**
   * Generate the Axis 2 services.xml and package it into a .aar archive.
   * @param serviceConfig the DSC configuration data for this service.
   * @param wsdl the DWSDL for this service.
   * @return true if successful, false otherwise.
   * @throws DSWSException
   */
  public boolean generate(Element serviceConfig, Element wsdl)
    throws DSWSException
  {

    // Get the String representation of the WSDL Model as a String.
    String wsdlString = 
      LogMsgFormatter.getDomElementAsString(wsdl);
    
    // Get the path to the services directory below WEB-INF, where this file must be written.
    String pathToAxis2ServiceDir = new StringBuffer(String.valueOf(getJ2EEArtifactGenerator().getPathToWebInfDir()))
      .append(File.separatorChar).append("services").toString();

    // Existing services directories are reused; the result of mkdirs is not checked, so a failure
    // shows up later when the file is opened.
    File path = new File(pathToAxis2ServiceDir);
    if(!path.exists())
      path.mkdirs();
    
    String servicesFilePath = new StringBuffer(String.valueOf(pathToAxis2ServiceDir))
      .append(File.separatorChar).append("services.xml").toString();
        
    // services.xml is built from the WSDL, not from the service config; it is written to disk
    // first and then copied into the archive.
    generateAxis2DeploymentDescriptor(servicesFilePath, wsdlString);
    
    String serviceName
      = getJ2EEArtifactGenerator().getServiceMetadataGenerator().getServiceName();
    
    // The archive is named after the service, e.g. service "Orders" gives "Orders.aar"; a null
    // name gives "null.aar".
    String archiveFileName = new StringBuffer(String.valueOf(serviceName)).append(".aar").toString();
    
    //
    // Put the generated services.xml file in a compressed archive
    // file, with the service name applied.
    //
    try 
    {
      ZipOutputStream zout = new ZipOutputStream(
                                new FileOutputStream(new StringBuffer(String.valueOf(pathToAxis2ServiceDir))
                                  .append(File.separatorChar).append(archiveFileName).toString()));
      zout.setLevel(Deflater.DEFAULT_COMPRESSION);

      File fin = new File(servicesFilePath);
      FileInputStream fis = new FileInputStream(fin);
      // Axis 2 reads the descriptor from META-INF/services.xml inside the .aar, so this entry path
      // must stay fixed.
      zout.putNextEntry( new ZipEntry( "META-INF/services.xml") );

      // Now copy the services.xml file into the archive
      byte [] readBuffer = new byte[1024]; 
      int bytesIn = 0; 
      // read and write until last byte is encountered 
      while( ( bytesIn = fis.read(readBuffer) ) > -1 ) 
      { 
        zout.write(readBuffer,0,bytesIn); 
      } 

      fis.close();
      zout.close();
      
      // The loose services.xml is deleted only after the archive is closed, so the copy inside the
      // .aar is complete by then.
      fin.delete();
      
      // Write out a list of services for which this code has
      // generated deployable archives.
      FileOutputStream fout = new FileOutputStream(
                                 new StringBuffer(String.valueOf(pathToAxis2ServiceDir))
                                 .append(File.separatorChar).append("services.list").toString());
      OutputStreamWriter osw = new OutputStreamWriter(fout,"UTF-8");
      osw.write(archiveFileName);
      osw.close();
    }
    catch(Exception e)
    {
      throw new DSWSException(e);
    }
        
    return true;
  }
    
  /**
   * Generates the Axis 2 services.xml deployment descriptor.
   * @param pathToFile the path to the target file.
   * @param wsdlString the string containing the WSDL document for the service.
   */
  public static void generateAxis2DeploymentDescriptor(String pathToFile, String wsdlString)
      throws DSWSException
  {
    // The "engine" Transformer used to generate the services.xml file
    Transformer tf = null;

    // I/O resources used for reading and writing transient resources
    // (e.g., an intermediate XML representation) 
    FileOutputStream fos = null;
    OutputStreamWriter osw = null;
    XMLReader reader = null;
    javax.xml.transform.sax.SAXSource saxSource = null;
    
    // 
    // Generate the services.xml deployment description for the
    // Axis 2 engine.
    //
    initializeXSLTProcessor();
    
    // Open the file as a stream and generate the services.xml file.
    try 
    {    
      fos = new FileOutputStream(pathToFile);
      osw = new OutputStreamWriter(fos, "UTF-8");
      reader = XMLReaderFactory.createXMLReader();
      reader.setFeature("http://xml.org/sax/features/namespace-prefixes", true);
      reader.setFeature("http://xml.org/sax/features/namespaces", true);
      
      // NOTE - we cannot generate a DOM source here because of namespace issues that occur as
      // a result of the Xerces namedNodeMap implementation associated with the DOM parser:
      // because of the way the namespace attrs are copied from one XML fragment node to another,
      // the transformer ends up writing the fragment into the result document with a hierarchy
      // of namespace declarations.  To avoid this problem, we use a SAXSource instead.
      saxSource = new javax.xml.transform.sax.SAXSource(reader,new InputSource(new java.io.StringReader(wsdlString)));

      tf = _axis2DDGeneratorTemplate.newTransformer();    
      tf.setOutputProperty(OutputKeys.ENCODING,"UTF-8");
      tf.setOutputProperty(OutputKeys.INDENT, "yes");
        
      tf.transform(saxSource,new StreamResult(osw));
        
      // The streams are closed here on success and in the catch block on failure.
      osw.close();
      fos.close();
    }
    catch(Exception e)
    {
      try { if(osw != null) osw.close(); } catch(java.io.IOException ioe) { }
      try { if(fos != null) fos.close(); } catch(java.io.IOException ioe) { }
      throw new DSWSException(e);
    }  
  }
  
  /**
   * Initializes the first-time XSLT Processors associated
   * with the service artifact generation temmplates, if necessary.
   */
  private static void initializeXSLTProcessor()
      throws DSWSException
  {
    // Initialize the XSLT templates, if necessary.
    if(_axis2DDGeneratorTemplate == null)
    {
      try 
      {
        TransformerFactory tff = TransformerFactory.newInstance();

        // Same double-checked pattern as the Axis 1.4 generator; only the lock-holding check
        // actually assigns the template.
        if(_axis2DDGeneratorTemplate == null)
        {
          synchronized(syncObj)
          {
            if(_axis2DDGeneratorTemplate == null)                
            {
              XMLReader reader = XMLReaderFactory.createXMLReader();
              reader.setFeature("http://xml.org/sax/features/namespace-prefixes", true);
              reader.setFeature("http://xml.org/sax/features/namespaces", true);
              // Obtain a classloader that can be used to access the resource.
              final Class cls = Axis2ArtifactGenerator.class;
              SAXSource saxSource =          
                new SAXSource(reader,new InputSource(cls.getClassLoader().getResourceAsStream(_axis2DDGeneratorXSLT))); 
              _axis2DDGeneratorTemplate = tff.newTemplates(saxSource);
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
}
