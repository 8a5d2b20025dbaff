/*
 * Shows and changes the type of a logical-model relationship through three radio buttons:
 * identifying, non-identifying and non-specific. update() stores the relationship in a field and
 * sets which button is selected and enabled. Each selection handler then builds a composite
 * command that sets the new type and both end cardinalities. Depending on the old type, it may
 * also create a foreign key, change the child entity's primary key or migrate key attributes, and
 * it runs everything through the plugin's command manager. The handlers act only after update()
 * has stored a non-null relationship. The buttons stack below a control the caller supplies, and
 * the last one is the attach point for whatever comes next.
 */
package com.ibm.datatools.logical.ui.properties.relationship;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.internal.ui.command.AddCommand;
import com.ibm.datatools.core.internal.ui.command.DataToolsCompositeCommand;
import com.ibm.datatools.core.internal.ui.command.SetCommand;
import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.core.ui.preferences.ICorePreferenceService;
import com.ibm.datatools.logical.internal.ui.command.RemoveRelationshipCommand;
import com.ibm.datatools.logical.ui.command.LogicalCommandFactory;
import com.ibm.datatools.logical.ui.properties.util.resources.ResourceLoader;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;
import com.ibm.db.models.logical.AlternateKey;
import com.ibm.db.models.logical.Attribute;
import com.ibm.db.models.logical.CardinalityType;
import com.ibm.db.models.logical.Entity;
import com.ibm.db.models.logical.ForeignKey;
import com.ibm.db.models.logical.LogicalDataModelFactory;
import com.ibm.db.models.logical.LogicalDataModelPackage;
import com.ibm.db.models.logical.PrimaryKey;
import com.ibm.db.models.logical.Relationship;
import com.ibm.db.models.logical.RelationshipEnd;

import java.util.ArrayList;
import java.util.Iterator;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.gmf.runtime.common.core.command.ICommand;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

public class TypeOption extends AbstractGUIElement {

	/**
	 * Base name passed to createUniqueName when a handler must create a default foreign key on the
	 * child entity.
	 */
	private static final String FOREIGN_KEY = ResourceLoader.getResourceLoader()
	.queryString("FOREIGN_KEY"); //$NON-NLS-1$

	/**
	 * Set by update() and read by every handler; while it is null, each handler returns without
	 * building a command.
	 */
	private Relationship relationship;

	private Button identifyingButton, nonIdentifyingButton, nonSpecificButton;

	protected static ResourceLoader resourceLoader = ResourceLoader
	.getResourceLoader();

	/**
	 * The attachedControl is the widget that the first radio button is laid out beneath.
	 */
	public TypeOption(Composite parent, TabbedPropertySheetWidgetFactory factory, Control attachedControl) {
		this.createControls(parent, factory, attachedControl);
	}//TypeOption()


	/**
	 * Each button is pinned to the left edge and placed 5 pixels below the one before, the first
	 * below attachedControl. Because they are SWT radio buttons in the same parent, picking one
	 * deselects the others. SWT then sends Selection to both the newly selected and the deselected
	 * button, which is why each handler checks getSelection().
	 */
	private void createControls(Composite parent, TabbedPropertySheetWidgetFactory factory, Control attachedControl) {

		identifyingButton = factory.createButton(parent, resourceLoader
				.queryString("IDENTIFYING_TEXT"), SWT.RADIO | SWT.FLAT); //$NON-NLS-1$
		FormData data = new FormData();
		data.left = new FormAttachment(0, 0);
		data.top = new FormAttachment(attachedControl, 5);	
		identifyingButton.setLayoutData(data);
		identifyingButton.addListener(SWT.Selection, new Listener() {
			public void handleEvent(Event e) {
				onIdentifyingSelected(e);
			}
		});

		nonIdentifyingButton = factory.createButton(parent, resourceLoader
				.queryString("NON_IDENTIFYING_TEXT"), SWT.RADIO | SWT.FLAT); //$NON-NLS-1$
		data = new FormData();
		data.left = new FormAttachment(0, 0);
		data.top = new FormAttachment(identifyingButton, 5);
		nonIdentifyingButton.setLayoutData(data);
		nonIdentifyingButton.addListener(SWT.Selection, new Listener() {
			public void handleEvent(Event e) {
				onNonIdentifyingSelected(e);
			}
		});
		
		nonSpecificButton = factory.createButton(parent, resourceLoader
				.queryString("MANY_TO_MANY_TEXT"), SWT.RADIO | SWT.FLAT); //$NON-NLS-1$
		data = new FormData();
		data.left = new FormAttachment(0, 0);
		data.top = new FormAttachment(nonIdentifyingButton, 5);
		nonSpecificButton.setLayoutData(data);
		nonSpecificButton.addListener(SWT.Selection, new Listener() {
			public void handleEvent(Event e) {
				onNonSpecificSelected(e);
			}
		});
	}

