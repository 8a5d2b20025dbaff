/*
 * Reads an XML configuration of Pods, Properties, Operators, UDFs and Converters, and evaluates a
 * small expression language whose values feed those objects. Each public lookup finds one uniquely
 * defined element by attribute, builds the UDF and converter maps from the same root, and hands
 * the element to Pod.load or Property.load. parseData is the evaluator: it substitutes %variables,
 * checks bracket and quote balance, then picks a literal, data-source path or UDF call by the
 * first character, and parseLeftData walks any member chain that follows. Field reads and method
 * calls go through reflection, and getMethod must find exactly one matching public method. The
 * last document and its file name are cached in static fields shared by every instance.
 */
package com.ibm.datatools.dsoe.tap.core.internal.parser;

import com.ibm.datatools.dsoe.tap.core.internal.exception.GetPropertyException;
import com.ibm.datatools.dsoe.tap.core.internal.exception.InvokeMethodException;
import com.ibm.datatools.dsoe.tap.core.internal.exception.ParserException;
import com.ibm.datatools.dsoe.tap.core.internal.exception.SyntaxErrorException;
import com.ibm.datatools.dsoe.tap.core.model.Pod;
import com.ibm.datatools.dsoe.tap.core.model.Property;
import com.ibm.datatools.dsoe.tap.core.util.TAPLogTracer;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

/**
 * Holds no per-instance state; every instance reads and writes the same static document cache, so
 * a document passed to one instance becomes the fallback for all others.
 */
public class ParserServiceImpl implements IParserService
{

	/**
	 * Last document in use: set when a file is loaded by name, or when a non-null Document is
	 * passed to getProperty or getPodsList, and read whenever a caller passes a null Document.
	 */
	private static Document configDoc;
	/**
	 * Resource name that configDoc was last loaded from; a different name in the file-name
	 * overloads triggers a reload. Those overloads reject empty names, so the initial value never
	 * matches and the first named call always loads.
	 */
	private static String cfgFileName = "";
	private static final String CLASSNAME = ParserServiceImpl.class.getName();

	public ParserServiceImpl()
	{
	}

	/**
	 * Builds a map from converter id to className out of the children of the single Converters
	 * element. Zero or several Converters elements only log a warning and give an empty map, not
	 * an error. Non-element children such as whitespace text and comments are skipped, and a
	 * repeated id keeps the last className seen.
	 */
	private Map<String, String> getConverterMap(Element root)
	{

		String selfMethodName = "getConverterMap(Element root)";

		Map<String, String> converterMap = new HashMap<String, String>();

		// Matches Converters elements at any depth, so one nested elsewhere in the document also
		// makes the count differ from one.
		NodeList convertersNodes = root.getElementsByTagName("Converters");

		// Validate configuration
		if (convertersNodes == null || convertersNodes.getLength() != 1)
		{
			if (TAPLogTracer.isTraceEnabled())
			{
				TAPLogTracer.warningLogTrace(CLASSNAME, selfMethodName,
						"Warning: Converter configuration is not correct!");
			}
		}
		else
		{
			Node converterNode = convertersNodes.item(0);
			NodeList converterNodes = converterNode.getChildNodes();
			for (int i = 0; i < converterNodes.getLength(); i++)
			{// node validation need to be done
				if (converterNodes.item(i).getNodeType() == Node.ELEMENT_NODE)
				{
					converterMap.put(((Element) converterNodes.item(i)).getAttribute("id"),
							((Element) converterNodes.item(i)).getAttribute("className"));
				}
			}
		}
		if (TAPLogTracer.isTraceEnabled())
		{
			TAPLogTracer.exitTraceOnly(CLASSNAME, selfMethodName,
					"Get converter definition from configuration end.");
		}
		return converterMap;
	}

	/**
	 * Same pattern as getConverterMap over the single UDFS element, mapping each child's id to its
	 * methodName attribute. parseUDF later splits that value at its last dot into a class name and
	 * a static method name, so entries are read in fully qualified Class.method form.
	 */
	private Map<String, String> getUDFMap(Element root)
	{

		String methodName = "getUDFMap(Element root)";

		Map<String, String> udfMap = new HashMap<String, String>();

		NodeList udfsNodes = root.getElementsByTagName("UDFS");

		// Validate configuration
		if (udfsNodes == null || udfsNodes.getLength() != 1)
		{
			if (TAPLogTracer.isTraceEnabled())
			{
				TAPLogTracer.warningLogTrace(CLASSNAME, methodName,
						"Warning: UDF configuration is not correct!");
			}
		}
		else
		{
			Node udfsNode = udfsNodes.item(0);
			NodeList udfNodes = udfsNode.getChildNodes();
			for (int i = 0; i < udfNodes.getLength(); i++)
			{// node validation need to be done
				if (udfNodes.item(i).getNodeType() == Node.ELEMENT_NODE)
				{
					udfMap.put(((Element) udfNodes.item(i)).getAttribute("id"),
							((Element) udfNodes.item(i)).getAttribute("methodName"));
				}
			}
		}

		if (TAPLogTracer.isTraceEnabled())
		{
			TAPLogTracer.exitTraceOnly(CLASSNAME, methodName,
					"Get UDF definition from configuration end.");
		}

		return udfMap;

	}

	/**
	 * Returns a newly loaded Pod for the one Pod element whose type attribute equals podType, or
	 * null when the document, the type or a unique definition is missing. A null doc falls back to
	 * the cached configDoc, but unlike the other Document overloads a non-null doc is not stored
	 * in the cache. A null context only logs a warning and is passed to Pod.load as is.
	 */
	@Override
	public Pod getPod(Map<String, Object> context, Map<String, String> udfMap, String podType,
			Document doc, Map<String, String> converterMap)
	{

		String methodName = "getPod(Map<String, Object> context, Map<String, String> udfMap, String podType, Document doc)";

		if (context == null)
		{
			if (TAPLogTracer.isTraceEnabled())
			{
				TAPLogTracer.warningLogTrace(CLASSNAME, methodName,
						"Warning: In getPod method, context does not exist!");
			}
		}

		if (doc == null)
		{
			if (configDoc == null)
			{
				if (TAPLogTracer.isTraceEnabled())
				{
					TAPLogTracer.warningLogTrace(CLASSNAME, methodName,
							"Warning: xml document does not exist in getPod method, return null!");
				}
				return null;

			}

			doc = configDoc;
		}

		if (podType == null || podType.isEmpty())
		{
			if (TAPLogTracer.isTraceEnabled())
			{
				TAPLogTracer.warningLogTrace(CLASSNAME, methodName,
						"Warning: Pod type is missing in getPod method, return null!");
			}
			return null;

		}

		if (TAPLogTracer.isTraceEnabled())
		{
			TAPLogTracer.infoLogTrace(CLASSNAME, methodName, "Start to get pod " + podType);
		}

		Pod pod;

		// Searches Pod elements at any depth of the document; zero matches and two or more matches
		// both fail the size check below.
		List<Node> podList = this.getNodesByPropertyAndTagName(doc, "type", podType, "Pod");

		if (podList == null || podList.size() != 1)
		{
			if (TAPLogTracer.isTraceEnabled())
			{
				TAPLogTracer.warningLogTrace(CLASSNAME, methodName,
						"Warning: in getPod method, pod configuration is not correct! No or duplicate pod configurtion found! Return null!"
								+ "Pod type:" + podType);
			}
			return null;

		}
		else
		{
			pod = new Pod();
			// Pod.load receives the converter map as its fourth argument and null as its fifth,
			// here and in getPodsList.
			pod.load((Element) podList.get(0), context, udfMap, converterMap, null);
		}

		if (TAPLogTracer.isTraceEnabled())
		{
			TAPLogTracer.exitTraceOnly(CLASSNAME, methodName, "Get pod " + podType
					+ " successfully!");
		}

		return pod;

	}

