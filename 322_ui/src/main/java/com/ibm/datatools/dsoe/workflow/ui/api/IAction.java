/*
 * Declares a workflow command that runs against the writable editor context.
 */
package com.ibm.datatools.dsoe.workflow.ui.api;

public interface IAction
{
    public void execute(IContextExt context);
}
