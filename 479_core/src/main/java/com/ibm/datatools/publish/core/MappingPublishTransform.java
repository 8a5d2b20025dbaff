package com.ibm.datatools.publish.core;

import com.ibm.ccl.erf.core.IPublisherContext;
import com.ibm.ccl.erf.core.PublishMode;
import com.ibm.ccl.erf.core.exception.PublishRuntimeException;
import com.ibm.ccl.erf.core.internal.utils.ResourceUtilities;
import com.ibm.datatools.metadata.discovery.result.DiscoveryAnnotationObject;
import com.ibm.datatools.metadata.mapping.model.MSLCondition;
import com.ibm.datatools.metadata.mapping.model.MSLFunction;
import com.ibm.datatools.metadata.mapping.model.MSLJoin;
import com.ibm.datatools.metadata.mapping.model.MSLMappingRoot;
import com.ibm.datatools.metadata.mapping.model.MSLMappingRootHelper;
import com.ibm.datatools.metadata.mapping.model.MSLMappingRootSpecification;
import com.ibm.datatools.metadata.mapping.model.MSLMappingSpecification;
import com.ibm.datatools.metadata.mapping.model.MSLPath;
import com.ibm.datatools.metadata.mapping.model.MSLResourceSpecification;
import com.ibm.datatools.metadata.mapping.model.MSLSort;
import com.ibm.datatools.metadata.mapping.model.SortType;
import com.ibm.datatools.publish.core.l10n.PublishResourceManager;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.text.DateFormat;
import java.text.MessageFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Set;

import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IWorkspaceRoot;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Path;
import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.EMap;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.core.runtime.Assert;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * The MappingPublishTransform will transform a MappingModel into a DOM document.
 */
public class MappingPublishTransform extends DataModelPublishTransform {
	Element docRootElement = null;
	int num_mapping_groups = 0;
	int num_discovered_mapping = 0;
	boolean hasDiscoveryInfo = true;
	HashMap pathToAbbreviation = new HashMap();
	
	static String sourceHeaderGeneric = PublishResourceManager.PUBLISH_MSL_MAPPING_SOURCE_HEADER_GENERIC;
	static String sourceHeaderTable = PublishResourceManager.PUBLISH_MSL_MAPPING_SOURCE_HEADER_TABLE;
	static String sourceHeaderColumn = PublishResourceManager.PUBLISH_MSL_MAPPING_SOURCE_HEADER_COLUMN;
	static String sourceHeaderEntity = PublishResourceManager.PUBLISH_MSL_MAPPING_SOURCE_HEADER_ENTITY;
	static String sourceHeaderAttribute = PublishResourceManager.PUBLISH_MSL_MAPPING_SOURCE_HEADER_ATTRIBUTE;
	
	static String targetHeaderGeneric = PublishResourceManager.PUBLISH_MSL_MAPPING_TARGET_HEADER_GENERIC;
	static String targetHeaderTable = PublishResourceManager.PUBLISH_MSL_MAPPING_TARGET_HEADER_TABLE;
	static String targetHeaderColumn = PublishResourceManager.PUBLISH_MSL_MAPPING_TARGET_HEADER_COLUMN;
	static String targetHeaderEntity = PublishResourceManager.PUBLISH_MSL_MAPPING_TARGET_HEADER_ENTITY;
	static String targetHeaderAttribute = PublishResourceManager.PUBLISH_MSL_MAPPING_TARGET_HEADER_ATTRIBUTE;
	
	static String rootHeaderSchema = PublishResourceManager.PUBLISH_MSL_MAPPING_ROOT_HEADER_SCHEMA;
	static String rootHeaderPackage = PublishResourceManager.PUBLISH_MSL_MAPPING_ROOT_HEADER_PACKAGE;
	static String rootHeaderElement = PublishResourceManager.PUBLISH_MSL_MAPPING_ROOT_HEADER_ELEMENT;
	static String rootHeaderGeneric = PublishResourceManager.PUBLISH_MSL_MAPPING_ROOT_HEADER_GENERIC;
	
	/* Element types */
	private static final String ELEMENT_TYPE_MAPPINGROOT = "mappingRoot";
	private static final String ELEMENT_TYPE_MAPPINGGROUP = "mappingGroup";
	private static final String ELEMENT_TYPE_MAPPING = "mapping";
	private static final String ELEMENT_TYPE_INPUT = "input";
	private static final String ELEMENT_TYPE_OUTPUT = "output";
	
