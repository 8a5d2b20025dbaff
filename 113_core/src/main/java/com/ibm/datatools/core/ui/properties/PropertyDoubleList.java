/*
 * Two-list chooser: the left SWT list offers candidates supplied by listSelector, the right
 * PropertyList holds the attribute's current elements, and the arrow buttons move selected items
 * between them. selectFromElements mirrors the left widget item for item, because widget selection
 * indices are used to look elements up in it. Every add or remove on one side must therefore be
 * matched on the other. setElement loads the candidates and must run before setValue, which splits
 * them between the two sides. An optional listener may rewrite the elements being moved and is
 * told once each move is done.
 */
package com.ibm.datatools.core.ui.properties;

import com.ibm.datatools.core.internal.ui.util.resources.ResourceLoader;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.jface.viewers.ILabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.layout.FormLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Control;

public class PropertyDoubleList extends PropertyGroupWidget {

    /**
     * Supplies the candidate elements for whichever element setElement receives.
     */
    private final PropertyListSelector listSelector;
    private final ILabelProvider labelProvider;
    
	private final PropertyList propertyList;
	private final Button addButton;
    private final Button removeButton;
    private final org.eclipse.swt.widgets.List selectFromListWidget;
    /**
     * Left-side candidates, kept in the same order as the items of selectFromListWidget. Read-only
     * mode uses the immutable empty list.
     */
    private List selectFromElements;
    
    /**
     * Each show-properties button targets an element only when exactly one item is selected on its
     * side.
     */
    private ShowPropertiesButton currentShowPropertiesButton;
    private ShowPropertiesButton fromShowPropertiesButton;
    
    /**
     * Copies the candidates into a new ArrayList because setValue and the move buttons add to and
     * remove from it. The buttons and show-properties targets are reset because any earlier
     * selection no longer applies to the new element.
     */
    public void setElement(EObject element, boolean readOnly) {
        selectFromElements = (readOnly ? Collections.EMPTY_LIST : 
                (List) new ArrayList(listSelector.getPropertyListValues(element)));
        super.setElement(element, readOnly);
        addButton.setEnabled(false);
        removeButton.setEnabled(false);
        currentShowPropertiesButton.setTargetObject(null);
        fromShowPropertiesButton.setTargetObject(null);
    }
    
    public void clear() {
        super.clear();
        propertyList.clear();
        selectFromListWidget.removeAll();
    }

    
    /**
     * Rebuilds both sides. Current values go to propertyList, and those values are then removed
     * from selectFromElements (matched by equals) so an item is never offered on both sides. The
     * remaining candidates are appended to the left list, which clear() has emptied.
     * selectFromElements is still null until setElement has run.
     */
    public void setValue(Object value) {
    	clear();
        if (value != null) {
            List currentElements = (List) value;

            if (sortList) {
        	 // Sorting works on a copy, so the caller's list keeps its order. The toolkit's
        	 // default comparator is used unless setComparator supplied one.
        	 List valList = new ArrayList();
        	 Iterator valItor = ((List) currentElements).iterator();
		     while(valItor.hasNext()) {
		              Object valObj = valItor.next();
		              valList.add(valObj);		
		     }
		 if ( comparator == null){		     
		     Collections.sort(valList, PropertyWidgetToolkit.getComparator());
		 }else{
		     Collections.sort(valList, comparator);
		 }
		 propertyList.setValue(valList);
           } else {        	   
              propertyList.setValue(currentElements);
           }
        selectFromElements.removeAll(currentElements);
       }
    	addToSelectFromListWidget(selectFromElements);
    }

    public Object getValue() {
        return propertyList.getValue();
    }
    
    public boolean getSortList() {
    	return sortList;
    }
    
    public void setSortList(boolean sort) {
        sortList = sort;
    }
    
