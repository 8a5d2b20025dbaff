/*
 * Shows a generalization's supertype name and a read-only drop-down of the supertype's alternate
 * keys, and writes key changes back to the model. update rebuilds the list and selects the
 * generalization's current alternate key. Choosing another key runs a composite command that sets
 * the key and migrates the foreign key. getAttachedControl returns the key label, so the next
 * element is laid out under the key row rather than under the name field.
 */
package com.ibm.datatools.logical.ui.properties.generalization;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.internal.ui.command.DataToolsCompositeCommand;
import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.logical.internal.ui.command.GeneralizationChangeKeyMigrationCommand;
import com.ibm.datatools.logical.ui.properties.util.resources.ResourceLoader;
import com.ibm.db.models.logical.AlternateKey;
import com.ibm.db.models.logical.Entity;
import com.ibm.db.models.logical.ForeignKey;
import com.ibm.db.models.logical.Generalization;
import com.ibm.db.models.logical.Key;
import com.ibm.db.models.logical.LogicalDataModelPackage;

import java.util.Iterator;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.gmf.runtime.common.core.command.ICommand;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CCombo;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

public class SuperTypeName extends Name {
	protected CCombo keyNameCombo;
	protected Label keyNameLabel;

	public SuperTypeName(final Composite parent, final TabbedPropertySheetWidgetFactory factory,
			final Control attachedControl) {
		super(parent, factory, attachedControl);

		// The combo starts 125 pixels from the left and spans to the right edge.
		this.keyNameCombo = factory.createCCombo(parent, SWT.FLAT | SWT.READ_ONLY | SWT.DROP_DOWN);
		FormData data = new FormData();
		data.left = new FormAttachment(0, 125);
		data.right = new FormAttachment(100, 0);
		// Calls the superclass version because the override below returns keyNameLabel, which is
		// still null at this point.
		data.top = new FormAttachment(super.getAttachedControl(), 4);
		keyNameCombo.setLayoutData(data);

		factory.paintBordersFor(parent);

		keyNameCombo.addListener(SWT.Selection, new Listener() {
			public void handleEvent(Event e) {
				onKeyChanged(e);
			}
		});

		//Label lblKeyName
		keyNameLabel = factory.createLabel(parent, resourceLoader.queryString("PRIMARY_KEY_NAME_LABEL_TEXT"), SWT.NONE);
		data = new FormData();
		data.left = new FormAttachment(0, 0);
		// The label fills the space left of the combo and is centred on it vertically.
		data.right = new FormAttachment(keyNameCombo, 0, SWT.LEFT);
		data.top = new FormAttachment(keyNameCombo, 0, SWT.CENTER);
		keyNameLabel.setLayoutData(data);
	}

	public void update(SQLObject obj, boolean isReadOnly) {
		if (obj != null) {
			generalization = (Generalization) obj;
			Entity superType = generalization.getSupertype();
			if (superType != null && superType.getName() != null) {
				entityNameText.setText(superType.getName());
			} else {
				entityNameText.setText("");
			}
			// Items are cleared and rebuilt on each update, so the list follows the supertype's
			// current alternate keys in the supertype's order.
			keyNameCombo.removeAll();
			keyNameCombo.setEnabled(!isReadOnly);
			if (superType != null) {
				Iterator iter = superType.getAlternateKeys().iterator();
				while (iter.hasNext()) {
					AlternateKey key = (AlternateKey)iter.next();
					keyNameCombo.add(key.getName());
				}
			}
			AlternateKey alternateKey = generalization.getAlternateKey();
		
			if (alternateKey != null) {
				// Selection is by name, because the combo holds key names, not key objects.
				keyNameCombo.select(keyNameCombo.indexOf(alternateKey.getName()));				
			} else {
				// Select first Alternate Key
				if (keyNameCombo.getItemCount() > 0) {
					// With no key set and an editable model, merely showing the generalization writes
					// the first alternate key into the model. superType is non-null here, because items
					// exist only when it is.
					keyNameCombo.select(0);
					
					// The key is looked up by the selected name, and the command is issued only
					// when it is an alternate key and the view is editable.
					Key key = superType.findKey(keyNameCombo.getText());
					if (!isReadOnly && key != null && key instanceof AlternateKey) {
						String label = ResourceLoader.getResourceLoader().queryString("GENERALIZATION_KEY_CHANGE");
						
						EObject theObject = generalization;
						// Set AlternateKey
						EStructuralFeature feature = LogicalDataModelPackage.eINSTANCE
								.getGeneralization_AlternateKey();
						ICommand cmd = CommandFactory.INSTANCE.createSetCommand(
								label, theObject, feature, key);
						executeCommand(cmd);
					}					
				}
			}
		} else {
			generalization = null;
			clearControls();
		}
	}

	public void clearControls() {
		entityNameText.setText("");
	}

	/**
	 * Needs a generalization with a supertype. Reselecting the key that is already set does
	 * nothing.
	 */
	protected void onKeyChanged(Event e) {
		Key key = generalization.getSupertype().findKey(keyNameCombo.getText());
		if (key == generalization.getAlternateKey()) {
			return;
		}
		if (key != null && key instanceof AlternateKey) {
			String label = ResourceLoader.getResourceLoader().queryString("GENERALIZATION_KEY_CHANGE");

			EStructuralFeature feature = LogicalDataModelPackage.eINSTANCE.getGeneralization_AlternateKey();

			// Both commands are composed into one, so the key set and the foreign key migration
			// run as a single command.
			DataToolsCompositeCommand cmd = new DataToolsCompositeCommand(label);
			
			// Set AlternateKey
			cmd.compose(CommandFactory.INSTANCE.createSetCommand(
					 label, generalization, feature, key));

			// ChangeKey Migration
			cmd.compose(getChangeKeyMigrationCommand(label, (AlternateKey)key, generalization.getForeignKey()));				
			executeCommand(cmd);
		}
	}
	
	/**
	 * Subclasses can override this to supply a different migration command.
	 */
	protected GeneralizationChangeKeyMigrationCommand getChangeKeyMigrationCommand(String label, AlternateKey key, ForeignKey foreignKey) {
		return new GeneralizationChangeKeyMigrationCommand(label, key, foreignKey);
	}
	
	public Control getAttachedControl() {
		return keyNameLabel;
	}
	
	/**
	 * Runs the command through the plugin's shared command manager.
	 */
	protected void executeCommand(ICommand cmd) {
		DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
	}	
}
