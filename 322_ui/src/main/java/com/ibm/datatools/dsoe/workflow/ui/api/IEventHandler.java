/*
 * Declares a receiver that handles an Event using the writable editor context.
 */
package com.ibm.datatools.dsoe.workflow.ui.api;

public interface IEventHandler
{
    public void handleEvent(IContextExt context, Event event);
}
