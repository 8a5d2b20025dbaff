/*
 * Builds the z/OS statistics rules panel: seven check boxes, two day-count fields each gated by a
 * check box, and a multi-line area for default values. It keeps these in sync with an
 * IPreferenceStore or a Properties object. Buttons and day fields sit in btnList and textList,
 * keyed by their widget data, as the persistence loops expect. The default-values area is kept out
 * of both lists and handled separately in each method under the fixed key "DEFAULT.". Three
 * check-box listeners and updateFields keep each dependent field enabled only while its check box
 * is selected and the panel is editable.
 */
package com.ibm.datatools.dsoe.preferences.ui.impl;

import com.ibm.datatools.dsoe.common.da.DatabaseType;
import com.ibm.datatools.dsoe.preferences.ui.PrefConfiguration;
import com.ibm.datatools.dsoe.preferences.ui.PrefConstants;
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
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

public class SACommonRulesPanel4Z {
	/**
	 * Null when no change tracking is wanted; createContent then skips adding focus listeners.
	 */
	private PrefValueChangeManager prefList;
	private Button volatileCHB;
	private Button xmlCHB;
	private Button drfCHB;
	private Button oldCHB;
	private Text ageText;
	private Button tolerateCHB;
	private Text maxText;
	private Button blankCHB;
	private Button defaultCHB;
	private Text defaultTextArea;
	/**
	 * Every persisted widget except defaultTextArea must be added here, with its preference key as
	 * widget data.
	 */
	private List<Button> btnList = new ArrayList<Button>();
	private List<Text> textList = new ArrayList<Text>();
	/**
	 * Combined with each gating check box both in the listeners and in updateFields.
	 */
	private boolean editable;
	
