/*
 * Static helpers for the workflow UI: cached icons, fonts and colours, trace calls, node naming
 * and display paths, finding open workflow editors and fixing their titles after renames, and
 * deciding which menu items the review and invoke tabs enable. Images pass through the nested
 * ImageManager caches, while fonts and colours go into the shared JFace registries, so repeated
 * requests return the same resource object. The menu methods read the context's VSQL analysis
 * info, saved reports, licence, database type and connection state, then call the context's
 * service to select and enable items. The class keeps no instance state; all shared state lives in
 * those caches and registries.
 */
package com.ibm.datatools.dsoe.workflow.ui.util;

import com.ibm.datatools.common.util.DB2Version;
import com.ibm.datatools.dsoe.annotation.formatting.api.LUWAnnotateInfo;
import com.ibm.datatools.dsoe.annotation.zos.AnnotateInfo;
import com.ibm.datatools.dsoe.apa.common.AccessPathAnalysisInfo;
import com.ibm.datatools.dsoe.apa.zos.AccessPathZOSAnalysisInfo;
import com.ibm.datatools.dsoe.apg.AccessPlanGraphInfo;
import com.ibm.datatools.dsoe.common.DSOEConstants;
import com.ibm.datatools.dsoe.common.da.DatabaseType;
import com.ibm.datatools.dsoe.common.da.ProductType;
import com.ibm.datatools.dsoe.common.trace.Tracer;
import com.ibm.datatools.dsoe.common.ui.DBConstants;
import com.ibm.datatools.dsoe.common.ui.util.FileUtility;
import com.ibm.datatools.dsoe.dbconfig.ui.status.DBConfigCacheManager;
import com.ibm.datatools.dsoe.ia.luw.IndexAnalysisInfo;
import com.ibm.datatools.dsoe.ia.zos.WhatIfAnalysisInfo;
import com.ibm.datatools.dsoe.qa.zos.QueryRewriteZOSAnalysisInfo;
import com.ibm.datatools.dsoe.sa.zos.StatisticsAnalysisInfo;
import com.ibm.datatools.dsoe.tap.core.model.ITAPInfo;
import com.ibm.datatools.dsoe.ui.project.model.IGroup;
import com.ibm.datatools.dsoe.ui.project.model.INode;
import com.ibm.datatools.dsoe.ui.project.model.IProjectModel;
import com.ibm.datatools.dsoe.ui.project.model.IReportFolder;
import com.ibm.datatools.dsoe.ui.project.model.IStatement;
import com.ibm.datatools.dsoe.ui.project.model.IVersion;
import com.ibm.datatools.dsoe.ui.project.model.IWorkload;
import com.ibm.datatools.dsoe.ui.project.model.impl.Report;
import com.ibm.datatools.dsoe.vph.core.model.VPHInfo;
import com.ibm.datatools.dsoe.workflow.ui.DSOEWorkflowEditor;
import com.ibm.datatools.dsoe.workflow.ui.DSOEWorkflowEditorInput;
import com.ibm.datatools.dsoe.ui.DSOEPlugin;
import com.ibm.datatools.dsoe.workflow.ui.api.IContext;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.core.runtime.Platform;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.FontData;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.RGB;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IEditorReference;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;
import org.osgi.framework.Bundle;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Only static members; callers use it without creating an instance.
 */
public class Utility
{
  /**
   * Class name passed to Tracer.exception in isEditorOpen, so those trace entries name this class.
   */
  final static String className = Utility.class.getName(); //$NON-NLS-1$
  /**
   * Component id passed as the first argument of every Tracer call in this class.
   */
  public static final int GUI_ID = 0;

  /**
   * Lazily loads and caches images and image descriptors from an icons folder; every method is
   * synchronized on ImageManager.class, so the two maps are only read and written under that lock.
   */
  private static class ImageManager
  {
    private static String CLASSNAME = ImageManager.class.getName(); //$NON-NLS-1$
    /**
     * Resolved once, when ImageManager is first used, to the icons folder of the DSOEPlugin
     * bundle; single-argument lookups resolve against it, so obj/a.gif becomes /icons/obj/a.gif,
     * while a name starting with a slash would resolve from the bundle root instead.
     */
    private static URL url = DSOEPlugin.getDefault().getBundle().getEntry("/icons/"); //$NON-NLS-1$
    /**
     * Keyed by the bare image name for this plugin's icons, or by pluginId/imageName for other
     * plugins, so the same file name in two plugins gets two separate entries.
     */
    private static Map<String, Image> images = new HashMap<String, Image>();
    /**
     * Separate from images: caching a descriptor here puts no Image in images, and the reverse.
     */
    private static Map<String, ImageDescriptor> imageDescriptors = new HashMap<String, ImageDescriptor>();

    public synchronized static ImageDescriptor getImageDescriptor(String imageName)
    {
      String methodName = "synchronized static public ImageDescriptor getImageDescriptor(String imageName)"; //$NON-NLS-1$

      if (isEmptyString(imageName))
        return null;

      // Only non-null results are stored, so a failed lookup is not cached and is tried again on
      // the next call.
      ImageDescriptor image = imageDescriptors.get(imageName);
      if (image == null)
      {
        try
        {
          java.net.URL imageUrl = new URL(url, imageName);
          image = ImageDescriptor.createFromURL(imageUrl);
          if (null != image)
            imageDescriptors.put(imageName, image);
        }
        catch (MalformedURLException e)
        {
          if (isTraceEnabled())
          {
            exceptionTrace(e, CLASSNAME, methodName, e.getMessage() + ""); //$NON-NLS-1$
          }
        }
        catch (Throwable e)
        {
          if (isTraceEnabled())
          {
            exceptionTrace(e, CLASSNAME, methodName, e.getMessage() + ""); //$NON-NLS-1$
          }
        }
      }
      return image;
    }

