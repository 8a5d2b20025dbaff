package com.ibm.datatools.metadata.mapping.scenario.axsd.generator;

import com.ibm.datatools.common.util.ConnectionProfileUtility;
import com.ibm.datatools.common.util.SQLIdentifier;
import com.ibm.datatools.metadata.mapping.model.MSLMappingSpecification;
import com.ibm.datatools.metadata.mapping.model.impl.IXPath;
import com.ibm.datatools.metadata.mapping.scenario.axsd.AXSDMappingPlugin;
import com.ibm.datatools.metadata.mapping.scenario.axsd.MappingScenarioAXSDResources;
import com.ibm.datatools.metadata.mapping.scenario.axsd.properties.helper.PropertyValueConstants;
import com.ibm.datatools.project.dev.util.ProjectHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Stack;
import java.util.logging.Level;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.Path;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.EMap;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.osgi.util.NLS;
import org.eclipse.xsd.XSDAnnotation;
import org.eclipse.xsd.XSDAttributeDeclaration;
import org.eclipse.xsd.XSDConcreteComponent;
import org.eclipse.xsd.XSDElementDeclaration;
import org.eclipse.xsd.XSDFeature;
import org.eclipse.xsd.XSDNamedComponent;
import org.eclipse.xsd.XSDSchema;
import org.eclipse.xsd.util.XSDResourceImpl;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Static helpers for the annotated-schema mapping generator: loading schema resources, reading
 * decomposition annotations into RowSetMapping objects, and building the string keys that identify
 * features across schema documents.
 */
public class GeneratorUtility implements GeneratorConstants {
	
	private static final String CLASSNAME = "GeneratorUtility";
	
	/**
	 * Constructor
	 */
	public GeneratorUtility() {
		super();
	}

	/** Load the resource for the given URI into a new ResourceSet.
	 * 
	 * @param resourceURI - URI of the resource to be loaded
	 * @return ResourceSet reference
	 */
	public static ResourceSet loadInfosetResources(URI resourceURI) {
		ResourceSet resourceSet = new ResourceSetImpl();
		// Location tracking is turned on so that components loaded from the schema keep their
		// source positions.
		resourceSet.getLoadOptions().put(XSDResourceImpl.XSD_TRACK_LOCATION, Boolean.TRUE);
		// The second argument true loads the resource immediately. Referenced schemas are added to
		// the same set as they are resolved.
		resourceSet.getResource(resourceURI, true);
		return resourceSet;
	}
	
	/**
	 * get the children of the appinfo annotations that are of interest
	 * @param annotation - annotation
	 * @param namespaceURI - hoped for namespace
	 * @param localName - hoped for local name
	 * @return list of children
	 */
	public static ArrayList getAppinfoChildren(XSDAnnotation annotation,
			String namespaceURI, String localName) {
		ArrayList childNodes = new ArrayList();

			EList appInfo = annotation.getApplicationInformation();
			Iterator itAppInfo = appInfo.iterator();
			while (itAppInfo.hasNext()) {
				Element appinfoElement = (Element) itAppInfo.next();
				// Matches are collected from every appinfo block of the annotation in document
				// order, and include nested descendants as well as direct children.
				NodeList currentChildren = appinfoElement.getElementsByTagNameNS(namespaceURI, localName);

				for (int i = 0; i < currentChildren.getLength(); i++) {
					childNodes.add(currentChildren.item(i));
				}
			}
			return childNodes;
	}

	/** Obtain the database name from the connection profile of the given project.
	 * 
	 * @param projectName
	 * @return database name
	 */
    public static String getDatabaseName(String projectName) {
        IProject project = ProjectHelper.findProject(projectName);
        IConnectionProfile conProfile = ProjectHelper.getConnectionProfile(project);
    	return ConnectionProfileUtility.getDatabaseName(conProfile);
    }

    /** Given a qualified table name (e.g. MYSCHEMA.PERSON), return the unqualified table schema (e.g. MYSCHEMA)
     * 
     * @param qualifiedTableName - table and schema combined
     * @return table schema
     */
    public static String getTableSchemaName(String qualifiedTableName) {
    	// Precondition: the name contains a dot. Everything before the first dot is returned, so
    	// "A.B.C" gives "A".
    	return qualifiedTableName.substring(0,qualifiedTableName.indexOf('.'));
    }
    
