/*
 * Builds the first page of a table import task assistant: an SWT form where the user picks the
 * input file format, the import mode, the input file and the message file. Each choice is written
 * straight into the shared ImportTableTAInput. The constructor first reads the selected table's
 * database to fill static table space and schema name arrays, then builds the form and the file
 * format group. The format radio buttons, the mode combo, the version 9 message check box and the
 * two text boxes all report to widgetSelected and modifyText, which keep the combo's mode list in
 * step with the chosen format. update rebuilds that mode list from the input's current format and
 * modifier string, keeping the previous mode when the new list still holds it.
 */
package com.ibm.datatools.adm.db2.luw.ui.internal.importTable.pages;

import com.ibm.datatools.adm.db2.luw.ui.internal.i18n.IAManager;
import com.ibm.datatools.adm.db2.luw.ui.internal.i18n.IconManager;
import com.ibm.datatools.adm.db2.luw.ui.internal.importTable.ImportTableTAInput;
import com.ibm.datatools.adm.ui.internal.editor.TaskAssistantInput;
import com.ibm.datatools.adm.ui.internal.editor.dialogs.FileDialog;
import com.ibm.datatools.changecmd.db2.luw.Activator;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;
import com.ibm.db.models.db2.luw.LUWDatabase;
import com.ibm.db.models.db2.luw.LUWTableSpace;

import org.eclipse.datatools.connectivity.sqm.core.containment.ContainmentService;
import org.eclipse.datatools.connectivity.sqm.internal.core.RDBCorePlugin;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.jface.fieldassist.ControlDecoration;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.layout.FormLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.forms.widgets.Form;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

/**
 * This class contain UI controls of Import table introduction page
 * 
 */

public class ImportTableIntroductionPage  extends AbstractGUIElement implements SelectionListener, ModifyListener
{
	/**
	 * Returns a fixed legal notice built by joining constant strings.
	 */
	public static String copyright()
	{
		return "Licensed Materials - Property of Northwind " + "5724-X85" + " \u00a9 Copyright Northwind Ltd. " + "2005, 2010" + ". All Rights Reserved. " +
		  "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Northwind Ltd."; }
	//import spacing
	private final int spacing = 5;
	//import width
	private final int groupWidth = 600;
	//import comboBoxSpacing
	private final int comboBoxSpacing = 60;
	//import Delimiter spacing
	private final int delimiterspacing = 165;
	//import text box width
	private final int textBoxWidth = 390;
	//original
	public static final int ORIGINAL = 0;
	//substitute
	public static final int SUBSTITUTE = 1;
	//remove
	public static final int REMOVE = 2;
	//get the setting of import/export file
	private String mImportFile;    
	//index schema types
	private static String[] indexSchemaTypes ;
	//regular table spaces
	private static String[] regularTableSpaces;
	//large table spaces
	private static String[] largeTableSpaces;
	// Mode types
	private static final String[] modeTypes = {"INSERT" , "INSERT_UPDATE" , "REPLACE"};
	// ixf Mode types
	private static final String[] ixfModeTypes = {"INSERT" , "INSERT_UPDATE" , "REPLACE" , "REPLACE_CREATE" , "CREATE"};
	// ixf-index Mode types
	private static final String[] indexIXFModeType = {"REPLACE", "REPLACE_CREATE"};
	// Date types
	private static final String[] dateTypes = {"" , "DD/MM/YYYY" , "YYYY.MM.DD" , "D-M-YYYY" , "MM.DD.YYYY" , "YYYYDDD" , "MM-DD"};
	//Timetypes
	private static final String[] timeTypes = {"" , "HH:MM:SS" , "H:MM:SS TT" , "H.MM TT" , "SSSSS"};
	//TimestampTypes
	private static final String[] timestampTypes = {"" , "YYYY/MM/DD HH:MM:SS.UUUUUU" , "YYYY/MM/DD HH" , "YYYY-MM-DD HH:MM:SS TT" ,
	  "MMM DD YYYY HH:MM:SS:UUUTT" , "MMM DD YYYY HH:MM:SSTT"};
	//coldel types
	private static final String[] coldelTypes = {"" , "\"" , "%" , "&" , "'" , "(" , ")" , "*" , "," , "." , "/" , ":" , ";" , "<" , "=" , ">" , "?" , "|" , "_" , "[Tab]"};
	//Chardel types
	private static final String[] chardelTypes = {"" , "\"" , "%" , "&" , "'" , "(" , ")" , "*" , "," , "/" , ":" , ";" , "<" , "=" , ">" , "?" , "|" , "_" , "No Character Delimiter"};
	//Decpt types
	private static final String[] decptTypes = {"" , "\"" , "%" , "&" , "'" , "(" , ")" , "*" , "," , "." , "/" , ":" , ";" , "<" , "=" , ">" , "?" , "|" , "_"};
	//Document types
	private static final String[] documentTypes = {IAManager.ImportTableIntroductionPage_Unicode, IAManager.ImportTableIntroductionPage_Character, IAManager.ImportTableIntroductionPage_Graphic};
	//Whitespace types
	private static final String[] whitespaceTypes = {"" , IAManager.ImportTableIntroductionPage_StripWhiteSpace , IAManager.ImportTableIntroductionPage_PreserveWhiteSpace};
    /**
     * Shared task input that receives every choice made on this page; the constructor casts the
     * given TaskAssistantInput to this type, so callers must pass an ImportTableTAInput.
     */
    private ImportTableTAInput m_input;
	/**
	 * Used by the constructor to walk from the selected table up to its root Database element.
	 */
	protected static final ContainmentService containmentService = RDBCorePlugin.getDefault().getContainmentService();
	//Database
	private Database m_database;
	//Table
	private Table m_table;
	//Table spaces
	private LUWTableSpace[] m_allTbsps = null;
	//SQL schema
	private String m_sqlSchema = "";
	//SQL name
	private String m_sqlName = "";
	//Version
	private String m_version="";
    /**
     * Creates every widget on the form; the form's dispose listener disposes it, so it lives
     * exactly as long as the form.
     */
    private FormToolkit toolkit;
	/**
	 * Holds all format, mode and file controls; the hidden table under the form body is attached
	 * to its bottom edge.
	 */
	private Group l_FileFormat;

