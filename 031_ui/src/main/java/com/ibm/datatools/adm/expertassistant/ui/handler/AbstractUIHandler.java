/*
 * Declares the factory contract for a command's editor page: each method builds one kind of
 * section on the given page inside the given parent composite and returns it as an
 * AbstractSection.
 */
package com.ibm.datatools.adm.expertassistant.ui.handler;

import com.ibm.datatools.adm.expertassistant.ui.editor.configuration.ExpertAssistantPage;
import com.ibm.datatools.adm.expertassistant.ui.sections.AbstractSection;

import org.eclipse.swt.widgets.Composite;

public abstract class AbstractUIHandler {

	public abstract AbstractSection createPropertySection(ExpertAssistantPage page, Composite parent);
	public abstract AbstractSection createDBAWatchSection(ExpertAssistantPage page, Composite parent);
	public abstract AbstractSection createCommandsSection(ExpertAssistantPage page, Composite parent);
	public abstract AbstractSection createMessagesSection(ExpertAssistantPage page, Composite parent);

}