    /** Given a qualified table name (e.g. MYSCHEMA.PERSON), return the unqualified table name (e.g. PERSON)
     * 
     * @param qualifiedTableName - table and schema combined
     * @return table name
     */
    public static String getUnqualifiedTableName(String qualifiedTableName) {
    	// Everything after the first dot is returned, so "A.B.C" gives "B.C". With no dot, indexOf
    	// gives -1, so the whole string is returned.
    	return qualifiedTableName.substring(qualifiedTableName.indexOf('.')+1);
    }
    
    /** Given an XML DOM element, for which a single child element present and we need the child element value
     * 
     * @param element - parent node
     * @param namespaceURI - namespace URI of child element
     * @param localName - local name of child element
     * @return value of single child
     */
    public static String getSingleChildElementValue(Element element, String namespaceURI, String localName) {
    	String nodeValue = null;
    	// Only the first matching descendant is used, and its value is taken from the node's first
    	// child, normally the text node.
    	NodeList nodes = element.getElementsByTagNameNS(namespaceURI,localName);
    	if (nodes.getLength() > 0) {
    		Node node = nodes.item(0);
    		if (node.getFirstChild() != null)
    			nodeValue = node.getFirstChild().getNodeValue();
    		}
        return nodeValue;
    }
	/** Given an XML DOM element, for which multiple child element present and we need the child element values
	 * 
	 * @param element - parent node
	 * @param namespaceURI - namespace URI of child element
	 * @param localName - local name of child element
	 * @return list of values, or null if there are none
	 */
    public static ArrayList getChildElementValues(Element element, String namespaceURI, String localName) {
    	// The result is null rather than an empty list when no child matches, so callers must
    	// check for null.
    	ArrayList values = null;
    	NodeList nodes = element.getElementsByTagNameNS(namespaceURI,localName);
    	if (nodes.getLength() > 0) {
    		values = new ArrayList(nodes.getLength());
    		}
    	for (int i = 0; i < nodes.getLength(); i++) {
    		Node node = nodes.item(i);
    		if (node.getFirstChild() != null)
    			values.add(node.getFirstChild().getNodeValue());
			}
        return values;
    }

