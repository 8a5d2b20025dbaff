/*
 * Generates the Apache Geronimo deployment descriptors for a data web service. generate first runs
 * the inherited J2EE generation. It then writes geronimo-web.xml into WEB-INF, and
 * geronimo-application.xml into the EAR META-INF only when EAR artifacts are enabled, by applying
 * an XSLT stylesheet to the web service element serialized as a string. The compiled stylesheets
 * are static, shared by all instances and built lazily on first use. Property lookups swap the
 * "$defaultValue$" marker for concrete defaults, so validation and the stylesheets see real
 * values.
 */
package com.ibm.datatools.dsws.generator.j2ee.geronimo;

import com.ibm.datatools.dsws.generator.DSWSGeneratorMessages;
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
 * Adds Geronimo module and data source coordinates to the inherited J2EE properties and produces
 * Geronimo-specific descriptors next to the standard ones.
 */
public class GeronimoArtifactGenerator extends J2EEArtifactGenerator {

	/**
	 * Property keys for the group, artifact and version of a global data source; getProperty
	 * resolves them when they hold the default marker.
	 */
	public static final String DATASOURCE_GROUP_ID = "artifact.dataSourceGroupId";
	public static final String DATASOURCE_ARTIFACT_ID = "artifact.dataSourceArtifactId";
	public static final String DATASOURCE_VERSION = "artifact.dataSourceVersion";

	/**
	 * EAR property keys for the module's group, artifact and version; getEARProperty resolves the
	 * group and version markers.
	 */
	public static final String MODULE_GROUP_ID = "artifact.moduleGroupId";
	public static final String MODULE_ARTIFACT_ID = "artifact.moduleArtifactId";
	public static final String MODULE_VERSION = "artifact.moduleVersion";

	private final static String _geronimoWebXmlName = "geronimo-web.xml";
	private final static String _geronimoApplicationXmlName = "geronimo-application.xml";
	/**
	 * Shared lock for building both static templates, so two threads never compile the same
	 * stylesheet at once.
	 */
	private final static Object syncObj = new Object();

	private final static String _geronimoWebXMLGeneratorXSLT = "generateGeronimoWebXML.xsl";
	private final static String _geronimoApplicationXMLGeneratorXSLT = "generateGeronimoApplicationXML.xsl";

	/**
	 * Compiled stylesheets shared by every instance; volatile so a template assigned inside the
	 * lock is seen fully built by threads that read it outside the lock.
	 */
	private static volatile Templates _geronimoWebXMLGeneratorTemplate = null;
	private static volatile Templates _geronimoApplicationXMLGeneratorTemplate = null;

	/**
	 * The group and version get the marker only when nothing is already set, so values supplied
	 * before construction are kept.
	 */
	public GeronimoArtifactGenerator(
			ServiceMetadataGenerator serviceMetadataGenerator,
			String classToInstantiate) throws DSWSException {
		super(serviceMetadataGenerator, classToInstantiate);

		// "$defaultValue$" marks a value that is resolved in getEARProperty
		if (getEARProperty(MODULE_GROUP_ID) == null)
			setEARProperty(MODULE_GROUP_ID, "$defaultValue$");

		if (getEARProperty(MODULE_ARTIFACT_ID) == null)
			setEARProperty(MODULE_ARTIFACT_ID, null);

		if (getEARProperty(MODULE_VERSION) == null)
			setEARProperty(MODULE_VERSION, "$defaultValue$");

	}

	/**
	 * Deletes the two Geronimo descriptors under the given web and EAR directories, using the same
	 * relative paths the generate methods write to; any failure is wrapped in a DSWSException.
	 */
	public static void cleanup(String pathToWebAppDir,
			String pathToEARAppDir) throws DSWSException {

		String earFile, webFile;

		earFile = new StringBuffer().append(pathToEARAppDir).append(
				File.separatorChar).append(PATH_TO_EAR_META_INF_DIR).append(
				File.separatorChar).append(_geronimoApplicationXmlName)
				.toString();

		webFile = new StringBuffer().append(pathToWebAppDir).append(
				File.separatorChar).append(PATH_TO_WEB_INF_DIR).append(
				File.separatorChar).append(_geronimoWebXmlName).toString();

		try {

			Utils.deleteDir(earFile);
			Utils.deleteDir(webFile);
		} catch (Exception e) {
			throw (new DSWSException(e));

		}
	}