	/**
	 * 
	 * @see com.ibm.datatools.modeler.properties.common.AbstractGUIElement#update(org.eclipse.datatools.modelbase.sql.schema.SQLObject,
	 *      boolean)
	 */
	public void update(SQLObject obj, boolean readOnly) {
		// A non-Relationship object would fail this cast; a null one leaves the buttons exactly as
		// they were.
		relationship = (Relationship) obj;
		if (relationship != null) {
			// Cleared first so that a relationship type matching none of the three branches below
			// shows no selected button. Setting the selection programmatically does not fire SWT
			// Selection events, so update() never triggers the handlers.
			clearControls();

			// For a relationship whose child and parent entity are the same, Identifying stays
			// enabled only if the relationship is already identifying; the other two are always
			// enabled. Otherwise all three buttons are enabled and only the selection follows the
			// type.
			if (isSelfReferencing(relationship)) {
				// allow all options for self referencing relationship
				if (this.relationship.getRelationshipType().equals(
						com.ibm.db.models.logical.RelationshipType.IDENTIFYING_LITERAL)) {
					this.identifyingButton.setSelection(true);
					this.identifyingButton.setEnabled(true);
					this.nonIdentifyingButton.setSelection(false);
					this.nonIdentifyingButton.setEnabled(true);					
					this.nonSpecificButton.setSelection(false);
					this.nonSpecificButton.setEnabled(true);
				} else if (this.relationship.getRelationshipType().equals(
						com.ibm.db.models.logical.RelationshipType.NON_IDENTIFYING_LITERAL)) {
					this.identifyingButton.setSelection(false);
					this.identifyingButton.setEnabled(false);
					this.nonIdentifyingButton.setSelection(true);
					this.nonIdentifyingButton.setEnabled(true);					
					this.nonSpecificButton.setSelection(false);
					this.nonSpecificButton.setEnabled(true);
				} else if (this.relationship.getRelationshipType().equals(
						com.ibm.db.models.logical.RelationshipType.NON_SPECIFIC_LITERAL)) {
					this.identifyingButton.setSelection(false);
					this.identifyingButton.setEnabled(false);
					this.nonIdentifyingButton.setSelection(false);
					this.nonIdentifyingButton.setEnabled(true);					
					this.nonSpecificButton.setSelection(true);
					this.nonSpecificButton.setEnabled(true);
				}							
			} else {
				if (this.relationship.getRelationshipType().equals(
						com.ibm.db.models.logical.RelationshipType.IDENTIFYING_LITERAL)) {
					this.identifyingButton.setSelection(true);
					this.identifyingButton.setEnabled(true);
					this.nonIdentifyingButton.setSelection(false);
					this.nonIdentifyingButton.setEnabled(true);					
					this.nonSpecificButton.setSelection(false);
					this.nonSpecificButton.setEnabled(true);
				} else if (this.relationship.getRelationshipType().equals(
						com.ibm.db.models.logical.RelationshipType.NON_IDENTIFYING_LITERAL)) {
					this.identifyingButton.setSelection(false);
					this.identifyingButton.setEnabled(true);
					this.nonIdentifyingButton.setSelection(true);
					this.nonIdentifyingButton.setEnabled(true);					
					this.nonSpecificButton.setSelection(false);
					this.nonSpecificButton.setEnabled(true);
				} else if (this.relationship.getRelationshipType().equals(
						com.ibm.db.models.logical.RelationshipType.NON_SPECIFIC_LITERAL)) {
					this.identifyingButton.setSelection(false);
					this.identifyingButton.setEnabled(true);
					this.nonIdentifyingButton.setSelection(false);
					this.nonIdentifyingButton.setEnabled(true);					
					this.nonSpecificButton.setSelection(true);
					this.nonSpecificButton.setEnabled(true);
				}	
			}
			// Applied after the type-based settings, so read-only mode disables every button but
			// keeps the selection that shows the current type.
			if (readOnly) {
				this.identifyingButton.setEnabled(false);
				this.nonIdentifyingButton.setEnabled(false);
				this.nonSpecificButton.setEnabled(false);
			}
		}
	}


