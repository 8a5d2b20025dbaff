/*
 * Shows a read-only combo and a label for choosing how a Relationship is transformed, and writes
 * the choice into the model's physicalOption feature. update remembers the relationship, hides
 * both widgets for non-specific relationships and otherwise selects the item that matches the
 * stored option. Picking an item maps its text back to a RelationshipPhysicalOption literal and
 * runs a set command through the plugin's command manager, so update must have supplied a
 * relationship first. When the command throws InvalidOperationException, a message box shows the
 * error and update puts the combo back in line with the model.
 */
package com.ibm.datatools.logical.ui.properties.relationship;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.logical.ui.properties.util.resources.ResourceLoader;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;
import com.ibm.datatools.modeler.properties.util.InvalidOperationException;
import com.ibm.datatools.modeler.properties.util.MessageBox;
import com.ibm.db.models.logical.Relationship;
import com.ibm.db.models.logical.RelationshipPhysicalOption;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.gmf.runtime.common.core.command.ICommand;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CCombo;
import org.eclipse.swt.custom.CLabel;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

/**
 * Combo for choosing how a Relationship is transformed:
 * separate table, roll up or roll down.
 */
public class RelationshipTransformOption extends AbstractGUIElement {

	private CCombo relationshipOptionCombo = null;
	/**
	 * Set only by update when it receives a Relationship; onSelection writes to this object, so it
	 * stays null until then.
	 */
	private Relationship relationship = null;
	private Listener relationshipOptionListener = null;
	private CLabel relationshipOptionLabel = null;
	
	private static ResourceLoader resourceLoader = ResourceLoader.getResourceLoader();
	
	/**
	 * These texts serve both as the combo items and as the keys that map between text and option
	 * in onSelection and update; if two of them were equal ignoring case, onSelection would always
	 * take the earlier branch.
	 */
	private static String SEPARATE_TABLE_OPTION_TEXT = ResourceLoader.getResourceLoader().queryString("SEPARATE_TABLE_OPTION_TEXT"); //$NON-NLS-1$
	private static String ROLL_UP_OPTION_TEXT = ResourceLoader.getResourceLoader().queryString("ROLL_UP_OPTION_TEXT"); //$NON-NLS-1$;
	private static String ROLL_DOWN_OPTION_TEXT = ResourceLoader.getResourceLoader().queryString("ROLL_DOWN_OPTION_TEXT"); //$NON-NLS-1$
	
	public RelationshipTransformOption(Composite composite, TabbedPropertySheetWidgetFactory factory, Control attachedControl) {
		super();
		
		relationshipOptionCombo = factory.createCCombo(composite, SWT.FLAT | SWT.SINGLE | SWT.READ_ONLY); 

		FormData data;
		
		data = new FormData();
		// The combo starts 110 pixels from the left edge and stretches to the right edge, which
		// leaves the space to its left for the label.
		data.left = new	FormAttachment(0, 110);
		data.right = new FormAttachment(100, 0);
		data.top = new	FormAttachment(0, 0);
		relationshipOptionCombo.setLayoutData(data);

		relationshipOptionLabel = factory.createCLabel(composite, ResourceLoader.getResourceLoader().queryString("TRANSFORM_AS_TEXT"), SWT.NONE); //$NON-NLS-1$
		data = new FormData();
		data.left = new	FormAttachment(0, 0);
		// The label ends 5 pixels before the combo and is vertically centred on it.
		data.right= new FormAttachment(relationshipOptionCombo, -5);
		data.top = new	FormAttachment(relationshipOptionCombo, 0, SWT.CENTER);
		relationshipOptionLabel.setLayoutData(data);
		
		this.relationshipOptionListener = new Listener() {
			public void handleEvent(Event e) {
				onSelection(e);
			}
		};
			
		// Both events go to onSelection, so pressing Enter in the combo issues the same set
		// command as choosing an item.
		relationshipOptionCombo.addListener(SWT.Selection, relationshipOptionListener);
		relationshipOptionCombo.addListener(SWT.DefaultSelection, relationshipOptionListener);
		
		// The items are added in this order, so index 0 is the separate-table option; the
		// initial select relies on that.
		relationshipOptionCombo.add(SEPARATE_TABLE_OPTION_TEXT);
		relationshipOptionCombo.add(ROLL_UP_OPTION_TEXT);
		relationshipOptionCombo.add(ROLL_DOWN_OPTION_TEXT);

		// A programmatic select does not fire Selection in SWT, so this initial choice issues no
		// command.
		relationshipOptionCombo.select(0);
	
	}
	
