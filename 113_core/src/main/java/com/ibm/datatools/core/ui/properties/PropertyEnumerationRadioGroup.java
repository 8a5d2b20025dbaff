package com.ibm.datatools.core.ui.properties;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EEnumLiteral;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;

/**
 * Radio group to control the value of an EEnum attribute of a
 * {@link org.eclipse.emf.ecore.EObject} element. 
 */
public class PropertyEnumerationRadioGroup
		extends PropertyGroupWidget {

	/**
	 * Create a radio group control to control the value of an EEnum attribute
	 * of a {@link org.eclipse.emf.ecore.EObject} element. Enumeration values of
	 * the EEnum attribute are presented as radio buttons. 
	 * 
	 * @param group
	 *            [required] Group container for the widget.
	 * @param attribute
	 *            [required] The EEnum attribute to control.
	 * @param label
	 *            [required] Label for the group.
	 * @param toolkit
	 *            [required] The widget toolkit.
	 */
	public PropertyEnumerationRadioGroup(PropertyWidgetContainer group,
			EStructuralFeature attribute, String label,
			PropertyWidgetToolkit toolkit) {
		// The superclass constructor sets grid layout data only when the parent uses a GridLayout,
		// so the adjustment below applies only in that case.
		super(group, attribute, label, toolkit);

		// Set layout data for the enum widget (group).
		if (getLayoutData() instanceof GridData) {
			GridData layoutData = (GridData) getLayoutData();
			// The group stretches across the row but keeps its natural height.
			layoutData.grabExcessHorizontalSpace = true;
			layoutData.horizontalAlignment = GridData.FILL;
			layoutData.grabExcessVerticalSpace = false;
			setLayoutData(layoutData );
		}
		
		// Listen to selection changes
		addSelectionListener(getSetAttributeListener());
		
		// Create layout for the group.
		GridLayout layout = new GridLayout(((EEnum) attribute.getEType())
				.getELiterals().size(), true);
		layout.marginHeight = 2;
		layout.marginWidth = 2; 
		setLayout(layout);

		// Create a radio button for each enumeration value. 
		// We make the assumption that the enumeration values are in the
		// right display order (or equivalently, they appear in an appropriate
		// order for space efficiency/management).		
		EnumeratorButtonSelectionListener selectionListener = 
			new EnumeratorButtonSelectionListener(this);
		Iterator enumeratorsIterator = 
			((EEnum) attribute.getEType()).getELiterals().iterator();;
		while (enumeratorsIterator.hasNext()) {
			EEnumLiteral enumLiteral = (EEnumLiteral) enumeratorsIterator.next();
			Enumerator enumerator = enumLiteral.getInstance();
			Button enumeratorButton = new Button(this, SWT.RADIO);
			enumeratorButton.setBackground(getBackground());
			enumeratorButton.setForeground(getForeground());
			enumeratorButton.setText(enumerator.getName());
			enumeratorButton.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
			// The Enumerator instance is stored on the button; setValue and the selection listener
			// both read it back from here.
			enumeratorButton.setData(enumerator);
			enumeratorButton.addSelectionListener(selectionListener);
		} 
	}

	/**
	 * Set the enumeration value of the widget.
	 * 
	 * @param value
	 *            An enumeration value.
	 */
	public void setValue(Object value) {
		// Set the selected button to match the value of the EAttribute.
		Enumerator enumerator = (Enumerator) value;
		Control[] children = getChildren();
		for (int i = 0; i < children.length; i++) {
			if (children[i] instanceof Button) {
				Button child = (Button) children[i];
				// Comparison is by identity, which works because EMF enum literals are singletons.
				// A null or unknown value clears every button.
				child.setSelection(child.getData() == enumerator);
			}
		}
	}

	/**
	 * Get the current selection in the radio button group.
	 * 
	 * @return The currently selected enumeration value.
	 */
	public Object getValue() {
		// Null until the user clicks a button; setValue does not update this field.
		return currentSelection;
	}
	
	/**
	 * Add a {@link org.eclipse.swt.events.SelectionListener} to listen to
	 * changes in the currently selected radio button.
	 * 
	 * @param listener [required] The listener to add.
	 */
	public void addSelectionListener(SelectionListener listener) {
		selectionListeners.add(listener);
	}
	
	/**
	 * Remove a {@link org.eclipse.swt.events.SelectionListener} from the set
	 * of listeners added to listen to changes in the currently selected radio
	 * button.
	 * 
	 * @param listener [required] The listener to remove.
	 */
	public void removeSelectionListener(SelectionListener listener) {
		selectionListeners.remove(listener);
	}
	
	/**
	 * Get the currently selected radio button presentation (label) object.
	 * 
	 * @return The current selection.
	 */
	public Enumerator getSelection() {
		// Same field as getValue, typed as Enumerator.
		return currentSelection;
	}
	
	protected Control getMainControl() {
		return this;
	}

	/* ****************************************************
	 *                PRIVATE IMPLEMENTATION              *
	 *******************************************************/
	
	// The enumeration value of the last selected radio button.
	private Enumerator currentSelection;
	
	/*
	 * Listener to catch selection events on the radio button group. The
	 * listener keeps track of the currently selected value of the EEnum
	 * attribute, and also notifies any listeners added to listen changes to
	 * the selection. We must notify listeners because the selection listeners
	 * will handle the event and send a command to reset the attribute value.
	 */
	private class EnumeratorButtonSelectionListener
			extends SelectionAdapter {
		private final PropertyEnumerationRadioGroup radioGroupParent;
		
		/*
		 * Create a new EnumeratorButtonSelectionListener to listen for radio button
		 * selection changes.
		 * 
		 * @param parent The radio button group parent.
		 */
		EnumeratorButtonSelectionListener(PropertyEnumerationRadioGroup parent) {
			radioGroupParent = parent;
		}
				
		/*
		 * Intercept widget selection changes when the EEnum value of the radio
		 * button radioGroupParent changes.
		 */
		public void widgetSelected(SelectionEvent e) {
			// Set the current selection based on the source radio button
			// selected.
			if (!((Button) e.getSource()).getSelection()) {
				return;
			}
			currentSelection = (Enumerator) ((Button) e.getSource()).getData();

			Iterator selectionListenersIterator = selectionListeners.iterator();;
			// A synthetic event is built with the group as its widget, so listeners see the group
			// rather than the individual button as the source.
			Event untypedEvent = new Event();
			untypedEvent.widget = radioGroupParent;
			untypedEvent.display = Display.getCurrent();
			// The millisecond clock is truncated to int, so the time value wraps and only relative
			// ordering over short spans is meaningful.
			untypedEvent.time = (int)(new Date()).getTime();
			untypedEvent.doit = true;
			SelectionEvent newEvent = new SelectionEvent(untypedEvent);
			// Fired whenever a button becomes selected, including when a button becomes selected
			// programmatically through user action on another button.
			while (selectionListenersIterator.hasNext()) {
				((SelectionListener) selectionListenersIterator.next())
						.widgetSelected(newEvent);
			}
		}
	}

	/**
	 * Listeners are kept in insertion order; the same listener added twice is notified twice.
	 */
	private List selectionListeners = new ArrayList();
}
