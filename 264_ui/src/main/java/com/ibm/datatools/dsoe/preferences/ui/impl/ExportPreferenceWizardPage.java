/*
 * Wizard page that asks for a target path and, on finish, copies the properties file holding the
 * com.ibm.datatools.dsoe.ui preferences under the runtime workspace into that path. createControl
 * builds a label, a path text box and a Browse button whose save dialog fills the box. finish then
 * reads the box, asks before replacing an existing file, loads the source with Properties and
 * stores it to the target. queryYesNoQuestion and the overriding getShell supply that confirmation
 * dialog, parented on the first shell of the workbench display. The page never marks itself
 * incomplete, so finish can run with whatever text is in the box.
 */
package com.ibm.datatools.dsoe.preferences.ui.impl;

import com.ibm.datatools.dsoe.preferences.ui.PrefConstants;
import com.ibm.datatools.dsoe.preferences.ui.PrefResource;
import com.ibm.datatools.dsoe.preferences.ui.util.PrefUIUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Properties;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.MessageBox;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.PlatformUI;

public class ExportPreferenceWizardPage extends WizardPage {

	/**
	 * Root composite created in createControl; the Browse listener takes its shell as the file
	 * dialog's parent.
	 */
	private Composite top = null;

	/**
	 * Holds the target path; finish only trims it, so a name typed without .prefs is written
	 * without that extension.
	 */
	private Text rootText = null;

	private Button btBrowse = null;

	private static final String CLASS_NAME = ExportPreferenceWizardPage.class.getName();

	
	/**
	 * Create a new wizard page instance.
	 * 
	 */
	protected ExportPreferenceWizardPage() {
		super(PrefConstants.EXPORT_PREFERENCES_WIZARD_TITLE);
		setTitle(PrefConstants.EXPORT_PREFERENCES_WIZARD_TITLE);
		setMessage(PrefConstants.EXPORT_PREFERENCES_WIZARD_DESC);
	}

	/**
	 * Creates the top level control for this dialog page under the given
	 * parent composite.
	 * 
	 * @param parent
	 *            the parent composite
	 */
	public void createControl(Composite parent) {
		top = new Composite(parent, SWT.FLAT);
		GridLayout gridLayout = new GridLayout(); 
		gridLayout.numColumns = 3;
		top.setLayout(gridLayout);
		
		GridData gridData = null;
		
		Label label = new Label(top,SWT.FLAT);
		label.setText(PrefConstants.EXPORT_PREFERENCES_WIZARD_TO_LABEL);
		
		rootText = new Text(top,SWT.BORDER);
		gridData = new GridData();
		gridData.grabExcessHorizontalSpace = true;
		gridData.horizontalAlignment = GridData.FILL;
		rootText.setLayoutData(gridData);
		
		btBrowse = new Button(top,SWT.FLAT);
		btBrowse.setText(PrefConstants.IMPORT_PREFERENCES_WIZARD_BROWSE_BUTTON);   
		gridData = new GridData();
		gridData.horizontalAlignment = GridData.FILL;  
		btBrowse.setLayoutData(gridData); 
		
		Dialog.applyDialogFont(top);
		
		setControl(top);
		
		btBrowse.addSelectionListener(new SelectionAdapter(){
			public void widgetSelected(SelectionEvent e) {
				FileDialog fileDialog = new FileDialog(top.getShell() , SWT.SAVE);
				fileDialog.setFilterExtensions(new String[]{"*.prefs"});
				String fileName = fileDialog.open();
				// A null result means the dialog was cancelled, so the box keeps its earlier text.
				if(fileName != null){
					// Appends the extension only when it is missing, ignoring case: a chosen
					// /tmp/mine becomes /tmp/mine.prefs, while /tmp/MINE.PREFS is kept unchanged.
					if(!fileName.toLowerCase().endsWith(".prefs"))fileName += ".prefs";
					rootText.setText(fileName);	
				}
			}
		});
	}

