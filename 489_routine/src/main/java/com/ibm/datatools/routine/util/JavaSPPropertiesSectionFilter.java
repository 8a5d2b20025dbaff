/*
 * Accepts only SPNode selections whose routine is a DB2Procedure with language Java, so property
 * sections using this filter appear just for Java procedures.
 */
package com.ibm.datatools.routine.util;

import com.ibm.datatools.project.dev.routines.nodes.SPNode;
import com.ibm.db.models.db2.DB2Procedure;

import org.eclipse.datatools.modelbase.sql.routines.Routine;
import org.eclipse.jface.viewers.IFilter;

public class JavaSPPropertiesSectionFilter implements IFilter {

	public boolean select(Object node) {

		if (!(node instanceof SPNode))
			return false;

		Routine r = ((SPNode) node).getRoutine();

		if (!(r instanceof DB2Procedure))
			return false;

		String lang = ((DB2Procedure) r).getLanguage();

		// The language check ignores case; a null language is rejected.
		if ("Java".equalsIgnoreCase(lang))
			return true;

		return false;
	}
}
