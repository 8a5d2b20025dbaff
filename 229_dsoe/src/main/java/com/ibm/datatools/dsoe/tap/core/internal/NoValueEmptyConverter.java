/*
 * Gives a property with null data an empty value and leaves every other property's value
 * untouched; the inherited string labeling is not applied.
 */
package com.ibm.datatools.dsoe.tap.core.internal;

import com.ibm.datatools.dsoe.tap.core.model.IData;
import com.ibm.datatools.dsoe.tap.core.model.Property;

public class NoValueEmptyConverter extends StringLabelConverter implements IConverter{
	public IData convert(IData data) {
		if(data instanceof Property){
			Property p= (Property)data;
			if(p.getData()==null){
				p.setValue("");
			}
			return data;
		}else{
			return data;
		}
		
	}
}
