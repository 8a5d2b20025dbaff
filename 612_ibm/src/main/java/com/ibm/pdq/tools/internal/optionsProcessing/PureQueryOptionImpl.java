// Written for 612_ibm: the option information of the data access runtime's tools (in no part), from its caller
// PossibleArgs.createArrayOfDataStudioUIOptions.
package com.ibm.pdq.tools.internal.optionsProcessing;

import com.ibm.pdq.tools.PureQueryOption;
import com.ibm.pdq.tools.Tool;

/** An option a tool offers in options files: its name and the tool's help text of it. */
public class PureQueryOptionImpl implements PureQueryOption {

    private final PossibleArgs possibleArg_;
    private final Tool tool_;

    public PureQueryOptionImpl(PossibleArgs possibleArg, Tool tool) {
        possibleArg_ = possibleArg;
        tool_ = tool;
    }

    public String getOptionName() {
        return possibleArg_.externalOptionName();
    }

    public String getDescription() {
        return possibleArg_.helpMessage(tool_);
    }
}