	/**
	 * Loads the named classpath resource only when the name differs from the cached one, then
	 * delegates to the Document overload with the cached document. Null or empty keyName or
	 * fileName return null before any loading, so the cache is left as it was.
	 */
	@Override
	public Property getProperty(Map<String, Object> context, String keyName, String fileName)
	{

		String selfMethodName = "getProperty(Map<String, Object> context, String keyName, String fileName)";

		Property p;
		if (context == null)
		{
			if (TAPLogTracer.isTraceEnabled())
			{
				TAPLogTracer.warningLogTrace(CLASSNAME, selfMethodName,
						"Warning: in getProperty method, context does not exist!");
			}
		}

		if (keyName == null || keyName.isEmpty())
		{
			if (TAPLogTracer.isTraceEnabled())
			{
				TAPLogTracer.warningLogTrace(CLASSNAME, selfMethodName,
						"Warning: in getProperty method, key name does not exist!");
				TAPLogTracer.exitTraceOnly(CLASSNAME, selfMethodName,
						"Get property end. Return null!");
			}
			return null;
		}

		if (fileName == null || fileName.isEmpty())
		{
			if (TAPLogTracer.isTraceEnabled())
			{
				TAPLogTracer.warningLogTrace(CLASSNAME, selfMethodName,
						"Warning: in getProperty method, fileName is missing!");
				TAPLogTracer.exitTraceOnly(CLASSNAME, selfMethodName,
						"Get property end. Return null!");
			}
			return null;
		}

		// The name is recorded before the load; if loading gives null, the Document overload sees
		// a null document and returns null.
		if (!fileName.equals(cfgFileName))
		{
			cfgFileName = fileName;
			configDoc = this.loadCfgFile(cfgFileName);
		}

		p = this.getProperty(context, keyName, configDoc);

		if (TAPLogTracer.isTraceEnabled())
		{
			TAPLogTracer.exitTraceOnly(CLASSNAME, selfMethodName, "Get property successfully.");
		}

		return p;

	}

	/**
	 * Same caching step as the file-name getProperty, followed by the Document overload;
	 * operatorType and fileName are validated first, so a bad call never replaces the cache.
	 */
	@Override
	public List<Pod> getPodsList(Map<String, Object> context, String operatorType, String fileName)
	{

		String methodName = "getPodsList(Map<String, Object> context, String operatorType, String fileName)";

		if (TAPLogTracer.isTraceEnabled())
		{
			TAPLogTracer.entryLogTrace(CLASSNAME, methodName, " Start");
		}

		if (context == null)
		{
			if (TAPLogTracer.isTraceEnabled())
			{
				TAPLogTracer.warningLogTrace(CLASSNAME, methodName,
						"Warning: in getPodsList method, context does not exist!");
			}
		}

		if (operatorType == null || operatorType.isEmpty())
		{
			if (TAPLogTracer.isTraceEnabled())
			{
				TAPLogTracer.warningLogTrace(CLASSNAME, methodName,
						"Warning: in getPodsList method, operatorType does not exist!");
				TAPLogTracer.exitTraceOnly(CLASSNAME, methodName,
						"Get pod list end. Return null!");
			}
			return null;
		}

		if (fileName == null || fileName.isEmpty())
		{
			if (TAPLogTracer.isTraceEnabled())
			{
				TAPLogTracer.warningLogTrace(CLASSNAME, methodName,
						"Warning: in getPodsList method, fileName is missing!");
				TAPLogTracer.exitTraceOnly(CLASSNAME, methodName,
						"Get pod list end. Return null!");
			}
			return null;
		}

		if (!fileName.equals(cfgFileName))
		{
			cfgFileName = fileName;
			configDoc = this.loadCfgFile(cfgFileName);
		}

		List<Pod> podList = this.getPodsList(context, operatorType, configDoc);

		if (TAPLogTracer.isTraceEnabled())
		{
			TAPLogTracer.exitTraceOnly(CLASSNAME, methodName, "Get pod list successfully.");
		}

		return podList;
	}

	/**
	 * Finds the single Properties element, then the single Property element at any depth below it
	 * whose name equals keyName, and loads it with the UDF and converter maps built from the same
	 * document. Every configuration problem, and any exception thrown by Property.load, ends in
	 * null rather than an exception. A non-null doc replaces the shared cache before the lookup.
	 */
	@Override
	public Property getProperty(Map<String, Object> context, String keyName, Document doc)
	{
		String selfMethodName = "getProperty(Map<String, Object> context, String keyName, Document doc)";

		if (context == null)
		{
			if (TAPLogTracer.isTraceEnabled())
			{
				TAPLogTracer.warningLogTrace(CLASSNAME, selfMethodName,
						"Warning: in getProperty method, context does not exist!");
			}
		}

		if (keyName == null || keyName.isEmpty())
		{
			if (TAPLogTracer.isTraceEnabled())
			{
				TAPLogTracer.warningLogTrace(CLASSNAME, selfMethodName,
						"Warning: in getProperty method, key name does not exist! Return null!");
			}
			return null;
		}

		if (doc == null)
		{
			if (configDoc == null)
			{
				if (TAPLogTracer.isTraceEnabled())
				{
					TAPLogTracer.warningLogTrace(CLASSNAME, selfMethodName,
							"Warning: in getProperty method, document does not exist! Return null!");
				}
				return null;
			}

			doc = configDoc;
		}
		else
		{
			// Caching here makes this document the default for later null-Document calls on any
			// instance, getPod included.
			configDoc = doc;
		}

		Element root = doc.getDocumentElement();

		// Both maps are rebuilt from the document on every call; nothing from an earlier call is
		// reused.
		Map<String, String> udfMap = this.getUDFMap(root);

		Map<String, String> converterMap = this.getConverterMap(root);

		NodeList propertiesNodes = root.getElementsByTagName("Properties");

		Property p = new Property();

		// Validate configuration
		if (propertiesNodes == null || propertiesNodes.getLength() != 1)
		{
			if (TAPLogTracer.isTraceEnabled())
			{
				TAPLogTracer
						.warningLogTrace(CLASSNAME, selfMethodName,
								"Warning: Properties configuration is not correct! Return null! Property name: "
										+ keyName);
			}
			return null;
		}

		else
		{
			Node propertiesNode = propertiesNodes.item(0);
			if (propertiesNode.getNodeType() == Node.ELEMENT_NODE)
			{
				List<Node> propertyList = this.getNodesByPropertyAndTagName(
						(Element) propertiesNode, "name", keyName, "Property");

				// Exactly one match is required; a duplicated name is treated the same as a
				// missing one.
				if (!this.checkNodeDefinition(propertyList))
				{
					if (TAPLogTracer.isTraceEnabled())
					{
						TAPLogTracer
								.warningLogTrace(CLASSNAME, selfMethodName,
										"Warning: Get property failed! No or duplicate property configuration found!");
						TAPLogTracer.warningLogTrace(CLASSNAME, selfMethodName,
								"Warning: Property name: " + keyName);
					}
					return null;
				}
				else
				{
					Node property = propertyList.get(0);

					if (property.getNodeType() == Node.ELEMENT_NODE)
					{
						try
						{
							// Property.load receives null as its fourth argument and the converter
							// map as its fifth.
							p.load((Element) property, context, udfMap, null, converterMap);

						}
						catch (Exception e)
						{
							if (TAPLogTracer.isTraceEnabled())
								TAPLogTracer.exceptionLogTrace(e, CLASSNAME, selfMethodName,
										"Exception occurs!");
							return null;
						}
					}
					else
					{
						if (TAPLogTracer.isTraceEnabled())
						{
							TAPLogTracer
									.warningLogTrace(
											CLASSNAME,
											selfMethodName,
											"Warning: Properties configuration is not correct! Return null! Property name: "
													+ keyName);
						}
						return null;
					}
				}
			}
			else
			{
				if (TAPLogTracer.isTraceEnabled())
				{
					TAPLogTracer
							.warningLogTrace(CLASSNAME, selfMethodName,
									"Warning: Properties configuration is not correct! Return null! Property name: "
											+ keyName);
				}
				return null;

			}
		}

		return p;

	}

