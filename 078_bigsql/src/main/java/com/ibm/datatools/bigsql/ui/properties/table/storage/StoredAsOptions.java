/*
 * Shows and edits the table's Hadoop file format: a read-only combo of format types and four
 * class-name fields for the input and output formats and drivers. update loads the table's format
 * into the widgets and keeps the table for the listeners. Choosing a type either creates and
 * attaches a new format of that type, when the table has none, or sets the type of the existing
 * format. Class-name fields are committed on Enter or on focus loss and are written only while the
 * type is CUSTOM.
 */
package com.ibm.datatools.bigsql.ui.properties.table.storage;

import com.ibm.datatools.bigsql.internal.ui.util.ResourceLoader;
import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;
import com.ibm.db.models.db2.luw.LUWFactory;
import com.ibm.db.models.db2.luw.LUWHadoopFileFormat;
import com.ibm.db.models.db2.luw.LUWHadoopFileFormatType;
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
 * The STORED AS clause of a Big SQL Hadoop table: its file format (TEXTFILE, SEQUENCEFILE ... or a
 * custom one given by its input and output format and driver classes, editable only for CUSTOM).
 * A file format is made (one undoable command) when a format is first chosen.
 */
public class StoredAsOptions extends AbstractGUIElement {
	/**
	 * TYPES and LABELS are parallel, and the combo index is used directly as the index into TYPES,
	 * so both arrays must keep the same order and length.
	 */
	private static final LUWHadoopFileFormatType[] TYPES = { LUWHadoopFileFormatType.TEXTFILE_LITERAL,
			LUWHadoopFileFormatType.SEQUENCEFILE_LITERAL, LUWHadoopFileFormatType.BINARY_SEQUENCEFILE_LITERAL,
			LUWHadoopFileFormatType.TEXT_SEQUENCEFILE_LITERAL, LUWHadoopFileFormatType.RCFILE_LITERAL,
			LUWHadoopFileFormatType.ORC_LITERAL, LUWHadoopFileFormatType.PARQUETFILE_LITERAL,
			LUWHadoopFileFormatType.CUSTOM_LITERAL };
	private static final String[] LABELS = { ResourceLoader.TEXT_FILE_OPTION_TEXT, ResourceLoader.SEQUENCE_FILE_OPTION_TEXT,
			ResourceLoader.BINARY_SEQUENCE_FILE_OPTION_TEXT, ResourceLoader.TEXT_SEQUENCE_FILE_OPTION_TEXT,
			ResourceLoader.RC_FILE_OPTION_TEXT, ResourceLoader.ORC_OPTION_TEXT, ResourceLoader.PARQUET_FILE_OPTION_TEXT,
			ResourceLoader.CUSTOM_FILE_OPTION_TEXT };

	private final CCombo typeCombo;
	/**
	 * classTexts, classFeatures and the constructor's classLabels are parallel by index.
	 */
	private final Text[] classTexts = new Text[4];
	private final EAttribute[] classFeatures = { LUWPackage.eINSTANCE.getLUWHadoopFileFormat_InputFormatClassName(),
			LUWPackage.eINSTANCE.getLUWHadoopFileFormat_OutputFormatClassName(),
			LUWPackage.eINSTANCE.getLUWHadoopFileFormat_InputDriverClassName(),
			LUWPackage.eINSTANCE.getLUWHadoopFileFormat_OutputDriverClassName() };
	/**
	 * Null until update receives a Hadoop table; the handlers do nothing until then.
	 */
	private LUWHadoopTable table = null;