    protected PropertyDoubleList(PropertyWidgetContainer parent, EStructuralFeature attribute,
            String label, 
            PropertyListSelector listSelector,
            ILabelProvider labelProvider, PropertyWidgetToolkit toolkit) {
        // A height of 0 skips the height hint, leaving this composite without layout data.
        this(parent,attribute,label,listSelector,labelProvider,toolkit,0);
    }
    
    
    /**
     * Lays out three FormLayout regions: available candidates from 0% to 47% of the width, a
     * narrow button column at the centre, and current values from 53% to 100%.
     */
    protected PropertyDoubleList(PropertyWidgetContainer parent, EStructuralFeature attribute,
            String label, 
            PropertyListSelector listSelector,
            ILabelProvider labelProvider, PropertyWidgetToolkit toolkit, int height){
        super(parent,attribute,label,toolkit);
        
        this.listSelector = listSelector;
        if (labelProvider != null) {
            this.labelProvider = labelProvider;
        } else {
            this.labelProvider = new LabelProvider();
        }
        
        FormLayout pEFormLayout = new FormLayout();
        pEFormLayout.marginHeight = 2;
        pEFormLayout.marginWidth = 2;
        this.setLayout(pEFormLayout);
        // Only a positive height sets GridData with a heightHint; this assumes the parent
        // composite uses a GridLayout.
        if(height > 0){
	   GridData myGd = new GridData(GridData.FILL_HORIZONTAL);
	   myGd.heightHint = height;
	   this.setLayoutData(myGd);
        }
        
       
        PropertyComposite availableComposite = toolkit.createPropertyComposite(this);
        FormData formData = new FormData();
        formData.top = new FormAttachment(0,0);
        formData.bottom = new FormAttachment(100,0);
        formData.left = new FormAttachment(0,0);
        formData.right = new FormAttachment(47,0);
        availableComposite.setLayoutData(formData);
        availableComposite.setLayout(new GridLayout(2, false));
        
        
        toolkit.createLabel(availableComposite,ResourceLoader.properties_PropertyDoubleList_availableListLabel);
        fromShowPropertiesButton = new ShowPropertiesButton(availableComposite,toolkit);
        // This GridData object is used only for fromShowPropertiesButton.
        GridData gd = new GridData(); gd = new GridData(); 
        gd.horizontalAlignment = SWT.END;
        fromShowPropertiesButton.setLayoutData(gd);
        
        PropertyComposite tableComposite = toolkit.createPropertyComposite(availableComposite);        
        GridLayout l = new GridLayout(1,false);
        l.marginWidth = 2; l.marginHeight = 2;
        tableComposite.setLayout(l);
        
        
        selectFromListWidget = toolkit.createList(tableComposite,SWT.H_SCROLL|SWT.V_SCROLL|SWT.MULTI);
        // Enables the add button only when the widget is not read-only and at least one candidate
        // is selected.
        selectFromListWidget.addSelectionListener(new SelectionAdapter(){
            public void widgetSelected(SelectionEvent e) {
            	if (!readOnly) addButton.setEnabled(selectFromListWidget.getSelectionCount() > 0);
            	else addButton.setEnabled(false);
            }
        });
        selectFromListWidget.setLayoutData(new GridData(GridData.FILL_VERTICAL|GridData.FILL_HORIZONTAL));

        
        
        PropertyComposite transferButtonsComposite = toolkit.createPropertyComposite(this);
        formData = new FormData();
        formData.top = new FormAttachment(35,0);
        formData.bottom = new FormAttachment(65,0);
        // Offsets of -10 and +10 around the 50% point give a 20-pixel-wide column centred
        // horizontally, spanning 35% to 65% of the height.
        formData.left = new FormAttachment(50,-10);
        formData.right = new FormAttachment(50,10);
        transferButtonsComposite.setLayoutData(formData);
        GridLayout transferButtonsGridLayout = new GridLayout(1,false);
        transferButtonsGridLayout.marginHeight = 2;
        transferButtonsGridLayout.marginWidth = 2;
        transferButtonsComposite.setLayout(transferButtonsGridLayout);

        
        
        addButton = toolkit.createButton(transferButtonsComposite,SWT.ARROW|SWT.RIGHT);
        addButton.setEnabled(false);
        addButton.setText(ResourceLoader.properties_PropertyDoubleList_addButtonLabel);
        addButton.addSelectionListener(new SelectionAdapter() {
            public void widgetSelected(SelectionEvent e) {
                addElements();
            }
        });
        
        
        removeButton = toolkit.createButton(transferButtonsComposite,SWT.ARROW|SWT.LEFT);
        removeButton.setEnabled(false);
        removeButton.setText(ResourceLoader.properties_PropertyDoubleList_removeButtonLabel);
        removeButton.addSelectionListener(new SelectionAdapter() {
            public void widgetSelected(SelectionEvent e) {
                removeElements();
            }
        });
        
        
        
        // Tab order inside the button column is add, then remove.
        transferButtonsComposite.setTabList(new Control[]{addButton,removeButton});

        PropertyComposite currentComposite = toolkit.createPropertyComposite(this);
        
        formData = new FormData();
        formData.top = new FormAttachment(0,0);
        formData.bottom = new FormAttachment(100,0);
        formData.left = new FormAttachment(53,0);
        formData.right = new FormAttachment(100,0);
        currentComposite.setLayoutData(formData);
        
        currentComposite.setLayout(new GridLayout(2, false));
        
        toolkit.createLabel(currentComposite,ResourceLoader.properties_PropertyDoubleList_currentListLabel);
        currentShowPropertiesButton = new ShowPropertiesButton(currentComposite,toolkit);
        gd = new GridData();
        gd.horizontalAlignment = SWT.END;
        currentShowPropertiesButton.setLayoutData(gd);

        propertyList = toolkit.createPropertyList(currentComposite,attribute, labelProvider);
        // The remove button follows the right-side selection in the same way the add button
        // follows the left-side one.
        propertyList.addSelectionListener(new SelectionAdapter() {
            public void widgetSelected(SelectionEvent e) {
            	if (!readOnly) removeButton.setEnabled(propertyList.getSelectionCount() > 0);
            	else removeButton.setEnabled(false);
            }
        });
        gd = new GridData(GridData.FILL_VERTICAL|GridData.FILL_HORIZONTAL);
        gd.horizontalSpan = 2;
        propertyList.setLayoutData(gd);
        // A second listener on propertyList points the current-side properties button at the
        // selection, or at nothing when several items are selected.
        propertyList.addSelectionListener(new SelectionListener() { 
        	 public void widgetSelected(SelectionEvent e) {
        		 if (!readOnly) updatePropertiesButtonTarget(propertyList.getSelection(),currentShowPropertiesButton);
        	 }
        	 
        	 public void widgetDefaultSelected(SelectionEvent e) {
        		 widgetSelected(e);
        	 }
        });

        
        
        
        // Tab order moves left to right: candidates, buttons, current values.
        this.setTabList(new Control[]{availableComposite,transferButtonsComposite,currentComposite});
        
        gd = new GridData(GridData.FILL_VERTICAL|GridData.FILL_HORIZONTAL);
        gd.horizontalSpan = 2;
        tableComposite.setLayoutData(gd);
        
        // Maps the selected widget indices to candidate elements and updates the available-side
        // properties button. This relies on selectFromElements staying aligned with the widget
        // items.
        selectFromListWidget.addSelectionListener(new SelectionListener() {
	        public void widgetSelected(SelectionEvent e) {
        		if (!readOnly) {
        			int selectedElementIndices[] = selectFromListWidget.getSelectionIndices();
        			List selectedElements = new ArrayList(selectedElementIndices.length);
        			for (int i = 0; i < selectedElementIndices.length; i++) {
        				selectedElements.add(selectFromElements.get(selectedElementIndices[i]));
        			}
        			updatePropertiesButtonTarget(selectedElements,fromShowPropertiesButton);
        		}	        	
        	}
	        public void widgetDefaultSelected(SelectionEvent e) {
	        	widgetSelected(e);
	        }
        });
        
    }
   
