/*
 * Shows a relationship's existence as a pair of Optional and Mandatory radio buttons and writes a
 * user's choice back to the model. update() copies the relationship's state into the buttons. A
 * click reaches onOptionalSelected or onMandatorySelected. Each handler builds one composite
 * command that sets the existence flag, the parent end's cardinality and the Required flag of the
 * child foreign-key attributes, then hands it to the plugin's command manager in a single execute.
 * The relationship field set by update is shared by both handlers, and they do nothing while it is
 * null.
 */
package com.ibm.datatools.logical.ui.properties.relationship;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.internal.ui.command.DataToolsCompositeCommand;
import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.logical.ui.properties.util.resources.ResourceLoader;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;
import com.ibm.db.models.logical.AlternateKey;
import com.ibm.db.models.logical.AlternateKeyPhysicalOption;
import com.ibm.db.models.logical.Attribute;
import com.ibm.db.models.logical.CardinalityType;
import com.ibm.db.models.logical.ForeignKey;
import com.ibm.db.models.logical.Key;
import com.ibm.db.models.logical.LogicalDataModelPackage;
import com.ibm.db.models.logical.Relationship;
import com.ibm.db.models.logical.RelationshipEnd;
import com.ibm.db.models.logical.RelationshipType;

import java.util.Iterator;
import java.util.List;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

public class ExistenceOption extends AbstractGUIElement {

  /**
   * Relationship last passed to update; both selection handlers read it and ignore clicks while it
   * is null.
   */
  private Relationship relationship;
  private Button mandatoryButton;
  private Button optionalButton;
  private ResourceLoader resourceLoader = ResourceLoader.getResourceLoader();

  public ExistenceOption(Composite composite, TabbedPropertySheetWidgetFactory widgetFactory,
      Control attachedControl) {
    this.createControls(composite, widgetFactory, attachedControl);
  }

  private void createControls(Composite composite, TabbedPropertySheetWidgetFactory widgetFactory,
      Control attachedControl) {

    // optional radio button
    optionalButton =
        widgetFactory.createButton(composite, resourceLoader.queryString("OPTIONAL_TEXT"),
            SWT.RADIO | SWT.FLAT);
    FormData data = new FormData();
    data.left = new FormAttachment(0, 0);
    // Optional sits 5 pixels under the previous GUI element's control, and Mandatory is stacked 5
    // pixels below Optional.
    data.top = new FormAttachment(attachedControl, 5);
    optionalButton.setLayoutData(data);
    // SWT sends a Selection event both to the radio button being turned on and to the one being
    // turned off, so each handler checks getSelection before acting.
    optionalButton.addListener(SWT.Selection, new Listener() {
      public void handleEvent(Event e) {
        onOptionalSelected(e);
      }
    });

    // mandatory radio button
    mandatoryButton =
        widgetFactory.createButton(composite, resourceLoader.queryString("MANDATORY_TEXT"),
            SWT.RADIO | SWT.FLAT);
    data = new FormData();
    data.left = new FormAttachment(0, 0);
    data.top = new FormAttachment(optionalButton, 5);
    mandatoryButton.setLayoutData(data);
    mandatoryButton.addListener(SWT.Selection, new Listener() {
      public void handleEvent(Event e) {
        onMandatorySelected(e);
      }
    });

  }

  public void update(SQLObject sqlObject, boolean readOnly) {
    // set relationship
    relationship = (Relationship) sqlObject;
    if (relationship != null) {
      // clear contents of the controls
      clearControls();

      // update the controls

      // if it is an Identifying relationship, then existence should be mandatory &
      // optional button is disabled
      if (relationship.getRelationshipType()
          .equals(RelationshipType.IDENTIFYING_LITERAL)) {
        // An identifying relationship can only be mandatory, so Optional is greyed out. Its
        // selection is already false, and clearControls has re-enabled any button disabled by an
        // earlier call, because these branches only ever disable.
        mandatoryButton.setSelection(true);
        optionalButton.setEnabled(false);
        // if existence is optional
      } else if (relationship.isExistenceOptional()) {
        optionalButton.setSelection(true);
        mandatoryButton.setSelection(false);
        // if existence is mandatory
      } else {
        optionalButton.setSelection(false);
        mandatoryButton.setSelection(true);
      }
      // Read-only disables both buttons after the branch above, overriding its enabled state.
      // setSelection here raises no Selection events, so filling the controls never runs a
      // command.
      if (readOnly) {
        optionalButton.setEnabled(false);
        mandatoryButton.setEnabled(false);
      }

    }
  }

