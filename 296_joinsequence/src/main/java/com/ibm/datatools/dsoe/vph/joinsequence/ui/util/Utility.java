package com.ibm.datatools.dsoe.vph.joinsequence.ui.util;

import com.ibm.datatools.dsoe.vph.joinsequence.ui.JoinSequenceUIPlugin;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.SWT;
import org.eclipse.swt.accessibility.ACC;
import org.eclipse.swt.accessibility.AccessibleAdapter;
import org.eclipse.swt.accessibility.AccessibleEvent;
import org.eclipse.swt.accessibility.AccessibleListener;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.FontData;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.RGB;
import org.eclipse.swt.printing.Printer;
import org.eclipse.swt.printing.PrinterData;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.ToolBar;
import org.eclipse.swt.widgets.ToolItem;
import org.eclipse.ui.PlatformUI;

/**
 * A collection of UI utility methods: graphics support, colors, fonts, images,
 * shells and printing.
 * 
 */
public class Utility { 
  private static boolean advancedGraphicsSupportChecked = false;

  private static boolean platformSupportsAdvancedGraphics = false;

  /**
   * Determines if the platform supports advanced graphics, by creating a GC and
   * checking its advanced flag.
   * 
   * @return true if the platform supports advanced graphics
   */
  public static boolean supportsAdvancedGraphics_() {
    // The GC probe runs only on the first call; later calls reuse the cached flag. The method
    // creates a Shell, so the first call must run on the UI thread.
    if (!advancedGraphicsSupportChecked) {
      Shell shell = new Shell();
      GC gc = new GC(shell);
      // try advanced
      gc.setAdvanced(true);
      platformSupportsAdvancedGraphics = gc.getAdvanced();
      advancedGraphicsSupportChecked = true;
      gc.dispose();
      shell.dispose();
    }
    // Right-to-left orientation is rechecked on every call rather than cached, so the result can
    // change when the default orientation changes.
    boolean result = platformSupportsAdvancedGraphics
        && Window.getDefaultOrientation() != SWT.RIGHT_TO_LEFT;
    return result;
  }

  
  /**
   * Advanced graphics support is always reported as unavailable.
   * 
   * @return always false
   */

  public static boolean supportsAdvancedGraphics() {
    return false;
  } 
  
 
  /***
   * Create a color
   *
   * @param colorString
	   *            RRGGBB representation of a color
   * @return color object
   */
	public static Color getColor(String colorString) {
		try
		{
			// Expects exactly six hex digits after trimming, e.g. "FF8000" gives 255, 128, 0.
			// Null, short or non-hex input falls back to 80, 80, 80 instead of throwing.
			String newString = colorString.trim();
			String redString = newString.substring(0, 2);
			String greenString = newString.substring(2, 4);
			// Takes everything from index 4 on, so extra trailing characters become part of the
			// blue value. Any parse failure then falls into the catch.
			String blueString = newString.substring(4);
			int redValue = Integer.parseInt(redString, 16); // convert hexadecimal to integer
			int greenValue = Integer.parseInt(greenString, 16);
			int blueValue = Integer.parseInt(blueString, 16);
			return getColor(redValue, greenValue, blueValue);
		} catch (Exception e) {
			return getColor(80, 80, 80); 
		}
	}
  
  
  		/**
		 * Get the hexadecimal representation of the given RGB color, without start with '#'.
		 * 
		 * @param color
		 * @return the hexadecimal representation of color
		 */
		public static String getColorString(RGB color)
		{
				int r = color.red;
				int g = color.green;
				int b = color.blue;
				// Each component is zero-padded to two lowercase digits, so (10, 0, 255) gives
				// "0a00ff". That keeps the output readable by getColor(String) and getRGB.
				String redHex = Integer.toString(r, 16);
				if(redHex.length() < 2) {
					redHex = "0" + redHex;
				}
				String greenHex = Integer.toString(g, 16);
				if(greenHex.length() < 2) {
					greenHex = "0" + greenHex;
				}
				String blueHex = Integer.toString(b, 16);
				if(blueHex.length() < 2) {
					blueHex = "0" + blueHex;
				}
				return "" +  redHex + greenHex + blueHex;
			
		}
  
		/**
		 * get RGB instance by giving hexadecimal RGB color
		 * @param colorString
		 * @return RGB instance
		 */
		public static RGB getRGB(String colorString){
			// Parses the same format as getColor(String), but returns null on malformed input
			// rather than a default color.
			try {
				String newString = colorString.trim();
				String redString = newString.substring(0, 2);
				String greenString = newString.substring(2, 4);
				String blueString = newString.substring(4);
				int redValue = Integer.parseInt(redString, 16); // convert hexadecimal to integer
				int greenValue = Integer.parseInt(greenString, 16);
				int blueValue = Integer.parseInt(blueString, 16);
				return new RGB(redValue,greenValue,blueValue);
			} catch (Exception e) {
				return null;
			}
		}
  
