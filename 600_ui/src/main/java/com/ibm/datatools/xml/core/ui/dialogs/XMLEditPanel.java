package com.ibm.datatools.xml.core.ui.dialogs;

import com.ibm.datatools.xml.core.ui.UiPlugin;
import com.ibm.datatools.xml.core.ui.XMLCoreUIMessages;
import com.ibm.datatools.xml.core.ui.xmltree.XMLDocumentTree;
import com.ibm.datatools.xml.core.ui.xmltree.XMLTreeTab;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.custom.CTabFolder;
import org.eclipse.swt.custom.CTabItem;
import org.eclipse.swt.widgets.Text;
import org.w3c.dom.Document;
import org.xml.sax.SAXException;

/**
 * The XMLEditPanel is the panel that displays a text editing
 * area but can switch to seeing an element tree instead.
 * 
 */
public class XMLEditPanel extends Composite implements SelectionListener, ModifyListener
{
	/**
	 * Internal storage of calling action.
	 */	
	protected String myAction;
	/**
	 * Internal storage for the initial text.
	 */	
	protected String myText;
	/**
	 * The path from which the file dialog should start.
	 */	
	protected String startingPath;
	/**
	 * SWT Object displaying editable body.
	 */
	protected Text text;

	/**
	 * Button used to spawn a FileDialog.
	 */
	protected Button fileButton;
    /**
     * Button used to parse the body.
     */
    protected Button parseButton;
	/**
     * Internal storage for the body layout.
     */
    private GridLayout gridLayout;
	
	/**
	 * Tab folder to display either the source tab or the XML tab.
	 */
	protected CTabFolder myTabFolder;

	/**
	 * The parent tab item which holds the element tree.
	 */
	protected CTabItem myXMLTabItem;
	
	/**
	 * The tab that parses the text and hosts the element tree.
	 */
	protected XMLTreeTab myXMLTree;

	private XMLEditDialog myParentDialog;

	/**
	 * The internal switch for when we should and should not parse the
	 * content of the XML source text panel.
	 */
	private boolean parseOnTreeTab;

	/**
	 * Creates an editing area for a symbol body.
	 * @param parent the SWT parent
	 * @param style the SWT style for the panel
	 * @param action the calling action
	 * @param initText the initial text to edit.
	 */
	public XMLEditPanel(Composite parent, int style, String action, String initText)
	{
		super(parent, style);
		myAction = action;
		myText = initText;
		// Starts true so the first parse button press or tab switch parses the initial text.
		parseOnTreeTab = true;
		// we set this as we want to parse once when the dialog is
		// initialized and become ready.
	    gridLayout = new GridLayout();
	    gridLayout.numColumns = 2;
	    gridLayout.makeColumnsEqualWidth = false;
	    gridLayout.verticalSpacing = 20;
	    gridLayout.horizontalSpacing = 10;
		setLayout (gridLayout);

		buildCommonObjects();
	}

	/**
	 * Creates an editing area for a symbol body and records a path
	 * to use when displaying a FileDialog.
	 * @param parent the SWT parent
	 * @param style the SWT style for the panel
	 * @param action the calling action
	 * @param initText the initial text to edit.
	 * @param filterPath the path to use when displaying a FileDialog to a 
	 * user for selecting a document containing XML source code.
	 */
	public XMLEditPanel(Composite parent, int style, 
			String action, String initText,
			String filterPath)
	{
		this(parent, style, action, initText);
		startingPath = filterPath;
	}
	
	/**
	 * Builds up the objects that are common and independent
     * of specific configurations.
	 */
	protected void buildCommonObjects()
	{
		// first, the TabFolder which we will use to display either our text
		// or the tree.
		myTabFolder = new CTabFolder(this, SWT.BOTTOM);
		GridData gdFolder = new GridData();
		gdFolder.horizontalAlignment = GridData.FILL;
		gdFolder.verticalAlignment = GridData.FILL;
		gdFolder.horizontalSpan = 1;
		gdFolder.widthHint = 300;
		gdFolder.heightHint = 400;
		gdFolder.grabExcessHorizontalSpace = true;
		gdFolder.grabExcessVerticalSpace = true;
		myTabFolder.setLayoutData(gdFolder);		
		// The XML tab is created before the source tab, so index 0 is the tree and index 1 is the
		// source.
		myXMLTree = new XMLTreeTab();
		myXMLTabItem = myXMLTree.getXMLTab(myTabFolder);
		int txtXstyle = SWT.MULTI | SWT.WRAP | SWT.V_SCROLL;
		text = new Text(myTabFolder, txtXstyle);
		CTabItem item = new CTabItem(myTabFolder, SWT.NULL);
		item.setText(XMLCoreUIMessages.EDITDIALOG_SOURCE);
		item.setControl(text);
		if (myText != null)
			text.setText(myText);
		// Index 1 is the source tab, so the dialog opens on the editable text.
		myTabFolder.setSelection(1);
		addButtons(this);
		// Added after the initial setText and selection, so those calls do not start a parse.
		myTabFolder.addSelectionListener(this);
	}

