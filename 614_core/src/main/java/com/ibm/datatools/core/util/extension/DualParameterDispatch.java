/*
 * Matches a call when its first two arguments are instances of two configured types, which are
 * named as strings. Each type is resolved once, through the class loader of the argument in the
 * matching position, and then cached. Comparison with another dispatch parameter works on those
 * cached classes, while equality works on the names.
 */
package com.ibm.datatools.core.util.extension;

/**
 * Two parameters accounted for when dispatching
 *
 */
public class DualParameterDispatch implements IDispatchParameter {

    private String firstClassName;
    /**
     * Resolved lazily in isAssignableFrom(Object[]). While loading fails the field stays null, so
     * loading is retried on later calls.
     */
    private Class firstClass;
    private String secondClassName;
    private Class secondClass;

    public DualParameterDispatch(String firstClassName, String secondClassName) {
        this.firstClassName = firstClassName;
        this.secondClassName = secondClassName;
    }

    public boolean isAssignableFrom(Object[] args) {
        //  direction of comparison matters here.

        boolean retVal = false;
        // Expects at least two elements, both non-null; further elements are ignored.
        Class firstInstanceClass = args[0].getClass();
        Class secondInstanceClass = args[1].getClass();
        if (firstClass == null) {
            try {
                firstClass = firstInstanceClass.getClassLoader().loadClass(firstClassName);
            } catch (ClassNotFoundException cnfe) {
            } catch (NoClassDefFoundError ncdfe) {
            }
        }
        if (secondClass == null) {
            try {
                secondClass = secondInstanceClass.getClassLoader().loadClass(secondClassName);
            } catch (ClassNotFoundException cnfe) {
            } catch (NoClassDefFoundError ncdfe) {
            }
        }
        if (firstClass != null && secondClass != null) {
            // In each position, the configured type must be the argument's class or a supertype of
            // it. If either type could not be loaded, the result is false.
            retVal = firstClass.isAssignableFrom(firstInstanceClass) && secondClass.isAssignableFrom(secondInstanceClass);
        }
        return retVal;
    }

    public boolean isAssignableFrom(IDispatchParameter obj) {
        boolean retVal = false;
        if (obj instanceof DualParameterDispatch) {
            DualParameterDispatch comparee = (DualParameterDispatch) obj;
            Class objFirstClass = comparee.firstClass;
            Class objSecondClass = comparee.secondClass;
            if (this.firstClass != null && objFirstClass != null && this.secondClass != null && objSecondClass != null) {
                // True when this parameter is at least as general as the other in both positions;
                // for example, (Object, Object) accepts (String, Integer). False if any of the
                // four classes is still unresolved.
                retVal = firstClass.isAssignableFrom(objFirstClass) && secondClass.isAssignableFrom(objSecondClass);
            }
        }
        return retVal;
    }

    public boolean equals(Object obj) {
        boolean retVal = false;
        if (obj instanceof DualParameterDispatch) {
            DualParameterDispatch comparee = (DualParameterDispatch) obj;
            // Equality uses the configured names only, not the resolved classes.
            if (firstClassName.equals(comparee.firstClassName) && secondClassName.equals(comparee.secondClassName)) {
                retVal = true;
            }
        }
        return retVal;
    }

    public String toString() {
        return "types (" + firstClassName + "," + secondClassName + ")";
    }

}
