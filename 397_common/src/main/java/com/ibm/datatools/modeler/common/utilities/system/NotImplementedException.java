package com.ibm.datatools.modeler.common.utilities.system;

/**
 * <p>Exception thrown when a method or code block has not yet been implemented,
 * or its implementation is known to be incomplete.
 */
public class NotImplementedException extends RuntimeException {

}
