/*
 * Shows and edits the table's storage handler: a class-name field committed on Enter or on focus
 * loss, and a PropertyList of the handler's properties. update loads the handler into the widgets
 * and keeps the table for the listener. The listener either creates and attaches a handler holding
 * the typed name, when the table has none, or sets the name on the existing handler. Either way it
 * runs a set command through the DataTools command manager and then refreshes, so the property
 * list becomes editable once a handler exists.
 */
package com.ibm.datatools.bigsql.ui.properties.table.storage;

import com.ibm.datatools.bigsql.internal.ui.util.ResourceLoader;
import com.ibm.datatools.bigsql.ui.properties.common.ModelElementPropertyList;
import com.ibm.datatools.bigsql.ui.properties.common.PropertyList;
import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;
import com.ibm.db.models.db2.luw.LUWFactory;
import com.ibm.db.models.db2.luw.LUWHadoopStorageHandler;
import com.ibm.db.models.db2.luw.LUWHadoopTable;
import com.ibm.db.models.db2.luw.LUWPackage;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.gmf.runtime.common.core.command.ICommand;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

/**
 * The STORED BY clause of a Big SQL Hadoop table: the storage handler's class name and its
 * properties. A handler is made (one undoable command) when a class name is first entered.
 */
public class StoredByOptions extends AbstractGUIElement {
	private final Text classNameText;
	private final PropertyList propertyList;
	/**
	 * Null until update receives a Hadoop table; the listener does nothing until then.
	 */
	private LUWHadoopTable table = null;

	public StoredByOptions(Composite composite, TabbedPropertySheetPage page, Control attachedControl) {
		composite.setLayout(new GridLayout(2, false));
		page.getWidgetFactory().createLabel(composite, ResourceLoader.STORAGE_HANDLER_CLASS_NAME_TEXT);
		classNameText = page.getWidgetFactory().createText(composite, ""); //$NON-NLS-1$
		classNameText.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		Listener listener = new Listener() {
			public void handleEvent(Event event) {
				onClassNameChanged();
			}
		};
		classNameText.addListener(SWT.DefaultSelection, listener);
		classNameText.addListener(SWT.FocusOut, listener);
		propertyList = new PropertyList(composite, page);
	}

	private void onClassNameChanged() {
		if (table == null) {
			return;
		}
		String className = classNameText.getText().trim();
		LUWHadoopStorageHandler handler = table.getStorageHandler();
		ICommand command;
		if (handler == null) {
			// A blank name creates no handler.
			if (className.length() == 0) {
				return;
			}
			handler = LUWFactory.eINSTANCE.createLUWHadoopStorageHandler();
			// The name is set before the handler is attached, so one command adds the handler with
			// its name and one undo removes both.
			handler.setClassName(className);
			command = CommandFactory.INSTANCE.createSetCommand(ResourceLoader.STORAGE_HANDLER_CHANGE, table,
					LUWPackage.eINSTANCE.getLUWHadoopTable_StorageHandler(), handler);
		} else if (className.equals(handler.getClassName())) {
			// If the name is unchanged, no command is made.
			return;
		} else {
			// On an existing handler a blank name is stored as the empty string, not null, and the
			// handler stays.
			command = CommandFactory.INSTANCE.createSetCommand(ResourceLoader.STORAGE_HANDLER_CHANGE, handler,
					LUWPackage.eINSTANCE.getLUWHadoopStorageHandler_ClassName(), className);
		}
		DataToolsPlugin.getDefault().getCommandManager().execute(command);
		update(table, m_readOnly);
	}

	public void update(SQLObject obj, boolean readOnly) {
		super.update(obj, readOnly);
		table = obj instanceof LUWHadoopTable ? (LUWHadoopTable) obj : null;
		LUWHadoopStorageHandler handler = table != null ? table.getStorageHandler() : null;
		classNameText.setText(handler != null && handler.getClassName() != null ? handler.getClassName() : ""); //$NON-NLS-1$
		// The field is editable whenever there is a table and the view is not read-only, even with
		// no handler, since typing a name creates one.
		classNameText.setEditable(!readOnly && table != null);
		// With no handler, the property list gets a null owner and is made read-only.
		propertyList.update(new ModelElementPropertyList(handler, LUWPackage.eINSTANCE.getLUWHadoopStorageHandler_Properties()),
				readOnly || handler == null);
	}

	/**
	 * Passes change notices on to the property list alone.
	 */
	public void update(SQLObject obj, String[] properties) {
		propertyList.update(obj, properties);
	}
}
