/*
 * Provides the shared page for naming a new table after a level-01 copybook element and for
 * deriving the table's capture and mapping settings from the wizard's first page. Each time the
 * page is shown, setVisible reads the schema and copybook elements from the first page and refills
 * the level combo through loadLevel. Choosing a level copies its name into the table field unless
 * the user has typed one. Each edit of the table field clears the cached result and revalidates
 * through the field handler, whose TableValidationRule checks the name. In CicsAndNativeVsamWizard
 * the VSAM and CICS VSAM pages copy their table name and level into each other.
 */
package com.ibm.datatools.db2.cac.ui.wizards;

import com.ibm.datatools.cac.cobol.parser.CopybookElement;
import com.ibm.datatools.cac.common.ControlDecorationHandler;
import com.ibm.datatools.cac.common.FieldHandler;
import com.ibm.datatools.cac.common.IValidationRule;
import com.ibm.datatools.db2.cac.internal.ui.util.Messages;
import com.ibm.datatools.cac.common.ValidationMessage;
import com.ibm.datatools.cac.common.WizardPageWithHelp;
import com.ibm.datatools.core.internal.ui.command.DataToolsCompositeTransactionalCommand;
import com.ibm.datatools.db2.cac.internal.ui.util.ClassicConstants;
import com.ibm.db.models.db2.DataCaptureType;
import com.ibm.db.models.db2.cac.CACDatabase;
import com.ibm.db.models.db2.cac.CACSchema;
import com.ibm.db.models.db2.cac.CACTable;
import com.ibm.db.models.db2.cac.MappingUsageType;

import java.util.Iterator;

import org.eclipse.datatools.connectivity.sqm.core.definition.DataModelElementFactory;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.emf.common.util.EList;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

/**
 * 
 * Custom Wizard Page that is based on the Table Wizard. For extending
 * 
 *
 */
public abstract class TableBaseWizardPage extends WizardPageWithHelp {

	/**
	 * Set in setVisible and read by setDataCapture, setMappingUsage and getMappingUsageType, so
	 * those methods need the page to have been shown first.
	 */
	protected TableCopybookWizardFirstPage firstPage;
	protected CACTable table = null;
	protected Text commentText;
	private CACSchema schema = null;
	private int dbmsType = 0;
	private Combo level01Combo;
	/**
	 * CopybookElement list taken from the first page's copybook tree; loadLevel and getLevelObject
	 * iterate it, so it must be set before either runs.
	 */
	private EList copybookObjects;
	private Text tableText;

	private String initModelName = null;
	/**
	 * Caches a passed TableValidationRule check; every edit of the table field resets it, so an
	 * unchanged name is not checked again.
	 */
	private boolean tableIsValid = false;
	/**
	 * True only while code, not the user, writes the table field, so the modify listener does not
	 * set userUpdated.
	 */
	private boolean levelIsUpdating = false;
	/**
	 * Once the user has typed a table name, level selections and loadLevel no longer overwrite it.
	 */
	private boolean userUpdated = false;
	
	
	/**
	 * Lets setVisible force the page incomplete on its first display only.
	 */
	private boolean firstTimeVisible = true;

	/**
	 * Constructor for TableBaseWizardPage.
	 * 
	 * @param pageName
	 */
	public TableBaseWizardPage(String pageName, int dbmsType, String helpId) {
		super(pageName, helpId);
		setPageComplete(false);
		this.dbmsType = dbmsType;
	}

	protected void createMainSection(Composite container) {

		// Validation stays off while the widgets are built; setVisible turns it back on.
		this.getFieldHandler().setForceFocus(false);
		this.getFieldHandler().suppressValidation(true);
		Label label = new Label(container, SWT.NONE);
		label.setText(Messages.TableBaseWizardPage_0);

		level01Combo = new Combo(container, SWT.DROP_DOWN | SWT.READ_ONLY);
		GridData gd = new GridData(GridData.FILL_HORIZONTAL);
		level01Combo.setLayoutData(gd);
		level01Combo.addSelectionListener(new SelectionListener() {
			public void widgetSelected(SelectionEvent e) {

				process01Level();
			}

			public void widgetDefaultSelected(SelectionEvent e) {
				process01Level();
			}
		});

		label = new Label(container, SWT.NONE);
		label.setText(Messages.TableBaseWizardPage_1);

		tableText = new Text(container, SWT.BORDER | SWT.SINGLE);

		gd = new GridData(GridData.FILL_HORIZONTAL);

		tableText.setLayoutData(gd);
		// Matches the 18-character truncation loadLevel applies to a level name.
		tableText.setTextLimit(18);

		// The required-field check and TableValidationRule both run when dialogChanged calls
		// validateInput.
		ControlDecorationHandler tableHandler = FieldHandler.createRequiredDecorator(this.getFieldHandler(),
				Messages.TableBaseWizardPage_3, tableText);
		tableHandler.addValidationRule(new TableValidationRule());

		tableText.addModifyListener(new ModifyListener() {
			public void modifyText(ModifyEvent e) {
				if (!levelIsUpdating) {
					userUpdated = true;
				}

				// Clearing the cache makes the rule check the new text instead of returning at
				// once.
				tableIsValid = false;

				ClassicConstants.validateTableName(tableText);

				dialogChanged();
			}
		});
	}

