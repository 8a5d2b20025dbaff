package com.ibm.datatools.dsws.generator.j2ee.tomcat;

import com.ibm.datatools.dsws.generator.DSWSGeneratorMessages;
import com.ibm.datatools.dsws.generator.ServiceMetadataGenerator;
import com.ibm.datatools.dsws.generator.Utils;
import com.ibm.datatools.dsws.generator.j2ee.J2EEArtifactGenerator;
import com.ibm.datatools.dsws.shared.DSWSException;
import com.ibm.datatools.dsws.shared.LogMsgFormatter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.io.StringReader;
import java.sql.Connection;
import java.util.logging.Level;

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

public class TomcatArtifactGenerator extends J2EEArtifactGenerator {
	
	private static final Object syncObj = new Object();
	
	public static final String DATA_SOURCE_GLOBAL_NAME = "artifact.dataSourceGlobalName";
	private static final String _contextXMLGeneratorXSLT = "generateTomcatContextXML.xsl";
	private static final String _contextXML = "context.xml";
	private static volatile Templates _contextXMLGeneratorTemplate = null;

	public TomcatArtifactGenerator(ServiceMetadataGenerator smgen, String artifactType) throws DSWSException {
		super(smgen, artifactType);
	}
	
	/**
	 * This method will perform any necessary clean up of pre-existing artifacts
	 * in the specified directory.  This should be executed before allowing 
	 * generation to continue
	 * 
	 */
	public static void cleanup(String destDir) throws DSWSException {
		//delete prexisting resources (ex.context.xml, MANIFEST.MF)
		String contextXMLpath = destDir + File.separatorChar + PATH_TO_META_INF_DIR + File.separatorChar + _contextXML;
		// Both files are removed so that a regenerated archive never keeps a context.xml or
		// manifest from an earlier run.
		String manifestpath = destDir + File.separatorChar + PATH_TO_META_INF_DIR + File.separatorChar + "MANIFEST.MF";
		try {
			Utils.deleteDir(contextXMLpath);
			Utils.deleteDir(manifestpath);
		} catch (Exception ex) {
			throw new DSWSException(ex);
		}
	}
	
	/**
	 * Perform Tomcat specific generation tasks
	 */
	public boolean generate(Element configurationDOM, Element astDOM, Connection conn) throws DSWSException {
		// The base generation runs first so that the META-INF directory path is in place before
		// context.xml is written into it.
		super.generate(configurationDOM, astDOM, conn);
		String serviceConfigStr = LogMsgFormatter.getDomElementAsString(configurationDOM);
		//Generate Context.xml 
		generateContextXML(this.getPathToWebMetaInfDir(), serviceConfigStr);
		return true;
	}

	/**
	 * Verify that all necessary parameters have been specified
	 */
	public boolean isValid() throws DSWSException {
		super.isValid();		
		// With a global data source, only the global name is required. Otherwise, the four
		// connection properties below must each be present, and the first missing one stops
		// validation with error code 44.
		if (this.isGlobalDataSource() && (this.getProperty(DATA_SOURCE_GLOBAL_NAME) == null)) {
			String errMsg = LogMsgFormatter.log(3, DSWSGeneratorMessages.DSWS_GENERATOR_MSG001, DATA_SOURCE_GLOBAL_NAME);
			this.getServiceMetadataGenerator().getLogger().log(Level.SEVERE, errMsg);
			throw new DSWSException(errMsg, 44);
		}
		
		if (!this.isGlobalDataSource()) {
			if (this.getDataSourceProperty("driverClassName") == null) {
				String errMsg = LogMsgFormatter.log(3, DSWSGeneratorMessages.DSWS_GENERATOR_MSG001, "driverClassName");
				this.getServiceMetadataGenerator().getLogger().log(Level.SEVERE, errMsg);
				throw new DSWSException(errMsg, 44);
			}
			if (this.getDataSourceProperty("url") == null) {
				String errMsg = LogMsgFormatter.log(3, DSWSGeneratorMessages.DSWS_GENERATOR_MSG001, "url");
				this.getServiceMetadataGenerator().getLogger().log(Level.SEVERE, errMsg);
				throw new DSWSException(errMsg, 44);
			}
			if (this.getDataSourceProperty("username") == null) {
				String errMsg = LogMsgFormatter.log(3, DSWSGeneratorMessages.DSWS_GENERATOR_MSG001, "username");
				this.getServiceMetadataGenerator().getLogger().log(Level.SEVERE, errMsg);
				throw new DSWSException(errMsg, 44);
			}
			if (this.getDataSourceProperty("password") == null) {
				String errMsg = LogMsgFormatter.log(3, DSWSGeneratorMessages.DSWS_GENERATOR_MSG001, "password");
				this.getServiceMetadataGenerator().getLogger().log(Level.SEVERE, errMsg);
				throw new DSWSException(errMsg, 44);
			}
		}
		
		return true;
	}
	
