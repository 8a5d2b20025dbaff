/*
 * Writes the WebSphere-specific deployment files for a web service by running XSLT stylesheets
 * over the serialized service configuration. The constructor compiles three stylesheets into
 * static Templates shared by every instance, so later transforms only create a Transformer.
 * generate first adds a resourceRefId element for the V6 type, then runs the inherited generation,
 * and, if a JNDI name is set, writes a binding file: ibm-web-bnd.xml for V7, ibm-web-bnd.xmi
 * otherwise. generateWebXML swaps in the WAS web.xml stylesheet only for V6 with a JNDI name.
 * cleanup removes a stale ibm-web-bnd.xmi before generation.
 */
package com.ibm.datatools.dsws.generator.j2ee.was;

import com.ibm.datatools.dsws.generator.JARXSLUriResolver;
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

import javax.xml.transform.OutputKeys;
import javax.xml.transform.Templates;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.sax.SAXSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Text;
import org.xml.sax.InputSource;
import org.xml.sax.XMLReader;
import org.xml.sax.helpers.XMLReaderFactory;

public class WASArtifactGenerator extends J2EEArtifactGenerator {
	
	/**
	 * Property key whose non-empty value turns on the binding file and, for the V6 type, the WAS
	 * web.xml stylesheet.
	 */
	public static final String WAS_DATASOURCE_JNDI_NAME = "artifact.dataSourceJNDIName";
	private static final String _webXmlWasGeneratorXSLT = "generateWebXMLWAS.xsl";
	private static final String _webBindXMI = "ibm-web-bnd.xmi";
	/**
	 * Compiled once per class loader and shared by all instances; each transform makes its own
	 * Transformer from it.
	 */
	private static volatile Templates _webXmlWasGeneratorTemplate = null;
	private static final String _ibmWebBndJ2ee14GeneratorXSLT = "generate_ibm-web-bnd_j2ee14_XML.xsl";
	private static volatile Templates _ibmWebBndJ2ee14GeneratorTemplate = null;
	private static final String _ibmWebBndJavaEEGeneratorXSLT = "generate_ibm-web-bnd_javaEE_XML.xsl";
	private static volatile Templates _ibmWebBndJavaEEGeneratorTemplate = null;
	/**
	 * One lock guards the compilation of all three templates.
	 */
	private static final Object syncObj = new Object();
	private static final String ELEM_RESOURCE_REFERENCE_ID = "resourceRefId"; 

	public WASArtifactGenerator(ServiceMetadataGenerator smgen, String artifactType) throws DSWSException {
		super(smgen, artifactType);
		// Templates are compiled eagerly, so generate and generateWebXML can call newTransformer
		// without null checks; a compile failure makes the constructor throw.
		initializeXSLTProcessor();
	}	
	
	/**
	 * This method will perform any necessary clean up of pre-existing artifacts
	 * in the specified directory.  This should be executed before allowing 
	 * generation to continue
	 * 
	 */
	public static void cleanup(String destDir) throws DSWSException {
		//delete prexisting resources (ex.ibm-web-bnd.xmi)
		String ibmWebBndPath = destDir + File.separatorChar + PATH_TO_WEB_INF_DIR + File.separatorChar + _webBindXMI;
		// Any failure from the delete is rethrown wrapped in a DSWSException.
		try {
			Utils.deleteDir(ibmWebBndPath);
		} catch (Exception ex) {
			throw new DSWSException(ex);
		}
	}

	/**
	 * Perform WAS specific generation tasks
	 */
	public boolean generate(Element configurationDOM, Element astDOM, Connection conn) throws DSWSException {
		// Read once at the start; an empty string counts as unset in the checks below.
		String jndiName = this.getProperty(WAS_DATASOURCE_JNDI_NAME);
		//For v6, add a custom tag (resourceRefId) to the Service Configuration to the artifactGenerator element
		if("APP_SERVER_WAS_V6".equals(this.getType())){
			// A new value is made on each call, for example "ResourceRef_12345" at 12345
			// milliseconds.
			String resourceRefIdValue = "ResourceRef_"+Long.toString(System.currentTimeMillis());
			// Must run before super.generate, so the added element is already in the DOM that the
			// inherited steps and the serialization below read.
			addResourceRefIdToConfig(configurationDOM, resourceRefIdValue);
		}
		super.generate(configurationDOM, astDOM, conn);
		
		// ibm-web-bnd.xmi
		if (jndiName != null && jndiName.length() > 0) {
			// Serialized after super.generate, so the string includes any resourceRefId element
			// added above.
			String serviceConfigStr = LogMsgFormatter.getDomElementAsString(configurationDOM);
			this.generateIbmWebBndXML(serviceConfigStr);
		}
		return true;
	}
	
