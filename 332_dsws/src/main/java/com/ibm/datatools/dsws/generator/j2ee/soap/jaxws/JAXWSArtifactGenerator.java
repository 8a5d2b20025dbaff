/*
 * Generates the JAX-WS deployment artifacts for a web service. A classpath XSLT stylesheet turns
 * the serialized analyzer metadata into webservices.xml in the resource directory, and then
 * provider classes are copied out of a bundled zip archive. generate drives this flow: it writes
 * the XML first, then chooses EJB or servlet extraction by the runtime type of the owning J2EE
 * generator. The compiled stylesheet is cached in a static volatile field shared by every instance
 * and built lazily under a lock, so the static XML method needs no prior setup. cleanup deletes
 * the generated webservices.xml.
 */
package com.ibm.datatools.dsws.generator.j2ee.soap.jaxws;

import com.ibm.datatools.dsws.generator.DSWSGeneratorMessages;
import com.ibm.datatools.dsws.generator.Utils;
import com.ibm.datatools.dsws.generator.j2ee.J2EEArtifactGenerator;
import com.ibm.datatools.dsws.generator.j2ee.soap.SOAPEngineArtifactGenerator;
import com.ibm.datatools.dsws.generator.j2ee.wasejb.WASEJBArtifactGenerator;
import com.ibm.datatools.dsws.shared.DSWSException;
import com.ibm.datatools.dsws.shared.LogMsgFormatter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStreamWriter;
import java.io.StringReader;
import java.util.jar.JarEntry;
import java.util.jar.JarOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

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
 * The Class JAXWSArtifactGenerator.
 */
public class JAXWSArtifactGenerator extends SOAPEngineArtifactGenerator 
{
	
	/** The Constant _webservicesJAXWSGeneratorXSLT. */
	private static final String _webservicesJAXWSGeneratorXSLT = "generateWebservices_jaxws.xsl"; //$NON-NLS-1$
	
	/** The Constant syncObj. */
	private static final Object syncObj = new Object();
	
	/** The _webservices jaxws generator template. */
	private static volatile Templates _webservicesJAXWSGeneratorTemplate = null;
	
	/** The Constant _jaxwsImplArchive. */
	protected static final String _jaxwsImplArchive = "dswsJAXWSImpl.zip"; //$NON-NLS-1$	
	
	/** The Constant JAX_WS_RUNTIME_JAR. */
	public static final String JAX_WS_RUNTIME_JAR = "jaxwsRuntime.jar"; //$NON-NLS-1$

	/**
	 * Instantiates a new jAXWS artifact generator.
	 *
	 * @param jeeGenerator the j2ee artifact generator
	 */
	public JAXWSArtifactGenerator(J2EEArtifactGenerator jeeGenerator) {
		super(jeeGenerator);
	}

	/**
	 * Cleanup.
	 *
	 * @param pathToResourcesDir the path to resources dir
	 * @throws DSWSException the dSWS exception
	 */
	public static void cleanup(String pathToResourcesDir) throws DSWSException {
		
		// This path must match the one built in generateWebservicesJAXWSXML, or cleanup no longer
		// removes the generated file.
		String webservicesJAXWS = pathToResourcesDir + 
								File.separatorChar + 
								"webservices.xml"; //$NON-NLS-1$
		
		try {
			// Any exception from the delete is wrapped in a DSWSException.
			Utils.deleteDir(webservicesJAXWS);
		} catch (Exception e) {
				throw new DSWSException(e);
		}
	}	
	
	/* (non-Javadoc)
	 * @see com.ibm.datatools.dsws.generator.j2ee.soap.SOAPEngineArtifactGenerator#generate(org.w3c.dom.Element, org.w3c.dom.Element)
	 */
	public boolean generate(Element metadataDoc, Element docDoc)throws DSWSException
	{
		// The serialized docDoc element is the only input to the transform.
		String analyzerMetadata = LogMsgFormatter.getDomElementAsString(docDoc);
    	// The descriptor is written before any classes are extracted, so a transform failure
    	// throws here and no classes are extracted.
    	JAXWSArtifactGenerator.generateWebservicesJAXWSXML(getJ2EEArtifactGenerator().getPathToResourceDir(), analyzerMetadata);
  	
    	// An EJB generator gets the local and provider classes as loose files in its EJB module
    	// directory. Any other generator gets the servlet provider packed into a runtime jar in
    	// the web lib directory.
    	if(	getJ2EEArtifactGenerator() instanceof WASEJBArtifactGenerator )
  			this.extractJAXWSEJBImplClasses();
  		else 	
  			this.extractJAXWSServletImplClasses();	
    	
		// Failures are reported only by DSWSException, so the result is true whenever the method
		// returns.
		return true;
	}
		

