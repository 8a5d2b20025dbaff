/*
 * Builds an SWT group that lets the user set three options of the signature algorithm: a maximum
 * sampling size combo, a sampling rate text field and a rejection threshold text field. Their
 * first values come from the algorithm descriptor. The edited values can be parsed and copied back
 * into that descriptor, or into the preference store, or the fields can be reset to the store's
 * defaults. createControl must run first, because it sets the descriptor, the parent and all three
 * widgets that every other method reads.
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
 * Signature algorithm configuration section.
 */
public class SignatureConfigSection implements AlgorithmConfigSection {

    private static final int HORZ_SPAN_LABEL1 = 1;
    private static final int HORZ_SPAN_DATA = 1;
    private static final int HORZ_SPAN_LABEL2 = 0;

    /**
     * These widgets stay null until createControl runs, so calling any load or save method earlier
     * throws a NullPointerException.
     */
    private Text fTxtRejectionThreshold;
    private Text fTxtSamplingRate;
    private CCombo fComboMaxSamplingSize;

    /**
     * Holds the descriptor passed to createControl; it supplies the initial values, receives saved
     * values and leads to the preference store and its key strings.
     */
    private AlgorithmUiDescriptor fAlgorithmUiDescriptor;
    private Composite fParent;

    /**
     * Creates the content and returns the top-level composite control for this
     * section.
     * 
     * @param parent
     *            original parent composite
     * @param algorithmUiDescriptor
     *            selected algorithm description
     * @return top-level control for this section
     */
    @Override
    public Control createControl(final Composite parent, AlgorithmUiDescriptor algorithmUiDescriptor) {
        fParent = parent;
        fAlgorithmUiDescriptor = algorithmUiDescriptor;

        Group grpConfigSection = new Group(parent, SWT.NONE);
        // Two columns hold one label and its input per row, so the rows follow the order in which
        // widgets are created below: size, then rate, then threshold.
        grpConfigSection.setLayout(new GridLayout(2, false));
        grpConfigSection.setLayoutData(new GridData(GridData.FILL_BOTH));

        Label lblSamplingSize = new Label(grpConfigSection, SWT.NONE);
        lblSamplingSize.setLayoutData(new GridData());
        // Creating the combo here, straight after its label, puts it in the second column of the
        // first row.
        createComboMaxSamplingSize(algorithmUiDescriptor.getAlgorithmDescriptor().getMaxSamplingSize(),
                grpConfigSection);

        Label lblSamplingRate = new Label(grpConfigSection, SWT.NONE);
        lblSamplingRate.setLayoutData(new GridData());
        fTxtSamplingRate = new Text(grpConfigSection, SWT.BORDER);
        fTxtSamplingRate.setLayoutData(new GridData(GridData.HORIZONTAL_ALIGN_FILL));
        fTxtSamplingRate.addVerifyListener(new IntegerVerifyListener());

        Label lblRejectionThreshold = new Label(grpConfigSection, SWT.NONE);
        lblRejectionThreshold.setLayoutData(new GridData());
        fTxtRejectionThreshold = new Text(grpConfigSection, SWT.BORDER);
        fTxtRejectionThreshold.setLayoutData(new GridData(GridData.HORIZONTAL_ALIGN_FILL));
        fTxtRejectionThreshold.addVerifyListener(new DoubleVerifyListener());

        // The texts are set only after every widget exists; this changes what is shown, not where
        // the widgets sit.
        grpConfigSection.setText(algorithmUiDescriptor.getAlgorithmConfigurationSectionTitle());

        lblSamplingSize.setText(DiscoveryUIResources.LBL_SAMPLING_SIZE);
        lblSamplingRate.setText(DiscoveryUIResources.LBL_SAMPLING_RATE);
        // The descriptor's int is shown as decimal text, so a sampling rate of 10 appears as "10".
        fTxtSamplingRate.setText(String.valueOf(algorithmUiDescriptor.getAlgorithmDescriptor().getSamplingRate()));
        lblRejectionThreshold.setText(DiscoveryUIResources.LBL_REJECTION_THRESHOLD);
        fTxtRejectionThreshold.setText(String.valueOf(algorithmUiDescriptor.getAlgorithmDescriptor()
                .getRejectionThreshold()));

        return grpConfigSection;

    }

    /**
     * Creates a Maximum Sampling Size combo box.
     * 
     * @param maxSamplingSize
     *            maximum sampling size
     * @param parent
     *            parent composite
     */
    private void createComboMaxSamplingSize(final int maxSamplingSize, Composite parent) {

        // The combo is created without SWT.READ_ONLY, so the user can type a size as well as pick
        // a preset.
        fComboMaxSamplingSize = new CCombo(parent, SWT.BORDER);

        GridData gd = new GridData();
        // A width hint of 60 pixels keeps the combo narrow however long its entries are.
        gd.widthHint = 60;
        fComboMaxSamplingSize.setLayoutData(gd);

        String sSamplingSizeData = DiscoveryUIResources.CMB_SAMPLING_SIZE_DATA;

        // Each token between delimiters becomes one entry, in order; StringTokenizer returns no
        // empty tokens, so runs of delimiters add no blank entries.
        StringTokenizer sToken = new StringTokenizer(sSamplingSizeData, DiscoveryPreferencePage.DELIMITER);

        while (sToken.hasMoreTokens()) {
            fComboMaxSamplingSize.add(sToken.nextToken());
        }

        // The descriptor's size is shown even when it matches none of the presets.
        fComboMaxSamplingSize.setText(String.valueOf(maxSamplingSize));
        fComboMaxSamplingSize.addVerifyListener(new IntegerVerifyListener());

    }