	public StoredAsOptions(Composite composite, TabbedPropertySheetPage page, Control attachedControl) {
		composite.setLayout(new GridLayout(2, false));
		page.getWidgetFactory().createLabel(composite, ResourceLoader.FILE_FORMAT_TEXT);
		typeCombo = page.getWidgetFactory().createCCombo(composite, SWT.READ_ONLY);
		typeCombo.setItems(LABELS);
		typeCombo.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		typeCombo.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				onTypeSelected();
			}
		});
		String[] classLabels = { ResourceLoader.INPUT_FORMAT_CLASS_NAME_TEXT, ResourceLoader.OUTPUT_FORMAT_CLASS_NAME_TEXT,
				ResourceLoader.INPUT_DRIVER_CLASS_NAME_TEXT, ResourceLoader.OUTPUT_DRIVER_CLASS_NAME_TEXT };
		for (int i = 0; i < classTexts.length; i++) {
			page.getWidgetFactory().createLabel(composite, classLabels[i]);
			classTexts[i] = page.getWidgetFactory().createText(composite, ""); //$NON-NLS-1$
			classTexts[i].setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
			final int index = i;
			Listener listener = new Listener() {
				public void handleEvent(Event event) {
					onClassNameChanged(index);
				}
			};
			classTexts[i].addListener(SWT.DefaultSelection, listener);
			classTexts[i].addListener(SWT.FocusOut, listener);
		}
	}

	private void onTypeSelected() {
		int index = typeCombo.getSelectionIndex();
		if (table == null || index < 0) {
			return;
		}
		LUWHadoopFileFormat format = table.getFileFormat();
		ICommand command;
		// A table with no file format gets a new one with the chosen type already set, attached in
		// one command, so undo removes it whole.
		if (format == null) {
			format = LUWFactory.eINSTANCE.createLUWHadoopFileFormat();
			format.setType(TYPES[index]);
			command = CommandFactory.INSTANCE.createSetCommand(ResourceLoader.STORED_AS_FILE_FORMAT_CHANGE, table,
					LUWPackage.eINSTANCE.getLUWHadoopTable_FileFormat(), format);
		} else if (format.getType() == TYPES[index]) {
			// If the chosen type is already set, no command is made.
			return;
		} else {
			// Only the type changes; stored class names stay, even when switching away from
			// CUSTOM.
			command = CommandFactory.INSTANCE.createSetCommand(ResourceLoader.STORED_AS_FILE_FORMAT_CHANGE, format,
					LUWPackage.eINSTANCE.getLUWHadoopFileFormat_Type(), TYPES[index]);
		}
		DataToolsPlugin.getDefault().getCommandManager().execute(command);
		// Refreshes the widgets so the class fields become editable or read-only to match the new
		// type.
		update(table, m_readOnly);
	}

	private void onClassNameChanged(int index) {
		LUWHadoopFileFormat format = table != null ? table.getFileFormat() : null;
		// Class names are written only for a CUSTOM format; edits are ignored for any other type.
		if (format == null || format.getType() != LUWHadoopFileFormatType.CUSTOM_LITERAL) {
			return;
		}
		String className = classTexts[index].getText().trim();
		// A null attribute matches an empty field. For example, a trimmed "" over null stops here,
		// while "" over a stored name sets the attribute to null.
		if (className.equals(format.eGet(classFeatures[index]) == null ? "" : format.eGet(classFeatures[index]))) { //$NON-NLS-1$
			return;
		}
		ICommand command = CommandFactory.INSTANCE.createSetCommand(ResourceLoader.STORED_AS_FILE_FORMAT_CHANGE, format,
				classFeatures[index], className.length() == 0 ? null : className);
		DataToolsPlugin.getDefault().getCommandManager().execute(command);
	}

	public void update(SQLObject obj, boolean readOnly) {
		super.update(obj, readOnly);
		table = obj instanceof LUWHadoopTable ? (LUWHadoopTable) obj : null;
		LUWHadoopFileFormat format = table != null ? table.getFileFormat() : null;
		int selected = -1;
		// The loop does not run when there is no format, and a type not found in TYPES leaves
		// selected at -1.
		for (int i = 0; format != null && i < TYPES.length; i++) {
			if (TYPES[i] == format.getType()) {
				selected = i;
			}
		}
		// No format, or an unlisted type, shows a blank combo instead of the first item.
		if (selected < 0) {
			typeCombo.deselectAll();
			typeCombo.setText(""); //$NON-NLS-1$
		} else {
			typeCombo.select(selected);
		}
		typeCombo.setEnabled(!readOnly && table != null);
		boolean custom = format != null && format.getType() == LUWHadoopFileFormatType.CUSTOM_LITERAL;
		for (int i = 0; i < classTexts.length; i++) {
			// Stored class names are shown for every type but are editable only for CUSTOM.
			Object value = format != null ? format.eGet(classFeatures[i]) : null;
			classTexts[i].setText(value != null ? value.toString() : ""); //$NON-NLS-1$
			classTexts[i].setEditable(!readOnly && custom);
		}
	}
}
