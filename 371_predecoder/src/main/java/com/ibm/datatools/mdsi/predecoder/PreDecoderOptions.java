/*
 * Extends TransformerOptions argument parsing with "-trackDependencies", which sets a flag, and
 * "-in", whose arguments are collected as input file names; any other option falls through to the
 * base class.
 */
package com.ibm.datatools.mdsi.predecoder;

import com.ibm.datatools.mdsi.modeltransform.TransformerOptions;

import java.util.ArrayList;
import java.util.List;

public class PreDecoderOptions extends TransformerOptions {

	static final int TRACK_DEPENDENCIES_OPTION	= 2;
	static final int INPUT_OPTION				= 3;
	
	private boolean _trackDependencies;
	private List _inputFileNames;
	
	public PreDecoderOptions() {
	}
	
	public PreDecoderOptions(String[] args) {
		super(args);
	}

	protected int getOptionCode(String optionString) {
		int optionCode = 0;
		// Matching uses startsWith, so "-input" also counts as "-in"; the flag is set here while
		// the code is looked up, leaving processOption nothing to do for it.
		if (optionString.startsWith("-trackDependencies")) {
			optionCode = TRACK_DEPENDENCIES_OPTION;
			setTrackDependencies (true);
		} else
		if (optionString.startsWith("-in")) {
			optionCode = INPUT_OPTION;
		} else {
			optionCode = super.getOptionCode(optionString);
		}
		return optionCode;
	}
	
	/**
	 * Each argument following '-in' is collected as an input file name.
	 */
	
	protected void processOption(String option, int code) {
		switch (code) {
			case TRACK_DEPENDENCIES_OPTION:
				break;
			case INPUT_OPTION:
				// The name goes into the same list that PreDecoder later reads for loading.
				getInputFileNames().add(option);
				break;
			default:
				super.processOption(option, code);
				break;
		}
	}
	
	public boolean isTrackDependencies() {
		return _trackDependencies;
	}

	public void setTrackDependencies(boolean trackDependencies) {
		this._trackDependencies = trackDependencies;
	}

	/**
	 * @return   names of model files to be predecoded
	 */
	public List getInputFileNames() {
		// Created lazily so it is never null.
		if (_inputFileNames == null)
			_inputFileNames = new ArrayList();
		return _inputFileNames;
	}	
}
