/*
 * Holds the state of a VPH run (status, health, priority, timings, SQL text, database platform and
 * version, context properties, generated graphs, hint customization, and deployment and validation
 * results) and moves it to and from an XML file. save checks the status, picks an unused file name
 * in a directory, builds the DOM through toXML and serializes it. load parses such a file and sets
 * each field from the matching root attribute or direct child element. The attribute and element
 * names read by load mirror those written by toXML, so the two must change together. forceCancel,
 * isCanceling and save all depend on the status field: save refuses to write while the run is
 * STARTED or CANCELING.
 */
package com.ibm.datatools.dsoe.vph.core.model.impl;

import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.input.HealthStatus;
import com.ibm.datatools.dsoe.common.input.RecommendationPriority;
import com.ibm.datatools.dsoe.common.input.SQLInfoStatus;
import com.ibm.datatools.dsoe.vph.core.model.DBPlatform;
import com.ibm.datatools.dsoe.vph.core.model.DBVersion;
import com.ibm.datatools.dsoe.vph.core.model.GraphPresentationType;
import com.ibm.datatools.dsoe.vph.core.model.IHintDeploymentResult;
import com.ibm.datatools.dsoe.vph.core.model.IHintValidationResult;
import com.ibm.datatools.dsoe.vph.core.model.IProperty;
import com.ibm.datatools.dsoe.vph.core.model.IPropertyContainer;
import com.ibm.datatools.dsoe.vph.core.model.IVPHGraph;
import com.ibm.datatools.dsoe.vph.core.model.VPHContextInfo;
import com.ibm.datatools.dsoe.vph.core.model.VPHInfo;
import com.ibm.datatools.dsoe.vph.core.model.VPHModelFactory;
import com.ibm.datatools.dsoe.vph.core.model.customization.HintCustomizationModelFactory;
import com.ibm.datatools.dsoe.vph.core.model.customization.IHintCustomizationModel;
import com.ibm.datatools.dsoe.vph.core.model.graph.GraphModelFactory;
import com.ibm.datatools.dsoe.vph.core.model.graph.IJoinGraphModel;
import com.ibm.datatools.dsoe.vph.core.model.graph.IJoinSequenceModel;
import com.ibm.datatools.dsoe.vph.core.util.VPHLogTracer;
import com.ibm.datatools.dsoe.vph.core.util.VPHXMLParser;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.sql.Timestamp;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.xerces.dom.DocumentImpl;
import org.apache.xml.serialize.OutputFormat;
import org.apache.xml.serialize.XMLSerializer;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * 
 * Abstract implementation for VPHInfo.
 * 
 * 
 */
public abstract class AbstractVPHInfo implements VPHInfo
{

	/**
	 * Passed as the class tag to every trace call in this class.
	 */
	private static String className = AbstractVPHInfo.class.getName();

	/**
	 * Written as the root's Version attribute by toXML; load never reads it back, so it has no
	 * effect on loading.
	 */
	private static final String SQLINFO_VERSION = "2.2"; //$NON-NLS-1$

	/**
	 * Written with Timestamp.toString and read back with Timestamp.valueOf, so the stored text is
	 * in the JDBC escape form yyyy-mm-dd hh:mm:ss[.f...].
	 */
	private Timestamp beginTime;

	private Timestamp endTime;

	/**
	 * Null until set or loaded. save throws while it is null, STARTED or CANCELING, and
	 * forceCancel only moves it from STARTED to CANCELING.
	 */
	private SQLInfoStatus status = null;

	private HealthStatus healthStatus = null;

	/**
	 * Null until set; load only recognises the HIGH, LOW and MEDIUM text forms.
	 */
	private RecommendationPriority priority;

	/**
	 * Written as a CDATA section inside SQLStatement, and only when it is not null.
	 */
	private String sqlText = null;

	/** The context information relating to this VPHInfo */
	private VPHContextInfo contextInfo;
	
	/**
	 * Written through getType() and read back through DBPlatform.toType, so those two must stay
	 * inverse to each other.
	 */
	private DBPlatform platform = null;

	/**
	 * Backing field shared by getDBVersion/setDBVersion and getVersion/setVersion.
	 */
	private DBVersion version = null;

	/**
	 * Like beginTime, stored as Timestamp text in the explainTimestamp root attribute.
	 */
	private Timestamp explainTimestamp = null;

	public DBPlatform getDBPlatform()
	{
		return platform;
	}

	public DBVersion getDBVersion()
	{
		return version;
	}

	public void setDBPlatform(DBPlatform platform)
	{
		this.platform = platform;
	}

	/**
	 * Writes the same field as setVersion, so whichever setter runs last wins.
	 */
	public void setDBVersion(DBVersion version)
	{
		this.version = version;
	}

	/**
	 * The generated graph models
	 */
	private Map<GraphPresentationType, IVPHGraph> generatedGraphModel = null;

	/**
	 * Returns the generated graph models loaded from the XML file.
	 * 
	 * @return the generated graph models
	 */
	public Map<GraphPresentationType, IVPHGraph> getGeneratedGraphModel()
	{
		return generatedGraphModel;
	}

	/**
	 * To set the generated graph models loaded from the XML file.
	 * 
	 * @param generatedGraphModel
	 *            the generated graph models loaded from the XML file
	 */
	public void setGeneratedGraphModel(Map<GraphPresentationType, IVPHGraph> generatedGraphModel)
	{
		// The map is stored as given, so later changes the caller makes to it also show up in
		// toXML.
		this.generatedGraphModel = generatedGraphModel;
	}

	/** The hint customization model */
	private IHintCustomizationModel hintCustomizationModel = null;

	/** The hint deployment result */
	private IHintDeploymentResult hintDeploymentResult = null;

	/** The hint validation result */
	private IHintValidationResult hintValidationResult = null;

	/**
	 * Constructor
	 */
	public AbstractVPHInfo()
	{
		// contextInfo is only assigned here and has no setter in this class, so load and toXML
		// call getContextInfo() without a null check.
		contextInfo = new VPHContextInfo();
	}

