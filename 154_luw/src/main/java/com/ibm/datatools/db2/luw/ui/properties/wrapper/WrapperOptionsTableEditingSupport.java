/*
 * Supplies JFace cell editing for one column of the wrapper options table, chosen by the index
 * given at construction. Column 0 toggles whether an option belongs to the wrapper, and column 2
 * edits the option's value. getCellEditor picks a checkbox, password, combo or text editor, and
 * getValue converts the model into that editor's value. setValue turns the edited value back into
 * an add, remove or set command and runs it through the plugin's command manager. The combo items
 * set in getCellEditor are the ones getValue matches against, and setValue indexes the same value
 * list.
 */
package com.ibm.datatools.db2.luw.ui.properties.wrapper;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.internal.ui.command.IDataToolsCommand;
import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.db2.luw.internal.ui.util.ResourceLoader;
import com.ibm.db.models.db2.luw.LUWOption;
import com.ibm.db.models.db2.luw.LUWPackage;

import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.CheckboxCellEditor;
import org.eclipse.jface.viewers.ComboBoxCellEditor;
import org.eclipse.jface.viewers.EditingSupport;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TextCellEditor;
import org.eclipse.swt.SWT;

public class WrapperOptionsTableEditingSupport extends EditingSupport {

	private final WrapperOptionsTable wrapper;
	private final TableViewer viewer;

	// Cell editors
	private final CheckboxCellEditor checkBoxEditor;
	private final TextCellEditor textEditor;
	private final ComboBoxCellEditor comboBoxEditor;
	private final TextCellEditor passwordEditor;

	// combobox values
	String[] comboBoxValues = { "" };

	// column index
	int index = 0;

	public WrapperOptionsTableEditingSupport(WrapperOptionsTable wrapper,
			TableViewer viewer, int index) {
		super(viewer);
		this.viewer = viewer;
		this.wrapper = wrapper;
		this.index = index;

		this.checkBoxEditor = new CheckboxCellEditor(this.viewer.getTable());
		this.textEditor = new TextCellEditor(this.viewer.getTable());
		this.comboBoxEditor = new ComboBoxCellEditor(this.viewer.getTable(),
				comboBoxValues);

		this.passwordEditor = new TextCellEditor(this.viewer.getTable(),
				SWT.PASSWORD);
	}

	protected boolean canEdit(Object element) {
		// Only column 0 (include flag) and column 2 (value) are editable; names and descriptions
		// stay read-only.
		if (index != 0 && index != 2)
			return false;
		return true;
	}


	protected CellEditor getCellEditor(Object element) {
		switch (index) {
		case 0:
			return checkBoxEditor;
		case 1:
			return null;
		case 2: {
			LUWOption option = (LUWOption) element;
			String optionName = option.getName();
			// The password test comes first, so an option that is both a password and a user
			// selection gets the masked text editor.
			if (WrapperOptions.isOptionPassword(optionName)) {
				return passwordEditor;
			}

			if (WrapperOptions.isOptionUserSelection(optionName)) {
				String[] values = WrapperOptions.getOptionValueList(optionName);
				// With no value list, the combo keeps whatever items the previous option left in
				// it.
				if (values != null) {
					comboBoxEditor.setItems(values);
				}
				return comboBoxEditor;
			}

			return textEditor;
		}
		case 3:
			return null;
		default:
			return null;
		}

	}


	protected Object getValue(Object element) {
		LUWOption option = (LUWOption) element;

		switch (index) {
		case 0:
			// Checked only when the option is in the wrapper and also has a value; an included
			// option with a null value shows unchecked.
			if (wrapper.isOptionInWrapper(option.getName())
					&& option.getValue() != null) {
				return true;
			}
			return false;
		case 1:
			return option.getName();
		case 2: {
			if (WrapperOptions.isOptionUserSelection(option.getName())) {

				String optSet = option.getValue();
				String[] itemsInCombo = comboBoxEditor.getItems();
				// Returns the stored value's position among the current combo items, e.g. "B" with
				// items {"A","B"} gives 1; a null or unmatched value falls back to 0.
				for (int i = 0; i < itemsInCombo.length; i++) {
					if (itemsInCombo[i].equals(optSet)) {
						return i;
					}
				}
				return 0;
			}
			// A null value becomes an empty string so the text editor always receives a String.
			return option.getValue() != null ? option.getValue() : "";
		}
		case 3:
			return WrapperOptions.getOptionDescription(option.getName());
		default:
			return null;
		}
	}


	protected void setValue(Object element, Object value) {
		try {
			LUWOption option = (LUWOption) element;
			EStructuralFeature feature = null;
			IDataToolsCommand cmd = null;
			switch (index) {
			case 0: // include flag: add or remove the option
				feature = LUWPackage.eINSTANCE.getLUWWrapper_Options();
				// Only a Boolean false removes the option; any other value, including true, adds
				// it to the wrapper's options.
				Boolean bol = new Boolean("false");
				if (bol.equals(value)) {
					cmd = CommandFactory.INSTANCE.createRemoveCommand(
							ResourceLoader.OPTIONS_TABLE_OPTION_CHANGE,
							wrapper.getWrapper(), feature, option);
				} else {
					cmd = CommandFactory.INSTANCE.createAddCommand(
							ResourceLoader.OPTIONS_TABLE_OPTION_CHANGE,
							wrapper.getWrapper(), feature, option);
				}
				DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
				break;
			case 2: {// option value
				feature = LUWPackage.eINSTANCE.getLUWOption_Value();
				if (WrapperOptions.isOptionUserSelection(option.getName())) {
					String[] values = WrapperOptions.getOptionValueList(option
							.getName());
					// The Integer from the combo editor is an index into this freshly fetched
					// list, e.g. 1 selects values[1].
					if (values != null) {
						cmd = CommandFactory.INSTANCE.createSetCommand(
								ResourceLoader.OPTIONS_TABLE_OPTION_CHANGE,
								option, feature, values[((Integer) value)
										.intValue()]);
					}
				} else {
					cmd = CommandFactory.INSTANCE.createSetCommand(
							ResourceLoader.OPTIONS_TABLE_OPTION_CHANGE,
							option, feature, value);
				}
				DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
				break;
			}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		// Redraws the table after every edit, successful or not.
		wrapper.refresh();
	}
}
