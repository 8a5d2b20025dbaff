/*
 * Builds a titled group with a sampling-size combo, a sampling-rate field and a
 * rejection-threshold field for one discovery algorithm, and moves their values between these
 * widgets, the algorithm descriptor and the algorithm's preference store. createControl must run
 * first, because it stores the UI descriptor and creates the widgets that every other method reads
 * or writes. The save methods parse widget text into numbers, and the load method writes the
 * registered default strings for the same preference keys back into the widgets.
 */
package com.ibm.datatools.metadata.discovery.ui.algorithmConfigSections;

import com.ibm.datatools.metadata.discovery.ui.DiscoveryUIResources;
import com.ibm.datatools.metadata.discovery.ui.preferences.DiscoveryPreferencePage;
import com.ibm.datatools.metadata.discovery.ui.registry.AlgorithmUiDescriptor;
import com.ibm.datatools.metadata.discovery.ui.wizards.DoubleVerifyListener;
import com.ibm.datatools.metadata.discovery.ui.wizards.IntegerVerifyListener;

import java.util.StringTokenizer;

import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CCombo;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

/**
 * Provides the config site for the Distribution config section.
 * 
 */

public class DistributionConfigSection implements AlgorithmConfigSection 
{
	private static final int HORZ_SPAN_LABEL1 = 1;
    private static final int HORZ_SPAN_DATA = 1;
    private static final int HORZ_SPAN_LABEL2 = 0;
	/**
	 * These stay null until createControl runs, so calling a save or load method before it throws
	 * NullPointerException.
	 */
	private Text fTxtRejectionThreshold;
	private Text fTxtSamplingRate;
	private CCombo fComboMaxSamplingSize;
	private AlgorithmUiDescriptor fAlgorithmUiDescriptor;
	private Composite fParent;
	
	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ibm.datatools.metadata.discovery.ui.algorithmConfigSections.
	 * AlgorithmConfigSection
	 * #createControl(org.eclipse.swt.widgets.Composite, com.ibm.datatools.metadata.discovery.ui.registry.AlgorithmUiDescriptor)
	 */
	public Control createControl(Composite parent, AlgorithmUiDescriptor algorithmUiDescriptor) 
	{
		this.fAlgorithmUiDescriptor = algorithmUiDescriptor;
		fParent=parent;
		
		final Group grpConfigSection = 
			new Group(parent, SWT.NONE);
		// Two columns are filled in creation order, each label on the left and its input on the
		// right, giving rows for sampling size, sampling rate and rejection threshold; creating
		// widgets in another order pairs labels with the wrong inputs.
		grpConfigSection.setLayout(new GridLayout(2,false));
		grpConfigSection.setLayoutData(new GridData(GridData.FILL_BOTH));
	
		Label lblSamplingSize=new Label(grpConfigSection,SWT.NONE);
		lblSamplingSize.setLayoutData(new GridData());
		// The combo is built here, between its label and the next label, so that it takes the
		// right cell of the first row.
		createComboSamplingSize(algorithmUiDescriptor.getAlgorithmDescriptor().getMaxSamplingSize(),grpConfigSection);
	
		Label lblSamplingRate=new Label(grpConfigSection,SWT.NONE);
		lblSamplingRate.setLayoutData(new GridData());
		fTxtSamplingRate = new Text(grpConfigSection, SWT.BORDER);
		fTxtSamplingRate.setLayoutData(new GridData(GridData.HORIZONTAL_ALIGN_FILL));
		// The text fields and the combo get verify listeners.
		fTxtSamplingRate.addVerifyListener(new IntegerVerifyListener());
		
		Label lblRejectionThreshold=new Label(grpConfigSection,SWT.NONE);
		lblRejectionThreshold.setLayoutData(new GridData());
		fTxtRejectionThreshold = new Text(grpConfigSection, SWT.BORDER);
		fTxtRejectionThreshold.setLayoutData(new GridData(GridData.HORIZONTAL_ALIGN_FILL));
		fTxtRejectionThreshold.addVerifyListener(new DoubleVerifyListener());
		
		// Texts are set after the verify listeners are attached, and SWT sends verify events on
		// setText, so the initial rate and threshold go through those listeners.
		grpConfigSection.setText(algorithmUiDescriptor.
				getAlgorithmConfigurationSectionTitle());
		lblSamplingSize.setText(DiscoveryUIResources.LBL_SAMPLING_SIZE);
		lblSamplingRate.setText(DiscoveryUIResources.LBL_SAMPLING_RATE);
		fTxtSamplingRate.setText(String.valueOf(algorithmUiDescriptor.
				getAlgorithmDescriptor().getSamplingRate()));
		lblRejectionThreshold.setText(DiscoveryUIResources.LBL_REJECTION_THRESHOLD);
		fTxtRejectionThreshold.setText(String.valueOf(algorithmUiDescriptor.
				getAlgorithmDescriptor().getRejectionThreshold()));
		
		return grpConfigSection;
	}
	
	
	/**
	 * Creates the combo box for the maximum sampling size
	 * 
	 * @param maxSamplingSize
	 * @param parent
	 */
	private void createComboSamplingSize(int maxSamplingSize,Composite parent)
	{
		// No SWT.READ_ONLY style is given, so the user can type a size that is not among the
		// listed items.
		fComboMaxSamplingSize = new CCombo(parent, SWT.BORDER);
		GridData gd=new GridData();
		gd.widthHint=60;
		fComboMaxSamplingSize.setLayoutData(gd);
		String sSamplingSizeData=DiscoveryUIResources.CMB_SAMPLING_SIZE_DATA;
		
		// Any character in DELIMITER splits the string, and StringTokenizer skips empty tokens, so
		// data "a,,b" with delimiter "," adds only the items a and b.
		StringTokenizer sToken=new StringTokenizer(sSamplingSizeData,DiscoveryPreferencePage.DELIMITER);
		while (sToken.hasMoreTokens())
		{
			fComboMaxSamplingSize.add(sToken.nextToken());
		}
		// This is set after the items are added, so the shown text is the descriptor's value even
		// when it matches no item.
		fComboMaxSamplingSize.setText(String.valueOf(maxSamplingSize));
		fComboMaxSamplingSize.addVerifyListener(new IntegerVerifyListener());
	}
	
	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ibm.datatools.metadata.discovery.ui.algorithmConfigSections.
	 * AlgorithmConfigSection#saveAlgorithmConfigInAlgorithmDescriptor()
	 */
	public void saveAlgorithmConfigInAlgorithmDescriptor() {
		
		// The Double and Integer string constructors throw NumberFormatException on empty or
		// non-numeric text; the descriptor is updated field by field, so a failure on a later
		// field leaves the earlier values already written.
		Double rejectionThreshold = new Double(fTxtRejectionThreshold.getText());
		   fAlgorithmUiDescriptor.getAlgorithmDescriptor().setRejectionThreshold(rejectionThreshold);
		   Integer maxSamplingSize=new Integer(fComboMaxSamplingSize.getText());
		   fAlgorithmUiDescriptor.getAlgorithmDescriptor().
		   setMaxSamplingSize(maxSamplingSize);
		   Integer samplingRate=new Integer(fTxtSamplingRate.getText());
		   fAlgorithmUiDescriptor.getAlgorithmDescriptor().
		   setSamplingRate(samplingRate);
	}

	
	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ibm.datatools.metadata.discovery.ui.algorithmConfigSections.AlgorithmConfigSection#saveAlgorithmConfigInPreferenceStore()
	 */
	public void saveAlgorithmConfigInPreferenceStore() {
		
		// Keys come from the preference initializer, the same keys
		// loadAndShowDefaultValuesFromPreferenceStore reads defaults for.
		IPreferenceStore prefStore=fAlgorithmUiDescriptor.getAlgorithmDescriptor().getAlgorithmPreferenceInitializer().getPreferenceStore(); //get current preference store for algorithm
		Double rejectionThreshold = new Double(fTxtRejectionThreshold.getText());
		   // The Double unboxes to match setValue(String, double) and the Integers below match
		   // setValue(String, int), so the threshold is stored as a double and the sizes as ints.
		   prefStore.setValue(fAlgorithmUiDescriptor.getAlgorithmDescriptor().getAlgorithmPreferenceInitializer().getRejectionThresholdString(), rejectionThreshold);
		   Integer maxSamplingSize=new Integer(fComboMaxSamplingSize.getText());
		   prefStore.setValue(fAlgorithmUiDescriptor.getAlgorithmDescriptor().getAlgorithmPreferenceInitializer().getMaxSamplingSizeString(), maxSamplingSize);
		   Integer samplingRate=new Integer(fTxtSamplingRate.getText());
		   prefStore.setValue(fAlgorithmUiDescriptor.getAlgorithmDescriptor().getAlgorithmPreferenceInitializer().getSamplingRateString(), samplingRate);
	}
	
	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ibm.datatools.metadata.discovery.ui.algorithmConfigSections.AlgorithmConfigSection#loadAndShowDefaultValuesFromPreferenceStore()
	 */
	public void loadAndShowDefaultValuesFromPreferenceStore( ) {
		//Get the default values for this control from the preference store
		IPreferenceStore prefStore = fAlgorithmUiDescriptor.getAlgorithmDescriptor().getAlgorithmPreferenceInitializer().getPreferenceStore();
		// getDefaultString returns the key's registered default, not the last saved value, so this
		// resets the fields instead of restoring the user's earlier choices.
		String rejectionThresholdDefaultValue= prefStore.getDefaultString(fAlgorithmUiDescriptor.getAlgorithmDescriptor().getAlgorithmPreferenceInitializer().getRejectionThresholdString());
		fTxtRejectionThreshold.setText(rejectionThresholdDefaultValue);
		
		String maxSamplingSizeDefaultValue=prefStore.getDefaultString(fAlgorithmUiDescriptor.getAlgorithmDescriptor().getAlgorithmPreferenceInitializer().getMaxSamplingSizeString());
		fComboMaxSamplingSize.setText(maxSamplingSizeDefaultValue);
		
		String samplingRateDefaultValue=prefStore.getDefaultString(fAlgorithmUiDescriptor.getAlgorithmDescriptor().getAlgorithmPreferenceInitializer().getSamplingRateString());
		fTxtSamplingRate.setText(samplingRateDefaultValue);
	}
	
	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ibm.datatools.metadata.discovery.ui.algorithmConfigSections.AlgorithmConfigSection#getParent()
	 */
	public Composite getParent()
	{
		// Null until createControl has stored the parent.
		return fParent;
	}

	/**
	 * Always null: this section gives no warning text.
	 */
	public String getWarningMessage() {
		return null;
		}
}
