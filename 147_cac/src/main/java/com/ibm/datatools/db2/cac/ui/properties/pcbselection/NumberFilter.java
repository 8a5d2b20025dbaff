/*
 * Accepts an element only when getObject resolves it to an IMS table or index whose PCB selection
 * method is the number literal. Other types, other methods and a null resolution all yield false.
 */
package com.ibm.datatools.db2.cac.ui.properties.pcbselection;

import com.ibm.datatools.modeler.properties.common.DataToolsFilter;
import com.ibm.db.models.db2.cac.CACIMSIndex;
import com.ibm.db.models.db2.cac.CACIMSTable;
import com.ibm.db.models.db2.cac.SelectionMethodType;

import org.eclipse.emf.ecore.EObject;

/**
 *         A filter that only selects objects with PCB selection method specified by
 *         PCB Number.
 */
public class NumberFilter extends DataToolsFilter
{ 
 
 public NumberFilter()
	{
		super();
	}
	
	/** (non-Javadoc)
	 * @see com.ibm.datatools.modeler.properties.common.DataToolsFilter#select(
	 *                                                 java.lang.Object)
	 */
	public boolean select(Object toTest)
	{   
        // The raw selection element is first mapped to its model object, so input that resolves to
        // null goes straight to the final false.
        EObject eObj = getObject(toTest);
        
		if (eObj!=null)
		{
            if( eObj instanceof CACIMSTable)
            {
                if (((CACIMSTable)eObj).getSelectionMethod() == SelectionMethodType.NUMBER_LITERAL)
                {                   
		            return true;
                }
            }
            else if( eObj instanceof CACIMSIndex)
            {
                // An index is compared by reference against the same literal as a table.
                if (((CACIMSIndex)eObj).getSelectionMethod() == SelectionMethodType.NUMBER_LITERAL)
                {                   
                    return true;
                }
            }
		}
        // Reached for a null object, any type other than table or index, or a different selection
        // method.
        return false;
	}
}
