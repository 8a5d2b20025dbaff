/*
 * Builds a properties form for a table-load task whose widgets let the user set file-format
 * options, and writes each change straight into the shared TableLoadTAInput through setter calls.
 * The constructor stacks five option groups in a FormLayout and registers the page itself as the
 * modify and selection listener of every input control. It then calls update once so the layout
 * matches the input's current format. update shows the delimiter groups for DEL, the fixed-length
 * group for ASC, and disables every control for any other format. The two listener methods
 * dispatch on the widget that fired, turn display entries such as default or none into the strings
 * the input expects, and keep paired check boxes and the three delimiter combos consistent with
 * one another.
 */
package com.ibm.datatools.adm.db2.luw.ui.internal.tableload.properties;

import com.ibm.datatools.adm.db2.luw.ui.internal.i18n.IAManager;
import com.ibm.datatools.adm.db2.luw.ui.internal.tableload.TableLoadTAInput;
import com.ibm.datatools.adm.db2.luw.ui.internal.util.model.ModelHelper;
import com.ibm.datatools.adm.ui.internal.editor.TaskAssistantInput;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;

import java.util.ArrayList;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.layout.FormLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Spinner;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.forms.widgets.Form;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

/**
 * Property page element that is both the SWT listener for its own widgets and the writer of
 * options into the task input; the input, not the widgets, holds the values the rest of the
 * program reads.
 */
@SuppressWarnings("restriction")
public class DB2LuwTableLoadFormatOptionsPage extends AbstractGUIElement implements SelectionListener, ModifyListener  {

	public static String copyright() {

		return "Licensed Materials - Property of IBM 5724-X85 © Copyright IBM Corp. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$
	}
	
	// Attached SQL object instance variables
	private org.eclipse.datatools.modelbase.sql.tables.Table m_table	= null;
	/**
	 * Shared task input that every listener writes into; the constructor casts the supplied
	 * TaskAssistantInput, so any other input type fails with ClassCastException.
	 */
	private TableLoadTAInput	m_input						= null;
	
	/**
	 * Choices for the column delimiter; index 0 is the localized default entry, and only this list
	 * offers [Tab], which widgetSelected stores in the input as 0x09.
	 */
	private static final String[] coldelTypes = {IAManager.DB2LuwTableLoadFormatOptionsPage_default, "\"", "%", "&", "\'", "(", ")", "*", ",", ".", "/", ":", ";", "<", "=", ">", "?", "|", "_", "[Tab]"}; //$NON-NLS-1$
	/**
	 * Choices for the character-string delimiter; unlike the other two lists it omits the period
	 * and [Tab].
	 */
	private static final String[] chardelTypes = {IAManager.DB2LuwTableLoadFormatOptionsPage_default, "\"", "%", "&", "\'", "(", ")", "*", ",", "/", ":", ";", "<", "=", ">", "?", "|", "_"}; //$NON-NLS-1$
	/**
	 * Choices for the decimal point character; the same as the column list without [Tab].
	 */
	private static final String[] decptTypes = {IAManager.DB2LuwTableLoadFormatOptionsPage_default, "\"", "%", "&", "\'", "(", ")", "*", ",", ".", "/", ":", ";", "<", "=", ">", "?", "|", "_"}; //$NON-NLS-1$

    // Instance variables for Delimiters group
    private Combo           m_coldelCombo            = null;
    private Combo           m_chardelCombo            = null;
    private Combo           m_decptCombo            = null;
    
    // Instance variables for other group buttons & controls lists
    private Text	m_codepageText						= null;
    private Button      m_implieddecimalButton          	= null;
    private Button      m_noeofcharButton					= null; 
    private Button      m_delprioritycharButton     	    = null;
    private Button      m_decplusblankButton				= null;
    private Button      m_keepblanksButton      	= null;
    private Button      m_nodoubledelButton     = null;
    private Button      m_datesisoButton     	= null;
	private Button      m_usegraphiccodepageButton	= null;
    private Combo 		m_dateformatCombo            = null;
    private Combo 		m_timeformatCombo            = null;
    private Combo 		m_timestampformatCombo            = null;

    
    /**
     * Fixed date, time and timestamp patterns offered in read-only combos; entry 0 is the
     * localized none label, which modifyText turns into an empty string before storing.
     */
    private String[] m_dateFormats = {IAManager.DB2LuwTableLoadFormatOptionsPage_none, "DD/MM/YYYY", "YYYY.MM.DD", "D-M-YYYY", "MM.DD.YYYY", "YYYYDDD", "MM-DD"}; //$NON-NLS-1$
    private String[] m_timeFormats = {IAManager.DB2LuwTableLoadFormatOptionsPage_none, "HH:MM:SS", "H:MM:SS TT", "H.MM TT", "SSSSS"}; //$NON-NLS-1$
    private String[] m_timestampFormats = {IAManager.DB2LuwTableLoadFormatOptionsPage_none, "YYYY/MM/DD HH:MM:SS.UUUUUU", "YYYY/MM/DD HH", "YYYY-MM-DD HH:MM:SS TT", "MMM DD YYYY HH:MM:SS:UUUTT", "MMM DD YYYY HH:MM:SSTT"}; //$NON-NLS-1$