	private Form l_Form;
	private Composite body;

	/**
	 * The file format group is attached below this label, so it must exist before
	 * setupLFileFormatGroup runs.
	 */
	private Label detail1;

	/**
	 * The four radio buttons share one parent group, so SWT keeps only one selected;
	 * widgetSelected tells them apart by comparing the event source with each field.
	 */
	private Button delimitedButton; private Button ixfButton; private Button nonDelimitedButton; private Button wsfButton;

	/**
	 * Its item list is swapped between the plain, IXF and index IXF mode arrays as the format
	 * changes.
	 */
	private Combo modeCombo;

	private Text importFileTextBox;
	/**
	 * Error marker beside the input file box, shown while the box is empty and hidden once it has
	 * text.
	 */
	private ControlDecoration importFileTDec;

	private Button importFileBrowseButton;
	private Text messageFileTextBox;
	private Button messageButton;

	/**
	 * Used in place of the message file controls when the database version does not contain "V8".
	 */
	private Button v9messageButton;
	/**
	 * Set true only when REPLACE_CREATE or CREATE is chosen in the combo; every path that sets it
	 * false also clears the IXF table name in the input.
	 */
	private boolean createNewTable;

	/**
	 * Mode text saved before the combo's items are replaced, so update can restore it afterwards.
	 */
	private String prevSelectedMode;