    /** This routine checks whether there is information to carry forward from the decomposition attributes of the given
     * feature.  If so, a RowSetMapping is constructed and returned.
     * 
     * @param featureToCreateFor - feature with the given annotation
     * @param result - generator result object in which generator messages may be added if necessary.  If decomp information to be carried forward exists, 
     * the generator messages collected for the feature are added, as those are helpful to the user.
     * @param infokitConnectionInfo - connection info used to convert identifiers to catalog format
     * @return RowSetMapping, or null if a problem was encountered.
     */
	public static RowSetMapping createRowSetMappingFromAttributes(XSDFeature featureToCreateFor, 
			GeneratorResult result, ConnectionInfo infokitConnectionInfo) {
		// The mapping is built up as attributes are read and is discarded at the end if any
		// problem was recorded.
		RowSetMapping rsm = null;
		
		Element elementToCreateFor = featureToCreateFor.getElement();
		boolean problemEncountered = false;
		boolean decompAnnotationObtained = false;
		ArrayList tentativeGeneratorMessages = new ArrayList();

		//evaluate rowSet
		String rowSet = elementToCreateFor.getAttributeNS("http://www.ibm.com/xmlns/prod/db2/xdb1","rowSet");
		rsm = new RowSetMapping(featureToCreateFor);
		// DOM getAttributeNS returns an empty string rather than null for an absent attribute, so
		// the empty-string test is how "not specified" is detected.
		if (!rowSet.equals("")) {
		    // rowSet and column are SQL identifiers and are converted to the catalog's case and
		    // quoting form for the connection. Expression and condition text is kept as written.
		    rsm.setRowSet(SQLIdentifier.toCatalogFormat(rowSet, infokitConnectionInfo));
			decompAnnotationObtained = true;
		}
		else {
			//generate notice that rowSet missing
			GeneratorMessage gm = new GeneratorMessage(NLS.bind(MappingScenarioAXSDResources.loading_error_missing_rowSet_attribute,
			                new String[] {featureToCreateFor.getQName(), getProjectResourcePath(featureToCreateFor)}),
						MappingScenarioAXSDResources.loading_error_missing_rowSet_attribute,
						1);
			tentativeGeneratorMessages.add(gm);
			problemEncountered = true;
		}
		//evaluate locationPath
		String locationPath = elementToCreateFor.getAttributeNS("http://www.ibm.com/xmlns/prod/db2/xdb1","locationPath");
		// Unlike rowSet, a missing locationPath is not an error. It simply leaves the mapping
		// without a path.
		if ((locationPath != null) && (!locationPath.trim().equals(""))) {
			rsm.setLocationPath(locationPath);
			decompAnnotationObtained = true;
		}
		//Evaluate the column
		String columnValue = elementToCreateFor.getAttributeNS("http://www.ibm.com/xmlns/prod/db2/xdb1","column");
		if ((columnValue != null) && (!columnValue.trim().equals(""))) {
			 rsm.setColumn(SQLIdentifier.toCatalogFormat(columnValue, infokitConnectionInfo));
			decompAnnotationObtained = true;
		}

		//Evaluate the expression
		String expressionValue = elementToCreateFor.getAttributeNS("http://www.ibm.com/xmlns/prod/db2/xdb1","expression");
		if ((expressionValue != null) && (!expressionValue.trim().equals(""))) {
			rsm.setExpression(expressionValue);
			decompAnnotationObtained = true;
		}
		
		//Evaluate the condition
		String conditionValue = elementToCreateFor.getAttributeNS("http://www.ibm.com/xmlns/prod/db2/xdb1","condition");
		if ((conditionValue != null) && (!conditionValue.trim().equals(""))) {
			rsm.setCondition(conditionValue);
			decompAnnotationObtained = true;
		}
		
		//Evaluate the truncate
		String truncateValue = elementToCreateFor.getAttributeNS("http://www.ibm.com/xmlns/prod/db2/xdb1","truncate");
		if ((truncateValue != null) && (!truncateValue.trim().equals(""))) {
			// A non-blank value that fails validation is recorded as a problem rather than
			// ignored.
			if (isTruncateValid(truncateValue)) {
				rsm.setTruncate(truncateValue);
				decompAnnotationObtained = true;
			}
			else {
				GeneratorMessage gm = new GeneratorMessage(NLS.bind(MappingScenarioAXSDResources.loading_error_invalid_truncate,
		                new String[] {featureToCreateFor.getQName(), getProjectResourcePath(featureToCreateFor), truncateValue}),
				                MappingScenarioAXSDResources.loading_error_invalid_truncate,
								1);
				tentativeGeneratorMessages.add(gm);
				problemEncountered = true;
			}
		}

		//Evaluate the normalization
		String normalizationValue = elementToCreateFor.getAttributeNS("http://www.ibm.com/xmlns/prod/db2/xdb1","normalization");
		if ((normalizationValue != null) && (!normalizationValue.trim().equals(""))) {
			if (isNormalizationValid(normalizationValue)) {
				rsm.setNormalization(normalizationValue);
				decompAnnotationObtained = true;
			}
			else {
				GeneratorMessage gm = new GeneratorMessage(NLS.bind(MappingScenarioAXSDResources.loading_error_invalid_normalization,
		                new String[] {featureToCreateFor.getQName(), getProjectResourcePath(featureToCreateFor), normalizationValue}),
				                MappingScenarioAXSDResources.loading_error_invalid_normalization,
								1);
				tentativeGeneratorMessages.add(gm);
				problemEncountered = true;
			}
		}

		//Evaluate the content handling
		String contentHandlingValue = elementToCreateFor.getAttributeNS("http://www.ibm.com/xmlns/prod/db2/xdb1","contentHandling");
		if ((contentHandlingValue != null) && (!contentHandlingValue.trim().equals(""))) {
			if (isContentHandlingValid(contentHandlingValue)) {
				rsm.setContentHandling(contentHandlingValue);
				decompAnnotationObtained = true;
			}
			else {
				GeneratorMessage gm = new GeneratorMessage(NLS.bind(MappingScenarioAXSDResources.loading_error_invalid_contentHandling,
		                new String[] {featureToCreateFor.getQName(), getProjectResourcePath(featureToCreateFor), contentHandlingValue}),
				                MappingScenarioAXSDResources.loading_error_invalid_contentHandling,
								1);
				tentativeGeneratorMessages.add(gm);
				problemEncountered = true;
			}
		}
		
		// Messages are reported only when at least one decomposition setting was found. A feature
		// with no annotations at all stays silent, though it still returns null because rowSet is
		// missing.
		if (decompAnnotationObtained && (!(tentativeGeneratorMessages.isEmpty())))
			result.add(tentativeGeneratorMessages);
		// Any problem discards the whole mapping, even when other settings were read successfully,
		// so callers see either a complete mapping or null.
		if (problemEncountered)
			rsm = null;
			
		return rsm;
	}

