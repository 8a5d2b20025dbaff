package com.ibm.datatools.aqt.dse;

import java.util.HashMap;

import org.eclipse.jface.viewers.ColumnViewer;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Widget;

/**
 * Thread which will work on updating display labels. Usually labels on the View with the tree can update
 * their progress bitmaps on this thread.
 * 
 */
public class UpdateLabelProgressThread extends Thread {
    /**
     * Held only for callers of getTableTree; the update loop does not read it.
     */
    private TreeViewer tableTree;
    /**
     * Creats a new UpdateProgressThread with the given parameters.
     * 
     * @param updateFrequencyInMillis the time to wait between updates
     * @param numTicks the max number of ticks before the tick count starts over
     */
    public UpdateLabelProgressThread(final int updateFrequencyInMillis, final int numTicks) {
        super();
        this.updateFrequencyInMillis = updateFrequencyInMillis;
        this.numTicks = numTicks;
        this.isCanceled = false;
        this.currentTick = 0;
    }

    /**
     * Updates the label of a model element in a viewer.
     */
    public static class LabelUpdater implements Updater {
        private ColumnViewer viewer;

        private Object modelElement;

        /**
         * Construct a LabelUpdater for a GUI element.
         * 
         * @param viewer
         *          indicated viewer, could be a TreeViewer
         * @param modelElement
         *          GUI element to be updated
         */
        public LabelUpdater(final ColumnViewer viewer, final Object modelElement) {
            this.viewer = viewer;
            this.modelElement = modelElement;
        }

        /**
         * {@inheritDoc}
         * 
         * @see com.ibm.datatools.aqt.dse.UpdateLabelProgressThread.Updater#update(int)
         */
        public void update(final int tick) {
            this.viewer.update(this.modelElement, null);
        }
    }

    /**
     * Interface for classes which are responsible for updating the widget for a node with a nice animated icon etc.
     */
    public interface Updater {
        /**
         * Does the updating for the tick.
         * 
         * @param tick the tick
         */
        void update(int tick);
    }

    /**
     * Property to differentiate updaters of different model-widget objects.
     */
    public enum Property {
        /* state of table loading */
        TABLE_LOAD_STATUS,

        /* state of table enablement */
        TABLE_ENABLEMENT_STATUS,

        /* state of hardware acceleration */
        ACCELERATOR_STARTED_STATUS,

        /* state of keys cycling on a table */
        TABLE_KEY_STATUS,

        /* state of whether updating user credentials */
        UPDATING_CREDENTIALS_STATUS,

        /* state of whether adding new tables or deleting created tables*/
        ADDING_REMOVING_TABLES_STATUS,

        /* state of refreshing created table */
        REFRESHING_TABLE_STATUS,

        /* state of retrieving queries routed to hardware acceleration */
        RETRIEVING_QUERIES_STATUS,

        /* state of replication to hardware acceleration */
        REPLICATION_STATUS,

        /* state of enabling or disabling procedure Packages*/
        ENABLING_OR_DISABLING_PROCPACKAGES_STATUS
    }

    /* table with model.name + '.' + model.hashcode and property -> Updater */
    HashMap<String, UpdaterContainer> allUpdaters = new HashMap<String, UpdaterContainer>();
    /**
     * Set from outside; when it exceeds 1000, updateAll skips updaters whose model is an
     * AcceleratedTable.
     */
    int tableCount;;

    /**
     * Set the number of tables
     * @param collectionChildrenCount the number of tables, stored in {@link #tableCount}
     */
    public void setTableCount(int collectionChildrenCount) {
		this.tableCount = collectionChildrenCount;
	}

    private int updateFrequencyInMillis;

    /**
     * Written by cancel() while holding the lock and read by run() without it. Nothing in the
     * field makes that write visible to the loop at once.
     */
    private boolean isCanceled = false;

    int currentTick;
    private int numTicks;

    /**
     * Get the current tick frame.
     * @return the currentTick the current tick frame
     */
    public int getCurrentTick() {
        return this.currentTick;
    }

    /**
     * Add updater for the node widget combination and the property which identifies the icon...
     * 
     * @param node the node
     * @param widget the widget 
     * @param updater the updater
     * @param property the property
     */
    public synchronized void addUpdater(final IAqtDseNode node, final Widget widget, final Updater updater,
            final Property property) {
        UpdaterContainer container = new UpdaterContainer(node, widget, updater, property);
        // The key is name, hash code and property, so a second updater for the same node and
        // property replaces the first.
        this.allUpdaters.put(container.getKey(node, property), container);
    }

    /**
     * Removes the updater for the given node and property.
     * 
     * @param node the node
     * @param property the property
     */
    public synchronized void removeUpdaterFor(final IAqtDseNode node, final Property property) {
        this.allUpdaters.remove(UpdaterContainer.getKey(node, property));
    }