	/**
	 * Switches the stored relationship to identifying. It sets parent cardinality to one and child
	 * to zero-to-many, creates a foreign key if the child end has none, and makes sure the child
	 * entity has a primary key. The primary-key steps run at once through the command manager,
	 * before the composite command, which runs last.
	 */
	private void onIdentifyingSelected(Event event) {
		// Ignores the Selection event sent when this button is being turned off.
		boolean relationshipType = identifyingButton.getSelection();
		if ((relationship != null) && relationshipType) {
			String label = resourceLoader
				.queryString("RELATIONSHIP_TYPE_CHANGE");
			DataToolsCompositeCommand cmd = new DataToolsCompositeCommand(label);
			// Read before anything runs, so it reflects the type before the change; it decides
			// below between extending the child primary key and migrating key attributes.
			boolean oldTypeIsNonSpecific = relationship.isNonSpecific();
			EStructuralFeature feature = this.relationship.eClass()
				.getEStructuralFeature("relationshipType"); //$NON-NLS-1$
			cmd.compose(CommandFactory.INSTANCE.createSetCommand(label,
				this.relationship, feature,
				com.ibm.db.models.logical.RelationshipType.IDENTIFYING_LITERAL));
			
			// When type identifying, set Child End to 0/M, Parent End to 1/1
			feature = relationship.getParentEnd().eClass().
			getEStructuralFeature("cardinality"); //$NON-NLS-1$
			// Identifying fixes the parent end at exactly one and the child end at zero-to-many.
			cmd.compose(CommandFactory.INSTANCE.createSetCommand(label,
					relationship.getParentEnd(), feature, CardinalityType.ONE_LITERAL));
			
			feature = relationship.getChildEnd().eClass().
			getEStructuralFeature("cardinality"); //$NON-NLS-1$
			cmd.compose(CommandFactory.INSTANCE.createSetCommand(label,
					relationship.getChildEnd(), feature, CardinalityType.ZERO_TO_MANY_LITERAL));			

			// when changing to identifying, make sure there's a PK on the
			// child entity/table
			RelationshipEnd childEnd = relationship.getChildEnd();
			RelationshipEnd parentEnd = relationship.getParentEnd();

			// Foreign-key and primary-key handling happens only when both ends are present;
			// otherwise only the type and cardinalities change.
			if (childEnd != null && parentEnd != null) {
				// The child end's key is cast to ForeignKey and the parent end's key to
				// AlternateKey; a key of any other kind would throw here.
				ForeignKey foreignKey = (ForeignKey) childEnd.getKey();
				Entity childEntity = childEnd.getEntity();
				AlternateKey parentAlternateKey = (AlternateKey) parentEnd.getKey();

				// No FK: create a default FK
				if (foreignKey == null) {
					foreignKey = LogicalDataModelFactory.eINSTANCE
					.createForeignKey();
					String fkName = LogicalCommandFactory.INSTANCE
					.createUniqueName(childEntity.getKeys(), FOREIGN_KEY);
					// need to add the fk to the entity
					foreignKey.setName(fkName);
					cmd.compose(new SetCommand(label, childEnd,
							LogicalDataModelPackage.eINSTANCE
							.getRelationshipEnd_Key(), foreignKey));
					LogicalCommandFactory.INSTANCE.initializeForeignKey(
							foreignKey, true);
					cmd.compose(new AddCommand(label, childEntity,
									LogicalDataModelPackage.eINSTANCE
											.getEntity_Keys(), foreignKey));

				}

				// ensure there's a PK on the child entity
				if (foreignKey != null) {
					// If the child entity has no primary key, one is added immediately rather than
					// through the composite, so it exists before the attribute loop below reads
					// it.
					if (childEntity.getPrimaryKey() == null) {
						ICommand command3 = LogicalCommandFactory.INSTANCE
						.createAddEntityPrimaryKeyCommand(label,
								childEntity);
						DataToolsPlugin.getDefault().getCommandManager()
						.execute(command3);
					}

					// Coming from identifying or non-identifying, each foreign-key attribute not
					// yet in the child primary key is added to it, each by its own immediate
					// command. For example, with attributes A (already in the key) and B (not),
					// only B gets a command.
					if (!oldTypeIsNonSpecific) {
						// add all attrs from corresponding FK to PK
						PrimaryKey childPrimaryKey = childEntity
						.getPrimaryKey();
						Iterator fkAttributeIterator = foreignKey
						.getAttributes().iterator();
						while (fkAttributeIterator.hasNext()) {
							Attribute fkAttribute = (Attribute) fkAttributeIterator
							.next();
							if (!fkAttribute.isPartOfPrimaryKey()) {
								ICommand command3 = LogicalCommandFactory.INSTANCE
								.createAddEntityKeyAttributeRelationshipChangeCommand(
										label, childPrimaryKey,
										fkAttribute,
										new ArrayList<Object>());
								DataToolsPlugin.getDefault()
								.getCommandManager().execute(
										command3);
							}
						}
					} else {
						// Coming from non-specific, attributes are migrated from the parent's
						// alternate key into the foreign key (flag true). This happens only when
						// the parent end has a key and the core key-migration preference is on.
						if (parentAlternateKey != null && foreignKey != null && ICorePreferenceService.INSTANCE.getKeyMigrationOption()){
							// migrate key attributes
							cmd.compose(LogicalCommandFactory.INSTANCE
							.createKeyMigrationCommand(label,
									parentAlternateKey,
									foreignKey, true));
						}
					}
				}

			}

			// Runs the type and cardinality changes and any foreign-key creation or migration
			// together, after any primary-key commands that already ran above.
			DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
		}
	}


