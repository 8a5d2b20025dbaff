/*
 * Splits a list of text lines into printable pages, first by height and then by width.
 * generatePages fills one vertical page at a time with whole lines that fit between the header and
 * footer bands reserved by PrintPageFigure. It hands each group to splitToPages, which cuts every
 * line at the content width and emits one PageInfo per horizontal slice until all text is used.
 * Pages are numbered from 1 in both directions and stored in pageData one vertical page at a time,
 * each followed by its horizontal slices.
 */
package com.ibm.datatools.dsoe.vph.common.ui.util;

import com.ibm.datatools.dsoe.apg.zos.ui.print.PageInfo;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.draw2d.FigureUtilities;
import org.eclipse.draw2d.geometry.Dimension;
import org.eclipse.swt.graphics.Font;

public class PagesInfo {

	private int page_size_x = -1, page_size_y = -1;
	private List pageData = null;

	private PagesInfo() {
		pageData = new ArrayList();
		page_size_x = 0;
		page_size_y = 0;
	}

	public int getPage_size_x() {
		return page_size_x;
	}

	public int getPage_size_y() {
		return page_size_y;
	}

	public List getPageData() {
		return pageData;
	}

	/**
	 * A list counts as empty when every entry is blank after trimming, so a leftover of whitespace
	 * alone does not start another horizontal page.
	 */
	private static boolean isEmpty(List data) {
		int count = data.size();
		for (int i = 0; i < count; i++) {
			String setence = (String) data.get(i);
			if (setence.trim().length() > 0) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Returns the longest prefix that fits pageWidth by growing one character at a time until it
	 * overflows and then dropping that last character; a null line gives an empty string.
	 */
	private static String getSubstring(String setence, int pageWidth, Font font) {
		if (setence == null)
			return "";
		int count = setence.length();

		int setenceWidth = FigureUtilities.getStringExtents(setence.toString(), font).width;

		if (setenceWidth <= pageWidth)
			return setence;

		StringBuffer buf = new StringBuffer();

		for (int i = 0; i < count; i++) {
			char ch = setence.charAt(i);
			buf.append(ch);

			int subSetenceWidth = FigureUtilities.getStringExtents(buf.toString(), font).width;
			if (subSetenceWidth > pageWidth) {
				String retStr = buf.toString();
				return retStr.substring(0, retStr.length() - 1);
			}
		}

		return setence;
	}

	private static void splitToPages(List onePageData, PagesInfo pageInfo, int page_y, Dimension pageSize,
			Font font) {
		int count = onePageData.size();
		// Usable width inside PrintPageFigure's left and right margins.
		int contentWidth = pageSize.width - PrintPageFigure.MARGIN.left - PrintPageFigure.MARGIN.right;

		// Works on a copy so the caller can clear and reuse its list after this returns.
		List data = new ArrayList();
		for (int i = 0; i < count; i++) {
			String setence = (String) onePageData.get(i);
			data.add(new String(setence));
		}

		int page_x = 0;

		while (!isEmpty(data)) {
			// collect the part of each line that fits on the next horizontal page
			List pageSetences = new ArrayList();

			for (int i = 0; i < count; i++) {
				String setence = (String) data.get(i);

				int setenceWidth = FigureUtilities.getStringExtents(setence, font).width;
				// Narrower lines go onto this slice whole and leave an empty remainder; wider ones
				// give their fitting prefix and keep the rest, so a line three slices wide appears
				// in parts on page_x 1, 2 and 3.
				if (setenceWidth < contentWidth) {
					pageSetences.add(setence);
					data.set(i, "");
				} else {
					// get first one

					String subStr = getSubstring(setence, contentWidth, font);

					pageSetences.add(subStr);

					data.set(i, setence.subSequence(subStr.length(), setence.length()));
				}
			}
			// Incremented before use, so horizontal numbers start at 1.
			page_x++;

			PageInfo info = new PageInfo();
			info.setPage_y(page_y);
			info.setPage_x(page_x);
			info.setPageData(pageSetences);

			pageInfo.pageData.add(info);
		}
	}

	public static PagesInfo generatePages(List setences, Dimension pageSize, Font font,
			Font headerFont) {
		// No lines gives null, not an empty result.
		if (setences == null || setences.size() == 0)
			return null;

		PagesInfo pageInfo = new PagesInfo();
		int count = setences.size();
		// Height left for content after both margins and PrintPageFigure's header and footer
		// bands.
		int contentHeight = pageSize.height - PrintPageFigure.MARGIN.top
				- PrintPageFigure.MARGIN.bottom - PrintPageFigure.getPageFooterHeight(headerFont)
				- PrintPageFigure.getPageHeaderHeight(headerFont);
		int page_y = 0;
		int page_y_count = 0;
		List pageSetences = new ArrayList();
		for (int i = 0; i < count; i++) {

			String setence = (String) setences.get(i);

			int line_height = FigureUtilities.getStringExtents(setence, font).height
					+ PrintPageFigure.GAP_BETWEEN_LINE;

			// page_y is the height used so far on the current vertical page; a line that would
			// reach contentHeight closes that page and starts the next one.
			if (page_y + line_height < contentHeight) {
				page_y += line_height;
				pageSetences.add(setence);
			} else {
				page_y_count++;
				page_y = line_height;
				splitToPages(pageSetences, pageInfo, page_y_count, pageSize, font);
				pageSetences.clear();
				pageSetences.add(setence);

			}

		}

		// Flushes the last partly filled group.
		if (pageSetences.size() > 0) {
			page_y_count++;
			splitToPages(pageSetences, pageInfo, page_y_count, pageSize, font);
		}

		return pageInfo;
	}
}
