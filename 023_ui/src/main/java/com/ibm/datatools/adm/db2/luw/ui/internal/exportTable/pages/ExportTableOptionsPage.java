/*
 * Builds the Options page of a table export task and records the chosen export options on a shared
 * ExportTableTAInput. The constructor creates a form that holds two option groups at the same spot
 * under the description label: one for delimited output and one for IXF output. showHideGroups
 * shows only the group that matches the input's format, and update calls it each time the page is
 * refreshed. The page is its own listener for every check box, combo and the code page text. Each
 * user change is written straight to the input as modifier entries tagged "del" or "ixf", or as
 * the code page or XDS value. The code doesn't read those entries back to rebuild the widgets.
 */
package com.ibm.datatools.adm.db2.luw.ui.internal.exportTable.pages;

import com.ibm.datatools.adm.db2.luw.ui.internal.exportTable.ExportTableTAInput;
import com.ibm.datatools.adm.db2.luw.ui.internal.i18n.IAManager;
import com.ibm.datatools.adm.db2.luw.ui.internal.util.model.ModelHelper;
import com.ibm.datatools.adm.ui.internal.editor.TaskAssistantInput;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;

import java.util.ArrayList;

import org.eclipse.datatools.connectivity.sqm.core.containment.ContainmentService;
import org.eclipse.datatools.connectivity.sqm.internal.core.RDBCorePlugin;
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
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.forms.widgets.Form;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

/**
 * Widget page for the content of the Options section of the Export Table
 * Defines and set up the properties and logical blocks of this content block
 * page includes two section groups of widgets, which are dynamically swapped based on format selected from source page.
 * 1) l_IXFOptions contains definition for the IXF format export options
 * 2) l_DelimitedOptions contains definition for the delimited format export options
 */
public class ExportTableOptionsPage extends AbstractGUIElement implements SelectionListener, ModifyListener {
	/** The char space */
	private final int spacing = 5;
	/** delimiter combo width */
	private final int delimiterspacing = 165;
	/** codepage text pane */
	private Text codepageTextBox;
	/** XML document schema declaration button */
	private Button xdsButton;
	/** XML document declare XML button */
	private Button prependButton;
	/** Prefix button */
	private Button prefixButton;
	/** Iso Button */
	private Button isoButton;
	/** double button */
	private Button doubleButton;
	/** strip zero button */
	private Button stripzeroButton;
	/** XML document schema declaration button */
	private Button ixfXdsButton;
	/** XML document declare XML button */
	private Button prependxmlButton;
	/** Timestamp format Combo */
	private Combo timestampCombo;
	/** Coldel Combo */
	private Combo coldelCombo;
	/** Chardel Combo */
	private Combo chardelCombo;
	/** Decpt Combo */
	private Combo decptCombo;
	/** Document Type Combo */
	private Combo documentCombo;
	/** the widget toolkit for form creation */
	private final FormToolkit toolkit;
	/** the scrollable containing form for this page */
	private final Form l_Form;
	/** the detail section description label */
	private final Label detail;
	/** Time Stamp options values */
	private static final String[] timestampTypes = { "", "YYYY/MM/DD HH:MM:SS.UUUUUU", "YYYY/MM/DD HH", "YYYY-MM-DD HH:MM:SS TT", "MMM DD YYYY HH:MM:SS:UUUTT", "MMM DD YYYY HH:MM:SSTT" };
	/** Coldel options values */
	private static final String[] coldelTypes = { "", "\"", "%", "&", "'", "(", ")", "*", ",", ".", "/", ":", ";", "<", "=", ">", "?", "|", "_", "[Tab]" };
	/** Chardel options values */
	private static final String[] chardelTypes = { "", "\"", "%", "&", "'", "(", ")", "*", ",", "/", ":", ";", "<", "=", ">", "?", "|", "_" };
	/** Decpt options values */
	private static final String[] decptTypes = { "", "\"", "%", "&", "'", "(", ")", "*", ",", ".", "/", ":", ";", "<", "=", ">", "?", "|", "_" };
	/** Document options values */
	private static final String[] documentTypes = { "Unicode", "Character", "Graphic" };
	/** the delimited options group widget */
	private Group l_DelimitedOptions;
	/** the IXF options group widget */
	private Group l_IXFOptions;
	/** Containment service for finding parent */
    protected static final ContainmentService containmentService = RDBCorePlugin.getDefault().getContainmentService();
    /** The backing task assistant input for this page **/
  	private final ExportTableTAInput m_input;
	
