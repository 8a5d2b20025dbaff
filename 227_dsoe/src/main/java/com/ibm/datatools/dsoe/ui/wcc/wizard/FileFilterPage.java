/*
 * Wizard filter page for a file source. The user picks a file with a browse dialog and may change
 * the charset, and the file is read with the current charset into a read-only preview. The page is
 * complete once a path is present. update fills the fields from QUALIFIER and PATH conditions, and
 * getConditions builds those conditions back from the fields.
 */
package com.ibm.datatools.dsoe.ui.wcc.wizard;

import com.ibm.datatools.dsoe.common.input.Condition;
import com.ibm.datatools.dsoe.common.util.FileUtil;
import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;
import com.ibm.datatools.dsoe.ui.util.ImageEntry;
import com.ibm.datatools.dsoe.ui.wf.capture.FilterPage;
import com.ibm.datatools.dsoe.ui.wf.capture.View;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.window.Window;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

/**
 * File source page
 *
 */
public class FileFilterPage extends FilterPage
{
    
    /**
     * Trimmed and upper-cased in getConditions, and omitted there when blank.
     */
    private Text qualifier;
    /**
     * Not editable, so only browseFile and update set it; every change triggers check.
     */
    private Text file;
    private Button browse;
    private Text sqlText;
    private Button changeCharset;
    private Text charsetText;
    /**
     * Starts as the platform default charset; the charset dialog changes it, and each file read
     * uses it.
     */
    private String charsetName = Charset.defaultCharset().toString();

    /**
	 * Constructor
	 * 
	  * @param page wizard page of the filter
	 */
	public FileFilterPage(View page){
		super(page, false);
	}
    

	/**
	 * Create body
	 * @param parent 
	 */
	protected void createFilterPart(Composite parent){
		createFileFrame(parent);
	}

    /**
	 * Create frame
	 * 
	 * @param composite
	 * @return composite
	 */
	private Composite createFileFrame(Composite composite)
    {
    	// The outer composite stacks the four-column form above the SQL preview.
    	Composite c = new Composite(composite, SWT.NONE);
    	c.setLayoutData(GUIUtil.createGrabBoth());
    	c.setLayout(new GridLayout());
	    
        Composite c1 = new Composite(c, SWT.NONE);
        GridLayout gridLayout = new GridLayout();
        // Each row is a label, a field spanning two columns, and a button or spacer.
        gridLayout.numColumns = 4;
        gridLayout.horizontalSpacing = 15;
        c1.setLayout(gridLayout);
        Label filterNameLabel = new Label(c1, SWT.LEFT);
        filterNameLabel.setText(OSCUIMessages.WCC_FILTER_PAGE_QUALIFIER);		
        qualifier = new Text(c1, SWT.BORDER);
        GridData qualifierLayoutData = new GridData(GridData.FILL_HORIZONTAL);
        qualifierLayoutData.horizontalSpan = 2;
        qualifier.setLayoutData(qualifierLayoutData);
		// Fills the fourth column of the qualifier row so that the next label starts a new row.
		GUIUtil.createSpacer(c1);
		Label l = new Label(c1, SWT.LEFT);
        l.setText(OSCUIMessages.SQLTAB_SOURCE_FILE_LABLE);
        file = new Text(c1, SWT.BORDER);
        file.setEditable(false);
        file.setBackground(ImageEntry.getWhiteBackground());
        GridData layoutDataFile = new GridData(GridData.HORIZONTAL_ALIGN_BEGINNING);
        layoutDataFile.horizontalSpan = 2;
        layoutDataFile.widthHint = 250;
        layoutDataFile.horizontalAlignment = GridData.FILL;
        file.setLayoutData(layoutDataFile);
        file.addModifyListener(new ModifyListener() {
            public void modifyText(ModifyEvent e) {
            	check();
            }
        });
        browse = GUIUtil.createButton(c1, OSCUIMessages.SQLTAB_SOURCE_FILE_BROWSE);

        //charset
		l = new Label(c1, SWT.LEFT);
        l.setText(OSCUIMessages.SQLTAB_SOURCE_FILE_CHARSET);
        charsetText = new Text(c1, SWT.BORDER | SWT.READ_ONLY);
        GridData textData = new GridData();
        textData.horizontalAlignment = GridData.FILL;
        textData.horizontalSpan = 2;
        charsetText.setLayoutData(textData);
        charsetText.setText(charsetName);
        changeCharset = GUIUtil.createButton(c1, OSCUIMessages.SQLTAB_SOURCE_CHANGE_CHARSET);
		// Takes the GridData that GUIUtil.createButton attached and aligns the button to the start
		// of its cell.
		GridData gridData = (GridData) changeCharset.getLayoutData();
		gridData.horizontalAlignment = SWT.BEGINNING;
		changeCharset.setLayoutData(gridData);
		changeCharset.addSelectionListener(new SelectionAdapter()
		{
			public void widgetSelected(SelectionEvent e)
			{
		    	GUIUtil.CharsetDialog sd = new GUIUtil.CharsetDialog(changeCharset.getShell());
		    	sd.setCharsetName(charsetName);
		    	// On OK the new charset is stored and the chosen file is read again, so the
		    	// preview matches the encoding; an empty path skips the read.
		    	if(sd.open() == Window.OK){
		    		charsetName = sd.getCharsetName();
		    		charsetText.setText(charsetName);
		    		if(!"".equals(file.getText()))
		    			sqlText.setText(FileUtil.readFile(file.getText(), charsetName));
		    	}
			}
		});
        
        //sql text
        sqlText = new Text(c, SWT.BORDER | SWT.V_SCROLL | SWT.H_SCROLL | SWT.MULTI | SWT.READ_ONLY);
        sqlText.setBackground(ImageEntry.getWhiteBackground());
        textData = new GridData(GridData.FILL_HORIZONTAL);
        textData.grabExcessHorizontalSpace = true;
        textData.heightHint = 300;
        sqlText.setLayoutData(GUIUtil.createGrabBoth());

		//add listener
		browse.addSelectionListener(new SelectionAdapter()
		{
			public void widgetSelected(SelectionEvent e)
			{
                browseFile();
			}
		});
        return c;
    }
    