	/**
	 * Creates the column of buttons for loading a file and parsing the text.
	 * Subclasses may override this to provide their own buttons.
	 */
	protected void addButtons(Composite parent)
	{
		Composite comp = new Composite(parent, SWT.NONE);
		GridData gdButton = new GridData();
		GridLayout layout = new GridLayout();
		comp.setLayout(layout);
		gdButton.horizontalAlignment = GridData.BEGINNING;
		gdButton.verticalAlignment = GridData.CENTER;
		gdButton.horizontalSpan = 1;
		comp.setLayoutData(gdButton);		
		fileButton = new Button(comp, SWT.PUSH);
		fileButton.setText(XMLCoreUIMessages.EDITDIALOG_BROWSE_BUTTON);
		fileButton.pack();
		fileButton.addSelectionListener(this);
		parseButton = new Button(comp, SWT.PUSH);
		parseButton.setText(XMLCoreUIMessages.EDITDIALOG_PARSE_XML_BUTTON);
		parseButton.pack();
		parseButton.addSelectionListener(this);
	}

	/**
	 * This can be -- and should -- be called after the user clicks OK
	 * to retrieve the current text of the symbol body.
	 * @return this panel's text string.
	 */
	public String getMyText()
	{
		return text.getText();
	}

	/**
	 * Stores a string as the panel's text; the text widget is not updated.
	 * @param aString the string to store
	 */
	public void setMyText(String aString)
	{
		myText = aString;	
	}

	/**
	 * This processes selections made on the buttons and the tab folder.
	 * @param event the SelectionEvent that is triggering this method
	 */
	public void widgetSelected(SelectionEvent event)
    {
        Object source = event.getSource();
        
        if (source == fileButton)
        {
        	handleFileButton();
        }
        else if (source == parseButton)
        {
        	handleParseButton();
        }
        else if (source == myTabFolder)
        {
        	// Any tab switch, in either direction, runs the same parse as the button;
        	// parseOnTreeTab keeps it from re-parsing unchanged text.
        	handleParseButton();
        }
    }

	/**
	 * This is required by the interface; default selections are ignored.
	 * @param evt the SelectionEvent triggering this
	 */
	public void widgetDefaultSelected(SelectionEvent evt)
	{
	}

	/**
	 * As soon as the user types anything, the "parse" state is turned on
	 * again, so that the next parse button click or tab switch parses
	 * the text anew.
	 * @param evt the ModifyEvent triggering this
	 */
	public void modifyText(ModifyEvent evt)
	{
		parseOnTreeTab = true;
		// The listeners swap roles: after an edit the modify listener is removed, since one edit
		// is enough to mark the text dirty, and the tab listener comes back so the next tab switch
		// parses. handleParseButton does the opposite.
		text.removeModifyListener(this);
		myTabFolder.removeSelectionListener(this);
		myTabFolder.addSelectionListener(this);
	}
	
	/**
	 * This should be called by the parent dialog class, so that the panel
	 * can report parse results to it.
	 * @param parent the parent dialog
	 */
	public void setParentDialog(XMLEditDialog parent)
	{
		myParentDialog = parent;
	}
	
