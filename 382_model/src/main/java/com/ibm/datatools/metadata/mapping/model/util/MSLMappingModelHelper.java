package com.ibm.datatools.metadata.mapping.model.util;

import com.ibm.datatools.metadata.mapping.model.MSLComponent;
import com.ibm.datatools.metadata.mapping.model.MSLContent;
import com.ibm.datatools.metadata.mapping.model.MSLDomainResolver;
import com.ibm.datatools.metadata.mapping.model.MSLFactory;
import com.ibm.datatools.metadata.mapping.model.MSLMapping;
import com.ibm.datatools.metadata.mapping.model.MSLMappingRoot;
import com.ibm.datatools.metadata.mapping.model.MSLMappingRootHelper;
import com.ibm.datatools.metadata.mapping.model.MSLMappingRootSpecification;
import com.ibm.datatools.metadata.mapping.model.MSLMappingSpecification;
import com.ibm.datatools.metadata.mapping.model.MSLPackage;
import com.ibm.datatools.metadata.mapping.model.MSLPath;
import com.ibm.datatools.metadata.mapping.model.MSLResourceSpecification;
import com.ibm.datatools.metadata.mapping.model.MappingModelPlugin;
import com.ibm.datatools.metadata.mapping.model.impl.IXPath;
import com.ibm.datatools.metadata.mapping.model.impl.MSLMappingRootSpecificationImpl;
import com.ibm.datatools.metadata.mapping.model.impl.MSLMappingSpecificationImpl;
import com.ibm.datatools.metadata.mapping.model.impl.MSLResourceSpecificationImpl;
import com.ibm.datatools.metadata.mapping.model.loading.ModelResolver;
import com.ibm.datatools.metadata.mapping.model.provider.MSLItemProviderAdapterFactory;

import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.ILog;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.common.util.WrappedException;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.emf.ecore.xmi.XMIResource;
import org.eclipse.emf.ecore.xmi.XMLResource;
import org.eclipse.emf.ecore.xmi.impl.XMLInfoImpl;
import org.eclipse.emf.ecore.xmi.impl.XMLMapImpl;
import org.eclipse.emf.mapping.Mapping;
import org.eclipse.emf.mapping.MappingHelper;
import org.eclipse.emf.mapping.MappingRoot;

/**
 * Helper class specifically for the model.
 *
 */
public class MSLMappingModelHelper {
	HashMap _saveOptions;
	HashMap _loadOptions;
	ILog _log;
	/**
	 * Shared by every load through this singleton: each load() call replaces it, and validate()
	 * reports through whichever handler was given last.
	 */
	IMSLReportHandler _reportHandler = null;


	/**
	 * One shared instance, so the XML map built in the constructor is made once and reused by
	 * every save and load.
	 */
	static public MSLMappingModelHelper INSTANCE = new MSLMappingModelHelper();

	/**
	 * Builds the one XML map that both the save and load options point to, so files are written
	 * and read with the same tag names.
	 */
	protected MSLMappingModelHelper() {
		XMLMapImpl xmlMap = new XMLMapImpl();
		
		// Classes
		createXMLTagMap(xmlMap, "mappingRoot", MSLPackage.eINSTANCE.getMSLMappingRootSpecification());
		createXMLTagMap(xmlMap, "mapping", MSLPackage.eINSTANCE.getMSLMappingSpecification());
		
		// References
		createXMLTagMap(xmlMap, "inputs", MSLPackage.eINSTANCE.getMSLMappingRootSpecification_Inputs());
		createXMLTagMap(xmlMap, "outputs", MSLPackage.eINSTANCE.getMSLMappingRootSpecification_Outputs());
		createXMLTagMap(xmlMap, "input", MSLPackage.eINSTANCE.getMSLMappingSpecification_Inputs());
		createXMLTagMap(xmlMap, "output", MSLPackage.eINSTANCE.getMSLMappingSpecification_Outputs());
		createXMLTagMap(xmlMap, "refinement", MSLPackage.eINSTANCE.getMSLMappingSpecification_Refinements());
		
		// Attributes
		createXMLTagMap(xmlMap, "path", MSLPackage.eINSTANCE.getMSLPath_Value());
		createXMLTagMap(xmlMap, "pathXmiId", MSLPackage.eINSTANCE.getMSLPath_ValueXmiId());
		
		// Other elements
		createXMLTagMap(xmlMap, "join", MSLPackage.eINSTANCE.getMSLJoin());
		createXMLTagMap(xmlMap, "condition", MSLPackage.eINSTANCE.getMSLCondition());
		createXMLTagMap(xmlMap, "sort", MSLPackage.eINSTANCE.getMSLSort());
		createXMLTagMap(xmlMap, "group", MSLPackage.eINSTANCE.getMSLGroup());
		createXMLTagMap(xmlMap, "function", MSLPackage.eINSTANCE.getMSLFunction());
		createXMLTagMap(xmlMap, "annotations", MSLPackage.eINSTANCE.getMSLComponent_Annotations());
		// The error tag is mapped to the MSLMapping class itself rather than to a feature.
		createXMLTagMap(xmlMap, "error", MSLPackage.eINSTANCE.getMSLMapping());
		
		// Only saving sets UTF-8. Loading takes the encoding declared in the file.
		_saveOptions = new HashMap();
		_saveOptions.put(XMLResource.OPTION_XML_MAP, xmlMap);
		_saveOptions.put(XMLResource.OPTION_ENCODING, "UTF-8");
		_loadOptions = new HashMap();
		_loadOptions.put(XMLResource.OPTION_XML_MAP, xmlMap);
	}
	
