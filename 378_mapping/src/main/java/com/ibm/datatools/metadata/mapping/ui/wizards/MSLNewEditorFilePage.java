/*
 * Provides the wizard page where the user picks a folder and a name ending in .msl for a new
 * mapping file, and then writes a mapping root into that file. createControl proposes a free
 * default name and validatePage rejects other extensions. getNextPage records the container path
 * and name, which getMSLResource later turns into a file handle. The wizard must call
 * setFinalMSLRoot before createNewFile, which creates the file through the base class and saves
 * the root into it. Check buttons found after the advanced section is toggled flip isLink, and
 * while it is true the page offers no next page.
 */
package com.ibm.datatools.metadata.mapping.ui.wizards;

import com.ibm.datatools.metadata.mapping.editor.MSLEditorPlugin;
import com.ibm.datatools.metadata.mapping.editor.MappingUIResources;
import com.ibm.datatools.metadata.mapping.model.MSLMappingRootSpecification;
import com.ibm.datatools.metadata.mapping.model.util.MSLMappingModelHelper;

import java.io.IOException;
import java.util.Iterator;

import org.eclipse.core.resources.IContainer;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IWorkspaceRoot;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IPath;
import org.eclipse.emf.common.util.URI;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.wizard.IWizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.dialogs.WizardNewFileCreationPage;
import org.eclipse.datatools.connectivity.sqm.core.ui.explorer.virtual.IVirtualNode;

/**
 * The first page of the New MSL wizard. Allows for selection of the file container and file name for the new
 * MSL file.
 */
public class MSLNewEditorFilePage extends WizardNewFileCreationPage {

   /**
    * Root saved into the new file by createNewFile; it stays null until setFinalMSLRoot is called.
    */
   private MSLMappingRootSpecification fFinalMSLRoot;
   /**
    * Set by getNextPage only while the page is complete; getMSLResource returns null while this is
    * still null.
    */
   private IPath mslFilePath;
   private String mslFileName;
   /**
    * Flipped by the check-button listeners; when true, getNextPage returns null, so the wizard
    * goes no further from this page.
    */
   protected boolean isLink = false;
   
   /**
    * Kept for initialPopulateContainerNameField, which derives the default container from the
    * first selected element.
    */
   private IStructuredSelection currentSelection;

   public MSLNewEditorFilePage(String pageName, IStructuredSelection selection) {
      super(pageName, selection);
      currentSelection = selection;
      this.setTitle(MappingUIResources.MAPPING_WIZARD_NEWFILE_NEWMAPPINGFILE_TITLE);
      this.setDescription(MappingUIResources.MAPPING_WIZARD_NEWFILE_NEWMAPPINGFILE_DESCRIPTION);
      this.setImageDescriptor(MSLEditorPlugin.getInstance().getImageDescriptor(
            "wizban/new_mapping_wiz")); //$NON-NLS-1$
   }

   /**
    * Records the container and name each time the wizard asks for the next page while the page is
    * complete; an incomplete page leaves the earlier values in place for getMSLResource.
    */
   public IWizardPage getNextPage() {
      if(this.isPageComplete()) {
         mslFilePath = this.getContainerFullPath();
         mslFileName = this.getFileName();
      }
      if (isLink)
         return null;
      return super.getNextPage();
   }

   /* (non-Javadoc)
   * @see org.eclipse.ui.dialogs.WizardNewFileCreationPage#createControl(org.eclipse.swt.widgets.Composite)
   */
   public void createControl(Composite parent) {
      super.createControl(parent);

      Composite topLevel = (Composite) getControl();

      PlatformUI.getWorkbench().getHelpSystem().setHelp(
            topLevel, "com.ibm.datatools.metadata.mapping.ui.mdmgr_maped_msl_select"); //$NON-NLS-1$

      // Get preselected container and display an initial name for this file
      IPath containerFullPath = this.getContainerFullPath();
      // findMember returns null for a path not in the workspace, and getNewFileName then yields an
      // empty name; with no container at all, the prefix name is used without checking for
      // clashes.
      if (containerFullPath != null) {
         IResource folderResource = ResourcesPlugin.getWorkspace().getRoot().findMember(containerFullPath);
         this.setFileName(getNewFileName(folderResource));
      } else {
         this.setFileName(MappingUIResources.MAPPING_WIZARD_NEWFILE_NEWMAPPINGFILE_PREFIX + "." + "msl"); //$NON-NLS-1$ //$NON-NLS-2$
      }
   }

   /* (non-Javadoc)
    * @see org.eclipse.ui.dialogs.WizardNewFileCreationPage#validatePage()
    */
   protected boolean validatePage() {
      // The extension check runs only after the base checks pass, so their messages take
      // precedence; the name is lowercased first, so A.MSL is accepted.
      boolean valid = super.validatePage();
      if (valid && !this.getFileName().toLowerCase()
            .endsWith(".msl")) //$NON-NLS-1$
      {
         this.setErrorMessage(MappingUIResources.MAPPING_WIZARD_NEWFILE_NEWMAPPINGFILE_ERROR_WRONGEXTENSION);
         valid = false;
      }
      return valid;
   }

