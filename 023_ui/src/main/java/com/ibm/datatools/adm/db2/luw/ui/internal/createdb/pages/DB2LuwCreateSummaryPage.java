/*
 * Builds a read-only two-column form that summarizes the settings collected for a new database,
 * with every value taken from the CreateTAInput given to the constructor. The constructor stores
 * the input and selection and then builds the widgets in fillBody, which ends with hideShowLabels
 * copying the current input values into the value labels and the storage path list. Later calls to
 * update run hideShowLabels again, so the summary follows edits made to the shared input object
 * after construction.
 */
package com.ibm.datatools.adm.db2.luw.ui.internal.createdb.pages;

import com.ibm.datatools.adm.db2.luw.ui.internal.createdb.CreateTAInput;
import com.ibm.datatools.adm.db2.luw.ui.internal.i18n.IAManager;
import com.ibm.datatools.adm.ui.internal.editor.TaskAssistantInput;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;

import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.List;
import org.eclipse.ui.forms.widgets.Form;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

public class DB2LuwCreateSummaryPage extends AbstractGUIElement {

	public static String copyright() { 
		return "Licensed Materials - Property of IBM 5724-X85 \u00a9 Copyright IBM Corp. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; 
	}
	
	/** The position of this tab */
	public static final int tabPosition = 4;

	private SQLObject selection = null;
	/**
	 * Set only when the selection is a Database; any other selection leaves it null.
	 */
	private Database db = null;

	private Form l_Form;
	
	private CreateTAInput input;

	private Label dbNameLabel;
	private Label autoStorageLabel;
	private Label prefetchSizeLabel;
	private Label defDbPgSize;
	private Label restrictLabel;
	private Label terrLabel;
	private Label codeSetLabel;
	private Label collLabel;
	private List pathList;

	public DB2LuwCreateSummaryPage(Composite p_composite, TabbedPropertySheetWidgetFactory p_factory, Control p_attachedControl, SQLObject p_sel, TaskAssistantInput input) {
		// The cast throws ClassCastException unless the input is a CreateTAInput, and fillBody
		// reads this field at its end, so it must be set first.
		this.input = (CreateTAInput) input;
		selection = p_sel;
		if (p_sel instanceof Database) {
			db = (Database) p_sel;
		}

		// Runs last because hideShowLabels, called at the end of fillBody, needs both the input
		// field and the label fields.
		fillBody(p_composite);
	}
	
	/**
	 * The labels are refreshed from the input whatever obj is; the readOnly argument is ignored
	 * and the superclass always receives true, and only for Database objects.
	 */
	public void update(SQLObject obj, boolean readOnly) {
		hideShowLabels();
		if (obj!=null && obj instanceof Database) {
			super.update(obj, true);
		}
	}

