/*
 * Builds the wizard page that collects the Datacom table settings: the record name, the
 * status/version and the access name. When the wizard finishes, the page turns them into a
 * CACDatacomTable. createControl lays out the three fields in a two-column grid below the shared
 * main section and gives each one a required-field decorator and a validation rule. Every edit is
 * sent to dialogChanged. The three inner rules read the widgets directly and ignore their text
 * argument. performFinish is called by the owning TableFromCopybookWizard, which must host this
 * page, and keeps the created table with setTable so the wizard can read it back.
 */
package com.ibm.datatools.db2.cac.ui.wizards;

import com.ibm.datatools.cac.common.ControlDecorationHandler;
import com.ibm.datatools.cac.common.FieldHandler;
import com.ibm.datatools.cac.common.IValidationRule;
import com.ibm.datatools.db2.cac.internal.ui.util.Messages;
import com.ibm.datatools.cac.common.ValidationMessage;
import com.ibm.datatools.core.internal.ui.command.AddCommand;
import com.ibm.datatools.core.internal.ui.command.DataToolsCompositeTransactionalCommand;
import com.ibm.db.models.db2.cac.CACDatabase;
import com.ibm.db.models.db2.cac.CACDatacomTable;
import com.ibm.db.models.db2.cac.CACModelPackage;
import com.ibm.db.models.db2.cac.CACSchema;
import com.ibm.db.models.db2.cac.DBMSType;

import org.eclipse.datatools.connectivity.sqm.core.definition.DataModelElementFactory;
import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaPackage;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

public class TableDatacomPage extends TableBaseWizardPage{
	private Text recordText;
	private Combo versionCombo;
	private Text accessText;
	
	/**
	 * Held in a field so the listener can detach and reattach itself while it rewrites the text;
	 * otherwise its own setText would fire modifyText again and recurse.
	 */
	private ModifyListener recordEntityModifyListener = null;
	
	public TableDatacomPage(int type, String id){
		super("TableDatacomPage", type, id); //$NON-NLS-1$
		setTitle(NLS.bind(Messages.TableFromWizard_0,
				new Object[] { Messages.TableDatacomPage_0 }));
		setDescription(Messages.TableDatacomPage_1);
	}
	
	public void createControl(Composite parent) {
		Composite container = new Composite(parent, SWT.NONE);
		GridLayout layout = new GridLayout();
		container.setLayout(layout);
		layout.numColumns = 2;
		layout.verticalSpacing = 9;
		layout.marginRight += 16;
		
		super.createMainSection(container);
		
		// Keeps the record name trimmed and upper case while the user types
		recordEntityModifyListener = new ModifyListener() {
			public void modifyText(ModifyEvent e) {
				String s = recordText.getText();
				if(s.length() > 0) {
					// The caret position is saved before the text is replaced and restored
					// afterwards, so typing continues where it was.
					int position = recordText.getCaretPosition();
					recordText.removeModifyListener(recordEntityModifyListener);
					recordText.setText(s.trim().toUpperCase());
					recordText.setSelection(position);
					recordText.addModifyListener(recordEntityModifyListener);
				}
				// Reached for an empty field too, so clearing the record name still triggers the
				// page's change handling.
				dialogChanged();
			}
		};
		
		Label label = new Label(container, SWT.NULL);
		label.setText(Messages.TableDatacomPage_3);
		
		recordText = new Text(container, SWT.SINGLE|SWT.BORDER);
		recordText.setTextLimit(32);
		GridData gd = new GridData(GridData.FILL_HORIZONTAL);
		recordText.setLayoutData(gd);
		// Marks the field as required; the rule added below supplies the character checks.
		ControlDecorationHandler recordHandler = FieldHandler.createRequiredDecorator(
				getFieldHandler(),
				Messages.TableDatacomPage_6,
				recordText);
		recordHandler.addValidationRule(new RecordTextValidationRule());
		recordText.addModifyListener(recordEntityModifyListener);
		
		label = new Label(container, SWT.NULL);
		label.setText(Messages.TableDatacomPage_4);
		versionCombo= new Combo(container,SWT.DROP_DOWN);
		// Four characters fit every value the version rule accepts: PROD, TEST, HIST, or a letter
		// followed by three digits.
		versionCombo.setTextLimit(4);
		versionCombo.add("PROD");
		versionCombo.add("TEST");
		versionCombo.add("HIST");
		gd = new GridData(GridData.FILL_HORIZONTAL);
		versionCombo.setLayoutData(gd);
		ControlDecorationHandler versionHandler = FieldHandler.createRequiredDecorator(
				getFieldHandler(),
				Messages.TableDatacomPage_8,
				versionCombo);
		versionHandler.addValidationRule(new StatusVersionValidationRule());
		
		// Typed text raises modify events and picks from the list raise selection events; both go
		// to dialogChanged, so either way of entering a version is checked.
		versionCombo.addModifyListener(new ModifyListener(){
			public void modifyText(ModifyEvent e){
				dialogChanged();
			}
		});
		
		versionCombo.addSelectionListener(new SelectionListener(){
			public void widgetSelected(SelectionEvent e){
				dialogChanged();
			}
			public void widgetDefaultSelected(SelectionEvent e){
				dialogChanged();
			}
		});
		
		label = new Label(container, SWT.NULL);
		label.setText(Messages.TableDatacomPage_5);
		
		accessText = new Text(container, SWT.SINGLE | SWT.BORDER);
		accessText.setTextLimit(8);
		gd = new GridData(GridData.FILL_HORIZONTAL);
		accessText.setLayoutData(gd);
		ControlDecorationHandler accessHandler = FieldHandler.createRequiredDecorator(
				getFieldHandler(),
				Messages.TableDatacomPage_13,
				accessText);
		accessHandler.addValidationRule(new URTValidationRule());
		accessText.addModifyListener(new ModifyListener(){
			public void modifyText(ModifyEvent e){
				dialogChanged(accessText);
			}
		});
		
		createCommentText(container);
		
		recordText.setFocus();
		
		// Validation is switched on only after every field and rule exists, and the page starts
		// incomplete so the wizard cannot move on before valid input arrives.
		getFieldHandler().suppressValidation(false);
		setControl(container);
		setPageComplete(false);
	}
	