    /**
     * Removes all updaters for the given node.
     * 
     * @param model the model
     */
    public synchronized void removeAllUpdatersFor(final IAqtDseNode model) {
        // Copies the values before removing, so the map is not changed while its values view is
        // being walked.
        UpdaterContainer[] uCs = this.allUpdaters.values()
                                                 .toArray(new UpdaterContainer[allUpdaters.size()]);
        for (UpdaterContainer cont : uCs) {
            // Compares by identity, so an equal but different node keeps its updaters.
            if (cont.model == model) {
                this.allUpdaters.remove(cont.key);
            }
        }
    }

    /**
     * Checks whether the updater for the node/property exists.
     * @param node the node
     * @param property the property
     * @return true if exists
     */
    public boolean hasUpdaterFor(final IAqtDseNode node, final Property property) {
        // Not synchronized, unlike the methods that change the map.
        return this.allUpdaters.containsKey(UpdaterContainer.getKey(node, property));
    }

    /*
     * (non-Javadoc)
     * 
     * @see java.lang.Thread#run()
     */
    @Override
    public void run() {
        // Each pass sleeps, then advances the tick through 1..numTicks, wrapping to 1. With
        // numTicks 3 the ticks run 1, 2, 3, 1. Only the first pass starts from 0.
        while (!this.isCanceled) {
            try {
                Thread.sleep(this.updateFrequencyInMillis);
                this.currentTick++;
                if (this.currentTick > this.numTicks) {
                    this.currentTick = 1;
                }
                updateAll();
            } catch (InterruptedException e) {
                // An interrupt ends the loop, the same as cancel().
                this.isCanceled = true;
                continue;
            }
        }
    }

    /**
     * Cancels application thread.
     */
    public synchronized void cancel() {
        this.allUpdaters.clear();
        this.isCanceled = true;
    }

    /**
     * Returns the one, two or three point String that belongs to the current tick frame, so that a text
     * like 'Processing' can be animated as 'Processing.' -> 'Processing..' -> 'Processing...'.
     * 
     * @return the tick String for the current tick frame
     */
    public String getTickString() {
        // Maps the tick to one, two or three points. Tick 1 gives one point, tick 2 gives two,
        // tick 3 or 0 gives three.
        switch (this.getCurrentTick() % 3) {
        case 1:
            return DSEMessages.UpdateLabelProgressThread_1point;
        case 2:
            return DSEMessages.UpdateLabelProgressThread_2points;
        default:
            return DSEMessages.UpdateLabelProgressThread_3points;
        }
    }

    /**
     * Returns the three point String, the longest of the tick Strings. It can be used to set the max width
     * of an 'animated' column or label cell.
     * 
     * @return the three point tick String
     */
    public String getMaxTickString() {
        return DSEMessages.UpdateLabelProgressThread_3points;
    }

    private void updateAll() {
        UpdaterContainer[] allUpds;
        // Takes a snapshot under the lock, so updaters added or removed while syncExec runs do not
        // touch the array being iterated.
        synchronized (this) {
            allUpds= this.allUpdaters.values().toArray(new UpdaterContainer[allUpdaters.size()]);
        }
        final UpdaterContainer[] updaters= allUpds;
        
        // syncExec runs the updates on the UI thread and blocks this thread until they finish, so
        // one pass never overlaps the next.
        Display.getDefault().syncExec(new Runnable() {
            public void run() {                
                for (UpdaterContainer jj : updaters) {
                	// In case there are many tables
	                if(tableCount > 1000){
	                	if(!(jj.model instanceof AcceleratedTable)){
	                		// Updaters whose widget is disposed are skipped but stay in the map
	                		// until they are removed.
	                		if (!jj.widget.isDisposed()) {
	                            jj.updater.update(currentTick);
	                        }
	                	}
                	}else{
	                    if (!jj.widget.isDisposed()) {
	                        jj.updater.update(currentTick);
	                    }
                    }
                }
            }
        });
    }

    private static class UpdaterContainer {
        IAqtDseNode model;

        Widget widget;

        Updater updater;

        String key;

        static String getKey(final IAqtDseNode model1, final Property property) {
            // Example: a node named T1 with hash code 42 and TABLE_LOAD_STATUS gives
            // "T1.42.TABLE_LOAD_STATUS".
            return model1.getName() + '.' + model1.hashCode() + '.' + property.toString();
        }

        UpdaterContainer(final IAqtDseNode model1, final Widget widget1, final Updater updater1,
                final Property property) {
            this.model = model1;
            this.updater = updater1;
            this.widget = widget1;
            this.key = getKey(model1, property);
        }
    }

    /**
     * Setter method for the TreeViewer.
     * @param tableTree the {@link TreeViewer}
     */
	public void setTableTree(TreeViewer tableTree) {
		this.tableTree = tableTree;
	}

	/**
	 * Getter method for the tableTree member.
	 * @return the {@link TreeViewer} used
	 */
	public TreeViewer getTableTree() {
		return this.tableTree;
	}

}