    /**
     * get Image for the specified image name
     * 
     * @param imageName
     * @return Image
     */
    public synchronized static Image getImage(String imageName)
    {
      String methodName = "synchronized static public Image getImage(String imageName)"; //$NON-NLS-1$

      if (isEmptyString(imageName))
        return null;

      Image image = images.get(imageName);
      if (image == null)
      {
        try
        {
          java.net.URL imageUrl = new URL(url, imageName);

          // createImage() with no argument returns the JFace missing-image placeholder when the
          // file cannot be read, and that placeholder is cached under the name like any other
          // image.
          image = ImageDescriptor.createFromURL(imageUrl).createImage();
          if (image != null)
            images.put(imageName, image);
        }
        catch (MalformedURLException e)
        {
          if (isTraceEnabled())
          {
            exceptionTrace(e, CLASSNAME, methodName, e.getMessage() + ""); //$NON-NLS-1$
          }
        }
        catch (Throwable e)
        {
          if (isTraceEnabled())
          {
            exceptionTrace(e, CLASSNAME, methodName, e.getMessage() + ""); //$NON-NLS-1$
          }
        }
      }
      return image;
    }

    /**
     * get Image for the specified image name
     * 
     * @param imageName
     * @return Image
     */
    public synchronized static Image getImage(String pluginId, String imageName)
    {
      String methodName = "synchronized static public Image getImage(String pluginid, String imageName)"; //$NON-NLS-1$

      if (isEmptyString(imageName))
        return null;

      // Example: pluginId com.x.ui and imageName a.gif give the key com.x.ui/a.gif, which cannot
      // clash with a bare a.gif from this plugin.
      String key = pluginId + "/" + imageName; //$NON-NLS-1$

      Image image = images.get(key);
      if (image == null)
      {
        try
        {
          // Platform.getBundle returns null for an id that is not installed; image then stays null
          // and nothing is cached.
          Bundle bundle = Platform.getBundle(pluginId);
          if (bundle != null)
          {
            // Each plugin's images come from its own icons folder, not from the url field.
            java.net.URL theUrl = bundle.getEntry("/icons/"); //$NON-NLS-1$
            java.net.URL imageUrl = new URL(theUrl, imageName);
            image = ImageDescriptor.createFromURL(imageUrl).createImage();
            if (image != null)
              images.put(key, image);
          }
        }
        catch (MalformedURLException e)
        {
          if (isTraceEnabled())
          {
            exceptionTrace(e, CLASSNAME, methodName, e.getMessage() + ""); //$NON-NLS-1$
          }
        }
        catch (Throwable e)
        {
          if (isTraceEnabled())
          {
            exceptionTrace(e, CLASSNAME, methodName, e.getMessage() + ""); //$NON-NLS-1$
          }
        }
      }
      return image;
    }
  }

  /**
   * get Image for the specified image file name. The method will cache images.
   * 
   * @param imageName
   *        path relative to the icons folder of this plugin.
   */
  public static Image getImage(String imageName)
  {
    // Blank names get the workbench's shared elements image instead of the null that ImageManager
    // would return.
    if (isEmptyString(imageName))
      return PlatformUI.getWorkbench().getSharedImages().getImage("IMG_OBJ_ELEMENTS"); //$NON-NLS-1$

    return ImageManager.getImage(imageName);

  }

  /**
   * get Image for the specified image file name. The method will cache images.
   * 
   * @param pluginId, the parent plugin Id
   * @param imageName
   *        , path relative to the icons folder of the plugin.
   */
  public static Image getImage(String pluginId, String imageName)
  {
    if (isEmptyString(imageName))
      return PlatformUI.getWorkbench().getSharedImages().getImage("IMG_OBJ_ELEMENTS"); //$NON-NLS-1$

    // A blank plugin id falls back to this plugin's own icons folder, which is how getIcon handles
    // a name such as @a.gif.
    if (isEmptyString(pluginId))
      return ImageManager.getImage(imageName);
    else
      return ImageManager.getImage(pluginId, imageName);

  }

  /**
   * get ImageDescriptor for the specified image file name. The method will cache images.
   * 
   * @param imageName
   *        path relative to the icons folder of this plugin.
   */
  public static ImageDescriptor getImageDescriptor(String imageName)
  {
    // Same fallback as getImage, but as a descriptor; nothing is created until the caller asks the
    // descriptor for an image.
    if (isEmptyString(imageName))
      return PlatformUI.getWorkbench().getSharedImages().getImageDescriptor("IMG_OBJ_ELEMENTS"); //$NON-NLS-1$

    return ImageManager.getImageDescriptor(imageName);
  }

  /**
   * Never returns null: a null object and a null toString result both become an empty string.
   */
  public static String getDisplayedString(Object object)
  {
    if (object == null)
      return ""; //$NON-NLS-1$

    String str = object.toString();
    if (str==null)
    	return ""; //$NON-NLS-1$
    
    return str+""; //$NON-NLS-1$
  }

