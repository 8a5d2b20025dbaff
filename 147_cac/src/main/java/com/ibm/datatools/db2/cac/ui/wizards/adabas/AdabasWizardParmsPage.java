/*
 * Collects where to read an Adabas file description from (a PREDICT view name, system file and
 * password, or an Adabas file number, DBID and passwords), plus the target table name and a
 * comment, and turns the answer into a ClassicAdabasFile field tree. Each edit to a field that has
 * a modify listener revalidates the page through the FieldHandler decorators and the inner rule
 * classes, and clears the cached parse. processSP builds a SYSCAC.DCUD_ADABAS_FDT call from the
 * fields and runs it on the wizard's connection, retrying once with an upper-cased view name on
 * one error code, then hands the rows to initAdabasModel. createControl must run before processSP
 * or the getters, because they read the widgets it creates, and processSP also needs the options
 * page found by createControl or setVisible.
 */
package com.ibm.datatools.db2.cac.ui.wizards.adabas;

import com.ibm.datatools.cac.common.ControlDecorationHandler;
import com.ibm.datatools.cac.common.FieldHandler;
import com.ibm.datatools.cac.common.IValidationRule;
import com.ibm.datatools.db2.cac.internal.ui.util.Messages;
import com.ibm.datatools.cac.common.ValidationMessage;
import com.ibm.datatools.cac.common.WizardPageWithHelp;
import com.ibm.datatools.cac.utils.LogUtils;
import com.ibm.datatools.db2.cac.adabas.ClassicAdabasField;
import com.ibm.datatools.db2.cac.adabas.ClassicAdabasFile;
import com.ibm.datatools.db2.cac.encrypt.Encrypt;
import com.ibm.datatools.db2.cac.internal.ui.util.ClassicConstants;
import com.ibm.datatools.cac.CDAPlugin;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Iterator;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.KeyListener;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

/**
 * Holds the widgets, the validation flags and the last built Adabas model; the getters near the
 * end of the class expose the results of processSP.
 */
public class AdabasWizardParmsPage extends WizardPageWithHelp {

	/**
	 * These stay null until createControl builds them, so every getter and validation rule assumes
	 * the page control already exists.
	 */
	private Text viewNameText = null;
	private Text systemFileText = null;
	private Text predictPasswordText = null;
	private Text fileNumberText = null;
	private Text fileDBIDText = null;
	private Text fileReadPasswordText = null;
	private Text fileModifyPasswordText = null;
	private Text tableNameText = null;
	private Text commentText = null;
	private Button useSynonymsCheckbox = null;
	
	/**
	 * True after a parse that reported no error; processSP then skips the procedure call until
	 * dialogChanged clears this or the options page reports a change.
	 */
	private boolean resultSetParsed = false;
	/**
	 * Cache for TableNameValidationRule: once a name passes, later validations return at once; the
	 * table name modify listener clears it first so an edited name is fully checked again.
	 */
	private boolean tableIsValid = false;
	/**
	 * Once true, edits to the view name no longer overwrite the table name. It is set only by a
	 * key press in the table name field while the current name is marked valid, so a copied name
	 * that fails validation can still be replaced by the view name.
	 */
	private boolean tableNameModified = false;
	/**
	 * Last error text, shown on the page and returned by getLocalErrorMessage; a -303 error during
	 * parsing is stored here without being shown.
	 */
	private String sMessage = "";
	/**
	 * Rebuilt by each parse; it stays null when the procedure returns no rows.
	 */
	private ClassicAdabasFile adabasFile = null;
		
	/**
	 * One-based column positions in the stored procedure's result set, passed to the ResultSet
	 * getters in initAdabasModel.
	 */
	private final static int DBID = 1;
	private final static int FILE = 2;
	private final static int SEQUENCE = 3;
	private final static int COLNAME = 4;
	private final static int FIELDNAME = 5;
	private final static int SQLTYPE = 6;
	private final static int ADABASTYPE = 7;
	private final static int PREDICTTYPE = 8;
	private final static int FDTTYPE = 9;
	private final static int OPTION1 = 10;
	private final static int OPTION2 = 11;
	private final static int LEVEL = 12;
	private final static int OCCURS = 13;
	private final static int LENGTH = 14;
	private final static int OFFSET = 15;
	private final static int PRECISION = 16;
	private final static int SCALE = 17;

	/**
	 * Taken from the first result row of the last parse that returned rows; 0 before any such
	 * parse.
	 */
	private int iFileNumber;
	private int iDbid;
    /**
     * Supplies the mapping options and the changed flag read by processSP; it may still be null
     * after createControl, so setVisible looks it up again.
     */
    private AdabasWizardOptionsPage optionPage;
	
	public AdabasWizardParmsPage(String pageName) {
		super(pageName, "new_adabas_tbl");
		setTitle(Messages.AdabasWizardParmsPage_1);
		setDescription(Messages.AdabasWizardParmsPage_2);
		// The page starts incomplete; only a passing validation or a successful processSP marks it
		// complete.
		setPageComplete(false);
	}
		