	/**
	 * Returns whether text is one of the list entries and, as a side effect, selects that entry;
	 * StatusVersionValidationRule relies on this so that a typed PROD, TEST or HIST counts as a
	 * list choice.
	 */
	private boolean matchingSchemaFound(String text){
		int foundIndex = versionCombo.indexOf(text);
		if (foundIndex > -1) {
			versionCombo.select(foundIndex);
		}
		if (foundIndex > -1)
			return true;
		return false;
	}
	
	public DataToolsCompositeTransactionalCommand performFinish(
			DataToolsCompositeTransactionalCommand cmd,
			DataModelElementFactory factory,CACDatabase database,CACSchema schema){
		String remark = getComment();
		if (remark == null)
			remark = ""; //$NON-NLS-1$
		CACDatacomTable table = (CACDatacomTable) factory.create(CACModelPackage.eINSTANCE
				.getCACDatacomTable());
		table.setName(getTableName());
		table.setDbmsType(DBMSType.CA_DATACOM_LITERAL);
		
		// Data capture and mapping usage are filled in by the shared base page.
		setDataCapture(table);
		setMappingUsage(table);
		
		// Record and access names are trimmed and upper-cased again here, so the model holds the
		// form the rules checked; the version is only upper-cased.
		table.setDatacomTableName(recordText.getText().trim().toUpperCase());
		table.setStatusVersion(versionCombo.getText().toUpperCase());
		table.setUrtName(accessText.getText().trim().toUpperCase());
		table.setDescription(remark);
		// The file reference comes from the wizard's first page, and the cast requires this page
		// to be hosted by a TableFromCopybookWizard.
		table.setFileReference(((TableFromCopybookWizard)getWizard()).getFirstPage().getFileReference());
		// The table is only added to the schema when the composed command is executed; the model
		// is not changed here.
		cmd.compose(new AddCommand("",schema,  //$NON-NLS-1$
				SQLSchemaPackage.eINSTANCE.getSchema_Tables(), table));
		
		// Kept so the wizard can fetch it with getTable for the summary page and the optional
		// view.
		setTable(table);
		return cmd;
	}
	
	class RecordTextValidationRule implements IValidationRule{
		
