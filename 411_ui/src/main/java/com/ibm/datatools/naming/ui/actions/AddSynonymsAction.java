/*
 * Lets the user link other words of the input word's model to it as synonyms, using a checked tree
 * paired with a list of what will be linked. run starts an empty composite command, opens the
 * dialog, and executes the command only if the OK handler composed something into it. The OK
 * handler expands the checked words with their existing synonym groups. If that set, plus the
 * input word when it is STANDARD, holds more than one STANDARD word, it asks for a single standard
 * and queues ACCEPTED status changes for the others ahead of the add-synonyms command. The shared
 * command field is how the handlers pass this work back to run.
 */
package com.ibm.datatools.naming.ui.actions;

import com.ibm.datatools.core.internal.ui.command.DataToolsCompositeCommand;
import com.ibm.datatools.core.internal.ui.command.IDataToolsCommand;
import com.ibm.datatools.naming.ui.UiPlugin;
import com.ibm.datatools.naming.ui.commands.NamingModelCommandFactory;
import com.ibm.datatools.naming.ui.dialogs.ModelCheckedTreeListSelectionDialog;
import com.ibm.datatools.naming.ui.dialogs.ModelListSelectionDialog;
import com.ibm.datatools.naming.ui.table.ColumnName;
import com.ibm.datatools.naming.ui.table.IColumn;
import com.ibm.datatools.naming.ui.util.ModelContentProvider;
import com.ibm.datatools.naming.ui.util.ModelHelper;
import com.ibm.datatools.naming.ui.util.ModelLabelProvider;
import com.ibm.datatools.naming.ui.util.ModelSorter;
import com.ibm.datatools.naming.ui.util.resources.NamingUIResources;
import com.ibm.db.models.naming.StatusType;
import com.ibm.db.models.naming.Word;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.jface.viewers.CheckStateChangedEvent;
import org.eclipse.jface.viewers.ICheckStateListener;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerFilter;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.dialogs.ISelectionStatusValidator;
import org.eclipse.ui.dialogs.ListSelectionDialog;

public class AddSynonymsAction extends AbstractAction
{
    private static final String DIALOG_MESSAGE = NamingUIResources.DIALOG_ADD_WORDS_MESSAGE;
    private static final String DIALOG_LIST_LABEL = NamingUIResources.DIALOG_ADD_SYNONYMS_LIST_LABEL;
    private static final String DIALOG_SELECT_STANDARD_TITLE = NamingUIResources.DIALOG_SELECT_STANDARD_TITLE;
    protected static final String EMPTY_LIST_MESSAGE = NamingUIResources.DIALOG_ADD_WORDS_EMPTY_LIST_MESSAGE;
   
    /**
     * Shared with SynonymsFilter, so the filter walks the same children the tree shows.
     */
    private ModelContentProvider treeContentProvider = new ModelContentProvider();
    protected ModelCheckedTreeListSelectionDialog addSynonymsDialog;
    protected ModelListSelectionDialog setStandardDialog;
	
	/**
	 * Collects every command built during one run; it is recreated at the start of each run, so
	 * work from an earlier dialog never carries over.
	 */
	DataToolsCompositeCommand command;
    
	public AddSynonymsAction(Shell shell, SQLObject selectedObject) {
		super(shell, selectedObject);
	}

	/**
	 * 
	 * Run method is used to open add synonyms dialog and executes command created in dialog using OK button
	 * 
	 */
	public void run() {
		command = 
			new DataToolsCompositeCommand(NamingModelCommandFactory.COMMAND_LABEL_ADD_SYNONYMS);
		// Returning here leaves the new command empty, so nothing runs.
		if(getShell() == null)
			return;
		createAddSynonymsDialog();			
			
		// Still null when the input object is null or not a Word, because createAddSynonymsDialog
		// returns early.
		if(addSynonymsDialog == null) return;
		
		// Because the dialog does not close itself on OK, the OK button listener closes it and
		// fills command; the isEmpty check skips executing an empty composite.
		if(addSynonymsDialog.open() == ListSelectionDialog.OK) {
			if(command != null && !command.isEmpty()) {
				this.execute(command);
			}
		}
	}

