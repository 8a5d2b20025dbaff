/*
 * Formats Double, Float or Integer property data as a whole number in the default locale; any
 * other data leaves the value unchanged.
 */
package com.ibm.datatools.dsoe.tap.core.internal;

import com.ibm.datatools.dsoe.tap.core.model.IData;
import com.ibm.datatools.dsoe.tap.core.model.Property;

import java.text.NumberFormat;

public class NumberConverter implements IConverter{
	
	public IData convert(IData data) {
		
		if(data instanceof Property){
			Property p= (Property)data;
			NumberFormat ft = NumberFormat.getInstance();
			// Rounds to a whole number, so 1234.6 gives 1,235 in a locale that groups thousands
			// with commas.
			ft.setMaximumFractionDigits(0);
			if(p.getData() instanceof Double || p.getData() instanceof Float|| p.getData() instanceof Integer ){
				p.setValue(ft.format(p.getData()));
			}
			return p;
		}else{
			return data;
		}
	}
}
