/*
 * The z/OS access model's answers about how a table is accessed. Every question is passed to the
 * one TAMTableAccessMethodTypeZOS held in accessMethod, which is package-visible so that
 * same-package code can set it up before the questions are asked. Only isIndexORing and
 * isIUDTarget combine several of that type's answers. After dispose the field is null, so every
 * delegating method throws NullPointerException and getAccessMethodType returns null.
 */
package com.ibm.datatools.dsoe.tam.zos.impl;

import com.ibm.datatools.dsoe.tam.common.TAMTableAccessMethod;
import com.ibm.datatools.dsoe.tam.common.constants.TAMTableAccessMethodType;
import com.ibm.datatools.dsoe.tam.common.constants.TAMTableAccessMethodTypeZOS;

/**
 * The z/OS access model's method of a table access: the access method type that the builder works
 * out from the plan step (TAMThread sets it), every question answered by that type.
 */
public class TAMTableAccessMethodZOSImpl implements TAMTableAccessMethod {

	/**
	 * Starts as a fresh type object, so a method answers something even before the builder has set
	 * it up.
	 */
	TAMTableAccessMethodTypeZOS accessMethod = new TAMTableAccessMethodTypeZOS();

	public String getAccessMethod() {
		return accessMethod.getAccessMethodTypeName();
	}

	public boolean isTableScan() {
		return accessMethod.isTableScan();
	}

	public boolean isIndexScan() {
		return accessMethod.isIndexScan();
	}

	public boolean isNonMatchingIndex() {
		return accessMethod.isNonMatchingIndex();
	}

	public boolean isListPrefetch() {
		return accessMethod.isListPrefetch();
	}

	public boolean isIndexOnly() {
		return accessMethod.isIndexOnly();
	}

	public boolean isSequentialFetch() {
		return accessMethod.isSequentialFetch();
	}

	public boolean isMultipleIndex() {
		return accessMethod.isMultipleIndex();
	}

	public boolean isIndexAnding() {
		return accessMethod.isIndexAnding();
	}

	// multiple index access with list prefetch but no ANDing
	public boolean isIndexORing() {
		// Worked case: multiple index true, ANDing false, list prefetch true gives true; the same
		// with ANDing true gives false. Because both answers come from the same type object,
		// isIndexORing and isIndexAnding are never both true.
		return accessMethod.isMultipleIndex() && !accessMethod.isIndexAnding() && accessMethod.isListPrefetch();
	}

	public boolean isXMLScan() {
		return accessMethod.isXMLScan();
	}

	public boolean isUpdateTarget() {
		return accessMethod.isUpdateTarget();
	}

	public boolean isInsertTarget() {
		return accessMethod.isInsertTarget();
	}

	public boolean isDeleteTarget() {
		return accessMethod.isDeleteTarget();
	}

	public boolean isIUDTarget() {
		// True when any one of the three target flags is set, so a type that reports several of
		// them still gives a single true.
		return isUpdateTarget() || isInsertTarget() || isDeleteTarget();
	}

	public boolean isWorkFileScan() {
		return accessMethod.isWorkFileScan();
	}

	public boolean isSentToAccelerator() {
		return accessMethod.isSentToAccelerator();
	}

	public boolean isDirectRowFetch() {
		return accessMethod.isDirectRowFetch();
	}

	public boolean isOneFetch() {
		return accessMethod.isOneFetch();
	}

	public boolean isINMemoryIndexAccess() {
		return accessMethod.isINMemoryIndexAccess();
	}

	public boolean isINIndexScan() {
		return accessMethod.isINIndexScan();
	}

	public boolean isXMLIndexScan() {
		return accessMethod.isXMLIndexScan();
	}

	public boolean isRangeListAccess() {
		return accessMethod.isRangeListAccess();
	}

	/**
	 * Hands out the held type object itself, so any change made through it shows in every answer
	 * of this class.
	 */
	public TAMTableAccessMethodType getAccessMethodType() {
		return accessMethod;
	}

	public void dispose() {
		accessMethod = null;
	}

	public String print(String indent) {
		// One line: the indent, the label and the type's name, ended by the separator from the
		// line.separator system property.
		return indent + "Table Access Method : " + getAccessMethod() + System.getProperty("line.separator");
	}
}