	/**
	 * Does nothing here.
	 * 
	 * @return always <code>false</code>
	 */
	public boolean dispose() throws DSOEException
	{
		// Releases nothing and reports false whatever the state.
		return false;
	}

	public void forceCancel()
	{
		// Only a STARTED status becomes CANCELING, after which isCanceling reports true. Any other
		// status, including null or CANCELING itself, leaves status unchanged and throws a
		// RuntimeException. For example, a second call after a successful one finds CANCELING and
		// throws.
		final String methodName = "public void forceCancel()"; //$NON-NLS-1$
		VPHLogTracer.entryLogTrace(className, methodName,
				"Began to force the processing to be canceled."); //$NON-NLS-1$

		if (SQLInfoStatus.STARTED == status)
		{
			if (VPHLogTracer.isTraceEnabled())
			{
				VPHLogTracer.exitLogTrace(className, methodName,
						"Forces the processing to be canceled successfully."); //$NON-NLS-1$
			}
			// The exit trace above is written before the assignment, but nothing between them can
			// fail.
			status = SQLInfoStatus.CANCELING;
		}
		else
		{
			if (VPHLogTracer.isTraceEnabled())
			{
				VPHLogTracer
						.exitLogTrace(
								className,
								methodName,
								"The status wasn't set to 'CANCELING', because the initial status isn't 'START'."); //$NON-NLS-1$
			}
			throw new RuntimeException(
					"The status wasn't set to 'CANCELING', because the initial status isn't 'START'."); //$NON-NLS-1$
		}
	}

	/**
	 * If the processing is being canceled or not.
	 * 
	 * @return <code>True</code> if the status is canceling, <code>False</code> otherwise
	 */
	public boolean isCanceling()
	{
		// Only CANCELING counts. The finished CANCELLED state returns false.
		if (status == SQLInfoStatus.CANCELING)
			return true;
		return false;
	}

