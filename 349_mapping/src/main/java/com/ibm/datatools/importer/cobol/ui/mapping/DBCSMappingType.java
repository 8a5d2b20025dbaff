/*
 * Presents a COBOL double-byte item as an SQL CHAR column. The wrapped type provides only the name
 * and the non-null check in getDataType. The length is taken from the instance descriptor supplied
 * with each call and is then formatted by getSignature. Precision, scale and array size are 0.
 */
package com.ibm.datatools.importer.cobol.ui.mapping;

import com.ibm.etools.cobol.COBOLDBCSType;
import com.ibm.etools.typedescriptor.ArrayTD;
import com.ibm.etools.typedescriptor.InstanceTDBase;

import java.util.List;

/**
 * Represents a double-byte cobol type that needs mapping to SQL type.
 */
public class DBCSMappingType implements ICobolMappingType {

	private COBOLDBCSType myCobolType;
	
	public DBCSMappingType(COBOLDBCSType type) {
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
		// getDataType is null only when the wrapped type is null. getSignature does not share this
		// check.
		if (myCobolType != null)
			type = "CHAR";
		return type;
	}
	
	public int getLength(InstanceTDBase tdBase) {
		int length = 0;
		String l = null;
		if (tdBase != null) {
		    List list = tdBase.getArrayDescr();
			// A non-empty array descriptor list switches the length source from the item size to
			// the first descriptor's stride.
			if(list.size() > 0) {
			    ArrayTD arrayDesc = (ArrayTD) list.get(0);
			    l = arrayDesc.getStride();
			} else {
			    l = tdBase.getSize();
			}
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
		sb.append("CHAR").append('(').append(getLength(tdBase)).append(')');
		return sb.toString();
	}
}
