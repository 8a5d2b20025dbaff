package com.ibm.datatools.metadata.mapping.ui.viewprovider;

import com.ibm.datatools.metadata.mapping.ui.providers.IWrapperNode;

import org.eclipse.core.runtime.IAdapterFactory;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.xsd.XSDFeature;

/**
 * A factory for adapters from our viewer items to SQL objects
 *  
 */
public class MappingAdapterFactory implements IAdapterFactory {

	/**
	 * These are the adapter types this factory reports to the platform adapter manager.
	 */
	private static Class[] PROPERTIES = {SQLObject.class, XSDFeature.class};

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.core.runtime.IAdapterFactory#getAdapter(java.lang.Object,
	 *      java.lang.Class)
	 */
	public Object getAdapter(Object adaptableObject, Class key) {
		Object sqlObj = null;
		if(adaptableObject instanceof IWrapperNode) {
			IWrapperNode node = (IWrapperNode) adaptableObject;
			// the wrapped data, where it is of the asked type (the adapter manager takes no other)
			return key.isInstance(node.getData()) ? node.getData() : null;
		}
		if(sqlObj != null && SQLObject.class.equals(key)) { return sqlObj; }
		return null;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.core.runtime.IAdapterFactory#getAdapterList()
	 */
	public Class[] getAdapterList() {
		return PROPERTIES;
	}

}