	/** This routine checks whether there is information to carry forward from the given row set mapping annotation
	 * element.  If so, a RowSetMapping is constructed and returned.
	 * 
	 * @param featureToCreateFor - feature with the given annotation
	 * @param rowSetMapping - XML DOM equivalent of the annotation
	 * @param result - generator result object in which generator messages may be added if necessary.  If decomp information to be carried forward exists, 
	 * the generator messages collected for the annotation are added, as those are helpful to the user.
	 * @param infokitConnectionInfo - connection info used to convert identifiers to catalog format
	 * @return RowSetMapping, or null if a problem was encountered.
	 */
	public static RowSetMapping createRowSetMapping(XSDFeature featureToCreateFor, 
			Element rowSetMapping, GeneratorResult result, ConnectionInfo infokitConnectionInfo) {
		// In this element form, rowSet, column, expression and condition are read from child
		// elements, while locationPath, truncate, normalization and contentHandling are read from
		// attributes of the annotation element itself.
		RowSetMapping rsm = new RowSetMapping(featureToCreateFor);
		
		boolean problemEncountered = false;
		boolean decompAnnotationObtained = false;
		ArrayList tentativeGeneratorMessages = new ArrayList();
		
		//evaluate rowSet
		String rowSet = getSingleChildElementValue(rowSetMapping,"http://www.ibm.com/xmlns/prod/db2/xdb1","rowSet");

		// getSingleChildElementValue returns null when the child is absent, so both null and an
		// empty value count as missing here.
		if (rowSet != null && !rowSet.equals("")) {
			rsm.setRowSet(SQLIdentifier.toCatalogFormat(rowSet, infokitConnectionInfo));
			
			decompAnnotationObtained = true;
		}
		else {
			//generate notice that rowSet missing
			GeneratorMessage gm = new GeneratorMessage(NLS.bind(MappingScenarioAXSDResources.loading_error_missing_rowSet_element,
			                new String[] {featureToCreateFor.getQName(), getProjectResourcePath(featureToCreateFor)}),
						MappingScenarioAXSDResources.loading_error_missing_rowSet_element,
						1);
			tentativeGeneratorMessages.add(gm);
			problemEncountered = true;
		}
		//evaluate locationPath
		String locationPath = rowSetMapping.getAttributeNS("http://www.ibm.com/xmlns/prod/db2/xdb1","locationPath");
		if ((locationPath != null) && (!locationPath.trim().equals(""))) {
			rsm.setLocationPath(locationPath);
			decompAnnotationObtained = true;
		}
		//Evaluate the column
		String columnValue =  getSingleChildElementValue(rowSetMapping,"http://www.ibm.com/xmlns/prod/db2/xdb1","column");
		if ((columnValue != null) && (!columnValue.trim().equals(""))) {
			rsm.setColumn(SQLIdentifier.toCatalogFormat(columnValue, infokitConnectionInfo));
			decompAnnotationObtained = true;
		}
		
		//Evaluate the expression
		String expressionValue =  getSingleChildElementValue(rowSetMapping,"http://www.ibm.com/xmlns/prod/db2/xdb1","expression");
		if ((expressionValue != null) && (!expressionValue.trim().equals(""))) {
			rsm.setExpression(expressionValue);
			decompAnnotationObtained = true;
		}

		//Evaluate the condition
		String conditionValue =  getSingleChildElementValue(rowSetMapping,"http://www.ibm.com/xmlns/prod/db2/xdb1","condition");
		if ((conditionValue != null) && (!conditionValue.trim().equals(""))) {
			rsm.setCondition(conditionValue);
			decompAnnotationObtained = true;
		}

		//Evaluate the truncate
		String truncateValue = rowSetMapping.getAttributeNS("http://www.ibm.com/xmlns/prod/db2/xdb1","truncate");
		if ((truncateValue != null) && (!truncateValue.trim().equals(""))) {
			if (isTruncateValid(truncateValue)) {
				rsm.setTruncate(truncateValue);
				decompAnnotationObtained = true;
			}
			else {
				GeneratorMessage gm = new GeneratorMessage(NLS.bind(MappingScenarioAXSDResources.loading_error_invalid_truncate,
						new String[] {featureToCreateFor.getQName(), getProjectResourcePath(featureToCreateFor), truncateValue}),
						MappingScenarioAXSDResources.loading_error_invalid_truncate,
						1);
				tentativeGeneratorMessages.add(gm);
				problemEncountered = true;
			}
		}
		//Evaluate the normalization
		String normalizationValue = rowSetMapping.getAttributeNS("http://www.ibm.com/xmlns/prod/db2/xdb1","normalization");
		if ((normalizationValue != null) && (!normalizationValue.trim().equals(""))) {
			if (isNormalizationValid(normalizationValue)) {
				rsm.setNormalization(normalizationValue);
				decompAnnotationObtained = true;
			}
			else {
				GeneratorMessage gm = new GeneratorMessage(NLS.bind(MappingScenarioAXSDResources.loading_error_invalid_normalization,
						new String[] {featureToCreateFor.getQName(), getProjectResourcePath(featureToCreateFor), normalizationValue}),
						MappingScenarioAXSDResources.loading_error_invalid_normalization,
						1);
				tentativeGeneratorMessages.add(gm);
				problemEncountered = true;
			}
		}

		//Evaluate the content handling
		String contentHandlingValue = rowSetMapping.getAttributeNS("http://www.ibm.com/xmlns/prod/db2/xdb1","contentHandling");
		if ((contentHandlingValue != null) && (!contentHandlingValue.trim().equals(""))) {
			if (isContentHandlingValid(contentHandlingValue)) {
				rsm.setContentHandling(contentHandlingValue);
				decompAnnotationObtained = true;
			}
			else {
				GeneratorMessage gm = new GeneratorMessage(NLS.bind(MappingScenarioAXSDResources.loading_error_invalid_contentHandling,
						new String[] {featureToCreateFor.getQName(), getProjectResourcePath(featureToCreateFor), contentHandlingValue}),
						MappingScenarioAXSDResources.loading_error_invalid_contentHandling,
						1);
				tentativeGeneratorMessages.add(gm);
				problemEncountered = true;
			}
		}
		
		if (decompAnnotationObtained && (!(tentativeGeneratorMessages.isEmpty())))
			result.add(tentativeGeneratorMessages);
		if (problemEncountered)
			rsm = null;
			
		return rsm;
	}

