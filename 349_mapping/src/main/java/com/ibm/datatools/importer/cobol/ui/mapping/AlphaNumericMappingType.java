/*
 * Describes a COBOL alphanumeric item as an SQL CHAR column. The wrapped COBOL type supplies the
 * name and decides whether getDataType answers CHAR. The length comes from the instance descriptor
 * passed to each call, and getSignature turns that length into text. Precision, scale and array
 * size are fixed at 0.
 */
package com.ibm.datatools.importer.cobol.ui.mapping;

import com.ibm.etools.cobol.COBOLAlphaNumericType;
import com.ibm.etools.typedescriptor.ArrayTD;
import com.ibm.etools.typedescriptor.InstanceTDBase;

import java.util.List;

/**
 * Represents an alphanumeric cobol type that needs mapping to SQL type.
 */
public class AlphaNumericMappingType implements ICobolMappingType {

	private COBOLAlphaNumericType myCobolType;
	
	public AlphaNumericMappingType(COBOLAlphaNumericType type) {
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
			// With at least one array descriptor, the first descriptor's stride sets the length
			// and the item's own size is ignored.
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
		// The CHAR prefix is written even when the wrapped type is null, unlike getDataType. A
		// null descriptor yields CHAR(0).
		sb.append("CHAR").append('(').append(getLength(tdBase)).append(')');
		return sb.toString();
	}
}