	/**
	 * Needs the inherited generation to run first, since it provides the WEB-INF and META-INF
	 * paths written to here. Always returns true; failures surface as exceptions.
	 */
	public boolean generate(Element wsNode, Element dsMethodNodes,
			Connection connection) throws DSWSException {
		super.generate(wsNode, dsMethodNodes, connection);

		String wsNodeStr = LogMsgFormatter.getDomElementAsString(wsNode);
		// The web descriptor is always written, while the application descriptor depends on the
		// EAR flag that setReferenceGlobalDataSource turns off when a global data source is
		// referenced.
		GeronimoArtifactGenerator.generateGeronimoWebXML(
				super.getPathToWebWebInfDir(), wsNodeStr);
		if (generateEARArtifacts())
			GeronimoArtifactGenerator.generateGeronimoApplicationXML(
					super.getPathToEarMetaInfDir(), wsNodeStr);

		return true;
	}

	/**
	 * Checks properties in a fixed order and throws on the first missing one, with error code 44.
	 * The datasource and module checks go through the overridden getters, so a key holding the
	 * marker counts as present.
	 */
	public boolean isValid() throws DSWSException {
		super.isValid();

		if (getProperty("artifact.contextRoot") == null) {
			String errorMessage = LogMsgFormatter.log(3,
					DSWSGeneratorMessages.DSWS_GENERATOR_MSG001,
					"artifact.contextRoot");
			throw new DSWSException(errorMessage, 44);
		}

		// A global data source needs only its three coordinates. Otherwise the five connection
		// properties must all be present, and each missing one is also logged as SEVERE before the
		// throw.
		if (isGlobalDataSource()) {
			if (getProperty(DATASOURCE_ARTIFACT_ID) == null) {
				String errorMessage = LogMsgFormatter.log(3,
						DSWSGeneratorMessages.DSWS_GENERATOR_MSG001,
						DATASOURCE_ARTIFACT_ID);
				throw new DSWSException(errorMessage, 44);
			}
			if (getProperty(DATASOURCE_GROUP_ID) == null) {
				String errorMessage = LogMsgFormatter.log(3,
						DSWSGeneratorMessages.DSWS_GENERATOR_MSG001,
						DATASOURCE_GROUP_ID);
				throw new DSWSException(errorMessage, 44);
			}
			if (getProperty(DATASOURCE_VERSION) == null) {
				String errorMessage = LogMsgFormatter.log(3,
						DSWSGeneratorMessages.DSWS_GENERATOR_MSG001,
						DATASOURCE_VERSION);
				throw new DSWSException(errorMessage, 44);
			}

		} else {
			if (getDataSourceProperty("driverClassName") == null) {
				String errorMessage = LogMsgFormatter.log(3,
						DSWSGeneratorMessages.DSWS_GENERATOR_MSG001,
						"driverClassName");
				getServiceMetadataGenerator().getLogger().log(Level.SEVERE,
						errorMessage);
				throw new DSWSException(errorMessage, 44);
			}

			if (getDataSourceProperty("username") == null) {
				String errorMessage = LogMsgFormatter.log(3,
						DSWSGeneratorMessages.DSWS_GENERATOR_MSG001,
						"username");
				getServiceMetadataGenerator().getLogger().log(Level.SEVERE,
						errorMessage);
				throw new DSWSException(errorMessage, 44);
			}

			if (getDataSourceProperty("password") == null) {
				String errorMessage = LogMsgFormatter.log(3,
						DSWSGeneratorMessages.DSWS_GENERATOR_MSG001,
						"password");
				getServiceMetadataGenerator().getLogger().log(Level.SEVERE,
						errorMessage);
				throw new DSWSException(errorMessage, 44);
			}

			if (getDataSourceProperty("url") == null) {
				String errorMessage = LogMsgFormatter.log(3,
						DSWSGeneratorMessages.DSWS_GENERATOR_MSG001,
						"url");
				getServiceMetadataGenerator().getLogger().log(Level.SEVERE,
						errorMessage);
				throw new DSWSException(errorMessage, 44);
			}

			if (getDataSourceProperty("dbDriverType") == null) {
				String errorMessage = LogMsgFormatter.log(3,
						DSWSGeneratorMessages.DSWS_GENERATOR_MSG001,
						"dbDriverType");
				getServiceMetadataGenerator().getLogger().log(Level.SEVERE,
						errorMessage);
				throw new DSWSException(errorMessage, 44);
			}

		}

		// Module coordinates matter only when an EAR is produced.
		if (generateEARArtifacts()) {

			if (getEARProperty(MODULE_GROUP_ID) == null) {
				String errorMessage = LogMsgFormatter.log(3,
						DSWSGeneratorMessages.DSWS_GENERATOR_MSG001,
						MODULE_GROUP_ID);
				throw new DSWSException(errorMessage, 44);
			}
			if (getEARProperty(MODULE_ARTIFACT_ID) == null) {
				String errorMessage = LogMsgFormatter.log(3,
						DSWSGeneratorMessages.DSWS_GENERATOR_MSG001,
						MODULE_ARTIFACT_ID);
				throw new DSWSException(errorMessage, 44);
			}
			if (getEARProperty(MODULE_VERSION) == null) {
				String errorMessage = LogMsgFormatter.log(3,
						DSWSGeneratorMessages.DSWS_GENERATOR_MSG001,
						MODULE_VERSION);
				throw new DSWSException(errorMessage, 44);
			}
		}
		return true;
	}

