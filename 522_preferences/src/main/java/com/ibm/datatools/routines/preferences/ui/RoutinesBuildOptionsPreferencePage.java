/*
 * Lets the user set a JDK home folder, an SQLJ jar file and an SQLJ class name, each read from and
 * written to the plugin preference store under the keys BUILD_GEN_JAVA_HOME, BUILD_GEN_SQLJ_PATH
 * and BUILD_GEN_SQLJ_CLASS. init sets that store, and createContents then builds the controls and
 * loads the stored values into them. The page listens to its own browse buttons and to edits of
 * the three text fields. Every edit revalidates all three fields together, sets page validity and
 * picks one error message. OK and Apply write back only the fields that are not blank, and
 * Defaults reloads the store defaults.
 */
package com.ibm.datatools.routines.preferences.ui;

import com.ibm.datatools.common.ui.controls.support.SmartAccessibleAdapter;
import com.ibm.datatools.common.ui.diagnoser.util.SmartUtil;
import com.ibm.datatools.routines.preferences.PreferencesPlugin;
import com.ibm.datatools.routines.preferences.nls.Messages;

import java.io.File;
import java.io.IOException;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

import org.eclipse.jface.preference.PreferencePage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.accessibility.AccessibleAdapter;
import org.eclipse.swt.accessibility.AccessibleEvent;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.FocusListener;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.DirectoryDialog;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPreferencePage;
import org.eclipse.ui.PlatformUI;

/**
 *
 * The RoutinesBuildOptionPage "Java Build Options" Preference Page
 * only for Routines
 *
 */
