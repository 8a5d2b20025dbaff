/*
 * Section with a title bar and twistie that shows messages. The constructor calls
 * initializeMessagesSection before createClient, so message state exists before widgets are built.
 */
package com.ibm.datatools.adm.expertassistant.ui.sections;

import com.ibm.datatools.adm.expertassistant.ui.editor.AbstractFormPage;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.forms.widgets.Section;

public abstract class AbstractMessagesSection extends AbstractSection {

    public abstract boolean messagesDisposed();
    
    protected abstract void initializeMessagesSection();

    protected abstract void addMessage(String messageText);

    public AbstractMessagesSection(AbstractFormPage page, Composite form) {
        super(page, form, Section.TITLE_BAR | Section.TWISTIE);
        // Both calls run before the subclass's field initializers, so subclasses must set up their
        // state inside these methods.
        initializeMessagesSection();
        createClient(this.getSection());
    }

    @Override
    protected abstract void createClient(Section section);
}