    /**
     * Update the page with new object info and input objects to use
     * 
     * @param obj The selected object
     * @param readOnly Ignored; the page is always updated read-only
     */
  	@Override
  	public void update(SQLObject obj, boolean readOnly) {	
  		// Only Table objects are passed down
	    if( obj != null  && obj instanceof Table) {
	    	// readOnly is ignored, and the superclass always gets true. Objects that are not
	    	// Tables skip the superclass update, but the group visibility below is still refreshed
	    	// for every call, including a null obj.
	    	super.update(obj, true);
	    }
	    
		// hide or un-hide proper section widgets based on format selected
		showHideGroups();
  	}
  
	/**
	 * Constructor
	 */
	public ExportTableOptionsPage(Composite p_composite,
						   TabbedPropertySheetWidgetFactory p_factory,
						   Control p_attachedControl,
						   SQLObject p_sel,
						   TaskAssistantInput input)			    
									
	{
		// The cast throws ClassCastException unless the task assistant input is an
		// ExportTableTAInput, so this page only works for export table tasks.
		m_input = (ExportTableTAInput)input;
		// create the main form for this content page
		toolkit = new FormToolkit( p_composite.getDisplay() );
		// Every control on this page is a descendant of this form's body, and the dispose listener
		// below ties the toolkit's lifetime to the form's.
		l_Form = toolkit.createForm(p_composite);
		// The toolkit is owned by this page, so it must be disposed with the form, or the
		// resources it holds would outlive the page.
		l_Form.addDisposeListener(new DisposeListener() {
			public void widgetDisposed(DisposeEvent e) {
				toolkit.dispose();
			}
		});
		// and set its layout (setup layingout for the form itself)
		final FormLayout layout = new FormLayout();
		// FormLayout puts each child where its FormData attachments say; children without FormData
		// are placed at the top left.
		l_Form.getBody().setLayout( layout );
		l_Form.setText(IAManager.Export_Table_Options_Title);
		toolkit.decorateFormHeading( l_Form );
		/* description label under title row */
		toolkit.createLabel( l_Form.getBody(), "");
		// The detail label must be created before the two groups because both groups attach their
		// top edge to its bottom.
		detail = toolkit.createLabel( l_Form.getBody(), IAManager.Export_Table_Options_PageDetail, SWT.WRAP );
		final FormData detailData = new FormData();
		detailData.width = 400;
		// Places the description label 5 pixels from the top and left edges of the form body.
		detailData.top = new FormAttachment(0, spacing);
		detailData.left = new FormAttachment(0, spacing + 0 );
		detail.setLayoutData( detailData );
	    
		// step 2) create the delimited options group
		setupDelimitedOptionsGroup();
		// step 3) create the IXF options group
		setupIxfOptionsGroup();

		// Runs after both groups are built. Their setup methods read the format that the input
		// held before this call, and the next update or showHideGroups call brings their
		// visibility in line with "del".
		m_input.setFormat("del");
	}
	
	
	/**
	 * Builds every delimited option control and wires each one to this page's listeners. The code
	 * page text box, the check boxes, the timestamp combo, the delimiter sub-group and the XML
	 * sub-group are stacked top to bottom, each attached to the control above it.
	 */
	private void setupDelimitedOptionsGroup() {
		l_DelimitedOptions = new Group( l_Form.getBody(), SWT.SHADOW_ETCHED_OUT );
		final FormLayout l_DelimitedOptionsLayout = new FormLayout();
		l_DelimitedOptions.setLayout( l_DelimitedOptionsLayout);
		l_DelimitedOptions.setText(IAManager.Export_Table_Target_DelimitedOptions_Title);
			
		final FormData delimitedoptGData = new FormData();
		// Sits 5 pixels below the description, in the same place as the IXF group, so the two
		// overlap and only the visible one shows.
		delimitedoptGData.top = new FormAttachment(detail, spacing, SWT.BOTTOM);
		delimitedoptGData.left = new FormAttachment(0, spacing + 0);
		l_DelimitedOptions.setLayoutData( delimitedoptGData );
		
		final Label codepageLabel = toolkit.createLabel( l_DelimitedOptions, IAManager.Export_Table_Target_DelimitedOptions_CodePage );
		final FormData delimitedLData = new FormData();
		delimitedLData.top = new FormAttachment( 0 , spacing);
		delimitedLData.left = new FormAttachment( 0 , 0);
		codepageLabel.setLayoutData( delimitedLData );
		
		codepageTextBox = toolkit.createText( l_DelimitedOptions, "" , SWT.BORDER);
		final FormData delimitedTData = new FormData();
		// Places the text box 75 pixels (5 * 15) to the right of the code page label, on the same
		// top line.
		delimitedTData.left = new FormAttachment( codepageLabel, spacing*15, SWT.RIGHT );
		delimitedTData.top = new FormAttachment( codepageLabel, 0, SWT.TOP );
		codepageTextBox.setLayoutData( delimitedTData );
		// Each keystroke reaches modifyText, which copies the whole text to the input as the code
		// page.
		codepageTextBox.addModifyListener(this);
		
		/* new line */
		prefixButton = toolkit.createButton( l_DelimitedOptions, IAManager.Export_Table_Target_DelimitedOptions_Prefix, SWT.CHECK);
		final FormData delimitedPData = new FormData();
		// The check boxes are stacked 20 pixels (5 * 4) apart, each one offset from the top of the
		// control above it and aligned to its left edge.
		delimitedPData.top = new FormAttachment( codepageLabel, spacing*4, SWT.LEFT );
		delimitedPData.left = new FormAttachment( codepageLabel, 0, SWT.LEFT );
		prefixButton.setLayoutData( delimitedPData );
		prefixButton.addSelectionListener(this);
		
		isoButton = toolkit.createButton( l_DelimitedOptions, IAManager.Export_Table_Target_DelimitedOptions_ISO, SWT.CHECK);
		final FormData delimitedIData = new FormData();
		delimitedIData.top = new FormAttachment( prefixButton, spacing*4, SWT.LEFT );
		delimitedIData.left = new FormAttachment( prefixButton, 0, SWT.LEFT );		
		isoButton.addSelectionListener(this);
		isoButton.setLayoutData( delimitedIData );

		doubleButton = toolkit.createButton( l_DelimitedOptions, IAManager.Export_Table_Target_DelimitedOptions_Double, SWT.CHECK);
		final FormData delimitedDData = new FormData();
		delimitedDData.top = new FormAttachment( isoButton, spacing*4, SWT.LEFT );
		delimitedDData.left = new FormAttachment( isoButton, 0, SWT.LEFT );
		doubleButton.setLayoutData( delimitedDData );
		doubleButton.addSelectionListener(this);

		stripzeroButton = toolkit.createButton( l_DelimitedOptions, IAManager.Export_Table_Target_DelimitedOptions_StripZero, SWT.CHECK);
		final FormData delimitedSData = new FormData();
		delimitedSData.top = new FormAttachment( doubleButton, spacing*4, SWT.LEFT );
		delimitedSData.left = new FormAttachment( doubleButton, 0, SWT.LEFT );	
		stripzeroButton.setLayoutData( delimitedSData );
		stripzeroButton.addSelectionListener(this);
		
		/* new line  for the Timestamp combo box*/
		final Label timestampLabel = toolkit.createLabel( l_DelimitedOptions, IAManager.Export_Table_Target_DelimitedOptions_TimeStampLabel );
		final FormData delimitedTSData = new FormData();
		delimitedTSData.top = new FormAttachment( stripzeroButton, spacing*4, SWT.LEFT );
		delimitedTSData.left = new FormAttachment( stripzeroButton, 0, SWT.LEFT );
		timestampLabel.setLayoutData( delimitedTSData );
		
		// The combo is read-only, so its text is always one of timestampTypes. The first item is
		// empty, and choosing it clears the timestamp entry in widgetSelected.
		timestampCombo = new Combo ( l_DelimitedOptions, SWT.DROP_DOWN | SWT.MULTI | SWT.READ_ONLY | SWT.BORDER);
		timestampCombo.setItems(timestampTypes);
		final FormData delimitedTCData = new FormData();
		// 165 pixels wide, like the three delimiter combos.
		delimitedTCData.width = delimiterspacing;
		delimitedTCData.left = new FormAttachment( timestampLabel, spacing, SWT.RIGHT );
		delimitedTCData.top = new FormAttachment( timestampLabel, 0, SWT.TOP );		
		timestampCombo.setLayoutData( delimitedTCData );
		timestampCombo.addSelectionListener(this);
		
		/** Delimiters Group */
		final Group delGroup = new Group( l_DelimitedOptions, SWT.SHADOW_ETCHED_OUT );
		final FormData delGroupData = new FormData();
		// The delimiter sub-group begins 10 pixels below the timestamp label.
		delGroupData.top = new FormAttachment( timestampLabel, spacing*2, SWT.BOTTOM);
		delGroup.setLayoutData( delGroupData );
		final FormLayout delGroupLayout = new FormLayout();
		delGroup.setLayout( delGroupLayout);
		delGroup.setText(IAManager.Export_Table_TargetDelimitedOptions_Delimiters);
		
		final Label avoidSameDelLabel = toolkit.createLabel(delGroup, IAManager.Avoid_Same_Delimiter_Data_Movement, SWT.WRAP );
		final FormData avoidSameDelLabelData = new FormData();
		avoidSameDelLabelData.top = new FormAttachment( 0, 5);
		avoidSameDelLabelData.left = new FormAttachment( 0 , 5);
		// A fixed 500-pixel width lets this SWT.WRAP label break into lines rather than grow the
		// group sideways.
		avoidSameDelLabelData.width = 500;
		avoidSameDelLabel.setLayoutData( avoidSameDelLabelData );		
		
		final Label coldelLabel = toolkit.createLabel( delGroup, IAManager. Export_Table_Target_DelimitedOptions_ColDel );
		final FormData delimitedCLData = new FormData();
		delimitedCLData.top = new FormAttachment( avoidSameDelLabel , spacing*3, SWT.BOTTOM);
		delimitedCLData.left = new FormAttachment( 0 , 5);
		coldelLabel.setLayoutData( delimitedCLData );
		
		// This combo gets no setItems call. Its items come only from
		// ModelHelper.avoidSameDelimiters, given the full coldel options and the two delimiters
		// listed below.
		coldelCombo = new Combo ( delGroup, SWT.DROP_DOWN | SWT.MULTI | SWT.READ_ONLY | SWT.BORDER);
		final ArrayList<String> avoidDels1 = new ArrayList<String>();
		avoidDels1.add("\"");
		avoidDels1.add(".");		
		// The starting exclusions are double quote and period. The same two values are later
		// passed to ModelHelper.getDelsToAvoid for the chardel and decpt combos.
		ModelHelper.avoidSameDelimiters(coldelTypes, coldelCombo, avoidDels1);
		final FormData delimitedCCData = new FormData();
		delimitedCCData.width = delimiterspacing;
		// The left edge of the column delimiter combo sits at half the group's width. The char
		// delimiter and decimal point combos attach to this combo's left edge, so all three line
		// up in one column.
		delimitedCCData.left = new FormAttachment( 50, 0);
		delimitedCCData.top = new FormAttachment( coldelLabel, 0, SWT.TOP );
		coldelCombo.setLayoutData( delimitedCCData );
		coldelCombo.addSelectionListener(this);

		final Label chardelLabel = toolkit.createLabel( delGroup, IAManager.Export_Table_Target_DelimitedOptions_CharDel );
		final FormData delimitedCDData = new FormData();
		delimitedCDData.top = new FormAttachment( coldelLabel, spacing*3, SWT.BOTTOM);
		delimitedCDData.left = new FormAttachment( 0 , 5);
		chardelLabel.setLayoutData( delimitedCDData );
		
		// Like coldelCombo, this combo is filled only through ModelHelper.avoidSameDelimiters,
		// starting with comma and period excluded.
		chardelCombo = new Combo ( delGroup, SWT.DROP_DOWN | SWT.MULTI | SWT.READ_ONLY | SWT.BORDER);
		final ArrayList<String> avoidDels2 = new ArrayList<String>();
		avoidDels2.add(",");
		avoidDels2.add(".");
		ModelHelper.avoidSameDelimiters(chardelTypes, chardelCombo, avoidDels2);		
		final FormData delimitedCDCData = new FormData();
		delimitedCDCData.width = delimiterspacing;
		delimitedCDCData.left = new FormAttachment( coldelCombo, 0, SWT.LEFT);
		delimitedCDCData.top = new FormAttachment( chardelLabel, 0, SWT.TOP );
		chardelCombo.setLayoutData( delimitedCDCData );
		chardelCombo.addSelectionListener(this);

		final Label decptLabel = toolkit.createLabel( delGroup, IAManager.Export_Table_Target_DelimitedOptions_Decpt );
		final FormData delimitedDCData = new FormData();
		delimitedDCData.top = new FormAttachment( chardelLabel, spacing*3, SWT.BOTTOM);
		delimitedDCData.left = new FormAttachment( 0 , spacing);
		decptLabel.setLayoutData( delimitedDCData );
		
		// Filled the same way, starting with comma and double quote excluded. decptTypes holds a
		// period entry, which chardelTypes lacks.
		decptCombo = new Combo ( delGroup, SWT.DROP_DOWN | SWT.MULTI | SWT.READ_ONLY | SWT.BORDER);
		final ArrayList<String> avoidDels3 = new ArrayList<String>();
		avoidDels3.add(",");
		avoidDels3.add("\"");
		ModelHelper.avoidSameDelimiters(decptTypes, decptCombo, avoidDels3);
		final FormData delimitedDPCData = new FormData();
		delimitedDPCData.width = delimiterspacing;
		delimitedDPCData.left = new FormAttachment( chardelCombo, 0, SWT.LEFT);
		delimitedDPCData.top = new FormAttachment( decptLabel, 0, SWT.TOP );
		decptCombo.setLayoutData( delimitedDPCData );
		decptCombo.addSelectionListener(this);
		// Adapts the sub-group to the toolkit's look once all its children exist.
		toolkit.adapt ( delGroup );
		
		
		/* new line for the XML group*/
		final Group SubXMLGroup = new Group( l_DelimitedOptions, SWT.SHADOW_ETCHED_OUT );
		final FormLayout SubXMLLayout = new FormLayout();
		SubXMLGroup.setLayout( SubXMLLayout);
		SubXMLGroup.setText(IAManager.Export_Table_Target_DelimitedOptions_XML_Title);		
		final FormData xmlGData = new FormData();
		xmlGData.top = new FormAttachment( delGroup, spacing, SWT.BOTTOM);
		xmlGData.left = new FormAttachment( decptLabel , 0, SWT.LEFT);
		SubXMLGroup.setLayoutData( xmlGData );
		
		xdsButton = toolkit.createButton( SubXMLGroup, IAManager.Export_Table_Target_DelimitedOptions_XML_XDS, SWT.CHECK);
		final FormData delimitedXDSData = new FormData();
		delimitedXDSData.top = new FormAttachment( 0 , spacing);
		delimitedXDSData.left = new FormAttachment( 0 , 0);
		xdsButton.addSelectionListener(this);
		xdsButton.setLayoutData( delimitedXDSData );
		
		prependButton = toolkit.createButton( SubXMLGroup, IAManager.Export_Table_Target_DelimitedOptions_XML_Prepend, SWT.CHECK );
		final FormData delimitedPBData = new FormData();
		delimitedPBData.top = new FormAttachment( xdsButton, spacing, SWT.LEFT );
		delimitedPBData.left = new FormAttachment( xdsButton, 0, SWT.LEFT );
		prependButton.addSelectionListener(this);
		// Starts checked, so no XMLNODECLARATION entry exists at first; unchecking it adds one in
		// widgetSelected.
		prependButton.setSelection( true );
		prependButton.setLayoutData( delimitedPBData );		
		
		final Label documentLabel = toolkit.createLabel( SubXMLGroup, IAManager.Export_Table_Target_DelimitedOptions_XML_Document );
		final FormData delimitedDLData = new FormData();
		delimitedDLData.top = new FormAttachment( prependButton, spacing, SWT.LEFT );
		delimitedDLData.left = new FormAttachment( prependButton, 0, SWT.LEFT );
		documentLabel.setLayoutData( delimitedDLData );
		
		documentCombo = new Combo ( SubXMLGroup, SWT.DROP_DOWN | SWT.MULTI | SWT.READ_ONLY | SWT.BORDER);
		documentCombo.setItems(documentTypes);
		// The combo starts on Unicode, which adds no XML modifier; only Character or Graphic add
		// one.
		documentCombo.setText("Unicode");
		final FormData delimitedDOCData = new FormData();
		delimitedDOCData.left = new FormAttachment( documentLabel, spacing, SWT.RIGHT );
		delimitedDOCData.top = new FormAttachment( prependButton, spacing, SWT.LEFT );		
		documentCombo.addSelectionListener(this);
		documentCombo.setLayoutData( delimitedDOCData );
		toolkit.adapt( SubXMLGroup );
		
		// final step:
		// descend through the form after all controls have been created adapting each control
		toolkit.adapt( l_DelimitedOptions );	

		// Visible only when the input's format is exactly "del" when this method runs.
		l_DelimitedOptions.setVisible( m_input.getFormat().equals("del") ); // this is default
	}
	

