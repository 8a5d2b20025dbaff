/*
 * Holds the workload accelerator-advisor result on top of the inherited index-analysis data and
 * moves it to and from XML. toStream and save both write an XML declaration followed by the body
 * that WorkloadAQTAnalysisInfoSaver builds from this object. fromStream and load parse with
 * external entities turned off, then pass the DOM to WorkloadAQTAnalysisInfoLoader, which fills
 * this same instance. Parse and I/O failures are logged when tracing or logging is on and are
 * rethrown as OSCIOException with a message code. The mart advisor and configuration are set by
 * callers, and dispose drops both references.
 */
package com.ibm.datatools.dsoe.waqt.impl;

import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.input.exception.OSCIOException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.waqt.WAQTConfiguration;
import com.ibm.datatools.dsoe.waqt.WAQTMartAdvisor;
import com.ibm.datatools.dsoe.waqt.WorkloadAQTAnalysisInfo;
import com.ibm.datatools.dsoe.wia.impl.WorkloadIndexAnalysisInfoImpl;
import com.ibm.datatools.dsoe.wia.util.WIATraceLogger;

import java.io.BufferedWriter;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.xml.sax.SAXException;

/**
 * This class implements WorkloadAQTAnalysisInfo, which stores all information of the workload based advisor for Query Tuning with Accelerator for a DB2 z/OS workload.
 * It extends WorkloadIndexAnalysisInfoImpl(workload-based Index advisor) and includes the following additional information:
 * WAQTMartAdvisor.
 * 
 * The result can be saved to and loaded from XML (a file or a stream).
 */
