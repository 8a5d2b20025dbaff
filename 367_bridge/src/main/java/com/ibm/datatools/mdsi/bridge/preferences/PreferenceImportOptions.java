/*
 * Builds an SWT options panel for imports: a split check box controls a list of excluded words
 * with Add and Remove buttons and an ignore-case check box, and two more check boxes sit below
 * that group. The list viewer's input is the same ArrayList that the Add, Remove and default-reset
 * code changes in place, and each change is followed by a viewer refresh. validateListAndButtons
 * keeps the enabled state of the word-list controls in step with the split box and the list
 * selection. The constructor only stores the parent, so createExcludeWordGroup must run before any
 * of the is... getters or setDefaultExcludedWords, which read widgets that are null until then.
 */
package com.ibm.datatools.mdsi.bridge.preferences;

import com.ibm.datatools.mdsi.bridge.dapiui.util.resources.DapiUIResources;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;

import org.eclipse.jface.dialogs.InputDialog;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.ListViewer;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.layout.FormLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;

public class PreferenceImportOptions {
	protected ListViewer listViewer;
	/**
	 * Stays null until getExcludedWords first runs; from then on it is the one list shown by
	 * listViewer.
	 */
	protected ArrayList excludedWords = null;
	/**
	 * Filled only by setDefaultExcludedWords, as a separate list whose entries are then copied
	 * into excludedWords.
	 */
	protected ArrayList defaultExcludedWords = null;

	private Button addButton = null;
	private Button removeButton = null;
	protected Button splitButton = null;
	protected Button ignoreCaseButton = null;
	protected Button updateDescButton = null;
	protected Button ntolButton = null;
	
	private Label excludedWordsLabel = null;
	
	protected Composite fParent = null;
	
	/**
	 * Uses this panel as the event source for the listeners registered through the two methods
	 * below.
	 */
	protected PropertyChangeSupport fImportOptionsPropertyChangeSupport = new PropertyChangeSupport(
			this);
	
	
	
	public void addPropertyChangeListener(PropertyChangeListener listener) {
		fImportOptionsPropertyChangeSupport.addPropertyChangeListener(listener);
	}
	
	public void removePropertyChangeListener(PropertyChangeListener listener) {
		fImportOptionsPropertyChangeSupport.removePropertyChangeListener(listener);		
	}

	public PreferenceImportOptions(Composite mainComposite) {
		super();

		fParent = mainComposite;
	}	
	
	/*
	 * Creates a Composite widget given its parent and the number of columns it
	 * should span.
	 */
	protected Composite createComposite(Composite composite, int numColumns) {
		// The numColumns argument plays no part here; children are placed by the FormData
		// attachments set on each of them.
		Composite gc = new Composite(composite, SWT.NONE);

		FormLayout formLayout = new FormLayout();
		formLayout.marginHeight = 3;

		gc.setLayout(formLayout);

		return gc;
	}

	protected Group createGroup(Composite parent, int numColumns) {
		Group gc = new Group(parent, SWT.NONE);

		FormLayout formLayout = new FormLayout();
		formLayout.marginHeight = 3;

		gc.setLayout(formLayout);

		return gc;
	}

