package com.ibm.datatools.naming.ui.editors;

import com.ibm.datatools.naming.ui.actions.AbstractAction;
import com.ibm.datatools.naming.ui.actions.AddContainedWordAction;
import com.ibm.datatools.naming.ui.actions.AddMultiWordsAction;
import com.ibm.datatools.naming.ui.actions.RemoveContainedWordsAction;
import com.ibm.datatools.naming.ui.table.ColumnAbbreviation;
import com.ibm.datatools.naming.ui.table.ColumnAbstract;
import com.ibm.datatools.naming.ui.table.ColumnAltAbbreviation;
import com.ibm.datatools.naming.ui.table.ColumnModifier;
import com.ibm.datatools.naming.ui.table.ColumnName;
import com.ibm.datatools.naming.ui.table.ColumnStatus;
import com.ibm.datatools.naming.ui.table.ColumnType;
import com.ibm.datatools.naming.ui.table.IColumn;
import com.ibm.datatools.naming.ui.table.ModelTable;
import com.ibm.datatools.naming.ui.util.resources.NamingUIResources;
import com.ibm.datatools.naming.ui.util.resources.ResourceLoader;
import com.ibm.db.models.naming.Glossary;
import com.ibm.db.models.naming.Word;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.dnd.TextTransfer;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.ToolBar;
import org.eclipse.swt.widgets.ToolItem;
import org.eclipse.ui.IWorkbenchSite;

/**
 * A table to display the words of a glossary.
 */
public class PanelWordsTable {
	
	private static int CHUNK_OF_LINES = 1000;
	private static boolean _addWordsInChunks = false;
	
	protected static ResourceLoader _resourceLoader = ResourceLoader.getResourceLoader();

	private final static Image IMAGE_CREATE_NEW_WORD = _resourceLoader
	.queryImage("com/ibm/datatools/naming/ui/util/icons/new.gif");

	private final static Image IMAGE_DELETE_WORD = _resourceLoader
	.queryImage("com/ibm/datatools/naming/ui/util/icons/delete.gif");
	
	// keep a reference to the GlossaryEditor
	private GlossaryEditor _glossaryEditor = null;
	
	private ToolBar _toolbar;
	private ToolItem _newBtnToolbarItem;
	private ToolItem _deleteBtnToolbarItem;
	
	private ModelTable _table;
	
	private Point _selectionPoint;

	/**
	 * Creates the table within the given parent.
	 * 
	 * @param glossaryEditor
	 * @param parent
	 *            the parent composite for the table
	 * @param sInitialUIText
	 */
	public PanelWordsTable(final GlossaryEditor glossaryEditor,
			Composite parent, String sInitialUIText) {

		_glossaryEditor = glossaryEditor;
		createContents(parent, sInitialUIText);
	}

	/**
	 * Set focus to the table widget
	 */
	public void forceFocus() {
		_table.getTable().forceFocus();
	}

	/**
	 * Set the input of this table. The input is a SQLObject
	 */
	public void setInput(SQLObject sqlObject) {
		_table.getTableViewer().setInput(sqlObject);
	}
	
	/**
	 * Return the table widget
	 */
	public Table getTable() {
		return _table.getTable();
	}

	/**
	 * Return the table viewer
	 */
	public TableViewer getTableViewer() {
		return _table.getTableViewer();
	}

	/**
	 * Return the table cursor
	 */
	public GlossaryTableCursor getTableCursor() {
		return _table.getCursor();
	}

	public SQLObject getInputObject() {
		Object obj =  _table.getTableViewer().getInput();
		if (obj instanceof SQLObject)
		{
			return (SQLObject) obj;
		}
		return null;
	}
	
	/**
	 * The point is only recomputed when a row is selected; with no selection the last computed
	 * value, or null, is returned.
	 */
	public Point getSelectionPoint() {
		// get the selected Word
		TableItem[] items = _table.getTable().getSelection();
		if (items.length > 0) {
			TableItem item = items[0];
			setSelectionPoint(item);
		}
		return _selectionPoint;
	}
	