  private void onOptionalSelected(Event event) {
    // Filters out the deselect event this button gets when Mandatory is chosen.
    boolean selected = optionalButton.getSelection();
    if (relationship != null && selected) {
      DataToolsCompositeCommand cmd =
          new DataToolsCompositeCommand("RELATIONSHIP_EXISTENCE_CHANGE");
      // create the command to change the relationship to optional
      EStructuralFeature feature =
          LogicalDataModelPackage.eINSTANCE.getRelationship_ExistenceOptional();
      // First change: existenceOptional becomes TRUE on the relationship. Every later set command
      // joins the same composite.
      cmd.compose(
          CommandFactory.INSTANCE.createSetCommand("RELATIONSHIP_EXISTENCE_CHANGE", relationship,
              feature, Boolean.TRUE));

      // create the command to change the cardinality
      // if the relationship is not an identifying or non-identifying relationship
      if (!relationship.getRelationshipType()
          .equals(RelationshipType.IDENTIFYING_LITERAL)
          && !relationship.getRelationshipType()
              .equals(RelationshipType.NON_IDENTIFYING_LITERAL)) {

        // Relationship types other than identifying and non-identifying get a zero-to-many parent
        // end.
        feature = LogicalDataModelPackage.eINSTANCE.getRelationshipEnd_Cardinality();
        cmd.compose(
            CommandFactory.INSTANCE.createSetCommand("RELATIONSHIP_MULTIPLICITY_CHANGE",
                relationship.getParentEnd(), feature,
                CardinalityType.ZERO_TO_MANY_LITERAL));
      } else {
        // Identifying and non-identifying relationships get zero-to-one at the parent end, the
        // optional counterpart of the ONE set by onMandatorySelected.
        feature = LogicalDataModelPackage.eINSTANCE.getRelationshipEnd_Cardinality();
        cmd.compose(
            CommandFactory.INSTANCE.createSetCommand("RELATIONSHIP_MULTIPLICITY_CHANGE",
                relationship.getParentEnd(), feature,
                CardinalityType.ZERO_TO_ONE_LITERAL));
      }

      // set the required attribute of the foreign key component of the child
      feature = LogicalDataModelPackage.eINSTANCE.getAttribute_Required();
      // Only the child end's key is examined, and only when it is a ForeignKey; any other key
      // leaves attribute flags unchanged.
      Key foreignKey = relationship.getChildEnd()
          .getKey();
      if (foreignKey != null && foreignKey instanceof ForeignKey) {
        Iterator attributeIterator = foreignKey.getAttributes()
            .iterator();
        while (attributeIterator.hasNext()) {
          // Each attribute is set to not required unless one of the exceptions below holds.
          Attribute attribute = (Attribute) attributeIterator.next();

          // do not change attributes which are part of share foreign key in a non optional
          // relationship, primary or unique.

          if (isSharedForeignKeyAttributeOfMandatoryRelationships((ForeignKey) foreignKey,
              attribute) || attribute.isPartOfPrimaryKey()
              || (attribute.isPartOfAlternateKey() && checkForUnique(attribute.getAssociatedKeys()))) {
            // Example of a kept attribute: one that is in this key and also in a foreign key of
            // another mandatory relationship. Attributes of the primary key, or of an alternate
            // key for which checkForUnique returns true, also keep their current Required flag.
            continue;
          }
          cmd.compose(
              CommandFactory.INSTANCE.createSetCommand("RELATIONSHIP_MULTIPLICITY_CHANGE",
                  attribute, feature, Boolean.FALSE));
        }
      }

      // The model changes only at this execute; composing the commands above has no effect on
      // their own.
      DataToolsPlugin.getDefault()
          .getCommandManager()
          .execute(cmd);
    }
  }

