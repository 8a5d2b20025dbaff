package com.ibm.datatools.modeler.properties.common;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

/**
 * This class is based on basic functionalities of the AbstractDMDetailsSection,
 * adding most of the utilities to handle dynamic UI generation. 
 *
 */
public abstract class AbstractDynamicDetailsSection extends AbstractDMDetailsSection {
	
	/**
	 * -1 means no UI built yet, so the first non-negative state always builds the controls.
	 */
	private int currentUIState = -1;
	
	/*
	 * Parent composite. This is where the actual content is added
	 */
	private Composite parentComposite;
	
	/*
	 * Scrolled composite: scrollable wrapper for the body composite
	 */
	private ScrolledComposite scrolledComposite;
	
	/*
	 * Body composite: this is used to layout the controls, and is set
	 * as the content for the scrolled composite.
	 */
	private Composite body;
	
	/*
	 * The property sheet page
	 */
	private TabbedPropertySheetPage page;	
    
	/**
	 * The following is the entry point for generating the controls.
	 * 
	 * The method createGUIElements is executed after getNewUIState,
	 * if it is necessary to change the UI state or create the elements
	 * for the first time.
	 * 
	 * @param page
	 * @param parent
	 */
	public final void createControls(Composite parent, TabbedPropertySheetPage page) {
		// Builds controls immediately only if a SQLObject was already selected via setInput.
		super.createControls(parent, page.getWidgetFactory());		
		this.page = page;
		this.parentComposite = parent;
		Object sqlObj = getSectionSQLObj();
		if(sqlObj instanceof SQLObject) {
			updateGUIElements((SQLObject)sqlObj);		
		}		
	}
	
	public final void updateGUIElements(SQLObject sqlObject) {
		
		// Ensure that the page is correct and, in case, update the view
		int uiState = getNewUIState(sqlObject);
		// A negative state from getNewUIState leaves the current controls in place.
		if ( uiState >= 0 ) {
			if (isUIStateChanged(uiState)) {
				setCurrentUIState(uiState);
				// Old controls must be disposed before the new body is created in the same parent.
				cleanup(); // dispose everything if changing form
				
				// need to create body
				body = getBodyComposite();
				this.createGUIElements(page,body,this.getCurrentUIState());
				layout();
			}
		}
	}
	
	/**
	 * This must be implemented by subclasses. The method must
	 * return a constant value, to be used to trigger a specific
	 * code that creates elements for the view. 
	 * 
	 * @param view the SQLObject currently selected on the page
	 * @return a constant identifying the type of object it should show
	 */
	public abstract int getNewUIState(SQLObject view);
	
	/**
	 * This must be implemented by subclasses. The method must
	 * use a switch on the currentUIState to create all of the
	 * controls / GUI elements, appropriately laid out to fill
	 * the body composite.
	 * 
	 * @param page the property sheet page, for creating the elements
	 * @param body the widget parent
	 */
	public abstract void createGUIElements(TabbedPropertySheetPage page, Composite body, int uiState); 
	
	public void refresh() {
		Object sqlObj = getSectionSQLObj();
		if(sqlObj instanceof SQLObject) {
			updateGUIElements((SQLObject)sqlObj);
		}
		// Rebuilds the layout first so super.refresh updates the newly created elements.
		super.refresh();
	}
		
	private boolean isUIStateChanged(int newUIState) {
		if (newUIState==getCurrentUIState()) {
			return false;
		}
		return true;
	}
	private void layout() {
		// update size of the scrolled composite in order to make the content scrollable
		scrolledComposite.setMinSize(body.computeSize(SWT.DEFAULT,SWT.DEFAULT));				
		// refresh layout
		parentComposite.layout();
	}
	private void cleanup() {
		boolean nullHit = false;
		int index = 0;
		// Walks the elements until the index runs past the end; the Vector lookup's out-of-bounds
		// exception ends the loop and triggers the final teardown.
		while(!nullHit) {
			try {
				IGUIElement element = getGUIElementByIndex(index);
				Control control = element.getAttachedControl();
				if (control instanceof Composite) {
					((Composite)control).dispose();
				}
				index++;
			}
			catch (ArrayIndexOutOfBoundsException e) {
				// thrown once the index passes the last element
				nullHit = true;				
				/*
				 * ensure all elements are now disposed properly
				 * from within all the controls disposed through above (dispose most)
				 */
				if(body!=null){
					body.dispose();
					body=null;
				}
				if(scrolledComposite!=null){
					scrolledComposite.dispose();
					scrolledComposite=null;
				}
				// Skipped when the whole page is already being disposed.
				if(!parentComposite.isDisposed()){
					parentComposite.layout();
				}
				removeAllGUIElement();
			}
		}
	}
	private Composite getBodyComposite() {
		// scrolled composite for the body composite
		scrolledComposite = new ScrolledComposite(parentComposite,
				SWT.H_SCROLL | SWT.V_SCROLL);
		scrolledComposite.setLayout(new GridLayout(1, true));

		// body
		Composite body = getWidgetFactory().createComposite(scrolledComposite);

		GridLayout layout = new GridLayout(1, false);
		layout.marginHeight = 0;
		layout.marginWidth = 0;
		body.setLayout(layout);
		scrolledComposite.setContent(body);
		// With expand enabled, setMinSize in layout decides when scroll bars appear.
		scrolledComposite.setExpandHorizontal(true);
		scrolledComposite.setExpandVertical(true);
		scrolledComposite.setAlwaysShowScrollBars(false);
		return body;
	}
	private void setCurrentUIState(int state) {
		this.currentUIState = state;
	}
	protected int getCurrentUIState() {
		return this.currentUIState;
	}
}
