/*
 * Holds a hint customization for one database platform and version: deployment parameters,
 * global-level rules, per-statement customizations and change listeners. The string constructor
 * parses a customization XML document into these parts, and toXML writes them back using the
 * element names that constructor looks for. toPlist reparses the toXML output and recasts it as a
 * property list for the hint procedure. Listeners are told of changes only when a caller invokes
 * fireModelChangeEevent; the setters and list accessors never fire it.
 */
package com.ibm.datatools.dsoe.vph.core.model.customization.impl;

import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.vph.core.exception.VPHCoreException;
import com.ibm.datatools.dsoe.vph.core.model.DBPlatform;
import com.ibm.datatools.dsoe.vph.core.model.DBVersion;
import com.ibm.datatools.dsoe.vph.core.model.IPropertyContainer;
import com.ibm.datatools.dsoe.vph.core.model.VPHModelFactory;
import com.ibm.datatools.dsoe.vph.core.model.customization.HintCustomizationModelFactory;
import com.ibm.datatools.dsoe.vph.core.model.customization.IGlobalLevelCustomizationRule;
import com.ibm.datatools.dsoe.vph.core.model.customization.IHintCustomizationModel;
import com.ibm.datatools.dsoe.vph.core.model.customization.IHintCustomizationModelChangeListener;
import com.ibm.datatools.dsoe.vph.core.model.customization.IStatementHintCustomization;
import com.ibm.datatools.dsoe.vph.core.util.VPHLogTracer;

import java.io.IOException;
import java.io.StringReader;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Result;
import javax.xml.transform.Source;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

public class HintCustomizationModelImpl implements IHintCustomizationModel
{
	/**
	 * Class name passed to the tracer with each logged exception.
	 */
	private static String className = HintCustomizationModelImpl.class.getName();

	/**
	 * Listeners notified by fireModelChangeEevent. Every access is synchronized on this list
	 * itself.
	 */
	private List<IHintCustomizationModelChangeListener> listeners = null;

	private DBPlatform platform = null;

	private DBVersion version = null;

	/**
	 * Not null after construction, but setDeploymentParameters may set null, in which case toXML
	 * writes no DeploymentParameters element.
	 */
	private IPropertyContainer deploymentParameters = null;

	private List<IGlobalLevelCustomizationRule> globalLevelRules = null;


	
	/**
	 * Holds one entry for each StatementList element read or written.
	 */
	private List<IStatementHintCustomization> statementList = null;

	/**
	 * Starts with empty collections. Platform and version stay null until set, and while either is
	 * null toXML fails with VPHCoreException.
	 */
	public HintCustomizationModelImpl()
	{
		deploymentParameters = HintCustomizationModelFactory.newPropertyContainerInstance();
		
		globalLevelRules = new ArrayList<IGlobalLevelCustomizationRule>();
				
		statementList = new ArrayList<IStatementHintCustomization>();	
		
		listeners = new ArrayList<IHintCustomizationModelChangeListener>();
	}