	/**
	 * Resolves the marker per key: for example, MODULE_VERSION stored as "$defaultValue$" returns
	 * "1.0", and MODULE_GROUP_ID returns "default". Any other key holding the marker, and any
	 * non-marker value, is returned as stored.
	 */
	public String getEARProperty(String key) {

		String propertyValue = super.getEARProperty(key);
		if (propertyValue != null
				&& propertyValue
						.equals("$defaultValue$")) {
			if (key.equals(MODULE_GROUP_ID)) {
				propertyValue = "default";
			} else if (key.equals(MODULE_VERSION)) {
				propertyValue = "1.0";
			}
		}
		return propertyValue;
	}

	/**
	 * Resolves data source markers: the artifact id becomes the service name from the metadata
	 * generator, the group becomes "console.dbpool" and the version "1.0"; any other value passes
	 * through unchanged.
	 */
	public String getProperty(String key) {

		String propertyValue = super.getProperty(key);
		if (propertyValue != null
				&& propertyValue
						.equals("$defaultValue$")) {
			if (key.equals(DATASOURCE_ARTIFACT_ID)) {
				propertyValue = _smg.getServiceName();
			} else if (key.equals(DATASOURCE_GROUP_ID)) {
				propertyValue = "console.dbpool";
			} else if (key.equals(DATASOURCE_VERSION)) {
				propertyValue = "1.0";

			}
		}
		return propertyValue;
	}

