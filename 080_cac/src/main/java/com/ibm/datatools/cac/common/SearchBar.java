/*
 * Builds a search field made of an editable combo and a flat toolbar with a clear button, plus
 * previous and next buttons in NAVIGATE mode, and hands each search to an ITypeAheadSearchable. In
 * FILTER mode, typing records the text in searchText and schedules a DelayedJob; each new
 * keystroke cancels and reschedules it, so only the last change within SEARCH_DELAY runs a search.
 * In NAVIGATE mode each change searches at once and turns the buttons on or off from the result.
 * Completed searches are moved to the top of the combo's history by saveSearch, and registered
 * listeners get a TypeAheadSearchEvent for searches, clears and focus. Nothing is searched until
 * setSearchable has supplied the target.
 */
package com.ibm.datatools.cac.common;

import com.ibm.datatools.cac.utils.ResourceLoader;

import java.util.ArrayList;
import java.util.Iterator;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.swt.SWT;
import org.eclipse.swt.accessibility.AccessibleAdapter;
import org.eclipse.swt.accessibility.AccessibleEvent;
import org.eclipse.swt.events.FocusAdapter;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.TraverseEvent;
import org.eclipse.swt.events.TraverseListener;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.ToolBar;
import org.eclipse.swt.widgets.ToolItem;

/**
 * <p>
 * A reusable and customizable navigation/type-ahead search bar. The type-ahead search bar has
 * a combo box with drop down list of previous searches.
 * </p>
 * 
 * <p>
 * To plug into a new viewer, a search bar user needs to implement the ITypeAheadSearchable interface to
 * search and/or navigate in content by such viewer. The search text is delayed a short period before
 * searching, when user types into the search field, instead of starting a new
 * search task for each character. The search text is also saved when focus lost.
 * </p>
 * 
 * 
 */
public class SearchBar extends Composite {

	public static final int NAVIGATE = 01;
	
	public static final int FILTER = 02;

	public static final String SEARCH_JOB = "Search Job";

	public static final int SEARCH_DELAY = 500;

	public static final String EMPTY_STRING = "";

	public static final String EMPTY_SPACE = " ";
	
	private ToolBar toolBar;
	
	private Combo searchCombo;

	/**
	 * Set only while saveSearch rewrites the combo items, so a nested call during that rewrite
	 * does nothing.
	 */
	private boolean savingSearch = false;

	private ToolItem clearToolItem;

	private ToolItem nextToolItem;

	private ToolItem previousToolItem;

	private int searchStyle = FILTER;

	/**
	 * When true, the next text change searches at once instead of waiting for the delayed job; the
	 * modify listener resets it after one use.
	 */
	private boolean forcedSearch = false;

	private DelayedJob searchJob = null;

	/**
	 * Last text handed to the FILTER search; the delayed job reads it when it runs, so it always
	 * searches the latest text rather than the text at the time it was scheduled.
	 */
	private String searchText = null;

	private ITypeAheadSearchable searchable = null;

	/**
	 * Created on the first addSearchListener call, so null means there is no one to notify.
	 */
	private ArrayList listeners = null;

	private SearchTextSelectionListener selectionListener;

	private SearchTextTraverseListener traverseListener;

	private SearchTextModifyListener modifyListener;

	private SearchTextFocusListener focusListener;

	private AccessibleAdapter accessibleListener;


