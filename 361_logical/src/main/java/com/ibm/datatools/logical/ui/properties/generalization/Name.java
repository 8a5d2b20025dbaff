/*
 * Builds a read-only text for an entity name, with its label, in a FormLayout parent below the
 * control it is attached to, and hands that text on as the control the next row attaches to. The
 * generalization field is left for subclasses to set and to fill the text from. executeCommand
 * passes commands to the data tools command manager.
 */
package com.ibm.datatools.logical.ui.properties.generalization;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.logical.ui.properties.util.resources.ResourceLoader;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;
import com.ibm.db.models.logical.Generalization;

import org.eclipse.gmf.runtime.common.core.command.ICommand;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

/**
 * The name of an entity of a generalization (its subtype or supertype), shown read-only below
 * the attached control; subclasses fill it from the generalization.
 */
public abstract class Name extends AbstractGUIElement {

	protected static ResourceLoader resourceLoader = ResourceLoader.getResourceLoader();

	protected Generalization generalization;

	protected Text entityNameText;

	protected Label entityNameLabel;

	public Name(Composite parent, TabbedPropertySheetWidgetFactory factory, Control attachedControl) {
		entityNameText = factory.createText(parent, "", SWT.READ_ONLY); //$NON-NLS-1$
		FormData data = new FormData();
		// The text starts 125 pixels from the parent's left edge, stretches to the right edge, and
		// sits 4 pixels below the attached control.
		data.left = new FormAttachment(0, 125);
		data.right = new FormAttachment(100, 0);
		data.top = new FormAttachment(attachedControl, 4);
		entityNameText.setLayoutData(data);

		entityNameLabel = factory.createLabel(parent, resourceLoader.queryString("ENTITY_NAME_LABEL_TEXT"), SWT.NONE); //$NON-NLS-1$
		data = new FormData();
		data.left = new FormAttachment(0, 0);
		// The label fills the 125-pixel gap up to the text's left edge and is centred vertically
		// on the text.
		data.right = new FormAttachment(entityNameText, 0, SWT.LEFT);
		data.top = new FormAttachment(entityNameText, 0, SWT.CENTER);
		entityNameLabel.setLayoutData(data);
	}

	public Control getAttachedControl() {
		return entityNameText;
	}

	protected void executeCommand(ICommand cmd) {
		DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
	}
}