    @Override
	public void createControl(Composite parent) {
    	
    	// Do not force focus when the page is opened, to avoid automatic filling of table
    	// name from view name.
    	getFieldHandler().setForceFocus(false);
    	
    	// The container has two columns: the PREDICT and Adabas groups span both, and the table
    	// name label and text share one row.
    	Composite container = new Composite(parent, SWT.NULL);
		GridLayout gl = new GridLayout();
		gl.numColumns = 2;
		gl.marginRight += 16;
		container.setLayout(gl);
		container.setFont(parent.getFont());
		
		/*-----------------------------------------------------------------------------
		 * Will create PREDICT Group.
		 -----------------------------------------------------------------------------*/
		Group predict = new Group(container, SWT.NONE);
		GridData gd = new GridData(GridData.GRAB_HORIZONTAL
				| GridData.FILL_HORIZONTAL);
		gd.horizontalSpan = 2;
		gl = new GridLayout();
		gl.numColumns = 2;
		gl.marginRight += 16;
		predict.setLayout(gl);
		predict.setLayoutData(gd);
		predict.setText(Messages.AdabasWizardParmsPage_0);
		predict.setFont(container.getFont());
				
		// Do not automatically force focus to the first field. This way, if the
		// user activates the view name field and tabs through to the table
		// name field the view name will not be propagated to the table name.
		getFieldHandler().setForceFocus(false);
		
		Label label = new Label(predict, SWT.NULL);
		label.setText(Messages.AdabasWizardParmsPage_3);

		viewNameText = new Text(predict, SWT.BORDER | SWT.SINGLE);
		gd = new GridData(GridData.FILL_HORIZONTAL);
		viewNameText.setLayoutData(gd);
		// The same either-or rule is also attached to the file number below, so filling either
		// field satisfies it for both.
		FieldHandler.createDecorator(getFieldHandler(), 
				Messages.AdabasWizardParmsPage_15, viewNameText, new ViewNameFileNumValidationRule());
		// Revalidates, then copies the view name into the table name unless the user has typed a
		// table name; names over 18 characters are not copied because the table field holds at
		// most 18. Setting the table text fires that field's own listener, which normalizes and
		// rechecks it, e.g. view "emp-data" becomes table "EMPDATA".
		viewNameText.addModifyListener(new ModifyListener() {
			public void modifyText(ModifyEvent e) {
				dialogChanged();
				if (tableNameModified == false && viewNameText.getText().length() <= 18) {
					tableNameText.setText(viewNameText.getText());
		        }
			}
		});
		
		// The options page may not exist yet; in that case the system file starts empty instead of
		// taking the options page's dictionary value.
		optionPage = ((AdabasWizard)getWizard()).getAdabasWizardOptionsPage();
		String predictDict = ""; //$NON-NLS-1$
		if (optionPage != null) {
			predictDict = optionPage.getPredictDict();
		}
		
		Label lblSystemFile = new Label(predict, SWT.NULL);
		lblSystemFile.setText(Messages.AdabasWizardParmsPage_4);
		systemFileText = new Text(predict, SWT.BORDER | SWT.SINGLE);
		// Four characters at most; PredictDictionaryValidationRule further limits the value to 1
		// through 5000 when a view name is set.
		systemFileText.setTextLimit(4);
		gd = new GridData(GridData.FILL_HORIZONTAL);
		systemFileText.setLayoutData(gd);
		systemFileText.setText(predictDict);
		FieldHandler.createDecorator(getFieldHandler(), 
				Messages.AdabasWizardParmsPage_16, systemFileText, new PredictDictionaryValidationRule());		
		systemFileText.addModifyListener(new ModifyListener() {
			public void modifyText(ModifyEvent e) {
				ClassicConstants.validateDigitNumbers(systemFileText);
				dialogChanged();
			}
		});	

		label = new Label(predict, SWT.NULL);
		label.setText(Messages.AdabasWizardParmsPage_6);
		// The password fields have no modify listener: editing them neither revalidates the page
		// nor clears the cached parse, and their values are read only when the call is built.
		predictPasswordText = new Text(predict, SWT.PASSWORD | SWT.SINGLE | SWT.BORDER);
		predictPasswordText.setTextLimit(8);
		gd = new GridData(GridData.FILL_HORIZONTAL);
		predictPasswordText.setLayoutData(gd);
		
		// The checkbox has no listener either, so its state only matters when
		// buildCallableStatement reads it.
		useSynonymsCheckbox = new Button(predict, SWT.CHECK);
		gd = new GridData(GridData.FILL_HORIZONTAL);
		gd.horizontalSpan = 2;
		useSynonymsCheckbox.setLayoutData(gd);
		useSynonymsCheckbox.setText(Messages.AdabasWizardParmsPage_12);
		// Default comes from the preference store
		useSynonymsCheckbox.setSelection(getPreferenceStore().getBoolean("Adabas.Synonym")); //$NON-NLS-1$
		useSynonymsCheckbox.setFont(container.getFont());	
				
		
		Group adabas = new Group(container, SWT.NONE);
		gd = new GridData(GridData.GRAB_HORIZONTAL
				| GridData.FILL_HORIZONTAL);
		gd.horizontalSpan = 2;
		gl = new GridLayout();
		gl.numColumns = 2;
		gl.marginRight += 16;
		adabas.setLayout(gl);
		adabas.setLayoutData(gd);
		adabas.setText(Messages.AdabasWizardParmsPage_33);
		adabas.setFont(container.getFont());

		label = new Label(adabas, SWT.NULL);
		label.setText(Messages.AdabasWizardParmsPage_7);
		fileNumberText = new Text(adabas, SWT.BORDER | SWT.SINGLE);
		gd = new GridData(GridData.FILL_HORIZONTAL);
		fileNumberText.setLayoutData(gd);
		fileNumberText.setTextLimit(4);
		
		// The file number carries two rules: the shared either-or check and the 1 to 5000 range
		// check.
		ControlDecorationHandler fileNumHandler = FieldHandler.createDecorator(getFieldHandler(), 
				Messages.AdabasWizardParmsPage_15, fileNumberText, new ViewNameFileNumValidationRule());		
		fileNumHandler.addValidationRule(new FileNumberValidationRule());
		
		fileNumberText.addModifyListener(new ModifyListener() {
			public void modifyText(ModifyEvent e) {
				ClassicConstants.validateDigitNumbers(fileNumberText);
				dialogChanged();
			}
		});	

		label = new Label(adabas, SWT.NULL);
		label.setText(Messages.AdabasWizardParmsPage_9);
		fileReadPasswordText = new Text(adabas, SWT.PASSWORD | SWT.SINGLE | SWT.BORDER);
		fileReadPasswordText.setTextLimit(8);
		gd = new GridData(GridData.FILL_HORIZONTAL);
		fileReadPasswordText.setLayoutData(gd);

		label = new Label(adabas, SWT.NULL);
		label.setText(Messages.AdabasWizardParmsPage_10);
		fileModifyPasswordText = new Text(adabas, SWT.PASSWORD | SWT.SINGLE | SWT.BORDER);
		fileModifyPasswordText.setTextLimit(8);
		gd = new GridData(GridData.FILL_HORIZONTAL);
		fileModifyPasswordText.setLayoutData(gd);

		label = new Label(adabas, SWT.NULL);
		label.setText(Messages.AdabasWizardParmsPage_8);
		fileDBIDText = new Text(adabas, SWT.BORDER | SWT.SINGLE);
		gd = new GridData(GridData.FILL_HORIZONTAL);
		fileDBIDText.setLayoutData(gd);
		fileDBIDText.setTextLimit(5);
		// Defaults to "0"; FileDBIDValidationRule checks only the upper bound, so 0 passes and is
		// sent unquoted in the call.
		fileDBIDText.setText("0"); //$NON-NLS-1$
		FieldHandler.createDecorator(getFieldHandler(), 
				Messages.AdabasWizardParmsPage_19, fileDBIDText, new FileDBIDValidationRule());		
		fileDBIDText.addModifyListener(new ModifyListener(){
			public void modifyText(ModifyEvent e) {
				ClassicConstants.validateDigitNumbers(fileDBIDText);
				dialogChanged();
			}
		});

		
		
		label = new Label(container, SWT.NULL);
		label.setText(Messages.AdabasWizardParmsPage_11);
        
		tableNameText = new Text(container, SWT.BORDER | SWT.SINGLE);
		gd = new GridData(GridData.FILL_HORIZONTAL);
		tableNameText.setLayoutData(gd);
		// Matches the 18-character threshold used when the view name is copied into this field.
		tableNameText.setTextLimit(18);
		
		ControlDecorationHandler tableNameHandler = FieldHandler.createRequiredDecorator(getFieldHandler(), 
				Messages.AdabasWizardParmsPage_21, tableNameText);		
		// The required decorator reports an empty name; TableNameValidationRule adds the character
		// and duplicate checks.
		tableNameHandler.addValidationRule(new TableNameValidationRule());
		
		// Order matters: clearing tableIsValid makes the page validation recheck the name in full.
		// The normalization that follows may rewrite the text, which fires this listener again, so
		// the page state ends up reflecting the rewritten name.
		tableNameText.addModifyListener(new ModifyListener() {
			public void modifyText(ModifyEvent e) {
				tableIsValid = false;
				dialogChanged();				
				dialogChanged(tableNameText);
            }
		});
		
		// keyPressed runs before the keystroke is applied to the text, so tableIsValid still
		// describes the name as it stood before the key.
		tableNameText.addKeyListener(new KeyListener() {
			public void keyPressed(KeyEvent e) {
				if (tableIsValid){
					tableNameModified = true;
				}
			}
			public void keyReleased(KeyEvent e) {
			}
		});

		label = new Label(container, SWT.NULL);
		label.setText(Messages.AdabasWizardParmsPage_14);

		gd = new GridData();
		gd.horizontalSpan = 2;

		commentText = new Text(container, SWT.MULTI | SWT.WRAP | SWT.H_SCROLL | SWT.V_SCROLL | SWT.BORDER);
		gd = new GridData(GridData.FILL_BOTH);
		gd.horizontalSpan = 2;
		gd.heightHint = 20;
		commentText.setLayoutData(gd);
		// The comment is capped at 254 characters and is returned trimmed by getComment.
		commentText.setTextLimit(254);

		
		setControl(container);

	}

