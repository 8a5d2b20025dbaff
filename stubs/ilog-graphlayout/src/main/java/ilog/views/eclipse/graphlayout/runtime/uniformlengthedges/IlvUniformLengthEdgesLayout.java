// Stand-in for ilog.views.eclipse.graphlayout.runtime.uniformlengthedges.IlvUniformLengthEdgesLayout of the graph
// layout library (another product, not served): a force-directed layout: linked nodes pulled or pushed towards
// the preferred link length, all nodes pushed apart (within the node distance threshold, where one is set),
// distances taken between node borders when node sizes are respected; from the present positions
// (INCREMENTAL) or from a circle (the other modes), each node moving at most the allowed move per iteration,
// until the moves are small or the allowed time is over. Lengths in hundredths of a millimetre.
package ilog.views.eclipse.graphlayout.runtime.uniformlengthedges;

import ilog.views.eclipse.graphlayout.runtime.IlvGraphLayout;
import ilog.views.eclipse.graphlayout.runtime.IlvGraphModel;
import ilog.views.eclipse.graphlayout.runtime.LayeredPlacement;

import java.util.List;

import org.eclipse.draw2d.geometry.Rectangle;

public class IlvUniformLengthEdgesLayout extends IlvGraphLayout {

	public static final int INCREMENTAL_MODE = 0;

	public static final int NON_INCREMENTAL_MODE = 1;

	public static final int FAST_MULTILEVEL_MODE = 2;

	public static final int NO_RESHAPE_STYLE = 0;

	public static final int STRAIGHT_LINE_STYLE = 1;

	private int layoutMode = NON_INCREMENTAL_MODE;

	private float preferredLinksLength = 1000;

	private boolean respectNodeSizes = true;

	private int linkStyle = STRAIGHT_LINE_STYLE;

	private float nodeDistanceThreshold;

	private float maxAllowedMovePerIteration = 100;

	protected void layout(IlvGraphModel model, long deadline) {
		List<Object> nodes = model.getNodes();
		int n = nodes.size();
		double[] x = new double[n], y = new double[n], radius = new double[n];
		double length = Math.max(1, model.toModel(preferredLinksLength));
		for (int i = 0; i < n; i++) {
			Rectangle b = model.getBounds(nodes.get(i));
			radius[i] = respectNodeSizes ? Math.hypot(b.width, b.height) / 2 : 0;
			// FAST_MULTILEVEL_MODE takes the else branch, so in this stub it runs the same
			// single-level force loop as NON_INCREMENTAL_MODE, unlike the library, where the fast
			// multilevel mode is a separate multilevel algorithm.
			if (layoutMode == INCREMENTAL_MODE) {
				x[i] = b.x + b.width / 2.0;
				y[i] = b.y + b.height / 2.0;
			} else {
				double circle = n * (length + 2 * radius[i]) / (2 * Math.PI);
				x[i] = circle * Math.cos(2 * Math.PI * i / n);
				y[i] = circle * Math.sin(2 * Math.PI * i / n);
			}
		}
		List<Object> links = model.getLinks();
		int[] from = new int[links.size()], to = new int[links.size()];
		for (int k = 0; k < links.size(); k++) {
			from[k] = nodes.indexOf(model.getFrom(links.get(k)));
			to[k] = nodes.indexOf(model.getTo(links.get(k)));
		}
		double threshold = nodeDistanceThreshold > 0 ? model.toModel(nodeDistanceThreshold) : Double.MAX_VALUE;
		double maxMove = Math.max(1, model.toModel(maxAllowedMovePerIteration) * 10);
		for (int iteration = 0; iteration < 500 && System.currentTimeMillis() < deadline; iteration++) {
			double[] fx = new double[n], fy = new double[n];
			for (int i = 0; i < n; i++) {
				for (int j = i + 1; j < n; j++) {
					double dx = x[i] - x[j], dy = y[i] - y[j];
					double d = Math.max(1, Math.hypot(dx, dy));
					double gap = Math.max(1, d - radius[i] - radius[j]);
					if (gap > threshold) {
						continue;
					}
					double push = length * length / gap / d;
					fx[i] += dx * push;
					fy[i] += dy * push;
					fx[j] -= dx * push;
					fy[j] -= dy * push;
				}
			}
			for (int k = 0; k < from.length; k++) {
				int i = from[k], j = to[k];
				if (i == j) {
					continue;
				}
				double dx = x[j] - x[i], dy = y[j] - y[i];
				double d = Math.max(1, Math.hypot(dx, dy));
				double pull = (d - radius[i] - radius[j] - length) / d / 2;
				fx[i] += dx * pull;
				fy[i] += dy * pull;
				fx[j] -= dx * pull;
				fy[j] -= dy * pull;
			}
			double moved = 0;
			for (int i = 0; i < n; i++) {
				double f = Math.hypot(fx[i], fy[i]);
				double scale = f > maxMove ? maxMove / f : 1;
				x[i] += fx[i] * scale;
				y[i] += fy[i] * scale;
				moved = Math.max(moved, f * scale);
			}
			if (moved < 0.5) {
				break;
			}
		}
		double minX = Double.MAX_VALUE, minY = Double.MAX_VALUE;
		for (int i = 0; i < n; i++) {
			Rectangle b = model.getBounds(nodes.get(i));
			minX = Math.min(minX, x[i] - b.width / 2.0);
			minY = Math.min(minY, y[i] - b.height / 2.0);
		}
		int margin = (int) length;
		for (int i = 0; i < n; i++) {
			Rectangle b = model.getBounds(nodes.get(i));
			model.moveNode(nodes.get(i), (int) Math.round(x[i] - b.width / 2.0 - minX) + margin,
					(int) Math.round(y[i] - b.height / 2.0 - minY) + margin);
		}
		if (linkStyle == STRAIGHT_LINE_STYLE) {
			LayeredPlacement.straightLinks(model);
		}
	}

	public int getLayoutMode() {
		return layoutMode;
	}

	public void setLayoutMode(int layoutMode) {
		this.layoutMode = layoutMode;
	}

	public float getPreferredLinksLength() {
		return preferredLinksLength;
	}

	public void setPreferredLinksLength(float preferredLinksLength) {
		this.preferredLinksLength = preferredLinksLength;
	}

	public boolean isRespectNodeSizes() {
		return respectNodeSizes;
	}

	public void setRespectNodeSizes(boolean respectNodeSizes) {
		this.respectNodeSizes = respectNodeSizes;
	}

	public int getLinkStyle() {
		return linkStyle;
	}

	public void setLinkStyle(int linkStyle) {
		this.linkStyle = linkStyle;
	}

	public float getNodeDistanceThreshold() {
		return nodeDistanceThreshold;
	}

	public void setNodeDistanceThreshold(float nodeDistanceThreshold) {
		this.nodeDistanceThreshold = nodeDistanceThreshold;
	}

	public float getMaxAllowedMovePerIteration() {
		return maxAllowedMovePerIteration;
	}

	public void setMaxAllowedMovePerIteration(float maxAllowedMovePerIteration) {
		this.maxAllowedMovePerIteration = maxAllowedMovePerIteration;
	}
}