	/**
	 * Sum up the text lengths of all rows up to and including the given item.
	 */
	private void setSelectionPoint(TableItem item) {
		// The running total covers every row up to and including the selected word; if the word is
		// not found the sum spans all rows. With rows "ab"/"a" and "cde" and the second selected,
		// x becomes 3 plus 3, that is 6, plus any abstract text.
		Word word = (Word) item.getData();
		 _selectionPoint = new Point(0,0);
		int count = _table.getTable().getItemCount();
		for (int i=0;i<count;i++) {
			// Each element is cast to Word, so every row the content provider returns must be a
			// Word.
			Word aWord = (Word) getTableViewer().getElementAt(i);
			
			if (aWord.getName() != null) {
				_selectionPoint.x += aWord.getName().length();
			}
			
			if (aWord.getAbbreviation() != null) {
				_selectionPoint.x += aWord.getAbbreviation().length();
			}
			
			if (aWord.getAlternateAbbreviation() != null) {
				_selectionPoint.x += aWord.getAlternateAbbreviation().length();
			}
			
			String sDescAbstract = TransferableWord.getAbstractColumnText(aWord);
			if (sDescAbstract != null && sDescAbstract.length() > 0) {
				_selectionPoint.x += sDescAbstract.length();
			}
			
			if (aWord.equals(word)) {
				break;
			}
		}
	}
	

	/**
	 * Create the GUI associated with the table or column.
	 */
	public void createContents(Composite parent, String sInitialUIText) {
		// ---- toolbar ------------------------------------------------------
		_toolbar = new ToolBar(parent, SWT.FLAT);
		_toolbar.setBackground(parent.getBackground());
		_toolbar.setSize(new Point(64, 32));
		GridData gridDataToolbar = new GridData();
		gridDataToolbar.horizontalAlignment = GridData.BEGINNING;
		_toolbar.setLayoutData(gridDataToolbar);

		            _newBtnToolbarItem = new ToolItem(_toolbar,SWT.NONE); 
		   _newBtnToolbarItem.setImage(IMAGE_CREATE_NEW_WORD); 
		   _newBtnToolbarItem.setToolTipText(NamingUIResources.TOOLTIP_CREATE_NEW_WORD);
		   _newBtnToolbarItem.setEnabled(true);
		   
		   _newBtnToolbarItem.addListener( 
			         SWT.Selection, new Listener() {
			            public void handleEvent(Event event) {
			                 ;
			            }
			         });
		   
		   _newBtnToolbarItem.addSelectionListener(
			         new SelectionListener() {
			            public void widgetSelected(SelectionEvent e) {
			            	 onAddButtonSelected();
			            }
			            public void widgetDefaultSelected(SelectionEvent e) {
				              _glossaryEditor.setWordGlobalActions();
				            }
			         });

		   _deleteBtnToolbarItem = new ToolItem(_toolbar,SWT.NONE);
		   _deleteBtnToolbarItem.setImage(IMAGE_DELETE_WORD); 
		   _deleteBtnToolbarItem.setToolTipText(NamingUIResources.TOOLTIP_DELETE_WORD);
		   _deleteBtnToolbarItem.setEnabled(false);
				   
		   _deleteBtnToolbarItem.addListener( 
			         SWT.Selection, new Listener() {
			            public void handleEvent(Event event) {
			              _glossaryEditor.setWordGlobalActions();
			            }
			         });
			   		  			   	
		   _deleteBtnToolbarItem.addSelectionListener(
			         new SelectionListener() {
			            public void widgetSelected(SelectionEvent e) {
			              onRemoveButtonSelected(e);
			            }
			            public void widgetDefaultSelected(SelectionEvent e) {
			            	;
			           }
			         });
		   
		   
		   // ---- table --------------------------------------------------------
			
			IColumn nameColumn = new ColumnName();
			nameColumn.setEditable(true);
			IColumn abbrColumn = new ColumnAbbreviation();
			abbrColumn.setEditable(true);
			IColumn altAbbrColumn = new ColumnAltAbbreviation();
			altAbbrColumn.setEditable(true);
			IColumn typeColumn = new ColumnType();
			typeColumn.setEditable(true);
			IColumn abstractColumn = new ColumnAbstract();
			abstractColumn.setEditable(true);
			IColumn modifierColumn = new ColumnModifier();
			modifierColumn.setEditable(true);
			IColumn statusColumn = new ColumnStatus(parent.getShell());
			statusColumn.setEditable(true);
			// This array sets the on-screen column order, with the abstract column last even
			// though it is created before the modifier column.
			IColumn[] tableColumns = { nameColumn, abbrColumn, altAbbrColumn, typeColumn, modifierColumn, statusColumn, abstractColumn};

			_table = new ModelTable(parent, tableColumns);
			GridData gridDataTable = new GridData(GridData.FILL_BOTH);
			
			_table.getTableComposite().setLayoutData(gridDataTable);
			_table.setContentProvider(new TableWordsContentProvider());
			// At this point the viewer has no input yet, so getInputObject returns null and the
			// table starts empty until setInput or update supplies a model.
			_table.update(getInputObject());

			addTableListeners();
			
			// this table widget is the default table
			_table.getTable().forceFocus();
	}

