package com.ibm.datatools.diagram.internal.er.editparts.textitems.relationships;

import com.ibm.datatools.datanotation.DataDiagramRelationshipStyle;
import com.ibm.datatools.datanotation.DatanotationPackage;

import java.util.Iterator;

import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.PositionConstants;
import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.common.util.EList;
import org.eclipse.gmf.runtime.diagram.ui.editparts.TextCompartmentEditPart;
import org.eclipse.gmf.runtime.draw2d.ui.figures.WrapLabel;
import org.eclipse.gmf.runtime.notation.Diagram;
import org.eclipse.gmf.runtime.notation.Style;
import org.eclipse.gmf.runtime.notation.View;

/**
 * @generated
 */
public abstract class AbstractERFKNameEditPart extends TextCompartmentEditPart
		implements Adapter {

	/**
	 * @generated
	 */
	public AbstractERFKNameEditPart(View view) {
		super(view);
	}

	// a reference to the core datatools stylelist used to show cardinality,
	// name, and RI Action values
	private DataDiagramRelationshipStyle relationshipStyle = null;

	// initializes the relationshipStyle variable, used to toggle values for
	// cardinality, name, and RI action visibility
	private void initializeDataStyle(EList styleList) {
		Iterator iterator = styleList.iterator();
		Object current = null;
		while (iterator.hasNext()) {
			current = iterator.next();
			if (current instanceof DataDiagramRelationshipStyle) {
				relationshipStyle = (DataDiagramRelationshipStyle) current;
				break;
			}
		}
	}

	/**
	 * use this method to determine whether cardinality should be shown on the diagram
	 */
	protected boolean isShowCardinality(EList styleList) {
		if (this.relationshipStyle == null) {
			initializeDataStyle(styleList);
		}
		return this.relationshipStyle.isShowCardinality();
		
	}
	
	/**
	 * use this method to determine whether constraint name should be shown on diagram
	 */
	protected boolean isShowNameStyle(EList styleList) {
		if (this.relationshipStyle == null) {
			initializeDataStyle(styleList);
		}
		return this.relationshipStyle.isShowConstraintName();
	}
	
	/**
	 * use this method to determine whether RI Action should be shown on the diagram
	 */
	protected boolean isShowRIStyle(EList styleList) {
		if (this.relationshipStyle == null) {
			initializeDataStyle(styleList);
		}
		return this.relationshipStyle.isShowReferentialIntegrity();
	}
	
	/**
	 * use this method to determine whether the labels should be shown on the diagram
	 */
	protected boolean isShowLabelStyle(EList styleList) {
		if (this.relationshipStyle == null) {
			initializeDataStyle(styleList);
		}
		return this.relationshipStyle.isShowLabel();
	}

	/**
	 * use this method to determine whether the role names should be shown on the diagram
	 */
	protected boolean isShowRoleNames(EList styleList) {
		if (this.relationshipStyle == null) {
			initializeDataStyle(styleList);
		}
		return this.relationshipStyle.isShowRoleName();
	}

	/**
	 * @generated NOT
	 */
	protected IFigure createFigure() {
		WrapLabel figure = (WrapLabel) super.createFigure();
		figure.setTextWrap(true);
		figure.setTextWrapAlignment(PositionConstants.CENTER);
		return figure;
	}

	/**
	 * @generated
	 */
	protected void addSemanticListeners() {
		// not currently adding any listeners
	}

	/**
	 * @generated
	 */
	protected void removeSemanticListeners() {
		// not currently adding any listeners
	}

	/**
	 * @generated
	 */
	protected void addNotationalListeners() {
		super.addNotationalListeners();
		Diagram notationDiagram = getDiagramView();
		if (notationDiagram != null) {
			Style style = notationDiagram.getStyle(DatanotationPackage.eINSTANCE.getDataDiagramRelationshipStyle());
			style.eAdapters().add(this);
		}
	}

	/**
	 * @generated
	 */
	protected void removeNotationalListeners() {
		super.removeNotationalListeners();
		Diagram notationDiagram = getDiagramView();
		if (notationDiagram != null) {
			Style style = notationDiagram.getStyle(DatanotationPackage.eINSTANCE.getDataDiagramRelationshipStyle());
			if (style != null) {
				style.eAdapters().remove(this);
			}
		}
	}
	
	public void notifyChanged(Notification event) {
		Object changedFeature = event.getFeature();
		if( changedFeature == DatanotationPackage.eINSTANCE.getDataDiagramRelationshipStyle_ShowConstraintName()
				|| changedFeature == DatanotationPackage.eINSTANCE.getDataDiagramRelationshipStyle_ShowLabel()
				|| changedFeature == DatanotationPackage.eINSTANCE.getDataDiagramRelationshipStyle_ShowReferentialIntegrity() 
		) {
			refreshParserOptions();
			refreshLabel();
		} else {
			super.notifyChanged(event);
		}
	}
	
	public Notifier getTarget() {
		return null;
	}
	
	public void setTarget(Notifier newTarget) {
		
	}
	
	public boolean isAdapterForType(Object type) {
		return false;
	}
	
	/**
	 * @generated NOT
	 */
	protected void refreshVisuals() {
		super.refreshVisuals();
		refreshFont();
	}


}