  /**
   * get Font for the specified font and style
   * 
   * @param font
   * @param style
   * @return Font
   */
  public static Font getFont(Font font, int style)
  {
    if (font == null)
      return null;

    String name = ""; //$NON-NLS-1$
    int height = 0;
    FontData[] fontDatas = font.getFontData();
    if (fontDatas == null)
      return null;

    // With several FontData entries, the last non-null name and the last height win; entries Arial
    // 9 then Tahoma 10 give Tahoma at 10. An empty array leaves the name empty and the height 0.
    for (int i = 0; i < fontDatas.length; i++)
    {
      FontData fontData = fontDatas[i];
      if (fontData.getName() != null)
        name = fontData.getName();
      height = fontData.getHeight();
    }

    return getFont(name, height, style);

  }

  /**
   * Registers fonts in the shared JFace font registry under name, height and style joined with
   * nothing between them; Arial, 10 and style 1 give the key Arial101. The registry owns these
   * fonts, so callers must not dispose them.
   */
  public static Font getFont(String name, int height, int style)
  {
    Font font = null;

    String key = name + "" + Integer.toString(height) + "" + Integer.toString(style); //$NON-NLS-1$ //$NON-NLS-2$

    // The first call for a key registers its FontData and reads the font back; later calls reuse
    // the registered font.
    if (JFaceResources.getFontRegistry().hasValueFor(key))
    {
      font = JFaceResources.getFontRegistry().get(key);
    }
    else
    {
      JFaceResources.getFontRegistry().put(key, new FontData[]
      {
        new FontData(name, height, style)
      });

      font = JFaceResources.getFontRegistry().get(key);
    }
    return font;
  }

  /**
   * Keeps only the last non-null face name from the font; height and style come from the
   * arguments, so the font's own height is ignored.
   */
  public static Font getFont(Font font, int height, int style)
  {
    if (font == null)
      return null;

    String name = ""; //$NON-NLS-1$

    FontData[] fontDatas = font.getFontData();
    if (fontDatas == null)
      return null;

    for (int i = 0; i < fontDatas.length; i++)
    {
      FontData fontData = fontDatas[i];
      if (fontData.getName() != null)
        name = fontData.getName();
    }

    return getFont(name, height, style);

  }

  /**
   * Callers test this before tracing, as ImageManager does, so no trace work is done when tracing
   * is off.
   */
  public static boolean isTraceEnabled()
  {
    return Tracer.isEnabled();
  }

  /**
   * Writes the stack through Tracer.exception, then the message as a separate trace entry.
   */
  public static void exceptionTrace(Throwable ex, String className, String methodName, String msg)
  {
    Tracer.exception(GUI_ID, className, methodName, ex);
    Tracer.trace(GUI_ID, className, methodName, msg);
  }

  /**
   * infoTrace, warningTrace and errorTrace make the same Tracer.trace call, so the level is not
   * recorded in the entry.
   */
  public static void infoTrace(String className, String methodName, String msg)
  {
    Tracer.trace(GUI_ID, className, methodName, msg);
  }

  public static void warningTrace(String className, String methodName, String msg)
  {
    Tracer.trace(GUI_ID, className, methodName, msg);
  }

  public static void errorTrace(String className, String methodName, String msg)
  {
    Tracer.trace(GUI_ID, className, methodName, msg);
  }

  /**
   * Whitespace-only strings count as empty, so a value of three spaces is treated the same as
   * null.
   */
  public static boolean isEmptyString(String value)
  {
    if (value == null || value.trim().length() == 0)
      return true;
    else
      return false;
  }

  /**
   * Get the CDATA text of a Element
   * 
   * @param ele
   * @return a string of the text element
   */
  public static String getTextFromElement(Element ele)
  {
    // Only direct CDATA children are joined; plain text and nested elements are skipped. An
    // element with the text abc and CDATA sections x and y yields xy, and one with no CDATA yields
    // an empty string.
    if (ele == null)
      return ""; //$NON-NLS-1$

    StringBuffer content = new StringBuffer();
    NodeList list = ele.getChildNodes();
    int count = list.getLength();
    Node txt = null;
    for (int j = 0; j < count; j++)
    {
      txt = list.item(j);
      if (txt.getNodeType() == Node.CDATA_SECTION_NODE)
        content.append(txt.getNodeValue() + ""); //$NON-NLS-1$
    }
    return content.toString();
  }

  /**
   * Get the icon for a name of the form "image" or "pluginId@image"
   * 
   * @param iconName
   * @return the image, or null if the name is empty
   */
  public static Image getIcon(String iconName)
  {
    Image icon = null;
    if (isEmptyString(iconName))
      icon = null;
    else
    {

      // Trimming before the split keeps surrounding spaces out of both the plugin id and the image
      // path.
      iconName = iconName.trim();
      // Splits at the first @: com.x.ui@obj/a.gif loads obj/a.gif from com.x.ui's icons folder,
      // and a name without @ loads from this plugin.
      int loc = iconName.indexOf("@"); //$NON-NLS-1$
      if (loc == -1)
        icon = getImage(iconName);
      else
      {
        String plugin = iconName.substring(0, loc);
        String img = iconName.substring(loc + 1, iconName.length());
        icon = getImage(plugin, img);
      }

    }

    return icon;

  }

  /**
   * Get a Color of this colorString
   * 
   * @param String
   *        colorString
   * @return Color
   */
  public static Color getColor(String colorString)
  {
    try
    {
      // Expects six hex digits in the order RRGGBB: FF8000 gives 255, 128, 0. Blue takes every
      // character after the fourth, so any extra digits become part of blue.
      colorString = colorString.trim();
      String red = colorString.substring(0, 2);
      String green = colorString.substring(2, 4);
      String blue = colorString.substring(4);

      // Parsing is base 16, so upper- and lower-case digits both work.
      int iRed = Integer.parseInt(red, 16);
      int iGreen = Integer.parseInt(green, 16);
      int iBlue = Integer.parseInt(blue, 16);

      return getColor(iRed, iGreen, iBlue);

    }
    catch (Exception e)
    {
      // return gray
      return getColor(80, 80, 80);
    }
  }

