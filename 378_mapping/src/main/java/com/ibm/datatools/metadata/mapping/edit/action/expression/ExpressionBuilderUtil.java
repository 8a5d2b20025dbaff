/*
 * Opens the dialogs that edit a mapping's refinements: sorting, transformation functions, filter
 * conditions, constant input and joins. Each open*Dialog method takes the first selected mapping
 * and reuses the first refinement of its kind from the mapping's specification, or creates a new
 * one. It then builds a dialog configuration and hands everything to openExpressionDialog. That
 * method loads functions from the DEFAULT set narrowed by schema, fills and filters the field
 * tree, and on OK applies the edit as a command on the editing domain's command stack. A
 * quote-aware string replace is also provided.
 */
package com.ibm.datatools.metadata.mapping.edit.action.expression;

import com.ibm.datatools.exprbuilder.EBRoot;
import com.ibm.datatools.exprbuilder.ExpressionbuilderFactory;
import com.ibm.datatools.exprbuilder.ExpressionbuilderPlugin;
import com.ibm.datatools.exprbuilder.ui.EBDialogConfiguration;
import com.ibm.datatools.exprbuilder.ui.ExpressionBuilderDialog;
import com.ibm.datatools.metadata.mapping.edit.action.sort.SortDialog;
import com.ibm.datatools.metadata.mapping.editor.MSLEditorPlugin;
import com.ibm.datatools.metadata.mapping.editor.MappingUIResources;
import com.ibm.datatools.metadata.mapping.model.MSLCondition;
import com.ibm.datatools.metadata.mapping.model.MSLFactory;
import com.ibm.datatools.metadata.mapping.model.MSLFunction;
import com.ibm.datatools.metadata.mapping.model.MSLJoin;
import com.ibm.datatools.metadata.mapping.model.MSLMapping;
import com.ibm.datatools.metadata.mapping.model.MSLPackage;
import com.ibm.datatools.metadata.mapping.model.MSLRefinement;
import com.ibm.datatools.metadata.mapping.model.impl.MSLMappingSpecificationImpl;
import com.ibm.datatools.metadata.mapping.ui.providers.IWrapperNode;
import com.ibm.datatools.metadata.mapping.ui.providers.impl.ComposedViewProvider;
import com.ibm.datatools.metadata.mapping.ui.providers.impl.ViewProviderFieldProposalProvider;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.edit.command.AddCommand;
import org.eclipse.emf.edit.command.RemoveCommand;
import org.eclipse.emf.edit.command.SetCommand;
import org.eclipse.emf.edit.domain.EditingDomain;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerFilter;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.PlatformUI;
import org.eclipse.datatools.modelbase.sql.tables.Table;

/**
 * Little helper class to have some utility methods concerning the use of the Expressionbuilder
 * for IS Mappings
 *
 */
public class ExpressionBuilderUtil {

	/** DEFAULT function set name */
	public static final String FUNCTION_SET_NAME = "DEFAULT"; //$NON-NLS-1$

	/**
	 * Field-tree filter used when openExpressionDialog is not restricted to directly involved
	 * elements. setMapping must be called before the viewer asks select, because both mappings are
	 * dereferenced there.
	 */
	static class MappingInvolvedElementsFilter extends ViewerFilter {
		private MSLMapping fMapping;
		/**
		 * Only used to recognise schema nodes, which always pass.
		 */
		private ComposedViewProvider fViewProvider = new ComposedViewProvider();
		private MSLMapping fMappingSet;

		public MappingInvolvedElementsFilter() {
		}

		public void setMapping(MSLMapping newMapping, MSLMapping mappingSet) {
			fMapping = newMapping;
			fMappingSet = mappingSet;
		}

