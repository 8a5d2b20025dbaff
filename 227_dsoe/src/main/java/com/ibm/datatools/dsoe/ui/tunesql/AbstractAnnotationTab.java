/*
 * Base class for annotation tree tabs. It builds the tree's context menu and binds each item to an
 * abstract hook that subclasses implement. It also picks an installed monospace font, sizes the
 * first column differently on Linux, and checks offline authority for the annotation component.
 * Subclasses must set the tree field before calling the no-argument computeColumnWidth.
 */
package com.ibm.datatools.dsoe.ui.tunesql;

import com.ibm.datatools.dsoe.common.COMPONENT;
import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.project.IContext;
import com.ibm.datatools.dsoe.ui.util.ArraysUtil;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;
import com.ibm.datatools.dsoe.ui.util.ImageEntry;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.FontData;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.MenuItem;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeColumn;

public abstract  class AbstractAnnotationTab
{

  protected Tree tree;
  

  /**
   * Font names accepted as monospace. The order of the display's font list decides which one wins,
   * not the order here.
   */
  private static final String[] MONOSPACE_FONTS = { "Courier New", "Lucida Console", "MingLiU",
      "MS Gothic", "MS Mincho", "GulimChe", "DotumChe", "BatangChe", "GungsuhChe",
  "Lucida Sans Typewriter" };

  protected abstract void expandAll(boolean isExpand);

  protected abstract void customizeAnnotations();

  protected abstract void handleSave();

  protected abstract void handlePrint();
  
  protected abstract void reset();
  
  /**
   * Evaluated once when the instance is built; it only controls whether the print item is enabled.
   */
  protected boolean isPrintable = com.ibm.datatools.dsoe.tap.ui.util.Utility.isPrintable();
  
  protected abstract void handleCopyQuery();
  
  /**
   * Add table context menu. When the tree is not in an Original Formatted SQL editor, following
   * menu items will pop out:
   * <ul>
   * <li>Expand All</li>
   * <li>Collapse All</li>
   * <li>Customize Annotations</li>
   * <li>Save Annotations</li>
   * <li>Print Annotations</li>
   * <li>Reset</li>
   * <li>Copy Query</li>
   * </ul>
   * <p>
   * When performed against an Original Formatted SQL editor, only following menu items will pop
   * out:
   * <ul>
   * <li>Expand All</li>
   * <li>Collapse All</li>
   * <li>Copy Query</li>
   * </ul>
   * 
   * @param tree the table tree to add context menu to
   * @param originaFormattedQuery if the tree is located in an Original Formatted SQL editor<True> or not<False>
   * 
   */
  protected void addTableContextMenu(Tree tree,boolean originaFormattedQuery)
  {
    // The menu is parented on the tree's shell and attached to the tree only after all items are
    // added.
    Menu menu = new Menu(tree.getShell());
    MenuItem mi = new MenuItem(menu, SWT.PUSH);
    mi.setText(OSCUIMessages.ANNOTATION_TAB_EXPANDALL_LABEL);
    mi.addSelectionListener(new SelectionAdapter()
    {

      public void widgetSelected(SelectionEvent arg0)
      {
        expandAll(true);
      }

    });
    mi.setImage(ImageEntry.createImage("expand_all.gif"));

    mi = new MenuItem(menu, SWT.PUSH);
    mi.setText(OSCUIMessages.ANNOTATION_TAB_COLLAPSEALL_LABEL);
    mi.addSelectionListener(new SelectionAdapter()
    {

      public void widgetSelected(SelectionEvent arg0)
      {
        expandAll(false);
      }

    });
    mi.setImage(ImageEntry.createImage("collapse_all.gif"));
    
    // if not in original formatted SQL editor, customize, save, print and reset
    if (!originaFormattedQuery) 
    {
	  //customize
	  mi = new MenuItem(menu, SWT.PUSH);
	  // Customize, save, print and reset are added only outside the original formatted SQL editor.
	  mi.setText(OSCUIMessages.ANNOTATION_TAB_CUSTOMIZE_LABEL);
	  mi.addSelectionListener(new SelectionAdapter()
	  {
	
	    public void widgetSelected(SelectionEvent arg0)
	    {
	      customizeAnnotations();
	    }
	
	  });
	  mi.setImage(ImageEntry.createImage("customize_annot_sort_keys.gif"));
	
	  mi = new MenuItem(menu, SWT.PUSH);
	  mi.setText(OSCUIMessages.ANNOTATION_TAB_SAVE_LABEL);
	  mi.addSelectionListener(new SelectionAdapter()
	  {
	
	    public void widgetSelected(SelectionEvent arg0)
	    {
	      handleSave();
	    }
	
	  });
	  mi.setImage(ImageEntry.createImage("save.gif"));
	
	  mi = new MenuItem(menu, SWT.PUSH);
	  mi.setText(OSCUIMessages.ANNOTATION_TAB_PRINT_LABEL);
	  mi.addSelectionListener(new SelectionAdapter()
	  {
	
	    public void widgetSelected(SelectionEvent arg0)
	    {
	      handlePrint();
	    }
	
	  });
	  mi.setImage(ImageEntry.createImage("print.gif"));
  
	  // mi still refers to the print item at this point, so only printing is disabled when
	  // printing is unavailable.
	  mi.setEnabled(isPrintable);
	
	  mi = new MenuItem(menu, SWT.PUSH);
	  mi.setText(OSCUIMessages.ANNOTATION_TAB_RESET_LABEL);
	  mi.addSelectionListener(new SelectionAdapter()
	  {
	
	    public void widgetSelected(SelectionEvent arg0)
	    {
	      reset();
	    }
	
	  });
	  mi.setImage(ImageEntry.createImage("reset_text.gif"));
    }
    
    // copy text
    mi = new MenuItem(menu, SWT.PUSH);
    mi.setText(OSCUIMessages.ANNOTATION_TAB_COPY_QUERY_LABEL);
    mi.addSelectionListener(new SelectionAdapter()
    {

      public void widgetSelected(SelectionEvent arg0)
      {
        handleCopyQuery();
      }

    });
    mi.setImage(ImageEntry.createImage("copy_sql.gif"));

    tree.setMenu(menu);
  }

