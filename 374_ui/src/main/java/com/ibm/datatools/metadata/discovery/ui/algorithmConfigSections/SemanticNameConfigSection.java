/*
 * Builds and runs the configuration panel for a name-matching algorithm: a rejection-threshold
 * text field and a checkbox table of thesauri, which are saved either to the algorithm descriptor
 * or to a preference store. createControl must run first, because it sets the parent, descriptor,
 * viewer and text field that every load and save method reads. The table's rows come from the .ndm
 * glossary files found in the active editor's project and from the two built-in thesauri. Which
 * rows start checked is decided from the stored thesaurus option code, from names listed in the
 * project's ".references" property file, or from a saved manual list. Listeners registered here
 * receive a warning whenever a selected row holds no synonyms.
 */
package com.ibm.datatools.metadata.discovery.ui.algorithmConfigSections;

import com.ibm.datatools.metadata.discovery.DiscoveryException;
import com.ibm.datatools.metadata.discovery.DiscoveryPlugin;
import com.ibm.datatools.metadata.discovery.DiscoveryResources;
import com.ibm.datatools.metadata.discovery.algorithms.semanticname.SemanticNameMetricConfig;
import com.ibm.datatools.metadata.discovery.thesaurus.ThesaurusHelper;
import com.ibm.datatools.metadata.discovery.thesaurus.ThesaurusInterface;
import com.ibm.datatools.metadata.discovery.ui.DiscoveryUIPlugin;
import com.ibm.datatools.metadata.discovery.ui.DiscoveryUIResources;
import com.ibm.datatools.metadata.discovery.ui.registry.AlgorithmUiDescriptor;
import com.ibm.datatools.metadata.discovery.ui.wizards.DoubleVerifyListener;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IFolder;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.QualifiedName;
import org.eclipse.emf.ecore.resource.impl.URIConverterImpl.WorkbenchHelper;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.viewers.CheckboxTableViewer;
import org.eclipse.jface.viewers.ILabelProvider;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.TabFolder;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.part.FileEditorInput;

/*
 * Thesaurus option codes: 0 none selected, 1 WordNet only, 2 SureWord only,
 * 3 SureWord and WordNet, 4 chosen manually.
 */
public class SemanticNameConfigSection implements AlgorithmConfigSection {
	/**
	 * Set in createControl and read by every load and save method, so none of them may run before
	 * createControl.
	 */
	private AlgorithmUiDescriptor fAlgorithmUiDescriptor;
	private Text fTxtRejectionThreshold;
	/**
	 * Holds the current synonym warning, or null when there is none; it is passed to listeners as
	 * the old value of the property change.
	 */
	private String fWarningMessage = null;
	private CheckboxTableViewer fCheckBoxTableViewer;
    private Composite fParent;
    /**
     * True when the section's great-grandparent widget is a TabFolder; this turns off glossary
     * loading, the selection warning and the initial check marks.
     */
    private boolean fInvokedFromPreferencePage;
    /**
     * Static cache of ".references" properties keyed by project name and shared by all instances;
     * createControl clears it so the file is read again.
     */
    private static HashMap myProjProperties = null;
    private static final String REFERENCE_INFO = ".references"; //$NON-NLS-1$
	/**
	 * The key's toString() form is the property name looked up in the ".references" file.
	 */
	public static final QualifiedName GLOSSARY_REFERENCES_KEY = new QualifiedName(
			"com.ibm.datatools.naming.ui.properties", //$NON-NLS-1$
			"glossary_references_key"); //$NON-NLS-1$    


	/**
	 * The selection listener in createControl fires "ConfigurationMessageChanged" through this
	 * support object.
	 */
	protected PropertyChangeSupport fThesaurusSelectionPropertyChanged = new PropertyChangeSupport(this);	
	
	public void addPropertyChangeListener(PropertyChangeListener listener) {	
		fThesaurusSelectionPropertyChanged.addPropertyChangeListener(listener);
	}
	public void removePropertyChangeListener(PropertyChangeListener listener) {	
		fThesaurusSelectionPropertyChanged.removePropertyChangeListener(listener);
	}		    			


