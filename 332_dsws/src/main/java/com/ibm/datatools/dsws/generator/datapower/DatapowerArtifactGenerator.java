/*
 * Generates the files that deploy a data web service on DataPower: a service WSDL, copies of the
 * service's XSLT files, and up to four XSLT stylesheets made by running bundled generator
 * stylesheets over the serialized base WSDL. generate drives the run: it normalizes the time zone,
 * validates, builds the directories, writes the WSDLs, and then calls the static XSLT generators
 * chosen by the SOAP and REST binding flags. The compiled generator Templates are static, built
 * lazily once under one lock, and shared by every instance. Each generator call still makes its
 * own Transformer and its own output streams.
 */
package com.ibm.datatools.dsws.generator.datapower;

import com.ibm.datatools.dsws.generator.ArtifactGenerator;
import com.ibm.datatools.dsws.generator.DSWSGeneratorMessages;
import com.ibm.datatools.dsws.generator.JARXSLUriResolver;
import com.ibm.datatools.dsws.generator.OperationMetadataGenerator;
import com.ibm.datatools.dsws.generator.ServiceMetadataGenerator;
import com.ibm.datatools.dsws.generator.Utils;
import com.ibm.datatools.dsws.shared.DSWSException;
import com.ibm.datatools.dsws.shared.LogMsgFormatter;
import com.ibm.datatools.dsws.shared.OperationMetadata;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.StringReader;
import java.sql.Connection;
import java.sql.ParameterMetaData;
import java.sql.PreparedStatement;
import java.util.Enumeration;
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

/**
 * The Datapower artifact generator. This class generates the xslt artifacts to be used on Datapower.
 */
public class DatapowerArtifactGenerator extends ArtifactGenerator {
	
	/**
	 * Name of the subdirectory under the artifact directory that receives the service's own XSLT
	 * files.
	 */
	public static final String XSLT_DIR = "xslt";
	/**
	 * Property keys read by isValid; the constructor seeds both with a placeholder so that neither
	 * starts out null.
	 */
	public static final String DATA_SOURCE_PROPERTY = "artifact.dataSource";
	public static final String PROP_CLIENT_ERROR_FORWARDING = "artifact.clientErrorForwarding"; //$NON-NLS-1$
	
	/**
	 * Generator stylesheet resource names are resolved by getResourceAsStream relative to this
	 * class's package; each is paired with a volatile Templates field that initializeXSLTProcessor
	 * fills once.
	 */
	private static final String _datapowerCoreArtifactGeneratorXSLT = "generateDataPowerCoreXSLTemplate.xsl"; //$NON-NLS-1$
	private static volatile Templates _datapowerCoreArtifactGeneratorTemplate = null;
	private static final String _datapowerHTTPPOSTXMLArtifactGeneratorXSLT = "generateDataPowerHTTPPOSTXMLTemplate.xsl"; //$NON-NLS-1$
	private static volatile Templates _datapowerHTTPPOSTXMLArtifactGeneratorTemplate = null;
	private static final String _datapowerSOAPArtifactGeneratorXSLT = "generateDataPowerSOAPTemplate.xsl"; //$NON-NLS-1$
	private static volatile Templates _datapowerSOAPArtifactGeneratorTemplate = null;
	private static final String _datapowerHTTPGETPOSTArtifactGeneratorXSLT = "generateDataPowerHTTPGETPOSTURLTemplate.xsl"; //$NON-NLS-1$
	private static volatile Templates _datapowerHTTPGETPOSTArtifactGeneratorTemplate = null;
	/**
	 * Single lock guarding the lazy compilation of all four Templates fields.
	 */
	private static final Object syncObj = new Object();
	/**
	 * Constructor.
	 * @param parentMetadataGen ServiceMetadataGenerator
	 * @param targetName to create artifact
	 */
	public DatapowerArtifactGenerator(ServiceMetadataGenerator parentMetadataGen, String targetName) {
		// Placeholders are only set when the parent has no value, so explicitly configured values
		// survive construction.
		super(parentMetadataGen, targetName);
		if(getProperty(DATA_SOURCE_PROPERTY) == null) {
			setProperty(DATA_SOURCE_PROPERTY, "$defaultValue$");
		}
		if(getProperty(PROP_CLIENT_ERROR_FORWARDING) == null) {
			setProperty(PROP_CLIENT_ERROR_FORWARDING, "$defaultValue$"); 
		}
	}