	private static final String ATTRIBUTE_LOCATION = "location";
	private static final String ATTRIBUTE_ID = "id";
	private static final String ATTRIBUTE_INDEX = "index";
	private static final String ATTRIBUTE_TARGET_TABLE = "targetTable";
	private static final String ATTRIBUTE_MAPPING_TARGET_HEADER = "mapTargetHearder";
	private static final String ATTRIBUTE_MAPPING_SOURCE_HEADER = "mapSourceHearder";
	private static final String ATTRIBUTE_PATH = "path";
	private static final String ATTRIBUTE_DATE = "date";
	
	/* Discovery Information */
	private static final String ELEMENT_TYPE_ANNOTATIONS = "annotations";
	private static final String ELEMENT_TYPE_DISCOVERY = "discoveryStatistics";
 	private static final String ELEMENT_TYPE_DOCUMENTATION = "documentation";
	private static final String ATTRIBUTE_KEY = "key";
	private static final String ATTRIBUTE_VALUE = "value";
	
	private static final String ATTRIBUTE_TYPE = "type";
	
	private static final String ELEMENT_TYPE_ROOTINPUT = "rootInput";
	private static final String ELEMENT_TYPE_ROOTOUTPUT = "rootOutput";
	private static final String ELEMENT_TYPE_DISCOVEREDMAPPING = "discoveredMapping";
	private static final String ELEMENT_TYPE_JOIN = "join";
	private static final String ELEMENT_TYPE_SORT = "sort";
	private static final String ELEMENT_TYPE_FILTER = "filter";
	private static final String ELEMENT_TYPE_TRANSFORMATION = "transformation";
	
	private static final String ATTRIBUTE_SIZE = "size";
	private static final String ATTRIBUTE_LASTMODIFIED = "lastModified";
	private static final String ELEMENT_TYPE_ROOT = "rootObject";
	private static final String ATTRIBUTE_NAME = "name";
	private static final String ATTRIBUTE_ABBREVIATION = "abbreviation";
	private static final String ATTRIBUTE_HEADER = "header";

	/**
	 * Initialize the MappingPublishTransform.
	 * @param mode A PublishMode object defining the format in witch the model will be published.
	 * @param doc A Document to host the publishing result.
	 * @param model The mapping model to be transformed.
	 * @param context The context used by the transformation.
	 */
	public MappingPublishTransform(PublishMode mode, Document doc, EObject model, IPublisherContext context) {
		super(mode, doc, model, context);
	}

	
	/**
	 * This is a mandatory method defined in DataModelPublishTransform
	 */
	protected String getElementType(Object object) {
		return "";
	}
	
	protected void generateDocument(EObject eObject, IPublisherContext context) {
		generateMappingDocument(eObject, context, true);
	}
	
