package com.ibm.datatools.core.internal.ui.resource;

import com.ibm.datatools.core.internal.ui.util.resources.ResourceLoader;
import com.ibm.datatools.internal.core.resource.IModelVersionListener;
import org.eclipse.datatools.enablement.ibm.util.ModelVersion;

import org.eclipse.emf.common.util.URI;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.PlatformUI;

/**
 * Implementation of {@link IModelVersionListener} that is notified when a model file is loaded and informs the user
 * about its version.
 * <p>
 * The user is warned in two scenarios: when the file's version matches the expected pattern but is newer than the
 * current version, and when the file's version is unknown.
 */
public class ModelVersionListener implements IModelVersionListener
{
  /** Member variable for storing ui disabled state. */
  private static boolean uiDisabled = false;

  /**
   * Allows the listener's UI to be suppressed if a context determines that
   * disabled UI is preferable.
   * 
   * This static method is associated with the internal variable
   * {@link ModelVersionListener#uiDisabled}. It determines the value of that
   * variable for all instances of {@link ModelVersionListener}.
   * <p>
   * By default the UI is enabled.
   * 
   * @param value
   *          <code>true</code> to suppress the dialogs shown by
   *          {@link ModelVersionListener#loadedModelVersion(ModelVersion, URI, String)}
   */
  public static void setUiDisabled(final boolean value)
  {
    // The flag is static, so setting it affects every listener instance in the process, not just
    // one.
    uiDisabled = value;
  }

  /**
   * Getter for whether the UI will be active or not
   * 
   * @return The currently set version of {@link ModelVersionListener#uiDisabled}
   * @see {@link ModelVersionListener#setUiDisabled(boolean)}
   */
  public static boolean isUiDisabled()
  {
    return uiDisabled;
  }

  /**
   * @param mv
   *          As per the super interface method documentation.
   * @param resourceURI
   *          Currently only used to get the "last segment" of the {@link URI}.
   *          Used to provide the name of the file being opened to the user in the
   *          UI.
   * @param mvStr
   *          A {@link String} representation of the version read from the file.
   */
  public void loadedModelVersion(final ModelVersion mv, final URI resourceURI, 
				 final String mvStr) throws IllegalArgumentException
  {
    // Allow for a context to de-activate this behavior.
    if(isUiDisabled())
	{
		return;
	}

    // Nothing to report without a model version.
    if(mv == null)
	{
		return;
	}

    // If the pattern was matched, then we need to see if the file was created
    // by a newer version.
    if(mv == ModelVersion.VALID_PATTERN
		&& (ModelVersion.CURRENT_VERSION.compareToIgnoresModifier(mvStr) < 0))
	{
      // syncExec blocks the calling thread until the dialog is dismissed, so the load does not
      // continue while the warning is open.
      final Display display = PlatformUI.getWorkbench().getDisplay();
      // Only the last segment is shown, so files with the same name in different folders produce
      // the same message.
      final String filename = resourceURI.lastSegment();
      display.syncExec(new Runnable()
	  {

        public void run()
        {
          MessageDialog.openWarning(display.getActiveShell(),
                                    ResourceLoader.MODELVERSIONLISTENER_DIALOG_TITLE,
                                    NLS.bind(ResourceLoader.MODELVERSIONLISTENER_VERSION_TOO_NEW, filename));
        }
      });         
      // Return here so a newer-version file never also falls through to the unknown-version
      // warning.
      return;
    } else if(mv == ModelVersion.UNKNOWN){
      final Display display = PlatformUI.getWorkbench().getDisplay();
      final String filename = resourceURI.lastSegment();

      display.syncExec(new Runnable()
	  {
	  
        public void run()
        {
          MessageDialog.openWarning(display.getActiveShell(),
                                    ResourceLoader.MODELVERSIONLISTENER_DIALOG_TITLE, 
                                    NLS.bind(ResourceLoader.MODELVERSIONLISTENER_VERSION_UNKNOWN, filename));
        }
      });
    }

  }
}