	/**
	 * Loads the VPHInfo from the file specified by the file name.
	 * 
	 * @param fileName
	 *            The file name
	 * @return Indicates whether the AccessPlanGraphInfo load successfully.
	 * @throws DSOEException
	 *             Throws while a DSOEException occurs.
	 */
	public boolean load(String fileName) throws DSOEException
	{
		// Parses the whole file into a DOM, then sets fields from root attributes and direct child
		// elements. A field whose attribute or element is missing or blank keeps its current
		// value, so loading into an object already in use merges rather than resets. Returns true
		// on success. Every failure, including badly formed timestamp text, is rethrown wrapped in
		// DSOEException.
		final String methodName = "public boolean load(String fileName)"; //$NON-NLS-1$
		if (VPHLogTracer.isTraceEnabled())
		{
			VPHLogTracer.entryLogTrace(
					className,
					methodName,
					(new StringBuilder())
							.append("Begin to load the AccessPlanGraphInfo from the file:").append(fileName).append(".").toString()); //$NON-NLS-1$
		}

		try
		{
			final FileInputStream xmlStream = new FileInputStream(fileName);
			Document doc = VPHXMLParser.parse(xmlStream);
			// The root element's name is not checked; only its attributes and children are read.
			Element root = doc.getDocumentElement();

			// Under DOM, getAttribute yields an empty string for an absent attribute, so the blank
			// test covers both a missing value and a whitespace-only value.
			String attributeValue = root.getAttribute("status"); //$NON-NLS-1$
			if (attributeValue != null && !attributeValue.trim().equals("")) //$NON-NLS-1$
			{
				final String statusStr = attributeValue;
				// The checks are independent and each compares exactly against the enum's
				// toString, case included. Text that matches none of them, such as a differently
				// cased value, leaves status as it was.
				if (statusStr != null && statusStr.equals(SQLInfoStatus.STARTED.toString()))
				{
					status = SQLInfoStatus.STARTED;
				}
				if (statusStr != null && statusStr.equals(SQLInfoStatus.FAILED.toString()))
				{
					status = SQLInfoStatus.FAILED;
				}
				if (statusStr != null && statusStr.equals(SQLInfoStatus.CANCELING.toString()))
				{
					status = SQLInfoStatus.CANCELING;
				}
				if (statusStr != null && statusStr.equals(SQLInfoStatus.CANCELLED.toString()))
				{
					status = SQLInfoStatus.CANCELLED;
				}
				if (statusStr != null && statusStr.equals(SQLInfoStatus.COMPLETED.toString()))
				{
					status = SQLInfoStatus.COMPLETED;
				}
				if (VPHLogTracer.isTraceEnabled())
				{
					VPHLogTracer
							.infoLogTrace(
									className,
									methodName,
									(new StringBuilder())
											.append("The status :").append(status).toString()); //$NON-NLS-1$ //$NON-NLS-2$//$NON-NLS-3$
				}
			}

			attributeValue = root.getAttribute("healthStatus"); //$NON-NLS-1$
			if (attributeValue != null && !attributeValue.trim().equals("")) //$NON-NLS-1$
			{
				final String healthStatusStr = attributeValue;
				// Same exact-match scheme as status. Unmatched text leaves healthStatus unchanged.
				if (healthStatusStr != null && healthStatusStr.equals(HealthStatus.BAD.toString()))
				{
					healthStatus = HealthStatus.BAD;
				}
				if (healthStatusStr != null
						&& healthStatusStr.equals(HealthStatus.FAIR.toString()))
				{
					healthStatus = HealthStatus.FAIR;
				}
				if (healthStatusStr != null
						&& healthStatusStr.equals(HealthStatus.GOOD.toString()))
				{
					healthStatus = HealthStatus.GOOD;
				}
				if (healthStatusStr != null && healthStatusStr.equals(HealthStatus.NA.toString()))
				{
					healthStatus = HealthStatus.NA;
				}
				if (VPHLogTracer.isTraceEnabled())
				{
					VPHLogTracer
							.infoLogTrace(
									className,
									methodName,
									(new StringBuilder())
											.append("The health status :").append(healthStatus).toString()); //$NON-NLS-1$ //$NON-NLS-2$//$NON-NLS-3$
				}
			}

			attributeValue = root.getAttribute("priority"); //$NON-NLS-1$
			if (attributeValue != null && !attributeValue.trim().equals("")) //$NON-NLS-1$
			{
				final String priorityStr = attributeValue;
				// Unlike the status checks, this is an else-if chain, but the effect is the same:
				// unmatched text keeps the previous priority.
				if (priorityStr.equals(RecommendationPriority.HIGH.toString()))
				{
					priority = RecommendationPriority.HIGH;
				}
				else if (priorityStr.equals(RecommendationPriority.LOW.toString()))
				{
					priority = RecommendationPriority.LOW;
				}
				else if (priorityStr.equals(RecommendationPriority.MEDIUM.toString()))
				{
					priority = RecommendationPriority.MEDIUM;
				}
				if (VPHLogTracer.isTraceEnabled())
				{
					VPHLogTracer
							.infoLogTrace(
									className,
									methodName,
									(new StringBuilder())
											.append("The Priority :").append(priority).toString()); //$NON-NLS-1$ //$NON-NLS-2$//$NON-NLS-3$
				}
			}

			attributeValue = root.getAttribute("beginTime"); //$NON-NLS-1$
			if (attributeValue != null && !attributeValue.trim().equals("")) //$NON-NLS-1$
			{
				final String beginTimeStr = attributeValue;
				if (beginTimeStr != null)
				{
					// Timestamp.valueOf throws IllegalArgumentException for text outside the
					// yyyy-mm-dd hh:mm:ss[.f...] form. The final catch turns that into a
					// DSOEException, and the rest of the file is not read.
					beginTime = Timestamp.valueOf(beginTimeStr);
				}
				if (VPHLogTracer.isTraceEnabled())
				{
					VPHLogTracer
							.infoLogTrace(
									className,
									methodName,
									(new StringBuilder())
											.append("The begin time :").append(beginTime).toString() == null ? "" : beginTime.toString()); //$NON-NLS-1$ //$NON-NLS-2$//$NON-NLS-3$
				}
			}

			attributeValue = root.getAttribute("endTime"); //$NON-NLS-1$
			if (attributeValue != null && !attributeValue.trim().equals("")) //$NON-NLS-1$
			{
				final String endTimeStr = attributeValue;
				if (endTimeStr != null)
				{
					// Same parsing and failure behaviour as beginTime.
					endTime = Timestamp.valueOf(endTimeStr);
				}
				if (VPHLogTracer.isTraceEnabled())
				{
					VPHLogTracer
							.infoLogTrace(
									className,
									methodName,
									(new StringBuilder())
											.append("The end time :").append(endTime).toString() == null ? "" : endTime.toString()); //$NON-NLS-1$ //$NON-NLS-2$//$NON-NLS-3$
				}
			}
			
			attributeValue = root.getAttribute("explainTimestamp"); //$NON-NLS-1$
			if (attributeValue != null && !attributeValue.trim().equals("")) //$NON-NLS-1$
			{
				final String timestampStr = attributeValue;
				if (timestampStr != null)
				{
					// Same parsing and failure behaviour as beginTime.
					explainTimestamp = Timestamp.valueOf(timestampStr);
				}
				if (VPHLogTracer.isTraceEnabled())
				{
					VPHLogTracer
							.infoLogTrace(
									className,
									methodName,
									(new StringBuilder())
											.append("The EXPLAIN time :").append(explainTimestamp).toString() == null ? ""
											: explainTimestamp.toString());
				}
			}

			attributeValue = root.getAttribute("dbplatform");
			if (attributeValue != null && !attributeValue.trim().equals(""))
			{
				// Reverses the getType() text that toXML writes for the platform.
				platform = DBPlatform.toType(attributeValue);
				if (VPHLogTracer.isTraceEnabled())
				{
					VPHLogTracer
							.infoLogTrace(
									className,
									methodName,
									(new StringBuilder())
											.append("The DBPlatform :").append(platform).toString() == null ? ""
											: platform.getName());
				}
			}

			attributeValue = root.getAttribute("dbversion");
			if (attributeValue != null && !attributeValue.trim().equals(""))
			{
				// Reverses the getType() text that toXML writes for the version.
				version = DBVersion.toType(attributeValue);
				if (VPHLogTracer.isTraceEnabled())
				{
					VPHLogTracer
							.infoLogTrace(
									className,
									methodName,
									(new StringBuilder())
											.append("The DBVersion :").append(version).toString() == null ? ""
											: version.getName());
				}
			}

			// getChildNodes returns only direct children of the root, so matching elements nested
			// deeper are ignored. When a single-valued element repeats, the later one overwrites
			// what the earlier one set.
			NodeList children = root.getChildNodes();
			final int count = children.getLength();

			for (int i = 0; i < count; i++)
			{
				Node child = children.item(i);

				if (child != null && child.getNodeType() == Node.ELEMENT_NODE
						&& child.getNodeName().equals("SQLStatement")) //$NON-NLS-1$
				{
					Element ele = (Element) child;
					// Only CDATA sections are joined, in document order. Plain text nodes,
					// including whitespace, are skipped, so a statement stored as bare text would
					// load as an empty string.
					final StringBuffer buffer = new StringBuffer();
					NodeList txts = ele.getChildNodes();
					final int txtCount = txts.getLength();
					for (int j = 0; j < txtCount; j++)
					{
						Node txt = (Node) txts.item(j);
						if (txt.getNodeType() == Node.CDATA_SECTION_NODE)
						{
							buffer.append((new StringBuilder()).append(txt.getNodeValue()).toString());
						}
					}
					sqlText = buffer.toString();
				}
				else if (child != null && child.getNodeType() == Node.ELEMENT_NODE
						&& child.getNodeName().equals("Context"))
				{
					Element ele = (Element) child;
					// An absent selectedQbclock attribute arrives here as an empty string.
					getContextInfo().setSelectedQbclock(ele.getAttribute("selectedQbclock")); //$NON-NLS-1$
					final String type = ele.getAttribute("selectedPresentationType"); //$NON-NLS-1$
					getContextInfo().setSelectedPresentationType(GraphPresentationType.toType(type));

					// getElementsByTagName searches all descendants. Property elements nested
					// inside ExplainProperties are therefore skipped below so that they stay out
					// of the general properties.
					NodeList psList = ele.getElementsByTagName("Property"); //$NON-NLS-1$
					// The container is created only when absent. Properties from the file are
					// appended to any that are already there rather than replacing them.
					if (getContextInfo().getProperties() == null)
					{
						getContextInfo().setProperties(VPHModelFactory.newPropertyContainerInstance());
					}

					for (int k = 0; psList != null && k < psList.getLength(); k++)
					{
						Element pEle = (Element) psList.item(k);
						if (pEle.getParentNode() != ele)
						{
							continue;
						}
						IProperty p = VPHModelFactory.newPropertyInstance();
						// A missing name or value attribute gives an empty string, not null.
						p.setName(((new StringBuilder()).append(pEle.getAttribute("name")))
								.toString()); //$NON-NLS-1$
						p.setValue(((new StringBuilder()).append(pEle.getAttribute("value")))
								.toString());//$NON-NLS-1$
						getContextInfo().getProperties().addProperty(p);
					}

					// Ensures an explain container exists even when the file has no
					// ExplainProperties element.
					if (getContextInfo().getExplainProperties() == null)
					{
						getContextInfo().setExplainProperties(VPHModelFactory.newPropertyContainerInstance());
					}

					// Only the first ExplainProperties descendant is read, and its Property
					// elements are taken at any depth below it.
					NodeList explainEleList = ele.getElementsByTagName("ExplainProperties");
					if (explainEleList != null && explainEleList.getLength() > 0)
					{
						Element explainEle = (Element) explainEleList.item(0);
						NodeList explainPsList = explainEle.getElementsByTagName("Property"); //$NON-NLS-1$
						for (int k = 0; explainPsList != null && k < explainPsList.getLength(); k++)
						{
							Element pEle = (Element) explainPsList.item(k);
							IProperty p = VPHModelFactory.newPropertyInstance();
							p.setName(((new StringBuilder()).append(pEle.getAttribute("name")))
									.toString()); //$NON-NLS-1$
							p.setValue(((new StringBuilder()).append(pEle.getAttribute("value")))
									.toString());//$NON-NLS-1$
							getContextInfo().getExplainProperties().addProperty(p);
						}
					}

				}
				else if (child != null && child.getNodeType() == Node.ELEMENT_NODE
						&& child.getNodeName().equals("Graphs"))
				{
					// An existing map is reused, so a graph type loaded again replaces the earlier
					// entry for that type while other entries stay.
					if (generatedGraphModel == null)
					{
						generatedGraphModel = new Hashtable<GraphPresentationType, IVPHGraph>();
					}
					Element ele = (Element) child;
					// Graph elements are found at any depth under Graphs.
					NodeList graphEles = ele.getElementsByTagName("Graph");
					final int graphCount = graphEles.getLength();
					for (int j = 0; j < graphCount; j++)
					{
						Element graph = (Element) graphEles.item(j);

						// Each graph's model text is the concatenation of its CDATA sections, as
						// for SQLStatement.
						final StringBuffer buffer = new StringBuffer();
						NodeList txts = graph.getChildNodes();
						final int txtCount = txts.getLength();
						for (int k = 0; k < txtCount; k++)
						{
							Node txt = (Node) txts.item(k);
							if (txt.getNodeType() == Node.CDATA_SECTION_NODE)
							{
								buffer.append((new StringBuilder()).append(txt.getNodeValue())
										.toString());
							}
						}
						final String type = graph.getAttribute("type");
						final GraphPresentationType presentationType = GraphPresentationType
								.toType(type);

						// Only these two presentation types are rebuilt into models. A Graph whose
						// type attribute maps to anything else is read and then dropped.
						if (GraphPresentationType.JOIN_GRAPH == presentationType)
						{
							IJoinGraphModel m = GraphModelFactory.newJoinGraphModelInstance(buffer
									.toString());
							generatedGraphModel.put(GraphPresentationType.JOIN_GRAPH, m);
						}
						else if (GraphPresentationType.JOIN_SEQUENCE_GRAPH == presentationType)
						{
							IJoinSequenceModel m = GraphModelFactory
									.newJoinSequenceDiagramModelInstance(buffer.toString());
							generatedGraphModel.put(GraphPresentationType.JOIN_SEQUENCE_GRAPH, m);
						}

					}
				}
				else if (child != null && child.getNodeType() == Node.ELEMENT_NODE
						&& child.getNodeName().equals("CustomizationModel"))
				{
					Element ele = (Element) child;
					final StringBuffer buffer = new StringBuffer();
					NodeList txts = ele.getChildNodes();
					final int txtCount = txts.getLength();
					for (int j = 0; j < txtCount; j++)
					{
						Node txt = (Node) txts.item(j);
						if (txt.getNodeType() == Node.CDATA_SECTION_NODE)
						{
							buffer.append((new StringBuilder()).append(txt.getNodeValue()).toString());
						}
					}
					// The factory builds the model from the CDATA text. A later CustomizationModel
					// element would replace this one.
					hintCustomizationModel = HintCustomizationModelFactory
							.newHintCustomizationModelInstance(buffer.toString());
				}
				else if (child != null && child.getNodeType() == Node.ELEMENT_NODE
						&& child.getNodeName().equals("DeploymentResult"))
				{
					Element ele = (Element) child;

					IHintDeploymentResult result = VPHModelFactory.newHintDeploymentResultInstance();
					// parseBoolean returns true only for "true" in any case; a missing attribute
					// gives "" and so false.
					result.setHintDeployed(Boolean.parseBoolean(ele.getAttribute("isDeployed")));

					// Takes the first Result descendant. Without one, setResult is never called
					// and the result text stays as the factory created it.
					NodeList resultEles = ele.getElementsByTagName("Result");
					if (resultEles != null && resultEles.getLength() > 0)
					{
						Element resultEle = (Element) resultEles.item(0);
						final StringBuffer buffer = new StringBuffer();
						NodeList txts = resultEle.getChildNodes();
						final int txtCount = txts.getLength();
						for (int j = 0; j < txtCount; j++)
						{
							Node txt = (Node) txts.item(j);
							if (txt.getNodeType() == Node.CDATA_SECTION_NODE)
							{
								buffer.append((new StringBuilder()).append(txt.getNodeValue())
										.toString());
							}
						}
						result.setResult(buffer.toString());
					}

					// The whole first Problems element is handed to the factory, which reads the
					// structure written by appendToXML in toXML.
					NodeList problemsEles = ele.getElementsByTagName("Problems");
					if (problemsEles != null && problemsEles.getLength() > 0)
					{
						Element problemsEle = (Element) problemsEles.item(0);
						result.setProblems(VPHModelFactory.newProblemsInstance(problemsEle));
					}
					// Assigned only after the result is fully built, so a failure part way through
					// leaves the previous hintDeploymentResult in place.
					hintDeploymentResult = result;
				}
				else if (child != null && child.getNodeType() == Node.ELEMENT_NODE
						&& child.getNodeName().equals("ValidationResult"))
				{
					Element ele = (Element) child;

					IHintValidationResult result = VPHModelFactory.newHintValidationResultInstance();
					// Same true/false rule as isDeployed: only "true", ignoring case, is true.
					result.setValidated(Boolean.parseBoolean(ele.getAttribute("isValidated")));

					// Read the same way as the deployment Result: first descendant, CDATA only.
					NodeList resultEles = ele.getElementsByTagName("Result");
					if (resultEles != null && resultEles.getLength() > 0)
					{
						Element resultEle = (Element) resultEles.item(0);
						final StringBuffer buffer = new StringBuffer();
						NodeList txts = resultEle.getChildNodes();
						final int txtCount = txts.getLength();
						for (int j = 0; j < txtCount; j++)
						{
							Node txt = (Node) txts.item(j);
							if (txt.getNodeType() == Node.CDATA_SECTION_NODE)
							{
								buffer.append((new StringBuilder()).append(txt.getNodeValue())
										.toString());
							}
						}
						result.setResult(buffer.toString());
					}

					NodeList problemsEles = ele.getElementsByTagName("Problems");
					if (problemsEles != null && problemsEles.getLength() > 0)
					{
						Element problemsEle = (Element) problemsEles.item(0);
						result.setProblems(VPHModelFactory.newProblemsInstance(problemsEle));
					}
					// As with deployment, assigned only after the result is fully built.
					hintValidationResult = result;
				}
			}
			// This is the only normal exit. Failures throw rather than return false.
			return true;
		}
		catch (FileNotFoundException e)
		{
			// FileNotFoundException is a subclass of IOException, so Java requires its catch to
			// come before the IOException one.
			if (VPHLogTracer.isTraceEnabled())
			{
				VPHLogTracer
						.exitLogTrace(
								className,
								methodName,
								(new StringBuilder())
										.append("Failed to load the AccessPlanGraphInfo from the file:").append(fileName).toString()); //$NON-NLS-1$
				VPHLogTracer.exceptionLogTrace(e, className, methodName, e.getMessage());
			}
			throw new DSOEException(e);
		}
		catch (IOException e)
		{
			if (VPHLogTracer.isTraceEnabled())
			{
				VPHLogTracer
						.exitLogTrace(className, methodName,
								"Failed to load the AccessPlanGraphInfo from the file."); //$NON-NLS-1$
				VPHLogTracer.exceptionLogTrace(e, className, methodName, e.getMessage());
			}
			throw new DSOEException(e);
		}
		catch (Exception e)
		{
			// Catches runtime failures as well, such as IllegalArgumentException from
			// Timestamp.valueOf or ClassCastException, and wraps them the same way.
			if (VPHLogTracer.isTraceEnabled())
			{
				VPHLogTracer
						.exitLogTrace(className, methodName,
								"Failed to load the AccessPlanGraphInfo from the file."); //$NON-NLS-1$
				VPHLogTracer.exceptionLogTrace(e, className, methodName, e.getMessage());
			}
			throw new DSOEException(e);
		}
	}

