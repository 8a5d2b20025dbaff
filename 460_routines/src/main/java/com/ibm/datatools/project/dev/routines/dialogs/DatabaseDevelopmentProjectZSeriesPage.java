/*
 * Builds a project property page that edits only the package owner and build owner settings held
 * through RoutineProjectHelper, without a JDK home field. addSection always creates the package
 * owner row, then reads the DB2 version from the project's connection info and adds the build
 * owner row only at version 8 or later. Both fields are pre-filled from stored project values.
 * performOk and performDefaults use packageOwnerText directly but check buildOwnerText, so they
 * expect createContents to have run first.
 */
package com.ibm.datatools.project.dev.routines.dialogs;

import com.ibm.datatools.common.util.DB2Version;
import com.ibm.datatools.project.dev.node.IDatabaseDevelopmentProject;
import com.ibm.datatools.project.dev.routines.util.RoutineProjectHelper;
import com.ibm.datatools.project.dev.routines.util.RoutineResourceLoader;
import com.ibm.datatools.project.dev.util.ProjectHelper;

import org.eclipse.core.resources.IProject;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.dialogs.PropertyPage;

public class DatabaseDevelopmentProjectZSeriesPage extends PropertyPage {
	
	/**
	 * Width hint in pixels applied to both owner text fields so they start at equal width.
	 */
	private static final int SIZING_TEXT_FIELD_WIDTH = 100;

	/**
	 * Wraps the owner section in a single-column outer composite that grabs spare horizontal space
	 * and returns it as the page body.
	 */
	protected Control createContents(Composite parent) {
		Composite composite = new Composite(parent, SWT.NONE);
		GridLayout layout = new GridLayout();
		composite.setLayout(layout);
		GridData data = new GridData(GridData.FILL);
		data.grabExcessHorizontalSpace = true;
		composite.setLayoutData(data);
		composite.setFont(parent.getFont());
		addSection(composite);
		return composite;
	}
	
	protected void addSection(Composite parent) {
		Composite composite = createDefaultComposite(parent);
		GridLayout layout = new GridLayout();
		layout.numColumns = 2;
		composite.setLayout(layout);
		composite.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		composite.setFont(parent.getFont());

		// The package owner row is added before any version lookup, so it is present for every
		// project this page is shown for.
		addPackageOwner(composite);
		// The version comes from the project's connection info rather than a connection profile,
		// and the build owner row is added only when it reports at least version 8.
		ConnectionInfo conInfo = ProjectHelper.getConnectionInfo(getProject());
		DB2Version ver = DB2Version.getSharedInstance(conInfo);
		if (ver.isAtLeast(8))
			addBuildOwner(composite);
	}
	
	private Text packageOwnerText;
	protected void addPackageOwner(Composite aParentComposite) {
		Label packageOwnerLabel = new Label(aParentComposite, SWT.None);
		packageOwnerLabel.setText(RoutineResourceLoader.DATATOOLS_PROJECT_DEV_WIZARD_390_PKG_OWNER);
		packageOwnerLabel.setFont(aParentComposite.getFont());
		packageOwnerText = new Text(aParentComposite, SWT.BORDER);
		GridData data = new GridData(GridData.FILL_HORIZONTAL);
		data.widthHint = SIZING_TEXT_FIELD_WIDTH;
		packageOwnerText.setLayoutData(data);
		packageOwnerText.setFont(aParentComposite.getFont());
		// The field stays empty when the project has no stored package owner.
		String packageOwnerName = RoutineProjectHelper.getPackageOwner(getProject());
		if (packageOwnerName != null && packageOwnerName.length() > 0)
			packageOwnerText.setText(packageOwnerName);
	}
	
	private Text buildOwnerText;
	protected void addBuildOwner(Composite aParentComposite) {
		Label buildOwnerLabel = new Label(aParentComposite, SWT.None);
		buildOwnerLabel.setText(RoutineResourceLoader.DATATOOLS_PROJECT_DEV_WIZARD_390_BLD_OWNER);
		buildOwnerLabel.setFont(aParentComposite.getFont());
		buildOwnerText = new Text(aParentComposite, SWT.BORDER);
		GridData data = new GridData(GridData.FILL_HORIZONTAL);
		data.widthHint = SIZING_TEXT_FIELD_WIDTH;
		buildOwnerText.setLayoutData(data);
		buildOwnerText.setFont(aParentComposite.getFont());
		// As with the package owner, a missing or empty stored build owner leaves the field blank.
		String buildOwnerName = RoutineProjectHelper.getBuildOwner(getProject());
		if (buildOwnerName != null && buildOwnerName.length() > 0)
			buildOwnerText.setText(buildOwnerName);
	}
	
	
	/**
	 * Maps the page element to its workbench project, accepting an IProject or a database
	 * development project node; anything else gives null.
	 */
	protected IProject getProject()
	{
		IProject proj = null;
		if (getElement() instanceof IProject)
			proj = (IProject)getElement();
		else if (getElement() instanceof IDatabaseDevelopmentProject)
		{
			IDatabaseDevelopmentProject ddProj = (IDatabaseDevelopmentProject)getElement();		
			proj = ddProj.getProject();	
		}
		return proj;
	}
	
	/**
	 * Returns a two-column filling composite whose layout and layout data addSection then
	 * overrides.
	 */
	protected Composite createDefaultComposite(Composite parent) {		
		Composite composite = new Composite(parent, SWT.NONE);
		GridLayout layout = new GridLayout();
		layout.numColumns = 2;
		composite.setLayout(layout);

		GridData data = new GridData();
		data.verticalAlignment = GridData.FILL;
		data.horizontalAlignment = GridData.FILL;
		composite.setLayoutData(data);
		
		return composite;
	}
	
	public boolean performOk() {
		IProject proj = getProject();
		// the build owner field only exists for version 8 and later
		if (buildOwnerText != null)
			RoutineProjectHelper.setBuildOwner(proj,buildOwnerText.getText());
		// The package owner is saved even when empty, which stores an empty string for the
		// project.
		RoutineProjectHelper.setPackageOwner(proj,packageOwnerText.getText());
		return true;
	}
	
	
	   /**
	    * Restoring defaults blanks both owner fields; the values persist only if performOk runs
	    * afterwards.
	    */
	   protected void performDefaults() {
	        super.performDefaults();       	
        	if (buildOwnerText != null)
        		buildOwnerText.setText("");
        	packageOwnerText.setText("");       		        
	    }
}
