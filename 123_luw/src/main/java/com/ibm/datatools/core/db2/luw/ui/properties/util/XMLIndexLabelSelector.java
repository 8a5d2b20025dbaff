package com.ibm.datatools.core.db2.luw.ui.properties.util;

import com.ibm.db.models.db2.DB2Index;
import com.ibm.db.models.db2.luw.LUWIndex;

import org.eclipse.datatools.connectivity.sqm.core.internal.ui.services.LabelSelector;

/** The labelselector for the XMLIndex field */
public class XMLIndexLabelSelector implements LabelSelector
{
	public XMLIndexLabelSelector(){}
	
	/**
	 * Accepts only LUW indexes whose index type value is 3, 4, 5 or 6; every other value, and any
	 * non-LUW element, yields false.
	 */
	public boolean select(Object element)
	{
		// check indexType: only the XML index types qualify.
		if (element != null		&& element instanceof LUWIndex)
		{
			DB2Index m_index = (DB2Index) element;
			
			// Assumes getIndexType() never returns null for an LUW index; a null here would throw
			// instead of returning false.
			int val = m_index.getIndexType().getValue();
			
			if (( val == 5 ) 
					|| ( val == 3 )
					|| ( val == 4 )
					|| ( val == 6 ) )
				return true;
		}
		return false;
	}

}