	/**
	 * saves the VPHInfo SQLInfo into the xml file.
	 * 
	 * @throws DSOEException
	 *             Throws while an exception occurs during the save operation.
	 */
	public String save(String path) throws DSOEException
	{
		// Writes to a new file named VPHInfo<millis>.xml inside path, creating the directory if
		// needed, and returns path, separator and file name. For example, path "out" at clock
		// value 1000 on a system using "/" gives "out/VPHInfo1000.xml".
		final String methodName = "public String save(String path)"; //$NON-NLS-1$
		if (VPHLogTracer.isTraceEnabled())
		{
			VPHLogTracer.entryLogTrace(className, methodName,
					"Begin to save the AccessPlanGraphInfo into the file."); //$NON-NLS-1$
		}
		// The status checks throw a plain RuntimeException, not DSOEException, before any file or
		// directory is touched.
		if (getStatus() == null)
		{
			if (VPHLogTracer.isTraceEnabled())
			{
				VPHLogTracer
						.errorLogTrace(className, methodName,
								"The SQLInfo can't be saved because its status is null."); //$NON-NLS-1$
			}
			throw new RuntimeException(
					"The SQLInfo can't be saved because its status is null."); //$NON-NLS-1$
		}
		// So only other statuses, such as COMPLETED, FAILED or CANCELLED, reach the writing code.
		if (getStatus() == SQLInfoStatus.CANCELING || getStatus() == SQLInfoStatus.STARTED)
		{
			if (VPHLogTracer.isTraceEnabled())
			{
				VPHLogTracer
						.errorLogTrace(
								className,
								methodName,
								(new StringBuilder())
										.append("The SQLInfo can't be saved because its status is ").append(getStatus()).append(".").toString()); //$NON-NLS-1$ //$NON-NLS-2$
			}
			throw new RuntimeException((new StringBuilder())
					.append("The SQLInfo can't be saved because its status is ").append(getStatus())
					.append(".").toString()); //$NON-NLS-1$ //$NON-NLS-2$
		}

		try
		{
			// The name is built from the millisecond clock, e.g. VPHInfo1000.xml at 1000.
			String fileName = ((new StringBuilder()).append("VPHInfo")
					.append(System.currentTimeMillis()).append(".xml")).toString(); //$NON-NLS-1$
			if (VPHLogTracer.isTraceEnabled())
			{
				VPHLogTracer
						.infoLogTrace(
								className,
								methodName,
								(new StringBuilder())
										.append("The file name to save the SQLInfo object is: ").append(fileName).toString()); //$NON-NLS-1$
			}
			String filePath = null;

			System.out.println((new StringBuilder()).append("Path: ").append(path).toString()); //$NON-NLS-1$
			File directory = new File(path);
			if (!directory.exists())
			{
				if (VPHLogTracer.isTraceEnabled())
				{
					VPHLogTracer
							.infoLogTrace(
									className,
									methodName,
									(new StringBuilder())
											.append("The file path ").append(path).append(" didn't exist and created it.").toString()); //$NON-NLS-1$ //$NON-NLS-2$
				}

				// A mkdirs failure throws a RuntimeException, which the FileNotFoundException and
				// IOException catches below do not intercept.
				boolean success = directory.mkdirs();
				if (!success)
				{
					if (VPHLogTracer.isTraceEnabled())
					{
						VPHLogTracer
								.exitLogTrace(
										className,
										methodName,
										(new StringBuilder())
												.append("Failed to create file directory ").append(path).append(".").toString()); //$NON-NLS-1$ //$NON-NLS-2$
					}
					throw new RuntimeException(
							(new StringBuilder())
									.append("Failed to create file directory ").append(path).append(".").toString()); //$NON-NLS-1$ //$NON-NLS-2$
				}
			}
			// Pick a file name that does not exist yet in the directory
			while (true)
			{

				// If the name is already taken, a new one is built from the clock and checked
				// again. Within the same millisecond the name repeats, so the loop keeps going
				// until the clock moves past every taken value.
				filePath = (new StringBuilder()).append(path).append(File.separator)
						.append(fileName).toString();
				File saveFile = new File(filePath);
				if (!saveFile.exists())
				{
					break;
				}
				if (VPHLogTracer.isTraceEnabled())
				{
					VPHLogTracer
							.infoLogTrace(
									className,
									methodName,
									(new StringBuilder())
											.append("File ").append(fileName).append(" has existed.").toString()); //$NON-NLS-1$ //$NON-NLS-2$
				}
				fileName = ((new StringBuilder()).append("VPHInfo")
						.append(System.currentTimeMillis()).append(".xml")).toString(); //$NON-NLS-1$
			}

			if (VPHLogTracer.isTraceEnabled())
			{
				VPHLogTracer
						.infoLogTrace(className, methodName, (new StringBuilder())
								.append("The saved file name is:").append(fileName).toString()); //$NON-NLS-1$
			}
			// toXML only builds the root element, so it must be appended here before serializing.
			final Document xmldoc = new DocumentImpl();
			Element root = this.toXML(xmldoc);
			xmldoc.appendChild(root);

			// The chosen file did not exist a moment ago, so this creates it. The finally block
			// closes the stream even when serialization fails.
			FileOutputStream fos = new FileOutputStream(filePath);
			try
			{
				// The output is UTF-8 XML, indented by one space per level.
				OutputFormat of = new OutputFormat("XML", "UTF-8", true); //$NON-NLS-1$
				of.setIndent(1);
				of.setIndenting(true);
				XMLSerializer serializer = new XMLSerializer(fos, of);
				serializer.asDOMSerializer();
				// Only the document element is serialized.
				serializer.serialize(xmldoc.getDocumentElement());
			}
			finally
			{
				fos.close();
			}
			// Built from the same parts as filePath, so it names exactly the file just written.
			return (new StringBuilder()).append(path).append(File.separator).append(fileName)
					.toString();
		}
		catch (FileNotFoundException e)
		{
			// Thrown, for example, when path already exists as a regular file, so the stream
			// cannot be opened beneath it.
			if (VPHLogTracer.isTraceEnabled())
			{
				VPHLogTracer.exitLogTrace(className, methodName,
						"Failed to save the AccessPlanGraphInfo into the file."); //$NON-NLS-1$
				VPHLogTracer.exceptionLogTrace(e, className, methodName, e.getMessage());
			}
			throw new DSOEException(e);
		}
		catch (IOException e)
		{
			if (VPHLogTracer.isTraceEnabled())
			{
				VPHLogTracer.exitLogTrace(className, methodName,
						"Failed to save the AccessPlanGraphInfo into the file."); //$NON-NLS-1$
				VPHLogTracer.exceptionLogTrace(e, className, methodName, e.getMessage());
			}
			throw new DSOEException(e);
		}

	}

