/*
 * Shows a relationship's parent and child cardinalities as one read-only line of text under a
 * given control. The constructor creates and positions the text, and update rebuilds it from the
 * two relationship ends; for example, parent "X" and child "Y" give "X <---> Y".
 */
package com.ibm.datatools.logical.ui.properties.relationship;

import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;
import com.ibm.db.models.logical.Relationship;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

public class ParentChildCardinality extends AbstractGUIElement {

	private Relationship relationship;
	private Text parentChildCardinalityText;

	public ParentChildCardinality(Composite parent,
			TabbedPropertySheetWidgetFactory fFactory, Control topControl) {
		super();
		createControls(parent, topControl);
	}

	private void createControls(Composite parent, Control topControl) {
		parentChildCardinalityText = new Text(parent, SWT.READ_ONLY);

		FormData formData = new FormData();
		// The left edge is a fixed 25 pixels in from the parent; the top and right edges are
		// offset from topControl by 5 and 225 pixels.
		formData.left = new FormAttachment(0, 25);
		formData.top = new FormAttachment(topControl, 5);
		formData.right = new FormAttachment(topControl, 225);
	
		parentChildCardinalityText.setLayoutData(formData);
			
	}

	public void update(SQLObject newInput, boolean isReadOnly) {
		relationship = (Relationship) newInput;

		// A null input leaves the previous text as it was; otherwise the text is cleared first and
		// then rebuilt.
		if (relationship != null) {
			clearControls();
			String parentEndCardinality = (relationship.getParentEnd().getCardinality()).toString();
			String childEndCardinality = (relationship.getChildEnd().getCardinality()).toString();
			parentChildCardinalityText.setText(parentEndCardinality + " <---> " + childEndCardinality);
		}
	}

	public void clearControls() {
		// Clearing also re-enables the text, and enableControls does nothing, so the field stays
		// enabled.
		parentChildCardinalityText.setEnabled(true);
		parentChildCardinalityText.setText("");
	}

	public void enableControls(boolean enable) {
	}

	
	public Control getAttachedControl() {
		return parentChildCardinalityText;
	}
}
