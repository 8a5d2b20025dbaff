package com.ibm.datatools.querytools.integration;

import com.ibm.datatools.sqlxeditor.extensions.SQLScriptUtils;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Text;

/**
 * The wizard page to get script info to create a new SQL script.
 */
public class ScriptInfoPage extends WizardPage implements
		SelectionListener, ModifyListener {
	// Main parent composite
	protected Composite fPageComposite = null;
	// The helper composite that will be the child of the main parent composite, 
	// which wraps all widgets.
	protected ScriptInfoComposite fScriptInfoComposite = null;
	
	// Selected project name
	protected String fSelProjName = null;
	
	/**
	 * Null until setScriptUtils runs; only the one-argument constructor sets it, so pages built
	 * with the three-argument constructor must call setScriptUtils before getEditorID.
	 */
	private SQLScriptUtils fScriptUtils = null;
	
	/**
	 * Constructor
	 * 
	 * @param pageName -
	 *            the name of this page
	 */
	public ScriptInfoPage(String pageName) {
		// Delegates to the three-argument constructor with the default title and no image, then
		// installs the shared utilities instance.
		this(pageName, Messages.scriptInfoPage_title, null);
		setScriptUtils(SQLScriptUtils.getInstance());
	}
	
	/**
	 * Constructor
	 * 
	 * @param pageName -
	 *            the name of this page
	 * @param title -
	 *            the title of this page
	 * @param titleImage -
	 *            the image for this page
	 */
	public ScriptInfoPage(String pageName, String title,
			ImageDescriptor titleImage) {
		super(pageName, title, titleImage);
	}
	
	/**
	 * Creates the page control.
	 * 
	 * @see org.eclipse.jface.dialogs.IDialogPage#createControl(Composite)
	 */
	public void createControl(Composite parent) {
		setDescription(Messages.scriptInfoPage_description);
		fPageComposite = new Composite(parent, SWT.NONE);
		GridLayout pageCompGridLayout = new GridLayout();
		pageCompGridLayout.numColumns = 1;
		fPageComposite.setLayout(pageCompGridLayout);
		GridData pageCompGridData = new GridData(GridData.GRAB_HORIZONTAL
				| GridData.FILL_BOTH | GridData.HORIZONTAL_ALIGN_FILL
				| GridData.VERTICAL_ALIGN_FILL);
		fPageComposite.setLayoutData(pageCompGridData);

		// The actual extra controls are placed in a "helper".
		// Please note that the helper must be a child of the "main parent".
		fScriptInfoComposite = new ScriptInfoComposite(fPageComposite, SWT.NONE);
		createPageComposite(fPageComposite);
		
		// Starts incomplete so the wizard cannot finish before a script name is typed; modifyText
		// and setVisible re-evaluate it.
		setPageComplete(false);
		setControl(fPageComposite);
		
		// Must run after the helper composite exists, since addListeners reads its name text
		// widget.
		addListeners();
	}

	protected void addListeners() {
		if(fScriptInfoComposite!=null) {
			Text scriptNameText = fScriptInfoComposite.getScriptNameTextWidget();
			if(scriptNameText!=null) {
				scriptNameText.addModifyListener(this);
			}
		}
	}
	
	/**
	 * Falls back to the utilities' SQL editor ID only when no helper composite has been created
	 * yet; otherwise the composite's choice wins.
	 */
	public String getEditorID() {
		String editorID = getScriptUtils().getSQLEditorID();
		
		if(fScriptInfoComposite!=null) {
			editorID = fScriptInfoComposite.getEditorID();
		}
		
		return editorID;
	}
	
	/*
	 * Hook for sub-classes to add other widgets to the page. Does nothing by default.
	 */
	protected void createPageComposite(Composite parent) {
		return;
	}
	
	public Composite getPageComposite() {
		return fPageComposite;
	}
	
	/**
	 * Returns the script name.
	 * 
	 * @return java.lang.String
	 */
	public String getScriptName() {
		String scriptName = null;
		
		if(fScriptInfoComposite!=null) {
			scriptName = fScriptInfoComposite.getScriptName();
		}
		return scriptName;
	}
	
	/**
	 * Returns the statement type.
	 * 
	 * @return int
	 */
	public int getStatementType() {
		// 0 is returned when the page control has not been created yet.
		int stmtType = 0;
		if(fScriptInfoComposite!=null) {
			stmtType = fScriptInfoComposite.getStatementType();
		}
		return stmtType;
	}
	
	public void modifyText(ModifyEvent evt) {
		Object source = evt.getSource();
		// Only edits to the script name field affect completeness; other sources are ignored.
		if(fScriptInfoComposite!=null && source==fScriptInfoComposite.getScriptNameTextWidget()) {
			setPageComplete(checkPageComplete());
		}
	}
	
	/**
	 * Counterpart of addListeners; the null checks make it harmless to call before createControl
	 * or more than once.
	 */
	public void removeListeners() {
		if(fScriptInfoComposite!=null) {
			Text scriptNameText = fScriptInfoComposite.getScriptNameTextWidget();
			if(scriptNameText!=null) {
				scriptNameText.removeModifyListener(this);
			}
		}
	}
	
	/**
	 * Handles selection widget event.
	 * 
	 * @param evt
	 *            the Event
	 */
	public void widgetSelected(SelectionEvent evt) {
		// Forwards the selection to the helper first so completeness is judged on its updated
		// state.
		if(fScriptInfoComposite!=null) {
			fScriptInfoComposite.widgetSelected(evt);
			setPageComplete(checkPageComplete());
		}
	}
	
	/**
	 * The widget does not support default selection.
	 * 
	 * @param evt
	 *            the SelectionEvent
	 */
	public void widgetDefaultSelected(SelectionEvent evt) {	}
	
	/*
	 * Overrides WizardPage.setVisible(boolean)
	 * 
	 * @see org.eclipse.jface.wizard.WizardPage#setVisible(boolean)
	 */
	@Override
	public void setVisible(boolean visible) {
		super.setVisible(visible);
		// Recomputes completeness each time the page is shown, because the name may have been
		// filled before the page became visible. Assumes createControl has run, as the composite
		// is not null-checked here.
		if(visible==true) {
			setPageComplete(checkPageComplete());
			Text textName = fScriptInfoComposite.getScriptNameTextWidget();
			textName.forceFocus();
		}
	}
	
	/*
	 * Checks whether the current fields are valid and complete. 
	 * If so, the "OK" button of the overall wizard should be enabled.
	 * (This method covers only the basic fields like the usual 
	 * name, description, ... but does NOT handle any other "special fields" 
	 * that were possibly added by sub-classes, e.g. wizards.)
	 */
	protected boolean checkPageComplete() {
		boolean result = false;
		Text scriptNameText = fScriptInfoComposite.getScriptNameTextWidget();
		if(scriptNameText!=null) {
			String scriptName = scriptNameText.getText();
			// A name of only spaces counts as empty, so "  " leaves the page incomplete.
			if(scriptName!=null && scriptName.trim().length()>0) {
				result = true;
			} else {
				// Clears any earlier error message so an empty name shows no error, only a
				// disabled finish.
				setErrorMessage(null);
			}
		}
		
		return result;
	}
	
	protected SQLScriptUtils getScriptUtils() {
		return fScriptUtils;
	}
	
	protected void setScriptUtils(SQLScriptUtils scriptUtils) {
		this.fScriptUtils = scriptUtils;
	}
}
