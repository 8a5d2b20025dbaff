package com.ibm.datatools.diagram.logical.internal.ie.editparts.generalizations;

import com.ibm.datatools.datanotation.DataDiagramRelationshipStyle;
import com.ibm.datatools.datanotation.DatanotationPackage;

import java.util.Iterator;

import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.PositionConstants;
import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.gmf.runtime.diagram.ui.editparts.TextCompartmentEditPart;
import org.eclipse.gmf.runtime.draw2d.ui.figures.WrapLabel;
import org.eclipse.gmf.runtime.notation.Diagram;
import org.eclipse.gmf.runtime.notation.Style;

/**
 * Text compartment for a generalization set that also acts as an EMF adapter on the diagram's
 * relationship style, so changes to that style reach this edit part.
 */
public abstract class AbstractGeneralizationSetEditPart extends TextCompartmentEditPart implements Adapter{

	/**
	 * Filled on the first call to any isShowGS* method and then kept; later calls do not look at
	 * the styles list they are given.
	 */
	private DataDiagramRelationshipStyle relationshipStyle;

	/**
	 * Retrieve the {@link DataDiagramRelationshipStyle} from the style list.
	 * @param styles the EList
	 */
	private void initializeDataStyle(EList styles) {
		// Takes the first DataDiagramRelationshipStyle in the list; if the list has none, the
		// field stays null and the next call scans again.
		Iterator<?> it = styles.iterator();
		while (it.hasNext()) {
			Object nextStyle = it.next();			
			if(nextStyle instanceof DataDiagramRelationshipStyle){
				relationshipStyle = (DataDiagramRelationshipStyle) nextStyle;
				break;
			}
		}
	}
	
	/**
	 * <p>
	 * True if the user wants to show the generalization name
	 * 
	 * </p>
	 * @param styles the list of styles
	 * @return True if the user wants to show the generalization name, False if not
	 */
	protected boolean isShowGSName(EList styles) {
		// Only a call made while the cache is null reads the styles argument.
		if (relationshipStyle == null) {
			initializeDataStyle(styles);
		}
		return relationshipStyle.isShowGeneralizationSetName();
	}

	/**
	 * <p>
	 * True if the user wants to show the generalization label
	 * 
	 * </p>
	 * @param styles the list of styles
	 * @return True if the user wants to show the generalization label, False if not
	 */
	protected boolean isShowGSLabel(EList styles) {
		if (relationshipStyle == null) {
			initializeDataStyle(styles);
		}
		return relationshipStyle.isShowGeneralizationSetLabel();
	}

	/**
	 * <p>
	 * True if the user wants to show the generalization defining attribute
	 * </p>
	 * @param styles the list of styles
	 * @return True if the user wants to show the generalization defining attribute,
	 *         False if not
	 */
	protected boolean isShowGSDefiningAttribute(EList styles) {
		if (relationshipStyle == null) {
			initializeDataStyle(styles);
		}
		return relationshipStyle.isShowGeneralizationSetDefiningAttribute();
	}

	/**
	 * <p>
	 * True if the user wants to show the generalization constraint
	 * 
	 * </p>
	 * @param styles the list of styles
	 * @return True if the user wants to show the generalization constraint,
	 *         False if not
	 */
	protected boolean isShowGSConstraint(EList styles) {
		if (relationshipStyle == null) {
			initializeDataStyle(styles);
		}
		return relationshipStyle.isShowGeneralizationSetConstraint();
	}	
	
	@Override
	protected IFigure createFigure() {
		// The cast relies on the superclass figure being a WrapLabel; wrapping is turned on so
		// long names break onto centred lines.
		WrapLabel label = (WrapLabel) super.createFigure();
        label.setTextWrap(true);
        label.setTextWrapAlignment(PositionConstants.CENTER);
        return label;
	}
	/**
	 * Constructor for AbstractGeneralizationSetEditPart.
	 * @param view View
	 */
	public AbstractGeneralizationSetEditPart(EObject view) {
		super(view);
	}
	
	protected void addSemanticListeners() {
		//Nothing to add here
	}

	protected void removeSemanticListeners() {
		//Nothing to remove
	}
	
	protected void addNotationalListeners() {
		super.addNotationalListeners();

		// add a listener for the data diagram relationship style to react to label properties being
		// changed in the filtering
		Diagram diagram = getDiagramView();
		if (diagram != null) {
			// This adapter is taken off the same style in removeNotationalListeners; both lookups
			// must use the same style class.
			Style relationshipStyle = diagram.getStyle(DatanotationPackage.eINSTANCE.getDataDiagramRelationshipStyle());
			if (relationshipStyle != null) {
				relationshipStyle.eAdapters().add(this);
			}
		}
	}

	protected void removeNotationalListeners() {
		super.removeNotationalListeners();

		// remove a listener for the diagram style to react to changes in the label properties
		Diagram diagram = getDiagramView();
		if (diagram != null) {
			Style diagramStyle = diagram.getStyle(DatanotationPackage.eINSTANCE.getDataDiagramRelationshipStyle());
			if (diagramStyle != null) {
				diagramStyle.eAdapters().remove(this);
			}
		}
	}

	/**
	 * @see org.eclipse.emf.common.notify.Adapter#getTarget()
	 */
	public Notifier getTarget() {
		// The target is not tracked, so one instance can sit on the style without recording which
		// notifier it belongs to.
		return null;
	}

	/**
	 * @see org.eclipse.emf.common.notify.Adapter#setTarget(org.eclipse.emf.common.notify.Notifier)
	 */
	public void setTarget( Notifier newTarget ) {
		//Nothing to set here
	}

	/**
	 * @see org.eclipse.emf.common.notify.Adapter#isAdapterForType(java.lang.Object)
	 */
	public boolean isAdapterForType( Object type ) {
		// Returning false means lookups of adapters by type never return this edit part.
		return false;
	}

	protected void refreshVisuals() {
		super.refreshVisuals();
		// The font is refreshed after the superclass visuals.
		refreshFont();
	}
	
}