	/**
	 * Resolves the single Operator with the given type, then for each PodRef below it, in document
	 * order, loads the single Pod whose type matches the ref's podtype. Refs with no Pod
	 * definition or a duplicated one are skipped with a warning, and loaded pods whose switcher
	 * status is false are dropped, so the list can be shorter than the ref count or empty. Only a
	 * missing operator type, document or unique Operator gives null.
	 */
	@Override
	public List<Pod> getPodsList(Map<String, Object> context, String operatorType, Document doc)
	{

		String methodName = "getPodsList(Map<String, Object> context, String operatorType, Document doc)";

		if (context == null)
		{
			if (TAPLogTracer.isTraceEnabled())
			{
				TAPLogTracer.warningLogTrace(CLASSNAME, methodName,
						"Warning: in getPodsList method, context does not exist!");
			}
		}

		if (operatorType == null || operatorType.isEmpty())
		{
			if (TAPLogTracer.isTraceEnabled())
			{
				TAPLogTracer.warningLogTrace(CLASSNAME, methodName,
						"Warning: operatorType does not exist! Return null!");
			}
			return null;
		}

		if (TAPLogTracer.isTraceEnabled())
		{
			TAPLogTracer.infoLogTrace(CLASSNAME, methodName,
					"Start get podsList of operator: " + operatorType);
		}

		if (doc == null)
		{
			if (configDoc == null)
			{
				if (TAPLogTracer.isTraceEnabled())
				{
					TAPLogTracer.warningLogTrace(CLASSNAME, methodName,
							"Warning:  document does not exist! Return null!");
				}
				return null;
			}

			doc = configDoc;
		}
		else
		{
			configDoc = doc;
		}

		Element root = doc.getDocumentElement();

		Map<String, String> udfMap = this.getUDFMap(root);

		Map<String, String> converterMap = this.getConverterMap(root);

		List<Node> operator_list = this.getNodesByPropertyAndTagName(root, "type", operatorType,
				"Operator");

		Node operator;

		// Validate configuration
		if (!this.checkNodeDefinition(operator_list))
		{
			if (TAPLogTracer.isTraceEnabled())
			{
				TAPLogTracer.warningLogTrace(CLASSNAME, methodName,
						"Warning: operator configuration is not correct! Return null!");
			}
			return null;
		}
		else
		{
			operator = operator_list.get(0);
			NodeList podsRefs = ((Element) operator).getElementsByTagName("PodRef");
			int podNum = podsRefs.getLength();
			List<Pod> podList = new ArrayList<Pod>();

			for (int i = 0; i < podNum; i++)
			{

				Pod pod = new Pod();

				// Pods are looked up from the document root, not inside the operator, so several
				// operators can refer to the same Pod definition.
				List<Node> podNodes = this.getNodesByPropertyAndTagName(root, "type",
						((Element) podsRefs.item(i)).getAttribute("podtype"), "Pod");

				if (!this.checkNodeDefinition(podNodes))
				{
					if (TAPLogTracer.isTraceEnabled())
					{
						TAPLogTracer
								.warningLogTrace(CLASSNAME, methodName,
										"Warning: Get pod failed! No or duplicate pod configuration found!");
						TAPLogTracer.warningLogTrace(CLASSNAME, methodName,
								"Warning: Pod name:"
										+ ((Element) podsRefs.item(i)).getAttribute("podtype"));
					}
					continue;
				}
				else
				{
					pod.load((Element) podNodes.get(0), context, udfMap, converterMap, null);
					// Only pods that report an enabled switcher after loading are returned; three
					// refs where one is undefined and one is switched off give a one-element list.
					if (pod.getSwitcherStatus())
						podList.add(pod);
				}
			}
			if (TAPLogTracer.isTraceEnabled())
			{
				TAPLogTracer.exitTraceOnly(CLASSNAME, methodName, "Get pod list successfully.");
			}
			return podList;

		}
	}

	/**
	 * True only for a list of exactly one node; null, empty and multi-element lists are all
	 * rejected, so callers treat duplicates and absences alike.
	 */
	private boolean checkNodeDefinition(List<Node> nodelist)
	{
		if (nodelist == null || nodelist.isEmpty())
		{
			return false;
		}
		else if (nodelist.size() != 1)
		{
			return false;
		}
		else
		{
			return true;
		}
	}

	/**
	 * Document form: any null argument gives null; otherwise the search starts at the document
	 * element.
	 */
	private List<Node> getNodesByPropertyAndTagName(Document doc, String propName,
			String propValue, String tagName)
	{
		String methodName = "getNodesByPropertyAndTagName(Document doc, String propName, String propValue, String tagName)";

		Element root;
		if (doc == null || propName == null || propValue == null || tagName == null)
		{
			if (TAPLogTracer.isTraceEnabled())
			{
				TAPLogTracer
						.warningLogTrace(CLASSNAME, methodName,
								"Warning: getNodesByPropertyAndTagName end. Input does not corrent. Return null!");
			}
			return null;
		}
		root = doc.getDocumentElement();
		return this.getNodesByPropertyAndTagName(root, propName, propValue, tagName);
	}

	/**
	 * Returns, in document order, every element with the given tag at any depth under element
	 * whose propName attribute equals propValue exactly, case included. A null argument gives
	 * null; no matches give an empty list.
	 */
	private List<Node> getNodesByPropertyAndTagName(Element element, String propName,
			String propValue, String tagName)
	{

		String methodName = "getNodesByPropertyAndTagName(Element element, String propName, String propValue, String tagName)";

		if (element == null || propName == null || propValue == null || tagName == null)
		{
			if (TAPLogTracer.isTraceEnabled())
			{
				TAPLogTracer
						.warningLogTrace(CLASSNAME, methodName,
								"Warning: getNodesByPropertyAndTagName end. Input does not corrent. Return null!");
			}
			return null;
		}

		NodeList nodes = element.getElementsByTagName(tagName);
		int nodeNum = nodes.getLength();
		List<Node> resultList = new ArrayList<Node>();

		for (int i = 0; i < nodeNum; i++)
		{
			// The cast holds because getElementsByTagName returns only element nodes.
			if (((Element) nodes.item(i)).getAttribute(propName).equals(propValue))
			{
				resultList.add(nodes.item(i));
			}
		}
		return resultList;

	}

	/**
	 * Reads fileName as a resource through this class's class loader and parses it with a default
	 * DOM builder. A missing name or resource returns null, and parse, I/O or builder
	 * configuration failures are traced and also give null, so callers only ever get a Document or
	 * null.
	 */
	private Document loadCfgFile(String fileName)
	{
		String methodName = "loadCfgFile(String fileName)";

		Document doc = null;

		try
		{

			if (fileName == null || fileName.isEmpty())
			{
				if (TAPLogTracer.isTraceEnabled())
				{
					TAPLogTracer.warningLogTrace(CLASSNAME, methodName,
							"Warning: FileName is missing, return null!");
				}
				return null;
			}

			// load file of configuration
			if (TAPLogTracer.isTraceEnabled())
			{
				TAPLogTracer.infoLogTrace(CLASSNAME, methodName,
						"Start to load configuration file: " + fileName);
			}
			// The name is resolved against the class path as ClassLoader.getResourceAsStream does,
			// not as a file system path.
			InputStream in = ParserServiceImpl.class.getClassLoader().getResourceAsStream(fileName);
			if (in == null)
			{
				if (TAPLogTracer.isTraceEnabled())
				{
					TAPLogTracer.warningLogTrace(CLASSNAME, methodName,
							"Warning: Configuration file not found, return null! " + fileName);
				}
				return null;
			}

			try
			{
				DocumentBuilder builder = DocumentBuilderFactory.newInstance().newDocumentBuilder();
				doc = builder.parse(in);
			}
			finally
			{
				// The stream is closed even when parsing throws; an IOException from close is
				// handled by the outer catch, and if parsing had already succeeded, doc is still
				// returned.
				in.close();
			}
		}
		catch (SAXException e)
		{
			if (TAPLogTracer.isTraceEnabled())
				TAPLogTracer.exceptionTraceOnly(e, CLASSNAME, methodName,
						"Exception: Fild to load configuration file " + fileName);
		}
		catch (IOException e)
		{
			if (TAPLogTracer.isTraceEnabled())
				TAPLogTracer.exceptionTraceOnly(e, CLASSNAME, methodName,
						"Exception: Fild to load configuration file " + fileName);
		}
		catch (ParserConfigurationException e)
		{
			if (TAPLogTracer.isTraceEnabled())
				TAPLogTracer.exceptionTraceOnly(e, CLASSNAME, methodName,
						"Exception: Fild to load configuration file " + fileName);
		}

		if (TAPLogTracer.isTraceEnabled())
		{
			TAPLogTracer.exitTraceOnly(CLASSNAME, methodName, "Load configuration file " + fileName
					+ " successfully!");
		}
		return doc;

	}