	/**
	 * Restores the preference store's default threshold and default option code, then checks each
	 * table row as that code directs. For example, code 3 checks both built-in rows, and code 1
	 * checks only "WordNet 2.1". Every other row, glossary rows included, is unchecked. The table
	 * input must be the ArrayList set in createControl.
	 */
	public void loadAndShowDefaultValuesFromPreferenceStore() {
		IPreferenceStore prefStore = fAlgorithmUiDescriptor.getAlgorithmDescriptor().getAlgorithmPreferenceInitializer()
				.getPreferenceStore();

		String rejectionThresholdDefaultValue = prefStore.getDefaultString(fAlgorithmUiDescriptor.getAlgorithmDescriptor().getAlgorithmPreferenceInitializer().getRejectionThresholdString());
		fTxtRejectionThreshold.setText(rejectionThresholdDefaultValue);
		
		int thesaurusOption = prefStore.getDefaultInt(fAlgorithmUiDescriptor.getAlgorithmDescriptor().getAlgorithmPreferenceInitializer().getThesaurusOptionString());
        
		// Determine which thesaurus is to be checked by default on the table.
		ArrayList checkBoxTableInputList = (ArrayList)fCheckBoxTableViewer.getInput();
		for (Iterator iterator = checkBoxTableInputList.iterator(); iterator.hasNext();) {
			ThesaurusInterface checkBoxIBMThesaurusInterface = (ThesaurusInterface) iterator.next();
			if (
					(checkBoxIBMThesaurusInterface.getThesaurusName().equalsIgnoreCase("SureWord")  && (thesaurusOption == 2 || thesaurusOption == 3)  )  //$NON-NLS-1$
			    ) {
				fCheckBoxTableViewer.setChecked(checkBoxIBMThesaurusInterface, true);
			 }
			else if (
					(checkBoxIBMThesaurusInterface.getThesaurusName().equalsIgnoreCase("WordNet 2.1")  && (thesaurusOption == 1 || thesaurusOption == 3)  )  //$NON-NLS-1$
					) {
				fCheckBoxTableViewer.setChecked(checkBoxIBMThesaurusInterface, true);
			}
			else {
				fCheckBoxTableViewer.setChecked(checkBoxIBMThesaurusInterface, false);
			}					
		}    
	}    
	
	/**
	 * Returns true for any OS name that lacks "Windows", so every non-Windows system counts as
	 * Unix here.
	 */
	public static boolean isUnix() {
		String osName = System.getProperty("os.name"); //$NON-NLS-1$
		if ( osName.indexOf("Windows") == -1) { //$NON-NLS-1$
			return true;
		}
		else {
		   return false;
		}
	}	         			

	/**
	 * Parsing with new Double throws NumberFormatException if the text is empty or not a number.
	 * The checked rows are copied into a new list, and the option code is always set to 4
	 * (manual), so the next createControl restores exactly these rows.
	 */
	public void saveAlgorithmConfigInAlgorithmDescriptor() {
		// Save the rejection threshold
		Double rejectionThreshold = new Double(fTxtRejectionThreshold.getText());
		fAlgorithmUiDescriptor.getAlgorithmDescriptor().setRejectionThreshold(rejectionThreshold);

		// Save the thesaurus list from the Checkbox Table viewer
		Object[] checkedElements = fCheckBoxTableViewer.getCheckedElements();
		ArrayList checkedElementsList = new ArrayList(Arrays.asList(checkedElements));
		fAlgorithmUiDescriptor.getAlgorithmDescriptor().setIBMThesaurusList(checkedElementsList);
		fAlgorithmUiDescriptor.getAlgorithmDescriptor().setThesaurusOption(4);


	}