	/**
	 * Lazily compiles both stylesheets from class-path resources. Each template uses
	 * double-checked locking on syncObj. One TransformerFactory with a JAR-aware URI resolver is
	 * created per call, and only when some template is still missing. Any failure is wrapped in a
	 * DSWSException and leaves that template null, so a later call tries again.
	 */
	private static void initializeXSLTProcessor() throws DSWSException {

		// Kept local and created at most once per call, so the application block reuses the
		// factory the web block made.
		TransformerFactory xstf = null;
		if (_geronimoWebXMLGeneratorTemplate == null) {

			try {
				// Create the XSLT processor and set the URI resolver
				if (xstf == null) {
					xstf = TransformerFactory.newInstance();
					JARXSLUriResolver resolver = new JARXSLUriResolver(
							GeronimoArtifactGenerator.class);
					xstf.setURIResolver(resolver);
				}

				if (_geronimoWebXMLGeneratorTemplate == null) {
					synchronized (syncObj) {
						// Second check inside the lock, because another thread may have built the
						// template after the unlocked check passed.
						if (_geronimoWebXMLGeneratorTemplate == null) {
							// Create and configure the XMLReader based on the
							// xml parser to use.
							XMLReader reader = XMLReaderFactory
									.createXMLReader();
							// Namespace support with prefixes reported lets the stylesheet parser
							// match namespaced elements and keep their prefixes.
							reader
									.setFeature(
											"http://xml.org/sax/features/namespace-prefixes",
											true);
							reader.setFeature(
									"http://xml.org/sax/features/namespaces",
									true);
							_geronimoWebXMLGeneratorTemplate = xstf
									.newTemplates(new SAXSource(
											reader,
											new InputSource(
													GeronimoArtifactGenerator.class
															.getResourceAsStream(_geronimoWebXMLGeneratorXSLT))));
						}
					}

				}
			} catch (Exception e) {
				throw new DSWSException(e);
			}

		}

		if (_geronimoApplicationXMLGeneratorTemplate == null) {

			try {
				// Create the XSLT processor and set the URI resolver
				if (xstf == null) {
					xstf = TransformerFactory.newInstance();
					JARXSLUriResolver resolver = new JARXSLUriResolver(
							GeronimoArtifactGenerator.class);
					xstf.setURIResolver(resolver);
				}

				if (_geronimoApplicationXMLGeneratorTemplate == null) {
					synchronized (syncObj) {
						if (_geronimoApplicationXMLGeneratorTemplate == null) {
							// Create and configure the XMLReader based on the
							// xml parser to use.
							XMLReader reader = XMLReaderFactory
									.createXMLReader();
							reader
									.setFeature(
											"http://xml.org/sax/features/namespace-prefixes",
											true);
							reader.setFeature(
									"http://xml.org/sax/features/namespaces",
									true);
							_geronimoApplicationXMLGeneratorTemplate = xstf
									.newTemplates(new SAXSource(
											reader,
											new InputSource(
													GeronimoArtifactGenerator.class
															.getResourceAsStream(_geronimoApplicationXMLGeneratorXSLT))));
						}
					}

				}
			} catch (Exception e) {
				throw new DSWSException(e);
			}

		}

	}

	/**
	 * Writes geronimo-application.xml into the given directory by transforming the serialized web
	 * service element. An existing file is overwritten, and any failure in writing or transforming
	 * becomes a DSWSException.
	 */
	public static void generateGeronimoApplicationXML(String pathToWriteDir,
			String wsNodeStr) throws DSWSException {
		FileOutputStream fos = null;
		OutputStreamWriter osw = null;
		StringReader strReader = null;
		InputSource is = null;
		SAXSource saxs = null;
		XMLReader reader = null;
		Transformer trans = null;

		// Must precede the use of the template below, which is null until this has succeeded.
		initializeXSLTProcessor();
		try {

			fos = new FileOutputStream(new StringBuffer().append(pathToWriteDir)
					.append(File.separatorChar)
					.append(_geronimoApplicationXmlName).toString());
			// The writer encoding matches the ENCODING output property set below, so the declared
			// and actual encodings agree.
			osw = new OutputStreamWriter(fos, "UTF-8");
			// Create and configure the XMLReader based on the xml parser to
			// use.
			reader = XMLReaderFactory.createXMLReader();
			reader.setFeature("http://xml.org/sax/features/namespace-prefixes",
					true);
			reader.setFeature("http://xml.org/sax/features/namespaces", true);

			// Get the xml input source
			strReader = new StringReader(wsNodeStr);
			is = new InputSource(strReader);

			// A fresh reader per call, because a SAX parser is not meant to be shared between
			// concurrent parses.
			saxs = new SAXSource(reader, is);
			// A new Transformer is made per call from the shared Templates, since JAXP Templates
			// may be shared across threads but a Transformer may not.
			trans = _geronimoApplicationXMLGeneratorTemplate.newTransformer();

			trans.setOutputProperty(OutputKeys.ENCODING, "UTF-8");
			trans.setOutputProperty(OutputKeys.INDENT, "yes");

			// The indent amount uses an Apache-specific output key; JAXP raises
			// IllegalArgumentException for unrecognized keys, so other processors just keep their
			// default indentation.
			try {
				trans.setOutputProperty("{http://xml.apache.org/xslt}indent-amount", "2");
			} catch (IllegalArgumentException e) {
			}

			trans.transform(saxs, new StreamResult(osw));

			// The streams are closed here on success, and in the finally block if any step
			// throws.
			osw.close();
			fos.close();

		} catch (Exception e) {
			throw (new DSWSException(e));
		} finally {
			try { if (osw != null) osw.close(); } catch (Exception e) { }
			try { if (fos != null) fos.close(); } catch (Exception e) { }
		}
	}

