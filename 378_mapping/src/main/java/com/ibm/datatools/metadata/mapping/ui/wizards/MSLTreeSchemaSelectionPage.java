/*
 * Lets the user tick schemas in a checkbox tree for one side of the mapping: the inputs of the
 * helper's root when side is 1, the outputs otherwise. On first display, or when forced, the
 * initial checks come from each resource's schema proposal or, if it has none, from all of its
 * schema objects. Every check change and every move to the next page writes the checked schema
 * nodes back to the helper and asks the wizard to refresh its buttons. Extra filters are applied
 * only in createControl, so addFilter must be called before the control is created.
 */
package com.ibm.datatools.metadata.mapping.ui.wizards;

import com.ibm.datatools.metadata.mapping.editor.MSLEditorPlugin;
import com.ibm.datatools.metadata.mapping.editor.MappingUIResources;
import com.ibm.datatools.metadata.mapping.model.MSLResourceSpecification;
import com.ibm.datatools.metadata.mapping.ui.providers.IViewContentProvider;
import com.ibm.datatools.metadata.mapping.ui.providers.impl.ComposedViewProvider;
import com.ibm.datatools.metadata.mapping.ui.wizards.internal.GreyedCheckboxTreeViewer;
import com.ibm.datatools.metadata.mapping.ui.wizards.internal.SchemaFilter;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.eclipse.jface.viewers.CheckStateChangedEvent;
import org.eclipse.jface.viewers.ICheckStateListener;
import org.eclipse.jface.viewers.ILabelProvider;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.ViewerFilter;
import org.eclipse.jface.viewers.ViewerSorter;
import org.eclipse.jface.wizard.IWizardPage;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.ui.PlatformUI;

public class MSLTreeSchemaSelectionPage extends WizardPage
{
   private GreyedCheckboxTreeViewer fSchemaTree;
   private SchemaFilter fSchemaFilter;
   private IViewContentProvider fViewProvider = new ComposedViewProvider();
   /**
    * Stays true until a call finds a non-empty list; after that, later showings keep the user's
    * checks instead of resetting them.
    */
   private boolean firstTimePageVisible = true;
   private MSLRootHelper fRootHelper;
   // 1 selects the source side, anything else the target side
   private int fSide;
   private String fHelpContextId;
   /**
    * Filters collected by addFilter; null until the first one is added.
    */
   private List fFilters;
   
   public MSLTreeSchemaSelectionPage(String pageName, int side, MSLRootHelper helper, String helpContextId)
   {
      super(pageName);
      fSide = side;
      fRootHelper = helper;
      fHelpContextId = helpContextId;
      setTitle(MappingUIResources.MAPPING_WIZARD_TREESELECTION_TREELABEL_TITLE);        
      setDescription(MappingUIResources.MAPPING_WIZARD_TREESELECTION_TREELABEL_DESCRIPTION);
      setImageDescriptor(MSLEditorPlugin.getInstance().getImageDescriptor("wizban/add_schema_wiz")); //$NON-NLS-1$
   }
   
