package com.ibm.datatools.dsoe.ui.detail.model;

/**
 * The statistics advisor report a panel shows: its summary or its details.
 */
public enum SAReportType
{
	SUMMARY, DETAIL
}
