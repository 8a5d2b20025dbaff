/*
 * A one-page wizard for picking schemas from existing resource specifications for one side of a
 * mapping. The constructor builds a fresh root, registers each given specification's location and
 * root with the helper as a source or target, and creates the selection page bound to that helper.
 * canFinish pushes the page's checks into the helper and allows finishing only when that side has
 * at least one selection, showing an error message otherwise. performFinish does nothing; callers
 * read the result afterwards through getSelectedResourceSpecifications.
 */
package com.ibm.datatools.metadata.mapping.ui.wizards;

import com.ibm.datatools.metadata.mapping.editor.MSLEditorPlugin;
import com.ibm.datatools.metadata.mapping.editor.MappingUIResources;
import com.ibm.datatools.metadata.mapping.model.MSLFactory;
import com.ibm.datatools.metadata.mapping.model.MSLMappingRootSpecification;
import com.ibm.datatools.metadata.mapping.model.MSLResourceSpecification;
import com.ibm.datatools.metadata.mapping.model.loading.ModelResolver;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.jface.dialogs.IMessageProvider;
import org.eclipse.jface.wizard.Wizard;

public class SchemaSelectionWizard extends Wizard
{
	private MSLTreeSchemaSelectionPage fSchemaPage;
   // 1 selects the source side, anything else the target side
   private int fSide;
   private MSLRootHelper fRootHelper;
   
	public SchemaSelectionWizard(List specifications, int side, String pageId)
	{
	   super();
	   
	   fSide = side;
	   // A new empty root keeps the helper's state apart from the caller's specifications.
	   MSLMappingRootSpecification root = MSLFactory.eINSTANCE.createMSLMappingRootSpecification();
      fRootHelper = new MSLRootHelper(root);
	   
      // An exception from any add stops the loop, so later specifications are not added; it is
      // logged and the wizard is still built.
      try
      {
         Iterator it = specifications.iterator();
         while (it.hasNext())
         {
            MSLResourceSpecification mslSpec = (MSLResourceSpecification)it.next();
            if (fSide == 1)
               fRootHelper.addSource(mslSpec.getLocation(), null, mslSpec.getRoot());
            else
               fRootHelper.addTarget(mslSpec.getLocation(), null, mslSpec.getRoot());
            
         }
      }
      catch (Exception e)
      {
         MSLEditorPlugin.getDefault().log(null, e);
      }

      // Takes entry 4 of the help ID set registered for pageId on the source side, and entry 3 on
      // the target side.
      String helpCxtId = MSLEditorPlugin.getDefault().getHelpContextIDRegistry().getIDSet(pageId).getHelpContextID(fSide == 1 ? 4 : 3);
      fSchemaPage = new MSLTreeSchemaSelectionPage(MappingUIResources.MAPPING_ADDWIZARD_TREEPAGENAME, fSide, fRootHelper, helpCxtId);
      fSchemaPage.setTitle(fSide == 1 ? MappingUIResources.MAPPING_ADDWIZARD_TREEPAGE_TITLE_SOURCE : MappingUIResources.MAPPING_ADDWIZARD_TREEPAGE_TITLE_TARGET);
      fSchemaPage.setDescription(fSide == 1 ? MappingUIResources.MAPPING_ADDWIZARD_TREEPAGE_DESCRIPTION_SOURCE : MappingUIResources.MAPPING_ADDWIZARD_TREEPAGE_DESCRIPTION_TARGET);
      super.addPage(fSchemaPage);

      if (fSide == 1)
         setWindowTitle(MappingUIResources.MAPPING_ADDWIZARD_TITLE_SOURCE);
      else
         setWindowTitle(MappingUIResources.MAPPING_ADDWIZARD_TITLE_TARGET);
	}

   public List getSelectedResourceSpecifications()
   {
      // Stays the immutable empty list if getFinalMSLRoot throws, so adding to the result would
      // then fail.
      List specs = Collections.EMPTY_LIST;
      try
      {
         List schemas = new ArrayList();
         
         List mslSpecs = fSide == 1? fRootHelper.getFinalMSLRoot().getInputs() : fRootHelper.getFinalMSLRoot().getOutputs();
         specs = new ArrayList(mslSpecs.size());
         
         Iterator iter = mslSpecs.iterator();
         while(iter.hasNext())
         {
            MSLResourceSpecification mslSchemaDef = (MSLResourceSpecification)iter.next();
            // Each result is a new specification with only location and root copied, then
            // resolved, so callers get no object from the helper's root.
            MSLResourceSpecification mslSchemaDefCopy = MSLFactory.eINSTANCE.createMSLResourceSpecification();

            mslSchemaDefCopy.setLocation(mslSchemaDef.getLocation());
            mslSchemaDefCopy.setRoot(mslSchemaDef.getRoot());
            ModelResolver.resolveResource(mslSchemaDefCopy , null, null);
            specs.add(mslSchemaDefCopy);
        }
      }
      catch(CoreException e)
      {
         MSLEditorPlugin.getPlugin().log(e.getMessage(), e);
      }
      return specs;
   }

	public boolean canFinish()
	{
		// Save first so the counts reflect the current checks; this also sets or clears the page's
		// error message.
		fSchemaPage.saveSelectionToModel();
      boolean isFinishable = false;
	   if (fSide == 1)
	      isFinishable = fRootHelper.getSourceCount() > 0;
	   else
	      isFinishable = fRootHelper.getTargetCount() > 0;
	   
	   if (!isFinishable)
	      fSchemaPage.setMessage(MappingUIResources.MAPPING_ADDWIZARD_ERROR_NOSCHEMA, IMessageProvider.ERROR);
	   else
	      fSchemaPage.setMessage(null);
	      
		return isFinishable;
	}
	
	public boolean performFinish()
	{
		return true;
	}

   /**
    * Forces the default checks to be recomputed, discarding the user's changes, then runs
    * canFinish only for its message and ignores the result.
    */
   public void update()
   {
      fSchemaPage.updateValues(true);
      canFinish();
   }
}
