/*
 * Lets the user edit an existing IDMS-mapped table: its name, a chain of up to ten record rows
 * (each later row reached through an IDMS set) with optional aliases, and a VSAM dataset type when
 * the first record needs one. setRecordNames must be called, and createControl must have built the
 * widgets, before initIDMSControl loads the schema's record names and selects rows from the
 * table's current path. After that, changing a row's combo runs updateWidgetEnablements, which
 * refills the next row through resetRecordCombo and clears the rows after it. Validation rules
 * attached as field decorators decide page completion. buildIDMSPath turns the rows into a linked
 * CACIDMSPath chain, and performFinish composes set commands that write it and the earlier pages'
 * values onto the table.
 */
package com.ibm.datatools.db2.cac.ui.wizards.idms;

import com.ibm.datatools.cac.common.ControlDecorationHandler;
import com.ibm.datatools.cac.common.FieldHandler;
import com.ibm.datatools.cac.common.IValidationRule;
import com.ibm.datatools.db2.cac.internal.ui.util.Messages;
import com.ibm.datatools.cac.common.ValidationMessage;
import com.ibm.datatools.cac.common.WizardPageWithHelp;
import com.ibm.datatools.cac.models.idms.classicIDMS.CACidmsRecord;
import com.ibm.datatools.cac.models.idms.classicIDMS.CACidmsSchema;
import com.ibm.datatools.cac.models.idms.classicIDMS.CACidmsSet;
import com.ibm.datatools.cac.models.idms.classicIDMS.LocationModeType;
import com.ibm.datatools.core.internal.ui.command.DataToolsCompositeTransactionalCommand;
import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.db.models.db2.DataCaptureType;
import com.ibm.db.models.db2.cac.CACIDMSPath;
import com.ibm.db.models.db2.cac.CACIDMSTable;
import com.ibm.db.models.db2.cac.CACModelPackage;
import com.ibm.db.models.db2.cac.CACSchema;
import com.ibm.db.models.db2.cac.MappingUsageType;
import com.ibm.db.models.db2.cac.VsamDataSetType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import org.eclipse.datatools.connectivity.sqm.core.definition.DataModelElementFactory;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.KeyListener;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

public class ModifyIDMSTableWizardThirdPage extends WizardPageWithHelp 
{
	/**
	 * One combo per path row. Row 0 lists bare record names; rows 1 to 9 list entries built by
	 * formatName, or bare non-VSAM names when that row's no-set checkbox is checked.
	 */
	private Combo[] recordAndSet = new Combo[10];
	/**
	 * Kept so each row's listener can be detached while items or selections are changed in code,
	 * which stops those changes from starting another enablement pass.
	 */
	private ModifyListener[]  recordListeners = new ModifyListener[10];
	/**
	 * For rows 1 to 9, records[i] and recordSets[i] run in step with the items of recordAndSet[i],
	 * so combo index k maps to the record and set at index k. Row 0 gets neither vector, because
	 * createSet starts at row 1.
	 */
	private Vector[] records = new Vector[10];
	private Vector[]  recordSets = new Vector[10];
	private Text[] aliasNames = new Text[10];
	private Label noSetLabel = null;
	/**
	 * Index 0 is never created, so noSetCheckbox[0] stays null and every access guards against row
	 * 0.
	 */
	private Button[] noSetCheckbox = new Button[10];
	/**
	 * Index of the row most recently refilled by updateWidgetEnablements, or 999 once the last row
	 * has changed.
	 */
	private int currentRow = 0;
	/**
	 * Usage flags copied from the second page each time this page is shown.
	 */
	private boolean insertOnly = false, queryUpdate = false, queryOnly = false, dataCapture = false;
	/**
	 * Set by initIDMSControl when a different schema is loaded; setVisibleNoSet uses it up by
	 * clearing rows 1 to 9 once and then resetting it.
	 */
	private boolean bUpdateControls = false;
	private CACSchema schema = null;
	private Text tableNameText = null;
	private Button rrdsButton = null, ksdsButton = null, esdsButton = null;
	private Group vsamGroup = null;
	private CACidmsSchema cacIdmsSchema = null;
	/**
	 * Caches a passed table-name check so TableNameValidationRule can return early; every edit of
	 * the name resets it.
	 */
	private boolean tableIsValid = false;
	
	/**
	 * Maps record names to CACidmsRecord objects. Every name shown in row 0 must be a key, or the
	 * lookups in isNotVsamRecordd and processVsamRecordSelection dereference null.
	 */
	private Hashtable  hRecordNames = null;
	private boolean tableNameModified = false;
	/**
	 * Sorted names of all records, for row 0; the second array holds only records whose location
	 * mode is neither VSAM nor VSAM CALC, for rows whose no-set checkbox is checked.
	 */
	private String[] sRecordArray = null;
	private String[] sNonVsamRecordArray = null;
	/**
	 * Head of the path chain built by buildIDMSPath; performFinish writes whatever it holds onto
	 * the table.
	 */
	private CACIDMSPath cacIdmsPath = null;
	/**
	 * Dataset type for a VSAM first record. It is null when none applies, or when KSDS or ESDS is
	 * offered and neither has been picked yet.
	 */
	private VsamDataSetType vsamDataSetValue = null;
	private CACIDMSTable idmsTable = null;

	private static final String NONE = "_NONE_";
	/**
	 * Enforced twice: as the text limit of the name field and again in TableNameValidationRule.
	 */
	private static final int MAX_TABLENAME_LENGTH = 18;

	private Label title2;
	private Label title3;
	
	public ModifyIDMSTableWizardThirdPage(String pageName, CACIDMSTable table) 
	{
		// Only stores the table and sets the title; no widgets exist until createControl runs.
		super(pageName, "mod_caidms_tbl");
		idmsTable = table;
		setThirdPageDescription();
	}

