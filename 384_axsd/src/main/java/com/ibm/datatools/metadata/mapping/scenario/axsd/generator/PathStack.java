package com.ibm.datatools.metadata.mapping.scenario.axsd.generator;

import com.ibm.datatools.common.util.DB2Version;
import com.ibm.datatools.metadata.mapping.model.impl.IXPath;
import com.ibm.datatools.metadata.mapping.scenario.axsd.MappingScenarioAXSDResources;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.osgi.util.NLS;
import org.eclipse.xsd.XSDAttributeDeclaration;
import org.eclipse.xsd.XSDElementDeclaration;
import org.eclipse.xsd.XSDFeature;
import org.eclipse.xsd.XSDForm;
import org.eclipse.xsd.XSDSchema;
import org.eclipse.xsd.util.XSDResourceImpl;

/**
 * Two parallel stacks: featuresStack holds resolved features and xpathLocationStepStack holds the
 * matching step strings. Push and pop keep them the same length, and index i in one matches index
 * i in the other.
 */
public class PathStack {
	/**
	 * Uses the recursion-aware list so that contains() also catches two element declarations that
	 * resolve to the same element.
	 */
	RecursionAwareArrayList featuresStack = new RecursionAwareArrayList();
	ArrayList xpathLocationStepStack = new ArrayList();    
	protected static final String PREFIX_GEN_BASE_FOR_NULLS = "axsd"; //$NON-NLS-1$
	
	
	/**
	 * @return Returns true if the stack is empty.
	 */
	public boolean empty() {
		return featuresStack.isEmpty();
	}
	
	/**
	 * Hold the XSDFeature last added to the PathStack.
	 * Leave the state of the Stack unchanged.
	 * @return : The last XSDFeature added to the XSDStack or
	 * null if the stack is empty()
	 */
	public synchronized Object peek(){
		// The cast assumes that only XSDFeature values are ever pushed.
		if (!featuresStack.isEmpty()){
			return (XSDFeature) featuresStack.get(featuresStack.size()-1);
		}
		return null;
	}
	
	/**
	 * Pop the XSDFeature last added to the PathStack.
	 * @return : The last XSDFeature added to the PathStack or
	 * null if the stack is empty()
	 */
	public synchronized XSDFeature pop(){
		if (!featuresStack.isEmpty()){
			// The step is removed as well, so the two stacks stay aligned.
			xpathLocationStepStack.remove(xpathLocationStepStack.size()-1);
			return (XSDFeature) featuresStack.remove(featuresStack.size()-1);
		}
		return null;
	}
	
	/**
	 * @param feature
	 * @return Returns the feature added to the PathStack
	 * @throws Exception
	 */
	public XSDFeature push(XSDFeature feature) throws Exception{
		if (feature!=null){
			// Either the feature or its resolved target already on the stack means a recursive
			// element; an exception is thrown instead of looping.
			if(featuresStack.contains(feature)){
				throw new Exception(NLS.bind(MappingScenarioAXSDResources.generic_error_recursive_element_detected,new String[]{feature.getQName(),GeneratorUtility.getProjectResourcePath(feature)}));
			}
			// The step is built before the feature is pushed, because for a reference it reads the
			// schema of the feature still on top of the stack. If the second check then throws,
			// the step stack is left one entry longer than the feature stack.
			xpathLocationStepStack.add(createXpathLocationStep(feature));
			XSDFeature resolvedFeature = feature.getResolvedFeature();
			if(featuresStack.contains(resolvedFeature)){
				throw new Exception(NLS.bind(MappingScenarioAXSDResources.generic_error_recursive_element_detected,new String[]{feature.getQName(),GeneratorUtility.getProjectResourcePath(feature)}));
			}
			featuresStack.add(resolvedFeature);
		}
		return feature;
	}
	

	/**
	 * @return The Root XSDElementDeclaration that is currently in the 
	 * PathStack
	 */
	public XSDElementDeclaration getRootElementInPath(){
		if (!featuresStack.isEmpty()){
			return  (XSDElementDeclaration)featuresStack.get(0);
		}
		return null;
	}

	

