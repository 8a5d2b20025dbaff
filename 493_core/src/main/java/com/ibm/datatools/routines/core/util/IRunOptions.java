/*
 * Declares run options for executing a routine: a table of ParameterValue entries keyed by
 * Parameter specs, with conversion to and from Properties.
 */
package com.ibm.datatools.routines.core.util;

import com.ibm.datatools.routines.core.model.ParameterValue;

import java.util.Properties;

import org.eclipse.datatools.modelbase.sql.routines.Parameter;
import org.eclipse.emf.common.util.EList;

public interface IRunOptions {

	public abstract Properties getAsProperties();

	/**
	 * The same Parameter object is the key that getParmValue and removeParmValue take.
	 */
	public abstract void addParmValue(Parameter parmSpec, ParameterValue parmValue);
	
	public abstract void removeParmValue(Parameter parmSpec);

	public abstract void clearParameters();
	
	public abstract ParameterValue getParmValue(Parameter parmSpec);

	public abstract EList<Parameter> getParameters();
	
	/**
	 * Initialize this run options from properties.
	 * 
	 * @param props Properties containing the options.
	 */
	public abstract void initializeFromProperties(Properties props);

}
