package com.ibm.datatools.connection.internal.ui.databases;

import com.ibm.icu.util.StringTokenizer;

import java.io.File;
import java.util.Properties;

import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.Path;
import org.eclipse.datatools.connectivity.drivers.DriverInstance;
import org.eclipse.datatools.connectivity.drivers.DriverManager;
import org.eclipse.datatools.connectivity.drivers.IDriverMgmtConstants;
import org.eclipse.datatools.connectivity.drivers.IPropertySet;
import org.eclipse.datatools.connectivity.drivers.PropertySetImpl;
import org.eclipse.datatools.connectivity.drivers.models.OverrideTemplateDescriptor;
import org.eclipse.datatools.connectivity.drivers.models.TemplateDescriptor;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.dialogs.TitleAreaDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.List;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Shell;

/**
 * Dialog for editing the jar file list of a driver instance.
 */
public class EditJarListDialog extends TitleAreaDialog {

 	private List jarFileList;

 	private Button addJarButton;

 	private Button editJarButton;

 	private Button removeJarButton;
 	private Button removeAllJarsButton;
	private Composite errorComposite;

 	private Label errorMessageLabel;
	private String previousDirectory = ""; //$NON-NLS-1$
	private DriverInstance driver;
	private NewDatabaseConnectionDriverValidator validator;
	
	/**
	 * 
	 * 
	 * @param parentShell
	 * @param driver
	 */
	public EditJarListDialog(Shell parentShell, DriverInstance driver) {
		// The validator is built once from the driver given here, so later checks always refer to
		// this same driver instance.
		super(parentShell);
		this.driver = driver;
		this.validator = new NewDatabaseConnectionDriverValidator(driver);
	}
	
	/**
	 * Sets the initial message and any error message if needed.
	 */
	public void setInitialMessage() {
		setMessage(Messages.getString("EditJarListDialog.message")); //$NON-NLS-1$
		// Saved jars are checked first; if any are invalid, every saved jar is listed in the
		// error, not only the missing ones.
		if (validator.areSavedJarFilesValid()) {
			updateMessage(null);
		}
		else {
			updateMessage(driver.getJarListAsArray());
		}
	}
	
	/**
	 * @param jarFiles
	 */
	public void updateMessage(String[] jarFiles) {
		// A null or empty array clears the error and restores the normal list label.
		if (jarFiles == null || jarFiles.length == 0) {
			setErrorMessage(null);
			updateLabelText(Messages.getString("EditJarListDialog.driverFileListLabel")); //$NON-NLS-1$
		}
		else {
			String currentErrorMessage = Messages.getString("EditJarListDialog.errorMessage") + " " + //$NON-NLS-1$ //$NON-NLS-2$
						formatJarListArray(jarFiles);
			setErrorMessage(currentErrorMessage);
			updateLabelText(Messages.getString("EditJarListDialog.driverFileListError")); //$NON-NLS-1$
		}
	}
	/**
	 * @param messageText
	 */
	public void updateLabelText(String messageText) {
		// The label only exists after createDialogArea, so calls made before the dialog is built
		// change only the title area.
		if (errorMessageLabel != null) {
			errorMessageLabel.setText(messageText);
			// Packing makes the wrapped label resize to fit the new text.
			errorComposite.pack();
		}
	}
	
	public void updateJarListSelection() {
		String[] jarFileSelections = jarFileList.getItems();
		// if the list is empty and empty jar lists are not ok, then don't bother
		// performing the below tests.
		if (jarFileSelections.length == 0 && !validator.isEmptyJarListOK()) {
			setErrorMessage(Messages.getString("EditJarListDialog.noJarFilesProvided")); //$NON-NLS-1$
			updateLabelText(Messages.getString("EditJarListDialog.driverFileListError")); //$NON-NLS-1$
			return;
		}
		else {
			// Each entry is checked against the file system, so a path that is valid text but
			// missing on disk is still reported.
			String[] invalidJarFiles = validator.getInvalidJarFileSelections(jarFileSelections);
			if (invalidJarFiles.length > 0) {
				updateMessage(invalidJarFiles);
			}
			else {
				updateMessage(null);
			}
		}
		// Selecting the first item after every change keeps the Edit and Remove buttons enabled
		// whenever the list has items.
		if (jarFileList.getItems().length > 0) {
			jarFileList.select(0);
			handleJarListSelection();			
		}
	}
	