    /**
     * 
     * Creates dialog with unfiltered tree of words except input word and checked list of words
     * 
     */
	private void createAddSynonymsDialog() {
		
			SQLObject object = getInputObject();
    
            if (object != null) {
        
                // Only a Word can receive synonyms; any other input leaves the dialog null, and
                // run stops.
                if(!(object instanceof Word)) {
                    return;
                }
            } else {
                return;
            }

	        // set label providers for dialog
            ModelLabelProvider labelProvider = new ModelLabelProvider(new IColumn[]{new ColumnName()});
            // The list side shows the checked words together with their synonym groups, which is
            // what OK will link.
            IStructuredContentProvider listContentProvider = new AddedSynonymsContentProvider();		
            
			addSynonymsDialog = 
				new ModelCheckedTreeListSelectionDialog(getShell(), labelProvider, treeContentProvider, labelProvider, listContentProvider);
			
			// set the model resource of the word as input to the dialog
			addSynonymsDialog.setInput(ModelHelper.getModelResource(object));
			
			String objectName = object.getName();
			addSynonymsDialog.setTitle(NLS.bind(NamingUIResources.DIALOG_ADD_SYNONYMS_TITLE, new String[]{objectName}));
			addSynonymsDialog.setMessage(DIALOG_MESSAGE);
			addSynonymsDialog.setEmptyListMessage(EMPTY_LIST_MESSAGE);
			addSynonymsDialog.setListLabel(DIALOG_LIST_LABEL + ":");
			addSynonymsDialog.setContainerMode (true);
	        addSynonymsDialog.setExpansionDepth(3);
	        addSynonymsDialog.setSorter(new ModelSorter(new IColumn[]{new ColumnName()}));
            // set common filters for the dialog
            addSynonymsDialog.addFilter (new SynonymsFilter(object, treeContentProvider));
            addSynonymsDialog.setValidator( new ISelectionStatusValidator()
			{
				public IStatus validate(Object[] selection)
				{					
					// When the filter leaves no items, the tree, list, labels and select buttons
					// are all disabled, and an error status carries the empty-list message;
					// otherwise the status is OK only when at least one element is selected.
					if(addSynonymsDialog.getTreeViewer().getTree().getItemCount() == 0) {
						addSynonymsDialog.getTreeViewer().getTree().setEnabled(false);
						addSynonymsDialog.getList().getTableViewer().getTable().setEnabled(false);						
						addSynonymsDialog.getTreeLabel().setEnabled(false);
						addSynonymsDialog.getListLabel().setEnabled(false);	
						addSynonymsDialog.disableSelectAllButton();
						addSynonymsDialog.disableDeselectAllButton();
						
						return new Status (IStatus.ERROR, UiPlugin.getDefault().getBundle().getSymbolicName(), IStatus.OK, EMPTY_LIST_MESSAGE, null);
					}
							
					if (selection != null && selection.length > 0) {
						return new Status (IStatus.OK, UiPlugin.getDefault().getBundle().getSymbolicName(), IStatus.OK, "", null);
					} else {
						return new Status (IStatus.ERROR, UiPlugin.getDefault().getBundle().getSymbolicName(), IStatus.OK, "", null );
					}
				}
			});
            addSynonymsDialog.setStatusLineAboveButtons(true);
            // dialog is not closed after pressing OK button
			addSynonymsDialog.setCloseOnOK(false);
            
			// create() must come before the listeners below, because they reach the tree viewer,
			// list and OK button widgets that exist only after creation.
			addSynonymsDialog.create();
		
			addSynonymsDialog.addOkButtonListener(new SelectionListener(){

				public void widgetDefaultSelected(SelectionEvent e)
				{
				}

				public void widgetSelected(SelectionEvent e)
				{			
					// Example: checking A (group {A,B}) and C (no group) yields {A,B,C}; if B and
					// C are STANDARD, standardSynonyms is {B,C}.
					Set newSynonyms = computeSelection(addSynonymsDialog.getTreeViewer().getCheckedElements());					
					Set standardSynonyms = getStandardWords(newSynonyms);	
					
					// The input word counts as well, since after linking it shares a group with
					// the new synonyms.
					if( ((Word) getInputObject()).getStatus().equals(StatusType.STANDARD_LITERAL)) {
						standardSynonyms.add(getInputObject());
					}
					
					// Two or more STANDARD words would meet in one group, so the user must keep
					// one; with zero or one, nothing needs resolving.
					if(standardSynonyms.size() > 1) {
						createStandardCheckDialog(standardSynonyms);	
						if(setStandardDialog.open() != ListSelectionDialog.OK) {							
							// A cancelled choice returns with this dialog still open and nothing
							// composed, so the user can change the checks and press OK again.
							return;		
						} else {
							// Status changes are composed before the add-synonyms command, so they
							// come first inside the composite.
							setAcceptedSynonyms(standardSynonyms, (Word) setStandardDialog.getResult()[0]);
							if(addSynonymsDialog != null)
								addSynonymsDialog.close();
						}					
					} else {
						if(addSynonymsDialog != null)
							addSynonymsDialog.close();
					}				
					
					// Reached only on the paths that closed the dialog; newSynonyms already
					// includes the group mates of each checked word.
					addSynonyms((Word) getInputObject(), newSynonyms);
				}				
				
			});
			
			addSynonymsDialog.addSelectionButtonListener(new SelectionListener()
			{
				
				public void widgetDefaultSelected(SelectionEvent e)
				{	
				}
				
				public void widgetSelected(SelectionEvent e)
				{
					// Rebuilds the list from the tree's current checked elements after a selection
					// button changes them in bulk.
					addSynonymsDialog.getList().getTableViewer().setInput(
					addSynonymsDialog.getTreeViewer().getCheckedElements());
				}
            });
				
			
			addSynonymsDialog.addTreeSelectionListener(new ICheckStateListener(){
				public void checkStateChanged(CheckStateChangedEvent event) {
					// Keeps the list in step with each single check change, then highlights the
					// toggled element in the tree.
					addSynonymsDialog.getList().getTableViewer().setInput(addSynonymsDialog.getTreeViewer().getCheckedElements());
					StructuredSelection newSelection = new StructuredSelection(event.getElement());
					addSynonymsDialog.getTreeViewer().setSelection(newSelection);
				}
			});
				
	        addSynonymsDialog.getTreeViewer().getTree().addSelectionListener(new SelectionListener(){
				
				public void widgetDefaultSelected(SelectionEvent e) {
					System.out.println();
				}
				
				public void widgetSelected(SelectionEvent e) {
					// Mirrors the tree selection into the list so the same word is highlighted on
					// both sides.
					if(addSynonymsDialog.getList() != null)
						addSynonymsDialog.getList().getTableViewer().setSelection(
							addSynonymsDialog.getTreeViewer().getSelection());
				}
				
			});
	        
	        addSynonymsDialog.addListSelectionListener(new SelectionListener(){
	        	public void widgetDefaultSelected(SelectionEvent e) {
	        		// Default selection is treated the same as a plain selection.
	        		widgetSelected(e);
	        	}

				public void widgetSelected(SelectionEvent e) {
					// Mirrors the list selection back into the tree.
					if(addSynonymsDialog.getList() != null && addSynonymsDialog.getList().getTableViewer() != null && addSynonymsDialog.getList().getTableViewer().getSelection() != null) {
						addSynonymsDialog.getTreeViewer().setSelection(addSynonymsDialog.getList().getTableViewer().getSelection());
					}
				}
	        	
	        });
    }
	
