/*
 * Builds the Files page of a table load, where the user picks the input format and gives either
 * input files or, when loading from a cursor, a SELECT query. The class is the listener for its
 * own controls. modifyText copies the combo choice and each text value into the shared
 * TableLoadTAInput and swaps which of the file-location or query groups is visible. widgetSelected
 * opens a FileDialog for the browse buttons. Error decorations on the input-file and query fields
 * are shown while the field is blank and hidden once it has text. A progress-messages group is
 * added only when the database version string starts with "V8".
 */
package com.ibm.datatools.adm.db2.luw.ui.internal.tableload.properties;

import com.ibm.datatools.adm.db2.luw.ui.internal.i18n.IAManager;
import com.ibm.datatools.adm.db2.luw.ui.internal.i18n.IconManager;
import com.ibm.datatools.adm.db2.luw.ui.internal.tableload.TableLoadTAInput;
import com.ibm.datatools.adm.ui.internal.editor.TaskAssistantInput;
import com.ibm.datatools.adm.ui.internal.editor.dialogs.FileDialog;
import com.ibm.datatools.changecmd.db2.luw.Activator;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.jface.fieldassist.ControlDecoration;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.layout.FormLayout;
import org.eclipse.swt.layout.GridLayout;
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
 * This class is used to generate the Files page for Table-Load Task Flow.
 */