	public SACommonRulesPanel4Z(Composite parent, boolean editable, ValidationManager vm, PrefValueChangeManager prefList){		
		this.prefList = prefList;
		this.editable = editable;
		createContent(parent, editable, vm); 
	}
	
	
	private void createContent(Composite parent, boolean editable, ValidationManager vm) {
	    Label title = PrefUIUtil.createBoldLabel(parent, PrefConstants.SA_COMMRULES_PANEL_TITLE_TEXT, SWT.WRAP);
		PrefUIUtil.setWhiteBackground(title);
	    Group group = PrefUIUtil.createGroup(parent, "", 1); //$NON-NLS-1$
	    PrefUIUtil.setWhiteBackground(group);
		
		volatileCHB = PrefUIUtil.createCheckBoxButton(group, PrefConstants.SA_COMMON_ENABLE_VOLATILE_ZOS, PrefConstants.SA_TABLESTAT_CHB_TEXT);
		volatileCHB.setToolTipText(PrefConstants.SA_DISABLE_VOLATILE_TOOLTIP);
		volatileCHB.setEnabled(editable);
		PrefUIUtil.setWhiteBackground(volatileCHB);
		btnList.add(volatileCHB);
		
		xmlCHB = PrefUIUtil.createCheckBoxButton(group, PrefConstants.SA_COMMON_ENABLE_XML_ZOS, PrefConstants.SA_XMLSTAT_CHB_TEXT);
		xmlCHB.setToolTipText(PrefConstants.SA_DISABLE_XML_TOOLTIP);
		xmlCHB.setEnabled(editable);
		PrefUIUtil.setWhiteBackground(xmlCHB);
		btnList.add(xmlCHB);
		
		drfCHB = PrefUIUtil.createCheckBoxButton(group, PrefConstants.SA_COMMON_ENABLE_DRF_ZOS, PrefConstants.SA_REPETITION_CHB_TEXT);
		drfCHB.setToolTipText(PrefConstants.SA_DISABLE_DRF_TOOLTIP);
		drfCHB.setEnabled(editable);
		PrefUIUtil.setWhiteBackground(drfCHB);
		btnList.add(drfCHB);
		
		oldCHB = PrefUIUtil.createCheckBoxButton(group, PrefConstants.SA_COMMON_OBSOLETE_ZOS, PrefConstants.SA_OLD_CHB_TEXT);
		oldCHB.setToolTipText(PrefConstants.SA_OBSOLETE_ZOSONLY_ZOS_TOOLTIP);
		oldCHB.setEnabled(editable);
		PrefUIUtil.setWhiteBackground(oldCHB);
		btnList.add(oldCHB);
		// ageText is assigned only after this listener is attached, hence the null guard; the
		// outer editable flag is read through the enclosing instance.
		oldCHB.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				if(ageText != null)
					ageText.setEnabled(oldCHB.getSelection() && SACommonRulesPanel4Z.this.editable);
			}
		});
		// Places the label and text pair in a two-column indented row inside the group.
		Composite ageThresholdComposite = PrefUIUtil.createIdentedComposite(group, group, 2, 2, 8);
		PrefUIUtil.setWhiteBackground(ageThresholdComposite);
		ageText = createLabelText(ageThresholdComposite, PrefConstants.SA_COMMON_OBSOLETE_DAYS_ZOS, PrefConstants.SA_OBSOLETEAGE_LABEL_TEXT);
		// setEditable, not setEnabled, is used here; the enabled state is decided later by
		// updateFields from the check box.
		ageText.setEditable(editable);
		PrefUIUtil.setWhiteBackground(ageText);
		vm.addValidator(ageText, new IntegerValidator());
		textList.add(ageText);
		
		tolerateCHB = PrefUIUtil.createCheckBoxButton(group, PrefConstants.SA_COMMON_TOLERANCE_ZOS, PrefConstants.SA_TOLERATE_CHB_TEXT);
		tolerateCHB.setEnabled(editable);
		PrefUIUtil.setWhiteBackground(tolerateCHB);
		btnList.add(tolerateCHB);
		// Same gating pattern as oldCHB, applied to the maximum-days field.
		tolerateCHB.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				if(maxText != null)
					maxText.setEnabled(tolerateCHB.getSelection() && SACommonRulesPanel4Z.this.editable);
			}
		});
			Composite maxComposite = PrefUIUtil.createIdentedComposite(group, group, 2, 2, 8);
			PrefUIUtil.setWhiteBackground(maxComposite);
			// The maximum-days field is validated as an integer like the age field and joins
			// textList for persistence.
			maxText = createLabelText(maxComposite, PrefConstants.SA_COMMON_TOLERANCE_DAYS_ZOS, PrefConstants.SA_TOLERATE_LABEL_TEXT);
			maxText.setEditable(editable);
			PrefUIUtil.setWhiteBackground(maxText);
			vm.addValidator(maxText, new IntegerValidator());
			textList.add(maxText);
		
		blankCHB = PrefUIUtil.createCheckBoxButton(group, PrefConstants.SA_COMMON_LITERAL_BLANK_ZOS, PrefConstants.SA_BLANK_CHK_TEXT);
		blankCHB.setToolTipText(PrefConstants.SA_LITERAL_BLANK_TOOLTIP);
		blankCHB.setEnabled(editable);
		PrefUIUtil.setWhiteBackground(blankCHB);
		btnList.add(blankCHB);
		
		defaultCHB = PrefUIUtil.createCheckBoxButton(group, PrefConstants.SA_COMMON_PREDEFINED_DEFAULTS_ZOS, PrefConstants.SA_ADD_PREDEFINED_CHK_TEXT);
		defaultCHB.setToolTipText(PrefConstants.SA_PREDEFINED_DEFAULTS_TOOLTIP);
		defaultCHB.setEnabled(editable);
		PrefUIUtil.setWhiteBackground(defaultCHB);
		btnList.add(defaultCHB);
		defaultCHB.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				if(defaultTextArea != null)
					defaultTextArea.setEnabled(defaultCHB.getSelection() && SACommonRulesPanel4Z.this.editable);
			}
		});
		// Not added to textList, so every load and save method reads and writes it explicitly
		// under "DEFAULT.".
		defaultTextArea = new Text(group, SWT.V_SCROLL|SWT.MULTI|SWT.BORDER);
		GridData data = new GridData(); 
		data.widthHint = 140;
		data.heightHint = 50;
		defaultTextArea.setLayoutData(data);
		defaultTextArea.setData("DEFAULT."); //$NON-NLS-1$
		defaultTextArea.setEditable(editable);
		// Read-only panels show the area in shadow colors, since setEditable(false) alone leaves
		// it looking active.
		if(!editable){
			defaultTextArea.setBackground(Display.getDefault().getSystemColor(SWT.COLOR_WIDGET_LIGHT_SHADOW));
			defaultTextArea.setForeground(Display.getDefault().getSystemColor(SWT.COLOR_WIDGET_DARK_SHADOW));
		}
		
		defaultTextArea.addModifyListener(new ModifyListener(){
			public void modifyText(ModifyEvent modifyevent) {}
		});
		
		if (prefList != null)
			addPrefChangeListener();
	}
	
	/**
	 * Adds a label and a 100-pixel-wide text to the two-column row and tags the text with its key;
	 * the caller must still add it to textList.
	 */
	private Text createLabelText(Composite general, String id, String text) {
		Label tableLabel;
		tableLabel = new Label(general, SWT.NONE);
		tableLabel.setText(text);
		PrefUIUtil.setWhiteBackground(tableLabel);
		Text textinput = new Text(general, SWT.BORDER);
		textinput.setData(id);
		GridData data = new GridData();
		data.widthHint = 100;
		textinput.setLayoutData(data);
		return textinput;
	}

	/**
	 * The default-values area is registered separately because it is in neither list; its initial
	 * text here is empty.
	 */
	private void addPrefChangeListener() {
		for(int i=0; i<textList.size();i++){
			Text text = textList.get(i);
			prefList.addFocusListener(text,text.getText().trim());
		}
		for(int i=0; i<btnList.size();i++){
			Button button = btnList.get(i);
			prefList.addFocusListener(button, button.getText());
		}
		prefList.addFocusListener(defaultTextArea, defaultTextArea.getText().trim());
	}

	/**
	 * updateFields runs last because programmatic setSelection sends no selection events, so the
	 * gating listeners would not update the fields.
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
		// The whole multi-line content is stored as one string under the single key "DEFAULT.".
		defaultTextArea.setText(store.getString("DEFAULT.")); //$NON-NLS-1$
		updateFields();
	}
	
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
		// Restores the area from the store's default for "DEFAULT.", matching the key used by load
		// and apply.
		defaultTextArea.setText(store.getDefaultString("DEFAULT."));
		updateFields();
	}
	
	/**
	 * Field text is trimmed but the area text is saved as is, so its line breaks and spacing
	 * survive.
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
		store.setValue("DEFAULT.", defaultTextArea.getText());
	}
	
	/**
	 * "DEFAULT." is added after the suffix and prefix processing, so that processing never touches
	 * its key.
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
		props = PrefConfiguration.removeSuffix(props, DatabaseType.DB2ZOS);
		props = PrefConfiguration.removePerfix(props, "QSA.");
		props.setProperty("DEFAULT.", defaultTextArea.getText());
		return props;
	}

	/**
	 * Keys containing "DEFAULT." anywhere, such as "DEFAULT.1", keep their names. All others
	 * become "QSA." + key + SUFFIX_ZOS to match the widget keys.
	 */
	public void load(Properties wsaProperties) {
		Properties props = new Properties();
		for(Map.Entry<Object, Object> entry : wsaProperties.entrySet()) {
			String key = null;
			if(entry.getKey().toString().indexOf("DEFAULT.")>=0)
				key = entry.getKey().toString();
			else
				key = "QSA."+entry.getKey().toString()+PrefConstants.SUFFIX_ZOS;
			props.put(key, entry.getValue());
		}
		for(int i=0; i<btnList.size(); i++){
			Button button = btnList.get(i);
			String id = (String) button.getData();
			// Every button key must be present in props, or get returns null and toString throws.
			boolean value = Boolean.parseBoolean(props.get(id).toString());
			button.setSelection(value);
		}
		for(int i=0; i<textList.size();i++){
			Text text = textList.get(i);
			String id = (String) text.getData();
			// getProperty returns null for a missing key, and SWT's setText rejects null, so each
			// field key must also be present.
			String value = props.getProperty(id);
			text.setText(value);
		}
		
		// Collects numbered lines until the first missing or empty one. For example,
		// "DEFAULT.1"="A" and "DEFAULT.2"="B", with no "DEFAULT.3", give "A", DELIMITER, "B",
		// DELIMITER and leave i at 3; a gap at "DEFAULT.2" would stop the scan after "A".
		int i=1; StringBuffer buffer = new StringBuffer();
		while(true){
			String value = wsaProperties.getProperty("DEFAULT."+i);
			if("".equals(value)||value==null){
				break;
			}
			buffer.append(value+Text.DELIMITER);
			i++;
		}
		// i stays 1 only when "DEFAULT.1" is missing or empty; the single "DEFAULT." entry is then
		// used, and it must exist because setText rejects null.
		if(i==1){
			defaultTextArea.setText(wsaProperties.getProperty("DEFAULT."));
		}  	
		// Replaces the area text only when at least one numbered line was found.
		if(buffer.length()!=0)
			defaultTextArea.setText(buffer.toString());
		updateFields();
	}

    /**
     * Shared by every load path to set each dependent field's enabled state from its check box and
     * the editable flag.
     */
    private void updateFields(){
    	ageText.setEnabled(oldCHB.getSelection() && editable);
    	maxText.setEnabled(tolerateCHB.getSelection() && editable);
    	defaultTextArea.setEnabled(defaultCHB.getSelection() && editable);
    }
}
