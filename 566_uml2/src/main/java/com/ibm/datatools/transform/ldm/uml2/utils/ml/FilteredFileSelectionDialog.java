/*
 * Shows a workspace tree in which only two kinds of element stay visible: files whose extension
 * matches one of the given extensions, compared without case, and containers that hold such a file
 * somewhere below them. The viewer filter decides each element recursively and keeps each
 * container's answer in a map for the filter's lifetime, so a folder's members are scanned only
 * until it has an answer. The validator accepts a selection only when it is non-empty and made of
 * files alone. The help ID is read when the dialog area is built, so setHelpID must be called
 * before the dialog opens.
 */
package com.ibm.datatools.transform.ldm.uml2.utils.ml;

import com.ibm.xtools.uml.ui.internal.UmlUIPlugin;

import java.util.Hashtable;
import java.util.Map;

import org.eclipse.core.resources.IContainer;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.gmf.runtime.common.core.util.Log;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerFilter;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.dialogs.ElementTreeSelectionDialog;
import org.eclipse.ui.dialogs.ISelectionStatusValidator;
import org.eclipse.ui.model.WorkbenchContentProvider;
import org.eclipse.ui.model.WorkbenchLabelProvider;

/**
 * Tree selection dialog over the workspace that only shows files with the given extensions and the containers that
 * hold such files.
 *
 */
public class FilteredFileSelectionDialog extends ElementTreeSelectionDialog {

  /**
   * Default help context, kept unless setHelpID replaces it.
   */
  public static final String FILTEREDFILESELECTIONDIALOG_HELPID = "com.ibm.xtools.uml.ui.cuui0110"; //$NON-NLS-1$

  private String helpID = null;

  /**
   * Creates the dialog with the default help ID.
   *
   * @param parent
   *          The parent Shell instance.
   * @param extensions
   *          - the file name extensions to check for
   */
  public FilteredFileSelectionDialog( Shell parent, String[] extensions ) {
    super(parent, new WorkbenchLabelProvider(), new WorkbenchContentProvider());
    // Modal, resizable shell with a border, a title and a close button.
    setShellStyle(SWT.CLOSE | SWT.APPLICATION_MODAL | SWT.BORDER | SWT.TITLE | SWT.RESIZE);
    helpID = FILTEREDFILESELECTIONDIALOG_HELPID;
    addFilter(new ViewerFilter() {

      // caches the result per container so its members are only scanned once
      private Map<IContainer, Boolean> visitedElements = new Hashtable<IContainer, Boolean>();

      // The viewer and parent element are ignored, so the answer depends only on the element
      // itself.
      public boolean select( Viewer viewer, Object parentElement, Object element ) {
        return isValid(element);
      }

      private boolean isValid( Object element ) {
        if (element instanceof IFile) {
          return isValidFile((IFile) element);
        }
        if (element instanceof IContainer) {
          return isValidContainer((IContainer) element);
        }
        // Resources that are neither files nor containers are hidden.
        return false;
      }

      private boolean isValidContainer(IContainer container ) {
        // This check comes before the cache lookup, so a closed project is hidden and its members
        // are not read, even if it was cached as visible earlier.
        if ((container instanceof IProject) && !((IProject) container).isOpen()) {
          // closed project
          visitedElements.put(container, Boolean.FALSE);
          return false;
        }
        // Entries are only ever added, so files created or deleted while the dialog is open do not
        // change an answer already given for a container.
        Object valid = visitedElements.get(container);
        if (valid != null) {
          return ((Boolean) valid).booleanValue();
        }
        try {
          IResource[] members = container.members();
          for (int i = 0; i < members.length; i++) {
            // Depth-first, and each subfolder's answer is cached along the way; the scan stops at
            // the first match, e.g. with extensions {"xml"} a folder holding a.txt then b.XML is
            // shown once b.XML is reached.
            if (isValid(members[i])) {
              visitedElements.put(container, Boolean.TRUE);
              return true;
            }
          }
        } catch (CoreException e) {
          // cannot access content
          Log
            .warning(UmlUIPlugin.getDefault(), ModelerStatusCodes.IGNORED_EXCEPTION_WARNING, e.getMessage(),
              e);
        }
        // Reached when no member matched or the members could not be read; both cases cache FALSE.
        visitedElements.put(container, Boolean.FALSE);
        return false;
      }

      private boolean isValidFile(IFile file) {
        // A file without an extension gives null here, and equalsIgnoreCase(null) is false, so
        // such files are hidden.
        String ext = file.getFileExtension();
        // An empty extensions array hides every file and therefore every container.
        for( int i = 0; i < extensions.length; i++  ) {
          if (extensions[i].equalsIgnoreCase(ext)) {
            return true;
          }
        }
        return false;
      }
    });

    // validation
    setValidator(new ISelectionStatusValidator() {

      public IStatus validate( Object[] selection ) {
        // allow multiple file
        if ((selection.length >= 1)) {
          for( int i = 0; i < selection.length; i++  ) {
            if (!(selection[i] instanceof IFile)) {
              return new Status(
                IStatus.ERROR,
                UmlUIPlugin.getPluginId(),
                ModelerStatusCodes.RESOURCE_FAILURE,
                "", null);
            }
          }
          return new Status(IStatus.OK, UmlUIPlugin.getPluginId(), ModelerStatusCodes.OK,
            "", null);
        }
        return new Status(IStatus.ERROR, UmlUIPlugin.getPluginId(),
          ModelerStatusCodes.RESOURCE_FAILURE, "", null);
      }
    });
  }

  /**
   * Sets the help ID on the dialog area.
   *
   * @see org.eclipse.ui.dialogs.SelectionDialog.createDialogArea(Composite parent)
   */
  protected Control createDialogArea( Composite parent ) {
    Control ctl = super.createDialogArea(parent);
    // Uses whatever helpID holds at the moment the area is created.
    PlatformUI.getWorkbench().getHelpSystem().setHelp(ctl, helpID);
    return ctl;
  }

  /**
   * Changes the help ID used for the dialog area.
   *
   */
  public void setHelpID( String helpID ) {
    // Has an effect only if called before createDialogArea runs.
    this.helpID = helpID;
  }
}
