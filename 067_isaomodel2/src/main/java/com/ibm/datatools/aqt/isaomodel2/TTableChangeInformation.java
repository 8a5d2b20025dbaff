/*
 * Change details recorded for a table: a category, the data size in megabytes, the last load time,
 * a shared-tablespace flag and a type. The category, the flag and the type each have unset and
 * isSet, so a missing value can be told from a default one.
 */
package com.ibm.datatools.aqt.isaomodel2;

import java.math.BigInteger;

import javax.xml.datatype.XMLGregorianCalendar;

import org.eclipse.emf.ecore.EObject;

public interface TTableChangeInformation extends EObject {
	TTableChangeCategoryEnum getCategory();

	void setCategory(TTableChangeCategoryEnum value);

	void unsetCategory();

	boolean isSetCategory();

	BigInteger getDataSizeInMB();

	void setDataSizeInMB(BigInteger value);

	XMLGregorianCalendar getLastLoadTimestamp();

	void setLastLoadTimestamp(XMLGregorianCalendar value);

	boolean isSharedTablespace();

	void setSharedTablespace(boolean value);

	void unsetSharedTablespace();

	boolean isSetSharedTablespace();

	TTableChangeInformationTypeEnum getType();

	void setType(TTableChangeInformationTypeEnum value);

	void unsetType();

	boolean isSetType();

}