	/**
	 * Builds three parts stacked in one column: the table-name row, the ten-row record grid, and
	 * the VSAM radio group. Rows 1 to 9 and the VSAM buttons start disabled and are enabled later
	 * by the selection logic.
	 */
	public void createControl(Composite parent) 
	{
		getFieldHandler().setForceFocus(false);
		Composite container = new Composite(parent, SWT.NULL);
		GridLayout layout = new GridLayout();
		layout.numColumns = 1;
		layout.marginRight+=16;
		container.setLayout(layout);

		Composite container1 = new Composite(container, SWT.NULL);
		GridData gd = new GridData(GridData.FILL_HORIZONTAL);
		GridLayout gl = new GridLayout();
		gl.numColumns = 2;
		container1.setLayout(gl);
		container1.setLayoutData(gd);

		Label label = new Label(container1, SWT.NULL);
		label.setText(Messages.ModifyIDMSTableWizardThirdPage_0);		
		tableNameText = new Text(container1, SWT.BORDER | SWT.SINGLE);
		gd = new GridData(GridData.FILL_HORIZONTAL);
		tableNameText.setLayoutData(gd);
		tableNameText.setTextLimit(MAX_TABLENAME_LENGTH);
		// Create a decorator for this control
		ControlDecorationHandler tableNameHandler = FieldHandler.createRequiredDecorator(
			getFieldHandler(), Messages.TableIDMSWizardThirdPage_13, tableNameText);
		tableNameHandler.addValidationRule(new TableNameValidationRule());
		
		// Clearing tableIsValid forces the name rule to run in full again. dialogChanged may
		// rewrite the text, which fires this listener once more with text that is already
		// normalized.
		tableNameText.addModifyListener(new ModifyListener() 
		{
			public void modifyText(ModifyEvent e) 
			{
				tableIsValid = false;
				dialogChanged(tableNameText);
				setPageComplete(getFieldHandler().validateInput());
			}
		});

		// Once the name has passed validation, any key press marks it as changed by the user;
		// clearControls resets the mark.
		tableNameText.addKeyListener(new KeyListener() 
		{
			public void keyPressed(KeyEvent e) 
			{
				if (tableIsValid)
					tableNameModified = true;
			}
			public void keyReleased(KeyEvent e) {}
		});

		Group group = new Group(container, SWT.NULL);
		gd = new GridData(GridData.FILL_HORIZONTAL);
		gl = new GridLayout();
		// Nine equal columns: each row takes one cell for the checkbox, five for the combo and
		// three for the alias, matching the header labels' spans of 1, 5 and 3.
		gl.numColumns = 9;
		gl.makeColumnsEqualWidth = true;
		group.setLayout(gl);
		group.setLayoutData(gd);
		group.setText(Messages.ModifyIDMSTableWizardThirdPage_1);
		group.setFont(container.getFont());

		noSetLabel = new Label(group, SWT.NULL);
		noSetLabel.setText(Messages.ModifyIDMSTableWizardThirdPage_2);
		gd = new GridData(GridData.HORIZONTAL_ALIGN_CENTER);
		noSetLabel.setLayoutData(gd);
		noSetLabel.setEnabled(true);

		title2 = new Label(group, SWT.NULL);
		title2.setText(Messages.ModifyIDMSTableWizardThirdPage_3);
		gd = new GridData(GridData.FILL_HORIZONTAL);
		gd.horizontalSpan = 5;
		title2.setLayoutData(gd);
		title2.setEnabled(true);

		title3 = new Label(group, SWT.NULL);
		title3.setText(Messages.ModifyIDMSTableWizardThirdPage_4);
		gd = new GridData(GridData.FILL_HORIZONTAL);
		gd.horizontalSpan = 3;
		title3.setLayoutData(gd);
		title3.setEnabled(true);
				
		// Row 0 has no no-set checkbox, so this empty label fills that column and keeps the combo
		// and alias in columns 2 to 9.
		Label placeholder = new Label(group, SWT.NULL);
		gd = new GridData();
		placeholder.setLayoutData(gd);

		// Row 0 is the only combo left enabled from the start; it is filled later by
		// resetRecordCombo(0) in initIDMSControl.
		recordAndSet[0] = new Combo(group, SWT.BORDER | SWT.READ_ONLY | SWT.DROP_DOWN);
		gd = new GridData(GridData.FILL_HORIZONTAL);
		gd.horizontalSpan = 5;
		recordAndSet[0].setLayoutData(gd);
		recordListeners[0] = new ModifyListener() 
		{
			public void modifyText(ModifyEvent e) 
			{
				updateWidgetEnablements(0);
			}
		};
		recordAndSet[0].addModifyListener(recordListeners[0]);

		aliasNames[0] = new Text(group, SWT.BORDER | SWT.SINGLE);
		gd = new GridData(GridData.FILL_HORIZONTAL);
		gd.horizontalSpan = 3;
		aliasNames[0].setLayoutData(gd);
		aliasNames[0].setTextLimit(18);
		aliasNames[0].addModifyListener(new ModifyListener() 
		{
			public void modifyText(ModifyEvent e) 
			{
				dialogChanged(aliasNames[0]);
				setPageComplete(getFieldHandler().validateInput());
			}
		});		
		
		// Create the new IDMS set control rows		
		for (int i = 1; i < 10; i++)
		{
			createSet(group, i);
		}
		// A single decorator on the whole group runs AliasValidationRule, which checks all ten
		// rows together rather than one field.
		FieldHandler.createDecorator(getFieldHandler(), Messages.TableIDMSWizardThirdPageSpecifyAlias, 
			group, new AliasValidationRule());
		vsamGroup = new Group(container, SWT.NULL);
		gd = new GridData(GridData.FILL_HORIZONTAL);
		gl = new GridLayout();
		gl.numColumns = 3;
		gl.makeColumnsEqualWidth = true;
		vsamGroup.setLayout(gl);
		vsamGroup.setLayoutData(gd);
		vsamGroup.setText(Messages.ModifyIDMSTableWizardThirdPage_5);
		// Stays disabled until processVsamRecordSelection finds a VSAM record in row 0.
		vsamGroup.setEnabled(false);
		vsamGroup.setFont(container.getFont());
		
		rrdsButton = new Button(vsamGroup, SWT.RADIO | SWT.LEFT);
		gd = new GridData(GridData.FILL_HORIZONTAL);
		rrdsButton.setLayoutData(gd);
		rrdsButton.setText(Messages.ModifyIDMSTableWizardThirdPage_6);
		rrdsButton.setFont(container.getFont());
		rrdsButton.setEnabled(false);
		rrdsButton.addSelectionListener(new SelectionAdapter()
		{
			public void widgetSelected(SelectionEvent e)
			{
				// Each radio stores its dataset type at once, so VsamGroupValidationRule and
				// performFinish see the choice without reading the buttons.
				vsamDataSetValue = VsamDataSetType.RRDS_LITERAL;
				setPageComplete(getFieldHandler().validateInput());				
			}
		});		

		ksdsButton = new Button(vsamGroup, SWT.RADIO | SWT.LEFT);
		gd = new GridData(GridData.FILL_HORIZONTAL);
		ksdsButton.setLayoutData(gd);
		ksdsButton.setText(Messages.ModifyIDMSTableWizardThirdPage_7);
		ksdsButton.setFont(container.getFont());
		ksdsButton.setEnabled(false);
		ksdsButton.addSelectionListener(new SelectionAdapter()
		{
			public void widgetSelected(SelectionEvent e)
			{
				vsamDataSetValue = VsamDataSetType.KSDS_LITERAL;
				setPageComplete(getFieldHandler().validateInput());
			}
		});

		esdsButton = new Button(vsamGroup, SWT.RADIO | SWT.LEFT);
		gd = new GridData(GridData.FILL_HORIZONTAL);
		esdsButton.setLayoutData(gd);
		esdsButton.setText(Messages.ModifyIDMSTableWizardThirdPage_8);
		esdsButton.setFont(container.getFont());
		esdsButton.setEnabled(false);
		esdsButton.addSelectionListener(new SelectionAdapter()
		{
			public void widgetSelected(SelectionEvent e)
			{
				vsamDataSetValue = VsamDataSetType.ESDS_LITERAL;
				setPageComplete(getFieldHandler().validateInput());
			}
		});
		FieldHandler.createDecorator(getFieldHandler(), Messages.TableIDMSWizardThirdPage_18, vsamGroup, new VsamGroupValidationRule());
		setControl(container);
	}
	
