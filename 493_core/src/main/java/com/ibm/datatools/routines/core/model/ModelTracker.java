/*
 * Keeps static lookup tables keyed weakly on EMF model objects: a stored value per parameter, the
 * parameter list used for a run per routine, and run option properties per routine. Entries are
 * set and read through the static methods, and each one can disappear once its key object is no
 * longer strongly referenced elsewhere.
 */
package com.ibm.datatools.routines.core.model;

import java.util.Iterator;
import java.util.Properties;
import java.util.WeakHashMap;

import org.eclipse.datatools.modelbase.sql.routines.Parameter;
import org.eclipse.datatools.modelbase.sql.routines.Routine;
import org.eclipse.emf.common.util.EList;

public class ModelTracker {

	// Map the parameter to the value
	protected static WeakHashMap<Parameter,ParameterValue> myParmValues = new WeakHashMap<Parameter,ParameterValue>();
	
	/*
	 * Map the routine to the list of parameters used when running it
	 */
	protected static WeakHashMap<Routine, EList<Parameter>> myRunParameters = new WeakHashMap<Routine, EList<Parameter>>();

	/*
	 * Map the routine to its set of run options
	 */
	protected static WeakHashMap<Routine, Properties> myRunOptions = new WeakHashMap<Routine, Properties>();
	
	public static void addParmValue(Parameter aParameter, ParameterValue aValue) {
		myParmValues.put(aParameter, aValue);
	}

	public static ParameterValue getParmValue(Parameter aParameter) {
		return myParmValues.get(aParameter);
	}

	public static void removeParmValue(Parameter aParameter) {
		myParmValues.remove(aParameter);
	}

	/**
	 * Clears values only for parameters currently in the routine's list. Values for parameters
	 * already detached from it stay until their keys are collected.
	 */
	public static void removeParmValues(Routine aRoutine) {
		Iterator<Parameter> iter = aRoutine.getParameters().iterator();
		while (iter.hasNext()) {
			removeParmValue(iter.next());
		}
	}
	
	// Tracks the parameters used when running the routine
	public static void addRoutineRunInputParmList(Routine r, EList<Parameter> runParameterList) {
		// Replaces any list stored earlier for the same routine.
		myRunParameters.put(r, runParameterList);
	}

	public static void removeRoutineRunInputParmList(Routine r) {
		myRunParameters.remove(r);
	}

	/**
	 * Returns null when no run list was recorded for the routine.
	 */
	public static EList<Parameter> getRoutineRunInputParmList(Routine r) {
		return myRunParameters.get(r);
	}

	public static void setRoutineRunOptions(Routine r, Properties properties) {
		// Overwrites earlier options for the routine. getRoutineRunOptions returns null until this
		// is called.
		myRunOptions.put(r, properties);		
	}

	public static Properties getRoutineRunOptions(Routine r) {
		return myRunOptions.get(r);		
	}

}