	/**
	 * widget for exclude word
	 */
	public void createExcludeWordGroup() {				

		Composite composite = createComposite(fParent,1);
		
		final Shell shell = composite.getShell();

		//Create group
		Group group = createGroup(composite, 1);
		

		// Create the split button
		splitButton = new Button(group,SWT.CHECK);
		splitButton.setText(DapiUIResources._UI_TransformationOptionsPage_splitButton);
		FormData data = new FormData();
		data.left = new FormAttachment(5, 0);
		splitButton.setLayoutData(data);
		
		// Create the excluded words label
		excludedWordsLabel = new Label(group, SWT.NONE);
		excludedWordsLabel.setText(DapiUIResources._UI_TransformationOptionsPage_excludedWords_title);

		data = new FormData();
		data.left = new FormAttachment(splitButton, 0, SWT.LEFT);
		data.top = new FormAttachment(splitButton, 10, SWT.DEFAULT);
		excludedWordsLabel.setLayoutData(data);
		
		/*
		 * Create the list viewer and fill it with the list of Strings excludedWords
		 */
		
		listViewer = new ListViewer(group, SWT.BORDER | SWT.V_SCROLL);
		listViewer.setContentProvider(new ListContentProvider());
		listViewer.setLabelProvider(new listLabelProvider());
		// The viewer is given the excludedWords instance itself, so later add and remove calls on
		// that list appear after listViewer.refresh(), which re-reads it through
		// ListContentProvider.
		listViewer.setInput(getExcludedWords());
		
		data = new FormData();
		data.width = 200;
		data.height = 250;
		data.left = new FormAttachment(splitButton, 0, SWT.LEFT);
		data.top = new FormAttachment(excludedWordsLabel, 10, SWT.DEFAULT);
		listViewer.getControl().setLayoutData(data);

		
		//Create the Add button
		addButton = new Button(group,SWT.PUSH);
		addButton.setText(DapiUIResources._UI_TransformationOptionsPage_addButton);
		data = new FormData();
		data.left = new FormAttachment(listViewer.getControl(), 10, SWT.DEFAULT);
		data.top = new FormAttachment(listViewer.getControl(), 0, SWT.TOP);
		data.width = 60;
		addButton.setLayoutData(data);
		addButton.addSelectionListener( new SelectionListener () {
			public void widgetSelected(SelectionEvent e) {
				// The null initial value and null validator let the dialog accept any text,
				// including an empty string, and nothing stops a word that is already in the list
				// from being added again.
				InputDialog d = new InputDialog(shell,
			    		DapiUIResources._UI_TransformationOptionsPage_inputDialog_title,
			    		DapiUIResources._UI_TransformationOptionsPage_inputDialog_message,
			    		null,null);
			    if (d.open() == Window.OK) {
			    	String newValue = d.getValue();
			    	if ( newValue != null ) {			    		
			    		excludedWords.add(newValue);
			    		listViewer.refresh();
			    	}
			    }
			}

			public void widgetDefaultSelected(SelectionEvent e) {
				//do nothing
			}
		});
		
		
		//Create the removeButton
		removeButton = new Button(group,SWT.PUSH);
		removeButton.setText(DapiUIResources._UI_TransformationOptionsPage_removeButton);
		data = new FormData();
		data.left = new FormAttachment(addButton, 0, SWT.LEFT);
		data.top = new FormAttachment(addButton, 20, SWT.DEFAULT);
		data.width = 60;
		removeButton.setLayoutData(data);
		removeButton.addSelectionListener( new SelectionListener () {
			public void widgetSelected(SelectionEvent e) {
				// When nothing is selected, getFirstElement returns null and remove(null) leaves
				// the list unchanged; in practice the button is disabled in that state by
				// validateListAndButtons.
				if ( listViewer.getSelection() != null ) {
					ISelection sel = listViewer.getSelection();
					excludedWords.remove(((StructuredSelection)sel).getFirstElement());
				}
				listViewer.refresh();
			}

			public void widgetDefaultSelected(SelectionEvent e) {
				//do nothing
			}
		});

		// Create the ignoreCaseButton
		ignoreCaseButton = new Button(group,SWT.CHECK);
		ignoreCaseButton.setText(DapiUIResources._UI_TransformationOptionsPage_ignoreCaseButton);
		data = new FormData();
		data.left = new FormAttachment(listViewer.getControl(), 0, SWT.LEFT);
		data.top = new FormAttachment(listViewer.getControl(), 10, SWT.DEFAULT);
		ignoreCaseButton.setLayoutData(data);
		
		// Must come after every control it touches has been created. At this point the split box
		// is unchecked, so the label, list, Add, Remove and ignore-case controls start out
		// disabled.
		validateListAndButtons();

		// Create the updateDescButton button
		updateDescButton = new Button(composite,SWT.CHECK);
		updateDescButton.setText(DapiUIResources._UI_TransformationOptionsPage_updateDescriptionButton);
		data = new FormData();
		data.left = new FormAttachment(group, 0, SWT.LEFT);
		data.top = new FormAttachment(group, 20, SWT.DEFAULT);
		updateDescButton.setLayoutData(data);
		
		// Create the ntolButton button
		ntolButton = new Button(composite,SWT.CHECK);
		ntolButton.setText(DapiUIResources._UI_TransformationOptionsPage_model_ntol);
		data = new FormData();
		data.left = new FormAttachment(group, 0, SWT.LEFT);
		// Offsets of 20 and 50 pixels below the group stack this box under updateDescButton while
		// both attach to the group.
		data.top = new FormAttachment(group, 50, SWT.DEFAULT);
		ntolButton.setLayoutData(data);		
		
		// Re-checks the button states when the selection changes, so Remove is enabled only while
		// a word is selected.
		listViewer.addSelectionChangedListener(new ISelectionChangedListener () {
			public void selectionChanged(SelectionChangedEvent e) {
				validateListAndButtons();
			}

			public void widgetDefaultSelected(SelectionEvent e) {
				//do nothing
			}
		});
		
		
		splitButton.addSelectionListener( new SelectionListener () {
			public void widgetSelected(SelectionEvent e) {
				validateListAndButtons();
			}

			public void widgetDefaultSelected(SelectionEvent e) {
				//do nothing
			}
		});
		
		ntolButton.addSelectionListener( new SelectionListener () {
			public void widgetSelected(SelectionEvent e) {
				//do nothing
			}

			public void widgetDefaultSelected(SelectionEvent e) {
				//do nothing
			}
		});
		
	}
		
