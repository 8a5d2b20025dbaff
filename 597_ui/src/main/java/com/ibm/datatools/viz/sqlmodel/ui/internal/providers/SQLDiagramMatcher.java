/*
 * Matches notation diagrams that are annotated as UML data diagrams or as storage diagrams.
 */
package com.ibm.datatools.viz.sqlmodel.ui.internal.providers;

import com.ibm.datatools.diagram.internal.core.util.DiagramAnnotationUtil;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.gmf.runtime.emf.type.core.IElementMatcher;
import org.eclipse.gmf.runtime.notation.Diagram;
import org.eclipse.gmf.runtime.notation.NotationPackage;

public class SQLDiagramMatcher implements IElementMatcher
{
    /**
     * Matches diagrams that are UML data diagrams or storage diagrams.
     */
    public boolean matches(EObject eObject)
    {
        // A null object, or one whose EClass is neither Diagram nor a subtype of it, is rejected
        // before the cast to Diagram below.
        if (eObject != null && NotationPackage.eINSTANCE.getDiagram().isSuperTypeOf(eObject.eClass()))
        {
            if (DiagramAnnotationUtil.isUMLDataDiagram((Diagram)eObject) || DiagramAnnotationUtil.isStorageDiagram((Diagram)eObject))
			{
				return true;
			}
        }

        return false;
    }
}