	/**
	 * Generate webservices jaxws xml.
	 *
	 * @param pathToResourceDir the path to resource dir
	 * @param domDocument the dom document
	 * @throws DSWSException the dSWS exception
	 */
    public static void generateWebservicesJAXWSXML(String  pathToResourceDir, String domDocument)throws DSWSException
	{
    	FileOutputStream fos = null;
    	OutputStreamWriter osw = null;
    	Transformer transformer = null;
    	XMLReader xr = null;
    	SAXSource source = null;
    	// This must run before newTransformer below, because the template field stays null until
    	// it is built. It sits outside the try, so its own DSWSException propagates unwrapped.
    	initializeXSLTProcessors();

    	StreamResult result =  null;
    	
    	try {
    		String webservicesJAXWSXML = pathToResourceDir + File.separatorChar + "webservices.xml"; //$NON-NLS-1$
    		// An existing webservices.xml is overwritten. A missing directory makes this throw,
    		// and the error is wrapped in the catch below.
    		fos = new FileOutputStream(webservicesJAXWSXML);
    		osw = new OutputStreamWriter(fos, "UTF-8"); //$NON-NLS-1$

    		// This parser is set up with the same namespace features used to parse the stylesheet
    		// in initializeXSLTProcessors, so the transformer receives namespace URIs and
    		// qualified names with prefixes.
    		xr = XMLReaderFactory.createXMLReader();
    		xr.setFeature("http://xml.org/sax/features/namespace-prefixes", true);  //$NON-NLS-1$
    		xr.setFeature("http://xml.org/sax/features/namespaces", true);  //$NON-NLS-1$
    		source =  new SAXSource(xr,new InputSource(
    				new StringReader(domDocument)));

    		// A Templates object can be shared, but a Transformer cannot. A fresh transformer per
    		// call keeps concurrent calls from sharing one.
    		transformer = _webservicesJAXWSGeneratorTemplate.newTransformer();
    		transformer.setOutputProperty(OutputKeys.ENCODING, "UTF-8"); //$NON-NLS-1$
    		transformer.setOutputProperty(OutputKeys.INDENT, "yes");  //$NON-NLS-1$
    		// indent-amount is a processor-specific key. Processors that reject it throw
    		// IllegalArgumentException, which is ignored so the output keeps default indentation.
    		try {
    			transformer.setOutputProperty("{http://xml.apache.org/xslt}indent-amount", "2");  //$NON-NLS-1$  //$NON-NLS-2$
    		} catch (IllegalArgumentException e) {
    		}
    		result = new StreamResult(osw);
    		transformer.transform(source, result);
        	// Closing the writer inside the try flushes its encoded bytes, so a flush failure
        	// surfaces as DSWSException instead of being ignored by the quiet closes in finally.
        	osw.close();
        	fos.close();

    	}catch(Exception e)
    	{
    		throw new DSWSException(e);
    	}finally
    	{
    		if (osw != null) try { osw.close(); } catch (IOException e) { }
    		if (fos != null) try { fos.close(); } catch (IOException e) { }
    	}
      
    }
    
