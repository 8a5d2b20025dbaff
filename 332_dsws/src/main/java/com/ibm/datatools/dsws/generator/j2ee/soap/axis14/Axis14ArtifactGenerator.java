package com.ibm.datatools.dsws.generator.j2ee.soap.axis14;

import com.ibm.datatools.dsws.generator.Utils;
import com.ibm.datatools.dsws.generator.j2ee.J2EEArtifactGenerator;
import com.ibm.datatools.dsws.generator.j2ee.soap.SOAPEngineArtifactGenerator;
import com.ibm.datatools.dsws.shared.DSWSException;
import com.ibm.datatools.dsws.shared.LogMsgFormatter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.StringReader;

import javax.xml.transform.OutputKeys;
import javax.xml.transform.Source;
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
 * Router to handle all Apache Axis 1.4 specific generation tasks
 */

public class Axis14ArtifactGenerator extends SOAPEngineArtifactGenerator {
	// xslt stylesheet for generating axis 1.4-specific deployment descriptor
	// server-config.wsdd
	private static final String _axis14GeneratorXSLT = "generateAxis14DeploymentDescriptor.xsl";
	/**
	 * Generation writes this file directly into WEB-INF, and cleanup deletes it by the same name,
	 * so both must agree.
	 */
	private static final String _serverConfigWSDD = "server-config.wsdd";    
	
	/**
	 * The compiled stylesheet is shared by all instances. It is built lazily and at most once per
	 * class loader.
	 */
	private static volatile Templates _axis14GeneratorTemplate = null;
	private static final Object syncObj = new Object();

	// create a new Axis 1.4 artifact generator
	public Axis14ArtifactGenerator(J2EEArtifactGenerator j2eeGen) {
		super(j2eeGen);
	}

	/**
	 * Only the non-expanded metadata element is used for Axis 1.4. Axis 2 transforms the expanded
	 * one instead.
	 */
	public boolean generate(Element wsMDelement, Element wsMDExpandedElement) throws DSWSException {
		String xml = LogMsgFormatter.getDomElementAsString(wsMDelement);
		
		// generate the server-config.wsdd
		generateAxisDeploymentDescriptor(getJ2EEArtifactGenerator().getPathToWebWebInfDir(), xml);
		
		return true;
	}

	/**
	 * Used to remove the server-config.wsdd that gets generated during normal
	 * generation time.
	 * 
	 * @param webWebInfDir the webWebInfDir to remove the file from
	 * @throws DSWSException
	 */
	public static void cleanup(String webWebInfDir) throws DSWSException {
		// remove the file
		String fileName = webWebInfDir + File.separatorChar + _serverConfigWSDD;
		
		try
		{
			// A plain file path is passed to deleteDir here. Any exception it raises is wrapped in
			// DSWSException.
			Utils.deleteDir(fileName);
		}
		catch (Exception e)
		{
			throw new DSWSException(e);
		}
	}
	
    /**
     * Set up the XSLT processor for use in generating the axis 1.4 Deployment descriptor
     */
    private static void initializeAxis14GeneratorXSLTProcessor() 
    	throws DSWSException 
    {
        // This unsynchronized check skips the factory lookup once the template exists. The locked
        // re-check below decides who builds it.
        if (_axis14GeneratorTemplate == null) {
	        try {
				TransformerFactory tFactory = TransformerFactory.newInstance();				
				if (_axis14GeneratorTemplate == null) {
					synchronized (syncObj) {
						if (_axis14GeneratorTemplate == null) {
							XMLReader reader = XMLReaderFactory.createXMLReader();
							// Both SAX namespace features are turned on so the stylesheet is
							// parsed with prefixes preserved alongside namespace URIs.
							reader.setFeature("http://xml.org/sax/features/namespace-prefixes", true);
							reader.setFeature("http://xml.org/sax/features/namespaces", true);
							// The stylesheet is loaded relative to this class's package. If it is
							// missing, the stream is null and the template build fails, surfacing
							// as a DSWSException.
							InputStream xsltInputStream = Axis14ArtifactGenerator.class
									.getResourceAsStream(_axis14GeneratorXSLT);
							_axis14GeneratorTemplate = tFactory.newTemplates(new SAXSource(reader, new InputSource(xsltInputStream)));
						}
					}
				}
			} catch (Exception e) {
				throw new DSWSException(e);
			}
        }
        
        return;
    }

	/**
	 * Generates the axis 1.4 deployment descriptor into the proper war location
	 * from the passed in xml.
	 * 
	 * @param webWebInfDir the WEB-INF directory
	 * @param xml The XML representing the WebServiceMetaData instance
	 * @throws DSWSException
	 */
	public static void generateAxisDeploymentDescriptor(String webWebInfDir,
			String xml) throws DSWSException {
		// Any failure here, including template setup, is wrapped in DSWSException. A partly
		// written server-config.wsdd may remain on disk.
		try {
			// initialize the XSLT processor
			initializeAxis14GeneratorXSLTProcessor();
			
			OutputStream out = new FileOutputStream(webWebInfDir + File.separatorChar
					+ _serverConfigWSDD);
			// The writer encoding must match the ENCODING output property set below. Otherwise the
			// XML declaration would disagree with the actual bytes.
			OutputStreamWriter writer = new OutputStreamWriter(out, "UTF-8");
			try {
			// Perform transformation to server-config.wsdd
			XMLReader xmlReader = XMLReaderFactory.createXMLReader();
			xmlReader.setFeature("http://xml.org/sax/features/namespace-prefixes", true);
			xmlReader.setFeature("http://xml.org/sax/features/namespaces", true);

			// The input XML is parsed with the same namespace features as the stylesheet.
			Source src = new SAXSource(xmlReader, new InputSource(new StringReader(xml)));

			// A new Transformer is created for each call, because Transformer instances are not
			// thread-safe while Templates are.
			Transformer transformer = _axis14GeneratorTemplate.newTransformer();
			transformer.setOutputProperty(OutputKeys.ENCODING, "UTF-8");
			transformer.setOutputProperty(OutputKeys.INDENT, "yes");
			// specify indent-amount an IllegalArgumentException may be thrown
			// if the xslt processor doesn't support that property.
			try {
				// This property is an extension understood by Xalan-style processors. Other
				// processors may reject it, and that rejection is ignored.
				transformer.setOutputProperty("{http://xml.apache.org/xslt}indent-amount", "2");
			} catch(IllegalArgumentException e) {
				// ignore since some processors don't recognize this
			}
			transformer.transform(src, new StreamResult(writer));
			} finally {
			// The writer is closed before the stream so that buffered, encoded output is flushed.
			// These calls also run if the transform throws.
			writer.close();
			out.close();
			}
		} catch (Exception e) {
			throw new DSWSException(e);
		}
	}
}
