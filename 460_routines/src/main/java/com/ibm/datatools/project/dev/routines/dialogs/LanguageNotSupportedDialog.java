/*
 * Shows a warning dialog with one OK button that lists routines whose language is not supported,
 * as a two-column table of name and language beneath the message. One constructor takes a raw list
 * of DB2Routine objects; the other takes a name-to-language map and copies its entries into a
 * list. createCustomArea reads each element as a Map.Entry if it is one and otherwise casts it to
 * DB2Routine. The table is added only when the list holds more than one element.
 */
package com.ibm.datatools.project.dev.routines.dialogs;

import com.ibm.datatools.project.dev.routines.util.RoutineResourceLoader;
import com.ibm.db.models.db2.DB2Routine;

import java.util.ArrayList;
import java.util.Map;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.ColumnWeightData;
import org.eclipse.jface.viewers.TableLayout;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;

public class LanguageNotSupportedDialog extends MessageDialog {
	
	/**
	 * Either DB2Routine objects or Map.Entry name-to-language pairs; createCustomArea handles both
	 * kinds, even mixed in one list.
	 */
	ArrayList procLang;
	String columnLabel;
	
	/**
	 * The title comes from the resource loader and the dialog has a single OK button, index 0, as
	 * its default.
	 */
	public LanguageNotSupportedDialog(Shell parentShell, String dialogMessage, String columnLabel,
			ArrayList storedProceduresNotSupported) {
		super(
				parentShell, 
				RoutineResourceLoader.DATATOOLS_PROJECT_DEV_LANG_NOT_SUPPORTED_TITLE,
				null, 
				dialogMessage,
				MessageDialog.WARNING, 
				new String[] { IDialogConstants.OK_LABEL }, 0);
		procLang = storedProceduresNotSupported;
		this.columnLabel = columnLabel;
	}

	/**
	 * The routines not supported given as their names mapped to their languages.
	 */
	public LanguageNotSupportedDialog(Shell parentShell, String dialogMessage, String columnLabel,
			Map<String, String> routineLanguages) {
		// Copies the map's entries into a new list, so the dialog iterates a snapshot of the map
		// taken at construction.
		this(parentShell, dialogMessage, columnLabel, new ArrayList(routineLanguages.entrySet()));
	}

	
	protected Control createCustomArea(Composite parent){
		// With zero or one element no custom area is built and the dialog shows the message alone.
		if((procLang != null) && (procLang.size()>1))
		{
			Composite composite = new Composite(parent, SWT.NONE);
			GridData gridData = new GridData();
			gridData.grabExcessHorizontalSpace = true;
			gridData.horizontalAlignment = GridData.FILL;
			gridData.grabExcessVerticalSpace = true;
			gridData.verticalAlignment = GridData.FILL;
			composite.setLayoutData(gridData);
			
			GridLayout layout = new GridLayout();
			layout.numColumns = 1;
			composite.setLayout(layout);
			
			Table table = new Table(composite, SWT.V_SCROLL | SWT.H_SCROLL | SWT.BORDER);
			table.setLinesVisible(true);
			table.setHeaderVisible(true);
			
			gridData = new GridData();
			gridData.grabExcessHorizontalSpace = true;
			gridData.horizontalAlignment = GridData.FILL;
			gridData.grabExcessVerticalSpace = true;
			gridData.verticalAlignment = GridData.FILL;
			gridData.heightHint = 100;
			table.setLayoutData(gridData);
			
			TableLayout tableLayout = new TableLayout();
			// Column weights 70 and 30 give the name column most of the width, and both columns
			// stay resizable.
			ColumnWeightData weightData = new ColumnWeightData (70, true); 
			tableLayout.addColumnData(weightData);
			weightData = new ColumnWeightData (30, true); 
			tableLayout.addColumnData(weightData);
			//size the columns by weight
			table.setLayout(tableLayout);
			//create a table column
			TableColumn spCol = new TableColumn(table, SWT.NONE);
			spCol.setText(columnLabel);
			TableColumn fileCol = new TableColumn(table, SWT.NONE);
			fileCol.setText(RoutineResourceLoader.DATATOOLS_PROJECT_DEV_LANG_NOT_SUPPORTED_LANGUAGE);

			
			for(int i = 0; i < procLang.size(); i++ )
			{
				//one row per routine: its name and language
				TableItem item = new TableItem(table, SWT.PUSH);
				
				// A map entry supplies its key and value directly as the name and language;
				// continue skips the DB2Routine cast below.
				if (procLang.get(i) instanceof Map.Entry) {
					item.setText(0, (String) ((Map.Entry) procLang.get(i)).getKey());
					item.setText(1, (String) ((Map.Entry) procLang.get(i)).getValue());
					continue;
				}
				// Any element that is not a Map.Entry is taken as a DB2Routine and supplies its
				// own name and language.
				item.setText(0,((DB2Routine)procLang.get(i)).getName());
				item.setText(1,((DB2Routine)procLang.get(i)).getLanguage());
			}
			
			return (table);
			}
		return null;
	}

}
