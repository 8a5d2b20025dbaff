/*
 * A text field on a zSeries column's property page edits the column's field procedure name. update
 * copies the name into the field, using an empty string when the name is null or empty. It also
 * marks temporal period or transaction-id columns read-only. On focus-out or Enter, the text is
 * sent as a set command wrapped in a composite transactional command to the DataTools command
 * manager.
 */
package com.ibm.datatools.db2.zseries.ui.properties.column;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.internal.ui.command.DataToolsCompositeTransactionalCommand;
import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.db2.internal.ui.util.TemporalUtility;
import com.ibm.datatools.db2.zseries.internal.ui.util.ResourceLoader;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;
import com.ibm.datatools.modeler.properties.common.TextChangeListener;
import com.ibm.db.models.db2.zSeries.ZSeriesColumn;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.ecore.EStructuralFeature;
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

public class FieldProc extends AbstractGUIElement {
	
	private final static String BUTTON_LABEL = ResourceLoader.DATATOOLS_DB2_ZSERIES_UI_PROPERTIES_COLUMN_FIELD_PROC;
	private final static String COMMAND_LABEL = ResourceLoader.DATATOOLS_DB2_ZSERIES_UI_PROPERTIES_COLUMN_CHANGE_FIELD_PROC;

	private CLabel fieldProcLabel;
	private Text fieldProcName;
	private ZSeriesColumn column;
	private Listener fieldProcListener;

	public FieldProc(Composite composite, TabbedPropertySheetWidgetFactory factory, Control attatchedControl) {
		super();
		fieldProcName = factory.createText(composite, "");//$NON-NLS-1$
		FormData data = new FormData();
		// The field starts 115 pixels from the left, and the label fills the space to its left.
		data.left = new FormAttachment(0, 115);
		data.right = new FormAttachment(100, 0);
		data.top = new FormAttachment(attatchedControl, 4, SWT.BOTTOM);
		fieldProcName.setLayoutData(data);
		
		fieldProcLabel = factory.createCLabel(composite, BUTTON_LABEL, SWT.NONE);
		data = new FormData();
		data.left = new FormAttachment(0, 0);
		data.right = new FormAttachment(fieldProcName, -5);
		data.top = new FormAttachment(fieldProcName, 0, SWT.CENTER);
		fieldProcLabel.setLayoutData(data);

		fieldProcListener = new TextChangeListener() {
			protected void changeProperty(Event e){
				onFieldProcChanged(e);
			}
		};
		fieldProcName.addListener(SWT.FocusOut, fieldProcListener);
		fieldProcName.addListener(SWT.DefaultSelection, fieldProcListener);
	}
	
	public void update(SQLObject obj, boolean isReadOnly) {
		column = (ZSeriesColumn)obj;

		m_readOnly = isReadOnly;
		// Temporal period and transaction-id columns are forced read-only.
		if(TemporalUtility.isTemporalPeriodOrTransIdColumn(column)) {
			m_readOnly = true;
		}

		// With a null column, the field keeps whatever text it had.
		if (column != null) {
			String fieldProc = column.getFieldProcName();
			if ((fieldProc != null) && (fieldProc.length() > 0)) {
				fieldProcName.setText(fieldProc);
			} else {
				fieldProcName.setText("");
			}
		}
		// Passes m_readOnly, not isReadOnly, so the forced read-only state for temporal columns
		// reaches the base update.
		super.update(obj, m_readOnly);
	}

	private void onFieldProcChanged(Event e) {
		// The text is stored as typed, without trimming, and an empty field stores an empty
		// string.
		String fieldProc = fieldProcName.getText();
		// feature id of the field procedure name attribute of a zSeries column
		EStructuralFeature feature = ((SQLObject) column).eClass().getEStructuralFeature(25);

		// The single set command is composed into a transactional command, and that wrapper is
		// what gets executed.
		DataToolsCompositeTransactionalCommand cmd = new DataToolsCompositeTransactionalCommand(
				COMMAND_LABEL);
		cmd.compose(CommandFactory.INSTANCE.createSetCommand(COMMAND_LABEL, column, feature, fieldProc));

		DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
	}
	public Control getAttachedControl() {
		return fieldProcName;
	}

}