	/**
	 * Builds the IXF group with two XML check boxes, placed at the same spot under the description
	 * label as the delimited group.
	 */
	private void setupIxfOptionsGroup() {		
		l_IXFOptions = new Group( l_Form.getBody(), SWT.SHADOW_ETCHED_OUT );
		l_IXFOptions.setText(IAManager.Export_Table_Target_IXFOptions_Title);
		final FormLayout ixfoptionsGLayout = new FormLayout();
		l_IXFOptions.setLayout( ixfoptionsGLayout);
		final FormData ixfoptionsData = new FormData();
		ixfoptionsData.left = new FormAttachment( 0 , spacing);
		ixfoptionsData.top = new FormAttachment( detail, spacing, SWT.BOTTOM);
		l_IXFOptions.setLayoutData( ixfoptionsData);

		// Routed through updateIXFXDS, which writes the same XDS value on the input as the
		// delimited group's XDS box.
		ixfXdsButton = toolkit.createButton( l_IXFOptions, IAManager.Export_Table_Target_IXFOptions_IncludeXDS, SWT.CHECK );		
		final FormData ixfoptionsIData = new FormData();
		ixfoptionsIData.top = new FormAttachment( 0 , spacing);
		ixfXdsButton.addSelectionListener(this);
		ixfXdsButton.setLayoutData( ixfoptionsIData );
		
		prependxmlButton = toolkit.createButton( l_IXFOptions, IAManager.Export_Table_Target_IXFOptions_PrependXML, SWT.CHECK );
		final FormData ixfoptionsPData = new FormData();
		ixfoptionsPData.top = new FormAttachment( ixfXdsButton, spacing, SWT.BOTTOM);
		prependxmlButton.addSelectionListener(this);
		// Starts checked, matching the delimited group's prepend box, so no IXF XMLNODECLARATION
		// entry exists until it is unchecked.
		prependxmlButton.setSelection(true);
		prependxmlButton.setLayoutData( ixfoptionsPData );
		
		toolkit.adapt( l_IXFOptions ); // final step
		
		// Visible only when the input's format is exactly "ixf", so at most one of the two groups
		// shows.
		l_IXFOptions.setVisible( m_input.getFormat().equals("ixf") ); // this is default
	}	
	