	/**
	 * Ignores its argument and reads getTableName. Checks run in order: empty, then any space, dot
	 * or hyphen, then a duplicate in this page's schema. For example "CUST-TAB" fails on the
	 * hyphen.
	 */
	class TableValidationRule implements IValidationRule {

		public ValidationMessage validateText(String text) {

			// No need to perform when table name does not change
			if (tableIsValid)
				return null;

			// Trimming makes an all-blank name count as empty.
			String table = getTableName().trim();
			if (table.length() == 0) { 
				return new ValidationMessage(Messages.TableBaseWizardPage_3);
			} else if (table.lastIndexOf(' ') != -1 || table.lastIndexOf('.') != -1 || table.lastIndexOf('-') != -1) {
				return new ValidationMessage(Messages.TableBaseWizardPage_4);
			} else if (duplicateTable(table)) {
				return new ValidationMessage(Messages.TableBaseWizardPage_5);
			} else {
				// On the VSAM page, a name that differs from the CICS page's name must also be
				// free in that page's schema, and is then copied into it. That copy fires the CICS
				// page's own modify listener.
				if (getWizard() instanceof CicsAndNativeVsamWizard && TableBaseWizardPage.this instanceof TableVSAMPage) {
					// table name from Cics page
					String sCicsTableName = ((CicsAndNativeVsamWizard) getWizard()).getCicsvsamPage().getTableName()
							.trim();
					// table name from VSAM page
					String sNativeTableName = getTableText().getText().trim();
					if (!sNativeTableName.equals(sCicsTableName)) {

						if (((CicsAndNativeVsamWizard) getWizard()).getCicsvsamPage().duplicateTable(table)) {
							return new ValidationMessage(Messages.TableBaseWizardPage_5);

						} else {
							((CicsAndNativeVsamWizard) getWizard()).getCicsvsamPage().getTableText()
									.setText(sNativeTableName);
						}

					}

				} else if (getWizard() instanceof CicsAndNativeVsamWizard && TableBaseWizardPage.this instanceof TableCICSVSAMPage) {
					// table name from VSAMS page
					String sNativeTableName = ((CicsAndNativeVsamWizard) getWizard()).getVsamPage().getTableName()
							.trim();
					// table name from CICS page
					String sCicsTableName = getTableText().getText().trim();
					if (!sNativeTableName.equals(sCicsTableName)) {

						if (((CicsAndNativeVsamWizard) getWizard()).getVsamPage().duplicateTable(table)) {
							return new ValidationMessage(Messages.TableBaseWizardPage_5);

						} else {
							((CicsAndNativeVsamWizard) getWizard()).getVsamPage().getTableText().setText(sCicsTableName);
						}

					}
				}

				// The name is cached as valid only after every check has passed.
				tableIsValid = true;
				return null;
			}
		}

	}

	/*
	 * Processes a selection in the level 01 combo
	 */
	protected void process01Level() {
		// The combo item is copied into the table field only until the user types a name. The flag
		// is set around the write so the modify listener does not count it as a user edit.
		if (!userUpdated) {
			int i = this.level01Combo.getSelectionIndex();
			if (i > -1) {
				levelIsUpdating = true;
				String levelSelection = this.level01Combo.getItem(i);
				this.tableText.setText(levelSelection);
				levelIsUpdating = false;
			}
		}
		// In the combined wizard, the level text on this page is copied to the sibling page
		// whenever the two differ.
		if (getWizard() instanceof CicsAndNativeVsamWizard) {
			Object obj = this;
			if (obj instanceof TableVSAMPage) {
				// update level01Combo from cics & VSAMS page
				String sCics01LevelName = ((CicsAndNativeVsamWizard) getWizard()).getCicsvsamPage().getLevel01Combo()
						.getText().trim();
				String sNative01LevelName = getLevel01Combo().getText().trim();
				if (!sNative01LevelName.equals(sCics01LevelName)) {
					((CicsAndNativeVsamWizard) getWizard()).getCicsvsamPage().getLevel01Combo()
							.setText(sNative01LevelName);
				}
			} else if (obj instanceof TableCICSVSAMPage) {
				// update level01Combo from cics & VSAMS page
				String sNative01LevelName = ((CicsAndNativeVsamWizard) getWizard()).getVsamPage().getLevel01Combo()
						.getText().trim();
				String sCics01LevelName = getLevel01Combo().getText().trim();
				if (!sNative01LevelName.equals(sCics01LevelName)) {
					((CicsAndNativeVsamWizard) getWizard()).getVsamPage().getLevel01Combo().setText(sCics01LevelName);

				}
			}
		}

	}