public class WorkloadAQTAnalysisInfoImpl extends WorkloadIndexAnalysisInfoImpl implements
		WorkloadAQTAnalysisInfo
{
	/**
	 * Used only as the class label in trace and log calls.
	 */
	private final String CLASS_NAME = WorkloadAQTAnalysisInfoImpl.class.getName();
	/**
	 * MART configuration
	 */
	private WAQTConfiguration config = null;

	/**
	 * Mart advisor.
	 */
	private WAQTMartAdvisor martAdvisor = null;
	/**
	 * Returned by getReason and set only through setReason; it stays zero until set.
	 */
	private int reason;

	
	/**
	 * Default Constructor
	 */
	public WorkloadAQTAnalysisInfoImpl()
	{

	}

	/**
	 * Builds the whole document in memory and returns it as a byte stream. The declaration says
	 * UTF-8, and the bytes are encoded with UTF-8 so the two agree.
	 */
	public InputStream toStream() throws DSOEException {

		// Begin trace
		final String METHOD_NAME = "toStream()";
		if (WIATraceLogger.isTraceEnabled() || WIATraceLogger.isLogEnabled()) {
			WIATraceLogger.logEntry(CLASS_NAME, METHOD_NAME, "Starts to output workload-based AQT analysis result into XML");
		}
		StringBuffer xml = new StringBuffer();
		xml.append("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n");
		xml.append(toXML());
		InputStream is;
		try {
			is = new ByteArrayInputStream(xml.toString()
					.getBytes("UTF-8"));
			if (WIATraceLogger.isTraceEnabled() || WIATraceLogger.isLogEnabled()) {
				WIATraceLogger.logExit(CLASS_NAME, METHOD_NAME, "Returns XML of workload-based AQT analysis result:"
						+ xml.toString());
			}
			return is;
		} catch (UnsupportedEncodingException uee) {
			if (WIATraceLogger.isTraceEnabled() || WIATraceLogger.isLogEnabled()) {
				WIATraceLogger.logException(uee, CLASS_NAME, METHOD_NAME, "Exception caught when saving XML for workload "
						+ getWorkloadName() + ": " + uee.getMessage());
			}
			String[] tokens = { getWorkloadName() };
			OSCMessage msg = new OSCMessage("24010902", tokens);
			throw new OSCIOException(uee, msg);
		}

	}

	/**
	 * Only the body is produced here; toStream and save write the XML declaration before it.
	 */
	public String toXML() throws OSCIOException
	{
		return WorkloadAQTAnalysisInfoSaver.toXML(this);
	}



/**
 * Loads the workload-based AQT analysis result from an XML stream.
 */
public void fromStream(InputStream stream) throws DSOEException{
	// Begin trace
		final String METHOD_NAME = "fromStream(InputStream)";
		if (WIATraceLogger.isTraceEnabled() || WIATraceLogger.isLogEnabled()) {
			WIATraceLogger.logEntry(CLASS_NAME, METHOD_NAME, "Starts to load workload-based AQT analysis result from XML");
		}

		// A new factory is created on each call, so the entity settings below apply only to this
		// parse.
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		try {
			// do not resolve external entities
			factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
			factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			factory.setExpandEntityReferences(false);
			DocumentBuilder builder = factory.newDocumentBuilder();
			Document document = builder.parse(stream);
			// Checked defensively: an unparsable stream normally raises SAXException, which is
			// handled below.
			if (document == null) {
				// invalid xml file
				OSCMessage msg = new OSCMessage("24010803");
				if (WIATraceLogger.isTraceEnabled() || WIATraceLogger.isLogEnabled()) {
					WIATraceLogger.logError(CLASS_NAME, METHOD_NAME, "Cannot get document invalid XML");
				}
				throw new OSCIOException(null, msg);
			}
			// Runs only after a successful parse, and it overwrites this object's state from the
			// document.
			WorkloadAQTAnalysisInfoLoader.load(this, document);

			if (WIATraceLogger.isTraceEnabled() || WIATraceLogger.isLogEnabled()) {
				WIATraceLogger.logExit(CLASS_NAME, METHOD_NAME, "Finish loading workload-based AQT analysis result from XML");
			}
		} catch (ParserConfigurationException pce) {
			// invalid xml file
			OSCMessage msg = new OSCMessage("24010803");
			if (WIATraceLogger.isTraceEnabled() || WIATraceLogger.isLogEnabled()) {
				WIATraceLogger.logException(pce, CLASS_NAME, METHOD_NAME, "Invalid XML, exception caught: " + pce.getMessage());
			}
			throw new OSCIOException(pce, msg);
		} catch (SAXException saxe) {
			// invalid xml file
			OSCMessage msg = new OSCMessage("24010803");
			if (WIATraceLogger.isTraceEnabled() || WIATraceLogger.isLogEnabled()) {
				WIATraceLogger.logException(saxe, CLASS_NAME, METHOD_NAME, "Invalid XML, exception caught: " + saxe.getMessage());
			}
			throw new OSCIOException(saxe, msg);
		} catch (IOException ioe) {
			OSCMessage msg = new OSCMessage("24010803");
			if (WIATraceLogger.isTraceEnabled() || WIATraceLogger.isLogEnabled()) {
				WIATraceLogger.logException(ioe, CLASS_NAME, METHOD_NAME, "IO exception caught: " + ioe.getMessage());
			}
			throw new OSCIOException(ioe, msg);
		}

}
	private void setStatus(int status) {
				
	}

	/**
	 * Returns true only on success; every failure path throws, so the method never returns false.
	 */
	public boolean load(String fileName) throws DSOEException {
		// Begin trace
		final String METHOD_NAME = "load(String)";
		if (WIATraceLogger.isTraceEnabled() || WIATraceLogger.isLogEnabled()) {
			WIATraceLogger
					.logEntry(CLASS_NAME, METHOD_NAME, "Starts to load WorkloadAQTAnalysisInfo from XML file " + fileName);
		}

		// load only if valid XML file
		boolean loadFromXML = false;
		File xmlFile = new File(fileName);
		// Existence is checked before parsing so that a missing file reports 24010801 with the
		// file name instead of a generic parse error.
		if (!xmlFile.exists()) {
			// load from a non-existing file
			String[] tokens = { fileName };
			OSCMessage msg = new OSCMessage("24010801", tokens);
			if (WIATraceLogger.isTraceEnabled() || WIATraceLogger.isLogEnabled()) {
				WIATraceLogger.logError(CLASS_NAME, METHOD_NAME, "Cannot find XML file " + fileName);
			}
			throw new OSCIOException(null, msg);
		}

		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		try {
			// do not resolve external entities
			factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
			factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			factory.setExpandEntityReferences(false);

			DocumentBuilder builder = factory.newDocumentBuilder();
			Document document = builder.parse(xmlFile);

			if (document == null) {

				// invalid xml file
				String[] tokens = { fileName };
				OSCMessage msg = new OSCMessage("24010803", tokens);
				if (WIATraceLogger.isTraceEnabled() || WIATraceLogger.isLogEnabled()) {
					WIATraceLogger.logError(CLASS_NAME, METHOD_NAME, "Cannot get document in valid XML file " + fileName);
				}
				throw new OSCIOException(null, msg);
			}
			WorkloadAQTAnalysisInfoLoader.load(this, document);

			loadFromXML = true;
			if (WIATraceLogger.isTraceEnabled() || WIATraceLogger.isLogEnabled()) {
				WIATraceLogger.logExit(CLASS_NAME, METHOD_NAME,
						"Finish loading WorkloadIndexAnalysisInfo successfully from XML file " + fileName);
			}
		} catch (ParserConfigurationException pce) {
			// invalid xml file
			String[] tokens = { fileName };
			OSCMessage msg = new OSCMessage("24010803".toString(), tokens);
			if (WIATraceLogger.isTraceEnabled() || WIATraceLogger.isLogEnabled()) {
				WIATraceLogger
						.logException(pce, CLASS_NAME, METHOD_NAME, fileName + " is an invalid XML file, exception caught: "
								+ pce.getMessage());
			}
			throw new OSCIOException(pce, msg);
		} catch (SAXException saxe) {
			// invalid xml file
			String[] tokens = { fileName };
			OSCMessage msg = new OSCMessage("24010803", tokens);
			if (WIATraceLogger.isTraceEnabled() || WIATraceLogger.isLogEnabled()) {
				WIATraceLogger
						.logException(saxe, CLASS_NAME, METHOD_NAME, fileName + " is an invalid XML file, exception caught: "
								+ saxe.getMessage());
			}
			throw new OSCIOException(saxe, msg);
		} catch (IOException ioe) {
			// cannot read xml file
			String[] tokens = { fileName };
			OSCMessage msg = new OSCMessage("24010801", tokens);
			if (WIATraceLogger.isTraceEnabled() || WIATraceLogger.isLogEnabled()) {
				WIATraceLogger.logException(ioe, CLASS_NAME, METHOD_NAME, "Cannot read XML file " + fileName
						+ ", exception caught: " + ioe.getMessage());
			}
			throw new OSCIOException(ioe, msg);
		}
		return loadFromXML;
	}
	
	/**
	 * Writes the XML file into the directory given by path and returns the full name of the
	 * written file.
	 */
	public String save(String path) throws DSOEException {
		// Begin trace
		final String METHOD_NAME = "save(String)";
		if (WIATraceLogger.isTraceEnabled() || WIATraceLogger.isLogEnabled()) {
			WIATraceLogger.logEntry(CLASS_NAME, METHOD_NAME, "Starts to save WorkloadAQTAnalysisInfo under path " + path);
		}

		// Only one trailing separator is removed. For example, "out/" and "out" both lead to
		// "out/waqtInfo_<ts>.xml" on a system whose separator is '/'.
		if (path.endsWith(File.separator)) {
			path = path.substring(0, path.length() - 1);
		}

		// create XML file of WorkloadAQTAnalysisInfo
		String xmlFileName = path + File.separator + "waqtInfo_" + getBeginTS().toString().replace(' ', '_').replace('-',
				'_').replace(':', '_').replace('.', '_') + ".xml";

		BufferedWriter xmlFile = null;
		try {
			// The writer encodes in UTF-8 to match the encoding named in the declaration written
			// next.
			xmlFile = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(xmlFileName), "UTF8"));
			xmlFile.write("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n");
			xmlFile.write(toXML());
			xmlFile.flush();
			xmlFile.close();
		} catch (IOException ioe) {
			// fail to save the advices
			String[] tokens = { xmlFileName };
			OSCMessage msg = new OSCMessage("24010901", tokens);
			if (WIATraceLogger.isTraceEnabled() || WIATraceLogger.isLogEnabled()) {
				WIATraceLogger.logException(ioe, CLASS_NAME, METHOD_NAME, "Cannot save XML file " + xmlFileName);
			}
			throw new OSCIOException(ioe, msg);
		} finally {
			// This runs even when the close in the try block already succeeded; calling close
			// again on a closed writer has no effect.
			if (xmlFile != null) {
				try {
					xmlFile.close();
				} catch (IOException closeException) {
					// the original outcome is already being reported
				}
			}
		}

		if (WIATraceLogger.isTraceEnabled() || WIATraceLogger.isLogEnabled()) {
			WIATraceLogger.logExit(CLASS_NAME, METHOD_NAME,
					"Finish saving WorkloadIndexAnalysisInfo successfully into XML file " + xmlFileName);
		}
		return xmlFileName;
	}

	/**
	 * Sets the martAdvisor
	 * 
	 * @param martAdvisor
	 */
	public void setMartAdvisor(WAQTMartAdvisor martAdvisor)
	{
		this.martAdvisor = martAdvisor;
	}

	/**
	 * Returns the martAdvisor
	 */
	@Override
	public WAQTMartAdvisor getMartAdvisor()
	{
		return martAdvisor;
	}


	/**
	 * Sets the config
	 * 
	 * @param config
	 *            a WAQTConfiguration
	 */
	public void setConfiguration(WAQTConfiguration config)
	{
		this.config = config;

	}

	/**
	 * Clears only the configuration and mart advisor references; reason and the inherited
	 * index-analysis data are left as they are.
	 */
	public void dispose()
	{
		config = null;
		martAdvisor = null;
	}

	@Override
	public int getReason()
	{
		return reason;
	}
	
	public void setReason(int reason){
		this.reason = reason;
	}

}
