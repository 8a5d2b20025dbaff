/*
 * Lets the tabbed property framework filter sections by model type: an adaptable element that
 * adapts to CACObject maps to the adapter's class, and anything else uses the default mapping.
 */
package com.ibm.datatools.cac.console.ui.properties;

import com.ibm.datatools.cac.models.server.cacserver.CACObject;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.ui.views.properties.tabbed.AbstractTypeMapper;

public class PropertyTypeMapper extends AbstractTypeMapper {

	public Class mapType(Object object) {
		if ((object instanceof IAdaptable) && 
			(((IAdaptable)object).getAdapter(CACObject.class)!=null))
			return ((IAdaptable)object).getAdapter(CACObject.class).getClass();
		return super.mapType(object);
		
	}

}