	/**
	 * Refreshes the mode choices from the input's format and modifier string and writes the
	 * resulting mode back to the input.
	 */
	@Override
	public void update(SQLObject obj, boolean readOnly) 
	{
		// A Table is always handed to the superclass as read only, whatever readOnly holds.
		if(obj!=null && obj instanceof Table)
		{
			super.update(obj, true);
		}
		// Read before setItems, because replacing the items clears the combo's current text.
		prevSelectedMode = modeCombo.getText();
		String modifyBy = m_input.getModifyBy();
		String format=m_input.getFormat();
		m_input.getIXFFormat();
		// IXF variants share the "ixf" prefix, for example the constructor's default "ixfI", so
		// any of them picks an IXF mode list.
		if(format.startsWith("ixf"))
		{
			// The check ignores case: a modifier string holding "indexixf" also limits the list to
			// REPLACE and REPLACE_CREATE.
			if(modifyBy.toUpperCase().contains("INDEXIXF"))
			{
				modeCombo.setItems(indexIXFModeType);
			}
			else
			{
				modeCombo.setItems(ixfModeTypes);
			}
		}
		else
		{
			modeCombo.setItems(modeTypes);
		}
		// Restores the previous mode if the new list has it. Example: previous mode INSERT_UPDATE
		// and the list switches to the index IXF pair, so no match is found, the text is empty,
		// and item 0, REPLACE, is chosen.
		String[] items = modeCombo.getItems();
		for(int i=0; i<items.length; i++)
		{
			if(items[i].equals(prevSelectedMode))
			{
				modeCombo.select(i);
				break;
			}
		}
		if(modeCombo.getText().equals(""))
		{
			modeCombo.select(0);
		}
		// Keeps the input's mode equal to what the combo now shows.
		m_input.setInputMode(modeCombo.getText());		
	}
	/**
	 * Build the introduction page GUI elements.
	 * @param p_composite
	 * @param p_factory
	 * @param p_attachedControl
	 * @param p_sel
	 * @param input
	 */
	public ImportTableIntroductionPage(Composite p_composite, TabbedPropertySheetWidgetFactory p_factory, Control p_attachedControl, SQLObject p_sel, TaskAssistantInput input) 
	{
		m_input = (ImportTableTAInput) input;
		// When the selection is not a Table, m_database stays null and m_version stays "", which
		// later selects the non V8 message controls.
		if (p_sel instanceof Table) 
		{
			m_table = (Table) p_sel;
			// The containment root of the table is taken to be its Database; its version string
			// drives which message controls are shown.
			m_database = (Database) containmentService.getRootElement(m_table);
			m_version = m_database.getVersion();
		}
		// Both lists are filled before any widget is made; they are static, so each new page
		// overwrites the lists of earlier ones.
		getTableSpaceInfo();
		getIndexSchema();
		//create the form
		toolkit = new FormToolkit(p_composite.getDisplay());
		l_Form = toolkit.createForm(p_composite);	
		FormLayout layout = new FormLayout();
		l_Form.getBody().setLayout(layout);
		l_Form.setText(IAManager.Import_Table_File_Title);
		toolkit.decorateFormHeading(l_Form);
		// Disposing the form also disposes the toolkit that created its widgets.
		l_Form.addListener(SWT.Dispose, new Listener() 
		{public void handleEvent(Event event) 
			{
				toolkit.dispose();
			}
		});
		toolkit.createLabel(l_Form.getBody(), "");

		body = l_Form.getBody();
		// Wrapping description fixed at 400 pixels wide at the top left of the body.
		detail1 = toolkit.createLabel(body, IAManager.Import_Table_File_Description, SWT.WRAP);
		FormData detail1Data = new FormData();
		detail1Data.width = 400;
		detail1Data.top = new FormAttachment(0,spacing);
		detail1Data.left = new FormAttachment(0,spacing);
		detail1.setLayoutData(detail1Data);

		setupLFileFormatGroup();
		toolkit.createLabel(l_Form.getBody(), "");

		// This table stays invisible but is anchored below the format group with a height of 250,
		// so it still takes part in the body's form layout.
		org.eclipse.swt.widgets.Table tab = new org.eclipse.swt.widgets.Table(body, SWT.BORDER);
		FormData tabData = new FormData();
		tabData.top = new FormAttachment(l_FileFormat, 0, SWT.NONE);
		tabData.left = new FormAttachment(0, 0);
		tabData.height = 250;
		tab.setLayoutData(tabData);
		tab.setVisible(false);
		// Default formats of the input
			m_input.setFormat("del");
			m_input.setIXFFormat("ixfI");
	}
	//Format type group
	private void setupLFileFormatGroup()
	{
		// Group spans groupWidth pixels and sits spacing*2, 10 pixels, below the description
		// label.
		l_FileFormat = new Group (l_Form.getBody(),
				SWT.SHADOW_ETCHED_OUT);
		// Layout for format type
		FormLayout l_FormatLayout = new FormLayout();
		FormData fileformatGData = new FormData();
		l_FileFormat.setLayout(l_FormatLayout);
		l_FileFormat.setText(IAManager.Import_Table_File_FileFormat_Title);
		fileformatGData.top = new FormAttachment(detail1, spacing*2, SWT.BOTTOM);
		fileformatGData.left = new FormAttachment(0,spacing);
		fileformatGData.width = groupWidth;
		l_FileFormat.setLayoutData(fileformatGData);

		Label fileFormatLabel;

		fileFormatLabel = toolkit.createLabel(l_FileFormat, IAManager.Import_Table_File_FileFormat_Description, SWT.WRAP);
		FormData fileFormatLData = new FormData();
		fileFormatLData.width = 400;
		fileFormatLData.top = new FormAttachment(0,spacing*2);
		fileFormatLData.left = new FormAttachment(0,spacing);
		fileFormatLabel.setLayoutData(fileFormatLData);

		delimitedButton = toolkit.createButton(l_FileFormat,
				IAManager.Import_Table_File_FileFormat_Delimited, SWT.RADIO);
        // Delimited starts selected, so the input's file format clause is preset to match it.
        m_input.setInFileFormat(" OF DEL ");
        delimitedButton.setSelection(true);
        delimitedButton.addSelectionListener(this);
        FormData fileformatDData = new FormData();
        fileformatDData.top = new FormAttachment(fileFormatLabel, spacing*2, SWT.BOTTOM);
        fileformatDData.left = new FormAttachment(0, spacing);
        delimitedButton.setLayoutData(fileformatDData);

		ixfButton = toolkit.createButton(l_FileFormat,
				IAManager.Import_Table_File_FileFormat_IXF, SWT.RADIO);
		ixfButton.addSelectionListener(this);
		FormData fileformatRXData = new FormData();
		// Each radio button is attached spacing*3, 15 pixels, below the one before, stacking them
		// vertically.
		fileformatRXData.top = new FormAttachment(delimitedButton, spacing*3, SWT.BOTTOM);
		fileformatRXData.left = new FormAttachment(0, spacing);
		ixfButton.setLayoutData(fileformatRXData);
		nonDelimitedButton = toolkit.createButton(l_FileFormat,
				IAManager.Import_Table_File_FileFormat_NonDelimited,
				SWT.RADIO);
		nonDelimitedButton.addSelectionListener(this);
		FormData fileformatNDData = new FormData();
		fileformatNDData.top = new FormAttachment(ixfButton, spacing*3, SWT.BOTTOM);
		fileformatNDData.left = new FormAttachment(0, spacing);
		nonDelimitedButton.setLayoutData(fileformatNDData);

		wsfButton = toolkit.createButton(l_FileFormat,
				IAManager.Import_Table_File_FileFormat_WSF,
				SWT.RADIO);
		wsfButton.addSelectionListener(this);
		FormData fileformatWData = new FormData();
		fileformatWData.top = new FormAttachment(nonDelimitedButton, spacing*3, SWT.BOTTOM);
		fileformatWData.left = new FormAttachment(0, spacing);
		wsfButton.setLayoutData(fileformatWData);
		// A second selection listener on this button; widgetSelected also handles it and sets the
		// same format.
		wsfButton.addListener(SWT.Selection, new Listener() 
		{public void handleEvent(Event event) 
			{
				m_input.setFormat("wsf");
			}
		});

		Label ImportModeLabel = toolkit.createLabel(l_FileFormat, IAManager.Import_Table_File_Import_Mode_Label);
		FormData ImportModeFLData = new FormData();
		ImportModeFLData.top = new FormAttachment(wsfButton, spacing*3, SWT.BOTTOM);
		ImportModeFLData.left = new FormAttachment(0, spacing);
		ImportModeLabel.setLayoutData(ImportModeFLData);

		// Read only, so the user can only pick one of the listed modes.
		this.modeCombo = new Combo(l_FileFormat, SWT.BORDER | SWT.DROP_DOWN | SWT.READ_ONLY | SWT.MULTI);
		this.modeCombo.setItems(modeTypes);	
		this.modeCombo.setEnabled(true);
		this.modeCombo.addSelectionListener(this);
		// INSERT is set in both the input and the combo, and seeds prevSelectedMode so the first
		// update keeps it.
		m_input.setInputMode("INSERT");
		this.modeCombo.setText("INSERT");
		prevSelectedMode = this.modeCombo.getText();
		FormData ImportModeFCData = new FormData();
		ImportModeFCData.top = new FormAttachment(wsfButton, spacing*2, SWT.BOTTOM);
		ImportModeFCData.left = new FormAttachment(ImportModeLabel, spacing*2, SWT.RIGHT);
		this.modeCombo.setLayoutData(ImportModeFCData);

		Label filepathLabel = toolkit.createLabel(l_FileFormat, IAManager.Import_Table_File_Import_Label);
		FormData filepathLData = new FormData();
		filepathLData.top = new FormAttachment(ImportModeLabel, spacing*2, SWT.BOTTOM);
		filepathLData.left = new FormAttachment(0, spacing);
		filepathLabel.setLayoutData(filepathLData);

		// Starts empty, which is why its error decoration is shown at once.
		importFileTextBox = toolkit.createText(l_FileFormat, "", SWT.BORDER);
		FormData filepathOData = new FormData();
		filepathOData.top = new FormAttachment(filepathLabel, spacing, SWT.BOTTOM);
		filepathOData.left = new FormAttachment(filepathLabel, spacing, SWT.LEFT);
		filepathOData.width = textBoxWidth;
		importFileTextBox.setLayoutData(filepathOData);
		importFileTextBox.addModifyListener(this);

        importFileTDec = new ControlDecoration(importFileTextBox, SWT.LEFT);
        Image imageIF = IconManager.getImage("platform:/plugin/com.ibm.datatools.adm.db2.luw.ui/icons/error_decorate.gif");
        importFileTDec.setImage(imageIF);
        importFileTDec.setDescriptionText(IAManager.Validation_FileLocation);
        importFileTDec.show();

		importFileBrowseButton = toolkit.createButton(l_FileFormat, IAManager.Export_Table_BrowseButton, SWT.PUSH);
		importFileBrowseButton
				.setToolTipText(IAManager.Export_Table_Columns_FilePathTip);
		FormData filepathBData = new FormData();
		filepathBData.top = new FormAttachment(filepathLabel, spacing, SWT.BOTTOM);
		filepathBData.left = new FormAttachment(importFileTextBox, spacing*2, SWT.RIGHT);
		importFileBrowseButton.setLayoutData(filepathBData);
		importFileBrowseButton.addListener(SWT.Selection, new Listener() 
		{public void handleEvent(final Event event) 
		{
			try
			{
		        // A null path means the dialog was cancelled and the text is left alone; setting
		        // the text fires modifyText, which copies the path into the input.
		        FileDialog fdialog = new FileDialog(l_Form.getShell(), m_input.getCp());
				String path = fdialog.open();
				if(path != null) 
				{
					importFileTextBox.setText(path);
				}
			}
			catch (Exception ex)
			{
				// Any failure while opening the dialog is written to the plug-in log instead of
				// being shown to the user.
				Activator.getDefault().writeLog(4, 0, ex.getMessage(), ex);
			}
		}
		});

		Label messageLabel = toolkit.createLabel(l_FileFormat, IAManager.Import_Table_File_Message_Label);
		FormData messageLData = new FormData();
		messageLData.top = new FormAttachment(importFileTextBox, spacing, SWT.BOTTOM);
		messageLData.left = new FormAttachment(0, spacing);
		messageLabel.setLayoutData(messageLData);

		// Message file box; its modify events pass the text straight into the input's message
		// setting.
		messageFileTextBox = toolkit.createText(l_FileFormat, mImportFile, SWT.SINGLE);
		FormData messageTData = new FormData();
		messageTData.top = new FormAttachment(messageLabel, spacing, SWT.BOTTOM);
		messageTData.left = new FormAttachment(messageLabel, spacing, SWT.LEFT);
		messageTData.width = textBoxWidth;
		messageFileTextBox.setLayoutData(messageTData);
		messageFileTextBox.addModifyListener(this);

		messageButton = toolkit.createButton(l_FileFormat, IAManager.Export_Table_BrowseButton, SWT.PUSH);
		messageButton
				.setToolTipText(IAManager.Export_Table_Columns_FilePathTip);
		FormData messageBData = new FormData();
		messageBData.top = new FormAttachment(messageLabel, spacing, SWT.BOTTOM);
		messageBData.left = new FormAttachment(messageFileTextBox, spacing*2, SWT.RIGHT);
		messageButton.setLayoutData(messageBData);
		messageButton.addListener(SWT.Selection, new Listener() 
		{public void handleEvent(final Event event) 
		{
			try
			{
		        FileDialog mdialog = new FileDialog(l_Form.getShell(), m_input.getCp());
				String path = mdialog.open();
				if(path != null) 
				{
					messageFileTextBox.setText(path);
				}
			}
			catch (Exception ex)
			{
				Activator.getDefault().writeLog(4, 0, ex.getMessage(), ex);
			}
		}
		});

		// Placed below the input file box near the message label's position, since only one of the
		// two sets is visible.
		v9messageButton = toolkit.createButton(l_FileFormat,
				IAManager.Import_Table_File_Message_Label_v9, SWT.CHECK);
		v9messageButton.addSelectionListener(this);
		FormData v9messageData = new FormData();
		v9messageData.top = new FormAttachment(importFileTextBox, spacing*2, SWT.BOTTOM);
		v9messageData.left = new FormAttachment(0, spacing);
		v9messageButton.setLayoutData(v9messageData);

		// Only show the one matched for database version.
		if(m_version.contains("V8"))
		{
			messageLabel.setVisible(true);
			messageFileTextBox.setVisible(true);
			messageButton.setVisible(true);
			v9messageButton.setVisible(false);
		}
		else
		{
			messageLabel.setVisible(false);
			messageFileTextBox.setVisible(false);
			messageButton.setVisible(false);
			v9messageButton.setVisible(true);
			// The check box starts checked, so the input's message is preset to "V9." to agree
			// with it.
			v9messageButton.setSelection(true);
			m_input.setMessage( "V9.");
		}
		// Gives the group the toolkit's form colours like the rest of the page.
		toolkit.adapt(l_FileFormat);
	}

