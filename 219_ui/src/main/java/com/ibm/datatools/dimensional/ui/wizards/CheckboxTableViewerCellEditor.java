package com.ibm.datatools.dimensional.ui.wizards;

import java.text.MessageFormat;
import java.util.Arrays;

import org.eclipse.jface.dialogs.PopupDialog;
import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.CheckboxTableViewer;
import org.eclipse.jface.viewers.ColumnViewerEditorActivationEvent;
import org.eclipse.jface.viewers.ILabelProvider;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;

/**
 * A cell editor that manages a multi-checkbox selector control.
 * The cell editor's value is an array of objects that represent the currently checked values in the checkbox.
 */
public class CheckboxTableViewerCellEditor extends CellEditor {

  	/**
  	 * Popup holding the checkbox table. It commits on close, deactivation or Return, and reverts
  	 * on Escape.
  	 */
  	private class CheckedTablePopupDialog extends PopupDialog {
  		private static final int POPUP_OFFSET = 3;
  		private static final int POPUP_CHAR_HEIGHT = 10;
  		private static final int POPUP_MINIMUM_WIDTH = 200;
  		
  		private Control control;
  		private Point popupSize;
  		private CheckboxTableViewer viewer;
		private PopupCloserListener popupCloser;
  		
		public CheckedTablePopupDialog(Control cellEditorWindow) {
			// Resizable and always on top. All title, menu and persist options are off, so the
			// popup is a bare table.
			super(cellEditorWindow.getShell(), SWT.RESIZE | SWT.ON_TOP, true, false, false, false, false, null , null);
			control = cellEditorWindow;
		}

		@Override
		protected Control createDialogArea(Composite parent) {
			this.viewer = CheckboxTableViewer.newCheckList(parent, getStyle());
			this.viewer.getTable().setHeaderVisible(false);
			this.viewer.setContentProvider(CheckboxTableViewerCellEditor.this.contentProvider);
			this.viewer.setLabelProvider(CheckboxTableViewerCellEditor.this.labelProvider);
			// Input must be set after the providers are attached, otherwise the viewer has nothing
			// to render.
			init(this.viewer);
			if (values != null) {
				// Checked state is applied only after the input exists, because only elements
				// already present can be checked.
				viewer.setCheckedElements(values);				
			}
			return this.viewer.getTable();
		}
		
		protected void adjustBounds(){
	    	// Maps the control's location into display coordinates so the shell can sit just below
	    	// the cell.
	    	Point location = control.getDisplay().map(
			    		control.getParent(),
						null,
						control.getLocation());

	    	int initialX = location.x + POPUP_OFFSET;
			int initialY = location.y + control.getSize().y + POPUP_OFFSET;
			
	      	// The size is computed only on the first open. Later opens reuse the packed size or
	      	// the size the user last resized to.
	      	if (popupSize == null) {
		    	// define layout data
	      		GridData data = new GridData(GridData.FILL_BOTH);
	      		// Height is ten rows, so ten items show before the table scrolls.
	      		data.heightHint = viewer.getTable().getItemHeight() * POPUP_CHAR_HEIGHT;
	      		data.widthHint = Math.max(control.getSize().x, POPUP_MINIMUM_WIDTH);
	      		viewer.getTable().setLayoutData(data);

	      		// do a pack so layout sets popup size
	      		getShell().pack();
	  			
				// save popup size
				this.popupSize = getShell().getSize();
	      	}
	      		
			// move to under the cell editor
	    	getShell().setBounds(initialX, initialY, popupSize.x, popupSize.y);
	      	
			// A new listener is added on every call. Each one only copies the shell size, so
			// repeated listeners are harmless.
			getShell().addListener(SWT.Resize, new Listener() {
				@Override
				public void handleEvent(Event e) {
					// if the user resizes, then save the new size
					popupSize = getShell().getSize();
				}
			});
		}
	    
		public int open() {
			int value = super.open();

			// create listeners
			if (popupCloser == null) {
				popupCloser = new PopupCloserListener();
			}
			// Listeners are installed after super.open() because the shell does not exist before
			// that call.
			popupCloser.installListeners();
			
			return value;
		}
		
		@Override
		protected Color getBackground() {
			return CheckboxTableViewerCellEditor.this.getBackground();
		}

		@Override
		protected Color getForeground() {
			return CheckboxTableViewerCellEditor.this.getForeground();
		}
		
		/* (non-Javadoc)
		 * @see org.eclipse.jface.dialogs.PopupDialog#close()
		 */
		public boolean close() {
			// Listeners are removed first so that closing the shell does not fire them again.
			popupCloser.removeListeners();
			return super.close();
		}
	    
