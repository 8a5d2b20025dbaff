/*
 * Shows the parent end of a relationship: the parent entity's name, the parent verb phrase, and a
 * combo for choosing the parent key among that entity's alternate keys. The text fields, the verb
 * phrase label and the relationship field come from NameAndVerbPhrase; this class adds the key
 * combo, its label and the listeners. update refreshes the widgets from the model. Edits to the
 * verb phrase and changes of key selection become commands run through the plugin's command
 * manager, so they can be undone.
 */
package com.ibm.datatools.logical.ui.properties.relationship;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.core.ui.preferences.ICorePreferenceService;
import com.ibm.datatools.logical.ui.command.LogicalCommandFactory;
import com.ibm.datatools.logical.ui.properties.util.resources.ResourceLoader;
import com.ibm.db.models.logical.AlternateKey;
import com.ibm.db.models.logical.Entity;
import com.ibm.db.models.logical.ForeignKey;
import com.ibm.db.models.logical.Key;
import com.ibm.db.models.logical.Relationship;
import com.ibm.db.models.logical.RelationshipEnd;

import java.util.ArrayList;
import java.util.Iterator;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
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

/**
 * Displays the name of the parent entity, the parent key and the parent verb phrase
 */
public class ParentNameAndVerbPhrase extends NameAndVerbPhrase {
	/**
	 * A read-only list of the parent entity's alternate key names, rebuilt on every update.
	 */
	protected CCombo keyNameCombo;
	protected Label keyNameLabel;

	/**
	 * constructor
	 *
	 */
	public ParentNameAndVerbPhrase(Composite parent,
			TabbedPropertySheetWidgetFactory fFactory, Control topControl) {
		super(parent, fFactory, topControl);
		FormData formData;

		keyNameCombo = fFactory.createCCombo(parent, SWT.FLAT | SWT.READ_ONLY | SWT.DROP_DOWN);

		formData = new FormData();
		formData.left = new FormAttachment(0, 125);
		// The right edge comes from getComboRightOffset, which subclasses can override; 0 here
		// puts the combo flush with the parent's right edge.
		formData.right = new FormAttachment(100, getComboRightOffset());
		// The combo sits 4 pixels below the inherited verb phrase label.
		formData.top = new FormAttachment(verbPhraseLabel, 4);

		keyNameCombo.setLayoutData(formData);
		keyNameCombo.addListener(13, new Listener() {

			public void handleEvent(Event event) {
				onKeyChanged(event);
			}
		});

		keyNameLabel = fFactory.createLabel(parent, resourceLoader
				.queryString("KEY_NAME_LABEL_TEXT"), SWT.NONE);

		formData = new FormData();
		formData.left = new FormAttachment(0, 0);
		formData.right = new FormAttachment(keyNameCombo, 0, SWT.LEFT);
		// The label ends where the combo begins and is centred on it vertically.
		formData.top = new FormAttachment(keyNameCombo, 0, SWT.CENTER);

		keyNameLabel.setLayoutData(formData);
		// This replaces the text given at creation, so the primary-key wording is what appears.
		keyNameLabel.setText(resourceLoader
				.queryString("PRIMARY_KEY_NAME_LABEL_TEXT"));

		verbPhraseListener = new Listener() {

			public void handleEvent(Event event) {
				onVerbPhraseChanged(event);
			}
		};
		// One listener is registered for two event kinds; onVerbPhraseChanged skips the write when
		// the text already equals the model, so a second event does no harm.
		verbPhraseText.addListener(16, verbPhraseListener);
		verbPhraseText.addListener(14, verbPhraseListener);
	}

	protected int getComboRightOffset() {
		return 0;
	}