	protected void createCommentText(Composite container) {

		Label label = new Label(container, SWT.NONE);
		label.setText(Messages.TableBaseWizardPage_2);
		GridData gd = new GridData();
		gd.horizontalSpan = 2;
		label.setLayoutData(gd);

		commentText = new Text(container, SWT.BORDER | SWT.MULTI | SWT.WRAP | SWT.V_SCROLL | SWT.H_SCROLL);
		gd = new GridData(GridData.FILL_BOTH);
		gd.horizontalSpan = 2;
		gd.heightHint = 40;
		commentText.setLayoutData(gd);

		// Limits the table comment to 254 characters.
		commentText.setTextLimit(254);
	}

	/**
	 * Test as to whether the input is an integer.
	 * 
	 * @param str
	 * @return
	 */
	protected boolean isInteger(String str) {
		// For example "12" gives true, and "1.5" or "" give false because parseInt throws
		// NumberFormatException.
		try {
			Integer.parseInt(str);
			return true;
		} catch (NumberFormatException e) {
			return false;
		}
	}

	/**
	 * Method called when any change to the table fields is made. Calls parent
	 * to validate the entire dialog
	 */
	protected void dialogChanged() {
		// The page is complete only when every decorated field passes.
		setPageComplete(getFieldHandler().validateInput());
	}

	/**
	 * Dialog changed for fields that need a remove spaces then dialog changed
	 */
	protected void dialogChanged(Text text) {
		// Drops hyphens and spaces and upper-cases the rest, so "ab-c d" becomes "ABCD". The text
		// is rewritten only when it changes. The caret offset is put back afterwards. The rewrite
		// fires modify listeners again, but on that pass the text is already clean, so it is not
		// rewritten.
		String s = text.getText();
		StringBuffer sb = new StringBuffer();

		if (s.length() > 0) {
			for (int i = 0; i < s.length(); ++i) {
				if (s.charAt(i) != '-' && s.charAt(i) != ' ')
					sb.append(s.charAt(i));
			}

			if (!s.equals(sb.toString().toUpperCase())) {
				int i = text.getCaretPosition();
				text.setText(sb.toString().trim().toUpperCase());
				text.setSelection(i);
			}
		}
		dialogChanged();
	}

	/**
	 * Case-sensitive exact match against the schema's table names; with no schema set, nothing
	 * counts as a duplicate.
	 */
	protected boolean duplicateTable(String tbl) {
		if (schema != null) {
			EList tables = schema.getTables();
			Iterator it = tables.iterator();

			while (it.hasNext()) {
				Table t = (Table) it.next();

				if (t.getName().equals(tbl)) {
					return true;
				}
			}
		}
		return false;
	}

	protected void updateMessage(String message) {
		setMessage(message);
		setErrorMessage(null);
		setPageComplete(message == null);
	}

	protected void updateError(String error) {
		setMessage(null);
		setErrorMessage(error);
		setPageComplete(error == null);
	}

	public void setVisible(boolean visible) {
		// Validation is off while the schema and level list are reloaded, so half-loaded fields
		// raise no errors.
		this.getFieldHandler().suppressValidation(true);
		if (visible) {
			Object obj = this.getPreviousPage();
			if (this.getWizard() instanceof CicsAndNativeVsamWizard) {
				CicsAndNativeVsamWizardFirstPage page = ((CicsAndNativeVsamWizard) this.getWizard()).getFirstPage();
				this.firstPage = page;
				// Shown after the combined first page, the page uses the CICS schema. Shown after
				// the CICS VSAM table page, it uses the native schema and reloads the levels at
				// once.
				if (obj instanceof CicsAndNativeVsamWizardFirstPage) {
					schema = page.getCicsSelectedSchema();
				}
				if (obj instanceof TableCICSVSAMPage) {
					schema = page.getNativeSelectedSchema();
					copybookObjects = page.getCopybookTree().getCopybookObjects();
					loadLevel();
				}
			} else {
				// Outside the combined wizard, the previous page must be a
				// TableCopybookWizardFirstPage, or the cast fails.
				this.firstPage = (TableCopybookWizardFirstPage) this.getPreviousPage();
				schema = firstPage.getSelectedSchema();
			}
			// Levels are reloaded only when the copybook changed, and the flag is then cleared, so
			// moving back and forth keeps the user's selection.
			if (firstPage.isCopybookChanged()) {
				copybookObjects = firstPage.getCopybookTree().getCopybookObjects();
				loadLevel();
				firstPage.setCopybookChanged(false);
			}
		}

		getFieldHandler().suppressValidation(false);
		if (firstTimeVisible) {
			// Forces the first display incomplete even if the fields would already validate.
			setPageComplete(false);
			firstTimeVisible = false;
		}
		super.setVisible(visible);
	}

