package com.ibm.datatools.dsoe.tap.core.internal;

import com.ibm.datatools.dsoe.tap.core.model.IData;
import com.ibm.datatools.dsoe.tap.core.model.Property;

public class StringLabelConverter extends PropertyLabelConverter  implements IConverter {
	
	/**
	 * Separates the property name from its data in the generated key; for example, name X with
	 * data 3 gives %X_3.
	 */
	protected String HYPHEN="_";
	
	public IData convert(IData data) {
		if(data instanceof Property){
			Property p= (Property)data;
			if(p.getData()!=null){
				p.setValue(PREFIX + p.getName() + HYPHEN + p.getData().toString());
			}else{
				// Null data is appended as the text "null", giving a key like %X_null.
				p.setValue(PREFIX + p.getName() + HYPHEN + p.getData());
			}
			return data;
		}else{
			return data;
		}
	}
}
