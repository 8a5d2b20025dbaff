package com.ibm.datatools.aqt.aeg.explain.parser;

import com.ibm.datatools.aqt.aeg.CopyRight;

/**
 * Holds only the notice constant and has no parsing logic.
 */
@Deprecated
public class AcceleratorExplainOutputParser {
    private static final String COPYRIGHT = CopyRight.MESSAGE;
}