    /**
     * Loads and shows the default values from the {@link IPreferenceStore}.
     */
    @Override
    public void loadAndShowDefaultValuesFromPreferenceStore() {
        // Reads the store's default values rather than its current ones, so this resets the three
        // fields without writing to the store or the descriptor.
        IPreferenceStore prefStore = fAlgorithmUiDescriptor.getAlgorithmDescriptor()
                .getAlgorithmPreferenceInitializer().getPreferenceStore();
        String rejectionThresholdDefaultValue = prefStore.getDefaultString(fAlgorithmUiDescriptor
                .getAlgorithmDescriptor().getAlgorithmPreferenceInitializer().getRejectionThresholdString());
        fTxtRejectionThreshold.setText(rejectionThresholdDefaultValue);
        String maxSamplingSizeDefaultValue = prefStore.getDefaultString(fAlgorithmUiDescriptor.getAlgorithmDescriptor()
                .getAlgorithmPreferenceInitializer().getMaxSamplingSizeString());
        fComboMaxSamplingSize.setText(maxSamplingSizeDefaultValue);
        String samplingRateDefaultValue = prefStore.getDefaultString(fAlgorithmUiDescriptor.getAlgorithmDescriptor()
                .getAlgorithmPreferenceInitializer().getSamplingRateString());
        fTxtSamplingRate.setText(samplingRateDefaultValue);
    }

    /**
     * Parses and stores the values in the order threshold, size, rate; if a later parse throws,
     * the earlier setters have already changed the descriptor.
     */
    @Override
    public void saveAlgorithmConfigInAlgorithmDescriptor() {
        // Text such as "0.8" parses to 0.8; empty text throws NumberFormatException.
        Double rejectionThreshold = new Double(fTxtRejectionThreshold.getText());
        fAlgorithmUiDescriptor.getAlgorithmDescriptor().setRejectionThreshold(rejectionThreshold);

        // The combo is editable, so its text may be a value not in the preset list; its verify
        // listener keeps out non-numeric text, but an empty entry makes this constructor throw.
        Integer maxSamplingSize = new Integer(fComboMaxSamplingSize.getText());
        fAlgorithmUiDescriptor.getAlgorithmDescriptor().setMaxSamplingSize(maxSamplingSize);

        // The sampling rate must be a whole number; text such as "5.5" would throw here.
        Integer samplingRate = new Integer(fTxtSamplingRate.getText());
        fAlgorithmUiDescriptor.getAlgorithmDescriptor().setSamplingRate(samplingRate);

    }

    /**
     * Uses the same parsing as the descriptor save but writes only to the preference store, under
     * the key strings the preference initializer gives.
     */
    @Override
    public void saveAlgorithmConfigInPreferenceStore() {
        IPreferenceStore prefStore = fAlgorithmUiDescriptor.getAlgorithmDescriptor()
                .getAlgorithmPreferenceInitializer().getPreferenceStore();
        // The Double object is unwrapped with doubleValue so that the store's setValue overload
        // for double is chosen.
        Double rejectionThreshold = new Double(fTxtRejectionThreshold.getText());
        prefStore.setValue(fAlgorithmUiDescriptor.getAlgorithmDescriptor().getAlgorithmPreferenceInitializer()
                .getRejectionThresholdString(), rejectionThreshold.doubleValue());

        Integer maxSamplingSize = new Integer(fComboMaxSamplingSize.getText());
        prefStore.setValue(fAlgorithmUiDescriptor.getAlgorithmDescriptor().getAlgorithmPreferenceInitializer()
                .getMaxSamplingSizeString(), maxSamplingSize.intValue());

        Integer samplingRate = new Integer(fTxtSamplingRate.getText());
        prefStore.setValue(fAlgorithmUiDescriptor.getAlgorithmDescriptor().getAlgorithmPreferenceInitializer()
                .getSamplingRateString(), samplingRate.intValue());
    }

    /**
     * Returns the original parent composite.
     * 
     * @return original parent composite
     */
    @Override
    public Composite getParent() {
        // Returns the composite given to createControl, or null if that method has not run yet.
        return fParent;
    }

    /**
     * Returns a warning message for the current algorithm configuration.
     * This section supplies none.
     * 
     * @return the warning message or <code>null</code> to display no warning
     */
    public String getWarningMessage() {
        // Returning null means the caller shows no warning for this section.
        return null;
    }

}