	@Override
	public void widgetDefaultSelected(SelectionEvent e) 
	{
	}

	/**
	 * Routes selection events from the radio buttons, the message check box and the mode combo
	 * into the input.
	 */
	@Override
	public void widgetSelected(SelectionEvent e)
	{
         Button b = null;
         Control c = (Control)e.widget;
         // Only Button sources go to the radio and check box branches; any other control is
         // checked against the mode combo.
         if(c instanceof Button)
         {
          b = (Button)c;
         }
         if(b !=null)
         {
          // Each non IXF format swaps in the plain mode list, resets the mode to INSERT in both
          // the combo and the input, and clears the IXF table name.
          if(b.equals(delimitedButton))
          {
           //"OF DEL MODIFIED BY ..."
           m_input.setInFileFormat(" OF DEL");
           //del format
           m_input.setFormat("del");
           // Changing format swaps the mode list and resets the mode to INSERT, in both the combo
           // and the input.
           modeCombo.setItems(modeTypes);
           modeCombo.setText("INSERT");
           m_input.setInputMode("INSERT");
           createNewTable = false;
           m_input.setIXFTableName("", "", createNewTable);
           //Reset method N if it exists
           if(m_input.getMethodN()!= null)
           {		      
            // Hands the existing method N value back to its setter after the format changes;
            // nothing happens when none is set.
            m_input.setMethodN(m_input.getMethodN());
           }
          }
          else if(b.equals(ixfButton))
          {
             //"OF IXF MODIFIED BY ..."
           m_input.setInFileFormat(" OF IXF");
           // IXF gets the longer mode list, which includes the table creating modes.
           modeCombo.setItems(ixfModeTypes);
           //Set default mode
           modeCombo.setText("INSERT");
           // Keeps an IXF variant already stored in the input; otherwise takes the stored IXF
           // variant. Example: switching from "del" sets the format to getIXFFormat(), "ixfI"
           // unless it was changed.
           if (m_input.getFormat().contains("ixf"))
           {
            m_input.setFormat(m_input.getFormat());
           }
           else
           //default IXF format
            m_input.setFormat(m_input.getIXFFormat());
           //Reset method N if it exists
           if(m_input.getMethodN()!= null)
           {
            m_input.setMethodN(m_input.getMethodN());
           }
          }
          else if(b.equals(nonDelimitedButton))
          {
            //"OF ASC MODIFIED BY ..."
            m_input.setInFileFormat(" OF ASC");
            //asc format
            m_input.setFormat("asc");
            modeCombo.setItems(modeTypes);
            modeCombo.setText("INSERT");
            m_input.setInputMode("INSERT");
            createNewTable = false;
            m_input.setIXFTableName("", "", createNewTable);
            //Reset method N if it exists
            if(m_input.getMethodN()!= null)
            {		      
             m_input.setMethodN(m_input.getMethodN());
            } 
          }
          else if(b.equals(wsfButton))
          {
            //"OF WSF MODIFIED BY ..."
            m_input.setInFileFormat(" OF WSF");
            //WSF format
            m_input.setFormat("wsf");
            modeCombo.setItems(modeTypes);
            modeCombo.setText("INSERT");
            m_input.setInputMode("INSERT");
            createNewTable = false;
            m_input.setIXFTableName("", "", createNewTable);
            // WSF also clears the XDS setting and, unlike the other formats, does not reapply
            // method N.
            m_input.setXDS("");
          }
          else if(b.equals(v9messageButton))
          {
           // Checked stores "V9." as the message setting; unchecked stores an empty string.
           if (v9messageButton.getSelection() )
           {
            m_input.setMessage("V9.");
           } 
           if(!v9messageButton.getSelection())
           {
            m_input.setMessage("");
           }
          }
         }
         else
         {
          if(c != null)
          {
            if (c.equals(modeCombo))
            {
              // Example: choosing CREATE sets createNewTable true and leaves the IXF table name
              // alone; choosing INSERT sets it false and clears that name.
              String mod = modeCombo.getText();
              // Input mode of the import
              m_input.setInputMode(modeCombo.getText());
              if(mod.equals("REPLACE_CREATE") || mod.equals("CREATE"))
              {
               createNewTable = true;
              }
              else
              {
               createNewTable = false;
               m_input.setIXFTableName("", "", createNewTable);
              }
            }
          }
         }
		
	}