	public void fillBody(Composite p_composite) {		
		// The toolkit is kept alive for the form's lifetime and is disposed by the listener below
		// when the form goes away.
		final FormToolkit toolkit = new FormToolkit(p_composite.getDisplay());

		l_Form = toolkit.createForm(p_composite);
		l_Form.addDisposeListener(new DisposeListener() {
			public void widgetDisposed(DisposeEvent e) {
				toolkit.dispose();
			}
		});

		GridLayout bodyLayout = new GridLayout();
		// With two columns each caption fills one cell and its value label the next, so labels
		// must be created in caption and value pairs or every later row shifts.
		bodyLayout.numColumns = 2;
		l_Form.getBody().setLayout(bodyLayout);

		// Title
		l_Form.setText(IAManager.DB_CREATE_SUMMARY_TITLE);
		toolkit.decorateFormHeading(l_Form);

		Composite body = l_Form.getBody();
		
		// The detail text and one empty label fill the first row; the next two empty labels make a
		// blank spacer row.
		toolkit.createLabel(body, IAManager.DB_CREATE_SUMMARY_DETAIL, SWT.WRAP);
		toolkit.createLabel(body, "", SWT.WRAP);
		toolkit.createLabel(body, "", SWT.WRAP);
		toolkit.createLabel(body, "", SWT.WRAP);
		
		toolkit.createLabel(body, IAManager.DB_CREATE_SUMMARY_CREATEDB);
		// The spaces are only initial text; hideShowLabels overwrites it with the name from the
		// input.
		dbNameLabel = toolkit.createLabel(body, "        ");

		toolkit.createLabel(body, IAManager.DB_CREATE_SUMMARY_AUTOSTORAGE);
		autoStorageLabel = toolkit.createLabel(body, "   ");

		toolkit.createLabel(body, IAManager.DB_CREATE_SUMMARY_TBSP_PRE);
		prefetchSizeLabel = toolkit.createLabel(body, "        ");

		// This row and the next two pair a caption with an empty label and show no value from the
		// input.
		toolkit.createLabel(body, IAManager.DB_CREATE_SUMMARY_DEFAUTO_USER);
		toolkit.createLabel(body, "", SWT.WRAP);

		toolkit.createLabel(body, IAManager.DB_CREATE_SUMMARY_DEFCAT);
		toolkit.createLabel(body, "", SWT.WRAP);

		toolkit.createLabel(body, IAManager.DB_CREATE_SUMMARY_DEFTEMP);
		toolkit.createLabel(body, "", SWT.WRAP);

		toolkit.createLabel(body, IAManager.DB_CREATE_SUMMARY_DEF_PAGESIZE);
		defDbPgSize = toolkit.createLabel(body, "    ");

		toolkit.createLabel(body, IAManager.DB_CREATE_SUMMARY_RESTRICT_SYTCAT);
		restrictLabel = toolkit.createLabel(body, "   ");

		toolkit.createLabel(body, IAManager.DB_CREATE_SUMMARY_TERRITORY);
		terrLabel = toolkit.createLabel(body, "  ");

		toolkit.createLabel(body, IAManager.DB_CREATE_SUMMARY_CODE_SET);
		codeSetLabel = toolkit.createLabel(body, "                    ");

		toolkit.createLabel(body, IAManager.DB_CREATE_SUMMARY_COLLATE);
		collLabel = toolkit.createLabel(body, "                      ");

		toolkit.createLabel(body, IAManager.DB_CREATE_SUMMARY_STORAGE_PATHS);
		toolkit.createLabel(body, "", SWT.WRAP);
		// After the caption and its empty partner, the list starts a new row in the first column.
		pathList = new List(body, SWT.BORDER | SWT.V_SCROLL | SWT.H_SCROLL);
		// Seven empty items act as placeholders; the list is disabled so entries cannot be
		// selected.
		pathList.setItems(new String[] {"", "", "", "", "", "", "" });
		pathList.setEnabled(false);
		hideShowLabels();
	}
	
	private void hideShowLabels() {
		// SWT's Label.setText throws IllegalArgumentException on null, so each input getter used
		// here must return a non-null string.
		dbNameLabel.setText(input.getNewDbName());
		String autoStorage = IAManager.DB_RESTORE_SUMMARY_YES;
		if (!input.isAutoStorage()) {
			autoStorage = IAManager.DB_RESTORE_SUMMARY_NO;
		}
		autoStorageLabel.setText(autoStorage);
		// The prefetch row always shows the same fixed text; no input value affects it.
		prefetchSizeLabel.setText(IAManager.DB_CREATE_SUMMARY_TBSP_PRE_AUTO);
		defDbPgSize.setText(input.getPgSize());
		String restrict = IAManager.DB_RESTORE_SUMMARY_YES;
		if (!input.isRestrictSystemCatalogs()) {
			restrict = IAManager.DB_RESTORE_SUMMARY_NO;
		}
		restrictLabel.setText(restrict);
		terrLabel.setText(input.getTerritory());
		codeSetLabel.setText(input.getCodeset());
		collLabel.setText(input.getCollate());
		String[] storagePaths = input.getStoragePaths();
		// When the database path is also used as storage, the default directory is added after the
		// chosen paths: two paths give a three-entry array with the default directory last.
		if (input.isUseDbPathAsStorage()) {
			String[] tempStoragePaths = new String[storagePaths.length + 1];
			for (int i = 0; i < storagePaths.length; i++) {
				tempStoragePaths[i] = storagePaths[i]; 
			}
			tempStoragePaths[tempStoragePaths.length - 1] = input.getDefaultDirectory();
			storagePaths = tempStoragePaths;
		}
		// Replaces every item, including the seven placeholders; SWT rejects a null array or a
		// null item.
		pathList.setItems(storagePaths);
	}
}
