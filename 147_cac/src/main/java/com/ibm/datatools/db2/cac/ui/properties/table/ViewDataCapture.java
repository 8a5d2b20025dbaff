/*
 * Edits the data capture setting of a CACView through a read-only drop-down with a label to its
 * left. update refills the list with two entries and selects the view's current value by name. A
 * selection or default selection maps the combo text back to a DataCaptureType and runs a set
 * command only when it differs from the model. Listeners are detached while the command runs, and
 * any exception is written to the trace log.
 */
package com.ibm.datatools.db2.cac.ui.properties.table;

import com.ibm.datatools.db2.cac.internal.ui.util.Messages;
import com.ibm.datatools.cac.utils.LogUtils;
import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.internal.ui.command.IDataToolsCommand;
import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.db2.cac.ui.properties.AbstractClassicGUIElement;
import com.ibm.db.models.db2.DataCaptureType;
import com.ibm.db.models.db2.cac.CACColumn;
import com.ibm.db.models.db2.cac.CACView;

import java.util.Iterator;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CCombo;
import org.eclipse.swt.custom.CLabel;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.ui.views.properties.tabbed.ITabbedPropertyConstants;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

public class ViewDataCapture extends AbstractClassicGUIElement
{
  private CCombo m_dataCaptureCombo = null;
  private Listener m_listener;
  /**
   * Set by update; onDataCaptureChanged and isFieldProcs read the view from here.
   */
  private CACView cView = null;

  public ViewDataCapture(Composite composite, TabbedPropertySheetWidgetFactory factory, Control heightAttach)
  {
    // READ_ONLY means only the listed entries can be chosen, with no free text.
    m_dataCaptureCombo = factory.createCCombo(composite, SWT.READ_ONLY|SWT.DROP_DOWN);
    FormData data = new FormData();
    data.left = new FormAttachment(0, 110);
    data.right = new FormAttachment(100, 0);
    data.top = new FormAttachment(heightAttach, ITabbedPropertyConstants.VSPACE, SWT.BOTTOM);
    m_dataCaptureCombo.setLayoutData(data);
    CLabel propDataCaptureLabel = factory.createCLabel(composite, Messages.DATA_CAPTURE, SWT.NONE);
    data = new FormData();
    data.left = new FormAttachment(0, 0);
    data.right = new FormAttachment(m_dataCaptureCombo, -5);
    data.top = new FormAttachment(m_dataCaptureCombo, 0, SWT.CENTER);
    propDataCaptureLabel.setLayoutData(data);
    m_listener = new Listener(){
      public void handleEvent(Event event)
      {
        onDataCaptureChanged(m_dataCaptureCombo, event);
      }
    };
    m_dataCaptureCombo.addListener(SWT.Selection, m_listener);
    m_dataCaptureCombo.addListener(SWT.DefaultSelection, m_listener);

  } //end of constructor

  @Override
  public void update(SQLObject model, boolean readOnly)
  {
    if (model != null)
    {
      // Any non-null model is cast directly, so callers must pass only CACView objects here.
      cView = (CACView)model;
      // Clearing first keeps repeated updates from adding the two entries again.
      clearControls();
      m_dataCaptureCombo.add(Messages.DataCapture_0);
      m_dataCaptureCombo.add(Messages.DataCapture_1);
      String dataCapture = cView.getDataCapture().getName();
      // Selection matches the model's literal name against the item texts, and
      // onDataCaptureChanged maps the text back with DataCaptureType.get, so the two item texts
      // must equal literal names.
      if (dataCapture != null)
        m_dataCaptureCombo.select(m_dataCaptureCombo.indexOf(dataCapture));
    }

    // When not read-only, setEnabled(true) is called unconditionally, unlike the read-only branch,
    // which checks the current state first.
    if (readOnly)
    {
      if(m_dataCaptureCombo.getEnabled())
        m_dataCaptureCombo.setEnabled(false);
    }
    else
      m_dataCaptureCombo.setEnabled(true);
  }

  /**
   * Returns true once any CACColumn of the view has a non-empty field proc; non-CACColumn entries,
   * null procs and empty procs are skipped, so only blank or missing procs give false.
   */
  private boolean isFieldProcs()
  {
    Iterator iter = cView.getColumns().iterator();
    Object curElement;
    while (iter.hasNext())
    {
      curElement = iter.next();
      if (curElement instanceof CACColumn)
      {
        if (((CACColumn)curElement).getFieldProc() != null)
        {
          if (((CACColumn)curElement).getFieldProc().length() > 0)
            return true;
        }
      }
    }
    return false;
  }

  private void onDataCaptureChanged(Object source, Event event)
  {
    try
    {
      String dc = m_dataCaptureCombo.getText();
      // Returns null when the text names no literal, and then nothing is written.
      DataCaptureType type = DataCaptureType.get(dc);
      if (type != null)
      {
        // A command is built only when the picked name differs from the stored one.
        if(type.getName().compareTo(cView.getDataCapture().getName()) != 0)
        {
          //avoid calling this method repeatedly causing a loop
          m_dataCaptureCombo.removeListener(SWT.Selection, m_listener);
          m_dataCaptureCombo.removeListener(SWT.DefaultSelection, m_listener);

          // The feature is looked up by name on the view's own EClass.
          EStructuralFeature feature = cView.eClass().getEStructuralFeature("dataCapture");
          IDataToolsCommand cmd = CommandFactory.INSTANCE.createSetCommand("Data Capture Change", cView, feature, type);
          DataToolsPlugin.getDefault().getCommandManager().execute(cmd);

          // Reattached after the command so later choices are handled again.
          m_dataCaptureCombo.addListener(SWT.Selection, m_listener);
          m_dataCaptureCombo.addListener(SWT.DefaultSelection, m_listener);
        }
      }
    }
    catch (Exception ex)
    {
      // Failures are only traced, not rethrown.
      LogUtils.getInstance().writeTrace(ex.getMessage(), ex);
    }
  }

  @Override
  public void clearControls()
  {
    // Empties the item list; update relies on this before adding entries.
    m_dataCaptureCombo.removeAll();
  }

  public Control getAttachedControl()
  {
    return m_dataCaptureCombo;
  }
}
