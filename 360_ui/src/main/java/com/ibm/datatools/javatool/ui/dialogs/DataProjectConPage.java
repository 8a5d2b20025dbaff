/*
 * Shows, and lets the user change, the database connection profile bound to a data project.
 * createContents resolves the project from the selected element and lays out a two-column grid of
 * labels and read-only fields. It fills the combo with profiles whose database passes the support
 * check and preselects the project's current profile. Each combo selection runs
 * setConnDescription, which sets the conProfile field and refreshes the detail fields. performOk
 * compares conProfile with the name recorded at startup; on a change it asks whether to rebuild,
 * deletes the project's .conInfo member and stores the new key through both helpers, and if asked
 * it reconnects and schedules a build.
 */
package com.ibm.datatools.javatool.ui.dialogs;

import com.ibm.datatools.common.util.ConnectionProfileUtility;
import com.ibm.datatools.javatool.core.util.ProjectHelper;
import com.ibm.datatools.javatool.ui.DataUIPlugin;
import com.ibm.datatools.javatool.ui.ResourceLoader;
import com.ibm.datatools.javatool.ui.util.ModelHelper;
import com.ibm.datatools.javatool.ui.util.Utils;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.ProfileManager;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.jdt.internal.core.JavaProject;
import org.eclipse.jdt.internal.ui.util.CoreUtility;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.dialogs.PropertyPage;

/**
 * A property page for Data project to display the connection information associated with project.
 * 
 */
public class DataProjectConPage extends PropertyPage {
	/**
	 * Set only when the page element is an IProject or a JavaProject; for any other element it
	 * stays null and no fields are built.
	 */
	protected IProject project;
	/**
	 * The profile currently chosen in the combo. It is set by setConnDescription and read by
	 * performOk, and stays null until a known profile is selected.
	 */
	protected IConnectionProfile conProfile; 
	/**
	 * Stays empty when the project had no profile at startup, so in that case any selected profile
	 * counts as a change in performOk.
	 */
	protected String initialConInfoName = ""; // the connection name when this page initializes, so we can see if it is changed

	// UI
	protected Combo connCombo;

	/**
	 * These value fields are created only when a project was resolved, and they are filled by
	 * setConnDescription.
	 */
	protected Text conNameValueText;
	protected Text dbNameValueText;
	protected Text dbProductValueText;
	protected Text dbVersionValueText;
	protected Text dbUserValueText;
	protected Text urlValueText;
	protected Text driverClassNameValueText;
	protected Text classpathValueText;

	protected Control createContents(Composite parent) {
		Composite conInfoComposite = createDefaultComposite(parent);
		
		// get the connection profile associated with this project
		if (getElement() instanceof IProject) {
			this.project = (IProject)getElement();
		} else if (getElement() instanceof JavaProject) { 
			// the JavaProject can be selected from the Java project explorer.
			this.project = ((JavaProject)getElement()).getProject();
		}

		if (this.project != null) {
			// This local shadows the conProfile field, so the field is set only later, through
			// setConnDescription.
			IConnectionProfile conProfile = ProjectHelper.getConnectionProfile(project);
			
			Label conNameLabel = new Label(conInfoComposite, SWT.NONE);
			conNameLabel.setText(ResourceLoader.DataProjectConPage_PROP_CON_NAME);
			// Because the combo is read-only, its text can only be one of the listed items.
			connCombo = new Combo(conInfoComposite, SWT.DROP_DOWN | SWT.READ_ONLY);
			connCombo.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
			connCombo.addSelectionListener(new SelectionAdapter() {
				public void widgetSelected(SelectionEvent e) {
					setConnDescription(); // change the description the same as the one selected 
				}
			});
			
			Label dbNameLabel = new Label(conInfoComposite, SWT.NONE);
			dbNameLabel.setText(ResourceLoader.DataProjectConPage_PROP_DB_NAME);
			dbNameValueText = new Text(conInfoComposite, SWT.WRAP | SWT.READ_ONLY);
			dbNameValueText.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
			
			Label dbProductLabel = new Label(conInfoComposite, SWT.NONE);
			dbProductLabel.setText(ResourceLoader.DataProjectConPage_PROP_DB_PROD);
			dbProductValueText = new Text(conInfoComposite, SWT.WRAP | SWT.READ_ONLY);
			dbProductValueText.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
			

			Label dbVersionLabel = new Label(conInfoComposite, SWT.NONE);
			dbVersionLabel.setText(ResourceLoader.DataProjectConPage_PROP_DB_VER);
			dbVersionValueText = new Text(conInfoComposite, SWT.WRAP | SWT.READ_ONLY);
			dbVersionValueText.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
			
			Label dbUserLabel = new Label(conInfoComposite, SWT.NONE);
			dbUserLabel.setText(ResourceLoader.DataProjectConPage_PROP_DB_USERID);
			dbUserValueText = new Text(conInfoComposite, SWT.WRAP | SWT.READ_ONLY);
			dbUserValueText.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));

