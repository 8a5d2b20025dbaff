/*
 * Declares an empty class with no fields or methods.
 */
package com.ibm.datatools.appmgmt.profiler.opm;

public class OPMConnectionService {
}
