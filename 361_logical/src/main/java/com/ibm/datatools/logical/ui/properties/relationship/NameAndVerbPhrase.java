/*
 * Lays out two labelled text fields: a read-only entity name at the top of the parent and an
 * editable verb phrase 5 pixels below it. Both fields start 125 pixels from the left edge and
 * stretch to the right. Each label fills the space left of its field and is centred on it
 * vertically. Nothing here sets relationship or verbPhraseListener or puts text into the fields;
 * those are left to subclasses.
 */
package com.ibm.datatools.logical.ui.properties.relationship;

import com.ibm.datatools.logical.ui.properties.util.resources.ResourceLoader;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;
import com.ibm.db.models.logical.Relationship;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

/*
 * Displays the entity name and the verb phrase of a relationship
 */
public abstract class NameAndVerbPhrase extends AbstractGUIElement {

  protected Text entityNameText;
  protected Text verbPhraseText;
  protected Label verbPhraseLabel;
  protected Listener verbPhraseListener;
  protected Relationship relationship;
  protected static ResourceLoader resourceLoader = ResourceLoader.getResourceLoader();

  public NameAndVerbPhrase(Composite parent, TabbedPropertySheetWidgetFactory theWidgetFactory,
      Control previousGUIElement) {
    this.createControls(parent, theWidgetFactory, previousGUIElement);
  }

  private void createControls(Composite parent, TabbedPropertySheetWidgetFactory theWidgetFactory,
        Control previousGUIElement) {
    // Entity name Text Box
    this.entityNameText = theWidgetFactory.createText(parent, "", SWT.READ_ONLY);

    FormData formData = new FormData();
    formData.left = new FormAttachment(0, 125);
    formData.right = new FormAttachment(100, 0);
    // Attached to the parent's top rather than to previousGUIElement, so this group always starts
    // 5 pixels from the top.
    formData.top = new FormAttachment(0, 5);
    this.entityNameText.setLayoutData(formData);

    // entity name Label
    Label keyNameLabel = theWidgetFactory.createLabel(parent, resourceLoader.queryString(
        "ENTITY_NAME_LABEL_TEXT"), SWT.NONE);

    formData = new FormData();
    formData.left = new FormAttachment(0, 0);
    // The label's right edge meets the text field's left edge, and SWT.CENTER aligns the label
    // with the field's vertical centre.
    formData.right = new FormAttachment(this.entityNameText, 0, SWT.LEFT);
    formData.top = new FormAttachment(entityNameText, 0, SWT.CENTER);
    keyNameLabel.setLayoutData(formData);

    // Verb Phrase Text Object
    this.verbPhraseText = theWidgetFactory.createText(parent, "", SWT.NONE);

    formData = new FormData();
    formData.right = new FormAttachment(100, 0);
    formData.left = new FormAttachment(0, 125);

    formData.top = new FormAttachment(this.entityNameText, 5);
    this.verbPhraseText.setLayoutData(formData);
    // Draws the flat form-style borders around the text fields in parent.
    theWidgetFactory.paintBordersFor(parent);

    // Verb Phrase Label
    verbPhraseLabel = theWidgetFactory.createLabel(parent, resourceLoader.queryString(
        "VERB_PHRASE_LABEL_TEXT"), SWT.NONE);

    formData = new FormData();
    formData.left = new FormAttachment(0, 0);
    formData.right = new FormAttachment(verbPhraseText, 0, SWT.LEFT);
    formData.top = new FormAttachment(verbPhraseText, 0, SWT.CENTER);
    verbPhraseLabel.setLayoutData(formData);
  }

  protected void createKeyNameTextBox(Composite parent) {
  }


  /**
   * @return Returns the attachedControl, which is the verb Phrase LABEL
   */
  public Control getAttachedControl() {
    // Following elements attach below this label, which is centred on the verb phrase field.
    return verbPhraseLabel;
  }

}