	/**
	 * This method is responsible for converting the Mapping model (eObject) into a 
	 * DOM document hosting the resulting transformation.
	 * The progress monitor is taken from the context this transform was created with.
	 * @param eObject The eObject representing the root of a mapping model.
	 * @param publisherContext The context passed by the caller.
	 * @param hasDiscoveryInfo whether discovered mappings and discovery statistics are published.
	 */
	public void generateMappingDocument(Object eObject, IPublisherContext publisherContext, boolean hasDiscoveryInfo) {

		// The caller must pass the root of a mapping model; anything else fails this assertion
		// before the document is touched.
		Assert.isTrue(eObject instanceof MSLMappingRoot); 
		// This is stored on the instance because createAnnotations reads it later to decide
		// whether discovery statistics are emitted.
		this.hasDiscoveryInfo = hasDiscoveryInfo;
		MSLMappingRoot mslMappingRoot = (MSLMappingRoot)eObject;
	
		//create mapping root
		docRootElement = document.createElement(ELEMENT_TYPE_MAPPINGROOT);
		document.appendChild(docRootElement);		
		// Get the current system date for writing out to the publish doc
		Date date = new Date();
		// The date uses the default locale's medium style, so the text of this attribute varies
		// with the platform locale.
		String formattedDate = DateFormat.getDateInstance(DateFormat.MEDIUM).format(date);
		docRootElement.setAttribute(ATTRIBUTE_DATE, formattedDate);
		
		// create msf file info
		createMSFFileInfo(docRootElement, mslMappingRoot);

		MSLMappingRootSpecification mappingRootSpec = ((MSLMappingRootHelper)((MSLMappingRoot)mslMappingRoot).getHelper()).getSpecification();
		EList childMappings = mappingRootSpec.getChildren();
		
		// The monitor is optional. Every use below is guarded, so a context without one still
		// produces the full document.
		IProgressMonitor monitor = (IProgressMonitor) context.getPropertyValue("PROGRESS_MONITOR");
		boolean bIsCancelled = false;
		if(monitor != null) {
			// Markup monitor for the start of this specific operation
			monitor.done();
			monitor.beginTask(PublishResourceManager.PROGRESS_TRANSFORMING_MAPPING, childMappings.size());
		}

		EList rootOutputs = mappingRootSpec.getOutputs();
		// Root outputs are emitted before root inputs, and that order is kept in the document.
		createRootOutputs(docRootElement, rootOutputs);
		
		EList rootInputs = mappingRootSpec.getInputs();
		createRootInputs(docRootElement, rootInputs);
		
		int count = 0; // used for progress messaging
		// Cancellation is only recorded; the loop still visits every child, so a cancelled run
		// yields a complete document but skips the final monitor reset.
		for (int i = 0; (childMappings.size() > i); i++) {
			// Update the progress monitor with details on the item that will be processed
			if (monitor != null) {
				String format = PublishResourceManager.PROGRESS_ITEM_DETAILS;
				String message = MessageFormat.format(format, new Object[]{Integer.toString(++count), Integer.toString(childMappings.size())});
				monitor.subTask(message);
			}
			
			MSLMappingSpecification mappingSpec = (MSLMappingSpecification)childMappings.get(i);
			EList grandChildMappings = mappingSpec.getChildren();
			// A child with its own children becomes a mapping group. A leaf child becomes a
			// discovered mapping, and a leaf is dropped entirely when discovery info is off.
			if (grandChildMappings.size()>0) {
				// mappings with children are captured as mapping groups
				createMappingGroup(mappingSpec, grandChildMappings, docRootElement);
			} else {
				// only create discovered mappings if discovery info is available
				if (hasDiscoveryInfo) {
					createDiscoveredMapping(mappingSpec, docRootElement);
				}
			}
			
			// Be sure to do a mark for at least each childMapping, regardless of the contents. As such, do
			// it here and not embedded in any of the above logic.
			if (monitor != null) {
				monitor.worked(1);
				bIsCancelled = monitor.isCanceled();
			}
		}
		
		// reset the progress monitor
		if (monitor != null && !bIsCancelled) {
			monitor.done();
			monitor.beginTask(PublishResourceManager.PROGRESS_TRANSFORMING_MAPPING, IProgressMonitor.UNKNOWN);
			String subtask = PublishResourceManager.PROGRESS_GENERATING_CONTENTS;
			monitor.subTask(subtask);
		}
	}

	
	
