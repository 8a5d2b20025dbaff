package com.ibm.datatools.internal.core.util;

/**
 * Copies model elements with their contained elements and the references among them, keeping a map from each original to its copy.
 * The data tools platform's IBM enablement serves it as {@link org.eclipse.datatools.enablement.ibm.util.CloneUtil}.
 */
public class CloneUtil extends org.eclipse.datatools.enablement.ibm.util.CloneUtil {
}