	/**
	 * Evaluates one expression to a Java value. The steps run in a fixed order: trim, replace
	 * %variables, check bracket and quote balance, then choose a case by the first character. The
	 * cases are tried in this order: quoted string, %data source path, {UDF}, TRUE or FALSE, NULL,
	 * two-character char literal, number; anything else throws SyntaxErrorException. It is also
	 * called recursively for every argument of UDF and method calls.
	 */
	@Override
	public Object parseData(Map<String, Object> dataSource, Map<String, String> variableMap,
			Map<String, String> udfMap, String exp) throws ParserException
	{

		String methodName = "parseData(Map<String, Object> dataSource, Map<String, String> variableMap, Map<String, String> udfMap,"
				+ "String exp) throws ParserException";

		if (exp == null || exp.isEmpty())
		{
			if (TAPLogTracer.isTraceEnabled())
			{
				TAPLogTracer.warningLogTrace(CLASSNAME, methodName,
						"Warning: expression string is null or empty!");
				TAPLogTracer.exitTraceOnly(CLASSNAME, methodName, "parseData end!");
			}
			return null;
		}
		else
		{
			exp = exp.trim();
		}

		/* Variable replace */
		if (TAPLogTracer.isTraceEnabled())
		{
			TAPLogTracer.infoLogTrace(CLASSNAME, methodName,
					"data extraction expression is: " + exp);
		}

		// Variables are substituted before any parsing, so a variable value may itself be a
		// literal, a data source path or a UDF call; with variableMap n -> 5L, %n becomes 5L and
		// then parses as a Long.
		exp = replaceTempVar(variableMap, exp);

		if (TAPLogTracer.isTraceEnabled())
		{
			TAPLogTracer.infoLogTrace(CLASSNAME, methodName,
					"Full data extraction expression after variable replacement is: " + exp);
		}

		// The check runs on the substituted text, so unbalanced brackets or quotes brought in by a
		// variable value are rejected as well.
		if (!checkSyntax(exp))
		{
			SyntaxErrorException ex = new SyntaxErrorException(
					"SyntaxErrorException occurs in expression:" + exp);
			if (TAPLogTracer.isTraceEnabled())
			{
				TAPLogTracer.exceptionTraceOnly(ex, CLASSNAME, methodName,
						"Exception: Failed to parse data because of checkSyntax failed!");
			}
			throw ex;
		}

		char firstChar = exp.charAt(0);

		// String literal case
		if (firstChar == '\'')
		{
			// Drops the first and last characters and turns \' into '; for example 'it\'s' becomes
			// it's.
			return exp.substring(1, exp.length() - 1).replace("\\'", "'");
		}

		// data source
		if (firstChar == '%')
		{
			// Scans for the first '.' or '[' to separate the data source name from the member
			// path; for %row.items[2] the scan stops at i=4, giving name row and remainder
			// .items[2].
			char[] exp_array = exp.toCharArray();
			int i = 1;
			for (; i < exp.length(); i++)
			{
				if (exp_array[i] == '.' || exp_array[i] == '[')
				{
					break;
				}
			}
			// no member access or index: the whole name is the data source
			if (i >= exp.length())
			{
				String dataSourceName = exp.substring(1);
				return dataSource.get(dataSourceName);
			}
			// A path that starts right after % (for example %.x or %[0]) has no name and is
			// rejected.
			if (i == 1)
			{
				SyntaxErrorException ex = new SyntaxErrorException(
						"SyntaxErrorException occurs in expression:" + exp);
				if (TAPLogTracer.isTraceEnabled())
				{
					TAPLogTracer.exceptionTraceOnly(ex, CLASSNAME, methodName,
							"Exception: Failed to parse data because of SyntaxErrorException!");
				}
				throw ex;
			}

			String dataSourceName = exp.substring(1, i);
			// A missing entry gives null here, and a following field or method access on it throws
			// GetPropertyException or InvokeMethodException.
			Object obj = dataSource.get(dataSourceName);

			return parseLeftData(obj, dataSource, variableMap, udfMap, exp.substring(i));
		}
		// UDF case
		if (firstChar == '{')
		{
			// parseUDF also handles any access chain written after the closing brace.
			return parseUDF(dataSource, variableMap, udfMap, exp);
		}

		// Boolean case
		if (Character.toUpperCase(firstChar) == 'T' || Character.toUpperCase(firstChar) == 'F')
		{
			// Any expression starting with T or F must be exactly TRUE or FALSE, in any letter
			// case, so a two-character token such as tC is rejected here before the character case
			// below is tried.
			if (exp.equalsIgnoreCase("TRUE"))
			{
				return true;
			}
			if (exp.equalsIgnoreCase("FALSE"))
			{
				return false;
			}

			SyntaxErrorException ex = new SyntaxErrorException(
					"SyntaxErrorException occurs in expression:" + exp);
			if (TAPLogTracer.isTraceEnabled())
			{
				TAPLogTracer.exceptionTraceOnly(ex, CLASSNAME, methodName,
						"Exception: Failed to parse data because of SyntaxErrorException!");
			}
			throw ex;
		}

		// Null case
		if (exp.equalsIgnoreCase("NULL"))
		{
			return null;
		}

		// Character case
		if (exp.length() == 2 && Character.toUpperCase(exp.charAt(1)) == 'C')
		{
			return firstChar;
		}

		// Number case
		if (Character.isDigit(firstChar) || firstChar == '-')
		{
			exp = exp.toUpperCase();
			if (exp.indexOf('.') == -1)
			{
				// integer or long or short or byte or float or double or
				// Integer
				if (exp.endsWith("B"))
				{
					return Byte.parseByte(exp.substring(0, exp.length() - 1));
				}
				if (exp.endsWith("S"))
				{
					return Short.parseShort(exp.substring(0, exp.length() - 1));
				}
				if (exp.endsWith("L"))
				{
					return Long.parseLong(exp.substring(0, exp.length() - 1));
				}
				if (exp.endsWith("I"))
				{
					return Integer.parseInt(exp.substring(0, exp.length() - 1));
				}
				if (exp.endsWith("F"))
				{
					return Float.parseFloat(exp.substring(0, exp.length() - 1));
				}
				if (exp.endsWith("D"))
				{
					return Double.parseDouble(exp.substring(0, exp.length() - 1));
				}
				// A whole number without a suffix always becomes an Integer, so values beyond the
				// int range need the L suffix.
				if (Character.isDigit(exp.charAt(exp.length() - 1)))
				{
					return Integer.parseInt(exp);
				}

				SyntaxErrorException ex = new SyntaxErrorException("Unknow number type:" + exp);
				if (TAPLogTracer.isTraceEnabled())
				{
					TAPLogTracer.exceptionTraceOnly(ex, CLASSNAME, methodName,
							"Exception: Failed to parse data because of SyntaxErrorException!");
				}
				throw ex;

			}
			else
			{
				// float or double
				if (exp.endsWith("F"))
				{
					return Float.parseFloat(exp.substring(0, exp.length() - 1));
				}
				else if (exp.endsWith("D"))
				{
					return Double.parseDouble(exp.substring(0, exp.length() - 1));
				}
				else if (Character.isDigit(exp.charAt(exp.length() - 1)))
				{
					return Double.parseDouble(exp);
				}
				else
				{
					SyntaxErrorException ex = new SyntaxErrorException("Unknow number type:" + exp);
					if (TAPLogTracer.isTraceEnabled())
					{
						TAPLogTracer.exceptionTraceOnly(ex, CLASSNAME, methodName,
								"Exception: Failed to parse data because of SyntaxErrorException!");
					}
					throw ex;
				}
			}
		}

		// Reached by any other first character, for example an unquoted word such as abc.
		SyntaxErrorException ex = new SyntaxErrorException("SyntaxErrorException: " + exp);
		if (TAPLogTracer.isTraceEnabled())
		{
			TAPLogTracer.exceptionTraceOnly(ex, CLASSNAME, methodName,
					"Exception: Failed to parse data because of SyntaxErrorException!");
		}
		throw ex;

	}

