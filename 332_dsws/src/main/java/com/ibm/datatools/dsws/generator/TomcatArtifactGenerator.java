/*
 * Generates Tomcat deployment artifacts: after the parent class has done its own generation, an
 * XSLT stylesheet loaded from the classpath turns the service configuration DOM into a context.xml
 * file in the directory from getPathToMetaInfDir. The compiled stylesheet is stored in a static
 * volatile field, built at most once under a lock, and shared by all instances and threads.
 * Validation needs either a global data source name or all four driver connection properties. The
 * marker "$defaultValue$" is stored by setReferenceGlobalDataSource when no name is set, and
 * getProperty swaps it for the data source name whenever the global-name key is read.
 */
package com.ibm.datatools.dsws.generator;

import com.ibm.datatools.dsws.shared.DSWSException;
import com.ibm.datatools.dsws.shared.LogMsgFormatter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStreamWriter;
import java.io.StringReader;

import javax.xml.transform.Templates;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.sax.SAXSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Element;
import org.xml.sax.InputSource;
import org.xml.sax.XMLReader;
import org.xml.sax.helpers.XMLReaderFactory;

public class TomcatArtifactGenerator extends J2EEArtifactGenerator {

  public static final String DATA_SOURCE_GLOBAL_NAME = new StringBuffer(String.valueOf(ARTIFACT_PREFIX)).append("dataSourceGlobalName").toString(); 
  private static final Object syncObj         = new Object();
  private static final String _contextXMLGeneratorXSLT = "com/ibm/datatools/dsws/generator/generateTomcatContextXML.xsl";
  /**
   * Null until the first generateContextXML call; volatile so that other threads see the fully
   * built Templates once it is published.
   */
  private static volatile Templates _contextXMLGeneratorTemplate = null;
  public TomcatArtifactGenerator(ServiceMetadataGenerator smg, String type) {
    super(smg, type);
  }
  

  public boolean generate(Element serviceConfig, Element wsdl)
      throws DSWSException {
    super.generate(serviceConfig, wsdl);
    // The DOM is serialised to a string here because generateContextXML reparses it through a SAX
    // reader.
    String configDocumentString = LogMsgFormatter.getDomElementAsString(serviceConfig); 
    generateContextXML(getPathToMetaInfDir(), configDocumentString);
    return true;
  }
  public boolean isValid() throws DSWSException {
    super.isValid();
    // getProperty is the overridden version, so a stored "$defaultValue$" marker counts as present
    // here.
    if(isGlobalDataSource() && getProperty(DATA_SOURCE_GLOBAL_NAME)== null){
      String errorMsgString = LogMsgFormatter.log(3,
          DSWSGeneratorMessages.DSWS_GENERATOR_MSG001, DATA_SOURCE_GLOBAL_NAME);
      getServiceMetadataGenerator().getLogger().error(errorMsgString);
      throw new DSWSException(errorMsgString,
          44);    
    }
    
    // A local data source is checked one property at a time, in this order; the first missing one
    // is logged and then thrown.
    if(!isGlobalDataSource()){
      if(getDataSourceProperty("driverClassName") == null){
        String errorMsgString = LogMsgFormatter.log(3,
            DSWSGeneratorMessages.DSWS_GENERATOR_MSG001, "driverClassName");
        getServiceMetadataGenerator().getLogger().error(errorMsgString);
        throw new DSWSException(errorMsgString,
            44);    
      }
      
      if(getDataSourceProperty("url") == null){
        String errorMsgString = LogMsgFormatter.log(3,
            DSWSGeneratorMessages.DSWS_GENERATOR_MSG001, "url");
        getServiceMetadataGenerator().getLogger().error(errorMsgString);
        throw new DSWSException(errorMsgString,
            44);    
      }
      
      if(getDataSourceProperty("username") == null){
        String errorMsgString = LogMsgFormatter.log(3,
            DSWSGeneratorMessages.DSWS_GENERATOR_MSG001, "username");
        getServiceMetadataGenerator().getLogger().error(errorMsgString);
        throw new DSWSException(errorMsgString,
            44);    
      }
      
      if(getDataSourceProperty("password") == null){
        String errorMsgString = LogMsgFormatter.log(3,
            DSWSGeneratorMessages.DSWS_GENERATOR_MSG001, "password");
        getServiceMetadataGenerator().getLogger().error(errorMsgString);
        throw new DSWSException(errorMsgString,
            44);    
      }
    }
    return true;
  }