		/**
		 * only takes  the relevant basetype objects for a mapping
		 */
		public boolean select(Viewer viewer, Object parentElement, Object element) {
			// Schema nodes and root structure nodes are always shown, so the tree keeps its top
			// levels even when nothing under them matches.
			if (fViewProvider.isSchemaNode(element))
				return true;
			if (element instanceof IWrapperNode) {
				if (((IWrapperNode)element).isRootStructureNode())
					return true;
			}

			// Collects the inputs of the edited mapping, of each mapping nested in it, and of the
			// mapping set; null inputs are skipped below.
			List inputsAndCalcs = new ArrayList();
			inputsAndCalcs.add(fMapping);
			inputsAndCalcs.addAll(fMapping.getNested());
			inputsAndCalcs.add(fMappingSet);

			List allInputs = new ArrayList();
			for (Iterator iter = inputsAndCalcs.iterator(); iter.hasNext();) {
				MSLMapping m = (MSLMapping) iter.next();
				allInputs.addAll(m.getInputs());
			}

			for (Iterator iter = allInputs.iterator(); iter.hasNext();) {
				EObject input = (EObject) iter.next();
				if (input == null)
					continue;
				// A node passes when its own data or its parent's data is identical to one of
				// those inputs, so the direct children of an input object are shown too;
				// everything else is hidden.
				if (((IWrapperNode)element).getData() == input) {
					return true;
				}
				else if (((IWrapperNode)element).getParent() != null && ((IWrapperNode)element).getParent().getData() == input)
					return true;
			}

			return false;
		}
	}

	/**
	 * Accepts only nodes whose data is an input of the mapping, or which
	 * contain such a node.
	 */
	static class MappingDirectlyInvolvedFilter extends ViewerFilter {
		/**
		 * Mapping whose inputs decide visibility; set once in the constructor.
		 */
		private MSLMapping fMapping;

		public MappingDirectlyInvolvedFilter(MSLMapping mapping) {
			fMapping = mapping;
		}

		public boolean select(Viewer viewer, Object parentElement, Object element) {
			// Anything that is not an IWrapperNode is rejected.
			if (element instanceof IWrapperNode == false)
				return false;
			if (isInvolved((IWrapperNode) element))
				return true;
			else
				return false;
		}

		/**
		 * Depth-first search: true if this node's data is identical (==) to one of the mapping's
		 * inputs, or if any descendant's is. Example: a table node whose data is not an input, but
		 * which has a column node holding an input column, stays visible, so the path down to that
		 * column is kept. A node with null children ends the recursion.
		 */
		private boolean isInvolved(IWrapperNode element) {
			for (Iterator iter = fMapping.getInputs().iterator(); iter
					.hasNext();) {
				Object input = iter.next();
				if (element.getData() == input)
					return true;
			}
			if (element.getChildren() != null) {
				for (Iterator iter = element.getChildren().iterator(); iter.hasNext();) {
					IWrapperNode child = (IWrapperNode) iter.next();
					if (isInvolved(child))
						return true;
				}
			}
			return false;
		}
	}

	/**
	 * Opens the sorting dialog
	 * 
	 * @param m
	 * @param shell
	 * @param domain
	 * @param title
	 * @param description
	 */
	public static void openSortDialog(MSLMapping m, Shell shell, EditingDomain domain, String title, String description) {
		// The dialog is created before its title, message and input are set and before its shell
		// is used for the help context.
		SortDialog dlg = new SortDialog(shell);
		dlg.create();
		dlg.setTitle(title);
		dlg.setMessage(description);
		dlg.setInput(m);
		PlatformUI.getWorkbench().getHelpSystem().setHelp(dlg.getShell(),"com.ibm.datatools.metadata.mapping.ui.mdmgr_maped_sort"); //$NON-NLS-1$
		// The sort command is taken from the dialog and run on the command stack only when the
		// user confirms; cancel leaves the model untouched.
		if (dlg.open() == Dialog.OK) {
			Command c = dlg.getCommand(domain);
			domain.getCommandStack().execute(c);
		}
		
	}
	
