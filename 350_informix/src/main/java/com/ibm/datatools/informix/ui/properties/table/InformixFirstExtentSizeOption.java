/*
 * Edits a table's first extent size through a text box with a label on its left. update binds the
 * selected table and shows its stored size. An edit is committed when the box loses focus or the
 * user presses Enter: the text is parsed as an int and written to the model through a set command
 * run by the plugin's command manager. An empty entry writes 0, and a stored value of 0 or less
 * shows as empty, so an empty box stands for zero both ways. Edits do nothing until update has
 * bound a table.
 */
package com.ibm.datatools.informix.ui.properties.table;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.informix.internal.ui.util.ResourceLoader;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;
import com.ibm.datatools.modeler.properties.common.TextChangeListener;
import com.ibm.datatools.modeler.properties.util.InvalidOperationException;
import com.ibm.datatools.modeler.properties.util.MessageBox;
import com.ibm.db.models.informix.tables.InformixTable;
import com.ibm.db.models.informix.tables.TablesPackage;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.gmf.runtime.common.core.command.ICommand;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CLabel;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

public class InformixFirstExtentSizeOption extends AbstractGUIElement {
	private Text extentSizeText;
	private CLabel extentSizeLabel;
	/**
	 * This is the table last passed to update, and it stays null until then. onTextBoxChanged
	 * ignores edits while it is null.
	 */
	private InformixTable informixTable;
	private Listener listener;
	
	public InformixFirstExtentSizeOption(Composite parentComposite, TabbedPropertySheetWidgetFactory factory,
			Control attachedControl) {
		// Create and position Text Box
		extentSizeText = factory.createText(parentComposite, ""); //$NON-NLS-1$
		// The box stays disabled until update binds a table.
		extentSizeText.setEnabled(false);

		FormData data = new FormData();
		// The box starts 110 px from the left edge to leave room for the label, reaches the right
		// edge, and sits directly below the attached control.
		data.left = new FormAttachment(0, 110);
		data.right = new FormAttachment(100, 0);
		data.top = new FormAttachment(attachedControl, 0);
		extentSizeText.setLayoutData(data);

		listener = new TextChangeListener() {
			protected void changeProperty(Event e) {
				onTextBoxChanged(extentSizeText, e);
			}
		};

		// Both focus loss and Enter (DefaultSelection) commit the text, so tabbing away saves the
		// value as well.
		extentSizeText.addListener(SWT.FocusOut, listener);
		extentSizeText.addListener(SWT.DefaultSelection, listener);

		// Create Label and position (Assumption - Text box is at the top)
		extentSizeLabel = factory.createCLabel(parentComposite, ResourceLoader.TABLE_MGMT_FIRST_EXTENT_SIZE_LABEL, SWT.NONE);

		data = new FormData();
		data.left = new FormAttachment(0, 0);
		// The label fills the space from the left edge to 5 px before the box and is centred
		// vertically on it.
		data.right = new FormAttachment(extentSizeText, -5);
		data.top = new FormAttachment(extentSizeText, 0, SWT.CENTER);
		extentSizeLabel.setLayoutData(data);
	}
	
	public void update(SQLObject selectedObject, boolean isReadOnly) {
		informixTable = (InformixTable) selectedObject;
		m_readOnly = isReadOnly;

		// The table and read-only flag are stored before this check, so they are updated even when
		// the widget is already disposed.
		if (extentSizeText.isDisposed()) {
			return;
		}

		if (informixTable != null) {
			extentSizeText.setVisible(true);
			extentSizeText.setEnabled(true);
			extentSizeText.setText(getExtentSizeOption());
		} else {
			extentSizeText.setEnabled(false);
			extentSizeText.setText(""); //$NON-NLS-1$
		}

		// Read-only mode overrides the enabled state set just above.
		if (m_readOnly) {
			extentSizeText.setEnabled(false);
		}
	}
	
	public Control getAttachedControl() {
		return extentSizeText;
	}
	
	/**
	 * The text is trimmed and parsed before it is written. For example, " 42 " writes 42 and ""
	 * writes 0. Input such as "4x", or a number too large for an int such as "99999999999", throws
	 * NumberFormatException, which clears the box and leaves the model unchanged.
	 */
	private void onTextBoxChanged(Object source, Event event) {
		if (informixTable != null) {
			String enteredExtentSize = extentSizeText.getText().trim();
			int size;
			
			try {
				if (enteredExtentSize.length() == 0) {
					size = 0;
					setExtentSizeOption(size);	
				} else {
					size = Integer.parseInt(enteredExtentSize);
					setExtentSizeOption(size);	
				}
			} catch (NumberFormatException exception) {
				// bad entry, reset field
				extentSizeText.setText(""); //$NON-NLS-1$
			} catch (InvalidOperationException exception) {
				// When the command is rejected, the message is shown, the box goes back to the
				// stored value and it takes focus again so the user can correct the entry.
				MessageBox.show(Display.getCurrent().getActiveShell(), exception.getLocalizedMessage(),
						com.ibm.datatools.modeler.properties.util.resources.ResourceLoader.MESSAGE_TITLE);
				extentSizeText.setText(getExtentSizeOption());
				extentSizeText.setFocus();
			}
		}
	}
	
	/**
	 * This needs a bound table. A stored 16 returns "16", while 0 or a negative value returns ""
	 * so the box appears blank.
	 */
	private String getExtentSizeOption() {
		String firstExtentSize = ""; //$NON-NLS-1$

		if (informixTable.getFirstExtentSize() > 0) {
			firstExtentSize = new StringBuilder(String.valueOf(informixTable
					.getFirstExtentSize())).toString();
		}

		return firstExtentSize;
	}

	/**
	 * The change is applied through the command manager as a set command labelled with the field's
	 * label. An InvalidOperationException is passed on to the caller; any other exception is caught
	 * here and not passed on.
	 */
	private void setExtentSizeOption(int firstExtentSize) {
		try {
			EStructuralFeature feature = TablesPackage.eINSTANCE
					.getInformixTable_FirstExtentSize();
			ICommand command = CommandFactory.INSTANCE
					.createSetCommand(
							ResourceLoader.TABLE_MGMT_FIRST_EXTENT_SIZE_LABEL,
							informixTable, feature,
							new Integer(firstExtentSize));

			DataToolsPlugin.getDefault().getCommandManager().execute(command);
		} catch (InvalidOperationException fipEx) {
			throw fipEx;
		} catch (Exception fipEx) {
		}
	}
}
