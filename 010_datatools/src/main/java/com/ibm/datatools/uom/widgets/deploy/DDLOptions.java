package com.ibm.datatools.uom.widgets.deploy;

/**
 * Option identifiers passed to changePlanOptionChangeAction; each one maps to exactly one setter.
 */
public enum DDLOptions{
    //
    //Fail Safe DDL Options
    UNDO,
    
    //Advance Deployment Options 
    REORG,
    RUNSTATS,
    FLUSH_CACHE,
    REBIND,
    BACKUP,
    PRESERVED_FOR_DROP
}
