/*
 * Runs two traversals, one for each data graph. Each is built by the subclass factory, both share
 * one visitor, and that visitor is finalized after both finish. The parameterless start runs both
 * vehicles on separate threads and waits for them. The array start runs them one after the other
 * on the caller's thread and does not finalize.
 */
package com.ibm.datatools.modeler.common.transitory.graph.definition.vehicles;

import com.ibm.datatools.modeler.common.transitory.graph.definition.IDataGraph;
import com.ibm.datatools.modeler.common.transitory.graph.definition.IDataGraphVertex;
import com.ibm.datatools.modeler.common.transitory.graph.definition.visitors.IDataGraphVisitorWithFinalizer;
import com.ibm.datatools.modeler.common.utilities.collections.Pair;
import com.ibm.datatools.modeler.common.utilities.markers.ICompositeMarker;
import com.ibm.datatools.modeler.common.utilities.markers.IFactoryMethodMarker;
import com.ibm.datatools.modeler.common.utilities.system.NotImplementedException;

public abstract class AbstractLinkedCompositeDataGraphVehicle implements IDataGraphVehicle, ICompositeMarker, IFactoryMethodMarker {
	private DataGraphPair linkedGraphs;
	private DataGraphVehiclePair linkedVehicles;
	private IDataGraphVisitorWithFinalizer visitor;

	public AbstractLinkedCompositeDataGraphVehicle(IDataGraph dataGraphA, IDataGraph dataGraphB, IDataGraphVisitorWithFinalizer visitor) {
		linkedGraphs = new DataGraphPair(dataGraphA, dataGraphB);
		// The abstract factory runs inside this constructor, before any subclass constructor body,
		// so an implementation must not depend on subclass fields.
		linkedVehicles = new DataGraphVehiclePair(createRunnableDataGraphVehicle(dataGraphA, visitor), createRunnableDataGraphVehicle(dataGraphB, visitor));
		this.visitor = visitor;
	}

	public void startTraversal() {
		// The same visitor receives vertices from both threads at once, so it has to cope with
		// concurrent calls.
		Thread leftThread = createAndRunThread("Left Linked Vehicle of Composite", linkedVehicles.getLeftVehicle());
		Thread rightThread = createAndRunThread("Right Linked Vehicle of Composite", linkedVehicles.getRightVehicle());

		// Busy-waits, yielding, until both threads end, so finalizeVisitation runs exactly once
		// and only after both traversals.
		while (leftThread.isAlive() || rightThread.isAlive()) {
			Thread.yield();
		}

		visitor.finalizeVisitation();
	}

	private Thread createAndRunThread(String name, IRunnableDataGraphVehicle vehicle) {
		Thread thread = new Thread(vehicle);
		thread.setName(name);
		thread.setPriority(Thread.MAX_PRIORITY);
		thread.start();
		return thread;
	}

	public void startTraversal(IDataGraphVertex vertexA) {
		throw new NotImplementedException();
	}

	public void startTraversal(IDataGraphVertex[] vertices) {
		// Only a two-element array does anything: element 0 starts the left vehicle and element 1
		// the right. Any other length, or a null element, returns without traversing.
		if (vertices.length == 2) {
			if (vertices[0] == null || vertices[1] == null) {
				return;
			}

			this.linkedVehicles.getLeftVehicle().startTraversal(new IDataGraphVertex[] { vertices[0] });
			this.linkedVehicles.getRightVehicle().startTraversal(new IDataGraphVertex[] { vertices[1] });
		}
	}

	/**
	 * Called twice from the constructor, once for each graph, with the shared visitor.
	 */
	protected abstract IRunnableDataGraphVehicle createRunnableDataGraphVehicle(IDataGraph dataGraphA, IDataGraphVisitorWithFinalizer visitor);

	private class DataGraphPair {
		private Pair graphs;

		DataGraphPair(IDataGraph dataGraph1, IDataGraph dataGraph2) {
			graphs = new Pair(dataGraph1, dataGraph2);
		}

		IDataGraph getLeftGraph() {
			return (IDataGraph) graphs.getElement1();
		}

		IDataGraph getRightGraph() {
			return (IDataGraph) graphs.getElement2();
		}
	}

	private class DataGraphVehiclePair {
		private Pair vehicles;

		/**
		 * The getters cast both elements to the runnable type, which holds because the outer
		 * constructor passes only factory-made runnable vehicles.
		 */
		DataGraphVehiclePair(IDataGraphVehicle vehicle1, IRunnableDataGraphVehicle vehicle2) {
			vehicles = new Pair(vehicle1, vehicle2);
		}

		IRunnableDataGraphVehicle getLeftVehicle() {
			return (IRunnableDataGraphVehicle) vehicles.getElement1();
		}

		IRunnableDataGraphVehicle getRightVehicle() {
			return (IRunnableDataGraphVehicle) vehicles.getElement2();
		}
	}
}
