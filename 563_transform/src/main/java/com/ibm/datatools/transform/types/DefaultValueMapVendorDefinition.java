/*
 * Serves the default-value mappings for one product, read from an XMI resource of DataTypeMap
 * entries, as lookups in both directions and as a list. Each public accessor first calls
 * loadDefaultValueMapDefinition, which loads only on the first call. After a failed load the maps
 * stay empty and are not reloaded, so lookups return null, as they do for an unknown name.
 */
package com.ibm.datatools.transform.types;

import com.ibm.datatools.transform.util.resources.ResourceLoader;
import com.ibm.db.models.logical.DataTypeMap;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Vector;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceImpl;

public class DefaultValueMapVendorDefinition {
	
	
	/**
	 * Nothing is read here; the resource URI is only parsed on the first lookup.
	 */
	DefaultValueMapVendorDefinition(String product, String resource) {
		this.product = product;
		this.resource = resource;
	}
	
	
	public String getProduct() {
		return product;
	}
	
	
	public String getVendorSpecificDefaultValue(String genericSQLTypeName) {
		loadDefaultValueMapDefinition();
		return (String) genericSQLToVendorDefaultValueMap.get(genericSQLTypeName);
	}
	
	
	public String getGenericSQLDefaultValue(String vendorTypeName) {
		loadDefaultValueMapDefinition();
		return (String) vendorToGenericSQLDefaultValueMap.get(vendorTypeName);
	}
	
	
	/**
	 * This is a list of DataTypeMap objects
	 */
	public Iterator getDefaultValueMaps() {
		loadDefaultValueMapDefinition();
		return defaultValueMapList.iterator();
	}
	
	
	private void loadDefaultValueMapDefinition() {
		// The first map being null is the only loaded flag. All three collections are created
		// before the load, so a failure still leaves them set.
		if (genericSQLToVendorDefaultValueMap == null) {
			genericSQLToVendorDefaultValueMap = new HashMap();
			vendorToGenericSQLDefaultValueMap = new HashMap();
			defaultValueMapList = new Vector();
			try {
				URI uri = URI.createURI(resource);
				Resource doc = new XMIResourceImpl(uri);
				doc.load(null);
				EList resourceContents = doc.getContents();
				Iterator iterator = resourceContents.iterator();
				while (iterator.hasNext()) {
					Object item = iterator.next();
					if (item instanceof DataTypeMap) {
						DataTypeMap typemap = (DataTypeMap) item;
						// With duplicate keys each map keeps the last entry, while the list keeps
						// every entry.
						genericSQLToVendorDefaultValueMap.put(typemap.getGenericSQLType(), typemap.getVendorSpecificType());
						vendorToGenericSQLDefaultValueMap.put(typemap.getVendorSpecificType(), typemap.getGenericSQLType());
						defaultValueMapList.add(typemap);
					}
				}
			}	
			catch(Exception e) {			
				System.out.println(new StringBuffer(String.valueOf(ResourceLoader.getResourceLoader().queryString("TRANSFORM_DATATYPE_MAP_FILE_LOAD_ERROR_TEXT"))).append(e).toString());
			}			
		}		
	}
	
	private String product;
	private String resource;
	private HashMap genericSQLToVendorDefaultValueMap  = null;
	private HashMap vendorToGenericSQLDefaultValueMap  = null;
	private Vector defaultValueMapList = null;
	
}
