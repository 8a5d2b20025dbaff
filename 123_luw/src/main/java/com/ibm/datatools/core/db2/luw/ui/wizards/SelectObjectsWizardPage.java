/*
 * Builds the object-selection page of the DDL generation wizard. Options whose category id is
 * GENERATE_ELEMENTS become checkboxes split over two columns, with select-all, deselect-all and
 * restore-defaults buttons. When the full option set also holds a GENERATE_XMLSCHEMA option and
 * options named XMLSCHEMA_CONNECTION_NAME and XMLSCHEMA_DIRECTORY, the page adds a host combo
 * built from connected profiles and a directory field with a browse button, and these write into
 * those options. Checkbox changes and directory edits update their option, call the optional
 * listener with a null event, and recompute page completion. addButton fills m_Buttons and
 * m_Default together, so their indexes line up for restoring defaults.
 */
package com.ibm.datatools.core.db2.luw.ui.wizards;

import com.ibm.datatools.adm.ui.internal.editor.dialogs.DirectoryDialog;
import com.ibm.datatools.core.db2.luw.ui.properties.util.resources.ResourceLoader;

import java.net.InetAddress;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;
import java.util.StringTokenizer;
import java.util.Vector;

import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.ProfileManager;
import org.eclipse.datatools.connectivity.sqm.core.rte.EngineeringOption;
import org.eclipse.datatools.help.ContextProviderDelegate;
import org.eclipse.datatools.help.HelpUtil;
import org.eclipse.datatools.sqltools.ddlgen.internal.ui.FEUiPlugin;
import org.eclipse.datatools.sqltools.ddlgen.internal.ui.wizards.FEConfigurationData;
import org.eclipse.datatools.sqltools.ddlgen.internal.ui.wizards.FESelectObjectsWizardPage;
import org.eclipse.help.IContext;
import org.eclipse.help.IContextProvider;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.layout.RowLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.PlatformUI;

/**
 * Acts as its own modify listener for the directory field and as the help context provider
 * registered on the shell.
 */
public class SelectObjectsWizardPage extends FESelectObjectsWizardPage implements IContextProvider, ModifyListener {
	/**
	 * Texts for the XML schema controls, read once from the resource bundle when the class loads.
	 */
	private static final String XMLSCHEMA_DIRECTIONS = ResourceLoader.getResourceLoader().queryString("XMLSCHEMA_DIRECTIONS");
	private static final String XMLSCHEMA_HOST_NAME = ResourceLoader.getResourceLoader().queryString("XMLSCHEMA_HOST_NAME");
	private static final String XMLSCHEMA_DIRECTORY = ResourceLoader.getResourceLoader().queryString("XMLSCHEMA_DIRECTORY");
	private static final String XMLSCHEMA_BROWSE = ResourceLoader.getResourceLoader().queryString("XMLSCHEMA_BROWSE");
	private static final String XMLSCHEMA_BROWSE_DESC = ResourceLoader.getResourceLoader().queryString("XMLSCHEMA_BROWSE_DESC");
	
	private Combo serversCombo;
	private Text savePathText;
	private Button browseButton;
	/**
	 * Chooser opened by the browse button; updateServersCombo replaces it with one bound to the
	 * selected host's profile, or to no profile.
	 */
	private DirectoryDialog dirDialog;
	private String[] serverNames;
	/**
	 * Maps canonical host name to a connected profile; its keys become serverNames and the combo
	 * items in the same order, so combo index i names serverNames[i].
	 */
	private HashMap<String, IConnectionProfile> serversAndProfiles = null;
	
	/**
	 * Keeps the listener in the inherited eventListener, which the page calls with a null event
	 * after option changes.
	 */
	public SelectObjectsWizardPage(String pageName, FEConfigurationData configurationData, Listener selectionChangedListener) {
		this (pageName, configurationData);
		eventListener = selectionChangedListener;
	}
	
	public SelectObjectsWizardPage(String pageName, FEConfigurationData configurationData) {
		super (pageName, configurationData);
		this.configurationData = configurationData;
		setTitle(FE_SELECT_OBJECTS_PAGE_HEADER_TITLE);
		setDescription(FE_SELECT_OBJECTS_PAGE_HEADER_SUBTITLE);
	}

