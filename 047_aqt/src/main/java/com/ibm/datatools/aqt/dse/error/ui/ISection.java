/*
 * Common view of the section widgets that CommonSectionElement stores as mMainSection;
 * AbstractSectionElement casts it to Control, so each implementation used there must be an SWT
 * control.
 */
package com.ibm.datatools.aqt.dse.error.ui;

import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.forms.events.IExpansionListener;

public interface ISection{
    
    public void setBackground(Color color);
    
    public void setLayoutData(Object layoutData);

    void setText(String text);
    
    public void addExpansionListener(IExpansionListener expansionListener);
    
    public void removeExpansionListener(IExpansionListener expansionListener);

    public void setExpanded(boolean expanded);
    
    public boolean isExpanded();

    Composite getContent();
}
