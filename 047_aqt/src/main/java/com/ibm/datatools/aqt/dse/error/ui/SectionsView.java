/*
 * Turns IStatus trees into stacked section widgets inside a scrolled composite.
 * createSectionsForIStatus builds one CommonSectionElement per status. For a multi-status it
 * recurses into at most the first ten children and sends ErrorStatus children to
 * createSectionsForErrorStatus. Nested elements go into their parent's client area, and only
 * top-level elements are kept in sectionList. The view listens to every element's expansion, so
 * expanding or collapsing one recomputes the scroll area's minimum size.
 */
package com.ibm.datatools.aqt.dse.error.ui;

import com.ibm.datatools.aqt.dbsupport.utilities.sp.ErrorStatus;
import com.ibm.datatools.aqt.dbsupport.utilities.sp.StoredProcUtilities;
import com.ibm.datatools.aqt.utilities.ErrorHandler;
import com.ibm.datatools.aqt.utilities.IStatusWithTimestamp;

import java.util.LinkedList;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.ui.forms.events.ExpansionEvent;
import org.eclipse.ui.forms.events.IExpansionListener;

public class SectionsView extends Composite implements IExpansionListener
{
  private ScrolledComposite scrolledComposite;

  private boolean hasOnlyOneSection = true;
  /**
   * Caps how many children of a multi-status are shown at each level. With 15 children, only
   * indices 0 to 9 get sections.
   */
  private final int MAX_RECURSION = 10;
  
  /**
   * Holds top-level elements only, in creation order; its size decides what
   * checkExpandFirstSection does.
   */
  private LinkedList<AbstractSectionElement> sectionList;

  public SectionsView(ScrolledComposite sc, int style, Color sectionItemColor) {
    super(sc, style);
    
    scrolledComposite = sc;

    sectionList = new LinkedList<AbstractSectionElement>();
    
    GridLayout layout = new GridLayout();
    layout.marginLeft = -5;
    setLayout(layout);
    setBackground(sectionItemColor);
    // Makes the scrolled composite scroll to show a control when that control gains focus.
    scrolledComposite.setShowFocusedControl(true);
  }

  /**
   * Returns null when parent is null, without touching sectionList, and status must not be null.
   * The timestamp comes from the status if it implements IStatusWithTimestamp, otherwise from the
   * current time.
   */
  public CommonSectionElement createSectionsForIStatus(IStatus status,
      Composite parent, boolean isNested) {

    if (parent == null)
      return null;

    CommonSectionElement sectionElement = null;

    if (status.isMultiStatus()) {

      IStatus[] childStatusArray = status.getChildren();

      sectionElement = new CommonSectionElement(parent, 0,
          status.getMessage(), status.getException(), isNested,
          status.isMultiStatus(), status.getSeverity(),
          (status instanceof IStatusWithTimestamp) ? ((IStatusWithTimestamp) status)
              .getTimestamp() : System.currentTimeMillis());

      if ( ! isNested)
      {
        sectionList.add(sectionElement);
      }
      
      sectionElement.addExpansionListener(this);

      Composite clientSecArea = sectionElement.getClientSecArea();

      int maxRecursion = childStatusArray.length;
      if (childStatusArray.length > MAX_RECURSION)
      {
        maxRecursion = MAX_RECURSION;
      }

      for (int i = 0; i < maxRecursion; i++) {
        // ErrorStatus children use the MessageResult path. Every other child recurses here with
        // isNested true, so it never enters sectionList.
        if (childStatusArray[i] instanceof ErrorStatus) {
          ErrorStatus errorStatus = (ErrorStatus) childStatusArray[i];
          createSectionsForErrorStatus(errorStatus, clientSecArea, true);
        } else {
          createSectionsForIStatus(childStatusArray[i], clientSecArea,
              true);
        }
      }
    }
    // No nested stuff
    else {
      sectionElement = new CommonSectionElement(parent, 0,
          status.getMessage(), status.getException(), isNested,
          status.isMultiStatus(), status.getSeverity(),
          (status instanceof IStatusWithTimestamp) ? ((IStatusWithTimestamp) status)
              .getTimestamp() : System.currentTimeMillis());
      if ( ! isNested)
      {
        sectionList.add(sectionElement);
      }
      sectionElement.addExpansionListener(this);
    }

    // Runs on every call, nested ones too, but the result depends only on how many top-level
    // elements exist.
    checkExpandFirstSection();
    
    // Each element fills the width its parent's grid gives it.
    GridData layoutData = new GridData();
    layoutData.grabExcessHorizontalSpace = true;
    layoutData.horizontalAlignment = GridData.FILL;
    sectionElement.setLayoutData(layoutData);

    return sectionElement;
  }

  /**
   * Expands the first top-level section while it is the only one and
   * collapses it again as soon as a second top-level section is added.
   */
  private void checkExpandFirstSection()
  {
    try {
      if ((sectionList != null) && ( ! sectionList.isEmpty())) {
        if (sectionList.size() == 1)
        {
          sectionList.getFirst().expandMainSection(true);
        } else if (sectionList.size() == 2)
        {
          sectionList.getFirst().expandMainSection(false);
        }
      }
    } catch (Exception cause) {
      ErrorHandler.logInfo("Could not display details in error dialog:", cause);
    }
  }

  /**
   * Returns null only for a null errorStatus and does no check on parent. The element is built
   * from the status's MessageResult, severity and timestamp.
   */
  public SectionElement createSectionsForErrorStatus(ErrorStatus errorStatus,
      Composite parent, boolean isNested) {

    if (errorStatus == null)
      return null;

    StoredProcUtilities.MessageResult res = errorStatus.getMessageResult();

    SectionElement errorSectionElement = new SectionElement(parent, 0, res,
        isNested, errorStatus.getSeverity(), errorStatus.getTimestamp());
    if ( ! isNested)
    {
      sectionList.add(errorSectionElement);
    }
 
    errorSectionElement.addExpansionListener(this); 

    GridData layoutData = new GridData();
    layoutData.grabExcessHorizontalSpace = true;
    layoutData.horizontalAlignment = GridData.FILL;
    errorSectionElement.setLayoutData(layoutData);

    checkExpandFirstSection();
    return errorSectionElement;
  }

  /**
   * Hands the view's new preferred size to the scrolled composite as its minimum, so the scroll
   * bars follow the new height, then relays out the element that changed.
   */
  public void expansionStateChanged(ExpansionEvent e) {

    Point size = computeSize(-1, -1);
    scrolledComposite.setMinSize(size);
    layout(new Control[] { (Control) e.getSource() });
  }

  public void expansionStateChanging(ExpansionEvent e) {

  }

  public void setHasOnlyOneSection(boolean hasOnlyOneSection) {
    this.hasOnlyOneSection = hasOnlyOneSection;
  }

}