	protected void setDataCapture(CACTable table) {
		// Change capture on the first page maps to CHANGES; anything else maps to NONE.
		if (firstPage.isTableDataCapture()) {
			table.setDataCapture(DataCaptureType.CHANGES_LITERAL);
		} else {
			table.setDataCapture(DataCaptureType.NONE_LITERAL);
		}
	}

	/**
	 * Returns table.
	 * 
	 * @return CACTable
	 */
	public CACTable getTable() {
		return table;
	}

	/**
	 * Set table
	 * 
	 * @param table
	 */
	public void setTable(CACTable table) {
		this.table = table;
	}

	/**
	 * Returns comment.
	 * 
	 * @return String
	 */
	public String getComment() {
		return commentText.getText();
	}

	/**
	 * Method to indicate whether the page is complete.
	 */
	public boolean canFlipToNextPage() {
		return isPageComplete();
	}

	/**
	 * Implemented by each table page to add its own table to the given command.
	 */
	abstract DataToolsCompositeTransactionalCommand performFinish(DataToolsCompositeTransactionalCommand command,
			DataModelElementFactory elementFactory, CACDatabase database1, CACSchema schema1);

	public String getTableName() {
		return tableText.getText();
	}

	public int getDbmsType() {
		return dbmsType;
	}
	
	private void loadLevel(){
		
		
		// Rebuilds the combo from copybookObjects and selects the first entry. The table field is
		// prefilled only if the user has not typed, the field is empty and the name is not a
		// duplicate. A 20-character level name is cut to its first 18 characters.
		this.level01Combo.removeAll();
		
		
		// populate Level01 list
				Iterator i = copybookObjects.iterator();
				while (i.hasNext()) {
					CopybookElement c = (CopybookElement) i.next();
					level01Combo.add(c.getName());
				}
				

				level01Combo.select(0);

				if (!userUpdated && level01Combo.getItemCount() > 0) {
					levelIsUpdating = true;

					String level = level01Combo.getItem(0);

					// only 18 characters are permitted as table name
					
					if (level.length() > 18)
						level = level.substring(0, 18);

					
					if (!duplicateTable(level)) {
						if (tableText.getText().equals("")) {
                            tableText.setText(level);
                    
                            
						}
					}

					levelIsUpdating = false;
				}

		
	}
	
	/**
	 * Matches the combo text against each element name with hyphens turned into underscores, so
	 * element "CUST-REC" matches "CUST_REC". Returns null when nothing matches.
	 */
	public CopybookElement getLevelObject(){
		
		Iterator i = copybookObjects.iterator();
		CopybookElement c = null;
		String cStr = null;
		String level = level01Combo.getText();
		while (i.hasNext()) {
			c = (CopybookElement) i.next();
			cStr = c.getElementName().replace('-', '_');
			
			if ( cStr.equals(level)){
				return c;
			} 
		}
		return null;
	}
	
	
	
	protected void setMappingUsage(CACTable table) {
		// Table data capture takes precedence, then query update; otherwise the table is
		// read-only.
		if (firstPage.isTableDataCapture()) {
			table.setMappingUsage(MappingUsageType.CHANGE_CAPTURE_LITERAL);
		} else {
			if (firstPage.isQueryUpdate()) {
				table.setMappingUsage(MappingUsageType.UPDATE_LITERAL);
			} else {
				table.setMappingUsage(MappingUsageType.READ_ONLY_LITERAL);
			}
		}
	}
	
	
	/**
	 * Same precedence as setMappingUsage as a number, but the first test reads isDataCapture, not
	 * isTableDataCapture.
	 */
	public int getMappingUsageType() {
		
		// 3 = change capture, 1 = update, 0 = read only
		int mappingUsage = 0;
		if (firstPage.isDataCapture()) {			
			mappingUsage = 3;
		} else {
			if (firstPage.isQueryUpdate()) {				
				mappingUsage = 1;
			} else {				
				mappingUsage = 0;
			}
		}
		return mappingUsage;
	}

	public Text getCommentText() {
		return commentText;
	}

	public Combo getLevel01Combo() {
		return level01Combo;
	}

	public Text getTableText() {
		return tableText;
	}

}