	/**
	 * Presents this AccessPlanInfo into as a xml format.
	 * 
	 * @param xmldoc
	 *            The xml doc object
	 * @return the root element of this AccessPlanInfo.
	 * @throws DSOEException
	 *             Throws if an exception occurs during the xml generation.
	 */
	public Element toXML(Document xmldoc) throws DSOEException
	{
		// Creates the root but does not attach it; callers such as save append it to the document.
		// Attributes are written only for non-null fields, so on reading the file back load leaves
		// those fields untouched.
		Element root = (Element) xmldoc.createElement("VPHSQLInfo"); //$NON-NLS-1$
		root.setAttribute("Version", SQLINFO_VERSION); //$NON-NLS-1$
		// Like Version, schemaversion is fixed text that load does not read.
		root.setAttribute("schemaversion", "1.0"); //$NON-NLS-1$

		if (status != null)
		{
			root.setAttribute("status", (new StringBuilder()).append(status).toString()); //$NON-NLS-1$
		}

		// The null check goes through the getter while the value comes from the field; both refer
		// to the same healthStatus.
		if (getHealthStatus() != null)
		{
			root.setAttribute("healthStatus", (new StringBuilder()).append(healthStatus).toString()); //$NON-NLS-1$
		}

		if (getPriority() != null)
		{
			root.setAttribute("priority", (new StringBuilder()).append(priority).toString()); //$NON-NLS-1$
		}

		if (beginTime != null)
		{
			root.setAttribute("beginTime", (new StringBuilder()).append(beginTime).toString()); //$NON-NLS-1$
		}

		if (endTime != null)
		{
			root.setAttribute("endTime", (new StringBuilder()).append(endTime).toString()); //$NON-NLS-1$
		}
		
		if (explainTimestamp != null)
		{
			root.setAttribute("explainTimestamp", (new StringBuilder()).append(explainTimestamp).toString()); //$NON-NLS-1$
		}
		

		if (platform != null)
		{
			// getType() is the form that DBPlatform.toType parses in load.
			root.setAttribute("dbplatform", (new StringBuilder()).append(getDBPlatform().getType())
					.toString());
		}
		if (version != null)
		{
			root.setAttribute("dbversion", (new StringBuilder()).append(getDBVersion().getType())
					.toString());
		}

		if (sqlText != null)
		{
			Element sqlEle = (Element) xmldoc.createElement("SQLStatement"); //$NON-NLS-1$
			Node cdataNode = xmldoc.createCDATASection(sqlText);
			sqlEle.appendChild(cdataNode);
			root.appendChild(sqlEle);
		}

		// Context
		Element contextEle = (Element) xmldoc.createElement("Context");
		// Context is always written, and the selected presentation type must not be null, since
		// getType() is called on it just below.
		contextEle.setAttribute("selectedQbclock", getContextInfo().getSelectedQbclock()); //$NON-NLS-1$

		contextEle.setAttribute("selectedPresentationType", //$NON-NLS-1$
				getContextInfo().getSelectedPresentationType().getType());

		IPropertyContainer props = getContextInfo().getProperties();
		if (props != null)
		{
			List<IProperty> ps = props.getAllProperties();

			for (int i = 0; i < ps.size(); i++)
			{
				IProperty p = ps.get(i);
				// These Property elements are direct children of Context. load relies on that
				// position to keep them apart from the ones under ExplainProperties.
				Element pEle = (Element) xmldoc.createElement("Property");
				pEle.setAttribute("name", ((new StringBuilder()).append(p.getName())).toString()); //$NON-NLS-1$
				pEle.setAttribute("value", ((new StringBuilder()).append(p.getValue())).toString()); //$NON-NLS-1$
				contextEle.appendChild(pEle);
			}
		}

		// ExplainProperties is written even when it has no properties, and it is always nested
		// inside Context.
		Element explainEle = (Element) xmldoc.createElement("ExplainProperties");
		props = getContextInfo().getExplainProperties();
		if (props != null)
		{
			List<IProperty> ps = props.getAllProperties();
			for (int i = 0; i < ps.size(); i++)
			{
				IProperty p = ps.get(i);
				Element pEle = (Element) xmldoc.createElement("Property");
				pEle.setAttribute("name", ((new StringBuilder()).append(p.getName())).toString());
				pEle.setAttribute("value", ((new StringBuilder()).append(p.getValue())).toString());
				explainEle.appendChild(pEle);
			}
		}
		contextEle.appendChild(explainEle);

		root.appendChild(contextEle);

		// graph elements
		if (generatedGraphModel != null)
		{
			Element graphsEle = (Element) xmldoc.createElement("Graphs");
			// Graph elements follow the map's key iteration order, which a Hashtable does not
			// define. Each graph's own toXML text is embedded as CDATA for load to hand back to
			// the graph factories.
			Iterator<GraphPresentationType> types = generatedGraphModel.keySet().iterator();
			while (types.hasNext())
			{
				GraphPresentationType type = types.next();
				Element typeEle = (Element) xmldoc.createElement("Graph");
				typeEle.setAttribute("type", type.getType());

				IVPHGraph graph = generatedGraphModel.get(type);
				Node cdataNode = xmldoc.createCDATASection((new StringBuilder()).append(
						graph.toXML()).toString());
				typeEle.appendChild(cdataNode);
				graphsEle.appendChild(typeEle);
			}
			root.appendChild(graphsEle);
		}

		if (hintCustomizationModel != null)
		{
			Element customEle = (Element) xmldoc.createElement("CustomizationModel");
			// The model's own XML is embedded as CDATA, which load passes to
			// HintCustomizationModelFactory.
			Node cdataNode = xmldoc.createCDATASection((new StringBuilder()).append(
					hintCustomizationModel.toXML()).toString());
			customEle.appendChild(cdataNode);
			root.appendChild(customEle);
		}

		if (hintDeploymentResult != null)
		{
			Element deployEle = (Element) xmldoc.createElement("DeploymentResult");
			deployEle.setAttribute("isDeployed",
					(new StringBuilder()).append(hintDeploymentResult.isHintDeployed()).toString());

			Element result = (Element) xmldoc.createElement("Result");
			// A null result is written as an empty CDATA section, so after load the result reads
			// "" instead of null.
			Node cdataNode = xmldoc.createCDATASection(hintDeploymentResult.getResult() == null ? ""
					: hintDeploymentResult.getResult());
			result.appendChild(cdataNode);
			deployEle.appendChild(result);

			if (hintDeploymentResult.getProblems() != null)
			{
				Element psele = (Element) xmldoc.createElement("Problems");
				// The problems write their own children into the Problems element, which load
				// later passes to newProblemsInstance.
				hintDeploymentResult.getProblems().appendToXML(xmldoc, psele);
				deployEle.appendChild(psele);
			}
			root.appendChild(deployEle);
		}

		if (hintValidationResult != null)
		{
			Element validationEle = (Element) xmldoc.createElement("ValidationResult");
			// Written as "true" or "false", which parseBoolean in load reads back unchanged.
			validationEle.setAttribute("isValidated",
					(new StringBuilder()).append(hintValidationResult.isValidated()).toString());

			Element result = (Element) xmldoc.createElement("Result");
			Node cdataNode = xmldoc
					.createCDATASection(hintValidationResult.getResult() == null ? ""
							: hintValidationResult.getResult());
			result.appendChild(cdataNode);
			validationEle.appendChild(result);

			if (hintValidationResult.getProblems() != null)
			{
				Element psele = (Element) xmldoc.createElement("Problems");
				hintValidationResult.getProblems().appendToXML(xmldoc, psele);
				validationEle.appendChild(psele);
			}
			root.appendChild(validationEle);
		}
		return root;
	}

