/*
 * Builds an SWT preferences panel for LUW statistics rules: six check boxes, plus a day-count
 * field tied to the last check box. It moves their values between the widgets and either an
 * IPreferenceStore or a Properties object. Each widget carries its preference key as widget data.
 * The btnList and textList lists drive every load, loadDefault, apply and getProperties loop, so a
 * widget added to a list is persisted with no further code. The constructor builds all widgets
 * before any load can run. After each load, the day label and field are enabled only when their
 * check box is selected and the panel is editable.
 */
package com.ibm.datatools.dsoe.preferences.ui.impl;

import com.ibm.datatools.dsoe.common.da.DatabaseType;
import com.ibm.datatools.dsoe.preferences.ui.PrefConfiguration;
import com.ibm.datatools.dsoe.preferences.ui.PrefConstants;
import com.ibm.datatools.dsoe.preferences.ui.PrefResource;
import com.ibm.datatools.dsoe.preferences.ui.util.IntegerValidator;
import com.ibm.datatools.dsoe.preferences.ui.util.PrefUIUtil;
import com.ibm.datatools.dsoe.preferences.ui.util.PrefValueChangeManager;
import com.ibm.datatools.dsoe.preferences.ui.util.ValidationManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

//Common Rules Panel
public class SACommonRulesPanel4LUW {
	
	/**
	 * Receives an IntegerValidator for the obsolete-days field during createContent.
	 */
	private ValidationManager vm;
	private PrefValueChangeManager prefList;
	/**
	 * Filled in creation order during createContent; the persistence loops rely on each entry
	 * holding a String key in its widget data.
	 */
	private List<Text> textList = new ArrayList<Text>();
	private List<Button> btnList = new ArrayList<Button>();
	private Button enableObsolete_LUW;	
	private Label obsoleteDayLabel_LUW;
	private Text obsoleteDayText_LUW;
	/**
	 * Kept so that updateFields can combine it with the check box state after a load.
	 */
	private boolean editable;
	
	public SACommonRulesPanel4LUW(Composite parent, boolean editable, ValidationManager vm, PrefValueChangeManager prefList){
		this.vm = vm;
		this.prefList = prefList;
		this.editable = editable;
		createContent(parent,editable);
	}
	