		public void ok() {
			// An invalid value is still applied and the editor deactivated. Only the error message
			// marks it as invalid.
			boolean newValidState = isCorrect(values);
			if (newValidState) {
				markDirty();
				updateLabel(values);
			} else {
				// try to insert the current value into the error message.
				setErrorMessage(MessageFormat.format(getErrorMessage(), String.valueOf(Arrays.asList(values))));
			}

			fireApplyEditorValue();
			deactivate();
		}
		
		public void cancel() {
			fireCancelEditor();
			deactivate();
		}
		
		/**
		 * Class to handle popup closing listeners. 
		 */
		private final class PopupCloserListener implements Listener {
			/* (non-Javadoc)
			 * @see org.eclipse.swt.widgets.Listener#handleEvent(org.eclipse.swt.widgets.Event)
			 */
			public void handleEvent(Event e) {
				
				if (e.type == SWT.Traverse) {
					switch (e.detail) {
					case SWT.TRAVERSE_ESCAPE:
						// escape key cancels the popup and reverts the value
						e.display.asyncExec(new Runnable() {
							public void run() {
								cancel();
							}
						});
						close();
						return;
					default:
						break;
					}
				}

				if (isValid()) {
					// Captures the checked items before the table can be disposed by the close
					// below.
					values = viewer.getCheckedElements();
				}

				// any other event type should close the popup permanently.
				e.display.asyncExec(new Runnable() {
					public void run() {
						ok();
					}
				});
				// The popup closes right away, while ok() runs later, once the event loop is free.
				close();
			}

			/**
			 * Install the listeners to handle widget disposal, focus out, etc
			 */
			void installListeners() {
				getShell().addListener(SWT.Traverse, this);		// close on escape or return
				getShell().addListener(SWT.Close, this);		// accept the value and close
				getShell().addListener(SWT.Deactivate, this);	// lost focus
			}
			
			void removeListeners() {
				// Guards against a disposed table, whose shell can no longer accept listener
				// removal.
				if (isValid()) {
					getShell().removeListener(SWT.Traverse, this);
					getShell().removeListener(SWT.Close, this);
					getShell().removeListener(SWT.Deactivate, this);
				}
			}
		}
		
		private boolean isValid() {
			if (viewer == null || viewer.getTable() == null || viewer.getTable().isDisposed()) {
				return false;
			} else {
				return true;
			}
		}
	}

	private static final int defaultStyle = SWT.H_SCROLL | SWT.V_SCROLL;
	
	/**
	 * Bit flags that choose which activation kinds open the popup. By default all four are set.
	 */
	private static final int POPUP_ON_MOUSE_ACTIVATION = 1;
    private static final int POPUP_ON_KEY_ACTIVATION = 1 << 1;
    private static final int POPUP_ON_PROGRAMMATIC_ACTIVATION = 1 << 2;
    private static final int POPUP_ON_TRAVERSE_ACTIVATION = 1 << 3;

    private CheckedTablePopupDialog dialog;
	/**
	 * Null until a value is set. In that case the label keeps its previous text.
	 */
	private Object[] values = null;
	private Object input;
	private int activationStyle = POPUP_ON_MOUSE_ACTIVATION | POPUP_ON_KEY_ACTIVATION | POPUP_ON_PROGRAMMATIC_ACTIVATION | POPUP_ON_TRAVERSE_ACTIVATION;
	private IStructuredContentProvider contentProvider;
	private ILabelProvider labelProvider;
	private Label defaultLabel;
	
	public CheckboxTableViewerCellEditor(Composite parent) {
		this(parent, defaultStyle);
	}
	
	public void init(CheckboxTableViewer viewer) {
		viewer.setInput(input);
	}
	
	public CheckboxTableViewerCellEditor(Composite parent, int tableStyles) {
		super(parent, tableStyles);
	}
	
	/* (non-Javadoc)
	 * @see org.eclipse.jface.viewers.CellEditor#createControl(org.eclipse.swt.widgets.Composite)
	 */
	protected Control createControl(Composite parent) {
		// use a label in place of a combo.
		this.defaultLabel = new Label(parent, SWT.LEFT);
		defaultLabel.setFont(parent.getFont());
		defaultLabel.setBackground(parent.getBackground());
		updateLabel(values);
		return this.defaultLabel;
	}
	
	/* (non-Javadoc)
	 * @see org.eclipse.jface.viewers.CellEditor#dispose()
	 */
	public void dispose() {
		super.dispose();
		this.values = null;
		// The popup shell is disposed only if it is still open; otherwise the dialog reference is
		// kept.
		if (this.dialog != null && 
			this.dialog.getShell() != null && 
			!this.dialog.getShell().isDisposed()) {
			this.dialog.getShell().dispose();
			this.dialog = null;
		}
	}
	
	/* (non-Javadoc)
	 * @see org.eclipse.jface.viewers.CellEditor#doGetValue()
	 */
	protected Object doGetValue() {
		return values;
	}
	
	/* (non-Javadoc)
	 * @see org.eclipse.jface.viewers.CellEditor#doSetFocus()
	 */
	protected void doSetFocus() {
		
	}
	