	/**
	 * Gets the hint customization model.
	 * 
	 * @return the hint customization model
	 */
	public IHintCustomizationModel getHintCustomizationModel()
	{
		return this.hintCustomizationModel;
	}

	/**
	 * Sets the hint customization model.
	 * 
	 * @param hintCustomizationModel
	 *            the hint customization model to be set
	 */
	public void setHintCustomizationModel(IHintCustomizationModel hintCustomizationModel)
	{
		this.hintCustomizationModel = hintCustomizationModel;
	}

	/**
	 * Gets the DB version.
	 * 
	 * @return the DB version
	 */
	public DBVersion getVersion()
	{
		// Same field as getDBVersion.
		return version;
	}

	/**
	 * Sets the DB version.
	 * 
	 * @param version
	 *            the version to be set
	 */
	public void setVersion(DBVersion version)
	{
		// Same field as setDBVersion.
		this.version = version;
	}

	/**
	 * Gets the SQL text of the workload query.
	 * 
	 * @return the SQL text of the workload query.
	 */
	public String getSqlText()
	{
		return this.sqlText;
	}

	/**
	 * Sets the SQL text of the workload query.
	 * 
	 * @param sqlText
	 *            the SQL text of the workload query, which is to be set.
	 */
	public void setSqlText(String sqlText)
	{
		this.sqlText = sqlText;
	}

