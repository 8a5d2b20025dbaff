package com.ibm.datatools.core.informix.ddl.generator;

import com.ibm.datatools.internal.core.util.DdlScript;

/**
 * The statements of an Informix DDL script, kept by kind and given in the order they run.
 */
public class InformixDdlScript extends DdlScript {
}