	/**
	 * Any parser, I/O or null-pointer failure is traced and rethrown as DSOEException; this
	 * includes a null xmldoc, which StringReader rejects.
	 */
	public HintCustomizationModelImpl(String xmldoc) throws DSOEException
	{
		final String methodName = "public HintCustomizationModelImpl(String xmldoc)"; //$NON-NLS-1$

		deploymentParameters = HintCustomizationModelFactory.newPropertyContainerInstance();
		
		globalLevelRules = new ArrayList<IGlobalLevelCustomizationRule>();
		
		statementList = new ArrayList<IStatementHintCustomization>();
		
		listeners = new ArrayList<IHintCustomizationModelChangeListener>();

		try
		{
			// Parse it
			InputSource is = new InputSource(new StringReader(xmldoc));

			// Keep external entities out of the parsed model document
			DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
			// Stops the parser from loading external general and parameter entities. A factory
			// that does not support a feature throws ParserConfigurationException, which ends the
			// constructor.
			dbf.setFeature("http://xml.org/sax/features/external-general-entities", false); //$NON-NLS-1$
			dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false); //$NON-NLS-1$
			dbf.setExpandEntityReferences(false);

			Document doc = dbf.newDocumentBuilder().parse(is);

			// Root node
			Element root = doc.getDocumentElement();

			// Platform and version are read from root attributes and mapped through their toType
			// lookups.
			String dbplatform = root.getAttribute("dbplatform"); //$NON-NLS-1$
	
			if (dbplatform != null)
				setPlatform(DBPlatform.toType(dbplatform));

			
			String dbversion = root.getAttribute("dbversion"); //$NON-NLS-1$

			if (dbversion != null)
				setVersion(DBVersion.toType(dbversion));
			

			// Only direct children of the root are examined; non-element nodes and elements with
			// other names are skipped.
			NodeList nodes = root.getChildNodes();

			int count = nodes.getLength();

			for (int i = 0; i < count; i++)
			{
				Node node = nodes.item(i);

				// Node type 1 is the DOM element type. If the document holds more than one
				// DeploymentParameters element, the last one replaces the earlier ones.
				if (node.getNodeType() == 1 && node.getNodeName().equals("DeploymentParameters")) //$NON-NLS-1$
				{
					Element deploymentParametersEle = (Element) node;
							
					IPropertyContainer props = VPHModelFactory.newPropertyContainerInstance(deploymentParametersEle);
		
					deploymentParameters = props;
				}
				else if (node.getNodeType() == 1 && node.getNodeName().equals("GlobalLevelRules")) //$NON-NLS-1$
				{
					Element globalRulesEle = (Element) node;

					// getElementsByTagName searches all descendants. Every GlobalLevelRules
					// element adds to the same list, so rules from several such elements are
					// joined in document order.
					NodeList subEles = globalRulesEle.getElementsByTagName("GlobalLevelRule"); //$NON-NLS-1$

					int num = subEles.getLength();

					for (int j = 0; j < num; j++)
					{
						Element globalRuleEle = (Element) subEles.item(j);

						IGlobalLevelCustomizationRule rule = HintCustomizationModelFactory
								.newGlobalLevelCustomizationRuleInstance(globalRuleEle);

						globalLevelRules.add(rule);
					}
				}
				else if (node.getNodeType() == 1 && node.getNodeName().equals("StatementList")) //$NON-NLS-1$
				{
					// Each StatementList element becomes one statement customization. This matches
					// toXML, which wraps each statement in its own StatementList.
					Element statementListEle = (Element)node; 
					
					IStatementHintCustomization statementModel = HintCustomizationModelFactory.newStatementHintCustomizationInstance(statementListEle); 
					
					statementList.add(statementModel); 
				}
							
			}
		}
		catch (ParserConfigurationException e)
		{
			if (VPHLogTracer.isTraceEnabled())
			{
				VPHLogTracer.exceptionLogTrace(e, className, methodName, e.getMessage());
			}

			throw new DSOEException(e);
		}
		catch (SAXException e)
		{
			if (VPHLogTracer.isTraceEnabled())
			{
				VPHLogTracer.exceptionLogTrace(e, className, methodName, e.getMessage());
			}

			throw new DSOEException(e);
		}
		catch (IOException e)
		{
			if (VPHLogTracer.isTraceEnabled())
			{
				VPHLogTracer.exceptionLogTrace(e, className, methodName, e.getMessage());
			}

			throw new DSOEException(e);
		}
		catch (NullPointerException e)
		{
			if (VPHLogTracer.isTraceEnabled())
			{
				VPHLogTracer.exceptionLogTrace(e, className, methodName, e.getMessage());
			}

			throw new DSOEException(e);
		}
	}

	public DBPlatform getPlatform()
	{
		return platform;
	}

	public void setPlatform(DBPlatform platform)
	{
		this.platform = platform;
	}

	public DBVersion getVersion()
	{
		return version;
	}

	public void setVersion(DBVersion version)
	{
		this.version = version;
	}

	public IPropertyContainer getDeploymentParameters()
	{
		return deploymentParameters;
	}

	public void setDeploymentParameters(IPropertyContainer deploymentParameters)
	{
		this.deploymentParameters = deploymentParameters;
	}

	/**
	 * Returns the model's own list, so callers add and remove rules through it.
	 */
	public List<IGlobalLevelCustomizationRule> getGlobalLevelRules()
	{
		return globalLevelRules;
	}

	
	/**
	 * Returns the model's own list, so changes made through it change the model.
	 */
	public List<IStatementHintCustomization> getStatementList() {
		return statementList; 
	}
	
	

	/**
	 * The customization as the hint procedure's input, a property list (plist): a dict with the
	 * document type "Hint Management Stored procedure Input", then the customization as toXML writes
	 * it, each element a dict of its attributes and children (properties by name, other children in
	 * arrays by element name, text as string).
	 */
	public String toPlist() throws VPHCoreException
	{
		// Works from the serialized text rather than the live model, so the plist holds exactly
		// what toXML writes. A VPHCoreException from toXML passes through unchanged; any other
		// failure is wrapped.
		try
		{
			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			// This parse is not namespace-aware, so the root's namespace declaration arrives as an
			// ordinary xmlns attribute, which fillPlistDict drops.
			Element customization = factory.newDocumentBuilder()
					.parse(new InputSource(new StringReader(toXML()))).getDocumentElement();
			Document plistDoc = factory.newDocumentBuilder().newDocument();
			Element plist = plistDoc.createElement("plist"); //$NON-NLS-1$
			plist.setAttribute("version", "1.0"); //$NON-NLS-1$ //$NON-NLS-2$
			plistDoc.appendChild(plist);
			Element dict = plistDoc.createElement("dict"); //$NON-NLS-1$
			plist.appendChild(dict);
			// The document type entry comes first in the top dict, ahead of the root's own
			// attributes and children.
			appendPlistEntry(plistDoc, dict, "Document Type Name", plistString(plistDoc, "Hint Management Stored procedure Input")); //$NON-NLS-1$ //$NON-NLS-2$
			fillPlistDict(plistDoc, dict, customization);

			Transformer transformer = TransformerFactory.newInstance().newTransformer();
			transformer.setOutputProperty(OutputKeys.ENCODING, "UTF-8"); //$NON-NLS-1$
			// The output carries the property-list DOCTYPE public and system identifiers.
			transformer.setOutputProperty(OutputKeys.DOCTYPE_PUBLIC, "-//Apple//DTD PLIST 1.0//EN"); //$NON-NLS-1$
			transformer.setOutputProperty(OutputKeys.DOCTYPE_SYSTEM, "http://www.apple.com/DTDs/PropertyList-1.0.dtd"); //$NON-NLS-1$
			StringWriter out = new StringWriter();
			transformer.transform(new DOMSource(plistDoc), new StreamResult(out));
			return out.toString();
		}
		catch (VPHCoreException e)
		{
			throw e;
		}
		catch (Exception e)
		{
			throw new VPHCoreException(e);
		}
	}

	/**
	 * Turns one element into dict entries: attributes first, then child elements in document
	 * order. Text nodes between children are skipped, so toXML's indentation does not reach the
	 * plist. For example, a root child GlobalLevelRules holding two GlobalLevelRule elements gives
	 * the key GlobalLevelRules with a one-dict array; that dict maps GlobalLevelRule to an array
	 * of two dicts, each with id and type strings plus its settings.
	 */
	private static void fillPlistDict(Document doc, Element dict, Element element)
	{
		org.w3c.dom.NamedNodeMap attributes = element.getAttributes();
		for (int i = 0; i < attributes.getLength(); i++)
		{
			Node a = attributes.item(i);
			// Namespace declarations carry no customization data and are left out.
			if (!a.getNodeName().startsWith("xmlns")) //$NON-NLS-1$
				appendPlistEntry(doc, dict, a.getNodeName(), plistString(doc, a.getNodeValue()));
		}
		// One array is kept for each child tag name, created and keyed at the tag's first
		// occurrence, so repeated siblings share a single entry.
		java.util.Map<String, Element> arrays = new java.util.LinkedHashMap<String, Element>();
		for (Node n = element.getFirstChild(); n != null; n = n.getNextSibling())
		{
			if (!(n instanceof Element))
				continue;
			Element child = (Element) n;
			// A Property child becomes a direct key named by its name attribute instead of an
			// array item. Two Property children with the same name give two entries with the same
			// key.
			if ("Property".equals(child.getTagName())) //$NON-NLS-1$
			{
				// A Property with a nested element maps to a dict built from the first such
				// element, and later nested elements are ignored. Without one, its value attribute
				// becomes a string.
				Element sub = firstChildElement(child);
				if (sub != null)
				{
					Element subDict = doc.createElement("dict"); //$NON-NLS-1$
					fillPlistDict(doc, subDict, sub);
					appendPlistEntry(doc, dict, child.getAttribute("name"), subDict); //$NON-NLS-1$
				}
				else
					appendPlistEntry(doc, dict, child.getAttribute("name"), plistString(doc, child.getAttribute("value"))); //$NON-NLS-1$ //$NON-NLS-2$
				continue;
			}
			Element array = arrays.get(child.getTagName());
			if (array == null)
			{
				array = doc.createElement("array"); //$NON-NLS-1$
				arrays.put(child.getTagName(), array);
				appendPlistEntry(doc, dict, child.getTagName(), array);
			}
			// A child with neither attributes nor element children is a plain value stored as its
			// text; anything else becomes a nested dict.
			if (firstChildElement(child) == null && child.getAttributes().getLength() == 0)
				array.appendChild(plistString(doc, child.getTextContent()));
			else
			{
				Element childDict = doc.createElement("dict"); //$NON-NLS-1$
				fillPlistDict(doc, childDict, child);
				array.appendChild(childDict);
			}
		}
	}

	/**
	 * Returns the first element child, skipping text and other nodes, or null if there is none.
	 */
	private static Element firstChildElement(Element element)
	{
		for (Node n = element.getFirstChild(); n != null; n = n.getNextSibling())
			if (n instanceof Element)
				return (Element) n;
		return null;
	}

	/**
	 * A null value becomes an empty string element.
	 */
	private static Element plistString(Document doc, String value)
	{
		Element e = doc.createElement("string"); //$NON-NLS-1$
		e.setTextContent(value == null ? "" : value); //$NON-NLS-1$
		return e;
	}

	/**
	 * A plist dict pairs each key with the element right after it, so the key and its value must
	 * be appended together and in this order.
	 */
	private static void appendPlistEntry(Document doc, Element dict, String key, Element value)
	{
		Element k = doc.createElement("key"); //$NON-NLS-1$
		k.setTextContent(key);
		dict.appendChild(k);
		dict.appendChild(value);
	}

	/**
	 * Builds the DOM in a first step and serializes it in a second. Any failure while building,
	 * including a null platform or version, is traced and wrapped in VPHCoreException.
	 */
	public String toXML() throws VPHCoreException
	{
		final String methodName = "public String toXML()"; //$NON-NLS-1$

		Document xmldoc = null;

		try
		{
			DocumentBuilder xmlb = DocumentBuilderFactory.newInstance().newDocumentBuilder();

			xmldoc = xmlb.newDocument();

			// Only the root is created in the customization namespace; child elements are created
			// without a namespace.
			Element root = xmldoc.createElementNS(
					"http://www.ibm.com/datatools/dsoe/vph/customization", "Customization"); //$NON-NLS-1$ //$NON-NLS-2$

			// If getType returns null, the concatenation writes the text null instead of failing.
			root.setAttribute("dbversion", getVersion().getType() + ""); //$NON-NLS-1$ //$NON-NLS-2$

			root.setAttribute("dbplatform", getPlatform().getType() + ""); //$NON-NLS-1$ //$NON-NLS-2$

			xmldoc.appendChild(root);

			if (deploymentParameters != null)
			{
								
				Element dep_params = xmldoc.createElement("DeploymentParameters"); //$NON-NLS-1$

				deploymentParameters.appendToXML(xmldoc, dep_params);

				root.appendChild(dep_params);
				
			}
			
			// No setter replaces globalLevelRules, so it is never null and a GlobalLevelRules
			// element is written even when the list is empty.
			if (globalLevelRules != null)
			{
				Element globalRulesEle = xmldoc.createElement("GlobalLevelRules"); //$NON-NLS-1$

				for (int i = 0; i < globalLevelRules.size(); i++)
				{
					IGlobalLevelCustomizationRule rule = globalLevelRules.get(i);
					rule.appendToXML(xmldoc, globalRulesEle);
				}

				root.appendChild(globalRulesEle);
			}
			
			if (statementList != null) {
				
				// Each statement gets its own StatementList element, the form the string
				// constructor reads back.
				Iterator<IStatementHintCustomization> stmt_i = this.statementList.iterator();
				
				while (stmt_i.hasNext()) {
					
					Element stmtEle = xmldoc.createElement("StatementList"); //$NON-NLS-1$
					
					IStatementHintCustomization s = stmt_i.next();
					
					s.appendToXML(xmldoc, stmtEle);
					
					root.appendChild(stmtEle);
				}
				
			}
			
			

		}
		catch (Throwable e)
		{
			if (VPHLogTracer.isTraceEnabled())
			{
				VPHLogTracer.exceptionLogTrace(e, className, methodName, e.getMessage());
			}

			throw new VPHCoreException(e);
		}

		try
		{
			StringWriter sw = new StringWriter();
			Transformer t = TransformerFactory.newInstance().newTransformer();
			// The indent-amount key is a processor-specific output property that sets a two-space
			// indentation step.
			t.setOutputProperty(OutputKeys.INDENT, "yes"); //$NON-NLS-1$
			t.setOutputProperty("{http://xml.apache.org/xslt}indent-amount", "2"); //$NON-NLS-1$ //$NON-NLS-2$
			Source input = new DOMSource(xmldoc);
			Result output = new StreamResult(sw);
			t.transform(input, output);
			
			return sw.toString();
		}
		catch (TransformerException e)
		{
			if (VPHLogTracer.isTraceEnabled())
			{
				VPHLogTracer.exceptionLogTrace(e, className, methodName, e.getMessage());
			}

			throw new VPHCoreException(e);
		}
	}

	/**
	 * Null listeners are ignored, but duplicates are not, so a listener added twice is notified
	 * twice.
	 */
	public void addModelChangeListener(IHintCustomizationModelChangeListener listener)
	{
		if (listener == null)
			return;

		synchronized (listeners)
		{
			listeners.add(listener);
		}
	}

	/**
	 * Notification runs while the list lock is held, so adds and removes from other threads wait
	 * until every listener has returned.
	 */
	public void fireModelChangeEevent()
	{
		synchronized (listeners)
		{
			for (IHintCustomizationModelChangeListener listener : listeners)
			{
				listener.modelChanged();
			}
		}

	}

	/**
	 * Removes one occurrence of the listener; a listener that was never added leaves the list
	 * unchanged.
	 */
	public void removeModelChangeListener(IHintCustomizationModelChangeListener listener)
	{
		if (listener == null)
			return;

		synchronized (listeners)
		{
			listeners.remove(listener);
		}

	}



}