	/**
	 * Add listeners to the table and cursor.
	 */
	protected void addTableListeners() {
		if (_table == null) {
			return;
		}
		if (_table.getTableViewer() != null) {
			_table.getTableViewer().addSelectionChangedListener(
					new ISelectionChangedListener() {
						public void selectionChanged(SelectionChangedEvent event) {
							onTableItemSelectionChanged();
						}
					});
		}
	}

	/**
	 * Called when the selection in the table item has changed.
	 */
	public void onTableItemSelectionChanged() {
		updateDeleteButton();
		
		// let the editor set the global actions and publish the table selection
		if (_glossaryEditor != null) {
			_glossaryEditor.setWordGlobalActions();
			IWorkbenchSite workbenchSite = (IWorkbenchSite) _glossaryEditor
					.getSite();
			// The table viewer becomes the site's selection provider each time the selection
			// changes, so other views see the selected words.
			workbenchSite.setSelectionProvider(this.getTableViewer());
		}
		
		// move the cursor to the last row if it has no row yet
		if (getTableCursor().getRow() == null && getTable().getItemCount() > 0) {
			getTableCursor().setSelection(getTable().getItemCount() - 1,
					getTableCursor().getColumn());
		}
	}

	/**
	 * When the add button is pressed, create a new word and add it to the words
	 * container.
	 */
	public void onAddButtonSelected() {

		AddContainedWordAction addWordAction = new AddContainedWordAction(
				getInputObject());
		
		if (!addWordAction.isEnabled()) {
			return;
		}
		addWordAction.run();
		
		// refresh the table
		Word newWord = (Word) addWordAction.getNewWord();
		_table.getTableViewer().refresh();
		_table.getTableViewer().setSelection(new StructuredSelection(newWord));
		
		// set cursor in new row
		if (_table.getCursor() != null) {
			// Column 0 places the cursor in the name column of the new row.
			_table.getCursor().setSelection(newWord,0, true);
		}
	}

	/**
	 * When the paste is detected, the word data on the clipboard is added as new words.
	 * Word transfer data is used if available, otherwise the clipboard text is parsed.
	 */
	public void onPaste() {
		try {

			// paste into table
			WordTransfer wordTransfer = WordTransfer.INSTANCE;
			// Typed word data is tried first; only when it is absent is the clipboard read as
			// plain text.
			IWordTableItemData wordsTableItemData[] = (IWordTableItemData[]) _glossaryEditor._clipboard.getContents(wordTransfer);
			
			if (wordsTableItemData != null) {
				if (_addWordsInChunks) {
					pasteMultiWordsInChunks(wordsTableItemData);
				} else {
					pasteMultiWords(wordsTableItemData);
				}
			}
			else { // fall back to plain text
				TextTransfer textTransfer = TextTransfer.getInstance();
				paste((String) _glossaryEditor._clipboard.getContents(textTransfer));
			}
			
		} catch (Exception ex) {
			ex.printStackTrace();
		}

	}

