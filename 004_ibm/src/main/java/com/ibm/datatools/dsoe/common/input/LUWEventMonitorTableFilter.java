package com.ibm.datatools.dsoe.common.input;

/**
 * LUWEventMonitorTableFilter class.
 */
public class LUWEventMonitorTableFilter extends FilterImpl {
}
