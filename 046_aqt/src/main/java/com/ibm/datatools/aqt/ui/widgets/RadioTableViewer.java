/*
 * Shows a table in which at most one element is checked, drawn as a radio image in a fixed,
 * centered column that init adds. The checked element is held in mCheckedElement and compared by
 * identity. When it changes, the old and new rows are refreshed so RadioCellLabelProvider redraws
 * their images. Users change it by editing the radio cell (RadioEditingSupport) or by pressing
 * space (MyKeyAdapter). Both paths set the element first and then notify listeners, while
 * setChecked and setCheckedElement change it without notifying anyone.
 */
package com.ibm.datatools.aqt.ui.widgets;

import com.ibm.datatools.aqt.utilities.AccessibilityUtility;
import com.ibm.datatools.aqt.utilities.ImageProvider;

import java.util.LinkedList;
import java.util.List;

import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.CellLabelProvider;
import org.eclipse.jface.viewers.CheckStateChangedEvent;
import org.eclipse.jface.viewers.CheckboxCellEditor;
import org.eclipse.jface.viewers.EditingSupport;
import org.eclipse.jface.viewers.IBaseLabelProvider;
import org.eclipse.jface.viewers.ICheckStateListener;
import org.eclipse.jface.viewers.ICheckable;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TableViewerColumn;
import org.eclipse.jface.viewers.ViewerCell;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.KeyAdapter;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Table;

/**
 * A {@link TableViewer} whose first column shows a radio button
 * 
 */
public class RadioTableViewer extends TableViewer implements ICheckable {

    private TableViewerColumn mFirstViewerColumn;
    private RadioCellLabelProvider mRadioCellLabelProvider;
    private Object mCheckedElement;
    /**
     * Listeners registered here are notified only by the user-driven paths, never by setChecked or
     * setCheckedElement.
     */
    private List<ICheckStateListener> mCheckStateListenerList;

    /**
     * Constructor
     * 
     * @param parent
     */
    public RadioTableViewer(Composite parent) {
        super(parent);
        init();
    }

    /**
     * Constructor
     * 
     * @param table
     */
    public RadioTableViewer(Table table) {
        super(table);
        init();
    }

    /**
     * Constructor
     * 
     * @param parent
     * @param style
     */
    public RadioTableViewer(Composite parent, int style) {
        super(parent, style);
        init();
    }

    /**
     * Every constructor calls this right after super. The radio column is the first column only if
     * the table has no columns yet, which may not hold for a Table passed in.
     */
    private void init() {
        mCheckStateListenerList = new LinkedList<ICheckStateListener>();
        mFirstViewerColumn = new TableViewerColumn(this, SWT.CENTER);
        mFirstViewerColumn.setEditingSupport(new RadioEditingSupport(this));
        mRadioCellLabelProvider = new RadioCellLabelProvider(this);
        mFirstViewerColumn.setLabelProvider(mRadioCellLabelProvider);
        // Reads the static image, so RadioCellLabelProvider's images load here. For example, a
        // 16-pixel-wide radio image gives a fixed 32-pixel column.
        mFirstViewerColumn.getColumn().setWidth(2 * RadioCellLabelProvider.mRadioImageSelected.getBounds().width);
        mFirstViewerColumn.getColumn().setMoveable(false);
        mFirstViewerColumn.getColumn().setResizable(false);
        getTable().addKeyListener(new MyKeyAdapter(this));
    }

    /**
     * Compares by identity, so an equal but distinct object reads as unchecked. getChecked(null)
     * returns true while nothing is checked.
     */
    public boolean getChecked(Object element) {
        if (element == mCheckedElement) {
            return true;
        }
        return false;
    }

    public Object getCheckedElement() {
        return mCheckedElement;
    }

    /**
     * Sets the checked element
     * 
     * @param checkedElement
     */
    public void setCheckedElement(Object checkedElement) {
        // Setting the already-checked element returns here, so no rows are refreshed.
        if (checkedElement == mCheckedElement) {
            return;
        }
        Object old = mCheckedElement;
        mCheckedElement = checkedElement;
        // Both rows are refreshed: the old one so it reverts to the deselected image, and the new
        // one so it shows the selected image.
        if (old != null) {
            update(old, null);
        }
        if (mCheckedElement != null) {
            update(mCheckedElement, null);
        }
    }

