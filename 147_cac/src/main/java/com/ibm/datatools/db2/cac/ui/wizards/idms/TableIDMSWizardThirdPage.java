/*
 * Builds the wizard page on which the user lays out an IDMS table as a chain of up to ten record
 * rows, and then turns those choices into a CACIDMSTable. Each row has a record-and-set combo and
 * an alias field, and rows after the first also have a no-set checkbox. initIDMSControl fills the
 * first combo from the schema's sorted record names and looks records up in the map given to
 * setRecordNames, so that map must be set first. Each combo change runs updateWidgetEnablements,
 * which refills the next row from the sets the chosen record owns or belongs to and clears the
 * rows after it; a VSAM record in the first row instead ends the chain and enables the data set
 * type buttons. buildIDMSPath parses the row texts into a linked CACIDMSPath chain, which
 * performFinish attaches to the new table together with values read from the first and second
 * pages.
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
import com.ibm.datatools.db2.cac.internal.ui.util.ClassicConstants;
import com.ibm.db.models.db2.DataCaptureType;
import com.ibm.db.models.db2.cac.CACIDMSPath;
import com.ibm.db.models.db2.cac.CACIDMSTable;
import com.ibm.db.models.db2.cac.CACModelPackage;
import com.ibm.db.models.db2.cac.CACSchema;
import com.ibm.db.models.db2.cac.CACTable;
import com.ibm.db.models.db2.cac.DBMSType;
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

public class TableIDMSWizardThirdPage extends WizardPageWithHelp
{  
	/**
	 * Ten rows of path entry; index k in each of these arrays belongs to row k.
	 */
	private Combo[] recordAndSet = new Combo[10];
	private ModifyListener[] recordListeners = new ModifyListener[10];
	/**
	 * For rows 1 to 9, records[i] and recordSets[i] run parallel to the items of recordAndSet[i]:
	 * item k names records[i].get(k) and was reached through recordSets[i].get(k). Element 0 of
	 * both arrays is never assigned, since row 0 lists bare record names.
	 */
	private Vector[] records = new Vector[10];
	private Vector[] recordSets = new Vector[10];
	private Text[] aliasNames = new Text[10];
	private Label noSetLabel = null;
	/**
	 * Created only for rows 1 to 9; checking row i's box means row i is not reached through a set
	 * and lists only non-VSAM records.
	 */
	private Button[] noSetCheckbox = new Button[10];
	private int currentRow = 0;
	private boolean insertOnly = false;
	private boolean queryUpdate = false;
	private boolean queryOnly = false;
	private boolean dataCapture = false;
	/**
	 * Set when initIDMSControl loads a different schema, so that the next setVisibleNoSet clears
	 * rows 1 to 9 and then resets it.
	 */
	private boolean bUpdateControls = false;
	private CACSchema schema = null;
	private Text tableNameText = null;
	private Button rrdsButton = null;
	private Button ksdsButton = null;
	private Button esdsButton = null;
	private Group vsamGroup = null;

	private CACidmsSchema cacIdmsSchema = null;
	private boolean lastSelectedPathChanged = false;
	/**
	 * Caches a passed TableNameValidationRule check; every edit of the name resets it so the rule
	 * runs again.
	 */
	private boolean tableIsValid = false;
	protected CACTable table = null;
	/**
	 * Maps a record name to its CACidmsRecord; set through setRecordNames and read whenever a
	 * record is looked up by its combo text.
	 */
	private Hashtable hRecordNames = null;
	
	/**
	 * Once true, choosing records no longer overwrites the table name with a name built from a
	 * record.
	 */
	private boolean tableNameModified = false;
	/**
	 * Sorted names of all records of the loaded schema, and below it the subset whose location
	 * mode is neither VSAM nor VSAM CALC.
	 */
	private String[] sRecordArray = null;
	private String[] sNonVsamRecordArray = null;
	private CACIDMSPath cacIdmsPath = null;
	private VsamDataSetType vsamDataSetValue = null;
	
	private final static String NONE = "_NONE_"; //$NON-NLS-1$
	/**
	 * Both the text limit of the name field and the length at which names built from record names
	 * are cut.
	 */
	private final static int MAX_TABLENAME_LENGTH = 18;
	
   /**
    * Lets setVisible mark the page incomplete only on its first display.
    */
   protected boolean visibleFirstTime = true;
	
    public TableIDMSWizardThirdPage(String pageName)
	{
		super(pageName, "new_caidms_tbl"); //$NON-NLS-1$
		setThirdPageDescription();
	}

	
	
	/**
	 * @see IDialogPage#createControl(Composite)
	 */
	public void createControl(Composite parent)
	{		
		getFieldHandler().setForceFocus(false);
		Composite container = new Composite(parent, SWT.NONE);
		GridLayout layout = new GridLayout();
		layout.numColumns = 1;
		layout.marginRight += 16;
		container.setLayout(layout);

		// Table name specification
		Composite container1 = new Composite(container, SWT.NONE);
		GridData gd = new GridData(GridData.FILL_HORIZONTAL);
		GridLayout gl = new GridLayout();
		gl.numColumns = 2;
		container1.setLayout(gl);
		container1.setLayoutData(gd);
		Label label = new Label(container1, SWT.NONE);	
		label.setText(Messages.TableIDMSWizardThirdPage_0);	
		tableNameText = new Text(container1, SWT.SINGLE | SWT.BORDER);
		gd = new GridData(GridData.FILL_HORIZONTAL);
		tableNameText.setLayoutData(gd);
		tableNameText.setTextLimit(MAX_TABLENAME_LENGTH);
		
		ControlDecorationHandler tableNameHandler = FieldHandler.createRequiredDecorator(
				getFieldHandler(), Messages.TableIDMSWizardThirdPage_13, tableNameText);		
		tableNameHandler.addValidationRule(new TableNameValidationRule());
		
		tableNameText.addModifyListener(new ModifyListener(){
		        public void modifyText(ModifyEvent e) {
		        	tableIsValid = false;
					ClassicConstants.validateTableName(tableNameText);
		        	setPageComplete(getFieldHandler().validateInput());
		        }
		    });

		// A key press on a name that last passed validation marks the name as the user's own,
		// which stops record choices from renaming the table.
		tableNameText.addKeyListener(new KeyListener() {
	        public void keyPressed(KeyEvent e) {
				if(tableIsValid){
					tableNameModified = true;
				}
	        }
	    	       
	        public void keyReleased(KeyEvent e) {
	        }
	    });

		// Nine equal columns per row: the no-set checkbox takes one, the record combo five and the
		// alias three, matching the 1 + 5 + 3 spans of the header labels.
		Group group = new Group(container, SWT.NONE);
		gd = new GridData(GridData.FILL_HORIZONTAL);
		gl = new GridLayout();
		gl.numColumns = 9;
		gl.makeColumnsEqualWidth = true;
		group.setLayout(gl);
		group.setLayoutData(gd);
		group.setText(Messages.TableIDMSWizardThirdPage_1);
		group.setFont(container.getFont());

		noSetLabel = new Label(group, SWT.NONE);
		noSetLabel.setText(Messages.TableIDMSWizardThirdPage_2);
		gd = new GridData(GridData.HORIZONTAL_ALIGN_CENTER);
		noSetLabel.setLayoutData(gd);
		
		Label title2 = new Label(group, SWT.NONE);
		title2.setText(Messages.TableIDMSWizardThirdPage_3);
		gd = new GridData(GridData.FILL_HORIZONTAL);
		gd.horizontalSpan = 5;
		title2.setLayoutData(gd);

		Label title3 = new Label(group, SWT.NONE);
		title3.setText(Messages.TableIDMSWizardThirdPage_4);
		gd = new GridData(GridData.FILL_HORIZONTAL);
		gd.horizontalSpan = 3;
		title3.setLayoutData(gd);

		// Row 0 has no no-set checkbox, so this empty label fills its first column and keeps the
		// combo under its header.
		Label placeholder = new Label(group, SWT.NONE);
		gd = new GridData();
		placeholder.setLayoutData(gd);
		
		recordAndSet[0] = new Combo(group, SWT.DROP_DOWN | SWT.READ_ONLY | SWT.BORDER);
		gd = new GridData(GridData.FILL_HORIZONTAL);
		gd.horizontalSpan = 5;
		recordAndSet[0].setLayoutData(gd);
		
		// Row 0's listener is kept in recordListeners so clearWidgets and resetRecordCombo can
		// detach it while they change the combo.
		recordListeners[0] = new ModifyListener(){
			public void modifyText(ModifyEvent e)
			{	
				updateWidgetEnablements(0);				
			}			
		};
		recordAndSet[0].addModifyListener(recordListeners[0]);		
		
 		aliasNames[0] = new Text(group, SWT.SINGLE | SWT.BORDER);
 		gd = new GridData(GridData.FILL_HORIZONTAL);
		gd.horizontalSpan = 3;
 		aliasNames[0].setLayoutData(gd);
 		// Aliases are limited to 16 characters; dialogChanged then removes dots and spaces and
 		// upper-cases what was typed.
 		aliasNames[0].setTextLimit(16);
 		aliasNames[0].addModifyListener(new ModifyListener(){
		        public void modifyText(ModifyEvent e) {
		        	dialogChanged(aliasNames[0]);
		        	setPageComplete(getFieldHandler().validateInput());
		        }
		    });		
 		
		// Rows 1 to 9 are built disabled and are enabled one at a time as the row above them gets
		// a record.
		for (int i = 1; i < recordAndSet.length; i++)
		{
			createSet(group, i);
		}
		
		// One decorator on the whole group reports AliasValidationRule results for all ten rows.
		FieldHandler.createDecorator(getFieldHandler(), Messages.TableIDMSWizardThirdPageSpecifyAlias,
				group, new AliasValidationRule());
		
		vsamGroup = new Group(container, SWT.NONE);
		gd = new GridData(GridData.FILL_HORIZONTAL);		
		gl = new GridLayout();
		gl.numColumns = 3;
		gl.makeColumnsEqualWidth = true;
		vsamGroup.setLayout(gl);
		vsamGroup.setLayoutData(gd);
		vsamGroup.setText(Messages.TableIDMSWizardThirdPage_5);
		// The group and its buttons stay disabled until processVsamRecordSelection finds a VSAM
		// record in row 0.
		vsamGroup.setEnabled(false);
		vsamGroup.setFont(container.getFont());
		
		rrdsButton = new Button(vsamGroup, SWT.RADIO | SWT.LEFT);
		gd = new GridData(GridData.FILL_HORIZONTAL);
		rrdsButton.setLayoutData(gd);
		rrdsButton.setText(Messages.TableIDMSWizardThirdPage_6);
		rrdsButton.setFont(container.getFont());	
		rrdsButton.setEnabled(false);		
		rrdsButton.addSelectionListener(new SelectionAdapter(){				
			public void widgetSelected(SelectionEvent e) {
				// Each radio button records its data set type; performFinish copies the value onto
				// the table when it is not null.
				vsamDataSetValue = VsamDataSetType.RRDS_LITERAL;
				 setPageComplete(getFieldHandler().validateInput());				
			}
		});
		
		ksdsButton = new Button(vsamGroup, SWT.RADIO | SWT.LEFT);
		gd = new GridData(GridData.FILL_HORIZONTAL);
		ksdsButton.setLayoutData(gd);
		ksdsButton.setText(Messages.TableIDMSWizardThirdPage_7);
		ksdsButton.setFont(container.getFont());
		ksdsButton.setEnabled(false);
		ksdsButton.addSelectionListener(new SelectionAdapter(){				
			public void widgetSelected(SelectionEvent e) {
				vsamDataSetValue = VsamDataSetType.KSDS_LITERAL;
				 setPageComplete(getFieldHandler().validateInput());
			}
		});
				
		esdsButton = new Button(vsamGroup, SWT.RADIO | SWT.LEFT);
		gd = new GridData(GridData.FILL_HORIZONTAL);
		esdsButton.setLayoutData(gd);
		esdsButton.setText(Messages.TableIDMSWizardThirdPage_8);
		esdsButton.setFont(container.getFont());
		esdsButton.setEnabled(false);
		esdsButton.addSelectionListener(new SelectionAdapter(){				
			public void widgetSelected(SelectionEvent e) {
				vsamDataSetValue = VsamDataSetType.ESDS_LITERAL;
				 setPageComplete(getFieldHandler().validateInput());
			}
		});
		
		FieldHandler.createDecorator(getFieldHandler(), Messages.TableIDMSWizardThirdPage_18,
				vsamGroup, new VsamGroupValidationRule());
	
		setControl(container);
	}

	/**
	 * Builds row i's three widgets in the group's column order; i is final so each listener keeps
	 * reporting its own row. The Vectors created here are the ones resetRecordCombo clears and
	 * refills.
	 */
	protected void createSet(Composite container, final int i)
	{			
		 noSetCheckbox[i] = new Button(container, SWT.CHECK);
		 GridData gd = new GridData(GridData.HORIZONTAL_ALIGN_CENTER);
		 noSetCheckbox[i].setLayoutData(gd);
		 noSetCheckbox[i].setEnabled(false);
		 noSetCheckbox[i].addSelectionListener(new SelectionAdapter(){
				public void widgetSelected(SelectionEvent e) {					  
					checkboxChanged(i);	
			    }
			});
		
		 recordAndSet[i] = new Combo(container, SWT.DROP_DOWN | SWT.READ_ONLY | SWT.BORDER);
		 gd = new GridData(GridData.FILL_HORIZONTAL);
		 gd.horizontalSpan = 5;
		 recordAndSet[i].setLayoutData(gd);
		 recordAndSet[i].setEnabled(false);
		 recordListeners[i] = new ModifyListener(){
				public void modifyText(ModifyEvent e)
				{				
					updateWidgetEnablements(i);								
				}		
		    };
	     recordAndSet[i].addModifyListener(recordListeners[i]);
		
		 recordSets[i] = new Vector();
	 	 records[i] = new Vector();
		
		 aliasNames[i] = new Text(container, SWT.SINGLE | SWT.BORDER);
		 gd = new GridData(GridData.FILL_HORIZONTAL);
		 gd.horizontalSpan = 3;
		 aliasNames[i].setLayoutData(gd);
		 aliasNames[i].setEnabled(false);
		 aliasNames[i].setTextLimit(16);
		 aliasNames[i].addModifyListener(new ModifyListener(){
		        public void modifyText(ModifyEvent e) {
		        	dialogChanged(aliasNames[i]);
		        	setPageComplete(getFieldHandler().validateInput());
		        }
		    });	
	}

    /**
     * Toggling row i's no-set box refills row i's combo from the list the new state calls for; the
     * call for row i-1 then refills row i again from row i-1's selection and clears the rows after
     * row i.
     */
    protected void checkboxChanged(int i)
    {
    	resetRecordCombo(i);
		updateWidgetEnablements(i - 1);	 
    }
    
	/**
	 * Runs after row i's combo changes, prepares row i+1 from it and re-validates the page. For
	 * example, a choice in row 3 refills row 4 through resetRecordCombo(4) and clears rows 5
	 * onward until clearWidgets reaches a row that is already disabled or row 9.
	 */
	protected void updateWidgetEnablements(int i)
	{		
		switch (i)
		{
		    case 0:	
		    	//if record selected for a VSAM record, no need to check sets below - only one record is needed
				processVsamRecordSelection();
				// processVsamRecordSelection leaves the group enabled only for the VSAM and VSAM
				// CALC location modes, so only those records end the chain here.
				if (vsamGroup.isEnabled())
				{					
					for (int j = 1; j <= 9; j++)
					{					  
					   clearWidgets(j);					   
					}
					setPageComplete(getFieldHandler().validateInput());
					return;
				}				
			
			break;
			case 1:
				break;
			default:
				// From row 2 on, once row i has a choice the no-set box of the row above it is
				// locked.
				noSetCheckbox[i-1].setEnabled(false);
		}
		
		if (i < 9)
		{						
			// A filled row lets the next row be marked zero-set, but only in insert-only mode.
			if (recordAndSet[i].getText().length() > 0)
			{
				if (insertOnly)
				{
					noSetCheckbox[i + 1].setEnabled(true);
				}						
			}
			else
			{
				// Row i was emptied: in insert-only mode its own box and the one above become
				// usable again, and row i+1 is disabled, blanked and unchecked. The i > 0 and i >
				// 1 guards keep away from noSetCheckbox[0], which is never created.
				if (i > 0 && insertOnly)
				{
					noSetCheckbox[i].setEnabled(true);
				}

				if (i > 1 && insertOnly)
				{
					noSetCheckbox[i-1].setEnabled(true);
				}

				
				recordAndSet[i + 1].setEnabled(false);
				aliasNames[i + 1].setEnabled(false);
				aliasNames[i + 1].setText("");
				noSetCheckbox[i + 1].setEnabled(false);				
				noSetCheckbox[i + 1].setSelection(false);
			}
			
			// With row i empty, the previous record is null and row i+1 gets no items, so
			// resetRecordCombo leaves it disabled.
			resetRecordCombo(i + 1);
			currentRow = i + 1;
	
			// Rows after i+1 may hold choices that relied on row i's old value, so they are
			// cleared.
			if (i + 2 < 10)
			{
				boolean done = false;
				for (int j = i + 2; j <= 9 && !done; j++)
				{
					done = clearWidgets(j);
				}
			}
		}
		else
		{
			// Row 9 is the last; there is no next row to prepare.
			currentRow = 999;
		}
		
		setPageComplete(getFieldHandler().validateInput());
	}
	
	/**
	 * Blanks row j and returns true when callers should stop walking down the rows, which is when
	 * row j is already disabled or is row 9. Items stay in the combo; only the selection and the
	 * alias are cleared.
	 */
	protected boolean clearWidgets(int j)
	{
		if (recordAndSet[j].isEnabled() == false)
		{
			return true;
		}
		
		//The first record combo must remain enabled
		if(j != 0){
			noSetCheckbox[j].setEnabled(false);
			noSetCheckbox[j].setSelection(false);
			recordAndSet[j].setEnabled(false);				
			aliasNames[j].setEnabled(false);				
		}	
		
		// The listener is detached while the selection is cleared so that any modify event from
		// clearing does not run updateWidgetEnablements for this row.
		recordAndSet[j].removeModifyListener(recordListeners[j]);
		recordAndSet[j].clearSelection(); //Clears any selection in the combo box text field.
		recordAndSet[j].deselectAll(); //Deselects all items in the combo box list.
		recordAndSet[j].addModifyListener(recordListeners[j]);
		aliasNames[j].setText("");
		
		if (j == 9)
		{
			return true;
		}
		else
		{
			return false;
		}
	}
	
	/**
	 * Shows the no-set header only when asked to (setVisible passes insertOnly) and, after a
	 * schema change, clears rows 1 to 9 once.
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
		}
	}

    /**
     * Strips dots and spaces from an alias and upper-cases it, so "ab.c d" becomes "ABCD". The
     * text is reset only when it differs from that form; setText fires this listener again, and
     * the second pass finds nothing to change, which ends the cycle.
     */
    private void dialogChanged(Text text)
	{
		String s = text.getText();

		if (s.length() > 0)
		{			
			StringBuffer sb = new StringBuffer();
			
			for(int i = 0; i < s.length(); i++){
			   if (s.charAt(i) != '.' && s.charAt(i) != ' ')
			   {
				   sb.append(s.charAt(i));
			   }
			}

			if (!s.equals(sb.toString().toUpperCase()))
			{
				// The caret is put back at its old offset rather than at the end of the rewritten
				// text.
				int position = text.getCaretPosition();
				text.setText(sb.toString().trim().toUpperCase());				
				text.setSelection(position);				
			}
		}
	}

	/**
	 * Refills row i's combo: row 0 gets every record name, a zero-set row gets the non-VSAM names,
	 * and any other row gets the records linked by a set to row i-1's record. The parallel records
	 * and recordSets vectors are rebuilt alongside, and the combo is enabled only if it ends up
	 * with items.
	 */
	public void resetRecordCombo(int i)
	{		
		int j = 0;
		CACidmsRecord prevRecord = null;
		CACidmsSet prevSet = null;	
		
		// Detached while items change; it is re-attached below only when the combo gets items.
		recordAndSet[i].removeModifyListener(recordListeners[i]);
		recordAndSet[i].removeAll();

		if (i > 0)
		{
			records[i].clear();
			recordSets[i].clear();
			prevRecord = getIdmsRecord(i - 1);
		}

		if (i > 1)	
		{
			// Row 1 is reached from row 0 without a set, so a set to avoid exists only from row 2
			// on, and only if row i-1 was reached through one.
			if (!noSetCheckbox[i-1].getSelection()) // If not zero-set
			{
			   prevSet = getIdmsSet(i - 1);
			}
		}
		
		// Until the user edits the name, it follows row i-1's record: hyphens become underscores
		// and the result is cut to 18 characters, so ORDER-LINE becomes ORDER_LINE.
		if (!tableNameModified && i != 0 && prevRecord != null)
		{			
			String sName = prevRecord.getName().replace('-', '_');
			if (sName.length() > MAX_TABLENAME_LENGTH)
			{				
				sName = sName.substring(0, MAX_TABLENAME_LENGTH);
			}
			tableNameText.setText(sName);			
		}
		
		if (i == 0)
		{					
			for(j = 0; j < sRecordArray.length; j++){
			   recordAndSet[i].add(sRecordArray[j]);
			}			
		}
		//When the no-set checkbox is selected the user cannot choose a set; only non-VSAM records are offered
		else if (i != 0 && noSetCheckbox[i].getSelection()) 
		{
			for(j = 0; j < sNonVsamRecordArray.length ; j++){
				   recordAndSet[i].add(sNonVsamRecordArray[j]);
			}					
		}				
		else if (prevRecord != null)
		{
			Iterator selectionElements = null;
		    // With data capture only the sets the previous record owns are followed, so the path
		    // can only go from owner to member; otherwise sets it belongs to are followed as well.
		    selectionElements = prevRecord.getOwnerOf().iterator();	
			CACidmsSet idmsSet = null;
		
			while (selectionElements.hasNext())
			{			
				idmsSet = (CACidmsSet)selectionElements.next();	
				addRecordsToRecordCombo(idmsSet, i, prevSet, prevRecord);
			}	
		
			if (!dataCapture)
			{ 
				selectionElements = prevRecord.getMemberOf().iterator();

				while (selectionElements.hasNext())
				{			
					idmsSet = (CACidmsSet)selectionElements.next();
					addRecordsToRecordCombo(idmsSet, i, prevSet, prevRecord);				
				}
			}
		}
		
		// An empty list disables the row and its alias, which is how a record with no usable set
		// ends the chain.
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
		}
	}

	/**
	 * Reacts to row 0's record: renames the table from it unless the name was edited, then sets
	 * the VSAM buttons from the record's location mode.
	 */
	private void processVsamRecordSelection(){
		String record = recordAndSet[0].getText();
		
		if(record.length() == 0){
			return;
		}
		
		if (!tableNameModified)
		{	
			String sName = record.replace('-', '_');
			if (sName.length() > MAX_TABLENAME_LENGTH)
			{				
				sName = sName.substring(0, MAX_TABLENAME_LENGTH);
			}
			tableNameText.setText(sName);
		}	
		
		//Get the selected record
		CACidmsRecord idmsRecord = (CACidmsRecord)hRecordNames.get(record);		
		LocationModeType modeType = idmsRecord.getLocationMode(); 
		vsamGroup.setEnabled(false);
	
		// OTHER mode: no VSAM data set type applies, so all buttons are off and the value is
		// cleared.
		if(modeType == LocationModeType.OTHER_LITERAL){							
			rrdsButton.setEnabled(false);	
			rrdsButton.setSelection(false);
			ksdsButton.setEnabled(false);
			esdsButton.setEnabled(false);			
			ksdsButton.setSelection(false);
			esdsButton.setSelection(false);
			vsamGroup.setEnabled(false);
			vsamDataSetValue = null;
		}else if(modeType == LocationModeType.VSAM_LITERAL && !idmsRecord.isMemberOfSet()){	
			rrdsButton.setEnabled(true);			
			rrdsButton.setSelection(true);
			vsamDataSetValue = VsamDataSetType.RRDS_LITERAL;
			vsamGroup.setEnabled(true);
			ksdsButton.setEnabled(false);
			esdsButton.setEnabled(false);			
			ksdsButton.setSelection(false);
			esdsButton.setSelection(false);
		}else if(modeType == LocationModeType.VSAM_CALC_LITERAL || (modeType == LocationModeType.VSAM_LITERAL && idmsRecord.isMemberOfSet())){			
			ksdsButton.setEnabled(true);
			esdsButton.setEnabled(true);
			vsamGroup.setEnabled(true);
			rrdsButton.setEnabled(false);		
			rrdsButton.setSelection(false);
			vsamDataSetValue = null;
		}
		
		setPageComplete(getFieldHandler().validateInput());
	}
	
	/**
	 * True for any location mode other than VSAM and VSAM CALC; the name must be a key of
	 * hRecordNames.
	 */
	private boolean isNotVsamRecordd(String record)
	{
		boolean bIsNotVsam = true;
		CACidmsRecord idmsRecord = (CACidmsRecord)hRecordNames.get(record);
		LocationModeType modeType = idmsRecord.getLocationMode(); 
		
		if(modeType == LocationModeType.VSAM_LITERAL || modeType == LocationModeType.VSAM_CALC_LITERAL)
		{
			bIsNotVsam = false;
		}
		
		return bIsNotVsam;
	}
	/**
	 * Returns the set through which row i's selected item was reached, or null for row 0, for a
	 * zero-set row, or when nothing is selected; the test reduces to i != 0 with the no-set box
	 * clear. The index works because addRecordsToRecordCombo adds combo items and vector entries
	 * in step.
	 */
	private CACidmsSet getIdmsSet(int i)
	{		
		int selectedElement = recordAndSet[i].getSelectionIndex();	
		
		if (selectedElement != -1)		
		{
			if (i != 0 && (i == 0 || noSetCheckbox[i].getSelection() == false))
			{	
				return (CACidmsSet)recordSets[i].get(selectedElement);
			}
		}
		else
		{
			return null;
		}
		return null;
	}
	
	/**
	 * Rows reached through a set take the record from the parallel vector; row 0 and zero-set rows
	 * show bare record names, so the record is looked up by text in hRecordNames. Returns null
	 * when the row has no selection.
	 */
	private CACidmsRecord getIdmsRecord(int i)
	{			
		int selectedElement = recordAndSet[i].getSelectionIndex();
		
		if (selectedElement != -1)
		{
			if (i != 0 && (i == 0 || noSetCheckbox[i].getSelection() == false))
			{
				return (CACidmsRecord)records[i].get(selectedElement);
			}
			else
			{
				return getCACIdmsRecord(recordAndSet[i].getText());
			}
		}
		return null;
	}

	/**
	 * Adds to row i the members of idmsSet and, without data capture, its owner. It skips
	 * prevRecord itself and skips idmsSet entirely when that is the set used to reach row i-1, so
	 * the path never returns along the same set. Each item appends its record and set to the
	 * vectors at the same index.
	 */
	public void addRecordsToRecordCombo(CACidmsSet idmsSet, int i, CACidmsSet prevSet, CACidmsRecord prevRecord)
	{
		CACidmsRecord idmsRecord = null;			
		
		Iterator selectionElements = idmsSet.getMembers().iterator();
		
		while (selectionElements.hasNext())
		{
			idmsRecord = (CACidmsRecord)selectionElements.next();
			if (prevRecord != idmsRecord && (prevSet == null || prevSet != idmsSet))
			{
				recordAndSet[i].add(formatName(idmsRecord.getName(), idmsSet.getName()));
				records[i].add(idmsRecord);
				recordSets[i].add(idmsSet);
			}
		}

		if (!dataCapture)
		{
			idmsRecord = idmsSet.getOwner();
			if (prevRecord != idmsRecord && (prevSet == null || prevSet != idmsSet))
			{
				recordAndSet[i].add(formatName(idmsRecord.getName(), idmsSet.getName()));
				records[i].add(idmsRecord);
				recordSets[i].add(idmsSet);
			}
		}
	}
	
	/**
	 * Pads record names shorter than 18 characters with spaces before appending the set in
	 * parentheses; DEPT and DEPT-EMP give DEPT, 14 spaces, then " (DEPT-EMP)". Longer names are
	 * not padded, and buildIDMSPath trims the padding off again.
	 */
	private String formatName(String idmsRecordName, String idmsSetName)
	{
		String spaces18 = "                  "; //$NON-NLS-1$
		String name = idmsRecordName + spaces18;
		
		if (idmsRecordName.length() <= 18)
		{
			name = name.substring(0, 18) + " (" + idmsSetName + ")"; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		}
		else
		{
			name = idmsRecordName + " (" + idmsSetName + ")"; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		}
		
		return name;
	}
	
    public String getTableName()
	{
		return tableNameText.getText();
	}
    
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
     * Compares the name exactly against every table of the schema chosen on the first page; before
     * setVisible has set schema there is nothing to compare, and it returns false.
     */
    private boolean duplicateTable(String table)
    {
    	Iterator tableList;
    	    	
    	if (schema != null)
    	{
    		tableList = schema.getTables().iterator();
    		
    		while(tableList.hasNext())
    		{	    			
    			if (((Table)tableList.next()).getName().equals(table))
    			{	    				
    				return true;
    			}
    		}
    	}
    	return false;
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
     * Each time the page is shown it reloads the schema and access mode flags from the earlier
     * pages, so a change made after going back takes effect here.
     */
    public void setVisible(boolean visible)
    {
        if (visible)
        {            
        	TableIDMSWizardFirstPage firstPage = ((TableFromSchemaWizard)getWizard()).getFirstPage();
        	schema = firstPage.getSelectedSchema();
        	
        	TableIDMSWizardSecondPage prevPage = ((TableFromSchemaWizard)getWizard()).getSecondPage();
        	insertOnly = prevPage.isInsertOnly();
        	queryOnly = prevPage.isQueryOnly();
        	queryUpdate = prevPage.isQueryUpdate();
        	dataCapture = prevPage.isDataCapture();       
        	setVisibleNoSet(insertOnly);
        }
                    
        super.setVisible(visible);  

        // The first display is marked incomplete, so Next stays off until the input validates.
        if (visibleFirstTime)
        {
            setPageComplete(false);
            visibleFirstTime = false;
        }
    }    
    
    protected void setThirdPageDescription()
    {
        setTitle(Messages.TableIDMSWizardThirdPage_19);
        setDescription(Messages.TableIDMSWizardThirdPage_20); 	
    }

	/**
	 * Creates the CACIDMSTable from this page's name, VSAM choice and path plus values read from
	 * the first and second pages, keeps it for getTable, and returns cmd as it received it. The
	 * path is whatever buildIDMSPath last produced, and it is null if buildIDMSPath was never
	 * called.
	 */
	public DataToolsCompositeTransactionalCommand performFinish(
			DataToolsCompositeTransactionalCommand cmd,
			DataModelElementFactory factory, 
			CACSchema schema) {
		
		String remark = "";
		TableIDMSWizardSecondPage prevPage = ((TableFromSchemaWizard)getWizard()).getSecondPage();
		remark = prevPage.getCommentText().getText();

		if (remark == null)
			remark = ""; //$NON-NLS-1$

		CACIDMSTable table = (CACIDMSTable) factory.create(CACModelPackage.eINSTANCE.getCACIDMSTable());
		table.setName(getTableName());
		table.setDbmsType(DBMSType.CA_IDMS_LITERAL);
		setDataCapture(table);		
		setMappingUsage(table);
		table.setDescription(remark);
		table.setAccessModule(((TableFromSchemaWizard)getWizard()).getSecondPage().getAccessLoadModuleText().getText());
		table.setDatabaseName(((TableFromSchemaWizard)getWizard()).getSecondPage().getDataDatabaseText().getText());
		table.setDictionaryDatabaseName(((TableFromSchemaWizard)getWizard()).getSecondPage().getDictionaryDatabaseText().getText());
		table.setSchemaName(((TableFromSchemaWizard)getWizard()).getSecondPage().getSchemaNameText().getText());
		table.setSchemaVersion(((TableFromSchemaWizard)getWizard()).getSecondPage().getSchemaVersionText().getText());
		table.setSubschemaName(((TableFromSchemaWizard)getWizard()).getSecondPage().getSubschemaNameText().getText());
		table.setCACIDMSPath(cacIdmsPath);		
		
		// Host level 1 marks a remote table that refers to the remote subschema; any other level
		// stores the trimmed local subschema and schema texts as file references.
		if(((TableFromSchemaWizard)getWizard()).getFirstPage().getHostLevel() == 1){
			table.setRemote(true);
			table.setRemoteSubschema(((TableFromSchemaWizard)getWizard()).getFirstPage().getRemoteSubschema());
		} 
		else {
			table.setFileReference(((TableFromSchemaWizard)getWizard()).getFirstPage().getLocalSubschemaText().getText().trim());
			table.setFileReference2(((TableFromSchemaWizard)getWizard()).getFirstPage().getLocalSchemaText().getText().trim());
		}
		
		// The data set type is set only when a VSAM button supplied one.
		if(vsamDataSetValue != null){
			table.setVsamDataSet(vsamDataSetValue);
		}
		
		setTable(table);		

		return cmd;
	}

	private void setTable(CACTable table) {
		this.table = table;		
	}
		
	 /**
	  * CHANGES when the second page chose data capture, otherwise NONE.
	  */
	 protected void setDataCapture(CACTable table) {
	    	if(dataCapture) {
	    		table.setDataCapture(DataCaptureType.CHANGES_LITERAL);
	    	} else {
	    		table.setDataCapture(DataCaptureType.NONE_LITERAL);		    		
	    	}    	
	}
	 
	 	/**
	 	 * The first flag that is set wins, in the order query-only, query-update, data capture,
	 	 * insert-only; with none set the mapping usage is left untouched.
	 	 */
	 	private void setMappingUsage(CACIDMSTable table){	 
		 TableIDMSWizardSecondPage prevPage = ((TableFromSchemaWizard)getWizard()).getSecondPage();
		 if(prevPage.isQueryOnly()){			 
			 table.setMappingUsage(MappingUsageType.READ_ONLY_LITERAL);
		 } 
		 else if(prevPage.isQueryUpdate()){
			 table.setMappingUsage(MappingUsageType.UPDATE_LITERAL);
		 }
		 else if(prevPage.isDataCapture()){
			 table.setMappingUsage(MappingUsageType.CHANGE_CAPTURE_LITERAL);
		 }
		 else if(prevPage.isInsertOnly()){
			 table.setMappingUsage(MappingUsageType.INSERT_ONLY_LITERAL);
		 }		
	}

	 public CACTable getTable()
	 {
		 return table;
	 }	
	 
	 /**
	  * Loads a schema's records into the page; hRecordNames must already map every record name,
	  * because isNotVsamRecordd reads it. A schema with the same name as the loaded one keeps the
	  * current choices.
	  */
	 public void initIDMSControl(CACidmsSchema cidmsSchema)
	 {			  					   
		// Validation is held off while the controls are rebuilt and is resumed at the end. The
		// early return resumes it as well.
		getFieldHandler().suppressValidation(true);
		
		if (cacIdmsSchema != null &&
			cacIdmsSchema.getName().equals(cidmsSchema.getName()))
		{
			bUpdateControls = false;
			getFieldHandler().suppressValidation(false);
			return;		   	
		}
				
		cacIdmsSchema = cidmsSchema;
		// Tells the next setVisibleNoSet to clear rows 1 to 9.
		bUpdateControls = true;
	   
		clearControls();
		
		Iterator selectionElements = cidmsSchema.getCACidmsRecord().iterator();
		Object curElement = null;
		CACidmsRecord idmsRecord = null;
		
		List recordSetList = new ArrayList();
		
		while (selectionElements.hasNext())
		{
			curElement = selectionElements.next();
			// Only CACidmsRecord elements contribute names.
			if (curElement instanceof  CACidmsRecord)
			{
				idmsRecord = (CACidmsRecord)curElement;
				recordSetList.add(idmsRecord.getName());
			}
		}
		
		// Uses natural String order, so the sort is case-sensitive.
		Collections.sort(recordSetList);
		int size = recordSetList.size();
		Vector recordNames = new Vector();
		Vector nonVsamRecordNames = new Vector();
		
		for(int i = 0; i < size; i++){
		   recordNames.add((String)recordSetList.get(i));
		   
		   if(isNotVsamRecordd((String)recordSetList.get(i))){
			   nonVsamRecordNames.add((String)recordSetList.get(i));
		   }
		}

		sRecordArray = new String[recordNames.size()];
		sNonVsamRecordArray = new String[nonVsamRecordNames.size()];
		 
		recordNames.copyInto(sRecordArray);
		nonVsamRecordNames.copyInto(sNonVsamRecordArray);
		
	   // Row 0 is refilled last, once both name arrays are ready.
	   resetRecordCombo(0);
	   getFieldHandler().suppressValidation(false);
	}
		
	/**
	 * Blanks the table name and lets it follow record choices again, then clears rows from 0 until
	 * a disabled row or row 9; row 0 keeps its enabled state.
	 */
	private void clearControls()
	{
		tableNameText.setText("");
		tableNameModified = false;		
		
		boolean done = false;
		
		for (int j = 0; j <= 9 && !done; j++)
		{
			done = clearWidgets(j);
		}	
	}
	
	public void setUpdateControls(boolean b)
	{
		bUpdateControls = b;
	}

	public void setRecordNames(Hashtable recordsNames)
	{
		hRecordNames = recordsNames;				
	}
	
	protected CACidmsRecord getCACIdmsRecord(String record)
	{
		return (CACidmsRecord)hRecordNames.get(record);	
	}

	protected VsamDataSetType getVsamDataSetType()
	{
		return vsamDataSetValue;	
	}
	
	/**
	 * Turns the filled rows into a linked chain of CACIDMSPath objects, root first, held in
	 * cacIdmsPath. Empty rows are skipped, so each filled row links to the previous filled one,
	 * and each call builds a new chain.
	 */
	protected void buildIDMSPath()
	{
		CACIDMSPath idmsPathPrev = null;
		CACIDMSPath idmsPathNext = null;
		String record = null;
		String alias = null;
		int index;
		String set = null;		
		DataModelElementFactory factory = ((TableFromSchemaWizard)getWizard()).getFactory();
		cacIdmsPath = (CACIDMSPath) factory.create(CACModelPackage.eINSTANCE.getCACIDMSPath());
		
		for (int i = 0; i < recordAndSet.length; i++)
		{
			record = recordAndSet[i].getText().trim();

			if (record.length() > 0)
			{
				// Items reached through a set read "NAME (SET)": a padded EMPLOYEE followed by
				// (DEPT-EMP) gives record EMPLOYEE and set DEPT-EMP. Row 0 and zero-set rows have
				// no parenthesis and get an empty set name.
				index = record.indexOf('(');

				if (index != -1)
				{
					// The set runs from just after '(' up to, but not including, the last
					// character, which is the closing parenthesis.
					set = record.substring(index + 1, record.length() - 1).trim();
					record = record.substring(0, index).trim();
				}
				else
				{
					set = "";
				}

				alias = aliasNames[i].getText().trim();

				if (i == 0)
				{
					cacIdmsPath.setRecordName(record);
					cacIdmsPath.setAlias(alias);
					cacIdmsPath.setSetName(set);
					idmsPathPrev = cacIdmsPath;
				}
				else
				{					
					idmsPathNext = (CACIDMSPath) factory.create(CACModelPackage.eINSTANCE.getCACIDMSPath());				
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
	
	/**
	 * Locks every row; alias fields are made read-only rather than disabled, and row 0 has no
	 * checkbox, hence the i > 0 test.
	 */
	public void disableEntry()
	{
		for (int i = 0; i < recordAndSet.length; i++)
		{
			if (i > 0)
			{
				noSetCheckbox[i].setEnabled(false);
			}
			recordAndSet[i].setEnabled(false);
			aliasNames[i].setEditable(false);
		}
	}

	/**
	 * Returns the field itself, so element 0 is null because no vector is created for row 0.
	 */
	public Vector[] getRecordSets()
	{
		return recordSets;
	}
	
	/**
	 * Checks the trimmed field text rather than the text argument, in this order: not empty, none
	 * of three characters given by code, no table of that name in the schema, and at most 18
	 * characters. A pass is cached in tableIsValid until the next edit.
	 */
	class TableNameValidationRule implements IValidationRule
	{
		
		public ValidationMessage validateText(String text)
		{
			// Skip further validation once the name is known to be valid.
			if (tableIsValid) {
				return null;
			}
			String table = getTableName().trim();
			
			if (table.length() == 0)
			{
				return new ValidationMessage(Messages.TableIDMSWizardThirdPage_13);						
			}
			else if (table.lastIndexOf(32) != -1 || table.lastIndexOf(46) != -1 || table.lastIndexOf(45) != -1)
			{
				return new ValidationMessage(Messages.TableIDMSWizardThirdPage_14);						
			}
			else if(duplicateTable(table))
			{
				return new ValidationMessage(Messages.TableIDMSWizardThirdPage_15);	
			} 
			else if (table.length() > MAX_TABLENAME_LENGTH)
			{					
					return new ValidationMessage(Messages.TableIDMSWizardThirdPage_16);
			}
			
			tableIsValid = true;
			return null;
		}
	}
	
	/**
	 * Requires a record in row 0, then requires an alias wherever the same record appears in two
	 * rows. If rows 1 and 3 both hold EMPLOYEE with empty aliases the message names EMPLOYEE,
	 * while an alias on either row passes; record names are compared without the set part.
	 */
	class AliasValidationRule implements IValidationRule {
		public ValidationMessage validateText(String text) {
			String record1 = null;
			String record2 = null;
			String alias1 = null;
			String alias2 = null;
			
			if (recordAndSet[0] != null &&
					recordAndSet[0].getText().isEmpty()) {
				
				return new ValidationMessage(Messages.TABLE_IDMS_WIZARD_SELECT_RECORD_SET);					
			}
			
			for (int i = 0; i < recordAndSet.length; i++) {
				
				record1 = recordAndSet[i].getText().trim();

				if (record1.length() > 0) {
					
					int index = record1.indexOf('(');

					if (index != -1) {
						record1 = record1.substring(0, index).trim();
					}

					for (int j = 0; j < recordAndSet.length; j++) {
						
						if (i != j) {
							record2 = recordAndSet[j].getText().trim();
				
							if (record2.length() > 0) {
								
								index = record2.indexOf('(');
								
								if (index != -1) {
									record2 = record2.substring(0,  index).trim();
								}
									
								if (record1.equals(record2)) {
									alias1 = aliasNames[i].getText().trim();
									alias2 = aliasNames[j].getText().trim();
									
									if (alias1.length() == 0 && alias2.length() == 0) {
										return new ValidationMessage(
												NLS.bind(Messages.TableIDMSWizardThirdPage_11, new Object[] {record1}));
									}
								}
							}
						}
					}
				}
			}
			// With no missing aliases, the aliases themselves are checked.
			return isAliasUnique();
		}
		
		/**
		 * Each non-empty alias may hold only letters (as Character.isLetter defines them), digits
		 * and underscores, must not start with a digit, and must differ from every other non-empty
		 * alias. The first failing alias decides the message.
		 */
		protected ValidationMessage isAliasUnique() {
			String alias1 = null;
			String alias2 = null;
			
			for (int i = 0; i < aliasNames.length; i++) {
				alias1 = aliasNames[i].getText().trim();

				if (alias1.length() > 0) {
					
					for (int p = 0; p < alias1.length(); p++) {
						
						if (!Character.isLetter(alias1.charAt(p)) &&
								!Character.isDigit(alias1.charAt(p)) &&
								alias1.charAt(p) != '_') {
							return new ValidationMessage(Messages.TableIDMSWizardThirdPage_9);
						}
					}
					
					if (Character.isDigit(alias1.charAt(0))) {
						return new ValidationMessage(Messages.TableIDMSWizardThirdPage_10);
					}
					
					for (int j = 0; j < aliasNames.length; j++) {
						
						if (i != j) {
							
							alias2 = aliasNames[j].getText();
										
							if (alias2.length() > 0) {
								
								if (alias1.equals(alias2)) {
									return new ValidationMessage(Messages.TableIDMSWizardThirdPage_12);
								}
							}
						}
					}
				}
			}
			return null;
		}
	}
	
	/**
	 * Applies only while the VSAM group is enabled: when RRDS is the enabled choice it must be
	 * selected, and when KSDS and ESDS are both offered one of them must be selected.
	 */
	class VsamGroupValidationRule implements IValidationRule {
		public ValidationMessage validateText(String text) {
			if (vsamGroup.isEnabled()) {
				
				if (rrdsButton.isEnabled() &&
						!rrdsButton.getSelection()) {
					return new ValidationMessage(Messages.TableIDMSWizardThirdPage_17);
				}
				
				if (ksdsButton.isEnabled() &&
						!ksdsButton.getSelection() &&
						esdsButton.isEnabled() &&
						!esdsButton.getSelection()) {
					
					return new ValidationMessage(Messages.TableIDMSWizardThirdPage_18);
				}
			}
			return null;
		}
	}
}