	/* (non-Javadoc)
	 * @see org.eclipse.jface.viewers.CellEditor#doSetValue(java.lang.Object)
	 */
	protected void doSetValue(Object value) {
		if (value instanceof Object[]) {
			// A value that is not an array is ignored and the previous selection is kept.
			this.values = (Object[])value;
		}
		updateLabel(values);
	}
	
	/* (non-Javadoc)
	 * @see org.eclipse.jface.viewers.CellEditor#getLayoutData()
	 */
	public LayoutData getLayoutData() {
		LayoutData layoutData = super.getLayoutData();
		if ((defaultLabel == null) || defaultLabel.isDisposed()) {
			layoutData.minimumWidth = 60;
		} else {
			// make the label 10 characters wide
			GC gc = new GC(defaultLabel);
			// For example, an average character width of 7 gives 7 × 10 + 10 = 80 pixels.
			layoutData.minimumWidth = (gc.getFontMetrics().getAverageCharWidth() * 10) + 10;
			gc.dispose();
		}
		return layoutData;
	}
	
	public void activate(ColumnViewerEditorActivationEvent activationEvent) {
    	super.activate(activationEvent);
    	if (this.activationStyle != 0) {
    		boolean openPopup = false;
    		// event type codes: mouse click or double click, key, programmatic, traverse
        	if ((activationEvent.eventType == ColumnViewerEditorActivationEvent.MOUSE_CLICK_SELECTION ||
    			 activationEvent.eventType == ColumnViewerEditorActivationEvent.MOUSE_DOUBLE_CLICK_SELECTION) && 
    			(this.activationStyle & CheckboxTableViewerCellEditor.POPUP_ON_MOUSE_ACTIVATION) != 0) {
    			openPopup = true;
    		}
    		else if (activationEvent.eventType == ColumnViewerEditorActivationEvent.PROGRAMMATIC && 
    			(this.activationStyle & CheckboxTableViewerCellEditor.POPUP_ON_PROGRAMMATIC_ACTIVATION) != 0) {
    			openPopup = true;
    		}
    		else if (activationEvent.eventType == ColumnViewerEditorActivationEvent.KEY_PRESSED && 
    			(this.activationStyle & CheckboxTableViewerCellEditor.POPUP_ON_KEY_ACTIVATION) != 0) {
    			openPopup = true;
    		}
    		else if (activationEvent.eventType == ColumnViewerEditorActivationEvent.TRAVERSAL && 
    			(this.activationStyle & CheckboxTableViewerCellEditor.POPUP_ON_TRAVERSE_ACTIVATION) != 0) {
    			openPopup = true;
    		}
    		if (openPopup){
				// Deferred so the popup opens only after the activation event has finished
				// processing.
				this.getControl().getDisplay().asyncExec(new Runnable(){
		        	public void run() {
		            	dialog = new CheckedTablePopupDialog(getControl());
		            	dialog.open();
		        	}
		        });
    		}
    	}
    }
	
	/**
	 * Update the label with the given selected value
	 * @param values The value(s) selected
	 */
	protected void updateLabel(Object[] values) {
		// A null selection leaves the label unchanged. An empty array clears it.
		if (values == null || defaultLabel == null || defaultLabel.isDisposed()) {
			return;
		}
		String value = "";
        if (values.length > 0 ){
			for (Object object : values) {
				ILabelProvider lp = getLabelProvider();
				if (lp != null) {
					value += lp.getText(object);
				} else {
					value += object;
				}
				// For example, items a and b build "a, b, " and the trim leaves "a, b".
				value +=  ", ";
			}
			if (value.length() > 2) {
				value = value.substring(0, value.length() - 2);
			}
        }
		defaultLabel.setText( value );
	}
	
	public void setInput(Object input) {
    	this.input = input;
    }

    protected Color getBackground() {
        return Display.getCurrent().getSystemColor(SWT.COLOR_LIST_BACKGROUND);
    }

    protected Color getForeground() {
        return Display.getCurrent().getSystemColor(SWT.COLOR_LIST_FOREGROUND);
    }

	/**
	 * @param labelProvider A label provider to use for the checkbox labels
	 */
	public void setLabelProvider(ILabelProvider labelProvider) {
		this.labelProvider = labelProvider;
	}
	
	/**
	 * @return The label provider used for the checkbox labels
	 */
	public ILabelProvider getLabelProvider() {
		return this.labelProvider;
	}
	
	/**
	 * @param contentProvider A content provider to use for the table that generates
	 * the checkboxes.
	 */
	public void setContentProvider(IStructuredContentProvider contentProvider){
		this.contentProvider = contentProvider;
	}
	
	/**
	 * @return The content provider that defines the checkboxes for the table
	 */
	public IStructuredContentProvider getContentProvider(){
		return contentProvider;
	}
}