	/**
	 * Encodes the checked rows as an option code and stores it with the threshold. Glossary rows
	 * are ignored, and names are compared case-sensitively here. For example, checking WordNet
	 * then SureWord moves the code 0→1→3, SureWord alone gives 2, and no built-in row gives 0.
	 */
	public void saveAlgorithmConfigInPreferenceStore() {
		IPreferenceStore prefStore = fAlgorithmUiDescriptor.getAlgorithmDescriptor().getAlgorithmPreferenceInitializer()
				.getPreferenceStore();
		// Save the rejection threshold in the preference store
		Double rejectionThreshold = new Double(fTxtRejectionThreshold.getText());
		prefStore.setValue(fAlgorithmUiDescriptor.getAlgorithmDescriptor().getAlgorithmPreferenceInitializer().getRejectionThresholdString(), rejectionThreshold.doubleValue());
		
		// Handle saving the thesaurus option derived from the checked thesauri
		int thesaurusOption = 0;
		
		Object[] checkedElements = fCheckBoxTableViewer.getCheckedElements();
		ArrayList checkedElementsList = new ArrayList(Arrays.asList(checkedElements));
        Iterator iter = checkedElementsList.iterator();
		while (iter.hasNext()) {
			ThesaurusInterface ibmThesaurus = (ThesaurusInterface)iter.next();
			if (ibmThesaurus.getThesaurusName().equals("SureWord")) { //$NON-NLS-1$
				// A SureWord row seen after WordNet (code 1) makes 3; otherwise 2. The WordNet
				// branch below mirrors this, so the result does not depend on order.
				if (thesaurusOption == 1)
					thesaurusOption = 3;
				else
				    thesaurusOption = 2;
			}    
			else if (ibmThesaurus.getThesaurusName().equals("WordNet 2.1")) { //$NON-NLS-1$
				if (thesaurusOption == 2)
					thesaurusOption = 3;
				else
				    thesaurusOption = 1;
			}    
		}  
		
		prefStore.setValue(fAlgorithmUiDescriptor.getAlgorithmDescriptor().getAlgorithmPreferenceInitializer().getThesaurusOptionString(), thesaurusOption);	
	}

	public Composite getParent() {
		return fParent;
	}