	/**
	 * Get the property, checking if it has not been defined by the user.  
	 * 
	 * If specified, then "$defaultValue$" will be passed along.
	 */
	public String getProperty(String property) {
		String value = super.getProperty(property);
		// The "$defaultValue$" marker is set by setReferenceGlobalDataSource. It resolves lazily
		// to the current data source name, so a later rename is reflected. For other properties
		// the marker is returned as is.
		if ((value != null) && value.equals("$defaultValue$")) {
			if (property.equals(DATA_SOURCE_GLOBAL_NAME)) {
				//default value is name of the dataSource
				value = this.getDataSourceName();
			}
		}
		return value;
	}
		
	/**
	 * Initialize the XSLT processor (needs to be static to share across all concurrently executing artifact generators)
	 */
	private static void initializeContextXMLGeneratorXSLTProcessor() throws DSWSException {

		// This unsynchronized read skips the factory and lock once the template exists. Because
		// the field is volatile, readers see a fully built template, and the inner check under
		// syncObj prevents a second build.
		if (_contextXMLGeneratorTemplate == null) {
			try {
				TransformerFactory transformerFactory = TransformerFactory.newInstance();

				// use double-check lock, optimize read operation
				if ((_contextXMLGeneratorTemplate == null)){
					synchronized(syncObj) {
						if (_contextXMLGeneratorTemplate == null) {
							
							XMLReader reader1 = XMLReaderFactory.createXMLReader();
							// Namespace prefixes are reported along with namespaces so the
							// stylesheet sees the prefixed names of the config document.
							reader1.setFeature("http://xml.org/sax/features/namespace-prefixes", true);
							reader1.setFeature("http://xml.org/sax/features/namespaces", true);					
							// The stylesheet is loaded from the classpath next to this class. If
							// it is missing, getResourceAsStream returns null and newTemplates
							// fails, which surfaces as a DSWSException.
							SAXSource source1 = new SAXSource(reader1, new InputSource(TomcatArtifactGenerator.class.getResourceAsStream(_contextXMLGeneratorXSLT)));
							_contextXMLGeneratorTemplate = transformerFactory.newTemplates(source1);
						}				
					}						
				}
			} catch (Exception ex) {
				throw new DSWSException(ex);
			}
		}
	}

	/**
	 * Generate the context.xml file to the specified directory
	 */
	public static void generateContextXML(String destDir, String serviceConfigXML) throws DSWSException {
		try {
			initializeContextXMLGeneratorXSLTProcessor();

			FileOutputStream fos1 = null;
			OutputStreamWriter osw1 = null;
			XMLReader reader2 = null;
			SAXSource source2 = null;
			StringReader reader3 = null;
			Transformer transformer = null;
			

			// Generate context.xml
			fos1 = new FileOutputStream(destDir + File.separatorChar + _contextXML);
			try {
			osw1 = new OutputStreamWriter(fos1, "UTF-8");

			reader2 = XMLReaderFactory.createXMLReader();
			reader2.setFeature("http://xml.org/sax/features/namespace-prefixes", true);
			reader2.setFeature("http://xml.org/sax/features/namespaces", true);
			reader3 = new StringReader(serviceConfigXML);
			source2 = new SAXSource(reader2, new InputSource(reader3));

			// This relies on initializeContextXMLGeneratorXSLTProcessor having run above,
			// otherwise the template is null. A new Transformer is made per call because
			// Transformers must not be shared between threads.
			transformer = _contextXMLGeneratorTemplate.newTransformer();
			transformer.setOutputProperty(OutputKeys.ENCODING, "UTF-8");
			transformer.setOutputProperty(OutputKeys.INDENT,"yes");
			// The indent-amount key is processor-specific. Processors that reject it throw
			// IllegalArgumentException, and output is then indented with their default amount.
			try {
				transformer.setOutputProperty("{http://xml.apache.org/xslt}indent-amount", "2"); 
			} catch (IllegalArgumentException ex) {
				// Indent amount unsupported for transformer.  Warning only
			}
			transformer.transform(source2, new StreamResult(osw1));
			osw1.close();
			fos1.close();
			} catch (Exception e) {
				fos1.close();
				new File(destDir + File.separatorChar + _contextXML).delete();
				throw e;
			}
		} catch (Exception ex) {
			throw new DSWSException(ex);
		}
	}
	
	/**
	 * Overridden setter, will setup necessary Tomcat-specific details and use the
	 * superclass to perform more general tasks
	 */
	public void setReferenceGlobalDataSource(boolean flag) {
		
		// Enabling the global data source fills in the name marker only when no name was given, so
		// an explicit name is kept. Disabling it drops the name so validation no longer requires
		// it.
		if (flag) {
			if (this.getProperty(DATA_SOURCE_GLOBAL_NAME) == null) {
				setProperty(DATA_SOURCE_GLOBAL_NAME, "$defaultValue$");
			}
		} else {
			removeProperty(DATA_SOURCE_GLOBAL_NAME);
		}
		
		super.setReferenceGlobalDataSource(flag);
	}
	
}
