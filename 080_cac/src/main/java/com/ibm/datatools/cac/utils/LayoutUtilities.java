package com.ibm.datatools.cac.utils;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.FontMetrics;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Tree;

public class LayoutUtilities {
    
  /**
   * Button id for an Apply button, chosen above the standard dialog button ids.
   */
  public static final int APPLY_ID = 1025;

  // CONTENT_MARGIN_*: margin between dialog content and dialog border
  public static final int CONTENT_MARGIN_TOP    = 10; 
  public static final int CONTENT_MARGIN_LEFT   = 10; 
  public static final int CONTENT_MARGIN_BOTTOM = 0;
  public static final int CONTENT_MARGIN_RIGHT  = 10;
  public static final int CONTENT_MARGIN_WIDTH  = 0;
  public static final int CONTENT_MARGIN_HEIGHT = 0;
  
  public static final int CONTENT_MARGIN_HORIZONTAL = 10;
  public static final int CONTENT_MARGIN_VERTICAL = 5;

  // GROUP_MARGIN_*: margin between GROUP dialog specific content and GROUP border
  public static final int GROUP_MARGIN_TOP    = 5; 
  public static final int GROUP_MARGIN_LEFT   = 5; 
  public static final int GROUP_MARGIN_BOTTOM = 5;
  public static final int GROUP_MARGIN_RIGHT  = 5;
  
  // VIEW_MARGIN_*: margin between view content and border used in properties views
  public static final int VIEW_MARGIN_TOP    = 5; 
  public static final int VIEW_TOOLBAR_TOP   = 3; 
  public static final int VIEW_MARGIN_LEFT   = 5; 
  public static final int VIEW_MARGIN_BOTTOM = 5;
  public static final int VIEW_MARGIN_RIGHT  = 5;
  
  public static final int VIEW_MARGIN_HORIZONTAL = 10;
  public static final int VIEW_MARGIN_VERTICAL = 5;

  // TAB_MARGIN_*: margin between TAB page specific content and page border
  public static final int TAB_MARGIN_TOP    = 10; 
  public static final int TAB_MARGIN_LEFT   = 10; 
  public static final int TAB_MARGIN_BOTTOM = 10; 
  public static final int TAB_MARGIN_RIGHT  = 10; 
  
  public static final int HORIZONTAL_INDENT = 20;
  public static final int VERTICAL_INDENT   = 10;
  
  // common size of margin width and height minimum width or height for all
  // containers and layouts
  public static final int DEFAULT_MARGIN_WIDTH    = 10;
  public static final int DEFAULT_MARGIN_HEIGHT   = 10;
  // Vertical space between messages area and each of the dialog contol tabs
  public static final int LABEL_VERTICAL_GAP = 5;

  // Cached default width for a button, computed on first use
  public static int WIDTH_HINT = -1;
  
  public static final int RADIO_INDENT  = 16;

  // The width reserved in a dialog for the error indicator decoration.
  public static final int ERROR_INDICATOR_DECORATION_WIDTH = 16;
  
    /**
     * Makes an estimate of a center location for the current screen 
     * view based on display bounds size.
     *  
     * @param initialSize
     * @return Point representing the center of current display
     */
    public static Point getCenteredLocationOnScreen(Point initialSize) {
        
        Rectangle r = Display.getCurrent().getBounds();
        // Integer halving; when the size exceeds the bounds the result lies left of or above the
        // display origin.
        Point location = new Point(r.x + ((r.width - initialSize.x) / 2), r.y
                                   + ((r.height - initialSize.y) / 2));
    
        return location;
    }
    
