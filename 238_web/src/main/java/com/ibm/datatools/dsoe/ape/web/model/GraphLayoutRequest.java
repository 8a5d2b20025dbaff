package com.ibm.datatools.dsoe.ape.web.model;

import com.ibm.datatools.dsoe.ape.web.jason.IJSONable;
import com.ibm.datatools.dsoe.ape.web.jason.annotation.JSONField;

import java.io.Serializable;

/**
 * Written (no part held it): the layout request's measured label, the width in pixels the browser
 * gave a label text; DiagramRelayoutRequest carries its lists of them and DiagramRelayoutHandler
 * puts each into the LayoutContext by its text.
 */
public class GraphLayoutRequest implements IJSONable, Serializable {
	private static final long serialVersionUID = 1L;

	public static class SizeInfo implements IJSONable, Serializable {
		private static final long serialVersionUID = 1L;
		@JSONField
		private String text = "";
		@JSONField
		private int width = 0;

		public String getText() {
			return text;
		}

		public void setText(String text) {
			this.text = text;
		}

		public int getWidth() {
			return width;
		}

		public void setWidth(int width) {
			this.width = width;
		}
	}
}
