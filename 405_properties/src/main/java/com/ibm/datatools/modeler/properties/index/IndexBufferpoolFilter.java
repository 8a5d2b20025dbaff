package com.ibm.datatools.modeler.properties.index;

import com.ibm.datatools.modeler.properties.common.DataToolsFilter;

import java.lang.reflect.Method;

import org.eclipse.datatools.modelbase.sql.constraints.Index;
import org.eclipse.emf.ecore.EObject;

/**
 * This filter is selected for indexes whose model provides a
 * bufferpool name attribute.
 */
public class IndexBufferpoolFilter extends DataToolsFilter {

	/**
	 * @see com.ibm.datatools.modeler.properties.common.DataToolsFilter#select(java.lang.Object)
	 */
	public boolean select(Object toTest) {

		boolean enable = false;
		EObject eObj = getObject( toTest );
		// Selection depends on the index's runtime class, not its vendor, because some indexes of
		// a vendor lack the bufferpool attribute.
		if (eObj != null && eObj instanceof Index ) {

//  don't filter based on vendor - there is more checking needed for this. 
//  for instance the index could be a client index and not have the bufferpool name
//  attribute.            
				try {
					// getMethod throws instead of returning null when the method is absent, so the
					// catch clauses leave enable false.
					Method method = 
						((Index)eObj).getClass().getMethod( "getBufferPoolName"  , null );	//$NON-NLS-1$
					if (method!=null)
						enable = true;   
				}			
				catch (SecurityException se) {}	
				catch (NoSuchMethodException nse) {}	
		}

		return enable;
	}

}