public class RoutinesBuildOptionsPreferencePage extends PreferencePage implements
		IWorkbenchPreferencePage, SelectionListener, FocusListener,
		ModifyListener {

	
	/**
	 * Field for the JDK home folder; the browse button fills it, and storePreferences reads it.
	 */
	protected Text directoryText;

	/**
	 * Holds the stored or last browsed JDK home and seeds the directory dialog; typing in the
	 * field does not update it until storePreferences copies the field back.
	 */
	protected String javaHome = "";

	/**
	 * Compared against the event source in widgetSelected to tell the two browse buttons apart.
	 */
	protected Button browse;
	
	protected Button browseSqlj;
	
	protected Text locationText;
	
	/**
	 * Holds the stored or last browsed SQLJ jar path; like javaHome, it follows typed edits only
	 * when storePreferences runs.
	 */
	protected String sqljLocation = "";
	
	protected Text classNameText;
	
	/**
	 * Loaded and reset here, and written by storePreferences.
	 */
	protected String className = "";
	
	/**
	 * A new dialog is created on each browse click, so this only keeps the most recent one.
	 */
	protected DirectoryDialog fileDialog;
	
	protected FileDialog sqljFileDialog;
	
	/**
	 * @see org.eclipse.jface.preference.PreferencePage#createContents(Composite)
	 */
	protected Control createContents(Composite parent) {
		//register context help infopop ID
		PlatformUI.getWorkbench().getHelpSystem().setHelp(parent, "com.ibm.datatools.routines.preferences.infopop.pref_deploy");
		// One-column container, so each group created below sits on its own row.
		Composite composite = new Composite(parent, SWT.NONE);
		GridLayout gl = new GridLayout();
		gl.numColumns = 1;
		composite.setLayout(gl);
		createGeneralBuildOptionsPage(composite);
		return composite;
	}

	/**
	 * Builds a one-column composite holding a single label with the ERROR_ADC_INSTALLED message,
	 * aligned to fill the full height of its cell.
	 */
	protected Composite createNoDB2InstalledLabel(Composite parent) {
		Composite composite = new Composite(parent, SWT.NONE);
		GridLayout gridLayout = new GridLayout();
		gridLayout.numColumns = 1;
		composite.setLayout(gridLayout);

		Label noDB2Label = new Label(composite, SWT.LEFT | SWT.TOP);
		noDB2Label.setText(Messages.ERROR_ADC_INSTALLED);
		{
			GridData gridData = new GridData();
			gridData.verticalAlignment = GridData.FILL;
			gridData.grabExcessVerticalSpace = true;
			noDB2Label.setLayoutData(gridData);
		}
		return composite;
	}

	/**
	 * Builds the JDK home group and the SQLJ group, separated by a blank spacer label, and wires
	 * listeners once all initial values are in place.
	 */
	protected Composite createGeneralBuildOptionsPage(Composite composite) {

    	
    	//  javaHomeGroup
    	Group javaHomeGroup = new Group(composite, SWT.NONE);
        javaHomeGroup.setText(Messages.PREF_JAVA_HOME);
		GridData gdJavaHomeGroup = new GridData(GridData.FILL_HORIZONTAL);
		gdJavaHomeGroup.horizontalSpan = 1;
		gdJavaHomeGroup.horizontalAlignment = GridData.FILL;
		javaHomeGroup.setLayoutData(gdJavaHomeGroup);
        GridLayout glJavaHomeGroup = new GridLayout();
        // Three columns give a label, a text field and a browse button on one row.
        glJavaHomeGroup.numColumns = 3;
        javaHomeGroup.setLayout(glJavaHomeGroup);
    	
        // information labels
        Label lblDesc = new Label(javaHomeGroup, SWT.LEFT | SWT.WRAP);
        lblDesc.setText(Messages.PREF_JAVA_HOME_DESC);
        GridData gdLblDesc = new GridData(GridData.FILL_HORIZONTAL);
        // The description spans all three columns so it wraps across the whole group.
        gdLblDesc.horizontalSpan = 3;
        gdLblDesc.horizontalAlignment = GridData.FILL;
        lblDesc.setLayoutData(gdLblDesc);
        
        // Java home location label 
        Label lblDirectory = new Label(javaHomeGroup, SWT.LEFT);
        lblDirectory.setText(Messages.PREF_DIRECTORY);
        
        directoryText = new Text(javaHomeGroup, SWT.LEFT | SWT.BORDER);
        GridData gdLblDirectory = new GridData(GridData.FILL_HORIZONTAL);
        directoryText.setLayoutData(gdLblDirectory);
        directoryText.setEditable(true);
        
        directoryText.getAccessible().addAccessibleListener(
				SmartAccessibleAdapter.getDefault());
        
        // Set initial value.
        javaHome = getPreferenceStore().getString(
				"BUILD_GEN_JAVA_HOME"); //$NON-NLS-1$
        
        // A stored JDK home that no longer has bin/javac is shown blank, but javaHome still keeps
        // the stored path and seeds the browse dialog.
        directoryText.setText(isJdkHomeValid(javaHome) ? javaHome : ""); //$NON-NLS-1$

        browse = new Button(javaHomeGroup, SWT.PUSH);
        browse.setText(Messages.BROWSE_MN);
        GridData gdBtnBrowse = new GridData();
        browse.setLayoutData(gdBtnBrowse);
        
        // The screen reader name joins the group title with the field and button labels, minus
        // their mnemonic markers.
        browse.getAccessible().addAccessibleListener(
				new AccessibleAdapter() {
					public void getName(AccessibleEvent e) {
						StringBuffer er = new StringBuffer();
						er.append(Messages.PREF_JAVA_HOME).append(' ')
								.append(
										SmartUtil.stripMnemonic(Messages.PREF_DIRECTORY))
								.append(' ').append(
										SmartUtil.stripMnemonic(Messages.BROWSE_MN));
						e.result = er.toString();
					}
				});
		
        browse.addSelectionListener(this);
        
        // SPACER
        Label spacer1 = new Label(composite, SWT.LEFT);
        spacer1.setText(" ");  //$NON-NLS-1$
        
    	// sqljLocationGroup
    	Group sqljLocationGroup = new Group(composite, SWT.NONE);
    	sqljLocationGroup.setText(Messages.PREF_SQLJ_PATH);
		GridData gdSQLJLocGroup = new GridData(GridData.FILL_HORIZONTAL);
		gdSQLJLocGroup.horizontalSpan = 1;
		gdSQLJLocGroup.horizontalAlignment = GridData.FILL;
		sqljLocationGroup.setLayoutData(gdSQLJLocGroup);
		GridLayout glSQLJLocGroup = new GridLayout();
        // Two columns for the class name label and field; the nested jar row spans both.
        glSQLJLocGroup.numColumns = 2;
        sqljLocationGroup.setLayout(glSQLJLocGroup);
        
        // label
        Label lblSQLJLocGroup = new Label(sqljLocationGroup, SWT.LEFT | SWT.WRAP);
        lblSQLJLocGroup.setText(Messages.PREF_SQLJ_PATH_DESC);
        GridData gdLblSQLJLocGroup = new GridData(GridData.FILL_HORIZONTAL);
        gdLblSQLJLocGroup.horizontalSpan = 2;
        gdLblSQLJLocGroup.horizontalAlignment = GridData.FILL;        
        // Gives the wrapping description a preferred width of 300 dialog units, so it wraps at
        // that width instead of sizing to its full text.
        gdLblSQLJLocGroup.widthHint = convertHorizontalDLUsToPixels(300);        
		lblSQLJLocGroup.setLayoutData(gdLblSQLJLocGroup);
        

        // SQLJ Jar Location text field
        Composite comp3 = null;
        GridData gdComp3 = new GridData();
        gdComp3.horizontalAlignment = GridData.FILL;
        gdComp3.horizontalSpan = 2;
        comp3 = new Composite(sqljLocationGroup, SWT.NONE);
        comp3.setLayoutData(gdComp3);
        GridLayout glComp3 = new GridLayout();
        glComp3.numColumns = 3;
        // Zero margins keep the nested row aligned with the class name row of the outer grid.
        glComp3.marginHeight = 0;
        glComp3.marginWidth = 0;
        comp3.setLayout(glComp3);

        // SQLJ Jar Location label
        Label lblSQLJLoc = new Label(comp3, SWT.LEFT);
        lblSQLJLoc.setText(Messages.PREF_SQLJ_LOCATION);
        GridData gdLblSQLJLoc = new GridData();
        lblSQLJLoc.setLayoutData(gdLblSQLJLoc);
        
        locationText = new Text(comp3, SWT.LEFT | SWT.BORDER);
        GridData gdSQLJLoc = new GridData(GridData.FILL_HORIZONTAL);
        // A small width hint lets FILL_HORIZONTAL set the field width instead of the length of the
        // loaded path.
        gdSQLJLoc.widthHint = 20;
        gdSQLJLoc.horizontalSpan = 1;
        locationText.setLayoutData(gdSQLJLoc);
        locationText.setEditable(true);
        locationText.getAccessible().addAccessibleListener(
				SmartAccessibleAdapter.getDefault());
        
        // set initial value of sqlj jar location
        sqljLocation = getPreferenceStore().getString(
				"BUILD_GEN_SQLJ_PATH"); //$NON-NLS-1$
        locationText.setText(sqljLocation);
        
        // SQLJ Jar Location browse button
        browseSqlj = new Button(comp3, SWT.PUSH);
        browseSqlj.setText(Messages.BROWSE_MN2);
        GridData gdBtnBrowse2 = new GridData(GridData.HORIZONTAL_ALIGN_FILL);
        browseSqlj.setLayoutData(gdBtnBrowse2);
        browseSqlj.getAccessible().addAccessibleListener(
				new AccessibleAdapter() {
					public void getName(AccessibleEvent e) {
						StringBuffer er = new StringBuffer();
						er.append(Messages.PREF_SQLJ_PATH).append(' ')
								.append(
										SmartUtil.stripMnemonic(Messages.PREF_SQLJ_LOCATION))
								.append(' ').append(
										SmartUtil.stripMnemonic(Messages.BROWSE_MN2));
						e.result = er.toString();
					}
				});
        browseSqlj.setToolTipText(Messages.PREF_BUILDOPTION_BTNBROWSESQLJ);
        
        browseSqlj.addSelectionListener(this);
        
        // SQLJ ClassName
        Label lblSQLClassName = new Label(sqljLocationGroup, SWT.LEFT);
        lblSQLClassName.setText(Messages.PREF_SQLJ_CLASS_NAME);
        GridData gdLblSQLClassName = new GridData();
        lblSQLClassName.setLayoutData(gdLblSQLClassName);
        classNameText = new Text(sqljLocationGroup, SWT.LEFT | SWT.BORDER);
        GridData gdClassNameText2 = new GridData(GridData.FILL_HORIZONTAL);
        gdClassNameText2.horizontalSpan = 1;
        classNameText.setLayoutData(gdClassNameText2);
        classNameText.setEditable(true);
        classNameText.getAccessible().addAccessibleListener(
				SmartAccessibleAdapter.getDefault());
        
        // set initial value
        className = getPreferenceStore().getString(
				"BUILD_GEN_SQLJ_CLASS"); //$NON-NLS-1$
        classNameText.setText(className);
        
        // Indents the field after the shorter label by the difference in label widths so both
        // fields start at the same x; for labels 80 and 110 pixels wide, the jar field gets 30 and
        // the class field 0.
        int value = lblSQLJLoc.computeSize(SWT.DEFAULT, SWT.DEFAULT).x;
        int value2 = lblSQLClassName.computeSize(SWT.DEFAULT, SWT.DEFAULT).x;
        int indent = value2 > value ? value2 : value;
        gdSQLJLoc.horizontalIndent = indent - value;
        gdClassNameText2.horizontalIndent = indent - value2;
        
        // Listeners are added only after the initial setText calls, so loading stored values does
        // not trigger validation or an error message.
        directoryText.addModifyListener(this);
        classNameText.addModifyListener(this);
        locationText.addModifyListener(this);

        return composite;
    }

	/**
	 * Handles both browse buttons; cancelling a dialog or choosing a blank result leaves the field
	 * and cached value unchanged.
	 */
	public void widgetSelected(SelectionEvent e) {
		if (e.getSource().equals(browse)) {
			fileDialog = new DirectoryDialog(getShell(), SWT.OPEN);
			fileDialog.setText(Messages.BROWSE);
	        fileDialog.setMessage(Messages.PREF_JAVA_HOME);

			// The filter path is set only when a JDK home is known, so the dialog otherwise opens
			// at its own default folder.
			if (javaHome != null && !javaHome.trim().equals("")) { //$NON-NLS-1$
				fileDialog.setFilterPath(javaHome);
			}

			String fname = fileDialog.open();

			if (fname != null && !fname.trim().equals("")) { //$NON-NLS-1$
				javaHome = fname;
				directoryText.setText(javaHome);
			}

		} else if (e.getSource().equals(browseSqlj))
		{
			sqljFileDialog = new FileDialog(getShell(), SWT.OPEN);
			sqljFileDialog.setText(Messages.BROWSE);

			// The full jar path is passed as both file name and filter path.
			if (sqljLocation != null && sqljLocation.length() > 0) {
				sqljFileDialog.setFileName(sqljLocation);
				sqljFileDialog.setFilterPath(sqljLocation);
			}

			String fname = sqljFileDialog.open();

			if (fname != null && !fname.trim().equals("")) { //$NON-NLS-1$
				sqljLocation = fname;
				locationText.setText(sqljLocation);
			}
		}
	}

	public void widgetDefaultSelected(SelectionEvent e) {

	}

	public void focusGained(FocusEvent e) {

	}

	public void focusLost(FocusEvent e) {

	}

	/**
	 * Sets the store that createContents and the perform methods read and write.
	 */
	public void init(IWorkbench workbench) {
		setPreferenceStore(PreferencesPlugin.getDefault().getPreferenceStore());
	}

	/**
	 * Performs special processing when this page's Defaults button has been
	 * pressed.
	 * <p>
	 * This is a framework hook method for subclasses to do special things when
	 * the Defaults button has been pressed. Subclasses may override, but should
	 * call <code>super.performDefaults</code>.
	 * </p>
	 */
	protected void performDefaults() {
		// Each setText here fires modifyText, so the default values are revalidated and the error
		// message is updated.
		javaHome = getPreferenceStore().getDefaultString(
				"BUILD_GEN_JAVA_HOME"); //$NON-NLS-1$
		directoryText.setText(javaHome);
		
		sqljLocation = getPreferenceStore().getDefaultString(
				"BUILD_GEN_SQLJ_PATH"); //$NON-NLS-1$
		locationText.setText(sqljLocation);
		
		className = getPreferenceStore().getDefaultString(
				"BUILD_GEN_SQLJ_CLASS"); //$NON-NLS-1$
		classNameText.setText(className);

	}
	

	/**
	 * Method declared on IPreferencePage.
	 */
	public boolean performOk() {
		// Stores the values first, then lets the superclass finish.
		storePreferences();
		// Values are stored before the superclass finishes OK handling.
		return super.performOk();
	}

	/**
	 * @see org.eclipse.jface.preference.PreferencePage#performApply()
	 */
	protected void performApply() {
		// Same store step as performOk, but the page stays open.
		storePreferences();
		super.performApply();
	}

	/**
	 * Copies each field into its cached value and store key; a field that is blank or only
	 * whitespace is skipped, so clearing it leaves the earlier stored value in place.
	 */
	private void storePreferences() {
		javaHome = directoryText.getText();
		if (javaHome != null && !javaHome.trim().equals("")) { //$NON-NLS-1$
			getPreferenceStore().setValue(
					"BUILD_GEN_JAVA_HOME", //$NON-NLS-1$
					javaHome);
		}
		
		sqljLocation = locationText.getText();
		if (sqljLocation != null && sqljLocation.trim().length() > 0) {
			getPreferenceStore().setValue(
					"BUILD_GEN_SQLJ_PATH", //$NON-NLS-1$
					sqljLocation);
		}
		
		className = classNameText.getText();
		if (className != null && className.trim().length() > 0) {
			getPreferenceStore().setValue(
					"BUILD_GEN_SQLJ_CLASS", //$NON-NLS-1$
					className);
		}
	}
	/**
	 * Return true if the JDK Home parameter is valid
	 * or the JDK Home string is "".
	 * @param jdkHome
	 * @return boolean
	 */
	private boolean isJdkHomeValid(String jdkHome)
	{
        // Expects a non-null string, since length() is called on it. A blank string counts as
        // valid; otherwise the path jdkHome/bin/javac must exist, with .exe added on systems whose
        // separator is not '/', e.g. "C:\jdk" becomes "C:\jdk\bin\javac.exe".
        boolean ret = false;

		if (jdkHome.length() > 0)
		{
			StringBuffer sb = new StringBuffer(jdkHome);
			sb.append(File.separatorChar).append("bin").append(File.separatorChar).append("javac"); //$NON-NLS-2$ //$NON-NLS-1$
			if (File.separatorChar != '/')
			{
				sb.append(".exe"); //$NON-NLS-1$
			}

			//See if somebody has deleted the java home.
			File file = new File(sb.toString());
			if (file.exists()) {
				ret = true;
			}
		} else {
			// java home field is blank.
			ret = true;
		}
		return ret;
	}	
	/**
	 * Runs only for the three text fields and always checks all three, so fixing one field can
	 * clear an error caused by another.
	 */
	public void modifyText(ModifyEvent e) {

		if (e.getSource() == classNameText || e.getSource() == locationText
				|| e.getSource() == directoryText) {
			
			boolean validSqljClass = checkClassFile(classNameText);
			boolean validSqljPath = checkFilePath(locationText,true);
			// The JDK home must be blank or an existing directory, and isJdkHomeValid must also
			// accept it.
			boolean validJavaPath = checkFilePath(directoryText,false) &&
			isJdkHomeValid(directoryText.getText());
			
			// Page validity needs all three checks to pass.
			setValid(validJavaPath && validSqljPath && validSqljClass);
			
			if (validJavaPath && validSqljPath && validSqljClass) {
				setErrorMessage(null);
			} else if(e.getSource() == classNameText && !validSqljClass) {
				// if modifyText is invoked by Java class name text box,
				// we need to differentiate between invalid sqlj path and
				// class does not exist in the sqlj jar path.
				if(!validSqljPath) { 
					// A bad jar path is reported before a missing class, because the class cannot
					// be found without a valid jar.
					setErrorMessage(Messages.INVALID_CLASSPATH);
				} else {
					setErrorMessage(Messages.INVALID_CLASSNAME);
				}
			} else if (e.getSource() == locationText && !validSqljPath) {
				// A message is shown for the field just edited when that field is invalid.
				setErrorMessage(Messages.INVALID_CLASSPATH);
			} else if (e.getSource() == directoryText && !validJavaPath)
			{
				setErrorMessage(Messages.INVALID_JAVAHOME);
			} else {					
				// Reached when the edited field is valid but another is not; the message then
				// follows a fixed order: class name, jar path, JDK home.
				if(!validSqljClass)	{
					if(!validSqljPath) { 
						setErrorMessage(Messages.INVALID_CLASSPATH);
					} else setErrorMessage(Messages.INVALID_CLASSNAME);
				} else if(!validSqljPath) { 
					setErrorMessage(Messages.INVALID_CLASSPATH);
				} else if (!validJavaPath)
			    {
			    	setErrorMessage(Messages.INVALID_JAVAHOME);
			    }
			}					
		}
	}

	/**
	 * Returns whether the given text field contains a valid file or directory 
	 * location.  A valid location is an empty field or a file or directory 
	 * that exists.
	 */
	protected boolean checkFilePath(Text textField, boolean isFile)
	{
		// The text is trimmed before checking; blank counts as valid.
		String path = textField.getText();
		if (path != null)
			path = path.trim();
		else
			path = ""; //$NON-NLS-1$
		
		boolean ret = false;
		
		if (path.length() == 0)
		{
			ret = true;
		}
		else
		{
			File file = new File(path);
			// isFile true needs an existing regular file, and false needs an existing directory.
			if((isFile && file.isFile()) || (!isFile && file.isDirectory()))
				ret = true;
			else
				ret = false;
		}
		
		return ret;
	}
	/**
	 * Returns whether the given text field contains the package, 
	 * java class name of the routine's java implementation file.
	 */

	protected boolean checkClassFile(Text textField) {
		// Blank class name is valid, and so is any class name when the jar field is blank;
		// otherwise the class must exist as an entry in the jar.
		boolean ret = false;

		String txt = textField.getText();
		
		if (txt != null) {
			txt = txt.trim();
		} else {
			txt = "";
		}

		if (txt.length() == 0) {
			ret = true;
		} else {
			String jarLocation = locationText.getText();
			// The jar path is tested trimmed but opened untrimmed, so surrounding spaces make the
			// open fail.
			if(jarLocation != null && jarLocation.trim().length() == 0) {
				ret = true;
			} else {
				// Uses the trimmed class name for the lookup.
				String className = txt;
				
				JarFile jarFile = null;
				try {
					// The JarFile is closed in the finally block once the lookup is done.
					jarFile = new JarFile(jarLocation);
					
					// Maps a dotted class name to its jar entry path, e.g. "pkg.MyClass" becomes
					// "pkg/MyClass.class".
					String sqljClassFile = className.replace('.', '/') + ".class";
					
					JarEntry jarEnt = jarFile.getJarEntry(sqljClassFile);
					if(jarEnt != null){
						ret = true;
					} else {
						ret = false;
					}
				} catch (IOException e) {
					// Any IOException, including a missing or unreadable jar, marks the class name
					// invalid.
					ret = false;
				} finally {
					// Closes the jar on every path once it has been opened; a failure on close
					// does not change the result.
					if (jarFile != null) {
						try {
							jarFile.close();
						} catch (IOException e) {
							// ignore
						}
					}
				}
			}
		}

		return ret;
	}
}