	public void addStatementMetaData(OperationMetadataGenerator generator,
			PreparedStatement ps, ParameterMetaData metaData)
			throws DSWSException {
	}

	/**
	 * Builds the artifact directory, and the xslt subdirectory only when some operation needs it;
	 * the results of mkdirs are not checked here.
	 */
	protected void createModuleStructure() {
		File file = new File(getArtifactDir());
		if (!file.exists()) {
			file.mkdirs();
		} 
		boolean xsltDirRequired = false;
		Enumeration en = _smg.getOperationMetadata().elements();
		while (en.hasMoreElements()) {
			OperationMetadata opMetadata = (OperationMetadata) en.nextElement();
			// One operation with either an input or an output XSLT name is enough, so the scan
			// stops at the first match.
			if (opMetadata.getInputXsltFileName() != null || opMetadata.getOutputXsltFileName() != null) {
				xsltDirRequired = true;
				break;
			}
		}
		if (xsltDirRequired) {
			// create xslt directory
			file = new File(getPathToXsltDir());
			if (!file.exists()) {
				file.mkdirs();
			}
		}
	}

	public boolean generate(Element baseWSDLElement, Element serviceWSDLElement, Connection con)
			throws DSWSException {
		// If the configured zone differs from its GMT-offset form, the offset form is stored and
		// the metadata generator is re-initialized with false; a value already in offset form
		// compares equal and skips the re-init.
		String tz = _smg.getProperty("service.timeZone");
		if (tz != null) {
			String gmtOffset = Utils.transformTimeZoneToGMTOffset(tz);
			if (!tz.equals(gmtOffset)) {
				_smg.setProperty("service.timeZone", gmtOffset);
				_smg.init(false) ;
			}
		}
		// Make sure Datapower artifact gen is valid
		isValid();
		// Create module structure
		createModuleStructure();
		// The base WSDL is serialized once, and the same string is the input for every stylesheet
		// generated below.
		String baseWSDLString = LogMsgFormatter.getDomElementAsString(baseWSDLElement);
		// Copy xslts to xslt directory
		try {
			// Copies from the metadata generator's xslt directory into this artifact's xslt
			// directory; this relies on createModuleStructure having run first.
			File src = new File(_smg.getPathToXsltDir());
			File dest = new File(getPathToXsltDir());
			Utils.copyDirectory(src, dest);
		} catch (Exception e) {
			throw new DSWSException(e);
		}
		// Write service wsdl
		String wsdlFileName = getArtifactDir() + File.separatorChar +  _smg.getServiceName() + ".wsdl"; //$NON-NLS-1$
		try {
			Utils.writeXMLFileFromElement(serviceWSDLElement, wsdlFileName);
		} catch (Exception e) {
			_logger.log(Level.SEVERE, LogMsgFormatter.log(3, DSWSGeneratorMessages.DSWS_GENERATOR_MSG003, wsdlFileName), e);
			throw new DSWSException(e);
		}
		// with both SOAP and REST bindings, also write a wsdl with only the SOAP over HTTP binding
		if(_smg.isServiceBindingSOAP() && _smg.isServiceBindingREST()) {
			Element newElement;
			Element newServiceWSDLElement;
			// A deep clone is used so that changing the bindings attribute leaves baseWSDLElement,
			// and therefore baseWSDLString, unchanged.
			newElement = (Element)baseWSDLElement.cloneNode(true);
			newElement.setAttribute("bindings", "SOAP_HTTP");
			newServiceWSDLElement = ServiceMetadataGenerator.generateWSDLDocument(LogMsgFormatter.getDomElementAsString(newElement)).getDocumentElement();
			// Written next to the main WSDL with an _dp suffix, e.g. D/Orders_dp.wsdl.
			wsdlFileName = getArtifactDir() + File.separatorChar +  _smg.getServiceName() + "_dp.wsdl"; //$NON-NLS-1$
			try {
				Utils.writeXMLFileFromElement(newServiceWSDLElement, wsdlFileName);
			} catch (Exception e) {
				_logger.log(Level.SEVERE, LogMsgFormatter.log(3, DSWSGeneratorMessages.DSWS_GENERATOR_MSG003, wsdlFileName), e);
				throw new DSWSException(e);
			}
		}
		// The core stylesheet is produced for every binding combination; the binding flags only
		// add files: SOAP adds _soap.xsl, REST adds _xml.xsl and _http_get_post.xsl, and both give
		// all four.
		String dpXSLTServiceName = getArtifactDir() + File.separatorChar + _smg.getServiceName() + "_core.xsl"; //$NON-NLS-1$
		// Generate core service xslt
		generateDataPowerCoreXSLT(dpXSLTServiceName, baseWSDLString);
		if (_smg.isServiceBindingSOAP()) {
			// Generate Soap binding xslt 
			dpXSLTServiceName = getArtifactDir() + File.separatorChar + _smg.getServiceName() + "_soap.xsl"; //$NON-NLS-1$ 
			generateDataPowerSOAPXSLT(dpXSLTServiceName, baseWSDLString);			
		}
		if(_smg.isServiceBindingREST()) {
			// Generate HTTP REST binding xslt 
			dpXSLTServiceName = getArtifactDir() + File.separatorChar + _smg.getServiceName() + "_xml.xsl";
			generateDataPowerHTTPPOSTXMLXSLT(dpXSLTServiceName, baseWSDLString);	
			// Generate HTTP GET/POST binding xslt 
			dpXSLTServiceName = getArtifactDir() + File.separatorChar + _smg.getServiceName() + "_http_get_post.xsl";
			generateDataPowerHTTPGETPOSTXSLT(dpXSLTServiceName, baseWSDLString);	
		}
		// Reaching this point means every step succeeded; failures leave by DSWSException instead
		// of returning false.
		return true;
	}