	/**
	 * Builds a two-column group holding a threshold label and text field, then a thesaurus label
	 * and the checkbox table. After filling the table it sets the initial checks, unless it runs
	 * on the preference page. The group is returned to the caller.
	 */
	public Control createControl(Composite parent, AlgorithmUiDescriptor algorithmUiDescriptor) {
		fParent = parent;
		fAlgorithmUiDescriptor = algorithmUiDescriptor;
		 // Walks three parents up, so the parent must be nested at least that deep. This flag must
		 // be set before getIBMThesauri runs, because it decides whether glossary files are read.
		 this.fInvokedFromPreferencePage = ( (fParent.getParent().getParent().getParent()) instanceof TabFolder);
		Group grpConfigSection = new Group(parent, SWT.NONE);
		GridLayout gl = new GridLayout(2,false);
		grpConfigSection.setLayout(gl);
		grpConfigSection.setLayoutData(new GridData(GridData.FILL_HORIZONTAL | GridData.FILL_VERTICAL));

		Label lblRejectionThreshold = new Label (grpConfigSection, SWT.NONE);
		GridData gd = new GridData();
		lblRejectionThreshold.setLayoutData(gd);
		fTxtRejectionThreshold = new Text(grpConfigSection, SWT.BORDER);
		gd = new GridData();
		gd.widthHint = 50;
		fTxtRejectionThreshold.setLayoutData(gd);

		
		Label lblThesaurusOption = new Label (grpConfigSection, SWT.NONE);
		lblThesaurusOption.setLayoutData(new GridData(GridData.HORIZONTAL_ALIGN_BEGINNING));
		
	    
        fCheckBoxTableViewer = CheckboxTableViewer
        .newCheckList(grpConfigSection, SWT.BORDER);
        // setSize has no lasting effect here, because the GridData set below governs the control's
        // size under the GridLayout.
        fCheckBoxTableViewer.getControl().setSize(50, 50);
 
        GridData gridData = new GridData(GridData.FILL_HORIZONTAL | GridData.FILL_VERTICAL);
        fCheckBoxTableViewer.getControl().setLayoutData(gridData);
        
        // The content provider expects a List input, and the label provider shows file paths or
        // thesaurus names.
        fCheckBoxTableViewer.setContentProvider(new NdmFileContentProvider());
        fCheckBoxTableViewer.setLabelProvider(new NdmFileLabelProvider());
        
        //      Determine which thesaurus is to be checked by default on the table
        int thesaurusOption = algorithmUiDescriptor.getAlgorithmDescriptor().getThesaurusOption();
        
        // The returned list becomes the viewer input, and later code casts getInput() back to
        // ArrayList, so the input must stay an ArrayList.
        ArrayList allThesauriToBeShownInList = getIBMThesauri();
        fCheckBoxTableViewer.setInput(allThesauriToBeShownInList);
        
        // If there are any leaf thesauri that do not contain synonyms, then grey them out so that 
        // the user cannot select them.
        for (Iterator iter = allThesauriToBeShownInList.iterator(); iter.hasNext();) {
			ThesaurusInterface ibmThesaurus = (ThesaurusInterface) iter.next();
			
			if (!ibmThesaurus.containsSynonyms()) {
				fCheckBoxTableViewer.setGrayed(ibmThesaurus,true);
			}
			
		}       
        
        // The selection warning and all initial check marks apply only outside the preference
        // page; there, the table starts with nothing checked.
        if (!fInvokedFromPreferencePage) {
            // Place a selection listener on the checkboxTableViewer so that if the selected object does
            // not contain any synonyms, then we display a warning message to the user
    		fCheckBoxTableViewer.addSelectionChangedListener(new ISelectionChangedListener() {
    			public void selectionChanged(SelectionChangedEvent event) {
   		            // Selection (the highlighted row) is separate from the check state, so
   		            // clicking a row can raise the warning without checking it.
   		            StructuredSelection structuredSelection = (StructuredSelection) fCheckBoxTableViewer.getSelection();
    		          
    		        Object selectedObject = structuredSelection.getFirstElement();
    		        if (selectedObject instanceof ThesaurusInterface) {
   		            	ThesaurusInterface ibmThesaurusInterface = (ThesaurusInterface) selectedObject;
   				
		            	if (!ibmThesaurusInterface.containsSynonyms()) {
		            		fWarningMessage = DiscoveryUIResources.WARNING_MSG_NO_SYNONYMS;
		            	}    
		            	else {
		            		fWarningMessage = null;
		            	}    
    		        }					     
    				
					
					// fire the message to be displayed.
        			fThesaurusSelectionPropertyChanged.firePropertyChange("ConfigurationMessageChanged", fWarningMessage, null); //$NON-NLS-1$
   			        }
                });    
    		
    		
    		
    	    // Any code other than 4 derives the check marks from the project's ".references" file
    	    // plus the code. Code 4 restores the rows saved by
    	    // saveAlgorithmConfigInAlgorithmDescriptor.
    	    if (thesaurusOption != 4) {
    	        // Determine which semantic thesaurus is checked in the property file and populate the table 
    	        // with check marks.
    	        IProject project = ((FileEditorInput) PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage()
                .getActiveEditor().getEditorInput()).getFile().getProject();
    	        
    	        // Referenced .ndm files are saved in a property file
    	        myProjProperties = null;
    	        // If the file lacks the key, getProperty returns null, and the parser then yields
    	        // an empty list.
    	        String ndmFilesAssociatedToProject = getProjProperty(project).getProperty(GLOSSARY_REFERENCES_KEY.toString());

    	        ArrayList ndmFilesAssociatedToProjectList = createNdmFileNamesFromPropertiesString(ndmFilesAssociatedToProject);
    	        
    	        ArrayList checkBoxTableInputList = (ArrayList)fCheckBoxTableViewer.getInput();
    	        for (Iterator iterator = checkBoxTableInputList.iterator(); iterator.hasNext();) {
    				ThesaurusInterface checkBoxIBMThesaurusInterface = (ThesaurusInterface) iterator.next();

    	    		// Each table row is tested against the referenced names, and the search stops at
    	    		// the first name that matches, leaving that row checked. Otherwise a row stays
    	    		// checked only if its SureWord or WordNet
    	    		// code applies. With an empty list, no row is touched at all.
    	    		for (Iterator iter = ndmFilesAssociatedToProjectList.iterator(); iter.hasNext();) {
    	    			String ndmFileName = (String) iter.next();
    	    			String thesaurusFileName = checkBoxIBMThesaurusInterface.getThesaurusName();

    	    			// Names are compared without regard to case, so a referenced "SureWord"
    	    			// also matches the "sureword" row.
    	    			if (thesaurusFileName.equalsIgnoreCase(ndmFileName)) {
    	    				fCheckBoxTableViewer.setChecked(checkBoxIBMThesaurusInterface, true);
    	    				break;
    	    			}    	    
    	    			 else if (
    	    			    	    (checkBoxIBMThesaurusInterface.getThesaurusName().equalsIgnoreCase("SureWord")  && (thesaurusOption == 2 || thesaurusOption == 3)  )  //$NON-NLS-1$
    	    					    ) {
    	    						fCheckBoxTableViewer.setChecked(checkBoxIBMThesaurusInterface, true);
    	    					 }
    	    					else if (
    	    							(checkBoxIBMThesaurusInterface.getThesaurusName().equalsIgnoreCase("WordNet 2.1")  && (thesaurusOption == 1 || thesaurusOption == 3)  )  //$NON-NLS-1$
    	    							) {
    	    						fCheckBoxTableViewer.setChecked(checkBoxIBMThesaurusInterface, true);
    	    					}
    	    					else {
    	    						// A row can be unchecked here for one referenced name and then
    	    						// checked by a later name that matches it.
    	    						fCheckBoxTableViewer.setChecked(checkBoxIBMThesaurusInterface, false);
    	    					}					
    	    		}    
    			}
    	    }   
       else {
			// get the selected thesaurus from the fAlgorithmDescriptor
			// The user has chosen the option to select a thesaurus manually.
			ArrayList algorithmDescriptorThesaurusList = algorithmUiDescriptor.getAlgorithmDescriptor().getIBMThesaurusList();
		    
			ArrayList checkBoxTableInputList = (ArrayList)fCheckBoxTableViewer.getInput();
			
			// A null saved list leaves every row unchecked. This branch only adds checks; it never
			// clears any.
			if (algorithmDescriptorThesaurusList != null) {
    	        for (Iterator iter = algorithmDescriptorThesaurusList.iterator(); iter.hasNext();) {
    	        	ThesaurusInterface ibmThesaurusInterface = (ThesaurusInterface) iter.next();
                    // Now check the existing selections
    				for (Iterator iterator = checkBoxTableInputList.iterator(); iterator.hasNext();) {
    					ThesaurusInterface checkBoxIBMThesaurusInterface = (ThesaurusInterface) iterator.next();
    					
    					// Rows are matched by name without regard to case, not by identity, so a
    					// saved thesaurus object matches the new row of the same name.
    					if (ibmThesaurusInterface.getThesaurusName().equalsIgnoreCase(checkBoxIBMThesaurusInterface.getThesaurusName()) ) {
    						fCheckBoxTableViewer.setChecked(checkBoxIBMThesaurusInterface, true);
    					}    
    				}    
    			}    
			}
		

	    }     
	 }  // end if !fInvokedFromPreferencePage
    
        // Replaces the GridData set earlier with an equal fill layout.
        gd = new GridData(GridData.FILL_HORIZONTAL
                | GridData.FILL_VERTICAL);
        fCheckBoxTableViewer.getControl().setLayoutData(gd);			

		grpConfigSection.setText(algorithmUiDescriptor.getAlgorithmConfigurationSectionTitle());
		lblThesaurusOption.setText(DiscoveryUIResources.LBL_SEMANTIC_NAME_THESAURUS_OPTION);
		lblRejectionThreshold.setText(DiscoveryUIResources.LBL_REJECTION_THRESHOLD);
		// The threshold text is set before the DoubleVerifyListener is added, so this initial
		// value is not checked by the listener.
		fTxtRejectionThreshold.setText(String.valueOf(algorithmUiDescriptor.getAlgorithmDescriptor().getRejectionThreshold()));
		fTxtRejectionThreshold.addVerifyListener(new DoubleVerifyListener());
		
		return grpConfigSection;
	}
	/**
	 * Splits on ';' and adds only names that are followed by a separator. For example,
	 * "a.ndm;b.ndm;" yields [a.ndm, b.ndm], while "a.ndm;b.ndm" yields [a.ndm]. Null or text
	 * without ';' gives an empty list.
	 */
	private ArrayList createNdmFileNamesFromPropertiesString(String ndmFileNamesString) {
		ArrayList ndmFileNames = new ArrayList();

		if (ndmFileNamesString == null) {
			return ndmFileNames;
		}    

		//Parse the .ndm file names.  They should be separated by ';'
		
		int lastCharacterPosition = ndmFileNamesString.indexOf(";"); //$NON-NLS-1$
		while (lastCharacterPosition != -1) {
			String ndmFileName = ndmFileNamesString.substring(0, lastCharacterPosition);
			ndmFileNamesString = ndmFileNamesString.substring(lastCharacterPosition + 1);
			ndmFileNames.add(ndmFileName);
			lastCharacterPosition = ndmFileNamesString.indexOf(";"); //$NON-NLS-1$			
		}    
		
		return ndmFileNames;
	}	
	