	/**
	 * Applies the remaining access chain to obj one step at a time and recurses on the rest: [n]
	 * indexes an array or List, .name reads a public field, .name(args) calls a public method. An
	 * empty remainder returns obj as is, which ends the recursion. For example, .items[1] reads
	 * the public field items and then takes its element 1.
	 */
	private Object parseLeftData(Object obj, Map<String, Object> dataSource,
			Map<String, String> variableMap, Map<String, String> udfMap, String expLeft)
			throws ParserException
	{

		String selfMethodName = "parseLeftData(Object obj, Map<String, Object> dataSource, Map<String, String> variableMap, Map<String, String> udfMap,"
				+ "String expLeft) throws ParserException";

		if (expLeft == null || expLeft.isEmpty())
		{
			return obj;
		}
		char[] expStr = expLeft.toCharArray();
		if (expStr[0] == '[')
		{
			int i = 1;
			int endIndx = -1;
			// Only decimal digits may appear between the brackets, so an index cannot be a
			// variable or an expression.
			for (; i < expStr.length; i++)
			{
				if (expStr[i] == ']')
				{
					endIndx = i;
					break;
				}
				else if (!Character.isDigit(expStr[i]))
				{
					SyntaxErrorException ex = new SyntaxErrorException("SyntaxErrorException: "
							+ expLeft);
					if (TAPLogTracer.isTraceEnabled())
					{
						TAPLogTracer.exceptionTraceOnly(ex, CLASSNAME, selfMethodName,
								"Exception: Failed to parseLeftData because of SyntaxErrorException!");
					}
					throw ex;
				}
			}

			// endIndx stays -1 without a closing bracket and equals 1 for [], and both are
			// rejected; for [12].x, endIndx is 3, the index is 12 and the remainder is .x.
			if (endIndx < 2)
			{
				SyntaxErrorException ex = new SyntaxErrorException("SyntaxErrorException: "
						+ expLeft);
				if (TAPLogTracer.isTraceEnabled())
				{
					TAPLogTracer.exceptionTraceOnly(ex, CLASSNAME, selfMethodName,
							"Exception: Failed to parseLeftData because of SyntaxErrorException!");
				}
				throw ex;
			}

			int arrayIndex = Integer.parseInt(expLeft.substring(1, endIndx));

			// Array.get also handles primitive arrays, boxing the element; an index out of range
			// throws ArrayIndexOutOfBoundsException, which is not wrapped.
			if (obj.getClass().isArray())
			{
				return parseLeftData(Array.get(obj, arrayIndex), dataSource, variableMap, udfMap,
						expLeft.substring(endIndx + 1));
			}
			else
			{
				// Only interfaces declared directly by the runtime class are inspected, so List
				// must be in that class's own implements clause, as it is for ArrayList and
				// LinkedList; a class that gets List only through a superclass or a sub-interface
				// falls through to the error below.
				Class[] interfaces = obj.getClass().getInterfaces();

				for (int k = 0, interfaceCount = interfaces.length; k < interfaceCount; k++)
				{
					if (interfaces[k].equals(List.class))
					{
						return parseLeftData(((List) obj).get(arrayIndex), dataSource, variableMap,
								udfMap, expLeft.substring(endIndx + 1));
					}
				}

				SyntaxErrorException ex = new SyntaxErrorException("Only support Array or List:"
						+ expLeft);
				if (TAPLogTracer.isTraceEnabled())
				{
					TAPLogTracer.exceptionTraceOnly(ex, CLASSNAME, selfMethodName,
							"Exception: Failed to parseLeftData because of SyntaxErrorException!");
				}
				throw ex;
			}
		}

		// Scans the member name up to '.', '[' or '('; reaching the end without any of them means
		// the rest is a plain field name.
		if (expStr[0] == '.')
		{
			int i = 1;
			for (; i < expStr.length; i++)
			{
				if (expStr[i] == '[' || expStr[i] == '.')
				{
					// Field read with more chain after it: the remainder, starting at the
					// separator, is handled recursively.
					String propertyName = expLeft.substring(1, i);
					return parseLeftData(this.getProperty(obj, propertyName), dataSource,
							variableMap, udfMap, expLeft.substring(i));
				}
				if (expStr[i] == '(')
				{
					String methodName = expLeft.substring(1, i);
					// The search starts at the beginning of expLeft, but the scan stopped at the
					// first '(' so the parenthesis at i is the first one; the result is its
					// closing partner, skipping nested and quoted parentheses.
					int lastBracketIndex = findPair(expStr, 0, '(', ')');

					Object result;
					// Empty parentheses mean a call with no arguments; otherwise the arguments are
					// split at top-level commas.
					if (lastBracketIndex != i + 1)
					{
						int parameterNumber = 1;
						boolean quotationFlag = false;
						List<Integer> indexList = new ArrayList<Integer>();
						indexList.add(i);
						// Commas inside quotes or nested parentheses do not split; for
						// .get(0,'a,b'), i=4 and lastBracketIndex=12 give split points 4, 6 and
						// 12, so the arguments are 0 and 'a,b', evaluated to Integer 0 and the
						// string a,b.
						for (int j = i + 1; j < lastBracketIndex; j++)
						{
							// A quote preceded by a backslash is a literal character and does not
							// toggle the quoted state.
							if (expStr[j] == '\'' && expStr[j - 1] != '\\')
							{
								quotationFlag = !quotationFlag;
							}
							else if (!quotationFlag)
							{
								if (expStr[j] == '(')
								{
									// Jumps to the matching ')' so commas inside the nested call
									// are skipped; the loop increment then moves one past it.
									j = findPair(expStr, j, '(', ')');
									continue;
								}

								if (expStr[j] == ',')
								{
									parameterNumber++;
									indexList.add(j);
								}
							}
						}
						indexList.add(lastBracketIndex);

						Object[] parameterObjs = new Object[parameterNumber];
						for (int j = 0; j < parameterNumber; j++)
						{
							// Each argument goes through parseData, so it may be a literal, a data
							// source path or a UDF call, and it is trimmed there.
							parameterObjs[j] = parseData(dataSource, variableMap, udfMap,
									expLeft.substring(indexList.get(j) + 1, indexList.get(j + 1)));
						}
						result = invokeMethod(obj, methodName, parameterObjs);
					}
					else
					{
						result = invokeMethod(obj, methodName, null);
					}

					// A call that ends the expression returns its result; otherwise the chain
					// continues from the character after ')'.
					if (lastBracketIndex == expLeft.length() - 1)
					{
						return result;
					}
					return parseLeftData(result, dataSource, variableMap, udfMap,
							expLeft.substring(lastBracketIndex + 1));
				}

			}
			// No separator was found, so everything after the dot names a public field.
			return this.getProperty(obj, expLeft.substring(1));
		}

		// A remainder that starts with anything other than '[' or '.', such as text right after a
		// closing bracket, is a syntax error.
		SyntaxErrorException ex = new SyntaxErrorException("SyntaxErrorException: " + expLeft);
		if (TAPLogTracer.isTraceEnabled())
		{
			TAPLogTracer.exceptionTraceOnly(ex, CLASSNAME, selfMethodName,
					"Exception: Failed to parseLeftData because of SyntaxErrorException!");
		}
		throw ex;

	}