	/**
	 * Always saves into a fresh resource set. Adding the root to the new resource moves it out of
	 * any resource that held it before.
	 */
	public void save(URI outURI, MSLMappingRootSpecification mslRoot) throws IOException {

		ResourceSet resSet = new ResourceSetImpl();

		Resource resource = resSet.createResource(outURI);
		
		// The upgrade runs once per root. The flag is set only after every mapping is done, so a
		// failure partway through leaves the root to be upgraded again on the next save.
		if (!mslRoot.isXmiIdUpgraded()) {
			// Resolve the entire model and resolve proxies to get the concretely referenced object
			ModelResolver.resolveModel(mslRoot);
			MappingRoot mappingroot = getMSLMappingRoot(mslRoot);
			
			// Only two levels are upgraded: each top-level mapping and its direct MSLMapping
			// children. Deeper nesting is not visited, and children of other types are skipped.
			for (Iterator iter = mappingroot.getNested().iterator(); iter.hasNext();) {
				MSLMapping nestedMapping = (MSLMapping) iter.next();
				
				upgradeMappings(nestedMapping);		
				
				for (Iterator iterNestedMapping = nestedMapping.getNested().iterator(); iterNestedMapping.hasNext();) {
					Object subObject = iterNestedMapping.next();
					if (subObject instanceof MSLMapping) {
						MSLMapping subMapping = (MSLMapping) subObject;
						upgradeMappings(subMapping);
					}
				}
			}
			mslRoot.setXmiIdUpgraded(true);
		}		
		
		resource.getContents().add(mslRoot);	
		
		resource.save(_saveOptions);				
	}
	
	

	/**
	 * gets the XmiId value for each of the input and output path elements from
	 * the model being saved.
	 * @param mapping
	 */
	private void upgradeMappings(Mapping mapping) {
		MSLMapping mslMapping = (MSLMapping) mapping;
		
		MSLMappingSpecification currentTempMappingSpecification = mslMapping.getSpecification();			
		EList inputs = currentTempMappingSpecification.getInputs();
		EList outputs = currentTempMappingSpecification.getOutputs();
		
		for (Iterator iter2 = inputs.iterator(); iter2.hasNext();) {
			MSLPath inputMslPathToBeFixed = (MSLPath) iter2.next();
		
			// get the objects actual xmi id and set it to valueXmiId field
			// of the mappingspecification.input field
			EObject inputElement = inputMslPathToBeFixed.getResourceObject();
			
			if (inputElement!=null) {
				String valueId = getEObjectID(inputElement);
				inputMslPathToBeFixed.setValueXmiId(valueId);
			}
		}
		for (Iterator iter2 = outputs.iterator(); iter2.hasNext();) {
			MSLPath outputMslPathToBeFixed = (MSLPath) iter2.next();
		
			EObject outputElement = outputMslPathToBeFixed.getResourceObject();
			if (outputElement!=null) {
				String valueId = getEObjectID(outputElement);
				outputMslPathToBeFixed.setValueXmiId(valueId);
			}
		}
	}