	/**
	 * Outside the preference page, glossary thesauri built from the project's .ndm files come
	 * first, followed by SureWord and then WordNet when each is found and loads as non-null.
	 */
	private ArrayList getIBMThesauri() {
		ArrayList ibmThesauri = new ArrayList();
		
		if (!fInvokedFromPreferencePage) {
		   ArrayList ndmFiles = getNdmFilesForProject();
		
		   ThesaurusHelper thesaurusHelpper = new ThesaurusHelper();
		   ibmThesauri.addAll(thesaurusHelpper.createGlossaryThesaurusListFromNdmFileList(ndmFiles));
		}    
        boolean foundWordnetThesaurus = false;
        boolean foundSureWordThesaurus = false;
	    
		// If loading SureWord throws, the WordNet check is skipped, and the list holds only what
		// was added before the exception.
		try {
			foundSureWordThesaurus = SemanticNameMetricConfig.foundSurewordThesaurus();
			if (foundSureWordThesaurus) {
				ThesaurusInterface ibmThesaurus = SemanticNameMetricConfig.loadSurewordThesaurus();
				if (ibmThesaurus != null)
				    ibmThesauri.add(ibmThesaurus);
			}
				
			foundWordnetThesaurus = SemanticNameMetricConfig.foundWordnetThesaurus();
			if (foundWordnetThesaurus) {
				ThesaurusInterface ibmThesaurus = SemanticNameMetricConfig.loadWordnetThesaurus();
				if (ibmThesaurus != null)
			        ibmThesauri.add(ibmThesaurus);
				}	
		} 
		catch (DiscoveryException de) {
			// The exception is logged rather than rethrown, so the table still opens with the
			// thesauri gathered so far.
			DiscoveryPlugin.getDefault().traceAndLog(de.getMessage());
			if (de.getKey().equalsIgnoreCase(DiscoveryResources.DiscoveryException_THESAURUS_EXCEPTION)) {
			    DiscoveryPlugin.getDefault().traceAndLog(de.getWrappedException().getMessage());  //TODO: Can this be shown to the user?
			}   
		}

		return ibmThesauri;	
	}
	