  /**
   * Colours live in the shared JFace colour registry keyed by RGB.toString, for example RGB {255,
   * 128, 0}; repeated calls return the same Color, which the registry owns and callers must not
   * dispose.
   */
  public static Color getColor(RGB rgb)
  {
    if (rgb == null)
      return null;

    String key = rgb.toString();

    // The registry returns null for an unregistered key, so the first request registers the RGB
    // and then reads the Color back.
    Color color = JFaceResources.getColorRegistry().get(key);
    if (color == null)
    {
      JFaceResources.getColorRegistry().put(key, rgb);
      color = JFaceResources.getColorRegistry().get(key);
    }

    return color;
  }

  /**
   * Get a Color of this rgb
   * 
   * @param red
   * @param green
   * @param blue
   * @return Color
   */
  public static Color getColor(int red, int green, int blue)
  {
    return getColor(new RGB(red, green, blue));
  }

  /**
   * Get the default Shell
   * 
   * @return Shell
   */
  public static Shell getDefaultShell()
  {
    Shell shell = null;
    try
    {
      // Tries the workbench display's active shell, then the current thread's display, then the
      // active workbench window; each step runs only when the one before gave null.
      shell = PlatformUI.getWorkbench().getDisplay().getActiveShell();

      if (shell == null)
        shell = Display.getCurrent().getActiveShell();

      if (shell == null)
        shell = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }

    if (shell == null)
    {
      // When every source fails, a new top-level Shell is created, so this method never returns
      // null.
      return new Shell();
    }

    return shell;
  }

  public static DatabaseType genDatabaseType(ConnectionInfo ci)
  {
    if (ci == null)
      return DatabaseType.UNKNOWN;

    // The z/OS test runs first, so a definition that matches both tests counts as DB2ZOS; any
    // other product gives UNKNOWN.
    if (DB2Version.isDB2OS390(ci.getDatabaseDefinition()))
      return DatabaseType.DB2ZOS;
    else if (DB2Version.isDB2UDB(ci.getDatabaseDefinition()))
      return DatabaseType.DB2LUW;
    else
      return DatabaseType.UNKNOWN;
  }

  public static IProjectModel getProjectModel(INode node)
  {
    // Walks parent links until it finds a project model; a chain that ends without one gives null,
    // and a node that is already a project model is returned unchanged.
    if (node == null)
      return null;
    INode parent = node;
    while (!(parent instanceof IProjectModel))
    {
      if (parent == null)
        break;
      parent = (INode) parent.getParent();
    }

    return (IProjectModel) parent;
  }

  public static String getDisplayName(INode node)
  {
    if (node == null)
      return ""; //$NON-NLS-1$
    StringBuilder sb = new StringBuilder();
    // A version is shown by the names of its three ancestors, top first, without its own name:
    // ancestors A, B and C give A/B/C.
    if (node instanceof IVersion)
    {
      IVersion version = (IVersion) node;
      sb.append(version.getParent().getParent().getParent().getName());
      sb.append("/"); //$NON-NLS-1$
      sb.append(version.getParent().getParent().getName());
      sb.append("/"); //$NON-NLS-1$
      sb.append(version.getParent().getName());

    }
    else if (node instanceof IStatement)
    {
      // Statements and workloads show their grandparent, parent and own name, joined by slashes.
      IStatement stmt = (IStatement) node;
      sb.append(stmt.getParent().getParent().getName());
      sb.append("/"); //$NON-NLS-1$
      sb.append(stmt.getParent().getName());
      sb.append("/"); //$NON-NLS-1$
      sb.append(stmt.getName());
    }

    else if (node instanceof IWorkload)
    {
      IWorkload workload = (IWorkload) node;
      sb.append(workload.getParent().getParent().getName());
      sb.append("/"); //$NON-NLS-1$
      sb.append(workload.getParent().getName());
      sb.append("/"); //$NON-NLS-1$
      sb.append(workload.getName());
    }
    else if (node instanceof Report)
    {
      // The casts require a report's parent to be a report folder whose parent is a version; the
      // report then shows the same path as that version.
      Report report = (Report) node;
      IReportFolder reportFolder = (IReportFolder) report.getParent();
      IVersion version = (IVersion) reportFolder.getParent();
      sb.append(version.getParent().getParent().getParent().getName());
      sb.append("/"); //$NON-NLS-1$
      sb.append(version.getParent().getParent().getName());
      sb.append("/"); //$NON-NLS-1$
      sb.append(version.getParent().getName());
    }
    else
    {
      // Any other node shows only its own name.
      sb.append(node.getName());
    }
    return sb.toString();
  }