	/**
	 *	Enable / disable controls upon user selection/deselection
	 */
	protected void updateWidgetEnablements(int i) 
	{
		// Row 0 falls through to the default branch unless its record turned on the VSAM group.
		switch (i) 
		{
			case 0:
				processVsamRecordSelection();
				// An enabled VSAM group means the first record alone forms the path, so rows 1 to
				// 9 are cleared and the rest of the row handling is skipped, going straight to the
				// page-complete update below.
				if (vsamGroup.isEnabled())
				{
					for (int j = 1; j <= 9; j++)
					{
						clearWidgets(j);
					}
					break;
				}
			default: 
				// Once row i changes, the checkbox two rows up (row i-1) is locked.
				if (i > 1)
					noSetCheckbox[i - 1].setEnabled(false);
				// For rows 0 to 8, the next row is refilled; row 9 has no next row, so only
				// currentRow is set.
				if (i < 9) 
				{
					// In insert-only mode, a chosen record allows the next row to be marked as
					// having no set.
					if (recordAndSet[i].getText().length() > 0) 
					{
						if (insertOnly)
							noSetCheckbox[i + 1].setEnabled(true);
					} 
					else 
					{	// No record name is chosen
						// With row i emptied, its own checkbox and the one above it are re-enabled
						// in insert-only mode. The next row is disabled, its alias is emptied and
						// its checkbox is unchecked, so resetRecordCombo below finds no previous
						// record and leaves it empty.
						if (i > 0 && insertOnly)
							noSetCheckbox[i].setEnabled(true);
						if (i > 1 && insertOnly)
							noSetCheckbox[i - 1].setEnabled(true);
						recordAndSet[i + 1].setEnabled(false);
						aliasNames[i + 1].setEnabled(false);
						aliasNames[i + 1].setText("");
						noSetCheckbox[i + 1].setEnabled(false);
						noSetCheckbox[i + 1].setSelection(false);
					}

					// The next row's items are rebuilt from the record now chosen in row i.
					// Example: picking a record in row 2 refills row 3, then clears rows 4 onward.
					resetRecordCombo(i + 1);
					currentRow = i + 1;
					if (i + 2 < 10) 
					{
						int j = i + 2;
						boolean done = false;
						// clearWidgets returns true at the first row that is already disabled, or
						// at row 9, so clearing stops there.
						while (j <= 9 && !done) 
						{
							done = clearWidgets(j);
							j++;
						}
					}
				} 
				else 
				{
					currentRow = 999;
				}
		}
		
		setPageComplete(getFieldHandler().validateInput());
	}

	/**
	 * Refills row i for the new checkbox state (non-VSAM names if checked, set entries if not). It
	 * then reruns the enablement pass for row i-1, which rebuilds row i once more and clears the
	 * rows below it.
	 */
	protected void checkboxChanged(int i) 
	{
		resetRecordCombo(i);
		updateWidgetEnablements(i - 1);
	}

	private void processVsamRecordSelection()
	{
		// Nothing changes while row 0 is empty, so the group keeps its previous state.
		String record = recordAndSet[0].getText();
		if (record.length() == 0)
			return;
		
		CACidmsRecord idmsRecord = (CACidmsRecord)hRecordNames.get(record);
		LocationModeType modeType = idmsRecord.getLocationMode();
		// The group is disabled first, so any location mode not handled below leaves the group
		// disabled and the buttons and vsamDataSetValue as they were.
		vsamGroup.setEnabled(false);

		if (modeType == LocationModeType.OTHER_LITERAL)
		{
			rrdsButton.setEnabled(false);
			rrdsButton.setSelection(false);
			ksdsButton.setEnabled(false);
			esdsButton.setEnabled(false);
			ksdsButton.setSelection(false);
			esdsButton.setSelection(false);
			vsamGroup.setEnabled(false);
			vsamDataSetValue = null;
		}
		else if (modeType == LocationModeType.VSAM_LITERAL && !idmsRecord.isMemberOfSet())
		{
			rrdsButton.setEnabled(true);
			rrdsButton.setSelection(true);
			vsamDataSetValue = VsamDataSetType.RRDS_LITERAL;
			vsamGroup.setEnabled(true);
			ksdsButton.setEnabled(false);
			esdsButton.setEnabled(false);
			ksdsButton.setSelection(false);
			esdsButton.setSelection(false);
		}
		else if (modeType == LocationModeType.VSAM_CALC_LITERAL || (modeType == LocationModeType.VSAM_LITERAL
				   && idmsRecord.isMemberOfSet()))
		{
			ksdsButton.setEnabled(true);
			esdsButton.setEnabled(true);
			vsamGroup.setEnabled(true);
			rrdsButton.setEnabled(false);
			rrdsButton.setSelection(false);
			vsamDataSetValue = null;		
		}
	}
	
