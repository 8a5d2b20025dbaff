/*
 * One sort key: its position, expression kind and text, and the key's data type and length.
 */
package com.ibm.datatools.dsoe.explain.zos;

import com.ibm.datatools.dsoe.explain.zos.constants.SortKeyDataType;
import com.ibm.datatools.dsoe.explain.zos.constants.SortKeyExpType;

public interface SortKey {

	int getNo();

	SortKeyExpType getExpType();

	java.lang.String getText();

	SortKeyDataType getDataType();

	int getLength();

}
