/*
 * Shows a project's connection profile details as read-only rows: profile name, database name,
 * product and version, user ID, URL, driver class and driver path. createContents builds a
 * single-column outer composite and passes it to addFirstSection. addFirstSection adds a
 * two-column grid from createDefaultComposite and fills it with label/value pairs read through
 * ProjectHelper and ConnectionProfileUtility. Each value goes through setText, which turns null
 * into empty text, and the driver path is first broken onto separate lines by insertNL. Nothing is
 * ever written back to the profile.
 */
package com.ibm.datatools.project.dev.dialogs;

import com.ibm.datatools.common.util.ConnectionProfileUtility;
import com.ibm.datatools.project.dev.util.ProjectHelper;
import com.ibm.datatools.project.internal.dev.util.ResourceLoader;

import java.io.File;

import org.eclipse.core.resources.IProject;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.dialogs.PropertyPage;

public class DatabaseDevelopmentProjectConPage extends PropertyPage {

	public DatabaseDevelopmentProjectConPage() {
	}

	/**
	 * Adds the section for labels
	 */
	private void addFirstSection(Composite parent) {
		// The grid has two columns, so each Label and the Text created right after it form one
		// row; swapping their creation order would swap the columns.
		Composite composite = createDefaultComposite(parent);
		// Rows are added only when the page's element is an IProject; for any other element the
		// grid is left empty.
		if (getElement() instanceof IProject) {
			if (getElement() != null) {
				IProject proj = (IProject) getElement();
		          
				// All displayed values are read from this one profile up front, before any widget
				// is built.
				IConnectionProfile profile = ProjectHelper.getConnectionProfile(proj);
	
		    	DatabaseDefinition dbDef = ConnectionProfileUtility.getDatabaseDefinition(profile);
		    	String dbName = ConnectionProfileUtility.getDatabaseName(profile);
		    	String userID = ConnectionProfileUtility.getUID(profile);
		    	String conURL = ConnectionProfileUtility.getURL(profile);
		    	String driverName = ConnectionProfileUtility.getDriverClass(profile);
		    	
		    	// The driver path comes back as a single string whose entries are joined by the
		    	// platform path separator; insertNL splits it for display.
		    	String jarList = ConnectionProfileUtility.getDriverPath(profile);
		    	
		    	
		    	//conprof name
		    	Label conNameLabel = new Label(composite, SWT.NONE);
				conNameLabel.setText(ResourceLoader.DATATOOLS_PROJECT_DEV_PROP_CON_NAME);
				// A READ_ONLY Text is used instead of a Label so the value can be selected and
				// copied but not edited.
				Text conNameValueText = new Text(composite, SWT.READ_ONLY | SWT.WRAP);
				setText( conNameValueText, profile.getName() );

		    	//database name
				Label dbNameLabel = new Label(composite, SWT.NONE);
				dbNameLabel.setText(ResourceLoader.DATATOOLS_PROJECT_DEV_PROP_DB_NAME);
				Text dbNameValueText = new Text(composite, SWT.READ_ONLY | SWT.WRAP);
				setText( dbNameValueText, dbName);
		    	
		    	//database product
				Label dbProductLabel = new Label(composite, SWT.NONE);
				dbProductLabel.setText(ResourceLoader.DATATOOLS_PROJECT_DEV_PROP_DB_PROD);
				Text dbProductValueText = new Text(composite, SWT.READ_ONLY | SWT.WRAP);
				setText(dbProductValueText, dbDef.getProductDisplayString());
		    	
		       	//database version
				Label dbVersionLabel = new Label(composite, SWT.NONE);
				dbVersionLabel.setText(ResourceLoader.DATATOOLS_PROJECT_DEV_PROP_DB_VER);
				Text dbVersionValueText = new Text(composite, SWT.READ_ONLY | SWT.WRAP);
				setText(dbVersionValueText, dbDef.getVersionDisplayString());
		    	
		    	//userID
				Label dbUserLabel = new Label(composite, SWT.NONE);
				dbUserLabel.setText(ResourceLoader.DATATOOLS_PROJECT_DEV_PROP_DB_USERID);
				Text dbUserValueText = new Text(composite, SWT.READ_ONLY | SWT.WRAP);
				setText(dbUserValueText, userID );

		    	//connection URL
				Label urlLabel = new Label(composite, SWT.NONE);
				urlLabel.setText(ResourceLoader.DATATOOLS_PROJECT_DEV_PROP_CON_URL);
				Text urlValueText = new Text(composite, SWT.READ_ONLY | SWT.WRAP);
				setText(urlValueText, conURL);
	
				//driver classname
				Label driverClassNameLabel = new Label(composite, SWT.NONE);
				driverClassNameLabel.setText(ResourceLoader.DATATOOLS_PROJECT_DEV_PROP_DRIVER_NAME);
				Text driverClassNameValueText = new Text(composite, SWT.READ_ONLY | SWT.WRAP);
				setText(driverClassNameValueText, driverName);
				
				//driver path listing
				Label classpathLabel = new Label(composite, SWT.NONE);
				classpathLabel.setText(ResourceLoader.DATATOOLS_PROJECT_DEV_PROP_CLASSPATH);
				// MULTI lets the line breaks added by insertNL show as separate lines; when the
				// path is null or empty the box is simply left blank.
				Text classpathValueText = new Text(composite, SWT.READ_ONLY | SWT.MULTI | SWT.WRAP);				
				if ((jarList!=null) && (jarList.length()>0)){
					setText(classpathValueText, insertNL(jarList) );
				}
			}
		} 
	}

	/**
	 * SWT's Text.setText rejects null, so null values are shown as empty text instead.
	 */
	private void setText(Text aText, String aValue){
		aText.setText( aValue==null ? "" : aValue);
	}
	
	/**
	 * The separator is kept and a newline is added after it; with ";" as the separator,
	 * "a.jar;b.jar" becomes "a.jar;\nb.jar", one jar per line.
	 */
	private String insertNL(String aValue){
		return aValue.replace( File.pathSeparator, File.pathSeparator + "\n");
	}
	
	/*
	 * Creates the content that is displayed in this property page.
	 */
	protected Control createContents(Composite parent){

		// The outer composite uses the default one-column GridLayout and stretches horizontally;
		// the two-column layout is nested inside it by addFirstSection.
		Composite composite = new Composite(parent, SWT.NONE);
		GridLayout layout = new GridLayout();
		composite.setLayout(layout);
		GridData data = new GridData(GridData.HORIZONTAL_ALIGN_FILL);
		data.grabExcessHorizontalSpace = true;
		composite.setLayoutData(data);
		
		addFirstSection(composite);
		
		return composite;
	}


	/**
	 * FILL_BOTH lets the label/value grid take all the space the outer composite gives it.
	 */
	private Composite createDefaultComposite(Composite parent) {
		Composite composite = new Composite(parent, SWT.NONE);
		GridLayout layout = new GridLayout();
		layout.numColumns = 2;
		composite.setLayout(layout);
		GridData data = new GridData(GridData.FILL_BOTH);
		composite.setLayoutData(data);

		return composite;
	}

}