	public SearchBar(Composite inParent, int inStyle, int inSearchStyle, String inSearchLabel) {
		
		this(inParent, inStyle, inSearchStyle);
		
		final String label = inSearchLabel;
		
		// The delegated constructor already attached the default accessible name, so it is swapped
		// for one that puts the caller's label first; because the field now holds this adapter,
		// later addListeners calls reuse it.
		searchCombo.getAccessible().removeAccessibleListener(accessibleListener);
		accessibleListener = new AccessibleAdapter() {
			public void getName(AccessibleEvent inEvent) {
				inEvent.result = label + EMPTY_SPACE + Messages.SEARCHBAR_COMBO_LABEL;
			}
		};
		searchCombo.getAccessible().addAccessibleListener(accessibleListener);
		
	}
	
	
	/**
	 * Constructor. A clear button is added next to the search combo.
	 * 
	 * @param inParent
	 * @param inStyle
	 * @param inSearchStyle SearchBar.NAVIGATE or SearchBar.FILTER.
	 * 
	 */
	public SearchBar(Composite inParent, int inStyle, int inSearchStyle) {
		
		super(inParent, inStyle);
		
		GridLayout layout = new GridLayout(2, false);
		layout.marginTop = 0;
		layout.marginLeft = 0;
		layout.marginBottom = 0;
		layout.marginRight = 0;
		layout.marginHeight = 0;
		layout.marginWidth = 0;
		setLayout(layout);
		
		searchCombo = new Combo(this, SWT.NONE);
		// The combo stays disabled, showing the prompt text, until setSearchable or
		// setEnabled(true) turns it on.
		searchCombo.setEnabled(false);
		searchCombo.setText(Messages.SEARCHBAR_ENTER_SEARCH);
		// The width hint is measured while the prompt text is set, so the layout leaves room for
		// the whole prompt.
		Point size = searchCombo.computeSize(-1, -1);
		GridData searchComboGridData = new GridData(SWT.FILL, SWT.CENTER, true, false);
		searchComboGridData.widthHint = size.x;
		searchCombo.setLayoutData(searchComboGridData);
		
		searchStyle = inSearchStyle;
		
		toolBar = new ToolBar(this, SWT.FLAT);
		toolBar.setLayoutData(new GridData());
		
		clearToolItem = new ToolItem(toolBar, SWT.PUSH);
		clearToolItem.addSelectionListener(new ClearItemSelectionListener());
		clearToolItem.setEnabled(false);
		clearToolItem.setImage(ResourceLoader.INSTANCE.queryImage("filter_clear.gif"));
		clearToolItem.setToolTipText(Messages.SEARCHBAR_CLEAR_TOOLTIP);
		
		if (searchStyle == NAVIGATE) {
			previousToolItem = new ToolItem(toolBar, SWT.PUSH);
			previousToolItem.addSelectionListener(new PreviousToolItemSelectionListener());
			previousToolItem.setEnabled(false);
			previousToolItem.setText(Messages.SEARCHBAR_PREVIOUS);
			
			nextToolItem = new ToolItem(toolBar, SWT.PUSH);
			nextToolItem.addSelectionListener(new NextToolItemSelectionListener());
			nextToolItem.setEnabled(false);
			nextToolItem.setText(Messages.SEARCHBAR_NEXT);
		}
		
		toolBar.getAccessible().addAccessibleListener(new AccessibleAdapter() {
			public void getName(AccessibleEvent inEvent) {
				inEvent.result = Messages.SEARCHBAR_CLEAR_TOOLTIP;
			}
		});

		addListeners();
	}

	private void addListeners() {
		selectionListener = new SearchTextSelectionListener();
		traverseListener = new SearchTextTraverseListener();
		modifyListener = new SearchTextModifyListener();
		focusListener = new SearchTextFocusListener();

		// Keeps an adapter set by the labelled constructor instead of replacing it each time
		// setEnabled re-attaches the listeners.
		if (accessibleListener == null) {
			accessibleListener = new AccessibleAdapter() {
				public void getName(AccessibleEvent e) {
					e.result = Messages.SEARCHBAR_COMBO_LABEL;
				}
			};
		}
		
		searchCombo.addSelectionListener(selectionListener);
		searchCombo.addTraverseListener(traverseListener);
		searchCombo.addModifyListener(modifyListener);
		searchCombo.addFocusListener(focusListener);
		
		searchCombo.getAccessible().addAccessibleListener(accessibleListener);
	}

	private void removeListeners() {
		searchCombo.removeSelectionListener(selectionListener);
		searchCombo.removeTraverseListener(traverseListener);
		searchCombo.removeModifyListener(modifyListener);
		searchCombo.removeFocusListener(focusListener);
		
		searchCombo.getAccessible().removeAccessibleListener(accessibleListener);
	}

	public void setForcedSearch(boolean value) {
		forcedSearch = value;
	}

	public void setBackground(Color color) {
		toolBar.setBackground(color);
		super.setBackground(color);
	}

	public void setEnabled(boolean value) {
		if (!value) {
			// Clearing the text goes through the modify listener, so in FILTER mode with a
			// previous searchText this schedules a search for the empty string.
			searchCombo.setText(EMPTY_STRING);
		} else {
			// Listeners are detached so restoring the prompt text does not trigger a search
			removeListeners();
			searchCombo.setText(Messages.SEARCHBAR_ENTER_SEARCH);
			addListeners();
		}
		
		searchCombo.setEnabled(value);
		if (nextToolItem != null) {
			nextToolItem.setEnabled(value);
		}
		if (previousToolItem != null) {
			previousToolItem.setEnabled(value);
		}
		if (clearToolItem != null) {
			clearToolItem.setEnabled(value);
		}
	}

	public String getSearchPattern() {
		String searchPattern = null;
		
		if (searchCombo != null) {
			searchPattern = searchCombo.getText();
		}
		
		return searchPattern;
	}
	