	/**
	 * @return the client copyright string
	 */
    public static String copyright() {
        // Returns a fixed legal notice string that is built from literals and takes no part in the
        // page's behavior.
        return "Licensed Materials - Property of IBM 5724-X85 " +   //$NON-NLS-1$
        	   "\u00a9 Copyright IBM Corp. 2005, 2010. All Rights Reserved. US Government " +  //$NON-NLS-1$
               "Users Restricted Rights - Use, duplication or disclosure restricted " +  //$NON-NLS-1$
               "by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$
    }
    
    
	/*
	 * (non-Javadoc)
	 * @see org.eclipse.swt.events.SelectionListener#widgetDefaultSelected(org.eclipse.swt.events.SelectionEvent)
	 */
	public void widgetDefaultSelected(SelectionEvent e) 
	{
	}
	
	
	/*
	 * (non-Javadoc)
	 * @see org.eclipse.swt.events.SelectionListener#widgetSelected(org.eclipse.swt.events.SelectionEvent)
	 */
	public void widgetSelected(SelectionEvent e) {
		/* Handle the check boxes */
		final Control c = (Control)e.widget;
		// Only check boxes are Buttons here. Any other control skips the first block and reaches
		// the dropdown checks below, which compare it by identity with each combo.
		Button b=null;
		if ( c instanceof Button ){ b = (Button)c; }
		if ( b != null ) {
			// Each check box follows the same rule: a checked box adds its modifier tagged "del",
			// and an unchecked box removes it only if getModifyBy already contains it.
			if ( b.equals( isoButton )) {
				if (isoButton.getSelection()) { 
					// The ISO date option adds the DATESISO modifier, tagged as a delimited
					// option.
					m_input.setModifyBy("DATESISO","del");
				}
				if (!isoButton.getSelection() && m_input.getModifyBy().contains("DATESISO")) 
				{ 
					m_input.removeModifyItem("DATESISO");
				}
			}
			
			if ( b.equals( prefixButton )) 
			{ 
				if ( prefixButton.getSelection()) 
				{ 
					// Checking the prefix box adds the DECPLUSBLANK modifier.
					m_input.setModifyBy("DECPLUSBLANK","del");
				}
				if ( !prefixButton.getSelection() && m_input.getModifyBy().contains("DECPLUSBLANK")) 
				{ 
					m_input.removeModifyItem("DECPLUSBLANK");
				}
			}
			
			if ( b.equals( doubleButton ) ) 
			{ 
				if ( doubleButton.getSelection() ) 
				{ 
					// Checking the double box adds the NODOUBLEDEL modifier.
					m_input.setModifyBy("NODOUBLEDEL","del");
				}
				if ( !doubleButton.getSelection() && m_input.getModifyBy().contains("NODOUBLEDEL"))
				{ 
					m_input.removeModifyItem("NODOUBLEDEL");
				}
			}
			
			if ( b.equals( stripzeroButton ) ) 
			{ 
				if ( stripzeroButton.getSelection() ) 
				{ 
					// Checking the strip zero box adds the STRIPLZEROS modifier.
					m_input.setModifyBy("STRIPLZEROS","del");
				}
				
				if ( !stripzeroButton.getSelection() && m_input.getModifyBy().contains("STRIPLZEROS")) 
				{ 
					m_input.removeModifyItem("STRIPLZEROS");
				}
			}
			
			// This box works the other way round: unchecking adds XMLNODECLARATION tagged "ixf",
			// and checking removes it through removeIXFItem if getModifyBy contains it.
			if ( b.equals( prependxmlButton ) ) 
			{ 
				if ( prependxmlButton.getSelection() && m_input.getModifyBy().contains("XMLNODECLARATION")) 
				{ 
					m_input.removeIXFItem("XMLNODECLARATION");
				}
				if ( !prependxmlButton.getSelection() ) 
				{ 
					m_input.setModifyBy("XMLNODECLARATION","ixf");
				}
			}
			
			// Both XDS boxes write the one XDS value on the input, so whichever box was toggled
			// last decides it.
			if ( b.equals( ixfXdsButton ) )
				updateIXFXDS();
			
			if ( b.equals( xdsButton ) )
				updateDelXDS();
			
			// The delimited prepend box mirrors the IXF one. Unchecking adds XMLNODECLARATION
			// tagged "del", and checking removes it through removeModifyItem.
			if ( b.equals( prependButton ) ) 
			{ 
				if (prependButton.getSelection() && m_input.getModifyBy().contains("XMLNODECLARATION") )
				{ 
					m_input.removeModifyItem("XMLNODECLARATION");
				}
				if ( !prependButton.getSelection() ) 
				{ 
					m_input.setModifyBy("XMLNODECLARATION","del");
				}
			}
		}
		
		/* Handle the dropdowns */		
		if ( c != null ) 
		{ 
			// removeCombo is given the TIMESTAMP key before a new entry is added, and it is the
			// only call made when the empty item is chosen.
			if( c.equals( timestampCombo )) 
			{ 
				if ( !timestampCombo.getText().isEmpty() ) 
				{ 
					m_input.removeCombo("TIMESTAMP");
					// The chosen format is wrapped in double quotes, so picking "YYYY/MM/DD HH"
					// adds TIMESTAMPFORMAT="YYYY/MM/DD HH".
					m_input.setModifyBy("TIMESTAMPFORMAT=\"" + timestampCombo.getText() + "\"","del");
				}
				else 
				{ 
					m_input.removeCombo("TIMESTAMP");
				}
			}
			
			if ( c.equals(coldelCombo)) 
			{ 
				if ( !coldelCombo.getText().isEmpty() ) 
				{   
					// Unlike the timestamp case, removeCombo runs here only when getModifyBy
					// contains "COLDEL".
					if (m_input.getModifyBy().contains("COLDEL"))
					{
						m_input.removeCombo("COLDEL");
					}
					// The checks use contains and run in order. A single quote gives COLDEL'' with
					// a trailing space, a double quote gives COLDEL"" with a trailing space, and
					// [Tab] gives COLDEL0x09. Any other choice is appended as is, so ";" gives
					// COLDEL;.
					if (coldelCombo.getText().contains("'"))
					{ 
						m_input.setModifyBy("COLDEL'' " , "del");
					}
					else if (coldelCombo.getText().contains("\"") )
					{ 
						m_input.setModifyBy("COLDEL\"\" ", "del");
					}
					else if (coldelCombo.getText().contains("[Tab]"))
					{ 
						m_input.setModifyBy("COLDEL0x09", "del");
					}
					else 
					{
						m_input.setModifyBy("COLDEL" + coldelCombo.getText() , "del");
					}
				}
				else 
				{ 
					m_input.removeCombo("COLDEL");
				}
				// Recomputes the exclusions for the other two delimiter combos from their current
				// texts. Each call passes the target's own delimiter first, then each other combo
				// paired with the delimiter excluded for it at setup: coldel with comma, chardel
				// with double quote, decpt with period.
				final ArrayList<String> avoidCharDel = ModelHelper.getDelsToAvoid("\"", decptCombo, ".", coldelCombo, ",");
				ModelHelper.avoidSameDelimiters(chardelTypes, chardelCombo, avoidCharDel);
				final ArrayList<String> avoidDecpt = ModelHelper.getDelsToAvoid(".", chardelCombo, "\"", coldelCombo, ",");
				ModelHelper.avoidSameDelimiters(decptTypes, decptCombo, avoidDecpt);
			}
			
			if (c.equals( chardelCombo ) ) 
			{ 
				if ( !chardelCombo.getText().isEmpty() ) 
				{ 
					if (m_input.getModifyBy().contains("CHARDEL"))
					{ 
						m_input.removeCombo("CHARDEL");
					}
					// Quotes are escaped as for the column delimiter, so a single quote gives
					// CHARDEL'' with a trailing space. There is no [Tab] choice in chardelTypes.
					if ( chardelCombo.getText().contains("'")) 
					{ 
						m_input.setModifyBy("CHARDEL'' " , "del");
					}
					else if ( chardelCombo.getText().contains("\"") )
					{ 
						m_input.setModifyBy("CHARDEL\"\" ", "del");
					}
					else 
					{ 
						m_input.setModifyBy("CHARDEL" + chardelCombo.getText() , "del");
					}
				}
				else 
				{ 
					m_input.removeCombo("CHARDEL");
				}
				// A changed char delimiter refreshes the decimal point and column delimiter
				// combos, passing the same pairs as the column delimiter branch.
				final ArrayList<String> avoidDecpt = ModelHelper.getDelsToAvoid(".", coldelCombo, ",", chardelCombo, "\"");
				ModelHelper.avoidSameDelimiters(decptTypes, decptCombo, avoidDecpt);
				final ArrayList<String> avoidColDel = ModelHelper.getDelsToAvoid(",", decptCombo, ".", chardelCombo, "\"");
				ModelHelper.avoidSameDelimiters(coldelTypes, coldelCombo, avoidColDel);
			}

			if ( c.equals( decptCombo ) )  
			{ 
				if ( !decptCombo.getText().isEmpty() ) 
				{ 
					if (m_input.getModifyBy().contains("DECPT"))
					{
						m_input.removeCombo("DECPT");
					}
					// The same quote rules apply. For example, a comma gives DECPT, and a double
					// quote gives DECPT"" with a trailing space.
					if (decptCombo.getText().contains("'")) 
					{ 
						m_input.setModifyBy("DECPT'' " , "del");
					}
					else if ( decptCombo.getText().contains("\"") )
					{ 
						m_input.setModifyBy("DECPT\"\" ", "del");
					}
					else 
					{ 
						m_input.setModifyBy("DECPT" + decptCombo.getText() , "del");
					}
				}
				else 
				{
					m_input.removeCombo("DECPT");
				}
				// A changed decimal point refreshes the char delimiter and column delimiter
				// combos.
				final ArrayList<String> avoidCharDel = ModelHelper.getDelsToAvoid("\"", coldelCombo, ",", decptCombo, ".");
				ModelHelper.avoidSameDelimiters(chardelTypes, chardelCombo, avoidCharDel);
				final ArrayList<String> avoidColDel = ModelHelper.getDelsToAvoid(",", chardelCombo, "\"", decptCombo, ".");
				ModelHelper.avoidSameDelimiters(coldelTypes, coldelCombo, avoidColDel);
			}
			if ( c.equals( documentCombo) ) 
			{ 
				// Character and Graphic remove each other's modifier before adding their own, so
				// only one of XMLCHAR and XMLGRAPHIC is added at a time. Unicode removes whichever
				// one is present and adds nothing.
				if ( documentCombo.getText().equals("Character") ) 
				{ 
					m_input.removeModifyItem("XMLGRAPHIC");
					m_input.setModifyBy("XMLCHAR", "del");
					
				}
				if (documentCombo.getText().equals("Graphic") ) 
				{ 
					m_input.removeModifyItem("XMLCHAR");
					m_input.setModifyBy("XMLGRAPHIC", "del");
				}
				if ( documentCombo.getText().equals("Unicode") ) 
				{ 
					if ( m_input.getModifyBy().contains("XMLCHAR"))
					{
						m_input.removeModifyItem("XMLCHAR");
					}
					if (m_input.getModifyBy().contains("XMLGRAPHIC"))
					{
						m_input.removeModifyItem("XMLGRAPHIC");
					}
				}
			}
		}		
	}	
	

	
	/*
	 * (non-Javadoc)
	 * @see org.eclipse.swt.events.ModifyListener#modifyText(org.eclipse.swt.events.ModifyEvent)
	 */
	public void modifyText(ModifyEvent e) 
	{
		Text t=null;		
		final Control c = (Control)e.widget;
		if ( c instanceof Text ) { t = (Text)e.widget; }		
		if( t != null && t.equals(codepageTextBox)) 
		{ 
			// The full current text is copied on every change, so clearing the box sets an empty
			// code page.
			m_input.setCodePage(codepageTextBox.getText());
		}
	}
	
	
	/**
	 * Update the input's XDS for the ixf format
	 */
	private void updateIXFXDS() 
	{
		// A checked box stores "XMLSAVESCHEMA " with a trailing space, and an unchecked box stores
		// an empty string. The two ifs together cover both states.
		if( ixfXdsButton.getSelection() ){
			m_input.setXDS( "XMLSAVESCHEMA ");
		}
		if( !ixfXdsButton.getSelection() ){
			m_input.setXDS( "");
		}
	}
	
	/**
	 * Update the input's XDS for the delimited format
	 */
	private void updateDelXDS() 
	{
		// Uses the same values as updateIXFXDS, driven by the delimited group's box, and writes
		// the same field on the input.
		if( xdsButton.getSelection() ){
			m_input.setXDS( "XMLSAVESCHEMA ");
		}
		if( !xdsButton.getSelection() ){
			m_input.setXDS( "");
		}
	}
	
	/**
	 * Toggles the group section visibility based on the format selected. 
	 */
	public void showHideGroups() 
	{
		// A format other than "del" or "ixf" hides both groups. Calling this before the
		// constructor has built both groups would throw NullPointerException.
		l_DelimitedOptions.setVisible( m_input.getFormat().equals("del") );
  		l_IXFOptions.setVisible( m_input.getFormat().equals("ixf") );
	}
    
}