	/**
	 * Same steps as the application descriptor, writing geronimo-web.xml with the web stylesheet
	 * instead.
	 */
	public static void generateGeronimoWebXML(String pathToWriteDir,
			String wsNodeStr) throws DSWSException {

		FileOutputStream fos = null;
		OutputStreamWriter osw = null;
		StringReader strReader = null;
		InputSource is = null;
		SAXSource saxs = null;
		XMLReader reader = null;
		Transformer trans = null;

		initializeXSLTProcessor();
		try {

			fos = new FileOutputStream(new StringBuffer().append(pathToWriteDir)
					.append(File.separatorChar).append(_geronimoWebXmlName)
					.toString());
			osw = new OutputStreamWriter(fos, "UTF-8");
			// Create and configure the XMLReader based on the xml parser to
			// use.
			reader = XMLReaderFactory.createXMLReader();
			reader.setFeature("http://xml.org/sax/features/namespace-prefixes",
					true);
			reader.setFeature("http://xml.org/sax/features/namespaces", true);

			// Get the xml input source
			strReader = new StringReader(wsNodeStr);
			is = new InputSource(strReader);

			saxs = new SAXSource(reader, is);
			trans = _geronimoWebXMLGeneratorTemplate.newTransformer();

			trans.setOutputProperty(OutputKeys.ENCODING, "UTF-8");
			trans.setOutputProperty(OutputKeys.INDENT, "yes");

			try {
				trans.setOutputProperty("{http://xml.apache.org/xslt}indent-amount", "2");
			} catch (IllegalArgumentException e) {
			}

			trans.transform(saxs, new StreamResult(osw));

			osw.close();
			fos.close();
		} catch (Exception e) {
			throw (new DSWSException(e));

		} finally {
			try { if (osw != null) osw.close(); } catch (Exception e) { }
			try { if (fos != null) fos.close(); } catch (Exception e) { }
		}
	}

    /**
     * Switches between referencing a server-wide data source and bundling one: referencing fills
     * unset coordinates with the marker and drops EAR output, while the opposite removes the
     * coordinates and turns EAR output back on.
     */
    public void setReferenceGlobalDataSource(boolean reference) {
	   if (reference) {
		// A value that is already set is kept, and only missing coordinates get the marker that
		// getProperty later resolves.
		if (getProperty(DATASOURCE_GROUP_ID) == null ) 
			setProperty(DATASOURCE_GROUP_ID, "$defaultValue$");
		if (getProperty(DATASOURCE_ARTIFACT_ID) == null) 
			setProperty(DATASOURCE_ARTIFACT_ID, "$defaultValue$");
		if (getProperty(DATASOURCE_VERSION) == null) 
			setProperty(DATASOURCE_VERSION, "$defaultValue$");
		super.setGenerateEARArtifacts(false);
	   }
	   else {
			removeProperty(DATASOURCE_GROUP_ID);
			removeProperty(DATASOURCE_ARTIFACT_ID);
			removeProperty(DATASOURCE_VERSION);
			super.setGenerateEARArtifacts(true);
	   }
			// Runs last in both branches, after the EAR flag and properties are adjusted.
			super.setReferenceGlobalDataSource(reference);
	}


}