  /**
   * Collects every workflow editor across all windows and pages; the result is never null and is
   * empty when none is open.
   */
  public static DSOEWorkflowEditor[] getCurrentEditors()
  {
    IWorkbenchWindow[] workbenchWindows = PlatformUI.getWorkbench().getWorkbenchWindows();
    ArrayList<DSOEWorkflowEditor> DSOEEditors = new ArrayList<DSOEWorkflowEditor>();
    for (int w = 0; w < workbenchWindows.length; w++)
    {
      IWorkbenchPage workBenchPages[] = workbenchWindows[w].getPages();
      for (int p = 0; p < workBenchPages.length; p++)
      {
        IWorkbenchPage workBenchPage = workBenchPages[p];
        IEditorReference editorRefs[] = workBenchPage.getEditorReferences();
        for (int e = 0; e < editorRefs.length; e++)
        {
          // getEditor(true) restores editors that have not yet been opened, so this call can
          // create editor instances, unlike isEditorOpen.
          IEditorPart editorPart = editorRefs[e].getEditor(true);
          IEditorInput input = editorPart.getEditorInput();
          if (editorPart instanceof DSOEWorkflowEditor)
          {
            DSOEWorkflowEditorInput dsoeInput = (DSOEWorkflowEditorInput) input;
            DSOEWorkflowEditor dsoeEditor = (DSOEWorkflowEditor) editorPart;

            DSOEEditors.add(dsoeEditor);

          }
        }
      }
    }
    DSOEWorkflowEditor[] currentEditors = new DSOEWorkflowEditor[DSOEEditors.size()];
    DSOEEditors.toArray(currentEditors);

    return currentEditors;
  }

  /**
   * re-set the the view title of the editor if a group, etc.. is renamed
   * 
   * @param node
   * @param oldName
   */
  public static void reSetEditorPartName(INode node, String oldName)
  {
    DSOEWorkflowEditor[] editors = getCurrentEditors();
    if (editors.length < 1)
      return;
    for (DSOEWorkflowEditor dsoeEditor : editors)
    {
      boolean tomodify = false;
      // A version node returns before any editor is changed, so renaming a version never updates
      // titles.
      if (node instanceof IVersion)
      {
        return;
      }
      if (node instanceof IWorkload)
      {
        // Matching is by identity with the node held in each editor's context; a matched editor
        // rebuilds its title from the node.
        tomodify = (node == dsoeEditor.getContext().getWorkload());
      }
      else if (node instanceof IStatement)
      {
        tomodify = (node == dsoeEditor.getContext().getStatement() ? true : false);
      }
      else if (node instanceof IGroup)
      {
        // Groups are handled directly: the title becomes the group's parent name, the group name
        // and the tail from the last slash, so Proj/Old/Query1 becomes Proj/New/Query1 after the
        // group is renamed New.
        tomodify = false;
        boolean statementInGroup = false, workloadInGroup = false;
        if (dsoeEditor.getContext().getStatement() != null)
          statementInGroup = (dsoeEditor.getContext().getStatement().getParent() == node);
        if (dsoeEditor.getContext().getWorkload() != null)
          workloadInGroup = (dsoeEditor.getContext().getWorkload().getParent() == node);
        if (statementInGroup || workloadInGroup)
        {
          String currentPartName = dsoeEditor.getPartName();
          dsoeEditor.setPartName(((IGroup) node).getParent().getName()
              + "/" + node.getName() + currentPartName.substring(currentPartName.lastIndexOf("/"))); //$NON-NLS-1$ //$NON-NLS-2$
        }
      }
      else if (node instanceof IProjectModel)
      {
        tomodify = (node == dsoeEditor.getContext().getProjectModel());
      }
      if (tomodify)
        dsoeEditor.setPartName((INode) node);
    }
  }

  /**
   * re-set the the view title of the editor if the project is renamed
   * 
   * @param model
   */
  public static void updateEditorPartName(IProjectModel model)
  {
    DSOEWorkflowEditor[] editors = getCurrentEditors();
    if (editors.length < 1)
      return;
    for (DSOEWorkflowEditor dsoeEditor : editors)
    {
      IProjectModel openedPrj = dsoeEditor.getContext().getProjectModel();
      if (openedPrj != null)
      {
        if (openedPrj == model)
        {
          String currentPartName = dsoeEditor.getPartName();
          // Only the text before the first slash changes: the title OldProj/G/Q1 becomes
          // NewProj/G/Q1 once the model is named NewProj; projects are matched by identity.
          dsoeEditor.setPartName(model.getName() + currentPartName.substring(currentPartName.indexOf("/"))); //$NON-NLS-1$
        }
      }
    }
  }

  /**
   * Counts up from 1 until str plus the number matches no child name: with children Query1 and
   * Query2 and str Query, the result is Query3, and with only Query2 it is Query1. A null parent
   * or child array gives str1 without any check.
   */
  public static String getNextName(INode parent, String str)
  {
    if (parent == null)
      return str + "1"; //$NON-NLS-1$
    Object[] children = parent.getChildren();
    int num = 1;
    if (children != null)
    {
      while (true)
      {
        boolean find = findName(str + num, children);
        if (find)
        {
          num++;
          continue;
        }
        else
        {
          break;
        }
      }
    }
    return str + num;
  }

  /**
   * Every child must be an INode; names are compared case-sensitively and the loop does not stop
   * at the first match.
   */
  private static boolean findName(String name, Object[] children)
  {
    boolean find = false;
    for (int i = 0; i < children.length; i++)
    {
      INode node = (INode) children[i];
      if (name.equals(node.getName()))
        find = true;
    }
    return find;
  }

