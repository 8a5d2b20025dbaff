/*
 * Holds the result of one access plan graph run (begin and end timestamps, run status, health
 * status, a problem list and the graph XML content) and stores it to, or restores it from, an
 * offline XML file. save checks that the run completed, writes the APGInfo element built by
 * toXMLString into a file named after the begin time, then deletes the separate graph file named
 * by apgName both from the target directory and from DSOEConstants.TEMP_PATH. load parses such a
 * file, and loadFromXML fills the fields back from the root's attributes and from its APGProblems
 * children. forceCancel moves a STARTED run to CANCELING, which isCanceling then reports.
 */
package com.ibm.datatools.dsoe.apg.impl;

import com.ibm.datatools.dsoe.apg.AccessPlanGraphInfo;
import com.ibm.datatools.dsoe.apg.IProblemIterator;
import com.ibm.datatools.dsoe.apg.IProblems;
import com.ibm.datatools.dsoe.apg.InputConst;
import com.ibm.datatools.dsoe.common.XMLUtil;
import com.ibm.datatools.dsoe.common.DSOEConstants;
import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.input.HealthStatus;
import com.ibm.datatools.dsoe.common.input.RecommendationPriority;
import com.ibm.datatools.dsoe.common.input.SQLInfoImpl;
import com.ibm.datatools.dsoe.common.input.SQLInfoStatus;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.StringWriter;
import java.sql.Timestamp;

import org.apache.xerces.dom.DocumentImpl;
import org.apache.xerces.parsers.DOMParser;
import org.apache.xml.serialize.OutputFormat;
import org.apache.xml.serialize.XMLSerializer;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

