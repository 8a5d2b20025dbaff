/*
 * Shows and edits the length or precision part of a group attribute's data type string in a text
 * box. update enables the box only for primitive types that accept a length or, failing that, a
 * precision, and shows the value taken from the type string. An edit parses the text and rebuilds
 * the type string with the new length or precision. It then writes the result to the dataType
 * feature through a set command and refreshes from the model. update sets groupAttribute, and the
 * edit handler reads it.
 */
package com.ibm.datatools.logical.ui.properties.groupAttribute;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.logical.ui.properties.util.resources.ResourceLoader;
import com.ibm.datatools.logical.util.DataTypeHelper;
import com.ibm.datatools.logical.util.DataTypeInstanceHelper;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;
import com.ibm.datatools.modeler.properties.common.TextChangeListener;
import com.ibm.datatools.modeler.properties.util.InvalidOperationException;
import com.ibm.db.models.logical.GroupAttribute;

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

public class LengthPrecisionField extends AbstractGUIElement {
	private CLabel lengthPrecisionLabel = null;
	private Text lengthPrecisionTextBox = null;
	private GroupAttribute groupAttribute = null;
	/**
	 * Fires only on focus loss and on Enter, so typing alone does not write to the model.
	 */
	private Listener lengthPrecisionChangeListener = null;
	
	protected static ResourceLoader resourceLoader = ResourceLoader.getResourceLoader();
		
	public LengthPrecisionField(Composite composite, TabbedPropertySheetWidgetFactory factory, Control attachedControl) {
		lengthPrecisionTextBox = factory.createText(composite, "");
		FormData data = new FormData();
		data.left = new FormAttachment(attachedControl,0,SWT.LEFT);
		data.right = new FormAttachment(attachedControl,0,SWT.RIGHT);
		// Stacked 4 pixels under the attached control, spanning its left and right edges.
		data.top = new FormAttachment(attachedControl, (0 + 4), SWT.DOWN);
		lengthPrecisionTextBox.setLayoutData(data);
		lengthPrecisionLabel = factory.createCLabel(composite, "", SWT.NONE);
		lengthPrecisionLabel.setText(resourceLoader.queryString("LENGTHPRECISION_LABEL_TEXT")); //$NON-NLS-1$
		data = new FormData();
		data.left = new FormAttachment(0,0);
		data.right = new FormAttachment(lengthPrecisionTextBox,-5);
		data.top = new FormAttachment(lengthPrecisionTextBox, 0, SWT.CENTER);					
		lengthPrecisionLabel.setLayoutData(data);		
		lengthPrecisionChangeListener = new TextChangeListener() {			
			public void changeProperty(Event e) {
				onLengthPrecisionChanged(e);
			}
		};
		lengthPrecisionTextBox.addListener(SWT.FocusOut, lengthPrecisionChangeListener);
		lengthPrecisionTextBox.addListener(SWT.DefaultSelection, lengthPrecisionChangeListener);
	}

	public void clearControls() {
		lengthPrecisionTextBox.setText("");
	}

	public void update(SQLObject obj, boolean readOnly) {
		m_readOnly = readOnly;
		// Stays false for null objects, non-primitive types and types with neither length nor
		// precision. In those cases the box and label are disabled, but the old text is not
		// cleared.
		boolean visible = false;
		if(obj != null) {
			groupAttribute = (GroupAttribute)obj; 
			String dataType = groupAttribute.getDataType();
			String dataTypeName = DataTypeInstanceHelper.getDefault().extractTypeName(dataType);
			if (DataTypeHelper.getInstance().isPrimitive(dataTypeName)) {
				if (DataTypeInstanceHelper.getDefault().supportsLength(dataTypeName)) {
					String length = "";
					try {
						// If extraction fails, the length stays empty and is shown as empty text.
						length = DataTypeInstanceHelper.getDefault().extractLength(dataType);
					} catch (DataTypeInstanceHelper.DataTypeInstanceException e) {
						
					} 
					// A length of -1 stands for MAX
					if (length.length() > 0 && Integer.valueOf(length).intValue()==-1)
						lengthPrecisionTextBox.setText("MAX");
					else
						lengthPrecisionTextBox.setText(length);
					visible = true;
				} else if (DataTypeInstanceHelper.getDefault().supportsPrecision(dataTypeName)) {
					String precision = "";
					try {
						precision = DataTypeInstanceHelper.getDefault().extractPrecision(dataType);
					} catch (DataTypeInstanceHelper.DataTypeInstanceException e) {
						
					}
					lengthPrecisionTextBox.setText(precision);
					visible = true;					
				}
			} 
		} else {
			groupAttribute = null;
		}
		lengthPrecisionTextBox.setEditable(visible);
		lengthPrecisionLabel.setEnabled(visible);
		lengthPrecisionTextBox.setEnabled(visible);
		lengthPrecisionTextBox.getParent().redraw();
	}
	private void onLengthPrecisionChanged(Event e) {
		try {
			// Fallback when the text is not a number: MAX in any case becomes -1, and any other
			// text, such as an empty box, writes 10. Example: 12 gives 12, max gives -1, abc gives
			// 10.
			int length = 10;
			try {
				length = Integer.parseInt(lengthPrecisionTextBox.getText());
			} catch (NumberFormatException e1) {
				if (lengthPrecisionTextBox.getText().equalsIgnoreCase("MAX"))
					length = -1;
			}
			String dataType = groupAttribute.getDataType();
			try {
				String dataTypeName = DataTypeInstanceHelper.getDefault().extractTypeName(dataType);
				// Uses the same length-before-precision order as update. If the type supports
				// neither, the type string is written back unchanged.
				if (DataTypeInstanceHelper.getDefault().supportsLength(dataTypeName)) {
					dataType = DataTypeInstanceHelper.getDefault().setLength(dataType, length);
				} else if (DataTypeInstanceHelper.getDefault().supportsPrecision(dataTypeName)) {
					dataType = DataTypeInstanceHelper.getDefault().setPrecision(dataType, length);
				}
				// The feature is looked up by name on the attribute's class.
				EStructuralFeature feature = groupAttribute.eClass().getEStructuralFeature("dataType");
				ICommand cmd = CommandFactory.INSTANCE.createSetCommand(resourceLoader.queryString("LENGTH_CHANGE"), groupAttribute, feature, dataType);
				DataToolsPlugin.getDefault().getCommandManager()
				.execute(cmd);
			} catch (DataTypeInstanceHelper.DataTypeInstanceException dte){
				
			}
			// Refreshes the box from the stored type after the write, so the text shows what the
			// model now holds.
			update(groupAttribute, m_readOnly);
		} catch (NumberFormatException e1) {
			
		} catch (InvalidOperationException ioe) {
			
		}						
		update(groupAttribute, false);
	}

	
	/**
	 * Exposed so the next field can attach itself below the text box.
	 */
	public Control getAttachedControl() {
		return lengthPrecisionTextBox;
	}
}
