/*
 * Base for property-sheet elements that edit a trigger's SQL in a source viewer with a label on
 * its left. A subclass supplies the viewer through getSourceViewer and decides what to save in
 * onLeaveText. buildGUI creates the viewer, lays out both widgets and hooks focus-out and Enter on
 * the viewer's text widget to onLeaveText. m_sqlViewer and m_InformixTrigger are shared with the
 * subclass, which sets the trigger before it calls buildGUI.
 */
package com.ibm.datatools.informix.ui.properties.trigger;

import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;
import com.ibm.datatools.modeler.properties.common.TextChangeListener;
import com.ibm.datatools.sqlxeditor.ISQLXSourceViewer;
import com.ibm.db.models.informix.tables.InformixTrigger;

import org.eclipse.datatools.connectivity.sqm.core.connection.ConnectionInfo;
import org.eclipse.datatools.connectivity.sqm.core.containment.ContainmentServiceImpl;
import org.eclipse.datatools.connectivity.sqm.internal.core.util.ConnectionUtil;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CLabel;
import org.eclipse.swt.custom.StyledText;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

public abstract class InformixSqlStatement extends AbstractGUIElement{

  private CLabel m_label;
  private StyledText m_textWidget;
  protected ISQLXSourceViewer m_sqlViewer;
  protected InformixTrigger m_InformixTrigger;

  /**
   * Looks up the connection from the root of the object's containment tree and returns null when
   * that root is not an SQLObject.
   */
  protected ConnectionInfo getConnectionInfo(EObject selected)
  {
    EObject root = ContainmentServiceImpl.INSTANCE.getRootElement(selected);
    if (root instanceof SQLObject)
    {
      return ConnectionUtil.getConnectionForEObject((SQLObject)root);
    }
    return null;
  }
  
  protected abstract void onLeaveText();
  
  protected abstract ISQLXSourceViewer getSourceViewer();
  
  protected void buildGUI(String title, Composite composite, TabbedPropertySheetWidgetFactory factory, 
      Control attachedControl, boolean isActionBody) 
  {
    
    // getSourceViewer runs before any layout, so whatever the subclass needs to build the viewer,
    // such as the trigger, must be set before this call.
    m_sqlViewer = getSourceViewer();
    
    Control control = (Composite)m_sqlViewer.getControl();    
      
    // This key is read by the form widget factory, which draws a tree-style border around the
    // viewer.
    control.setData("FormWidgetFactory.drawBorder", "treeBorder");
  
    FormData data = new FormData();
    // 50 by 50 is only a preferred size: the left and right attachments stretch the width, and for
    // an action body the bottom attachment stretches the height to 4 pixels above the sheet's
    // bottom.
    data.width = 50;
    data.height = 50;
    data.left = new FormAttachment(0, 105);	
    data.right = new FormAttachment(100, 0);
    data.top = new FormAttachment(attachedControl, 5);
    if (isActionBody)
      data.bottom = new FormAttachment(100, -4);
    control.setLayoutData(data);
    // The label fills the space to the left of the viewer and lines up with its top edge.
    m_label = factory.createCLabel(composite, title);
    data = new FormData();
    data.left = new FormAttachment(0, 0);
    data.right = new FormAttachment(control, 0);
    data.top = new FormAttachment(control, 0, SWT.TOP);
    m_label.setLayoutData(data);
    m_textWidget = m_sqlViewer.getTextWidget();
	  Listener m_sqlTextListener = new TextChangeListener() 
	  {
		  protected void changeProperty(Event e)
		  {
			  onLeaveText();
		  }
	  };

    // As in the other property elements, changes are handed on only when focus leaves or Enter is
    // pressed.
    m_textWidget.addListener(SWT.FocusOut, m_sqlTextListener);
	  m_textWidget.addListener(SWT.DefaultSelection, m_sqlTextListener);
  }

  public Control getAttachedControl() 
  {    
    // Returns null until buildGUI has run, so an element placed below has nothing to attach to
    // before then.
    return m_sqlViewer == null ? null : m_sqlViewer.getControl();
  }
  
  public void EnableControls(boolean enable) 
  {
    if (m_sqlViewer != null)
    {
      m_sqlViewer.setEditable(enable);
    }
  }
  
  /**
   * Needs buildGUI to have run first, because m_label is only set there.
   */
  protected void hideControls(boolean hide){
    
    m_label.setVisible(!hide);
    if (m_sqlViewer != null)    
      m_sqlViewer.getControl().setVisible(!hide);
  }
  
  public void clearControls()
  {
    // Like hideControls, this relies on buildGUI having set m_textWidget.
    m_textWidget.setText("");
  }
}