	/**
	 * Formats an array of jar file strings into a single string with commas separating
	 * each filename.
	 * 
	 * @param jarListAsArray
	 * @return
	 */
	public static String formatJarListArray(String[] jarListAsArray) {
		StringBuffer buffer = new StringBuffer();
		// With no entries this returns an empty string; the separator goes only between entries,
		// e.g. {"a.jar","b.jar"} gives "a.jar, b.jar".
		for (int i=0;i<jarListAsArray.length; i++) {
			buffer.append(jarListAsArray[i]);
			if (i < jarListAsArray.length - 1) {
				buffer.append(", "); //$NON-NLS-1$
			}

		}
		return buffer.toString();
	}

	/**
	 * @see Dialog#createDialogArea(Composite)
	 */
	protected Control createDialogArea(Composite parent) {

		Composite baseComposite = (Composite) super.createDialogArea(parent);

		Composite composite = new Composite(baseComposite, SWT.NONE);
		
		GridData gridData = new GridData(GridData.FILL_BOTH);
		composite.setLayoutData(gridData);
		GridLayout gridLayout = new GridLayout();
		gridLayout.numColumns = 3;
		composite.setLayout(gridLayout);

		errorComposite = new Composite(composite, SWT.NONE);
		GridData gridData2 = new GridData(GridData.FILL_HORIZONTAL);
		gridData2.horizontalSpan = 2;
		// The fixed height keeps room for two or so wrapped lines of error text without shifting
		// the list below.
		gridData2.heightHint = 35;
		errorComposite.setLayoutData(gridData2);
		// This shares the parent's three-column GridLayout object.
		errorComposite.setLayout(gridLayout);
		errorMessageLabel = new Label(errorComposite, SWT.WRAP);
		errorMessageLabel.setText(Messages.getString("EditJarListDialog.driverFileListLabel")); //$NON-NLS-1$
		gridData = new GridData(SWT.FILL, SWT.FILL, true, true);
		gridData.widthHint = 600;
		errorMessageLabel.setLayoutData(gridData);

		jarFileList = new List(composite, SWT.BORDER | SWT.V_SCROLL | SWT.H_SCROLL);
		gridData = new GridData(GridData.FILL_BOTH);
		// The list spans four rows so that the four buttons stack in the third column beside it.
		gridData.verticalSpan = 4;
		gridData.horizontalSpan = 2;
		jarFileList.setLayoutData(gridData);
		jarFileList.setToolTipText(Messages.getString("EditJarListDialog.driverFileListOtherDrivers")); //$NON-NLS-1$
		jarFileList.addListener(SWT.Selection, new Listener() {
			public void handleEvent(Event event) {
				handleJarListSelection();
			}
		});

		addJarButton = new Button(composite, SWT.NONE);
		addJarButton.setLayoutData(new GridData(GridData.HORIZONTAL_ALIGN_FILL));
		addJarButton.setText(Messages.getString("EditJarListDialog.addJarButton")); //$NON-NLS-1$
		addJarButton.setToolTipText(Messages.getString("EditJarListDialog.driverFileListOtherDrivers")); //$NON-NLS-1$
		addJarButton.addListener(SWT.Selection, new Listener() {
			public void handleEvent(Event event) {
				handleAddJar();
				// Each button handler revalidates afterwards, so the error message always matches
				// the current list contents.
				updateJarListSelection();				
			}
		});

		editJarButton = new Button(composite, SWT.NONE);
		editJarButton.setLayoutData(new GridData(GridData.HORIZONTAL_ALIGN_FILL));
		editJarButton.setText(Messages.getString("EditJarListDialog.editJarButton")); //$NON-NLS-1$
		editJarButton.addListener(SWT.Selection, new Listener() {
			public void handleEvent(Event event) {
				handleEditJar();
				updateJarListSelection();				
			}
		});
		editJarButton.setToolTipText(Messages.getString("EditJarListDialog.driverFileListOtherDrivers")); //$NON-NLS-1$

		removeJarButton = new Button(composite, SWT.NONE);
		removeJarButton.setLayoutData(new GridData(GridData.HORIZONTAL_ALIGN_FILL));
		removeJarButton.setText(Messages.getString("EditJarListDialog.removeJarButton")); //$NON-NLS-1$
		removeJarButton.addListener(SWT.Selection, new Listener() {
			public void handleEvent(Event event) {
				handleRemoveJar();
				updateJarListSelection();				
			}
		});

		removeAllJarsButton = new Button(composite, SWT.NONE);
		removeAllJarsButton.setLayoutData(new GridData(GridData.HORIZONTAL_ALIGN_FILL | GridData.VERTICAL_ALIGN_BEGINNING));
		removeAllJarsButton.setText(Messages.getString("EditJarListDialog.removeAllJarsButton")); //$NON-NLS-1$
		removeAllJarsButton.addListener(SWT.Selection, new Listener() {
			public void handleEvent(Event event) {
				handleRemoveAllJars();
				updateJarListSelection();				
			}
		});

		// This must run after all buttons exist, because it sets their enablement.
		populateJarList();
		return baseComposite;
	}
	