	/**
	 * Removes every dash and blank and upper-cases the rest, rewriting the control only when the
	 * result differs, e.g. "my-tab le" becomes "MYTABLE"; an empty field is left alone.
	 */
	private void dialogChanged(Text text) {
		// Get the text in the text control
		String s = text.getText();		
		StringBuffer sb = new StringBuffer();
		if (s.length() > 0) {
			// Verify if there is some illegal character

			for (int i = 0; i< s.length(); i++) {
				// Remove dashes and blanks
				if (s.charAt(i) != '-' && s.charAt(i) != ' '){
					sb.append(s.charAt(i));
				}
			}
			// An already normalized name compares equal and leaves the control untouched, which
			// ends the recursion through the table name listener.
			if(!s.equals(sb.toString().toUpperCase())) {
				int position = text.getCaretPosition();
				text.setText(sb.toString().trim().toUpperCase());
				text.setSelection(position);
			}
		}
	}

	/**
	 * Every listened edit comes through here, so each such change recomputes page completeness and
	 * forces the next processSP to call the procedure again.
	 */
	private void dialogChanged() {
		setPageComplete(getFieldHandler().validateInput());
		resultSetParsed = false;
	}

	/**
	 * A null message clears the error and marks the page complete; any other message marks it
	 * incomplete.
	 */
	private void updateError(String message) {		
		setErrorMessage(message);
		setMessage(null);
		setPageComplete(message == null);
	}