	/**
	 * Method called to create an XPath location step for an
	 * XSDFeature in the form 
	 * QName or name for an XSDFeature and
	 * @name or @QName for an XSDAttributeDeclaration
	 * 
	 * Note: For a feature reference the schema of the feature
	 *       currently on top of the stack is used together with
	 *       the resolved feature.
	 * 
	 * @param : the xsdFeature to create the xpath step piece for
	 * @return : string representing the xpath step for the XSDFeature
	 * passed as parm
	 */
	protected String createXpathLocationStep(XSDFeature feature) {
		StringBuffer stepBuffer = new StringBuffer();
		if(feature instanceof XSDAttributeDeclaration){
			stepBuffer.append('@');
		}
		XSDSchema schema;
		XSDFeature featureToProcess;
		
		if(!feature.isFeatureReference()){
			schema = feature.getSchema();
			featureToProcess = feature;
		}else{
			// if the feature is a reference, use the schema of the
			//   feature on top of the stack and the resolved feature
			schema = ((XSDFeature)peek()).getSchema();
			featureToProcess = feature.getResolvedFeature();
		}
		createXpathLocationStepAux(schema, featureToProcess, stepBuffer);
		
		return stepBuffer.toString();
	}


	protected void createXpathLocationStepAux(XSDSchema schema, XSDFeature featureToProcess, StringBuffer stepBuffer) {
		// Steps with a namespace get a prefix unless that namespace is the schema's default, or
		// the feature is local and unqualified.
		if(featureToProcess.getTargetNamespace()!=null){
			String nsPrefix = getNonNullPrefixIfAvailable(schema, featureToProcess.getTargetNamespace());
			Map nsMap = schema.getQNamePrefixToNamespaceMap();
			String defaultNamespace = (String)nsMap.get(null);
			
			if (nsPrefix == null){
				stepBuffer.append(featureToProcess.getName()); 
			}
			else if (featureToProcess.isGlobal()){
				// Strings are compared by value, so any String equal to the default namespace
				// counts as the default namespace.
				if(!featureToProcess.getTargetNamespace().equals(defaultNamespace))
					stepBuffer.append(featureToProcess.getQName());
				else
					stepBuffer.append(featureToProcess.getName());
			}
			//if featureToProcess is from the default namespace AND
			//this is not a global element, append it without ns
			else if(defaultNamespace !=null && defaultNamespace.equals(featureToProcess.getTargetNamespace())){
				stepBuffer.append(featureToProcess.getName());
			}
			//finally for all qualified elements, append ns prefix
			else if(featureToProcess.getForm().equals(XSDForm.QUALIFIED_LITERAL))
				stepBuffer.append(featureToProcess.getQName());
			//unqualified
			else
				stepBuffer.append(featureToProcess.getName());
		}
		else{
			stepBuffer.append(featureToProcess.getName());
		}
	}

	
	/**
	 * Returns null, not an empty list, when no key maps to the value. A null value in the map
	 * would make equals throw.
	 */
	protected List getKeys(Map map, Object value){
		ArrayList list = null;

		if(map.containsValue(value)){
			list = new ArrayList();
			Iterator itr = map.keySet().iterator();
			while (itr.hasNext()){
				String key = (String)itr.next();
				if(map.get(key).equals(value)){
					list.add(key);
				}
			}
			return list;
		}
        else
            return list;
	}

	/**
	 * Create the XPath location step using the elements from the
	 * xpathLocationSteps ArrayList
	 * @return : String reresenting the XPath
	 */
	public String createXpath() {
		// Example: steps "a:root" and "@id" give "/a:root/@id". An empty stack gives "".
		StringBuffer xpathBuffer = new StringBuffer();
		
		for (int i=0;i<xpathLocationStepStack.size();i++){
			
			xpathBuffer.append('/').append(xpathLocationStepStack.get(i));
		}
		return xpathBuffer.toString();
	}
		
	/**
	 * Create the LocationPath for Mappings from the features in the
	 * stack, e.g. /prefix:root/child/@attribute
	 * @return : String reresenting the locationPath
	 */
	public String createLocationPath(ResourceSet resourceSet) {
		StringBuffer convertedLocationSteps = new StringBuffer();

		//Note- this assumes that the last XSDFeature in the featuresStack
		// had been added during current mapping creation (in some of the
		// container scenarios, this might be wrong)
		XSDSchema targetSchema = ((XSDFeature)featuresStack.get(featuresStack.size()-1)).getSchema();
		
		for (int i=0;i<featuresStack.size();i++){
			XSDFeature currentLocationStep = (XSDFeature)featuresStack.get(i);
			String sourceNamespaceURI = currentLocationStep.getTargetNamespace();
			String localName = currentLocationStep.getName();			
			
			if (sourceNamespaceURI != null ){
				// Global and qualified features take a prefix valid in the target schema; all
				// others use the bare local name.
				if (currentLocationStep.isGlobal()){
					// a global element can be found in several  
					// schemas so we always update to the prefix
					// for the target schema
					appendLocationPathStep(createPrefixedFeatureName(currentLocationStep, targetSchema,resourceSet),
									currentLocationStep, convertedLocationSteps);
				}
				else if(currentLocationStep.getForm().equals(XSDForm.QUALIFIED_LITERAL)){
					//if qualified element, update NS prefix and append it
					//e.g. ans:fooBar
					appendLocationPathStep(createPrefixedFeatureName(currentLocationStep, targetSchema,resourceSet),
							currentLocationStep, convertedLocationSteps);
				}else{
					appendLocationPathStep(localName,currentLocationStep, convertedLocationSteps);
				}
			}else{
				appendLocationPathStep(localName,currentLocationStep, convertedLocationSteps);
			}					
		}
		
		return convertedLocationSteps.toString();				
	}

