/*
 * Shows and edits the length of the array that a column belongs to, as a numeric text field with a
 * label to its left. update loads the value from the column's array, or clears it, and sets
 * whether the field is editable. While the user types, the modify listener validates the field and
 * strips spaces. Leaving the field or pressing Enter writes a changed value back through a set
 * command run by the DataTools command manager.
 */
package com.ibm.datatools.db2.cac.ui.properties.column;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.internal.ui.command.IDataToolsCommand;
import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.db2.cac.internal.ui.util.ClassicConstants;
import com.ibm.datatools.db2.cac.internal.ui.util.Messages;
import com.ibm.datatools.db2.cac.ui.properties.AbstractClassicGUIElement;
import com.ibm.db.models.db2.cac.CACArray;
import com.ibm.db.models.db2.cac.CACColumn;
import com.ibm.db.models.db2.cac.CACIDMSColumn;
import com.ibm.db.models.db2.cac.CACModelPackage;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CLabel;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;

/**
 * 'Length' UI element for {@link ClassicArrayInfo}
 */
public class ColumnArrayLength extends AbstractClassicGUIElement {

	private Text lengthText = null;
	private CACIDMSColumn idmsColumn = null;
	/**
	 * Set by update; onLeaveText does nothing until update has supplied a column that belongs to
	 * an array.
	 */
	private CACColumn cacColumn = null;
	private Listener lengthTextListener = null;
	private CLabel lengthLabel = null;

	/**
	 * Construct the length fields of the section.
	 * @param parent the parent composite.
	 * @param widgetFactory the widget factory.
	 * @param topElement the control above this element.
	 */
	public ColumnArrayLength(Composite parent, TabbedPropertySheetWidgetFactory widgetFactory,
			Control topElement) {

		lengthText = widgetFactory.createText(parent, ""); //$NON-NLS-1$
		FormData data = new FormData();
		// The fixed 130-pixel left offset leaves room for the label, which is attached to this
		// field's left edge.
		data.left = new FormAttachment(0, 130);
		data.right = new FormAttachment(100, 0);
		data.top = new FormAttachment(topElement, 4,SWT.BOTTOM);
		lengthText.setLayoutData(data);
		// Four characters allow at most 9999, which keeps the later Integer.parseInt well inside
		// int range.
		lengthText.setTextLimit(4);
		lengthText.addModifyListener(new ModifyListener() {
			public void modifyText(ModifyEvent e) {
				ClassicConstants.validateDigitNumbers(lengthText);
				dialogChanged();
			}
		});

		lengthLabel = widgetFactory.createCLabel(parent, Messages.ColumnArrayLength_0);
		data = new FormData();
		data.left = new FormAttachment(0, 0);
		data.right = new FormAttachment(lengthText, -5);
		// The label ends 5 pixels before the text field and is centred vertically on it.
		data.top = new FormAttachment(lengthText, 0, SWT.CENTER);
		lengthLabel.setLayoutData(data);

		lengthTextListener = new Listener() {
			public void handleEvent(Event e) {
				onLeaveText(e);
			}
		};
		// The same listener handles both focus loss and Enter, so either gesture commits the
		// value.
		lengthText.addListener(SWT.FocusOut,lengthTextListener);
		lengthText.addListener(SWT.DefaultSelection,lengthTextListener);
	}

	/**
	 * Commits only when a column is in an array, the trimmed text is not blank and the number
	 * differs from the stored length; for example, with 10 stored, typing 12 issues a set command
	 * for 12, and retyping 10 issues nothing.
	 */
	private void onLeaveText(Event event){

		int iCheck = 0;

		if(cacColumn != null && cacColumn.getInArray() != null) {

			if (lengthText.getText().trim().length() > 0){
				iCheck = Integer.parseInt(lengthText.getText());
				if (cacColumn.getInArray().getLength() != iCheck){
					CACArray cacArray = cacColumn.getInArray();
					EAttribute eAttribute = CACModelPackage.eINSTANCE.getCACArray_Length();
					IDataToolsCommand command = CommandFactory.INSTANCE.createSetCommand(
							Messages.ColumnArrayLength_1, cacArray, eAttribute, 
							new Integer(iCheck));
					DataToolsPlugin.getDefault().getCommandManager().execute(command);
				}
			}
		}
	}

	/*
	 * (non-Javadoc)
	 * @see com.ibm.datatools.db2.cac.ui.properties.AbstractClassicGUIElement#
	 * update(org.eclipse.datatools.modelbase.sql.schema.SQLObject, boolean)
	 */
	public void update(SQLObject sqlModel, boolean readOnly) {

		int iCheck = 0;

		// For any model that is not a CACColumn, cacColumn keeps the column from the previous
		// call.
		if( sqlModel instanceof CACColumn) {

			cacColumn = (CACColumn) sqlModel;

			if(cacColumn.getInArray() != null) {
				iCheck = cacColumn.getInArray().getLength();
				lengthText.setText(Integer.toString(iCheck));
			}
			else
			{
				lengthText.setText(""); //$NON-NLS-1$
			}
		}

		// The field is editable only for a writable, non-IDMS column that belongs to an array.
		if( readOnly || 
				cacColumn.getInArray() == null ||
				sqlModel instanceof CACIDMSColumn ) {
			if(lengthText.getEnabled())
				lengthText.setEditable(false);
		}
		else {
			if(!lengthText.getEditable())
				lengthText.setEditable(true);
		}
	}

	public Control getAttachedControl() {
		return lengthText;
	}

	/**
	 * Validate the contents of this page length field.
	 */
	private void dialogChanged() {

		String text = lengthText.getText();
		StringBuffer strBuf = new StringBuffer();

		// Removes every space and uppercases the rest, rewriting the field only when that changes
		// it. For example, "1 2" becomes "12" with the caret at 2. The rewrite fires the modify
		// listener again, but the second pass finds nothing to change, so the recursion stops.
		if (text.length() > 0) {

			for(int i=0; i<text.length(); i++) {
				if (text.charAt(i) != ' ')
					strBuf.append(text.charAt(i));
			}

			if (!text.equals(strBuf.toString().toUpperCase())) {
				lengthText.setText(strBuf.toString().trim().toUpperCase());
				lengthText.setSelection(strBuf.toString().length());
			}

		}
	}
}