  /**
   * check if an editor is opened on a specified project
   * 
   * @return a value > 0 means that there exists provided number of editors opened on the specified
   *         project, 0 means no editor opened on the specified project
   */
  public static int isEditorOpen(String projname)
  {
    int count = 0;
    try
    {
      IWorkbenchWindow[] workbenchWindows = PlatformUI.getWorkbench().getWorkbenchWindows();
      for (int w = 0; w < workbenchWindows.length; w++)
      {
        IWorkbenchPage workBenchPages[] = workbenchWindows[w].getPages();
        for (int p = 0; p < workBenchPages.length; p++)
        {
          IWorkbenchPage workBenchPage = workBenchPages[p];
          IEditorReference editorRefs[] = workBenchPage.getEditorReferences();
          for (int e = 0; e < editorRefs.length; e++)
          {
            // getEditor(false) does not restore editors that were never opened; they return null,
            // fail the instanceof test and are not counted.
            IEditorPart editorPart = editorRefs[e].getEditor(false);
            if (editorPart instanceof DSOEWorkflowEditor)
            {
              DSOEWorkflowEditor dsoeEditor = (DSOEWorkflowEditor) editorPart;
              // Matches by project name, not identity; editors with no project model or name are
              // skipped, and any other exception is traced and stops the count early.
              IProjectModel prj = dsoeEditor.getContext().getProjectModel();
              if (prj != null && prj.getName() != null && prj.getName().equals(projname))
              {
                count++;

              }
            }
          }
        }
      }

    }
    catch (Exception e)
    {
      if (Tracer.isEnabled())
        Tracer.exception(GUI_ID, className, "isEditorOpen( String )", e); //$NON-NLS-1$
    }
    return count;
  }

  public static boolean isDBConnected(IContext context)
  {
    boolean hasDBConnection = false;
    // All four parts must exist before the cached database info is asked whether its connection is
    // active; any missing part means not connected. The context itself must not be null.
    if (context.getConnectionInfo() != null && context.getConnection() != null
        && context.getDBConfigCacheManager() != null && context.getDBConfigCacheManager().getDbinfo() != null)
    {
      hasDBConnection = context.getDBConfigCacheManager().getDbinfo().isDBConnectionActive();
    }

    return hasDBConnection;
  }