	/**
	 * Create the root inputs elements for a given mapping root.
	 * 
	 * @param docRootElement the document root element.
	 * @param rootInputs the list of MSLResourceSpecifications providing the input information.
	 */
	private void createRootInputs(Element docRootElement, EList rootInputs) {
		// Groups root names by resource location so each location gets one rootInput element
		// holding all its roots. Hashtable rejects null keys, so a specification with a null
		// location throws here.
		Hashtable fileToRoots = new Hashtable();
		for (int i = 0; i < rootInputs.size(); i++) {
			MSLResourceSpecification mslResourceSpec = (MSLResourceSpecification)rootInputs.get(i);
			String location = mslResourceSpec.getLocation();
			String rootName = mslResourceSpec.getRoot();
			// This does the same as fileToRoots.containsKey(location), since it compares keys with
			// equals.
			if (!containsKeyValue(fileToRoots,location)) {
				EList rootList = new BasicEList();
				rootList.add(rootName);
				fileToRoots.put(location,rootList);
			} else {
				EList rootList = (EList)fileToRoots.get(location);
				rootList.add(rootName);
			}
			
		}
		if (!fileToRoots.isEmpty()) {
			// Hashtable iteration order is unspecified, so rootInput elements need not follow the
			// model's order. Roots within one location do keep their order.
			Set keySet = fileToRoots.keySet();
			Iterator itrKeys = keySet.iterator();
			while (itrKeys.hasNext()) {
				String location = (String)itrKeys.next();
				EList rootList = (EList)fileToRoots.get(location);
				// Create the roopinput node
				Element inputElement = document.createElement(ELEMENT_TYPE_ROOTINPUT);
				docRootElement.appendChild(inputElement);
				inputElement.setAttribute(ATTRIBUTE_LOCATION,location);
				Iterator itrRoots = rootList.iterator();
				// Add the roots
				while (itrRoots.hasNext()) {
					String rootName = (String)itrRoots.next();
					Element rootElement = document.createElement(ELEMENT_TYPE_ROOT);
					inputElement.appendChild(rootElement);
					rootElement.setAttribute(ATTRIBUTE_NAME,rootName);
					addRootHeader(rootElement, location);
				}
			}
		}
	}
	
		
	/**
	 * Create the root outputs elements for a given mapping root.
	 * 
	 * @param docRootElement the document root element.
	 * @param rootOutputs the list of MSLResourceSpecifications providing the output information.
	 */
	private void createRootOutputs(Element docRootElement, EList rootOutputs) {
		// Same grouping as createRootInputs, but it produces rootOutput elements.
		Hashtable fileToRoots = new Hashtable();
		for (int i = 0; i < rootOutputs.size(); i++) {
			MSLResourceSpecification mslResourceSpec = (MSLResourceSpecification)rootOutputs.get(i);
			String location = mslResourceSpec.getLocation();
			String rootName = mslResourceSpec.getRoot();
			if (!containsKeyValue(fileToRoots,location)) {
				EList rootList = new BasicEList();
				rootList.add(rootName);
				fileToRoots.put(location,rootList);
			} else {
				EList rootList = (EList)fileToRoots.get(location);
				rootList.add(rootName);
			}
			
		}
		if (!fileToRoots.isEmpty()) {
			Set keySet = fileToRoots.keySet();
			Iterator itrKeys = keySet.iterator();
			while (itrKeys.hasNext()) {
				String location = (String)itrKeys.next();
				EList rootList = (EList)fileToRoots.get(location);
				// Create the rootoutput node
				Element outputElement = document.createElement(ELEMENT_TYPE_ROOTOUTPUT);
				docRootElement.appendChild(outputElement);
				outputElement.setAttribute(ATTRIBUTE_LOCATION,location);
				Iterator itrRoots = rootList.iterator();
				// Add the roots
				while (itrRoots.hasNext()) {
					String rootName = (String)itrRoots.next();
					Element rootElement = document.createElement(ELEMENT_TYPE_ROOT);
					outputElement.appendChild(rootElement);
					rootElement.setAttribute(ATTRIBUTE_NAME,rootName);
					addRootHeader(rootElement, location);
				}
			}
		}
	}

	/**
	 * Determines the appropriate root header for inputs/outputs depending on the location.
	 * @param element element on which to add the header
	 * @param unmodifedFullPath location of input/output
	 */
	private void addRootHeader(Element element, String unmodifedFullPath) {
		// The generic header is the fallback. The checks run in order, so a path containing both
		// "dbm" and "ldm" is treated as DBM.
		String sourceHeader = rootHeaderGeneric;
		if (isDBM(unmodifedFullPath)) {
			sourceHeader = rootHeaderSchema;
		} else if (isLDM(unmodifedFullPath)) {
			sourceHeader = rootHeaderPackage;
		} else if (isXSD(unmodifedFullPath)) {
			sourceHeader = rootHeaderElement;
		}
		element.setAttribute(ATTRIBUTE_HEADER, sourceHeader);
	}