	/**
	 * Collects .ndm files in the project root directly and in folders through recursion. The
	 * extension test ignores case, so "X.NDM" is included. Files with no extension are skipped by
	 * the null check.
	 */
	private ArrayList getNdmFilesForProject() {
		ArrayList ndmFiles = new ArrayList();
		
		IProject project = ((FileEditorInput) PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage()
		.getActiveEditor().getEditorInput()).getFile().getProject();
		
		try {
		    IResource[] containedResources = project.members();
		    for (int i = 0; i < containedResources.length; i++) {
		    	IResource resource = containedResources[i];
		    	if (resource instanceof IFolder) {
		    		IFolder iFolder = (IFolder) resource;
		 		
		    		ndmFiles.addAll(getNdmFilesForFolder(iFolder));		 			
		    	}
		    	else if (resource instanceof IFile) {
		        	IFile iFile = (IFile) resource;
		        	
		        	if ( (iFile.getFileExtension() != null) && iFile.getFileExtension().equalsIgnoreCase("ndm")) { //$NON-NLS-1$
		        	    ndmFiles.add(iFile);	  		        		
		        	}    			
		    	}    
			}

		}   
	    catch (CoreException ce) {
	    	// On failure, the files collected before the error are still returned.
	    	DiscoveryUIPlugin.getDefault().log("Internal Error: There was a problem gathering the ndm file names for the current project: ",ce); //$NON-NLS-1$
	    }		
	    
	    return ndmFiles;
	}	
	
	/***************************************************************************
	 * 
	 * getNdmFilesForFolder
	 * 
	 * called by getNdmFilesForProject and recursively for sub-folders
	 * 
	 * @return ArrayList The list of ndm files contained in the specified folder
	 *         and sub-folders
	 * 
	 **************************************************************************/
	
	private ArrayList getNdmFilesForFolder(IFolder folder) {
		// Each folder catches its own CoreException, so a failing subfolder adds nothing while its
		// sibling folders are still scanned.
		ArrayList ndmFiles = new ArrayList();
		try {
		    IResource[] containedResources = folder.members();
		    for (int i = 0; i < containedResources.length; i++) {
		    	IResource resource = containedResources[i];
		    	if (resource instanceof IFolder) {
		    		IFolder iFolder = (IFolder) resource;
		    		ndmFiles.addAll(getNdmFilesForFolder(iFolder));		 			
		    	}
		    	else if (resource instanceof IFile) {
		        	IFile iFile = (IFile) resource;
		        	if ( (iFile.getFileExtension() != null) && iFile.getFileExtension().equalsIgnoreCase("ndm")) {  //$NON-NLS-1$
		        	    ndmFiles.add(iFile);		  		        		
		        	}    			
		    	}    
			}

		}   
	    catch (CoreException ce) {
	    	DiscoveryUIPlugin.getDefault().log(new StringBuffer("Internal Error: There was a problem gathering the ndm file names for the folder ").append(folder.getName()).append(" : ").toString(),ce); //$NON-NLS-1$  //$NON-NLS-2$
	    }		
	    
	    return ndmFiles;
	}		
	
	
	/**
	 * NdmFileLabelProvider
	 * 
	 * LabelProvider for the ndm files and thesauri shown in the table
	 */
	
