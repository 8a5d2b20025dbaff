/*
 * Label edit part for the cardinality text on an IE relationship, whose parser options ask for
 * cardinality only when the diagram's relationship style turns it on.
 */
package com.ibm.datatools.diagram.logical.internal.ie.editparts.textitems.relationships;

import com.ibm.datatools.datanotation.DatanotationPackage;
import com.ibm.datatools.diagram.internal.er.editparts.textitems.relationships.AbstractERFKNameEditPart;
import com.ibm.datatools.diagram.internal.er.parsers.DataParserOptions;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.EList;
import org.eclipse.gmf.runtime.common.ui.services.parser.ParserOptions;
import org.eclipse.gmf.runtime.notation.View;

public class IERelationshipCardinalityNameEditPart extends AbstractERFKNameEditPart
{

	public IERelationshipCardinalityNameEditPart(View view)
	{
		super(view);
	}

    /**
     * Only a change to the show-cardinality style feature returns true, so other notifications
     * leave the parser options as they are.
     */
    protected boolean isAffectingParserOptions(Notification event)
    {
    	Object feature = event.getFeature();
    	if (feature == DatanotationPackage.eINSTANCE.getDataDiagramRelationshipStyle_ShowCardinality())
			return true;
    	
        return false;
    }

    @SuppressWarnings("unchecked")
	protected ParserOptions buildParserOptions()
    {
        ParserOptions options = new ParserOptions();
        // The styles come from the diagram that owns this view, so the setting applies to the
        // whole diagram.
        EList dataStyles = getDiagramView().getDiagram().getStyles();
        
		// With the flag off, the options stay empty.
		if (isShowCardinality(dataStyles)) {
			options.set(DataParserOptions.SHOW_CARDINALITY);
		}
        return options;
    }
}