	public boolean hasSearchPattern() {
		String searchPattern = null;
		
		if (searchCombo != null) {
			searchPattern = searchCombo.getText();
		}
		
		// The prompt text counts as no pattern, just like an empty field.
		if (searchPattern != null && searchPattern.length() > 0 &&
				!searchPattern.equals(Messages.SEARCHBAR_ENTER_SEARCH)) {
			return true;
		}
		
		return false;
	}

	/**
	 * Sets the content to search by the search bar. After this, assume search
	 * bar is enabled.
	 * 
	 * @param inSearchable
	 */
	public void setSearchable(ITypeAheadSearchable inSearchable) {
		searchable = inSearchable;
		searchCombo.setEnabled(true);
		// In NAVIGATE mode only the previous and next buttons are enabled here; the clear button
		// keeps whatever state it had.
		if (searchStyle == NAVIGATE) {
			// The next and previous items are created by the constructor in NAVIGATE mode.
			nextToolItem.setEnabled(true);
			previousToolItem.setEnabled(true);
		} else {
			clearToolItem.setEnabled(true);
		}
	}

	/**
	 * Make the next and previous buttons labeled.
	 * 
	 * @param toDisplay
	 *            true to display label on button else false.
	 */
	public void setShowButtonText(boolean toDisplay) {
		if (searchStyle == NAVIGATE) {
			if (toDisplay) {
				nextToolItem.setText(Messages.SEARCHBAR_NEXT);
				previousToolItem.setText(Messages.SEARCHBAR_PREVIOUS);
			} else {
				nextToolItem.setText(null);
				previousToolItem.setText(null);
			}
		}
	}

	/**
	 * Sets the ToolTip text of combo.
	 * 
	 * @param inTooltip
	 */
	public void setComboToolTextTip(String inTooltip) {
		searchCombo.setToolTipText(inTooltip);
	}
	
	public void setComboText(String inText) {
		searchCombo.setText(inText);
	}
	
	public void dispose() {
		if (searchJob != null) {
			searchJob.cancel();
		}
		if (listeners != null) {
			// Iterates over a copy because removeSearchListener changes the list being walked.
			Iterator it = new ArrayList(listeners).iterator();
			while (it.hasNext()) {
				removeSearchListener((ITypeAheadSearchListener) it.next());
			}
			listeners.clear();
			listeners = null;
		}
		
		super.dispose();
	}
	
	/*
	 * Allows this widget to be subclassed.
	 * 
	 * @see org.eclipse.swt.widgets.Widget#checkSubclass()
	 */
	protected void checkSubclass() {
		return;
	}

	private void saveSearch() {
		String text = searchCombo.getText();
		// Empty text, the prompt text and re-entrant calls are not stored in the history.
		if (text.length() > 0 && !savingSearch && !text.equals(Messages.SEARCHBAR_ENTER_SEARCH)) {
			savingSearch = true;
			
			String[] items = searchCombo.getItems();
			// Drops an earlier copy of the same text so it appears only once; for example, items
			// b, a with text a become a, b after the add below.
			for (int i = 0; i < items.length; i++) {
				if (items[i].equals(text)) {
					searchCombo.remove(text);
					break;
				}
			}
			
			searchCombo.add(text, 0);
			searchCombo.select(0);
			int pos = text.length();
			// An empty selection range at the text's end puts the caret after the last character
			// instead of selecting the whole entry.
			searchCombo.setSelection(new Point(pos, pos));
			
			savingSearch = false;
		}
	}

	public void clearSearch() {
		if (searchCombo.isDisposed()) {
			return;
		}
		
		searchCombo.setEnabled(true);
		String text = searchCombo.getText();
		// Nothing happens when the field is empty or shows only the prompt, so no CLEAR event is
		// fired then.
		if (text.length() > 0 && !text.equals(Messages.SEARCHBAR_ENTER_SEARCH)) {
			searchCombo.setText(EMPTY_STRING);
			// The search runs only once setSearchable has been called.
			if (searchable != null) {
				searchable.search(EMPTY_STRING);
			}
			fireSearchEvent(TypeAheadSearchEvent.CLEAR);
		}
	}

	public void addSearchListener(ITypeAheadSearchListener inListener) {
		if (listeners == null) {
			listeners = new ArrayList();
		}
		listeners.add(inListener);
	}

	public void removeSearchListener(ITypeAheadSearchListener inListener) {
		if (listeners != null) {
			listeners.remove(inListener);
		}
	}

	private void fireSearchEvent(int inReason) {
		if (listeners == null) {
			return;
		}

		TypeAheadSearchEvent event = new TypeAheadSearchEvent(this, inReason);
		Iterator it = listeners.iterator();
		while (it.hasNext()) {
			ITypeAheadSearchListener listener = (ITypeAheadSearchListener) it.next();
			listener.searchExecuted(event);
		}
	}

