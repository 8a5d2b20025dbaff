/*
 * Concrete factory that supplies the standard sections for the editor page: an AdvisorSection for
 * properties, a CommandAssistantSection for commands and a DBAWatchSection, each built fresh on
 * every call with the given page and parent.
 */
package com.ibm.datatools.adm.expertassistant.ui.handler;

import com.ibm.datatools.adm.expertassistant.ui.editor.configuration.ExpertAssistantPage;
import com.ibm.datatools.adm.expertassistant.ui.sections.AbstractCommandsSection;
import com.ibm.datatools.adm.expertassistant.ui.sections.AbstractMessagesSection;
import com.ibm.datatools.adm.expertassistant.ui.sections.AbstractPropertySection;
import com.ibm.datatools.adm.expertassistant.ui.sections.AbstractSection;
import com.ibm.datatools.adm.expertassistant.ui.sections.AdvisorSection;
import com.ibm.datatools.adm.expertassistant.ui.sections.CommandAssistantSection;
import com.ibm.datatools.adm.expertassistant.ui.sections.DBAWatchSection;

import org.eclipse.swt.widgets.Composite;

public class ExpertAssistantUIHandler extends AbstractUIHandler {

	/**
	 * Java lets an override narrow its return type, so callers holding this class get an
	 * AbstractPropertySection without a cast.
	 */
	@Override
	public AbstractPropertySection createPropertySection(
			ExpertAssistantPage page, Composite parent) {
		return new AdvisorSection(page, parent);
	}
	
	@Override
	public AbstractMessagesSection createMessagesSection(
			ExpertAssistantPage page, Composite parent) {
		// No messages section is built here, so any caller must accept null from this method.
		return null;
	}

	@Override
	public AbstractCommandsSection createCommandsSection(
			ExpertAssistantPage page, Composite parent) {
		return new CommandAssistantSection(page, parent);
	}

	@Override
	public AbstractSection createDBAWatchSection(ExpertAssistantPage page, Composite parent) {
		return new DBAWatchSection(page, parent);
	}
	
}