	/** Looking at the given string value for the truncate property, check whether it is valid.
	 * 
	 * @param truncateValue - value string to be checked
	 * @return true if the value is valid, or false otherwise
	 */
	protected static boolean isTruncateValid(String truncateValue) {
		// Truncate has two accepted spellings lists, one for false and one for true. A value is
		// valid if it appears in either list.
		if (!(isValueValidEnumValue(truncateValue, PropertyValueConstants.DB2XDB_TRUNCATE_VALUES_FALSE)) &&
			!(isValueValidEnumValue(truncateValue, PropertyValueConstants.DB2XDB_TRUNCATE_VALUES_TRUE)))
			return false;
		else
			return true;
	}

	/** Looking at the given string value for the normalization property, check whether it is valid.
	 * 
	 * @param normalizationValue - value string to be checked
	 * @return true if the value is valid, or false otherwise
	 */
	protected static boolean isNormalizationValid(String normalizationValue) {
		return isValueValidEnumValue(normalizationValue, PropertyValueConstants.DB2XDB_NORMALIZATION_VALUES);
	}
	
	/** Looking at the given string value for the contentHandling property, check whether it is valid.
	 * 
	 * @param contentHandlingValue - value string to be checked
	 * @return true if the value is valid, or false otherwise
	 */
	protected static boolean isContentHandlingValid(String contentHandlingValue) {
		return isValueValidEnumValue(contentHandlingValue, PropertyValueConstants.DB2XDB_CONTENT_HANDLING_VALUES);
	}

	/** Looking at the given String value, check whether it is in an enumeration defined by a second String array
	 * 
	 * @param value - the value in question
	 * @param enumeration - set of values for enumeration check
	 * @return true if the value is null, blank or in the enumeration, false otherwise
	 */
	protected static boolean isValueValidEnumValue(String value, String[] enumeration) {
		boolean result = false;
		// Null or blank values count as valid, so an unspecified setting never fails validation.
		// The callers only reach this with non-blank values.
		if (((value != null)&& (value.trim().equals(""))) || (value == null)) {
			result = true;
		}
		else {
			// Matching is exact and case-sensitive.
			for (int i=0; i< enumeration.length; i++) {
				if (value.equals(enumeration[i])) {
					result = true; return result;
				}
			}
		}
		return result;
	}
	
