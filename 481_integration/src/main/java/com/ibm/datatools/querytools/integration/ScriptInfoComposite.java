package com.ibm.datatools.querytools.integration;

import com.ibm.datatools.sqlxeditor.extensions.SQLScriptUtils;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

/**
 * ScriptInfoComposite object is associated with the NewScriptWizard window
 * and it consists of an entry field for obtaining the script name,
 * and radio buttons for designating the editor
 *
 */
public class ScriptInfoComposite extends Composite implements ModifyListener, SelectionListener {
	
	/**
	 * Initial width of the script name entry field
	 */
	protected static final int INITIAL_TEXTFIELD_WIDTH =
		250;
	
	protected Text fScriptNameText;
	
	protected String fScriptName;
	
	protected Button fQueryBuilderButton;
	
	protected Button fSQLEditorButton;
	
	protected String fEditorID;
	
	protected Combo fStmtTypeCombo;
	
	/**
	 * Zero selects the first entry of the statement type array, SELECT.
	 */
	protected int fStmtTypeIndex = 0;
	
	private SQLScriptUtils fScriptUtils;
		
	/**
	 * Constructs a ScriptInfoComposite object
	 * 
	 * @param parent the parent composite of this object
	 * @param style the style of this object
	 */
	public ScriptInfoComposite(Composite parent, int style) {
		this(null, parent, style);
	}
	
	/**
	 * Constructs a ScriptInfoComposite object
	 * 
	 * @param defaultName the default script name
	 * @param parent the parent composite of this object
	 * @param style the style of this object
	 */
	public ScriptInfoComposite(String defaultName, Composite parent, int style) {
		super(parent, style);
		setScriptUtils(SQLScriptUtils.getInstance());
		// The SQL editor is the default editor, which matches the radio button selected initially.
		fEditorID = getScriptUtils().getSQLEditorID();
		// Controls must exist before the default name is set and listeners are added, since both
		// use the widgets.
		createControl(parent);
		if (defaultName != null) {
			// setText runs before the listeners are added, so the default name is stored here
			// untrimmed.
			fScriptNameText.setText(defaultName);			
			fScriptName = defaultName;
		}
		
		addListeners();
	}
	
	/**
	 * Adds the listeners to the entry field, buttons and combo
	 */
	public void addListeners() {
		if (fScriptNameText != null) {
			fScriptNameText.addModifyListener(this);
		}
		
		if (fQueryBuilderButton != null) {
			fQueryBuilderButton.addSelectionListener(this);
		}
		if (fSQLEditorButton != null) {
			fSQLEditorButton.addSelectionListener(this);
		}		
		if (fStmtTypeCombo != null) {
			fStmtTypeCombo.addSelectionListener(this);
		}
	}
	
	/**
	 * Obtains the editor ID selected for this script
	 * 
	 * @return the editor ID
	 */
	public String getEditorID() {
		return fEditorID;
	}
	
	public Button getQueryBuilderButtonWidget() {
		return fQueryBuilderButton;
	}

	/**
	 * Obtains the script name entered into this field
	 * 
	 * @return the script name
	 */
	public String getScriptName() {
		return fScriptName;
	}
	
	/**
	 * Obtains the widget of the script name entry field
	 * 
	 * @return the widget corresponding to the script name entry field
	 */
	public Text getScriptNameTextWidget() {
		return fScriptNameText;
	}
	
	public Button getSQLEditorButtonWidget() {
		return fSQLEditorButton;
	}
	
	/**
	 * Obtains the selected statement type
	 * 
	 * @return the statement type
	 */
	public int getStatementType() {
		return fStmtTypeIndex;
	}

	/**
	 * Obtains the widget of the statement type combo
	 * 
	 * @return the widget corresponding to the statement type combo
	 */
	public Combo getStatementTypeComboWidget() {
		return fStmtTypeCombo;
	}
	
	/**
	 * Handles the entry text events encountered by
	 * this object
	 * 
	 * @param evt the modify text event model object
	 */
	public void modifyText(ModifyEvent evt) {
		Object source = evt.getSource();
		if (source == fScriptNameText) {
			// The name is kept trimmed, so a name of only spaces becomes an empty string.
			fScriptName = fScriptNameText.getText().trim();
		}
	}

	/**
	 * Removes the listeners from the entry field, buttons and combo
	 */
	public void removeListeners() {
		if (fScriptNameText != null) {
			fScriptNameText.removeModifyListener(this);
		}
		if (fQueryBuilderButton != null) {
			fQueryBuilderButton.removeSelectionListener(this);
		}
		if (fSQLEditorButton != null) {
			fSQLEditorButton.removeSelectionListener(this);
		}		
		if (fStmtTypeCombo != null) {
			fStmtTypeCombo.removeSelectionListener(this);
		}
	}

	/**
	 * Handles the selection event encountered by this object
	 * 
	 * @param evt the selection event model object
	 */
	public void widgetSelected(SelectionEvent evt) {
		Object source = evt.getSource();
		if (source == fStmtTypeCombo) {
			// The index is the combo position, so it follows the order in the statement type
			// array.
			fStmtTypeIndex = fStmtTypeCombo.getSelectionIndex();
		} else if (source == fQueryBuilderButton) {
			fEditorID = getScriptUtils().getSQLBuilderID();					
			// The statement type matters only for the query builder, so the combo is enabled just
			// for that choice.
			fStmtTypeCombo.setEnabled(true);
		} else if (source == fSQLEditorButton) {
			fEditorID = getScriptUtils().getSQLEditorID();					
			fStmtTypeCombo.setEnabled(false);
		}
	}
	
