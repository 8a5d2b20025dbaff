/*
 * Declares a class with no fields or methods, so it holds no state.
 */
package com.ibm.datatools.ddl.service.dp.internal.core;

public class DataPreservationErrorMarker {
    
}