    /**
     * Builds the modal list that asks which of the given STANDARD words stays standard.
     */
    protected void createStandardCheckDialog(Set standardSynonyms) {
    	setStandardDialog = new ModelListSelectionDialog(getShell());
       
    	setStandardDialog.setLabelProvider(new ModelLabelProvider(new IColumn[]{new ColumnName()}));
    	setStandardDialog.setContentProvider(new IStructuredContentProvider(){

    		public Object[] getElements(Object inputElement) {
    			if (inputElement instanceof Object[]) {
    				return (Object[]) inputElement;
    			}
    			return new Object[0];
    		}

    		public void dispose() {
    			// there is nothing to dispose
    		}

    		public void inputChanged(Viewer viewer, Object oldInput,
    				Object newInput) {
    			// input has not been changed

    		}

    	});
    	setStandardDialog.setTitle(DIALOG_SELECT_STANDARD_TITLE);
    	setStandardDialog.setMessage(NLS.bind(NamingUIResources.DIALOG_SELECT_STANDARD_MESSAGE, 
    			new String[]{StatusType.STANDARD_LITERAL.getName(), StatusType.ACCEPTED_LITERAL.getName()}));
    	
    	// The input is an Object[], which the content provider above returns unchanged; any other
    	// input would show nothing.
    	setStandardDialog.setInput(standardSynonyms.toArray());
    	setStandardDialog.create();    	
    	setStandardDialog.getTableViewer().setSorter(new ModelSorter(new IColumn[]{new ColumnName()}));
    	// OK stays disabled until exactly one Word is selected, so the OK handler can read the
    	// first result as the chosen word.
    	setStandardDialog.getOkButton().setEnabled(false);   
    	
    	setStandardDialog.getTableViewer().addSelectionChangedListener(new ISelectionChangedListener(){
			public void selectionChanged(SelectionChangedEvent event) {
				StructuredSelection s = ((StructuredSelection) event.getSelection());
				if(s != null && s.size() == 1 && s.getFirstElement() instanceof Word) {
					setStandardDialog.getOkButton().setEnabled(true);					
				} else {
					setStandardDialog.getOkButton().setEnabled(false);						
				}				
			}
    	});
    }
    