    // Instance variables for ASC input format option group buttons & controls list
    private Button 		m_striptblanksButton          	= null;
    private Button 		m_striptnullsButton     		= null;
    private Button 		m_reclenButton     		= null;
    private Button 		m_binarynumericsButton     		= null;
    private Button 		m_packeddecimalButton     		= null;
    private Button 		m_zoneddecimalButton     		= null;
    /**
     * Record length value, range 1 to 32767 starting at 255; enabled only while the record-length
     * check box is checked and the format is DEL or ASC.
     */
    private Spinner 	m_reclenSpinner     		= null;
    /**
     * Null indicator character, prefilled with Y in the constructor.
     */
    private Text 		m_nullindcharText     		= null;

    // Instance variables for controlling the format-specific option group
    private String m_delheader = IAManager.DB2LuwTableLoadFormatOptionsPage_Label1;
    private String m_ascheader = IAManager.DB2LuwTableLoadFormatOptionsPage_Label2;
	private Label title;
	private Label CODEPAGELabel;
	private Label DATEFORMATLabel;
	private Label TIMEFORMATLabel;
	private Label TIMESTAMPFORMATLabel;
	private Label COLDELLabel;
	private Label CHARDELLabel;
	private Label DECPTLabel;
	private Label NULLINDCHARLabel;
	/**
	 * Groups kept as fields because update toggles their visibility when the format changes;
	 * groups 1 and 3 are always shown and stay local to the constructor.
	 */
	private Group m_optionsGroup2;
	private Group m_optionsGroup4;
	private Group m_optionsGroup5;
    