    /**
     * A false state clears the check whatever element is passed, so setChecked(b, false) while a
     * is checked unchecks a. The method always returns true.
     */
    public boolean setChecked(Object element, boolean state) {
        if (state) {
            setCheckedElement(element);
        } else {
            setCheckedElement(null);
        }
        return true;
    }


    public void addCheckStateListener(ICheckStateListener listener) {
        mCheckStateListenerList.add(listener);
    }

    public void removeCheckStateListener(ICheckStateListener listener) {
        mCheckStateListenerList.remove(listener);
    }


    /**
     * The event always reports true, because only a newly checked element is announced. Iterating
     * over an array copy lets a listener add or remove listeners during dispatch.
     */
    void fireCheckStateChangedEvent(Object checkedElement) {
        final CheckStateChangedEvent event = new CheckStateChangedEvent(this, checkedElement, true);
        ICheckStateListener[] listeners = mCheckStateListenerList.toArray(new ICheckStateListener[mCheckStateListenerList
                .size()]);

        for (ICheckStateListener l : listeners) {
            l.checkStateChanged(event);
        }
    }

    @Override
    public void setLabelProvider(IBaseLabelProvider labelProvider) {
        // The radio provider is assigned after the super call, so the provider a caller sets does
        // not take over the radio column.
        super.setLabelProvider(labelProvider);
        // keep the radio label provider on the first column

        mFirstViewerColumn.setLabelProvider(mRadioCellLabelProvider);
    }

    private static class RadioCellLabelProvider extends CellLabelProvider {

        private static final Image mRadioImageSelected = ImageProvider.getImage("RadioButton"); //$NON-NLS-1$
        private static final Image mRadioImageDeselected = ImageProvider.getImage("RadioButton-disable"); //$NON-NLS-1$

        private final RadioTableViewer mViewer;

        public RadioCellLabelProvider(RadioTableViewer viewer) {
            mViewer = viewer;
        }

        @Override
        public void update(ViewerCell cell) {
            // Text is written only when a screen reader is in use, so normally the cell shows just
            // the image.
            if (mViewer.getChecked(cell.getElement())) {
                cell.setImage(mRadioImageSelected);
                if (AccessibilityUtility.IS_SCREEN_READER_USED) {
                    cell.setText(Messages.RadioTableViewerRadioCellLabelProvider_Checked);
                }
            } else {
                cell.setImage(mRadioImageDeselected);
                if (AccessibilityUtility.IS_SCREEN_READER_USED) {
                    cell.setText(Messages.RadioTableViewerRadioCellLabelProvider_Unchecked);
                }
            }
        }
    }

    private static class RadioEditingSupport extends EditingSupport {

        private final CheckboxCellEditor mEditor;

        public RadioEditingSupport(RadioTableViewer viewer) {
            super(viewer);
            mEditor = new CheckboxCellEditor(viewer.getTable());
        }

        @Override
        protected boolean canEdit(Object element) {
            // Only unchecked rows can be edited, so a user cannot uncheck a radio by clicking it;
            // only choosing another row moves the check.
            return !((RadioTableViewer) getViewer()).getChecked(element);
        }

        @Override
        protected CellEditor getCellEditor(Object element) {
            return mEditor;
        }

        @Override
        protected Object getValue(Object element) {
            return ((RadioTableViewer) getViewer()).getChecked(element);
        }

        @Override
        protected void setValue(Object element, Object value) {
            ((RadioTableViewer) getViewer()).setCheckedElement(element);
            ((RadioTableViewer) getViewer()).fireCheckStateChangedEvent(element);
        }
    }

    private static class MyKeyAdapter extends KeyAdapter {

        private final RadioTableViewer mViewer;

        public MyKeyAdapter(RadioTableViewer viewer) {
            mViewer = viewer;
        }

        /**
         * If space is pressed, the selected element is marked as checked
         */
        @Override
        public void keyPressed(KeyEvent e) {
            // Space acts only when exactly one row is selected. The event fires even if that row
            // is already checked, although setCheckedElement then refreshes nothing.
            if (e.keyCode == ' ') {
                IStructuredSelection selection = (IStructuredSelection) mViewer.getSelection();
                if (selection.size() == 1) {
                    Object firstElement = selection.getFirstElement();
                    mViewer.setCheckedElement(firstElement);
                    mViewer.fireCheckStateChangedEvent(firstElement);
                }
            }
        }
    }

}
