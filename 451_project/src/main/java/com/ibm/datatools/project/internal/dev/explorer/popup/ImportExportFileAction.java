/*
 * Adds Export and Import entries to the navigator context menu and decides, from the current
 * selection, whether each is enabled and what it receives. Both workbench actions are built once
 * in init and reused on every menu fill. fillContextMenu asks computeAppropriateSelection twice,
 * once per direction. For a single XML folder node, export gets the project's top-level files
 * whose extensions match that folder, and import gets the owning project. getFilesWithExtensions
 * does the file matching.
 */
package com.ibm.datatools.project.internal.dev.explorer.popup;

import com.ibm.datatools.project.dev.node.IDatabaseDevelopmentProject;
import com.ibm.datatools.project.dev.node.INode;
import com.ibm.datatools.project.dev.node.IWSDLFolder;
import com.ibm.datatools.project.dev.node.IXMLDocumentsFolder;
import com.ibm.datatools.project.dev.node.IXMLFolder;
import com.ibm.datatools.project.dev.node.IXMLMappingsFolder;
import com.ibm.datatools.project.dev.node.IXSDFolder;
import com.ibm.datatools.project.dev.node.IXSLTFolder;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.actions.ExportResourcesAction;
import org.eclipse.ui.actions.ImportResourcesAction;
import org.eclipse.ui.navigator.CommonActionProvider;
import org.eclipse.ui.navigator.ICommonActionExtensionSite;
import org.eclipse.ui.navigator.ICommonMenuConstants;
import org.eclipse.ui.navigator.ICommonViewerWorkbenchSite;

public class ImportExportFileAction extends CommonActionProvider {

  /**
   * Created in init and reused on each menu fill, so init must run before fillContextMenu.
   */
  protected ImportResourcesAction importFilesAction;
  protected ExportResourcesAction exportFilesAction;

  public void init(final ICommonActionExtensionSite aSite) {
    super.init(aSite);
    IWorkbenchWindow theWindow = ((ICommonViewerWorkbenchSite) aSite
        .getViewSite()).getWorkbenchWindow();
    importFilesAction = new ImportResourcesAction(theWindow);
    exportFilesAction = new ExportResourcesAction(theWindow);
  }

  public void fillContextMenu(final IMenuManager menuManager) {

    // The same navigator selection is mapped twice: once for export, where it becomes matching
    // files, and once for import, where it becomes the project.
    IStructuredSelection anExportSelection = computeAppropriateSelection(
        (IStructuredSelection) getContext().getSelection(), true);
    IStructuredSelection anImportSelection = computeAppropriateSelection(
        (IStructuredSelection) getContext().getSelection(), false);
    // Both entries are always added to the port group; a null computed selection only disables
    // them.
    menuManager.appendToGroup(ICommonMenuConstants.GROUP_PORT, exportFilesAction);
    menuManager.appendToGroup(ICommonMenuConstants.GROUP_PORT, importFilesAction);
    if (anExportSelection != null) {
      exportFilesAction.selectionChanged(anExportSelection);
      exportFilesAction.setEnabled(true);
    } else {
      exportFilesAction.setEnabled(false);
    }
    if (anImportSelection != null) {
      importFilesAction.selectionChanged(anImportSelection);
      importFilesAction.setEnabled(true);
    } else {
      importFilesAction.setEnabled(false);
    }
  }

  /**
   * Returns null unless exactly one node is selected, and null tells the caller to disable the
   * action. For import, theResources stays null, so the result is the project itself. For export,
   * an empty match also gives null, so export is disabled when no file qualifies.
   */
  protected IStructuredSelection computeAppropriateSelection(IStructuredSelection theSelection,
      boolean forExport) {
    StructuredSelection theReturn = null;

    if (theSelection.size() == 1) {
      IDatabaseDevelopmentProject theProj = null;

      // The element is cast to INode, so the selection is expected to hold navigator nodes.
      INode aNode = (INode) theSelection.getFirstElement();
      List<IResource> theResources = null;
      // The general XML folder sits directly under the project and exports all five XML-related
      // extensions together.
      if (aNode instanceof IXMLFolder) {
        theProj = (IDatabaseDevelopmentProject) aNode.getParent();
        if (forExport) {
          List<String> extensionsToLookFor = new ArrayList<String>();
          extensionsToLookFor.add("xsd"); //$NON-NLS-1$
          extensionsToLookFor.add("xml"); //$NON-NLS-1$
          extensionsToLookFor.add("wsdl"); //$NON-NLS-1$
          extensionsToLookFor.add("map"); //$NON-NLS-1$
          extensionsToLookFor.add("xsl"); //$NON-NLS-1$
          theResources = getFilesWithExtensions(theProj.getProject(), extensionsToLookFor);
        }
      } else {
        // Other folders are taken to sit one level deeper, so the project is the grandparent.
        theProj = (IDatabaseDevelopmentProject) aNode.getParent().getParent();
        if (forExport) {
          List<String> extensionsToLookFor = new ArrayList<String>();
          // Example: for an XSD folder in a project whose top level holds a.xsd and b.xml, only
          // "xsd" is searched and the export selection is {a.xsd}. A node matching none of these
          // types leaves the list empty, so nothing is found and export is disabled.
          if (aNode instanceof IXMLDocumentsFolder) {
            extensionsToLookFor.add("xml"); //$NON-NLS-1$
          } else if (aNode instanceof IXSDFolder) {
            extensionsToLookFor.add("xsd"); //$NON-NLS-1$
          } else if (aNode instanceof IWSDLFolder) {
            extensionsToLookFor.add("wsdl"); //$NON-NLS-1$
          } else if (aNode instanceof IXMLMappingsFolder) {
            extensionsToLookFor.add("map"); //$NON-NLS-1$
          } else if (aNode instanceof IXSLTFolder) {
            extensionsToLookFor.add("xsl"); //$NON-NLS-1$
          }
          theResources = getFilesWithExtensions(theProj.getProject(), extensionsToLookFor);
        }
      }
      if (theResources != null && !theResources.isEmpty()) {
        theReturn = new StructuredSelection(theResources);
      } else if (!forExport && theProj != null) {
        theReturn = new StructuredSelection(theProj.getProject());
      }
    }

    return theReturn;
  }

  /**
   * Scans only the project's direct members, not subfolders. Folders and files without an
   * extension give a null extension, which matches none of these non-null extensions. If members()
   * fails, the list gathered so far is returned, which here is empty.
   */
  public static List<IResource> getFilesWithExtensions(IProject aProj, List<String> fileExtensions) {
    List<IResource> foundFiles = new ArrayList<IResource>();
    try {
      IResource[] all = aProj.members();
      for (int i = 0; i < all.length; i++) {
        String ext = all[i].getFileExtension();
        if (fileExtensions.contains(ext)) {
          foundFiles.add(all[i]);
        }
      }
    } catch (CoreException e) {

    }
    return foundFiles;
  }
}