  /**
   * Gets a color from RGB values. The color is kept in the JFace color
   * registry.
   * 
   * @param red
   *          the red component of the color
   * @param green
   *          the green component of the color
   * @param blue
   *          the blue component of the color
   * @return the color
   */
  public static Color getColor(int red, int green, int blue) {
    return getColor(new RGB(red, green, blue)); 
  }

  /**
   * Gets a color from an RGB. The color is kept in the JFace color registry.
   * 
   * @param rgb
   *          the RGB values for the color
   * @return the color, or null if rgb is null
   */
  public static Color getColor(RGB rgb) {
    if (rgb == null)
      return null;
    // The key is RGB.toString(), so equal RGB values always share one registry entry. The registry
    // owns the Color, so callers must not dispose it.
    String key = rgb.toString();
    Color color = null;
    color = JFaceResources.getColorRegistry().get(key);
    if (color == null) {
      JFaceResources.getColorRegistry().put(key, rgb);
      color = JFaceResources.getColorRegistry().get(key);
    }
    return color;
  }

  /**
   * Gets a system color from the display.
   * 
   * @param which
   *          the system color to return
   * @return the instance with the given color
   * @exception IllegalArgumentException
   *              <ul>
   *              <li>ERROR_INVALID_ARGUMENT - if the flag does not represent a
   *              valid color constant</li>
   *              </ul>
   */
  public static Color getSystemColor(final int which) {
    Display display = Display.getCurrent();
    if (display != null) {
      return display.getSystemColor(which); 
    }
    // No current display, so run synchronously on the default display
    display = Display.getDefault();
    // A one-element array carries the value out of the anonymous Runnable, since a captured local
    // must be final. The lock on it makes the write inside syncExec visible to the caller.
    final Color[] result = new Color[1];
    display.syncExec(new Runnable() {
      public void run() {
        synchronized (result) {
          result[0] = Display.getCurrent().getSystemColor(which); 
        }
      }
    });
    synchronized (result) {
      return result[0]; 
    }
  }

  /**
   * Returns an accessible listener that uses the tool tip text of the tool
   * bar items as their accessible names.
   * 
   * @param toolBar
   * @return the accessible listener
   */
  public static AccessibleListener getAccessibleListener(final ToolBar toolBar) {
    return new AccessibleAdapter() {
      public void getName(AccessibleEvent e) {
        // Only child items are named. For the toolbar itself, or when an item has no tooltip,
        // e.result is left as it was.
        if (e.childID != ACC.CHILDID_SELF) {
          ToolItem item = toolBar.getItem(e.childID);
          if (item != null) {
            String toolTip = item.getToolTipText();
            if (toolTip != null) {
              e.result = toolTip; 
            }
          }
        }
      }
    };
  }

  /**
   * Returns whether the display is in high contrast mode.
   * 
   * @return true if high contrast is on
   */
  public static boolean isHighContrast() {
    Display display = Display.getCurrent();
    if (display == null) {
      display = Display.getDefault(); 
    }
    return display.getHighContrast();
  }

  /*************************************************************************************************************************************************
   * Returns a Font given a font family, size and style. The font is kept in
   * the JFace font registry.
   * 
   * @param family
   *          Family of the new font
   * @param size
   *          Size for the new font
   * @param style
   *          Style for the new font
   * @return a Font with the provided family, size and style.
   */
  public static Font getFont(String family, int size, int style) {
    Font font = null;
    // The key simply joins the parts without a separator, e.g. "Arial" + "12" + "1" gives
    // "Arial121". Different inputs can therefore share a key, such as size 1 with style 12 and
    // size 11 with style 2.
    String key = family + Integer.toString(size) + Integer.toString(style);

    if (JFaceResources.getFontRegistry().hasValueFor(key)) {
      font = JFaceResources.getFontRegistry().get(key);
    } else {
      JFaceResources.getFontRegistry().put(key,
          new FontData[] { new FontData(family, size, style), });

      font = JFaceResources.getFontRegistry().get(key);
    }

    return font;

  }

  /**
   * Returns a Font given an existing Font, a new size and a style.
   * 
   * @param font
   *          Font to get family from.
   * @param size
   *          The size for the new Font instance.
   * @param style
   *          The style for the new Font instance.
   * @return a Font with the same family as the given Font.
   */
  public static Font getFont(Font font, int size, int style) {
    if (font == null)
      return null;
    String family = "";
    FontData datas[] = font.getFontData();
    if (datas == null)
      return null;

    // When a font has several FontData entries, the last non-null name wins. An empty data array
    // leaves the family as "".
    for (int i = 0; i < datas.length; i++) {
      FontData next = datas[i];
      if (next.getName() != null)
        family = next.getName();
    }

    return getFont(family, size, style);
  }

  /**
   * Returns a Font given an existing Font and a new style.
   * 
   * @param font
   *          Font to get family and size from.
   * @param style
   *          The style for the new Font instance.
   * @return a Font with the same family and size as the given Font.
   */
  public static Font getFont(Font font, int style) {
    if (font == null)
      return null;

    String family = "";
    int size = 0;
    FontData datas[] = font.getFontData();
    if (datas == null)
      return null;

    // The size is taken from the last FontData entry, and stays 0 if the array is empty.
    for (int i = 0; i < datas.length; i++) {
      FontData next = datas[i];
      if (next.getName() != null)
        family = next.getName();
      size = next.getHeight();
    }

    return getFont(family, size, style);
  }

