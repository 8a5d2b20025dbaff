package com.ibm.datatools.logical.util;

import com.ibm.datatools.logical.util.resources.ResourceLoader;
import com.ibm.db.models.logical.Domain;
import com.ibm.db.models.logical.EnumerationConstraint;
import com.ibm.db.models.logical.Value;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Vector;

import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtension;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.Platform;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceImpl;

/**
 * This class implements a Data Type Registry.
 * It contains a Map of Domain data type definitions that can be used by the
 * applications build against the Data Tools Project.
 */
public class DataTypeRegistry {

	/**
	 * Lazily created without synchronization; two threads may each read the extension registry.
	 */
	private static DataTypeRegistry instance = null;
	private String resourceName = "";
	private HashMap logicalDataTypeMap = null;

	/**
	 * Returns the singleton instance of this DataTypeRegistry.
	 * 
	 * @return DataTypeRegistry - singleton instance of DataTypeRegistry
	 */
	public static DataTypeRegistry getInstance() {
		if (instance == null) {
			instance = new DataTypeRegistry();
		}
		return instance;
	}

	/**
	 * Reads the "datatypeResource" elements of every extension; when several exist, the last one
	 * read sets the resource name.
	 */
	private DataTypeRegistry() {
		IExtensionRegistry pluginRegistry = Platform.getExtensionRegistry();
		IExtensionPoint extensionPoint = pluginRegistry.getExtensionPoint("com.ibm.datatools.logical",
				"datatypeResourceDefinition");
		IExtension[] extensions = extensionPoint.getExtensions();
		for (int i = 0; i < extensions.length; i++) {
			IConfigurationElement[] configElements = extensions[i].getConfigurationElements();
			for (int j = 0; j < configElements.length; j++) {

				if (configElements[j].getName().equals("datatypeResource")) {
					resourceName = configElements[j].getAttribute("resourceName");
				}

			}// for each configElements
		}
	}
	
	/**
	 * 
	 * @return Iterator of Domain entries for this registry
	 */
	public Iterator getDataTypes() {
		// Returns an empty iterator if loading failed, because the map stays null.
		this.loadDatabaseDefinition();
		if (this.logicalDataTypeMap == null) {
			return new Vector().iterator();
		}
		return this.logicalDataTypeMap.values().iterator();
	}	

	/**
	 * 
	 * @return String[] of sql names for this registry
	 */
	public String[] getSQLDataTypeNames() {
		// Names are returned sorted, so the order does not depend on HashMap iteration.
		String[] sqlNamesArray;
		this.loadDatabaseDefinition();
		Vector sqlNamesVector = new Vector();
		if (this.logicalDataTypeMap == null) {
			return new String[0];
		}
		Iterator it = this.logicalDataTypeMap.keySet().iterator();
		while (it.hasNext()) {
			sqlNamesVector.add((String)it.next());
		}

		sqlNamesArray = new String[sqlNamesVector.size()];
		sqlNamesVector.copyInto(sqlNamesArray);
		Arrays.sort(sqlNamesArray);
		return sqlNamesArray;
	}
	
	/**
	 * 
	 * Returns String[] of default values for this data type.
	 * 
	 * @return String[]
	 */	
	public String[] getSQLDataTypeDefaultValues(String datatypeName) {
		String[] defaultValuesArray;
		this.loadDatabaseDefinition();
		Vector defaultValuesVector = new Vector();
		
		 Domain domain = (this.logicalDataTypeMap == null) ? null : (Domain) this.logicalDataTypeMap.get(datatypeName) ;
		 if (domain != null) {
			 Iterator constraintIter = domain.getConstraints().iterator();
			 while (constraintIter.hasNext()) {
				 // Every constraint of a registered domain is cast to EnumerationConstraint; any
				 // other kind throws ClassCastException. An unknown name gives an empty array.
				 EnumerationConstraint enumConstraint = (EnumerationConstraint) constraintIter.next();
		
				 Iterator valueIter = enumConstraint.getValue().iterator();
				 while (valueIter.hasNext()) {
					 Value currentValue = (Value)valueIter.next();
					 defaultValuesVector.add(currentValue.getName());
				 }
			 }
		 }		
		
		defaultValuesArray = new String[defaultValuesVector.size()];
		defaultValuesVector.copyInto(defaultValuesArray);
		Arrays.sort(defaultValuesArray);		
		
		return defaultValuesArray;
	}	
	

	
	/**
	 * Load the Domain definitions from the registered data type resource.
	 */
	private void loadDatabaseDefinition() {
		
        // Loads only once on success. After a failure the map is null again, so the next call
        // retries.
        if (this.logicalDataTypeMap == null) {

			// Obtain the Resource Name from the data type registry.
			String resourceFile = this.resourceName;

            try {
                URI uri = URI.createURI(resourceFile);
                Resource doc = new XMIResourceImpl(uri);
                doc.load(null);

                this.logicalDataTypeMap = new HashMap();
                EList resourceContents = doc.getContents();
                Iterator resourceIterator = resourceContents.iterator();
                while (resourceIterator.hasNext()) {
                	Object resourceObject = resourceIterator.next();
                    if (resourceObject instanceof Domain) {

                    	String datatypeName = ((Domain)resourceObject).getName();
                        // Names that are null, empty or repeated are skipped; the first domain
                        // with a given name wins.
                        if ((datatypeName != null) && (datatypeName.length() > 0) && (!this.logicalDataTypeMap.containsKey(datatypeName))) {
                            this.logicalDataTypeMap.put(datatypeName, (Domain)resourceObject);
                        }
                    }
                }
            }
            catch (Exception e) {
                // Load failures are only printed, not rethrown; callers then see no data types.
                System.out.println(ResourceLoader.getResourceLoader().queryString("LOGICAL_DATATYPE_DEFINITION_FILE_LOAD_ERROR_TEXT") + e);
                this.logicalDataTypeMap = null;
            }
                
		}
	}
}
