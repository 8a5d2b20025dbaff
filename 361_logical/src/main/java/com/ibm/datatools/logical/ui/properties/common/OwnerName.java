/*
 * Shows the name of whatever owns a package content element, next to an owner caption, in a label
 * the user cannot edit. update writes the containing package's name into the label. For a
 * relationship that has no package, it writes the owning entity's name instead. The label is the
 * control that the next element attaches below.
 */
package com.ibm.datatools.logical.ui.properties.common;

import com.ibm.datatools.logical.ui.properties.util.resources.ResourceLoader;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;
import com.ibm.db.models.logical.Entity;
import com.ibm.db.models.logical.PackageContent;
import com.ibm.db.models.logical.Relationship;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CLabel;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

/**
 * An OwnerName control
 */
public class OwnerName extends AbstractGUIElement {
	
	private CLabel nameText = null;

	/**
	 * @param parent The parent Composite
	 * @param widgetFactory A tabbed property sheet widget factory
	 * @param attachControl The control to attach
	 */
	public OwnerName(Composite parent, TabbedPropertySheetWidgetFactory widgetFactory, Control attachControl) { 		
		nameText = widgetFactory.createCLabel(parent, "");
		FormData formData = new FormData();
		// The value label takes the horizontal extent of the preceding control and sits 4 pixels
		// under it.
		formData.left = new FormAttachment(attachControl, 0, SWT.LEFT);
		formData.right = new FormAttachment(attachControl, 0, SWT.RIGHT);
		formData.top = new FormAttachment(attachControl, 4, SWT.BOTTOM);
		nameText.setLayoutData(formData);
		CLabel Label = widgetFactory.createCLabel(parent, ResourceLoader.getResourceLoader().queryString("OWNER_LABEL_TEXT")); //$NON-NLS-1$
		formData = new FormData();
		formData.left = new FormAttachment(0, 0);
		// The caption spans from the left edge to 5 pixels before the value label and is centred
		// on it vertically.
		formData.right = new FormAttachment(nameText, -5);
		formData.top = new FormAttachment(nameText, 0, SWT.CENTER);
		Label.setLayoutData(formData);
	}
	
	/**
	 * @see com.ibm.datatools.modeler.properties.common.AbstractGUIElement#update(org.eclipse.datatools.modelbase.sql.schema.SQLObject, boolean)
	 */
	public void update(SQLObject diagramObject, boolean readOnly) {
		// An object that is null or not package content leaves the label showing its previous
		// text.
		if (diagramObject != null && diagramObject instanceof PackageContent) {
			PackageContent content = (PackageContent) diagramObject;
			// The text is cleared first, so an element with neither a package nor an owning entity
			// shows blank instead of the previous element's owner.
			nameText.setText(""); //$NON-NLS-1$
			com.ibm.db.models.logical.Package pack = content.getPackage();
			if (pack != null) {
				nameText.setText(pack.getName());
			} else if (diagramObject instanceof Relationship) {
				Entity owner = ((Relationship) diagramObject).getOwningEntity();
				if (owner != null) {
					nameText.setText(owner.getName());
				}
			}
		}
	}
	
	/**
	 * @see com.ibm.datatools.modeler.properties.common.AbstractGUIElement#getAttachedControl()
	 */
	public Control getAttachedControl() {
		// Returns the value label rather than the caption, so the following element lines up with
		// the value column.
		return nameText;
	}

}
