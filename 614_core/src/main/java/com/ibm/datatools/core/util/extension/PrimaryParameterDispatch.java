package com.ibm.datatools.core.util.extension;

/**
 * Matches on the class named by the first parameter, plus optional exact values at later
 * positions.
 */
public class PrimaryParameterDispatch extends SingleParameterDispatch {

    public final static String COPY_RIGHT = "  Licensed Materials - Property of Example Corp, 5724-T07, Copyright Example Corp. 2006 All rights reserved.  US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

    // tricky thing.  This represents the supplied arguments in the CTOR
    //  i.e. requested parameter types
    private Object[] parameters= null;

    public PrimaryParameterDispatch(Object[] parameters) {
        // parameters[0] must be a String naming the class. Later entries are values compared with
        // equals, and null entries are wildcards.
        super((String) parameters[0]);
        this.parameters = parameters;
    }

    public boolean isAssignableFrom(Object[] args) {
        boolean retVal = false;

        retVal = super.isAssignableFrom(args);
        if (retVal) {
            // Runs only after the first argument's type has matched.
            retVal = checkRequiredParameters(args);
        }
        return retVal;
    }
    /**
     * Every non-null entry after the first must equal the argument at the same index. Example:
     * {"A", null, "x"} matches args {a, y, "x"}. It fails against {a, "x"}, because the effective
     * length 3 is greater than 2. With only one effective parameter this always returns true.
     */
    protected boolean checkRequiredParameters(Object[] args) {
        boolean retVal = true;
        int thisParamsLen = getParameterArrayLength(parameters);
        int tgtParamsLen = getParameterArrayLength(args);
        //  given length of actual arguments is at least equal in size
        //  and the first one has already passed, now compare the rest
        if (thisParamsLen > 1) {
            if (thisParamsLen <= tgtParamsLen) {
                for (int i=1; i < thisParamsLen; i++) {
                    if (parameters[i] != null) {
                        if (args[i] == null || !parameters[i].equals(args[i])) {
                            retVal = false;
                            break;
                        }
                    }
                }
            } else {
                retVal = false;
            }
        }
        return retVal;
    }

    /**
     * Length up to the last non-null entry, so trailing nulls are ignored: {a, null, null} gives 1
     * and an all-null array gives 0.
     */
    protected int getParameterArrayLength(Object[] array) {
        for (int i = array.length-1; i >= 0; i--) {
            if (array[i] != null) {
                return i+1;
            }
        }
        return 0;
    }

    public boolean isAssignableFrom(IDispatchParameter obj) {
        //  this method is invoked in the context where a highly configured dispatch
        //  parameter object is being tested against a (lesser) general purpose dispatch
        //  parameter in the hierarchy chain.  So here we count the supplied (non-null)
        //  parameters.  If the comparee supplies at least as many as we do,
        //  we return true.  Otherwise return false.

        boolean retVal = false;
        if (obj instanceof PrimaryParameterDispatch) {
            PrimaryParameterDispatch comparee = (PrimaryParameterDispatch) obj;
            Class objParameterClass = comparee.parameterClass;
            if (parameterClass != null && objParameterClass != null) {
                retVal = parameterClass.isAssignableFrom(objParameterClass);
            }
            if (retVal) {
                int compareeCount = 0;
                // Net count is the comparee's non-null entries minus ours. Example: ours {"A"}
                // against the comparee's {"A", "x"} gives 1. The comparee's type must also be
                // assignable to ours.
                for (int i = 0; i < parameters.length; i++) {
                    if (parameters[i] != null) {
                        compareeCount--;
                    }
                }
                for (int i = 0; i < comparee.parameters.length; i++) {
                    if (comparee.parameters[i] != null) {
                        compareeCount++;
                    }
                }
                retVal = (compareeCount >= 0);
            }
        }
        return retVal;
    }
    public boolean equals(Object obj) {
        boolean retVal = false;
        if (obj instanceof PrimaryParameterDispatch) {
            PrimaryParameterDispatch comparee = (PrimaryParameterDispatch) obj;
            // Equal only with the same class name and array length, nulls in the same positions,
            // and equal non-null entries.
            if (parameterClassName.equals(comparee.parameterClassName) && ((comparee.parameters == null && parameters == null) || comparee.parameters.length == parameters.length)) {
                retVal = true;
                if (parameters != null) {
                    for (int i = 0; i < parameters.length; i++) {
                        if ((parameters[i] != null && comparee.parameters[i] == null) || (parameters[i] == null && comparee.parameters[i] != null)) {
                            retVal = false;
                            break;
                        } else if (parameters[i] != null && !parameters[i].equals(comparee.parameters[i])) {
                            retVal = false;
                            break;
                        }
                    }
                }
            }
        }
        return retVal;
    }

    public String toString() {
        String strRep = "types (" + parameterClassName;
        for (int i = 0; i < parameters.length; i++) {
            if (parameters[i] != null) {
                strRep += ", " + parameters[i].toString();
            }
        }
        strRep += ")";
        return strRep;
    }
}
