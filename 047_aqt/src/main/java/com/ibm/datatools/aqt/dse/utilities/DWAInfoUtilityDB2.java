package com.ibm.datatools.aqt.dse.utilities;

/**
 * A utility class for obtaining information about DB2 accelerators and DWAs.
 */
public class DWAInfoUtilityDB2 extends DWAInfoUtility {
}
