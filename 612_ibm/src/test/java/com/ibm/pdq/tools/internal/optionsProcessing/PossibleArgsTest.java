package com.ibm.pdq.tools.internal.optionsProcessing;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import com.ibm.pdq.tools.PureQueryOption;
import com.ibm.pdq.tools.PureQueryOptionInformation;
import com.ibm.pdq.tools.PureQueryOptionInformation.PureQueryTypeOfOptions;
import com.ibm.pdq.tools.Tool;

/** The options catalogue gives each tool the options of its options file lines, as the options editors offer them. */
class PossibleArgsTest {

	private static List<String> names(PureQueryOption[] options) {
		List<String> names = new ArrayList<String>();
		for (PureQueryOption option : options)
			names.add(option.getOptionName());
		return names;
	}

	@Test
	void eachToolOffersTheOptionsTheEditorsList() {
		// the editors read options.properties, written from this catalogue by tools/pdqoptions.py: the two agree
		for (Tool tool : new Tool[] { Tool.GENERATOR, Tool.CONFIGURE, Tool.BINDER, Tool.GENERATOR_OR_CONFIGURE }) {
			assertEquals(names(PureQueryOptionInformation.getAllowedOptions(tool, PureQueryTypeOfOptions.DEFAULT_OPTIONS)),
					names(PossibleArgs.getOptionsAllowedForTooling(tool, true)), tool + " default"); //$NON-NLS-1$
			assertEquals(names(PureQueryOptionInformation.getAllowedOptions(tool, PureQueryTypeOfOptions.ARTIFACT_OPTIONS)),
					names(PossibleArgs.getOptionsAllowedForTooling(tool, false)), tool + " artifact"); //$NON-NLS-1$
		}
	}

	@Test
	void anOptionIsFoundByItsDashedNameInAnyCaseAndTheVersionToolHasNoList() {
		PossibleArgs collection = PossibleArgs.getValue("-collection"); //$NON-NLS-1$
		assertEquals("-collection", collection.externalOptionName()); //$NON-NLS-1$
		assertSame(collection, PossibleArgs.getValue("-COLLECTION")); //$NON-NLS-1$
		assertNull(PossibleArgs.getValue("collection")); //$NON-NLS-1$
		assertNull(PossibleArgs.getOptionsAllowedForTooling(Tool.DATA_VERSION, true));
	}
}