   public void createControl(Composite parent)
   {
      Composite container = new Composite(parent, SWT.NONE);
      PlatformUI.getWorkbench().getHelpSystem().setHelp(container, fHelpContextId);
      GridLayout layout = new GridLayout(1, false);
      container.setLayout(layout);

      Label label = new Label(container, SWT.LEFT);
      if (fSide == 1)
         label.setText(MappingUIResources.MAPPING_WIZARD_TREESELECTION_TREELABEL_SOURCE);
      else
         label.setText(MappingUIResources.MAPPING_WIZARD_TREESELECTION_TREELABEL_TARGET);
      GridData gd = new GridData(GridData.FILL_HORIZONTAL);
      label.setLayoutData(gd);

      fSchemaTree = new GreyedCheckboxTreeViewer(container);
      
      fSchemaFilter = new SchemaFilter();
      fSchemaTree.addFilter(fSchemaFilter);
      
      if (fFilters != null)
      {
         for (Object filter : fFilters)
         {
            fSchemaTree.addFilter((ViewerFilter)filter);
         }
      }
      // The viewer compares elements with this comparer instead of equals, for example when
      // matching the elements passed to setCheckedElements.
      fSchemaTree.setComparer(new LocationComparer());

      ITreeContentProvider contentProvider = fViewProvider.getContentProvider();
      ILabelProvider labelProvider = fViewProvider.getLabelProvider();
      ViewerSorter sortProvider = fViewProvider.getSortProvider();

      fSchemaTree.setContentProvider(contentProvider);
      fSchemaTree.setLabelProvider(labelProvider);
      fSchemaTree.setSortProvider(sortProvider);
      
      // Every toggle pushes the selection to the helper before updating buttons, so the wizard's
      // canFinish sees the new counts.
      fSchemaTree.addCheckStateListener(new ICheckStateListener()
      {
         public void checkStateChanged(CheckStateChangedEvent event)
         {
            saveSelectionToModel();
            getWizard().getContainer().updateButtons();
         }
      });

      GridData gridData = new GridData(GridData.FILL_BOTH);
      fSchemaTree.getControl().setLayoutData(gridData);

      updateValues(false);
      setControl(container);
   }
   
   public void setVisible(boolean visible)
   {
      super.setVisible(visible);
      if (visible)
         updateValues(false);
   }

   protected void updateValues(boolean force)
   {
      List list;
      if (fSide == 1)
         list = fRootHelper.getMSLRootSpecification().getInputs();
      else
         list = fRootHelper.getMSLRootSpecification().getOutputs();

      // The input is reset and expanded on every call, even when the checks are not recomputed.
      fSchemaTree.setInput(list);
      fSchemaTree.expandAll();
      
      // Default checks are applied only the first time or when forced; otherwise the current
      // checks are left alone.
      if (!(firstTimePageVisible || force))
         return;

      // An empty list leaves firstTimePageVisible true, so the defaults are computed on a later
      // showing once resources exist.
      if (list.size() > 0)
      {
         // A set, so an object proposed by two resources is checked only once.
         Set selected = new HashSet();         
         Iterator it = list.iterator();
         while (it.hasNext())
         {
            MSLResourceSpecification mslSpec = (MSLResourceSpecification)it.next();
            // A null proposal means "check every schema object"; an empty list checks nothing for
            // this resource.
            List proposal = fViewProvider.getInitialSchemaProposal(mslSpec);
            if (proposal == null)
               selected.addAll(fViewProvider.getSchemaObjects(mslSpec));
            else
               selected.addAll(proposal);
         }
         
         fSchemaTree.setCheckedElements(selected.toArray(new Object[selected.size()]));

         firstTimePageVisible = false;
      }
   }
   
   public IWizardPage getNextPage()
   {
      // Save first so the pages that follow read the current selection from the helper.
      saveSelectionToModel();
      return super.getNextPage();
   }
   
   protected void saveSelectionToModel()
   {
      
      // Only nodes the provider reports as schema nodes are kept. The helper's selection for this
      // side is always replaced, even by an empty array.
      Object[] checkedObjects = fSchemaTree.getCheckedElements();
      List list = new ArrayList();
      for (int i = 0; i < checkedObjects.length; i++)
      {
         if (fViewProvider.isSchemaNode(checkedObjects[i]))
            list.add(checkedObjects[i]);
      }
      if (fSide == 1)
         fRootHelper.setSourceSelection(list.toArray());
      else
         fRootHelper.setTargetSelection(list.toArray());
   }

   /**
    * Only filters added before createControl reach the tree.
    */
   public void addFilter(ViewerFilter filter)
   {
      if (fFilters == null)
         fFilters = new ArrayList();
      fFilters.add(filter);
   }
}