			Label urlLabel = new Label(conInfoComposite, SWT.NONE);
			urlLabel.setText(ResourceLoader.DataProjectConPage_PROP_CON_URL);
			urlValueText = new Text(conInfoComposite, SWT.WRAP | SWT.READ_ONLY);
			urlValueText.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
			
			Label driverClassNameLabel = new Label(conInfoComposite, SWT.NONE);
			driverClassNameLabel.setText(ResourceLoader.DataProjectConPage_PROP_DRIVER_NAME);
			driverClassNameValueText = new Text(conInfoComposite, SWT.WRAP | SWT.READ_ONLY);
			driverClassNameValueText.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
			
			Label classpathLabel = new Label(conInfoComposite, SWT.NONE);
			classpathLabel.setText(ResourceLoader.DataProjectConPage_PROP_CLASSPATH);
			// The classpath field is multi-line, and setConnDescription later caps its width with
			// limitTextWidth.
			classpathValueText = new Text(conInfoComposite, SWT.MULTI |  SWT.WRAP | SWT.READ_ONLY);
			classpathValueText.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));

			// populate combo box
			initializeConCombo();
			
			// setText on a read-only combo only selects a name that is among the items, which is
			// why the combo is filled first. If the project's profile was filtered out, the combo
			// shows no selection, although initialConInfoName is still recorded.
			if (conProfile!= null) {
				initialConInfoName= conProfile.getName();
				connCombo.setText(initialConInfoName);
				setConnDescription();
			}
		}
		
		PlatformUI.getWorkbench().getHelpSystem().setHelp(conInfoComposite, "com.ibm.datatools.javatool.ui.dataProjectConPage"); //$NON-NLS-1$

		return conInfoComposite;
	}	
	
	protected void setText(Text aText, String aValue) {
		// Maps null to empty text because SWT Text.setText does not accept null.
		aText.setText(aValue == null ? "" : aValue);
	}
	
	protected Composite createDefaultComposite(Composite parent) {
		Composite composite = new Composite(parent, SWT.NULL);
		GridLayout layout = new GridLayout();
		// Two columns pair each label with its value control in the order they are created.
		layout.numColumns= 2;
		composite.setLayout(layout);

		GridData data = new GridData(GridData.FILL_BOTH);
		composite.setLayoutData(data);
		return composite;
	}	
	
	protected void initializeConCombo() {
		IConnectionProfile[] conProfiles= getConnectionsToDisplay();
		
		List<String> conNames = new ArrayList<String>();
		// Profiles whose database definition fails ModelHelper.isPureQuerySupportedDB are left
		// out, so the combo can list fewer names than there are profiles.
		for (int i = 0; i < conProfiles.length; i++) {
    		DatabaseDefinition dbDef = ConnectionProfileUtility.getDatabaseDefinition(conProfiles[i]);
			if (ModelHelper.isPureQuerySupportedDB(dbDef)) {
				conNames.add(conProfiles[i].getName());
			}
		}
		connCombo.setItems(conNames.toArray(new String[conNames.size()]));
	}	
	
	protected IConnectionProfile[] getConnectionsToDisplay() {
		new Vector<IConnectionProfile>();

		// Returns every profile the profile manager knows; filtering happens in
		// initializeConCombo.
		IConnectionProfile[] profiles = ProfileManager.getInstance().getProfiles();

		return profiles;
	}
	
	protected void setConnDescription() {
		String conName = connCombo.getText();
		// The profile is looked up by the combo's current name. If no profile has that name, the
		// field becomes null, the detail fields keep their previous text, and performOk will
		// refuse to close the page.
		conProfile = ProfileManager.getInstance().getProfileByName(conName);
		if (conProfile == null) {
			return;
		}
		// clear message
		setErrorMessage(null);	
		connCombo.setText(conProfile.getName());

		setText(dbNameValueText, ConnectionProfileUtility.getDatabaseName(conProfile));
		setText(dbProductValueText, ConnectionProfileUtility.getDatabaseDefinition(conProfile).getProductDisplayString());
		setText(dbVersionValueText, ConnectionProfileUtility.getDatabaseDefinition(conProfile).getVersionDisplayString());
		setText(dbUserValueText, ConnectionProfileUtility.getUID(conProfile));
		setText(urlValueText, ConnectionProfileUtility.getURL(conProfile));
		setText(driverClassNameValueText, ConnectionProfileUtility.getDriverClass(conProfile)); 
		setText(classpathValueText, ConnectionProfileUtility.getDriverPath(conProfile));
		// the following is to make it look nicer e.g. not having a 15 of item in a 2 line size textfield
		limitTextWidth(classpathValueText);
		((Composite)classpathValueText.getParent()).layout(true);
	}
	
	/**
	 * Sets a width hint equal to the rendered text width, capped at 500 pixels. For example, a
	 * 320-pixel path keeps a 320 hint, while a 1200-pixel path is held to 500 and wraps.
	 */
	protected void limitTextWidth(Text textControl) {
		String value= textControl.getText();
		if (value != null) {
			GC gc= new GC(textControl);
			int prefLength;
			try {
				Point extent= gc.textExtent(value);
				prefLength= extent.x;
			} finally {
				// The GC holds a native graphics resource, so it is disposed in finally even if
				// measuring throws.
				gc.dispose();
			}
			// A fresh GridData replaces the FILL_HORIZONTAL data that was set when the control was
			// created.
			GridData gd= new GridData();
			gd.widthHint= Math.min(prefLength, 500);
			textControl.setLayoutData(gd);
		}
	}	
	public boolean performOk() {
		try {
			// Returning false here keeps the property page open.
			if (conProfile == null) {
				/* No connection is set for an Data project but this page cannot be closed until a
				 * valid connection has been made
				 */
				setErrorMessage(ResourceLoader.DataProjectConPage_NoConnection);

				return false;
			} else {
				boolean doBuild= false;
				// Only worry about change to the connection and rebuilding if the user has changed the connection name for the Data project
				if (!initialConInfoName.equals(conProfile.getName())) {
					// Ask for confirmation to change the connection name
					MessageDialog dialog= new MessageDialog(
						getShell(),
						ResourceLoader.DataProjectConPage_ConnectionChangedTitle,
						null,
						ResourceLoader.DataProjectConPage_RebuildProjectMsg,
						MessageDialog.QUESTION, 
						new String[] {IDialogConstants.YES_LABEL, IDialogConstants.NO_LABEL, IDialogConstants.CANCEL_LABEL},
						2);
					int res= dialog.open();
					// Button index 0 is Yes and 1 is No. Any other result, including Cancel at
					// index 2 (also the default button), returns false before anything is changed.
					if (res ==0) {
						doBuild= true;
					} else if (res == 1) {
						doBuild= false;
					} else {
						return false;
					}
				
					// changing the connection name. remove the oldConInfo and reestablish the connection info
					removeOldConnectionSupport(project);				

					// change key to a new value
					ProjectHelper.setConnectionKey(project, conProfile.getName()); 

					// The same key is also stored through the dev util ProjectHelper, after the
					// core helper above, so both read the new name.
					com.ibm.datatools.project.dev.util.ProjectHelper.setConnectionKey(project, conProfile.getName());

					// Choosing No still removes .conInfo and switches the keys; only the reconnect
					// and the rebuild are skipped.
					if (doBuild) {
						// establish connection on new group
						Utils.reestablishConnection(conProfile, true, true);
						// build the project
						CoreUtility.getBuildJob(project).schedule();
						return true;
					}
				}
				return true;
			}
		} catch (CoreException ex) {
			// If deleting .conInfo or updating a key fails, the error is logged and the page stays
			// open.
			DataUIPlugin.writeLog(ex);
			return false;
		}
	}
	
	/**
	 * Deletes the project's .conInfo member if it exists. force is true, so the member is removed
	 * even when it is out of sync with the file system, and a missing member does nothing.
	 */
	public static void removeOldConnectionSupport(IProject project) throws CoreException  {
		IResource con= project.findMember(".conInfo"); //$NON-NLS-1$
		if (con!= null) {
			con.delete(true, null);
		}
	}

}