	public void createControl(Composite parent) {
		Composite composite = new Composite(parent, SWT.NONE);
		GridLayout layout = new GridLayout();
		
		layout.numColumns = 2;
		composite.setLayout(layout);
		composite.setLayoutData(new GridData(GridData.FILL_BOTH));
		
		PlatformUI.getWorkbench().getHelpSystem().setHelp(composite, "GENERATE_DDL_SELECT_OBJECTS_WIZARD_PAGE");	
		m_label = new Label(composite, SWT.NONE);
		
		GridData generateData = new GridData();
		generateData.horizontalSpan = 2;
		m_label.setLayoutData(generateData);
		m_label.setText(GENERATE_NO_MNEMONIC_LABEL_TEXT);

		Composite leftColumn = new Composite(composite, SWT.NONE);
		leftColumn.setLayout(new GridLayout());
		leftColumn.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));

		Composite rightColumn = new Composite(composite, SWT.NONE);
		rightColumn.setLayout(new GridLayout());
		rightColumn.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		int index = 0;

		EngineeringOption[] options = configurationData.getOptions();
		EngineeringOption[] defaultOptions = configurationData.getDefaultOptions();
		Vector filteredOptions = new Vector();
		EngineeringOption option;
		// Keeps only non-null options in the GENERATE_ELEMENTS category; the defaults are filtered
		// by the same rule so their positions line up with the options.
		for (index = 0; index < options.length; ++index) {
			option = (EngineeringOption)options[index];
			if (option == null) {
				continue;
			}
			String category = option.getCategory().getId();
			if (category.equals("GENERATE_ELEMENTS")) {
				filteredOptions.add(option);
			}
		}
		
		EngineeringOption defaultOption;
		Vector filteredDefaultOptions = new Vector();		
		for (index = 0; index < defaultOptions.length; ++index) {
			defaultOption = (EngineeringOption)defaultOptions[index];
			if (defaultOption == null) {
				continue;
			}
			String category = defaultOption.getCategory().getId();
			if (category.equals("GENERATE_ELEMENTS")) {
				filteredDefaultOptions.add(defaultOption);
			}
		}

		// With a single element option there is nothing to choose, so it is forced on; its
		// checkbox and the bulk buttons are disabled further down.
		if (filteredOptions.size() == 1) {
			((EngineeringOption)filteredOptions.get(0)).setBoolean(true);
		}
		EngineeringOption[] filteredOptionsArray = new EngineeringOption[filteredOptions.size()];
		filteredOptions.copyInto(filteredOptionsArray);
		// getOptions hands out this filtered set, while getAllOptions still returns every option.
		filteredConfigurationData = new FEConfigurationData(filteredOptionsArray);

		EngineeringOption[] filteredDefaultOptionsArray = new EngineeringOption[filteredDefaultOptions.size()];
		filteredDefaultOptions.copyInto(filteredDefaultOptionsArray);
		filteredDefaultConfigurationData = new FEConfigurationData(filteredDefaultOptionsArray);


	    // The left column gets the larger half: with 5 options ceil(5/2.0) = 3, so indexes 0-2 go
	    // left and 3-4 go right. Each option is paired with the default at the same index, so the
	    // default list must match the options in length and order.
	    for (index = 0; index < Math.ceil(filteredOptionsArray.length / 2.0); ++index) {
			addButton(leftColumn, filteredOptionsArray[index], filteredDefaultOptionsArray[index]);
	    }
	  
		for (int rightIndex = (int)Math.ceil(filteredOptionsArray.length / 2.0); rightIndex < filteredOptionsArray.length; ++rightIndex) {
			addButton(rightColumn, filteredOptionsArray[rightIndex], filteredDefaultOptionsArray[rightIndex]);
		}

        // Start buttons
		Composite buttonsComposite = new Composite(composite, SWT.NONE);
		layout = new GridLayout();
	    layout.numColumns = 2;
	    layout.marginHeight = 0;
	    layout.marginWidth = 2;
	    buttonsComposite.setLayout(layout);		
		
        generateData = new GridData(GridData.FILL_HORIZONTAL);
		generateData.horizontalSpan = 2;
		generateData.verticalSpan = 17;
		generateData.horizontalAlignment = GridData.BEGINNING;
		buttonsComposite.setLayoutData(generateData);
        
     
		Composite buttonRow = new Composite(buttonsComposite, SWT.NONE);
		RowLayout rowLayout = new RowLayout();
		rowLayout.pack = false;
		rowLayout.spacing = 5;
		buttonRow.setLayout(rowLayout);
		m_selectAll = new Button(buttonRow, SWT.NONE);
		m_selectAll.setText(SELECT_ALL);
		
		m_deselectAll = new Button(buttonRow, SWT.NONE);
		m_deselectAll.setText(DESELECT_ALL);
		
	    m_restoreDefaults = new Button(buttonRow, SWT.NONE);
	    m_restoreDefaults.setText(RESTORE_DEFAULTS);

		// Turns every option and checkbox on and enables the XML schema controls, then notifies
		// the listener and recomputes completion.
		m_selectAll.addSelectionListener(new SelectionListener() {
			public void widgetSelected(SelectionEvent e) {
				// select buttons and configUI
				Iterator it = m_Buttons.iterator();
				while (it.hasNext()) {
					Button button = (Button)it.next();
					((EngineeringOption)button.getData()).setBoolean(true);
					button.setSelection(true);
					if (((EngineeringOption)button.getData()).getId().equals("GENERATE_XMLSCHEMA")) {
						updateXMLControls(true);
					}
				}
                if (eventListener != null) {
                    eventListener.handleEvent(null);
                }
				setPageComplete(checkButtonSelection(m_Buttons));
			}

			public void widgetDefaultSelected(SelectionEvent e) {
			}
		});
		m_deselectAll.addSelectionListener(new SelectionListener() {
			public void widgetSelected(SelectionEvent e) {
				// set all buttons to false
				Iterator it = m_Buttons.iterator();
				while (it.hasNext()) {
					Button button = (Button)it.next();
					((EngineeringOption)button.getData()).setBoolean(false);
					button.setSelection(false);
					if (((EngineeringOption)button.getData()).getId().equals("GENERATE_XMLSCHEMA")) {
						updateXMLControls(false);
					}
				}
                if (eventListener != null) {
                    eventListener.handleEvent(null);
                }
				setPageComplete(checkButtonSelection(m_Buttons));
			}
			public void widgetDefaultSelected(SelectionEvent e) {
			}
		});
		// Counter i walks m_Default in step with m_Buttons, which addButton appended together.
		m_restoreDefaults.addSelectionListener(new SelectionListener() {
			public void widgetSelected(SelectionEvent e) {
				// set all buttons back to their default values
				int i = 0;
				Iterator it = m_Buttons.iterator();
				while (it.hasNext()) {
					Button button = (Button)it.next();
					((EngineeringOption)button.getData()).setBoolean(((Boolean)m_Default.get(i)).booleanValue());
					button.setSelection(((Boolean)m_Default.get(i)).booleanValue());
					if (((EngineeringOption)button.getData()).getId().equals("GENERATE_XMLSCHEMA")) {
						// This variant also empties the directory text, which through modifyText
						// resets the directory option to an empty string.
						updateXMLControls((((Boolean)m_Default.get(i)).booleanValue()),true);
					}
					i++;
				}	
                if (eventListener != null) {
                    eventListener.handleEvent(null);
                }
				setPageComplete(checkButtonSelection(m_Buttons));                
			}
			public void widgetDefaultSelected(SelectionEvent e) {
			}
		});

		//if the wizardpage only has one option - disable the select/deselect/restore defaults.
		if (m_Buttons.size() == 1) {
			Button b = (Button)m_Buttons.get(0);
			b.setEnabled(false);
			m_selectAll.setEnabled(false);
			m_deselectAll.setEnabled(false);
			m_restoreDefaults.setEnabled(false);
		}	

		// get the options that we need for XMLSchema
		EngineeringOption generateXMLSchemaOption = null;
		EngineeringOption xmlSchemaConnectionOption = null;
		EngineeringOption xmlSchemaDirectoryOption = null;
		// Scans the unfiltered options so settings outside GENERATE_ELEMENTS are found; the
		// generate option is matched by id, the other two by option name.
		for (EngineeringOption opt : options) {
			if (opt.getId().equals("GENERATE_XMLSCHEMA")) {
				generateXMLSchemaOption = opt;
			} else if (opt.getOptionName().equals("XMLSCHEMA_CONNECTION_NAME")) {
				xmlSchemaConnectionOption = opt;
			} else if (opt.getOptionName().equals("XMLSCHEMA_DIRECTORY")) {
				xmlSchemaDirectoryOption = opt;
			}
		}
		
		// Without all three options no XML controls are built and savePathText stays null; the
		// null checks on savePathText elsewhere rely on this.
		if (generateXMLSchemaOption == null || xmlSchemaConnectionOption == null || xmlSchemaDirectoryOption == null) {
			setPageComplete(true);
		} else {
			// add the new XMLSchema controls           
			Label instructionsLabel = new Label(composite, SWT.WRAP);
			instructionsLabel.setText(XMLSCHEMA_DIRECTIONS); 
			GridData dialogData = new GridData(); 
			dialogData.horizontalSpan = 2;
			instructionsLabel.setLayoutData(dialogData); 			
			
			// three columns: label, field and browse button, spanning all the way across
			Composite xmlComposite = new Composite(composite, SWT.NONE);
			GridLayout xmlLayout = new GridLayout();
			xmlLayout.numColumns = 3;
			xmlComposite.setLayout(xmlLayout);
			dialogData = new GridData(GridData.FILL_HORIZONTAL);
			dialogData.horizontalSpan = 2;
			xmlComposite.setLayoutData(dialogData);
			
			try {
				// Gives the browse button a chooser bound to no profile even when no host is
				// listed; a failure here is ignored.
				dirDialog = new DirectoryDialog(getShell(), (IConnectionProfile) null);
			} catch (Exception e) {}
			serverNames = getActiveServers();
			// The host row appears only if at least one connected profile with a usable URL was
			// found.
			boolean activeServersExist = !(serverNames == null || serverNames.length <= 0);
			if (activeServersExist) {
				Label serverLabel = new Label(xmlComposite, SWT.NULL); 					
				serverLabel.setText(XMLSCHEMA_HOST_NAME); 
				
				serversCombo = new Combo(xmlComposite, SWT.READ_ONLY);
				serversCombo.setItems(serverNames);
				serversCombo.addSelectionListener(new SelectionAdapter() {
					public void widgetSelected(SelectionEvent event) {
						updateServersCombo();			
					}
				});
				
				dialogData = new GridData(); 
				dialogData.horizontalSpan = 2;
				serversCombo.setLayoutData(dialogData);
				serversCombo.setData(xmlSchemaConnectionOption);
				// select() fires no selection event, so updateServersCombo is called directly to
				// store the first host's profile in the connection option.
				serversCombo.select(0);
				updateServersCombo();
			}			   
		    
		    // put the save to ui together
			Label savePathLabel = new Label(xmlComposite, SWT.NULL); 
			savePathLabel.setText(XMLSCHEMA_DIRECTORY); 
			savePathText = new Text(xmlComposite, SWT.BORDER);   

			GridData fillFormData = new GridData (GridData.FILL_HORIZONTAL);        

			savePathText.setLayoutData (fillFormData);
			// listen to changes so we can update the option and the page completion
			savePathText.addModifyListener(this);
			savePathText.setData(xmlSchemaDirectoryOption);				
			savePathText.addModifyListener(new ModifyListener() {
				public void modifyText(ModifyEvent e) {
				    if (eventListener != null) {
	                    eventListener.handleEvent(null);
	                }
				}				
			});			
			// Seeds the field from the option whose id is XMLSCHEMA_DIRECTORY; setText fires both
			// listeners already attached, so the option and completion update at once.
			for (int j = 0; j < options.length; j++) {
				if (options[j].getId().equals("XMLSCHEMA_DIRECTORY")) {
					savePathText.setText(options[j].getString());
					break;
				}
			}
			
		    browseButton = new Button(xmlComposite, SWT.NONE);
			browseButton.setText(XMLSCHEMA_BROWSE);
			browseButton.setToolTipText(XMLSCHEMA_BROWSE_DESC);
		     // open the directory dialog and take over the chosen path
			browseButton.addSelectionListener(new SelectionAdapter() {
				public void widgetSelected(SelectionEvent event) {
					try {
				      // A null result leaves the field unchanged; setting the text fires the
				      // modify listeners.
				      String path = dirDialog.open();
				      if (path != null) {
				    	  savePathText.setText(path);
				      }
				    } catch (Exception e) {}
				}
			});				
			
			// Computed after the field is seeded, so a selected XML schema option with an empty
			// directory leaves the page incomplete.
			setPageComplete(checkButtonSelection(m_Buttons));
		}
		setControl(composite);
		// Registers this page on the shell as the help context provider answered by getContext and
		// the related methods.
		getShell().setData(HelpUtil.CONTEXT_PROVIDER_KEY, this);
	}
	
	/**
	 * Stores the selected host's profile name in the connection option and rebuilds dirDialog for
	 * that profile; a host without a profile clears the option. With no selection the index is -1,
	 * the array access throws, and the catch leaves option and dialog untouched.
	 */
	private void updateServersCombo() {
		try {
			DirectoryDialog d = null;
			IConnectionProfile profile = serversAndProfiles.get(serverNames[serversCombo.getSelectionIndex()]);					
			if (profile == null) {
				((EngineeringOption)serversCombo.getData()).setString(null);
			    d = new DirectoryDialog(getShell(), (IConnectionProfile) null);
			} else {
				((EngineeringOption)serversCombo.getData()).setString(profile.getName());
				d = new DirectoryDialog(getShell(), profile);
			}
			dirDialog = d;
		} catch (Exception e) {}		
	}
	
	/**
	 * Only connected profiles count, keyed by canonical host; profiles on the same host overwrite
	 * each other, so each host appears once, backed by the last profile seen. Names come back in
	 * HashMap key order.
	 */
	private String[] getActiveServers() {
		serversAndProfiles = new HashMap<String, IConnectionProfile>();
		IConnectionProfile[] allProfiles = ProfileManager.getInstance().getProfiles(false);
		for (IConnectionProfile profile : allProfiles) {
			if (profile.getConnectionState() == IConnectionProfile.CONNECTED_STATE){
				String url = profile.getBaseProperties().getProperty("org.eclipse.datatools.connectivity.db.URL");
				// Skipped because getHostFromUrl reads the third colon-separated token and would
				// throw on fewer.
				if (url == null || new StringTokenizer(url, ":", false).countTokens() < 3) {
					continue;
				}
				String hostName = getCanonicalHostName(getHostFromUrl(url));
				serversAndProfiles.put(hostName, profile);
			}
		}
		Set<String> keys = serversAndProfiles.keySet();
		return keys.toArray(new String[keys.size()]);
	}
	
	/**
	 * Resolves to the fully qualified name so different spellings of one host share a key; any
	 * resolution failure returns the input unchanged.
	 */
	private String getCanonicalHostName(String hostname) {
		String canonical = hostname;
		try {
			InetAddress addr;
			// resolve localhost through the local machine's canonical name
			if (hostname.equalsIgnoreCase("localhost")) {
				addr = InetAddress.getByName(InetAddress.getLocalHost().getCanonicalHostName());
			} else {
				addr = InetAddress.getByName(hostname);
			}
			// to ensure fully qualified name, and to prevent duplicates
			canonical = addr.getCanonicalHostName();
			} catch (Exception e) {
		}
		return canonical;
	}
	
	public static String getHostFromUrl(String url) {
		String host = "";
		StringTokenizer st = new StringTokenizer(url, ":", false);
		st.nextToken();
		st.nextToken();
		host =  st.nextToken();
		if (host.startsWith("//")) {
			host = host.substring(2);
		}
		return host;
		}
	
	/**
	 * Appends default and checkbox in the same call so indexes in m_Default and m_Buttons match;
	 * the checkbox starts from the option's current value, not the default.
	 */
	protected void addButton(Composite composite, EngineeringOption option, EngineeringOption defaultOption) {
		m_Default.add(new Boolean(defaultOption.getBoolean()));

		Button button = new Button(composite, SWT.CHECK);
		m_Buttons.add(button);
		button.setText(option.getOptionName());
		button.setData(option);
		button.setSelection(option.getBoolean());
		button.addSelectionListener(new SelectionListener() {
			public void widgetSelected(SelectionEvent e) {
				((EngineeringOption)button.getData()).setBoolean(button.getSelection());
                 if (eventListener != null) {
                     eventListener.handleEvent(null);
                 }
				 // savePathText is null when the XML controls were never built, and then the
				 // toggle is skipped.
				 if (savePathText != null && ((EngineeringOption)button.getData()).getId().equals("GENERATE_XMLSCHEMA")) {
					 updateXMLControls(button.getSelection());
				 }			    
				 setPageComplete(checkButtonSelection(m_Buttons));
			}
			public void widgetDefaultSelected(SelectionEvent e) {
			}
		});
	}
	
	/**
	 * The combo exists only when active hosts were found, hence its null check.
	 */
	private void updateXMLControls(boolean selected) {
		if (serversCombo != null) {
			serversCombo.setEnabled(selected);
		}
		savePathText.setEnabled(selected);
		browseButton.setEnabled(selected);
	}
	
	/**
	 * Besides toggling the controls, empties the directory field, which fires modifyText and
	 * resets the directory option.
	 */
	private void updateXMLControls(boolean selected, boolean isRestoreDefault) {
		if (serversCombo != null) {
			serversCombo.setEnabled(selected);
		}
		savePathText.setText("");
		savePathText.setEnabled(selected);
		browseButton.setEnabled(selected);
	}
	
	/**
	 * True when at least one checkbox is selected and, if the XML schema checkbox is selected, the
	 * directory is non-empty. It walks m_Buttons and also syncs the XML controls' enabled state
	 * with that checkbox. Example: only XML schema checked with an empty path gives optionSelected
	 * true, xmlControlsComplete false, so false.
	 */
	private boolean checkButtonSelection(Vector buttons) {
		boolean xmlControlsComplete = true;
		boolean optionSelected = false;
		Iterator it = m_Buttons.iterator();
		while (it.hasNext()) {
			Button button = (Button)it.next();
			// if we have any buttons selected, ok enable the next, finish buttons
			if (button.getSelection() && !optionSelected) {
				optionSelected = true;
			}
			// if the XMLSchema option is selected, the page is only complete with a directory
 			if (savePathText != null && ((EngineeringOption)button.getData()).getId().equals("GENERATE_XMLSCHEMA")) {
 				if (button.getSelection()) {
 					xmlControlsComplete = checkXMLValues();
 				}
 				updateXMLControls(button.getSelection());
 			}
		}
		if (optionSelected && xmlControlsComplete) {
			return true;
		} else {
			return false;
		}
	}

	
	/**
	 * Next is allowed exactly when the page is complete.
	 */
	public boolean canFlipToNextPage() {
	    return isPageComplete();
	}
	
	/**
	 * Returns only the GENERATE_ELEMENTS options built in createControl.
	 */
	public FEConfigurationData getOptions() {
	    return filteredConfigurationData;
	}
	
	/**
	 * Returns the full set passed to the constructor, including the XML schema connection and
	 * directory options.
	 */
	public FEConfigurationData getAllOptions() {
	    return configurationData;
	}
	
	
	/**
	 * Resolves help contexts against the symbolic name of the DDL generation UI plugin bundle.
	 */
	private ContextProviderDelegate contextProviderDelegate = new ContextProviderDelegate(FEUiPlugin
			   .getDefault().getBundle().getSymbolicName());
	public IContext getContext(Object target) {
		return this.contextProviderDelegate.getContext(target);
	}
	public int getContextChangeMask() {
		return this.contextProviderDelegate.getContextChangeMask();
	}
	public String getSearchExpression(Object target) {
		return this.contextProviderDelegate.getSearchExpression(target);
	}

	/**
	 * Reacts only to the directory field: copies its text into the directory option and sets
	 * completion from the path alone; a later checkbox change recomputes the full rule.
	 */
	public void modifyText(ModifyEvent e) {
		Object w = e.widget;
		Text t = null;
		if (w instanceof Text) {
			t = (Text)w;
		}
		if (t != null && t.equals(savePathText)) {
			((EngineeringOption)savePathText.getData()).setString(savePathText.getText());
			setPageComplete(checkXMLValues());
		}
		
	}
	
	/**
	 * Complete only when the directory text is non-empty.
	 */
	private boolean checkXMLValues() {
		boolean xmlControlsComplete = true;
		String val = savePathText.getText();
		if (val == null | val.length() <= 0) {
				xmlControlsComplete = false;
		}		
		return xmlControlsComplete;
	}	
}
