/*
 * Represents a COBOL numeric-edited item as an SQL CHAR column, not a numeric one, so precision
 * and scale are 0. The wrapped type gives the name. The column length is read on each call from
 * the supplied instance descriptor, and getSignature builds the CHAR(n) text from it.
 */
package com.ibm.datatools.importer.cobol.ui.mapping;

import com.ibm.etools.cobol.COBOLNumericEditedType;
import com.ibm.etools.typedescriptor.ArrayTD;
import com.ibm.etools.typedescriptor.InstanceTDBase;

import java.util.List;

/**
 * Represents a numeric-edited cobol type that needs mapping to SQL type.
 */
public class NumericEditedMappingType implements ICobolMappingType {

	private COBOLNumericEditedType myCobolType;
	
	public NumericEditedMappingType(COBOLNumericEditedType type) {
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
			// Example: the first array descriptor has stride "6" and the item's size is "30". The
			// length is 6, because the size is never read in that branch.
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
		// Calls getLength with the same descriptor, so a null descriptor produces CHAR(0).
		sb.append("CHAR").append('(').append(getLength(tdBase)).append(')');
		return sb.toString();
	}
}