	/**
	 * Enable/Disable appropriate buttons related to the jar file list.
	 */
	private void handleJarListSelection() {
		boolean enabled = (jarFileList.getSelectionCount() > 0);
		editJarButton.setEnabled(enabled);
		removeJarButton.setEnabled(enabled);
	}
	/**
	 * Handle addition of a jar file to the list.
	 */
	private void handleAddJar() {
		FileDialog dialog = new FileDialog(getShell());
		dialog.setText(Messages.getString("EditJarListDialog.fileBrowse.title")); //$NON-NLS-1$
		String directoryName = previousDirectory;
		// An empty previousDirectory means nothing has been browsed yet, so the dialog starts in
		// the workspace root.
		if (directoryName.length() == 0) {
			dialog.setFilterPath(ResourcesPlugin.getWorkspace().getRoot().getLocation().toOSString());
		} 
		else {
			File path = new File(directoryName);
			if (path.exists()) {
				dialog.setFilterPath(new org.eclipse.core.runtime.Path(directoryName).toOSString());
			}
			else {
				// If the remembered directory has since been removed, the dialog falls back to the
				// user's home directory.
				dialog.setFilterPath(new org.eclipse.core.runtime.Path(System.getProperty("user.home")).toOSString()); //$NON-NLS-1$
			}
		}

		String selectedDirectory = dialog.open();
		if (selectedDirectory != null) {
			// The parent folder of the chosen file is remembered as the starting point for the
			// next browse.
			previousDirectory = new org.eclipse.core.runtime.Path(selectedDirectory).removeLastSegments(1).toOSString();
			// Duplicates are not checked, so adding the same jar twice gives two list entries.
			jarFileList.add(selectedDirectory);
		}
		updateButtons();
	}

	/**
	 * Handle editing of a selected jar file from the list.
	 */
	private void handleEditJar() {

		if (jarFileList.getSelectionCount() > 0) {

			String editDirectory = jarFileList.getItem(jarFileList.getSelectionIndex());

			FileDialog dialog = new FileDialog(getShell());
			dialog.setText(Messages.getString("EditJarListDialog.fileBrowse.title")); //$NON-NLS-1$
			String directoryName = editDirectory;
			dialog.setFileName(directoryName);
			if (directoryName.length() == 0) {
				dialog.setFilterPath(ResourcesPlugin.getWorkspace().getRoot().getLocation().toOSString());
			} else {
				File path = new File(directoryName);
				if (path.exists())
					dialog.setFilterPath(new org.eclipse.core.runtime.Path(directoryName).toOSString());
				else
					dialog.setFilterPath(directoryName);
			}

			String selectedDirectory = dialog.open();
			if (selectedDirectory != null) {
				previousDirectory = new org.eclipse.core.runtime.Path(selectedDirectory).removeLastSegments(1).toOSString();
				// Remove by value deletes only the first matching entry, and the new path goes to
				// the end of the list, not to the old position.
				jarFileList.remove(editDirectory);
				jarFileList.add(selectedDirectory);
				
				if (jarFileList.getItemCount() > 1) {
					// ask the user if they want to update all jars to be in the same location.  if so,
					// then update all of them.
					if (MessageDialog.openQuestion(
							getShell(),
							Messages.getString("EditJarListDialog.updateAllJarsToSamePathDialog.title"), //$NON-NLS-1$
							Messages.getString("EditJarListDialog.updateAllJarsToSamePathDialog.message"))) { //$NON-NLS-1$
						String[] items = jarFileList.getItems();
						// The separator is chosen from the selected path: a forward slash if one
						// appears, else a backslash.
						String separator = "\\"; 	//$NON-NLS-1$
						if (selectedDirectory.indexOf("/") > -1) { //$NON-NLS-1$
							separator = "/"; //$NON-NLS-1$
						}
						int location = selectedDirectory.lastIndexOf(separator);
						// The rewrite runs only when the separator exists and is not the last
						// character, so a bare file name leaves the others unchanged.
						if (location > -1 && location < selectedDirectory.length() - 1) {
							// substring the last dir (if there are any dirs)
							String path = selectedDirectory.substring(0, location);
							// cycle thru the strings and add the static dir to the driver jar file name
							for (int index = 0; index < items.length; index++) {
								String directory = items[index];
								// The items array is a snapshot taken before the loop; removing
								// and adding entries inside the loop does not change what is
								// iterated.
								if (!directory.equals(selectedDirectory)) {
									int location2 = directory.lastIndexOf(separator);
									String filename = directory;
									// An entry with no separator is kept whole as the file name,
									// e.g. "x.jar" with path "C:\lib" becomes "C:\lib\x.jar".
									if (location2 > -1 && location2 < directory.length() - 1) {
										filename = directory.substring(location2 + 1, directory.length());
									}
									String newdirectory = path + separator + filename;
									 jarFileList.remove(directory);
									 jarFileList.add(newdirectory);
								}
							}
						}						
					}
				}
			}
			updateButtons();
		}
	}

