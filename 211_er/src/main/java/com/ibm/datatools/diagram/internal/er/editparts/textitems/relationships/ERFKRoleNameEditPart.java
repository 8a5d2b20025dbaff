package com.ibm.datatools.diagram.internal.er.editparts.textitems.relationships;

import com.ibm.datatools.datanotation.DatanotationPackage;
import com.ibm.datatools.diagram.internal.er.parsers.DataParserOptions;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.gmf.runtime.common.ui.services.parser.ParserOptions;
import org.eclipse.gmf.runtime.notation.View;

/**
 * The label of the role name (child or parent) of a foreign key relationship,
 * shown when the diagram shows role names.
 */
public class ERFKRoleNameEditPart extends AbstractERFKNameEditPart {

	public ERFKRoleNameEditPart(View view) {
		super(view);
	}

	protected boolean isAffectingParserOptions(Notification notification) {
		return notification.getFeature() == DatanotationPackage.eINSTANCE.getDataDiagramRelationshipStyle_ShowRoleName();
	}

	protected ParserOptions buildParserOptions() {
		ParserOptions options = new ParserOptions();
		if (isShowRoleNames(this.getDiagramView().getDiagram().getStyles()))
			options.set(DataParserOptions.SHOW_ROLE_NAMES);
		return options;
	}
}