	/**
	 * Handles the default selection events encountered by
	 * this object
	 * 
	 * @param evt the selection event model object
	 */
	public void widgetDefaultSelected(SelectionEvent evt) {
		// do nothing
	}
	
	protected void createControl(Composite parent) {
		GridLayout mainGridLayout = new GridLayout();
		mainGridLayout.numColumns = 1;
		setLayout(mainGridLayout);
		GridData mainGridData = new GridData(GridData.FILL_BOTH);
		setLayoutData(mainGridData);
		
		createScriptNamePart(this);
		
		createToolSelectionPart(this);
		
	}
	
	protected void createScriptNamePart(Composite parent) {
		Composite nameAreaComp = new Composite(parent, SWT.NULL);
		GridLayout layout = new GridLayout();
		layout.numColumns = 2;
		GridData idData = new GridData();
		idData.grabExcessHorizontalSpace = true;
		idData.horizontalAlignment = GridData.FILL;
		nameAreaComp.setLayoutData(idData);
		nameAreaComp.setLayout(layout);

		Label nameLabel = new Label(nameAreaComp, SWT.LEFT);
		nameLabel.setText(Messages.scriptInfo_scriptName);
		// 50 to provide a padding between nameLabel and fScriptNameText
		GridData nameLabelGridData = new GridData();
		nameLabelGridData.horizontalAlignment = SWT.LEFT;
		// A fixed width of 50 puts padding between the label and the entry field.
		nameLabelGridData.widthHint = 50;
		nameLabel.setLayoutData(nameLabelGridData);

		fScriptNameText = new Text(nameAreaComp, SWT.BORDER);
		GridData nameTextGridData = new GridData();
		nameTextGridData.widthHint = INITIAL_TEXTFIELD_WIDTH;
		nameTextGridData.grabExcessHorizontalSpace = true;
		nameTextGridData.horizontalAlignment = GridData.FILL;
		fScriptNameText.setLayoutData(nameTextGridData);
	}
	
	protected void createToolSelectionPart(Composite parent) {
		Group editorGroup = new Group(parent, SWT.SHADOW_IN);
		editorGroup.setText(Messages.scriptInfo_editUsing);
		GridData editData = new GridData();
		editData.grabExcessHorizontalSpace = true;
		editData.horizontalAlignment = GridData.FILL;
		editorGroup.setLayoutData(editData);
		GridLayout editLayout = new GridLayout();
		editLayout.numColumns = 2;
		editorGroup.setLayout(editLayout);
		
		fSQLEditorButton = new Button(editorGroup, SWT.RADIO);
		fSQLEditorButton.setSelection(true);
		fSQLEditorButton.setText(Messages.scriptInfo_sqlEditor);
		GridData sqlEditorData = new GridData();
		sqlEditorData.horizontalAlignment = GridData.BEGINNING;
		sqlEditorData.grabExcessHorizontalSpace = true;
		sqlEditorData.horizontalSpan = 2;
		fSQLEditorButton.setLayoutData(sqlEditorData);

		fQueryBuilderButton = new Button(editorGroup, SWT.RADIO);
		fQueryBuilderButton.setText(Messages.scriptInfo_sqlBuilder);
		GridData queryBuilderData = new GridData();
		queryBuilderData.horizontalAlignment = GridData.BEGINNING;
		queryBuilderData.grabExcessHorizontalSpace = true;
		queryBuilderData.horizontalSpan = 2;
		fQueryBuilderButton.setLayoutData(queryBuilderData);
		
		Label typeLabel = new Label(editorGroup, SWT.NONE);
		typeLabel.setText(Messages.scriptInfo_statementType);
		GridData typeData = new GridData();
		// The indent places the statement type label under the query builder option it belongs to.
		typeData.horizontalIndent = 30;
		typeLabel.setLayoutData(typeData);
		
		fStmtTypeCombo = new Combo(editorGroup, SWT.DROP_DOWN | SWT.READ_ONLY);
		fStmtTypeCombo.setItems(getStatementTypeArray());
		fStmtTypeCombo.select(fStmtTypeIndex);
		// The combo starts disabled because the SQL editor button starts selected.
		fStmtTypeCombo.setEnabled(false);
		GridData comboData = new GridData();
		comboData.horizontalAlignment = GridData.FILL;
		comboData.grabExcessHorizontalSpace = true;
		fStmtTypeCombo.setLayoutData(comboData);
	}		

	/**
	 * Obtains the SQLScriptUtils object 
	 * 
	 * @return the SQLScriptUtils object
	 */
	protected SQLScriptUtils getScriptUtils() {
		return fScriptUtils;
	}
	
	/**
	 * Obtains the statements for the statement-type combo
	 * 
	 * @return the array of strings corresponding to the statement types
	 */
	protected String[] getStatementTypeArray() {
		List<String> stmtTypeList = new ArrayList<String>();
		stmtTypeList.add("SELECT"); //$NON-NLS-1$
		stmtTypeList.add("INSERT"); //$NON-NLS-1$
		stmtTypeList.add("UPDATE"); //$NON-NLS-1$
		stmtTypeList.add("DELETE"); //$NON-NLS-1$
		stmtTypeList.add("FULLSELECT"); //$NON-NLS-1$
		stmtTypeList.add("WITH"); //$NON-NLS-1$
		
		String[] stmtTypeArray =
			(String[])stmtTypeList.toArray(new String[stmtTypeList.size()]);
		
		return stmtTypeArray;
	}
	
	/**
	 * Assigns the SQLScriptUtils object 
	 * 
	 * @param scriptUtils the SQLScriptUtils object
	 */
	protected void setScriptUtils(SQLScriptUtils scriptUtils) {
		fScriptUtils = scriptUtils;
	}
}
