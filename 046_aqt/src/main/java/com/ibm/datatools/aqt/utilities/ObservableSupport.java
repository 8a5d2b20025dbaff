package com.ibm.datatools.aqt.utilities;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Keeps the observers of an observable and tells each of them of a change.
 */
public class ObservableSupport {

	private final IObservable mSource;

	private final List<IObserver> mObservers = new CopyOnWriteArrayList<IObserver>();

	public ObservableSupport(IObservable source) {
		mSource = source;
	}

	public void addObserver(IObserver observer) {
		if (!mObservers.contains(observer)) {
			mObservers.add(observer);
		}
	}

	public void removeObserver(IObserver observer) {
		mObservers.remove(observer);
	}

	public void notifyObserver(Object argument) {
		for (IObserver observer : mObservers) {
			observer.update(mSource, argument);
		}
	}
}