	/**
	 * Overridden method, will perform WAS specific behavior if the user has specified 
	 * a JNDI name for WAS.  Otherwise, function will be the same
	 */
	public void generateWebXML(String destDir, String serviceConfigXML) throws DSWSException {
		String jndiName = this.getProperty(WAS_DATASOURCE_JNDI_NAME);
		// All three conditions must hold; any other type or a missing or empty JNDI name falls
		// back to the inherited web.xml generation.
		if ("APP_SERVER_WAS_V6".equals(this.getType()) && jndiName != null && jndiName.length() > 0) {
			try {

				FileOutputStream fos1 = null;
				OutputStreamWriter osw1 = null;

				// Generate web.xml
				try {
				fos1 = new FileOutputStream(destDir + File.separatorChar + "web.xml");
				osw1 = new OutputStreamWriter(fos1, "UTF-8");
				StreamResult result = new StreamResult(osw1);

				// The helper inherited from the base class runs the transform. Streams are closed
				// whether or not it succeeds.
				generateWebXML(serviceConfigXML, result, _webXmlWasGeneratorTemplate);
				} finally {
					// The nested finally closes fos1 even when closing the writer throws.
					try { if (osw1 != null) osw1.close(); } finally { if (fos1 != null) fos1.close(); }
				}
			} catch (Exception ex) {
				throw new DSWSException(ex);
			}
		} else {
			super.generateWebXML(destDir, serviceConfigXML);
		}
	}
	
	/**
	 * Transforms the configuration into the binding file inside the web WEB-INF directory given by
	 * the getter, not into a caller-supplied directory.
	 */
	private void generateIbmWebBndXML(String serviceConfigXML) throws DSWSException {
		try {

			FileOutputStream fos1 = null;
			OutputStreamWriter osw1 = null;
			XMLReader reader2 = null;
			SAXSource source2 = null;
			StringReader reader3 = null;
			Transformer transformer = null;
			String fileName =null;
			// Generate ibm-web-bnd.xmi
			if ("APP_SERVER_WAS_V7".equals(this.getType())) {//for v7, use javaEE xsl
				transformer = _ibmWebBndJavaEEGeneratorTemplate.newTransformer();
				fileName ="ibm-web-bnd.xml";
			} else {
				transformer = _ibmWebBndJ2ee14GeneratorTemplate.newTransformer();
				fileName =_webBindXMI;
			}
			try {
			fos1 = new FileOutputStream(getPathToWebWebInfDir() + File.separatorChar + fileName);
			osw1 = new OutputStreamWriter(fos1, "UTF-8");
			// Namespace and prefix reporting are turned on so the stylesheet sees the
			// configuration's namespaced elements as they were serialized.
			reader2 = XMLReaderFactory.createXMLReader();
			reader2.setFeature("http://xml.org/sax/features/namespace-prefixes", true);
			reader2.setFeature("http://xml.org/sax/features/namespaces", true);
			reader3 = new StringReader(serviceConfigXML);
			source2 = new SAXSource(reader2, new InputSource(reader3));
			transformer.setOutputProperty(OutputKeys.ENCODING, "UTF-8");
			transformer.setOutputProperty(OutputKeys.INDENT, "yes");
			try {
				// This is a processor-specific output key; a processor that rejects it throws
				// IllegalArgumentException, which is ignored so the file is still written with
				// default indentation.
				transformer.setOutputProperty("{http://xml.apache.org/xslt}indent-amount", "2");
			} catch (IllegalArgumentException ex) {
				// Indent amount unsupported for transformer. Warning only
			}
			transformer.transform(source2, new StreamResult(osw1));
			} finally {
				try { if (osw1 != null) osw1.close(); } finally { if (fos1 != null) fos1.close(); }
			}
		} catch (Exception ex) {
			throw new DSWSException(ex);
		}
	}   