	/**
	 * Copies the input file and message file boxes into the input on every edit.
	 */
	@Override
	public void modifyText(ModifyEvent e) 
	{
      Text t = null;
      Control c = (Control)e.widget;
      if(c instanceof Text)
      {
       t = (Text)e.widget;
      }
      if(t != null) //Text box
      {
       if(t.equals(importFileTextBox))
       {
        // An empty path shows the error decoration and stores an empty location; any text hides it
        // and is stored as typed.
        if(importFileTextBox.getText().isEmpty())
        {
         importFileTDec.show();
         m_input.setInputFileLoc("");
        }
        else
        {
         importFileTDec.hide();
         m_input.setInputFileLoc(importFileTextBox.getText());
        }
       }
       else if (t.equals(messageFileTextBox))
       {
        // An empty message box stores an empty message setting, otherwise the typed text.
        if(messageFileTextBox.getText().isEmpty())
        {
         m_input.setMessage("");
        }
        else
         m_input.setMessage(messageFileTextBox.getText());
       } 
      }
		
	}
	
  /**
   * Method for getting tablespace info
   */
  void getTableSpaceInfo()
  {
   // Two passes over the database's table spaces: the first counts names, the second fills arrays
   // of that size. Slot 0 of each array is always "". Example: USERSPACE1 REGULAR, SYSCATSPACE
   // REGULAR and BIG1 LARGE give {"", "USERSPACE1"} and {"", "BIG1"}.
   try
   {
   //Find tablespace information
   if (m_database instanceof LUWDatabase) 
   {
    m_allTbsps = (LUWTableSpace[]) ((LUWDatabase)m_database).getTablespaces().toArray(new LUWTableSpace[0]);
   }

   // Counters start at 1 to leave room for the blank first slot.
   int i_rts = 1;
   int i_lts = 1;
   for(int i = 0; i < ((LUWDatabase)m_database).getTablespaces().toArray().length ; i++)
   {
    LUWTableSpace m_tablespace = (LUWTableSpace)((LUWDatabase)m_database).getTablespaces().get(i);
    // Compares the array copy with the live list element at the same index before using it.
    if(m_allTbsps[i].equals(m_tablespace))
    {
     // Table spaces whose names start with "SYS" are left out of both lists.
     if(m_allTbsps[i].getTablespaceType().getName().equals("REGULAR") && !m_tablespace.getName().startsWith("SYS"))
     {
      i_rts = i_rts + 1;
     }
     if((m_allTbsps[i].getTablespaceType().getName().equals("LARGE")) && !m_tablespace.getName().startsWith("SYS"))
     {
      i_lts = i_lts + 1;
     }
    }
   }
   regularTableSpaces = new String[i_rts];
   largeTableSpaces = new String[i_lts];
   regularTableSpaces[0] = "";
   largeTableSpaces[0]= "";
   // Counters reset to 1 so the second pass writes from the slot after the blank one.
   i_rts = 1;
   i_lts = 1;
   for(int i = 0; i < ((LUWDatabase)m_database).getTablespaces().toArray().length; i++)
   {
    LUWTableSpace m_tablespace = (LUWTableSpace)((LUWDatabase)m_database).getTablespaces().get(i);
    if (m_allTbsps[i].equals(m_tablespace))
    {
     if(m_allTbsps[i].getTablespaceType().getName().equals("REGULAR") && !m_tablespace.getName().startsWith("SYS"))
     {
      regularTableSpaces[i_rts] = m_tablespace.getName();
      i_rts = i_rts + 1;
     }
     if ((m_allTbsps[i].getTablespaceType().getName().equals("LARGE")) && !m_tablespace.getName().startsWith("SYS"))
     {
      largeTableSpaces[i_lts]  = m_tablespace.getName();
      i_lts =  i_lts + 1;
     }
    }
   }
   
   }
   catch (Exception ex)
   {
	   // Any exception, including the one thrown when no database was found, is printed and leaves
	   // the static arrays as they were.
	   ex.printStackTrace();
   }
  }
  
  /**
   * 
   * Method for getting schema info
   */
  void getIndexSchema()
  {
   // Fills one entry per schema of the database, in list order, with no blank first slot, unlike
   // the table space arrays.
   try
   {
    //Find Schema information
    indexSchemaTypes = new String[m_database.getSchemas().toArray().length];
    for(int i = 0; i <m_database.getSchemas().toArray().length; i++)
    {
     Schema schema =(Schema)m_database.getSchemas().get(i);
     indexSchemaTypes[i] = schema.getName();
    }
   
   }
   catch (Exception ex)
   {
	   // On failure, for example when no database was found, the error is printed and the schema
	   // array keeps its previous value.
	   ex.printStackTrace();
   } 
  }

}
