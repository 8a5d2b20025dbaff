package com.ibm.datatools.diagram.internal.er.editparts.textitems.relationships;

import com.ibm.datatools.datanotation.DatanotationPackage;
import com.ibm.datatools.diagram.internal.er.parsers.DataParserOptions;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.gmf.runtime.common.ui.services.parser.ParserOptions;
import org.eclipse.gmf.runtime.notation.View;

/**
 * The label of the referential integrity (delete and update rules) of a foreign key relationship,
 * shown when the diagram shows it.
 */
public class ERFKRINameEditPart extends AbstractERFKNameEditPart {

	public ERFKRINameEditPart(View view) {
		super(view);
	}

	protected boolean isAffectingParserOptions(Notification notification) {
		return notification.getFeature() == DatanotationPackage.eINSTANCE.getDataDiagramRelationshipStyle_ShowReferentialIntegrity();
	}

	protected ParserOptions buildParserOptions() {
		ParserOptions options = new ParserOptions();
		if (isShowRIStyle(this.getDiagramView().getDiagram().getStyles()))
			options.set(DataParserOptions.SHOW_RI);
		return options;
	}
}