	/**
	 * Mirrors the identifying handler, except that parent cardinality follows existence
	 * optionality and foreign-key attributes are taken out of the child primary key, with all
	 * changes composed into one command.
	 */
	private void onNonIdentifyingSelected(Event event) { 
		boolean relationshipType = nonIdentifyingButton.getSelection();
		// Acts only for the button being selected and only once update() has stored a
		// relationship.
		if ((relationship != null) && relationshipType) {		
			String label = resourceLoader
					.queryString("RELATIONSHIP_TYPE_CHANGE");
			DataToolsCompositeCommand cmd = new DataToolsCompositeCommand(label);
			boolean oldTypeIsNonSpecific = relationship.isNonSpecific();
			EStructuralFeature feature = this.relationship.eClass()
			.getEStructuralFeature("relationshipType"); //$NON-NLS-1$
			cmd.compose(CommandFactory.INSTANCE.createSetCommand(label,
					this.relationship, feature,
					com.ibm.db.models.logical.RelationshipType.NON_IDENTIFYING_LITERAL));
			
			// When type non-identifying, set Child End to 0/M, 
			// Parent End 0/1 if Optional or 1/1 if Mandatory
			feature = relationship.getParentEnd().eClass().
			getEStructuralFeature("cardinality"); //$NON-NLS-1$
			// Optional existence gives the parent end zero-to-one; mandatory gives exactly one.
			// The child end is zero-to-many either way.
			if ( relationship.isExistenceOptional() ) {
				cmd.compose(CommandFactory.INSTANCE.createSetCommand(label,
						relationship.getParentEnd(), feature, CardinalityType.ZERO_TO_ONE_LITERAL));
			} else {
				cmd.compose(CommandFactory.INSTANCE.createSetCommand(label,
						relationship.getParentEnd(), feature, CardinalityType.ONE_LITERAL));				
			}
			
			feature = relationship.getChildEnd().eClass().
			getEStructuralFeature("cardinality"); //$NON-NLS-1$
			cmd.compose(CommandFactory.INSTANCE.createSetCommand(label,
					relationship.getChildEnd(), feature, CardinalityType.ZERO_TO_MANY_LITERAL));						

			// when changing to non-identifying, make sure there's a FK
			// on the childs side
			RelationshipEnd childEnd = relationship.getChildEnd();
			RelationshipEnd parentEnd = relationship.getParentEnd();

			// Key handling needs both ends; with either one missing only the type and
			// cardinalities are changed.
			if (childEnd != null && parentEnd != null) {
				ForeignKey foreignKey = (ForeignKey) childEnd.getKey();
				Entity childEntity = childEnd.getEntity();
				AlternateKey parentAlternateKey = (AlternateKey) parentEnd.getKey();

				// No FK...create a default FK
				if (foreignKey == null) {
					foreignKey = LogicalDataModelFactory.eINSTANCE
							.createForeignKey();
					String fkName = LogicalCommandFactory.INSTANCE
							.createUniqueName(childEntity.getKeys(), FOREIGN_KEY);
					// need to add the fk to the entity
					foreignKey.setName(fkName);
					cmd.compose(new SetCommand(label, childEnd,
							LogicalDataModelPackage.eINSTANCE
									.getRelationshipEnd_Key(), foreignKey));
					// isIdentifying() is read now, before the composite sets the new type, so it
					// reflects the old type. Coming from identifying, the new key is initialized
					// with true.
					LogicalCommandFactory.INSTANCE.initializeForeignKey(
							foreignKey, relationship.isIdentifying());

					cmd.compose(new AddCommand(label, childEntity, LogicalDataModelPackage.eINSTANCE
							.getEntity_Keys(), foreignKey));
				}

				if (foreignKey != null) {
					// remove any FK attributes from the PK of the child entity
					if (!oldTypeIsNonSpecific) {
						PrimaryKey childPrimaryKey = childEntity.getPrimaryKey();
						Iterator fkAttributeIterator = foreignKey.getAttributes()
								.iterator();
						while (fkAttributeIterator.hasNext()) {
							Attribute fkAttribute = (Attribute) fkAttributeIterator
									.next();
							if (childPrimaryKey != null
									&& fkAttribute.isPartOfPrimaryKey()) {
								cmd
										.compose(LogicalCommandFactory.INSTANCE
												.createRemoveEntityKeyAttributeRelationshipChangeCommand(
														label, childPrimaryKey,
														fkAttribute, true, true));
							}
						}
					} else {
						// Coming from non-specific, attributes migrate from the parent's alternate
						// key with flag false, unlike the true passed by the identifying handler.
						// This happens only when the parent end has a key and the key-migration
						// preference is on.
						if (parentAlternateKey != null && foreignKey != null && ICorePreferenceService.INSTANCE.getKeyMigrationOption()){
							// migrate key attributes
							cmd
							.compose(LogicalCommandFactory.INSTANCE
									.createKeyMigrationCommand(label,
											parentAlternateKey, foreignKey,
											false));
						}
					}										
				}

			}

			DataToolsPlugin.getDefault().getCommandManager().execute(cmd);

		}
	}

	
	/**
	 * Changes the relationship to non-specific (many-to-many). Nothing is done if the relationship
	 * is already non-specific, and this path never creates a foreign key or touches primary keys.
	 */
	private void onNonSpecificSelected(Event event) {
		boolean relationshipType = nonSpecificButton.getSelection();
		if ((relationship != null) && relationshipType) {
	        // if new relationship type is nonSpecific and old one is NOT, remove the relationship and
	        // then set its type to nonSpecific.
	        if (!relationship.isNonSpecific()){
		        String label = resourceLoader
	            .queryString("RELATIONSHIP_TYPE_CHANGE");
		        DataToolsCompositeCommand cmd = new DataToolsCompositeCommand(label);
		        
		        // Composed first, so the removal runs before the type, cardinality and optionality
		        // changes that follow in the same composite.
		        RemoveRelationshipCommand removeRelationshipCommand = new RemoveRelationshipCommand(label, relationship, false, false);
		        cmd.compose(removeRelationshipCommand);
	            
		        EStructuralFeature feature = this.relationship.eClass()
		                .getEStructuralFeature("relationshipType"); //$NON-NLS-1$
		        cmd.compose(CommandFactory.INSTANCE.createSetCommand(label,
		                this.relationship, feature,
		                com.ibm.db.models.logical.RelationshipType.NON_SPECIFIC_LITERAL));
		        // Non-specific is N-M between child end and parent end
		        feature = relationship.getParentEnd().eClass().getEStructuralFeature("cardinality"); //$NON-NLS-1$
	            // Both ends become zero-to-many, and existence is then forced to optional.
	            cmd.compose(CommandFactory.INSTANCE.createSetCommand(label,
	                    relationship.getParentEnd(), feature, CardinalityType.ZERO_TO_MANY_LITERAL));
	            
	            feature = relationship.getChildEnd().eClass().getEStructuralFeature("cardinality"); //$NON-NLS-1$
	            cmd.compose(CommandFactory.INSTANCE.createSetCommand(label,
	                    relationship.getChildEnd(), feature, CardinalityType.ZERO_TO_MANY_LITERAL));
	            
	            feature = LogicalDataModelPackage.eINSTANCE.getRelationship_ExistenceOptional();
	            cmd.compose(CommandFactory.INSTANCE.createSetCommand(label,
	                    relationship, feature, true));
            
	            DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
	        }
		}
	}
	
