/*
 * Builds an editable form of explain context options for a statement and stores each choice in the
 * statement's context Properties as the user edits. Every text field and combo has a listener that
 * marks the editor dirty and writes its value under a fixed key. Choosing the default string
 * removes the key from a combo's option; in the text field it is simply not stored. update reads
 * the options back into the widgets, so createContent must run first. The column group statistics
 * checkbox writes YES or NO and defaults to YES.
 */
package com.ibm.datatools.dsoe.ui.tunesql.luw;

import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.project.model.IStatement;
import com.ibm.datatools.dsoe.ui.tunesql.ContextTab;
import com.ibm.datatools.dsoe.ui.tunesql.DSOEEditor;
import com.ibm.datatools.dsoe.ui.util.BoldFontHolder;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Properties;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.TableWrapData;

public class ContextTab4LUW extends ContextTab {

	private Combo cDegree;

	private Combo cIsolation;

	private Combo cOptProf;

	private Combo cMTTFO;

	private Combo cPath;

	private Combo cQueryOpt;

	private Combo cRefreshAge;

	private Button bColGroupStat;

	private Text schemaText;

	private FormToolkit toolkit;

	private BoldFontHolder boldFontHolder;

	private DSOEEditor editor;

	private static final String INVALID = "Invalid ";

	/**
	 * Maps an option key to the text field that edits it. addModifyListener fills it and keeps
	 * only the first field registered for a key; update uses it to refill text fields from the
	 * options.
	 */
	private HashMap<String, Text> texts = new HashMap<String, Text>();

	public ContextTab4LUW(Composite parent, FormToolkit toolkit, BoldFontHolder boldFontHolder, DSOEEditor editor) {
		super(parent);
		this.toolkit = toolkit;
		this.boldFontHolder = boldFontHolder;

		this.editor = editor;
	}