	/** Insert rowSetMapping under a given RowSet Key into the given Map; share key for a list if already present
	 * 
	 * @param rowSetKey - key to select target row in map
	 * @param rsm - RowSetMapping to be inserted
	 * @param rowSetMappings - Map from rowSet keys to lists of RowSetMappings
	 */
	public static void putRowSetMapping(String rowSetKey, RowSetMapping rsm, HashMap rowSetMappings) {
		// Several mappings can share one rowSet key, so each key holds a list in insertion order.
		if (rowSetMappings.containsKey(rowSetKey)) {
			ArrayList rowSetMappingList = (ArrayList)rowSetMappings.get(rowSetKey);
			rowSetMappingList.add(rsm);
			rowSetMappings.put(rowSetKey, rowSetMappingList);
		}
		else {
			ArrayList rowSetMappingList = new ArrayList();
			rowSetMappingList.add(rsm);
			rowSetMappings.put(rowSetKey, rowSetMappingList);
		}
	}

	/** Return a unique feature key, which is formed from the project resource path of the document containing the resolved
	 * feature, plus the named path from the root of the containment graph to that feature.
	 * 
	 * @see createNamedPathStringToFeature
	 * 
	 * @param feature - XSDElementDeclaration or XSDAttributeDeclaration
	 * @return String concatenating resource path and named path to the given feature.
	 */
	public static String createFeatureKey(XSDFeature feature) {
		String featureKey = null;
		StringBuffer sb = new StringBuffer();
		// The resolved feature is used so that an element or attribute reference and the
		// declaration it points to produce the same key.
		XSDFeature resolvedFeature = feature.getResolvedFeature();
		// Key format is the resource path, a space, then the named path. For example: "/Proj/a.xsd
		// /order/@id".
		sb.append(getProjectResourcePath(resolvedFeature))
		  .append(' ')
		  .append(GeneratorUtility.createNamedPathStringToFeature(resolvedFeature));
		featureKey = sb.toString();

		//trace the created key
		if (AXSDMappingPlugin.getTraceManager().isTraceable("editors",Level.FINEST)) {
			AXSDMappingPlugin.getTraceManager().logp(Level.FINEST,CLASSNAME,"createFeatureKey()","key:{0}", featureKey);
		}
		return featureKey;
	}
	
	/** Create a string representing the names of containing components of the given feature; this is a string representing a path from the ancestral
	 * component that is the root of the containment graph down to the given feature.  This is used by the createFeatureKey routine above.
	 * 
	 * @param feature -XSDFeature
	 * @return string with abbreviated path
	 */
	public static String createNamedPathStringToFeature(XSDFeature feature) {
		// The container chain is walked from the feature up to the root, so a stack reverses it
		// into root-first order.
		Stack nameStack = new Stack();
		XSDConcreteComponent currentComponent = null;
		StringBuffer sb = new StringBuffer();
		// A leading '@' keeps an attribute's key distinct from an element with the same name at
		// the same place.
		if (feature instanceof XSDAttributeDeclaration)
			sb.append('@');
		sb.append(feature.getQName());
		nameStack.push(sb.toString());
		sb.delete(0,sb.length());
		currentComponent = feature.getContainer();
		while (currentComponent != null) {
			if (currentComponent instanceof XSDNamedComponent) {
				XSDNamedComponent namedComponent = (XSDNamedComponent)currentComponent;
				String name = namedComponent.getQName();
				// Unnamed or blank-named containers, such as anonymous types, add no step to the
				// path.
				if ((name != null) && (!name.trim().equals(""))) {
					nameStack.push(name);
				}
			}
			currentComponent = currentComponent.getContainer();
		}
		// The result always starts with '/'. For an attribute id inside element order with an
		// anonymous type, the path is "/order/@id".
		sb.append('/');
		while (!nameStack.empty()) {
			sb.append((String)nameStack.pop());
			if (!nameStack.empty())
				sb.append('/');
		}
		return sb.toString();
	}

	/** Return the relative path into the project, qualifed with the project name in string form.
	 * 
	 * @param component - XSDConcreteComponent
	 * @return path of resource into project
	 */
	public static String getProjectResourcePath(XSDConcreteComponent component) {
		return getProjectResourcePath(component.eResource());
	}