	/**
	 * Opens the transformation dialog
	 */
	public static void openTransformationDialog(Shell shell, IStructuredSelection selection, EditingDomain domain, String title, String description) {
		// Only the first selected element is used, and it must be an MSLMapping. Unlike the other
		// dialogs, this one requires a containing mapping, because that container supplies the
		// fields.
		MSLMapping m = (MSLMapping) selection.getFirstElement();
		if (m.eContainer() instanceof MSLMapping == false)
			throw new RuntimeException("Transformation is only supported for mappings that are contained in a mappingset."); //$NON-NLS-1$

		MSLMapping mapping = (MSLMapping) m.eContainer();

		// find out if already some function applied for this calc
		MSLFunction fObj = null;
		boolean existing = false;
		// The first MSLFunction among the specification's refinements is edited in place. existing
		// records whether it is already in the model, which openExpressionDialog uses to choose
		// between set, remove and add.
		for (Iterator iter =((MSLMappingSpecificationImpl) m.getSpecification()).getRefinements().iterator(); iter.hasNext();) {
			Object element = iter.next();
			if (element instanceof MSLFunction) {
				fObj = (MSLFunction) element;
				existing = true;
				break;
			}
		}
		if (fObj == null)
			fObj = MSLFactory.eINSTANCE.createMSLFunction();

		// Transformation and constant input pass 1 here, while condition and join pass 2.
		MappingEditorConfiguration configuration = new MappingEditorConfiguration(1, m);
		MSLEBDialogConfiguration config = new MSLEBDialogConfiguration(
				title,
				MSLEditorPlugin.getInstance().getImage("wizban/column_transformation_wiz"), //$NON-NLS-1$
						MappingUIResources.MAPPING_EDITOR_EXPRESSIONBUILDER_TITLE, 
						description,
						MappingUIResources.MAPPING_EDITOR_TRANSFORMATION_FUNCTIONS, 
						MappingUIResources.MAPPING_EDITOR_TRANSFORMATION_FIELDS, 
						MappingUIResources.MAPPING_EDITOR_TRANSFORMATION_EXPRESSION, 
						configuration,
						true); 
		
		// Passes the container as the field source and restricts the field tree to directly
		// involved elements.
		ExpressionBuilderUtil.openExpressionDialog(shell, m, mapping, fObj, existing, domain, config, "com.ibm.datatools.metadata.mapping.ui.mdmgr_exp_bldr_trans", true);		 //$NON-NLS-1$
	}

	/**
	 * Opens the condition dialog
	 */	
	public static void openConditionDialog(Shell shell, IStructuredSelection selection, EditingDomain domain, String title, String description) {
		MSLMapping m = (MSLMapping) selection.getFirstElement();

		// find out if already some function applied for this calc
		MSLCondition fObj = null;
		boolean existing = false;
		for (Iterator iter =((MSLMappingSpecificationImpl) m.getSpecification()).getRefinements().iterator(); iter.hasNext();) {
			Object element = iter.next();
			// Joins are excluded because the join dialog edits them; the first other condition is
			// reused.
			if (element instanceof MSLCondition && !(element instanceof MSLJoin)) {
				fObj = (MSLCondition) element;
				existing = true;
				break;
			}
		}
		if (fObj == null)
			fObj = MSLFactory.eINSTANCE.createMSLCondition();

		MappingEditorConfiguration configuration = new MappingEditorConfiguration(2, m);
		MSLEBDialogConfiguration config = new MSLEBDialogConfiguration(
				title, 
				MSLEditorPlugin.getInstance().getImage("wizban/filter_expression_wiz"), //$NON-NLS-1$
				MappingUIResources.MAPPING_EDITOR_EXPRESSIONBUILDER_TITLE,  
				description,
				MappingUIResources.MAPPING_EDITOR_FILTER_FUNCTIONS, 
				MappingUIResources.MAPPING_EDITOR_FILTER_FIELDS, 
				MappingUIResources.MAPPING_EDITOR_FILTER_EXPRESSION, 
				configuration,
				true);

		// The selected mapping is both the edited mapping and the field source, and the broader
		// MappingInvolvedElementsFilter is used.
		ExpressionBuilderUtil.openExpressionDialog(shell, m, m, fObj, existing, domain, config, "com.ibm.datatools.metadata.mapping.ui.mdmgr_exp_bldr_fltr", false); //$NON-NLS-1$
	}

