/*
 * Accepts a selected object only when it is an SPNode whose routine is a DB2Procedure written in
 * Java; every other object, including a non-Java procedure, is rejected.
 */
package com.ibm.datatools.routines.ui.helper;

import com.ibm.datatools.project.dev.routines.nodes.SPNode;
import com.ibm.db.models.db2.DB2Procedure;

import org.eclipse.datatools.modelbase.sql.routines.Routine;
import org.eclipse.jface.viewers.IFilter;

public class JavaSPPropertiesSectionFilter implements IFilter {

  public boolean select (Object node) {
    if (node instanceof SPNode) {
      Routine r = ((SPNode)node).getRoutine();
      if (r instanceof DB2Procedure) {
    	String lang = ((DB2Procedure)r).getLanguage();
    	// Comparison ignores case; a null language is filtered out.
    	if ("Java".equalsIgnoreCase(lang)) {
    	  return true;
    	}
      }
    }
    return false;
  }

}
