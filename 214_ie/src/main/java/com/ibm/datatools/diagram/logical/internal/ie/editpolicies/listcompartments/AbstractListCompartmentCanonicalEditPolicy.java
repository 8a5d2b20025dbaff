package com.ibm.datatools.diagram.logical.internal.ie.editpolicies.listcompartments;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.datanotation.DataDiagramFormattingStyle;
import com.ibm.datatools.diagram.core.UiPlugin;
import com.ibm.datatools.diagram.internal.er.editparts.EditPartAdapter;
import com.ibm.datatools.diagram.internal.er.editpolicies.listcompartments.AbstractListCompartmentEditPolicy;
import com.ibm.db.models.logical.Attribute;
import com.ibm.db.models.logical.Entity;
import com.ibm.db.models.logical.ForeignKey;
import com.ibm.db.models.logical.LogicalDataModelPackage;
import com.ibm.db.models.logical.PrimaryKey;

import java.util.Iterator;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.gef.EditPart;
import org.eclipse.gmf.runtime.diagram.ui.editparts.GraphicalEditPart;
import org.eclipse.gmf.runtime.draw2d.ui.figures.FigureUtilities;
import org.eclipse.gmf.runtime.notation.FontStyle;
import org.eclipse.gmf.runtime.notation.NotationPackage;
import org.eclipse.jface.preference.PreferenceConverter;
import org.eclipse.swt.graphics.RGB;

/**
 * Abstract CanonicalEditPolicy class for specific ListCompartments
 */
abstract class AbstractListCompartmentCanonicalEditPolicy extends AbstractListCompartmentEditPolicy {
	/**
	 * Stays null when the diagram carries no DataDiagramFormattingStyle, and FK recoloring is
	 * then skipped.
	 */
	private DataDiagramFormattingStyle formattingStyle;

	protected void doActivate() {
		super.doActivate();

		//initialize the formatting style used for highlighting FKs
		initializeFormattingStyle();

		// Find the entity element for this edit part
		Entity entity = (Entity) resolveSemanticElement();
		// A host whose element does not resolve gets no key adapters, but the formatting style is
		// still read.
		if (entity != null) {
			//register adapters on the descendants of this entity
			
			//register for notification of a PK
			PrimaryKey primaryKey = entity.getPrimaryKey();
			if ( primaryKey != null ) {
				EditPartAdapter.registerAdapter(this, primaryKey );
			}
			
			//register for notification of FKs
			Iterator foreignKeys = entity.getForeignKeys().iterator();
			// Each foreign key gets its own adapter so that changes to its attributes reach this
			// policy.
			while (foreignKeys.hasNext()) {
				EditPartAdapter.registerAdapter(this, (ForeignKey) foreignKeys.next());
			}
		}
	}
	
	/*
	 * Retrieves the DataDiagramFormattingStyle for use when styling FKs
	 */
	protected void initializeFormattingStyle() {
		// Only the first matching style in the diagram's list is used; any later ones are ignored.
		EList styleList = host().getNotationView().getDiagram().getStyles();
		Iterator it = styleList.iterator();
		while ( it.hasNext() ) {
			Object style = it.next();
			if ( style instanceof DataDiagramFormattingStyle ) {
				formattingStyle = (DataDiagramFormattingStyle)style;
				break;
			}
		}
		
	}
	
	/**
	 * Handle semantic notifications forwarded from the model element that this
	 * EditPart represents.
	 */
	public void handleNotificationEvent(Notification notification) {
		if (notification != null) {
			Object notifier = notification.getFeature();
			
			// PK is modeless entity, return as if entity notification to get
			//   child semantic elements.     
			if ( notifier == LogicalDataModelPackage.eINSTANCE.getEntity_Keys() ) {
				// Key adapters follow the entity's key list, so a newly added key is observed and
				// a removed one is released.
				if (notification.getEventType() ==  Notification.ADD) {
					EditPartAdapter.registerAdapter(this, (EObject)notification.getNewValue());
				} else if (notification.getEventType() ==  Notification.REMOVE) {
					EditPartAdapter.cleanUpEditPartAdapter(this, (EObject)notification.getOldValue());
				}
				refresh();
				// Refreshing the compartment alone does not redraw existing children, so each
				// child is refreshed as well.
				Iterator children = host().getChildren().iterator();
				while (children.hasNext()) {
					EditPart editPart = (EditPart) children.next();
					editPart.refresh();
				}
				// Entity key changes end here and never fall through to the key attribute
				// handling.
				return;
			} 
			else if ( notifier == LogicalDataModelPackage.eINSTANCE.getKey_Attributes() ) {
				// Views are reordered before the refresh so that the children match the new key
				// attribute order.
				repositionSemanticViews();
				
				// refreshChildren only handles adding and removing
				//  to/from parent list.  Changing a child's formatting, such as when an
				//  FK is changed, must trigger a refresh.
				refresh();
				Iterator children = host().getChildren().iterator();
				while (children.hasNext()) {
					GraphicalEditPart editPart = (GraphicalEditPart) children.next();
					final EObject semanticElement = editPart.resolveSemanticElement();
					if (semanticElement != null
							&& semanticElement instanceof Attribute ) {
						if ( ((Attribute)semanticElement).isPartOfForeignKey() ) {
							// The font change is a model edit, so it runs through the command
							// manager rather than being set directly.
							DataToolsPlugin.getDefault().getCommandManager().runCommand(
									new Runnable() {

										public void run() {
											FontStyle fontStyle = (FontStyle) editPart.getNotationView().getStyle(NotationPackage.eINSTANCE.getFontStyle());
											/* Check for font color equal to preferences font color */
											RGB fontColorRGB = PreferenceConverter.getColor(UiPlugin.getDefault().getPreferenceStore(), "Appearance.fontColor");										
											// Only a font color still equal to the preference
											// default is replaced, so a color the user chose is
											// kept.
											boolean isFontColorSet = formattingStyle != null && fontStyle.getFontColor() == FigureUtilities.RGBToInteger(fontColorRGB).intValue();
											if (isFontColorSet)												
												editPart.setStructuralFeatureValue(NotationPackage.eINSTANCE.getFontStyle_FontColor(), 
														new Integer(formattingStyle.getFkColor()));
										}
							
									}
							);
						}
						editPart.refresh();
					}						
				}
				return;
			}
		}
	}
	
}