	/**
	 * Opens the expression dialog for a constant
	 */	
	public static void openConstantInputDialog(Shell shell, IStructuredSelection selection, EditingDomain domain, String title, String description) {
		// Same flow as the transformation dialog, except that the selected mapping is its own
		// field source, the constant input labels are used, and false is the last configuration
		// argument.
		MSLMapping m = (MSLMapping) selection.getFirstElement();

	// find out if already some function applied for this constant
	MSLFunction fObj = null;
	boolean existing = false;
	for (Iterator iter = ((MSLMappingSpecificationImpl) m.getSpecification()).getRefinements().iterator(); iter.hasNext();) {
		Object element = iter.next();
		if (element instanceof MSLFunction) {
			fObj = (MSLFunction) element;
			existing = true;
			break;
		}
	}
	if (fObj == null)
		fObj = MSLFactory.eINSTANCE.createMSLFunction();

	MappingEditorConfiguration configuration = new MappingEditorConfiguration(1, m);
	MSLEBDialogConfiguration config = new MSLEBDialogConfiguration(
			title, 
			MSLEditorPlugin.getInstance().getImage("wizban/column_transformation_wiz"),  //$NON-NLS-1$
			MappingUIResources.MAPPING_EDITOR_EXPRESSIONBUILDER_TITLE,
			description,
			MappingUIResources.MAPPING_EDITOR_CONSTANTINPUT_FUNCTIONS, 
			MappingUIResources.MAPPING_EDITOR_TRANSFORMATION_FIELDS, 
			MappingUIResources.MAPPING_EDITOR_CONSTANTINPUT_EXPRESSION, 
			configuration,  
			false);
	
	ExpressionBuilderUtil.openExpressionDialog(shell, m, m, fObj, existing, domain, config, "com.ibm.datatools.metadata.mapping.ui.mdmgr_exp_bldr_trans", false); //$NON-NLS-1$

}	

