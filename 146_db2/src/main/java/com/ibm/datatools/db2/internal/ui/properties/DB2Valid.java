/*
 * A property row that shows a caption and the value of an object's VALID annotation, each as a
 * FormText, with balloon tooltips on hover. The constructor creates and lays out both widgets and
 * attaches one shared mouse listener. update stores the annotation detail in m_validValue, which
 * the hover handler later reads to choose between the invalid and valid tooltip text.
 */
package com.ibm.datatools.db2.internal.ui.properties;

import com.ibm.datatools.db2.internal.ui.util.ResourceLoader;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.ecore.EAnnotation;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.MouseTrackListener;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.ToolTip;
import org.eclipse.ui.forms.widgets.FormText;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

public class DB2Valid extends AbstractGUIElement {

	private FormText m_validLabel = null;
	private FormText m_label = null;
	/**
	 * Holds the last detail read by update. "N" selects the invalid tooltip; any other value,
	 * including null, selects the valid one.
	 */
	private String m_validValue = null;
	
	public DB2Valid(Composite composite, TabbedPropertySheetWidgetFactory factory, Control attachedControl) {
		
		m_label = factory.createFormText(composite, true);
		m_validLabel = factory.createFormText(composite, true);
		
		FormData data = new FormData();
		
		// The value is placed below attachedControl with the same left and right edges and a
		// 4-pixel gap; with no anchor it sits at the top, 110 pixels from the left.
		if(attachedControl != null) {
			data.left = new FormAttachment(attachedControl, 0, SWT.LEFT);
			data.right = new FormAttachment(attachedControl, 0, SWT.RIGHT);
			data.top = new FormAttachment(attachedControl, 4, SWT.BOTTOM);
		} else {
			data.left = new FormAttachment(0, 110);
			data.right = new FormAttachment(100, 0);
			data.top = new FormAttachment(0, 0);
		}
		
		m_validLabel.setLayoutData(data);
		
		m_label.setText(ResourceLoader.PACKAGE_VALID_LABEL_TEXT_UI, false, false);
		data = new FormData();
		data.left = new FormAttachment(0,0);	
		// The caption fills the space left of the value, ending 5 pixels short of it, and is
		// centred vertically on it.
		data.right = new FormAttachment(m_validLabel,-5);
		data.top = new FormAttachment(m_validLabel, 0, SWT.CENTER);
		m_label.setLayoutData(data);
		
		// One listener serves both widgets, telling them apart by event source, and owns two
		// balloon tooltips created on the widgets' shells.
		MouseTrackListener listener = new MouseTrackListener() {

            ToolTip toolTip1 = new ToolTip(m_label.getShell(), SWT.BALLOON);
            ToolTip toolTip2 = new ToolTip(m_validLabel.getShell(), SWT.BALLOON);

            {
                // The tooltips belong to the shell, not to the labels, so they are disposed
                // explicitly when the caption widget goes away.
                m_label.addDisposeListener(new DisposeListener() {
                    public void widgetDisposed(DisposeEvent e) {
                        toolTip1.dispose();
                        toolTip2.dispose();
                    }
                });
            }

			public void mouseEnter(MouseEvent e) {

            }

            // Leaving either widget hides both tooltips.
            public void mouseExit(MouseEvent e) {
                toolTip1.setVisible(false);
                toolTip2.setVisible(false);
            }

            public void mouseHover(MouseEvent e) {
                if (e.getSource() == m_label) {
                    toolTip1.setText(ResourceLoader.VALID_LABEL_TOOLTIP);
                    toolTip1.setVisible(true);
                } else if (e.getSource() == m_validLabel) {
                	if("N".equals(m_validValue)){
                		  toolTip2.setMessage(ResourceLoader.INVALID_TEXT_TOOLTIP);
	                } else {
	                	 toolTip2.setMessage(ResourceLoader.VALID_TEXT_TOOLTIP);
	                }
                    toolTip2.setVisible(true);
                } else {
                    toolTip1.setVisible(false);
                    toolTip2.setVisible(false);
                }
            }

        };
    	
		m_validLabel.addMouseTrackListener(listener);
		m_label.addMouseTrackListener(listener);
	}
	
	/**
	 * When the object is null or has no VALID annotation, the shown text and m_validValue stay as
	 * they were.
	 */
	public void update(SQLObject obj, boolean readOnly)  {
		if(obj == null) return;
		EAnnotation an = obj.getEAnnotation("VALID");
		if(an == null) return;
		m_validValue = obj.getEAnnotationDetail(an,"VALID");
		m_validLabel.setText(m_validValue, false, false);
	}

	/**
	 * Returned so a following element can be anchored below the value widget.
	 */
	public Control getAttachedControl() {
		return m_validLabel;
	}
	

}
