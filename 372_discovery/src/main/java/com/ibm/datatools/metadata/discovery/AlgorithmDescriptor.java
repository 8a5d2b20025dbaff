package com.ibm.datatools.metadata.discovery;

import com.ibm.datatools.metadata.discovery.algorithms.AlgorithmPreferenceInitializer;

import java.util.ArrayList;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.jface.preference.IPreferenceStore;

/**
 * <p>
 * Discovery supports extension points for available algorithms
 * and mappings of algorithms and discovery scenarios. These classes
 * make it easier to "plug in" new algorithms while hiding the details
 * of the underlying extension point implementation.
 * <p>
 *
 */
public class AlgorithmDescriptor {
	private static final String TOKEN_ID = "id";
	private static final String TOKEN_DISPLAYNAME = "displayName";
	private static final String TOKEN_DISPLAYNAME_WITH_MNEMONIC = "displayNameWithMnemonic";
	private static final String TOKEN_DESCRIPTION = "description";
	private static final String TOKEN_SAMPLING_REQUIRED = "samplingRequired";
	private static final String TOKEN_MEASUREMENT_WIDTH = "measurementWidth";
	private static final String TOKEN_PREFERENCE_INITIALIZER_CLASS = "preferenceInitializerClass";
	private static final String BOOLEAN_TRUE = "true";
	private static final String NULL = "null";
	
	// Algorithm presentation model value objects
	private String fAlgorithmId;//The unique ID of this algorithm
	private String fDisplayName;//The name of the algorithm displayable in UI
	private String fDisplayNameWithMnemonic;//Display name with mnemonics displayable in UI
	private String fDescription;//The default tooltip
	private boolean fChecked;//whether to use this algrithm by default?
	private boolean fRequiresSampling;//Does this algorithm need sampling?
	private double fRejectionThreshold;//each algorithm may have a different value for rejection threshold
	
	private int fSamplingRate;
	private int fMaxSamplingSize;
	private int fMeasurementWidth;//DISCOVERY-FIXME: should be an enum that corresponds to MeasurementFactory Widths
	private int fComposeByWeightPercentage;
	private int fComposeBySequencePosInList;
	private AlgorithmPreferenceInitializer fAlgorithmPreferenceInitializer;
	private int fThesaurusOption;
	private ArrayList fIBMThesaurusList = null;
	
