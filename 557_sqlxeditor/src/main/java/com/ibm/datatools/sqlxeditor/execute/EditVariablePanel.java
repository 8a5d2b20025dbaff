package com.ibm.datatools.sqlxeditor.execute;

import com.ibm.datatools.sqlxeditor.SQLXEditorResources;
import com.ibm.datatools.sqlxeditor.util.SQLXEditorPluginActivator;
import com.ibm.datatools.sqlxeditor.util.SQLXUtility;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.Text;

/**
 * Composite with a multi-line text field and a Browse button that fills the field from a file.
 */
public class EditVariablePanel extends Composite  implements SelectionListener 
{
	private GridLayout gridLayout = new GridLayout();
	private Button browseButton;
	private Text fText;

	/**
	 * Constructor for EditVariablePanel.
	 * @param parent
	 * @param initialText
	 */
	public EditVariablePanel(Composite parent, String initialText) 
	{
		super(parent, SWT.NULL);
	   	gridLayout.numColumns = 2;
	   	gridLayout.makeColumnsEqualWidth = false;
	   	gridLayout.verticalSpacing = 20;
		gridLayout.horizontalSpacing = 10;
	   	setLayout(gridLayout);
		
		buildPanel();
		if (initialText != null)
		{
			fText.setText(initialText);
		}
	}

    private void buildPanel() 
    {    	
	    GridData gridData = new GridData();
	    gridData.grabExcessHorizontalSpace = true;
	    gridData.grabExcessVerticalSpace = true;
	    gridData.horizontalAlignment = GridData.FILL;
	    gridData.verticalAlignment = GridData.FILL;

		// Create the text field.
		fText = new Text(this, SWT.MULTI | SWT.WRAP | SWT.V_SCROLL | SWT.BORDER);
		fText.setLayoutData(gridData);
		addButton(this);
    }
	
	protected void addButton(Composite parent)
	{
		Composite comp = new Composite(parent, SWT.NONE);
		GridData gdButton = new GridData();
		GridLayout layout = new GridLayout();
		comp.setLayout(layout);
		
		gdButton.horizontalAlignment = GridData.BEGINNING;
		gdButton.verticalAlignment = GridData.CENTER;
		gdButton.horizontalSpan = 1;		

		comp.setLayoutData(gdButton);

		this.browseButton = new Button(comp, SWT.PUSH);
		browseButton.setText(SQLXEditorResources.getString("EditVariablePanel.browseButton"));//$NON-NLS-1$
		browseButton.pack();
		
		// Register the event listener.
		browseButton.addSelectionListener(this);
	}

	/**
	 * Method widgetSelected.
	 * @param event
	 *
	 * This is triggered when the user selects a button on the panel.
	 * The browse button lets the user load the value from a file.
	 */
	public void widgetSelected(SelectionEvent event)
	{
		Object source = event.getSource();
		
		if (source == browseButton)
		{
			handleBrowseButton();
		}
	}

	/**
	 * Method widgetDefaultSelected.
	 * @param evt
	 */
	public void widgetDefaultSelected(SelectionEvent evt)
	{
	}
	
	/**
	 * The match is case-insensitive and looks only at the file name's ending, not its content.
	 */
	protected boolean isBinaryFile(String fName)
	{
		// JPG, GIF and BMP files are treated as binary and loaded as
		// a hexadecimal representation of their byte sequence.
		fName = fName.toUpperCase();
		if (fName.endsWith(".JPG") || fName.endsWith(".GIF") || fName.endsWith(".BMP"))
		{
			return true;
		}
		return false;
	}
	
	/**
	 * Serializes a byte sequence into a character sequence. 
	 * @param bytes array of bytes to be serialized.
	 * @return String - lowercase hexadecimal digits to represent the byte sequence 
	 */
	protected static String serializeBytes (byte[] bytes)
	{
	    // Each byte becomes exactly two hex digits, so the result is twice the array length.
	    StringBuffer sb = new StringBuffer(bytes.length * 2);
	    for(int i = 0; i < bytes.length; i++)
	    {
	        int hx = (int) bytes[i];
	        // Java bytes are signed; adding 256 maps -128..-1 to 128..255, e.g. -1 becomes 255,
	        // giving "ff".
	        if (hx < 0)
	        {
	        	hx = hx + 256;
	        }
	        sb.append(Integer.toString(hx/16, 16));
	        // Writing the high and low nibble separately keeps a leading zero, e.g. 10 gives "0a",
	        // not "a".
	        sb.append(Integer.toString(hx%16, 16));
	    }
	    return sb.toString();
	}

	protected void handleBrowseButton() 
	{
		FileDialog fileDialog = new FileDialog (this.getShell(), SWT.OPEN);
		StringBuffer sb = new StringBuffer(1000);
		String fileName = fileDialog.open ();
		
		if (fileName != null)
		{
			File aFile = new File(fileName);
			// An unreadable file is skipped silently and the field keeps its text.
			if (aFile.canRead())
			{
				try
				{
					if (isBinaryFile(fileName))
					{
						FileInputStream fis = new FileInputStream(aFile);
						BufferedInputStream bis = new BufferedInputStream(fis);
						byte[] b = new byte[bis.available()];
						bis.read(b);
						bis.close();			

						sb.append(EditVariablePanel.serializeBytes(b));
					}
					else
					{
						FileInputStream fis = new FileInputStream(aFile);
						// Files with any other extension are read as UTF-8 text.
						sb.append(SQLXUtility.getFileContent(fis, SQLXEditorPluginActivator.UTF_8));
					}

				}
				catch (FileNotFoundException ex)
				{
					// Read failures are only logged; the user sees no message.
					SQLXEditorPluginActivator.getDefault().writeLog(IStatus.ERROR, 0, ex.getMessage(), ex);
								
				}
				catch (IOException ioex)
				{
					SQLXEditorPluginActivator.getDefault().writeLog(IStatus.ERROR, 0, ioex.getMessage(), ioex);
				}
			}
			// Update the parameter text.
			if (sb.length() > 0)
			{
				fText.setText(sb.toString());
			}	
		}

	}

	public String getText()
	{
		return fText.getText();
	}
}