    /**
     * Non-Word elements such as containers are dropped, and each remaining word brings in its
     * whole synonym group; an empty array gives an empty set.
     */
    protected Set computeSelection(Object[] objects) {
    	ArrayList words = new ArrayList();
    	for (int i=0; i<objects.length; i++) {
    		if(objects[i] instanceof Word) {
    			words.add(objects[i]);
    		}
		}
       
    	// A HashSet removes duplicates when several checked words share one group.
    	Set synonyms = new HashSet();

    	for (int i=0; i<words.size(); i++) {
			Word word = (Word) words.get(i);
			synonyms.add(word);
			if(word.getSynonymGroup() != null) {
				synonyms.addAll(word.getSynonymGroup().getWords());
			}
    	}
    	
    	return synonyms;
    }
    
    /**
     * Keeps only Words whose status is STANDARD; anything else is dropped, and an empty input
     * gives an empty set.
     */
    protected static Set getStandardWords(Set synonyms) {
    	Set standardWords = new HashSet();
    	for (Iterator i = synonyms.iterator(); i.hasNext();) {
			Object object = i.next();
			if(object instanceof Word) {
				if( ((Word) object).getStatus() == StatusType.STANDARD_LITERAL) {
					standardWords.add(object);
				}
			}
		}
    	return standardWords;
    }
    
    /**
     * Every Word in the set except the chosen standard is set to ACCEPTED; with a null standard,
     * every Word is affected.
     */
    protected void setAcceptedSynonyms(Set synonyms, Word standard) {    	
    	if(synonyms == null || synonyms.size() == 0)
    		return;
    	
    	Set affectedSynonyms = new HashSet();
    	
    	for (Iterator i = synonyms.iterator(); i.hasNext();) {
			Object object = i.next();
			if(object instanceof Word && !(standard != null && object.equals(standard))) {
				affectedSynonyms.add(object);
			}
		}
    	
    	DataToolsCompositeCommand statusCommand =
			new DataToolsCompositeCommand(NamingModelCommandFactory.COMMAND_LABEL_MODIFY_STATUS);
		
		for(Iterator i = affectedSynonyms.iterator();i.hasNext();)
		{
			IDataToolsCommand acceptedCommand =
				this.getCommandFactory().createModifyStatusCommand(
						(Word) i.next(),
						StatusType.ACCEPTED_LITERAL);
			
			// Words for which the factory returns no command are skipped.
			if(acceptedCommand != null)
			{
				statusCommand.compose(acceptedCommand);
			}
		}
	
		// Composed only when non-empty, so the isEmpty check in run still reflects real work.
		if(this.command != null && !statusCommand.isEmpty())
		{
			this.command.compose(statusCommand);
		}
    }

