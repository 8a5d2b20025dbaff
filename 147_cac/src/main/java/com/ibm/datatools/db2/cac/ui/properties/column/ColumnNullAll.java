/*
 * Check box bound to the nullAll flag of the array that holds the current column. update shows the
 * model value and enables the box only for an editable column that is in an array. A click sets
 * the flag through a command and then refreshes the null-value field kept in the shared
 * ClassicArrayInfo, because that field's length limit depends on this flag.
 */
package com.ibm.datatools.db2.cac.ui.properties.column;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.internal.ui.command.IDataToolsCommand;
import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.db2.cac.internal.ui.util.Messages;
import com.ibm.datatools.db2.cac.ui.properties.AbstractClassicGUIElement;
import com.ibm.db.models.db2.cac.CACColumn;
import com.ibm.db.models.db2.cac.CACModelPackage;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

/**
 * Check box "null all" of the array a column is in: an occurrence is null only when all its
 * bytes hold the null value (the null value is then one character, or X'nn').
 */
public class ColumnNullAll extends AbstractClassicGUIElement {

	private Button nullAllButton = null;

	private CACColumn cacColumn = null;

	/**
	 * Shared with the other array fields of the section; only its null-value element is used here.
	 */
	private ClassicArrayInfo arrayInfo = null;

	public ColumnNullAll(Composite parent, TabbedPropertySheetWidgetFactory widgetFactory,
			Control anchor, ClassicArrayInfo info) {
		arrayInfo = info;
		nullAllButton = widgetFactory.createButton(parent, Messages.ColumnNullAll_0, SWT.CHECK);
		FormData data = new FormData();
		// A 130-pixel left offset puts the box in line with the value fields of the other column
		// elements.
		data.left = new FormAttachment(0, 130);
		data.right = new FormAttachment(100, 0);
		data.top = new FormAttachment(anchor, 4, SWT.BOTTOM);
		nullAllButton.setLayoutData(data);
		nullAllButton.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				updateNullAll();
			}
		});
	}

	private void updateNullAll() {
		// No command is made when there is no column, the column is in no array, or the model
		// already holds the box's state.
		if (cacColumn == null || cacColumn.getInArray() == null
				|| cacColumn.getInArray().isNullAll() == nullAllButton.getSelection())
			return;
		IDataToolsCommand command = CommandFactory.INSTANCE.createSetCommand(Messages.ColumnNullAll_1,
				cacColumn.getInArray(), CACModelPackage.eINSTANCE.getCACArray_NullAll(),
				Boolean.valueOf(nullAllButton.getSelection()));
		DataToolsPlugin.getDefault().getCommandManager().execute(command);
		// the null value's length limit follows the check box
		arrayInfo.getColumnNullValue().update(cacColumn, false);
	}

	public void update(SQLObject sqlObject, boolean readOnly) {
		if (!(sqlObject instanceof CACColumn))
			return;
		cacColumn = (CACColumn) sqlObject;
		// A column outside any array shows as unchecked.
		nullAllButton.setSelection(cacColumn.getInArray() != null && cacColumn.getInArray().isNullAll());
		nullAllButton.setEnabled(!readOnly && cacColumn.getInArray() != null);
	}

	/**
	 * Sets the enabled state directly, without the in-array check that update applies.
	 */
	public void setEnabledProperty(boolean enable) {
		nullAllButton.setEnabled(enable);
	}

	public Control getAttachedControl() {
		return nullAllButton;
	}
}