    /**
     * Returns null when the object is not in a resource, or its resource is not an XMI resource.
     */
    public String getEObjectID(EObject obj) {
        Resource r = obj.eResource();
        if (r != null && r instanceof XMIResource)
            return ((XMIResource) r).getID(obj);
        return null;
    }

	public Map getLoadOptions() {
		return _loadOptions;
	}
	
	public Map getSaveOptions() {
		return _saveOptions;
	}
	
	/**
	 * Loads into a new resource set.
	 */
	public Resource load(URI mslURI, IMSLReportHandler reportHandler, boolean resolvePaths) throws IOException, CoreException {
		return load(mslURI, null, reportHandler, resolvePaths);
	}
	
	/**
	 * Method to load a .mapping file and return the resulting Resource.
	 * The resource is created within the given resource set, or within a new one if none is given.
	 * 
	 * @param mslURI The URI of the resource to be loaded
	 * @param resourceSet The resource set to load into, or null to create a new one
	 * @param reportHandler The report adapter that contains the marker to set any markers during resource resolution
	 * @param resolvePaths Boolean indicating whether the resource should be resolve before being returned.
	 * @return The .mapping resource.
	 * @throws IOException
	 * @throws CoreException
	 */
	public Resource load(URI mslURI, ResourceSet resourceSet, IMSLReportHandler reportHandler, boolean resolvePaths) throws IOException, CoreException {		
		Resource mslResource;
		try {						
			// If a resourceSet is provided use it, otherwise create one.
			if (resourceSet == null) {
				resourceSet = new ResourceSetImpl();
			}
			// Kept for a later validate() call.
			_reportHandler = reportHandler;
			// A new adapter factory is added on every call, so reusing one resource set across
			// loads adds it again each time.
			resourceSet.getAdapterFactories().add(new MSLItemProviderAdapterFactory());		
			XMLMapImpl xmlMap = (XMLMapImpl)_loadOptions.get(XMLResource.OPTION_XML_MAP);
			if (xmlMap != null) {
				resourceSet.getLoadOptions().put(XMLResource.OPTION_XML_MAP, xmlMap);
			}
			
			// The first content object must be an MSLMappingRootSpecification. An empty resource
			// fails here with IndexOutOfBoundsException.
			mslResource = resourceSet.getResource(mslURI, true);
			MSLMappingRootSpecification root = (MSLMappingRootSpecification)mslResource.getContents().get(0);

			if (root.getScenario()==null) {
				// A file that names no scenario is read as the rdb scenario.
				root.setScenario("com.ibm.datatools.metadata.mapping.scenario.rdb");
			}

			if (resolvePaths) {
				// If this is an input whose resource can't be resolved, log it so that we can debug
				// (path resolution will fail later anyway).
				for (Iterator iter = root.getInputs().iterator(); iter.hasNext();) {
					MSLResourceSpecification spec = (MSLResourceSpecification)iter.next();
					try {
						// A failure here is only traced so that the other resources still resolve.
						ModelResolver.resolveResource(spec, reportHandler, null);
					} catch (CoreException e) {
						MappingModelPlugin.INSTANCE.trace("Ignored input MSLResourceSpecification: " + spec.getLocation() + "/" + spec.getRoot());
					}
				}					
				// If this is an output whose resource can't be resolved, log it so that we can debug
				// (path resolution will fail later anyway).
				for (Iterator iter = root.getOutputs().iterator(); iter.hasNext();) {
					MSLResourceSpecification spec = (MSLResourceSpecification)iter.next();
					try {
						ModelResolver.resolveResource(spec, reportHandler, null);
					} catch (CoreException e) {
						MappingModelPlugin.INSTANCE.trace("Ignored output MSLResourceSpecification: " + spec.getLocation() + "/" + spec.getRoot());
					}
				}					
				
				// Resolve the paths (uses bindings for resolution)
				((MSLMappingRootSpecificationImpl)mslResource.getContents().get(0)).resolvePaths();
			}
			
			return mslResource;
			
	    	// Unwrap IO and core exceptions that were wrapped during loading.
		} catch (WrappedException we) {
			if (we.exception() instanceof IOException) {
				throw (IOException)we.exception();			
			} else if (we.exception() instanceof CoreException) {
				throw (CoreException)we.exception();
			} else throw we;
		}
	}

	