	/**
	 * This is a convenience method created in order to 
	 * extract the prefixedName for an XSDFeature.
	 * It extracts the namespace prefix and the feature name. 
	 * @param feature
	 * @param targetSchema
	 * @param resourceSet
	 * @return prefix:featureName
	 */
	String createPrefixedFeatureName(XSDFeature feature, XSDSchema targetSchema, ResourceSet resourceSet){
//		If feature's namespace has a prefix in targetSchema, use it (pref1)
//		else, find the pref2 for the namespace in feature's origin schema. 
//		If it's not there, create a pref3 for the feature's ns and use it.
		String nsURI = feature.getTargetNamespace();
		// A prefix already declared in the target schema is tried first. Only if none exists is a
		// new prefix created and registered.
		String firstNonNullPrefix = getNonNullPrefixIfAvailable(targetSchema, nsURI);
		
		if(firstNonNullPrefix != null)					
			return new StringBuilder(String.valueOf(firstNonNullPrefix)).append(':').append(feature.getName()).toString();
		
		//look in the feature's origin schema
		firstNonNullPrefix = getNonNullPrefixIfAvailable(feature.getSchema(), nsURI);
		return new StringBuilder(String.valueOf(createUniqueNamespacePrefix(firstNonNullPrefix, nsURI, targetSchema, resourceSet))).append(':').append(feature.getName()).toString();
	}
	
	protected String getNonNullPrefixIfAvailable(XSDSchema schema, String nsURI){
		List prefixes = getKeys(schema.getQNamePrefixToNamespaceMap(),nsURI);
		String firstNonNullPrefix = null;
		
		if(prefixes != null){				
			//look for the first one that is not null
			//null prefix means the target namespace is equal to the schema target namespace
			for(int i=0; i< prefixes.size() ; i++){
				//check for all prefixes mapped to the feature's ns
				firstNonNullPrefix = (String)prefixes.get(i);
				if(firstNonNullPrefix != null){
					return firstNonNullPrefix;
				}
			}
		}
		
		//we only return null if no non-null prefix was found
		return firstNonNullPrefix;
	}
	
	
	/**
	 * @param name prefixedName or localName
	 * @param currentLocationStep
	 * @param convertedLocationSteps
	 * @return convertedLocationSteps
	 */
	protected StringBuffer appendLocationPathStep(String name,
			XSDFeature currentLocationStep,
			StringBuffer convertedLocationSteps) {
		convertedLocationSteps.append('/');				
		if (currentLocationStep instanceof XSDAttributeDeclaration){
			convertedLocationSteps.append('@');
		}
		convertedLocationSteps.append(name);		
		return convertedLocationSteps;
	}


	protected static String createUniqueNamespacePrefix ( String desiredBaseName, 
			                                              String namespaceURI,
			                                              XSDSchema originSchema,
			                                              ResourceSet resourceSet) {
		
		// Example: when "axsd" is taken, the loop tries "axsd1". If that is taken too, the suffix
		// is appended again to give "axsd12", so the suffixes build up rather than replace each
		// other.
		String prefix = (desiredBaseName == null) ?PREFIX_GEN_BASE_FOR_NULLS : desiredBaseName;		
		int i = 0;
	
		while (originSchema.getQNamePrefixToNamespaceMap().containsKey(prefix)) {
			i++;
			prefix = prefix + Integer.toHexString(i);
		}
		// Modifies the schema's prefix map: the new prefix stays declared after this call returns.
		originSchema.getQNamePrefixToNamespaceMap().put(prefix, namespaceURI);
	
		Iterator resources = resourceSet.getResources().iterator();
		while(resources.hasNext()) {
			Resource resource  = (Resource) resources.next();
			if (!(resource instanceof XSDResourceImpl)){
				continue;
			}
			
			XSDResourceImpl xsdResource = (XSDResourceImpl) resource;
			XSDSchema xsdSchema =  xsdResource.getSchema();  
			
			// The same prefix is also written into the schema loaded in the resource set at that
			// location, so later lookups there see it. Only the first match is updated.
			if (originSchema.getSchemaLocation().equals( xsdSchema.getSchemaLocation() ) ) {
				xsdSchema.getQNamePrefixToNamespaceMap().put(prefix, namespaceURI);            		
				break;
			} 
		}
		return prefix;
	}
	
