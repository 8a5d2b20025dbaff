/*
 * Builds a two-column grid with a read-only kind combo, four delimiter fields, a SerDe class field
 * and a PropertyList for SerDe properties, and keeps them in step with the selected Hadoop table.
 * update reads the table's row format into the widgets and stores the table that the listeners
 * then edit. Each listener compares its widget with the model and runs a set command through the
 * DataTools command manager only when they differ. The fields of a kind not in use are shown empty
 * and made read-only.
 */
package com.ibm.datatools.bigsql.ui.properties.table.format;

import com.ibm.datatools.bigsql.internal.ui.util.ResourceLoader;
import com.ibm.datatools.bigsql.ui.properties.common.ModelElementPropertyList;
import com.ibm.datatools.bigsql.ui.properties.common.PropertyList;
import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;
import com.ibm.db.models.db2.luw.LUWFactory;
import com.ibm.db.models.db2.luw.LUWHadoopDelimitedFormat;
import com.ibm.db.models.db2.luw.LUWHadoopRowFormat;
import com.ibm.db.models.db2.luw.LUWHadoopSerdeFormat;
import com.ibm.db.models.db2.luw.LUWHadoopTable;
import com.ibm.db.models.db2.luw.LUWPackage;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.gmf.runtime.common.core.command.ICommand;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CCombo;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

/**
 * The ROW FORMAT clause of a Big SQL Hadoop table: none, DELIMITED (the terminators of fields,
 * collection items, map keys and lines) or SERDE (a SerDe class and its properties). Choosing a
 * kind sets a new row format of that kind (one undoable command); each field is set on its own.
 */
public class RowFormatOptions extends AbstractGUIElement {
	private final CCombo kindCombo;
	/**
	 * The delimiter arrays run in parallel: index i is the same clause in the texts, the model
	 * attributes, the command labels and the constructor's labels, so their orders must match.
	 */
	private final Text[] delimiterTexts = new Text[4];
	private final EAttribute[] delimiterFeatures = { LUWPackage.eINSTANCE.getLUWHadoopDelimitedFormat_FieldsTerminatedBy(),
			LUWPackage.eINSTANCE.getLUWHadoopDelimitedFormat_CollectionItemsTerminatedBy(),
			LUWPackage.eINSTANCE.getLUWHadoopDelimitedFormat_MapKeysTerminatedBy(),
			LUWPackage.eINSTANCE.getLUWHadoopDelimitedFormat_LinesTerminatedBy() };
	private final String[] delimiterChanges = { ResourceLoader.FIELDS_TERMINATED_BY_CHANGE, ResourceLoader.COLLECTION_ITEMS_TERMINATED_BY_CHANGE,
			ResourceLoader.MAP_KEYS_TERMINATED_BY_CHANGE, ResourceLoader.LINES_TERMINATED_BY_CHANGE };
	private final Text serdeClassText;
	private final PropertyList serdeProperties;
	/**
	 * Null until update receives a Hadoop table; every handler does nothing while it is null.
	 */
	private LUWHadoopTable table = null;