	/**
	 * Evaluates {name(args)}: looks up name in udfMap, splits the stored Class.method at its last
	 * dot, evaluates the arguments with parseData and calls the static method by reflection; text
	 * after the closing brace goes on as an access chain. With udfMap concat -> x.y.Util.concat,
	 * {concat('a',%v)} calls x.y.Util.concat with the string a and the value of data source v.
	 */
	private Object parseUDF(Map<String, Object> dataSource, Map<String, String> variableMap,
			Map<String, String> udfMap, String expStr) throws ParserException
	{

		String selfMethodName = "parseUDF(Map<String, Object> dataSource, Map<String, String> variableMap, Map<String, String> udfMap, String expStr)";

		char[] exp = expStr.toCharArray();

		Object result = new Object();

		// boundaryIndex is the brace matching the leading '{'; the argument list is taken to end
		// just before it, so ')' must come right before '}'.
		int boundaryIndex = findPair(exp, 0, '{', '}');
		// The UDF name runs from after '{' to the first '(' anywhere in the expression.
		int firstBracketIndex = expStr.indexOf('(');
		int lastBracketIndex = boundaryIndex - 1;

		String udfName = expStr.substring(1, firstBracketIndex);
		String udfDefinition = udfMap.get(udfName);
		if (udfDefinition == null)
		{
			// An id missing from the UDFS section is a syntax error, not a null result.
			SyntaxErrorException ex = new SyntaxErrorException("Unknown UDF: " + udfName);
			if (TAPLogTracer.isTraceEnabled())
			{
				TAPLogTracer.exceptionTraceOnly(ex, CLASSNAME, selfMethodName,
						"Exception: Failed to parseUDF because of SyntaxErrorException!");
			}
			throw ex;
		}
		// Only the last dot separates class from method, so the package part stays in the class
		// name.
		String className = udfDefinition.substring(0, udfDefinition.lastIndexOf('.'));
		String methodName = udfDefinition.substring(udfDefinition.lastIndexOf('.') + 1);

		// Adjacent parentheses, as in {now()}, mean the static method is called with no arguments.
		if (lastBracketIndex != firstBracketIndex + 1)
		{
			int parameterNumber = 1;
			boolean quotationFlag = false;
			List<Integer> indexList = new ArrayList<Integer>();
			indexList.add(firstBracketIndex);
			// Splits arguments at top-level commas with the same quote and nested-parenthesis
			// rules used for method calls in parseLeftData.
			for (int i = firstBracketIndex + 1; i < lastBracketIndex; i++)
			{
				if (exp[i] == '\'' && exp[i - 1] != '\\')
				{
					quotationFlag = !quotationFlag;
				}
				else if (!quotationFlag)
				{
					if (exp[i] == '(')
					{
						i = findPair(exp, i, '(', ')');
						continue;
					}

					if (exp[i] == ',')
					{
						parameterNumber++;
						indexList.add(i);
					}
				}
			}
			indexList.add(lastBracketIndex);

			Object[] parameterObjs = new Object[parameterNumber];
			for (int i = 0; i < parameterNumber; i++)
			{
				parameterObjs[i] = parseData(dataSource, variableMap, udfMap,
						expStr.substring(indexList.get(i) + 1, indexList.get(i + 1)));
			}
			result = invokeStaticMethod(className, methodName, parameterObjs);
		}
		else
		{
			result = invokeStaticMethod(className, methodName, null);
		}

		if (TAPLogTracer.isTraceEnabled())
		{
			TAPLogTracer.exitTraceOnly(CLASSNAME, selfMethodName, "parseUDF end!");
		}

		// For {list()}.size(), boundaryIndex is 7 and the remainder .size() is applied to the UDF
		// result.
		if (boundaryIndex == exp.length - 1)
		{
			return result;
		}

		return parseLeftData(result, dataSource, variableMap, udfMap,
				expStr.substring(boundaryIndex + 1));
	}

	/**
	 * Returns the index of the pairBracket that closes the first bracket found at or after offset,
	 * counting nesting and ignoring characters inside unescaped single quotes, or -1 when none
	 * closes it. For f(a(b)) from offset 0 the result is 6. A closing bracket before any opening
	 * one lowers the count but cannot produce a match by itself, because bracketFound must be set.
	 */
	private int findPair(char[] exp, int offset, char bracket, char pairBracket)
	{

		String selfMethodName = "findPair(char[] exp, int offset, char bracket, char pairBracket)";

		int length = exp.length;

		// An offset past the end cannot match; an offset equal to the length skips the loop and
		// also returns -1.
		if (length < offset)
		{
			if (TAPLogTracer.isTraceEnabled())
			{
				TAPLogTracer.exitTraceOnly(CLASSNAME, selfMethodName, "findPair end!");
			}
			return -1; // Not found pair
		}
		int result = 0;

		boolean quotationFlag = false;
		boolean bracketFound = false;

		for (int i = offset; i < length; i++)
		{
			if (exp[i] == '\'')
			{
				if (i == 0 || (i > 0 && exp[i - 1] != '\\'))
				{
					quotationFlag = !quotationFlag;
				}
			}
			else if (exp[i] == bracket && !quotationFlag)
			{
				bracketFound = true;
				result++;
			}
			else if (exp[i] == pairBracket && !quotationFlag)
			{
				result--;

				if (result == 0 && bracketFound)
				{
					return i;
				}
			}
		}

		if (TAPLogTracer.isTraceEnabled())
		{
			TAPLogTracer.exitTraceOnly(CLASSNAME, selfMethodName, "findPair end!");
		}

		return -1;// Not found pair
	}

	/**
	 * Replaces every literal occurrence of % followed by a key with that key's value, one entry at
	 * a time in the map's iteration order. The replacement is plain text, so a key that is a
	 * prefix of a longer key or of a data source name also rewrites those references: with key a,
	 * %abc becomes a's value followed by bc. A null or empty map returns exp unchanged.
	 */
	private String replaceTempVar(Map<String, String> variableMap, String exp)
	{

		String selfMethodName = "replaceTempVar(Map<String, String> variableMap, String exp)";

		if (variableMap == null || variableMap.isEmpty())
		{
			if (TAPLogTracer.isTraceEnabled())
			{
				TAPLogTracer.exitTraceOnly(CLASSNAME, selfMethodName, "replaceTempVar end!");
			}
			return exp;
		}

		Iterator<Map.Entry<String, String>> iter = variableMap.entrySet().iterator();
		while (iter.hasNext())
		{
			Map.Entry<String, String> entry = iter.next();
			String key = entry.getKey();
			String value = entry.getValue();
			exp = exp.replace("%" + key, value);
		}

		if (TAPLogTracer.isTraceEnabled())
		{
			TAPLogTracer.exitTraceOnly(CLASSNAME, selfMethodName, "replaceTempVar end!");
		}

		return exp;
	}

	/**
	 * Reads a public field, declared or inherited, through Class.getField; a non-public or unknown
	 * name gives NoSuchFieldException and is rethrown as GetPropertyException, as are a null
	 * object and an empty name. setAccessible does not widen what getField can find.
	 */
	private Object getProperty(Object obj, String fieldName) throws GetPropertyException
	{

		String selfMethodName = "getProperty(Object obj, String fieldName)";

		if (obj == null)
		{
			GetPropertyException ex = new GetPropertyException(
					"obj can not be null when get property!");

			if (TAPLogTracer.isTraceEnabled())
			{
				TAPLogTracer
						.exceptionTraceOnly(ex, CLASSNAME, selfMethodName,
								"Exception: Failed to getProperty because of GetPropertyException!");
				if (fieldName != null)
				{
					TAPLogTracer.warningLogTrace(CLASSNAME, selfMethodName, "Warning: fieldName: "
							+ fieldName);
				}
			}
			throw ex;
		}

		if (fieldName == null || fieldName.isEmpty())
		{
			GetPropertyException ex = new GetPropertyException(
					"fieldName can not be null or empty when get property!");
			if (TAPLogTracer.isTraceEnabled())
			{
				TAPLogTracer
						.exceptionTraceOnly(ex, CLASSNAME, selfMethodName,
								"Exception: Failed to getProperty because of GetPropertyException!");
			}
			throw ex;
		}

		try
		{
			Field field = obj.getClass().getField(fieldName);
			field.setAccessible(true);
			Object property = field.get(obj);
			return property;
		}
		catch (SecurityException e)
		{
			GetPropertyException ex = new GetPropertyException(
					"SecurityException occurs in getProperty method. class name\u00a3\u00ba"
							+ obj.getClass().getName() + " fieldName" + fieldName);
			if (TAPLogTracer.isTraceEnabled())
			{
				TAPLogTracer
						.exceptionTraceOnly(ex, CLASSNAME, selfMethodName,
								"Exception: Failed to getProperty because of GetPropertyException!");
			}
			throw ex;
		}
		catch (NoSuchFieldException e)
		{
			GetPropertyException ex = new GetPropertyException(
					"NoSuchFieldException occurs in getProperty method. class name\u00a3\u00ba"
							+ obj.getClass().getName() + " fieldName" + fieldName);
			if (TAPLogTracer.isTraceEnabled())
			{
				TAPLogTracer
						.exceptionTraceOnly(ex, CLASSNAME, selfMethodName,
								"Exception: Failed to getProperty because of GetPropertyException!");
			}
			throw ex;
		}
		catch (IllegalArgumentException e)
		{
			GetPropertyException ex = new GetPropertyException(
					"IllegalArgumentException occurs in getProperty method. class name\u00a3\u00ba"
							+ obj.getClass().getName() + " fieldName" + fieldName);
			if (TAPLogTracer.isTraceEnabled())
			{
				TAPLogTracer
						.exceptionTraceOnly(ex, CLASSNAME, selfMethodName,
								"Exception: Failed to getProperty because of GetPropertyException!");
			}
			throw ex;
		}
		catch (IllegalAccessException e)
		{
			GetPropertyException ex = new GetPropertyException(
					"IllegalAccessException occurs in getProperty method. class name\u00a3\u00ba"
							+ obj.getClass().getName() + " fieldName" + fieldName);
			if (TAPLogTracer.isTraceEnabled())
			{
				TAPLogTracer
						.exceptionTraceOnly(ex, CLASSNAME, selfMethodName,
								"Exception: Failed to getProperty because of GetPropertyException!");
			}
			throw ex;
		}
	}

