/*
 * A check box on a zSeries column's property page shows and toggles the column's as-security-label
 * attribute. update leaves the box disabled and unchecked unless every condition holds. The
 * column's table has no history table, the column is NOT NULL with default SYSTEM_DEFAULT, and its
 * type is CHAR or CHARACTER of length 8 with an SBCS zSeries character set. A click writes the
 * box's new state through a set command that the DataTools command manager executes.
 */
package com.ibm.datatools.db2.zseries.ui.properties.column;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.internal.ui.command.IDataToolsCommand;
import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.db2.internal.ui.util.TemporalUtility;
import com.ibm.datatools.db2.zseries.internal.ui.util.ResourceLoader;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;
import com.ibm.db.models.db2.DB2Column;
import com.ibm.db.models.db2.DB2Table;
import com.ibm.db.models.db2.zSeries.ZSeriesCharacterSet;
import com.ibm.db.models.db2.zSeries.ZSeriesCharacterSetSubtype;
import com.ibm.db.models.db2.zSeries.ZSeriesColumn;

import org.eclipse.datatools.modelbase.sql.datatypes.CharacterSet;
import org.eclipse.datatools.modelbase.sql.datatypes.CharacterStringDataType;
import org.eclipse.datatools.modelbase.sql.datatypes.DataType;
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

public class AsSecurityLabel extends AbstractGUIElement {

	private final static String BUTTON_LABEL = ResourceLoader.DATATOOLS_DB2_ZSERIES_UI_PROPERTIES_COLUMN_AS_SECURITY_LABEL;
	private final static String COMMAND_LABEL = ResourceLoader.DATATOOLS_DB2_ZSERIES_UI_PROPERTIES_COLUMN_CHANGE_AS_SECURITY_LABEL;

	private Button asSecurityLabelButton;
	private ZSeriesColumn column;
	
	public AsSecurityLabel(Composite composite, TabbedPropertySheetWidgetFactory factory, Control attatchedControl) {
		asSecurityLabelButton = factory.createButton(composite, "", SWT.CHECK | SWT.FLAT);//$NON-NLS-1$
		FormData data = new FormData();
		data.left = new FormAttachment(attatchedControl, 20, SWT.RIGHT);
		data.top = new FormAttachment(attatchedControl, 0, SWT.CENTER);
		asSecurityLabelButton.setLayoutData(data);
		asSecurityLabelButton.setText(BUTTON_LABEL);

		asSecurityLabelButton.addListener(SWT.Selection, new Listener() {
			public void handleEvent(Event event) {
				onAsSecurityLabelToggled();
			}
		});
	}

	public void update(SQLObject obj, boolean isReadOnly)
	{
		// The cast accepts only a ZSeriesColumn or null.
		column = (ZSeriesColumn)obj;

		m_readOnly = isReadOnly;
		// Temporal period and transaction-id columns are marked read-only in m_readOnly.
		if(TemporalUtility.isTemporalPeriodOrTransIdColumn(column)) {
			m_readOnly = true;
		}

		// Reset first, so every early return or failed condition below leaves the box disabled and
		// unchecked.
		asSecurityLabelButton.setEnabled(false);
		asSecurityLabelButton.setSelection(false);
		
		if (column != null) {
			if ((column instanceof DB2Column) && (((DB2Column) column).getTable() instanceof DB2Table)) {
				DB2Table table = (DB2Table)((DB2Column) column).getTable();
				// Columns of a table that has a history table never get an active box.
				if (table.getHistoryTable() != null) {
					return;
				}
			}
		}

		// Each nested check must pass before the box is enabled; a null value at any level stops
		// the chain.
		if (column != null) {
			if (!column.isNullable()) {
				String defaultVal = column.getDefaultValue();
				if (defaultVal != null) {
					// The default must match SYSTEM_DEFAULT exactly, with the same case.
					if (defaultVal.compareTo("SYSTEM_DEFAULT") == 0) { //$NON-NLS-1$
						DataType datatype = column.getDataType();
						if (datatype != null) {
							if (datatype instanceof CharacterStringDataType) {
								if ((datatype.getName().compareTo("CHAR") == 0) || (datatype.getName().compareTo("CHARACTER") == 0)) {//$NON-NLS-1$//$NON-NLS-2$
									if (((CharacterStringDataType)datatype).getLength() == 8) { 
										ZSeriesCharacterSetSubtype subtype = null;
										CharacterSet charSet = ((CharacterStringDataType)datatype).getCharacterSet();
										if (charSet != null) {
											if (charSet instanceof ZSeriesCharacterSet) {
												subtype = (ZSeriesCharacterSetSubtype)((ZSeriesCharacterSet)charSet).getSubtype();
												if (subtype != null) {
													if (subtype.equals(ZSeriesCharacterSetSubtype.FOR_SBCS_DATA_LITERAL)) {
														// Enabled unless the object is read-only, and
														// checked from the column's current attribute value.
														asSecurityLabelButton.setEnabled(!isReadOnly);
														asSecurityLabelButton.setSelection(column.isAsSecurityLabel());
													}
												}
											}
										}
									}
								}
							}
						}
					}
				}
			}
		}
	}
	
	
	/**
	 * Runs on every selection event and writes the box's current state as a Boolean.
	 */
	private void onAsSecurityLabelToggled() {
		boolean isAsSecurityLabelToggled = asSecurityLabelButton.getSelection();
		// the "as security label" attribute of a zSeries column
		EStructuralFeature feature = ((SQLObject) column).eClass().getEStructuralFeature("asSecurityLabel"); //$NON-NLS-1$
		IDataToolsCommand cmd = CommandFactory.INSTANCE.createSetCommand(COMMAND_LABEL, column, feature, new Boolean(isAsSecurityLabelToggled));
		// Running the change through the command manager, not a direct setter, lets it be handled
		// as a command.
		DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
	}
	
	public Control getAttachedControl() {
		return asSecurityLabelButton;
	}

}
