package com.ibm.datatools.dsws.generator.j2ee.soap.axis2;

import com.ibm.datatools.dsws.generator.Utils;
import com.ibm.datatools.dsws.generator.j2ee.J2EEArtifactGenerator;
import com.ibm.datatools.dsws.generator.j2ee.soap.SOAPEngineArtifactGenerator;
import com.ibm.datatools.dsws.shared.DSWSException;
import com.ibm.datatools.dsws.shared.LogMsgFormatter;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.StringReader;
import java.util.zip.Deflater;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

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
 * Router to handle all Apache Axis 2 specific generation tasks
 */

public class Axis2ArtifactGenerator extends SOAPEngineArtifactGenerator {
	// xslt stylesheet for generating axis 2-specific deployment descriptor
	// services.xml
	private static final String _axis2DDGeneratorXSLT = "generateAxis2ServicesXML.xsl";

	/**
	 * This lock guards only the lazy creation of the template below.
	 */
	private static final Object syncObj = new Object();
	private static volatile Templates _axis2DDGeneratorTemplate = null;

	// create a new Axis 2 artifact generator
    public Axis2ArtifactGenerator(J2EEArtifactGenerator j2eeGen) {
        super(j2eeGen);
    }
    
    /**
     * Deletes "services.xml", which generate writes and normally removes itself. Each
     * delete failure aborts the method, so a failure on the first file leaves the .aar in place.
     */
    public static void cleanup(String webWebInfDir, String serviceName) throws DSWSException {
		String fileName = webWebInfDir + File.separatorChar + "services"
		+ File.separatorChar + "services.xml";
    	// remove the services.xml file
		try
		{
			Utils.deleteDir(fileName);
		}
		catch (Exception e)
		{
			throw new DSWSException(e);
		}
		
		// remove the .aar file
		fileName = webWebInfDir + File.separatorChar + "services"
		+ File.separatorChar + serviceName + ".aar";
		try
		{
			Utils.deleteDir(fileName);
		}
		catch (Exception e)
		{
			throw new DSWSException(e);
		}
    }

    /**
     * Axis 2 is driven by the expanded metadata element, not the plain one.
     */
    public boolean generate(Element wsMDelement, Element wsMDExpandedElement) throws DSWSException {
		String xml = LogMsgFormatter.getDomElementAsString(wsMDExpandedElement);
		
		String servicesDirectory = getJ2EEArtifactGenerator().getPathToWebWebInfDir() +
			File.separatorChar + "services";

		File dir = new File(servicesDirectory);
		if (!dir.exists()) {
			// The mkdirs result is not checked. A failure shows up later as a
			// FileNotFoundException, wrapped in DSWSException.
			dir.mkdirs();
		}

		// services.xml is only a temporary file. It is packed into the .aar and deleted below.
		String servicesXMLFile = servicesDirectory + File.separatorChar + "services.xml"; 
		generateAxis2DeploymentDescriptor(servicesXMLFile, xml);
		
		// create the zip
		String serviceName = this.getJ2EEArtifactGenerator().getServiceMetadataGenerator().getServiceName();
		// For example, the service name "Foo" gives "Foo.aar", and that same name is what gets
		// written into services.list.
		String serviceAarName = serviceName + ".aar";
		try {
			// An existing archive with the same name is overwritten.
			ZipOutputStream out = new ZipOutputStream(new FileOutputStream(
					servicesDirectory + File.separatorChar + serviceAarName));
			out.setLevel(Deflater.DEFAULT_COMPRESSION);
			
			// only need to include the services.xml
			File serviceFile = new File(servicesXMLFile);
			
			FileInputStream in = new FileInputStream(serviceFile);

			// Axis 2 archives expect the descriptor at META-INF/services.xml, and the entry name
			// always uses "/" regardless of platform.
			out.putNextEntry(new ZipEntry("META-INF" + "/" + "services.xml")); //$NON-NLS-1$ //$NON-NLS-2$
			byte[] buffer = new byte[1024];
			int read = 0;
			// read() returns -1 at end of stream. A zero-length read simply loops again.
			while ((read = in.read(buffer)) > -1)
				out.write(buffer, 0, read);
			
			in.close();
			// Closing the ZipOutputStream finishes the current entry and writes the central
			// directory. Without it the .aar would be unreadable.
			out.close();
			
			// delete the services.xml file
			serviceFile.delete();
			
			// generate the services.list file
			File servicesListFile = new File(servicesDirectory + File.separatorChar
					+ "services.list");
			// services.list is overwritten with exactly one entry, with no trailing newline, so
			// only this archive is listed.
			FileOutputStream servicesListstream = new FileOutputStream(servicesListFile);
			OutputStreamWriter servicesListWriter = new OutputStreamWriter(servicesListstream, "UTF-8");
			servicesListWriter.write(serviceAarName);
			servicesListWriter.close();
			
		} catch (Exception e) {
			throw new DSWSException(e);
		}
		
		return true;
    }
    
	// Generate the deployment descriptor (services.xml) file.
	public static void 
	generateAxis2DeploymentDescriptor(String servicesXMLFile,
			String xml) throws DSWSException {
		
    	// initialize the XSLT processor
    	initializeXSLTProcessor();
	
		// The output file is closed even when a step fails.
		OutputStream out = null;
		try {
			out = new FileOutputStream(servicesXMLFile);
			OutputStreamWriter writer = new OutputStreamWriter(out, "UTF-8");
			// Perform transformation to services.xml
			XMLReader xmlReader = XMLReaderFactory.createXMLReader();
			xmlReader.setFeature("http://xml.org/sax/features/namespace-prefixes", true);
			xmlReader.setFeature("http://xml.org/sax/features/namespaces", true);

			Source src = new SAXSource(xmlReader, new InputSource(new StringReader(xml)));

			// Relies on initializeXSLTProcessor having set the template. If it threw, control
			// never reaches this line.
			Transformer transformer = _axis2DDGeneratorTemplate.newTransformer();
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

			writer.close();
			out.close();
		}
		catch (Exception e)
		{
			throw new DSWSException(e);
		}
		finally
		{
			if (out != null) {
				try {
					out.close();
				} catch (Exception ignored) {
					// nothing more can be done here
				}
			}
		}
	}
    
    /**
     * Set up the XSLT processor for use
     */
    private static void initializeXSLTProcessor() throws DSWSException {
        // Double-checked lazy initialization. The field is volatile, so a thread that sees it set
        // also sees the fully built template.
        if (_axis2DDGeneratorTemplate == null) {
            // initialize the template only once
        	try {
        		TransformerFactory tFactory = TransformerFactory.newInstance();
				if (_axis2DDGeneratorTemplate == null) {
					synchronized (syncObj) {
						if (_axis2DDGeneratorTemplate == null) {
		                    XMLReader reader = XMLReaderFactory.createXMLReader();
		                    reader.setFeature("http://xml.org/sax/features/namespace-prefixes", true);
		                    reader.setFeature("http://xml.org/sax/features/namespaces", true);
		                    // The stylesheet resource is resolved relative to this class's
		                    // package. A missing resource makes newTemplates fail, surfacing as a
		                    // DSWSException.
		                    InputStream xsltInputStream = Axis2ArtifactGenerator.class.getResourceAsStream(_axis2DDGeneratorXSLT);
		                    _axis2DDGeneratorTemplate = tFactory.newTemplates(new SAXSource(reader, new InputSource(xsltInputStream)));
		                }
					}
				}
			} catch (Exception e) {
				throw new DSWSException(e);
			}
        }
        return;
    }    
}
