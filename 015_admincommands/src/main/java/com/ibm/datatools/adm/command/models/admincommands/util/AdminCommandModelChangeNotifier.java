package com.ibm.datatools.adm.command.models.admincommands.util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.util.EContentAdapter;

/**
 * This class adapts to a AdminCommand instance and allow other objects to register to be notified
 * of changes on an instance of AdminCommand model.
 */
public class AdminCommandModelChangeNotifier extends EContentAdapter {

    /**
     * Observers are indexed by the class that declares each feature, then by the feature, so a
     * notification is routed with two map lookups instead of scanning every observer.
     */
    private Map<EClass, Map<EStructuralFeature, List<IAdminCommandModelChangeObserver>>> modelElementObserversMap =
            new HashMap<EClass, Map<EStructuralFeature, List<IAdminCommandModelChangeObserver>>>();

    /**
     * Adds a model change observer.
     * @param modelChangeObserver the model change observer to be subscribed.
     */
    public void addModelChangeObserver(IAdminCommandModelChangeObserver modelChangeObserver) {

        // The feature list is read once, at registration time; features the observer returns later
        // are not picked up unless it is added again.
        List<EStructuralFeature> featuresToBeObserved = modelChangeObserver.getFeaturesToBeObserved();
        if (featuresToBeObserved == null) return;

        for (EStructuralFeature featureToBeObserved : featuresToBeObserved) {

            // Keying on the declaring class means a feature inherited by subclasses is matched for
            // instances of every subclass.
            EClass eClass = featureToBeObserved.getEContainingClass();

            if (modelElementObserversMap.containsKey(eClass)) {

                Map<EStructuralFeature, List<IAdminCommandModelChangeObserver>> featureObserversMap =
                        modelElementObserversMap.get(eClass);

                if (featureObserversMap.containsKey(featureToBeObserved)) {
                    List<IAdminCommandModelChangeObserver> observerList = featureObserversMap.get(featureToBeObserved);
                    // Adding the same observer twice leaves a single entry per feature, so it is
                    // called once per change.
                    if (!observerList.contains(modelChangeObserver)) {
                        observerList.add(modelChangeObserver);
                    }
                } else {
                    List<IAdminCommandModelChangeObserver> observerList = new ArrayList<IAdminCommandModelChangeObserver>();
                    observerList.add(modelChangeObserver);
                    featureObserversMap.put(featureToBeObserved, observerList);
                }

            } else {
                List<IAdminCommandModelChangeObserver> observerList = new ArrayList<IAdminCommandModelChangeObserver>();
                observerList.add(modelChangeObserver);

                Map<EStructuralFeature, List<IAdminCommandModelChangeObserver>> featureObserversMap =
                        new HashMap<EStructuralFeature, List<IAdminCommandModelChangeObserver>>();
                featureObserversMap.put(featureToBeObserved, observerList);

                modelElementObserversMap.put(eClass, featureObserversMap);
            }
        }
    }

    /**
     * Removes a model change observer.
     * @param observerToBeRemoved a model change observer to be removed from subscribers.
     */
    public void removeModelChangeObserver(IAdminCommandModelChangeObserver observerToBeRemoved) {

        // Iterators to iterate through the map entries.
        Iterator<Entry<EClass, Map<EStructuralFeature, List<IAdminCommandModelChangeObserver>>>> elementObserverMapEntriesIterator =
                modelElementObserversMap.entrySet().iterator();
        Entry<EClass, Map<EStructuralFeature, List<IAdminCommandModelChangeObserver>>> elementObserverMapEntry;

        Map<EStructuralFeature, List<IAdminCommandModelChangeObserver>> featureObserverMap;
        Iterator<Entry<EStructuralFeature, List<IAdminCommandModelChangeObserver>>> featureObserverMapEntriesIterator;
        Entry<EStructuralFeature, List<IAdminCommandModelChangeObserver>> featureObserverMapEntry;

        List<IAdminCommandModelChangeObserver> observerList;

        // Start with the entry set.
        while (elementObserverMapEntriesIterator.hasNext()) {

            elementObserverMapEntry = elementObserverMapEntriesIterator.next();
            featureObserverMap = elementObserverMapEntry.getValue();
            featureObserverMapEntriesIterator = featureObserverMap.entrySet().iterator();

            // Iterate through the feature-observer map.
            while (featureObserverMapEntriesIterator.hasNext()) {
                featureObserverMapEntry = featureObserverMapEntriesIterator.next();
                observerList = featureObserverMapEntry.getValue();
                // Removal is by equality and may hit several features, since one observer can
                // watch many.
                boolean removed = observerList.remove(observerToBeRemoved);

                // If the observer was removed from a feature and no observers remain for it,
                // remove the feature and possibly remove this element observer map if the feature observer map becomes
                // empty after the removal of that feature.
                if (removed && observerList.size() == 0) {
                    // Removal goes through the iterators so the maps can be pruned during
                    // iteration without a ConcurrentModificationException.
                    featureObserverMapEntriesIterator.remove();

                    // remove the map if this element observer map becomes empty.
                    if (featureObserverMap.isEmpty()) {
                        // Dropping an empty class entry keeps the isEmpty check in notifyChanged a
                        // cheap way to skip all lookups once no observers remain.
                        elementObserverMapEntriesIterator.remove();
                    }
                }
            }
        }
    }

    /**
     * Gets the observers of a given model element's feature.
     * @param feature a model element's feature to be checked whether it is observed or not.
     */
    private List<IAdminCommandModelChangeObserver> getModelChangeObservers(EStructuralFeature feature) {
        EClass eClass = feature.getEContainingClass();
        if (modelElementObserversMap.containsKey(eClass)) {
            Map<EStructuralFeature, List<IAdminCommandModelChangeObserver>> featureObserversMap =
                    modelElementObserversMap.get(eClass);
            if (featureObserversMap.containsKey(feature)) {
                return featureObserversMap.get(feature);
            }
        }
        // Null, not an empty list, signals that nobody observes the feature; callers must check
        // for it.
        return null;
    }

    /*
     * (non-Javadoc)
     * @see org.eclipse.emf.ecore.util.EContentAdapter#notifyChanged(org.eclipse.emf.common.notify.Notification)
     */
    @Override
    public void notifyChanged(Notification notification) {

        // The superclass call must run first so that newly added contents get this adapter
        // attached and removed contents lose it.
        super.notifyChanged(notification);

        // Touch notifications carry no actual change, so they are ignored.
        if (notification.isTouch()) return;

        if (!modelElementObserversMap.isEmpty()) {

            // The cast assumes EObject notifications; notifications with no feature give null,
            // which throws when its declaring class is looked up.
            EStructuralFeature feature = (EStructuralFeature) notification.getFeature();

            List<IAdminCommandModelChangeObserver> observers = getModelChangeObservers(feature);
            if (observers != null) {
                // The live list is iterated, so an observer that adds or removes observers for the
                // same feature while handling a change will cause a
                // ConcurrentModificationException.
                for (IAdminCommandModelChangeObserver observer : observers) {
                    observer.handleModelChange(notification);
                }
            }
        }
    }
}