	/**
	 * Opens the join dialog
	 */	
	public static void openJoinDialog(Shell shell, IStructuredSelection selection, EditingDomain domain, String title, String description) {
		MSLMapping m = (MSLMapping) selection.getFirstElement();

		// find out if already some function applied for this join
		MSLJoin fObj = null;
		boolean existing = false;
		// Only MSLJoin refinements are reused here; other conditions stay with the condition
		// dialog.
		for (Iterator iter =
			((MSLMappingSpecificationImpl) m.getSpecification()).getRefinements().iterator();
		iter.hasNext();
		) {
			Object element = iter.next();
			if (element instanceof MSLJoin) {
				fObj = (MSLJoin) element;
				existing = true;
				break;
			}
		}
		if (fObj == null)
			fObj = MSLFactory.eINSTANCE.createMSLJoin();

		MappingEditorConfiguration configuration = new MappingEditorConfiguration(2, m);
		MSLEBDialogConfiguration config = new MSLEBDialogConfiguration(
				title,
				MSLEditorPlugin.getInstance().getImage("wizban/join_condition_wiz"), //$NON-NLS-1$
				MappingUIResources.MAPPING_EDITOR_EXPRESSIONBUILDER_TITLE,
				description,
				MappingUIResources.MAPPING_EDITOR_JOIN_FUNCTIONS,
				MappingUIResources.MAPPING_EDITOR_JOIN_FIELDS,
				MappingUIResources.MAPPING_EDITOR_JOIN_EXPRESSION,
				configuration,
				true);
		
		ExpressionBuilderUtil.openExpressionDialog(shell, m, m, fObj, existing, domain, config, "com.ibm.datatools.metadata.mapping.ui.mdmgr_exp_bldr_join", false); //$NON-NLS-1$
	}
	
	
	/**
	 * Open the Expression-Builder-Dialog for the given Refinement
	 * 
	 * @param shell
	 * @param mapping
	 * @param allInputs
	 * @param fObj
	 * @param existing
	 * @param domain
	 * @param config
	 */
	public static void openExpressionDialog(Shell shell, MSLMapping mapping, MSLMapping allInputs, MSLRefinement fObj, boolean existing, EditingDomain domain, EBDialogConfiguration config, String helpContext, boolean onlyDirectlyInvolved) {
		// Specification of the edited mapping; added or removed refinements go into its
		// refinements list, while the fields come from allInputs.
		MSLMappingSpecificationImpl mappingSet = (MSLMappingSpecificationImpl) mapping.getSpecification();

		// the root to contain all functions
		EBRoot catMapListRoot = ExpressionbuilderFactory.eINSTANCE.createEBRoot();

		// Schemas of the table outputs of allInputs narrow the catalog function list fetched for
		// the DEFAULT set.
		List structuredTypesWithSchema  = findInvolvedSchemas(allInputs);

		// get the function list
		List schemaFilteredMappingList = ExpressionbuilderPlugin
			.getDefault()
			.getCatMapList(
					FUNCTION_SET_NAME, 
					true, 
					structuredTypesWithSchema);
		// Functions are collected under one EBRoot, which becomes both the configuration's
		// function tree and the dialog's right root.
		catMapListRoot.getChildList().addAll(schemaFilteredMappingList);

		// the field tree as the basetypes of the associated mappings
		if (allInputs != null) {
			EList inputs = allInputs.getSpecification().getInputs();
			config.getSourceViewerConfig().setFieldRoot(inputs);
		}
		// the function list
		config.getSourceViewerConfig().setFunctions(catMapListRoot);
		// our proposal provider
		ViewProviderFieldProposalProvider proposalProvider = new ViewProviderFieldProposalProvider(mapping, allInputs, 1, onlyDirectlyInvolved);

		config.getSourceViewerConfig().setFieldProposalProvider(proposalProvider);

		ExpressionBuilderDialog eb =new ExpressionBuilderDialog(shell,config);
		// A new refinement has no value, so null becomes an empty expression.
		String expString = fObj.getValue();
		if (expString == null)
			expString = ""; //$NON-NLS-1$
		eb.setExpressionString(expString);

		// The left tree uses the composed view provider's content, label and sort providers.
		ComposedViewProvider viewProvider = new ComposedViewProvider();
		eb.setLeftTreeContentProvider(viewProvider.getContentProvider());
		eb.setLeftTreeLabelProvider(viewProvider.getLabelProvider());
		eb.setLeftTreeSortProvider(viewProvider.getSortProvider());

		// Roots and the filter are applied after create(); the left tree viewer is null-checked
		// before the filter is added.
		eb.create();
		if (allInputs != null)
			eb.setLeftRoot(allInputs.getSpecification().getInputs());
		eb.setRightRoot(catMapListRoot);

		ViewerFilter involvedFilter;
		// Transformation uses MappingDirectlyInvolvedFilter on the edited mapping. Condition,
		// constant and join use MappingInvolvedElementsFilter, with allInputs as the mapping set.
		if (onlyDirectlyInvolved)
			involvedFilter = new MappingDirectlyInvolvedFilter(mapping);
		else {
			MappingInvolvedElementsFilter infilter = new MappingInvolvedElementsFilter();
			infilter.setMapping(mapping, allInputs);
			involvedFilter = infilter;
		}

		if (eb.getLeftTreeViewer() != null)
			eb.getLeftTreeViewer().addFilter(involvedFilter);

		// Setup page-specific help 
		PlatformUI.getWorkbench().getHelpSystem().setHelp(eb.getShell(), helpContext);  
		eb.open();
		if (eb.getReturnCode() == Dialog.OK) {
			// The text is trimmed and then handled in one of four ways. If the refinement exists
			// and the text is blank, it is removed from the specification. If it exists and the
			// text is not blank, its value is set. If it is new and the text is not blank, the
			// value is set directly, since the object is not yet in the model, and the object is
			// then added. If it is new and the text is blank, nothing happens.
			String fVal = eb.getExpressionString().trim();
			if ( existing) {
				Command command = null;
				if (fVal.equals("")) { //$NON-NLS-1$
					command = RemoveCommand.create(domain, mappingSet, MSLPackage.eINSTANCE.getMSLMappingSpecification_Refinements(), fObj);
				} else
					command = SetCommand.create(domain, fObj, MSLPackage.eINSTANCE.getMSLRefinement_Value(), fVal);
				domain.getCommandStack().execute(command);
			} else {
				if (!fVal.equals("")) { //$NON-NLS-1$
					fObj.setValue(fVal);
					Command command =
						AddCommand.create(
								domain,
								mappingSet,
								MSLPackage
								.eINSTANCE
								.getMSLMappingSpecification_Refinements(),
								fObj);
					domain.getCommandStack().execute(command);
				}
			}
		}
	}