	protected IPreferenceStore getPreferenceStore() {
		return CDAPlugin.getDefault().getPreferenceStore();
	}

	/**
	 * Compares the name exactly, case included, with each table of the wizard's current schema;
	 * without a schema no name counts as a duplicate.
	 */
	protected boolean duplicateTable(String table) {
		Iterator tableList;
		Table currTable;
		
		AdabasWizard wizard = (AdabasWizard)getWizard();
		if (wizard.getCurSchema() != null) {
			tableList = wizard.getCurSchema().getTables().iterator();
			
			while (tableList.hasNext()) {
				currTable = (Table) tableList.next();
				if (currTable.getName().equals(table)) {
					return true;
				}
            }
		}
		
		return false;
	}

	/**
	 * Returns the cached result when the last parse succeeded and the options are unchanged.
	 * Otherwise it runs the procedure, builds the model and returns whether that worked, showing
	 * errors on the page instead of throwing them. The progress task is sized at 3000 units.
	 */
	public boolean processSP(IProgressMonitor monitor)
			throws org.eclipse.core.runtime.CoreException {
	
		if (resultSetParsed && optionPage.isOptionsChanged() == false) {
			return true;
		}

		ResultSet rs = null;
		CallableStatement stm = null;

		try {
			monitor.beginTask(Messages.AdabasWizardParmsPage_25, 3000);
			monitor.worked(100);
			// stm is still null here and getResultSet cannot pass its statement back, so the
			// statement is recovered from the result set below in order to close it.
			rs = getResultSet(monitor, stm);
			if (rs == null) { 
				resultSetParsed = false;
			}
			else {
				try {
				stm = (CallableStatement) rs.getStatement();
				// Only a clean parse clears the page error; a failed parse has already shown its
				// own error through updateError.
				resultSetParsed = initAdabasModel(monitor, rs);
				if (resultSetParsed) {
					updateError(null);
				}
				// The options flag is cleared once initAdabasModel returns, whether it returned
				// true or false.
				optionPage.setOptionsChanged(false);
				} finally {
				// Close failures are only traced, so they never change the returned result.
				try {
				if (rs != null)
					rs.close();
				} catch (SQLException ex) {
					LogUtils.getInstance().writeTrace("Error closing result set " + ex.getMessage(), ex); //$NON-NLS-1$
				}
				try {
				if (stm != null)
					stm.close();
				} catch (SQLException ex) {
					LogUtils.getInstance().writeTrace("Error closing select statement " + ex.getMessage(), ex); //$NON-NLS-1$
				}
				}
			}
		}
		catch (Exception ex)
		{
			// Any exception, including a runtime failure while building the model, ends with its
			// message on the page and a false result.
			LogUtils.getInstance().writeTrace (ex.getMessage(),ex);
			sMessage = ex.getMessage();
			updateError(sMessage);
			resultSetParsed = false;
		}

		return resultSetParsed;
	}

