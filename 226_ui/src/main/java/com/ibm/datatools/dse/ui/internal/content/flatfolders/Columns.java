package com.ibm.datatools.dse.ui.internal.content.flatfolders;

/**
 * Declares no members; it holds no state or behavior.
 */
public class Columns
    {
    }