	/**
	 * Remove a selected jar file from the list.
	 */
	private void handleRemoveJar() {

		if (jarFileList.getSelectionCount() > 0) {
			String[] selected = jarFileList.getSelection();
			int selIndex = jarFileList.getSelectionIndex();
			for (int i = 0; i < selected.length; i++) {
				jarFileList.remove(selected[i]);
			}
			// After removal, the same index stays selected if it is still in range; otherwise the
			// entry just above it is selected.
			if (selIndex < jarFileList.getItemCount() && selIndex > -1) {
				jarFileList.setSelection(selIndex);
			}
			else {
				if (selIndex - 1 > -1) {
					selIndex--;
					if (jarFileList.getItem(selIndex) != null) {
						jarFileList.setSelection(selIndex);
					}
				}
				else {
					// Nothing is left to select, but updateButtons below sets enablement again
					// from the item count.
					editJarButton.setEnabled(false);
					removeJarButton.setEnabled(false);
				}
			}
			updateButtons();
		}
	}

	/**
	 * Remove all jar files from the list.
	 */
	private void handleRemoveAllJars() {
		jarFileList.removeAll();
		updateButtons();
	}
	
	/**
	 * Update enablement for all the buttons on this page.
	 */
	private void updateButtons() {
		
		if (jarFileList.getItemCount() > 0) {
			editJarButton.setEnabled(true);
			removeJarButton.setEnabled(true);
			removeAllJarsButton.setEnabled(true);
		}
		else {
			editJarButton.setEnabled(false);
			removeJarButton.setEnabled(false);
			removeAllJarsButton.setEnabled(false);
		}
	}
	
	/**
	 * Convert an array of strings to one string with the array value
	 * delimited by the driver path delimiter between each value.
	 * 
	 * @param items
	 * @return
	 */
	private String createJarListString(String[] items) {
		
		StringBuffer buffer = new StringBuffer();
		for (int index = 0; index < items.length; index++) {
			// A separator follows every non-null entry except the last, so a null last item leaves
			// a trailing delimiter.
			if (items[index] != null) {
				buffer.append(items[index]);
				if ((index + 1) < items.length) {
					buffer.append(IDriverMgmtConstants.PATH_DELIMITER);
				}
			}
		}
		return buffer.toString();
	}
	
