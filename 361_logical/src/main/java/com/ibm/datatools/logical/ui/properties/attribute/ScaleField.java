/*
 * Shows a labelled text box under a length field for the scale of an attribute's data type string,
 * and writes edits back. update caches the attribute, disables the box when the attribute has an
 * attribute reference or the model is read-only, and fills in the scale only for primitive types
 * that support scale. Edits are committed through a TextChangeListener on focus loss and
 * traversal; onScaleChanged parses the text, stores a data type string with the new scale through
 * a set command, runs a key migration command for each alternate key on the attribute, and
 * refreshes the box from the model.
 */
package com.ibm.datatools.logical.ui.properties.attribute;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.logical.ui.command.LogicalCommandFactory;
import com.ibm.datatools.logical.ui.properties.util.resources.ResourceLoader;
import com.ibm.datatools.logical.util.DataTypeHelper;
import com.ibm.datatools.logical.util.DataTypeInstanceHelper;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;
import com.ibm.datatools.modeler.properties.common.TextChangeListener;
import com.ibm.datatools.modeler.properties.util.InvalidOperationException;
import com.ibm.db.models.logical.AlternateKey;
import com.ibm.db.models.logical.Attribute;
import com.ibm.db.models.logical.Key;

import java.util.Iterator;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.gmf.runtime.common.core.command.ICommand;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CLabel;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

/**
 * @see com.ibm.datatools.modeler.properties.common.AbstractGUIElement
 */
public class ScaleField extends AbstractGUIElement {

	private CLabel scaleLabel = null;
	private Text scaleTextBox = null;
	private Attribute attribute = null;
	/**
	 * A single listener instance is registered for both FocusOut and Traverse.
	 */
	private Listener scaleChangeListener = null;
	protected static ResourceLoader resourceLoader = ResourceLoader.getResourceLoader();

	/**
	 * Constructor
	 * 
	 * @param parent
	 *            The Composite parent
	 * @param widgetFactory
	 *            The TabbedPropertySheetWidgetFactory TabbedPropertySheetWidgetFactory
	 * @param lengthControl Length field control.
	 */
	public ScaleField(Composite parent, TabbedPropertySheetWidgetFactory widgetFactory, Control lengthControl) {
		// Spans exactly the width of the length control and sits 4 pixels below it.
		scaleTextBox = widgetFactory.createText(parent, ""); //$NON-NLS-1$
		FormData layoutData = new FormData();
		layoutData.left = new FormAttachment(lengthControl, 0, SWT.LEFT);
		layoutData.right = new FormAttachment(lengthControl, 0, SWT.RIGHT);
		layoutData.top = new FormAttachment(lengthControl, 4, SWT.BOTTOM);
		scaleTextBox.setLayoutData(layoutData);

		scaleLabel = widgetFactory.createCLabel(parent, "", SWT.NONE); //$NON-NLS-1$
		scaleLabel.setText(resourceLoader.queryString("SCALE_LABEL_TEXT")); //$NON-NLS-1$
		layoutData = new FormData();
		layoutData.left = new FormAttachment(0, 0);
		// The label fills from the left edge to 5 pixels short of the text box, centred on it.
		layoutData.right = new FormAttachment(scaleTextBox, -5);
		layoutData.top = new FormAttachment(scaleTextBox, 0, SWT.CENTER);
		scaleLabel.setLayoutData(layoutData);

		// TextChangeListener decides when changeProperty fires; this subclass only forwards to
		// onScaleChanged.
		scaleChangeListener = new TextChangeListener() {
			public void changeProperty(Event e) {
				onScaleChanged(e);
			}
		};
		scaleTextBox.addListener(SWT.FocusOut, scaleChangeListener);
		scaleTextBox.addListener(SWT.Traverse, scaleChangeListener);
	}

	/**
	 * @see com.ibm.datatools.modeler.properties.common.AbstractGUIElement#clearControls()
	 */
	public void clearControls() {
		scaleTextBox.setText(""); //$NON-NLS-1$
	}