	/**
	 * Appends only to the first artifactGenerator element in the config namespace; if there is
	 * none, the created element is dropped and the DOM stays unchanged.
	 */
	private void addResourceRefIdToConfig(Element filteredConfig, String resourceRefIdValue){
		Document doc = filteredConfig.getOwnerDocument();
		Element resourceRefElement = doc.createElementNS("http://ibm.com/datatools/dsws/config", ELEM_RESOURCE_REFERENCE_ID); 
		Text refValue = doc.createTextNode(resourceRefIdValue);
		resourceRefElement.appendChild(refValue);
		//only append when an artifactGenerator element exists
		if(filteredConfig.getElementsByTagNameNS("http://ibm.com/datatools/dsws/config", "artifactGenerator").getLength()>0)
			((Element)filteredConfig.getElementsByTagNameNS("http://ibm.com/datatools/dsws/config", "artifactGenerator").item(0)).appendChild(resourceRefElement);
	}
	
	/**
	 * Each template uses the same pattern: an unsynchronized volatile read skips the lock once the
	 * template exists, and the second check under syncObj stops two threads from compiling it
	 * twice. The factory is created at most once per call and reused for the later templates.
	 */
	private static void initializeXSLTProcessor() throws DSWSException {
		TransformerFactory transformerFactory = null;
		if (_webXmlWasGeneratorTemplate == null) {			
			try {	
				if(transformerFactory==null){
					transformerFactory = TransformerFactory.newInstance();
					transformerFactory.setURIResolver(new JARXSLUriResolver(J2EEArtifactGenerator.class));//read from common place for all artifact generators
				}
				// use double-check lock, optimize read operation
				if ((_webXmlWasGeneratorTemplate == null)){
					synchronized(syncObj) {
						if (_webXmlWasGeneratorTemplate == null) {
							XMLReader reader1 = XMLReaderFactory.createXMLReader();
							reader1.setFeature("http://xml.org/sax/features/namespace-prefixes", true);
							reader1.setFeature("http://xml.org/sax/features/namespaces", true);
							// The stylesheet is loaded as a classpath resource relative to this
							// class's package.
							SAXSource source1 = new SAXSource(reader1, new InputSource(WASArtifactGenerator.class.getResourceAsStream(_webXmlWasGeneratorXSLT)));
							_webXmlWasGeneratorTemplate = transformerFactory.newTemplates(source1);
						}				
					}						
				}
			} catch (Exception ex) {
				// On failure the field stays null, so a later constructor call tries to compile it
				// again.
				throw new DSWSException(ex);
			}
		}	
		
		// Reached even when the first template already existed, so the factory may still be null
		// here and is then created.
		if (_ibmWebBndJ2ee14GeneratorTemplate == null) {			
			try {
				if(transformerFactory==null)
					transformerFactory = TransformerFactory.newInstance();
				
				if ((_ibmWebBndJ2ee14GeneratorTemplate == null)){
					synchronized(syncObj) {
						if (_ibmWebBndJ2ee14GeneratorTemplate == null) {
							XMLReader reader1 = XMLReaderFactory.createXMLReader();
							reader1.setFeature("http://xml.org/sax/features/namespace-prefixes", true);
							reader1.setFeature("http://xml.org/sax/features/namespaces", true);					
							SAXSource source1 = new SAXSource(reader1, new InputSource(WASArtifactGenerator.class.getResourceAsStream(_ibmWebBndJ2ee14GeneratorXSLT)));
							_ibmWebBndJ2ee14GeneratorTemplate = transformerFactory.newTemplates(source1);
						}				
					}						
				}
			} catch (Exception ex) {
				throw new DSWSException(ex);
			}
		}
		
		if (_ibmWebBndJavaEEGeneratorTemplate == null) {			
			try {
				if(transformerFactory==null)
					transformerFactory = TransformerFactory.newInstance();
				
				if ((_ibmWebBndJavaEEGeneratorTemplate == null)){
					synchronized(syncObj) {
						if (_ibmWebBndJavaEEGeneratorTemplate == null) {
							XMLReader reader1 = XMLReaderFactory.createXMLReader();
							reader1.setFeature("http://xml.org/sax/features/namespace-prefixes", true);
							reader1.setFeature("http://xml.org/sax/features/namespaces", true);					
							SAXSource source1 = new SAXSource(reader1, new InputSource(WASArtifactGenerator.class.getResourceAsStream(_ibmWebBndJavaEEGeneratorXSLT)));
							_ibmWebBndJavaEEGeneratorTemplate = transformerFactory.newTemplates(source1);
						}				
					}						
				}
			} catch (Exception ex) {
				throw new DSWSException(ex);
			}
		}
		
	}
}