  public static String enableReviewMenusAndAction(IContext context)
  {
    String viewId = ""; //$NON-NLS-1$
    boolean isQT = false;
    boolean isQWT = false;
    boolean isTrial = false;

    // The licence is read only for the OQT product; otherwise all three flags stay false and no
    // priced item is enabled.
    if (DSOEConstants.isOQTProduct)
    {
      DBConfigCacheManager dccm = context.getDBConfigCacheManager();
      isQT = ProductType.QT.name().equals(dccm.getDbstatus().getDB_LICENSE());
      isQWT = ProductType.QWT.name().equals(dccm.getDbstatus().getDB_LICENSE());
      isTrial = ProductType.TRIAL.name().equals(dccm.getDbstatus().getDB_LICENSE());
    }
    else
    {
      isQT = false;
      isQWT = false;
      isTrial = false;
    }
    // A DB_LICENSE equal to the TRIAL name enables priced items just as QT or QWT do; any other
    // value disables them.
    boolean supportsPricedFeature = isQT || isQWT || isTrial;

    boolean isLUW = DatabaseType.DB2LUW.equals(context.getDatabaseType());
    // Demo contexts count as connected without any database check.
    boolean hasDBConnection = context.isDemo() ? true : Utility.isDBConnected(context);

    boolean isVPHFound = hasVPHOuput(context);
    boolean isWhatIfFound = hasWhatIfOuput(context);
    boolean isRecommendationFound = hasRecommendation(context);
    boolean isFormattedQueryInfoFound = context.getVSQL() != null
        && (context.getVSQL().getInfo(AnnotateInfo.class.getName()) != null || context.getVSQL()
            .getInfo(LUWAnnotateInfo.class.getName()) != null);
    boolean isApgInfoFound = context.getVSQL() != null
        && context.getVSQL().getInfo(AccessPlanGraphInfo.class.getName()) != null;
    boolean isTapInfoFound = context.getVSQL() != null
        && context.getVSQL().getInfo(ITAPInfo.class.getName()) != null;

    // A statement marked partial by the exact value YES is kept from both selecting and enabling
    // the what-if and plan hint items.
    boolean partial = (context.getVSQL().getAttr("partial") != null && context.getVSQL().getAttr("partial").equals("YES")); //$NON-NLS-1$ //$NON-NLS-2$

    // Saved reports are found by eyecatcher under the version's current path; the version must be
    // the project model Node implementation for this cast to succeed.
    String reportPath = ((com.ibm.datatools.dsoe.ui.project.model.impl.Node) context.getVersion()).getHandler()
        .getCurrentPath();
    boolean isSummaryReportFound = FileUtility.isReportInPath(reportPath,
        DBConstants.QUERY_SUMMARY_REPORT_EYECATCHER);
    boolean isApgReportFound = FileUtility.isReportInPath(reportPath, DBConstants.APG_TABLE_REPORT_EYECATCHER)
        || FileUtility.isReportInPath(reportPath, DBConstants.APG_PREDICATE_REPORT_EYECATCHER)
        || FileUtility.isReportInPath(reportPath, DBConstants.APG_INDEX_REPORT_EYECATCHER);

    // decide to which menu item selected and which view opened by default
    if (isSummaryReportFound)
    {
      // The first match in this order wins: summary report, recommendations, what-if, access plan
      // graph, textual plan, formatted query, access path report, plan hints; a statement with
      // both recommendation and access plan info opens the recommendations view.
      context.getService().selectMenuItem("TAB05.CATEGORY01.MENUITEM04"); //$NON-NLS-1$
      viewId = "ReviewSingleQuerySummaryReport"; //$NON-NLS-1$
    }
    else if (isRecommendationFound)
    {
      context.getService().selectMenuItem("TAB05.CATEGORY01.MENUITEM01"); //$NON-NLS-1$
      viewId = "ReviewSingleQueryRecommendations"; //$NON-NLS-1$
    }
    else if (isWhatIfFound && (!partial))
    {
      context.getService().selectMenuItem("TAB05.CATEGORY01.MENUITEM09"); //$NON-NLS-1$
      viewId = "ReviewTestCandidateIndexes"; //$NON-NLS-1$
    }
    else if (isApgInfoFound)
    {
      context.getService().selectMenuItem("TAB05.CATEGORY01.MENUITEM03"); //$NON-NLS-1$
      viewId = "ReviewSingleQueryAccessPlan"; //$NON-NLS-1$
    }
    else if (isTapInfoFound)
    {
      context.getService().selectMenuItem("TAB05.CATEGORY01.MENUITEM20"); //$NON-NLS-1$
      viewId = "TextualAccessPlanView"; //$NON-NLS-1$
    }
    else if (isFormattedQueryInfoFound)
    {
      context.getService().selectMenuItem("TAB05.CATEGORY01.MENUITEM02"); //$NON-NLS-1$
      viewId = "ReviewSingleQueryFormattedQuery"; //$NON-NLS-1$
    }
    else if (isApgReportFound)
    {
      context.getService().selectMenuItem("TAB05.CATEGORY01.MENUITEM05"); //$NON-NLS-1$
      viewId = "ReviewSingleQueryAccessPathReportView"; //$NON-NLS-1$
    }
    else if (isVPHFound && (!partial))
    {
      context.getService().selectMenuItem("TAB05.CATEGORY01.MENUITEM10"); //$NON-NLS-1$
      viewId = "ReviewVisualPlanHint"; //$NON-NLS-1$
    }
    else
    {
      // With nothing found, the recommendations item and view are still chosen, just as when
      // recommendations exist.
      context.getService().selectMenuItem("TAB05.CATEGORY01.MENUITEM01"); //$NON-NLS-1$
      viewId = "ReviewSingleQueryRecommendations"; //$NON-NLS-1$
    }

    // enable the review menu items
    context.getService().setMenuItemEnabled("TAB05.CATEGORY01.MENUITEM01", true); //$NON-NLS-1$
    // Items 01 and 04 are always enabled; the rest follow the flags computed above.
    context.getService().setMenuItemEnabled("TAB05.CATEGORY01.MENUITEM02", isFormattedQueryInfoFound); //$NON-NLS-1$ 
    context.getService().setMenuItemEnabled("TAB05.CATEGORY01.MENUITEM03", isApgInfoFound); //$NON-NLS-1$
    // The textual plan item needs both the plan info and a priced licence.
    context.getService().setMenuItemEnabled("TAB05.CATEGORY01.MENUITEM20", isTapInfoFound && supportsPricedFeature); //$NON-NLS-1$
    context.getService().setMenuItemEnabled("TAB05.CATEGORY01.MENUITEM04", true); //$NON-NLS-1$
    context.getService().setMenuItemEnabled("TAB05.CATEGORY01.MENUITEM05", supportsPricedFeature); //$NON-NLS-1$ 
    context.getService()
        .setMenuItemEnabled("TAB05.CATEGORY01.MENUITEM07", !isLUW && hasDBConnection); //$NON-NLS-1$
    context.getService().setMenuItemEnabled("TAB05.CATEGORY01.MENUITEM06", supportsPricedFeature); //$NON-NLS-1$
    context.getService()
        .setMenuItemEnabled("TAB05.CATEGORY01.MENUITEM10", !partial && !isLUW && hasDBConnection && supportsPricedFeature); //$NON-NLS-1$
    context.getService()
        .setMenuItemEnabled("TAB05.CATEGORY01.MENUITEM09", !partial && !isLUW && hasDBConnection && supportsPricedFeature); //$NON-NLS-1$
    // Every listed item of category 02 is disabled here, whatever the context holds.
    context.getService().setMenuItemEnabled("TAB05.CATEGORY02.MENUITEM04", false); //$NON-NLS-1$
    context.getService().setMenuItemEnabled("TAB05.CATEGORY02.MENUITEM02", false); //$NON-NLS-1$
    context.getService().setMenuItemEnabled("TAB05.CATEGORY02.MENUITEM03", false); //$NON-NLS-1$
    context.getService().setMenuItemEnabled("TAB05.CATEGORY02.MENUITEM01", false); //$NON-NLS-1$

    // One of the eight view ids set above is always returned, never an empty string.
    return viewId;
  }

