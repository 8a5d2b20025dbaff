/*
 * Shows an Attribute's surrogate-key flag as a check box and turns each toggle into a model
 * command. The constructor places the check box to the right of another control and routes its
 * selection events to onSurrogateKeyToggled. update stores the Attribute and copies its flag into
 * the check box, so it must run before any toggle, since the handler reads that stored attribute.
 * Checking runs a factory command that adds an entity surrogate key with this attribute.
 * Unchecking writes false to the attribute's surrogateKey feature. Both go through the plugin's
 * command manager, and an InvalidOperationException is shown in a message box.
 */
package com.ibm.datatools.logical.ui.properties.attribute;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.logical.ui.command.LogicalCommandFactory;
import com.ibm.datatools.logical.ui.properties.util.resources.ResourceLoader;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;
import com.ibm.datatools.modeler.properties.util.InvalidOperationException;
import com.ibm.datatools.modeler.properties.util.MessageBox;
import com.ibm.db.models.logical.Attribute;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.gmf.runtime.common.core.command.ICommand;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

public class SurrogateKeyField extends AbstractGUIElement {

	private Button surrogateKeyCheckBox = null;

	private Attribute attribute = null;

	/**
	 * Constructor
	 * 
	 * @param aForm - an instance of composite
	 * @param aFactory - an instance of widget factory
	 * @param attachedControl - the attached control
	 */
	public SurrogateKeyField(Composite aForm,
			TabbedPropertySheetWidgetFactory aFactory,
			Control attachedControl) {

		// The text starts empty and is filled from the localized resources once the layout is set.
		surrogateKeyCheckBox = aFactory.createButton(aForm, "", //$NON-NLS-1$
				SWT.CHECK | SWT.FLAT);
		surrogateKeyCheckBox.setSize(new Point(140, 21));
		surrogateKeyCheckBox.setEnabled(true);

		FormData data = new FormData();
		// The left edge sits 40 pixels past the attached control's right edge, and the top is
		// centred vertically against that control.
		data.left = new FormAttachment(attachedControl, 40, SWT.RIGHT);
		data.top = new FormAttachment(attachedControl, 0, SWT.CENTER);

		surrogateKeyCheckBox.setLayoutData(data);
		surrogateKeyCheckBox.setText(ResourceLoader.getResourceLoader()
				.queryString("ATTRIBUTE_SURROGATE_KEY_TEXT")); //$NON-NLS-1$

		// Every selection event, whether it checks or unchecks the box, goes to the same handler,
		// which reads the new state from the button itself.
		surrogateKeyCheckBox.addListener(SWT.Selection, new Listener() {
			public void handleEvent(Event e) {
				onSurrogateKeyToggled(surrogateKeyCheckBox, e);
			}
		});
	}

	/**
	 * @see com.ibm.datatools.modeler.properties.common.AbstractGUIElement#clearControls()
	 */
	public void clearControls() {
		surrogateKeyCheckBox.setSelection(false);
	}

	/**
	 * @see com.ibm.datatools.modeler.properties.common.AbstractGUIElement#update(org.eclipse.datatools.modelbase.sql.schema.SQLObject,
	 *      boolean)
	 */
	public void update(SQLObject aSQLObject, boolean isReadOnly) {

		// A missing or disposed check box means the widget is gone, so nothing is touched and the
		// stored attribute is left unchanged.
		if (getAttachedControl() == null || getAttachedControl().isDisposed()) {
			return;
		}

		// The cast needs an Attribute or null. The stored value is what the toggle handler later
		// edits. With null, the check box keeps its previous state, but enabling still follows
		// isReadOnly.
		attribute = (Attribute) aSQLObject;

		if (attribute != null) {
			surrogateKeyCheckBox.setSelection(attribute.isSurrogateKey());
		}

		super.EnableControls(!isReadOnly);
	}

	/**
	 * The new state comes from the check box rather than the event. It needs the attribute stored
	 * by update, because both branches build their command against it.
	 */
	private void onSurrogateKeyToggled(Object source, Event event) {
		try {
			Boolean isSurrogateKey = surrogateKeyCheckBox.getSelection();

			// The feature is looked up by name on the attribute's own EClass and is only used by
			// the unchecking branch.
			EStructuralFeature feature = attribute.eClass()
					.getEStructuralFeature("surrogateKey"); //$NON-NLS-1$

			if (isSurrogateKey) {
				// Set the "surrogate key" property to be true:
				ICommand cmd = LogicalCommandFactory.INSTANCE
						.createAddEntitySurrogateKeyWithAttributeCommand(
								resourceLoader
										.queryString("SURROGATE_KEY_CHANGE"), //$NON-NLS-1$
								attribute);

				// Running the command through the shared command manager applies the change to the
				// model instead of calling a setter directly.
				DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
			} else {

				// Set the "surrogate key" property to be false:
				ICommand cmd = LogicalCommandFactory.INSTANCE.createSetCommand(
						resourceLoader.queryString("SURROGATE_KEY_CHANGE"), //$NON-NLS-1$
						attribute, feature, isSurrogateKey);

				DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
			}
		} catch (InvalidOperationException invalidOperation) {
			// The dialog uses the current display's active shell and the exception's localized
			// message as its text.
			MessageBox.show(Display.getCurrent().getActiveShell(),
					invalidOperation.getLocalizedMessage(), resourceLoader
							.queryString("MESSAGE_TITLE")); //$NON-NLS-1$
		}
	}

	/**
	 * @see com.ibm.datatools.modeler.properties.common.AbstractGUIElement#getAttachedControl()
	 */
	public Control getAttachedControl() {
		// update uses this to decide whether the widget still exists.
		return surrogateKeyCheckBox;
	}

	/**
	 * This single loader is shared by all instances and supplies the command label and the
	 * message-box title.
	 */
	protected static ResourceLoader resourceLoader = ResourceLoader
			.getResourceLoader();
}
