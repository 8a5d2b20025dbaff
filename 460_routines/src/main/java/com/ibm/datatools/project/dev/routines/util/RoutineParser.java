package com.ibm.datatools.project.dev.routines.util;

import org.eclipse.datatools.modelbase.sql.routines.Routine;

/**
 * Parses routine source text into a model; implementations are contributed through the
 * RoutineParser extension point.
 */
public interface RoutineParser {
	/**
	 * Responsible for parse out the given routine string into a Routine object.
	 * It will use a default schema.
	 * 
	 * @param routineString
	 * @return null when failed
	 */
	public Routine getRoutine(String routineString);

	/**
	 * Responsible for parse out the given routine string into a Routine object.
	 * 
	 * @param routineString
	 * @param schem
	 *            The given schema, if not specified in routineString
	 * @return null when failed
	 */
	public Routine getRoutine(String routineString, String schem);
}
