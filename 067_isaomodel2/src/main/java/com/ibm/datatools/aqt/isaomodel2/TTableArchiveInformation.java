/*
 * Archive record for a table: it inherits the backup image list and adds the archive time and the
 * data size in megabytes.
 */
package com.ibm.datatools.aqt.isaomodel2;

import java.math.BigInteger;

import javax.xml.datatype.XMLGregorianCalendar;

public interface TTableArchiveInformation extends TBackupImageList { 
	XMLGregorianCalendar getArchiveTimestamp();

	void setArchiveTimestamp(XMLGregorianCalendar value);

	BigInteger getDataSizeInMB();

	void setDataSizeInMB(BigInteger value);

}
