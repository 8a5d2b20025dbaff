/*
 * Typed cursor over a FunctionParametersImpl list, casting each element to FunctionParameter.
 */
package com.ibm.datatools.dsoe.parse.zos.list.impl;

import com.ibm.datatools.dsoe.parse.zos.FunctionParameter;
import com.ibm.datatools.dsoe.parse.zos.list.FunctionParameterIterator;

import java.util.ArrayList;

public class FunctionParameterIteratorImpl extends FormatElementIterator implements
                FunctionParameterIterator {
    FunctionParameterIteratorImpl(ArrayList elements) {
        super(elements);
    }

    public FunctionParameter next() {
        // Each call moves the cursor one step; once it reaches the end, later calls keep returning
        // null.
        return (FunctionParameter) super.nextCommon();
    }
}