	/**
	 *	Create a IDMS set in the page.
	 */
	protected void createSet(Composite container, int i) 
	{
		noSetCheckbox[i] = new Button(container, SWT.CHECK);
		GridData gd = new GridData(GridData.HORIZONTAL_ALIGN_CENTER);
		noSetCheckbox[i].setLayoutData(gd);
		noSetCheckbox[i].setEnabled(false);
		noSetCheckbox[i].addSelectionListener(new SelectionAdapter() 
		{
			public void widgetSelected(SelectionEvent e) 
			{
				checkboxChanged(i);
			}
		});

		recordAndSet[i] = new Combo(container, SWT.BORDER | SWT.READ_ONLY | SWT.DROP_DOWN);
		gd = new GridData(GridData.FILL_HORIZONTAL);
		gd.horizontalSpan = 5;
		recordAndSet[i].setLayoutData(gd);
		recordAndSet[i].setEnabled(false);
		recordListeners[i] = new ModifyListener() 
		{
			public void modifyText(ModifyEvent e) 
			{
				updateWidgetEnablements(i);
			}
		};
		recordAndSet[i].addModifyListener(recordListeners[i]);
			
		recordSets[i] = new Vector();
		records[i] = new Vector();			
		aliasNames[i] = new Text(container, SWT.BORDER | SWT.SINGLE);
		gd = new GridData(GridData.FILL_HORIZONTAL);
		gd.horizontalSpan = 3;
		aliasNames[i].setLayoutData(gd);
		aliasNames[i].setEnabled(false);
		aliasNames[i].setTextLimit(18);
		aliasNames[i].addModifyListener(new ModifyListener() 
		{
			public void modifyText(ModifyEvent e) 
			{
				dialogChanged(aliasNames[i]);
				setPageComplete(getFieldHandler().validateInput());
			}
		});
	}

	/**
	 * Delegate that perform error and warning checking on a text control.
	 */
	private void dialogChanged(Text text) 
	{
		int position;
		String s = text.getText();
		StringBuffer sb = new StringBuffer();
		if (s.length() > 0) 
		{
			for (int i = 0; i < s.length(); i++) 
			{
				if (s.charAt(i) == '.' || s.charAt(i) == ' ') 
					;
				else
					sb.append(s.charAt(i));
			}

			if (!s.equals(sb.toString().toUpperCase())) 
			{
				// The old caret position is restored after the rewrite so typing can carry on.
				position = text.getCaretPosition();
				text.setText(sb.toString().trim().toUpperCase());
				text.setSelection(position);
				return;
			}
		}
	}
		
	/**
	 * Same checks as AliasValidationRule, but reported through the page's error message area. When
	 * no error is found, the page is marked complete.
	 */
	protected boolean aliasValidationPerformed()
	{
		String record1 = null, record2 = null, alias1 = null, alias2 = null;
		
		for (int i = 0; i < recordAndSet.length; i++)
		{
			record1 = recordAndSet[i].getText().trim();
			if (record1.length() > 0) 
			{
				// Set entries have the form "RECORD (SET)", so text before '(' is cut out and
				// trimmed to compare bare record names. A row reached through a set and a bare row
				// of the same record therefore count as duplicates.
				int index = record1.indexOf('(');
				if (index != -1)
					record1 = record1.substring(0, index).trim();
				
				for (int j = 0; j < recordAndSet.length; j++) 
				{
					if (i != j) 
					{
						record2 = recordAndSet[j].getText().trim();
						if (record2.length() > 0) 
						{
							index = record2.indexOf('(');
							if (index != -1)
								record2 = record2.substring(0, index).trim();
							
							if (record1.equals(record2)) 
							{
								alias1 = aliasNames[i].getText().trim();
								alias2 = aliasNames[j].getText().trim();
								
								// A repeated record is allowed only if at least one of the two
								// rows has an alias.
								if (alias1.length() == 0 && alias2.length() == 0) 
								{
									updateError(NLS.bind(Messages.ModifyIDMSTableWizardThirdPage_9, new Object[] {record1}));
									return false;
								}
							}
						}
					}
				}
			}
		}
		
		if (isAliasUnique()) 
		{
			updateMessage(null);
			return true;
		}
		
		return false;
	}
		
	/**
	 * Each non-empty alias may hold only letters, digits and '_', must not start with a digit, and
	 * must not match any other row's alias. The first failure sets the error and returns false.
	 */
	protected boolean isAliasUnique() 
	{
		String alias1 = null, alias2 = null;

		for (int i = 0; i < aliasNames.length; i++) 
		{
			alias1 = aliasNames[i].getText().trim();
			if (alias1.length() > 0) 
			{
				// Validate the alias name
				for (int p = 0; p < alias1.length(); p++) 
				{
					if (!java.lang.Character.isLetter(alias1.charAt(p)) 
							&& !java.lang.Character.isDigit(alias1.charAt(p)) 
							&& alias1.charAt(p) != '_') 
					{
						updateError(Messages.TableIDMSWizardThirdPage_9);
						return false;
					}
				}
				
				if (java.lang.Character.isDigit(alias1.charAt(0))) 
				{
					updateError(Messages.TableIDMSWizardThirdPage_10);
					return false;
				}

				// Check to see if the alias already exist
				for (int j = 0; j < aliasNames.length; j++) 
				{
					if (i != j) 
					{
						alias2 = aliasNames[j].getText();
						
						if (alias2.length() > 0 && alias1.equals(alias2)) 
						{
							updateError(Messages.ModifyIDMSTableWizardThirdPage_15);
							return false;
						}
					}
				}
			}
		}
		
		return true;
	}

	/**
	 * Pads or cuts the record name to exactly 18 characters, then appends " (SET)". For example,
	 * "DEPARTMENT" with set "DEPT-EMPLOYEE" gives "DEPARTMENT" plus 8 spaces, then "
	 * (DEPT-EMPLOYEE)". initIDMSControl matches items against this exact string, and buildIDMSPath
	 * and the validators split it again at '('.
	 */
	private String formatName(String idmsRecordName, String idmsSetName) 
	{
		String spaces18 = "                  ";
		String name = idmsRecordName + spaces18;
		name = name.substring(0, 18);
		name = name + " (" + idmsSetName + ")";
		return name;
	}
	
	public String getTableName() 
	{
		return tableNameText.getText();
	}

	/**
	 * The page is complete only when the message is null; any non-null message or error marks it
	 * incomplete.
	 */
	private void updateMessage(String message) 
	{
		setMessage(message);
		setErrorMessage(null);
		setPageComplete(message == null);
	}

	private void updateError(String message) 
	{
		setErrorMessage(message);
		setMessage(null);
		setPageComplete(message == null);
	}
	
	/**
	 * Exact, case-sensitive match against the names of tables in the schema picked on the first
	 * page. The result is false while no schema has been read.
	 */
	private boolean duplicateTable(String table) 
	{
		if (schema != null) 
		{
			Iterator tableList = schema.getTables().iterator();

			while (tableList.hasNext()) 
			{
				if (((Table) tableList.next()).getName().equals(table))
					return true;
			}
		}
		
		return false;
	}

