/*
 * Adds options for excluded terms, term splitting, description updates and glossary flattening to
 * the base argument parsing. The flag options take no value and are switched on as soon as
 * getOptionCode recognizes their names. Each word after -excluded, up to the next dash word, is
 * added to the excluded list. No argument sets ignoreCase; only its setter does.
 */
package com.ibm.datatools.mdsi.modeltransform;

import java.util.ArrayList;
import java.util.List;

public class NDMtoNDMOptions extends TransformerOptions {
	protected boolean splitTerms;
	protected List excludedTerms;
	protected boolean updateDescription;
	protected boolean ignoreCase = false;
	protected boolean flattenGlossaries;

	/**
	 * Numbered after the base LAST_OPTION so the codes do not collide with base codes, which
	 * processOption hands back to the base.
	 */
	static final int EXCLUDED_OPTION = LAST_OPTION + 1,
			SPLIT_OPTION = LAST_OPTION + 2,
			UPDATE_DESCRIPTION_OPTION = LAST_OPTION + 3,
			FLATTEN_GLOSSARIES_OPTION = LAST_OPTION + 4;

	public NDMtoNDMOptions() {
		super();
	}

	/**
	 * Prefix matching, so "-splitTerms" also counts as -split; names not matched here fall through
	 * to the base rules.
	 */
	protected int getOptionCode(String optionName) {
		int rc = NDMtoNDMOptions.UNKNOWN_OPTION;
		if (optionName.startsWith("-excluded")) {
			rc = NDMtoNDMOptions.EXCLUDED_OPTION;
		} else if (optionName.startsWith("-split")) {
			rc = NDMtoNDMOptions.SPLIT_OPTION;
			setSplitTerms(true);
		} else if (optionName.startsWith("-updateDescription")) {
			rc = NDMtoNDMOptions.UPDATE_DESCRIPTION_OPTION;
			setUpdateDescription(true);
		} else if (optionName.startsWith("-flattenGlossaries")) {
			rc = NDMtoNDMOptions.FLATTEN_GLOSSARIES_OPTION;
			setFlattenGlossaries(true);
		} else {
			rc = super.getOptionCode(optionName);
		}
		return rc;
	}

	/**
	 * Values after a flag option are ignored; "-excluded OF THE" adds both OF and THE.
	 */
	protected void processOption(String optionValue, int optionCode) {
		switch (optionCode) {
		case UNKNOWN_OPTION:
		case SPLIT_OPTION:
		case UPDATE_DESCRIPTION_OPTION:
		case FLATTEN_GLOSSARIES_OPTION:
			break;
		case EXCLUDED_OPTION:
			getExcludedTerms().add(optionValue);
			break;
		default:
			super.processOption(optionValue, optionCode);
			break;
		}
	}

	/**
	 * The base constructor parses the arguments before this class's field initializers run, so a
	 * field set during parsing must not get an initializer or the parsed value would be
	 * overwritten; ignoreCase's initializer is harmless because parsing never sets it.
	 */
	public NDMtoNDMOptions(String[] arguments) {
		super(arguments);
	}

	public String toString() {
		return super.toString() + ", exclude temrs: "
				+ getExcludedTerms().toString() + ", split terms: "
				+ isSplitTerms() + ", update description: "
				+ isUpdateDescription() + ", flatten glossaries: "
				+ isFlattenGlossaries();
	}

	public boolean isSplitTerms() {
		return splitTerms;
	}

	public void setSplitTerms(boolean splitTerms) {
		this.splitTerms = splitTerms;
	}

	public List getExcludedTerms() {
		if (excludedTerms == null) {
			excludedTerms = new ArrayList();
		}
		return excludedTerms;
	}

	public boolean isUpdateDescription() {
		return updateDescription;
	}

	public void setUpdateDescription(boolean updateDescription) {
		this.updateDescription = updateDescription;
	}

	public boolean isIgnoreCase() {
		return ignoreCase;
	}

	public void setIgnoreCase(boolean ignoreCase) {
		this.ignoreCase = ignoreCase;
	}

	public boolean isFlattenGlossaries() {
		return flattenGlossaries;
	}

	public void setFlattenGlossaries(boolean flattenGlossaries) {
		this.flattenGlossaries = flattenGlossaries;
	}

}