    // Constructor   
    public DB2LuwTableLoadFormatOptionsPage(Composite p_composite, TabbedPropertySheetWidgetFactory p_factory,
            Control p_attachedControl, SQLObject p_sel, TaskAssistantInput p_input) {
        super();
        // Pixel gap used for every FormAttachment, so each group sits five pixels below the one it
        // is attached to.
        final int spacing = 5;

        if (p_sel instanceof org.eclipse.datatools.modelbase.sql.tables.Table) {
            m_table = (org.eclipse.datatools.modelbase.sql.tables.Table ) p_sel;           
        }
        m_input = (TableLoadTAInput)p_input;

        // The toolkit owns colors and other resources for the widgets it creates, so the dispose
        // listener below releases it together with the form.
        final FormToolkit m_toolkit = new FormToolkit(p_composite.getDisplay());
        Form m_form = m_toolkit.createForm(p_composite);
        m_form.addDisposeListener(new DisposeListener() {
            public void widgetDisposed(DisposeEvent e) {
                m_toolkit.dispose();
            }
        });
        m_form.getBody().setLayout(new FormLayout());
        m_form.setText(IAManager.DB2LuwTableLoadFormatOptionsPage_DelimitedOptions);
        m_toolkit.decorateFormHeading(m_form);
        
        title = m_toolkit
				.createLabel(m_form.getBody(), m_delheader, SWT.WRAP);
        FormData titleFormData = new FormData();
        titleFormData.top = new FormAttachment(0, spacing);
        title.setLayoutData(titleFormData);
        
        // Group 1 holds the code page and custom date, time and timestamp formats in a two-column
        // label and control grid; each control writes through modifyText.
        Group m_optionsGroup1 = new Group(m_form.getBody(), SWT.SHADOW_NONE | SWT.SHADOW_IN);
        FormData m_optionsGroup1FormData = new FormData();
        m_optionsGroup1FormData.top = new FormAttachment(title, spacing, SWT.BOTTOM);
        m_optionsGroup1.setLayoutData(m_optionsGroup1FormData);
        GridLayout m_optionsGridLayout1 = new GridLayout();
        m_optionsGridLayout1.numColumns = 2;
        m_optionsGroup1.setLayout(m_optionsGridLayout1);
        
        CODEPAGELabel = m_toolkit
				.createLabel(m_optionsGroup1, IAManager.DB2LuwTableLoadFormatOptionsPage_Codepage, SWT.WRAP);
        m_codepageText	= m_toolkit.createText(m_optionsGroup1,
				"", SWT.BORDER); //$NON-NLS-1$
        m_codepageText.addModifyListener(this);
        
        DATEFORMATLabel = m_toolkit
				.createLabel(m_optionsGroup1, IAManager.DB2LuwTableLoadFormatOptionsPage_CustomDateFormat, SWT.WRAP);
        m_dateformatCombo = new Combo(m_optionsGroup1, SWT.DROP_DOWN | SWT.READ_ONLY);
        m_dateformatCombo.setItems(m_dateFormats);
        // Starting on the none entry means no custom format is stored until the user picks one;
        // the listener is attached after setText, so this initial value never reaches modifyText.
        m_dateformatCombo.setText(IAManager.DB2LuwTableLoadFormatOptionsPage_none);
        m_dateformatCombo.addModifyListener(this);
        
        TIMEFORMATLabel = m_toolkit
				.createLabel(m_optionsGroup1, IAManager.DB2LuwTableLoadFormatOptionsPage_CustomTimeFormat, SWT.WRAP);
        m_timeformatCombo = new Combo(m_optionsGroup1, SWT.DROP_DOWN | SWT.READ_ONLY);
        m_timeformatCombo.setItems(m_timeFormats);
        m_timeformatCombo.setText(IAManager.DB2LuwTableLoadFormatOptionsPage_none);
        m_timeformatCombo.addModifyListener(this);
        
        TIMESTAMPFORMATLabel = m_toolkit
				.createLabel(m_optionsGroup1, IAManager.DB2LuwTableLoadFormatOptionsPage_CustomTSFormat, SWT.WRAP);
        m_timestampformatCombo = new Combo(m_optionsGroup1, SWT.DROP_DOWN | SWT.READ_ONLY);
        m_timestampformatCombo.setItems(m_timestampFormats);
        m_timestampformatCombo.setText(IAManager.DB2LuwTableLoadFormatOptionsPage_none);
        m_timestampformatCombo.addModifyListener(this);
        m_toolkit.adapt(m_optionsGroup1);
        
        // Group 3 holds check boxes that update enables for both DEL and ASC formats and never
        // hides.
        Group m_optionsGroup3 = new Group(m_form.getBody(), SWT.SHADOW_NONE | SWT.SHADOW_IN);
        FormData m_optionsGroup3FormData = new FormData();
        m_optionsGroup3FormData.top = new FormAttachment(m_optionsGroup1, spacing, SWT.BOTTOM);
        m_optionsGroup3.setLayoutData(m_optionsGroup3FormData);
        GridLayout m_optionsGridLayout3 = new GridLayout();
        m_optionsGridLayout3.numColumns = 1;
        m_optionsGroup3.setLayout(m_optionsGridLayout3);
        
        m_implieddecimalButton	= m_toolkit.createButton(m_optionsGroup3,
				IAManager.DB2LuwTableLoadFormatOptionsPage_Label3, SWT.CHECK);
        m_implieddecimalButton.addSelectionListener(this);
        
        m_noeofcharButton	= m_toolkit.createButton(m_optionsGroup3,
				IAManager.DB2LuwTableLoadFormatOptionsPage_Label4, SWT.CHECK);
        m_noeofcharButton.addSelectionListener(this);
        m_usegraphiccodepageButton	= m_toolkit.createButton(m_optionsGroup3,
				IAManager.DB2LuwTableLoadFormatOptionsPage_Label5, SWT.CHECK);
        m_usegraphiccodepageButton.addSelectionListener(this);
        m_toolkit.adapt(m_optionsGroup3);

        // Group 4 holds DEL-only check boxes and is hidden by update for ASC.
        m_optionsGroup4 = new Group(m_form.getBody(), SWT.SHADOW_NONE | SWT.SHADOW_IN);
        FormData m_optionsGroup4FormData = new FormData();
        m_optionsGroup4FormData.top = new FormAttachment(m_optionsGroup3, spacing, SWT.BOTTOM);
        m_optionsGroup4.setLayoutData(m_optionsGroup4FormData);
        GridLayout m_optionsGridLayout4 = new GridLayout();
        m_optionsGridLayout4.numColumns = 1;
        m_optionsGroup4.setLayout(m_optionsGridLayout4);
        
        m_delprioritycharButton	= m_toolkit.createButton(m_optionsGroup4,
				IAManager.DB2LuwTableLoadFormatOptionsPage_Label6, SWT.CHECK);
        m_delprioritycharButton.addSelectionListener(this);
        
        m_decplusblankButton	= m_toolkit.createButton(m_optionsGroup4,
				IAManager.DB2LuwTableLoadFormatOptionsPage_Label7, SWT.CHECK);
        m_decplusblankButton.addSelectionListener(this);

        m_keepblanksButton	= m_toolkit.createButton(m_optionsGroup4,
				IAManager.DB2LuwTableLoadFormatOptionsPage_Label8, SWT.CHECK);
        m_keepblanksButton.addSelectionListener(this);

        m_nodoubledelButton	= m_toolkit.createButton(m_optionsGroup4,
				IAManager.DB2LuwTableLoadFormatOptionsPage_Label9, SWT.CHECK);
        m_nodoubledelButton.addSelectionListener(this);

        m_datesisoButton	= m_toolkit.createButton(m_optionsGroup4,
				IAManager.DB2LuwTableLoadFormatOptionsPage_Label10, SWT.CHECK);
        m_datesisoButton.addSelectionListener(this);
        m_toolkit.adapt(m_optionsGroup4);
        
        // Group 2 holds the three delimiter combos; it is placed below group 4 and hidden together
        // with it for ASC.
        m_optionsGroup2 = new Group(m_form.getBody(), SWT.SHADOW_NONE | SWT.SHADOW_IN);
        FormData m_optionsGroup2FormData = new FormData();
        m_optionsGroup2FormData.top = new FormAttachment(m_optionsGroup4, spacing, SWT.BOTTOM);
        m_optionsGroup2.setLayoutData(m_optionsGroup2FormData);
        GridLayout m_optionsGridLayout2 = new GridLayout();
        m_optionsGridLayout2.numColumns = 2;
        m_optionsGroup2.setLayout(m_optionsGridLayout2);
        m_optionsGroup2.setText(IAManager.DB2LuwTableLoadFormatOptionsPage_DELIMITERS);
        
        Label avoidSameDelLabel = m_toolkit.createLabel(m_optionsGroup2,
				IAManager.Avoid_Same_Delimiter_Data_Movement, SWT.WRAP);
        GridData avoidSameDelLabelData = new GridData();
        // A fixed width hint makes the wrapping note break into lines within both columns instead
        // of widening the group to the note's full length.
        avoidSameDelLabelData.widthHint = 400;
        avoidSameDelLabelData.horizontalSpan = 2;
        avoidSameDelLabel.setLayoutData(avoidSameDelLabelData);
        
        COLDELLabel	= m_toolkit.createLabel(m_optionsGroup2,
				IAManager.DB2LuwTableLoadFormatOptionsPage_ColumnDelimiter, SWT.WRAP);
        GridData COLDELLabelData = new GridData();
        COLDELLabelData.verticalIndent = 10;
        COLDELLabel.setLayoutData(COLDELLabelData);
        
        m_coldelCombo = new Combo(m_optionsGroup2, SWT.DROP_DOWN | SWT.READ_ONLY);
        // Initial avoid list passed with the full choice array when filling the column combo: the
        // double quote and period, the characters this class pairs with the other two combos;
        // those combos are seeded the same way below.
        ArrayList<String> avoidDels1 = new ArrayList<String>();
        avoidDels1.add("\"");
        avoidDels1.add(".");
        ModelHelper.avoidSameDelimiters(coldelTypes, m_coldelCombo, avoidDels1);
        GridData m_coldelComboData = new GridData();
        m_coldelComboData.widthHint = 125;
        m_coldelComboData.verticalIndent = 10;
        m_coldelCombo.setLayoutData(m_coldelComboData);
        m_coldelCombo.setText(IAManager.DB2LuwTableLoadFormatOptionsPage_default);
        // Selection events route the delimiter combos to widgetSelected, which also rebuilds the
        // other two combos' lists; modifyText never sees them.
        m_coldelCombo.addSelectionListener(this);
        
        CHARDELLabel	= m_toolkit.createLabel(m_optionsGroup2,
				IAManager.DB2LuwTableLoadFormatOptionsPage_CharStringDelimiter, SWT.WRAP);

        
        m_chardelCombo = new Combo(m_optionsGroup2, SWT.DROP_DOWN | SWT.READ_ONLY);
        ArrayList<String> avoidDels2 = new ArrayList<String>();
        avoidDels2.add(",");
        avoidDels2.add(".");
        ModelHelper.avoidSameDelimiters(chardelTypes, m_chardelCombo, avoidDels2);
        GridData m_chardelComboData = new GridData();
        m_chardelComboData.widthHint = 125;
        m_chardelCombo.setLayoutData(m_chardelComboData);
        m_chardelCombo.setText(IAManager.DB2LuwTableLoadFormatOptionsPage_default);
        m_chardelCombo.addSelectionListener(this);
        
        DECPTLabel	= m_toolkit
				.createLabel(m_optionsGroup2, IAManager.DB2LuwTableLoadFormatOptionsPage_DecptChar, SWT.WRAP);
        
        m_decptCombo = new Combo(m_optionsGroup2, SWT.DROP_DOWN | SWT.READ_ONLY);
        ArrayList<String> avoidDels3 = new ArrayList<String>();
        avoidDels3.add(",");
        avoidDels3.add("\"");
        ModelHelper.avoidSameDelimiters(decptTypes,m_decptCombo, avoidDels3);
        GridData m_decptComboData = new GridData();
        m_decptComboData.widthHint = 125;
        m_decptCombo.setLayoutData(m_decptComboData);
        m_decptCombo.setText(IAManager.DB2LuwTableLoadFormatOptionsPage_default);
        m_decptCombo.addSelectionListener(this);
        
        m_toolkit.adapt(m_optionsGroup2);

        // Group 5 holds the ASC fixed-length options and is attached under group 3, the same
        // anchor as group 4, so it takes the place of groups 4 and 2 when update shows it for ASC;
        // it starts hidden.
        m_optionsGroup5 = new Group(m_form.getBody(), SWT.SHADOW_NONE | SWT.SHADOW_IN);
        FormData m_optionsGroup5FormData = new FormData();
        m_optionsGroup5FormData.top = new FormAttachment(m_optionsGroup3, spacing, SWT.BOTTOM);
        m_optionsGroup5.setLayoutData(m_optionsGroup5FormData);
        GridLayout m_optionsGridLayout5 = new GridLayout();
        m_optionsGridLayout5.numColumns = 2;
        m_optionsGroup5.setLayout(m_optionsGridLayout5);

        m_striptblanksButton = m_toolkit.createButton(m_optionsGroup5,
				IAManager.DB2LuwTableLoadFormatOptionsPage_Label11, SWT.CHECK);
        m_striptblanksButton.addSelectionListener(this);

        // Empty labels fill the second grid column so each check box without a companion control
        // starts its own row.
        createEmptyLabel(m_toolkit, m_optionsGroup5);

        m_striptnullsButton = m_toolkit.createButton(m_optionsGroup5,
				IAManager.DB2LuwTableLoadFormatOptionsPage_Label12, SWT.CHECK);
        m_striptnullsButton.addSelectionListener(this);

        createEmptyLabel(m_toolkit, m_optionsGroup5);

        m_reclenButton = m_toolkit.createButton(m_optionsGroup5,
				IAManager.DB2LuwTableLoadFormatOptionsPage_Label13, SWT.CHECK);
        m_reclenButton.addSelectionListener(this);
        // Created disabled because the record-length check box starts unchecked; update and
        // widgetSelected enable it together with the three numeric-format check boxes.
        m_reclenSpinner = new Spinner(m_optionsGroup5, SWT.BORDER | SWT.WRAP);
        m_reclenSpinner.setEnabled(false);
        m_reclenSpinner.setMaximum(32767);
        m_reclenSpinner.setMinimum(1);
        m_reclenSpinner.setIncrement(1);
        m_reclenSpinner.setSelection(255);
        m_reclenSpinner.addModifyListener(this);

        m_binarynumericsButton = m_toolkit.createButton(m_optionsGroup5,
				IAManager.DB2LuwTableLoadFormatOptionsPage_Label14, SWT.CHECK);
        m_binarynumericsButton.addSelectionListener(this);
        // These numeric-format check boxes depend on the record-length option and start disabled
        // for the same reason.
        m_binarynumericsButton.setEnabled(false);

        createEmptyLabel(m_toolkit, m_optionsGroup5);

        m_zoneddecimalButton = m_toolkit.createButton(m_optionsGroup5,
				IAManager.DB2LuwTableLoadFormatOptionsPage_Label15, SWT.CHECK);
        m_zoneddecimalButton.addSelectionListener(this);
        m_zoneddecimalButton.setEnabled(false);

        createEmptyLabel(m_toolkit, m_optionsGroup5);

        m_packeddecimalButton = m_toolkit.createButton(m_optionsGroup5,
				IAManager.DB2LuwTableLoadFormatOptionsPage_Label16, SWT.CHECK);
        m_packeddecimalButton.addSelectionListener(this);
        m_packeddecimalButton.setEnabled(false);

        createEmptyLabel(m_toolkit, m_optionsGroup5);
        
        NULLINDCHARLabel	= m_toolkit
				.createLabel(m_optionsGroup5, IAManager.DB2LuwTableLoadFormatOptionsPage_Label17, SWT.WRAP);
        m_nullindcharText	= m_toolkit.createText(m_optionsGroup5,
				"Y", SWT.BORDER); //$NON-NLS-1$
        m_nullindcharText.addModifyListener(this);
        
        m_toolkit.adapt(m_optionsGroup5);

        m_optionsGroup5.setVisible(false);
        
        // Runs after every widget exists, since update touches all of them; m_table may be null
        // here, in which case only visibility, title and enablement are set.
        update(m_table,false);
    }

