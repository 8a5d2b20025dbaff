/*
 * Offers a property page for a project or folder that edits three SQLJ translation settings, kept
 * in the project's SQLJ properties and loaded and saved through BuildUtilities. createContents
 * first decides whether the element supports SQLJ: a Java project must carry the current or the
 * old SQLJ nature, while a container is accepted as it is. A supported element gets a text field
 * and two check boxes filled by initializeValues, and performOk writes them back as strings and
 * refreshes the element. An unsupported element only shows a message.
 */
package com.ibm.datatools.sqlj;

import com.ibm.datatools.sqlj.core.utils.BuildUtilities;

import java.util.Properties;

import org.eclipse.core.resources.IContainer;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.jdt.core.IJavaProject;
import org.eclipse.jface.dialogs.ErrorDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.dialogs.PropertyPage;

public class SQLJProjectProperties extends PropertyPage {
	public static final String copyright = "(c) Copyright Example Vendor 2003.";
	public static final String SQLJ_PROPERTY_FILE = "sqlj.project.properties"; //$NON-NLS-1$
	protected IContainer element;

	protected Properties projProps;
	protected boolean sqljsupport;

	protected Text translationOpts;
	protected Button longpkgname;
	protected Button transSourcePath;

	public SQLJProjectProperties() {
		// With no Defaults and Apply buttons, settings are saved only when performOk runs.
		noDefaultAndApplyButton();
	}

	protected Control createContents(Composite parent) {
		// Reset on each call so an earlier unsupported result does not carry over; only the
		// Java-project branch can clear it.
		sqljsupport = true;

		IAdaptable el = getElement();
		if (el instanceof IContainer) {
			element = (IContainer)el;	
		} else if (el instanceof IJavaProject) {
			try {
				element = ((IJavaProject)el).getProject();
				// Accepts the current nature or the old one built from OLDPLUGIN_ID; the old id
				// equals SQLJPlugin.OLDSQLJ_NATURE_ID.
				if (!(((IProject)element).hasNature("com.ibm.datatools.sqlj.core.sqljnature") || //$NON-NLS-1$
					  ((IProject)element).hasNature(SQLJPlugin.OLDPLUGIN_ID + ".sqljnature"))) { //$NON-NLS-1$
					sqljsupport = false;				
				}
			} catch (CoreException ex) {
				SQLJPlugin.getDefault().writeLog(ex.getStatus());
				ErrorDialog.openError(SQLJPlugin.getShell(), ResourceHandler.ERRORTITLE, null, ex.getStatus());
				// Returning null leaves the page without contents, after the error has been logged
				// and shown.
				return null;
			}
		}
		

		Composite composite = new Composite(parent, SWT.NONE);

		GridLayout gridLayout = new GridLayout();
		// Two columns: the label and the text field share the first row, and each check box spans
		// both columns on its own row.
		gridLayout.numColumns = 2;
		gridLayout.verticalSpacing = 12;
		composite.setLayout(gridLayout);

		if (sqljsupport) {
			createProjectProps(composite);
			initializeValues();			
		} else {
			Label msg = new Label(composite, SWT.NONE);
			msg.setText(ResourceHandler.NOSQLJSUPPORT);
		}

		return composite;
	}

	protected void createProjectProps(Composite parent) {
		PlatformUI.getWorkbench().getHelpSystem().setHelp(parent, "com.ibm.datatools.sqlj.proj_props"); //$NON-NLS-1$

		Label nameLbl = new Label(parent, SWT.LEFT);
		nameLbl.setText(ResourceHandler.SQLJProperties_TranslationOptions);

		translationOpts = new Text(parent, SWT.SINGLE | SWT.BORDER);
		translationOpts.setEditable(true);
		GridData gridData = new GridData(GridData.HORIZONTAL_ALIGN_FILL);
		gridData.grabExcessHorizontalSpace = true;
		translationOpts.setLayoutData(gridData);
		
		longpkgname = new Button(parent, SWT.CHECK);
		gridData  = new GridData();
		gridData.horizontalSpan = 2;
		longpkgname.setLayoutData(gridData);
		longpkgname.setText(ResourceHandler.SQLJProperties_Maxpkgsize);
		
		transSourcePath = new Button(parent, SWT.CHECK);
		gridData = new GridData();
		gridData.horizontalSpan = 2;
		transSourcePath.setLayoutData(gridData);
		transSourcePath.setText(ResourceHandler.SQLJProperties_Include_Sourcepath);
	}

	protected void initializeValues() {
		try {
			projProps = BuildUtilities.loadProjSQLJProperties((IProject)element.getProject());
			translationOpts.setText(projProps.getProperty("db.translation"));

			String longpkgnameSetting = projProps.getProperty("db.longpkgname");
			// Only the exact string "true" checks the box; a missing key or any other value, such
			// as "TRUE", leaves it unchecked.
			if(longpkgnameSetting!= null && longpkgnameSetting.equals("true"))
				longpkgname.setSelection(true);
			else
				longpkgname.setSelection(false);
			String transSourcePathSetting = projProps.getProperty("db.translationSourcepath");
			
			if(transSourcePathSetting!= null && transSourcePathSetting.equals("true"))
				transSourcePath.setSelection(true);
			else
				transSourcePath.setSelection(false);
			
		} catch (CoreException ex) {
			SQLJPlugin.getDefault().writeLog(ex.getStatus());
			ErrorDialog.openError(SQLJPlugin.getShell(), ResourceHandler.ERRORTITLE, null, ex.getStatus());
		}
	}

	public boolean performOk() {
		try {
			// An unsupported element skips saving but still returns true, so the dialog can close.
			if (sqljsupport) {
				projProps.setProperty("db.translation", translationOpts.getText());
				projProps.setProperty("db.longpkgname",this.getLongpkgnameSetting());
				projProps.setProperty("db.translationSourcepath",this.getTransSourcePathSetting());
					
				BuildUtilities.saveProjProps(projProps, (IProject)element.getProject());
				// Refreshes the element and everything below it, so the workspace reflects the
				// saved properties.
				element.refreshLocal(IResource.DEPTH_INFINITE, null);
			}
			return true;
		} catch (CoreException ex) {
			SQLJPlugin.getDefault().writeLog(ex.getStatus());
			// On failure the error is logged and shown, and returning false keeps the page open.
			ErrorDialog.openError(SQLJPlugin.getShell(), ResourceHandler.ERRORTITLE, null, ex.getStatus());
		}

		return false;
	}
	
	/**
	 * Writes "true" or "false", the strings initializeValues checks for, so a saved setting
	 * reloads as the same check state.
	 */
	protected String getLongpkgnameSetting()
	{
		if(longpkgname.getSelection())
			return "true";
		else
			return "false";
	}
	
	protected String getTransSourcePathSetting()
	{
		if(transSourcePath.getSelection())
			return "true";
		else
			return "false";
	}
}
