package com.ibm.datatools.routines.editors.flatui;

import org.eclipse.swt.custom.CCombo;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.FocusListener;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.Text;

public class ShowFocusScrolledComposite
  extends ScrolledComposite
{
  /** Add a margin for nice scrolling */
  private static final int MARGIN = 10;
  /** Option to add FocusListeners to all direct and indirect children */
  public static final int ALL = 0;
  /** Option to add FocusListeners to some of the  direct and indirect children */
  public static final int SUBSET = 1;
  /** Composite Class */
  private static final Class COMPOSITE = Composite.class;
  /** Subset classes which will get FocusListeners */
  private Class[] fSubSet =
  {
    Button.class,
    Text.class,
    ToggleControl.class,
    LinkLabel.class,
    Table.class,
    CCombo.class
  };
  /** A temp point */
  private Point fPoint = new Point(0,0);

/*---------------------------------------------------------------------------*
 * Constructors
 *---------------------------------------------------------------------------*/

  public ShowFocusScrolledComposite(Composite parent, int style)
  {
    super(parent, style);
  }

/*---------------------------------------------------------------------------*
 * Public Methods
 *---------------------------------------------------------------------------*/

  /**
   * Given a focus control, scroll as little as possible to bring that control
   * into view.
   * @param control The focus control
   */
  public void showControl(Control control)
  {
    Rectangle controlBounds = getAbsoluteBounds(control);
    Rectangle scrollableBounds = getAbsoluteBounds(this);
    // Scrolls down when the control's bottom edge falls within MARGIN/2 of the viewport's bottom;
    // afterwards the control's bottom sits a full MARGIN above it. Example: viewport y=100, height
    // 200, control y=290, height 20, origin y=0 gives 300 < 315, so the new origin y is
    // 0+290+20+10-200-100 = 20.
    if(scrollableBounds.y + scrollableBounds.height <  controlBounds.y + controlBounds.height + MARGIN/2)
    {
      Point origin = getOrigin();
      setOrigin(origin.x, origin.y + controlBounds.y + controlBounds.height + MARGIN - scrollableBounds.height - scrollableBounds.y);
    }
    else if(controlBounds.y - MARGIN/2 < scrollableBounds.y)
    {
      Point origin = getOrigin();
      int y = origin.y - scrollableBounds.y + controlBounds.y - MARGIN;
      setOrigin(origin.x, (y < 0) ? 0 : y);
    }
  }
  
  /**
   * Evaluate the bounds of a control in an absolute coordinate space rather than being
   * relative to its parent
   * @param control The focus control
   * @return a Rectangle that has x,y relative to devices 0,0
   */
  private Rectangle getAbsoluteBounds(Control control)
  {
    // fPoint is always (0,0), so this maps the control's own top-left corner to display
    // coordinates; only width and height are taken from getBounds.
    Point location = control.toDisplay(fPoint);
    Rectangle relativeRect = control.getBounds();
    return new Rectangle(location.x, location.y, relativeRect.width, relativeRect.height);
  }

  /**
   * Initialize a ScrolledComposite accross as many widgets as possible
   * so that the ScrolledComposite knows when a widget has focus. It allows
   * FocusEvents to be sent from all widgets rather than from the top level composite
   * @param style Will add listeners with this style for filtering
   */
  public void init(int style)
  {
    FocusListener focusListener = new FocusListener()
    {
      public void focusGained(FocusEvent e)
      {
        ShowFocusScrolledComposite.this.showControl((Control)e.widget);
      }
      public void focusLost(FocusEvent e){}
    };
    parseChildren(this, style, focusListener);
  }
  
  /**
   * A recursive method that will use the passed in focus listener flag and whether
   * or not the widget is a member of the subset and add a focus listener. Will
   * then parse children and recursively continue to add focus listeners.
   * @param composite Current composite
   * @param style 0: all 1: subset
   * @param focusListener An anonymous subclass will handle focus events
   */
  private void parseChildren(Composite composite, int style, FocusListener focusListener)
  {
    //get children
    Control[] children = composite.getChildren();
    Control control = null;
    //loop
    for(int i = 0; i < children.length; i++)
    {
      control = children[i];
      //check style and possibly add focus listener
      if(style == SUBSET)
      {
        // A control matching several subset classes gets the listener once per match, so
        // showControl runs that many times per focus.
        for(int j = 0; j < fSubSet.length; j++)
        {
          if(fSubSet[j].isInstance(control))
          {
            control.addFocusListener(focusListener);
          }
        }
      }
      else
      { 
        control.addFocusListener(focusListener);
      }
      //should recurse?
      if(COMPOSITE.isInstance(control))
      {
        parseChildren((Composite)control, style, focusListener);
      }
    }
  }
  
  /**
   * The default subset can be overridden in case needs vary
   * @param classes The array of widget classes to be added as FocusListeners
   */
  public void setSubSet(Class[] classes)
  {
    fSubSet = classes;
  }
}