	/**
	 * Finds the distinct schemas of relational tables involved in this mapping
	 * 
	 * @param mapping   the mapping
	 * 
	 * @return list of involved schemas
	 */
	public static List findInvolvedSchemas(MSLMapping mapping) {
		// Reads outputs, not inputs, and only Table outputs count. The HashSet drops repeated
		// schemas, so two tables of one schema yield one entry, in no fixed order. With no table
		// outputs the list is empty.
		List outputs = mapping.getOutputs();

		Set set = new HashSet();
		for (Iterator iter = outputs.iterator(); iter.hasNext();) {
			Object element = iter.next();
			if (element instanceof Table) {
				Table t = (Table) element;
				set.add(t.getSchema());
			}
		}

		List schemas = new ArrayList(set);
		return schemas;
	}

	/**
	 * Replaces all occurrences of toReplace by replaceWith in 'in'
	 * 
	 * @param in
	 * @param toReplace
	 * @param replaceWith
	 * @return replaced string
	 */
	public static String replace(String in, String toReplace, String replaceWith){
		// Returns null for null input. Each match of toReplace is replaced only when the quote
		// counts around it are even.
		int index = 0;

		if(in == null) {
			return in;
		}

		StringBuffer replacedString = new StringBuffer(in);

		while( (index=replacedString.indexOf(toReplace, index)) != -1){	
			//we now deal with the string before the indexth
			//occurance of toReplace to see how many quotes
			//(both doubles and singles) there are.
			//If the count is even, we are outside
			//either type of quote and replacement can occur

			int numQuotesInChunk = 0;
			int chunkStart = 0;

			//first count only the double quotes
			int indexQuote = 0;
			// Counts the double quotes that start before the match.
			while ((indexQuote = replacedString.indexOf("\"", indexQuote)) != -1 && (chunkStart = replacedString.indexOf("\"", indexQuote)) < index){ //$NON-NLS-1$//$NON-NLS-2$
				numQuotesInChunk++;
				indexQuote++; //prevent inf. loop!
			}

			//if we are out of double quotes, check for single quotes
			if(numQuotesInChunk % 2 == 0){
				numQuotesInChunk = 0;
				indexQuote = 0;;
				// Counts the single quotes that occur before the end of the match. Example:
				// replacing x with y in "a 'x' x", the first x at 3 sees one quote (at 2) and is
				// skipped. The x at 6 sees two and is replaced, giving "a 'x' y".
				while( indexQuote <= index && ((indexQuote = replacedString.indexOf("'", indexQuote)) != -1) && indexQuote < index+toReplace.length()){ //$NON-NLS-1$
					numQuotesInChunk++;
					indexQuote++;
				}
			}

			//if we are still out of quotes (both single and double)
			//then make the replacement
			if(numQuotesInChunk % 2 == 0){
				replacedString = new StringBuffer(replacedString.substring(0, index)).append(
						replaceWith).append(
								replacedString.substring(index+toReplace.length()));

				// The search resumes after the inserted text, so a replacement that itself
				// contains toReplace is not matched again.
				index += replaceWith.length();
			} else{
				// Inside quotes, the search moves one character on.
				index++;
			}
		}
		return replacedString.toString();
	}
}
