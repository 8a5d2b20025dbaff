/*
 * Asks which parts of a workload to export and to which zip file, and after OK exposes the choice
 * through the package-private option and path fields. The path can be typed or picked with a save
 * dialog, and OK stays enabled only while the path is absolute. The first radio button maps to
 * DEF_STMTS; otherwise the export uses DEF_STMTS_ANALYZEINFO.
 */
package com.ibm.datatools.dsoe.ui.workload.manage;

import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;
import com.ibm.datatools.dsoe.wcc.WorkloadGranularityType;

import java.io.File;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

public class ExportWorkloadDialog extends Dialog
{
	private Composite parent;

	private Button option2; 
	private Button option3;
	private Text pathText;
	private Button browse;

	
	/**
	 * Within this class, option and path are written only by okPressed.
	 */
	WorkloadGranularityType option;

	String path;



	protected ExportWorkloadDialog(Composite parent)
	{
		super(parent.getShell());
		this.parent = parent;

	}
	

	protected Control createDialogArea(Composite parent)
	{
		Composite top = new Composite(parent, SWT.NULL);
		GridLayout layout = new GridLayout();
		layout.verticalSpacing = 10;
		layout.horizontalSpacing = 20;
		layout.marginWidth = 30;
		layout.marginHeight = 30;
		layout.numColumns = 3;
		top.setLayout(layout);
		top.setLayoutData(GUIUtil.createGrabBoth());

		applyDialogFont(top);
		
		option2 = GUIUtil.createButton(top, OSCUIMessages.EXPORT_WORKLOAD_DIALOG_DEF_AND_STMTS
				, SWT.RADIO);
		GridData data = (GridData) option2.getLayoutData();
		data.horizontalSpan = 3;
		
		option3 = GUIUtil.createButton(top, OSCUIMessages.EXPORT_WORKLOAD_DIALOG_ALL
		, SWT.RADIO);
		data = (GridData) option3.getLayoutData();
		data.horizontalSpan = 3;

		Label pathLabel = new Label(top, SWT.LEFT);
		pathLabel.setText(OSCUIMessages.SQLTAB_SOURCE_FILE_LABLE);
		pathText = new Text(top, SWT.BORDER);
		data = new GridData();
		data.widthHint = 200;
		pathText.setLayoutData(data);
		browse = GUIUtil.createButton(top, 
		OSCUIMessages.SQLTAB_SOURCE_FILE_BROWSE);

		browse.addSelectionListener(new SelectionAdapter()
		{
			public void widgetSelected(SelectionEvent e)
			{
			   browse();

			}
		});

		pathText.addModifyListener(new ModifyListener()
		{

			public void modifyText(ModifyEvent event)
			{
				updateButton();
			}
		});
		
			// The first option is preselected; updateButton returns early here because the OK
			// button does not exist yet.
			option2.setSelection(true);
			option3.setSelection(false);
			
			updateButton();

		applyDialogFont(top);

		return top;

	}


	/**
	 * A cancelled file dialog returns null and leaves the path unchanged. Otherwise .zip is
	 * appended unless the name already ends with it in any letter case, so export becomes
	 * export.zip while A.ZIP stays as it is. Focus returns to the path field either way.
	 */
	protected void browse()
	{
		
		FileDialog dialog = new FileDialog(GUIUtil.getShell(), SWT.SAVE | SWT.APPLICATION_MODAL);
		dialog.setFilterExtensions(new String[] {"*.zip",});
		String name = dialog.open();
		if (name != null)
		{
			if(!name.toLowerCase().endsWith(".zip"))name+=".zip";
			pathText.setText(name);
		}
		pathText.setFocus();
	}



	protected void createButtonsForButtonBar(Composite parent)
	{
		createButton(parent, OK, IDialogConstants.OK_LABEL, true);
		createButton(parent, CANCEL, IDialogConstants.CANCEL_LABEL, false);
		// Called again now that OK exists, so an empty path starts with OK disabled.
		updateButton();

	}


	private void updateButton()
	{
		Button button = getButton(OK);
		if (button == null || pathText == null)
			return;
		// An empty path or a relative one such as out.zip is not absolute, so OK stays disabled;
		// whether the file exists or can be written is not checked.
		File file = new File(pathText.getText().trim());
		button.setEnabled(file.isAbsolute());

	}
	


	protected void okPressed()
	{
		path = pathText.getText().trim();

	
		// Any state other than the first option being selected maps to DEF_STMTS_ANALYZEINFO.
		if(option2.getSelection())
		{
			option = WorkloadGranularityType.DEF_STMTS;
				
		}
		else
		{
			option = WorkloadGranularityType.DEF_STMTS_ANALYZEINFO;
			}

		
		super.okPressed();
	}
	
	protected void configureShell(Shell shell)
	{
		super.configureShell(shell);
		shell.setText(OSCUIMessages.EXPORT_WORKLOAD_DIALOG_TITLE);
		// The shell is positioned relative to the composite passed to the constructor, not the one
		// passed to createDialogArea.
		GUIUtil.positionShell(shell, parent);
	}
	

}