	private void createXMLTagMap(XMLMapImpl map, String xmlTag, EClass cls) {
		XMLResource.XMLInfo info = new XMLInfoImpl();
		info.setXMLRepresentation(XMLResource.XMLInfo.ELEMENT);
		info.setTargetNamespace(MSLFactory.eINSTANCE.getMSLPackage().getNsURI());
		info.setName(xmlTag);
		map.add(cls, info);
	}
	private void createXMLTagMap(XMLMapImpl map, String xmlTag, EReference reference) {
		XMLResource.XMLInfo info = new XMLInfoImpl();
		info.setXMLRepresentation(XMLResource.XMLInfo.ELEMENT);
		info.setTargetNamespace(MSLFactory.eINSTANCE.getMSLPackage().getNsURI());
		info.setName(xmlTag);
		map.add(reference, info);
	}
	/**
	 * Attributes are written as XML attributes, so no target namespace is set, unlike the element
	 * tags above.
	 */
	private void createXMLTagMap(XMLMapImpl map, String xmlTag, EAttribute attr) {
		XMLResource.XMLInfo info = new XMLInfoImpl();
		info.setXMLRepresentation(XMLResource.XMLInfo.ATTRIBUTE);
		info.setName(xmlTag);
		map.add(attr, info);
	}
	
	/**
	 * Utility method to return the root of the MSL Model. The model has two main levels, the MSL
	 * level, and the mapping level(MAPPING FRAMEWORK).
	 * 
	 * @param component
	 *            that is used to get the MSL root.
	 * @return a MSLMappingRootSpecification instance for the model.
	 */
	public static MSLMappingRootSpecification getMSLMappingRootSpecification(MSLComponent component) {
		if (component instanceof MSLMappingRootSpecificationImpl) return (MSLMappingRootSpecification) component;
		else if (component==null || component.eContainer()==null) return null;
		else if (!(component.eContainer() instanceof MSLComponent)) return null;
		return getMSLMappingRootSpecification((MSLComponent) component.eContainer());
	}

	/**
	 * Utility method to return the mapping specification from any model item within the model
	 * hierarchy. Can also be used to access the MappingSpecification hierarchy which incorporates
	 * the MSL MappingRoot hierarchy.
	 * 
	 * @param component
	 *            starting point from which the mapping specification is to be retrieved.
	 * @return MSLMappingRoot instance for the model / refinement model.
	 */
	public static MSLMappingRoot getMSLMappingRoot(MSLComponent component) {
		MSLMappingRootSpecification mslRoot = getMSLMappingRootSpecification(component);
		if (mslRoot != null && mslRoot.getRootHelper()!=null) {
			MSLMappingRoot mappingRoot = (MSLMappingRoot)mslRoot.getRootHelper().getHelpedObject();
			return mappingRoot;
		}
		return null;
	}
	
	public static MSLMappingRootSpecification getMSLMappingRootSpecification(MSLMappingRoot mapRoot) {
		if (mapRoot == null) return null;
		
		MappingHelper helper = mapRoot.getHelper();
		if (helper != null && helper instanceof MSLMappingRootHelper) {
			MSLMappingRootHelper rootHelper = (MSLMappingRootHelper) helper;
			MSLMappingRootSpecification mslRoot = rootHelper.getSpecification();
			return mslRoot;
		}
		return null;
	}
	
	public static ResourceSet getResourceSet(MSLMappingRootSpecification mslRoot) {
		Resource resource = mslRoot.eResource();
		if (resource == null) return null;
		return resource.getResourceSet();
	}
	
