package com.ibm.datatools.diagram.internal.er.editparts.textitems.relationships;

import com.ibm.datatools.datanotation.DatanotationPackage;
import com.ibm.datatools.diagram.internal.er.parsers.DataParserOptions;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.EList;
import org.eclipse.gmf.runtime.common.ui.services.parser.ParserOptions;
import org.eclipse.gmf.runtime.notation.View;

/**
 * @generated
 */
public class ERFKRelationshipNameCompartmentEditPart extends AbstractERFKNameEditPart {

	/**
	 * @generated
	 */
	public ERFKRelationshipNameCompartmentEditPart(View view) {
		super(view);
	}

	/**
	 * will determine whether or not a notification event requires any changes
	 * to the parser options
	 */
	protected boolean isAffectingParserOptions(Notification notification) {

		Object changedFeature = notification.getFeature();
		if( changedFeature == DatanotationPackage.eINSTANCE.getDataDiagramRelationshipStyle_ShowConstraintName()
				|| changedFeature == DatanotationPackage.eINSTANCE.getDataDiagramRelationshipStyle_ShowLabel() 
		) {
			return true;
		} else {
			return false;
		}
	}
	
	/**
	 * init the parser options for this edit part
	 */
	protected ParserOptions buildParserOptions() {
		ParserOptions options = new ParserOptions();
		EList styleList = this.getDiagramView().getDiagram().getStyles();
		if( isShowNameStyle(styleList) )
			options.set(DataParserOptions.SHOW_CONSTRAINT_NAME);
		if( isShowLabelStyle(styleList) )
			options.set(ParserOptions.SHOW_ALIAS); 
		return options;
	}
	
}