	private void paste(IWordTableItemData [] wordsTableItemData) 
	{
		if (null == wordsTableItemData)
			return;
		
		for (int iX = 0; iX < wordsTableItemData.length; iX++)
		{

			AddContainedWordAction addWordAction = new AddContainedWordAction(
					getInputObject());

			
			// copy data from original - make a clean item
			addWordAction.setWord(wordsTableItemData[iX]);
			
			addWordAction.run();			
		}
		
	} // end paste
	
	
	/** 
	 * Add one or more words to the Glossary all at one time. 
	 */
	private void pasteMultiWords(IWordTableItemData [] wordsTableItemData) {
		if (wordsTableItemData == null || wordsTableItemData.length == 0) {
			return;
		}
		
		// add multiple words command
		AddMultiWordsAction addMultiWordsAction = new AddMultiWordsAction(getInputObject(),
				wordsTableItemData.length);
		
		for (int iX = 0; iX < wordsTableItemData.length; iX++) {

			// add word to command
			addMultiWordsAction.addWord(wordsTableItemData[iX]);
			
		}
		// run command
		addMultiWordsAction.run();

		
	} // end pasteMultiWords

	/** 
	 * Add one or more words to the Glossary in chunks, instead 
	 * of all at one time.
	 */
	private void pasteMultiWordsInChunks(IWordTableItemData [] wordsTableItemData) {
		
		if (wordsTableItemData == null || wordsTableItemData.length == 0) {
			return;
		}
		
		int nNumLinesRemainToCopy = wordsTableItemData.length;
		int nNumLinesToCopy = 0;
		int idxItem = 0; // iterator for wordsTableItemData arrays
		
		while (nNumLinesRemainToCopy > 0)
		{
			// Chunks are exactly CHUNK_OF_LINES long except the last; 2500 items give runs of
			// 1000, 1000 and 500, each as its own action.
			if (nNumLinesRemainToCopy < CHUNK_OF_LINES)
			{
				// handle final set of words
				nNumLinesToCopy = nNumLinesRemainToCopy;
				nNumLinesRemainToCopy = 0;
			}
			else
			{
				// handle a chunk
				nNumLinesToCopy = CHUNK_OF_LINES;
				nNumLinesRemainToCopy -= CHUNK_OF_LINES;
			}

			// add multiple words command
			AddMultiWordsAction addMultiWordsAction = new AddMultiWordsAction(getInputObject(),
					nNumLinesToCopy);
		

			for (int iX = 0; iX < nNumLinesToCopy; iX++) {
				
				// add word to undo command
				addMultiWordsAction.addWord(wordsTableItemData[idxItem]);
				idxItem++;

			}
			// run command
			addMultiWordsAction.run();
			addMultiWordsAction=null;
		}
	} // end pasteMultiWordsInChunks