	/**
	 * Selects exactly one public method, declared or inherited, that matches the name and
	 * arguments. With no arguments it asks directly for the public zero-parameter method.
	 * Otherwise a candidate needs the same name and parameter count, and each argument must be an
	 * instance of its parameter type or a boxed value whose wrapper matches a primitive parameter
	 * exactly; null fits any non-primitive parameter.
	 */
	private Method getMethod(Class clazz, String methodName, Object[] args)
			throws InvokeMethodException
	{

		String selfMethodName = "getMethod(Class clazz, String methodName, Object[] args)";

		if (methodName == null || methodName.isEmpty())
		{
			InvokeMethodException ex = new InvokeMethodException(
					"Method name is null or empty in getMethod!");
			if (TAPLogTracer.isTraceEnabled())
			{
				TAPLogTracer
						.exceptionTraceOnly(ex, CLASSNAME, selfMethodName,
								"Exception: Failed to getMethod because of InvokeMethodException!");
			}
			throw ex;
		}
		if (clazz == null)
		{
			InvokeMethodException ex = new InvokeMethodException(
					"Object class is null in getMethod! Method name is: " + methodName);
			if (TAPLogTracer.isTraceEnabled())
			{
				TAPLogTracer
						.exceptionTraceOnly(ex, CLASSNAME, selfMethodName,
								"Exception: Failed to getMethod because of InvokeMethodException!");
			}
			throw ex;
		}

		// Null and empty argument arrays both mean a zero-parameter call.
		if (args == null || args.length == 0)
		{
			try
			{
				Method method = clazz.getMethod(methodName, null);
				method.setAccessible(true);
				return method;
			}
			catch (SecurityException e)
			{
				InvokeMethodException ex = new InvokeMethodException(
						"SecurityException occurs when getMethod. ownerClass name\u00a3\u00ba"
								+ clazz.getName() + " methodName" + methodName);
				if (TAPLogTracer.isTraceEnabled())
				{
					TAPLogTracer
							.exceptionTraceOnly(ex, CLASSNAME, selfMethodName,
									"Exception: Failed to getMethod because of InvokeMethodException!");
				}
				throw ex;
			}
			catch (NoSuchMethodException e)
			{
				InvokeMethodException ex = new InvokeMethodException(
						"NoSuchMethodException occurs. ownerClass name\u00a3\u00ba"+ clazz.getName()
								+ " methodName" + methodName);
				if (TAPLogTracer.isTraceEnabled())
				{
					TAPLogTracer
							.exceptionTraceOnly(ex, CLASSNAME, selfMethodName,
									"Exception: Failed to getMethod because of InvokeMethodException!");
				}
				throw ex;
			}

		}

		Method[] methods = clazz.getMethods();

		if (methods == null || methods.length == 0)
		{
			InvokeMethodException ex = new InvokeMethodException("Method " + methods
					+ "does not exist. \n Class name is: " + clazz.getName());

			if (TAPLogTracer.isTraceEnabled())
			{
				TAPLogTracer
						.exceptionTraceOnly(ex, CLASSNAME, selfMethodName,
								"Exception: Failed to getMethod because of InvokeMethodException!");
			}
			throw ex;
		}

		// Check parameters
		int methodNum = methods.length;
		int argsNum = args.length;
		List<Method> methodList = new ArrayList<Method>();

		// There is no widening between primitives: an Integer argument matches int but not long or
		// double.
		for (int i = 0; i < methodNum; i++)
		{
			Method candidate = methods[i];
			if (!candidate.getName().equals(methodName))
				continue;

			Class[] argsClass = candidate.getParameterTypes();
			if (argsClass.length != argsNum)
			{
				continue;
			}

			boolean flag = true;
			for (int j = 0; j < argsNum; j++)
			{
				// null cannot be unboxed, so it rules out any primitive parameter.
				if (args[j] == null)
				{

					if (argsClass[j] == byte.class || argsClass[j] == short.class
							|| argsClass[j] == int.class || argsClass[j] == long.class
							|| argsClass[j] == float.class || argsClass[j] == double.class
							|| argsClass[j] == boolean.class || argsClass[j] == char.class)
					{
						flag = false;
						break;
					}
					continue;
				}
				try
				{
					// asSubclass throws ClassCastException when the argument's class is not
					// assignable to the parameter type; the catch then tries the
					// wrapper-to-primitive pairs.
					args[j].getClass().asSubclass(argsClass[j]);
				}
				catch (ClassCastException e)
				{
					if (args[j].getClass() == Byte.class)
					{
						if (argsClass[j] == byte.class)
						{
							continue;
						}
					}
					else if (args[j].getClass() == Short.class)
					{
						if (argsClass[j] == short.class)
						{
							continue;
						}
					}
					else if (args[j].getClass() == Integer.class)
					{
						if (argsClass[j] == int.class)
						{
							continue;
						}
					}
					else if (args[j].getClass() == Long.class)
					{
						if (argsClass[j] == long.class)
						{
							continue;
						}
					}
					else if (args[j].getClass() == Float.class)
					{
						if (argsClass[j] == float.class)
						{
							continue;
						}
					}
					else if (args[j].getClass() == Double.class)
					{
						if (argsClass[j] == double.class)
						{
							continue;
						}
					}
					else if (args[j].getClass() == Boolean.class)
					{
						if (argsClass[j] == boolean.class)
						{
							continue;
						}
					}
					else if (args[j].getClass() == Character.class)
					{
						if (argsClass[j] == char.class)
						{
							continue;
						}
					}

					flag = false;
					break;

				}
			}

			if (flag)
			{
				methodList.add(candidate);
			}
		}

		// Ambiguity is an error, not a choice: with Integer 5, both m(int) and m(Object) qualify,
		// so a class declaring both throws here.
		if (methodList.size() > 1)
		{
			InvokeMethodException ex = new InvokeMethodException(
					"Duplicate method found! Method name:" + methodName + " Class name:"
							+ clazz.getName());

			if (TAPLogTracer.isTraceEnabled())
			{
				TAPLogTracer
						.exceptionTraceOnly(ex, CLASSNAME, selfMethodName,
								"Exception: Failed to getMethod because of InvokeMethodException!");
			}
			throw ex;
		}

		if (methodList.size() == 0)
		{
			InvokeMethodException ex = new InvokeMethodException(
					"No method found! Method name:" + methodName + " Class name:"
							+ clazz.getName());

			if (TAPLogTracer.isTraceEnabled())
			{
				TAPLogTracer
						.exceptionTraceOnly(ex, CLASSNAME, selfMethodName,
								"Exception: Failed to getMethod because of InvokeMethodException!");
			}
			throw ex;
		}

		Method method = methodList.get(0);

		method.setAccessible(true);
		return method;
	}

