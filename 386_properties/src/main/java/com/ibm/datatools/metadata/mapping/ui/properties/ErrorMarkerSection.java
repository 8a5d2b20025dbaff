package com.ibm.datatools.metadata.mapping.ui.properties;

import com.ibm.datatools.metadata.mapping.editor.MSLEditorPlugin;
import com.ibm.datatools.metadata.mapping.model.MSLMapping;

import org.eclipse.core.resources.IMarker;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CLabel;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.RGB;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

/**
 * The ErrorMarkerSection implements an error ribbon in the properties view. This section displays an error message
 * when there is an error marker associate with the selected mapping.
 */
public class ErrorMarkerSection extends MappingGUIElement
{
  /**
   * The color key for the error marker background color.
   */
  private static final String ERROR_COLOR_KEY =
    "ErrorMarkerSection.ERROR_COLOR_KEY"; //$NON-NLS-1$

  /**
   * The top level composite.
   */
  private Composite fBaseComposite;

  /**
   * The error ribbon label.
   */
  private CLabel fErrorLabel;
  
  
  /**
   * Builds a one-column grid holding a red ribbon label that starts with zero height and is hidden
   * until update finds an error marker.
   */
  public ErrorMarkerSection (Composite composite,
                             TabbedPropertySheetPage page)
  {
    super (page);
    
    this.fBaseComposite = composite;
    
    GridLayout layout = new GridLayout (1, false);
    layout.marginHeight = 1;
    layout.marginWidth = 0;
    fBaseComposite.setLayout (layout);
    
    fErrorLabel = page.getWidgetFactory ().createCLabel (fBaseComposite, "", SWT.FLAT); //$NON-NLS-1$
    final int INIT_GRADIENT_PERCENT = 100;
    // The colour array paints a full-width gradient from the blended red to white; the single
    // percentage of 100 places the white stop at the far edge.
    fErrorLabel.setBackground (new Color[] { getRedGradient (getWidgetFactory ()),
                                             fBaseComposite.getDisplay ().getSystemColor (SWT.COLOR_WHITE) },
                                           new int[] { INIT_GRADIENT_PERCENT }, false);

    GridData data = new GridData (GridData.FILL_BOTH);
    data.heightHint = 0; // Initially no error ribbon is displayed.
    data.widthHint = 50;
    fErrorLabel.setLayoutData (data);
  }

  /**
   * SQLObject input never has mapping markers, so this overload leaves the ribbon as it is.
   */
  public void update (SQLObject obj, boolean readOnly)
  {
    // Do nothing.
  }

  public void update (MSLMapping mapping)
  {
    // With no resource nothing is reset, so a previously shown error stays visible.
    IResource resource = getResource ();
    if (resource != null)
    {
      try
      {
        String errorText = "";
        Image errorImage = null;
        int heightHint = 0; // By default, there is no error ribbon.
        if (mapping != null && mapping.getSpecification () != null)
        {
          // Retrieves all mapping error markers. The following call first looks
          // for all mapping markers in the file and then looks at this list for
          // markers with the 'mapping-id' matching the specified mapping.
          IMarker [] markers = resource.findMarkers ("com.ibm.datatools.metadata.mapping.model.marker", true, IResource.DEPTH_INFINITE); //$NON-NLS-1$
          // Scans every mapping marker in the resource tree; only the first whose mapping-id
          // equals the specification id is shown.
          if (markers != null && markers.length > 0)
          {
            for (int i = 0 ; i < markers.length ; i++)
            {
              String structId = (String) markers [i].getAttribute ("mapping-id", ""); //$NON-NLS-1$
              if (structId.equals (mapping.getSpecification ().getId ()))
              {
                // A marker with no message yields null text on the label.
                errorText = (String) markers [i].getAttribute (IMarker.MESSAGE);
                errorImage = MSLEditorPlugin.getPlugin ().getImage ("obj16/error"); //$NON-NLS-1$
                // A 16 pixel height matches the 16x16 error icon; zero hides the ribbon again when
                // no marker matches.
                heightHint = 16;
                break;
              }
            }
          }
        }
        fErrorLabel.setText (errorText);
        fErrorLabel.setImage (errorImage);
        ((GridData) fErrorLabel.getLayoutData ()).heightHint = heightHint;
        // Layout the properties view.
        fErrorLabel.getParent ().getParent ().getParent ().layout (true);
      }
      catch (CoreException e)
      {
        MSLEditorPlugin.getPlugin ().log (e.getLocalizedMessage (), e);
      }
    }
  }

  /**
   * Utility method that gets the red background color for the error ribbon.
   */
  private Color getRedGradient (TabbedPropertySheetWidgetFactory factory)
  {
    Color c = factory.getColors ().getColor (ERROR_COLOR_KEY);
    // The colour is created once per key in the factory's colour registry and reused, so it is not
    // disposed here.
    if (c == null)
    {
      RGB systemColor = fBaseComposite.getDisplay ().getSystemColor (SWT.COLOR_RED).getRGB ();
      RGB bgColor = fBaseComposite.getBackground ().getRGB ();
      // 88% of the background and 12% red: on a white background each red channel stays 255, while
      // green and blue become (88*255)/100 = 224.
      final int RED_TO_BLEND_RATIO = 88;
      systemColor = blend (bgColor, systemColor, RED_TO_BLEND_RATIO);
      c = factory.getColors ().createColor (ERROR_COLOR_KEY, systemColor);
    }
    return c;
  }

  private RGB blend (RGB c1, RGB c2, int ratio)
  {
    int r = blend (c1.red, c2.red, ratio);
    int g = blend (c1.green, c2.green, ratio);
    int b = blend (c1.blue, c2.blue, ratio);
    return new RGB (r, g, b);
  }

  private int blend (int v1, int v2, int ratio)
  {
    // Integer weighted average; the ratio is the weight of v1 in percent, and the result truncates
    // toward zero.
    return (ratio * v1 + (100 - ratio) * v2) / 100;
  }
}