    /**
     * Targets the only selected element. No selection or more than one clears the target: [a]
     * gives a, [a, b] gives null.
     */
    protected void updatePropertiesButtonTarget(List sel,ShowPropertiesButton b) {
	    Iterator it = sel.iterator();
	    if (!it.hasNext()) {b.setTargetObject(null);return;}
	    Object o = it.next();
	    if (!it.hasNext()) {b.setTargetObject(o);} else {b.setTargetObject(null);}
    }

    protected org.eclipse.swt.widgets.Control getMainControl() {
        return propertyList.getMainControl();
    }
    
    /**
     * Resolves the selected indices to elements before anything is removed, then removes them from
     * both the backing list and the widget so the two stay aligned. The listener may substitute
     * the list that propertyList receives, but elementsListAfterAdd gets the original selection.
     */
    private void addElements() {
        int selectedElementIndices[] = selectFromListWidget.getSelectionIndices();
        List selectedElements = new ArrayList(selectedElementIndices.length);
        for (int i = 0; i < selectedElementIndices.length; i++) {
            selectedElements.add(selectFromElements.get(selectedElementIndices[i]));
        }
        selectFromElements.removeAll(selectedElements);
        selectFromListWidget.remove(selectedElementIndices);
        if (propertyDoubleListElementListener != null) {
            propertyList.add(propertyDoubleListElementListener.changeElementListBeforeAdd(selectedElements));
        } else {
            propertyList.add(selectedElements);
        }
        addButton.setEnabled(false);
        if (propertyDoubleListElementListener != null) {
            propertyDoubleListElementListener.elementsListAfterAdd(selectedElements);
        }
    }
    
