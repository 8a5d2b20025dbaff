/*
 * Matches model objects for a physical diagram element type: any table or column, or a data
 * diagram whose kind is physical.
 */
package com.ibm.datatools.diagram.internal.er.providers.editing;

import com.ibm.datatools.datanotation.DataDiagram;
import com.ibm.datatools.datanotation.DataDiagramKind;

import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.gmf.runtime.emf.type.core.IElementMatcher;

public class PhysicalDiagramMatcher implements IElementMatcher {

  public boolean matches(EObject eObject) {
    // A data diagram of any other kind does not match, and a null object fails every instanceof
    // test, so it gives false.
    return eObject instanceof Table 
        || eObject instanceof Column
        || (eObject instanceof DataDiagram && ((DataDiagram)eObject).getKind() == DataDiagramKind.PHYSICAL_LITERAL);
  }

}
