/*
 * Builds a project property page that edits per-project routine build settings stored through
 * RoutineProjectHelper: a JDK home path, plus package owner and build owner fields. The owner
 * fields appear only when the project's connection profile reports a DB390 server, and the build
 * owner only at version 8 or later. createContents builds a nested two-column grid and calls
 * addSection, which picks the fields and pre-fills each from the project's stored value. isValid
 * checks the JDK path for a javac executable and sets the page error message as a side effect.
 * performOk writes the fields back and performDefaults resets them; owner fields that were never
 * created stay null, so both methods check them first.
 */
package com.ibm.datatools.project.dev.routines.dialogs;

import com.ibm.datatools.common.util.DB2Version;
import com.ibm.datatools.project.dev.node.IDatabaseDevelopmentProject;
import com.ibm.datatools.project.dev.routines.util.RoutineProjectHelper;
import com.ibm.datatools.project.dev.routines.util.RoutineResourceLoader;
import com.ibm.datatools.project.dev.util.ProjectHelper;
import com.ibm.datatools.routines.preferences.RoutinePreferences;

import java.io.File;
import java.text.MessageFormat;

import org.eclipse.core.resources.IProject;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.DirectoryDialog;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.dialogs.PropertyPage;

public class DatabaseDevelopmentProjectRoutinesPage extends PropertyPage implements	SelectionListener {

	
	/**
	 * Width hint in pixels shared by every text field, so the fields start at the same width
	 * before the grid stretches them horizontally.
	 */
	private static final int SIZING_TEXT_FIELD_WIDTH = 100;

	/**
	 * Wraps the settings section in a single-column outer composite that grabs spare horizontal
	 * space; the returned control becomes the page body.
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

		addJdkHome(composite);
        // Which fields exist depends on the server type; with no connection profile only the JDK
        // home row is built, and packageOwnerText and buildOwnerText stay null.
        IConnectionProfile profile = ProjectHelper.getConnectionProfile(getProject());
        if (profile != null) {
			DB2Version ver = DB2Version.getSharedInstance(profile);
			if ((null != ver) && ver.isDB390())
			{
				// The separator spans all columns of the two-column grid, so the owner rows start
				// on a fresh line below the JDK row.
				addSeparator(composite, layout.numColumns);
				addPackageOwner(composite);
				if (ver.isAtLeast(8))
					addBuildOwner(composite);
			}
        }
	}
	
	private void addSeparator(Composite parent, int aColCount) {
		Label separator = new Label(parent, SWT.SEPARATOR | SWT.HORIZONTAL);
		GridData gd = new GridData(GridData.FILL_HORIZONTAL);
		// Makes the separator occupy five grid rows, which adds vertical space between the JDK row
		// and the owner rows.
		gd.verticalSpan = 5;
		gd.horizontalSpan = aColCount;
		separator.setLayoutData(gd);		
	}

	/**
	 * Both widgets are always created by addJdkHome, so performOk and isValid can read jdkHomeText
	 * without a null check once the page contents exist.
	 */
	private Text jdkHomeText;
	private Button browseLocation;
	
