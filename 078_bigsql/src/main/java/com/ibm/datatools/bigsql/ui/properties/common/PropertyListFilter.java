/*
 * Decides whether the property-list section applies to a selected object. Only EModelElements can
 * pass. One stored in a resource passes only if that resource is a DataModelResource. One outside
 * any resource passes when it is an SQLObject that is neither a catalog object nor a Dependency
 * held by one.
 */
package com.ibm.datatools.bigsql.ui.properties.common;

import com.ibm.datatools.internal.core.resource.DataModelResource;
import com.ibm.datatools.modeler.properties.common.DataToolsFilter;

import org.eclipse.datatools.connectivity.sqm.core.rte.ICatalogObject;
import org.eclipse.datatools.modelbase.sql.schema.Dependency;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.ecore.EModelElement;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;

public class PropertyListFilter extends DataToolsFilter{
	
	public PropertyListFilter()
	{
	}

	public boolean select(Object toTest)
	{
		EObject eObj = getObject(toTest);

		if (eObj != null && eObj instanceof EModelElement)
		{
			Resource rc = eObj.eResource();
			if (rc != null) 
			{
				if (rc instanceof DataModelResource)
					return true;
				else
					return false;
			}
			else 
			{
				if (eObj instanceof ICatalogObject)
				{
					return false;
				}
			
				// Dependencies contained in catalog objects are not shown
				if( eObj instanceof Dependency){
					Object container = ((Dependency)eObj).eContainer();
					if(container instanceof ICatalogObject)
						return false;
				}
			
				if (eObj instanceof SQLObject)
					return true;
				
			}
		}

		return false;
	}
}
