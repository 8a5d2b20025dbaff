/*
 * Shows one rejection-threshold field for an algorithm inside a titled group, and copies its value
 * to the algorithm descriptor or to the algorithm's preference store, or refills it from the
 * registered default. createControl stores the UI descriptor and creates the field, and the other
 * methods depend on both, so calling them first throws NullPointerException.
 */
package com.ibm.datatools.metadata.discovery.ui.algorithmConfigSections;

import com.ibm.datatools.metadata.discovery.ui.DiscoveryUIResources;
import com.ibm.datatools.metadata.discovery.ui.registry.AlgorithmUiDescriptor;
import com.ibm.datatools.metadata.discovery.ui.wizards.DoubleVerifyListener;

import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

public class LexicalSimilarityConfigSection implements AlgorithmConfigSection 
{
	private Composite fParent;
	private Text fTxtRejectionThreshold;
	private AlgorithmUiDescriptor fAlgorithmUiDescriptor;
	
	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ibm.datatools.metadata.discovery.ui.algorithmConfigSections.
	 * AlgorithmConfigSection
	 * #createControl(org.eclipse.swt.widgets.Composite, com.ibm.datatools.metadata.discovery.ui.registry.AlgorithmUiDescriptor)
	 */
	public Control createControl(Composite parent, AlgorithmUiDescriptor algorithmUiDescriptor) 
	{
		fParent=parent;
		this.fAlgorithmUiDescriptor=algorithmUiDescriptor; 

		final Group grpConfigSection = 
			new Group(parent, SWT.NONE);
		grpConfigSection.setLayout(new GridLayout(2,false));
		grpConfigSection.setLayoutData(new GridData(GridData.FILL_BOTH));
		
		// With the two-column layout, the label takes the left cell and the text field, created
		// next, takes the right cell.
		Label lblRejectionThreshold=new Label(grpConfigSection,SWT.NONE);
		lblRejectionThreshold.setLayoutData(new GridData());
		

        fTxtRejectionThreshold = new Text(grpConfigSection, SWT.BORDER);
        GridData gd=new GridData();
        fTxtRejectionThreshold.setLayoutData(gd);
        // This still takes effect after setLayoutData, because the control keeps a reference to
        // this same GridData object and reads widthHint at layout time.
        gd.widthHint=50;
		
		grpConfigSection.setText(algorithmUiDescriptor.
				getAlgorithmConfigurationSectionTitle());
		lblRejectionThreshold.setText(DiscoveryUIResources.LBL_REJECTION_THRESHOLD);
		fTxtRejectionThreshold.setText(String.valueOf(algorithmUiDescriptor.
				getAlgorithmDescriptor().getRejectionThreshold()));
		// The listener is attached after setText, so the initial threshold is placed without
		// reaching it; only later edits go through it.
		fTxtRejectionThreshold.addVerifyListener(new DoubleVerifyListener());
		
		return grpConfigSection;
	}
	
	/*
	 * (non-Javadoc)
	 * @see com.ibm.datatools.metadata.discovery.ui.algorithmConfigSections.AlgorithmConfigSection#loadAndShowDefaultValuesFromPreferenceStore()
	 */
	 public void loadAndShowDefaultValuesFromPreferenceStore( ) {
		//Get the default values for this control from the preference store
		IPreferenceStore prefStore = fAlgorithmUiDescriptor.getAlgorithmDescriptor().getAlgorithmPreferenceInitializer().getPreferenceStore();
		// This uses the registered default for the key, not the last saved value, so the field is
		// reset.
		String rejectionThresholdDefaultValue=prefStore.getDefaultString(fAlgorithmUiDescriptor.getAlgorithmDescriptor().getAlgorithmPreferenceInitializer().getRejectionThresholdString());
		  fTxtRejectionThreshold.setText(rejectionThresholdDefaultValue);
	}
	
	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ibm.datatools.metadata.discovery.ui.algorithmConfigSections.AlgorithmConfigSection#saveAlgorithmConfigInAlgorithmDescriptor()
	 */
	public void saveAlgorithmConfigInAlgorithmDescriptor() {
		
		// new Double throws NumberFormatException if the text is empty or not a number, and in
		// that case nothing is set.
		Double rejectionThreshold = new Double(fTxtRejectionThreshold.getText());
		   fAlgorithmUiDescriptor.getAlgorithmDescriptor().setRejectionThreshold(rejectionThreshold);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ibm.datatools.metadata.discovery.ui.algorithmConfigSections.AlgorithmConfigSection#saveAlgorithmConfigInPreferenceStore()
	 */
	public void saveAlgorithmConfigInPreferenceStore() {
		IPreferenceStore prefStore=fAlgorithmUiDescriptor.getAlgorithmDescriptor().getAlgorithmPreferenceInitializer().getPreferenceStore(); //get current preference store for algorithm
		Double rejectionThreshold = new Double(fTxtRejectionThreshold.getText());
		   // The Double unboxes to match setValue(String, double), and is stored under the same
		   // key whose default the load method reads.
		   prefStore.setValue(fAlgorithmUiDescriptor.getAlgorithmDescriptor().getAlgorithmPreferenceInitializer().getRejectionThresholdString(), rejectionThreshold);
	}
	
	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ibm.datatools.metadata.discovery.ui.algorithmConfigSections.AlgorithmConfigSection#getParent()
	 */
	public Composite getParent()
	{
		return fParent;
	}

	/**
	 * Always null; no warning is produced.
	 */
	public String getWarningMessage() 
	{
		return null;
	}
}