	/**
	 * Adds a blank label as a grid filler cell.
	 */
	private void createEmptyLabel(FormToolkit p_toolkit, Group p_group) {
		p_toolkit
				.createLabel(p_group, ""); //$NON-NLS-1$
	}
	
	@Override
    public void update(SQLObject obj, boolean readOnly) {
        if (m_input.getFormat() == TableLoadTAInput.inputFormats.DEL) {
            title.setText(m_delheader);
            m_optionsGroup4.setVisible(true);
            m_optionsGroup2.setVisible(true);
            m_optionsGroup5.setVisible(false);
        } else if (m_input.getFormat() == TableLoadTAInput.inputFormats.ASC) {
            title.setText(m_ascheader);
            m_optionsGroup4.setVisible(false);
            m_optionsGroup2.setVisible(false);
            m_optionsGroup5.setVisible(true);
        } else {
            title.setText(""); //$NON-NLS-1$
        }

    	// flag is true only for DEL or ASC; it gates the controls of all five groups, whichever
    	// groups are visible.
    	boolean flag = m_input.getFormat() == TableLoadTAInput.inputFormats.DEL || m_input.getFormat() == TableLoadTAInput.inputFormats.ASC?true:false;

    	CODEPAGELabel.setEnabled(flag);
    	m_codepageText.setEnabled(flag);
        DATEFORMATLabel.setEnabled(flag);
        m_dateformatCombo.setEnabled(flag);
        TIMEFORMATLabel.setEnabled(flag);
        m_timeformatCombo.setEnabled(flag);
        TIMESTAMPFORMATLabel.setEnabled(flag);
        m_timestampformatCombo.setEnabled(flag);
        
        m_implieddecimalButton.setEnabled(flag);
        m_noeofcharButton.setEnabled(flag);
        m_usegraphiccodepageButton.setEnabled(flag);

        m_delprioritycharButton.setEnabled(flag);
        m_decplusblankButton.setEnabled(flag);
        m_keepblanksButton.setEnabled(flag);
        m_nodoubledelButton.setEnabled(flag);
        m_datesisoButton.setEnabled(flag);
        
        COLDELLabel.setEnabled(flag);
        m_coldelCombo.setEnabled(flag);
        CHARDELLabel.setEnabled(flag);
        m_chardelCombo.setEnabled(flag);
        DECPTLabel.setEnabled(flag);
        m_decptCombo.setEnabled(flag);

        m_striptblanksButton.setEnabled(flag);
    	m_striptnullsButton.setEnabled(flag);
    	m_reclenButton.setEnabled(flag);
    	// The spinner and numeric-format boxes need both a supported format and a checked
    	// record-length box; for example ASC with the box unchecked gives flag true and miscflag
    	// false, leaving them disabled.
    	boolean miscflag = flag && m_reclenButton.getSelection()?true:false;
    	m_reclenSpinner.setEnabled(miscflag);
    	m_binarynumericsButton.setEnabled(miscflag);
    	m_zoneddecimalButton.setEnabled(miscflag);
    	m_packeddecimalButton.setEnabled(miscflag);
    	NULLINDCHARLabel.setEnabled(flag);
    	m_nullindcharText.setEnabled(flag);

    	// The base-class update is invoked only for Table objects, and always in read-only mode.
    	if (obj != null && obj instanceof org.eclipse.datatools.modelbase.sql.tables.Table) {
    		super.update(obj, true);
    	}
    }

