/*
 * Listener contract for template generation events, usable wherever a standard EventListener is
 * accepted.
 */
package com.ibm.datatools.routines.ui.wizard.pages.template;

import java.util.EventListener;

import com.ibm.datatools.routine.wizard.page.template.TemplateGenerateEvent;

public interface ITemplateGenerateListener extends EventListener {
    /**
     * Receives each template generation event the listener is notified of.
     */
    public void templateGenerate(TemplateGenerateEvent event);
}