	public class NdmFileLabelProvider extends LabelProvider implements
			ILabelProvider {
		
		/**
		 * IFile elements show their full workspace path in OS form, thesauri show their name, and
		 * any other element shows an empty string.
		 */
		public String getText(Object element) {
			String fileName = new String();
			if (element instanceof IFile) {
				IFile ndmFile = (IFile) element;
				fileName = ndmFile.getFullPath().toOSString();
			}
			else if (element instanceof ThesaurusInterface) {
				ThesaurusInterface ibmThesaurus = (ThesaurusInterface) element;
				fileName = ibmThesaurus.getThesaurusName();
			}
			return fileName;
		}
	}
	
	public class NdmFileContentProvider implements IStructuredContentProvider {

		public Object[] getElements(Object inputElement) {
			// The viewer input must be a List, and its elements become the table rows in list
			// order.
			return ((List)inputElement).toArray();
		}
		
		public void dispose() {
		}
		
		public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
		}
	}
	
	 /**
	  * Returns the project's ".references" properties from the static cache, loading and caching
	  * them on a miss. A null project gives null. Because a missing file loads as an empty
	  * Properties, that empty object is also cached.
	  */
	 public static Properties getProjProperty( IProject aProj ){
         Properties p = null;
         if ( aProj != null ){
             p = (Properties)getProjPropertyHashMap().get( aProj.getName() );
             if ( p == null ){
                 p = loadProjProperty( aProj );
                 if( p != null ){
                     setProjProperty( aProj, p );
                 }
             }
        }  
         return p;
   }

    private static HashMap getProjPropertyHashMap() {
        if ( myProjProperties == null ){
            myProjProperties = new HashMap();
        }
        return myProjProperties;
    }
   
    /**
     * Checks that the file exists on the file system under the project location, then reads it
     * through the workspace-relative platform resource path. An IOException is swallowed, and
     * whatever was loaded is returned.
     */
    private static Properties loadProjProperty(IProject aProj) {
        Properties aProperties = new Properties();
        InputStream input = null;
        try {
            File f = getProjInfoFile(aProj);
            if (f.exists()) {
                // READ THE PROPERTY INFORMATION
                input = WorkbenchHelper.createPlatformResourceInputStream(getProjInfoFileName(aProj));
                aProperties.load(input);
                // getProjProperty caches the result again by the same name, so this put only
                // matters to callers that come here directly.
                getProjPropertyHashMap().put(aProj.getName(), aProperties);
            }
        } catch (IOException e) {
        } finally {
            if ( input != null ){
                try {
                    input.close();
                } catch (IOException e) {
                }
            }
        }

        return aProperties;
    }
   
    private static File getProjInfoFile( IProject aProj ){
        StringBuffer sb = new StringBuffer();
        // For a project located at /ws/p, this gives /ws/p, then the separator, then
        // ".references".
        sb.append( aProj.getLocation().toOSString() ).append( File.separator ).append( REFERENCE_INFO );
        return ( new  File( sb.toString()));
    }
   
    /**
     * Gives a workspace-relative path such as p, then the separator, then ".references", which is
     * passed to the platform resource stream rather than used as a file-system path.
     */
    private static String getProjInfoFileName( IProject aProj ){
        return new StringBuffer().append(aProj.getName())
                .append(File.separator).append(REFERENCE_INFO).toString();
    }  
   
 
   /**
    * Null project or null properties are ignored. Otherwise a later put under the same project
    * name replaces the cached entry.
    */
   private static void setProjProperty( IProject aProj , Properties aProperty ){
       if ( aProj != null && aProperty != null ){
           String name = aProj.getName();       
           getProjPropertyHashMap().put( name , aProperty );
       }
   }
}