    /**
     * Double-checked lazy initialization of the shared template. The volatile field lets other
     * threads see a fully built Templates. Any failure to create the reader or compile the
     * stylesheet is wrapped in DSWSException and leaves the field null, so the next call retries.
     */
    private static void initializeXSLTProcessors() throws DSWSException
    {
    	if(_webservicesJAXWSGeneratorTemplate == null )
    	{
	    	try {
				TransformerFactory factory = TransformerFactory.newInstance();
	
	    		if(_webservicesJAXWSGeneratorTemplate == null)
	    		{
	    			synchronized(syncObj)
	    			{
	    	    		// The check is repeated under the lock, so two threads that both saw null
	    	    		// compile the stylesheet only once.
	    	    		if(_webservicesJAXWSGeneratorTemplate == null)
	    	    		{
	    	    			XMLReader xmlReader = XMLReaderFactory.createXMLReader();
	    	    			xmlReader.setFeature("http://xml.org/sax/features/namespace-prefixes", true); //$NON-NLS-1$
	    	    			xmlReader.setFeature("http://xml.org/sax/features/namespaces", true); //$NON-NLS-1$
	    	    			_webservicesJAXWSGeneratorTemplate = factory.newTemplates(new SAXSource(xmlReader,new InputSource(JAXWSArtifactGenerator.class.
	    	    					getResourceAsStream(_webservicesJAXWSGeneratorXSLT))));
	    		
			    		}
	    			}
	    		}
	    		
			} catch( Exception e) {		
				throw new DSWSException(e);
			}
		}
    }
    /**
     * Extract jaxws servlet impl classes.
     *
     * @throws DSWSException the dSWS exception
     */
    protected void extractJAXWSServletImplClasses()throws DSWSException
    {
    	// One 1024-byte buffer is reused for copying every matching entry.
    	byte[] bytes = new byte[1024];
    	int len = 0;
    	// Only the classes directory is created here. The jar goes to the web lib directory, which
    	// must already exist, or the FileOutputStream below throws and the error is reported as
    	// MSG013.
    	File file =  new File(getJ2EEArtifactGenerator().getPathToClassesDir());
		if( !file.exists() )
			file.mkdirs();

		try {
			InputStream inStream = JAXWSArtifactGenerator.class.getResourceAsStream(_jaxwsImplArchive);
			// create a ZipInputStream to read the zip entries
			ZipInputStream zipInputStream = new ZipInputStream(inStream);
			ZipEntry entry = null;
			// Any existing jaxwsRuntime.jar is replaced. If no entry matches, the jar is written
			// with no entries.
			JarOutputStream jos = new JarOutputStream(new FileOutputStream(
					getJ2EEArtifactGenerator().getPathToWebLibDir()
							+ File.separatorChar + JAX_WS_RUNTIME_JAR));
			
			// process each entry in the input ZIP
			while ((entry = zipInputStream.getNextEntry()) != null) {
				// copy only the servlet provider class into the runtime jar
				if (entry.getName().endsWith(".class") //$NON-NLS-1$
							&& entry.getName().endsWith("DWSJAXWSServletProvider.class")) { //$NON-NLS-1$
					// The full entry name is reused, so the class keeps its package path inside
					// the jar.
					jos.putNextEntry(new JarEntry(entry.getName()));
					// read returns -1 at the end of the current entry, not of the whole archive,
					// so this loop copies exactly one class.
					while ((len = zipInputStream.read(bytes, 0, 1024)) > -1) {
						jos.write(bytes, 0, len);
					}
					jos.closeEntry();
					zipInputStream.closeEntry();
				}
			}
			jos.close();
			zipInputStream.close();
		} catch (IOException e) {
			// An IOException from reading the archive or writing the jar becomes MSG013 naming the
			// archive, with code 54.
			String msg = LogMsgFormatter.log(3,
					DSWSGeneratorMessages.DSWS_GENERATOR_MSG013,
					_jaxwsImplArchive);
			throw new DSWSException(msg, 54);
		}    	
    }
    
	 /**
 	 * Extract jaxws ejb impl classes.
 	 *
 	 * @throws DSWSException the dSWS exception
 	 */
	 protected void extractJAXWSEJBImplClasses()
		throws DSWSException {
		// Same archive scan as the servlet variant, but the two matching classes are written as
		// loose files instead of jar entries.
		byte[] bytes = new byte[1024];
		int len = 0;
		try {
			InputStream inStream = JAXWSArtifactGenerator.class
					.getResourceAsStream(_jaxwsImplArchive);
			// create a ZipInputStream to read the zip entries
			ZipInputStream zipInputStream = new ZipInputStream(inStream);
			ZipEntry entry = null;
			// process each entry in the input ZIP
			while ((entry = zipInputStream.getNextEntry()) != null) {
				// extract into the destination directory all the listed files
				if (entry.getName().endsWith(".class") && //$NON-NLS-1$
						(entry.getName().endsWith("DWSJAXWSEJBLocal.class") //$NON-NLS-1$
						|| entry.getName().endsWith("DWSJAXWSEJBProvider.class"))) { //$NON-NLS-1$
					// The cast relies on generate calling this method only for a
					// WASEJBArtifactGenerator; with any other generator it throws
					// ClassCastException. For example, an entry a/b/X.class lands at
					// <ejbModuleDir>/a/b/X.class.
					File resFile = new File(
							((WASEJBArtifactGenerator) getJ2EEArtifactGenerator())
									.getPathToEJBejbModuleDir()
									+ File.separatorChar + entry.getName());
					// Parent directories are created first so that nested package paths can be
					// written.
					new File(resFile.getParent()).mkdirs();
					FileOutputStream outstream = new FileOutputStream(
							((WASEJBArtifactGenerator) getJ2EEArtifactGenerator())
									.getPathToEJBejbModuleDir()
									+ File.separatorChar
									+ entry.getName());
					// The copy stops at the end of this entry, exactly as in the servlet variant.
					while ((len = zipInputStream.read(bytes, 0, 1024)) > -1) {
						outstream.write(bytes, 0, len);
					}	
					outstream.close();
					zipInputStream.closeEntry();
				}
			}
			zipInputStream.close();
		} catch (IOException e) {
			// This uses the same message and code as the servlet variant, so the two extraction
			// paths cannot be told apart from the error.
			String msg = LogMsgFormatter.log(3,
					DSWSGeneratorMessages.DSWS_GENERATOR_MSG013,
					_jaxwsImplArchive);
			throw new DSWSException(msg, 54);
		}

	}    	
}