	/**
	 * The no-set header shows only in insert-only mode. A pending schema change clears rows 1 to 9
	 * once here.
	 */
	protected void setVisibleNoSet(boolean visible) 
	{
		noSetLabel.setVisible(visible);
		if (bUpdateControls)
		{
			for (int i = 1; i <= 9; i++)
			{					
				clearWidgets(i);
			}
			bUpdateControls = false;
			return;
		}
	}

	public boolean canFlipToNextPage() 
	{
		return isPageComplete();
	}

	public void setPageComplete(boolean complete) 
	{
		super.setPageComplete(complete);
	}

	/**
	 * Refreshes the target schema and usage flags from the earlier pages each time the page is
	 * shown, before the base class displays it, so insertOnly and dataCapture are current for the
	 * refill logic.
	 */
	public void setVisible(boolean visible) 
	{
		if (visible) 
		{				
			ModifyIDMSTableWizardFirstPage firstPage = ((ModifyIDMSTableWizard) getWizard()).getFirstPage();
			schema = firstPage.getSelectedSchema();

			ModifyIDMSTableWizardSecondPage prevPage = ((ModifyIDMSTableWizard) getWizard()).getSecondPage();
			insertOnly = prevPage.isInsertOnly();
			queryOnly = prevPage.isQueryOnly();
			queryUpdate = prevPage.isQueryUpdate();
			dataCapture = prevPage.isDataCapture();

			setVisibleNoSet(insertOnly);
		}
		
		super.setVisible(visible);
	}

	protected void setThirdPageDescription() 
	{
		setTitle(Messages.ModifyIDMSTableWizardThirdPage_19);
		setDescription(Messages.ModifyIDMSTableWizardThirdPage_20);
	}

	/**
	 * Adds set commands to the given composite command rather than changing the table directly.
	 * Some features are looked up by index and others by name. A null comment becomes "".
	 */
	public DataToolsCompositeTransactionalCommand performFinish(DataToolsCompositeTransactionalCommand cmd,
			DataModelElementFactory factory, CACSchema schema) 
	{
		String remark = "";
		
		ModifyIDMSTableWizardSecondPage secondPage = ((ModifyIDMSTableWizard)getWizard()).getSecondPage();
		remark = secondPage.getCommentText().getText();
		if (remark == null)
			remark = "";
			
		EStructuralFeature feature = idmsTable.eClass().getEStructuralFeature( 1);
		cmd.compose( CommandFactory.INSTANCE.createSetCommand( Messages.ModifyIDMSTableWizardThirdPage_21, 
					idmsTable, feature, getTableName()));

		feature = idmsTable.eClass().getEStructuralFeature("dataCapture");
		cmd.compose( CommandFactory.INSTANCE.createSetCommand( Messages.ModifyIDMSTableWizardThirdPage_22, 
					idmsTable, feature, getDataCapture( idmsTable)));

		feature = idmsTable.eClass().getEStructuralFeature("mappingUsage");
		cmd.compose( CommandFactory.INSTANCE.createSetCommand( Messages.ModifyIDMSTableWizardThirdPage_23, 
					idmsTable, feature, getMappingUsage( idmsTable)));

		feature = idmsTable.eClass().getEStructuralFeature( 3);
		cmd.compose( CommandFactory.INSTANCE.createSetCommand( "", idmsTable, feature, remark));

		feature = idmsTable.eClass().getEStructuralFeature("accessModule");
		cmd.compose( CommandFactory.INSTANCE.createSetCommand( "", idmsTable, feature, secondPage.getAccessLoadModuleText().getText()));

		feature = idmsTable.eClass().getEStructuralFeature("databaseName");
		cmd.compose( CommandFactory.INSTANCE.createSetCommand( "", idmsTable, feature, secondPage.getDataDatabaseText().getText()));

		feature = idmsTable.eClass().getEStructuralFeature("dictionaryDatabaseName");
		cmd.compose( CommandFactory.INSTANCE.createSetCommand( "", idmsTable, feature, secondPage.getDictionaryDatabaseText().getText()));

		feature = idmsTable.eClass().getEStructuralFeature("schemaName");
		cmd.compose( CommandFactory.INSTANCE.createSetCommand( "", idmsTable, feature, secondPage.getSchemaNameText().getText()));

		feature = idmsTable.eClass().getEStructuralFeature("schemaVersion");
		cmd.compose( CommandFactory.INSTANCE.createSetCommand( "", idmsTable, feature, secondPage.getSchemaVersionText().getText()));

		feature = idmsTable.eClass().getEStructuralFeature("subschemaName");
		cmd.compose( CommandFactory.INSTANCE.createSetCommand( "", idmsTable, feature, secondPage.getSubschemaNameText().getText()));

		// Writes the chain built by the last buildIDMSPath call; if it was never called, the
		// field's value is null.
		feature = idmsTable.eClass().getEStructuralFeature("CACIDMSPath");
		cmd.compose( CommandFactory.INSTANCE.createSetCommand( "", idmsTable, feature, cacIdmsPath));

		feature = idmsTable.eClass().getEStructuralFeature("fileReference");
		cmd.compose(CommandFactory.INSTANCE.createSetCommand("", idmsTable, feature, ((ModifyIDMSTableWizard) getWizard())
				.getFirstPage().getLocalSubschemaText().getText().trim()));

		feature = idmsTable.eClass().getEStructuralFeature("fileReference2");
		cmd.compose(CommandFactory.INSTANCE.createSetCommand("", idmsTable, feature, ((ModifyIDMSTableWizard) getWizard())
				.getFirstPage().getLocalSchemaText().getText().trim()));

		// Without a VSAM choice no command is added, so the table keeps whatever dataset type it
		// already has.
		if (vsamDataSetValue != null)
		{
			feature = idmsTable.eClass().getEStructuralFeature("vsamDataSet");
			cmd.compose( CommandFactory.INSTANCE.createSetCommand( "", idmsTable, feature, vsamDataSetValue));
		}

		return cmd;
	}

	/**
	 * Flags are checked in a fixed order: query-only, then update, then data capture. Insert-only
	 * is the fallback when none is set.
	 */
	private MappingUsageType getMappingUsage(CACIDMSTable table) 
	{
	    ModifyIDMSTableWizardSecondPage secondPage = ((ModifyIDMSTableWizard)getWizard()).getSecondPage();
	
	    if (secondPage.isQueryOnly()) 		
			return MappingUsageType.READ_ONLY_LITERAL;
		else if (secondPage.isQueryUpdate()) 
			return MappingUsageType.UPDATE_LITERAL;
		else if (secondPage.isDataCapture()) 
			return MappingUsageType.CHANGE_CAPTURE_LITERAL;
		
		return MappingUsageType.INSERT_ONLY_LITERAL;	
	}