	/**
	 * Parse the given text into words, one per line, and add them to the
	 * words container.
	 */
	void paste(String sWordsAsString) {

		if (sWordsAsString == null || sWordsAsString.length() == 0) {
			return;
		}

		String NEWLINE = System.getProperty("line.separator");
		String theWordsString = sWordsAsString; // the words in string form

		Vector wordsV = new Vector();  // list of Words
		int idx;
		// The loop stops when no separator is left; blank lines are skipped, and a last
		// line without a trailing separator is added after it.
		// After each match the whole separator is skipped, whatever its length.
		while ((idx = theWordsString.indexOf(NEWLINE)) >= 0) {
			if (idx > 0) {
				TransferableWord word = new TransferableWord(theWordsString.substring(0, idx));
				wordsV.add(word);
			}
			theWordsString = theWordsString.substring(idx + NEWLINE.length());
		}
		if (theWordsString.trim().length() > 0 && theWordsString.indexOf(NEWLINE) < 0)
			wordsV.add(new TransferableWord(theWordsString));
		
		IWordTableItemData [] wordsTableItemData = new IWordTableItemData[wordsV.size()];
		for (idx=0;idx<wordsV.size();idx++)
		{
			wordsTableItemData[idx] = (TransferableWord) wordsV.elementAt(idx);
		}
		
		if (_addWordsInChunks)
		{
			pasteMultiWordsInChunks(wordsTableItemData);  // hook in breakup into chunks
		}
		else			
		{
			pasteMultiWords(wordsTableItemData);
		}

	} 
	/**
	 * When the remove button is pressed, remove the currently selected Words
	 * from the container.
	 */
	protected void onRemoveButtonSelected(SelectionEvent event) {
		_table.getTableViewer().cancelEditing();

		if (_table.getTableViewer().getSelection() == null) {
			return;
		}

		if (_table.getTableViewer().getSelection().isEmpty()) {
			return;
		}

		List selectedItems = ((StructuredSelection) _table.getTableViewer()
				.getSelection()).toList();

		// The index is taken before removal so that the row that moves into this position can be
		// selected afterwards.
		int selectionIndex = _table.getTable().getSelectionIndex();

		// create an array of words to remove
		ArrayList words = new ArrayList();
		for (int i = 0; i < selectedItems.size(); i++) {
			if (selectedItems.get(i) instanceof Word) {
				words.add(selectedItems.get(i));
			}
		}
		Word[] selectedWords = new Word[words.size()];
		for (int i = 0; i < words.size(); i++) {
			selectedWords[i] = (Word) words.get(i);
		}
		
		// run remove word action
		AbstractAction action = new RemoveContainedWordsAction(
				getInputObject(), selectedWords);
		if (action.isEnabled()) {
			action.run();
		}

		// select next row
		getTableViewer().refresh();
		getTable().deselectAll();

		int nItemsCount = getTable().getItemCount();

		// When the last row was removed, the previous row is selected instead; after removing
		// every row this selects index -1, which selects nothing.
		if (selectionIndex < nItemsCount) {
			getTable().select(selectionIndex);
		} else {
			getTable().select(selectionIndex - 1);
		}

		if (_table.getCursor() != null) {

			_table.getCursor().setVisible(true);
		}

		// The delete button follows whether any rows remain, not whether anything is selected.
		enableToolbarButtonDelete(getTable().getItemCount() > 0);
	}

	/**
	 * Update the UI with the model.
	 */
	public void update(SQLObject sqlObject, boolean readonly) {
		_table.update(sqlObject);

		// update buttons
		_newBtnToolbarItem.setEnabled(
				(sqlObject != null && (sqlObject instanceof com.ibm.db.models.naming.Glossary)));

		updateDeleteButton();
	}

	public void updateDeleteButton(){
		// enable or disable the remove button
		 _deleteBtnToolbarItem.setEnabled(!_table.getTableViewer().getSelection().isEmpty());
		 // The tooltip switches to its plural form when more than one row is selected.
		 if(((StructuredSelection) _table.getTableViewer()
					.getSelection()).size()>1){
		 _deleteBtnToolbarItem.setToolTipText (NamingUIResources.TOOLTIP_DELETE_MULTI_WORDS);
		 }
		 else{
			 _deleteBtnToolbarItem.setToolTipText (NamingUIResources.TOOLTIP_DELETE_WORD);
			 }
	}
	/**
	 * Enable the add button.
	 */
	public void enableToolbarButtonAdd(boolean bEnabled) {
		_newBtnToolbarItem.setEnabled(bEnabled);
	}

	/**
	 * Enable the remove button.
	 */
	public void enableToolbarButtonDelete(boolean bEnabled) {
		_deleteBtnToolbarItem.setEnabled(bEnabled);
	}
	
	/**
	 * Set the default selection of the table.
	 */
	public void setDefaultSelection() {

		// On an empty table the delete button is left unchanged.
		boolean bEmptyWordsTable = getTable().getItems().length <= 0;

		if (!bEmptyWordsTable) {
			getTable().select(0); // default select first row
			enableToolbarButtonDelete(!bEmptyWordsTable);
		}

		enableToolbarButtonAdd(true); // always allow add
	}

	/**
	 * A content provider for the words table.
	 */
	class TableWordsContentProvider implements
			IStructuredContentProvider {

		/**
		 * Anything other than a Glossary with a word list, including null, shows as an empty
		 * table.
		 */
		public Object[] getElements(Object inputElement) {
			if (inputElement instanceof Glossary) {
				if (((Glossary) inputElement).getWords() != null) {
					return ((Glossary) inputElement).getWords().toArray();
				}
			}

			return new Object[0];
		}

		public void dispose() {
			;
		}

		public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
			;
		}

	} 


}
