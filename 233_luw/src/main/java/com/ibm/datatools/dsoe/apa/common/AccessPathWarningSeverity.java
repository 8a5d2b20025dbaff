package com.ibm.datatools.dsoe.apa.common;

/**
 * How serious an access path warning is; a rule gives its warnings its severity.
 */
public enum AccessPathWarningSeverity
{
    HIGH, MEDIUM, LOW
}
