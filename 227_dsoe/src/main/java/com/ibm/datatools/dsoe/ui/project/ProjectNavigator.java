/*
 * Provides an Eclipse view whose part control is an empty composite with a fill layout. Focus and
 * paint handling do nothing, and refresh only writes a line to standard output.
 */
package com.ibm.datatools.dsoe.ui.project;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.PaintEvent;
import org.eclipse.swt.events.PaintListener;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.part.ViewPart;

public class ProjectNavigator extends ViewPart implements PaintListener {

    public ProjectNavigator() {
        super();
    }

    public void createPartControl(Composite parent) {
        // The composite gets a layout but no children, so the view shows nothing.
        Composite composite = new Composite(parent, SWT.NONE);
        FillLayout fillLayout = new FillLayout();
        composite.setLayout(fillLayout);
    }

    public void setFocus() {
    }

    public void refresh() {
        System.out.println("aaaaaaaaaaaaaaaaaaaaaaaaaa");
    }

    public void paintControl(PaintEvent e) {
    }

}
