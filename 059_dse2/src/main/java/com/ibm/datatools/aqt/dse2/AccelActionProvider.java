/*
 * Gives the shared accelerator, table and replication actions a form the object list can offer,
 * using one nested subclass per action that also implements ObjectListActionProvider. Most
 * subclasses add nothing beyond that interface and inherit all behaviour. The start and stop
 * variants differ only in how they set their label or mode.
 */
package com.ibm.datatools.aqt.dse2;

import com.ibm.datatools.aqt.dse.actions.StartStopReplicationAction;
import com.ibm.datatools.uom.ui.internal.actions.objectlist.ObjectListActionProvider;

@SuppressWarnings("nls")
public class AccelActionProvider {
    
    /**
     * The private constructor means the class is never instantiated; it only groups the nested
     * action types.
     */
    private AccelActionProvider() {
    }
 
    public static class StartAcceleratorAction 
        extends com.ibm.datatools.aqt.dse.actions.StartAcceleratorAction 
        implements ObjectListActionProvider
    {
        public StartAcceleratorAction()
        {
            // The start label is passed to the inherited constructor, while the stop action below
            // uses the default constructor and then overrides the text with setText.
            super(com.ibm.datatools.aqt.dse2.ds31.Messages.Start_Acceleration);
        }
    }
 
    public static class StopAcceleratorAction 
        extends com.ibm.datatools.aqt.dse.actions.StopAcceleratorAction 
        implements ObjectListActionProvider
    {
        public StopAcceleratorAction()
        {
            setText(com.ibm.datatools.aqt.dse2.ds31.Messages.Stop_Acceleration);
        }
    }

    /**
     * This subclass and the other empty ones below only add the ObjectListActionProvider
     * interface; behaviour and label come unchanged from the superclass.
     */
    public static class RemoveAcceleratorAction 
        extends com.ibm.datatools.aqt.dse.actions.RemoveAcceleratorAction 
        implements ObjectListActionProvider
    {
    }
    
    public static class AddAcceleratorAction 
        extends com.ibm.datatools.aqt.dse.actions.AddAcceleratorAction 
        implements ObjectListActionProvider
    {
    }

    public static class RefreshDBCacheAction 
        extends com.ibm.datatools.aqt.dse.actions.RefreshDBCacheAction 
        implements ObjectListActionProvider
    {
    }
    
    public static class MonitorAcceleratorAction 
        extends com.ibm.datatools.aqt.dse.actions.MonitorAcceleratorAction
        implements ObjectListActionProvider
    {
    }
    
    public static class AddTablesAction 
        extends com.ibm.datatools.aqt.dse.actions.AddTablesAction 
        implements ObjectListActionProvider
    {
    }

    public static class ManageAcceleratorAction 
        extends com.ibm.datatools.aqt.dse.actions.ManageAcceleratorAction 
        implements ObjectListActionProvider
    {
    }
    
    public static class StartReplicationAction
        extends StartStopReplicationAction
        implements ObjectListActionProvider
    {
        public StartReplicationAction()
        {
            // Passing true puts the shared StartStopReplicationAction into start mode.
            super(true);
        }
    }
    
    public static class StopReplicationAction
    extends StartStopReplicationAction
    implements ObjectListActionProvider
    {
        public StopReplicationAction()
        {
            super(false);   // false= Stop = not Start
        }
    }

}
