/*
 * A check box on a zSeries column's property page shows and toggles the column's hidden attribute.
 * update enables the box and reflects the column's value when HiddenColumnUtility reports support;
 * otherwise it disables and clears the box. A click runs a composite transactional command that
 * wraps one set of the hidden feature through the DataTools command manager.
 */
package com.ibm.datatools.db2.zseries.ui.properties.column;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.internal.ui.command.DataToolsCompositeTransactionalCommand;
import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.db2.zseries.internal.ui.util.HiddenColumnUtility;
import com.ibm.datatools.db2.zseries.internal.ui.util.ResourceLoader;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;
import com.ibm.db.models.db2.zSeries.ZSeriesColumn;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

public class Hidden extends AbstractGUIElement {
	
	private final static String BUTTON_LABEL = ResourceLoader.DATATOOLS_DB2_ZSERIES_UI_PROPERTIES_COLUMN_HIDDEN;
	private final static String COMMAND_LABEL = ResourceLoader.DATATOOLS_DB2_ZSERIES_UI_PROPERTIES_COLUMN_CHANGE_HIDDEN;

	private Button hiddenButton;
	private ZSeriesColumn column;
	
	public Hidden(Composite composite, TabbedPropertySheetWidgetFactory factory, Control attatchedControl) {
		hiddenButton = factory.createButton(composite, "", SWT.CHECK | SWT.FLAT);//$NON-NLS-1$
		FormData data = new FormData();
		data.left = new FormAttachment(attatchedControl, 20, SWT.RIGHT);
		data.top = new FormAttachment(attatchedControl, 0, SWT.CENTER);
		hiddenButton.setLayoutData(data);
		hiddenButton.setText(BUTTON_LABEL);

		hiddenButton.addListener(SWT.Selection, new Listener() {
			public void handleEvent(Event event) {
				onHiddenToggled();
			}
		});
		// The box stays disabled until update finds a column that supports hidden.
		hiddenButton.setEnabled(false);
	}

	public void update(SQLObject obj, boolean isReadOnly) {
		column = (ZSeriesColumn)obj;

		m_readOnly = isReadOnly;

		// If hidden is not supported, the box is disabled and cleared so that no state is
		// carried over from a previous column.
		if (column != null && HiddenColumnUtility.isHiddenSupported(column)) {
			// Enabled here even for read-only objects; in that case the base update below runs
			// afterwards.
			hiddenButton.setEnabled(true);
			hiddenButton.setSelection(column.isHidden());
		} else {
			hiddenButton.setEnabled(false);
			hiddenButton.setSelection(false);
		}

		if (isReadOnly) { // visually disable all components for a read-only object
			super.update(obj, isReadOnly);
		}
	}
	
	public Control getAttachedControl() {
		return hiddenButton;
	}
	
	private void onHiddenToggled() {
		// Reads the box's new state and stores it as a Boolean on the column.
		boolean isHidden = hiddenButton.getSelection();
		// the hidden attribute of a zSeries column
		EStructuralFeature feature = ((SQLObject) column).eClass().getEStructuralFeature("hidden"); //$NON-NLS-1$
		DataToolsCompositeTransactionalCommand cmd = new DataToolsCompositeTransactionalCommand(COMMAND_LABEL);
		cmd.compose(CommandFactory.INSTANCE.createSetCommand(COMMAND_LABEL, column, feature, new Boolean(isHidden)));
		DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
	}
}
