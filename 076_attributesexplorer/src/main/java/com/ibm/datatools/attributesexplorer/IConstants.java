package com.ibm.datatools.attributesexplorer;

import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.swt.graphics.FontData;
import org.eclipse.swt.graphics.RGB;

/** <p>This defines all the default constant values for the plugin. These include
 *  default names, default colors, and default values for the
 *  preferences.
 *  <p>The symbolic plugin resource names are defined as string constants, each
 *  with a companion constant, whose suffix is _DEFAULT_VALUE.
 *  <p>The default preference values are put into several registries:<ul>
 *  <li>the plugin preference store, available through
 *      AttributesExplorerPlugin.getDefault().getPreferenceStore().
 *  <li>Fonts are registered in the font registry of AttributesExplorerPlugin.
 *  <li>Colors are registered in the color registry of AttributesExplorerPlugin.
 *  <li>Non-color and non-font preferences are converted to appropriate variables
 *      and stored together in AttributesExplorerPlugin.</ul>
 */
public interface IConstants {

  // ===========================================================================
  //  define symbolic constants for preference values
  // ===========================================================================

  // System Settings
  public static final String  SAMPLING_SIZE               = "sampling-size";
  /**
   * Target number of sampled rows; the plugin raises any stored value below 10 up to 10.
   */
  public static final Integer SAMPLING_SIZE_DEFAULT_VALUE = new Integer(1000);

  // Font Settings
  public static final String   FONT_SCALE_LABELS               = "font-scale-labels";
  /**
   * Read from JFace when this interface is first loaded, so it takes the dialog font in effect at
   * that moment.
   */
  public static final FontData FONT_SCALE_LABELS_DEFAULT_VALUE = 
  	                             JFaceResources.getFontRegistry().getFontData("org.eclipse.jface.dialogfont")[0];

  // Color Settings
  public static final String COLOR_BACKGROUND                     = "background";
  public static final RGB    COLOR_BACKGROUND_DEFAULT_VALUE       = new RGB( 224, 224, 212 );
  public static final String COLOR_FOREGROUND                     = "foreground";
  public static final RGB    COLOR_FOREGROUND_DEFAULT_VALUE       = new RGB( 0, 0, 0 );

  public static final String COLOR_BAR_BACKGROUND                 = "bar-background";
  public static final RGB    COLOR_BAR_BACKGROUND_DEFAULT_VALUE   = new RGB( 255, 255, 255 );
  public static final String COLOR_BAR_SELECTED_BACKGROUND             = "bar-background-selected";
  public static final RGB    COLOR_BAR_SELECTED_BACKGROUND_DEFAULT_VALUE = new RGB( 255, 160, 32 );

  public static final String COLOR_SELECTOR_SELECTED_BACKGROUND             = "selector-background-selected";
  public static final RGB    COLOR_SELECTOR_SELECTED_BACKGROUND_DEFAULT_VALUE = new RGB( 0, 0, 192 );
  public static final String COLOR_SELECTOR_SELECTED_NOFOCUS                = "selector-background-selected-nofocus";
  public static final RGB    COLOR_SELECTOR_SELECTED_NOFOCUS_DEFAULT_VALUE  = new RGB( 128, 128, 225 );
  public static final String COLOR_SELECTOR_FOREGROUND                      = "selector-foreground";
  public static final RGB    COLOR_SELECTOR_FOREGROUND_DEFAULT_VALUE        = new RGB( 192, 192, 192 );

  // ===========================================================================
  //  organized registration of preference values
  // ===========================================================================
  public static final Object[] REGISTERED_FONTS =
  {
  	FONT_SCALE_LABELS,                FONT_SCALE_LABELS_DEFAULT_VALUE,
  };

  /**
   * Pairs of symbolic name and RGB default; the loops step by 2, so an odd length would overrun
   * the array.
   */
  public static final Object[] REGISTERED_COLORS =
  {
		COLOR_BACKGROUND,                    COLOR_BACKGROUND_DEFAULT_VALUE,
		COLOR_FOREGROUND,                    COLOR_FOREGROUND_DEFAULT_VALUE,

    COLOR_BAR_BACKGROUND,                COLOR_BAR_BACKGROUND_DEFAULT_VALUE,
    COLOR_BAR_SELECTED_BACKGROUND,       COLOR_BAR_SELECTED_BACKGROUND_DEFAULT_VALUE,

  	COLOR_SELECTOR_SELECTED_BACKGROUND,  COLOR_SELECTOR_SELECTED_BACKGROUND_DEFAULT_VALUE,
		COLOR_SELECTOR_SELECTED_NOFOCUS,     COLOR_SELECTOR_SELECTED_NOFOCUS_DEFAULT_VALUE,
  	COLOR_SELECTOR_FOREGROUND,           COLOR_SELECTOR_FOREGROUND_DEFAULT_VALUE,
  };  
  
  /**
   * Triples of name, default and type; only entries typed Integer.class are stored as defaults or
   * cached.
   */
  public static final Object[] REGISTERED_PREFERENCES =
  {
  	SAMPLING_SIZE,                       SAMPLING_SIZE_DEFAULT_VALUE,                      Integer.class
  };

}