	private class SearchTextSelectionListener extends SelectionAdapter {
		public void widgetSelected(SelectionEvent e) {			
			String text = searchCombo.getText();
			
			if (searchStyle == NAVIGATE) {
			
				// A false result means there is no further match, so the next button is disabled
				// until a text change re-enables it.
				if (! searchable.searchNext(text)) {
					nextToolItem.setEnabled(false);
				}
			}
		}

		public void widgetDefaultSelected(SelectionEvent e) {
			if (searchStyle == NAVIGATE) {
				
				String text = searchCombo.getText();
				
				if (! searchable.searchNext(text)) {
					nextToolItem.setEnabled(false);
				}
			}
			
			// Pressing Return in the combo stores the current text in the history in both modes.
			saveSearch();
		}
	}
	
	private class SearchTextFocusListener extends FocusAdapter {
		/**
		 * Lets only the first focus gain wipe the prompt text; later focus gains keep what the
		 * user typed.
		 */
		private boolean searchCleared = false;
		
		public void focusGained(FocusEvent e) {
			if (!searchCleared) {
				// With searchText still null and the new text empty, the modify listener this
				// triggers in FILTER mode starts no search.
				searchCombo.setText(EMPTY_STRING);
				searchCleared = true;
			}
			
			fireSearchEvent(TypeAheadSearchEvent.FOCUS);
		}
		
		public void focusLost(FocusEvent e) {
			// Only FILTER mode saves here, and only once a search text has been recorded.
			if (searchStyle == FILTER && searchText != null && searchText.length() > 0) {
				saveSearch();
			}
		}
	}
	
	private class SearchTextModifyListener implements ModifyListener {
		public void modifyText(ModifyEvent e) {
			String text = searchCombo.getText();
			
			if (searchStyle == NAVIGATE) {
				// Each change searches at once; the previous and next buttons stay enabled only
				// while the current text has a match.
				if ((searchable != null) && searchable.search(text)) {
					nextToolItem.setEnabled(true);
					previousToolItem.setEnabled(true);
				} else {
					nextToolItem.setEnabled(false);
					previousToolItem.setEnabled(false);
				}
			} else {
				// Searching. If nothing changed, do nothing.
				if (searchable != null && (searchText == null && text.length() > 0
						|| (searchText != null && !searchText.equals(text)) || forcedSearch)) {
					searchText = text;
					
					if (forcedSearch) {
						searchable.search(searchText);
						fireSearchEvent(TypeAheadSearchEvent.SEARCH);
						forcedSearch = false;						
					} else {					
						// The job is created once and reused; cancelling before rescheduling
						// restarts the delay, so typing a, b, c quickly searches once for abc
						// about SEARCH_DELAY milliseconds after the c.
						if (searchJob == null) {
							searchJob = new DelayedJob(SEARCH_JOB);
						} else {
							searchJob.cancel();
						}
						
						searchJob.schedule(SEARCH_DELAY);
					}
				}
			}
		}
	}
	
	private class ClearItemSelectionListener extends SelectionAdapter {
		public void widgetSelected(SelectionEvent e) {
			clearSearch();
		}
	}

	private class NextToolItemSelectionListener extends SelectionAdapter {
		public void widgetSelected(SelectionEvent e) {
			String text = searchCombo.getText();
			// Disables only the button that ran out of matches; the other direction stays usable.
			if (!searchable.searchNext(text)) {
				nextToolItem.setEnabled(false);
			}
			saveSearch();
		}
	}

	private class PreviousToolItemSelectionListener extends SelectionAdapter {
		public void widgetSelected(SelectionEvent e) {
			String text = searchCombo.getText();
			if (!searchable.searchPrevious(text)) {
				previousToolItem.setEnabled(false);
			}
			saveSearch();
		}
	}

	private class SearchTextTraverseListener implements TraverseListener {
		public void keyTraversed(TraverseEvent e) {
			// Cancelling the Return traversal keeps the key in the combo, where it arrives as the
			// default selection, instead of passing it to the enclosing shell.
			if (e.detail == SWT.TRAVERSE_RETURN) {
				e.doit = false;
				e.detail = SWT.TRAVERSE_NONE;
			}
		}
	}

	private class DelayedJob extends Job {
		public DelayedJob(String name) {
			super(name);
			// A system job, so the delayed search is not shown to the user as a progress item.
			setUser(false);
		}

		protected IStatus run(IProgressMonitor monitor) {
			if (searchable != null) {
				// The job runs off the UI thread, so the search and the event are posted to the
				// display thread, where the searchable and the widgets can be used.
				Display.getDefault().asyncExec(new Runnable() {
					public void run() {
						searchable.search(searchText);
						fireSearchEvent(TypeAheadSearchEvent.SEARCH);
					}
				});
			}

			return Status.OK_STATUS;
		}
	}
}
