/*
 * Carries per-table statistics as plain get/set pairs. Row and archive row counts and used and
 * archive disk space in MB are BigInteger values. Organized percent and skew are BigDecimal
 * values, and the capture-point and last-load timestamps are XMLGregorianCalendar values. Unlike
 * the neighbouring status and version types, no feature here has unset or isSet.
 */
package com.ibm.datatools.aqt.isaomodel2;

import java.math.BigDecimal;
import java.math.BigInteger;

import javax.xml.datatype.XMLGregorianCalendar;

import org.eclipse.emf.ecore.EObject;

public interface TTableStatistics extends EObject
{
  BigInteger getArchiveDiskSpaceInMB();

  void setArchiveDiskSpaceInMB(BigInteger archiveDiskSpaceInMB);

  XMLGregorianCalendar getCapturePointTimestamp();

  void setCapturePointTimestamp(XMLGregorianCalendar capturePointTimestamp);

  XMLGregorianCalendar getLastLoadTimestamp();

  void setLastLoadTimestamp(XMLGregorianCalendar lastLoadTimestamp);

  BigDecimal getOrganizedPercent();

  void setOrganizedPercent(BigDecimal organizedPercent);

  BigInteger getRowCount();

  void setRowCount(BigInteger rowCount);

  BigDecimal getSkew();

  void setSkew(BigDecimal skew);

  BigInteger getUsedDiskSpaceInMB();

  void setUsedDiskSpaceInMB(BigInteger usedDiskSpaceInMB);

  BigInteger getArchiveRowCount();

  void setArchiveRowCount(BigInteger archiveRowCount);
}