	public void update(SQLObject newInput, boolean isReadOnly) {
		relationship = (Relationship) newInput; // protected parent field in super class
		if (relationship != null) {
			// Only the combo is emptied here; the name and verb phrase fields are overwritten
			// below, each with an empty string when the parent end or the model value is null.
			clearControls();
			String entityName = null;
	        RelationshipEnd parentEnd = relationship.getParentEnd();
	     
	        if(parentEnd != null)
	        {
	        	Entity parentEntity = parentEnd.getEntity();
	        	if(parentEntity != null)
	        		entityName = parentEntity.getName();
	        }
			
			if (entityName != null)
				entityNameText.setText(entityName);
			else
				entityNameText.setText("");

			String verbPhrase = null;
	        if(parentEnd != null)
	        	verbPhrase = parentEnd.getVerbPhrase();
			if (verbPhrase != null)
				verbPhraseText.setText(verbPhrase);
			else
				verbPhraseText.setText("");

	        if(parentEnd != null)
	        {
		        Entity parentEntity = parentEnd.getEntity();
		        if(parentEntity != null)
		        {
		        	// Only alternate keys are listed, in the entity's order, so a parent key of
		        	// any other type has no entry to select.
		        	Iterator keyIterator = parentEntity.getAlternateKeys().iterator();
		        	while(keyIterator.hasNext())
		        	{
		        		AlternateKey alternateKey = (AlternateKey)keyIterator.next();
		        		keyNameCombo.add(alternateKey.getName());
		        	}
		        }
		        Key key = parentEnd.getKey();
		        // indexOf finds the key by name among the entries just added.
		        if(key != null && (key instanceof AlternateKey)) // paranoia
		        	keyNameCombo.select(keyNameCombo.indexOf(key.getName()));
	        }
		}
	}

	public void clearControls() {
		keyNameCombo.removeAll();
	}
/**
	 * Method getAttachedControl.
	 * @return Control
	 */
	public Control getAttachedControl() {
		// Elements laid out below this one anchor to the key label.
		return keyNameLabel;
	}
	
	/**
	 * Method onVerbPhraseChanged.
	 */
	private void onVerbPhraseChanged(Event event) {
		// Is this event a duplicate?
		String verbPhrase = verbPhraseText.getText();
		// Comparing with the stored phrase means only a real change produces an undoable command.
		if(relationship != null) {
			RelationshipEnd parentEnd = relationship.getParentEnd();			
			if (!verbPhrase.equals(parentEnd.getVerbPhrase())) {
				EStructuralFeature feature = parentEnd.eClass().getEStructuralFeature("verbPhrase");
				ICommand cmd = CommandFactory.INSTANCE.createSetCommand(ResourceLoader.getResourceLoader().queryString("VERB_PHRASE_CHANGE"), parentEnd, feature, verbPhraseText.getText());
				DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
			}
		}
	}	
	
	protected void onKeyChanged(Event e) {
		if (relationship != null) {
			RelationshipEnd parentEnd = relationship.getParentEnd();
			// The key is looked up by the selected name on the parent entity; when the lookup
			// yields null, nothing is changed.
			Key key = parentEnd.getEntity().findKey(keyNameCombo.getText());
			Key currentKey = parentEnd.getKey();
			// A command is issued only for a different alternate key, so selecting the current key
			// again does nothing.
			if (key != currentKey && key != null && key instanceof AlternateKey) {
				String label = ResourceLoader.getResourceLoader().queryString("RELATIONSHIP_PARENT_KEY_CHANGE");
				EStructuralFeature feature = parentEnd.eClass().getEStructuralFeature("key");
				ICommand cmd = CommandFactory.INSTANCE.createSetCommand(label, parentEnd, feature, key);
				executeCommand(cmd);
				// With key migration switched on, the child's foreign key is brought in line with
				// the new parent key, as a second command after the key change.
				if (ICorePreferenceService.INSTANCE.getKeyMigrationOption()) {
					Key childKey = relationship.getChildEnd().getKey();
					if (childKey != null && childKey instanceof ForeignKey) {
						cmd = getChangeKeyMigrationCommand(key, label, childKey);
						executeCommand(cmd);
					}
				}
			}
		}
	}
	
	
	/**
	 * Builds the migration using the relationship's identifying flag and an empty list; it is
	 * protected so subclasses can change it.
	 */
	protected ICommand getChangeKeyMigrationCommand(Key key, String label, Key childKey) {
		return LogicalCommandFactory.INSTANCE.createChangeKeyMigrationCommand(label,
		(AlternateKey) key, (ForeignKey) childKey, relationship.isIdentifying(), new ArrayList());
	}		

	/**
	 * Protected so that subclasses can route commands differently.
	 */
	protected void executeCommand(ICommand cmd) {
		DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
	}	
}