  /**
   * A statement chosen in the invoke tab's project menu: the single query items enabled (the priced ones under the
   * licence, what-if and plan hints only on a connected non-LUW database for a whole statement), the workload items
   * disabled, as enableReviewMenusAndAction does for the review tab.
   */
  public static void enableInvokeSingleQueryMenus(IContext context)
  {
    String license = null;
    // Outside the OQT product the licence stays null; the equals calls below put the constant
    // first, so null just means no priced feature.
    if (DSOEConstants.isOQTProduct)
      license = context.getDBConfigCacheManager().getDbstatus().getDB_LICENSE();
    boolean supportsPricedFeature = ProductType.QT.name().equals(license) || ProductType.QWT.name().equals(license)
        || ProductType.TRIAL.name().equals(license);
    boolean isLUW = DatabaseType.DB2LUW.equals(context.getDatabaseType());
    boolean hasDBConnection = context.isDemo() ? true : Utility.isDBConnected(context);
    // A missing VSQL counts as not partial; only the exact value YES marks the statement partial.
    boolean partial = context.getVSQL() != null && "YES".equals(context.getVSQL().getAttr("partial")); //$NON-NLS-1$ //$NON-NLS-2$

    context.getService().setMenuItemEnabled("TAB04.CATEGORY01.MENUITEM01", true); //$NON-NLS-1$
    context.getService().setMenuItemEnabled("TAB04.CATEGORY01.MENUITEM02", true); //$NON-NLS-1$
    context.getService().setMenuItemEnabled("TAB04.CATEGORY01.MENUITEM03", true); //$NON-NLS-1$
    context.getService().setMenuItemEnabled("TAB04.CATEGORY01.MENUITEM05", supportsPricedFeature); //$NON-NLS-1$
    context.getService().setMenuItemEnabled("TAB04.CATEGORY01.MENUITEM07", //$NON-NLS-1$
        !partial && !isLUW && hasDBConnection && supportsPricedFeature);
    context.getService().setMenuItemEnabled("TAB04.CATEGORY01.MENUITEM08", //$NON-NLS-1$
        !partial && !isLUW && hasDBConnection && supportsPricedFeature);
    context.getService().setMenuItemEnabled("TAB04.CATEGORY02.MENUITEM01", false); //$NON-NLS-1$
    context.getService().setMenuItemEnabled("TAB04.CATEGORY02.MENUITEM02", false); //$NON-NLS-1$
    context.getService().setMenuItemEnabled("TAB04.CATEGORY02.MENUITEM04", false); //$NON-NLS-1$
    context.getService().setMenuItemEnabled("TAB04.CATEGORY02.MENUITEM05", false); //$NON-NLS-1$
  }

  /**
   * A workload chosen in the invoke tab: its menu items enabled (the summary report and test candidate indexes only on
   * DB2 for z/OS, as the tune workload handler enables them), the single query items disabled.
   */
  public static void enableInvokeWorkloadMenus(IContext context)
  {
    // Anything other than DB2ZOS, including UNKNOWN, leaves items 04 and 07 of category 02
    // disabled.
    boolean isZOS = DatabaseType.DB2ZOS.equals(context.getDatabaseType());
    context.getService().setMenuItemEnabled("TAB04.CATEGORY01.MENUITEM01", false); //$NON-NLS-1$
    context.getService().setMenuItemEnabled("TAB04.CATEGORY01.MENUITEM02", false); //$NON-NLS-1$
    context.getService().setMenuItemEnabled("TAB04.CATEGORY01.MENUITEM03", false); //$NON-NLS-1$
    context.getService().setMenuItemEnabled("TAB04.CATEGORY01.MENUITEM05", false); //$NON-NLS-1$
    context.getService().setMenuItemEnabled("TAB04.CATEGORY01.MENUITEM07", false); //$NON-NLS-1$
    context.getService().setMenuItemEnabled("TAB04.CATEGORY01.MENUITEM08", false); //$NON-NLS-1$
    context.getService().setMenuItemEnabled("TAB04.CATEGORY02.MENUITEM01", true); //$NON-NLS-1$
    context.getService().setMenuItemEnabled("TAB04.CATEGORY02.MENUITEM02", true); //$NON-NLS-1$
    context.getService().setMenuItemEnabled("TAB04.CATEGORY02.MENUITEM04", isZOS); //$NON-NLS-1$
    context.getService().setMenuItemEnabled("TAB04.CATEGORY02.MENUITEM05", true); //$NON-NLS-1$
    context.getService().setMenuItemEnabled("TAB04.CATEGORY02.MENUITEM07", isZOS); //$NON-NLS-1$
  }

  public static boolean hasRecommendation(IContext context)
  {
    // True when the VSQL holds any statistics, access path, index or query rewrite analysis result
    // for either platform; the last lookup uses a literal class name, so that class is not
    // imported here.
    if (context.getVSQL() != null
        && (context.getVSQL().getInfo(StatisticsAnalysisInfo.class.getName()) != null
            || context.getVSQL().getInfo(com.ibm.datatools.dsoe.sa.luw.StatisticsAnalysisInfo.class.getName()) != null
            || context.getVSQL().getInfo(AccessPathAnalysisInfo.class.getName()) != null
            || context.getVSQL().getInfo(AccessPathZOSAnalysisInfo.class.getName()) != null
            || context.getVSQL().getInfo(IndexAnalysisInfo.class.getName()) != null
            || context.getVSQL().getInfo(com.ibm.datatools.dsoe.ia.zos.IndexAnalysisInfo.class.getName()) != null
            || context.getVSQL().getInfo(QueryRewriteZOSAnalysisInfo.class.getName()) != null || context.getVSQL()
            .getInfo("com.ibm.datatools.dsoe.qa.common.QueryRewriteAnalysisInfo") != null)) //$NON-NLS-1$
      return true;
    else
      return false;
  }

  public static boolean hasVPHOuput(IContext context)
  {
    // Plan hint output counts only when it is stored as a VPHInfo on the VSQL; a null VSQL gives
    // false.
    if (context.getVSQL() != null && context.getVSQL().getInfo(VPHInfo.class.getName()) != null)
      return true;
    else
      return false;
  }

  public static boolean hasWhatIfOuput(IContext context)
  {
    // What-if results are found either as an info on the VSQL or in its SQL info list under the
    // WhatIfAnalysisInfo class name; either one is enough.
    if (context.getVSQL() != null
        && (context.getVSQL().getInfo(WhatIfAnalysisInfo.class.getName()) != null
            || (context.getVSQL().getSqlInfoList() != null && context.getVSQL().getSqlInfoList()
                .get(WhatIfAnalysisInfo.class.getName()) != null)))
      return true;
    else
      return false;
  }
}