	protected boolean setXpathToFeatureForMappings(XSDFeature feature,HashMap processedFeatures, ConnectionInfo conInfo){
		boolean updated = false;
		// Get the list of rowSetMappings of all the feature loaded and processed (all the RSMs for each feature)
		ArrayList rowSetMappings = (ArrayList) processedFeatures.get(feature);
		if(rowSetMappings != null){
			
			Iterator itr =rowSetMappings.iterator();

			while(itr.hasNext()){		
						
				RowSetMapping rsm = (RowSetMapping) itr.next(); // Get each rowSetMapping
				String rsmLocationPath = rsm.getLocationPath(); // Get xpath/locationPath from the RSM
				IXPath rsmPath = new IXPath(rsmLocationPath);

				// Check if the featuresStack (path from element's root to element) and the rsmPath have the same number of elements
				if(xpathLocationStepStack.size()==rsmPath.getPathElementCount()){					
					boolean match = true;
					for (int i=0; i<rsmPath.getPathElementCount();i++) {

						String localName = getLocalName(rsmPath.getPathElm(i));
						String locationStepPrefix = getNamespacePrefix(rsmPath.getPathElm(i));
						// Created on every step, though it depends only on conInfo.
						DB2Version db2Version = new DB2Version(conInfo);
						XSDFeature correspondingFeature = (XSDFeature)featuresStack.get(i);
						String nsURI = null;
						// A prefixed step is resolved against the schema of the feature passed in.
						// An unprefixed step gets a namespace only on UNO, where it is looked up
						// in the corresponding feature's own schema.
						if (locationStepPrefix != null) {
							nsURI = getTargetNamespace(feature.getSchema(), rsmPath.getPathElm(i));
						} else if (db2Version.isUNO()) {
							nsURI = getTargetNamespace(correspondingFeature.getSchema(), rsmPath.getPathElm(i));
						}
						String correspondingTargetNamespace = getTargetNamespace(correspondingFeature.getSchema(), correspondingFeature.getQName());
						// Treats a null on only one side as a mismatch; two nulls count as a
						// match.
						if (!localName.equals(correspondingFeature.getName())
								|| (nsURI != null && correspondingTargetNamespace == null)
								|| (nsURI == null && correspondingTargetNamespace != null)
								|| (nsURI != null && correspondingTargetNamespace != null && !nsURI.equals(correspondingTargetNamespace))) {
							match = false;
							break;
						}					 
					}

					if(match){
						rsm.setXpathToFeature(createXpath());
						updated = true;
					}
				}										
			}
		}
		
		return updated;
		
	}

	/**
	 * Strip off the namespace prefix and "@", leaving the local (unqualified) name. 
	 * @param featureName
	 * @return localName
	 */
	protected String getLocalName(String featureName) {
		int colonPosition = featureName.indexOf(':');
		// Example: "ns:@id" gives "id" and "ns:elem" gives "elem". An empty string makes charAt(0)
		// throw.
		if (colonPosition > 0) { // There is a namespace prefix
			if (featureName.charAt(colonPosition+1) == '@') // Remove the namespace prefix and possible "@"
				return featureName.substring(colonPosition+2);
			return featureName.substring(colonPosition+1); // Remove the namespace prefix
		} 		
		if (featureName.charAt(0) == '@') // Remove the "@" 
			return featureName.substring(1);
		return featureName;		
	}
	
	/**
	 * Strip off the local name, leaving the namespace prefix (if any). 
	 * @param featureName
	 * @return namespacePrefix
	 */
	protected String getNamespacePrefix(String featureName) {
		int colonPosition = featureName.indexOf(':');
		if (colonPosition > 0) { // There is a namespace prefix
			return featureName.substring(0, colonPosition);
		} 				
		return null;		
	}

	/**
	 * Return the target namespace for "featureName" with containing schema "schema". 
	 * The namespace prefix of "featureName" (or none, if it is not qualified) is used to
	 * look up the namespace in the prefix map of "schema".
	 * Note: "featureName" could be also be an attribute feature beginning with @.
	 * @param schema
	 * @param featureName
	 * @return the namespace URI, or null if none is mapped
	 */
	protected String getTargetNamespace(XSDSchema schema, String featureName) {		
		String prefix = getNamespacePrefix(featureName);
		// With no prefix, the null key is looked up, which yields the schema's default namespace.
		String nsURI = (String) schema.getQNamePrefixToNamespaceMap().get(prefix);
		return nsURI;
	}

}
