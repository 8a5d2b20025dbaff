package com.ibm.datatools.cac.utils;

import com.ibm.datatools.cac.CDAPlugin;

import org.eclipse.jface.resource.ColorRegistry;
import org.eclipse.jface.resource.FontRegistry;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.resource.ImageRegistry;
import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.RGB;
import org.eclipse.swt.widgets.Display;

/**
 * Class that has all resources - colors, fonts, images
 */
public class CDAResources {
  public static final String SOURCE_WINDOW_FONT      = "sourceWindowFont";

  public static final String WARNING_STYLE_COLOR     = "warningStyleColor";
  public static final String ERROR_STYLE_COLOR       = "errorStyleColor";
  public static final String NORMAL_STYLE_COLOR      = "normalStyleColor";

  static {
    // Set Colors
    registerColor(NORMAL_STYLE_COLOR, new RGB(255, 255, 255));
    registerColor(WARNING_STYLE_COLOR, new RGB(255, 153, 0));
    registerColor(ERROR_STYLE_COLOR, new RGB(255, 0, 0));
  }
  
  /**
   * @return the color registry
   */
  private static ColorRegistry getColorRegistry() {
    return JFaceResources.getColorRegistry();
  }

  /**
   * Add a new color to the color registry.
   * 
   * @param colorName the key
   * @param rgb value of the new color
   */
  public static void registerColor(String colorName, RGB rgb) {
    ColorRegistry registry = getColorRegistry();
    // Putting an existing key replaces its RGB in the shared JFace registry for every user of that
    // key.
    registry.put(colorName, rgb);
  }

  /**
   * retrieve a color from the color registry.
   * 
   * @param colorName
   * @return Color
   */
  public static Color getColor(String colorName) {
    ColorRegistry registry = getColorRegistry();
    return registry.get(colorName);
  }

    /**
     * @return the font registry
     */
    private static FontRegistry getFontRegistry() {
    return JFaceResources.getFontRegistry();
    }

  /**
   * return a font.
   * 
   * @param fontName
   * @return Font
   */
    public static Font getFont(String fontName) {
    FontRegistry registry = getFontRegistry();
        
        Font font = null;
       // In high-contrast mode the source window uses the standard text font instead of the
       // registered one; this needs a current Display on the calling thread.
       if (fontName.equals(SOURCE_WINDOW_FONT) && Display.getCurrent() != null && Display.getCurrent().getHighContrast()) {
           font = JFaceResources.getTextFont();
       } else {
           font = registry.get(fontName);
       }
        return font;
  }

    /**
     * @return the image registry
     */
    private static ImageRegistry getImageRegistry() {
    return CDAPlugin.getDefault().getImageRegistry();
    }

    /**
     * Registers the Image descriptor represented by the given relative path to
     * the image registry
     * 
     * @param imageFile
     *            The relative path to reside beneath the Plugin level
     *            directory.
     */
    private static void registerImage(String imageFile) {
        ImageRegistry registry = getImageRegistry();
        // The path is resolved relative to the CDAPlugin class, and the file name itself becomes
        // the registry key.
        ImageDescriptor imageDesc = ImageDescriptor.createFromFile(CDAPlugin.class, imageFile);
        registry.put(getImageKey(imageFile), imageDesc);
    }

    public static void registerImage(ImageDescriptor desc) {
        ImageRegistry registry = CDAPlugin.getDefault().getImageRegistry();
        // Keys by desc.toString(), so only descriptors with the same string form are treated as
        // duplicates; an existing entry is kept.
        String key = desc.toString();
        
        if(registry.getDescriptor(key) == null) {
            registry.put(key, desc);
        }
    }

    /**
     * Returns the key for the image descriptor file.
     */
    private static String getImageKey(String imageFile) {
        return imageFile;
    }
    
    public static Image getImage(String image) {
        ImageRegistry registry = CDAPlugin.getDefault().getImageRegistry();
        String key = getImageKey(image);
        // Registers lazily on first request, so callers can pass any image path without
        // registering it first.
        if (registry.getDescriptor(key) == null) {
            registerImage(image);
        }        
        return registry.get(getImageKey(image));
    }
    
    public static ImageDescriptor getImageDescriptor(String image) {
        ImageRegistry registry = CDAPlugin.getDefault().getImageRegistry();
        ImageDescriptor imageDesc = registry.getDescriptor(image);
        // The lookup uses the raw name as key, matching getImageKey, which returns the file name
        // unchanged.
        if (imageDesc == null) {
            registerImage(image);
            imageDesc = registry.getDescriptor(image);
        }
        return imageDesc;
    }

}