	/*
	 * Enables the word list controls only while splitting is selected.
	 */
	protected void validateListAndButtons() {
		excludedWordsLabel.setEnabled(splitButton.getSelection());
		listViewer.getControl().setEnabled(splitButton.getSelection());
		addButton.setEnabled(splitButton.getSelection());
		removeButton.setEnabled(splitButton.getSelection() && !listViewer.getSelection().isEmpty());
		ignoreCaseButton.setEnabled(splitButton.getSelection());
	}

    private class ListContentProvider implements IStructuredContentProvider {
    	public Object[] getElements(final Object inputElement) {
    		// Throws a ClassCastException if the viewer input is not an ArrayList; each refresh
    		// gets a new array copied from the list's current contents.
    		return ((ArrayList)inputElement).toArray();
    	}

    	public void dispose() {
    	}

    	public void inputChanged(final Viewer viewer, final Object oldInput,
    			final Object newInput) {}
    }

    
    private class listLabelProvider extends LabelProvider {
	    public String getText(Object element, int columnIndix) {	    	
    		return element.toString();
	    }
    }

	/**
	 * @param excludedWordString colon-separated list of words to exclude
	 */
	public void setDefaultExcludedWords(String excludedWordString) {
		// The string is split on ':' with String.split, so trailing empty entries are dropped but
		// leading or doubled colons yield empty words; an empty string gives no words.
		// excludedWords must already exist (getExcludedWords or createExcludeWordGroup has run),
		// or clear() throws a NullPointerException.
		String[] stringArray = excludedWordString.length() == 0 ? new String[0] : excludedWordString.split(":");
		defaultExcludedWords = new ArrayList<>(Arrays.asList(stringArray));

		// The list is cleared and refilled in place rather than replaced, so the viewer keeps the
		// same input object and the refresh on the last line shows the new words.
		excludedWords.clear();
		Iterator defaultExcludedWordsItor = defaultExcludedWords.iterator();
		while (defaultExcludedWordsItor.hasNext()) {
			String exWord = (String) defaultExcludedWordsItor.next();
			excludedWords.add(exWord);
		}
		listViewer.refresh();
	}	
	
    public ArrayList getExcludedWords() {
    	
    	if (excludedWords == null) {
    		// The resource string is split on ':'. For example, "the:of" gives ["the", "of"]. The
    		// result is cached, so later changes to the resource are not read again.
    		String excludedWordString = DapiUIResources._UI_TransformationOptionsPage_excludedWords;
    		String[] stringArray = excludedWordString.split(":");
    		excludedWords = new ArrayList<>(Arrays.asList(stringArray));
    	}
    	
    	return excludedWords;
    }
    
    public boolean isIgnoreCase() {
    	// Returns true only when the box is both enabled and checked. Because it is enabled only
    	// while the split box is checked, a left-over tick is ignored when splitting is off.
    	if (ignoreCaseButton.isEnabled())
			if (ignoreCaseButton.getSelection())
				return true;
		return false;
    }
    
    public boolean isSplit() {
    	// Returns the live widget state, so calling this before createExcludeWordGroup throws a
    	// NullPointerException.
    	return splitButton.getSelection();
    }
    
    public boolean isUpdateDesc() {
    	return updateDescButton.getSelection();
    }

    public boolean isNamingToLogical() {
    	return ntolButton.getSelection();
    }

    

	/**
	 * Always returns true, so any combination of these options counts as valid.
	 */
	protected boolean validatePage() {
		return true;
	}



}
