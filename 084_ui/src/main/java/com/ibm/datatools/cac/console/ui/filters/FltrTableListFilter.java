/*
 * Property filter that accepts an element only when it resolves to an OperServiceRecord with a
 * "FILTERTBLNAME" list field. Anything else, including null, is rejected.
 */
package com.ibm.datatools.cac.console.ui.filters;

import com.ibm.datatools.cac.server.oper.impl.OperServiceRecord;
import com.ibm.datatools.modeler.properties.common.DataToolsFilter;

import org.eclipse.emf.ecore.EObject;

public class FltrTableListFilter extends DataToolsFilter {

	public boolean select(Object toTest) 
	{
		EObject eObj = ((EObject)getObject(toTest));

		if (eObj != null && eObj instanceof OperServiceRecord) {

			OperServiceRecord recObj = (OperServiceRecord)eObj;
			
			if(recObj.isExistOperListField("FILTERTBLNAME"))
			{
				return true;
			}
		}
		
		return false;
	}
}