  public String getProperty(String name) {
    String value = super.getProperty(name);
    // The marker is only resolved for the global-name key; any other property holding
    // "$defaultValue$" is returned unchanged.
    if(value != null && value.equals("$defaultValue$") && name.equals(DATA_SOURCE_GLOBAL_NAME)){
      value = getDataSourceName();
    } 
    return value;
  }

  private static void initializeContextXMLGeneratorXSLTProcessor() throws DSWSException {
    if (_contextXMLGeneratorTemplate == null){
      try {
        TransformerFactory  tff = TransformerFactory.newInstance();
        // Double-checked locking: the test is repeated inside syncObj so that threads that lost
        // the race do not compile the stylesheet a second time.
        if (_contextXMLGeneratorTemplate == null){
          synchronized(syncObj){
            if (_contextXMLGeneratorTemplate == null){
              XMLReader reader = XMLReaderFactory.createXMLReader();
              // Namespace and prefix reporting are both turned on, so the stylesheet's own
              // namespaced elements reach the TransformerFactory intact.
              reader.setFeature("http://xml.org/sax/features/namespace-prefixes", true); 
              reader.setFeature("http://xml.org/sax/features/namespaces", true);
              
              Class c = TomcatArtifactGenerator.class;
              InputStream xslStream = c.getClassLoader().getResourceAsStream(_contextXMLGeneratorXSLT);
              try {
                SAXSource saxSource = new SAXSource(reader, new InputSource(xslStream));
                _contextXMLGeneratorTemplate = tff.newTemplates(saxSource);
              } finally {
                if (xslStream != null) {
                  xslStream.close();
                }
              }
            }
          }
        }
      } catch(Exception e){
        throw new DSWSException(e);
      }
    }
  }

  public static void generateContextXML(String pathToDir, String configDocument) throws DSWSException{
    try{
      initializeContextXMLGeneratorXSLTProcessor();
      FileOutputStream  fos = null;
      OutputStreamWriter osw = null;
      XMLReader           reader         = null;   
      SAXSource           saxSource      = null;
      Transformer tf = null;
      
      
      // String.valueOf makes a null directory read as "null", so for example /tmp/x gives
      // /tmp/x/context.xml and null gives null/context.xml.
      File contextFile = new File(new StringBuffer(String.valueOf(pathToDir)).append(File.separatorChar)
          .append("context.xml").toString());
      fos = new FileOutputStream(contextFile);
      // Stays false unless the transform finishes, so the finally block deletes any partly written
      // context.xml.
      boolean written = false;
      try {
      osw = new OutputStreamWriter(fos,"UTF-8");
      reader = XMLReaderFactory.createXMLReader();
      reader.setFeature("http://xml.org/sax/features/namespace-prefixes", true); 
      reader.setFeature("http://xml.org/sax/features/namespaces", true);// insures namespace support
      saxSource = new SAXSource(reader, new InputSource(
          new StringReader(configDocument)));
      
      // A Templates object can be shared, but each call needs its own Transformer, which is why
      // one is created per call.
      tf = _contextXMLGeneratorTemplate.newTransformer();
      tf.setOutputProperty("encoding", "UTF-8");
      tf.setOutputProperty("indent", "yes");
      tf.transform(saxSource, new StreamResult(osw));
      // Closing the writer flushes the buffered UTF-8 output; the later fos.close in the finally
      // block still runs when the transform throws before this line.
      osw.close();
      written = true;
      } finally {
        fos.close();
        if (!written) {
          contextFile.delete();
        }
      }
    } catch(Exception e){
      throw new DSWSException(e);
    }
  } 
  
  public void setReferenceGlobalDataSource(boolean refGlobalDS){
    if(refGlobalDS){
      // An existing explicit name is kept; the marker is stored only when no name is set.
      if(getProperty(DATA_SOURCE_GLOBAL_NAME) == null){
        setProperty(DATA_SOURCE_GLOBAL_NAME, "$defaultValue$");   
      }
    } else {
      // Turning the reference off removes the key entirely, so isValid then applies the local
      // driver property checks.
      getProperties().remove(DATA_SOURCE_GLOBAL_NAME);
    }
    super.setReferenceGlobalDataSource(refGlobalDS);
  }
}
