/*
 * Builds CREATE WRAPPER DDL from a wrapper model: the delimited wrapper name, then an optional
 * LIBRARY clause, then the options kept at construction. The constructor filters the wrapper's
 * options through WrapperOptions, so only keys supported for command generation reach
 * appendCommandOptions.
 */
package com.ibm.datatools.ddl.service.command.db2.luw;

import com.ibm.datatools.db2.luw.ui.properties.wrapper.WrapperOptions;
import com.ibm.datatools.ddl.service.command.order.db2.luw.LuwChangeCommandVisitor;
import com.ibm.db.models.db2.luw.LUWOption;
import com.ibm.db.models.db2.luw.LUWWrapper;

import java.util.List;

public class LuwCreateWrapperCommand extends LuwCreateFederatedObjectCommand {

	private final LUWWrapper wrapper;
	private static final String CREATE_WRAPPER = "CREATE WRAPPER";
	private static final String LIBRARY = "LIBRARY ";
	
	
	public LuwCreateWrapperCommand(LUWWrapper wrapper) {
		super(wrapper);
		this.wrapper = wrapper;
		// Must run after the wrapper field is set, because it reads the wrapper's options.
		cleanOptions();
	}
	
	
	protected void getDDL_internal() {
		// starting
		appendWithSpace(CREATE_WRAPPER, makeDelimitedID(wrapper.getName()));
		
		// options
		appendLibraryClause();
		// Options are appended after the LIBRARY clause, and this call fixes that order in the
		// statement.
		appendCommandOptions();
	}

	private void appendLibraryClause() {
		// The library is written as a character constant only when it has text. A null or blank
		// library leaves the clause out.
		if (doesLibraryContainText()) {
			appendWithSpace(LIBRARY, makeCharacterConstant(wrapper.getLibrary()));
		}
	}
	
	private boolean doesLibraryContainText() {
		// The null check comes first, so trim is never called on null. For example, a library of
		// three spaces trims to empty and gives false.
		if ((wrapper.getLibrary() != null) && !wrapper.getLibrary().trim().isEmpty()) {
			return true;
		}
		return false;
	}

	public void accept(LuwChangeCommandVisitor visitor) {
		visitor.visit(this);
	}
	
	private void cleanOptions() {
		// get only the option keys which support command generation
		List<String> supportedOptions = WrapperOptions.getOptionKeysForCommandGeneration(wrapper);
		List<LUWOption> allOptions = wrapper.getOptions();
		
		// Only add the options which support command generation.
		for (LUWOption option : allOptions) {
			if (supportedOptions.contains(option.getName()))
				addCommandOption(option);
		}
	}
	
	public static String copyright() {
        return "Licensed Materials - Property of Example Software Ltd. 5724-X85 \ufffd Copyright Example Software Ltd. 2014. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Software Ltd."; //$NON-NLS-1$
    }
	
}
