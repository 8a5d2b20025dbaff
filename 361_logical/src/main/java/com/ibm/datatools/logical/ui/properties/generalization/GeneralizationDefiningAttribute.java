/*
 * Shows and edits a supertype's defining attribute as a read-only combo row in a tabbed property
 * sheet. The constructor builds the combo and its label below the given attached control, and
 * routes both kinds of selection event to onSelection. update must run before a selection is
 * handled. It records the generalization's supertype, refills the combo with an empty first entry
 * followed by the supertype's attribute names, and selects the current defining attribute.
 * onSelection turns the chosen name back into an Attribute and sets it through the command
 * manager.
 */
package com.ibm.datatools.logical.ui.properties.generalization;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.logical.ui.properties.util.resources.ResourceLoader;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;
import com.ibm.datatools.modeler.properties.util.InvalidOperationException;
import com.ibm.datatools.modeler.properties.util.MessageBox;
import com.ibm.db.models.logical.Attribute;
import com.ibm.db.models.logical.Entity;
import com.ibm.db.models.logical.Generalization;
import com.ibm.db.models.logical.LogicalDataModelPackage;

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
 * The Class GeneralizationDefiningAttribute.
 */
public class GeneralizationDefiningAttribute extends AbstractGUIElement {

	/** The defining attribute combo. */
	private CCombo definingAttributeCombo = null;
	
	/** The super type. */
	private Entity superType = null;
	
	/** The defining attribute listener. */
	private Listener definingAttributeListener = null;
	
	/** The defining attribute label. */
	private CLabel definingAttributeLabel = null;
	
	/** The resource loader. */
	private static ResourceLoader resourceLoader = ResourceLoader.getResourceLoader();

	/**
	 * Instantiates a new generalization defining attribute.
	 *
	 * @param composite the composite
	 * @param widgetFactory the widget factory
	 * @param attachedControl the attached control
	 */
	public GeneralizationDefiningAttribute(Composite composite, TabbedPropertySheetWidgetFactory widgetFactory, Control attachedControl) {
		// Read-only, so the user can only pick one of the names that update supplies.
		definingAttributeCombo = widgetFactory.createCCombo(composite, SWT.READ_ONLY | SWT.FLAT | SWT.DROP_DOWN);
		FormData data = new FormData();
		// The combo starts 110 pixels from the left edge, leaving room for the label, and
		// stretches to the right edge; its top sits under the attached control so this row follows
		// the previous one.
		data.left = new FormAttachment(0, 110);
		data.right = new FormAttachment(100, 0);
		data.top = new FormAttachment(attachedControl, 0);
		definingAttributeCombo.setLayoutData(data);

		definingAttributeLabel = widgetFactory.createCLabel(composite, ResourceLoader.getResourceLoader().queryString("DEFINING_ATTRIBUTE_TEXT"), SWT.NONE);
		data = new FormData();
		data.left = new FormAttachment(0, 0);
		// The label ends 5 pixels before the combo and is vertically centred on it.
		data.right = new FormAttachment(definingAttributeCombo, -5);
		data.top = new FormAttachment(definingAttributeCombo, 0, SWT.CENTER);
		definingAttributeLabel.setLayoutData(data);

		definingAttributeListener = new Listener() {
			public void handleEvent(Event e) {
				onSelection(e);
			}
		};

		// Plain and default selection both go to onSelection, so either way of choosing an entry
		// sets the model.
		definingAttributeCombo.addListener(SWT.Selection, definingAttributeListener);
		definingAttributeCombo.addListener(SWT.DefaultSelection, definingAttributeListener);
		// The combo holds no items yet; update fills it and picks the real entry.
		definingAttributeCombo.select(0);
	}
	
	/**
	 * On selection.
	 *
	 * @param e the e
	 */
	private void onSelection(Event e) {
		try {
			String selectedAttributeName = null;
			// getSelectionIndex gives -1 when nothing is selected, and the name then stays null.
			int i = definingAttributeCombo.getSelectionIndex();
			if (i >= 0) {
				selectedAttributeName = definingAttributeCombo.getItem(i);
			} 

			// The name is resolved against the supertype stored by the last update call, so that
			// call must have found a non-null supertype.
			Attribute selectedAttribute = superType.findAttribute(selectedAttributeName); 
			
			EStructuralFeature feature = LogicalDataModelPackage.eINSTANCE.getEntity_DefiningAttribute();
			// The command sets the defining-attribute feature on the supertype entity, not on the
			// generalization.
			ICommand cmd = CommandFactory.INSTANCE.createSetCommand(resourceLoader.queryString("DEFINING_ATTRIBUTE_CHANGE"), superType, feature, selectedAttribute);
			
			DataToolsPlugin.getDefault().getCommandManager().execute(cmd);							
		} catch (InvalidOperationException invalidOperation) {
			// When the change is refused, the message is shown and the combo falls back to the
			// empty first entry rather than the previously selected attribute.
			MessageBox.show(Display.getCurrent().getActiveShell(), invalidOperation.getLocalizedMessage(), resourceLoader.queryString("MESSAGE_TITLE"));
			// Restore combo to original state
			definingAttributeCombo.select(0);		
		} 
	
	}

	/* (non-Javadoc)
	 * @see com.ibm.datatools.modeler.properties.common.AbstractGUIElement#update(org.eclipse.datatools.modelbase.sql.schema.SQLObject, boolean)
	 */
	public void update(SQLObject sqlobject, boolean updateCachedValue) {
		// Objects other than a Generalization leave the combo and the stored supertype unchanged.
		if (sqlobject != null && sqlobject instanceof Generalization) {
			Generalization generalization = (Generalization)sqlobject;
			
			// The supertype is stored even when null; the combo then keeps its old items.
			superType = (Entity) generalization.getSupertype();
			if (superType != null) {
				definingAttributeCombo.removeAll();
				// Entry 0 is the empty choice, so attribute i lands at combo index i + 1; for
				// example, attributes A, B, C give the items empty, A, B, C.
				definingAttributeCombo.add("");
				for (int i = 0; i < superType.getAttributes().size(); i++) {
					definingAttributeCombo.add(((Attribute)superType.getAttributes().get(i)).getName(), i + 1);
				}
				
				
			  Attribute definingAttribute = (Attribute) superType.getDefiningAttribute();
			  if (definingAttribute == null) {
					definingAttributeCombo.select(0);
				} else {
					// indexOf returns the first item with that name, so if two attributes share a
					// name the earlier one is selected.
					definingAttributeCombo.select(definingAttributeCombo.indexOf(definingAttribute.getName()));
				}
			} 
		}
	}
	
	/* (non-Javadoc)
	 * @see com.ibm.datatools.modeler.properties.common.AbstractGUIElement#getAttachedControl()
	 */
	public Control getAttachedControl() {
		// Returned so that a following row can attach its top to this combo.
		return definingAttributeCombo;
	}
}