	/**
	 * Saves the edited jar list into the driver's property set and
	 * re-registers the driver instance.
	 * 
	 * @see Dialog#okPressed()
	 */
	protected void okPressed() {
		
		IPropertySet propertySet = driver.getPropertySet();
		TemplateDescriptor descriptor = driver.getTemplate();
		String driverName = driver.getName();

		String jarListString = createJarListString(jarFileList.getItems());
		
		// A new property set gets the ID "DriverDefn." plus the driver name.
		String propIdPrefix = "DriverDefn."; //$NON-NLS-1$
		String propId = propIdPrefix + driverName;
		
		if (propertySet == null) {
			propertySet = new PropertySetImpl(propId, driverName);
		}

		((IPropertySet) propertySet).setName(driverName);
		
		Properties props = new Properties();
		
		// Save the jar list
		props.setProperty("jarList", jarListString); //$NON-NLS-1$

		
		IConfigurationElement[] templateprops = descriptor != null ? descriptor.getProperties() : null;
		if (templateprops != null && templateprops.length > 0) {
			for (int i = 0; i < templateprops.length; ++i) {
				IConfigurationElement prop = templateprops[i];
				String id = prop.getAttribute("id"); //$NON-NLS-1$
                // A value already stored in the driver's own properties takes precedence over the
                // template default.
                String value = ((IPropertySet)propertySet).getBaseProperties().getProperty(id);
                
                // fall back to the template value when no value has been set
                if (value == null) {
                	value = prop.getAttribute("value"); //$NON-NLS-1$
                	
                	// account for overrides of property values
                    OverrideTemplateDescriptor otds[] = OverrideTemplateDescriptor.getByDriverTemplate(descriptor.getId());
                    if (otds != null && otds.length > 0) {
                        // Only the first override descriptor for the template is consulted.
                        boolean removetemp = otds[0].getPropertyRemoveFlagFromID(id);
                        if (removetemp) {
                        	// the override removes this property, so skip it
                            continue;
                        }
                        String valuetemp = otds[0].getPropertyValueFromId(id);
                        // An empty override value is ignored and the template default stays.
                        if (valuetemp != null && valuetemp.length() > 0) {
                        	value = valuetemp;
                        }
                    }
                }
                props.setProperty(id, value);				
			}
		}
		// Put the template type back in
		if (descriptor != null) {
			props.setProperty("org.eclipse.datatools.connectivity.drivers.defnType", descriptor.getId()); //$NON-NLS-1$
		}
		((IPropertySet) propertySet).setBaseProperties(props);

		// The old instance is removed before the edited property set is registered again under the
		// same ID.
		DriverManager.getInstance().removeDriverInstance(((IPropertySet) propertySet).getID());
		System.gc();
		DriverManager.getInstance().addDriverInstance((IPropertySet) propertySet);
		super.okPressed();
	}

	/**
	 * Populate the jar file path list with original values.
	 */
	private void populateJarList() {

		TemplateDescriptor descriptor = driver.getTemplate();
		String[] jarListArray;
		// The template jar list fills the list first, but a present property set replaces it
		// entirely below.
		if (descriptor != null && descriptor.getJarList() != null && descriptor.getJarList().length() > 0) {
			jarListArray = parseJarListString(descriptor.getJarList());
			jarFileList.removeAll();
			for (int index = 0; index < jarListArray.length; index++) {
				jarFileList.add(jarListArray[index]);
			}
		}
		addJarButton.setEnabled(true);
		editJarButton.setEnabled(false);
		removeJarButton.setEnabled(false);
		removeAllJarsButton.setEnabled(false);

		IPropertySet propertySet = driver.getPropertySet();

		if (propertySet != null) {
			// If the property set has no "jarList" entry, an empty list is used.
			String jarList = ((IPropertySet) propertySet).getBaseProperties().getProperty("jarList", ""); //$NON-NLS-1$ //$NON-NLS-2$
			jarListArray = parseJarListString(jarList);
			jarFileList.removeAll();
			for (int index = 0; index < jarListArray.length; index++) {
				jarFileList.add(jarListArray[index]);
			}
			if (jarListArray.length > 0) {
				jarFileList.select(0);
				handleJarListSelection();
			}
			if (jarFileList.getItemCount() > 0) {
				removeAllJarsButton.setEnabled(true);
			}
		}
		else {
			// Without a property set, adding jars is disabled.
			addJarButton.setEnabled(false);
		}
	}

	/**
	 * Convert a string that is a jar file list to an array of jar file
	 * strings based on the delimiter.  If the driver path delimiter is not
	 * found, the comma delimiter is tried next.
	 * 
	 * @param jarListString
	 * @return
	 */
	private String[] parseJarListString(String jarListString) {
		String delimiter = IDriverMgmtConstants.PATH_DELIMITER;
		
		// if the driver path delimiter can't be found, try to find a comma.
		if (jarListString.indexOf(delimiter) == -1 && jarListString.indexOf(',') > -1) {
			delimiter = ","; //$NON-NLS-1$ 
		}
		
		// The tokenizer skips empty tokens, so adjacent delimiters do not produce blank entries.
		StringTokenizer tokenizer = new StringTokenizer(jarListString, delimiter);
		String tokens[] = new String[tokenizer.countTokens()];
		int index = 0;
		while (tokenizer.hasMoreTokens()) {
			tokens[index++] = tokenizer.nextToken();
		}

		return tokens;
	}
	
	/**
	 * @see org.eclipse.jface.dialogs.Dialog#setShellStyle(int)
	 */
	protected void setShellStyle(int newShellStyle) {
		// The resize flag is added on top of the style requested, so the dialog can always be
		// resized.
		super.setShellStyle(newShellStyle | SWT.RESIZE);
	}
}
