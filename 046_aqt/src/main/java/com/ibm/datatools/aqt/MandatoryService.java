package com.ibm.datatools.aqt;

/**
 * A <code>MandatoryService</code> must be provided by a DatabaseServiceProvider when an instance is requested.
 * Otherwise an exception is thrown in order to indicate its mandatory status.
 */

public interface MandatoryService {

}