	/**
	 * Walks the stored procedure rows in sequence order and builds a field tree under a level-0
	 * placeholder. Parents come from LEVEL: a deeper level nests under the previous field, a
	 * shallower one climbs one parent per level dropped, plus one, and an equal level keeps the same
	 * parent. Returns false only when a non -303 SQL error is reported.
	 */
	private boolean initAdabasModel(IProgressMonitor monitor, ResultSet rs) {
		boolean errorOccurred = false;
		ClassicAdabasField curField = null;
		ClassicAdabasField curSorTField = null;
		ClassicAdabasField parentField = null;
		ClassicAdabasField muCountField = null;
		ClassicAdabasField peCountField = null;
		int curLevel = 0;
		int count = 0;

		/*-----------------------------------------------------------------------------
		 * Initialize the Adabas file model with the information retrieved by the
		 * Adabas Stored Procedure.
		 -----------------------------------------------------------------------------*/
		try {

			// Retrieve the options specified by the user in the Wizard
			// Options page.
			final int maxOccurs = optionPage.getMaxOccurs();
			// Options are read once per parse and passed to every field; mapping usage type 0 is
			// passed on as queryOnly.
			final int varcharMaxLgh = optionPage.getVarcharMaxLength();
			final int lVarcharMaxLgh = optionPage.getLongVarcharMaxLength();
			final boolean queryOnly = (optionPage.getMappingUsageType() == 0);

			// Clearing the model lets the first row of this result set build a fresh file.
			adabasFile = null;

			/*-----------------------------------------------------------------------------
			 * Retrieve the meta data
			 -----------------------------------------------------------------------------*/
			rs.getMetaData();

			/*-----------------------------------------------------------------------------
			 * Retrieve the result set and fill the Adabas file model
			 -----------------------------------------------------------------------------*/
			while (rs.next()) {

				monitor.worked(100);

				/*-----------------------------------------------------------------------------
				 * Create the Adabas file
				 -----------------------------------------------------------------------------*/
				if (adabasFile == null) {

					// Created on the first row only. The name is the trimmed view name, or "File "
					// plus the file number, e.g. "File 12" for file 12. File number and DBID are
					// taken from this row, and later rows are not compared with it.
					adabasFile = new ClassicAdabasFile();
					String sFileName;
					if (viewNameText.getText().trim().length() > 0)
						sFileName = viewNameText.getText().trim();						
					else
						sFileName = new StringBuilder("File ").append(rs.getInt(FILE)).toString(); //$NON-NLS-1$
					adabasFile.setName(sFileName);
					iFileNumber = rs.getInt(FILE);
					adabasFile.setFileNumber(iFileNumber);
					iDbid = rs.getInt(DBID);
					adabasFile.setDBID(iDbid);

					/*-----------------------------------------------------------------------------
					 * Create an "artificial" Adabas field at level 0 as a place holder for the file
					 * name and add it as the top level field.
					 -----------------------------------------------------------------------------*/
					curField =  new ClassicAdabasField();
					curField.setName(sFileName);
					curField.setFieldName(""); //$NON-NLS-1$
					curField.setLevel(0);
					curField.setMapable(false);
					// Because curLevel starts at 0, the first real row has a higher level and
					// becomes a child of this unmappable placeholder.
					adabasFile.getAdabasFields().add(curField);
				}

				// Read the relevant columns of the returned result set
				String fdtType = rs.getString(FDTTYPE);
				int level = rs.getInt(LEVEL); 
				// A level of 0 is treated as 1, so such rows still nest under the placeholder
				// rather than beside it.
				if (level == 0) {
					level = 1;
				}

				/*-----------------------------------------------------------------------------
				 * Create a new Adabas field or add a new KField to the current S or T field.
				 -----------------------------------------------------------------------------*/
				if (fdtType.equals("K")) { //$NON-NLS-1$

					// K rows are attached to the most recent S or T field and neither enter the
					// tree nor change curLevel, so they rely on an S or T row having come earlier
					// in the result set.
					curSorTField.addKField(rs.getString(COLNAME), rs.getString(FIELDNAME),
							rs.getString(LENGTH), rs.getString(PRECISION), rs.getString(SCALE));

				} else {
					/*-----------------------------------------------------------------------------
					 * Add the field under the parent derived from its level.
					 -----------------------------------------------------------------------------*/

					if (level > curLevel) {
						parentField = curField;
					} else if (level < curLevel) {
						// Climb one parent per level dropped, plus one, to reach the new parent.
						parentField = curField;
						// Example: rows at levels 1, 2, 3, then 1. The last row drops two levels,
						// so the loop runs three times, climbing from the level-3 field to level
						// 2, then level 1, then the placeholder, which becomes the parent.
						for (int i = curLevel - level; i >= 0; i--) {
							parentField = (ClassicAdabasField) parentField.getParentField();
						}
					}

					// An equal level reaches here with parentField unchanged from the previous
					// row, so consecutive rows at one level become siblings.
					curLevel = level;

					// The new field becomes curField, so the next row's level is measured against
					// it.
					curField = parentField.addAdabasField(rs.getString(FILE), rs.getString(SEQUENCE),
							rs.getString(COLNAME), rs.getString(FIELDNAME), rs
							.getString(SQLTYPE), rs.getString(ADABASTYPE), 
							rs.getString(PREDICTTYPE), fdtType, rs.getString(OPTION1), 
							rs.getString(OPTION2), level, rs.getObject(OCCURS),
							maxOccurs, rs.getObject(LENGTH), 
							varcharMaxLgh, lVarcharMaxLgh,
							rs.getObject(OFFSET), rs.getObject(PRECISION), rs.getObject(SCALE), queryOnly);

					if (fdtType.equals("F")) { //$NON-NLS-1$

						/*-----------------------------------------------------------------------------
						 * A field is (1) a count field, (2) a field in a MU group, (3) a field in
						 * a PE group, (4) a regular field, or (5) a field in both MU and PE groups.
						 * MU and PE fields are linked to the most recent count field of their kind.
						 -----------------------------------------------------------------------------*/

						if (curField.isCountField()) {
							// A count field becomes the current MU count when it is MU, and
							// otherwise the current PE count. A non-count MU field joins the
							// current MU count, and a non-count field that is not MU clears it,
							// while a count field leaves it as is.
							if (curField.isMU()) {
								muCountField = curField;
							} else {
								peCountField = curField;
							}
						} else {

							/*-----------------------------------------------------------------------------
							 * (2).  Assign any MU to the MU count field.
							 -----------------------------------------------------------------------------*/
							if (curField.isMU()) {
								muCountField.getMuElements().add(curField);
								curField.setMuCountField(muCountField);
							} else {
								muCountField = null;
								}
						}

						/*-----------------------------------------------------------------------------
						 * (3) Assign PE fields to the PE count field
						 -----------------------------------------------------------------------------*/
						if (curField.isPE() && (!curField.isCountField() || curField.isMU()))
						{
							// Reached by every PE field except a non-MU count field, so an MU
							// count inside a PE group still joins the PE count.
							peCountField.getPeElements().add(curField);
							curField.setPeCountField(peCountField);
						} else {
							// A non-PE field clears the PE count, which also undoes the assignment
							// just made when a count field is neither MU nor PE.
							if (!curField.isPE()) {
								peCountField = null;
								}							
						}

					} else if (fdtType.equals("S") || fdtType.equals("T")) { //$NON-NLS-1$ //$NON-NLS-2$
						// cache the current S or T field
						curSorTField = curField;
					}
				}
				count++;
			}
		} catch (SQLException ex) {
			this.sMessage = new StringBuilder("Error retrieving result set ").append(ex.toString()).toString(); //$NON-NLS-1$
			// A -303 error stops the loop but is neither logged nor shown, and the method still
			// returns true, so processSP accepts the rows read so far as the model.
			if (ex.getErrorCode() == -303) {
				// Error -303 is not reported.
			} else
			{
				LogUtils.getInstance().writeTrace(this.sMessage, ex);
				if (ex instanceof SQLException)
					updateError(ClassicConstants.getFullSQLMessage(ex));
				else
					updateError(ex.getMessage());
				errorOccurred = true;
			}
		}
 
		return !errorOccurred;
	}

