// Stand-in for ilog.views.eclipse.graphlayout.runtime.IlvGraphLayoutException of the graph layout library
// (another product, not served): a layout that could not be done.
package ilog.views.eclipse.graphlayout.runtime;

public class IlvGraphLayoutException extends Exception {

	private static final long serialVersionUID = 1L;

	public IlvGraphLayoutException(String message) {
		super(message);
	}
}