  /**
   * Returns the height of the font.
   * 
   * @param font
   *          Font.
   * @return size of the given Font.
   */
  public static int getFontSize(Font font) {
    // 9 is the fallback height when the font or its data is missing. Otherwise the height of the
    // first non-null FontData is returned.
    if (font == null)
      return 9;
    FontData datas[] = font.getFontData();
    if (datas == null)
      return 9;

    for (int i = 0; i < datas.length; i++) {
      FontData next = datas[i];
      if (next != null)
        return next.getHeight();
    }
    return 9;
  }

  // for image caching
  private static HashMap<String, Image> imageMap = null;
  private static HashMap<String, ImageDescriptor> imageDescriptorMap = null;
  /**
   * Resolved once, when the class loads, so the plugin must already be active the first time
   * Utility is used. Image names are resolved relative to the plugin's /icons/ folder.
   */
  private static URL url = JoinSequenceUIPlugin.getDefault().getBundle()
      .getEntry("/icons/");

  /**
   * get image descriptor for the caller
   * 
   * @param imageName
   *          the name of the image
   * @return image descriptor
   */
  public synchronized static ImageDescriptor getImageDescriptor(
      String imageName) {
    if (imageDescriptorMap == null) {
      imageDescriptorMap = new HashMap<String, ImageDescriptor>();
    }

    // Failures are not cached, so a missing image is looked up again on every call and null is
    // returned each time.
    ImageDescriptor image = imageDescriptorMap.get(imageName);
    if (image == null) {
      try {
        URL iconURL = new URL(url, imageName);
        image = ImageDescriptor.createFromURL(iconURL);

        if (image != null) {
          imageDescriptorMap.put(imageName, image);
        }
      } catch (MalformedURLException e) {
        e.printStackTrace();
      } catch (Throwable e) {
        e.printStackTrace();

      }
    }

    return image;
  }

  /**
   * Get an image for the caller
   * 
   * @param imageName
   *          the name of the plugin specific image
   * @return the image
   */
  public synchronized static Image getImage(String imageName) {
    if (imageMap == null) {
      imageMap = new HashMap<String, Image>();
    }

    // Cached images are never disposed here; they live for the rest of the session. Callers must
    // not dispose them, because the map hands the same instance to every caller.
    Image image = imageMap.get(imageName);
    if (image == null) {
      try {
        URL iconURL = new URL(url, imageName);
        // If the descriptor cannot load the file, createImage may return a placeholder image, and
        // that placeholder would then be cached.
        image = ImageDescriptor.createFromURL(iconURL).createImage();

        if (image != null) {
          imageMap.put(imageName, image);
        }
      } catch (MalformedURLException e) {
        e.printStackTrace();
      } catch (Throwable e) {
        e.printStackTrace();

      }
    }

    return image;
  }

  /**
   * get a default shell
   * 
   * @return the default shell
   */
  public static Shell getDefaultShell() {
    Shell shell = null;
    // Tries the workbench display's active shell, then the current display's, then the active
    // workbench window's. Any exception, such as a null display off the UI thread, ends the search
    // early.
    try {
      // get shell in the UI thread
      shell = PlatformUI.getWorkbench().getDisplay().getActiveShell();
      if (shell == null) {
        shell = Display.getCurrent().getActiveShell();
      }
      if (shell == null) {
        shell = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell();
      }
    } catch (Exception e) {
      e.printStackTrace();
    }

    if (shell == null) {
      // The fallback creates a new Shell that the caller owns and should dispose.
      return new Shell();
    } else {
      return shell;
    }

  }

  public static Font getLabelAFont() {
    Font font = JFaceResources.getFont("org.eclipse.jface.textfont");
    return getFont(font, SWT.BOLD);
  }

  /**
   * Get Font for normal text
   * 
   * @return Font for normal text
   */
  public static Font getLabelBFont() {
    Font font = JFaceResources.getFont("org.eclipse.jface.textfont");
    int size = getFontSize(font);
    // Two points smaller than the text font, e.g. 10 becomes 8. A small base font can give a size
    // of zero or less.
    return getFont(font, size - 2, SWT.NORMAL);
  }

  /**
   * Get Font for IDs
   * 
   * @return Font for IDs
   */
  public static Font getIdFont() {
    Font font = JFaceResources.getFont("org.eclipse.jface.textfont");
    int size = getFontSize(font);
    // Three points smaller than the text font, so with the fallback height of 9 the result is 6.
    return getFont(font, size - 3, SWT.NORMAL);
  }

  public static boolean isPrintable() { 
    try {
      PrinterData[] printerList = Printer.getPrinterList();

      // Having at least one installed printer counts as printable. Any error, including a missing
      // printing library, is treated as not printable.
      if (printerList != null && printerList.length > 0)
        return true;
      else
        return false;
    } catch (Throwable e) {
      return false;
    }
  }


}