	/**
	 * Loads className with Class.forName, picks the method through getMethod and invokes it with a
	 * null target, which reflection accepts only for static methods. Class loading, argument and
	 * invocation failures, including exceptions thrown by the called method itself, are rethrown
	 * as InvokeMethodException.
	 */
	private Object invokeStaticMethod(String className, String methodName, Object[] args)
			throws InvokeMethodException
	{

		String selfMethodName = "invokeStaticMethod(String className, String methodName,  Object[] args)";

		if (className == null || methodName == null || className.isEmpty() || methodName.isEmpty())
		{

			InvokeMethodException ex = new InvokeMethodException(
					"Class name or method name is missing.");

			if (TAPLogTracer.isTraceEnabled())
			{
				TAPLogTracer
						.exceptionTraceOnly(ex, CLASSNAME, selfMethodName,
								"Exception: Failed to invokeStaticMethod because of InvokeMethodException!");
			}
			throw ex;
		}

		try
		{
			Class ownerClass = Class.forName(className);

			Method method = getMethod(ownerClass, methodName, args);
			// A null args array is accepted by invoke when the method takes no parameters.
			return method.invoke(null, args);

		}
		catch (ClassNotFoundException e)
		{

			InvokeMethodException ex = new InvokeMethodException(
					"ClassNotFoundException. ownerClass name\u00a3\u00ba"+ className
							+ " methodName: " + methodName);
			if (TAPLogTracer.isTraceEnabled())
			{
				TAPLogTracer
						.exceptionTraceOnly(ex, CLASSNAME, selfMethodName,
								"Exception: Failed to invokeStaticMethod because of InvokeMethodException!");
			}
			throw ex;
		}
		catch (IllegalArgumentException e)
		{
			InvokeMethodException ex = new InvokeMethodException(
					"IllegalArgumentException. ownerClass name\u00a3\u00ba"+ className
							+ " methodName: " + methodName);
			if (TAPLogTracer.isTraceEnabled())
			{
				TAPLogTracer
						.exceptionTraceOnly(ex, CLASSNAME, selfMethodName,
								"Exception: Failed to invokeStaticMethod because of InvokeMethodException!");
			}
			throw ex;
		}
		catch (IllegalAccessException e)
		{
			InvokeMethodException ex = new InvokeMethodException(
					"IllegalAccessException. ownerClass name\u00a3\u00ba"+ className
							+ " methodName: " + methodName);
			if (TAPLogTracer.isTraceEnabled())
			{
				TAPLogTracer
						.exceptionTraceOnly(ex, CLASSNAME, selfMethodName,
								"Exception: Failed to invokeStaticMethod because of InvokeMethodException!");
			}
			throw ex;
		}
		catch (InvocationTargetException e)
		{
			InvokeMethodException ex = new InvokeMethodException(
					"InvocationTargetException. ownerClass name\u00a3\u00ba"+ className
							+ " methodName: " + methodName);
			if (TAPLogTracer.isTraceEnabled())
			{
				TAPLogTracer
						.exceptionTraceOnly(ex, CLASSNAME, selfMethodName,
								"Exception: Failed to invokeStaticMethod because of InvokeMethodException!");
			}
			throw ex;
		}
	}

	/**
	 * Calls a public method on obj's runtime class, chosen by the rules in getMethod;
	 * parseLeftData uses it for .name(args) steps. A null object, an empty name and every
	 * invocation failure end in InvokeMethodException, and getMethod's own exceptions pass through
	 * unchanged.
	 */
	@Override
	public Object invokeMethod(Object obj, String methodName, Object[] args)
			throws InvokeMethodException
	{

		String selfMethodName = "invokeMethod(Object obj, String methodName, Object[] args)";

		Method method;

		if (obj == null || methodName == null || methodName.isEmpty())
		{

			InvokeMethodException ex = new InvokeMethodException(
					"Object or method name is null or empty!");

			if (TAPLogTracer.isTraceEnabled())
			{
				if (methodName != null)
				{
					TAPLogTracer.warningLogTrace(CLASSNAME, selfMethodName, "Warning: methodName: "
							+ methodName);
				}
				else
				{
					TAPLogTracer.warningLogTrace(CLASSNAME, selfMethodName,
							"Warning: methodName is null!");
				}

				if (obj == null)
				{
					TAPLogTracer.warningLogTrace(CLASSNAME, selfMethodName,
							"Warning: Object is null!");

				}
				else
				{
					TAPLogTracer.warningLogTrace(CLASSNAME, selfMethodName,
							"Warning: Object is not null! Its class name is: "
									+ obj.getClass().getName());

				}

				TAPLogTracer
						.exceptionTraceOnly(ex, CLASSNAME, selfMethodName,
								"Exception: Failed to invokeMethod because of InvokeMethodException!");
			}

			throw ex;
		}

		Class ownerClass = obj.getClass();
		method = this.getMethod(ownerClass, methodName, args);

		try
		{
			return method.invoke(obj, args);
		}
		catch (IllegalArgumentException e)
		{
			InvokeMethodException ex = new InvokeMethodException("IllegalArgumentException");
			if (TAPLogTracer.isTraceEnabled())
			{
				TAPLogTracer.warningLogTrace(CLASSNAME, selfMethodName, "Warning: ownerClass is: "
						+ ownerClass);
				TAPLogTracer.warningLogTrace(CLASSNAME, selfMethodName, "Warning: methodName is: "
						+ methodName);
				TAPLogTracer
						.exceptionTraceOnly(ex, CLASSNAME, selfMethodName,
								"Exception: Failed to invokeMethod because of InvokeMethodException!");
			}
			throw ex;
		}
		catch (IllegalAccessException e)
		{
			InvokeMethodException ex = new InvokeMethodException("IllegalAccessException");
			if (TAPLogTracer.isTraceEnabled())
			{
				TAPLogTracer.warningLogTrace(CLASSNAME, selfMethodName, "Warning: ownerClass is: "
						+ ownerClass);
				TAPLogTracer.warningLogTrace(CLASSNAME, selfMethodName, "Warning: methodName is: "
						+ methodName);
				TAPLogTracer
						.exceptionTraceOnly(ex, CLASSNAME, selfMethodName,
								"Exception: Failed to invokeMethod because of InvokeMethodException!");
			}
			throw ex;
		}
		catch (InvocationTargetException e)
		{
			InvokeMethodException ex = new InvokeMethodException("InvocationTargetException");

			if (TAPLogTracer.isTraceEnabled())
			{
				TAPLogTracer.warningLogTrace(CLASSNAME, selfMethodName, "ownerClass is: "
						+ ownerClass);
				TAPLogTracer.warningLogTrace(CLASSNAME, selfMethodName, "methodName is: "
						+ methodName);
				TAPLogTracer
						.exceptionTraceOnly(ex, CLASSNAME, selfMethodName,
								"Exception: Failed to invokeMethod because of InvokeMethodException!");
			}
			throw ex;
		}
	}

	/**
	 * Accepts the expression only when parentheses and braces each balance outside quotes and
	 * unescaped single quotes come in pairs. Square brackets are not counted here; parseLeftData
	 * checks them as it reads each index. f('(') passes because the quoted parenthesis is ignored,
	 * while f((x) fails with a count of 1.
	 */
	private boolean checkSyntax(String exp)
	{
		if (exp == null || exp.isEmpty())
		{
			return true;
		}
		
		if (!checkBracket(exp, '(', ')'))
		{
			return false;
		}
		if (!checkBracket(exp, '(', ')'))
		{
			return false;
		}
		if (!checkBracket(exp, '{', '}'))
		{
			return false;
		}
		if (!checkQuotation(exp, '\''))
		{
			return false;
		}

		return true;
	}

	/**
	 * Flips a flag at every single quote not preceded by a backslash, so the result is true when
	 * that count is even: 'a\'b' has two unescaped quotes and passes, 'ab has one and fails.
	 */
	private boolean checkQuotation(String exp, char quotation)
	{
		if (exp == null || exp.isEmpty()){
			return true;
		}
		
		if (exp.indexOf(quotation) == -1){
			return true;
		}
		
		boolean result = true;
		char[] charArray = exp.toCharArray();
		for (int i = 0, charLength = charArray.length; i < charLength; i++)
		{
			if (charArray[i] == '\'')
			{
				if (i == 0 || (i > 0 && charArray[i - 1] != '\\'))
				{
					result = !result;
				}
			}
		}
		return result;
	}

	/**
	 * Adds 1 for each bracket and subtracts 1 for each pairBracket outside quotes, accepting only
	 * a final sum of zero; quotes are tracked as in checkQuotation and findPair, so all three
	 * agree on what is quoted.
	 */
	private boolean checkBracket(String exp, char bracket, char pairBracket)
	{
		if (exp == null || exp.isEmpty())
		{
			return true;
		}
		
		// Text with neither bracket counts as balanced.
		if (exp.indexOf(bracket) == -1 && exp.indexOf(pairBracket) == -1)
		{
			return true;
		}
		
		char[] charArray = exp.toCharArray();
		int charLength = charArray.length;
		
		int result = 0;
		boolean quotationFlag = false;
		
		for (int i = 0; i < charLength; i++)
		{
			if (charArray[i] == '\'')
			{
				if (i == 0 || (i > 0 && charArray[i - 1] != '\\'))
				{
					quotationFlag = !quotationFlag;
				}
			}
			else if (charArray[i] == bracket && !quotationFlag)
			{
				result++;
			}
			else if (charArray[i] == pairBracket && !quotationFlag)
			{
				result--;
			}
		}
		if (result != 0)
		{
			return false;
		}
		return true;
	}	
}