    protected void browseFile() {
        // open returns null when the dialog is cancelled, which leaves the path and preview
        // unchanged.
        FileDialog fileDialog = new FileDialog(browse.getShell(), SWT.OPEN);
        String filename = fileDialog.open();
        if (filename != null) {
        	file.setText(filename);
        	sqlText.setText(FileUtil.readFile(filename, charsetName));
        }
	}
	
	/**
	 * Validate the input data
	 */
	public void check() {
		// The page is complete only when the trimmed path is not empty; for example, a path of "
		// " keeps it incomplete.
		setErrorMessage(null);		
		setPageComplete(!file.getText().trim().equals(""));
		
	}
	
	/**
	 * Overide this method to disable the fields when an existing database source
	 * is selected in the wizard.
	 * @param edit
	 * 
	 */
	public void setEditable(boolean edit) {
		// Only the qualifier and the browse button are affected; the charset button keeps its
		// state.
		qualifier.setEditable(edit);
		qualifier.setBackground(ImageEntry.getWhiteBackground());
		browse.setEnabled(edit);		
	}
	
	/**
	 * Scans for PATH and QUALIFIER on the left-hand side and skips null entries; a later duplicate
	 * overrides an earlier one, and a missing condition leaves that field empty.
	 */
	public void update(Condition[] conditions) {
		String qualifier = "";
		String filename = "";
		for(int i = 0; i<conditions.length; i++)
		{
			if (conditions[i] != null && "PATH".equals(conditions[i].getLhs()))
				filename = conditions[i].getRhs();
			else if (conditions[i] != null && "QUALIFIER".equals(conditions[i].getLhs()))
				qualifier = conditions[i].getRhs();
		}
		
		this.qualifier.setText(qualifier);
		// Setting the path fires the modify listener, so the page is revalidated.
		this.file.setText(filename);
		// The file is read only for a non-empty path; otherwise the preview is cleared.
		if(!"".equals(filename))
			this.sqlText.setText(FileUtil.readFile(this.file.getText(), charsetName));
		else
			this.sqlText.setText("");
		
	}	

	public List getConditions() {
		List list = new ArrayList();
		// For example, " abc " becomes "ABC"; PATH is added below even when it is empty.
		String qualifier = this.qualifier.getText().trim().toUpperCase();
    	if (!"".equals(qualifier))
			list.add(new Condition("QUALIFIER", "=", qualifier));
    	
        list.add(new Condition("PATH", "=", this.file.getText().trim()));
        
        return list;
	}



}