	public void createContent(Composite parent, boolean editable) {
		Label title = PrefUIUtil.createBoldLabel(parent, PrefConstants.SA_COMMRULES_PANEL_TITLE_TEXT, SWT.WRAP);
		PrefUIUtil.setWhiteBackground(title);
		Group group_LUW = new Group(parent,SWT.NONE);
        group_LUW.setLayoutData(new GridData(GridData.FILL_HORIZONTAL | GridData.BEGINNING));
		group_LUW.setLayout(new GridLayout());	
		PrefUIUtil.setWhiteBackground(group_LUW);
		Button tmpBtn = createCheckButtonLUW(group_LUW, PrefConstants.SA_COMMON_ENABLE_VOLATILE_LUW, PrefResource.getText("SA_DISABLE_VOLATILE_ZOS"), editable);
		tmpBtn.setToolTipText(PrefConstants.SA_DISABLE_VOLATILE_TOOLTIP);
		
		tmpBtn = createCheckButtonLUW(group_LUW, PrefConstants.SA_COMMON_ENABLE_XML_LUW, PrefResource.getText("SA_DISABLE_XML_ZOS"), editable);
		tmpBtn.setToolTipText(PrefConstants.SA_DISABLE_XML_TOOLTIP);
		
		tmpBtn = createCheckButtonLUW(group_LUW, PrefConstants.SA_COMMON_CHECK_COLUMN_GROUPS_LUW, PrefResource.getText("SA_COLUMN_GROUPS_ZOS"), editable);
		tmpBtn.setToolTipText(PrefConstants.SA_COLUMN_GROUPS_TOOLTIP);
		
		tmpBtn = createCheckButtonLUW(group_LUW, PrefConstants.SA_COMMON_CHECK_DETAILED_INDEX_STATS_LUW, PrefResource.getText("SA_CHECK_DETAILED_INDEX_STATS_LUW"), editable);
		tmpBtn.setToolTipText(PrefConstants.SA_DETAILED_INDEX);
		
		tmpBtn = createCheckButtonLUW(group_LUW, PrefConstants.SA_COMMON_CHECK_STATS_VIEW_LUW, PrefResource.getText("SA_CHECK_STATS_VIEW_LUW"), editable);
		tmpBtn.setToolTipText(PrefConstants.SA_STATS_VIEW);
			
		// Kept in a field, unlike the other check boxes, because its selection gates the day label
		// and field.
		enableObsolete_LUW = createCheckButtonLUW(group_LUW, PrefConstants.SA_COMMON_STATISTICS_OBSOLETE_LUW, PrefResource.getText("SA_OBSOLETE_ZOSONLY_ZOS"), editable);
		enableObsolete_LUW.setToolTipText(PrefConstants.SA_OBSOLETE_TOOLTIP);
		PrefUIUtil.setWhiteBackground(enableObsolete_LUW);
        // The indented row is placed inside the group, directly below the check box it depends on;
        // parent is passed only to copy its font.
        Composite line3 = createIdentedComposite(parent, group_LUW, 2, 2, 8);
		PrefUIUtil.setWhiteBackground(line3);
		obsoleteDayLabel_LUW = new Label(line3, SWT.NONE);
		obsoleteDayLabel_LUW.setText(PrefResource.getText("SA_OBSOLETEDAY_LUW_TEXT"));
		obsoleteDayText_LUW = new Text(line3, SWT.BORDER);
		// The widget data is the key that load, loadDefault, apply and getProperties read back
		// with getData.
		obsoleteDayText_LUW.setData(PrefConstants.SA_COMMON_OBSOLETE_DAYS_LUW);
		obsoleteDayText_LUW.setEnabled(editable);
		obsoleteDayText_LUW.setToolTipText(PrefResource.getText("SA_OBSOLETEDAY_LUW_TEXT_TOOLTIP"));
		PrefUIUtil.setWhiteBackground(obsoleteDayLabel_LUW);
		// Joining textList is what makes the field take part in persistence and in the focus
		// listeners added below.
		textList.add(obsoleteDayText_LUW);
		GridData data = new GridData(GridData.BEGINNING);
        data.widthHint = 100;
        obsoleteDayText_LUW.setLayoutData(data);
        vm.addValidator(obsoleteDayText_LUW, new IntegerValidator());
		// The handler looks only at the selection, not at editable; on a read-only panel the check
		// box itself was created disabled, so the user cannot fire it.
		enableObsolete_LUW.addSelectionListener(new SelectionAdapter(){
			public void widgetSelected(SelectionEvent e) {
				obsoleteDayLabel_LUW.setEnabled(enableObsolete_LUW.getSelection());
				obsoleteDayText_LUW.setEnabled(enableObsolete_LUW.getSelection());
			}
		});
		
		// At this point the fields are still empty and the buttons pass their label text, not
		// their selection, as the value handed to the change manager.
		if (prefList != null)
			addPrefChangeListener();
	}


	private void addPrefChangeListener() {
		for(int i=0; i<textList.size();i++){
			Text text = textList.get(i);
			prefList.addFocusListener(text,text.getText().trim());
		}
		for(int i=0; i<btnList.size();i++){
			Button button = btnList.get(i);
			prefList.addFocusListener(button, button.getText());
		}
	}

	/**
	 * Shared factory for every check box: it stores the key as data, applies the editable flag,
	 * and appends to btnList, so creation order is persistence order.
	 */
	private Button createCheckButtonLUW(Composite general, String id, String text, boolean editable) {
		Button button = new Button(general, SWT.CHECK);
        GridData data = new GridData(GridData.FILL_HORIZONTAL);	
		button.setLayoutData(data);
		button.setText(text);
		button.setData(id);
		button.setEnabled(editable);
		PrefUIUtil.setWhiteBackground(button);
		btnList.add(button);
		return button;
	}

	/**
	 * Builds a row composite with the given column count and spacing, zero vertical margin, and a
	 * left margin from PrefUIUtil.getCheckWidth(); it spans parentCols columns of the container.
	 */
	private Composite createIdentedComposite(Composite parent,
			Composite container, int cols, int parentCols, int spaces) {
		Composite line;
		line = new Composite(container, SWT.NONE);
		GridLayout layout = new GridLayout(cols, false);
		layout.numColumns = cols;
		layout.marginWidth = PrefUIUtil.getCheckWidth();
		layout.marginHeight = 0;
		layout.horizontalSpacing = spaces;
		line.setLayout(layout);
		GridData gd = new GridData(GridData.FILL_HORIZONTAL | GridData.HORIZONTAL_ALIGN_BEGINNING | GridData.VERTICAL_ALIGN_BEGINNING);
		gd.horizontalSpan = parentCols;
		line.setLayoutData(gd);
		line.setFont(parent.getFont());
		PrefUIUtil.setWhiteBackground(line);
		return line;
	}