    /**
     * Estimates the location for centering the shell based on parent window size or
     * display bounds size (used for top-level dialogs).
     *  
     * @param parentShell - null for top-level dialogs
     * @param initialSize
     * @return the centered location
     */
    public static Point getCenteredLocation(Shell parentShell, Point initialSize) {

        Point location = null;
        
        if (parentShell == null) {
            location = getCenteredLocationOnScreen(initialSize);
        } else {
            Rectangle r = parentShell.getBounds();
            // Centers over the parent shell bounds rather than the screen, so a dialog stays over
            // its owner.
            location = new Point(r.x + ((r.width - initialSize.x) / 2), r.y
                    + ((r.height - initialSize.y) / 2));
        }

        return location;
    }
    
    public static int getPreferredButtonWidth(Button button) {
        if (WIDTH_HINT == -1) {
            // The GC is disposed right after reading metrics because it holds a native graphics
            // resource.
            GC gc = new GC(button);
            gc.setFont(JFaceResources.getDialogFont());
            FontMetrics fm = gc.getFontMetrics();
            gc.dispose();
            // 61 is the proposed button size specified by JFace
            WIDTH_HINT = Dialog.convertHorizontalDLUsToPixels(fm, 61);
        }
        
        // Every button still grows to its own preferred width; the cached hint only sets a
        // minimum.
        Point minSize = button.computeSize(SWT.DEFAULT, SWT.DEFAULT, true);
        int width = 0;
        // In high contrast the natural size is used so larger system fonts are not clipped to the
        // cached hint.
        if(Display.getCurrent() != null && Display.getCurrent().getHighContrast())
            width = minSize.x;
        else
            width = Math.max(WIDTH_HINT, minSize.x);
        return width;
    }
    
    /**
     * Creates a GridLayout with default content settings for dialog layouts.
     * 
     * @return GridLayout with default content layout settings set
     */
    public static GridLayout getDefaultContentGridLayout() {
        
        GridLayout layout = new GridLayout();
        
        layout.marginTop = CONTENT_MARGIN_TOP;
        layout.marginLeft = CONTENT_MARGIN_LEFT;
        layout.marginBottom = CONTENT_MARGIN_BOTTOM;
        layout.marginRight = CONTENT_MARGIN_RIGHT;
        // marginWidth and marginHeight are zeroed so only the explicit side margins apply, since
        // SWT adds both.
        layout.marginWidth = CONTENT_MARGIN_WIDTH;
        layout.marginHeight = CONTENT_MARGIN_HEIGHT;

        layout.horizontalSpacing = CONTENT_MARGIN_HORIZONTAL;
        layout.verticalSpacing = CONTENT_MARGIN_VERTICAL;
        
        return layout;
    }
    
    /**
     * Creates a GridLayout with default layout settings for views(used in 
     * properties views).
     * 
     * @return GridLayout with default view layout settings set
     */
    public static GridLayout getDefaultViewGridLayout() {
        
        GridLayout layout = new GridLayout();
        
        layout.marginTop = VIEW_MARGIN_TOP;
        layout.marginLeft = VIEW_MARGIN_LEFT;
        layout.marginBottom = VIEW_MARGIN_BOTTOM;
        layout.marginRight = VIEW_MARGIN_RIGHT;
        layout.marginWidth = 0;
        layout.marginHeight = 0;
        
        layout.horizontalSpacing = VIEW_MARGIN_HORIZONTAL;
        layout.verticalSpacing = VIEW_MARGIN_VERTICAL;
        
        return layout;
    }
    
    /**
     * Creates a GridLayout with default layout settings that should be set for 
     * lower level panels - margins are all 0, horizontal spacing equals the
     * default margin width and vertical spacing half the default margin height
     * 
     * @return default panel layout
     */
    public static GridLayout getDefaultPanelGridLayout() {
        
        GridLayout layout = new GridLayout();
        
        layout.marginTop = 0;
        layout.marginLeft = 0;
        layout.marginBottom = 0;
        layout.marginRight = 0;
        layout.marginWidth = 0;
        layout.marginHeight = 0;
        
        layout.horizontalSpacing = LayoutUtilities.DEFAULT_MARGIN_WIDTH;
        // Integer division: 10/2 gives a vertical spacing of 5.
        layout.verticalSpacing = LayoutUtilities.DEFAULT_MARGIN_HEIGHT/2;
        
        return layout;
    }
    