  /**
   * Returns true when the attribute is also used by a different foreign key, one without a
   * generalization, whose relationship is mandatory. Example: an attribute shared by this key and
   * key K2 of mandatory relationship R2 gives true. If R2 were optional, or K2 had a
   * generalization, the loop would continue and return false if nothing else matched. Each key's
   * relationship is read from its first relationship end.
   */
  private boolean isSharedForeignKeyAttributeOfMandatoryRelationships(ForeignKey foreignKey,
      Attribute attribute) {
    boolean isShared = false;
    Iterator it = attribute.getAssociatedForeignKeys().iterator();
    while (it.hasNext()) {
      ForeignKey fk = (ForeignKey) it.next();
      if (fk.getGeneralization() != null) {
        // Foreign keys that have a generalization are left out of the check entirely.
        continue;
      }
      boolean isOptionalRelationship =
          ((RelationshipEnd) fk.getRelationshipEnds().get(0)).getRelationship()
              .isExistenceOptional();
      if (fk != foreignKey && !isOptionalRelationship) {
        isShared = true;
        break;
      }
    }
    return isShared;
  }

  private void onMandatorySelected(Event event) {
    // Same deselect filter as the optional handler.
    boolean selected = mandatoryButton.getSelection();
    if (relationship != null && selected) {
      DataToolsCompositeCommand cmd =
          new DataToolsCompositeCommand("RELATIONSHIP_EXISTENCE_CHANGE");
      // create the command to change the relationship to mandatory
      EStructuralFeature feature =
          LogicalDataModelPackage.eINSTANCE.getRelationship_ExistenceOptional();
      // existenceOptional becomes FALSE.
      cmd.compose(
          CommandFactory.INSTANCE.createSetCommand("RELATIONSHIP_EXISTENCE_CHANGE", relationship,
              feature, Boolean.FALSE));

      // create the command to change the cardinality
      // if the relationship is not an identifying or non-identifying relationship
      if (!relationship.getRelationshipType()
          .equals(RelationshipType.IDENTIFYING_LITERAL)
          && !relationship.getRelationshipType()
              .equals(RelationshipType.NON_IDENTIFYING_LITERAL)) {
        // Other types get one-to-many, while identifying and non-identifying get ONE. This mirrors
        // the zero-to-many and zero-to-one choice of the optional handler.
        feature = LogicalDataModelPackage.eINSTANCE.getRelationshipEnd_Cardinality();
        cmd.compose(
            CommandFactory.INSTANCE.createSetCommand("RELATIONSHIP_MULTIPLICITY_CHANGE",
                relationship.getParentEnd(), feature,
                CardinalityType.ONE_TO_MANY_LITERAL));
      } else {
        feature = LogicalDataModelPackage.eINSTANCE.getRelationshipEnd_Cardinality();
        cmd.compose(
            CommandFactory.INSTANCE.createSetCommand("RELATIONSHIP_MULTIPLICITY_CHANGE",
                relationship.getParentEnd(), feature,
                CardinalityType.ONE_LITERAL));
      }

      // set the required attribute of the foreign key component of the child
      feature = LogicalDataModelPackage.eINSTANCE.getAttribute_Required();
      Key foreignKey = relationship.getChildEnd()
          .getKey();
      // Unlike the optional handler, this makes every foreign-key attribute required, with no
      // exceptions.
      if (foreignKey != null && foreignKey instanceof ForeignKey) {
        Iterator attributeIterator = foreignKey.getAttributes()
            .iterator();
        while (attributeIterator.hasNext()) {
          Attribute attribute = (Attribute) attributeIterator.next();
          cmd.compose(
              CommandFactory.INSTANCE.createSetCommand("RELATIONSHIP_MULTIPLICITY_CHANGE",
                  attribute, feature, Boolean.TRUE));
        }
      }
      DataToolsPlugin.getDefault()
          .getCommandManager()
          .execute(cmd);
    }
  }

  public void enableControls(boolean enable) {

  }

  /**
   * Resets both buttons to enabled and unselected; update relies on this before it sets the new
   * state.
   */
  public void clearControls() {
    // enable all controls & set the selections to false
    optionalButton.setEnabled(true);
    mandatoryButton.setEnabled(true);
    optionalButton.setSelection(false);
    mandatoryButton.setSelection(false);
  }

  /**
   * The next GUI element attaches below the Mandatory button, the lower of the two.
   */
  public Control getAttachedControl() {
    return mandatoryButton;
  }
  
  // true if any of the keys is an alternate key whose physical option is not a unique index
  private boolean checkForUnique(List<Key> list){
	  // An empty list, or one holding only non-alternate keys and unique-index alternate keys,
	  // gives false.
	  for(Key ikey :list){
		 if( ikey instanceof AlternateKey && AlternateKeyPhysicalOption.UNIQUE_INDEX_LITERAL != ((AlternateKey)ikey).getPhysicalOption()){
			 return true;
		 }
	  }
	  return false;
  }
}