	/**
	 * samplingRequired, measurementWidth and preferenceInitializerClass must all be present. A
	 * missing one makes the reads below fail and aborts construction.
	 */
	public AlgorithmDescriptor(IConfigurationElement element) {
		//Initialize the private members using the IConfigurationElement
		this.fAlgorithmId = element.getAttribute(TOKEN_ID);
		this.fDisplayName = element.getAttribute(TOKEN_DISPLAYNAME);
		this.fDisplayNameWithMnemonic = element.getAttribute(TOKEN_DISPLAYNAME_WITH_MNEMONIC);
		this.fDescription = element.getAttribute(TOKEN_DESCRIPTION);
		
		// DISCOVERY-TODO:  determine whether a default integer value of 2 might be better for TOKEN_MEASUREMENT_WIDTH??
		
		String samplingRequiredString = element.getAttribute(TOKEN_SAMPLING_REQUIRED);
		// Only "true", in any letter case, turns sampling on. Any other text turns it off.
		if (samplingRequiredString.equalsIgnoreCase(BOOLEAN_TRUE)) 
			this.fRequiresSampling = true;
		else
			this.fRequiresSampling = false;
		
		String measurementWidthString = element.getAttribute(TOKEN_MEASUREMENT_WIDTH);
		// measurementWidth must be a decimal integer, or NumberFormatException leaves the
		// constructor.
		this.fMeasurementWidth = new Integer(measurementWidthString).intValue();
		
		Object algorithmObject = null;
		
		// The literal text "null", in any case, means there is no preference initializer. The
		// preference-backed fields then keep their Java defaults: false, 0 and 0.0.
		if (element.getAttribute(TOKEN_PREFERENCE_INITIALIZER_CLASS).equalsIgnoreCase(NULL) ) {
			//null specified for preferenceInitializerClass
			this.fAlgorithmPreferenceInitializer = null;
		} else {

			// A failure to create the class is rethrown unchecked. This stops the whole algorithm
			// load in DiscoveryRegistry, not just this entry.
			try {
				//need to handle case when an executable extension is not
				//specified (empty string i.e. "") in the algorithm description
				algorithmObject = element.createExecutableExtension(TOKEN_PREFERENCE_INITIALIZER_CLASS);
			} catch (CoreException ce) {
				//DISCOVERY-FIXME: log this exception and deal with it appropriately
				// a convenience function would be to find a utility in discovery that will 
				// bring up the configure preferences panel to the specific scenario for 
				// example.
				throw new RuntimeException(ce);
			}
	
			// An object of any other type is dropped, which has the same effect as "null".
			if (algorithmObject instanceof AlgorithmPreferenceInitializer)
				this.fAlgorithmPreferenceInitializer = (AlgorithmPreferenceInitializer)algorithmObject;
		
		}
		// Current settings come from the algorithm's own preference store, under the key names its
		// initializer supplies.
		if (this.fAlgorithmPreferenceInitializer != null) {
			IPreferenceStore algPrefStore = this.fAlgorithmPreferenceInitializer.getPreferenceStore();
			this.fChecked = algPrefStore.getBoolean(this.fAlgorithmPreferenceInitializer.getCheckedString());
			this.fRejectionThreshold = algPrefStore.getDouble(this.fAlgorithmPreferenceInitializer.getRejectionThresholdString());
			this.fSamplingRate = algPrefStore.getInt(this.fAlgorithmPreferenceInitializer.getSamplingRateString());
			this.fMaxSamplingSize = algPrefStore.getInt(this.fAlgorithmPreferenceInitializer.getMaxSamplingSizeString());
			this.fComposeByWeightPercentage = algPrefStore.getInt(this.fAlgorithmPreferenceInitializer.getComposeByWeightPercentageString());
			this.fComposeBySequencePosInList = algPrefStore.getInt(this.fAlgorithmPreferenceInitializer.getComposeBySequencePositionInListString());
			this.fThesaurusOption = algPrefStore.getInt(this.fAlgorithmPreferenceInitializer.getThesaurusOptionString());
		}
	}

	/** 
	 * @return Returns the algorithm ID.
	 */
	public String getAlgorithmId() {
		return fAlgorithmId;
	}
	/** 
	 * @return Returns the algorithm display name.
	 */
	public String getDisplayName() {
		return fDisplayName;
	}
	/** 
	 * @return Returns the algorithm display name with mnemonics.
	 */
	public String getDisplayNameWithMnemonic() {
		return fDisplayNameWithMnemonic;
	}
	/** 
	 * @return Returns the algorithm description to be used as tooltip.
	 */
	public String getDescription() {
		return fDescription;
	}
	/** 
	 * @return Returns the sampling requirement.
	 */
	public boolean requiresSampling() {
		return fRequiresSampling;
	}
	/** 
	 * @return Returns true if this algorithm can supports Composition By Weight.
	 */
	public boolean supportsCompositionByWeight() {
		// Only a measurement width of exactly 2 counts. For example, 1 or 3 returns false.
		if (this.fMeasurementWidth == 2)
			return true;
		else
			return false;
	}
	/** 
	 * @return Returns the current checked status of this algorithm.
	 */
	public boolean isChecked() {
		return fChecked;
	}
	/** 
	 * @return Returns the checked default of this algorithm.
	 */
	public boolean isCheckedDefault() {
		// Needs a configured preference initializer; the "null" case has none to read from.
		IPreferenceStore algPrefStore = this.fAlgorithmPreferenceInitializer.getPreferenceStore();
		return algPrefStore.getDefaultBoolean(this.fAlgorithmPreferenceInitializer.getCheckedString());
	}

