package com.ibm.datatools.mdsi.modeltransform;

import java.util.ArrayList;
import java.util.List;

/**
 * Options for converting a general Naming Document Model (NDM) resource (i.e., one
 * that contains Glossaries and Naming Standards but may contain other
 * elements) into a well-formed Naming Document Model resource (i.e., one
 * that contains <u>only</u> Glossaries and Naming Standards). 
 * Transforms performed are listed below. Prior to invoking these transforms,
 * input resources are merged into the output resource.
 * <li><code>fixWords</code> ensures that every <code>Word</code> 
 * in every <code>Glossary</code> meets basic property requirements for the word.</li>
 * <li><code>splitTerms</code> splits non-excluded terms into words and adds them to 
 * the <code>Glossary</code> containing the term.</li>
 * <li><code>updateDescription</code> moves the names of glossaries into the description
 * of all words belonging to the particular glossary</li>
 * <li><code>flattenGlossaries</code> moves all words defined in other glossaries into the first
 * glossary (usually the only glossary) found in the source resource(s)</li>
 */
public class NDMtoNDMOptions extends TransformerOptions {
	
	/**
	 * Switches are turned on only by their option flags; none of them is ever set back to false
	 * from the command line. The fields the flags set have no initialisers: those would run after
	 * super(args) has parsed the flags and undo them.
	 */
	private boolean _splitTerms;
	private List _excludedTerms;
	private boolean _updateDescription;
	/**
	 * No command-line option sets this, so it changes only through setIgnoreCase.
	 */
	private boolean _ignoreCase = false;
	private boolean _flattenGlossaries;

	/* Option codes above those defined in TransformerOptions */
	final static int EXCLUDED_OPTION = 2;
	final static int SPLIT_OPTION = 3;
	final static int UPDATE_DESCRIPTION_OPTION = 4;
	final static int FLATTEN_GLOSSARIES_OPTION = 5;
	
	public NDMtoNDMOptions() {
		super();
	}
	
	/**
	 * Prefix matching, so "-splitX" also counts as "-split"; the checks here run before the base
	 * class, so "-out" reaches the base only when none of these matches.
	 */
	protected int getOptionCode(String optionString) {
		int optionCode = 0;
		if (optionString.startsWith("-excluded")) 
			optionCode = EXCLUDED_OPTION;
		else if (optionString.startsWith("-split")) {
			optionCode = SPLIT_OPTION;
			/* implied option */
			setSplitTerms(true);
		}
		else if (optionString.startsWith("-updateDescription")) {
			optionCode = UPDATE_DESCRIPTION_OPTION;
			/* implied option */
			setUpdateDescription(true);
		}
		else if (optionString.startsWith("-flattenGlossaries")) {
			optionCode = FLATTEN_GLOSSARIES_OPTION;
			/* implied option */
			setFlattenGlossaries(true);
		}
		else
			optionCode = super.getOptionCode(optionString);
		return optionCode;
	}

	protected void processOption(String optionString, int optionCode) {
		switch (optionCode) {
		case EXCLUDED_OPTION: 
			// Each value that follows "-excluded" is added as one excluded term, until the next
			// option flag.
			getExcludedTerms().add(optionString);
			break;
		case SPLIT_OPTION: 
			/* Note that all work was done in getOptionCode() */
			break;
		case UPDATE_DESCRIPTION_OPTION: 
			/* Note that all work was done in getOptionCode() */
			break;
		case FLATTEN_GLOSSARIES_OPTION: 
			/* Note that all work was done in getOptionCode() */
			break;
		default:
			super.processOption(optionString, optionCode);
			break;
		}
	}

	public NDMtoNDMOptions(String[] args) {
		super(args);
	}

	/**
	 * Relies on the base toString, which shows "null" when no output file name has been set.
	 */
	public String toString() {
		return super.toString()
			+ ", exclude temrs: " + getExcludedTerms().toString()
			+ ", split terms: " + isSplitTerms()
			+ ", update description: " + isUpdateDescription()
			+ ", flatten glossaries: " + isFlattenGlossaries();
	}

	/**
	 * @return boolean Returns the splitTerms.
	 */
	public boolean isSplitTerms() {
		return _splitTerms;
	}

	/**
	 * @param splitTerms The splitTerms to set.
	 */
	public void setSplitTerms(boolean splitTerms) {
		_splitTerms = splitTerms;
	}

	/**
	 * @return List Returns the excludedTerms.
	 */
	public List getExcludedTerms() {
		if (_excludedTerms == null)
			_excludedTerms = new ArrayList();
		return _excludedTerms;
	}

	/**
	 * @return boolean Returns the updateDescription.
	 */
	public boolean isUpdateDescription() {
		return _updateDescription;
	}

	/**
	 * @param updateDescription The updateDescription to set.
	 */
	public void setUpdateDescription(boolean updateDescription) {
		_updateDescription = updateDescription;
	}

	/**
	 * @return boolean Returns the ignoreCase.
	 */
	public boolean isIgnoreCase() {
		return _ignoreCase;
	}

	/**
	 * @param ignoreCase The ignoreCase to set.
	 */
	public void setIgnoreCase(boolean ignoreCase) {
		_ignoreCase = ignoreCase;
	}

	/**
	 * @return boolean Returns the flattenGlossaries.
	 */
	public boolean isFlattenGlossaries() {
		return _flattenGlossaries;
	}

	/**
	 * @param flattenGlossaries The flattenGlossaries to set.
	 */
	public void setFlattenGlossaries(boolean flattenGlossaries) {
		this._flattenGlossaries = flattenGlossaries;
	}

}