	/**
	 * Handles text edits, spinner changes and the three format combos; each widget is matched by
	 * identity against the fields and its value is written to the matching input setter.
	 */
	public void modifyText(ModifyEvent e) {
		Control c = (Control) e.widget;
		Text t = null;
		Combo b = null;
		if (c instanceof Text) {
			t = (Text) c;
		}
		if (c instanceof Combo) {
			b = (Combo) c;
		}
		// The record-length spinner is the only Spinner with this listener, so any spinner event
		// sets the record length value.
		if (c instanceof Spinner) {
			m_input.setRECLENValue(((Spinner)c).getSelection());
		}
		if (t != null) {
        	if (t.equals(m_codepageText)) {
        		m_input.setCodepage(t.getText());
        	}
    		if (t.equals(m_nullindcharText)) {
    			m_input.setNullIndChar(t.getText());
    		}
		} 
		if (b != null) {
			String s = b.getText();
			// The none and default entries are display labels; both are stored as an empty string,
			// so picking none after HH:MM:SS clears the stored time format.
			if (s.equals(IAManager.DB2LuwTableLoadFormatOptionsPage_none) || s.equals(IAManager.DB2LuwTableLoadFormatOptionsPage_default))
				s = ""; //$NON-NLS-1$
        	if (b.equals(m_dateformatCombo)) {
        		m_input.setDateformat(s);
        	}
        	if (b.equals(m_timeformatCombo)) {
        		m_input.setTimeformat(s);
        	}
        	if (b.equals(m_timestampformatCombo)) {
        		m_input.setTimestampformat(s);
        	}
		} 
	}