	/**
	 * Sets the VPH invocation begin time.
	 * 
	 * @param timestamp
	 *            the VPH invocation begin time, which is to be set
	 */
	public void setBeginTime(Timestamp timestamp)
	{
		this.beginTime = timestamp;
	}

	/**
	 * Gets the VPH invocation begin time.
	 * 
	 * @return the VPH invocation begin time
	 */
	public Timestamp getBeginTime()
	{
		return this.beginTime;
	}

	/**
	 * Sets the VPH invocation end time.
	 * 
	 * @param timestamp
	 *            the VPH invocation end time, which is to be set
	 */
	public void setEndTime(Timestamp timestamp)
	{
		this.endTime = timestamp;
	}

	/**
	 * Gets the VPH invocation end time.
	 * 
	 * @return the VPH invocation end time
	 */
	public Timestamp getEndTime()
	{
		return this.endTime;
	}

	/**
	 * Sets the status of the VPH invocation.
	 * 
	 * @param status
	 *            the status that is to be set
	 */
	public void setStatus(SQLInfoStatus status)
	{
		// No transition checks are made: unlike forceCancel, any value, including null, is
		// accepted. A null here makes save throw.
		this.status = status;
	}

	/**
	 * Gets the status of the VPH invocation.
	 * 
	 * @return the status of the VPH invocation
	 */
	public SQLInfoStatus getStatus()
	{
		return this.status;
	}