public class DB2LuwTableLoadFilesPage extends AbstractGUIElement implements
		SelectionListener, ModifyListener {
    
    /**
     * Set only when the selected object is a Table; otherwise it stays null.
     */
    Table m_table;
	private Group m_inputFileFormatGroup;
	private GridLayout m_inputFileFormatGridLayout;
	/**
	 * Read-only combo whose text decides the load format and which group is visible.
	 */
	private Combo m_inputFileFormatCombo;

    public static String copyright() {
		return "Licensed Materials - Property of IBM 5724-X85 \u00a9 Copyright IBM Corp. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; 
	}
	
	/* The types of input file the Load utility supports.*/
	private String m_inputFileFormats[] = { IAManager.DB2LuwTableLoadFilesPage_PositionalText,
	        IAManager.DB2LuwTableLoadFilesPage_DelimitedText, IAManager.DB2LuwTableLoadFilesPage_IntExcFormat, IAManager.DB2LuwTableLoadFilesPage_LoadFromCursor };

	/**
	 * Shared load input; every edit on this page is written into it through a setter.
	 */
	TableLoadTAInput m_input;
	private Group m_inputFileLocationGroup;
	private Button m_filePathButton;
	private Button m_serverButton;
	private Button m_remoteButton;
	private Text m_userExitProgFileText;
	private Text m_inputFilesText;
	private Text m_progressMessagesText;
	private Text m_remoteHost;
	private Button m_inputFilesPathButton;
	private Button m_progressMessagesPathButton;
	private Label m_userExitProgFileLabel;
	private Label m_inputFilesLabel;
	private Label m_progressMessagesLabel;
	/**
	 * Mirrors the combo text; it starts as delimited text to match the combo's initial text set in
	 * the constructor.
	 */
	public String m_inputFileFormat = IAManager.DB2LuwTableLoadFilesPage_DelimitedText;
	private Label m_queryLabel;
	private Text m_queryText;
	private Group m_queryGroup;
	private Group m_messageGroup;
	
	// decorations
	private ControlDecoration m_inputFilesTextTDec;
	/**
	 * Decoration flagging an empty query; it is shown at start because the query field begins
	 * empty.
	 */
	private ControlDecoration m_queryTextTDec;
		
	/**
	 * Builds the files page of the Table-Load task.
	 * 
	 * @param p_composite -
	 *            the parent composite for the GUI.
	 * @param p_factory -
	 *            the tabbed widget factory.
	 * @param p_attachedControl -
	 *            the attached Control.
	 * @param p_sel -
	 *            the selected SQL object.
	 * @param p_input -
	 *            the Table-Load task input.
	 */
	public DB2LuwTableLoadFilesPage(Composite p_composite, TabbedPropertySheetWidgetFactory p_factory,
			Control p_attachedControl, SQLObject p_sel, TaskAssistantInput p_input) {
		// instanceof is false for null, so a null selection leaves m_table null.
		if ( p_sel instanceof Table ) {
		    m_table = (Table)p_sel;
		}
		// The cast assumes the caller passes a TableLoadTAInput.
		m_input = (TableLoadTAInput) p_input; 
		
		int spacing = 5;
		
		// Declared final so the dispose listener can capture it; the toolkit is disposed together
		// with the form.
		final FormToolkit m_toolkit = new FormToolkit(p_composite.getDisplay());
		Form m_form = null;
		m_form = m_toolkit.createForm(p_composite);    
		m_form.addDisposeListener(new DisposeListener() {
			public void widgetDisposed(DisposeEvent e) {
				m_toolkit.dispose();
			}
		});
		m_form.getBody().setLayout(new FormLayout());
		m_form.setText(IAManager.DB2LuwTableLoadFilesPage_Label1);	
		m_toolkit.decorateFormHeading(m_form);
		
		// invisible group that reserves the page height
		Group group = new Group(m_form.getBody(), SWT.SHADOW_NONE);	
		
		FormData formData = new FormData();
		// The group has no attachments, so FormLayout places it at the top-left corner behind the
		// visible controls.
		formData.height = 600;
		group.setLayoutData(formData);
		group.setVisible(false);

		Label detail1 = m_toolkit.createLabel(m_form.getBody(), IAManager.DB2LuwTableLoadFilesPage_Label2, SWT.WRAP);						

		FormData detail1Data = new FormData();	
		// With SWT.WRAP, the fixed 400 px width makes the description wrap at that width.
		detail1Data.width = 400;
		detail1Data.top = new FormAttachment(0, spacing);	
		detail1Data.left = new FormAttachment(0, 0);			
		detail1.setLayoutData(detail1Data);				
		
        // input file format group
        
        m_inputFileFormatGroup = new Group(m_form.getBody(),			
                36               
        );
        
        FormData m_inputFileFormatGroupFormData = new FormData();	
        // Stacks the format group below the description label.
        m_inputFileFormatGroupFormData.top = new FormAttachment(detail1, spacing,		
                SWT.BOTTOM);
        
        m_inputFileFormatGroup.setLayoutData(m_inputFileFormatGroupFormData);
        m_inputFileFormatGroup.setLayout(new FormLayout());
        
    	Label Label3 = m_toolkit.createLabel(m_inputFileFormatGroup,
    			IAManager.DB2LuwTableLoadFilesPage_Label3, SWT.WRAP);
    	
    	FormData m_Label3FormData = new FormData();			
    	m_Label3FormData.top = new FormAttachment(0, spacing);	
    	m_Label3FormData.left = new FormAttachment(0, spacing);			
    	Label3.setLayoutData(m_Label3FormData);	
    	
    	// Read-only, so the user can only choose one of the listed formats.
    	m_inputFileFormatCombo = new Combo(
        m_inputFileFormatGroup,
        SWT.DROP_DOWN | SWT.READ_ONLY
        );
    	
        FormData m_inputFileFormatComboFormData = new FormData();	
        m_inputFileFormatComboFormData.top = new FormAttachment(Label3, spacing,				
                SWT.BOTTOM);	
        
        m_inputFileFormatComboFormData.left = new FormAttachment(0, spacing);		
        // Right and bottom attachments stretch the combo across the group, leaving a 5 px margin.
        m_inputFileFormatComboFormData.right = new FormAttachment(100, -spacing);
        m_inputFileFormatComboFormData.bottom = new FormAttachment(100, -spacing);
        
        m_inputFileFormatCombo.setLayoutData(m_inputFileFormatComboFormData);
        m_inputFileFormatCombo.setItems(m_inputFileFormats);
        m_inputFileFormatCombo.setText(IAManager.DB2LuwTableLoadFilesPage_DelimitedText);
        // The listener is added after setText, so the initial delimited choice does not reach
        // modifyText and no format setter is called until the user changes the combo.
        m_inputFileFormatCombo.addModifyListener(this);
        m_toolkit.adapt(m_inputFileFormatGroup);
        
        
        // input file location group
        
        m_inputFileLocationGroup = new Group(m_form.getBody(),			
                36               
        );
        
        FormData m_inputFileLocationGroupData = new FormData();	
        // Placed below the format group, in the same slot the query group uses.
        m_inputFileLocationGroupData.top = new FormAttachment(m_inputFileFormatGroup, spacing,		
                SWT.BOTTOM);
        
        m_inputFileLocationGroup.setLayoutData(m_inputFileLocationGroupData);
        m_inputFileLocationGroup.setLayout(new FormLayout());
        
    	Label Label4 = m_toolkit.createLabel(m_inputFileLocationGroup,
    			IAManager.DB2LuwTableLoadFilesPage_Label4, SWT.WRAP);
    	
    	FormData m_Label4FormData = new FormData();			
    	m_Label4FormData.top = new FormAttachment(0, spacing);	
    	m_Label4FormData.left = new FormAttachment(0, spacing);			
    	Label4.setLayoutData(m_Label4FormData);	
    	
    	m_inputFilesLabel = m_toolkit.createLabel(m_inputFileLocationGroup,
    			IAManager.DB2LuwTableLoadFilesPage_Label6, SWT.WRAP);
    	
    	FormData m_inputFilesLabelFormData = new FormData();			
    	m_inputFilesLabelFormData.top = new FormAttachment(Label4, spacing,
                SWT.BOTTOM);
    	m_inputFilesLabelFormData.left = new FormAttachment(0, spacing);			
    	m_inputFilesLabel.setLayoutData(m_inputFilesLabelFormData);	    
    	
    	// Starts empty, which is why its error decoration is shown at once below.
    	m_inputFilesText = m_toolkit.createText(m_inputFileLocationGroup,
    			"", SWT.BORDER); //$NON-NLS-1$
    	
    	FormData m_inputFilesTextFormData = new FormData();			
    	m_inputFilesTextFormData.top = new FormAttachment(m_inputFilesLabel, spacing, 				
                SWT.BOTTOM);	
    	m_inputFilesTextFormData.left = new FormAttachment(0, spacing);			
    	m_inputFilesTextFormData.bottom = new FormAttachment(100, -spacing);
    	m_inputFilesTextFormData.height = 16;
        m_inputFilesTextFormData.width = 300;
    	// The fixed 300 px width leaves room on the right for the browse button attached to the
    	// text's trailing edge.
    	m_inputFilesText.setLayoutData(m_inputFilesTextFormData);	

    	// Each keystroke reaches modifyText, which stores the text via setInputFiles and updates
    	// the decoration.
    	m_inputFilesText.addModifyListener(this);
    	
        // add field decoration
    	m_inputFilesTextTDec = new ControlDecoration(m_inputFilesText, SWT.LEFT);
    	// Icon loaded by platform plug-in URI; the same image is reused for the query decoration.
    	Image imageIF = IconManager.getImage("platform:/plugin/com.ibm.datatools.adm.db2.luw.ui/icons/error_decorate.gif"); //$NON-NLS-1$
    	m_inputFilesTextTDec.setImage(imageIF);
    	m_inputFilesTextTDec.setDescriptionText(IAManager.Validation_FileLocation);
    	// Shown because the field is empty; modifyText and widgetSelected hide it once the text is
    	// not blank.
    	m_inputFilesTextTDec.show();
    	
    	m_inputFilesPathButton = new Button(m_inputFileLocationGroup,
        SWT.PUSH
    	);
    	
    	FormData m_inputFilesPathButtonFormData = new FormData();	
        m_inputFilesPathButtonFormData.top = new FormAttachment(m_inputFilesLabel, spacing,		
                SWT.BOTTOM);
        // Places the button just after the text field and stretches it to the group's right edge,
        // less 5 px.
        m_inputFilesPathButtonFormData.left = new FormAttachment(m_inputFilesText, spacing,
                SWT.TRAIL);	
        m_inputFilesPathButtonFormData.right = new FormAttachment(100, -spacing);
        m_inputFilesPathButton.setLayoutData(m_inputFilesPathButtonFormData);
        m_inputFilesPathButton.setText(IAManager.DB2LuwTableLoadFilesPage_Ellipsis);
        m_inputFilesPathButton.setToolTipText(IAManager.DB2LuwTableLoadFilesPage_BrowseFile);
        m_inputFilesPathButton.addSelectionListener(this);
	    m_toolkit.adapt(m_inputFileLocationGroup);
	    
	    
	    // query group, shown instead of the file location when loading from a cursor
	    
	    m_queryGroup = new Group(m_form.getBody(),			
                36               
        );
        
        FormData m_queryGroupData = new FormData();	
        // Same top attachment as the file-location group, so the two groups share one slot and
        // modifyText keeps only one of them visible.
        m_queryGroupData.top = new FormAttachment(m_inputFileFormatGroup, spacing,		
                SWT.BOTTOM);
        
        m_queryGroup.setLayoutData(m_queryGroupData);
        m_queryGroup.setLayout(new FormLayout());
        
    	m_queryLabel = m_toolkit.createLabel(m_queryGroup,
    			IAManager.DB2LuwTableLoadFilesPage_Label7, SWT.WRAP);
    	
    	FormData m_queryLabelFormData = new FormData();
    	m_queryLabelFormData.width = 400;
    	m_queryLabelFormData.top = new FormAttachment(0, spacing);	
    	m_queryLabelFormData.left = new FormAttachment(0, spacing);	
    	m_queryLabel.setLayoutData(m_queryLabelFormData);				
    			
    	// Multi-line field that wraps and scrolls vertically, sized 64 px high and 400 px wide.
    	m_queryText = m_toolkit.createText(m_queryGroup,
    			"", SWT.BORDER | SWT.V_SCROLL | SWT.WRAP); //$NON-NLS-1$
    	
    	FormData m_queryTextFormData = new FormData();			
    	m_queryTextFormData.top = new FormAttachment(m_queryLabel, spacing, 				
                SWT.BOTTOM);		
    	m_queryTextFormData.left = new FormAttachment(0, spacing);			
    	m_queryTextFormData.bottom = new FormAttachment(100, -spacing);
    	m_queryTextFormData.height = 64;
    	m_queryTextFormData.width = 400;
    	m_queryText.setLayoutData(m_queryTextFormData);
    	
    	m_queryText.addModifyListener(this);
    	// Hidden at start because the combo starts at delimited text, which uses the file-location
    	// group.
    	m_queryGroup.setVisible(false);
    		
        // add field decoration
    	m_queryTextTDec = new ControlDecoration(m_queryText, SWT.LEFT);
        m_queryTextTDec.setImage(imageIF);
        m_queryTextTDec.setDescriptionText(IAManager.DB2LuwTableLoadFilesPage_Validation_SELECTQuery);
        // Marks the query as missing until modifyText sees non-blank query text.
        m_queryTextTDec.show();
    	
	    m_toolkit.adapt(m_queryGroup);
	    
	    // progress message group, only for V8 databases
	    if (m_input.getDb().getVersion().startsWith("V8")) { //$NON-NLS-1$
		    
	        m_messageGroup = new Group(m_form.getBody(), 36);

	        FormData m_messageGroupData = new FormData();
	        // Attaches below the query group even when that group is hidden, since a hidden
	        // control still keeps its place in FormLayout.
	        m_messageGroupData.top = new FormAttachment(m_queryGroup, spacing,
	                SWT.BOTTOM);

	        m_messageGroup.setLayoutData(m_messageGroupData);
	        m_messageGroup.setLayout(new FormLayout());

	        m_progressMessagesLabel = m_toolkit.createLabel(m_messageGroup,
	                IAManager.DB2LuwTableLoadFilesPage_Label8, SWT.WRAP);

	        FormData m_progressMessagesLabelFormData = new FormData();
	        m_progressMessagesLabelFormData.top = new FormAttachment(0,
	                spacing);
	        m_progressMessagesLabelFormData.left = new FormAttachment(0,
	                spacing);
	        m_progressMessagesLabel.setLayoutData(m_progressMessagesLabelFormData);

	        m_progressMessagesText = m_toolkit.createText(m_messageGroup, "", SWT.BORDER); //$NON-NLS-1$

	        FormData m_progressMessagesTextFormData = new FormData();
	        m_progressMessagesTextFormData.top = new FormAttachment(
	                m_progressMessagesLabel, spacing, SWT.BOTTOM);
	        m_progressMessagesTextFormData.left = new FormAttachment(0,
	                spacing);
	        m_progressMessagesTextFormData.bottom = new FormAttachment(
	                100, -spacing);
	        m_progressMessagesTextFormData.height = 16;
	        m_progressMessagesTextFormData.width = 300;
	        m_progressMessagesText.setLayoutData(m_progressMessagesTextFormData);

	        m_progressMessagesText.addModifyListener(this);

	        m_progressMessagesPathButton = new Button(m_messageGroup,
	                SWT.PUSH);

	        FormData m_progressMessagesPathButtonFormData = new FormData();
	        m_progressMessagesPathButtonFormData.top = new FormAttachment(
	                m_progressMessagesLabel, spacing, SWT.BOTTOM);
	        m_progressMessagesPathButtonFormData.left = new FormAttachment(
	                m_progressMessagesText, spacing, SWT.TRAIL);
	        m_progressMessagesPathButtonFormData.right = new FormAttachment(
	                100, -spacing);
	        m_progressMessagesPathButton.setLayoutData(m_progressMessagesPathButtonFormData);
	        m_progressMessagesPathButton.setText(IAManager.DB2LuwTableLoadFilesPage_Ellipsis);
	        m_progressMessagesPathButton
	                .setToolTipText(IAManager.DB2LuwTableLoadFilesPage_BrowseFile);
	        m_progressMessagesPathButton.addSelectionListener(this);
	        m_toolkit.adapt(m_messageGroup);
	    }
		
	}

	/**
	 * Default selection, such as Enter on a button, does nothing.
	 */
	public void widgetDefaultSelected(SelectionEvent e) {
		
	}
	
	public void widgetSelected(SelectionEvent e) {
		// Only the two browse buttons register this listener, so the widget is taken to be a
		// Button.
		Control c = (Control) e.widget;
		Button b = (Button) c;
		if (b.equals(m_inputFilesPathButton)) {
			try {
				// A null path from open leaves the field unchanged; setText otherwise fires
				// modifyText, which also stores the path in the input.
				FileDialog dlg = new FileDialog(m_inputFileLocationGroup.getShell(), m_input.getCp());		
				String path = dlg.open();
				if (path != null) 
					m_inputFilesText.setText(path);
			} catch (Exception ex) {
			    // Any failure opening the dialog is written to the plug-in log and the field is
			    // left as it was.
			    Activator.getDefault().writeLog(IStatus.ERROR, 0, ex.getMessage(), ex); 
			}
	    	// Checked again after the dialog, so a cancelled dialog on an empty field keeps the
	    	// decoration visible.
	    	if (m_inputFilesText.getText().trim().isEmpty())
	            m_inputFilesTextTDec.show();
	    	else
	            m_inputFilesTextTDec.hide();
		}
		if (b.equals(m_progressMessagesPathButton)) {
			try {
				// Uses the file-location group's shell as dialog parent; both groups sit in the
				// same form, so they share that shell.
				FileDialog dlg = new FileDialog(m_inputFileLocationGroup.getShell(), m_input.getCp());		
				String path = dlg.open();
				if (path != null) 
					m_progressMessagesText.setText(path);
			} catch (Exception ex) {
			    Activator.getDefault().writeLog(IStatus.ERROR, 0, ex.getMessage(), ex); 
			}
		}
	}

	public void modifyText(ModifyEvent e) {
		Text t = null;
		Combo b = null;
		// This listener is registered only on Text fields and the format combo, so exactly one of
		// t and b is set.
		Control c = (Control) e.widget;
		
		if (c instanceof Text)
			t = (Text)e.widget;
		else if (c instanceof Combo)
			b = (Combo)e.widget;
		// A combo change updates the stored format and switches the visible group.
		if (b != null && b.equals(m_inputFileFormatCombo)) {
			m_inputFileFormat = m_inputFileFormatCombo.getText();
			// Loading from a cursor needs a query instead of files, so the query group replaces
			// the file-location group.
			if (m_inputFileFormat.equals(IAManager.DB2LuwTableLoadFilesPage_LoadFromCursor)) {
				m_queryGroup.setVisible(true);
				m_inputFileLocationGroup.setVisible(false);
				m_input.setCursorLoadFormat();
			}
			else {
				m_inputFileLocationGroup.setVisible(true);
				m_queryGroup.setVisible(false);
				// Each file format maps to one setter; for example, picking positional text shows
				// the file-location group, hides the query group and calls setASCFormat.
				if (m_inputFileFormat.equals(IAManager.DB2LuwTableLoadFilesPage_DelimitedText))
					m_input.setDelFormat();
				if (m_inputFileFormat.equals(IAManager.DB2LuwTableLoadFilesPage_IntExcFormat))
					m_input.setIXFFormat();
				if (m_inputFileFormat.equals(IAManager.DB2LuwTableLoadFilesPage_PositionalText))
					m_input.setASCFormat();
			}
		}
		if (t != null) {
			String newVal = t.getText();
			if (t.equals(m_inputFilesText)) {
				// The value is stored untrimmed; trimming is used only to decide the decoration,
				// so "  " is stored while the decoration stays shown.
				m_input.setInputFiles(newVal);
				if (newVal.trim().isEmpty())
                    m_inputFilesTextTDec.show();
				else
                    m_inputFilesTextTDec.hide();		
			}
			if (t.equals(m_progressMessagesText)) {
				// Progress messages have no decoration, so an empty value is stored without any
				// warning.
				m_input.setProgressMessages(newVal);	
			}
			if (t.equals(m_queryText)) {
                // The query is stored untrimmed, and its decoration follows whether the trimmed
                // text is blank.
                m_input.setQuery(newVal);   
                if (newVal.trim().isEmpty())
                    m_queryTextTDec.show();
                else
                    m_queryTextTDec.hide();
            }
		}
	}

}
