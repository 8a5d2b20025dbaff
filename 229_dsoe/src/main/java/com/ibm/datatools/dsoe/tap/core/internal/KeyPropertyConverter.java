/*
 * Sets a property's value to its data text prefixed with "%", so data ABC gives "%ABC". Data must
 * be non-null because its toString is called.
 */
package com.ibm.datatools.dsoe.tap.core.internal;

import com.ibm.datatools.dsoe.tap.core.model.IData;
import com.ibm.datatools.dsoe.tap.core.model.Property;

public class KeyPropertyConverter implements IConverter {
	
	public IData convert(IData data) {
		if(data instanceof Property){
			Property p= (Property)data;
			
			p.setValue("%"+p.getData().toString());
			return p;
		}else{
			return data;
		}
	}

}