	/**
	 * Sets the health status, which is used to indicate the health level of the current query access
	 * plan.
	 * 
	 * @param status
	 *            the health status
	 */
	public void setHealthStatus(HealthStatus status)
	{
		this.healthStatus = status;
	}

	/**
	 * Gets the health status, which is used to indicate the health level of the current query access
	 * plan.
	 * 
	 * @return the health status
	 */
	public HealthStatus getHealthStatus()
	{
		return healthStatus;
	}

	/**
	 * Sets the recommendation priority
	 * 
	 * @param priority
	 *            the recommendation priority
	 */
	public void setPriority(RecommendationPriority priority)
	{
		this.priority = priority;
	}

	/**
	 * Gets the recommendation priority
	 * 
	 * @return the recommendation priority
	 */
	public RecommendationPriority getPriority()
	{
		return priority;
	}

	public VPHContextInfo getContextInfo()
	{
		// Returns the live object created in the constructor, so changes made through it show up
		// in the next toXML.
		return contextInfo;
	}

	public IHintDeploymentResult getHintDeploymentResult()
	{
		return hintDeploymentResult;
	}

	public void setHintDeploymentResult(IHintDeploymentResult hintDeploymentResult)
	{
		this.hintDeploymentResult = hintDeploymentResult;
	}

	public IHintValidationResult getHintValidationResult()
	{
		return hintValidationResult;
	}

	public void setHintValidationResult(IHintValidationResult hintValidationResult)
	{
		this.hintValidationResult = hintValidationResult;
	}

	@Override
	public Timestamp getExplainTimestamp()
	{
		// Null unless set or loaded from the explainTimestamp attribute.
		return explainTimestamp;
	}

	/**
	 * To set the timestamp of EXPLAIN
	 * @param explainTimestamp
	 *            the timestamp of EXPLAIN
	 */
	public void setExplainTimestamp(Timestamp explainTimestamp)
	{
		this.explainTimestamp = explainTimestamp;
	}
}
