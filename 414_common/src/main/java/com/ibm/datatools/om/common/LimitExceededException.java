/*
 * Checked exception for an exceeded limit, built from a message only and catchable as
 * CustomInternalException.
 */
package com.ibm.datatools.om.common;

public class LimitExceededException extends CustomInternalException {

 private static final long serialVersionUID = 1L;

 	public LimitExceededException(String msg) {
 		super(msg);
 	}
}