	/**
	 * Builds and runs the FDT stored procedure call. Returns null after reporting the error on the
	 * page. The stm argument is reassigned only locally, so the caller takes the statement from
	 * the returned result set to close it.
	 */
	private ResultSet getResultSet(IProgressMonitor monitor, CallableStatement stm) {

		monitor.setTaskName(Messages.AdabasWizardParmsPage_31);
		ResultSet rs = null;
		Connection conn = null;
		String statemen;

		// The call text is built from the field values as they stand before any retry.
		statemen = buildCallableStatement();
		/*-----------------------------------------------------------------------------
		 * Prepare the Adabas Stored Procedure for execution.
		 -----------------------------------------------------------------------------*/
		try {

			monitor.worked(100);

			// Uses the wizard's connection; the statement is not closed here, because the caller
			// closes it through the result set.
			conn = ((AdabasWizard)getWizard()).getConnection();

			stm = conn.prepareCall(statemen);
			stm.execute();

			monitor.worked(200);

			rs = stm.getResultSet();
			
			// return upon success
			return rs;

		}
		catch (SQLException ex){

			// Only this one error code triggers the single retry with an upper-cased view name;
			// every other SQL error is shown and yields null.
			if (ex.getErrorCode() == -7471625)
			{
				rs = retryResultSet(monitor, stm);
			}
			else
			{
				sMessage = Messages.AdabasWizardParmsPage_32 + ": "; //$NON-NLS-1$
				if (ex instanceof SQLException)
					sMessage += ClassicConstants.getFullSQLMessage(ex);				
				else
					sMessage += ex.getMessage();
				updateError(sMessage);
				rs = null;
			}
		}
		
		return rs;
	}
	
	private ResultSet retryResultSet(IProgressMonitor monitor, CallableStatement stm){
		/*-----------------------------------------------------------------------------
		 * Try again with the view name converted to upper case.
		 -----------------------------------------------------------------------------*/

		ResultSet rs = null;
		String origViewName = viewNameText.getText();
		// Upper-cases the view name in the control itself, which fires its modify listener: the
		// page is revalidated, the cached parse is cleared and the table name may be refilled. On
		// success the upper-cased name stays in the field.
		viewNameText.setText(origViewName.toUpperCase());

		monitor.setTaskName(Messages.AdabasWizardParmsPage_31);
		Connection conn = null;
		String statemen;

		statemen = buildCallableStatement();

		/*-----------------------------------------------------------------------------
		 * Prepare the Adabas Stored Procedure for execution.
		 -----------------------------------------------------------------------------*/
		try {

			monitor.worked(100);

			conn = ((AdabasWizard)getWizard()).getConnection();

			stm = conn.prepareCall(statemen);
			stm.execute();

			monitor.worked(200);

			rs = stm.getResultSet();
			
			// return upon success
			return rs;
		} catch (SQLException ex)  {
			
			// restore the original view name.
			viewNameText.setText(origViewName);

			// The original view name was put back just before this, firing the view name listener
			// again; the error is then shown and null returned.
			sMessage = Messages.AdabasWizardParmsPage_32 + ": "; //$NON-NLS-1$
			if (ex instanceof SQLException)
				sMessage += ClassicConstants.getFullSQLMessage(ex);				
			else
				sMessage += ex.getMessage();
			updateError(sMessage);
			rs = null;
		
		}
		return rs;
	}