	/**
	 * Checks if this is a self referencing relationship
	 * @param relationship
	 * @return
	 */
	private boolean isSelfReferencing(Relationship relationship){
		// True only when both ends and both of their entities are present and the two entities are
		// equal; any missing piece gives false.
		boolean isSelfReferencing = false;
		
		RelationshipEnd childEnd = relationship.getChildEnd();
		RelationshipEnd parentEnd = relationship.getParentEnd();

		if (childEnd != null && parentEnd != null) {
			Entity childEntity = childEnd.getEntity();
			Entity parentEntity = parentEnd.getEntity();
			
			if (childEntity != null && parentEntity != null){
				if (childEntity.equals(parentEntity)){
					isSelfReferencing = true;
				}
			}
		}
		
		return isSelfReferencing;
	}


	/**
	 * @see com.ibm.datatools.modeler.properties.common.AbstractGUIElement#clearControls()
	 */
	public void clearControls() {
		// Clears only the selections; enablement is left for update() to decide.
		this.identifyingButton.setSelection(false);
		this.nonIdentifyingButton.setSelection(false);
		this.nonSpecificButton.setSelection(false);		
	}

	/**
	 * @see com.ibm.datatools.modeler.properties.common.AbstractGUIElement#enableControls(boolean)
	 */
	public void enableControls(boolean enable) {
	}

	/**
	 * @see com.ibm.datatools.modeler.properties.common.AbstractGUIElement#getAttachedControl()
	 */
	public Control getAttachedControl() {
		// The non-specific button is the lowest of the three, so a following element laid out
		// against this control lands below the whole group.
		return this.nonSpecificButton;
	}

}