	/** Return the workspace resource containing the given component.
	 * 
	 * @param component - XSDConcreteComponent
	 * @return workspace resource, or null if not found
	 */
	public static IResource getProjectResource(XSDConcreteComponent component) {
		String path = getProjectResourcePath(component.eResource());
		// This relies on the path from getProjectResourcePath being workspace-relative. findMember
		// returns null when nothing exists at that path.
		return ResourcesPlugin.getWorkspace().getRoot().findMember(new Path(path));
	}

	/** Return the relative path into the project, qualifed with the project name in string form.
	 * 
	 * @param resource - Resource (typically obtained from eResource of the XSDConcreteComponent)
	 * @return path of resource into project
	 */
	public static String getProjectResourcePath(Resource resource) {
		StringBuffer sb = new StringBuffer();
		URI uri = resource.getURI();
		// The first URI segment is skipped so the result starts at the project. For example,
		// platform:/resource/Proj/xsd/a.xsd has segments resource, Proj, xsd and a.xsd, giving
		// "/Proj/xsd/a.xsd".
		for (int i=0; i<uri.segmentCount(); i++) {
			if (i == 0)
				continue;
			else {
				sb.append('/');
				sb.append(uri.segment(i));
			}
		}
		return sb.toString();
	}

	/** The root elements must come from the primary document and are used as the sole basis for the recursion.  Loop on root elements in order,
	 * recursing as one would if this were a schema annotate application
	 *
	 * @param resourceSet - set of schema documents comprising the infoset of interest.
	 * @param result - generator result object in which generator messages may be added if necessary.
	 * @return - set of feature keys corresponding to high-level root elements in the primary document.
	 */
	public static HashSet getRootElementKeysForPrimaryDocument(ResourceSet resourceSet, GeneratorResult result) {
		HashSet rootElementKeys = new HashSet();
		XSDSchema primarySchemaDoc = getPrimarySchemaDocument(resourceSet);
		if (primarySchemaDoc != null) {
			EList elementDecls = primarySchemaDoc.getElementDeclarations();
			Iterator itr = elementDecls.iterator();
			while (itr.hasNext()) {
				XSDElementDeclaration eDecl = (XSDElementDeclaration)itr.next();
				//we want root elements in primary document only
				if (eDecl.getSchema() == primarySchemaDoc) {
					rootElementKeys.add(createFeatureKey(eDecl));
				}
			}
		}
		else {
			//no primary schema document could be obtained
			Resource resource = (Resource)resourceSet.getResources().get(0);
			//pull up the primary resource in message
			GeneratorMessage gm = new GeneratorMessage(NLS.bind(MappingScenarioAXSDResources.loading_error_generic,
			                new String[] {getProjectResourcePath(resource)}),
						MappingScenarioAXSDResources.loading_error_generic,
						1);
			result.add(gm);
		}
		return rootElementKeys;
	}

	/** Retrieve the xsdSchema form of the primary document, which is the first schema in the ResourceSet.
	 * 
	 * @param resourceSet -ResourceSet
	 * @return XSDSchema or null if trouble encountered
	 */
	public static XSDSchema getPrimarySchemaDocument(ResourceSet resourceSet) {
		XSDSchema xsdSchema = null;
		// The primary document is by convention the first resource loaded into the set, as
		// loadInfosetResources does. A non-XSD first resource yields null.
		Resource resource = (Resource)resourceSet.getResources().get(0);
		if (resource instanceof XSDResourceImpl) {
			XSDResourceImpl xsdResource = (XSDResourceImpl)resource;
			xsdSchema = xsdResource.getSchema();
		}
		return xsdSchema;
	}
	
	/** Retrieve the name component of the rootElement step of the location path.
	 * 
	 * @param rsm - RowSetMapping
	 * @return name component of the rootElement step of the location path.
	 */
	public static String getLocationPathRootElementName(RowSetMapping rsm) {
		String rootElementName = null;
		String locationPath = rsm.getLocationPath();
		if (locationPath != null) {
			// Only the first step of the location path is taken as the root element name. A
			// mapping without a path returns null.
			rootElementName = new IXPath(rsm.getLocationPath()).getPathElm(0);
		}
		return rootElementName;
	}


