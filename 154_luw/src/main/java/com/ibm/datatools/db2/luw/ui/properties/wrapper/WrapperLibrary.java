/*
 * Shows the platform-specific library file choices for a wrapper's data source and writes the
 * chosen file into the wrapper. Each option set fills the combo with display labels and stores the
 * matching raw file names as the combo's data in the same order, so one selection index reads
 * both. update picks the option set from the data source's numeric value and selects the wrapper's
 * current library. A selection sets the library through a command and then calls update again to
 * bring the combo back in line with the model.
 */
package com.ibm.datatools.db2.luw.ui.properties.wrapper;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.db2.luw.internal.ui.util.ResourceLoader;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;
import com.ibm.db.models.db2.luw.LUWFederatedDataSource;
import com.ibm.db.models.db2.luw.LUWWrapper;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.gmf.runtime.common.core.command.ICommand;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CCombo;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

public class WrapperLibrary extends AbstractGUIElement {

	/**
	 * Its items are display labels; the matching raw file names are kept in its data object.
	 */
	private CCombo m_LibraryNameCombo = null;

	/**
	 * Set by update; the selection handler writes the chosen library to it.
	 */
	private LUWWrapper wrapper = null;

	private int largestWidth = 105;

	public WrapperLibrary(Composite composite, TabbedPropertySheetWidgetFactory factory, Control attachedControl) {

		Label libraryNameLabel = factory.createLabel(composite, ResourceLoader.WRAPPER_LIBRARYNAME);
		int labelWidth = libraryNameLabel.computeSize(-1, -1).x;

		m_LibraryNameCombo = factory.createCCombo(composite, SWT.NONE);
		setDB2ComboOptions(); // default is DB2 unless something was created otherwise
		m_LibraryNameCombo.setEditable(false);
		m_LibraryNameCombo.addSelectionListener(new SelectionListener() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				onLibraryNameComboSelected(e);
			}

			@Override
			public void widgetDefaultSelected(SelectionEvent e) {
				onLibraryNameComboSelected(e);
			}
		});
		// The label column width is the larger of 105 and the label's natural width.
		largestWidth = calculateLabelWidth(libraryNameLabel);
		FormData comboData = new FormData();
		comboData.top = new FormAttachment(attachedControl, 0, SWT.BOTTOM);
		// E.g. a 120-pixel label gives a provisional left offset of 135; the attachment to the
		// label's right edge further down replaces it.
		if (labelWidth > 105) {
			comboData.left = new FormAttachment(0, labelWidth + 15);
		} else {
			comboData.left = new FormAttachment(0, 110);
		}
		comboData.right = new FormAttachment(100, 0);
		m_LibraryNameCombo.setLayoutData(comboData);

		FormData data = new FormData();
		data.top = new FormAttachment(m_LibraryNameCombo, 0, SWT.CENTER);
		data.left = new FormAttachment(0, 0);
		data.width = largestWidth;
		libraryNameLabel.setLayoutData(data);

		comboData.left = new FormAttachment(libraryNameLabel, 0, SWT.RIGHT);
		m_LibraryNameCombo.setLayoutData(comboData);
	}

	protected int calculateLabelWidth(Control control) {
		int controlWidth = control.computeSize(-1, -1).x;
		if (controlWidth > largestWidth)
			return controlWidth;
		return largestWidth;
	}

	private void onLibraryNameComboSelected(SelectionEvent e) {
		// The index addresses both the visible label and the raw name in the data array, since
		// each option set fills them in the same order; e.g. index 1 of the DB2 set gives
		// "libdb2drda.a", not its label with " (AIX)".
		int index = m_LibraryNameCombo.getSelectionIndex();
		String newName = ((String[]) m_LibraryNameCombo.getData())[index];

		// the wrapper's library
		EStructuralFeature feature = wrapper.eClass().getEStructuralFeature("library");
		ICommand cmd = CommandFactory.INSTANCE.createSetCommand("Modify Library Name", wrapper, feature, newName);

		DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
		// Rebuilds the option set and reselects from the model, so the combo shows what the
		// command stored.
		update(wrapper, m_readOnly);
	}

	/**
	 * Each set has three entries: Windows, AIX, then other Unix-like systems, and the labels are
	 * built from the same array.
	 */
	private void setDB2ComboOptions() {
		String[] db2libs = { "db2drda.dll", "libdb2drda.a", "libdb2drda.so" };
		String[] libraryNameItems = { db2libs[0] + " (Windows)", db2libs[1] + " (AIX)", db2libs[2] + " (Linux,HP,Solaris)" };

		m_LibraryNameCombo.setItems(libraryNameItems);
		m_LibraryNameCombo.setData(db2libs);
	}

	/**
	 * Same layout as the DB2 set, with the third entry labelled Unix.
	 */
	private void setOracleComboOptions() {
		String[] oraclelibs = { "db2net8.dll", "libdb2net8.a", "libdb2net8.so" };
		String[] libraryNameItems = { oraclelibs[0] + " (Windows)", oraclelibs[1] + " (AIX)", oraclelibs[2] + " (Unix)" };

		m_LibraryNameCombo.setItems(libraryNameItems);
		m_LibraryNameCombo.setData(oraclelibs);
	}

	private void setInformixComboOptions() {
		String[] libs = { "db2informix.dll", "libdb2informix.a", "libdb2informix.so" };
		String[] libraryNameItems = { libs[0] + " (Windows)", libs[1] + " (AIX)", libs[2] + " (Unix)" };

		m_LibraryNameCombo.setItems(libraryNameItems);
		m_LibraryNameCombo.setData(libs);
	}

	private void setJDBCComboOptions() {
		String[] libs = { "db2rcjdbc.dll", "libdb2rcjdbc.a", "libdb2rcjdbc.so" };
		String[] libraryNameItems = { libs[0] + " (Windows)", libs[1] + " (AIX)", libs[2] + " (Unix)" };

		m_LibraryNameCombo.setItems(libraryNameItems);
		m_LibraryNameCombo.setData(libs);
	}

	private void setODBCComboOptions() {
		String[] libs = { "db2rcodbc.dll", "libdb2rcodbc.a", "libdb2rcodbc.so" };
		String[] libraryNameItems = { libs[0] + " (Windows)", libs[1] + " (AIX)", libs[2] + " (Unix)" };

		m_LibraryNameCombo.setItems(libraryNameItems);
		m_LibraryNameCombo.setData(libs);
	}

	private void setTeradataComboOptions() {
		String[] libs = { "db2teradata.dll", "libdb2teradata.a", "libdb2teradata.so" };
		String[] libraryNameItems = { libs[0] + " (Windows)", libs[1] + " (AIX)", libs[2] + " (Unix)" };

		m_LibraryNameCombo.setItems(libraryNameItems);
		m_LibraryNameCombo.setData(libs);
	}

	private void setSQLServerComboOptions() {
		String[] libs = { "db2mssql3.dll", "libdb2mssql3.a", "libdb2mssql3.so" };
		String[] libraryNameItems = { libs[0] + " (Windows)", libs[1] + " (AIX)", libs[2] + " (Unix)" };

		m_LibraryNameCombo.setItems(libraryNameItems);
		m_LibraryNameCombo.setData(libs);
	}

	private void setSybaseComboOptions() {
		String[] libs = { "db2ctlib.dll", "libdb2ctlib.a", "libdb2ctlib.so" };
		String[] libraryNameItems = { libs[0] + " (Windows)", libs[1] + " (AIX)", libs[2] + " (Unix)" };

		m_LibraryNameCombo.setItems(libraryNameItems);
		m_LibraryNameCombo.setData(libs);
	}

	@Override
	public void update(SQLObject obj, boolean readOnly) {
		String libraryName = null;
		// The data source's numeric value picks the option set; a value with no branch keeps
		// whatever set the combo already holds.
		LUWFederatedDataSource dataSource = null;
		if (obj != null) {
			if (obj instanceof LUWWrapper) {
				wrapper = (LUWWrapper) obj;
				dataSource = wrapper.getDataSource();
				// String concatenation turns a null library into the text "null", which matches no
				// entry, so index 0 gets selected.
				libraryName = wrapper.getLibrary() + "";

				// pick the library choices matching the data source value
				if (dataSource.getValue() == 0)
					setDB2ComboOptions();
				else if (dataSource.getValue() == 2)
					setOracleComboOptions();
				else if (dataSource.getValue() == 1)
					setInformixComboOptions();
				else if (dataSource.getValue() == 7)
					setJDBCComboOptions();
				else if (dataSource.getValue() == 6)
					setODBCComboOptions();
				else if (dataSource.getValue() == 3)
					setSQLServerComboOptions();
				else if (dataSource.getValue() == 5)
					setSybaseComboOptions();
				else if (dataSource.getValue() == 4)
					setTeradataComboOptions();

				// Falls back to the first (Windows) entry when the stored library matches none of
				// the raw names.
				int index = 0;
				String libs[] = (String[]) m_LibraryNameCombo.getData();
				for (int i = 0; i < libs.length; i++) {
					if (libraryName.equals(libs[i])) {
						index = i;
						break;
					}
				}
				m_LibraryNameCombo.select(index);

				// Enables only when the page is not read-only; the constructor never disables the
				// combo.
				EnableControls(!readOnly);

			}
		}

	}

	@Override
	public void EnableControls(boolean enable) {
		m_LibraryNameCombo.setEnabled(enable);
	}

	@Override
	public Control getAttachedControl() {
		return m_LibraryNameCombo;
	}
}