public class AccessPlanGraphInfoImpl extends SQLInfoImpl implements
		AccessPlanGraphInfo {

	private static String className = AccessPlanGraphInfoImpl.class.getName();

	/**
	 * Holds the graph XML content itself, not a file name: loadFromXML sets it from the APGContent
	 * attribute, and save passes it to toXMLString, which writes it back as that attribute's
	 * value. When it is null or empty, save writes nothing and returns null.
	 */
	String accessPathGraphFile = ""; // File used to store the xml file name for generated access path graphic.
	private static String xmlHeader = "<?xml version=\"2011-1Q\" encoding=\"UTF-8\"?>\n"; 

	/**
	 * getXMLFile returns the content only while this is true, and dispose resets it to false.
	 */
	boolean IsXMLSuccessCreated = false; // Whether create offline xml successfully
	String apgName = ""; // Name of the generated apg name 
	Timestamp beginTime; // Timestamp of started time before real execution.
	Timestamp endTime; // Timestamp of endTime time before real execution.
	/**
	 * isCanceling reads this without the lock, so volatile makes a CANCELING value set by
	 * forceCancel visible to other threads.
	 */
	volatile SQLInfoStatus status = null; // Status of execution
	HealthStatus healthStatus = null; // Health status based on the APG
	IProblems iproblems = null; // Problems block

	/**
	 * Drops the problem list and clears the generated flag, so getXMLFile returns null afterward;
	 * the timestamps, statuses and content string are kept. Always returns true.
	 */
	public boolean dispose() throws DSOEException {
		if (iproblems != null)
			iproblems = null;
		IsXMLSuccessCreated = false;
		return true;
	}

	public Timestamp getBeginTime() {
		return beginTime;
	}

	public Timestamp getEndTime() {
		return endTime;
	}

	public HealthStatus getHealthStatus() {
		return healthStatus;
	}

	public SQLInfoStatus getStatus() {
		return status;
	}

	public synchronized void forceCancel() {
		String methodName = "public void forceCancel()";

		if (InputConst.isTraceEnabled()){
			InputConst.entryTraceOnly(className, methodName, "Began to force the processing to be canceled.");
		}
		// Only a STARTED run moves to CANCELING; any other status, including null, is left
		// unchanged and is only traced.
		if (SQLInfoStatus.STARTED == this.status){
			if (InputConst.isTraceEnabled()){
				InputConst.exitTraceOnly(className, methodName, "Forces the processing to be canceled successfully.");
			}
			this.status = SQLInfoStatus.CANCELING;
		}
		else {
			if (InputConst.isTraceEnabled()){
				InputConst.exitTraceOnly(className, methodName, "The status wasn't set to 'CANCELING', because the initial status isn't 'START'.");
			}
		}
	}
	
	public boolean isCanceling(){
		if (this.status == SQLInfoStatus.CANCELING){
			return true;
		}
		return false;	
	}

	/**
	 * Returns the full path of the written file, or null when status is not COMPLETED, beginTime
	 * is null, or the content string is empty. toXMLString also needs endTime and healthStatus to
	 * be set.
	 */
	public synchronized String save(String path) throws DSOEException {
		String methodName = "public String save(String path)";

		if (InputConst.isTraceEnabled()) {
			InputConst.entryTraceOnly(className, methodName,
					"Begin to save the AccessPlanGraphInfo into the file.");
		}

		if (status==null || status != SQLInfoStatus.COMPLETED || beginTime==null)
		{

			if (InputConst.isTraceEnabled()) {
				InputConst
						.exitTraceOnly(className, methodName,
								"Finish without saving AccessPathGraphInfo as XML for not completed analysis.");
			}
			return null;  
		}

		// The output name is apgInfo_ followed by beginTime.toString() with each space, hyphen,
		// colon and dot turned into an underscore, so two saves with the same begin time into the
		// same directory write the same file.
		if (accessPathGraphFile!=null && !accessPathGraphFile.equals(""))  {

			// Trim ending delimiter
			if (path.endsWith(File.separator)) {
				// Only one trailing separator is removed, so a path ending in one separator yields
				// the same file location as the path without it.
				path = path.substring(0, path.length() - 1);
			}

			// Write AccessPathGraphInfo to XML file.
			String xmlFileName = path + File.separator + "apgInfo_"
					+ beginTime.toString().replace(' ', '_').replace('-', '_').replace(':', '_').replace('.', '_') + ".xml";

			// The writer is closed in the finally block, also when write throws.
			BufferedWriter xmlFile = null;
			// UTF8 here matches the UTF-8 encoding given to the serializer in toXMLString.
			try {
				// Create BufferedWriter with "UTF8" encoding support

				xmlFile = new BufferedWriter(
						new OutputStreamWriter(new FileOutputStream(
								xmlFileName), "UTF8"));
				// Write XML file
				xmlFile.write(toXMLString(accessPathGraphFile));
		
				xmlFile.flush();
				xmlFile.close();
			} catch (IOException ioe) {
				if (InputConst.isTraceEnabled()) {
					InputConst.exceptionTraceOnly(ioe, className, methodName,
							"Cannot save XML file " + xmlFileName);
				}
				// Throwing here skips the delete steps below, so the graph files stay in place
				// when the offline file could not be written.
				throw new DSOEException(ioe);
			} finally {
				if (xmlFile != null) {
					try {
						xmlFile.close();
					} catch (IOException e) {
					}
				}
			}

			//In the process of saving the offline file, delete the older apg xml file both in path and TEMP_PATH
			String APGXMLFile = path + File.separator + apgName;
			// The graph file is removed only after the offline file has been written. From then on
			// the content survives only inside the APGContent attribute of the saved file.
			File APGXML = new File(APGXMLFile);
			if (!APGXML.exists()) {
				// APG xml file was not found
				if (InputConst.isTraceEnabled()) {
					InputConst.infoTraceOnly(className, methodName,
							"Cannot find APG XML file " + APGXML + "under"
									+ path + ".");
				}
			} else {
				APGXML.delete();
			}

			//Also delete the xml file in TEMP_PATH
			String tempAPGXMLFile = DSOEConstants.TEMP_PATH + File.separator + apgName;
			// Same removal under the shared temporary directory; a file that is not there is only
			// traced.
			File tempAPGXML = new File(tempAPGXMLFile);
			if (!tempAPGXML.exists()) {
				// APG xml file was not found
				if (InputConst.isTraceEnabled()) {
					InputConst.infoTraceOnly(className, methodName,
							"Cannot find APG XML file " + tempAPGXML + "under"
									+ DSOEConstants.TEMP_PATH + ".");
				}
			} else {
				tempAPGXML.delete();
			}
			

			if (InputConst.isTraceEnabled()) {
				InputConst
						.exitTraceOnly(
								className,
								methodName,
								"Finish saving AccessPathAnalysisInfo successfully into XML file "
										+ xmlFileName);
			}
			return xmlFileName;
		} else {
			//XML file of APG was not created. return null
			if (InputConst.isTraceEnabled()) {
				InputConst.exitTraceOnly(
						className, methodName, "APG xml file was not created.");
			}
			return null;
		}
	}

	//replace illegal character
	static String replaceIllegalChar(String input) {
		// Escapes the five XML special characters one char at a time, e.g. a<b&c becomes
		// a&lt;b&amp;c, and copies every other char as is. A null input throws
		// NullPointerException at toCharArray.
		String newstr = new String();

		char[] chs = input.toCharArray();
		for (int i = 0; i < chs.length; i++) {
			Character ch = new Character(chs[i]);

			String s = ch.toString();

			if (s.equals(">"))
				s = "&" + "gt;";
			else if (s.equals("<"))
				s = "&" + "lt;";
			else if (s.equals("'"))
				s = "&" + "apos;";
			else if (s.equals("\""))
				s = "&" + "quot;";
			else if (s.equals("&"))
				s = "&" + "amp;";

			newstr = newstr + s;
		}
		return newstr;
	}

	/**
	 * Parses the file with external entities and external DTD loading turned off, then fills this
	 * object from the root element. The input stream is closed once parsing ends.
	 */
	public synchronized boolean load(String fileName) throws DSOEException {
		String methodName = "load(String fileName)";

		if (InputConst.isTraceEnabled()) {
			InputConst.entryTraceOnly(className, methodName,
					"Starts to load AccessPlanGraphInfo from XML file :"
							+ fileName);
		}

		FileInputStream xmlStream = null;
		try {
			// A missing file is turned into a DSOEException before any parser is created.
			xmlStream = new FileInputStream(fileName);
		} catch (FileNotFoundException e) {
			if (InputConst.isTraceEnabled()) {
				InputConst.exceptionTraceOnly(e, className, methodName,
						"Cannot find XML file " + fileName + ".");
			}
			throw new DSOEException(e);
		}

		// Resolve the XML file using Xerces DOM XML parser
		DOMParser parser = new DOMParser();
		try {
			parser.reset();
			// Do not resolve external entities or DTDs
			parser.setFeature("http://xml.org/sax/features/external-general-entities", false);
			parser.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			parser.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
			// Parse and read failures are wrapped in DSOEException. A RuntimeException from
			// loadFromXML for a wrong root, flag, status, health value or empty content passes
			// through unwrapped.
			parser.parse(new InputSource(xmlStream));
			// Get the root element
			Document document = parser.getDocument();
			Element root = document.getDocumentElement();

			// Load from root document element

			if (loadFromXML(root, fileName)) {
				if (InputConst.isTraceEnabled()) {
					InputConst
							.exitTraceOnly(
									className,
									methodName,
									"Finish loading AccessPlanGraphInfo successfully from XML file "
											+ fileName);
				}
				return true;
			} else {
				if (InputConst.isTraceEnabled()) {
					InputConst
							.exitTraceOnly(
									className,
									methodName,
									"Finish loading AccessPlanGraphInfo from XML file "
											+ fileName);
				}
				return false;
			}
		} catch (SAXException saxe) {
			if (InputConst.isTraceEnabled()) {
				InputConst
						.exceptionTraceOnly(
								saxe,
								className,
								methodName,
								fileName
										+ " is an invalid XML file, exception caught: "
										+ saxe.getMessage());
			}
			throw new DSOEException(saxe);
		} catch (IOException ioe) {
			if (InputConst.isTraceEnabled()) {
				InputConst.exceptionTraceOnly(ioe, className, methodName,
						"Cannot read XML file " + fileName
								+ ", exception caught: " + ioe.getMessage());
			}
			throw new DSOEException(ioe);
		} finally {
			try {
				// xmlStream cannot be null here, because a failed open has already thrown before
				// this try.
				xmlStream.close();
			} catch (IOException e) {
			}
		}
	}

	/**
	 * Fields are set in order as each attribute is read, so a failure part way through leaves the
	 * earlier fields already changed on this object.
	 */
	private boolean loadFromXML(Element xmlRoot, String xmlFileName)
			throws DSOEException {
		String methodName = "loadFromXML(Element,String)";

		if (InputConst.isTraceEnabled()) {
			InputConst
					.entryTraceOnly(className, methodName,
							"Starts to load AccessPathGraphInfo from root element in XML file");
		}

		if (!xmlRoot.getNodeName().equalsIgnoreCase("APGInfo")) {
			throw new RuntimeException("wrong root node "
					+ xmlRoot.getNodeName() + " in XML file " + xmlFileName
					+ ".");
		}

		//1.Set APG generating flag
		String APGSuccess = xmlRoot.getAttribute("APGSuccess");
		// DOM getAttribute returns an empty string for a missing attribute, so a missing flag
		// throws here. Any value other than true or false (in any case) leaves the flag unchanged.
		if (APGSuccess.length() == 0) {
			throw new RuntimeException("APG generating flag " + APGSuccess
					+ " in XML file " + xmlFileName + ".");
		} else {
			if (APGSuccess.equalsIgnoreCase("true")) {
				setXMLGenerated(true);
			} else if (APGSuccess.equalsIgnoreCase("false")) {
				setXMLGenerated(false);
			}
		}

		//2.Set begin time
		String strBeginTime = xmlRoot.getAttribute("BeginTime");

		try {
			// Timestamp.valueOf accepts only the yyyy-mm-dd hh:mm:ss[.fffffffff] form and rejects
			// the empty string of a missing attribute; either failure becomes a DSOEException.
			this.setBeginTime(Timestamp.valueOf(strBeginTime));
		} catch (IllegalArgumentException iae) {
			if (InputConst.isTraceEnabled()) {
				InputConst.exceptionTraceOnly(iae, className, methodName,
						"wrong BeginTime " + strBeginTime + " in XML file "
								+ xmlFileName);
			}
			throw new DSOEException(iae);
		}

		//3.Set end time
		String strEndTime = xmlRoot.getAttribute("EndTime");
		try {
			this.setEndTime(Timestamp.valueOf(strEndTime));
		} catch (IllegalArgumentException iae) {
			if (InputConst.isTraceEnabled()) {
				InputConst
						.exceptionTraceOnly(iae, className, methodName,
								"wrong EndTime " + strEndTime + " in XML file "
										+ xmlFileName);
			}
			throw new DSOEException(iae);
		}

		//4.Set SQL info status
		String strStatus = xmlRoot.getAttribute("Status");

		// Matching ignores case. Any other value, including a missing attribute, throws
		// RuntimeException rather than DSOEException.
		if (strStatus.equalsIgnoreCase("Started")) {
			this.setStatus(SQLInfoStatus.STARTED);
		} else if (strStatus.equalsIgnoreCase("Canceling")) {
			this.setStatus(SQLInfoStatus.CANCELING);
		} else if (strStatus.equalsIgnoreCase("Cancelled")) {
			this.setStatus(SQLInfoStatus.CANCELLED);
		} else if (strStatus.equalsIgnoreCase("Failed")) {
			this.setStatus(SQLInfoStatus.FAILED);
		} else if (strStatus.equalsIgnoreCase("Completed")) {
			this.setStatus(SQLInfoStatus.COMPLETED);
		} else {
			throw new RuntimeException("wrong Status " + strStatus
					+ " in XML file " + xmlFileName + ".");
		}

		//5.Set health status
		String strHealthStatus = xmlRoot.getAttribute("HealthStatus");
		// Only GOOD, FAIR and BAD are accepted, in any case; anything else aborts the load.
		if (strHealthStatus.equalsIgnoreCase("GOOD")) {
			this.setHealthStatus(HealthStatus.GOOD);
		} else if (strHealthStatus.equalsIgnoreCase("FAIR")) {
			this.setHealthStatus(HealthStatus.FAIR);
		} else if (strHealthStatus.equalsIgnoreCase("BAD")) {
			this.setHealthStatus(HealthStatus.BAD);
		} else {
			throw new RuntimeException("wrong HealthStatus " + strHealthStatus
					+ " in XML file " + xmlFileName + ".");
		}

		//6.Set APG XML content
		String apgXML = xmlRoot.getAttribute("APGContent");

		// Empty content is rejected. It is stored with setXMLFile, which makes it the content a
		// later save writes back.
		if (apgXML == null || apgXML.length() == 0) {
			throw new RuntimeException("APG content in XML file " + xmlFileName
					+ " is null.");
		} else {
			setXMLFile(apgXML);
		}

		/*
		 * APG generating problems
		 */
		NodeList problemsNodeList = xmlRoot
				.getElementsByTagName("APGProblems");
		// getElementsByTagName searches all descendants, and only the first APGProblems element is
		// used. When it or its Problem children are missing, setProblems is not called and any
		// earlier problem list is kept.
		if (problemsNodeList != null && problemsNodeList.getLength() > 0) {
			Element problemsEle = (Element) problemsNodeList.item(0);
			NodeList problemNodeList = problemsEle
					.getElementsByTagName("Problem");
			if (problemNodeList != null && problemNodeList.getLength() > 0) {
				IProblemsImpl problems = new IProblemsImpl();

				for (int i = 0; i < problemNodeList.getLength(); i++) {
					Element problemElem = (Element) problemNodeList.item(i);
					IProblemImpl problem = new IProblemImpl();
					// A problem with a missing code or type throws DSOEException, which ends the
					// whole load with the fields read so far already set.
					problem.loadFromXML(problemElem, xmlFileName);
					problems.add(problem);

					if (InputConst.isTraceEnabled()) {
						InputConst
								.infoTraceOnly(className, methodName,
										"finish loading an APG generating problem by problem node");
					}
				}
				setProblems(problems);
			}
		}
		if (InputConst.isTraceEnabled()) {
			InputConst
					.exitTraceOnly(
							className,
							methodName,
							"Finish loading AccessPlanGraphInfo from root element in XML file "
									+ xmlFileName);
		}
		return true;
	}

	@Override
	public String getXMLFile()
	{
		// A file loaded with APGSuccess false yields null here, even though its content was stored
		// by setXMLFile.
		if (this.IsXMLSuccessCreated)
			return this.accessPathGraphFile;
		else
			return null;
	}

	/**
	 * Builds an APGInfo root whose attributes use the names loadFromXML reads, with invalid XML
	 * characters removed from the content by XMLUtil. It adds an APGProblems child even when there
	 * are no problems. Any failure, including a null timestamp or status, is wrapped as a
	 * DSOEException.
	 */
	private String toXMLString(String apgxml) throws DSOEException {
		String methodName = "public String save(String path)";

		if (InputConst.isTraceEnabled()) {
			InputConst.entryTraceOnly(className, methodName,
					"Begin to save the AccessPlanGraphInfo into a XML file.");
		}

		try {
		Document xmldoc = new DocumentImpl();

		Element root = xmldoc.createElement("APGInfo");

		// Set whether APG generation is successful
		root.setAttribute("APGSuccess", IsXMLSuccessCreated + "");

		// Set the begin time
		root

				.setAttribute("BeginTime", beginTime.toString() + "");

		// Set the end time
		root

				.setAttribute("EndTime", endTime.toString() + "");

		// Set the APG analysis status
		root.setAttribute("Status", status.toString() + "");

		// Set the APG-based health status
		root.setAttribute("HealthStatus", healthStatus.toString()
				+ "");

		// Set the APG XML
		root.setAttribute("APGContent", XMLUtil
				.trimInvalidXMLCharacters(apgxml));

		if (InputConst.isTraceEnabled()) {
			InputConst.infoTraceOnly(className, methodName,
					"save access plan graph problems ...");
		}

		Element problemsElem = xmldoc.createElement("APGProblems");
		IProblemIterator problemItr = null;
		// Each item is cast to IProblemImpl, so the list must hold that class. A problem whose
		// toXMLString returns null is skipped.
		if (this.iproblems != null && this.iproblems.size() > 0) {
			problemItr = this.iproblems.iterator();
			while (problemItr.hasNext()) {
				IProblemImpl problem = (IProblemImpl) problemItr.next();
				Element problemEle = problem.toXMLString(xmldoc);
				if (problemEle != null) {
					problemsElem.appendChild(problemEle);
				}
			}
		}
		root.appendChild(problemsElem);

		xmldoc.appendChild(root);

		StringWriter fos = new StringWriter();

		// Indents one space per nesting level. The resulting string is what save writes.
		OutputFormat of = new OutputFormat("XML", "UTF-8", true);

		of.setIndent(1);

		of.setIndenting(true);

		XMLSerializer serializer = new XMLSerializer(fos, of);

		// As a DOM Serializer

		serializer.asDOMSerializer();

		serializer.serialize(xmldoc.getDocumentElement());

		InputConst.exitTraceOnly(className, methodName,
				"XML is generated successfully.");
		return fos.getBuffer().toString();
		} catch (Throwable e) {
			e.printStackTrace();
			throw new DSOEException(e);
		}
	}

	public void setXMLFile(String xmlFile) {
		accessPathGraphFile = xmlFile;
	}

	public void setAPGXMLFileName(String apgFileName) {
		apgName = apgFileName;
	}

	public String getAPGXMLName() {
		return apgName;
	}

	@Override
	public IProblems getProblems() {
		return iproblems;
	}

	public void setProblems(IProblems iproblems) {
		this.iproblems = iproblems;
	}

	@Override
	public boolean isXMLGenerated() {
		return IsXMLSuccessCreated;
	}

	/**
	 * The Boolean is unboxed, so passing null throws NullPointerException.
	 */
	public void setXMLGenerated(Boolean xmlflag) {
		IsXMLSuccessCreated = xmlflag;

	}

	public void setStatus(SQLInfoStatus status) {
		this.status = status;
	}

	public void setHealthStatus(HealthStatus healthStatus) {
		this.healthStatus = healthStatus;
	}

	public void setBeginTime(Timestamp beginTime) {
		this.beginTime = beginTime;
	}

	public void setEndTime(Timestamp endTime) {
		this.endTime = endTime;
	}
	
	/**
	 * No priority is computed for this info type, so callers always get null.
	 */
	public RecommendationPriority getPriority() {
		return null;
	}
}
