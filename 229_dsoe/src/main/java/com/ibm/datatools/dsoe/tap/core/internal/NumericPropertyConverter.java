/*
 * Sets a property's value to TAPUtil.toLocalData of its data parsed as a double, and keeps the raw
 * data text as the tooltip. The data must parse as a number.
 */
package com.ibm.datatools.dsoe.tap.core.internal;

import com.ibm.datatools.dsoe.tap.core.model.IData;
import com.ibm.datatools.dsoe.tap.core.model.Property;

public class NumericPropertyConverter implements IConverter {
	
	public IData convert(IData data) {
		if(data instanceof Property){
			Property p= (Property)data;
			
			p.setValue(TAPUtil.toLocalData(Double.parseDouble(p.getData().toString())));
			
			p.setTooltip(p.getData()==null? "" : (p.getData())+"");
			return p;
		}else{
			return data;
		}
	}
}