	public RowFormatOptions(Composite composite, TabbedPropertySheetPage page, Control attachedControl) {
		composite.setLayout(new GridLayout(2, false));
		page.getWidgetFactory().createLabel(composite, ResourceLoader.ROW_FORMAT_TEXT);
		kindCombo = page.getWidgetFactory().createCCombo(composite, SWT.READ_ONLY);
		// The item order fixes the index meaning used by onKindSelected and update: 0 is none, 1
		// is DELIMITED and 2 is SERDE.
		kindCombo.setItems(new String[] { "", ResourceLoader.DELIMITED_OPTION_TEXT, ResourceLoader.SERDE_OPTION_TEXT }); //$NON-NLS-1$
		kindCombo.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		kindCombo.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				onKindSelected();
			}
		});
		String[] labels = { ResourceLoader.FIELDS_TERMINATED_BY_TEXT, ResourceLoader.COLLECTION_ITEMS_TERMINATED_BY_TEXT,
				ResourceLoader.MAP_KEYS_TERMINATED_BY_TEXT, ResourceLoader.LINES_TERMINATED_BY_TEXT };
		for (int i = 0; i < delimiterTexts.length; i++) {
			page.getWidgetFactory().createLabel(composite, labels[i]);
			delimiterTexts[i] = page.getWidgetFactory().createText(composite, ""); //$NON-NLS-1$
			delimiterTexts[i].setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
			// Copied into a final local so that each listener keeps its own field index.
			final int index = i;
			listen(delimiterTexts[i], new Listener() {
				public void handleEvent(Event event) {
					onDelimiterChanged(index);
				}
			});
		}
		page.getWidgetFactory().createLabel(composite, ResourceLoader.SERDE_CLASS_NAME_TEXT);
		serdeClassText = page.getWidgetFactory().createText(composite, ""); //$NON-NLS-1$
		serdeClassText.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		listen(serdeClassText, new Listener() {
			public void handleEvent(Event event) {
				onSerdeClassChanged();
			}
		});
		serdeProperties = new PropertyList(composite, page);
	}

	/**
	 * Edits are committed on Enter (DefaultSelection) or on leaving the field, not on each
	 * keystroke, so each finished edit makes at most one command.
	 */
	private static void listen(Text text, Listener listener) {
		text.addListener(SWT.DefaultSelection, listener);
		text.addListener(SWT.FocusOut, listener);
	}

	private void onKindSelected() {
		int index = kindCombo.getSelectionIndex();
		// With no table or no selection there is nothing to set.
		if (table == null || index < 0) {
			return;
		}
		LUWHadoopRowFormat current = table.getRowFormat();
		LUWHadoopRowFormat format;
		String label;
		if (index == 1) {
			// Picking the kind already in use keeps the existing format and its values. Otherwise
			// a new, empty format replaces it; for example, switching from DELIMITED to SERDE
			// drops the delimiters.
			if (current instanceof LUWHadoopDelimitedFormat) {
				return;
			}
			format = LUWFactory.eINSTANCE.createLUWHadoopDelimitedFormat();
			label = ResourceLoader.DELIMITED_FORMAT_CHANGE;
		} else if (index == 2) {
			if (current instanceof LUWHadoopSerdeFormat) {
				return;
			}
			format = LUWFactory.eINSTANCE.createLUWHadoopSerdeFormat();
			label = ResourceLoader.SERDE_FORMAT_CHANGE;
		} else {
			// Index 0 clears the row format; if none is set there is nothing to clear.
			if (current == null) {
				return;
			}
			format = null;
			label = ResourceLoader.DELIMITED_FORMAT_CHANGE;
		}
		execute(CommandFactory.INSTANCE.createSetCommand(label, table, LUWPackage.eINSTANCE.getLUWHadoopTable_RowFormat(), format));
		// Refreshes the widgets from the model, using the inherited m_readOnly flag, so the fields
		// of the new kind become editable and show its values.
		update(table, m_readOnly);
	}

	private void onDelimiterChanged(int index) {
		// Only a DELIMITED format has delimiters to set.
		if (table == null || !(table.getRowFormat() instanceof LUWHadoopDelimitedFormat)) {
			return;
		}
		LUWHadoopDelimitedFormat format = (LUWHadoopDelimitedFormat) table.getRowFormat();
		// Not trimmed, unlike the SerDe class name, so whitespace typed into the field is kept as
		// the delimiter.
		String value = delimiterTexts[index].getText();
		Object old = format.eGet(delimiterFeatures[index]);
		// A null model value matches an empty field, so leaving an empty field over an unset
		// delimiter makes no command. Emptying a field over a set delimiter stores null.
		if (value.equals(old == null ? "" : old)) { //$NON-NLS-1$
			return;
		}
		execute(CommandFactory.INSTANCE.createSetCommand(delimiterChanges[index], format, delimiterFeatures[index],
				value.length() == 0 ? null : value));
	}

	private void onSerdeClassChanged() {
		if (table == null || !(table.getRowFormat() instanceof LUWHadoopSerdeFormat)) {
			return;
		}
		LUWHadoopSerdeFormat format = (LUWHadoopSerdeFormat) table.getRowFormat();
		// Trimmed; an empty name stores null.
		String value = serdeClassText.getText().trim();
		if (value.equals(format.getClassName() == null ? "" : format.getClassName())) { //$NON-NLS-1$
			return;
		}
		execute(CommandFactory.INSTANCE.createSetCommand(ResourceLoader.SERDE_CLASS_NAME_CHANGE, format,
				LUWPackage.eINSTANCE.getLUWHadoopSerdeFormat_ClassName(), value.length() == 0 ? null : value));
	}

	private static void execute(ICommand command) {
		DataToolsPlugin.getDefault().getCommandManager().execute(command);
	}

	public void update(SQLObject obj, boolean readOnly) {
		super.update(obj, readOnly);
		table = obj instanceof LUWHadoopTable ? (LUWHadoopTable) obj : null;
		LUWHadoopRowFormat format = table != null ? table.getRowFormat() : null;
		boolean delimited = format instanceof LUWHadoopDelimitedFormat;
		boolean serde = format instanceof LUWHadoopSerdeFormat;
		kindCombo.select(delimited ? 1 : serde ? 2 : 0);
		kindCombo.setEnabled(!readOnly && table != null);
		for (int i = 0; i < delimiterTexts.length; i++) {
			// format is non-null whenever delimited is true, so eGet is only reached on a
			// delimited format.
			Object value = delimited ? format.eGet(delimiterFeatures[i]) : null;
			delimiterTexts[i].setText(value != null ? value.toString() : ""); //$NON-NLS-1$
			delimiterTexts[i].setEditable(!readOnly && delimited);
		}
		LUWHadoopSerdeFormat serdeFormat = serde ? (LUWHadoopSerdeFormat) format : null;
		serdeClassText.setText(serdeFormat != null && serdeFormat.getClassName() != null ? serdeFormat.getClassName() : ""); //$NON-NLS-1$
		serdeClassText.setEditable(!readOnly && serde);
		// When the format is not SERDE, the list gets a null owner and is made read-only.
		serdeProperties.update(new ModelElementPropertyList(serdeFormat, LUWPackage.eINSTANCE.getLUWHadoopSerdeFormat_Properties()),
				readOnly || serdeFormat == null);
	}

	/**
	 * Passes the changed properties on to the SerDe property list alone.
	 */
	public void update(SQLObject obj, String[] properties) {
		serdeProperties.update(obj, properties);
	}
}