	/** Return a string formed from the target namespace and the name of the root element in the given path.
	 * 
	 * @param pathStack - holds the current path of AXSD elements
	 * @return String concatenating target namespace and root element name
	 */
	public static String getRootElementNamespaceAndLocalName(PathStack pathStack) {
		XSDElementDeclaration rootElementDecl = pathStack.getRootElementInPath();
		// String.valueOf turns a null target namespace into the text "null", so elements with no
		// namespace still get a stable key such as "null order".
		return new StringBuilder(String.valueOf(rootElementDecl.getTargetNamespace())).append(' ').append(rootElementDecl.getName()).toString();
	}

	/** Return a value indicating whether this PathStack is pertinent to the decomposition.
	 *  
	 * @param pathStack - current path
	 * @param rootElementKeys - set of high-level root elements against which to filter
	 * @return true if the root element of the path is among the given root element keys, false otherwise
	 */
	public static boolean isPertinentMapping(PathStack pathStack, HashSet rootElementKeys) {
		XSDElementDeclaration elementDecl = pathStack.getRootElementInPath();
		// Pertinence is decided by key equality with the set from
		// getRootElementKeysForPrimaryDocument, so both sides must be built with createFeatureKey.
		String featureKey = createFeatureKey(elementDecl);
		return (rootElementKeys.contains(featureKey));
	}

	/** Return a value indicating whether this feature is pertinent to the decomposition.
	 *  
	 * @param feature - feature to check
	 * @param rootElementKeysForPrimaryDocument - set of high-level root elements against which to filter
	 * @return true if the key of the feature is among the given root element keys, false otherwise
	 */
	public static boolean isPertinentFeature(XSDFeature feature, HashSet rootElementKeysForPrimaryDocument) {
		String key = GeneratorUtility.createFeatureKey(feature);
		return (rootElementKeysForPrimaryDocument.contains(key));
	}
	
	/** Record in the mapping annotations whether the mapping specification has been loaded.
	 * 
	 * @param mapping
	 * @param isLoaded
	 */
	public static void setMappingSpecLoaded(MSLMappingSpecification mapping, boolean isLoaded) {
		EMap annotations = mapping.getAnnotations();
		// The flag is stored as the string "true" or "false" under the sql:loaded annotation key.
		annotations.put("sql:loaded", Boolean.toString(isLoaded));
	}
	
	/** Given a mappingSpecification, indicate whether the mapping has been loaded or not, which is reflected in the
	 * annotation with key sql:loaded
	 * 
	 * @param mapping - mapping specification
	 * @return annotation indicating whether the mapping specification has been loaded or not
	 */
	public static boolean isMappingSpecLoaded(MSLMappingSpecification mapping) {
		boolean isLoaded = false;
		EMap annotations = mapping.getAnnotations();
		String isLoadedValue = (String)annotations.get("sql:loaded");
		if (isLoadedValue != null) {
			// Boolean.valueOf gives true only for "true" ignoring case. Any other stored text,
			// like a missing key, reads as not loaded.
			isLoaded = Boolean.valueOf(isLoadedValue).booleanValue();
		}
		return isLoaded;
	}
	
    /**
     * This expects the first output of the map object to be a Table. The name is unqualified,
     * without schema.
     */
    public static String getTargetUnqualifiedTableName(MSLMappingSpecification mapping) {
    	return ((Table)mapping.getMapObject().getOutputs().get(0)).getName();
    }
    
    /**
     * Returns the name of the schema that owns the first output table.
     */
    public static String getTargetSchemaName(MSLMappingSpecification mapping) {
    	return ((Table)mapping.getMapObject().getOutputs().get(0)).getSchema().getName();
    }
    
    /**
     * Parts that are present are joined with dots in the order path, rowSet, column. For example,
     * "/order.T1.C1". If column is absent, a trailing dot remains, as in "/order.T1.". The
     * mappingMSLid argument is not used in the result.
     */
    public static String createAXSDMappingID( RowSetMapping rsm, String mappingMSLid) {
        String axsdMappingID = "";
        // A null mapping yields null rather than an empty identifier.
        if( rsm==null){
        	return null;
        }
        if (rsm.getLocationPath() != null )
          axsdMappingID += rsm.getLocationPath()+".";
        if( rsm.getRowSet() != null ) 
          axsdMappingID += rsm.getRowSet()+".";
        if( rsm.getColumn() != null )
          axsdMappingID += rsm.getColumn();
        return axsdMappingID;
    }    
}