	/**
	 * Reads booleans for buttons and strings for fields by their stored keys. updateFields must
	 * run last because SWT does not send selection events for programmatic setSelection, so the
	 * check box listener never fires here.
	 */
	public void load(IPreferenceStore store) {
		for(int i=0; i<btnList.size();i++){
			Button button = btnList.get(i);
			String id = (String) button.getData();
			boolean value = store.getBoolean(id);
			button.setSelection(value);
		}
		for(int i=0; i<textList.size();i++){
			Text text = textList.get(i);
			String id = (String) text.getData();
			String value = store.getString(id);
			text.setText(value);
		}
		updateFields();
	}
	
	/**
	 * Same flow as load, but from the store's default values, which is what a restore-defaults
	 * action needs.
	 */
	public void loadDefault(IPreferenceStore store) {
		for(int i=0; i<btnList.size();i++){
			Button button = btnList.get(i);
			String id = (String) button.getData();
			boolean value = store.getDefaultBoolean(id);
			button.setSelection(value);
		}
		for(int i=0; i<textList.size();i++){
			Text text = textList.get(i);
			String id = (String) text.getData();
			String value = store.getDefaultString(id);
			text.setText(value);
		}
		updateFields();
	}
	
	/**
	 * Field text is trimmed before storing, so "  30 " is saved as "30"; button state is stored as
	 * a boolean.
	 */
	public void apply(IPreferenceStore store) {
		for(int i=0; i<btnList.size();i++){
			Button button = btnList.get(i);
			String id = (String) button.getData();
			boolean value = button.getSelection();
			store.setValue(id, value);
		}
		for(int i=0; i<textList.size();i++){
			Text text = textList.get(i);
			String id = (String) text.getData();
			String value = text.getText().trim();
			store.setValue(id, value);
		}
	}
	
	/**
	 * Incoming keys are bare names; each is rebuilt as "QSA." + key + SUFFIX_LUW to match the
	 * widget keys. Every widget key must then be present, or props.get returns null and toString
	 * throws.
	 */
	public void load(Properties properties) {
		Properties props = new Properties();
		for(Map.Entry<Object, Object> entry : properties.entrySet()) {
			String key = "QSA."+entry.getKey().toString()+PrefConstants.SUFFIX_LUW; 
			props.put(key, entry.getValue());
		}
		
		for(int i=0; i<btnList.size(); i++){
			Button button = btnList.get(i);
			String id = (String) button.getData();
			// parseBoolean yields true only for a case-insensitive "true"; any other value, such
			// as "yes" or "1", clears the box.
			boolean value = Boolean.parseBoolean(props.get(id).toString());
			button.setSelection(value);
		}
		for(int i=0; i<textList.size();i++){
			Text text = textList.get(i);
			String id = (String) text.getData();
			String value = props.get(id).toString();
			text.setText(value);
		}
		updateFields();
	}
	
	/**
	 * Values are written as "true"/"false" strings and trimmed text. The keys are then passed
	 * through the DB2LUW suffix removal and the "QSA." prefix removal, the reverse by name of the
	 * key form load(Properties) builds.
	 */
	public Properties getProperties() {
		Properties props = new Properties();
		for(int i=0; i<btnList.size();i++){
			Button button = btnList.get(i);
			String id = (String) button.getData();
			boolean value = button.getSelection();
			props.setProperty(id, String.valueOf(value));
		}
		for(int i=0; i<textList.size();i++){
			Text text = textList.get(i);
			String id = (String) text.getData();
			String value = text.getText().trim();
			props.setProperty(id, value);
		}
		props = PrefConfiguration.removeSuffix(props, DatabaseType.DB2LUW);
		props = PrefConfiguration.removePerfix(props, "QSA.");
		return props;
	}

	/**
	 * Both the selection and the editable flag are required, so a read-only panel never enables
	 * the day field even when the stored value is true.
	 */
	private void updateFields() {
		obsoleteDayLabel_LUW.setEnabled(enableObsolete_LUW.getSelection() && editable);
		obsoleteDayText_LUW.setEnabled(enableObsolete_LUW.getSelection() && editable);
	}
}
