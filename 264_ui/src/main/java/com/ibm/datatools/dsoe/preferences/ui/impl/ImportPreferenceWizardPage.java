/*
 * Wizard page that reads a properties file chosen by the user and copies each of its entries into
 * the PrefUIPlugin preference store. createControl lays out a label, a path box and a Browse
 * button. Every edit of the box, including one made by Browse, runs check, which marks the page
 * complete only while the trimmed path names an existing file. finish then loads that file and
 * writes each key with its string value into the store, reporting any failure in an error box and
 * returning false.
 */
package com.ibm.datatools.dsoe.preferences.ui.impl;

import com.ibm.datatools.dsoe.preferences.ui.PrefConstants;
import com.ibm.datatools.dsoe.preferences.ui.PrefUIPlugin;
import com.ibm.datatools.dsoe.preferences.ui.util.PrefUIUtil;

import java.io.File;
import java.io.FileInputStream;
import java.util.Iterator;
import java.util.Properties;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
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
import org.eclipse.swt.widgets.Text;

public class ImportPreferenceWizardPage extends WizardPage {

	private Composite top = null;

	private Text rootText = null;

	private Button btBrowse = null;

	private static final String CLASS_NAME = ImportPreferenceWizardPage.class.getName();

	
	/**
	 * Create a new wizard page instance.
	 * 
	 */
	protected ImportPreferenceWizardPage() {
		super(PrefConstants.IMPORT_PREFERENCES_WIZARD_TITLE);
		setTitle(PrefConstants.IMPORT_PREFERENCES_WIZARD_TITLE);
		setMessage(PrefConstants.IMPORT_PREFERENCES_WIZARD_DESC);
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
		label.setText(PrefConstants.IMPORT_PREFERENCES_WIZARD_FROM_LABEL);
		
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
		
		// Every change, typed or set by Browse, revalidates the path, so Finish tracks the box's
		// current contents.
		rootText.addModifyListener(new ModifyListener(){
			public void modifyText(ModifyEvent e) {
				check();
			}
		});
		btBrowse.addSelectionListener(new SelectionAdapter(){
			public void widgetSelected(SelectionEvent e) {
				FileDialog fileDialog = new FileDialog(top.getShell() ,SWT.OPEN);
				// The *.* filter also lets files without the .prefs extension be picked.
				fileDialog.setFilterExtensions(new String[]{"*.prefs","*.*"});
				String fileName = fileDialog.open();
				if(fileName != null)
					rootText.setText(fileName);			
			}
		});
		
		// check has not run yet, so the page starts incomplete until the box names a file.
		setPageComplete(false);
	}

	/**
	 * Finishes this wizard page.
	 * 
	 * @return <code>true</code> if the page was finished successfully,
	 *         and <code>false</code> if not 
	 */
	public boolean finish() {
		Properties props = new Properties();
		try {
			FileInputStream in = new FileInputStream(new File(rootText.getText().trim()));
			try {
				props.load(in);
			} finally {
				in.close();
			}
			IPreferenceStore preferenceStore = PrefUIPlugin.getDefault().getPreferenceStore();
			// Keys are copied verbatim and only added or replaced; store entries absent from the
			// file keep their values, and an empty file changes nothing.
			Iterator iter = props.keySet().iterator();
			while(iter.hasNext()){
				String key = (String)iter.next();
				// Values go in as strings, whatever type the store held for that key before.
				preferenceStore.setValue(key,props.getProperty(key));
			}
			return true;
		} catch (Exception e) {
			if(PrefUIUtil.isLogEnabled() || PrefUIUtil.isTraceEnabled()) 
				PrefUIUtil.exceptionLogTrace(e, CLASS_NAME, "finish", "");
			MessageBox box = new MessageBox(Display.getCurrent().getShells()[0], SWT.OK |SWT.ICON_ERROR);
			box.setText("Query Tuner Preferences");
			box.setMessage(e.getMessage());
			box.open();
			return false;
		} 
	}

	protected void check(){
		File destinationFile = new File(rootText.getText().trim());
		// isFile is false for directories and missing paths alike, so both show the not-found
		// message and keep Finish disabled through ImportPreferenceWizard.canFinish.
		if(destinationFile.isFile()){
			setPageComplete(true);
			setErrorMessage(null);
		}else{
			setPageComplete(false);
			setErrorMessage(PrefConstants.IMPORT_PREFERENCES_FILE_NOT_EXIST);
		}
	}
}
