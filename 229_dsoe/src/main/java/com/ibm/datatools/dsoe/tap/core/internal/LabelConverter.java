/*
 * Formats a numeric property through TAPUtil.toLocalData. Data that TAPUtil.isDouble rejects, or
 * that parses below zero such as -1, gets the %NON_DETERMINABLE label instead.
 */
package com.ibm.datatools.dsoe.tap.core.internal;

import com.ibm.datatools.dsoe.tap.core.model.IData;
import com.ibm.datatools.dsoe.tap.core.model.Property;

public class LabelConverter implements IConverter {
	
	public IData convert(IData data) {
		
		if(data instanceof Property){
			Property p= (Property)data;
			
			if(TAPUtil.isDouble(p.getData()))
			{
				if(Double.parseDouble(p.getData()+"")<0){
					p.setValue("%NON_DETERMINABLE");
					return p;
				}
			}else{
				p.setValue("%NON_DETERMINABLE");
				return p;
			}
			p.setValue(TAPUtil.toLocalData(Double.parseDouble(p.getData().toString())));
			return p;
		}else{
			return data;
		}
	}
}