	/**
	 * @see com.ibm.datatools.modeler.properties.common.AbstractGUIElement#update(org.eclipse.datatools.modelbase.sql.schema.SQLObject, boolean)
	 */
	public void update(SQLObject obj, boolean isReadOnly) {
		if (getAttachedControl() != null && getAttachedControl().isDisposed() == false) {
			if (obj != null) {
				attribute = (Attribute) obj;
				// An attribute with a reference is always disabled, whatever isReadOnly says.
				if (attribute.getAttributeReference() != null) {
					super.EnableControls(false);
				}
				else {
					super.EnableControls(!isReadOnly);
				}
				// Kept so onScaleChanged can rerun update with the same read-only state.
				m_readOnly = isReadOnly;

				String dataType = attribute.getDataType();
				String dataTypeName = DataTypeInstanceHelper.getDefault().extractTypeName(dataType);

				// For non-primitive types or types without scale the box keeps whatever text it
				// showed before.
				if (DataTypeHelper.getInstance().isPrimitive(dataTypeName)) {
					if (DataTypeInstanceHelper.getDefault().supportsScale(dataTypeName)) {
						String scale = ""; //$NON-NLS-1$
						try {
							// If extraction throws, scale stays empty and the box is cleared.
							scale = DataTypeInstanceHelper.getDefault().extractScale(dataType);
						} catch (DataTypeInstanceHelper.DataTypeInstanceException e) {
						}
						scaleTextBox.setText(scale);
					}
				}
			}

			else {
				// Clearing the cache makes later edits return early; the box text is left as it
				// is.
				attribute = null;
			}
			scaleTextBox.getParent().redraw();
		}
	}

	private void onScaleChanged(Event e) {
		if (attribute == null) {
			return;
		}
		// Non-numeric input is ignored.
		try {
			// Named length but holds the scale; text such as an empty string or letters throws
			// NumberFormatException and skips the set command, while a negative number parses and
			// is passed on.
			int length = Integer.parseInt(scaleTextBox.getText());
			String dataType = attribute.getDataType();

			try {
				final String dataTypeName = DataTypeInstanceHelper.getDefault().extractTypeName(dataType);
				// For a type without scale the string is unchanged, yet the set command below
				// still runs with it.
				if (DataTypeInstanceHelper.getDefault().supportsScale(dataTypeName)) {
					dataType = DataTypeInstanceHelper.getDefault().setScale(dataType, length);
				}
				// The feature is looked up by the name dataType on the attribute's own EClass.
				EStructuralFeature dataTypeFeature = attribute.eClass().getEStructuralFeature("dataType"); //$NON-NLS-1$
				ICommand setDataTypeCommand = CommandFactory.INSTANCE.createSetCommand(resourceLoader.queryString("ATTRIBUTE_TYPE_TEXT"), attribute, //$NON-NLS-1$
						dataTypeFeature, dataType);
				DataToolsPlugin.getDefault().getCommandManager().execute(setDataTypeCommand);
			} catch (DataTypeInstanceHelper.DataTypeInstanceException ex) {
				// unsupported data type: leave it unchanged
			}

			// Refreshes the box after a successful set; the method refreshes again at its end.
			update(attribute, m_readOnly);
		} catch (NumberFormatException numberFormat) {
		} catch (InvalidOperationException invalidOperation) {
		}

		// Reached after every edit, including non-numeric input that skipped the set command, so
		// key migration is attempted each time.
		Iterator keyIterator = attribute.getAssociatedKeys().iterator();
		while (keyIterator.hasNext()) {
			Key currentKey = (Key) keyIterator.next();
			if (currentKey instanceof AlternateKey) {
				ICommand modifyAttributeKeyMigrationCommand = LogicalCommandFactory.INSTANCE
				.createModifyAttributeKeyMigrationCommand(resourceLoader.queryString("SCALE_CHANGE"), (AlternateKey)currentKey, attribute); //$NON-NLS-1$
				// The factory may return null for a key; such keys get no command.
				if (modifyAttributeKeyMigrationCommand != null) {
					DataToolsPlugin.getDefault().getCommandManager().execute(modifyAttributeKeyMigrationCommand);
				}
			}
		}

		// Passing m_readOnly keeps the text box disabled for read-only models and for
		// attributes that have a reference.
		update(attribute, m_readOnly);

	}

	/**
	 * @see com.ibm.datatools.modeler.properties.common.AbstractGUIElement#getAttachedControl()
	 */
	public Control getAttachedControl() {
		return scaleTextBox;
	}
}