	protected DataCaptureType getDataCapture(CACIDMSTable table) 
	{
		// Only the dataCapture flag copied from the second page selects change capture; every
		// other usage gives NONE.
		if (dataCapture)
			return DataCaptureType.CHANGES_LITERAL;
		
		return DataCaptureType.NONE_LITERAL;
	}

 	/**
 	 * 
 	 * @return table
 	 */
 	public CACIDMSTable getTable() 
 	{
 		return idmsTable;
 	}
 	
 	/**
 	 * 
 	 * @param cidmsSchema
 	 */
	public void initIDMSControl(CACidmsSchema cidmsSchema)
	{
		Object curElement = null;
		Iterator selectionElements = null;
		CACIDMSPath cacIdmsPath = null;
		String[] items = null;
		String record = null;		

		// Reloading the schema with the same name keeps the user's current rows; only a different
		// schema clears and repopulates the page.
		if (cacIdmsSchema != null && cacIdmsSchema.getName().equals(cidmsSchema.getName()))
		{	
			bUpdateControls = false;
			return;
		}
		else
		{
			cacIdmsSchema = cidmsSchema;		
		}
		bUpdateControls = true;
		clearControls();
		// Showing the page here refreshes the usage flags, and because bUpdateControls is now
		// true, rows 1 to 9 are cleared and the flag is reset.
		setVisible(true);

		selectionElements = cidmsSchema.getCACidmsRecord().iterator();
		List recordSetList = new ArrayList();
		while (selectionElements.hasNext())
		{
			curElement = selectionElements.next();
			if (curElement instanceof CACidmsRecord)
				recordSetList.add(((CACidmsRecord)curElement).getName());
		}		
		Collections.sort(recordSetList);
		Vector recordNames = new Vector();
		Vector nonVsamRecordNames = new Vector();
		for (int i = 0; i < recordSetList.size(); i++)
		{
			recordNames.add((String)recordSetList.get(i));
			// Each name's location mode is looked up in hRecordNames, so setRecordNames must have
			// supplied every record of this schema.
			if (isNotVsamRecordd((String)recordSetList.get(i)))
				nonVsamRecordNames.add((String)recordSetList.get(i));
		}
		sRecordArray = new String[recordNames.size()];
		sNonVsamRecordArray = new String[nonVsamRecordNames.size()];
		recordNames.copyInto(sRecordArray);
		nonVsamRecordNames.copyInto(sNonVsamRecordArray);
		resetRecordCombo(0);
		// Setting the name fires its modify listener, so the name is normalized and validated
		// right away.
		tableNameText.setText(idmsTable.getName());
		cacIdmsPath = idmsTable.getCACIDMSPath();
		int i = 0;
		// Walks the existing path in order, row i taking path node i. The first row, and any node
		// with a blank set name, is matched by bare record name; later nodes with a set are
		// matched by their formatName string. Rows are matched in path order, so each row must
		// already hold the matching entry when it is reached.
		while (cacIdmsPath != null)
		{
			if ((record = cacIdmsPath.getRecordName()) != null)
			{
				if (i != 0 && cacIdmsPath.getSetName().trim().length() != 0)
					record = formatName( cacIdmsPath.getRecordName(), cacIdmsPath.getSetName()); 
				else
					record = cacIdmsPath.getRecordName();
				
				// if an IDMS component without a table set role is found
				if (insertOnly && noSetCheckbox[i] != null && cacIdmsPath.getSetName().trim().length() == 0)		
				{
					noSetCheckbox[i].setEnabled(true);					
					noSetCheckbox[i].setSelection(true);
					checkboxChanged(i);
				}
				items = recordAndSet[i].getItems();
				for (int index = 0; index < items.length; index++)
				{
					if (record.equals(items[index]))
					{
						recordAndSet[i].select(index);
						break;
					}
				}
				aliasNames[i].setText( cacIdmsPath.getAlias());
			}
			cacIdmsPath = cacIdmsPath.getNextPath();	
			i++;
		}
	}

	/**
	 * Returns true unless the record's location mode is VSAM or VSAM CALC; the name must be a key
	 * in hRecordNames.
	 */
	private boolean isNotVsamRecordd(String record)
	{
		boolean bIsNotVsam = true;
		CACidmsRecord idmsRecord = (CACidmsRecord)hRecordNames.get(record);
		LocationModeType modeType = idmsRecord.getLocationMode();
		if (modeType == LocationModeType.VSAM_LITERAL || modeType == LocationModeType.VSAM_CALC_LITERAL)
			bIsNotVsam = false;		
		return bIsNotVsam;
	}
	
	/**
	 * Reset the record combo by resetting (i.e., removing) all members within the
	 * combo member elements
	 * @param i
	 */
	public void resetRecordCombo(int i) 
	{
		Iterator selectionElements = null;
		CACidmsRecord prevRecord = null;
		CACidmsSet prevSet = null, idmsSet = null;

		// The row's listener is detached before items are removed and re-added, so these changes
		// do not set off the enablement pass.
		recordAndSet[i].removeModifyListener(recordListeners[i]);
		recordAndSet[i].removeAll();
		if (i > 0) 
		{
			records[i].clear();
			recordSets[i].clear();
			// Row i's entries depend on the record chosen in row i-1 and, from row 2 on, on the
			// set used to reach it. A checked row above has no set, so prevSet stays null.
			prevRecord = getIdmsRecord(i - 1);
		}
		
		if (i > 1 && !noSetCheckbox[i - 1].getSelection())
			prevSet = getIdmsSet(i - 1);

		if (i == 0) 
		{
			for (int j = 0; j < sRecordArray.length; j++)
			{
				recordAndSet[i].add(sRecordArray[j]);
			}
		} 
		else if (i != 0 && noSetCheckbox[i].getSelection()) 
		{
			for (int j = 0; j < sNonVsamRecordArray.length; j++)
			{
				recordAndSet[i].add(sNonVsamRecordArray[j]);
			}
		} 
		else if (prevRecord != null) 
		{
			selectionElements = null;
			selectionElements = prevRecord.getOwnerOf().iterator();
			
			while (selectionElements.hasNext()) 
			{
				idmsSet = (CACidmsSet) selectionElements.next();
				addRecordsToRecordCombo(idmsSet, i, prevSet, prevRecord);			
			}

			// In data-capture mode only sets owned by the previous record are followed; sets it is
			// a member of are skipped.
			if (!dataCapture)
			{
				selectionElements = prevRecord.getMemberOf().iterator();
				
				while (selectionElements.hasNext()) 
				{
					idmsSet = (CACidmsSet) selectionElements.next();
					addRecordsToRecordCombo(idmsSet, i, prevSet, prevRecord);
				}
			}
		}

		// An empty result leaves the row disabled, and its listener stays detached until a later
		// refill yields items. A non-empty row is enabled, given focus and has its listener
		// re-attached.
		if (recordAndSet[i].getItemCount() == 0) 
		{
			recordAndSet[i].setEnabled(false);
			aliasNames[i].setEnabled(false);
		} 
		else 
		{
			recordAndSet[i].setEnabled(true);
			aliasNames[i].setEnabled(true);
			recordAndSet[i].setFocus();
			recordAndSet[i].addModifyListener(recordListeners[i]);
			return;
		}
	}