	/**
	 * Finishes this wizard page.
	 * 
	 * @return <code>true</code> if the page was finished successfully,
	 *         and <code>false</code> if not 
	 */
	public boolean finish() {
		// Trimming drops surrounding spaces, so " /tmp/a.prefs " names /tmp/a.prefs.
		File destinationFile = new File(rootText.getText().trim());
		// An existing directory skips the overwrite question; every other path goes through
		// overwriteExistConfirm first.
		if(destinationFile.isDirectory()){
			// When this source file is absent, props stays empty and the export still writes a
			// file holding only the header lines that Properties.store adds.
			File prefsFile = new File(PrefConstants.RUNTIME_WORKSPACE_PATH + File.separator + "workspace/.metadata/.plugins/org.eclipse.core.runtime/.settings/com.ibm.datatools.dsoe.ui.prefs");
			Properties props = new Properties();
			try {
				if(prefsFile.isFile()){
					FileInputStream in = new FileInputStream(prefsFile);
					try { props.load(in); } finally { in.close(); }
				}
				FileOutputStream out = new FileOutputStream(destinationFile);
				// The finally closes the stream even if store fails, and that IOException then
				// reaches the catch below.
				try { props.store(out,""); } finally { out.close(); }
				return true;
			} catch (FileNotFoundException e) {
				if(PrefUIUtil.isLogEnabled() || PrefUIUtil.isTraceEnabled()) 
					PrefUIUtil.exceptionLogTrace(e, CLASS_NAME, "finish", "");
				// Both catches log when logging or tracing is on, show the message on the first
				// shell of the current display, and fall through to return false.
				MessageBox box = new MessageBox(Display.getCurrent().getShells()[0], SWT.OK |SWT.ICON_ERROR);
				box.setText("Query Tuner Preferences");
				box.setMessage(e.getMessage());
				box.open();
			} catch (IOException e) {
				if(PrefUIUtil.isLogEnabled() || PrefUIUtil.isTraceEnabled()) 
					PrefUIUtil.exceptionLogTrace(e, CLASS_NAME, "finish", "");
				MessageBox box = new MessageBox(Display.getCurrent().getShells()[0], SWT.OK |SWT.ICON_ERROR);
				box.setText("Query Tuner Preferences");
				box.setMessage(e.getMessage());
				box.open();
			}
			return false;
		}else{
			// A No answer leaves the existing file untouched and returns false.
			if(overwriteExistConfirm(destinationFile)){
				File prefsFile = new File(PrefConstants.RUNTIME_WORKSPACE_PATH + File.separator + "workspace/.metadata/.plugins/org.eclipse.core.runtime/.settings/com.ibm.datatools.dsoe.ui.prefs");
				Properties props = new Properties();
				try {
					if(prefsFile.isFile()){
						FileInputStream in = new FileInputStream(prefsFile);
						try { props.load(in); } finally { in.close(); }
					}
					FileOutputStream out = new FileOutputStream(destinationFile);
					try { props.store(out,""); } finally { out.close(); }
					return true;
				} catch (FileNotFoundException e) {
					if(PrefUIUtil.isLogEnabled() || PrefUIUtil.isTraceEnabled()) 
						PrefUIUtil.exceptionLogTrace(e, CLASS_NAME, "finish", "");
					MessageBox box = new MessageBox(Display.getCurrent().getShells()[0], SWT.OK |SWT.ICON_ERROR);
					box.setText("Query Tuner Preferences");
					box.setMessage(e.getMessage());
					box.open();
				} catch (IOException e) {
					if(PrefUIUtil.isLogEnabled() || PrefUIUtil.isTraceEnabled()) 
						PrefUIUtil.exceptionLogTrace(e, CLASS_NAME, "finish", "");
					MessageBox box = new MessageBox(Display.getCurrent().getShells()[0], SWT.OK |SWT.ICON_ERROR);
					box.setText("Query Tuner Preferences");
					box.setMessage(e.getMessage());
					box.open();
				}
			}
			return false;
		}
	
	}

	/**
	 * Returns false only when the file exists and the user answers No. An existing file is replaced
	 * when the export writes it again. For a new path, any missing parent directories are
	 * created first.
	 */
	public boolean overwriteExistConfirm(File file)
  {
    if (file.exists())
    {
      String msg = PrefResource.getMessage("OVERWRITE_EXIST_CONFIRM", new String [] {file.getAbsolutePath() } );
      if (!queryYesNoQuestion(msg))
        return false;
    }
    else if (!file.isDirectory())
    {
      // Only the parent chain is created here; the file itself comes into being when finish opens
      // its output stream.
      File parent = file.getParentFile();
      if (parent != null)
        file.getParentFile().mkdirs();
    }
      
    return true;
  }

  private boolean queryYesNoQuestion(String message)
  {
    Shell shell = getShell();
    if (shell != null)
    {
      // Yes is button 0 and also the default button, so Enter answers Yes; No or closing the
      // dialog yields another index and thus false.
      MessageDialog dialog = new MessageDialog(
          shell,
          "Confirmation",
          null,
          message, 
          MessageDialog.NONE,
          new String[] {
              IDialogConstants.YES_LABEL,
              IDialogConstants.NO_LABEL,
          },
          0 );
      
      if (dialog.open() == 0) 
        return true;
      else
        return false;
    }
    
    // With no shell available nothing is asked and the answer counts as Yes, so an existing file
    // is overwritten.
    return true;
  }
  
  /**
   * Overrides the page's own getShell: returns the first shell of the workbench display, or null
   * when there is no workbench or no shell, which queryYesNoQuestion treats as consent.
   */
  public Shell getShell() {
    if(PlatformUI.getWorkbench()==null)
      return null;
    
    if(PlatformUI.getWorkbench().getDisplay().getShells().length<1)
      return null;

    Shell defaultParent = 
      PlatformUI.getWorkbench().getDisplay().getShells()[0];
    
    return defaultParent;
  }  

}
