package com.ibm.datatools.dsoe.apa.zos;

/**
 * How serious an access path warning is; a rule gives its warnings its severity.
 */
public enum AccessPathZOSWarningSeverity
{
    HIGH, MEDIUM, LOW
}