	private CACidmsSet getIdmsSet(int i) 
	{
		CACidmsSet idmsSet = null;
		int selectedElement = recordAndSet[i].getSelectionIndex();
		
		if (selectedElement != -1) 
		{
			// The condition reduces to "row above 0 and not checked". Only such rows carry a set;
			// row 0, checked rows and rows with no selection give null.
			if (i != 0 && (i == 0 || !noSetCheckbox[i].getSelection()))
				idmsSet = (CACidmsSet)recordSets[i].get(selectedElement);		
			else
				idmsSet = null;
		}
				
		return idmsSet;
	}

	private CACidmsRecord getIdmsRecord(int i) 
	{
		CACidmsRecord idmsRecord = null;
		int selectedElement = recordAndSet[i].getSelectionIndex();
		
		if (selectedElement != -1) 
		{
			// Rows 1 to 9 that are unchecked hold formatted items, so the record comes from the
			// parallel vector. Row 0 and checked rows hold bare names, which are looked up in
			// hRecordNames.
			if (i != 0 && (i == 0 || !noSetCheckbox[i].getSelection()))
				idmsRecord = (CACidmsRecord)records[i].get(selectedElement);		
			else
				idmsRecord = getCACIdmsRecord(recordAndSet[i].getText());
		}
		
		return idmsRecord;
	}

	/**
	 * Adds each member of the set except the previous record and, outside data-capture mode, also
	 * the set's owner. The whole set is skipped when it is the set used to reach the previous
	 * record. For example, coming from EMPLOYEE via DEPT-EMPLOYEE, an owned set EMP-JOB adds its
	 * member JOB, and EMPLOYEE as owner is left out. Each add extends the combo and both vectors
	 * together, keeping their indexes aligned.
	 */
	public void addRecordsToRecordCombo(CACidmsSet idmsSet, int i, CACidmsSet prevSet,
			CACidmsRecord prevRecord) 
	{
		Iterator selectionElements = idmsSet.getMembers().iterator();	
		CACidmsRecord idmsRecord = null;
		
		while (selectionElements.hasNext()) 
		{
			idmsRecord = (CACidmsRecord) selectionElements.next();
			if (prevRecord != idmsRecord
					&& (prevSet == null || prevSet != idmsSet)) 
			{
				recordAndSet[i].add(formatName(idmsRecord.getName(), idmsSet.getName()));
				records[i].add(idmsRecord);
				recordSets[i].add(idmsSet);
			}
		}

		if (!dataCapture)
		{
			idmsRecord = idmsSet.getOwner();
			if (prevRecord != idmsRecord
					&& (prevSet == null || prevSet != idmsSet)) 
			{
				recordAndSet[i].add(formatName(idmsRecord.getName(), idmsSet.getName()));
				records[i].add(idmsRecord);
				recordSets[i].add(idmsSet);
			}
		}
	}

	/**
	 * Empties the name and clears rows from 0 down to the first disabled row or to row 9.
	 */
	private void clearControls()
	{
		int j = 0;
		tableNameText.setText("");
		tableNameModified = false;

		boolean done = false;
		while (j <= 9 && !done) 
		{
			done = clearWidgets(j);
			j++;
		}				
	}

	/**
	 * A disabled row is left alone and returns true, so callers stop there on the basis that every
	 * row below is also disabled. Rows 1 to 9 are disabled and unchecked; row 0 stays enabled. The
	 * selection is cleared with the listener detached so no refill follows. The return value is
	 * also true at row 9 so loops end.
	 */
	protected boolean clearWidgets(int j) 
	{
		if (!recordAndSet[j].isEnabled())
			return true;
		if (j != 0) 
		{
			noSetCheckbox[j].setEnabled(false);
			noSetCheckbox[j].setSelection(false);
			recordAndSet[j].setEnabled(false);
			aliasNames[j].setEnabled(false);
		}

		recordAndSet[j].removeModifyListener(recordListeners[j]);
		recordAndSet[j].clearSelection();
		recordAndSet[j].deselectAll();
		recordAndSet[j].addModifyListener(recordListeners[j]);
		aliasNames[j].setText("");
		
		return j==9?true:false;
	}

	/**
	 * Set update flag
	 * 
	 * @param updateControls true/false
	 */
	public void setUpdateControls(boolean updateControls) 
	{
		bUpdateControls = updateControls;
	}

	/**
	 * Must be called before initIDMSControl and before any row 0 selection, since both look
	 * records up in this table.
	 */
	public void setRecordNames(Hashtable recordsNames) 
	{
		hRecordNames = recordsNames;
	}

	protected CACidmsRecord getCACIdmsRecord(String record) 
	{
		return (CACidmsRecord) hRecordNames.get(record);
	}