	/**
	 * Uses a four-column table wrap layout. The bold heading spans all four columns, and each
	 * option after it takes a caption cell and a widget cell capped at 200 pixels wide. The whole
	 * composite is disabled in demo mode and then returned.
	 */
	public Composite createContent() {
		Label label;
		TableWrapData data;
		Composite content = toolkit.createComposite(parent, SWT.NONE);
		
		content.setLayout(GUIUtil.getTableWrapLayout(false, 4));
		data = new TableWrapData(TableWrapData.FILL_GRAB);
		content.setLayoutData(data);

		label = toolkit.createLabel(content, OSCUIMessages.CONTEXTTAB4LUW_EXPLAIN_OPTION_LABEL);
		label.setFont(boldFontHolder.getBoldFont(parent.getFont()));

		data = new TableWrapData(TableWrapData.FILL_GRAB);
		data.colspan = 4;
		label.setLayoutData(data);

		toolkit.createLabel(content, OSCUIMessages.CONTENTTAB4LUW_SCHEMA_LABEL);
		schemaText = toolkit.createText(content, OSCUIMessages.CONTENTTAB_DEFAULT_STRING, SWT.SINGLE|SWT.BORDER);

		data = new TableWrapData(TableWrapData.FILL_GRAB);
		data.maxWidth = 200;
		schemaText.setLayoutData(data);
		addModifyListener(schemaText, "SCHEMA");

		toolkit.createLabel(content, OSCUIMessages.CONTENTTAB_CURRENT_DEGREE_LABEL);
		// All combos here are editable, so values outside the list can be typed. The third
		// argument is the Properties key that the combo writes to.
		cDegree = createCombo(content, new String[] { OSCUIMessages.CONTENTTAB_DEGREE_ANY_VALUE,
				OSCUIMessages.CONTENTTAB_DEGREE_1_VALUE, OSCUIMessages.CONTENTTAB_DEFAULT_STRING }, OSCUIMessages.CONTENTTAB_DEGREE_DEGREE_VALUE,
				false);
		data = new TableWrapData(TableWrapData.FILL_GRAB);
		data.maxWidth = 200;
		cDegree.setLayoutData(data);

		toolkit.createLabel(content, OSCUIMessages.CONTENTTAB4LUW_ISOLATION_LEVEL_LABEL);
		cIsolation = createCombo(content, new String[] { OSCUIMessages.CONTENTTAB4LUW_ISOLATION_VALUE_CS,
				OSCUIMessages.CONTENTTAB4LUW_ISOLATION_VALUE_RR, OSCUIMessages.CONTENTTAB4LUW_ISOLATION_VALUE_RS,
				OSCUIMessages.CONTENTTAB4LUW_ISOLATION_VALUE_UR, OSCUIMessages.CONTENTTAB_DEFAULT_STRING }, OSCUIMessages.CONTENTTAB4LUW_ISOLATION, false);
		data = new TableWrapData(TableWrapData.FILL_GRAB);
		data.maxWidth = 200;
		cIsolation.setLayoutData(data);

		toolkit.createLabel(content, OSCUIMessages.CONTENTTAB4LUW_OPTIMIZATION_PROFILE_LABEL);

		cOptProf = createCombo(content, new String[] { "NULL", OSCUIMessages.CONTENTTAB_DEFAULT_STRING }, OSCUIMessages.CONTENTTAB4LUW_OPTIMIZATION,
				false);
		data = new TableWrapData(TableWrapData.FILL_GRAB);
		data.maxWidth = 200;
		cOptProf.setLayoutData(data);

		toolkit.createLabel(content, OSCUIMessages.CONTENTTAB_MAINTAINED_TABLE_TYPE_LABEL);
		cMTTFO = createCombo(content, new String[] { OSCUIMessages.CONTENTTAB4LUW_MAINTD_TAB_TYPES_VALUE_ALL,
				OSCUIMessages.CONTENTTAB4LUW_MAINTD_TAB_TYPES_VALUE_FEDERATED_TOOL, OSCUIMessages.CONTENTTAB4LUW_MAINTD_TAB_TYPES_VALUE_NONE,
				OSCUIMessages.CONTENTTAB4LUW_MAINTD_TAB_TYPES_VALUE_SYSTEM, OSCUIMessages.CONTENTTAB4LUW_MAINTD_TAB_TYPES_VALUE_USER, OSCUIMessages.CONTENTTAB_DEFAULT_STRING},
				OSCUIMessages.CONTENTTAB4LUW_MAINTD_TAB_TYPES, false);

		data = new TableWrapData(TableWrapData.FILL_GRAB);
		data.maxWidth = 200;
		cMTTFO.setLayoutData(data);

		toolkit.createLabel(content, OSCUIMessages.CONTENTTAB4LUW_CURRENT_PATH);
		cPath = createCombo(content, new String[] { "SYSTEM PATH", "USER", "CURRENT PATH", "CURRENT PACKAGE PATH", OSCUIMessages.CONTENTTAB_DEFAULT_STRING },
				"PATH", false);
		data = new TableWrapData(TableWrapData.FILL_GRAB);
		data.maxWidth = 200;
		cPath.setLayoutData(data);

		toolkit.createLabel(content, OSCUIMessages.CONTENTTAB4LUW_QUERY_OPTIMIZATION_LABEL);
		// Offers the listed optimization levels plus the default string. A chosen level is stored
		// as text under "QUERY_OPT", for example "5".
		cQueryOpt = createCombo(content, new String[] { "0", "1", "2", "3",  "5", "7", "9", OSCUIMessages.CONTENTTAB_DEFAULT_STRING }, "QUERY_OPT", false);
		data = new TableWrapData(TableWrapData.FILL_GRAB);
		data.maxWidth = 200;
		cQueryOpt.setLayoutData(data);

		toolkit.createLabel(content, OSCUIMessages.CONTENTTAB_REFRESH_AGE_LABEL);
		cRefreshAge = createCombo(content, new String[] {"0", "ANY", "99999999999999", OSCUIMessages.CONTENTTAB_DEFAULT_STRING }, "REFRESH_AGE",
				false);
		data = new TableWrapData(TableWrapData.FILL_GRAB);
		data.maxWidth = 200;
		cRefreshAge.setLayoutData(data);

		bColGroupStat = toolkit.createButton(content, OSCUIMessages.CONTENTTAB4LUW_GROUP_STATIST_LABEL, SWT.CHECK);
		data = new TableWrapData(TableWrapData.FILL_GRAB);
		data.colspan = 2;
		bColGroupStat.setLayoutData(data);
		// Starts checked and writes YES right away, so the statement carries
		// RETURN_COLUMN_STATS=YES even if the user never touches the box.
		bColGroupStat.setSelection(true);
		editor.input.stmt.getContextOptions().setProperty("RETURN_COLUMN_STATS","YES");
		// Toggling always writes YES or NO and never removes the key, unlike the combos.
		bColGroupStat.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				editor.setDirty(true);
				IStatement stmt = editor.input.stmt;
				if (bColGroupStat.getSelection()) {
					stmt.getContextOptions().setProperty("RETURN_COLUMN_STATS","YES");
				} else {
					stmt.getContextOptions().setProperty("RETURN_COLUMN_STATS","NO");
				}
			}
		});
		toolkit.adapt(bColGroupStat, true, false);

		if (editor.context.isDemo())
			content.setEnabled(false);

		return content;
	}

	/**
	 * Registers a listener that runs on every keystroke, marks the editor dirty and stores the
	 * trimmed text under the given key.
	 */
	private void addModifyListener(final Text text, final String id) {
		text.addModifyListener(new ModifyListener() {

			public void modifyText(ModifyEvent e) {
				editor.setDirty(true);
				// the default string is not stored as an option
				if (OSCUIMessages.CONTENTTAB_DEFAULT_STRING.equalsIgnoreCase(text.getText().trim())) {
					return;
				}

				IStatement stmt = editor.input.stmt;
				// The "STMT" key writes into the statement's SQL text instead of the options; this
				// file only registers "SCHEMA".
				if ("STMT".equalsIgnoreCase(id)) {
					stmt.getSQL().setText(text.getText().trim());
				} else {
					// the schema is stored upper case and dropped when empty
					if ("SCHEMA".equalsIgnoreCase(id)) {
						// For example, " myschema " is stored as "MYSCHEMA", while a blank field
						// stores "" and the next step removes the key.
						stmt.getContextOptions().put(id, text.getText().trim().toUpperCase());
						if ("".equals(stmt.getContextOptions().get(id))) {
							stmt.getContextOptions().remove(id);
						}
					}else {
						// Keys other than SCHEMA and STMT are stored trimmed but with their case
						// unchanged.
						stmt.getContextOptions().put(id, text.getText().trim());
					}
				}		
			}
		});

		// remember the field so update() can refill it
		if (!texts.containsKey(id)) {
			texts.put(id, text);
		}
	}

	/**
	 * Both the selection listener and the modify listener call the same handler. A pick from the
	 * list can therefore run it twice, which writes the same value each time.
	 */
	private Combo createCombo(Composite content, String[] items, final String id, boolean readonly) {
		int read = SWT.BORDER | SWT.READ_ONLY | SWT.DROP_DOWN;
		int editable = SWT.SINGLE | SWT.BORDER | SWT.DROP_DOWN;
		final Combo cb = new Combo(content, readonly ? read : editable);
		cb.setItems(items);

		cb.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				selectModifyCombo(cb, id);
			}
		});
		cb.addModifyListener(new ModifyListener() {
			@Override
			public void modifyText(ModifyEvent e) {
				selectModifyCombo(cb, id);
			}
		});
		toolkit.adapt(cb, true, false);
		return cb;
	}

	/**
	 * Compares the text to the default string after trimming and ignoring case; on a match it
	 * removes the key so the option is left unset. Any other text is stored exactly as shown,
	 * without trimming.
	 */
	private void selectModifyCombo(Combo cb, String id) {
		editor.setDirty(true);
		IStatement stmt = editor.context.getStatement();
		if (OSCUIMessages.CONTENTTAB_DEFAULT_STRING.equalsIgnoreCase(cb.getText().trim())) {
			stmt.getContextOptions().remove(id);
			return;
		}
		stmt.getContextOptions().setProperty(id, cb.getText());
	}

	public void update() {
		Properties props = editor.context.getStatement().getContextOptions();
		if (props == null)
			props = new Properties();
		else {
			// Works on a copy because Text.setText and Combo.setText fire modify events, and those
			// listeners write back into the live options while they are being read.
			props = (Properties) props.clone();
		}

		// Only keys with a registered text field are applied in this loop; the combo keys are
		// handled below.
		Iterator iter = props.keySet().iterator();
		Text text = null;
		while (iter.hasNext()) {
			String id = (String) iter.next();
			text = texts.get(id);
			if (text != null) {
				text.setText(props.getProperty(id, ""));
			}

		}

		// A missing key shows the default string. Setting that text fires the combo's modify
		// listener, which removes the key again, so the options stay unset.
		cDegree.setText(props.getProperty("DEGREE", OSCUIMessages.CONTENTTAB_DEFAULT_STRING));
		cIsolation.setText(props.getProperty("ISOLATION", OSCUIMessages.CONTENTTAB_DEFAULT_STRING));
		cMTTFO.setText(props.getProperty("MAINTD_TAB_TYPES", OSCUIMessages.CONTENTTAB_DEFAULT_STRING));
		cOptProf.setText(props.getProperty("OPT_PROFILE", OSCUIMessages.CONTENTTAB_DEFAULT_STRING));
		cPath.setText(props.getProperty("PATH", OSCUIMessages.CONTENTTAB_DEFAULT_STRING));
		cQueryOpt.setText(props.getProperty("QUERY_OPT", OSCUIMessages.CONTENTTAB_DEFAULT_STRING));
		cRefreshAge.setText(props.getProperty("REFRESH_AGE", OSCUIMessages.CONTENTTAB_DEFAULT_STRING));
		// A missing key counts as checked, which matches the YES written at creation.
		bColGroupStat.setSelection(stringToBoolean(props.getProperty("RETURN_COLUMN_STATS", "YES")));
	}
	
	/**
	 * Only "YES", in any case, gives true; null and every other value give false.
	 */
	private boolean stringToBoolean(String property) {
		if((property!=null)&&property.equalsIgnoreCase("YES"))
			return true;
		return false;
	}

	/**
	 * Increments the default query number.
	 */

	public void getNextDefaultQN() {
		// QUERYNO_VALUE is an inherited string and must hold a decimal integer, or Integer.valueOf
		// throws NumberFormatException. For example, "7" becomes "8".
		int i = Integer.valueOf(QUERYNO_VALUE);
		i++;
		QUERYNO_VALUE = String.valueOf(i);
	}

	/**
	 * Drops the references to the toolkit, font holder and editor; the widgets themselves are not
	 * disposed here.
	 */
	public void dispose() {
		toolkit = null;
		boldFontHolder = null;
		editor = null;
	}

	@Override
	public void setSchemaEnabled(boolean enable) {
		
	}

}
