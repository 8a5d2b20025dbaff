// Stand-in for the direction constants of the graph layout library (another product, not served): the flow
// direction of a hierarchical or tree layout (its callers flow top-down with Bottom, 8, and left to right with
// Right, 2).
package ilog.views.eclipse.graphlayout.runtime;

public interface IlvDirection {

	int Left = 1;

	int Right = 2;

	int Top = 4;

	int Bottom = 8;
}
