/*
 * Maps a COBOL alphabetic item to an SQL CHAR column. The name comes from the wrapped type. The
 * column length is read per call from the given instance descriptor, and getSignature formats it
 * as CHAR(n). Precision, scale and array size stay 0.
 */
package com.ibm.datatools.importer.cobol.ui.mapping;

import com.ibm.etools.cobol.COBOLAlphabeticType;
import com.ibm.etools.typedescriptor.ArrayTD;
import com.ibm.etools.typedescriptor.InstanceTDBase;

import java.util.List;

/**
 * Represents an alphabetic cobol type that needs mapping to SQL type.
 */
public class AlphabeticMappingType implements ICobolMappingType {

	private COBOLAlphabeticType myCobolType;
	
	public AlphabeticMappingType(COBOLAlphabeticType type) {
		myCobolType = type;
	}
	
	public String getName() {
		String name = null;
		if (myCobolType != null)
			name = myCobolType.getName();
		return name;
	}
	
	public String getDataType() {
		String type = null;
		if (myCobolType != null)
			type = "CHAR";
		return type;
	}
	
	public int getLength(InstanceTDBase tdBase) {
		int length = 0;
		String l = null;
		if (tdBase != null) {
		    List list = tdBase.getArrayDescr();
			if(list.size() > 0) {
			    ArrayTD arrayDesc = (ArrayTD) list.get(0);
			    l = arrayDesc.getStride();
			} else {
			    l = tdBase.getSize();
			}
			// Size and stride are strings here, so a non-numeric value makes Integer.parseInt
			// throw NumberFormatException. A null descriptor skips parsing and returns 0.
			length = Integer.parseInt(l);
		}
		return length;
	}
	
	public int getPrecision() {
		return 0;
	}
	
	public int getScale() {
		return 0;
	}
	
	public int getArraySize() {
		return 0;
	}
	
	/**
	 * @see com.ibm.datatools.importer.cobol.ui.mapping.ICobolMappingType#getSignature(InstanceTDBase)
	 */
	public String getSignature(InstanceTDBase tdBase) {
		StringBuffer sb = new StringBuffer();
		// For example, a descriptor with size "8" and no array descriptors gives CHAR(8).
		sb.append("CHAR").append('(').append(getLength(tdBase)).append(')');
		return sb.toString();
	}
}
