/*
 * Labels a property whose data is null with the prefixed NOVALUE_NULL key. Properties that have
 * data keep their current value, because the inherited string labeling is never called.
 */
package com.ibm.datatools.dsoe.tap.core.internal;

import com.ibm.datatools.dsoe.tap.core.model.IData;
import com.ibm.datatools.dsoe.tap.core.model.Property;

public class NoValueNULLConverter extends StringLabelConverter implements IConverter {
	
	public IData convert(IData data) 
	{
		if(data instanceof Property)
		{
			Property p= (Property)data;
			if(p.getData()==null)
			{
				p.setValue(this.PREFIX + "NOVALUE_NULL");
			}
			return data;
		}
		else return data;
		
	}

}