	public void validate(MSLMappingRootSpecification mslRoot) {
		MSLMappingRootSpecificationImpl mslRootImpl = (MSLMappingRootSpecificationImpl)mslRoot;
		if (_reportHandler != null) {
			if (_reportHandler instanceof MSLReportAdapter) {
				((MSLReportAdapter)_reportHandler).setModel(mslRoot);
			}
			_reportHandler.init();
			mslRootImpl.validate(_reportHandler);
		} else {
			mslRootImpl.validate();
		}
	}
	/**
	 * Tries every resource on the chosen side in list order and returns the first object found.
	 * The search stops at the resource the variable binding named, so resources after it are never
	 * tried.
	 */
	public static EObject resolvePath(String path, MSLMappingSpecification mapping, int side) {
		MSLMappingSpecificationImpl mslMapping = (MSLMappingSpecificationImpl)mapping;
		MSLResourceSpecificationImpl mslResource = null;
		MSLMappingRootSpecification mslRoot = MSLMappingModelHelper.getMSLMappingRootSpecification(mslMapping);
		if (mslRoot == null) return null;
		
		// side 1 selects the inputs, anything else the outputs
		EList resourceList = (side==1) ? mslRoot.getInputs() : mslRoot.getOutputs();
		IXPath ixPath = resolvePath(path, mapping);
		if (ixPath == null) return null;
		EObject schemaObject = null;
		
		for (int i = 0; i < resourceList.size(); i++) {
			mslResource = (MSLResourceSpecificationImpl) resourceList.get(i);
			EObject resourceObject = mslResource.getResourceObject();
			if (resourceObject != null) {
				MSLDomainResolver pathResolver = mslResource.getDomainResolver();
				if (pathResolver != null) {
					schemaObject = pathResolver.computeObjectForPath(ixPath.getXPath(), resourceObject);
					if (schemaObject != null) return schemaObject;
				}
			}
			if (schemaObject==null && ixPath.getResource()==mslResource) break;
		}		
		return schemaObject;
	}
	/**
	 * Replaces the leading variable with its binding, again and again, until no variable is left.
	 * Returns null when the mapping or path is null, or when a binding cannot be found. For
	 * example, with $s bound to a resource whose root is "db", "$s/t/c" becomes "/db/t/c". With an
	 * empty root it becomes "/t/c".
	 */
	public static IXPath resolvePath(String xpath, MSLMappingSpecification mslMapping) {
		MSLMappingSpecificationImpl mslMap = (MSLMappingSpecificationImpl) mslMapping;
		if (mslMap == null) return null;
		if (xpath == null) return null;
		String fullXPath = xpath;
		String partialXPath;
		IXPath ixpath = new IXPath(xpath);
		
		while (ixpath.hasVariable() && mslMap != null) {
			// Replace the variable at the start of the path with the value of its binding.
			String variableName = IXPath.getVariableName(ixpath.getPathElm(0));
			MSLContent pathBinding = mslMap.resolveBinding(variableName);
			if (pathBinding == null) {
				return null;
			} else {
				MSLResourceSpecification mslResource = null;
				if (pathBinding instanceof MSLResourceSpecification) { // Root
					mslResource = ((MSLResourceSpecification) pathBinding);
					String rootName = mslResource.getRoot();
					if (rootName == null || rootName.length() == 0) {
						fullXPath = "/" + ixpath.getXPathSuffix(1); //$NON-NLS-1$
					} else {
						fullXPath = "/" + rootName + "/" + ixpath.getXPathSuffix(1); //$NON-NLS-1$ //$NON-NLS-2$
					}
				} else {
					partialXPath = ((MSLPath) pathBinding).getValue();
					fullXPath = partialXPath + "/" + ixpath.getXPathSuffix(1); //$NON-NLS-1$
				}
				ixpath = new IXPath(fullXPath);
				// Remembers the resource that the last root binding named, for use by the caller.
				if (mslResource != null) ixpath.setResource(mslResource);
			}
		}
		return ixpath;
	}
	
	/**
	 * Returns one package per input or output schema object, in list order. Entries can repeat
	 * when several objects share a package.
	 */
	public static EPackage[] findSchemaPackages(MSLMappingRootSpecification mslRoot, int side) {
		MSLMappingRoot mapRoot = getMSLMappingRoot(mslRoot);
		if (mapRoot == null) return null;
	
		// side 1 selects the inputs, anything else the outputs
		EList schemaList = (side == 1) ? mapRoot.getInputs() : mapRoot.getOutputs();
		if (schemaList == null) return null;
		
		EPackage[] packages = new EPackage[schemaList.size()];
		EObject schemaObj;
			
		for (int i = 0; i < schemaList.size(); i++) {
			schemaObj = (EObject) schemaList.get(i);
			packages[i] = schemaObj.eClass().getEPackage();
		}
		
		return packages;
	}
}