	/**
	 * Checks whether the table already has a key equal to the given location.
	 * @param fileToRoots map from location to root names
	 * @param location location to look for
	 * @return true if a key equals the location
	 */
	private boolean containsKeyValue(Hashtable fileToRoots, String location) {
		String key;
		Set keySet = fileToRoots.keySet();
		Iterator itrKeys = keySet.iterator();
		while (itrKeys.hasNext()){
			key = (String)itrKeys.next();
			if (key.equals(location)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Create a discoveredMapping node for the given mappingSpec
	 * 
	 * @param discoveredMappingSpec the MSLMappingSpecification providing the discovered mapping information.
	 * @param docRootElement the document root element.
	 */
	private void createDiscoveredMapping(MSLMappingSpecification discoveredMappingSpec, Element docRootElement) {
		// Discovered mappings sit directly under the document root and never see group
		// abbreviations, because pathToAbbreviation is empty outside createMappingGroup.
		Element discoveredMappingElement = document.createElement (ELEMENT_TYPE_DISCOVEREDMAPPING);
		docRootElement.appendChild(discoveredMappingElement);
		// The counter lives on the instance and is never reset. Indices start at 1 and give ids
		// such as "_DM_1", "_DM_2", and a second call on the same instance continues the
		// numbering.
		num_discovered_mapping++;
		
		discoveredMappingElement.setAttribute(ATTRIBUTE_INDEX, String.valueOf(num_discovered_mapping));
		discoveredMappingElement.setAttribute(ATTRIBUTE_ID, "_DM_" + String.valueOf(num_discovered_mapping));
		// create outputs
		EList outputs = discoveredMappingSpec.getOutputs();
		createOutputs(discoveredMappingElement,outputs, false,false);
		
		// create inputs
		EList inputs = discoveredMappingSpec.getInputs();
		createInputs(discoveredMappingElement,inputs,false,false);
		
		// create refinements
		EList refinements = discoveredMappingSpec.getRefinements();
		createRefinements(discoveredMappingElement, refinements);

		// create child annotations
		EMap annotationsMap = discoveredMappingSpec.getAnnotations();
		createAnnotations (discoveredMappingElement,annotationsMap);
	}

	/**
	 * Create annotation elements for a mapping node.
	 * @param mappingElement the element to append the annotations to
	 * @param annotaionsMap the annotations map.
	 */
	private void createAnnotations(Element mappingElement, EMap annotaionsMap) {
		// Each annotation produces at most one element. Discovery annotations are silently dropped
		// when hasDiscoveryInfo is false. Documentation annotations are recognised after trimming
		// the key, and everything else becomes a generic annotations element.
		Set keys = annotaionsMap.keySet();
		Iterator itrKeys = keys.iterator();
		while (itrKeys.hasNext()) {
			String key = (String) itrKeys.next();
			String value = (String) annotaionsMap.get(key);         
			Element annotationsElement = null;
			if (DiscoveryAnnotationObject.isDiscoveryAnnotation(key)) {
				// capture discovery specific annotations 
				if (hasDiscoveryInfo) {
					annotationsElement = document.createElement(ELEMENT_TYPE_DISCOVERY);
				}
			} else if (isDocumentationAnnotation(key)) { 
				annotationsElement = document.createElement(ELEMENT_TYPE_DOCUMENTATION);
			} else {
				// general all purpose annotations
				annotationsElement = document.createElement(ELEMENT_TYPE_ANNOTATIONS);
			}
			if (annotationsElement != null) {
				mappingElement.appendChild(annotationsElement);
				annotationsElement.setAttribute(ATTRIBUTE_KEY, key);
				annotationsElement.setAttribute(ATTRIBUTE_VALUE, value);
			}
		}
	}

	/**
	 * @param mappingElement
	 * @param outputs
	 * @param addToAbbreviations 
	 * @param isMappingGroup set to true if mapping group
	 * @return the full xpath of the last output
	 */
	private String createOutputs(Element mappingElement, EList outputs, boolean addToAbbreviations, boolean isMappingGroup) {
		// The method returns the path of the last output, or "" when there are no outputs, so it
		// never returns null.
		String fullxpath="";
		for (int i = 0; i < (outputs.size()); i++) {
			MSLPath mappingPath = (MSLPath)outputs.get(i);
			fullxpath = mappingPath.getFullXPath();
			// The full xpath is maintained as unmodified value while header is created.
			// This header is determined based on the unmodified full xpath value.
			String unmodifedFullPath = fullxpath;
			if (!addToAbbreviations) {
				fullxpath = shortenValueWithAbbreviations(fullxpath);
			}
			Element outputElement = document.createElement (ELEMENT_TYPE_OUTPUT);
			mappingElement.appendChild(outputElement);
			outputElement.setAttribute (ATTRIBUTE_PATH, fullxpath);
			// Group outputs are registered with an empty abbreviation, so later references to
			// "<outputPath>/" are simply removed. For example, "/T/COL" becomes "COL".
			if (addToAbbreviations) {
				pathToAbbreviation.put(fullxpath,"");
				outputElement.setAttribute(ATTRIBUTE_ABBREVIATION,(String)pathToAbbreviation.get(fullxpath));
 			}
			addOutputHeader(outputElement, unmodifedFullPath, isMappingGroup) ;
		}
		return fullxpath;
	}
	
	/**
	 * @param mappingElement
	 * @param inputs
	 * @param addToAbbreviations
	 * @param isMappingGroup set to true if mapping group
	 */
	private void createInputs(Element mappingElement, EList inputs, boolean addToAbbreviations, boolean isMappingGroup) {
		for (int i = 0; i < (inputs.size()); i++) {
			MSLPath mappingPath = (MSLPath)inputs.get(i);
			String fullxpath = mappingPath.getFullXPath();
			// The full xpath is maintained as unmodified value while header is created.
			// This header is determined based on the unmodified full xpath value.
			String unmodifedFullPath = fullxpath;
			// Child paths are shortened using whatever the enclosing group has registered in
			// pathToAbbreviation.
			if (!addToAbbreviations) {
				fullxpath = shortenValueWithAbbreviations(fullxpath);
			}
			Element inputElement = document.createElement (ELEMENT_TYPE_INPUT);
			mappingElement.appendChild(inputElement);
			inputElement.setAttribute(ATTRIBUTE_PATH,fullxpath);
			if (addToAbbreviations) {
				// Group inputs are numbered from the current map size. With two inputs on an empty
				// map they become "S1" and "S2", so "/db/A/X" shortens to "S1.X" when "/db/A" was
				// the first input.
				pathToAbbreviation.put(fullxpath,"S"+String.valueOf(pathToAbbreviation.size()+1));
 				inputElement.setAttribute(ATTRIBUTE_ABBREVIATION,(String)pathToAbbreviation.get(fullxpath));
			}
			addInputHeader(inputElement,unmodifedFullPath, isMappingGroup) ;
		}
	}

	/**
	 * Adds a source header to input element depending on the object type of the full path 
	 * @param inputElement
	 * @param unmodifedFullPath 
	 * @param isMappingGroup set to true if mapping group
	 */
	private void addInputHeader(Element inputElement, String unmodifedFullPath, boolean isMappingGroup) {
		// Input headers depend on the level of the element: a group's own inputs get table or
		// entity headers, and leaf mappings get column or attribute headers. XSD paths keep the
		// generic header.
		String sourceHeader = sourceHeaderGeneric;
		if (isDBM(unmodifedFullPath) ) {
			if (isMappingGroup) {
				sourceHeader = sourceHeaderTable;
			} else {
				sourceHeader = sourceHeaderColumn;
			}
		} else if (isLDM(unmodifedFullPath)) {
			if (isMappingGroup) {
				sourceHeader = sourceHeaderEntity;
			} else {
				sourceHeader = sourceHeaderAttribute;
			}
		}
		inputElement.setAttribute (ATTRIBUTE_MAPPING_SOURCE_HEADER, sourceHeader);
	}
	
	/**
	 * Adds a target header to output element depending on the object type of the full path 
	 * @param outputElement
	 * @param unmodifedFullPath 
	 * @param isMappingGroup set to true if mapping group
	 */
	private void addOutputHeader(Element outputElement, String unmodifedFullPath, boolean isMappingGroup) {
		// This mirrors addInputHeader for target headers.
		String targetHeader = targetHeaderGeneric;
		if (isDBM(unmodifedFullPath) ) {
			if (isMappingGroup) {
				targetHeader = targetHeaderTable;
			} else {
				targetHeader = targetHeaderColumn;
			}
		} else if (isLDM(unmodifedFullPath)) {
			if (isMappingGroup) {
				targetHeader = targetHeaderEntity;
			} else {
				targetHeader = targetHeaderAttribute;
			}
		}
		outputElement.setAttribute (ATTRIBUTE_MAPPING_TARGET_HEADER, targetHeader);
	}

	/**
	 * Create the mappingGroup node and iterate through all the child table mappings to create the
	 * mapping nodes.
	 * 
	 * @param mappingGroupSpec
	 * @param childMappings
	 * @param docRootElement
	 */
	private void createMappingGroup(MSLMappingSpecification mappingGroupSpec, EList childMappings, Element docRootElement) {
		Element mappingGroupElement;
		mappingGroupElement = document.createElement(ELEMENT_TYPE_MAPPINGGROUP);
		docRootElement.appendChild(mappingGroupElement);
		
		// The group counter is also instance-wide and gives ids "_MG_1", "_MG_2" and so on.
		num_mapping_groups++;
		mappingGroupElement.setAttribute(ATTRIBUTE_ID, "_MG_" + String.valueOf(num_mapping_groups));
		// The map is cleared first so abbreviations from a previous group cannot leak into this
		// one. Inputs are registered before outputs, so only inputs take up S numbers.
		pathToAbbreviation.clear();
		
		// create parent inputs
		EList inputs = mappingGroupSpec.getInputs();
		createInputs(mappingGroupElement, inputs, true, true);
		
		// create parent outputs
		EList outputs = mappingGroupSpec.getOutputs();
		String targetPath = createOutputs(mappingGroupElement,outputs, true,true);
		// targetPath is never null here. When the group has no outputs it is "", and that empty
		// value is still written.
		if (targetPath!=null) {
			// Only the last path segment is kept. For example, "/db/SCHEMA/ORDERS" gives "ORDERS";
			// a path without "/" is used as is.
			int start = targetPath.lastIndexOf("/");
			if (start!=-1) {
				targetPath = targetPath.substring(start+1);
			}
			mappingGroupElement.setAttribute(ATTRIBUTE_TARGET_TABLE, targetPath);
		}
		
		// create refinements
		EList refinements = mappingGroupSpec.getRefinements();
		createRefinements(mappingGroupElement,refinements);
		
		// create annotations
		EMap annotaionsMap = mappingGroupSpec.getAnnotations();
		createAnnotations (mappingGroupElement, annotaionsMap);
		
		// create mappings
		for (int i=0; i<childMappings.size(); i++) {
			MSLMappingSpecification childMappingSpec = (MSLMappingSpecification)childMappings.get(i);
			Element mappingElement = document.createElement(ELEMENT_TYPE_MAPPING);
			mappingGroupElement.appendChild(mappingElement);
			
			// create outputs
			EList childOutputs = childMappingSpec.getOutputs();
			createOutputs(mappingElement,childOutputs,false,false);
			
			// create inputs
			EList childInputs = childMappingSpec.getInputs();
			createInputs(mappingElement,childInputs,false,false);
			
			// create refinements
			refinements = childMappingSpec.getRefinements();
			createRefinements(mappingElement,refinements);

			// create annotations 
			EMap childAnnotaionsMap = childMappingSpec.getAnnotations();
			createAnnotations (mappingElement,childAnnotaionsMap);
		}
		
		// Cleared again so discovered mappings processed after this group are not shortened with
		// this group's paths.
		pathToAbbreviation.clear();
	}

	/**
	 * Create mapping refinement nodes: joins, sorts, filter, transformation
	 * @param mappingElement
	 * @param refinements
	 */
	private void createRefinements(Element mappingElement, EList refinements) {
		for (int i=0; i<refinements.size(); i++) {
			EObject obj = (EObject)refinements.get(i);
			if (obj instanceof MSLSort) {
				MSLSort sort = (MSLSort)obj;
				// Sort values are written unshortened, unlike joins, filters and functions below.
				// Any other refinement type is ignored.
				String sortValue = sort.toResolvedString();
				Element sortElement = document.createElement(ELEMENT_TYPE_SORT);
				mappingElement.appendChild(sortElement);
				sortElement.setAttribute (ATTRIBUTE_VALUE, sortValue);
				SortType type = sort.getKind();
				sortElement.setAttribute(ATTRIBUTE_TYPE, type.getLiteral());
			} else if (obj instanceof MSLJoin) {
				MSLJoin join = (MSLJoin)obj;
				String joinValue = join.toResolvedString();
				joinValue = shortenValueWithAbbreviations(joinValue);
				Element joinElement = document.createElement(ELEMENT_TYPE_JOIN);
				mappingElement.appendChild(joinElement);
				joinElement.setAttribute (ATTRIBUTE_VALUE, joinValue);
			} else if (obj instanceof MSLCondition) {
				MSLCondition filter = (MSLCondition)obj;
				String filterValue = filter.toResolvedString();
				filterValue = shortenValueWithAbbreviations(filterValue);
				Element filterElement = document.createElement(ELEMENT_TYPE_FILTER);
				mappingElement.appendChild(filterElement);
				filterElement.setAttribute (ATTRIBUTE_VALUE, filterValue);
			} else if (obj instanceof MSLFunction) {
				MSLFunction transformation = (MSLFunction)obj;
				String transformationValue = transformation.toResolvedString();
				transformationValue = shortenValueWithAbbreviations(transformationValue);
				Element transformationElement = document.createElement(ELEMENT_TYPE_TRANSFORMATION);
				mappingElement.appendChild(transformationElement);
				transformationElement.setAttribute (ATTRIBUTE_VALUE, transformationValue);
			}
		}
	}
	
	/**
	 * Shorten any paths when abbreviations exist.
	 * @param value the value in which known path prefixes are replaced by their abbreviations
	 * @return the shortened value
	 */
	private String shortenValueWithAbbreviations(String value){
		String key;
		String abbr;
		// The new String is immediately replaced. Only the copy of value matters.
		String newvalue = new String();
		newvalue = value;
		
		Set keyset = pathToAbbreviation.keySet();
		Iterator itrKeys = keyset.iterator();
		// HashMap order is unspecified, so when one registered path is a prefix of another, which
		// replacement wins can vary.
		while (itrKeys.hasNext()) {
			key = (String)itrKeys.next();
			abbr = (String)pathToAbbreviation.get(key);
			// A non-empty abbreviation is joined with "." and an empty one removes the prefix
			// entirely. Only text followed by "/" matches, so a bare path with no member after it
			// is left unchanged.
			if (abbr.length()>0) {
				abbr+=".";
			}
			key +="/";
			// The search restarts from the beginning after each replacement until no occurrence
			// remains. For example, "/a/T/X = /a/T/Y" with "/a/T"→"S1" gives "S1.X = S1.Y".
			for(int index = newvalue.indexOf(key); index != -1; index = newvalue.indexOf(key)) {
				String start = newvalue.substring(0,index);
				String end = newvalue.substring(index+key.length());
				newvalue = start+abbr+end;
			}			
		}
		return newvalue;
	}
	
	/**
	 * Detects if the path is for a DBM fragment by searching for dbm
	 * in the lowercase form of the path.
	 * @param fullpath a fragment path
	 * @return true if the path contains dbm and 
	 * false if not.
	 */
	private boolean isDBM(String fullpath) {
		// This matches "dbm" anywhere in the path, case-insensitively, not just the file
		// extension.
		if (fullpath.toLowerCase().indexOf("dbm") != -1) {
			return true;
		}
		return false;
	}
	
	/**
	 * Detects if the path is for a LDM fragment by searching for ldm
	 * in the lowercase form of the path.
	 * @param fullpath a fragment path
	 * @return true if the path contains ldm and 
	 * false if not.
	 */
	private boolean isLDM(String fullpath) {
		if (fullpath.toLowerCase().indexOf("ldm") != -1 ) {
			return true;
		}
		return false;
	}
	
	/**
	 * Detects if the path is for a XSD fragment by searching for xsd 
	 * in the lowercase form of the path.
	 * @param fullpath a fragment path
	 * @return true if the path contains xsd and 
	 * false if not.
	 */
	private boolean isXSD(String fullpath) {
		if (fullpath.toLowerCase().indexOf("xsd") != -1) {
			return true;
		}
		return false;
	}
	
	/**
	 * Add the mappingRoot msf file information to the root node.
	 * @param rootNodeElement
	 * @param mslMappingRoot
	 */
	private void createMSFFileInfo(Element rootNodeElement, MSLMappingRoot mslMappingRoot) {
		try {
			// The resource path may be URL-encoded, so it is decoded before the workspace lookup.
			String path = ResourceUtilities.getFilePath(mslMappingRoot.eResource());
			try {
				path = URLDecoder.decode(path, "UTF-8");
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
				DataModelPublishPlugin.getDefault().log(PublishResourceManager.PUBLISH_ERROR_CANNOT_ENCODE_PATH, IStatus.ERROR, e);
				// This inner failure is rethrown and then caught again by the outer handler below,
				// so it is logged twice.
				PublishRuntimeException.throwWrappedException(e);
			}
			IWorkspaceRoot workspace = ResourcesPlugin.getWorkspace().getRoot();
			// findMember returns null for a path not in the workspace. The resulting exception is
			// caught below and rethrown wrapped, which aborts the publish.
			IResource proj_file = workspace.findMember(new Path(path));
			URI uri = URI.createFileURI(proj_file.getLocationURI().getPath());
			if (uri.isFile()) {
				String location = uri.toFileString();
				if (location != null) {
					rootNodeElement.setAttribute(ATTRIBUTE_LOCATION, location);
					File file = new File(location);
					long lastModified = file.lastModified();
					// File.lastModified returns 0 for a missing file or an I/O error, so the
					// attribute is only written for a positive value.
					if (lastModified > 0) {
						String lastModifiedFormatted = DateFormat.getDateTimeInstance().format(new Date(lastModified));
					
						rootNodeElement.setAttribute(ATTRIBUTE_LASTMODIFIED, lastModifiedFormatted);
					}
					long size = file.length();
					// An empty or unreadable file has length 0, and no size attribute is written
					// in that case.
					if (size > 0) {
						rootNodeElement.setAttribute(ATTRIBUTE_SIZE, Long.toString(size));
					}
				}
			}
		} catch (Exception e) {
			// Any failure here is logged and then rethrown as a wrapped runtime exception, so
			// missing file info stops the whole transform.
			DataModelPublishPlugin.getDefault().log(PublishResourceManager.PUBLISH_MSL_ERROR_CREATEMSLFILEINFO, IStatus.ERROR, e);
			PublishRuntimeException.throwWrappedException(e);
		} 
	}
	
	/**
	 * Determine whether the key identifies a documentation annotation
	 * @param key String of the annotation key 
	 * @return boolean 
	 */
	private boolean isDocumentationAnnotation(String key) {
		if (key == null)
			return false;
		// Surrounding whitespace in the key is ignored, but the comparison is case-sensitive.
		if (key.trim().equals("msl_mapping_documentation")) {
			return true;
		}
		return false;
	}
}
