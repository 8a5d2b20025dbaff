package com.ibm.datatools.internal.core.util;

/**
 * Helpers of DDL generation.
 * The data tools platform's IBM enablement serves it as {@link org.eclipse.datatools.enablement.ibm.ddl.DdlGenerationUtility}.
 */
public class DdlGenerationUtility extends org.eclipse.datatools.enablement.ibm.ddl.DdlGenerationUtility {
}
