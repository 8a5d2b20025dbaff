package com.ibm.datatools.project.radv6.wizard;

import com.ibm.datatools.newlauncher.wizards.NewLauncherWizard;
import com.ibm.datatools.project.radv6.Messages;

import org.eclipse.ui.IImportWizard;

/**
 * Launcher wizard for migration projects.  This wizard lets the user pick from a list wizards
 * specifically designed for migrations. 
 *  
 */
public class RADv6MigrationLauncher extends NewLauncherWizard implements IImportWizard{
	/**
	 * Keys of the HashMap handed to the migration wizards through setInitializationData; both
	 * sides have to use these same strings.
	 */
	public static final String RADV6_DBXMI_FILE = "RADV6_DBXMI_FILE";  // Used in wizard to pass data along
	public static final String RADV6_PICKER_PAGE = "RADV6_PICKER_PAGE";

  /**
   * Default ctor.  This method constructs a new RADv6MigrationLauncher.  The next and
   * previous buttons are always disabled.  The category "radv6-migration" and the
   * window title are also set by this method.
   * @see NewLauncherWizard
   */
  public RADv6MigrationLauncher() {
    // The category selects which wizards the launcher lists.
    super("radv6-migration"); //$NON-NLS-1$
    setForcePreviousAndNextButtons(false);
    setWindowTitle(Messages.radv6ProjectPageTitle);
  }

  /**
   * Ctor taking a category that will be ignored.  The preferred ctor is the
   * default ctor <code>RADv6MigrationLauncher()</code>.
   * @param category This string is not used.
   * @see NewLauncherWizard
   */
  public RADv6MigrationLauncher(String category) {
    this();
  }

  /* 
   * (non-Javadoc)
   * @see org.eclipse.jface.wizard.IWizard#addPages()
   */
  @Override
  public void addPages() {
    // The picker page is added before the superclass pages, so it shows up first.
    addDCPicker();
    super.addPages();
  }
  
  /**
   * Creates and adds the RADv6ProjectPage to the new launcher wizard.
   */
  protected void addDCPicker(){
 	setPage(new RADv6ProjectPage("RADv6MigratePickerPage"));  //$NON-NLS-1$
  }

  /* (non-Javadoc)
   * @see org.eclipse.jface.wizard.IWizard#canFinish()
   */
  public boolean canFinish() {
    // The launcher never finishes on its own; the user has to go on to one of the chosen migration
    // wizards.
    return false;
  }
}
