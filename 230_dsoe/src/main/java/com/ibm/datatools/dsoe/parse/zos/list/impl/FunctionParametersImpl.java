/*
 * Typed collection of FunctionParameter elements: appends to the inherited list, iterates it with
 * FunctionParameterIteratorImpl, and disposes FunctionParameterImpl elements.
 */
package com.ibm.datatools.dsoe.parse.zos.list.impl;

import com.ibm.datatools.dsoe.parse.zos.FunctionParameter;
import com.ibm.datatools.dsoe.parse.zos.impl.FunctionParameterImpl;
import com.ibm.datatools.dsoe.parse.zos.list.FunctionParameterIterator;
import com.ibm.datatools.dsoe.parse.zos.list.FunctionParameters;

public class FunctionParametersImpl extends FormatElements implements FunctionParameters {
    public FunctionParameterIterator iterator() {
        return new FunctionParameterIteratorImpl(elements);
    }

    public void add(FunctionParameter functionParameter) {
        // Appends at the end, so parameters keep the order they were added in, and duplicates are
        // kept.
        super.add(functionParameter);
    }

    protected void disposeObj(Object obj) {
        if (obj != null && obj instanceof FunctionParameterImpl) {
            ((FunctionParameterImpl) obj).dispose();
        }
    }
}