   /**
    * Return a valid name for the new mapping file.
    * This is done by searching for &lt;prefix&gt;.msl, &lt;prefix&gt;1.msl, &lt;prefix&gt;2.msl, etc.
    * @param folderResource
    * @return the new file name
    */
   public static String getNewFileName(IResource folderResource) {
      // Example: if prefix.msl and prefix1.msl exist, the loop tries prefix1.msl, then
      // prefix2.msl, and returns prefix2.msl, because counter starts at 1 after the unnumbered
      // name. A null or non-container argument gives an empty name.
      if(folderResource != null && folderResource instanceof IContainer) {
         int counter = 1;
         //check if <prefix>.msl is available in the folder
         String fileName = MappingUIResources.MAPPING_WIZARD_NEWFILE_NEWMAPPINGFILE_PREFIX + "."
               + "msl"; //$NON-NLS-1$ //$NON-NLS-2$
         //If the file already exists in the workspace, find next name
         while(((IContainer) folderResource).findMember(fileName) != null && ((IContainer) folderResource).findMember(fileName).exists()) {
            fileName = MappingUIResources.MAPPING_WIZARD_NEWFILE_NEWMAPPINGFILE_PREFIX + counter + "."
                  + "msl"; //$NON-NLS-1$ //$NON-NLS-2$
            counter++;
         }
         return fileName;
      }
      return ""; //$NON-NLS-1$
   }

   public void setFinalMSLRoot(MSLMappingRootSpecification finalMSLRoot) {
      this.fFinalMSLRoot = finalMSLRoot;
   }

   /**
    * Returns the handle of the new msl file, built from the container and file name captured when leaving this page.
    * @return the msl IResource or null if no resource was set.
    */
   public IResource getMSLResource() {
	   IWorkspaceRoot root = ResourcesPlugin.getWorkspace().getRoot();
      if(mslFilePath == null)
         return null;
      // The first path segment selects the project, and the rest, including the file name, is
      // resolved under it; for example, /proj/maps with a.msl gives project /proj and relative
      // path maps/a.msl.
      IPath filePath = mslFilePath.append(mslFileName);
      IPath projectPath = filePath.uptoSegment(1);
      IResource resource = root.findMember(projectPath);
      if (resource.exists() && resource instanceof IContainer) {
            IContainer container = (IContainer)resource;
            return container.getFile(filePath.removeFirstSegments(1));
      }
      return null;
   }

   /**
    * Non-adaptable virtual explorer nodes are walked up through their parents. The first selected
    * element is then resolved to a resource, a file is replaced by its parent folder, and an
    * accessible result is preset as the container before the base class fills the field.
    */
   protected void initialPopulateContainerNameField() {		
	   Iterator iterator = currentSelection.iterator();
	   if (iterator.hasNext()) {
		   Object o = iterator.next();
		   IResource resource = null;
		   while(o instanceof IVirtualNode && !(o instanceof IAdaptable)) {
			   o = ((IVirtualNode)o).getParent();
		   }
		   if (o instanceof IResource) {
			   resource = (IResource)o;
		   }
		   else if (o instanceof IAdaptable) {
			   // The IResource adapter is tried first, and the IContainer adapter only if that
			   // yields nothing.
			   resource = (IResource) ((IAdaptable) o).getAdapter(IResource.class);
			   if (resource == null) { 
				   resource = (IResource) ((IAdaptable) o).getAdapter(IContainer.class);    
			   }
		   }
		   if(resource != null) {
			   if (resource.getType() == IResource.FILE)
				   resource = resource.getParent();
			   if (resource.isAccessible())
				   super.setContainerFullPath(resource.getFullPath());
		   }
	   }		
	   // Runs whether or not a container was preset from the selection.
	   super.initialPopulateContainerNameField();
   }

   /**
    * The file is created through the base page and, unless it is linked, the mapping root is then
    * saved to its platform resource URI. A failed save is only logged, so the returned handle can
    * name a file that lacks the mapping.
    */
   public IFile createNewFile() {

      IFile fileHandle = super.createNewFile();

      if (fileHandle != null && !fileHandle.isLinked()) {

         try {
            URI mslURI = URI.createURI(URI.createPlatformResourceURI(
                  this.getMSLResource().getFullPath().toString()).toString());
            MSLMappingModelHelper.INSTANCE.save(mslURI, this.fFinalMSLRoot);
         } catch (IOException e) {
            MSLEditorPlugin.getDefault().log(null, e);
         }
      }
      return fileHandle;
   }

   /**
    * Recurses into nested composites so that check buttons at any depth receive the listener.
    */
   private void getCreateLinkCheckbox(Composite parent) {
      for (int i = 0; i < parent.getChildren().length; i++) {
         Control currentChild = parent.getChildren()[i];
         if (currentChild instanceof Button
               && (((Button) currentChild).getStyle() & SWT.CHECK) != 0) {
            ((Button) currentChild).addSelectionListener(new SelectionAdapter() {

               public void widgetSelected(SelectionEvent e) {
                  // Each selection flips the flag and asks the container to refresh its buttons,
                  // which queries getNextPage again so that Next reflects the link choice.
                  isLink = !isLink;
                  getWizard().getContainer().updateButtons();
               };
            });
         }
         if (currentChild instanceof Composite) {
            getCreateLinkCheckbox((Composite) currentChild);
         }
      }
   }
   
   /**
    * Runs after the base class shows or hides the advanced controls, so that any check buttons
    * they contain can be hooked.
    */
   protected void handleAdvancedButtonSelect() {
      super.handleAdvancedButtonSelect();
      Composite composite = (Composite)super.getControl();
      getCreateLinkCheckbox(composite);
   }
}
