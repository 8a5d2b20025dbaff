package com.ibm.datatools.internal.core.util;

/**
 * A DDL script: its statements in the order they run.
 * The data tools platform's IBM enablement serves it as {@link org.eclipse.datatools.enablement.ibm.ddl.DdlScript}.
 */
public class DdlScript extends org.eclipse.datatools.enablement.ibm.ddl.DdlScript {
}
