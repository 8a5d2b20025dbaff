/*
 * Edits the standard PSB name of an IMS table through a labelled text field limited to 8
 * characters. While the user types, dialogChanged strips dashes and spaces and upper-cases the
 * text. On focus loss or Enter, onLeaveText writes the trimmed value to the model through a
 * SetCommand run by the plugin's command manager. update must run before the field is left, since
 * it supplies the imsTable that onLeaveText reads; it also enables or disables the field for
 * read-only mode.
 */
package com.ibm.datatools.db2.cac.ui.properties.table.ims;

import com.ibm.datatools.db2.cac.internal.ui.util.Messages;
import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.internal.ui.command.SetCommand;
import com.ibm.datatools.db2.cac.ui.properties.AbstractClassicGUIElement;
import com.ibm.db.models.db2.cac.CACIMSTable;
import com.ibm.db.models.db2.cac.CACModelPackage;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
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

/**
 *  IMS standard PSB name field for IMS table
 */
public class ImsStandardPSBName extends AbstractClassicGUIElement {

	private Text psbNameText = null;

	private CACIMSTable imsTable = null;

	private Listener psbNameTextListener = null;

	private CLabel psbNameLabel = null;

	/**
	 * Keeps the stored name from the last update that had one; a null name leaves the previous
	 * value here.
	 */
	private String initialValue = null;

	public ImsStandardPSBName(Composite parent,
			TabbedPropertySheetWidgetFactory widgetFactory, Control attachTo) {

		psbNameText = widgetFactory.createText(parent, ""); //$NON-NLS-1$
		FormData formData = new FormData();
		// The text field begins 110 pixels from the left edge, leaving that space for the label
		// placed to its left.
		formData.left = new FormAttachment(0, 110);
		formData.right = new FormAttachment(100, 0);
		formData.top = new FormAttachment(attachTo, 4, SWT.BOTTOM);
		psbNameText.setLayoutData(formData);
		psbNameText.setTextLimit(8);
		psbNameText.addModifyListener(new ModifyListener() {

			public void modifyText(ModifyEvent e) {
				dialogChanged();
			}

		});

		psbNameLabel = widgetFactory.createCLabel(parent,
				Messages.ImsStandardPSBName_0);
		formData = new FormData();
		formData.left = new FormAttachment(0, 0);
		formData.right = new FormAttachment(psbNameText, -5);
		formData.top = new FormAttachment(psbNameText, 0, SWT.CENTER);

		psbNameLabel.setLayoutData(formData);

		// One listener serves both focus loss and Enter (DefaultSelection), so either of them
		// commits the value.
		psbNameTextListener = new Listener() {
			public void handleEvent(Event event) {
				onLeaveText(event);
			}
		};

		psbNameText.addListener(SWT.FocusOut, psbNameTextListener);
		psbNameText.addListener(SWT.DefaultSelection, psbNameTextListener);

	}

	private void onLeaveText(Event event) {
		// While a join PSB name is set, a blank field is not committed: the stored standard name,
		// or an empty string, is put back and no command runs.
		if (imsTable.getJoinPsbName() != null
				&& imsTable.getJoinPsbName().trim().length() > 0
				&& psbNameText.getText().trim().length() == 0) {
			psbNameText.setText(imsTable.getPsbName() == null ? "" : imsTable.getPsbName()); //$NON-NLS-1$

			return;
		}

		// The trimmed text is written when it differs from the stored name, a null one counting as
		// empty. With no change, no command goes to the command manager, which keeps idle
		// focus changes from adding undo entries.
		if (!(imsTable.getPsbName() == null ? "" : imsTable.getPsbName()).equals(psbNameText.getText().trim())) { //$NON-NLS-1$

			DataToolsPlugin
					.getDefault()
					.getCommandManager()
					.execute(
							new SetCommand(
									Messages.ImsStandardPSBName_1,
									imsTable,
									CACModelPackage.eINSTANCE
											.getCACIMSTable_PsbName(),
									psbNameText.getText().trim()));
		}
	}

	@Override
	public void update(SQLObject value, boolean readOnly) {
		if (value instanceof CACIMSTable) {
			this.imsTable = (CACIMSTable) value;

			if (imsTable.getPsbName() == null) {
				psbNameText.setText(""); //$NON-NLS-1$
			} else {
				initialValue = imsTable.getPsbName();
				psbNameText.setText(initialValue);
			}
		}

		if (readOnly) {
			// The enabled state is changed only when it differs from the requested one.
			if (psbNameText.getEnabled()) {
				psbNameText.setEnabled(false);
			}
		} else {
			if (!psbNameText.getEnabled()) {
				psbNameText.setEnabled(true);
			}
		}

	}

	public Control getAttachedControl() {
		return psbNameText;
	}

	private void dialogChanged() {
		String text = psbNameText.getText();

		StringBuffer buffer = new StringBuffer();

		if (text.length() <= 0)
			return;

		for (int i = 0; i < text.length(); ++i) {
			if (text.charAt(i) != '-' && text.charAt(i) != ' ')
				buffer.append(text.charAt(i));
		}

		// Setting the text fires this listener again. For "ab-c d" the first pass sets "ABCD"; the
		// second pass finds the text equal to its own filtered upper-case form and stops, so the
		// recursion ends after one rewrite.
		if (!text.equals(buffer.toString().toUpperCase())) {
			// The caret offset is saved before setText and restored afterwards, so typing
			// continues at the same place.
			int position = psbNameText.getCaretPosition();
			psbNameText.setText(buffer.toString().trim().toUpperCase());

			psbNameText.setSelection(position);
		}

	}

}