		private void onSelection(Event e) {
			try {
				String selectedOption = null;

				// getSelectionIndex returns -1 when no item is selected, in which case
				// selectedOption keeps its null value.
				int i = relationshipOptionCombo.getSelectionIndex();
				if (i >= 0)
					selectedOption = relationshipOptionCombo.getItem(i);
				
				RelationshipPhysicalOption physicalOption = null;
				// Matching is by display text, ignoring case; choosing the third item (roll down)
				// produces MERGE_LITERAL.
				if(selectedOption.equalsIgnoreCase(SEPARATE_TABLE_OPTION_TEXT))
					physicalOption = RelationshipPhysicalOption.SEPARATE_TABLE_LITERAL;
				else if(selectedOption.equalsIgnoreCase(ROLL_UP_OPTION_TEXT))
					physicalOption = RelationshipPhysicalOption.ROLL_UP_LITERAL;
				else if(selectedOption.equalsIgnoreCase(ROLL_DOWN_OPTION_TEXT))
					physicalOption = RelationshipPhysicalOption.MERGE_LITERAL;
				// Only a recognised text leads to a command, so no command is issued when no
				// literal matched.
				if(physicalOption!=null) {
					// The feature is looked up by name on the relationship's EClass and then set
					// through a command rather than by calling a setter directly.
					EStructuralFeature modelObjectFeature = relationship.eClass().getEStructuralFeature("physicalOption");
					ICommand cmd = CommandFactory.INSTANCE.createSetCommand(resourceLoader.queryString("PHYSICAL_OPTION_CHANGE"),
							relationship, modelObjectFeature, physicalOption);
					DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
				}				
			}
			catch (InvalidOperationException invalidOperation) {
				
				MessageBox.show(
					Display.getCurrent().getActiveShell(),
					invalidOperation.getLocalizedMessage(),
					resourceLoader.queryString("MESSAGE_TITLE")
				);
			
				// After a rejected change, the combo shows the option the model still holds.
				update(relationship, false);
			}
		}
		
		/**
		 * A null object does nothing, and a non-Relationship object leaves both the stored
		 * relationship and the widgets unchanged.
		 */
		public void update(SQLObject obj, boolean isReadOnly) {
			if (obj == null)
				return;
			if(obj instanceof Relationship) {
				this.relationship = (Relationship)obj;
				
				// For non-specific relationships the label and the combo are both hidden, and the
				// stored option is not read.
				if(((Relationship) obj).getRelationshipType().equals(com.ibm.db.models.logical.RelationshipType.NON_SPECIFIC_LITERAL)) {
					relationshipOptionLabel.setVisible(false);
					relationshipOptionCombo.setVisible(false);
					relationshipOptionCombo.redraw();
				}
				else {
					relationshipOptionLabel.setVisible(true);
					relationshipOptionCombo.setVisible(true);
					relationshipOptionCombo.redraw();
					// Value 1 selects roll up, 2 selects roll down and 0 selects separate table,
					// each looked up by text through indexOf; any other value leaves the current
					// selection as it was.
					int physicalOption = ((Relationship) obj).getPhysicalOption().getValue();
					switch (physicalOption) {
						case 1 : {
							relationshipOptionCombo.select(relationshipOptionCombo.indexOf(ROLL_UP_OPTION_TEXT));
							break;
						}
						case 2 : {
							relationshipOptionCombo.select(relationshipOptionCombo.indexOf(ROLL_DOWN_OPTION_TEXT));
							break;
						}
						case 0 : {
							relationshipOptionCombo.select(relationshipOptionCombo.indexOf(SEPARATE_TABLE_OPTION_TEXT));
							break;
						}
					}
				}
			}			
		}


	public Control getAttachedControl() {
		return relationshipOptionCombo;
	}
}
