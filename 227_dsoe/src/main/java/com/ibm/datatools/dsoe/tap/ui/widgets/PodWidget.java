/*
 * Hosts one pod as a composite. The constructor picks a layout template by name, builds a form and
 * a top-level section widget from it, and wires one key listener that is handed down to the
 * section. After construction, initialize fills the section from a context map and re-lays out the
 * pod, and clear empties it. setRootInFocus moves keyboard focus to the first suitable control
 * inside. Disposing the composite also disposes the top section.
 */
package com.ibm.datatools.dsoe.tap.ui.widgets;

import com.ibm.datatools.dsoe.tap.core.model.IData;
import com.ibm.datatools.dsoe.tap.ui.PodEntry;
import com.ibm.datatools.dsoe.tap.ui.model.PodTemplateManager;
import com.ibm.datatools.dsoe.tap.ui.model.PodTemplateUIInfo;
import com.ibm.datatools.dsoe.tap.ui.model.SectionInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.eclipse.swt.custom.CCombo;
import org.eclipse.swt.custom.CTabFolder;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.KeyListener;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.ui.forms.widgets.Form;
import org.eclipse.ui.forms.widgets.FormToolkit;

public class PodWidget
  extends Composite
{
  private PodTemplateUIInfo template = null;
  private FormToolkit toolkit = null;
  private Form form = null;
  private ScrolledComposite scrollComposite = null;
  
  private SectionPodWidget topSection = null;
  private SectionInfo widgetInfo = null;
  
  private KeyListener keyListener = null;
  /**
   * The pod to refocus on Ctrl+Up. It may be null, in which case the shortcut does nothing.
   */
  private PodEntry parentPod = null;
  
  public PodWidget(Composite parent, FormToolkit toolkit, int controlStyle, String template, PodEntry pod)
  {
    super(parent, controlStyle);
    this.parentPod = pod;
    
    this.toolkit = toolkit;
    this.template = PodTemplateManager.getInstance().getTemplateByName(template);
    // An unknown template name falls back to the template named Default. If that is also missing,
    // createTemplateUI builds nothing.
    if (this.template == null) {
      this.template = PodTemplateManager.getInstance().getTemplateByName("Default");
    }
    // Created before createTemplateUI because it is passed to the top section when that section is
    // created.
    this.keyListener = new KeyListener()
    {
      public void keyPressed(KeyEvent e) {}
      
      public void keyReleased(KeyEvent e)
      {
        // Ctrl+Up moves focus back to the parent pod
        if ((e.keyCode == 16777217) && ((e.stateMask & 0x40000) != 0) && (PodWidget.this.parentPod != null)) {
          PodWidget.this.parentPod.forceFocus();
        }
      }
    };
    createTemplateUI();
    
    addDisposeListener(new DisposeListener()
    {
      public void widgetDisposed(DisposeEvent e)
      {
        if (PodWidget.this.topSection != null) {
          PodWidget.this.topSection.dispose();
        }
      }
    });
  }
  
  public void setRootInFocus()
  {
    Control[] children = getChildren();
    if (children != null)
    {
      // Breadth-first search for the first control that should take focus
      List<Composite> stack = new ArrayList();
      Control[] controls;
      int count = (controls = children).length;
      for (int i = 0; i < count; i++)
      {
        Control child = controls[i];
        // Table, Tree, CTabFolder and CCombo are all Composite subclasses, so they are tested
        // before the Composite case; otherwise they would be queued and searched instead of
        // focused. A CTabFolder gets forceFocus, the others setFocus.
        if ((child instanceof CTabFolder))
        {
          child.forceFocus();
          return;
        }
        if ((child instanceof Table))
        {
          child.setFocus();
          return;
        }
        if ((child instanceof Tree))
        {
          child.setFocus();
          return;
        }
        if ((child instanceof CCombo))
        {
          child.setFocus();
          return;
        }
        // At the top level any plain control wins at once. In the queued levels below, plain
        // controls are skipped and only the four listed types can take focus.
        if (!(child instanceof Composite))
        {
          child.setFocus();
          return;
        }
        Composite c = (Composite)child;
        stack.add(c);
      }
      // Taking from the front and appending at the back makes this a breadth-first search, so a
      // shallower match wins over a deeper one.
      while (!stack.isEmpty())
      {
        Composite container = (Composite)stack.get(0);
        stack.remove(0);
        
        children = container.getChildren();
        if (children != null)
        {
          Control[] containerChildren;
          int containerCount = (containerChildren = children).length;
          for (int i = 0; i < containerCount; i++)
          {
            Control child = containerChildren[i];
            if ((child instanceof CTabFolder))
            {
              child.forceFocus();
              return;
            }
            if ((child instanceof Table))
            {
              child.setFocus();
              return;
            }
            if ((child instanceof Tree))
            {
              child.setFocus();
              return;
            }
            if ((child instanceof CCombo))
            {
              child.setFocus();
              return;
            }
            if ((child instanceof Composite))
            {
              Composite c = (Composite)child;
              stack.add(c);
            }
          }
        }
      }
    }
  }
  
  private void createTemplateUI()
  {
    try
    {
      // With no template or no section the pod stays empty and topSection stays null, so
      // initialize and clear do nothing.
      if ((this.template == null) || (this.template.getSection() == null)) {
        return;
      }
      setLayout(new FillLayout());
      this.form = this.toolkit.createForm(this);
      
      this.form.getBody().setLayout(new FillLayout());
      
      SectionInfo section = this.template.getSection();
      
      this.widgetInfo = section;
      // The section's class name must yield a SectionPodWidget. Any failure here, including a
      // wrong type, is printed and swallowed, leaving the pod without a top section.
      this.topSection = ((SectionPodWidget)PodWidgetFactory.genPodWidget(section.getClassName()));
      this.topSection.create(this.form.getBody(), this.toolkit, PodWidgetFactory.genControlStyle(section.getStyle()), section, this.keyListener);
    }
    catch (Throwable e)
    {
      e.printStackTrace();
    }
  }
  
  public void initialize(Map<String, IData> context, String database, String messageProfix)
  {
    if (this.topSection != null) {
      // The top section gets no value of its own, only the shared context and its section info.
      this.topSection.initialize(context, null, this.widgetInfo, database, messageProfix);
    }
    // Layout and redraw follow so that controls filled or resized by initialize are shown.
    layout(true);
    redraw();
  }
  
  public void clear()
  {
    if (this.topSection != null) {
      this.topSection.clear();
    }
  }
}
