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

/**
 * This class represents a single data type map resource, defined via the 
 * datatypeMapResourceDefinition extension point.
 */
public class DataTypeMapVendorDefinition
{
	// the name of the product
	private String product = null;
	// the name of the resource (a file name typically)
	private String resource = null;
	
	/**
	 * Constructs a DataTypeMapVendorDefinition.
	 * 
	 * @param product the name of the database vendor or product
	 * @param resource the name of the mapping resource, a file name typically.
	 */
	DataTypeMapVendorDefinition(String product, String resource)
	{
		this.product = product;
		this.resource = resource;
	}

	/**
	 * Gets the name of the vendor/product.
	 * 
	 * @return the name of the vendor product
	 */
	DataTypeMapVendorDefinition(String product, String resource, String sourceType, String targetType)
	{
		this(product, resource);
		this.sourceType = sourceType;
		this.targetType = targetType;
	}

	// the two sides of a directed map (see DataTypeMapVendorRegistry.LOGICAL), null for a vendor's own
	private String sourceType = null;
	private String targetType = null;

	public String getSourceType()
	{
		return sourceType;
	}

	public String getTargetType()
	{
		return targetType;
	}

	String getResource()
	{
		return resource;
	}

	public String getProduct()
	{
		return product;
	}

	/**
	 * Gets the vendor type name for the specified generic SQL type.
	 * 
	 * @param genericSQLTypeName the name of the generic SQL type
	 * @return the corresponding vendor specific type name
	 */
	public String getVendorSpecificType(String genericSQLTypeName)
	{
		loadDataTypeMapDefinition();
		
		// Returns null when the generic type has no mapping or the resource failed to load.
		return (String)genericSQLToVendorDataTypeMap.get(genericSQLTypeName);
	}

	/**
	 * Gets the generic SQL type given a vendor specific type.
	 * 
	 * @param vendorTypeName the vendor specific type name
	 * @return the corresponding generic SQL type
	 */
	public String getGenericSQLType(String vendorTypeName)
	{
		loadDataTypeMapDefinition();
		
		return (String)vendorToGenericSQLDataTypeMap.get(vendorTypeName);
	}

	/**
	 * Gets the type on the target side of this directed map for a type of its source side: the
	 * vendor type of a logical (generic SQL) type, or the logical type of a vendor type.
	 *
	 * @param sourceTypeName the type name on the source side
	 * @return the corresponding target type name, null when unmapped
	 */
	public String getTargetDataType(String sourceTypeName)
	{
		if (DataTypeMapVendorRegistry.LOGICAL.equals(sourceType))
			return getVendorSpecificType(sourceTypeName);
		return getGenericSQLType(sourceTypeName);
	}

	/**
	 * This method returns an iterator that can be used to enumerate the
	 * data type maps loaded from the resource.
	 * 
	 * @return an iterator over the DataTypeMap objects of this vendor
	 */
	public Iterator getDataTypeMaps()
	{
		loadDataTypeMapDefinition();
		
		// The iterator runs over the live list, so removing through it changes the cached
		// definitions.
		return dataTypeMapList.iterator();
	}

	/**
	 * Loads the data type map definitons for the vendor.
	 */
	private void loadDataTypeMapDefinition()
	{
		// if maps already loaded, go ahead and return
		if(genericSQLToVendorDataTypeMap != null)
			return;
		
		// The null check above tests only this map, so all three collections are created before
		// the load; if loading fails they stay empty and the load is never retried.
		genericSQLToVendorDataTypeMap = new HashMap();
		vendorToGenericSQLDataTypeMap = new HashMap();
		dataTypeMapList = new Vector();

		try
		{
			URI uri = URI.createURI(resource);
			Resource doc = new XMIResourceImpl(uri);
			// Any failure here, such as a missing or unparsable resource, is caught below and only
			// printed, so lookups then return null instead of throwing.
			doc.load(null);
			EList resourceContents = doc.getContents();
			
			Iterator i = resourceContents.iterator();
		    while(i.hasNext())
		    {
		      Object o = i.next();
		      // Root objects that are not DataTypeMap entries are skipped.
		      if(o instanceof DataTypeMap)
		      {
		        DataTypeMap typemap = (DataTypeMap)o;
		        // When two entries share a generic type, the later one wins in this direction; the
		        // same holds for a shared vendor type in the reverse map, so the two maps need not
		        // be exact inverses.
		        genericSQLToVendorDataTypeMap.put(typemap.getGenericSQLType(), typemap.getVendorSpecificType());
				vendorToGenericSQLDataTypeMap.put(typemap.getVendorSpecificType(), typemap.getGenericSQLType());
				// The list keeps every entry in resource order, including those overwritten in the
				// maps.
				dataTypeMapList.add(typemap);
		      }
		    }
		} catch(Exception e)
		{
			System.out.println(ResourceLoader.getResourceLoader().queryString("TRANSFORM_DATATYPE_MAP_FILE_LOAD_ERROR_TEXT") + e);
		}
	}

	private HashMap genericSQLToVendorDataTypeMap = null;
	private HashMap vendorToGenericSQLDataTypeMap = null;
	private Vector dataTypeMapList = null;
}