    protected void addSynonyms(Word glossaryWord, Set selectedWords) {
		// The array is sized from the set, and computeSelection puts only Words in it, so each
		// cast holds and every slot is filled.
		Word[] synonyms = new Word[selectedWords.size()];
		int i = 0;
		for (Iterator iter = selectedWords.iterator(); iter.hasNext();) {
			Object object = iter.next();
			synonyms[i] = (Word) object;
			i++;
		}
	
		IDataToolsCommand addSynonymsCommand = this.getCommandFactory().createAddSynonymsCommand(glossaryWord, synonyms);
		// The add command goes last, after any status changes composed earlier in the same OK
		// press.
		if(this.command != null && addSynonymsCommand != null) {
			this.command.compose(addSynonymsCommand);
		}
	}
    
	/**
	 * Hides the input word and any word already in its synonym group. Other elements, such as
	 * containers, stay visible only when some descendant would pass. When the input is not a Word,
	 * everything is hidden.
	 */
	class SynonymsFilter extends ViewerFilter
	{	    	
	    private Word input = null;
	    private ITreeContentProvider treeContentProvider = null;
	    
	    public SynonymsFilter(Object input, ITreeContentProvider treeContentProvider)
	    {
	        if(input instanceof Word) {
	        	this.input = (Word) input;
	        }
	        this.treeContentProvider = treeContentProvider;
	    }
	    
	    public boolean select(Viewer viewer, Object parentElement, Object element)
	    {
	        if(input == null) return false;
	        
	        if(element.equals(input)) {
	        	return false;
	        }
	        
	        // With no group yet, every other word can be offered.
	        if(element instanceof Word && input.getSynonymGroup() == null) {
	            return true;
	        }
	        
	        if(element instanceof Word && input.getSynonymGroup() != null) {
	        	List synGroupWords = input.getSynonymGroup().getWords();
	        	// With a group, only words outside it can be offered.
	        	if(!synGroupWords.contains(element)) {
	        		return true;
	        	}
	        }
	        
	        // Non-Words, and words already grouped, are kept only if a descendant qualifies.
	        return hasChildren(element);
	    }
	    
	    
	    /**
	     * Depth-first search that returns true at the first descendant Word that is neither the
	     * input nor in its synonym group.
	     */
	    private boolean hasChildren(Object element)
	    {
	    	if( treeContentProvider.getChildren(element).length == 0)
				return false;	    	
	       
	        Object[] children = treeContentProvider.getChildren(element);
	        
	        for (int i = 0; i < children.length; i++)
	        {
	            Object child = children[i];
	            if(child instanceof Word && input.getSynonymGroup() == null && !child.equals(input))
	            {
		            return true;
		        }
	            
	            if(child instanceof Word && input.getSynonymGroup() != null && !child.equals(input))
	            {
	            	List synGroupWords = input.getSynonymGroup().getWords();
	            	if(!synGroupWords.contains(child)) {
	            		return true;
	            	}
		        }
	            
	            if( hasChildren(child) )
					return true;
	        }
	        return false;
	    }    
	}
	
    class AddedSynonymsContentProvider implements IStructuredContentProvider {
        public Object[] getElements (Object inputElement)
        {
        	if(!(inputElement instanceof Object[])) {
        		return new Object[0];
        	}        	      	
        	
        	// Clears the current table rows before the viewer is filled from the array returned
        	// below.
        	addSynonymsDialog.getList().getTable().removeAll();
        	
        	Object[] input = (Object[]) inputElement;
        	
            // The list shows group mates as well, matching the set the OK handler will link.
            Set synonyms = computeSelection(input);      
                        
 			return synonyms.toArray();
        }

        public void dispose ()
        {
            // there is nothing to dispose
        }

        public void inputChanged (Viewer viewer, Object oldInput, Object newInput)
        {
            // input has not been changed
        }
    }		
}
