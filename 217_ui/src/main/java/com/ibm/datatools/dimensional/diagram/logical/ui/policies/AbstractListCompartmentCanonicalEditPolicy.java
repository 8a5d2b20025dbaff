/*
 * Base list-compartment policy for entity shapes that keeps the compartment in step with the
 * entity's keys. On activation it caches the diagram's DataDiagramFormattingStyle and registers
 * itself through EditPartAdapter on the primary key and on each foreign key, so changes to those
 * keys reach handleNotificationEvent. Adding or removing a key updates those registrations and
 * refreshes the compartment and its child edit parts. A change to a key's attributes also
 * repositions the views and recolours foreign-key attribute rows whose font still has the default
 * colour from the preferences.
 */
package com.ibm.datatools.dimensional.diagram.logical.ui.policies;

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
 * List compartment policy that listens to the keys of its entity and refreshes
 * the compartment and its children when keys or key attributes change.
 */
abstract class AbstractListCompartmentCanonicalEditPolicy extends AbstractListCompartmentEditPolicy {

	/**
	 * Holds the first DataDiagramFormattingStyle found on the host's diagram; it stays null when
	 * the diagram has none, and foreign-key rows are then never recoloured.
	 */
	private DataDiagramFormattingStyle formattingStyle;

	protected void doActivate() {
		super.doActivate();
		
		// Runs before any adapter is registered, so the style is already cached when the first key
		// notification arrives through those adapters.
		initializeFormattingStyle();

		// The semantic element is cast to Entity, so the host must resolve to an Entity or to
		// null; null skips every key registration.
		Entity entity = (Entity) resolveSemanticElement();
		if (entity != null) {
			PrimaryKey key = entity.getPrimaryKey();
			if (key != null) {
				EditPartAdapter.registerAdapter(this, key);
			}

			Iterator iterator = entity.getForeignKeys().iterator();
			while (iterator.hasNext()) {
				EditPartAdapter.registerAdapter(this, (ForeignKey) iterator.next());
			}
		}
		
	}
	
	/**
	 * Styles are read from the diagram that owns the host's notation view, not from the view
	 * itself, and only the first matching style is kept.
	 */
	protected void initializeFormattingStyle() {
    		EList styleList = host().getNotationView().getDiagram().getStyles();
    	
    		for (Iterator iterator = styleList.iterator(); iterator
    				.hasNext();) {
    			Object current = iterator.next();
    			
    			if (current instanceof DataDiagramFormattingStyle) {
    				formattingStyle = (DataDiagramFormattingStyle) current;
    				break;
    			}
    		}
    	}
	
	/**
	 * process notification event
	 * 
	 * @param notification
	 *            notification event
	 */
	public void handleNotificationEvent(Notification notification) {

		if (notification != null) {
			Object feature = notification.getFeature();
			// For an entity key change, ADD registers on the new key and REMOVE cleans up the old
			// one, so the listened set follows the entity's keys; any other event type on this
			// feature still leads to a refresh.
			if (feature == LogicalDataModelPackage.eINSTANCE.getEntity_Keys()) {
				if (notification.getEventType() == Notification.ADD) {
					EditPartAdapter.registerAdapter(this,
							(EObject) notification.getNewValue());
				} else if (notification.getEventType() == Notification.REMOVE) {
					EditPartAdapter.cleanUpEditPartAdapter(this,
							(EObject) notification.getOldValue());
				}
				refresh();

				// Calling refresh() synchronises the compartment's views; each existing child edit
				// part is then refreshed as well, so its own display is redrawn.
				for (Iterator iterator = (host().getChildren()).iterator(); iterator
						.hasNext();) {
					EditPart editPart = (EditPart) iterator.next();
					((EditPart) editPart).refresh();
				}

			} else if (feature == LogicalDataModelPackage.eINSTANCE
					.getKey_Attributes()) {
				// When a key's attribute list changes, the semantic views are repositioned before
				// the refresh. Each child edit part is cast to GraphicalEditPart.
				repositionSemanticViews();
				refresh();

				for (Iterator iterator = (host().getChildren()).iterator(); iterator
						.hasNext();) {

					final GraphicalEditPart editPart = (GraphicalEditPart) iterator
							.next();
					
					EObject attribute = editPart
							.resolveSemanticElement();
					if (attribute != null && attribute instanceof Attribute) {
						if (((Attribute) attribute).isPartOfForeignKey()) {

							// The font change runs through the plug-in's command manager because
							// it edits the notation model. It is applied only when a formatting
							// style exists and the row's font colour still equals the
							// Appearance.fontColor preference. A row still in the default colour
							// therefore takes the style's foreign-key colour, and a colour set by
							// hand is kept.
							DataToolsPlugin.getDefault().getCommandManager()
									.runCommand(new Runnable() {
										public void run() {
											FontStyle fontStyle = (FontStyle) editPart
											.getNotationView()
											.getStyle(
													NotationPackage.eINSTANCE
															.getFontStyle());
											
											RGB color = PreferenceConverter
											.getColor(UiPlugin.getDefault()
													.getPreferenceStore(),
													"Appearance.fontColor");

											
											if (formattingStyle != null && fontStyle.getFontColor() == FigureUtilities
											.RGBToInteger(color).intValue()) {
												
												editPart
														.setStructuralFeatureValue(
																NotationPackage.eINSTANCE
																		.getFontStyle_FontColor(),
																new Integer(
																		formattingStyle.getFkColor()));
											}
										}
									});
						}

						// Every Attribute row is refreshed, whether or not it belongs to a foreign
						// key.
						editPart.refresh();
					}

				}
			}
		}
	}
}