	/**
	 * Default selection needs no handling of its own; all work is done in widgetSelected.
	 */
	public void widgetDefaultSelected(SelectionEvent e) {
	}

	/**
	 * Handles check boxes and delimiter combos. Each check box copies its selection into the input
	 * setter of the same option; paired boxes are kept mutually exclusive, and delimiter choices
	 * are encoded and then used to rebuild the other delimiter lists.
	 */
	public void widgetSelected(SelectionEvent e) {
		Control control = (Control) e.widget;
		Button b = null;
		Combo c = null;
		if (control instanceof Button) {
			b = (Button) control;
		} 
		if (control instanceof Combo) {
			c = (Combo) control;
		} 
		if (b != null) {
			boolean selection = b.getSelection();
			if (b.equals(m_implieddecimalButton)) {
				m_input.setImplieddecimal(selection);
			}
			if (b.equals(m_noeofcharButton)) {
				m_input.setNoeofchar(selection);
			}
			if (b.equals(m_usegraphiccodepageButton)) {
				m_input.setUsegraphiccodepage(selection);
			}
			if (b.equals(m_delprioritycharButton)) {
				m_input.setDelprioritychar(selection);
			}
			if (b.equals(m_decplusblankButton)) {
				m_input.setDecplusblank(selection);
			}
			if (b.equals(m_keepblanksButton)) {
				m_input.setKeepblanks(selection);
			}
			if (b.equals(m_nodoubledelButton)) {
				m_input.setNodoubledel(selection);
			}
			if (b.equals(m_datesisoButton)) {
				m_input.setDateiso(selection);
			}

			if (b.equals(m_striptblanksButton)) {
				m_input.setStripTBlanks(selection);
				// Deselect stripTNulls
				if (selection) {
					m_striptnullsButton.setSelection(false);
					m_input.setStripTNulls(m_striptnullsButton.getSelection());
				}
			}
			if (b.equals(m_striptnullsButton)) {
				m_input.setStripTNulls(selection);
				// Deselect stripTBlanks
				if (selection) {
					m_striptblanksButton.setSelection(false);
					m_input.setStripTBlanks(m_striptblanksButton.getSelection());
				}
			}
			// Toggling record length enables or disables the spinner and numeric-format boxes;
			// disabling leaves their current selections and stored input values as they are.
			if (b.equals(m_reclenButton)) {
				m_input.setRECLEN(selection);
				m_reclenSpinner.setEnabled(selection);
				m_binarynumericsButton.setEnabled(selection);
				m_zoneddecimalButton.setEnabled(selection);
				m_packeddecimalButton.setEnabled(selection);
			}
			if (b.equals(m_binarynumericsButton)) {
				m_input.setBinaryNumerics(selection);
			}
			if (b.equals(m_zoneddecimalButton)) {
				m_input.setZonedDecimal(selection);
				// Deselect Packed Decimal
				if (selection) {
					m_packeddecimalButton.setSelection(false);
					m_input.setPackedDecimal(m_packeddecimalButton.getSelection());
				}
			}
			if (b.equals(m_packeddecimalButton)) {
				m_input.setPackedDecimal(selection);
				// Deselect Zoned Decimal
				if (selection) {
					m_zoneddecimalButton.setSelection(false);
					m_input.setZonedDecimal(m_zoneddecimalButton.getSelection());
				}
			}
		}
		if (c != null) {
			String s = c.getText();
			if (c.equals(m_coldelCombo)) {
				// Quote characters are stored doubled: choosing the double quote stores two double
				// quotes and choosing the single quote stores two single quotes; other entries are
				// stored as displayed.
				if (s.equals("\"")) { //$NON-NLS-1$
					m_input.setColdel("\"\""); //$NON-NLS-1$
				} else if (s.equals("\'")) { //$NON-NLS-1$
					m_input.setColdel("\'\'"); //$NON-NLS-1$
				} else if (s.equals("[Tab]")) {
					m_input.setColdel("0x09"); //$NON-NLS-1$
				} else {
					m_input.setColdel(s);
				}
				// After the column delimiter changes, the other two combos are refilled from their
				// full choice arrays through avoidSameDelimiters. Each getDelsToAvoid call gets
				// the target's own character, then each of the other two combos paired with its
				// own character: double quote for strings, period for the decimal point, comma for
				// columns.
				ArrayList<String> avoidCharDel = ModelHelper.getDelsToAvoid("\"", m_decptCombo, ".", m_coldelCombo, ","); //$NON-NLS-1$
				ModelHelper.avoidSameDelimiters(chardelTypes, m_chardelCombo, avoidCharDel);
				ArrayList<String> avoidDecpt = ModelHelper.getDelsToAvoid(".", m_chardelCombo, "\"", m_coldelCombo, ","); //$NON-NLS-1$
				ModelHelper.avoidSameDelimiters(decptTypes, m_decptCombo, avoidDecpt);
			}
			// Same quote encoding and refill as for the column delimiter, here refreshing the
			// decimal point and column delimiter lists.
			if (c.equals(m_chardelCombo)) {
				if (s.equals("\"")) { //$NON-NLS-1$
					m_input.setChardel("\"\""); //$NON-NLS-1$
				} else if (s.equals("\'")) { //$NON-NLS-1$
					m_input.setChardel("\'\'"); //$NON-NLS-1$
				} else {
					m_input.setChardel(s);
				}
				ArrayList<String> avoidDecpt = ModelHelper.getDelsToAvoid(".", m_coldelCombo, ",", m_chardelCombo, "\""); //$NON-NLS-1$
				ModelHelper.avoidSameDelimiters(decptTypes, m_decptCombo, avoidDecpt);
				ArrayList<String> avoidColDel = ModelHelper.getDelsToAvoid(",", m_decptCombo, ".", m_chardelCombo, "\""); //$NON-NLS-1$
				ModelHelper.avoidSameDelimiters(coldelTypes, m_coldelCombo, avoidColDel);
			}
			// Same encoding again, refreshing the character-string and column delimiter lists
			// after a decimal point change.
			if (c.equals(m_decptCombo)) {
				if (s.equals("\"")) { //$NON-NLS-1$
					m_input.setDecpt("\"\""); //$NON-NLS-1$
				} else if (s.equals("\'")) { //$NON-NLS-1$
					m_input.setDecpt("\'\'"); //$NON-NLS-1$
				} else {
					m_input.setDecpt(s);
				}
				ArrayList<String> avoidCharDel = ModelHelper.getDelsToAvoid("\"", m_coldelCombo, ",", m_decptCombo, "."); //$NON-NLS-1$
				ModelHelper.avoidSameDelimiters(chardelTypes, m_chardelCombo, avoidCharDel);
				ArrayList<String> avoidColDel = ModelHelper.getDelsToAvoid(",", m_chardelCombo, "\"", m_decptCombo, "."); //$NON-NLS-1$
				ModelHelper.avoidSameDelimiters(coldelTypes, m_coldelCombo, avoidColDel);
			}
		}
	}

}
