/*
 * Puts a keyboard and mouse cell cursor over a JFace TableViewer's table and turns cursor actions
 * into cell edits through that viewer. A left click, F2, or a plain or Shift-modified printable
 * key calls edit(), which passes the cursor row's data and column to TableViewer.editElement; a
 * typed character also seeds a text editor. Arrow traversal moves the cursor one cell at a time
 * and wraps between rows. A listener on the viewer's cell editors shows the cursor again once an
 * edit is applied or cancelled.
 */
package com.ibm.datatools.mdsi.bridge.dapiui.table;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.ICellEditorListener;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TextCellEditor;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.TableCursor;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.KeyListener;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.MouseListener;
import org.eclipse.swt.events.TraverseEvent;
import org.eclipse.swt.events.TraverseListener;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.Text;

public class TransformerTableCursor extends TableCursor
{
    /**
     * Viewer whose table hosts the cursor; its cell editor array is read at construction and on
     * each editing key, and its editElement starts every edit.
     */
    protected TableViewer tableViewer;
    
    public TransformerTableCursor(TableViewer tableViewer)
    {
        super(tableViewer.getTable(),SWT.NONE);
        this.tableViewer = tableViewer;
        // System list-selection colours make the current cell look like a selected list row.
        setBackground(Display.getDefault().getSystemColor(SWT.COLOR_LIST_SELECTION));
        setForeground(Display.getDefault().getSystemColor(SWT.COLOR_LIST_SELECTION_TEXT));
        // The editor listener reaches only editors already set on the viewer, so setCellEditors
        // must run before this constructor; editors set later never make the cursor visible again.
        registerCellEditorsListener();
        registerKeyListener();
        registerMouseListener();
        registerTraverseListener();
    }

    /**
     * obj is only checked for null and is not used to find the row: the row is the table's current
     * selection, so the caller must select the matching item first. With edit true the cell editor
     * opens right after the cursor moves.
     */
    public void setSelection(SQLObject obj, int column, boolean edit)
    {
        if ( obj == null )
            return;
        setVisible(false);
        TableItem row = tableViewer.getTable().getItem(tableViewer.getTable().getSelectionIndex());
        super.setSelection(row,column);
        setVisible(true);
        
        if (edit)
            edit();
        redraw();
        
        
    }
    
    protected void registerTraverseListener()
    {
        addTraverseListener(
                new TraverseListener()
                {
                    public void keyTraversed(TraverseEvent e)
                    {
                        handleTraverse( e );
                    }
                }
            );
    }
    
    protected void registerMouseListener()
    {
        addMouseListener(
                new MouseListener()
                {
                    public void mouseDoubleClick(MouseEvent e)
                    {
                    }

                    public void mouseDown(MouseEvent e)
                    {
                        // Only button 1 starts an edit.
                        if ( e.button == 1 ) // left mouse
                        {
                            edit();
                        }
                    }

                    public void mouseUp(MouseEvent e)
                    {
                    }
                }
            );
    }
    protected void registerKeyListener()
    {
        addKeyListener(
                new KeyListener()
                {
                    public void keyPressed(KeyEvent e)
                    {
                        // Editing starts only for a character that is not Enter, backspace,
                        // Delete, Tab or Escape, typed with no modifier or Shift alone, so Ctrl or
                        // Alt combinations never open an editor; F2 has character 0 and falls to
                        // the else branch.
                        if ( e.character !=0
                                &&  (e.character != '\r' && e.character != '\n' ///$NON-NLS-1$
                                && e.character != '\b'
                                && e.character != SWT.DEL && e.character != '\t' && e.character != SWT.ESC) 
                                && ( e.stateMask == 0 || e.stateMask == SWT.SHIFT) )
                        {
                            edit();
                            CellEditor editor = tableViewer.getCellEditors()[getColumn()];
                            if ( editor instanceof TextCellEditor )
                            {
                                // For a text editor the typed key replaces the old value: typing
                                // 'a' sets the text to "a" and setSelection(1) puts the caret
                                // after it, so later keys append. Other editor types open without
                                // the character.
                                editor.setValue(String.valueOf(e.character));
                                ((Text)editor.getControl()).setSelection(1);
                            }
                        }
                        else if (e.keyCode == SWT.F2)
                            edit();
                    
                    }

                    public void keyReleased(KeyEvent e)
                    {
                    }
                }
            );
    }
    
    protected void registerCellEditorsListener()
    {
        ICellEditorListener editorListener =
            new ICellEditorListener()
            {
                public void applyEditorValue()
                {
                    setVisible(true);
                    redraw();
                }

                public void cancelEditor()
                {
                    setVisible(true);
                }

                public void editorValueChanged(boolean oldState,boolean newState)
                {
                }
            };
        CellEditor[] editors = tableViewer.getCellEditors();
        for ( int i = 0; i < editors.length; i++ )
        {
            // Columns with no editor hold null and are skipped; one listener instance serves all
            // editors.
            if ( editors[i] != null )
                editors[i].addListener(editorListener);
        }
    }

    /**
     * Needs the cursor to have a row; the editor is opened for whatever element the viewer stored
     * as that item's data.
     */
    public void edit()
    {
       Object data = getRow().getData();
       tableViewer.editElement(data, getColumn());
    }
    
    protected void handleTraverse(TraverseEvent event)
    {
        // Traversals raised on another widget are left alone; only events from the cursor itself
        // move the cursor.
        if ( event.widget != this )
        {
            return;
        }
        else
        {
            // With no current row, navigation starts from row 0.
            int row = (getRow() == null ? 0 : tableViewer.getTable().indexOf(getRow()));
            int col = getColumn();


            /* select next/prev cell if keyboard navigation is used */
            switch (event.detail)
            {
            /* press Left or Up Arrow */
            case SWT.TRAVERSE_ARROW_PREVIOUS:
                
                // With 3 columns, row 2 col 0 moves to row 1 col 2. At row 0 col 0 the method
                // returns without clearing doit, so the default traversal runs.
                if (col != 0)
                    col--;
                else
                {
                    if (row == 0)
                        return; /* no row to go on */
                    col = tableViewer.getTable().getColumnCount() - 1;
                    row--;
                }
                setSelection(row,col);
                // Clearing doit stops SWT from doing its own traversal after the cursor has moved.
                event.doit = false;
                break;

                /* press Right or Down Arrow */
            case SWT.TRAVERSE_ARROW_NEXT:
                
                // With 3 columns and 4 rows, row 1 col 2 moves to row 2 col 0, while the last
                // cell, row 3 col 2, returns and leaves doit set.
                if (col != tableViewer.getTable().getColumnCount() - 1)
                    col++;
                else
                {
                    if ( row == tableViewer.getTable().getItemCount() - 1)
                        return;
                     col = 0;
                    row++;
                }
                setSelection(row,col);
                event.doit = false;
                break;

            default:
                break;
            }
        }
    }


}
