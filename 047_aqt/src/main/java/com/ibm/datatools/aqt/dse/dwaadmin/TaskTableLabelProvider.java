/*
 * Turns AdminTask rows into table cells by mapping each column index to the TaskProperty at that
 * index in the array passed to the constructor. Text comes from the property itself, the name
 * column gets an icon for load, update and disable tasks, and the status column takes its font
 * from the task's status. Columns past the end of the array, and elements that are not AdminTask,
 * get empty text, no image and the default font.
 */
package com.ibm.datatools.aqt.dse.dwaadmin;

import com.ibm.datatools.aqt.dse.AdminTask;
import com.ibm.datatools.aqt.dse.MartTask;
import com.ibm.datatools.aqt.dse.TaskProperty;
import com.ibm.datatools.aqt.utilities.ImageProvider;

import org.eclipse.jface.viewers.ILabelProviderListener;
import org.eclipse.jface.viewers.ITableFontProvider;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.Image;
import org.eclipse.ui.PlatformUI;

/**
 * Provides the labels for the tasks mart table.
 */
public class TaskTableLabelProvider implements ITableLabelProvider, ITableFontProvider {

    /**
     * The columns for this task table.
     */
    private TaskProperty[] mProperties;

    /**
     * Constructor.
     * 
     * @param properties The properties to show on display.
     */
    public TaskTableLabelProvider( final TaskProperty[] properties ) {
        super();
        // Only a non-null, non-empty array is kept; otherwise the field stays null.
        if ( properties != null && properties.length != 0 ) {
            mProperties = properties;
        }
    }

    /**
     * @see org.eclipse.jface.viewers.ITableLabelProvider#getColumnImage(java.lang.Object, int)
     */
    public Image getColumnImage( final Object element, final int columnIndex ) {
        Image res = null;
        if ( element instanceof AdminTask ) {
            final AdminTask task = (AdminTask) element;
            // Guards against column indexes past the array: with eight properties, index 8 returns
            // no image.
            if ( mProperties.length <= columnIndex ) {
                return res;
            }
            if ( mProperties[columnIndex] == TaskProperty.NAME ) {
                // The task type decides the icon; a type other than load, update or disable leaves
                // the name column without one.
                if ( MartTask.getTaskType( task ) == MartTask.LOAD ) {
                    res = ImageProvider.getImage( "LoadTask-16" );
                } else if ( MartTask.getTaskType( task ) == MartTask.UPDATE ) {
                    res = ImageProvider.getImage( "UpdateTask-16" );
                } else if ( MartTask.getTaskType( task ) == MartTask.DISABLE ) {
                    res = ImageProvider.getImage( "DisableTaskList-16" );
                }
            }
        }
        return res;
    }

    /**
     * @see org.eclipse.jface.viewers.ITableLabelProvider#getColumnText(java.lang.Object, int)
     */
    public String getColumnText( final Object element, final int columnIndex ) {
        String res = "";
        if ( element instanceof AdminTask ) {
            final AdminTask task = (AdminTask) element;
            if ( mProperties.length <= columnIndex ) {
                return res;
            }
            // Each TaskProperty renders its own value for a task, so the text depends only on
            // which property sits at this column index.
            res = mProperties[columnIndex].getString( task );
        }
        return res;
    }

    /**
     * @see org.eclipse.jface.viewers.IBaseLabelProvider#addListener(org.eclipse.jface.viewers.
     *      ILabelProviderListener)
     */
    public void addListener( final ILabelProviderListener listener ) {
        // NOP
    }

    /**
     * @see org.eclipse.jface.viewers.IBaseLabelProvider#dispose()
     */
    public void dispose() {
        // NOP
    }

    /**
     * @see org.eclipse.jface.viewers.IBaseLabelProvider#isLabelProperty(java.lang.Object,
     *      java.lang.String)
     */
    public boolean isLabelProperty( final Object element, final String property ) {
        // False means updates that name specific properties skip relabelling; updates with null
        // properties still redraw.
        return false;
    }

    /**
     * @see org.eclipse.jface.viewers.IBaseLabelProvider#removeListener(org.eclipse.jface.viewers.
     *      ILabelProviderListener)
     */
    public void removeListener( final ILabelProviderListener listener ) {
        // NOP
    }

    /**
     * @see org.eclipse.jface.viewers.ITableFontProvider#getFont(java.lang.Object, int)
     */
    public Font getFont( final Object element, final int columnIndex ) {
        if ( element instanceof AdminTask ) {
            final AdminTask task = (AdminTask) element;
            if ( mProperties.length <= columnIndex ) {
                return null;
            }
            if ( mProperties[columnIndex] == TaskProperty.STATUS ) {
                AdminTask.AdminTaskStatus adminTaskStatus = task.getAdminTaskStatus();
                // A task without a status gets null, which leaves the cell in the viewer's default
                // font; otherwise the status supplies a font for the workbench display.
                return adminTaskStatus == null
                    ? null
                    : adminTaskStatus.getStatus()
                        .getFont( PlatformUI.getWorkbench().getDisplay() );
            }
        }
        return null;
    }

}
