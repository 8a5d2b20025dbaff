package com.ibm.datatools.routines.core.parser;

/**
 * An exception class that a routine's method declares in its throws clause.
 */
public class ExceptionInfo {

    protected String name;

    public ExceptionInfo(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public String toString() {
        return name;
    }
}