    /**
     * The listener may replace the removed elements before they go back to the left side. They are
     * appended to the end of both the widget and selectFromElements in the same order, which keeps
     * the indices aligned. propertyList still removes its own selection, whatever the listener
     * returned, and elementsRemoved gets the possibly replaced list.
     */
    private void removeElements() {
        List elementsToRemove = propertyList.getSelection();
        if (propertyDoubleListElementListener != null) {
            elementsToRemove = propertyDoubleListElementListener.changeElementListAfterRemove(elementsToRemove);
        }
        addToSelectFromListWidget(elementsToRemove);
        selectFromElements.addAll(elementsToRemove);
        propertyList.removeSelected();
        removeButton.setEnabled(false);
        if (propertyDoubleListElementListener != null) {
            propertyDoubleListElementListener.elementsRemoved(elementsToRemove);
        }
    }

    /**
     * Appends only label texts to the widget and leaves selectFromElements untouched, so each
     * caller must add the same elements there in the same order.
     */
    private void addToSelectFromListWidget(List elementsToAdd) {
        Iterator listElementsIterator = elementsToAdd.iterator();
        while (listElementsIterator.hasNext()) {
            Object selectFromObject = listElementsIterator.next();
            selectFromListWidget.add(labelProvider.getText(selectFromObject));
        }
    }
    
    /**
     * Only sets the flag. The selection listeners read it on the next selection event, so buttons
     * that are already enabled stay enabled.
     */
    public void setReadOnly(boolean readOnly) {
    	this.readOnly = readOnly;
    }
    
    protected boolean isReadOnly() {
    	return readOnly;
    }
    
    /**
     * There is a single listener slot, so adding a listener replaces any earlier one.
     */
    public void addDoubleListElementListener(PropertyDoubleListElementListener propertyDoubleListElementListener) {
    	this.propertyDoubleListElementListener = propertyDoubleListElementListener;
    }
    
    /**
     * Clears the slot whatever listener is passed.
     */
    public void removeDoubleListElementListener(PropertyDoubleListElementListener propertyDoubleListElementListener) {
    	this.propertyDoubleListElementListener = null;
    }

    public Comparator getComparator() {
    	return comparator;
    }
    
    /**
     * Used only by setValue when sortList is true. Null means the toolkit's default comparator.
     */
    public void setComparator(Comparator comparator) {
        this.comparator = comparator;
    }

    /**
     * Sets both buttons directly, regardless of the current selection or readOnly.
     */
    public void enableButtons(boolean enable) {
        addButton.setEnabled(enable);
        removeButton.setEnabled(enable);
    }

    private boolean sortList = false;
    private boolean readOnly = false;
    private PropertyDoubleListElementListener propertyDoubleListElementListener = null;
    private Comparator comparator = null;
}
