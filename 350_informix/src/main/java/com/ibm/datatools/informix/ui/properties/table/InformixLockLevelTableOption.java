/*
 * Edits a table's lock mode through a read-only drop-down whose items are an empty entry, "Page"
 * and "Row", with a label on its left. The combo's index is used directly as the model's lock-mode
 * value in both directions. update selects the item at the stored value, and choosing an item
 * writes the selected index through a set command run by the plugin's command manager. If that
 * write throws, a message box is shown and the combo goes back to the stored value. A null
 * selection in update leaves the previously bound table in place.
 */
package com.ibm.datatools.informix.ui.properties.table;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.informix.internal.ui.util.ResourceLoader;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;
import com.ibm.datatools.modeler.properties.util.InvalidOperationException;
import com.ibm.datatools.modeler.properties.util.MessageBox;
import com.ibm.db.models.informix.tables.InformixTable;
import com.ibm.db.models.informix.tables.TablesPackage;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.gmf.runtime.common.core.command.ICommand;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CCombo;
import org.eclipse.swt.custom.CLabel;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

public class InformixLockLevelTableOption extends AbstractGUIElement {
	/**
	 * These literals are the display text of items 1 and 2. Their position in the combo, not the
	 * text, is what gets stored.
	 */
	private static final String PAGE = "Page"; //$NON-NLS-1$
	private static final String ROW = "Row"; //$NON-NLS-1$
	private CCombo lockModeComboBox;
	private CLabel lockModeLabel;
	private InformixTable informixTable;
	private Listener listener;

	public InformixLockLevelTableOption(Composite parentComposite,
			TabbedPropertySheetWidgetFactory factory, Control attachedControl) {

		// READ_ONLY stops the user from typing, so only the three listed items can be chosen.
		lockModeComboBox = factory.createCCombo(parentComposite,
				SWT.FLAT | SWT.READ_ONLY | SWT.DROP_DOWN);
		// The combo stays disabled until update binds a table.
		lockModeComboBox.setEnabled(false);
		FormData data = new FormData();
		data.left = new FormAttachment(0, 110);
		data.right = new FormAttachment(100, 0);
		data.top = new FormAttachment(attachedControl, 0);
		lockModeComboBox.setLayoutData(data);
		// The order of these adds sets the stored values: "" is 0, Page is 1 and Row is 2.
		// Reordering them changes what is written to the model.
		lockModeComboBox.add(""); //$NON-NLS-1$
		lockModeComboBox.add(PAGE);
		lockModeComboBox.add(ROW);
		listener = new Listener() {
			public void handleEvent(Event e) {
				onLockModeOptionChanged(lockModeComboBox, e);
			}
		};
		// Only Selection events commit a change. There is no focus-out handling like the text
		// options have.
		lockModeComboBox.addListener(SWT.Selection, listener);

		// Create Label and position (Assumption - Combo is at the top)
		lockModeLabel = factory.createCLabel(parentComposite,
				ResourceLoader.TABLE_MGMT_LOCK_LEVEL_LABEL, SWT.NONE);
		data = new FormData();
		data.left = new FormAttachment(0, 0);
		data.right = new FormAttachment(lockModeComboBox, -5);
		data.top = new FormAttachment(lockModeComboBox, 0, SWT.CENTER);
		lockModeLabel.setLayoutData(data);
	}

	/**
	 * Changes are ignored until update has bound a table.
	 */
	private void onLockModeOptionChanged(Object source, Event event) {
		if (informixTable != null) {
			try {
				int selectedIndex = lockModeComboBox.getSelectionIndex();
				setLockModeOption(selectedIndex);
			} catch (InvalidOperationException exception) {
				MessageBox.show(Display.getCurrent().getActiveShell(),
						exception.getLocalizedMessage(),
						com.ibm.datatools.modeler.properties.util.resources.ResourceLoader.MESSAGE_TITLE);
				lockModeComboBox.select(getLockModeOption());
				lockModeComboBox.setFocus();
			}
		}
	}

	/**
	 * A null selection returns before anything is touched, so the old table and the widget state
	 * stay as they were.
	 */
	public void update(SQLObject selectedObject, boolean isReadOnly) {
		if (selectedObject == null) {
			return;
		}

		informixTable = (InformixTable) selectedObject;
		m_readOnly = isReadOnly;

		if (lockModeComboBox.isDisposed()) {
			return;
		}

		if (informixTable != null) {
			lockModeComboBox.setVisible(true);
			lockModeComboBox.setEnabled(true);

			// The stored lock mode is used as the item index. For example, a stored 2 selects
			// "Row".
			lockModeComboBox.select(getLockModeOption());
		} else {
			lockModeComboBox.setEnabled(false);
			lockModeComboBox.clearSelection();
		}

		if (m_readOnly) {
			lockModeComboBox.setEnabled(false);
		}
	}

	public Control getAttachedControl() {
		return lockModeComboBox;
	}

	/**
	 * The model value is returned unchanged so that it can be used as a combo index.
	 */
	private int getLockModeOption() {
		return (informixTable.getLockMode());
	}

	/**
	 * Any exception from building or running the command is caught here, shown in a message box,
	 * and undone in the display by reselecting the stored value. It does not reach the caller.
	 */
	private void setLockModeOption(int newLockMode) {
		try {
			EStructuralFeature feature = TablesPackage.eINSTANCE
					.getInformixTable_LockMode();
			ICommand command = CommandFactory.INSTANCE.createSetCommand(
					ResourceLoader.TABLE_MGMT_LOCK_LEVEL_LABEL, informixTable, feature,
					newLockMode);

			DataToolsPlugin.getDefault().getCommandManager().execute(
					command);
		} catch (Exception fipEx) {
			MessageBox.show(Display.getCurrent().getActiveShell(),
					fipEx.getLocalizedMessage(),
					com.ibm.datatools.modeler.properties.util.resources.ResourceLoader.MESSAGE_TITLE);
			lockModeComboBox.select(getLockModeOption());
		}
	}
}