		/**
		 * Upper-case letters and digits are allowed anywhere, and so are - _ $ @ # and the 0xa2
		 * character, but none of these may start the name and - may not end it. The position check
		 * runs only when such a character is found. For example AB-1 passes, while -AB and AB-
		 * fail with TableDatacomPage_9, as does any lower-case letter.
		 */
		public ValidationMessage validateText(String text){
			String sRecordName = recordText.getText().trim();
			if (sRecordName.length() == 0)
				return new ValidationMessage(Messages.TableDatacomPage_6);
			else{
				for (int i = 0; i < sRecordName.length(); i++){
					if (!Character.isUpperCase(sRecordName.charAt(i)) && 
							!Character.isDigit(sRecordName.charAt(i))){
						if (!(sRecordName.charAt(i) == '-' || sRecordName.charAt(i) == '_' || sRecordName.charAt(i) == '$' || 
							sRecordName.charAt(i) == 0xa2 || sRecordName.charAt(i) == '@' || sRecordName.charAt(i) == '#'))
							return new ValidationMessage(Messages.TableDatacomPage_9);
						else if (sRecordName.charAt(0) == '-' || sRecordName.charAt(sRecordName.length() - 1) == '-' || 
							sRecordName.charAt(0) == '_' || sRecordName.charAt(0) == '$' || 
							sRecordName.charAt(0) == 0xa2 || sRecordName.charAt(0) == '@' || sRecordName.charAt(0) == '#')
							return new ValidationMessage(Messages.TableDatacomPage_9);
					}
				}
			}
			
			return null; // no error
		}
		
	}
	
	class StatusVersionValidationRule implements IValidationRule{
		/**
		 * Empty text fails. A value picked from the list goes straight to the punctuation check.
		 * Typed text must be T plus three digits above zero, H plus three digits up to 997, or one
		 * of the list entries. For example T000 and H998 fail with TableDatacomPage_11, while T001
		 * and H997 pass. Any value that still contains a space, period or hyphen fails with
		 * TableDatacomPage_12.
		 */
		public ValidationMessage validateText(String text){
			String sVesion = versionCombo.getText().toUpperCase().trim();
			int iValue;
			if (sVesion.length() == 0)
				return new ValidationMessage(Messages.TableDatacomPage_8);
			else{
				if (versionCombo.getSelectionIndex() == -1){
					boolean validFormat = false;
					if (sVesion.length() == 4 && (sVesion.substring(0, 1).equals("T") || sVesion.substring(0, 1).equals("H")) && 
							isInteger(sVesion.substring(1, 2)) && isInteger(sVesion.substring(2, 3)) && isInteger(sVesion.substring(3))){
						// Parses the three digits after the letter, so T010 gives 10.
						iValue = Integer.parseInt(sVesion.substring(1, sVesion.length()));
						if (sVesion.substring(0, 1).equals("T")){
							if (iValue > 0)
								validFormat = true;
						}
						else{
							if (sVesion.substring(0, 1).equals("H")){
								if (iValue <= 997)
									validFormat = true;
							}
						}
					}
					
					if (!validFormat)
						if (!matchingSchemaFound(sVesion))
							return new ValidationMessage(Messages.TableDatacomPage_11);
				}
			}
			
			if (sVesion.lastIndexOf(' ') == -1 && sVesion.lastIndexOf('.') == -1 && sVesion.lastIndexOf('-') == -1)
				return null;
			
			return new ValidationMessage(Messages.TableDatacomPage_12);
		}
		
	}
	
	class URTValidationRule implements IValidationRule{
		/**
		 * The access name must be non-empty, must not start with a digit, and may contain only
		 * letters, digits, period, $, @ and #; every failure reports TableDatacomPage_13. For
		 * example A.B$1 passes and 1ABC fails. Lower-case letters pass here and are upper-cased in
		 * performFinish.
		 */
		public ValidationMessage validateText(String text){
			if (accessText.getText().trim().length() == 0)
				return new ValidationMessage(Messages.TableDatacomPage_13);
			else{
				String sAccessText = accessText.getText().trim();
				if (Character.isDigit(sAccessText.charAt(0)))
					return new ValidationMessage(Messages.TableDatacomPage_13);
					
				for (int i = 0; i < sAccessText.length(); i++){
					if (!Character.isLetterOrDigit(sAccessText.charAt(i)) && sAccessText.charAt(i) != '.' && 
							sAccessText.charAt(i) != '$' && sAccessText.charAt(i) != '@' && sAccessText.charAt(i) != '#')
						return new ValidationMessage(Messages.TableDatacomPage_13);
				}
			}
			return null;
		}
	}
}
