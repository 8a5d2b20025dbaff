package com.ibm.db2zos.osc.sc.apg.ui;

/**
 * The action a recommendation shown on the access plan graph offers; its advisor sets it on the
 * recommendation item (no caller in the tree runs one yet).
 */
public interface IActionCallback
{
}