	/**
	 * Handles activation of the "Parse XML" button or a tab switch. When the
	 * text has changed since the last parse, it is parsed and the element tree
	 * is shown; a parse error is reported to the parent dialog.
	 */
	protected void handleParseButton()
	{
		// Unchanged text is not parsed again; the flag is set back to true only by modifyText.
		if (!parseOnTreeTab)
			return;
		myXMLTree.init(text.getText());
		try
		{
			Document doc = (Document) myXMLTree.parse();
			/*
			 * If the document is null, no tree is shown.
			 */
			if (doc != null)
			{
				// A new tree widget is built on each successful parse and replaces the tab's
				// control; the old control is disposed once replaced.
				Control oldControl = myXMLTabItem.getControl();
				XMLDocumentTree xmlTree = new XMLDocumentTree(myTabFolder, SWT.BORDER | SWT.H_SCROLL | SWT.V_SCROLL, 
                        doc, myXMLTree.getParser().getXMLDeclaration());
				myXMLTabItem.setControl(xmlTree.getTree());
				if (oldControl != null && !oldControl.isDisposed())
					oldControl.dispose();
				myParentDialog.displayParseError(false, null);			
			}
		}
		catch (SAXException ex)
		{
			myParentDialog.displayParseError(true,
					ex.getMessage());
			// After a parse error the tree tab is left empty, so the old tree does not look
			// current.
			Control oldControl = myXMLTabItem.getControl();
			myXMLTabItem.setControl(null);
			if (oldControl != null && !oldControl.isDisposed())
				oldControl.dispose();
		}
		// Reached on success, on a null document and on a SAXException alike, so invalid text is
		// not parsed again until it is edited.
		parseOnTreeTab = false;
		myTabFolder.removeSelectionListener(this);
		text.removeModifyListener(this);
		// Removing the listener before adding it keeps it from being registered twice.
		text.addModifyListener(this);
	}

	/**
	 * @param fName a String containing the filename of the file to be
	 * tested for
	 * @return a boolean to indicate if the filename pattern identifies
	 * this file as containing binary data (as opposed to character data).
	 * We only test filename extensions and are therefore not exhaustive.
	 */
	protected boolean isBinaryFile(String fName)
	{
		// Upper-cased first so that ".jpg", ".Gif" and similar spellings match too.
		fName = fName.toUpperCase();
		if (fName.endsWith(".JPG") ||
			fName.endsWith(".GIF") ||
			fName.endsWith(".BMP"))
			return true;
		return false;
	}
	
	/**
	 * Returns the passed in data as a hex string, very verbose but makes the 
	 * contents easily viewable.
	 * @param bytes a byte array containing the binary data to be hex-ed out
	 * @return a String with that data in easy-to-debug form
	 */
	protected static String serializeBytes(byte[] bytes)
	{
		// Each byte becomes exactly two hex digits, so the result is twice the array length; an
		// empty array gives "".
		StringBuffer sb = new StringBuffer(bytes.length*2);
		for (int i = 0; i < bytes.length; i++)
		{
			int n = bytes[i];
			// Maps the signed byte range -128..-1 to 128..255, e.g. -1 becomes 255, written "ff".
			if (n < 0)
				n+=256;
			sb.append(Integer.toString(n/16,16));
			sb.append(Integer.toString(n%16,16));
		}
		return sb.toString();
	}
	
	/**
	 * Handles activating the browse button. The chosen file is loaded into
	 * the text area; binary files are shown as hex.
	 */
	protected void handleFileButton()
	{
		FileDialog fileDialog = new FileDialog(getShell(), SWT.OPEN);
		// An empty path is treated the same as no path, and the platform default location is used.
		if ((startingPath != null) && (!startingPath.equals("")))
		{
			fileDialog.setFilterPath(startingPath);
		}
		StringBuffer sb = new StringBuffer(1000);
		String fileName = fileDialog.open();
		if (fileName != null)
		{
			File aFile = new File(fileName);
			if (aFile.canRead())
			{
				try
				{
					if (isBinaryFile(fileName))
					{
 						FileInputStream fis = new FileInputStream(aFile);
						BufferedInputStream bis = new BufferedInputStream(fis);
						try
						{
							// handle binary
							byte[] b = new byte[bis.available()];
							bis.read(b);
							sb.append(serializeBytes(b));
						}
						finally
						{
							bis.close();
						}
					}
					else
					{
						sb.append(UiPlugin.getFileContentWithEncoding(fileName));
					}
				}
				catch (FileNotFoundException ex)
				{
                    UiPlugin.getDefault().writeLog(IStatus.ERROR, 0, ex.getMessage(), ex);
				}
				catch (IOException ioex)
				{
                    UiPlugin.getDefault().writeLog(IStatus.ERROR, 0, ioex.getMessage(), ioex);
				}
			}
			// An unreadable file, a read error or an empty file leaves the current text unchanged.
			if (sb.length() > 0)
				text.setText(sb.toString());
		}
	}	
}
