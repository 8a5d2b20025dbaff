/*
 * Extends the processor contract with an initialize step that takes configuration properties and
 * reports success as a boolean.
 */
package com.ibm.datatools.dsoe.tap.core.internal;

import com.ibm.datatools.dsoe.common.exception.DSOEException;

import java.util.Properties;

/**
 * 
 * @see ITAProcessor
 * 
 */
public interface ITAPAdapter extends ITAProcessor {
	
	public boolean initialize(Properties properties) throws DSOEException;

}