  /**
   * Returns a list of at most one FontData: the first scalable font on the display whose name is
   * in MONOSPACE_FONTS. For example, if Lucida Console is listed before Courier New, the list
   * holds Lucida Console. If none match, the list is empty.
   */
  protected List getFirstMonospaceFontList()
  {
    List availFonts = new ArrayList();

    FontData[] fontDatas = Display.getDefault().getFontList(null, true);
    for (int i = 0; i < fontDatas.length; i++)
    {
      if (ArraysUtil.contains(MONOSPACE_FONTS, fontDatas[i].getName()))
      {
        availFonts.add(fontDatas[i]);
        // Stops at the first match, which keeps the list to a single entry.
        break;
      }
    }

    return availFonts;
  }
  
  
  /**
   * Creates a new 9-point normal font from the first matching face, or returns null if no listed
   * font is installed. SWT fonts hold native resources, so the caller should dispose of each one.
   */
  protected  Font getMonospaceFont()
  {
	    Font font = null;
	    List availList = getFirstMonospaceFontList();
	    if(!availList.isEmpty())
	    {
	      FontData fontData = (FontData) availList.get(0);
	      font = new Font(Display.getDefault(), fontData.getName(),9,SWT.NORMAL);
	    }
	    
	    return font;
  }
  
  protected void computeColumnWidth()
  {
	    // Packs the first column to its content everywhere except Linux, where the width set by
	    // setColumnWidth is kept.
	    if (!"Linux".equals(System.getProperty("os.name")))
	    {
	      tree.getColumn(0).pack();
	    }
  }
  
  /**
   * Same as the no-argument form, but for a given tree rather than the tree field.
   */
  protected void computeColumnWidth(Tree tree)
  {
    if (!"Linux".equals(System.getProperty("os.name")))
    {
      tree.getColumn(0).pack();
    }
  }
  
  protected void setColumnWidth(TreeColumn column)
  {
    // Fixed widths: 300 pixels on Linux, where columns are not packed, and 200 elsewhere.
    if ("Linux".equals(System.getProperty("os.name")))
    {
      column.setWidth(300);
    }else{
      column.setWidth(200);
    }
  }
  
  protected boolean checkLicense(IContext context)
  {
	boolean generateAnnotation = false;
    // Returns the offline authority result for the annotation component unchanged.
    if (context.getConnectionWrapper().checkAuthorityOffline(
         COMPONENT.ANNOTATION))
     {
        generateAnnotation = true;
     } else
     {
       generateAnnotation = false;
     }
    
    return generateAnnotation;
  }
  
  
}
