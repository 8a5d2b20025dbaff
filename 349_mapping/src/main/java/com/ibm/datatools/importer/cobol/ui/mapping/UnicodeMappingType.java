/*
 * Maps a COBOL Unicode item to an SQL CHAR column. The name is read from the wrapped type. The
 * length comes from the instance descriptor handed to each call, and getSignature renders it as
 * CHAR(n). Precision, scale and array size are 0.
 */
package com.ibm.datatools.importer.cobol.ui.mapping;

import com.ibm.etools.cobol.COBOLUnicodeType;
import com.ibm.etools.typedescriptor.ArrayTD;
import com.ibm.etools.typedescriptor.InstanceTDBase;

import java.util.List;

/**
 * Represents a unicode cobol type that needs mapping to SQL type.
 */
public class UnicodeMappingType implements ICobolMappingType {

	private COBOLUnicodeType myCobolType;
	
	public UnicodeMappingType(COBOLUnicodeType type) {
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
			// Integer.parseInt throws NumberFormatException if the chosen size or stride string is
			// not a decimal integer.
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
		// With no array descriptors and size "12", the result is CHAR(12).
		sb.append("CHAR").append('(').append(getLength(tdBase)).append(')');
		return sb.toString();
	}
}