	public String getHTTPGETPOSTEndpointUrl() {
		String url = super.getHTTPGETPOSTEndpointUrl();
		if (url == null) {
			url = "http://datapower:2048"+"/"+_smg.getServiceName()+ "/restEndpoint";
		}
		return url;
	}

	public String getHTTPSOAPEndpointUrl() {
		String url = super.getHTTPSOAPEndpointUrl();
		if (url == null) {
			url = "http://datapower:2048"+"/"+_smg.getServiceName()+ "/soapEndpoint";
		}
		return url;
	}

	public String getJMSSOAPEndpointUrl() {
		// No JMS endpoint is offered for this target.
		return null;
	}

	/**
	 * Either returns true or throws: code 10 when the parent metadata is invalid, code 44 for a
	 * missing data source or a bad client-error-forwarding value.
	 */
	public boolean isValid() throws DSWSException {
		if (!_smg.isValid()) {
			throw new DSWSException(LogMsgFormatter.log(3, DSWSGeneratorMessages.DSWS_GENERATOR_MSG019), 
					10);
		} 
		// The constructor's placeholder is returned unchanged by getProperty for this key, so this
		// null check only fails if the property is cleared later.
		String value = getProperty(DATA_SOURCE_PROPERTY);
		if (value == null) {
			String errMsg = LogMsgFormatter.log(3, DSWSGeneratorMessages.DSWS_GENERATOR_MSG001, DATA_SOURCE_PROPERTY);
			throw new DSWSException(errMsg, 44);
		}
		value = getProperty(PROP_CLIENT_ERROR_FORWARDING); 
		if (value != null) {
			// The comparison is exact and case-sensitive: "TRUE" or "yes" is rejected, while the
			// placeholder has already been turned into "true" by getProperty.
			if (!value.equals("true") && !value.equals("false")) { //$NON-NLS-1$ //$NON-NLS-2$
				String errMsg = LogMsgFormatter.log(3, DSWSGeneratorMessages.DSWS_GENERATOR_MSG026, new Object[]{PROP_CLIENT_ERROR_FORWARDING, "true,false"});
				throw new DSWSException(errMsg, 44);
			}
		}
		return true;
	}

