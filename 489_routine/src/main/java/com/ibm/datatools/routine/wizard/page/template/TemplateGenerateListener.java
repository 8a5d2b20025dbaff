package com.ibm.datatools.routine.wizard.page.template;

import java.util.EventListener;

/**
 * Told the text generated from a template (a TemplateGenerateEvent) when the template composite
 * has it ready.
 */
public interface TemplateGenerateListener extends EventListener {
	public void templateGenerate(TemplateGenerateEvent event);
}