	private void addJdkHome(Composite composite) {
		Label jdkHomeLabel = new Label(composite, SWT.None);
		jdkHomeLabel.setText(RoutineResourceLoader.DATATOOLS_PROJECT_DEV_WIZARD_PAGE1_JDK_HOME);
		// A nested two-column grid holds the text field and the Browse button, so both sit in the
		// second column of the parent grid; zero margin keeps the field aligned with the owner
		// fields below.
		Composite jdkGroup = new Composite(composite, SWT.None);
		GridLayout layout = new GridLayout();
		layout.numColumns = 2;
		layout.marginWidth = 0;
		jdkGroup.setLayout(layout);
		jdkGroup.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		jdkHomeText = new Text(jdkGroup, SWT.SINGLE | SWT.BORDER);
		GridData gd = new GridData(GridData.FILL_HORIZONTAL);
		gd.widthHint = SIZING_TEXT_FIELD_WIDTH;
		jdkHomeText.setLayoutData(gd);
		jdkHomeText.setFont(composite.getFont());
		// The listener is a field initialised at construction, so it already exists here; because
		// it is attached before setText, pre-filling the text below also fires it.
		jdkHomeText.addListener(SWT.Modify, fieldModifyListener);
				
        IProject proj = getProject();
        if (proj != null)
        {
        	// Lookup order: stored project value, then the BUILD_GEN_JAVA_HOME preference if that
        	// is null or empty, then the default JDK home if the chosen path fails isValid.
        	String jdkHome = RoutineProjectHelper.getJdkHome(proj);
        	
        	// if not set yet, default from preference
        	if (jdkHome == null|| (jdkHome.length() == 0)) {
	        	jdkHome = RoutinePreferences.getPreferenceStore()
	            .getString("BUILD_GEN_JAVA_HOME");  
				        	
        	}
        	jdkHomeText.setText(jdkHome);
        	
        	// if it does not exist, fall back to the default JDK home
        	if (!isValid())
        	{
        		// Example: the stored value is empty and the preference names a folder without
        		// bin/javac, so isValid returns false and the field is replaced by the default
        		// without a second check.
        		jdkHomeText.setText(RoutinePreferences.getDefaultJdkHome());
        		
        	}
        }
        
 		browseLocation = new Button(jdkGroup, SWT.PUSH);
		browseLocation.setFont(composite.getFont());
		browseLocation.setText(RoutineResourceLoader.DATATOOLS_PROJECT_DEV_WIZARD_PAGE1_BROWSE);
		gd = new GridData();
		browseLocation.setLayoutData(gd);
		
		// The page itself is the selection listener, and widgetSelected compares the event source
		// against this button.
		browseLocation.addSelectionListener(this);		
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
		// The field is left empty when there is no stored owner, so performOk would then save an
		// empty string.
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
		String buildOwnerName = RoutineProjectHelper.getBuildOwner(getProject());
		if (buildOwnerName != null && buildOwnerName.length() > 0)
			buildOwnerText.setText(buildOwnerName);
	}
	
	
	/**
	 * Resolves the workbench project from either a plain IProject element or a database
	 * development project node; any other element type yields null.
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
	 * Creates a two-column composite that fills its cell; addSection then replaces both its layout
	 * and its layout data.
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
	
	/**
	 * Saves the JDK home unconditionally and each owner only if its field was created; returning
	 * true lets the dialog close.
	 */
	public boolean performOk() {
		IProject proj = getProject();
		RoutineProjectHelper.setJdkHome(proj,jdkHomeText.getText());
		if (buildOwnerText != null)
			RoutineProjectHelper.setBuildOwner(proj,buildOwnerText.getText());
		if (packageOwnerText != null)
			RoutineProjectHelper.setPackageOwner(proj,packageOwnerText.getText());
		return true;
	}
	
	
	   /**
	    * Unlike addJdkHome, the default here is the preference value alone, and it is blanked
	    * rather than replaced with the default JDK home when it fails validation.
	    */
	   protected void performDefaults() {
	        super.performDefaults();
	        // restore the default values.

	        String jdkHome = RoutinePreferences.getPreferenceStore()
	        .getString("BUILD_GEN_JAVA_HOME");
	        jdkHomeText.setText(jdkHome);
        	if (!isValid())
        	{
        		jdkHomeText.setText("");
        	}
        	
        	if (buildOwnerText != null)
        		buildOwnerText.setText("");
        	if (packageOwnerText != null)
        		packageOwnerText.setText("");
	        
	    }
	
	
	/**
	 * Checks that the JDK home, if given, contains a javac executable.
	 */
	public boolean isValid() {
		// An empty or missing path counts as valid, and so do the cases where the field does not
		// exist yet.
		if ((jdkHomeText != null && jdkHomeText.getText() != null && jdkHomeText.getText().length() > 0))
		{
			String jdkHome = jdkHomeText.getText();
			
			StringBuffer sb = new StringBuffer(jdkHome);	
			// Example: "/opt/jdk" gives "/opt/jdk/bin/javac", while on a backslash-separator
			// system "C:\jdk" gives "C:\jdk\bin\javac.exe"; any separator other than '/' adds the
			// .exe suffix.
			sb.append(File.separatorChar).append("bin").append(File.separatorChar).append("javac");
			if (File.separatorChar != '/') sb.append(".exe");
			File file = new File(sb.toString());
			if (!file.exists())
			{				
				// The message pattern receives the entered path as its first argument.
				setErrorMessage(new MessageFormat(RoutineResourceLoader.DATATOOLS_PROJECT_DEV_WIZARD_PAGE1_JDK_HOME_ERR).format(new Object[]{jdkHome}));
				return false;
			}
		}
			
		
		// Reaching here means the path is empty or javac exists, so any earlier error or info
		// message is cleared.
		setErrorMessage(null);
		setMessage(null);
	
		return true;
	}

	
	/**
	 * @see org.eclipse.swt.events.SelectionListener#widgetSelected(org.eclipse.swt.events.SelectionEvent)
	 */
	public void widgetSelected(SelectionEvent e) {
		Object obj = e.getSource();
		if (obj == browseLocation) {
			DirectoryDialog fileDialog = new DirectoryDialog(Display.getCurrent().getActiveShell(), SWT.OPEN);
			fileDialog.setText(RoutineResourceLoader.DATATOOLS_PROJECT_DEV_WIZARD_PAGE1_FC_TITLE);
			fileDialog.setMessage(RoutineResourceLoader.DATATOOLS_PROJECT_DEV_WIZARD_PAGE1_FC_DESC);
			String javaHome = jdkHomeText.getText();
			// Opens the directory dialog at the current path when there is one, ignoring
			// surrounding whitespace.
			if (javaHome != null && javaHome.trim().length() > 0) {
				fileDialog.setFilterPath(javaHome.trim());
			}
			String fname = fileDialog.open();
			// open returns null on cancel, leaving the text unchanged; a chosen path is set
			// trimmed and fires the modify listener.
			if (fname != null && fname.trim().length() > 0) {
				jdkHomeText.setText(fname.trim()); 
			}	
			// Update error message etc.
			updateApplyButton();
			getContainer().updateButtons();				}
	}

	/* (non-Javadoc)
	 * @see org.eclipse.swt.events.SelectionListener#widgetDefaultSelected(org.eclipse.swt.events.SelectionEvent)
	 */
	public void widgetDefaultSelected(SelectionEvent e) {		
	}
	
	   /**
	    * Re-evaluates the Apply button and the container's buttons on every keystroke in the JDK
	    * field, which in the JFace preference framework consults isValid.
	    */
	   private Listener fieldModifyListener = new Listener() {
			public void handleEvent(Event e) {
				
				updateApplyButton();
				getContainer().updateButtons();		
			}
		};

}