	/** 
	 * @param checked true to check the algorithm, false to uncheck
	 * 
	 */
	public void setChecked(boolean checked) {
		// Changes only this instance. The value reaches the store only through
		// saveSettingsToPreferenceStore.
		this.fChecked = checked;
	}

	
	
	/**
	 * Does nothing without an initializer. Only rejection threshold, checked state, sampling rate
	 * and max sampling size are written. The compose-by and thesaurus values are not.
	 */
	public void saveSettingsToPreferenceStore() {
		
		if (fAlgorithmPreferenceInitializer == null) 
			return;
			
		IPreferenceStore algPrefStore = fAlgorithmPreferenceInitializer.getPreferenceStore();
		
		algPrefStore.setValue(fAlgorithmPreferenceInitializer.getRejectionThresholdString(), this.fRejectionThreshold);
		algPrefStore.setValue(fAlgorithmPreferenceInitializer.getCheckedString(), this.fChecked);

		algPrefStore.setValue(fAlgorithmPreferenceInitializer.getSamplingRateString(), this.fSamplingRate);
		algPrefStore.setValue(fAlgorithmPreferenceInitializer.getMaxSamplingSizeString(), this.fMaxSamplingSize);

	}
	
	
	/**
	 * @return Returns the fRejectionThreshold.
	 */
	public double getRejectionThreshold() {
		return fRejectionThreshold;
	}
	/**
	 * @param rejectionThreshold
	 */
	public void setRejectionThreshold(double rejectionThreshold) {
		fRejectionThreshold = rejectionThreshold;
	}
	/**
	 * @return Returns the fSamplingRate.
	 */
	public int getSamplingRate() {
		return fSamplingRate;
	}
	/**
	 * @param samplingRate The samplingRate to set.
	 */
	public void setSamplingRate(int samplingRate) {
		fSamplingRate = samplingRate;
	}
	
	/**
	 * @return Returns the fMaxSamplingSize.
	 */
	public int getMaxSamplingSize() {
		return fMaxSamplingSize;
	}
	
	/**
	 * @param maxSamplingSize
	 */
	public void setMaxSamplingSize(int maxSamplingSize) {
		fMaxSamplingSize = maxSamplingSize;
	}
	
	
	public AlgorithmPreferenceInitializer getAlgorithmPreferenceInitializer() {
		return this.fAlgorithmPreferenceInitializer;
	}
	/**
	 * @return Returns the fComposeByWeightPercentage.
	 */
	public int getComposeByWeightPercentage() {
		return fComposeByWeightPercentage;
	}
	
	/**
	 * @param composeByWeightPercentage
	 */
	public void setComposeByWeightPercentage(int composeByWeightPercentage) {
		// Not written by saveSettingsToPreferenceStore. A new descriptor rereads the stored value.
		fComposeByWeightPercentage = composeByWeightPercentage;
	}
	
	/**
	 * @return Returns the fComposeBySequencePosInList.
	 */
	public int getComposeBySequencePosInList() {
		return fComposeBySequencePosInList;
	}
	
	/**
	 * @param position
	 */
	public void setComposeBySequencePosInList(int position) {
		fComposeBySequencePosInList = position;
	}
	
	/**
	 * @return Returns the fThesaurusOption.
	 */
	public int getThesaurusOption() {
		return fThesaurusOption;
	}
	
	/**
	 * @param thesaurusOption
	 */
	public void setThesaurusOption(int thesaurusOption) {
		// Not written by saveSettingsToPreferenceStore either.
		fThesaurusOption = thesaurusOption;
	}
	
	public ArrayList getIBMThesaurusList() {
		return fIBMThesaurusList;
	}
	
	/**
	 * Keeps the given list reference. This list is never loaded from or saved to preferences.
	 */
	public void setIBMThesaurusList(ArrayList thesaurusList) {
		fIBMThesaurusList = thesaurusList;
	}
	
	
}
