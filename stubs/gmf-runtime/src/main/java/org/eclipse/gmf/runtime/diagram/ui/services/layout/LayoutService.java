// Stand-in for org.eclipse.gmf.runtime.diagram.ui.services.layout.LayoutService of the graphical modelling
// runtime (not served): lays out nodes by the first layout provider (extension point
// org.eclipse.gmf.runtime.layoutProviders) that provides for them; without one the nodes stay as they are.
package org.eclipse.gmf.runtime.diagram.ui.services.layout;

import java.util.List;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.gmf.runtime.common.core.service.IProvider;
import org.eclipse.gmf.runtime.common.core.service.Service;

public class LayoutService extends Service {

	private static LayoutService instance;

	protected LayoutService() {
		super("org.eclipse.gmf.runtime.layoutProviders"); //$NON-NLS-1$
	}

	public static synchronized LayoutService getInstance() {
		if (instance == null) {
			instance = new LayoutService();
		}
		return instance;
	}

	public Runnable layoutLayoutNodes(final List layoutNodes, final boolean offsetFromBoundingBox, final IAdaptable layoutHint) {
		Runnable run = (Runnable) executeUnique(new ILayoutNodeOperation() {
			public List getLayoutNodes() {
				return layoutNodes;
			}

			public boolean shouldOffsetFromBoundingBox() {
				return offsetFromBoundingBox;
			}

			public IAdaptable getLayoutHint() {
				return layoutHint;
			}

			public Object execute(IProvider provider) {
				return ((ILayoutNodeProvider) provider).layoutLayoutNodes(layoutNodes, offsetFromBoundingBox, layoutHint);
			}
		});
		return run != null ? run : new Runnable() {
			public void run() {
			}
		};
	}
}
