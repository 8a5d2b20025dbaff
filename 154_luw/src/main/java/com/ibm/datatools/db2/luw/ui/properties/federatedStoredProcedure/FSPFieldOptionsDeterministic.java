/*
 * Shows whether a federated procedure is deterministic as a check box that carries its own label
 * text. The constructor places the box at the left edge of the form, just below the given control,
 * and update later copies the procedure's deterministic flag into it. The button is returned as
 * the attached control, so the next field in the series can lay itself out beneath it.
 */
package com.ibm.datatools.db2.luw.ui.properties.federatedStoredProcedure;

import com.ibm.datatools.core.db2.luw.load.catalog.LUWCatalogFederatedProcedure;
import com.ibm.datatools.db2.luw.internal.ui.util.ResourceLoader;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;

/**
 * ************************************************************************<br>
 * File name: FSPFieldOptionsDeterministic.java<br>
 * <br>
 * Purpose: <br>
 * Component used to display a FSP's Deterministic option<br>
 * <br>
 * <br>
 * <br>
 * <br>
 * <br>
 * <br>
 * Classes extended: AbstractGUIElement<br>
 * Events fired: None<br>
 * ************************************************************************
 */

public class FSPFieldOptionsDeterministic extends AbstractGUIElement
{
  // -----------------------------------------------------------------------------
  //
  // Data members
  //
  // -----------------------------------------------------------------------------
  private Button _btnDeterministic;

  // -----------------------------------------------------------------------------
  // Constructors
  // -----------------------------------------------------------------------------
  /**
   * FSPFieldOptionsDeterministic constructor
   */
  public FSPFieldOptionsDeterministic(Composite parent, TabbedPropertySheetWidgetFactory factory,
                                      Control attachedControl)
  {
    super();
    _btnDeterministic = new Button(parent, SWT.CHECK);
    // Position the button
    final FormData data = new FormData();
    data.left = new FormAttachment(0, 0);
    // The top edge sits 5 pixels below the bottom of attachedControl; with no right attachment,
    // the box keeps its preferred width.
    data.top = new FormAttachment(attachedControl, 5);
    _btnDeterministic.setLayoutData(data);
    // The label text is set on the check box itself, so no separate CLabel is created.
    _btnDeterministic.setText(ResourceLoader.FSP_OPTIONS_DETERMINISTIC);
  }

  // -----------------------------------------------------------------------------
  //
  // Public methods
  //
  // -----------------------------------------------------------------------------
  public void update(SQLObject sqlObj, boolean isReadOnly)
  {
    // For null or any other object type, the check state is left as the last update set it, but
    // the enabled state below still follows isReadOnly.
    if (sqlObj != null)
    {
      if (sqlObj instanceof LUWCatalogFederatedProcedure)
      {
        final LUWCatalogFederatedProcedure fedProcedure = (LUWCatalogFederatedProcedure) sqlObj;
        _btnDeterministic.setSelection(fedProcedure.isDeterministic());

      }
    }
    // set editable if not read only
    _btnDeterministic.setEnabled(!isReadOnly);
  }

  /**
   * getAttachedControl: Supports terminal component
   */
  @Override
  public Control getAttachedControl()
  {
    // The next field attaches to this check box, so it is placed beneath it.
    return _btnDeterministic;
  }
}