	/**
	 * Builds a fresh chain from the rows on each call, creating the head node even when every row
	 * is empty. For "DEPARTMENT (DEPT-EMPLOYEE)" the set is the text between '(' and the last
	 * character, here "DEPT-EMPLOYEE", and the record is the trimmed text before '('. Bare names
	 * get an empty set name.
	 */
	protected void buildIDMSPath() 
	{
		CACIDMSPath idmsPathPrev = null, idmsPathNext = null;
		String record = null, alias = null, set = null;
		
		DataModelElementFactory factory = ((ModifyIDMSTableWizard)getWizard()).getFactory();	
		cacIdmsPath = (CACIDMSPath)factory.create(
				CACModelPackage.eINSTANCE.getCACIDMSPath());

		// Empty rows are skipped, so each filled row after row 0 is linked to the node of the last
		// filled row before it.
		for (int i = 0; i < recordAndSet.length; i++)
		{
			record = recordAndSet[i].getText().trim();
			if (record.length() > 0) 
			{
				int index = record.indexOf('(');
				if (index != -1)
				{
					set = record.substring(index + 1, record.length() - 1).trim();
					record = record.substring(0, index).trim();
				}
				else
				{
					set = "";
				}

				alias = aliasNames[i].getText().trim();

				// Add the first idms path
				if (i == 0) 
				{
					cacIdmsPath.setRecordName(record);
					cacIdmsPath.setAlias(alias);
					cacIdmsPath.setSetName(set);
					idmsPathPrev = cacIdmsPath;
				} 
				else 
				{
					idmsPathNext = (CACIDMSPath)factory.create(
							CACModelPackage.eINSTANCE.getCACIDMSPath());
					idmsPathPrev.setNextPath(idmsPathNext);
					idmsPathNext.setRecordName(record);
					idmsPathNext.setAlias(alias);
					idmsPathNext.setSetName(set);
					idmsPathPrev = idmsPathNext;
				}
			}
		}
	
	}

	protected CACIDMSPath getCACIDMSPath() 
	{
		return cacIdmsPath;
	}

	protected VsamDataSetType getVsamDataSetType() 
	{
		return vsamDataSetValue;
	}

	/**
	 * Locks every row: checkboxes and combos are disabled, while alias fields stay enabled but
	 * become read-only.
	 */
	public void disableEntry()
	{
		for (int i = 0; i < 10; i++)
		{
			if ( i> 0)
				noSetCheckbox[i].setEnabled(false);
			recordAndSet[i].setEnabled(false);
			aliasNames[i].setEditable(false);
		}
	}

	/**
	 * Checks run in this order: empty name, then any space, '.' or '-', then a clash with another
	 * table in the schema, then length over 18. The first failure's message is returned. Passing
	 * sets tableIsValid, so later calls return at once until the name is edited again.
	 */
	class TableNameValidationRule implements IValidationRule 
	{
		public ValidationMessage validateText(String text) 
		{
			if (tableIsValid)
				return null;

			String table = getTableName().trim();
			if (table.length() == 0) 
				return new ValidationMessage(Messages.TableIDMSWizardThirdPage_13);
			
			if (table.lastIndexOf(' ') != -1 
					|| table.lastIndexOf('.') != -1 
					|| table.lastIndexOf('-') != -1) 
				return new ValidationMessage(Messages.TableIDMSWizardThirdPage_14);
			
			// The table's own current name, in any letter case, is not counted as a duplicate, so
			// renaming only the case is allowed.
			if (!idmsTable.getName().equalsIgnoreCase(table) && duplicateTable(table))
				return new ValidationMessage(Messages.TableIDMSWizardThirdPage_15);
			
			if (table.length() > MAX_TABLENAME_LENGTH) 
				return new ValidationMessage(Messages.TableIDMSWizardThirdPage_16);

			tableIsValid = true;
			
			return null;
		}
	}

	/**
	 * Reads the row widgets directly instead of the passed text. It returns null when valid, or
	 * the first problem found: a record repeated in two rows that both lack an alias, then the
	 * alias character, leading-digit and uniqueness rules.
	 */
	class AliasValidationRule implements IValidationRule 
	{
		public ValidationMessage validateText(String text) 
		{
			String record1 = null, record2 = null, alias1 = null, alias2 = null;
			
			for (int i = 0; i < recordAndSet.length; i++)
			{
				record1 = recordAndSet[i].getText().trim();
				if (record1.length() > 0) 
				{
					int index = record1.indexOf('(');
					if (index != -1)
						record1 = record1.substring(0, index).trim();
					
					for (int j = 0; j < recordAndSet.length; j++) 
					{
						if (i != j) 
						{
							record2 = recordAndSet[j].getText().trim();
							if (record2.length() > 0) 
							{
								index = record2.indexOf('(');
								if (index != -1)
									record2 = record2.substring(0, index).trim();
								
								if (record1.equals(record2)) 
								{
									alias1 = aliasNames[i].getText().trim();
									alias2 = aliasNames[j].getText().trim();
									
									if (alias1.length() == 0 && alias2.length() == 0) 
										return new ValidationMessage(NLS.bind(Messages.TableIDMSWizardThirdPage_11, new Object[] {record1}));
								}
							}
						}
					}
				}
			}
			
			return isAliasUnique();
		}

		protected ValidationMessage isAliasUnique() 
		{
			String alias1 = null, alias2 = null;
	
			for (int i = 0; i < aliasNames.length; i++) 
			{
				alias1 = aliasNames[i].getText().trim();
				if (alias1.length() > 0) 
				{
					// Validate the alias name
					for (int p = 0; p < alias1.length(); p++) 
					{
						if (!java.lang.Character.isLetter(alias1.charAt(p)) 
								&& !java.lang.Character.isDigit(alias1.charAt(p)) 
								&& alias1.charAt(p) != '_') 
						{
							return new ValidationMessage(Messages.TableIDMSWizardThirdPage_9);
						}
					}
					
					if (java.lang.Character.isDigit(alias1.charAt(0))) 
						return new ValidationMessage(Messages.TableIDMSWizardThirdPage_10);

					// Check to see if the alias already exist
					for (int j = 0; j < aliasNames.length; j++) 
					{
						if (i != j) 
						{
							alias2 = aliasNames[j].getText();
							
							if (alias2.length() > 0 && alias1.equals(alias2)) 
							{
								return new ValidationMessage(Messages.TableIDMSWizardThirdPage_12);
							}
						}
					}
				}
			}
			
			return null;
		}
	}

	/**
	 * Always valid while the group is disabled. When RRDS alone is offered it must be selected;
	 * when KSDS and ESDS are offered, one of them must be selected.
	 */
	class VsamGroupValidationRule implements IValidationRule 
	{
		public ValidationMessage validateText(String text) 
		{
			if (vsamGroup.isEnabled())
			{
				if (rrdsButton.isEnabled() && !rrdsButton.getSelection())
					return new ValidationMessage(Messages.TableIDMSWizardThirdPage_17);
				
				if (ksdsButton.isEnabled() && !ksdsButton.getSelection() 
						&& esdsButton.isEnabled() && !esdsButton.getSelection())
					return new ValidationMessage(Messages.TableIDMSWizardThirdPage_18);
			}
			return null;
		}
	}

}