	/**
	 * Builds the call text by splicing field values into the SQL: the view name and passwords are
	 * quoted, numbers go in unquoted, and an empty field becomes NULL. Example: view EMP'S,
	 * synonyms on, DBID 0, system file 6, no file number and no passwords gives CALL
	 * SYSCAC.DCUD_ADABAS_FDT('EMP''S',1,NULL,0,6,NULL,NULL); only the read password is passed,
	 * never the modify password.
	 */
	private String buildCallableStatement()	{
		
		final boolean bUseSynonyms = getUseSynonyms(); 

		String sViewName = null ; 
		String sFilePassword = null;
		String sPredictPassword = null;
		String sUseSynonyms = null;
		String sFileNumber = null;
		String sFileDBID = null;
		String sSystemFile = null;
		
		// Single quotes in the view name are doubled to keep the SQL literal intact
		if (viewNameText.getText().trim().length() > 0)
			sViewName = new StringBuilder("'").append(viewNameText.getText().trim().replace("'", "''")).append("'").toString();  //$NON-NLS-1$  //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
		else
			sViewName = "NULL"; //$NON-NLS-1$
			
		if (bUseSynonyms == true) 
			sUseSynonyms = new Integer(1).toString();
		else 
			sUseSynonyms = new Integer(0).toString();
								
		if (fileNumberText.getText().trim().length() > 0)
			sFileNumber = fileNumberText.getText().trim();
		else
			sFileNumber = "NULL"; //$NON-NLS-1$
		if (fileDBIDText.getText().trim().length() > 0)
			sFileDBID = fileDBIDText.getText().trim();
		else 
			sFileDBID = "NULL"; //$NON-NLS-1$
		if (systemFileText.getText().trim().length() > 0)
			sSystemFile = systemFileText.getText().trim();
		else
			sSystemFile = "NULL"; //$NON-NLS-1$
		// The encrypted hex form of the read password is quoted, not the typed text.
		if (fileReadPasswordText.getText().trim().length() > 0)
			sFilePassword = new StringBuilder("'").append(getFileReadPassword()).append("'").toString();//$NON-NLS-1$  //$NON-NLS-2$
		else
			sFilePassword = "NULL"; //$NON-NLS-1$
		if (predictPasswordText.getText().trim().length() > 0)
			sPredictPassword = new StringBuilder("'").append(getPredictPassword()).append("'").toString();  //$NON-NLS-1$ //$NON-NLS-2$
		else
			sPredictPassword = "NULL"; //$NON-NLS-1$
		
		StringBuffer buf = new StringBuffer();
		buf.append("CALL SYSCAC.DCUD_ADABAS_FDT("); //$NON-NLS-1$
		buf.append(sViewName + ',');
		buf.append(sUseSynonyms + ',');
		buf.append(sFileNumber + ',');
		buf.append(sFileDBID + ',');
		buf.append(sSystemFile + ',');
		buf.append(sFilePassword + ',');
		buf.append(sPredictPassword);
		buf.append(");"); //$NON-NLS-1$

		return buf.toString();

	}

	/**
	 * Moving on depends only on validation; the procedure runs in processSP, not here.
	 */
	public boolean canFlipToNextPage() {
		return isPageComplete();
	}

	protected boolean getUseSynonyms() {
		return useSynonymsCheckbox.getSelection();
	}

	protected String getLocalErrorMessage() {
		return sMessage;
	}

	/**
	 * Null until a parse returns rows; a later parse that returns no rows resets it to null.
	 */
	protected ClassicAdabasFile getClassicAdabasFile() {
		return adabasFile;
	}

	/**
	 * From the first row of the last parse that returned rows; 0 before any.
	 */
	protected int getFileDBID() {
		return iDbid;
	}

	/**
	 * A blank field yields ""; otherwise the trimmed text is returned encrypted to hex, so callers
	 * never receive the typed value.
	 */
	protected String getFileModifyPassword() {
		// Always encrypt the password
		if (fileModifyPasswordText.getText().trim().length() == 0)
			return ""; //$NON-NLS-1$
		return Encrypt.getEncryptPasswordHexValue(fileModifyPasswordText.getText().trim());
	}

	/**
	 * Same rule as the modify password; buildCallableStatement quotes this value as the file
	 * password argument.
	 */
	protected String getFileReadPassword() {
		// Always encrypt the password
		if (fileReadPasswordText.getText().trim().length() == 0)
			return ""; //$NON-NLS-1$
		return Encrypt.getEncryptPasswordHexValue(fileReadPasswordText.getText().trim());
	}

	/**
	 * Same rule again; this value becomes the PREDICT password argument of the call.
	 */
	protected String getPredictPassword() {
		// Always encrypt the password
		if (predictPasswordText.getText().trim().length() == 0)
			return ""; //$NON-NLS-1$
		return Encrypt.getEncryptPasswordHexValue(predictPasswordText.getText().trim());
	}

	protected int getFileNumber() {
		return iFileNumber;
	}

	protected String getComment() {
		return commentText.getText().trim();
	}

