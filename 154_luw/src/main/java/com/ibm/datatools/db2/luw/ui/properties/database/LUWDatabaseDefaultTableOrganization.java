/*
 * Shows and edits an LUW database's default table organization in a read-only ROW/COLUMN
 * drop-down. update copies the model's defaultOrganizeByRow flag into the combo. A user selection
 * runs onModifyDefaultTableOrganization, which writes a changed value back through a set command
 * run by the data tools command manager. The database field is set only by update, so selections
 * are ignored until update has run.
 */
package com.ibm.datatools.db2.luw.ui.properties.database;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.internal.ui.command.IDataToolsCommand;
import com.ibm.datatools.core.internal.ui.util.EMFUtilities;
import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.db2.luw.internal.ui.util.ResourceLoader;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;
import com.ibm.db.models.db2.DB2ModelPackage;
import com.ibm.db.models.db2.luw.LUWDatabase;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CCombo;
import org.eclipse.swt.custom.CLabel;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

public class LUWDatabaseDefaultTableOrganization extends AbstractGUIElement {
	/**
	 * The positions of these items must stay in step with rowIndex and columnIndex, which
	 * translate between the selection index and the boolean model flag.
	 */
	private static final String[] itemArray = new String[] {"ROW", "COLUMN"};
	private static final int rowIndex = 0;
	private static final int columnIndex = 1;

	private CCombo m_orgCombo;
	private LUWDatabase database;

	public LUWDatabaseDefaultTableOrganization(Composite composite, TabbedPropertySheetWidgetFactory widgetFactory, Control attachedControl) {
		CLabel label = widgetFactory.createCLabel(composite, ResourceLoader.DATABASE_DEFAULT_TABLE_ORGANIZATION_LABEL);
		FormData data = new FormData();
		data.left = new FormAttachment(0, 0);
		data.top = new FormAttachment(0, 0);
		label.setLayoutData(data);

		m_orgCombo = widgetFactory.createCCombo(composite, SWT.FLAT | SWT.DROP_DOWN | SWT.READ_ONLY);
		m_orgCombo.setItems(itemArray);
		data = new FormData();
		data.left = new FormAttachment(label, 0);
		data.top = new FormAttachment(label, 0, SWT.CENTER);
		m_orgCombo.setLayoutData(data);
		m_orgCombo.addListener(SWT.Selection, new Listener() {
			public void handleEvent(Event evt) {
				onModifyDefaultTableOrganization();
			}
		});
	}

	private void onModifyDefaultTableOrganization() {
		if (!m_readOnly && database != null && IsActive()) {
			// Index 0 means row; any other index, including -1 for no selection, counts as column.
			boolean isRow = m_orgCombo.getSelectionIndex() == rowIndex;
			// A command is made only when the choice differs from the model. For example, with the
			// model set to row and COLUMN picked, isRow is false, so the warning appears and the
			// flag is set to false; picking the current value again does nothing.
			if (isRow != database.isDefaultOrganizeByRow()) {
				if (!isRow) {
					MessageDialog.openWarning(m_orgCombo.getShell(), ResourceLoader.DATABASE_DEFAULT_TABLE_ORGANIZATION_WARNING_DIALOG_TITLE, ResourceLoader.DATABASE_DEFAULT_TABLE_ORGANIZATION_WARNING_DIALOG_MESSAGE);
				}
				IDataToolsCommand cmd = CommandFactory.INSTANCE.createSetCommand(ResourceLoader.DATABASE_CHANGE_TABLE_ORGANIZATION_COMMAND_LABEL, database, DB2ModelPackage.eINSTANCE.getDB2Database_DefaultOrganizeByRow(), isRow); 
				DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
			}
		}
		// clearSelection removes the text highlight in the combo's field; it does not change the
		// chosen item.
		m_orgCombo.clearSelection();
	}

	@Override
	public Control getAttachedControl() {
		return m_orgCombo;
	}

	@Override
	public void update(SQLObject obj, boolean readOnly) {
		// m_readOnly is recorded before the guard, so it takes effect even when the rest of the
		// update is skipped.
		m_readOnly = readOnly;
		if (m_orgCombo != null && obj != null && IsActive()) {
			super.update(obj, readOnly);
			database = (LUWDatabase)obj;
			// The item chosen here matches the model value, so any selection handling that
			// followed would find no difference and issue no command.
			if (database.isDefaultOrganizeByRow()) {
				m_orgCombo.select(rowIndex);
			}
			else {
				m_orgCombo.select(columnIndex);
			}
			m_orgCombo.clearSelection();
			// Editing is enabled only for a writable section whose object belongs to a resource in
			// a resource set.
			EnableControls(!m_readOnly && EMFUtilities.hasResourceInResourceSet(obj));
		}
	}
}