    /**
     * Whenever we try to put a tab group on the top of a page, make sure we show some pocket 
     * around the tab widget so users don't hit the tab's edges all the time during resizing
     * @return GridLayout with tab margins set
     */
    public static GridLayout getDefaultTabGridLayout() {                
        
        GridLayout layout = new GridLayout();
        
        layout.marginTop = TAB_MARGIN_TOP;
        layout.marginLeft = TAB_MARGIN_LEFT;
        layout.marginBottom = TAB_MARGIN_BOTTOM;
        layout.marginRight = TAB_MARGIN_RIGHT;
        layout.marginWidth = 0;
        layout.marginHeight = 0;
        
        layout.horizontalSpacing = CONTENT_MARGIN_HORIZONTAL;
        layout.verticalSpacing = CONTENT_MARGIN_VERTICAL;
        
        return layout;
    }

    public static GridLayout getDefaultGroupGridLayout() {
        
        GridLayout layout = new GridLayout();
        
        layout.marginTop = GROUP_MARGIN_TOP;
        layout.marginLeft = GROUP_MARGIN_LEFT;
        layout.marginBottom = GROUP_MARGIN_BOTTOM;
        layout.marginRight = GROUP_MARGIN_RIGHT;
        layout.marginWidth = 0;
        layout.marginHeight = 0;
        
        layout.horizontalSpacing = CONTENT_MARGIN_HORIZONTAL;
        layout.verticalSpacing = CONTENT_MARGIN_VERTICAL;
        
        return layout;
    }
    
    /* 
     * Creates a GridLayout with all margins and spacings set to 0, so a
     * filling widget can cover the whole composite.
     */
    public static GridLayout getEmptyGridLayout() {
        
        GridLayout layout = new GridLayout();
        
        layout.marginTop = 0;
        layout.marginLeft = 0;
        layout.marginBottom = 0;
        layout.marginRight = 0;
        layout.marginWidth = 0;
        layout.marginHeight = 0;
        
        layout.horizontalSpacing = 0;
        layout.verticalSpacing = 0;
        
        return layout;
    }
    
    /* 
     * Creates a GridLayout for view tool panels: no margins and no vertical
     * spacing, only horizontal spacing between the tools.
     */
    public static GridLayout getViewToolPanelGridLayout() {
        
        GridLayout layout = new GridLayout();
        
        layout.marginTop = 0;
        layout.marginLeft = 0;
        layout.marginBottom = 0;
        layout.marginRight = 0;
        layout.marginWidth = 0;
        layout.marginHeight = 0;
        
        layout.horizontalSpacing = VIEW_MARGIN_HORIZONTAL;
        layout.verticalSpacing = 0;
        
        return layout;
    }
    
    /**
     * This is designed for fixing the problem that it's very hard for user to
     * see if there are vertical tree scroll bars needed, esp. when there is 
     * only 1 row of items in that tree. We could solve this prob. by 
     * requesting for a minimum 2-row height in creating tree layout.
     * 
     * @param tree - the tree widget for which we are providing this exact
     *        height, based on the font that apply to it
     * @param treeGridData - the grid layout data that's controling layout for 
     *        tree
     * @return - new tree layout data applied with new minimum height of 
     *        2 rows.
     */
    public static GridData assureMinHeightForTreeVScroll(
        Tree tree, GridData treeGridData) {
      
      // Two item heights force room for a second row, so a vertical scroll bar shows even with one
      // item.
      int treeHeight = 2 * tree.getItemHeight();
      // computeTrim adds borders and any scroll bar to the client height, giving the full widget
      // height needed.
      Rectangle trim = tree.computeTrim(0, 0, 0, treeHeight); 
      treeGridData.grabExcessVerticalSpace = true;
      treeGridData.minimumHeight = trim.height;
      return treeGridData;
    }
    
}