	protected Text getTableNameText() {
		return tableNameText;
	}
	
	protected Text getViewNameText() {
		return viewNameText;
	}
	
	public String getTableName() {
		return tableNameText.getText().trim();
	}
	
	
	/**
	 * Covers the case where createControl ran before the wizard had an options page, so processSP
	 * finds one once the page is shown.
	 */
	@Override
	public void setVisible(boolean visible) {
		// Look up the option page if it is not known yet.
		
		super.setVisible(visible);
		if (visible == true) {
			if (optionPage == null) {
				optionPage = ((AdabasWizard)getWizard()).getAdabasWizardOptionsPage();
			}
		}
	}
	
	/**
	 * Ignores the text passed in and checks both controls, so the rule fails only when the view
	 * name and the file number are both empty.
	 */
	class ViewNameFileNumValidationRule implements IValidationRule {
		public ValidationMessage validateText(String text) {
			if (viewNameText.getText().trim().length() == 0
					&& fileNumberText.getText().trim().length() == 0) {
				return new ValidationMessage(Messages.AdabasWizardParmsPage_15);
			}
			return null;
		}
	}

	/**
	 * An empty file number passes, leaving the either-or rule to demand one. Otherwise only digits
	 * pass and the value must be 1 to 5000, e.g. "0012" passes as 12 and "6000" fails; a parse
	 * failure would leave i at 0 and fail as well.
	 */
	class FileNumberValidationRule implements IValidationRule {
		public ValidationMessage validateText(String text) {
			String fileNumber = fileNumberText.getText().trim();

			if (fileNumber.length() > 0) {
				
				int i = 0;
				if (!fileNumber.matches("[0-9]+")) { //$NON-NLS-1$
					return new ValidationMessage(Messages.AdabasWizardParmsPage_20);
				}
				try {
					i = Integer.parseInt(fileNumber);
		    	} catch (Exception e) {}
		    		
		    	if (i < 1 || i > 5000) {	    		
		    		return new ValidationMessage(Messages.AdabasWizardParmsPage_20);
		    	}
			}
			return null;
		}
	}
	
	class PredictDictionaryValidationRule implements IValidationRule {
		/**
		 * The system file is required, and must be 1 to 5000, only when a view name is given.
		 */
		public ValidationMessage validateText(String text) {
			String predictDictionary = systemFileText.getText().trim();
			if (viewNameText.getText().trim().length() > 0 && 
				predictDictionary.length() == 0) {
				return new ValidationMessage(Messages.AdabasWizardParmsPage_16);
			}
			
			if (viewNameText.getText().trim().length() > 0 && predictDictionary.length() > 0) {
				int i = 0;
				if (!predictDictionary.matches("[0-9]+")) { //$NON-NLS-1$
					return new ValidationMessage(Messages.AdabasWizardParmsPage_17);
				}
				// Leading zeros are accepted, e.g. "0006" parses to 6 and passes; a parse failure
				// leaves i at 0, which is rejected.
				try {
					i = Integer.parseInt(predictDictionary);
		    	} catch (Exception e) {}
		    		
		    	if (i < 1 || i > 5000) {	    		
		    		return new ValidationMessage(Messages.AdabasWizardParmsPage_17);
		    	}
			}			
			return null;
		}
	}	
	
	/**
	 * Checked only when a view name is set: an empty DBID fails, and so does a value above 65535,
	 * e.g. 70000. There is no lower bound, so the default 0 passes.
	 */
	class FileDBIDValidationRule implements IValidationRule {
		public ValidationMessage validateText(String text) {
			if ((viewNameText.getText().trim().length() > 0) &&
				(fileDBIDText.getText().trim().length() == 0)) {
				return new ValidationMessage(Messages.AdabasWizardParmsPage_19);
			}
			else if ((viewNameText.getText().trim().length() > 0) && 
				(fileDBIDText.getText().trim().length() > 0)) {
				// Parsed without a guard; the five-character limit keeps the value at most 99999.
				int i = Integer.parseInt(fileDBIDText.getText().trim());
				if (i > 65535) {
					return new ValidationMessage(Messages.AdabasWizardParmsPage_18);
				}
			}
			return null;
		}
	}
	
	/**
	 * Cached by tableIsValid: once a name passes, this returns null until the modify listener
	 * clears the flag. The checks run in order: empty, then any blank, dot or dash (e.g. "A.B"
	 * fails), then a duplicate in the current schema; only a name passing all three is marked
	 * valid.
	 */
	class TableNameValidationRule implements IValidationRule {
		public ValidationMessage validateText(String text) {
			String table;
			
			if (tableIsValid) {
				return null;
			}
						
			table = tableNameText.getText().trim();
			if (table.length() == 0) {
				return new ValidationMessage(Messages.AdabasWizardParmsPage_21);
			}
			if ((table.lastIndexOf(' ') != -1) ||
				(table.lastIndexOf('.') != -1) ||
				(table.lastIndexOf('-') != -1)) {
				return new ValidationMessage(Messages.AdabasWizardParmsPage_23);
			}
			if (duplicateTable(table)) {
				return new ValidationMessage(Messages.AdabasWizardParmsPage_24);
			}
			tableIsValid = true;
			return null;
		}			
	}
}