	/**
	 * Translates the placeholder only for the client-error-forwarding key, e.g. a stored
	 * "$defaultValue$" reads as "true"; for the data-source key the placeholder is returned as is.
	 */
	public String getProperty(String name) {
		String value = super.getProperty(name);
		if (value!=null && value.equals("$defaultValue$") && name.equals(PROP_CLIENT_ERROR_FORWARDING)) {
			value = "true"; 
		}
		return value;
	}

	public boolean init() {
		// Clears any earlier output so that a later generate starts from an empty artifact
		// directory.
		Utils.deleteDir(getArtifactDir());
		return true;
	}

	public void update() { 
	}
	/**
	 * Get fully qualified path to xslt directory.
	 * @return xslt dir path 
	 */
	public String getPathToXsltDir() {
		// Example: artifact directory /out/Orders gives /out/Orders/xslt with a '/' separator.
		return getPathToXsltDir(getArtifactDir());
	}
	
	/**
	 * Joins the given base directory with the xslt subdirectory name using the platform separator.
	 */
	protected String getPathToXsltDir(String projectName) {
		return projectName + File.separatorChar + XSLT_DIR;
	}
	/**
	 * Initialise the XSLTProcessor
	 * @throws DSWSException
	 */
	private static void initializeXSLTProcessor() 
		throws DSWSException {
		// The factory is created only when at least one Templates field is still null, and the
		// same factory is reused for the remaining fields in this call.
		TransformerFactory transFactory = null;
		// This unsynchronized check is the fast path: once all four fields are set, later calls
		// never enter the lock.
		if(_datapowerCoreArtifactGeneratorTemplate == null) {
			try {
				if (transFactory == null) {
					transFactory = TransformerFactory.newInstance();
					// Stylesheet URI references encountered during compilation are resolved
					// through JARXSLUriResolver, built with this class.
					transFactory.setURIResolver(new JARXSLUriResolver(DatapowerArtifactGenerator.class));
				}
				if (_datapowerCoreArtifactGeneratorTemplate == null) {
					synchronized (syncObj) {
						// The second check inside the lock stops two threads that both passed the
						// outer null test from compiling the stylesheet twice.
						if (_datapowerCoreArtifactGeneratorTemplate == null) {
							XMLReader reader = XMLReaderFactory.createXMLReader();
							// The SAX namespaces feature makes the parser namespace-aware, and
							// namespace-prefixes makes it also report qualified names and xmlns
							// attributes, which the stylesheet compiler sees through the
							// SAXSource.
							reader.setFeature("http://xml.org/sax/features/namespace-prefixes", true);
							reader.setFeature("http://xml.org/sax/features/namespaces", true);
							// Because the field is volatile, the compiled Templates becomes
							// visible to other threads once it is assigned.
							_datapowerCoreArtifactGeneratorTemplate = transFactory.newTemplates(new SAXSource(reader, new InputSource(DatapowerArtifactGenerator.class.getResourceAsStream(_datapowerCoreArtifactGeneratorXSLT))));
						}
					}
				}
			} catch (Exception e) {
				throw new DSWSException(e);
			}
		}
		// Same lazy double-checked compilation, for the HTTP POST XML generator stylesheet.
		if(_datapowerHTTPPOSTXMLArtifactGeneratorTemplate == null) {
			try {
				if (transFactory == null) {
					transFactory = TransformerFactory.newInstance();
					transFactory.setURIResolver(new JARXSLUriResolver(DatapowerArtifactGenerator.class));
				}
				if (_datapowerHTTPPOSTXMLArtifactGeneratorTemplate == null) {
					synchronized (syncObj) {
						if (_datapowerHTTPPOSTXMLArtifactGeneratorTemplate == null) {
							XMLReader reader = XMLReaderFactory.createXMLReader();
							reader.setFeature("http://xml.org/sax/features/namespace-prefixes", true);
							reader.setFeature("http://xml.org/sax/features/namespaces", true);
							_datapowerHTTPPOSTXMLArtifactGeneratorTemplate = transFactory.newTemplates(new SAXSource(reader, new InputSource(DatapowerArtifactGenerator.class.getResourceAsStream(_datapowerHTTPPOSTXMLArtifactGeneratorXSLT))));
						}
					}
				}
			} catch (Exception e) {
				throw new DSWSException(e);
			}
		}
		// Same pattern, for the SOAP generator stylesheet.
		if(_datapowerSOAPArtifactGeneratorTemplate == null) {
			try {
				if (transFactory == null) {
					transFactory = TransformerFactory.newInstance();
					transFactory.setURIResolver(new JARXSLUriResolver(DatapowerArtifactGenerator.class));
				}
				if (_datapowerSOAPArtifactGeneratorTemplate == null) {
					synchronized (syncObj) {
						if (_datapowerSOAPArtifactGeneratorTemplate == null) {
							XMLReader reader = XMLReaderFactory.createXMLReader();
							reader.setFeature("http://xml.org/sax/features/namespace-prefixes", true);
							reader.setFeature("http://xml.org/sax/features/namespaces", true);
							_datapowerSOAPArtifactGeneratorTemplate = transFactory.newTemplates(new SAXSource(reader, new InputSource(DatapowerArtifactGenerator.class.getResourceAsStream(_datapowerSOAPArtifactGeneratorXSLT))));
						}
					}
				}
			} catch (Exception e) {
				throw new DSWSException(e);
			}
		}
		// Same pattern, for the HTTP GET/POST generator stylesheet.
		if(_datapowerHTTPGETPOSTArtifactGeneratorTemplate == null) {
			try {
				if (transFactory == null) {
					transFactory = TransformerFactory.newInstance();
					transFactory.setURIResolver(new JARXSLUriResolver(DatapowerArtifactGenerator.class));
				}
				if (_datapowerHTTPGETPOSTArtifactGeneratorTemplate == null) {
					synchronized (syncObj) {
						if (_datapowerHTTPGETPOSTArtifactGeneratorTemplate == null) {
							XMLReader reader = XMLReaderFactory.createXMLReader();
							reader.setFeature("http://xml.org/sax/features/namespace-prefixes", true);
							reader.setFeature("http://xml.org/sax/features/namespaces", true);
							_datapowerHTTPGETPOSTArtifactGeneratorTemplate = transFactory.newTemplates(new SAXSource(reader, new InputSource(DatapowerArtifactGenerator.class.getResourceAsStream(_datapowerHTTPGETPOSTArtifactGeneratorXSLT))));
						}
					}
				}
			} catch (Exception e) {
				throw new DSWSException(e);
			}
		}
	}
	/**
	 * Generate Datapower core xslt
	 * @param xslFileName
	 * @param xmlSource
	 * @throws DSWSException
	 */
	public static void generateDataPowerCoreXSLT(String xslFileName, String xmlSource) 
		throws DSWSException {
		// Ensures all four Templates exist; a compilation failure surfaces here as DSWSException
		// before the output file is opened.
		initializeXSLTProcessor();
		OutputStreamWriter writer = null;
		FileOutputStream fout = null;
		try {
			StringReader sr = null;
			StreamResult streamResult = null;
			InputSource insource = null;
			SAXSource saxsource = null;
			XMLReader reader = null;
			// The output file is overwritten. The streams are closed in every case, also when
			// the transform throws.
			fout = new FileOutputStream(xslFileName);
			// The writer encodes UTF-8, and the encoding output property below declares UTF-8, so
			// the written bytes match the XML declaration.
			writer = new OutputStreamWriter(fout, "UTF-8");
			sr = new StringReader(xmlSource);
			reader = XMLReaderFactory.createXMLReader();
			reader.setFeature ("http://xml.org/sax/features/namespace-prefixes", true);
			reader.setFeature ("http://xml.org/sax/features/namespaces", true);
			insource = new InputSource(sr);
			saxsource = new SAXSource(reader, insource);
			streamResult = new StreamResult(writer);
			// Templates are shared across threads, but each call makes its own Transformer because
			// output properties are set on it.
			Transformer transformer = _datapowerCoreArtifactGeneratorTemplate.newTransformer();
			transformer.setOutputProperty("encoding", "UTF-8");
			transformer.setOutputProperty(OutputKeys.INDENT, "yes");
			// The indent-amount key is specific to the Apache processor; processors that reject it
			// throw IllegalArgumentException, and output is then indented by the processor's
			// default amount.
			try {
				//Ignore if it is not supported
				transformer.setOutputProperty("{http://xml.apache.org/xslt}indent-amount", "2");
			} catch(IllegalArgumentException ex) {
				
			}
			// Now, we'll execute the transform
			transformer.transform(saxsource, streamResult);
			// Closing inside the try lets a flush or close failure become a DSWSException; the
			// finally block then only covers the paths where the transform threw first.
			writer.close();
			fout.close();			
		} catch (Exception e) {
			throw new DSWSException(e);
		} finally {
			// A close error here is swallowed so that it cannot replace the exception already
			// propagating from the try block.
			closeQuietly(writer);
			closeQuietly(fout);
		}
	}
	/**
	 * Generate Datapower soap xslt
	 * @param xslFileName
	 * @param xmlSource
	 * @throws DSWSException
	 */
	public static void generateDataPowerSOAPXSLT(String xslFileName, String xmlSource) 
		throws DSWSException {
		// Same flow as the core generator, but it uses the SOAP Templates.
		initializeXSLTProcessor();
		OutputStreamWriter writer = null;
		FileOutputStream fout = null;
		try {
			StringReader sr = null;
			StreamResult streamResult = null;
			InputSource insource = null;
			SAXSource saxsource = null;
			XMLReader reader = null;
			fout = new FileOutputStream(xslFileName);
			writer = new OutputStreamWriter(fout, "UTF-8");
			sr = new StringReader(xmlSource);
			reader = XMLReaderFactory.createXMLReader();
			reader.setFeature ("http://xml.org/sax/features/namespace-prefixes", true);
			reader.setFeature ("http://xml.org/sax/features/namespaces", true);
			insource = new InputSource(sr);
			saxsource = new SAXSource(reader, insource);
			streamResult = new StreamResult(writer);
			// Only this Templates choice differs from the other three generators; the input WSDL
			// string and the output settings are the same.
			Transformer transformer = _datapowerSOAPArtifactGeneratorTemplate.newTransformer();
			transformer.setOutputProperty("encoding", "UTF-8");
			transformer.setOutputProperty(OutputKeys.INDENT, "yes");
			try {
				//Ignore if it is not supported
				transformer.setOutputProperty("{http://xml.apache.org/xslt}indent-amount", "2");
			} catch(IllegalArgumentException ex) {
				
			}
			// Now, we'll execute the transform
			transformer.transform(saxsource, streamResult);
			writer.close();
			fout.close();			
		} catch (Exception e) {
			throw new DSWSException(e);
		} finally {
			closeQuietly(writer);
			closeQuietly(fout);
		}
	}
	/**
	 * Generate Datapower HTTP POST XML xslt
	 * @param xslFileName
	 * @param xmlSource
	 * @throws DSWSException
	 */
	public static void generateDataPowerHTTPPOSTXMLXSLT(String xslFileName, String xmlSource) 
		throws DSWSException {
		// Same flow as the core generator, but it uses the HTTP POST XML Templates; generate
		// writes its output to the _xml.xsl file.
		initializeXSLTProcessor();
		OutputStreamWriter writer = null;
		FileOutputStream fout = null;
		try {
			StringReader sr = null;
			StreamResult streamResult = null;
			InputSource insource = null;
			SAXSource saxsource = null;
			XMLReader reader = null;
			fout = new FileOutputStream(xslFileName);
			writer = new OutputStreamWriter(fout, "UTF-8");
			sr = new StringReader(xmlSource);
			reader = XMLReaderFactory.createXMLReader();
			reader.setFeature ("http://xml.org/sax/features/namespace-prefixes", true);
			reader.setFeature ("http://xml.org/sax/features/namespaces", true);
			insource = new InputSource(sr);
			saxsource = new SAXSource(reader, insource);
			streamResult = new StreamResult(writer);
			// The per-call Transformer is created from the shared HTTP POST XML Templates.
			Transformer transformer = _datapowerHTTPPOSTXMLArtifactGeneratorTemplate.newTransformer();
			transformer.setOutputProperty("encoding", "UTF-8");
			transformer.setOutputProperty(OutputKeys.INDENT, "yes");
			try {
				//Ignore if it is not supported
				transformer.setOutputProperty("{http://xml.apache.org/xslt}indent-amount", "2");
			} catch(IllegalArgumentException ex) {
				
			}
			// Now, we'll execute the transform
			transformer.transform(saxsource, streamResult);
			writer.close();
			fout.close();			
		} catch (Exception e) {
			throw new DSWSException(e);
		} finally {
			closeQuietly(writer);
			closeQuietly(fout);
		}
	}
	/**
	 * Generate Datapower HTTP GET/POST xslt
	 * @param xslFileName
	 * @param xmlSource
	 * @throws DSWSException
	 */
	public static void generateDataPowerHTTPGETPOSTXSLT(String xslFileName, String xmlSource) 
		throws DSWSException {
		// Same flow as the core generator, but it uses the HTTP GET/POST Templates; generate
		// writes its output to the _http_get_post.xsl file.
		initializeXSLTProcessor();
		OutputStreamWriter writer = null;
		FileOutputStream fout = null;
		try {
			StringReader sr = null;
			StreamResult streamResult = null;
			InputSource insource = null;
			SAXSource saxsource = null;
			XMLReader reader = null;
			fout = new FileOutputStream(xslFileName);
			writer = new OutputStreamWriter(fout, "UTF-8");
			sr = new StringReader(xmlSource);
			reader = XMLReaderFactory.createXMLReader();
			reader.setFeature ("http://xml.org/sax/features/namespace-prefixes", true);
			reader.setFeature ("http://xml.org/sax/features/namespaces", true);
			insource = new InputSource(sr);
			saxsource = new SAXSource(reader, insource);
			streamResult = new StreamResult(writer);
			// The per-call Transformer is created from the shared HTTP GET/POST Templates.
			Transformer transformer = _datapowerHTTPGETPOSTArtifactGeneratorTemplate.newTransformer();
			transformer.setOutputProperty("encoding", "UTF-8");
			transformer.setOutputProperty(OutputKeys.INDENT, "yes");
			try {
				//Ignore if it is not supported
				transformer.setOutputProperty("{http://xml.apache.org/xslt}indent-amount", "2");
			} catch(IllegalArgumentException ex) {
				
			}
			// Now, we'll execute the transform
			transformer.transform(saxsource, streamResult);
			writer.close();
			fout.close();			
		} catch (Exception e) {
			throw new DSWSException(e);
		} finally {
			closeQuietly(writer);
			closeQuietly(fout);
		}
	}

	/**
	 * Accepts null so the finally blocks can call it even when the stream was never opened, and it
	 * swallows IOException so cleanup never throws.
	 */
	private static void closeQuietly(Closeable c) {
		if (c != null) {
			try {
				c.close();
			} catch (IOException e) {
			}
		}
	}
}
